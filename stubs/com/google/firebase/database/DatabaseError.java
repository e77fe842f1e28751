// Stand-in for the Firebase Realtime Database service: keeps the data tree in memory for the run (one JVM).
package com.google.firebase.database;

/** A failed read; the in-memory stand-in has no rules or network, so it never reports one. */
public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    /**
     * Only getMessage exists here; Firebase's class also offers getCode and toException.
     */
    public String getMessage() {
        return message;
    }
}
