/*
 * Moves the activity's ViewPager to the page index fixed at construction. Each tab gets its own
 * listener carrying that tab's page index.
 */
package com.dh.pandacar.activity;

import android.view.View;

class FirstTypeTabClickListener implements android.view.View.OnClickListener {
    final ScreenCarFirstTypeActivity activity;
    private int index;

    public FirstTypeTabClickListener(ScreenCarFirstTypeActivity firsttypeactivity, int index) {
        super();
        activity = firsttypeactivity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(index);
    }
}
