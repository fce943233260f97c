// Stand-in for the Firebase Firestore SDK (not available here): several deletes applied together.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class WriteBatch {

    private final FirebaseFirestore firestore;
    private final List<DocumentReference> deletes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) { this.firestore = firestore; }

    public WriteBatch delete(DocumentReference document) {
        deletes.add(document);
        return this;
    }

    public Task<Void> commit() {
        synchronized (firestore) {
            for (DocumentReference document : deletes) firestore.put(document.path, null);
        }
        return firestore.done(null, null);
    }
}
