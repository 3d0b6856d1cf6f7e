/*
 * Walks a caller-supplied array once, front to back, serving as both Iterator and Iterable;
 * iterator() returns this same object, so a for-each loop uses up the instance and a second loop
 * over it yields nothing.
 */
package com.telbevik.keycustomer;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator<T> implements Iterator<T>, Iterable<T> {

    public final T[] array;
    public int index;

    public ArrayIterator(T[] array) {
        this.array = array;
        index = 0;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public T next() {
        if (index >= array.length) {
            throw new NoSuchElementException();
        } else {
            T next = array[index];
            index += 1;
            return next;
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<T> iterator() {
        return this;
    }
}
