/*
 * Converts between Java values and JSON for the bridge through one shared static ObjectMapper, set
 * up once in the static block. any2json and response2js go outward, from Java values to JSON text
 * or org.json objects. convertJson2Bean goes inward, from text to a value of a reflective Type:
 * getRawType picks a shortcut, and getJacksonType keeps the full generic type for the mapper.
 */
package com.telbevik.android.sdk.jsbridge;

import com.telbevik.keycustomer.BeanPropertyRef;
import com.telbevik.keycustomer.DeserializationFeature;
import com.telbevik.keycustomer.DeserializationProblemHandler;
import com.telbevik.keycustomer.JavaType;
import com.telbevik.keycustomer.JsonNode;
import com.google.gson.JsonParser;
import com.telbevik.keycustomer.JsonProcessingException;
import com.google.gson.stream.JsonToken;
import com.telbevik.keycustomer.JsonValueNode;
import com.telbevik.keycustomer.JsonValueWrapper;
import com.telbevik.keycustomer.ObjectCodec;
import com.telbevik.keycustomer.ObjectMapper;
import com.telbevik.keycustomer.TypeFactory;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Converter {
    private final static ObjectMapper objectMapper = new ObjectMapper();

    static {
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.addHandler(new DeserializationProblemHandler() {
            @Override
            public Object handleUnexpectedToken(BeanPropertyRef prop, Class<?> targetClass, JsonToken badToken, JsonParser p, String failureMsg) {
                // isAssignableFrom(String.class) is true for String and for supertypes such as
                // Object or CharSequence, so all of these targets get the subtree's JSON text
                // instead of the default handling.
                if (targetClass.isAssignableFrom(String.class)) {
                    ObjectCodec codec = p.getCodec();
                    JsonNode tree = null;
                    if (codec != null) {
                        tree = codec.readTree(p);
                    }
                    if (tree != null) {
                        return tree.toString();
                    }
                }
                return super.handleUnexpectedToken(prop, targetClass, badToken, p, failureMsg);
            }
        });
    }

    /**
     * Null input, or a serialization exception, yields null; org.json containers and value node or
     * wrapper types use their own toString, and anything else goes through the mapper.
     */
    public static String any2json(Object arg) {
        if (arg == null) {
            return null;
        }
        if (arg instanceof JSONObject || arg instanceof JSONArray) {
            return arg.toString();
        }
        if (arg instanceof JsonValueNode || arg instanceof JsonValueWrapper) {
            return arg.toString();
        }
        try {
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            return objectMapper.writeValueAsString(arg);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null or empty json yields null, and a null target returns the text unchanged. Targets are
     * tried in order: String supertypes get the raw text, Void gets null, org.json types are
     * parsed directly (null on a parse error), and the mapper binds the rest (null on
     * IOException).
     */
    public static Object convertJson2Bean(String json, Type targetClass) {
        if (json == null || json.length() == 0) {
            return null;
        }
        if (targetClass == null) {
            return json;
        }
        Class<?> rawType = getRawType(targetClass);
        if (rawType.isAssignableFrom(String.class)) {
            return json;
        }
        if (rawType.isAssignableFrom(Object.class)) {
            return json;
        }
        if (rawType.isAssignableFrom(Void.class)) {
            return null;
        }

        if (rawType.isAssignableFrom(JSONObject.class)) {
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        if (rawType.isAssignableFrom(JSONArray.class)) {
            try {
                return new JSONArray(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
        try {
            // The full Type is passed, not the raw class, so generic arguments such as the element
            // type of List<Foo> are kept.
            return objectMapper.readValue(json, getJacksonType(targetClass));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static JavaType getJacksonType(Type targetClass) {
        TypeFactory typeFactory = TypeFactory.defaultInstance();
        return typeFactory.constructType(targetClass);
    }


    /**
     * For example, List<String>[] has component List<String>, which reduces to List and gives the
     * List[] class through a zero-length array. A type variable becomes Object, so its caller
     * returns the raw string. A wildcard uses its first upper bound, and null throws.
     */
    private static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            return Array.newInstance(getRawType(componentType), 0).getClass();
        } else if (type instanceof TypeVariable) {
            return Object.class;
        } else if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        } else {
            String typeName = type == null ? "null" : type.getClass().getName();
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                    + "GenericArrayType, but <" + type + "> is of type " + typeName);
        }
    }

    /**
     * A result that parses as a JSONObject or JSONArray is returned as that; otherwise, for
     * example an Integer 5 serialized as 5, or on a serialization error, the original object is
     * returned.
     */
    public static Object response2js(Object response) {
        if (response == null) {
            return null;
        }
        try {
            String s = objectMapper.writeValueAsString(response);
            try {
                JSONObject result = new JSONObject(s);
                return result;
            } catch (JSONException e) {
            }
            try {
                JSONArray result = new JSONArray(s);
                return result;
            } catch (JSONException e) {
            }

        } catch (JsonProcessingException e) {
        }
        return response;
    }
}
