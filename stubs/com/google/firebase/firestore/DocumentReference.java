// Stand-in for the Cloud Firestore service: keeps every document in memory for the run (one JVM).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(db, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return db.later(false, () -> new DocumentSnapshot(getId(), db.read(path)));
    }

    public Task<Void> set(Object data) {
        return save(FirebaseFirestore.fields(data), false, false);
    }

    /** With SetOptions.merge() the given top-level fields replace those stored and the rest stay. */
    public Task<Void> set(Object data, SetOptions options) {
        // With merge, a map value here replaces the whole stored map, unlike Firestore, which
        // merges nested map fields.
        return save(FirebaseFirestore.fields(data), options.merge, false);
    }

    /** Fails with NOT_FOUND when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        // A dotted key stays one literal top-level field in this stub, unlike Firestore's
        // update(), which reads "a.b" as field b inside map a.
        return save(FirebaseFirestore.fields(data), true, true);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(): field names and values must alternate");
        }
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        return update(data);
    }

    public Task<Void> delete() {
        return db.later(true, () -> {
            db.write(path, null);
            return null;
        });
    }

    private Task<Void> save(Map<String, Object> fields, boolean merge, boolean mustExist) {
        return db.later(true, () -> {
            if (mustExist && db.read(path) == null) {
                throw new FirebaseFirestoreException("No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND);
            }
            store(fields, merge);
            return null;
        });
    }

    /** Writes converted fields, resolving FieldValue sentinels against the stored document. */
    void store(Map<String, Object> fields, boolean merge) {
        Map<String, Object> old = db.read(path);
        Map<String, Object> doc = merge && old != null ? new HashMap<>(old) : new HashMap<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            if (e.getValue() instanceof FieldValue) ((FieldValue) e.getValue()).applyTo(doc, e.getKey());
            else doc.put(e.getKey(), e.getValue());
        }
        db.write(path, doc);
    }
}
