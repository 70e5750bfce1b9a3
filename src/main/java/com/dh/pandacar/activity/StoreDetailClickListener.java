/*
 * Opens StoresDetailsActivity for the activity's selected shop. The "Store_id" extra is added only
 * when the id is non-empty, so the details screen can be started without one.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

	class StoreDetailClickListener implements View.OnClickListener {

		final ChooseShopInMapActivity activity ;
		StoreDetailClickListener(ChooseShopInMapActivity activity) {
			this.activity=activity;
		}
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity,StoresDetailsActivity.class);
			if(!TextUtils.isEmpty(activity.selectedShop.getId())){
				intent.putExtra("Store_id",activity.selectedShop.getId());
			}
			activity.startActivityByIntent(intent);
		}
	}
