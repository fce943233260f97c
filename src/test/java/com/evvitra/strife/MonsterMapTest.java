/*
 * Robolectric tests for the monster map, driven through real screen clicks, with results checked
 * by reading Firestore documents back. Each test first gets a fresh signed-in human kingdom on
 * TUTH 1 with a large army. The openMap helper then walks LoadingScreen to GameScreen to
 * MonsterMapActivity, passing on each screen's started intent. The tests cover attacks, boss
 * rallies, drags, redraws and coordinate sharing. Assertions read the province's monster and boss
 * documents and the kingdom's own documents after StrifeTest.idle has let the pending work finish.
 */
package com.evvitra.strife;

import static com.evvitra.strife.Hub.read;
import static com.evvitra.strife.Hub.sum;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evvitra.strife.DATA.DataMonster;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.PLAYER.NewPlayerAccount;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MonsterMapTest {
    /**
     * Set by signIn in the setup; the kingdom collection is keyed by this id, and the rally test
     * expects it as the "Primary" attacker.
     */
    private String uid;
    /**
     * The player's own collection in round "Round 3.5", holding documents such as "Player
     * Military", "Player Stamina" and "Queued Objects".
     */
    private CollectionReference kingdom;
    /**
     * The TUTH 1 monster document, with fields named "Monster1Level", "Monster1Status" and
     * "Monster1Location" for the monster the tests tap.
     */
    private DocumentReference monsters;
    /**
     * The TUTH 1 boss document, whose "Rally N" fields hold slot timestamps, with 0 marking a free
     * slot.
     */
    private DocumentReference boss;
    /**
     * Kept by openMap so the share test can read the province chat from the GameScreen the map was
     * opened from.
     */
    private GameScreen game;

    /** The first kingdom of TUTH 1, whose creation puts 50 monsters in the province, with an army. */
    @Before
    public void createKingdom() {
        // Reset comes before sign-in so the account below is written under the uid that signIn
        // returns.
        StrifeTest.reset();
        uid = StrifeTest.signIn();
        new NewPlayerAccount(uid, "Aldric", "Northmarch", TypeRace.HUMAN, TypeContinent.TUTH, 1, 0);
        // Lets the account creation's writes land before the documents below are addressed and
        // updated.
        StrifeTest.idle();
        DocumentReference information = FirebaseFirestore.getInstance().collection("Round 3.5").document("Continent Information");
        kingdom = FirebaseFirestore.getInstance().collection("Round 3.5").document("Kingdoms").collection(uid);
        monsters = information.collection("Province Monsters").document("TUTH 1");
        boss = information.collection("Province MonsterBoss").document("TUTH 1");
        // 2,750,000 units in all; the rally test expects the primary attacker's INFANTRY at
        // exactly this 1,500,000.
        kingdom.document("Player Military").update("INFANTRY", 1500000, "ARCHER", 1000000, "KNIGHT", 250000);
        StrifeTest.idle();
    }

    /** LoadingScreen → GameScreen, its province chat shown → the monster icon → the map. */
    private MonsterMapActivity openMap() {
        LoadingScreen loading = Robolectric.buildActivity(LoadingScreen.class).setup().get();
        // The loading screen starts GameScreen after a delay, so the looper is advanced a second
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        game = Robolectric.buildActivity(GameScreen.class, shadowOf(loading).getNextStartedActivity()).setup().get();
        StrifeTest.idle();
        // The province chat is opened before the monster icon is pressed.
        game.findViewById(R.id.provinceChatButton).performClick();
        game.findViewById(R.id.monster_icon).performClick();
        // Built from the intent GameScreen started, so any extras it put there reach the map.
        MonsterMapActivity map = Robolectric.buildActivity(MonsterMapActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        StrifeTest.idle();
        return map;
    }

    @Test
    public void attackingAMonsterKillsItAndGrantsTheReward() {
        // Level and total army are read before the attack as the baselines the reward and loss
        // checks compare against.
        int level = read(monsters).getLong("Monster1Level").intValue();
        int army = sum(read(kingdom.document("Player Military")).getData());
        MonsterMapActivity map = openMap();
        View details = Hub.tapMonster1(map, monsters);
        // A general is picked before the battle button is pressed.
        details.findViewById(R.id.gen1_image).performClick();
        details.findViewById(R.id.battleAction_button).performClick();
        StrifeTest.idle();

        assertEquals("dead", read(monsters).getString("Monster1Status"));
        // Assumes a new kingdom starts with 100 stamina, so the expected value is 100 minus the
        // cost for this monster's level.
        assertEquals(100L - DataMonster.getStaminaRequired(level), (long) read(kingdom.document("Player Stamina")).getLong("stamina"));
        assertEquals(DataMonster.getMonsterXP(level), (long) read(kingdom.document("Player Inventory")).getLong("General XP"));
        // The hospitalised (5% of the wounded) leave the army.
        int hospital = 0;
        // Each document in "Wounded Military" is a queued batch of hospitalised units, summed over
        // all unit types.
        for (DocumentSnapshot wounded : read(kingdom.document("Queued Objects").collection("Wounded Military")).getDocuments()) {
            hospital += sum(wounded.getData());
        }
        // Conservation check: units left in the army plus units in hospital equals the army before
        // the fight, so no unit is lost outside the hospital.
        assertEquals(army, sum(read(kingdom.document("Player Military")).getData()) + hospital);

        // The battle report opens as a popup window, not as a new activity.
        View report = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(((TextView) report.findViewById(R.id.attacker_detailsPI)).getText().toString().startsWith("Aldric\nof\nNorthmarch"));
        // Closing the report is what brings up the snackbar checked below.
        report.findViewById(R.id.return_button).performClick();
        StrifeTest.idle();
        String shown = ((TextView) map.findViewById(R.id.snackbar_text)).getText().toString();
        assertTrue(shown, shown.startsWith("You have defeated " + DataMonster.getMonsterName(level)));
    }

    @Test
    public void draggingTheMapFromAMonsterOpensNoDetails() {
        MonsterMapActivity map = openMap();
        View view = map.findViewById(R.id.monsterMap);
        float[] at = Hub.monster1(map, monsters);
        // A down at the monster, a move of 200 px on both axes 50 ms later, and an up at the moved
        // point make a drag rather than a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, at[0] + 200, at[1] + 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, at[0] + 200, at[1] + 200, 0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** Alderd's map, redrawn where nothing moved, still draws its monsters on the cleared canvas. */
    @Test
    public void aRedrawnMapStillShowsItsMonsters() {
        // Creates the Alderd kingdom that Hub.enter then logs into.
        new Hub();
        View view = Hub.open(Hub.enter(), R.id.monster_icon, MonsterMapActivity.class).findViewById(R.id.monsterMap);
        String[] drawn = new String[2];
        for (int draw = 0; draw < 2; draw++) {
            // Each pass gets a new 100×100 canvas, so the two shadow descriptions record only
            // their own draw calls.
            Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
            view.draw(canvas);
            drawn[draw] = shadowOf(canvas).getDescription();
        }
        assertTrue(drawn[0].contains("drawable/monster"));
        // Equal descriptions show that the second draw, with nothing moved, repeats the monster
        // bitmaps instead of leaving the cleared canvas empty.
        assertEquals(drawn[0], drawn[1]);
    }

    @Test
    public void anAttackWithoutStaminaIsRefused() {
        // Zero stamina, so any monster's cost is more than the kingdom has.
        kingdom.document("Player Stamina").update("stamina", 0);
        StrifeTest.idle();
        View details = Hub.tapMonster1(openMap(), monsters);
        details.findViewById(R.id.gen1_image).performClick();
        details.findViewById(R.id.battleAction_button).performClick();
        StrifeTest.idle();

        assertEquals("Not enough stamina!", ShadowToast.getTextOfLatestToast());
        assertEquals("alive", read(monsters).getString("Monster1Status"));
        // Assumes a new kingdom starts with 0 General XP; a refused attack must leave it there.
        assertEquals(0L, (long) read(kingdom.document("Player Inventory")).getLong("General XP"));
    }

    /** The server has put a boss in the province, and another kingdom's rally on it holds the first slot. */
    @Test
    public void aBossRallyTakesTheNextFreeSlot() {
        // At level 21 the tapped monster is handled as a boss: its battle button reads "Rally"
        // instead of an attack.
        monsters.update("Monster1Level", 21);
        Map<String, Object> rallies = new HashMap<>();
        // Rally 1 holds a start time 60 seconds in the past, so that slot is taken.
        rallies.put("Rally 1", Timestamp.now().getSeconds() - 60);
        boss.set(rallies);
        StrifeTest.idle();
        View details = Hub.tapMonster1(openMap(), monsters);
        assertEquals("Rally", ((Button) details.findViewById(R.id.battleAction_button)).getText().toString());
        details.findViewById(R.id.gen1_image).performClick();
        details.findViewById(R.id.battleAction_button).performClick();
        StrifeTest.idle();

        DocumentSnapshot slots = read(boss);
        // The first free slot is Rally 2; its value is a start time, which also names the
        // subcollection holding that rally.
        long rally = slots.getLong("Rally 2");
        assertTrue(rally > 0);
        // Rally 3 is present as 0, so free slots are stored as zeros and not left out.
        assertEquals(0L, (long) slots.getLong("Rally 3"));
        CollectionReference queued = boss.collection(String.valueOf(rally));
        // The rally's "Details" document names its target and primary kingdom; each joining
        // kingdom has its own document under its uid.
        DocumentSnapshot target = read(queued.document("Details"));
        assertEquals(21L, (long) target.getLong("Level"));
        assertEquals("Monster1", target.getString("Name"));
        assertEquals(uid, target.getString("Primary"));
        // The whole 1,500,000 INFANTRY set in the setup was sent with the rally.
        assertEquals(1500000L, ((Number) ((Map<?, ?>) read(queued.document(uid)).get("Unit Numbers")).get("INFANTRY")).longValue());
        assertEquals("dead", read(monsters).getString("Monster1Status"));
    }

    /** Two boss rallies from the same visit to the map take the first two slots. */
    @Test
    public void aSecondBossRallyTakesTheSlotAfterTheFirst() {
        monsters.update("Monster1Level", 21);
        // An empty boss document, so both rallies start with every slot free.
        boss.set(new HashMap<String, Object>());
        StrifeTest.idle();
        MonsterMapActivity map = openMap();
        for (int rally = 0; rally < 2; rally++) {
            // The monster is made alive again each pass, since a rally marks it dead, as the test
            // before checks.
            monsters.update("Monster1Status", "alive");
            StrifeTest.idle();
            View details = Hub.tapMonster1(map, monsters);
            details.findViewById(R.id.gen1_image).performClick();
            details.findViewById(R.id.battleAction_button).performClick();
            StrifeTest.idle();
            // Pressed after each rally before the monster is tapped again on the same map.
            details.findViewById(R.id.testerFinishButton).performClick();
        }

        DocumentSnapshot slots = read(boss);
        assertTrue(slots.getLong("Rally 1") > 0);
        assertTrue(slots.getLong("Rally 2") > 0);
    }

    @Test
    public void sharedCoordinatesAppearInTheProvinceChat() {
        View details = Hub.tapMonster1(openMap(), monsters);
        details.findViewById(R.id.share_button).performClick();
        StrifeTest.idle();

        // The location is stored as "x:y"; parsing each part to float gives the format the chat
        // prints, so "12:34" is expected as "(12.0, 34.0)".
        String[] at = read(monsters).getString("Monster1Location").split(":");
        String chat = ((TextView) game.findViewById(R.id.ChatMessages)).getText().toString();
        assertTrue(chat, chat.contains("Aldric: I found a "));
        assertTrue(chat, chat.contains(" at coordinates (" + Float.parseFloat(at[0]) + ", " + Float.parseFloat(at[1]) + ")!"));
    }
}
