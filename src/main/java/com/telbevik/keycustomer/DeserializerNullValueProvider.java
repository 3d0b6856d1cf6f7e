/*
 * Each request for a null replacement is answered by the wrapped deserializer's empty value for
 * the given property, fetched fresh on each call, which is why the access pattern is reported as
 * DYNAMIC.
 */
package com.telbevik.keycustomer;

import java.io.Serializable;

/**
 * 使用 {@link ValueDeserializer} 的 {@link ValueDeserializer#getEmptyValue(BeanPropertyRef)} 作为 null value
 * provider
 */
public class DeserializerNullValueProvider implements NullProvider, Serializable {
    /**
     * Fixed serial version so that serialized instances keep matching this class.
     */
    private static final long serialVersionUID = 1L;

    public final ValueDeserializer<?> _deserializer;

    public DeserializerNullValueProvider(ValueDeserializer<?> deserializer) {
        this._deserializer = deserializer;
    }

    public ValueAccessPattern getNullAccessPattern() {
        return ValueAccessPattern.DYNAMIC;
    }

    @Override
    public Object getNullValue(BeanPropertyRef ctxt) {
        return this._deserializer.getEmptyValue(ctxt);
    }
}
