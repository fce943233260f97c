package com.evvitra.strife.CONTROLLERS;

/**
 * Marketplace price rules: rate per remaining stock, shifted by how far stock moved, with bank
 * fees clamped to fixed bands.
 */
public class MarketplaceController {

    //region MARKETPLACE CHAIN REACTION MATH

    // returns the price to which a player can sell to the marketplace
    public static double adjustExchangeRateSelling(long starting_amount, long ending_amount, long exchange_rate) {

        // Example: start 1000, end 800, rate 200000 gives 200000/800 = 250, and the modifier is
        // |(-200)*50/800| = 12.5. Stock fell, so the price is 237.5.
        double supplyDemandModifier = calculateSupplyDemandModifier(starting_amount,ending_amount);

        long change = starting_amount-ending_amount;

        if (change>0) {
            // An ending_amount of 0 throws nothing; the double division gives Infinity or NaN.
            return exchange_rate*1.0/ending_amount-supplyDemandModifier;
        }
        if (change<0) {
            return exchange_rate*1.0/ending_amount+supplyDemandModifier;
        }
        return exchange_rate*1.0/ending_amount; // reached only if both amounts are equal
    }

    // returns the price to which a player can buy from the marketplace
    public static double adjustExchangeRateBuying(long starting_amount, long ending_amount, long exchange_rate) {

        // Same formula as the selling side.
        double supplyDemandModifier = calculateSupplyDemandModifier(starting_amount,ending_amount);

        long change = starting_amount-ending_amount;

        if (change>0) {
            return exchange_rate*1.0/ending_amount-supplyDemandModifier;
        }
        if (change<0) {
            return exchange_rate*1.0/ending_amount+supplyDemandModifier;
        }
        return exchange_rate*1.0/ending_amount; // reached only if both amounts are equal
    }

    /**
     * Clamps to 200..300, then returns 0.8×price, at least 200. Example: 260 gives 208, but 240
     * gives 200 because 0.8×240 = 192.
     */
    public static double applyBankBuyingFee(double price) {
        if (price<200.0) {
            return 200.0;
        }

        if (price>300.0) {
            return 300.0;
        }

        double test_number = price-price*0.2;
        if (test_number<200.0) {
            return 200.0;
        }
        return test_number;
    }

    /**
     * Same as the buying fee with a 1..5 band: 3 gives 2.4, and 1.1 gives 1 because 0.8×1.1 = 0.88.
     */
    public static double applyBankBuyingFeeFood(double price) {
        if (price<1.0) {
            return 1.0;
        }

        if (price>5.0) {
            return 5.0;
        }

        double test_number = price-price*0.2;
        if (test_number<1.0) {
            return 1.0;
        }
        return test_number;
    }

    /**
     * Clamps to 200..300, then adds 20% capped at 300. Example: 240 gives 288, and 260 gives 300.
     */
    public static double applyBankSellingFee(double price) {

        if (price<200.0) {
            return 200.0;
        }

        if (price>300.0) {
            return 300.0;
        }

        double test = price+price*0.2;

        if (test<200.0) {
            return 200.0;
        }

        if (test>300.0) {
            return 300.0;
        }

        return test;
    }

    /**
     * Same as the selling fee with a 1..5 band: 3 gives 3.6, and 4.5 gives 5.
     */
    public static double applyBankSellingFeeFood(double price) {

        if (price<1.0) {
            return 1.0;
        }

        if (price>5.0) {
            return 5.0;
        }

        double test = price+price*0.2;

        if (test<1.0) {
            return 1.0;
        }

        if (test>5.0) {
            return 5.0;
        }

        return test;
    }

    // given a set amount of items to buy, return the new value of the marketplace
    public static long calculateBuying(long amount, double price) {
        // Truncates toward zero: 3 items at 2.5 give 7.
        return (long)(amount*price);
    }

    // given a set amount of items to sell, return the new value of the marketplace
    public static long calculateSelling(long amount, double price) {
        return (long)(amount*price);
    }

    /**
     * The stock change times 50, divided by the ending stock and taken as an absolute value.
     * Example: 1000 to 800 gives 12.5. An ending stock of 0 yields Infinity or NaN.
     */
    public static double calculateSupplyDemandModifier(long starting_amount, long ending_amount) {

        double top = (ending_amount-starting_amount)*50.0;

        double mod = top / ending_amount;

        if (mod<0) {
            mod*=-1;
        }

        return mod;
    }

    //endregion

    //region MARKETPLACE INITIALIZATION

    public static long getInitialMarketplaceFood() {
        // Long literals, since every starting amount exceeds the int range.
        return 2000000000000L;
    }

    public static long getInitialMarketplaceGold() {
        return 20000000000000L;
    }

    public static long getInitialMarketplaceIron() {
        return 100000000000L;
    }

    public static long getInitialMarketplaceWood() {
        return 100000000000L;
    }

    //endregion
}
