/*
 * Runs a once-per-second countdown shown in a dialog, reading and writing the shared static state
 * kept in DialogUtils.
 */
package com.dh.pandacar.view;

import android.os.Handler;
import android.os.Message;

// 倒计时Handler
class CountdownHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {

		// Message 0 is a tick: remainingSeconds 3 becomes 2 and shows "2" plus unitSuffix, then
		// the next tick is queued; at 0 the dialog closes and queued ticks are dropped.
		if (msg.what == 0) {
			if (DialogUtils.remainingSeconds > 0) {
				DialogUtils.remainingSeconds--;
				DialogUtils.countdownText.setText(new StringBuilder(
						String.valueOf(DialogUtils.remainingSeconds)).append(DialogUtils.unitSuffix)
						.toString());
				
				DialogUtils.countdownHandler.sendEmptyMessageDelayed(0, 1000);
			} else {
				
				DialogUtils.countdownDialog.dismiss();
				DialogUtils.countdownHandler.removeMessages(0);
			}
		} else {
			// Any other message only starts the tick chain one second later.
			DialogUtils.countdownHandler.sendEmptyMessageDelayed(0, 1000);
		}

		super.handleMessage(msg);
	}
}
