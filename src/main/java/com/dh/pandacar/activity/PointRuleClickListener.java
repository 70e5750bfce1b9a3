/*
 * Opens PubWebViewActivity for the point rules page with its title and page address in the
 * "webtitle" and "weburl" extras. It starts through the activity's startActivityByIntent and
 * ignores a fast double click.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.view.View;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class PointRuleClickListener implements View.OnClickListener {

	final PointActivity activity;

	PointRuleClickListener(PointActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			Intent intent1 = new Intent();
			intent1.setClass(activity, PubWebViewActivity.class);
			intent1.putExtra("webtitle", "积分规则");
			intent1.putExtra("weburl",
					"http://rules.example:8080/app/points.html");
			activity.startActivityByIntent(intent1);
		}
	}

}
