/*
 * Sets a CarFirstBean's chosen price from whichever button is checked in its StoreCarAdapter row.
 * Unlike PriceCheckListener, it never touches rendType.
 */
package com.dh.pandacar.adapter;

import android.widget.RadioGroup;

import com.dh.pandacar.entity.CarFirstBean;

class RentCheckListener
  implements RadioGroup.OnCheckedChangeListener
{
  final StoreCarAdapter outer;
  private final ChoiceViewHolder holder;
  private final CarFirstBean car;

  RentCheckListener(StoreCarAdapter adapter, ChoiceViewHolder holder, CarFirstBean car)
  {
    this.outer = adapter;
    this.holder = holder;
    this.car = car;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    if (checkedId == this.holder.optionOne.getId()) {
      this.car.setUserChoosePrice(this.car.getDayRent());
    } else if (checkedId == this.holder.optionTwo.getId()) {
      // The second button can carry either the week or the month price, so its label text decides
      // which one is stored. A blank label leaves the price unchanged.
      if (this.holder.optionTwo.getText().toString().trim().indexOf("周租价") != -1)
        this.car.setUserChoosePrice(this.car.getWeekPrice());
      else if (this.holder.optionTwo.getText().toString().trim().indexOf("月租价") != -1)
        this.car.setUserChoosePrice(this.car.getMonthRent());
    } else if (checkedId == this.holder.optionThree.getId())
      this.car.setUserChoosePrice(this.car.getMonthRent());
  }
}
