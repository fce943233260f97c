/*
 * Robolectric tests of adventure zone battles. Each test starts from a reset store holding a
 * freshly created human kingdom with no units, opens AdventureScreen with the loaded player,
 * follows the intent its zone icon fires into AdventureZone, and presses attack. The outcome is
 * read from the snackbar text and from two documents: the kingdom's Adventure progress (zone and
 * stage) and the player's entry in the round's adventure rankings. The army size set through
 * Hub.army chooses between victory, defeat and refusal.
 */
package com.evvitra.strife;

import static com.evvitra.strife.Hub.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.PLAYER.NewPlayerAccount;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class AdventureZoneTest {

    /**
     * Signed-in player id, which keys both the kingdom collection and the ranking document.
     */
    private String uid;
    /**
     * The player's own collection under the current round, holding the Adventure progress
     * document.
     */
    private CollectionReference kingdom;

    /** A new human kingdom, made as the name step makes it: no units yet. */
    @Before
    public void setUp() {
        // Reset is called before sign-in and account creation, so each test starts with only this
        // one kingdom.
        StrifeTest.reset();
        uid = StrifeTest.signIn();
        new NewPlayerAccount(uid, "Aldric", "Highmoor", TypeRace.HUMAN, TypeContinent.ALDERD, 1, 0);
        StrifeTest.idle();
        // Resolved after idling so the account's writes have landed; the round name comes from
        // RoundTimeController.
        kingdom = FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound())
                .document("Kingdoms").collection(uid);
    }

    /** AdventureScreen's zone icon opens the zone at the saved zone and stage. */
    private AdventureZone openZone() {
        AdventureScreen screen = Robolectric.buildActivity(AdventureScreen.class,
                new Intent().putExtra("this_player", Hub.load(uid))).setup().get();
        StrifeTest.idle();
        screen.findViewById(R.id.zone1).performClick();
        // Robolectric records the started intent instead of launching it, so the test checks its
        // target and then builds AdventureZone from that same intent, extras included.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdventureZone.class.getName(), intent.getComponent().getClassName());
        AdventureZone zone = Robolectric.buildActivity(AdventureZone.class, intent).setup().get();
        StrifeTest.idle();
        return zone;
    }

    /** Presses the attack button; returns the message shown. */
    private String attack(AdventureZone zone) {
        zone.findViewById(R.id.battleAction_button).performClick();
        StrifeTest.idle();
        // The snackbar is attached under the activity's decor view, so its text is looked up there
        // rather than in the content layout.
        TextView message = zone.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return message.getText().toString();
    }

    private DocumentSnapshot progress() {
        return read(kingdom.document("Adventure"));
    }

    private DocumentSnapshot ranking() {
        return read(FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound())
                .document("Continent Information").collection("Adventure Rankings").document(uid));
    }

    /** The back arrow leaves this screen for the game screen, so back there does not come here again. */
    @Test
    public void theBackArrowLeavesForTheGameScreen() {
        AdventureScreen screen = Robolectric.buildActivity(AdventureScreen.class,
                new Intent().putExtra("this_player", Hub.load(uid))).setup().get();
        StrifeTest.idle();
        screen.findViewById(R.id.back_arrow).performClick();
        // isFinishing confirms the adventure screen closed itself rather than staying beneath the
        // game screen.
        assertEquals(GameScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void winningAStageMovesToTheNextAndIntoTheRanking() {
        // A 100000-strong army wins the first stage; a new kingdom is at zone 1 stage 1, so a win
        // moves it to stage 2.
        Hub.army(kingdom, 100000);
        String message = attack(openZone());

        assertTrue(message, message.startsWith("Victory!"));
        assertEquals(1L, (long) progress().getLong("zone"));
        assertEquals(2L, (long) progress().getLong("stage"));
        // A ranking entry is written on a win and copies the new zone and stage along with the
        // kingdom name, race and uid.
        DocumentSnapshot entry = ranking();
        assertTrue(entry.exists());
        assertEquals(1L, (long) entry.getLong("zone"));
        assertEquals(2L, (long) entry.getLong("stage"));
        assertEquals("Highmoor", entry.getString("kingdom_name"));
        assertEquals("HUMAN", entry.getString("race"));
        assertEquals(uid, entry.getString("reference"));
    }

    @Test
    public void losingKeepsTheStage() {
        // A single unit loses, which keeps stage 1 and writes no ranking entry.
        Hub.army(kingdom, 1);
        String message = attack(openZone());

        assertTrue(message, message.startsWith("Defeat!"));
        assertEquals(1L, (long) progress().getLong("stage"));
        assertFalse(ranking().exists());
    }

    @Test
    public void attackingWithNoUnitsIsRefused() {
        AdventureZone zone = openZone();

        assertEquals("You cannot attack without selecting troops.", attack(zone));
        assertEquals(1L, (long) progress().getLong("stage"));
        assertFalse(ranking().exists());
        // The refusal sends no Firestore request, so the zone's pending-reply counter stays at
        // zero.
        assertEquals(0, zone.waitingFirestoreReply);
    }
}
