/*
 * Holds the gnome trebuchet's stats: the constructor reads gold cost, gold and food upkeep, the
 * four attack values and defense from DataMilitary for the gnome race and trebuchet unit, and sets
 * the regular/advanced and cavalry flags. Callers then raise individual stats by one point per
 * call, with attack upgrades skipping any value that is zero.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class TREBUCHET implements InfoUnit {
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
     * Unit and race are assigned before the lookups because every DataMilitary call below takes
     * them as arguments.
     */
    TREBUCHET() {
        this.unit = TypeUnit.TREBUCHET;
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
        // A unit that is not regular becomes advanced; otherwise advanced_unit keeps its default
        // of false.
        if (!this.regular_unit) {
            this.advanced_unit = true;
        }
        this.cavalry_unit = DataMilitary.checkCavalry(this.unit);
        this.anti_cavalry_unit = DataMilitary.checkAntiCavalry(this.unit);
    }

    /**
     * Builds a fresh list on each call holding ten identical PLANKS_AND_NAILS entries; the
     * ArrayList keeps every duplicate, so its size is 10.
     */
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        return weapons;
    }

    /**
     * Only one of the two defense updates changes a given trebuchet, since the flags are opposite.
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
     * A long-ranged value of 6 becomes 7, while a zero value is left unchanged so no new range
     * appears.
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
