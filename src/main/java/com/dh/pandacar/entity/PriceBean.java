/*
 * Describes one price option: a display string show_price, a numeric show_price_double, a
 * low_price to high_price range as doubles, and an isChoose selection flag. Nothing here checks
 * that low_price is at most high_price or that the two price forms agree.
 */
package com.dh.pandacar.entity;

public class PriceBean {

    private String show_price;
    private double low_price;
    private double high_price;
    /**
     * Starts as false. setChoose changes only this instance, so a caller showing a list of
     * PriceBean must clear the flag on the other entries itself.
     */
    private boolean isChoose = false;
    private double show_price_double;

    public String getShow_price() {
        return show_price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public void setLow_price(double low_price) {
        this.low_price = low_price;
    }

    public void setHigh_price(double high_price) {
        this.high_price = high_price;
    }


    public double getLow_price() {
        return low_price;
    }

    public double getHigh_price() {
        return high_price;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public double getShow_price_double() {
        return show_price_double;
    }

    public void setShow_price_double(double show_price_double) {
        this.show_price_double = show_price_double;
    }
}
