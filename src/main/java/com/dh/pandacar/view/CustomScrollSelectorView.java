/*
 * Fills a vertical LinearLayout inside the ScrollView with one centred TextView per value, and
 * keeps the chosen row in selectedIndex. Selection is shown only by text colour: select repaints
 * every row, highlighting the chosen one and greying the rest. setItems replaces all rows and
 * resets the selection to index 0.
 */
package com.dh.pandacar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Scrollable list of values; a tap selects one (the first is selected at the start).
 */
public class CustomScrollSelectorView extends ScrollView {
	private final LinearLayout itemLayout;
	/**
	 * This starts empty, so getSelectedValue returns null before setItems is called.
	 */
	private String[] items = new String[0];
	private int selectedIndex;

	public CustomScrollSelectorView(Context context) {
		this(context, null);
	}

	public CustomScrollSelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemLayout = new LinearLayout(context);
		itemLayout.setOrientation(LinearLayout.VERTICAL);
		addView(itemLayout);
	}

	public void setItems(String[] values) {
		items = values;
		itemLayout.removeAllViews();
		// This is 12dp of vertical padding converted to pixels, for example 24px at density 2.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < values.length; i++) {
			// The final copy lets each row's click listener capture its own index.
			final int index = i;
			TextView item = new TextView(getContext());
			item.setText(values[i]);
			item.setGravity(Gravity.CENTER);
			item.setPadding(0, padding, 0, padding);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					select(index);
				}
			});
			itemLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		// With an empty array this still sets selectedIndex to 0, and getSelectedValue then
		// returns null.
		select(0);
	}

	private void select(int index) {
		selectedIndex = index;
		for (int i = 0; i < itemLayout.getChildCount(); i++) {
			((TextView) itemLayout.getChildAt(i)).setTextColor(i == index ? Color.parseColor("#ff8800") : Color.GRAY);
		}
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public String getSelectedValue() {
		// Only setItems and row clicks set selectedIndex, so whenever items is non-empty it is a
		// valid row.
		return items.length == 0 ? null : items[selectedIndex];
	}
}
