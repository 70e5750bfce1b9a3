/*
 * Clicks a RevealLayout's clickTarget later on, but only if that view is enabled and the stored
 * event's raw screen point still falls inside it; after the click it clears the reveal.
 */
package com.dh.pandacar.view;

import android.view.MotionEvent;

class RevealClickTask implements Runnable {
	final RevealLayout layout;
	/**
	 * Must be set before run, which reads it without a null check.
	 */
	public MotionEvent event;

	RevealClickTask(RevealLayout revealLayout) {
		this.layout = revealLayout;
	}

	public void run() {
		if ((layout.clickTarget != null) && layout.clickTarget.isEnabled()
				&& layout.isPointInView(layout.clickTarget, (int) event.getRawX(), (int) event.getRawY())) {
			layout.clickTarget.performClick();
			layout.clearReveal();
		}
	}
}
