/*
 * Long-rent request form. City, brand and car type come back as EventBus messages from the picker
 * screens it opens, while pickup time and rental term come from dialogs. The next button copies
 * the current texts and codes into a LongRentBean and passes it to ContactInformationActivity. The
 * registration made in onCreate is undone in onDestroy.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.LongRentBean;
import de.greenrobot.event.EventBus;
import com.dh.pandacar.event.EventMessage;
import com.dh.pandacar.view.DateTimePickerDialog;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.view.annotation.event.OnClick;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.util.Calendar;

public class LongRentActivity extends VehicleActivity {
	@ViewInject(R.id.tv_city)
	private TextView cityText;
	@ViewInject(R.id.tv_time)
	TextView timeText;
	@ViewInject(R.id.tv_zuqi)
	TextView durationText;
	@ViewInject(R.id.screen_by_brand_text)
	private TextView brandText;
	@ViewInject(R.id.screen_by_type_text)
	private TextView typeText;
	private LongRentBean rentBean;
	/**
	 * Extra key that carries rentSource to ChooseCityActivity.
	 */
	private final String fromCityKey = "fromcity";
	/**
	 * Also serves as the bundle key under which the LongRentBean is passed on.
	 */
	private String rentSource = "longrent";
	/**
	 * Brand, type and city codes stay empty strings until a picker message arrives, and they are
	 * sent as empty if the user never picks.
	 */
	private String typeCode = "";
	private String brandCode = "";
	private String cityId = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.long_rent_layout);
		super.setupClickListeners();
		setActivityTitle("长租");
		ViewUtils.inject(this);
		registerEventBus();
	}

	public void registerEventBus() {
		if (EventBus.getDefault() != null) {
			EventBus.getDefault().unregister(this);
		}
		EventBus.getDefault().register(this);
	}
	
	
	@OnClick(R.id.btn_next)
	public void onclicknext(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			rentBean = new LongRentBean();
			rentBean.setBrand(brandCode);
			rentBean.setCity(cityText.getText().toString());
			rentBean.setTime(timeText.getText().toString());
			rentBean.setType(typeCode);
			rentBean.setZuqi(durationText.getText().toString());
			rentBean.setCityid(cityId);
			Intent intent = new Intent(getApplicationContext(), ContactInformationActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable(rentSource, rentBean);
			intent.putExtras(bundle);
			startActivityByIntent(intent);
		}
	}
	
	@OnClick(R.id.screen_by_brand_btn)
	public void onclickbrand(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			startActivityByClass(ScreenByBrandActivity.class);
		}
	}
	
	@OnClick(R.id.rl_cityseletor)
	public void onclickcity(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			Intent intent = new Intent(this ,ChooseCityActivity.class);
			intent.putExtra(fromCityKey, rentSource);
			startActivity(intent);
		}
	}
	
	@OnClick(R.id.screen_by_type_btn)
	public void onclicktype(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			startActivityByClass(ScreenByCarModelseActivity.class);
		}
	}
	
	@OnClick(R.id.rl_time)
	public void onclicktime(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			// Opens the picker at the current time, and LongRentDateListener receives the chosen
			// value.
			DateTimePickerDialog.showDateTime(Calendar.getInstance(), LongRentActivity.this, "取车时间", new LongRentDateListener(LongRentActivity.this),
					true, true, true, false, false, false);
		}
	}
	
	@OnClick(R.id.rl_zuqiseletor)
	public void onclickzuqi(View v) {
		if (!DensityUtils.isFastDoubleClick()) {
			DateTimePickerDialog.showSelector(this, "租期", new LongRentItemListener(LongRentActivity.this));
		}
	}
	
	/**
	 * Type 2 sets the car type name and code, type 1 the brand name and id, and type 3 the city
	 * name and number; other types are ignored. EventBus delivers these to every registered
	 * subscriber, so a live instance of this screen updates whenever such a message is posted.
	 */
	public void onEventMainThread(EventMessage eventMessage) {
		if (eventMessage.getType() == 2) {
			typeText.setText(eventMessage.getName().toString());
			typeCode = eventMessage.getCode().toString();
		} else if (eventMessage.getType() == 1) {
			brandText.setText(eventMessage.getBrandName().toString());
			brandCode = eventMessage.getId().toString();
		} else if (eventMessage.getType() == 3) {
			cityText.setText(eventMessage.getCityName().toString());
			cityId = eventMessage.getCityNo().toString();
		}
	}
	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
