/*
 * Turns a caster's spell constant and current game state into spell effect sizes, with one static
 * method per spell plus checkSpellType, which sorts spell types into three groups. Every potency
 * method multiplies the constant by 1.05 when the shared PlayerAccount.player_continent is EDILAR.
 * Self-targeted spells scale with the constant per tile owned, and some draw a fresh Random roll.
 * Attack spells scale with the constant per enemy defence and an army-to-defence ratio, and are
 * reduced while a deadline compared with Firebase Timestamp.now() has not yet passed. Several
 * results are clamped against shared player state such as population and land limits.
 */
package com.evvitra.strife.DATA;

import com.google.firebase.Timestamp;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.PLAYER.PlayerPopulation;

import java.util.Random;

public class DataMagic
{
    /**
     * Returns 2 for the four spells whose potency methods here take tiles owned (truesight,
     * gateway, fog, wall of fire), 1 for the four that take enemy armies and defence, and 0 for
     * any other type.
     */
    public static int checkSpellType(TypeMagic type_magic)
    {
        switch (type_magic)
        {
            case TRUESIGHT:
            case ARCANE_GATEWAY:
            case DENSE_FOG:
            case WALL_OF_FIRE:
                return 2;
            case ARCANE_ROT:
            case BLACK_RUST:
            case RAIN_OF_FIRE:
            case EARTHQUAKE:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Scales half the total by the constant per tile owned. With tilesOwned 0 the ratio is
     * infinite, so a positive half-total casts to Long.MAX_VALUE, while a half-total of 0 gives
     * NaN and casts to 0.
     */
    public static long blessingPotency(int magicConst, int tilesOwned, long total)
    {
        double dubMagic = magicConst;
        if(PlayerAccount.player_continent.equals(TypeContinent.EDILAR)) {dubMagic *= 1.05;}
        dubMagic = dubMagic * 1.0 / tilesOwned;
        // total/2 is long division done first, so an odd total loses one. For example, constant
        // 100, 50 tiles and total 1001 give 500 * 2.0 = 1000.
        return (long) (total/2 * dubMagic);
    }

    /**
     * Gives the same value as blessingPotency for the same arguments.
     */
    public static long growingCropPotency(int magicConst, int tilesOwned, long total)
    {
        double dubMagic = magicConst;
        if(PlayerAccount.player_continent.equals(TypeContinent.EDILAR)) {dubMagic *= 1.05;}
        dubMagic = dubMagic * 1.0 / tilesOwned;
        return (long) (total/2 * dubMagic);
    }

    public static long unnaturalGrowthPotency(int magicConst, int tilesOwned, long total)
    {
       // Reads the shared population singleton, so it must be loaded before this is called.
       long currentPopulation = PlayerPopulation.player_population_obj.current_population;
       double dubMagic = magicConst;
       if(PlayerAccount.player_continent.equals(TypeContinent.EDILAR)) {dubMagic *= 1.05;}
       dubMagic = dubMagic * 1.0 / tilesOwned;
       // Unlike blessing and crops, the whole total is used here, not half of it.
       long growth = (long) (total * dubMagic);
       // Growth is capped so the population never exceeds its maximum
       if(currentPopulation + growth > PlayerPopulation.player_population_obj.getMaximumPopulation()) {return PlayerPopulation.player_population_obj.getMaximumPopulation() - currentPopulation;}
       else {return growth;}
    }

    /**
     * Returns land gained from a random roll, raised to a floor set by the constant per tile and
     * limited by the room left under the land maximum.
     */
    public static int farseeingPotency(int magicConst, int tilesOwned, double chance)
    {
        int returnValue;
        double bonus = 1.0;
        if(PlayerAccount.player_continent.equals(TypeContinent.EDILAR)) {bonus = 1.05;}
        double dubMagic = magicConst;
        double dubTiles = tilesOwned;
        // magicRatio carries the continent bonus and is doubled, and it sizes the roll. baseRatio
        // has neither, and it only picks the floor tier.
        double magicRatio = bonus * dubMagic * 2.0 / dubTiles;
        double baseRatio = dubMagic * 1.0 / dubTiles;
        // nextInt rejects a bound of 0, so a bound that truncates below 1 returns early. The
        // bound, magicRatio * 120, must truncate to at least 1.
        if ((int) (magicRatio * 120.0) < 1) {return 0;}
        double finalRandom = magicRatio * 120.0;
        // The roll is uniform over 0 up to one below the truncated bound. For example, constant
        // 300 and 100 tiles give ratio 6 and bound 720.
        double getRand = new Random().nextInt((int) finalRandom);
        double lastCalc = getRand * chance;
        // The roll is multiplied by chance and then divided by 100 and rounded. A roll of 400 with
        // chance 1 gives 4.
        lastCalc = Math.round(lastCalc / 100);
        // The chain works out to max(lastCalc, floor): baseRatio of at least 3, 2.5, 2, 1.5 or 1
        // sets a floor of 5, 4, 3, 2 or 1, and larger rolls pass through. For example, baseRatio
        // 2.5 with lastCalc 3 gives 4, while lastCalc 5 gives 5 from the else branch.
        if(lastCalc <= 5 && baseRatio >= 3) {returnValue = 5;}
        else if(lastCalc <= 4 && baseRatio >= 2.5) {returnValue = 4;}
        else if(lastCalc <= 3 && baseRatio >=2) {returnValue = 3;}
        else if(lastCalc <= 2 && baseRatio >= 1.5) {returnValue = 2;}
        else if(lastCalc <= 1 && baseRatio >= 1) {returnValue = 1;}
        else {returnValue = (int) lastCalc;}
        // Caps the gain at the land still free. If land is already above the maximum, the
        // difference returned is negative.
        if(PlayerAccount.player_land_castles_obj.getPlayer_land() + returnValue > PlayerAccount.player_land_castles_obj.getMaxLand())
        {
            return PlayerAccount.player_land_castles_obj.getMaxLand() - PlayerAccount.player_land_castles_obj.getPlayer_land();
        }
        else {return returnValue;}
    }

    /**
     * The bound is constant / tilesOwned * 1500. The top tier needs a roll of 1250 or more, so
     * that ratio must exceed 5/6. A ratio below 1/1500 truncates the bound to 0 and gives 0.
     */
    public static int wallOfFirePotency(int magicConst, int tilesOwned, int level)
    {
        int returnValue;
        double dubTiles = tilesOwned;
        double dubConst = magicConst;
        if(PlayerAccount.player_continent.equals(TypeContinent.EDILAR)) {dubConst *= 1.05;}
        // The continent bonus is already in dubConst here, so the bound the Javadoc describes
        // includes it.
        double indexNum = dubConst * 1.0 / dubTiles * 1.0 * 1500;
        if ((int) indexNum < 1) {return 0;}
        int getRand = new Random().nextInt((int) indexNum);
        // Levels 1 to 5 pick tables whose steps are roughly even up to 1250, topping out at 6 to
        // 10. Any other level uses 250-wide steps with a top of 5. For example, ratio 1 gives
        // bound 1500, and at level 5 a roll of 900 falls in the 875 step and returns 7.
        switch(level)
        {
            case 1:
                if(getRand >= 1250) {returnValue = 6;}
                else if(getRand >= 1040) {returnValue = 5;}
                else if(getRand >= 832) {returnValue = 4;}
                else if(getRand >= 624) {returnValue = 3;}
                else if(getRand >= 416) {returnValue = 2;}
                else if(getRand >= 200) {returnValue = 1;}
                else{returnValue = 0;}
                break;
            case 2:
                if(getRand >= 1250) {returnValue = 7;}
                else if(getRand >= 1071) {returnValue = 6;}
                else if(getRand >= 892) {returnValue = 5;}
                else if(getRand >= 714) {returnValue = 4;}
                else if(getRand >= 535) {returnValue = 3;}
                else if(getRand >= 357) {returnValue = 2;}
                else if(getRand >= 178) {returnValue = 1;}
                else{returnValue = 0;}
                break;
            case 3:
                if(getRand >= 1250) {returnValue = 8;}
                else if(getRand >= 1093) {returnValue = 7;}
                else if(getRand >= 937) {returnValue = 6;}
                else if(getRand >= 781) {returnValue = 5;}
                else if(getRand >= 625) {returnValue = 4;}
                else if(getRand >= 468) {returnValue = 3;}
                else if(getRand >= 312) {returnValue = 2;}
                else if(getRand >= 156) {returnValue = 1;}
                else{returnValue = 0;}
                break;
            case 4:
                if(getRand >= 1250) {returnValue = 9;}
                else if(getRand >= 1111) {returnValue = 8;}
                else if(getRand >= 972) {returnValue = 7;}
                else if(getRand >= 833) {returnValue = 6;}
                else if(getRand >= 694) {returnValue = 5;}
                else if(getRand >= 555) {returnValue = 4;}
                else if(getRand >= 416) {returnValue = 3;}
                else if(getRand >= 277) {returnValue = 2;}
                else if(getRand >= 138) {returnValue = 1;}
                else{returnValue = 0;}
                break;
            case 5:
                if(getRand >= 1250) {returnValue = 10;}
                else if(getRand >= 1125) {returnValue = 9;}
                else if(getRand >= 1000) {returnValue = 8;}
                else if(getRand >= 875) {returnValue = 7;}
                else if(getRand >= 750) {returnValue = 6;}
                else if(getRand >= 625) {returnValue = 5;}
                else if(getRand >= 500) {returnValue = 4;}
                else if(getRand >= 375) {returnValue = 3;}
                else if(getRand >= 250) {returnValue = 2;}
                else if(getRand >= 125) {returnValue = 1;}
                else{returnValue = 0;}
                break;
            default:
                if(getRand >= 1250) {returnValue = 5;}
                else if(getRand >= 1000) {returnValue = 4;}
                else if(getRand >= 750) {returnValue = 3;}
                else if(getRand >= 500) {returnValue = 2;}
                else if(getRand >= 250) {returnValue = 1;}
                else{returnValue = 0;}
                break;
        }
        return returnValue;
    }

    /**
     * Uses the same 1500-scaled bound and roll as wallOfFirePotency, with a result that depends on
     * both the roll band and the level.
     */
    public static int denseFogPotency(int magicConst, int tilesOwned, int level)
    {
        int returnValue;
        double dubTiles = tilesOwned;
        double dubConst = magicConst;
        if(PlayerAccount.player_continent.equals(TypeContinent.EDILAR)) {dubConst *= 1.05;}
        double indexNum = dubConst * 1.0 / dubTiles * 1.0 * 1500;
        if ((int) indexNum < 1) {return 0;}
        int getRand = new Random().nextInt((int) indexNum);
        // Each 250-wide band gives a fifth more of the top value level * 20 + 300. At level 3 the
        // bands give 0, 72, 144, 216, 288 and 360.
        if(getRand >= 1250) {returnValue = level * 20 + 300;}
        else if(getRand >= 1000) {returnValue = (int) (level * 20 * 0.8 + 240.0);}
        else if(getRand >= 750) {returnValue = (int) (level * 20 * 0.6 + 180.0);}
        else if(getRand >= 500) {returnValue = (int) (level * 20 * 0.4 + 120.0);}
        else if(getRand >= 250) {returnValue = (int) (level * 20 * 0.2 + 60.0);}
        else{returnValue = 0;}
        return returnValue;
    }

    /**
     * Returns damage against airCount, capped at a quarter of airCount. Defence and enemyArmies
     * are used as divisors.
     */
    public static int rainOfFirePotency(int spellConst, int defence, int spellLevel, int enemyArmies, int destroyPercentage, int airCount, long timeLeft, int airTower)
    {
        int calcDamage;
        double reData;
        double debilitationFactor;
        double dubEnemyArmies = enemyArmies * 1.0;
        double dubSpellConst = spellConst * 1.0;
        double dubDestroyPercent = destroyPercentage * 1.0;
        double dubAirCount = airCount * 1.0;
        // Once enemies reach twice the defence, reData is 0.1 * defence / enemies. Otherwise the
        // next test holds and gives 0.25 * enemies / defence. For example, defence 100 gives
        // 10/300 for 300 enemies and 0.25 for 100 enemies.
        if(dubEnemyArmies >= 2 * defence)
        {
            debilitationFactor = defence * 0.1;
            reData = debilitationFactor / dubEnemyArmies;
        }
        else if(dubEnemyArmies <= 2 * defence)
        {
            debilitationFactor = 0.25 * dubEnemyArmies;
            reData = debilitationFactor / defence;
        }
        else if(dubEnemyArmies > defence)
        {
            reData = defence / dubEnemyArmies;
        }
        else if(defence > dubEnemyArmies)
        {
            reData = dubEnemyArmies / defence;
        }
        else
        {
            reData = 1;
        }
        if(PlayerAccount.player_continent.equals(TypeContinent.EDILAR)) {dubSpellConst *= 1.05;}
        double dubSpellLevel = spellLevel * 0.05;
        // This is the constant per defence minus destroyPercentage per enemy army, floored at 0,
        // so a large destroy figure can cancel the spell.
        double magicStrength = dubSpellConst / defence - dubDestroyPercent / dubEnemyArmies;
        if(magicStrength < 0)
        {
            magicStrength = 0;
        }
        debilitationFactor = 1.0;
        // timeLeft is compared with the current epoch seconds. While it is still ahead, each air
        // tower takes 5 points off 0.75, reaching 0 at 15 towers.
        if(timeLeft >= Timestamp.now().getSeconds())
        {
            debilitationFactor = 0.75 - airTower * 5.0 / 100.0;
        }
        // The inner int cast truncates before the level multiplier of 1 + 0.05 per level. For
        // example, constant 500, defence 100, 100 enemies, factor 1 and 1000 air give 5 * 6 * 0.25
        // / 100 * 1000 = 75, and at level 2 that is 75 * 1.1 = 82.
        calcDamage = (int) ((int) (debilitationFactor * (magicStrength * 6.0 * reData) / 100.0 * dubAirCount) * (dubSpellLevel + 1.0));
        double damageCap = dubAirCount * 0.25;
        if (calcDamage > damageCap)
        {
            calcDamage = (int) damageCap;
        }
        return calcDamage;
    }

    /**
     * Follows the same ratio and time-window steps as rainOfFirePotency but scales totalAmount.
     * Its level step is 0.1, and its cap moves with resist towers.
     */
    public static long arcaneRotPotency(int spellConst, int defence, int spellLevel, int enemyArmies, int destroyPercentage, long totalAmount, long timeLeft, int airCount, int resistTower)
    {
        long damage;
        double reData;
        double debilitationFactor;
        double dubEnemyArmies = enemyArmies * 1.0;
        double dubSpellConst = spellConst * 1.0;
        double dubDestroyPercent = destroyPercentage * 1.0;
        double dubResistTower = resistTower * 1.0;
        double dubTotal = totalAmount;
        if(dubEnemyArmies >= 2 * defence)
        {
            debilitationFactor = defence * 0.1;
            reData = debilitationFactor / dubEnemyArmies;
        }
        else if(dubEnemyArmies <= 2 * defence)
        {
            debilitationFactor = 0.25 * dubEnemyArmies;
            reData = debilitationFactor / defence;
        }
        else if(dubEnemyArmies > defence)
        {
            reData = defence / dubEnemyArmies;
        }
        else if(defence > dubEnemyArmies)
        {
            reData = dubEnemyArmies / defence;
        }
        else
        {
            reData = 1;
        }
        if(PlayerAccount.player_continent.equals(TypeContinent.EDILAR)) {dubSpellConst *= 1.05;}
        double dubSpellLevel = spellLevel * 0.1;
        double magicStrength = dubSpellConst / defence - dubDestroyPercent / dubEnemyArmies;
        if(magicStrength < 0)
        {
            magicStrength = 0;
        }
        debilitationFactor = 1.0;
        if(timeLeft >= Timestamp.now().getSeconds())
        {
            // In this method the time-window reduction counts airCount, not a tower parameter.
            debilitationFactor = 0.75 - airCount * 5.0 / 100.0;
        }
        // The inner (int) cast saturates at Integer.MAX_VALUE, so base damage above about 2.1
        // billion is clipped even though the result is a long.
        damage = (long) ((int) (debilitationFactor * (magicStrength * 6.0 * reData) / 100.0 * dubTotal) * (dubSpellLevel + 1.0));
        // Resist towers lower the cap, down to a quarter of the total
        double resistRatio = dubResistTower / dubEnemyArmies;
        // The resist ratio is capped at 0.5, so the cap runs from half to a quarter of the total.
        // For example, 20 towers against 100 armies give 0.5 - 0.1 = 0.4, which is 4000 of 10000.
        long damageCap = (int) ((0.5 - (resistRatio > 0.5 ? 0.5 : resistRatio) / 2.0) * dubTotal);
        if(damage > damageCap)
        {
            damage = damageCap;
        }
        return damage;
    }

    /**
     * Computes the same damage and cap as arcaneRotPotency, held and returned as int.
     */
    public static int blackRustPotency(int spellConst, int defence, int spellLevel, int enemyArmies, int destroyPercentage, long totalAmount, long timeLeft, int airCount, int resistTower)
    {
        int damage;
        double reData;
        double debilitationFactor;
        double dubEnemyArmies = enemyArmies * 1.0;
        double dubSpellConst = spellConst * 1.0;
        double dubDestroyPercent = destroyPercentage * 1.0;
        double dubResistTower = resistTower * 1.0;
        double dubTotal = totalAmount;
        if(dubEnemyArmies >= 2 * defence)
        {
            debilitationFactor = defence * 0.1;
            reData = debilitationFactor / dubEnemyArmies;
        }
        else if(dubEnemyArmies <= 2 * defence)
        {
            debilitationFactor = 0.25 * dubEnemyArmies;
            reData = debilitationFactor / defence;
        }
        else if(dubEnemyArmies > defence)
        {
            reData = defence / dubEnemyArmies;
        }
        else if(defence > dubEnemyArmies)
        {
            reData = dubEnemyArmies / defence;
        }
        else
        {
            reData = 1;
        }
        if(PlayerAccount.player_continent.equals(TypeContinent.EDILAR)) {dubSpellConst *= 1.05;}
        double dubSpellLevel = spellLevel * 0.1;
        double magicStrength = dubSpellConst / defence - dubDestroyPercent / dubEnemyArmies;
        if(magicStrength < 0)
        {
            magicStrength = 0;
        }
        debilitationFactor = 1.0;
        if(timeLeft >= Timestamp.now().getSeconds())
        {
            debilitationFactor = 0.75 - airCount * 5.0 / 100.0;
        }
        damage = (int) ((int) (debilitationFactor * (magicStrength * 6.0 * reData) / 100.0 * dubTotal) * (dubSpellLevel + 1.0));
        // Resist towers lower the cap, down to a quarter of the total
        double resistRatio = dubResistTower / dubEnemyArmies;
        int damageCap = (int) ((0.5 - (resistRatio > 0.5 ? 0.5 : resistRatio) / 2.0) * dubTotal);
        if(damage > damageCap)
        {
            damage = damageCap;
        }
        return damage;
    }

    /**
     * Unlike the other attack spells, this has no destroy subtraction and no magicStrength floor.
     */
    public static long earthquakePotency(int spellConst, int defence, int spellLevel, int enemyArmies, long timeLeft, int airCount)
    {
        long getDamage;
        double divisionStr;
        double reData;
        double debilitationFactor;
        double dubEnemyArmies = enemyArmies * 1.0;
        double dubSpellConst = spellConst * 1.0;
        if(dubEnemyArmies >= 2 * defence)
        {
            debilitationFactor = defence * 0.1;
            reData = debilitationFactor / dubEnemyArmies;
        }
        else if(dubEnemyArmies <= 2 * defence)
        {
            debilitationFactor = 0.25 * dubEnemyArmies;
            reData = debilitationFactor / defence;
        }
        else if(dubEnemyArmies > defence)
        {
            reData = defence / dubEnemyArmies;
        }
        else if(defence > dubEnemyArmies)
        {
            reData = dubEnemyArmies / defence;
        }
        else
        {
            reData = 1;
        }
        double dubSpellLevel = spellLevel * 0.05;
        if(PlayerAccount.player_continent.equals(TypeContinent.EDILAR)) {dubSpellConst *= 1.05;}
        debilitationFactor = 1.0;
        if(timeLeft >= Timestamp.now().getSeconds())
        {
            debilitationFactor = 0.75 - airCount * 5.0 / 100.0;
        }
        // divisionStr is factor * 0.6 * constant / defence. With constant 500, defence 100, 100
        // enemies and factor 1, it is 3, and the damage is round(3 * 0.08 * 100 * 0.25) = 6 at
        // level 0.
        divisionStr = debilitationFactor * (dubSpellConst / defence * 60.0 / 100.0);
        getDamage = Math.round(divisionStr * 0.08 * dubEnemyArmies * reData * (dubSpellLevel + 1.0));
        // 0.1 * enemyArmies * 10 equals enemyArmies, so damage never exceeds the enemy army count.
        if(getDamage > 0.1 * enemyArmies * 10)
        {
            getDamage = (int) (0.1 * enemyArmies * 10);
        }
        return getDamage;
    }

    /**
     * Returns the constant per tile, scaled down by how far tiles and armies differ, with a floor
     * of 0.004.
     */
    public static double truesightPotency(int magicConst, int tilesOwned, int armiesOwned)
    {
        double returnValue;
        returnValue = 1;
        double dubMagic = magicConst;
        double dubTiles = tilesOwned;
        double dubArmies = armiesOwned;
        // The smaller of tiles and armies is divided by the larger, so the factor is at most 1 and
        // stays 1 when they are equal. For example, constant 200, 100 tiles and 50 armies give 0.5
        // * 2 = 1.0.
        if(dubTiles > dubArmies)
        {
            returnValue = dubArmies / dubTiles;
        }
        else if(dubArmies > dubTiles)
        {
            returnValue = dubTiles / dubArmies;
        }
        if(PlayerAccount.player_continent.equals(TypeContinent.EDILAR)) {dubMagic *= 1.05;}
        returnValue = dubMagic * 1.0 / dubTiles * returnValue;
        // A result of zero or near zero, such as from 0 armies, is raised to this floor.
        if(returnValue < 0.004)
        {
            returnValue = 0.004;
        }
        return returnValue;
    }

    /**
     * Returns 0 unless 30 * constant * bonus / tiles reaches 25 percent. That means constant per
     * tile must be at least about 0.83 without the bonus.
     */
    public static long arcaneGatewayPotency(int magicConst, int tilesOwned, int level)
    {
        double returnValue;
        double finalPercent;
        if(PlayerAccount.player_continent.equals(TypeContinent.EDILAR)) {returnValue = 1.05;} else {returnValue = 1;}
        double dubTiles = tilesOwned;
        double dubConst = magicConst;
        double indexNum = 0.3 * dubConst * returnValue * 100 / dubTiles;
        if(indexNum < 0){finalPercent = 0;}
        else if(indexNum > 100){finalPercent = 100;}
        else {finalPercent = indexNum;}
        // The clamped percent only gates the result. The amount itself is constant per tile *
        // 1200, truncated, then scaled by 1 + 0.25 per level. For example, constant 100, 100 tiles
        // and level 2 give 1200 * 1.5 = 1800.
        if(finalPercent < 25){return 0;}
        else {return (long) ((long) (dubConst * returnValue / dubTiles * 1200) * (level * 25.0 / 100.0 + 1.0));}
    }

    /**
     * Returns a duration-like amount from 25 * constant * bonus / tiles, clamped to 0 to 100 and
     * multiplied by 864, so the top value is 86400.
     */
    public static long magicalBarrierPotency(int magicConst, int tilesOwned)
    {
        double returnValue;
        long returnLong;
        double finalPercent;
        if(PlayerAccount.player_continent.equals(TypeContinent.EDILAR)) {returnValue = 1.05;} else {returnValue = 1;}
        double dubTiles = tilesOwned;
        double dubConst = magicConst;
        double indexNum = dubConst * 0.25 * returnValue * 100 / dubTiles;
        if(indexNum < 0){finalPercent = 0;}
        else if(indexNum > 100){finalPercent = 100;}
        else {finalPercent = indexNum;}
        returnLong = (long) (finalPercent * 864);
        // Amounts under 3600 become 0, which happens when the percent is below about 4.17. For
        // example, constant 20 and 100 tiles give 5 * 864 = 4320, while constant 10 gives 2160 and
        // therefore 0.
        if(returnLong < 3600){return 0;}
        else{return returnLong;}
    }
}
