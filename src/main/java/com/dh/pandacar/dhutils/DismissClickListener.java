/*
 * Handles the cancel click by raising the owner's cancelled flag, which DownloadThread checks
 * before each read, then dismissing the owner's dialog.
 */
package com.dh.pandacar.dhutils;

import android.view.View;

/**
 * Cancel button of the download dialog: stops the download and closes the dialog.
 */
class DismissClickListener implements View.OnClickListener {

    final UpdateDialog owner;

    DismissClickListener(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The download loop stops at its next check, and the thread then deletes the partial file.
        owner.cancelled = true;
        owner.dialog.dismiss();
    }
}
