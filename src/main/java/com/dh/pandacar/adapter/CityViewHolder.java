/*
 * Holds the city name and letter header text views of one recycled city row.
 */
package com.dh.pandacar.adapter;

import android.widget.TextView;

final class CityViewHolder {
    TextView cityNameText;
    TextView letterText;
}
