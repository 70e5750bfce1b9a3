/*
 * Keeps HomeActivity's banner indicator in step with the pager. Each time a page is selected, by a
 * swipe or by BannerHandler's animated advance, its position is passed to
 * activity.updateIndicator. Scroll-state and scroll-offset events arrive but change nothing.
 */
package com.dh.pandacar.activity;

import android.support.v4.view.ViewPager;

//监听滚动的pager，一般就设置这个
class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeActivity activity;

    HomePageChangeListener(HomeActivity parent){
     this.activity = parent;
    }
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            //没有改变
            case ViewPager.SCROLL_STATE_IDLE:
                // ViewPager没有发生滚动
                break;
            //正在拖着
            case ViewPager.SCROLL_STATE_DRAGGING:
                // pager滚动经过页面
                break;
            //拖到了，但是滚动还没结束。
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is the virtual index from the Integer.MAX_VALUE-page adapter, not an index into
        // bannerList.
        activity.updateIndicator(position);
    }
}
