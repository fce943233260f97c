/*
 * Models a dwarf juggernaut: its numbers come from DataMilitary at construction, its gear list is
 * fixed, and callers grow its stats through the update methods one point per call.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class JUGGERNAUT implements InfoUnit {

    TypeUnit unit = TypeUnit.JUGGERNAUT;
    TypeRace race = TypeRace.DWARF;
    int gold_cost = DataMilitary.getGoldCost(race, unit), gold_upkeep = DataMilitary.getGoldUpkeep(race, unit), food_upkeep = DataMilitary.getFoodUpkeep(race, unit),
            melee_attack = DataMilitary.getMelee(race, unit), long_ranged_attack = DataMilitary.getLongRanged(race, unit), mid_ranged_attack = DataMilitary.getMidRanged(race, unit),
            short_ranged_attack = DataMilitary.getShortRanged(race, unit), defense = DataMilitary.getDefense(race, unit);
    /**
     * advanced_unit is left uninitialised here because the constructor derives it from
     * regular_unit, the opposite flag.
     */
    boolean advanced_unit, regular_unit = DataMilitary.checkRegularUnit(unit), cavalry_unit = DataMilitary.checkCavalry(unit), anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);

    JUGGERNAUT() {
        if (!regular_unit) advanced_unit = true;
    }

    /**
     * The order is battle axe, tower shield, then plate armour; a new list is returned on each
     * call.
     */
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.BATTLE_AXE);
        weapons.add(TypeWeapon.TOWER_SHIELD);
        weapons.add(TypeWeapon.PLATE_ARMOR);
        return weapons;
    }

    /**
     * Defense grows only when the unit is advanced; for a regular unit this call does nothing, and
     * updateRegularDefense applies instead.
     */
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
