/*
 * Unit tests for the battle arithmetic in AttackController, called directly with small hand-built
 * armies and no technology. The static helpers build infantry-and-archer maps; meleeStrike chains
 * a melee phase from power through distribution and wounded counts to a victory percentage. Tests
 * of random modifiers repeat each call DRAWS times and check that every result stays in its range.
 * Deterministic rules, such as wounded caps, medical-centre saving and building destruction, are
 * checked against exact traced numbers.
 */
package com.evvitra.strife.CONTROLLERS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;

import org.junit.Test;

import java.util.HashMap;

/** The battle rules of AttackController. Ranged rolls are checked over many draws. */
public class AttackControllerTest {

    /**
     * Number of repeated calls for each random-range check; more draws make it likelier that an
     * out-of-range roll is caught.
     */
    private static final int DRAWS = 200;

    /**
     * Only infantry and archers appear, so every map in these tests has exactly these two keys.
     */
    private static HashMap<TypeUnit, Integer> army(int infantry, int archers) {
        HashMap<TypeUnit, Integer> units = new HashMap<>();
        units.put(TypeUnit.INFANTRY, infantry);
        units.put(TypeUnit.ARCHER, archers);
        return units;
    }

    private static HashMap<TypeUnit, Integer> none() {
        return army(0, 0);
    }

    private static HashMap<TypeTechnology, Integer> noTechnology() {
        return new HashMap<>();
    }

    /** One melee exchange: the attacker's melee power spread over the defender and turned into losses. */
    private static double meleeStrike(HashMap<TypeUnit, Integer> attacker, HashMap<TypeUnit, Integer> defender) {
        // An empty casualty map means every attacker unit counts; "M" selects the melee phase.
        long power = AttackController.getPhasePowerAdventure(TypeRace.HUMAN, attacker, none(), "M", 0, 0, 1);
        HashMap<TypeUnit, Integer> losses = AttackController.calculateWoundedAdventure(TypeRace.HUMAN, defender, none(),
                AttackController.getDistributionAdventure(TypeRace.HUMAN, defender, none(), power, noTechnology(), 1, 1, 0),
                noTechnology(), 1, 1, 1);
        // The result is a percentage of victory, from 0 to 100.
        return AttackController.determineAdventureVictory(defender, losses);
    }

    // ------------------------------------------------------------------ strength decides

    @Test
    public void strongerArmyBeatsWeakerOne() {
        // Ten times the defender's numbers gives a full 100 percent in one exchange, while the
        // reverse stays under 10.
        assertEquals(100.0, meleeStrike(army(2000, 1000), army(200, 100)), 0.0);
        assertTrue(meleeStrike(army(200, 100), army(2000, 1000)) < 10);
    }

    @Test
    public void phasePowerCountsOnlyUnitsStandingAndAddsBonuses() {
        HashMap<TypeUnit, Integer> casualties = army(40, 0);
        long base = AttackController.getPhasePowerAdventure(TypeRace.HUMAN, army(100, 50), casualties, "M", 0, 0, 1);
        // 100 − 40 casualties leaves 60 infantry at 26 melee power each, 1,560; the 50 archers add
        // nothing to this phase.
        assertEquals(60 * 26, base);
        // The two bonus arguments 15 and 5 together add 20 percent, giving 1,872 within a
        // tolerance of 1.
        assertEquals(60 * 26 * 1.2, AttackController.getPhasePowerAdventure(TypeRace.HUMAN, army(100, 50), casualties, "m", 15, 5, 1), 1);
    }

    // ------------------------------------------------------------------ strategies

    @Test
    public void rushRaisesEnemyPowerBy15To40Percent() {
        for (int i = 0; i < DRAWS; i++) {
            long raised = AttackController.rushIncrease(10000);
            // The range 15 to 40 percent of 10,000 is 11,500 to 14,000; the lower bound 11,499
            // leaves room for rounding down.
            assertTrue(raised >= 11499 && raised <= 14000);
        }
    }

    @Test
    public void guardCutsLongRangeByMeleeShareUpTo60Percent() {
        // An all-infantry army takes the full 60 percent off, leaving 4,000; an all-archer army
        // takes nothing off; a half-and-half army lands between.
        assertEquals(4000, AttackController.guardReduction(10000, TypeRace.HUMAN, army(500, 0)), 1);
        assertEquals(10000, AttackController.guardReduction(10000, TypeRace.HUMAN, army(0, 500)));
        long mixed = AttackController.guardReduction(10000, TypeRace.HUMAN, army(500, 500));
        assertTrue(mixed > 4000 && mixed < 10000);
    }

    @Test
    public void precisionHitsHarderThanAnOrdinaryVolleyButDoublesMeleeTaken() {
        for (int i = 0; i < DRAWS; i++) {
            long ordinary = AttackController.removeMiss(10000, "LR");
            // An ordinary long-range volley loses 15 to 35 percent to misses, keeping 6,500 to
            // 8,500 of 10,000, with one unit of rounding slack.
            assertTrue(ordinary >= 6499 && ordinary <= 8500);
            // In every draw, precision must beat the ordinary roll it is compared with.
            assertTrue(AttackController.precisionIncrease(10000, "LR") > ordinary);
        }
        assertEquals(20000, AttackController.precisionVulnerability(10000));
    }

    @Test
    public void entrenchAndAmbushTradeReductionsForVulnerabilities() {
        // Entrenching halves long-range damage and cuts medium-range damage to three quarters.
        assertEquals(5000, AttackController.entrenchReductionLR(10000));
        assertEquals(7500, AttackController.entrenchReductionMR(10000));
        for (int i = 0; i < DRAWS; i++) {
            long entrenched = AttackController.getEntrenchVulnerability(10000);
            long ambushed = AttackController.getAmbushVulnerability(10000);
            // In exchange, entrenching raises damage taken by 50 to 100 percent, and an ambush by
            // 50 to 75 percent.
            assertTrue(entrenched >= 15000 && entrenched <= 20000);
            assertTrue(ambushed >= 15000 && ambushed <= 17500);
        }
    }

    // ------------------------------------------------------------------ wounded

    @Test
    public void woundedNeverExceedTheUnitsStanding() {
        HashMap<TypeUnit, Long> overwhelming = new HashMap<>();
        // Damage this large would wound far more than the army holds, so the results show the cap.
        overwhelming.put(TypeUnit.INFANTRY, Long.MAX_VALUE / 4);
        overwhelming.put(TypeUnit.ARCHER, 1_000_000L);
        HashMap<TypeUnit, Integer> wounded = AttackController.calculateWoundedAdventure(TypeRace.HUMAN, army(100, 50),
                army(30, 50), overwhelming, noTechnology(), 1, 1, 0);
        // At most the units still standing can be wounded: 100 − 30 = 70 infantry, and 50 − 50 = 0
        // archers, despite the archer damage.
        assertEquals(Integer.valueOf(70), wounded.get(TypeUnit.INFANTRY));
        assertEquals(Integer.valueOf(0), wounded.get(TypeUnit.ARCHER));
    }

    @Test
    public void medicalCentreSavesTenPercentAtOnePerLand() {
        HashMap<TypeUnit, Integer> wounded = army(100, 40);
        // 500 centres on 500 land save a tenth of the wounded: 10 of 100 infantry and 4 of 40
        // archers.
        assertEquals(army(10, 4), AttackController.woundedSaved(wounded, 500, 500, TypeContinent.ALDERD));
        // Centres beyond one per land add nothing: 900 on 500 land still save 10 and 4.
        assertEquals(army(10, 4), AttackController.woundedSaved(wounded, 900, 500, TypeContinent.ALDERD));
        // On Baelor, the same centres save more: 13 of 100 infantry and 5 of 40 archers.
        assertEquals(army(13, 5), AttackController.woundedSaved(wounded, 500, 500, TypeContinent.BAELOR));
        assertEquals(army(0, 0), AttackController.woundedSaved(wounded, 0, 500, TypeContinent.ALDERD));
        HashMap<TypeUnit, Long> damage = new HashMap<>();
        damage.put(TypeUnit.INFANTRY, 2800L);
        damage.put(TypeUnit.ARCHER, 920L);
        // The expected 90 and 36 are the wounded left once the medical centres' tenth, 10 and 4,
        // is taken back.
        assertEquals(army(90, 36), AttackController.calculateWoundedAdventureAttacker(500, 500, TypeRace.HUMAN, army(200, 200),
                none(), damage, noTechnology(), TypeContinent.ALDERD, 1, 1, 1, true, 1));
    }

    @Test
    public void savedTotalIsTakenOffWithoutGoingNegative() {
        // Removing 5 of the 10 wounded leaves 5 in total; how they split between types is not
        // fixed, only that neither goes below zero.
        HashMap<TypeUnit, Integer> left = AttackController.removeMCCount(army(7, 3), 5);
        assertEquals(5, left.get(TypeUnit.INFANTRY) + left.get(TypeUnit.ARCHER));
        assertTrue(left.get(TypeUnit.INFANTRY) >= 0 && left.get(TypeUnit.ARCHER) >= 0);
        // Removing more than the total leaves zero of each type rather than a negative count.
        assertEquals(army(0, 0), AttackController.removeMCCount(army(7, 3), 50));
        // The map form subtracts per type, so 9 and 9 taken from 7 and 3 clamp to zero each.
        assertEquals(army(0, 0), AttackController.removeMCCount(army(7, 3), army(9, 9)));
    }

    // ------------------------------------------------------------------ buildings

    @Test
    public void buildingsDestroyedFollowTheLandTakenAndNeverExceedThoseHeld() {
        HashMap<TypeBuilding, Integer> buildings = new HashMap<>();
        buildings.put(TypeBuilding.HOUSE, 300);
        buildings.put(TypeBuilding.FARM, 97);
        buildings.put(TypeBuilding.GUARD_TOWER, 0);

        // Taking 10 of 100 land destroys a tenth of each type: 300 gives 30 houses, and 97 gives
        // 9.7, rounded to 10 farms.
        HashMap<TypeBuilding, Integer> tenth = AttackController.destroyDefenderBuildings(10, buildings, 397, 100);
        assertEquals(Integer.valueOf(30), tenth.get(TypeBuilding.HOUSE));
        assertEquals(Integer.valueOf(10), tenth.get(TypeBuilding.FARM));
        // A type with no buildings loses none.
        assertEquals(Integer.valueOf(0), tenth.get(TypeBuilding.GUARD_TOWER));

        // Taking 250 of 100 land would exceed everything held, so each type's loss is capped at
        // its own count.
        HashMap<TypeBuilding, Integer> all = AttackController.destroyDefenderBuildings(250, buildings, 5000, 100);
        assertEquals(buildings, all);
    }
}
