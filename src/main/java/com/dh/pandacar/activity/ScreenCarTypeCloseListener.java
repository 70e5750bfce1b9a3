/*
 * On a click, starts a thread that posts the current screen filter and finishes
 * ScreenCarTypeActivity immediately, without waiting for the post.
 */
package com.dh.pandacar.activity;

import android.view.View;

class ScreenCarTypeCloseListener implements android.view.View.OnClickListener {
    final ScreenCarTypeActivity activity;

    ScreenCarTypeCloseListener(ScreenCarTypeActivity screencartypeactivity) {
        super();
        this.activity = screencartypeactivity;
    }

    @Override
    public void onClick(View view) {
        (new Thread(new ScreenCarTypeCloseRunnable(this))).start();
        activity.finish();
    }
}
