// Stand-in for the Firebase Firestore SDK (not available here): options of DocumentReference.set.
package com.google.firebase.firestore;

/** The only option is merge(): set(data, options) then merges into the existing document. */
public final class SetOptions {

    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {}

    public static SetOptions merge() { return MERGE; }
}
