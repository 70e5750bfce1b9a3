/*
 * Runs on the Looper of the thread that created it, and on every message, whatever its what,
 * applies owner.progress to owner.clipDrawable.
 */
package com.dh.pandacar.view;

import android.os.Handler;
import android.os.Message;

// 加载进度Handler: shows the owner's progress as the clip level
class LoadingHandler extends Handler {
	final CustomClipLoading owner;

	LoadingHandler(CustomClipLoading owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.clipDrawable.setLevel(owner.progress);
	}
}
