package com.evvitra.strife.CONTROLLERS;

import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Battle rules shared by AttackAction, AdventureBattleScript, MonsterMapActivity and battleLog.
 * Phases are named "LR", "MR", "SR" and "M" in any case. Percentages in the strategy, building,
 * continent and racial texts (DataMilitary.getStrategyInfo, DataBuilding, DataContinent,
 * DataTechnology) are the figures used here; a range such as "15-40%" is rolled with Math.random
 * on every call, as AttackAction's death roll is. Counts that come back are never negative.
 */
public class AttackController {

    // ------------------------------------------------------------------ size and prejudice

    /**
     * Share of full effect, in %, the attacker keeps against this target: 100 when the target is
     * 75% to 150% of the attacker's size (the mean of the land and kingdom-strength ratios), and
     * falling in proportion beyond, e.g. a target half the size gives 67.
     */
    public static int attackerEfficiency(int attackerLand, int defenderLand, int attackerKS, int defenderKS) {
        return efficiency(attackerLand, defenderLand, attackerKS, defenderKS);
    }

    /**
     * The same rule seen from the defender: the attacker's size relative to the defender's.
     */
    public static int defenderEfficiency(int attackerLand, int defenderLand, int attackerKS, int defenderKS) {
        return efficiency(defenderLand, attackerLand, defenderKS, attackerKS);
    }

    private static int efficiency(int ownLand, int otherLand, int ownKS, int otherKS) {
        if (ownLand <= 0 || ownKS <= 0) return 100;
        double ratio = ((double) otherLand / ownLand + (double) otherKS / ownKS) / 2;
        return (int) Math.round(100 * (ratio < 0.75 ? ratio / 0.75 : ratio > 1.5 ? 1.5 / ratio : 1));
    }

    /**
     * Attack bonus in % against enemyRace: the level of the enemy's prejudice technology, doubled
     * for the one race each race is prejudiced against (DataTechnology.getTechDescription).
     */
    public static int checkPrejudiceAttack(TypeRace enemyRace, HashMap<TypeTechnology, Integer> technology, TypeRace ownRace) {
        return prejudiceLevel(enemyRace, technology, ownRace);
    }

    /**
     * Defense bonus in %: twice the attack bonus, as in the technology text.
     */
    public static int checkPrejudiceDefense(TypeRace enemyRace, HashMap<TypeTechnology, Integer> technology, TypeRace ownRace) {
        return 2 * prejudiceLevel(enemyRace, technology, ownRace);
    }

    private static int prejudiceLevel(TypeRace enemyRace, HashMap<TypeTechnology, Integer> technology, TypeRace ownRace) {
        int level = technology.getOrDefault(TypeTechnology.valueOf(enemyRace + "_PREJUDICE"), 0);
        TypeRace hated = switch (ownRace) {
            case TROLL -> TypeRace.HUMAN;
            case DWARF -> TypeRace.GNOME;
            case ELF -> TypeRace.DWARF;
            case UNDEAD -> TypeRace.ELF;
            case GNOME -> TypeRace.ORC;
            case ORC -> TypeRace.TROLL;
            case HUMAN -> TypeRace.UNDEAD;
        };
        return enemyRace == hated ? 2 * level : level;
    }

    // ------------------------------------------------------------------ racial technologies

    /**
     * Divine Retribution: multiplier 1 + 20% per racial level times the knights' share of the
     * army, e.g. level 3 with 20% knights gives 1.12. No knights (or an empty army) gives 1.
     */
    public static double getDivineRetributionBonus(int racialLevel, double knightShare) {
        return knightShare > 0 ? 1 + racialLevel * 0.20 * knightShare : 1;
    }

    /**
     * Ironforged: +10% defense against LR and MR per racial level, as a fraction (0.1 per level).
     */
    public static double getIronforgedBonus(int racialLevel) {
        return racialLevel * 0.10;
    }

    /**
     * Grievous wounds: the afflicted lose 5% defense per racial level, as a fraction.
     */
    public static double getGrievousWoundReduction(int racialLevel) {
        return racialLevel * 0.05;
    }

    /**
     * Siege Superiority: each catapult bombards with 2 and each trebuchet with 5 per racial level.
     * A missing count counts as none.
     */
    public static long getBombardmentPower(int racialLevel, Integer catapults, Integer trebuchets) {
        return (long) racialLevel * (2L * (catapults == null ? 0 : catapults) + 5L * (trebuchets == null ? 0 : trebuchets));
    }

    /**
     * Grisly Reanimation: the enemy unit the necromancers raise, one per race.
     */
    public static TypeUnit getGrislyReanimationEnemyType(TypeRace enemyRace) {
        return switch (enemyRace) {
            case HUMAN -> TypeUnit.KNIGHT;
            case ELF -> TypeUnit.MAGE;
            case DWARF -> TypeUnit.SHARP_SHOOTER;
            case ORC -> TypeUnit.BLOOD_HUNTER;
            case TROLL -> TypeUnit.ROCK_GIANT;
            case GNOME -> TypeUnit.MILITIA;
            case UNDEAD -> TypeUnit.FLESH_WALKER;
        };
    }

    /**
     * The undead unit a raised enemy unit becomes; anything without a counterpart becomes a
     * flesh walker.
     */
    public static TypeUnit getGrislyReanimationUndeadType(TypeUnit enemyUnit) {
        return switch (enemyUnit) {
            case KNIGHT -> TypeUnit.DEATH_KNIGHT;
            case MAGE -> TypeUnit.SKELETAL_MAGE;
            case SHARP_SHOOTER, BLOOD_HUNTER -> TypeUnit.UNDEAD_ARCHER;
            case ROCK_GIANT -> TypeUnit.REANIMATED_MONSTROSITY;
            default -> TypeUnit.FLESH_WALKER;
        };
    }

    /**
     * Raised into their undead counterpart: 20% of the dead per racial level, at most all of them.
     */
    public static int grislyReanimationCount(int dead, int racialLevel) {
        return Math.max(0, Math.min(dead, dead * 20 * racialLevel / 100));
    }

    /**
     * Raised into flesh walkers when no counterpart results: 5% of the dead per racial level.
     */
    public static int grislyReanimationCountNoConversion(int dead, int racialLevel) {
        return Math.max(0, Math.min(dead, dead * 5 * racialLevel / 100));
    }

    // ------------------------------------------------------------------ phase power

    /**
     * Power of one phase: every unit still standing strikes with its DataMilitary value for the
     * phase (LR long-ranged, MR mid-ranged, SR short-ranged, M melee), raised by the technology and
     * prejudice percentages; divine retribution adds to the human units other than knights. The
     * bonuses add up as battleLog shows them.
     */
    public static long getPhasePowerAdventure(TypeRace race, HashMap<TypeUnit, Integer> units, HashMap<TypeUnit, Integer> casualties,
                                              String phase, int technologyPercent, int prejudicePercent, double divineRetribution) {
        double power = 0;
        for (TypeUnit unit : units.keySet()) {
            double bonus = (technologyPercent + prejudicePercent) / 100.0
                    + (race == TypeRace.HUMAN && unit != TypeUnit.KNIGHT ? divineRetribution - 1 : 0);
            power += alive(unit, units, casualties) * (double) phaseAttack(race, unit, phase) * (1 + bonus);
        }
        return (long) power;
    }

    private static int phaseAttack(TypeRace race, TypeUnit unit, String phase) {
        return switch (phase.toUpperCase()) {
            case "LR" -> DataMilitary.getLongRanged(race, unit);
            case "MR" -> DataMilitary.getMidRanged(race, unit);
            case "SR" -> DataMilitary.getShortRanged(race, unit);
            default -> DataMilitary.getMelee(race, unit);
        };
    }

    /**
     * Takes away the power that misses: 15-35% at long range and 10-25% at mid range
     * (DataMilitary.getStrategyInfo), continuing in the same steps to 5-15% at short range and
     * 0-5% in melee.
     */
    public static long removeMiss(long power, String phase) {
        return (long) (power * (1 - missChance(phase)));
    }

    private static double missChance(String phase) {
        return switch (phase.toUpperCase()) {
            case "LR" -> between(0.15, 0.35);
            case "MR" -> between(0.10, 0.25);
            case "SR" -> between(0.05, 0.15);
            default -> between(0, 0.05);
        };
    }

    /**
     * Precision, used instead of removeMiss: LR misses only 1-2% and MR 0-1%, and LR and SR gain
     * 5-20% power; other phases miss as usual.
     */
    public static long precisionIncrease(long power, String phase) {
        String p = phase.toUpperCase();
        double gain = p.equals("LR") || p.equals("SR") ? between(0.05, 0.20) : 0;
        double miss = p.equals("LR") ? between(0.01, 0.02) : p.equals("MR") ? between(0, 0.01) : missChance(p);
        return (long) (power * (1 + gain) * (1 - miss));
    }

    /**
     * Precision's price: the attacker takes 100% more melee damage.
     */
    public static long precisionVulnerability(long power) {
        return power * 2;
    }

    /**
     * Rush: the defender's ranged units deal 15-40% more damage to the rushing attacker.
     */
    public static long rushIncrease(long power) {
        return (long) (power * (1 + between(0.15, 0.40)));
    }

    /**
     * Guard: the attacker's melee units (melee attack above 0) shield the army and cut the enemy's
     * long-range power by up to 60%, in proportion to their share of the army's total defense.
     */
    public static long guardReduction(long power, TypeRace race, HashMap<TypeUnit, Integer> units) {
        double meleeDefense = 0, totalDefense = 0;
        for (Map.Entry<TypeUnit, Integer> e : units.entrySet()) {
            double defense = Math.max(0, e.getValue()) * (double) DataMilitary.getDefense(race, e.getKey());
            totalDefense += defense;
            if (DataMilitary.getMelee(race, e.getKey()) > 0) meleeDefense += defense;
        }
        return totalDefense == 0 ? power : (long) (power * (1 - 0.60 * meleeDefense / totalDefense));
    }

    /**
     * Entrench: the attacker's long-range attack is reduced by 50%.
     */
    public static long entrenchReductionLR(long power) {
        return power / 2;
    }

    /**
     * Entrench: the attacker's mid-range attack is reduced by 25%.
     */
    public static long entrenchReductionMR(long power) {
        return (long) (power * 0.75);
    }

    /**
     * Entrench's price: the entrenched units take 50-100% more short-range damage.
     */
    public static long getEntrenchVulnerability(long power) {
        return (long) (power * (1 + between(0.50, 1.00)));
    }

    /**
     * Ambush's price: the ambushing units take 50-75% more damage from the attacker's melee.
     */
    public static long getAmbushVulnerability(long power) {
        return (long) (power * (1 + between(0.50, 0.75)));
    }

    /**
     * Warfare arena: the attacker's power rises 25% LR / 20% MR / 15% SR / 10% M per arena per
     * land, capped at one per land; ALDERD makes the effect 50% stronger.
     */
    public static long warfareArenaIncrease(String phase, long power, int arenas, int land, TypeContinent continent) {
        double effect = buildingEffect(phase, arenas, land) * (continent == TypeContinent.ALDERD ? 1.5 : 1);
        return Math.round(power * (1 + effect));
    }

    /**
     * Guard tower: the attacker's power against the tower's owner falls 25% LR / 20% MR / 15% SR /
     * 10% M per tower per land, capped at one per land; TUTH makes the effect 50% stronger.
     * battleLog passes 100 to show the reduction in points.
     */
    public static int guardTowerReductionLogTest(String phase, int power, int towers, int land, TypeContinent continent) {
        double effect = buildingEffect(phase, towers, land) * (continent == TypeContinent.TUTH ? 1.5 : 1);
        return (int) Math.round(power * (1 - effect));
    }

    private static double buildingEffect(String phase, int buildings, int land) {
        double perLand = land > 0 ? Math.min(1, Math.max(0, (double) buildings / land)) : 0;
        return perLand * switch (phase.toUpperCase()) {
            case "LR" -> 0.25;
            case "MR" -> 0.20;
            case "SR" -> 0.15;
            default -> 0.10;
        };
    }

    // ------------------------------------------------------------------ damage and wounded

    /**
     * Spreads the power one side takes over its unit types in proportion to the units still
     * standing, reduced by its prejudice defense percentage. The light and heavy defense bonuses
     * and technology count where the damage meets the units' defense (calculateWounded*).
     */
    public static HashMap<TypeUnit, Long> getDistributionAdventure(TypeRace race, HashMap<TypeUnit, Integer> units, HashMap<TypeUnit, Integer> casualties,
                                                                   long power, HashMap<TypeTechnology, Integer> technology,
                                                                   double lightDefenseBonus, double heavyDefenseBonus, int prejudiceDefense) {
        long standing = 0;
        for (TypeUnit unit : units.keySet()) standing += alive(unit, units, casualties);
        HashMap<TypeUnit, Long> damage = new HashMap<>();
        for (TypeUnit unit : units.keySet()) {
            double share = standing == 0 ? 0 : (double) alive(unit, units, casualties) / standing;
            damage.put(unit, (long) (Math.max(0, power) * share / (1 + prejudiceDefense / 100.0)));
        }
        return damage;
    }

    /**
     * Units put out of the fight per type: the damage a type takes divided by its defense
     * (DataMilitary.getDefense raised 5% per LIGHT_DEFENSE or HEAVY_DEFENSE level), times the
     * three defense factors (equipment, ascension, grievous wounds). Never more than stand.
     */
    public static HashMap<TypeUnit, Integer> calculateWoundedAdventure(TypeRace race, HashMap<TypeUnit, Integer> units, HashMap<TypeUnit, Integer> casualties,
                                                                       HashMap<TypeUnit, Long> damage, HashMap<TypeTechnology, Integer> technology,
                                                                       double defenseFactor, double ascensionFactor, double grievousWoundFactor) {
        return wounded(race, units, casualties, damage, technology, 1, 1, defenseFactor * ascensionFactor * grievousWoundFactor);
    }

    /**
     * The attacker's wounded: as calculateWoundedAdventure, with the light and heavy defense
     * bonuses added to the unit defense. With afterMedicalCenter the medical centre's saves are
     * already taken off (removeMCCount of woundedSaved); callers that report the saves pass false.
     */
    public static HashMap<TypeUnit, Integer> calculateWoundedAdventureAttacker(int medicalCenters, int land, TypeRace race,
                                                                               HashMap<TypeUnit, Integer> units, HashMap<TypeUnit, Integer> casualties,
                                                                               HashMap<TypeUnit, Long> damage, HashMap<TypeTechnology, Integer> technology,
                                                                               TypeContinent continent, double lightDefenseBonus, double heavyDefenseBonus,
                                                                               double defenseFactor, boolean afterMedicalCenter, double ascensionFactor) {
        HashMap<TypeUnit, Integer> wounded = wounded(race, units, casualties, damage, technology,
                lightDefenseBonus, heavyDefenseBonus, defenseFactor * ascensionFactor);
        return afterMedicalCenter ? removeMCCount(wounded, woundedSaved(wounded, medicalCenters, land, continent)) : wounded;
    }

    private static HashMap<TypeUnit, Integer> wounded(TypeRace race, HashMap<TypeUnit, Integer> units, HashMap<TypeUnit, Integer> casualties,
                                                      HashMap<TypeUnit, Long> damage, HashMap<TypeTechnology, Integer> technology,
                                                      double lightDefenseBonus, double heavyDefenseBonus, double factor) {
        HashMap<TypeUnit, Integer> wounded = new HashMap<>();
        for (TypeUnit unit : units.keySet()) {
            boolean light = DataMilitary.checkRegularUnit(unit);
            int level = technology.getOrDefault(light ? TypeTechnology.LIGHT_DEFENSE : TypeTechnology.HEAVY_DEFENSE, 0);
            double defense = DataMilitary.getDefense(race, unit) * ((light ? lightDefenseBonus : heavyDefenseBonus) + level * 0.05) * factor;
            // A defense of 0 gives infinity, so every unit standing falls; no damage gives 0.
            double hit = damage.getOrDefault(unit, 0L) <= 0 ? 0 : Math.floor(damage.get(unit) / defense);
            wounded.put(unit, (int) Math.min(alive(unit, units, casualties), Math.max(0, hit)));
        }
        return wounded;
    }

    /**
     * Wounded the medical centres save, per type: 10% per medical center per land, capped at one
     * per land and 25% stronger on BAELOR, the same factor AttackAction uses against deaths.
     */
    public static HashMap<TypeUnit, Integer> woundedSaved(HashMap<TypeUnit, Integer> wounded, int medicalCenters, int land, TypeContinent continent) {
        double perLand = land > 0 ? Math.min(1, Math.max(0, (double) medicalCenters / land)) : 0;
        double share = perLand * (continent == TypeContinent.BAELOR ? 1.25 : 1) * 0.10;
        HashMap<TypeUnit, Integer> saved = new HashMap<>();
        wounded.forEach((unit, count) -> saved.put(unit, (int) Math.round(Math.max(0, count) * share)));
        return saved;
    }

    /**
     * Wounded left once the saved are taken off, per type, never below 0.
     */
    public static HashMap<TypeUnit, Integer> removeMCCount(HashMap<TypeUnit, Integer> wounded, HashMap<TypeUnit, Integer> saved) {
        HashMap<TypeUnit, Integer> left = new HashMap<>();
        wounded.forEach((unit, count) -> left.put(unit, Math.max(0, count - saved.getOrDefault(unit, 0))));
        return left;
    }

    /**
     * The same with a saved total: it is taken off the types in proportion to their wounded.
     */
    public static HashMap<TypeUnit, Integer> removeMCCount(HashMap<TypeUnit, Integer> wounded, int saved) {
        return removeMCCount(wounded, spread(wounded, saved));
    }

    /**
     * Share of the defending army put out of the fight, in % (0 to 100); an empty army counts as
     * beaten. The caller sets the share that makes a victory.
     */
    public static double determineAdventureVictory(HashMap<TypeUnit, Integer> defendingUnits, HashMap<TypeUnit, Integer> defenderCasualties) {
        long total = 0, lost = 0;
        for (TypeUnit unit : defendingUnits.keySet()) {
            int count = Math.max(0, defendingUnits.get(unit));
            total += count;
            lost += count - alive(unit, defendingUnits, defenderCasualties);
        }
        return total == 0 ? 100 : 100.0 * lost / total;
    }

    // ------------------------------------------------------------------ after the battle

    /**
     * Buildings on the land taken: landWon / defenderLand of totalBuildings, spread over the types
     * in proportion to those held, never more of a type than held. Every type gets a key.
     */
    public static HashMap<TypeBuilding, Integer> destroyDefenderBuildings(int landWon, HashMap<TypeBuilding, Integer> buildings,
                                                                          int totalBuildings, int defenderLand) {
        double landShare = defenderLand > 0 ? Math.min(1, Math.max(0, (double) landWon / defenderLand)) : 0;
        return spread(buildings, Math.round(totalBuildings * landShare));
    }

    /**
     * Dead units whose weapons come back: the miniature anvil's share plus 50% on KHARDFEE, at
     * most all of them.
     */
    public static HashMap<TypeUnit, Integer> refundWeapons(HashMap<TypeUnit, Integer> dead, double anvilShare, boolean khardfee) {
        double share = Math.min(1, Math.max(0, anvilShare) + (khardfee ? 0.5 : 0));
        HashMap<TypeUnit, Integer> refunded = new HashMap<>();
        dead.forEach((unit, count) -> refunded.put(unit, (int) (Math.max(0, count) * share)));
        return refunded;
    }

    // ------------------------------------------------------------------ helpers

    private static int alive(TypeUnit unit, HashMap<TypeUnit, Integer> units, HashMap<TypeUnit, Integer> casualties) {
        return Math.max(0, units.getOrDefault(unit, 0) - casualties.getOrDefault(unit, 0));
    }

    private static double between(double low, double high) {
        return low + Math.random() * (high - low);
    }

    /**
     * Splits amount over the pool's keys in proportion to their counts, the rounding remainder
     * going one each to the largest fractions. No key gets more than it holds, nor below 0.
     */
    private static <K> HashMap<K, Integer> spread(Map<K, Integer> pool, long amount) {
        long total = 0, given = 0;
        for (int count : pool.values()) total += Math.max(0, count);
        long toGive = Math.max(0, Math.min(amount, total)), sum = total;
        HashMap<K, Integer> share = new HashMap<>();
        for (Map.Entry<K, Integer> e : pool.entrySet()) {
            int part = total == 0 ? 0 : (int) (toGive * Math.max(0, e.getValue()) / total);
            share.put(e.getKey(), part);
            given += part;
        }
        List<K> byFraction = new ArrayList<>(pool.keySet());
        byFraction.sort(Comparator.comparingLong(k -> -(toGive * Math.max(0, pool.get(k)) % Math.max(1, sum))));
        for (K key : byFraction) {
            if (given >= toGive) break;
            if (share.get(key) < pool.get(key)) {
                share.put(key, share.get(key) + 1);
                given++;
            }
        }
        return share;
    }
}
