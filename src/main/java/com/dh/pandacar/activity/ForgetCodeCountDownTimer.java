/*
 * Drives the send-code button of the forgot-password screen while a verification code is pending.
 * Each tick disables the button and shows the whole seconds left on a grey rounded background.
 * When the countdown ends, onFinish turns it back into a clickable yellow button with white text
 * that reads "verify again".
 */
package com.dh.pandacar.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.Gravity;

import com.dh.pandacar.R;

// 根据输入的参数（Mills秒，间隔）
class ForgetCodeCountDownTimer extends CountDownTimer {
    final ForgetActivity activity;

    /**
     * millisInFuture is the total countdown length and countDownInterval the tick spacing, both in
     * milliseconds.
     */
    public ForgetCodeCountDownTimer(ForgetActivity parent, long millisInFuture, long countDownInterval) {
        // CountDownTimer calls onTick once per interval and onFinish once the total time has run
        // out.
        super(millisInFuture, countDownInterval);
        this.activity = parent;
    }

    @Override
    public void onFinish() {
        // The button becomes clickable again only here, so a new code can be requested only after
        // the full countdown.
        activity.sendCodeButton.setText("重新验证");
        activity.sendCodeButton.setClickable(true);
        // Colours are resolved from resources each time, so they follow the current theme values.
        activity.sendCodeButton.setBackColor(activity.getResources().getColor(R.color.theme_color_yellow));
        activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.white));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onTick(long millisUntilFinished) {
        // The button stays unclickable for the whole countdown.
        activity.sendCodeButton.setClickable(false);
        // Integer division drops the remainder. For example, 59999 ms left shows "59秒".
        activity.sendCodeButton.setText(millisUntilFinished / 1000 + "秒");
        // Gravity, colours, fillet and radius are reapplied on every tick even though they do not
        // change between ticks.
        activity.sendCodeButton.setGravity(Gravity.CENTER);
        activity.sendCodeButton.setTextColor(activity.getResources().getColor(R.color.text_black));
        activity.sendCodeButton.setBackColor(activity.getResources().getColor(R.color.color_787878));
        // onFinish never turns the fillet off, so the rounded corners stay after the countdown.
        activity.sendCodeButton.setFillet(true);
        activity.sendCodeButton.setRadius(10f);
    }
}
