/*
 * Holds the stats of a dwarf halberdier, read once from DataMilitary by race and unit type when
 * the object is built, and lets callers raise attack and defense values one point at a time.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class HALBERDIER implements InfoUnit {

    TypeUnit unit = TypeUnit.HALBERDIER;
    TypeRace race = TypeRace.DWARF;
    /**
     * Race and unit are declared above, so they are already set when these lookups run; moving
     * them below would pass null.
     */
    int gold_cost = DataMilitary.getGoldCost(race, unit), gold_upkeep = DataMilitary.getGoldUpkeep(race, unit), food_upkeep = DataMilitary.getFoodUpkeep(race, unit),
            melee_attack = DataMilitary.getMelee(race, unit), long_ranged_attack = DataMilitary.getLongRanged(race, unit), mid_ranged_attack = DataMilitary.getMidRanged(race, unit),
            short_ranged_attack = DataMilitary.getShortRanged(race, unit), defense = DataMilitary.getDefense(race, unit);
    boolean advanced_unit, regular_unit = DataMilitary.checkRegularUnit(unit), cavalry_unit = DataMilitary.checkCavalry(unit), anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);

    /**
     * Field initializers run before this body, so regular_unit is already known here; exactly one
     * of regular_unit and advanced_unit ends up true.
     */
    HALBERDIER() {
        if (!regular_unit) advanced_unit = true;
    }

    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.HALBERD);
        weapons.add(TypeWeapon.RIVETED_CHAIN_MAIL);
        return weapons;
    }

    public void updateAdvancedDefense() {
        if (advanced_unit) defense++;
    }

    public void updateLongRangedAttack() {
        // An attack at zero stays zero, so a unit without that attack type never gains it.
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
