/*
 * Handles the brand list reply: on result code "0" it gives each brand a sort letter, adds the
 * brands to the activity's list, sorts that list with the activity's comparator and refreshes the
 * adapter. The three error callbacks do nothing.
 */
package com.dh.pandacar.activity;

import android.annotation.SuppressLint;

import com.dh.pandacar.entity.SelectBrandBaseBean;
import com.dh.pandacar.entity.SelectBrandBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

import java.util.ArrayList;
import java.util.Collections;

class BrandCallback implements RequestCallback<SelectBrandBaseBean> {
	final ScreenByBrandActivity activity;

	BrandCallback(ScreenByBrandActivity screenByBrandActivity) {
		this.activity = screenByBrandActivity;// 构造函数
	}

	@Override
	public void onRequestError(Request<SelectBrandBaseBean> request, RequestError requestError) {

	}

	@Override
	public void onStatusCodeError(Request<SelectBrandBaseBean> request, int i) {

	}

	@Override
	public void onResponseDataError(Request<SelectBrandBaseBean> request) {

	}

	@Override
	@SuppressLint({"DefaultLocale"})
	public void onResponse(Request<SelectBrandBaseBean> request, Response<SelectBrandBaseBean> response) {
		if (response != null) {
			SelectBrandBaseBean brandResult = response.getResult();
			// Only "0" counts as success here; any other code leaves the list unchanged.
			if (brandResult.getResultcode().equals("0")) {// 查询成功
				ArrayList<SelectBrandBean> data = brandResult.getData();
				if (data != null && data.size() > 0) {
					for (SelectBrandBean selectBrandBean : data) {
						// The sort letter is the uppercased first character of what
						// activity.pinyinHelper.getPinyin returns for the name: text starting with
						// "b" gives "B", and text starting with a digit or symbol gives "#".
						String upperCase = this.activity.pinyinHelper.getPinyin(selectBrandBean.getBrandName()).substring(0, 1).toUpperCase();
						if (upperCase.matches("[A-Z]")) {
							selectBrandBean.setBrandSortLetters(upperCase.toUpperCase());
						} else {
							selectBrandBean.setBrandSortLetters("#");
						}
					}
					// Brands are added to what the list already holds rather than replacing it;
					// sorting afterwards keeps each letter group together, which the adapter's
					// header logic needs.
					this.activity.brands.addAll(data);
					Collections.sort(this.activity.brands, this.activity.brandComparator);
					this.activity.brandAdapter.notifyDataSetChanged();
				}
			}
		}
	}
}
