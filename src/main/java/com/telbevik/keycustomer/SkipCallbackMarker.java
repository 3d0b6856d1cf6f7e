/*
 * Provides one reusable instance of the SkipCallbackAnnotation type built in code, plus a helper
 * that adds it to an annotation array. equals, hashCode and toString follow the
 * java.lang.annotation.Annotation contract for an annotation with no members. As a result, the
 * instance compares equal to any SkipCallbackAnnotation.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.Annotation;

final public class SkipCallbackMarker implements SkipCallbackAnnotation
{
    /**
     * Shared, stateless instance used for every insertion.
     */
    public final static SkipCallbackAnnotation INSTANCE = new SkipCallbackMarker();

    /*
    /**********************************************************************
    /* Factory methods
    /**********************************************************************
     */
    
    public static Annotation[] withSkipAnnotation(Annotation[] annotationList)
    {
        // Arrays already carrying the marker are returned unchanged, so repeated calls never add a
        // second copy.
        if (AnnotationUtils.containsAnnotation(annotationList,
                SkipCallbackAnnotation.class)) {
            return annotationList;
        }
        // Otherwise a copy one element longer is built with the marker first, so [A, B] becomes
        // [INSTANCE, A, B]; the input array is not modified.
        int len = annotationList.length;
        Annotation[] newList = new Annotation[len+1];
        newList[0] = INSTANCE;
        System.arraycopy(annotationList, 0, newList, 1, len);
        return newList;
    }
    
    /*
    /**********************************************************************
    /* Annotation impl
    /**********************************************************************
     */

    @Override
    public Class<? extends Annotation> annotationType() {
        return SkipCallbackAnnotation.class;
    }
    
    /**
     * Any SkipCallbackAnnotation equals this instance, since the type has no members to compare.
     */
    @Override public boolean equals(Object o) {
        return (o instanceof SkipCallbackAnnotation); 
    }

    @Override
    public String toString() { return "@"+SkipCallbackAnnotation.class.getName()+"()"; }
    
    /**
     * Zero matches the Annotation hashCode rule for an annotation without members, keeping the
     * hashes of equal instances equal.
     */
    @Override
    public int hashCode() { return 0; }
}
