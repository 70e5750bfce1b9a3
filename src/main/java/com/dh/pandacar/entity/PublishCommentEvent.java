/*
 * An event object carrying an int type, meant to be one of the four constants below, and
 * optionally an OrderListCommentBean. type is set only by the constructor, which accepts any int
 * without checking it, and it has no setter. orderListBean stays null until setOrderListBean is
 * called.
 */
package com.dh.pandacar.entity;

public class PublishCommentEvent {

    /**
     * 发布评论
     */
    public final static int PUBLISH_COMMENT = 1;

    /**
     * 微信支付结果
     */
    public final static int WXPAY_RESULT = 2;

    /**
     * 支付结果
     */
    public final static int PAY_RESULT = 3;

    /**
     * 结束
     */
    public final static int FINISH = 4;

    private int type;

    private OrderListCommentBean orderListBean;

    public PublishCommentEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public OrderListCommentBean getOrderListBean() {
        return orderListBean;
    }

    public void setOrderListBean(OrderListCommentBean orderListBean) {
        this.orderListBean = orderListBean;
    }
}
