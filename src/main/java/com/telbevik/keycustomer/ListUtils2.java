/*
 * Copies a list so that changes to the copy leave the original alone. The elements are
 * round-tripped through Java serialization in memory, and a shallow copy is returned when that
 * fails.
 */
package com.telbevik.keycustomer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表的安全拷贝：元素可序列化时整体深拷贝，改动拷贝不影响原列表
 */
public class ListUtils2 {

    @SuppressWarnings("unchecked")
    public static <T> List<T> safeCopy(List<T> list) {
        // Null in gives null out; no copy is made.
        if (list == null) {
            return null;
        }
        // This list is what gets serialized and is also the fallback, so even the shallow result
        // is a new list whose add or remove does not touch the input.
        ArrayList<T> copy = new ArrayList<>(list);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject((Serializable) copy);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (List<T>) in.readObject();
        } catch (Exception e) {
            // 有元素不能序列化时退回浅拷贝
            return copy;
        }
    }
}
