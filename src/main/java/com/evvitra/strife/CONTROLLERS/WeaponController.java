package com.evvitra.strife.CONTROLLERS;

public class WeaponController {

    /* Maximum capacity Formula */
    public static long checkWeaponMaximum(int attackbase, int weaponCount, int unitCount) {

        double ratio = weaponCount * 1.0 / unitCount;
        long base = attackbase * 10000;
        // Ratio capped at 0.5, so max ≤ 2×base; attackbase 3, ratio 0.25 gives 45000.
        long max = base + (long) (2L * base * (ratio > 0.5 ? 0.5 : ratio));

        return max;

    }
}
