/*
 * Stores the stats of one gnome MILITIA, read from DataMilitary when the fields are initialized.
 * The constructor then classifies the unit as regular or advanced, and as cavalry or anti-cavalry.
 * Callers raise stats through the update methods, one point per call, and each call changes only
 * the field its guard allows.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class MILITIA implements InfoUnit {

    TypeUnit unit = TypeUnit.MILITIA;
    TypeRace race = TypeRace.GNOME;

    /**
     * These lookups need race and unit to be set first, which holds because those fields are
     * declared earlier.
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

    MILITIA() {
        regular_unit = DataMilitary.checkRegularUnit(unit);
        if (!regular_unit) advanced_unit = true;
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);
    }

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        // A fresh list is returned on each call, so callers can change it freely.
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.IRON_SPEAR);
        weapons.add(TypeWeapon.REINFORCED_HIDE);
        return weapons;
    }

    @Override
    public void updateRegularDefense() {
        // Only one of updateRegularDefense and updateAdvancedDefense can raise defense, because
        // the constructor makes the two flags opposites.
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
        if (mid_ranged_attack > 0)
            mid_ranged_attack++;
    }

    @Override
    public void updateShortRangedAttack() {
        if (short_ranged_attack > 0)
            short_ranged_attack++;
    }

}
