// Stand-in for the Firebase Realtime Database service: keeps the data tree in memory for the run (one JVM).
package com.google.firebase.database;

import java.util.Objects;

/** A location, optionally with its children ordered by one child's value. */
public class Query {
    final FirebaseDatabase db;
    final String path;
    private final String orderBy;

    Query(FirebaseDatabase db, String path, String orderBy) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
    }

    /** Children sorted by the value at that child path (missing first, then false, true, numbers, strings, objects), then by key. */
    public Query orderByChild(String path) {
        return new Query(db, this.path, path);
    }

    /** Fires once, on the main looper, with the current value. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        FirebaseDatabase.post(() -> listener.onDataChange(snapshot(db.read(path))));
    }

    /** Fires on the main looper with the current value, then again each time a write changes it, until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // This stub never calls onCancelled; the real client does when the server rejects the
        // listener, for example when permission is denied.
        Watch watch = new Watch(this, listener);
        db.watches.add(watch);
        FirebaseDatabase.post(() -> watch.refresh(true));
        return listener;
    }

    /** Removes that listener from this location, whatever ordering it was added with. */
    public void removeEventListener(ValueEventListener listener) {
        db.watches.removeIf(w -> w.listener == listener && w.query.path.equals(path));
    }

    private DataSnapshot snapshot(Object value) {
        return new DataSnapshot(path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1), value, orderBy);
    }

    static final class Watch {
        private final Query query;
        private final ValueEventListener listener;
        private boolean started;
        private Object last;

        Watch(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }

        /** first: the initial event, already on the main looper; otherwise called after a write. */
        void refresh(boolean first) {
            if (!query.db.watches.contains(this) || (!started && !first)) return;
            Object now = query.db.read(query.path);
            if (started && Objects.equals(now, last)) return;
            started = true;
            last = now;
            DataSnapshot snapshot = query.snapshot(FirebaseDatabase.copy(now));
            if (first) listener.onDataChange(snapshot);
            else FirebaseDatabase.post(() -> {
                if (query.db.watches.contains(this)) listener.onDataChange(snapshot);
            });
        }
    }
}
