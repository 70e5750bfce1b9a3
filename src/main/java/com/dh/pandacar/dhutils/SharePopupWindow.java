/*
 * Builds a bottom dialog whose rows are TextViews made in code, each tagged with its share
 * platform, and one click listener reads the tag to decide what to do. Choosing a platform
 * dismisses the dialog and starts a share of the bean's content; the same object receives the
 * share result callbacks. Constructing it only prepares the window: showShareDialog must be called
 * to build the rows and show the panel.
 */
package com.dh.pandacar.dhutils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.UmengShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Share panel at the bottom of the screen offering WeChat, WeChat Moments, QQ, QZone and Weibo. The chosen
 * platform gets the bean's text, title, image and link; a toast tells how the share went.
 */
public class SharePopupWindow extends Dialog implements View.OnClickListener, UMShareListener {
	private final Activity activity;
	private final UmengShareBean shareBean;

	public SharePopupWindow(Activity activity, UmengShareBean shareBean) {
		super(activity);
		this.activity = activity;
		this.shareBean = shareBean;
		// Must run before any content is set, which is why it sits in the constructor and not in
		// showShareDialog.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void showShareDialog() {
		LinearLayout panel = new LinearLayout(activity);
		panel.setOrientation(LinearLayout.VERTICAL);
		addItem(panel, R.id.wechat, "微信", SHARE_MEDIA.WEIXIN);
		addItem(panel, R.id.wechat_circle, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE);
		addItem(panel, R.id.qq, "QQ", SHARE_MEDIA.QQ);
		addItem(panel, R.id.qzone, "QQ空间", SHARE_MEDIA.QZONE);
		addItem(panel, R.id.sina, "新浪微博", SHARE_MEDIA.SINA);
		// Cancel gets a null tag, which onClick treats as close only.
		addItem(panel, R.id.tv_dialog_cancel, "取消", null);
		setContentView(panel);
		// Full width, content height, pinned to the bottom of the screen.
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		show();
	}

	/** A row of the panel; its tag is the platform it shares to (none for cancel). */
	private void addItem(LinearLayout panel, int id, String label, SHARE_MEDIA platform) {
		TextView item = new TextView(activity);
		item.setId(id);
		item.setTag(platform);
		item.setText(label);
		item.setGravity(Gravity.CENTER);
		// 30 px above and below each label, not scaled by screen density.
		item.setPadding(0, 30, 0, 30);
		item.setOnClickListener(this);
		panel.addView(item);
	}

	@Override
	public void onClick(View v) {
		// The dialog closes on every row, cancel included, before any share starts.
		dismiss();
		SHARE_MEDIA platform = (SHARE_MEDIA) v.getTag();
		if (platform == null) {
			return;
		}
		// The bean's image is wrapped in a UMImage, and this dialog is the callback, so onResult,
		// onError or onCancel reports the outcome.
		new ShareAction(activity).setPlatform(platform).withText(shareBean.getContent())
				.withTitle(shareBean.getTitle()).withMedia(new UMImage(activity, shareBean.getUmImage()))
				.withTargetUrl(shareBean.getTarget()).setCallback(this).share();
	}

	@Override
	public void onResult(SHARE_MEDIA platform) {
		// 1500 ms is at most 2000, so ToastUtils picks the short toast; the same holds for the two
		// toasts below.
		ToastUtils.showToast(activity, "分享成功", 1500);
	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		ToastUtils.showToast(activity, "分享失败", 1500);
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		ToastUtils.showToast(activity, "分享取消", 1500);
	}
}
