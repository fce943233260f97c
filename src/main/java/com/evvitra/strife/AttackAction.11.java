package com.evvitra.strife;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.AttackController;
import com.evvitra.strife.CONTROLLERS.KingdomRankingController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataEquipment;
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

public class AttackAction extends AppCompatActivity {
    public static HashMap<String, String> generalsInformation = new HashMap();
    public static HashMap<String, Integer> equipmentFragments = new HashMap();
    public static String targetReference;
    public static CollectionReference userPlayerRef;

    //database variable
    public FirebaseFirestore db;

    int salvagedA = 0;
    int salvagedD = 0;
    public int waitingFirestoreReply = 0;

    private int defenderLand;

    public void updateAttackerLandCastlesPopulation(int attackerEfficiency, int defenderEfficiency,
                                                    HashMap<String, String> defenderGeneralInformation, int landWon, int castlesWon,
                                                    Map<String, Object> defenderInformation, HashMap<TypeTechnology, Integer> attackerTech,
                                                    HashMap<TypeTechnology, Integer> defenderTech, int victoryCondition, int attackerKS, int defenderKS,
                                                    Map<String, Object> defenderMagic, TypeStrategy attackStrategyChoice, TypeStrategy defenderStrategy,
                                                    TypeContinent attackerContinent, TypeContinent defenderContinent, TypeRace attackerRace,
                                                    TypeRace defenderRace, boolean destroyKingdom, int populationLost, int defenderPopulationMultiplier, int buildingsWon,
                                                    HashMap<TypeBuilding, Integer> defenderBuildingsDestroyed, HashMap<TypeBuilding, Integer> defenderBuildings,
                                                    HashMap<String, Double> ascensionDefender, HashMap<String, Double> ascensionAttacker,
                                                    HashMap<String, String> generalsInformation, HashMap<String, Integer> defenderEquipment,
                                                    double attackerDivineRetributionBonus, double defenderDivineRetributionBonus,
                                                    HashMap<String, Double> adventureAttacker, HashMap<String, Double> adventureDefender,
                                                    HashMap<String, Double> equipmentAttacker, HashMap<String, Double> equipmentDefender,
                                                    HashMap<TypeUnit, Integer> attackerWounded, HashMap<TypeUnit, Integer> defenderWounded,
                                                    HashMap<TypeUnit, Integer> attackerWoundedinB, HashMap<TypeUnit, Integer> defenderWoundedinB,
                                                    HashMap<TypeUnit, Integer> attackerWoundedinLR, HashMap<TypeUnit, Integer> defenderWoundedinLR,
                                                    HashMap<TypeUnit, Integer> attackerWoundedinMR, HashMap<TypeUnit, Integer> defenderWoundedinMR,
                                                    HashMap<TypeUnit, Integer> attackerWoundedinSRS, HashMap<TypeUnit, Integer> defenderWoundedinSRS,
                                                    HashMap<TypeUnit, Integer> attackerWoundedinSR, HashMap<TypeUnit, Integer> defenderWoundedinSR,
                                                    HashMap<TypeUnit, Integer> attackerWoundedinM, HashMap<TypeUnit, Integer> defenderWoundedinM,
                                                    HashMap<TypeUnit, Integer> attackerWoundedPreBattle, HashMap<TypeUnit, Integer> defenderWoundedPreBattle,
                                                    HashMap<TypeUnit, Integer> attackerWoundedScorchedEarth, HashMap<TypeUnit, Integer> attackerWoundedWoF,
                                                    HashMap<TypeUnit, Long> attackerDamageinB, HashMap<TypeUnit, Long> defenderDamageinB,
                                                    HashMap<TypeUnit, Long> attackerDamageinLR, HashMap<TypeUnit, Long> defenderDamageinLR,
                                                    HashMap<TypeUnit, Long> attackerDamageinMR, HashMap<TypeUnit, Long> defenderDamageinMR,
                                                    HashMap<TypeUnit, Long> attackerDamageinSRS, HashMap<TypeUnit, Long> defenderDamageinSRS,
                                                    HashMap<TypeUnit, Long> attackerDamageinSR, HashMap<TypeUnit, Long> defenderDamageinSR,
                                                    HashMap<TypeUnit, Long> attackerDamageinM, HashMap<TypeUnit, Long> defenderDamageinM,
                                                    long defenderMRWizards, int defenderWizardsCount, HashMap<TypeUnit, Integer> attackerHealedinLR,
                                                    HashMap<TypeUnit, Integer> attackerHealedinMR, HashMap<TypeUnit, Integer> attackerHealedinSR,
                                                    HashMap<TypeUnit, Integer> attackerHealedinM, HashMap<TypeUnit, Integer> defenderHealedinLR,
                                                    HashMap<TypeUnit, Integer> defenderHealedinMR, HashMap<TypeUnit, Integer> defenderHealedinSR,
                                                    HashMap<TypeUnit, Integer> defenderHealedinM, HashMap<TypeUnit, Integer> attackerUnitNumbers,
                                                    HashMap<TypeUnit, Integer> defenderUnitNumbers, HashMap<TypeUnit, Integer> attackerTCinB,
                                                    HashMap<TypeUnit, Integer> attackerTCinLR, HashMap<TypeUnit, Integer> attackerTCinMR,
                                                    HashMap<TypeUnit, Integer> attackerTCinSRS, HashMap<TypeUnit, Integer> attackerTCinSR,
                                                    HashMap<TypeUnit, Integer> attackerTCinM, HashMap<TypeUnit, Integer> defenderTCinB,
                                                    HashMap<TypeUnit, Integer> defenderTCinLR, HashMap<TypeUnit, Integer> defenderTCinMR,
                                                    HashMap<TypeUnit, Integer> defenderTCinSRS, HashMap<TypeUnit, Integer> defenderTCinSR,
                                                    HashMap<TypeUnit, Integer> defenderTCinM, int guardTower) {

        int attackerLand = PlayerAccount.player_land_castles_obj.getPlayer_land() + landWon;
        int attackerCastles = PlayerAccount.player_land_castles_obj.getPlayer_castles() + castlesWon;
        int attackerPopulationGained = (defenderTech.get(TypeTechnology.HABITATION) + 100) * defenderPopulationMultiplier;
        long attackerPopulation = PlayerAccount.player_population_obj.getCurrent_population() + attackerPopulationGained;

        HashMap<String, Object> generalInformation = new HashMap<>();
        generalInformation.put("Land", attackerLand);
        generalInformation.put("Castles", attackerCastles);
        generalInformation.put("Population", attackerPopulation);

        waitingFirestoreReply++;
        userPlayerRef.document("General").set(generalInformation, SetOptions.merge())
        .addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                waitingFirestoreReply--;
                resultsBattleVictory(attackerEfficiency, defenderEfficiency,
                        defenderGeneralInformation, landWon, castlesWon, defenderInformation, attackerTech,
                        defenderTech, victoryCondition, attackerKS, defenderKS, defenderMagic, attackStrategyChoice,
                        defenderStrategy, attackerContinent, defenderContinent, attackerRace, defenderRace,
                        destroyKingdom, populationLost, attackerPopulationGained, buildingsWon, defenderBuildingsDestroyed,
                        defenderBuildings, ascensionDefender, ascensionAttacker, generalsInformation, defenderEquipment,
                        attackerDivineRetributionBonus, defenderDivineRetributionBonus, adventureAttacker,
                        adventureDefender, equipmentAttacker, equipmentDefender, attackerWounded, defenderWounded,
                        attackerWoundedinB, defenderWoundedinB, attackerWoundedinLR, defenderWoundedinLR,
                        attackerWoundedinMR, defenderWoundedinMR, attackerWoundedinSRS, defenderWoundedinSRS,
                        attackerWoundedinSR, defenderWoundedinSR, attackerWoundedinM, defenderWoundedinM,
                        attackerWoundedPreBattle, defenderWoundedPreBattle, attackerWoundedScorchedEarth,
                        attackerWoundedWoF, attackerDamageinB, defenderDamageinB, attackerDamageinLR,
                        defenderDamageinLR, attackerDamageinMR, defenderDamageinMR, attackerDamageinSRS,
                        defenderDamageinSRS, attackerDamageinSR, defenderDamageinSR, attackerDamageinM,
                        defenderDamageinM, defenderMRWizards, defenderWizardsCount, attackerHealedinLR,
                        attackerHealedinMR, attackerHealedinSR, attackerHealedinM, defenderHealedinLR,
                        defenderHealedinMR, defenderHealedinSR, defenderHealedinM, attackerUnitNumbers,
                        defenderUnitNumbers, attackerTCinB, attackerTCinLR, attackerTCinMR, attackerTCinSRS,
                        attackerTCinSR, attackerTCinM, defenderTCinB, defenderTCinLR, defenderTCinMR, defenderTCinSRS,
                        defenderTCinSR, defenderTCinM, guardTower);

            }
        });
    }

    private void resultsBattleVictory(int attackerEfficiency, int defenderEfficiency, HashMap<String, String> defenderGeneralInformation,
                                      int landWon, int castlesWon, Map<String, Object> defenderInformation,
                                      HashMap<TypeTechnology, Integer> attackerTech, HashMap<TypeTechnology, Integer> defenderTech,
                                      int victoryCondition, int attackerKS, int defenderKS, Map<String, Object> defenderMagic,
                                      TypeStrategy attackStrategyChoice, TypeStrategy defenderStrategy,
                                      TypeContinent attackerContinent, TypeContinent defenderContinent,
                                      TypeRace attackerRace, TypeRace defenderRace, boolean destroyKingdom,
                                      int populationLost, int populationGained, int buildingsWon,
                                      HashMap<TypeBuilding, Integer> defenderBuildingsDestroyed, HashMap<TypeBuilding, Integer> defenderBuildings,
                                      HashMap<String, Double> ascensionDefender, HashMap<String, Double> ascensionAttacker,
                                      HashMap<String, String> generalsInformationA, HashMap<String, Integer> defenderEquipment,
                                      double attackerDivineRetributionBonus, double defenderDivineRetributionBonus,
                                      HashMap<String, Double> adventureAttacker, HashMap<String, Double> adventureDefender,
                                      HashMap<String, Double> equipmentAttacker, HashMap<String, Double> equipmentDefender,
                                      HashMap<TypeUnit, Integer> attackerWounded, HashMap<TypeUnit, Integer> defenderWounded,
                                      HashMap<TypeUnit, Integer> attackerWoundedinB, HashMap<TypeUnit, Integer> defenderWoundedinB,
                                      HashMap<TypeUnit, Integer> attackerWoundedinLR, HashMap<TypeUnit, Integer> defenderWoundedinLR,
                                      HashMap<TypeUnit, Integer> attackerWoundedinMR, HashMap<TypeUnit, Integer> defenderWoundedinMR,
                                      HashMap<TypeUnit, Integer> attackerWoundedinSRS, HashMap<TypeUnit, Integer> defenderWoundedinSRS,
                                      HashMap<TypeUnit, Integer> attackerWoundedinSR, HashMap<TypeUnit, Integer> defenderWoundedinSR,
                                      HashMap<TypeUnit, Integer> attackerWoundedinM, HashMap<TypeUnit, Integer> defenderWoundedinM,
                                      HashMap<TypeUnit, Integer> attackerWoundedPreBattle, HashMap<TypeUnit, Integer> defenderWoundedPreBattle,
                                      HashMap<TypeUnit, Integer> attackerWoundedScorchedEarth, HashMap<TypeUnit, Integer> attackerWoundedWoF,
                                      HashMap<TypeUnit, Long> attackerDamageinB, HashMap<TypeUnit, Long> defenderDamageinB,
                                      HashMap<TypeUnit, Long> attackerDamageinLR, HashMap<TypeUnit, Long> defenderDamageinLR,
                                      HashMap<TypeUnit, Long> attackerDamageinMR, HashMap<TypeUnit, Long> defenderDamageinMR,
                                      HashMap<TypeUnit, Long> attackerDamageinSRS, HashMap<TypeUnit, Long> defenderDamageinSRS,
                                      HashMap<TypeUnit, Long> attackerDamageinSR, HashMap<TypeUnit, Long> defenderDamageinSR,
                                      HashMap<TypeUnit, Long> attackerDamageinM, HashMap<TypeUnit, Long> defenderDamageinM,
                                      long defenderMRWizards, int defenderWizardsCount,
                                      HashMap<TypeUnit, Integer> attackerHealedinLR, HashMap<TypeUnit, Integer> attackerHealedinMR,
                                      HashMap<TypeUnit, Integer> attackerHealedinSR, HashMap<TypeUnit, Integer> attackerHealedinM,
                                      HashMap<TypeUnit, Integer> defenderHealedinLR, HashMap<TypeUnit, Integer> defenderHealedinMR,
                                      HashMap<TypeUnit, Integer> defenderHealedinSR, HashMap<TypeUnit, Integer> defenderHealedinM,
                                      HashMap<TypeUnit, Integer> attackerUnitNumbers, HashMap<TypeUnit, Integer> defenderUnitNumbers,
                                      HashMap<TypeUnit, Integer> attackerTCinB, HashMap<TypeUnit, Integer> attackerTCinLR,
                                      HashMap<TypeUnit, Integer> attackerTCinMR, HashMap<TypeUnit, Integer> attackerTCinSRS,
                                      HashMap<TypeUnit, Integer> attackerTCinSR, HashMap<TypeUnit, Integer> attackerTCinM,
                                      HashMap<TypeUnit, Integer> defenderTCinB, HashMap<TypeUnit, Integer> defenderTCinLR,
                                      HashMap<TypeUnit, Integer> defenderTCinMR, HashMap<TypeUnit, Integer> defenderTCinSRS,
                                      HashMap<TypeUnit, Integer> defenderTCinSR, HashMap<TypeUnit, Integer> defenderTCinM,
                                      int guardTower) {


        HashMap<TypeUnit, Integer> attackerWounded1 = new HashMap<>();
        HashMap<TypeUnit, Integer> defenderWounded1 = new HashMap<>();
        HashMap<TypeUnit, Integer> attackerWoundedinB1= new HashMap<>();
        HashMap<TypeUnit, Integer> defenderWoundedinB1= new HashMap<>();
        int reanimatedUndead=0;
        int reanimatedUndeadDefender=0;

        HashMap<TypeUnit, Integer> defenderDead = deadDefender(defenderWounded, defenderBuildings, defenderLand,defenderContinent);
        HashMap<TypeUnit, Integer> attackerDead = deadAttacker(attackerWounded,attackerContinent);
        HashMap<TypeUnit, Integer> attackerRaised = new HashMap<>();
        HashMap<TypeUnit, Integer> defenderInjured = new HashMap<>();
        for (Map.Entry<TypeUnit, Integer> entry : attackerDead.entrySet()) {
            TypeUnit unitType = entry.getKey();
            attackerRaised.put(unitType, 0);
        }
        for (Map.Entry<TypeUnit, Integer> entry : defenderDead.entrySet()) {
            TypeUnit unitType = entry.getKey();
            defenderInjured.put(unitType, 0);
        }

        TypeUnit reanimatedUnitTypeAttacker=null;
        TypeUnit reanimatedUnitType= null;
        if(attackerRace==TypeRace.UNDEAD && defenderRace!=TypeRace.UNDEAD) {
            int attackerNecromancers = attackerUnitNumbers.get(TypeUnit.NECROMANCER);
            int totalUnitsAttacker = 0;
            for (Map.Entry<TypeUnit, Integer> entry : attackerUnitNumbers.entrySet()) {
                totalUnitsAttacker += entry.getValue();
            }
            double percentageNecromancers = attackerNecromancers * 100.0 / totalUnitsAttacker;
            if (percentageNecromancers >= 10) {
                TypeUnit unitTypeIn = AttackController.getGrislyReanimationEnemyType(defenderRace);
                TypeUnit reanimatedUnitType1 = AttackController.getGrislyReanimationUndeadType(unitTypeIn);
                reanimatedUnitTypeAttacker = unitTypeIn;
                reanimatedUndead = AttackController.grislyReanimationCount(defenderDead.get(unitTypeIn), attackerTech.get(TypeTechnology.RACIAL));
                int attackerDeadUnitsSum = 0;
                for (Map.Entry<TypeUnit, Integer> entry : attackerDead.entrySet()) {
                    attackerDeadUnitsSum += entry.getValue();
                }
                if (reanimatedUndead > attackerDeadUnitsSum) {
                    reanimatedUndead = attackerDeadUnitsSum;
                }
                attackerRaised.put(reanimatedUnitType1, reanimatedUndead);
                reanimatedUnitType=reanimatedUnitType1;
            }
        }

        if(defenderRace==TypeRace.UNDEAD && attackerRace!=TypeRace.UNDEAD) {
            int defenderNecromancers = defenderUnitNumbers.get(TypeUnit.NECROMANCER);
            int totalUnitsDefender = 0;
            for (Map.Entry<TypeUnit, Integer> entry : defenderUnitNumbers.entrySet()) {
                totalUnitsDefender += entry.getValue();
            }
            double percentageNecromancersDefender = defenderNecromancers * 100.0 / totalUnitsDefender;
            if (percentageNecromancersDefender >= 10) {
                TypeUnit unitTypeInDefender = AttackController.getGrislyReanimationEnemyType(attackerRace);
                TypeUnit reanimatedUnitTypeDefender = AttackController.getGrislyReanimationUndeadType(unitTypeInDefender);
                reanimatedUndeadDefender = AttackController.grislyReanimationCount(attackerDead.get(unitTypeInDefender), defenderTech.get(TypeTechnology.RACIAL));
                int defenderDeadUnitsSum = 0;
                for (Map.Entry<TypeUnit, Integer> entry : defenderDead.entrySet()) {
                    defenderDeadUnitsSum += entry.getValue();
                }
                if (reanimatedUndeadDefender > defenderDeadUnitsSum) {
                    reanimatedUndeadDefender = defenderDeadUnitsSum;
                }
                attackerRaised.put(reanimatedUnitTypeDefender, reanimatedUndeadDefender);
            }
        }

        injuredDefender(defenderEquipment, defenderGeneralInformation, defenderUnitNumbers, defenderWounded, defenderDead, defenderRace, defenderTech, defenderInjured);
        HashMap<TypeUnit, Integer> attackerInjured = injuredAttacker(attackerUnitNumbers, attackerWounded, attackerDead, attackerRace, attackerTech);

        if(attackerContinent.equals(TypeContinent.KHARDFEE) || generalsInformation.get(getTrinketCode()).equalsIgnoreCase(TypeEquipment.MINIATURE_ANVIL.toString())) {
            double destructionBonus = 0.0;
            try {
                destructionBonus = DataEquipment.getEquipmentValue(TypeEquipment.MINIATURE_ANVIL, equipmentFragments.get("MINIATURE_ANVIL"));
            } catch (Exception e) {}
            boolean kharFee = attackerContinent.equals(TypeContinent.KHARDFEE);
            salvagedA = getAttackerWeapons(userPlayerRef, attackerDead, attackerRace, destructionBonus, kharFee);
        }

        if(defenderContinent.equals(TypeContinent.KHARDFEE) || defenderGeneralInformation.get("DT").equalsIgnoreCase(TypeEquipment.CHALICE_OF_PLENTY.toString())) {
            double destructionBonus = 0.0;
            try {
                destructionBonus = DataEquipment.getEquipmentValue(TypeEquipment.MINIATURE_ANVIL, defenderEquipment.get("MINIATURE_ANVIL"));
            } catch (Exception e) {}
            boolean kharFee = defenderContinent.equals(TypeContinent.KHARDFEE);
            CollectionReference defenderPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference);
            salvagedD = getDefenderWeapons(defenderPlayerRef, defenderDead, defenderRace, destructionBonus, kharFee);
        }

        sendUnitsAway(attackerUnitNumbers, attackerInjured, attackerDead, Integer.parseInt(defenderMagic.get("DENSE_FOG").toString()), attackerRaised);

        //count destroyed defender buildings
        int buildingsLost = 0;
        for (Map.Entry<TypeBuilding, Integer> entry : defenderBuildingsDestroyed.entrySet()) {
            buildingsLost += entry.getValue();
        }

        long killScoreA = KingdomRankingController.getKSChange(attackerDead, castlesWon, landWon, buildingsWon, populationGained);
        long killScoreD = KingdomRankingController.getKSChange(defenderDead, (-1) * castlesWon, (-1) * landWon, (-1) * buildingsLost, (-1) * populationLost);

        //save battle reports
        HashMap<String, Object> attackerGeneralInGeneral = new HashMap<>();
        attackerGeneralInGeneral.put("Kingdom Name", PlayerAccount.player_kingdom_name);
        attackerGeneralInGeneral.put("Leader Name", PlayerAccount.player_leader_name);
        attackerGeneralInGeneral.put("Population", PlayerAccount.player_population_obj.current_population);
        attackerGeneralInGeneral.put("Castles", PlayerAccount.player_land_castles_obj.getPlayer_castles());
        attackerGeneralInGeneral.put("Land", PlayerAccount.player_land_castles_obj.getPlayer_land());
        attackerGeneralInGeneral.put("Race", PlayerAccount.player_race);
        attackerGeneralInGeneral.put("Continent", PlayerAccount.player_continent);
        attackerGeneralInGeneral.put("Province", PlayerAccount.player_province);
        attackerGeneralInGeneral.put("StrategyA", PlayerAccount.player_strategy.toString());
        defenderInformation.put("StrategyD", defenderStrategy.toString());
        defenderInformation.put("Guard Tower Defender", guardTower);

        HashMap<String, Object> fullReport = new HashMap<>();
        HashMap<String, Object> battleReportMap = createBattleReportMap(attackerGeneralInGeneral, killScoreA, killScoreD, attackerEfficiency, defenderEfficiency, landWon, castlesWon, defenderInformation, attackerTech,
                defenderTech, victoryCondition, attackerKS, defenderKS, defenderMagic, attackStrategyChoice, defenderStrategy, attackerRace, defenderRace,
                populationLost, populationGained, buildingsWon, defenderBuildingsDestroyed, ascensionDefender, ascensionAttacker, generalsInformationA,
                attackerDivineRetributionBonus, defenderDivineRetributionBonus, adventureAttacker, adventureDefender, equipmentAttacker, equipmentDefender,
                attackerWounded, defenderWounded, attackerWoundedinB, defenderWoundedinB, attackerWoundedinLR, defenderWoundedinLR, attackerWoundedinMR, defenderWoundedinMR,
                attackerWoundedinSRS, defenderWoundedinSRS, attackerWoundedinSR, defenderWoundedinSR, attackerWoundedinM, defenderWoundedinM, attackerWoundedPreBattle, defenderWoundedPreBattle,
                attackerWoundedScorchedEarth, attackerWoundedWoF, attackerDead, defenderDead, attackerDamageinB, defenderDamageinB, attackerDamageinLR, defenderDamageinLR, attackerDamageinMR, defenderDamageinMR,
                attackerDamageinSRS, defenderDamageinSRS, attackerDamageinSR, defenderDamageinSR, attackerDamageinM, defenderDamageinM,
                defenderMRWizards, defenderWizardsCount, attackerHealedinLR, attackerHealedinMR, attackerHealedinSR, attackerHealedinM,
                defenderHealedinLR, defenderHealedinMR, defenderHealedinSR, defenderHealedinM,
                reanimatedUndead, reanimatedUndeadDefender, attackerUnitNumbers, defenderUnitNumbers, attackerTCinB, attackerTCinLR, attackerTCinMR, attackerTCinSRS, attackerTCinSR, attackerTCinM,
                defenderTCinB, defenderTCinLR, defenderTCinMR, defenderTCinSRS, defenderTCinSR, defenderTCinM);
        String reanimationString = "";
        // Condition for when there are reanimated units
        if (reanimatedUndead > 0) {
            reanimationString = "\n" + "Our necromancers have reanimated " +  reanimatedUndead +" of the enemy's dead "+  StringController.titleStyleCapitals(reanimatedUnitTypeAttacker.toString()) + " into "+  StringController.titleStyleCapitals(reanimatedUnitType.toString()) +".\n";
        }

        createAttackerLog(battleReportMap, PlayerAccount.player_strategy,defenderStrategy,reanimationString);

        if(!destroyKingdom) {
            createDefenderLog(battleReportMap, PlayerAccount.player_strategy, defenderStrategy, reanimationString);
        }else {
            deleteKingdom(targetReference, defenderInformation);
        }

    }
}
