/*
 * Describes the elf druid unit: each stat field is looked up from DataMilitary once, when an
 * instance is built, and the update methods then raise those per-instance values by one in place.
 * Field initializers run before the constructor body, so regular_unit is already set when the
 * constructor derives advanced_unit from it. The weapon list is built separately on each request.
 */
package com.evvitra.strife.DATA;

import java.util.ArrayList;

class DRUID implements InfoUnit {
    TypeUnit        unit                    = TypeUnit.DRUID;
    TypeRace        race                    = TypeRace.ELF;
    int             gold_cost               = DataMilitary.getGoldCost(race, unit);
    int             gold_upkeep             = DataMilitary.getGoldUpkeep(race, unit);
    int             food_upkeep             = DataMilitary.getFoodUpkeep(race, unit);
    int             melee_attack            = DataMilitary.getMelee(race, unit);
    int             long_ranged_attack      = DataMilitary.getLongRanged(race, unit);
    int             mid_ranged_attack       = DataMilitary.getMidRanged(race, unit);
    int             short_ranged_attack     = DataMilitary.getShortRanged(race, unit);
    int             defense                 = DataMilitary.getDefense(race, unit);
    boolean         regular_unit            = DataMilitary.checkRegularUnit(unit);
    boolean         advanced_unit;
    boolean         cavalry_unit            = DataMilitary.checkCavalry(unit);
    boolean         anti_cavalry_unit       = DataMilitary.checkAntiCavalry(unit);

    DRUID() {
        // Makes the two flags complementary, so exactly one of updateRegularDefense and
        // updateAdvancedDefense will raise defense for a given instance.
        if ( ! regular_unit) advanced_unit = true;
    }

    @Override
    public ArrayList<TypeWeapon> getUnitWeapons() {
        // A new list is built on every call, so a caller can change it without affecting later
        // calls.
        ArrayList<TypeWeapon> weapons = new ArrayList<>();
        weapons.add(TypeWeapon.MAGUS_STAFF);
        weapons.add(TypeWeapon.LEATHER_ARMOR);
        return weapons;
    }

    @Override
    public void updateAdvancedDefense() {
        if (this.advanced_unit) this.defense++;

    }

    @Override
    public void updateLongRangedAttack() {
        // An attack type the unit lacks stays at zero; only attacks already above zero gain one,
        // and the same rule holds in the other attack updaters.
        if (this.long_ranged_attack > 0) this.long_ranged_attack++;
    }

    @Override
    public void updateMeleeAttack() {
        if (this.melee_attack > 0) this.melee_attack++;
    }

    @Override
    public void updateMidRangedAttack() {
        if (this.mid_ranged_attack > 0) this.mid_ranged_attack++;
    }

    @Override
    public void updateRegularDefense() {
        if (this.regular_unit) this.defense++;
    }

    @Override
    public void updateShortRangedAttack() {
        if (this.short_ranged_attack > 0) this.short_ranged_attack++;
    }

}
