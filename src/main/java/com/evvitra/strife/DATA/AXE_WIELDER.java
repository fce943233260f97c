/*
 * Describes an orc axe wielder by copying its costs, upkeep, attacks and defense from DataMilitary
 * when the object is built, then lets callers raise single attacks or defense by one and read its
 * gear list.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class AXE_WIELDER implements InfoUnit{

    TypeUnit unit = TypeUnit.AXE_WIELDER;
    TypeRace race = TypeRace.ORC;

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

    AXE_WIELDER(){
        // Exactly one of regular_unit and advanced_unit ends true, so each instance takes only one
        // of the two defense upgrades.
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
        // Regular units gain one point here; advanced ones ignore this call and take
        // updateAdvancedDefense instead.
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
        // A new list is built on every call, so changes a caller makes do not carry into later
        // calls; the three REAVER_AXE entries are kept as separate items, giving a size of four.
        ArrayList<TypeWeapon> unit_weapons = new ArrayList<>();
        unit_weapons.add(TypeWeapon.REAVER_AXE);
        unit_weapons.add(TypeWeapon.REAVER_AXE);
        unit_weapons.add(TypeWeapon.REAVER_AXE);
        unit_weapons.add(TypeWeapon.ANIMAL_SKINS);
        return unit_weapons;
    }
}
