/*
 * When run, builds an EventMessage with the argument 4 and posts it to the default EventBus, as
 * PersonalDataRefreshRunnable does.
 */
package com.dh.pandacar.activity;

import de.greenrobot.event.EventBus;
import com.dh.pandacar.event.EventMessage;

class UserRefreshRunnable implements Runnable {

	final OrderSubmissionUserRefreshCallback callback;

	UserRefreshRunnable(OrderSubmissionUserRefreshCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		EventMessage message = new EventMessage(4);
		EventBus.getDefault().post(message);
	}

}
