// Stand-in for the Firebase Firestore SDK (not available here): a document's contents at one moment.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

/**
 * Holds its own copy of the data (null when the document does not exist). Field names may be
 * dotted paths into nested maps. Reading a field as the wrong type throws, as the SDK does.
 */
public class DocumentSnapshot {

    final DocumentReference reference;
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() { return data != null; }

    /** A fresh mutable copy, integers as Long; null when the document does not exist. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() { return (Map<String, Object>) Values.copy(data); }

    public Object get(String field) { return Values.copy(Values.find(data, field)); }

    public Long getLong(String field) {
        Number value = typed(field, Number.class);
        return value == null ? null : value.longValue();
    }

    public Double getDouble(String field) {
        Number value = typed(field, Number.class);
        return value == null ? null : value.doubleValue();
    }

    public String getString(String field) { return typed(field, String.class); }

    public Boolean getBoolean(String field) { return typed(field, Boolean.class); }

    public Timestamp getTimestamp(String field) { return typed(field, Timestamp.class); }

    public String getId() { return reference.getId(); }

    public DocumentReference getReference() { return reference; }

    /** Fills a new T through its setters or fields; null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) { return data == null ? null : Values.toObject(data, valueType); }

    private <V> V typed(String field, Class<V> type) {
        Object value = Values.find(data, field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }
}
