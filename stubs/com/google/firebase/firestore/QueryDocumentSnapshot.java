// Stand-in for the Cloud Firestore service: keeps every document in memory for the run (one JVM).
package com.google.firebase.firestore;

import java.util.Map;

/** A document of a query result; it always exists. */
public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
