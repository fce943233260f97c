/*
 * Drives the buildings screen the way a player would, using the Hub helper. Each test opens the
 * screen, moves the per-building queue seek bars, and taps the build/destroy button. It then reads
 * the kingdom's documents back to check resources, building counts, saved percentages and the
 * queued-buildings collection. The helpers confirm() and queued() idle the main looper after
 * acting, so asynchronous Firestore results are in before any assertion reads them.
 */
package com.evvitra.strife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A new kingdom: 200 land (room for 2,000 buildings) or a little more explored at load, 1,900 built, 150 farms, 200 mines. */
@RunWith(RobolectricTestRunner.class)
public class BuildingsScreenTest {
    /**
     * A new Hub is built before every test, so each test starts from the new kingdom described
     * above the class.
     */
    private Hub hub;
    private BuildingsScreen buildings;

    @Before
    public void openBuildings() {
        hub = new Hub();
        // The screen is reached by tapping the hub's buildings button, not by starting the
        // activity directly.
        buildings = hub.open(R.id.buildings_button, BuildingsScreen.class);
    }

    private void slide(int seekBar, int count) {
        Hub.slide(buildings.findViewById(seekBar), count);
    }

    private void confirm() {
        // Idling after the click lets the screen's Firestore writes finish before a test reads the
        // kingdom back.
        buildings.findViewById(R.id.buttonBuildDestroy).performClick();
        StrifeTest.idle();
    }

    private List<DocumentSnapshot> queued() {
        // A one-element array carries the snapshot out of the lambda, which can only capture
        // effectively final locals. If the read has not succeeded after idling, it stays null and
        // getDocuments throws.
        QuerySnapshot[] result = new QuerySnapshot[1];
        hub.kingdom.document("Queued Objects").collection("Buildings").get().addOnSuccessListener(q -> result[0] = q);
        StrifeTest.idle();
        return result[0].getDocuments();
    }

    @Test
    public void constructionIsPaidQueuedAndListed() {
        long gold = hub.number("General", "Gold"), wood = hub.number("General", "Wood"), iron = hub.number("General", "Iron");
        slide(R.id.b1queueSeekbar, 10); // houses: 650 gold, 50 wood
        slide(R.id.b5queueSeekbar, 4);  // vaults: 1,500 gold, 125 wood, 50 iron
        long now = Timestamp.now().getSeconds();
        confirm();

        // Gold is 10 × 650 + 4 × 1,500 = 12,500, wood is 10 × 50 + 4 × 125 = 1,000, and iron is 4
        // × 50 = 200.
        assertEquals(gold - 12500, hub.number("General", "Gold"));
        assertEquals(wood - 1000, hub.number("General", "Wood"));
        assertEquals(iron - 200, hub.number("General", "Iron"));
        List<DocumentSnapshot> queue = queued();
        // The whole order is one document, with every building type as a field and the types not
        // ordered stored as 0.
        assertEquals(1, queue.size());
        assertEquals(10L, (long) queue.get(0).getLong("HOUSE"));
        assertEquals(4L, (long) queue.get(0).getLong("VAULT"));
        assertEquals(0L, (long) queue.get(0).getLong("FARM"));
        // The queue document's id is the order time in seconds, so it is compared with the time
        // taken just before confirming.
        StrifeTest.assertSeconds(now, Long.parseLong(queue.get(0).getId()));

        buildings.findViewById(R.id.queuedObject_button).performClick();
        String listed = ((TextView) Hub.popup().findViewById(R.id.buildingNameQueued)).getText().toString();
        assertTrue(listed, listed.contains("House: 10") && listed.contains("Vault: 4"));
    }

    @Test
    public void demolishingRefundsAQuarterOfTheWoodAndIron() {
        long wood = hub.number("General", "Wood"), iron = hub.number("General", "Iron");
        // Toggling this switch makes the same seek bars and button remove buildings instead of
        // queueing them.
        buildings.<TextView>findViewById(R.id.destroySwitch).performClick();
        slide(R.id.b2queueSeekbar, 20); // farms: 100 wood
        slide(R.id.b4queueSeekbar, 8);  // mines: 50 wood, 100 iron
        confirm();

        // Buildings are removed at once: 150 − 20 farms = 130 and 200 − 8 mines = 192.
        assertEquals(130, hub.number("Player Buildings", "FARM"));
        assertEquals(192, hub.number("Player Buildings", "MINE"));
        // The refund is a quarter of the build cost: wood (20 × 100 + 8 × 50) / 4 = 600, and iron
        // 8 × 100 / 4 = 200.
        assertEquals(wood + 600, hub.number("General", "Wood"));
        assertEquals(iron + 200, hub.number("General", "Iron"));
        assertTrue(queued().isEmpty());
    }

    @Test
    public void desiredPercentagesAreSaved() {
        buildings.findViewById(R.id.button_desired_percent).performClick();
        // The popup opens with the stored share of each building, 30.0 for houses on a new
        // kingdom.
        assertEquals("30.0", ((EditText) Hub.popup().findViewById(R.id.b1Percent)).getText().toString());
        ((EditText) Hub.popup().findViewById(R.id.b1Percent)).setText("40");
        ((EditText) Hub.popup().findViewById(R.id.b2Percent)).setText("2.5");
        Hub.popup().findViewById(R.id.buttonPercentages).performClick();
        StrifeTest.idle();

        DocumentSnapshot percentages = hub.read("Player Building Percentages");
        assertEquals(40.0, percentages.getDouble("HOUSE"), 0);
        assertEquals(2.5, percentages.getDouble("FARM"), 0);
        // Fields left untouched are saved with the value the popup showed, here 10.0 for mills.
        assertEquals(10.0, percentages.getDouble("MILL"), 0);
    }

    @Test
    public void constructionBeyondTheResourcesIsRefused() {
        hub.set("General", "Gold", 1000);
        slide(R.id.b1queueSeekbar, 10);
        // The seek bar is clamped to what the gold allows: 1,000 / 650 gives 1 house.
        assertEquals(1, ((android.widget.SeekBar) buildings.findViewById(R.id.b1queueSeekbar)).getProgress()); // one house's gold

        hub.set("General", "Gold", 2_500_000);
        slide(R.id.b1queueSeekbar, 10);
        // The price is checked again on confirm against the gold held then, so an order that was
        // affordable when the bar moved is refused here.
        hub.set("General", "Gold", 1000); // spent elsewhere before the order is confirmed
        confirm();
        assertTrue(queued().isEmpty());
        // A refused order charges nothing, so gold stays at 1,000.
        assertEquals(1000, hub.number("General", "Gold"));
    }
}
