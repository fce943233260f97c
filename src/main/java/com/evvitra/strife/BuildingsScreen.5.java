package com.evvitra.strife;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.QueuedBuildingController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataBuilding;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for queuing new buildings and demolishing existing ones. The thirteen seekbars are always
 * reset together through clearQueueNumbers.
 */
public class BuildingsScreen extends AppCompatActivity {

    SeekBar b1queueSeekbar;
    SeekBar b2queueSeekbar;
    SeekBar b3queueSeekbar;
    SeekBar b4queueSeekbar;
    SeekBar b5queueSeekbar;
    SeekBar b6queueSeekbar;
    SeekBar b7queueSeekbar;
    SeekBar b8queueSeekbar;
    SeekBar b9queueSeekbar;
    SeekBar b10queueSeekbar;
    SeekBar b11queueSeekbar;
    SeekBar b12queueSeekbar;
    SeekBar b13queueSeekbar;

    /**
     * Shared by every instance of this screen and keyed by the queued document id.
     */
    public static HashMap<String, QueuedBuildingController> queuedBuildings = new HashMap<>();
    /**
     * Total queued amount per building type, summed over all entries in queuedBuildings.
     */
    public static HashMap<TypeBuilding, Integer> queuedBuildingsAdded = new HashMap<>();

    /**
     * Checks each requested demolition against the count owned and collects every failure into one
     * message instead of stopping at the first. Requests equal to the owned count pass, so all of
     * a type can be removed. A type missing from player_buildings makes get return null, and the
     * comparison then throws on unboxing.
     */
    private boolean checkNumBuildings(int houseAdd, int farmAdd, int millAdd, int mineAdd, int vaultAdd, int trainingAdd, int warfareAdd, int magicAdd, int guardHouseAdd, int forgeAdd, int medicalAdd, int guardTowerAdd, int stableAdd) {
        StringBuilder check_message_error = new StringBuilder();
        boolean passed = true; //holds true until a case fails
        if (houseAdd > PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.HOUSE)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.HOUSE.toString()) + " than you have.\n");
            passed = false;
        }
        if (farmAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.FARM)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.FARM.toString()) + " than you have.\n");
            passed = false;
        }
        if (millAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MILL)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.MILL.toString()) + " than you have.\n");
            passed = false;
        }
        if (mineAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MINE)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.MINE.toString()) + " than you have.\n");
            passed = false;
        }
        if (vaultAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.VAULT.toString()) + " than you have.\n");
            passed = false;
        }
        if (trainingAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.TRAINING_CAMP)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.TRAINING_CAMP.toString()) + " than you have.\n");
            passed = false;
        }
        if (warfareAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.WARFARE_ARENA)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.WARFARE_ARENA.toString()) + " than you have.\n");
            passed = false;
        }
        if (magicAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MAGIC_TOWER)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.MAGIC_TOWER.toString()) + " than you have.\n");
            passed = false;
        }
        if (guardHouseAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.GUARD_HOUSE)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.GUARD_HOUSE.toString()) + " than you have.\n");
            passed = false;
        }
        if (forgeAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.FORGE)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.FORGE.toString()) + " than you have.\n");
            passed = false;
        }
        if (medicalAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MEDICAL_CENTER)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.MEDICAL_CENTER.toString()) + " than you have.\n");
            passed = false;
        }
        if (guardTowerAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.GUARD_TOWER)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.GUARD_TOWER.toString()) + " than you have.\n");
            passed = false;
        }
        if (stableAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.STABLE)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.STABLE.toString()) + " than you have.\n");
            passed = false;
        }

        // Runs whether or not a check failed. When all checks pass, the message is empty.
        BuildingsScreen.this.snackBarMaker(check_message_error.toString(), 0);

        return passed;
    }

    /**
     * Writes the remaining count of each type, not the amount removed, into the "Player Buildings"
     * document. For example, 10 houses with 3 demolished stores HOUSE = 7. Merge mode leaves other
     * fields in that document untouched. It reads the local player_buildings map but does not
     * change it, and the caller is expected to run checkNumBuildings first, because larger
     * requests would store negative counts.
     */
    private int demolishBuildings(int houseAdd, int farmAdd, int millAdd, int mineAdd, int vaultAdd, int trainingAdd, int warfareAdd, int magicAdd, int guardHouseAdd, int forgeAdd, int medicalAdd, int guardTowerAdd, int stableAdd) {
        //removes buildings, returns sum of all buildings demolished
        int total_demolished = houseAdd + farmAdd + millAdd + mineAdd + vaultAdd + trainingAdd + warfareAdd + magicAdd + guardHouseAdd + forgeAdd + medicalAdd + guardTowerAdd + stableAdd;

        //remaining count of every building type after demolition.
        Map<String, Integer> destroyMap = new HashMap<>();

        // subtract the demolished buildings from the current counts:
        int houses = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.HOUSE) - houseAdd;
        destroyMap.put(TypeBuilding.HOUSE.toString(), houses);

        int farms = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.FARM) - farmAdd;
        destroyMap.put(TypeBuilding.FARM.toString(), farms);

        int mills = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MILL) - millAdd;
        destroyMap.put(TypeBuilding.MILL.toString(), mills);

        int mines = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MINE) - mineAdd;
        destroyMap.put(TypeBuilding.MINE.toString(), mines);

        int vaults = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT) - vaultAdd;
        destroyMap.put(TypeBuilding.VAULT.toString(), vaults);

        int trainingCamps = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.TRAINING_CAMP) - trainingAdd;
        destroyMap.put(TypeBuilding.TRAINING_CAMP.toString(), trainingCamps);

        int warfareArenas = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.WARFARE_ARENA) - warfareAdd;
        destroyMap.put(TypeBuilding.WARFARE_ARENA.toString(), warfareArenas);

        int magicTowers = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MAGIC_TOWER) - magicAdd;
        destroyMap.put(TypeBuilding.MAGIC_TOWER.toString(), magicTowers);

        int guardHouses = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.GUARD_HOUSE) - guardHouseAdd;
        destroyMap.put(TypeBuilding.GUARD_HOUSE.toString(), guardHouses);

        int forges = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.FORGE) - forgeAdd;
        destroyMap.put(TypeBuilding.FORGE.toString(), forges);

        int medicalCenters = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MEDICAL_CENTER) - medicalAdd;
        destroyMap.put(TypeBuilding.MEDICAL_CENTER.toString(), medicalCenters);

        int guardTowers = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.GUARD_TOWER) - guardTowerAdd;
        destroyMap.put(TypeBuilding.GUARD_TOWER.toString(), guardTowers);

        int stables = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.STABLE) - stableAdd;
        destroyMap.put(TypeBuilding.STABLE.toString(), stables);

        // No completion listener is attached, so the write may still be pending or may have failed
        // when this method returns. The returned total does not confirm the write.
        userPlayerRef.document("Player Buildings").set(destroyMap, SetOptions.merge());

        return total_demolished;
    }

    PlayerAccount this_player;
    /**
     * Must be set before any method here touches Firestore, otherwise the document calls throw
     * NullPointerException.
     */
    public static CollectionReference userPlayerRef;

    /**
     * Seekbars are cleared first so amounts picked in build mode are not carried into a
     * demolition. Gold and space do not apply when destroying, so their labels and values show
     * "-".
     */
    private void setPageDestroy() {
        ImageView ButtonActionBuildings = findViewById(R.id.buttonBuildDestroy);
        ButtonActionBuildings.setBackgroundColor(Color.RED);
        clearQueueNumbers(b1queueSeekbar, b2queueSeekbar, b3queueSeekbar, b4queueSeekbar, b5queueSeekbar,
                b6queueSeekbar, b7queueSeekbar, b8queueSeekbar, b9queueSeekbar, b10queueSeekbar,
                b11queueSeekbar, b12queueSeekbar, b13queueSeekbar);

        TextView goldReqText = findViewById(R.id.goldReqBuildingsTitle);
        TextView woodReqText = findViewById(R.id.woodReqBuildingsTitle);
        TextView ironReqText = findViewById(R.id.ironReqBuildingsTitle);
        TextView spaceRemaining = findViewById(R.id.spaceRemainingTitle);
        TextView spaceRemainingField = findViewById(R.id.spaceRemaining);
        TextView goldReqField = findViewById(R.id.goldReqBuildings);

        goldReqText.setText("-");
        goldReqField.setText("-");
        spaceRemaining.setText("-");
        spaceRemainingField.setText("-");
        woodReqText.setText("Refunded Wood:");
        ironReqText.setText("Refunded Iron:");
    }

    /**
     * Restores the build labels and shows "0" in the gold and space fields until
     * updatePossibleBuildings fills them in again.
     */
    private void setPageBuild() {
        ImageView ButtonActionBuildings = findViewById(R.id.buttonBuildDestroy);
        ButtonActionBuildings.setBackgroundResource(R.drawable.fui_ic_check_circle_black_128dp);
        clearQueueNumbers(b1queueSeekbar, b2queueSeekbar, b3queueSeekbar, b4queueSeekbar, b5queueSeekbar,
                b6queueSeekbar, b7queueSeekbar, b8queueSeekbar, b9queueSeekbar, b10queueSeekbar,
                b11queueSeekbar, b12queueSeekbar, b13queueSeekbar);

        TextView goldReqText = findViewById(R.id.goldReqBuildingsTitle);
        TextView woodReqText = findViewById(R.id.woodReqBuildingsTitle);
        TextView ironReqText = findViewById(R.id.ironReqBuildingsTitle);
        TextView spaceRemaining = findViewById(R.id.spaceRemainingTitle);
        TextView spaceRemainingField = findViewById(R.id.spaceRemaining);
        TextView goldReqField = findViewById(R.id.goldReqBuildings);

        goldReqText.setText("Required Gold:");
        spaceRemaining.setText("Space Remaining:");
        woodReqText.setText("Required Wood:");
        ironReqText.setText("Required Iron:");
        spaceRemainingField.setText("0");
        goldReqField.setText("0");
    }

    /**
     * Sum of every building amount across all queued entries. It is updated only by
     * updatePossibleBuildings.
     */
    public int numberQueued;
    /**
     * Reads every queued building entry asynchronously. All counters and the space field change
     * only inside the callback, after the read succeeds. A failed read leaves numberQueued,
     * queuedBuildings and the displayed value as they were.
     */
    private void updatePossibleBuildings() {
        final TextView numBuildingsPossible = findViewById(R.id.spaceRemaining);

        userPlayerRef.document("Queued Objects").collection("Buildings").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    int numberQueued_update = 0;
                    for (QueryDocumentSnapshot document : task.getResult()) { //go through all queued objects
                        QueuedBuildingController queuedBuilding = document.toObject(QueuedBuildingController.class);
                        queuedBuilding.setTimestamp(document.getId()); //get the timestamp of that object
                        // SPEEDUPS is read as text and parsed. A missing field throws
                        // NullPointerException, and non-numeric text throws NumberFormatException.
                        queuedBuilding.setSPEEDUPS(Integer.parseInt(document.get("SPEEDUPS").toString()));
                        // The EXPEDIENCY technology level is multiplied by 60 before it is passed
                        // on.
                        queuedBuilding.setExpediencyReduction(PlayerAccount.player_technology_obj.player_technology.get(TypeTechnology.EXPEDIENCY) * 60);
                        queuedBuilding.setAllFirestoreToMap();

                        for (Map.Entry<String, Integer> entry : queuedBuilding.queuedFirestoreBuildings.entrySet()) {
                            numberQueued_update += entry.getValue();
                        }

                        // Entries are keyed by document id, which is also the queue timestamp set
                        // above. An existing key is overwritten, and this method never removes
                        // entries.
                        queuedBuildings.put(document.getId(), queuedBuilding);
                    }

                    // Resets every type the player owns to zero before summing. A type missing
                    // from player_buildings has no entry, so the get below would return null and
                    // unboxing would throw.
                    for (Map.Entry<TypeBuilding, Integer> entry : PlayerAccount.player_buildings_obj.player_buildings.entrySet()) { //initialize queuedBuildingsAdded Hashmap to 0s
                        queuedBuildingsAdded.put(entry.getKey(), 0);
                    }

                    // Adds each queued entry's per-type amounts into the totals. For example, two
                    // entries queuing 2 and 3 houses give HOUSE = 5.
                    for (Map.Entry<String, QueuedBuildingController> queuedBuilding : queuedBuildings.entrySet()) {
                        QueuedBuildingController currBuilding = queuedBuilding.getValue();
                        int assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.HOUSE) + currBuilding.getHOUSE();
                        queuedBuildingsAdded.put(TypeBuilding.HOUSE, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.FARM) + currBuilding.getFARM();
                        queuedBuildingsAdded.put(TypeBuilding.FARM, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.MILL) + currBuilding.getMILL();
                        queuedBuildingsAdded.put(TypeBuilding.MILL, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.MINE) + currBuilding.getMINE();
                        queuedBuildingsAdded.put(TypeBuilding.MINE, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.VAULT) + currBuilding.getVAULT();
                        queuedBuildingsAdded.put(TypeBuilding.VAULT, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.TRAINING_CAMP) + currBuilding.getTRAINING_CAMP();
                        queuedBuildingsAdded.put(TypeBuilding.TRAINING_CAMP, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.WARFARE_ARENA) + currBuilding.getWARFARE_ARENA();
                        queuedBuildingsAdded.put(TypeBuilding.WARFARE_ARENA, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.MAGIC_TOWER) + currBuilding.getMAGIC_TOWER();
                        queuedBuildingsAdded.put(TypeBuilding.MAGIC_TOWER, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.GUARD_HOUSE) + currBuilding.getGUARD_HOUSE();
                        queuedBuildingsAdded.put(TypeBuilding.GUARD_HOUSE, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.FORGE) + currBuilding.getFORGE();
                        queuedBuildingsAdded.put(TypeBuilding.FORGE, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.MEDICAL_CENTER) + currBuilding.getMEDICAL_CENTER();
                        queuedBuildingsAdded.put(TypeBuilding.MEDICAL_CENTER, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.GUARD_TOWER) + currBuilding.getGUARD_TOWER();
                        queuedBuildingsAdded.put(TypeBuilding.GUARD_TOWER, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.STABLE) + currBuilding.getSTABLE();
                        queuedBuildingsAdded.put(TypeBuilding.STABLE, assignedBuilding);
                    }

                    // Assigned only after the whole result is counted, so a partly counted total
                    // is never stored.
                    numberQueued = numberQueued_update;
                    // Seekbar picks are cleared once the fresh queue totals are in, so a selection
                    // made against the old space value is not kept.
                    clearQueueNumbers(b1queueSeekbar, b2queueSeekbar, b3queueSeekbar, b4queueSeekbar, b5queueSeekbar,
                            b6queueSeekbar, b7queueSeekbar, b8queueSeekbar, b9queueSeekbar, b10queueSeekbar,
                            b11queueSeekbar, b12queueSeekbar, b13queueSeekbar);
                    // Free space is the maximum minus the buildings owned minus everything still
                    // queued. For example, a maximum of 100 with 80 owned and 5 queued shows 15.
                    // The value is not clamped, so it goes negative once owned plus queued exceeds
                    // the maximum.
                    int maxNumberPossible = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued;
                    numBuildingsPossible.setText(String.valueOf(maxNumberPossible));
                }
            }
        });
    }

    /**
     * Total gold is the sum of each requested count times that type's unit gold cost. For example,
     * 2 houses at 50 each plus 1 farm at 30 gives 130. Zero counts add nothing.
     */
    public int checkGold(int houseAdd, int farmAdd, int millAdd, int mineAdd, int vaultAdd, int trainingAdd, int warfareAdd, int magicAdd, int guardHouseAdd, int forgeAdd, int medicalAdd, int guardTowerAdd, int stableAdd) {
        //returns gold cost

        int goldCost = houseAdd * DataBuilding.getGoldCost(TypeBuilding.HOUSE);
        goldCost += farmAdd * DataBuilding.getGoldCost(TypeBuilding.FARM);
        goldCost += millAdd * DataBuilding.getGoldCost(TypeBuilding.MILL);
        goldCost += mineAdd * DataBuilding.getGoldCost(TypeBuilding.MINE);
        goldCost += vaultAdd * DataBuilding.getGoldCost(TypeBuilding.VAULT);
        goldCost += trainingAdd * DataBuilding.getGoldCost(TypeBuilding.TRAINING_CAMP);
        goldCost += warfareAdd * DataBuilding.getGoldCost(TypeBuilding.WARFARE_ARENA);
        goldCost += magicAdd * DataBuilding.getGoldCost(TypeBuilding.MAGIC_TOWER);
        goldCost += guardHouseAdd * DataBuilding.getGoldCost(TypeBuilding.GUARD_HOUSE);
        goldCost += forgeAdd * DataBuilding.getGoldCost(TypeBuilding.FORGE);
        goldCost += medicalAdd * DataBuilding.getGoldCost(TypeBuilding.MEDICAL_CENTER);
        goldCost += guardTowerAdd * DataBuilding.getGoldCost(TypeBuilding.GUARD_TOWER);
        goldCost += stableAdd * DataBuilding.getGoldCost(TypeBuilding.STABLE);

        return goldCost;
    }

    /**
     * Same sum as checkGold, but using each type's unit wood cost.
     */
    public int checkWood(int houseAdd, int farmAdd, int millAdd, int mineAdd, int vaultAdd, int trainingAdd, int warfareAdd, int magicAdd, int guardHouseAdd, int forgeAdd, int medicalAdd, int guardTowerAdd, int stableAdd) {
        //returns wood cost

        int woodCost = houseAdd * DataBuilding.getWoodCost(TypeBuilding.HOUSE);
        woodCost += farmAdd * DataBuilding.getWoodCost(TypeBuilding.FARM);
        woodCost += millAdd * DataBuilding.getWoodCost(TypeBuilding.MILL);
        woodCost += mineAdd * DataBuilding.getWoodCost(TypeBuilding.MINE);
        woodCost += vaultAdd * DataBuilding.getWoodCost(TypeBuilding.VAULT);
        woodCost += trainingAdd * DataBuilding.getWoodCost(TypeBuilding.TRAINING_CAMP);
        woodCost += warfareAdd * DataBuilding.getWoodCost(TypeBuilding.WARFARE_ARENA);
        woodCost += magicAdd * DataBuilding.getWoodCost(TypeBuilding.MAGIC_TOWER);
        woodCost += guardHouseAdd * DataBuilding.getWoodCost(TypeBuilding.GUARD_HOUSE);
        woodCost += forgeAdd * DataBuilding.getWoodCost(TypeBuilding.FORGE);
        woodCost += medicalAdd * DataBuilding.getWoodCost(TypeBuilding.MEDICAL_CENTER);
        woodCost += guardTowerAdd * DataBuilding.getWoodCost(TypeBuilding.GUARD_TOWER);
        woodCost += stableAdd * DataBuilding.getWoodCost(TypeBuilding.STABLE);

        return woodCost;
    }
}
