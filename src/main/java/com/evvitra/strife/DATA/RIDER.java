/*
 * Carries the stats of one gnome RIDER, looked up in DataMilitary by race and unit during field
 * initialization. The constructor sets the classification flags. Callers apply upgrades through
 * the update methods, each of which raises a single stat by one when its condition holds.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class RIDER implements InfoUnit {

    TypeUnit unit = TypeUnit.RIDER;
    TypeRace race = TypeRace.GNOME;

    /**
     * The race is GNOME, the same as MILITIA, so only the unit value separates these lookups from
     * that class's.
     */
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

    RIDER() {
        regular_unit = DataMilitary.checkRegularUnit(unit);
        if (!regular_unit) advanced_unit = true;
        cavalry_unit = DataMilitary.checkCavalry(unit);
        // anti_cavalry_unit is set independently of cavalry_unit, so both could be true or both
        // false depending on what DataMilitary returns.
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);
    }

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        // Returns three entries in a list built anew on each call.
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.IRON_SPEAR);
        weapons.add(TypeWeapon.SHORT_SWORD);
        weapons.add(TypeWeapon.CHAIN_MAIL);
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
        if (long_ranged_attack > 0)
            long_ranged_attack++;
    }

    @Override
    public void updateMidRangedAttack() {
        // Mid-ranged attack grows only when it is already positive; at 0 it stays 0.
        if (mid_ranged_attack > 0)
            mid_ranged_attack++;
    }

    @Override
    public void updateShortRangedAttack() {
        if (short_ranged_attack > 0)
            short_ranged_attack++;
    }

}
