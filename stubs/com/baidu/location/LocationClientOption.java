// Stand-in for the Baidu location SDK's LocationClientOption: only the address switch changes what is reported.
package com.baidu.location;

public class LocationClientOption {
	public static final int NetWorkFirst = 2;

	boolean needAddress;

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	public void setPriority(int priority) {
	}

	public void setProdName(String prodName) {
	}
}
