/*
 * Holds an id plus a str_zhinan text and a str_zhinan_url. Both start as empty strings, so their
 * getters never return null until a setter stores null.
 */
package com.dh.pandacar.entity;

public class HelpServiceBean extends BaseBean {

	private String _id;
	private String str_zhinan="";
	private String str_zhinan_url="";
	
	public String get_id() {
		return _id;
	}
	public void set_id(String _id) {
		this._id = _id;
	}
	public String getStr_zhinan() {
		return str_zhinan;
	}
	public void setStr_zhinan(String str_zhinan) {
		this.str_zhinan = str_zhinan;
	}
	public String getStr_zhinan_url() {
		return str_zhinan_url;
	}
	public void setStr_zhinan_url(String str_zhinan_url) {
		this.str_zhinan_url = str_zhinan_url;
	}
	
	
	
	
}
