/*
 * Gives callers one shared helper whose single method builds display options from a placeholder
 * resource and hands the url and view to the global ImageLoader, so every caller gets the same
 * loading behaviour.
 */
package com.dh.pandacar.dhutils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows images through the Universal Image Loader that VehicleApp initialises, with a placeholder while loading,
 * for an empty address and on failure.
 */
public class ImageLoaderHelper {
	private static ImageLoaderHelper instance;

	public static synchronized ImageLoaderHelper getInstance() {
		if (instance == null) {
			instance = new ImageLoaderHelper();
		}
		return instance;
	}

	/**
	 * New options are built on each call, so different views can use different placeholders; disk
	 * caching is always on.
	 */
	public void displayImage(String url, ImageView imageView, int defaultRes) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(defaultRes)
				.showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes).cacheOnDisk(true).build();
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
