/*
 * Abstract list adapter base that holds an activity and an item list. Until setItems supplies a
 * list, the count is 0 and getItem returns null, and every item id equals its position.
 */
package com.dh.pandacar.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * <b>Fiction:</b>BaseAdapter基类
 * 
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected Activity activity;
	protected ArrayList<T> items;
	private final Object lock = new Object();
	/**
	 * Starts at -1, which matches no valid row position.
	 */
	protected int selectedPosition = -1;

	public BaseListAdapter(Activity act) {
		activity = act;
	}

	@Override
	public int getCount() {
		return this.items != null ? this.items.size() : 0;
	}

	@Override
	public T getItem(int i) {
		if (this.items == null) {
			return null;
		}
		return this.items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * The list is kept by reference, so later edits to it need another notifyDataSetChanged call.
	 */
	public void setItems(ArrayList<T> item) {
		this.items = item;
		notifyDataSetChanged();
	}

}
