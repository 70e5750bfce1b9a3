// Stand-in for the old WeChat SDK's PayResp: the pay result WeChat returns to <package>.wxapi.WXPayEntryActivity.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
	@Override
	public int getType() {
		return ConstantsAPI.COMMAND_PAY_BY_WX;
	}
}
