/*
 * Keeps the filter tabs of the first-type car screen in step with its ViewPager. The selected page
 * index picks which radio gets checked.
 */
package com.dh.pandacar.activity;

import android.support.v4.view.ViewPager;

public class FirstTypePageChangeListener implements ViewPager.OnPageChangeListener {

		final ScreenCarFirstTypeActivity activity;

		public FirstTypePageChangeListener(ScreenCarFirstTypeActivity activity) {
			this.activity = activity;
		}

		/**
		 * Scroll progress is ignored; only the settled page matters.
		 */
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {}

		@Override
		public void onPageSelected(int position) {
			// Pages 0 to 3 map to price, brand, model and rent way in that order, so the pager's
			// pages must follow it. Higher indexes change nothing.
			switch (position) {
			case 0:
				activity.priceRadio.setChecked(true);
				break;

			case 1:
				activity.brandRadio.setChecked(true);
				break;

			case 2:
				activity.modelRadio.setChecked(true);
				break;
			case 3:
				activity.rentWayRadio.setChecked(true);
			default:
				break;
			}
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {}
	}
