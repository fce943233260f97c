/*
 * Tests the events screen opened from the game hub: the daily gift's seven-day cycle, the wheel of
 * luck, and the province boss vote with last week's treasure. Each test enters the game through
 * Hub, opens the screen by tapping its button, and compares holdings, a snapshot of every
 * whole-number field in the documents events pay into, before and after an action. Expected maps
 * are built by adding each payout with add, so any field that changes without being expected makes
 * the comparison fail. Firestore results and listeners arrive only when StrifeTest.idle runs the
 * main looper, so each tap is followed by it.
 */
package com.evvitra.strife;

import static com.evvitra.strife.Hub.number;
import static com.evvitra.strife.Hub.read;
import static com.evvitra.strife.Hub.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitra.strife.DATA.DataBoss;
import com.evvitra.strife.DATA.TypeBoss;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StrifeEventsTest {
    /**
     * The documents whose numeric fields holdings collects.
     */
    private static final String[] HOLDINGS = {"General", "Currency", "Player Inventory", "Equipment Fragments"};
    private String uid;
    private CollectionReference kingdom;
    /**
     * The hub's controller is kept so a test can destroy the hub.
     */
    private ActivityController<GameScreen> gameScreen;
    private GameScreen game;

    @Before
    public void enterGame() {
        kingdom = new Hub().kingdom;
        // The collection id is used as the key the boss vote is stored under.
        uid = kingdom.getId();
        gameScreen = Hub.enterHub();
        game = gameScreen.get();
    }

    private StrifeEvents events() {
        return Hub.open(game, R.id.strife_events, StrifeEvents.class);
    }

    private DocumentReference doc(String name) {
        return kingdom.document(name);
    }

    private DocumentReference provinceBoss(String document) {
        // The vote document of province ALDERD 1 in week 1 of round 3.5, where the vote in these
        // tests is stored.
        return FirebaseFirestore.getInstance().collection("Round 3.5").document("Continent Information")
                .collection("Province Boss").document("ALDERD 1").collection("Week 1").document(document);
    }

    /** Every number the kingdom holds in the documents the events pay into, as "document.field". */
    private Map<String, Long> holdings() {
        // For example, a General document holding Gold 100 gives the entry "General.Gold" with
        // 100. Missing documents and fields that are not Long are skipped.
        Map<String, Long> all = new HashMap<>();
        for (String name : HOLDINGS) {
            DocumentSnapshot snapshot = read(doc(name));
            if (snapshot.exists()) {
                for (Map.Entry<String, Object> field : snapshot.getData().entrySet()) {
                    if (field.getValue() instanceof Long) {all.put(name + "." + field.getKey(), (Long) field.getValue());}
                }
            }
        }
        // Spins are spent rather than paid, so they are dropped to keep the wheel's spending out
        // of the payout comparison.
        all.remove("Player Inventory.Wheel Spins");
        return all;
    }

    private static void add(Map<String, Long> holdings, String field, long amount) {
        // Adds to an existing entry or creates it, so a first fragment of a type appears with a
        // count of 1.
        holdings.merge(field, amount, Long::sum);
    }

    @Test
    public void dailyGiftRunsItsSevenDayCycleOncePerDay() {
        StrifeEvents events = events();
        // The red dot marks a gift waiting to be claimed.
        assertEquals(View.VISIBLE, events.findViewById(R.id.dailyLoginRedDot).getVisibility());
        // food, gold, wood, iron, essence of days 1 to 7
        long[][] gifts = {{50000, 0, 0, 0, 0}, {0, 100000, 0, 0, 0}, {0, 0, 1000, 0, 0}, {0, 0, 0, 1000, 0},
                {0, 0, 0, 0, 100}, {50000, 100000, 1000, 1000, 0}, {0, 0, 0, 0, 200}};
        for (int day = 1; day <= 7; day++) {
            Map<String, Long> expected = holdings();
            String[] fields = {"General.Food", "General.Gold", "General.Wood", "General.Iron", "Currency.Player Essence"};
            for (int i = 0; i < fields.length; i++) {add(expected, fields[i], gifts[day - 1][i]);}
            // Essence is also counted in "Currency.Daily Gift": on day 5, for example, both fields
            // grow by 100, and on days without essence both grow by 0.
            add(expected, "Currency.Daily Gift", gifts[day - 1][4]);
            events.findViewById(R.id.dailyLogin).performClick();
            StrifeTest.idle();
            assertTrue(Hub.snackbar(events).startsWith("Day " + day + ": You received "));
            assertEquals(expected, holdings());
            assertEquals(day, number(doc("Daily Gift"), "Day"));
            assertEquals(1, number(doc("Daily Gift"), "Week"));
            assertEquals(View.INVISIBLE, events.findViewById(R.id.dailyLoginRedDot).getVisibility());

            // Taken today: the next one waits for the next UTC day.
            events.findViewById(R.id.dailyLogin).performClick();
            StrifeTest.idle();
            assertTrue(Hub.snackbar(events).startsWith("Next gift available in "));
            assertEquals(expected, holdings());
            // Moving the claim's timestamp back 24 hours makes the next tap count as a new day.
            doc("Daily Gift").update("Timestamp", new Timestamp(System.currentTimeMillis() / 1000 - 24 * 3600, 0));
            StrifeTest.idle();
        }

        // A new week starts the cycle again at day 1.
        FirebaseFirestore.getInstance().collection("Round 3.5").document("Version Current").update("week", 2);
        events.findViewById(R.id.dailyLogin).performClick();
        StrifeTest.idle();
        assertEquals("Day 1: You received 50000 food!", Hub.snackbar(events));
        assertEquals(2, number(doc("Daily Gift"), "Week"));
    }

    @Test
    public void wheelSpendsASpinAndGrantsTheDrawnItem() {
        // 40 spins give the loop below its upper bound.
        doc("Player Inventory").update("Wheel Spins", 40);
        StrifeEvents events = events();
        assertEquals(View.VISIBLE, events.findViewById(R.id.wheelofluckRedDot).getVisibility());
        WheelSpinner wheel = Hub.open(events, R.id.wheelofluck, WheelSpinner.class);
        assertEquals("Available Spins:\n40", text(wheel.getWindow().getDecorView(), R.id.spinCount));

        // Spin until an equipment fragment is drawn, the one item a new kingdom has no document for.
        boolean fragment = false;
        for (int spin = 1; spin <= 40 && !fragment; spin++) {
            Map<String, Long> expected = holdings();
            wheel.findViewById(R.id.pointer).performClick();
            StrifeTest.idle();
            // The spin is taken off as soon as the pointer is tapped, before the draw is known.
            assertEquals(40 - spin, number(doc("Player Inventory"), "Wheel Spins"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)); // the pointer turns for 6 s
            // Strips the toast down to the prize, "You have received 500 wood!" becoming "500
            // wood".
            String won = ShadowToast.getTextOfLatestToast().toString().replaceAll("You have received (.*)!", "$1");
            // Splits at the first space only: "5000 general experience" gives "5000" and "general
            // experience".
            String[] amount = won.split(" ", 2);
            switch (won) {
                case "500 wood": case "500 iron": case "100000 gold": case "200000 food":
                    // The resource word is capitalised to match its field: "500 wood" adds 500 to
                    // "General.Wood".
                    add(expected, "General." + Character.toUpperCase(amount[1].charAt(0)) + amount[1].substring(1), Long.parseLong(amount[0]));
                    break;
                case "5000 general experience":
                    add(expected, "Player Inventory.General XP", 5000);
                    break;
                case "200 essence": case "500 essence":
                    add(expected, "Currency.Player Essence", Long.parseLong(amount[0]));
                    // Wheel essence goes both to the spendable essence and to the wheel's own
                    // tally.
                    add(expected, "Currency.Wheel Essence", Long.parseLong(amount[0]));
                    break;
                default:
                    // Any other prize is a fragment, its words turned into the key, e.g. "rod of
                    // awakening" becomes "Equipment Fragments.ROD_OF_AWAKENING".
                    add(expected, "Equipment Fragments." + won.toUpperCase().replace(' ', '_'), 1);
                    fragment = true;
            }
            // The prize is the failure message, so a wrong payout names what was drawn.
            assertEquals(won, expected, holdings());
        }
        // The draws are not fixed here, so this fails if 40 spins bring no fragment.
        assertTrue(fragment);

        // No spins left: nothing is spent or drawn.
        doc("Player Inventory").update("Wheel Spins", 0);
        StrifeTest.idle();
        // With no spins left, the tap spends and grants nothing and only shows the toast.
        wheel.findViewById(R.id.rouletteWheel).performClick();
        StrifeTest.idle();
        assertEquals("You do not currently have any spins!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, number(doc("Player Inventory"), "Wheel Spins"));

        // The way back keeps the player, so the events screen stays open.
        StrifeEvents back = Hub.open(wheel, R.id.return_button, StrifeEvents.class);
        // Nothing further is started from the events screen the return button leads to.
        assertNull(shadowOf(back).getNextStartedActivity());
    }

    @Test
    public void theWheelOpensForAnInventoryWithoutGeneralExperience() {
        // The set replaces the whole document, so it holds no general experience field at all.
        doc("Player Inventory").set(Collections.singletonMap("Wheel Spins", 2));
        StrifeTest.idle();
        WheelSpinner wheel = Hub.open(events(), R.id.wheelofluck, WheelSpinner.class);
        assertEquals("Available Spins:\n2", text(wheel.getWindow().getDecorView(), R.id.spinCount));
    }

    @Test
    public void provinceVotesForItsBossAndTheKingdomOpensTheTreasure() {
        // A pending reward for last week's boss, which the screen offers as a treasure.
        doc("Province Boss Rewards").set(Collections.singletonMap("Boss", "YACUMAMA"));
        StrifeTest.idle();
        ProvinceBoss vote = Hub.open(events(), R.id.weeklyBoss, ProvinceBoss.class);
        View screen = vote.getWindow().getDecorView();
        // The vote button stays hidden until a boss is picked.
        assertEquals(View.INVISIBLE, vote.findViewById(R.id.vote_button).getVisibility());

        RecyclerView bosses = vote.findViewById(R.id.provinceBoss_recyclerView);
        bosses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.province_boss_image).performClick();
        assertEquals("The Prowler", text(screen, R.id.statsTitle));
        // No votes cast yet in this province.
        assertEquals("0 of 0 votes", text(screen, R.id.bossVotes_textview));
        vote.findViewById(R.id.vote_button).performClick();
        StrifeTest.idle();
        // The vote is stored in a field named after the player, holding the boss's constant name.
        assertEquals("THE_PROWLER", read(provinceBoss("Votes")).getString(uid));
        assertEquals("1 of 1 votes", text(screen, R.id.bossVotes_textview));
        // One vote of one cast gives a full bar of 100.
        assertEquals(100, ((ProgressBar) vote.findViewById(R.id.bossVotes_progressBar)).getProgress());
        assertEquals(View.INVISIBLE, vote.findViewById(R.id.vote_button).getVisibility());

        // The treasure of last week's boss: resources, essence and one equipment fragment.
        Map<String, Long> expected = holdings();
        add(expected, "General.Gold", DataBoss.getGold(TypeBoss.YACUMAMA));
        add(expected, "General.Food", DataBoss.getFood(TypeBoss.YACUMAMA));
        add(expected, "General.Wood", DataBoss.getWood(TypeBoss.YACUMAMA));
        add(expected, "General.Iron", DataBoss.getIron(TypeBoss.YACUMAMA));
        add(expected, "Currency.Player Essence", DataBoss.getEssence(TypeBoss.YACUMAMA));
        add(expected, "Currency.Boss Essence", DataBoss.getEssence(TypeBoss.YACUMAMA));
        assertEquals(View.VISIBLE, vote.findViewById(R.id.treasure_boss).getVisibility());
        vote.findViewById(R.id.treasure_boss).performClick();
        StrifeTest.idle();
        Map<String, Object> fragments = read(doc("Equipment Fragments")).getData();
        assertEquals(1, fragments.size());
        // The fragment's type is not fixed here, so the expected key is taken from what was
        // written.
        add(expected, "Equipment Fragments." + fragments.keySet().iterator().next(), 1);
        assertEquals(expected, holdings());
        // Deleting the reward document keeps the treasure from being opened twice.
        assertFalse(read(doc("Province Boss Rewards")).exists());
        assertTrue(Hub.snackbar(vote).startsWith("Congratulations on defeating Yacumama!"));
    }

    @Test
    public void aTreasureOpenedAfterTheDailyGiftKeepsTheGift() {
        doc("Province Boss Rewards").set(Collections.singletonMap("Boss", "YACUMAMA"));
        StrifeTest.idle();
        long food = number(doc("General"), "Food");
        StrifeEvents events = events();
        // Destroying the hub stops its listeners, so only the events screens act on the documents.
        gameScreen.pause().stop().destroy(); // the hub the player left listens no more
        events.findViewById(R.id.dailyLogin).performClick(); // day 1: 50000 food
        StrifeTest.idle();
        ProvinceBoss vote = Hub.open(events, R.id.weeklyBoss, ProvinceBoss.class);
        vote.findViewById(R.id.treasure_boss).performClick();
        StrifeTest.idle();
        // For example, starting food plus the day-1 gift of 50000 plus the boss's food; losing
        // either increase fails the check.
        assertEquals(food + 50000 + DataBoss.getFood(TypeBoss.YACUMAMA), number(doc("General"), "Food"));
    }
}
