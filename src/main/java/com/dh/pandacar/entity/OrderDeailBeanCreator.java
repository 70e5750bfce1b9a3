/*
 * Rebuilds an OrderDeailBean from a parcel on behalf of that class's CREATOR field, reading
 * fourteen strings in the order writeToParcel wrote them.
 */
package com.dh.pandacar.entity;

import android.os.Parcel;
import android.os.Parcelable;

class OrderDeailBeanCreator implements Parcelable.Creator<OrderDeailBean> {

    @Override
    public OrderDeailBean createFromParcel(Parcel source) {

        OrderDeailBean orderDeailBean = new OrderDeailBean();

        orderDeailBean.setCarDes(source.readString());
        orderDeailBean.setReturnTime(source.readString());
        orderDeailBean.setOrderNo(source.readString());
        orderDeailBean.setCarImg(source.readString());
        orderDeailBean.setOrderDeposit(source.readString());
        orderDeailBean.setCommentStatus(source.readString());
        orderDeailBean.setCarBrand(source.readString());
        orderDeailBean.setTakeTime(source.readString());
        orderDeailBean.setOrderStatus(source.readString());
        orderDeailBean.setReturnDate(source.readString());
        orderDeailBean.setRentWay(source.readString());
        orderDeailBean.setReturnDeposit(source.readString());
        orderDeailBean.setBasic(source.readString());
        orderDeailBean.setTakeDeposit(source.readString());


        return orderDeailBean;
    }

    @Override
    public OrderDeailBean[] newArray(int size) {

        return new OrderDeailBean[size];
    }

}
