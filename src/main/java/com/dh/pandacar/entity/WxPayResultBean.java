package com.dh.pandacar.entity;

/**
 * WeChat payment check reply; message "success" means paid.
 */
public class WxPayResultBean extends BaseBean {
}
