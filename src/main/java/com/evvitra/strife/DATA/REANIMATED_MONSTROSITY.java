/*
 * Holds the stat block of the undead REANIMATED_MONSTROSITY. DataMilitary supplies its cost,
 * upkeep, attack and defense numbers as the fields are initialized. The constructor sorts the unit
 * into regular or advanced, and into cavalry or anti-cavalry. Upgrade methods then add one point
 * to a stat per call, under the same guards the other unit classes use.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class REANIMATED_MONSTROSITY implements InfoUnit {

    TypeUnit unit = TypeUnit.REANIMATED_MONSTROSITY;
    TypeRace race = TypeRace.UNDEAD;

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

    REANIMATED_MONSTROSITY() {
        // The constructor body runs after every field initializer, so unit is already set when it
        // is passed here.
        regular_unit = DataMilitary.checkRegularUnit(unit);
        if (!regular_unit) advanced_unit = true;
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);
    }

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        // Both entries are added to a new list on each call, giving a list of two.
        weapons.add(TypeWeapon.BONE_ARMOR);
        weapons.add(TypeWeapon.REINFORCED_RIBCAGE);
        return weapons;
    }

    @Override
    public void updateRegularDefense() {
        if (regular_unit) defense++;
    }

    @Override
    public void updateAdvancedDefense() {
        if (advanced_unit) defense++;
    }

    @Override
    public void updateMeleeAttack() {
        if (melee_attack > 0)
            melee_attack++;
    }

    @Override
    public void updateLongRangedAttack() {
        // A long-ranged value of 0 is left alone, while 1 would become 2.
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
