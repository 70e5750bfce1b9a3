// Stand-in for the Umeng share SDK's PlatformConfig: keeps each platform's app key; ShareAction refuses a platform
// that has none.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
	private static final Map<SHARE_MEDIA, String> keys = new EnumMap<SHARE_MEDIA, String>(SHARE_MEDIA.class);

	/**
	 * The secret is dropped, whereas the SDK keeps it; here only the app id decides whether
	 * sharing works.
	 */
	public static void setWeixin(String appId, String secret) {
		keys.put(SHARE_MEDIA.WEIXIN, appId);
		keys.put(SHARE_MEDIA.WEIXIN_CIRCLE, appId);
	}

	public static void setSinaWeibo(String appKey, String secret) {
		keys.put(SHARE_MEDIA.SINA, appKey);
	}

	public static void setQQZone(String appId, String appKey) {
		keys.put(SHARE_MEDIA.QQ, appId);
		keys.put(SHARE_MEDIA.QZONE, appId);
	}

	static boolean isConfigured(SHARE_MEDIA platform) {
		String key = keys.get(platform);
		return key != null && !key.isEmpty();
	}
}
