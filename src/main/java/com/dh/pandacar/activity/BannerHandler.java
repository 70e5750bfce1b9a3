/*
 * Drives the banner auto-scroll. Message 0 advances activity.bannerPager one page with animation,
 * then queues another message 0 after activity.bannerIntervalMs while activity.resumed is true and
 * activity.unusedFlag is false. Message 1 only starts that loop without moving the page.
 */
package com.dh.pandacar.activity;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
    final HomeActivity activity;

    BannerHandler(HomeActivity parent){
        this.activity=parent;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // BannerPagerAdapter reports Integer.MAX_VALUE pages, so adding 1 keeps moving
                // forward instead of stopping at the last banner.
                activity.bannerPager.setCurrentItem(activity.bannerPager.getCurrentItem() + 1, true);
                if (activity.resumed && !activity.unusedFlag) {
                    this.sendEmptyMessageDelayed(0, activity.bannerIntervalMs);
                }
                break;
            case 1:
                if (activity.resumed && !activity.unusedFlag) {
                    this.sendEmptyMessageDelayed(0, activity.bannerIntervalMs);
                }
                break;
            default:
                break;
        }
    }
}
