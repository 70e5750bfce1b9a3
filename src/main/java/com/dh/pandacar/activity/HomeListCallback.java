/*
 * Loads banner entries into HomeActivity when the banner request succeeds. On result code "1" with
 * a non-empty data list, it replaces activity.bannerList with a new copy, rebuilds the page
 * indicators for the new count and refreshes activity.bannerAdapter. An empty or null list leaves
 * the old banners in place. Other results toast the server message when one is present. A null
 * response and all three error callbacks do nothing.
 */
package com.dh.pandacar.activity;

import android.text.TextUtils;
import android.util.Log;

import com.dh.pandacar.entity.HomeBaseBean;
import com.dh.pandacar.entity.HomeBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;
import com.dh.pandacar.dhutils.ToastUtils;

import java.util.ArrayList;

// 进行轮播图获取
class HomeListCallback implements RequestCallback<HomeBaseBean> {
    final HomeActivity activity;

    HomeListCallback(HomeActivity parent){
        this.activity = parent;
    }
    @Override
    public void onResponse(Request<HomeBaseBean> homeBeanRequest,Response<HomeBaseBean> homeBeanResponse) {
        if (homeBeanResponse != null) {
            HomeBaseBean homeBaseBean = homeBeanResponse.getResult();
            if (homeBaseBean != null && "1".equals(homeBaseBean.getResultcode())) {
                ArrayList<HomeBean> list=homeBaseBean.getData();
                if(list!=null &&list.size()>0) {
                    // The adapter and the click listeners read activity.bannerList on each call,
                    // so assigning the field is enough for them to use the new entries once
                    // notifyDataSetChanged runs.
                    activity.bannerList = new ArrayList<HomeBean>();
                    activity.bannerList.addAll(list);
                    activity.initIndicators(activity.bannerList.size());
                    activity.bannerAdapter.notifyDataSetChanged();
                    Log.e("Scw", homeBaseBean.getData().toString());
                }
            } else if (homeBaseBean != null && !TextUtils.isEmpty(homeBaseBean.getMessage())) {
                ToastUtils.showToast(activity, homeBaseBean.getMessage());
            }
        }
    }

    @Override
    public void onResponseDataError(Request<HomeBaseBean> homeBeanRequest) {

    }

    @Override
    public void onStatusCodeError(Request<HomeBaseBean> homeBeanRequest, int i) {

    }

    @Override
    public void onRequestError(Request<HomeBaseBean> homeBeanRequest, RequestError requestError) {

    }
}
