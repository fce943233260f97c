/*
 * Keeps the dwarf sharpshooter's cost, upkeep, attack and defense numbers, read from DataMilitary
 * in the constructor using the race and the unit type, and lets callers raise defense or any
 * non-zero attack by one point per call. Other classes in the package read the fields directly.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class SHARPSHOOTER implements InfoUnit {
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
     * The unit is keyed as TypeUnit.SHARP_SHOOTER; every DataMilitary call below passes that value
     * with the race.
     */
    SHARPSHOOTER() {
        this.unit = TypeUnit.SHARP_SHOOTER;
        this.race = TypeRace.DWARF;

        this.gold_cost = DataMilitary.getGoldCost(this.race, this.unit);
        this.gold_upkeep = DataMilitary.getGoldUpkeep(this.race, this.unit);
        this.food_upkeep = DataMilitary.getFoodUpkeep(this.race, this.unit);
        this.melee_attack = DataMilitary.getMelee(this.race, this.unit);
        this.long_ranged_attack = DataMilitary.getLongRanged(this.race, this.unit);
        this.mid_ranged_attack = DataMilitary.getMidRanged(this.race, this.unit);
        this.short_ranged_attack = DataMilitary.getShortRanged(this.race, this.unit);
        this.defense = DataMilitary.getDefense(this.race, this.unit);
        this.regular_unit = DataMilitary.checkRegularUnit(this.unit);
        // advanced_unit becomes true exactly when regular_unit is false.
        if (!this.regular_unit) {
            this.advanced_unit = true;
        }
        this.cavalry_unit = DataMilitary.checkCavalry(this.unit);
        this.anti_cavalry_unit = DataMilitary.checkAntiCavalry(this.unit);
    }

    /**
     * Builds and returns a fresh two-entry list each time.
     */
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.CROSSBOW);
        weapons.add(TypeWeapon.PLATE_ARMOR);
        return weapons;
    }

    /**
     * Applies only when regular_unit is true; the advanced counterpart covers the other case.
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
     * A zero long-ranged value is left alone, so upgrades cannot grant a new attack range; 5
     * becomes 6.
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
