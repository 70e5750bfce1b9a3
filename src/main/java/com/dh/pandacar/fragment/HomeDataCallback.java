/*
 * Applies the home banner response to the fragment. On result code "1" it replaces bannerList with
 * the returned items, rebuilds the page indicators for the new count and tells the banner adapter
 * to redraw. Any other code shows the server's message as a toast, when there is one. The error
 * callbacks do nothing, so the previous banners stay.
 */
package com.dh.pandacar.fragment;

import android.text.TextUtils;

import com.dh.pandacar.entity.HomeBaseBean;
import com.dh.pandacar.entity.HomeBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;
import com.dh.pandacar.dhutils.ToastUtils;

import java.util.ArrayList;

/**
 * 首页数据回调
 *
 */

class HomeDataCallback implements RequestCallback<HomeBaseBean> {

	HomeDataCallback(HomeFragment parent) {
		this.fragment = parent;
	}
	final HomeFragment fragment;

	@Override
	public void onResponseDataError(Request<HomeBaseBean> request) {

	}

	@Override
	public void onResponse(Request<HomeBaseBean> request,
			Response<HomeBaseBean> response) {
		if (response != null) {
			HomeBaseBean homeBaseBean = response.getResult();

			if (homeBaseBean != null
					&& "1".equals(homeBaseBean.getResultcode())) {

				ArrayList<HomeBean> bannerList = homeBaseBean.getData();

				// The list is cleared before the new items go in, so a null or empty data field
				// leaves no banners and zero indicators. The adapter then shows only the
				// placeholder page.
				fragment.bannerList.clear();

				if (bannerList != null && bannerList.size() > 0) {
					fragment.bannerList.addAll(bannerList);
					fragment.initIndicators(fragment.bannerList.size());
					fragment.bannerAdapter.notifyDataSetChanged();
				} else {
					fragment.initIndicators(fragment.bannerList.size());
					fragment.bannerAdapter.notifyDataSetChanged();
				}

			} else {
				if (homeBaseBean != null && !TextUtils.isEmpty(homeBaseBean.getMessage())) {
					ToastUtils.showToast(fragment.getActivity(), homeBaseBean.getMessage());
				}
			}
		}
	}

	@Override
	public void onRequestError(Request<HomeBaseBean> request, RequestError error) {

	}

	@Override
	public void onStatusCodeError(Request<HomeBaseBean> request, int progress) {

	}
}
