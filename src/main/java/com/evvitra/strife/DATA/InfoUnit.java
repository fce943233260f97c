/*
 * Declares the weapon list and the six stat-upgrade methods that every unit class implements.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

interface InfoUnit {

    /**
     * Interface fields are implicitly static final constants; each unit class declares same-named
     * instance fields that hide these.
     */
    boolean advanced_unit = false, anti_cavalry_unit = false, cavalry_unit = false, regular_unit = false;
    int defense = 0, food_upkeep = 0, gold_upkeep = 0, long_ranged_attack = 0, melee_attack = 0, mid_ranged_attack = 0, short_ranged_attack = 0;

    ArrayList<TypeWeapon> getUnitWeapons();

    void updateAdvancedDefense();

    void updateLongRangedAttack();

    void updateMeleeAttack();

    void updateMidRangedAttack();

    void updateRegularDefense();

    void updateShortRangedAttack();

}
