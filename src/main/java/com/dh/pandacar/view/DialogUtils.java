/*
 * Static helpers that build plain LinearLayout, TextView and Button views for the code-built
 * dialogs. Static fields hold shared state between dialog code and its handlers. Each builder adds
 * the new view to its parent and chooses layout params from the parent's orientation, so children
 * appear in the order of the calls.
 */
package com.dh.pandacar.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * State shared by the dialogs' helpers: the month shown in the rented-time calendar (1-12, set by
 * DateTimePickerDialog.createRentedTimeDialog and the month buttons) and the countdown dialog's
 * parts that CountdownHandler ticks. Also builds the views of the app's dialogs.
 */
class DialogUtils {
	static int currentMonth;
	/**
	 * These are held statically, so a newer countdown dialog's values overwrite any earlier ones.
	 */
	static int remainingSeconds;
	static TextView countdownText;
	static String unitSuffix;
	static Handler countdownHandler;
	static Dialog countdownDialog;

	static LinearLayout newLayout(Context context, int orientation, ViewGroup parent) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(orientation);
		// A layout with no parent is treated as a dialog root and gets the white background;
		// nested layouts stay transparent.
		if (parent != null) {
			parent.addView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		} else {
			layout.setBackgroundColor(Color.WHITE);
		}
		return layout;
	}

	/**
	 * A centred text view with the given id, added to parent.
	 */
	static TextView newText(ViewGroup parent, int id, String text, float sizeSp) {
		TextView view = new TextView(parent.getContext());
		view.setId(id);
		view.setText(text);
		view.setTextSize(sizeSp);
		view.setGravity(Gravity.CENTER);
		// This is 12dp on every side, in pixels; for example, 36px at density 3.
		int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
		view.setPadding(padding, padding, padding, padding);
		// cellParams casts the parent to LinearLayout, so any other ViewGroup throws
		// ClassCastException.
		parent.addView(view, cellParams(parent));
		return view;
	}

	static Button newButton(ViewGroup parent, int id, String text) {
		Button button = new Button(parent.getContext());
		button.setId(id);
		button.setText(text);
		parent.addView(button, cellParams(parent));
		return button;
	}

	/**
	 * Full width in a column; an equal share of the width in a row.
	 */
	private static LinearLayout.LayoutParams cellParams(ViewGroup parent) {
		boolean row = ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL;
		// Width 0 with weight 1 splits a row evenly: three buttons in a 900px bar get 300px each.
		// In a column the width is full and the weight is 0.
		return new LinearLayout.LayoutParams(row ? 0 : LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, row ? 1 : 0);
	}
}
