/*
 * Builds a troll headhunter whose cost, upkeep, attack and defense values come from DataMilitary
 * lookups on its race and unit type, then lets upgrade calls raise them.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class HEADHUNTER implements InfoUnit {

    TypeUnit unit = TypeUnit.HEADHUNTER;
    TypeRace race = TypeRace.TROLL;
    /**
     * Every lookup keys on race and unit, which are declared first so they hold their values when
     * these initializers run.
     */
    int gold_cost = DataMilitary.getGoldCost(race, unit), gold_upkeep = DataMilitary.getGoldUpkeep(race, unit), food_upkeep = DataMilitary.getFoodUpkeep(race, unit),
            melee_attack = DataMilitary.getMelee(race, unit), long_ranged_attack = DataMilitary.getLongRanged(race, unit), mid_ranged_attack = DataMilitary.getMidRanged(race, unit),
            short_ranged_attack = DataMilitary.getShortRanged(race, unit), defense = DataMilitary.getDefense(race, unit);
    boolean advanced_unit, regular_unit = DataMilitary.checkRegularUnit(unit), cavalry_unit = DataMilitary.checkCavalry(unit), anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);

    /**
     * Any unit that DataMilitary does not report as regular is marked advanced here; otherwise
     * advanced_unit keeps its default false.
     */
    HEADHUNTER() {
        if (!regular_unit) advanced_unit = true;
    }

    /**
     * A fresh list is built on every call, so a caller may change it without affecting later
     * results.
     */
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.SPIKED_CUDGEL);
        weapons.add(TypeWeapon.WALL_OF_HEADS);
        weapons.add(TypeWeapon.ELDER_TREE_BARK_ARMOR);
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

    public void updateRegularDefense() {
        if (regular_unit) defense++;
    }

    public void updateShortRangedAttack() {
        if (short_ranged_attack > 0) short_ranged_attack++;
    }

}
