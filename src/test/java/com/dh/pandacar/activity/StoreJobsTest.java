/*
 * Drives the store detail screen and the comment list for store 101 against Backend. openStore
 * builds StoresDetailsActivity with the Store_id extra, then idles Backend so the server reply is
 * bound before any view is read; text reads a TextView by id. The tests follow the phone dialog to
 * an ACTION_CALL intent and the comments entry to CommentListActivity. There they check the all
 * and replied tabs and pull-up paging: a first page of 10, then 12 after one pull-up, and 4
 * replied. Paging state is expected per tab, so switching tabs must neither lose loaded pages nor
 * carry one tab's page into another.
 */
package com.dh.pandacar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.CommentBean;
import com.dh.pandacar.testutil.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Store detail and the store's comments, from the server's store 101 (12 comments, 4 with a reply). */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

	@Before
	public void setUp() {
		Backend.reset();
	}

	/** The store detail as the map screen's store name opens it. */
	private static StoresDetailsActivity openStore() {
		Intent intent = new Intent().setClassName("com.dh.pandacar", StoresDetailsActivity.class.getName())
				.putExtra("Store_id", "101");
		// setup() runs create, start and resume; requests started then are answered only when
		// Backend.idle runs.
		StoresDetailsActivity store = Robolectric.buildActivity(StoresDetailsActivity.class, intent).setup().get();
		Backend.idle();
		return store;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void storeDetailShowsServerStoreCallsItAndOpensComments() {
		StoresDetailsActivity store = openStore();

		assertEquals("王府井门店", text(store, R.id.store_name_text));
		assertEquals("08:00--20:00", text(store, R.id.store_time_text));
		assertEquals("4.5", text(store, R.id.smart_rating_text));
		assertEquals("12人评", text(store, R.id.comment_text));
		assertEquals("门店地址：北京市东城区东城区王府井大街88号", text(store, R.id.address_text));
		assertEquals("提车速度快", text(store, R.id.grade_content_text));

		Backend.click(store.findViewById(R.id.phone_call_iamge));
		// The call dialog lists its choices as children of dialogLayout, and the first child is
		// the one that places the call.
		Backend.click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialogLayout)).getChildAt(0));
		// Robolectric records the started intent instead of dialing, so the next started activity
		// is the call itself.
		Intent call = shadowOf(store).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:010-65120001", call.getDataString());

		Backend.click(store.findViewById(R.id.store_all_comment_layout));
		CommentListActivity comments = AppLaunch.open(store, CommentListActivity.class);
		// The list shows the first page only: 10 of the store's 12 comments.
		assertEquals(10, comments.commentAdapter.getCount());
	}

	@Test
	public void storeCommentsListBothTabsAndPageOnPullUp() {
		Intent intent = new Intent().putExtra("storeId", "101");
		CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
		Backend.idle();
		// shownComments holds what the current tab shows; 12 comments with a page of 10 give 10 on
		// the first load.
		assertEquals(10, list.shownComments.size());

		Backend.click(list.findViewById(R.id.info_comments));
		Backend.idle();
		// The replied tab shows only the 4 comments that have a reply, and all of them carry the
		// same reply text.
		assertEquals(4, list.shownComments.size());
		for (CommentBean comment : list.shownComments) {
			assertEquals("感谢您的支持", comment.getReplyContent());
		}

		Backend.click(list.findViewById(R.id.all_comments));
		// Switching back to all is checked without Backend.idle, so its 10 rows must be there at
		// once.
		assertEquals(10, list.commentAdapter.getCount());
		list.commentListView.pullUp();
		Backend.idle();
		// One pull-up loads the second page: 10 + 2 = 12, everything the store has.
		assertEquals(12, list.commentAdapter.getCount());
		Backend.click(list.findViewById(R.id.info_comments));
		Backend.click(list.findViewById(R.id.all_comments));
		// A round trip through the other tab must keep both loaded pages of the all tab.
		assertEquals(12, list.commentAdapter.getCount());
	}

	@Test
	public void aTabOpenedAfterPagingAnotherStartsAtItsFirstPage() {
		CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, new Intent().putExtra("storeId", "101")).setup().get();
		Backend.idle();
		list.commentListView.pullUp();
		Backend.idle();
		Backend.click(list.findViewById(R.id.info_comments));
		Backend.idle();
		// The replied tab, opened after paging the all tab, must start at its own first page and
		// show all 4 rows.
		assertEquals(4, list.shownComments.size());

		// The next reply is empty, so the pull-down refresh gets no rows; the list must still
		// leave its refreshing state.
		Backend.replyEmpty();
		BookingSteps.pullDown(list.commentListView);
		assertFalse(list.commentListView.isRefreshing());
	}
}
