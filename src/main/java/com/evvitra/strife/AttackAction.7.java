package com.evvitra.strife;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.AttackController;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.DataEquipment;
import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeEquipment;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds attack state, partly in static fields shared by every instance of this activity.
 */
public class AttackAction extends AppCompatActivity {

    /**
     * This is static, so it is shared by all instances. It names the kingdom collection used by
     * the castle-health write and must be set before that write.
     */
    public static String targetReference;
    private int attackerKS;
    private int defenderKS;
    /**
     * The building destruction in destroyKingdom reads this field. Elsewhere in that method, the
     * parameter of the same name shadows it.
     */
    private int defenderLand;
    /**
     * Prefix for the equipment codes: generalChoice 2 yields "2W", "2A" and "2T".
     */
    public static int generalChoice;

    /**
     * This is static, and destroyKingdom forwards this value instead of its attackerStrategy
     * argument.
     */
    public static TypeStrategy attackStrategyChoice;


    /**
     * Number of castle-health writes started by this instance that have not yet completed.
     */
    public int waitingFirestoreReply = 0;


    /**
     * Returns a new map with the same counts, so changing it leaves the input untouched. A null
     * count throws on unboxing.
     */
    private HashMap<TypeUnit, Integer> determineActiveDefenderUnits(HashMap<TypeUnit, Integer> units) {
        HashMap<TypeUnit, Integer> newUnits = new HashMap<>();
        int soldiers;
        for (Map.Entry<TypeUnit, Integer> entry : units.entrySet()) {
            soldiers = entry.getValue();
            newUnits.put(entry.getKey(), soldiers);
        }

        return newUnits;

    }

    /**
     * Total units across the four groups. An empty group adds 0, and a null group throws.
     */
    private int getMCCount(HashMap<TypeUnit, Integer> massSkirmish, HashMap<TypeUnit, Integer> melee, HashMap<TypeUnit, Integer> patrol, HashMap<TypeUnit, Integer> flanking) {
        int count;
        count = sumMapValues(massSkirmish) + sumMapValues(melee) + sumMapValues(patrol) + sumMapValues(flanking);

        return count;
    }

    /**
     * A null count throws on unboxing; an empty map gives 0.
     */
    private int sumMapValues(HashMap<TypeUnit, Integer> unitGroup) {
        int sum = 0;
        for (int value : unitGroup.values()) {
            sum += value;
        }
        return sum;

    }

    /**
     * Castle level 2 loses 3 health per call and any other level loses 1; the written value is
     * never below 50. Example: health 52 at level 2 gives 49, which is written as 50. Health 40 at
     * any level is also written as 50.
     */
    private void updateDefenderCastleHealth(int defenderCastle, int defenderCastleHealth) {
        int newHealth;

        if (defenderCastle == 2) {
            newHealth = defenderCastleHealth - 3;
        } else {
            newHealth = defenderCastleHealth - 1;
        }

        if (newHealth < 50) {
            newHealth = 50;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("Castle Health", newHealth);

        // The counter is raised before the write starts and lowered in onComplete, which runs on
        // success and on failure alike. Zero therefore means no write started here is still
        // pending.
        waitingFirestoreReply++;
        // The path is <current round>/Kingdoms/<targetReference>/Castle Health. Merge overwrites
        // only the "Castle Health" field and keeps the other fields of that document.
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference)
                .document("Castle Health")
                .set(map, SetOptions.merge())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        waitingFirestoreReply--;
                    }
                });
    }

    /**
     * Builds the castle garrison: each of the race's six unit types gets the same budget, passed
     * through DataMilitary.checkSpecialistHousingPossible. A race not listed leaves the map empty,
     * so the result is empty.
     */
    private HashMap<TypeUnit, Integer> getCastleDefenderUnits(int defenderCastle, int defenderSkirmish, TypeRace defenderRace, int defenderTier) {
        HashMap<TypeUnit, Integer> units = new HashMap<>();
        HashMap<TypeUnit, Integer> generic = new HashMap<>();
        int u1num;

        if (defenderRace == TypeRace.DWARF) {
            units.put(TypeUnit.SHIELD_BREAKER, 0);
            units.put(TypeUnit.BARBARIAN, 0);
            units.put(TypeUnit.HALBERDIER, 0);
            units.put(TypeUnit.JUGGERNAUT, 0);
            units.put(TypeUnit.MOUNTAINEER, 0);
            units.put(TypeUnit.SHARP_SHOOTER, 0);
        } else if (defenderRace == TypeRace.ELF) {
            units.put(TypeUnit.VANGUARD, 0);
            units.put(TypeUnit.SENTINEL, 0);
            units.put(TypeUnit.GLAIVE_MASTER, 0);
            units.put(TypeUnit.DRUID, 0);
            units.put(TypeUnit.MASTER_RANGER, 0);
            units.put(TypeUnit.MAGE, 0);
        } else if (defenderRace == TypeRace.GNOME) {
            units.put(TypeUnit.ROCK_THROWER, 0);
            units.put(TypeUnit.MILITIA, 0);
            units.put(TypeUnit.SKIRMISHER, 0);
            units.put(TypeUnit.RIDER, 0);
            units.put(TypeUnit.CATAPULT, 0);
            units.put(TypeUnit.TREBUCHET, 0);
        } else if (defenderRace == TypeRace.HUMAN) {
            units.put(TypeUnit.INFANTRY, 0);
            units.put(TypeUnit.ARCHER, 0);
            units.put(TypeUnit.LANCER, 0);
            units.put(TypeUnit.HEAVY_INFANTRY, 0);
            units.put(TypeUnit.KNIGHT, 0);
            units.put(TypeUnit.GLADIATOR, 0);
        } else if (defenderRace == TypeRace.ORC) {
            units.put(TypeUnit.RAIDER, 0);
            units.put(TypeUnit.BLADE_MASTER, 0);
            units.put(TypeUnit.AXE_WIELDER, 0);
            units.put(TypeUnit.BLOOD_HUNTER, 0);
            units.put(TypeUnit.WOLF_COMMANDER, 0);
            units.put(TypeUnit.WAR_BRINGER, 0);
        } else if (defenderRace == TypeRace.UNDEAD) {
            units.put(TypeUnit.FLESH_WALKER, 0);
            units.put(TypeUnit.UNDEAD_ARCHER, 0);
            units.put(TypeUnit.SKELETAL_MAGE, 0);
            units.put(TypeUnit.NECROMANCER, 0);
            units.put(TypeUnit.DEATH_KNIGHT, 0);
            units.put(TypeUnit.REANIMATED_MONSTROSITY, 0);
        } else if (defenderRace == TypeRace.TROLL) {
            units.put(TypeUnit.HEADHUNTER, 0);
            units.put(TypeUnit.WITCH_DOCTOR, 0);
            units.put(TypeUnit.BERSERKER, 0);
            units.put(TypeUnit.SHAMAN, 0);
            units.put(TypeUnit.WYVERN_RIDER, 0);
            units.put(TypeUnit.ROCK_GIANT, 0);
        }

        // Every unit type of the race gets the same housing budget
        u1num = defenderCastle * 50;
        // The race factor is scaled by a tenth and the result is truncated. Example: castle 2
        // gives 100, and for DWARF 100 * 0.12667 = 12.667, which is stored as 12.
        u1num = (int) (u1num * (.1 * modifyGH(defenderRace)));

        // Integer and double steps are mixed here. ((tier * 5) + 40) * u1num is an int product,
        // which is then scaled by the skirmish percentage and split six ways. Example: tier 1,
        // u1num 12 and skirmish 50 give 45 * 12 = 540, then 270.0, then 45.
        u1num = (int) (((defenderTier * 5) + 40) * u1num * ((double) defenderSkirmish / 100) / 6);

        // The raw Entry type is why the casts are needed. Each value in the result is whatever
        // checkSpecialistHousingPossible returns for that type and the shared budget.
        for (HashMap.Entry unitType : units.entrySet()) {
            generic.put((TypeUnit) unitType.getKey(), DataMilitary.checkSpecialistHousingPossible((TypeUnit) unitType.getKey(), u1num));
        }

        return generic;
    }

    /**
     * Returns a per-race multiplier. GNOME and any race not listed get 1, and a null race throws
     * NullPointerException at the switch.
     */
    private double modifyGH(TypeRace theirRace) {
        double gh;
        switch (theirRace) {
            case DWARF:
                gh = 1.2667; // 76/60
                break;
            case TROLL:
                gh = 1.036363636; // 114/110
                break;
            case UNDEAD:
                gh = 1.2; // 90/75
                break;
            case HUMAN:
                gh = 1.105263158; // 210/190
                break;
            case ELF:
                gh = 1.0857; // 190/175
                break;
            case ORC:
                gh = 1.0556; // 190/180
                break;
            case GNOME:
            default:
                gh = 1; // 200/200
                break;
        }
        return gh;
    }

    /**
     * Starts at 1 and adds the value of each equipped item this method's switches name; other
     * items add nothing. certainArmies is looked up by the item's name. Example: if both matched
     * items return 0.1, the result is 1.2.
     */
    private double lrAttackEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipmentType;

        newMultiplier = 1;

        // A null weapon, armor or trinket string throws here. The "None" test ignores case, so
        // "none" also skips the slot.
        if (!weapon.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(weapon);

            // ROD_OF_AWAKENING adds in every attack check; only the second weapon case differs
            // between them.
            switch (equipmentType) {
                case ROD_OF_AWAKENING:
                case ORNATE_LONGBOW:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(weapon));
                    break;
            }

        }

        if (!armor.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(armor);

            switch (equipmentType) {
                case GAUNTLETS_OF_PRECISION:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(trinket);

            switch (equipmentType) {

            }
        }


        return newMultiplier;
    }

    /**
     * Follows the same rule as lrAttackEquipmentCheck, with BLACKENED_CROSSBOW as the weapon and
     * TACTICAL_ARMGUARDS as the armor.
     */
    private double mrAttackEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipmentType;

        newMultiplier = 1;

        if (!weapon.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(weapon);

            switch (equipmentType) {
                case ROD_OF_AWAKENING:
                case BLACKENED_CROSSBOW:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(weapon));
                    break;

            }

        }

        if (!armor.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(armor);

            switch (equipmentType) {
                case TACTICAL_ARMGUARDS:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(trinket);

            switch (equipmentType) {

            }
        }


        return newMultiplier;
    }

    /**
     * Follows the same rule as lrAttackEquipmentCheck, with SPEAR_OF_DEFTNESS as the weapon and
     * IMPERIAL_GLOVES as the armor.
     */
    private double srAttackEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipmentType;

        newMultiplier = 1;

        if (!weapon.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(weapon);

            switch (equipmentType) {
                case ROD_OF_AWAKENING:
                case SPEAR_OF_DEFTNESS:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(weapon));
                    break;

            }

        }

        if (!armor.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(armor);

            switch (equipmentType) {
                case IMPERIAL_GLOVES:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(trinket);

            switch (equipmentType) {

            }
        }


        return newMultiplier;
    }

    /**
     * Follows the same rule as lrAttackEquipmentCheck, with HAMMER_OF_STONE as the weapon and
     * BOOTS_OF_SILENCE as the armor.
     */
    private double mAttackEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipmentType;

        newMultiplier = 1;

        if (!weapon.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(weapon);

            switch (equipmentType) {
                case ROD_OF_AWAKENING:
                case HAMMER_OF_STONE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(weapon));
                    break;

            }

        }

        if (!armor.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(armor);

            switch (equipmentType) {
                case BOOTS_OF_SILENCE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(trinket);

            switch (equipmentType) {

            }
        }


        return newMultiplier;
    }

    /**
     * Weapons never add to a defense multiplier. The named armor and a RING_OF_FORTITUDE trinket
     * each add their value to a base of 1.0.
     */
    private double lrDefenseEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipment;

        newMultiplier = 1.0;

        if (!weapon.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(weapon);

            switch (equipment) {

            }
        }

        if (!armor.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(armor);

            switch (equipment) {
                case LEGGUARDS_OF_RESILIENCE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(trinket);

            switch (equipment) {
                case RING_OF_FORTITUDE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(trinket));
                    break;
            }
        }


        return newMultiplier;
    }

    /**
     * Follows the same rule as lrDefenseEquipmentCheck, with RIGID_BREASTPLATE as the armor.
     */
    private double mrDefenseEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipment;
        newMultiplier = 1.0;

        if (!weapon.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(weapon);

            switch (equipment) {

            }
        }

        if (!armor.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(armor);

            switch (equipment) {
                case RIGID_BREASTPLATE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(trinket);

            switch (equipment) {
                case RING_OF_FORTITUDE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(trinket));
                    break;
            }
        }


        return newMultiplier;
    }

    /**
     * Follows the same rule as lrDefenseEquipmentCheck, with CUIRASS_OF_TOUGHNESS as the armor.
     */
    private double srDefenseEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipment;
        newMultiplier = 1.0;

        if (!weapon.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(weapon);

            switch (equipment) {

            }
        }

        if (!armor.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(armor);

            switch (equipment) {
                case CUIRASS_OF_TOUGHNESS:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(trinket);

            switch (equipment) {
                case RING_OF_FORTITUDE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(trinket));
                    break;
            }
        }


        return newMultiplier;
    }

    /**
     * Follows the same rule as lrDefenseEquipmentCheck, with PLATEMAIL_OF_THE_NIGHT as the armor.
     */
    private double mDefenseEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipment;
        newMultiplier = 1.0;

        if (!weapon.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(weapon);

            switch (equipment) {

            }
        }

        if (!armor.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(armor);

            switch (equipment) {
                case PLATEMAIL_OF_THE_NIGHT:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(trinket);

            switch (equipment) {
                case RING_OF_FORTITUDE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(trinket));
                    break;
            }
        }


        return newMultiplier;
    }


    private String getWeaponCode() {
        return generalChoice + "W";
    }

    private String getArmorCode() {
        return generalChoice + "A";
    }

    private String getTrinketCode() {
        return generalChoice + "T";
    }

    /**
     * Totals the remaining buildings. If any remain, AttackController picks the losses and they
     * are recorded on both sides. Everything is then forwarded with the house count, the
     * last-iterated count and the guard-tower count.
     */
    private void destroyKingdom(int defenderLand, int attackerEliteMilitary, HashMap<String, String> attackerBanners,
                                HashMap<TypeBuilding, Integer> defenderBuildingsMap, int message, int defenderEliteMilitary,
                                Map<String, Object> modifiedEffects, HashMap<TypeTechnology, Integer> defenderTechnologies1,
                                HashMap<TypeTechnology, Integer> defenderTechnologies2, int defenderMorale,
                                int attackerMorale, int defenderRebellionIndex,
                                Map<String, Object> modifiedCommonGoods,
                                TypeStrategy attackerStrategy, TypeStrategy defenderStrategy, long defenderEliteMilitaryKills,
                                TypeContinent defenderContinent, TypeContinent attackerContinent,
                                TypeRace defenderRace, TypeRace attackerRace, int defenderTier, int attackerTier,
                                boolean remoteAttack, HashMap<String, Double> defenderWipeouts, HashMap<String, Double> attackerWipeouts,
                                HashMap<String, Integer> attackerArmyList, HashMap<String, String> attackerArmyHashMap,
                                HashMap<String, Integer> defenderArmyList, double farmlandDamageLimit,
                                double shopDamageLimit, HashMap<String, Double> farmlandValueChanges,
                                HashMap<String, Double> shopValueChanges, HashMap<String, Double> castleValueChanges,
                                HashMap<String, Double> taxValueChanges, HashMap<TypeUnit, Integer> coreDefenderUnits,
                                HashMap<TypeUnit, Integer> conscriptedDefenderUnits, HashMap<TypeUnit, Integer> warMachineDefenderUnits,
                                HashMap<TypeUnit, Integer> emergencyDefenderUnits, HashMap<TypeUnit, Integer> coreAttackerUnits,
                                HashMap<TypeUnit, Integer> conscriptedAttackerUnits,
                                HashMap<TypeUnit, Integer> warMachineAttackerUnits,
                                HashMap<TypeUnit, Integer> emergencyAttackerUnits,
                                HashMap<TypeUnit, Integer> unitMap1, HashMap<TypeUnit, Integer> unitMap2,
                                HashMap<TypeUnit, Integer> unitMap3, HashMap<TypeUnit, Integer> unitMap4,
                                HashMap<TypeUnit, Integer> unitMap5, HashMap<TypeUnit, Integer> unitMap6,
                                int defenderLandSize,
                                int attackerLandSize, HashMap<TypeUnit, Integer> coreAttackerWipeout,
                                HashMap<TypeUnit, Integer> conscriptedAttackerWipeout,
                                HashMap<TypeUnit, Integer> warMachineAttackerWipeout,
                                HashMap<TypeUnit, Integer> emergencyAttackerWipeout,
                                long defenderCoreMilitaryKills, long defenderConscriptMilitaryKills,
                                long defenderWarMachineMilitaryKills,
                                long defenderEmergencyMilitaryKills, long defenderCoreMilitaryDeaths,
                                long defenderConscriptMilitaryDeaths, int defenderCastle,
                                int attackerCastle,
                                long defenderWarMachineMilitaryDeaths,
                                long defenderEmergencyMilitaryDeaths, long extraMilitaryValue1,
                                long extraMilitaryValue2, HashMap<TypeUnit, Long> attackerCoreKills,
                                HashMap<TypeUnit, Long> attackerConscriptedKills,
                                HashMap<TypeUnit, Long> attackerWarMachineKills,
                                HashMap<TypeUnit, Long> attackerEmergencyKills,
                                HashMap<TypeUnit, Long> defenderCoreKills,
                                HashMap<TypeUnit, Long> defenderConscriptedKills,
                                HashMap<TypeUnit, Long> defenderWarMachineKills,
                                HashMap<TypeUnit, Long> defenderEmergencyKills,
                                HashMap<TypeUnit, Long> attackerCoreDeaths,
                                HashMap<TypeUnit, Long> attackerConscriptedDeaths,
                                HashMap<TypeUnit, Long> attackerWarMachineDeaths,
                                HashMap<TypeUnit, Long> attackerEmergencyDeaths, long confrontationID,
                                int extraCustomCastlesToBuild, HashMap<TypeUnit, Integer> unitGroup1,
                                HashMap<TypeUnit, Integer> unitGroup2, HashMap<TypeUnit, Integer> unitGroup3,
                                HashMap<TypeUnit, Integer> unitGroup4, HashMap<TypeUnit, Integer> unitGroup5,
                                HashMap<TypeUnit, Integer> unitGroup6, HashMap<TypeUnit, Integer> unitGroup7,
                                HashMap<TypeUnit, Integer> unitGroup8, HashMap<TypeUnit, Integer> unitGroup9,
                                HashMap<TypeUnit, Integer> unitGroup10, HashMap<TypeUnit, Integer> unitGroup11,
                                HashMap<TypeUnit, Integer> unitGroup12, HashMap<TypeUnit, Integer> unitGroup13,
                                HashMap<TypeUnit, Integer> unitGroup14, HashMap<TypeUnit, Integer> unitGroup15,
                                HashMap<TypeUnit, Integer> unitGroup16, HashMap<TypeUnit, Integer> unitGroup17,
                                HashMap<TypeUnit, Integer> unitGroup18, HashMap<TypeUnit, Integer> unitGroup19,
                                HashMap<TypeUnit, Integer> unitGroup20, HashMap<TypeUnit, Integer> unitGroup21,
                                HashMap<TypeUnit, Integer> unitGroup22) {
        // Number of remaining buildings - 0 means total destruction
        int totalBuildings = 0;


        // Map to store destroyed buildings
        HashMap<TypeBuilding, Integer> destroyedBuildingsMap = new HashMap<>();


        // Count the total number of remaining buildings
        for (HashMap.Entry<TypeBuilding, Integer> building : defenderBuildingsMap.entrySet()) {
            // A null count throws here on unboxing.
            totalBuildings += building.getValue();
        }

        // If the kingdom has been completely destroyed, there's nothing left to destroy
        if (totalBuildings == 0) {

            // With nothing left, every type is reported as 0 lost, so later lookups such as HOUSE
            // still find a key. No building updates are written in this case.
            for (HashMap.Entry<TypeBuilding, Integer> entry : defenderBuildingsMap.entrySet()) {
                destroyedBuildingsMap.put(entry.getKey(), 0);
            }

        } else {
            // Kingdom has at least one building left, so destroy buildings
            destroyedBuildingsMap = AttackController.destroyDefenderBuildings(message, defenderBuildingsMap, totalBuildings, this.defenderLand);

            // Update the defender's buildings
            updateDefenderBuildings(defenderBuildingsMap, destroyedBuildingsMap);

            // And update the buildings of the attacker
            updateAttackerBuildings(destroyedBuildingsMap);
        }

        // Unboxing throws NullPointerException if HOUSE has no key. In the zero-building branch
        // the keys are copied from defenderBuildingsMap, so HOUSE must be present there.
        int houseCount = destroyedBuildingsMap.get(TypeBuilding.HOUSE);
        int lastBuildingCount = 0;

        // Keeps the value of the last entry iterated
        for (HashMap.Entry<TypeBuilding, Integer> entry : destroyedBuildingsMap.entrySet()) {
            // HashMap has no defined iteration order, so this holds the count of whichever
            // building type is visited last, not a fixed type. An empty map leaves 0.
            lastBuildingCount = entry.getValue();
        }

        // This is read after the building updates above. GUARD_TOWER must be a key in
        // defenderBuildingsMap or unboxing throws.
        int guardTowersCount = defenderBuildingsMap.get(TypeBuilding.GUARD_TOWER);


        // This passes the defenderLand parameter, while the destruction step above reads the field
        // this.defenderLand. It also passes the fields attackerKS and defenderKS and the static
        // attackStrategyChoice rather than the attackerStrategy parameter.
        updateAttackerLandCastlesPopulation(defenderLand, attackerEliteMilitary, attackerBanners, message,
                defenderEliteMilitary, modifiedEffects, defenderTechnologies1, defenderTechnologies2, defenderMorale,
                attackerKS, defenderKS, modifiedCommonGoods, attackStrategyChoice, defenderStrategy,
                defenderContinent, attackerContinent, defenderRace, attackerRace, remoteAttack, 0,
                houseCount, lastBuildingCount, destroyedBuildingsMap, defenderBuildingsMap, defenderWipeouts,
                attackerWipeouts, attackerArmyHashMap, defenderArmyList,
                farmlandDamageLimit, shopDamageLimit, farmlandValueChanges, shopValueChanges,
                castleValueChanges, taxValueChanges, coreDefenderUnits, conscriptedDefenderUnits,
                warMachineDefenderUnits, emergencyDefenderUnits, coreAttackerUnits, conscriptedAttackerUnits,
                warMachineAttackerUnits, emergencyAttackerUnits, unitMap1, unitMap2, unitMap3, unitMap4,
                unitMap5, unitMap6,
                coreAttackerWipeout, conscriptedAttackerWipeout, warMachineAttackerWipeout,
                emergencyAttackerWipeout, attackerCoreKills, attackerConscriptedKills, attackerWarMachineKills, attackerEmergencyKills,
                defenderCoreKills, defenderConscriptedKills, defenderWarMachineKills, defenderEmergencyKills,
                attackerCoreDeaths, attackerConscriptedDeaths, attackerWarMachineDeaths, attackerEmergencyDeaths,
                confrontationID, extraCustomCastlesToBuild, unitGroup1, unitGroup2, unitGroup3, unitGroup4, unitGroup5, unitGroup6,
                unitGroup7, unitGroup8, unitGroup9, unitGroup10, unitGroup11, unitGroup12,
                unitGroup13, unitGroup14, unitGroup15, unitGroup16, unitGroup17, unitGroup18,
                unitGroup19, unitGroup20, unitGroup21, unitGroup22, guardTowersCount);
    }
}
