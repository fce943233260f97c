/*
 * Robolectric tests cover training, dismissing and per-unit pages for a fresh human kingdom.
 * Static helpers build the kingdom, run LoadingScreen for the GameScreen intent, and open
 * MilitaryScreen or UnitsScreen with that intent's extras plus a "unit" index. Tests move
 * seekbars, click buttons and read back the "General", "Player Weapons", "Queued Military" and
 * "Player Military" documents. The helpers are static and not private, so other tests in the
 * package can reuse them.
 */
package com.evvitra.strife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.NewPlayerAccount;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Runs under Robolectric so that activity lifecycles, views and the main looper can be driven
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MilitaryScreenTest {
    /**
     * The kingdom's collection, which createKingdom sets afresh before each test.
     */
    private CollectionReference kingdom;

    /** A new human kingdom: 2,500,000 gold, 10,000 population, 1,000 of each weapon, no units. */
    @Before
    public void createKingdom() {
        kingdom = createHumanKingdom();
    }

    static CollectionReference createHumanKingdom() {
        // The reset comes first, then a sign-in whose uid both names the new account and is the
        // current user the screens load.
        StrifeTest.reset();
        String uid = StrifeTest.signIn();
        new NewPlayerAccount(uid, "Aldric", "Northmarch", TypeRace.HUMAN, TypeContinent.ALDERD, 1, 0);
        StrifeTest.idle();
        // Kingdoms live under "Round 3.5" / "Kingdoms" / uid, one document per part of the
        // kingdom.
        return FirebaseFirestore.getInstance().collection("Round 3.5").document("Kingdoms").collection(uid);
    }

    /** Loads the kingdom through LoadingScreen and returns the intent it opens GameScreen with. */
    static Intent loadKingdom() {
        LoadingScreen loadingScreen = Robolectric.buildActivity(LoadingScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // LoadingScreen polls every 100 ms
        Intent game = shadowOf(loadingScreen).getNextStartedActivity();
        // Fails at once if loading ends anywhere but GameScreen, rather than in a later screen.
        assertEquals(GameScreen.class.getName(), game.getComponent().getClassName());
        return game;
    }

    static DocumentSnapshot read(CollectionReference kingdom, String document) {
        // A one-element array carries the snapshot out of the listener. If the get fails, the
        // listener never runs and null is returned.
        DocumentSnapshot[] snapshot = new DocumentSnapshot[1];
        kingdom.document(document).get().addOnSuccessListener(s -> snapshot[0] = s);
        StrifeTest.idle();
        return snapshot[0];
    }

    /** Loads the kingdom, then opens the screen as GameScreen does; "unit" picks UnitsScreen's tab. */
    static <T extends Activity> T open(Class<T> screen, int unitTab) {
        return start(screen, unitTab).get();
    }

    /** As open, keeping the controller to take the screen through its lifecycle. */
    static <T extends Activity> ActivityController<T> start(Class<T> screen, int unitTab) {
        // The GameScreen intent is copied with all its extras, including "this_player", then
        // pointed at the requested screen with the "unit" index added.
        Intent intent = new Intent(loadKingdom()).setClass(RuntimeEnvironment.getApplication(), screen).putExtra("unit", unitTab);
        // setup takes the activity through create, start and resume before the writes it triggers
        // are idled.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        StrifeTest.idle();
        return controller;
    }

    private static void train(MilitaryScreen military, int seekbarId, int units) {
        ((SeekBar) military.findViewById(seekbarId)).setProgress(units);
        military.findViewById(R.id.button_queue_military).performClick();
        StrifeTest.idle();
    }

    @Test
    public void trainingQueuesUnitsAndPaysForThem() {
        MilitaryScreen military = open(MilitaryScreen.class, 0);
        // The load collected the resources made since the kingdom's creation.
        long gold = read(kingdom, "General").getLong("Gold");
        long population = read(kingdom, "General").getLong("Population");
        train(military, R.id.unit1queueSeekbar, 10); // Infantry: 1,375 gold, a broadsword, a heater shield and light armor each

        DocumentSnapshot queued = read(kingdom, "Queued Military");
        assertEquals(10L, (long) queued.getLong("INFANTRY"));
        assertNotNull(queued.getLong("Last Collection"));
        DocumentSnapshot general = read(kingdom, "General");
        // Ten infantry at 1,375 gold each cost 13,750 gold, and each one takes one person from the
        // population.
        assertEquals(gold - 13750L, (long) general.getLong("Gold"));
        assertEquals(population - 10L, (long) general.getLong("Population"));
        DocumentSnapshot weapons = read(kingdom, "Player Weapons");
        assertEquals(990L, (long) weapons.getLong("BROADSWORD"));
        assertEquals(990L, (long) weapons.getLong("HEATER_SHIELD"));
        assertEquals(990L, (long) weapons.getLong("LIGHT_ARMOR"));
        // Weapons the infantry do not use stay at their starting 1,000.
        assertEquals(1000L, (long) weapons.getLong("STRAIGHT_BOW"));
    }

    @Test
    public void tooLittleGoldIsRefused() {
        MilitaryScreen military = open(MilitaryScreen.class, 0);
        // 5,000 gold is less than the 13,750 that ten infantry cost.
        kingdom.document("General").update("Gold", 5000);
        StrifeTest.idle();
        train(military, R.id.unit1queueSeekbar, 10);

        // A refused order leaves the queue at 0 and returns no resources because none were taken.
        assertEquals(0L, (long) read(kingdom, "Queued Military").getLong("INFANTRY"));
        assertEquals(5000L, (long) read(kingdom, "General").getLong("Gold"));
        assertEquals(1000L, (long) read(kingdom, "Player Weapons").getLong("BROADSWORD"));
    }

    @Test
    public void tooFewWeaponsIsRefused() {
        MilitaryScreen military = open(MilitaryScreen.class, 0);
        // 5 light armor cannot equip ten infantry, so the whole order is refused and no broadsword
        // is spent either.
        kingdom.document("Player Weapons").update("LIGHT_ARMOR", 5);
        StrifeTest.idle();
        train(military, R.id.unit1queueSeekbar, 10);

        assertEquals(0L, (long) read(kingdom, "Queued Military").getLong("INFANTRY"));
        assertEquals(1000L, (long) read(kingdom, "Player Weapons").getLong("BROADSWORD"));
    }

    @Test
    public void finishedTrainingArrivesOnTheNextLoad() {
        MilitaryScreen military = open(MilitaryScreen.class, 0);
        train(military, R.id.unit1queueSeekbar, 10);
        // An hour of training in a new kingdom trains 340 places' worth of units.
        kingdom.document("Queued Military").update("Last Collection", Timestamp.now().getSeconds() - 3600);
        StrifeTest.idle();

        // The load collects finished training, moving it from the queue into "Player Military" and
        // into PlayerAccount's static military object.
        loadKingdom();
        StrifeTest.idle();
        assertEquals(10L, (long) read(kingdom, "Player Military").getLong("INFANTRY"));
        assertEquals(0L, (long) read(kingdom, "Queued Military").getLong("INFANTRY"));
        assertEquals(10, (int) PlayerAccount.player_military_obj.player_units.get(TypeUnit.INFANTRY));
    }

    @Test
    public void trainingJustQueuedIsStillInTrainingOnTheNextLoad() {
        MilitaryScreen military = open(MilitaryScreen.class, 0);
        train(military, R.id.unit1queueSeekbar, 10);

        loadKingdom();
        StrifeTest.idle();
        // Training queued just now has not run long enough, so all ten are still queued.
        assertEquals(0L, (long) read(kingdom, "Player Military").getLong("INFANTRY"));
        assertEquals(10L, (long) read(kingdom, "Queued Military").getLong("INFANTRY"));
    }

    @Test
    public void dismissingLowersTheCount() {
        // The count is raised before the page opens, so the page starts with 20 infantry to
        // dismiss from.
        kingdom.document("Player Military").update("INFANTRY", 20);
        StrifeTest.idle();
        UnitsScreen units = open(UnitsScreen.class, 0);
        units.findViewById(R.id.dismiss_button).performClick();
        ((SeekBar) units.popupView.findViewById(R.id.unitDismissSeekbarPopup)).setProgress(5);
        units.popupView.findViewById(R.id.dismissUnits).performClick();
        StrifeTest.idle();

        assertEquals(15L, (long) read(kingdom, "Player Military").getLong("INFANTRY"));
        // Half of the dismissed units' weapons come back.
        assertEquals(1002L, (long) read(kingdom, "Player Weapons").getLong("BROADSWORD"));
    }

    @Test
    public void theUnitPageTrainsItsOwnUnit() {
        UnitsScreen units = open(UnitsScreen.class, 4); // Knight: a lance, a heater shield, heavy armor and a destrier
        assertEquals(TypeUnit.KNIGHT, units.currentUnit);
        ((SeekBar) units.findViewById(R.id.unitQueueSeekbar)).setProgress(3);
        units.findViewById(R.id.button_queue_military).performClick();
        StrifeTest.idle();

        assertEquals(3L, (long) read(kingdom, "Queued Military").getLong("KNIGHT"));
        // Three knights take three destriers.
        assertEquals(497L, (long) read(kingdom, "Player Weapons").getLong("DESTRIER"));
        // Only the page's own unit is queued; infantry stay at 0.
        assertEquals(0L, (long) read(kingdom, "Queued Military").getLong("INFANTRY"));
    }

    @Test
    public void aUnitsCountOpensItsPage() {
        MilitaryScreen military = open(MilitaryScreen.class, 0);
        // The fifth count opens UnitsScreen at index 4, so the index is zero-based, and
        // MilitaryScreen finishes as it goes.
        military.findViewById(R.id.unit5_count).performClick();
        Intent page = shadowOf(military).getNextStartedActivity();
        assertEquals(UnitsScreen.class.getName(), page.getComponent().getClassName());
        assertEquals(4, page.getIntExtra("unit", 0));
        assertTrue(military.isFinishing());
    }

    @Test
    public void theHubOpensTheMilitaryAndWeaponsScreens() {
        GameScreen gameScreen = Robolectric.buildActivity(GameScreen.class, loadKingdom()).setup().get();
        StrifeTest.idle();
        gameScreen.findViewById(R.id.military_button).performClick();
        Intent military = shadowOf(gameScreen).getNextStartedActivity();
        assertEquals(MilitaryScreen.class.getName(), military.getComponent().getClassName());
        // The military screen receives the loaded player as "this_player".
        assertNotNull(military.getSerializableExtra("this_player"));
        gameScreen.findViewById(R.id.weapons_button).performClick();
        assertEquals(WeaponsScreen.class.getName(), shadowOf(gameScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void comingBackWhileTrainingIsSentDoesNotCrash() {
        ActivityController<MilitaryScreen> screen = start(MilitaryScreen.class, 0);
        ((SeekBar) screen.get().findViewById(R.id.unit1queueSeekbar)).setProgress(10);
        screen.get().findViewById(R.id.button_queue_military).performClick();
        // waitingFirestoreReply counts pending writes, and it is 1 just after the click.
        assertEquals(1, screen.get().waitingFirestoreReply); // the training's write is still on its way

        screen.pause().stop().restart(); // the player leaves and comes back at once
        StrifeTest.idle();
        // The pending write still lands after the restart and queues all ten infantry.
        assertEquals(10L, (long) read(kingdom, "Queued Military").getLong("INFANTRY"));
    }

    @Test
    public void comingBackToTheUnitPageWhileTrainingIsStillSavedKeepsIt() {
        ActivityController<UnitsScreen> page = start(UnitsScreen.class, 0);
        ((SeekBar) page.get().findViewById(R.id.unitQueueSeekbar)).setProgress(3);
        page.get().findViewById(R.id.button_queue_military).performClick();
        page.pause().stop().restart(); // the training's write is still pending
        StrifeTest.idle();

        // The page opened at index 0 queues infantry, and the restart does not lose the pending
        // order.
        assertEquals(3L, (long) read(kingdom, "Queued Military").getLong("INFANTRY"));
    }
}
