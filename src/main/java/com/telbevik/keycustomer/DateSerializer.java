/*
 * Serializer for java.sql.Date that writes either the epoch-millisecond value or a string,
 * depending on the provider's timestamp setting and whether a custom DateFormat is set. withFormat
 * returns a new instance instead of changing this one.
 */
package com.telbevik.keycustomer;

import java.text.DateFormat;

@vc0
public class DateSerializer extends hn0<java.sql.Date>
{
    public DateSerializer() { this(null, null); }
    public DateSerializer(Boolean useTimestamp, DateFormat customFormat) {
        super(java.sql.Date.class, useTimestamp, customFormat);
    }

    @Override
    public long _timestamp(java.sql.Date value) { return (value == null) ? 0L : value.getTime(); }

    @Override
    public void serialize(java.sql.Date value, x80 gen, uc0 provider) {
        if (_asTimestamp(provider)) {
            gen.y0(_timestamp(value));
        } else if (_customFormat == null) {
            gen.S0(value.toString());
        } else {
            _serializeAsString(value, gen, provider);
        }
    }

    @Override
    public DateSerializer withFormat(Boolean timestamp, DateFormat customFormat) {
        return new DateSerializer(timestamp, customFormat);
    }
}
