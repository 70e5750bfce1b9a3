/*
 * Holds one tab's tag, fragment class and arguments; fragment is the only mutable field and starts
 * null.
 */
package com.dh.pandacar.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 记录每个tab的信息
 */
final class FragmentTab {
  final String tag;
  final Class<?> fragmentClass;
  final Bundle args;
  Fragment fragment;


  FragmentTab(String tag, Class<?> fragmentClass, Bundle args) {
    this.tag = tag;
    this.fragmentClass = fragmentClass;
    this.args = args;
  }
}
