package com.raldeno.appwaiter.main;

import android.os.Bundle;
import android.widget.TextView;

import com.raldeno.appwaiter.R;
import com.raldeno.appwaiter.base.ui.BaseActivity;
import com.raldeno.appwaiter.main.bean.Message;

/**
 * 系统消息详情
 */
public class MySysMessageActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_sys_message);
		super.onCreate(savedInstanceState);
		Message message = (Message) mIntent.getSerializableExtra("message");
		setCommonTitle(message.getTitle());
		((TextView) findViewById(R.id.text_content)).setText(message.getContent());
		((TextView) findViewById(R.id.text_time)).setText(message.getCreateDate());
	}
}
