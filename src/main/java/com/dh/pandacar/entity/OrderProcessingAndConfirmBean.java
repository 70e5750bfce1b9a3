/*
 * Holds one OrderProcessingAndConfirmDataEntity in the data field of a BaseBean. data is null
 * until setData is called.
 */
package com.dh.pandacar.entity;

public class OrderProcessingAndConfirmBean extends BaseBean {

    private OrderProcessingAndConfirmDataEntity data;

    public void setData(OrderProcessingAndConfirmDataEntity data) {
        this.data = data;
    }

    public OrderProcessingAndConfirmDataEntity getData() {
        return this.data;
    }

}
