/* Stand-in for Easemob's chat SDK, which no registry serves: only what the app calls. */
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

	public enum Direct {
		SEND, RECEIVE
	}

	public Direct direct;
	private final String userName;
	private final Map<String, String> attributes = new HashMap<>();

	/** userName: the peer, who sent a received message or gets a sent one. */
	public EMMessage(Direct direct, String userName) {
		this.direct = direct;
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public String getStringAttribute(String name) throws EaseMobException {
		if (!attributes.containsKey(name)) {
			throw new EaseMobException("no attribute " + name);
		}
		return attributes.get(name);
	}
}
