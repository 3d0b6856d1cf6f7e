/*
 * Names a type by id and label, indexes its values and creates instances sized maxSize.
 */
package com.telbevik.keycustomer;

public interface SortableArrayType<T> {
    int getTypeId();

    String getLabel();

    int getIndex(T t);

    T newArray(int maxSize);
}
