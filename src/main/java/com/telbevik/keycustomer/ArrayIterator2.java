/*
 * Walks a caller-supplied array from index 0 upward without copying it, so later writes to the
 * array show through; removal is always refused.
 */
package com.telbevik.keycustomer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 只读数组迭代器
 *
 *
 */
public final class ArrayIterator2<T> implements Iterator<T>, KMappedMarker {
	public final T[] array;
	public int index;

	@Override
	public boolean hasNext() {
		return this.index < this.array.length;
	}

	@Override
	public T next() {
		try {
			return this.array[this.index++];
		} catch (ArrayIndexOutOfBoundsException e) {
			// Undo the post-increment so a failed next leaves index at array.length and hasNext
			// stays false.
			--this.index;
			throw new NoSuchElementException(e.getMessage());
		}
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	public ArrayIterator2(T[] array) {
		Intrinsics.checkNotNullParameter(array, "array");
		this.array = array;
	}
}
