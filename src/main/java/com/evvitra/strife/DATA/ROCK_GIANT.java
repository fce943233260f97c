/*
 * Stores the stats of one troll ROCK_GIANT, drawn from DataMilitary at initialization, and
 * classifies the unit in the constructor. Its weapon list repeats a single entry, so a caller
 * counting entries sees fifteen while a caller testing membership sees one kind. The update
 * methods raise single stats by one per call, under the same flag or positive-value guards as the
 * other units.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class ROCK_GIANT implements InfoUnit {

    TypeUnit unit = TypeUnit.ROCK_GIANT;
    TypeRace race = TypeRace.TROLL;

    int gold_cost           = DataMilitary.getGoldCost      (race, unit);
    int gold_upkeep         = DataMilitary.getGoldUpkeep    (race, unit);
    int food_upkeep         = DataMilitary.getFoodUpkeep    (race, unit);
    /**
     * Initializers run top to bottom, so unit and race above must keep their place before these
     * lookups.
     */
    int melee_attack        = DataMilitary.getMelee         (race, unit);
    int long_ranged_attack  = DataMilitary.getLongRanged    (race, unit);
    int mid_ranged_attack   = DataMilitary.getMidRanged     (race, unit);
    int short_ranged_attack = DataMilitary.getShortRanged   (race, unit);
    int defense             = DataMilitary.getDefense       (race, unit);

    boolean regular_unit;
    boolean  advanced_unit;
    boolean cavalry_unit;
    boolean anti_cavalry_unit;

    ROCK_GIANT() {
        regular_unit = DataMilitary.checkRegularUnit(unit);
        if (!regular_unit) advanced_unit = true;
        cavalry_unit = DataMilitary.checkCavalry(unit);
        anti_cavalry_unit = DataMilitary.checkAntiCavalry(unit);
    }

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        // Fifteen identical BOULDERS entries follow. ArrayList keeps duplicates, so size() returns
        // 15, and removing one entry still leaves fourteen.
        weapons.add(TypeWeapon.BOULDERS);
        weapons.add(TypeWeapon.BOULDERS);
        weapons.add(TypeWeapon.BOULDERS);
        weapons.add(TypeWeapon.BOULDERS);
        weapons.add(TypeWeapon.BOULDERS);
        weapons.add(TypeWeapon.BOULDERS);
        weapons.add(TypeWeapon.BOULDERS);
        weapons.add(TypeWeapon.BOULDERS);
        weapons.add(TypeWeapon.BOULDERS);
        weapons.add(TypeWeapon.BOULDERS);
        weapons.add(TypeWeapon.BOULDERS);
        weapons.add(TypeWeapon.BOULDERS);
        weapons.add(TypeWeapon.BOULDERS);
        weapons.add(TypeWeapon.BOULDERS);
        weapons.add(TypeWeapon.BOULDERS);
        return weapons;
    }

    @Override
    public void updateRegularDefense() {
        if (regular_unit) defense++;
    }

    @Override
    public void updateAdvancedDefense() {
        // Adds one only when the constructor found that the unit is not regular.
        if (advanced_unit) defense++;
    }

    @Override
    public void updateMeleeAttack() {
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
        // At 0 this stays 0, while 4 becomes 5.
        if (short_ranged_attack > 0)
            short_ranged_attack++;
    }

}
