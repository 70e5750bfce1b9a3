/*
 * Handles a tap on a car model row. It starts a thread that posts the item at the stored position,
 * then finishes the owning activity through the adapter.
 */
package com.dh.pandacar.activity;

import android.view.View;

class SelectCarItemClickListener implements android.view.View.OnClickListener {
    final SelectCarAdapter adapter;
    private final int position;

    SelectCarItemClickListener(SelectCarAdapter selectcaradapter, int i) {
        super();
        adapter = selectcaradapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        (new Thread(new SelectCarItemRunnable(this, position))).start();
        adapter.activity.finish();
    }
}
