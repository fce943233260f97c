/*
 * Models one orc RAIDER by copying its cost, upkeep, attack and defense figures out of
 * DataMilitary and recording its class flags in the constructor. Each update method raises one of
 * those copied figures by one, so the object drifts from the table values as upgrades are applied.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class RAIDER implements InfoUnit {

    TypeUnit unit = TypeUnit.RAIDER;
    TypeRace race = TypeRace.ORC;

    int gold_cost           = DataMilitary.getGoldCost      (race, unit);
    int gold_upkeep         = DataMilitary.getGoldUpkeep    (race, unit);
    int food_upkeep         = DataMilitary.getFoodUpkeep    (race, unit);
    /**
     * Each value is read once at construction; later upgrades change only this object's primitive
     * fields, not DataMilitary.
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

    RAIDER() {
        regular_unit = DataMilitary.checkRegularUnit(unit);
        if (!regular_unit) advanced_unit = true;
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);
    }

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        // Returns two entries in a list newly allocated on each call.
        weapons.add(TypeWeapon.HOOKED_SWORD);
        weapons.add(TypeWeapon.ANIMAL_SKINS);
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
        // Guarded so that a unit with 0 melee keeps 0, while 5 becomes 6.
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
        // Repeated calls keep adding one, with no upper bound in this class.
        if (short_ranged_attack > 0)
            short_ranged_attack++;
    }

}
