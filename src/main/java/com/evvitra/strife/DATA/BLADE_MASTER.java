/*
 * Stores an orc blade master's combat and upkeep numbers fetched from DataMilitary at
 * construction, derives whether it is regular, advanced, cavalry or anti-cavalry, and exposes
 * single-step upgrades plus its equipment list.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class BLADE_MASTER implements InfoUnit{

    TypeUnit unit = TypeUnit.BLADE_MASTER;
    /**
     * Race and unit together form the key for every cost and stat lookup, so changing either one
     * changes all values below.
     */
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

    BLADE_MASTER(){
        // If the regular lookup says true, advanced_unit is never assigned and keeps the Java
        // default of false.
        if(!regular_unit){
            advanced_unit = true;
        }
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);
    }

    @Override
    public void updateLongRangedAttack(){
        // Checked against the current value, so a stat raised earlier still qualifies; a stat at 0
        // or below stays fixed.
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
        // Two entries here, one weapon and one armor piece, in a fresh list each call.
        ArrayList<TypeWeapon> unit_weapons = new ArrayList<>();
        unit_weapons.add(TypeWeapon.CLAYMORE);
        unit_weapons.add(TypeWeapon.THICK_SCALE_ARMOR);
        return unit_weapons;
    }
}
