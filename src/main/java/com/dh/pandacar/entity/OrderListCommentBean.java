/*
 * Holds a smaller set of order list fields (car description, image and brand, order number and id,
 * comment status and paging values) and passes it as a Parcelable. writeToParcel writes seven
 * strings, and OrderListCommentBeanCreator reads them back in the same order through the setters.
 * totalPage is not written, so it is null in a rebuilt copy. PublishCommentEvent carries an
 * instance of this class.
 */
package com.dh.pandacar.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderListCommentBean implements Parcelable {
    String carDes;
    String orderNo;
    String carImg;
    String commentStatus;
    String carBrand;
    String curpage;
    String orderId;//订单的id

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCurpage() {
        return curpage;
    }

    public void setCurpage(String curpage) {
        this.curpage = curpage;
    }

    public String getCarDes() {
        return carDes;
    }

    public void setCarDes(String carDes) {
        this.carDes = carDes;
    }


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }


    public String getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    private String totalPage;


    /**
     * Returns 0 because the parcel carries only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order carDes, orderNo, carImg, commentStatus, carBrand, curpage, orderId must match the
     * reads in OrderListCommentBeanCreator exactly. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carDes);
        dest.writeString(orderNo);
        dest.writeString(carImg);
        dest.writeString(commentStatus);
        dest.writeString(carBrand);
        dest.writeString(curpage);
        dest.writeString(orderId);

    }

    /**
     * This is the by-name entry point Android uses to rebuild instances, and it delegates to
     * OrderListCommentBeanCreator.
     */
    public static final Creator<OrderListCommentBean> CREATOR = new OrderListCommentBeanCreator();

}
