/*
 * A background loop that raises owner.progress by 200 every 40 ms and posts to owner.handler,
 * which applies the level on its own thread. It runs until isLoading is cleared.
 */
package com.dh.pandacar.view;

// 加载进度线程
class LoadingRunnable implements Runnable {
	final CustomClipLoading owner;

	LoadingRunnable(CustomClipLoading owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.isLoading = true;
		// Sweeps the level 0..10000 (a full clip). A new sweep starts only while the view is
		// attached to a window, so the thread ends once the view is gone.
		while (owner.isLoading) {
			// At 200 per step, about fifty steps fill 10000, so one sweep takes roughly two
			// seconds at 40 ms per step.
			owner.progress += 200;
			if (owner.progress > 10000) {
				owner.progress = 0;
				if (owner.getWindowToken() == null) {
					owner.isLoading = false;
				}
			}
			owner.handler.sendEmptyMessage(0);
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				// An interrupt ends the loop after the current step instead of propagating.
				owner.isLoading = false;
			}
		}
	}
}
