/*
 * Enumerates the equipment items as enum constants, one per item, so other code in the package can
 * refer to each item by type.
 */
package com.evvitra.strife.DATA;

public enum TypeEquipment {

    CHALICE_OF_PLENTY,
    NECKLACE_OF_PURITY,
    CIRCLET_OF_FEATHERS,
    BRACELET_OF_HASTE,
    RING_OF_FORTITUDE,
    MINIATURE_ANVIL,
    ROD_OF_AWAKENING,
    HAMMER_OF_STONE,
    ORNATE_LONGBOW,
    SPEAR_OF_DEFTNESS,
    BLACKENED_CROSSBOW,
    PLATEMAIL_OF_THE_NIGHT,
    LEGGUARDS_OF_RESILIENCE,
    GAUNTLETS_OF_PRECISION,
    BOOTS_OF_SILENCE,
    IMPERIAL_GLOVES,
    TACTICAL_ARMGUARDS,
    CUIRASS_OF_TOUGHNESS,
    RIGID_BREASTPLATE

}
