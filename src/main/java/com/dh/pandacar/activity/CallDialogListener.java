/*
 * Dialog callback that ignores the text it receives and dials the number held in the activity's
 * current storeDetails.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.net.Uri;

import com.dh.pandacar.view.TextSelectedCallback;

/**
 * Dials the store's contact phone once the call dialog is confirmed.
 */
class CallDialogListener implements TextSelectedCallback {
	final StoresDetailsActivity activity;

	CallDialogListener(StoresDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextSelected(String value) {
		// ACTION_CALL places the call directly instead of opening the dialer, so storeDetails must
		// already be loaded when the dialog fires.
		activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.storeDetails.getContactPhone())));
	}
}
