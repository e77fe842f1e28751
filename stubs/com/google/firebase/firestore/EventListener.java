// Stand-in for the Cloud Firestore service: keeps every document in memory for the run (one JVM).
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
