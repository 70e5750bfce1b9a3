/*
 * Receives the rented-time result for ChooseTimeActivity. When the result code is "1" and the data
 * list is not empty, it replaces the activity's rentedTimes with that list. Otherwise it leaves
 * the earlier list in place. Each of the four callbacks ends by dismissing the progress dialog, so
 * the dialog is closed on success and on every error path.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.entity.CarRentedTimeBean;
import com.dh.pandacar.entity.CarRentedTimeDataBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

import java.util.List;

class CarRentedTimeCallback implements RequestCallback<CarRentedTimeBean> {

    final ChooseTimeActivity activity;

    CarRentedTimeCallback(ChooseTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Request<CarRentedTimeBean> request,
                          Response<CarRentedTimeBean> response) {
        CarRentedTimeBean bean = response.getResult();
        if (bean != null) {
            if ("1".equals(bean.getResultcode())) {
                List<CarRentedTimeDataBean> times = bean.getData();
                // A missing or empty list keeps the previous rentedTimes rather than wiping them.
                if (times != null && times.size() > 0) {
                    // Clearing before addAll keeps entries from piling up when the request runs
                    // more than once.
                    activity.rentedTimes.clear();
                    activity.rentedTimes.addAll(bean.getData());
                }
            }
        }
        DialogUtil.dismissProgress();
    }

    @Override
    public void onResponseDataError(Request<CarRentedTimeBean> request) {
        DialogUtil.dismissProgress();
    }

    @Override
    public void onStatusCodeError(Request<CarRentedTimeBean> request, int statusCode) {
        DialogUtil.dismissProgress();
    }

    @Override
    public void onRequestError(Request<CarRentedTimeBean> request, RequestError errorMsg) {
        DialogUtil.dismissProgress();
    }
}
