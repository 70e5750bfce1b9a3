/*
 * Drives HomeFragment's banner auto-scroll through delayed messages. A message with what 0
 * advances one page and reschedules itself after bannerDelay, while what 1 only schedules the next
 * advance. Rescheduling happens only while isResumed is true and isInitialized is false. With one
 * banner or none, scrolling is turned off and nothing is sent.
 */
package com.dh.pandacar.fragment;

import android.os.Handler;
import android.os.Message;

class CarouselHandler extends Handler {
  
  final HomeFragment fragment;
  
  CarouselHandler(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (fragment.bannerList.size() <= 1) {//　如果要显示的轮播图只有一张则不滚动
      fragment.bannerPager.setCanScroll(false);
    } else {
      fragment.bannerPager.setCanScroll(true);
      switch (msg.what) {
        case 0:
          fragment.bannerPager.setCurrentItem(fragment.bannerPager.getCurrentItem() + 1, true);
          if (fragment.isResumed && !fragment.isInitialized) { //如果当前页面不是激活状态则不滚动
            sendEmptyMessageDelayed(0, fragment.bannerDelay);
          }
          break;
        case 1:
          if (fragment.isResumed && !fragment.isInitialized) {
            sendEmptyMessageDelayed(0, fragment.bannerDelay);
          }
          break;
      }
    }
  }
}
