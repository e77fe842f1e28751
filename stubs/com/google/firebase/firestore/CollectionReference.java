// Stand-in for the Cloud Firestore service: keeps every document in memory for the run (one JVM).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.Map;

public class CollectionReference extends Query {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path);
    }

    /** As the client: a null path throws NullPointerException, an empty one IllegalArgumentException. */
    public DocumentReference document(String documentPath) {
        // Slashed paths go unchecked; the client rejects one like "a/b" that names a collection.
        if (documentPath == null) throw new NullPointerException("Provided document path must not be null.");
        if (documentPath.isEmpty()) throw new IllegalArgumentException("Invalid document reference: " + path + " has an odd number of segments");
        return new DocumentReference(db, path + "/" + documentPath);
    }

    /** Adds a document under a new random 20-character id. */
    public Task<DocumentReference> add(Object data) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        DocumentReference ref = document(id.toString());
        Map<String, Object> fields = FirebaseFirestore.fields(data);
        return db.later(true, () -> {
            ref.store(fields, false);
            return ref;
        });
    }
}
