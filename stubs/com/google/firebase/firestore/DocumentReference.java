// Stand-in for the Firebase Firestore SDK (not available here): a document, by its slash-separated path.
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes apply to the database at once; the returned Task completes on the main thread. Values are
 * stored as Firestore stores them (see Values): integers as Long, enums as names, POJOs as maps.
 */
public class DocumentReference {

    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, FirebaseFirestore.path(path, collectionPath, false));
    }

    public Task<DocumentSnapshot> get() { return firestore.done(firestore.snapshot(this), null); }

    /** Replaces the whole document with data (a Map or a POJO). */
    public Task<Void> set(Object data) { return firestore.set(path, data, false); }

    /** options is always SetOptions.merge(): nested maps are merged, other fields are kept. */
    public Task<Void> set(Object data, SetOptions options) { return firestore.set(path, data, true); }

    /** Field names may be dotted paths into nested maps. Fails with NOT_FOUND if the document is missing. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return update(fields(field, value, moreFieldsAndValues));
    }

    static Map<String, Object> fields(String field, Object value, Object... moreFieldsAndValues) {
        if (moreFieldsAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Missing value in call to update(). There must be an even number of arguments that alternate between field names and values");
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        for (int i = 0; i < moreFieldsAndValues.length; i += 2) fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        return fields;
    }

    public Task<Void> update(Map<String, Object> data) { return firestore.update(path, data); }

    public Task<Void> delete() {
        firestore.put(path, null);
        return firestore.done(null, null);
    }

    public String getId() { return path.substring(path.lastIndexOf('/') + 1); }

    public String getPath() { return path; }

    /** Fires soon with the current snapshot (not existing if missing), then after every change. */
    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, false, activity, () -> firestore.snapshot(this), listener);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return addSnapshotListener(null, listener);
    }
}
