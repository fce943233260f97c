/*
 * Holds the stats of a human archer: field initializers look up cost, upkeep, attack and defense
 * values in DataMilitary for this race and unit, the constructor derives the unit-class flags, and
 * the update methods raise one stat at a time by one.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class ARCHER implements InfoUnit{

    /**
     * These two fields must stay above the lookups, because initializers run in text order and
     * reading them earlier is an illegal forward reference.
     */
    TypeUnit unit = TypeUnit.ARCHER;
    TypeRace race = TypeRace.HUMAN;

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

    ARCHER(){
        // Initializers have run by now, so regular_unit is already set; advanced_unit keeps its
        // default false otherwise and ends up its exact opposite.
        if(!regular_unit){
            advanced_unit = true;
        }
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);
    }

    @Override
    public void updateLongRangedAttack(){
        // Only a positive attack grows, so 2 becomes 3 while 0 stays 0 and the unit never gains a
        // range it lacks.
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
        ArrayList<TypeWeapon> unit_weapons = new ArrayList<>();
        unit_weapons.add(TypeWeapon.STRAIGHT_BOW);
        unit_weapons.add(TypeWeapon.LIGHT_ARMOR);
        return unit_weapons;
    }
}
