/*
 * Describes a human heavy infantry unit: its stats are copied from DataMilitary when an instance
 * is created, a fixed weapon and armour list is handed out on request, and the update methods
 * apply one-point upgrades.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class HEAVY_INFANTRY implements InfoUnit {

    TypeUnit unit = TypeUnit.HEAVY_INFANTRY;
    TypeRace race = TypeRace.HUMAN;
    int gold_cost = DataMilitary.getGoldCost(race, unit), gold_upkeep = DataMilitary.getGoldUpkeep(race, unit), food_upkeep = DataMilitary.getFoodUpkeep(race, unit),
            melee_attack = DataMilitary.getMelee(race, unit), long_ranged_attack = DataMilitary.getLongRanged(race, unit), mid_ranged_attack = DataMilitary.getMidRanged(race, unit),
            short_ranged_attack = DataMilitary.getShortRanged(race, unit), defense = DataMilitary.getDefense(race, unit);
    boolean advanced_unit, regular_unit = DataMilitary.checkRegularUnit(unit), cavalry_unit = DataMilitary.checkCavalry(unit), anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);

    /**
     * Runs after the field initializers, so regular_unit is already set.
     */
    HEAVY_INFANTRY() {
        if (!regular_unit) advanced_unit = true;
    }

    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.BROADSWORD);
        weapons.add(TypeWeapon.HEATER_SHIELD);
        weapons.add(TypeWeapon.HEAVY_ARMOR);
        return weapons;
    }

    /**
     * Only advanced units respond here and only regular units respond to updateRegularDefense, so
     * calling both raises defense by exactly one.
     */
    public void updateAdvancedDefense() {
        if (advanced_unit) defense++;
    }

    public void updateLongRangedAttack() {
        if (long_ranged_attack > 0) long_ranged_attack++;
    }

    /**
     * The positive check leaves zero or negative melee untouched; there is no upper limit, so each
     * call adds another point.
     */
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
