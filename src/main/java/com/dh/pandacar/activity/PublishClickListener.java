/*
 * Validates and submits a comment on click, ignoring rapid repeat clicks. Checks run in order and
 * stop at the first failure: special characters in the trimmed text, then a missing order, order
 * number or logged-in user, then a rating below 0.5, such as zero stars. Only when all of them
 * pass does it call submitComment with the order id and the username.
 */
package com.dh.pandacar.activity;

import android.view.View;

import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class PublishClickListener implements View.OnClickListener {
    final PublishCommentActivity activity;

    PublishClickListener(PublishCommentActivity publishCommentActivity) {
        this.activity = publishCommentActivity;
    }

    @Override
    public void onClick(View view) {
        if (!DensityUtils.isFastDoubleClick()) {
            if (CommonUtils.getInstance().hasSpecialChars(this.activity.commentEdit.getText().toString().trim())) {

                ToastUtils.showToast(this.activity, "不能输入特殊字符！请重新输入", 1000);

            } else if (this.activity.orderComment == null || this.activity.orderComment.getOrderNo() == null || VehicleApp.getInstance().getCurrentUser() == null) {
                ToastUtils.showToast(this.activity, "", 1000);
            } else if (this.activity.ratingBar.getRating() < 0.5d) {
                ToastUtils.showToast(this.activity, "评分不能为空", 1000);
            } else {
                this.activity.submitComment(this.activity.orderComment.getOrderId(), VehicleApp.getInstance().getCurrentUser().getUsername());
            }
        }
    }
}
