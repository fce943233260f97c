/*
 * Keeps the stats of one undead NECROMANCER, filled from DataMilitary lookups keyed by race and
 * unit when the object is built. The constructor then fixes the class flags. Each update method
 * raises one stat by one, and only when its flag or a positive current value permits.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class NECROMANCER implements InfoUnit {

    TypeUnit unit = TypeUnit.NECROMANCER;
    TypeRace race = TypeRace.UNDEAD;

    int gold_cost           = DataMilitary.getGoldCost      (race, unit);
    int gold_upkeep         = DataMilitary.getGoldUpkeep    (race, unit);
    int food_upkeep         = DataMilitary.getFoodUpkeep    (race, unit);
    /**
     * All four attack values follow the same upgrade rule below, so a value read here as zero can
     * never be raised later.
     */
    int melee_attack        = DataMilitary.getMelee         (race, unit);
    int long_ranged_attack  = DataMilitary.getLongRanged    (race, unit);
    int mid_ranged_attack   = DataMilitary.getMidRanged     (race, unit);
    int short_ranged_attack = DataMilitary.getShortRanged   (race, unit);
    int defense             = DataMilitary.getDefense       (race, unit);

    boolean regular_unit;
    boolean  advanced_unit;
    boolean cavalry_unit;
    boolean anti_cavalry_unit;

    NECROMANCER() {
        regular_unit = DataMilitary.checkRegularUnit(unit);
        if (!regular_unit) advanced_unit = true;
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);
    }

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        // Three entries are returned, in the order they are added.
        weapons.add(TypeWeapon.FEMUR_STAFF);
        weapons.add(TypeWeapon.BONE_ARMOR);
        weapons.add(TypeWeapon.PLATE_ARMOR);
        return weapons;
    }

    @Override
    public void updateRegularDefense() {
        // For a regular unit, defense grows by one per call; for an advanced unit this does
        // nothing and updateAdvancedDefense applies instead.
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
