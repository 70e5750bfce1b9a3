/*
 * Lets the user add optional services to a short-term rental and then submit the order. onCreate
 * reads the rental transfer bean from the "SRTB" extra and shows its prices, or shows an empty
 * view when the extra is missing. The delivery and return switches have their own listeners.
 * Submitting goes through onClickNext, which sends a guest to login and otherwise calls
 * submitOrder. submitOrder checks the addresses, writes the take and return types into the bean,
 * and sends an encrypted order-commit request whose result goes to SelectionServiceOrderCallback.
 */
package com.dh.pandacar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.ToastUtils;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.view.annotation.event.OnClick;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.text.DecimalFormat;

public class SelectionServiceActivity extends VehicleActivity {

    @ViewInject(R.id.selection_wrapper_view)
    private LinearLayout          serviceLayout;

    @ViewInject(R.id.ll_empty)
    private View                  emptyView;

    @ViewInject(R.id.cb_regardless_of_franchise)
    CheckBox                      regardlessFranchiseCheck;

    @ViewInject(R.id.btn_deliver_car_switcher)
    private CheckBox              deliverCarCheck;

    @ViewInject(R.id.ll_deliver_car)
    LinearLayout                  deliverLayout;

    @ViewInject(R.id.rl_deliver_row)
    private RelativeLayout        deliverAddrRow;

    @ViewInject(R.id.et_deliver_input)
    private EditText              deliverAddrInput;

    @ViewInject(R.id.btn_return_switcher)
    private CheckBox              returnCheck;

    @ViewInject(R.id.et_return_input)
    private EditText              returnAddrInput;

    @ViewInject(R.id.rl_return_row)
    private RelativeLayout        returnAddrRow;

    @ViewInject(R.id.ll_return)
    LinearLayout                  returnLayout;

    @ViewInject(R.id.btn_submit)
    private Button                submitButton;

    @ViewInject(R.id.tv_total_price)
    private TextView              totalPriceText;

    @ViewInject(R.id.tv_daily_price)
    private TextView              dailyPriceText;

    ShortRentTransmitBean         rentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selection_service);
        ViewUtils.inject(this);
        super.setupClickListeners();
        setActivityTitle("选择服务");
        // Both a missing extras bundle and a missing "SRTB" entry lead to the empty state. The
        // form and the submit button are hidden, and rentBean stays null.
        if (getIntent().getExtras() == null || getIntent().getExtras().get("SRTB") == null) {
            this.serviceLayout.setVisibility(View.GONE);
            this.submitButton.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            rentBean = (ShortRentTransmitBean) getIntent().getExtras().get("SRTB");
            showPrices(rentBean);
        }

        // These listeners are attached in both branches, including the empty state.
        this.returnCheck.setOnCheckedChangeListener(new SelectionServiceReturnCheckListener(this));
        this.deliverCarCheck.setOnCheckedChangeListener(new SelectionServiceDeliverCheckListener(this));
    }

    /**
     * The daily line shows the per-day price with the franchise waiver. The total line multiplies
     * the basic daily price by the number of days. For example, dayBasic "150" with 3 days renders
     * "¥150.00*3=¥450.00", with the product drawn in red. The address rows appear only when the
     * enter flag is non-empty.
     */
    private void showPrices(ShortRentTransmitBean rentBean) {
        String dailyPrice = emptyToZero(rentBean.getDayRegardlessFranchise());
        this.dailyPriceText.setText("¥" + formatPrice(Float.valueOf(dailyPrice)) + "/天");
        String dayBasic = emptyToZero(rentBean.getDayBasic());
        // The text goes through Html.fromHtml so that the font tag colours only the final amount.
        this.totalPriceText.setText(Html.fromHtml("¥" + formatPrice(Float.valueOf(dayBasic)) + "*" + rentBean.getDays() + "=<font color=#ca3537>¥"
                + formatPrice((Float.valueOf(dayBasic) * rentBean.getDays()))+"</font>"));
        if (TextUtils.isEmpty(rentBean.getEnterFlag())) {
            this.deliverAddrRow.setVisibility(View.GONE);
            this.returnAddrRow.setVisibility(View.GONE);
        } else {
            this.deliverAddrRow.setVisibility(View.VISIBLE);
            this.returnAddrRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Float.valueOf throws on an empty or null string. Mapping both to "0" lets a missing price
     * display as 0.00 instead of crashing.
     */
    private String emptyToZero(String param) {
        return TextUtils.isEmpty(param) ? "0" : param;
    }

    private String formatPrice(Float price) {
        // The pattern always gives two decimals. For example, 12.5 becomes "12.50" and 3 becomes
        // "3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    @OnClick(R.id.btn_submit)
    public void onClickNext(View view) {
        // Nothing happens while DensityUtils.isFastClick reports true.
        if (!DensityUtils.isFastClick()) {
            if (VehicleApp.getInstance().getCurrentUser() == null) {
                gotoLogin();
            } else {
                // The extra is checked again here because submitOrder reads rentBean without a
                // null check.
                if (getIntent().getExtras().get("SRTB") == null) {
                    return;
                }
                submitOrder();
            }
        }
    }

    private void gotoLogin() {
        ToastUtils.showToast(this.getApplicationContext(), "请先登录", 1000);
        startActivityByIntent(new Intent(this, LoginActivity.class));
    }

    /**
     * Each address check returns early with a toast, so no request is sent. Text that CommonUtils
     * flags as illegal is also cleared from the input. A checked switch means door service, type
     * 2, with its address. An unchecked switch gives type 1 only when the enter flag is set.
     * Otherwise the bean keeps whatever type it already had.
     */
    private void submitOrder() {
        if (this.deliverCarCheck.isChecked()) {
            String deliverCarAddr = this.deliverAddrInput.getText().toString().trim();
            if (TextUtils.isEmpty(deliverCarAddr)) {
                ToastUtils.showToast(this, getResources().getString(R.string.deliver_car_addr_required), 1000);
                return;
            } else if (CommonUtils.getInstance().isIllegalText(deliverCarAddr)) {
                deliverAddrInput.setText("");
                ToastUtils.showToast(this, "地址不可以输入（&、+、%、/、表情符号）！请输入正确的送车上门的地址！", 1000);
                return;
            }
            // Take type and address are written into the bean only after both checks pass, so a
            // rejected address never reaches the bean.
            rentBean.setTakeType(2);
            rentBean.setDeliverCarAddr(deliverCarAddr);
        } else if (!TextUtils.isEmpty(rentBean.getEnterFlag())) {
            rentBean.setTakeType(1);
        }

        if (this.returnCheck.isChecked()) {
            String returnCarAddr = this.returnAddrInput.getText().toString().trim();
            if (TextUtils.isEmpty(returnCarAddr)) {
                ToastUtils.showToast(this, getResources().getString(R.string.take_car_addr_required), 1000);
                return;
            } else if (CommonUtils.getInstance().isIllegalText(returnCarAddr)) {
                returnAddrInput.setText("");
                ToastUtils.showToast(this, "地址不可以输入（&、+、%、/、表情符号）！请输入正确的上门取车的地址！", 1000);
                return;
            }
            // Return type and address are set the same way, only after the return address is
            // validated.
            rentBean.setReturnType(2);
            rentBean.setTakeCarAddr(returnCarAddr);
        } else if (!TextUtils.isEmpty(rentBean.getEnterFlag())) {
            rentBean.setReturnType(1);
        }

        Request request = new Request();
        request.setRequestType(4);
        request.setParser(new SelectionServiceResponseParser(this));
        // The query string is built from the current user id and the bean's fields. The waiver
        // checkbox is sent as "1" or "0". The whole path is encrypted, exactly as the other
        // requests do.
        String params = "/app/info/orderCommit_v1.do?userId=" + VehicleApp.getInstance().getCurrentUser().getUserid() + "&" + "storeId="
                + rentBean.getStoreId() + "&" + "brandId=" + rentBean.getBrandId() + "&" + "modelId=" + rentBean.getModelId() + "&" + "startDate="
                + rentBean.getStartDate() + "&" + "endDate=" + rentBean.getEndDate() + "&" + "takeType=" + rentBean.getTakeType() + "&"
                + "returnType=" + rentBean.getReturnType() + ""  + "&" + "rendType=" + rentBean.getRendType()+ "&" 
                + "rentWay=" + rentBean.getRentWay() + "&" + "isSelectRegardlessFranchise=" + (regardlessFranchiseCheck.isChecked()?"1":"0");
        request.setUrl("http://carproxy.example:8080/zcy/" + CommonUtils.getInstance().encrypt(params));
        RequestExecutor executor = new RequestExecutor(this);
        // Unlike the car-type request, this executor shows its own loading view, and the result
        // goes to the order callback.
        executor.setShowLoading(true);
        executor.execute(request, new SelectionServiceOrderCallback(this));
    }
}
