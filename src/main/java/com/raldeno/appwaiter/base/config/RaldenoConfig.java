package com.raldeno.appwaiter.base.config;

public class RaldenoConfig {

	/** 服务的根路径 */
	public static final String BASEROOT = "http://localhost:8080/";
	/** webview的默认编码 */
	public static final String ENCODING = "utf-8";
}
