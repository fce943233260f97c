// Stand-in for the Firebase Firestore SDK (not available here): several writes applied together.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** commit applies every write in order, or none when a document to update is missing. */
public class WriteBatch {

    private final FirebaseFirestore firestore;
    private final List<Runnable> writes = new ArrayList<>();
    private final List<String> updated = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) { this.firestore = firestore; }

    public WriteBatch set(DocumentReference document, Object data) {
        writes.add(() -> firestore.set(document.path, data, false));
        return this;
    }

    public WriteBatch set(DocumentReference document, Object data, SetOptions options) {
        writes.add(() -> firestore.set(document.path, data, true));
        return this;
    }

    public WriteBatch update(DocumentReference document, String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = DocumentReference.fields(field, value, moreFieldsAndValues);
        updated.add(document.path);
        writes.add(() -> firestore.update(document.path, fields));
        return this;
    }

    public WriteBatch delete(DocumentReference document) {
        writes.add(() -> firestore.put(document.path, null));
        return this;
    }

    public Task<Void> commit() { return firestore.done(null, apply()); }

    /** The error of the writes (null when they were applied). */
    Exception apply() {
        synchronized (firestore) {
            for (String path : updated) {
                if (!firestore.exists(path)) return FirebaseFirestore.notFound(path);
            }
            for (Runnable write : writes) write.run();
        }
        return null;
    }
}
