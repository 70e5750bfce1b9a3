/*
 * Posts a PAY_RESULT PublishCommentEvent to the default EventBus when run, so that subscribers
 * learn a payment response has arrived.
 */
package com.dh.pandacar.wxapi;

import com.dh.pandacar.entity.PublishCommentEvent;
import de.greenrobot.event.EventBus;

class PayEventPublishTask implements Runnable {
	final WXPayEntryActivity activity;

	PayEventPublishTask(WXPayEntryActivity payEntryActivity) {
		this.activity = payEntryActivity;
	}

	public void run() {
		// 发布支付事件
		EventBus.getDefault().post(new PublishCommentEvent(PublishCommentEvent.PAY_RESULT));
	}
}
