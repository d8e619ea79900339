package com.pelsania.speedpassplus.lib.utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Custom comparator that needs a list of comparators. All these comparator are executed in the order
 * that they were added to the list. The sorting will stop at the priority of the first comparator
 * that returns a non-zero value.
 */
class MultiComparator<T> implements Comparator<T> {
	/**
	 * Null until a constructor or addComparator sets it; compare then throws on the null list.
	 */
	private List<Comparator<T>> comparators;

    public MultiComparator(List<Comparator<T>> comparators) {
        this.comparators = comparators;
    }
    
    /**
     * Leaves the list null; addComparator must be called before comparing.
     */
    public MultiComparator(){
    	
    }
    
    /**
     * Returns the live backing list, so changes by the caller affect ordering.
     */
    public List<Comparator<T>> addComparator(Comparator<T> t){
    		if(comparators == null){
    			comparators = new ArrayList<Comparator<T>>();
    		}
    		// The varargs constructor backs the list with Arrays.asList, which is fixed-size, so
    		// adding here throws UnsupportedOperationException.
    		comparators.add(t);
    		return comparators;

    }
    @SafeVarargs
    public MultiComparator(Comparator<T>... comparators) {
        this(Arrays.asList(comparators));
    }
    
    @Override
    public int compare(T o1, T o2) {
        for (Comparator<T> c : comparators) {
            int result = c.compare(o1, o2);
            if (result != 0) {
                return result;
            }
        }
        // With no comparators, or when all of them tie, elements count as equal and a stable sort
        // keeps their input order.
        return 0;
    }
    
    public void sort(List<T> list) {
		Collections.sort(list, this);
	}
    
    @SafeVarargs
    public static <T> void sort(List<T> list, Comparator<T>... comparators) {
		Collections.sort(list, new MultiComparator<T>(comparators));
	}
}
