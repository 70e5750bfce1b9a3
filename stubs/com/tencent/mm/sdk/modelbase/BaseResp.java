// Stand-in for the old WeChat SDK's BaseResp: WeChat's answer to a request.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public interface ErrCode {
		int ERR_COMM = -1;
		int ERR_USER_CANCEL = -2;
	}

	public int errCode;

	public abstract int getType();
}
