/*
 * Supplies the banner ViewPager with image pages built from activity.bannerList. getCount reports
 * Integer.MAX_VALUE so the pager, and BannerHandler adding one to the current item, can keep
 * scrolling onward. Each virtual position is folded onto a real banner with position modulo list
 * size. Each page is a new SimpleDraweeView that instantiateItem adds to the container and
 * destroyItem removes again.
 */
package com.dh.pandacar.activity;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dh.pandacar.R;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

class BannerPagerAdapter extends PagerAdapter {
    final HomeActivity activity;

    BannerPagerAdapter(HomeActivity parent){
        this.activity=parent;
    }
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem, so matching is a plain
        // identity check.
        return view == (View) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView item = new SimpleDraweeView(activity);
        item.setScaleType(ImageView.ScaleType.FIT_XY);

        GenericDraweeHierarchy hierarchy = item.getHierarchy();
        // Entries whose banner type is "default" get the local nodata drawable as the placeholder
        // shown while the picture loads.
        if (!TextUtils.isEmpty(activity.bannerList.get(position % activity.bannerList.size()).getBannerType()) && "default".equals(activity.bannerList.get(position % activity.bannerList.size()).getBannerType())) {
            hierarchy.setPlaceholderImage(R.drawable.nodata);
        }
        item.setHierarchy(hierarchy);

        if (activity.bannerList.size() > 0) {
            item.setImageURI(Uri.parse(activity.bannerList.get(position % activity.bannerList.size()).getPicAdd()));

            // The listener keeps the virtual position and reduces it against the list size itself
            // when tapped.
            item.setOnClickListener(new BannerItemClickListener(this,position));

        }
        container.addView(item);
        return item;
    }
}
