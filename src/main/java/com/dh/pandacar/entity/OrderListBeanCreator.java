/*
 * Backs OrderListBean's CREATOR by reading eleven strings from a parcel into a new bean, in the
 * order writeToParcel wrote them.
 */
package com.dh.pandacar.entity;

import android.os.Parcel;
import android.os.Parcelable;

class OrderListBeanCreator implements
        Parcelable.Creator<OrderListBean> {
    @Override
    public OrderListBean createFromParcel(Parcel source) {
        OrderListBean orderListBean = new OrderListBean();
        orderListBean.setCarDes(source.readString());
        orderListBean.setReturnTime(source.readString());
        orderListBean.setOrderNo(source.readString());
        orderListBean.setCarImg(source.readString());
        orderListBean.setPaystatus(source.readString());
        orderListBean.setCommentStatus(source.readString());
        orderListBean.setCarBrand(source.readString());
        orderListBean.setTakeTime(source.readString());
        orderListBean.setOrderStatus(source.readString());
        orderListBean.setCurpage(source.readString());
        orderListBean.setOrderId(source.readString());
        return orderListBean;
    }

    @Override
    public OrderListBean[] newArray(int size) {
        return new OrderListBean[size];
    }
}
