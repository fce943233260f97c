package com.evvitra.strife;

import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.evvitra.strife.CONTROLLERS.QueuedBuildingController;
import com.evvitra.strife.CONTROLLERS.ResourcesController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.PLAYER.PlayerPopulation;
import java.util.HashMap;
import java.util.Map;

public class EssenceShop extends AppCompatActivity{

    //User data
    public static FirebaseUser user;
    public static CollectionReference rankingRef;
    public static CollectionReference userPlayerRef;
    public static CollectionReference userProfileRef;
    public static DocumentReference userAdventureRef;
    public static DocumentReference userProvinceRef;

    //Queued objects that speed-ups can be applied to
    public static HashMap<String, QueuedBuildingController> queuedBuildings = new HashMap<>();
    public static HashMap<String, Map<String, Object>> queuedWoundedDocuments = new HashMap<>();
    public static HashMap<String, Object> queuedTechnology = new HashMap<>();
    public static HashMap<String, Object> queuedCastle = new HashMap<>();

    //Counters tracking completion of batched speed-up updates.
    public int counter;
    public int counterEnd;

    //Essence information
    public static int essenceConsumed;
    public static int essenceCount;

    private PopupWindow popupWindow;

    //Race Change info
    public int raceChangeCounter;
    public int waitingFirestoreReply;
    public int currentCount;
    public int locationChangeCounter;

    private void changeRace(String newRace, long woodRefund, long ironRefund) {
        raceChangeCounter = 0;
        consumeEssence(getEssenceCost("race"), "Race Change");

        waitingFirestoreReply++;
        userProvinceRef.update("race", newRace).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                waitingFirestoreReply--;
                raceChangeCounter++;
                checkRaceChangeCounter(newRace, woodRefund, ironRefund);
            }
        });

        waitingFirestoreReply++;
        userAdventureRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        userAdventureRef.update("race", newRace).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                waitingFirestoreReply--;
                                raceChangeCounter++;
                                checkRaceChangeCounter(newRace, woodRefund, ironRefund);
                            }
                        });
                    } else {
                        waitingFirestoreReply--;
                        raceChangeCounter++;
                        checkRaceChangeCounter(newRace, woodRefund, ironRefund);
                    }
                } else {
                    task.getException();
                }
            }
        });

        waitingFirestoreReply++;
        rankingRef.document(user.getUid()).update("race", newRace).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                waitingFirestoreReply--;
                raceChangeCounter++;
                checkRaceChangeCounter(newRace, woodRefund, ironRefund);
            }
        });

        waitingFirestoreReply++;
        userProfileRef.document("Player Profile").update("Race", newRace).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                waitingFirestoreReply--;
                raceChangeCounter++;
                checkRaceChangeCounter(newRace, woodRefund, ironRefund);
            }
        });
    }

    private void checkRaceChangeCounter(String newRace, long woodRefund, long ironRefund) {
        if (raceChangeCounter == 4) {
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }

            String fixedRace = StringController.titleStyleCapitals(newRace);

            snackBarMaker("Successfully changed race to " + fixedRace + " and refunded " + woodRefund + " wood and " + ironRefund +
                    " iron!", 1);

            Map<String, Object> dateChange = new HashMap<String, Object>();
            dateChange.put("race_change", Timestamp.now().getSeconds());
            userPlayerRef.document("Race Change").set(dateChange).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    openLoadingScreen();
                }
            });
        }
    }

    private void checkLocationChangeCounter(String newLoc, int num) {
        if (locationChangeCounter == 7) {
            //Report completion
            snackBarMaker("Successfully migrated kingdom to " + StringController.titleStyleCapitals(newLoc) + " " + num + "!", 1);
            openGameScreen();
        }
    }

    private void resetPopUp(View view) {
        currentCount = 0;
        TextView essenceConsumeText = view.findViewById(R.id.consumeEssenceText);
        essenceConsumeText.setText(String.valueOf(currentCount));
    }

    private void useSpeedUp(String type, int essenceCost) {
        switch (type) {
            case "iron":
                long ironUnit = PlayerAccount.player_resources_obj.getIronPerHour();
                long iron = ironUnit * currentCount;
                long max = ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT).intValue(),
                        PlayerAccount.player_land_castles_obj.getPlayer_land());
                long tot = PlayerAccount.player_resources_obj.player_iron + iron;
                if (tot > max) {
                    iron = max - PlayerAccount.player_resources_obj.player_iron;
                }
                long finalIron = PlayerAccount.player_resources_obj.player_iron + iron;

                userPlayerRef.document("General").update("Iron", finalIron);
                snackBarMaker("You have consumed " + essenceCost + " essence to receive " + iron + " iron!", 0);
                break;
            case "gold":
                long goldUnit = PlayerAccount.player_resources_obj.getGoldPerHour();
                long gold = goldUnit * currentCount;
                max = ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT).intValue(),
                        PlayerAccount.player_land_castles_obj.getPlayer_land());
                tot = PlayerAccount.player_resources_obj.player_gold + gold;
                if (tot > max) {
                    gold = max - PlayerAccount.player_resources_obj.player_gold;
                }
                long finalGold = PlayerAccount.player_resources_obj.player_gold + gold;

                userPlayerRef.document("General").update("Gold", finalGold);
                snackBarMaker("You have consumed " + essenceCost + " essence to receive " + gold + " gold!", 0);
                break;
            case "wood":
                long woodUnit = PlayerAccount.player_resources_obj.getWoodPerHour();
                long wood = woodUnit * currentCount;
                max = ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT).intValue(),
                        PlayerAccount.player_land_castles_obj.getPlayer_land());
                tot = PlayerAccount.player_resources_obj.player_wood + wood;
                if (tot > max) {
                    wood = max - PlayerAccount.player_resources_obj.player_wood;
                }
                long finalWood = PlayerAccount.player_resources_obj.player_wood + wood;

                userPlayerRef.document("General").update("Wood", finalWood);
                snackBarMaker("You have consumed " + essenceCost + " essence to receive " + wood + " wood!", 0);
                break;
            case "food":
                long foodUnit = PlayerAccount.player_resources_obj.getFoodPerHour();
                long food = foodUnit * currentCount;
                max = ResourcesController.checkFoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT).intValue(),
                        PlayerAccount.player_land_castles_obj.getPlayer_land());
                tot = PlayerAccount.player_resources_obj.player_food + food;
                if (tot > max) {
                    food = max - PlayerAccount.player_resources_obj.player_food;
                }
                long finalFood = PlayerAccount.player_resources_obj.player_food + food;

                userPlayerRef.document("General").update("Food", finalFood);
                snackBarMaker("You have consumed " + essenceCost + " essence to receive " + food + " food!", 0);
                break;
            case "land":
                long currentLand = PlayerAccount.player_land_castles_obj.getPlayer_land();
                long seconds = currentCount * 3600L;
                long explored = PlayerAccount.player_land_castles_obj.getExplored(seconds);
                if (currentLand + explored > PlayerAccount.player_land_castles_obj.getMaxLand()) {
                    explored = PlayerAccount.player_land_castles_obj.getMaxLand() - currentLand;
                }
                long finalLand = currentLand + explored;

                userPlayerRef.document("General").update("Land", finalLand);
                snackBarMaker("You have consumed " + essenceCost + " essence to receive " + explored + " land!", 0);
                break;
            case "pop":
                long currentPop = PlayerPopulation.player_population_obj.current_population;
                long popGrowth = Math.round(PlayerPopulation.player_population_obj.getHourlyPopulationGrowth() * currentCount);
                if (popGrowth + currentPop > PlayerPopulation.player_population_obj.getMaximumPopulation()) {
                    popGrowth = PlayerPopulation.player_population_obj.getMaximumPopulation() - currentPop;
                }
                long finalPopGrowth = currentPop + popGrowth;

                userPlayerRef.document("General").update("Population", finalPopGrowth);
                snackBarMaker("You have consumed " + essenceCost + " essence to receive " + popGrowth + " population!", 0);
                break;
            case "tech":
                int techUp = Integer.parseInt(queuedTechnology.get("SPEEDUPS").toString()) + currentCount;

                userPlayerRef.document("Player Technology").update("SPEEDUPS", techUp).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        getTechnology();
                    }
                });
                snackBarMaker("You have consumed " + essenceCost + " essence to reduce research time by " + currentCount + " hour(s)!", 0);
                break;
            case "castle":
                int castleBuildSpeed = Integer.parseInt(queuedCastle.get("SPEEDUPS").toString());
                long totalCastleSpeedUp = currentCount + castleBuildSpeed;

                userPlayerRef.document("Queued Objects").collection("Castle").document("Castle Build Info").update("SPEEDUPS", totalCastleSpeedUp).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        getCastleBuild();
                    }
                });

                snackBarMaker("You have consumed " + essenceCost + " essence to reduced castle build time by " + currentCount + " hour(s)!", 0);
                break;
            case "train":
                actualizeUnits(currentCount * 3600);
                snackBarMaker("You have consumed " + essenceCost + " essence to reduce training time by " + currentCount + " hour(s)!", 0);
                break;
            case "craft":
                actualizeWeapons(currentCount * 3600);
                snackBarMaker("You have consumed " + essenceCost + " essence to reduce crafting time by " + currentCount + " hour(s)!", 0);
                break;
            case "build":
                counterEnd = queuedBuildings.size();
                counter = 0;

                for (Map.Entry<String, QueuedBuildingController> building : queuedBuildings.entrySet()) {
                    QueuedBuildingController buildingController = building.getValue();
                    int buildSpeed = buildingController.getSPEEDUPS() + currentCount;

                    String constructId = building.getKey();

                    userPlayerRef.document("Queued Objects").collection("Buildings").document(constructId).update("SPEEDUPS", buildSpeed).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            counter++;

                            if(counter == counterEnd) {
                                getConstruction();
                            }
                        }
                    });
                }
                snackBarMaker("You have consumed " + essenceCost + " essence to reduce build time by " + currentCount + " hour(s)!", 0);
                break;
            case "heal":
                counterEnd = queuedWoundedDocuments.size();
                counter = 0;

                for (Map.Entry<String, Map<String, Object>> building : queuedWoundedDocuments.entrySet()) {
                    String key = building.getKey();
                    Map<String, Object> buildingSpeed = building.getValue();

                    int buildingSpeedUp = Integer.parseInt(buildingSpeed.get("SPEEDUPS").toString()) + currentCount;

                    userPlayerRef.document("Queued Objects").collection("Wounded Military").document(key).update("SPEEDUPS", buildingSpeedUp).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            counter++;

                            if (counter == counterEnd) {
                                getHealing();
                            }
                        }
                    });
                }
                snackBarMaker("You have consumed " + essenceCost + " essence to reduce healing time by " + currentCount + " hour(s)!", 0);
                break;
            case "stamina":
                long finalEssenceIncrease = currentCount * 100;
                userPlayerRef.document("Player Stamina").get()
                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(Task<DocumentSnapshot> task) {
                                if (task.isSuccessful()) {
                                    DocumentSnapshot document = task.getResult();
                                    if (document.exists()) {
                                        Long stamina = document.getLong("stamina");
                                        if (stamina != null) {
                                            long newStamina = stamina + finalEssenceIncrease;
                                            userPlayerRef.document("Player Stamina").update("stamina", newStamina)
                                                    .addOnSuccessListener(aVoid -> Log.d("Firestore", "Stamina updated successfully"))
                                                    .addOnFailureListener(e -> Log.d("Firestore", "Failed to update stamina", e));

                                        } else {
                                            Log.d("Firestore", "Stamina field is missing.");
                                        }
                                    } else {
                                        Log.d("Firestore", "No such document.");
                                    }
                                } else {
                                    Log.d("Firestore", "Failed with: ", task.getException());
                                }
                            }
                        });
                break;
        }
    }

    private void consumeEssence(int essenceCost, String activity) {
        int essence = essenceCount - essenceCost;
        waitingFirestoreReply++;
        userPlayerRef.document("Currency").update("Player Essence", essence,
                "Essence Consumed", essenceConsumed + essenceCost).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                waitingFirestoreReply--;
            }
        });
        //Log the essence spent and its purpose under the current timestamp in seconds.
        Map<String, Object> logEssenceConsumed = new HashMap<String, Object>();
        logEssenceConsumed.put("Essence Spent", essenceCost);
        logEssenceConsumed.put("Activity", activity);
        waitingFirestoreReply++;
        userPlayerRef.document("Currency").collection("Essence Consumption Log").document(String.valueOf(Timestamp.now().getSeconds())).set(logEssenceConsumed).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                waitingFirestoreReply--;
            }
        });
    }

    private int getEssenceCost(String spendingArea) {
        switch(spendingArea) {
            case "iron":
            case "wood":
            case "gold":
            case "food":
                return 40;
            case "castle":
                return 100;
            case "tech":
                return 80;
            case "train":
            case "build":
                return 50;
            case "land":
            case "craft":
            case "heal":
                return 30;
            case "stamina":
                return 75;
            case "race":
                return 400;
            case "location":
                return 250;
            case "name":
                return 150;
            case "pop":
            default:
                return 20;
        }
    }

}
