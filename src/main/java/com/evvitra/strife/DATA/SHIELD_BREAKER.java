/*
 * Models the dwarf shield breaker: the constructor copies its costs, upkeep, attack values and
 * defense out of DataMilitary for this race and unit, and sets the regular or advanced flag plus
 * the cavalry flags. The update methods then add one point per call to defense or to an attack
 * value that is already positive.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class SHIELD_BREAKER implements InfoUnit {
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
     * Race and unit come first because each lookup below reads them.
     */
    SHIELD_BREAKER() {
        this.unit = TypeUnit.SHIELD_BREAKER;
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
        // Exactly one of regular_unit and advanced_unit ends up true.
        if (!this.regular_unit) {
            this.advanced_unit = true;
        }
        this.cavalry_unit = DataMilitary.checkCavalry(this.unit);
        this.anti_cavalry_unit = DataMilitary.checkAntiCavalry(this.unit);
    }

    /**
     * WAR_HAMMER is added twice and the ArrayList keeps both, so the result has three entries with
     * that value counted twice.
     */
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.WAR_HAMMER);
        weapons.add(TypeWeapon.WAR_HAMMER);
        weapons.add(TypeWeapon.RIVETED_CHAIN_MAIL);
        return weapons;
    }

    public void updateRegularDefense() {
        if (this.regular_unit) {
            this.defense++;
        }
    }

    /**
     * Raises defense only for an advanced unit.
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

    public void updateShortRangedAttack() {
        if (this.short_ranged_attack > 0) {
            this.short_ranged_attack++;
        }
    }

    /**
     * Only a positive melee value grows: 3 becomes 4, and 0 stays 0.
     */
    public void updateMeleeAttack() {
        if (this.melee_attack > 0) {
            this.melee_attack++;
        }
    }
}
