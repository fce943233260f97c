/*
 * Names sixteen boss kinds; declaration order fixes each ordinal, from THE_PROWLER at 0 to
 * CORPSE_PUPPET at 15.
 */
package com.evvitra.strife.DATA;

public enum TypeBoss {
    THE_PROWLER,
    YACUMAMA,
    THE_LURKER,
    CORRUPTED_NYMPH,
    FOREST_DWELLER,
    LEAPING_THRASHER,
    SHADOW_TREE,
    FOREST_GOLEM,
    VINE_DRAGON,
    VENOMOUS_STALKER,
    BLOOD_DRAGON,
    DEVIL_STALK,
    ROCK_GOLEM,
    ASH_WALKER,
    DEATHLY_EMBRACE,
    CORPSE_PUPPET
}
