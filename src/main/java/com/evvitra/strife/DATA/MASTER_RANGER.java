/*
 * Builds the stat sheet of one elven MASTER_RANGER. Field initializers fetch its cost, upkeep,
 * attack and defense from DataMilitary for this race and unit. The constructor then sets the
 * regular, advanced, cavalry and anti-cavalry flags. Each update method adds one to a stat, but
 * only when its flag is set or the stat is already positive.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class MASTER_RANGER implements InfoUnit {

    TypeUnit unit = TypeUnit.MASTER_RANGER;
    TypeRace race = TypeRace.ELF;

    /**
     * Instance initializers run in textual order before the constructor body, so unit and race
     * must stay declared above these lookups.
     */
    int gold_cost           = DataMilitary.getGoldCost      (race, unit);
    int gold_upkeep         = DataMilitary.getGoldUpkeep    (race, unit);
    int food_upkeep         = DataMilitary.getFoodUpkeep    (race, unit);
    int melee_attack        = DataMilitary.getMelee         (race, unit);
    int long_ranged_attack  = DataMilitary.getLongRanged    (race, unit);
    int mid_ranged_attack   = DataMilitary.getMidRanged     (race, unit);
    int short_ranged_attack = DataMilitary.getShortRanged   (race, unit);
    int defense             = DataMilitary.getDefense       (race, unit);

    boolean regular_unit;
    boolean  advanced_unit;
    boolean cavalry_unit;
    boolean anti_cavalry_unit;

    MASTER_RANGER() {
        regular_unit = DataMilitary.checkRegularUnit(unit);
        // advanced_unit defaults to false, so exactly one of the two class flags ends up true.
        if (!regular_unit) advanced_unit = true;
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);
    }

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.RECURVE_BOW);
        weapons.add(TypeWeapon.LONGSWORD);
        weapons.add(TypeWeapon.HAUBERK_MAIL);
        return weapons;
    }

    @Override
    public void updateRegularDefense() {
        if (regular_unit) defense++;
    }

    @Override
    public void updateAdvancedDefense() {
        if (advanced_unit) defense++;
    }

    @Override
    public void updateMeleeAttack() {
        // Only a stat above zero grows: 3 becomes 4, while 0 stays 0.
        if (melee_attack > 0)
            melee_attack++;
    }

    @Override
    public void updateLongRangedAttack() {
        if (long_ranged_attack > 0)
            long_ranged_attack++;
    }

    @Override
    public void updateMidRangedAttack() {
        if (mid_ranged_attack > 0)
            mid_ranged_attack++;
    }

    @Override
    public void updateShortRangedAttack() {
        if (short_ranged_attack > 0)
            short_ranged_attack++;
    }

}
