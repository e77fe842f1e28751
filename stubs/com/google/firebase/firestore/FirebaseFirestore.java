// Stand-in for the Cloud Firestore service: keeps every document in memory for the run (one JVM).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Collection path ("users", "users/abc/devices") to document id to fields. */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    final List<Query.Watch> watches = new ArrayList<>();

    private FirebaseFirestore() {}

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Runs the function and applies its writes in one step on the main looper, so no other write comes between its reads and its writes. */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        // The function runs on the main looper here; the client runs it on a background thread,
        // with retries.
        return later(true, () -> {
            Transaction transaction = new Transaction(this);
            TResult result = updateFunction.apply(transaction);
            transaction.commit();
            return result;
        });
    }

    /** Clears the client's local cache; this stand-in has none, so stored documents stay. */
    public Task<Void> clearPersistence() {
        return later(false, () -> null);
    }

    /** Runs op on the main looper, as the client delivers results; after a write, listeners see the change. */
    <T> Task<T> later(boolean write, Callable<T> op) {
        TaskCompletionSource<T> done = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            T result;
            try {
                result = op.call();
            } catch (Exception e) {
                done.setException(e);
                return;
            }
            if (write) for (Query.Watch w : new ArrayList<>(watches)) w.refresh(false);
            done.setResult(result);
        });
        return done.getTask();
    }

    TreeMap<String, Map<String, Object>> documents(String collectionPath) {
        return collections.computeIfAbsent(collectionPath, k -> new TreeMap<>());
    }

    Map<String, Object> read(String documentPath) {
        int slash = documentPath.lastIndexOf('/');
        return documents(documentPath.substring(0, slash)).get(documentPath.substring(slash + 1));
    }

    /** Stores the fields, or removes the document when fields is null. */
    void write(String documentPath, Map<String, Object> fields) {
        int slash = documentPath.lastIndexOf('/');
        TreeMap<String, Map<String, Object>> docs = documents(documentPath.substring(0, slash));
        if (fields == null) docs.remove(documentPath.substring(slash + 1));
        else docs.put(documentPath.substring(slash + 1), fields);
    }

    /** The document fields of a map or of an object's public getters and fields. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> fields(Object data) {
        Object encoded = encode(data);
        if (!(encoded instanceof Map)) throw new IllegalArgumentException("Invalid data: a document must be a map or an object, not " + data);
        return (Map<String, Object>) encoded;
    }

    /** Converts a value as the client stores it: whole numbers as Long, fractions as Double, objects as maps. */
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof FieldValue) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        // Any Collection becomes a list here; the client's mapper rejects Collections that are not
        // Lists.
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) list.add(encode(item));
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), encode(e.getValue()));
        } else {
            // Dates, GeoPoints and DocumentReferences are reflected into maps here; the client
            // stores them as their own types.
            properties(value).forEach((k, v) -> map.put(k, encode(v)));
        }
        return map;
    }

    /** Public non-static fields and getters: getFoo() and isFoo() give "foo". */
    private static Map<String, Object> properties(Object bean) {
        // Annotations such as @Exclude, @PropertyName and @DocumentId are ignored here; the
        // client's mapper honours them.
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

    /** Deep copy of stored maps and lists (other stored values are immutable). */
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put((String) e.getKey(), copy(e.getValue()));
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(copy(item));
            return list;
        }
        return value;
    }

    /** Firestore equality: numbers by value, maps and lists by content. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof List && b instanceof List) {
            List<?> x = (List<?>) a, y = (List<?>) b;
            if (x.size() != y.size()) return false;
            for (int i = 0; i < x.size(); i++) if (!same(x.get(i), y.get(i))) return false;
            return true;
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> x = (Map<?, ?>) a, y = (Map<?, ?>) b;
            if (!x.keySet().equals(y.keySet())) return false;
            for (Object k : x.keySet()) if (!same(x.get(k), y.get(k))) return false;
            return true;
        }
        return Objects.equals(a, b);
    }

    /** Order of two strings, numbers or booleans; null when they are not of one kind. */
    static Integer compare(Object a, Object b) {
        if (a instanceof String && b instanceof String) return ((String) a).compareTo((String) b);
        if (a instanceof Boolean && b instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number && b instanceof Number) {
            boolean whole = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
            return whole ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return null;
    }
}
