/*
 * Validates the forgot-password form on ForgetActivity before calling activity.resetPassword.
 * Checks run in a fixed order and stop at the first failure with a single toast. First come
 * emptiness of phone, code, password and confirmation. Then an 11-character phone, a 6-character
 * code, a trimmed password of at least 6 characters, and an exact match of confirmation and
 * password. A form that passes still goes through DensityUtils.isFastClick, so a quick repeat tap
 * is dropped.
 */
package com.dh.pandacar.activity;

import android.text.TextUtils;
import android.view.View;

import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.xutils.common.util.DensityUtils;

class ForgetSubmitClickListener implements View.OnClickListener {
    final ForgetActivity activity;

    ForgetSubmitClickListener(ForgetActivity parent){
        this.activity = parent;
    }
    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.phoneEdit.getText().toString())) {
            ToastUtils.showToast(activity.getApplicationContext(), "手机号码不能为空", 1);
        } else if (TextUtils.isEmpty(activity.codeEdit.getText().toString())) {
            ToastUtils.showToast(activity.getApplicationContext(), "验证码不能为空", 1);
        } else if (TextUtils.isEmpty(activity.passwordEdit.getText().toString().trim())) {
            ToastUtils.showToast(activity.getApplicationContext(), "密码不能为空", 1);
        } else if (TextUtils.isEmpty(activity.confirmEdit.getText().toString().trim())) {
            ToastUtils.showToast(activity.getApplicationContext(), "确认密码不能为空", 1);
        }else if(activity.phoneEdit.getText().toString().length()!=11){
            ToastUtils.showToast(activity.getApplicationContext(), "手机号码不正确", 1);
        }else if (activity.codeEdit.getText().toString().length()!=6){
            ToastUtils.showToast(activity.getApplicationContext(), "验证码不正确", 1);
        } else if (activity.passwordEdit.getText().toString().trim().length() < 6) {
            ToastUtils.showToast(activity.getApplicationContext(), "密码长度不能小于6位", 1);
        } else if (!activity.confirmEdit.getText().toString().equals(activity.passwordEdit.getText().toString())) {
            ToastUtils.showToast(activity.getApplicationContext(), "密码与确认密码不一致", 1);
        } else {
            if (!DensityUtils.isFastClick()) {
                activity.resetPassword();
            }
        }
    }
}
