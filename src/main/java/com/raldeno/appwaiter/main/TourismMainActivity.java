package com.raldeno.appwaiter.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raldeno.appwaiter.R;
import com.raldeno.appwaiter.base.asynctask.RaldenoAsyncTask;
import com.raldeno.appwaiter.base.asynctask.RaldenoAsyncTask.ResultHandler;
import com.raldeno.appwaiter.base.constant.ServerUrlConstant;
import com.raldeno.appwaiter.base.ui.BaseActivity;
import com.raldeno.appwaiter.base.util.JsonUtility;
import com.raldeno.appwaiter.tourism.TourismApplication;

import java.util.HashMap;

/**
 * 主界面: hosts the message screen (HomeFragment) above the unread badge.
 */
public class TourismMainActivity extends BaseActivity {

	private TextView unread_msg_number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
		super.onCreate(savedInstanceState);
		unread_msg_number = (TextView) findViewById(R.id.unread_msg_number);
		// HomeFragment makes its tabs afresh and can't take back restored ones, so a restored one is replaced.
		getSupportFragmentManager().beginTransaction().replace(R.id.linMain, new HomeFragment()).commit();
		getMessage();
	}

	public TextView getUnread_msg_number() {
		return unread_msg_number;
	}

	/**
	 * 检索未读消息的数量, shown on the badge (99+ above 99, hidden at 0) and kept in its tag.
	 */
	public void getMessage() {
		HashMap<String, String> requestParams = new HashMap<>();
		requestParams.put("receiver", TourismApplication.getInstance().getSysUser().getId());
		new RaldenoAsyncTask().excutePosetRequest(ServerUrlConstant.MESSAGE_SELECTUNREAD.getMethod(), requestParams,
				new ResultHandler() {

					@Override
					public void callBackForServerSuccess(String result) {
						int count = JsonUtility.fromJson(result, JsonObject.class)
								.getAsJsonObject("info").get("count").getAsInt();
						unread_msg_number.setTag(count);
						unread_msg_number.setText(count > 99 ? "99+" : String.valueOf(count));
						unread_msg_number.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
					}

					@Override
					protected void callBackForGetDataFailed(String result) {
					}

					@Override
					public void callBackForServerFailed(String result) {
					}
				});
	}
}
