package com.telbevik.keycustomer;

import java.util.Iterator;

/**
 * Base definition of a bean property, linking its accessors
 * (field, getter, setter, constructor parameter) to one logical property.
 */
public abstract class BeanPropertyDefinition
    implements Named
{
    /**
     * Shared empty inclusion value.
     */
    public static final JsonInclude.Value EMPTY = JsonInclude.Value.empty();

    public boolean isFullNameEqual(PropertyName otherName) {
        // getFullName() must return non-null here, or this throws.
        return getFullName().equals(otherName);
    }

    public boolean isExplicitlyNamed() { return isExplicitName(); }

    /**
     * Whether the property has a mutator: constructor parameter, setter or field.
     */
    public boolean hasSetter() { return getMutator() != null; }

    /**
     * Whether the property has an accessor: getter or field.
     */
    public boolean hasGetter() { return getAccessor() != null; }

    public String getInternalName() {
        AnnotationIntrospector.ReferenceProperty pi = getPropertyInfo();
        // The base getPropertyInfo always returns null, so a non-null name needs an override.
        return (pi == null) ? null : pi.getName();
    }

    /**
     * Getter if present, otherwise the field.
     */
    public AnnotatedMember getAccessor() {
        // The getter wins over the field when both exist.
        AnnotatedMember acc = getGetterMember();
        if (acc == null) {
            acc = getFieldMember();
        }
        return acc;
    }

    public Iterator<AnnotatedParameter> getConstructorParameters() {
        // The base class has no constructor parameters and returns an empty iterator, not null.
        return ClassUtil.emptyIterator();
    }

    /**
     * Constructor parameter if present, then setter, then field.
     */
    public AnnotatedMember getMutator() {
        // Priority is constructor parameter, then setter, then field. A property with both a
        // setter and a field returns the setter.
        AnnotatedMember acc = getConstructorParameter();
        if (acc == null) {
            acc = getSetterMember();
            if (acc == null) {
                acc = getFieldMember();
            }
        }
        return acc;
    }

    /**
     * Setter if present, otherwise the field.
     */
    public AnnotatedMember getSetterOrField() {
        // Like getMutator but skips constructor parameters.
        AnnotatedMember acc = getSetterMember();
        if (acc == null) {
            acc = getFieldMember();
        }
        return acc;
    }

    public abstract boolean isExplicitName();

    public abstract boolean isReadable();

    /**
     * False unless a subclass overrides it.
     */
    public boolean couldDeserialize() { return false; }

    public abstract JsonInclude.Value getMemberVisibility();

    /**
     * Null unless overridden.
     */
    public ObjectIdInfo getAnnotationContext() {
        return null;
    }

    public abstract PropertyName getFullName();

    public abstract PropertyMetadata getMetadata();

    @Override
    public abstract String getName();

    public abstract PropertyName getWrapperName();

    public AnnotationIntrospector.ReferenceProperty getPropertyInfo() { return null; }

    /**
     * Null unless overridden.
     */
    public Class<?>[] getViewClasses() { return null; }

    public abstract AnnotatedParameter getConstructorParameter();

    public abstract AnnotatedField getFieldMember();

    public abstract AnnotatedMethod getGetterMember();

    public abstract AnnotatedMember getPrimaryMember();

    public abstract JavaType getPrimaryType();

    public abstract Class<?> getRawClass();

    public abstract AnnotatedMethod getSetterMember();

    public abstract boolean isWritable();

    public abstract boolean hasField();
}
