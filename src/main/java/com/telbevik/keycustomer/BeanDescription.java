/*
 * Abstract description of one bean type: it keeps the JavaType it was built for and leaves
 * subclasses to look up creators, constructors, members, properties, formats, inclusion,
 * converters and views. Apart from the constructor, only hasDefaultCreator, getRawClass and
 * getBeanDescription have bodies: the last two read the stored type, and the first asks
 * getCreatorInfo.
 */
package com.telbevik.keycustomer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BeanDescription {

    /**
     * Set once by the constructor and never reassigned; if the type is null, getRawClass throws a
     * NullPointerException.
     */
    public final JavaType beanDescription;

    public BeanDescription(JavaType type) {
        this.beanDescription = type;
    }

    /**
     * The answer comes entirely from the subclass's getCreatorInfo result, which must not be null
     * here.
     */
    public boolean hasDefaultCreator() {
        return getCreatorInfo().hasDefaultCreator();
    }

    /**
     * Read from the wrapped JavaType, not from getType, which subclasses answer on their own.
     */
    public Class<?> getRawClass() {
        return this.beanDescription.getRawClass();
    }

    public JavaType getBeanDescription() {
        return this.beanDescription;
    }

    public abstract AnnotatedClass getCreatorInfo();

    public abstract AnnotatedConstructor getClassInfo();

    public abstract List<AnnotatedConstructor> getConstructorParams();

    public abstract Object getDefaultValue(boolean forceAccess);

    public abstract AnnotatedMember getFieldMember();

    public abstract JsonFormat.Value getFormatOverride(JsonFormat.Value defaultFormat);

    public abstract AnnotatedMember getGetterMember();

    public abstract Map<Object, AnnotatedMember> getInjectables();

    public abstract JsonInclude.Value getInclusionOverride(JsonInclude.Value defaultInclusion);

    public abstract List<BeanPropertyDefinition> getProperties();

    public abstract List<BeanPropertyDefinition> getFields();

    public abstract List<AnnotatedMethod> getMethods();

    @Deprecated
    public abstract AnnotatedMethod getLegacyMethod();

    public abstract Annotations getObjectIdInfo();

    public abstract Converter<Object, Object> getDeserializationConverter();

    public abstract Converter<Object, Object> getSerializationConverter();

    public abstract Class<?> getType();

    public abstract Set<String> getIgnoredNames();

    public abstract JsonPOJOBuilder.Value getAccessorNaming();

    public abstract AnnotatedMember getSetterMember();

    public abstract AnnotatedMethod findNamedMethod(String name, Class<?>[] paramTypes);

    public abstract Method findMethod(Class<?>... paramTypes);

    public abstract Constructor<?> findConstructor(Class<?>... paramTypes);

    public abstract Class<?>[] getViews();

    public abstract ObjectIdInfo getPropertyAccessor();

    public abstract boolean isInstantiable();
}
