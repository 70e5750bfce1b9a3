/*
 * Lets an ExpandableListView inside a scrolling parent take its full content height.
 */
package com.dh.pandacar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

// 可放在ScrollView中的ExpandableListView: measures to the full height of its rows
public class CustomExpandableListView extends ExpandableListView {

	public CustomExpandableListView(Context context) {
		super(context);
	}

	public CustomExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height becomes AT_MOST with a huge size, so every row is measured. The shift keeps
		// that size within the 30 bits a MeasureSpec holds for size, since its top two bits carry
		// the mode.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
