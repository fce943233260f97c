// Stand-in for the Firebase Firestore SDK (not available here): the reads and writes of runTransaction.
package com.google.firebase.firestore;

/** Reads see the database as it is; writes wait in a WriteBatch until the function returns. */
public class Transaction {

    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    final WriteBatch writes;

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
        this.writes = new WriteBatch(firestore);
    }

    public DocumentSnapshot get(DocumentReference document) throws FirebaseFirestoreException {
        return firestore.snapshot(document);
    }

    public Transaction set(DocumentReference document, Object data) {
        writes.set(document, data);
        return this;
    }

    public Transaction update(DocumentReference document, String field, Object value, Object... moreFieldsAndValues) {
        writes.update(document, field, value, moreFieldsAndValues);
        return this;
    }
}
