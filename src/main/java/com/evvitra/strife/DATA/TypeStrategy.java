/*
 * Enumerates the eight strategy options as constants for other game code.
 */
package com.evvitra.strife.DATA;

public enum TypeStrategy {

    STANDARD,
    RUSH,
    GUARD,
    AMBUSH,
    ENTRENCH,
    PRECISION,
    ANTI_CAVALRY,
    POWER_SHOT

}
