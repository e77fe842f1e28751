// Stand-in for the Firebase Realtime Database service: keeps the data tree in memory for the run (one JVM).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The whole tree: null (empty) or nested maps whose leaves are String, Long, Double or Boolean. */
    private Object root;
    final List<Query.Watch> watches = new ArrayList<>();

    private FirebaseDatabase() {}

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * Paths are not checked here; the real client throws DatabaseException for keys holding '.',
     * '#', '$', '[' or ']'.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A copy of the value at path, or null when nothing is there. */
    Object read(String path) {
        Object node = root;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return copy(node);
    }

    /** Replaces the value at path (null removes it, and parents left empty go too); listeners see the change. */
    void write(String path, Object value) {
        root = put(root, path.isEmpty() ? new String[0] : path.split("/"), 0, value);
        for (Query.Watch w : new ArrayList<>(watches)) w.refresh(false);
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new HashMap<>();
        Object child = put(map.get(keys[i]), keys, i + 1, value);
        if (child == null) map.remove(keys[i]);
        else map.put(keys[i], child);
        return map.isEmpty() ? null : map;
    }

    /** Converts a value as the client stores it: whole numbers as Long, objects as maps (null and empty maps vanish). */
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        Map<String, Object> map = new HashMap<>();
        if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) map.put(String.valueOf(i++), encode(item));
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), encode(e.getValue()));
        } else {
            properties(value).forEach((k, v) -> map.put(k, encode(v)));
        }
        map.values().removeIf(v -> v == null);
        return map.isEmpty() ? null : map;
    }

    /** Public non-static fields and getters: getFoo() and isFoo() give "foo". */
    private static Map<String, Object> properties(Object bean) {
        // Annotations such as @Exclude and @PropertyName are ignored here, while the real mapper
        // honours them.
        Map<String, Object> props = new HashMap<>();
        try {
            for (Field f : bean.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) props.put(f.getName(), f.get(bean));
            }
            for (Method m : bean.getClass().getMethods()) {
                String name = m.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || m.getParameterCount() > 0 || m.getReturnType() == void.class
                        || Modifier.isStatic(m.getModifiers()) || m.isBridge() || m.getDeclaringClass() == Object.class) continue;
                char[] prop = name.substring(prefix).toCharArray();
                for (int i = 0; i < prop.length && Character.isUpperCase(prop[i]); i++) prop[i] = Character.toLowerCase(prop[i]);
                m.setAccessible(true);
                props.put(new String(prop), m.invoke(bean));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + bean.getClass().getName(), e);
        }
        return props;
    }

    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put((String) e.getKey(), copy(e.getValue()));
        return map;
    }
}
