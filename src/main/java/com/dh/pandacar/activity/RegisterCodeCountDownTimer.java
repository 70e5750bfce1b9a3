/*
 * Countdown for the get-code button of the register screen. Each tick disables the button and
 * shows the whole seconds left followed by the login_sec string, in grey on a white rounded
 * background. onFinish re-enables it with the resend_code text on the bg_nextcolor background.
 */
package com.dh.pandacar.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.Gravity;

import com.dh.pandacar.R;

class RegisterCodeCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    /**
     * Both lengths are in milliseconds, as CountDownTimer expects.
     */
    public RegisterCodeCountDownTimer(RegisterActivity registerActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = registerActivity;
    }

    @Override
    public void onFinish() {
        this.activity.getCodeButton.setText(this.activity.getResources().getString(R.string.resend_code));
        this.activity.getCodeButton.setClickable(true);
        this.activity.getCodeButton.setBackColor(this.activity.getResources().getColor(R.color.bg_nextcolor));
        // This receives the colour resource id itself, while setBackColor receives a colour
        // resolved through getResources.
        this.activity.getCodeButton.setTextColori(R.color.bg_white);
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public void onTick(long millisUntilFinished) {
        this.activity.getCodeButton.setClickable(false);
        // Integer division drops the fraction, so 30500 ms left shows 30 followed by the login_sec
        // text.
        this.activity.getCodeButton.setText(millisUntilFinished / 1000 + this.activity.getResources().getString(R.string.login_sec));
        this.activity.getCodeButton.setGravity(Gravity.CENTER);
        this.activity.getCodeButton.setBackColor(this.activity.getResources().getColor(R.color.bg_white));
        // The fillet and radius are never reset in onFinish, so the rounded shape stays.
        this.activity.getCodeButton.setFillet(true);
        this.activity.getCodeButton.setRadius(10.0f);
        this.activity.getCodeButton.setTextColori(R.color.bg_grey2);
    }
}
