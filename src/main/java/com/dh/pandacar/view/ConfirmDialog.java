/*
 * Builds one reusable dialog whose content is made in code through DialogUtils. The content is a
 * title, a message and two button rows, and each show call makes exactly one row visible. Every
 * variant ends in either the one-button show or the six-argument two-button show. Those set the
 * texts, swap the rows, install the listeners and call Dialog.show(). The same instance can be
 * shown again with new texts, and the listeners from the latest call replace earlier ones on the
 * same buttons.
 */
package com.dh.pandacar.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.pandacar.R;

/**
 * Prompt with a title, a message and one button (btn_one_ok in ll_one_btn) or two (btn_cancle and
 * btn_two_ok in ll_two_btn). Empty title and button texts fall back to 温馨提示 / 取消 / 确定. The
 * listeners decide whether a click dismisses; a cancel without its own listener just dismisses.
 */
public class ConfirmDialog extends Dialog {
	private final TextView titleView;
	private final TextView messageView;
	private final LinearLayout oneButtonLayout;
	private final LinearLayout twoButtonLayout;
	private final Button oneOkButton;
	private final Button cancelButton;
	private final Button twoOkButton;

	public ConfirmDialog(Context context) {
		super(context);
		// This must come before setContentView, which the constructor calls at its end.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The views are created only once, here. The show methods change only texts, visibility
		// and listeners. The root has no parent, so newLayout gives it the white background.
		LinearLayout root = DialogUtils.newLayout(context, LinearLayout.VERTICAL, null);
		titleView = DialogUtils.newText(root, R.id.tv_title, "", 18);
		messageView = DialogUtils.newText(root, R.id.tv_content, "", 15);
		oneButtonLayout = DialogUtils.newLayout(context, LinearLayout.HORIZONTAL, root);
		oneButtonLayout.setId(R.id.ll_one_btn);
		oneOkButton = DialogUtils.newButton(oneButtonLayout, R.id.btn_one_ok, "");
		twoButtonLayout = DialogUtils.newLayout(context, LinearLayout.HORIZONTAL, root);
		twoButtonLayout.setId(R.id.ll_two_btn);
		cancelButton = DialogUtils.newButton(twoButtonLayout, R.id.btn_cancle, "");
		twoOkButton = DialogUtils.newButton(twoButtonLayout, R.id.btn_two_ok, "");
		setContentView(root);
	}

	/**
	 * One button.
	 */
	public void show(String title, String message, String okText, View.OnClickListener okListener) {
		setTexts(title, message);
		oneButtonLayout.setVisibility(View.VISIBLE);
		twoButtonLayout.setVisibility(View.GONE);
		oneOkButton.setText(TextUtils.isEmpty(okText) ? "确定" : okText);
		// A null listener leaves the button with no click handler, so a click neither runs code
		// nor dismisses the dialog.
		oneOkButton.setOnClickListener(okListener);
		show();
	}

	/**
	 * Two buttons; cancel dismisses.
	 */
	public void show(String title, String message, String cancelText, String okText,
			View.OnClickListener okListener) {
		// The cancel listener is a new CloseDialogListener built on this dialog.
		show(title, message, cancelText, okText, new CloseDialogListener(this), okListener);
	}

	public void show(String title, String message, String cancelText, String okText,
			View.OnClickListener cancelListener, View.OnClickListener okListener) {
		setTexts(title, message);
		oneButtonLayout.setVisibility(View.GONE);
		twoButtonLayout.setVisibility(View.VISIBLE);
		cancelButton.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
		twoOkButton.setText(TextUtils.isEmpty(okText) ? "确定" : okText);
		// A null cancelListener leaves cancel with no handler, unlike the five-argument overload.
		cancelButton.setOnClickListener(cancelListener);
		twoOkButton.setOnClickListener(okListener);
		show();
	}

	/**
	 * showDialog and showConfirm with these arguments only delegate to show, so any change in
	 * behaviour belongs in show.
	 */
	public void showDialog(String title, String message, String cancelText, String okText,
			View.OnClickListener okListener) {
		show(title, message, cancelText, okText, okListener);
	}

	public void showDialog(String title, String message, String cancelText, String okText,
			View.OnClickListener cancelListener, View.OnClickListener okListener) {
		show(title, message, cancelText, okText, cancelListener, okListener);
	}

	public void showConfirm(String title, String message, String cancelText, String okText,
			View.OnClickListener okListener) {
		show(title, message, cancelText, okText, okListener);
	}

	/**
	 * The new-version prompt: 以后再说 dismisses, 立即更新 runs the listener.
	 */
	public void showConfirm(View.OnClickListener okListener) {
		show("温馨提示", "发现新版本，是否立即更新？", "以后再说", "立即更新", okListener);
	}

	/**
	 * Same as showConfirm(listener).
	 */
	public void setOnConfirmListener(View.OnClickListener okListener) {
		// Calling this shows the dialog immediately; no listener is kept for later.
		showConfirm(okListener);
	}

	private void setTexts(String title, String message) {
		titleView.setText(TextUtils.isEmpty(title) ? "温馨提示" : title);
		// The message has no fallback, so an empty or null message leaves the message view blank.
		messageView.setText(message);
	}
}
