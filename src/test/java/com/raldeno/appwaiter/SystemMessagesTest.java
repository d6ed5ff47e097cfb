package com.raldeno.appwaiter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raldeno.appwaiter.base.view.SwipeLayout;
import com.raldeno.appwaiter.main.MySysMessageActivity;
import com.raldeno.appwaiter.main.TourismMainActivity;
import com.raldeno.appwaiter.main.bean.Message;

import backend.MessageServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

public class SystemMessagesTest extends AppTest {

	private TourismMainActivity activity;

	private TourismMainActivity openSystemTab(String userId) {
		activity = start(userId);
		activity.findViewById(R.id.rbSystem).performClick();
		idle();
		return activity;
	}

	private String ids() {
		String ids = "";
		ListAdapter rows = rows(activity);
		for (int i = 0; i < rows.getCount(); i++) {
			ids += ((Message) rows.getItem(i)).getId() + " ";
		}
		return ids.trim();
	}

	private String badge() {
		View badge = activity.findViewById(R.id.unread_msg_number);
		return badge.getVisibility() == View.VISIBLE ? text(badge, R.id.unread_msg_number) + "" : "hidden";
	}

	@Test
	public void messagesLoadPageByPage() {
		openSystemTab("1001");
		PullToRefreshListView ptfList = (PullToRefreshListView) activity.findViewById(R.id.ptfList);
		assertEquals("17 16 15 14 13 12 11 10 9 8 7 6 5 4 3", ids());
		View row = rows(activity).getView(2, null, null);
		assertEquals("订单提醒15 第15条系统消息的内容 2026-11-15 未读 未读", text(row, R.id.text_title) + " "
				+ text(row, R.id.text_content) + " " + text(row, R.id.text_time) + " " + text(row, R.id.text_flg)
				+ " " + text(row, R.id.text_status));
		assertEquals(Mode.BOTH, ptfList.getMode());

		OnRefreshListener2<ListView> pull = ReflectionHelpers.getField(ptfList, "mOnRefreshListener2");
		pull.onPullUpToRefresh(ptfList);
		idle();
		assertEquals(17, rows(activity).getCount());
		assertEquals("数据加载完毕！", ShadowToast.getTextOfLatestToast());
		assertEquals(Mode.PULL_FROM_START, ptfList.getMode());

		pull.onPullDownToRefresh(ptfList);
		idle();
		assertEquals(15, rows(activity).getCount());
		assertEquals(Mode.BOTH, ptfList.getMode());

		// The rows a failed pull down cleared are gone from the list: scrolling it fetches none.
		ListView list = layOut(activity);
		server.stop();
		pull.onPullDownToRefresh(ptfList);
		idle();
		list.scrollListBy(400);
		assertEquals(0, rows(activity).getCount());
	}

	@Test
	public void noMessagesShowsTheEmptyView() {
		openSystemTab("1003");
		assertEquals(0, rows(activity).getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linNodata).getVisibility());
		assertEquals(Mode.DISABLED, ((PullToRefreshListView) activity.findViewById(R.id.ptfList)).getMode());
	}

	@Test
	public void deletingAnUnreadMessageLowersTheBadge() {
		openSystemTab("1001");
		rows(activity).getView(2, null, null).findViewById(R.id.text_delete).performClick();
		idle();
		assertEquals("17 16 14 13 12 11 10 9 8 7 6 5 4 3 2", ids());
		assertEquals("4", badge());
		rows(activity).getView(0, null, null).findViewById(R.id.text_delete).performClick();
		idle();
		assertEquals("16 14 13 12 11 10 9 8 7 6 5 4 3 2 1", ids());
		assertEquals("4", badge());

		openSystemTab("1002");
		rows(activity).getView(1, null, null).findViewById(R.id.text_delete).performClick();
		idle();
		assertEquals("19", ids());
		assertEquals("hidden", badge());

		// A screen turned while the reload after a delete runs drops that answer, and shows one list again,
		// whose unread messages lower the badge.
		openSystemTab("1001");
		rows(activity).getView(0, null, null).findViewById(R.id.text_delete).performClick();
		screen.recreate();
		activity = screen.get();
		idle();
		activity.findViewById(R.id.rbSystem).performClick();
		idle();
		rows(activity).getView(2, null, null).findViewById(R.id.text_delete).performClick();
		idle();
		assertEquals("14 13 11 10 9 8 7 6 5 4 3 2 1", ids());
		assertEquals("3", badge());

		// The rows a delete cleared are gone from the list too when the reload after it fails.
		ListView list = layOut(activity);
		rows(activity).getView(0, null, null).findViewById(R.id.text_delete).performClick();
		server.stop();
		idle();
		list.scrollListBy(400);
		assertEquals("", ids());
	}

	@Test
	public void aSwipeOpensARowAndScrollingClosesIt() {
		openSystemTab("1001");
		ListView list = layOut(activity);
		SwipeLayout row = (SwipeLayout) list.getChildAt(list.getHeaderViewsCount());
		long time = SystemClock.uptimeMillis();
		for (int x = 400, action = MotionEvent.ACTION_DOWN; x >= 200; x -= 10, action = MotionEvent.ACTION_MOVE) {
			row.dispatchTouchEvent(MotionEvent.obtain(time, time, x == 200 ? MotionEvent.ACTION_UP : action, x, 20, 0));
		}
		settle(row);
		assertEquals(-row.findViewById(R.id.text_delete).getWidth(), row.findViewById(R.id.layout).getLeft());
		ReflectionHelpers.<OnScrollListener>getField(list, "mOnScrollListener")
				.onScrollStateChanged(list, OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		settle(row);
		assertEquals(0, row.findViewById(R.id.layout).getLeft());
	}

	private static ListView layOut(TourismMainActivity activity) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list;
	}

	private static void settle(SwipeLayout row) {
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			row.computeScroll();
		}
	}

	@Test
	public void aMessageOpensItsPageAndItsDetail() {
		openSystemTab("1001");
		rows(activity).getView(0, null, null).findViewById(R.id.layout).performClick();
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://localhost:8080/message/selectMsgInfo.do?id=17&receiver=1001", page.getStringExtra("url"));
		assertEquals("系统维护17", page.getStringExtra("name"));

		ListView list = (ListView) activity.findViewById(android.R.id.list);
		list.performItemClick(null, 1 + list.getHeaderViewsCount(), 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		View screen = Robolectric.buildActivity(MySysMessageActivity.class, detail).setup().get()
				.getWindow().getDecorView();
		assertEquals("行程变更16 第16条系统消息的内容 2026-11-16 09:30:00", text(screen, R.id.txt_comm_head_title) + " "
				+ text(screen, R.id.text_content) + " " + text(screen, R.id.text_time));
	}

	@Test
	public void theBadgeCountsUnreadMessages() throws Exception {
		server.stop();
		Path many = Files.createTempFile("messages", ".tsv");
		String lines = "";
		for (int i = 0; i < 100; i++) {
			lines += i + "\t2001\t标题\t内容\t2026-12-01 08:00:00\t未读\n";
		}
		Files.writeString(many, lines);
		server = new MessageServer(8080, many);
		activity = start("2001");
		assertEquals("99+", badge());
		assertEquals(100, activity.findViewById(R.id.unread_msg_number).getTag());
	}
}
