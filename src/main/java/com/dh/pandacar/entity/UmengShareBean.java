/*
 * Plain holder of a share's title, text, image and target, all as text.
 */
package com.dh.pandacar.entity;

/**
 * What the share panel hands the chosen platform.
 */
public class UmengShareBean {

	private String title;
	private String content;
	/**
	 * Kept as a String rather than an image object; turning it into one is up to the caller.
	 */
	private String umImage;
	/**
	 * Passed on as given; nothing here checks its form.
	 */
	private String target;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUmImage() {
		return umImage;
	}

	public void setUmImage(String umImage) {
		this.umImage = umImage;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}
}
