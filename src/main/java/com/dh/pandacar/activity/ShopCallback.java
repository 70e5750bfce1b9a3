/*
 * Handles the store-list response for ChooseShopInMapActivity. On result code "1" with a non-empty
 * list, it replaces the activity's shopList contents and redraws the shop markers. An empty list
 * only shows a toast saying the city has no stores. Error callbacks do nothing except dismiss the
 * progress dialog.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.ParseShopBean;
import com.dh.pandacar.entity.ShopBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

import java.util.ArrayList;

	 class ShopCallback implements RequestCallback<ParseShopBean>{
		final ChooseShopInMapActivity activity ;
		ShopCallback(ChooseShopInMapActivity activity) {
			this.activity=activity;
		}
		@Override
		public void onResponse(Request<ParseShopBean> request,
				Response<ParseShopBean> response) {
			ParseShopBean shopMsg = response.getResult();
			if (shopMsg != null) {
				if ("1".equals(shopMsg.getResultcode())) {
					ArrayList<ShopBean> shopList = shopMsg.getData().getStoreList();
					if(shopList!=null && shopList.size()>0){
						// The list is cleared and refilled rather than reassigned, so the activity
						// keeps the same list object and marker indices line up with the new
						// contents.
						activity.shopList.clear();
						activity.shopList.addAll(shopList);
						activity.drawShopMarkers();
					}else{
						ToastUtils.showToast(activity,"该城市没有门店",1500);
					}
				}
			} 
			// Reached on every path, including a null result or a code other than "1", both of
			// which leave shopList and the markers as they were.
			DialogUtil.dismissProgress();
		}

		@Override
		public void onResponseDataError(Request<ParseShopBean> request) {
			DialogUtil.dismissProgress();
		}


		@Override
		public void onStatusCodeError(Request<ParseShopBean> request,
				int httpResponseCode) {
			DialogUtil.dismissProgress();
		}
		@Override
		public void onRequestError(Request<ParseShopBean> request, RequestError error) {
			DialogUtil.dismissProgress();
		}
		
	}
