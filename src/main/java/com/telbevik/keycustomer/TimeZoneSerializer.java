/*
 * Serializes a TimeZone by passing its getID() string to the generator. The typed variant calls
 * the TypeSerializer with the zone, TimeZone.class and JsonToken.VALUE_STRING, serializes the
 * zone, then passes the returned WritableTypeId to a closing TypeSerializer call.
 */
package com.telbevik.keycustomer;
import com.fasterxml.jackson.core.JsonToken;

import java.util.TimeZone;

public class TimeZoneSerializer extends StringSerializerBase<TimeZone> {
    public TimeZoneSerializer() {
        super(TimeZone.class);
    }

    @Override
    public void serialize(TimeZone zone, JsonGenerator jgen, SerializerProvider provider) {
        jgen.S0(zone.getID());
    }

    @Override
    public void serializeWithType(TimeZone zone, JsonGenerator g, SerializerProvider ctxt, TypeSerializer typeSer) {
        WritableTypeId typeIdDef = typeSer.g(g, typeSer.f(zone, TimeZone.class, JsonToken.VALUE_STRING));

        this.serialize(zone, g, ctxt);
        typeSer.h(g, typeIdDef);
    }
}
