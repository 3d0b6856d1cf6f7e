/*
 * Keeps annotations in a HashMap keyed by class, so a lookup by annotation type is a single map
 * access. The map may stay null until the first putAnnotation, and every query treats null as
 * empty. merge combines two maps, and primary's entry wins when both hold the same type. When one
 * side is empty, merge can return the other input object itself instead of building a new map.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

public final class AnnotationMap implements Annotations
{
    /**
     * Null until a constructor, of or putAnnotation sets it. putAnnotation and merge use
     * annotationType() as the key, while of and the map constructor keep the keys exactly as
     * given.
     */
    public HashMap<Class<?>, Annotation> annotations;




    public AnnotationMap() { }

    public static AnnotationMap merge(AnnotationMap primary,
                                      AnnotationMap secondary)
    {
        // If one side is null or empty, the other object is returned itself, not a copy, so later
        // puts on the result also change that input. If both sides are empty, secondary is
        // returned, which may be null.
        if (primary == null || primary.annotations == null || primary.annotations.isEmpty()) {
            return secondary;
        }
        if (secondary == null || secondary.annotations == null || secondary.annotations.isEmpty()) {
            return primary;
        }
        // Secondary goes in first so primary overwrites it. For example, if both hold an
        // annotation of type X, the result keeps primary's.
        HashMap<Class<?>, Annotation> annotations = new HashMap<>();
        for (Annotation ann : secondary.annotations.values()) {
            annotations.put(ann.annotationType(), ann);
        }
        for (Annotation ann : primary.annotations.values()) {
            annotations.put(ann.annotationType(), ann);
        }
        return new AnnotationMap(annotations);
    }


    public AnnotationMap(HashMap<Class<?>, Annotation> a) { annotations = a; }

    public static AnnotationMap of(Class<?> type, Annotation value)
    {
        HashMap<Class<?>, Annotation> annotations = new HashMap<>(4);
        annotations.put(type, value);
        return new AnnotationMap(annotations);
    }


    public final boolean putAnnotation(Annotation ann)
    {
        if (annotations == null) {
            annotations = new HashMap<>();
        }
        // Any existing entry is replaced. The result is false only when an equal annotation was
        // already stored, so the caller can tell whether anything changed.
        Annotation old = annotations.put(ann.annotationType(), ann);
        return (old == null || !old.equals(ann));
    }

    public boolean addAnnotation(Annotation ann) {

        return putAnnotation(ann);
    }

    public Iterable<Annotation> annotations() {
        if (annotations == null || annotations.size() == 0) {
            return Collections.emptyList();
        }
        return annotations.values();
    }


    @Override
    public <A extends Annotation> A get(Class<A> acls)
    {
        if (annotations == null) {
            return null;
        }
        return (A) annotations.get(acls);
    }

    @Override
    public boolean has(Class<?> acls) {
        if (annotations == null) {
            return false;
        }
        return annotations.containsKey(acls);
    }

    @Override
    public boolean hasOneOf(Class<? extends Annotation>[] acls)
    {
        if (annotations != null) {
            for (int i = 0, len = acls.length; i < len; ++i) {
                if (annotations.containsKey(acls[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int size() { return (annotations == null) ? 0 : annotations.size(); }

    @Override
    public String toString() {
        if (annotations == null) {
            return "[null]";
        }
        return annotations.toString();
    }
}
