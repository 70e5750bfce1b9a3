/*
 * A single-method callback; implementers receive all four values on each tap.
 */
package com.dh.pandacar.view;

import java.util.Date;

// 日历日期选择监听器接口: the range shown, the tapped date and its cell index
public interface DateSelectListener {
	void onDatesSelected(Date startDate, Date endDate, Date selectedDate, int index);
}
