/*
 * Renders CarFirstBean rows with a reused ChoiceViewHolder, showing brand, model, image, store
 * name and a price-type badge. resolvePrice labels the three price buttons and writes the chosen
 * and lowest price into the bean, but it never checks a button itself. The price text always shows
 * the day rent. Taps on a price button go to a RentCheckListener, and taps on the footer go to a
 * StoreClickListener that reads cars and context from this adapter.
 */
package com.dh.pandacar.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.dhutils.CommonUtils;
import com.dh.pandacar.entity.CarFirstBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class StoreCarAdapter extends BaseAdapter {
    /**
     * cars and context are package-private so that StoreClickListener can read them at click time.
     */
    List<CarFirstBean> cars = null;
    Context context;

    public StoreCarAdapter(Context context, List<CarFirstBean> cars) {
        this.context = context;
        this.cars = cars;
    }

    @Override
    public int getCount() {
        // cars must be non-null, as nothing checks it.
        return this.cars.size();
    }

    @Override
    public Object getItem(int position) {
        return this.cars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ChoiceViewHolder holder;
        if (convertView == null) {
            holder = new ChoiceViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.car_list_store_detail, null);
            holder.rootLayout = ((RelativeLayout) convertView.findViewById(R.id.item_layout));
            holder.titleText = ((TextView) convertView.findViewById(R.id.car_title));
            holder.subtitleText = ((TextView) convertView.findViewById(R.id.car_desc));
            holder.photoView = ((SimpleDraweeView) convertView.findViewById(R.id.car_image));
            holder.summaryText = ((TextView) convertView.findViewById(R.id.price_type));
            holder.priceText = ((TextView) convertView.findViewById(R.id.store_name));
            holder.footerLayout = ((RelativeLayout) convertView.findViewById(R.id.store_detail_layout));
            holder.tagText = ((TextView) convertView.findViewById(R.id.store_tag));
            holder.choiceGroup = ((RadioGroup) convertView.findViewById(R.id.price_layout));
            holder.optionOne = ((RadioButton) convertView.findViewById(R.id.day_price));
            holder.optionTwo = ((RadioButton) convertView.findViewById(R.id.week_price));
            holder.optionThree = ((RadioButton) convertView.findViewById(R.id.month_price));
            holder.iconView = ((ImageView) convertView.findViewById(R.id.price_trigger));
            convertView.setTag(holder);
        } else {
            holder = (ChoiceViewHolder) convertView.getTag();
        }
        holder.titleText.setText(this.cars.get(i).getBrandName());
        holder.subtitleText.setText(this.cars.get(i).getModelName());
        holder.photoView.setImageURI(Uri.parse(this.cars.get(i).getCarImg()));
        // getStoreName must be non-null, because length() is called on it.
        String storeName = this.cars.get(i).getStoreName();
        if (storeName.length() <= 6) {
            holder.tagText.setText(storeName);
        } else {
            holder.tagText.setText(storeName.substring(0, 6) + "...");
        }
        holder.tagText.setText(this.cars.get(i).getStoreName());
        // Only price types "1" and "2" set the badge text, colour and background. Any other value
        // leaves whatever badge a recycled row last showed.
        if ("1".equals(this.cars.get(i).getPriceType())) {
            holder.summaryText.setText("自驾");
            holder.summaryText.setTextColor(this.context.getResources().getColor(R.color.red_v));
            holder.summaryText.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.red_bord_bg));
        } else if ("2".equals(this.cars.get(i).getPriceType())) {
            holder.summaryText.setText("代驾");
            holder.summaryText.setTextColor(this.context.getResources().getColor(R.color.blue_v));
            holder.summaryText.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.blue_bord_bg));
        }
        // The result is not used here; this call matters for its effects on the button labels and
        // on the bean's chosen and lowest prices.
        resolvePrice(this.cars.get(i), holder);
        // The day rent is concatenated directly, so a null day rent displays as "null/日".
        holder.priceText.setText(this.cars.get(i).getDayRent() + "/日");
        // The arrow is hidden only when both the month and the week prices are null.
        if ((this.cars.get(i).getMonthRent() == null) && (this.cars.get(i).getWeekPrice() == null)) {
            holder.iconView.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
        }
        bindCheckListener(this.cars.get(i), holder);
        // Each bind creates a listener that captures position i and replaces the footer's earlier
        // one.
        holder.footerLayout.setOnClickListener(new StoreClickListener(this, i));
        return convertView;
    }

    /**
     * Chooses the default price and labels the buttons, covering the four cases with a day rent
     * that the if-chain below tests.
     */
    private String resolvePrice(CarFirstBean car, ChoiceViewHolder holder) {
        String sb = "";
        // A recycled row may hold buttons that an earlier car's branch turned off.
        holder.optionTwo.setClickable(true);
        holder.optionTwo.setFocusable(true);
        holder.optionThree.setClickable(true);
        holder.optionThree.setFocusable(true);
        // When all three prices are present, the index from compareInRange goes straight to
        // selectPrice (0 day, 1 week, 2 month).
        if ((car.getDayRent() != null) && (car.getWeekPrice() != null) && (car.getMonthRent() != null)) {
            holder.optionOne.setText("日租价 ¥" + car.getDayRent() + "/日");
            holder.optionTwo.setText("周租价 ¥" + car.getWeekPrice() + "/日");
            holder.optionThree.setText("月租价 ¥" + car.getMonthRent() + "/日");
            sb = selectPrice(CommonUtils.compareInRange(car.getDayRent(), car.getWeekPrice(), car.getMonthRent()), car, holder);
        } else if ((car.getMonthRent() == null) && (car.getDayRent() != null) && (car.getWeekPrice() != null)) {
            holder.optionOne.setText("日租价 ¥" + car.getDayRent() + "/日");
            holder.optionTwo.setText("周租价 ¥" + car.getWeekPrice() + "/日");
            holder.optionThree.setText("");
            holder.optionThree.setClickable(false);
            holder.optionThree.setFocusable(false);
            sb = selectPrice(CommonUtils.compareNumbers(car.getDayRent(), car.getWeekPrice()), car, holder);
        } else if ((car.getWeekPrice() == null) && (car.getDayRent() != null) && (car.getMonthRent() != null)) {
            // With no week price, the month price is labelled on the second button while the third
            // is blanked.
            holder.optionOne.setText("日租价 ¥" + car.getDayRent() + "/日");
            holder.optionTwo.setText("月租价 ¥" + car.getMonthRent() + "/日");
            holder.optionThree.setText("");
            holder.optionThree.setClickable(false);
            holder.optionThree.setFocusable(false);
            // Doubling maps compareNumbers' two outcomes onto selectPrice's indexes: a result of 1
            // becomes 2 and selects the month rent, and 0 stays 0 and selects the day rent.
            sb = selectPrice(CommonUtils.compareNumbers(car.getDayRent(), car.getMonthRent()) * 2, car, holder);
        } else if ((car.getMonthRent() == null) && (car.getWeekPrice() == null) && (car.getDayRent() != null)) {
            // With only a day rent, the other two buttons are blanked and disabled, and weight 0
            // selects the day rent.
            holder.optionOne.setText("日租价 ¥" + car.getDayRent() + "/日");
            holder.optionTwo.setText("");
            holder.optionTwo.setClickable(false);
            holder.optionTwo.setFocusable(false);
            holder.optionThree.setText("");
            holder.optionThree.setFocusable(false);
            holder.optionThree.setClickable(false);
            sb = selectPrice(0, car, holder);
        }
        // If the day rent is null, no branch runs and "" is stored as both the chosen and the
        // lowest price.
        car.setUserChoosePrice(sb);
        // rendType becomes "1" whenever a day rent exists, even when sb holds the week or month
        // price.
        if (!TextUtils.isEmpty(car.getDayRent())) {
            car.setRendType("1");
        }
        if ((!TextUtils.isEmpty(car.getWeekNum())) && (!TextUtils.isEmpty(car.getDayWeekFee()))) {
            // Only a weekNum of "5", "6" or "7" relabels the first button with the weekend fee;
            // any other value keeps the day label.
            if ((!"5".equals(car.getWeekNum())) && (!"6".equals(car.getWeekNum())) && (!"7".equals(car.getWeekNum()))) {
            } else {
                holder.optionOne.setText("周末价 ¥" + car.getDayWeekFee() + "/日");
            }

        }
        car.setLowestPrice(sb);
        return sb + "/日";
    }

    /**
     * Only maps a weight to a price: 0 gives day, 1 gives week and 2 gives month, while any other
     * weight gives "". Unlike CarListAdapter, no button is checked.
     */
    private String selectPrice(int weight, CarFirstBean car, ChoiceViewHolder holder) {
        String sb = "";
        switch (weight) {
            case 0:
                sb = car.getDayRent();
                break;
            case 1:
                sb = car.getWeekPrice();
                break;
            case 2:
                sb = car.getMonthRent();
                break;
            default:
                break;
        }
        return sb;
    }

    private void bindCheckListener(CarFirstBean car, ChoiceViewHolder holder) {
        // The group's listener is replaced on every bind, so only the car now in this row receives
        // changes.
        holder.choiceGroup.setOnCheckedChangeListener(new RentCheckListener(this, holder, car));
    }
}
