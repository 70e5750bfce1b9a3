/*
 * Runs route-guidance actions on the looper passed in. Message code 1 asks the activity to add its
 * customized layer, code 2 hides that layer, and code 3 replaces the navigation destination with a
 * fixed GCJ-02 point. Any other code is ignored.
 */
package com.dh.pandacar.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;

class BNGuideHandler extends Handler {
    final BNGuideActivity activity;

    BNGuideHandler(BNGuideActivity activity, Looper mainLooper) {
        // Binding to the given looper makes handleMessage run on that looper's thread, so the
        // activity and SDK calls below happen there.
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 1) {
            activity.addCustomizedLayer();

        } else if (msg.what == 2) {
            // 隐藏自定义图层
            BNRouteGuideManager.getInstance().showCustomizedLayer(false);
        } else if (msg.what == 3) {
            // 重置导航终点
            BNRouteGuideManager.getInstance().resetEndNodeInNavi(
                    new BNRoutePlanNode(116.21142, 40.85087, "",
                            null, BNRoutePlanNode.CoordinateType.GCJ02));

        }
    }

}
