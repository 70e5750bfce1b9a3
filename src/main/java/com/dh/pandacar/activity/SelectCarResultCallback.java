/*
 * Appends car models from the server to the activity's carModels list and refreshes carAdapter so
 * the list view redraws. The three error callbacks do nothing, so a failed request leaves the list
 * as it was.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.entity.SelectCarBaseBean;
import com.dh.pandacar.entity.SelectCarBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

import java.util.ArrayList;

/**
 * 自定义请求接口回调
 */
class SelectCarResultCallback implements RequestCallback<SelectCarBaseBean> {
    final ScreenByCarModelseActivity activity;

    SelectCarResultCallback(ScreenByCarModelseActivity screenbycarmodelseactivity) {
        super();
        this.activity = screenbycarmodelseactivity;
    }

    @Override
    public void onResponseDataError(Request<SelectCarBaseBean> request) {

    }

    @Override
    public void onStatusCodeError(Request<SelectCarBaseBean> request, int i) {

    }

    @Override
    public void onRequestError(Request<SelectCarBaseBean> request, RequestError requesterror) {

    }

    @Override
    public void onResponse(Request<SelectCarBaseBean> request,
                  Response<SelectCarBaseBean> response) {
        if (response != null) {
            SelectCarBaseBean mSelectCarBaseBean = response
                    .getResult();
            // Only result code "1" goes on, and then only a non-empty list changes anything.
            if (mSelectCarBaseBean.getResultcode()
                    .equals("1")) {
                ArrayList<SelectCarBean> selectCarList = mSelectCarBaseBean
                        .getData();
                if (selectCarList != null && selectCarList.size() > 0) {
                    // New entries are added after the existing ones, not in place of them, so a
                    // second response appends to the first.
                    activity.carModels
                            .addAll(selectCarList);
                    activity.carAdapter
                            .notifyDataSetChanged();
                }
            }
        }
    }
}
