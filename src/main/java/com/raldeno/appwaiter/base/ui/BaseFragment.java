package com.raldeno.appwaiter.base.ui;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.raldeno.appwaiter.base.asynctask.RaldenoAsyncTask;

import java.util.HashMap;

public class BaseFragment extends Fragment {

	protected Context mContext;
	protected HashMap<String, String> requestParams = new HashMap<>();
	protected RaldenoAsyncTask raldenoAsyncTask = new RaldenoAsyncTask();

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mContext = context;
	}
}
