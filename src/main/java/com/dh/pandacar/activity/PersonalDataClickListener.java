package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.view.ConfirmDialog;

/**
 * Confirm handler for a logout dialog. It calls the activity's logout and then dismisses the
 * dialog, so the dialog closes only after logout returns.
 */
class PersonalDataClickListener implements View.OnClickListener {

	final PersonalDataActivity activity;
	private final ConfirmDialog dialog;

	PersonalDataClickListener(PersonalDataActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		activity.logout();
		dialog.dismiss();
	}

}
