/*
 * On a click, starts a thread that posts the current filter, then closes
 * ScreenCarFirstTypeActivity at once without waiting for that thread.
 */
package com.dh.pandacar.activity;

import android.view.View;

class FirstTypeCloseListener implements android.view.View.OnClickListener {
    final ScreenCarFirstTypeActivity activity;

    FirstTypeCloseListener(ScreenCarFirstTypeActivity firsttypeactivity) {
        super();
        this.activity = firsttypeactivity;
    }

    @Override
    public void onClick(View view) {
        (new Thread(new FirstTypeCloseRunnable(this))).start();
        activity.finish();
    }
}
