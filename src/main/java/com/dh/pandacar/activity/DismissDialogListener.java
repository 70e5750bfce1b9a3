/*
 * Click handler that closes the given ConfirmDialog and takes no other action, leaving the car
 * choice screen as it was.
 */
package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.view.ConfirmDialog;

class DismissDialogListener implements View.OnClickListener {
    final ChooseCarActivity chooseCarActivity;
    private final ConfirmDialog dialog;

    DismissDialogListener(ChooseCarActivity chooseCarActivity, ConfirmDialog dialog) {
        this.chooseCarActivity = chooseCarActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
