package com.dh.pandacar.view;

/**
 * 文本结果回调接口
 */
public interface TextResultCallback {
	/**
	 * 处理文本结果
	 * @param result 文本结果
	 */
	void onResult(String result);
}
