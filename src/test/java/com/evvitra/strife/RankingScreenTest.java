/*
 * Robolectric tests for the ranking screen's five tabs: kingdoms, provinces, castles, land and
 * adventures. Each test builds kingdoms through Hub and then writes strengths, castles, land and
 * adventure entries directly into the round's "Continent Information" collections. The tests open
 * the screen from GameScreen and compare each tab's text fields against the expected row order.
 * They also cover reopening the screen after new server data, breaking ties in kingdom strength,
 * and a strength gained in the essence shop reaching both the kingdom and province rankings.
 */
package com.evvitra.strife;

import static com.evvitra.strife.Hub.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evvitra.strife.CONTROLLERS.AdventureRankingController;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RankingScreenTest {
    /**
     * A fixed id for a second kingdom, in the same 28-character form as the signed-in uid.
     */
    private static final String OTHER = "morwen0000000000000000000000";

    /**
     * All ranking collections sit under "Round 3.5" / "Continent Information".
     */
    private static CollectionReference information(String collection) {
        return FirebaseFirestore.getInstance().collection("Round 3.5").document("Continent Information").collection(collection);
    }

    /** An adventure entry as AdventureZone writes it. */
    private static void adventure(String uid, String leader, String kingdom, int province, TypeRace race, int zone, int stage) {
        AdventureRankingController entry = new AdventureRankingController();
        entry.setContinent(TypeContinent.ALDERD);
        entry.setKingdom_name(kingdom);
        entry.setLeader_name(leader);
        entry.setProvince(province);
        entry.setRace(race);
        entry.setReference(uid);
        entry.setZone(zone);
        entry.setStage(stage);
        information("Adventure Rankings").document(uid).set(entry);
    }

    /**
     * Keys each tab by its fragment class; the size check fails if a tab is missing or two tabs
     * share a class.
     */
    private static Map<Class<?>, View> tabs(RankingScreen screen) {
        Map<Class<?>, View> tabs = new HashMap<>();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {tabs.put(fragment.getClass(), fragment.getView());}
        assertEquals(5, tabs.size());
        return tabs;
    }

    @Test
    public void fiveTabsRankTheKingdomsProvincesAndAdventuresOnTheServer() {
        // The signed-in player's kingdom on Alderd 1; its collection id is the player's uid.
        String uid = new Hub().kingdom.getId();
        Hub.otherKingdom(OTHER, "Morwen", "Greyhold", TypeRace.ORC, 2);
        GameScreen game = Hub.enter();
        information("Rankings").document(OTHER).update("kingdom_strength", 9000, "castles", 14);
        information("Rankings").document(uid).update("kingdom_strength", 3000, "land", 260);
        information("Province Rankings").document("ALDERD 1").update("province_strength", 3000);
        information("Province Rankings").document("ALDERD 2").update("province_strength", 9000);
        adventure(uid, "Aldric", "Northmarch", 1, TypeRace.HUMAN, 3, 2);
        adventure(OTHER, "Morwen", "Greyhold", 2, TypeRace.ORC, 1, 5);
        StrifeTest.idle();

        game.findViewById(R.id.rankingButton).performClick();
        Intent open = shadowOf(game).getNextStartedActivity();
        ActivityController<RankingScreen> first = Robolectric.buildActivity(RankingScreen.class, open).setup();
        StrifeTest.idle();
        Map<Class<?>, View> tabs = tabs(first.get());
        View kingdoms = tabs.get(RankingScreen.KingdomRankingFragment.class);
        // One rank per row: Morwen's 9,000 strength comes first and Aldric's 3,000 second.
        assertEquals("Rank\n1\n\n\nRank\n2\n\n\n", text(kingdoms, R.id.RankingNumber));
        assertEquals("Morwen of\nGreyhold\nAlderd 2\n\nAldric of\nNorthmarch\nAlderd 1\n\n", text(kingdoms, R.id.KingdomLocation));
        assertEquals("Kingdom Strength:\n9000\n\n\nKingdom Strength:\n3000\n\n\n", text(kingdoms, R.id.KingdomStrength));
        // Castles are 14 and 10 and land is 200 and 260, so castles and land come from both the
        // updates above and the accounts' own values.
        assertEquals("Castles: 14\nLand: 200\nRace: Orc\n\nCastles: 10\nLand: 260\nRace: Human\n\n", text(kingdoms, R.id.castleland));

        View provinces = tabs.get(RankingScreen.ProvinceRankingFragment.class);
        // Alderd 2, at 9,000, ranks above Alderd 1, at 3,000.
        assertEquals("Alderd\n2\n\nAlderd\n1\n\n", text(provinces, R.id.ProvinceLocation));
        assertEquals("Kingdoms:\n1 of 6\n\nKingdoms:\n1 of 6\n\n", text(provinces, R.id.numKingdoms));
        assertEquals("Province Strength:\n9000\n\nProvince Strength:\n3000\n\n", text(provinces, R.id.ProvinceStrength));

        // The castle tab puts 14 castles above 10, while the land tab puts 260 land above 200, so
        // each tab sorts by its own field.
        assertEquals("Castles: 14\nLand: 200\n\n\nCastles: 10\nLand: 260\n\n\n", text(tabs.get(RankingScreen.CastlesRankingFragment.class), R.id.Castlecastleland));
        assertEquals("Castles: 10\nLand: 260\n\n\nCastles: 14\nLand: 200\n\n\n", text(tabs.get(RankingScreen.LandRankingFragment.class), R.id.Landcastleland));

        View adventures = tabs.get(RankingScreen.AdventureRankingFragment.class);
        // Zone ranks first: Aldric's zone 3 comes above Morwen's zone 1 even though Morwen's stage
        // 5 is higher.
        assertEquals("Aldric of\nNorthmarch\nAlderd 1\n\nMorwen of\nGreyhold\nAlderd 2\n\n", text(adventures, R.id.KingdomLocation));
        assertEquals("Zone: \n3\n\n\nZone: \n1\n\n\n", text(adventures, R.id.adventureZoneRanking));
        assertEquals("Stage:\n2\n\n\nStage:\n5\n\n\n", text(adventures, R.id.adventureStageRanking));

        // Back on the screen later, the tabs read the server again.
        first.pause().stop();
        // Morwen moves to zone 4 while the first screen is stopped.
        adventure(OTHER, "Morwen", "Greyhold", 2, TypeRace.ORC, 4, 1);
        StrifeTest.idle();
        // A new screen from the same intent must read the server again, so Morwen's zone 4 now
        // ranks first.
        RankingScreen again = Robolectric.buildActivity(RankingScreen.class, open).setup().get();
        StrifeTest.idle();
        assertEquals("Zone: \n4\n\n\nZone: \n3\n\n\n", text(tabs(again).get(RankingScreen.AdventureRankingFragment.class), R.id.adventureZoneRanking));
    }

    /** Three kingdoms listed (in id order) with strengths 500, 501 and 500: the 501 ranks above both 500s. */
    @Test
    public void aTiedStrengthListedAfterAStrongerKingdomRanksBelowIt() {
        String uid = new Hub().kingdom.getId();
        // The ids sort a, b, c, so the 501 kingdom is listed between the two 500 kingdoms.
        String[] others = {"aela000000000000000000000000", "bran000000000000000000000000", "cara000000000000000000000000"};
        Hub.otherKingdom(others[0], "Aela", "Ashford", TypeRace.ELF, 1);
        Hub.otherKingdom(others[1], "Bran", "Briarwood", TypeRace.ORC, 1);
        Hub.otherKingdom(others[2], "Cara", "Coldwater", TypeRace.DWARF, 1);
        GameScreen game = Hub.enter();
        information("Rankings").document(uid).update("kingdom_strength", 9000);
        information("Rankings").document(others[0]).update("kingdom_strength", 500);
        information("Rankings").document(others[1]).update("kingdom_strength", 501);
        information("Rankings").document(others[2]).update("kingdom_strength", 500);
        StrifeTest.idle();

        game.findViewById(R.id.rankingButton).performClick();
        ActivityController<RankingScreen> rankings = Hub.follow(game, RankingScreen.class);
        // Ties keep their place below the stronger kingdom: 9,000, then 501, then both 500s.
        assertEquals("Kingdom Strength:\n9000\n\n\nKingdom Strength:\n501\n\n\nKingdom Strength:\n500\n\n\nKingdom Strength:\n500\n\n\n",
                text(tabs(rankings.get()).get(RankingScreen.KingdomRankingFragment.class), R.id.KingdomStrength));
        rankings.pause().stop();
    }

    @Test
    public void aStrengthGainedInTheShopShowsInTheRankings() {
        Hub hub = new Hub();
        // Gives the kingdom enough essence to buy the five hours of wood speed below.
        hub.set("Currency", "Player Essence", 1000);
        ActivityController<GameScreen> game = Hub.enterHub();
        // The strength the server holds before the purchase.
        long before = Hub.number(information("Rankings").document(hub.kingdom.getId()), "kingdom_strength");
        EssenceShop shop = Hub.open(game.get(), R.id.essence_icon, EssenceShop.class);
        game.pause().stop().destroy(); // the hub the player left listens no more
        shop.findViewById(R.id.wood_speed_icon).performClick();
        // Five clicks raise the boost by five hours.
        for (int hour = 0; hour < 5; hour++) {Hub.popup().findViewById(R.id.arrow_up).performClick();}
        Hub.popup().findViewById(R.id.consumeEssence_button).performClick();
        StrifeTest.idle();

        GameScreen back = Hub.open(shop, R.id.button_game_screen, GameScreen.class);
        back.findViewById(R.id.rankingButton).performClick();
        ActivityController<RankingScreen> rankings = Hub.follow(back, RankingScreen.class);
        // PlayerAccount keeps the strength in a static field, so the value the hub computes on
        // return can be compared with the server's earlier value.
        assertTrue(PlayerAccount.kingdom_strength > before);
        Map<Class<?>, View> tabs = tabs(rankings.get());
        // This is the only kingdom, so it is the kingdom tab's single row and also the whole of
        // its province's strength.
        assertEquals("Kingdom Strength:\n" + PlayerAccount.kingdom_strength + "\n\n\n", text(tabs.get(RankingScreen.KingdomRankingFragment.class), R.id.KingdomStrength));
        assertEquals("Province Strength:\n" + PlayerAccount.kingdom_strength + "\n\n", text(tabs.get(RankingScreen.ProvinceRankingFragment.class), R.id.ProvinceStrength));
        rankings.pause().stop(); // leaving, the screen clears the rankings it shares
    }
}
