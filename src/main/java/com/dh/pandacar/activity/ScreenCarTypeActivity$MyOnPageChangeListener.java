package com.dh.pandacar.activity;

import android.support.v4.view.ViewPager;

public class ScreenCarTypeActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    final ScreenCarTypeActivity activity;
    
    public ScreenCarTypeActivity$MyOnPageChangeListener(ScreenCarTypeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
        case 0:
            activity.priceRadio.setChecked(true);
            break;
        case 1:
            activity.carModelRadio.setChecked(true);
            break;
        case 2:
            activity.brandRadio.setChecked(true);
            break;
        default:
            break;
        }
    }
    
}
