/*
 * Enumerates every unit type; each unit class stores one of these in its unit field and passes it,
 * together with a race, to DataMilitary to look up its costs and combat stats.
 */
package com.evvitra.strife.DATA;

public enum TypeUnit {

    SHIELD_BREAKER,
    BARBARIAN,
    HALBERDIER,
    JUGGERNAUT,
    MOUNTAINEER,
    SHARP_SHOOTER,
    VANGUARD,
    SENTINEL,
    GLAIVE_MASTER,
    DRUID,
    MASTER_RANGER,
    MAGE,
    ROCK_THROWER,
    MILITIA,
    SKIRMISHER,
    RIDER,
    CATAPULT,
    TREBUCHET,
    INFANTRY,
    ARCHER,
    LANCER,
    HEAVY_INFANTRY,
    KNIGHT,
    GLADIATOR,
    RAIDER,
    BLADE_MASTER,
    AXE_WIELDER,
    BLOOD_HUNTER,
    WOLF_COMMANDER,
    WAR_BRINGER,
    FLESH_WALKER,
    UNDEAD_ARCHER,
    SKELETAL_MAGE,
    NECROMANCER,
    DEATH_KNIGHT,
    REANIMATED_MONSTROSITY,
    HEADHUNTER,
    WITCH_DOCTOR,
    BERSERKER,
    SHAMAN,
    WYVERN_RIDER,
    ROCK_GIANT

}
