/*
 * Declares thirteen building kinds; reordering them changes each constant's ordinal.
 */
package com.evvitra.strife.DATA;

public enum TypeBuilding {
    HOUSE,
    FARM,
    MILL,
    MINE,
    VAULT,
    TRAINING_CAMP,
    WARFARE_ARENA,
    MAGIC_TOWER,
    GUARD_HOUSE,
    FORGE,
    MEDICAL_CENTER,
    GUARD_TOWER,
    STABLE
}
