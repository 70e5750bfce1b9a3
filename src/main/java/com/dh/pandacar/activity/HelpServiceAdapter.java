/*
 * Builds the rows of HelpActivity's help list from item_help_service, inflating only when no view
 * is recycled. Each row shows the bean's title. It gets a HelpItemClickListener bound to that
 * bean, which chooses between a web page and HelpServiceActivity.
 */
package com.dh.pandacar.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.adapter.BaseListAdapter;
import com.dh.pandacar.adapter.ViewFinder;
import com.dh.pandacar.entity.HelpServiceBean;

class HelpServiceAdapter extends BaseListAdapter<HelpServiceBean> {
    final HelpActivity helpActivity;

    public HelpServiceAdapter(HelpActivity parent, Activity activity) {
        super(activity);
        this.helpActivity = parent;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.item_help_service, null);
        }
        final HelpServiceBean bean = items.get(i);

        // A view keeps only its last click listener, so the HelpItemClickListener set further down
        // is the one taps reach.
        view.setOnClickListener(new HelpItemNoopClickListener(this));

        TextView name = ViewFinder.findView(view, R.id.tvName);
        // With a null bean the title is not reset, so a recycled row keeps its previous text.
        if (bean != null) {
            name.setText(bean.getStr_zhinan());
        }

        view.setOnClickListener(new HelpItemClickListener(this, bean));

        return view;
    }
}
