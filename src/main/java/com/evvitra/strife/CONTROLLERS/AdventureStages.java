/*
 * Maps a stage number and a level number to the parts of one setup through four independent static
 * lookups: a race, a strategy, a map from technology to integer, and a map from unit type to
 * count. Nothing is kept between calls, so the methods can be called in any order, and each map is
 * a new HashMap built for that call. For stages 1 to 10, stageUnits puts in the six unit types
 * that stages 1 to 7 pair with the race stageRace returns for the same arguments. Levels 1 to 19
 * are listed one by one; level 0, negative levels and level 20 upward all land in a default
 * branch.
 */
package com.evvitra.strife.CONTROLLERS;

import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;

import java.util.HashMap;

/**
 * Holds only static methods and no fields, so no instance is needed and every result depends only
 * on the two int arguments. Each method switches on stage first and, where that stage needs it, on
 * level second. Neither argument is ever checked against a range: a value outside the listed cases
 * simply lands in the matching default branch. That is why stage 0, negative stages and very large
 * levels still produce a result from every method here.
 */
public class AdventureStages {

    /**
     * Picks a race from the stage alone for stages 1 to 7, and from both stage and level for every
     * other stage. Stages 8 and up, and stage 0 or below, cycle through the same seven races in
     * stage order (ELF, ORC, GNOME, DWARF, HUMAN, UNDEAD, TROLL) with a period of seven levels,
     * and each of those branches starts the cycle at a different place. Every branch, inner
     * defaults included, ends in a return. That is why the method needs no return after the outer
     * switch, and why no outer case can fall through into the next.
     */
    public static TypeRace stageRace(int stage, int level) {

        // Stages 1 to 7 are a direct lookup that ignores level, so stage 3 with any level, even 0
        // or 500, returns GNOME. These same seven stage numbers select the unit sets in
        // stageUnits, so the race returned here is the one paired with that stage's six unit
        // types.
        switch (stage) {
            case 1:
                return TypeRace.ELF;

            case 2:
                return TypeRace.ORC;

            case 3:
                return TypeRace.GNOME;

            case 4:
                return TypeRace.DWARF;

            case 5:
                return TypeRace.HUMAN;

            case 6:
                return TypeRace.UNDEAD;

            case 7:
                return TypeRace.TROLL;

            // Stage 8 starts the seven-race cycle at ELF: the race is the one at position (level -
            // 1) mod 7 in stage order. Level 10, for example, gives (10 - 1) mod 7 = 2, which is
            // GNOME, and the case list below agrees. stageUnits follows the same rotation for
            // stage 8, so level 10 there brings back the stage 3 unit set.
            case 8:

                // The listed cases cover levels 1 to 19 only. Level 20 and above, level 0 and
                // negative levels all reach the default, which shares its label with levels 6 and
                // 13 instead of standing alone.
                switch (level) {
                    case 1: case 8: case 15:
                        return TypeRace.ELF;

                    case 2: case 9: case 16:
                        return TypeRace.ORC;

                    case 3: case 10: case 17:
                        return TypeRace.GNOME;

                    case 4: case 11: case 18:
                        return TypeRace.DWARF;

                    case 5: case 12: case 19:
                        return TypeRace.HUMAN;

                    // Because the default shares this label, level 20 returns UNDEAD, which is
                    // also the cycle position (20 - 1) mod 7 = 5. Levels 21 and above, level 0 and
                    // negative levels return UNDEAD as well, since none of them has its own case.
                    case 6: case 13: default:
                        return TypeRace.UNDEAD;

                    case 7: case 14:
                        return TypeRace.TROLL;
                }

            // Stage 9 moves the cycle back one place, so level 1 starts at TROLL, the race of
            // stage 7: the race is at position (level - 2) mod 7. Level 9 gives (9 - 2) mod 7 = 0,
            // ELF. Control reaches this label only when the stage is exactly 9, because the stage
            // 8 inner switch returns on every level and cannot fall through.
            case 9:

                switch (level) {
                    case 1: case 8: case 15:
                        return TypeRace.TROLL;

                    case 2: case 9: case 16:
                        return TypeRace.ELF;

                    case 3: case 10: case 17:
                        return TypeRace.ORC;

                    case 4: case 11: case 18:
                        return TypeRace.GNOME;

                    case 5: case 12: case 19:
                        return TypeRace.DWARF;

                    // As in stage 8, the default shares its label with 6 and 13, so any level
                    // outside 1 to 19 returns HUMAN. For level 20 this agrees with the cycle,
                    // since (20 - 2) mod 7 = 4, which is HUMAN.
                    case 6: case 13: default:
                        return TypeRace.HUMAN;

                    case 7: case 14:
                        return TypeRace.UNDEAD;
                }

            // Stage 10, and every stage not matched above (11 and up, 0 and negatives), uses the
            // cycle moved one more place back, starting at UNDEAD: position (level - 3) mod 7.
            // Stage 10 at level 4 gives (4 - 3) mod 7 = 1, ORC. stageUnits has a unit table only
            // for stage 10 among these, so for stage 11 this still returns a race while stageUnits
            // returns an empty map.
            default:

                switch (level) {
                    case 1: case 8: case 15:
                        return TypeRace.UNDEAD;

                    case 2: case 9: case 16:
                        return TypeRace.TROLL;

                    case 3: case 10: case 17:
                        return TypeRace.ELF;

                    case 4: case 11: case 18:
                        return TypeRace.ORC;

                    case 5: case 12: case 19:
                        return TypeRace.GNOME;

                    // Any level outside 1 to 19 returns DWARF. For level 20 that matches the cycle
                    // position (20 - 3) mod 7 = 3, DWARF, which is also the race of the stage 4
                    // units that stageUnits uses for stage 10 at those levels.
                    case 6: case 13: default:
                        return TypeRace.DWARF;

                    case 7: case 14:
                        return TypeRace.HUMAN;
                }
        }

    }

    /**
     * Returns STANDARD except at levels 15 and 20 of stages 1 to 7, where AMBUSH and ENTRENCH take
     * turns. Odd stages (1, 3, 5, 7) give AMBUSH at 15 and ENTRENCH at 20; even stages (2, 4, 6)
     * swap the two. Stage 8 and beyond, and stage 0 or below, give STANDARD for every level. The
     * level must match 15 or 20 exactly: 14, 16, 19 and 21 all give STANDARD.
     */
    public static TypeStrategy stageStrategy(int stage, int level) {

        // Each of the seven stage cases is self-contained. Its inner switch returns on every
        // level, its own default included, so no stage case can fall through into the next, and
        // the outer default is reached only by stages the list does not name.
        switch(stage) {
            // Stage 1, level 15 returns AMBUSH and level 20 returns ENTRENCH; level 16, level 0 or
            // any other level returns STANDARD. Only exact matches count, so level 21 goes back to
            // STANDARD instead of keeping the level 20 strategy.
            case 1:
                switch(level) {
                    case 15:
                        return TypeStrategy.AMBUSH;

                    case 20:
                        return TypeStrategy.ENTRENCH;

                    default:
                        return TypeStrategy.STANDARD;
                }

            // Stage 2 swaps the pair: ENTRENCH at level 15, AMBUSH at level 20, STANDARD on every
            // other level.
            case 2:
                switch(level) {
                    case 15:
                        return TypeStrategy.ENTRENCH;

                    case 20:
                        return TypeStrategy.AMBUSH;

                    default:
                        return TypeStrategy.STANDARD;
                }

            // Stage 3 repeats the stage 1 order, AMBUSH at 15 and ENTRENCH at 20.
            case 3:
                switch(level) {
                    case 15:
                        return TypeStrategy.AMBUSH;

                    case 20:
                        return TypeStrategy.ENTRENCH;

                    default:
                        return TypeStrategy.STANDARD;
                }

            // Stage 4 repeats the stage 2 order, ENTRENCH at 15 and AMBUSH at 20.
            case 4:
                switch(level) {
                    case 15:
                        return TypeStrategy.ENTRENCH;

                    case 20:
                        return TypeStrategy.AMBUSH;

                    default:
                        return TypeStrategy.STANDARD;
                }

            // Stage 5 follows the odd-stage order: AMBUSH at 15, ENTRENCH at 20.
            case 5:
                switch(level) {
                    case 15:
                        return TypeStrategy.AMBUSH;

                    case 20:
                        return TypeStrategy.ENTRENCH;

                    default:
                        return TypeStrategy.STANDARD;
                }

            // Stage 6 follows the even-stage order: ENTRENCH at 15, AMBUSH at 20.
            case 6:
                switch(level) {
                    case 15:
                        return TypeStrategy.ENTRENCH;

                    case 20:
                        return TypeStrategy.AMBUSH;

                    default:
                        return TypeStrategy.STANDARD;
                }

            // Stage 7 is the last stage with special levels here and follows the odd-stage order.
            case 7:
                switch(level) {
                    case 15:
                        return TypeStrategy.AMBUSH;

                    case 20:
                        return TypeStrategy.ENTRENCH;

                    default:
                        return TypeStrategy.STANDARD;
                }

            // Stages 8, 9 and 10, and any other stage value not matched above, ignore level
            // entirely. Stage 9 at level 15 therefore returns STANDARD, unlike any of stages 1 to
            // 7 at that level.
            default:
                return TypeStrategy.STANDARD;
        }
    }

    /**
     * Builds a map from four technologies (HEAVY_DEFENSE, LIGHT_DEFENSE, IMPROVED_MELEE,
     * TACTICAL_PRECISION) to integer values that grow with the stage. For stages 1 to 5 the level
     * matters only as a split at 10: below it, all four values equal stage - 1; from level 10 on,
     * the two defense entries rise to stage while the other two stay at stage - 1. Every other
     * stage, including 6 to 10, 0 and negatives, gets 5 for all four. Every branch puts the same
     * four keys, so the map always has exactly four entries.
     */
    public static HashMap<TypeTechnology, Integer> stageTechnology(int stage, int level) {

        // A new map is created on every call, so a caller may change the one it receives without
        // affecting what a later call returns.
        HashMap<TypeTechnology, Integer> newTechs = new HashMap<>();

        switch (stage) {
            // Stage 1 is the lowest case. Level 9 gives all four entries 0; level 10 gives
            // HEAVY_DEFENSE and LIGHT_DEFENSE 1 while IMPROVED_MELEE and TACTICAL_PRECISION stay
            // at 0.
            case 1:
                // The test is strictly less than 10, so level 10 already takes the higher branch,
                // while level 0 and negative levels take the lower one, the same as level 1.
                if (level < 10) {
                    newTechs.put(TypeTechnology.HEAVY_DEFENSE, 0);
                    newTechs.put(TypeTechnology.LIGHT_DEFENSE, 0);
                    newTechs.put(TypeTechnology.IMPROVED_MELEE, 0);
                    newTechs.put(TypeTechnology.TACTICAL_PRECISION, 0);
                } else {
                    newTechs.put(TypeTechnology.HEAVY_DEFENSE, 1);
                    newTechs.put(TypeTechnology.LIGHT_DEFENSE, 1);
                    newTechs.put(TypeTechnology.IMPROVED_MELEE, 0);
                    newTechs.put(TypeTechnology.TACTICAL_PRECISION, 0);
                }
                // Each stage case ends in break so that the shared return below hands back this
                // map. Without it, control would run into the next case and its puts would
                // overwrite all four values with that stage's numbers.
                break;

            // Stage 2: 1 for all four below level 10; from level 10 on, the two defenses are 2 and
            // melee and precision stay at 1.
            case 2:
                if (level < 10) {
                    newTechs.put(TypeTechnology.HEAVY_DEFENSE, 1);
                    newTechs.put(TypeTechnology.LIGHT_DEFENSE, 1);
                    newTechs.put(TypeTechnology.IMPROVED_MELEE, 1);
                    newTechs.put(TypeTechnology.TACTICAL_PRECISION, 1);
                } else {
                    newTechs.put(TypeTechnology.HEAVY_DEFENSE, 2);
                    newTechs.put(TypeTechnology.LIGHT_DEFENSE, 2);
                    newTechs.put(TypeTechnology.IMPROVED_MELEE, 1);
                    newTechs.put(TypeTechnology.TACTICAL_PRECISION, 1);
                }
                break;

            // Stage 3 at level 12 gives HEAVY_DEFENSE 3, LIGHT_DEFENSE 3, IMPROVED_MELEE 2 and
            // TACTICAL_PRECISION 2; at level 4 it gives 2 for all four.
            case 3:
                if (level < 10) {
                    newTechs.put(TypeTechnology.HEAVY_DEFENSE, 2);
                    newTechs.put(TypeTechnology.LIGHT_DEFENSE, 2);
                    newTechs.put(TypeTechnology.IMPROVED_MELEE, 2);
                    newTechs.put(TypeTechnology.TACTICAL_PRECISION, 2);
                } else {
                    newTechs.put(TypeTechnology.HEAVY_DEFENSE, 3);
                    newTechs.put(TypeTechnology.LIGHT_DEFENSE, 3);
                    newTechs.put(TypeTechnology.IMPROVED_MELEE, 2);
                    newTechs.put(TypeTechnology.TACTICAL_PRECISION, 2);
                }
                break;

            // Stage 4: 3 for all four below level 10, then 4 for the two defenses and 3 for the
            // other two.
            case 4:
                if (level < 10) {
                    newTechs.put(TypeTechnology.HEAVY_DEFENSE, 3);
                    newTechs.put(TypeTechnology.LIGHT_DEFENSE, 3);
                    newTechs.put(TypeTechnology.IMPROVED_MELEE, 3);
                    newTechs.put(TypeTechnology.TACTICAL_PRECISION, 3);
                } else {
                    newTechs.put(TypeTechnology.HEAVY_DEFENSE, 4);
                    newTechs.put(TypeTechnology.LIGHT_DEFENSE, 4);
                    newTechs.put(TypeTechnology.IMPROVED_MELEE, 3);
                    newTechs.put(TypeTechnology.TACTICAL_PRECISION, 3);
                }
                break;

            // Stage 5 at level 10 or more already gives the defenses 5, the same value the default
            // gives; only melee and precision stay one lower, at 4. Below level 10 all four are 4.
            case 5:
                if (level < 10) {
                    newTechs.put(TypeTechnology.HEAVY_DEFENSE, 4);
                    newTechs.put(TypeTechnology.LIGHT_DEFENSE, 4);
                    newTechs.put(TypeTechnology.IMPROVED_MELEE, 4);
                    newTechs.put(TypeTechnology.TACTICAL_PRECISION, 4);
                } else {
                    newTechs.put(TypeTechnology.HEAVY_DEFENSE, 5);
                    newTechs.put(TypeTechnology.LIGHT_DEFENSE, 5);
                    newTechs.put(TypeTechnology.IMPROVED_MELEE, 4);
                    newTechs.put(TypeTechnology.TACTICAL_PRECISION, 4);
                }
                break;

            // Stage 6 and above, stage 0 and negative stages get 5 for all four entries whatever
            // the level, so this branch has no level split.
            default:
                newTechs.put(TypeTechnology.HEAVY_DEFENSE, 5);
                newTechs.put(TypeTechnology.LIGHT_DEFENSE, 5);
                newTechs.put(TypeTechnology.IMPROVED_MELEE, 5);
                newTechs.put(TypeTechnology.TACTICAL_PRECISION, 5);
                break;
        }

        // The map is returned with its four entries on every path; it is never empty.
        return newTechs;

    }

    /**
     * Builds a map from unit type to an integer count for one stage and level. Each branch for
     * stages 1 to 10 puts six different unit types; any other stage gets an empty map. In stages 1
     * to 7 the main count on most levels rises by 100 per level, while levels 5, 10 and 15 and the
     * default (level 20 and above, 0 and negatives) use uneven mixes. Stages 8, 9 and 10 change
     * the unit set on every level and raise the main count by 2000, 3000 and 5000 per level.
     */
    public static HashMap<TypeUnit, Integer> stageUnits(int stage, int level) {

        // A new map is made on every call. HashMap keeps no insertion order, so a caller that
        // iterates it sees the six unit types in no fixed order, and the order of the puts below
        // carries no meaning.
        HashMap<TypeUnit, Integer> newEnemies = new HashMap<>();

        // Every stage case ends in break, as does every level case inside it. Without the outer
        // break, control would run on into the next stage's inner switch and add six more unit
        // types to the same map, giving twelve entries.
        switch (stage) {
            // Stage 1 uses DRUID, GLAIVE_MASTER, MAGE, MASTER_RANGER, SENTINEL and VANGUARD, the
            // types stageRace pairs with ELF. On most levels all six share a count of 100 × level,
            // so level 3 gives 300 each and level 19 gives 1900 each.
            case 1:
                switch (level) {
                    case 1:
                        newEnemies.put(TypeUnit.DRUID, 100);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 100);
                        newEnemies.put(TypeUnit.MAGE, 100);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 100);
                        newEnemies.put(TypeUnit.SENTINEL, 100);
                        newEnemies.put(TypeUnit.VANGUARD, 100);
                        break;

                    case 2:
                        newEnemies.put(TypeUnit.DRUID, 200);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 200);
                        newEnemies.put(TypeUnit.MAGE, 200);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 200);
                        newEnemies.put(TypeUnit.SENTINEL, 200);
                        newEnemies.put(TypeUnit.VANGUARD, 200);
                        break;

                    case 3:
                        newEnemies.put(TypeUnit.DRUID, 300);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 300);
                        newEnemies.put(TypeUnit.MAGE, 300);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 300);
                        newEnemies.put(TypeUnit.SENTINEL, 300);
                        newEnemies.put(TypeUnit.VANGUARD, 300);
                        break;

                    case 4:
                        newEnemies.put(TypeUnit.DRUID, 400);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 400);
                        newEnemies.put(TypeUnit.MAGE, 400);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 400);
                        newEnemies.put(TypeUnit.SENTINEL, 400);
                        newEnemies.put(TypeUnit.VANGUARD, 400);
                        break;

                    // Level 5 uses an uneven mix: 1000 each for DRUID, MAGE and MASTER_RANGER
                    // against 250 each for the other three, where the 100 × level rule would have
                    // given 500 all round.
                    case 5:
                        newEnemies.put(TypeUnit.DRUID, 1000);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 250);
                        newEnemies.put(TypeUnit.MAGE, 1000);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 1000);
                        newEnemies.put(TypeUnit.SENTINEL, 250);
                        newEnemies.put(TypeUnit.VANGUARD, 250);
                        break;

                    case 6:
                        newEnemies.put(TypeUnit.DRUID, 600);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 600);
                        newEnemies.put(TypeUnit.MAGE, 600);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 600);
                        newEnemies.put(TypeUnit.SENTINEL, 600);
                        newEnemies.put(TypeUnit.VANGUARD, 600);
                        break;

                    case 7:
                        newEnemies.put(TypeUnit.DRUID, 700);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 700);
                        newEnemies.put(TypeUnit.MAGE, 700);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 700);
                        newEnemies.put(TypeUnit.SENTINEL, 700);
                        newEnemies.put(TypeUnit.VANGUARD, 700);
                        break;

                    case 8:
                        newEnemies.put(TypeUnit.DRUID, 800);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 800);
                        newEnemies.put(TypeUnit.MAGE, 800);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 800);
                        newEnemies.put(TypeUnit.SENTINEL, 800);
                        newEnemies.put(TypeUnit.VANGUARD, 800);
                        break;

                    case 9:
                        newEnemies.put(TypeUnit.DRUID, 900);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 900);
                        newEnemies.put(TypeUnit.MAGE, 900);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 900);
                        newEnemies.put(TypeUnit.SENTINEL, 900);
                        newEnemies.put(TypeUnit.VANGUARD, 900);
                        break;

                    // Level 10 mixes again: DRUID and MAGE 3000 each, the other four 200 each.
                    case 10:
                        newEnemies.put(TypeUnit.DRUID, 3000);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 200);
                        newEnemies.put(TypeUnit.MAGE, 3000);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 200);
                        newEnemies.put(TypeUnit.SENTINEL, 200);
                        newEnemies.put(TypeUnit.VANGUARD, 200);
                        break;

                    case 11:
                        newEnemies.put(TypeUnit.DRUID, 1100);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 1100);
                        newEnemies.put(TypeUnit.MAGE, 1100);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 1100);
                        newEnemies.put(TypeUnit.SENTINEL, 1100);
                        newEnemies.put(TypeUnit.VANGUARD, 1100);
                        break;

                    case 12:
                        newEnemies.put(TypeUnit.DRUID, 1200);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 1200);
                        newEnemies.put(TypeUnit.MAGE, 1200);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 1200);
                        newEnemies.put(TypeUnit.SENTINEL, 1200);
                        newEnemies.put(TypeUnit.VANGUARD, 1200);
                        break;

                    case 13:
                        newEnemies.put(TypeUnit.DRUID, 1300);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 1300);
                        newEnemies.put(TypeUnit.MAGE, 1300);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 1300);
                        newEnemies.put(TypeUnit.SENTINEL, 1300);
                        newEnemies.put(TypeUnit.VANGUARD, 1300);
                        break;

                    case 14:
                        newEnemies.put(TypeUnit.DRUID, 1400);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 1400);
                        newEnemies.put(TypeUnit.MAGE, 1400);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 1400);
                        newEnemies.put(TypeUnit.SENTINEL, 1400);
                        newEnemies.put(TypeUnit.VANGUARD, 1400);
                        break;

                    // Level 15: DRUID 4000, GLAIVE_MASTER and VANGUARD 2500 each, and MAGE,
                    // MASTER_RANGER and SENTINEL 200 each.
                    case 15:
                        newEnemies.put(TypeUnit.DRUID, 4000);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 2500);
                        newEnemies.put(TypeUnit.MAGE, 200);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 200);
                        newEnemies.put(TypeUnit.SENTINEL, 200);
                        newEnemies.put(TypeUnit.VANGUARD, 2500);
                        break;

                    case 16:
                        newEnemies.put(TypeUnit.DRUID, 1600);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 1600);
                        newEnemies.put(TypeUnit.MAGE, 1600);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 1600);
                        newEnemies.put(TypeUnit.SENTINEL, 1600);
                        newEnemies.put(TypeUnit.VANGUARD, 1600);
                        break;

                    case 17:
                        newEnemies.put(TypeUnit.DRUID, 1700);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 1700);
                        newEnemies.put(TypeUnit.MAGE, 1700);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 1700);
                        newEnemies.put(TypeUnit.SENTINEL, 1700);
                        newEnemies.put(TypeUnit.VANGUARD, 1700);
                        break;

                    case 18:
                        newEnemies.put(TypeUnit.DRUID, 1800);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 1800);
                        newEnemies.put(TypeUnit.MAGE, 1800);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 1800);
                        newEnemies.put(TypeUnit.SENTINEL, 1800);
                        newEnemies.put(TypeUnit.VANGUARD, 1800);
                        break;

                    case 19:
                        newEnemies.put(TypeUnit.DRUID, 1900);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 1900);
                        newEnemies.put(TypeUnit.MAGE, 1900);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 1900);
                        newEnemies.put(TypeUnit.SENTINEL, 1900);
                        newEnemies.put(TypeUnit.VANGUARD, 1900);
                        break;

                    // The default covers level 20 and up as well as level 0 and negative levels.
                    // It gives MAGE and MASTER_RANGER 5000 each, SENTINEL 2000, and the other
                    // three 200.
                    default:
                        newEnemies.put(TypeUnit.DRUID, 200);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 200);
                        newEnemies.put(TypeUnit.MAGE, 5000);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 5000);
                        newEnemies.put(TypeUnit.SENTINEL, 2000);
                        newEnemies.put(TypeUnit.VANGUARD, 200);
                        break;
                }
                break;

            // Stage 2 uses RAIDER, BLADE_MASTER, AXE_WIELDER, BLOOD_HUNTER, WOLF_COMMANDER and
            // WAR_BRINGER, the set stage 8 brings back at levels 2, 9 and 16. On most levels all
            // six get 3000 + 100 × level, so level 1 is 3100 and level 14 is 4400.
            case 2:
                switch (level) {
                    case 1:
                        newEnemies.put(TypeUnit.RAIDER, 3100);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 3100);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 3100);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 3100);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 3100);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 3100);
                        break;

                    case 2:
                        newEnemies.put(TypeUnit.RAIDER, 3200);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 3200);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 3200);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 3200);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 3200);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 3200);
                        break;

                    case 3:
                        newEnemies.put(TypeUnit.RAIDER, 3300);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 3300);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 3300);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 3300);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 3300);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 3300);
                        break;

                    case 4:
                        newEnemies.put(TypeUnit.RAIDER, 3400);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 3400);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 3400);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 3400);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 3400);
                        newEnemies. put(TypeUnit.WAR_BRINGER, 3400);
                        break;

                    // Level 5 splits the six into two groups: 300 each for RAIDER, BLADE_MASTER
                    // and AXE_WIELDER, and 7000 each for BLOOD_HUNTER, WOLF_COMMANDER and
                    // WAR_BRINGER.
                    case 5:
                        newEnemies.put(TypeUnit.RAIDER, 300);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 300);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 300);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 7000);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 7000);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 7000);
                        break;

                    case 6:
                        newEnemies.put(TypeUnit.RAIDER, 3600);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 3600);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 3600);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 3600);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 3600);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 3600);
                        break;

                    case 7:
                        newEnemies.put(TypeUnit.RAIDER, 3700);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 3700);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 3700);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 3700);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 3700);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 3700);
                        break;

                    case 8:
                        newEnemies.put(TypeUnit.RAIDER, 3800);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 3800);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 3800);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 3800);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 3800);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 3800);
                        break;

                    case 9:
                        newEnemies.put(TypeUnit.RAIDER, 3900);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 3900);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 3900);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 3900);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 3900);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 3900);
                        break;

                    // Level 10: AXE_WIELDER and BLOOD_HUNTER 10000 each, WOLF_COMMANDER and
                    // WAR_BRINGER 2000, RAIDER and BLADE_MASTER 300.
                    case 10:
                        newEnemies.put(TypeUnit.RAIDER, 300);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 300);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 10000);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 10000);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 2000);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 2000);
                        break;

                    case 11:
                        newEnemies.put(TypeUnit.RAIDER, 4100);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 4100);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 4100);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 4100);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 4100);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 4100);
                        break;

                    case 12:
                        newEnemies.put(TypeUnit.RAIDER, 4200);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 4200);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 4200);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 4200);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 4200);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 4200);
                        break;

                    case 13:
                        newEnemies.put(TypeUnit.RAIDER, 4300);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 4300);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 4300);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 4300);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 4300);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 4300);
                        break;

                    case 14:
                        newEnemies.put(TypeUnit.RAIDER, 4400);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 4400);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 4400);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 4400);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 4400);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 4400);
                        break;

                    // Level 15 keeps the 10000 pair from level 10 but lowers WOLF_COMMANDER to 500
                    // and WAR_BRINGER to 300.
                    case 15:
                        newEnemies.put(TypeUnit.RAIDER, 300);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 300);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 10000);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 10000);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 500);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 300);
                        break;

                    case 16:
                        newEnemies.put(TypeUnit.RAIDER, 4600);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 4600);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 4600);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 4600);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 4600);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 4600);
                        break;

                    case 17:
                        newEnemies.put(TypeUnit.RAIDER, 4700);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 4700);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 4700);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 4700);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 4700);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 4700);
                        break;

                    case 18:
                        newEnemies.put(TypeUnit.RAIDER, 4800);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 4800);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 4800);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 4800);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 4800);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 4800);
                        break;

                    case 19:
                        newEnemies.put(TypeUnit.RAIDER, 4900);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 4900);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 4900);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 4900);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 4900);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 4900);
                        break;

                    // Levels outside 1 to 19 give WOLF_COMMANDER and WAR_BRINGER 15000 each and
                    // the other four 300 each.
                    default:
                        newEnemies.put(TypeUnit.RAIDER, 300);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 300);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 300);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 300);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 15000);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 15000);
                        break;
                }
                break;

            // Stage 3 uses six types, four of which (ROCK_THROWER, MILITIA, SKIRMISHER, RIDER)
            // share a main count of 6000 + 100 × level on most levels. TREBUCHET is a fifth of
            // that count, for example 6100 / 5 = 1220 at level 1. CATAPULT runs from 1733 at level
            // 1 to 2000 at level 9; on levels 11 to 19 it is a third of the main count.
            case 3:
                switch (level) {
                    case 1:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 6100);
                        newEnemies.put(TypeUnit.MILITIA, 6100);
                        newEnemies.put(TypeUnit.SKIRMISHER, 6100);
                        newEnemies.put(TypeUnit.RIDER, 6100);
                        newEnemies.put(TypeUnit.CATAPULT, 1733);
                        newEnemies.put(TypeUnit.TREBUCHET, 1220);
                        break;

                    case 2:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 6200);
                        newEnemies.put(TypeUnit.MILITIA, 6200);
                        newEnemies.put(TypeUnit.SKIRMISHER, 6200);
                        newEnemies.put(TypeUnit.RIDER, 6200);
                        newEnemies.put(TypeUnit.CATAPULT, 1766);
                        newEnemies.put(TypeUnit.TREBUCHET, 1240);
                        break;

                    case 3:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 6300);
                        newEnemies.put(TypeUnit.MILITIA, 6300);
                        newEnemies.put(TypeUnit.SKIRMISHER, 6300);
                        newEnemies.put(TypeUnit.RIDER, 6300);
                        newEnemies.put(TypeUnit.CATAPULT, 1800);
                        newEnemies.put(TypeUnit.TREBUCHET, 1260);
                        break;

                    case 4:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 6400);
                        newEnemies.put(TypeUnit.MILITIA, 6400);
                        newEnemies.put(TypeUnit.SKIRMISHER, 6400);
                        newEnemies.put(TypeUnit.RIDER, 6400);
                        newEnemies.put(TypeUnit.CATAPULT, 1833);
                        newEnemies.put(TypeUnit.TREBUCHET, 1280);
                        break;

                    // Level 5 gives RIDER 8000, CATAPULT 4700, TREBUCHET 2820, SKIRMISHER 2000,
                    // and ROCK_THROWER and MILITIA 400 each.
                    case 5:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 400);
                        newEnemies.put(TypeUnit.MILITIA, 400);
                        newEnemies.put(TypeUnit.SKIRMISHER, 2000);
                        newEnemies.put(TypeUnit.RIDER, 8000);
                        newEnemies.put(TypeUnit.CATAPULT, 4700);
                        newEnemies.put(TypeUnit.TREBUCHET, 2820);
                        break;

                    case 6:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 6600);
                        newEnemies.put(TypeUnit.MILITIA, 6600);
                        newEnemies.put(TypeUnit.SKIRMISHER, 6600);
                        newEnemies.put(TypeUnit.RIDER, 6600);
                        newEnemies.put(TypeUnit.CATAPULT, 1900);
                        newEnemies.put(TypeUnit.TREBUCHET, 1320);
                        break;

                    case 7:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 6700);
                        newEnemies.put(TypeUnit.MILITIA, 6700);
                        newEnemies.put(TypeUnit.SKIRMISHER, 6700);
                        newEnemies.put(TypeUnit.RIDER, 6700);
                        newEnemies.put(TypeUnit.CATAPULT, 1933);
                        newEnemies.put(TypeUnit.TREBUCHET, 1340);
                        break;

                    case 8:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 6800);
                        newEnemies.put(TypeUnit.MILITIA, 6800);
                        newEnemies.put(TypeUnit.SKIRMISHER, 6800);
                        newEnemies.put(TypeUnit.RIDER, 6800);
                        newEnemies.put(TypeUnit.CATAPULT, 1966);
                        newEnemies.put(TypeUnit.TREBUCHET, 1360);
                        break;

                    case 9:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 6900);
                        newEnemies.put(TypeUnit.MILITIA, 6900);
                        newEnemies.put(TypeUnit.SKIRMISHER, 6900);
                        newEnemies.put(TypeUnit.RIDER, 6900);
                        newEnemies.put(TypeUnit.CATAPULT, 2000);
                        newEnemies.put(TypeUnit.TREBUCHET, 1380);
                        break;

                    // Level 10 weights SKIRMISHER and RIDER at 15000 each and ROCK_THROWER and
                    // MILITIA at 5000, with the two siege types low at 333 and 200.
                    case 10:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 5000);
                        newEnemies.put(TypeUnit.MILITIA, 5000);
                        newEnemies.put(TypeUnit.SKIRMISHER, 15000);
                        newEnemies.put(TypeUnit.RIDER, 15000);
                        newEnemies.put(TypeUnit.CATAPULT, 333);
                        newEnemies.put(TypeUnit.TREBUCHET, 200);
                        break;

                    // From level 11 on, CATAPULT is the main count divided by three with the
                    // fraction dropped: 7100 / 3 = 2366.67, stored as 2366. TREBUCHET is 7100 / 5
                    // = 1420.
                    case 11:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 7100);
                        newEnemies.put(TypeUnit.MILITIA, 7100);
                        newEnemies.put(TypeUnit.SKIRMISHER, 7100);
                        newEnemies.put(TypeUnit.RIDER, 7100);
                        newEnemies.put(TypeUnit.CATAPULT, 2366);
                        newEnemies.put(TypeUnit.TREBUCHET, 1420);
                        break;

                    case 12:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 7200);
                        newEnemies.put(TypeUnit.MILITIA, 7200);
                        newEnemies.put(TypeUnit.SKIRMISHER, 7200);
                        newEnemies.put(TypeUnit.RIDER, 7200);
                        newEnemies.put(TypeUnit.CATAPULT, 2400);
                        newEnemies.put(TypeUnit.TREBUCHET, 1440);
                        break;

                    case 13:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 7300);
                        newEnemies.put(TypeUnit.MILITIA, 7300);
                        newEnemies.put(TypeUnit.SKIRMISHER, 7300);
                        newEnemies.put(TypeUnit.RIDER, 7300);
                        newEnemies.put(TypeUnit.CATAPULT, 2433);
                        newEnemies.put(TypeUnit.TREBUCHET, 1460);
                        break;

                    case 14:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 7400);
                        newEnemies.put(TypeUnit.MILITIA, 7400);
                        newEnemies.put(TypeUnit.SKIRMISHER, 7400);
                        newEnemies.put(TypeUnit.RIDER, 7400);
                        newEnemies.put(TypeUnit.CATAPULT, 2466);
                        newEnemies.put(TypeUnit.TREBUCHET, 1480);
                        break;

                    // Level 15: SKIRMISHER and RIDER 20000 each, ROCK_THROWER and MILITIA 1000,
                    // CATAPULT 500, TREBUCHET 300.
                    case 15:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 1000);
                        newEnemies.put(TypeUnit.MILITIA, 1000);
                        newEnemies.put(TypeUnit.SKIRMISHER, 20000);
                        newEnemies.put(TypeUnit.RIDER, 20000);
                        newEnemies.put(TypeUnit.CATAPULT, 500);
                        newEnemies.put(TypeUnit.TREBUCHET, 300);
                        break;

                    case 16:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 7600);
                        newEnemies.put(TypeUnit.MILITIA, 7600);
                        newEnemies.put(TypeUnit.SKIRMISHER, 7600);
                        newEnemies.put(TypeUnit.RIDER, 7600);
                        newEnemies.put(TypeUnit.CATAPULT, 2533);
                        newEnemies.put(TypeUnit.TREBUCHET, 1520);
                        break;

                    case 17:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 7700);
                        newEnemies.put(TypeUnit.MILITIA, 7700);
                        newEnemies.put(TypeUnit.SKIRMISHER, 7700);
                        newEnemies.put(TypeUnit.RIDER, 7700);
                        newEnemies.put(TypeUnit.CATAPULT, 2566);
                        newEnemies.put(TypeUnit.TREBUCHET, 1540);
                        break;

                    case 18:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 7800);
                        newEnemies.put(TypeUnit.MILITIA, 7800);
                        newEnemies.put(TypeUnit.SKIRMISHER, 7800);
                        newEnemies.put(TypeUnit.RIDER, 7800);
                        newEnemies.put(TypeUnit.CATAPULT, 2600);
                        newEnemies.put(TypeUnit.TREBUCHET, 1560);
                        break;

                    case 19:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 7900);
                        newEnemies.put(TypeUnit.MILITIA, 7900);
                        newEnemies.put(TypeUnit.SKIRMISHER, 7900);
                        newEnemies.put(TypeUnit.RIDER, 7900);
                        newEnemies.put(TypeUnit.CATAPULT, 2633);
                        newEnemies.put(TypeUnit.TREBUCHET, 1580);
                        break;

                    // Outside levels 1 to 19 the siege types lead, with CATAPULT 6000 and
                    // TREBUCHET 3600; SKIRMISHER and RIDER get 5000 and ROCK_THROWER and MILITIA
                    // 1000.
                    default:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 1000);
                        newEnemies.put(TypeUnit.MILITIA, 1000);
                        newEnemies.put(TypeUnit.SKIRMISHER, 5000);
                        newEnemies.put(TypeUnit.RIDER, 5000);
                        newEnemies.put(TypeUnit.CATAPULT, 6000);
                        newEnemies.put(TypeUnit.TREBUCHET, 3600);
                        break;
                }
                break;

            // Stage 4 uses SHIELD_BREAKER, BARBARIAN, HALBERDIER, JUGGERNAUT, MOUNTAINEER and
            // SHARP_SHOOTER, the types stageRace pairs with DWARF, with a main count of 8000 + 100
            // × level; level 1 is 8100 and level 19 is 9900.
            case 4:
                switch (level) {
                    case 1:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 8100);
                        newEnemies.put(TypeUnit.BARBARIAN, 8100);
                        newEnemies.put(TypeUnit.HALBERDIER, 8100);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 8100);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 8100);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 8100);
                        break;

                    case 2:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 8200);
                        newEnemies.put(TypeUnit.BARBARIAN, 8200);
                        newEnemies.put(TypeUnit.HALBERDIER, 8200);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 8200);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 8200);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 8200);
                        break;

                    case 3:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 8300);
                        newEnemies.put(TypeUnit.BARBARIAN, 8300);
                        newEnemies.put(TypeUnit.HALBERDIER, 8300);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 8300);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 8300);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 8300);
                        break;

                    case 4:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 8400);
                        newEnemies.put(TypeUnit.BARBARIAN, 8400);
                        newEnemies.put(TypeUnit.HALBERDIER, 8400);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 8400);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 8400);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 8400);
                        break;

                    // Level 5: SHARP_SHOOTER 20000, JUGGERNAUT 6000 and the other four 5000 each.
                    case 5:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 5000);
                        newEnemies.put(TypeUnit.BARBARIAN, 5000);
                        newEnemies.put(TypeUnit.HALBERDIER, 5000);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 6000);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 5000);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 20000);
                        break;

                    case 6:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 8600);
                        newEnemies.put(TypeUnit.BARBARIAN, 8600);
                        newEnemies.put(TypeUnit.HALBERDIER, 8600);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 8600);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 8600);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 8600);
                        break;

                    case 7:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 8700);
                        newEnemies.put(TypeUnit.BARBARIAN, 8700);
                        newEnemies.put(TypeUnit.HALBERDIER, 8700);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 8700);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 8700);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 8700);
                        break;

                    case 8:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 8800);
                        newEnemies.put(TypeUnit.BARBARIAN, 800);
                        newEnemies.put(TypeUnit.HALBERDIER, 8800);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 800);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 8800);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 8800);
                        break;

                    case 9:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 8900);
                        newEnemies.put(TypeUnit.BARBARIAN, 8900);
                        newEnemies.put(TypeUnit.HALBERDIER, 8900);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 8900);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 8900);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 8900);
                        break;

                    // Level 10: JUGGERNAUT and MOUNTAINEER 20000 each, the other four 4000 each.
                    case 10:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 4000);
                        newEnemies.put(TypeUnit.BARBARIAN, 4000);
                        newEnemies.put(TypeUnit.HALBERDIER, 4000);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 20000);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 20000);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 4000);
                        break;

                    case 11:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 9100);
                        newEnemies.put(TypeUnit.BARBARIAN, 9100);
                        newEnemies.put(TypeUnit.HALBERDIER, 9100);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 9100);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 9100);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 9100);
                        break;

                    case 12:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 9200);
                        newEnemies.put(TypeUnit.BARBARIAN, 9200);
                        newEnemies.put(TypeUnit.HALBERDIER, 9200);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 9200);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 9200);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 9200);
                        break;

                    case 13:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 9300);
                        newEnemies.put(TypeUnit.BARBARIAN, 9300);
                        newEnemies.put(TypeUnit.HALBERDIER, 9300);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 9300);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 9300);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 9300);
                        break;

                    case 14:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 9400);
                        newEnemies.put(TypeUnit.BARBARIAN, 9400);
                        newEnemies.put(TypeUnit.HALBERDIER, 9400);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 9400);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 9400);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 9400);
                        break;

                    // Level 15: JUGGERNAUT and MOUNTAINEER 20000 each, SHARP_SHOOTER 15000, and
                    // SHIELD_BREAKER, BARBARIAN and HALBERDIER 5000 each.
                    case 15:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 5000);
                        newEnemies.put(TypeUnit.BARBARIAN, 5000);
                        newEnemies.put(TypeUnit.HALBERDIER, 5000);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 20000);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 20000);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 15000);
                        break;

                    case 16:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 9600);
                        newEnemies.put(TypeUnit.BARBARIAN, 9600);
                        newEnemies.put(TypeUnit.HALBERDIER, 9600);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 9600);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 9600);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 9600);
                        break;

                    case 17:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 9700);
                        newEnemies.put(TypeUnit.BARBARIAN, 9700);
                        newEnemies.put(TypeUnit.HALBERDIER, 9700);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 9700);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 9700);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 9700);
                        break;

                    case 18:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 9800);
                        newEnemies.put(TypeUnit.BARBARIAN, 9800);
                        newEnemies.put(TypeUnit.HALBERDIER, 9800);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 9800);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 9800);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 9800);
                        break;

                    case 19:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 9900);
                        newEnemies.put(TypeUnit.BARBARIAN, 9900);
                        newEnemies.put(TypeUnit.HALBERDIER, 9900);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 9900);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 9900);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 9900);
                        break;

                    // Outside 1 to 19: JUGGERNAUT and MOUNTAINEER 20000 each, the first three
                    // 10000 each, and SHARP_SHOOTER only 1000.
                    default:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 10000);
                        newEnemies.put(TypeUnit.BARBARIAN, 10000);
                        newEnemies.put(TypeUnit.HALBERDIER, 10000);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 20000);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 20000);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 1000);
                        break;
                }
                break;

            // Stage 5 uses INFANTRY, ARCHER, LANCER, HEAVY_INFANTRY, KNIGHT and GLADIATOR, the
            // types stageRace pairs with HUMAN. On levels other than 5, 10, 15 and the default,
            // all six get 11000 + 100 × level, so level 6 gives 11600 each and level 16 gives
            // 12600 each.
            case 5:
                switch (level) {
                    case 1:
                        newEnemies.put(TypeUnit.INFANTRY, 11100);
                        newEnemies.put(TypeUnit.ARCHER, 11100);
                        newEnemies.put(TypeUnit.LANCER, 11100);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 11100);
                        newEnemies.put(TypeUnit.KNIGHT, 11100);
                        newEnemies.put(TypeUnit.GLADIATOR, 11100);
                        break;

                    case 2:
                        newEnemies.put(TypeUnit.INFANTRY, 11200);
                        newEnemies.put(TypeUnit.ARCHER, 11200);
                        newEnemies.put(TypeUnit.LANCER, 11200);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 11200);
                        newEnemies.put(TypeUnit.KNIGHT, 11200);
                        newEnemies.put(TypeUnit.GLADIATOR, 11200);
                        break;

                    case 3:
                        newEnemies.put(TypeUnit.INFANTRY, 11300);
                        newEnemies.put(TypeUnit.ARCHER, 11300);
                        newEnemies.put(TypeUnit.LANCER, 11300);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 11300);
                        newEnemies.put(TypeUnit.KNIGHT, 11300);
                        newEnemies.put(TypeUnit.GLADIATOR, 11300);
                        break;

                    case 4:
                        newEnemies.put(TypeUnit.INFANTRY, 11400);
                        newEnemies.put(TypeUnit.ARCHER, 11400);
                        newEnemies.put(TypeUnit.LANCER, 11400);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 11400);
                        newEnemies.put(TypeUnit.KNIGHT, 11400);
                        newEnemies.put(TypeUnit.GLADIATOR, 11400);
                        break;

                    // Level 5 puts HEAVY_INFANTRY, KNIGHT and GLADIATOR at 16000 each and the
                    // first three at 6000 each.
                    case 5:
                        newEnemies.put(TypeUnit.INFANTRY, 6000);
                        newEnemies.put(TypeUnit.ARCHER, 6000);
                        newEnemies.put(TypeUnit.LANCER, 6000);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 16000);
                        newEnemies.put(TypeUnit.KNIGHT, 16000);
                        newEnemies.put(TypeUnit.GLADIATOR, 16000);
                        break;

                    case 6:
                        newEnemies.put(TypeUnit.INFANTRY, 11600);
                        newEnemies.put(TypeUnit.ARCHER, 11600);
                        newEnemies.put(TypeUnit.LANCER, 11600);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 11600);
                        newEnemies.put(TypeUnit.KNIGHT, 11600);
                        newEnemies.put(TypeUnit.GLADIATOR, 11600);
                        break;

                    case 7:
                        newEnemies.put(TypeUnit.INFANTRY, 11700);
                        newEnemies.put(TypeUnit.ARCHER, 11700);
                        newEnemies.put(TypeUnit.LANCER, 11700);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 11700);
                        newEnemies.put(TypeUnit.KNIGHT, 11700);
                        newEnemies.put(TypeUnit.GLADIATOR, 11700);
                        break;

                    case 8:
                        newEnemies.put(TypeUnit.INFANTRY, 11800);
                        newEnemies.put(TypeUnit.ARCHER, 11800);
                        newEnemies.put(TypeUnit.LANCER, 11800);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 11800);
                        newEnemies.put(TypeUnit.KNIGHT, 11800);
                        newEnemies.put(TypeUnit.GLADIATOR, 11800);
                        break;

                    case 9:
                        newEnemies.put(TypeUnit.INFANTRY, 11900);
                        newEnemies.put(TypeUnit.ARCHER, 11900);
                        newEnemies.put(TypeUnit.LANCER, 11900);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 11900);
                        newEnemies.put(TypeUnit.KNIGHT, 11900);
                        newEnemies.put(TypeUnit.GLADIATOR, 11900);
                        break;

                    // Level 10: ARCHER and KNIGHT 20000 each, HEAVY_INFANTRY and GLADIATOR 12000,
                    // INFANTRY and LANCER 7000.
                    case 10:
                        newEnemies.put(TypeUnit.INFANTRY, 7000);
                        newEnemies.put(TypeUnit.ARCHER, 20000);
                        newEnemies.put(TypeUnit.LANCER, 7000);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 12000);
                        newEnemies.put(TypeUnit.KNIGHT, 20000);
                        newEnemies.put(TypeUnit.GLADIATOR, 12000);
                        break;

                    case 11:
                        newEnemies.put(TypeUnit.INFANTRY, 12100);
                        newEnemies.put(TypeUnit.ARCHER, 12100);
                        newEnemies.put(TypeUnit.LANCER, 12100);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 12100);
                        newEnemies.put(TypeUnit.KNIGHT, 12100);
                        newEnemies.put(TypeUnit.GLADIATOR, 12100);
                        break;

                    case 12:
                        newEnemies.put(TypeUnit.INFANTRY, 12200);
                        newEnemies.put(TypeUnit.ARCHER, 12200);
                        newEnemies.put(TypeUnit.LANCER, 12200);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 12200);
                        newEnemies.put(TypeUnit.KNIGHT, 12200);
                        newEnemies.put(TypeUnit.GLADIATOR, 12200);
                        break;

                    case 13:
                        newEnemies.put(TypeUnit.INFANTRY, 12300);
                        newEnemies.put(TypeUnit.ARCHER, 12300);
                        newEnemies.put(TypeUnit.LANCER, 12300);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 12300);
                        newEnemies.put(TypeUnit.KNIGHT, 12300);
                        newEnemies.put(TypeUnit.GLADIATOR, 12300);
                        break;

                    case 14:
                        newEnemies.put(TypeUnit.INFANTRY, 12400);
                        newEnemies.put(TypeUnit.ARCHER, 12400);
                        newEnemies.put(TypeUnit.LANCER, 12400);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 12400);
                        newEnemies.put(TypeUnit.KNIGHT, 12400);
                        newEnemies.put(TypeUnit.GLADIATOR, 12400);
                        break;

                    // Level 15: HEAVY_INFANTRY and GLADIATOR 25000 each, KNIGHT 10000, INFANTRY
                    // and LANCER 7500, ARCHER 5000.
                    case 15:
                        newEnemies.put(TypeUnit.INFANTRY, 7500);
                        newEnemies.put(TypeUnit.ARCHER, 5000);
                        newEnemies.put(TypeUnit.LANCER, 7500);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 25000);
                        newEnemies.put(TypeUnit.KNIGHT, 10000);
                        newEnemies.put(TypeUnit.GLADIATOR, 25000);
                        break;

                    case 16:
                        newEnemies.put(TypeUnit.INFANTRY, 12600);
                        newEnemies.put(TypeUnit.ARCHER, 12600);
                        newEnemies.put(TypeUnit.LANCER, 12600);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 12600);
                        newEnemies.put(TypeUnit.KNIGHT, 12600);
                        newEnemies.put(TypeUnit.GLADIATOR, 12600);
                        break;

                    case 17:
                        newEnemies.put(TypeUnit.INFANTRY, 12700);
                        newEnemies.put(TypeUnit.ARCHER, 12700);
                        newEnemies.put(TypeUnit.LANCER, 12700);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 12700);
                        newEnemies.put(TypeUnit.KNIGHT, 12700);
                        newEnemies.put(TypeUnit.GLADIATOR, 12700);
                        break;

                    case 18:
                        newEnemies.put(TypeUnit.INFANTRY, 12800);
                        newEnemies.put(TypeUnit.ARCHER, 12800);
                        newEnemies.put(TypeUnit.LANCER, 12800);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 12800);
                        newEnemies.put(TypeUnit.KNIGHT, 12800);
                        newEnemies.put(TypeUnit.GLADIATOR, 12800);
                        break;

                    case 19:
                        newEnemies.put(TypeUnit.INFANTRY, 12900);
                        newEnemies.put(TypeUnit.ARCHER, 12900);
                        newEnemies.put(TypeUnit.LANCER, 12900);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 12900);
                        newEnemies.put(TypeUnit.KNIGHT, 12900);
                        newEnemies.put(TypeUnit.GLADIATOR, 12900);
                        break;

                    // Outside 1 to 19: ARCHER 30000, HEAVY_INFANTRY, KNIGHT and GLADIATOR 20000
                    // each, INFANTRY and LANCER 1000 each.
                    default:
                        newEnemies.put(TypeUnit.INFANTRY, 1000);
                        newEnemies.put(TypeUnit.ARCHER, 30000);
                        newEnemies.put(TypeUnit.LANCER, 1000);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 20000);
                        newEnemies.put(TypeUnit.KNIGHT, 20000);
                        newEnemies.put(TypeUnit.GLADIATOR, 20000);
                        break;
                }
                break;

            // Stage 6 uses five types at 15000 + 100 × level on most levels, with
            // REANIMATED_MONSTROSITY at exactly half: level 1 gives 15100 and 7550, level 19 gives
            // 16900 and 8450. The half also holds on levels 5 and 10, measured against
            // DEATH_KNIGHT and NECROMANCER.
            case 6:
                switch (level) {
                    case 1:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 15100);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 15100);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 15100);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 15100);
                        newEnemies.put(TypeUnit.NECROMANCER, 15100);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 7550);
                        break;

                    case 2:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 15200);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 15200);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 15200);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 15200);
                        newEnemies.put(TypeUnit.NECROMANCER, 15200);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 7600);
                        break;

                    case 3:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 15300);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 15300);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 15300);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 15300);
                        newEnemies.put(TypeUnit.NECROMANCER, 15300);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 7650);
                        break;

                    case 4:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 15400);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 15400);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 15400);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 15400);
                        newEnemies.put(TypeUnit.NECROMANCER, 15400);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 7700);
                        break;

                    // Level 5: DEATH_KNIGHT and NECROMANCER 25000 each, REANIMATED_MONSTROSITY
                    // 12500, and the other three 10000 each.
                    case 5:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 10000);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 10000);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 10000);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 25000);
                        newEnemies.put(TypeUnit.NECROMANCER, 25000);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 12500);
                        break;

                    case 6:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 15600);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 15600);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 15600);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 15600);
                        newEnemies.put(TypeUnit.NECROMANCER, 15600);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 7800);
                        break;

                    case 7:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 15700);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 15700);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 15700);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 15700);
                        newEnemies.put(TypeUnit.NECROMANCER, 15700);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 7850);
                        break;

                    case 8:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 15800);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 15800);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 15800);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 15800);
                        newEnemies.put(TypeUnit.NECROMANCER, 15800);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 7900);
                        break;

                    case 9:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 15900);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 15900);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 15900);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 15900);
                        newEnemies.put(TypeUnit.NECROMANCER, 15900);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 7950);
                        break;

                    // Level 10 raises DEATH_KNIGHT and NECROMANCER to 30000, puts
                    // REANIMATED_MONSTROSITY at 15000, and lowers the other three to 5000.
                    case 10:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 5000);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 5000);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 5000);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 30000);
                        newEnemies.put(TypeUnit.NECROMANCER, 30000);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 15000);
                        break;

                    case 11:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 16100);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 16100);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 16100);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 16100);
                        newEnemies.put(TypeUnit.NECROMANCER, 16100);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 8050);
                        break;

                    case 12:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 16200);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 16200);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 16200);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 16200);
                        newEnemies.put(TypeUnit.NECROMANCER, 16200);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 8100);
                        break;

                    case 13:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 16300);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 16300);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 16300);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 16300);
                        newEnemies.put(TypeUnit.NECROMANCER, 16300);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 8150);
                        break;

                    case 14:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 16400);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 16400);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 16400);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 16400);
                        newEnemies.put(TypeUnit.NECROMANCER, 16400);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 8200);
                        break;

                    // Level 15 favours UNDEAD_ARCHER and SKELETAL_MAGE at 40000 each, then
                    // NECROMANCER at 20000, with the other three at 5000.
                    case 15:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 5000);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 40000);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 40000);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 5000);
                        newEnemies.put(TypeUnit.NECROMANCER, 20000);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 5000);
                        break;

                    case 16:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 16600);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 16600);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 16600);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 16600);
                        newEnemies.put(TypeUnit.NECROMANCER, 16600);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 8300);
                        break;

                    case 17:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 16700);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 16700);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 16700);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 16700);
                        newEnemies.put(TypeUnit.NECROMANCER, 16700);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 8350);
                        break;

                    case 18:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 16800);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 16800);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 16800);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 16800);
                        newEnemies.put(TypeUnit.NECROMANCER, 16800);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 8400);
                        break;

                    case 19:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 16900);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 16900);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 16900);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 16900);
                        newEnemies.put(TypeUnit.NECROMANCER, 16900);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 8450);
                        break;

                    // Outside 1 to 19: FLESH_WALKER, DEATH_KNIGHT and NECROMANCER 30000 each,
                    // REANIMATED_MONSTROSITY 10000, UNDEAD_ARCHER and SKELETAL_MAGE 5000 each.
                    default:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 30000);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 5000);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 5000);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 30000);
                        newEnemies.put(TypeUnit.NECROMANCER, 30000);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 10000);
                        break;
                }
                break;

            // Stage 7 uses five types at 17000 + 100 × level on most levels, with ROCK_GIANT at a
            // quarter of that: 17100 / 4 = 4275 at level 1 and 18900 / 4 = 4725 at level 19. These
            // are the types stageRace pairs with TROLL.
            case 7:
                switch (level) {
                    case 1:
                        newEnemies.put(TypeUnit.HEADHUNTER, 17100);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 17100);
                        newEnemies.put(TypeUnit.BERSERKER, 17100);
                        newEnemies.put(TypeUnit.SHAMAN, 17100);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 17100);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4275);
                        break;

                    case 2:
                        newEnemies.put(TypeUnit.HEADHUNTER, 17200);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 17200);
                        newEnemies.put(TypeUnit.BERSERKER, 17200);
                        newEnemies.put(TypeUnit.SHAMAN, 17200);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 17200);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4300);
                        break;

                    case 3:
                        newEnemies.put(TypeUnit.HEADHUNTER, 17300);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 17300);
                        newEnemies.put(TypeUnit.BERSERKER, 17300);
                        newEnemies.put(TypeUnit.SHAMAN, 17300);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 17300);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4325);
                        break;

                    case 4:
                        newEnemies.put(TypeUnit.HEADHUNTER, 17400);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 17400);
                        newEnemies.put(TypeUnit.BERSERKER, 17400);
                        newEnemies.put(TypeUnit.SHAMAN, 17400);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 17400);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4350);
                        break;

                    // Level 5: SHAMAN and WYVERN_RIDER 27500 each, ROCK_GIANT 6875 (a quarter of
                    // 27500), and the other three 7500 each.
                    case 5:
                        newEnemies.put(TypeUnit.HEADHUNTER, 7500);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 7500);
                        newEnemies.put(TypeUnit.BERSERKER, 7500);
                        newEnemies.put(TypeUnit.SHAMAN, 27500);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 27500);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 6875);
                        break;

                    case 6:
                        newEnemies.put(TypeUnit.HEADHUNTER, 17600);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 17600);
                        newEnemies.put(TypeUnit.BERSERKER, 17600);
                        newEnemies.put(TypeUnit.SHAMAN, 17600);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 17600);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4400);
                        break;

                    case 7:
                        newEnemies.put(TypeUnit.HEADHUNTER, 17700);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 17700);
                        newEnemies.put(TypeUnit.BERSERKER, 17700);
                        newEnemies.put(TypeUnit.SHAMAN, 17700);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 17700);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4425);
                        break;

                    case 8:
                        newEnemies.put(TypeUnit.HEADHUNTER, 17800);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 17800);
                        newEnemies.put(TypeUnit.BERSERKER, 17800);
                        newEnemies.put(TypeUnit.SHAMAN, 17800);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 17800);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4450);
                        break;

                    case 9:
                        newEnemies.put(TypeUnit.HEADHUNTER, 17900);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 17900);
                        newEnemies.put(TypeUnit.BERSERKER, 17900);
                        newEnemies.put(TypeUnit.SHAMAN, 17900);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 17900);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4475);
                        break;

                    // Level 10: SHAMAN and WYVERN_RIDER 35000 each, ROCK_GIANT 8750 (a quarter of
                    // 35000), and the other three 1000 each.
                    case 10:
                        newEnemies.put(TypeUnit.HEADHUNTER, 1000);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 1000);
                        newEnemies.put(TypeUnit.BERSERKER, 1000);
                        newEnemies.put(TypeUnit.SHAMAN, 35000);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 35000);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 8750);
                        break;

                    case 11:
                        newEnemies.put(TypeUnit.HEADHUNTER, 18100);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 18100);
                        newEnemies.put(TypeUnit.BERSERKER, 18100);
                        newEnemies.put(TypeUnit.SHAMAN, 18100);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 18100);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4525);
                        break;

                    case 12:
                        newEnemies.put(TypeUnit.HEADHUNTER, 18200);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 18200);
                        newEnemies.put(TypeUnit.BERSERKER, 18200);
                        newEnemies.put(TypeUnit.SHAMAN, 18200);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 18200);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4550);
                        break;

                    case 13:
                        newEnemies.put(TypeUnit.HEADHUNTER, 18300);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 18300);
                        newEnemies.put(TypeUnit.BERSERKER, 18300);
                        newEnemies.put(TypeUnit.SHAMAN, 18300);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 18300);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4575);
                        break;

                    case 14:
                        newEnemies.put(TypeUnit.HEADHUNTER, 18400);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 18400);
                        newEnemies.put(TypeUnit.BERSERKER, 18400);
                        newEnemies.put(TypeUnit.SHAMAN, 18400);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 18400);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4600);
                        break;

                    // Level 15: HEADHUNTER, BERSERKER and WYVERN_RIDER 35000 each, and
                    // WITCH_DOCTOR, SHAMAN and ROCK_GIANT 1000 each, so ROCK_GIANT is not a
                    // quarter of anything here.
                    case 15:
                        newEnemies.put(TypeUnit.HEADHUNTER, 35000);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 1000);
                        newEnemies.put(TypeUnit.BERSERKER, 35000);
                        newEnemies.put(TypeUnit.SHAMAN, 1000);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 35000);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 1000);
                        break;

                    case 16:
                        newEnemies.put(TypeUnit.HEADHUNTER, 18600);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 18600);
                        newEnemies.put(TypeUnit.BERSERKER, 18600);
                        newEnemies.put(TypeUnit.SHAMAN, 18600);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 18600);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4650);
                        break;

                    case 17:
                        newEnemies.put(TypeUnit.HEADHUNTER, 18700);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 18700);
                        newEnemies.put(TypeUnit.BERSERKER, 18700);
                        newEnemies.put(TypeUnit.SHAMAN, 18700);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 18700);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4675);
                        break;

                    case 18:
                        newEnemies.put(TypeUnit.HEADHUNTER, 18800);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 18800);
                        newEnemies.put(TypeUnit.BERSERKER, 18800);
                        newEnemies.put(TypeUnit.SHAMAN, 18800);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 18800);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4700);
                        break;

                    case 19:
                        newEnemies.put(TypeUnit.HEADHUNTER, 18900);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 18900);
                        newEnemies.put(TypeUnit.BERSERKER, 18900);
                        newEnemies.put(TypeUnit.SHAMAN, 18900);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 18900);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 4725);
                        break;

                    // Outside 1 to 19: WITCH_DOCTOR and SHAMAN 25000 each, ROCK_GIANT 11000,
                    // WYVERN_RIDER 10000, HEADHUNTER and BERSERKER 5000 each.
                    default:
                        newEnemies.put(TypeUnit.HEADHUNTER, 5000);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 25000);
                        newEnemies.put(TypeUnit.BERSERKER, 5000);
                        newEnemies.put(TypeUnit.SHAMAN, 25000);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 10000);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 11000);
                        break;
                }
                break;

            // Stage 8 rotates the unit set with the level in the same seven-step cycle stageRace
            // uses for stage 8, starting with the stage 1 set at level 1; level 3 brings back the
            // stage 3 set while stageRace(8, 3) returns GNOME. The main count is 18000 + 2000 ×
            // level. The derived types keep their ratios from stages 3, 6 and 7: CATAPULT a third
            // and TREBUCHET a fifth, REANIMATED_MONSTROSITY a half, ROCK_GIANT a quarter.
            case 8:
                switch (level) {
                    case 1:
                        // At level 1, all six units are 20000.
                        newEnemies.put(TypeUnit.VANGUARD, 20000);
                        newEnemies.put(TypeUnit.SENTINEL, 20000);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 20000);
                        newEnemies.put(TypeUnit.MAGE, 20000);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 20000);
                        newEnemies.put(TypeUnit.DRUID, 20000);
                        break;

                    // Level 2 gives 18000 + 2000 × 2 = 22000 for each of the stage 2 types.
                    case 2:
                        newEnemies.put(TypeUnit.RAIDER, 22000);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 22000);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 22000);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 22000);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 22000);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 22000);
                        break;

                    // Level 3 has a main count of 24000, so CATAPULT is 24000 / 3 = 8000 and
                    // TREBUCHET is 24000 / 5 = 4800.
                    case 3:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 24000);
                        newEnemies.put(TypeUnit.MILITIA, 24000);
                        newEnemies.put(TypeUnit.SKIRMISHER, 24000);
                        newEnemies.put(TypeUnit.RIDER, 24000);
                        newEnemies.put(TypeUnit.CATAPULT, 8000);
                        newEnemies.put(TypeUnit.TREBUCHET, 4800);
                        break;

                    // Level 4 gives 18000 + 2000 × 4 = 26000 for each stage 4 type.
                    case 4:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 26000);
                        newEnemies.put(TypeUnit.BARBARIAN, 26000);
                        newEnemies.put(TypeUnit.HALBERDIER, 26000);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 26000);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 26000);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 26000);
                        break;

                    // Level 5 is one of two uneven levels in this stage: 8000 each for the first
                    // three types and 48000 each for the last three. The six still sum to 168000,
                    // the same as six at this level's main count of 28000.
                    case 5:
                        newEnemies.put(TypeUnit.INFANTRY, 8000);
                        newEnemies.put(TypeUnit.ARCHER, 8000);
                        newEnemies.put(TypeUnit.LANCER, 8000);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 48000);
                        newEnemies.put(TypeUnit.KNIGHT, 48000);
                        newEnemies.put(TypeUnit.GLADIATOR, 48000);
                        break;

                    // Level 6: 30000 for five types and REANIMATED_MONSTROSITY at half, 15000.
                    case 6:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 30000);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 30000);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 30000);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 30000);
                        newEnemies.put(TypeUnit.NECROMANCER, 30000);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 15000);
                        break;

                    // Level 7: 32000 for five types and ROCK_GIANT at a quarter, 8000.
                    case 7:
                        newEnemies.put(TypeUnit.HEADHUNTER, 32000);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 32000);
                        newEnemies.put(TypeUnit.BERSERKER, 32000);
                        newEnemies.put(TypeUnit.SHAMAN, 32000);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 32000);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 8000);
                        break;

                    // Level 8 brings back the stage 1 set, one full cycle after level 1, at 18000
                    // + 16000 = 34000 each.
                    case 8:
                        newEnemies.put(TypeUnit.VANGUARD, 34000);
                        newEnemies.put(TypeUnit.SENTINEL, 34000);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 34000);
                        newEnemies.put(TypeUnit.MAGE, 34000);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 34000);
                        newEnemies.put(TypeUnit.DRUID, 34000);
                        break;

                    case 9:
                        newEnemies.put(TypeUnit.RAIDER, 36000);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 36000);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 36000);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 36000);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 36000);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 36000);
                        break;

                    // Level 10 is not an uneven level in this stage; it follows the rule at 38000,
                    // with CATAPULT at 38000 / 3 = 12666 once the fraction is dropped and
                    // TREBUCHET at 7600.
                    case 10:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 38000);
                        newEnemies.put(TypeUnit.MILITIA, 38000);
                        newEnemies.put(TypeUnit.SKIRMISHER, 38000);
                        newEnemies.put(TypeUnit.RIDER, 38000);
                        newEnemies.put(TypeUnit.CATAPULT, 12666);
                        newEnemies.put(TypeUnit.TREBUCHET, 7600);
                        break;

                    case 11:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 40000);
                        newEnemies.put(TypeUnit.BARBARIAN, 40000);
                        newEnemies.put(TypeUnit.HALBERDIER, 40000);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 40000);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 40000);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 40000);
                        break;

                    case 12:
                        newEnemies.put(TypeUnit.INFANTRY, 42000);
                        newEnemies.put(TypeUnit.ARCHER, 42000);
                        newEnemies.put(TypeUnit.LANCER, 42000);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 42000);
                        newEnemies.put(TypeUnit.KNIGHT, 42000);
                        newEnemies.put(TypeUnit.GLADIATOR, 42000);
                        break;

                    // Level 13: 44000 for five types and REANIMATED_MONSTROSITY 22000.
                    case 13:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 44000);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 44000);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 44000);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 44000);
                        newEnemies.put(TypeUnit.NECROMANCER, 44000);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 22000);
                        break;

                    // Level 14: 46000 for five types and ROCK_GIANT 11500.
                    case 14:
                        newEnemies.put(TypeUnit.HEADHUNTER, 46000);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 46000);
                        newEnemies.put(TypeUnit.BERSERKER, 46000);
                        newEnemies.put(TypeUnit.SHAMAN, 46000);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 46000);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 11500);
                        break;

                    // Level 15 is the other uneven level: 8000 each for VANGUARD, SENTINEL and
                    // GLAIVE_MASTER and 88000 each for the other three. Their total, 3 × 8000 + 3
                    // × 88000 = 288000, equals six at this level's main count of 48000.
                    case 15:
                        newEnemies.put(TypeUnit.VANGUARD, 8000);
                        newEnemies.put(TypeUnit.SENTINEL, 8000);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 8000);
                        newEnemies.put(TypeUnit.MAGE, 88000);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 88000);
                        newEnemies.put(TypeUnit.DRUID, 88000);
                        break;

                    case 16:
                        newEnemies.put(TypeUnit.RAIDER, 50000);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 50000);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 50000);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 50000);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 50000);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 50000);
                        break;

                    case 17:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 52000);
                        newEnemies.put(TypeUnit.MILITIA, 52000);
                        newEnemies.put(TypeUnit.SKIRMISHER, 52000);
                        newEnemies.put(TypeUnit.RIDER, 52000);
                        // Level 17 main count 52000 gives CATAPULT 52000 / 3 = 17333 and TREBUCHET
                        // 10400.
                        newEnemies.put(TypeUnit.CATAPULT, 17333);
                        newEnemies.put(TypeUnit.TREBUCHET, 10400);
                        break;

                    case 18:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 54000);
                        newEnemies.put(TypeUnit.BARBARIAN, 54000);
                        newEnemies.put(TypeUnit.HALBERDIER, 54000);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 54000);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 54000);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 54000);
                        break;

                    case 19:
                        newEnemies.put(TypeUnit.INFANTRY, 56000);
                        newEnemies.put(TypeUnit.ARCHER, 56000);
                        newEnemies.put(TypeUnit.LANCER, 56000);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 56000);
                        newEnemies.put(TypeUnit.KNIGHT, 56000);
                        newEnemies.put(TypeUnit.GLADIATOR, 56000);
                        break;

                    // Outside 1 to 19 the stage 6 set returns, weighted to DEATH_KNIGHT and
                    // NECROMANCER at 108000, with REANIMATED_MONSTROSITY at half, 54000, and the
                    // other three at 8000. Level 20 lands here, and stageRace(8, 20) returns
                    // UNDEAD, the matching race.
                    default:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 8000);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 8000);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 8000);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 108000);
                        newEnemies.put(TypeUnit.NECROMANCER, 108000);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 54000);
                        break;
                }
                break;

            // Stage 9 moves the rotation back one place, starting with the stage 7 set at level 1,
            // just as stageRace(9, 1) returns TROLL. The main count is 57000 + 3000 × level: 60000
            // at level 1 and 114000 at level 19, with the derived types keeping their usual
            // ratios.
            case 9:
                switch (level) {
                    case 1:
                        newEnemies.put(TypeUnit.HEADHUNTER, 60000);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 60000);
                        newEnemies.put(TypeUnit.BERSERKER, 60000);
                        newEnemies.put(TypeUnit.SHAMAN, 60000);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 60000);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 15000);
                        break;

                    // Level 2 brings the stage 1 set at 57000 + 6000 = 63000 each.
                    case 2:
                        newEnemies.put(TypeUnit.VANGUARD, 63000);
                        newEnemies.put(TypeUnit.SENTINEL, 63000);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 63000);
                        newEnemies.put(TypeUnit.MAGE, 63000);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 63000);
                        newEnemies.put(TypeUnit.DRUID, 63000);
                        break;

                    case 3:
                        newEnemies.put(TypeUnit.RAIDER, 66000);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 66000);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 66000);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 66000);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 66000);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 66000);
                        break;

                    // Level 4: 69000 for the main four, CATAPULT 69000 / 3 = 23000 and TREBUCHET
                    // 69000 / 5 = 13800.
                    case 4:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 69000);
                        newEnemies.put(TypeUnit.MILITIA, 69000);
                        newEnemies.put(TypeUnit.SKIRMISHER, 69000);
                        newEnemies.put(TypeUnit.RIDER, 69000);
                        newEnemies.put(TypeUnit.CATAPULT, 23000);
                        newEnemies.put(TypeUnit.TREBUCHET, 13800);
                        break;

                    // Level 5 splits the stage 4 set into 2000 each for the first three and 142000
                    // each for the last three. The total, 6000 + 426000 = 432000, equals six at
                    // this level's main count of 72000.
                    case 5:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 2000);
                        newEnemies.put(TypeUnit.BARBARIAN, 2000);
                        newEnemies.put(TypeUnit.HALBERDIER, 2000);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 142000);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 142000);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 142000);
                        break;

                    case 6:
                        newEnemies.put(TypeUnit.INFANTRY, 75000);
                        newEnemies.put(TypeUnit.ARCHER, 75000);
                        newEnemies.put(TypeUnit.LANCER, 75000);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 75000);
                        newEnemies.put(TypeUnit.KNIGHT, 75000);
                        newEnemies.put(TypeUnit.GLADIATOR, 75000);
                        break;

                    // Level 7: 78000 for five types and REANIMATED_MONSTROSITY 39000.
                    case 7:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 78000);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 78000);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 78000);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 78000);
                        newEnemies.put(TypeUnit.NECROMANCER, 78000);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 39000);
                        break;

                    // Level 8: 81000 for five types and ROCK_GIANT 81000 / 4 = 20250.
                    case 8:
                        newEnemies.put(TypeUnit.HEADHUNTER, 81000);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 81000);
                        newEnemies.put(TypeUnit.BERSERKER, 81000);
                        newEnemies.put(TypeUnit.SHAMAN, 81000);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 81000);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 20250);
                        break;

                    case 9:
                        newEnemies.put(TypeUnit.VANGUARD, 84000);
                        newEnemies.put(TypeUnit.SENTINEL, 84000);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 84000);
                        newEnemies.put(TypeUnit.MAGE, 84000);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 84000);
                        newEnemies.put(TypeUnit.DRUID, 84000);
                        break;

                    // Level 10 splits the stage 2 set into 7000 each for the first three and
                    // 167000 each for the last three, again totalling six times the main count:
                    // 21000 + 501000 = 522000 = 6 × 87000.
                    case 10:
                        newEnemies.put(TypeUnit.RAIDER, 7000);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 7000);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 7000);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 167000);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 167000);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 167000);
                        break;

                    // Level 11: 90000 for the main four, CATAPULT 30000 and TREBUCHET 18000.
                    case 11:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 90000);
                        newEnemies.put(TypeUnit.MILITIA, 90000);
                        newEnemies.put(TypeUnit.SKIRMISHER, 90000);
                        newEnemies.put(TypeUnit.RIDER, 90000);
                        newEnemies.put(TypeUnit.CATAPULT, 30000);
                        newEnemies.put(TypeUnit.TREBUCHET, 18000);
                        break;

                    case 12:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 93000);
                        newEnemies.put(TypeUnit.BARBARIAN, 93000);
                        newEnemies.put(TypeUnit.HALBERDIER, 93000);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 93000);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 93000);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 93000);
                        break;

                    case 13:
                        newEnemies.put(TypeUnit.INFANTRY, 96000);
                        newEnemies.put(TypeUnit.ARCHER, 96000);
                        newEnemies.put(TypeUnit.LANCER, 96000);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 96000);
                        newEnemies.put(TypeUnit.KNIGHT, 96000);
                        newEnemies.put(TypeUnit.GLADIATOR, 96000);
                        break;

                    // Level 14: 99000 for five types and REANIMATED_MONSTROSITY 49500.
                    case 14:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 99000);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 99000);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 99000);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 99000);
                        newEnemies.put(TypeUnit.NECROMANCER, 99000);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 49500);
                        break;

                    // Level 15 piles the stage 7 set onto WYVERN_RIDER at 286000, with ROCK_GIANT
                    // a quarter of that, 71500, and the other four at 10000 each.
                    case 15:
                        newEnemies.put(TypeUnit.HEADHUNTER, 10000);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 10000);
                        newEnemies.put(TypeUnit.BERSERKER, 10000);
                        newEnemies.put(TypeUnit.SHAMAN, 10000);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 286000);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 71500);
                        break;

                    // Level 16 lists the stage 1 types in a different put order from levels 2 and
                    // 9; with a HashMap the order has no effect, and each type gets 105000.
                    case 16:
                        newEnemies.put(TypeUnit.DRUID, 105000);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 105000);
                        newEnemies.put(TypeUnit.MAGE, 105000);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 105000);
                        newEnemies.put(TypeUnit.SENTINEL, 105000);
                        newEnemies.put(TypeUnit.VANGUARD, 105000);
                        break;

                    case 17:
                        newEnemies.put(TypeUnit.RAIDER, 108000);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 108000);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 108000);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 108000);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 108000);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 108000);
                        break;

                    case 18:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 111000);
                        newEnemies.put(TypeUnit.MILITIA, 111000);
                        newEnemies.put(TypeUnit.SKIRMISHER, 111000);
                        newEnemies.put(TypeUnit.RIDER, 111000);
                        newEnemies.put(TypeUnit.CATAPULT, 37000);
                        newEnemies.put(TypeUnit.TREBUCHET, 22200);
                        break;

                    case 19:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 114000);
                        newEnemies.put(TypeUnit.BARBARIAN, 114000);
                        newEnemies.put(TypeUnit.HALBERDIER, 114000);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 114000);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 114000);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 114000);
                        break;

                    // Outside 1 to 19 the stage 5 set returns, with HEAVY_INFANTRY, KNIGHT and
                    // GLADIATOR at 231000 each and the other three at 10000; stageRace(9, 20)
                    // gives HUMAN, the matching race.
                    default:
                        newEnemies.put(TypeUnit.INFANTRY, 10000);
                        newEnemies.put(TypeUnit.ARCHER, 10000);
                        newEnemies.put(TypeUnit.LANCER, 10000);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 231000);
                        newEnemies.put(TypeUnit.KNIGHT, 231000);
                        newEnemies.put(TypeUnit.GLADIATOR, 231000);
                        break;
                }
                break;

            // Stage 10 starts the rotation with the stage 6 set at level 1, just as stageRace(10,
            // 1) returns UNDEAD, and uses a main count of 115000 + 5000 × level: 120000 at level 1
            // and 210000 at level 19. Only stage 10 has a table here; stageRace also answers for
            // stage 11 and up through its default branch, but this method does not.
            case 10:
                switch (level) {
                    case 1:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 120000);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 120000);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 120000);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 120000);
                        newEnemies.put(TypeUnit.NECROMANCER, 120000);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 60000);
                        break;

                    // Level 2: 125000 for five types and ROCK_GIANT at a quarter, 31250.
                    case 2:
                        newEnemies.put(TypeUnit.HEADHUNTER, 125000);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 125000);
                        newEnemies.put(TypeUnit.BERSERKER, 125000);
                        newEnemies.put(TypeUnit.SHAMAN, 125000);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 125000);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 31250);
                        break;

                    // Level 3: 130000 for each of the stage 1 types.
                    case 3:
                        newEnemies.put(TypeUnit.VANGUARD, 130000);
                        newEnemies.put(TypeUnit.SENTINEL, 130000);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 130000);
                        newEnemies.put(TypeUnit.DRUID, 130000);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 130000);
                        newEnemies.put(TypeUnit.MAGE, 130000);
                        break;

                    case 4:
                        newEnemies.put(TypeUnit.RAIDER, 135000);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 135000);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 135000);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 135000);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 135000);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 135000);
                        break;

                    // Level 5 puts RIDER at 260000 and takes the siege counts from it rather than
                    // from a shared count: CATAPULT 260000 / 3 = 86666 and TREBUCHET 260000 / 5 =
                    // 52000. The other three get 20000 each.
                    case 5:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 20000);
                        newEnemies.put(TypeUnit.MILITIA, 20000);
                        newEnemies.put(TypeUnit.SKIRMISHER, 20000);
                        newEnemies.put(TypeUnit.RIDER, 260000);
                        newEnemies.put(TypeUnit.CATAPULT, 86666);
                        newEnemies.put(TypeUnit.TREBUCHET, 52000);
                        break;

                    case 6:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 145000);
                        newEnemies.put(TypeUnit.BARBARIAN, 145000);
                        newEnemies.put(TypeUnit.HALBERDIER, 145000);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 145000);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 145000);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 145000);
                        break;

                    case 7:
                        newEnemies.put(TypeUnit.INFANTRY, 150000);
                        newEnemies.put(TypeUnit.ARCHER, 150000);
                        newEnemies.put(TypeUnit.LANCER, 150000);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 150000);
                        newEnemies.put(TypeUnit.KNIGHT, 150000);
                        newEnemies.put(TypeUnit.GLADIATOR, 150000);
                        break;

                    // Level 8: 155000 for five types and REANIMATED_MONSTROSITY 77500.
                    case 8:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 155000);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 155000);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 155000);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 155000);
                        newEnemies.put(TypeUnit.NECROMANCER, 155000);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 77500);
                        break;

                    case 9:
                        newEnemies.put(TypeUnit.HEADHUNTER, 160000);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 160000);
                        newEnemies.put(TypeUnit.BERSERKER, 160000);
                        newEnemies.put(TypeUnit.SHAMAN, 160000);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 160000);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 40000);
                        break;

                    // Level 10 splits the stage 1 set into 65000 each for the first three and
                    // 265000 each for the other three: 195000 + 795000 = 990000, six times the
                    // main count of 165000.
                    case 10:
                        newEnemies.put(TypeUnit.VANGUARD, 65000);
                        newEnemies.put(TypeUnit.SENTINEL, 65000);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 65000);
                        newEnemies.put(TypeUnit.DRUID, 265000);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 265000);
                        newEnemies.put(TypeUnit.MAGE, 265000);
                        break;

                    case 11:
                        newEnemies.put(TypeUnit.RAIDER, 170000);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 170000);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 170000);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 170000);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 170000);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 170000);
                        break;

                    // Level 12: 175000 for the main four, CATAPULT 175000 / 3 = 58333 with the
                    // fraction dropped, and TREBUCHET 35000.
                    case 12:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 175000);
                        newEnemies.put(TypeUnit.MILITIA, 175000);
                        newEnemies.put(TypeUnit.SKIRMISHER, 175000);
                        newEnemies.put(TypeUnit.RIDER, 175000);
                        newEnemies.put(TypeUnit.CATAPULT, 58333);
                        newEnemies.put(TypeUnit.TREBUCHET, 35000);
                        break;

                    case 13:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 180000);
                        newEnemies.put(TypeUnit.BARBARIAN, 180000);
                        newEnemies.put(TypeUnit.HALBERDIER, 180000);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 180000);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 180000);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 180000);
                        break;

                    case 14:
                        newEnemies.put(TypeUnit.INFANTRY, 185000);
                        newEnemies.put(TypeUnit.ARCHER, 185000);
                        newEnemies.put(TypeUnit.LANCER, 185000);
                        newEnemies.put(TypeUnit.HEAVY_INFANTRY, 185000);
                        newEnemies.put(TypeUnit.KNIGHT, 185000);
                        newEnemies.put(TypeUnit.GLADIATOR, 185000);
                        break;

                    // Level 15: DEATH_KNIGHT and NECROMANCER 290000 each, REANIMATED_MONSTROSITY
                    // at half, 145000, and 90000 each for the other three.
                    case 15:
                        newEnemies.put(TypeUnit.FLESH_WALKER, 90000);
                        newEnemies.put(TypeUnit.UNDEAD_ARCHER, 90000);
                        newEnemies.put(TypeUnit.SKELETAL_MAGE, 90000);
                        newEnemies.put(TypeUnit.DEATH_KNIGHT, 290000);
                        newEnemies.put(TypeUnit.NECROMANCER, 290000);
                        newEnemies.put(TypeUnit.REANIMATED_MONSTROSITY, 145000);
                        break;

                    // Level 16: 195000 for five types and ROCK_GIANT 48750.
                    case 16:
                        newEnemies.put(TypeUnit.HEADHUNTER, 195000);
                        newEnemies.put(TypeUnit.WITCH_DOCTOR, 195000);
                        newEnemies.put(TypeUnit.BERSERKER, 195000);
                        newEnemies.put(TypeUnit.SHAMAN, 195000);
                        newEnemies.put(TypeUnit.WYVERN_RIDER, 195000);
                        newEnemies.put(TypeUnit.ROCK_GIANT, 48750);
                        break;

                    case 17:
                        newEnemies.put(TypeUnit.VANGUARD, 200000);
                        newEnemies.put(TypeUnit.SENTINEL, 200000);
                        newEnemies.put(TypeUnit.GLAIVE_MASTER, 200000);
                        newEnemies.put(TypeUnit.DRUID, 200000);
                        newEnemies.put(TypeUnit.MASTER_RANGER, 200000);
                        newEnemies.put(TypeUnit.MAGE, 200000);
                        break;

                    case 18:
                        newEnemies.put(TypeUnit.RAIDER, 205000);
                        newEnemies.put(TypeUnit.BLADE_MASTER, 205000);
                        newEnemies.put(TypeUnit.AXE_WIELDER, 205000);
                        newEnemies.put(TypeUnit.BLOOD_HUNTER, 205000);
                        newEnemies.put(TypeUnit.WOLF_COMMANDER, 205000);
                        newEnemies.put(TypeUnit.WAR_BRINGER, 205000);
                        break;

                    // Level 19 reaches 210000 for the main four, with CATAPULT 70000 and TREBUCHET
                    // 42000.
                    case 19:
                        newEnemies.put(TypeUnit.ROCK_THROWER, 210000);
                        newEnemies.put(TypeUnit.MILITIA, 210000);
                        newEnemies.put(TypeUnit.SKIRMISHER, 210000);
                        newEnemies.put(TypeUnit.RIDER, 210000);
                        newEnemies.put(TypeUnit.CATAPULT, 70000);
                        newEnemies.put(TypeUnit.TREBUCHET, 42000);
                        break;

                    // Outside 1 to 19 the stage 4 set returns, with JUGGERNAUT, MOUNTAINEER and
                    // SHARP_SHOOTER at 425000 each and the other three at 25000; this matches
                    // DWARF from stageRace(10, 20).
                    default:
                        newEnemies.put(TypeUnit.SHIELD_BREAKER, 25000);
                        newEnemies.put(TypeUnit.BARBARIAN, 25000);
                        newEnemies.put(TypeUnit.HALBERDIER, 25000);
                        newEnemies.put(TypeUnit.JUGGERNAUT, 425000);
                        newEnemies.put(TypeUnit.MOUNTAINEER, 425000);
                        newEnemies.put(TypeUnit.SHARP_SHOOTER, 425000);
                        break;
                }
                break;

            // Stage 11 and above, stage 0 and negative stages match nothing here and leave the map
            // empty, so get on the result returns null for every unit type.
            default:
                break;

        }

        // The map holds six entries for stages 1 to 10 and none for any other stage.
        return newEnemies;
    }

}
