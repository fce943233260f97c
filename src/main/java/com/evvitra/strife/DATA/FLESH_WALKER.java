/*
 * Holds the cost, upkeep and attack and defense figures of the undead FLESH_WALKER unit, each read
 * once from DataMilitary for this fixed race and unit pair when an instance is made. The InfoUnit
 * update methods then raise single figures by one on this instance only.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class FLESH_WALKER implements InfoUnit {
    TypeUnit unit = TypeUnit.FLESH_WALKER;
    TypeRace race = TypeRace.UNDEAD;

    int gold_cost = DataMilitary.getGoldCost(race, unit);
    int gold_upkeep = DataMilitary.getGoldUpkeep(race, unit);
    int food_upkeep = DataMilitary.getFoodUpkeep(race, unit);
    int melee_attack = DataMilitary.getMelee(race, unit);
    int long_ranged_attack = DataMilitary.getLongRanged(race, unit);
    int mid_ranged_attack = DataMilitary.getMidRanged(race, unit);
    int short_ranged_attack = DataMilitary.getShortRanged(race, unit);
    int defense = DataMilitary.getDefense(race, unit);

    boolean regular_unit = DataMilitary.checkRegularUnit(unit);
    boolean advanced_unit;
    boolean cavalry_unit = DataMilitary.checkCavalry(unit);
    boolean anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        // A new list is built on each call, so a caller can change it without affecting later
        // calls.
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.SPETUM);
        weapons.add(TypeWeapon.CADAVEROUS_CUIRASS);
        return weapons;
    }

    FLESH_WALKER(){
        // Field initializers run before this body, so regular_unit already holds DataMilitary's
        // answer. Because advanced_unit is its negation, only one of the two defense updates can
        // ever change defense.
        advanced_unit = !regular_unit;
    }

    @Override
    public void updateAdvancedDefense(){
        if(advanced_unit){
            defense++;
        }
    }
    @Override
    public void updateLongRangedAttack(){
        // Only a phase the unit already attacks in (a value above zero) is raised, so a zero stays
        // zero.
        if(long_ranged_attack > 0){
            long_ranged_attack++;
        }
    }
    @Override
    public void updateMeleeAttack(){
        if(melee_attack > 0){
            melee_attack++;
        }
    }
    @Override
    public void updateMidRangedAttack(){
        if(mid_ranged_attack > 0){
            mid_ranged_attack++;
        }
    }
    @Override
    public void updateRegularDefense(){
        if(regular_unit){
            defense++;
        }
    }
    @Override
    public void updateShortRangedAttack(){
        if(short_ranged_attack > 0){
            short_ranged_attack++;
        }
    }
}
