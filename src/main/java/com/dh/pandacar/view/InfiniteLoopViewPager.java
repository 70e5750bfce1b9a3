/*
 * A ViewPager that reports touches to an external Handler, so an auto-advancing banner stops while
 * held and restarts after release. It can also ignore swipes entirely. The handler and adapter
 * arrive together in setInfinateAdapter; until then touches reach the pager unchanged.
 */
package com.dh.pandacar.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Banner pager. Its adapter pages on endlessly; the carousel handler (message 0 = next page,
 * message 1 = reschedule) is paused while a finger is down. Swiping can be switched off.
 */
public class InfiniteLoopViewPager extends ViewPager {
	private boolean canScroll = true;
	private Handler carouselHandler;

	public InfiniteLoopViewPager(Context context) {
		super(context);
	}

	public InfiniteLoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * owner is the screen that hosts the pager; handler drives its carousel.
	 */
	public void setInfinateAdapter(Object owner, Handler handler, PagerAdapter adapter) {
		carouselHandler = handler;
		setAdapter(adapter);
	}

	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (carouselHandler != null) {
			int action = ev.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				// Removing the pending message 0 stops the next automatic page change while the
				// finger is down.
				carouselHandler.removeMessages(0);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				carouselHandler.removeMessages(0);
				// On release any pending 0 is dropped and a 1 is sent, so the handler restarts its
				// timing from this moment.
				carouselHandler.sendEmptyMessage(1);
			}
		}
		// Normal touch handling always continues after the handler has been told.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// With canScroll false the pager neither takes touches from its children nor handles drags
		// itself. Swipes then do nothing, while taps still reach the child pages.
		return canScroll && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return canScroll && super.onTouchEvent(ev);
	}
}
