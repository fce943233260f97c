/*
 * Enumerates the thirteen spell kinds as constants that other game code can refer to by type.
 */
package com.evvitra.strife.DATA;

public enum TypeMagic {

    BLESSING,
    FARSEEING,
    GROWING_CROP,
    UNNATURAL_GROWTH,
    ARCANE_ROT,
    BLACK_RUST,
    EARTHQUAKE,
    RAIN_OF_FIRE,
    ARCANE_GATEWAY,
    TRUESIGHT,
    WALL_OF_FIRE,
    DENSE_FOG,
    MAGICAL_BARRIER

}
