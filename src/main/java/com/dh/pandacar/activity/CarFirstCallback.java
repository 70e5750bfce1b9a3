/*
 * Handles the car-list response for ChooseShopInMapActivity. When the result code and data are
 * good, it switches the activity's layouts, stores the page value from the first item and posts
 * the list to the activity's handler. Every failure path posts the same empty-result message code
 * instead. Each callback ends by dismissing the progress dialog, so it closes whatever the
 * outcome.
 */
package com.dh.pandacar.activity;

import android.os.Message;
import android.view.View;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.CarFirstBean;
import com.dh.pandacar.entity.ParseCarFirstBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

import java.util.ArrayList;

class CarFirstCallback implements RequestCallback<ParseCarFirstBean>{
	final ChooseShopInMapActivity activity ;
	CarFirstCallback(ChooseShopInMapActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onResponse(Request<ParseCarFirstBean> request,
			Response<ParseCarFirstBean> response) {
			ParseCarFirstBean carFirstMsg = response.getResult();
		if (carFirstMsg != null) {
			// Only the exact string "1" counts as success; any other code shows the server's own
			// message as a toast and then takes the empty-result path.
			if ("1".equals(carFirstMsg.getResultcode())) {
				activity.startCityLayout.setVisibility(View.VISIBLE);
				activity.pickupTabLayout.setVisibility(View.GONE);
				ArrayList<CarFirstBean> carList = carFirstMsg.getData();
				
				if (carList != null&&carList.size()>0) {
					// The max page is read from the first item alone, so every item in the list is
					// expected to carry the same value.
					activity.currentPage= carList.get(0).getMaxPage();
					// sortMode is reset to 0 by a pull-down refresh and raised by each pull-up in
					// ShopListRefreshListener, so the first page and later pages reach the handler
					// under different message codes.
					if (activity.sortMode == 0) {
						Message msg = activity.handler.obtainMessage();
						msg.what = 1048834;
						msg.obj = carList;
						activity.handler.sendMessage(msg);
					} else {
						Message msg = activity.handler.obtainMessage();
						msg.what = 1048866;
						msg.obj = carList;
						activity.handler.sendMessage(msg);
					}
				} 
					else   {
					    activity.handler.sendEmptyMessage( 1048850);
				}
			} else {
				ToastUtils.showToast(activity,carFirstMsg.getMessage(),1000);
				activity.handler.sendEmptyMessage( 1048850);
			}
		} else  {
			ToastUtils.showToast(activity.getApplicationContext(),activity.getResources().getString(R.string.handlerError),1000);
		}
		DialogUtil.dismissProgress();
	}
	@Override
	public void onResponseDataError(Request<ParseCarFirstBean> request) {
		activity.handler.sendEmptyMessage( 1048850);
		DialogUtil.dismissProgress();
	}
	@Override
	public void onStatusCodeError(Request<ParseCarFirstBean> request,
			int httpResponseCode) {
		activity.handler.sendEmptyMessage( 1048850);
		DialogUtil.dismissProgress();
	}
	@Override
	public void onRequestError(Request<ParseCarFirstBean> request, RequestError error) {
		activity.handler.sendEmptyMessage( 1048850);
		DialogUtil.dismissProgress();
	}
	
}
