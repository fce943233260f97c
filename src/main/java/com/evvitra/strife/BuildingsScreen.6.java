package com.evvitra.strife;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.evvitra.strife.CONTROLLERS.QueuedBuildingController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataBuilding;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BuildingsScreen extends AppCompatActivity {

    PlayerAccount this_player;

    ScheduledThreadPoolExecutor executor;
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;
    public static HashMap<String, QueuedBuildingController> queuedBuildings = new HashMap();
    public static HashMap<TypeBuilding, Integer> queuedBuildingsAdded = new HashMap<>();
    public int numberQueued;
    public static long currentTimestamp;
    /**
     * Count of Firestore requests still awaiting a callback: each request adds one before it is
     * sent and its callback subtracts one. openGameScreen leaves only when this is zero.
     */
    public int waitingFirestoreReply;
    public static CollectionReference userPlayerRef;
    public static Timestamp currentTimestampDate;
    public HashMap<String, Integer> userCurrentBuildingsQueued;
    public HashMap<String, Integer> userBuildingsQueued;
    private GestureDetectorCompat mGestureDetector;
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Total iron for the given counts: each type's iron cost times its count. For example, a cost
     * of 5 per house with 3 houses adds 15.
     */
    public int checkIron(int houses, int farms, int mills, int mines, int vaults, int training_camps, int warfare_arenas,
                         int magic_towers, int guard_houses, int forges, int medical_centers,
                         int guard_towers, int stables) {
        int total_iron = 0;
        total_iron += DataBuilding.getIronCost(TypeBuilding.HOUSE) * houses;
        total_iron += DataBuilding.getIronCost(TypeBuilding.FARM) * farms;
        total_iron += DataBuilding.getIronCost(TypeBuilding.MILL) * mills;
        total_iron += DataBuilding.getIronCost(TypeBuilding.MINE) * mines;
        total_iron += DataBuilding.getIronCost(TypeBuilding.VAULT) * vaults;
        total_iron += DataBuilding.getIronCost(TypeBuilding.TRAINING_CAMP) * training_camps;
        total_iron += DataBuilding.getIronCost(TypeBuilding.WARFARE_ARENA) * warfare_arenas;
        total_iron += DataBuilding.getIronCost(TypeBuilding.MAGIC_TOWER) * magic_towers;
        total_iron += DataBuilding.getIronCost(TypeBuilding.GUARD_HOUSE) * guard_houses;
        total_iron += DataBuilding.getIronCost(TypeBuilding.FORGE) * forges;
        total_iron += DataBuilding.getIronCost(TypeBuilding.MEDICAL_CENTER) * medical_centers;
        total_iron += DataBuilding.getIronCost(TypeBuilding.GUARD_TOWER) * guard_towers;
        total_iron += DataBuilding.getIronCost(TypeBuilding.STABLE) * stables;
        return total_iron;
    }

    /**
     * Stores userBuildingsQueued as a new document named by the current epoch seconds. Two queues
     * within the same second share a name, and the later set replaces the earlier document.
     */
    private void setQueuedBuildings() {
        waitingFirestoreReply += 1;
        userPlayerRef.document("Queued Objects")
                .collection("Buildings")
                .document(String.valueOf(Timestamp.now().getSeconds()))
                .set(userBuildingsQueued)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Started before the decrement below so the pending count stays above
                            // zero until the refreshed queue has been read back.
                            getQueuedBuildings();
                            snackBarMaker("Your builders have working on your " +
                                    "new construction projects.", 0);
                            // Cleared only on success, so after a failed write the entries are
                            // still there to retry with.
                            userBuildingsQueued.clear();
                            updatePossibleBuildings();

                        } else {
                            Snackbar.make(findViewById(android.R.id.content),
                                    "Unable to queue buildings.", Snackbar.LENGTH_SHORT)
                                    .show();
                        }
                        // Runs on both success and failure, so this request is always released
                        // here.
                        waitingFirestoreReply -= 1;
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // the complete listener above already releases the pending reply
                        Snackbar.make(findViewById(android.R.id.content),
                                        "Unable to queue buildings.", Snackbar.LENGTH_SHORT)
                                .show();
                    }
                });

    }

    private void setQueuedBuildingsSpecific() {
    }

    public void getQueuedBuildings() {
        waitingFirestoreReply += 1;
        userPlayerRef.document("Queued Objects")
                .collection("Buildings")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            int length_l = 0;
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                QueuedBuildingController temp_temp_class = document.toObject(QueuedBuildingController.class);
                                temp_temp_class.setAllFirestoreToMap(); //must run to create map from single fields
                                // The document id is the seconds value that setQueuedBuildings
                                // used as its name.
                                temp_temp_class.setTimestamp(document.getId());
                                // Every queue document must carry SPEEDUPS. queueBuild always
                                // writes it, as 0.
                                temp_temp_class.setSPEEDUPS(Integer.parseInt(document.get("SPEEDUPS").toString()));

                                // The expediency level is multiplied by 60, so level 2 gives 120.
                                temp_temp_class.setExpediencyReduction(PlayerAccount.player_technology_obj.player_technology.get(TypeTechnology.EXPEDIENCY)*60);
                                for (Map.Entry<String, Integer> entry_l : temp_temp_class.queuedFirestoreBuildings.entrySet()) {
                                    // Total count across every document in this fetch. It becomes
                                    // numberQueued.
                                    length_l += entry_l.getValue();
                                }
                                // Keyed by document id, so a repeat fetch replaces entries instead
                                // of duplicating them. Nothing here removes entries.
                                queuedBuildings.put(document.getId(), temp_temp_class);
                                sortQueuedBuildings();
                            }
                                // Resets the totals before summing so each fetch rebuilds them
                                // rather than adding onto the last fetch. Only types present in
                                // player_buildings get a zero.
                                for (Map.Entry<TypeBuilding, Integer> entry: PlayerAccount.player_buildings_obj.player_buildings.entrySet()) {
                                    queuedBuildingsAdded.put(entry.getKey(), 0);
                                }

                                // Adds each queued document's per-type counts into the shared
                                // totals.
                                for (Map.Entry<String, QueuedBuildingController> entry_b: queuedBuildings.entrySet()) {
                                    QueuedBuildingController controller = entry_b.getValue();
                                    queuedBuildingsAdded.put(TypeBuilding.HOUSE, queuedBuildingsAdded.get(TypeBuilding.HOUSE) + controller.getHOUSE());
                                    queuedBuildingsAdded.put(TypeBuilding.FARM, queuedBuildingsAdded.get(TypeBuilding.FARM) + controller.getFARM());
                                    queuedBuildingsAdded.put(TypeBuilding.MILL, queuedBuildingsAdded.get(TypeBuilding.MILL) + controller.getMILL());
                                    queuedBuildingsAdded.put(TypeBuilding.MINE, queuedBuildingsAdded.get(TypeBuilding.MINE) + controller.getMINE());
                                    queuedBuildingsAdded.put(TypeBuilding.VAULT, queuedBuildingsAdded.get(TypeBuilding.VAULT) + controller.getVAULT());
                                    queuedBuildingsAdded.put(TypeBuilding.TRAINING_CAMP, queuedBuildingsAdded.get(TypeBuilding.TRAINING_CAMP) + controller.getTRAINING_CAMP());
                                    queuedBuildingsAdded.put(TypeBuilding.WARFARE_ARENA, queuedBuildingsAdded.get(TypeBuilding.WARFARE_ARENA) + controller.getWARFARE_ARENA());
                                    queuedBuildingsAdded.put(TypeBuilding.MAGIC_TOWER, queuedBuildingsAdded.get(TypeBuilding.MAGIC_TOWER) + controller.getMAGIC_TOWER());
                                    queuedBuildingsAdded.put(TypeBuilding.GUARD_HOUSE, queuedBuildingsAdded.get(TypeBuilding.GUARD_HOUSE) + controller.getGUARD_HOUSE());
                                    queuedBuildingsAdded.put(TypeBuilding.FORGE, queuedBuildingsAdded.get(TypeBuilding.FORGE) + controller.getFORGE());
                                    queuedBuildingsAdded.put(TypeBuilding.MEDICAL_CENTER, queuedBuildingsAdded.get(TypeBuilding.MEDICAL_CENTER) + controller.getMEDICAL_CENTER());
                                    queuedBuildingsAdded.put(TypeBuilding.GUARD_TOWER, queuedBuildingsAdded.get(TypeBuilding.GUARD_TOWER) + controller.getGUARD_TOWER());
                                    queuedBuildingsAdded.put(TypeBuilding.STABLE, queuedBuildingsAdded.get(TypeBuilding.STABLE) + controller.getSTABLE());
                                }


                            numberQueued = length_l;
                            checkPercentages();

                        } else {
                            Log.d("Building Screen", "Unable to fetch queued buildings!");
                            Log.d("Building Screen", "Failed with: ", task.getException());
                        }
                        waitingFirestoreReply -= 1;
                    }
                });

    }

    /**
     * Rebuilds the per-key totals from scratch by zeroing them, then summing every queued
     * document. Every key a document holds must already exist in userCurrentBuildingsQueued,
     * because its value is unboxed to int.
     */
    public void sortQueuedBuildings() {
        for (Map.Entry<String, Integer> entry : userCurrentBuildingsQueued.entrySet()) {
            // Replacing the value of an existing key is not a structural change, so this put is
            // allowed while iterating.
            userCurrentBuildingsQueued.put(entry.getKey(), 0);
        }

        for (Map.Entry<String, QueuedBuildingController> entry_l : queuedBuildings.entrySet()) {
            QueuedBuildingController entry_controller = entry_l.getValue();
            //add queued to userCurrentBuildingsQueued
            for (Map.Entry<String, Integer> entry_inside : entry_controller.queuedFirestoreBuildings.entrySet()) {
                int current = userCurrentBuildingsQueued.get(entry_inside.getKey());
                current += entry_inside.getValue();
                userCurrentBuildingsQueued.put(entry_inside.getKey(), current);
            }
        }
    }

    /**
     * Total number of buildings across all types. For example, 2 houses and 3 farms give 5.
     */
    public int getBuildingsQueued(int houses, int farms, int mills, int mines, int vaults, int training_camps, int warfare_arenas,
                                  int magic_towers, int guard_houses, int forges, int medical_centers,
                                  int guard_towers, int stables) {
        int total_i = 0;
        total_i += houses;
        total_i += farms;
        total_i += mills;
        total_i += mines;
        total_i += vaults;
        total_i += training_camps;
        total_i += warfare_arenas;
        total_i += magic_towers;
        total_i += guard_houses;
        total_i += forges;
        total_i += medical_centers;
        total_i += guard_towers;
        total_i += stables;
        return total_i;
    }

    public void queueBuild(int houses, int farms, int mills, int mines, int vaults, int training_camps, int warfare_arenas,
                            int magic_towers, int guard_houses, int forges, int medical_centers,
                            int guard_towers, int stables) {
        //put all into correct areas to be updated to DB
        //default every building type to zero first
        for (TypeBuilding building_l : TypeBuilding.values()) {
            // Every building type gets a field, even one not set below, so each stored document
            // holds all types. The keys are the upper-cased enum names.
            userBuildingsQueued.put(building_l.toString().toUpperCase(), 0);
        }

        userBuildingsQueued.put("HOUSE", houses);
        userBuildingsQueued.put("FARM", farms);
        userBuildingsQueued.put("MILL", mills);
        userBuildingsQueued.put("MINE", mines);
        userBuildingsQueued.put("VAULT", vaults);
        userBuildingsQueued.put("TRAINING_CAMP", training_camps);
        userBuildingsQueued.put("WARFARE_ARENA", warfare_arenas);
        userBuildingsQueued.put("MAGIC_TOWER", magic_towers);
        userBuildingsQueued.put("GUARD_HOUSE", guard_houses);
        userBuildingsQueued.put("FORGE", forges);
        userBuildingsQueued.put("MEDICAL_CENTER", medical_centers);
        userBuildingsQueued.put("GUARD_TOWER", guard_towers);
        userBuildingsQueued.put("STABLE", stables);
        // Written as 0 so that getQueuedBuildings can always parse SPEEDUPS.
        userBuildingsQueued.put("SPEEDUPS", 0);
        // A server timestamp is written and read back before the queue document is written. The
        // queue is only stored after that round trip succeeds.
        updateTimestampTesterBranch("queueBuild"); //this will process declared buildings through DB

    }

    public void clearQueueNumbers(SeekBar house_sb, SeekBar farm_sb, SeekBar mill_sb, SeekBar mine_sb, SeekBar vault_sb,
                                  SeekBar training_camp_sb, SeekBar warfare_arena_sb,
                                  SeekBar magic_tower_sb, SeekBar guard_house_sb, SeekBar forge_sb, SeekBar medical_center_sb,
                                  SeekBar guard_tower_sb, SeekBar stable_sb) {
        house_sb.setProgress(0);
        farm_sb.setProgress(0);
        mill_sb.setProgress(0);
        mine_sb.setProgress(0);
        vault_sb.setProgress(0);
        training_camp_sb.setProgress(0);
        warfare_arena_sb.setProgress(0);
        magic_tower_sb.setProgress(0);
        guard_house_sb.setProgress(0);
        forge_sb.setProgress(0);
        medical_center_sb.setProgress(0);
        guard_tower_sb.setProgress(0);
        stable_sb.setProgress(0);
    }

    public void updateTimestampTester() {
        //refresh the local timestamps
        currentTimestampDate = Timestamp.now();
        currentTimestamp = Timestamp.now().getSeconds();
    }

    public void updateTimestampTesterBranch(String branch) {
        Map<String, Object> data = new HashMap<>();
        data.put("timestamp", FieldValue.serverTimestamp());
        // The counter is raised before the write and lowered only after the follow-up read has
        // been started, so it never drops to zero between the two steps and openGameScreen cannot
        // leave mid-chain.
        waitingFirestoreReply += 1;
        userPlayerRef.document("Timestamp Tester").set(data)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        getTimestampTesterBranch(branch);
                        // Lowered after getTimestampTesterBranch has raised it for the read,
                        // keeping the count above zero across the handoff.
                        waitingFirestoreReply -= 1;
                    }
                });
    }

    public void getTimestampTesterBranch(String branch) {
        switch (branch) {
            // Only "queueBuild" has a step. Any other branch does nothing.
            case "queueBuild":
                waitingFirestoreReply += 1;
                userPlayerRef.document("Timestamp Tester")
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                            @Override
                            public void onSuccess(DocumentSnapshot documentSnapshot) {
                                // If the document is missing, no queue is written, but the request
                                // is still released below.
                                if (documentSnapshot.exists()) {
                                    documentSnapshot.getTimestamp("timestamp");
                                    try {
                                        currentTimestampDate = Timestamp.now();
                                        currentTimestamp = Timestamp.now().getSeconds();
                                        setQueuedBuildings();
                                    } catch (Exception e) {
                                        // Constructing the runnable schedules a fresh read one
                                        // second later.
                                        new updateTimestampDelayedBranch(branch);
                                    }
                                }
                                waitingFirestoreReply -= 1;
                            }
                        });
                break;
        }
    }

    /**
     * Scheduling happens in the constructor, so `new` alone queues a run. The future is held in
     * scheduledFutures until the run finishes.
     */
    public class updateTimestampDelayedBranch implements Runnable {
        String branch;
        public updateTimestampDelayedBranch(String branch) {
            this.branch = branch;
            ScheduledFuture<?> future = executor.schedule(this, 1, TimeUnit.SECONDS);
            scheduledFutures.put(this, future);
        }

        @Override
        public void run() {
            getTimestampTesterBranch(branch);
            scheduledFutures.remove(this);
        }
    }

    ///*** SNACKBAR STATEMENTS***/
    public void snackBarMaker(String message, int time_length) {
        Snackbar mySnackBar;
        View back_view = findViewById(R.id.buildings_layout);
        // A time_length of 0 shows the bar for 5000 ms. Any other value shows it for 10000 ms.
        if (time_length == 0) {
            mySnackBar = Snackbar.make(back_view, message, 5000)
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        } else {
            mySnackBar = Snackbar.make(back_view, message, 10000)
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
        }
        View snackView = mySnackBar.getView();
        TextView textView = (TextView) snackView.findViewById(R.id.snackbar_text);
        // Allows long messages up to 15 lines instead of the default truncation.
        textView.setMaxLines(15);
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) snackView.getLayoutParams();
        // Moves the bar from its default bottom position to the top of the layout.
        param.gravity = Gravity.TOP;
        snackView.setLayoutParams(param);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mySnackBar.show();
    }

    /**
     * Polls every 500 ms through openGameScreen until no Firestore request is pending.
     */
    public class delayedOpenIntent implements Runnable {
        public delayedOpenIntent() {
            ScheduledFuture<?> future = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            scheduledFutures.put(this, future);

        }

        @Override
        public void run() {
            openGameScreen();
        }
    }

    public void openGameScreen() {
        /* Opening Game Screen */
        if (waitingFirestoreReply == 0) {
            Intent newIntent = new Intent(this, GameScreen.class);
            startActivity(newIntent);
        } else {
            // Requests are still in flight, so try again in 500 ms instead of leaving now.
            new delayedOpenIntent();
        }
    }

    /**
     * Retries every 3 seconds for as long as updatePossibleBuildings throws. Each attempt removes
     * its own entry first, so only the newest retry stays tracked.
     */
    public class updatePossibleBuildingsDelayed implements Runnable {
        public updatePossibleBuildingsDelayed() {
            ScheduledFuture<?> future = executor.schedule(this, 3, TimeUnit.SECONDS);
            scheduledFutures.put(this, future);
        }

        @Override
        public void run() {
            try {
                scheduledFutures.remove(this);
                updatePossibleBuildings();
            } catch (Exception e) {
                new updatePossibleBuildingsDelayed();
            }
        }
    }

    private void hideSystemUI() {
        // Hide the nav bar and status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event before the default handling.
        this.mGestureDetector.onTouchEvent(event);
        // Be sure to call the superclass implementation
        return super.onTouchEvent(event);
    }

    ///*** HANDLERS ***///

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Re-hides the system bars on a tap, but only while the action bar is showing.
            if (getSupportActionBar() != null) {
                if (getSupportActionBar().isShowing()){
                    hideSystemUI();
                }
            }
            return true;
        }
    }

    public void updateTopBar(final PlayerAccount this_player, TextView castles_txt, TextView land_txt,
                             TextView pop_txt, TextView ks_txt, TextView gold_txt,
                             TextView wood_txt, TextView iron_txt, TextView food_txt) {
        try {
            castles_txt.setText("Castles: " + String.format(Locale.getDefault(), "%d", PlayerAccount.player_land_castles_obj.getPlayer_castles()));
            land_txt.setText("Land: " + String.format(Locale.getDefault(), "%d", PlayerAccount.player_land_castles_obj.getPlayer_land()));
            pop_txt.setText("Pop: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_population_obj.getCurrent_population())));
            int test_ks = 0;

            //keep the previous value in case the refresh gives nothing
            int internal_ks = PlayerAccount.kingdom_strength;
            test_ks = updateKS(this_player);
            // A fresh positive strength is shown formatted. Otherwise the last stored value is
            // shown unformatted. If both are zero the label keeps its previous text.
            if (test_ks > 0) {
                ks_txt.setText("KS: " + StringController.bigNumberString(String.valueOf(test_ks)));
            } else if (internal_ks > 0){
                ks_txt.setText("KS: " + internal_ks);
            }

            gold_txt.setText("Gold: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_gold)));
            wood_txt.setText("Wood: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_wood)));
            iron_txt.setText("Iron: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_iron)));
            food_txt.setText("Food: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_food)));
        } catch (Exception e) {
            Log.d("Building Screen", "updateTopBar: ******************\n" +
                    "Failed updateTopBar in Buildings \n*****************", e);
        }
    }

    /**
     * Returns 0 when the strength cannot be read. The stored strength is only overwritten by a
     * successful read.
     */
    private int updateKS(final PlayerAccount this_player) {
        int kingdom_l = 0;
        try {
            kingdom_l = PlayerAccount.player_land_castles_obj.getKingdomStrength();
            PlayerAccount.kingdom_strength = kingdom_l;
        } catch (Exception e) {
            // strength not loaded yet, report zero
            kingdom_l = 0;
        }
        return kingdom_l;
    }


    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregister the network callback to avoid memory leaks
        unregisterNetworkCallback();
    }

    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Unregisters the same callback object that registerNetworkCallback passed in.
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

}
