/*
 * Sorts a list in place by the numeric result of a named no-argument method, ascending unless
 * "desc" is given.
 */
package com.dh.pandacar.dhutils;

import java.util.Collections;
import java.util.List;

public class Sorter<E> {
	public void sortByField(List<E> entities, String fieldName, String sort){
		FieldComparator fc = new FieldComparator(fieldName, sort);
		Collections.sort(entities, fc);
	}
}
