/*
 * Scrolls ScreenByBrandFragment's brand list to the first row whose sort letter matches the tapped
 * index letter, and does nothing when no row matches.
 */
package com.dh.pandacar.fragment;

import com.dh.pandacar.view.TextResultCallback;

/**
 * 点击右侧字母 adapter中有无该字母，没有就不会执行
 */
class SectionSelectListener implements TextResultCallback {
  final ScreenByBrandFragment fragment;

  SectionSelectListener(ScreenByBrandFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(String string) {
    int pos = fragment.brandAdapter.getPositionForSection(string.charAt(0));
    if (pos != -1) {
      fragment.brandList.setSelection(pos);
    }
  }
}
