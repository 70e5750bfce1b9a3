/*
 * Empty subclass that takes all of its Weibo share callback handling from Umeng's
 * WBShareCallBackActivity.
 */
package com.dh.pandacar.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
