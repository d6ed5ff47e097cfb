package com.raldeno.appwaiter.main.bean;

import java.io.Serializable;

/**
 * 系统消息
 */
public class Message implements Serializable {

	private String id;
	private String title;
	private String content;
	/** 未读 or 已读 */
	private String flag;
	/** yyyy-MM-dd HH:mm:ss */
	private String createDate;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getFlag() {
		return flag;
	}

	public String getCreateDate() {
		return createDate;
	}
}
