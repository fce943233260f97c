/*
 * Describes the troll shaman: its constructor pulls gold cost, upkeep, four attack values and
 * defense from DataMilitary for the troll race and shaman unit type, then derives the
 * regular/advanced and cavalry flags. Later update calls each add one to a single stat when its
 * condition holds.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class SHAMAN implements InfoUnit {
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
     * The lookups depend on unit and race being set just above; cavalry and anti-cavalry flags
     * depend on the unit type only.
     */
    SHAMAN() {
        this.unit = TypeUnit.SHAMAN;
        this.race = TypeRace.TROLL;

        this.gold_cost = DataMilitary.getGoldCost(this.race, this.unit);
        this.gold_upkeep = DataMilitary.getGoldUpkeep(this.race, this.unit);
        this.food_upkeep = DataMilitary.getFoodUpkeep(this.race, this.unit);
        this.melee_attack = DataMilitary.getMelee(this.race, this.unit);
        this.long_ranged_attack = DataMilitary.getLongRanged(this.race, this.unit);
        this.mid_ranged_attack = DataMilitary.getMidRanged(this.race, this.unit);
        this.short_ranged_attack = DataMilitary.getShortRanged(this.race, this.unit);
        this.defense = DataMilitary.getDefense(this.race, this.unit);
        this.regular_unit = DataMilitary.checkRegularUnit(this.unit);
        // Leaves advanced_unit false for regular units, so exactly one defense update applies.
        if (!this.regular_unit) {
            this.advanced_unit = true;
        }
        this.cavalry_unit = DataMilitary.checkCavalry(this.unit);
        this.anti_cavalry_unit = DataMilitary.checkAntiCavalry(this.unit);
    }

    /**
     * A new list of three entries per call; the order of adds is the order callers see.
     */
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.POISON_DARTS);
        weapons.add(TypeWeapon.WALL_OF_HEADS);
        weapons.add(TypeWeapon.STONESCALE_ARMOR);
        return weapons;
    }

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
     * Increments happen only for values above zero, so an attack the shaman lacks never appears
     * through upgrades: 4 goes to 5, 0 stays 0.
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

    /**
     * Repeated calls stack, one point per call.
     */
    public void updateMeleeAttack() {
        if (this.melee_attack > 0) {
            this.melee_attack++;
        }
    }
}
