package com.raldeno.appwaiter;

import static org.junit.Assert.assertEquals;

import com.raldeno.appwaiter.base.asynctask.RaldenoAsyncTask;
import com.raldeno.appwaiter.base.asynctask.RaldenoAsyncTask.ResultHandler;
import com.raldeno.appwaiter.base.constant.ServerUrlConstant;

import org.junit.Test;

import java.util.HashMap;

public class RaldenoAsyncTaskTest extends AppTest {

	@Test
	public void eachAnswerGoesToItsCallBack() {
		final StringBuilder calls = new StringBuilder();
		ResultHandler handler = new ResultHandler() {
			@Override
			public void callBackForServerSuccess(String result) {
				calls.append("done ");
			}

			@Override
			protected void callBackForGetDataFailed(String result) {
				calls.append("refused ");
			}

			@Override
			public void callBackForServerFailed(String result) {
				calls.append("no answer");
			}
		};
		HashMap<String, String> params = new HashMap<>();
		params.put("receiver", "1001");
		params.put("id", "404");
		String url = ServerUrlConstant.MSG_DELETEMESSAGE.getMethod();
		new RaldenoAsyncTask().excutePosetRequest(url, params, handler);
		params.put("id", "1");
		new RaldenoAsyncTask().excutePosetRequest(url, params, handler);
		server.stop();
		new RaldenoAsyncTask().excutePosetRequest(url, params, handler);
		idle();
		assertEquals("refused done no answer", calls.toString());
	}
}
