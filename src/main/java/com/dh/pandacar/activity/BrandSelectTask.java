/*
 * Runs off the main thread to post the chosen brand on the default EventBus as an EventMessage of
 * type 1 carrying the brand's name and id.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.event.EventMessage;
import de.greenrobot.event.EventBus;

class BrandSelectTask implements Runnable {
	final BrandItemClickListener listener;
	private final int position;

	BrandSelectTask(BrandItemClickListener brandItemClickListener, int position) {
		this.listener = brandItemClickListener;
		this.position = position;
	}

	@Override
	public void run() {
		EventMessage eventMessage = new EventMessage(1);
		// The clicked row position indexes the activity's brands list directly, so that list must
		// still be in the order the rows were shown in.
		eventMessage.setBrandName(listener.activity.brands.get(this.position).getBrandName());
		eventMessage.setId(listener.activity.brands.get(this.position).getId());
		EventBus.getDefault().post(eventMessage);
	}
}
