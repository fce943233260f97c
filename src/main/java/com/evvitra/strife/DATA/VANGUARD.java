/*
 * Builds one elf vanguard whose cost, upkeep and combat stats come from DataMilitary lookups keyed
 * by its race and unit type, made once in the constructor. After construction, the stats are plain
 * fields that the update methods change in place, one point per call. The regular and advanced
 * flags are exclusive, which decides whether updateRegularDefense or updateAdvancedDefense raises
 * defense. getUnitWeapons returns the same three items on every call.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class VANGUARD implements InfoUnit {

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
     * The lookups depend on unit and race, so those two fields must be assigned first.
     */
    VANGUARD() {

        unit = TypeUnit.VANGUARD;

        race = TypeRace.ELF;

        gold_cost = DataMilitary.getGoldCost(race, unit);
        gold_upkeep = DataMilitary.getGoldUpkeep(race, unit);
        food_upkeep = DataMilitary.getFoodUpkeep(race, unit);

        melee_attack = DataMilitary.getMelee(race, unit);
        long_ranged_attack = DataMilitary.getLongRanged(race, unit);
        mid_ranged_attack = DataMilitary.getMidRanged(race, unit);
        short_ranged_attack = DataMilitary.getShortRanged(race, unit);
        defense = DataMilitary.getDefense(race, unit);

        regular_unit = DataMilitary.checkRegularUnit(unit);
        // When checkRegularUnit returns true, advanced_unit stays at its default of false. This
        // makes the two flags mutually exclusive.
        if (!regular_unit) {
            advanced_unit = true;
        }
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);

    }

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        // Each call returns a newly built list, so changing it does not change what the next call
        // returns.
        ArrayList<TypeWeapon> unit_weapons = new ArrayList<>();
        unit_weapons.add(TypeWeapon.LONGSWORD);
        unit_weapons.add(TypeWeapon.KITE_SHIELD);
        unit_weapons.add(TypeWeapon.HAUBERK_MAIL);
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
        // A zero melee value is left unchanged, so a unit with no melee attack never gains one
        // from this upgrade; a melee value of 4 becomes 5.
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
        // Since the flags are exclusive, for any one unit only this method or
        // updateAdvancedDefense ever changes defense.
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
