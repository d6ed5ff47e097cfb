package com.raldeno.appwaiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.easeui.ui.EaseConversationListFragment;
import com.raldeno.appwaiter.chat.ChatActivity;
import com.raldeno.appwaiter.main.MsgSystemFragment;
import com.raldeno.appwaiter.main.TourismMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class MessageScreenTest extends AppTest {

	@Test
	public void startShowsTheMessageScreenOnTheChatTab() {
		View screen = start("1001").getWindow().getDecorView();
		assertEquals("消息", text(screen, R.id.txt_comm_head_title));
		assertEquals(View.GONE, screen.findViewById(R.id.btn_comm_head_left).getVisibility());
		assertTrue(((RadioButton) screen.findViewById(R.id.rbChat)).isChecked());
		assertEquals("私聊 系统通知", text(screen, R.id.rbChat) + " " + text(screen, R.id.rbSystem));
		assertEquals("5", text(screen, R.id.unread_msg_number));
	}

	@Test
	public void eachTabShowsOneChildMadeOnce() {
		TourismMainActivity activity = start("1001");
		Fragment chat = tabs(activity).get(0);
		activity.findViewById(R.id.rbSystem).performClick();
		idle();
		Fragment system = tabs(activity).get(1);
		assertTrue(chat.isHidden() && !system.isHidden() && system instanceof MsgSystemFragment);
		activity.findViewById(R.id.rbChat).performClick();
		idle();
		List<Fragment> children = tabs(activity);
		assertEquals(2, children.size());
		assertSame(chat, children.get(0));
		assertTrue(!chat.isHidden() && system.isHidden() && chat instanceof EaseConversationListFragment);
	}

	@Test
	public void aConversationOpensTheChatWithItsPeer() {
		TourismMainActivity activity = start("1001");
		takeIn(EMMessage.Direct.RECEIVE, "peer_a", "user_name", "张三", "user_img", "a1.png", "chatid_to_phone", "138");
		takeIn(EMMessage.Direct.RECEIVE, "peer_a", "user_name", "张三丰", "user_img", "a2.png", "chatid_to_phone", "139");
		Intent intent = open(activity, "peer_a");
		assertEquals("peer_a 张三丰 a2.png peer_a 139", intent.getStringExtra("chatid_to") + " "
				+ intent.getStringExtra("chat_name_to") + " " + intent.getStringExtra("chat_image_to") + " "
				+ intent.getStringExtra("userId") + " " + intent.getStringExtra("chatid_to_phone"));
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
		assertEquals("张三丰", text(chat.getWindow().getDecorView(), R.id.txt_comm_head_title));

		takeIn(EMMessage.Direct.SEND, "peer_b", "user_name_to", "李四", "user_img_to", "b.png", "chatid_to_phone", "137");
		intent = open(activity, "peer_b");
		assertEquals("李四 b.png 137", intent.getStringExtra("chat_name_to") + " "
				+ intent.getStringExtra("chat_image_to") + " " + intent.getStringExtra("chatid_to_phone"));

		takeIn(EMMessage.Direct.RECEIVE, "peer_c", "user_name", "王五", "user_img", "c.png");
		assertNull(open(activity, "peer_c"));
		assertEquals("该信息已经过期!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aNewMessageNotifiesAndShowsInTheList() {
		TourismMainActivity activity = start("1001");
		takeIn(EMMessage.Direct.RECEIVE, "peer_d", "user_name", "赵六");
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("peer_d", shadowOf(manager).getNotification("peer_d".hashCode()).extras.getString("android.title"));
		assertTrue(position((ListView) tabs(activity).get(0).getView(), "peer_d") >= 0);

		// A screen made again replaces its listener for new messages instead of adding one.
		List<?> listeners = ReflectionHelpers.getField(EMChatManager.getInstance(), "listeners");
		int count = listeners.size();
		screen.recreate();
		idle();
		assertEquals(count, listeners.size());
	}

	private static void takeIn(EMMessage.Direct direct, String peer, String... attributes) {
		EMMessage message = new EMMessage(direct, peer);
		for (int i = 0; i < attributes.length; i += 2) {
			message.setAttribute(attributes[i], attributes[i + 1]);
		}
		EMChatManager.getInstance().takeIn(message);
	}

	/** Taps the peer's conversation; gives the activity that started, if any. */
	private static Intent open(TourismMainActivity activity, String peer) {
		ListView list = (ListView) tabs(activity).get(0).getView();
		list.performItemClick(null, position(list, peer), 0);
		return shadowOf(activity).getNextStartedActivity();
	}

	private static int position(ListView list, String peer) {
		for (int i = 0; i < list.getCount(); i++) {
			if (peer.equals(list.getItemAtPosition(i))) {
				return i;
			}
		}
		return -1;
	}
}
