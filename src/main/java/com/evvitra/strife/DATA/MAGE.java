/*
 * Carries an elven mage's costs and combat values, looked up in DataMilitary by race and unit type
 * when constructed, plus its staff and armour list and one-point upgrade methods.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class MAGE implements InfoUnit {

    TypeUnit unit = TypeUnit.MAGE;
    TypeRace race = TypeRace.ELF;
    int gold_cost = DataMilitary.getGoldCost(race, unit), gold_upkeep = DataMilitary.getGoldUpkeep(race, unit), food_upkeep = DataMilitary.getFoodUpkeep(race, unit),
            melee_attack = DataMilitary.getMelee(race, unit), long_ranged_attack = DataMilitary.getLongRanged(race, unit), mid_ranged_attack = DataMilitary.getMidRanged(race, unit),
            short_ranged_attack = DataMilitary.getShortRanged(race, unit), defense = DataMilitary.getDefense(race, unit);
    /**
     * Exactly one of regular_unit and advanced_unit is true once the constructor has run.
     */
    boolean advanced_unit, regular_unit = DataMilitary.checkRegularUnit(unit), cavalry_unit = DataMilitary.checkCavalry(unit), anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);

    MAGE() {
        if (!regular_unit) advanced_unit = true;
    }

    /**
     * Each call returns a new two-item list, so changes made by a caller stay local to that list.
     */
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.MAGUS_STAFF);
        weapons.add(TypeWeapon.LEATHER_ARMOR);
        return weapons;
    }

    public void updateAdvancedDefense() {
        if (advanced_unit) defense++;
    }

    public void updateLongRangedAttack() {
        if (long_ranged_attack > 0) long_ranged_attack++;
    }

    /**
     * Melee rises only when it is already above zero; for example 0 stays 0 and 2 becomes 3, with
     * no cap on repeated calls.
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
