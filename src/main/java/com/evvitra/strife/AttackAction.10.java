package com.evvitra.strife;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.AttackController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.DataEquipment;
import com.evvitra.strife.DATA.DataRace;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeEquipment;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AttackAction extends AppCompatActivity {

    public static int generalChoice;

    ///////////// PROCESS ATTACK ///////////////////////////////

        private int defenderLand;

        public static HashMap<String, String> generalsInformation = new HashMap<>();
        public static HashMap<String, Integer> equipmentFragments = new HashMap<>();

        public static CollectionReference userPlayerRef;
        public static String targetReference;

        public FirebaseFirestore db;
        public int waitingFirestoreReply = 0;

        PlayerAccount this_player;

        public class delayedOpenIntentReport implements Runnable {
            HashMap<String, Object> battleMap;

            public delayedOpenIntentReport(HashMap<String, Object> battleMap) {
                this.battleMap = battleMap;
                ScheduledFuture<?> future = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
                scheduledFutures.put(this, future);
            }

            @Override
            public void run() {
                openBattleReportScreen(battleMap);
            }
        }

    private void sendUnitsAway(HashMap<TypeUnit, Integer> sendUnits, HashMap<TypeUnit, Integer> unitsLost,
                               HashMap<TypeUnit, Integer> woundedDueToBattle, Integer totalTravelTime, HashMap<TypeUnit, Integer> unitsReturning) {
        HashMap<String, Object> newPlayerMilitary = new HashMap<>();
        HashMap<String, Object> units_away = new HashMap<>();

        //send away units not lost
        for(Map.Entry<TypeUnit, Integer> unitEntry: sendUnits.entrySet()) {
            TypeUnit unit = unitEntry.getKey();
            int unitCountSent = unitEntry.getValue();
            int unitCountLost = unitsLost.get(unit);
            int unitCountWounded = woundedDueToBattle.get(unit);

            int unitCountRemaining = unitCountSent - unitCountLost - unitCountWounded;
            if (unitCountRemaining < 0) {unitCountRemaining = 0;}
            units_away.put(unit.toString(), unitCountRemaining);

            int newUnitQuantity1 = PlayerAccount.player_military_obj.player_units.get(unit);
            int newUnitQuantity2 = newUnitQuantity1 - unitCountLost;
            int newUnitQuantity3 = newUnitQuantity2 - unitCountWounded;
            int newUnitQuantity4 = newUnitQuantity3 - unitCountRemaining;
            int newUnitQuantity5 = newUnitQuantity4 + unitsReturning.get(unit);
            newPlayerMilitary.put(unit.toString(), newUnitQuantity5);
        }

        int DUSK = 8 * 60 * 60;
        long timeNow = Timestamp.now().getSeconds();

        //travel time is given in minutes
        long travelTime1 = timeNow + totalTravelTime * 60;
        long travelTime2 = travelTime1 - PlayerAccount.player_technology_obj.getTransportModifier();
        long travelTime3 = travelTime2 + DUSK;

        if (PlayerAccount.player_continent.equals(TypeContinent.RUCH)) {travelTime3 = travelTime2 + DUSK - 30 * 60;}

        if (generalsInformation.get(getTrinketCode()).equalsIgnoreCase(TypeEquipment.BRACELET_OF_HASTE.toString())) {
            double averageHourTimeIncrease = DataEquipment.getEquipmentValue(TypeEquipment.BRACELET_OF_HASTE, equipmentFragments.get("BRACELET_OF_HASTE"));
            double timeSave = averageHourTimeIncrease * 60;
            travelTime3 = travelTime3 - Math.round(timeSave);
        }

        //rec away units
        String travelTime = String.valueOf(travelTime3);
        units_away.put("return", travelTime3);
        waitingFirestoreReply++;
        userPlayerRef.document("Queued Objects").collection("Away Military").document(travelTime).set(units_away)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        waitingFirestoreReply--;
                    }
                });
        //set reduced units
        updateAttackerMilitary(newPlayerMilitary);

        //set general available time
        Map<String, Object> generalInformation = new HashMap<>();

        long generalQueueTime = DataRace.getGeneralTime(PlayerAccount.player_race);
        long currentTime = Timestamp.now().getSeconds();
        long generalAvailableTime = currentTime + generalQueueTime;

        if (generalsInformation.get(getTrinketCode()).equalsIgnoreCase(TypeEquipment.CIRCLET_OF_FEATHERS.toString())) {
            double averageHourTimeIncrease = DataEquipment.getEquipmentValue(TypeEquipment.CIRCLET_OF_FEATHERS, equipmentFragments.get("CIRCLET_OF_FEATHERS"));
            double convertToMinutes = averageHourTimeIncrease * 60;
            long decreaseTime = (long) Math.round(convertToMinutes);
            generalAvailableTime -= decreaseTime;
        }

        String timeNow1 = String.valueOf(Timestamp.now().getSeconds());

        generalInformation.put("Available", generalAvailableTime);
        generalInformation.put("ID", generalChoice);

        userPlayerRef.document("Queued Objects").collection("Generals").document(timeNow1).set(generalInformation);
    }

    public void openBattleReportScreen(HashMap<String, Object> map) {
        if (waitingFirestoreReply == 0) {
            Intent intent = new Intent(this, battleReport.class);
            intent.putExtra("battleReportMap", map);
            intent.putExtra("this_player", this_player);
            startActivity(intent);
        }
        else{
            new delayedOpenIntentReport(map);
        }
    }

    private void updateAttackerMilitary(HashMap<String, Object> updateMilitary1) {
        waitingFirestoreReply++;
        userPlayerRef.document("Player Military").set(updateMilitary1, SetOptions.merge())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        waitingFirestoreReply--;
                    }
                });
    }

    private HashMap<TypeUnit, Integer> deadDefender(HashMap<TypeUnit, Integer> defenderUnitsTotal, HashMap<TypeBuilding, Integer> defenderBuildings,
                                     int defenderLand, TypeContinent defenderContinent) {

        final int baseLoss = 5;
        final int extraLoss = 26;
        final double baeLoss = 1.25;

        HashMap<TypeUnit, Integer> deadMilitary = new HashMap<>();

        for(Map.Entry<TypeUnit, Integer> unit: defenderUnitsTotal.entrySet()) {
            TypeUnit unitType = unit.getKey();
            int unitQuantity = unit.getValue();

            int randNum = (int) (Math.random() * extraLoss) + baseLoss;

            double deathFactor;
            double medicalCentersPerLand = (double) defenderBuildings.get(TypeBuilding.MEDICAL_CENTER) / (double) defenderLand;
            if (medicalCentersPerLand > 1) {
                deathFactor = 1;
            } else {
                deathFactor = medicalCentersPerLand;
            }

            if (defenderContinent.equals(TypeContinent.BAELOR)) {
                deathFactor *= baeLoss;
            }

            int deadValue = (int) Math.round((double)unitQuantity * (double) (randNum - (deathFactor * 10)) / 100);
            deadMilitary.put(unitType, deadValue);
        }
        return deadMilitary;
    }

    private HashMap<TypeUnit, Integer> injuredDefender(HashMap<String, Integer> defenderEquipmentFragments,
                                                       HashMap<String, String> defenderGeneralsInformation,
                                                       HashMap<TypeUnit, Integer> defenderUnitsTotal,
                                                       HashMap<TypeUnit, Integer> beforeBattleUnits,
                                                       HashMap<TypeUnit, Integer> afterBattleUnits,
                                                       TypeRace defenderRace,
                                                       HashMap<TypeTechnology, Integer> defenderTechnology,
                                                       HashMap<TypeUnit, Integer> unitsReturning) {

        final double speedUpTime = 36000;

        //wounded based on loss ratio
        HashMap<String, Object> updateWounded = new HashMap<>();
        HashMap<TypeUnit, Integer> totalWounded = new HashMap<>();
        HashMap<TypeUnit, Integer> updateMilitary = new HashMap<>();

        int sumWounded = 0;
        for(Map.Entry<TypeUnit, Integer> unit: beforeBattleUnits.entrySet()) {
            TypeUnit unitType = unit.getKey();
            int unitQuantityBefore = unit.getValue();
            int unitQuantityAfter = afterBattleUnits.get(unit.getKey());

            int unitWounded = unitQuantityBefore - unitQuantityAfter;
            sumWounded += unitWounded;
            int unitWounded2 = unitWounded / 2;
            if (defenderGeneralsInformation.get("DT").equalsIgnoreCase(TypeEquipment.NECKLACE_OF_PURITY.toString())) {
                int selectEquipment = defenderEquipmentFragments.get("NECKLACE_OF_PURITY");
                double averageHourReduction = DataEquipment.getEquipmentValue(TypeEquipment.NECKLACE_OF_PURITY, selectEquipment);
                int reductionPercentage = (int) Math.round((averageHourReduction / 100) * unitWounded2);
                unitWounded2 -= reductionPercentage;
            }
            updateWounded.put(unitType.toString(), unitWounded2);
            totalWounded.put(unitType, unitWounded2);
            updateWounded.put("SPEEDUPS", 0);
        }

        long timeNow = Timestamp.now().getSeconds();
        long recoverTime = timeNow + (long) speedUpTime;

        long extraRecoverTime = 0;
        if (defenderGeneralsInformation.get("DT").equalsIgnoreCase(TypeEquipment.CHALICE_OF_PLENTY.toString())) {
            double averageHourReduction = DataEquipment.getEquipmentValue(TypeEquipment.CHALICE_OF_PLENTY, defenderEquipmentFragments.get("CHALICE_OF_PLENTY"));
            extraRecoverTime = (long) Math.round(averageHourReduction * 60);
        }

        //update wounded recover time
        long woundedRecoverSeconds;
        if (defenderRace == TypeRace.TROLL) {
            woundedRecoverSeconds = recoverTime - (extraRecoverTime + (long) (defenderTechnology.get(TypeTechnology.RACIAL) * .1 * speedUpTime));
        } else {woundedRecoverSeconds = recoverTime - extraRecoverTime;}

        String recoverTime1 = String.valueOf(woundedRecoverSeconds);

        DocumentReference userWoundedTemp = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("Queued Objects").collection("Wounded Military").document(recoverTime1);

        if (sumWounded > 0) {
            waitingFirestoreReply++;
            userWoundedTemp.set(updateWounded).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    waitingFirestoreReply--;
                }
            });
        }

        //update military for prop prior battle units, dead and wounded lost
        HashMap<String, Object> defenderMilitary = new HashMap<>();
        for(Map.Entry<TypeUnit, Integer> unit: defenderUnitsTotal.entrySet()) {
            TypeUnit unitType = unit.getKey();
            int playerUnitQuantity = unit.getValue();

            int newUnitQuantity1 = playerUnitQuantity - totalWounded.get(unitType);
            int newUnitQuantity2 = newUnitQuantity1 - afterBattleUnits.get(unitType);
            int newUnitQuantity3 = newUnitQuantity2 + unitsReturning.get(unitType);
            if (newUnitQuantity3 < 0) {newUnitQuantity3 = 0;}
            defenderMilitary.put(unitType.toString(), newUnitQuantity3);
        }

        DocumentReference userUnitsTemp = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("Player Military");

        if (sumWounded > 0) {
            waitingFirestoreReply++;
            userUnitsTemp.set(defenderMilitary, SetOptions.merge())
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            waitingFirestoreReply--;
                        }
                    });
        }
        return totalWounded;
    }

    private HashMap<TypeUnit, Integer> deadAttacker(HashMap<TypeUnit, Integer> attackerUnitsTotal, TypeContinent attackerContinent) {

        final int baseLoss = 5;
        final int extraLoss = 26;
        final double baeLoss = 1.25;

        HashMap<TypeUnit, Integer> deadMilitary = new HashMap<>();

        for(Map.Entry<TypeUnit, Integer> unit: attackerUnitsTotal.entrySet()) {
            TypeUnit unitType = unit.getKey();
            int unitQuantity = unit.getValue();

            int randNum = (int) (Math.random() * extraLoss) + baseLoss;
            double deathFactor;
            double medicalCentersPerLand = (double) PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MEDICAL_CENTER)
                    / (double) PlayerAccount.player_land_castles_obj.getPlayer_land();
            if (medicalCentersPerLand > 1) {
                deathFactor = 1;
            } else {
                deathFactor = medicalCentersPerLand;
            }

            if (attackerContinent.equals(TypeContinent.BAELOR)) {
                deathFactor *= baeLoss;
            }
            int deadValue = (int) Math.round((double)unitQuantity * (double) (randNum - (deathFactor * 10)) / 100);
            deadMilitary.put(unitType, deadValue);
        }
        return deadMilitary;
    }

    private HashMap<TypeUnit, Integer> injuredAttacker(HashMap<TypeUnit, Integer> attackerUnitsTotal,
                                                       HashMap<TypeUnit, Integer> beforeBattleUnits,
                                                       HashMap<TypeUnit, Integer> afterBattleUnits,
                                                       TypeRace attackerRace,
                                                       HashMap<TypeTechnology, Integer> attackerTechnology) {

        final double speedUpTime = 36000;

        //wounded based on loss ratio
        HashMap<String, Object> updateWounded = new HashMap<>();
        HashMap<TypeUnit, Integer> totalWounded = new HashMap<>();
        HashMap<TypeUnit, Integer> updateMilitary = new HashMap<>();

        int sumWounded = 0;
        for(Map.Entry<TypeUnit, Integer> unit: beforeBattleUnits.entrySet()) {
            TypeUnit unitType = unit.getKey();
            int unitQuantityBefore = unit.getValue();
            int unitQuantityAfter = afterBattleUnits.get(unit.getKey());

            int unitWounded1 = unitQuantityBefore - unitQuantityAfter;
            sumWounded += unitWounded1;
            int unitWounded2 = unitWounded1 / 4;
            if (generalsInformation.get(getTrinketCode()).equalsIgnoreCase(TypeEquipment.NECKLACE_OF_PURITY.toString())) {
                int selectEquipment = equipmentFragments.get("NECKLACE_OF_PURITY");
                double averageHourReduction = DataEquipment.getEquipmentValue(TypeEquipment.NECKLACE_OF_PURITY, selectEquipment);
                int reductionPercentage = (int) Math.round((averageHourReduction / 100) * unitWounded2);
                unitWounded2 -= reductionPercentage;
            }
            updateWounded.put(unitType.toString(), unitWounded2);
            totalWounded.put(unitType, unitWounded2);
        }

        updateWounded.put("SPEEDUPS", 0);

        long timeNow = Timestamp.now().getSeconds();
        long recoverTime = timeNow + (long) speedUpTime;

        long extraRecoverTime = 0;
        if (generalsInformation.get(getTrinketCode()).equalsIgnoreCase(TypeEquipment.CHALICE_OF_PLENTY.toString())) {
            double averageHourReduction = DataEquipment.getEquipmentValue(TypeEquipment.CHALICE_OF_PLENTY, equipmentFragments.get("CHALICE_OF_PLENTY"));
            extraRecoverTime = (long) Math.round(averageHourReduction * 60);
        }

        long woundedRecoverSeconds;
        if (attackerRace == TypeRace.TROLL) {
            woundedRecoverSeconds = recoverTime - (extraRecoverTime + (long) (attackerTechnology.get(TypeTechnology.RACIAL) * .1 * speedUpTime));
        } else {woundedRecoverSeconds = recoverTime - extraRecoverTime;}

        String recoverTime1 = String.valueOf(woundedRecoverSeconds);

        if (sumWounded > 0) {
            waitingFirestoreReply++;
            userPlayerRef.document("Queued Objects").collection("Wounded Military").document(recoverTime1).set(updateWounded)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            waitingFirestoreReply--;
                        }
                    });
        }
        return totalWounded;
    }

    private void destroyBuildings(int defenderKingdomNumber, int defenderRegionNumber, HashMap<String, String> defenderReportHashmap,
                                        HashMap<TypeBuilding, Integer> defenderBuildings, int attackerLand, int attackerHomeLand,
                                        Map<String, Object> defenderPlayerInformation, HashMap<TypeTechnology, Integer> defenderTechnology,
                                        HashMap<TypeTechnology, Integer> attackerTechnology, int defendingRegionScore, int defendingContinentScore,
                                        int defendingKingdomScore, Map<String, Object> updateAttackerKingdomScore, TypeStrategy attackerStrategy,
                                        TypeStrategy defenderStrategy, long howlTime, TypeContinent defenderContinent, TypeContinent attackerContinent,
                                        TypeRace defenderRace, TypeRace attackerRace, boolean publiclyAttackDefender,
                                        HashMap<String, Double> defenderGeneralsInformation, HashMap<String, Double> attackerGeneralsInformation,
                                        HashMap<String, String> attackerReportHashmap, HashMap<String, Integer> defenderEquipmentInformation,
                                        double attackBonus, double defenseBonus, HashMap<String, Double> attackerEquipmentInformation,
                                        HashMap<String, Double> defenderEquipmentInformation1, HashMap<String, Double> attackerEquipmentInformation1,
                                        HashMap<String, Double> defenderEquipmentInformation2, HashMap<TypeUnit, Integer> unitQuantities1,
                                        HashMap<TypeUnit, Integer> unitQuantities2, HashMap<TypeUnit, Integer> unitQuantities3,
                                        HashMap<TypeUnit, Integer> unitQuantities4, HashMap<TypeUnit, Integer> unitQuantities5,
                                        HashMap<TypeUnit, Integer> unitQuantities6, HashMap<TypeUnit, Integer> unitQuantities7,
                                        HashMap<TypeUnit, Integer> unitQuantities8, HashMap<TypeUnit, Integer> unitQuantities9,
                                        HashMap<TypeUnit, Integer> unitQuantities10, HashMap<TypeUnit, Integer> unitQuantities11,
                                        HashMap<TypeUnit, Integer> unitQuantities12, HashMap<TypeUnit, Integer> unitQuantities13,
                                        HashMap<TypeUnit, Integer> unitQuantities14, HashMap<TypeUnit, Integer> unitQuantities15,
                                        HashMap<TypeUnit, Integer> unitQuantities16, HashMap<TypeUnit, Integer> unitQuantities17,
                                        HashMap<TypeUnit, Integer> unitQuantities18, HashMap<TypeUnit, Long> unitTimes1,
                                        HashMap<TypeUnit, Long> unitTimes2, HashMap<TypeUnit, Long> unitTimes3,
                                        HashMap<TypeUnit, Long> unitTimes4, HashMap<TypeUnit, Long> unitTimes5,
                                        HashMap<TypeUnit, Long> unitTimes6, HashMap<TypeUnit, Long> unitTimes7,
                                        HashMap<TypeUnit, Long> unitTimes8, HashMap<TypeUnit, Long> unitTimes9,
                                        HashMap<TypeUnit, Long> unitTimes10, HashMap<TypeUnit, Long> unitTimes11,
                                        HashMap<TypeUnit, Long> unitTimes12,
                                        long timeValue, int defenderAlliance, HashMap<TypeUnit, Integer> defenderUnitsTemp,
                                        HashMap<TypeUnit, Integer> defenderUnitsTemp1, HashMap<TypeUnit, Integer> defenderUnitsTemp2,
                                        HashMap<TypeUnit, Integer> defenderUnitsTemp3, HashMap<TypeUnit, Integer> defenderUnitsTemp4,
                                        HashMap<TypeUnit, Integer> defenderUnitsTemp5, HashMap<TypeUnit, Integer> defenderUnitsTemp6,
                                        HashMap<TypeUnit, Integer> defenderUnitsTemp7, HashMap<TypeUnit, Integer> defenderUnitsTemp8,
                                        HashMap<TypeUnit, Integer> defenderUnitsTemp9, HashMap<TypeUnit, Integer> defenderUnitsTemp10,
                                        HashMap<TypeUnit, Integer> defenderUnitsTemp11, HashMap<TypeUnit, Integer> defenderUnitsTemp12,
                                        HashMap<TypeUnit, Integer> defenderUnitsTemp13, HashMap<TypeUnit, Integer> defenderUnitsTemp14,
                                        HashMap<TypeUnit, Integer> defenderUnitsTemp15, HashMap<TypeUnit, Integer> defenderUnitsTemp16,
                                        HashMap<TypeUnit, Integer> defenderUnitsTemp17, HashMap<TypeUnit, Integer> defenderUnitsTemp18,
                                        HashMap<TypeUnit, Integer> defenderUnitsTemp19, HashMap<TypeUnit, Integer> defenderUnitsTemp20,
                                        HashMap<TypeUnit, Integer> defenderUnitsTemp21) {

        int defenderTotalBuildingsBefore = 0;
        for(Map.Entry<TypeBuilding, Integer> building: defenderBuildings.entrySet()) {
            defenderTotalBuildingsBefore += building.getValue();
        }

        //destroy buildings
        HashMap<TypeBuilding, Integer> defenderBuildingsDestroyed = new HashMap<>();
        if (defenderTotalBuildingsBefore == 0) {
            for(Map.Entry<TypeBuilding, Integer> building: defenderBuildings.entrySet()) {
                defenderBuildingsDestroyed.put(building.getKey(), 0);
            }
        } else {
            defenderBuildingsDestroyed = AttackController.destroyDefenderBuildings(attackerLand, defenderBuildings, defenderTotalBuildingsBefore, defenderLand);
            updateDefenderBuildings(defenderBuildings, defenderBuildingsDestroyed);
            updateAttackerBuildings(defenderBuildingsDestroyed);
        }

        //calculate loss to farm buildings
        int lostFarms = defenderBuildingsDestroyed.get(TypeBuilding.HOUSE);
        int population = Integer.parseInt(defenderPlayerInformation.get("Population").toString());
        int populationPerFarm = 100+attackerTechnology.get(TypeTechnology.HABITATION);
        int populationReduction = populationPerFarm * lostFarms;
        if (populationReduction > population) {
            populationReduction = population;
        }
        population = population - populationReduction;

        int totalDestroyedBuildings = 0;
        for(Map.Entry<TypeBuilding, Integer> destroyed: defenderBuildingsDestroyed.entrySet()) {
            totalDestroyedBuildings += destroyed.getValue();
        }
        int defenderPreviousGuardTowers = defenderBuildings.get(TypeBuilding.GUARD_TOWER);

        //update defender land and population
        updateDefenderLandCastles(attackerLand, attackerHomeLand, defenderPlayerInformation, population, howlTime);

        //destroyed land
        updateAttackerLandCastlesPopulation(defenderKingdomNumber, defenderRegionNumber, defenderReportHashmap, attackerLand, attackerHomeLand,
                defenderPlayerInformation, defenderTechnology, attackerTechnology, defendingRegionScore, defendingContinentScore,
                defendingKingdomScore, updateAttackerKingdomScore, attackerStrategy, defenderStrategy, defenderContinent, attackerContinent,
                defenderRace, attackerRace, publiclyAttackDefender, populationReduction, lostFarms, totalDestroyedBuildings,
                defenderBuildingsDestroyed, defenderBuildings, defenderGeneralsInformation, attackerGeneralsInformation, attackerReportHashmap,
                defenderEquipmentInformation, attackBonus, defenseBonus, attackerEquipmentInformation, defenderEquipmentInformation1,
                attackerEquipmentInformation1, defenderEquipmentInformation2, unitQuantities1, unitQuantities2, unitQuantities3,
                unitQuantities4, unitQuantities5, unitQuantities6, unitQuantities7, unitQuantities8, unitQuantities9, unitQuantities10,
                unitQuantities11, unitQuantities12, unitQuantities13, unitQuantities14, unitQuantities15, unitQuantities16,
                unitQuantities17, unitQuantities18, unitTimes1, unitTimes2, unitTimes3, unitTimes4, unitTimes5, unitTimes6,
                unitTimes7, unitTimes8, unitTimes9, unitTimes10, unitTimes11, unitTimes12, timeValue, defenderAlliance,
                defenderUnitsTemp, defenderUnitsTemp1, defenderUnitsTemp2, defenderUnitsTemp3, defenderUnitsTemp4, defenderUnitsTemp5,
                defenderUnitsTemp6, defenderUnitsTemp7, defenderUnitsTemp8, defenderUnitsTemp9, defenderUnitsTemp10, defenderUnitsTemp11,
                defenderUnitsTemp12, defenderUnitsTemp13, defenderUnitsTemp14, defenderUnitsTemp15, defenderUnitsTemp16, defenderUnitsTemp17,
                defenderUnitsTemp18, defenderUnitsTemp19, defenderUnitsTemp20, defenderUnitsTemp21, defenderPreviousGuardTowers);
    }

    public void updateDefenderBuildings(HashMap<TypeBuilding, Integer> defenderBuildings, HashMap<TypeBuilding, Integer> defenderBuildingsDestroyed) {
        //update defender buildings with destroyed values
        HashMap<String, Object> updateDefenderBuildings = new HashMap<>();

        for(Map.Entry<TypeBuilding, Integer> building: defenderBuildings.entrySet()) {
            TypeBuilding buildingName = building.getKey();
            int buildingNewQuantity = building.getValue() - defenderBuildingsDestroyed.get(buildingName);
            if (buildingNewQuantity < 0) {buildingNewQuantity = 0;}

            updateDefenderBuildings.put(buildingName.toString(), buildingNewQuantity);
        }
        waitingFirestoreReply++;
        FirebaseFirestore firestoreTemp = FirebaseFirestore.getInstance();

        CollectionReference defenderPlayerRef = firestoreTemp.collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference);

        defenderPlayerRef.document("Player Buildings").set(updateDefenderBuildings, SetOptions.merge())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        waitingFirestoreReply--;
                    }
                });
    }

    public void updateAttackerBuildings(HashMap<TypeBuilding, Integer> defenderBuildingsDestroyed) {
        //update attacker buildings with destroyed values
        HashMap<String, Object> updateAttackerBuildings = new HashMap<>();

        //support for guard houses
        defenderBuildingsDestroyed.put(TypeBuilding.GUARD_HOUSE, 0);

        for(Map.Entry<TypeBuilding, Integer> building: defenderBuildingsDestroyed.entrySet()) {
            TypeBuilding buildingName = building.getKey();
            int buildingNewQuantity = building.getValue() + PlayerAccount.player_buildings_obj.player_buildings.get(buildingName);

            updateAttackerBuildings.put(buildingName.toString(), buildingNewQuantity);
        }
        waitingFirestoreReply++;
        userPlayerRef.document("Player Buildings").set(updateAttackerBuildings, SetOptions.merge())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        waitingFirestoreReply--;
                    }
                });
    }
}
