/* Stand-in for Easemob's chat SDK, which no registry serves: only what the app calls. */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/** The messages exchanged with one peer, oldest first. */
public class EMConversation {

	private final String userName;
	private final List<EMMessage> messages = new ArrayList<>();

	EMConversation(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public List<EMMessage> getAllMessages() {
		return messages;
	}

	public EMMessage getLastMessage() {
		return messages.get(messages.size() - 1);
	}
}
