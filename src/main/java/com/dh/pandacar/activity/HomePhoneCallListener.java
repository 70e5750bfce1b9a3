/*
 * When text is selected, places a call with ACTION_CALL to the number in the service_phone_number
 * string resource. The selected text is not used, so every selection dials that same number.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.net.Uri;

import com.dh.pandacar.R;
import com.dh.pandacar.view.TextSelectedCallback;

class HomePhoneCallListener implements TextSelectedCallback {
    final HomeActivity activity;

    HomePhoneCallListener(HomeActivity parent){
        this.activity = parent;
    }
    @Override
    public void onTextSelected(String phoneString) {
            Uri uri = Uri.parse("tel:" + activity.getResources().getString(R.string.service_phone_number));
            Intent intent = new Intent(Intent.ACTION_CALL, uri);
            activity.startActivity(intent);
    }
}
