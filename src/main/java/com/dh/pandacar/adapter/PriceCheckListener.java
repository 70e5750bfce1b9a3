/*
 * Writes the user's pick from a CarListAdapter row back into its CarBean. The day button sets
 * rendType "1", the month button sets "3", and the second button sets "2" or "3" depending on its
 * label.
 */
package com.dh.pandacar.adapter;

import android.widget.RadioGroup;

import com.dh.pandacar.entity.CarBean;

class PriceCheckListener implements RadioGroup.OnCheckedChangeListener {
    final CarListAdapter outer;
    private final CarViewHolder holder;
    private final CarBean car;

    PriceCheckListener(CarListAdapter adapter, CarViewHolder holder, CarBean car) 	{
        this.outer = adapter;
        this.holder = holder;
        this.car = car;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == this.holder.dayRadio.getId()) {
            car.setUserChoosePrice(car.getDayPrice());
			this.car.setRendType("1");
        } else if (checkedId == this.holder.weekRadio.getId()) {
			// resolvePrice may put the month price on the second button, so the label decides
			// which price it means. A blank label matches neither text and changes nothing.
			if (holder.weekRadio.getText().toString().trim().indexOf("周租价") != -1) {
				car.setUserChoosePrice(car.getWeekPrice());
				this.car.setRendType("2");
			} else if (holder.weekRadio.getText().toString().trim().indexOf("月租价") != -1) {
				car.setUserChoosePrice(car.getMonthPrice());
				this.car.setRendType("3");
			}
        } else if (checkedId == this.holder.monthRadio.getId()) {
            car.setUserChoosePrice(car.getMonthPrice());
			this.car.setRendType("3");
        }

    }
}
