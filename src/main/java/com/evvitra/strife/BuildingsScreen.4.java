package com.evvitra.strife;

import android.content.Intent;
import android.util.Log;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataBuilding;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Activity for the buildings screen. For each building type it shows the count, the current and
 * desired share of land, and how many to build. It also charges the player's resources in
 * Firestore.
 */
public class BuildingsScreen extends AppCompatActivity {
    /**
     * Shared by every instance of this screen. It must point at the player's collection before
     * refreshResources or payResources runs, since both read the "General" document from it
     * without a null check.
     */
    public static CollectionReference userPlayerRef;
    PlayerAccount this_player;

    /**
     * prepForNewIntent iterates this map directly, so it must be non-null by the time onStop runs.
     * Because it is static, a map filled by one instance is cancelled and cleared by whichever
     * instance stops next.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;
    /**
     * After prepForNewIntent shuts this executor down it rejects new tasks, so scheduling again
     * needs a fresh executor.
     */
    ScheduledThreadPoolExecutor executor;

    /**
     * Static, so queued counts outlive this activity and are shared by all instances.
     * populateBuilding unboxes get(building) into an int, so every type it displays needs an entry
     * here (even 0) or it throws NullPointerException.
     */
    public static HashMap<TypeBuilding, Integer> queuedBuildingsAdded = new HashMap<TypeBuilding, Integer>();
    /**
     * Values are percentages on a 0–100 scale. They are printed with a "%" sign and divided by 100
     * before being applied to land. Each displayed type needs an entry, because a missing one
     * unboxes null into a float and throws.
     */
    private HashMap<TypeBuilding, Float> desiredPercentages;

    // Popup information
    private PopupWindow popupWindow;

    /**
     * Dismissing here keeps a popup from staying attached to a window that is leaving the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Close any open popups
        if(popupWindow != null){ popupWindow.dismiss(); }
    }

    /**
     * onStop also fires after openLoginActivity, so prepForNewIntent can run twice. The second
     * pass finds an empty map, and shutting down an executor that is already shut down has no
     * further effect.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if(popupWindow != null){ popupWindow.dismiss(); }

        prepForNewIntent();
    }

    /**
     * Stops all periodic work for this screen. Call it before leaving, so updates do not keep
     * firing against views or player data that are going away.
     */
    public void prepForNewIntent(){
        // stop any running scheduled updates
        for (Map.Entry<Object, ScheduledFuture<?>> entry : scheduledFutures.entrySet()) {
            // cancel(false) lets an update that is already running finish; it only prevents later
            // runs. Code after this call can still see one in-flight update complete.
            entry.getValue().cancel(false);
        }

        // clear sf map.
        scheduledFutures.clear();

        // shut down the executor
        executor.shutdown();
    }

    /**
     * Order matters: scheduled updates are stopped before this_player is cleared, so no new run
     * starts against a null player. The activity is finished only after the login activity is
     * started.
     */
    public void openLoginActivity(){
        // Prep to switch activity.
        prepForNewIntent();

        unregisterNetworkCallback();

        this_player = null;

        // destroy this class/activity
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * Reloads the "General" document first, so the charge is computed from the stored totals
     * rather than from values held in memory. If the document does not exist or the read fails,
     * nothing is charged.
     */
    private void refreshResources(int gold_cost, int wood_cost, int iron_cost){
        Task<DocumentSnapshot> resources = userPlayerRef
                .document("General")
                .get();

        resources.addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if(documentSnapshot.exists()){

                    // get updated snapshot data to the player data
                    PlayerAccount.playerGeneralSnapshot.putAll(documentSnapshot.getData());

                    // update the object data
                    PlayerAccount.updateGeneral();

                    Log.d("Building Screen", "General snapshot updated!");

                    payResources(gold_cost, wood_cost, iron_cost);
                } else {
                    Log.d("Building Screen", "Unable to general snapshot!");
                    Log.d("Building Screen", "Failed with: ", resources.getException());
                }
            }
        });
        resources.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.d("Building Screen", e.toString());
            }
        });
    }

    /**
     * Writes each new total as the current amount minus the cost. For example, 500 gold with a
     * cost of 120 stores 380. Values are written as computed, so a cost larger than the holding
     * stores a negative total.
     */
    private void payResources(int gold_cost, int wood_cost, int iron_cost){
        long bGoldCost = PlayerAccount.player_resources_obj.player_gold - gold_cost;
        long bWoodCost = PlayerAccount.player_resources_obj.player_wood - wood_cost;
        long bIronCost = PlayerAccount.player_resources_obj.player_iron - iron_cost;

        // push the new resources to the player
        userPlayerRef.document("General").update("Gold", bGoldCost, "Iron", bIronCost, "Wood", bWoodCost)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // onComplete is called when the task fails as well as when it succeeds.
                        // This log and updateTimestampTester therefore run on either outcome, and
                        // on failure the listener below fires too.
                        Log.d("Building Screen", "onComplete: Player successfully paid for buildings!");

                        // refresh the timestamp tester
                        updateTimestampTester();

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("Building Screen", "onFailure: Player Resources NOT updated with upkeep and collections!", e);
                    }
                });
    }

    /**
     * Only types present in the player's building map are redrawn. A type missing from that map
     * keeps whatever its row last showed.
     */
    private void refreshBuildings(){
        // Iterate through the player buildings list & populate building fields
        for(HashMap.Entry<TypeBuilding,Integer> b : PlayerAccount.player_buildings_obj.player_buildings.entrySet()){
            populateBuilding(b.getKey(), b.getValue());
        }
    }

    /**
     * Any exception while filling the top bar, such as a cleared player, is handled by stopping
     * scheduled work and reopening the game screen rather than crashing.
     */
    private void refreshGameScreenData() {
        // Grab game screen text field references
        TextView textview_player_castles = findViewById(R.id.textview_castles);
        TextView textview_player_land = findViewById(R.id.textview_land);
        TextView textview_player_population = findViewById(R.id.textview_population);
        TextView textview_player_strength = findViewById(R.id.textview_kingdom_strength);
        TextView textview_player_gold = findViewById(R.id.player_gold);
        TextView textview_player_wood = findViewById(R.id.player_wood);
        TextView textview_player_iron = findViewById(R.id.player_iron);
        TextView textview_player_food = findViewById(R.id.player_food);

        try {
            // Update resources
            updateTopBar(
                    this_player,
                    textview_player_castles,
                    textview_player_land,
                    textview_player_population,
                    textview_player_strength,
                    textview_player_gold,
                    textview_player_wood,
                    textview_player_iron,
                    textview_player_food
            );
        } catch (Exception e) {
            // Scheduled updates are stopped before switching screens, so they do not keep running
            // against this activity once it is left.
            prepForNewIntent();
            openGameScreen();
        }
    }

    /**
     * Maps each type to its fixed row of views: HOUSE to row 1, FARM to 2, MILL to 3, MINE to 4,
     * VAULT to 5, TRAINING_CAMP to 6, WARFARE_ARENA to 7, MAGIC_TOWER to 8, GUARD_HOUSE to 9,
     * FORGE to 10, MEDICAL_CENTER to 11, GUARD_TOWER to 12, STABLE to 13. The type must have
     * entries in player_buildings, queuedBuildingsAdded and desiredPercentages, or unboxing
     * throws.
     */
    public void populateBuilding(TypeBuilding building, Integer count){
        String buildingTitleCase = StringController.titleStyleCapitals(building.toString());
        TextView building1 = null;
        TextView building1_count = null;
        TextView building1_current_percentage_text = null;
        TextView building1_desired_percentage_text = null;
        TextView building1_to_build_text = null;
        TextView b1Description = null;

        int current_plus_queued;
        int switch_total;
        float currentPercentage;
        float desiredPercentage;
        int num_to_build;

        // Building capacity is land times 10. With 50 land, totalLand is 500. With 0 land, the
        // current percentage becomes Infinity (or NaN when the total is also 0), and that is what
        // gets displayed.
        int totalLand = PlayerAccount.player_land_castles_obj.getPlayer_land() * 10;

        switch(building){
            case HOUSE:
                building1 = findViewById(R.id.building1);
                building1_count = findViewById(R.id.building1_count);
                building1_current_percentage_text = findViewById(R.id.building1_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building1_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building1_to_build_text);
                b1Description = findViewById(R.id.b1Description);

                building1.setText(buildingTitleCase);
                // count feeds only this label. The percentage and to-build figures below re-read
                // the count from player_buildings, and from refreshBuildings the two values are
                // the same.
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.HOUSE));

                current_plus_queued = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                // Queued buildings are added to the existing ones, so both the current percentage
                // and the number still to build already account for construction in progress.
                current_plus_queued += queuedBuildingsAdded.get(building);

                // Multiplying by 100 before dividing gives a percentage. For example, 40 built
                // plus 10 queued on 500 capacity gives 50 * 100 / 500 = 10.00%.
                currentPercentage = ((float) (current_plus_queued)) * 100;
                currentPercentage /= (float) (totalLand);

                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                // Target count minus what exists or is queued. With desired 15% on 500, that is 75
                // - 50 = 25. The int cast truncates toward zero, so 24.6 shows 24 and -2.4 shows
                // -2. A result below zero means the building is over its target.
                num_to_build = (int) (((double) desiredPercentage / 100.00 * (double) totalLand) - current_plus_queued);

                building1_to_build_text.setText(String.valueOf(num_to_build));

                break;
            case FARM:
                building1 = findViewById(R.id.building2);
                building1_count = findViewById(R.id.building2_count);
                building1_current_percentage_text = findViewById(R.id.building2_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building2_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building2_to_build_text);
                b1Description = findViewById(R.id.b2Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.FARM));

                current_plus_queued = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                current_plus_queued += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (current_plus_queued)) * 100;
                currentPercentage /= (float) (totalLand);

                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.00 * (double) totalLand) - current_plus_queued);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case MILL:
                building1 = findViewById(R.id.building3);
                building1_count = findViewById(R.id.building3_count);
                building1_current_percentage_text = findViewById(R.id.building3_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building3_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building3_to_build_text);
                b1Description = findViewById(R.id.b3Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.MILL));

                current_plus_queued = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                current_plus_queued += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (current_plus_queued)) * 100;
                currentPercentage /= (float) (totalLand);

                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.00 * (double) totalLand) - current_plus_queued);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case MINE:
                building1 = findViewById(R.id.building4);
                building1_count = findViewById(R.id.building4_count);
                building1_current_percentage_text = findViewById(R.id.building4_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building4_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building4_to_build_text);
                b1Description = findViewById(R.id.b4Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.MINE));

                current_plus_queued = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                current_plus_queued += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (current_plus_queued)) * 100;
                currentPercentage /= (float) (totalLand);

                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.00 * (double) totalLand) - current_plus_queued);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case VAULT:
                building1 = findViewById(R.id.building5);
                building1_count = findViewById(R.id.building5_count);
                building1_current_percentage_text = findViewById(R.id.building5_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building5_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building5_to_build_text);
                b1Description = findViewById(R.id.b5Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.VAULT));

                current_plus_queued = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                current_plus_queued += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (current_plus_queued)) * 100;
                currentPercentage /= (float) (totalLand);

                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.00 * (double) totalLand) - current_plus_queued);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case TRAINING_CAMP:
                building1 = findViewById(R.id.building6);
                building1_count = findViewById(R.id.building6_count);
                building1_current_percentage_text = findViewById(R.id.building6_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building6_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building6_to_build_text);
                b1Description = findViewById(R.id.b6Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.TRAINING_CAMP));

                // From here on the same formula is used, with switch_total in place of
                // current_plus_queued. It still holds existing plus queued buildings.
                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.00 * (double) totalLand) - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case WARFARE_ARENA:
                building1 = findViewById(R.id.building7);
                building1_count = findViewById(R.id.building7_count);
                building1_current_percentage_text = findViewById(R.id.building7_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building7_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building7_to_build_text);
                b1Description = findViewById(R.id.b7Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.WARFARE_ARENA));

                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                // The parentheses differ from the earlier rows, but the value is the same: the
                // desired share of totalLand minus existing plus queued.
                num_to_build = (int) (((double) desiredPercentage / 100.0) * (double) totalLand - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case MAGIC_TOWER:
                building1 = findViewById(R.id.building8);
                building1_count = findViewById(R.id.building8_count);
                building1_current_percentage_text = findViewById(R.id.building8_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building8_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building8_to_build_text);
                b1Description = findViewById(R.id.b8Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.MAGIC_TOWER));

                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.0) * (double) totalLand - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case GUARD_HOUSE:
                building1 = findViewById(R.id.building9);
                building1_count = findViewById(R.id.building9_count);
                building1_current_percentage_text = findViewById(R.id.building9_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building9_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building9_to_build_text);
                b1Description = findViewById(R.id.b9Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.GUARD_HOUSE));

                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.0) * (double) totalLand - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case FORGE:
                building1 = findViewById(R.id.building10);
                building1_count = findViewById(R.id.building10_count);
                building1_current_percentage_text = findViewById(R.id.building10_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building10_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building10_to_build_text);
                b1Description = findViewById(R.id.b10Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.FORGE));

                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.0) * (double) totalLand - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case MEDICAL_CENTER:
                building1 = findViewById(R.id.building11);
                building1_count = findViewById(R.id.building11_count);
                building1_current_percentage_text = findViewById(R.id.building11_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building11_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building11_to_build_text);
                b1Description = findViewById(R.id.b11Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.MEDICAL_CENTER));

                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.0) * (double) totalLand - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case GUARD_TOWER:
                building1 = findViewById(R.id.building12);
                building1_count = findViewById(R.id.building12_count);
                building1_current_percentage_text = findViewById(R.id.building12_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building12_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building12_to_build_text);
                b1Description = findViewById(R.id.b12Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.GUARD_TOWER));

                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.0) * (double) totalLand - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case STABLE:
                building1 = findViewById(R.id.building13);
                building1_count = findViewById(R.id.building13_count);
                building1_current_percentage_text = findViewById(R.id.building13_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building13_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building13_to_build_text);
                b1Description = findViewById(R.id.b13Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.STABLE));

                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.0) * (double) totalLand - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            // Types without a row on this screen are ignored, and no view is touched.
            default:
                break;
        }

    }
}
