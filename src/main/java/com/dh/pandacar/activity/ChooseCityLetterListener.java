/*
 * Scrolls the city list to the position the city adapter returns for the first character of a
 * picked letter, passing that position on as returned.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.view.TextResultCallback;

class ChooseCityLetterListener implements TextResultCallback {
    final ChooseCityActivity activity;

    ChooseCityLetterListener(ChooseCityActivity chooseCityActivity) {
        this.activity = chooseCityActivity;
    }

    @Override
    public void onResult(String str) {
        this.activity.cityListView.setSelection(this.activity.cityAdapter.getPositionForSection(str.charAt(0)));
    }
}
