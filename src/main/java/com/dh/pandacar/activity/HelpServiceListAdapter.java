/*
 * Row adapter for HelpServiceActivity's list, inflating item_help_service only when no view is
 * recycled. Each row shows the bean's title and opens its URL through
 * HelpServiceItemClickListener.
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

class HelpServiceListAdapter extends BaseListAdapter<HelpServiceBean> {
    final HelpServiceActivity serviceActivity;

    public HelpServiceListAdapter(HelpServiceActivity parent, Activity activity) {
        super(activity);
        this.serviceActivity = parent;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.item_help_service, null);
        }
        final HelpServiceBean bean = items.get(i);

        TextView name = ViewFinder.findView(view, R.id.tvName);
        // With a null bean the title is not reset, so a recycled row keeps the text it last
        // showed.
        if (bean != null) {
            name.setText(bean.getStr_zhinan());
        }
        // A new listener is made on every bind so that a recycled view points at its current bean,
        // not the one it showed before.
        view.setOnClickListener(new HelpServiceItemClickListener(this,bean));

        return view;
    }
}
