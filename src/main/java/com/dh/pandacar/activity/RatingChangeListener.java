/*
 * Receives rating bar changes on the comment screen but does nothing with them; the rating is read
 * from the bar when publishing.
 */
package com.dh.pandacar.activity;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
	final PublishCommentActivity activity;

	RatingChangeListener(PublishCommentActivity publishCommentActivity) {
		this.activity = publishCommentActivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
	}
}
