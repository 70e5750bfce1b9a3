/*
 * Shows a store's after-sale comments in a pull-to-refresh list with two tabs: all comments,
 * fetched with an empty reply status, and comments with reply status "2". Both tabs share
 * shownComments, which backs the adapter, while allComments and infoComments hold each tab's
 * entries for reuse. loadComments builds a paged, encrypted request for the intent's storeId and
 * hands the reply to CommentListCallback along with the requested status. The tab handlers reset
 * currentPage to 1, then either refetch or refill from the cache, and finally restore a saved list
 * position.
 */
package com.dh.pandacar.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.adapter.CommentAdapter;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.dhutils.DialogUtil;
import com.dh.pandacar.entity.CommentBean;
import com.dh.pandacar.framework.net.fgview.Request;
import com.dh.pandacar.framework.net.fgview.RequestExecutor;
import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dh.pandacar.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dh.pandacar.xutils.view.ViewUtils;
import com.dh.pandacar.xutils.view.annotation.ViewInject;
import com.dh.pandacar.xutils.view.annotation.event.OnClick;
import com.dh.pandacar.yinzldemo.VehicleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentListActivity extends VehicleActivity {
	@ViewInject(R.id.info_comments)
	private Button infoCommentsTab;

	@ViewInject(R.id.all_comments)
	private Button allCommentsTab;

	@ViewInject(R.id.comment_list)
	PullToRefreshListView commentListView;

	@ViewInject(R.id.comment_empty)
	TextView emptyHintLabel;

	private Drawable selectedTabDrawable;
	private Drawable unselectedTabDrawable;
	CommentAdapter commentAdapter;
	List<CommentBean> shownComments;
	List<CommentBean> allComments;

	List<CommentBean> infoComments;
	/**
	 * Both flags start true, so the first visit to each tab fetches from the server. A false value
	 * makes the tab refill from allComments or infoComments instead.
	 */
	boolean allLoaded = true;
	boolean infoLoaded = true;

	/**
	 * One-based page number sent as page. Each page holds pageSize rows, so page 3 asks for rows
	 * 21 to 30.
	 */
	int currentPage = 1;

	private final int pageSize = 10;

	/**
	 * Sent as replyStatus to fetch every comment, whatever its reply state.
	 */
	private final String emptyString = "";

	private final String infoReplyStatus = "2";

	boolean refreshAll = true;

	/**
	 * Saved list positions that are passed to setSelection when the user switches back to a tab.
	 */
	int allScrollPosition = 0;
	int infoScrollPosition = 0;

	int allScrollOffset = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment_list);
		ViewUtils.inject(this);
		super.setupClickListeners();
		setActivityTitle("评论");
		emptyHintLabel.setVisibility(View.GONE);
		// Fetches the all-comments tab first, which matches setupList marking that tab as
		// selected.
		loadComments(emptyString);
		setupList();
	}

	private void setupList() {
		selectedTabDrawable = getResources().getDrawable(R.drawable.tab_select);
		unselectedTabDrawable = getResources().getDrawable(R.drawable.tab_unselect);
		// setCompoundDrawables draws with the bounds already set on each drawable, so both
		// underlines get a fixed 1000×5 box before use.
		unselectedTabDrawable.setBounds(0, 0, 1000, 5);
		selectedTabDrawable.setBounds(0, 0, 1000, 5);
		allCommentsTab.setCompoundDrawables(null, null, null, selectedTabDrawable);

		shownComments = new ArrayList<CommentBean>();
		allComments = new ArrayList<CommentBean>();
		infoComments = new ArrayList<CommentBean>();
		// The adapter is built on shownComments. Tab switches therefore change this list in place
		// and then call notifyDataSetChanged, rather than replacing the list.
		commentAdapter = new CommentAdapter(this, shownComments);
		// BOTH enables both the pull-down and pull-up gestures. Their handling is in
		// CommentListRefreshListener.
		commentListView.setMode(PullToRefreshBase.Mode.BOTH);
		commentListView.setOnRefreshListener(new CommentListRefreshListener(this));
		commentListView.setOnScrollListener(new CommentListScrollListener(this));
		commentListView.setAdapter(commentAdapter);
	}

	@OnClick(R.id.all_comments)
	public void OnClickCommentAll(View v) {
		infoCommentsTab.setTextColor(getResources().getColor(R.color.gray_text_color));
		allCommentsTab.setTextColor(getResources().getColor(R.color.orange_text_color));

		allCommentsTab.setCompoundDrawables(null, null, null, selectedTabDrawable);
		infoCommentsTab.setCompoundDrawables(null, null, null, unselectedTabDrawable);

		// Mode 2 tells the adapter it is rendering the all-comments tab; the other tab uses mode
		// 1.
		commentAdapter.setDisplayMode(2);
		shownComments.clear();
		currentPage = 1;
		if (allLoaded) {
			loadComments(emptyString);
		} else {
			shownComments.addAll(allComments);
		}
		// If a fetch was started just above, shownComments is still empty at this point, so the
		// empty hint stays visible until the list is refilled.
		if (shownComments.size() == 0) {
			emptyHintLabel.setVisibility(View.VISIBLE);
		} else {
			emptyHintLabel.setVisibility(View.GONE);
		}
		commentAdapter.notifyDataSetChanged();
		commentListView.getRefreshableView().setSelection(allScrollOffset);
		refreshAll = true;
	}

	@OnClick(R.id.info_comments)
	public void OnClickCommentInfo(View v) {
		infoCommentsTab.setTextColor(getResources().getColor(R.color.orange_text_color));
		allCommentsTab.setTextColor(getResources().getColor(R.color.gray_text_color));

		allCommentsTab.setCompoundDrawables(null, null, null, unselectedTabDrawable);
		infoCommentsTab.setCompoundDrawables(null, null, null, selectedTabDrawable);

		commentAdapter.setDisplayMode(1);
		shownComments.clear();
		currentPage = 1;
		if (infoLoaded) {
			loadComments(infoReplyStatus);
		} else {
			shownComments.addAll(infoComments);
		}
		if (shownComments.size() == 0) {
			emptyHintLabel.setVisibility(View.VISIBLE);
		} else {
			emptyHintLabel.setVisibility(View.GONE);
		}
		commentAdapter.notifyDataSetChanged();
		commentListView.getRefreshableView().setSelection(infoScrollPosition);
		refreshAll = true;
	}

	void loadComments(String replyStatus) {
		DialogUtil.showProgress("正在查询.....", this);
		Request request = new Request();
		request.setRequestType(4);
		request.setParser(new CommentParser(this));
		HashMap<String, String> map = new HashMap<>();
		// Without a storeId extra, no request is sent and only the empty hint is made visible.
		if (getIntent().getStringExtra("storeId") == null) {
			emptyHintLabel.setVisibility(View.VISIBLE);
		} else {
			// page and rows select one block of results: currentPage 2 with pageSize 10 asks for
			// the second block of ten. replyStatus is empty for all comments or "2" for the other
			// tab.
			String url = "/app/bizAfterSale/getBizAfterSaleByStoreId_v1.do?"
					+ "page=" + currentPage + "&rows=" + pageSize + "&storeId=" +
					getIntent().getStringExtra("storeId") + "&replyStatus=" + replyStatus;

			String encryptUrl = CommonUtils.getInstance().encrypt(url);
			request.setUrl("http://api.example:8080/zcy/" + encryptUrl);
			request.setParams(map);
			RequestExecutor executor = new RequestExecutor(this);
			executor.setShowLoading(false);
			// The requested status goes to the callback together with the activity.
			executor.execute(request, new CommentListCallback(this, replyStatus));
		}

	}
}
