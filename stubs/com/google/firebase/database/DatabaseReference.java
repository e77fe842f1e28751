// Stand-in for the Firebase Realtime Database service: keeps the data tree in memory for the run (one JVM).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Arrays;

public class DatabaseReference extends Query {
    /** Push key characters, in ASCII order so that later keys sort after earlier ones. */
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime;
    private static long pushCount;

    DatabaseReference(FirebaseDatabase db, String path) {
        super(db, String.join("/", Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new)), null);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(db, path + "/" + pathString);
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** A child with a new key: 8 characters of time then 12 of a counter, so keys sort in creation order. */
    public DatabaseReference push() {
        long time, count;
        synchronized (DatabaseReference.class) {
            lastPushTime = Math.max(lastPushTime, System.currentTimeMillis());
            time = lastPushTime;
            // Firebase fills the last 12 push characters randomly; this stub uses a counter shared
            // by all references.
            count = pushCount++;
        }
        return child(pushChars(time, 8) + pushChars(count, 12));
    }

    private static String pushChars(long value, int length) {
        char[] chars = new char[length];
        for (int i = length - 1; i >= 0; i--, value >>>= 6) chars[i] = PUSH_CHARS.charAt((int) (value & 63));
        return new String(chars);
    }

    /** Stores value (objects through their getters); null removes the node. */
    public Task<Void> setValue(Object value) {
        Object encoded = FirebaseDatabase.encode(value);
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        FirebaseDatabase.post(() -> {
            db.write(path, encoded);
            done.setResult(null);
        });
        return done.getTask();
    }
}
