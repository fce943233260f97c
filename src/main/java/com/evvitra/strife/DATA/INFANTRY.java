/*
 * Keeps a human infantry unit's gold, food, attack and defense figures, loaded from DataMilitary
 * by race and unit type at construction and raised afterwards by the update methods.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class INFANTRY implements InfoUnit {

    TypeUnit unit = TypeUnit.INFANTRY;
    TypeRace race = TypeRace.HUMAN;
    /**
     * Each value is fetched once into a primitive field, so the update methods change only this
     * instance's copy.
     */
    int gold_cost = DataMilitary.getGoldCost(race, unit), gold_upkeep = DataMilitary.getGoldUpkeep(race, unit), food_upkeep = DataMilitary.getFoodUpkeep(race, unit),
            melee_attack = DataMilitary.getMelee(race, unit), long_ranged_attack = DataMilitary.getLongRanged(race, unit), mid_ranged_attack = DataMilitary.getMidRanged(race, unit),
            short_ranged_attack = DataMilitary.getShortRanged(race, unit), defense = DataMilitary.getDefense(race, unit);
    boolean advanced_unit, regular_unit = DataMilitary.checkRegularUnit(unit), cavalry_unit = DataMilitary.checkCavalry(unit), anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);

    INFANTRY() {
        if (!regular_unit) advanced_unit = true;
    }

    /**
     * Built anew on each call, so a caller owns the returned list and may modify it.
     */
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.BROADSWORD);
        weapons.add(TypeWeapon.HEATER_SHIELD);
        weapons.add(TypeWeapon.LIGHT_ARMOR);
        return weapons;
    }

    public void updateAdvancedDefense() {
        if (advanced_unit) defense++;
    }

    /**
     * A zero long-range value, for a unit with no such attack, is left at zero.
     */
    public void updateLongRangedAttack() {
        if (long_ranged_attack > 0) long_ranged_attack++;
    }

    public void updateMeleeAttack() {
        if (melee_attack > 0) melee_attack++;
    }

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
