/*
 * Shows deliverLayout on the service selection screen exactly while the delivery box is checked.
 */
package com.dh.pandacar.activity;

import android.view.View;
import android.widget.CompoundButton;

class SelectionServiceDeliverCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SelectionServiceActivity activity;

    /**
     * The constructor only stores the activity; the layout is looked up when the box changes, not
     * here.
     */
    SelectionServiceDeliverCheckListener(SelectionServiceActivity selectionserviceactivity) {
        super();
        this.activity = selectionserviceactivity;
    }

    /**
     * Checked shows deliverLayout with 0 (View.VISIBLE). Unchecked uses 8 (View.GONE), so the
     * layout gives up its space.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // Visibility changes only on a toggle, so before the first change the layout keeps
        // whatever visibility it already has.
        if (flag) {
            activity.deliverLayout.setVisibility(View.VISIBLE);
        } else {
            activity.deliverLayout.setVisibility(View.GONE);
        }
    }
}
