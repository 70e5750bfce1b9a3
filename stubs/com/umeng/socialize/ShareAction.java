// Stand-in for the Umeng share SDK's ShareAction. No platform app is there to share to: share() records the
// action (getLastShared, for tests) and posts onResult(platform) to the listener on the main looper, or
// onError when PlatformConfig holds no key for the platform.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
	private static ShareAction lastShared;
	private SHARE_MEDIA platform;
	private String text;
	private String title;
	private String targetUrl;
	private UMImage media;
	private UMShareListener listener;

	public ShareAction(Activity activity) {
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareAction withTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	public ShareAction withMedia(UMImage media) {
		this.media = media;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Nothing is opened and onCancel never fires, whereas the real share() hands off to the
	 * platform's app or page, where the user can also cancel.
	 */
	public void share() {
		final boolean configured = PlatformConfig.isConfigured(platform);
		if (configured) {
			lastShared = this;
		}
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (configured) {
						listener.onResult(platform);
					} else {
						listener.onError(platform, new IllegalStateException("no app key for " + platform));
					}
				}
			});
		}
	}

	/** Test hook: the last action shared, or null. */
	public static ShareAction getLastShared() {
		return lastShared;
	}

	public SHARE_MEDIA getPlatform() {
		return platform;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public UMImage getMedia() {
		return media;
	}
}
