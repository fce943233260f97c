/*
 * Builds one troll wyvern rider, filling its costs, upkeep, attack values and defense from
 * DataMilitary lookups keyed by its race and unit type. These fields then belong to the instance.
 * The update methods raise them one point per call, and the changes accumulate. Attack upgrades
 * only touch ranges that are already above zero. Whether defense grows through the regular or the
 * advanced upgrade depends on the unit's regular flag.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class WYVERN_RIDER implements InfoUnit {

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
     * All stat lookups below need the race and unit, so they are assigned before anything else.
     */
    WYVERN_RIDER() {

        unit = TypeUnit.WYVERN_RIDER;

        race = TypeRace.TROLL;

        gold_cost = DataMilitary.getGoldCost(race, unit);
        gold_upkeep = DataMilitary.getGoldUpkeep(race, unit);
        food_upkeep = DataMilitary.getFoodUpkeep(race, unit);

        melee_attack = DataMilitary.getMelee(race, unit);
        long_ranged_attack = DataMilitary.getLongRanged(race, unit);
        mid_ranged_attack = DataMilitary.getMidRanged(race, unit);
        short_ranged_attack = DataMilitary.getShortRanged(race, unit);
        defense = DataMilitary.getDefense(race, unit);

        regular_unit = DataMilitary.checkRegularUnit(unit);
        // advanced_unit mirrors the negation of regular_unit; for a regular unit it stays at its
        // default of false.
        if (!regular_unit) {
            advanced_unit = true;
        }
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);

    }

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        // A new list is built on every call, so callers can modify it without side effects on
        // later calls.
        ArrayList<TypeWeapon> unit_weapons = new ArrayList<>();
        unit_weapons.add(TypeWeapon.WAR_SCYTHE);
        unit_weapons.add(TypeWeapon.STONESCALE_ARMOR);
        return unit_weapons;
    }

    @Override
    public void updateAdvancedDefense() {
        // Only an advanced unit gains defense here, and since the flags are exclusive,
        // updateRegularDefense then has no effect on it.
        if (advanced_unit) {
            defense++;
        }
    }

    @Override
    public void updateLongRangedAttack() {
        if (long_ranged_attack > 0) {
            long_ranged_attack++;
        }
    }

    @Override
    public void updateMeleeAttack() {
        // Melee attack is raised only when it is already positive: 5 becomes 6, but 0 stays 0.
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
