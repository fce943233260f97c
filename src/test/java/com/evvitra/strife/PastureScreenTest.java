/*
 * Robolectric tests for the pasture screen of a new human kingdom, driven by clicks and seek bars
 * on the screen, with results read back from the kingdom's Firestore documents. A Hub built before
 * each test supplies the kingdom, document setters and number readers. The queue helper reads a
 * "Queued Objects" subcollection as plain maps, so tests can compare queued butchering and
 * training orders exactly. The tests cover investing gold, butchering, training, collecting
 * finished queues and releasing trained destriers, including leaving the screen while a release
 * write is still pending.
 */
package com.evvitra.strife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A new human kingdom: 200 land (or a little more explored at load), 50 stables, 500 trained destriers. */
@RunWith(RobolectricTestRunner.class)
public class PastureScreenTest {
    /**
     * A new kingdom per test; its kingdom collection is what queue and the number checks read.
     */
    private Hub hub;

    @Before
    public void createKingdom() {
        hub = new Hub();
    }

    /**
     * Idles after the click so the screen's Firestore writes are in before the test asserts on
     * them.
     */
    private void click(PastureScreen pasture, int id) {
        pasture.findViewById(id).performClick();
        StrifeTest.idle();
    }

    private List<Map<String, Object>> queue(String name) {
        // A one-element array lets the success listener store its result, since a lambda may only
        // capture effectively final locals.
        QuerySnapshot[] result = new QuerySnapshot[1];
        hub.kingdom.document("Queued Objects").collection(name).get().addOnSuccessListener(q -> result[0] = q);
        // The get is asynchronous; without idling, result[0] would still be null when read.
        StrifeTest.idle();
        return result[0].getDocuments().stream().map(d -> d.getData()).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void investButcherAndTrain() {
        hub.set("Player Pasture", "Wild Animals", 100);
        PastureScreen pasture = hub.open(R.id.pasture_button, PastureScreen.class);

        // With the starting 200 land this is 5 × 200 × 10 = 10,000 gold invested.
        Hub.slide(pasture.findViewById(R.id.pastureSeekBar), 5); // 5 × land × 10 gold an hour
        assertEquals(5 * hub.number("General", "Land") * 10, hub.number("Player Pasture", "Gold Invested"));

        click(pasture, R.id.butcherButton); // 1.5 a stable
        // 50 stables × 1.5 = 75 butchered, leaving 100 − 75 = 25 wild.
        assertEquals(25, hub.number("Player Pasture", "Wild Animals"));
        assertEquals(Collections.singletonList(Map.of("Butcher Amount", 75L)), queue("Pasture Butchering"));

        // The cap is 20 × 50 = 1,000, far above the 25 left, so all of them are trained.
        click(pasture, R.id.trainButton); // up to 20 a stable: all 25 left
        assertEquals(0, hub.number("Player Pasture", "Wild Animals"));
        assertEquals(Collections.singletonList(Map.of("Train Amount", 25L)), queue("Pasture Training"));

        click(pasture, R.id.dismiss_button2); // releasing mounts frees no second training while one is queued
        ((SeekBar) Hub.popup().findViewById(R.id.releaseTrainedSeekBar)).setProgress(100);
        Hub.popup().findViewById(R.id.release_button).performClick();
        StrifeTest.idle();
        // Releasing all 100 of the seek bar's range from 500 destriers leaves 400.
        assertEquals(400, hub.number("Player Weapons", "DESTRIER"));
        assertFalse(pasture.findViewById(R.id.trainButton).isClickable());
    }

    @Test
    public void leavingAfterAPauseWhileMountsAreReleasedWaitsForIt() throws InterruptedException {
        // A controller, not a finished activity, so the test can pause and resume it while a write
        // is pending.
        ActivityController<PastureScreen> pasture = MilitaryScreenTest.start(PastureScreen.class, 0);
        pasture.get().findViewById(R.id.dismiss_button2).performClick();
        ((SeekBar) Hub.popup().findViewById(R.id.releaseTrainedSeekBar)).setProgress(100);
        Hub.popup().findViewById(R.id.release_button).performClick();
        // The counter still holds the release because no idle has run since the click.
        assertEquals(1, pasture.get().waitingFirestoreReply); // the release is still on its way
        pasture.pause().resume(); // a dialog over the screen, gone again
        pasture.get().findViewById(R.id.button_game_screen).performClick();
        StrifeTest.idle();
        Thread.sleep(1000); // the screen tries leaving again every 500 ms until the writes are in
        StrifeTest.idle();
        // The screen leaves for GameScreen only after the pending release is written, and the
        // destrier count confirms the release was not lost by leaving.
        assertEquals(GameScreen.class.getName(), shadowOf(pasture.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(400, hub.number("Player Weapons", "DESTRIER"));
    }

    @Test
    public void theStablesTrainOneBatchAndTheRestStayWild() {
        hub.set("Player Pasture", "Wild Animals", 2496);
        PastureScreen pasture = hub.open(R.id.pasture_button, PastureScreen.class);
        // 50 stables × 20 = 1,000 trained, so 2,496 − 1,000 = 1,496 stay wild.
        click(pasture, R.id.trainButton); // 20 a stable: 1,000 of the 2,496, with 7,500 stable places free
        assertEquals(1496, hub.number("Player Pasture", "Wild Animals"));
        assertEquals(Collections.singletonList(Map.of("Train Amount", 1000L)), queue("Pasture Training"));
    }

    @Test
    public void finishedQueuesAreCollectedAndTrainedMountsReleased() {
        // Queue documents are named by their start time in seconds; starting them an hour ago
        // makes both queues finished when the screen loads.
        String anHourAgo = String.valueOf(Timestamp.now().getSeconds() - 3600);
        hub.kingdom.document("Queued Objects").collection("Pasture Butchering").document(anHourAgo).set(Map.of("Butcher Amount", 75));
        hub.kingdom.document("Queued Objects").collection("Pasture Training").document(anHourAgo).set(Map.of("Train Amount", 25));
        StrifeTest.idle();
        PastureScreen pasture = hub.open(R.id.pasture_button, PastureScreen.class);
        long food = hub.number("General", "Food");

        // A clickable outline marks a finished queue ready to collect.
        assertTrue(pasture.findViewById(R.id.pasture_butcher_outline).isClickable());
        click(pasture, R.id.pasture_butcher_outline); // 500 food an animal
        // 75 × 500 = 37,500 food added.
        assertEquals(food + 75 * 500, hub.number("General", "Food"));
        assertTrue(queue("Pasture Butchering").isEmpty());

        assertTrue(pasture.findViewById(R.id.pasture_train_outline).isClickable());
        click(pasture, R.id.pasture_train_outline);
        // The 25 trained mounts join the starting 500 destriers.
        assertEquals(525, hub.number("Player Weapons", "DESTRIER"));
        assertTrue(queue("Pasture Training").isEmpty());

        click(pasture, R.id.dismiss_button2);
        SeekBar release = Hub.popup().findViewById(R.id.releaseTrainedSeekBar);
        // The release bar's maximum is the destriers owned, 525; releasing 125 leaves 400.
        assertEquals(525, release.getMax());
        release.setProgress(125);
        Hub.popup().findViewById(R.id.release_button).performClick();
        StrifeTest.idle();
        assertEquals(400, hub.number("Player Weapons", "DESTRIER"));
    }
}
