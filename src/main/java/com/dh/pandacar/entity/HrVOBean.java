package com.dh.pandacar.entity;

/**
 * Item of a list nothing reads yet.
 */
public class HrVOBean {
}
