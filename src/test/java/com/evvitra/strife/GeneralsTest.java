/*
 * Tests the Generals screen (equipment popup, renaming, ascension) and the upgrade map, built
 * directly with Robolectric and not reached through login. Each test seeds one document through
 * write, opens the activity, acts as the player would, and then checks the stored kingdom
 * documents. The screen field is set by openGeneralOne and is then used by equipmentList and by
 * the tests' popup lookups, so openGeneralOne must run first.
 */
package com.evvitra.strife;

import static com.evvitra.strife.Hub.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeEquipment;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.PLAYER.NewPlayerAccount;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GeneralsTest {
    /**
     * The per-player collection under "Round 3.5/Kingdoms/<uid>".
     */
    private CollectionReference kingdom;
    /**
     * The screen opened by openGeneralOne; its popupWindow is where the equipment list and rename
     * field appear.
     */
    private GeneralsList screen;

    @Before
    public void createKingdom() {
        StrifeTest.reset();
        String uid = StrifeTest.signIn();
        new NewPlayerAccount(uid, "Aldric", "Northmarch", TypeRace.HUMAN, TypeContinent.ALDERD, 1, 0);
        StrifeTest.idle();
        PlayerAccount.player_race = TypeRace.HUMAN; // as LoadingScreen leaves it
        kingdom = FirebaseFirestore.getInstance().collection("Round 3.5").document("Kingdoms").collection(uid);
    }

    /**
     * set with a one-field map replaces the whole document, so any other fields it held are
     * dropped.
     */
    private static void write(DocumentReference document, String field, Object value) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        document.set(data);
        StrifeTest.idle();
    }

    /** The Generals screen with this many fragments of the Hammer of Stone, and General 1's tab. */
    private View openGeneralOne(long hammerFragments) {
        // Fragments are seeded before the screen is built, so the screen loads them at creation.
        write(kingdom.document("Equipment Fragments"), "HAMMER_OF_STONE", hammerFragments);
        screen = Robolectric.buildActivity(GeneralsList.class).setup().get();
        StrifeTest.idle();
        // The tab is found by its "general" argument, not by its position; requireArguments throws
        // for a fragment with no arguments.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page.requireArguments().getInt("general") == 1) {
                return page.getView();
            }
        }
        throw new AssertionError("no tab for General 1");
    }

    /** The popup's list, once its window has laid it out. */
    private RecyclerView equipmentList() {
        StrifeTest.idle();
        // Reads the screen's current popup, so it must follow a click that opens one.
        return screen.popupWindow.getContentView().findViewById(R.id.equipment_recyclerView);
    }

    /** Taps a row of the popup's list, as the player does. */
    private static void choose(RecyclerView list, int row) {
        // Scrolling first makes the row bound, since findViewHolderForAdapterPosition returns null
        // for rows that are not laid out.
        list.scrollToPosition(row);
        StrifeTest.idle();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.equipment_image).performClick();
    }

    @Test
    public void equippingAnItemWithFragmentsPutsItInTheGeneralsSlot() {
        openGeneralOne(3).findViewById(R.id.general_weapon).performClick();
        RecyclerView list = equipmentList();
        assertEquals(2, list.getAdapter().getItemCount()); // unequip, Hammer of Stone
        choose(list, 1);
        screen.popupWindow.getContentView().findViewById(R.id.confirm_button).performClick();
        StrifeTest.idle();

        assertEquals("HAMMER_OF_STONE", read(kingdom.document("Generals List")).getString("1W"));
        assertFalse(screen.popupWindow.isShowing());
        assertEquals(1, (int) GeneralsList.player_equipment_status.get(TypeEquipment.HAMMER_OF_STONE)); // offered to no other slot
    }

    @Test
    public void anItemWithTooFewFragmentsIsNeitherOfferedNorEquipped() {
        openGeneralOne(0).findViewById(R.id.general_weapon).performClick();
        assertEquals(1, equipmentList().getAdapter().getItemCount()); // unequip only

        assertFalse(screen.equip("1W", TypeEquipment.HAMMER_OF_STONE));
        StrifeTest.idle();
        assertEquals("None", read(kingdom.document("Generals List")).getString("1W"));
    }

    @Test
    public void renamingAGeneralStoresTheName() {
        openGeneralOne(0).findViewById(R.id.editName).performClick();
        ((EditText) screen.popupWindow.getContentView().findViewById(R.id.editTextGenName)).setText(" Ser Aldwin ");
        screen.popupWindow.getContentView().findViewById(R.id.updateMag_button).performClick();
        StrifeTest.idle();

        assertEquals("Ser Aldwin", read(kingdom.document("Generals List")).getString("1Name"));
    }

    @Test
    public void theAscensionButtonOpensThatGeneralsUpgradeMap() {
        openGeneralOne(0).findViewById(R.id.ascensionButton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GeneralUpgrade.class.getName(), next.getComponent().getClassName());
        // The default of −1 tells a missing extra apart from general 1.
        assertEquals(1, next.getIntExtra("general", -1));
    }

    /**
     * Seeds General XP before the map opens, then starts it for general 1.
     */
    private GeneralUpgrade openUpgrades(long generalXP) {
        write(kingdom.document("Player Inventory"), "General XP", generalXP);
        GeneralUpgrade map = Robolectric.buildActivity(GeneralUpgrade.class, new Intent().putExtra("general", 1)).setup().get();
        StrifeTest.idle();
        return map;
    }

    @Test
    public void buyingAnUnlockedUpgradeSpendsGeneralXPAndUnlocksItsNeighbours() {
        GeneralUpgrade map = openUpgrades(1500);
        String start = "1016,902", neighbour = "1017,818"; // rank 1 upgrades: 1000 XP
        assertTrue(map.coordinatesUnlocked.get(start));
        assertFalse(map.coordinatesUnlocked.get(neighbour));

        assertTrue(map.purchase(start));
        StrifeTest.idle();
        assertEquals(500L, (long) read(kingdom.document("Player Inventory")).getLong("General XP"));
        assertEquals(true, read(kingdom.document("Generals List").collection("Upgrades").document("General 1")).getBoolean(start));
        assertTrue(map.coordinatesPurchased.get(start));
        assertTrue(map.coordinatesUnlocked.get(neighbour));
        assertFalse(map.purchase(start)); // once only
    }

    @Test
    public void aLockedUpgradeIsRefused() {
        GeneralUpgrade map = openUpgrades(50000);
        String far = "1006,43"; // at the top edge of the map
        assertFalse(map.coordinatesUnlocked.get(far));

        assertFalse(map.purchase(far));
        StrifeTest.idle();
        assertEquals(50000L, (long) read(kingdom.document("Player Inventory")).getLong("General XP"));
        assertEquals(false, read(kingdom.document("Generals List").collection("Upgrades").document("General 1")).getBoolean(far));
    }
}
