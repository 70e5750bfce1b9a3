/*
 * Fills ChooseCarActivity's car list from the server reply. On result code "1" with cars, it
 * deletes the stored CarBean rows, drops week and month prices the rental length does not reach,
 * updates each lowest price, sorts by it and refreshes the adapter. An empty list, another code or
 * any error callback swaps the list for the empty view. The progress dialog is dismissed at the
 * end of onResponse and in each error callback.
 */
package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.CarBean;
import com.dh.pandacar.entity.ParseCarBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

import java.util.ArrayList;

class ChooseCarCallback implements RequestCallback<ParseCarBean> {

	final ChooseCarActivity activity;

	ChooseCarCallback(ChooseCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Request<ParseCarBean> r, Response<ParseCarBean> response) {
		ParseCarBean carBean = response.getResult();
		if (carBean != null) {
			// "1" is the only success code. The list is shown here before the data is checked, and
			// the empty branch below hides it again.
			if ("1".equals(carBean.getResultcode())) {
				activity.listContainer.setVisibility(View.VISIBLE);
				activity.emptyContainer.setVisibility(View.GONE);
				ArrayList<CarBean> beans = carBean.getData();
				if (beans != null && beans.size() > 0) {
					// Stored CarBean rows are deleted only when a non-empty list arrived, so an
					// empty reply leaves them in place.
					activity.database.deleteAll(CarBean.class);
					// 租期不足时清除不适用的周价和月价
					for (CarBean bean : beans) {
						// Example: rentDays 3 clears both prices, 10 keeps the week price but
						// clears the month price, and 30 keeps both. Day 7 is the first to keep
						// the week price and day 28 the first to keep the month price.
						if (activity.rentDays >= 7) {
							if (activity.rentDays < 28) {
								bean.setMonthPrice(null);
							}
						} else {
							bean.setWeekPrice(null);
							bean.setMonthPrice(null);
						}
						// Runs after the clearing, so updateLowestPrice sees only the prices left
						// for this rental length.
						activity.updateLowestPrice(bean);
					}
					// The sort key is passed as the string "getLowestPrice", so it must keep the
					// getter's exact name.
					activity.carSorter.sortByField(beans, "getLowestPrice", null);
					// The list is refilled in place rather than replaced before the adapter is
					// notified.
					activity.carList.clear();
					activity.carList.addAll(beans);
					activity.carAdapter.notifyDataSetChanged();
				} else {
					activity.listContainer.setVisibility(View.GONE);
					activity.emptyText.setText(activity.getResources().getString(R.string.empty_car));
					activity.emptyContainer.setVisibility(View.VISIBLE);
				}
			} else {
				ToastUtils.showToast(activity, carBean.getMessage(), 1000);
				activity.listContainer.setVisibility(View.GONE);
				activity.emptyText.setText(activity.getResources().getString(R.string.empty_car));
				activity.emptyContainer.setVisibility(View.VISIBLE);
			}
		} else {
			// A null parsed result only shows a toast; the list and empty views keep their last
			// visibility.
			ToastUtils.showToast(activity.getApplicationContext(), activity.getResources()
					.getString(R.string.empty_car), 1000);
		}
		DialogUtil.dismissProgress();
	}

	/**
	 * This callback and the two below do the same four steps: dismiss progress, hide the list, set
	 * the empty-car text and show the empty view.
	 */
	@Override
	public void onResponseDataError(Request<ParseCarBean> r) {
		DialogUtil.dismissProgress();
		activity.listContainer.setVisibility(View.GONE);
		activity.emptyText.setText(activity.getResources().getString(R.string.empty_car));
		activity.emptyContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStatusCodeError(Request<ParseCarBean> r, int statusCode) {
		DialogUtil.dismissProgress();
		activity.listContainer.setVisibility(View.GONE);
		activity.emptyText.setText(activity.getResources().getString(R.string.empty_car));
		activity.emptyContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onRequestError(Request<ParseCarBean> r, RequestError error) {
		DialogUtil.dismissProgress();
		activity.listContainer.setVisibility(View.GONE);
		activity.emptyText.setText(activity.getResources().getString(R.string.empty_car));
		activity.emptyContainer.setVisibility(View.VISIBLE);
	}

}
