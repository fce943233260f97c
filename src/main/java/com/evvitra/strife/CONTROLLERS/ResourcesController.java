/*
 * Computes storage caps for iron and wood, food and gold: storageLevel times a unit per resource,
 * raised by the supply-to-demand ratio, which is capped at 0.5.
 */
package com.evvitra.strife.CONTROLLERS;

public class ResourcesController {

    /**
     * Example: level 3, supply 40, demand 100 gives ratio 0.4, capacity 30000 and a result of
     * 30000 + 12000 = 42000. A ratio above 0.5 counts as 0.5.
     */
    public static long checkIronWoodMaximum(int storageLevel, int resourceSupply, int resourceDemand)
    {
        double resourceRatio = ((double) resourceSupply / resourceDemand);
        resourceRatio = resourceRatio > .5 ? .5 : resourceRatio;

        long resourceCapacity = storageLevel * 10000;
        long resourceStorage = resourceCapacity + (long)(resourceCapacity * resourceRatio);

        return resourceStorage;
    }

    public static long checkFoodMaximum(int storageLevel, int resourceSupply, int resourceDemand)
    {
        // Same formula with a unit of 1,000,000. A demand of zero with positive supply gives an
        // infinite ratio, which the cap turns into 0.5.
        double resourceRatio = ((double) resourceSupply / resourceDemand);
        resourceRatio = resourceRatio > .5 ? .5 : resourceRatio;

        long resourceCapacity = storageLevel * 1000000;
        long resourceStorage = resourceCapacity + (long)(resourceCapacity * resourceRatio);

        return resourceStorage;
    }

    public static long checkGoldMaximum(int storageLevel, int resourceSupply, int resourceDemand)
    {
        // Same formula with a unit of 2,000,000, so at the 0.5 cap level 1 allows 3,000,000.
        double resourceRatio = ((double) resourceSupply / resourceDemand);
        resourceRatio = resourceRatio > .5 ? .5 : resourceRatio;

        long resourceCapacity = storageLevel * 2000000;
        long resourceStorage = resourceCapacity + (long)(resourceCapacity * resourceRatio);

        return resourceStorage;
    }


}
