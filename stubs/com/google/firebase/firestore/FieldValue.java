// Stand-in for the Firebase Firestore SDK (not available here): placeholder values written in set/update.
package com.google.firebase.firestore;

/** The only placeholder is serverTimestamp(): the database stores the time of the write instead. */
public final class FieldValue {

    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {}

    public static FieldValue serverTimestamp() { return SERVER_TIMESTAMP; }
}
