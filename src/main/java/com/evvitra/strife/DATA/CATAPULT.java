/*
 * Gives a gnome catapult its stats by querying DataMilitary per field when constructed, then
 * tracks upgrades in place: each attack update adds one only to a positive attack, and each
 * defense update adds one only for its matching unit class.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class CATAPULT implements InfoUnit{

    TypeUnit unit = TypeUnit.CATAPULT;
    TypeRace race = TypeRace.GNOME;

    /**
     * The int result is copied into the field, so later changes to the source values do not reach
     * an existing instance.
     */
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

    CATAPULT(){
        // Because the initializers above run first, this check sees the looked-up regular flag and
        // not a default false.
        if(!regular_unit){
            advanced_unit = true;
        }
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);
    }

    @Override
    public void updateLongRangedAttack(){
        // For a long ranged attack of, say, 6, one call makes it 7; a value of 0 would stay 0.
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
        // The same entry is added seven times and each copy counts, so the returned list has size
        // seven.
        ArrayList<TypeWeapon> unit_weapons = new ArrayList<>();
        unit_weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        unit_weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        unit_weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        unit_weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        unit_weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        unit_weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        unit_weapons.add(TypeWeapon.PLANKS_AND_NAILS);
        return unit_weapons;
    }
}
