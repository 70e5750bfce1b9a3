/*
 * Holds one dictionary entry with a name, id and number, all strings that stay null until set;
 * toString lists all three.
 */
package com.dh.pandacar.entity;

public class SelectCarBean extends BaseBean {
	private String dictionariesName;
	private String id;
	/**
	 * Kept as a string rather than a number, so the value is held exactly as given, leading zeros
	 * included.
	 */
	private String dictionariesNo;

	public String getDictionariesName() {
		return dictionariesName;
	}

	public String getDictionariesNo() {
		return dictionariesNo;
	}

	@Override
	public String toString() {
		return "SelectCarBean [dictionariesName=" + dictionariesName + ", id="
				+ id + ", dictionariesNo=" + dictionariesNo + "]";
	}

	public void setDictionariesNo(String dictionariesNo) {
		this.dictionariesNo = dictionariesNo;
	}

	public void setDictionariesName(String dictionariesName) {
		this.dictionariesName = dictionariesName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}


	
}
