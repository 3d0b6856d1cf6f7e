/*
 * Builds an AnnotatedClass for a raw class or a JavaType by merging class-level annotations from
 * several sources into one AnnotationCollector. The static for* factories return a bare
 * AnnotatedClass for array types with no registered mix-in. Otherwise they construct a resolver
 * and call either collectForDeserialization, which merges only the class and its mix-ins, or
 * collectForSerialization, which also walks the supertypes found by ClassUtil.findSuperTypes. An
 * annotation is skipped once isPresent reports it held, so sources added earlier win: first the
 * primary mix-in, then the class, then each supertype's mix-in and the supertype itself, and last
 * the mix-in for Object.
 */
package com.telbevik.keycustomer;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;
import java.util.Collections;
import java.util.List;

public class AnnotatedClassResolver {
    /**
     * Shared result of collectAnnotations whenever there is no introspector, so no collector is
     * built in that case.
     */
    public static final Annotations NO_ANNOTATIONS = AnnotationCollector.emptyAnnotations();

    public final AnnotationIntrospector annotationIntrospector;
    public final Class<?> rawClass;
    public final Class<?> primaryMixin;
    public final JavaType type;
    public final MapperConfig<?> config;
    public final ClassIntrospector.MixInResolver mixInResolver;
    public final TypeBindings bindings;

    /**
     * With a null config the introspector and primary mix-in stay null, so collectAnnotations
     * yields NO_ANNOTATIONS. In every case type is left null and bindings are empty.
     */
    public AnnotatedClassResolver(MapperConfig<?> config, Class<?> cls, ClassIntrospector.MixInResolver mixInResolver) {
        this.config = config;
        this.type = null;
        this.rawClass = cls;
        this.mixInResolver = mixInResolver;
        this.bindings = TypeBindings.emptyBindings();
        AnnotationIntrospector annotationIntrospector = null;
        if (config == null) {
            this.annotationIntrospector = null;
            this.primaryMixin = null;
            return;
        }
        // The introspector is taken only when annotation processing is enabled; leaving it null
        // makes collectAnnotations skip every source.
        if (config.isAnnotationProcessingEnabled()) {
            annotationIntrospector = config.getAnnotationIntrospector();
        }
        this.annotationIntrospector = annotationIntrospector;
        this.primaryMixin = config.findMixInClassFor(cls);
    }

    /**
     * Unlike the Class constructor, mapperConfig must be non-null here because it is dereferenced
     * directly; the raw class and the bindings both come from javaType.
     */
    public AnnotatedClassResolver(MapperConfig<?> mapperConfig, JavaType javaType, ClassIntrospector.MixInResolver mixInResolver) {
        this.config = mapperConfig;
        this.type = javaType;
        this.rawClass = javaType.getRawClass();
        this.mixInResolver = mixInResolver;
        this.bindings = javaType.getBindings();
        this.annotationIntrospector = mapperConfig.isAnnotationProcessingEnabled() ? mapperConfig.getAnnotationIntrospector() : null;
        this.primaryMixin = mapperConfig.findMixInClassFor(this.rawClass);
    }

    public static AnnotatedClass forDeserializationClass(MapperConfig<?> mapperConfig, Class<?> cls) {
        // Passes the config itself as the mix-in resolver, so supertype and Object mix-ins come
        // from the same config as the primary one.
        return forDeserializationClass(mapperConfig, cls, mapperConfig);
    }

    public static AnnotatedClass forDeserializationClass(MapperConfig<?> mapperConfig, Class<?> cls, ClassIntrospector.MixInResolver mixInResolver) {
        // Arrays with no mix-in get an annotation-free AnnotatedClass without a resolver being
        // built.
        if (cls.isArray() && isNotMixedIn(mapperConfig, cls)) {
            return ofRawClass(mapperConfig, cls);
        }
        return new AnnotatedClassResolver(mapperConfig, cls, mixInResolver).collectForDeserialization();
    }

    public static boolean isNotMixedIn(MapperConfig<?> mapperConfig, Class<?> cls) {
        // True when there is no config or the config registers no mix-in for cls.
        return mapperConfig == null || mapperConfig.findMixInClassFor(cls) == null;
    }

    public static AnnotatedClass ofRawClass(Class<?> cls) {
        return new AnnotatedClass(cls);
    }

    /**
     * The config is not used; the result matches the one-argument overload.
     */
    public static AnnotatedClass ofRawClass(MapperConfig<?> mapperConfig, Class<?> cls) {
        return new AnnotatedClass(cls);
    }

    public final AnnotationCollector addAnnotations(AnnotationCollector annotationCollector, Annotation[] annotationArr) {
        if (annotationArr != null) {
            for (Annotation annotation : annotationArr) {
                // The first occurrence wins: an annotation already held is neither replaced nor
                // expanded again.
                if (!annotationCollector.isPresent(annotation)) {
                    annotationCollector = annotationCollector.addOrOverride(annotation);
                    // Bundles are expanded right after being added, so the annotations on a
                    // bundle's type rank just below the bundle itself. annotationIntrospector is
                    // used without a check, so it must be non-null here; collectAnnotations
                    // ensures this before calling.
                    if (this.annotationIntrospector.isAnnotationBundle(annotation)) {
                        annotationCollector = addFromBundle(annotationCollector, annotation);
                    }
                }
            }
        }
        return annotationCollector;
    }

    public final AnnotationCollector addFromBundle(AnnotationCollector annotationCollector, Annotation annotation) {
        for (Annotation annotation2 : ClassUtil.findClassAnnotations(annotation.annotationType())) {
            // Skips the @Target and @Retention meta-annotations on the bundle type, which describe
            // the annotation type itself rather than the annotated class.
            if (!(annotation2 instanceof Target) && !(annotation2 instanceof Retention)) {
                // This check also ends cycles. If bundle A carries B and B carries A, expanding A
                // adds B, then expanding B finds A already present and stops.
                if (!annotationCollector.isPresent(annotation2)) {
                    annotationCollector = annotationCollector.addOrOverride(annotation2);
                    if (this.annotationIntrospector.isAnnotationBundle(annotation2)) {
                        annotationCollector = addFromBundle(annotationCollector, annotation2);
                    }
                }
            }
        }
        return annotationCollector;
    }

    public final Annotations collectAnnotations(List<JavaType> list) {
        if (this.annotationIntrospector == null) {
            return NO_ANNOTATIONS;
        }
        AnnotationCollector collector = AnnotationCollector.emptyCollector();
        // The primary mix-in goes in first, so its annotations take precedence over the class's
        // own.
        if (this.primaryMixin != null) {
            collector = addClassAnnotations(collector, this.rawClass, this.primaryMixin);
        }
        AnnotationCollector annotationCollector = addAnnotations(collector, ClassUtil.findClassAnnotations(this.rawClass));
        for (JavaType javaType : list) {
            if (this.mixInResolver != null) {
                Class<?> rawClass = javaType.getRawClass();
                // For each supertype, its mix-in is added before the supertype's own annotations.
                // addClassAnnotations does nothing when findMixInClassFor returns null.
                annotationCollector = addClassAnnotations(annotationCollector, rawClass, this.mixInResolver.findMixInClassFor(rawClass));
            }
            annotationCollector = addAnnotations(annotationCollector, ClassUtil.findClassAnnotations(javaType.getRawClass()));
        }
        if (this.mixInResolver != null) {
            // The mix-in for Object is applied last, so it has the lowest precedence.
            annotationCollector = addClassAnnotations(annotationCollector, Object.class, this.mixInResolver.findMixInClassFor(Object.class));
        }
        return annotationCollector.asAnnotations();
    }

    public AnnotatedClass collectForDeserialization() {
        List<JavaType> emptyList = Collections.emptyList();
        // The empty supertype list means only the class and its mix-ins are consulted. config
        // fills the argument slot where collectForSerialization passes mixInResolver, and it must
        // be non-null for getTypeFactory.
        return new AnnotatedClass(null, this.rawClass, emptyList, this.primaryMixin, collectAnnotations(emptyList), this.bindings, this.annotationIntrospector, this.config, this.config.getTypeFactory());
    }

    public AnnotatedClass collectForSerialization() {
        // The supertypes are found from this.type, and the same list drives both annotation
        // merging and the resulting AnnotatedClass.
        List<JavaType> superTypes = ClassUtil.findSuperTypes(this.type, null, false);
        return new AnnotatedClass(this.type, this.rawClass, superTypes, this.primaryMixin, collectAnnotations(superTypes), this.bindings, this.annotationIntrospector, this.mixInResolver, this.config.getTypeFactory());
    }

    public static AnnotatedClass forDeserialization(MapperConfig<?> mapperConfig, JavaType javaType, ClassIntrospector.MixInResolver mixInResolver) {
        if (javaType.isArrayType() && isNotMixedIn(mapperConfig, javaType.getRawClass())) {
            return ofRawClass(mapperConfig, javaType.getRawClass());
        }
        return new AnnotatedClassResolver(mapperConfig, javaType, mixInResolver).collectForDeserialization();
    }

    public static AnnotatedClass forSerialization(MapperConfig<?> mapperConfig, JavaType javaType, ClassIntrospector.MixInResolver mixInResolver) {
        if (javaType.isArrayType() && isNotMixedIn(mapperConfig, javaType.getRawClass())) {
            return ofRawClass(mapperConfig, javaType.getRawClass());
        }
        return new AnnotatedClassResolver(mapperConfig, javaType, mixInResolver).collectForSerialization();
    }

    public final AnnotationCollector addClassAnnotations(AnnotationCollector annotationCollector, Class<?> cls, Class<?> mixin) {
        if (mixin != null) {
            annotationCollector = addAnnotations(annotationCollector, ClassUtil.findClassAnnotations(mixin));
            // Also merges the annotations of the mix-in's superclasses, as returned by
            // ClassUtil.findSuperClasses with cls as its bound, each after the mix-in's own
            // annotations.
            for (Class<?> superClass : ClassUtil.findSuperClasses(mixin, cls, false)) {
                annotationCollector = addAnnotations(annotationCollector, ClassUtil.findClassAnnotations(superClass));
            }
        }
        return annotationCollector;
    }
}
