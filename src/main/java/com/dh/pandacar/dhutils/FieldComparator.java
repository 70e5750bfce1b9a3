/*
 * Compares two objects by the numeric result of a no-argument method looked up by name through
 * reflection, as used by Sorter.sortByField.
 */
package com.dh.pandacar.dhutils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Comparator;

class FieldComparator implements Comparator<Object> {
	private final String fieldName;
	private final String sortOrder;
	
	FieldComparator(String fieldName, String sortOrder){
		this.fieldName = fieldName;
		this.sortOrder = sortOrder;
	}

	@Override
	public int compare(Object o1, Object o2) {
		// retVal stays 0 when reflection fails, so such pairs count as equal after the error is
		// printed; a non-numeric result instead throws NumberFormatException out of compare.
		int retVal = 0;
		try {
			// fieldName must name a public no-argument method, and the toString of its result is
			// parsed as a double, so "10" sorts after "3", unlike plain string order.
			Method method1 = o1.getClass().getMethod(fieldName, (Class<?>[])null);
			Method method2 = o2.getClass().getMethod(fieldName, (Class<?>[])null);
			// Only the exact string "desc" swaps the operands; null or any other value sorts
			// ascending.
			if(sortOrder != null && "desc".equals(sortOrder)){
				retVal = Double.valueOf(method2.invoke(o2, (Object[])null).toString()).compareTo(Double.valueOf(method1.invoke(o1, null).toString()));
			}else{
				retVal = Double.valueOf(method1.invoke(o1, null).toString()).compareTo(Double.valueOf(method2.invoke(o2, (Object[])null).toString()));
			}
			
		} catch (NoSuchMethodException e) {
			System.out.println(e);
		} catch (IllegalAccessException e) {
			System.out.println(e);
		} catch (InvocationTargetException e) {
			System.out.println(e);
		}
		
		return retVal;
	}

}
