/*
 * Builds AnnotationCollector values from annotation arrays and expands "bundle" annotations, as
 * judged by metadata.isAnnotationBundle, into the annotations declared on the bundle's own
 * annotation type. Every addOrOverride call returns the collector to continue with, so each method
 * reassigns its local and returns the last one. Expansion skips Target and Retention and recurses
 * through nested bundles.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

public class AnnotationCollector2
{
    public static final Annotation[] NO_ANNOTATIONS = new Annotation[0];

    public static final AnnotationMap[] EMPTY_BUNDLES = new AnnotationMap[0];

    public final AnnotationIntrospector metadata;

    public AnnotationCollector2(AnnotationIntrospector metadata) {
        this.metadata = metadata;
    }

    public static AnnotationMap newBundle() { return new AnnotationMap(); }

    public static AnnotationMap[] newBundles(int count)
    {
        // A zero count returns the shared EMPTY_BUNDLES array, so callers get the same empty
        // instance each time.
        if (count == 0) {
            return EMPTY_BUNDLES;
        }
        AnnotationMap[] b = new AnnotationMap[count];
        for (int i = 0; i < count; ++i) {
            b[i] = newBundle();
        }
        return b;
    }

    public static final boolean isMetaAnnotation(Annotation ann) {
        // Only these two are treated as meta-annotations; any other annotation on a bundle type is
        // copied.
        return (ann instanceof Target) || (ann instanceof Retention);
    }

    public final AnnotationCollector createAnnotations(Annotation[] resolvedMetaAnns) {
        AnnotationCollector result = AnnotationCollector.emptyCollector();
        for (Annotation ann : resolvedMetaAnns) {
            result = result.addOrOverride(ann);
            if (this.metadata.isAnnotationBundle(ann)) {
                result = addBundleAnnotations(result, ann);
            }
        }
        return result;
    }

    public final AnnotationCollector addAnnotations(AnnotationCollector c, Annotation[] anns) {
        for (Annotation ann : anns) {
            c = c.addOrOverride(ann);
            if (this.metadata.isAnnotationBundle(ann)) {
                c = addBundleAnnotations(c, ann);
            }
        }
        return c;
    }

    public final AnnotationCollector addUnpresentAnnotations(AnnotationCollector c, Annotation[] annotations) {
        for (Annotation ann : annotations) {
            if (!c.isPresent(ann)) {
                c = c.addOrOverride(ann);
                if (this.metadata.isAnnotationBundle(ann)) {
                    // Unlike addAnnotations, this path expands through addBundleMetaAnnotations,
                    // which skips bundle members the collector already holds instead of overriding
                    // them.
                    c = addBundleMetaAnnotations(c, ann);
                }
            }
        }
        return c;
    }

    public final AnnotationCollector addBundleMetaAnnotations(AnnotationCollector c, Annotation bundle) {
        for (Annotation ann : ClassUtil.findClassAnnotations(bundle.annotationType())) {

            if ((!isMetaAnnotation(ann)) && (!c.isPresent(ann))) {
                c = c.addOrOverride(ann);
                if (this.metadata.isAnnotationBundle(ann)) {
                    // Nested bundles found here are expanded by addBundleAnnotations, not by this
                    // method, so deeper levels override non-bundle members.
                    c = addBundleAnnotations(c, ann);
                }
            }
        }
        return c;
    }

    public final AnnotationCollector addBundleAnnotations(AnnotationCollector c, Annotation bundle) {
        for (Annotation ann : ClassUtil.findClassAnnotations(bundle.annotationType()))
        {
            if (!isMetaAnnotation(ann)) {
                // Non-bundle members always override an existing entry. A nested bundle is added
                // and expanded only when absent. Because it is added before the recursive call, a
                // bundle reached again is already present and is not expanded a second time.
                if (this.metadata.isAnnotationBundle(ann)) {
                    if (!c.isPresent(ann)) {
                        c = c.addOrOverride(ann);
                        c = addBundleAnnotations(c, ann);

                    }

                } else {

                    c = c.addOrOverride(ann);
                }
            }
        }
        return c;
    }
}
