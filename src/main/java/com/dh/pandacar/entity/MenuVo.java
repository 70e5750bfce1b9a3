/*
 * Plain holder of one menu tile's text and picture address.
 */
package com.dh.pandacar.entity;

/**
 * Menu tile with picture address, title and subtitle.
 */
public class MenuVo {

	/**
	 * Only an address string; loading the picture is left to the caller.
	 */
	private String pictureLocation;
	private String menuName;
	/**
	 * May be null, since the class gives it no default.
	 */
	private String subtitle;

	public String getPictureLocation() {
		return pictureLocation;
	}

	public void setPictureLocation(String pictureLocation) {
		this.pictureLocation = pictureLocation;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
}
