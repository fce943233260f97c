/*
 * Represents a human lancer whose figures are read from DataMilitary at creation; the update
 * methods then raise single stats by one, and getUnitWeapons reports its lance and light armour.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class LANCER implements InfoUnit {

    TypeUnit unit = TypeUnit.LANCER;
    TypeRace race = TypeRace.HUMAN;
    /**
     * Race and unit must be declared before these lines, since Java runs field initializers in
     * order and both feed every lookup.
     */
    int gold_cost = DataMilitary.getGoldCost(race, unit), gold_upkeep = DataMilitary.getGoldUpkeep(race, unit), food_upkeep = DataMilitary.getFoodUpkeep(race, unit),
            melee_attack = DataMilitary.getMelee(race, unit), long_ranged_attack = DataMilitary.getLongRanged(race, unit), mid_ranged_attack = DataMilitary.getMidRanged(race, unit),
            short_ranged_attack = DataMilitary.getShortRanged(race, unit), defense = DataMilitary.getDefense(race, unit);
    boolean advanced_unit, regular_unit = DataMilitary.checkRegularUnit(unit), cavalry_unit = DataMilitary.checkCavalry(unit),
            anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);

    /**
     * Sets advanced_unit to the opposite of regular_unit, which the initializers have already
     * filled in.
     */
    LANCER() {
        if (!regular_unit) advanced_unit = true;
    }

    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.LANCE);
        weapons.add(TypeWeapon.LIGHT_ARMOR);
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

    public void updateMidRangedAttack() {
        if (mid_ranged_attack > 0) mid_ranged_attack++;
    }

    /**
     * Regular lancers gain one defense point per call; advanced ones are changed only through
     * updateAdvancedDefense.
     */
    public void updateRegularDefense() {
        if (regular_unit) defense++;
    }

    public void updateShortRangedAttack() {
        if (short_ranged_attack > 0) short_ranged_attack++;
    }

}
