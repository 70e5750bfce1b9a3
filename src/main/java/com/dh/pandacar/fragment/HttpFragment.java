package com.dh.pandacar.fragment;

import android.support.v4.app.Fragment;

/**
 * The screen that HrDataParser reports to. Nothing in the app opens it; it only gives the parser its owner type.
 */
class HttpFragment extends Fragment {
}
