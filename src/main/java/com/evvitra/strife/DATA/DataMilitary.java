/*
 * Static lookup tables for the game's military units, keyed by race and unit type: equipment
 * consumed to build a unit, gold cost, gold and food upkeep, attack values for melee, long, mid
 * and short range, defense, display text and images. Grouping helpers sort units into light,
 * heavy, cavalry, anti-cavalry and specialty sets, and the cavalry and anti-cavalry sets each hold
 * exactly one unit per race. Specialty helpers convert between unit counts and housing, while the
 * training helpers turn elapsed time and skill into progress and split that progress across a
 * queue of unit types. The class holds no fields, so its methods may be called in any order and
 * each result depends only on the arguments.
 */
package com.evvitra.strife.DATA;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.evvitra.strife.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds only static methods. Race-keyed lookups compare with ==, so a null or unmatched race falls
 * through to the method's default instead of throwing. The switch-based checks on TypeUnit throw
 * NullPointerException when given a null unit.
 */
public class DataMilitary {

    /**
     * Builds the list of equipment items consumed to produce one unit of the given race and type.
     * Quantity is expressed by repetition: an item appearing twice means two of it are needed, so
     * callers must count occurrences rather than treat the list as a set. A unit belonging to
     * another race, or a null race or unit, matches no branch and yields an empty list, never
     * null.
     */
    public static ArrayList<TypeWeapon> getWeaponCost(TypeRace race, TypeUnit unit){
        // A new list is created on every call, so the caller may modify or consume it without
        // affecting later lookups.
        ArrayList<TypeWeapon> weaponList = new ArrayList<TypeWeapon>();
        if (race == TypeRace.DWARF){
            if (unit == TypeUnit.SHIELD_BREAKER){
                // Added twice on purpose of counting: a shield breaker needs two war hammers plus
                // one riveted chain mail, three items in total.
                weaponList.add(TypeWeapon.WAR_HAMMER);
                weaponList.add(TypeWeapon.WAR_HAMMER);
                weaponList.add(TypeWeapon.RIVETED_CHAIN_MAIL);
            }
            else if (unit == TypeUnit.BARBARIAN){
                weaponList.add(TypeWeapon.BATTLE_AXE);
                weaponList.add(TypeWeapon.BATTLE_AXE);
                weaponList.add(TypeWeapon.RIVETED_CHAIN_MAIL);
            }
            else if (unit == TypeUnit.HALBERDIER){
                weaponList.add(TypeWeapon.HALBERD);
                weaponList.add(TypeWeapon.TOWER_SHIELD);
                weaponList.add(TypeWeapon.RIVETED_CHAIN_MAIL);
            }
            else if (unit == TypeUnit.JUGGERNAUT){
                weaponList.add(TypeWeapon.BATTLE_AXE);
                weaponList.add(TypeWeapon.TOWER_SHIELD);
                weaponList.add(TypeWeapon.PLATE_ARMOR);
            }
            else if (unit == TypeUnit.MOUNTAINEER){
                weaponList.add(TypeWeapon.WAR_HAMMER);
                weaponList.add(TypeWeapon.PLATE_ARMOR);
                weaponList.add(TypeWeapon.CROSSBOW);
                // Four-item units such as this one list a fourth entry that is counted and
                // consumed exactly like the weapons and armor before it.
                weaponList.add(TypeWeapon.BIGHORN_RAM);
            }
            else if (unit == TypeUnit.SHARP_SHOOTER){
                weaponList.add(TypeWeapon.CROSSBOW);
                weaponList.add(TypeWeapon.PLATE_ARMOR);
            }
        }
        else if (race == TypeRace.ELF){
            if (unit == TypeUnit.VANGUARD){
                weaponList.add(TypeWeapon.LONGSWORD);
                weaponList.add(TypeWeapon.KITE_SHIELD);
                weaponList.add(TypeWeapon.HAUBERK_MAIL);
            }
            else if (unit == TypeUnit.SENTINEL){
                weaponList.add(TypeWeapon.RECURVE_BOW);
                weaponList.add(TypeWeapon.LEATHER_ARMOR);
            }
            else if (unit == TypeUnit.GLAIVE_MASTER){
                weaponList.add(TypeWeapon.GLAIVE);
                weaponList.add(TypeWeapon.HAUBERK_MAIL);
            }
            else if (unit == TypeUnit.DRUID){
                weaponList.add(TypeWeapon.MAGUS_STAFF);
                weaponList.add(TypeWeapon.LEATHER_ARMOR);
            }
            else if (unit == TypeUnit.MAGE){
                weaponList.add(TypeWeapon.MAGUS_STAFF);
                weaponList.add(TypeWeapon.LEATHER_ARMOR);
            }
            else if (unit == TypeUnit.MASTER_RANGER){
                weaponList.add(TypeWeapon.RECURVE_BOW);
                weaponList.add(TypeWeapon.LONGSWORD);
                weaponList.add(TypeWeapon.HAUBERK_MAIL);
                weaponList.add(TypeWeapon.WOODLAND_DEER);
            }
        }
        else if (race == TypeRace.GNOME){
            if (unit == TypeUnit.ROCK_THROWER){
                weaponList.add(TypeWeapon.ROCK_SLING);
                weaponList.add(TypeWeapon.ROCK_SLING);
                weaponList.add(TypeWeapon.REINFORCED_HIDE);
            }
            else if (unit == TypeUnit.MILITIA){
                weaponList.add(TypeWeapon.IRON_SPEAR);
                weaponList.add(TypeWeapon.REINFORCED_HIDE);
            }
            else if (unit == TypeUnit.SKIRMISHER){
                weaponList.add(TypeWeapon.SHORT_SWORD);
                weaponList.add(TypeWeapon.BUCKLER);
                weaponList.add(TypeWeapon.CHAIN_MAIL);
            }
            else if (unit == TypeUnit.RIDER){
                weaponList.add(TypeWeapon.IRON_SPEAR);
                weaponList.add(TypeWeapon.SHORT_SWORD);
                weaponList.add(TypeWeapon.CHAIN_MAIL);
                weaponList.add(TypeWeapon.SPOTTED_MONGOOSE);
            }
            else if (unit == TypeUnit.CATAPULT){
                // A catapult is built from seven PLANKS_AND_NAILS and nothing else, so a caller
                // counting occurrences sees a single item type with quantity 7.
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
            }
            else if (unit == TypeUnit.TREBUCHET){
                // A trebuchet needs ten PLANKS_AND_NAILS, three more than a catapult.
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
                weaponList.add(TypeWeapon.PLANKS_AND_NAILS);
            }
        }
        else if (race == TypeRace.HUMAN){
            if (unit == TypeUnit.INFANTRY){
                weaponList.add(TypeWeapon.BROADSWORD);
                weaponList.add(TypeWeapon.HEATER_SHIELD);
                weaponList.add(TypeWeapon.LIGHT_ARMOR);
            }
            else if (unit == TypeUnit.ARCHER){
                weaponList.add(TypeWeapon.STRAIGHT_BOW);
                weaponList.add(TypeWeapon.LIGHT_ARMOR);
            }
            else if (unit == TypeUnit.LANCER){
                weaponList.add(TypeWeapon.LANCE);
                weaponList.add(TypeWeapon.LIGHT_ARMOR);
            }
            else if (unit == TypeUnit.HEAVY_INFANTRY){
                weaponList.add(TypeWeapon.BROADSWORD);
                weaponList.add(TypeWeapon.HEATER_SHIELD);
                weaponList.add(TypeWeapon.HEAVY_ARMOR);
            }
            else if (unit == TypeUnit.KNIGHT){
                weaponList.add(TypeWeapon.LANCE);
                weaponList.add(TypeWeapon.HEATER_SHIELD);
                weaponList.add(TypeWeapon.HEAVY_ARMOR);
                weaponList.add(TypeWeapon.DESTRIER);
            }
            else if (unit == TypeUnit.GLADIATOR){
                weaponList.add(TypeWeapon.ZWEIHANDER);
                weaponList.add(TypeWeapon.STRAIGHT_BOW);
                weaponList.add(TypeWeapon.HEAVY_ARMOR);
            }
        }
        else if (race == TypeRace.ORC){
            if (unit == TypeUnit.RAIDER){
                weaponList.add(TypeWeapon.HOOKED_SWORD);
                weaponList.add(TypeWeapon.HOOKED_SWORD);
                weaponList.add(TypeWeapon.ANIMAL_SKINS);
            }
            else if (unit == TypeUnit.BLADE_MASTER){
                weaponList.add(TypeWeapon.CLAYMORE);
                weaponList.add(TypeWeapon.THICK_SCALE_ARMOR);
            }
            else if (unit == TypeUnit.AXE_WIELDER){
                weaponList.add(TypeWeapon.REAVER_AXE);
                weaponList.add(TypeWeapon.REAVER_AXE);
                weaponList.add(TypeWeapon.REAVER_AXE);
                weaponList.add(TypeWeapon.ANIMAL_SKINS);
            }
            else if (unit == TypeUnit.BLOOD_HUNTER){
                weaponList.add(TypeWeapon.SHORT_BOW);
                weaponList.add(TypeWeapon.HOOKED_SWORD);
                weaponList.add(TypeWeapon.ANIMAL_SKINS);
            }
            else if (unit == TypeUnit.WOLF_COMMANDER){
                weaponList.add(TypeWeapon.CLAYMORE);
                weaponList.add(TypeWeapon.THICK_SCALE_ARMOR);
                weaponList.add(TypeWeapon.SHORT_BOW);
                weaponList.add(TypeWeapon.RABID_WOLF);
            }
            else if (unit == TypeUnit.WAR_BRINGER){
                weaponList.add(TypeWeapon.SPEAR);
                weaponList.add(TypeWeapon.THICK_SCALE_ARMOR);
            }
        }
        else if (race == TypeRace.UNDEAD){
            if (unit == TypeUnit.FLESH_WALKER){
                weaponList.add(TypeWeapon.SPETUM);
                weaponList.add(TypeWeapon.CADAVEROUS_CUIRASS);
            }
            else if (unit == TypeUnit.UNDEAD_ARCHER){
                weaponList.add(TypeWeapon.BONE_BOW);
                weaponList.add(TypeWeapon.CADAVEROUS_CUIRASS);
            }
            else if (unit == TypeUnit.SKELETAL_MAGE){
                weaponList.add(TypeWeapon.FEMUR_STAFF);
                weaponList.add(TypeWeapon.CADAVEROUS_CUIRASS);
            }
            else if (unit == TypeUnit.NECROMANCER){
                weaponList.add(TypeWeapon.FEMUR_STAFF);
                weaponList.add(TypeWeapon.BONE_ARMOR);
            }
            else if (unit == TypeUnit.DEATH_KNIGHT){
                weaponList.add(TypeWeapon.BONE_BLADE);
                weaponList.add(TypeWeapon.BONE_BLADE);
                weaponList.add(TypeWeapon.BONE_ARMOR);
                weaponList.add(TypeWeapon.SKELETAL_WYVERN);
            }
            else if (unit == TypeUnit.REANIMATED_MONSTROSITY){
                weaponList.add(TypeWeapon.BONE_ARMOR);
                weaponList.add(TypeWeapon.REINFORCED_RIBCAGE);
            }
        }
        else if (race == TypeRace.TROLL){
            if (unit == TypeUnit.HEADHUNTER){
                weaponList.add(TypeWeapon.SPIKED_CUDGEL);
                weaponList.add(TypeWeapon.WALL_OF_HEADS);
                weaponList.add(TypeWeapon.ELDER_TREE_BARK_ARMOR);
            }
            else if (unit == TypeUnit.WITCH_DOCTOR){
                weaponList.add(TypeWeapon.POISON_DARTS);
                weaponList.add(TypeWeapon.ELDER_TREE_BARK_ARMOR);
            }
            else if (unit == TypeUnit.BERSERKER){
                weaponList.add(TypeWeapon.SPIKED_CUDGEL);
                weaponList.add(TypeWeapon.SPIKED_CUDGEL);
                weaponList.add(TypeWeapon.ELDER_TREE_BARK_ARMOR);
            }
            else if (unit == TypeUnit.SHAMAN){
                weaponList.add(TypeWeapon.POISON_DARTS);
                weaponList.add(TypeWeapon.WALL_OF_HEADS);
                weaponList.add(TypeWeapon.STONESCALE_ARMOR);
            }
            else if (unit == TypeUnit.WYVERN_RIDER){
                weaponList.add(TypeWeapon.WAR_SCYTHE);
                weaponList.add(TypeWeapon.STONESCALE_ARMOR);
                weaponList.add(TypeWeapon.CRIMSON_WYVERN);
            }
            else if (unit == TypeUnit.ROCK_GIANT){
                // A rock giant needs fifteen BOULDERS, the largest single-item requirement in the
                // table.
                weaponList.add(TypeWeapon.BOULDERS);
                weaponList.add(TypeWeapon.BOULDERS);
                weaponList.add(TypeWeapon.BOULDERS);
                weaponList.add(TypeWeapon.BOULDERS);
                weaponList.add(TypeWeapon.BOULDERS);
                weaponList.add(TypeWeapon.BOULDERS);
                weaponList.add(TypeWeapon.BOULDERS);
                weaponList.add(TypeWeapon.BOULDERS);
                weaponList.add(TypeWeapon.BOULDERS);
                weaponList.add(TypeWeapon.BOULDERS);
                weaponList.add(TypeWeapon.BOULDERS);
                weaponList.add(TypeWeapon.BOULDERS);
                weaponList.add(TypeWeapon.BOULDERS);
                weaponList.add(TypeWeapon.BOULDERS);
                weaponList.add(TypeWeapon.BOULDERS);
            }
        }
        // Reached for every input; a race whose unit branches all miss returns the empty list
        // created at the top.
        return weaponList;
    }

    /**
     * Returns the three light unit types of a race in a fixed order. Unlike getWeaponCost, an
     * unmatched race, including null, yields null rather than an empty list, so callers must check
     * for null before iterating.
     */
    public static ArrayList<TypeUnit> getLightUnits(TypeRace race){
        ArrayList<TypeUnit> lightUnits = new ArrayList<TypeUnit>();
        if (race == TypeRace.DWARF){
            lightUnits.add(TypeUnit.SHIELD_BREAKER);
            lightUnits.add(TypeUnit.BARBARIAN);
            lightUnits.add(TypeUnit.HALBERDIER);
        }
        else if (race == TypeRace.ELF){
            lightUnits.add(TypeUnit.VANGUARD);
            lightUnits.add(TypeUnit.SENTINEL);
            lightUnits.add(TypeUnit.GLAIVE_MASTER);
        }
        else if (race == TypeRace.GNOME){
            lightUnits.add(TypeUnit.ROCK_THROWER);
            lightUnits.add(TypeUnit.MILITIA);
            lightUnits.add(TypeUnit.SKIRMISHER);
        }
        else if (race == TypeRace.HUMAN){
            lightUnits.add(TypeUnit.INFANTRY);
            lightUnits.add(TypeUnit.ARCHER);
            lightUnits.add(TypeUnit.LANCER);
        }
        else if (race == TypeRace.ORC){
            lightUnits.add(TypeUnit.RAIDER);
            lightUnits.add(TypeUnit.BLADE_MASTER);
            lightUnits.add(TypeUnit.AXE_WIELDER);
        }
        else if (race == TypeRace.UNDEAD){
            lightUnits.add(TypeUnit.FLESH_WALKER);
            lightUnits.add(TypeUnit.UNDEAD_ARCHER);
            lightUnits.add(TypeUnit.SKELETAL_MAGE);
        }
        else if (race == TypeRace.TROLL){
            lightUnits.add(TypeUnit.HEADHUNTER);
            lightUnits.add(TypeUnit.WITCH_DOCTOR);
            lightUnits.add(TypeUnit.BERSERKER);
        }
        else {
            // Replacing the empty list with null is what distinguishes an unknown race from one
            // that has no light units.
            lightUnits = null;
        }
        return lightUnits;
    }

    // heavy units, not including specialty units
    public static boolean checkHeavy(TypeUnit unit) {
        // Accepts the union of every getHeavyUnits list with the four specialty units removed: 17
        // types, three for dwarves, elves, humans and orcs, one for gnomes (RIDER) and two each
        // for undead and trolls. A null unit throws NullPointerException at the switch.
        switch (unit) {
            case JUGGERNAUT:
            case MOUNTAINEER:
            case SHARP_SHOOTER:
            case DRUID:
            case MASTER_RANGER:
            case MAGE:
            case RIDER:
            case KNIGHT:
            case HEAVY_INFANTRY:
            case GLADIATOR:
            case WOLF_COMMANDER:
            case WAR_BRINGER:
            case BLOOD_HUNTER:
            case DEATH_KNIGHT:
            case NECROMANCER:
            case WYVERN_RIDER:
            case SHAMAN:
                return true;
            default:
                return false;
        }
    }

    /**
     * Three heavy unit types per race in a fixed order. For gnomes, undead and trolls the list
     * includes specialty units (CATAPULT, TREBUCHET, REANIMATED_MONSTROSITY, ROCK_GIANT), so it is
     * not the same set that checkHeavy accepts. An unmatched or null race returns null.
     */
    public static ArrayList<TypeUnit> getHeavyUnits(TypeRace race){
        ArrayList<TypeUnit> heavyUnits = new ArrayList<TypeUnit>();
        if (race == TypeRace.DWARF){
            heavyUnits.add(TypeUnit.JUGGERNAUT);
            heavyUnits.add(TypeUnit.MOUNTAINEER);
            heavyUnits.add(TypeUnit.SHARP_SHOOTER);
        }
        else if (race == TypeRace.ELF){
            heavyUnits.add(TypeUnit.DRUID);
            heavyUnits.add(TypeUnit.MASTER_RANGER);
            heavyUnits.add(TypeUnit.MAGE);
        }
        else if (race == TypeRace.GNOME){
            heavyUnits.add(TypeUnit.RIDER);
            heavyUnits.add(TypeUnit.CATAPULT);
            heavyUnits.add(TypeUnit.TREBUCHET);
        }
        else if (race == TypeRace.HUMAN){
            heavyUnits.add(TypeUnit.HEAVY_INFANTRY);
            heavyUnits.add(TypeUnit.KNIGHT);
            heavyUnits.add(TypeUnit.GLADIATOR);
        }
        else if (race == TypeRace.ORC){
            heavyUnits.add(TypeUnit.BLOOD_HUNTER);
            heavyUnits.add(TypeUnit.WOLF_COMMANDER);
            heavyUnits.add(TypeUnit.WAR_BRINGER);
        }
        else if (race == TypeRace.UNDEAD){
            heavyUnits.add(TypeUnit.NECROMANCER);
            heavyUnits.add(TypeUnit.DEATH_KNIGHT);
            heavyUnits.add(TypeUnit.REANIMATED_MONSTROSITY);
        }
        else if (race == TypeRace.TROLL){
            heavyUnits.add(TypeUnit.SHAMAN);
            heavyUnits.add(TypeUnit.WYVERN_RIDER);
            heavyUnits.add(TypeUnit.ROCK_GIANT);
        }
        else {
            // Null here mirrors getLightUnits, so both list helpers report an unknown race the
            // same way.
            heavyUnits = null;
        }
        return heavyUnits;
    }

    /**
     * Per-unit gold price, found by testing the race first and then the unit. The unit must belong
     * to that race: HUMAN with a dwarf unit matches no inner branch and returns 0, the same as a
     * null race, so a cost of 0 signals an invalid pair rather than a free unit. Example: DWARF
     * with JUGGERNAUT gives 1225, and UNDEAD with REANIMATED_MONSTROSITY gives 6070, the highest
     * value here.
     */
    public static int getGoldCost(TypeRace race, TypeUnit unit){
        int cost = 0;
        if (race == TypeRace.DWARF){
            if (unit == TypeUnit.SHIELD_BREAKER){
                cost = 1790;
            }
            else if (unit == TypeUnit.BARBARIAN){
                cost = 1330;
            }
            else if (unit == TypeUnit.HALBERDIER){
                cost = 1650;
            }
            else if (unit == TypeUnit.JUGGERNAUT){
                cost = 1225;
            }
            else if (unit == TypeUnit.MOUNTAINEER){
                cost = 935;
            }
            else if (unit == TypeUnit.SHARP_SHOOTER){
                cost = 1490;
            }
        }
        else if (race == TypeRace.ELF){
            if (unit == TypeUnit.VANGUARD){
                cost = 1110;
            }
            else if (unit == TypeUnit.SENTINEL){
                cost = 1585;
            }
            else if (unit == TypeUnit.GLAIVE_MASTER){
                cost = 1405;
            }
            else if (unit == TypeUnit.DRUID){
                cost = 1815;
            }
            else if (unit == TypeUnit.MAGE){
                cost = 2650;
            }
            else if (unit == TypeUnit.MASTER_RANGER){
                cost = 930;
            }
        }
        else if (race == TypeRace.GNOME){
            if (unit == TypeUnit.ROCK_THROWER){
                cost = 1455;
            }
            else if (unit == TypeUnit.MILITIA){
                cost = 1530;
            }
            else if (unit == TypeUnit.SKIRMISHER){
                cost = 1435;
            }
            else if (unit == TypeUnit.RIDER){
                cost = 1045;
            }
            else if (unit == TypeUnit.CATAPULT){
                cost = 830;
            }
            else if (unit == TypeUnit.TREBUCHET){
                cost = 3835;
            }
        }
        else if (race == TypeRace.HUMAN){
            if (unit == TypeUnit.INFANTRY){
                cost = 1375;
            }
            else if (unit == TypeUnit.ARCHER){
                cost = 1585;
            }
            else if (unit == TypeUnit.LANCER){
                cost = 1475;
            }
            else if (unit == TypeUnit.HEAVY_INFANTRY){
                cost = 1610;
            }
            else if (unit == TypeUnit.KNIGHT){
                cost = 900;
            }
            else if (unit == TypeUnit.GLADIATOR){
                cost = 1380;
            }
        }
        else if (race == TypeRace.ORC){
            if (unit == TypeUnit.RAIDER){
                cost = 1655;
            }
            else if (unit == TypeUnit.BLADE_MASTER){
                cost = 1550;
            }
            else if (unit == TypeUnit.AXE_WIELDER){
                cost = 1365;
            }
            else if (unit == TypeUnit.BLOOD_HUNTER){
                cost = 1955;
            }
            else if (unit == TypeUnit.WOLF_COMMANDER){
                cost = 855;
            }
            else if (unit == TypeUnit.WAR_BRINGER){
                cost = 1835;
            }
        }
        else if (race == TypeRace.UNDEAD){
            if (unit == TypeUnit.FLESH_WALKER){
                cost = 1445;
            }
            else if (unit == TypeUnit.UNDEAD_ARCHER){
                cost = 1310;
            }
            else if (unit == TypeUnit.SKELETAL_MAGE){
                cost = 955;
            }
            else if (unit == TypeUnit.NECROMANCER){
                cost = 1210;
            }
            else if (unit == TypeUnit.DEATH_KNIGHT){
                cost = 580;
            }
            else if (unit == TypeUnit.REANIMATED_MONSTROSITY){
                cost = 6070;
            }
        }
        else if (race == TypeRace.TROLL){
            if (unit == TypeUnit.HEADHUNTER){
                cost = 1315;
            }
            else if (unit == TypeUnit.WITCH_DOCTOR){
                cost = 1560;
            }
            else if (unit == TypeUnit.BERSERKER){
                cost = 1355;
            }
            else if (unit == TypeUnit.SHAMAN){
                cost = 1210;
            }
            else if (unit == TypeUnit.WYVERN_RIDER){
                cost = 935;
            }
            else if (unit == TypeUnit.ROCK_GIANT){
                cost = 1580;
            }
        }
        return cost;
    }

    /**
     * Per-unit gold upkeep with the same lookup shape and the same 0 for a mismatched pair as
     * getGoldCost. Within each race the three light units share one rate, 10 for most races, 18
     * for undead and 5 for trolls, and the heavy and specialty units cost more, up to 60 for the
     * trebuchet.
     */
    public static int getGoldUpkeep(TypeRace race, TypeUnit unit){
        int upkeep = 0;
        if (race == TypeRace.DWARF){
            if (unit == TypeUnit.SHIELD_BREAKER){
                upkeep = 10;
            }
            else if (unit == TypeUnit.BARBARIAN){
                upkeep = 10;
            }
            else if (unit == TypeUnit.HALBERDIER){
                upkeep = 10;
            }
            else if (unit == TypeUnit.JUGGERNAUT){
                upkeep = 12;
            }
            else if (unit == TypeUnit.MOUNTAINEER){
                upkeep = 15;
            }
            else if (unit == TypeUnit.SHARP_SHOOTER){
                upkeep = 12;
            }
        }
        else if (race == TypeRace.ELF){
            if (unit == TypeUnit.VANGUARD){
                upkeep = 10;
            }
            else if (unit == TypeUnit.SENTINEL){
                upkeep = 10;
            }
            else if (unit == TypeUnit.GLAIVE_MASTER){
                upkeep = 10;
            }
            else if (unit == TypeUnit.DRUID){
                upkeep = 12;
            }
            else if (unit == TypeUnit.MAGE){
                upkeep = 12;
            }
            else if (unit == TypeUnit.MASTER_RANGER){
                upkeep = 15;
            }
        }
        else if (race == TypeRace.GNOME){
            if (unit == TypeUnit.ROCK_THROWER){
                upkeep = 10;
            }
            else if (unit == TypeUnit.MILITIA){
                upkeep = 10;
            }
            else if (unit == TypeUnit.SKIRMISHER){
                upkeep = 10;
            }
            else if (unit == TypeUnit.RIDER){
                upkeep = 15;
            }
            else if (unit == TypeUnit.CATAPULT){
                upkeep = 36;
            }
            else if (unit == TypeUnit.TREBUCHET){
                upkeep = 60;
            }
        }
        else if (race == TypeRace.HUMAN){
            if (unit == TypeUnit.INFANTRY){
                upkeep = 10;
            }
            else if (unit == TypeUnit.ARCHER){
                upkeep = 10;
            }
            else if (unit == TypeUnit.LANCER){
                upkeep = 10;
            }
            else if (unit == TypeUnit.HEAVY_INFANTRY){
                upkeep = 12;
            }
            else if (unit == TypeUnit.KNIGHT){
                upkeep = 15;
            }
            else if (unit == TypeUnit.GLADIATOR){
                upkeep = 12;
            }
        }
        else if (race == TypeRace.ORC){
            if (unit == TypeUnit.RAIDER){
                upkeep = 10;
            }
            else if (unit == TypeUnit.BLADE_MASTER){
                upkeep = 10;
            }
            else if (unit == TypeUnit.AXE_WIELDER){
                upkeep = 10;
            }
            else if (unit == TypeUnit.BLOOD_HUNTER){
                upkeep = 12;
            }
            else if (unit == TypeUnit.WOLF_COMMANDER){
                upkeep = 15;
            }
            else if (unit == TypeUnit.WAR_BRINGER){
                upkeep = 12;
            }
        }
        else if (race == TypeRace.UNDEAD){
            if (unit == TypeUnit.FLESH_WALKER){
                upkeep = 18;
            }
            else if (unit == TypeUnit.UNDEAD_ARCHER){
                upkeep = 18;
            }
            else if (unit == TypeUnit.SKELETAL_MAGE){
                upkeep = 18;
            }
            else if (unit == TypeUnit.NECROMANCER){
                upkeep = 24;
            }
            else if (unit == TypeUnit.DEATH_KNIGHT){
                upkeep = 31;
            }
            else if (unit == TypeUnit.REANIMATED_MONSTROSITY){
                upkeep = 36;
            }
        }
        else if (race == TypeRace.TROLL){
            if (unit == TypeUnit.HEADHUNTER){
                upkeep = 5;
            }
            else if (unit == TypeUnit.WITCH_DOCTOR){
                upkeep = 5;
            }
            else if (unit == TypeUnit.BERSERKER){
                upkeep = 5;
            }
            else if (unit == TypeUnit.SHAMAN){
                upkeep = 7;
            }
            else if (unit == TypeUnit.WYVERN_RIDER){
                upkeep = 10;
            }
            else if (unit == TypeUnit.ROCK_GIANT){
                upkeep = 28;
            }
        }
        return upkeep;
    }

    /**
     * Per-unit food upkeep by race and unit. There is no UNDEAD branch, so every undead unit falls
     * through with 0, as do mismatched pairs and a null race. Light units cost 2 for every race
     * that has a branch except trolls, whose light units cost 3; the trebuchet costs the most at
     * 15.
     */
    public static int getFoodUpkeep(TypeRace race, TypeUnit unit){
        int upkeep = 0;
        if (race == TypeRace.DWARF){
            if (unit == TypeUnit.SHIELD_BREAKER){
                upkeep = 2;
            }
            else if (unit == TypeUnit.BARBARIAN){
                upkeep = 2;
            }
            else if (unit == TypeUnit.HALBERDIER){
                upkeep = 2;
            }
            else if (unit == TypeUnit.JUGGERNAUT){
                upkeep = 3;
            }
            else if (unit == TypeUnit.MOUNTAINEER){
                upkeep = 4;
            }
            else if (unit == TypeUnit.SHARP_SHOOTER){
                upkeep = 3;
            }
        }
        else if (race == TypeRace.ELF){
            if (unit == TypeUnit.VANGUARD){
                upkeep = 2;
            }
            else if (unit == TypeUnit.SENTINEL){
                upkeep = 2;
            }
            else if (unit == TypeUnit.GLAIVE_MASTER){
                upkeep = 2;
            }
            else if (unit == TypeUnit.DRUID){
                upkeep = 3;
            }
            else if (unit == TypeUnit.MAGE){
                upkeep = 3;
            }
            else if (unit == TypeUnit.MASTER_RANGER){
                upkeep = 4;
            }
        }
        else if (race == TypeRace.GNOME){
            if (unit == TypeUnit.ROCK_THROWER){
                upkeep = 2;
            }
            else if (unit == TypeUnit.MILITIA){
                upkeep = 2;
            }
            else if (unit == TypeUnit.SKIRMISHER){
                upkeep = 2;
            }
            else if (unit == TypeUnit.RIDER){
                upkeep = 4;
            }
            else if (unit == TypeUnit.CATAPULT){
                upkeep = 9;
            }
            else if (unit == TypeUnit.TREBUCHET){
                upkeep = 15;
            }
        }
        else if (race == TypeRace.HUMAN){
            if (unit == TypeUnit.INFANTRY){
                upkeep = 2;
            }
            else if (unit == TypeUnit.ARCHER){
                upkeep = 2;
            }
            else if (unit == TypeUnit.LANCER){
                upkeep = 2;
            }
            else if (unit == TypeUnit.HEAVY_INFANTRY){
                upkeep = 3;
            }
            else if (unit == TypeUnit.KNIGHT){
                upkeep = 4;
            }
            else if (unit == TypeUnit.GLADIATOR){
                upkeep = 3;
            }
        }
        else if (race == TypeRace.ORC){
            if (unit == TypeUnit.RAIDER){
                upkeep = 2;
            }
            else if (unit == TypeUnit.BLADE_MASTER){
                upkeep = 2;
            }
            else if (unit == TypeUnit.AXE_WIELDER){
                upkeep = 2;
            }
            else if (unit == TypeUnit.BLOOD_HUNTER){
                upkeep = 3;
            }
            else if (unit == TypeUnit.WOLF_COMMANDER){
                upkeep = 4;
            }
            else if (unit == TypeUnit.WAR_BRINGER){
                upkeep = 3;
            }
        }
        // undead do not eat
        else if (race == TypeRace.TROLL){
            if (unit == TypeUnit.HEADHUNTER){
                upkeep = 3;
            }
            else if (unit == TypeUnit.WITCH_DOCTOR){
                upkeep = 3;
            }
            else if (unit == TypeUnit.BERSERKER){
                upkeep = 3;
            }
            else if (unit == TypeUnit.SHAMAN){
                upkeep = 4;
            }
            else if (unit == TypeUnit.WYVERN_RIDER){
                upkeep = 5;
            }
            else if (unit == TypeUnit.ROCK_GIANT){
                upkeep = 16;
            }
        }
        return upkeep;
    }

    /**
     * Melee attack per unit. Only units with a melee value are named; any type not listed under
     * its race, such as SENTINEL, MAGE, ARCHER, ROCK_THROWER or the gnome siege units, returns 0,
     * as does a mismatched race/unit pair. REANIMATED_MONSTROSITY has the largest value, 55.
     */
    public static int getMelee(TypeRace race, TypeUnit unit){
        // 0 is the result for every type without a branch below, so a unit type given no branch
        // here has no melee attack rather than causing an error.
        int melee = 0;
        if (race == TypeRace.DWARF){
            if (unit == TypeUnit.SHIELD_BREAKER){
                melee = 25;
            }
            else if (unit == TypeUnit.BARBARIAN){
                melee = 18;
            }
            else if (unit == TypeUnit.HALBERDIER){
                melee = 9;
            }
            else if (unit == TypeUnit.JUGGERNAUT){
                melee = 22;
            }
            else if (unit == TypeUnit.MOUNTAINEER){
                melee = 6;
            }
        }
        else if (race == TypeRace.ELF){
            if (unit == TypeUnit.VANGUARD){
                melee = 27;
            }
            else if (unit == TypeUnit.GLAIVE_MASTER){
                melee = 10;
            }
            else if (unit == TypeUnit.DRUID){
                melee = 24;
            }
            else if (unit == TypeUnit.MASTER_RANGER){
                melee = 2;
            }
        }
        else if (race == TypeRace.GNOME){
            if (unit == TypeUnit.MILITIA){
                melee = 12;
            }
            else if (unit == TypeUnit.SKIRMISHER){
                melee = 25;
            }
            else if (unit == TypeUnit.RIDER){
                melee = 10;
            }
        }
        else if (race == TypeRace.HUMAN){
            if (unit == TypeUnit.INFANTRY){
                melee = 26;
            }
            else if (unit == TypeUnit.LANCER){
                melee = 10;
            }
            else if (unit == TypeUnit.HEAVY_INFANTRY){
                melee = 23;
            }
            else if (unit == TypeUnit.KNIGHT){
                melee = 15;
            }
            else if (unit == TypeUnit.GLADIATOR){
                melee = 16;
            }
        }
        else if (race == TypeRace.ORC){
            if (unit == TypeUnit.RAIDER){
                melee = 14;
            }
            else if (unit == TypeUnit.BLADE_MASTER){
                melee = 13;
            }
            else if (unit == TypeUnit.AXE_WIELDER){
                melee = 9;
            }
            else if (unit == TypeUnit.BLOOD_HUNTER){
                melee = 9;
            }
            else if (unit == TypeUnit.WOLF_COMMANDER){
                melee = 10;
            }
            else if (unit == TypeUnit.WAR_BRINGER){
                melee = 9;
            }
        }
        else if (race == TypeRace.UNDEAD){
            if (unit == TypeUnit.FLESH_WALKER){
                melee = 22;
            }
            else if (unit == TypeUnit.DEATH_KNIGHT){
                melee = 20;
            }
            else if (unit == TypeUnit.NECROMANCER){
                melee = 6;
            }
            else if (unit == TypeUnit.REANIMATED_MONSTROSITY){
                melee = 55;
            }
        }
        else if (race == TypeRace.TROLL){
            if (unit == TypeUnit.HEADHUNTER){
                melee = 26;
            }
            else if (unit == TypeUnit.BERSERKER){
                melee = 20;
            }
            else if (unit == TypeUnit.WYVERN_RIDER){
                melee = 8;
            }
            else if (unit == TypeUnit.SHAMAN){
                melee = 6;
            }
            else if (unit == TypeUnit.ROCK_GIANT){
                melee = 10;
            }
        }
        // Returns the default 0 for a null race or unit as well, since == comparisons never
        // dereference the arguments.
        return melee;
    }

    /**
     * Defense per unit. Every unit of each race has an entry, so a matching race/unit pair always
     * gives a positive value and 0 appears only for a mismatched pair or null input. Specialty
     * units carry the largest values: 90 catapult, 150 trebuchet, 60 reanimated monstrosity, 120
     * rock giant.
     */
    public static int getDefense(TypeRace race, TypeUnit unit){
        int defense = 0;
        if (race == TypeRace.DWARF){
            if (unit == TypeUnit.SHIELD_BREAKER){
                defense = 30;
            }
            else if (unit == TypeUnit.BARBARIAN){
                defense = 29;
            }
            else if (unit == TypeUnit.HALBERDIER){
                defense = 27;
            }
            else if (unit == TypeUnit.JUGGERNAUT){
                defense = 36;
            }
            else if (unit == TypeUnit.MOUNTAINEER){
                defense = 40;
            }
            else if (unit == TypeUnit.SHARP_SHOOTER){
                defense = 34;
            }
        }
        else if (race == TypeRace.ELF){
            if (unit == TypeUnit.VANGUARD){
                defense = 27;
            }
            else if (unit == TypeUnit.SENTINEL){
                defense = 23;
            }
            else if (unit == TypeUnit.GLAIVE_MASTER){
                defense = 26;
            }
            else if (unit == TypeUnit.DRUID){
                defense = 33;
            }
            else if (unit == TypeUnit.MAGE){
                defense = 27;
            }
            else if (unit == TypeUnit.MASTER_RANGER){
                defense = 40;
            }
        }
        else if (race == TypeRace.GNOME){
            if (unit == TypeUnit.ROCK_THROWER){
                defense = 24;
            }
            else if (unit == TypeUnit.MILITIA){
                defense = 27;
            }
            else if (unit == TypeUnit.SKIRMISHER){
                defense = 29;
            }
            else if (unit == TypeUnit.RIDER){
                defense = 41;
            }
            else if (unit == TypeUnit.CATAPULT){
                defense = 90;
            }
            else if (unit == TypeUnit.TREBUCHET){
                defense = 150;
            }
        }
        else if (race == TypeRace.HUMAN){
            if (unit == TypeUnit.INFANTRY){
                defense = 28;
            }
            else if (unit == TypeUnit.ARCHER){
                defense = 23;
            }
            else if (unit == TypeUnit.LANCER){
                defense = 27;
            }
            else if (unit == TypeUnit.HEAVY_INFANTRY){
                defense = 34;
            }
            else if (unit == TypeUnit.KNIGHT){
                defense = 41;
            }
            else if (unit == TypeUnit.GLADIATOR){
                defense = 31;
            }
        }
        else if (race == TypeRace.ORC){
            if (unit == TypeUnit.RAIDER){
                defense = 24;
            }
            else if (unit == TypeUnit.BLADE_MASTER){
                defense = 25;
            }
            else if (unit == TypeUnit.AXE_WIELDER){
                defense = 25;
            }
            else if (unit == TypeUnit.BLOOD_HUNTER){
                defense = 26;
            }
            else if (unit == TypeUnit.WOLF_COMMANDER){
                defense = 40;
            }
            else if (unit == TypeUnit.WAR_BRINGER){
                defense = 29;
            }
        }
        else if (race == TypeRace.UNDEAD){
            if (unit == TypeUnit.FLESH_WALKER){
                defense = 24;
            }
            else if (unit == TypeUnit.UNDEAD_ARCHER){
                defense = 22;
            }
            else if (unit == TypeUnit.SKELETAL_MAGE){
                defense = 27;
            }
            else if (unit == TypeUnit.NECROMANCER){
                defense = 31;
            }
            else if (unit == TypeUnit.DEATH_KNIGHT){
                defense = 43;
            }
            else if (unit == TypeUnit.REANIMATED_MONSTROSITY){
                defense = 60;
            }
        }
        else if (race == TypeRace.TROLL){
            if (unit == TypeUnit.HEADHUNTER){
                defense = 28;
            }
            else if (unit == TypeUnit.WITCH_DOCTOR){
                defense = 22;
            }
            else if (unit == TypeUnit.BERSERKER){
                defense = 27;
            }
            else if (unit == TypeUnit.SHAMAN){
                defense = 32;
            }
            else if (unit == TypeUnit.WYVERN_RIDER){
                defense = 41;
            }
            else if (unit == TypeUnit.ROCK_GIANT){
                defense = 120;
            }
        }
        return defense;
    }

    /**
     * Long-range attack per unit. Only eleven units have a value and every other type returns 0.
     * Example: GNOME with TREBUCHET gives 50, the largest, while HUMAN with ARCHER gives 8.
     */
    public static int getLongRanged(TypeRace race, TypeUnit unit){
        int longRanged = 0;
        if (race == TypeRace.DWARF){
            if (unit == TypeUnit.SHARP_SHOOTER){
                longRanged = 6;
            }
        }
        else if (race == TypeRace.ELF){
            if (unit == TypeUnit.SENTINEL){
                longRanged = 6;
            }
            else if (unit == TypeUnit.MAGE){
                longRanged = 7;
            }
            else if (unit == TypeUnit.MASTER_RANGER){
                longRanged = 4;
            }
        }
        else if (race == TypeRace.GNOME){
            if (unit == TypeUnit.CATAPULT){
                longRanged = 20;
            }
            else if (unit == TypeUnit.TREBUCHET){
                longRanged = 50;
            }
        }
        else if (race == TypeRace.HUMAN){
            if (unit == TypeUnit.ARCHER){
                longRanged = 8;
            }
        }
        else if (race == TypeRace.ORC){
            if (unit == TypeUnit.BLOOD_HUNTER){
                longRanged = 7;
            }
        }
        else if (race == TypeRace.UNDEAD){
            if (unit == TypeUnit.UNDEAD_ARCHER){
                longRanged = 6;
            }
            else if (unit == TypeUnit.SKELETAL_MAGE){
                longRanged = 8;
            }
        }
        else if (race == TypeRace.TROLL){
            if (unit == TypeUnit.ROCK_GIANT){
                longRanged = 28;
            }
        }
        return longRanged;
    }

    /**
     * Mid-range attack per unit, with 0 for unlisted types and mismatched pairs. Several units
     * with no long-range value still attack here, for example MOUNTAINEER 7, WITCH_DOCTOR 10 and
     * AXE_WIELDER 2. ROCK_GIANT's 33 exceeds its long-range 28, whereas TREBUCHET's 35 is below
     * its long-range 50.
     */
    public static int getMidRanged(TypeRace race, TypeUnit unit){
        int midRanged = 0;
        if (race == TypeRace.DWARF){
            if (unit == TypeUnit.SHARP_SHOOTER){
                midRanged = 6;
            }
            else if (unit == TypeUnit.MOUNTAINEER){
                midRanged = 7;
            }
        }
        else if (race == TypeRace.ELF){
            if (unit == TypeUnit.SENTINEL){
                midRanged = 6;
            }
            else if (unit == TypeUnit.MAGE){
                midRanged = 7;
            }
            else if (unit == TypeUnit.MASTER_RANGER){
                midRanged = 4;
            }
        }
        else if (race == TypeRace.GNOME){
            if (unit == TypeUnit.ROCK_THROWER){
                midRanged = 7;
            }
            else if (unit == TypeUnit.CATAPULT){
                midRanged = 25;
            }
            else if (unit == TypeUnit.TREBUCHET){
                midRanged = 35;
            }
        }
        else if (race == TypeRace.HUMAN){
            if (unit == TypeUnit.ARCHER){
                midRanged = 8;
            }
        }
        else if (race == TypeRace.ORC){
            if (unit == TypeUnit.BLOOD_HUNTER){
                midRanged = 7;
            }
            else if (unit == TypeUnit.AXE_WIELDER){
                midRanged = 2;
            }
            else if (unit == TypeUnit.WOLF_COMMANDER){
                midRanged = 4;
            }
        }
        else if (race == TypeRace.UNDEAD){
            if (unit == TypeUnit.UNDEAD_ARCHER){
                midRanged = 8;
            }
            else if (unit == TypeUnit.SKELETAL_MAGE){
                midRanged = 7;
            }
            else if (unit == TypeUnit.NECROMANCER){
                midRanged = 4;
            }
        }
        else if (race == TypeRace.TROLL){
            if (unit == TypeUnit.ROCK_GIANT){
                midRanged = 33;
            }
            else if (unit == TypeUnit.WITCH_DOCTOR){
                midRanged = 10;
            }
            else if (unit == TypeUnit.SHAMAN){
                midRanged = 3;
            }
        }
        return midRanged;
    }

    /**
     * Short-range attack per unit, with 0 for unlisted types and mismatched pairs. The branch
     * order within a race differs from the other stat getters, but each branch tests a distinct
     * unit, so the order has no effect on the result.
     */
    public static int getShortRanged(TypeRace race, TypeUnit unit){
        int shortRanged = 0;
        if (race == TypeRace.DWARF){
            if (unit == TypeUnit.BARBARIAN){
                shortRanged = 4;
            }
            else if (unit == TypeUnit.HALBERDIER){
                shortRanged = 15;
            }
            else if (unit == TypeUnit.MOUNTAINEER){
                shortRanged = 5;
            }
            else if (unit == TypeUnit.SHARP_SHOOTER){
                shortRanged = 3;
            }
        }
        else if (race == TypeRace.ELF){
            if (unit == TypeUnit.SENTINEL){
                shortRanged = 9;
            }
            else if (unit == TypeUnit.MAGE){
                shortRanged = 7;
            }
            else if (unit == TypeUnit.MASTER_RANGER){
                shortRanged = 6;
            }
            else if (unit == TypeUnit.GLAIVE_MASTER){
                shortRanged = 15;
            }
        }
        else if (race == TypeRace.GNOME){
            if (unit == TypeUnit.ROCK_THROWER){
                shortRanged = 16;
            }
            else if (unit == TypeUnit.MILITIA){
                shortRanged = 12;
            }
            else if (unit == TypeUnit.RIDER){
                shortRanged = 10;
            }
            else if (unit == TypeUnit.CATAPULT){
                shortRanged = 8;
            }
        }
        else if (race == TypeRace.HUMAN){
            if (unit == TypeUnit.ARCHER){
                shortRanged = 5;
            }
            else if (unit == TypeUnit.KNIGHT){
                shortRanged = 5;
            }
            else if (unit == TypeUnit.GLADIATOR){
                shortRanged = 9;
            }
            else if (unit == TypeUnit.LANCER){
                shortRanged = 14;
            }
        }
        else if (race == TypeRace.ORC){
            if (unit == TypeUnit.RAIDER){
                shortRanged = 14;
            }
            else if (unit == TypeUnit.BLADE_MASTER){
                shortRanged = 14;
            }
            else if (unit == TypeUnit.AXE_WIELDER){
                shortRanged = 15;
            }
            else if (unit == TypeUnit.WAR_BRINGER){
                shortRanged = 18;
            }
            else if (unit == TypeUnit.WOLF_COMMANDER){
                shortRanged = 5;
            }
        }
        else if (race == TypeRace.UNDEAD){
            if (unit == TypeUnit.FLESH_WALKER){
                shortRanged = 5;
            }
            else if (unit == TypeUnit.SKELETAL_MAGE){
                shortRanged = 2;
            }
            else if (unit == TypeUnit.NECROMANCER){
                shortRanged = 13;
            }
            else if (unit == TypeUnit.UNDEAD_ARCHER){
                shortRanged = 8;
            }
        }
        else if (race == TypeRace.TROLL){
            if (unit == TypeUnit.HEADHUNTER){
                // HEADHUNTER is set explicitly to 0, the same value the default already gives, so
                // this branch leaves the result unchanged.
                shortRanged = 0;
            }
            else if (unit == TypeUnit.BERSERKER){
                shortRanged = 4;
            }
            else if (unit == TypeUnit.SHAMAN){
                shortRanged = 13;
            }
            else if (unit == TypeUnit.WITCH_DOCTOR){
                shortRanged = 15;
            }
            else if (unit == TypeUnit.WYVERN_RIDER){
                shortRanged = 12;
            }
        }
        return shortRanged;
    }

    /**
     * True for exactly the seven units that getCavalry returns, one per race. The boxed Boolean
     * result is never null because both paths return a value, but a null unit throws
     * NullPointerException at the switch.
     */
    public static Boolean checkCavalry(TypeUnit unit) {
        switch (unit) {
            case MASTER_RANGER:
            case MOUNTAINEER:
            case RIDER:
            case KNIGHT:
            case WOLF_COMMANDER:
            case DEATH_KNIGHT:
            case WYVERN_RIDER:
                // unit is a cavalry unit
                return true;
            default:
                return false;
        }
    }

    /**
     * Maps each race to its single cavalry unit. The final else has no test, so a null race, or
     * any race not named above, also returns WYVERN_RIDER.
     */
    public static TypeUnit getCavalry(TypeRace race){
        if (race == TypeRace.DWARF){
            return TypeUnit.MOUNTAINEER;
        }
        else if (race == TypeRace.ELF){
            return TypeUnit.MASTER_RANGER;
        }
        else if (race == TypeRace.GNOME){
            return TypeUnit.RIDER;
        }
        else if (race == TypeRace.HUMAN){
            return TypeUnit.KNIGHT;
        }
        else if (race == TypeRace.ORC){
            return TypeUnit.WOLF_COMMANDER;
        }
        else if (race == TypeRace.UNDEAD){
            return TypeUnit.DEATH_KNIGHT;
        }
        else {
            // troll
            return TypeUnit.WYVERN_RIDER;
        }
    }

    /**
     * True for exactly the seven units that getAntiCav returns, one per race. WYVERN_RIDER appears
     * here and in checkCavalry, so for trolls the same unit holds both roles and a test for one
     * role does not exclude the other.
     */
    public static Boolean checkAntiCavalry(TypeUnit unit) {
        switch (unit) {
            case HALBERDIER:
            case GLAIVE_MASTER:
            case MILITIA:
            case LANCER:
            case WAR_BRINGER:
            case FLESH_WALKER:
            case WYVERN_RIDER:
                // unit is an anti-cavalry unit
                return true;
            default:
                return false;
        }
    }

    /**
     * Accepts the 21 units found in the getLightUnits lists, three per race, listed in a different
     * order, so for any race the result matches membership in that race's light list. A null unit
     * throws NullPointerException.
     */
    public static Boolean checkRegularUnit(TypeUnit unit) {
        switch (unit) {
            case SHIELD_BREAKER:
            case BARBARIAN:
            case HALBERDIER:
            case INFANTRY:
            case ARCHER:
            case LANCER:
            case RAIDER:
            case AXE_WIELDER:
            case BLADE_MASTER:
            case HEADHUNTER:
            case WITCH_DOCTOR:
            case BERSERKER:
            case FLESH_WALKER:
            case UNDEAD_ARCHER:
            case SKELETAL_MAGE:
            case VANGUARD:
            case SENTINEL:
            case GLAIVE_MASTER:
            case ROCK_THROWER:
            case MILITIA:
            case SKIRMISHER:
                // unit is a light unit type
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns a per-unit multiplier: 5 for CATAPULT, 8 for TREBUCHET and 1 for every other type,
     * including the other two specialty units REANIMATED_MONSTROSITY and ROCK_GIANT.
     */
    public static int checkTrainingPopulation(TypeUnit unit){
        int number = 1;
        // The switch has no default case, so the starting value 1 supplies the result for every
        // unlisted type; a null unit still throws NullPointerException here.
        switch (unit){
            case CATAPULT:
                number = 5;
                break;
            case TREBUCHET:
                number = 8;
                break;
        }
        return number;
    }

    /**
     * Display text for a unit by race and unit. The opening default sentence survives whenever the
     * race/unit pair does not match a branch, so seeing it in the interface means a unit was
     * paired with the wrong race or a null argument.
     */
    public static String getUnitDescription(TypeRace race, TypeUnit unit){
        String description = "This is where the unit description would go.";
        if (race == TypeRace.DWARF){
            if (unit == TypeUnit.SHIELD_BREAKER){
                description = "A light melee unit that dual-wields destructive war hammers.";
            }
            else if (unit == TypeUnit.BARBARIAN){
                description = "A light melee unit that dual-wields massive battle axes.";
            }
            else if (unit == TypeUnit.HALBERDIER){
                description = "A light melee and short-range unit that specializes in the halberd.";
            }
            else if (unit == TypeUnit.JUGGERNAUT){
                description = "An advanced melee unit that specializes in defense.";
            }
            else if (unit == TypeUnit.MOUNTAINEER){
                description = "An advanced cavalry unit that deals moderate damage in all phases of combat.";
            }
            else if (unit == TypeUnit.SHARP_SHOOTER){
                description = "An advanced crossbow unit that specializes at ranged attacks.";
            }
        }
        else if (race == TypeRace.ELF){
            if (unit == TypeUnit.VANGUARD){
                description = "A defensive light melee unit armed with a longsword and kite shield.";
            }
            else if (unit == TypeUnit.SENTINEL){
                description = "A light unit that deals damage at long-range and mid-range.";
            }
            else if (unit == TypeUnit.GLAIVE_MASTER){
                description = "A light unit specializing in the glaive.";
            }
            else if (unit == TypeUnit.DRUID){
                description = "An advanced shape-shifting melee unit.";
            }
            else if (unit == TypeUnit.MAGE){
                description = "An advanced unit that bombards enemy units with magical power in the ranged phases of combat.";
            }
            else if (unit == TypeUnit.MASTER_RANGER){
                description = "An advanced cavalry unit that deals moderate damage in all phases of combat.";
            }
        }
        else if (race == TypeRace.GNOME){
            if (unit == TypeUnit.ROCK_THROWER){
                description = "A light ranged unit specializing in slinging rocks at the enemy.";
            }
            else if (unit == TypeUnit.MILITIA){
                description = "A light melee unit armed with an iron spear.";
            }
            else if (unit == TypeUnit.SKIRMISHER){
                description = "a light melee unit wielding a short sword and buckler.";
            }
            else if (unit == TypeUnit.RIDER){
                description = "An advanced cavalry unit that deals damage in melee and at short-range.";
            }
            else if (unit == TypeUnit.CATAPULT){
                description = "An advanced mechanical unit operated by gnomish engineers that shoots heavy bolts at enemy troops.";
            }
            else if (unit == TypeUnit.TREBUCHET){
                description = "An advanced mechanical unit that hurls boulders a great distance.";
            }
        }
        else if (race == TypeRace.HUMAN){
            if (unit == TypeUnit.INFANTRY){
                description = "A light melee unit armed with a broadsword and heater shield.";
            }
            else if (unit == TypeUnit.ARCHER){
                description = "A light unit that specializes in ranged damage.";
            }
            else if (unit == TypeUnit.LANCER){
                description = "A light unit specialized in wielding a lance.";
            }
            else if (unit == TypeUnit.HEAVY_INFANTRY){
                description = "An advanced defensive unit that deals melee damage.";
            }
            else if (unit == TypeUnit.KNIGHT){
                description = "An advanced cavalry unit that deals melee and short-range damage with a lance.";
            }
            else if (unit == TypeUnit.GLADIATOR){
                description = "An advanced offensive melee unit wielding an enormous zweihander.";
            }
        }
        else if (race == TypeRace.ORC){
            if (unit == TypeUnit.RAIDER){
                description = "A light melee unit carrying a hooked sword.";
            }
            else if (unit == TypeUnit.BLADE_MASTER){
                description = "A light melee unit that masters in the claymore.";
            }
            else if (unit == TypeUnit.AXE_WIELDER){
                description = "A light unit that can throw reaver axes.";
            }
            else if (unit == TypeUnit.BLOOD_HUNTER){
                description = "An advanced hybrid unit that shoots a bow at long-range and mid-range with precision and fights in melee with a hooked sword.";
            }
            else if (unit == TypeUnit.WOLF_COMMANDER){
                description = "An advanced cavalry offensive unit that can deal damage with a short bow and a claymore.";
            }
            else if (unit == TypeUnit.WAR_BRINGER){
                description = "An advanced melee unit that deals melee and short-range damage with a spear.";
            }
        }
        else if (race == TypeRace.UNDEAD){
            if (unit == TypeUnit.FLESH_WALKER){
                description = "A light unit armed with a spetum.";
            }
            else if (unit == TypeUnit.UNDEAD_ARCHER){
                description = "A light ranged unit that fires arrows made of bone at range.";
            }
            else if (unit == TypeUnit.SKELETAL_MAGE){
                description = "A light ranged unit that deals magical damage at a distance.";
            }
            else if (unit == TypeUnit.NECROMANCER){
                description = "An advanced hybrid unit that uses necromantic magic to summon skeletons that fight enemies.";
            }
            else if (unit == TypeUnit.DEATH_KNIGHT){
                description = "An advanced dual-wielding cavalry unit that deals heavy damange in melee.";
            }
            else if (unit == TypeUnit.REANIMATED_MONSTROSITY){
                description = "An advanced specialty unit made from the reanimated corpses of enemies.";
            }
        }
        else if (race == TypeRace.TROLL){
            if (unit == TypeUnit.HEADHUNTER){
                description = "A light melee unit carrying a spiked cudgel and a wall of heads made from fallen enemies.";
            }
            else if (unit == TypeUnit.WITCH_DOCTOR){
                description = "A light ranged unit that shoots poison darts at enemies at mid-range and short-range.";
            }
            else if (unit == TypeUnit.BERSERKER){
                description = "A light melee unit that dual-wields spiked cudgels.";
            }
            else if (unit == TypeUnit.SHAMAN){
                description = "An advanced defensive unit that uses shamanistic magic to boost defensive abilities.";
            }
            else if (unit == TypeUnit.WYVERN_RIDER){
                description = "An advanced cavalry unit that deals melee and short-range damage with a war scythe.";
            }
            else if (unit == TypeUnit.ROCK_GIANT){
                description = "An advanced specialty unit that hurls enormous boulders a great distance and stomps nearby enemies.";
            }
        }
        return description;
    }

    /**
     * Remaining training time for light units out of a fixed budget of 64800, reduced in
     * proportion to the progress ratio size/total. Example: size 30, total 120 gives 0.25 × 64800
     * = 16200 done and returns 48600. The 1.0 factor forces floating division; integer division
     * would turn 30/120 into 0 and return the full budget.
     */
    public static int checkTrainTimeLight(Integer size, Integer total){
        // If total is 0 the quotient is Infinity, or NaN when size is also 0. Casting Infinity
        // gives Integer.MAX_VALUE, so the result clamps to 0, while NaN casts to 0 and the full
        // 64800 is returned. A null argument throws NullPointerException on unboxing.
        double progress = ((size * 1.0 / total) * 64800);
        int toReturn = 64800 - (int) progress;
        // Clamping handles size larger than total, which would otherwise give a negative time:
        // size 150, total 120 gives 81000 done, a raw -16200, returned as 0.
        if (toReturn < 0){
            toReturn = 0;
        }
        return toReturn;
    }

    /**
     * Same calculation as checkTrainTimeLight with a larger budget of 86400, which is 24 × 3600,
     * against 64800 = 18 × 3600 for light units. Example: size 60, total 80 gives 0.75 × 86400 =
     * 64800 done and returns 21600. Division by zero and overshoot behave as in the light version.
     */
    public static int checkTrainTimeHeavy(Integer size, Integer total){
        double progress = ((size * 1.0 / total) * 86400);
        int toReturn = 86400 - (int) progress;
        if (toReturn < 0){
            toReturn = 0;
        }
        return toReturn;
    }

    /**
     * Resolves the drawable for a unit through ContextCompat.getDrawable, which loads the resource
     * using the given context and its theme. No race argument is needed because each unit type
     * maps to exactly one image.
     */
    public static Drawable getUnitImage(Context context, TypeUnit unit){
        Drawable image;
        switch (unit) {
            case SHIELD_BREAKER:
                image = ContextCompat.getDrawable(context, R.drawable.dwarf_shieldbreaker);
                break;
            case BARBARIAN:
                image = ContextCompat.getDrawable(context, R.drawable.dwarf_barbarian);
                break;
            case HALBERDIER:
                image = ContextCompat.getDrawable(context, R.drawable.dwarf_halberdier);
                break;
            case JUGGERNAUT:
                image = ContextCompat.getDrawable(context, R.drawable.dwarf_juggernaut);
                break;
            case MOUNTAINEER:
                image = ContextCompat.getDrawable(context, R.drawable.dwarf_mountaineer);
                break;
            case SHARP_SHOOTER:
                image = ContextCompat.getDrawable(context, R.drawable.dwarf_sharpshooter);
                break;
            case VANGUARD:
                image = ContextCompat.getDrawable(context, R.drawable.elf_vanguard);
                break;
            case SENTINEL:
                image = ContextCompat.getDrawable(context, R.drawable.elf_sentinel);
                break;
            case GLAIVE_MASTER:
                image = ContextCompat.getDrawable(context, R.drawable.elf_glaive_master);
                break;
            case DRUID:
                image = ContextCompat.getDrawable(context, R.drawable.elf_druid);
                break;
            case MAGE:
                image = ContextCompat.getDrawable(context, R.drawable.elf_mage);
                break;
            case MASTER_RANGER:
                image = ContextCompat.getDrawable(context, R.drawable.elf_master_ranger);
                break;
            case ROCK_THROWER:
                image = ContextCompat.getDrawable(context, R.drawable.gnome_rock_thrower);
                break;
            case MILITIA:
                image = ContextCompat.getDrawable(context, R.drawable.gnome_militia);
                break;
            case SKIRMISHER:
                image = ContextCompat.getDrawable(context, R.drawable.gnome_skirmisher);
                break;
            case RIDER:
                image = ContextCompat.getDrawable(context, R.drawable.gnome_rider);
                break;
            case CATAPULT:
                image = ContextCompat.getDrawable(context, R.drawable.gnome_catapult);
                break;
            case TREBUCHET:
                image = ContextCompat.getDrawable(context, R.drawable.gnome_trebuchet);
                break;
            case INFANTRY:
                image = ContextCompat.getDrawable(context, R.drawable.human_infantry);
                break;
            case ARCHER:
                image = ContextCompat.getDrawable(context, R.drawable.human_archer);
                break;
            case LANCER:
                image = ContextCompat.getDrawable(context, R.drawable.human_lancer);
                break;
            case HEAVY_INFANTRY:
                image = ContextCompat.getDrawable(context, R.drawable.human_heavy_infantry);
                break;
            case KNIGHT:
                image = ContextCompat.getDrawable(context, R.drawable.human_knight);
                break;
            case GLADIATOR:
                image = ContextCompat.getDrawable(context, R.drawable.human_gladiator);
                break;
            case RAIDER:
                image = ContextCompat.getDrawable(context, R.drawable.orc_raider);
                break;
            case BLADE_MASTER:
                image = ContextCompat.getDrawable(context, R.drawable.orc_blade_master);
                break;
            case AXE_WIELDER:
                image = ContextCompat.getDrawable(context, R.drawable.orc_axe_wielder);
                break;
            case BLOOD_HUNTER:
                image = ContextCompat.getDrawable(context, R.drawable.orc_blood_hunter);
                break;
            case WOLF_COMMANDER:
                image = ContextCompat.getDrawable(context, R.drawable.orc_wolf_commander);
                break;
            case WAR_BRINGER:
                image = ContextCompat.getDrawable(context, R.drawable.orc_war_bringer);
                break;
            case FLESH_WALKER:
                image = ContextCompat.getDrawable(context, R.drawable.undead_flesh_walker);
                break;
            case UNDEAD_ARCHER:
                image = ContextCompat.getDrawable(context, R.drawable.undead_archer);
                break;
            case SKELETAL_MAGE:
                image = ContextCompat.getDrawable(context, R.drawable.undead_skeletal_mage);
                break;
            case NECROMANCER:
                image = ContextCompat.getDrawable(context, R.drawable.undead_necromancer);
                break;
            case DEATH_KNIGHT:
                image = ContextCompat.getDrawable(context, R.drawable.undead_death_knight);
                break;
            case REANIMATED_MONSTROSITY:
                image = ContextCompat.getDrawable(context, R.drawable.undead_reanimated_monstrosity);
                break;
            case HEADHUNTER:
                image = ContextCompat.getDrawable(context, R.drawable.troll_headhunter);
                break;
            case WITCH_DOCTOR:
                image = ContextCompat.getDrawable(context, R.drawable.troll_witch_doctor);
                break;
            case BERSERKER:
                image = ContextCompat.getDrawable(context, R.drawable.troll_berserker);
                break;
            case SHAMAN:
                image = ContextCompat.getDrawable(context, R.drawable.troll_shaman);
                break;
            case WYVERN_RIDER:
                image = ContextCompat.getDrawable(context, R.drawable.troll_wyvern_rider);
                break;
            // The default branch supplies the image for ROCK_GIANT and for any other TypeUnit
            // constant without its own case, which would therefore show the rock giant image.
            default:
                image = ContextCompat.getDrawable(context, R.drawable.troll_rock_giant);
                break;
        }
        return image;
    }

    /**
     * True only for the four specialty units. These are the same four that the housing and disband
     * helpers below scale, and the ones that getHeavyUnits lists but checkHeavy rejects.
     */
    public static boolean checkSpecialtyUnit(TypeUnit unit){
        boolean toReturn = false;
        switch(unit){
            case CATAPULT:
            case TREBUCHET:
            case REANIMATED_MONSTROSITY:
            case ROCK_GIANT:
                toReturn = true;
                break;
        }
        return toReturn;
    }

    /**
     * Returns a per-type value: 40 catapult, 60 trebuchet, 20 reanimated monstrosity, 50 rock
     * giant. Any non-specialty unit also gets 50 from the starting value, so the result alone
     * cannot tell a rock giant from a regular unit; call checkSpecialtyUnit first when that
     * matters.
     */
    public static Integer getSpecialtyKS(TypeUnit unit){
        Integer kalKs = 50;
        switch(unit){
            case CATAPULT:
                kalKs = 40;
                break;
            case TREBUCHET:
                kalKs = 60;
                break;
            case REANIMATED_MONSTROSITY:
                kalKs = 20;
                break;
            case ROCK_GIANT:
                kalKs = 50;
                break;
        }
        return kalKs;
    }

    // housing needed for the given number of specialist units
    public static int checkSpecialistHousing(TypeUnit unit, int toTrain){
        // Multiplies a unit count by housing per unit: 3 catapult, 5 trebuchet, 2 reanimated
        // monstrosity, 4 rock giant. Example: 6 trebuchets need 30. Any other unit returns the
        // count unchanged, one housing per unit, which getUnitsTrained relies on when it calls
        // this with a count of 1.
        switch(unit){
            case CATAPULT:
                toTrain = 3 * toTrain;
                break;
            case TREBUCHET:
                toTrain = 5 * toTrain;
                break;
            case REANIMATED_MONSTROSITY:
                toTrain = 2 * toTrain;
                break;
            case ROCK_GIANT:
                toTrain = 4 * toTrain;
                break;
        }
        return toTrain;
    }

    // number of specialist units that fit in the given housing
    public static int checkSpecialistHousingPossible(TypeUnit unit, int toTrain){
        // Inverse of checkSpecialistHousing using int division, which drops the remainder: 14 free
        // housing fits 2 trebuchets (14 / 5) and the other 4 are ignored. Non-specialty units
        // again fit one per housing. A negative input truncates toward zero, as Java int division
        // does.
        switch(unit){
            case CATAPULT:
                toTrain = toTrain / 3;
                break;
            case TREBUCHET:
                toTrain = toTrain / 5;
                break;
            case REANIMATED_MONSTROSITY:
                toTrain = toTrain / 2;
                break;
            case ROCK_GIANT:
                toTrain = toTrain / 4;
                break;
        }
        return toTrain;
    }

    // for disbanding units
    public static int adjustDisbandSpecialist(TypeUnit unit, int toDisband){
        // Divides by the same housing factors but rounds to the nearest whole number instead of
        // truncating, so it can return one more than checkSpecialistHousingPossible for the same
        // input. Unlike the two housing helpers, a non-specialty unit returns 0 rather than the
        // input.
        int toReturn;
        switch(unit){
            case CATAPULT:
                // The double cast is required because int division would truncate before rounding.
                // Math.round rounds halves up: 7 with CATAPULT gives 2.33 and returns 2, while 5
                // with REANIMATED_MONSTROSITY gives 2.5 and returns 3.
                toReturn = (int) Math.round((double) toDisband / 3);
                break;
            case TREBUCHET:
                toReturn = (int) Math.round((double) toDisband / 5);
                break;
            case REANIMATED_MONSTROSITY:
                toReturn = (int) Math.round((double) toDisband / 2);
                break;
            case ROCK_GIANT:
                toReturn = (int) Math.round((double) toDisband / 4);
                break;
            default:
                toReturn = 0;
        }
        return toReturn;
    }

    /**
     * Returns the player-facing text for a battle strategy, keyed by its exact lowercase name.
     * Matching is case-sensitive, so "Rush" falls through to the default text, and a null strategy
     * throws NullPointerException from the String switch.
     */
    public static String getStrategyInfo(String strategy){
        String toReturn = "No changes to any of the battle phases.";
        switch (strategy){
            case "rush":
                toReturn = "The defender's long-ranged and mid-ranged units deal 15-40% more damage to the attacker's troops. The attacker's melee troops deal damage in the short-range phase instead.";
                break;
            case "guard":
                toReturn = "Reduces the defender's long-ranged damage based on the melee unit defense. Max 60% reduction. Does not affect mid-range or short-range damage. The attacker's melee units have their damage delayed until after the melee phase.";
                break;
            case "powershot":
                toReturn = "Instruct your own long-range units to hold their attacks until mid-range gaining 15% additional firepower. Long-range attacks will no longer benefit from long-range modifiers but will instead be considered mid-range attacks. Your units will take an additional 75% damage from enemy long-ranged attacks.";
                break;
            case "precision":
                toReturn = "Reduces miss chance for the attacker's long-ranged and mid-ranged troops. Long-ranged miss chance drops to 1-2% from 15-35%, and mid-ranged miss drops to 0-1% from 10-25%. Long-ranged and short-ranged attacks also gain 5-20% more power. The attacker takes 100% more melee damage.";
                break;
            case "ambush":
                toReturn = "The defender's melee units deal their damage in the short-range phase. The defender's troops take between 50-75% more damage by the attacker's melee.";
                break;
            case "entrench":
                toReturn = "The attacker's long-range attack is reduced by 50% and mid-range by 25%. The defender's long-range is delayed to the mid-range phase, and all units take an additional 50-100% short-range damage.";
                break;
            case "anticav":
                toReturn = "The defender's anti-cavalry units make abattis on the battlefield to deal extra damage to enemy cavalry units. Enemy cavalry will take an additional 50% of the anti-cavalry short-ranged attack power immediately before the mid-ranged phase. In preparing for this focused attack, anti-cavalry units have 50% decreased defense against long-ranged and mid-ranged attacks.";
                break;
        }
        return toReturn;
    }

    /**
     * Training points earned over an elapsed time: ten times skillPerHour per hour, plus a
     * specialist bonus per hour that grows with the share of free housing taken by specialists.
     * Elapsed time is converted to hours and capped at 24, so any longer period earns the same as
     * a full day.
     */
    public static int getTrainingCompletion(int skillPerHour, int numberSpecialists, int housingFree, long seconds){
        double toReturn;
        // Example: 7200 seconds gives 2 hours, while 100000 seconds, about 27.8 hours, is cut to
        // 24. Negative seconds are not clamped and lead to a negative result.
        double hours = ((double) seconds / 3600) > 24 ? 24 : (double) seconds / 3600;
        // The bonus ceiling is 0.02 × 240 = 4.8 points per unit of free housing; 100 free housing
        // allows at most 480.
        double maxBonus = (0.02 * (housingFree * 240));
        // The ratio numberSpecialists / housingFree is capped at 0.50, so the bonus never exceeds
        // half of maxBonus, and zero housing returns 0 before any division. Example: 30
        // specialists over 100 housing give 0.3 × 480 = 144, while 80 specialists reach the cap
        // and give 240.
        double specialistBonus = (housingFree == 0) ? 0 : (0.50 < (double) numberSpecialists / housingFree) ? 0.50 * maxBonus : (double) numberSpecialists / housingFree * maxBonus; // max 50%
        // Base and bonus are added before multiplying by hours, so the bonus grows with time too.
        // Continuing the example with skillPerHour 5: 50 + 144 = 194 per hour, and 388 after 2
        // hours.
        double skill = (skillPerHour * 10.0) + specialistBonus;
        toReturn = skill * hours;
        // The cast truncates toward zero, so fractional points from each call are dropped rather
        // than carried over.
        return (int) toReturn;
    }

    /**
     * Splits a training capacity ks across queued unit types, giving each type a share inversely
     * proportional to its housing per unit, then caps each share at the amount queued. The result
     * holds an entry for every queued type, 0 where nothing is trained. Capacity freed by the cap
     * is not passed on to other types, and remainders lost to flooring are dropped.
     */
    public static HashMap<TypeUnit,Integer> getUnitsTrained(HashMap<TypeUnit,Integer> queue, int ks){

        HashMap<TypeUnit,Integer> toReturn = new HashMap<TypeUnit,Integer>();
        HashMap<TypeUnit,Integer> housingNeeded = new HashMap<TypeUnit,Integer>();

        for (HashMap.Entry<TypeUnit, Integer> entry : queue.entrySet()) {
            TypeUnit unitType = entry.getKey();
            Integer unitCount = entry.getValue();
            // Seeding every key with 0 first keeps types with a zero or negative count in the
            // result even though they take no part in the split. A null count throws
            // NullPointerException on the comparison below.
            toReturn.put(unitType, 0);
            // only worry about keys we need to make
            if (unitCount > 0){
                // Housing for a single unit serves as its cost: 3 for a catapult, 5 for a
                // trebuchet, 1 for any non-specialty unit.
                housingNeeded.put(unitType, checkSpecialistHousing(unitType, 1));
            }
        }

        HashMap<TypeUnit,Double> weightUnit = new HashMap<TypeUnit,Double>();
        double totalWeight = 0;
        for (HashMap.Entry<TypeUnit, Integer> entry : housingNeeded.entrySet()) {
            TypeUnit unitType = entry.getKey();
            // Cheaper units get larger weights. Example: queue {CATAPULT: 10, TREBUCHET: 4} gives
            // weights 1/3 and 1/5, a total of 8/15, about 0.533.
            double weight = 1.0/entry.getValue();
            weightUnit.put(unitType, weight);
            totalWeight += weight;
        }

        for (HashMap.Entry<TypeUnit, Double> entry : weightUnit.entrySet()) {
            TypeUnit unitType = entry.getKey();
            double weight = entry.getValue();
            // Continuing with ks 100: the catapult share is 0.625 × 100 = 62.5, floored to 62, and
            // the trebuchet share 0.375 × 100 = 37.5, floored to 37. If no type has a positive
            // count this loop never runs, so the zero totalWeight is never divided by.
            int nextInt = (int) Math.floor((weight/totalWeight) * ks);
            // adjust if we tried to build more than we actually needed to
            if (nextInt > queue.get(unitType)){
                nextInt = queue.get(unitType);
            }
            toReturn.put(unitType, nextInt);
        }
        return toReturn;
    }

    /**
     * Maps each race to its single anti-cavalry unit, the same seven that checkAntiCavalry
     * accepts. As in getCavalry, the untested final else returns WYVERN_RIDER for a null or
     * unlisted race, and for trolls that unit is also the cavalry unit.
     */
    public static TypeUnit getAntiCav(TypeRace race){
        if (race == TypeRace.DWARF){
            return TypeUnit.HALBERDIER;
        }
        else if (race == TypeRace.ELF){
            return TypeUnit.GLAIVE_MASTER;
        }
        else if (race == TypeRace.GNOME){
            return TypeUnit.MILITIA;
        }
        else if (race == TypeRace.HUMAN){
            return TypeUnit.LANCER;
        }
        else if (race == TypeRace.ORC){
            return TypeUnit.WAR_BRINGER;
        }
        else if (race == TypeRace.UNDEAD){
            return TypeUnit.FLESH_WALKER;
        }
        else {
            // troll
            return TypeUnit.WYVERN_RIDER;
        }
    }
}
