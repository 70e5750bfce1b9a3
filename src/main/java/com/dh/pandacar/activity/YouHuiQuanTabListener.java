/*
 * Switches YouHuiQuanActivity between its unused, used and expired coupon tabs. For the chosen tab
 * it shows that tab's cached coupons at once, resets its page counter to 1 and requests the first
 * page. It highlights the chosen radio button in blue, grays the other two, and records the tab in
 * selectedState and the adapter's coupon type. Any other checked id returns without changing
 * anything.
 */
package com.dh.pandacar.activity;

import android.annotation.SuppressLint;
import android.widget.RadioGroup;

import com.dh.pandacar.R;

class YouHuiQuanTabListener implements RadioGroup.OnCheckedChangeListener {

    final YouHuiQuanActivity activity;

    YouHuiQuanTabListener(YouHuiQuanActivity couponactivity) {
        activity = couponactivity;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            default:
                return;
            case R.id.not_use_radio:// 未使用
                // The shown list is refilled from the cache before the request, so previously
                // loaded coupons stay visible until the handler replaces them with the first page.
                activity.coupons.clear();
                if (activity.unusedCoupons != null
                        && activity.unusedCoupons.size() > 0) {
                    activity.coupons.addAll(activity.unusedCoupons);
                }
                // Resetting to 1 means the next pull-up asks for page 2, whatever page this tab
                // had reached before.
                activity.unusedPage = 1;
                activity.loadCoupons(1, activity.unusedPage);
                activity.notUsedRadio.setTextColor(activity
                        .getResources().getColor(
                                R.color.blue_application_title));
                activity.usedRadio.setTextColor(activity
                        .getResources().getColor(
                                R.color.gray_application));
                activity.expiredRadio.setTextColor(activity
                        .getResources().getColor(
                                R.color.gray_application));
                // selectedState is assigned only after loadCoupons is called. The handler reads it
                // to pick which tab cache a result belongs to, and the load-more listener reads it
                // to pick which counter to raise.
                activity.selectedState = 1;
                activity.couponAdapter.setCouponType(1);
                activity.couponAdapter.notifyDataSetChanged();
                break;
            case R.id.used_radio:// 已使用
                activity.coupons.clear();
                if (activity.usedCoupons != null
                        && activity.usedCoupons.size() > 0) {
                    activity.coupons.addAll(activity.usedCoupons);
                }
                activity.usedPage = 1;
                // These are the same steps as the unused tab, with state 2 and the used cache.
                // Here the adapter type is set before selectedState, and both still happen before
                // notifyDataSetChanged.
                activity.loadCoupons(2, activity.usedPage);
                activity.notUsedRadio.setTextColor(activity
                        .getResources().getColor(R.color.gray_application));
                activity.usedRadio
                        .setTextColor(activity
                                .getResources()
                                .getColor(
                                        R.color.blue_application_title));
                activity.expiredRadio.setTextColor(activity
                        .getResources().getColor(
                                R.color.gray_application));
                activity.couponAdapter.setCouponType(2);
                activity.selectedState = 2;
                activity.couponAdapter.notifyDataSetChanged();
                break;
            case R.id.expired_radio:// 已过期
                activity.coupons.clear();
                if (activity.expiredCoupons != null
                        && activity.expiredCoupons.size() > 0) {
                    activity.coupons.addAll(activity.expiredCoupons);
                }
                activity.expiredPage = 1;
                // These are the same steps with state 3 and the expired cache.
                activity.loadCoupons(3, activity.expiredPage);
                activity.notUsedRadio.setTextColor(activity
                        .getResources().getColor(R.color.gray_application));
                activity.usedRadio.setTextColor(activity
                        .getResources().getColor(R.color.gray_application));
                activity.expiredRadio
                        .setTextColor(activity
                                .getResources()
                                .getColor(
                                        R.color.blue_application_title));
                activity.couponAdapter.setCouponType(3);
                activity.selectedState = 3;
                activity.couponAdapter.notifyDataSetChanged();
                break;
        }
    }
}
