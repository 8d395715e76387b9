/*
 * Stand-in for Cloud Firestore's Query over one collection of the in-memory store: the documents set directly in
 * that collection, by document id, or by one field (documents lacking it are left out; numbers compare as numbers,
 * ties go by document id in the same direction), cut to a limit.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore store;
    final String collectionPath;
    private final String orderField;
    private final Direction direction;
    private final long limit;

    Query(FirebaseFirestore store, String collectionPath, String orderField, Direction direction, long limit) {
        this.store = store;
        this.collectionPath = collectionPath;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    public Query orderBy(String field, Direction direction) {
        return new Query(store, collectionPath, field, direction, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        return new Query(store, collectionPath, orderField, direction, limit);
    }

    public Task<QuerySnapshot> get() {
        return store.run(() -> {
            List<QueryDocumentSnapshot> found = new ArrayList<>();
            String prefix = collectionPath + "/";
            for (String path : store.documents.keySet()) {
                if (!path.startsWith(prefix) || path.indexOf('/', prefix.length()) >= 0) continue;
                Map<String, Object> data = store.storedDocument(path);
                if (orderField != null && !data.containsKey(orderField)) continue;
                found.add(new QueryDocumentSnapshot(path.substring(prefix.length()), data));
            }
            Comparator<QueryDocumentSnapshot> order = Comparator.comparing(DocumentSnapshot::getId);
            if (orderField != null) {
                order = Comparator.<QueryDocumentSnapshot, Object>comparing(d -> d.getData().get(orderField), Query::compareValues)
                        .thenComparing(order);
                if (direction == Direction.DESCENDING) order = order.reversed();
            }
            found.sort(order);
            return new QuerySnapshot(found.size() > limit ? new ArrayList<>(found.subList(0, (int) limit)) : found);
        });
    }

    /** Numbers before strings, numbers by value, strings by text. */
    private static int compareValues(Object a, Object b) {
        boolean an = a instanceof Number, bn = b instanceof Number;
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        if (an && bn) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (an != bn) return an ? -1 : 1;
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
