/*
 * Drives the rogue camp screen against a fresh human kingdom and checks what a raid writes:
 * castles, land, an equipment fragment, the day's beaten mark and a resting general. setUp creates
 * the account and replaces the camp's static random so every roll succeeds, and tearDown puts a
 * real one back because the static field outlives the test. Each test opens the screen, then
 * attackCommonCamp taps the first camp, the general and attack, and read fetches a kingdom
 * document once the main looper has run. Firestore tasks complete only when StrifeTest.idle runs,
 * so every write is followed by it before anything is read.
 */
package com.evvitra.strife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.NewPlayerAccount;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class RogueCampTest {

    private String uid;
    /**
     * The kingdom's documents live under the current round's collection, in a subcollection named
     * after the player.
     */
    private CollectionReference kingdom;

    /** A new human kingdom, made as the name step makes it: no units yet, 10 castles, 200 land. */
    @Before
    public void setUp() {
        StrifeTest.reset();
        uid = StrifeTest.signIn();
        new NewPlayerAccount(uid, "Aldric", "Highmoor", TypeRace.HUMAN, TypeContinent.ALDERD, 1, 0);
        // Lets the account's writes land before the kingdom path is built and read.
        StrifeTest.idle();
        kingdom = FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound())
                .document("Kingdoms").collection(uid);
        // Every roll under the chances: the castle and the equipment both come.
        RogueCamp.random = new Random() {
            @Override
            public int nextInt(int bound) {
                // With a zero for every bound, each check of the form roll under chance passes.
                return 0;
            }
        };
    }

    @After
    public void tearDown() {
        RogueCamp.random = new Random();
    }

    private RogueCamp open() {
        // The screen reads the player from the "this_player" extra, loaded by Hub for this uid.
        RogueCamp screen = Robolectric.buildActivity(RogueCamp.class,
                new Intent().putExtra("this_player", Hub.load(uid))).setup().get();
        StrifeTest.idle();
        return screen;
    }

    /** Taps the common camp, confirms, taps the general's image and attacks with every unit. */
    private void attackCommonCamp(RogueCamp screen, int general) {
        RecyclerView camps = screen.findViewById(R.id.rogueCamps_recyclerView);
        // Without a measure and layout the RecyclerView creates no view holders, and the lookup
        // below would return null.
        camps.measure(0, 0);
        camps.layout(0, 0, 1000, 300);
        camps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rogueGeneral_image).performClick();
        assertEquals("common", RogueCamp.difficulty);
        screen.findViewById(R.id.confirm_button).performClick();
        // The popup exists only when the camp accepted the attack; a camp already beaten today
        // leaves it null, as aCampAlreadyBeatenTodayCannotBeAttacked checks.
        if (screen.popupBinding != null) {
            screen.popupBinding.getRoot().findViewById(general).performClick();
            screen.popupBinding.battleActionButton.performClick();
        }
        StrifeTest.idle();
    }

    private DocumentSnapshot read(String document) {
        Task<DocumentSnapshot> task = kingdom.document(document).get();
        StrifeTest.idle();
        // Valid only because idle ran first; before that the task has no result.
        return task.getResult();
    }

    @Test
    public void beatingACampGrantsItsRewardAndMarksItBeaten() {
        Hub.army(kingdom, 100000);
        RogueCamp screen = open();
        // Read after open, because loading the screen explores land and changes the figure.
        long land = read("General").getLong("Land"); // explored at load
        attackCommonCamp(screen, R.id.gen1_image);

        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(battleReportRC.class.getName(), report.getComponent().getClassName());
        Map<?, ?> battleReportMap = (Map<?, ?>) report.getSerializableExtra("battleReportMap");
        // 2 is the victory value for an attacker win: the report then shows "Attacker Victory!". A
        // lost raid gives 0.
        assertEquals(2, battleReportMap.get("Victory Condition"));
        assertEquals(1, battleReportMap.get("Castle Change"));
        assertEquals(50, battleReportMap.get("Land Change"));

        assertEquals(11L, (long) read("General").getLong("Castles"));
        // A common camp adds one castle (10 to 11) and 50 land to what the load left.
        assertEquals(land + 50, (long) read("General").getLong("Land"));
        Map<String, Object> fragments = read("Equipment Fragments").getData();
        assertEquals(1, fragments.size());
        // With the random rolls at zero, exactly one fragment type is added, with a count of 1.
        assertEquals(1L, fragments.values().iterator().next());
        assertTrue(read("Rogue Camps").getLong("Last Rogue Camp") > 0);
        // The counter of pending Firestore replies is back at zero, so every write of the raid
        // answered.
        assertEquals(0, screen.waitingFirestoreReply);

        // battleReportRC reads every key it needs from the map.
        battleReportRC shown = Robolectric.buildActivity(battleReportRC.class, report).setup().get();
        assertEquals("Attacker Victory!", ((TextView) shown.findViewById(R.id.victoryordefeatBR)).getText().toString());
    }

    @Test
    public void aCampAlreadyBeatenTodayCannotBeAttacked() {
        Hub.army(kingdom, 100000);
        RogueCamp screen = open();
        attackCommonCamp(screen, R.id.gen1_image);
        // Takes the first report off the queue, so the next null check sees only the second
        // attack.
        shadowOf(screen).getNextStartedActivity();

        attackCommonCamp(screen, R.id.gen1_image);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Still 11: the refused second raid granted no castle.
        assertEquals(11L, (long) read("General").getLong("Castles"));

        // Opened again the same day, the camps stay closed.
        RogueCamp reopened = open();
        attackCommonCamp(reopened, R.id.gen1_image);
        assertNull(reopened.popupBinding);
        assertNull(shadowOf(reopened).getNextStartedActivity());
    }

    @Test
    public void attackingWithNoUnitsIsRefused() {
        RogueCamp screen = open();
        attackCommonCamp(screen, R.id.gen1_image);

        assertNull(shadowOf(screen).getNextStartedActivity());
        // A new account starts with the mark at 0, so a refused attack leaves it untouched.
        assertEquals(0L, (long) read("Rogue Camps").getLong("Last Rogue Camp"));
        assertEquals(10L, (long) read("General").getLong("Castles"));
        assertEquals(0, screen.waitingFirestoreReply);
    }

    /**
     * General 2 wears a Rod of Awakening of 1001 fragments, +101% attack in every phase: even
     * missing the most it can, the archers' long-range strike then lands beyond their whole
     * unarmed strength.
     */
    @Test
    public void aChosenGeneralsEquipmentCountsAndTheGeneralRests() {
        kingdom.document("Player Military").update("ARCHER", 100000);
        // The "2W" field is read as general 2's weapon slot: the popup text below shows it under
        // General 2.
        kingdom.document("Generals List").update("2W", "ROD_OF_AWAKENING");
        HashMap<String, Object> fragments = new HashMap<>();
        fragments.put("ROD_OF_AWAKENING", 1001);
        kingdom.document("Equipment Fragments").set(fragments);
        StrifeTest.idle();
        RogueCamp screen = open();
        attackCommonCamp(screen, R.id.gen2_image);

        assertEquals("General 2\nWeapon: Rod Of Awakening\nArmor: None\nTrinket: None",
                screen.popupBinding.equipmentAttackTextview.getText().toString());
        Map<?, ?> battleReportMap = (Map<?, ?>) shadowOf(screen).getNextStartedActivity().getSerializableExtra("battleReportMap");
        // The long-range damage has to exceed the archers' count times the race's per-unit
        // long-range value, which only the weapon's bonus can give.
        assertTrue((long) battleReportMap.get("Attacker LR Damage") > 100000L * DataMilitary.getLongRanged(TypeRace.HUMAN, TypeUnit.ARCHER));

        Task<QuerySnapshot> resting = kingdom.document("Queued Objects").collection("Generals").get();
        StrifeTest.idle();
        assertEquals(1, resting.getResult().size());
        DocumentSnapshot general = resting.getResult().getDocuments().get(0);
        assertEquals(2L, (long) general.getLong("ID"));
        // Available holds epoch seconds, so a value after now means the general is still resting.
        assertTrue(general.getLong("Available") > Timestamp.now().getSeconds());
    }

    /** A raid lost with General 1, the report closed: the next attack on the same screen can't take General 1 again. */
    @Test
    public void aGeneralThatFoughtIsRefusedAtTheNextCampOnTheSameScreen() {
        // A single unit of army makes the raid a loss, which still counts as the general having
        // fought.
        Hub.army(kingdom, 1);
        RogueCamp screen = open();
        attackCommonCamp(screen, R.id.gen1_image);
        assertEquals(0, ((Map<?, ?>) shadowOf(screen).getNextStartedActivity().getSerializableExtra("battleReportMap")).get("Victory Condition"));

        attackCommonCamp(screen, R.id.gen1_image);
        // The same text as when general 1 is marked away in the next test, so a general who just
        // fought is treated as one that is away.
        assertEquals("Available Generals:\n3", screen.popupBinding.generalsText.getText().toString());
        assertTrue(ShadowToast.showedToast("This general is not available!"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** General 1 is away: tapping it is refused, and so is the attack with no general chosen. */
    @Test
    public void anAttackWithoutAnAvailableGeneralIsRefused() {
        Hub.army(kingdom, 100000);
        HashMap<String, Object> away = new HashMap<>();
        away.put("ID", 1);
        // Epoch seconds one hour ahead, so general 1 is still away while the test runs.
        away.put("Available", Timestamp.now().getSeconds() + 3600);
        kingdom.document("Queued Objects").collection("Generals").document("1").set(away);
        StrifeTest.idle();
        RogueCamp screen = open();
        attackCommonCamp(screen, R.id.gen1_image);

        assertEquals("Available Generals:\n3", screen.popupBinding.generalsText.getText().toString());
        assertTrue(ShadowToast.showedToast("This general is not available!"));
        // The tap on general 1 gives the first toast; the attack pressed with no general chosen
        // gives the latest one.
        assertEquals("You must select a general before attacking!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0L, (long) read("Rogue Camps").getLong("Last Rogue Camp"));
    }
}
