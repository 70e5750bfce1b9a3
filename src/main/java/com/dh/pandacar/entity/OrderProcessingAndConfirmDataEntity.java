/*
 * Holds an order's data as twenty-two private strings, each with a plain getter and setter. The
 * fields cover pick-up and return dates and times, car details, the total price and days, and
 * several deposit amounts. It implements Serializable rather than Parcelable, so Java
 * serialization writes it without any hand-kept field order. OrderProcessingAndConfirmBean holds
 * one instance in its data field.
 */
package com.dh.pandacar.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's structure. Adding,
 * removing or retyping a field changes that value, and copies serialized before the change then
 * fail to deserialize with InvalidClassException.
 */
public class OrderProcessingAndConfirmDataEntity implements Serializable {

    /**
     * Counts such as totaldays and amounts such as totalPrice are strings too, so any arithmetic
     * must first parse them and handle null or non-numeric text.
     */
    private String takeTime;
    private String totaldays;
    private String returnDate;
    private String otherDeposit;
    private String takeDate;
    private String orderId;
    private String orderDeposit;
    private String carDes;
    private String returnTime;
    private String orderNo;
    /**
     * takeCarID is a separate field from takeCar, and each has its own pair of accessors.
     */
    private String takeCarID;
    private String totalPrice;
    private String carImg;
    private String zulinDeposit;
    private String returnDeposit;
    private String takeCar;
    private String carBrand;
    private String regardlessFranchise;
    private String basic;
    private String takeDeposit;
    private String rentDeposit;
    private String returnCar;

    public String getReturnCar() {
        return returnCar;
    }

    public void setReturnCar(String returnCar) {
        this.returnCar = returnCar;
    }

    public String getBasic() {
        return basic;
    }

    public void setBasic(String basic) {
        this.basic = basic;
    }

    public String getTakeDeposit() {
        return takeDeposit;
    }

    public void setTakeDeposit(String takeDeposit) {
        this.takeDeposit = takeDeposit;
    }

    public String getReturnDeposit() {
        return returnDeposit;
    }

    public void setReturnDeposit(String returnDeposit) {
        this.returnDeposit = returnDeposit;
    }

    public String getOtherDeposit() {
        return otherDeposit;
    }

    public void setOtherDeposit(String otherDeposit) {
        this.otherDeposit = otherDeposit;
    }

    public String getZulinDeposit() {
        return zulinDeposit;
    }

    public void setZulinDeposit(String zulinDeposit) {
        this.zulinDeposit = zulinDeposit;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTakeCarID() {
        return takeCarID;
    }

    public void setTakeCarID(String takeCarID) {
        this.takeCarID = takeCarID;
    }

    public String getRentDeposit() {
        return rentDeposit;
    }

    public void setRentDeposit(String rentDeposit) {
        this.rentDeposit = rentDeposit;
    }

    public String getOrderDeposit() {
        return orderDeposit;
    }

    public void setOrderDeposit(String orderDeposit) {
        this.orderDeposit = orderDeposit;
    }

    /**
     * Each setter stores its argument unchanged, and each getter returns the field as stored. Null
     * and empty strings are kept as given.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setCarDes(String carDes) {
        this.carDes = carDes;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setTakeCar(String takeCar) {
        this.takeCar = takeCar;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public void setRegardlessFranchise(String regardlessFranchise) {
        this.regardlessFranchise = regardlessFranchise;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public void setTotaldays(String totaldays) {
        this.totaldays = totaldays;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }


    public String getOrderNo() {
        return this.orderNo;
    }

    public String getCarDes() {
        return this.carDes;
    }

    public String getReturnTime() {
        return this.returnTime;
    }


    public String getCarImg() {
        return this.carImg;
    }

    public String getTakeCar() {
        return this.takeCar;
    }

    public String getCarBrand() {
        return this.carBrand;
    }

    public String getRegardlessFranchise() {
        return this.regardlessFranchise;
    }

    public String getTakeTime() {
        return this.takeTime;
    }

    public String getTotaldays() {
        return this.totaldays;
    }

    public String getReturnDate() {
        return this.returnDate;
    }

    public String getTotalPrice() {
        return this.totalPrice;
    }

    public String getTakeDate() {
        return this.takeDate;
    }

}
