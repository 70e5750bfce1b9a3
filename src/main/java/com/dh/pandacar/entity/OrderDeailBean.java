/*
 * Holds one rental order's detail as strings and passes part of it between Android components as a
 * Parcelable. It extends BaseBean, so OrderDetailBaseBean can hold it in its data field.
 * writeToParcel writes fourteen of the fields in a fixed order. The package-private
 * OrderDeailBeanCreator, reached through CREATOR, reads them back in that same order into a fresh
 * instance through the setters. Fields that writeToParcel does not write, such as totalPrice,
 * takeDate, totaldays and createDate, are not in the parcel, so an instance rebuilt through
 * CREATOR holds null for them.
 */
package com.dh.pandacar.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDeailBean extends BaseBean implements Parcelable {

    /**
     * Fields with no access modifier are package-private, so any class in this package can reach
     * them without the accessors. Every value, including amounts and dates, is kept as a string,
     * and nothing here parses or checks it.
     */
    String takeTime;
    private String totaldays;
    String returnDate;
    private String takeDate;
    private String takeCar;
    String orderStatus;
    String carDes;
    String returnTime;
    String orderNo;
    String carImg;
    String orderDeposit;
    String commentStatus;
    String carBrand;

    String rentWay;
    String basic;
    String returnDeposit;
    String takeDeposit;
    private String returnCar;

    private String regardlessFranchise;
    private String totalPrice;
    private String rentDeposit;//租金

    public String getReturnDeposit() {
        return returnDeposit;
    }

    public void setReturnDeposit(String returnDeposit) {
        this.returnDeposit = returnDeposit;
    }

    public String getTakeDeposit() {
        return takeDeposit;
    }

    public void setTakeDeposit(String takeDeposit) {
        this.takeDeposit = takeDeposit;
    }

    public String getBasic() {
        return basic;
    }

    public void setBasic(String basic) {
        this.basic = basic;
    }

    public String getRentWay() {
        return rentWay;
    }

    public void setRentWay(String rentWay) {
        this.rentWay = rentWay;
    }

    public String getRentDeposit() {
        return rentDeposit;
    }

    public void setRentDeposit(String rentDeposit) {
        this.rentDeposit = rentDeposit;
    }


    private String zulinDeposit;//租赁金


    public String getZulinDeposit() {
        return zulinDeposit;
    }

    public void setZulinDeposit(String zulinDeposit) {
        this.zulinDeposit = zulinDeposit;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Declared after its accessors. Field position in a Java class does not affect the code, but
     * the write order in writeToParcel does.
     */
    private String createDate;


    private String prepayStatus; //是否预付款

    public String getPrepayStatus() {
        return prepayStatus;
    }

    public void setPrepayStatus(String prepayStatus) {
        this.prepayStatus = prepayStatus;
    }


    public String getCarDes() {
        return carDes;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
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

    public String getReturnCar() {
        return returnCar;
    }

    public void setReturnCar(String returnCar) {
        this.returnCar = returnCar;
    }


    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }


    public String getRegardlessFranchise() {
        return regardlessFranchise;
    }

    public void setRegardlessFranchise(String regardlessFranchise) {
        this.regardlessFranchise = regardlessFranchise;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getTotaldays() {
        return totaldays;
    }

    public void setTotaldays(String totaldays) {
        this.totaldays = totaldays;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getTakeDate() {
        return takeDate;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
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

    public String getTakeCar() {
        return takeCar;
    }

    public void setTakeCar(String takeCar) {
        this.takeCar = takeCar;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }


    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go in one after another with no field names, and writeString also accepts null,
     * which readString returns as null. If two of these lines were swapped without the same swap
     * in OrderDeailBeanCreator, values would land in the wrong fields; for example, carDes would
     * be read into returnTime. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // same order as OrderDeailBeanCreator reads
        dest.writeString(carDes);
        dest.writeString(returnTime);
        dest.writeString(orderNo);
        dest.writeString(carImg);
        dest.writeString(orderDeposit);
        dest.writeString(commentStatus);
        dest.writeString(carBrand);
        dest.writeString(takeTime);
        dest.writeString(orderStatus);
        dest.writeString(returnDate);
        dest.writeString(rentWay);
        dest.writeString(returnDeposit);
        dest.writeString(basic);
        dest.writeString(takeDeposit);

    }

    /**
     * Android finds a Parcelable's public static CREATOR field by name when it rebuilds the object
     * from a parcel. Here that work is handed to OrderDeailBeanCreator.
     */
    public static final Creator<OrderDeailBean> CREATOR = new OrderDeailBeanCreator();

    public String getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getOrderDeposit() {
        return orderDeposit;
    }

    public void setOrderDeposit(String orderDeposit) {
        this.orderDeposit = orderDeposit;
    }
}
