/* Stand-in for Cloud Firestore's CollectionReference: a collection path in the in-memory store, and its query. */
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore store, String collectionPath) {
        super(store, collectionPath, null, null, Long.MAX_VALUE);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(store, collectionPath + "/" + documentPath);
    }
}
