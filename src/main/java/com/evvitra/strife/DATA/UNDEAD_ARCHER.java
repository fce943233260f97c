/*
 * Builds one undead archer whose costs, upkeep, attacks and defense are read from DataMilitary in
 * the constructor, keyed by its fixed race and unit type. The stats are then kept as mutable
 * fields on the instance. Each update method raises one stat by one point, so every call is a
 * lasting upgrade to that instance. getUnitWeapons reports a fixed gear list, and the regular and
 * advanced flags decide which of the two defense upgrades takes effect.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class UNDEAD_ARCHER implements InfoUnit {

    TypeUnit unit;

    TypeRace race;

    int gold_cost;
    int gold_upkeep;
    int food_upkeep;

    int melee_attack;
    int long_ranged_attack;
    int mid_ranged_attack;
    int short_ranged_attack;
    int defense;

    boolean regular_unit;
    boolean advanced_unit;
    boolean cavalry_unit;
    boolean anti_cavalry_unit;

    /**
     * Race and unit are set before anything else because every DataMilitary lookup below uses them
     * as its key.
     */
    UNDEAD_ARCHER() {

        unit = TypeUnit.UNDEAD_ARCHER;

        race = TypeRace.UNDEAD;

        gold_cost = DataMilitary.getGoldCost(race, unit);
        gold_upkeep = DataMilitary.getGoldUpkeep(race, unit);
        food_upkeep = DataMilitary.getFoodUpkeep(race, unit);

        melee_attack = DataMilitary.getMelee(race, unit);
        long_ranged_attack = DataMilitary.getLongRanged(race, unit);
        mid_ranged_attack = DataMilitary.getMidRanged(race, unit);
        short_ranged_attack = DataMilitary.getShortRanged(race, unit);
        defense = DataMilitary.getDefense(race, unit);

        regular_unit = DataMilitary.checkRegularUnit(unit);
        // advanced_unit is set only here and otherwise keeps its default of false, so exactly one
        // of regular_unit and advanced_unit ends up true.
        if (!regular_unit) {
            advanced_unit = true;
        }
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);

    }

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        // A new list is built on each call, so a caller can change it without affecting later
        // calls.
        ArrayList<TypeWeapon> unit_weapons = new ArrayList<>();
        unit_weapons.add(TypeWeapon.BONE_BOW);
        unit_weapons.add(TypeWeapon.CADAVEROUS_CUIRASS);
        return unit_weapons;
    }

    @Override
    public void updateAdvancedDefense() {
        if (advanced_unit) {
            defense++;
        }
    }

    @Override
    public void updateLongRangedAttack() {
        // Only a range the unit already attacks in is raised: a long ranged value of 0 stays 0,
        // while 2 becomes 3.
        if (long_ranged_attack > 0) {
            long_ranged_attack++;
        }
    }

    @Override
    public void updateMeleeAttack() {
        if (melee_attack > 0) {
            melee_attack++;
        }
    }

    @Override
    public void updateMidRangedAttack() {
        if (mid_ranged_attack > 0) {
            mid_ranged_attack++;
        }
    }

    @Override
    public void updateRegularDefense() {
        if (regular_unit) {
            defense++;
        }
    }

    @Override
    public void updateShortRangedAttack() {
        if (short_ranged_attack > 0) {
            short_ranged_attack++;
        }
    }

}
