// Stand-in for the Firebase Firestore SDK (not available here): how values are stored, read and mapped.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stored values are null, String, Boolean, Long, Double, Timestamp, HashMap<String, Object> and
 * ArrayList of these. Writing converts: other integers → Long, float → Double, enum → name(),
 * Date and FieldValue.serverTimestamp() → Timestamp, POJO → map of its getters and public fields.
 * FieldValue.increment stays until putPath or merge adds it to the value it replaces.
 */
final class Values {

    private static final int MAX_DEPTH = 500;

    private Values() {}

    // ---- writing ----

    /** The fields of a document written with set(data): data must be a Map or a POJO. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toDocument(Object data) {
        Object stored = toStored(data, 0);
        if (!(stored instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was "
                    + (data == null ? "null" : "of type " + data.getClass().getName()));
        }
        return (Map<String, Object>) stored;
    }

    static Object toStored(Object value, int depth) {
        if (depth > MAX_DEPTH) throw new IllegalArgumentException("Exceeded maximum depth of " + MAX_DEPTH + ", which likely indicates an object cycle");
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp) return value;
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Date) return timestamp((Date) value);
        // FieldValue.serverTimestamp() turns into Timestamp.now(), the local clock at conversion
        // time, in this stub, whereas Firestore fills in the server's time of the commit.
        if (value instanceof FieldValue) return ((FieldValue) value).increment == null ? Timestamp.now() : value;
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Non-String map keys are turned into strings with String.valueOf in this stub,
                // unlike the Firestore SDK, which throws for maps with non-string keys.
                map.put(String.valueOf(entry.getKey()), toStored(entry.getValue(), depth + 1));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) list.add(toStored(element, depth + 1));
            return list;
        }
        if (value.getClass().isArray() || value instanceof Number || value instanceof Character) {
            throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
        }
        return fromPojo(value, depth);
    }

    /** Public getters getX/isX (skipping any that throws) and public fields, by property name. */
    private static Map<String, Object> fromPojo(Object pojo, int depth) {
        Map<String, Object> map = new HashMap<>();
        Class<?> type = pojo.getClass();
        for (Method getter : type.getMethods()) {
            String name = getter.getName();
            String property = null;
            if (name.startsWith("get") && name.length() > 3) property = name.substring(3);
            else if (name.startsWith("is") && name.length() > 2 && (getter.getReturnType() == boolean.class || getter.getReturnType() == Boolean.class)) property = name.substring(2);
            if (property == null || getter.getParameterCount() != 0 || getter.getReturnType() == void.class
                    || Modifier.isStatic(getter.getModifiers()) || getter.getDeclaringClass() == Object.class) continue;
            property = decapitalize(property);
            Object value;
            try {
                value = getter.invoke(pojo);
            } catch (ReflectiveOperationException | RuntimeException e) {
                continue;
            }
            Field field = field(type, property);
            if (value == null && (getter.isAnnotationPresent(ServerTimestamp.class) || field != null && field.isAnnotationPresent(ServerTimestamp.class))) {
                value = Timestamp.now();
            }
            map.put(property, toStored(value, depth + 1));
        }
        for (Field field : type.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers()) || map.containsKey(field.getName())) continue;
            try {
                Object value = field.get(pojo);
                if (value == null && field.isAnnotationPresent(ServerTimestamp.class)) value = Timestamp.now();
                map.put(field.getName(), toStored(value, depth + 1));
            } catch (IllegalAccessException e) {
                // not readable: left out
            }
        }
        return map;
    }

    /** "Message_id" → "message_id"; a name starting with two capitals ("SPEEDUPS") stays as it is. */
    private static String decapitalize(String name) {
        // A leading run of capitals is kept as it is in this stub ("getURL" gives "URL"), unlike
        // the Firestore SDK, which lowercases that whole run ("url").
        if (name.length() > 1 && Character.isUpperCase(name.charAt(0)) && Character.isUpperCase(name.charAt(1))) return name;
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    /** Sets a dotted field path ("a.b") inside nested maps, creating maps on the way. */
    @SuppressWarnings("unchecked")
    static void putPath(Map<String, Object> fields, String fieldPath, Object value) {
        String[] parts = fieldPath.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) {
            Object child = fields.get(parts[i]);
            if (!(child instanceof Map)) {
                child = new HashMap<String, Object>();
                fields.put(parts[i], child);
            }
            fields = (Map<String, Object>) child;
        }
        fields.put(parts[parts.length - 1], resolve(fields.get(parts[parts.length - 1]), value));
    }

    /** Copies source into target; where both hold a map the maps are merged the same way. */
    @SuppressWarnings("unchecked")
    static void merge(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            Object old = target.get(entry.getKey());
            if (old instanceof Map && entry.getValue() instanceof Map) merge((Map<String, Object>) old, (Map<String, Object>) entry.getValue());
            else target.put(entry.getKey(), resolve(old, entry.getValue()));
        }
    }

    /** The stored value that replaces old: an increment is added to old when that is a number. */
    private static Object resolve(Object old, Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            merge(map, castMap(value));
            return map;
        }
        if (!(value instanceof FieldValue)) return value;
        Number increment = ((FieldValue) value).increment;
        Number base = old instanceof Long || old instanceof Double ? (Number) old : Long.valueOf(0);
        if (base instanceof Long && increment instanceof Long) return base.longValue() + increment.longValue();
        return base.doubleValue() + increment.doubleValue();
    }

    static Map<String, Object> fromJson(JSONObject json) throws org.json.JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, fromJsonValue(json.get(key)));
        }
        return map;
    }

    private static Object fromJsonValue(Object value) throws org.json.JSONException {
        if (value instanceof JSONObject) return fromJson((JSONObject) value);
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) list.add(fromJsonValue(((JSONArray) value).get(i)));
            return list;
        }
        if (value == JSONObject.NULL) return null;
        if (value instanceof Double || value instanceof Float || value instanceof BigDecimal) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        return value;
    }

    // ---- reading ----

    /** A deep copy: maps and lists are copied, the other stored values are immutable. */
    static Object copy(Object value) {
        if (value instanceof Map) return copyMap(castMap(value));
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) list.add(copy(element));
            return list;
        }
        return value;
    }

    static Map<String, Object> copyMap(Map<String, Object> fields) {
        if (fields == null) return null;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : fields.entrySet()) map.put(entry.getKey(), copy(entry.getValue()));
        return map;
    }

    /** The value at a dotted field path, or null if there is none. */
    static Object find(Map<String, Object> fields, String fieldPath) {
        Object value = fields;
        for (String part : fieldPath.split("\\.")) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(part);
        }
        return value;
    }

    static boolean has(Map<String, Object> fields, String fieldPath) {
        int dot = fieldPath.lastIndexOf('.');
        Object parent = dot < 0 ? fields : find(fields, fieldPath.substring(0, dot));
        return parent instanceof Map && ((Map<?, ?>) parent).containsKey(fieldPath.substring(dot + 1));
    }

    /** Firestore's order of values: null, booleans, numbers, timestamps, strings, then the rest. */
    static int compare(Object a, Object b) {
        int byType = Integer.compare(rank(a), rank(b));
        if (byType != 0) return byType;
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Long && b instanceof Long) return ((Long) a).compareTo((Long) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Timestamp) return ((Timestamp) a).compareTo((Timestamp) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        // Lists, maps and every other rank-5 value compare equal here, so their relative order in
        // a query is left as it happens to be; Firestore orders them by type and content.
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        return 5;
    }

    // ---- mapping to a class ----

    /**
     * A new T (no-argument constructor) filled field by field: through the public setter setX for
     * property x, or else through the field x (also a private one). Fields without either are
     * ignored; a value that does not convert throws.
     */
    static <T> T toObject(Map<String, Object> fields, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                String property = entry.getKey();
                if (property.isEmpty()) continue;
                Method setter = setter(type, "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1));
                if (setter != null) {
                    setter.invoke(object, convert(entry.getValue(), setter.getParameterTypes()[0], property));
                    continue;
                }
                Field field = field(type, property);
                if (field != null && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(object, convert(entry.getValue(), field.getType(), property));
                }
            }
            return object;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName() + ": " + e, e);
        }
    }

    private static Object convert(Object value, Class<?> type, String property) {
        if (value == null) {
            if (type.isPrimitive()) throw new IllegalArgumentException("null for primitive property " + property);
            return null;
        }
        Class<?> boxed = box(type);
        if (boxed.isInstance(value)) return value;
        if (value instanceof Number) {
            Number number = (Number) value;
            // A Long or Double is narrowed with intValue() without a range check in this stub, so
            // a value such as 3000000000 wraps silently, whereas the Firestore SDK throws for
            // numbers outside the 32-bit range.
            if (boxed == Integer.class) return number.intValue();
            if (boxed == Long.class) return number.longValue();
            if (boxed == Double.class) return number.doubleValue();
            if (boxed == Float.class) return number.floatValue();
            if (boxed == Short.class) return number.shortValue();
            if (boxed == Byte.class) return number.byteValue();
        }
        if (type.isEnum() && value instanceof String) return enumValue(type, (String) value);
        if (type == Date.class && value instanceof Timestamp) {
            Timestamp timestamp = (Timestamp) value;
            return new Date(timestamp.getSeconds() * 1000 + timestamp.getNanoseconds() / 1_000_000);
        }
        if (value instanceof Map && !type.isPrimitive() && !type.isInterface()) return toObject(castMap(value), type);
        throw new IllegalArgumentException("Failed to convert value of type " + value.getClass().getName()
                + " to " + type.getName() + " (property " + property + ")");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object enumValue(Class<?> type, String name) { return Enum.valueOf((Class) type, name); }

    private static Class<?> box(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == boolean.class) return Boolean.class;
        return type;
    }

    private static Method setter(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 1 && !Modifier.isStatic(method.getModifiers())) return method;
        }
        return null;
    }

    /** The field called name, declared in type or a superclass. */
    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Timestamp timestamp(Date date) {
        long millis = date.getTime();
        return new Timestamp(Math.floorDiv(millis, 1000), (int) Math.floorMod(millis, 1000) * 1_000_000);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object map) { return (Map<String, Object>) map; }
}
