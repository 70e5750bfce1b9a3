/*
 * Click listener that closes its dialog when the attached view is tapped, and does nothing else.
 */
package com.dh.pandacar.view;

import android.app.Dialog;
import android.view.View;

// 关闭Dialog的点击监听器
class DismissDialogClickListener implements View.OnClickListener {
	private final Dialog dialog;

	DismissDialogClickListener(Dialog d) {
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
