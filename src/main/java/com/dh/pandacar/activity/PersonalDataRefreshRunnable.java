/*
 * When run, builds an EventMessage with the argument 4 and posts it to the default EventBus;
 * UserRefreshRunnable posts the same kind of message.
 */
package com.dh.pandacar.activity;

import de.greenrobot.event.EventBus;
import com.dh.pandacar.event.EventMessage;

class PersonalDataRefreshRunnable implements Runnable {

	final PersonalDataActivity activity;

	PersonalDataRefreshRunnable(PersonalDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		EventMessage message = new EventMessage(4);
		EventBus.getDefault().post(message);
	}

}
