/*
 * Carries the undead skeletal mage's figures, set once by the constructor from DataMilitary using
 * the undead race and the unit type, then nudged upward one point per call by the update methods.
 * Each attack update skips a value of zero, and the two defense updates split on the
 * regular/advanced flag.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class SKELETAL_MAGE implements InfoUnit {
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
     * Every DataMilitary call here takes the race and unit assigned on the two lines above, so
     * those assignments must stay first.
     */
    SKELETAL_MAGE() {
        this.unit = TypeUnit.SKELETAL_MAGE;
        this.race = TypeRace.UNDEAD;

        this.gold_cost = DataMilitary.getGoldCost(this.race, this.unit);
        this.gold_upkeep = DataMilitary.getGoldUpkeep(this.race, this.unit);
        this.food_upkeep = DataMilitary.getFoodUpkeep(this.race, this.unit);
        this.melee_attack = DataMilitary.getMelee(this.race, this.unit);
        this.long_ranged_attack = DataMilitary.getLongRanged(this.race, this.unit);
        this.mid_ranged_attack = DataMilitary.getMidRanged(this.race, this.unit);
        this.short_ranged_attack = DataMilitary.getShortRanged(this.race, this.unit);
        this.defense = DataMilitary.getDefense(this.race, this.unit);
        this.regular_unit = DataMilitary.checkRegularUnit(this.unit);
        // Non-regular units count as advanced; regular ones keep advanced_unit at false.
        if (!this.regular_unit) {
            this.advanced_unit = true;
        }
        this.cavalry_unit = DataMilitary.checkCavalry(this.unit);
        this.anti_cavalry_unit = DataMilitary.checkAntiCavalry(this.unit);
    }

    /**
     * A new list per call holding two entries.
     */
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.FEMUR_STAFF);
        weapons.add(TypeWeapon.CADAVEROUS_CUIRASS);
        return weapons;
    }

    public void updateRegularDefense() {
        if (this.regular_unit) {
            this.defense++;
        }
    }

    /**
     * Never fires together with updateRegularDefense on the same instance, since the flags are
     * opposite.
     */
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

    public void updateMidRangedAttack() {
        if (this.mid_ranged_attack > 0) {
            this.mid_ranged_attack++;
        }
    }

    /**
     * With short_ranged_attack at 0 nothing changes; at 1 the call leaves 2.
     */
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
