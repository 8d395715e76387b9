/* Stand-in for Cloud Firestore's DocumentReference: one document path in the in-memory store. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(store, path + "/" + collectionPath);
    }

    /** Replaces the document. */
    public Task<Void> set(Map<String, Object> data) {
        return store.run(() -> {
            store.documents.put(path, FirebaseFirestore.normalized(data));
            return null;
        });
    }

    /** With merge: the given top-level fields are written over the document's, which is created if missing. */
    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        return store.run(() -> {
            store.documents.computeIfAbsent(path, p -> new java.util.HashMap<>()).putAll(FirebaseFirestore.normalized(data));
            return null;
        });
    }

    public Task<DocumentSnapshot> get() {
        return store.run(() -> new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1), store.storedDocument(path)));
    }
}
