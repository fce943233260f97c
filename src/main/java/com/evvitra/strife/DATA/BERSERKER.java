/*
 * Models a troll berserker whose stats are all read from DataMilitary during construction and then
 * changed only through the update methods, each of which adds one to a single value when its
 * condition holds.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class BERSERKER implements InfoUnit{

    TypeUnit unit = TypeUnit.BERSERKER;
    TypeRace race = TypeRace.TROLL;

    /**
     * Cost and upkeep are read once here and no method below changes them.
     */
    int gold_cost = DataMilitary.getGoldCost(race,unit);
    int gold_upkeep = DataMilitary.getGoldUpkeep(race,unit);
    int food_upkeep = DataMilitary.getFoodUpkeep(race,unit);

    int melee_attack = DataMilitary.getMelee(race,unit);
    int long_ranged_attack = DataMilitary.getLongRanged(race,unit);
    int mid_ranged_attack = DataMilitary.getMidRanged(race,unit);
    int short_ranged_attack = DataMilitary.getShortRanged(race,unit);
    int defense = DataMilitary.getDefense(race,unit);

    /**
     * Only the regular flag is looked up directly; the other three are filled by the constructor
     * after all initializers run.
     */
    boolean regular_unit = DataMilitary.checkRegularUnit(unit);
    boolean advanced_unit;
    boolean cavalry_unit;
    boolean anti_cavalry_unit;

    BERSERKER(){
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
        // Melee follows the same rule as the ranged attacks: a value of 0 is left alone, any
        // positive value gains one.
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
        // The advanced flag is true only when the unit is not regular, so a regular unit's defense
        // is unchanged by this call.
        if(advanced_unit){
            defense++;
        }
    }
    @Override
    public ArrayList<TypeWeapon> getUnitWeapons(){
        ArrayList<TypeWeapon> unit_weapons = new ArrayList<>();
        unit_weapons.add(TypeWeapon.SPIKED_CUDGEL);
        unit_weapons.add(TypeWeapon.SPIKED_CUDGEL);
        unit_weapons.add(TypeWeapon.ELDER_TREE_BARK_ARMOR);
        return unit_weapons;
    }
}
