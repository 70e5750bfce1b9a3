/*
 * Click listener that dismisses its dialog on any click, with no other effect on the views.
 */
package com.dh.pandacar.view;

import android.app.Dialog;
import android.view.View;

// 关闭Dialog监听器
class CloseDialogListener implements View.OnClickListener {
	private final Dialog dialog;

	CloseDialogListener(Dialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
