/*
 * Pager adapter that serves fragments from the given list by position. The list is kept by
 * reference, and its size is the page count.
 */
package com.dh.pandacar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TongFragmentAdapter extends FragmentPagerAdapter {
	List<Fragment> fragments;
	
	public TongFragmentAdapter(FragmentManager fm,List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
