package com.raldeno.appwaiter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.raldeno.appwaiter.main.TourismMainActivity;

import backend.MessageServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Path;
import java.util.List;

/** Runs the server from stubs/ on port 8080, and each request's task on the test's thread. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected MessageServer server;
	protected static ActivityController<TourismMainActivity> screen;

	@Before
	public void startServer() throws Exception {
		server = new MessageServer(8080, Path.of("stubs/messages.tsv"));
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Saves the signed-in user as sign-in would, then starts the launcher activity. */
	protected static TourismMainActivity start(String userId) {
		RuntimeEnvironment.getApplication().getSharedPreferences("tourism", Context.MODE_PRIVATE).edit()
				.putString("sysUser", "{\"id\":\"" + userId + "\"}").commit();
		screen = Robolectric.buildActivity(TourismMainActivity.class).setup();
		idle();
		return screen.get();
	}

	/** The children of the message screen: the chat list first, then the system messages. */
	protected static List<Fragment> tabs(TourismMainActivity activity) {
		return activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
	}

	/** The rows of the system messages, without the pull-to-refresh header and footer. */
	protected static ListAdapter rows(TourismMainActivity activity) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	protected static CharSequence text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
