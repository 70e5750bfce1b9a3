// Stand-in for the Baidu location SDK's LocationClientOption: only the address switch changes what is reported.
package com.baidu.location;

public class LocationClientOption {
	boolean needAddress;
	boolean openGps;
	String coorType = "gcj02";
	int priority;
	String prodName;

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}
}
