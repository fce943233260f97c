/*
 * Robolectric tests of the battle log list and the per-battle report. Setup creates the player's
 * kingdom and a second orc kingdom. It then writes two hand-built logs into the player's kingdom:
 * an offensive one the player won and, thirty seconds later, a defensive one the player held. The
 * tests open the reports screen from the game screen and check each pager page's rows. They open a
 * row into battleLog to check its summary and per-phase unit figures, and share a log to the
 * province chat to check the stored message.
 */
package com.evvitra.strife;

import static com.evvitra.strife.Hub.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;


import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BattleReportLogTest {
    private static final String OTHER = "morwen0000000000000000000000";
    /**
     * Phase prefixes of the per-unit figures; log writes each one joined with " UnitN" and the
     * side letter, e.g. "TCinM Unit1A", as 0 for all six units of both sides.
     */
    private static final String[] PHASES = {"TCinPB", "TCinB", "TCinLR", "TCinMR", "TCinSRS", "TCinSR", "TCinM", "Dead",
            "DamageinB", "DamageinLR", "DamageinMR", "DamageinSRS", "DamageinSR", "DamageinM", "HealedinLR", "HealedinMR",
            "HealedinSR", "HealedinM", "WoundedinPB", "WoundedinB", "WoundedinLR", "WoundedinMR", "WoundedinSRS", "WoundedinSR", "WoundedinM"};
    private String uid;
    private long now;

    @Before
    public void twoKingdomsAndTheirBattles() {
        // The player's id is taken from a freshly built Hub's kingdom collection.
        uid = new Hub().kingdom.getId();
        Hub.otherKingdom(OTHER, "Morwen", "Greyhold", TypeRace.ORC, 2);
        now = Timestamp.now().getSeconds();
        // Aldric's attack, won (createAttackerLog), and Morwen's, beaten off (createDefenderLog).
        Hub.kingdom(uid).document("Logs").collection("Offensive Battle Logs").document(String.valueOf(now - 60))
                .set(log(now - 60, new Object[]{uid, "Aldric", "Northmarch", 1, TypeRace.HUMAN, "Infantry", "Archer", "Lancer", "Heavy Infantry", "Knight", "Gladiator"},
                        new Object[]{OTHER, "Morwen", "Greyhold", 2, TypeRace.ORC, "Raider", "Blade Master", "Axe Wielder", "Blood Hunter", "War Bringer", "Wolf Commander"}, 2));
        // Each log document is keyed by its timestamp in seconds, 60 and 30 seconds back; the
        // defensive log has victory 0 and the sides swapped.
        Hub.kingdom(uid).document("Logs").collection("Defensive Battle Logs").document(String.valueOf(now - 30))
                .set(log(now - 30, new Object[]{OTHER, "Morwen", "Greyhold", 2, TypeRace.ORC, "Raider", "Blade Master", "Axe Wielder", "Blood Hunter", "War Bringer", "Wolf Commander"},
                        new Object[]{uid, "Aldric", "Northmarch", 1, TypeRace.HUMAN, "Infantry", "Archer", "Lancer", "Heavy Infantry", "Knight", "Gladiator"}, 0));
        StrifeTest.idle();
    }

    /**
     * A log in the shape AttackAction's createBattleReportMap builds it: each side's kingdom
     * (reference, leader, kingdom, province, race, six unit names), the totals and bonuses, and every
     * unit's troops, damage, wounded, healed and dead per phase.
     */
    private static Map<String, Object> log(long time, Object[] attacker, Object[] defender, int victory) {
        // Side fields get " Attacker" or " Defender" appended, while unit fields use "UnitN" plus
        // the side's first letter, A or D, e.g. the defender's first unit name sits under
        // "Unit1D".
        Map<String, Object> log = new HashMap<>();
        Object[][] sides = {attacker, defender};
        String[] side = {"Attacker", "Defender"};
        for (int s = 0; s < 2; s++) {
            String[] keys = {"Reference", "Leader Name", "Kingdom Name", "Province", "Race"};
            // The first five array entries fill reference, leader, kingdom, province and race in
            // that order; entries 5 to 10 are the six unit names.
            for (int k = 0; k < keys.length; k++) {log.put(keys[k] + " " + side[s], sides[s][k]);}
            log.put("Continent " + side[s], TypeContinent.ALDERD);
            log.put("Strategy " + side[s], "STANDARD");
            for (String bonus : new String[]{"Adventure HD", "Adventure LD", "Adventure LR", "Adventure MR", "Adventure SR", "Adventure M",
                    "Equipment LRA", "Equipment MRA", "Equipment SRA", "Equipment MA", "Equipment LRD", "Equipment MRD", "Equipment SRD",
                    "Equipment MD", "Ironforged", "Grievous Wounds", "Divine Retribution"}) {log.put(bonus + " " + side[s], 1.0);}
            for (String ascension : new String[]{"LR", "MR", "SR", "M", "LRD", "MRD", "SRD", "MD"}) {log.put("Ascension " + ascension + " " + side[s], 0.0);}
            for (String count : new String[]{"Efficiency", "KS Loss", "Prejudice Attack", "Prejudice Defense", "Reanimated", "Weapons Salvaged",
                    "Racial", "Improved Melee", "Tactical Precision", "Light Defense", "Heavy Defense", "Medical Center Healing"}) {log.put(count + " " + side[s], 0);}
            // Attacker strength is 4000 and defender 4001, so the summary can show which side's
            // value it displays.
            log.put("Kingdom Strength " + side[s], 4000 + s);
            log.put("Land " + side[s], 200);
            for (String total : new String[]{"Dead", "Wounded", "Unit Numbers"}) {log.put(side[s] + " " + total, 0);}
            for (int unit = 1; unit <= 6; unit++) {
                log.put("Unit" + unit + side[s].charAt(0), sides[s][4 + unit]);
                for (String phase : PHASES) {log.put(phase + " Unit" + unit + side[s].charAt(0), 0);}
            }
        }
        // These two wounded phases are written only for attacker units, so they sit outside the
        // side loop.
        for (int unit = 1; unit <= 6; unit++) {
            log.put("WoundedinSE Unit" + unit + "A", 0);
            log.put("WoundedinWOF Unit" + unit + "A", 0);
        }
        for (String single : new String[]{"Guard Tower Defender", "Warfare Arena Attacker", "Transport Attacker", "Buildings Won Attacker",
                "Buildings Destroyed Defender", "Population Gained Attacker", "Population Lost Defender", "Castle Change", "Land Change",
                "Wall of Fire Defender", "Dense Fog Defender", "Wizards Count Defender", "WizardsMR Defender"}) {log.put(single, 0);}
        log.put("General Name Attacker", "Sir Brannoc");
        log.put("General Name Defender", "Castle Guard");
        // After the zero defaults a few figures are overwritten: 600 attacking troops and, for
        // attacker unit 1 in melee, 120 troops, 35 damage, 10 wounded and 4 healed, against 80
        // defender troops.
        log.put("Attacker Unit Numbers", 600);
        log.put("TCinM Unit1A", 120);
        log.put("DamageinM Unit1A", 35);
        log.put("WoundedinM Unit1A", 10);
        log.put("HealedinM Unit1A", 4);
        log.put("TCinM Unit1D", 80);
        log.put("Victory Condition", victory);
        log.put("timestamp", time);
        return log;
    }

    @Test
    public void logsListBothSidesAndARowOpensItsBattleLog() {
        BattleReportLog reports = Hub.open(Hub.enter(), R.id.defensivereports_button, BattleReportLog.class);
        View defensive = Hub.page(reports, R.id.infoViewPagerBattleLog, 0);
        // On the defensive page the other kingdom is the attacker; the location line joins the
        // continent name with the province number.
        assertEquals("Morwen of\nGreyhold\nAlderd 2", text(defensive, R.id.logattacker1));
        assertEquals("Aldric of\nNorthmarch\nAlderd 1", text(defensive, R.id.logdefender1));
        assertEquals("Defender\nVictory", text(defensive, R.id.logresult1));
        // With only one defensive log, the second row stays invisible.
        assertEquals(View.INVISIBLE, defensive.findViewById(R.id.logreport2).getVisibility());
        View offensive = Hub.page(reports, R.id.infoViewPagerBattleLog, 1);
        assertEquals("Aldric of\nNorthmarch\nAlderd 1", text(offensive, R.id.logattacker1));
        assertEquals("Attacker\nVictory", text(offensive, R.id.logresult1));

        offensive.findViewById(R.id.logreport1).performClick();
        battleLog log = Hub.next(reports, battleLog.class);
        assertEquals("Attacker Victory!", text(log.getWindow().getDecorView(), R.id.victoryordefeatBR));
        assertEquals("Aldric\nNorthmarch\nHuman\nAlderd 1\nSir Brannoc", text(log.getWindow().getDecorView(), R.id.attacker_details));
        View results = Hub.page(log, R.id.logViewPager, 0);
        assertEquals("4000", text(results, R.id.attacker_KS_battle_report));
        assertEquals("600", text(results, R.id.attacker_troop_count_battle_report));

        // Each phase tab shows both armies; the melee phase with its figures.
        TabLayout tabs = log.findViewById(R.id.logTabs);
        // Tab 0 is the summary; each later phase tab shows attacker units by default and defender
        // units once the switch is checked.
        for (int tab = 1; tab < tabs.getTabCount(); tab++) {
            tabs.getTabAt(tab).select();
            StrifeTest.idle();
            View phase = Hub.page(log, R.id.logViewPager, tab);
            assertEquals("Infantry", text(phase, R.id.unit1_name_textview));
            ((CompoundButton) phase.findViewById(R.id.attacker_or_defender)).setChecked(true);
            assertEquals("Raider", text(phase, R.id.unit1_name_textview));
        }
        // Tab 6 is melee. It is still checked from the loop, so it shows the defender's 80 troops
        // and zeros; unchecked, it shows the attacker's 120, 35, 10 and 4.
        View melee = Hub.page(log, R.id.logViewPager, 6);
        assertEquals("80\n\n0\n\n0\n\n0", text(melee, R.id.unit1_details_textview));
        ((CompoundButton) melee.findViewById(R.id.attacker_or_defender)).setChecked(false);
        assertEquals("120\n\n35\n\n10\n\n4", text(melee, R.id.unit1_details_textview));
    }

    @Test
    public void sharingABattleLogWritesItToTheChosenChat() {
        BattleReportLog reports = Hub.open(Hub.enter(), R.id.defensivereports_button, BattleReportLog.class);
        // Page 1 holds offensive logs, so row 1 is the player's won attack.
        Hub.page(reports, R.id.infoViewPagerBattleLog, 1).findViewById(R.id.logreport1).performClick();
        battleLog log = Hub.next(reports, battleLog.class);

        log.findViewById(R.id.share_button).performClick();
        View share = Hub.popup();
        share.findViewById(R.id.share_province_button).performClick();
        StrifeTest.idle();
        assertEquals("Shared battle report to Province Chat!", ShadowToast.getTextOfLatestToast());
        QuerySnapshot[] chat = new QuerySnapshot[1];
        // The get completes asynchronously, so its result is captured in a one-element array and
        // read after idling.
        FirebaseFirestore.getInstance().collection("Chat").document("alderd1").collection("messages").get().addOnSuccessListener(s -> chat[0] = s);
        StrifeTest.idle();
        assertEquals(1, chat[0].size());
        QueryDocumentSnapshot message = chat[0].iterator().next();
        // The stored message is a fixed prefix followed by the offensive log's timestamp, 60
        // seconds before setup's now.
        assertEquals("ORFEFPEONRSTE" + (now - 60), message.getString("message"));
        assertEquals("Aldric", message.getString("user"));
        assertEquals(uid, message.getString("user_id"));
        // message_id must equal the chat document's own id.
        assertTrue(message.getString("message_id").equals(message.getId()));
    }
}
