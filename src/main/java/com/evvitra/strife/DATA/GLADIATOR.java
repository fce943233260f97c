/*
 * Gathers the human GLADIATOR's gold and food costs and its attack and defense values from
 * DataMilitary in field initializers. Through the InfoUnit update methods the defense and attack
 * values can then be raised by one per call.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class GLADIATOR implements InfoUnit {
    TypeUnit unit = TypeUnit.GLADIATOR;
    TypeRace race = TypeRace.HUMAN;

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
        // A fresh list per call: two weapons and an armor piece in a fixed order.
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.ZWEIHANDER);
        weapons.add(TypeWeapon.STRAIGHT_BOW);
        weapons.add(TypeWeapon.HEAVY_ARMOR);
        return weapons;
    }

    GLADIATOR(){
        // This depends on the field initializers having run first; if regular_unit were not
        // already set, it would still be false and every instance would count as advanced.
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
        // A zero long-ranged value means the unit has no such attack, so the increment is skipped.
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
        // Mirrors updateAdvancedDefense, so for any one instance exactly one of the two calls
        // raises defense.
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
