// Stand-in for the Cloud Firestore service: keeps every document in memory for the run (one JVM).
package com.google.firebase.firestore;

/** Failure of a Firestore operation (the real class extends com.google.firebase.FirebaseException). */
public class FirebaseFirestoreException extends Exception {
    /**
     * The client's enum has many more codes.
     */
    public enum Code { NOT_FOUND, ABORTED }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
