/*
 * Confirm-button listener that closes the dialog and then passes the text view's current text to a
 * TextSelectedCallback.
 */
package com.dh.pandacar.view;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

// 确认按钮监听器
class TextConfirmListener implements View.OnClickListener {
	private final Dialog dialog;
	private final TextSelectedCallback callback;
	private final TextView textView;

	TextConfirmListener(Dialog d, TextSelectedCallback cb, TextView tv) {
		this.dialog = d;
		this.callback = cb;
		this.textView = tv;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the text is read and reported.
		dialog.dismiss();
		callback.onTextSelected(textView.getText().toString());
	}
}
