package com.evvitra.strife;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.Timestamp;
import com.evvitra.strife.CONTROLLERS.AttackController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeMagic;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity that assembles a battle report as a flat String-keyed map of attacker and defender
 * results. Report keys mark the side with A or D, or with Attacker or Defender. Per-unit keys
 * carry a slot number from 1 to 6.
 */
public class AttackAction extends AppCompatActivity {
    /**
     * These static fields are shared by every instance of this activity. The report reads
     * generalChoice, targetReference and userID at build time, so they must hold the current
     * battle's values before createBattleReportMap runs.
     */
    public static int generalChoice;
    public static String targetReference;
    public static String userID;
    private int attackerLand;
    private int defenderLand;
    double ironforgedBonus = 0, ironforgedBonusD = 0, grievousWoundReduction = 0, grievousWoundReductionD = 0;
    int salvagedA = 0, salvagedD = 0;
    /**
     * Builds a new map on every call from the given results plus the static and instance fields of
     * this class. Any lookup that misses stores null under its key rather than leaving the key
     * out. Apart from the AttackController calls, the input maps are only read here.
     */
    private HashMap<String, Object> createBattleReportMap(HashMap<String, Object> attackerInfo, long ksLossAttacker, long ksLossDefender, int efficiencyAttacker, int efficiencyDefender, int landChange, int castleChange, Map<String, Object> defenderInfo, HashMap<TypeTechnology, Integer> attackerTech, HashMap<TypeTechnology, Integer> defenderTech, int victoryCondition, int ksStrengthAttacker, int ksStrengthDefender, Map<String, Object> magic, TypeStrategy strategyAttacker, TypeStrategy strategyDefender, TypeRace raceAttacker, TypeRace raceDefender, int populationLostDefender, int populationGainedAttacker, int buildingsWonAttacker, HashMap<TypeBuilding, Integer> buildingsDestroyed, HashMap<String, Double> ascensionDefender, HashMap<String, Double> ascensionAttacker, HashMap<String, String> generalNames, double divineRetributionAttacker, double divineRetributionDefender, HashMap<String, Double> adventureAttacker, HashMap<String, Double> adventureDefender, HashMap<String, Double> extraAttacker, HashMap<String, Double> extraDefender, HashMap<TypeUnit, Integer> woundedAttacker, HashMap<TypeUnit, Integer> woundedDefender, HashMap<TypeUnit, Integer> woundedBAttacker, HashMap<TypeUnit, Integer> woundedBDefender, HashMap<TypeUnit, Integer> woundedLRAttacker, HashMap<TypeUnit, Integer> woundedLRDefender, HashMap<TypeUnit, Integer> woundedMRAttacker, HashMap<TypeUnit, Integer> woundedMRDefender, HashMap<TypeUnit, Integer> woundedSRSAttacker, HashMap<TypeUnit, Integer> woundedSRSDefender, HashMap<TypeUnit, Integer> woundedSRAttacker, HashMap<TypeUnit, Integer> woundedSRDefender, HashMap<TypeUnit, Integer> woundedMAttacker, HashMap<TypeUnit, Integer> woundedMDefender, HashMap<TypeUnit, Integer> woundedPBAttacker, HashMap<TypeUnit, Integer> woundedPBDefender, HashMap<TypeUnit, Integer> woundedSEAttacker, HashMap<TypeUnit, Integer> woundedWOFAttacker, HashMap<TypeUnit, Integer> deadAttacker, HashMap<TypeUnit, Integer> deadDefender, HashMap<TypeUnit, Long> damageBAttacker, HashMap<TypeUnit, Long> damageBDefender, HashMap<TypeUnit, Long> damageLRAttacker, HashMap<TypeUnit, Long> damageLRDefender, HashMap<TypeUnit, Long> damageMRAttacker, HashMap<TypeUnit, Long> damageMRDefender, HashMap<TypeUnit, Long> damageSRSAttacker, HashMap<TypeUnit, Long> damageSRSDefender, HashMap<TypeUnit, Long> damageSRAttacker, HashMap<TypeUnit, Long> damageSRDefender, HashMap<TypeUnit, Long> damageMAttacker, HashMap<TypeUnit, Long> damageMDefender, long wizardsMR, int wizardsCountDefender, HashMap<TypeUnit, Integer> healedLRAttacker, HashMap<TypeUnit, Integer> healedMRAttacker, HashMap<TypeUnit, Integer> healedSRAttacker, HashMap<TypeUnit, Integer> healedMAttacker, HashMap<TypeUnit, Integer> healedLRDefender, HashMap<TypeUnit, Integer> healedMRDefender, HashMap<TypeUnit, Integer> healedSRDefender, HashMap<TypeUnit, Integer> healedMDefender, int reanimatedAttacker, int reanimatedDefender, HashMap<TypeUnit, Integer> unitsAttacker, HashMap<TypeUnit, Integer> unitsDefender, HashMap<TypeUnit, Integer> tcBAttacker, HashMap<TypeUnit, Integer> tcLRAttacker, HashMap<TypeUnit, Integer> tcMRAttacker, HashMap<TypeUnit, Integer> tcSRSAttacker, HashMap<TypeUnit, Integer> tcSRAttacker, HashMap<TypeUnit, Integer> tcMAttacker, HashMap<TypeUnit, Integer> tcBDefender, HashMap<TypeUnit, Integer> tcLRDefender, HashMap<TypeUnit, Integer> tcMRDefender, HashMap<TypeUnit, Integer> tcSRSDefender, HashMap<TypeUnit, Integer> tcSRDefender, HashMap<TypeUnit, Integer> tcMDefender) {

        HashMap<String, Object> battleReportMap = new HashMap<>();

        battleReportMap.put("Reference Attacker", userID);
        battleReportMap.put("Reference Defender", targetReference);
        // The time is stored as whole seconds since the Unix epoch in a long, not as a Firebase
        // Timestamp object. Sub-second precision is dropped, and readers compare plain numbers.
        battleReportMap.put("timestamp", Timestamp.now().getSeconds());
        battleReportMap.put("Efficiency Attacker", efficiencyAttacker);
        battleReportMap.put("Efficiency Defender", efficiencyDefender);
        battleReportMap.put("Kingdom Strength Attacker", ksStrengthAttacker);
        battleReportMap.put("Kingdom Strength Defender", ksStrengthDefender);
        // attackerLand and defenderLand are also instance fields. They report 0 unless assigned on
        // this instance before the call.
        battleReportMap.put("Land Attacker", attackerLand);
        battleReportMap.put("Land Defender", defenderLand);
        battleReportMap.put("Leader Name Attacker", attackerInfo.get("Leader Name"));
        battleReportMap.put("Kingdom Name Attacker", attackerInfo.get("Kingdom Name"));
        battleReportMap.put("Continent Attacker", attackerInfo.get("Continent"));
        battleReportMap.put("Province Attacker", attackerInfo.get("Province"));
        battleReportMap.put("Leader Name Defender", defenderInfo.get("Leader Name"));
        battleReportMap.put("Kingdom Name Defender", defenderInfo.get("Kingdom Name"));
        battleReportMap.put("Continent Defender", defenderInfo.get("Continent"));
        battleReportMap.put("Province Defender", defenderInfo.get("Province"));

        battleReportMap.put("Race Attacker", attackerInfo.get("Race"));
        // Strategy keys differ by side. attackerInfo is read under "StrategyA" and defenderInfo
        // under "StrategyD", so each info map must use its own suffix. The stored value comes from
        // these maps, not from the TypeStrategy parameters.
        battleReportMap.put("Strategy Attacker", attackerInfo.get("StrategyA"));
        battleReportMap.put("Race Defender", defenderInfo.get("Race"));
        battleReportMap.put("Strategy Defender", defenderInfo.get("StrategyD"));

        battleReportMap.put("Castle Change", castleChange);
        battleReportMap.put("Land Change", landChange);
        battleReportMap.put("Buildings Won Attacker", buildingsWonAttacker);
        // The key is the static generalChoice concatenated with "Name": a generalChoice of 2 looks
        // up "2Name". A choice with no matching key stores null.
        battleReportMap.put("General Name Attacker", generalNames.get(generalChoice + "Name"));
        // The defender's general is always the fixed text "Castle Guard", whatever the inputs
        // hold.
        battleReportMap.put("General Name Defender", "Castle Guard");
        battleReportMap.put("Population Gained Attacker", populationGainedAttacker);
        battleReportMap.put("Population Lost Defender", populationLostDefender);
        // KS losses are stored as longs, while the KS strengths above are ints, so the boxed types
        // in the map differ between these keys.
        battleReportMap.put("KS Loss Attacker", ksLossAttacker);
        battleReportMap.put("KS Loss Defender", ksLossDefender);
        battleReportMap.put("Victory Condition", victoryCondition);
        // The wound, ironforged and salvage values are instance fields, not parameters. They must
        // be set on this instance before the report is built; otherwise they report their initial
        // 0.
        battleReportMap.put("Grievous Wounds Attacker", grievousWoundReduction);
        battleReportMap.put("Grievous Wounds Defender", grievousWoundReductionD);
        battleReportMap.put("Ironforged Attacker", ironforgedBonus);
        battleReportMap.put("Ironforged Defender", ironforgedBonusD);
        // Technology maps are keyed by TypeTechnology. A technology absent from a side's map
        // stores null, here and in the technology entries at the end.
        battleReportMap.put("Racial Attacker", attackerTech.get(TypeTechnology.RACIAL));
        battleReportMap.put("Racial Defender", defenderTech.get(TypeTechnology.RACIAL));
        battleReportMap.put("Weapons Salvaged Attacker", salvagedA);
        battleReportMap.put("Weapons Salvaged Defender", salvagedD);
        // This value is copied from defenderInfo under the same key the report uses.
        battleReportMap.put("Guard Tower Defender", defenderInfo.get("Guard Tower Defender"));
        // This is read from the static PlayerAccount building state, not from attackerInfo or any
        // parameter. intValue() needs a WARFARE_ARENA entry to be present; a missing entry makes
        // it throw.
        battleReportMap.put("Warfare Arena Attacker", PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.WARFARE_ARENA).intValue());

        int buildingsDestroyedCount = 0;
        // Sums counts over every destroyed building type: 3 of one type and 2 of another report 5.
        // An empty map reports 0, and a null count would throw when unboxed.
        for (Map.Entry<TypeBuilding, Integer> entry : buildingsDestroyed.entrySet()) {
            buildingsDestroyedCount += entry.getValue();
        }
        battleReportMap.put("Buildings Destroyed Defender", buildingsDestroyedCount);

        //ATTACKER DATA//
        int i = 1, attackerUnitNumbers = 0;
        // Slots start null and stay null for any slot a side has no unit type for.
        TypeUnit unit1A = null, unit2A = null, unit3A = null, unit4A = null, unit5A = null, unit6A = null;

        //the first six unit types are stored as numbered slots in the report
        for (Map.Entry<TypeUnit, Integer> entry : unitsAttacker.entrySet()) {
            attackerUnitNumbers += entry.getValue();

            // The switch has no default branch. From the seventh entry on, a unit is still added
            // to the total but gets no slot and no per-slot keys anywhere in the report.
            switch(i) {
                case 1:
                    unit1A = entry.getKey();
                    // A slot's TCinPB value is that unit's full count from unitsAttacker, written
                    // when the slot is assigned.
                    battleReportMap.put("TCinPB Unit1A", entry.getValue());
                    break;
                case 2:
                    unit2A = entry.getKey();
                    battleReportMap.put("TCinPB Unit2A", entry.getValue());
                    break;
                case 3:
                    unit3A = entry.getKey();
                    battleReportMap.put("TCinPB Unit3A", entry.getValue());
                    break;
                case 4:
                    unit4A = entry.getKey();
                    battleReportMap.put("TCinPB Unit4A", entry.getValue());
                    break;
                case 5:
                    unit5A = entry.getKey();
                    battleReportMap.put("TCinPB Unit5A", entry.getValue());
                    break;
                case 6:
                    unit6A = entry.getKey();
                    battleReportMap.put("TCinPB Unit6A", entry.getValue());
                    break;
            }
            i++;
        }

        // This total covers every entry in unitsAttacker, including any past the sixth slot. For
        // example, seven unit types of 10 each report 70, although only six slots are filled.
        battleReportMap.put("Attacker Unit Numbers", attackerUnitNumbers);

        //DEFENDER DATA//
        i = 1;
        int defenderUnitNumbers = 0;
        TypeUnit unit1D = null, unit2D = null, unit3D = null, unit4D = null, unit5D = null, unit6D = null;

        // This mirrors the attacker loop. The shared counter was reset to 1, so defender slots are
        // numbered independently of the attacker's.
        for (Map.Entry<TypeUnit, Integer> entry : unitsDefender.entrySet()) {
            defenderUnitNumbers += entry.getValue();
            switch(i) {
                case 1:
                    unit1D = entry.getKey();
                    battleReportMap.put("TCinPB Unit1D", entry.getValue());
                    break;
                case 2:
                    unit2D = entry.getKey();
                    battleReportMap.put("TCinPB Unit2D", entry.getValue());
                    break;
                case 3:
                    unit3D = entry.getKey();
                    battleReportMap.put("TCinPB Unit3D", entry.getValue());
                    break;
                case 4:
                    unit4D = entry.getKey();
                    battleReportMap.put("TCinPB Unit4D", entry.getValue());
                    break;
                case 5:
                    unit5D = entry.getKey();
                    battleReportMap.put("TCinPB Unit5D", entry.getValue());
                    break;
                case 6:
                    unit6D = entry.getKey();
                    battleReportMap.put("TCinPB Unit6D", entry.getValue());
                    break;
            }
            i++;
        }
        battleReportMap.put("Defender Unit Numbers", defenderUnitNumbers);

        //Unit names
        battleReportMap.put("Unit1A", StringController.titleStyleCapitals(unit1A.toString()));
        battleReportMap.put("Unit2A", StringController.titleStyleCapitals(unit2A.toString()));
        battleReportMap.put("Unit3A", StringController.titleStyleCapitals(unit3A.toString()));
        battleReportMap.put("Unit4A", StringController.titleStyleCapitals(unit4A.toString()));
        battleReportMap.put("Unit5A", StringController.titleStyleCapitals(unit5A.toString()));
        battleReportMap.put("Unit6A", StringController.titleStyleCapitals(unit6A.toString()));
        battleReportMap.put("Unit1D", StringController.titleStyleCapitals(unit1D.toString()));
        battleReportMap.put("Unit2D", StringController.titleStyleCapitals(unit2D.toString()));
        battleReportMap.put("Unit3D", StringController.titleStyleCapitals(unit3D.toString()));
        battleReportMap.put("Unit4D", StringController.titleStyleCapitals(unit4D.toString()));
        battleReportMap.put("Unit5D", StringController.titleStyleCapitals(unit5D.toString()));
        battleReportMap.put("Unit6D", StringController.titleStyleCapitals(unit6D.toString()));

        //Wounded Attacker
        int totalWoundedA = 0;

        // The wounded total is summed from woundedAttacker alone, not from the per-location
        // wounded maps reported further down.
        for (Map.Entry<TypeUnit, Integer> entry : woundedAttacker.entrySet()) {
            totalWoundedA += entry.getValue();
        }

        battleReportMap.put("Attacker Wounded", totalWoundedA);

        //Wounded Defender
        int totalWoundedD = 0;

        // Likewise, this is summed from woundedDefender alone.
        for (Map.Entry<TypeUnit, Integer> entry : woundedDefender.entrySet()) {
            totalWoundedD += entry.getValue();
        }
        battleReportMap.put("Defender Wounded", totalWoundedD);

        //Medical Center Healing Attacker
        int mcHealingA = 0;

        // Medical Center healing sums the LR, MR, SR and M healed maps only; there is no SRS or
        // barracks healed map. For example, 10 healed in LR, 5 in MR, 0 in SR and 2 in M report
        // 17. Empty maps add nothing.
        for (Map.Entry<TypeUnit, Integer> entry : healedLRAttacker.entrySet()) {
            mcHealingA += entry.getValue();
        }
        for (Map.Entry<TypeUnit, Integer> entry : healedMRAttacker.entrySet()) {
            mcHealingA += entry.getValue();
        }
        for (Map.Entry<TypeUnit, Integer> entry : healedSRAttacker.entrySet()) {
            mcHealingA += entry.getValue();
        }
        for (Map.Entry<TypeUnit, Integer> entry : healedMAttacker.entrySet()) {
            mcHealingA += entry.getValue();
        }

        battleReportMap.put("Medical Center Healing Attacker", mcHealingA);

        //Medical Center Healing Defender
        int mcHealingD = 0;

        for (Map.Entry<TypeUnit, Integer> entry : healedLRDefender.entrySet()) {
            mcHealingD += entry.getValue();
        }
        for (Map.Entry<TypeUnit, Integer> entry : healedMRDefender.entrySet()) {
            mcHealingD += entry.getValue();
        }
        for (Map.Entry<TypeUnit, Integer> entry : healedSRDefender.entrySet()) {
            mcHealingD += entry.getValue();
        }
        for (Map.Entry<TypeUnit, Integer> entry : healedMDefender.entrySet()) {
            mcHealingD += entry.getValue();
        }

        battleReportMap.put("Medical Center Healing Defender", mcHealingD);

        //Dead Attacker
        int totalDeadA = 0;

        for (Map.Entry<TypeUnit, Integer> entry : deadAttacker.entrySet()) {
            totalDeadA += entry.getValue();
        }
        battleReportMap.put("Attacker Dead", totalDeadA);
        // Per-slot dead counts look up the unit type held in each slot. A unit type with no entry
        // stores null here, while the total above simply adds nothing for it, so the total and the
        // slot values can differ in how absence shows.
        battleReportMap.put("Dead Unit1A", deadAttacker.get(unit1A));
        battleReportMap.put("Dead Unit2A", deadAttacker.get(unit2A));
        battleReportMap.put("Dead Unit3A", deadAttacker.get(unit3A));
        battleReportMap.put("Dead Unit4A", deadAttacker.get(unit4A));
        battleReportMap.put("Dead Unit5A", deadAttacker.get(unit5A));
        battleReportMap.put("Dead Unit6A", deadAttacker.get(unit6A));

        //Dead Defender
        int totalDeadD = 0;

        for (Map.Entry<TypeUnit, Integer> entry : deadDefender.entrySet()) {
            totalDeadD += entry.getValue();
        }
        battleReportMap.put("Defender Dead", totalDeadD);
        battleReportMap.put("Dead Unit1D", deadDefender.get(unit1D));
        battleReportMap.put("Dead Unit2D", deadDefender.get(unit2D));
        battleReportMap.put("Dead Unit3D", deadDefender.get(unit3D));
        battleReportMap.put("Dead Unit4D", deadDefender.get(unit4D));
        battleReportMap.put("Dead Unit5D", deadDefender.get(unit5D));
        battleReportMap.put("Dead Unit6D", deadDefender.get(unit6D));

        //Troop counts IN Barracks Attacker
        battleReportMap.put("TCinB Unit1A", tcBAttacker.get(unit1A));
        battleReportMap.put("TCinB Unit2A", tcBAttacker.get(unit2A));
        battleReportMap.put("TCinB Unit3A", tcBAttacker.get(unit3A));
        battleReportMap.put("TCinB Unit4A", tcBAttacker.get(unit4A));
        battleReportMap.put("TCinB Unit5A", tcBAttacker.get(unit5A));
        battleReportMap.put("TCinB Unit6A", tcBAttacker.get(unit6A));

        //Troop counts IN Barracks Defender
        battleReportMap.put("TCinB Unit1D", tcBDefender.get(unit1D));
        battleReportMap.put("TCinB Unit2D", tcBDefender.get(unit2D));
        battleReportMap.put("TCinB Unit3D", tcBDefender.get(unit3D));
        battleReportMap.put("TCinB Unit4D", tcBDefender.get(unit4D));
        battleReportMap.put("TCinB Unit5D", tcBDefender.get(unit5D));
        battleReportMap.put("TCinB Unit6D", tcBDefender.get(unit6D));

        //Troop counts IN Light Reforge Attacker
        battleReportMap.put("TCinLR Unit1A", tcLRAttacker.get(unit1A));
        battleReportMap.put("TCinLR Unit2A", tcLRAttacker.get(unit2A));
        battleReportMap.put("TCinLR Unit3A", tcLRAttacker.get(unit3A));
        battleReportMap.put("TCinLR Unit4A", tcLRAttacker.get(unit4A));
        battleReportMap.put("TCinLR Unit5A", tcLRAttacker.get(unit5A));
        battleReportMap.put("TCinLR Unit6A", tcLRAttacker.get(unit6A));

        //Troop counts IN Light Reforge Defender
        battleReportMap.put("TCinLR Unit1D", tcLRDefender.get(unit1D));
        battleReportMap.put("TCinLR Unit2D", tcLRDefender.get(unit2D));
        battleReportMap.put("TCinLR Unit3D", tcLRDefender.get(unit3D));
        battleReportMap.put("TCinLR Unit4D", tcLRDefender.get(unit4D));
        battleReportMap.put("TCinLR Unit5D", tcLRDefender.get(unit5D));
        battleReportMap.put("TCinLR Unit6D", tcLRDefender.get(unit6D));

        //Troop counts IN Medium Reforge Attacker
        battleReportMap.put("TCinMR Unit1A", tcMRAttacker.get(unit1A));
        battleReportMap.put("TCinMR Unit2A", tcMRAttacker.get(unit2A));
        battleReportMap.put("TCinMR Unit3A", tcMRAttacker.get(unit3A));
        battleReportMap.put("TCinMR Unit4A", tcMRAttacker.get(unit4A));
        battleReportMap.put("TCinMR Unit5A", tcMRAttacker.get(unit5A));
        battleReportMap.put("TCinMR Unit6A", tcMRAttacker.get(unit6A));

        //Troop counts IN Medium Reforge Defender
        battleReportMap.put("TCinMR Unit1D", tcMRDefender.get(unit1D));
        battleReportMap.put("TCinMR Unit2D", tcMRDefender.get(unit2D));
        battleReportMap.put("TCinMR Unit3D", tcMRDefender.get(unit3D));
        battleReportMap.put("TCinMR Unit4D", tcMRDefender.get(unit4D));
        battleReportMap.put("TCinMR Unit5D", tcMRDefender.get(unit5D));
        battleReportMap.put("TCinMR Unit6D", tcMRDefender.get(unit6D));

        //Troop counts IN SRS Attacker
        battleReportMap.put("TCinSRS Unit1A", tcSRSAttacker.get(unit1A));
        battleReportMap.put("TCinSRS Unit2A", tcSRSAttacker.get(unit2A));
        battleReportMap.put("TCinSRS Unit3A", tcSRSAttacker.get(unit3A));
        battleReportMap.put("TCinSRS Unit4A", tcSRSAttacker.get(unit4A));
        battleReportMap.put("TCinSRS Unit5A", tcSRSAttacker.get(unit5A));
        battleReportMap.put("TCinSRS Unit6A", tcSRSAttacker.get(unit6A));

        //Troop counts IN SRS Defender
        battleReportMap.put("TCinSRS Unit1D", tcSRSDefender.get(unit1D));
        battleReportMap.put("TCinSRS Unit2D", tcSRSDefender.get(unit2D));
        battleReportMap.put("TCinSRS Unit3D", tcSRSDefender.get(unit3D));
        battleReportMap.put("TCinSRS Unit4D", tcSRSDefender.get(unit4D));
        battleReportMap.put("TCinSRS Unit5D", tcSRSDefender.get(unit5D));
        battleReportMap.put("TCinSRS Unit6D", tcSRSDefender.get(unit6D));

        //Troop counts IN SR Attacker
        battleReportMap.put("TCinSR Unit1A", tcSRAttacker.get(unit1A));
        battleReportMap.put("TCinSR Unit2A", tcSRAttacker.get(unit2A));
        battleReportMap.put("TCinSR Unit3A", tcSRAttacker.get(unit3A));
        battleReportMap.put("TCinSR Unit4A", tcSRAttacker.get(unit4A));
        battleReportMap.put("TCinSR Unit5A", tcSRAttacker.get(unit5A));
        battleReportMap.put("TCinSR Unit6A", tcSRAttacker.get(unit6A));

        //Troop counts IN SR Defender
        battleReportMap.put("TCinSR Unit1D", tcSRDefender.get(unit1D));
        battleReportMap.put("TCinSR Unit2D", tcSRDefender.get(unit2D));
        battleReportMap.put("TCinSR Unit3D", tcSRDefender.get(unit3D));
        battleReportMap.put("TCinSR Unit4D", tcSRDefender.get(unit4D));
        battleReportMap.put("TCinSR Unit5D", tcSRDefender.get(unit5D));
        battleReportMap.put("TCinSR Unit6D", tcSRDefender.get(unit6D));


        //Troop counts IN Magic Reforge Attacker
        battleReportMap.put("TCinM Unit1A", tcMAttacker.get(unit1A));
        battleReportMap.put("TCinM Unit2A", tcMAttacker.get(unit2A));
        battleReportMap.put("TCinM Unit3A", tcMAttacker.get(unit3A));
        battleReportMap.put("TCinM Unit4A", tcMAttacker.get(unit4A));
        battleReportMap.put("TCinM Unit5A", tcMAttacker.get(unit5A));
        battleReportMap.put("TCinM Unit6A", tcMAttacker.get(unit6A));

        //Troop counts IN Magic Reforge Defender
        battleReportMap.put("TCinM Unit1D", tcMDefender.get(unit1D));
        battleReportMap.put("TCinM Unit2D", tcMDefender.get(unit2D));
        battleReportMap.put("TCinM Unit3D", tcMDefender.get(unit3D));
        battleReportMap.put("TCinM Unit4D", tcMDefender.get(unit4D));
        battleReportMap.put("TCinM Unit5D", tcMDefender.get(unit5D));
        battleReportMap.put("TCinM Unit6D", tcMDefender.get(unit6D));

        //DAMAGE DONE
        //Damage Done by Units IN Barracks Attacker
        battleReportMap.put("DamageinB Unit1A", damageBAttacker.get(unit1A));
        battleReportMap.put("DamageinB Unit2A", damageBAttacker.get(unit2A));
        battleReportMap.put("DamageinB Unit3A", damageBAttacker.get(unit3A));
        battleReportMap.put("DamageinB Unit4A", damageBAttacker.get(unit4A));
        battleReportMap.put("DamageinB Unit5A", damageBAttacker.get(unit5A));
        battleReportMap.put("DamageinB Unit6A", damageBAttacker.get(unit6A));

        //Damage Done by Units IN Barracks Defender
        battleReportMap.put("DamageinB Unit1D", damageBDefender.get(unit1D));
        battleReportMap.put("DamageinB Unit2D", damageBDefender.get(unit2D));
        battleReportMap.put("DamageinB Unit3D", damageBDefender.get(unit3D));
        battleReportMap.put("DamageinB Unit4D", damageBDefender.get(unit4D));
        battleReportMap.put("DamageinB Unit5D", damageBDefender.get(unit5D));
        battleReportMap.put("DamageinB Unit6D", damageBDefender.get(unit6D));

        //Damage Done by Units IN Light Reforge Attacker
        battleReportMap.put("DamageinLR Unit1A", damageLRAttacker.get(unit1A));
        battleReportMap.put("DamageinLR Unit2A", damageLRAttacker.get(unit2A));
        battleReportMap.put("DamageinLR Unit3A", damageLRAttacker.get(unit3A));
        battleReportMap.put("DamageinLR Unit4A", damageLRAttacker.get(unit4A));
        battleReportMap.put("DamageinLR Unit5A", damageLRAttacker.get(unit5A));
        battleReportMap.put("DamageinLR Unit6A", damageLRAttacker.get(unit6A));

        //Damage Done by Units IN Light Reforge Defender
        battleReportMap.put("DamageinLR Unit1D", damageLRDefender.get(unit1D));
        battleReportMap.put("DamageinLR Unit2D", damageLRDefender.get(unit2D));
        battleReportMap.put("DamageinLR Unit3D", damageLRDefender.get(unit3D));
        battleReportMap.put("DamageinLR Unit4D", damageLRDefender.get(unit4D));
        battleReportMap.put("DamageinLR Unit5D", damageLRDefender.get(unit5D));
        battleReportMap.put("DamageinLR Unit6D", damageLRDefender.get(unit6D));

        //Damage Done by Units IN Medium Reforge Attacker
        battleReportMap.put("DamageinMR Unit1A", damageMRAttacker.get(unit1A));
        battleReportMap.put("DamageinMR Unit2A", damageMRAttacker.get(unit2A));
        battleReportMap.put("DamageinMR Unit3A", damageMRAttacker.get(unit3A));
        battleReportMap.put("DamageinMR Unit4A", damageMRAttacker.get(unit4A));
        battleReportMap.put("DamageinMR Unit5A", damageMRAttacker.get(unit5A));
        battleReportMap.put("DamageinMR Unit6A", damageMRAttacker.get(unit6A));

        //Damage Done by Units IN Medium Reforge Defender
        battleReportMap.put("DamageinMR Unit1D", damageMRDefender.get(unit1D));
        battleReportMap.put("DamageinMR Unit2D", damageMRDefender.get(unit2D));
        battleReportMap.put("DamageinMR Unit3D", damageMRDefender.get(unit3D));
        battleReportMap.put("DamageinMR Unit4D", damageMRDefender.get(unit4D));
        battleReportMap.put("DamageinMR Unit5D", damageMRDefender.get(unit5D));
        battleReportMap.put("DamageinMR Unit6D", damageMRDefender.get(unit6D));

        //Damage Done by Units IN SRS Attacker
        battleReportMap.put("DamageinSRS Unit1A", damageSRSAttacker.get(unit1A));
        battleReportMap.put("DamageinSRS Unit2A", damageSRSAttacker.get(unit2A));
        battleReportMap.put("DamageinSRS Unit3A", damageSRSAttacker.get(unit3A));
        battleReportMap.put("DamageinSRS Unit4A", damageSRSAttacker.get(unit4A));
        battleReportMap.put("DamageinSRS Unit5A", damageSRSAttacker.get(unit5A));
        battleReportMap.put("DamageinSRS Unit6A", damageSRSAttacker.get(unit6A));

        //Damage Done by Units IN SRS Defender
        battleReportMap.put("DamageinSRS Unit1D", damageSRSDefender.get(unit1D));
        battleReportMap.put("DamageinSRS Unit2D", damageSRSDefender.get(unit2D));
        battleReportMap.put("DamageinSRS Unit3D", damageSRSDefender.get(unit3D));
        battleReportMap.put("DamageinSRS Unit4D", damageSRSDefender.get(unit4D));
        battleReportMap.put("DamageinSRS Unit5D", damageSRSDefender.get(unit5D));
        battleReportMap.put("DamageinSRS Unit6D", damageSRSDefender.get(unit6D));

        //Damage Done by Units IN SR Attacker
        battleReportMap.put("DamageinSR Unit1A", damageSRAttacker.get(unit1A));
        battleReportMap.put("DamageinSR Unit2A", damageSRAttacker.get(unit2A));
        battleReportMap.put("DamageinSR Unit3A", damageSRAttacker.get(unit3A));
        battleReportMap.put("DamageinSR Unit4A", damageSRAttacker.get(unit4A));
        battleReportMap.put("DamageinSR Unit5A", damageSRAttacker.get(unit5A));
        battleReportMap.put("DamageinSR Unit6A", damageSRAttacker.get(unit6A));

        //Damage Done by Units IN SR Defender
        battleReportMap.put("DamageinSR Unit1D", damageSRDefender.get(unit1D));
        battleReportMap.put("DamageinSR Unit2D", damageSRDefender.get(unit2D));
        battleReportMap.put("DamageinSR Unit3D", damageSRDefender.get(unit3D));
        battleReportMap.put("DamageinSR Unit4D", damageSRDefender.get(unit4D));
        battleReportMap.put("DamageinSR Unit5D", damageSRDefender.get(unit5D));
        battleReportMap.put("DamageinSR Unit6D", damageSRDefender.get(unit6D));

        //Damage Done by Units IN Magic Reforge Attacker
        battleReportMap.put("DamageinM Unit1A", damageMAttacker.get(unit1A));
        battleReportMap.put("DamageinM Unit2A", damageMAttacker.get(unit2A));
        battleReportMap.put("DamageinM Unit3A", damageMAttacker.get(unit3A));
        battleReportMap.put("DamageinM Unit4A", damageMAttacker.get(unit4A));
        battleReportMap.put("DamageinM Unit5A", damageMAttacker.get(unit5A));
        battleReportMap.put("DamageinM Unit6A", damageMAttacker.get(unit6A));

        //Damage Done by Units IN Magic Reforge Defender
        battleReportMap.put("DamageinM Unit1D", damageMDefender.get(unit1D));
        battleReportMap.put("DamageinM Unit2D", damageMDefender.get(unit2D));
        battleReportMap.put("DamageinM Unit3D", damageMDefender.get(unit3D));
        battleReportMap.put("DamageinM Unit4D", damageMDefender.get(unit4D));
        battleReportMap.put("DamageinM Unit5D", damageMDefender.get(unit5D));
        battleReportMap.put("DamageinM Unit6D", damageMDefender.get(unit6D));

        //HEALING DONE
        //Healing Done by Units IN Light Reforge Attacker
        battleReportMap.put("HealedinLR Unit1A", healedLRAttacker.get(unit1A));
        battleReportMap.put("HealedinLR Unit2A", healedLRAttacker.get(unit2A));
        battleReportMap.put("HealedinLR Unit3A", healedLRAttacker.get(unit3A));
        battleReportMap.put("HealedinLR Unit4A", healedLRAttacker.get(unit4A));
        battleReportMap.put("HealedinLR Unit5A", healedLRAttacker.get(unit5A));
        battleReportMap.put("HealedinLR Unit6A", healedLRAttacker.get(unit6A));

        //Healing Done by Units IN Light Reforge Defender
        battleReportMap.put("HealedinLR Unit1D", healedLRDefender.get(unit1D));
        battleReportMap.put("HealedinLR Unit2D", healedLRDefender.get(unit2D));
        battleReportMap.put("HealedinLR Unit3D", healedLRDefender.get(unit3D));
        battleReportMap.put("HealedinLR Unit4D", healedLRDefender.get(unit4D));
        battleReportMap.put("HealedinLR Unit5D", healedLRDefender.get(unit5D));
        battleReportMap.put("HealedinLR Unit6D", healedLRDefender.get(unit6D));

        //Healing Done by Units IN Medium Reforge Attacker
        battleReportMap.put("HealedinMR Unit1A", healedMRAttacker.get(unit1A));
        battleReportMap.put("HealedinMR Unit2A", healedMRAttacker.get(unit2A));
        battleReportMap.put("HealedinMR Unit3A", healedMRAttacker.get(unit3A));
        battleReportMap.put("HealedinMR Unit4A", healedMRAttacker.get(unit4A));
        battleReportMap.put("HealedinMR Unit5A", healedMRAttacker.get(unit5A));
        battleReportMap.put("HealedinMR Unit6A", healedMRAttacker.get(unit6A));

        //Healing Done by Units IN Medium Reforge Defender
        battleReportMap.put("HealedinMR Unit1D", healedMRDefender.get(unit1D));
        battleReportMap.put("HealedinMR Unit2D", healedMRDefender.get(unit2D));
        battleReportMap.put("HealedinMR Unit3D", healedMRDefender.get(unit3D));
        battleReportMap.put("HealedinMR Unit4D", healedMRDefender.get(unit4D));
        battleReportMap.put("HealedinMR Unit5D", healedMRDefender.get(unit5D));
        battleReportMap.put("HealedinMR Unit6D", healedMRDefender.get(unit6D));

        //Healing Done by Units IN SR Attacker
        battleReportMap.put("HealedinSR Unit1A", healedSRAttacker.get(unit1A));
        battleReportMap.put("HealedinSR Unit2A", healedSRAttacker.get(unit2A));
        battleReportMap.put("HealedinSR Unit3A", healedSRAttacker.get(unit3A));
        battleReportMap.put("HealedinSR Unit4A", healedSRAttacker.get(unit4A));
        battleReportMap.put("HealedinSR Unit5A", healedSRAttacker.get(unit5A));
        battleReportMap.put("HealedinSR Unit6A", healedSRAttacker.get(unit6A));

        //Healing Done by Units IN SR Defender
        battleReportMap.put("HealedinSR Unit1D", healedSRDefender.get(unit1D));
        battleReportMap.put("HealedinSR Unit2D", healedSRDefender.get(unit2D));
        battleReportMap.put("HealedinSR Unit3D", healedSRDefender.get(unit3D));
        battleReportMap.put("HealedinSR Unit4D", healedSRDefender.get(unit4D));
        battleReportMap.put("HealedinSR Unit5D", healedSRDefender.get(unit5D));
        battleReportMap.put("HealedinSR Unit6D", healedSRDefender.get(unit6D));

        //Healing Done by Units IN Magic Reforge Attacker
        battleReportMap.put("HealedinM Unit1A", healedMAttacker.get(unit1A));
        battleReportMap.put("HealedinM Unit2A", healedMAttacker.get(unit2A));
        battleReportMap.put("HealedinM Unit3A", healedMAttacker.get(unit3A));
        battleReportMap.put("HealedinM Unit4A", healedMAttacker.get(unit4A));
        battleReportMap.put("HealedinM Unit5A", healedMAttacker.get(unit5A));
        battleReportMap.put("HealedinM Unit6A", healedMAttacker.get(unit6A));

        //Healing Done by Units IN Magic Reforge Defender
        battleReportMap.put("HealedinM Unit1D", healedMDefender.get(unit1D));
        battleReportMap.put("HealedinM Unit2D", healedMDefender.get(unit2D));
        battleReportMap.put("HealedinM Unit3D", healedMDefender.get(unit3D));
        battleReportMap.put("HealedinM Unit4D", healedMDefender.get(unit4D));
        battleReportMap.put("HealedinM Unit5D", healedMDefender.get(unit5D));
        battleReportMap.put("HealedinM Unit6D", healedMDefender.get(unit6D));

        //Wounded in PB Attacker
        battleReportMap.put("WoundedinPB Unit1A", woundedPBAttacker.get(unit1A));
        battleReportMap.put("WoundedinPB Unit2A", woundedPBAttacker.get(unit2A));
        battleReportMap.put("WoundedinPB Unit3A", woundedPBAttacker.get(unit3A));
        battleReportMap.put("WoundedinPB Unit4A", woundedPBAttacker.get(unit4A));
        battleReportMap.put("WoundedinPB Unit5A", woundedPBAttacker.get(unit5A));
        battleReportMap.put("WoundedinPB Unit6A", woundedPBAttacker.get(unit6A));

        //Wounded in PB Defender
        battleReportMap.put("WoundedinPB Unit1D", woundedPBDefender.get(unit1D));
        battleReportMap.put("WoundedinPB Unit2D", woundedPBDefender.get(unit2D));
        battleReportMap.put("WoundedinPB Unit3D", woundedPBDefender.get(unit3D));
        battleReportMap.put("WoundedinPB Unit4D", woundedPBDefender.get(unit4D));
        battleReportMap.put("WoundedinPB Unit5D", woundedPBDefender.get(unit5D));
        battleReportMap.put("WoundedinPB Unit6D", woundedPBDefender.get(unit6D));
        
        //Wounded in SE Attacker -- only the attacker has SE wounded
        battleReportMap.put("WoundedinSE Unit1A", woundedSEAttacker.get(unit1A));
        battleReportMap.put("WoundedinSE Unit2A", woundedSEAttacker.get(unit2A));
        battleReportMap.put("WoundedinSE Unit3A", woundedSEAttacker.get(unit3A));
        battleReportMap.put("WoundedinSE Unit4A", woundedSEAttacker.get(unit4A));
        battleReportMap.put("WoundedinSE Unit5A", woundedSEAttacker.get(unit5A));
        battleReportMap.put("WoundedinSE Unit6A", woundedSEAttacker.get(unit6A));
        
        //Wounded in WOF Attacker
        battleReportMap.put("WoundedinWOF Unit1A", woundedWOFAttacker.get(unit1A));
        battleReportMap.put("WoundedinWOF Unit2A", woundedWOFAttacker.get(unit2A));
        battleReportMap.put("WoundedinWOF Unit3A", woundedWOFAttacker.get(unit3A));
        battleReportMap.put("WoundedinWOF Unit4A", woundedWOFAttacker.get(unit4A));
        battleReportMap.put("WoundedinWOF Unit5A", woundedWOFAttacker.get(unit5A));
        battleReportMap.put("WoundedinWOF Unit6A", woundedWOFAttacker.get(unit6A));

        //Wounded in Barracks Attacker
        battleReportMap.put("WoundedinB Unit1A", woundedBAttacker.get(unit1A));
        battleReportMap.put("WoundedinB Unit2A", woundedBAttacker.get(unit2A));
        battleReportMap.put("WoundedinB Unit3A", woundedBAttacker.get(unit3A));
        battleReportMap.put("WoundedinB Unit4A", woundedBAttacker.get(unit4A));
        battleReportMap.put("WoundedinB Unit5A", woundedBAttacker.get(unit5A));
        battleReportMap.put("WoundedinB Unit6A", woundedBAttacker.get(unit6A));

        //Wounded in Barracks Defender
        battleReportMap.put("WoundedinB Unit1D", woundedBDefender.get(unit1D));
        battleReportMap.put("WoundedinB Unit2D", woundedBDefender.get(unit2D));
        battleReportMap.put("WoundedinB Unit3D", woundedBDefender.get(unit3D));
        battleReportMap.put("WoundedinB Unit4D", woundedBDefender.get(unit4D));
        battleReportMap.put("WoundedinB Unit5D", woundedBDefender.get(unit5D));
        battleReportMap.put("WoundedinB Unit6D", woundedBDefender.get(unit6D));

        //Wounded in Light Reforge Attacker
        battleReportMap.put("WoundedinLR Unit1A", woundedLRAttacker.get(unit1A));
        battleReportMap.put("WoundedinLR Unit2A", woundedLRAttacker.get(unit2A));
        battleReportMap.put("WoundedinLR Unit3A", woundedLRAttacker.get(unit3A));
        battleReportMap.put("WoundedinLR Unit4A", woundedLRAttacker.get(unit4A));
        battleReportMap.put("WoundedinLR Unit5A", woundedLRAttacker.get(unit5A));
        battleReportMap.put("WoundedinLR Unit6A", woundedLRAttacker.get(unit6A));

        //Wounded in Light Reforge Defender
        battleReportMap.put("WoundedinLR Unit1D", woundedLRDefender.get(unit1D));
        battleReportMap.put("WoundedinLR Unit2D", woundedLRDefender.get(unit2D));
        battleReportMap.put("WoundedinLR Unit3D", woundedLRDefender.get(unit3D));
        battleReportMap.put("WoundedinLR Unit4D", woundedLRDefender.get(unit4D));
        battleReportMap.put("WoundedinLR Unit5D", woundedLRDefender.get(unit5D));
        battleReportMap.put("WoundedinLR Unit6D", woundedLRDefender.get(unit6D));

        //Wounded in Medium Reforge Attacker
        battleReportMap.put("WoundedinMR Unit1A", woundedMRAttacker.get(unit1A));
        battleReportMap.put("WoundedinMR Unit2A", woundedMRAttacker.get(unit2A));
        battleReportMap.put("WoundedinMR Unit3A", woundedMRAttacker.get(unit3A));
        battleReportMap.put("WoundedinMR Unit4A", woundedMRAttacker.get(unit4A));
        battleReportMap.put("WoundedinMR Unit5A", woundedMRAttacker.get(unit5A));
        battleReportMap.put("WoundedinMR Unit6A", woundedMRAttacker.get(unit6A));

        //Wounded in Medium Reforge Defender
        battleReportMap.put("WoundedinMR Unit1D", woundedMRDefender.get(unit1D));
        battleReportMap.put("WoundedinMR Unit2D", woundedMRDefender.get(unit2D));
        battleReportMap.put("WoundedinMR Unit3D", woundedMRDefender.get(unit3D));
        battleReportMap.put("WoundedinMR Unit4D", woundedMRDefender.get(unit4D));
        battleReportMap.put("WoundedinMR Unit5D", woundedMRDefender.get(unit5D));
        battleReportMap.put("WoundedinMR Unit6D", woundedMRDefender.get(unit6D));

        //Wounded in SRS Attacker
        battleReportMap.put("WoundedinSRS Unit1A", woundedSRSAttacker.get(unit1A));
        battleReportMap.put("WoundedinSRS Unit2A", woundedSRSAttacker.get(unit2A));
        battleReportMap.put("WoundedinSRS Unit3A", woundedSRSAttacker.get(unit3A));
        battleReportMap.put("WoundedinSRS Unit4A", woundedSRSAttacker.get(unit4A));
        battleReportMap.put("WoundedinSRS Unit5A", woundedSRSAttacker.get(unit5A));
        battleReportMap.put("WoundedinSRS Unit6A", woundedSRSAttacker.get(unit6A));

        //Wounded in SRS Defender
        battleReportMap.put("WoundedinSRS Unit1D", woundedSRSDefender.get(unit1D));
        battleReportMap.put("WoundedinSRS Unit2D", woundedSRSDefender.get(unit2D));
        battleReportMap.put("WoundedinSRS Unit3D", woundedSRSDefender.get(unit3D));
        battleReportMap.put("WoundedinSRS Unit4D", woundedSRSDefender.get(unit4D));
        battleReportMap.put("WoundedinSRS Unit5D", woundedSRSDefender.get(unit5D));
        battleReportMap.put("WoundedinSRS Unit6D", woundedSRSDefender.get(unit6D));

        //Wounded in SR Attacker
        battleReportMap.put("WoundedinSR Unit1A", woundedSRAttacker.get(unit1A));
        battleReportMap.put("WoundedinSR Unit2A", woundedSRAttacker.get(unit2A));
        battleReportMap.put("WoundedinSR Unit3A", woundedSRAttacker.get(unit3A));
        battleReportMap.put("WoundedinSR Unit4A", woundedSRAttacker.get(unit4A));
        battleReportMap.put("WoundedinSR Unit5A", woundedSRAttacker.get(unit5A));
        battleReportMap.put("WoundedinSR Unit6A", woundedSRAttacker.get(unit6A));

        //Wounded in SR Defender
        battleReportMap.put("WoundedinSR Unit1D", woundedSRDefender.get(unit1D));
        battleReportMap.put("WoundedinSR Unit2D", woundedSRDefender.get(unit2D));
        battleReportMap.put("WoundedinSR Unit3D", woundedSRDefender.get(unit3D));
        battleReportMap.put("WoundedinSR Unit4D", woundedSRDefender.get(unit4D));
        battleReportMap.put("WoundedinSR Unit5D", woundedSRDefender.get(unit5D));
        battleReportMap.put("WoundedinSR Unit6D", woundedSRDefender.get(unit6D));

        //Wounded in Magic Reforge Attacker
        battleReportMap.put("WoundedinM Unit1A", woundedMAttacker.get(unit1A));
        battleReportMap.put("WoundedinM Unit2A", woundedMAttacker.get(unit2A));
        battleReportMap.put("WoundedinM Unit3A", woundedMAttacker.get(unit3A));
        battleReportMap.put("WoundedinM Unit4A", woundedMAttacker.get(unit4A));
        battleReportMap.put("WoundedinM Unit5A", woundedMAttacker.get(unit5A));
        battleReportMap.put("WoundedinM Unit6A", woundedMAttacker.get(unit6A));

        //Wounded in Magic Reforge Defender
        battleReportMap.put("WoundedinM Unit1D", woundedMDefender.get(unit1D));
        battleReportMap.put("WoundedinM Unit2D", woundedMDefender.get(unit2D));
        battleReportMap.put("WoundedinM Unit3D", woundedMDefender.get(unit3D));
        battleReportMap.put("WoundedinM Unit4D", woundedMDefender.get(unit4D));
        battleReportMap.put("WoundedinM Unit5D", woundedMDefender.get(unit5D));
        battleReportMap.put("WoundedinM Unit6D", woundedMDefender.get(unit6D));

        //Divine Retribution and wizards
        battleReportMap.put("Divine Retribution Attacker", divineRetributionAttacker);
        battleReportMap.put("Divine Retribution Defender", divineRetributionDefender);
        battleReportMap.put("Wizards Count Defender", wizardsCountDefender);
        battleReportMap.put("WizardsMR Defender", wizardsMR);

        //Reanimated
        battleReportMap.put("Reanimated Attacker", reanimatedAttacker);
        battleReportMap.put("Reanimated Defender", reanimatedDefender);

        //Adventures
        battleReportMap.put("Adventure LR Attacker", adventureAttacker.get("lrBonusA"));
        battleReportMap.put("Adventure MR Attacker", adventureAttacker.get("mrBonusA"));
        battleReportMap.put("Adventure SR Attacker", adventureAttacker.get("srBonusA"));
        battleReportMap.put("Adventure M Attacker", adventureAttacker.get("mBonusA"));
        battleReportMap.put("Adventure LD Attacker", adventureAttacker.get("ldBonusA"));
        battleReportMap.put("Adventure HD Attacker", adventureAttacker.get("hdBonusA"));

        battleReportMap.put("Adventure LR Defender", adventureDefender.get("lrBonusD"));
        battleReportMap.put("Adventure MR Defender", adventureDefender.get("mrBonusD"));
        battleReportMap.put("Adventure SR Defender", adventureDefender.get("srBonusD"));
        battleReportMap.put("Adventure M Defender", adventureDefender.get("mBonusD"));
        battleReportMap.put("Adventure LD Defender", adventureDefender.get("ldBonusD"));
        battleReportMap.put("Adventure HD Defender", adventureDefender.get("hdBonusD"));

        //extraAttacker and Defender
        for (Map.Entry<String, Double> entry : extraAttacker.entrySet()) {
            battleReportMap.put(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Double> entry : extraDefender.entrySet()) {
            battleReportMap.put(entry.getKey(), entry.getValue());
        }

        //Ascension
        battleReportMap.put("Ascension LR Attacker", ascensionAttacker.get("lr"));
        battleReportMap.put("Ascension MR Attacker", ascensionAttacker.get("mr"));
        battleReportMap.put("Ascension SR Attacker", ascensionAttacker.get("sr"));
        battleReportMap.put("Ascension M Attacker", ascensionAttacker.get("m"));
        battleReportMap.put("Ascension LRD Attacker", ascensionAttacker.get("lrd"));
        battleReportMap.put("Ascension MRD Attacker", ascensionAttacker.get("mrd"));
        battleReportMap.put("Ascension SRD Attacker", ascensionAttacker.get("srd"));
        battleReportMap.put("Ascension MD Attacker", ascensionAttacker.get("md"));

        battleReportMap.put("Ascension LR Defender", ascensionDefender.get("lr"));
        battleReportMap.put("Ascension MR Defender", ascensionDefender.get("mr"));
        battleReportMap.put("Ascension SR Defender", ascensionDefender.get("sr"));
        battleReportMap.put("Ascension M Defender", ascensionDefender.get("m"));
        battleReportMap.put("Ascension LRD Defender", ascensionDefender.get("lrd"));
        battleReportMap.put("Ascension MRD Defender", ascensionDefender.get("mrd"));
        battleReportMap.put("Ascension SRD Defender", ascensionDefender.get("srd"));
        battleReportMap.put("Ascension MD Defender", ascensionDefender.get("md"));

        //Prejudice
        int prejudiceAttackAttacker = 0, prejudiceDefenseAttacker = 0, prejudiceAttackDefender = 0, prejudiceDefenseDefender = 0;
        // The attacker's prejudice values have no guard, so an exception from AttackController
        // leaves this method and no report is returned. The arguments are the opposing race, the
        // side's own technology, then its own race.
        prejudiceAttackAttacker = AttackController.checkPrejudiceAttack(raceDefender, attackerTech, raceAttacker);

        prejudiceDefenseAttacker = AttackController.checkPrejudiceDefense(raceDefender, attackerTech, raceAttacker);

        // The defender's prejudice values are guarded. Any exception is swallowed and the value
        // keeps its initial 0, so the report still builds. The race arguments are mirrored
        // relative to the attacker calls above.
        try {
            prejudiceDefenseDefender = AttackController.checkPrejudiceDefense(raceAttacker, defenderTech, raceDefender);
        } catch (Exception e) {}

        try {
            prejudiceAttackDefender = AttackController.checkPrejudiceAttack(raceAttacker, defenderTech, raceDefender);
        } catch (Exception e) {}

        battleReportMap.put("Prejudice Attack Attacker", prejudiceAttackAttacker);
        battleReportMap.put("Prejudice Defense Attacker", prejudiceDefenseAttacker);
        battleReportMap.put("Prejudice Attack Defender", prejudiceAttackDefender);
        battleReportMap.put("Prejudice Defense Defender", prejudiceDefenseDefender);

        //Dense Fog
        battleReportMap.put("Dense Fog Defender", magic.get(TypeMagic.DENSE_FOG.toString()));
        //Wall of Fire
        battleReportMap.put("Wall of Fire Defender", magic.get(TypeMagic.WALL_OF_FIRE.toString()));
        //Transport Attacker
        battleReportMap.put("Transport Attacker", attackerTech.get(TypeTechnology.TRANSPORT));
        //Improved Melee
        battleReportMap.put("Improved Melee Attacker", attackerTech.get(TypeTechnology.IMPROVED_MELEE));
        battleReportMap.put("Improved Melee Defender", defenderTech.get(TypeTechnology.IMPROVED_MELEE));
        //Tactical Precision
        battleReportMap.put("Tactical Precision Attacker", attackerTech.get(TypeTechnology.TACTICAL_PRECISION));
        battleReportMap.put("Tactical Precision Defender", defenderTech.get(TypeTechnology.TACTICAL_PRECISION));
        //Light Defense
        battleReportMap.put("Light Defense Attacker", attackerTech.get(TypeTechnology.LIGHT_DEFENSE));
        battleReportMap.put("Light Defense Defender", defenderTech.get(TypeTechnology.LIGHT_DEFENSE));
        //Heavy Defense
        battleReportMap.put("Heavy Defense Attacker", attackerTech.get(TypeTechnology.HEAVY_DEFENSE));
        battleReportMap.put("Heavy Defense Defender", defenderTech.get(TypeTechnology.HEAVY_DEFENSE));

        return battleReportMap;
    }
}
