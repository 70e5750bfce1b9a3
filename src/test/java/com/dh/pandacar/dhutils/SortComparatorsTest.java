/*
 * Sorts three parallel lists of CityBean, BrandBean and SelectBrandBean built from the same
 * entries, each with its own comparator. It asserts one shared order for all three. Entries tagged
 * "#" must follow the lettered ones and keep their input order among themselves.
 */
package com.dh.pandacar.dhutils;

import static org.junit.Assert.assertEquals;

import com.dh.pandacar.entity.BrandBean;
import com.dh.pandacar.entity.CityBean;
import com.dh.pandacar.entity.SelectBrandBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The letter lists' sorts, as the city and brand screens run them on their loaded lists. */
public class SortComparatorsTest {

	@Test
	public void entriesTaggedHashKeepTheirOrderAfterTheLetters() {
		List<CityBean> cities = new ArrayList<CityBean>();
		List<BrandBean> brands = new ArrayList<BrandBean>();
		List<SelectBrandBean> selectBrands = new ArrayList<SelectBrandBean>();
		// The input puts 1号 and 2号 before the B entry. A sort that left "#" first, or swapped the
		// two "#" entries, would fail the expected order 北京, 1号, 2号.
		for (String[] entry : new String[][] { { "1号", "#" }, { "2号", "#" }, { "北京", "B" } }) {
			CityBean city = new CityBean();
			city.setCityName(entry[0]);
			city.setSortLetters(entry[1]);
			cities.add(city);
			BrandBean brand = new BrandBean();
			brand.setBrandName(entry[0]);
			brand.setBrandSortLetters(entry[1]);
			brands.add(brand);
			SelectBrandBean selectBrand = new SelectBrandBean();
			selectBrand.setBrandName(entry[0]);
			selectBrand.setBrandSortLetters(entry[1]);
			selectBrands.add(selectBrand);
		}
		// Collections.sort is stable, so the two "#" entries keep their order only if the
		// comparator reports them equal.
		Collections.sort(cities, new CitySortComparator());
		Collections.sort(brands, new BrandSortComparator());
		Collections.sort(selectBrands, new SelectBrandSortComparator());
		List<String> expected = Arrays.asList("北京", "1号", "2号");
		for (int i = 0; i < 3; i++) {
			assertEquals(expected.get(i), cities.get(i).getCityName());
			assertEquals(expected.get(i), brands.get(i).getBrandName());
			assertEquals(expected.get(i), selectBrands.get(i).getBrandName());
		}
	}
}
