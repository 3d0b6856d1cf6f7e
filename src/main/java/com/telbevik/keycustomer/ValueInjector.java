package com.telbevik.keycustomer;

/**
 * Abstract class that defines API called for handling details of value
 * injection (providing values for properties used for deserialization)
 */
public abstract class ValueInjector
{
    /**
     * Method called to find value to inject, based on given information
     * like type
     *
     * @param injectableValueId Identifier for value to inject
     * @param forProperty Reference to property to inject value to
     * @param ctxt Current deserialization context
     * @param beanInstance Bean instance being constructed
     */
    public abstract Object findInjectableValue(Object injectableValueId, BeanPropertyRef forProperty,
           DeserializationContext ctxt, Object beanInstance);
}
