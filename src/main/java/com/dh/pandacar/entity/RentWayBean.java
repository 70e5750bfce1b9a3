/*
 * Holds one rentWay label with its rentId, plus an isChoose flag that starts as false. setChoose
 * changes only this instance, so a caller marking one option as selected must clear the others
 * itself.
 */
package com.dh.pandacar.entity;

public class RentWayBean {

    private String rentWay;
    private String rentId;

    private boolean isChoose = false;

    public String getRentWay() {
        return rentWay;
    }

    public void setRentWay(String rentWay) {
        this.rentWay = rentWay;
    }

    public String getRentId() {
        return rentId;
    }

    public void setRentId(String rentId) {
        this.rentId = rentId;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
