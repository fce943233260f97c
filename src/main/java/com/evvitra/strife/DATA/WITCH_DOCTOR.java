/*
 * Builds one troll witch doctor, taking every cost and combat figure from DataMilitary once in the
 * constructor, keyed by its race and unit type. The figures are then kept in mutable fields. Each
 * update method adds one point to a single figure per call, and calls add up over time.
 * getUnitWeapons lists the unit's fixed gear, and the regular and advanced flags choose which
 * defense upgrade applies.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class WITCH_DOCTOR implements InfoUnit {

    TypeUnit unit;

    TypeRace race;

    int gold_cost;
    int gold_upkeep;
    int food_upkeep;

    int melee_attack;
    int long_ranged_attack;
    int mid_ranged_attack;
    int short_ranged_attack;
    int defense;

    boolean regular_unit;
    boolean advanced_unit;
    boolean cavalry_unit;
    boolean anti_cavalry_unit;

    /**
     * unit and race are set before any lookup because each DataMilitary call below takes both as
     * its key.
     */
    WITCH_DOCTOR() {

        unit = TypeUnit.WITCH_DOCTOR;

        race = TypeRace.TROLL;

        gold_cost = DataMilitary.getGoldCost(race, unit);
        gold_upkeep = DataMilitary.getGoldUpkeep(race, unit);
        food_upkeep = DataMilitary.getFoodUpkeep(race, unit);

        melee_attack = DataMilitary.getMelee(race, unit);
        long_ranged_attack = DataMilitary.getLongRanged(race, unit);
        mid_ranged_attack = DataMilitary.getMidRanged(race, unit);
        short_ranged_attack = DataMilitary.getShortRanged(race, unit);
        defense = DataMilitary.getDefense(race, unit);

        regular_unit = DataMilitary.checkRegularUnit(unit);
        // advanced_unit is never set anywhere else, so it is simply the opposite of regular_unit.
        if (!regular_unit) {
            advanced_unit = true;
        }
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);

    }

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        // A new list is created for each call, so editing the result has no effect on later calls.
        ArrayList<TypeWeapon> unit_weapons = new ArrayList<>();
        unit_weapons.add(TypeWeapon.POISON_DARTS);
        unit_weapons.add(TypeWeapon.ELDER_TREE_BARK_ARMOR);
        return unit_weapons;
    }

    @Override
    public void updateAdvancedDefense() {
        // Because the flags are exclusive, this method and updateRegularDefense never both raise
        // defense for the same unit.
        if (advanced_unit) {
            defense++;
        }
    }

    @Override
    public void updateLongRangedAttack() {
        if (long_ranged_attack > 0) {
            long_ranged_attack++;
        }
    }

    @Override
    public void updateMeleeAttack() {
        if (melee_attack > 0) {
            melee_attack++;
        }
    }

    @Override
    public void updateMidRangedAttack() {
        // Mid ranged attack grows only if it is already above zero: 3 becomes 4, but 0 stays 0.
        if (mid_ranged_attack > 0) {
            mid_ranged_attack++;
        }
    }

    @Override
    public void updateRegularDefense() {
        if (regular_unit) {
            defense++;
        }
    }

    @Override
    public void updateShortRangedAttack() {
        if (short_ranged_attack > 0) {
            short_ranged_attack++;
        }
    }
}
