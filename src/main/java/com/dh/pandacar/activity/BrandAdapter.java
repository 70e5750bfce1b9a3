/*
 * Shows brands in a list where a row shows its letter header only when it is the first row of its
 * letter group, and maps letters to list positions for jumping. getView gets a row's section from
 * getSectionForPosition and asks getPositionForSection for that section's first row; the header
 * shows only when the two agree. The adapter keeps the caller's list itself, not a copy, so
 * entries added and sorted elsewhere appear after notifyDataSetChanged.
 */
package com.dh.pandacar.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.entity.SelectBrandBean;

import java.util.List;

public class BrandAdapter extends BaseAdapter implements SectionIndexer {
    final ScreenByBrandActivity activity;
    int selectedPosition = -1;
    private List<SelectBrandBean> brands;
    private Context context;

    public BrandAdapter(ScreenByBrandActivity screenByBrandActivity, Context context, List list) {
        this.activity = screenByBrandActivity;
        this.brands = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.brands.size();
    }

    @Override
    public Object getItem(int i) {
        return this.brands.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SelectBrandBean selectBrandBean = this.brands.get(i);
        LayoutInflater from = LayoutInflater.from(this.context);
        BrandViewHolder brandViewHolder;
        if (view == null) {
            view = from.inflate(R.layout.item_brand, null);
            brandViewHolder = new BrandViewHolder(this);
            brandViewHolder.letterView = (TextView) view.findViewById(R.id.catalog);
            brandViewHolder.radioButton = (RadioButton) view.findViewById(R.id.check_brand);
            // The radio button is hidden once, when a row is inflated; recycled rows keep it
            // hidden because nothing shows it again.
            brandViewHolder.radioButton.setVisibility(View.GONE);
            brandViewHolder.brandNameView = (TextView) view.findViewById(R.id.brand_name);
            view.setTag(brandViewHolder);
        } else {
            brandViewHolder = (BrandViewHolder) view.getTag();
        }
        // Example with rows sorted A, A, B: row 1 maps to section 'A', whose first row is 0, so
        // its header is hidden; row 2 maps to 'B', first found at 2, so its header shows. This
        // relies on equal letters sitting next to each other.
        if (i == getPositionForSection(getSectionForPosition(i))) {
            brandViewHolder.letterView.setVisibility(View.VISIBLE);
            brandViewHolder.letterView.setText(selectBrandBean.getBrandSortLetters());
        } else {
            brandViewHolder.letterView.setVisibility(View.GONE);
        }
        brandViewHolder.brandNameView.setText(selectBrandBean.getBrandName());
        return view;
    }

    @Override
    public int getSectionForPosition(int i) {
        // The section is the character code of the first sort letter, e.g. "B" gives 66.
        return this.brands.get(i).getBrandSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan returns the first row whose uppercased sort letter equals the section, or
        // -1 when no row has it.
        for (int position = 0; position < getCount(); position++) {
            if (this.brands.get(position).getBrandSortLetters().toUpperCase().charAt(0) == section) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
