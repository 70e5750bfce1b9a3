/*
 * Holds one order list entry as strings, including the paging values curpage and totalPage next to
 * the order's own fields, and passes it between components as a Parcelable. writeToParcel writes
 * eleven strings in a fixed order. OrderListBeanCreator, reached through CREATOR, reads them back
 * in that order through the setters. totalPage, createDate, orderDeposit and prepayStatus are not
 * in the parcel, so they are null in a rebuilt copy. toString lists most fields, including
 * totalPage but not orderId, createDate, orderDeposit or prepayStatus.
 */
package com.dh.pandacar.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderListBean implements Parcelable {
    String carDes;
    String returnTime;
    String orderNo;
    String carImg;
    String paystatus;
    String commentStatus;
    String carBrand;
    String takeTime;
    String orderStatus;
    String curpage;
    String orderId;//订单的id

    /**
     * String concatenation turns any unset field into the text null, so the result can be built
     * even from an empty bean.
     */
    @Override
    public String toString() {
        return "OrderListBean [carDes=" + carDes + ", returnTime="
                + returnTime + ", orderNo=" + orderNo + ", carImg=" + carImg
                + ", paystatus=" + paystatus + ", commentStatus="
                + commentStatus + ", carBrand=" + carBrand + ", takeTime="
                + takeTime + ", orderStatus=" + orderStatus + ", curpage="
                + curpage + ", totalPage=" + totalPage + "]";
    }

    /**
     * Declared below toString but still read by it, because Java resolves fields regardless of
     * where they are declared.
     */
    private String totalPage;


    private String createDate;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    private String orderDeposit;

    public String getOrderDeposit() {
        return orderDeposit;
    }

    public void setOrderDeposit(String orderDeposit) {
        this.orderDeposit = orderDeposit;
    }

    private String prepayStatus; //是否预付款

    public String getPrepayStatus() {
        return prepayStatus;
    }

    public void setPrepayStatus(String prepayStatus) {
        this.prepayStatus = prepayStatus;
    }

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

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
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

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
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

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }


    /**
     * Returns 0 since only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes carDes, returnTime, orderNo, carImg, paystatus, commentStatus, carBrand, takeTime,
     * orderStatus, curpage and orderId, in that order. A parcel keeps no names and reads are
     * purely positional, so any change here must be mirrored in OrderListBeanCreator. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carDes);
        dest.writeString(returnTime);
        dest.writeString(orderNo);
        dest.writeString(carImg);
        dest.writeString(paystatus);
        dest.writeString(commentStatus);
        dest.writeString(carBrand);
        dest.writeString(takeTime);
        dest.writeString(orderStatus);
        dest.writeString(curpage);
        dest.writeString(orderId);

    }

    /**
     * The platform looks up this field by name to rebuild parcelled instances.
     * OrderListBeanCreator does the work.
     */
    public static final Creator<OrderListBean> CREATOR = new OrderListBeanCreator();

}
