package com.evvitra.strife;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.Robolectric;

/** Shared steps of the tests: a fresh server, a sign-in through the stand-in, the main looper run. */
public final class StrifeTest {
    private StrifeTest() {
    }

    /** Runs what has been posted to the main thread, as Firestore results and listeners are. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's starting documents only, and nobody signed in. */
    public static void reset() {
        FirebaseFirestore.getInstance().clearPersistence();
        FirebaseAuth.getInstance().signOut();
        idle();
    }

    /** Signs in through the stand-in sign-in screen, as LoginActivity's sign-in flow does. */
    public static String signIn() {
        Robolectric.buildActivity(KickoffActivity.class, new Intent()).create();
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }
}
