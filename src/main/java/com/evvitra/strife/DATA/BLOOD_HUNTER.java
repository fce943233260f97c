/*
 * Represents an orc blood hunter, looking up its gold and food costs, four attack values and
 * defense from DataMilitary as the object is built, then setting class flags in the constructor so
 * the two defense upgrades know which one applies.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class BLOOD_HUNTER implements InfoUnit{

    TypeUnit unit = TypeUnit.BLOOD_HUNTER;
    TypeRace race = TypeRace.ORC;

    int gold_cost = DataMilitary.getGoldCost(race,unit);
    int gold_upkeep = DataMilitary.getGoldUpkeep(race,unit);
    int food_upkeep = DataMilitary.getFoodUpkeep(race,unit);

    int melee_attack = DataMilitary.getMelee(race,unit);
    /**
     * Long, mid and short ranged attacks are stored apart, so each range is raised independently
     * and only if already positive.
     */
    int long_ranged_attack = DataMilitary.getLongRanged(race,unit);
    int mid_ranged_attack = DataMilitary.getMidRanged(race,unit);
    int short_ranged_attack = DataMilitary.getShortRanged(race,unit);
    int defense = DataMilitary.getDefense(race,unit);

    boolean regular_unit = DataMilitary.checkRegularUnit(unit);
    boolean advanced_unit;
    boolean cavalry_unit;
    boolean anti_cavalry_unit;

    BLOOD_HUNTER(){
        if(!regular_unit){
            advanced_unit = true;
        }
        // These lookups use the unit type alone, without race.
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
        // Each call adds exactly one, so three calls take a short ranged attack of 4 to 7.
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
        // Three distinct entries, one of each type added, in a new list per call.
        ArrayList<TypeWeapon> unit_weapons = new ArrayList<>();
        unit_weapons.add(TypeWeapon.SHORT_BOW);
        unit_weapons.add(TypeWeapon.HOOKED_SWORD);
        unit_weapons.add(TypeWeapon.ANIMAL_SKINS);
        return unit_weapons;
    }
}
