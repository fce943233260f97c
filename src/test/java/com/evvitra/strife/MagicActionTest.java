/*
 * Robolectric tests drive one player's magic screen against a second kingdom held in the test
 * Firestore. The setup creates both kingdoms and adjusts the target's documents. It then runs
 * LoadingScreen to get the intent that opens GameScreen. openMagicOnTarget walks from GameScreen
 * through the province map and the target's castle popup to MagicAction, and cast works a spell
 * tab's views. Each test then reads back both kingdoms' documents, the spell logs and the
 * snackbar, calling StrifeTest.idle after writes and clicks so that pending work runs before the
 * next assertion.
 */
package com.evvitra.strife;

import static com.evvitra.strife.Hub.kingdom;
import static com.evvitra.strife.Hub.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvitra.strife.DATA.DataMagic;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeMagic;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.PLAYER.NewPlayerAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/**
 * Runs under Robolectric so that activities, views, popups and the main looper can be driven
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicActionTest {
    /**
     * Used both as the custom sign-in token and as the target kingdom's id, which is also the
     * "targetReference" extra that MagicAction must receive.
     */
    private static final String TARGET = "target000000000000000000000";
    /**
     * The caster's id; StrifeTest.signIn comes after the target's account is made, so the screens
     * built later load this kingdom.
     */
    private String uid;
    /**
     * The GameScreen intent from LoadingScreen. It is reused for every GameScreen that
     * openMagicOnTarget builds and supplies "this_player" to AttackAction.
     */
    private Intent game;

    /** Two kingdoms of 200 land and 200 wizards; the target's wizards are away and it has no barrier. */
    @Before
    public void createKingdoms() {
        StrifeTest.reset();
        // The target's account is written while signed in as the target, and only then does the
        // caster sign in; swapping the order would load the wrong kingdom.
        FirebaseAuth.getInstance().signInWithCustomToken(TARGET);
        new NewPlayerAccount(TARGET, "Morwen", "Greyhold", TypeRace.ORC, TypeContinent.ALDERD, 1, 0);
        StrifeTest.idle();
        uid = StrifeTest.signIn();
        new NewPlayerAccount(uid, "Aldric", "Northmarch", TypeRace.HUMAN, TypeContinent.ALDERD, 1, 1);
        StrifeTest.idle();
        // A Firestore update fails on a missing document, so these updates wait until idle has let
        // NewPlayerAccount's writes land.
        kingdom(TARGET).document("Player Magic").update("Wizards Available", 0, "Magical Barrier", 0);
        // The 30 raiders give the truesight report a military line to check, "Raider: 30".
        kingdom(TARGET).document("Player Military").update("RAIDER", 30);
        StrifeTest.idle();

        LoadingScreen loading = Robolectric.buildActivity(LoadingScreen.class).setup().get();
        // LoadingScreen finishes its work on the main looper, so a second of idle lets it start
        // GameScreen before getNextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        game = shadowOf(loading).getNextStartedActivity();
    }

    /** GameScreen → province map → the target's castle → magic. */
    private MagicAction openMagicOnTarget() {
        GameScreen gameScreen = Robolectric.buildActivity(GameScreen.class, game).setup().get();
        StrifeTest.idle();
        gameScreen.findViewById(R.id.provinceMapButton).performClick();
        ProvinceScreen province = Robolectric.buildActivity(ProvinceScreen.class, shadowOf(gameScreen).getNextStartedActivity()).setup().get();
        StrifeTest.idle();
        // Which slot shows the target depends on the province's order, so the slot is chosen by
        // the first castle's label: text starting with "Greyhold" gives slot 0 and
        // playerOneCastle, anything else gives slot 1.
        int slot = ((TextView) province.findViewById(R.id.playerOneCastleInfo)).getText().toString().startsWith("Greyhold") ? 0 : 1;
        province.findViewById(slot == 0 ? R.id.playerOneCastle : R.id.playerTwoCastle).performClick();
        // The castle click shows a popup window; its magic_action button is what starts
        // MagicAction from the province screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.magic_action).performClick();

        Intent intent = shadowOf(province).getNextStartedActivity();
        // The intent is checked before it is built into an activity, so a wrong screen or target
        // fails here rather than in a later assertion.
        assertEquals(MagicAction.class.getName(), intent.getComponent().getClassName());
        assertEquals(TARGET, intent.getStringExtra("targetReference"));
        MagicAction magic = Robolectric.buildActivity(MagicAction.class, intent).setup().get();
        StrifeTest.idle();
        return magic;
    }

    /** Picks the spell on its tab, moves the wizard bar and presses cast. */
    private static void cast(MagicAction magic, Class<? extends Fragment> tab, int spell, int wizards) {
        // A precondition: if no attached fragment is of the given tab class, view stays null and
        // the findViewById below throws.
        View view = null;
        for (Fragment fragment : magic.getSupportFragmentManager().getFragments()) {
            // If several fragments match, the last one's view is the one used.
            if (tab.isInstance(fragment)) {view = fragment.getView();}
        }
        view.findViewById(spell).performClick();
        SeekBar bar = view.findViewById(R.id.magicActionSeekBar);
        // SeekBar clamps setProgress to its max, so the max is raised first; otherwise a wizard
        // count above the screen's own max would be cut.
        bar.setMax(200);
        bar.setProgress(wizards);
        // The utility tab has its own cast button; any other tab class presses the detrimental
        // one.
        view.findViewById(tab == MagicAction.UtilityMagicFragment.class ? R.id.magicAction_button_utility : R.id.magicAction_button_detrimental).performClick();
        StrifeTest.idle();
    }

    private static String snackbarText(MagicAction magic) {
        // Reads the message from the snackbar_text view inside the Snackbar that MagicAction keeps
        // in its snackbar field.
        return ((TextView) magic.snackbar.getView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    /**
     * The log lives in kingdom "of"'s Spell Logs, in the document named after kingdom "on". Its
     * field values are joined by Map.toString, so callers match with contains. A missing log gives
     * "".
     */
    private static String spellLog(String of, String on) {
        DocumentSnapshot log = read(kingdom(of).document("Logs").collection("Spell Logs").document(on));
        return log.exists() ? log.getData().values().toString() : "";
    }

    @Test
    public void rainOfFireKillsTheTargetsPeopleAndIsLoggedOnBothSides() {
        MagicAction magic = openMagicOnTarget();
        // 200 wizards is every wizard the caster has, so the whole force casts.
        cast(magic, MagicAction.DetrimentalMagicFragment.class, R.id.rain_of_fire_image, 200);

        // Deaths are measured from a new kingdom's 10,000 people. The same count must then appear
        // in the snackbar and in both sides' logs.
        long killed = 10000 - read(kingdom(TARGET).document("General")).getLong("Population");
        assertTrue(killed > 0);
        assertTrue(snackbarText(magic).contains("cast Rain Of Fire on Greyhold, killing " + killed + " people."));
        assertTrue(spellLog(uid, TARGET).contains("Your 200 wizards have cast Rain Of Fire on Greyhold, killing " + killed + " people."));
        assertTrue(spellLog(TARGET, uid).contains("Northmarch has cast Rain Of Fire on your kingdom, killing " + killed + " people."));
        DocumentSnapshot wizards = read(kingdom(uid).document("Player Magic"));
        // Casting moves all 200 wizards from available to resting, and the screen's counter shows
        // the new 0.
        assertEquals(0L, (long) wizards.getLong("Wizards Available"));
        assertEquals(200L, (long) wizards.getLong("Wizards Resting"));
        assertEquals("0", ((TextView) magic.findViewById(R.id.availableWizardsAmount)).getText().toString());
    }

    @Test
    public void truesightWritesTheReportThatAttackActionShows() {
        MagicAction magic = openMagicOnTarget();
        cast(magic, MagicAction.UtilityMagicFragment.class, R.id.truesight_image, 200);

        // 200 wizards against 200 land see with the accuracy that the caster's land (explored at load) gives.
        int land = (int) (long) read(kingdom(uid).document("General")).getLong("Land");
        // The expected accuracy is found with the same calls the screen uses. The caster's land is
        // read back because the load may have changed it.
        double accuracy = MagicAction.UtilityMagicFragment.calculateAccuracy(DataMagic.truesightPotency(200, land, 200));
        DocumentSnapshot log = read(kingdom(uid).document("Logs").collection("Truesight Logs").document(TARGET));
        assertTrue(log.get("timestamp") instanceof Long);
        String kingdomInformation = log.getString("Kingdom Information");
        assertTrue(kingdomInformation, kingdomInformation.startsWith("Kingdom: Greyhold\nLeader: Morwen\nRace: Orc\nLand: "));
        // The report's fourth line is "Land: N"; N is cut out after the prefix and parsed.
        long shownLand = Long.parseLong(kingdomInformation.split("\n")[3].substring("Land: ".length()));
        // The shown land may miss the real 200 by at most ceil(200 × (100 − accuracy) / 100); for
        // example, 95% accuracy allows 10 acres either way.
        assertTrue(kingdomInformation, Math.abs(shownLand - 200) <= Math.ceil(200 * (100 - accuracy) / 100));
        assertTrue(log.getString("Military Information").contains("Raider: 30\n"));
        // The log prints accuracy with two decimals, formatted with the default locale as here.
        assertTrue(spellLog(uid, TARGET).contains("cast Truesight on Greyhold with " + String.format("%.2f", accuracy) + "% accuracy"));
        // After the cast, the ready icon for the truesight log must be drawn at full alpha.
        assertEquals(255, ((android.widget.ImageView) magic.findViewById(R.id.truesightLogReady)).getImageAlpha());

        // AttackAction is built directly from a hand-made intent. Both lands, zero for both KS
        // extras and the loaded player from the game intent are the extras it is given.
        Intent intent = new Intent().putExtra("targetReference", TARGET).putExtra("this_player", game.getSerializableExtra("this_player"))
                .putExtra("AttackerLand", land).putExtra("DefenderLand", 200).putExtra("AttackerKS", 0L).putExtra("DefenderKS", 0L);
        AttackAction attack = Robolectric.buildActivity(AttackAction.class, intent).setup().get();
        StrifeTest.idle();
        // Clicking the truesight log opens a popup showing the stored report's kingdom and
        // military text.
        attack.findViewById(R.id.truesightLog).performClick();
        StrifeTest.idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(((TextView) popup.findViewById(R.id.truesightKingdomInformation)).getText().toString().contains("Kingdom: Greyhold"));
        assertTrue(((TextView) popup.findViewById(R.id.truesightMilitaryInformation)).getText().toString().contains("Raider: 30"));
    }

    @Test
    public void aCastWithoutWizardsIsRefused() {
        // The target's buildings are captured first, so the test can show that a refused
        // earthquake changed nothing.
        Map<String, Object> buildings = read(kingdom(TARGET).document("Player Buildings")).getData();
        MagicAction magic = openMagicOnTarget();
        cast(magic, MagicAction.DetrimentalMagicFragment.class, R.id.earthquake_image, 0);
        assertEquals("You cannot cast a spell without wizards.", snackbarText(magic));

        // With every wizard resting, the bar's wizards are cut to none available.
        kingdom(uid).document("Player Magic").update("Wizards Available", 0, "Wizards Resting", 200);
        StrifeTest.idle();
        // The bar offers 100 wizards, but none are available, so the cast is refused just as with
        // an empty bar.
        cast(magic, MagicAction.DetrimentalMagicFragment.class, R.id.earthquake_image, 100);
        assertEquals("You cannot cast a spell without wizards.", snackbarText(magic));

        // A refused cast writes no log, leaves the target's buildings as they were, and keeps the
        // 200 resting wizards where they are.
        assertEquals("", spellLog(uid, TARGET));
        assertEquals(buildings, read(kingdom(TARGET).document("Player Buildings")).getData());
        assertEquals(200L, (long) read(kingdom(uid).document("Player Magic")).getLong("Wizards Resting"));
    }

    @Test
    public void aSecondCastBeforeTheFirstIsAnsweredHasOnlyTheWizardsLeft() {
        MagicAction magic = openMagicOnTarget();
        // Both casts are made before any idle, so the second runs while the first's write is still
        // unanswered.
        magic.castMagic(TypeMagic.RAIN_OF_FIRE, 200);
        magic.castMagic(TypeMagic.RAIN_OF_FIRE, 200); // the bar still offers the 200 wizards
        StrifeTest.idle();

        // Only 200 wizards are spent in all: the second cast gets only what the first left, none.
        DocumentSnapshot wizards = read(kingdom(uid).document("Player Magic"));
        assertEquals(0L, (long) wizards.getLong("Wizards Available"));
        assertEquals(200L, (long) wizards.getLong("Wizards Resting"));
    }
}
