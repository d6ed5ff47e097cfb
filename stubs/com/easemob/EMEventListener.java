/* Stand-in for Easemob's chat SDK, which no registry serves: only what the app calls. */
package com.easemob;

public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
