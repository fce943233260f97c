/*
 * Robolectric tests that walk a returning player from the login screen through the loading screen
 * into the game hub, backed by a kingdom created fresh before each test. Each test seeds or edits
 * documents under that player's kingdom collection, calls enterGame to run the real activity
 * chain, and then checks both the hub's views and the stored documents through read.
 * StrifeTest.idle follows every write, click and tab change before anything is asserted, so the
 * Firestore callbacks and view updates have run. The uid and kingdom fields set up in
 * createFinishedKingdom are shared by the helpers and the tests.
 */
package com.evvitra.strife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.evvitra.strife.CONTROLLERS.ResourcesController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.PLAYER.NewPlayerAccount;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * Signed-in player's id; it is also the document id checked in the rankings and continent
     * collections.
     */
    private String uid;
    /**
     * The per-player collection "Round 3.5/Kingdoms/<uid>", which holds General, Player Buildings,
     * Player Military, Player Technology and the Queued Objects subtree that every read goes
     * through.
     */
    private CollectionReference kingdom;

    /**
     * Order matters: reset clears the previous test's state, signIn supplies the uid that
     * NewPlayerAccount writes under, and idle lets those writes land before any test reads them.
     * The continent ALDERD and the argument 1 are the same path later checked as
     * "Continents/ALDERD/1".
     */
    @Before
    public void createFinishedKingdom() {
        StrifeTest.reset();
        uid = StrifeTest.signIn();
        new NewPlayerAccount(uid, "Aldric", "Northmarch", TypeRace.HUMAN, TypeContinent.ALDERD, 1, 0);
        StrifeTest.idle();
        kingdom = FirebaseFirestore.getInstance().collection("Round 3.5").document("Kingdoms").collection(uid);
    }

    /** Login → LoadingScreen → GameScreen, as a returning player does. */
    private GameScreen enterGame() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StrifeTest.idle();
        login.findViewById(R.id.loginButton).performClick();
        // getNextStartedActivity pops the intent started by the click, so the assertion sees only
        // this click's target.
        Intent loading = shadowOf(login).getNextStartedActivity();
        assertEquals(LoadingScreen.class.getName(), loading.getComponent().getClassName());

        LoadingScreen loadingScreen = Robolectric.buildActivity(LoadingScreen.class, loading).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // LoadingScreen polls every 100 ms
        Intent game = shadowOf(loadingScreen).getNextStartedActivity();
        assertEquals(GameScreen.class.getName(), game.getComponent().getClassName());
        // The hub intent must carry the player under "this_player"; the hub's buttons are later
        // checked for the same key.
        assertNotNull(game.getSerializableExtra("this_player"));

        // Built from the loading screen's own intent so the hub receives the exact extras that a
        // real launch passes.
        GameScreen gameScreen = Robolectric.buildActivity(GameScreen.class, game).setup().get();
        StrifeTest.idle();
        return gameScreen;
    }

    /**
     * A one-element array lets the success lambda hand back its snapshot, because a lambda may
     * only capture effectively final locals. The result stays null if the get has not succeeded by
     * the time idle returns. Slash paths such as "Queued Objects/Buildings/<id>" resolve to nested
     * documents, and exists() is false for a deleted one.
     */
    private DocumentSnapshot read(String document) {
        DocumentSnapshot[] snapshot = new DocumentSnapshot[1];
        kingdom.document(document).get().addOnSuccessListener(s -> snapshot[0] = s);
        StrifeTest.idle();
        return snapshot[0];
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private String text(GameScreen gameScreen, int id) {
        return ((TextView) gameScreen.findViewById(id)).getText().toString();
    }

    @Test
    public void finishedProfileEntersTheGameAndSeesItsOwnFigures() {
        GameScreen gameScreen = enterGame();

        DocumentSnapshot general = read("General");
        assertEquals("Gold: " + StringController.bigNumberString(general.getLong("Gold").toString()), text(gameScreen, R.id.player_gold));
        assertEquals("Food: " + StringController.bigNumberString(general.getLong("Food").toString()), text(gameScreen, R.id.player_food));
        assertEquals("Land: " + general.getLong("Land"), text(gameScreen, R.id.textview_land));
        assertEquals("Castles: " + general.getLong("Castles"), text(gameScreen, R.id.textview_castles));
        // The stored login key must match the static key held by PlayerAccount, so the session
        // that just logged in is the current one.
        assertEquals(PlayerAccount.login_key, read("Login Token").getString("key"));
        // The strength shown is the one other kingdoms read in the rankings and the province.
        assertTrue(PlayerAccount.kingdom_strength > 0);
        assertEquals("KS: " + StringController.bigNumberString(String.valueOf(PlayerAccount.kingdom_strength)), text(gameScreen, R.id.textview_kingdom_strength));
        // The same strength must appear in both places other kingdoms read it: the global
        // rankings, and the continent ALDERD, group 1, under this uid.
        DocumentReference information = FirebaseFirestore.getInstance().collection("Round 3.5").document("Continent Information");
        assertEquals(PlayerAccount.kingdom_strength, (long) Hub.read(information.collection("Rankings").document(uid)).getLong("kingdom_strength"));
        assertEquals(PlayerAccount.kingdom_strength, (long) Hub.read(information.collection("Continents").document("ALDERD").collection("1").document(uid)).getLong("kingdom_strength"));

        // This changes the document after the hub is open; the label only updates if the hub keeps
        // listening to General instead of reading it once.
        kingdom.document("General").update("Wood", 4321);
        StrifeTest.idle();
        assertEquals("Wood: 4321", text(gameScreen, R.id.player_wood));
    }

    @Test
    public void loadingAppliesABuildingQueueFinishedWhileAway() {
        long houses = read("Player Buildings").getLong("HOUSE");
        Map<String, Object> queued = new HashMap<>();
        for (TypeBuilding building : TypeBuilding.values()) {
            queued.put(building.toString(), 0);
        }
        queued.put("HOUSE", 5);
        queued.put("SPEEDUPS", 0);
        // The document id doubles as the queue's timestamp, stored as a decimal string of seconds.
        String tenDaysAgo = String.valueOf(Timestamp.now().getSeconds() - 10 * 24 * 3600);
        kingdom.document("Queued Objects").collection("Buildings").document(tenDaysAgo).set(queued);
        StrifeTest.idle();

        enterGame();

        assertEquals(houses + 5, (long) read("Player Buildings").getLong("HOUSE"));
        assertFalse(read("Queued Objects/Buildings/" + tenDaysAgo).exists());
    }

    @Test
    public void loadingBringsBackTroopsAndGeneralsAndFinalizesResearch() {
        long infantry = read("Player Military").getLong("INFANTRY");
        long anHourAgo = Timestamp.now().getSeconds() - 3600;
        Map<String, Object> away = new HashMap<>();
        away.put("INFANTRY", 30);
        away.put("return", anHourAgo);
        kingdom.document("Queued Objects").collection("Away Military").document(String.valueOf(anHourAgo)).set(away);
        Map<String, Object> healed = new HashMap<>();
        healed.put("INFANTRY", 7);
        // Speedups count as an hour each: due at now + 3601 s, less 7200 s, makes it due at now −
        // 3599 s.
        healed.put("SPEEDUPS", 2); // due an hour from now, less two hours
        // Ids differ by one second because the id is the due time, and two entries with the same
        // id would overwrite each other.
        kingdom.document("Queued Objects").collection("Wounded Military").document(String.valueOf(anHourAgo + 7201)).set(healed);
        Map<String, Object> stillHealing = new HashMap<>(healed);
        stillHealing.put("SPEEDUPS", 0);
        // The same 7 infantry without speedups are due at now + 3600 s, so they must stay queued
        // and not be added.
        kingdom.document("Queued Objects").collection("Wounded Military").document(String.valueOf(anHourAgo + 7200)).set(stillHealing);
        Map<String, Object> general = new HashMap<>();
        general.put("ID", 1);
        general.put("Available", anHourAgo);
        kingdom.document("Queued Objects").collection("Generals").document("1").set(general);
        long habitation = read("Player Technology").getLong("HABITATION");
        kingdom.document("Player Technology").update("Currently Researching", "HABITATION", "Completion Time", anHourAgo);
        StrifeTest.idle();

        enterGame();

        // 30 returning plus the 7 healed; the 7 still healing are not counted.
        assertEquals(infantry + 30 + 7, (long) read("Player Military").getLong("INFANTRY"));
        assertFalse(read("Queued Objects/Away Military/" + anHourAgo).exists());
        assertFalse(read("Queued Objects/Wounded Military/" + (anHourAgo + 7201)).exists());
        assertTrue(read("Queued Objects/Wounded Military/" + (anHourAgo + 7200)).exists());
        assertFalse(read("Queued Objects/Generals/1").exists());
        assertEquals(habitation + 1, (long) read("Player Technology").getLong("HABITATION"));
        assertEquals("none", read("Player Technology").getString("Currently Researching"));
    }

    @Test
    public void eachHubButtonOpensItsScreen() {
        GameScreen gameScreen = enterGame();
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.academy_button, AcademyScreen.class);
        screens.put(R.id.buildings_button, BuildingsScreen.class);
        screens.put(R.id.pasture_button, PastureScreen.class);
        screens.put(R.id.mail_button, MailActivity.class);
        screens.put(R.id.rankingButton, RankingScreen.class);
        screens.put(R.id.tradeButton, MarketplaceScreen.class);
        screens.put(R.id.adventure_icon, AdventureScreen.class);
        screens.put(R.id.monster_icon, MonsterMapActivity.class);
        screens.put(R.id.generals_icon, GeneralsList.class);
        screens.put(R.id.selfMagic_icon, MagicActionSelf.class);
        screens.put(R.id.essence_icon, EssenceShop.class);
        screens.put(R.id.purchase_icon, StrifePurchase.class);
        screens.put(R.id.strife_events, StrifeEvents.class);
        screens.put(R.id.defensivereports_button, BattleReportLog.class);

        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            gameScreen.findViewById(screen.getKey()).performClick();
            Intent opened = shadowOf(gameScreen).getNextStartedActivity();
            assertEquals(screen.getValue().getName(), opened.getComponent().getClassName());
            String extra = screen.getValue() == MonsterMapActivity.class ? "playerAccount" : "this_player";
            // The simple name is the failure message, so a missing extra names the screen at
            // fault.
            assertNotNull(screen.getValue().getSimpleName(), opened.getSerializableExtra(extra));
        }
    }

    /** A screen left for the hub is finished, so back on the hub does not return to it to open another hub. */
    @Test
    public void aScreenLeftForTheHubIsFinished() {
        // Only screens with a return-to-hub control are listed here.
        GameScreen gameScreen = enterGame();
        Map<Integer, Class<? extends Activity>> screens = new LinkedHashMap<>();
        screens.put(R.id.buildings_button, BuildingsScreen.class);
        screens.put(R.id.pasture_button, PastureScreen.class);
        screens.put(R.id.rankingButton, RankingScreen.class);
        screens.put(R.id.tradeButton, MarketplaceScreen.class);
        screens.put(R.id.selfMagic_icon, MagicActionSelf.class);
        screens.put(R.id.essence_icon, EssenceShop.class);
        screens.put(R.id.purchase_icon, StrifePurchase.class);
        screens.put(R.id.defensivereports_button, BattleReportLog.class);

        for (Map.Entry<Integer, Class<? extends Activity>> opened : screens.entrySet()) {
            gameScreen.findViewById(opened.getKey()).performClick();
            StrifeTest.idle();
            ActivityController<? extends Activity> controller = Hub.follow(gameScreen, opened.getValue());
            Activity screen = controller.get();
            // MagicActionSelf returns through its back arrow; the other screens use
            // button_game_screen.
            screen.findViewById(screen instanceof MagicActionSelf ? R.id.back_arrow : R.id.button_game_screen).performClick();
            StrifeTest.idle();
            assertEquals(GameScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(opened.getValue().getSimpleName(), screen.isFinishing());
            controller.pause().stop().destroy(); // as Android ends a finished screen
        }
    }

    @Test
    public void chatMessageSentAppearsInItsChannel() {
        GameScreen gameScreen = enterGame();

        gameScreen.findViewById(R.id.provinceChatButton).performClick();
        ((TextView) gameScreen.findViewById(R.id.sendChatEditText)).setText("Wolves at the eastern gate");
        gameScreen.findViewById(R.id.sendChat).performClick();
        StrifeTest.idle();
        assertTrue(text(gameScreen, R.id.ChatMessages).contains("Aldric: Wolves at the eastern gate"));

        gameScreen.findViewById(R.id.worldChatButton).performClick();
        assertFalse(text(gameScreen, R.id.ChatMessages).contains("Wolves at the eastern gate"));
    }

    @Test
    public void aCastleIsBuiltAndCollectedFromTheHub() {
        kingdom.document("General").update("Gold", 50_000, "Wood", 1_000, "Iron", 2_000);
        StrifeTest.idle();
        GameScreen gameScreen = enterGame();
        DocumentSnapshot general = read("General");
        long expediency = read("Player Technology").getLong("EXPEDIENCY");

        long now = Timestamp.now().getSeconds();
        gameScreen.findViewById(R.id.castlestrife).performClick();
        StrifeTest.idle();
        DocumentSnapshot build = read("Queued Objects/Castle/Castle Build Info");
        assertEquals((24 - expediency) * 3600, (long) build.getLong("buildTime"));
        assertEquals(0, (long) build.getLong("SPEEDUPS"));
        StrifeTest.assertSeconds(now, build.getLong("timestamp"));
        assertEquals(general.getLong("Gold") - 45_000, (long) read("General").getLong("Gold"));
        assertEquals(general.getLong("Wood") - 750, (long) read("General").getLong("Wood"));
        assertEquals(general.getLong("Iron") - 1_250, (long) read("General").getLong("Iron"));
        assertFalse(text(gameScreen, R.id.castlestrifeBuildTimer).isEmpty());
        assertEquals(View.GONE, gameScreen.findViewById(R.id.castlestrifebuildready).getVisibility());

        // The build's time passes.
        build.getReference().update("timestamp", build.getLong("timestamp") - build.getLong("buildTime"));
        StrifeTest.idle();
        gameScreen.findViewById(R.id.castlestrifebuildready).performClick();
        StrifeTest.idle();
        assertEquals(general.getLong("Castles") + 1, (long) read("General").getLong("Castles"));
        assertFalse(read("Queued Objects/Castle/Castle Build Info").exists());
        assertEquals("Castles: " + (general.getLong("Castles") + 1), text(gameScreen, R.id.textview_castles));
    }

    @Test
    public void aCastleWithTooLittleGoldIsRefusedAndNothingChanges() {
        GameScreen gameScreen = enterGame();
        kingdom.document("General").update("Gold", 10, "Wood", 1_000, "Iron", 2_000);
        StrifeTest.idle();
        // The whole General map is kept so the final check proves no field changed, not just gold.
        Map<String, Object> general = read("General").getData();

        gameScreen.findViewById(R.id.castlestrife).performClick();
        StrifeTest.idle();
        assertTrue(Hub.snackbar(gameScreen).contains("You need 44990 gold more."));
        assertFalse(read("Queued Objects/Castle/Castle Build Info").exists());
        // A refused build must write neither the queue document nor any cost.
        assertEquals(general, read("General").getData());
    }

    @Test
    public void aTrollHospitalShowsItsWoundedRockGiants() {
        StrifeTest.reset();
        String troll = StrifeTest.signIn();
        new NewPlayerAccount(troll, "Grusk", "Stonehold", TypeRace.TROLL, TypeContinent.ALDERD, 1, 0);
        long inADay = Timestamp.now().getSeconds() + 24 * 3600;
        Hub.kingdom(troll).document("Queued Objects").collection("Wounded Military").document(String.valueOf(inADay))
                .set(Map.of("ROCK_GIANT", 39, "BERSERKER", 149, "SPEEDUPS", 2));
        StrifeTest.idle();
        GameScreen gameScreen = enterGame();

        gameScreen.findViewById(R.id.hospital_icon).performClick();
        assertEquals("39", Hub.row("unit", "Rock Giant"));
        assertEquals("149", Hub.row("unit", "Berserker"));
    }

    @Test
    public void infoTabsShowTheKingdomsMarchingArmyAndProduction() {
        long anHourFromNow = Timestamp.now().getSeconds() + 3600;
        Map<String, Object> away = new HashMap<>();
        away.put("INFANTRY", 30);
        away.put("return", anHourFromNow);
        kingdom.document("Queued Objects").collection("Away Military").document(String.valueOf(anHourFromNow)).set(away);
        StrifeTest.idle();
        GameScreen gameScreen = enterGame();
        TabLayout tabs = gameScreen.findViewById(R.id.infoTabs);

        tabs.getTabAt(2).select();
        StrifeTest.idle();
        View military = Hub.page(gameScreen, R.id.infoViewPager, 2);
        assertEquals("Infantry", Hub.text(military, R.id.etaTitleUnit1));
        assertEquals("30", Hub.text(military, R.id.marchUnit1));
        assertEquals(StringController.epochToString(anHourFromNow), Hub.text(military, R.id.etaInfo));

        tabs.getTabAt(1).select();
        StrifeTest.idle();
        View production = Hub.page(gameScreen, R.id.infoViewPager, 1);
        long wood = PlayerAccount.player_resources_obj.getWoodPerHour();
        assertTrue(wood > 0);
        // Each production text holds one resource per line, and the line at index 1 is wood, so
        // all three columns are read at that index.
        assertEquals("Wood", Hub.text(production, R.id.resInfo).split("\n")[1]);
        assertEquals(StringController.bigNumberString(String.valueOf(wood)), Hub.text(production, R.id.resHourly).split("\n")[1]);
        // The daily figure is 24 times the hourly rate, for example 100 per hour shows 2 400.
        assertEquals(StringController.bigNumberString(String.valueOf(24 * wood)), Hub.text(production, R.id.resDaily).split("\n")[1]);
    }

    @Test
    public void newKingdomSeesTheTutorialSkipsItAndNotAfterTheNextLogin() {
        GameScreen gameScreen = enterGame();
        assertEquals(View.VISIBLE, gameScreen.findViewById(R.id.tut_1).getVisibility());
        String first = text(gameScreen, R.id.tut_text);
        gameScreen.findViewById(R.id.tut_next).performClick();
        assertEquals(View.GONE, gameScreen.findViewById(R.id.tut_1).getVisibility());
        assertEquals(View.VISIBLE, gameScreen.findViewById(R.id.tut_2).getVisibility());
        assertNotEquals(first, text(gameScreen, R.id.tut_text));

        gameScreen.findViewById(R.id.tut_skip).performClick();
        StrifeTest.idle();
        assertEquals("completed", read("General").getString("Tutorial"));
        assertEquals(View.GONE, gameScreen.findViewById(R.id.tut_text).getVisibility());

        GameScreen again = enterGame();
        for (int tutorial : new int[]{R.id.tut_1, R.id.tut_2, R.id.tut_text, R.id.tut_next, R.id.tut_skip}) {
            assertEquals(View.GONE, again.findViewById(tutorial).getVisibility());
        }
    }

    @Test
    public void summaryOpensFromMoreOptionsAndShowsTheCaps() {
        GameScreen gameScreen = enterGame();
        gameScreen.findViewById(R.id.moreOptionsButton).performClick();
        Hub.popup().findViewById(R.id.summaryButton).performClick();
        AccountSummary summary = Hub.next(gameScreen, AccountSummary.class);
        ((TabLayout) summary.findViewById(R.id.summary_tabs)).getTabAt(1).select();
        StrifeTest.idle();

        View economy = Hub.page(summary, R.id.summary_ViewPager, 1);
        DocumentSnapshot general = read("General");
        int castles = general.getLong("Castles").intValue();
        int land = general.getLong("Land").intValue();
        DocumentSnapshot buildings = read("Player Buildings");
        int vaults = buildings.getLong("VAULT").intValue();
        assertEquals(StringController.bigNumberString(String.valueOf(ResourcesController.checkGoldMaximum(castles, vaults, land))), Hub.text(economy, R.id.gold_cap));
        assertEquals(StringController.bigNumberString(String.valueOf(ResourcesController.checkFoodMaximum(castles, vaults, land))), Hub.text(economy, R.id.food_cap));
        assertEquals(StringController.bigNumberString(String.valueOf(ResourcesController.checkIronWoodMaximum(castles, vaults, land))), Hub.text(economy, R.id.wood_cap));
        assertEquals(String.valueOf(5 * buildings.getLong("MAGIC_TOWER")), Hub.text(economy, R.id.wizard_cap));

        // The summary's return button must lead back to the hub.
        summary.findViewById(R.id.button_game_screen).performClick();
        Hub.next(summary, GameScreen.class);
    }
}
