/*
 * Builds ConfirmOrderActivity from an empty ShortRentTransmitBean and a quote whose rental deposit
 * is empty. It then renders group 3 of the car_price_list adapter and reads its price text. The
 * whole 45.50 comes from the other deposit, so the total row must show ¥45.50 even though one fee
 * is missing.
 */
package com.dh.pandacar.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.activity.ConfirmOrderActivity;
import com.dh.pandacar.entity.OrderProcessingAndConfirmDataEntity;
import com.dh.pandacar.entity.ShortRentTransmitBean;
import com.dh.pandacar.testutil.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fee list of the confirm-order screen. */
@RunWith(RobolectricTestRunner.class)
public class PriceRowsTest {

	@Before
	public void setUp() {
		Backend.reset();
	}

	@Test
	public void quoteWithoutRentalFeeTotalsTheOtherFees() {
		OrderProcessingAndConfirmDataEntity quote = new OrderProcessingAndConfirmDataEntity();
		quote.setTotalPrice("45.50");
		// The rental deposit is the empty string, not null; setup must still succeed and the total
		// must stay 45.50.
		quote.setZulinDeposit("");
		quote.setOtherDeposit("45.50");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
				.putExtra("order_info", new ShortRentTransmitBean()).putExtra("car_price_info", quote);
		ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
		ExpandableListView list = confirm.findViewById(R.id.car_price_list);
		// Group 3 is the row the test reads as the total; passing null as convertView makes the
		// adapter inflate a fresh view.
		View total = list.getExpandableListAdapter().getGroupView(3, false, null, list);
		assertEquals("¥45.50", ((TextView) total.findViewById(R.id.order_price_detail_item_price)).getText().toString());
	}
}
