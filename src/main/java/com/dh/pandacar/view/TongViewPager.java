/*
 * A ViewPager subclass that adds only the two standard constructors, so it behaves exactly as
 * ViewPager.
 */
package com.dh.pandacar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

// 车型筛选页的ViewPager
public class TongViewPager extends ViewPager {

	public TongViewPager(Context context) {
		super(context);
	}

	public TongViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
