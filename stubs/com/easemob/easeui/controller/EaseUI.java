/* Stand-in for Easemob's EaseUI, which no registry serves: only what the app calls. */
package com.easemob.easeui.controller;

import android.content.Context;

import com.easemob.easeui.model.EaseNotifier;

public class EaseUI {

	private static final EaseUI instance = new EaseUI();
	private EaseNotifier notifier;

	public static EaseUI getInstance() {
		return instance;
	}

	public boolean init(Context context) {
		notifier = new EaseNotifier(context.getApplicationContext());
		return true;
	}

	public EaseNotifier getNotifier() {
		return notifier;
	}
}
