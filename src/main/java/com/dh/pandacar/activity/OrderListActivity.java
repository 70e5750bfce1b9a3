/*
 * Shows the user's orders in a pull-to-refresh list that can be filtered by status from a popup
 * menu. onCreate registers with EventBus; resetLists creates empty lists and binds
 * OrderListAdapter to currentOrders; onrefresh starts a refresh handled by
 * OrderListRefreshListener; initStatusPopup builds the filter menu. loadOrders and cancelOrder
 * send encrypted-path requests whose parsers and callbacks receive this activity. Because the
 * adapter displays currentOrders itself, the event handlers change that list in place and then
 * call notifyDataSetChanged.
 */
package com.dh.pandacar.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.entity.OrderListBean;
import com.dh.pandacar.entity.OrderListCommentBean;
import com.dh.pandacar.entity.PublishCommentEvent;
import de.greenrobot.event.EventBus;
import com.dh.pandacar.event.EventMessage;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.view.annotation.event.OnClick;
import com.dh.pandacar.xutils.common.util.DensityUtils;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表显示
 *
 */
public class OrderListActivity extends VehicleActivity {
    /**
     * Created by initStatusPopup during onCreate; onClickshowpop_iv needs it to be non-null.
     */
    PopupWindow filterPopup;
    OrderListCommentBean commentBean;

    @ViewInject(R.id.order_listview)
    PullToRefreshListView orderListView;// 列表
    @ViewInject(R.id.tv_showpop)
    TextView filterText;// 筛选

    @ViewInject(R.id.tv_no_data)
    private TextView emptyText;// 列表空提示
    @ViewInject(R.id.head_view_layout)
    LinearLayout emptyLayout;
    OrderListAdapter orderAdapter;

    /**
     * Per-status lists, all replaced with new empty lists on every resetLists call.
     */
    ArrayList<OrderListBean> allOrders;// 列表
    ArrayList<OrderListBean> applyOrders;
    ArrayList<OrderListBean> confirmOrders;
    ArrayList<OrderListBean> rentedOrders;
    ArrayList<OrderListBean> returnedOrders;
    ArrayList<OrderListBean> finishedOrders;
    ArrayList<OrderListBean> cancelledOrders;

    // 分页
    int allPage = 1;
    int applyPage = 1;
    int confirmPage = 1;
    int rentedPage = 1;
    int returnedPage = 1;
    int finishedPage = 1;
    int cancelledPage = 1;

    /**
     * Filter keys. currentStatus holds one of them, and the EventMessage handler compares against
     * them to decide how a cancellation changes the visible list.
     */
    public final String statusAll = "all";
    public final String statusApplySuccess = "success_apply";
    public final String statusUncommitted = "uncommit"; // 待确认
    public final String statusRentedFilter = "rented";
    public final String statusReturnedFilter = "returned";
    public final String statusFinishedFilter = "order_finish";
    public final String statusCancelledFilter = "order_cancel";
    public final String orderCommentKey = "ordercomment";

    String currentStatus = statusAll;// 默认显示的是全部
    String orderIdKey = "orderid";// 订单id的key
    ArrayList<OrderListBean> currentOrders;// 当前数据

    int currentPage = 1;

    String cancelOrderId = "";
    private Boolean firstLoad = true;

    private final String prepayUnpaid = "1";
    private final String prepayPaid = "2";
    private final String prepayFailed = "3";

    ArrayList<OrderListBean> removedOrders;

    Handler handler = new OrderListHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_activity_layout);
        ViewUtils.inject(this);
        // 初始化EventBus
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        super.setupClickListeners();
        setActivityTitle("全部订单");
        resetLists();
        onrefresh();
        initStatusPopup();
    }

    @OnClick(R.id.showpop_iv)
    public void onClickshowpop_iv(View view) {

        // Toggles the popup. It is anchored top-centre with a 67dp vertical offset converted to
        // pixels, for example 134px at density 2.
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            filterPopup.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dip2px(this, 67.0F));
        }
    }

    public void onrefresh() {
        // 上下拉刷新
        orderListView.setMode(Mode.BOTH);
        orderListView.setOnRefreshListener(new OrderListRefreshListener(this));
        orderListView.setRefreshing();
    }

    /**
     * 初始化筛选弹出框
     */
    private void initStatusPopup() {
        // This array is also passed to FilterItemClickListener, so its order is the order of the
        // popup rows.
        String[] statusValues = new String[]{"全部订单", "申请成功",
                "待确认","已租", "已还车",  "订单完成","订单取消",
        };
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.filter_popup_layout, null);
        ListView filterList = (ListView) contentView
                .findViewById(R.id.popup_list);
        // Half the display width using integer arithmetic, so 1080px gives 540px; the height wraps
        // the list.
        filterPopup = new PopupWindow(contentView, getWindowManager()
                .getDefaultDisplay().getWidth()
                * 1 / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setOnTouchListener(new PopupDismissTouchListener(OrderListActivity.this));

        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        for (int i = 0; i < statusValues.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("name", statusValues[i]);
            data.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(getApplicationContext(),
                data, R.layout.module_maincontent_select_popup_item,
                new String[]{"name"},
                new int[]{R.id.module_maincontent_select_popup_item_name});
        filterList.setAdapter(adapter);
        // 下面这一句表示只有在真正点击到Popwindows或者进行Popup选择后才消失
        filterPopup.setFocusable(true);
        // Together with focusability, a touch outside the popup dismisses it.
        filterPopup.setOutsideTouchable(true);

        filterList.setOnItemClickListener(new FilterItemClickListener(OrderListActivity.this, statusValues));

    }

    /**
     * Replaces every list and the adapter with new instances. Any reference held to an older list
     * stops affecting what is shown, and onCreate calls this before onrefresh so the adapter
     * exists first.
     */
    public void resetLists() {
        emptyText.setText("暂无该类型订单数据");
        removedOrders = new ArrayList<OrderListBean>();
        currentOrders = new ArrayList<OrderListBean>();
        allOrders = new ArrayList<OrderListBean>();
        cancelledOrders = new ArrayList<OrderListBean>();
        finishedOrders = new ArrayList<OrderListBean>();
        rentedOrders = new ArrayList<OrderListBean>();
        returnedOrders = new ArrayList<OrderListBean>();
        applyOrders = new ArrayList<OrderListBean>();
        confirmOrders = new ArrayList<OrderListBean>();

        orderAdapter = new OrderListAdapter(OrderListActivity.this,OrderListActivity.this, currentOrders);
        orderListView.setAdapter(orderAdapter);
    }

    /**
     * 请求网络获取订单数据
     *
     * @param pageIndex
     * @param status
     */
    public void loadOrders(final int pageIndex, String status) {

        // Clears any earlier empty-state view before each request.
        emptyLayout.setVisibility(View.GONE);
        orderListView.setVisibility(View.VISIBLE);

        Request request = new Request();
        request.setRequestType(4);
        request.setParser(new OrderListParser(OrderListActivity.this));

        // Requires a signed-in user. For example, user "u1", page 2 and status "rented" give
        // "/app/info/orders_v1.do?userId=u1&pageNum=2&orderStatus=rented", which is then
        // encrypted.
        String path = "/app/info/orders_v1.do" + "?"
                + "userId" + "="
                + VehicleApp.getInstance().getCurrentUser().getUserid()
                + "&pageNum=" + pageIndex + "&orderStatus=" + status;
        try {
            request.setUrl("http://api.example:8080/zcy/"
                    + CommonUtils.getInstance().encrypt(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor executor = new RequestExecutor(this);
        executor.setShowLoading(false);
        executor.setCancelable(true);
        // The callback receives the requested page index along with the activity.
        executor.execute(request, new OrderListRequestCallback(this, pageIndex));
    }

    /**
     * 取消订单
     *
     * @param orderId 订单id
     */
    public void cancelOrder(final String orderId) {
        // Builds the same cancel path as the detail page, but uses BaseBeanParser and a callback
        // that is given the cancelled orderId.
        DialogUtil.showProgress("正在取消，请稍后...", this);
        Request request = new Request();
        request.setRequestType(4);
        request.setParser(new BaseBeanParser(this));
        String path;
        if (VehicleApp.getInstance().getCurrentUser() != null) {
            path = "/app/info/orderCancel_v1.do"
                    + "?userId="
                    + VehicleApp.getInstance().getCurrentUser()
                    .getUserid() + "&orderId=" + orderId;
            try {
                request.setUrl("http://api.example:8080/zcy/"
                        + CommonUtils.getInstance().encrypt(path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        RequestExecutor executor = new RequestExecutor(this);
        executor.setShowLoading(false);
        executor.setCancelable(true);
        executor.execute(request, new CancelOrderCallback(this, orderId));
    }

    // event接收处理

    /**
     * 评论结果处理
     *
     * @param event
     */
    public void onEventMainThread(PublishCommentEvent event) {
        // Type 1 copies the new commentStatus onto every order in currentOrders whose id matches,
        // then redraws. Type 3 reloads through onrefresh.
        if (event.getType() == 1) {// 刷新评价
            if (event != null && event.getOrderListBean() != null) {
                OrderListCommentBean commentBean = event.getOrderListBean();

                for (OrderListBean order : currentOrders) {
                    if (!TextUtils.isEmpty(commentBean.getOrderId()) &&
                            commentBean.getOrderId().equals(order.getOrderId()))
                        order.setCommentStatus(commentBean.getCommentStatus());
                }
                orderAdapter.notifyDataSetChanged();
            }
        } else if (event.getType() == 3) {// 订单详情刷新订单列表
            onrefresh();
        }
    }

    public void onEventMainThread(EventMessage event) {
        // Type 5 carries a cancelled order id in getData(). The "all" view keeps the row but marks
        // it "order_cancel". The apply-success and uncommitted views drop it because it no longer
        // matches their filter. Other filters are left unchanged.
        if (event.getType() == 5) {
            // Cleared first so orders removed by an earlier event are not removed again.
            removedOrders.clear();
            if (statusAll.equals(currentStatus)) {
                for (OrderListBean order : currentOrders) {
                    if (!TextUtils.isEmpty(event.getData()) &&
                            event.getData().equals(order.getOrderId())) {
                        order.setOrderStatus("order_cancel");
                    }
                }
            } else if (statusApplySuccess.equals(currentStatus)) {
                for (OrderListBean order : currentOrders) {
                    if (!TextUtils.isEmpty(event.getData()) &&
                            event.getData().equals(order.getOrderId())) {
                        removedOrders.add(order);
                    }
                }
                // Matches are collected first and removed afterwards, because removing inside the
                // for-each loop would throw ConcurrentModificationException.
                currentOrders.removeAll(removedOrders);
            } else if (statusUncommitted.equals(currentStatus)) {
                for (OrderListBean order : currentOrders) {
                    if (!TextUtils.isEmpty(event.getData()) &&
                            event.getData().equals(order.getOrderId())) {
                        removedOrders.add(order);
                    }
                }
                currentOrders.removeAll(removedOrders);
            }
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate so EventBus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
