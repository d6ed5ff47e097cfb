package com.raldeno.appwaiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

	@Test
	public void loadsTheUrlUnderItsTitleAndGoesBackInItsHistory() {
		Intent intent = new Intent().putExtra("url", "http://localhost:8080/a.html").putExtra("name", "关于我们");
		CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.webv);
		assertEquals("关于我们", AppTest.text(activity.getWindow().getDecorView(), R.id.txt_comm_head_title));
		assertEquals("http://localhost:8080/a.html", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());

		// The page's own key handling isn't run here: its listener is called as the page calls it.
		View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"),
				"mOnKeyListener");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
		shadowOf(webView).pushEntryToHistory("http://localhost:8080/a.html");
		shadowOf(webView).pushEntryToHistory("http://localhost:8080/b.html");
		assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, shadowOf(webView).getGoBackInvocations());

		SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
		shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler, null);
		assertTrue(shadowOf(handler).wasCancelCalled());
	}
}
