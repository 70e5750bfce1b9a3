package com.dh.pandacar.fragment;

import android.support.v4.app.Fragment;

/**
 * The screen that owns a BitmapFragmentPagerAdapter. Nothing in the app opens it; it only gives the adapter its owner type.
 */
class BitmapFragment extends Fragment {
}
