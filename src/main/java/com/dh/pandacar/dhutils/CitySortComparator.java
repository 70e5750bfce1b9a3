/*
 * Orders CityBean objects by their sort letter, placing "@" before every other letter, "#" after
 * every other letter, and the rest in plain String order. compare casts both arguments to CityBean
 * and delegates to compareCities.
 */
package com.dh.pandacar.dhutils;

import com.dh.pandacar.entity.CityBean;

import java.util.Comparator;

public class CitySortComparator implements Comparator<Object> {

	public int compare(Object o1, Object o2) {
		CityBean cityBean1 = (CityBean) o1;
		CityBean cityBean2 = (CityBean) o2;
		return this.compareCities(cityBean1, cityBean2);
	}

	public int compareCities(CityBean cityBean1, CityBean cityBean2) {
		if (cityBean1.getSortLetters().equals(cityBean2.getSortLetters())) {
			return 0;
		}
		// Example: "@" against "K" returns -1, and "K" against "@" returns 1 from the next branch.
		if (cityBean1.getSortLetters().equals("@") || cityBean2.getSortLetters().equals("#")) {
			return -1;
		} else if (cityBean1.getSortLetters().equals("#") || cityBean2.getSortLetters().equals("@")) {
			return 1;
		} else {
			return cityBean1.getSortLetters().compareTo(cityBean2.getSortLetters());
		}
	}
}
