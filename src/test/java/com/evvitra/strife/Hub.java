package com.evvitra.strife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.PLAYER.NewPlayerAccount;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** A new human kingdom, loaded by LoadingScreen, and the hub's buttons into its screens. */
final class Hub {
    final CollectionReference kingdom;

    Hub() {
        StrifeTest.reset();
        String uid = StrifeTest.signIn();
        new NewPlayerAccount(uid, "Aldric", "Northmarch", TypeRace.HUMAN, TypeContinent.ALDERD, 1, 0);
        StrifeTest.idle();
        kingdom = FirebaseFirestore.getInstance().collection("Round 3.5").document("Kingdoms").collection(uid);
    }

    /** Loads the kingdom, enters GameScreen and opens the screen its button leads to. */
    <T extends Activity> T open(int hubButton, Class<T> screen) {
        LoadingScreen loading = Robolectric.buildActivity(LoadingScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // LoadingScreen polls every 100 ms
        GameScreen game = Robolectric.buildActivity(GameScreen.class, shadowOf(loading).getNextStartedActivity()).setup().get();
        StrifeTest.idle();
        game.findViewById(hubButton).performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StrifeTest.idle();
        return activity;
    }

    /** What the screen's latest popup shows. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The row of a queue popup whose name column reads the name: its count column. */
    static String row(String prefix, String name) {
        View popup = popup();
        for (int i = 1; i <= 7; i++) {
            int nameId = popup.getResources().getIdentifier(prefix + i + "Queued_popup", "id", "com.evvitra.strife");
            TextView names = popup.findViewById(nameId);
            if (names != null && names.getText().toString().equals(name)) {
                int countId = popup.getResources().getIdentifier(prefix + i + "QueuedEdit", "id", "com.evvitra.strife");
                return ((TextView) popup.findViewById(countId)).getText().toString().trim();
            }
        }
        return null;
    }

    /** The texts of the snackbars shown in the window of this view, one a line. */
    static String snackbars(View inWindow) {
        StringBuilder texts = new StringBuilder();
        collect(inWindow.getRootView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getId() == R.id.snackbar_text) {
            texts.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Moves the seek bar as a finger does: progress, then the end of the touch. */
    static void slide(SeekBar seekBar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(progress);
        listener.onStopTrackingTouch(seekBar);
        StrifeTest.idle();
    }

    DocumentSnapshot read(String document) {
        DocumentSnapshot[] snapshot = new DocumentSnapshot[1];
        kingdom.document(document).get().addOnSuccessListener(s -> snapshot[0] = s);
        StrifeTest.idle();
        return snapshot[0];
    }

    long number(String document, String field) {
        return read(document).getLong(field);
    }

    void set(String document, Object... fieldsAndValues) {
        kingdom.document(document).update(fieldsAndValues[0].toString(), fieldsAndValues[1], java.util.Arrays.copyOfRange(fieldsAndValues, 2, fieldsAndValues.length));
        StrifeTest.idle();
    }

    static CollectionReference kingdom(String uid) {
        return FirebaseFirestore.getInstance().collection("Round 3.5").document("Kingdoms").collection(uid);
    }

    /** Another kingdom, made while its own player is signed in; then this device's player signs in again. */
    static void otherKingdom(String uid, String leader, String name, TypeRace race, int province) {
        FirebaseAuth.getInstance().signInWithCustomToken(uid);
        new NewPlayerAccount(uid, leader, name, race, TypeContinent.ALDERD, province, 0);
        StrifeTest.idle();
        StrifeTest.signIn();
    }

    /** LoadingScreen → GameScreen, as LoginActivity sends a returning player. */
    static GameScreen enter() {
        return enterHub().get();
    }

    /** The same, with the hub's controller, to end the hub as Android does once the player has left it. */
    static ActivityController<GameScreen> enterHub() {
        LoadingScreen loading = Robolectric.buildActivity(LoadingScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // LoadingScreen polls every 100 ms
        return follow(loading, GameScreen.class);
    }

    /** Clicks a view of the screen and follows the screen it starts. */
    static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        StrifeTest.idle();
        return next(from, screen);
    }

    /** Starts the screen the activity last started, with the intent it used. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        return follow(from, screen).get();
    }

    /** The same, with the started screen's controller. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> started = Robolectric.buildActivity(screen, intent).setup();
        StrifeTest.idle();
        return started;
    }

    static DocumentSnapshot read(DocumentReference document) {
        DocumentSnapshot[] snapshot = new DocumentSnapshot[1];
        document.get().addOnSuccessListener(s -> snapshot[0] = s);
        StrifeTest.idle();
        return snapshot[0];
    }

    static long number(DocumentReference document, String field) {
        return read(document).getLong(field);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar shown last on the screen. */
    static String snackbar(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        String text = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            View shown = content.getChildAt(i).findViewById(R.id.snackbar_text);
            if (shown != null) {text = ((TextView) shown).getText().toString();}
        }
        return text;
    }

    /** The screen point each map last tapped, whose coordinates it now shows instead of its middle's. */
    private static final Map<View, float[]> tapped = new WeakHashMap<>();

    /** Where the map draws Monster1 on screen (zoom 1.5, the shown coordinates at the view's middle or last tap). */
    static float[] monster1(MonsterMapActivity map, DocumentReference monsters) {
        View view = map.findViewById(R.id.monsterMap);
        float[] shown = tapped.getOrDefault(view, new float[]{view.getWidth() / 2f, view.getHeight() / 2f});
        String[] center = ((TextView) map.findViewById(R.id.coordinatesTextView)).getText().toString().split("[^0-9.-]+");
        String[] at = read(monsters).getString("Monster1Location").split(":");
        return new float[]{(Float.parseFloat(at[0]) - Float.parseFloat(center[1])) * 1.5f + shown[0] + 5,
                (Float.parseFloat(at[1]) - Float.parseFloat(center[2])) * 1.5f + shown[1] + 5};
    }

    /** Taps Monster1 where the map draws it and returns its details. */
    static View tapMonster1(MonsterMapActivity map, DocumentReference monsters) {
        View view = map.findViewById(R.id.monsterMap);
        float[] at = monster1(map, monsters);
        tapped.put(view, at);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0], at[1], 0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup.getContentView();
    }

    /** The page the pager shows at the position, as the screen's listeners reach it. */
    static View page(Activity screen, int pager, int position) {
        ViewPager pages = screen.findViewById(pager);
        return ((Fragment) pages.getAdapter().instantiateItem(pages, position)).getView();
    }

    static QuerySnapshot read(CollectionReference collection) {
        QuerySnapshot[] snapshot = new QuerySnapshot[1];
        collection.get().addOnSuccessListener(s -> snapshot[0] = s);
        StrifeTest.idle();
        return snapshot[0];
    }

    /** The units of a queue document, its SPEEDUPS left out. */
    static int sum(Map<String, Object> counts) {
        int sum = 0;
        for (Map.Entry<String, Object> count : counts.entrySet()) {
            if (!count.getKey().equals("SPEEDUPS")) {sum += ((Number) count.getValue()).intValue();}
        }
        return sum;
    }

    /** Each of the six human units at the count. */
    static void army(CollectionReference kingdom, int each) {
        HashMap<String, Object> units = new HashMap<>();
        for (String unit : new String[]{"INFANTRY", "ARCHER", "LANCER", "HEAVY_INFANTRY", "KNIGHT", "GLADIATOR"}) {
            units.put(unit, each);
        }
        kingdom.document("Player Military").update(units);
        StrifeTest.idle();
    }

    /** Loads the kingdom's documents into PlayerAccount as LoadingScreen does. */
    static PlayerAccount load(String uid) {
        PlayerAccount player = new PlayerAccount();
        player.renewPlayerAccount();
        PlayerAccount.db = FirebaseFirestore.getInstance();
        PlayerAccount.user = FirebaseAuth.getInstance().getCurrentUser();
        PlayerAccount.userID = uid;
        player.syncGeneral();
        for (String name : new String[]{"Player Military", "Player Buildings", "Player Technology"}) {
            FirebaseController.firebaseDocumentTaskStarter(player, name, kingdom(uid).document(name));
        }
        StrifeTest.idle();
        assertTrue(player.generalLoaded && player.militaryLoaded && player.technologyLoaded);
        return player;
    }
}
