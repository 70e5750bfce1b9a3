/*
 * Plain holder for the two fields every reply shares; subclasses such as AliPayBean add their own
 * payload fields next to them.
 */
package com.dh.pandacar.entity;

/**
 * Reply envelope of every request: the result code ("1" means success for most requests) and the server's message. Both stay null until set.
 */
public class BaseBean {

	private String resultcode;//结果码
	private String message;//提示信息

	public String getResultcode() {
		return resultcode;
	}

	public void setResultcode(String resultcode) {
		this.resultcode = resultcode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
