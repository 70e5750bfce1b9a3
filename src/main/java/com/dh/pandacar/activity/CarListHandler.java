/*
 * Delivers car list results to ChooseShopInMapActivity on the thread whose Looper the no-argument
 * Handler constructor bound it to. Three message codes are handled: one shows the empty stores
 * text and the pickup tab, one appends a further page of cars, and one replaces the list with a
 * fresh page. Before applying its data, each handled code ends the pull-to-refresh and switches
 * pull-load on or off from the activity's sortMode and currentPage. Any exception inside a case is
 * printed and swallowed.
 */
package com.dh.pandacar.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.CarFirstBean;

import java.util.ArrayList;
import java.util.Iterator;

class CarListHandler extends Handler {
    final ChooseShopInMapActivity activity;

    CarListHandler(ChooseShopInMapActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        try {
            switch (message.what) {
                case 1048850: {
                    this.activity.carListView.onRefreshComplete();
                    // Pull-load stays on only while sortMode + 1 < currentPage: with sortMode 0
                    // and currentPage 3, 1 < 3 enables it, while currentPage 1 disables it.
                    if (this.activity.sortMode + 1 < this.activity.currentPage) {
                        this.activity.carListView.setPullLoadEnabled(true);
                    } else {
                        this.activity.carListView.setPullLoadEnabled(false);
                    }

                    this.activity.startCityLayout.setVisibility(View.GONE);
                    this.activity.emptyText.setText(this.activity.getResources().getString(R.string.stores_empty));
                    this.activity.pickupTabLayout.setVisibility(View.VISIBLE);
                    break;
                }
                case 1048866: {
                    this.activity.carListView.onRefreshComplete();
                    if (this.activity.sortMode + 1 < this.activity.currentPage) {
                        this.activity.carListView.setPullLoadEnabled(true);
                    } else {
                        this.activity.carListView.setPullLoadEnabled(false);
                    }
                    // message.obj must be an ArrayList. Any other type throws ClassCastException,
                    // which the catch below prints, after the refresh state has already been
                    // updated.
                    ArrayList moreCars = (ArrayList) message.obj;
                    this.activity.carList.addAll(moreCars);
                    this.activity.carAdapter.notifyDataSetChanged();
                    break;
                }
                case 1048834: {
                    this.activity.carListView.onRefreshComplete();
                    if (this.activity.sortMode + 1 < this.activity.currentPage) {
                        this.activity.carListView.setPullLoadEnabled(true);
                    } else {
                        this.activity.carListView.setPullLoadEnabled(false);
                    }
                    // Every stored CarFirstBean row is deleted before the fresh page is applied.
                    this.activity.database.deleteAll(CarFirstBean.class);
                    ArrayList cars = (ArrayList) message.obj;
                    Iterator iterator = cars.iterator();
                    while (iterator.hasNext()) {
                        // Each element is cast to CarFirstBean, and its lowest price is computed
                        // before the list is sorted.
                        this.activity.computeLowestPrice((CarFirstBean) iterator.next());
                    }

                    // The incoming list is sorted by the getDayRent field before it replaces the
                    // shown cars.
                    this.activity.carSorter.sortByField(cars, "getDayRent", null);
                    // carList is emptied and refilled in place rather than reassigned, and the
                    // adapter is notified afterwards.
                    this.activity.carList.clear();
                    this.activity.carList.addAll(cars);
                    this.activity.carAdapter.notifyDataSetChanged();
                    break;
                }
                default: {
                    // Any other message code returns without touching the views.
                    return;
                }
            }
        } catch (Exception e) {
            // A failure partway through a case leaves the views in whatever state that case had
            // reached.
            e.printStackTrace();
        }
    }
}
