/*
 * Derives a player's population cap and hourly growth from building counts and the Habitation tech
 * rank, and holds the current population. The population starts at 1000 and is lowered through
 * reducePopulation without going below zero.
 */
package com.evvitra.strife.PLAYER;

import com.evvitra.strife.DATA.DataBuilding;
import com.evvitra.strife.DATA.TypeBuilding;

import java.io.Serializable;

public class PlayerPopulation extends PlayerAccount implements Serializable {

    PlayerPopulation() {
    }

    public long current_population = 1000;

    /**
     * Example: with getNumberBuildings at 50, 20 houses, 25 people per house and a Habitation
     * modifier of 20, the cap is 500 - 200 + round(20 * 30) = 900.
     */
    public int getMaximumPopulation() {
        // all buildings add max of 10 pop, and house buildings add population per house * (1 + (habitation_modifier/100))
        int buildings = player_buildings_obj.getNumberBuildings();
        int housingBuildings = 0;
        // A failed house lookup leaves 0 houses and a failed tech lookup leaves modifier 0, so the
        // cap falls back to a flat 10 per building.
        try { housingBuildings = player_buildings_obj.player_buildings.get(TypeBuilding.HOUSE); } catch (Exception ignore) { }
        int habitationMod = 0;
        try { habitationMod = player_technology_obj.getHabitationModifier(); } catch (Exception ignore) { }
        int minMaxPopulation = 10 * buildings;
        int minusHousing = -10 * housingBuildings;
        double housingPlusTechMod = DataBuilding.getPopulationPerHouse()
                * (1 + (habitationMod/100.0));
        int totalMaxPopulation = (int) (minMaxPopulation + minusHousing + Math.round(housingBuildings * housingPlusTechMod));
        return totalMaxPopulation;
    }

    /**
     * Static, so it reads the shared player_technology_obj. It rounds the boosted figure, so 25 at
     * modifier 20 gives 30, and it returns the base rate if the lookup throws.
     */
    public static int getPopulationPerHouseWithTech() {
        int popWithTech = DataBuilding.getPopulationPerHouse();
        try { popWithTech = (int) Math.round(
                popWithTech * (1 + (player_technology_obj.getHabitationModifier()/100.0))); }
        catch (Exception ignore) { }
        return popWithTech;
    }

    public int getHourlyPopulationGrowth() {
        // One thirty-sixth of the cap per hour, using integer division, so 900 gives 25.
        return getMaximumPopulation() / 36;
    }

    public long getCurrent_population() { return current_population; }

    public void reducePopulation(int reduction) {
        current_population -= reduction;
        if (current_population < 0) {
            current_population = 0;
        }
    }

}
