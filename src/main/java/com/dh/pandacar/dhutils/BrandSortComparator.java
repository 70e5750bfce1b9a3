/*
 * Orders BrandBean objects by their sort letter for an index list, with "@" placed before every
 * other letter, "#" after every other letter, and the rest in plain String order. compare casts
 * both arguments to BrandBean and hands them to compareBrands.
 */
package com.dh.pandacar.dhutils;

import com.dh.pandacar.entity.BrandBean;

import java.util.Comparator;

public class BrandSortComparator implements Comparator<Object> {

	public int compare(Object o1, Object o2) {
		BrandBean brandBean1 = (BrandBean) o1;
		BrandBean brandBean2 = (BrandBean) o2;
		return this.compareBrands(brandBean1, brandBean2);
	}

	public int compareBrands(BrandBean brandBean1, BrandBean brandBean2) {
		if (brandBean1.getBrandSortLetters().equals(brandBean2.getBrandSortLetters())) {
			return 0;
		}
		// Example: "A" against "#" returns -1 here, and "#" against "B" returns 1 from the next
		// branch.
		if (brandBean1.getBrandSortLetters().equals("@") || brandBean2.getBrandSortLetters().equals("#")) {
			return -1;
		} else if (brandBean1.getBrandSortLetters().equals("#") || brandBean2.getBrandSortLetters().equals("@")) {
			return 1;
		} else {
			return brandBean1.getBrandSortLetters().compareTo(brandBean2.getBrandSortLetters());
		}
	}
}
