/* Stand-in for Easemob's chat SDK, which no registry serves: only what the app calls, and
 * takeIn in place of the chat server. */
package com.easemob.chat;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {

	private static final EMChatManager instance = new EMChatManager();
	private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
	private final List<EMEventListener> listeners = new ArrayList<>();

	public static EMChatManager getInstance() {
		return instance;
	}

	public void registerEventListener(EMEventListener listener) {
		listeners.add(listener);
	}

	public void unregisterEventListener(EMEventListener listener) {
		listeners.remove(listener);
	}

	public Map<String, EMConversation> getAllConversations() {
		return conversations;
	}

	/**
	 * Adds the message to the conversation with its peer and tells the listeners: a new message
	 * when it was received, a changed conversation list when it was sent.
	 */
	public void takeIn(EMMessage message) {
		EMConversation conversation = conversations.get(message.getUserName());
		if (conversation == null) {
			conversation = new EMConversation(message.getUserName());
			conversations.put(message.getUserName(), conversation);
		}
		conversation.getAllMessages().add(message);
		EMNotifierEvent event = new EMNotifierEvent(message.direct == EMMessage.Direct.RECEIVE
				? EMNotifierEvent.Event.EventNewMessage : EMNotifierEvent.Event.EventConversationListChanged, message);
		for (EMEventListener listener : new ArrayList<>(listeners)) {
			listener.onEvent(event);
		}
	}
}
