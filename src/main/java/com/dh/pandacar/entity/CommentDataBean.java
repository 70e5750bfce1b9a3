/*
 * Wraps one page of store comments in a reply that extends BaseBean; the page data is the only
 * thing it adds.
 */
package com.dh.pandacar.entity;

import java.util.List;

/**
 * Store comment page reply; data is null until set.
 */
public class CommentDataBean extends BaseBean {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// The nested object prints through Object.toString, since DataEntity does not override it,
		// so no comment fields appear in the output.
		return "CommentDataBean [data=" + data + "]";
	}

	/**
	 * One page of comments; total is the page count as text.
	 */
	public static class DataEntity {

		/**
		 * Text, so paging code must parse it before comparing it with the current page.
		 */
		private String total;
		/**
		 * May be null as well as empty, so check it before iterating.
		 */
		private List<CommentBean> afterSale;

		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		public List<CommentBean> getAfterSale() {
			return afterSale;
		}

		public void setAfterSale(List<CommentBean> afterSale) {
			this.afterSale = afterSale;
		}
	}
}
