/*
 * Fills ScreenCarTypeActivity's brands and carTypes lists from the car-type response and saves
 * every received car type through the activity's dbManager. The three error callbacks and
 * onResponse all end with dismissProgress() and setupViews(). Because of that, the views are built
 * from the current lists whether or not the request succeeded.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.entity.CarTypeBean;
import com.dh.pandacar.entity.ParseScreenCarTypeBean;
import com.dh.pandacar.entity.ScreenCarTypeDataBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

import java.util.ArrayList;
import com.dh.pandacar.dhutils.ToastUtils;

class ScreenCarTypeResultCallback implements RequestCallback<ParseScreenCarTypeBean> {
    final ScreenCarTypeActivity activity;

    ScreenCarTypeResultCallback(ScreenCarTypeActivity screencartypeactivity) {
        super();
        this.activity = screencartypeactivity;
    }

    @Override
    public void onResponseDataError(Request<ParseScreenCarTypeBean> request) {
        DialogUtil.dismissProgress();
        activity.setupViews();
    }

    @Override
    public void onStatusCodeError(Request<ParseScreenCarTypeBean> request, int i) {
        DialogUtil.dismissProgress();
        activity.setupViews();
    }

    @Override
    public void onRequestError(Request<ParseScreenCarTypeBean> request, RequestError requesterror) {
        DialogUtil.dismissProgress();
        activity.setupViews();
    }

    @Override
    public void onResponse(Request<ParseScreenCarTypeBean> request,
                  Response<ParseScreenCarTypeBean> response) {
        // A null response or a null result skips straight to the closing calls, leaving both lists
        // unchanged.
        if (response != null && response.getResult() != null) {
            ParseScreenCarTypeBean parsescreencartypebean = response.getResult();
            // Data must be present as well as code "1". Otherwise the server message is toasted
            // and the lists stay as they were.
            if ("1".equals(parsescreencartypebean.getResultcode()) && parsescreencartypebean.getData() != null) {
                ScreenCarTypeDataBean screencartypedatabean = parsescreencartypebean.getData();
                ArrayList brandList = screencartypedatabean.getBrandList();
                ArrayList typeList = screencartypedatabean.getTypeList();
                // Non-empty brands replace the old list and are reordered by sortBrands(), whose
                // return value becomes the new brands field. An empty or null list clears brands.
                if (brandList != null && brandList.size() > 0) {
                    activity.brands.clear();
                    activity.brands.addAll(brandList);
                    activity.brands = activity.sortBrands();
                } else {
                    activity.brands.clear();
                }
                // Each car type is also written with dbManager.saveOrUpdate. An empty or null type
                // list only clears carTypes and saves nothing.
                if (typeList != null && typeList.size() > 0) {
                    activity.carTypes.clear();
                    activity.carTypes.addAll(typeList);
                    java.util.Iterator iterator = activity.carTypes.iterator();
                    while (iterator.hasNext()) {
                        CarTypeBean cartypebean = (CarTypeBean) iterator.next();
                        activity.dbManager.saveOrUpdate(cartypebean);
                    }
                } else {
                    activity.carTypes.clear();
                }
            } else {
                ToastUtils.showToast(activity, parsescreencartypebean.getMessage());
            }
        }
        // These calls end every response path, including the null-response and failure-code ones.
        DialogUtil.dismissProgress();
        activity.setupViews();
    }
}
