// Stand-in for the Firebase Firestore SDK (not available here): placeholder values written in set/update.
package com.google.firebase.firestore;

/**
 * serverTimestamp(): the database stores the time of the write instead. increment(n): the database
 * adds n to the stored number (a field that holds no number is set to n).
 */
public final class FieldValue {

    private static final FieldValue SERVER_TIMESTAMP = new FieldValue(null);

    /** null for the server timestamp. */
    final Number increment;

    private FieldValue(Number increment) { this.increment = increment; }

    public static FieldValue serverTimestamp() { return SERVER_TIMESTAMP; }

    public static FieldValue increment(long l) { return new FieldValue(l); }

    public static FieldValue increment(double l) { return new FieldValue(l); }
}
