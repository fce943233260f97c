/*
 * Builds one orc wolf commander whose gold and food costs, attacks and defense are read from
 * DataMilitary for its race and unit type when the object is constructed. The values are stored as
 * per-instance fields. Each update method then adds one point to a single value on each call, so
 * repeated calls keep raising it. getUnitWeapons gives its fixed gear. The regular and advanced
 * flags control which of the two defense upgrades can change defense.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class WOLF_COMMANDER implements InfoUnit {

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
     * The race and unit fields are filled first because all the lookups that follow use them as
     * their key.
     */
    WOLF_COMMANDER() {

        unit = TypeUnit.WOLF_COMMANDER;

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
        // With regular_unit false, the unit counts as advanced. Otherwise advanced_unit keeps its
        // default false, so exactly one of the two flags is set.
        if (!regular_unit) {
            advanced_unit = true;
        }
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);

    }

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        // The list is rebuilt on every call, so a caller's changes to it are not seen by later
        // calls.
        ArrayList<TypeWeapon> unit_weapons = new ArrayList<>();
        unit_weapons.add(TypeWeapon.CLAYMORE);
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
        if (regular_unit) {
            // Only regular units gain defense here. An advanced unit is unaffected by this method
            // but raised by updateAdvancedDefense.
            defense++;
        }
    }

    @Override
    public void updateShortRangedAttack() {
        if (short_ranged_attack > 0) {
            // A short ranged value of 0 is left alone, so the upgrade cannot add a new attack
            // range; a value of 2 becomes 3.
            short_ranged_attack++;
        }
    }
}
