/*
 * Reads a parcel back into a new CarFirstReqBean, calling its setters in exactly the order that
 * writeToParcel wrote the values.
 */
package com.dh.pandacar.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a CarFirstReqBean from a Parcel. It is reached only through CarFirstReqBean.CREATOR.
 */
class CarFirstReqBeanCreator implements Parcelable.Creator<CarFirstReqBean> {
	@Override
	public CarFirstReqBean createFromParcel(Parcel source) {
		// Parcel reads are positional, and each read takes the next value. Swapping two lines
		// would hand, for example, the brand name to rentWay.
		CarFirstReqBean bean = new CarFirstReqBean();
		bean.setCurrpage(source.readInt());
		bean.setPagecount(source.readInt());
		bean.setRentWay(source.readString());
		bean.setBrandId(source.readString());
		bean.setBrandName(source.readString());
		bean.setModelId(source.readString());
		bean.setCarType(source.readString());
		bean.setsMoney(source.readDouble());
		bean.seteMoney(source.readDouble());
		bean.setShow_price_double(source.readDouble());
		return bean;
	}

	@Override
	public CarFirstReqBean[] newArray(int size) {
		// Returns an array of nulls of the requested size, as the Creator contract requires.
		return new CarFirstReqBean[size];
	}
}
