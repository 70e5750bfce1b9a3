/*
 * Orders SelectBrandSortComparator's SelectBrandBean objects by brand sort letter, placing "@"
 * before every other letter, "#" after every other letter, and the rest in String order. compare
 * casts both arguments and delegates to compareSelectBrands.
 */
package com.dh.pandacar.dhutils;

import com.dh.pandacar.entity.SelectBrandBean;

import java.util.Comparator;

public class SelectBrandSortComparator implements Comparator<Object> {

	public int compare(Object o1, Object o2) {
		SelectBrandBean selectBrandBean1 = (SelectBrandBean) o1;
		SelectBrandBean selectBrandBean2 = (SelectBrandBean) o2;
		return this.compareSelectBrands(selectBrandBean1, selectBrandBean2);
	}

	public int compareSelectBrands(SelectBrandBean selectBrandBean1, SelectBrandBean selectBrandBean2) {
		// The null check and the literal-first equals calls below let a null letter on either side
		// pass these checks without throwing; only the final compareTo needs both letters
		// non-null.
		if (selectBrandBean1.getBrandSortLetters() != null
				&& selectBrandBean1.getBrandSortLetters().equals(selectBrandBean2.getBrandSortLetters())) {
			return 0;
		}
		if ("@".equals(selectBrandBean1.getBrandSortLetters()) || "#".equals(selectBrandBean2.getBrandSortLetters())) {
			return -1;
		} else if ("#".equals(selectBrandBean1.getBrandSortLetters()) || "@".equals(selectBrandBean2.getBrandSortLetters())) {
			return 1;
		} else {
			return selectBrandBean1.getBrandSortLetters().compareTo(selectBrandBean2.getBrandSortLetters());
		}
	}
}
