package com.dh.pandacar.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.dh.pandacar.R;

class CodeCountDownTimer2 extends CountDownTimer {
    final RegisterActivity activity;

    public CodeCountDownTimer2(RegisterActivity registerActivity, long j, long j2) {
        super(j, j2);
        this.activity = registerActivity;
    }

    @Override
    public void onFinish() {
        this.activity.getCodeButton.setText(this.activity.getResources().getString(R.string.resend_code));
        this.activity.getCodeButton.setClickable(true);
        this.activity.getCodeButton.setBackColor(this.activity.getResources().getColor(R.color.bg_nextcolor));
        this.activity.getCodeButton.setTextColori(R.color.bg_white);
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onTick(long j) {
        this.activity.getCodeButton.setClickable(false);
        this.activity.getCodeButton.setText(new StringBuilder(String.valueOf(j / 1000)).append(this.activity.getResources().getString(R.string.login_sec)).toString());
        this.activity.getCodeButton.setGravity(17);
        this.activity.getCodeButton.setBackColor(this.activity.getResources().getColor(R.color.bg_white));
        this.activity.getCodeButton.setFillet(true);
        this.activity.getCodeButton.setRadius(10.0f);
        this.activity.getCodeButton.setTextColori(R.color.bg_grey2);
    }
}
