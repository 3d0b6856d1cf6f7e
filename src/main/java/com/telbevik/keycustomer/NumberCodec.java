/*
 * Converts Float and Double values to JSON number text, and reads JSON numbers back as the boxed
 * type the target class asks for. write takes its choices from the bits in out.features: a null
 * may become 0, NaN and infinities become null, a trailing ".0" is dropped, and a type letter may
 * follow the number. deserialize branches on the lexer's current token. Integer and decimal
 * literals are read straight from the lexer, while any other token goes through parser.parse() and
 * a TypeUtils cast.
 */
package com.telbevik.keycustomer;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;
import com.google.gson.stream.JsonWriter;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberCodec implements Deserializer, Serializer {
    public static final NumberCodec INSTANCE = new NumberCodec();
    /**
     * When set, this format is shared by every user of INSTANCE. It replaces Double.toString for
     * Double values only, and its output keeps any ".0".
     */
    public DecimalFormat decimalFormat = null;

    public NumberCodec() {
    }

    @Override
    public void write(JsonSerializer serializer, Object object, Object fieldName, Type fieldType) {
        JsonWriter out = serializer.out;
        if (object == null) {
            if ((out.features & SerializerFeature.WriteNullNumberAsZero.mask) != 0) {
                out.write('0');
            } else {
                out.writeNull();
            }
            return;
        }
        // Any non-null object that is not a Float is cast to Double below, so other Number types
        // end in ClassCastException.
        if (object instanceof Float) {
            float floatValue = (Float) object;
            if (Float.isNaN(floatValue)) {
                out.writeNull();
            } else if (Float.isInfinite(floatValue)) {
                out.writeNull();
            } else {
                String floatText = Float.toString(floatValue);
                // Worked case: 3.0f prints "3" and 2.5f stays "2.5", while 1.0E10f keeps its form
                // because its text ends in "E10".
                if (floatText.endsWith(".0")) {
                    floatText = floatText.substring(0, floatText.length() - 2);
                }
                out.write(floatText);
                // With WriteClassName set, 3.0f is written as 3F.
                if ((out.features & SerializerFeature.WriteClassName.mask) != 0) {
                    out.write('F');
                }
            }
        } else {
            double doubleValue = (Double) object;
            if (Double.isNaN(doubleValue)) {
                out.writeNull();
            } else if (Double.isInfinite(doubleValue)) {
                out.writeNull();
            } else {
                String doubleText;
                if (decimalFormat == null) {
                    doubleText = Double.toString(doubleValue);
                    if (doubleText.endsWith(".0")) {
                        doubleText = doubleText.substring(0, doubleText.length() - 2);
                    }
                } else {
                    doubleText = decimalFormat.format(doubleValue);
                }
                out.append(doubleText);
                if ((out.features & SerializerFeature.WriteClassName.mask) != 0) {
                    out.write('D');
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialize(JsonParser parser, Type clazz, Object fieldName) {

        final JsonLexer lexer = parser.lexer;
        int token = lexer.token();
        if (token == JSONToken.LITERAL_INT) {
            // Each branch reads the number text before it calls nextToken.
            if (clazz == double.class || clazz == Double.class) {
                String val = lexer.numberString();
                lexer.nextToken(JSONToken.COMMA);

                return (T) Double.valueOf(Double.parseDouble(val));
            } else if (clazz == float.class || clazz == Float.class) {
                String val = lexer.numberString();
                lexer.nextToken(JSONToken.COMMA);
                return (T) Float.valueOf(Float.parseFloat(val));
            }
            long longValue = lexer.longValue();
            lexer.nextToken(JSONToken.COMMA);

            // Narrowing keeps only the low bits: 300 read as a byte gives 44, and 70000 read as a
            // short gives 4464.
            if (clazz == short.class || clazz == Short.class) {
                return (T) Short.valueOf((short) longValue);
            }

            if (clazz == byte.class || clazz == Byte.class) {
                return (T) Byte.valueOf((byte) longValue);
            }
            // For all other targets the type is chosen by magnitude: 42 comes back as Integer and
            // 3000000000 as Long.
            if (longValue >= Integer.MIN_VALUE && longValue <= Integer.MAX_VALUE) {
                return (T) Integer.valueOf((int) longValue);
            }
            return (T) Long.valueOf(longValue);
        }
        if (token == JSONToken.LITERAL_FLOAT) {
            if (clazz == double.class || clazz == Double.class) {
                String val = lexer.numberString();
                lexer.nextToken(JSONToken.COMMA);

                return (T) Double.valueOf(Double.parseDouble(val));
            } else if (clazz == float.class || clazz == Float.class) {
                String val = lexer.numberString();
                lexer.nextToken(JSONToken.COMMA);
                return (T) Float.valueOf(Float.parseFloat(val));
            }
            // Fractions are held as BigDecimal. shortValue and byteValue drop the fraction, so
            // 1.75 becomes 1, and any other target receives the BigDecimal itself.
            BigDecimal decimalValue = lexer.decimalValue();
            lexer.nextToken(JSONToken.COMMA);

            if (clazz == short.class || clazz == Short.class) {
                return (T) Short.valueOf(decimalValue.shortValue());
            }
            if (clazz == byte.class || clazz == Byte.class) {
                return (T) Byte.valueOf(decimalValue.byteValue());
            }
            return (T) decimalValue;
        }

        // Strings, nulls and other tokens are parsed generically, and a null result returns null
        // even for a primitive target.
        Object value = parser.parse();
        if (value == null) {
            return null;
        }

        if (clazz == double.class || clazz == Double.class) {
            return (T) TypeUtils.castToDouble(value);
        }

        if (clazz == float.class || clazz == Float.class) {
            return (T) TypeUtils.castToFloat(value);
        }

        if (clazz == short.class || clazz == Short.class) {
            return (T) TypeUtils.castToShort(value);
        }

        if (clazz == byte.class || clazz == Byte.class) {
            return (T) TypeUtils.castToByte(value);
        }

        // Targets not matched above, including int and long, go through castToBigDecimal.
        return (T) TypeUtils.castToBigDecimal(value);
    }

}
