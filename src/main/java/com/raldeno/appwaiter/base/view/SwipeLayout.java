package com.raldeno.appwaiter.base.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row whose front (its last child) slides left to show the view behind it (its first
 * child, such as a delete button).
 */
public class SwipeLayout extends FrameLayout {

	public interface OnDragStateChangeListener {
		void onStartOpen(SwipeLayout layout);

		void onStartClose(SwipeLayout layout);

		void onOpen(SwipeLayout layout);

		void onDragging();

		void onClose(SwipeLayout layout);
	}

	private OnDragStateChangeListener listener;
	private final ViewDragHelper dragHelper;

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {

			@Override
			public boolean tryCaptureView(View child, int pointerId) {
				return child == getFront();
			}

			@Override
			public int getViewHorizontalDragRange(View child) {
				return getRange();
			}

			@Override
			public int clampViewPositionHorizontal(View child, int left, int dx) {
				return Math.max(-getRange(), Math.min(0, left));
			}

			@Override
			public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
				if (listener == null || dx == 0) {
					return;
				}
				int from = left - dx;
				if (from == 0) {
					listener.onStartOpen(SwipeLayout.this);
				} else if (from == -getRange()) {
					listener.onStartClose(SwipeLayout.this);
				}
				listener.onDragging();
				if (left == 0) {
					listener.onClose(SwipeLayout.this);
				} else if (left == -getRange()) {
					listener.onOpen(SwipeLayout.this);
				}
			}

			@Override
			public void onViewReleased(View releasedChild, float xvel, float yvel) {
				boolean open = xvel < 0 || (xvel == 0 && getFront().getLeft() < -getRange() / 2);
				slideTo(open ? -getRange() : 0);
			}
		});
	}

	private View getFront() {
		return getChildAt(getChildCount() - 1);
	}

	private int getRange() {
		return getChildAt(0).getWidth();
	}

	public void setOnDragStateChangeListener(OnDragStateChangeListener listener) {
		this.listener = listener;
	}

	public void close(boolean smooth) {
		if (smooth) {
			slideTo(0);
		} else {
			getFront().offsetLeftAndRight(-getFront().getLeft());
			if (listener != null) {
				listener.onClose(this);
			}
		}
	}

	private void slideTo(int left) {
		if (dragHelper.smoothSlideViewTo(getFront(), left, 0)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	@Override
	public void computeScroll() {
		if (dragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragHelper.shouldInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		dragHelper.processTouchEvent(event);
		return true;
	}
}
