/*
 * Renders CarBean rows and reuses each inflated row through a CarViewHolder stored as its tag. For
 * a car whose status is "true", resolvePrice labels the three price buttons, checks the chosen
 * one, and writes the chosen price, rent type and lowest price back into the CarBean. A
 * PriceCheckListener is then bound so that later taps update the same bean. Any other car gets the
 * disabled background, its price in the status text and the not-supplied label. getView therefore
 * changes the model as well as the views.
 */
package com.dh.pandacar.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.entity.CarBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CarListAdapter extends BaseAdapter {
	private Context context;
	private List<CarBean> cars = null;

	public CarListAdapter(Context context, List<CarBean> cars) {
		this.context = context;
		this.cars = cars;
	}

	@Override
	public int getCount() {
		// cars must be non-null, since neither the constructor nor this method checks it.
		return cars.size();
	}

	@Override
	public Object getItem(int i) {
		return cars.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		CarViewHolder holder;
		if (view == null) {
			holder = new CarViewHolder(this);
			// Inflation and the findViewById lookups run once per new row; a recycled row gets its
			// holder back from the tag instead.
			view = LayoutInflater.from(context).inflate(
					R.layout.car_list_item_layout, null);
			holder.rootLayout = (RelativeLayout) view
					.findViewById(R.id.item_layout);
			holder.titleView = (TextView) view.findViewById(R.id.car_title);
			holder.descView = (TextView) view.findViewById(R.id.car_desc);
			holder.imageView = (SimpleDraweeView) view
					.findViewById(R.id.car_image);
			holder.statusView = (TextView) view.findViewById(R.id.stock_status);
			holder.priceView = (TextView) view.findViewById(R.id.price_other);
			holder.storeNameView = (TextView) view
					.findViewById(R.id.store_name);
			holder.priceGroup = (RadioGroup) view
					.findViewById(R.id.price_layout);
			holder.dayRadio = (RadioButton) view.findViewById(R.id.day_price);
			holder.weekRadio = (RadioButton) view.findViewById(R.id.week_price);
			holder.monthRadio = (RadioButton) view
					.findViewById(R.id.month_price);
			holder.arrowView = (ImageView) view
					.findViewById(R.id.price_trigger);
			view.setTag(holder);
		} else {
			holder = (CarViewHolder) view.getTag();
		}

		holder.titleView.setText(cars.get(i).getCarName());
		holder.descView.setText(cars.get(i).getCarDes());
		holder.imageView.setImageURI(Uri.parse(cars.get(i).getCarImg()));

		// Only the exact string "true" counts as available; any other value, null included, takes
		// the disabled branch.
		if ("true".equals(cars.get(i).getStatus())) {
			holder.rootLayout.setBackgroundColor(context.getResources()
					.getColor(R.color.normal_back));
			holder.statusView.setVisibility(View.GONE);
			holder.priceView.setVisibility(View.GONE);
			// The returned "¥price/日" text goes into the store name view, while the radio labels
			// and checked button are set inside resolvePrice.
			holder.storeNameView.setText(resolvePrice(cars.get(i), holder));
			holder.storeNameView.setVisibility(View.VISIBLE);
			holder.priceGroup.setVisibility(View.VISIBLE);
			// The arrow is hidden only when both the week and the month prices are null.
			if (cars.get(i).getMonthPrice() == null
					&& cars.get(i).getWeekPrice() == null) {
				holder.arrowView.setVisibility(View.GONE);
			} else {
				holder.arrowView.setVisibility(View.VISIBLE);
			}
			// The listener is bound after resolvePrice has checked the default button, so this
			// car's listener sees only changes made afterwards.
			bindCheckListener(cars.get(i), holder);
		} else {
			holder.rootLayout.setBackgroundColor(context.getResources()
					.getColor(R.color.disable_back));
			holder.statusView.setVisibility(View.VISIBLE);
			// For an unavailable car, the resolved price text is shown in the status view.
			holder.statusView.setText(resolvePrice(cars.get(i), holder));
			holder.priceView.setVisibility(View.VISIBLE);
			holder.priceView.setText(context.getResources().getString(
					R.string.not_supply_text));
			holder.storeNameView.setVisibility(View.GONE);
			holder.priceGroup.setVisibility(View.GONE);
		}
		return view;
	}

	private String resolvePrice(CarBean car, CarViewHolder holder) {
		String sb = "";
		// A recycled row may hold buttons that an earlier car's branch turned off.
		holder.weekRadio.setClickable(true);
		holder.weekRadio.setFocusable(true);
		holder.monthRadio.setClickable(true);
		holder.monthRadio.setFocusable(true);
		// When all three prices are present, the index from compareInRange picks the default
		// through selectPrice: 0 selects day, 1 selects week and 2 selects month.
		if (car.getDayPrice() != null && car.getWeekPrice() != null
				&& car.getMonthPrice() != null) {
			holder.dayRadio.setText("日租价 ¥" + car.getDayPrice() + "/日");
			holder.weekRadio.setText("周租价 ¥" + car.getWeekPrice() + "/日");
			holder.monthRadio.setText("月租价 ¥" + car.getMonthPrice() + "/日");
			// take lowest price
			int price = CommonUtils.compareInRange(car.getDayPrice(),
					car.getWeekPrice(), car.getMonthPrice());
			sb = selectPrice(price, car, holder);
		} else if (car.getMonthPrice() == null && car.getDayPrice() != null
				&& car.getWeekPrice() != null) {
			// With no month price, the third button is blanked and made unclickable, and
			// compareNumbers chooses between index 0 (day) and index 1 (week).
			holder.dayRadio.setText("日租价 ¥" + car.getDayPrice() + "/日");
			holder.weekRadio.setText("周租价 ¥" + car.getWeekPrice() + "/日");
			holder.monthRadio.setText("");
			holder.monthRadio.setClickable(false);
			holder.monthRadio.setFocusable(false);
			// take lowest price
			int price = CommonUtils.compareNumbers(car.getDayPrice(),
					car.getWeekPrice());
			sb = selectPrice(price, car, holder);
		} else if (car.getWeekPrice() == null && car.getDayPrice() != null
				&& car.getMonthPrice() != null) {
			// With no week price, the month price goes on the second button. A result of 1 checks
			// that button, gets the null week price back and so stores the month price. A result
			// of 0, or any value selectPrice returns "" for, stores the day price.
			holder.dayRadio.setText("日租价 ¥" + car.getDayPrice() + "/日");
			holder.weekRadio.setText("月租价 ¥" + car.getMonthPrice() + "/日");
			holder.monthRadio.setText("");
			holder.monthRadio.setClickable(false);
			holder.monthRadio.setFocusable(false);
			// take lowest price
			int price = CommonUtils.compareNumbers(car.getDayPrice(),
					car.getMonthPrice());
			// index 1 checks the second button (the month price here) but gives the null week price
			sb = selectPrice(price, car, holder) != null ? car.getDayPrice() : car.getMonthPrice();
		} else if (car.getMonthPrice() == null && car.getWeekPrice() == null
				&& car.getDayPrice() != null) {
			// With only a day price, both other buttons are blanked and disabled, and day is
			// checked.
			holder.dayRadio.setText("日租价 ¥" + car.getDayPrice() + "/日");
			holder.weekRadio.setText("");
			holder.weekRadio.setClickable(false);
			holder.weekRadio.setFocusable(false);
			holder.monthRadio.setText("");
			holder.monthRadio.setFocusable(false);
			holder.monthRadio.setClickable(false);
			// take lowest price
			sb = selectPrice(0, car, holder);
		}
		// If the day price is null, no branch runs, so "" becomes both the chosen and the lowest
		// price and rendType is left unchanged.
		car.setUserChoosePrice(sb);//租金设置默认值
		//租金类型设置默认值
		if (!TextUtils.isEmpty(car.getDayPrice())
				&& sb.equals(car.getDayPrice())) {
			// Day is compared first, so when day and week hold equal strings such as "100",
			// rendType becomes "1".
			car.setRendType("1");
		} else if (!TextUtils.isEmpty(car.getWeekPrice())
				&& sb.equals(car.getWeekPrice())) {
			car.setRendType("2");
		} else if (!TextUtils.isEmpty(car.getMonthPrice())
				&& sb.equals(car.getMonthPrice())) {
			car.setRendType("3");
		}
		if (!TextUtils.isEmpty(car.getWeekNum())
				&& !TextUtils.isEmpty(car.getDayWeekFee())) {
			// A weekNum of "5", "6" or "7" replaces only the day button's label with the weekend
			// fee; the stored prices stay as they were.
			if ("5".equals(car.getWeekNum()) || "6".equals(car.getWeekNum())
					|| "7".equals(car.getWeekNum())) {
				holder.dayRadio.setText("周末价 ¥" + car.getDayWeekFee() + "/日");
			}
		}
		// store the lowest price ,and return
		car.setLowestPrice(sb);
		return "¥" + sb + "/日";
	}

	/**
	 * Weights 0, 1 and 2 map to day, week and month and check the matching button. Any other
	 * weight returns "" and checks nothing, so a recycled row keeps its old check.
	 */
	private String selectPrice(int weight, CarBean car, CarViewHolder holder) {
		String sb = "";
		switch (weight) {
		case 0:
			sb = car.getDayPrice();
			holder.dayRadio.setChecked(true);
			break;
		case 1:
			sb = car.getWeekPrice();
			holder.weekRadio.setChecked(true);
			break;
		case 2:
			sb = car.getMonthPrice();
			holder.monthRadio.setChecked(true);
			break;
		}
		return sb;
	}

	private void bindCheckListener(CarBean car, CarViewHolder holder) {
		// A new listener replaces the group's previous one on each bind, so the car that last used
		// this recycled row no longer receives changes.
		holder.priceGroup.setOnCheckedChangeListener(new PriceCheckListener(
				this, holder, car));
	}
}
