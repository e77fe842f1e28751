// Stand-in for the Cloud Firestore service: keeps every document in memory for the run (one JVM).
package com.google.firebase.firestore;

public final class SetOptions {
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    /** set() then changes only the fields it is given and keeps the others. */
    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
