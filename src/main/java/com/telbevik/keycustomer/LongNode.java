/*
 * JSON tree node holding a 64-bit integer. It reports itself as an integer token of LONG type and
 * converts the value to the other numeric forms on request. It writes itself to a Gson JsonWriter
 * as a plain number.
 */
package com.telbevik.keycustomer;
import com.google.gson.stream.JsonWriter;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * 表示JSON数字使用
 * long  在Java中表示。
 */
public class LongNode extends NumericValueNode
{
    public final long _value;

    public LongNode(long v) { _value = v; }

    public static LongNode of(long l) { return new LongNode(l); }

    @Override
    public Number numberValue() { return Long.valueOf(_value); }

    @Override
    public JsonTokenParser.NumberType getNumberType() { return JsonTokenParser.NumberType.LONG; }

    @Override
    public TokenKind getTokenType() {
        return TokenKind.VALUE_NUMBER_INT;
    }

    @Override
    public boolean equals(Object o)
    {
        // Only another LongNode with the same value is equal; nodes of any other class never
        // match, even with the same number.
        if (o == this) return true;
        if (o == null) return false;
        if (o instanceof LongNode) {
            return ((LongNode) o)._value == _value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XORs the low and high 32 bits, as Long.hashCode does; e.g. 1L << 32 gives 0 ^ 1 = 1.
        return (int) _value ^ (int) (_value >> 32);
    }

    @Override
    public String asText() {
        return NumberFormatter.formatLong(_value);
    }

    @Override
    public BigInteger bigIntegerValue() {
        return BigInteger.valueOf(_value);
    }

    @Override
    public BigDecimal decimalValue() { return BigDecimal.valueOf(_value); }

    /**
     * Exact only up to 2^53 in magnitude; larger values are rounded to the nearest double.
     */
    @Override
    public double doubleValue() { return (double) _value; }

    @Override
    public final void serialize(JsonWriter g, SerializerContext provider) {
        g.writeNumber(_value);
    }

    /**
     * Keeps only the low 32 bits, e.g. 4294967297L (2^32 + 1) becomes 1.
     */
    @Override public int intValue() { return (int) _value; }
    @Override public long longValue() { return _value; }
}
