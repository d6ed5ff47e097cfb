package com.raldeno.appwaiter;

import static org.junit.Assert.assertEquals;

import com.raldeno.appwaiter.base.constant.ServerUrlConstant;

import org.junit.Test;

public class ServerUrlConstantTest {

	@Test
	public void aPathFollowsTheRoot() {
		assertEquals("http://localhost:8080/waiter/login.do?", ServerUrlConstant.LG_LOGIN.getMethod());
	}
}
