/*
 * Shows an order's fee breakdown as an expandable list of five fixed groups, where only the third
 * group has children, one per positive insurance or delivery charge. Groups, titles and prices are
 * recomputed as fresh arrays on each call, so they follow the order entity's current values. Group
 * and child rows share one layout and are inflated or recycled through obtainHolder. obtainHolder
 * also sets the shared viewHolder field that the binding code then reads.
 */
package com.dh.pandacar.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.OrderProcessingAndConfirmBean;
import com.dh.pandacar.entity.OrderProcessingAndConfirmDataEntity;
import com.dh.pandacar.entity.PriceOtherBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FeeExpandableAdapter extends BaseExpandableListAdapter {

    /** 父窗口 */
    private Activity activity;
    /** 订单处理详情 */
    private OrderProcessingAndConfirmDataEntity orderData;
    /**
     * Reassigned by obtainHolder on every row request, so obtainHolder must run first in
     * getChildView and getGroupView; the field refers to the holder of the row bound last.
     */
    private FeeViewHolder viewHolder;

    public FeeExpandableAdapter(Activity activity,
                                OrderProcessingAndConfirmDataEntity orderData) {
        this.activity = activity;
        this.orderData = orderData;
    }

    /**
     * 构建费用分组数据
     */
    private String[][] getGroups() {
        // Each row is label, secondary text and amount; only the third row has secondary text.
        // Amounts go through getStringValue, so an empty field shows as ¥0.00. The total row only
        // tests the total price for emptiness: if it is empty the total is ¥0.00, otherwise it is
        // rental plus other fees, so 100 and 20.5 give ¥120.50. Non-numeric fields throw
        // NumberFormatException.
        return new String[][] {
                {"预付订金", "", "¥" + getStringValue(orderData.getOrderDeposit())},
                {"车辆租赁费用", "", "¥" + getStringValue(orderData.getZulinDeposit())},
                {"其他费用", "合计", "¥" + getStringValue(orderData.getOtherDeposit())},
                {"费用合计", "",
                        "¥"
                                + new DecimalFormat("0.00").format(TextUtils
                                .isEmpty(orderData.getTotalPrice()) ? 0 : (TextUtils.isEmpty(orderData.getZulinDeposit()) ? 0
                                : Double.parseDouble(orderData.getZulinDeposit()))
                                + (TextUtils.isEmpty(orderData.getOtherDeposit()) ? 0
                                : Double.parseDouble(orderData.getOtherDeposit())))},
                {"预付金额", "", "¥" + getStringValue(orderData.getOrderDeposit())}};
    }

    /**
     * 构建其他费用明细的标题数据
     */
    private String[][] getTitleValue(ArrayList<PriceOtherBean> entityList) {
        // Builds a five-row array parallel to the groups with the titles only in row 2, so
        // indexing by group position gives an empty row for every group without children.
        String[] titles = new String[entityList.size()];
        for (int i = 0; i < entityList.size(); i++) {
            titles[i] = entityList.get(i).getTitle();
        }
        return new String[][] {{}, {}, titles, {}, {}};
    }

    /**
     * 构建其他费用明细的金额数据
     */
    private String[][] getPriceValue(ArrayList<PriceOtherBean> entityList) {
        // Same shape as getTitleValue but holding formatted prices; both follow getOtherList's
        // order, so a child's title and price line up.
        String[] prices = new String[entityList.size()];
        for (int i = 0; i < entityList.size(); i++) {
            prices[i] = entityList.get(i).getPrice();
        }
        return new String[][] {{}, {}, prices, {}, {}};
    }

    /**
     * 格式化费用金额
     */
    private String formatPrice(String price) {
        // An empty price or the exact string "0.00" yields an empty string, which the child
        // methods treat as no entry; otherwise "30" becomes "¥30.00".
        if (TextUtils.isEmpty(price) || "0.00".equals(price)) {
            return "";
        } else {
            return "¥" + new DecimalFormat("0.00").format(Float.valueOf(price));
        }
    }

    /**
     * 获取其他费用中的明细
     */
    private ArrayList<PriceOtherBean> getOtherList() {
        // Adds up to four entries in a fixed order, each only when its field is non-empty and
        // parses above zero; a non-numeric field throws NumberFormatException.
        ArrayList<PriceOtherBean> list = new ArrayList<>();

        if (!TextUtils.isEmpty(orderData.getBasic())
                && Float.valueOf(orderData.getBasic()) > 0) {
            PriceOtherBean otherBean = new PriceOtherBean();
            otherBean.setTitle("基本保险费用");
            otherBean.setPrice(formatPrice(orderData.getBasic()));
            list.add(otherBean);
        }
        if (!TextUtils.isEmpty(orderData.getRegardlessFranchise())
                && Float.valueOf(orderData.getRegardlessFranchise()) > 0) {
            PriceOtherBean otherBean = new PriceOtherBean();
            otherBean.setTitle("不计免赔");
            otherBean.setPrice(formatPrice(orderData.getRegardlessFranchise()));
            list.add(otherBean);
        }
        if (!TextUtils.isEmpty(orderData.getReturnDeposit())
                && Float.valueOf(orderData.getReturnDeposit()) > 0) {
            PriceOtherBean otherBean = new PriceOtherBean();
            otherBean.setTitle("上门取车");
            otherBean.setPrice(formatPrice(orderData.getReturnDeposit()));
            list.add(otherBean);
        }
        if (!TextUtils.isEmpty(orderData.getTakeDeposit())
                && Float.valueOf(orderData.getTakeDeposit()) > 0) {
            PriceOtherBean otherBean = new PriceOtherBean();
            otherBean.setTitle("送车上门");
            otherBean.setPrice(formatPrice(orderData.getTakeDeposit()));
            list.add(otherBean);
        }
        return list;
    }

    /**
     * Formats to two decimals, reading null or empty input as zero, so "12.5" gives "12.50"; no
     * currency sign is added here.
     */
    private String getStringValue(String str) {
        return new DecimalFormat("0.00")
                .format(TextUtils.isEmpty(str) ? 0 : Float.valueOf(str));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns a formatted price string, not a bean; for any group but 2 the row is empty, so
        // any child index throws ArrayIndexOutOfBoundsException.
        return getPriceValue(getOtherList())[groupPosition][childPosition];
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts the non-empty prices in the group's row; every entry getOtherList adds is
        // positive and so formats to a non-empty price, giving the row length for group 2 and 0
        // for the rest.
        if (getPriceValue(getOtherList())[groupPosition].length == 0) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < getPriceValue(getOtherList())[groupPosition].length; i++) {
            if (!TextUtils.isEmpty(getPriceValue(getOtherList())[groupPosition][i])) {
                count++;
            }
        }
        return count;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        convertView = obtainHolder(convertView);
        // Title and amount become null together when the price is empty, clearing any text left on
        // a recycled row.
        viewHolder.titleText.setText(TextUtils.isEmpty(getPriceValue(getOtherList())[groupPosition][childPosition]) ? null
                : getTitleValue(getOtherList())[groupPosition][childPosition]);
        viewHolder.amountText
                .setText(!TextUtils.isEmpty(getPriceValue(getOtherList())[groupPosition][childPosition]) ? getPriceValue(getOtherList())[groupPosition][childPosition]
                        : null);
        // Only child rows set these two backgrounds; getGroupView does not touch them.
        viewHolder.detailLayout.setBackgroundResource(R.color.gary);
        viewHolder.headerLayout.setBackgroundResource(R.drawable.rentstore_details_header_bg);
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroups()[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return getGroups().length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        convertView = obtainHolder(convertView);
        viewHolder.titleText.setText(getGroups()[groupPosition][0]);
        viewHolder.valueText.setText(getGroups()[groupPosition][1]);
        viewHolder.amountText.setText(getGroups()[groupPosition][2]);

        // Only the third group, the one with children, shows an arrow; it uses the close drawable
        // when that group is expanded and the open drawable otherwise.
        if (groupPosition == 2) {
            viewHolder.arrowIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.arrowIcon.setVisibility(View.GONE);
        }

        if (isExpanded && viewHolder.arrowIcon.getVisibility() == View.VISIBLE) {
            viewHolder.arrowIcon.setBackgroundResource(R.drawable.listview_close);
        } else {
            viewHolder.arrowIcon.setBackgroundResource(R.drawable.listview_open);
        }

        // The last group, index 4, gets the highlight colour for title and amount; the else branch
        // resets the colours on recycled rows.
        if (groupPosition == getGroups().length - 1) {
            viewHolder.titleText.setTextColor(Color.parseColor("#c93737"));
            viewHolder.amountText.setTextColor(Color.parseColor("#c93737"));
        } else {
            viewHolder.titleText.setTextColor(Color.parseColor("#474444"));
            viewHolder.amountText.setTextColor(Color.parseColor("#474444"));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @SuppressLint("InflateParams")
    private View obtainHolder(View convertView) {
        // A non-null view is reused as is, with its tag cast to FeeViewHolder; this holds because
        // group and child rows both come from this one layout.
        if (convertView == null) {
            viewHolder = new FeeViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_order_price_detail, null);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.order_price_detail_item_title);
            viewHolder.valueText = (TextView) convertView
                    .findViewById(R.id.order_price_detail_item_value);
            viewHolder.amountText = (TextView) convertView
                    .findViewById(R.id.order_price_detail_item_price);
            viewHolder.detailLayout = (LinearLayout) convertView
                    .findViewById(R.id.order_price_detail_item_details);
            viewHolder.headerLayout = (RelativeLayout) convertView
                    .findViewById(R.id.order_price_detail_item_header);
            viewHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.order_price_detail_arrow_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FeeViewHolder) convertView.getTag();
        }
        return convertView;
    }

}
