package com.evvitra.strife;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evvitra.strife.CONTROLLERS.AttackController;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.KingdomRankingController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataEquipment;
import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeEquipment;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.DATA.TypeWeapon;
import com.evvitra.strife.PLAYER.PlayerAccount;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity that settles an attack. The static fields are shared with other screens and must be set
 * before a battle is resolved.
 */
public class AttackAction extends AppCompatActivity {

    public static CollectionReference userPlayerRef;
    public static TypeStrategy attackStrategyChoice;

    /**
     * Name of the defender's collection under the current round's "Kingdoms" document. Defender
     * reads and writes build their paths from it.
     */
    public static String targetReference;

    public static HashMap<String, String> generalsInformation = new HashMap<>();
    public static HashMap<String, Integer> equipmentFragments = new HashMap<>();

    public FirebaseFirestore db;

    private int attackerKS;
    private int defenderKS;

    private int defenderLand;

    /**
     * Sets the defender's DENSE_FOG and WALL_OF_FIRE to 0 in its "Player Magic" document for the
     * current round. update() changes only these two fields, and Firestore fails an update on a
     * missing document.
     */
    private void removeDefenderDFWOF(String targetReference){
        DocumentReference docRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference).document("Player Magic");
        docRef.update("DENSE_FOG", 0, "WALL_OF_FIRE", 0);
    }

    /**
     * Resolves a battle the attacker lost. It works out both sides' dead, necromancer reanimation,
     * injuries, weapon refunds and defender protection. It sends the attacker's army home, builds
     * the shared report, then writes the defender log and one of two attacker logs.
     */
    private void resultsBattleDefeat(
            int START_CASTLE_ATTACKER,
            int START_LAND_ATTACKER,
            HashMap<String, String> player_info,
            HashMap<TypeBuilding, Integer> buildingHashMap,
            int START_POPULATION_ATTACKER,
            int START_POPULATION_DEFENDER,
            Map<String, Object> defenderInfo,
            HashMap<TypeTechnology, Integer> attackerTechnologies,
            HashMap<TypeTechnology, Integer> defenderTechnologies,
            int START_MORALE_ATTACKER,
            Map<String, Object> START_MAGIC_DEFENDER,
            final TypeStrategy defenderStrategy,
            final long protectionTime,
            final TypeContinent ATTACKER_CONTINENT,
            final TypeContinent DEFENDER_CONTINENT,
            final TypeRace ATTACKER_RACE,
            final TypeRace DEFENDER_RACE,
            final HashMap<String, Double> ATTACKER_STATS,
            final HashMap<String, Double> DEFENDER_STATS,
            final HashMap<String, String> ATTACKER_INFO,
            final HashMap<String, Integer> DEFENDER_FRAGMENTS,
            final double DEFENDER_RECOVERING,
            final double ATTACKER_DUNGEON_DMG_TAKEN,
            final HashMap<String, Double> ATTACKER_DEFENSE_MODIFIERS,
            final HashMap<String, Double> DEFENDER_DEFENSE_MODIFIERS,
            final HashMap<String, Double> ATTACKER_OFFENSE_MODIFIERS,
            final HashMap<String, Double> DEFENDER_OFFENSE_MODIFIERS,
            final HashMap<TypeUnit, Integer> START_UNITS_A,
            final HashMap<TypeUnit, Integer> START_UNITS_B,
            final HashMap<TypeUnit, Integer> TRAINED_UNITS_A,
            final HashMap<TypeUnit, Integer> TRAINED_UNITS_B,
            final HashMap<TypeUnit, Integer> SENT_UNITS_A,
            final HashMap<TypeUnit, Integer> SENT_UNITS_B,
            final HashMap<TypeUnit, Integer> RETURNING_UNITS_A,
            final HashMap<TypeUnit, Integer> RETURNING_UNITS_B,
            final HashMap<TypeUnit, Integer> FLESH_WOUNDS_A,
            final HashMap<TypeUnit, Integer> FLESH_WOUNDS_B,
            final HashMap<TypeUnit, Integer> RETREATING_UNITS_A,
            final HashMap<TypeUnit, Integer> RETREATING_UNITS_B,
            final HashMap<TypeUnit, Integer> SURVIVORS_A,
            final HashMap<TypeUnit, Integer> SURVIVORS_B,
            final HashMap<TypeUnit, Integer> TO_BE_ENLISTED_A,
            final HashMap<TypeUnit, Integer> TO_BE_ENLISTED_B,
            final HashMap<TypeUnit, Integer> STATIONED_DEFENDERS_A,
            final HashMap<TypeUnit, Integer> STATIONED_DEFENDERS_B,
            final HashMap<TypeUnit, Long> unitGoldCost_A,
            final HashMap<TypeUnit, Long> unitGoldCost_B,
            final HashMap<TypeUnit, Long> unitFoodCost_A,
            final HashMap<TypeUnit, Long> unitFoodCost_B,
            final HashMap<TypeUnit, Long> unitTimeCost_A,
            final HashMap<TypeUnit, Long> unitTimeCost_B,
            final HashMap<TypeUnit, Long> unitIronCost_A,
            final HashMap<TypeUnit, Long> unitIronCost_B,
            final HashMap<TypeUnit, Long> unitWoodCost_A,
            final HashMap<TypeUnit, Long> unitWoodCost_B,
            final HashMap<TypeUnit, Long> unitStoneCost_A,
            final HashMap<TypeUnit, Long> unitStoneCost_B,
            final long ROUND_TIME,
            final int ROUND_COUNT,
            final HashMap<TypeUnit, Integer> ATTACKER_LOST,
            final HashMap<TypeUnit, Integer> DEFENDER_LOST,
            final HashMap<TypeUnit, Integer> ATTACKER_KILLED,
            final HashMap<TypeUnit, Integer> DEFENDER_KILLED,
            final HashMap<TypeUnit, Integer> ATTACKER_CAPTURED,
            final HashMap<TypeUnit, Integer> DEFENDER_CAPTURED,
            final HashMap<TypeUnit, Integer> ATTACKER_RECOVERED,
            final HashMap<TypeUnit, Integer> DEFENDER_RECOVERED,
            final HashMap<TypeUnit, Integer> ATTACKER_ARMY,
            final HashMap<TypeUnit, Integer> DEFENDER_ARMY,
            final HashMap<TypeUnit, Integer> ATTACKER_RETURNS,
            final HashMap<TypeUnit, Integer> DEFENDER_RETURNS,
            final HashMap<TypeUnit, Integer> ATTACKER_RAIDS,
            final HashMap<TypeUnit, Integer> DEFENDER_RAIDS,
            final HashMap<TypeUnit, Integer> ATTACKER_SPIES,
            final HashMap<TypeUnit, Integer> DEFENDER_SPIES,
            final HashMap<TypeUnit, Integer> ATTACKER_SCOUTS,
            final HashMap<TypeUnit, Integer> DEFENDER_SCOUTS,
            final HashMap<TypeUnit, Integer> ATTACKER_GUARDS,
            final HashMap<TypeUnit, Integer> DEFENDER_GUARDS,
            final HashMap<TypeUnit, Integer> ATTACKER_RESERVES,
            final HashMap<TypeUnit, Integer> DEFENDER_RESERVES
    ) {

        int grislyReanimationC = 0;
        TypeUnit convertFrom = null;
        TypeUnit convertTo = null;

        int grislyReanimationDefenderC = 0;
        TypeUnit convertFromDefender = null;
        TypeUnit convertToDefender = null;

        HashMap<TypeBuilding, Integer> buildingsLost = new HashMap<>();

        // A defeat razes nothing. Every building type is still listed with 0 so the report has a
        // full key set.
        for(Map.Entry<TypeBuilding, Integer> entry : buildingHashMap.entrySet()){
            buildingsLost.put(entry.getKey(), 0);
        }

        HashMap<TypeUnit, Integer> FLESH_WOUNDS_A_TEMP = new HashMap<>();
        HashMap<TypeUnit, Integer> SURVIVORS_A_TEMP = new HashMap<>();
        HashMap<TypeUnit, Integer> FLESH_WOUNDS_B_TEMP = new HashMap<>();
        HashMap<TypeUnit, Integer> SURVIVORS_B_TEMP = new HashMap<>();

        //ONLY CASUALTIES
        HashMap<TypeUnit, Integer> iCasualties = deadDefender(START_UNITS_B, buildingHashMap, defenderLand, DEFENDER_CONTINENT);
        HashMap<TypeUnit, Integer> tCasualties = deadAttacker(START_UNITS_A, ATTACKER_CONTINENT);

        HashMap<TypeUnit, Integer> iReturnRecovered = new HashMap<>();
        HashMap<TypeUnit, Integer> tReturnRecovered = new HashMap<>();

        // Seeds a 0 for every casualty type, so each type has an entry and only a reanimated type
        // ends up non-zero.
        for(Map.Entry<TypeUnit, Integer> entry : tCasualties.entrySet()){
            tReturnRecovered.put(entry.getKey(), 0);
        }

        for(Map.Entry<TypeUnit, Integer> entry : iCasualties.entrySet()){
            iReturnRecovered.put(entry.getKey(), 0);
        }

        //NECROMANCY UNDEAD RECRUIT
        if(ATTACKER_RACE == TypeRace.UNDEAD && DEFENDER_RACE != TypeRace.UNDEAD) {

            // ATTACKER_ARMY must hold a NECROMANCER entry, because unboxing a missing value
            // throws.
            int necromancerCount = ATTACKER_ARMY.get(TypeUnit.NECROMANCER);

            int totalAttacker = 0;
            for(Map.Entry<TypeUnit, Integer> entry : ATTACKER_ARMY.entrySet()){
                totalAttacker += entry.getValue();
            }

            // For example, 50 necromancers in an army of 400 gives 12.5, which passes the 10%
            // gate. With an empty army, 0.0/0 is NaN, which fails the gate, so nothing is
            // reanimated.
            double percentNecromancers = (necromancerCount * 100.0)/ totalAttacker;

            if (percentNecromancers >= 10.0){
                convertFrom = AttackController.getGrislyReanimationEnemyType(DEFENDER_RACE);
                convertTo = AttackController.getGrislyReanimationUndeadType(convertFrom);

                // The raw material is the defender's dead of the chosen type, not the attacker's
                // own losses.
                int dead = iCasualties.get(convertFrom);

                int racialTech = attackerTechnologies.get(TypeTechnology.RACIAL);

                grislyReanimationC = AttackController.grislyReanimationCount(dead, racialTech);

                // When no direct conversion results, the fallback count is used and the reanimated
                // units become FLESH_WALKER instead.
                if(grislyReanimationC == 0){
                    grislyReanimationC = AttackController.grislyReanimationCountNoConversion(dead, racialTech);
                    convertTo = TypeUnit.FLESH_WALKER;
                }

                // Reanimated units may not exceed the attacker's own total dead. For example, 30
                // computed against 20 attacker dead gives 20.
                int sumDead = 0;
                for(Map.Entry<TypeUnit, Integer> entry : tCasualties.entrySet()){
                    sumDead += entry.getValue();
                }

                if(grislyReanimationC > sumDead){
                    grislyReanimationC = sumDead;
                }

                // Credited to the attacker's recovered map under the undead type, overwriting the
                // seeded 0.
                tReturnRecovered.put(convertTo, grislyReanimationC);
            }
        }

        // Mirror of the attacker branch. The race checks make the two branches exclusive, so
        // undead never reanimate undead.
        if(DEFENDER_RACE == TypeRace.UNDEAD && ATTACKER_RACE != TypeRace.UNDEAD) {

            int necromancerCount = DEFENDER_ARMY.get(TypeUnit.NECROMANCER);

            int totalDefender = 0;
            for(Map.Entry<TypeUnit, Integer> entry : DEFENDER_ARMY.entrySet()){
                totalDefender += entry.getValue();
            }

            double percentNecromancersDefender = (necromancerCount * 100.0)/ totalDefender;

            if (percentNecromancersDefender >= 10.0){
                convertFromDefender = AttackController.getGrislyReanimationEnemyType(ATTACKER_RACE);
                convertToDefender = AttackController.getGrislyReanimationUndeadType(convertFromDefender);

                // Here the raw material is the attacker's dead, and the cap below uses the
                // defender's own dead.
                int dead = tCasualties.get(convertFromDefender);

                int racialTech = defenderTechnologies.get(TypeTechnology.RACIAL);

                grislyReanimationDefenderC = AttackController.grislyReanimationCount(dead, racialTech);

                if(grislyReanimationDefenderC == 0){
                    grislyReanimationDefenderC = AttackController.grislyReanimationCountNoConversion(dead, racialTech);
                    convertToDefender = TypeUnit.FLESH_WALKER;
                }

                int sumDead = 0;
                for(Map.Entry<TypeUnit, Integer> entry : iCasualties.entrySet()){
                    sumDead += entry.getValue();
                }

                if(grislyReanimationDefenderC > sumDead){
                    grislyReanimationDefenderC = sumDead;
                }

                iReturnRecovered.put(convertToDefender, grislyReanimationDefenderC);
            }
        }

        //DEFENDER INJURIES
        injuredDefender(DEFENDER_FRAGMENTS, player_info, DEFENDER_ARMY, START_UNITS_B, iCasualties, DEFENDER_RACE, defenderTechnologies, iReturnRecovered);

        //ATTACKER INJURIES
        FLESH_WOUNDS_A_TEMP = injuredAttacker(ATTACKER_ARMY, START_UNITS_A, tCasualties, ATTACKER_RACE, attackerTechnologies);

        // The refund runs for the KHARDFEE continent or for a general whose trinket is the
        // miniature anvil. The try leaves the anvil bonus at 0.0 when the fragment lookup or value
        // fails. The last argument is true only on KHARDFEE.
        if(ATTACKER_CONTINENT.equals(TypeContinent.KHARDFEE) || (generalsInformation.get(getTrinketCode()).equalsIgnoreCase(TypeEquipment.MINIATURE_ANVIL.toString()))){
            double trinket = 0.0;
            try{
                trinket = DataEquipment.getEquipmentValue(TypeEquipment.MINIATURE_ANVIL, equipmentFragments.get("MINIATURE_ANVIL"));
            }
            catch(Exception e){
                //No miniature anvil
            }
            getAttackerWeapons(userPlayerRef, tCasualties, ATTACKER_RACE, trinket, ATTACKER_CONTINENT.equals(TypeContinent.KHARDFEE));
        }

        if(DEFENDER_CONTINENT.equals(TypeContinent.KHARDFEE) || player_info.get("DT").equalsIgnoreCase(TypeEquipment.CHALICE_OF_PLENTY.toString())){
            double trinket = 0.0;
            try{
                trinket = DataEquipment.getEquipmentValue(TypeEquipment.MINIATURE_ANVIL, DEFENDER_FRAGMENTS.get("MINIATURE_ANVIL"));
            }
            catch(Exception e){
                //No miniature anvil
            }
            // The defender's refund is written to its own "Player Weapons" document in the current
            // round.
            getDefenderWeapons(db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference), iCasualties, DEFENDER_RACE, trinket, DEFENDER_CONTINENT.equals(TypeContinent.KHARDFEE));
        }

        // The defender's DENSE_FOG value must be stored in a form Integer.parseInt accepts. It is
        // handed to sendUnitsAway.
        int DEFENDER_DFWOF_BUBBLE = Integer.parseInt(START_MAGIC_DEFENDER.get("DENSE_FOG").toString());

        //UPDATE DEFENDER PROTECTION
        updateDefenderProtectionDefeat(defenderInfo, protectionTime);

        //RETURNING
        sendUnitsAway(ATTACKER_ARMY, FLESH_WOUNDS_A_TEMP, tCasualties, DEFENDER_DFWOF_BUBBLE, tReturnRecovered);

        //GET KILL COUNT (ATTACKER)
        long iKillCount = 0;

        // Computed from the attacker's casualties, with the other inputs passed as 0.
        iKillCount = KingdomRankingController.getKSChange(tCasualties, 0, 0, 0,0);

        //GET KILL COUNT (DEFENDER)
        long tKillCount = 0;

        tKillCount = KingdomRankingController.getKSChange(iCasualties, 0, 0, 0,0);

        // buildingHashMap must hold a GUARD_TOWER entry.
        int defenderGuardTowers = buildingHashMap.get(TypeBuilding.GUARD_TOWER);

        //DEVELOP BATTLE LOG FOR ATTACKER WITHOUT DEFENDER INFORMATION
        HashMap<String, Object> leaderLevel = new HashMap<>();

        leaderLevel.put("Kingdom Name", PlayerAccount.player_kingdom_name);
        leaderLevel.put("Leader Name", PlayerAccount.player_leader_name);
        leaderLevel.put("Population", PlayerAccount.player_population_obj.current_population);
        leaderLevel.put("Castles", PlayerAccount.player_land_castles_obj.getPlayer_castles());
        leaderLevel.put("Land", PlayerAccount.player_land_castles_obj.getPlayer_land());
        leaderLevel.put("Race", PlayerAccount.player_race);
        leaderLevel.put("Continent", PlayerAccount.player_continent);
        leaderLevel.put("Province", PlayerAccount.player_province);
        leaderLevel.put("StrategyA", attackStrategyChoice.toString());

        defenderInfo.put("StrategyD", defenderStrategy.toString());
        defenderInfo.put("Guard Tower Defender", defenderGuardTowers);

        HashMap<String, Object> battleInfo = new HashMap<>();

        // These three are always 0 on this path.
        int AC0 = 0;
        int DCD0 = 0;
        int CA0 = 0;

        battleInfo = createBattleReportMap(
                leaderLevel, iKillCount, tKillCount,
                START_CASTLE_ATTACKER, START_LAND_ATTACKER,
                START_POPULATION_ATTACKER, START_POPULATION_DEFENDER,
                defenderInfo, attackerTechnologies, defenderTechnologies,
                START_MORALE_ATTACKER, attackerKS, defenderKS,
                START_MAGIC_DEFENDER, attackStrategyChoice,
                defenderStrategy, ATTACKER_RACE,
                DEFENDER_RACE, AC0,
                DCD0, CA0, buildingsLost,
                ATTACKER_STATS, DEFENDER_STATS,
                generalsInformation,
                DEFENDER_RECOVERING, ATTACKER_DUNGEON_DMG_TAKEN,
                ATTACKER_DEFENSE_MODIFIERS, DEFENDER_DEFENSE_MODIFIERS,
                ATTACKER_OFFENSE_MODIFIERS, DEFENDER_OFFENSE_MODIFIERS,
                START_UNITS_A, START_UNITS_B,
                TRAINED_UNITS_A, TRAINED_UNITS_B,
                SENT_UNITS_A, SENT_UNITS_B,
                RETURNING_UNITS_A, RETURNING_UNITS_B,
                FLESH_WOUNDS_A, FLESH_WOUNDS_B,
                RETREATING_UNITS_A, RETREATING_UNITS_B,
                SURVIVORS_A, SURVIVORS_B,
                TO_BE_ENLISTED_A, TO_BE_ENLISTED_B,
                STATIONED_DEFENDERS_A, STATIONED_DEFENDERS_B,
                tCasualties, iCasualties,
                unitGoldCost_A, unitGoldCost_B,
                unitFoodCost_A, unitFoodCost_B,
                unitTimeCost_A, unitTimeCost_B,
                unitIronCost_A, unitIronCost_B,
                unitWoodCost_A, unitWoodCost_B,
                unitStoneCost_A, unitStoneCost_B,
                ROUND_TIME, ROUND_COUNT,
                ATTACKER_LOST, DEFENDER_LOST,
                ATTACKER_KILLED, DEFENDER_KILLED,
                ATTACKER_CAPTURED, DEFENDER_CAPTURED,
                ATTACKER_RECOVERED, DEFENDER_RECOVERED,
                grislyReanimationC, grislyReanimationDefenderC,
                ATTACKER_ARMY, DEFENDER_ARMY,
                ATTACKER_RETURNS, DEFENDER_RETURNS,
                ATTACKER_RAIDS, DEFENDER_RAIDS,
                ATTACKER_SPIES, DEFENDER_SPIES,
                ATTACKER_SCOUTS, DEFENDER_SCOUTS,
                ATTACKER_GUARDS, DEFENDER_GUARDS,
                ATTACKER_RESERVES, DEFENDER_RESERVES
        );

        //CHECK IF ATTACKER INFLICTED 10% CASUALTIES
        long defenderUnitsAliveTotal = 0;
        // Despite the names, the ratio below is the START_UNITS_B total over the DEFENDER_ARMY
        // total. START_UNITS_B must have an entry for every unit type in DEFENDER_ARMY.
        long defenderUnitsDeadTotal = 0;

        for(Map.Entry<TypeUnit, Integer> entry : DEFENDER_ARMY.entrySet()){
            defenderUnitsAliveTotal += entry.getValue();
            defenderUnitsDeadTotal += START_UNITS_B.get(entry.getKey());
        }

        double percentLostDAFTMP = 0.0;

        if(defenderUnitsAliveTotal != 0) {
            // For example, 30 over 200 gives 15.0.
            percentLostDAFTMP = (defenderUnitsDeadTotal * 100.0) / defenderUnitsAliveTotal;
        }
        else {
            // An empty defender army counts as 100%, so the full attacker log is written.
            percentLostDAFTMP = 100.0;
        }

        String logDescriptionA_UC = "";
        // Set only when reanimation happened, which is also the only case where convertFrom and
        // convertTo are non-null.
        if(grislyReanimationC > 0){
            logDescriptionA_UC = "\nOur necromancers have reanimated " + grislyReanimationC +
                    " of the enemy's dead " + StringController.titleStyleCapitals(convertFrom.toString()) + " into "
                    + StringController.titleStyleCapitals(convertTo.toString()) + ".\n";
        }

        String logDescriptionD_UC = "";
        if(grislyReanimationDefenderC > 0){
            logDescriptionD_UC = "\nOur necromancers have reanimated " + grislyReanimationDefenderC +
                    " of the enemy's dead " + StringController.titleStyleCapitals(convertFromDefender.toString()) + " into "
                    + StringController.titleStyleCapitals(convertToDefender.toString()) + ".\n";
        }

        // The defender log is always written. The attacker gets the full log only at 10% or more,
        // inclusive, and the decimated log otherwise.
        createDefenderLog(battleInfo, PlayerAccount.player_strategy, defenderStrategy, logDescriptionD_UC);

        if(percentLostDAFTMP >= 10.0){
            createAttackerLog(battleInfo, PlayerAccount.player_strategy, defenderStrategy, logDescriptionA_UC);
        }
        else{
            createAttackerLogDecimated(battleInfo);
        }
    }

    /**
     * Adds the refunds to the attacker's locally held weapon counts and writes the result to the
     * attacker's "Player Weapons" document. Returns the number of weapons refunded. The casualties
     * passed in are the attacker's own.
     */
    private int getAttackerWeapons(CollectionReference reference, HashMap<TypeUnit, Integer> iCasualties, TypeRace ATTACKER_RACE, Double ancientForgeBonus, boolean kharfee){
        EnumMap<TypeWeapon, Integer> weaponMap = PlayerAccount.player_weapons_obj.player_weapons;
        //PHASE 2A
        HashMap<TypeUnit, Integer> refundedWeapons = AttackController.refundWeapons(iCasualties, ancientForgeBonus, kharfee);
        //PHASE 2B
        HashMap<TypeWeapon, Integer> weaponRefunds = new HashMap<>();

        for(Map.Entry<TypeUnit, Integer> entry : refundedWeapons.entrySet()){
            TypeUnit unitType = entry.getKey();

            int count = entry.getValue();

            // Each refunded unit adds its count to every weapon in its cost list. A weapon listed
            // twice is counted twice.
            for(TypeWeapon weapon : DataMilitary.getWeaponCost(ATTACKER_RACE, unitType)){
                if(weaponRefunds.containsKey(weapon)){
                    weaponRefunds.put(weapon, weaponRefunds.get(weapon) + count);
                }
                else{
                    weaponRefunds.put(weapon, count);
                }
            }
        }

        HashMap<String, Integer> newWeaponList = new HashMap<>();

        int numberOfWeaponsRefunded = 0;

        for(Map.Entry<TypeWeapon, Integer> entry : weaponMap.entrySet()){
            TypeWeapon weapon = entry.getKey();

            int count = entry.getValue();

            int refund = weaponRefunds.get(weapon);

            numberOfWeaponsRefunded += refund;

            newWeaponList.put(weapon.toString(), count + refund);
        }

        // set() replaces the whole document, so only weapons present in weaponMap remain stored.
        reference.document("Player Weapons").set(newWeaponList);

        return numberOfWeaponsRefunded;
    }

    /**
     * Unlike the attacker path, this reads the defender's stored counts before writing. The count
     * is returned at once, before the listener has run or the write has landed.
     */
    private int getDefenderWeapons(CollectionReference reference, HashMap<TypeUnit, Integer> iCasualties, TypeRace DEFENDER_RACE, double ancientForgeBonus, boolean kharfee){
        HashMap<TypeUnit, Integer> refundedWeapons = AttackController.refundWeapons(iCasualties, ancientForgeBonus, kharfee);

        HashMap<TypeWeapon, Integer> weaponRefunds = new HashMap<>();

        for(Map.Entry<TypeUnit, Integer> entry : refundedWeapons.entrySet()){
            TypeUnit unitType = entry.getKey();

            int count = entry.getValue();

            for(TypeWeapon weapon : DataMilitary.getWeaponCost(DEFENDER_RACE, unitType)){
                if(weaponRefunds.containsKey(weapon)){
                    weaponRefunds.put(weapon, weaponRefunds.get(weapon) + count);
                }
                else{
                    weaponRefunds.put(weapon, count);
                }
            }
        }

        int numberofWeaponsRefunded = 0;

        // Total refund across all weapon types. For example, 12 swords and 5 bows gives 17.
        for(Map.Entry<TypeWeapon, Integer> entry : weaponRefunds.entrySet()){
            numberofWeaponsRefunded += weaponRefunds.get(entry.getKey());
        }

        // Local alias captured by the listener below.
        HashMap<TypeWeapon, Integer> finalWeaponRefunds = weaponRefunds;
        reference.document("Player Weapons").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                if(task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    // If the read fails or the document is missing, no write happens, though the
                    // count is still returned.
                    if (document.exists()) {
                        //OLD MAP
                        Map<String, Object> data = document.getData();

                        //TYPES OF WEAPONS
                        HashMap<TypeWeapon, Integer> oldWeapons = new HashMap<>();
                        HashMap<String, Integer> newWeapons = new HashMap<>();

                        for (Map.Entry<String, Object> entry : data.entrySet()) {
                            // Stored keys are mapped back to TypeWeapon, and values are parsed
                            // from their string form.
                            oldWeapons.put(FirebaseController.getTypeWeapon(entry.getKey()), Integer.parseInt(entry.getValue().toString()));
                        }

                        for(Map.Entry<TypeWeapon, Integer> entry : oldWeapons.entrySet()){
                            TypeWeapon weaponCheck = entry.getKey();

                            // Only weapons already in the stored document are updated. Each one
                            // needs an entry in finalWeaponRefunds.
                            int newValue = oldWeapons.get(weaponCheck) + finalWeaponRefunds.get(weaponCheck);

                            newWeapons.put(weaponCheck.toString(), newValue);
                        }

                        //UPDATE DEFENDER WEAPONS
                        reference.document("Player Weapons").set(newWeapons);
                    }
                }
            }
        });

        return numberofWeaponsRefunded;
    }
}
