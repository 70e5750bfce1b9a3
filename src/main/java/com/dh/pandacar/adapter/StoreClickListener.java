/*
 * Opens StoresDetailsActivity for the car at a fixed position in the adapter's list, passing its
 * store id as the "Store_id" extra. A null or empty id shows a toast instead.
 */
package com.dh.pandacar.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dh.pandacar.activity.StoresDetailsActivity;
import com.dh.pandacar.dhutils.ToastUtils;

class StoreClickListener implements View.OnClickListener
{
  final StoreCarAdapter outer;
  private final int position;

  StoreClickListener(StoreCarAdapter adapter, int position)
  {
    this.outer = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view)
  {
    // The car is looked up at click time, so the list must still have an entry at this position,
    // and that entry is whatever car is there now.
    if (TextUtils.isEmpty(this.outer.cars.get(this.position).getStoreId()))
    {
      ToastUtils.showToast(this.outer.context, "没有找到相关门店信息", 1000);
      return;
    }
    Intent intent = new Intent(this.outer.context, StoresDetailsActivity.class);
    intent.putExtra("Store_id", this.outer.cars.get(this.position).getStoreId());
    this.outer.context.startActivity(intent);
  }
}
