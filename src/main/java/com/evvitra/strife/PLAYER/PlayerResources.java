/*
 * Computes a player's hourly production, upkeep and score from their stockpiles, and applies the
 * resources earned over an elapsed time to the player's Firestore documents. collectResources runs
 * one tick: it scales the hourly rates and upkeep by the elapsed hours, capped at 24, clamps land,
 * population and stockpiles to their maxima, then passes the deltas to updateResources.
 * updateResources adds the deltas to the current totals. If food, gold or both would go negative,
 * it calls one of three shortage methods; each shrinks the six home unit counts, writes a
 * defensive log and merges the new counts into the military document. The stockpile, land and
 * population totals are written only to Firestore; this class never assigns its own stockpile
 * fields.
 */
package com.evvitra.strife.PLAYER;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.ResourcesController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataContinent;
import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.DATA.DataResourceProduction;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.GameScreen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds on the player objects and fields inherited from PlayerAccount, such as buildings, land
 * and castles, population, technology, military, magic, weapons, pasture and the queued wounded
 * and away documents. It adds the four stockpiles and the rules that change them over time.
 */
public class PlayerResources extends PlayerAccount implements Serializable {

    /**
     * Log tag used by the Firestore update callbacks in updateResources.
     */
    private final String TAG = "Player Resources";

    /**
     * Starting stockpiles for a new instance; loaded data may later replace them. Every score
     * method and every shortage check in updateResources reads these values.
     */
    public long player_gold = 100000;
    public long player_wood = 2000;
    public long player_iron = 2000;
    public long player_food = 50000;

    /**
     * Package-private, so only code in this package can create instances directly.
     */
    PlayerResources() {}

    /** ----------------------------------- GOLD HOURLY INCOME STUFF ----------------------------------- **/
    public long getGoldPerHour() {
        // Each castle adds 2% to taxed revenue: 5 castles give 1 + 0.02 * 5 = 1.10.
        double castleModifier = 1 + (2.00d * .01d * player_land_castles_obj.getPlayer_castles());
        // The vault modifier is added to 1, so a modifier of 0 leaves taxed revenue at the raw
        // population.
        double economicModifier = 1 + player_buildings_obj.getVaultModifier();
        player_population_obj.getMaximumPopulation();
        double technologyModifier = player_technology_obj.getCommerceModifier();
        double professionsModifier = DataContinent.checkGoldModifier(player_continent);

        long goldProduction = 2500; //Base gold production before modifier
        // Taxed revenue is the current population scaled by both modifiers and rounded. With 10000
        // people, a vault modifier of 0 and 5 castles, this is round(10000 * 1.0 * 1.10) = 11000.
        long taxedRevenue = Math.round(player_population_obj.getCurrent_population() * economicModifier * castleModifier);

        // The flat 2500 base is taxed together with population revenue by the continent and
        // commerce bonuses, which add to each other rather than multiply. Continuing the example
        // with a 0.10 continent bonus and no technology: round((2500 + 11000) * 1.10) = 14850.
        return Math.round((goldProduction + taxedRevenue) * (1 + professionsModifier + technologyModifier));
    }
    /** ----------------------------------- END GOLD HOURLY INCOME STUFF ----------------------------------- **/

    /** ----------------------------------- WOOD HOURLY INCOME STUFF ----------------------------------- **/

    public long getWoodPerHour() {
        // The continent and technology bonuses are summed into one multiplier below, the same
        // pattern used for iron and food.
        double technologyModifier = player_technology_obj.getWoodRecyclingModifier();
        double professionsModifier = DataContinent.checkWoodModifier(player_continent);

        // The MILL entry must be present, because the count is unboxed into an int and a missing
        // entry would throw a NullPointerException.
        int playerMills = player_buildings_obj.player_buildings.get(TypeBuilding.MILL);
        // Only two mills per acre of land produce at full rate. Mills above that cap still
        // produce, but at a quarter rate.
        int playerMax = player_land_castles_obj.getPlayer_land() * 2;
        int playerExtra = 0;

        // Splits the mill count into a full-rate part and an excess part. With 10 acres and 25
        // mills, 20 mills are full rate and 5 are extra.
        if (playerMills > playerMax) {
            playerExtra = playerMills - playerMax;
            playerMills = playerMax;
        }

        // Full-rate output plus quarter-rate output from the excess, times the bonus multiplier.
        // The excess part is truncated to a whole number before it is added. At 50 lumber per mill
        // in the example: 50 * 20 + (long)(12.5 * 5) = 1000 + 62 = 1062, before the multiplier.
        return Math.round(((long) DataResourceProduction.getLumberPerMill(player_race) * playerMills + ((long) (DataResourceProduction.getLumberPerMill(player_race)*.25 * playerExtra))) * (1 + professionsModifier + technologyModifier));
    }

    /**
     * Output of one mill at full rate with the same bonuses, floored. It ignores the land cap and
     * the quarter rate for excess mills.
     */
    public double getWoodPerHourSingle() {
        double technologyModifier = player_technology_obj.getWoodRecyclingModifier();
        double professionsModifier = DataContinent.checkWoodModifier(player_continent);

        return Math.floor(DataResourceProduction.getLumberPerMill(player_race) * (1 + professionsModifier + technologyModifier));
    }

    /** ----------------------------------- END WOOD HOURLY INCOME STUFF ----------------------------------- **/

    /** ----------------------------------- IRON HOURLY INCOME STUFF ----------------------------------- **/

    public long getIronPerHour() {
        // Same structure as getWoodPerHour, using the smelting technology bonus and the
        // continent's iron bonus.
        double technologyModifier = player_technology_obj.getRefinedSmeltingModifier();
        double professionsModifier = DataContinent.checkIronModifier(player_continent);

        // The MINE entry must be present for the unboxing to succeed. The cap is two mines per
        // acre; mines above it produce at 25%.
        int playerMines = player_buildings_obj.player_buildings.get(TypeBuilding.MINE);
        int playerMax = player_land_castles_obj.getPlayer_land() * 2;
        int playerExtra = 0;

        if (playerMines > playerMax) {
            playerExtra = playerMines - playerMax;
            playerMines = playerMax;
        }

        // Full-rate mines plus the truncated quarter-rate excess, times (1 + continent bonus +
        // technology bonus), then rounded.
        return Math.round(((long) DataResourceProduction.getIronPerMine(player_race) * playerMines + ((long) (DataResourceProduction.getIronPerMine(player_race)*.25 * playerExtra))) * (1 + professionsModifier + technologyModifier));
    }

    /**
     * Output of one full-rate mine with bonuses, floored. It ignores the land cap and the excess
     * rule.
     */
    public double getIronPerHourSingle() {
        double technologyModifier = player_technology_obj.getRefinedSmeltingModifier();
        double professionsModifier = DataContinent.checkIronModifier(player_continent);

        return Math.floor(DataResourceProduction.getIronPerMine(player_race) * (1 + professionsModifier + technologyModifier));
    }

    /** ----------------------------------- END IRON HOURLY INCOME STUFF ----------------------------------- **/

    /** ----------------------------------- FOOD HOURLY INCOME STUFF ----------------------------------- **/

    public long getFoodPerHour() {
        // Same structure as the wood and iron rates, using the irrigation technology bonus and the
        // continent's food bonus.
        double technologyModifier = player_technology_obj.getIrrigationModifier();
        double professionsModifier = DataContinent.checkFoodModifier(player_continent);

        // The FARM entry must be present for the unboxing to succeed. Farms above two per acre
        // produce at a quarter rate.
        int playerFarms = player_buildings_obj.player_buildings.get(TypeBuilding.FARM);
        int playerMax = player_land_castles_obj.getPlayer_land() * 2;
        int playerExtra = 0;

        if (playerFarms > playerMax) {
            playerExtra = playerFarms - playerMax;
            playerFarms = playerMax;
        }

        // Full-rate farms plus the truncated quarter-rate excess, times the summed bonus
        // multiplier, then rounded.
        return Math.round(((long) DataResourceProduction.getFoodPerFarm(player_race) * playerFarms + ((long) (DataResourceProduction.getFoodPerFarm(player_race)*.25 * playerExtra))) * (1 + professionsModifier + technologyModifier));
    }

    /**
     * Output of one full-rate farm with bonuses, floored. It ignores the land cap and the excess
     * rule.
     */
    public double getFoodPerHourSingle() {
        double technologyModifier = player_technology_obj.getIrrigationModifier();
        double professionsModifier = DataContinent.checkFoodModifier(player_continent);

        return Math.floor(DataResourceProduction.getFoodPerFarm(player_race) * (1 + professionsModifier + technologyModifier));
    }

    /** ----------------------------------- END FOOD HOURLY INCOME STUFF ----------------------------------- **/

    /** ----------------------------------- RESOURCES SCORE STUFF ----------------------------------- **/

    public int getResourcesScore() {
        double goldMath;
        double foodMath;
        double woodMath;
        double ironMath;

        // Per-unit weights make each resource count differently: 20000 gold, 10000 food, 1250 wood
        // or about 1111 iron each add one point.
        goldMath = player_gold * 0.00005D;
        foodMath = player_food * 0.0001D;
        woodMath = player_wood * 0.0008D;
        ironMath = player_iron * 0.0009D;

        // The four weighted parts are summed before one rounding, so this can differ from the sum
        // of the per-resource scores. With the starting stockpiles it is round(5 + 5 + 1.6 + 1.8)
        // = 13, while the four score methods give 5 + 5 + 2 + 2 = 14.
        return (int) Math.round(goldMath+foodMath+woodMath+ironMath);
    }

    /**
     * Gold part of the resource score on its own, rounded separately.
     */
    public int getGoldScore() {
        double goldMath;

        goldMath = player_gold * 0.00005D;

        return (int) Math.round(goldMath);
    }
    public int getFoodScore() {
        double foodMath;

        foodMath = player_food * 0.0001D;

        return (int) Math.round(foodMath);
    }
    public int getWoodScore() {
        double woodMath;

        woodMath = player_wood * 0.0008D;

        return (int) Math.round(woodMath);
    }
    public int getIronScore() {
        double ironMath;

        ironMath = player_iron * 0.0009D;

        return (int) Math.round(ironMath);
    }

    /** ----------------------------------- END RESOURCES SCORE STUFF ----------------------------------- **/

    public long getGoldUpkeep() {
        long goldUpkeep = 0;

        // These locals hide the inherited woundedUnits and awayUnits maps that insufficientFood
        // reads. They are rebuilt on every call and are not stored.
        HashMap<TypeUnit, Integer> woundedUnits = new HashMap<>();
        HashMap<TypeUnit, Integer> awayUnits = new HashMap<>();

        // Charges upkeep for home units and seeds both tallies with 0 for each known unit type.
        // The seeding lets the later get calls unbox safely for any type that also appears in
        // player_units.
        for (Map.Entry<TypeUnit, Integer> entry: player_military_obj.player_units.entrySet()) {
            goldUpkeep += (long)(entry.getValue() * DataMilitary.getGoldUpkeep(player_race, entry.getKey()));
            woundedUnits.put(entry.getKey(), 0);
            awayUnits.put(entry.getKey(), 0);
        }
        // Each queued wounded document maps unit names to counts. The SPEEDUPS field is not a
        // unit, so it is skipped. Counts are parsed from their string form, so a non-numeric value
        // throws a NumberFormatException.
        for (Map.Entry<String, Map<String, Object>> entry: queuedWoundedDocuments.entrySet()) {
            for (Map.Entry<String, Object> subEntry : entry.getValue().entrySet()) {
                if (!subEntry.getKey().equalsIgnoreCase("SPEEDUPS")) {
                    TypeUnit unitType = FirebaseController.getTypeUnit(subEntry.getKey());
                    woundedUnits.put(unitType, woundedUnits.get(unitType) + Integer.parseInt(subEntry.getValue().toString()));
                }
            }
        }
        // Wounded units cost the same per-unit upkeep as units at home.
        for (Map.Entry<TypeUnit, Integer> entry: woundedUnits.entrySet()) {
            goldUpkeep += (long)(entry.getValue() * DataMilitary.getGoldUpkeep(player_race, entry.getKey()));
        }
        // Away documents also carry a return field, which is skipped along with SPEEDUPS before
        // the unit counts are summed.
        for (Map.Entry<String, Map<String, Object>> entry: queuedAwayDocuments.entrySet()) {
            for (Map.Entry<String, Object> subEntry : entry.getValue().entrySet()) {
                if (!subEntry.getKey().equalsIgnoreCase("SPEEDUPS") && !subEntry.getKey().equalsIgnoreCase("return")) {
                    TypeUnit unitType = FirebaseController.getTypeUnit(subEntry.getKey());
                    awayUnits.put(unitType, awayUnits.get(unitType) + Integer.parseInt(subEntry.getValue().toString()));
                }
            }
        }
        // Away units are charged at the same rate as home units.
        for (Map.Entry<TypeUnit, Integer> entry: awayUnits.entrySet()) {
            goldUpkeep += (long)(entry.getValue() * DataMilitary.getGoldUpkeep(player_race, entry.getKey()));
        }

        //Wizard Gold Upkeep
        if (player_race != TypeRace.UNDEAD) {
            // The multiplier applies only to available wizards; resting wizards cost 1 each.
            // Undead pay 6 per available wizard instead of 3: 10 available and 4 resting cost 34,
            // or 64 for undead.
            goldUpkeep += 3 * player_magic_obj.wizards_available + player_magic_obj.wizards_resting;
        } else {
            goldUpkeep += 6 * player_magic_obj.wizards_available + player_magic_obj.wizards_resting;
        }

        //Military Weapons Upkeep
        goldUpkeep += player_weapons_obj.player_weapons.get(player_pasture_obj.animalType);

        //Animal Gold Upkeep
        goldUpkeep += player_pasture_obj.goldInvested;

        return goldUpkeep;
    }

    /**
     * Hourly food upkeep, built the same way as getGoldUpkeep. Undead pay nothing for weapons or
     * wizards.
     */
    public long getFoodUpkeep () {
        long foodUpkeep = 0;

        // Locals hiding the inherited maps of the same name, rebuilt and tallied as in
        // getGoldUpkeep.
        HashMap<TypeUnit, Integer> woundedUnits = new HashMap<>();
        HashMap<TypeUnit, Integer> awayUnits = new HashMap<>();

        // Charges home units and seeds the wounded and away tallies with 0 per unit type.
        for (Map.Entry<TypeUnit, Integer> entry: player_military_obj.player_units.entrySet()) {
            foodUpkeep += (long)(entry.getValue() * DataMilitary.getFoodUpkeep(player_race, entry.getKey()));
            woundedUnits.put(entry.getKey(), 0);
            awayUnits.put(entry.getKey(), 0);
        }
        // Sums wounded counts per unit type, skipping the non-unit SPEEDUPS field.
        for (Map.Entry<String, Map<String, Object>> entry: queuedWoundedDocuments.entrySet()) {
            for (Map.Entry<String, Object> subEntry : entry.getValue().entrySet()) {
                if (!subEntry.getKey().equalsIgnoreCase("SPEEDUPS")) {
                    TypeUnit unitType = FirebaseController.getTypeUnit(subEntry.getKey());
                    woundedUnits.put(unitType, woundedUnits.get(unitType) + Integer.parseInt(subEntry.getValue().toString()));
                }
            }
        }
        for (Map.Entry<TypeUnit, Integer> entry: woundedUnits.entrySet()) {
            foodUpkeep += (long)(entry.getValue() * DataMilitary.getFoodUpkeep(player_race, entry.getKey()));
        }
        // Sums away counts per unit type, skipping SPEEDUPS and return.
        for (Map.Entry<String, Map<String, Object>> entry: queuedAwayDocuments.entrySet()) {
            for (Map.Entry<String, Object> subEntry : entry.getValue().entrySet()) {
                if (!subEntry.getKey().equalsIgnoreCase("SPEEDUPS") && !subEntry.getKey().equalsIgnoreCase("return")) {
                    TypeUnit unitType = FirebaseController.getTypeUnit(subEntry.getKey());
                    awayUnits.put(unitType, awayUnits.get(unitType) + Integer.parseInt(subEntry.getValue().toString()));
                }
            }
        }
        for (Map.Entry<TypeUnit, Integer> entry: awayUnits.entrySet()) {
            foodUpkeep += (long)(entry.getValue() * DataMilitary.getFoodUpkeep(player_race, entry.getKey()));
        }

        // Only non-undead players pay food for weapons and wizards. Each wizard costs 1 food,
        // whether available or resting.
        if (player_race != TypeRace.UNDEAD) {
            //Military Weapons Upkeep
            foodUpkeep += player_weapons_obj.player_weapons.get(player_pasture_obj.animalType);

            //Wizard Food Upkeep
            foodUpkeep += player_magic_obj.wizards_available + player_magic_obj.wizards_resting;
        }

        return foodUpkeep;
    }

    /**
     * Called by updateResources when both food and gold would go negative. It removes 1% of each
     * home unit type per elapsed hour, writes the survivors and a log to Firestore, and returns
     * the report text.
     */
    public String insufficientFoodandGold (long prevTime, long newTime) {
        // Requires at least six entries in player_unit_types. Indexes 0 to 5 are treated as the
        // player's six unit types.
        TypeUnit unit1 = player_unit_types.get(0);
        TypeUnit unit2 = player_unit_types.get(1);
        TypeUnit unit3 = player_unit_types.get(2);
        TypeUnit unit4 = player_unit_types.get(3);
        TypeUnit unit5 = player_unit_types.get(4);
        TypeUnit unit6 = player_unit_types.get(5);

        // The starting counts here are home units only, unlike insufficientFood, which also counts
        // away and wounded units.
        int beforeUnit1 = player_military_obj.player_units.get(unit1);
        int beforeUnit2 = player_military_obj.player_units.get(unit2);
        int beforeUnit3 = player_military_obj.player_units.get(unit3);
        int beforeUnit4 = player_military_obj.player_units.get(unit4);
        int beforeUnit5 = player_military_obj.player_units.get(unit5);
        int beforeUnit6 = player_military_obj.player_units.get(unit6);

        long laspsedTime = newTime - prevTime;
        // Elapsed time is in seconds and capped at one day, so at most 24 hours of losses apply in
        // one call.
        if (laspsedTime >= 86400) {laspsedTime = 86400;}

        // Loss fraction is 1% per hour: 3 hours (10800 s) gives 0.01 * 10800 / 3600 = 0.03. At the
        // one-day cap it reaches 0.24, so the clamp to 1 is not reached for elapsed times within
        // the cap.
        double startMath = 0.01 * (double)laspsedTime;
        double finalMath = startMath / 3600;
        double x = (finalMath > 1) ? 1 : finalMath;

        // Losses are floored, so small groups can lose nothing. 500 units over 3 hours lose
        // floor(15.0) = 15, but 30 units lose floor(0.9) = 0.
        int unit1Loss = (int) Math.floor(beforeUnit1 * x);
        int unit2Loss = (int) Math.floor(beforeUnit2 * x);
        int unit3Loss = (int) Math.floor(beforeUnit3 * x);
        int unit4Loss = (int) Math.floor(beforeUnit4 * x);
        int unit5Loss = (int) Math.floor(beforeUnit5 * x);
        int unit6Loss = (int) Math.floor(beforeUnit6 * x);

        int totalAway = 0;

        // Any loss larger than the home count is added to totalAway, and the home loss is capped
        // at the home count, so home units never go below zero from this step.
        if (unit1Loss > player_military_obj.player_units.get(unit1)) {totalAway += unit1Loss - player_military_obj.player_units.get(unit1); unit1Loss = player_military_obj.player_units.get(unit1);}
        if (unit2Loss > player_military_obj.player_units.get(unit2)) {totalAway += unit2Loss - player_military_obj.player_units.get(unit2); unit2Loss = player_military_obj.player_units.get(unit2);}
        if (unit3Loss > player_military_obj.player_units.get(unit3)) {totalAway += unit3Loss - player_military_obj.player_units.get(unit3); unit3Loss = player_military_obj.player_units.get(unit3);}
        if (unit4Loss > player_military_obj.player_units.get(unit4)) {totalAway += unit4Loss - player_military_obj.player_units.get(unit4); unit4Loss = player_military_obj.player_units.get(unit4);}
        if (unit5Loss > player_military_obj.player_units.get(unit5)) {totalAway += unit5Loss - player_military_obj.player_units.get(unit5); unit5Loss = player_military_obj.player_units.get(unit5);}
        if (unit6Loss > player_military_obj.player_units.get(unit6)) {totalAway += unit6Loss - player_military_obj.player_units.get(unit6); unit6Loss = player_military_obj.player_units.get(unit6);}

        int unit1Remaining = player_military_obj.player_units.get(unit1) - unit1Loss;
        int unit2Remaining = player_military_obj.player_units.get(unit2) - unit2Loss;
        int unit3Remaining = player_military_obj.player_units.get(unit3) - unit3Loss;
        int unit4Remaining = player_military_obj.player_units.get(unit4) - unit4Loss;
        int unit5Remaining = player_military_obj.player_units.get(unit5) - unit5Loss;
        int unit6Remaining = player_military_obj.player_units.get(unit6) - unit6Loss;

        // Keeps each remaining count at zero or above before it is written to Firestore.
        if (unit1Remaining < 0) {unit1Remaining = 0;}
        if (unit2Remaining < 0) {unit2Remaining = 0;}
        if (unit3Remaining < 0) {unit3Remaining = 0;}
        if (unit4Remaining < 0) {unit4Remaining = 0;}
        if (unit5Remaining < 0) {unit5Remaining = 0;}
        if (unit6Remaining < 0) {unit6Remaining = 0;}

        // Despite its name, this map holds each unit type's remaining count, keyed by the unit's
        // string name. Those are the values merged into the military document.
        HashMap<String, Object> unitLosses = new HashMap<>();
        unitLosses.put(unit1.toString(), unit1Remaining);
        unitLosses.put(unit2.toString(), unit2Remaining);
        unitLosses.put(unit3.toString(), unit3Remaining);
        unitLosses.put(unit4.toString(), unit4Remaining);
        unitLosses.put(unit5.toString(), unit5Remaining);
        unitLosses.put(unit6.toString(), unit6Remaining);

        // Loss that could not be taken from home units is passed to GameScreen to be taken from
        // away or wounded troops.
        if (totalAway > 0) {GameScreen.getAwayMilitaryInsufficientResource(totalAway);}

        // The report lists the capped home losses per type and the overflow count. The away and
        // wounded sentence is added only when there is overflow.
        String body = "\nDue to a shortage of food and coin, some of our units have perished due to starvation or departed our kingdom to look for work elsewhere." + ((totalAway > 0) ? " Units that are away or wounded may also have been affected by the shortage of resources.\n" : "\n") + "The following units have either perished or left our kingdom: " + unit1Loss + " " + StringController.titleStyleCapitals(unit1.toString()) + ", " + unit2Loss + " " + StringController.titleStyleCapitals(unit2.toString()) + ", " + unit3Loss + " " + StringController.titleStyleCapitals(unit3.toString()) + ", " + unit4Loss + " " + StringController.titleStyleCapitals(unit4.toString()) + ", " + unit5Loss + " " + StringController.titleStyleCapitals(unit5.toString()) + ", " + unit6Loss + " " + StringController.titleStyleCapitals(unit6.toString()) + ". An additional " + totalAway + " units have perished or deserted from wounded and away troops.";
        long timeStamp = Timestamp.now().getSeconds();

        Map<String, Object> timeStampMap = new HashMap<>();
        // Keys the report by the current time in seconds and stores that time as Last Action. The
        // report document is replaced on each write, so it holds only the latest entry.
        timeStampMap.put(String.valueOf(timeStamp), body);
        timeStampMap.put("Last Action", timeStamp);

        GameScreen.userPlayerRef.document("Defensive Logs").collection("Resources").document("Food and Gold").set(timeStampMap);
        // Sets the New Report flag on the log document.
        GameScreen.userPlayerRef.document("Defensive Logs").update("New Report", true);

        // Merge keeps the other fields of the military document and overwrites only the six unit
        // counts.
        GameScreen.userPlayerRef.document("Player Military").set(unitLosses, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {

            }
        });

        return body;
    }

    /**
     * Called by updateResources when only food would go negative. The loss rate is 0.5% per hour
     * over home, away and wounded units combined, but the loss is taken from home units, with any
     * surplus passed on as totalAway.
     */
    public String insufficientFood (long prevTime, long newTime) {
        TypeUnit unit1 = player_unit_types.get(0);
        TypeUnit unit2 = player_unit_types.get(1);
        TypeUnit unit3 = player_unit_types.get(2);
        TypeUnit unit4 = player_unit_types.get(3);
        TypeUnit unit5 = player_unit_types.get(4);
        TypeUnit unit6 = player_unit_types.get(5);

        // Reads the inherited awayUnits and woundedUnits maps, which must contain every one of the
        // six types for the unboxing to succeed.
        int beforeUnit1 = player_military_obj.player_units.get(unit1) + awayUnits.get(unit1) + woundedUnits.get(unit1);
        int beforeUnit2 = player_military_obj.player_units.get(unit2) + awayUnits.get(unit2) + woundedUnits.get(unit2);
        int beforeUnit3 = player_military_obj.player_units.get(unit3) + awayUnits.get(unit3) + woundedUnits.get(unit3);
        int beforeUnit4 = player_military_obj.player_units.get(unit4) + awayUnits.get(unit4) + woundedUnits.get(unit4);
        int beforeUnit5 = player_military_obj.player_units.get(unit5) + awayUnits.get(unit5) + woundedUnits.get(unit5);
        int beforeUnit6 = player_military_obj.player_units.get(unit6) + awayUnits.get(unit6) + woundedUnits.get(unit6);

        long laspsedTime = newTime - prevTime;
        if (laspsedTime >= 86400) {laspsedTime = 86400;}

        // Half the rate of the combined shortage: 0.005 per hour, reaching 0.12 at the one-day
        // cap.
        double startMath = 0.005 * (double)laspsedTime;
        double finalMath = startMath / 3600;
        double x = (finalMath > 1) ? 1 : finalMath;

        int unit1Loss = (int) Math.floor(beforeUnit1 * x);
        int unit2Loss = (int) Math.floor(beforeUnit2 * x);
        int unit3Loss = (int) Math.floor(beforeUnit3 * x);
        int unit4Loss = (int) Math.floor(beforeUnit4 * x);
        int unit5Loss = (int) Math.floor(beforeUnit5 * x);
        int unit6Loss = (int) Math.floor(beforeUnit6 * x);

        int totalAway = 0;

        // The overflow case applies when away and wounded units make the loss exceed the home
        // count. With 10 at home, 200 away and a full day elapsed, the loss is floor(210 * 0.12) =
        // 25, capped to 10, and totalAway becomes 15.
        if (unit1Loss > player_military_obj.player_units.get(unit1)) {totalAway += unit1Loss - player_military_obj.player_units.get(unit1); unit1Loss = player_military_obj.player_units.get(unit1);}
        if (unit2Loss > player_military_obj.player_units.get(unit2)) {totalAway += unit2Loss - player_military_obj.player_units.get(unit2); unit2Loss = player_military_obj.player_units.get(unit2);}
        if (unit3Loss > player_military_obj.player_units.get(unit3)) {totalAway += unit3Loss - player_military_obj.player_units.get(unit3); unit3Loss = player_military_obj.player_units.get(unit3);}
        if (unit4Loss > player_military_obj.player_units.get(unit4)) {totalAway += unit4Loss - player_military_obj.player_units.get(unit4); unit4Loss = player_military_obj.player_units.get(unit4);}
        if (unit5Loss > player_military_obj.player_units.get(unit5)) {totalAway += unit5Loss - player_military_obj.player_units.get(unit5); unit5Loss = player_military_obj.player_units.get(unit5);}
        if (unit6Loss > player_military_obj.player_units.get(unit6)) {totalAway += unit6Loss - player_military_obj.player_units.get(unit6); unit6Loss = player_military_obj.player_units.get(unit6);}

        int unit1Remaining = player_military_obj.player_units.get(unit1) - unit1Loss;
        int unit2Remaining = player_military_obj.player_units.get(unit2) - unit2Loss;
        int unit3Remaining = player_military_obj.player_units.get(unit3) - unit3Loss;
        int unit4Remaining = player_military_obj.player_units.get(unit4) - unit4Loss;
        int unit5Remaining = player_military_obj.player_units.get(unit5) - unit5Loss;
        int unit6Remaining = player_military_obj.player_units.get(unit6) - unit6Loss;

        if (unit1Remaining < 0) {unit1Remaining = 0;}
        if (unit2Remaining < 0) {unit2Remaining = 0;}
        if (unit3Remaining < 0) {unit3Remaining = 0;}
        if (unit4Remaining < 0) {unit4Remaining = 0;}
        if (unit5Remaining < 0) {unit5Remaining = 0;}
        if (unit6Remaining < 0) {unit6Remaining = 0;}

        // Holds remaining home counts keyed by unit name, for the merge below.
        HashMap<String, Object> unitLosses = new HashMap<>();
        unitLosses.put(unit1.toString(), unit1Remaining);
        unitLosses.put(unit2.toString(), unit2Remaining);
        unitLosses.put(unit3.toString(), unit3Remaining);
        unitLosses.put(unit4.toString(), unit4Remaining);
        unitLosses.put(unit5.toString(), unit5Remaining);
        unitLosses.put(unit6.toString(), unit6Remaining);

        // Overflow losses go to GameScreen, which handles away and wounded troops.
        if (totalAway > 0) {GameScreen.getAwayMilitaryInsufficientResource(totalAway);}

        // Report text for starvation only, listing the home losses and the overflow total.
        String body = "\nDespite rationing our limited food supplies, some of our units have perished due to starvation. Out of respect for the fallen, our generals have buried our dead with their armaments." + ((totalAway > 0) ? " Units that are away or wounded may also have been affected by the shortage of resources.\n" : "\n") + "The following units have returned to the soil: " + unit1Loss + " " + StringController.titleStyleCapitals(unit1.toString()) + ", " + unit2Loss + " " + StringController.titleStyleCapitals(unit2.toString()) + ", " + unit3Loss + " " + StringController.titleStyleCapitals(unit3.toString()) + ", " + unit4Loss + " " + StringController.titleStyleCapitals(unit4.toString()) + ", " + unit5Loss + " " + StringController.titleStyleCapitals(unit5.toString()) + ", " + unit6Loss + " " + StringController.titleStyleCapitals(unit6.toString()) + ". An additional " + totalAway + " units have perished from wounded and away troops.";
        long timeStamp = Timestamp.now().getSeconds();

        Map<String, Object> timeStampMap = new HashMap<>();
        timeStampMap.put(String.valueOf(timeStamp), body);
        timeStampMap.put("Last Action", timeStamp);

        // Written to the Food report document, replacing its previous contents, then the New
        // Report flag is set.
        GameScreen.userPlayerRef.document("Defensive Logs").collection("Resources").document("Food").set(timeStampMap);
        GameScreen.userPlayerRef.document("Defensive Logs").update("New Report", true);

        // Merges only the six remaining unit counts into the military document.
        GameScreen.userPlayerRef.document("Player Military").set(unitLosses, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {

            }
        });

        return body;
    }

    /**
     * Called by updateResources when only gold would go negative. It removes 0.5% of each home
     * unit type per elapsed hour, capped at one day, and otherwise follows
     * insufficientFoodandGold.
     */
    public String insufficientGold (long prevTime, long newTime) {
        TypeUnit unit1 = player_unit_types.get(0);
        TypeUnit unit2 = player_unit_types.get(1);
        TypeUnit unit3 = player_unit_types.get(2);
        TypeUnit unit4 = player_unit_types.get(3);
        TypeUnit unit5 = player_unit_types.get(4);
        TypeUnit unit6 = player_unit_types.get(5);

        // Home units only, as in the combined shortage.
        int beforeUnit1 = player_military_obj.player_units.get(unit1);
        int beforeUnit2 = player_military_obj.player_units.get(unit2);
        int beforeUnit3 = player_military_obj.player_units.get(unit3);
        int beforeUnit4 = player_military_obj.player_units.get(unit4);
        int beforeUnit5 = player_military_obj.player_units.get(unit5);
        int beforeUnit6 = player_military_obj.player_units.get(unit6);

        long laspsedTime = newTime - prevTime;
        if (laspsedTime >= 86400) {laspsedTime = 86400;}

        // 0.005 per hour: 6 hours gives 0.03, so 400 units lose floor(12.0) = 12.
        double startMath = 0.005 * (double)laspsedTime;
        double finalMath = startMath / 3600;
        double x = (finalMath > 1) ? 1 : finalMath;

        int unit1Loss = (int) Math.floor(beforeUnit1 * x);
        int unit2Loss = (int) Math.floor(beforeUnit2 * x);
        int unit3Loss = (int) Math.floor(beforeUnit3 * x);
        int unit4Loss = (int) Math.floor(beforeUnit4 * x);
        int unit5Loss = (int) Math.floor(beforeUnit5 * x);
        int unit6Loss = (int) Math.floor(beforeUnit6 * x);

        int totalAway = 0;

        // Moves any loss above the home count into totalAway and caps the home loss.
        if (unit1Loss > player_military_obj.player_units.get(unit1)) {totalAway += unit1Loss - player_military_obj.player_units.get(unit1); unit1Loss = player_military_obj.player_units.get(unit1);}
        if (unit2Loss > player_military_obj.player_units.get(unit2)) {totalAway += unit2Loss - player_military_obj.player_units.get(unit2); unit2Loss = player_military_obj.player_units.get(unit2);}
        if (unit3Loss > player_military_obj.player_units.get(unit3)) {totalAway += unit3Loss - player_military_obj.player_units.get(unit3); unit3Loss = player_military_obj.player_units.get(unit3);}
        if (unit4Loss > player_military_obj.player_units.get(unit4)) {totalAway += unit4Loss - player_military_obj.player_units.get(unit4); unit4Loss = player_military_obj.player_units.get(unit4);}
        if (unit5Loss > player_military_obj.player_units.get(unit5)) {totalAway += unit5Loss - player_military_obj.player_units.get(unit5); unit5Loss = player_military_obj.player_units.get(unit5);}
        if (unit6Loss > player_military_obj.player_units.get(unit6)) {totalAway += unit6Loss - player_military_obj.player_units.get(unit6); unit6Loss = player_military_obj.player_units.get(unit6);}

        int unit1Remaining = player_military_obj.player_units.get(unit1) - unit1Loss;
        int unit2Remaining = player_military_obj.player_units.get(unit2) - unit2Loss;
        int unit3Remaining = player_military_obj.player_units.get(unit3) - unit3Loss;
        int unit4Remaining = player_military_obj.player_units.get(unit4) - unit4Loss;
        int unit5Remaining = player_military_obj.player_units.get(unit5) - unit5Loss;
        int unit6Remaining = player_military_obj.player_units.get(unit6) - unit6Loss;

        if (unit1Remaining < 0) {unit1Remaining = 0;}
        if (unit2Remaining < 0) {unit2Remaining = 0;}
        if (unit3Remaining < 0) {unit3Remaining = 0;}
        if (unit4Remaining < 0) {unit4Remaining = 0;}
        if (unit5Remaining < 0) {unit5Remaining = 0;}
        if (unit6Remaining < 0) {unit6Remaining = 0;}

        // Remaining counts keyed by unit name, merged into the military document below.
        HashMap<String, Object> unitLosses = new HashMap<>();
        unitLosses.put(unit1.toString(), unit1Remaining);
        unitLosses.put(unit2.toString(), unit2Remaining);
        unitLosses.put(unit3.toString(), unit3Remaining);
        unitLosses.put(unit4.toString(), unit4Remaining);
        unitLosses.put(unit5.toString(), unit5Remaining);
        unitLosses.put(unit6.toString(), unit6Remaining);

        if (totalAway > 0) {GameScreen.getAwayMilitaryInsufficientResource(totalAway);}

        // Report text for the gold shortage. The away and wounded sentence appears only when
        // overflow occurred.
        String body = "Disgruntled by a lack of funding for the military, some of our units have left our kingdom." + ((totalAway > 0) ? " Units that are away or wounded may also have been affected by the shortage of resources.\n" : "\n") + "The following units can no longer be located in our ranks: " + unit1Loss + " " + StringController.titleStyleCapitals(unit1.toString()) + ", " + unit2Loss + " " + StringController.titleStyleCapitals(unit2.toString()) + ", " + unit3Loss + " " + StringController.titleStyleCapitals(unit3.toString()) + ", " + unit4Loss + " " + StringController.titleStyleCapitals(unit4.toString()) + ", " + unit5Loss + " " + StringController.titleStyleCapitals(unit5.toString()) + ", " + unit6Loss + " " + StringController.titleStyleCapitals(unit6.toString()) + ". An additional " + totalAway + " units have deserted from wounded and away troops.";
        long timeStamp = Timestamp.now().getSeconds();

        Map<String, Object> timeStampMap = new HashMap<>();
        timeStampMap.put(String.valueOf(timeStamp), body);
        timeStampMap.put("Last Action", timeStamp);

        // Replaces the Gold report document, then sets the New Report flag.
        GameScreen.userPlayerRef.document("Defensive Logs").collection("Resources").document("Gold").set(timeStampMap);
        GameScreen.userPlayerRef.document("Defensive Logs").update("New Report", true);

        GameScreen.userPlayerRef.document("Player Military").set(unitLosses, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {

            }
        });

        return body;
    }

    /**
     * Adds collected deltas to the current totals read through player_resources_obj and the land
     * and population objects, then writes all seven totals to the General document. Deltas arrive
     * as doubles and are truncated toward zero by the long casts. Returns an empty list, or one
     * shortage report.
     */
    public ArrayList<String> updateResources(double boundedGold, double boundedFood, double boundedIron, double boundedWood, int boundedLand, int boundedCastle, long boundedPopulation, long prevTime, long newTime) {
        long updatedFood = player_resources_obj.player_food + (long)boundedFood;
        long updatedGold = player_resources_obj.player_gold + (long)boundedGold;
        long updatedWood = player_resources_obj.player_wood + (long)boundedWood;
        long updatedIron = player_resources_obj.player_iron + (long)boundedIron;
        int updatedLand = player_land_castles_obj.playerLand + boundedLand;
        int updatedCastle = player_land_castles_obj.playerCastles + boundedCastle;
        long updatedPopulation = player_population_obj.current_population + boundedPopulation;

        ArrayList<String> announcement = new ArrayList<>();

        // Only one shortage method runs per call. The combined case is checked first, so both
        // being negative never triggers two separate reports. Iron and wood are never checked for
        // going negative here.
        if (updatedFood < 0 && updatedGold < 0) {
            announcement.add(insufficientFoodandGold(prevTime, newTime));

            // A negative stockpile is written as zero after the shortage penalty is applied.
            updatedFood = 0;
            updatedGold = 0;
        } else if (updatedFood < 0) {
            announcement.add(insufficientFood(prevTime, newTime));

            updatedFood = 0;
        } else if (updatedGold < 0) {
            announcement.add(insufficientGold(prevTime, newTime));

            updatedGold = 0;
        }

        // onComplete runs whether the update succeeded or failed, but the timestamp below is
        // written only on success. The failure listener only logs.
        GameScreen.userPlayerRef.document("General").update("Food", updatedFood,
                "Gold", updatedGold,
                "Iron", updatedIron,
                "Wood", updatedWood,
                "Land", updatedLand,
                "Castles", updatedCastle,
                "Population", updatedPopulation).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                Log.d(TAG, "onComplete: Player Resources successfully updated with upkeep and collections!");

                Map<String, Object> timeStamp = new HashMap<>();
                timeStamp.put("resourceTimestamp", Timestamp.now().getSeconds());

                // Replaces the Queued Resources document with only the new resource timestamp.
                GameScreen.userPlayerRef.document("Queued Resources").set(timeStamp);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.w(TAG, "onFailure: Player Resources NOT updated with upkeep and collections!", e);
            }
        });

        // The shortage methods have already run synchronously, so the returned text does not wait
        // for the Firestore update.
        return announcement;
    }

    /**
     * Runs one collection tick between two times in seconds and returns the message shown to the
     * player. Resource totals reach Firestore only through the updateResources call below.
     */
    public String collectResources(long prevTime, long newTime) {
        long timeDiff = newTime - prevTime;
        // Converts seconds to fractional hours, capped at 24: 5400 s becomes 1.5 hours.
        double passedHours = (double)timeDiff / 3600;
        if (passedHours > 24) {passedHours = 24;}

        // Upkeep rates are per hour and are scaled by the same capped hours as production.
        double foodUpkeep = getFoodUpkeep() * passedHours;
        double goldUpkeep = getGoldUpkeep() * passedHours;

        // Exploration is capped at one day; the pasture tick uses the full elapsed time
        long exploreTime = timeDiff;
        if (exploreTime >= 86400) {exploreTime = 86400;}

        // Food and gold are net of upkeep and can be negative, which is what lets updateResources
        // detect a shortage. Iron and wood have no upkeep.
        double updatedFood = (getFoodPerHour()  * passedHours) - foodUpkeep;
        double updatedGold = (getGoldPerHour() * passedHours) - goldUpkeep;
        double updatedIron = (getIronPerHour() * passedHours);
        double updatedWood = (getWoodPerHour() * passedHours);
        // Population growth is rounded to whole people before it is capped below.
        long updatedPopulation = Math.round(player_population_obj.getHourlyPopulationGrowth() * passedHours);
        int updatedLand = player_land_castles_obj.getExplored(exploreTime);
        int updatedCastle = player_land_castles_obj.getCastleExplored(exploreTime);

        // Caps land at the maximum. If land already exceeds the maximum, the delta becomes
        // negative and reduces it.
        if (player_land_castles_obj.playerLand + updatedLand > player_land_castles_obj.getMaxLand()) {
            updatedLand = player_land_castles_obj.getMaxLand() - player_land_castles_obj.playerLand;
        }
        // Same cap for population: growth is cut so current plus growth equals the maximum.
        if (player_population_obj.current_population + updatedPopulation > player_population_obj.getMaximumPopulation()) {
            updatedPopulation = player_population_obj.getMaximumPopulation() - player_population_obj.current_population;
        }
        // Storage caps depend on castles, vaults and land. Iron and wood share one cap from
        // checkIronWoodMaximum.
        double player_gold_float = (double) ResourcesController.checkGoldMaximum(player_land_castles_obj.getPlayer_castles(), player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), player_land_castles_obj.getPlayer_land());
        double player_food_float = (double) ResourcesController.checkFoodMaximum(player_land_castles_obj.getPlayer_castles(), player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), player_land_castles_obj.getPlayer_land());
        double player_iron_wood_float = (double) ResourcesController.checkIronWoodMaximum(player_land_castles_obj.getPlayer_castles(), player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), player_land_castles_obj.getPlayer_land());

        long thisGold = player_resources_obj.player_gold + (long)updatedGold;
        long thisFood = player_resources_obj.player_food + (long)updatedFood;
        long thisWood = player_resources_obj.player_wood + (long)updatedWood;
        long thisIron = player_resources_obj.player_iron + (long)updatedIron;

        // A delta that would pass the cap is replaced by the space left: with a 150000 gold cap,
        // 140000 stored and 20000 collected, only 10000 is added. If the stockpile is already
        // above its cap, the delta becomes negative.
        if (thisGold > player_gold_float) {updatedGold = player_gold_float - player_resources_obj.player_gold;}
        if (thisFood > player_food_float) {updatedFood = player_food_float - player_resources_obj.player_food;}
        if (thisWood > player_iron_wood_float) {updatedWood = player_iron_wood_float - player_resources_obj.player_wood;}
        if (thisIron > player_iron_wood_float) {updatedIron = player_iron_wood_float - player_resources_obj.player_iron;}

        ArrayList<String> announcements = new ArrayList<>();

        // Deltas are rounded before the call, so the message below shows the same amounts that are
        // added to the totals. Castles are not capped.
        ArrayList<String> resourceAnnouncement = updateResources(Math.round(updatedGold), Math.round(updatedFood), Math.round(updatedIron), Math.round(updatedWood), updatedLand, updatedCastle, updatedPopulation, prevTime, newTime);

        // The amounts are net of upkeep, so a negative number here means the stockpile went down.
        String finalMessage = "You have collected: " + Math.round(updatedGold) + " gold, " + Math.round(updatedWood) + " wood, " + Math.round(updatedIron) + " iron, and " + Math.round(updatedFood) + " food. ";

        if (updatedPopulation > 0) {finalMessage += "The population occupying your lands has grown by " + updatedPopulation + ". ";}

        // Pasture changes use the full elapsed time, not the capped hours. The sign of the result
        // chooses the growth or decline message.
        int pastureMod = player_pasture_obj.pastureTick(timeDiff);

        if (pastureMod > 0) {
            finalMessage += "\nDue to your continued investment, " + player_pasture_obj.getAnimalTypeStringCollection(pastureMod) + "roaming your pasture. ";
        } else if (pastureMod < 0) {
            finalMessage += "\nDue to a reduced investment, " + player_pasture_obj.getAnimalTypeStringCollection(pastureMod) + "left your lands for greener pastures. ";
        }

        if (updatedLand > 0) {
            finalMessage += "\nYour explorers have found " + updatedLand + " unoccupied acre(s) of land! ";
        }

        if (updatedCastle > 0) {
            finalMessage += "\nCONGRATULATIONS! Your explorers have discovered an abandoned castle! ";
        }

        // Shortage reports from updateResources go on their own lines after every other part of
        // the message.
        if (resourceAnnouncement.isEmpty() == false) {
            for (String resource : resourceAnnouncement) {
                finalMessage += "\n" + resource;
            }
        }

        return finalMessage;
    }
}
