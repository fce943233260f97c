/*
 * Builds one orc war bringer by reading its gold cost, upkeep, attack values and defense from
 * DataMilitary for its fixed race and unit type. These values become per-instance fields. The
 * update methods then raise them one at a time, each call adding a single point. Only attack
 * values that are already above zero can grow. Which defense upgrade applies depends on whether
 * DataMilitary classes the unit type as regular.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class WAR_BRINGER implements InfoUnit {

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
     * Every stat lookup is keyed by the race and unit assigned at the top, so that order must be
     * kept.
     */
    WAR_BRINGER() {

        unit = TypeUnit.WAR_BRINGER;

        race = TypeRace.ORC;

        gold_cost = DataMilitary.getGoldCost(race, unit);
        gold_upkeep = DataMilitary.getGoldUpkeep(race, unit);
        food_upkeep = DataMilitary.getFoodUpkeep(race, unit);

        melee_attack = DataMilitary.getMelee(race, unit);
        long_ranged_attack = DataMilitary.getLongRanged(race, unit);
        mid_ranged_attack = DataMilitary.getMidRanged(race, unit);
        short_ranged_attack = DataMilitary.getShortRanged(race, unit);
        defense = DataMilitary.getDefense(race, unit);

        regular_unit = DataMilitary.checkRegularUnit(unit);
        // advanced_unit is true exactly when regular_unit is false. If a unit is regular, the
        // field keeps its default false.
        if (!regular_unit) {
            advanced_unit = true;
        }
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);

    }

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        // A fresh list is made per call, so callers may change it freely.
        ArrayList<TypeWeapon> unit_weapons = new ArrayList<>();
        unit_weapons.add(TypeWeapon.SPEAR);
        unit_weapons.add(TypeWeapon.THICK_SCALE_ARMOR);
        return unit_weapons;
    }

    @Override
    public void updateAdvancedDefense() {
        if (advanced_unit) {
            defense++;
        }
    }

    @Override
    public void updateLongRangedAttack() {
        // The positive check keeps absent attack ranges at zero: a long ranged value of 0 stays 0,
        // while 1 becomes 2.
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
        if (mid_ranged_attack > 0) {
            mid_ranged_attack++;
        }
    }

    @Override
    public void updateRegularDefense() {
        // Only regular units gain defense here; advanced units gain it through
        // updateAdvancedDefense instead.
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
