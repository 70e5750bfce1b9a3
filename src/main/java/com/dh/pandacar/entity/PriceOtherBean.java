/*
 * Plain holder of one fee line.
 */
package com.dh.pandacar.entity;

/**
 * A fee line: its title and amount.
 */
public class PriceOtherBean {

	private String title;
	/**
	 * Text, so summing fees means parsing each one. A null or non-numeric price makes the parse
	 * throw.
	 */
	private String price;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
