/*
 * Walks the kingdom-creation screens in order: login, terms, race, continent, name, loading and
 * game. Each hand-off is checked through the Intent that Robolectric records as the next started
 * activity. After the name step, the Firestore documents written under the round collection are
 * read back: profile, starting resources, rankings and province counts. setUp calls
 * StrifeTest.reset and StrifeTest.signIn; the returned uid keys every profile and kingdom path.
 * Other tests cover each step's refusals and how a province is chosen and counted.
 */
package com.evvitra.strife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.PLAYER.NewPlayerAccount;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CreateKingdomTest {
    /**
     * Top-level collection that every path read or written here starts with.
     */
    private static final String ROUND = "Round 3.5";
    private String uid;

    @Before
    public void setUp() {
        StrifeTest.reset();
        uid = StrifeTest.signIn();
    }

    /**
     * setup() runs the activity through to resumed; idling after it lets callbacks started in
     * onCreate, such as Firestore reads, finish.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StrifeTest.idle();
        return activity;
    }

    /**
     * The previous screen must finish as it starts the next one. The returned Intent carries the
     * extras the next screen is started with.
     */
    private static Intent next(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return next;
    }

    private static DocumentSnapshot read(String path) {
        // The path alternates collection and document segments. For example, "Round
        // 3.5/Profiles/uid/Player Profile" resolves to collection "Round 3.5", document
        // "Profiles", collection uid, document "Player Profile". An odd number of segments would
        // index past the end of the array.
        String[] parts = path.split("/");
        com.google.firebase.firestore.DocumentReference ref =
                FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1]);
        for (int i = 2; i < parts.length; i += 2) {
            ref = ref.collection(parts[i]).document(parts[i + 1]);
        }
        DocumentSnapshot[] result = new DocumentSnapshot[1];
        // Only the success listener fills the holder, so null is returned if the read has not
        // succeeded after idling.
        ref.get().addOnSuccessListener(snapshot -> result[0] = snapshot);
        StrifeTest.idle();
        return result[0];
    }

    private static void write(String path, Map<String, Object> data) {
        String[] parts = path.split("/");
        com.google.firebase.firestore.DocumentReference ref =
                FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1]);
        for (int i = 2; i < parts.length; i += 2) {
            ref = ref.collection(parts[i]).document(parts[i + 1]);
        }
        // set replaces the whole document with this data; idling makes the write visible to the
        // screens under test.
        ref.set(data);
        StrifeTest.idle();
    }

    /** Taps the continent at this position of the adapter's list (0 ALDERD … 6 TUTH). */
    private static void tapContinent(Create_Continent screen, int position) {
        RecyclerView list = screen.findViewById(R.id.continent_recyclerView);
        // Robolectric does not lay the list out by itself. Without the measure and layout on a
        // fixed 1080 × 900 area, no view holder exists and findViewHolderForAdapterPosition
        // returns null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 900);
        list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.create_continent_image).performClick();
    }

    /** The name step for a Human kingdom on the given continent position, as Create_Continent sends it. */
    private static Create_Name nameStep(int continentPosition) {
        Intent toContinent = new Intent();
        toContinent.putExtra("race", "Human");
        Create_Continent continent = start(Create_Continent.class, toContinent);
        tapContinent(continent, continentPosition);
        continent.findViewById(R.id.create_next_button).performClick();
        // The next button looks up province counts in Firestore before starting the name step, so
        // the looper is idled before reading the next Intent.
        StrifeTest.idle();
        return start(Create_Name.class, next(continent, Create_Name.class));
    }

    private static void enterNames(Create_Name screen, String leader, String kingdom) {
        ((EditText) screen.findViewById(R.id.editTextLeaderName)).setText(leader);
        ((EditText) screen.findViewById(R.id.editTextKingdomName)).setText(kingdom);
        // Idling lets the name checks against the rankings finish before a test looks at toasts or
        // the next activity.
        screen.findViewById(R.id.confirmCreate).performClick();
        StrifeTest.idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * A ranking entry for another kingdom, used to test refusal of names already taken.
     */
    private static Map<String, Object> ranking(String leader, String kingdom) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("leader_name", leader);
        entry.put("kingdom_name", kingdom);
        entry.put("continent", "TUTH");
        entry.put("province", 1);
        entry.put("race", "ELF");
        entry.put("reference", "someone-else");
        return entry;
    }

    @Test
    public void aNewPlayerGoesThroughEveryStepIntoTheGameWithTheStartingDocuments() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.loginButton).performClick();
        // Each step is started from the Intent the previous step sent, so extras passed along the
        // chain are exercised too.
        terms_accept terms = start(terms_accept.class, next(login, terms_accept.class));

        terms.findViewById(R.id.accept).performClick();
        Create_Race race = start(Create_Race.class, next(terms, Create_Race.class));
        // Choosing a portrait updates the information title before anything is confirmed.
        race.findViewById(R.id.orc_portrait).performClick();
        assertEquals("Orc", ((TextView) race.findViewById(R.id.create_information_title)).getText().toString());

        race.findViewById(R.id.create_next_button).performClick();
        Intent toContinent = next(race, Create_Continent.class);
        assertEquals("Orc", toContinent.getStringExtra("race"));
        Create_Continent continent = start(Create_Continent.class, toContinent);
        // Position 5 of the continent list is Ruch; the selection is kept in static fields of
        // Create_Continent.
        tapContinent(continent, 5);
        assertEquals("RUCH", Create_Continent.continentSelection);
        assertEquals("Ruch", Create_Continent.continentTitle.getText().toString());

        continent.findViewById(R.id.create_next_button).performClick();
        StrifeTest.idle();
        Intent toName = next(continent, Create_Name.class);
        assertEquals("RUCH", toName.getStringExtra("continent"));
        // Ruch has no kingdoms yet, so the first province is chosen, with 0 players already in it.
        assertEquals(1, toName.getIntExtra("province", 0));
        assertEquals(0, toName.getIntExtra("numberPlayers", -1));

        Create_Name name = start(Create_Name.class, toName);
        enterNames(name, "Grom", "Ironmaw");
        Intent toLoading = next(name, LoadingScreen.class);

        // Creation finalises the profile and stores the race and continent in upper case, as the
        // enum names.
        DocumentSnapshot profile = read(ROUND + "/Profiles/" + uid + "/Player Profile");
        assertEquals(true, profile.getBoolean("Finalized"));
        assertEquals("Grom", profile.getString("Leader Name"));
        assertEquals("Ironmaw", profile.getString("Kingdom Name"));
        assertEquals("ORC", profile.getString("Race"));
        assertEquals("RUCH", profile.getString("Continent"));
        assertEquals(1L, (long) profile.getLong("Province"));

        DocumentSnapshot general = read(ROUND + "/Kingdoms/" + uid + "/General");
        // Starting resources of every new kingdom, as created by the name step.
        assertEquals(2500000L, (long) general.getLong("Gold"));
        assertEquals(1250000L, (long) general.getLong("Food"));
        assertEquals(13000L, (long) general.getLong("Wood"));
        assertEquals(13000L, (long) general.getLong("Iron"));
        assertEquals(200L, (long) general.getLong("Land"));
        assertEquals(10L, (long) general.getLong("Castles"));
        assertEquals(10000L, (long) general.getLong("Population"));
        assertEquals(1000L, (long) read(ROUND + "/Kingdoms/" + uid + "/Player Weapons").getLong("CLAYMORE"));
        assertEquals(0L, (long) read(ROUND + "/Kingdoms/" + uid + "/Player Military").getLong("RAIDER"));
        assertEquals(200L, (long) read(ROUND + "/Kingdoms/" + uid + "/Player Magic").getLong("Wizards Available"));
        assertEquals(80L, (long) read(ROUND + "/Kingdoms/" + uid + "/Castle Health").getLong("Castle Health"));
        assertEquals(0L, (long) read(ROUND + "/Kingdoms/" + uid + "/Currency").getLong("Player Essence"));

        // Besides the kingdom's own documents, creation registers it in the shared rankings, the
        // province count, the province's monsters and the continent's province list.
        assertEquals("Ironmaw", read(ROUND + "/Continent Information/Rankings/" + uid).getString("kingdom_name"));
        assertEquals(1L, (long) read(ROUND + "/Continent Information/Province Rankings/RUCH 1").getLong("numPlayers"));
        assertTrue(read(ROUND + "/Continent Information/Province Monsters/RUCH 1").exists());
        assertEquals("Grom", read(ROUND + "/Continent Information/Continents/RUCH/1/" + uid).getString("leader_name"));

        // Built without start(), because the loading screen needs simulated time to pass, not just
        // an idle looper.
        LoadingScreen loading = Robolectric.buildActivity(LoadingScreen.class, toLoading).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // LoadingScreen polls every 100 ms
        GameScreen game = start(GameScreen.class, next(loading, GameScreen.class));
        assertEquals("Gold: " + StringController.bigNumberString("2500000"), text(game, R.id.player_gold));
        assertEquals("Food: " + StringController.bigNumberString("1250000"), text(game, R.id.player_food));
        // The expected land is read back from the stored document rather than assumed to be the
        // starting 200.
        assertEquals("Land: " + read(ROUND + "/Kingdoms/" + uid + "/General").getLong("Land"), text(game, R.id.textview_land)); // explored at load
        assertEquals("Castles: 10", text(game, R.id.textview_castles));

    }

    @Test
    public void theRaceStepWantsARace() {
        Create_Race race = start(Create_Race.class, new Intent());
        race.findViewById(R.id.create_next_button).performClick();
        // With no portrait tapped, the step stays put and only shows a toast.
        assertNull(shadowOf(race).getNextStartedActivity());
        assertEquals("Please select a race.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theContinentStepWantsAContinent() {
        Create_Continent continent = start(Create_Continent.class, new Intent().putExtra("race", "Elf"));
        continent.findViewById(R.id.create_next_button).performClick();
        StrifeTest.idle();
        assertNull(shadowOf(continent).getNextStartedActivity());
        assertEquals("Please select a continent.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFullProvinceIsPassedOverAndTheNextOneCounted() {
        Map<String, Object> full = new HashMap<>();
        full.put("continent", "ALDERD");
        full.put("province", 1);
        // Six players fill a province, so Alderd 1 is passed over for Alderd 2.
        full.put("numPlayers", 6);
        full.put("province_strength", 0);
        write(ROUND + "/Continent Information/Province Rankings/ALDERD 1", full);
        Map<String, Object> three = new HashMap<>(full);
        three.put("province", 2);
        three.put("numPlayers", 3);
        write(ROUND + "/Continent Information/Province Rankings/ALDERD 2", three);

        Create_Name name = nameStep(0);
        assertEquals("ALDERD", name.getIntent().getStringExtra("continent"));
        assertEquals(2, name.getIntent().getIntExtra("province", 0));
        // The chosen province's current count, 3, is forwarded to the name step.
        assertEquals(3, name.getIntent().getIntExtra("numberPlayers", -1));

        enterNames(name, "Aldo", "Hillrest");
        next(name, LoadingScreen.class);
        // Joining raises Alderd 2 from 3 to 4 players, and the kingdom records province 2.
        assertEquals(4L, (long) read(ROUND + "/Continent Information/Province Rankings/ALDERD 2").getLong("numPlayers"));
        assertEquals(2L, (long) read(ROUND + "/Kingdoms/" + uid + "/General").getLong("Province"));
    }

    /** Two kingdoms join the empty Alderd 1 at about the same time, both told that it holds no one yet. */
    @Test
    public void twoKingdomsJoiningAnEmptyProvinceTogetherAreBothCounted() {
        // Both joins below pass a count of 0, as if each saw an empty province.
        new NewPlayerAccount(uid, "Aldo", "Hillrest", TypeRace.HUMAN, TypeContinent.ALDERD, 1, 0);
        Hub.otherKingdom("morwen0000000000000000000000", "Morwen", "Greyhold", TypeRace.ORC, 1);
        // The stored count ends at 2, so each join must add to the stored value rather than write
        // the count it was given.
        assertEquals(2L, (long) read(ROUND + "/Continent Information/Province Rankings/ALDERD 1").getLong("numPlayers"));
    }

    @Test
    public void anEmptyOrMalformedNameIsRefused() {
        // Position 6 is Tuth, where no other kingdom exists in these tests.
        Create_Name name = nameStep(6);
        enterNames(name, "Aldo", "");
        // Each case is refused: an empty kingdom name, an empty leader name, and a name with a
        // character that is not alphanumeric.
        assertEquals("Names should be between 3 and 10 alphanumeric characters.", ShadowToast.getTextOfLatestToast());
        enterNames(name, "", "Hillrest");
        assertEquals("Names should be between 3 and 10 alphanumeric characters.", ShadowToast.getTextOfLatestToast());
        enterNames(name, "Aldo", "Hill$rest");
        assertEquals("Names should be between 3 and 10 alphanumeric characters.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(name).getNextStartedActivity());
        // A refused name writes no profile.
        assertFalse(read(ROUND + "/Profiles/" + uid + "/Player Profile").exists());
    }

    @Test
    public void aTakenKingdomOrLeaderNameIsRefused() {
        write(ROUND + "/Continent Information/Rankings/someone-else", ranking("Aldo", "Northwatch"));
        Create_Name name = nameStep(6);

        // The check ignores case: "NORTHWATCH" clashes with the stored "Northwatch".
        enterNames(name, "Bram", "NORTHWATCH");
        assertEquals("This kingdom name is already in use.", ShadowToast.getTextOfLatestToast());
        // The leader name is checked the same way, so "aldo" clashes with "Aldo".
        enterNames(name, "aldo", "Southwatch");
        assertEquals("This leader name is already in use.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(name).getNextStartedActivity());
        assertFalse(read(ROUND + "/Profiles/" + uid + "/Player Profile").exists());

        // Once both names are free, the same screen completes creation, so earlier refusals leave
        // nothing behind that blocks it.
        enterNames(name, "Bram", "Southwatch");
        next(name, LoadingScreen.class);
        assertEquals(true, read(ROUND + "/Profiles/" + uid + "/Player Profile").getBoolean("Finalized"));
    }
}
