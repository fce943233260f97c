// Stand-in for the Firebase Firestore SDK (not available here): the documents of one collection, sorted and cut.
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Without orderBy the documents come by id. orderBy sorts by a field's value (documents that lack
 * the field are left out) and then by id; limit keeps the first n.
 */
public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    private final long limit;

    Query(FirebaseFirestore firestore, String path, List<String> orderFields, List<Direction> orderDirections, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.limit = limit;
    }

    public Query orderBy(String field, Direction direction) {
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new Query(firestore, path, fields, directions, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        return new Query(firestore, path, orderFields, orderDirections, limit);
    }

    public Task<QuerySnapshot> get() { return firestore.done(firestore.query(this), null); }

    /** Fires soon with the current result, then after every change to a document of the collection. */
    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<QuerySnapshot> listener) {
        return firestore.listen(path, true, activity, () -> firestore.query(this), listener);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(null, listener);
    }

    /** documents: the collection's documents in id order. */
    List<QueryDocumentSnapshot> apply(List<QueryDocumentSnapshot> documents) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            boolean hasAll = true;
            for (String field : orderFields) hasAll &= Values.has(document.data, field);
            if (hasAll) result.add(document);
        }
        if (!orderFields.isEmpty()) {
            Comparator<QueryDocumentSnapshot> order = (a, b) -> 0;
            for (int i = 0; i < orderFields.size(); i++) {
                String field = orderFields.get(i);
                Comparator<QueryDocumentSnapshot> byField = (a, b) -> Values.compare(Values.find(a.data, field), Values.find(b.data, field));
                order = order.thenComparing(orderDirections.get(i) == Direction.DESCENDING ? byField.reversed() : byField);
            }
            Comparator<QueryDocumentSnapshot> byId = Comparator.comparing(DocumentSnapshot::getId);
            order = order.thenComparing(orderDirections.get(orderDirections.size() - 1) == Direction.DESCENDING ? byId.reversed() : byId);
            result.sort(order);
        }
        return limit > 0 && result.size() > limit ? new ArrayList<>(result.subList(0, (int) limit)) : result;
    }
}
