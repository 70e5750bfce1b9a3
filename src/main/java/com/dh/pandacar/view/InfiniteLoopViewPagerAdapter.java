/*
 * A delegating PagerAdapter: count, view matching, and page creation and removal all go to the
 * wrapped adapter unchanged. Only getItemPosition differs.
 */
package com.dh.pandacar.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a banner adapter (which already pages endlessly by position % size). After a data change
 * every page is rebuilt, so pages made before the banners arrived show them.
 */
public class InfiniteLoopViewPagerAdapter extends PagerAdapter {
	private final PagerAdapter adapter;

	public InfiniteLoopViewPagerAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return adapter.isViewFromObject(view, object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return adapter.instantiateItem(container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		adapter.destroyItem(container, position, object);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes ViewPager destroy and recreate every page after
		// notifyDataSetChanged, instead of keeping the pages it already built.
		return POSITION_NONE;
	}
}
