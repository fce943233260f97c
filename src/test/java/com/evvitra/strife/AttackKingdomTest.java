/*
 * Robolectric tests of kingdom-against-kingdom attacks played through the real screens. Setup
 * resets the store and creates two kingdoms in the same ALDERD province: first the defender under
 * its own sign-in, then the player. It also lifts the defender's protection and gives each kingdom
 * a fixed army. Each test goes from the game screen to the province map, taps the target castle,
 * picks attack from the popup to reach AttackAction, then sends units through the seek bars.
 * Results are checked in Firestore: battle logs on both sides, land and rankings, queued away
 * armies, generals and wounded, retaliation rights, and the battle report and chat share that
 * follow.
 */
package com.evvitra.strife;

import static com.evvitra.strife.Hub.kingdom;
import static com.evvitra.strife.Hub.read;
import static com.evvitra.strife.Hub.sum;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.NewPlayerAccount;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AttackKingdomTest {
    /**
     * Used both as the custom sign-in token and as the defending kingdom's id.
     */
    private static final String DEFENDER = "defender00000000000000000000";
    private String uid;

    /** Two kingdoms in ALDERD 1: the player's, with an army, and a weak one out of protection. */
    @Before
    public void createKingdoms() {
        StrifeTest.reset();
        // A static field on AttackAction keeps its value between tests, so it is set back to 0
        // before each one.
        AttackAction.generalChoice = 0;
        // The defender is created while signed in as itself; the later signIn switches the session
        // to the player for the tests.
        FirebaseAuth.getInstance().signInWithCustomToken(DEFENDER);
        new NewPlayerAccount(DEFENDER, "Morwen", "Greyhold", TypeRace.ORC, TypeContinent.ALDERD, 1, 0);
        StrifeTest.idle();
        uid = StrifeTest.signIn();
        new NewPlayerAccount(uid, "Aldric", "Northmarch", TypeRace.HUMAN, TypeContinent.ALDERD, 1, 1);
        StrifeTest.idle();

        // Protection is set to 0 in two places: the defender's General document and its entry in
        // the ALDERD 1 continent listing.
        kingdom(DEFENDER).document("General").update("Protection", 0);
        FirebaseFirestore.getInstance().collection("Round 3.5").document("Continent Information").collection("Continents")
                .document("ALDERD").collection("1").document(DEFENDER).update("Protection", 0);
        // The defender holds 30 + 20 = 50 units, the total the defensive-loss test accounts for;
        // the player's 5500 units far outnumber them.
        kingdom(DEFENDER).document("Player Military").update("RAIDER", 30, "BLADE_MASTER", 20);
        kingdom(uid).document("Player Military").update("INFANTRY", 3000, "ARCHER", 2000, "KNIGHT", 500);
        StrifeTest.idle();
    }

    /** LoadingScreen → GameScreen → province map → the castle shown as "kingdom\nleader" → attack. */
    private static AttackAction openAttackOn(String castle) {
        ProvinceScreen province = Hub.open(Hub.enter(), R.id.provinceMapButton, ProvinceScreen.class);
        // The castle and info arrays are parallel. The slot is 0 when the first label starts with
        // the wanted "kingdom\nleader" text and 1 otherwise, and the assert fails if neither label
        // matches.
        int[] castles = {R.id.playerOneCastle, R.id.playerTwoCastle};
        int[] information = {R.id.playerOneCastleInfo, R.id.playerTwoCastleInfo};
        int slot = ((TextView) province.findViewById(information[0])).getText().toString().startsWith(castle) ? 0 : 1;
        assertTrue(((TextView) province.findViewById(information[slot])).getText().toString().startsWith(castle));
        province.findViewById(castles[slot]).performClick();
        Hub.popup().findViewById(R.id.attack_action).performClick();
        return Hub.next(province, AttackAction.class);
    }

    private AttackAction openAttackOnDefender() {
        AttackAction attack = openAttackOn("Greyhold\nMorwen");
        Intent attackIntent = attack.getIntent();
        // The intent carries the target id, both lands, a retaliation right of 0 when none is
        // used, and the serialized player; the defender still has its starting 200 land.
        assertEquals(DEFENDER, attackIntent.getStringExtra("targetReference"));
        assertEquals(200, attackIntent.getIntExtra("DefenderLand", 0));
        assertEquals((long) read(kingdom(uid).document("General")).getLong("Land"), attackIntent.getIntExtra("AttackerLand", 0));
        assertEquals(0L, attackIntent.getLongExtra("retaliationRight", -1));
        assertNotNull(attackIntent.getSerializableExtra("this_player"));
        return attack;
    }

    /** Sends every unit the player has, as far as the bars reach, then presses attack. */
    private static void attackWithEverything(AttackAction attack, boolean chooseGeneral) {
        if (chooseGeneral) {
            attack.findViewById(R.id.gen1_image).performClick();
        }
        int[] bars = {R.id.unit1queueSeekbar, R.id.unit2queueSeekbar, R.id.unit3queueSeekbar,
                R.id.unit4queueSeekbar, R.id.unit5queueSeekbar, R.id.unit6queueSeekbar};
        // Bars and unit fields are matched by index.
        TypeUnit[] units = {attack.unit1, attack.unit2, attack.unit3, attack.unit4, attack.unit5, attack.unit6};
        for (int i = 0; i < bars.length; i++) {
            SeekBar bar = attack.findViewById(bars[i]);
            // Each bar's max becomes the player's count of that unit, so setting progress to the
            // max sends all of them.
            bar.setMax(PlayerAccount.player_military_obj.player_units.get(units[i]));
            bar.setProgress(bar.getMax());
        }
        attack.findViewById(R.id.battleAction_button).performClick();
        StrifeTest.idle();
    }

    /** battleReport opens once every write of the battle has landed, from AttackAction's timer. */
    private static Intent awaitBattleReport(AttackAction attack) throws InterruptedException {
        // Polls up to 50 times, 100 ms apart, about 5 seconds in all, because the report is
        // launched from a timer rather than by the click; null means it never started.
        for (int i = 0; i < 50; i++) {
            StrifeTest.idle();
            Intent next = shadowOf(attack).getNextStartedActivity();
            if (next != null) {return next;}
            Thread.sleep(100);
        }
        return null;
    }

    private static String snackbarText(AttackAction attack) {
        // The snackbar's text view is found by the Material library's own id.
        return ((TextView) attack.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void attackOnAWeakerKingdomFromTheProvinceViewWinsLandAndLogsOnBothSides() throws InterruptedException {
        AttackAction attack = openAttackOnDefender();
        // The land gained in the battle is measured against this value.
        long landBefore = read(kingdom(uid).document("General")).getLong("Land"); // explored at load
        attackWithEverything(attack, true);

        QuerySnapshot offensive = read(kingdom(uid).document("Logs").collection("Offensive Battle Logs"));
        QuerySnapshot defensive = read(kingdom(DEFENDER).document("Logs").collection("Defensive Battle Logs"));
        assertEquals(1, offensive.size());
        assertEquals(1, defensive.size());
        DocumentSnapshot log = offensive.getDocuments().get(0);
        // A positive Victory Condition marks an attacker win. The land change moves from defender
        // to attacker, e.g. a change of 12 leaves the defender 188, and the round's ranking copy
        // must agree.
        assertTrue(log.getLong("Victory Condition") > 0);
        long land = log.getLong("Land Change");
        assertTrue(land > 0);
        assertEquals(landBefore + land, (long) read(kingdom(uid).document("General")).getLong("Land"));
        assertEquals(200 - land, (long) read(kingdom(DEFENDER).document("General")).getLong("Land"));
        assertEquals(200 - land, (long) read(FirebaseFirestore.getInstance().collection("Round 3.5").document("Continent Information")
                .collection("Rankings").document(DEFENDER)).getLong("land"));
        // The army marches home and the general rests.
        assertEquals(1, read(kingdom(uid).document("Queued Objects").collection("Away Military")).size());
        assertEquals(1, read(kingdom(uid).document("Queued Objects").collection("Generals")).size());

        Intent report = awaitBattleReport(attack);
        assertNotNull(report);
        assertEquals(battleReport.class.getName(), report.getComponent().getClassName());
        Map<?, ?> shown = (Map<?, ?>) report.getSerializableExtra("battleReportMap");
        // The report screen gets the same map the log stores, so its timestamp, land change and
        // defender name must match the log.
        assertEquals(log.get("timestamp").toString(), shown.get("timestamp").toString());
        assertEquals(land, ((Number) shown.get("Land Change")).longValue());
        assertEquals("Greyhold", shown.get("Defender Kingdom Name"));

        // The report shares itself to the world chat under the log's timestamp.
        battleReport reportScreen = Robolectric.buildActivity(battleReport.class, report).setup().get();
        reportScreen.findViewById(R.id.share_button).performClick();
        // The share menu is a popup window, reached through Robolectric's latest popup rather than
        // the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_world_button).performClick();
        StrifeTest.idle();
        QuerySnapshot chat = read(FirebaseFirestore.getInstance().collection("Chat").document("world").collection("messages"));
        assertEquals(1, chat.size());
        // The chat message ends with the log's timestamp, which ties the post to that log.
        assertTrue(chat.getDocuments().get(0).getString("message").endsWith(log.get("timestamp").toString()));
    }

    /**
     * Back at the hub the army marching home shows and counts: the ranking holds the strength the
     * next login reckons, but for what that login collects in the seconds between (a land, 30, and a few people at most).
     */
    @Test
    public void backAtTheHubTheArmyAwayShowsAndCountsInTheRankings() throws InterruptedException {
        AttackAction attack = openAttackOnDefender();
        attackWithEverything(attack, true);
        assertNotNull(awaitBattleReport(attack));
        // Unit counts of the army marching home, kept to compare with the hub's march tab.
        Map<String, Object> away = read(kingdom(uid).document("Queued Objects").collection("Away Military")).getDocuments().get(0).getData();

        GameScreen hub = Robolectric.buildActivity(GameScreen.class).setup().get();
        StrifeTest.idle();
        ((TabLayout) hub.findViewById(R.id.infoTabs)).getTabAt(2).select();
        StrifeTest.idle();
        assertEquals(away.get("INFANTRY").toString(), Hub.text(Hub.page(hub, R.id.infoViewPager, 2), R.id.marchUnit1));
        DocumentReference ranking = FirebaseFirestore.getInstance().collection("Round 3.5").document("Continent Information")
                .collection("Rankings").document(uid);
        long strength = read(ranking).getLong("kingdom_strength");

        // Entering again recomputes PlayerAccount.kingdom_strength, which may differ from the
        // stored ranking by up to 35.
        Hub.enter();
        assertEquals(PlayerAccount.kingdom_strength, strength, 35);
    }

    @Test
    public void anAttackWithoutAGeneralOrWithoutUnitsIsRefused() {
        AttackAction attack = openAttackOnDefender();
        attackWithEverything(attack, false);
        // Units are chosen but no general, so the general check refuses first.
        assertEquals("You must select a general before attacking!", snackbarText(attack));

        // Every bar is at zero while a general is chosen, so the troop check refuses.
        for (int bar : new int[]{R.id.unit1queueSeekbar, R.id.unit2queueSeekbar, R.id.unit3queueSeekbar,
                R.id.unit4queueSeekbar, R.id.unit5queueSeekbar, R.id.unit6queueSeekbar}) {
            ((SeekBar) attack.findViewById(bar)).setProgress(0);
        }
        attack.findViewById(R.id.gen1_image).performClick();
        attack.findViewById(R.id.battleAction_button).performClick();
        StrifeTest.idle();
        assertEquals("You cannot attack without selecting troops.", snackbarText(attack));

        // Neither refusal writes a log or moves land, and the defender keeps 200.
        assertTrue(read(kingdom(uid).document("Logs").collection("Offensive Battle Logs")).isEmpty());
        assertTrue(read(kingdom(DEFENDER).document("Logs").collection("Defensive Battle Logs")).isEmpty());
        assertEquals(200L, (long) read(kingdom(DEFENDER).document("General")).getLong("Land"));
    }

    @Test
    public void theDefendersLossesShowInItsDefensiveLog() {
        AttackAction attack = openAttackOnDefender();
        attackWithEverything(attack, true);

        DocumentSnapshot log = read(kingdom(DEFENDER).document("Logs").collection("Defensive Battle Logs")).getDocuments().get(0);
        // Dead may not exceed wounded, and the dead total must equal the sum of Dead Unit1D
        // through Dead Unit6D.
        long wounded = log.getLong("Defender Wounded");
        long dead = log.getLong("Defender Dead");
        assertTrue(wounded > 0);
        assertFalse(dead > wounded);
        long deadPerUnit = 0;
        for (int slot = 1; slot <= 6; slot++) {
            deadPerUnit += log.getLong("Dead Unit" + slot + "D");
        }
        assertEquals(dead, deadPerUnit);

        // What the defender still has, its dead and its hospitalised make up the 50 it had.
        int left = sum(read(kingdom(DEFENDER).document("Player Military")).getData());
        int hospital = 0;
        for (DocumentSnapshot queued : read(kingdom(DEFENDER).document("Queued Objects").collection("Wounded Military")).getDocuments()) {
            hospital += sum(queued.getData());
        }
        // Units are conserved: 30 raiders plus 20 blade masters make 50 across those left, dead
        // and hospitalised.
        assertEquals(50, left + dead + hospital);
    }

    @Test
    public void theWinnersLandShowsInTheProvinceView() {
        attackWithEverything(openAttackOnDefender(), true);
        long land = read(kingdom(uid).document("General")).getLong("Land");
        // Starting land is 200, so a win must push it higher.
        assertTrue(land > 200);

        ProvinceScreen province = Hub.open(Hub.enter(), R.id.provinceMapButton, ProvinceScreen.class);
        // The player's castle may sit in either slot, so both labels are joined and searched for
        // the kingdom, leader and exact land line.
        String castles = Hub.text(province.getWindow().getDecorView(), R.id.playerOneCastleInfo) + Hub.text(province.getWindow().getDecorView(), R.id.playerTwoCastleInfo);
        assertTrue(castles, castles.contains("Northmarch\nAldric\nLand: " + land + "\n"));
    }

    @Test
    public void theDefenderStrikesBackAtTheAttackersStrengthOfTheBattleUntilTheDeadline() {
        attackWithEverything(openAttackOnDefender(), true);
        DocumentReference rights = kingdom(DEFENDER).document("Retaliation Rights");
        // Retaliation Rights is keyed by its deadline in epoch seconds; the test takes its single
        // key, and the snapshot document stores the strength under the same key.
        String deadline = read(rights).getData().keySet().iterator().next();
        long snapshot = read(kingdom(DEFENDER).document("Retaliation Snapshot")).getLong(deadline);
        // The snapshot is the attacker's strength in the battle.
        DocumentSnapshot log = read(kingdom(uid).document("Logs").collection("Offensive Battle Logs")).getDocuments().get(0);
        assertEquals(snapshot, (long) log.getLong("Kingdom Strength Attacker"));

        // Switching sign-in to the defender and entering again loads its rights into
        // PlayerAccount.
        FirebaseAuth.getInstance().signInWithCustomToken(DEFENDER);
        GameScreen hub = Hub.enter();
        ((TabLayout) hub.findViewById(R.id.infoTabs)).getTabAt(2).select();
        StrifeTest.idle();
        assertEquals("Northmarch", Hub.text(Hub.page(hub, R.id.infoViewPager, 2), R.id.enemyRetalInformation_text));
        // The deadline key is shown formatted by StringController.epochToString.
        assertEquals(StringController.epochToString(Long.parseLong(deadline)), Hub.text(Hub.page(hub, R.id.infoViewPager, 2), R.id.timestampExpiry_text));
        AttackAction retaliation = openAttackOn("Northmarch\nAldric");
        // Attacking the original attacker passes the deadline as the retaliation right and loads
        // the stored strength into retalSnapshotKS.
        assertEquals(Long.parseLong(deadline), retaliation.getIntent().getLongExtra("retaliationRight", 0));
        assertEquals("Northmarch", PlayerAccount.retaliationInformation.get(Long.parseLong(deadline)).get("Kingdom Name"));
        assertEquals("Retaliation is being used. Efficiency has been updated!", snackbarText(retaliation));
        assertEquals(snapshot, retaliation.retalSnapshotKS);

        // Past its deadline the right is dropped at loading and the attack reckons with the live strength.
        rights.set(Map.of(String.valueOf(Timestamp.now().getSeconds() - 1), read(rights).get(deadline)));
        retaliation = openAttackOn("Northmarch\nAldric");
        // With the right dropped, the intent carries 0 and no snapshot strength is used.
        assertTrue(PlayerAccount.retaliationRights.isEmpty());
        assertEquals(0L, retaliation.getIntent().getLongExtra("retaliationRight", -1));
        assertEquals(0, retaliation.retalSnapshotKS);
    }
}
