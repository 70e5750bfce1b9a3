/*
 * Backs OrderListCommentBean.CREATOR by reading seven strings from a parcel into a new bean.
 */
package com.dh.pandacar.entity;

import android.os.Parcel;
import android.os.Parcelable;

class OrderListCommentBeanCreator implements Parcelable.Creator<OrderListCommentBean> {
    @Override
    public OrderListCommentBean createFromParcel(Parcel source) {
        OrderListCommentBean orderListBean = new OrderListCommentBean();
        orderListBean.setCarDes(source.readString());
        orderListBean.setOrderNo(source.readString());
        orderListBean.setCarImg(source.readString());
        orderListBean.setCommentStatus(source.readString());
        orderListBean.setCarBrand(source.readString());
        orderListBean.setCurpage(source.readString());
        orderListBean.setOrderId(source.readString());
        return orderListBean;
    }

    @Override
    public OrderListCommentBean[] newArray(int size) {
        return new OrderListCommentBean[size];
    }
}
