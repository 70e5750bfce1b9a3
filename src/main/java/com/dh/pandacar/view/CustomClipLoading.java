/*
 * FrameLayout that inflates a loading layout, takes the ClipDrawable from its image, and starts a
 * background thread running LoadingRunnable during construction. progress, isLoading and
 * clipDrawable are package-visible fields, and both LoadingHandler and LoadingRunnable are given
 * this view.
 */
package com.dh.pandacar.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dh.pandacar.R;

public class CustomClipLoading extends FrameLayout {
	int progress = 0;
	boolean isLoading;
	ClipDrawable clipDrawable;

	Handler handler = new LoadingHandler(this);

	Runnable loadingRunnable = new LoadingRunnable(this);

	public CustomClipLoading(Context context) {
		this(context,null);
	}

	public CustomClipLoading(Context context, AttributeSet attrs) {
		this(context,attrs,0);
	}

	public CustomClipLoading(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);
		initViews(context);
	}


	private void initViews(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_custom_clip_loading, null);
		addView(view);
		ImageView imgLoading = (ImageView) findViewById(R.id.iv_loading);
		// The cast requires the iv_loading image's drawable to be a ClipDrawable, or a
		// ClassCastException is thrown.
		clipDrawable = (ClipDrawable) imgLoading.getDrawable();
		// The thread starts while the view is still being constructed, before it is attached to a
		// window.
		new Thread(loadingRunnable).start();
	}

}
