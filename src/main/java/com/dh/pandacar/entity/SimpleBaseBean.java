/*
 * Reply that extends BaseBean and carries one UserBean.
 */
package com.dh.pandacar.entity;

/**
 * Login reply; data is the logged-in user, null when the login failed.
 */
public class SimpleBaseBean extends BaseBean {

	private UserBean data;

	public UserBean getData() {
		return data;
	}

	public void setData(UserBean data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Prints the user through Object.toString, because UserBean does not override it, so no
		// user fields appear in the output.
		return "SimpleBaseBean [data=" + data + "]";
	}
}
