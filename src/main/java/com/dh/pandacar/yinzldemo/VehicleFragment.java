/*
 * Gives tab fragments a helper for starting activities. getActivity() must be non-null, so call it
 * only while the fragment is attached.
 */
package com.dh.pandacar.yinzldemo;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Base of the main screen's tab fragments.
 */
public class VehicleFragment extends Fragment {

    public void startActivityByClass(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
