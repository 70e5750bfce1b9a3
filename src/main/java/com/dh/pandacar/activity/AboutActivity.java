/*
 * Shows the About screen, with the shared title bar titled and the info text set to the app's
 * version name.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.yinzldemo.VehicleActivity;
import com.dh.pandacar.xutils.common.util.DensityUtils;

public class AboutActivity extends VehicleActivity
{

  @ViewInject(R.id.info_text)
  private TextView infoText;

  @Override
protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.about_activity);
    // Injection must follow setContentView so infoText can be found in the inflated layout.
    ViewUtils.inject(this);
    super.setupClickListeners();
    setActivityTitle("关于");
    infoText.setText(DensityUtils.getVersionName(this));
  }
}
