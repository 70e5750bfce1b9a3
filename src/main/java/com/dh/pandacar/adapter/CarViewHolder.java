/*
 * Holds the views of one car row so that CarListAdapter looks them up only once per inflated view.
 * The adapter fills the fields after construction and stores the holder as the row's tag.
 */
package com.dh.pandacar.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class CarViewHolder {
    final CarListAdapter outer;
    RelativeLayout rootLayout;
    TextView titleView;
    TextView descView;
    SimpleDraweeView imageView;
    TextView statusView;
    TextView priceView;
    TextView storeNameView;
    RadioGroup priceGroup;
    RadioButton dayRadio;
    RadioButton weekRadio;
    ImageView arrowView;
    RadioButton monthRadio;

    CarViewHolder(CarListAdapter adapter) {
        this.outer = adapter;
    }
}
