// Stand-in for the Cloud Firestore service: keeps every document in memory for the run (one JVM).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query {
    final FirebaseFirestore db;
    final String path;
    private final List<Predicate<Map<String, Object>>> filters;
    /** Field of the first range filter: results are ordered by it, then by id. */
    private final String rangeField;

    Query(FirebaseFirestore db, String path) {
        this(db, path, new ArrayList<>(), null);
    }

    private Query(FirebaseFirestore db, String path, List<Predicate<Map<String, Object>>> filters, String rangeField) {
        this.db = db;
        this.path = path;
        this.filters = filters;
        this.rangeField = rangeField;
    }

    private Query where(String field, boolean range, Predicate<Object> test) {
        List<Predicate<Map<String, Object>>> more = new ArrayList<>(filters);
        more.add(doc -> doc.containsKey(field) && test.test(doc.get(field)));
        return new Query(db, path, more, rangeField == null && range ? field : rangeField);
    }

    public Query whereEqualTo(String field, Object value) {
        Object v = FirebaseFirestore.encode(value);
        return where(field, false, x -> FirebaseFirestore.same(x, v));
    }

    /**
     * An empty list matches no document in this stub, unlike Firestore, which throws
     * IllegalArgumentException for an empty in filter.
     */
    public Query whereIn(String field, List<? extends Object> values) {
        List<?> vs = (List<?>) FirebaseFirestore.encode(values);
        return where(field, false, x -> vs.stream().anyMatch(v -> FirebaseFirestore.same(x, v)));
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        Object v = FirebaseFirestore.encode(value);
        return where(field, true, x -> {
            Integer c = FirebaseFirestore.compare(x, v);
            return c != null && c >= 0;
        });
    }

    public Query whereLessThan(String field, Object value) {
        Object v = FirebaseFirestore.encode(value);
        return where(field, true, x -> {
            Integer c = FirebaseFirestore.compare(x, v);
            return c != null && c < 0;
        });
    }

    public Task<QuerySnapshot> get() {
        return db.later(false, this::run);
    }

    /** Fires on the main looper with the current result, then again whenever a write changes it. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Watch watch = new Watch(this, listener);
        db.watches.add(watch);
        new Handler(Looper.getMainLooper()).post(() -> watch.refresh(true));
        return watch;
    }

    QuerySnapshot run() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : db.documents(path).entrySet()) {
            if (filters.stream().allMatch(f -> f.test(e.getValue()))) docs.add(new QueryDocumentSnapshot(e.getKey(), e.getValue()));
        }
        if (rangeField != null) {
            docs.sort((a, b) -> { // stable: equal values keep id order
                Integer c = FirebaseFirestore.compare(a.get(rangeField), b.get(rangeField));
                return c == null ? 0 : c;
            });
        }
        return new QuerySnapshot(docs);
    }

    static final class Watch implements ListenerRegistration {
        private final Query query;
        private final EventListener<QuerySnapshot> listener;
        private List<Object> last; // ids and fields of the result last delivered

        Watch(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        /** first: the initial event, already on the main looper; otherwise called after a write. */
        void refresh(boolean first) {
            if (!query.db.watches.contains(this) || (last == null && !first)) return;
            QuerySnapshot now = query.run();
            List<Object> content = new ArrayList<>();
            for (QueryDocumentSnapshot d : now) Collections.addAll(content, d.getId(), d.getData());
            if (content.equals(last)) return;
            last = content;
            if (first) listener.onEvent(now, null);
            else new Handler(Looper.getMainLooper()).post(() -> {
                if (query.db.watches.contains(this)) listener.onEvent(now, null);
            });
        }

        @Override
        public void remove() {
            query.db.watches.remove(this);
        }
    }
}
