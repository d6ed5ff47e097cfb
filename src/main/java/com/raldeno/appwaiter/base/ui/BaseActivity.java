package com.raldeno.appwaiter.base.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.raldeno.appwaiter.R;

/**
 * The layout is set before onCreate, so the shared header is already in place here.
 */
public class BaseActivity extends FragmentActivity {

	protected Intent mIntent;
	private TextView txt_comm_head_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mIntent = getIntent();
		txt_comm_head_title = (TextView) findViewById(R.id.txt_comm_head_title);
		View btn_comm_head_left = findViewById(R.id.btn_comm_head_left);
		// The main screen has no header of its own: its HomeFragment draws one.
		if (btn_comm_head_left != null) {
			btn_comm_head_left.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	protected void setCommonTitle(String title) {
		txt_comm_head_title.setText(title);
	}
}
