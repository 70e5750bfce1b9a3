/*
 * Receives the car-type result for ScreenCarFirstTypeActivity and writes it straight into the
 * activity's brands and carTypes lists. Every outcome ends by dismissing the progress dialog and
 * calling initViews(), whether it is a response or one of the three error callbacks. The screen is
 * therefore always built from whatever lists the activity holds at that moment. The error
 * callbacks leave both lists as they were.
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

class FirstTypeResultCallback implements RequestCallback<ParseScreenCarTypeBean> {
    final ScreenCarFirstTypeActivity activity;

    FirstTypeResultCallback(ScreenCarFirstTypeActivity firsttypeactivity) {
        super();
        this.activity = firsttypeactivity;
    }

    @Override
    public void onResponseDataError(Request<ParseScreenCarTypeBean> request) {
        DialogUtil.dismissProgress();
        activity.initViews();
    }

    @Override
    public void onStatusCodeError(Request<ParseScreenCarTypeBean> request, int i) {
        DialogUtil.dismissProgress();
        activity.initViews();
    }

    @Override
    public void onRequestError(Request<ParseScreenCarTypeBean> request, RequestError requesterror) {
        DialogUtil.dismissProgress();
        activity.initViews();
    }

    @Override
    public void onResponse(Request<ParseScreenCarTypeBean> request,
                  Response<ParseScreenCarTypeBean> response) {
        if (response != null) {
            ParseScreenCarTypeBean result = response
                    .getResult();
            // Only result code "1" replaces the lists. Any other code shows the server message as
            // a toast and leaves brands and carTypes untouched.
            if ("1".equals(result.getResultcode())) {
                ScreenCarTypeDataBean typeData = result.getData();
                ArrayList brandList = typeData.getBrandList();
                ArrayList typeList = typeData.getTypeList();
                // A non-empty brand list replaces the old contents and is then reordered by
                // sortBrands(), whose returned list becomes the activity's brands field. A null or
                // empty list just clears it.
                if (brandList != null && brandList.size() > 0) {
                    activity.brands.clear();
                    activity.brands.addAll(brandList);
                    activity.brands = activity.sortBrands();
                } else {
                    activity.brands.clear();
                }
                // Each received car type is also saved through database. An empty or null list
                // clears the types and saves nothing.
                if (typeList != null && typeList.size() > 0) {
                    activity.carTypes.clear();
                    activity.carTypes.addAll(typeList);
                    java.util.Iterator iterator = activity.carTypes
                            .iterator();
                    while (iterator.hasNext()) {
                        CarTypeBean carType = (CarTypeBean) iterator.next();
                        activity.database.saveOrUpdate(carType);
                    }
                } else {
                    activity.carTypes.clear();
                }
            } else {
                ToastUtils.showToast(activity, result.getMessage());
            }
        }
        // These two calls run after every response, including a null one, so the dialog always
        // closes and the views are rebuilt even when nothing changed.
        DialogUtil.dismissProgress();
        activity.initViews();
    }
}
