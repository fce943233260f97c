/*
 * Supplies the fixed per-building tables for the game: gold, wood and iron costs, build hours and
 * a starting amount for each TypeBuilding, each chosen by a switch that returns 0 for unlisted
 * types. getDescription builds player-facing text from getBuildTime and from live figures read at
 * call time from the player's resource, population, technology, land and building objects, so its
 * output changes as those objects change. Every method is static, and the class keeps no state of
 * its own.
 */
package com.evvitra.strife.DATA;

import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.PLAYER.PlayerBuildings;
import com.evvitra.strife.PLAYER.PlayerPopulation;
import com.evvitra.strife.PLAYER.PlayerResources;

public class DataBuilding {
    //get gold cost of building
    public static int getGoldCost(TypeBuilding buildingType) {
        // The arrow-form switch yields the cost directly; a null buildingType throws
        // NullPointerException here, and any type not listed falls to the default of 0 gold.
        return switch (buildingType) {
            case HOUSE -> 650;
            case FARM -> 600;
            case MILL -> 450;
            case MINE -> 600;
            case VAULT -> 1500;
            case TRAINING_CAMP -> 1800;
            case WARFARE_ARENA -> 2250;
            case MAGIC_TOWER -> 1500;
            case GUARD_HOUSE -> 1400;
            case FORGE -> 1250;
            case MEDICAL_CENTER -> 1000;
            case GUARD_TOWER -> 900;
            case STABLE -> 800;
            default -> 0;
        };
    } //getGoldCost()

    //get wood cost of building
    public static int getWoodCost(TypeBuilding buildingType) {
        // Wood costs sit beside the gold costs, so a STABLE costs 800 gold and 150 wood;
        // WARFARE_ARENA has the highest wood cost at 175.
        return switch (buildingType) {
            case HOUSE -> 50;
            case FARM -> 100;
            case MILL -> 50;
            case MINE -> 50;
            case VAULT -> 125;
            case TRAINING_CAMP -> 125;
            case WARFARE_ARENA -> 175;
            case MAGIC_TOWER -> 100;
            case GUARD_HOUSE -> 75;
            case FORGE -> 50;
            case MEDICAL_CENTER -> 100;
            case GUARD_TOWER -> 90;
            case STABLE -> 150;
            default -> 0;
        };
    } //getWoodCost()

    //get iron cost of building
    public static int getIronCost(TypeBuilding buildingType) {
        // Only the listed types need iron; HOUSE, FARM, MILL and GUARD_HOUSE reach the default and
        // cost 0 iron, as does any other unlisted type.
        return switch (buildingType) {
            case MINE -> 100;
            case VAULT -> 50;
            case TRAINING_CAMP -> 125;
            case WARFARE_ARENA -> 150;
            case MAGIC_TOWER -> 50;
            case FORGE -> 50;
            case MEDICAL_CENTER -> 100;
            case GUARD_TOWER -> 10;
            case STABLE -> 100;
            default -> 0;
        }; //switch
    } //getIronCost()

    //get description of selected building - also that building time to build
    public static String getDescription(TypeBuilding buildingType) {
        // This is a statement-form switch with a return in every case, so no case falls through;
        // each text ends with the hours from getBuildTime for the same type, which keeps the time
        // shown here in step with that table.
        switch (buildingType) {
            case MILL: {
                // The per-hour figure is read from the player resources object at call time and
                // printed with two decimals, so 12.5 shows as 12.50; the saturation and 75%
                // figures are fixed text that this method does not compute.
                return "Produces " + String.format("%.2f", PlayerResources.player_resources_obj.getWoodPerHourSingle()) + " wood per hour for your kingdom reaching saturation at 2 mill per land. After saturation, mill effectiveness decreases 75% for additional mills. This building takes " + getBuildTime(TypeBuilding.MILL) + " hours to complete.";
            } case MINE: {
                return "Produces " + String.format("%.2f", PlayerResources.player_resources_obj.getIronPerHourSingle()) + " iron per hour for your kingdom reaching saturation at 2 mine per land. After saturation, mine effectiveness decreases 75% for additional mines. This building takes " + getBuildTime(TypeBuilding.MINE) + " hours to complete.";
            } case FARM: {
                return "Produces " + String.format("%.2f", PlayerResources.player_resources_obj.getFoodPerHourSingle()) + " food per hour for your kingdom reaching saturation at 2 farm per land. After saturation, farm effectiveness decreases 75% for additional farms. This building takes " + getBuildTime(TypeBuilding.FARM) + " hours to complete.";
            } case HOUSE: {
                // The figure shown is the technology-adjusted house capacity from
                // PlayerPopulation, not the flat getPopulationPerHouse value of this class.
                return "Increases the capacity of peasants that can reside in your kingdom by " + PlayerPopulation.getPopulationPerHouseWithTech() + " . This building takes " + getBuildTime(TypeBuilding.HOUSE) + " hours to complete.";
            } case GUARD_HOUSE: {
                // Guard houses allowed per land start at 1.5 and rise by 0.1 for each level of the
                // BARRACKS technology.
                double guards = (1.5 + 0.1 * PlayerAccount.player_technology_obj.player_technology.get(TypeTechnology.BARRACKS));
                // The cap is land times that rate, rounded to the nearest whole house: with 100
                // land and BARRACKS level 2, 100 * 1.7 = 170 guard houses.
                int guardCap = (int) Math.round(PlayerAccount.player_land_castles_obj.getPlayer_land() * guards);
                return "Increases the capacity of troops in your kingdom by " + PlayerBuildings.getMilitaryHousingSingle() + " per guard house. Your kingdom can currently support up to " + guardCap + " guard houses. This building takes " + getBuildTime(TypeBuilding.GUARD_HOUSE) + " hours to complete.";
            } case VAULT: {
                // Apart from the build time this text is fixed; the 0.5 Vault per land limits are
                // only stated here, and this method applies none of them.
                return "Increases the maximum capacity of stored resources based on your number of Vaults per land up to a maximum of a 50% increase at 0.5 Vault per land. " +
                        "Increases gold production by a percentage based on your Vaults per land up to a maximum of a 20% increase at 0.5 Vaults per land. " +
                        "Vault reduces the effectiveness of resource-destroying spells used against you by up to 25% at 0.5 Vaults per land. This building takes " + getBuildTime(TypeBuilding.VAULT) + " hours to complete.";
            } case TRAINING_CAMP: {
                return "Reduces the training time of units based on your training camps per land up to a maximum of 0.5 Training Camp per land. This building takes " + getBuildTime(TypeBuilding.TRAINING_CAMP) + " hours to complete.";
            } case MAGIC_TOWER: {
                return "Increases spell effectiveness and wizard training based on your magic tower per land. Magic Towers can hold 5 wizards per building and train at a rate of 0.4 per building per hour. More magic towers increases the rest rate of wizards. This building takes " + getBuildTime(TypeBuilding.MAGIC_TOWER) + " hours to complete.";
            } case STABLE: {
                return "Housing for trained pasture animals. Each stable can house 160 animals and allow you to tame 20 animals every 3 hours. When a trained pasture animal is used to train a unit, it no longer requires housing in the stables. This building takes " + getBuildTime(TypeBuilding.STABLE) + " hours to complete.";
            } case FORGE: {
                return "Increase the rate of castle weapon production based on your forges per land and provides additional weapon storage up to a maximum of 0.5 Forge per land. " +
                         " This building takes " + getBuildTime(TypeBuilding.FORGE) + " hours to complete.";
            } case GUARD_TOWER: {
                return "When an enemy attacks your kingdom, this defensive building reduces the attacker's attack power by 25% LR" +
                        "/20% MR/15% SR/10% M per guard tower per land. This benefits is capped at 1 GT per land. This building takes " + getBuildTime(TypeBuilding.GUARD_TOWER) + " hours to complete.";
            } case MEDICAL_CENTER: {
                return "Medics will heal the most critically wounded units after combat reducing the amount of wounded units that will perish from their injuries. " +
                        "This effect is capped at 1 Medical Centers per land. This building takes " + getBuildTime(TypeBuilding.MEDICAL_CENTER) + " hours to complete.";
            } case WARFARE_ARENA: {
                return "When you attack an enemy, this offensive building increases your attack power by 25% LR/20% MR/15% SR/10% M per warfare arena per land. This benefits is capped at 1 WA per land. " +
                        "This building takes " + getBuildTime(TypeBuilding.WARFARE_ARENA) + " hours to complete.";
            } default: {
                // Types without their own case get placeholder text and a literal 0 hours, which
                // matches the default of getBuildTime.
                return "This is where the description of the building would go." + " This building takes " + "0" + " hours to complete.";
            }
        } //switch
    } //getDescription

    //initialize buildings at the start of the game
    public static int initializeBuildings(TypeBuilding buildingType) {
        // This returns a fixed count per type and has no side effects; HOUSE is the largest at
        // 600, and unlisted types get 0.
        return switch (buildingType) {
            case HOUSE -> 600;
            case FARM -> 150;
            case MILL -> 200;
            case MINE -> 200;
            case VAULT -> 100;
            case TRAINING_CAMP -> 50;
            case WARFARE_ARENA -> 50;
            case MAGIC_TOWER -> 200;
            case GUARD_HOUSE -> 100;
            case FORGE -> 50;
            case MEDICAL_CENTER -> 100;
            case GUARD_TOWER -> 50;
            case STABLE -> 50;
            default -> 0;
        }; //switch
    } //initializeBuilding

    /**
     * Build time is in hours, as getDescription prints it: FARM is quickest at 1 hour,
     * MEDICAL_CENTER is slowest at 10, and unlisted types take 0.
     */
    public static int getBuildTime(TypeBuilding building) {
        return switch (building) {
            case HOUSE -> 2;
            case FARM -> 1;
            case MILL -> 4;
            case MINE -> 4;
            case VAULT -> 8;
            case TRAINING_CAMP -> 6;
            case WARFARE_ARENA -> 8;
            case MAGIC_TOWER -> 5;
            case GUARD_HOUSE -> 5;
            case FORGE -> 4;
            case MEDICAL_CENTER -> 10;
            case GUARD_TOWER -> 8;
            case STABLE -> 6;
            default -> 0;
        }; //switch
    }

    //get population per house
    public static int getPopulationPerHouse() {
        // This is a flat house capacity with no technology applied; getDescription shows the
        // tech-adjusted figure from PlayerPopulation instead.
        return 180;
    } //getPopulationPerHouse()
} //DataBuilding
