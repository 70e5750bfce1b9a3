/*
 * Fills the home screen's nearest-shop panel from the shop request, and every path hides
 * shopLoadingBar. Only result code "1" with data reveals the shop views. It also writes the shop's
 * name, address, phone and coordinates into fragment fields, which other code reads;
 * CallPhoneListener, for example, dials contactPhone. The distance from the stored current
 * position is shown in kilometres.
 */
package com.dh.pandacar.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.entity.ShopBeanNearBy;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;
import com.dh.pandacar.xutils.core.util.PrefUtil;

/**
 * 首页 附近门店回调
 * 
 */

class ShopInfoCallback implements RequestCallback<ShopBeanNearBy> {

	

	ShopInfoCallback(HomeFragment parent) {
		this.fragment = parent;
	}
	final HomeFragment fragment;

	@Override
	public void onResponseDataError(Request<ShopBeanNearBy> request) {
		fragment.shopLoadingBar.setVisibility(View.GONE);
	}

	@Override
	public void onResponse(Request<ShopBeanNearBy> request,
			Response<ShopBeanNearBy> response) {

		ShopBeanNearBy shopBeanNearBy = response.getResult();
		fragment.shopLoadingBar.setVisibility(View.GONE);

		if (shopBeanNearBy != null && shopBeanNearBy.getData() != null) {

			if ("1".equals(shopBeanNearBy.getResultcode())) {

				fragment.nearbyShop = shopBeanNearBy.getData();

				if (fragment.nearbyShop != null) {

					fragment.shopInfoLayout.setVisibility(View.VISIBLE);
					fragment.shopLayout.setVisibility(View.VISIBLE);
					fragment.routeDivider.setVisibility(View.VISIBLE);
					fragment.contactDivider.setVisibility(View.VISIBLE);
					fragment.shopDivider.setVisibility(View.VISIBLE);

					// Missing fields become empty strings, so the joined text never shows the word
					// "null".
					if (!TextUtils.isEmpty(fragment.nearbyShop.getAddr())) {
						fragment.shopAddress = fragment.nearbyShop.getAddr();

					} else {
						fragment.shopAddress = "";
					}

					if (!TextUtils.isEmpty(fragment.nearbyShop.getStoreName())) {
						fragment.shopName = fragment.nearbyShop.getStoreName();

					} else {
						fragment.shopName = "";
					}

					fragment.shopNameView.setText(fragment.shopName + "\n"
							+ "地址：" + fragment.shopAddress);

					if (!TextUtils.isEmpty(fragment.nearbyShop
							.getContactPhone())) {
						fragment.contactPhone = fragment.nearbyShop
								.getContactPhone();

					} else {
						fragment.contactPhone = "";
					}

					// The phone number goes into shopDistanceView, and the distance below goes
					// into shopAddressView.
					fragment.shopDistanceView.setText(fragment.contactPhone);

					// A parse error is swallowed, and any field not yet assigned keeps its earlier
					// value. A bad longitude skips the latitude parse as well.
					try {

						fragment.shopLongitude = Double
								.parseDouble(fragment.nearbyShop.getXshaft());
						fragment.shopLatitude = Double
								.parseDouble(fragment.nearbyShop.getYshaft());

					} catch (Exception e) {
					}

					// The current position comes from the preference keys curr_longitude and
					// curr_latitude. The result is treated as metres and divided by 1000 for the
					// kilometre label, so 2350 becomes 2.35 before CommonUtils.formatDecimal
					// formats it.
					double distance = fragment.getDistance(
							PrefUtil.getDouble("curr_longitude"),
							PrefUtil.getDouble("curr_latitude"),
							fragment.shopLongitude,
							fragment.shopLatitude);
					double finalDistance = distance / 1000;

					fragment.shopAddressView.setText(Html.fromHtml("约<font color=#FFAF00>"
							+ CommonUtils.formatDecimal(finalDistance + "")
							+ "</font>"
							+ "公里"));

				}

			}

		} else {
			fragment.shopLoadingBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onRequestError(Request<ShopBeanNearBy> request, RequestError error) {
		fragment.shopLoadingBar.setVisibility(View.GONE);
	}

	@Override
	public void onStatusCodeError(Request<ShopBeanNearBy> request, int progress) {
		fragment.shopLoadingBar.setVisibility(View.GONE);
	}
}
