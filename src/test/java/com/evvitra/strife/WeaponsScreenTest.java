/*
 * Tests forging on the weapons screen for a new human kingdom: a forge is paid for and queued, a
 * shortage of wood is refused, a finished forge arrives on the next load, and dismissing lowers
 * the stock. Kingdom creation, screen opening and reading come from MilitaryScreenTest, and each
 * tap or write is followed by StrifeTest.idle so that Firestore's results land before the checks
 * read them.
 */
package com.evvitra.strife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.SeekBar;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeaponsScreenTest {
    private CollectionReference kingdom;

    /** A new human kingdom: 2,500,000 gold, 13,000 wood and iron, 1,000 of each weapon. */
    @Before
    public void createKingdom() {
        kingdom = MilitaryScreenTest.createHumanKingdom();
    }

    private DocumentSnapshot read(String document) {
        return MilitaryScreenTest.read(kingdom, document);
    }

    /** Row 6 of a human armory is light armor: 125 gold, 3 wood and 3 iron each. */
    private static void forgeLightArmor(WeaponsScreen weapons, int count) {
        ((SeekBar) weapons.findViewById(R.id.weapon6forgeSeekbar)).setProgress(count);
        weapons.findViewById(R.id.button_queue_weapons).performClick();
        StrifeTest.idle();
    }

    @Test
    public void forgingQueuesWeaponsAndPaysForThem() {
        WeaponsScreen weapons = MilitaryScreenTest.open(WeaponsScreen.class, 0);
        // The load collected the resources made since the kingdom's creation.
        DocumentSnapshot before = read("General");
        forgeLightArmor(weapons, 10);

        DocumentSnapshot queued = read("Queued Weapons");
        assertEquals(10L, (long) queued.getLong("LIGHT_ARMOR"));
        assertNotNull(queued.getLong("Last Collection"));
        DocumentSnapshot general = read("General");
        // Ten light armor at 125 gold each cost 1250 gold.
        assertEquals(before.getLong("Gold") - 1250L, (long) general.getLong("Gold"));
        // Three wood and three iron each, so 30 of each for ten.
        assertEquals(before.getLong("Wood") - 30L, (long) general.getLong("Wood"));
        assertEquals(before.getLong("Iron") - 30L, (long) general.getLong("Iron"));
    }

    @Test
    public void tooLittleWoodIsRefused() {
        WeaponsScreen weapons = MilitaryScreenTest.open(WeaponsScreen.class, 0);
        // 20 wood is less than the 30 that ten pieces need.
        kingdom.document("General").update("Wood", 20);
        StrifeTest.idle();
        forgeLightArmor(weapons, 10);

        // Nothing is queued and the 20 wood is left untouched.
        assertEquals(0L, (long) read("Queued Weapons").getLong("LIGHT_ARMOR"));
        assertEquals(20L, (long) read("General").getLong("Wood"));
    }

    @Test
    public void finishedForgingArrivesOnTheNextLoad() {
        WeaponsScreen weapons = MilitaryScreenTest.open(WeaponsScreen.class, 0);
        forgeLightArmor(weapons, 10);
        // Moving the last collection an hour back makes the queued forge count as finished on the
        // next load.
        kingdom.document("Queued Weapons").update("Last Collection", Timestamp.now().getSeconds() - 3600);
        StrifeTest.idle();

        MilitaryScreenTest.loadKingdom();
        StrifeTest.idle();
        // The 1000 light armor a new kingdom holds plus the 10 forged.
        assertEquals(1010L, (long) read("Player Weapons").getLong("LIGHT_ARMOR"));
        assertEquals(0L, (long) read("Queued Weapons").getLong("LIGHT_ARMOR"));
    }

    @Test
    public void dismissingWeaponsLowersTheCount() {
        WeaponsScreen weapons = MilitaryScreenTest.open(WeaponsScreen.class, 0);
        weapons.findViewById(R.id.dismiss_w6).performClick();
        ((SeekBar) weapons.popupView.findViewById(R.id.weaponDismissSeekbarPopup)).setProgress(100);
        weapons.popupView.findViewById(R.id.dismissWeapons).performClick();
        StrifeTest.idle();

        assertEquals(900L, (long) read("Player Weapons").getLong("LIGHT_ARMOR"));
    }

    @Test
    public void comingBackWhileTheForgingIsStillSavedKeepsIt() {
        ActivityController<WeaponsScreen> screen = MilitaryScreenTest.start(WeaponsScreen.class, 0);
        ((SeekBar) screen.get().findViewById(R.id.weapon6forgeSeekbar)).setProgress(10);
        screen.get().findViewById(R.id.button_queue_weapons).performClick();
        // The screen is restarted before idle, while the forge's write is still pending; that
        // write must still land afterwards.
        screen.pause().stop().restart(); // the forging's write is still pending
        StrifeTest.idle();

        assertEquals(10L, (long) read("Queued Weapons").getLong("LIGHT_ARMOR"));
    }
}
