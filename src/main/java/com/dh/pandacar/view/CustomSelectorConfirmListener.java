/*
 * Confirm-button listener that reports the selector view's current index and value to a
 * SelectorValueCallback and then closes the dialog.
 */
package com.dh.pandacar.view;

import android.app.Dialog;
import android.view.View;

// 确认按钮监听器
class CustomSelectorConfirmListener implements View.OnClickListener {
	private final SelectorValueCallback callback;
	private final CustomScrollSelectorView selectorView;
	private final Dialog dialog;

	CustomSelectorConfirmListener(SelectorValueCallback cb,
			CustomScrollSelectorView sv, Dialog d) {
		this.callback = cb;
		this.selectorView = sv;
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		callback.onValueSelected(selectorView.getSelectedIndex(),
				selectorView.getSelectedValue());
		
		// The dialog is dismissed only after the callback returns, so the callback runs while the
		// dialog is still showing.
		dialog.dismiss();
	}
}
