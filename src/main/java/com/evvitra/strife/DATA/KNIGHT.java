/*
 * Stores a human knight's cost, upkeep and combat values pulled from DataMilitary by race and
 * unit, and exposes one-point upgrades for each attack range and for defense.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class KNIGHT implements InfoUnit {

    TypeUnit unit = TypeUnit.KNIGHT;
    TypeRace race = TypeRace.HUMAN;
    int gold_cost = DataMilitary.getGoldCost(race, unit), gold_upkeep = DataMilitary.getGoldUpkeep(race, unit), food_upkeep = DataMilitary.getFoodUpkeep(race, unit),
            melee_attack = DataMilitary.getMelee(race, unit), long_ranged_attack = DataMilitary.getLongRanged(race, unit), mid_ranged_attack = DataMilitary.getMidRanged(race, unit),
            short_ranged_attack = DataMilitary.getShortRanged(race, unit), defense = DataMilitary.getDefense(race, unit);
    /**
     * The cavalry and anti-cavalry flags are read from DataMilitary by unit type alone, unlike the
     * numbers above, which also depend on race.
     */
    boolean advanced_unit, regular_unit = DataMilitary.checkRegularUnit(unit), cavalry_unit = DataMilitary.checkCavalry(unit), anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);

    /**
     * If DataMilitary reports the knight as regular, advanced_unit keeps its default false;
     * otherwise it becomes true.
     */
    KNIGHT() {
        if (!regular_unit) advanced_unit = true;
    }

    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.LANCE);
        weapons.add(TypeWeapon.HEATER_SHIELD);
        weapons.add(TypeWeapon.HEAVY_ARMOR);
        return weapons;
    }

    public void updateAdvancedDefense() {
        if (advanced_unit) defense++;
    }

    public void updateLongRangedAttack() {
        if (long_ranged_attack > 0) long_ranged_attack++;
    }

    public void updateMeleeAttack() {
        if (melee_attack > 0) melee_attack++;
    }

    /**
     * For example, a mid-range attack of 0 stays 0, while 3 becomes 4.
     */
    public void updateMidRangedAttack() {
        if (mid_ranged_attack > 0) mid_ranged_attack++;
    }

    public void updateRegularDefense() {
        if (regular_unit) defense++;
    }

    public void updateShortRangedAttack() {
        if (short_ranged_attack > 0) short_ranged_attack++;
    }

}
