/*
 * Drives LoginActivity under Robolectric and checks what each state of the login button leads to.
 * Each test sets up any signed-in user or Firestore documents first, then starts the screen and
 * calls StrifeTest.idle so pending tasks finish before views are read. The sign-in flow is
 * completed by building KickoffActivity from the intent LoginActivity launched for a result, then
 * handing its result back through ShadowActivity.receiveResult. The assertions read the login
 * button's text, the next started activity and whether LoginActivity is finishing.
 */
package com.evvitra.strife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * JUnit runs this before every test method, so each test begins after StrifeTest.reset rather
     * than from whatever an earlier test signed in or wrote.
     */
    @Before
    public void setUp() {
        StrifeTest.reset();
    }

    private static LoginActivity start() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // setup() only runs the lifecycle; the idle lets the screen's Firestore reads finish, so
        // the patch notes and versionCheck are filled in before a test looks at them.
        StrifeTest.idle();
        return controller.get();
    }

    /** Presses the button, then lets the stand-in sign-in screen answer the launched request. */
    private static void pressAndSignIn(LoginActivity login) {
        login.findViewById(R.id.loginButton).performClick();
        ShadowActivity shadow = shadowOf(login);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(KickoffActivity.class.getName(), request.getComponent().getClassName());
        // KickoffActivity is only created; its result code and intent are then delivered to
        // LoginActivity as the answer to the captured request.
        ActivityController<KickoffActivity> kickoff = Robolectric.buildActivity(KickoffActivity.class, request).create();
        shadow.receiveResult(request, shadowOf(kickoff.get()).getResultCode(), shadowOf(kickoff.get()).getResultIntent());
        StrifeTest.idle();
    }

    @Test
    public void startsAndShowsThePatchNotesFromTheServer() {
        LoginActivity login = start();
        String notes = ((TextView) login.findViewById(R.id.patchnotes)).getText().toString();
        // Only the heading is checked, so the rest of the server's notes may change without
        // breaking the test.
        assertTrue(notes, notes.startsWith("3.82 Patch Notes:\n"));
        assertTrue(login.versionCheck);
    }

    @Test
    public void signingInWithNoProfileLeadsToTheTerms() {
        LoginActivity login = start();
        pressAndSignIn(login);
        assertEquals("CREATE ACCOUNT", ((TextView) login.findViewById(R.id.loginButton)).getText().toString());

        // With no profile the second press goes to terms_accept rather than the game, and
        // LoginActivity finishes itself.
        login.findViewById(R.id.loginButton).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(terms_accept.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aNewerServerVersionKeepsASignedInPlayerOutOfTheGame() {
        String uid = StrifeTest.signIn();
        Map<String, Object> profile = new HashMap<>();
        profile.put("Finalized", true);
        profile.put("Leader Name", "Aldo");
        profile.put("Kingdom Name", "Northwatch");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The profile is marked Finalized, which is why the button reads ENTER GAME; the merge
        // leaves other fields of Version Current in place.
        db.collection("Round 3.5").document("Profiles").collection(uid).document("Player Profile").set(profile);
        Map<String, Object> version = new HashMap<>();
        version.put("version", 3.9);
        db.collection("Round 3.5").document("Version Current").set(version, SetOptions.merge());

        LoginActivity login = start();
        assertEquals("ENTER GAME", ((TextView) login.findViewById(R.id.loginButton)).getText().toString());
        login.findViewById(R.id.loginButton).performClick();

        // The click launches sign-in for a result instead of starting the game, and the screen
        // stays open.
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(KickoffActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void logoutSignsThePlayerOut() {
        StrifeTest.signIn();
        LoginActivity login = start();
        login.findViewById(R.id.StrifeLogo).performClick();
        // The idle lets the sign-out complete before the status and button texts are checked.
        StrifeTest.idle();
        assertEquals("You are not currently logged in.", ((TextView) login.findViewById(R.id.logged_in_user)).getText().toString());
        assertEquals("LOGIN or REGISTER", ((TextView) login.findViewById(R.id.loginButton)).getText().toString());
    }
}
