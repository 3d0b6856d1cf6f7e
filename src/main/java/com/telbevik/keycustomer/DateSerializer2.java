/*
 * Jackson-style serializer that writes a Date either as its getTime milliseconds or through the
 * base class's string path. _asTimestamp makes that choice on each call, and withFormat builds a
 * new instance instead of changing this one.
 */
package com.telbevik.keycustomer;

import java.text.DateFormat;
import java.util.Date;

/**
 * Serializer for {@link Date} values, written either as a numeric timestamp
 * or as a formatted String.
 */
@JacksonStdImpl
public class DateSerializer2 extends DateSerializerBase<Date>
{
    public static final DateSerializer2 instance = new DateSerializer2();

    public DateSerializer2() { this(null, null); }

    public DateSerializer2(Boolean useTimestamp, DateFormat customFormat) {
        super(Date.class, useTimestamp, customFormat);
    }

    @Override
    public DateSerializer2 withFormat(Boolean timestamp, DateFormat customFormat) {
        return new DateSerializer2(timestamp, customFormat);
    }

    @Override
    public long _timestamp(Date value) {
        // A null date becomes 0 instead of failing; for example, _timestamp(null) returns 0L.
        return (value == null) ? 0L : value.getTime();
    }

    @Override
    public void serialize(Date value, JsonGenerator gen, SerializerProvider provider)
            {
        if (_asTimestamp(provider)) {
            gen.writeNumber(_timestamp(value));
        } else {
            _serializeAsString(value, gen, provider);
        }
    }
}
