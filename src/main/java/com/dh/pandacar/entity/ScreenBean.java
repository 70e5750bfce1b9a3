/*
 * Holds the price range, brand, car type and series chosen in a screening. Because it is
 * Serializable, the whole object can be passed in an Intent.
 */
package com.dh.pandacar.entity;

import java.io.Serializable;

/**
 * Filter of the store car list; a low price of 0 means no price filter, null texts mean no filter.
 */
public class ScreenBean implements Serializable {

	/**
	 * No check keeps low_price at or below high_price, so callers must keep the two in order.
	 */
	private double low_price;//最低价
	private double high_price;//最高价
	/**
	 * A third price value, stored apart from the range bounds.
	 */
	private double show_price_double;
	/**
	 * The text filters are independent, and setting one does not clear the others.
	 */
	private String brand;//品牌
	private String car_type;//车型
	private String car_modelse;//车系

	public double getLow_price() {
		return low_price;
	}

	public void setLow_price(double low_price) {
		this.low_price = low_price;
	}

	public double getHigh_price() {
		return high_price;
	}

	public void setHigh_price(double high_price) {
		this.high_price = high_price;
	}

	public double getShow_price_double() {
		return show_price_double;
	}

	public void setShow_price_double(double show_price_double) {
		this.show_price_double = show_price_double;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getCar_type() {
		return car_type;
	}

	public void setCar_type(String car_type) {
		this.car_type = car_type;
	}

	public void setCar_modelse(String car_modelse) {
		this.car_modelse = car_modelse;
	}
}
