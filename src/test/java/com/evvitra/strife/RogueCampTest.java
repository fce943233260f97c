package com.evvitra.strife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.PLAYER.NewPlayerAccount;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class RogueCampTest {

    private static final String[] HUMAN_UNITS = {"INFANTRY", "ARCHER", "LANCER", "HEAVY_INFANTRY", "KNIGHT", "GLADIATOR"};
    private String uid;
    private CollectionReference kingdom;

    /** A new human kingdom, made as the name step makes it: no units yet, 10 castles, 200 land. */
    @Before
    public void setUp() {
        StrifeTest.reset();
        uid = StrifeTest.signIn();
        new NewPlayerAccount(uid, "Aldric", "Highmoor", TypeRace.HUMAN, TypeContinent.ALDERD, 1, 0);
        StrifeTest.idle();
        kingdom = FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound())
                .document("Kingdoms").collection(uid);
        // Every roll under the chances: the castle and the equipment both come.
        RogueCamp.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
    }

    @After
    public void tearDown() {
        RogueCamp.random = new Random();
    }

    private void army(int each) {
        HashMap<String, Object> units = new HashMap<>();
        for (String unit : HUMAN_UNITS) {
            units.put(unit, each);
        }
        kingdom.document("Player Military").update(units);
        StrifeTest.idle();
    }

    /** Loads the kingdom's documents into PlayerAccount as LoadingScreen does. */
    private PlayerAccount load() {
        PlayerAccount player = new PlayerAccount();
        player.renewPlayerAccount();
        PlayerAccount.db = FirebaseFirestore.getInstance();
        PlayerAccount.user = FirebaseAuth.getInstance().getCurrentUser();
        PlayerAccount.userID = uid;
        player.syncGeneral();
        for (String name : new String[]{"Player Military", "Player Buildings", "Player Technology"}) {
            FirebaseController.firebaseDocumentTaskStarter(player, name, kingdom.document(name));
        }
        StrifeTest.idle();
        assertTrue(player.generalLoaded && player.militaryLoaded && player.technologyLoaded);
        return player;
    }

    private RogueCamp open() {
        RogueCamp screen = Robolectric.buildActivity(RogueCamp.class,
                new Intent().putExtra("this_player", load())).setup().get();
        StrifeTest.idle();
        return screen;
    }

    /** Taps the common camp, confirms and attacks with every unit. */
    private void attackCommonCamp(RogueCamp screen) {
        RecyclerView camps = screen.findViewById(R.id.rogueCamps_recyclerView);
        camps.measure(0, 0);
        camps.layout(0, 0, 1000, 300);
        camps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rogueGeneral_image).performClick();
        assertEquals("common", RogueCamp.difficulty);
        screen.findViewById(R.id.confirm_button).performClick();
        if (screen.popupBinding != null) {
            screen.popupBinding.battleActionButton.performClick();
        }
        StrifeTest.idle();
    }

    private DocumentSnapshot read(String document) {
        Task<DocumentSnapshot> task = kingdom.document(document).get();
        StrifeTest.idle();
        return task.getResult();
    }

    @Test
    public void beatingACampGrantsItsRewardAndMarksItBeaten() {
        army(100000);
        RogueCamp screen = open();
        long land = read("General").getLong("Land"); // explored at load
        attackCommonCamp(screen);

        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(battleReportRC.class.getName(), report.getComponent().getClassName());
        Map<?, ?> battleReportMap = (Map<?, ?>) report.getSerializableExtra("battleReportMap");
        assertEquals(2, battleReportMap.get("Victory Condition"));
        assertEquals(1, battleReportMap.get("Castle Change"));
        assertEquals(50, battleReportMap.get("Land Change"));

        assertEquals(11L, (long) read("General").getLong("Castles"));
        assertEquals(land + 50, (long) read("General").getLong("Land"));
        Map<String, Object> fragments = read("Equipment Fragments").getData();
        assertEquals(1, fragments.size());
        assertEquals(1L, fragments.values().iterator().next());
        assertTrue(read("Rogue Camps").getLong("Last Rogue Camp") > 0);
        assertEquals(0, screen.waitingFirestoreReply);

        // battleReportRC reads every key it needs from the map.
        battleReportRC shown = Robolectric.buildActivity(battleReportRC.class, report).setup().get();
        assertEquals("Attacker Victory!", ((TextView) shown.findViewById(R.id.victoryordefeatBR)).getText().toString());
    }

    @Test
    public void aCampAlreadyBeatenTodayCannotBeAttacked() {
        army(100000);
        RogueCamp screen = open();
        attackCommonCamp(screen);
        shadowOf(screen).getNextStartedActivity();

        attackCommonCamp(screen);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(11L, (long) read("General").getLong("Castles"));

        // Opened again the same day, the camps stay closed.
        RogueCamp reopened = open();
        attackCommonCamp(reopened);
        assertNull(reopened.popupBinding);
        assertNull(shadowOf(reopened).getNextStartedActivity());
    }

    @Test
    public void attackingWithNoUnitsIsRefused() {
        RogueCamp screen = open();
        attackCommonCamp(screen);

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0L, (long) read("Rogue Camps").getLong("Last Rogue Camp"));
        assertEquals(10L, (long) read("General").getLong("Castles"));
        assertEquals(0, screen.waitingFirestoreReply);
    }
}
