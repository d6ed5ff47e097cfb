package com.raldeno.appwaiter;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.raldeno.appwaiter.main.TourismMainActivity;

import org.junit.Test;

/** The start: mvn test -Dtest=AppStart */
public class AppStart extends AppTest {

	@Test
	public void start() {
		TourismMainActivity activity = start("1001");
		EMMessage message = new EMMessage(EMMessage.Direct.RECEIVE, "guest01");
		message.setAttribute("user_name", "王五");
		message.setAttribute("chatid_to_phone", "13800000000");
		EMChatManager.getInstance().takeIn(message);
		System.out.println("私聊: " + ((ListView) tabs(activity).get(0).getView()).getAdapter().getItem(0));
		activity.findViewById(R.id.rbSystem).performClick();
		idle();
		System.out.println("标题: " + text(activity.getWindow().getDecorView(), R.id.txt_comm_head_title) + "  tabs: " + text(activity.getWindow().getDecorView(), R.id.rbChat)
				+ " / " + text(activity.getWindow().getDecorView(), R.id.rbSystem) + "  未读: " + text(activity.getWindow().getDecorView(), R.id.unread_msg_number));
		ListAdapter rows = rows(activity);
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, null);
			System.out.println(text(row, R.id.text_time) + "  " + text(row, R.id.text_flg) + "  "
					+ text(row, R.id.text_title) + "  " + text(row, R.id.text_content));
		}
	}
}
