/*
 * Opens StoresDetailsActivity when the map info window is tapped, passing the id of the shop that
 * MarkerClickListener last selected; it reaches the map activity through that listener's activity
 * field.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

	 class InfoWindowClickListener implements View.OnClickListener {
		final MarkerClickListener markerListener ;
		InfoWindowClickListener(MarkerClickListener markerClickListener) {
			markerListener=markerClickListener;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(markerListener.activity,StoresDetailsActivity.class);
			if(!TextUtils.isEmpty(markerListener.activity.selectedShop.getId())){
				intent.putExtra("Store_id",markerListener.activity.selectedShop.getId());
			}
			markerListener.activity.startActivityByIntent(intent);
		}
	}
