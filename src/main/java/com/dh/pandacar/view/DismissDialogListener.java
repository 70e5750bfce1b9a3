/*
 * Click listener whose only effect is to dismiss the dialog passed to its constructor.
 */
package com.dh.pandacar.view;

import android.app.Dialog;
import android.view.View;

// 关闭Dialog的监听器
class DismissDialogListener implements View.OnClickListener {
	private final Dialog dialog;

	DismissDialogListener(Dialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
