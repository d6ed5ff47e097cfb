package com.raldeno.appwaiter.main.bean;

import java.util.ArrayList;

/**
 * The server's answer to message/selectMessage.do.
 */
public class MsgSysMessage {

	private Info info;

	public Info getInfo() {
		return info;
	}

	public static class Info {

		private ArrayList<Message> listItems;

		public ArrayList<Message> getListItems() {
			return listItems;
		}
	}
}
