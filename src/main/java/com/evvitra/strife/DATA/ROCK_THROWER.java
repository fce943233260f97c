/*
 * Builds the gnome rock thrower's stat record: the constructor loads cost, upkeep, attack and
 * defense values from DataMilitary by race and unit type, and each update method then raises one
 * stored value by one per call.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class ROCK_THROWER implements InfoUnit {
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
     * Unit and race are set first because every DataMilitary lookup below uses them as its key;
     * the cavalry checks take the unit type alone.
     */
    ROCK_THROWER() {
        this.unit = TypeUnit.ROCK_THROWER;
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
        // advanced_unit is set only when the unit is not regular and otherwise stays false, so
        // exactly one of the two flags is true.
        if (!this.regular_unit) {
            this.advanced_unit = true;
        }
        this.cavalry_unit = DataMilitary.checkCavalry(this.unit);
        this.anti_cavalry_unit = DataMilitary.checkAntiCavalry(this.unit);
    }

    /**
     * Each call builds a fresh list, so edits a caller makes do not carry over to later calls.
     */
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.ROCK_SLING);
        weapons.add(TypeWeapon.REINFORCED_HIDE);
        return weapons;
    }

    /**
     * Only one of the two defense updates can change a given instance, because the constructor
     * makes the two flags opposite.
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

    /**
     * Only a stat already above zero grows, so a unit without that kind of attack keeps zero: 3
     * becomes 4, but 0 stays 0.
     */
    public void updateLongRangedAttack() {
        if (this.long_ranged_attack > 0) {
            this.long_ranged_attack++;
        }
    }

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
