package com.dh.pandacar.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

/**
 * Keeps the comment length counter showing "n/64", with the count and slash in grey and 64 in the
 * default color. beforeTextChanged shows the length before an edit and onTextChanged the length
 * after it, so once an edit completes the counter holds the new length; afterTextChanged does
 * nothing.
 */
class CommentTextWatcher implements TextWatcher {
	final PublishCommentActivity activity;

	CommentTextWatcher(PublishCommentActivity publishCommentActivity) {
		this.activity = publishCommentActivity;// 构造函数
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		this.activity.countText.setText(Html.fromHtml("<font color=\t#A6A6A6>" + charSequence.length() + "/</font>64"));
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
		this.activity.countText.setText(Html.fromHtml("<font color=\t#A6A6A6>" + charSequence.length() + "/</font>64"));

	}

	@Override
	public void afterTextChanged(Editable editable) {

	}
}
