/*
 * Keeps the car-type filter tabs in step with the ViewPager. Pages 0, 1 and 2 check the price,
 * model and brand radios, in an order that differs from FirstTypePageChangeListener.
 */
package com.dh.pandacar.activity;

import android.support.v4.view.ViewPager;

public class ScreenCarTypePageChangeListener implements ViewPager.OnPageChangeListener {
    final ScreenCarTypeActivity activity;
    
    public ScreenCarTypePageChangeListener(ScreenCarTypeActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Scroll state and scroll progress are ignored; only the settled page matters.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page index must match the pager's page order; pages above 2 leave the radios
        // unchanged.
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
