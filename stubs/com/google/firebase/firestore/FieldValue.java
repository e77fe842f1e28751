// Stand-in for the Cloud Firestore service: keeps every document in memory for the run (one JVM).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Sentinels for set() and update(): delete a field, or add to / remove from an array field. */
public abstract class FieldValue {
    private final String op;
    private final List<?> elements;

    private FieldValue(String op, Object[] elements) {
        this.op = op;
        this.elements = (List<?>) FirebaseFirestore.encode(Arrays.asList(elements));
    }

    /**
     * Accepted in any set() here; the client allows it only in update() or a merging set().
     */
    public static FieldValue delete() {
        return new FieldValue("delete", new Object[0]) {};
    }

    /** Adds each element that the array does not already hold (a missing or non-array field becomes an array). */
    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue("union", elements) {};
    }

    /** Removes every array element equal to one given (numbers by value, maps by content). */
    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue("remove", elements) {};
    }

    void applyTo(Map<String, Object> doc, String field) {
        if (op.equals("delete")) {
            doc.remove(field);
            return;
        }
        Object old = doc.get(field);
        List<Object> list = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
        for (Object e : elements) {
            if (op.equals("remove")) list.removeIf(x -> FirebaseFirestore.same(x, e));
            else if (list.stream().noneMatch(x -> FirebaseFirestore.same(x, e))) list.add(FirebaseFirestore.copy(e));
        }
        doc.put(field, list);
    }
}
