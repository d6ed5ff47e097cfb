package com.raldeno.appwaiter.chat;

import android.os.Bundle;

import com.raldeno.appwaiter.R;
import com.raldeno.appwaiter.base.ui.BaseActivity;

/**
 * 聊天界面, titled with the peer's name.
 */
public class ChatActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.common_head);
		super.onCreate(savedInstanceState);
		setCommonTitle(mIntent.getStringExtra("chat_name_to"));
	}
}
