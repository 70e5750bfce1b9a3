/*
 * Holds one point row's date, order number, remark and score views, kept as the row's tag for
 * reuse.
 */
package com.dh.pandacar.activity;

import android.widget.TextView;

public class PointViewHolder {
    final PointActivity activity;
    TextView dateView;
    TextView orderNoView;
    TextView remarkView;
    TextView scoreView;

    public PointViewHolder(PointActivity pointActivity) {
        this.activity = pointActivity;
    }
}
