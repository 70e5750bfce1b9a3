/*
 * Serves a list of fragments to a ViewPager through FragmentStatePagerAdapter, reading the count
 * and items straight from the supplied list, which may be null or empty.
 */
package com.dh.pandacar.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

class BitmapFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> pages;

    final BitmapFragment fragment;

    public BitmapFragmentPagerAdapter(BitmapFragment bitmapFragment,
            FragmentManager fm, List<Fragment> list) {
        super(fm);
        fragment = bitmapFragment;
        pages = list;
    }

    @Override
    public Fragment getItem(int position) {
        if (pages == null || pages.size() == 0) {
            return null;
        } else {
            return pages.get(position);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Every item reports POSITION_NONE, so each notifyDataSetChanged makes the pager drop and
        // rebuild its pages from the current list.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();

    }
}
