/*
 * Keeps keys in a list from least recently used at the front to most recently used at the end,
 * with each key held at most once.
 */
package com.ibm.mce.sdk.util.media;

import java.util.LinkedList;
import java.util.List;

/**
 * Maintains LRU cache order.
 * @param <T> Type of cache element.
 */
class LruOrder<T> {

    private List<T> order;
    public LruOrder() {
        this(new LinkedList<T>());
    }
    public LruOrder(List<T> order) {
        this.order = order;
    }
    public void add(T t) {
        if (order.contains(t)) {
            order.remove(t);
        }
        order.add(t);
    }
    public List<T> getOrder() {
        return new LinkedList<T>(order);
    }
    public boolean isEmpty() {
        return order.isEmpty();
    }
    public void remove(T t) {
        order.remove(t);
    }
    public T removeLeastRecentlyUsed() {
        // Throws on an empty order, as the list has no element at index 0.
        return order.remove(0);
    }
    @Override
    public String toString() {
        return "LruOrder{" +
                "order=" + order +
                '}';
    }
    /**
     * Unlike add, a key that is not already present is not inserted.
     */
    public void used(T t) {
        if (order.contains(t)) {
            order.remove(t);
            order.add(t);
        }
    }
}
