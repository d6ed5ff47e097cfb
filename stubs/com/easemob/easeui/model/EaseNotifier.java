/* Stand-in for Easemob's EaseUI, which no registry serves: only what the app calls. */
package com.easemob.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.easemob.chat.EMMessage;

/** Posts a notification for each new message, one per peer. */
public class EaseNotifier {

	private final Context context;

	public EaseNotifier(Context context) {
		this.context = context;
	}

	public void onNewMsg(EMMessage message) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.createNotificationChannel(new NotificationChannel("chat", "chat", NotificationManager.IMPORTANCE_DEFAULT));
		manager.notify(message.getUserName().hashCode(), new Notification.Builder(context, "chat")
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(message.getUserName())
				.setContentText("新消息").build());
	}
}
