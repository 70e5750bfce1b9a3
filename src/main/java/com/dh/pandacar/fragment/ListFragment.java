/*
 * Inflates the list_fragment layout and binds annotated view fields through ViewUtils.inject
 * before returning the root view. It implements both click and item-click callbacks, so any view
 * registering it routes taps here; it holds an enabled flag starting false and a page index
 * starting at 1.
 */
package com.dh.pandacar.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dh.pandacar.R;
import com.dh.pandacar.xutils.view.ViewUtils;

public class ListFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private boolean enabled = false;
    private int pageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list_fragment, container, false);
        ViewUtils.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onClick(View arg0) {
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
    }
}
