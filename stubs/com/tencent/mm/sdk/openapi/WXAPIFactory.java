// Stand-in for the old WeChat SDK's WXAPIFactory and its IWXAPI. There is no WeChat app: sendReq of a PayReq
// (after registerApp) answers at once the way WeChat does, by starting <package>.wxapi.WXPayEntryActivity with the
// result in the intent, which handleIntent turns into a PayResp for the handler. The result is "not paid"
// (ERR_USER_CANCEL) unless a test called setNextPayResult first.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
	private static final String COMMAND = "_wxapi_command_type";
	private static final String ERR_CODE = "_wxapi_baseresp_errcode";
	private static int nextPayResult = BaseResp.ErrCode.ERR_USER_CANCEL;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new Api(context, appId);
	}

	/** Test hook: the errCode the next payment answers with (0 = paid); afterwards it is "not paid" again. */
	public static void setNextPayResult(int errCode) {
		nextPayResult = errCode;
	}

	private static class Api implements IWXAPI {
		private final Context context;
		private String appId;

		Api(Context context, String appId) {
			this.context = context;
			this.appId = appId;
		}

		@Override
		public boolean registerApp(String appId) {
			this.appId = appId;
			// Any non-empty id counts as registered, whereas the real SDK's registerApp also
			// depends on WeChat being installed.
			return appId != null && !appId.isEmpty();
		}

		@Override
		public boolean sendReq(BaseReq req) {
			// The PayReq's fields are never checked here, whereas the real SDK's sendReq returns
			// false when the request's checkArgs fails.
			if (appId == null || appId.isEmpty() || !(req instanceof PayReq)) {
				return false;
			}
			String pkg = context.getPackageName();
			Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
					.putExtra(COMMAND, ConstantsAPI.COMMAND_PAY_BY_WX).putExtra(ERR_CODE, nextPayResult);
			nextPayResult = BaseResp.ErrCode.ERR_USER_CANCEL;
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || intent.getIntExtra(COMMAND, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
				return false;
			}
			PayResp resp = new PayResp();
			resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
			handler.onResp(resp);
			return true;
		}
	}
}
