/*
 * Writes a Java array as a JSON array through the serializer's JsonWriter, choosing the output by
 * the array's runtime type. Each primitive array type has its own branch, and byte[] and char[]
 * are each written as a single value rather than as a list of elements. Object arrays record
 * themselves in the serializer context around the element loop and restore the saved context
 * afterward. Each of their elements goes either to the element serializer given at construction or
 * to one looked up from the serializer config.
 */
package com.telbevik.keycustomer;
import com.google.gson.JsonSerializer;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class ComponentArraySerializer implements Deserializer {
    /**
     * Exact class that selects elementSerializer; subclasses of it don't match and go through the
     * config lookup instead.
     */
    public final Class<?> componentClass;
    public final Deserializer elementSerializer;

    public ComponentArraySerializer(Class<?> componentClass, Deserializer elementSerializer) {
        this.componentClass = componentClass;
        this.elementSerializer = elementSerializer;
    }

    @Override
    public final void write(JsonSerializer serializer, Object object, Object fieldName, Type fieldType) throws IOException {
        JsonWriter out = serializer.out;
        // A null array becomes [] when WriteNullListAsEmpty is set in the writer's feature bits,
        // otherwise it goes through writeNull.
        if (object == null) {
            if ((SerializerFeature.WriteNullListAsEmpty.mask & out.features) != 0) {
                out.write("[]");
            } else {
                out.writeNull();
            }
        } else if (object instanceof boolean[]) {
            boolean[] array = (boolean[]) object;
            out.write('[');
            // The comma goes before every element except index 0, so there is never a trailing
            // comma and an empty array writes just the brackets.
            for (int i = 0; i < array.length; i++) {
                if (i != 0) {
                    out.write(',');
                }
                out.writeBoolean(array[i]);
            }
            out.write(']');
        } else if (object instanceof byte[]) {
            out.writeByteArray((byte[]) object);
        } else if (object instanceof char[]) {
            // The chars are joined into one string, so {'a','b'} is written as the string "ab",
            // not as a list.
            out.writeString(new String((char[]) object));
        } else if (object instanceof double[]) {
            double[] array2 = (double[]) object;
            // Holds the last index: an empty array gives -1 and returns early with []. The loop
            // writes every element but the last followed by a comma, then the last without one, so
            // {1.5, 2.0} gives [1.5,2.0]. NaN goes through writeNull instead of Double.toString.
            int size_1 = array2.length - 1;
            if (size_1 == -1) {
                out.append("[]");
                return;
            }
            out.write('[');
            int i2 = 0;
            while (i2 < size_1) {
                double doubleValue = array2[i2];
                if (Double.isNaN(doubleValue)) {
                    out.writeNull();
                } else {
                    out.append(Double.toString(doubleValue));
                }
                out.write(',');
                i2++;
            }
            double doubleValue2 = array2[size_1];
            if (Double.isNaN(doubleValue2)) {
                out.writeNull();
            } else {
                out.append(Double.toString(doubleValue2));
            }
            out.write(']');
        } else if (object instanceof float[]) {
            float[] array3 = (float[]) object;
            // Same last-index scheme as the double branch, with Float.toString for each value and
            // writeNull for NaN.
            int size_2 = array3.length - 1;
            if (size_2 == -1) {
                out.append("[]");
                return;
            }
            out.write('[');
            int i3 = 0;
            while (i3 < size_2) {
                float floatValue = array3[i3];
                if (Float.isNaN(floatValue)) {
                    out.writeNull();
                } else {
                    out.append(Float.toString(floatValue));
                }
                i3++;
                out.write(',');
            }
            float floatValue2 = array3[size_2];
            if (Float.isNaN(floatValue2)) {
                out.writeNull();
            } else {
                out.append(Float.toString(floatValue2));
            }
            out.write(']');
        } else if (object instanceof int[]) {
            int[] array4 = (int[]) object;
            out.write('[');
            for (int i4 = 0; i4 < array4.length; i4++) {
                if (i4 != 0) {
                    out.write(44);
                }
                out.writeInt(array4[i4]);
            }
            out.write(']');
        } else if (object instanceof long[]) {
            long[] array5 = (long[]) object;
            out.write(91);
            for (int i5 = 0; i5 < array5.length; i5++) {
                if (i5 != 0) {
                    out.write(44);
                }
                out.writeLong(array5[i5]);
            }
            out.write(93);
        } else if (object instanceof short[]) {
            short[] array6 = (short[]) object;
            out.write(91);
            for (int i6 = 0; i6 < array6.length; i6++) {
                if (i6 != 0) {
                    out.write(44);
                }
                // Shorts widen to int and go through writeInt.
                out.writeInt(array6[i6]);
            }
            out.write(93);
        } else {
            // Any other non-null value must be an Object[] or a subtype array such as String[];
            // other objects fail this cast with ClassCastException.
            Object[] array1 = (Object[])object;
            int size = array1.length;
            SerializeContext context = serializer.context;
            // Records this array in the serializer context with the enclosing field name before
            // its elements are written; the finally block puts the saved context back even if an
            // element throws.
            serializer.setContext(context, object, fieldName, 0);
            try {
                out.write('[');
                for (int i = 0; i<size; ++i) {
                    if (i != 0) {
                        out.write(',');
                    }

                    Object item = array1[i];
                    if (item == null) {
                        // A null entry becomes an empty string only for a String[] with
                        // WriteNullStringAsEmpty enabled; every other null entry is the literal
                        // null.
                        if (out.isEnabled(SerializerFeature.WriteNullStringAsEmpty) &&
                                (object instanceof String[])) {
                            out.writeString("");
                        } else {
                            out.append("null");
                        }
                    } else if (item.getClass() == componentClass) {
                        elementSerializer.write(serializer, item, i, null);
                    } else {
                        serializer.config.getSerializer(item.getClass()).write(serializer, item, i, null);
                    }
                }
                out.write(']');
            } finally {
                serializer.context = context;
            }
        }
    }
}
