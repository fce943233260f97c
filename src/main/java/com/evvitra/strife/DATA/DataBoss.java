/*
 * Holds fixed boss stat and reward tables keyed by TypeBoss, plus random rolls for equipment
 * fragment drops. Each stat getter interpolates linearly from a base value for THE_PROWLER toward
 * a top value returned by the default branch. The reward getters list hand-picked amounts that
 * mostly grow by about half again per boss. Every getter is a stateless static switch, so any
 * TypeBoss without its own case falls through to the largest value. The random helpers create a
 * fresh Random on each call and share no state.
 */
package com.evvitra.strife.DATA;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;
import java.util.stream.Collectors;

public class DataBoss {

    /**
     * Builds a new map with every TypeBoss value mapped to 0, so repeated calls never share a map;
     * the HashMap's iteration order is unspecified, unlike the declaration order of
     * TypeBoss.values().
     */
    public static HashMap<TypeBoss, Integer> getBosses() {
        HashMap<TypeBoss, Integer> bosses = new HashMap<>();
        TypeBoss[] boss_types = TypeBoss.values();
        for (TypeBoss boss : boss_types) {
            bosses.put(boss, 0);
        }
        return bosses;
    }

    /**
     * Returns the base 10000 plus k eighteenths of 1990000, where k is the boss's step from 0 to
     * 14. Dividing as a double before multiplying keeps the fraction until the final cast, which
     * truncates: for THE_LURKER, 1990000/18*2 is 221111.1, giving 231111, whereas integer division
     * first would give 231110.
     */
    public static long getLR(TypeBoss boss) {
        switch (boss) {
            case THE_PROWLER:
                return 10000;
            case YACUMAMA:
                // Step 1: 10000 + 110555.6 truncates to 120555.
                return (long) (10000 + ((double) 1990000 / 18) * 1);
            case THE_LURKER:
                return (long) (10000 + ((double) 1990000 / 18) * 2);
            case CORRUPTED_NYMPH:
                return (long) (10000 + ((double) 1990000 / 18) * 3);
            case FOREST_DWELLER:
                return (long) (10000 + ((double) 1990000 / 18) * 4);
            case LEAPING_THRASHER:
                return (long) (10000 + ((double) 1990000 / 18) * 5);
            case SHADOW_TREE:
                return (long) (10000 + ((double) 1990000 / 18) * 6);
            case FOREST_GOLEM:
                return (long) (10000 + ((double) 1990000 / 18) * 7);
            case VINE_DRAGON:
                return (long) (10000 + ((double) 1990000 / 18) * 8);
            case VENOMOUS_STALKER:
                return (long) (10000 + ((double) 1990000 / 18) * 9);
            case BLOOD_DRAGON:
                return (long) (10000 + ((double) 1990000 / 18) * 10);
            case DEVIL_STALK:
                return (long) (10000 + ((double) 1990000 / 18) * 11);
            case ROCK_GOLEM:
                return (long) (10000 + ((double) 1990000 / 18) * 12);
            case ASH_WALKER:
                return (long) (10000 + ((double) 1990000 / 18) * 13);
            case DEATHLY_EMBRACE:
                return (long) (10000 + ((double) 1990000 / 18) * 14);
            // Any boss not named above lands here and gets the top of the range, the base plus all
            // eighteen steps (10000 + 1990000); a null boss makes the switch throw
            // NullPointerException.
            default:
                return 2000000;
        }
    }

    /**
     * Same interpolation as getLR with base 20000 and range 2980000, so the default 3000000 is
     * step 18; for example YACUMAMA is 20000 + 165555.6, truncated to 185555.
     */
    public static long getMR(TypeBoss boss) {
        switch (boss) {
            case THE_PROWLER:
                return 20000;
            case YACUMAMA:
                return (long) (20000 + ((double) 2980000 / 18) * 1);
            case THE_LURKER:
                return (long) (20000 + ((double) 2980000 / 18) * 2);
            case CORRUPTED_NYMPH:
                return (long) (20000 + ((double) 2980000 / 18) * 3);
            case FOREST_DWELLER:
                return (long) (20000 + ((double) 2980000 / 18) * 4);
            case LEAPING_THRASHER:
                return (long) (20000 + ((double) 2980000 / 18) * 5);
            case SHADOW_TREE:
                return (long) (20000 + ((double) 2980000 / 18) * 6);
            case FOREST_GOLEM:
                return (long) (20000 + ((double) 2980000 / 18) * 7);
            case VINE_DRAGON:
                return (long) (20000 + ((double) 2980000 / 18) * 8);
            case VENOMOUS_STALKER:
                return (long) (20000 + ((double) 2980000 / 18) * 9);
            case BLOOD_DRAGON:
                return (long) (20000 + ((double) 2980000 / 18) * 10);
            case DEVIL_STALK:
                return (long) (20000 + ((double) 2980000 / 18) * 11);
            case ROCK_GOLEM:
                return (long) (20000 + ((double) 2980000 / 18) * 12);
            case ASH_WALKER:
                return (long) (20000 + ((double) 2980000 / 18) * 13);
            case DEATHLY_EMBRACE:
                return (long) (20000 + ((double) 2980000 / 18) * 14);
            default:
                return 3000000;
        }
    }

    /**
     * Same interpolation with base 50000 and range 3950000; CORRUPTED_NYMPH at step 3 gets 50000 +
     * 658333.3, truncated to 708333, and the default 4000000 is step 18.
     */
    public static long getSR(TypeBoss boss) {
        switch (boss) {
            case THE_PROWLER:
                return 50000;
            case YACUMAMA:
                return (long) (50000 + ((double) 3950000 / 18) * 1);
            case THE_LURKER:
                return (long) (50000 + ((double) 3950000 / 18) * 2);
            case CORRUPTED_NYMPH:
                return (long) (50000 + ((double) 3950000 / 18) * 3);
            case FOREST_DWELLER:
                return (long) (50000 + ((double) 3950000 / 18) * 4);
            case LEAPING_THRASHER:
                return (long) (50000 + ((double) 3950000 / 18) * 5);
            case SHADOW_TREE:
                return (long) (50000 + ((double) 3950000 / 18) * 6);
            case FOREST_GOLEM:
                return (long) (50000 + ((double) 3950000 / 18) * 7);
            case VINE_DRAGON:
                return (long) (50000 + ((double) 3950000 / 18) * 8);
            case VENOMOUS_STALKER:
                return (long) (50000 + ((double) 3950000 / 18) * 9);
            case BLOOD_DRAGON:
                return (long) (50000 + ((double) 3950000 / 18) * 10);
            case DEVIL_STALK:
                return (long) (50000 + ((double) 3950000 / 18) * 11);
            case ROCK_GOLEM:
                return (long) (50000 + ((double) 3950000 / 18) * 12);
            case ASH_WALKER:
                return (long) (50000 + ((double) 3950000 / 18) * 13);
            case DEATHLY_EMBRACE:
                return (long) (50000 + ((double) 3950000 / 18) * 14);
            default:
                return 4000000;
        }
    }

    /**
     * Same interpolation with base 100000 and range 4900000; FOREST_DWELLER at step 4 gets 100000
     * + 1088888.9, truncated to 1188888, and the default 5000000 is step 18.
     */
    public static long getM(TypeBoss boss) {
        switch (boss) {
            case THE_PROWLER:
                return 100000;
            case YACUMAMA:
                return (long) (100000 + ((double) 4900000 / 18) * 1);
            case THE_LURKER:
                return (long) (100000 + ((double) 4900000 / 18) * 2);
            case CORRUPTED_NYMPH:
                return (long) (100000 + ((double) 4900000 / 18) * 3);
            case FOREST_DWELLER:
                return (long) (100000 + ((double) 4900000 / 18) * 4);
            case LEAPING_THRASHER:
                return (long) (100000 + ((double) 4900000 / 18) * 5);
            case SHADOW_TREE:
                return (long) (100000 + ((double) 4900000 / 18) * 6);
            case FOREST_GOLEM:
                return (long) (100000 + ((double) 4900000 / 18) * 7);
            case VINE_DRAGON:
                return (long) (100000 + ((double) 4900000 / 18) * 8);
            case VENOMOUS_STALKER:
                return (long) (100000 + ((double) 4900000 / 18) * 9);
            case BLOOD_DRAGON:
                return (long) (100000 + ((double) 4900000 / 18) * 10);
            case DEVIL_STALK:
                return (long) (100000 + ((double) 4900000 / 18) * 11);
            case ROCK_GOLEM:
                return (long) (100000 + ((double) 4900000 / 18) * 12);
            case ASH_WALKER:
                return (long) (100000 + ((double) 4900000 / 18) * 13);
            case DEATHLY_EMBRACE:
                return (long) (100000 + ((double) 4900000 / 18) * 14);
            default:
                return 5000000;
        }
    }

    /**
     * Same interpolation with base 500000 and range 49500000, but 49500000/18 is exactly 2750000,
     * so no truncation happens: THE_LURKER gets 500000 + 5500000 = 6000000.
     */
    public static long getHP(TypeBoss boss) {
        switch (boss) {
            case THE_PROWLER:
                return 500000;
            case YACUMAMA:
                return (long) (500000 + ((double) 49500000 / 18) * 1);
            case THE_LURKER:
                return (long) (500000 + ((double) 49500000 / 18) * 2);
            case CORRUPTED_NYMPH:
                return (long) (500000 + ((double) 49500000 / 18) * 3);
            case FOREST_DWELLER:
                return (long) (500000 + ((double) 49500000 / 18) * 4);
            case LEAPING_THRASHER:
                return (long) (500000 + ((double) 49500000 / 18) * 5);
            case SHADOW_TREE:
                return (long) (500000 + ((double) 49500000 / 18) * 6);
            case FOREST_GOLEM:
                return (long) (500000 + ((double) 49500000 / 18) * 7);
            case VINE_DRAGON:
                return (long) (500000 + ((double) 49500000 / 18) * 8);
            case VENOMOUS_STALKER:
                return (long) (500000 + ((double) 49500000 / 18) * 9);
            case BLOOD_DRAGON:
                return (long) (500000 + ((double) 49500000 / 18) * 10);
            case DEVIL_STALK:
                return (long) (500000 + ((double) 49500000 / 18) * 11);
            case ROCK_GOLEM:
                return (long) (500000 + ((double) 49500000 / 18) * 12);
            case ASH_WALKER:
                return (long) (500000 + ((double) 49500000 / 18) * 13);
            case DEATHLY_EMBRACE:
                // Step 14, the last named boss: 500000 + 38500000 = 39000000; steps 15 to 17 have
                // no case, so the default jumps straight to step 18, 50000000.
                return (long) (500000 + ((double) 49500000 / 18) * 14);
            default:
                return 50000000;
        }
    }

    /**
     * Fixed gold reward per boss, growing by roughly half again at each tier: the first four are
     * exact 1.5 multiples (100000, 150000, 225000, 337500) and later ones are rounded figures;
     * unlisted bosses get 44000000.
     */
    public static long getGold(TypeBoss boss) {
        switch (boss) {
            case THE_PROWLER:
                return 100000;
            case YACUMAMA:
                return 150000;
            case THE_LURKER:
                return 225000;
            case CORRUPTED_NYMPH:
                return 337500;
            case FOREST_DWELLER:
                return 500000;
            case LEAPING_THRASHER:
                return 760000;
            case SHADOW_TREE:
                return 1100000;
            case FOREST_GOLEM:
                return 1700000;
            case VINE_DRAGON:
                return 2500000;
            case VENOMOUS_STALKER:
                return 3850000;
            case BLOOD_DRAGON:
                return 5750000;
            case DEVIL_STALK:
                return 8600000;
            case ROCK_GOLEM:
                return 13000000;
            case ASH_WALKER:
                return 19500000;
            case DEATHLY_EMBRACE:
                return 29000000;
            default:
                return 44000000;
        }
    }

    /**
     * Wood rewards follow the same roughly 1.5x climb, from 1500 up to 430000 for DEATHLY_EMBRACE
     * and 650000 for any other boss.
     */
    public static long getWood(TypeBoss boss) {
        switch (boss) {
            case THE_PROWLER:
                return 1500;
            case YACUMAMA:
                return 2250;
            case THE_LURKER:
                return 3300;
            case CORRUPTED_NYMPH:
                return 5000;
            case FOREST_DWELLER:
                return 7500;
            case LEAPING_THRASHER:
                return 11500;
            case SHADOW_TREE:
                return 17000;
            case FOREST_GOLEM:
                return 25000;
            case VINE_DRAGON:
                return 38000;
            case VENOMOUS_STALKER:
                return 55000;
            case BLOOD_DRAGON:
                return 85000;
            case DEVIL_STALK:
                return 130000;
            case ROCK_GOLEM:
                return 200000;
            case ASH_WALKER:
                return 300000;
            case DEATHLY_EMBRACE:
                return 430000;
            default:
                return 650000;
        }
    }

    /**
     * Iron rewards start at 1400 and are exact 1.5 steps through 4725 (1400, 2100, 3150, 4725),
     * then rounded figures; the default is 600000.
     */
    public static long getIron(TypeBoss boss) {
        switch (boss) {
            case THE_PROWLER:
                return 1400;
            case YACUMAMA:
                return 2100;
            case THE_LURKER:
                return 3150;
            case CORRUPTED_NYMPH:
                return 4725;
            case FOREST_DWELLER:
                return 7000;
            case LEAPING_THRASHER:
                return 10000;
            case SHADOW_TREE:
                return 16000;
            case FOREST_GOLEM:
                return 24000;
            case VINE_DRAGON:
                return 35000;
            case VENOMOUS_STALKER:
                return 53000;
            case BLOOD_DRAGON:
                return 80000;
            case DEVIL_STALK:
                return 120000;
            case ROCK_GOLEM:
                return 180000;
            case ASH_WALKER:
                return 275000;
            case DEATHLY_EMBRACE:
                return 400000;
            default:
                return 600000;
        }
    }

    /**
     * Food starts at 40000 and climbs by about 1.5x per tier (40000, 60000, 90000, 135000, 200000)
     * to 17500000 in the default branch.
     */
    public static long getFood(TypeBoss boss) {
        switch (boss) {
            case THE_PROWLER:
                return 40000;
            case YACUMAMA:
                return 60000;
            case THE_LURKER:
                return 90000;
            case CORRUPTED_NYMPH:
                return 135000;
            case FOREST_DWELLER:
                return 200000;
            case LEAPING_THRASHER:
                return 300000;
            case SHADOW_TREE:
                return 450000;
            case FOREST_GOLEM:
                return 700000;
            case VINE_DRAGON:
                return 1000000;
            case VENOMOUS_STALKER:
                return 1500000;
            case BLOOD_DRAGON:
                return 2300000;
            case DEVIL_STALK:
                return 3500000;
            case ROCK_GOLEM:
                return 5000000;
            case ASH_WALKER:
                return 7750000;
            case DEATHLY_EMBRACE:
                return 11000000;
            default:
                return 17500000;
        }
    }

    /**
     * Essence grows linearly rather than geometrically: +50 per tier up to 500 at VINE_DRAGON,
     * +100 per tier up to 1000 at ASH_WALKER, then +250 to 1250 and to 1500 for the default.
     */
    public static long getEssence(TypeBoss boss) {
        switch (boss) {
            case THE_PROWLER:
                return 100;
            case YACUMAMA:
                return 150;
            case THE_LURKER:
                return 200;
            case CORRUPTED_NYMPH:
                return 250;
            case FOREST_DWELLER:
                return 300;
            case LEAPING_THRASHER:
                return 350;
            case SHADOW_TREE:
                return 400;
            case FOREST_GOLEM:
                return 450;
            case VINE_DRAGON:
                return 500;
            case VENOMOUS_STALKER:
                return 600;
            case BLOOD_DRAGON:
                return 700;
            case DEVIL_STALK:
                return 800;
            case ROCK_GOLEM:
                return 900;
            case ASH_WALKER:
                return 1000;
            case DEATHLY_EMBRACE:
                return 1250;
            default:
                return 1500;
        }
    }

    /**
     * Rolls a fresh Random: nextDouble returns a value in [0, 1), so the result is true with
     * probability one half, and the same odds apply whatever boss is passed.
     */
    public static boolean checkFragmentChance(TypeBoss boss) {
        Random random = new Random();
        return random.nextDouble() < 0.5;
    }

    public static TypeEquipment getFragmentType() {
        // Collects every TypeEquipment for which DataEquipment.checkSlot reports the "TRINKET"
        // slot; the array is rebuilt on each call, so trinket types added to the enum are picked
        // up with no change here.
        TypeEquipment[] fragment_types = Arrays.stream(TypeEquipment.values())
                .filter(e -> DataEquipment.checkSlot(e, "TRINKET"))
                .collect(Collectors.toList()).toArray(new TypeEquipment[0]);
        Random random = new Random();
        // Picks one candidate uniformly; if no equipment matches the trinket slot, nextInt(0)
        // throws IllegalArgumentException.
        return fragment_types[random.nextInt(fragment_types.length)];
    }
}
