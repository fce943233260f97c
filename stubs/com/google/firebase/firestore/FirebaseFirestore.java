// Stand-in for the Firebase Firestore SDK (not available here): in-memory document database.
package com.google.firebase.firestore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Supplier;

/**
 * One process-wide database: documents keyed by their full path ("Round 3.5/Kingdoms/{uid}/General"),
 * each a map of stored values. A document exists or not independently of its subcollections.
 * Operations apply at once; their Tasks and listener events are delivered later on the main
 * thread, as the SDK delivers them. It starts with the documents of firestore-seed.json (a
 * classpath resource: path → fields).
 */
public class FirebaseFirestore {

    private static final String SEED = "/firestore-seed.json";
    private static FirebaseFirestore instance;

    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch<?>> watches = new ArrayList<>();

    private FirebaseFirestore() { loadSeed(); }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, path("", collectionPath, false));
    }

    public WriteBatch batch() { return new WriteBatch(this); }

    /**
     * Runs function at once with no other operation in between, then applies its writes together
     * (none if it throws or a document it updates is missing). The Task holds what it returned.
     */
    public synchronized <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> function) {
        Transaction transaction = new Transaction(this);
        TResult result;
        try {
            result = function.apply(transaction);
        } catch (Exception e) {
            return done(null, e);
        }
        Exception error = transaction.writes.apply();
        return done(error == null ? result : null, error);
    }

    /** Drops every document and listener, then loads the seed documents again. */
    public synchronized Task<Void> clearPersistence() {
        for (Watch<?> watch : watches) watch.active = false;
        watches.clear();
        documents.clear();
        loadSeed();
        return done(null, null);
    }

    // ---- used by the other classes of this package ----

    /** parent + "/" + child, checked to name a document (document true) or a collection. */
    static String path(String parent, String child, boolean document) {
        String full = parent.isEmpty() ? child : parent + "/" + child;
        String[] segments = full.split("/", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) throw new IllegalArgumentException("Invalid path (empty segment): '" + full + "'");
        }
        if ((segments.length % 2 == 0) != document) {
            throw new IllegalArgumentException("Invalid " + (document ? "document" : "collection") + " reference: '" + full
                    + "' has " + segments.length + " segments");
        }
        return full;
    }

    /** A Task that completes on the main thread with result, or fails with error. */
    <T> Task<T> done(T result, Exception error) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> {
            if (error == null) source.setResult(result);
            else source.setException(error);
        });
        return source.getTask();
    }

    synchronized DocumentSnapshot snapshot(DocumentReference reference) {
        return new DocumentSnapshot(reference, Values.copyMap(documents.get(reference.path)));
    }

    synchronized QuerySnapshot query(Query query) {
        String prefix = query.path + "/";
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        // '0' is the character after '/', so this range holds exactly the paths below the collection.
        for (Map.Entry<String, Map<String, Object>> entry : documents.subMap(prefix, query.path + "0").entrySet()) {
            if (entry.getKey().indexOf('/', prefix.length()) < 0) {
                found.add(new QueryDocumentSnapshot(new DocumentReference(this, entry.getKey()), Values.copyMap(entry.getValue())));
            }
        }
        return new QuerySnapshot(query.apply(found));
    }

    synchronized Task<Void> set(String path, Object data, boolean merge) {
        Map<String, Object> old = documents.get(path);
        Map<String, Object> fields = merge && old != null ? Values.copyMap(old) : new HashMap<>();
        Values.merge(fields, Values.toDocument(data));
        put(path, fields);
        return done(null, null);
    }

    synchronized boolean exists(String path) { return documents.containsKey(path); }

    /** The error of an update to a document that does not exist. */
    static FirebaseFirestoreException notFound(String path) {
        return new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path,
                FirebaseFirestoreException.Code.NOT_FOUND);
    }

    synchronized Task<Void> update(String path, Map<String, Object> fieldsByPath) {
        Map<String, Object> old = documents.get(path);
        if (old == null) return done(null, notFound(path));
        Map<String, Object> updated = Values.copyMap(old);
        for (Map.Entry<String, Object> entry : fieldsByPath.entrySet()) {
            Values.putPath(updated, entry.getKey(), Values.toStored(entry.getValue(), 0));
        }
        put(path, updated);
        return done(null, null);
    }

    /** Stores fields at path (null deletes) and, if that changed the document, tells its listeners. */
    synchronized void put(String path, Map<String, Object> fields) {
        Map<String, Object> old = fields == null ? documents.remove(path) : documents.put(path, fields);
        if (Objects.equals(old, fields)) return;
        String collection = path.substring(0, path.lastIndexOf('/'));
        for (Watch<?> watch : new ArrayList<>(watches)) {
            if (watch.path.equals(watch.collection ? collection : path)) watch.fire();
        }
    }

    /** path: the document, or the collection when collection is true. */
    synchronized <T> ListenerRegistration listen(String path, boolean collection, Activity activity,
                                                 Supplier<T> snapshot, EventListener<T> listener) {
        Watch<T> watch = new Watch<>(path, collection, activity, snapshot, listener);
        watches.add(watch);
        watch.fire();
        return watch;
    }

    private static void post(Runnable runnable) { new Handler(Looper.getMainLooper()).post(runnable); }

    private void loadSeed() {
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream(SEED)) {
            if (in == null) throw new IllegalStateException(SEED + " is not on the classpath");
            JSONObject seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> paths = seed.keys(); paths.hasNext(); ) {
                String path = paths.next();
                documents.put(path("", path, true), Values.fromJson(seed.getJSONObject(path)));
            }
        } catch (IOException | org.json.JSONException e) {
            throw new IllegalStateException("Unable to read " + SEED, e);
        }
    }

    /** One snapshot listener. An Activity-scoped one gets nothing once its activity is destroyed. */
    private final class Watch<T> implements ListenerRegistration {
        final String path;
        final boolean collection;
        final Activity activity;
        final Supplier<T> snapshot;
        final EventListener<T> listener;
        volatile boolean active = true;

        Watch(String path, boolean collection, Activity activity, Supplier<T> snapshot, EventListener<T> listener) {
            this.path = path;
            this.collection = collection;
            this.activity = activity;
            this.snapshot = snapshot;
            this.listener = listener;
        }

        void fire() {
            T value = snapshot.get();
            post(() -> {
                if (active && activity != null && activity.isDestroyed()) remove();
                if (active) listener.onEvent(value, null);
            });
        }

        @Override
        public void remove() {
            active = false;
            synchronized (FirebaseFirestore.this) { watches.remove(this); }
        }
    }
}
