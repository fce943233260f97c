/*
 * Carries the stats of an undead death knight: costs, upkeep, attacks and defense come from
 * DataMilitary keyed by race and unit, the constructor sets the unit-class flags, and the update
 * methods change only this instance's fields.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class DEATH_KNIGHT implements InfoUnit{

    /**
     * Declared first because every lookup below reads it during initialization.
     */
    TypeUnit unit = TypeUnit.DEATH_KNIGHT;
    TypeRace race = TypeRace.UNDEAD;

    int gold_cost = DataMilitary.getGoldCost(race,unit);
    int gold_upkeep = DataMilitary.getGoldUpkeep(race,unit);
    int food_upkeep = DataMilitary.getFoodUpkeep(race,unit);

    int melee_attack = DataMilitary.getMelee(race,unit);
    int long_ranged_attack = DataMilitary.getLongRanged(race,unit);
    int mid_ranged_attack = DataMilitary.getMidRanged(race,unit);
    int short_ranged_attack = DataMilitary.getShortRanged(race,unit);
    int defense = DataMilitary.getDefense(race,unit);

    boolean regular_unit = DataMilitary.checkRegularUnit(unit);
    boolean advanced_unit;
    boolean cavalry_unit;
    boolean anti_cavalry_unit;

    /**
     * Runs after all field initializers, so every stat is already filled when the flags are
     * derived.
     */
    DEATH_KNIGHT(){
        if(!regular_unit){
            advanced_unit = true;
        }
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);
    }

    @Override
    public void updateLongRangedAttack(){
        if(long_ranged_attack > 0){
            long_ranged_attack++;
        }
    }
    @Override
    public void updateMeleeAttack(){
        if(melee_attack> 0){
            melee_attack++;
        }
    }
    @Override
    public void updateMidRangedAttack(){
        if(mid_ranged_attack> 0){
            mid_ranged_attack++;
        }
    }
    @Override
    public void updateShortRangedAttack(){
        if(short_ranged_attack> 0){
            short_ranged_attack++;
        }
    }
    @Override
    public void updateRegularDefense(){
        // Defense is one shared value that both defense updates add to, but the flags let only one
        // of them act on a given unit.
        if(regular_unit){
            defense++;
        }
    }
    @Override
    public void updateAdvancedDefense(){
        if(advanced_unit){
            defense++;
        }
    }
    @Override
    public ArrayList<TypeWeapon> getUnitWeapons(){
        // Returns two BONE_BLADE entries and one armor entry, three in all, in a new list each
        // call.
        ArrayList<TypeWeapon> unit_weapons = new ArrayList<>();
        unit_weapons.add(TypeWeapon.BONE_BLADE);
        unit_weapons.add(TypeWeapon.BONE_BLADE);
        unit_weapons.add(TypeWeapon.BONE_ARMOR);
        return unit_weapons;
    }
}
