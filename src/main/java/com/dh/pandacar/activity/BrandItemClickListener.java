/*
 * On a row click, starts a background thread that posts the chosen brand by row position, then
 * closes the brand screen at once without waiting for that thread.
 */
package com.dh.pandacar.activity;

import android.view.View;
import android.widget.AdapterView;

class BrandItemClickListener implements AdapterView.OnItemClickListener {
    final ScreenByBrandActivity activity;

    BrandItemClickListener(ScreenByBrandActivity screenByBrandActivity) {
        this.activity = screenByBrandActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        new Thread(new BrandSelectTask(this, position)).start();
        this.activity.finish();
    }
}
