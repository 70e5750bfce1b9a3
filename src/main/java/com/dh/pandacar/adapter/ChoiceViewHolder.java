/*
 * Holds the radio buttons, radio group, image and text views and layouts of one row bound by a
 * StoreCarAdapter, along with that adapter, so a recycled row's views need not be looked up again.
 */
package com.dh.pandacar.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ChoiceViewHolder {
    final StoreCarAdapter adapter;
    RadioButton optionOne;
    RadioButton optionTwo;
    RadioButton optionThree;
    RelativeLayout footerLayout;
    SimpleDraweeView photoView;
    RadioGroup choiceGroup;
    TextView tagText, summaryText, subtitleText, titleText, priceText;
    ImageView iconView;

    ChoiceViewHolder(StoreCarAdapter storeCarAdapter) {
        adapter = storeCarAdapter;
    }

    RelativeLayout rootLayout;
}
