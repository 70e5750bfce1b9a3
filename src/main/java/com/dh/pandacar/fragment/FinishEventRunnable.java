/*
 * Each run posts a PublishCommentEvent built with FINISH to the default EventBus. The stored
 * fragment is never read by run.
 */
package com.dh.pandacar.fragment;

import com.dh.pandacar.entity.PublishCommentEvent;
import de.greenrobot.event.EventBus;

/**
 * 定义一个消息发送的事件:通知消息
 */
class FinishEventRunnable implements Runnable {
	
	FinishEventRunnable(HomeFragment parent) {
		this.fragment = parent;
	}
	
	final HomeFragment fragment;
	
	@Override
	public void run() {
		// Each run posts a new event carrying 4 to the bus subscribers.
		PublishCommentEvent event = new PublishCommentEvent(PublishCommentEvent.FINISH);
		EventBus.getDefault().post(event);
	}
}
