/*
 * Starts a phone call to the fragment's contactPhone field, which ShopInfoCallback fills from the
 * nearby shop. ACTION_CALL dials straight away, and Android allows that only with the call-phone
 * permission.
 */
package com.dh.pandacar.fragment;

import android.content.Intent;
import android.net.Uri;

import com.dh.pandacar.view.TextSelectedCallback;

class CallPhoneListener implements
		TextSelectedCallback {
	
	CallPhoneListener(HomeFragment parent) {
		this.fragment = parent;
	}
	final HomeFragment fragment;

	@Override
	public void onTextSelected(String phone) {
		Uri uri = Uri.parse("tel:" + fragment.contactPhone);
		Intent intent = new Intent(Intent.ACTION_CALL, uri);
		fragment.startActivity(intent);
	}
}
