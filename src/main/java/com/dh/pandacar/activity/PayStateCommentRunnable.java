/*
 * When run, builds a PublishCommentEvent with the argument 3 and posts it to the default EventBus
 * instance.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.entity.PublishCommentEvent;
import de.greenrobot.event.EventBus;

class PayStateCommentRunnable implements Runnable {

	final PayStateActivity activity;

	PayStateCommentRunnable(PayStateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		PublishCommentEvent message = new PublishCommentEvent(3);
		EventBus.getDefault().post(message);
	}

}
