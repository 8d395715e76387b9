/*
 * Stand-in for Cloud Firestore's FirebaseFirestore (an online service): an in-memory document store. Documents are
 * kept by their full path (collection/doc/collection/doc...); writes apply at once, reads are evaluated when they
 * are made, and every result is handed over through a Task whose listeners run on the main looper.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    /** When set, the next write or read fails (and the switch turns itself off), so the failure paths can run. */
    public static boolean failNext;

    final Map<String, Map<String, Object>> documents = new TreeMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    /** Empties the store and clears the failure switch. */
    public static synchronized void reset() {
        getInstance().documents.clear();
        failNext = false;
    }

    /** The document stored at path (collection/doc/...), or null: the store read back by runs and tests. */
    public synchronized Map<String, Object> storedDocument(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new TreeMap<>(data);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized <T> Task<T> run(Operation<T> operation) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        if (failNext) {
            failNext = false;
            source.setException(new IllegalStateException("UNAVAILABLE: the stand-in store was told to fail"));
        } else {
            source.setResult(operation.apply());
        }
        return source.getTask();
    }

    interface Operation<T> {
        T apply();
    }

    /** Firestore keeps every integer as a 64-bit value. */
    static Map<String, Object> normalized(Map<String, Object> data) {
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Integer || v instanceof Short || v instanceof Byte) v = ((Number) v).longValue();
            out.put(e.getKey(), v);
        }
        return out;
    }
}
