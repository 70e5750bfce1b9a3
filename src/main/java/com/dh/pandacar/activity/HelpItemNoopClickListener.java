/*
 * A click listener whose onClick does nothing; HelpServiceAdapter sets it on a row before setting
 * HelpItemClickListener.
 */
package com.dh.pandacar.activity;

import android.view.View;

class HelpItemNoopClickListener implements View.OnClickListener {
    final HelpServiceAdapter adapter;

    HelpItemNoopClickListener(HelpServiceAdapter parent){
        this.adapter=parent;
    }
    @Override
    public void onClick(View v) {

    }
}
