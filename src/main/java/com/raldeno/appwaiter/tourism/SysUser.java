package com.raldeno.appwaiter.tourism;

public class SysUser {

	private String id;

	public String getId() {
		return id;
	}
}
