/*
 * Stores the gnome skirmisher's cost, upkeep, attack and defense values, loaded in the constructor
 * from DataMilitary by race and unit type, and offers one-point upgrades that callers may repeat.
 * Each attack upgrade leaves a zero value untouched, and defense upgrades depend on whether the
 * unit is regular or advanced.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class SKIRMISHER implements InfoUnit {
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
     * Unit and race are set before any lookup because the lookups are keyed on them.
     */
    SKIRMISHER() {
        this.unit = TypeUnit.SKIRMISHER;
        this.race = TypeRace.GNOME;

        this.gold_cost = DataMilitary.getGoldCost(this.race, this.unit);
        this.gold_upkeep = DataMilitary.getGoldUpkeep(this.race, this.unit);
        this.food_upkeep = DataMilitary.getFoodUpkeep(this.race, this.unit);
        this.melee_attack = DataMilitary.getMelee(this.race, this.unit);
        this.long_ranged_attack = DataMilitary.getLongRanged(this.race, this.unit);
        this.mid_ranged_attack = DataMilitary.getMidRanged(this.race, this.unit);
        this.short_ranged_attack = DataMilitary.getShortRanged(this.race, this.unit);
        this.defense = DataMilitary.getDefense(this.race, this.unit);
        this.regular_unit = DataMilitary.checkRegularUnit(this.unit);
        // advanced_unit is true only when regular_unit is false, so one flag is always set.
        if (!this.regular_unit) {
            this.advanced_unit = true;
        }
        this.cavalry_unit = DataMilitary.checkCavalry(this.unit);
        this.anti_cavalry_unit = DataMilitary.checkAntiCavalry(this.unit);
    }

    /**
     * Returns a newly built three-entry list each call, in the order added.
     */
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.SHORT_SWORD);
        weapons.add(TypeWeapon.BUCKLER);
        weapons.add(TypeWeapon.CHAIN_MAIL);
        return weapons;
    }

    /**
     * One call adds one point, and only for a regular unit.
     */
    public void updateRegularDefense() {
        if (this.regular_unit) {
            this.defense++;
        }
    }

    public void updateAdvancedDefense() {
        if (this.advanced_unit) {
            this.defense++;
        }
    }

    public void updateLongRangedAttack() {
        if (this.long_ranged_attack > 0) {
            this.long_ranged_attack++;
        }
    }

    /**
     * Positive values only: a mid-ranged 2 becomes 3, a 0 stays 0, so upgrades never add a new
     * range.
     */
    public void updateMidRangedAttack() {
        if (this.mid_ranged_attack > 0) {
            this.mid_ranged_attack++;
        }
    }

    public void updateShortRangedAttack() {
        if (this.short_ranged_attack > 0) {
            this.short_ranged_attack++;
        }
    }

    public void updateMeleeAttack() {
        if (this.melee_attack > 0) {
            this.melee_attack++;
        }
    }
}
