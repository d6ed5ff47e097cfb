package com.raldeno.appwaiter.tourism;

import android.app.Application;

import com.raldeno.appwaiter.base.util.JsonUtility;

public class TourismApplication extends Application {

	private static TourismApplication instance;

	public static TourismApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * 登录用户: sign-in, which is not part of this code, saves it as JSON under "sysUser".
	 */
	public SysUser getSysUser() {
		return JsonUtility.fromJson(getSharedPreferences("tourism", MODE_PRIVATE)
				.getString("sysUser", null), SysUser.class);
	}
}
