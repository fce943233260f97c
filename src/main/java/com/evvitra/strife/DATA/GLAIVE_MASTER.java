/*
 * Sets up the elf GLAIVE_MASTER's stats by looking each one up in DataMilitary when the object is
 * built. The InfoUnit update methods then raise single stats by one, each only when its guard
 * holds.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class GLAIVE_MASTER implements InfoUnit {
    TypeUnit unit = TypeUnit.GLAIVE_MASTER;
    TypeRace race = TypeRace.ELF;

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
        // Returns a newly built list, so changes a caller makes to it do not carry over to later
        // calls.
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.GLAIVE);
        weapons.add(TypeWeapon.HAUBERK_MAIL);
        return weapons;
    }

    GLAIVE_MASTER(){
        // The regular and advanced flags are kept exact opposites; this relies on regular_unit
        // having been set by its initializer before the constructor body runs.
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
        // The guard keeps phases with a zero value at zero; any positive value goes up by one on
        // each call.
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
