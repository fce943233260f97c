package com.evvitra.strife;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/** Shared steps of the tests: a fresh server, a sign-in through the stand-in, the main looper run. */
public final class StrifeTest {
    private StrifeTest() {
    }

    /** Runs what has been posted to the main thread, as Firestore results and listeners are. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The server's starting documents only, and nobody signed in. Material keeps the snackbar
     * shown last in a static manager, which would hold back the next test's first snackbar until
     * the old one's hide animation ran; a fresh manager starts each test with none.
     */
    public static void reset() {
        FirebaseFirestore.getInstance().clearPersistence();
        FirebaseAuth.getInstance().signOut();
        try {
            Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** Epoch seconds that a step wrote: the figure expected from a clock read just before the step, or up to two seconds later. */
    public static void assertSeconds(long expected, long actual) {
        assertTrue(actual + " seconds, expected " + expected, actual >= expected && actual - expected <= 2);
    }

    /** Signs in through the stand-in sign-in screen, as LoginActivity's sign-in flow does. */
    public static String signIn() {
        Robolectric.buildActivity(KickoffActivity.class, new Intent()).create();
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }
}
