// Stand-in for the Umeng share SDK's WBShareCallBackActivity, which receives Weibo's share answer; with no Weibo
// app nothing ever arrives, so it is a plain Activity.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
