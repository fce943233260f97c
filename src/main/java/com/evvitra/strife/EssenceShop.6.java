package com.evvitra.strife;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.QueuedBuildingController;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.DATA.TypeWeapon;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.PLAYER.PlayerPopulation;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class EssenceShop extends AppCompatActivity {

    //variable instantiation//
        //firebase//
    public static CollectionReference userPlayerRef;

    /**
     * These maps are static, so they outlive this activity instance; entries from an earlier load
     * remain unless a later load uses the same key.
     */
    public static HashMap<String, QueuedBuildingController> queuedBuildings = new HashMap<>();
    public static HashMap<String, Map<String, Object>> queuedWoundedDocuments = new HashMap<>();
    public static HashMap<String, Object> queuedTechnology = new HashMap<>();
    public static HashMap<String, Object> queuedCastle = new HashMap<>();

        //player managers//
    PlayerAccount this_player;
    /**
     * Static, so the last loaded essence total stays available after this activity is gone.
     */
    public static int essenceCount;
    /**
     * The number of speedups currently selected; it drives the totals in each description and the
     * arrow visibility.
     */
    public int currentCount;

        //executor/loader management//
    public int waitingFirestoreReply;

    //swipe service//
    private GestureDetectorCompat mGestureDetector;


    /**
     * Totals shown are computed from the currentCount field, not from amount; amount only appears
     * in the printed text. For example, with currentCount 3 the stamina case shows 300 stamina.
     */
    private String getSpeedupDescription(String speedupType, int amount) {
        switch (speedupType) {
            case "stamina":
                return  "Each speedup of this type will provide you with" + "\n" +
                        "100 stamina." + "\n" +
                        "\n" +
                        "Using " + amount + " speedup(s) will provide you with:" + "\n" +
                        (currentCount * 100) + " stamina.";
            // The castle description adds currentCount as whole hours of reduction, one per
            // speedup.
            case "castle":
                return  "Each speedup of this type will reduce your queued" + "\n" +
                        "castle build time by 1 hour." + "\n" +
                        "Land can't exceed 50 land per castle." + "\n" +
                        "\n" +
                        "Using " + amount + " speedup(s) will reduce your castle build time by:" + "\n" +
                        currentCount + " hour(s)";
            case "pop":
                long old_population = PlayerPopulation.player_population_obj.current_population;
                long new_population = Math.round(PlayerPopulation.player_population_obj.getHourlyPopulationGrowth() * currentCount);

                long receivedPopulation;

                //if the user buys more speedups than what they need to capacity//
                //this method returns (total) - (old), creating a cap//
                if (new_population + old_population > PlayerPopulation.player_population_obj.getMaximumPopulation()) {
                    receivedPopulation = PlayerPopulation.player_population_obj.getMaximumPopulation() - old_population;
                    } else {
                    receivedPopulation = new_population;
                }

                return  "Each speedup of this type will provide you with" + "\n" +
                        "1 hour worth of population growth." + "\n" +
                        "Population growth can't exceed maximum population." + "\n" +
                        "\n" +
                        "Using " + amount + " speedup(s) will provide you with:" + "\n" +
                        receivedPopulation + " population";
            case "location":
                return "Select a new continent and province from the available options:";
            case "race":
                return  "Players can change their race no more that once per week." + "\n" +
                        "\n" +
                        "NOTE: Changing your race will also do the following:" + "\n" +
                        "1) All existing weapons and units will be wiped out." + "\n" +
                        "2) 100% of the wood and iron cost for weapons in the armory will be refunded. 50% of wood and iron cost of weapons equipped by units will be refunded. This refund will temporarily exceed the maximum possible capacity for resources but it will render you unable to collect more resources until you fall below the capacity again." + "\n" +
                        "3) Trained pasture animals will be converted." + "\n" +
                        "4) You will receive 48 hours protection to assist in stabilizing your kingdom.";
            case "name":
                return "Change your existing leader and kingdom name.";
            case "land":
                long old_land = PlayerAccount.player_land_castles_obj.getPlayer_land();
                // Each speedup counts as 3600 seconds of exploration; the L suffix keeps the
                // product in long arithmetic.
                long new_land = PlayerAccount.player_land_castles_obj.getExplored(currentCount * 3600L);

                long receivedLand;

                //if the user buys more speedups than what they need to capacity//
                //this method returns (total) - (old), creating a cap//
                if (new_land + old_land > PlayerAccount.player_land_castles_obj.getMaxLand()) {
                    receivedLand = PlayerAccount.player_land_castles_obj.getMaxLand() - old_land;
                    } else {
                    receivedLand = new_land;
                }

                return  "Each speedup of this type will provide you with" + "\n" +
                        "1 hour worth of land exploration." + "\n" +
                        "\n" +
                        "Using " + amount + " speedup(s) will provide you with approximately:" + "\n" +
                        receivedLand + " land";
            case "build":
                return  "Each speedup of this type will reduce all queued" + "\n" +
                        "buildings by 1 hour." + "\n" +
                        "\n" +
                        "Using " + amount + " speedup(s) will reduce queued building time by:" + "\n" +
                        currentCount + " hour(s)";
            case "food":
                return  "Each speedup of this type will provide you with" + "\n" +
                        "1 hour worth of food production." + "\n" +
                        "Troop upkeep will not impact this amount." + "\n" +
                        "\n" +
                        "Using " + amount + " speedup(s) will provide you with:" + "\n" +
                        (currentCount * PlayerAccount.player_resources_obj.getFoodPerHour()) + " food";
            case "gold":
                return  "Each speedup of this type will provide you with" + "\n" +
                        "1 hour worth of gold production." + "\n" +
                        "Troop upkeep will not impact this amount." + "\n" +
                        "\n" +
                        "Using " + amount + " speedup(s) will provide you with:" + "\n" +
                        (currentCount * PlayerAccount.player_resources_obj.getGoldPerHour()) + " gold";
            case "wood":
                return  "Each speedup of this type will provide you with" + "\n" +
                        "1 hour worth of wood production." + "\n" +
                        "\n" +
                        "Using " + amount + " speedup(s) will provide you with:" + "\n" +
                        (currentCount * PlayerAccount.player_resources_obj.getWoodPerHour()) + " wood";
            case "iron":
                return  "Each speedup of this type will provide you with" + "\n" +
                        "1 hour worth of iron production." + "\n" +
                        "\n" +
                        "Using " + amount + " speedup(s) will provide you with:" + "\n" +
                        (currentCount * PlayerAccount.player_resources_obj.getIronPerHour()) + " iron";
            case "heal":
                return  "Each speedup of this type will reduce all queued" + "\n" +
                        "wounded by 1 hour." + "\n" +
                        "\n" +
                        "Using " + amount + " speedup(s) will reduce wounded healing time by:" + "\n" +
                        currentCount + " hour(s)";
            case "train":
                return  "Each speedup of this type will reduce all queued" + "\n" +
                        "training by 1 hour." + "\n" +
                        "\n" +
                        "Using " + amount + " speedup(s) will reduce queued training time by:" + "\n" +
                        currentCount + " hour(s)";
            case "craft":
                return  "Each speedup of this type will reduce all queued" + "\n" +
                        "weapons by 1 hour." + "\n" +
                        "\n" +
                        "Using " + amount + " speedup(s) will reduce queued weapon crafting time by:" + "\n" +
                        currentCount + " hour(s)";
            case "tech":
                return  "Each speedup of this type will reduce your queued" + "\n" +
                        "technology by 1 hour." + "\n" +
                        "\n" +
                        "Using " + amount + " speedup(s) will reduce your research time by:" + "\n" +
                        currentCount + " hour(s)";
            //defaults return empty//
            default: return "";
        }

    }

    //firebase//

    private void getCurrency() {
        waitingFirestoreReply++;
        //reference to the player's "Currency" document//
        DocumentReference currencyRef = userPlayerRef.document("Currency");
        Task<DocumentSnapshot> currencyTask = currencyRef.get();

        currencyTask
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        //saves the document data as a map//
                        Map<String, Object> data = documentSnapshot.getData();

                        //sets the essence count from the data received//
                        essenceCount = Integer.parseInt(data.get("Player Essence").toString());
                        TextView textview_essence = (TextView) findViewById(R.id.essenceCounter);
                        textview_essence.setText("Essence:" + "\n" + essenceCount);
                    } else {
                        Log.d("Essence Shop", "Unable to load player currency!");
                        Log.d("Essence Shop", "Failed with: ", currencyTask.getException());
                    }
                    // The counter is lowered only inside this success listener, so it drops back
                    // only when the read succeeds.
                    waitingFirestoreReply--;
                });
    }
    private void getConstruction() {
        waitingFirestoreReply++;
        //queued buildings collection reference//
        CollectionReference queuedRef = userPlayerRef.document("Queued Objects")
                .collection("Buildings");
        queuedRef.get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        for (QueryDocumentSnapshot building_document : task.getResult()) {
                            QueuedBuildingController queuedBuildingController = building_document.toObject(QueuedBuildingController.class);
                            try {
                                // Fields that cannot be mapped by toObject are filled in by hand
                                // from the document here.
                                queuedBuildingController.setTimestamp(building_document.getId());
                                queuedBuildingController.setSPEEDUPS(Integer.parseInt(building_document.get("SPEEDUPS").toString()));
                                // The expediency technology level is multiplied by 60 before being
                                // passed as the building time reduction.
                                queuedBuildingController.setExpediencyReduction(PlayerAccount.player_technology_obj.player_technology.get(TypeTechnology.EXPEDIENCY).intValue() * 60);
                                queuedBuildingController.setAllFirestoreToMap();
                            } catch (Exception e) {
                                documentDeleterWithWaiter(userPlayerRef.document("Queued Objects").collection("Buildings"), "Deleting empty building document", building_document.getId());
                            }
                            if (queuedBuildingController.queuedFirestoreBuildings.isEmpty()) {
                                //deletes documents that hold no queued buildings//
                                documentDeleterWithWaiter(userPlayerRef.document("Queued Objects").collection("Buildings"), "Deleting empty building document", building_document.getId());
                            }
                            // Entries are keyed by document id, which is also what setTimestamp
                            // receives above.
                            queuedBuildings.put((building_document.getId()), queuedBuildingController);
                        }
                    } else {
                        Log.d("Essence Shop", "Unable to fetch queued buildings!");
                        Log.d("Essence Shop", "Failed with: ", task.getException());
                    }
                    waitingFirestoreReply--;
                });
    }
    private void getTechnology() {
        waitingFirestoreReply++;
        DocumentReference playerTechnologyRef = userPlayerRef.document("Player Technology");
        Task<DocumentSnapshot> technologyTask = playerTechnologyRef.get();
        technologyTask
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        if (this_player != null) {
                            try {
                                //updates the snapshot map and then converts facets to local variables//
                                PlayerAccount.playerTechnologySnapshot.putAll(documentSnapshot.getData());
                                PlayerAccount.player_technology_obj.updateTechnology();
                                Map<String, Object> data = documentSnapshot.getData();
                                // Only the research in progress, its completion time and its
                                // speedup count are copied into queuedTechnology.
                                queuedTechnology.put("Currently Researching", data.get("Currently Researching"));
                                queuedTechnology.put("Completion Time", data.get("Completion Time"));
                                queuedTechnology.put("SPEEDUPS", data.get("SPEEDUPS"));
                            } catch (Exception e) {
                                // Any failure while applying the technology data, such as a
                                // missing field, sends the player back to the game screen instead
                                // of staying on a half-loaded shop.
                                openGameScreen();
                            }
                        } else {
                            // openGameScreen runs here before this listener's own decrement below,
                            // so the counter is still at least 1 and the switch is always deferred
                            // through at least one 500 ms retry.
                            openGameScreen();
                        }
                    } else {
                        Log.d("Essence Shop", "Unable to load player technology!");
                        Log.d("Essence Shop", "Failed with: ", technologyTask.getException());
                    }
                    waitingFirestoreReply--;
                });
    }
    private void getCastleBuild() {
        waitingFirestoreReply++;
        //queued castle document reference//
        DocumentReference castleBuildRef = userPlayerRef.document("Queued Objects")
                .collection("Castle")
                .document("Castle Build Info");
        Task<DocumentSnapshot> castleBuildTask = castleBuildRef.get();
        castleBuildTask
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        Map<String, Object> data = documentSnapshot.getData();
                        // Copies only the speedup count, build time and start timestamp of the
                        // queued castle.
                        queuedCastle.put("SPEEDUPS", data.get("SPEEDUPS"));
                        queuedCastle.put("buildTime", data.get("buildTime"));
                        queuedCastle.put("timestamp", data.get("timestamp"));
                    } else {
                        Log.d("Essence Shop", "Unable to load player technology!");
                        Log.d("Essence Shop", "Failed with: ", castleBuildTask.getException());
                    }
                    waitingFirestoreReply--;
                });
    }
    private void getTraining() {
        waitingFirestoreReply++;
        //queued military document reference//
        DocumentReference queuedMilitaryRef = userPlayerRef.document("Queued Military");
        queuedMilitaryRef.get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        if (document.exists()) {
                            Map<String, Object> queuedUnitMap = document.getData();
                            for (Map.Entry<String, Object> entry : queuedUnitMap.entrySet()) {
                                // The "Last Collection" key is matched ignoring case and holds the
                                // collection time; every other key is a unit type name with its
                                // queued count.
                                if (!entry.getKey().equalsIgnoreCase("Last Collection")) {
                                    TypeUnit this_unit_type = FirebaseController.getTypeUnit(entry.getKey());
                                    // Parsing via toString accepts counts stored either as numbers
                                    // or as numeric strings, as long as they are whole numbers.
                                    int count = Integer.parseInt(entry.getValue().toString());
                                    PlayerAccount.queuedMilitary.put(this_unit_type, count);
                                } else {
                                    PlayerAccount.lastUnitCollection = Long.parseLong(entry.getValue().toString());
                                }
                            }
                        } else {
                            Log.d("Essence Shop", "No queued units found.");
                        }
                    } else {
                        Log.d("Essence Shop", "Unable to fetch queued units!");
                        Log.d("Essence Shop", "Failed with: ", task.getException());
                    }
                    waitingFirestoreReply--;
                });
    }
    private void getCrafting() {
        waitingFirestoreReply++;
        //queued weapons document reference//
        DocumentReference queuedWeaponsRef = userPlayerRef.document("Queued Weapons");

        queuedWeaponsRef.get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        if (document.exists()) {
                            Map<String, Object> queuedWeaponMap = document.getData();
                            for (Map.Entry<String, Object> entry : queuedWeaponMap.entrySet()) {
                                //puts each queued weapon into the local map unless the key is "Last Collection"//
                                if (!"Last Collection".equals(entry.getKey())) {
                                    TypeWeapon this_weapon_type = FirebaseController.getTypeWeapon(entry.getKey());
                                    int count = Integer.parseInt(entry.getValue().toString());
                                    PlayerAccount.queuedWeapons.put(this_weapon_type, count);
                                } else {
                                    //else sets the document's "Last Collection" data point to local variable//
                                    PlayerAccount.lastWeaponCollection = Long.parseLong(entry.getValue().toString());
                                }
                            }
                        } else {
                            Log.d("Essence Shop", "No queued weapons found.");
                        }
                    } else {
                        Log.d("Essence Shop", "Unable to fetch queued weapons!");
                        Log.d("Essence Shop", "Failed with: ", task.getException());
                    }
                    waitingFirestoreReply--;
                });
    }

    public void getQueuedCastle () {
        waitingFirestoreReply++;
        DocumentReference queuedCastleRef = userPlayerRef.document("Queued Objects")
                .collection("Castle")
                .document("Castle Build Info");

        queuedCastleRef.get()
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {

                        Map<String, Object> data = documentSnapshot.getData();

                        // These casts need both fields stored as integer values; a missing field
                        // or a fractional number throws here.
                        long queuedTimestamp = (long) data.get("timestamp");
                        long buildTime = (long) data.get("buildTime");
                        long currentTime = Timestamp.now().getSeconds();


                    }
                    waitingFirestoreReply--;
                });
    }

    private void getHealing() {
        waitingFirestoreReply++;
        //wounded military collection reference//
        CollectionReference woundedRef = userPlayerRef
                .document("Queued Objects")
                .collection("Wounded Military");
        woundedRef.get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        long currentTime = Timestamp.now().getSeconds();
                        for (QueryDocumentSnapshot building_document : task.getResult()) {
                            String woundedName = building_document.getId();
                            Map<String, Object> wounded = building_document.getData();
                            // Each wounded document is stored whole under its id, and the map is
                            // not cleared first.
                            queuedWoundedDocuments.put(woundedName, wounded);
                        }
                    } else {
                        Log.d("Essence Shop", "Unable to fetch wounded military!");
                        Log.d("Essence Shop", "Failed with: ", task.getException());
                    }
                    waitingFirestoreReply--;
                });
    }

    public void documentDeleterWithWaiter(CollectionReference documentReference, String errorTag, String documentName) {
        // Deletes are counted like reads and lowered on both success and failure, so leaving the
        // screen waits for them to finish either way.
        waitingFirestoreReply++;
            documentReference
                    .document(documentName)
                    .delete()
                    .addOnSuccessListener(aVoid -> {
                        Log.d(errorTag, documentName + " successfully deleted!");
                        waitingFirestoreReply--;
                    })
                    .addOnFailureListener(e -> {
                        Log.w(errorTag, "Error deleting " + documentName, e);
                        waitingFirestoreReply--;
                    });
    }

    //user interface//

    private void hideSystemUI() {
        //this assembly hides default system ui//
        View decorView = getWindow().getDecorView();
        // The sticky immersive flag lets a swipe reveal the bars briefly, after which they hide
        // again without the layout resizing.
        decorView.setSystemUiVisibility(
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        // Keep nav bar out of the way when users interact with it
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    //player data updates//

    private void refreshGameScreenData() {
        TextView textview_castles = (TextView) findViewById(R.id.textview_castles);
        TextView textview_land = (TextView) findViewById(R.id.textview_land);
        TextView textview_population = (TextView) findViewById(R.id.textview_population);
        TextView textview_ks = (TextView) findViewById(R.id.textview_kingdom_strength);
        TextView textview_player_gold = (TextView) findViewById(R.id.player_gold);
        TextView textview_player_wood = (TextView) findViewById(R.id.player_wood);
        TextView textview_player_iron = (TextView) findViewById(R.id.player_iron);
        TextView textview_player_food = (TextView) findViewById(R.id.player_food);
        // Any failure updating the top bar sends the player back to the game screen.
        try {
            updateTopBar(textview_castles, textview_land, textview_population, textview_ks, textview_player_gold, textview_player_wood, textview_player_iron, textview_player_food);
        } catch (Exception e) {
            openGameScreen();
        }
    }

    //interface management//

    private void checkArrows(View view, int maxNumber) {
        // With maxNumber 5, the up arrow hides once currentCount reaches 5, and the down arrow
        // hides at 0, keeping the selection within 0..maxNumber.
        if (currentCount + 1 > maxNumber) { arrowUpOff(view);
        } else { arrowUpOn(view); }
        if (currentCount == 0) { arrowDownOff(view);
        } else { arrowDownOn(view); }
    }
    private void arrowUpOff(View view) {
        ImageView arrowUp = view.findViewById(R.id.arrow_up);
        arrowUp.setVisibility(View.INVISIBLE);
    }
    private void arrowDownOff(View view) {
        ImageView arrowDown = view.findViewById(R.id.arrow_down);
        arrowDown.setVisibility(View.INVISIBLE);
    }
    private void arrowUpOn(View view) {
        ImageView arrowUp = view.findViewById(R.id.arrow_up);
        arrowUp.setVisibility(View.VISIBLE);
    }
    private void arrowDownOn(View view) {
        ImageView arrowDown = view.findViewById(R.id.arrow_down);
        arrowDown.setVisibility(View.VISIBLE);
    }

    public void snackBarMaker(String error_message, int type) {
        Snackbar snackbar;
        //if snackbar type = 0 (notification) //
        View rootView = findViewById(R.id.essence_shop);
        // Type 0 is a notification shown for 5 seconds; any other type is an error shown for 10
        // seconds.
        if (type == 0) {
            snackbar = Snackbar.make(rootView, error_message, 5*1000)
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
        }
        //if snackbar type != 0 (error message)//
        else {
            snackbar = Snackbar.make(rootView, error_message, 10*1000)
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
        }

        View view = snackbar.getView();

        TextView textView = (TextView)view.findViewById(R.id.snackbar_text);

        // Raises the default line limit so long multi-line messages are not cut short.
        textView.setMaxLines(15);

        // This cast holds only when the snackbar is placed in a parent that gives it FrameLayout
        // layout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view.getLayoutParams();
        // Moves the snackbar from its usual bottom position to the top of the screen.
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // Show the bar//
        snackbar.show();
    }
    /**
     * Constructing an instance is enough to arm it: the constructor schedules this runnable once
     * after 500 ms and records its future keyed by the instance.
     */
    public class delayedOpenIntent implements Runnable {
        public delayedOpenIntent() {
            //this method creates executor loop for open intent//
            ScheduledFuture delayedOpenFuture = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            scheduledFutures.put(this, delayedOpenFuture);
        }
        @Override
        public void run () {
            // Retries always go to the game screen, whichever open method scheduled them.
            openGameScreen();
        }
    }
    public void openGameScreen() {
        // Every Firestore loader raises waitingFirestoreReply before its request and lowers it in
        // its listener, so this screen opens only after all those pending replies have landed;
        // otherwise a retry is scheduled 500 ms later and this check runs again.
        if (waitingFirestoreReply == 0) {
            // Preparation and unregistering the network callback happen before the new activity
            // starts.
            prepForNewIntent();
            unregisterNetworkCallback();
            Intent intent = new Intent(this, GameScreen.class);
            startActivity(intent);
        } else {
            //this method runs until waitingFirestoreReply is 0//
            new delayedOpenIntent();
        }
    }
    public void openLoadingScreen() {
        // Unlike the other open methods, this one does not wait for pending Firestore replies.
        unregisterNetworkCallback();
        Intent intent = new Intent(this, LoadingScreen.class);
        startActivity(intent);
    }
    public void openPurchaseScreen() {
        if (waitingFirestoreReply == 0) {
            unregisterNetworkCallback();
            Intent intent = new Intent(this, StrifePurchase.class);
            // The player object is handed to the purchase screen as an intent extra.
            intent.putExtra("this_player", this_player);
            startActivity(intent);
        } else {
            //this method runs until waitingFirestoreReply is 0//
            new delayedOpenIntent();
        }
    }

    //Swipe service//
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every touch first; returning the superclass result keeps swipe
        // detection from consuming events, and the detector must be created before any touch
        // arrives.
        this.mGestureDetector.onTouchEvent(event);
        // Be sure to call the superclass implementation
        return super.onTouchEvent(event);
    }

}
