/*
 * Plain holder of one text value.
 */
package com.dh.pandacar.entity;

/**
 * Latest app version; filePath is the download address.
 */
public class VersionDeailBean {

	/**
	 * Stored as given, with no check that it is a usable address.
	 */
	private String filePath;//下载地址

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
}
