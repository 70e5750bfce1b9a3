/*
 * Handles the shop list response for ChooseShopActivity. On result code "1" it appends the areas,
 * puts the first area's name in the tip text, replaces allShops with the stores and selects the
 * first area's shops for display. A null result, any other code, a data error, a status error or a
 * request error hides the area panel and shows the empty layout instead. Every path dismisses the
 * progress dialog, and only the null-result path also shows a toast.
 */
package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.AreaBean;
import com.dh.pandacar.entity.ParseShopBean;
import com.dh.pandacar.entity.ShopBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestCallback;
import com.dh.pandacar.framework.net.fgview.RequestError;
import com.dh.pandacar.framework.net.fgview.Response;

import java.util.ArrayList;

/**
 * Applies the shop list result to ChooseShopActivity, switching between the area panel and the
 * empty layout.
 */
class ShopLoadCallback implements RequestCallback<ParseShopBean> {
    final ChooseShopActivity activity;

    ShopLoadCallback(ChooseShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Request<ParseShopBean> request, Response<ParseShopBean> response) {
        ParseShopBean bean = response.getResult();
        if (bean != null) {
            // The code is compared as the string "1", so any other value, null included, takes the
            // empty branch below.
            if ("1".equals(bean.getResultcode())) {
                this.activity.areaPanel.setVisibility(View.VISIBLE);
                this.activity.emptyLayout.setVisibility(View.GONE);
                // Precondition: getData() must be non-null whenever the code is "1", because it is
                // dereferenced twice here without a check.
                ArrayList<ShopBean> storeList = bean.getData().getStoreList();
                ArrayList<AreaBean> areaList = bean.getData().getAreaList();
                if ((areaList == null) || (areaList.size() <= 0)) {
                    this.activity.areaPanel.setVisibility(View.GONE);
                    this.activity.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    // areas is appended to, never cleared, so a second response adds its areas
                    // after the earlier ones. Index 0 then still names the earliest area.
                    this.activity.areas.addAll(areaList);
                    this.activity.tipText.setText(this.activity.areas.get(0).getAreaName());
                    this.activity.areaAdapter.notifyDataSetChanged();
                }

                // With no stores, the method returns after dismissing progress, so allShops and
                // the shop list visibility keep their earlier state.
                if ((storeList == null) || (storeList.size() <= 0)) {
                    DialogUtil.dismissProgress();
                    return;
                }

                // Unlike areas, allShops is cleared and fully replaced on each response.
                this.activity.allShops.clear();
                this.activity.allShops.addAll(storeList);
                // The shops shown first belong to the first area, which matches the tip text set
                // above. Without areas no shops are listed.
                if (this.activity.areas.size() > 0)
                    this.activity.shopsInArea = this.activity.getShopsByArea(this.activity.areas.get(0).getAreaId());
                // Shop list visibility follows the area list, not the store list: if stores arrive
                // but areas do not, the list stays hidden.
                if ((areaList == null) || (areaList.size() <= 0)) {
                    this.activity.shopListView.setVisibility(View.GONE);
                } else {
                    this.activity.shopListView.setVisibility(View.VISIBLE);
                    this.activity.shopAdapter.notifyDataSetChanged();
                }
            } else {
                this.activity.areaPanel.setVisibility(View.GONE);
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.activity.areaPanel.setVisibility(View.GONE);
            this.activity.emptyLayout.setVisibility(View.VISIBLE);
            // A null result is the only case that also shows a connection-failure toast.
            ToastUtils.showToast(this.activity.getApplicationContext(), "数据连接失败", 1000);
        }

        DialogUtil.dismissProgress();
    }

    @Override
    public void onResponseDataError(Request<ParseShopBean> request) {
        // The data, status and request error callbacks all do the same work: they dismiss progress
        // and show the empty layout, with no toast.
        DialogUtil.dismissProgress();
        this.activity.areaPanel.setVisibility(View.GONE);
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStatusCodeError(Request<ParseShopBean> request, int progress) {
        DialogUtil.dismissProgress();
        this.activity.areaPanel.setVisibility(View.GONE);
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestError(Request<ParseShopBean> request, RequestError error) {
        DialogUtil.dismissProgress();
        this.activity.areaPanel.setVisibility(View.GONE);
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}
