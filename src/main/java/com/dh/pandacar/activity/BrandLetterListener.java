/*
 * Scrolls the brand list to the first brand under a picked letter, using the adapter's
 * getPositionForSection on the letter's first character.
 */
package com.dh.pandacar.activity;

import com.dh.pandacar.view.TextResultCallback;

class BrandLetterListener implements TextResultCallback {
	final ScreenByBrandActivity activity;// 保存到字段中（final修饰，一旦赋值后就不可改变）

	BrandLetterListener(ScreenByBrandActivity screenByBrandActivity) {
		this.activity = screenByBrandActivity;
	}

	@Override
	public void onResult(String str) {
		int positionForSection = this.activity.brandAdapter.getPositionForSection(str.charAt(0));
		// -1 means no brand has this letter, so the list stays where it is.
		if (positionForSection != -1) {
			this.activity.brandList.setSelection(positionForSection);
		}
	}
}
