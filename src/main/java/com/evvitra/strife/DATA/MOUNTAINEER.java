/*
 * Describes one dwarven MOUNTAINEER whose cost, upkeep, melee, three ranged attacks and defense
 * come from DataMilitary at construction. The constructor derives the unit's class flags from its
 * TypeUnit. Upgrade calls then change these fields in place, so repeated calls keep adding one
 * each time.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class MOUNTAINEER implements InfoUnit {

    TypeUnit unit = TypeUnit.MOUNTAINEER;
    TypeRace race = TypeRace.DWARF;

    int gold_cost           = DataMilitary.getGoldCost      (race, unit);
    int gold_upkeep         = DataMilitary.getGoldUpkeep    (race, unit);
    int food_upkeep         = DataMilitary.getFoodUpkeep    (race, unit);
    int melee_attack        = DataMilitary.getMelee         (race, unit);
    int long_ranged_attack  = DataMilitary.getLongRanged    (race, unit);
    int mid_ranged_attack   = DataMilitary.getMidRanged     (race, unit);
    int short_ranged_attack = DataMilitary.getShortRanged   (race, unit);
    int defense             = DataMilitary.getDefense       (race, unit);

    boolean regular_unit;
    boolean  advanced_unit;
    boolean cavalry_unit;
    boolean anti_cavalry_unit;

    MOUNTAINEER() {
        regular_unit = DataMilitary.checkRegularUnit(unit);
        // Regular and advanced are set as opposites here, which decides which of the two defense
        // upgrades has any effect.
        if (!regular_unit) advanced_unit = true;
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);
    }

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        // Two entries are returned, in the order they are added.
        weapons.add(TypeWeapon.WAR_HAMMER);
        weapons.add(TypeWeapon.PLATE_ARMOR);
        return weapons;
    }

    @Override
    public void updateRegularDefense() {
        if (regular_unit) defense++;
    }

    @Override
    public void updateAdvancedDefense() {
        // Has no effect on a regular unit, whose advanced_unit flag stays false.
        if (advanced_unit) defense++;
    }

    @Override
    public void updateMeleeAttack() {
        if (melee_attack > 0)
            melee_attack++;
    }

    @Override
    public void updateLongRangedAttack() {
        // The guard leaves a zero stat at zero, while a value of 2 becomes 3.
        if (long_ranged_attack > 0)
            long_ranged_attack++;
    }

    @Override
    public void updateMidRangedAttack() {
        if (mid_ranged_attack > 0)
            mid_ranged_attack++;
    }

    @Override
    public void updateShortRangedAttack() {
        if (short_ranged_attack > 0)
            short_ranged_attack++;
    }

}
