/*
 * Enumerates the technology kinds as constants, including one prejudice entry for each race in
 * TypeRace, listed in the same order as the races there.
 */
package com.evvitra.strife.DATA;

public enum TypeTechnology {

    FIELD_GLASS,
    GREENER_PASTURES,
    EXPEDIENCY,
    HABITATION,
    TRANSPORT,
    FORGING_TECHNIQUES,
    COMMERCE,
    IRRIGATION,
    WOOD_RECYCLING,
    REFINED_SMELTING,
    IMPROVED_MELEE,
    TACTICAL_PRECISION,
    LIGHT_DEFENSE,
    HEAVY_DEFENSE,
    BARRACKS,
    RACIAL,
    RUST_AND_ROT,
    MAGICAL_FAVOR,
    DEATH_AND_DESTRUCTION,
    ARCANE_MYSTICISM,
    REST_AND_RELAXATION,
    DWARF_PREJUDICE,
    ELF_PREJUDICE,
    GNOME_PREJUDICE,
    HUMAN_PREJUDICE,
    ORC_PREJUDICE,
    UNDEAD_PREJUDICE,
    TROLL_PREJUDICE

}
