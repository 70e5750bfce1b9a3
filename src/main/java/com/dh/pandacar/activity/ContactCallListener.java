/*
 * Places a phone call to the number captured at construction whenever text is selected, ignoring
 * the selected text itself.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.net.Uri;

import com.dh.pandacar.view.TextSelectedCallback;

class ContactCallListener implements TextSelectedCallback {
    final ContactInformationActivity activity;
    private final String phone;

    ContactCallListener(ContactInformationActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onTextSelected(String filtedText) {
        // ACTION_CALL with a tel: URI starts the call directly rather than opening the dialer, and
        // Android requires the CALL_PHONE permission for it.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
