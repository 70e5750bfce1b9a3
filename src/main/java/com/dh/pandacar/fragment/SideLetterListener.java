/*
 * Maps the first character of the tapped side-bar letter to a section position in brandAdapter and
 * scrolls brandList there. -1 means no brand starts with that letter, so the list stays where it
 * is.
 */
package com.dh.pandacar.fragment;

import com.dh.pandacar.view.TextResultCallback;

/**
 * 首品牌品牌页面的右边侧边栏点击监听
 *
 */

class SideLetterListener implements TextResultCallback{
	
	SideLetterListener(ScreenByBrandFirstFragment parent) {
		this.fragment = parent;
	}
	final ScreenByBrandFirstFragment fragment;
	
	@Override
	public void onResult(String s) {
		int position = fragment.brandAdapter.getPositionForSection(s.charAt(0));
		if (position != -1) {
			fragment.brandList.setSelection(position);
		}
	}
}
