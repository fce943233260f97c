/*
 * Robolectric tests of the academy's research flow. Each test builds a fresh kingdom through Hub,
 * drives the academy or game screen by clicking views, waits with StrifeTest.idle, then reads the
 * stored fields back through hub.number and hub.read. They check three things: starting research
 * deducts its cost and schedules its completion; too little gold or a research already running is
 * refused without charge; and a speed-up that finishes research lets the castle's ready icon
 * collect it.
 */
package com.evvitra.strife;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evvitra.strife.DATA.DataTechnology;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.google.firebase.Timestamp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AcademyScreenTest {
    /**
     * Rebuilt before each test, so no test sees another's gold or research state.
     */
    private Hub hub;

    @Before
    public void createKingdom() {
        hub = new Hub();
    }

    /**
     * The click only starts the work, and idling afterwards lets the resulting writes settle
     * before the test reads them.
     */
    private void research(AcademyScreen academy) {
        academy.findViewById(R.id.button1_queue_research).performClick();
        StrifeTest.idle();
    }

    @Test
    public void researchIsPaidAndQueued() {
        AcademyScreen academy = hub.open(R.id.academy_button, AcademyScreen.class);
        // The button researches the first entry of the player's technology list, so its cost and
        // time are looked up for that entry at level 0.
        TypeTechnology first = PlayerAccount.player_technology_obj.kingdom_tech_names.get(0);
        long gold = hub.number("General", "Gold");
        // Taken before the click so the expected completion is now plus the research hours in
        // seconds, e.g. 2 hours gives now + 7200; it is compared through StrifeTest.assertSeconds
        // rather than exact equality.
        long now = Timestamp.now().getSeconds();
        research(academy);

        assertEquals(gold - DataTechnology.getTechCost(first, 0), hub.number("General", "Gold"));
        assertEquals(first.toString(), hub.read("Player Technology").get("Currently Researching").toString());
        long hours = DataTechnology.getTechTime(first, 0);
        StrifeTest.assertSeconds(now + hours * 3600, hub.number("Player Technology", "Completion Time"));
    }

    @Test
    public void tooLittleGoldOrAResearchUnderwayIsRefused() {
        AcademyScreen academy = hub.open(R.id.academy_button, AcademyScreen.class);
        // 10 gold is below the cost, so the click must leave the research field at "none" and the
        // gold untouched.
        hub.set("General", "Gold", 10);
        research(academy);
        assertEquals("none", hub.read("Player Technology").getString("Currently Researching"));
        assertEquals(10, hub.number("General", "Gold"));

        hub.set("General", "Gold", 10_000_000);
        // Plenty of gold but a research already running until an hour from now, so the second
        // click must again change nothing.
        hub.set("Player Technology", "Currently Researching", "HABITATION", "Completion Time", Timestamp.now().getSeconds() + 3600);
        research(academy);
        assertEquals("HABITATION", hub.read("Player Technology").getString("Currently Researching"));
        assertEquals(10_000_000, hub.number("General", "Gold"));
    }

    @Test
    public void aResearchFinishedDuringTheGameIsCollectedAtTheCastle() {
        hub.set("Currency", "Player Essence", 1000);
        // Completion half an hour away with no speed-ups used, so the one-hour speed-up bought
        // below is enough to finish it, paid from the 1000 essence.
        hub.set("Player Technology", "Currently Researching", "HABITATION", "Completion Time", Timestamp.now().getSeconds() + 1800, "SPEEDUPS", 0);
        long habitation = hub.number("Player Technology", "HABITATION");
        GameScreen game = Hub.enter();
        assertEquals(View.GONE, game.findViewById(R.id.academyImage_ready).getVisibility());

        // An hour's speed-up bought in the essence shop finishes it.
        EssenceShop shop = Hub.open(game, R.id.essence_icon, EssenceShop.class);
        shop.findViewById(R.id.technology_speed_icon).performClick();
        Hub.popup().findViewById(R.id.arrow_up).performClick();
        Hub.popup().findViewById(R.id.consumeEssence_button).performClick();
        StrifeTest.idle();
        game = Hub.open(shop, R.id.button_game_screen, GameScreen.class);
        assertEquals(View.VISIBLE, game.findViewById(R.id.academyImage_ready).getVisibility());

        // Collecting raises that technology's level by one and clears the current research, which
        // hides the ready icon again.
        game.findViewById(R.id.academyImage_ready).performClick();
        StrifeTest.idle();
        assertEquals(habitation + 1, hub.number("Player Technology", "HABITATION"));
        assertEquals("none", hub.read("Player Technology").getString("Currently Researching"));
        assertEquals(View.GONE, game.findViewById(R.id.academyImage_ready).getVisibility());
    }
}
