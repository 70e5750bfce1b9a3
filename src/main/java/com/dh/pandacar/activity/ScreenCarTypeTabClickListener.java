/*
 * Switches the activity's ViewPager to the page index captured when this listener was built, one
 * listener per tab.
 */
package com.dh.pandacar.activity;

import android.view.View;

class ScreenCarTypeTabClickListener implements android.view.View.OnClickListener {
    final ScreenCarTypeActivity activity;
    private int index;

    public ScreenCarTypeTabClickListener(ScreenCarTypeActivity screencartypeactivity, int i) {
        super();
        activity = screencartypeactivity;
        index = i;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(index);
    }
}
