/*
 * Declares seven continents; declaration order fixes ordinals, with ALDERD first.
 */
package com.evvitra.strife.DATA;

public enum TypeContinent {
    ALDERD,
    EDILAR,
    KHARDFEE,
    LITHAR,
    RUCH,
    TUTH,
    BAELOR
}
