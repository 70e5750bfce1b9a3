/*
 * Handles the result of the city-list request for ChooseCityActivity, working directly on the
 * activity's views, database helper, pinyin helper, list, comparator and adapter. Every failure
 * path dismisses the progress dialog, hides the location container and shows the hot-city
 * container. A successful response with cities replaces every cached CityBean row in the database
 * and gives each city a one-letter sort key. It then rebuilds and sorts the displayed list in
 * place, so the existing adapter only needs to be notified.
 */
package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.CityBean;
import com.dh.pandacar.entity.ParseCityBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

import java.util.ArrayList;
import java.util.Collections;

class ChooseCityCallback implements RequestCallback<ParseCityBean> {
    final ChooseCityActivity activity;

    ChooseCityCallback(ChooseCityActivity chooseCityActivity) {
        activity = chooseCityActivity;
    }

    @Override
    public void onResponseDataError(Request<ParseCityBean> request) {
        DialogUtil.dismissProgress();
        activity.locationContainerTop.setVisibility(View.GONE);
        activity.hotCityContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStatusCodeError(Request<ParseCityBean> request, int i) {
        DialogUtil.dismissProgress();
        activity.locationContainerTop.setVisibility(View.GONE);
        activity.hotCityContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Request<ParseCityBean> request, Response<ParseCityBean> response) {

        ParseCityBean citybean = response.getResult();

        // A null result shows a toast reading "data connection failed". A non-null result whose
        // code is not "1" falls through with no view change, and only the progress dialog is
        // dismissed at the end.
        if (citybean != null) {

            if ("1".equals(citybean.getResultcode())) {

                activity.locationContainerTop.setVisibility(View.VISIBLE);
                activity.hotCityContainer.setVisibility(View.GONE);

                ArrayList<CityBean> cities = citybean.getData();

                if (cities != null && cities.size() > 0) {

                    // All stored cities are deleted first, so the table ends up holding exactly
                    // this response's list, saved one by one below.
                    activity.dbHelper.deleteAll(CityBean.class);
                    for (CityBean cityBean : cities) { // 根据中文拼音排序显示

                        // The key is the first pinyin letter, upper-cased. A name whose pinyin
                        // starts with b gets "B", and a first character outside A-Z gets "#". The
                        // name 重庆市 always gets "C", whatever the helper returns.
                        String letter = activity.pinyinHelper.getPinyin(
                                cityBean.getCityName()).substring(0, 1);
                        letter = letter.toUpperCase();

                        if (letter.matches("[A-Z]")) {
                            // 特殊情况考虑汉字
                            if ("重庆市".equals(cityBean.getCityName())) {
                                cityBean.setSortLetters("C");
                            } else {
                                cityBean.setSortLetters(letter.toUpperCase());
                            }

                        } else {
                            cityBean.setSortLetters("#");
                        }

                        activity.dbHelper.save(cityBean);

                    }
                    // The activity's list object is emptied and refilled rather than reassigned,
                    // so sorting and notifyDataSetChanged act on that same object.
                    activity.cityList.clear();
                    for (CityBean cityBean : cities) {
                        activity.cityList.add(cityBean);
                    }

                    Collections.sort(activity.cityList, activity.cityComparator);

                    activity.cityAdapter.notifyDataSetChanged();
                } else {
                    // An accepted response with no cities goes back to the hot-city layout and
                    // leaves the database untouched.
                    activity.locationContainerTop.setVisibility(View.GONE);
                    activity.hotCityContainer.setVisibility(View.VISIBLE);

                }

            }
        } else {
            ToastUtils.showToast(activity.getApplicationContext(), "数据连接失败", 1000);
        }
        DialogUtil.dismissProgress();
    }

    @Override
    public void onRequestError(Request<ParseCityBean> request, RequestError requesterror) {

        DialogUtil.dismissProgress();

        activity.locationContainerTop.setVisibility(View.GONE);
        activity.hotCityContainer.setVisibility(View.VISIBLE);

    }
}
