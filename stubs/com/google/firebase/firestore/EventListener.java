// Stand-in for the Firebase Firestore SDK (not available here): callback of a snapshot listener.
package com.google.firebase.firestore;

import javax.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
