/*
 * An EditText subclass with only the two standard constructors, so it behaves exactly like
 * EditText.
 */
package com.dh.pandacar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

// 自定义输入框
public class CustomEdittext extends EditText {

	public CustomEdittext(Context context) {
		super(context);
	}

	public CustomEdittext(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
