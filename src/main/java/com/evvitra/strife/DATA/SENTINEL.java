/*
 * Holds the elf sentinel's stats, filled once in the constructor from DataMilitary lookups keyed
 * on race and unit type and afterwards raised one point at a time by the update methods. The
 * fields are package-private, so code in this package reads them directly.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class SENTINEL implements InfoUnit {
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
     * Race and unit must be assigned before the lookups, since every cost and stat call below
     * passes them in.
     */
    SENTINEL() {
        this.unit = TypeUnit.SENTINEL;
        this.race = TypeRace.ELF;

        this.gold_cost = DataMilitary.getGoldCost(this.race, this.unit);
        this.gold_upkeep = DataMilitary.getGoldUpkeep(this.race, this.unit);
        this.food_upkeep = DataMilitary.getFoodUpkeep(this.race, this.unit);
        this.melee_attack = DataMilitary.getMelee(this.race, this.unit);
        this.long_ranged_attack = DataMilitary.getLongRanged(this.race, this.unit);
        this.mid_ranged_attack = DataMilitary.getMidRanged(this.race, this.unit);
        this.short_ranged_attack = DataMilitary.getShortRanged(this.race, this.unit);
        this.defense = DataMilitary.getDefense(this.race, this.unit);
        this.regular_unit = DataMilitary.checkRegularUnit(this.unit);
        // A unit that is not regular is treated as advanced; a regular one leaves advanced_unit at
        // false.
        if (!this.regular_unit) {
            this.advanced_unit = true;
        }
        this.cavalry_unit = DataMilitary.checkCavalry(this.unit);
        this.anti_cavalry_unit = DataMilitary.checkAntiCavalry(this.unit);
    }

    /**
     * Returns a new two-entry list on every call.
     */
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.RECURVE_BOW);
        weapons.add(TypeWeapon.LEATHER_ARMOR);
        return weapons;
    }

    public void updateRegularDefense() {
        if (this.regular_unit) {
            this.defense++;
        }
    }

    /**
     * This raises defense only for the advanced case, so it and updateRegularDefense never both
     * apply to one sentinel.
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

    /**
     * The greater-than-zero check keeps a missing attack type at zero: a mid-ranged value of 0
     * stays 0, while 2 becomes 3 and a second call makes it 4.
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
