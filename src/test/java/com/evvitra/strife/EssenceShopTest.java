/*
 * Drives the essence shop from a new human kingdom holding 1,000 essence. Each purchase opens a
 * popup, is confirmed there, and is then checked in the kingdom's documents, the shared round
 * documents, the essence balance, the snackbars and the next activity. click and clickInPopup idle
 * after each tap so Firestore writes finish before the next step. The tests cover speed-ups, name,
 * location and race changes, the purchase screen without a store, and the queue viewers.
 */
package com.evvitra.strife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evvitra.strife.DATA.DataMonster;
import com.evvitra.strife.DATA.DataWeapon;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeWeapon;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** A new human kingdom in Alderd 1 with 1,000 essence to spend. */
@RunWith(RobolectricTestRunner.class)
public class EssenceShopTest {
    private Hub hub;

    @Before
    public void createKingdom() {
        hub = new Hub();
        // Overwrites the starting 0 essence so every purchase in these tests is affordable.
        hub.set("Currency", "Player Essence", 1000);
    }

    private EssenceShop open() {
        return hub.open(R.id.essence_icon, EssenceShop.class);
    }

    private static void click(EssenceShop shop, int id) {
        shop.findViewById(id).performClick();
        StrifeTest.idle();
    }

    private static void clickInPopup(int id) {
        Hub.popup().findViewById(id).performClick();
        StrifeTest.idle();
    }

    /**
     * The path is relative to the round collection and must have an odd number of segments, so
     * that with the collection prepended it names a document.
     */
    private DocumentSnapshot shared(String path) {
        DocumentSnapshot[] snapshot = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().collection("Round 3.5").document(path).get().addOnSuccessListener(s -> snapshot[0] = s);
        StrifeTest.idle();
        return snapshot[0];
    }

    @Test
    public void speedUpsAreBoughtWithEssence() {
        String now = String.valueOf(Timestamp.now().getSeconds());
        // Keyed by the current seconds, with every building type present and a SPEEDUPS counter,
        // so the shop finds a queued order to speed up.
        Map<String, Object> queued = new HashMap<>(); // as BuildingsScreen queues five houses
        for (TypeBuilding building : TypeBuilding.values()) {
            queued.put(building.toString(), building == TypeBuilding.HOUSE ? 5 : 0);
        }
        queued.put("SPEEDUPS", 0);
        hub.kingdom.document("Queued Objects").collection("Buildings").document(now).set(queued);
        StrifeTest.idle();
        EssenceShop shop = open();
        long gold = hub.number("General", "Gold");
        // The speed-up adds the kingdom's hourly gold income, read from the loaded player account.
        long goldAnHour = PlayerAccount.player_resources_obj.getGoldPerHour();

        click(shop, R.id.gold_speed_icon); // 40 essence an hour of gold
        clickInPopup(R.id.arrow_up);
        clickInPopup(R.id.arrow_up);
        clickInPopup(R.id.consumeEssence_button);
        // Two taps on the up arrow buy two hours: 2 × goldAnHour gold for 2 × 40 = 80 essence.
        assertEquals(gold + 2 * goldAnHour, hub.number("General", "Gold"));

        click(shop, R.id.construction_speed_icon); // 50 essence an hour off every queued building
        clickInPopup(R.id.arrow_up);
        clickInPopup(R.id.consumeEssence_button);
        // A construction speed-up does not change the queued counts; it raises the order's
        // SPEEDUPS counter by the hours bought.
        assertEquals(1, hub.number("Queued Objects/Buildings/" + now, "SPEEDUPS"));

        assertEquals(1000 - 80 - 50, hub.number("Currency", "Player Essence"));
        // Essence spent is also added to a running total: 80 + 50 = 130.
        assertEquals(130, hub.number("Currency", "Essence Consumed"));

        click(shop, R.id.gold_speed_icon); // raised, then closed by a tap outside
        clickInPopup(R.id.arrow_up);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        click(shop, R.id.food_speed_icon);
        clickInPopup(R.id.consumeEssence_button);
        // Hours raised in a dismissed popup are not carried into the next popup, so confirming the
        // food popup with none selected is refused.
        assertTrue(Hub.snackbars(shop.findViewById(R.id.essence_shop)).contains("No speedups were selected."));
        assertEquals(1000 - 80 - 50, hub.number("Currency", "Player Essence"));

        click(shop, R.id.castle_speed_icon); // nothing to speed up: no castle is built, nothing researched
        clickInPopup(R.id.arrow_up);
        clickInPopup(R.id.consumeEssence_button);
        assertTrue(Hub.snackbars(shop.findViewById(R.id.essence_shop)).contains("No castle is being built."));
        click(shop, R.id.technology_speed_icon);
        clickInPopup(R.id.arrow_up);
        clickInPopup(R.id.consumeEssence_button);
        assertTrue(Hub.snackbars(shop.findViewById(R.id.essence_shop)).contains("No technology is being researched."));
        // Refused speed-ups with nothing to act on charge no essence.
        assertEquals(1000 - 80 - 50, hub.number("Currency", "Player Essence"));
    }

    @Test
    public void productionSpeedUpsStopAtTheVaults() {
        hub.set("General", "Gold", 29_999_000); // 30,000,000 at most
        EssenceShop shop = open();
        click(shop, R.id.gold_speed_icon);
        clickInPopup(R.id.arrow_up);
        clickInPopup(R.id.consumeEssence_button);
        // A single hour would pass the 30,000,000 vault cap, so gold stops at the cap.
        assertEquals(30_000_000, hub.number("General", "Gold"));

        hub.set("General", "Iron", 99_000_000); // over the vaults, as a race change's refund leaves it
        click(shop, R.id.iron_speed_icon);
        clickInPopup(R.id.arrow_up);
        clickInPopup(R.id.consumeEssence_button);
        // When the stock is already over the cap, the speed-up leaves it as it is rather than
        // lowering it to the cap.
        assertEquals(99_000_000, hub.number("General", "Iron"));
    }

    @Test
    public void nameChangeRenamesTheKingdomEverywhere() {
        EssenceShop shop = open();
        click(shop, R.id.name_change_icon);
        ((EditText) Hub.popup().findViewById(R.id.editTextLeaderName)).setText("Brannoc");
        ((EditText) Hub.popup().findViewById(R.id.editTextKingdomName)).setText("Eastmarch");
        clickInPopup(R.id.consumeEssence_button);

        assertEquals("Brannoc", hub.read("General").getString("Leader Name"));
        assertEquals("Eastmarch", hub.read("General").getString("Kingdom Name"));
        String uid = hub.kingdom.getId();
        // The rename reaches the kingdom's General document, the shared profile and the ranking
        // entry.
        assertEquals("Eastmarch", shared("Profiles/" + uid + "/Player Profile").getString("Kingdom Name"));
        assertEquals("Brannoc", shared("Continent Information/Rankings/" + uid).getString("leader_name"));
        // A name change costs 150 essence: 1,000 − 150.
        assertEquals(850, hub.number("Currency", "Player Essence"));
        click(shop, R.id.button_game_screen); // the shop waits for every write before leaving
        assertEquals(GameScreen.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changesWhoseRankingUpdateFailsStillLetThePlayerLeave() throws InterruptedException {
        // With the ranking entry deleted, the ranking update made by these changes cannot succeed.
        FirebaseFirestore.getInstance().collection("Round 3.5").document("Continent Information/Rankings/" + hub.kingdom.getId()).delete();
        EssenceShop shop = open();
        click(shop, R.id.name_change_icon);
        ((EditText) Hub.popup().findViewById(R.id.editTextLeaderName)).setText("Brannoc");
        ((EditText) Hub.popup().findViewById(R.id.editTextKingdomName)).setText("Eastmarch");
        clickInPopup(R.id.consumeEssence_button);
        click(shop, R.id.location_change_icon);
        ((Spinner) Hub.popup().findViewById(R.id.continent_spinner)).setSelection(6);
        StrifeTest.idle();
        clickInPopup(R.id.consumeEssence_button);
        // The location change still applies to the kingdom's own General document despite the
        // failed ranking update.
        assertEquals("BAELOR", hub.read("General").getString("Continent"));
        click(shop, R.id.button_game_screen);
        Thread.sleep(1000); // the shop tries leaving again every 500 ms until the writes are in
        StrifeTest.idle();
        // The sleep plus idle let the shop's repeated attempt to leave run, and the game screen is
        // started even though the ranking write failed.
        assertEquals(GameScreen.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void locationChangeMovesTheKingdom() throws InterruptedException {
        EssenceShop shop = open();
        click(shop, R.id.location_change_icon);
        // The popup opens on the kingdom's own province, so confirming at once is refused with no
        // charge and no move.
        clickInPopup(R.id.consumeEssence_button); // Alderd 1, where the kingdom is
        assertTrue(Hub.snackbars(shop.findViewById(R.id.essence_shop)).contains("Your kingdom is already in this province."));
        assertTrue(shared("Continent Information/Continents/ALDERD/1/" + hub.kingdom.getId()).exists());
        assertEquals(1000, hub.number("Currency", "Player Essence"));

        click(shop, R.id.location_change_icon);
        ((Spinner) Hub.popup().findViewById(R.id.continent_spinner)).setSelection(6); // Baelor
        ((Spinner) Hub.popup().findViewById(R.id.province_spinner)).setSelection(2);
        StrifeTest.idle();
        // Choosing a province shows whether it has room before anything is paid.
        assertEquals("This province is not yet at maximum capacity.", ((TextView) Hub.popup().findViewById(R.id.provinceChecker)).getText().toString());
        clickInPopup(R.id.consumeEssence_button);

        String uid = hub.kingdom.getId();
        assertEquals("BAELOR", hub.read("General").getString("Continent"));
        assertEquals(3, hub.number("General", "Province"));
        assertEquals("BAELOR", shared("Profiles/" + uid + "/Player Profile").getString("Continent"));
        assertEquals(3L, (long) shared("Continent Information/Rankings/" + uid).getLong("province"));
        assertTrue(shared("Continent Information/Continents/BAELOR/3/" + uid).exists());
        assertFalse(shared("Continent Information/Continents/ALDERD/1/" + uid).exists());
        // The move updates the kingdom, profile and ranking, moves the entry between the two
        // continents' province lists, and counts the kingdom in Baelor 3.
        assertEquals(1L, (long) shared("Continent Information/Province Rankings/BAELOR 3").getLong("numPlayers"));
        // A location change costs 250 essence: 1,000 − 250.
        assertEquals(750, hub.number("Currency", "Player Essence"));
        assertTrue(Hub.snackbars(shop.findViewById(R.id.essence_shop)).contains("Successfully migrated kingdom to Baelor 3!"));
        Thread.sleep(1000); // the shop retries leaving every 500 ms until the last write is in
        StrifeTest.idle();
        assertEquals(GameScreen.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        // Baelor 3 had no kingdom and no ranking entry: the move gave it its monsters, on the kingdom's map.
        DocumentReference monsters = FirebaseFirestore.getInstance().collection("Round 3.5").document("Continent Information")
                .collection("Province Monsters").document("BAELOR 3");
        MonsterMapActivity map = Hub.open(Hub.enter(), R.id.monster_icon, MonsterMapActivity.class);
        // The monster map opened from the hub must show the moved kingdom's new province, with
        // Monster1's name derived from its stored level.
        assertEquals(DataMonster.getMonsterName(Hub.read(monsters).getLong("Monster1Level").intValue()), Hub.text(Hub.tapMonster1(map, monsters), R.id.monsterInformation));
    }

    @Test
    public void raceChangeConvertsTheArmyAndReloads() {
        Map<String, Object> weapons = new HashMap<>(); // an empty armory and 10 infantry and 6 archers, who share the light armor
        hub.read("Player Weapons").getData().keySet().forEach(weapon -> weapons.put(weapon, 0));
        hub.kingdom.document("Player Weapons").set(weapons);
        // Knight and the other human-only units are set to zero, so the stored military is exactly
        // 10 infantry and 6 archers.
        hub.set("Player Military", "INFANTRY", 10, "ARCHER", 6, "LANCER", 0, "HEAVY_INFANTRY", 0, "KNIGHT", 0, "GLADIATOR", 0);
        long wood = hub.number("General", "Wood");
        EssenceShop shop = open();
        click(shop, R.id.race_change_icon);
        clickInPopup(R.id.dwarf_portrait);
        clickInPopup(R.id.create_confirm_button);

        assertEquals("DWARF", hub.read("General").getString("Race"));
        assertEquals("DWARF", shared("Profiles/" + hub.kingdom.getId() + "/Player Profile").getString("Race"));
        // Human-only unit fields are removed from the military document, and dwarf units are added
        // at zero.
        assertEquals(0, hub.number("Player Military", "JUGGERNAUT"));
        assertNull(hub.read("Player Military").get("KNIGHT"));
        // Half of the weapons the army carries come back: 5 broadswords, 5 heater shields, 8 light armors and 3 straight bows.
        assertEquals(wood + 5 * DataWeapon.getWoodCost(TypeRace.HUMAN, TypeWeapon.BROADSWORD) + 5 * DataWeapon.getWoodCost(TypeRace.HUMAN, TypeWeapon.HEATER_SHIELD)
                + 8 * DataWeapon.getWoodCost(TypeRace.HUMAN, TypeWeapon.LIGHT_ARMOR) + 3 * DataWeapon.getWoodCost(TypeRace.HUMAN, TypeWeapon.STRAIGHT_BOW), hub.number("General", "Wood"));
        // The change time is stored in seconds, so the next change can be held back a week from
        // it.
        assertTrue(hub.number("Race Change", "race_change") > Timestamp.now().getSeconds() - 5);
        // A race change costs 400 essence: 1,000 − 400.
        assertEquals(600, hub.number("Currency", "Player Essence"));
        Intent next = shadowOf(shop).getNextStartedActivity();
        // The shop reloads through the loading screen instead of returning to the game screen.
        assertEquals(LoadingScreen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void raceChangeWaitsAWeekAndForTheArmyToBeHome() {
        // Six days since the last change is under a week, so the change is refused before the race
        // popup opens.
        hub.kingdom.document("Race Change").set(Map.of("race_change", Timestamp.now().getSeconds() - 6 * 24 * 3600));
        StrifeTest.idle();
        EssenceShop shop = open();
        click(shop, R.id.race_change_icon);
        assertTrue(Hub.snackbars(shop.findViewById(R.id.essence_shop)).contains("Your next race change will be available"));

        hub.kingdom.document("Race Change").set(Map.of("race_change", Timestamp.now().getSeconds() - 8 * 24 * 3600));
        // Eight days pass the wait, but an army group still away until an hour from now blocks the
        // change.
        hub.kingdom.document("Queued Objects").collection("Away Military").document("1").set(Map.of("INFANTRY", 10, "return", Timestamp.now().getSeconds() + 3600));
        StrifeTest.idle();
        shop = open();
        click(shop, R.id.race_change_icon);
        clickInPopup(R.id.dwarf_portrait);
        clickInPopup(R.id.create_confirm_button);
        assertTrue(Hub.snackbars(Hub.popup()).contains("You can't change race when units are away."));
        assertEquals("HUMAN", hub.read("General").getString("Race"));
        // The blocked change leaves the race and the essence untouched.
        assertEquals(1000, hub.number("Currency", "Player Essence"));
    }

    @Test
    public void purchaseScreenSaysWhenThereIsNoStore() {
        EssenceShop shop = open();
        click(shop, R.id.purchases);
        Intent purchase = shadowOf(shop).getNextStartedActivity();
        assertEquals(StrifePurchase.class.getName(), purchase.getComponent().getClassName());
        StrifePurchase store = Robolectric.buildActivity(StrifePurchase.class, purchase).setup().get();
        StrifeTest.idle();

        assertEquals("Essence:\n1000", ((TextView) store.findViewById(R.id.essenceCounter)).getText().toString());
        // No billing store is reachable under Robolectric, so the purchase screen reports it and a
        // pack tap adds no essence.
        assertTrue(Hub.snackbars(store.findViewById(R.id.activity_purchase)).contains("Check that you are logged into your Google Account"));
        store.findViewById(R.id.Essence_200).performClick();
        StrifeTest.idle();
        assertEquals(1000, hub.number("Currency", "Player Essence"));
    }

    @Test
    public void queueViewersShowWhatIsUnderway() {
        long inADay = Timestamp.now().getSeconds() + 24 * 3600;
        // The fields match the way the academy queues research, so the viewer reads a document in
        // the shape it expects.
        hub.set("Player Technology", "Currently Researching", "HABITATION", "Completion Time", inADay, "SPEEDUPS", 0); // as the academy queues it
        hub.set("Queued Military", "INFANTRY", 7);
        hub.set("Queued Weapons", "BROADSWORD", 30);
        // Wounded units are queued as a document keyed by their return time in seconds.
        hub.kingdom.document("Queued Objects").collection("Wounded Military").document(String.valueOf(inADay)).set(Map.of("ARCHER", 12, "SPEEDUPS", 0));
        StrifeTest.idle();
        EssenceShop shop = open();

        click(shop, R.id.research_queue);
        // The research viewer turns the technology key into a readable name and the rank the
        // research will reach.
        assertEquals("Habitation Rank 1", ((TextView) Hub.popup().findViewById(R.id.technologyNameQueued)).getText().toString());
        click(shop, R.id.training_queue);
        // Each viewer lists one row per queued type, named and counted, as Hub.row reads them
        // back.
        assertEquals("7", Hub.row("unit", "Infantry"));
        click(shop, R.id.crafting_queue);
        assertEquals("30", Hub.row("weapon", "Broadsword"));
        click(shop, R.id.healing_queue);
        assertEquals("12", Hub.row("unit", "Archer"));
    }
}
