// Stand-in for the Cloud Firestore service: keeps every document in memory for the run (one JVM).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reads documents and queues writes; FirebaseFirestore.runTransaction applies the writes only when the function returns. */
public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore db;
    private final List<Write> writes = new ArrayList<>();

    Transaction(FirebaseFirestore db) {
        this.db = db;
    }

    /**
     * Reads after queued writes succeed here, unlike Firestore, which throws.
     */
    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        return new DocumentSnapshot(documentRef.getId(), db.read(documentRef.path));
    }

    public Transaction set(DocumentReference documentRef, Object data, SetOptions options) {
        writes.add(new Write(documentRef, FirebaseFirestore.fields(data), options.merge, false));
        return this;
    }

    /** Fails the transaction with NOT_FOUND when the document does not exist. */
    public Transaction update(DocumentReference documentRef, Map<String, Object> data) {
        writes.add(new Write(documentRef, FirebaseFirestore.fields(data), true, true));
        return this;
    }

    public Transaction update(DocumentReference documentRef, String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        // An odd argument count throws ArrayIndexOutOfBoundsException here, unlike Firestore's
        // IllegalArgumentException.
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        return update(documentRef, data);
    }

    /** Checks every queued write first, so that either all of them are stored or none. */
    void commit() throws FirebaseFirestoreException {
        for (Write w : writes) {
            if (w.mustExist && db.read(w.ref.path) == null) {
                throw new FirebaseFirestoreException("No document to update: " + w.ref.path, FirebaseFirestoreException.Code.NOT_FOUND);
            }
        }
        for (Write w : writes) w.ref.store(w.fields, w.merge);
    }

    private static final class Write {
        final DocumentReference ref;
        final Map<String, Object> fields;
        final boolean merge, mustExist;

        Write(DocumentReference ref, Map<String, Object> fields, boolean merge, boolean mustExist) {
            this.ref = ref;
            this.fields = fields;
            this.merge = merge;
            this.mustExist = mustExist;
        }
    }
}
