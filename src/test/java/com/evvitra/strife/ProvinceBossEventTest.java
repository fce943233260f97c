/*
 * Robolectric tests for the weekly province boss of Alderd 1. Each test creates a human kingdom
 * with 1,000 of six unit types and writes the week's "Event Information" document as the server
 * would. Attacks run through the event screen's battle popup and are checked against the boss HP,
 * the player's damage entry and the on-screen log. The second test also checks that a killed boss
 * leaves a rewards document for every damaging kingdom, and that the vote screen's treasure pays
 * out and removes it.
 */
package com.evvitra.strife;

import static com.evvitra.strife.Hub.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evvitra.strife.CONTROLLERS.ProvinceBossController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.DataBoss;
import com.evvitra.strife.DATA.TypeBoss;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.PLAYER.NewPlayerAccount;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ProvinceBossEventTest {

    private String uid;
    /**
     * The round's "Kingdoms" document, under which each kingdom has a collection named by its id.
     */
    private DocumentReference kingdoms;
    /** Week 1 (the seed's week) of Alderd 1's boss. */
    private CollectionReference week;

    /** A new human kingdom on Alderd 1 with 1000 of each of its units. */
    @Before
    public void setUp() {
        StrifeTest.reset();
        uid = StrifeTest.signIn();
        new NewPlayerAccount(uid, "Aldric", "Highmoor", TypeRace.HUMAN, TypeContinent.ALDERD, 1, 0);
        StrifeTest.idle();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Uses the round from RoundTimeController instead of a fixed name, so the paths follow
        // whatever round it reports.
        kingdoms = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms");
        week = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information")
                .collection("Province Boss").document("ALDERD 1").collection("Week 1");
        HashMap<String, Object> units = new HashMap<>();
        // Six unit types at 1,000 each.
        for (String unit : new String[]{"INFANTRY", "ARCHER", "LANCER", "HEAVY_INFANTRY", "KNIGHT", "GLADIATOR"}) {
            units.put(unit, 1000);
        }
        kingdoms.collection(uid).document("Player Military").update(units);
        StrifeTest.idle();
    }

    /** The week's boss as the server starts it from the votes: the boss, unhurt unless hp is given. */
    private void serverStartsBoss(TypeBoss boss, Long hp) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("Boss", boss.toString());
        if (hp != null) {
            event.put("HP", hp);
        }
        // Overwrites the whole event document, so a test that omits HP leaves no stale HP field.
        week.document("Event Information").set(event);
        StrifeTest.idle();
    }

    /** Attacks with every unit and the standard strategy. */
    private void attack(ProvinceBossEvent screen) {
        screen.findViewById(R.id.battleAction_button).performClick();
        // The first click opens the battle popup; this confirms it with every unit and the
        // standard strategy.
        screen.popupBinding.battleActionButton.performClick();
        StrifeTest.idle();
        // A zero counter shows every Firestore write of the attack has been answered.
        assertEquals(0, screen.waitingFirestoreReply);
    }

    @Test
    public void anAttackLowersTheBossHealthAndLogsThePlayersDamage() {
        serverStartsBoss(TypeBoss.CORPSE_PUPPET, null);
        StrifeEvents events = Robolectric.buildActivity(StrifeEvents.class,
                new Intent().putExtra("this_player", Hub.load(uid))).setup().get();
        events.findViewById(R.id.weeklyBoss).performClick();
        StrifeTest.idle();
        Intent opened = shadowOf(events).getNextStartedActivity();
        assertEquals(ProvinceBossEvent.class.getName(), opened.getComponent().getClassName());
        // The boss type travels to the event screen as a serializable extra.
        assertEquals(TypeBoss.CORPSE_PUPPET, opened.getSerializableExtra("bossEvent"));

        ProvinceBossEvent screen = Robolectric.buildActivity(ProvinceBossEvent.class, opened).setup().get();
        StrifeTest.idle();
        attack(screen);

        long damage = read(week.document(uid)).getLong("damage");
        assertTrue(damage > 0);
        // The boss started at DataBoss's full HP, so its remaining HP is that minus this one
        // attack's damage.
        assertEquals(DataBoss.getHP(TypeBoss.CORPSE_PUPPET) - damage, (long) read(week.document("Event Information")).getLong("HP"));
        assertTrue(((TextView) screen.findViewById(R.id.bossLog)).getText().toString().startsWith("Aldric of Highmoor: "));
        // While the boss lives, no rewards document is written for the attacker.
        assertFalse(read(kingdoms.collection(uid).document("Province Boss Rewards")).exists());
    }

    @Test
    public void defeatingTheBossLeavesTheTreasureForEveryPlayerWithDamage() {
        // The boss has 1 HP, so any attack kills it.
        serverStartsBoss(TypeBoss.THE_PROWLER, 1L);
        ProvinceBossController other = new ProvinceBossController();
        other.setPlayerReference("another kingdom");
        other.setLeader_name("Brenna");
        other.setKingdom_name("Stonevale");
        other.setDamage(99999);
        // Another kingdom's damage entry, written as the same controller object the week
        // collection stores per kingdom.
        week.document("another kingdom").set(other);
        StrifeTest.idle();

        ProvinceBossEvent screen = Robolectric.buildActivity(ProvinceBossEvent.class, new Intent()
                .putExtra("this_player", Hub.load(uid)).putExtra("bossEvent", TypeBoss.THE_PROWLER)).setup().get();
        StrifeTest.idle();
        attack(screen);

        assertEquals(0L, (long) read(week.document("Event Information")).getLong("HP"));
        // The recorded damage is 1, the HP the boss had left, not the attack's full strength.
        assertEquals(1L, (long) read(week.document(uid)).getLong("damage"));
        // Brenna's 99,999 is listed before Aldric's 1, one line per kingdom.
        assertEquals("Brenna of Stonevale: 99999 damage\nAldric of Highmoor: 1 damage",
                ((TextView) screen.findViewById(R.id.bossLog)).getText().toString());
        // The other kingdom, which never attacked on this screen, also gets a rewards document
        // naming the boss.
        assertEquals("THE_PROWLER", read(kingdoms.collection("another kingdom").document("Province Boss Rewards")).getString("Boss"));

        // The vote screen's treasure grants the boss's rewards and is gone.
        long gold = read(kingdoms.collection(uid).document("General")).getLong("Gold");
        ProvinceBoss vote = Robolectric.buildActivity(ProvinceBoss.class, new Intent().putExtra("this_player", Hub.load(uid))).setup().get();
        StrifeTest.idle();
        // The treasure button is shown only because a rewards document exists for this kingdom.
        assertEquals(View.VISIBLE, vote.findViewById(R.id.treasure_boss).getVisibility());
        vote.findViewById(R.id.treasure_boss).performClick();
        StrifeTest.idle();
        assertEquals(gold + DataBoss.getGold(TypeBoss.THE_PROWLER), (long) read(kingdoms.collection(uid).document("General")).getLong("Gold"));
        assertFalse(read(kingdoms.collection(uid).document("Province Boss Rewards")).exists());
    }
}
