/*
 * Holds one brand entry: its name, id and sort letters, all kept as strings, with a toString
 * listing all three.
 */
package com.dh.pandacar.entity;

public class SelectBrandBean extends BaseBean {
	private String brandName;
	private String id;
	/**
	 * Stored exactly as given; nothing in this class derives it from brandName.
	 */
	private String brandSortLetters;
	

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getId() {
		return id;
	}

	@Override
	public String toString() {
		return "SelectBrandBean [brandName=" + brandName + ", id=" + id
				+ ", brandSortLetters=" + brandSortLetters + "]";
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBrandSortLetters() {
		return brandSortLetters;
	}

	public void setBrandSortLetters(String brandSortLetters) {
		this.brandSortLetters = brandSortLetters;
	}
	
	
}
