/*
 * Keeps the stats of a dwarf barbarian: each stat field is filled once from DataMilitary lookups
 * keyed by race and unit, the constructor adds class flags, and later calls adjust stats in place
 * by single steps.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class BARBARIAN implements InfoUnit{

    TypeUnit unit = TypeUnit.BARBARIAN;
    TypeRace race = TypeRace.DWARF;

    int gold_cost = DataMilitary.getGoldCost(race,unit);
    int gold_upkeep = DataMilitary.getGoldUpkeep(race,unit);
    int food_upkeep = DataMilitary.getFoodUpkeep(race,unit);

    /**
     * Each attack type has its own counter; the update methods below only raise ones that are
     * currently above zero.
     */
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
     * The cavalry flags are set after the regular check but do not depend on it; both come from
     * DataMilitary by unit type alone.
     */
    BARBARIAN(){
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
        // There is no upper limit, so for a regular unit repeated calls keep adding one each, e.g.
        // 5 becomes 7 after two calls.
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
        // Duplicate entries are kept, giving two BATTLE_AXE items plus the mail for a size of
        // three.
        unit_weapons.add(TypeWeapon.BATTLE_AXE);
        unit_weapons.add(TypeWeapon.BATTLE_AXE);
        unit_weapons.add(TypeWeapon.RIVETED_CHAIN_MAIL);
        return unit_weapons;
    }
}
