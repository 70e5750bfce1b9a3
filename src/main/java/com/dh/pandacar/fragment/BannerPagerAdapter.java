/*
 * Supplies the home fragment's banners to the ViewPager as an endless carousel, mapping each raw
 * position onto bannerList by modulo. Each page is a Fresco image view built on demand, with a
 * placeholder and a failure image. It loads the banner's picture address and gets a
 * BannerClickListener. With no banners the page shows only the placeholder. The list is read when
 * a page is created, and HomeDataCallback calls notifyDataSetChanged after refilling it.
 */
package com.dh.pandacar.fragment;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dh.pandacar.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 为ViewPager提供页面数据
 * 
 */

class BannerPagerAdapter extends PagerAdapter {
	
	BannerPagerAdapter(HomeFragment parent) {
		this.fragment = parent;
	}
	final HomeFragment fragment;
	
	
	@Override
	public int getCount() {
		// The count is far larger than the number of banners, so swiping never reaches an end.
		// instantiateItem picks the banner with position % size.
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is the view itself, which instantiateItem returns and destroyItem
		// removes.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		SimpleDraweeView imageView = new SimpleDraweeView(fragment.getActivity());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(
				fragment.getResources()).setPlaceholderImage(
				fragment.getResources().getDrawable(R.drawable.nodata))
				.setFailureImage(
						fragment.getResources().getDrawable(R.drawable.nodata),
						ScalingUtils.ScaleType.FIT_XY).build();

		// Guards the modulo below, which would divide by zero on an empty list.
		if (fragment.bannerList.size() > 0) {
			if (!TextUtils.isEmpty(fragment.bannerList.get(position
					% (fragment.bannerList.size())).getBannerType())
					&& fragment.bannerList
							.get(position % (fragment.bannerList.size()))
							.getBannerType() == "default") {
				hierarchy.setPlaceholderImage(R.drawable.nodata);
			}
			imageView.setHierarchy(hierarchy);
			imageView.setImageURI(Uri.parse(fragment.bannerList.get(position
					% (fragment.bannerList.size())).getPicAdd()));
			imageView.setOnClickListener(new BannerClickListener(this, position));
			
		} else {
			hierarchy.setPlaceholderImage(R.drawable.nodata);
			imageView.setHierarchy(hierarchy);
		}

		container.addView(imageView);
		return imageView;
	}

}
