/*
 * Names the seven races; each unit class pairs one race with its unit type.
 */
package com.evvitra.strife.DATA;

public enum TypeRace {

    DWARF,
    ELF,
    GNOME,
    HUMAN,
    ORC,
    UNDEAD,
    TROLL

}
