// Stand-in for the gaya SDK's JsonUtils: JsonModel <-> JSON through the models' @Json fields.
package com.tencent.gaya.framework.tools;

import com.tencent.gaya.framework.annotation.Json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** Reads and writes models whose fields carry @Json names (nested models and lists too). */
public final class JsonUtils {
    /** A model that JsonUtils can write. */
    public interface JsonEncoder {
    }

    private JsonUtils() { }

    public static String modelToJsonString(Object model) {
        JSONObject json = modelToJson(model);
        return json == null ? null : json.toString();
    }

    public static JSONObject modelToJson(Object model) {
        if (model == null) return null;
        JSONObject json = new JSONObject();
        try {
            for (Field f : fields(model.getClass())) json.put(name(f), toJson(f.get(model)));
        } catch (Exception e) {
            return null;
        }
        return json;
    }

    /** The model read from the JSON text, or null when the text is not a JSON object. */
    public static <T> T parseToModel(String text, Class<T> type) {
        try {
            return fromJson(new JSONObject(text), type);
        } catch (Exception e) {
            return null;
        }
    }

    private static Object toJson(Object v) {
        if (v == null) return JSONObject.NULL;
        if (v instanceof List) {
            JSONArray array = new JSONArray();
            for (Object o : (List<?>) v) array.put(toJson(o));
            return array;
        }
        if (v instanceof JsonEncoder) return modelToJson(v);
        return v;
    }

    private static <T> T fromJson(JSONObject json, Class<T> type) throws Exception {
        java.lang.reflect.Constructor<T> c = type.getDeclaredConstructor();
        c.setAccessible(true);
        T model = c.newInstance();
        for (Field f : fields(type)) {
            String key = name(f);
            if (json.has(key) && !json.isNull(key)) f.set(model, value(json.get(key), f.getType(), f.getGenericType()));
        }
        return model;
    }

    private static Object value(Object v, Class<?> type, Type generic) throws Exception {
        if (v instanceof JSONObject && JsonEncoder.class.isAssignableFrom(type)) return fromJson((JSONObject) v, type);
        if (v instanceof JSONArray && List.class.isAssignableFrom(type)) {
            Type item = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
            Class<?> itemType = item instanceof Class ? (Class<?>) item : Object.class;
            List<Object> list = new ArrayList<>();
            JSONArray array = (JSONArray) v;
            for (int i = 0; i < array.length(); i++) list.add(value(array.get(i), itemType, item));
            return list;
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
        }
        if (type == String.class) return String.valueOf(v);
        return v;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getAnnotation(Json.class) == null || Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    private static String name(Field f) {
        String n = f.getAnnotation(Json.class).name();
        return n.isEmpty() ? f.getName() : n;
    }
}
