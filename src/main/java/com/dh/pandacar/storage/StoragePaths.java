/*
 * Builds the app's folder paths on external storage: a root folder and its download subfolder.
 */
package com.dh.pandacar.storage;

import android.os.Environment;

public class StoragePaths
{
	  public static final String rootDir = Environment.getExternalStorageDirectory().getPath() + "/pandacar/";
	  public static final String downloadDir = rootDir + "download/";
}
