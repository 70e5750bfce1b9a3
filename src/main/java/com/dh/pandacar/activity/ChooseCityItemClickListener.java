/*
 * Handles a tap on a city row. It reads from the intent extras which flow opened the activity,
 * then hands the tapped position to the matching runnable on a new thread.
 */
package com.dh.pandacar.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 城市选择点击
 */
class ChooseCityItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ChooseCityActivity activity;

    ChooseCityItemClickListener(ChooseCityActivity chooseCityActivity) {
        super();
        this.activity = chooseCityActivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        // The checks run in this order: longrent, SHORT_RENT, SPECIAL_OFFER. The first extra that
        // holds its own value picks the runnable, and when none matches, no thread is started.
        if (activity.getIntent().getStringExtra("fromcity") != null && "longrent".equals(activity.getIntent().getStringExtra("fromcity"))) {//长租跳转
            (new Thread(new SelectCityEventRunnable(this, position))).start();
        } else if (activity.getIntent().getStringExtra("SHORT_RENT") != null && "SHORT_RENT".equals(activity.getIntent().getStringExtra("SHORT_RENT"))) {//短租跳转
            (new Thread(new PostCityEventRunnable(this, position))).start();
        } else if (activity.getIntent().getStringExtra("SPECIAL_OFFER") != null && "SPECIAL_OFFER".equals(activity.getIntent().getStringExtra("SPECIAL_OFFER"))) {
            (new Thread(new PostCityOfferEventRunnable(this, position))).start();
        }
        // finish() runs in every case, right after the thread starts, without waiting for it.
        activity.finish();
    }
}
