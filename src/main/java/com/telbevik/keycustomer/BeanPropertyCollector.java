/*
 * Builds a list of BeanProperty descriptors from a class's instance fields by walking up its
 * superclass chain. collectProperties makes a one-off collector and calls findProperties, which
 * runs collectFields recursively so the topmost superclass is handled first, then turns each
 * gathered Property into a BeanProperty. Each field's declared annotations are merged into its
 * Property's AnnotationCollector. When a mix-in class is registered for the current class, fields
 * with matching names on the mix-in types add further annotations. A single map keyed by field
 * name is passed down and returned back up, carrying results between recursion levels.
 */
package com.telbevik.keycustomer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: Bean字段解析处理
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class BeanPropertyCollector extends AnnotationCollector2 {
    public final TypeFactory config;
    public final MixInResolver.MixInSource mixIns;

    public BeanPropertyCollector(AnnotationIntrospector annotationIntrospector,
                                 TypeFactory config, MixInResolver.MixInSource mixIns) {
        super(annotationIntrospector);
        this.config = config;
        // Mix-ins are dropped when there is no introspector, so addMixInAnnotations is not reached
        // in that case.
        this.mixIns = (annotationIntrospector == null) ? null : mixIns;
    }

    // The interfaces argument is used as the mix-in source for the new collector.
    public static List<BeanProperty> collectProperties(AnnotationIntrospector annotationIntrospector,
                                                       TypeBindings serIntrospectorBindings, MixInResolver.MixInSource interfaces,
                                                       TypeFactory config, JavaType thisClass) {
        return new BeanPropertyCollector(annotationIntrospector, config, interfaces)
                .findProperties(serIntrospectorBindings, thisClass);

    }

    /**
     * Collects the non-static, non-synthetic fields of the class and its superclasses,
     * superclass fields first.
     */
    public final Map<String, Property> collectFields(TypeBindings serIntrospectorBindings,
                                                JavaType thisClass, Map<String, Property> fields) {
        // Recursion ends at a type with no superclass, and that type's own fields are not read;
        // for a class that extends Object, the walk stops at Object.
        JavaType parent = thisClass.getSuperClass();
        if (parent == null) {
            return fields;
        }
        // The superclass is processed with bindings built from its own type bindings, not the
        // caller's.
        TypeBindings bindings = new TypeBindings.Builder(this.config, parent.getBindings());
        Class<?> cls = thisClass.getRawClass();
        // Recursing before the loop puts superclass fields into the map first. If a subclass
        // redeclares a name, put replaces the Property, but LinkedHashMap keeps the first
        // position. Example: Base{a} and Sub{b, a} give the order a, b, with a taken from Sub.
        fields = collectFields(bindings, parent, fields);
        for (Field field : ClassUtil.getDeclaredFields(cls)) {
            if (!isIncludedField(field)) {
                continue;
            }
            // The map is created lazily, so it stays null when no level of the hierarchy has an
            // included field.
            if (fields == null) {
                fields = new LinkedHashMap<>();
            }
            Property property = new Property(serIntrospectorBindings, field);
            // Annotations are merged only when the inherited metadata is set; otherwise the
            // Property keeps its empty collector.
            if (metadata != null) {
                AnnotationCollector fieldAnnotations = collectAnnotations(property.value,field.getDeclaredAnnotations());
                property.value = fieldAnnotations;
            }
            fields.put(field.getName(), property);
        }
        // Mix-ins run after this class's own fields are in the map, because they only annotate
        // fields that are already present.
        if (mixIns != null) {
            Class<?> mixIn = mixIns.findMixInClassFor(cls);
            if (mixIn != null) {
                addMixInAnnotations(mixIn, cls, fields);
            }
        }
        return fields;
    }

    public final void addMixInAnnotations(Class<?> mixIn, Class<?> target, Map<String, Property> fields) {
        // Each class from findSuperTypes adds annotations only to fields whose names are already
        // in the map; other mix-in fields are ignored.
        for (Class<?> mixInCls : ClassUtil.findSuperTypes(mixIn, target, true)) {
            for (Field mixInField : ClassUtil.getDeclaredFields(mixInCls)) {
                if (!isIncludedField(mixInField)) {
                    continue;
                }
                Property field = fields.get(mixInField.getName());
                if (field != null) {
                    field.value = collectAnnotations(field.value, mixInField.getDeclaredAnnotations());
                }
            }
        }
    }

    // Instance fields of any visibility, including transient ones, are kept; only synthetic and
    // static fields are excluded.
    public final boolean isIncludedField(Field field) {
        if (field.isSynthetic()) {
            return false;
        }
        int mods = field.getModifiers();
        if (Modifier.isStatic(mods)) {
            return false;
        }
        return true;
    }

    public List<BeanProperty> findProperties(TypeBindings serIntrospectorBindings, JavaType beanDesc) {
        Map<String, Property> fields = collectFields(serIntrospectorBindings, beanDesc, null);
        // Null here means no included field was found anywhere in the hierarchy.
        if (fields == null) {
            return Collections.emptyList();
        }
        List<BeanProperty> props = new ArrayList<>(fields.size());
        // The output keeps the map's insertion order, with superclass fields first.
        for (Property prop : fields.values()) {
            props.add(prop.build());
        }
        return props;
    }

    // Mutable holder whose value collector is replaced each time annotations are merged; build
    // converts the current collector with toAnnotations.
    public final static class Property {
        public final TypeBindings type;
        public final Field field;
        public AnnotationCollector value;

        public Property(TypeBindings type, Field field) {
            this.type = type;
            this.field = field;
            this.value = AnnotationCollector.empty();
        }

        public BeanProperty build() {
            return new BeanProperty(this.type, this.field, this.value.toAnnotations());
        }
    }
}
