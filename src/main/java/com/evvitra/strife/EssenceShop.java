/*
 * Lets a player spend essence, a currency kept in the player's Currency document, on hourly
 * speed-ups, stamina, a name change, a province move and a race change, each offered in a popup
 * built when its icon is tapped. onCreate builds the current round's document references and
 * starts parallel loads that fill the static queue maps; onStart attaches snapshot listeners and
 * wires the icons. Each purchase applies its effect, and then consumeEssence lowers the balance
 * and logs the spend. waitingFirestoreReply counts calls in flight, and openGameScreen retries
 * every 500 ms until it reaches zero. A race change runs as a chain of callbacks from four checks
 * to the loading screen.
 */
package com.evvitra.strife;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.evvitra.strife.CONTROLLERS.KingdomRankingController;
import com.evvitra.strife.CONTROLLERS.QueuedBuildingController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.DATA.TypeWeapon;
import com.evvitra.strife.PLAYER.PlayerTechnology;
import java.util.Set;
import java.util.TreeMap;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.DATA.DataRace;
import com.evvitra.strife.DATA.DataWeapon;
import java.util.Random;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.CONTROLLERS.ResourcesController;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.PLAYER.PlayerPopulation;
import android.content.Intent;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.evvitra.strife.DATA.TypeTechnology;
import java.util.concurrent.TimeUnit;
import android.content.Context;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.ProvinceRankingController;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * An activity that expects the PlayerAccount static state, including player_continent and
 * player_province, to be loaded before it starts, because onCreate builds the province path from
 * them; the player object itself arrives through the "this_player" intent extra. Much of its state
 * is static, so a second instance would share the queue maps, the references and the essence
 * balance with the first.
 */
public class EssenceShop extends AppCompatActivity {
    /**
     * Holds the race picked in the race change popup, one of "Dwarf", "Elf", "Gnome", "Human",
     * "Orc", "Troll" or "Undead" as set by the matching portrait method. It is null until a
     * portrait is tapped, and the confirm button refuses to start the checks while it is null;
     * checkToggle passes it to getMilitary once every check has passed.
     */
    public static String raceSelection;

    /**
     * A single worker thread that runs the delayed retries of openGameScreen. It is created in
     * onCreate and shut down in prepForNewIntent, after which it accepts no new tasks.
     */
    ScheduledThreadPoolExecutor executor;

    /**
     * These static collections are shared by every instance of this activity.
     */
    //Queued objects that speed-ups can be applied to
    public static HashMap<String, QueuedBuildingController> queuedBuildings = new HashMap<>();
    /**
     * Wounded groups from getHealing, keyed by the Firestore document id, which showWoundedPopup
     * parses as the completion time in epoch seconds; each value is the document's raw field map,
     * unit counts plus a SPEEDUPS count. The heal speed-up adds its count to that SPEEDUPS value
     * for every entry.
     */
    public static HashMap<String, Map<String, Object>> queuedWoundedDocuments = new HashMap<>();
    /**
     * Holds three values copied by getTechnology from the Player Technology document: "Currently
     * Researching", "Completion Time" and "SPEEDUPS". The research popup subtracts SPEEDUPS hours
     * from the completion time and the technology speed-up adds its count to SPEEDUPS, so both
     * need getTechnology to have finished once.
     */
    public static HashMap<String, Object> queuedTechnology = new HashMap<>();
    /**
     * Holds SPEEDUPS, buildTime and timestamp of the queued castle, copied by getCastleBuild, and
     * is emptied when no castle build document exists. The castle purchase treats a null SPEEDUPS
     * as no castle being built.
     */
    public static HashMap<String, Object> queuedCastle = new HashMap<>();

    private final String TAG = "Essence Shop";

    //Counters tracking completion of batched speed-up updates.
    public int counter;
    /**
     * counter and counterEnd pair up in useSpeedUp for the build and heal speed-ups: counterEnd is
     * set to the number of documents to update and counter rises in each completion listener, so
     * the reload runs once, after the last one. With three queued building documents the third
     * callback sees 3 == 3 and calls getConstruction; with none, no callback runs and no reload
     * happens.
     */
    public int counterEnd;

    // snackbar
    public Snackbar snackbar;
    //player managers//
    PlayerAccount this_player;


    /**
     * This counts Firestore requests still awaiting success. It is raised before each request and
     * lowered only in success listeners.
     */
    // global variables for waiting for firestore
    /**
     * Counts Firestore calls still in flight. It is raised just before each call and lowered only
     * inside that call's success listener, so a call that fails leaves it above zero.
     */
    //executor/loader management//
    public int waitingFirestoreReply;

    /**
     * Counts finished steps of a province move; it is set to 0 when a move starts, and
     * checkLocationChangeCounter reports success once it reaches 7.
     */
    public int locationChangeCounter;
    //Race Change info
    public int raceChangeCounter;

    /**
     * Epoch seconds of the last race change, read from the "Race Change" document in onStart. It
     * is 0 when that document or its field is missing, which leaves the weekly lock open, since
     * the current time is far past 0 plus one week.
     */
    public long lastRaceChange;


    /**
     * The essence balance, set by getCurrency and by the Currency listener. Every price check and
     * every maximumAvailable figure reads it, and consumeEssence writes essenceCount minus the
     * cost as the new balance, so the balance written is only as current as this copy.
     */
    public static int essenceCount;

    //Essence information
    public static int essenceConsumed;

    /**
     * The number of units chosen in whichever counting popup is open. Every counting popup sets it
     * to 0 on opening, the arrows move it one step at a time, resetPopUp zeroes it after a
     * purchase, and useSpeedUp and getSpeedupDescription read this field directly, so it must
     * still hold the chosen count when useSpeedUp runs.
     */
    public int currentCount = 0;

    // firestore information
    public FirebaseFirestore db;
    /**
     * The player's profile collection, round / "Profiles" / UID; the name, race and location
     * changes update its "Player Profile" document.
     */
    public static CollectionReference userProfileRef;
    /**
     * This is the root of the player's documents and must be non-null when the chain starts.
     */
    //variable instantiation//
    //firebase//
    public static CollectionReference userPlayerRef;
    /**
     * The server rankings, one document per player keyed by UID with kingdom_name, leader_name,
     * race, continent and province. getKingdomList reads the whole collection for the name checks,
     * and the name, race and location changes update the player's own document.
     */
    public static CollectionReference rankingRef;
    /**
     * Province rankings keyed "CONTINENT N", for example "ALDERD 3", each holding numPlayers; a
     * province move lowers the old one and raises the new one.
     */
    public static CollectionReference provinceRankingRef;

    /**
     * This is static and must be set before the chain runs, since the continent path reads its
     * UID.
     */
    //User data
    public static FirebaseUser user;

    /**
     * The player's own document inside the continent and province collections, fixed in onCreate
     * from PlayerAccount.player_continent and player_province. After a province move copies it to
     * the new path and deletes it, this reference still names the old path until the activity is
     * created again.
     */
    public static DocumentReference userProvinceRef;
    /**
     * The player's adventure ranking, keyed by UID. It may not exist, so the name change counts
     * its update on completion, and the race change reads it before updating.
     */
    public static DocumentReference userAdventureRef;

    /**
     * Maps each pending delayedOpenIntent to its future so prepForNewIntent can cancel every
     * queued retry before the activity leaves. It is static and replaced with an empty map in
     * onCreate.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    //swipe service//
    private GestureDetectorCompat mGestureDetector;
    /**
     * The one popup slot shared by all icons; each handler stores its new window here, the close
     * handlers dismiss it and set it to null, and onPause and onStop dismiss whatever it holds.
     */
    private PopupWindow popupWindow;

    // toggle variables
    boolean awayToggle = false;
    /**
     * awayToggle, woundedToggle, queuedUnitsToggle and queuedWeaponsToggle record the four race
     * change checks. Each check sets its own flag when it passes and then calls checkToggle, so
     * the conversion starts from whichever check passes last, and only if the other three already
     * passed.
     */
    boolean woundedToggle = false;
    boolean queuedUnitsToggle = false;
    boolean queuedWeaponsToggle = false;

    /**
     * Both listeners are attached with the activity as scope, which Firestore detaches when the
     * activity stops; onStart attaches them again each time it runs.
     */
    private ListenerRegistration generalListener;
    private ListenerRegistration currencyListener;



    /**
     * Every ranking document as a KingdomRankingController, filled once by getKingdomList while
     * empty and searched case-insensitively by checkLeaderName and checkKingdomName.
     */
    public static ArrayList<KingdomRankingController> kingdomsList = new ArrayList<>();
    /**
     * Province availability keyed "CONTINENT N": getProvinceList writes true for provinces 1 to 10
     * of seven continents and then false for each province holding 6 or more players. The spinner
     * listeners and the move button read it.
     */
    public static HashMap<String,Boolean> provinceList = new HashMap<>();

    /**
     * Registered in onCreate and unregistered before each screen change; losing the default
     * network sends the player to the login screen.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * The order matters: the references below read user and the PlayerAccount location, and the
     * seven loads at the end read userPlayerRef, so the loads can only start once every reference
     * is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essence_shop);

        // Only onLost acts; onAvailable calls the default handler and nothing else.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                // network lost: return to the login screen
                openLoginActivity();
            }
        };
        // Must follow the assignment above, since it registers whatever networkCallback holds at
        // this moment.
        registerNetworkCallback();

        // The player object passed by the previous screen; it is null when the extra is missing,
        // in which case onStart requests the game screen and getTechnology does the same.
        PlayerAccount thisPlayer = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        this_player = thisPlayer;

        // One thread is enough because the only tasks are the 500 ms retries of openGameScreen.
        executor = new ScheduledThreadPoolExecutor(1);
        // With this policy a cancelled retry is taken out of the executor's queue at once instead
        // of waiting there until its delay runs out.
        executor.setRemoveOnCancelPolicy(true);
        scheduledFutures = new HashMap<>();

        mGestureDetector = new GestureDetectorCompat(this, new EssenceShop.GestureListener());

        hideSystemUI();

        db = FirebaseFirestore.getInstance();
        // The signed-in Firebase user; the references below call getUid on it without a null
        // check, so a signed-in user is required before this activity starts.
        user = FirebaseAuth.getInstance().getCurrentUser();

        // Every path starts from the collection named by RoundTimeController.getCurrentRound(), so
        // all reads and writes here act on the current round's data only.
        userProfileRef = db.collection(RoundTimeController.getCurrentRound()).document("Profiles").collection(user.getUid());

        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());

        rankingRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Rankings");

        provinceRankingRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Province Rankings");

        // Path: round / "Continent Information" / "Continents" / continent / province number as a
        // collection name / UID; addProtection writes to the same path, built again from
        // PlayerAccount.
        userProvinceRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Continents").document(PlayerAccount.player_continent.toString()).collection(String.valueOf(PlayerAccount.player_province)).document(user.getUid());

        userAdventureRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Adventure Rankings").document(user.getUid());

        ImageView gameScreenButton = findViewById(R.id.button_game_screen);
        ImageView purchasesButton = findViewById(R.id.purchases);

        // The seven loads run in parallel and each raises waitingFirestoreReply before its
        // request, so openGameScreen waits for them. Together they fill essenceCount,
        // queuedBuildings, queuedTechnology, queuedCastle, PlayerAccount.queuedMilitary,
        // PlayerAccount.queuedWeapons and queuedWoundedDocuments.
        getCurrency();
        getConstruction();
        getTechnology();
        getCastleBuild();
        getTraining();
        getCrafting();
        getHealing();

        // Both buttons leave through methods that wait for pending Firestore calls before
        // switching screens.
        gameScreenButton.setOnClickListener(view -> openGameScreen());
        purchasesButton.setOnClickListener(view -> openPurchaseScreen());

    }



     /*-----------------------------------------------------------------------------------------------*
     * ON CREATE ENDS HERE
     *-------------------------------------------------------------------------------------------------*/


    @Override
    protected void onPause() {
        // Dismisses any open popup so it does not stay over the window once this activity leaves
        // the foreground; the field keeps the dismissed window until another handler replaces it.
        super.onPause();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onStop() {
        // The same dismissal as onPause, repeated when the activity stops.
        super.onStop();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Returning to a stopped shop does not resume it: the player is sent to the game screen, which
     * still waits for pending calls first.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        openGameScreen();
    }

    /**
     * Cancels every queued retry and stops the executor; it runs before leaving for the game
     * screen or the login screen. cancel(false) lets a retry that is already running finish. After
     * shutdown the executor refuses new tasks, so nothing may construct a delayedOpenIntent
     * afterwards.
     */
    public void prepForNewIntent()
    {

        for (Map.Entry<Object, ScheduledFuture<?>> entry : scheduledFutures.entrySet())
        {
            entry.getValue().cancel(false);
        }
        scheduledFutures.clear();


        executor.shutdown();

    }




    /*-----------------------------------------------------------------------------------------------*
     * HELPER CLASSES
     *-----------------------------------------------------------------------------------------------*/

    private class GestureListener extends GestureDetector.SimpleOnGestureListener{

        /**
         * Returning true from onDown tells the GestureDetector to keep delivering the rest of the
         * gesture; returning false would keep the single taps below from being seen.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            // A single tap hides the system bars again, but only when the support action bar is
            // showing.
            if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                hideSystemUI();
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
    }


    /**
     * If no player object arrived, the game screen is requested, but the method does not return,
     * so the listeners and click handlers below are still attached.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (this_player == null) openGameScreen();

        //Listen for a change in the login token.
        userPlayerRef.document("Login Token").addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            // Compares the stored login key with PlayerAccount.login_key ignoring case; a mismatch
            // sends the player to the login screen. A null key on either side counts as no
            // mismatch, and a missing document only logs.
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w("Essence Shop", "Listen for token failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    String firestore_token = snapshot.getString("key");
                    try {
                        if (firestore_token != null && PlayerAccount.login_key != null && !firestore_token.equalsIgnoreCase(PlayerAccount.login_key)) {
                            openLoginActivity();
                        }
                    } catch (Exception ignored) {

                    }
                } else {
                    Log.d("Essence Shop", "General data is null.");
                }
            }
        });

        // Loads the time of the last race change on each start. getLong returns a boxed Long, so a
        // missing field throws on unboxing into the long field, and the catch then stores 0.
        userPlayerRef.document("Race Change").get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            try {
                                lastRaceChange = documentSnapshot.getLong("race_change");
                            } catch (Exception e) {
                                lastRaceChange = 0;
                            }
                        } else {
                            lastRaceChange = 0;
                        }
                    }
                });

        // Merges the General document into PlayerAccount.playerGeneralSnapshot with putAll, so
        // keys missing from a new snapshot keep their old values, then lets
        // PlayerAccount.updateGeneral convert them before the top bar is redrawn.
        generalListener = userPlayerRef.document("General")
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("Essence Shop", "Listen for general failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {
                            Log.d("Essence Shop", "General snapshot updated due to changes");
                            PlayerAccount.playerGeneralSnapshot.putAll(snapshot.getData());
                            PlayerAccount.updateGeneral();
                            refreshGameScreenData();
                        } else {
                            Log.d("Essence Shop", "General data is null.");
                        }
                    }
                });

        // Keeps essenceCount and essenceConsumed in step with the Currency document and redraws
        // the counter. Unlike getCurrency it also loads essenceConsumed, so consumeEssence writes
        // a correct consumed total only after this listener has fired once. Both fields must be
        // present, because each value is turned into a string before parsing.
        currencyListener = userPlayerRef.document("Currency")
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("Essence Shop", "Listen for currency failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {
                            Log.d("Essence Shop", "Currency snapshot updated due to changes");
                            Map<String, Object> map = snapshot.getData();
                            essenceCount = Integer.parseInt(map.get("Player Essence").toString());
                            essenceConsumed = Integer.parseInt(map.get("Essence Consumed").toString());
                            TextView tv = findViewById(R.id.essenceCounter);
                            tv.setText("Essence:\n" + essenceCount);
                        } else {
                            Log.d("Essence Shop", "Currency data is null.");
                        }
                    }
                });

        /*Start OnClick settings*/

        findViewById(R.id.construction_queue).setOnClickListener(view -> {
            // Opens the construction queue: every queued building report is merged by completion
            // time and shown as a name column beside a matching time column.
            View popupView;
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = inflater.inflate(R.layout.queued_buildings_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

            //Merge the queued building reports by completion time.
            TreeMap<Long, HashMap<String, Integer>> allBuildingDocuments = new TreeMap<>();
            // Worked merge: if one controller reports {T: farm 2} and another {T: farm 1, mine 3}
            // for the same completion time T, the result for T is farm 3 and mine 3. Times are
            // TreeMap keys, so the rows come out earliest first.
            for (Map.Entry<String, QueuedBuildingController> qbc : queuedBuildings.entrySet()) {
                for (Map.Entry<Long, HashMap<String, Integer>> queuedBuilding : qbc.getValue().getQueuedReport().entrySet()) {
                    if (allBuildingDocuments.containsKey(queuedBuilding.getKey())) {
                        // The first report for a time is stored as the controller's own map; any
                        // later merge copies it before adding, so adding counts never changes a
                        // controller's report.
                        HashMap<String, Integer> building = new HashMap<>(allBuildingDocuments.get(queuedBuilding.getKey()));
                        for (Map.Entry<String, Integer> updatedQueuedBuilding : queuedBuilding.getValue().entrySet()) {
                            if (building.containsKey(updatedQueuedBuilding.getKey())) {
                                int value = building.get(updatedQueuedBuilding.getKey());
                                value+=updatedQueuedBuilding.getValue();
                                building.put(updatedQueuedBuilding.getKey(), value);
                            }
                            else {
                                building.put(updatedQueuedBuilding.getKey(), updatedQueuedBuilding.getValue());
                            }
                        }
                        allBuildingDocuments.put(queuedBuilding.getKey(), building);
                    }
                    else {
                        allBuildingDocuments.put(queuedBuilding.getKey(), queuedBuilding.getValue());
                    }
                }
            }

            TextView unit1Text = popupView.findViewById(R.id.buildingNameQueued);
            TextView timeQueued = popupView.findViewById(R.id.timeCompletedQueued);

            // With no queued buildings the two text views keep whatever text the layout gives
            // them.
            if (!allBuildingDocuments.isEmpty()) {

                String field_name = "";
                String time_remaining = "";
                String time;

                Set<Map.Entry<Long, HashMap<String, Integer>>> documents = allBuildingDocuments.entrySet();

                for (Map.Entry<Long, HashMap<String, Integer>> document : documents) {
                    // A time already in the past shows "Ready for collection"; otherwise the epoch
                    // seconds are formatted by StringController.epochToString.
                    if (document.getKey() < Timestamp.now().getSeconds()) {
                        time = "Ready for collection";
                    } else {
                        time = StringController.epochToString(document.getKey());
                    }
                    // One time line is appended per building line, so the two columns stay aligned
                    // even when one completion time holds several buildings.
                    for (Map.Entry<String, Integer> entry : document.getValue().entrySet()) {
                        String buildingName = StringController.titleStyleCapitals(entry.getKey());
                        field_name += buildingName + ": " + entry.getValue() + "\n";
                        time_remaining += time + "\n";
                    }
                }

                unit1Text.setText(field_name);
                timeQueued.setText(time_remaining);
            }

            // Any touch inside the popup closes it and empties the shared slot.
            popupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }
            });
        });

        // Opens the research queue; the text is filled in only while a technology is being
        // researched.
        findViewById(R.id.research_queue).setOnClickListener(view -> {
            View popupView;
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = inflater.inflate(R.layout.queued_academy_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

            Boolean isResearching = PlayerTechnology.player_technology_obj.checkResearching();
            if (isResearching) {
                String building_report = "";
                String time_remaining = "";
                // The completion time is moved earlier by one hour per speed-up: a stored time of
                // 1,000,000 with 2 SPEEDUPS shows 992,800. Both values come from queuedTechnology,
                // so getTechnology must have run.
                long time = Long.parseLong(queuedTechnology.get("Completion Time").toString()) -
                        Integer.parseInt(queuedTechnology.get("SPEEDUPS").toString()) * 3600; //Adjust remaining for speedups.
                // The popup shows the rank being researched, one above the current rank of that
                // technology in player_technology.
                Integer current_technology = PlayerAccount.player_technology_obj.player_technology.get(FirebaseController.getTypeTechnology(PlayerAccount.player_technology_obj.researching));
                int next_technology = current_technology + 1;
                building_report += StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " +
                        next_technology;
                String next_time = StringController.epochToString(time);
                time_remaining += next_time;

                TextView technology_reports = popupView.findViewById(R.id.technologyNameQueued);
                TextView timeQueued = popupView.findViewById(R.id.timeCompletedQueued);
                technology_reports.setText(building_report);
                timeQueued.setText(time_remaining);
            }

            popupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }
            });
        });

        //Open queued units popup
        findViewById(R.id.training_queue).setOnClickListener(view -> {
            // Opens the training queue with six fixed rows; its width fills the parent.
            View popupView;
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = inflater.inflate(R.layout.queued_military_popup, null);
            int width = LinearLayout.LayoutParams.MATCH_PARENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            // The first six unit types in the iteration order of player_units fill the six rows; a
            // player with fewer than six unit types leaves some variables null, and the toString
            // calls below need all six.
            int count = 0;
            TypeUnit unit1 = null;
            TypeUnit unit2 = null;
            TypeUnit unit3 = null;
            TypeUnit unit4 = null;
            TypeUnit unit5 = null;
            TypeUnit unit6 = null;
            for (Map.Entry<TypeUnit, Integer> entry : PlayerAccount.player_military_obj.player_units.entrySet()) {
                count++;
                switch (count) {
                    case 1:
                        unit1 = entry.getKey();
                        break;
                    case 2:
                        unit2 = entry.getKey();
                        break;
                    case 3:
                        unit3 = entry.getKey();
                        break;
                    case 4:
                        unit4 = entry.getKey();
                        break;
                    case 5:
                        unit5 = entry.getKey();
                        break;
                    case 6:
                        unit6 = entry.getKey();
                        break;
                }
            }
            int unit1Queued = 0, unit2Queued = 0, unit3Queued = 0, unit4Queued = 0, unit5Queued = 0, unit6Queued = 0;
            // get returns null for a type with no queued entry, and unboxing that null throws; the
            // catch leaves the count at 0, so an unqueued type shows 0.
            try {
                unit1Queued = PlayerAccount.queuedMilitary.get(unit1);
            } catch (Exception ignored) {
            }
            try {
                unit2Queued = PlayerAccount.queuedMilitary.get(unit2);
            } catch (Exception ignored) {
            }
            try {
                unit3Queued = PlayerAccount.queuedMilitary.get(unit3);
            } catch (Exception ignored) {
            }
            try {
                unit4Queued = PlayerAccount.queuedMilitary.get(unit4);
            } catch (Exception ignored) {
            }
            try {
                unit5Queued = PlayerAccount.queuedMilitary.get(unit5);
            } catch (Exception ignored) {
            }
            try {
                unit6Queued = PlayerAccount.queuedMilitary.get(unit6);
            } catch (Exception ignored) {
            }

            TextView unit1Edit = popupView.findViewById(R.id.unit1QueuedEdit);
            TextView unit2Edit = popupView.findViewById(R.id.unit2QueuedEdit);
            TextView unit3Edit = popupView.findViewById(R.id.unit3QueuedEdit);
            TextView unit4Edit = popupView.findViewById(R.id.unit4QueuedEdit);
            TextView unit5Edit = popupView.findViewById(R.id.unit5QueuedEdit);
            TextView unit6Edit = popupView.findViewById(R.id.unit6QueuedEdit);
            unit1Edit.setText(String.valueOf(unit1Queued));
            unit2Edit.setText(String.valueOf(unit2Queued));
            unit3Edit.setText(String.valueOf(unit3Queued));
            unit4Edit.setText(String.valueOf(unit4Queued));
            unit5Edit.setText(String.valueOf(unit5Queued));
            unit6Edit.setText(String.valueOf(unit6Queued));
            TextView unit1Text = popupView.findViewById(R.id.unit1Queued_popup);
            TextView unit2Text = popupView.findViewById(R.id.unit2Queued_popup);
            TextView unit3Text = popupView.findViewById(R.id.unit3Queued_popup);
            TextView unit4Text = popupView.findViewById(R.id.unit4Queued_popup);
            TextView unit5Text = popupView.findViewById(R.id.unit5Queued_popup);
            TextView unit6Text = popupView.findViewById(R.id.unit6Queued_popup);
            unit1Text.setText(StringController.titleStyleCapitals(unit1.toString()));
            unit2Text.setText(StringController.titleStyleCapitals(unit2.toString()));
            unit3Text.setText(StringController.titleStyleCapitals(unit3.toString()));
            unit4Text.setText(StringController.titleStyleCapitals(unit4.toString()));
            unit5Text.setText(StringController.titleStyleCapitals(unit5.toString()));
            unit6Text.setText(StringController.titleStyleCapitals(unit6.toString()));

            // The window is shown only after every row is filled, while the construction and
            // research popups are shown first and filled afterwards.
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

            popupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }
            });
        });

        //Open queued weapons popup
        findViewById(R.id.crafting_queue).setOnClickListener(view -> {
            // Opens the crafting queue; weapon types are taken in the iteration order of
            // player_weapons, and the popup has seven rows.
            int count = 0;
            TypeWeapon weapon1 = null, weapon2 = null, weapon3 = null, weapon4 = null, weapon5 = null, weapon6 = null, weapon7 = null;
            TypeWeapon weapon8 = null;
            for (Map.Entry<TypeWeapon, Integer> entry : PlayerAccount.player_weapons_obj.player_weapons.entrySet()) {
                count++;
                switch (count) {
                    case 1:
                        weapon1 = entry.getKey();
                        break;
                    case 2:
                        weapon2 = entry.getKey();
                        break;
                    case 3:
                        weapon3 = entry.getKey();
                        break;
                    case 4:
                        weapon4 = entry.getKey();
                        break;
                    case 5:
                        weapon5 = entry.getKey();
                        break;
                    case 6:
                        weapon6 = entry.getKey();
                        break;
                    case 7:
                        weapon7 = entry.getKey();
                        break;
                    case 8:
                        weapon8 = entry.getKey();
                        break;
                }
            }
            int weapon1Queued = 0, weapon2Queued = 0, weapon3Queued = 0, weapon4Queued = 0, weapon5Queued = 0, weapon6Queued = 0;
            int weapon7Queued = 0;
            // As in the training popup, a weapon with no queued entry unboxes null, the exception
            // is caught, and 0 is shown.
            try {
                weapon1Queued = PlayerAccount.queuedWeapons.get(weapon1);
            } catch (Exception ignored) {
            }
            try {
                weapon2Queued = PlayerAccount.queuedWeapons.get(weapon2);
            } catch (Exception ignored) {
            }
            try {
                weapon3Queued = PlayerAccount.queuedWeapons.get(weapon3);
            } catch (Exception ignored) {
            }
            try {
                weapon4Queued = PlayerAccount.queuedWeapons.get(weapon4);
            } catch (Exception ignored) {
            }
            try {
                weapon5Queued = PlayerAccount.queuedWeapons.get(weapon5);
            } catch (Exception ignored) {
            }
            try {
                weapon6Queued = PlayerAccount.queuedWeapons.get(weapon6);
            } catch (Exception ignored) {
            }
            try {
                weapon7Queued = PlayerAccount.queuedWeapons.get(weapon7);
            } catch (Exception ignored) {
            }

            View popupView;
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = inflater.inflate(R.layout.queued_weapons_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            TextView weapon1Edit = popupView.findViewById(R.id.weapon1QueuedEdit);
            TextView weapon2Edit = popupView.findViewById(R.id.weapon2QueuedEdit);
            TextView weapon3Edit = popupView.findViewById(R.id.weapon3QueuedEdit);
            TextView weapon4Edit = popupView.findViewById(R.id.weapon4QueuedEdit);
            TextView weapon5Edit = popupView.findViewById(R.id.weapon5QueuedEdit);
            TextView weapon6Edit = popupView.findViewById(R.id.weapon6QueuedEdit);
            TextView weapon7Edit = popupView.findViewById(R.id.weapon7QueuedEdit);

            weapon1Edit.setText(String.valueOf(weapon1Queued));
            weapon2Edit.setText(String.valueOf(weapon2Queued));
            weapon3Edit.setText(String.valueOf(weapon3Queued));
            weapon4Edit.setText(String.valueOf(weapon4Queued));
            weapon5Edit.setText(String.valueOf(weapon5Queued));
            weapon6Edit.setText(String.valueOf(weapon6Queued));
            weapon7Edit.setText(String.valueOf(weapon7Queued));

            TextView weapon1Text = popupView.findViewById(R.id.weapon1Queued_popup);
            TextView weapon2Text = popupView.findViewById(R.id.weapon2Queued_popup);
            TextView weapon3Text = popupView.findViewById(R.id.weapon3Queued_popup);
            TextView weapon4Text = popupView.findViewById(R.id.weapon4Queued_popup);
            TextView weapon5Text = popupView.findViewById(R.id.weapon5Queued_popup);
            TextView weapon6Text = popupView.findViewById(R.id.weapon6Queued_popup);
            TextView weapon7Text = popupView.findViewById(R.id.weapon7Queued_popup);
            // All seven row variables must be set here, since toString is called on each.
            weapon1Text.setText(StringController.titleStyleCapitals(weapon1.toString()));
            weapon2Text.setText(StringController.titleStyleCapitals(weapon2.toString()));
            weapon3Text.setText(StringController.titleStyleCapitals(weapon3.toString()));
            weapon4Text.setText(StringController.titleStyleCapitals(weapon4.toString()));
            weapon5Text.setText(StringController.titleStyleCapitals(weapon5.toString()));
            weapon6Text.setText(StringController.titleStyleCapitals(weapon6.toString()));
            weapon7Text.setText(StringController.titleStyleCapitals(weapon7.toString()));

            // Shown after the rows are filled.
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

            popupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }
            });
        });

        // The healing popup is built by the static showWoundedPopup so another screen can show the
        // same view; the returned window is kept in popupWindow so onPause and onStop can dismiss
        // it.
        findViewById(R.id.healing_queue).setOnClickListener(view -> popupWindow = showWoundedPopup(this, view, queuedWoundedDocuments));

        //Essence speed ups
        findViewById(R.id.gold_speed_icon).setOnClickListener(view -> {
            // Every counting popup follows the pattern shown here for gold: one speed-up costs
            // getEssenceCost, the count starts at 0, the arrows move it between 0 and the most the
            // balance can buy, and the buy button checks the balance, applies the effect through
            // useSpeedUp and charges through consumeEssence.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.gold_speed);
            // Gold costs 40 essence per speed-up.
            int price_per_speed = getEssenceCost("gold");
            // Each popup starts from no speedups, whatever an earlier popup closed with.
            currentCount = 0;
            String message = getSpeedupDescription("gold", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            // The ceiling is fixed when the popup opens: with 130 essence and a price of 40,
            // floor(3.25) gives 3. A balance change while the popup is open does not move it.
            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            // With the count at 0 the down arrow is hidden; the up arrow is hidden too when the
            // balance cannot buy even one.
            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After the third tap with a ceiling of 3, checkArrows sees 3 + 1 > 3 and
                    // hides the up arrow, so the count cannot pass the ceiling through the arrows.
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    // The description is rebuilt on each tap so its preview follows the count.
                    String message = getSpeedupDescription("gold", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The down arrow hides itself again when the count returns to 0.
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("gold", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyGold = popupView.findViewById(R.id.consumeEssence_button);
            buyGold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The balance is checked again at buy time, since the Currency listener may
                    // have changed it while the popup was open. Example: 3 gold speed-ups cost 3 ×
                    // 40 = 120, refused with a balance of 100.
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        // useSpeedUp reads currentCount, so it must run before resetPopUp sets the
                        // count back to 0; the charge follows the effect.
                        useSpeedUp("gold", totalAmount);
                        consumeEssence(totalAmount, "Gold Speedup");
                    }
                    // Runs after every outcome, so a refused purchase also leaves the count at 0
                    // and the popup closed.
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.food_speed_icon).setOnClickListener(view -> {
            // Food follows the gold pattern with the food icon, the food wording and food
            // production per hour.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.food_speed);
            // Food also costs 40 essence each.
            int price_per_speed = getEssenceCost("food");
            currentCount = 0;
            String message = getSpeedupDescription("food", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            // 100 essence buys floor(100 / 40) = 2 food speed-ups.
            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("food", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("food", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyFood = popupView.findViewById(R.id.consumeEssence_button);
            buyFood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 2 food speed-ups cost 80; with a balance of 70 the purchase is refused.
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        // Grants hours of food production, capped by the food maximum, before the
                        // essence is charged.
                        useSpeedUp("food", totalAmount);
                        consumeEssence(totalAmount, "Food speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.wood_speed_icon).setOnClickListener(view -> {

            // Wood uses the same counting popup; its preview and grant use wood production per
            // hour.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.wood_speed);
            // Wood costs 40 per speed-up, like gold, food and iron.
            int price_per_speed = getEssenceCost("wood");
            currentCount = 0;
            String message = getSpeedupDescription("wood", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            // With 200 essence the ceiling is floor(200 / 40) = 5.
            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("wood", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("wood", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The total is the count times 40; a count of 0 costs 0, passes the balance
                    // check and is then refused by the next branch.
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        // The wood grant is capped by checkIronWoodMaximum, the same ceiling iron
                        // uses.
                        useSpeedUp("wood", totalAmount);
                        consumeEssence(totalAmount, "Wood speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.iron_speed_icon).setOnClickListener(view -> {
            // Iron speed-ups, the same flow as gold.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.iron_speed);
            // 40 essence each.
            int price_per_speed = getEssenceCost("iron");
            currentCount = 0;
            String message = getSpeedupDescription("iron", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            // 39 essence gives floor(0.975) = 0, so both arrows are hidden and only a zero
            // purchase is possible, which is refused.
            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("iron", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("iron", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: 4 iron speed-ups cost 160 essence.
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        // Adds iron per hour times the count, capped by the iron and wood maximum.
                        useSpeedUp("iron", totalAmount);
                        consumeEssence(totalAmount, "Iron speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });

        findViewById(R.id.construction_speed_icon).setOnClickListener(view -> {
            // Construction speed-ups shorten every queued building document by one hour per unit
            // instead of granting resources.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.construction_speed);
            // 50 essence each.
            int price_per_speed = getEssenceCost("build");
            currentCount = 0;
            String message = getSpeedupDescription("build", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            // 260 essence buys floor(5.2) = 5 construction speed-ups.
            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("build", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("build", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 5 construction speed-ups cost 250.
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        // Adds the count to SPEEDUPS on each queued building document and reloads
                        // the queue after the last write completes.
                        useSpeedUp("build", totalAmount);
                        consumeEssence(totalAmount, "Construction speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.technology_speed_icon).setOnClickListener(view -> {
            // Technology speed-ups move the current research's completion earlier by one hour per
            // unit.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.technology_speed);
            // 80 essence each, the second highest speed-up price after the castle.
            int price_per_speed = getEssenceCost("tech");
            currentCount = 0;
            String message = getSpeedupDescription("tech", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            // 250 essence buys floor(3.125) = 3.
            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("tech", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("tech", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 3 technology speed-ups cost 240.
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else if (!PlayerTechnology.player_technology_obj.checkResearching()) {
                        // Reached only after the balance and count checks pass; without an active
                        // research nothing is charged.
                        snackBarMaker("No technology is being researched.", 0);
                    } else {
                        // Adds the count to the stored SPEEDUPS and reloads the technology data
                        // after the write completes.
                        useSpeedUp("tech", totalAmount);
                        consumeEssence(totalAmount, "Technology speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.training_speed_icon).setOnClickListener(view -> {
            // Training speed-ups complete the training of the bought hours at once instead of
            // changing a timer.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.train_speed);
            // 50 essence each, the same as construction.
            int price_per_speed = getEssenceCost("train");
            currentCount = 0;
            String message = getSpeedupDescription("train", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            // 120 essence buys floor(2.4) = 2.
            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("train", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("train", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 2 training speed-ups cost 100.
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        // Trains units for count × 3600 seconds through actualizeUnits, which
                        // writes the new military and queue.
                        useSpeedUp("train", totalAmount);
                        consumeEssence(totalAmount, "Training speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.craft_speed_icon).setOnClickListener(view -> {
            // Crafting speed-ups complete the crafting of the bought hours at once.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.craft_speed);
            // 30 essence each.
            int price_per_speed = getEssenceCost("craft");
            currentCount = 0;
            String message = getSpeedupDescription("craft", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            // 100 essence buys floor(3.33) = 3.
            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("craft", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("craft", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 3 crafting speed-ups cost 90.
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        // Crafts weapons for count × 3600 seconds through actualizeWeapons.
                        useSpeedUp("craft", totalAmount);
                        consumeEssence(totalAmount, "Crafting speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.heal_speed_icon).setOnClickListener(view -> {
            // Healing speed-ups move every wounded group's completion earlier by one hour per
            // unit.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.heal_speed);
            // 30 essence each.
            int price_per_speed = getEssenceCost("heal");
            currentCount = 0;
            String message = getSpeedupDescription("heal", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            // 95 essence buys floor(3.17) = 3.
            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("heal", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("heal", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 3 healing speed-ups cost 90.
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        // Adds the count to SPEEDUPS on every document in queuedWoundedDocuments
                        // and reloads them after the last write completes.
                        useSpeedUp("heal", totalAmount);
                        consumeEssence(totalAmount, "Healing speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.population_speed_icon).setOnClickListener(view -> {
            // Population speed-ups grant hours of population growth, capped at the maximum
            // population.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.population_speed);
            // "pop" shares the default price of 20 essence.
            int price_per_speed = getEssenceCost("pop");
            currentCount = 0;
            String message = getSpeedupDescription("pop", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            // 50 essence buys floor(2.5) = 2.
            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("pop", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("pop", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 2 population speed-ups cost 40.
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        // The growth granted uses the same cap as the preview text, so the preview
                        // and the result agree.
                        useSpeedUp("pop", totalAmount);
                        consumeEssence(totalAmount, "Population speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.land_speed_icon).setOnClickListener(view -> {
            // Land speed-ups grant hours of land exploration, capped at the maximum land.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.land_speed);
            // 30 essence each.
            int price_per_speed = getEssenceCost("land");
            currentCount = 0;
            String message = getSpeedupDescription("land", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            // 61 essence buys floor(2.03) = 2.
            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("land", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("land", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 2 land speed-ups cost 60.
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        // Explores count × 3600 seconds worth of land through getExplored and
                        // writes the new total.
                        useSpeedUp("land", totalAmount);
                        consumeEssence(totalAmount, "Land speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.castle_speed_icon).setOnClickListener(view -> {
            // Castle speed-ups move the queued castle build earlier by one hour per unit.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.castle_speed);
            // 100 essence each, the highest speed-up price.
            int price_per_speed = getEssenceCost("castle");
            currentCount = 0;
            String message = getSpeedupDescription("castle", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            // 350 essence buys floor(3.5) = 3.
            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("castle", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("castle", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 3 castle speed-ups cost 300.
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else if (queuedCastle.get("SPEEDUPS") == null) {
                        // queuedCastle holds SPEEDUPS only while a castle build document exists,
                        // so a null value means nothing is charged.
                        snackBarMaker("No castle is being built.", 0);
                    } else {
                        // Adds the count to the castle document's SPEEDUPS and reloads the castle
                        // data after the write.
                        useSpeedUp("castle", totalAmount);
                        consumeEssence(totalAmount, "Castle speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });

        findViewById(R.id.name_change_icon).setOnClickListener(view -> {
            // Opens the name change popup: a fixed price, two text fields, and checks against
            // every kingdom and leader name in the rankings.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_name_change_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.name_change);
            // Name changes cost a flat 150 essence, whatever the count.
            int price_per_speed = getEssenceCost("name");
            // The "name" description ignores the count passed in.
            String message = getSpeedupDescription("name", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            TextView consumeText = popupView.findViewById(R.id.consumeEssenceText);

            String priceText = price_per_speed + " essence";
            consumeText.setText(priceText);

            // Starts loading the ranking list as the popup opens, so it is usually ready by the
            // time the button is pressed.
            getKingdomList();

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);

            // The button is disabled while the balance is below the price; the click handler still
            // checks again.
            if (essenceCount < price_per_speed) {
                buyResource.setEnabled(false);
            } else {
                buyResource.setEnabled(true);
            }

            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked in order: balance, loaded list, name format, leader taken, kingdom
                    // taken; only when all pass are the five documents updated and the essence
                    // charged.
                    if (essenceCount < price_per_speed) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else {
                        EditText leaderNameEditText = popupView.findViewById(R.id.editTextLeaderName);
                        EditText kingdomNameEditText = popupView.findViewById(R.id.editTextKingdomName);

                        String leaderName = leaderNameEditText.getText().toString();
                        String kingdomName = kingdomNameEditText.getText().toString();

                        // An empty list means the load has not finished; it is requested again and
                        // nothing is charged.
                        if (kingdomsList.isEmpty()) {
                            getKingdomList();
                            String message = "Reloading active kingdoms. Please try again in a few seconds.";
                            snackBarMaker(message, 0);
                        } else {
                            // checkNames declares the kingdom name first but receives the leader
                            // name first; both names get the same test, so the order does not
                            // change the result.
                            boolean areNamesValid = checkNames(leaderName, kingdomName);
                            boolean checkLeaderName = checkLeaderName(leaderName);
                            boolean checkKingdomName = checkKingdomName(kingdomName);

                            if (!areNamesValid) {
                                Toast.makeText(getApplicationContext(), "Names should be between 3 and 10 alphanumeric characters.", Toast.LENGTH_SHORT).show();
                            } else if (checkLeaderName) {
                                Toast.makeText(getApplicationContext(), "This leader name is already in use.", Toast.LENGTH_SHORT).show();
                            } else if (checkKingdomName) {
                                Toast.makeText(getApplicationContext(), "This kingdom name is already in use.", Toast.LENGTH_SHORT).show();
                            } else {
                                //Update all names.
                                waitingFirestoreReply+=5;
                                // Five writes are counted at once above, and each completion
                                // listener lowers the count by one whether the write succeeds or
                                // fails. General and the profile use "Kingdom Name" and "Leader
                                // Name"; the province, adventure and ranking documents use
                                // kingdom_name and leader_name.
                                userPlayerRef.document("General").update("Kingdom Name", kingdomName, "Leader Name", leaderName)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        waitingFirestoreReply--;
                                    }
                                });

                                userProvinceRef.update("kingdom_name", kingdomName, "leader_name", leaderName)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                waitingFirestoreReply--;
                                            }
                                        });

                                // A kingdom that has not been on an adventure has no adventure
                                // ranking: that update fails, and is released all the same.
                                userAdventureRef.update("kingdom_name", kingdomName, "leader_name", leaderName)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                waitingFirestoreReply--;
                                            }
                                        });

                                rankingRef.document(user.getUid()).update("kingdom_name", kingdomName, "leader_name", leaderName)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                waitingFirestoreReply--;
                                            }
                                        });

                                userProfileRef.document("Player Profile").update("Kingdom Name", kingdomName, "Leader Name", leaderName)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                waitingFirestoreReply--;
                                            }
                                        });

                                // The essence is charged and success reported right after the
                                // writes start, without waiting for them.
                                consumeEssence(price_per_speed, "Name Change");
                                String message = "Successfully changed name to " + leaderName + " of " + kingdomName;
                                snackBarMaker(message, 1);
                            }
                        }
                    }
                    // The popup closes after every outcome, including a refused name, so the
                    // player reopens it to try again.
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.location_change_icon).setOnClickListener(view -> {
            // Opens the province move popup: spinners for continent and province, a capacity line,
            // and a fixed price.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_location_change_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.location_change);
            // A move costs 250 essence.
            int price_per_speed = getEssenceCost("location");
            String message = getSpeedupDescription("location", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            TextView consumeText = popupView.findViewById(R.id.consumeEssenceText);

            String priceText = price_per_speed + " essence";
            consumeText.setText(priceText);

            // Fills provinceList in the background and updates the capacity line for the current
            // selection when done.
            getProvinceList(popupView);

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);

            // Disabled while the balance is below 250; a full province also disables it through
            // the listeners.
            if (essenceCount < price_per_speed) {
                buyResource.setEnabled(false);
            } else {
                buyResource.setEnabled(true);
            }

            // The continent spinner supplies a name and the province spinner a number; together
            // they form keys like "ALDERD 3".
            Spinner continent_spinner = popupView.findViewById(R.id.continent_spinner);
            Spinner province_spinner = popupView.findViewById(R.id.province_spinner);

            String checkString = continent_spinner.getSelectedItem().toString()
                    + " " + province_spinner.getSelectedItem().toString();

            TextView provinceChecker = popupView.findViewById(R.id.provinceChecker);

            // Rebuilds the key from both spinners, with the continent upper-cased to match
            // getProvinceList, so "Alderd" and "3" give "ALDERD 3". The get is unboxed as a
            // boolean, so every spinner pair must match a key that getProvinceList wrote. Until
            // the list loads, nothing changes.
            continent_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String checkString = continent_spinner.getSelectedItem().toString().toUpperCase()
                            + " " + province_spinner.getSelectedItem().toString();
                    TextView provinceChecker = popupView.findViewById(R.id.provinceChecker);
                    Button buyResource = popupView.findViewById(R.id.consumeEssence_button);

                    if (!provinceList.isEmpty()) {
                        String availability;
                        // An open province enables the button only if the player can still afford
                        // the move; a full one always disables it.
                        if (provinceList.get(checkString)) {
                            availability = "This province is not yet at maximum capacity.";
                            if (essenceCount >= price_per_speed) {
                                buyResource.setEnabled(true);
                            }
                        } else {
                            availability = "This province is full!";
                            buyResource.setEnabled(false);
                        }
                        provinceChecker.setText(availability);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // The same check as the continent listener, run when the province number changes.
            province_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String checkString = continent_spinner.getSelectedItem().toString().toUpperCase()
                            + " " + province_spinner.getSelectedItem().toString();
                    TextView provinceChecker = popupView.findViewById(R.id.provinceChecker);
                    Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
                    if (!provinceList.isEmpty()) {
                        String availability;
                        if (provinceList.get(checkString)) {
                            availability = "This province is not yet at maximum capacity.";
                            if (essenceCount >= price_per_speed) {
                                buyResource.setEnabled(true);
                            }
                        } else {
                            availability = "This province is full!";
                            buyResource.setEnabled(false);
                        }
                        provinceChecker.setText(availability);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // The checks run in a fixed order: essence first, then whether the province list has
            // loaded, then whether the kingdom is already there. An empty list triggers a reload
            // and no charge.
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (essenceCount < price_per_speed) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (provinceList.isEmpty()) {
                        getProvinceList(popupView);
                        snackBarMaker("Reloading available provinces. Please try again in a few seconds.", 0);
                    } else if (continent_spinner.getSelectedItem().toString().toUpperCase().equals(PlayerAccount.player_continent.toString())
                            && Integer.parseInt(province_spinner.getSelectedItem().toString()) == PlayerAccount.player_province) {
                        // The selection is the current location when the upper-cased continent
                        // equals PlayerAccount.player_continent and the number equals
                        // player_province; nothing is charged.
                        snackBarMaker("Your kingdom is already in this province.", 0);
                    } else {
                        snackBarMaker("Starting kingdom migration. Do not close the game.", 0);
                        // Seven steps count towards completion: the adventure and ranking updates,
                        // the old province's decrement or delete, the new province's increment or
                        // creation, the moved province document, the profile update and the
                        // General update.
                        locationChangeCounter = 0;

                        // The old location is captured before any write, because the old
                        // province's decrement and the document move need it.
                        String oldContinent = PlayerAccount.player_continent.toString();
                        int oldProvince = PlayerAccount.player_province;

                        // The new continent is upper-cased so it matches the case of the stored
                        // keys.
                        String continent = continent_spinner.getSelectedItem().toString().toUpperCase();
                        int province = Integer.parseInt(province_spinner.getSelectedItem().toString());

                        //Update Adventure province and continent.
                        waitingFirestoreReply++;
                        // Counted as a step even when it fails, as it does for a kingdom with
                        // no adventure ranking yet.
                        userAdventureRef.update("continent", continent, "province", province)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        // Counted on completion, success or failure.
                                        waitingFirestoreReply--;
                                        locationChangeCounter++;
                                        checkLocationChangeCounter(continent, province);
                                    }
                                });

                        //Update Server ranking document.
                        waitingFirestoreReply++;
                        // Server ranking: continent and province updated and counted on
                        // completion, like the adventure update.
                        rankingRef.document(user.getUid()).update("continent", continent, "province", province)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        waitingFirestoreReply--;
                                        locationChangeCounter++;
                                        checkLocationChangeCounter(continent, province);
                                    }
                                });

                        //Update Server province rankings - remove one player.
                        waitingFirestoreReply++;
                        // The player count of the old province is read, and the stored count is then
                        // lowered by one, so joins at the same time stay counted. If the old
                        // document does not exist, nothing is changed and no step is counted.
                        provinceRankingRef.document(oldContinent + " " + oldProvince).get()
                                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                    @Override
                                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                                        // Worked cases: a stored numPlayers of 4 gives 3, so the
                                        // stored count is lowered with FieldValue.increment(-1); a
                                        // stored 1 gives 0, so the ranking document and the
                                        // province's monster document are both deleted. Only the
                                        // ranking delete counts as a step.
                                        if (documentSnapshot.exists()) {
                                            Map<String, Object> data = documentSnapshot.getData();
                                            int numPlayers = Integer.parseInt(data.get("numPlayers").toString());
                                            numPlayers--;
                                            if (numPlayers > 0) {
                                                //Just subtract 1 from the province.
                                                waitingFirestoreReply++;
                                                provinceRankingRef.document(oldContinent + " " + oldProvince)
                                                        .update("numPlayers", FieldValue.increment(-1))
                                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void aVoid) {
                                                        waitingFirestoreReply--;
                                                        locationChangeCounter++;
                                                        checkLocationChangeCounter(continent, province);
                                                    }
                                                });
                                            } else {
                                                //Delete the province ranking and its monsters.
                                                waitingFirestoreReply++;
                                                provinceRankingRef.document(oldContinent + " " + oldProvince)
                                                        .delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void aVoid) {
                                                        waitingFirestoreReply--;
                                                        locationChangeCounter++;
                                                        checkLocationChangeCounter(continent, province);
                                                    }
                                                });
                                                // The monster delete is waited for through
                                                // waitingFirestoreReply but not counted as a step.
                                                waitingFirestoreReply++;
                                                db.collection(RoundTimeController.getCurrentRound())
                                                        .document("Continent Information")
                                                        .collection("Province Monsters")
                                                        .document(oldContinent + " " + oldProvince)
                                                        .delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void aVoid) {
                                                        waitingFirestoreReply--;
                                                    }
                                                });
                                            }
                                        }
                                        // The read's own count is released last, after any nested
                                        // write has raised its own, so waitingFirestoreReply does
                                        // not drop between the read and its follow-up.
                                        waitingFirestoreReply--;
                                    }
                                });


                        //Update server province rankings - add one player.
                        waitingFirestoreReply++;
                        // The new province count is read, and the stored count is then raised by
                        // one, the mirror of the decrement for the old province above.
                        provinceRankingRef.document(continent + " " + province).get()
                                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                    @Override
                                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                                        // An existing document with a missing or unreadable
                                        // numPlayers is treated as empty.
                                        if (documentSnapshot.exists()) {
                                            Map<String, Object> data = documentSnapshot.getData();
                                            int numPlayers = 0;
                                            try {
                                                numPlayers = Integer.parseInt(data.get("numPlayers").toString());
                                            } catch (Exception ignored) {
                                            }
                                            // A province with no players gets a fresh set of 50
                                            // monsters written with set before the count is
                                            // raised; that write is neither counted nor waited
                                            // for.
                                            if (numPlayers == 0) {
                                                //Create the province monsters since this province has no players yet.
                                                Map<String, Object> monsterMap = createMonsters();
                                                String targetProvince = continent + " " + province;
                                                db.collection(RoundTimeController.getCurrentRound())
                                                        .document("Continent Information")
                                                        .collection("Province Monsters")
                                                        .document(targetProvince).set(monsterMap);
                                            }
                                            // Raises numPlayers by one on the server and counts
                                            // the step on success.
                                            waitingFirestoreReply++;
                                            provinceRankingRef.document(continent + " " + province)
                                                    .update("numPlayers", FieldValue.increment(1)).addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {
                                                    locationChangeCounter++;
                                                    checkLocationChangeCounter(continent, province);
                                                    waitingFirestoreReply--;
                                                }
                                            });
                                        } else {
                                            //Create new document anyway, and the monsters of this province that has no players yet.
                                            db.collection(RoundTimeController.getCurrentRound()).document("Continent Information")
                                                    .collection("Province Monsters").document(continent + " " + province).set(createMonsters());
                                            // A province with no ranking document starts with one
                                            // player, its continent and number, and a strength of
                                            // 0; its monster set is written just above.
                                            Map<String, Object> newProvinceMap = new HashMap<>();
                                            newProvinceMap.put("numPlayers", 1);
                                            newProvinceMap.put("continent", continent);
                                            newProvinceMap.put("province", province);
                                            newProvinceMap.put("province_strength", 0);
                                            waitingFirestoreReply++;
                                            db.collection(RoundTimeController.getCurrentRound())
                                                    .document("Continent Information")
                                                    .collection("Province Rankings")
                                                    .document(continent + " " + province)
                                                    .set(newProvinceMap)
                                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                        @Override
                                                        public void onSuccess(Void aVoid) {
                                                            locationChangeCounter++;
                                                            checkLocationChangeCounter(continent, province);
                                                            waitingFirestoreReply--;
                                                        }
                                                    });
                                        }
                                        // As for the old province, the read's count is released
                                        // after the nested write has raised its own.
                                        waitingFirestoreReply--;
                                    }
                                });


                        //Move the province document to the new province.
                        waitingFirestoreReply++;
                        // Moves the player's province document: it is read, given the new
                        // continent and province, written under the new path with the same UID,
                        // and only then deleted from the old path, so the data is never missing
                        // from both places. The step counts after the delete succeeds.
                        userProvinceRef.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                            @Override
                            public void onSuccess(DocumentSnapshot documentSnapshot) {
                                if (documentSnapshot.exists()) {
                                    Map<String, Object> data = documentSnapshot.getData();
                                    data.put("continent", continent);
                                    data.put("province", province);
                                    // The decrement and increment cancel out, so the single count
                                    // raised before the read now stands for the write and delete
                                    // that follow, and is released after the delete.
                                    waitingFirestoreReply--;
                                    waitingFirestoreReply++;
                                    db.collection(RoundTimeController.getCurrentRound())
                                            .document("Continent Information")
                                            .collection("Continents")
                                            .document(continent)
                                            .collection(String.valueOf(province))
                                            .document(user.getUid()).set(data)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {
                                                    userProvinceRef.delete()
                                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                                @Override
                                                                public void onSuccess(Void aVoid) {
                                                                    locationChangeCounter++;
                                                                    checkLocationChangeCounter(continent, province);
                                                                    waitingFirestoreReply--;
                                                                }
                                                            });
                                                }
                                            });
                                }
                            }
                        });

                        //Update Player Profile
                        waitingFirestoreReply++;
                        // The profile stores the location under "Continent" and "Province",
                        // capitalised.
                        userProfileRef.document("Player Profile")
                                .update("Continent", continent, "Province", province)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        locationChangeCounter++;
                                        checkLocationChangeCounter(continent, province);
                                        waitingFirestoreReply--;
                                    }
                                });

                        //Update Player General
                        waitingFirestoreReply++;
                        // General takes the same capitalised fields; its snapshot listener then
                        // merges the new location into PlayerAccount.playerGeneralSnapshot.
                        userPlayerRef.document("General")
                                .update("Continent", continent, "Province", province)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        locationChangeCounter++;
                                        checkLocationChangeCounter(continent, province);
                                        waitingFirestoreReply--;
                                    }
                                });

                        // Charged as soon as the writes start; completion is reported later by
                        // checkLocationChangeCounter.
                        consumeEssence(price_per_speed, "Location Change");
                    }
                    // Closes the popup after every outcome.
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });

        findViewById(R.id.race_change_icon).setOnClickListener(view -> {
            // A change is locked for 604800 seconds, 7 × 86400, after the last one. Example: a
            // last change at 1,000,000 keeps it locked through 1,604,800 inclusive, because the
            // test uses less-or-equal.
            if (Timestamp.now().getSeconds() <= lastRaceChange + 604800) {
                String message = "Your next race change will be available:\n" + StringController.epochToString(lastRaceChange + 604800);
                snackBarMaker(message, 1);
            } else {
                // A race change costs 400 essence.
                int price_per_speed = getEssenceCost("race");

                // The picker opens only when the balance covers the price; otherwise a message
                // explains why.
                if (essenceCount >= price_per_speed) {

                    LayoutInflater inflater =
                            (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View popupView = inflater.inflate(R.layout.popup_race_change, null);
                    // The race picker fills the screen.
                    int width = LinearLayout.LayoutParams.MATCH_PARENT;
                    int height = LinearLayout.LayoutParams.MATCH_PARENT;
                    popupWindow = new PopupWindow(popupView, width, height, true);

                    String message = "Essence:\n" + price_per_speed;
                    TextView priceTextView = popupView.findViewById(R.id.essenceCostRaceChange);
                    priceTextView.setText(message);

                    // Seven portraits, one per race; the two text views show the chosen race's
                    // name and description.
                    ImageView dwarf_portrait = popupView.findViewById(R.id.dwarf_portrait);
                    ImageView elf_portrait = popupView.findViewById(R.id.elf_portrait);
                    ImageView gnome_portrait = popupView.findViewById(R.id.gnome_portrait);
                    ImageView human_portrait = popupView.findViewById(R.id.human_portrait);
                    ImageView orc_portrait = popupView.findViewById(R.id.orc_portrait);
                    ImageView troll_portrait = popupView.findViewById(R.id.troll_portrait);
                    ImageView undead_portrait = popupView.findViewById(R.id.undead_portrait);
                    TextView create_information_title = popupView.findViewById(R.id.create_information_title);
                    TextView create_information_text = popupView.findViewById(R.id.terms_text);

                    // Race portrait listeners.
                    dwarf_portrait.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each portrait calls its own method with the same nine views, which
                            // highlights that portrait, dims the other six and sets raceSelection.
                            dwarfOn(dwarf_portrait, elf_portrait,
                                    gnome_portrait, human_portrait, orc_portrait,
                                    troll_portrait, undead_portrait, create_information_title, create_information_text);
                        }
                    });

                    elf_portrait.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            elfOn(dwarf_portrait, elf_portrait,
                                    gnome_portrait, human_portrait, orc_portrait,
                                    troll_portrait, undead_portrait, create_information_title, create_information_text);

                        }
                    });

                    gnome_portrait.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gnomeOn(dwarf_portrait, elf_portrait,
                                    gnome_portrait, human_portrait, orc_portrait,
                                    troll_portrait, undead_portrait, create_information_title, create_information_text);
                        }
                    });

                    human_portrait.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            humanOn(dwarf_portrait, elf_portrait,
                                    gnome_portrait, human_portrait, orc_portrait,
                                    troll_portrait, undead_portrait, create_information_title, create_information_text);
                        }
                    });

                    orc_portrait.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            orcOn(dwarf_portrait, elf_portrait,
                                    gnome_portrait, human_portrait, orc_portrait,
                                    troll_portrait, undead_portrait, create_information_title, create_information_text);
                        }
                    });

                    troll_portrait.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            trollOn(dwarf_portrait, elf_portrait,
                                    gnome_portrait, human_portrait, orc_portrait,
                                    troll_portrait, undead_portrait, create_information_title, create_information_text);
                        }
                    });

                    undead_portrait.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            undeadOn(dwarf_portrait, elf_portrait,
                                    gnome_portrait, human_portrait, orc_portrait,
                                    troll_portrait, undead_portrait, create_information_title, create_information_text);
                        }
                    });

                    // Set the create button.
                    ImageView create_confirm_button = popupView.findViewById(R.id.create_confirm_button);

                    //Back button.
                    ImageView create_back_button = popupView.findViewById(R.id.create_back_button);
                    // Closes the picker without any change.
                    create_back_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    });

                    //Confirm button.
                    create_confirm_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The balance is checked again, since it may have changed while the
                            // picker was open.
                            if (essenceCount < price_per_speed) {
                                snackBarMaker("You don't have enough essence for this transaction", 0);
                            } else {
                                if (raceSelection != null) {
                                    // Hidden once the checks start, so another tap cannot start
                                    // them a second time.
                                    create_confirm_button.setVisibility(View.INVISIBLE);
                                    // Each attempt starts with no check passed, so an earlier
                                    // attempt's flags do not count.
                                    awayToggle = woundedToggle = queuedUnitsToggle = queuedWeaponsToggle = false;
                                    // The four checks run in parallel; each passing check sets its
                                    // flag and calls checkToggle, and the one that completes the
                                    // set starts getMilitary. Away or wounded units show a message
                                    // and block; a missing queued weapons or queued military
                                    // document leaves its flag false and blocks without a message.
                                    checkAwayUnits(popupView);
                                    checkWoundedUnits(popupView);
                                    checkQueuedUnits(popupView);
                                    checkedQueuedWeapons(popupView);
                                } else {
                                    Toast.makeText(EssenceShop.this, "Please select a race.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

                    // Show the popup window
                    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                } else {
                    // Shown instead of the picker when the balance is below 400.
                    snackBarMaker("You do not have enough essence to change your race", 0);
                }
            }
        });

        findViewById(R.id.stamina_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The stamina popup uses the counting pattern; each unit adds 100 stamina.
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
                int width = LinearLayout.LayoutParams.WRAP_CONTENT;
                int height = LinearLayout.LayoutParams.WRAP_CONTENT;
                popupWindow = new PopupWindow(popupView, width, height, true);

                ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
                speedup_icon.setImageResource(R.drawable.stamina);
                // 75 essence each.
                int price_per_speed = getEssenceCost("stamina");
                currentCount = 0;
                String message = getSpeedupDescription("stamina", currentCount);
                TextView description = popupView.findViewById(R.id.speedup_description);
                description.setText(message);

                // 160 essence buys floor(2.13) = 2.
                int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

                checkArrows(popupView, maximumAvailable);

                ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
                ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

                arrowUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentCount += 1;
                        checkArrows(popupView, maximumAvailable);
                        ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                        String message = getSpeedupDescription("stamina", currentCount);
                        TextView description = popupView.findViewById(R.id.speedup_description);
                        description.setText(message);
                    }
                });

                arrowDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentCount -= 1;
                        checkArrows(popupView, maximumAvailable);
                        ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                        String message = getSpeedupDescription("stamina", currentCount);
                        TextView description = popupView.findViewById(R.id.speedup_description);
                        description.setText(message);
                    }
                });

                Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
                buyResource.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 2 stamina units cost 150 and add 200 stamina.
                        int totalAmount = currentCount * price_per_speed;
                        if (essenceCount < totalAmount) {
                            snackBarMaker("You don't have enough essence for this transaction", 0);
                        } else if (currentCount == 0) {
                            snackBarMaker("No speedups were selected.", 0);
                        } else {
                            // Reads the Player Stamina document and adds 100 per unit to its
                            // stamina field.
                            useSpeedUp("stamina", totalAmount);
                            consumeEssence(totalAmount, "stamina");
                        }
                        resetPopUp(popupView);
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                });

                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        });
        /*End OnClick settings*/

    }

    // essence shop controller

    private Map<String, Object> createMonsters(){
        // generate map with Monster1: level, Monster2: level...to Monster50
        Map<String, Object> addMonster = new HashMap();
        // Builds the monster set for a province that has just gained its first player: 50 monsters
        // with three fields each, so 150 entries such as "Monster7Level", "Monster7Status" and
        // "Monster7Location". The province move writes it with set, replacing any earlier set.
        Random randomMonster = new Random();
        int levelInt;
        String locationString;
        for (int i = 1; i <= 50; i++){
            // nextInt(20) returns 0 to 19, so levels run from 1 to 20.
            levelInt = 1 + randomMonster.nextInt(20);
            // random x between 0 and 8191 and y between 0 and 8191
            locationString = randomMonster.nextInt(8192) + ":" + randomMonster.nextInt(8192);
            // Every monster starts as "alive", and its location is an "x:y" string of two values
            // from 0 to 8191.
            addMonster.put("Monster" + i + "Level", levelInt);
            addMonster.put("Monster" + i + "Status", "alive");
            addMonster.put("Monster" + i + "Location", locationString);
        }
        return addMonster;
    }

    /**
     * Race change check: loads the Queued Weapons document into PlayerAccount.queuedWeapons and
     * its Last Collection time into lastWeaponCollection. Queued weapons do not block a change;
     * the flag is set whenever the document exists, so the later conversion sees fresh queue
     * counts.
     */
    private void checkedQueuedWeapons(final View view){
        waitingFirestoreReply++;

        final DocumentReference queuedWeapons = userPlayerRef.document("Queued Weapons");
        queuedWeapons.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if(task.isSuccessful()){
                    DocumentSnapshot item = task.getResult();
                    if(item.exists()){
                        Map<String,Object> currentArmoryMap = item.getData();
                        for(Map.Entry<String, Object> entry : currentArmoryMap.entrySet()) {
                            // check if it is the time of last collection first
                            String weaponType = entry.getKey();
                            // "Last Collection" holds a time, not a weapon count, so it goes to
                            // its own field instead of the map.
                            if("Last Collection".equals(weaponType)){
                                PlayerAccount.lastWeaponCollection =  Long.parseLong(entry.getValue().toString());
                            } else {
                                TypeWeapon weapon = FirebaseController.getTypeWeapon(weaponType);
                                PlayerAccount.queuedWeapons.put(weapon, Integer.parseInt(entry.getValue().toString()));
                                int queuedWeaponsInt = Integer.parseInt(entry.getValue().toString());
                            }
                        }
                        queuedWeaponsToggle = true;
                        checkToggle();
                    } else {
                        Log.d("Essence Shop", "No queued weapons found.");
                    }
                } else {
                    Log.d("Essence Shop", "Unable to fetch queued weapons!");
                    Log.d("Essence Shop", "Failed with: ", task.getException());
                }

                // Released in every outcome, including a missing document or a failed read.
                waitingFirestoreReply--;
            }
        });
    }

    /**
     * Race change check: copies each queued unit count into PlayerAccount.queuedMilitary, skipping
     * "Last Collection" in any letter case. Queued units do not block the change; getMilitary
     * later adds them to the trained units.
     */
    private void checkQueuedUnits(final View view){
        waitingFirestoreReply++;

        final DocumentReference queuedMilitary = userPlayerRef.document("Queued Military");
        queuedMilitary.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if(task.isSuccessful()){
                    DocumentSnapshot item = task.getResult();
                    if(item.exists()){
                        Map<String,Object> currentMilitaryMap = item.getData();
                        for(Map.Entry<String, Object> entry : currentMilitaryMap.entrySet()) {
                            // skip the time of last collection
                            String unitType = entry.getKey();
                            if(!unitType.equalsIgnoreCase("Last Collection")){
                                TypeUnit unit = FirebaseController.getTypeUnit(unitType);
                                int unitCount = Integer.parseInt(entry.getValue().toString());
                                PlayerAccount.queuedMilitary.put(unit, unitCount);
                            }
                        }
                        // Set whenever the document exists, whether or not units are queued.
                        queuedUnitsToggle = true;
                        checkToggle();
                    } else {
                        Log.d("Essence Shop", "No queued units found.");
                    }
                } else {
                    Log.d("Essence Shop", "Unable to fetch queued units!");
                    Log.d("Essence Shop", "Failed with: ", task.getException());
                }

                waitingFirestoreReply--;
            }
        });
    }

    /**
     * Race change check: passes only when the Wounded Military collection under Queued Objects has
     * no documents; otherwise it shows a message at the top of the picker and leaves the flag
     * false.
     */
    private void checkWoundedUnits(final View view) {
        waitingFirestoreReply++;
        final DocumentReference findWounded = userPlayerRef.document("Queued Objects");
        final CollectionReference wounded = findWounded.collection("Wounded Military");
        wounded.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    // The count is released before the result is examined; each branch releases it
                    // once.
                    waitingFirestoreReply--;
                    if (task.getResult().isEmpty()) {
                        woundedToggle = true;
                        checkToggle();
                    } else {
                        woundedToggle = false;
                        Snackbar snackbar = Snackbar.make(view, "You can't change race when units are wounded.", Snackbar.LENGTH_LONG);

                        View snackbarView = snackbar.getView();
                        // setting text align center does not work with gravity below!
                        TextView tv = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                        // set snack bar to top
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                        // The message is moved to the top of the picker.
                        params.gravity = Gravity.TOP;
                        snackbarView.setLayoutParams(params);
                        // setting text align center does not work with gravity above
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                        snackbar.show();
                    }
                } else {
                    waitingFirestoreReply--;
                    task.getException();
                }
            }
        });
    }

    /**
     * Race change check: passes only when the Away Military collection is empty; any document
     * there blocks the change with a message.
     */
    private void checkAwayUnits(final View view) {
        waitingFirestoreReply++;
        final DocumentReference findAway = userPlayerRef.document("Queued Objects");
        final CollectionReference away = findAway.collection("Away Military");
        away.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    waitingFirestoreReply--;
                    if (task.getResult().isEmpty()) {
                        awayToggle = true;
                        checkToggle();
                    } else {
                        awayToggle = false;
                        Snackbar snackbar = Snackbar.make(view, "You can't change race when units are away.", Snackbar.LENGTH_LONG);

                        View snackbarView = snackbar.getView();
                        // setting text align center does not work with gravity below!
                        TextView tv = (TextView) snackbarView.findViewById(R.id.snackbar_text);
                        // set snack bar to top
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
                        // The same top placement as the wounded message.
                        params.gravity = Gravity.TOP;
                        snackbarView.setLayoutParams(params);
                        // setting text align center does not work with gravity above
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                        snackbar.show();
                    }
                } else {
                    waitingFirestoreReply--;
                    task.getException();
                }
            }
        });
    }

    /**
     * Called once by each passing check; with four checks, only the call made after the fourth
     * flag turns true starts getMilitary, and a failed check keeps the chain from starting at all.
     */
    private void checkToggle(){
        // when all the toggles are true call getMilitary
        if (awayToggle && queuedUnitsToggle && queuedWeaponsToggle && woundedToggle){
            getMilitary(raceSelection);
        }
    }

    // when a race button is clicked
    public void dwarfOn(ImageView imageViewDwarf, ImageView imageViewElf,
                        ImageView imageViewGnome, ImageView imageViewHuman,
                        ImageView imageViewOrc, ImageView imageViewTroll,
                        ImageView imageViewUndead,
                        TextView textRaceName, TextView textRaceDescription){

        // Full opacity, 255, marks the chosen portrait and 128 dims the other six to about half;
        // the other six race methods use the same pattern for their own portrait.
        imageViewDwarf.setImageAlpha(255);
        imageViewElf.setImageAlpha(128);
        imageViewGnome.setImageAlpha(128);
        imageViewHuman.setImageAlpha(128);
        imageViewOrc.setImageAlpha(128);
        imageViewTroll.setImageAlpha(128);
        imageViewUndead.setImageAlpha(128);

        // The race name stored here is later converted by FirebaseController.getTypeRace in
        // convertWeaponsToResources.
        raceSelection = "Dwarf";
        textRaceName.setText("Dwarf");
        // The description text comes from DataRace for the same name.
        textRaceDescription.setText(DataRace.getDescription("Dwarf"));
    }

    public void elfOn(ImageView imageViewDwarf, ImageView imageViewElf,
                      ImageView imageViewGnome, ImageView imageViewHuman,
                      ImageView imageViewOrc, ImageView imageViewTroll,
                      ImageView imageViewUndead,
                      TextView textRaceName, TextView textRaceDescription){

        imageViewDwarf.setImageAlpha(128);
        // The elf portrait is the fully opaque one here.
        imageViewElf.setImageAlpha(255);
        imageViewGnome.setImageAlpha(128);
        imageViewHuman.setImageAlpha(128);
        imageViewOrc.setImageAlpha(128);
        imageViewTroll.setImageAlpha(128);
        imageViewUndead.setImageAlpha(128);

        // Sets the selection read by the confirm button.
        raceSelection = "Elf";
        textRaceName.setText("Elf");
        textRaceDescription.setText(DataRace.getDescription("Elf"));
    }

    public void gnomeOn(ImageView imageViewDwarf, ImageView imageViewElf,
                        ImageView imageViewGnome, ImageView imageViewHuman,
                        ImageView imageViewOrc, ImageView imageViewTroll,
                        ImageView imageViewUndead,
                        TextView textRaceName, TextView textRaceDescription){

        imageViewDwarf.setImageAlpha(128);
        imageViewElf.setImageAlpha(128);
        // The gnome portrait is the fully opaque one.
        imageViewGnome.setImageAlpha(255);
        imageViewHuman.setImageAlpha(128);
        imageViewOrc.setImageAlpha(128);
        imageViewTroll.setImageAlpha(128);
        imageViewUndead.setImageAlpha(128);

        // Stored as "Gnome" for the confirm button.
        raceSelection = "Gnome";
        textRaceName.setText("Gnome");
        textRaceDescription.setText(DataRace.getDescription("Gnome"));
    }

    public void humanOn(ImageView imageViewDwarf, ImageView imageViewElf,
                        ImageView imageViewGnome, ImageView imageViewHuman,
                        ImageView imageViewOrc, ImageView imageViewTroll,
                        ImageView imageViewUndead,
                        TextView textRaceName, TextView textRaceDescription){

        imageViewDwarf.setImageAlpha(128);
        imageViewElf.setImageAlpha(128);
        imageViewGnome.setImageAlpha(128);
        // The human portrait is the fully opaque one.
        imageViewHuman.setImageAlpha(255);
        imageViewOrc.setImageAlpha(128);
        imageViewTroll.setImageAlpha(128);
        imageViewUndead.setImageAlpha(128);

        // Stored as "Human".
        raceSelection = "Human";
        textRaceName.setText("Human");
        textRaceDescription.setText(DataRace.getDescription("Human"));
    }

    public void orcOn(ImageView imageViewDwarf, ImageView imageViewElf,
                      ImageView imageViewGnome, ImageView imageViewHuman,
                      ImageView imageViewOrc, ImageView imageViewTroll,
                      ImageView imageViewUndead,
                      TextView textRaceName, TextView textRaceDescription){

        imageViewDwarf.setImageAlpha(128);
        imageViewElf.setImageAlpha(128);
        imageViewGnome.setImageAlpha(128);
        imageViewHuman.setImageAlpha(128);
        // The orc portrait is the fully opaque one.
        imageViewOrc.setImageAlpha(255);
        imageViewTroll.setImageAlpha(128);
        imageViewUndead.setImageAlpha(128);

        // Stored as "Orc".
        raceSelection = "Orc";
        textRaceName.setText("Orc");
        textRaceDescription.setText(DataRace.getDescription("Orc"));
    }

    public void trollOn(ImageView imageViewDwarf, ImageView imageViewElf,
                        ImageView imageViewGnome, ImageView imageViewHuman,
                        ImageView imageViewOrc, ImageView imageViewTroll,
                        ImageView imageViewUndead,
                        TextView textRaceName, TextView textRaceDescription){

        imageViewDwarf.setImageAlpha(128);
        imageViewElf.setImageAlpha(128);
        imageViewGnome.setImageAlpha(128);
        imageViewHuman.setImageAlpha(128);
        imageViewOrc.setImageAlpha(128);
        // The troll portrait is the fully opaque one.
        imageViewTroll.setImageAlpha(255);
        imageViewUndead.setImageAlpha(128);

        // Stored as "Troll".
        raceSelection = "Troll";
        textRaceName.setText("Troll");
        textRaceDescription.setText(DataRace.getDescription("Troll"));
    }

    public void undeadOn(ImageView imageViewDwarf, ImageView imageViewElf,
                         ImageView imageViewGnome, ImageView imageViewHuman,
                         ImageView imageViewOrc, ImageView imageViewTroll,
                         ImageView imageViewUndead,
                         TextView textRaceName, TextView textRaceDescription){

        imageViewDwarf.setImageAlpha(128);
        imageViewElf.setImageAlpha(128);
        imageViewGnome.setImageAlpha(128);
        imageViewHuman.setImageAlpha(128);
        imageViewOrc.setImageAlpha(128);
        imageViewTroll.setImageAlpha(128);
        // The undead portrait is the fully opaque one.
        imageViewUndead.setImageAlpha(255);

        // Stored as "Undead".
        raceSelection = "Undead";
        textRaceName.setText("Undead");
        textRaceDescription.setText(DataRace.getDescription("Undead"));
    }

    /**
     * First step of the race conversion: reads Player Military and adds each unit's queued count,
     * so a unit with 40 trained and 10 queued counts as 50; the sums go to getWeapons. Every unit
     * in Player Military needs an entry in PlayerAccount.queuedMilitary, because the get result is
     * unboxed in the addition.
     */
    private void getMilitary(String raceName){
        // get military master list from firestore
        waitingFirestoreReply++;

        DocumentReference militaryRef = userPlayerRef.document("Player Military");
        militaryRef
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            HashMap<TypeUnit, Integer> sumUnits = new HashMap<>();
                            Map<String,Object> currentUnitsMap = documentSnapshot.getData();
                            for(Map.Entry<String, Object> entry : currentUnitsMap.entrySet()){
                                TypeUnit unit = FirebaseController.getTypeUnit(entry.getKey());
                                int unitCount = Integer.parseInt(entry.getValue().toString());
                                sumUnits.put(unit, unitCount + PlayerAccount.queuedMilitary.get(unit));
                            }

                            // Released before getWeapons raises its own count.
                            waitingFirestoreReply--;

                            // call get weapons
                            getWeapons(raceName, sumUnits);
                        }
                    }
                });
    }

    /**
     * Reads Player Weapons and builds the master list of held weapons. Non-mount weapons add their
     * queued count, so 20 swords owned and 5 queued count as 25; a mount keeps its owned count
     * alone. The list goes to convertUnitsToWeapons.
     */
    private void getWeapons(String raceName, HashMap<TypeUnit, Integer> sumUnits){
        // get armory master list from firestore
        waitingFirestoreReply++;

        final DocumentReference armoryDoc = userPlayerRef.document("Player Weapons");
        armoryDoc.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if(task.isSuccessful()){
                    DocumentSnapshot item = task.getResult();
                    if(item.exists()){
                        HashMap<TypeWeapon, Integer> masterList;
                        Map<String,Object> currentArmoryMap = item.getData();
                        masterList = new HashMap<>();
                        for(Map.Entry<String, Object> entry : currentArmoryMap.entrySet()){
                            // convert to TypeWeapon type
                            TypeWeapon weapon = FirebaseController.getTypeWeapon(entry.getKey());
                            // convert int
                            int count = Integer.parseInt(entry.getValue().toString());
                            if (!DataWeapon.checkMount(weapon)) {
                                // add armory count + queued armory count
                                count += PlayerAccount.queuedWeapons.get(weapon);
                            }
                            // add entry to masterList list
                            masterList.put(weapon, count);
                        }

                        // convert units to weapons
                        convertUnitsToWeapons(raceName, sumUnits, masterList);
                    } else {
                        Log.d("Essence Shop", "No queued weapons found.");
                    }
                } else {
                    Log.d("Essence Shop", "Unable to fetch queued weapons!");
                    Log.d("Essence Shop", "Failed with: ", task.getException());
                }

                // Released after the synchronous conversion has run and after
                // createAccountMilitary has raised its own count.
                waitingFirestoreReply--;
            }
        });
    }

    /**
     * Estimates the weapons held by units: every unit adds its count to each weapon it costs under
     * the current race in DataMilitary, and each total is then halved. The result and the master
     * list go to convertWeaponsToResources.
     */
    private void convertUnitsToWeapons(String raceName, HashMap<TypeUnit, Integer> sumUnits, HashMap<TypeWeapon, Integer> masterList){
        // work out the weapons held by the units
        ArrayList<TypeWeapon> weaponList;
        int totalWeapons;

        // initialize unit_to_weapon_master_list
        HashMap<TypeWeapon, Integer> unit_to_weapon_master_list = new HashMap<>();
        // Every weapon starts at 0, so each weapon a unit costs must be a key of the master list;
        // otherwise the get below returns null.
        for(Map.Entry<TypeWeapon, Integer> entry : masterList.entrySet()) {
            unit_to_weapon_master_list.put(entry.getKey(), 0);
        }

        // check each unit total
        for(Map.Entry<TypeUnit, Integer> entry: sumUnits.entrySet()){
            // weapons that the unit costs
            weaponList = new ArrayList<>(DataMilitary.getWeaponCost(PlayerAccount.player_race, entry.getKey()));

            // to the unit_to_weapon_master_list add the unit total
            for (TypeWeapon weapon : weaponList) {
                // Worked example: Swords start at 0. A unit type of 10 that costs a Sword gives 10,
                // and a second type of 6 then gives 16, halved to 8 below.
                totalWeapons = unit_to_weapon_master_list.get(weapon) + entry.getValue();
                unit_to_weapon_master_list.put(weapon, totalWeapons);
            }
        }

        for (Map.Entry<TypeWeapon, Integer> weapon : unit_to_weapon_master_list.entrySet()) {
            totalWeapons = weapon.getValue();
            // if only one weapon left you cant give half so just set it to 0
            if (totalWeapons == 1){
                weapon.setValue(0);
            } else {
                // Halving with integer division rounds down: 7 becomes 3 and 16 becomes 8. This
                // matches the picker's description of refunding half the cost of equipped weapons.
                weapon.setValue(totalWeapons / 2);
            }
        }

        // convert weapons to resources
        convertWeaponsToResources(raceName, masterList, unit_to_weapon_master_list);
    }

    /**
     * Splits the estimate into pasture animals and refunds: the current race's mount becomes
     * pastureAnimals, and every other weapon is refunded as wood and iron at its full cost per
     * piece.
     */
    private void convertWeaponsToResources(String raceName,
                                          HashMap<TypeWeapon, Integer> masterList,
                                          HashMap<TypeWeapon, Integer> unit_to_weapon_master_list){
        // create pastureAnimals
        TypeWeapon mountWeapon = DataWeapon.getMount(PlayerAccount.player_race);
        // Owned mounts plus half the ridden mounts: 12 owned and 10 ridden give 12 + 5 = 17
        // animals, which createAccountWeapons hands to the new race's mount.
        int pastureAnimals = masterList.get(mountWeapon) + unit_to_weapon_master_list.get(mountWeapon);

        // remove mounts from lists
        masterList.remove(mountWeapon);
        // Removing the mount from both maps keeps it out of the wood and iron refund below.
        unit_to_weapon_master_list.remove(mountWeapon);

        // convert weapons to resources
        long convertedWood = 0;
        long convertedIron = 0;

        for(Map.Entry<TypeWeapon, Integer> entry : masterList.entrySet()) {
            // Worked example: 25 swords held and 8 equipped, with a wood cost of 10 each, add (25
            // + 8) × 10 = 330 wood; iron is summed the same way. Costs are looked up for the
            // current race, before the change.
            convertedWood += DataWeapon.getWoodCost(PlayerAccount.player_race, entry.getKey()) * (masterList.get(entry.getKey()) + unit_to_weapon_master_list.get(entry.getKey()));
            convertedIron += DataWeapon.getIronCost(PlayerAccount.player_race, entry.getKey()) * (masterList.get(entry.getKey()) + unit_to_weapon_master_list.get(entry.getKey()));
        }

        // The chosen race name is converted to a TypeRace for the new documents.
        createAccountMilitary(FirebaseController.getTypeRace(raceName), pastureAnimals, convertedWood, convertedIron);
    }


//create military in database
    private void createAccountMilitary(TypeRace player_race_in, int pastureAnimals, long convertedWood, long convertedIron) {
        // Builds a map with the new race's six units at zero; no trained unit is carried over.
        HashMap<String, Object> playerMilitary = new HashMap<>();

        if (player_race_in == TypeRace.DWARF) {
            playerMilitary.put(TypeUnit.SHIELD_BREAKER.toString(), 0);
            playerMilitary.put(TypeUnit.BARBARIAN.toString(), 0);
            playerMilitary.put(TypeUnit.HALBERDIER.toString(), 0);
            playerMilitary.put(TypeUnit.JUGGERNAUT.toString(), 0);
            playerMilitary.put(TypeUnit.MOUNTAINEER.toString(), 0);
            playerMilitary.put(TypeUnit.SHARP_SHOOTER.toString(), 0);
        } else if (player_race_in == TypeRace.ELF) {
            playerMilitary.put(TypeUnit.VANGUARD.toString(), 0);
            playerMilitary.put(TypeUnit.SENTINEL.toString(), 0);
            playerMilitary.put(TypeUnit.GLAIVE_MASTER.toString(), 0);
            playerMilitary.put(TypeUnit.DRUID.toString(), 0);
            playerMilitary.put(TypeUnit.MASTER_RANGER.toString(), 0);
            playerMilitary.put(TypeUnit.MAGE.toString(), 0);
        } else if (player_race_in == TypeRace.GNOME) {
            playerMilitary.put(TypeUnit.ROCK_THROWER.toString(), 0);
            playerMilitary.put(TypeUnit.MILITIA.toString(), 0);
            playerMilitary.put(TypeUnit.SKIRMISHER.toString(), 0);
            playerMilitary.put(TypeUnit.RIDER.toString(), 0);
            playerMilitary.put(TypeUnit.CATAPULT.toString(), 0);
            playerMilitary.put(TypeUnit.TREBUCHET.toString(), 0);
        } else if (player_race_in == TypeRace.HUMAN) {
            playerMilitary.put(TypeUnit.INFANTRY.toString(), 0);
            playerMilitary.put(TypeUnit.ARCHER.toString(), 0);
            playerMilitary.put(TypeUnit.LANCER.toString(), 0);
            playerMilitary.put(TypeUnit.HEAVY_INFANTRY.toString(), 0);
            playerMilitary.put(TypeUnit.KNIGHT.toString(), 0);
            playerMilitary.put(TypeUnit.GLADIATOR.toString(), 0);
        } else if (player_race_in == TypeRace.ORC) {
            playerMilitary.put(TypeUnit.RAIDER.toString(), 0);
            playerMilitary.put(TypeUnit.BLADE_MASTER.toString(), 0);
            playerMilitary.put(TypeUnit.AXE_WIELDER.toString(), 0);
            playerMilitary.put(TypeUnit.BLOOD_HUNTER.toString(), 0);
            playerMilitary.put(TypeUnit.WOLF_COMMANDER.toString(), 0);
            playerMilitary.put(TypeUnit.WAR_BRINGER.toString(), 0);
        } else if (player_race_in == TypeRace.UNDEAD) {
            playerMilitary.put(TypeUnit.FLESH_WALKER.toString(), 0);
            playerMilitary.put(TypeUnit.UNDEAD_ARCHER.toString(), 0);
            playerMilitary.put(TypeUnit.SKELETAL_MAGE.toString(), 0);
            playerMilitary.put(TypeUnit.NECROMANCER.toString(), 0);
            playerMilitary.put(TypeUnit.DEATH_KNIGHT.toString(), 0);
            playerMilitary.put(TypeUnit.REANIMATED_MONSTROSITY.toString(), 0);
        } else if (player_race_in == TypeRace.TROLL) {
            playerMilitary.put(TypeUnit.HEADHUNTER.toString(), 0);
            playerMilitary.put(TypeUnit.WITCH_DOCTOR.toString(), 0);
            playerMilitary.put(TypeUnit.BERSERKER.toString(), 0);
            playerMilitary.put(TypeUnit.SHAMAN.toString(), 0);
            playerMilitary.put(TypeUnit.WYVERN_RIDER.toString(), 0);
            playerMilitary.put(TypeUnit.ROCK_GIANT.toString(), 0);
        }

        waitingFirestoreReply++;

        // set replaces the whole Player Military document, so the old race's unit fields are gone;
        // the next step runs only after this write succeeds.
        userPlayerRef
                .document("Player Military")
                .set(playerMilitary)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        waitingFirestoreReply--;

                        createAccountWeapons(player_race_in, pastureAnimals, convertedWood, convertedIron);
                    }
                });

        //initialize the queued military document
        FirebaseController.initializer(userPlayerRef, "Essence Shop", "Queued Military", playerMilitary);
    }

//create weapons and armor in database
    private void createAccountWeapons(TypeRace player_race_in, int pastureAnimals, long convertedWood, long convertedIron) {
        // Builds the new race's weapons: seven pieces at zero plus the race's mount holding the
        // converted pasture animals, and a queue copy of the seven pieces without the mount.
        final Map<String, Object> playerWeapons = new HashMap<>();
        final HashMap<String, Object> playerWeaponsQueue = new HashMap<>();

        if (player_race_in == TypeRace.DWARF) {
            playerWeapons.put(TypeWeapon.BATTLE_AXE.toString(), 0);
            playerWeapons.put(TypeWeapon.WAR_HAMMER.toString(), 0);
            playerWeapons.put(TypeWeapon.HALBERD.toString(), 0);
            playerWeapons.put(TypeWeapon.TOWER_SHIELD.toString(), 0);
            playerWeapons.put(TypeWeapon.CROSSBOW.toString(), 0);
            playerWeapons.put(TypeWeapon.RIVETED_CHAIN_MAIL.toString(), 0);
            playerWeapons.put(TypeWeapon.PLATE_ARMOR.toString(), 0);
            // The converted animals go to the dwarf mount; each branch below does the same for its
            // own race's mount.
            playerWeapons.put(TypeWeapon.BIGHORN_RAM.toString(), pastureAnimals);

        } else if (player_race_in == TypeRace.ELF) {
            playerWeapons.put(TypeWeapon.MAGUS_STAFF.toString(), 0);
            playerWeapons.put(TypeWeapon.LONGSWORD.toString(), 0);
            playerWeapons.put(TypeWeapon.GLAIVE.toString(), 0);
            playerWeapons.put(TypeWeapon.KITE_SHIELD.toString(), 0);
            playerWeapons.put(TypeWeapon.RECURVE_BOW.toString(), 0);
            playerWeapons.put(TypeWeapon.LEATHER_ARMOR.toString(), 0);
            playerWeapons.put(TypeWeapon.HAUBERK_MAIL.toString(), 0);
            playerWeapons.put(TypeWeapon.WOODLAND_DEER.toString(), pastureAnimals);

        } else if (player_race_in == TypeRace.GNOME) {
            playerWeapons.put(TypeWeapon.PLANKS_AND_NAILS.toString(), 0);
            playerWeapons.put(TypeWeapon.SHORT_SWORD.toString(), 0);
            playerWeapons.put(TypeWeapon.IRON_SPEAR.toString(), 0);
            playerWeapons.put(TypeWeapon.BUCKLER.toString(), 0);
            playerWeapons.put(TypeWeapon.ROCK_SLING.toString(), 0);
            playerWeapons.put(TypeWeapon.REINFORCED_HIDE.toString(), 0);
            playerWeapons.put(TypeWeapon.CHAIN_MAIL.toString(), 0);
            playerWeapons.put(TypeWeapon.SPOTTED_MONGOOSE.toString(), pastureAnimals);

        } else if (player_race_in == TypeRace.HUMAN) {
            playerWeapons.put(TypeWeapon.ZWEIHANDER.toString(), 0);
            playerWeapons.put(TypeWeapon.BROADSWORD.toString(), 0);
            playerWeapons.put(TypeWeapon.LANCE.toString(), 0);
            playerWeapons.put(TypeWeapon.HEATER_SHIELD.toString(), 0);
            playerWeapons.put(TypeWeapon.STRAIGHT_BOW.toString(), 0);
            playerWeapons.put(TypeWeapon.LIGHT_ARMOR.toString(), 0);
            playerWeapons.put(TypeWeapon.HEAVY_ARMOR.toString(), 0);
            playerWeapons.put(TypeWeapon.DESTRIER.toString(), pastureAnimals);

        } else if (player_race_in == TypeRace.ORC) {
            playerWeapons.put(TypeWeapon.CLAYMORE.toString(), 0);
            playerWeapons.put(TypeWeapon.HOOKED_SWORD.toString(), 0);
            playerWeapons.put(TypeWeapon.SPEAR.toString(), 0);
            playerWeapons.put(TypeWeapon.REAVER_AXE.toString(), 0);
            playerWeapons.put(TypeWeapon.SHORT_BOW.toString(), 0);
            playerWeapons.put(TypeWeapon.ANIMAL_SKINS.toString(), 0);
            playerWeapons.put(TypeWeapon.THICK_SCALE_ARMOR.toString(), 0);
            playerWeapons.put(TypeWeapon.RABID_WOLF.toString(), pastureAnimals);

        } else if (player_race_in == TypeRace.UNDEAD) {
            playerWeapons.put(TypeWeapon.FEMUR_STAFF.toString(), 0);
            playerWeapons.put(TypeWeapon.BONE_BLADE.toString(), 0);
            playerWeapons.put(TypeWeapon.SPETUM.toString(), 0);
            playerWeapons.put(TypeWeapon.REINFORCED_RIBCAGE.toString(), 0);
            playerWeapons.put(TypeWeapon.BONE_BOW.toString(), 0);
            playerWeapons.put(TypeWeapon.CADAVEROUS_CUIRASS.toString(), 0);
            playerWeapons.put(TypeWeapon.BONE_ARMOR.toString(), 0);
            playerWeapons.put(TypeWeapon.SKELETAL_WYVERN.toString(), pastureAnimals);

        } else if (player_race_in == TypeRace.TROLL) {
            playerWeapons.put(TypeWeapon.BOULDERS.toString(), 0);
            playerWeapons.put(TypeWeapon.SPIKED_CUDGEL.toString(), 0);
            playerWeapons.put(TypeWeapon.WAR_SCYTHE.toString(), 0);
            playerWeapons.put(TypeWeapon.WALL_OF_HEADS.toString(), 0);
            playerWeapons.put(TypeWeapon.POISON_DARTS.toString(), 0);
            playerWeapons.put(TypeWeapon.ELDER_TREE_BARK_ARMOR.toString(), 0);
            playerWeapons.put(TypeWeapon.STONESCALE_ARMOR.toString(), 0);
            playerWeapons.put(TypeWeapon.CRIMSON_WYVERN.toString(), pastureAnimals);

        }

        // DUPLICATE FOR QUEUE (without the pasture animal)
        if (player_race_in == TypeRace.DWARF) {
            playerWeaponsQueue.put(TypeWeapon.BATTLE_AXE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.WAR_HAMMER.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.HALBERD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.TOWER_SHIELD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.CROSSBOW.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.RIVETED_CHAIN_MAIL.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.PLATE_ARMOR.toString(), 0);
        } else if (player_race_in == TypeRace.ELF) {
            playerWeaponsQueue.put(TypeWeapon.MAGUS_STAFF.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.LONGSWORD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.GLAIVE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.KITE_SHIELD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.RECURVE_BOW.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.LEATHER_ARMOR.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.HAUBERK_MAIL.toString(), 0);
        } else if (player_race_in == TypeRace.GNOME) {
            playerWeaponsQueue.put(TypeWeapon.PLANKS_AND_NAILS.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.SHORT_SWORD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.IRON_SPEAR.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.BUCKLER.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.ROCK_SLING.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.REINFORCED_HIDE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.CHAIN_MAIL.toString(), 0);
        } else if (player_race_in == TypeRace.HUMAN) {
            playerWeaponsQueue.put(TypeWeapon.ZWEIHANDER.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.BROADSWORD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.LANCE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.HEATER_SHIELD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.STRAIGHT_BOW.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.LIGHT_ARMOR.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.HEAVY_ARMOR.toString(), 0);
        } else if (player_race_in == TypeRace.ORC) {
            playerWeaponsQueue.put(TypeWeapon.CLAYMORE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.HOOKED_SWORD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.SPEAR.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.REAVER_AXE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.SHORT_BOW.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.ANIMAL_SKINS.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.THICK_SCALE_ARMOR.toString(), 0);
        } else if (player_race_in == TypeRace.UNDEAD) {
            playerWeaponsQueue.put(TypeWeapon.FEMUR_STAFF.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.BONE_BLADE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.SPETUM.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.REINFORCED_RIBCAGE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.BONE_BOW.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.CADAVEROUS_CUIRASS.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.BONE_ARMOR.toString(), 0);
        } else if (player_race_in == TypeRace.TROLL) {
            playerWeaponsQueue.put(TypeWeapon.BOULDERS.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.SPIKED_CUDGEL.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.WAR_SCYTHE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.WALL_OF_HEADS.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.POISON_DARTS.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.ELDER_TREE_BARK_ARMOR.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.STONESCALE_ARMOR.toString(), 0);
        }

        // Like the military write, this set replaces the whole document, and the refund starts
        // only after it succeeds.
        waitingFirestoreReply++;
        userPlayerRef
                .document("Player Weapons")
                .set(playerWeapons)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        waitingFirestoreReply--;

                        refundResources(player_race_in, convertedWood, convertedIron);
                    }
                });

        // Queued Weapons is passed to FirebaseController.initializer without the mount and without
        // waiting for its result.
        FirebaseController.initializer(userPlayerRef, "Essence Shop", "Queued Weapons", playerWeaponsQueue);
    }

//give the converted wood and iron back to the player, store the race and then add protection
    private void refundResources(TypeRace player_race_in, long convertedWood, long convertedIron) {
        // Reads Wood and Iron from the General document and writes them back raised by the refund,
        // together with the new race. Example: 5,000 wood plus a refund of 330 is written as
        // 5,330. No cap is applied, as the picker's description warns.
        waitingFirestoreReply++;

        userPlayerRef
                .document("General")
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        waitingFirestoreReply--;

                        final Map<String, Object> refundResources = new HashMap<>();
                        long player_wood = Long.parseLong(documentSnapshot.getData().get("Wood").toString());
                        long player_iron = Long.parseLong(documentSnapshot.getData().get("Iron").toString());
                        long updated_wood = player_wood + convertedWood;
                        long updated_iron = player_iron + convertedIron;
                        // The race is stored as the TypeRace text.
                        final String raceIn = player_race_in.toString();

                        waitingFirestoreReply++;
                        userPlayerRef
                                .document("General")
                                .update(
                                        "Race", raceIn,
                                        "Wood", updated_wood,
                                        "Iron", updated_iron)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        waitingFirestoreReply--;

                                        // Protection is added only after the race, wood and iron
                                        // update succeeds.
                                        addProtection(raceIn, convertedWood, convertedIron);
                                    }
                                });

                    }
                });
    }

//add protection to the user timer and then change user race
    private void addProtection(String raceIn, long convertedWood, long convertedIron) {
        // 172800 seconds is 2 × 86400, the 48 hours of protection the picker's description
        // promises; it runs from the moment this line executes.
        long player_protection_until = Timestamp.now().getSeconds() + 172800;

        //protection until 2 days from now
        waitingFirestoreReply++;
        // The province document is rebuilt from PlayerAccount's location, the same path as
        // userProvinceRef; this write is counted but not waited for.
        db
                .collection(RoundTimeController.getCurrentRound())
                .document("Continent Information")
                .collection("Continents")
                .document(PlayerAccount.player_continent.toString())
                .collection(String.valueOf(PlayerAccount.player_province))
                .document(user.getUid())
                .update("Protection", player_protection_until)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        waitingFirestoreReply--;
                    }
                });

        waitingFirestoreReply++;
        userPlayerRef
                .document("General")
                .update("Protection", player_protection_until)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        waitingFirestoreReply--;

                        // changeRace waits only for the General write.
                        changeRace(raceIn, convertedWood, convertedIron);
                    }
                });
    }


    /**
     * The last step: charges 400 essence, then updates the race on four documents, each counted in
     * raceChangeCounter; when the fourth finishes, checkRaceChangeCounter records the time and
     * opens the loading screen.
     */
    private void changeRace(String newRace, long woodRefund, long ironRefund) {
        raceChangeCounter = 0;
        // The essence is charged before the race writes, whatever their outcome.
        consumeEssence(getEssenceCost("race"), "Race Change");

        waitingFirestoreReply++;
        // The province document stores the race under "race".
        userProvinceRef.update("race", newRace).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                waitingFirestoreReply--;
                raceChangeCounter++;
                checkRaceChangeCounter(newRace, woodRefund, ironRefund);
            }
        });

        waitingFirestoreReply++;
        // The adventure document may not exist; it then counts as done without a write, so a
        // kingdom without an adventure ranking still reaches four.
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
        // The ranking document also takes the race under "race".
        rankingRef.document(user.getUid()).update("race", newRace).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                waitingFirestoreReply--;
                raceChangeCounter++;
                checkRaceChangeCounter(newRace, woodRefund, ironRefund);
            }
        });

        waitingFirestoreReply++;
        // The profile stores it under "Race".
        userProfileRef.document("Player Profile").update("Race", newRace).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                waitingFirestoreReply--;
                raceChangeCounter++;
                checkRaceChangeCounter(newRace, woodRefund, ironRefund);
            }
        });
    }

    /**
     * Four means the province, adventure, ranking and profile updates have all finished.
     */
    private void checkRaceChangeCounter(String newRace, long woodRefund, long ironRefund) {
        if (raceChangeCounter == 4) {
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }

            String fixedRace = StringController.titleStyleCapitals(newRace);

            snackBarMaker("Successfully changed race to " + fixedRace + " and refunded " + woodRefund + " wood and " + ironRefund +
                    " iron!", 1);

            // Stores now as the new race_change time, which starts the next 604800-second lock;
            // the loading screen opens only after this write succeeds.
            Map<String, Object> dateChange = new HashMap<String, Object>();
            dateChange.put("race_change", Timestamp.now().getSeconds());
            userPlayerRef.document("Race Change").set(dateChange).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    // openLoadingScreen does not finish this activity.
                    openLoadingScreen();
                }
            });
        }
    }

    /**
     * Reports the move once the seventh step counts, then leaves for the game screen, which still
     * waits for pending calls.
     */
    private void checkLocationChangeCounter(String newLoc, int num) {
        if (locationChangeCounter == 7) {
            //Report completion
            snackBarMaker("Successfully migrated kingdom to " + StringController.titleStyleCapitals(newLoc) + " " + num + "!", 1);
            openGameScreen();
        }
    }

    /**
     * Zeroes the shared count and the number shown in the popup.
     */
    private void resetPopUp(View view) {
        currentCount = 0;
        TextView essenceConsumeText = view.findViewById(R.id.consumeEssenceText);
        essenceConsumeText.setText(String.valueOf(currentCount));
    }

    /**
     * Applies count units of the given speed-up; essenceCost is only used in the messages.
     * Resource, land and population grants write an absolute new total computed from the local
     * PlayerAccount values; queue speed-ups add the count to stored SPEEDUPS values and reload
     * that queue.
     */
    private void useSpeedUp(String type, int essenceCost) {
        switch (type) {
            case "iron":
                long ironUnit = PlayerAccount.player_resources_obj.getIronPerHour();
                long iron = ironUnit * currentCount;
                // The maximum depends on castles, vault level and land.
                long max = ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT).intValue(),
                        PlayerAccount.player_land_castles_obj.getPlayer_land());
                long tot = PlayerAccount.player_resources_obj.player_iron + iron;
                // Cap example: 500 iron per hour × 3 = 1,500, but with 9,000 held and a maximum of
                // 10,000 only 1,000 is granted. A stock already above the maximum gets 0 and is
                // not lowered, because of Math.max.
                if (tot > max) {
                    iron = Math.max(0, max - PlayerAccount.player_resources_obj.player_iron);
                }
                long finalIron = PlayerAccount.player_resources_obj.player_iron + iron;

                userPlayerRef.document("General").update("Iron", finalIron);
                snackBarMaker("You have consumed " + essenceCost + " essence to receive " + iron + " iron!", 0);
                break;
            case "gold":
                long goldUnit = PlayerAccount.player_resources_obj.getGoldPerHour();
                long gold = goldUnit * currentCount;
                // Gold has its own maximum from checkGoldMaximum.
                max = ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT).intValue(),
                        PlayerAccount.player_land_castles_obj.getPlayer_land());
                tot = PlayerAccount.player_resources_obj.player_gold + gold;
                // The same capping as iron: the gain shrinks to what fits below the maximum, never
                // below 0.
                if (tot > max) {
                    gold = Math.max(0, max - PlayerAccount.player_resources_obj.player_gold);
                }
                long finalGold = PlayerAccount.player_resources_obj.player_gold + gold;

                userPlayerRef.document("General").update("Gold", finalGold);
                snackBarMaker("You have consumed " + essenceCost + " essence to receive " + gold + " gold!", 0);
                break;
            case "wood":
                long woodUnit = PlayerAccount.player_resources_obj.getWoodPerHour();
                long wood = woodUnit * currentCount;
                // Wood shares the iron maximum.
                max = ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT).intValue(),
                        PlayerAccount.player_land_castles_obj.getPlayer_land());
                tot = PlayerAccount.player_resources_obj.player_wood + wood;
                if (tot > max) {
                    wood = Math.max(0, max - PlayerAccount.player_resources_obj.player_wood);
                }
                long finalWood = PlayerAccount.player_resources_obj.player_wood + wood;

                userPlayerRef.document("General").update("Wood", finalWood);
                snackBarMaker("You have consumed " + essenceCost + " essence to receive " + wood + " wood!", 0);
                break;
            case "food":
                long foodUnit = PlayerAccount.player_resources_obj.getFoodPerHour();
                long food = foodUnit * currentCount;
                // Food uses checkFoodMaximum.
                max = ResourcesController.checkFoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT).intValue(),
                        PlayerAccount.player_land_castles_obj.getPlayer_land());
                tot = PlayerAccount.player_resources_obj.player_food + food;
                if (tot > max) {
                    food = Math.max(0, max - PlayerAccount.player_resources_obj.player_food);
                }
                long finalFood = PlayerAccount.player_resources_obj.player_food + food;

                userPlayerRef.document("General").update("Food", finalFood);
                snackBarMaker("You have consumed " + essenceCost + " essence to receive " + food + " food!", 0);
                break;
            case "land":
                long currentLand = PlayerAccount.player_land_castles_obj.getPlayer_land();
                // One speed-up is one hour: 3 speed-ups explore 10,800 seconds worth of land.
                long seconds = currentCount * 3600L;
                long explored = PlayerAccount.player_land_castles_obj.getExplored(seconds);
                // If exploring would pass the maximum land, the grant is cut to the remaining
                // room.
                if (currentLand + explored > PlayerAccount.player_land_castles_obj.getMaxLand()) {
                    explored = PlayerAccount.player_land_castles_obj.getMaxLand() - currentLand;
                }
                long finalLand = currentLand + explored;

                userPlayerRef.document("General").update("Land", finalLand);
                snackBarMaker("You have consumed " + essenceCost + " essence to receive " + explored + " land!", 0);
                break;
            case "pop":
                long currentPop = PlayerPopulation.player_population_obj.current_population;
                // Growth per hour times the count, rounded: 150.4 per hour × 3 rounds 451.2 to
                // 451.
                long popGrowth = Math.round(PlayerPopulation.player_population_obj.getHourlyPopulationGrowth() * currentCount);
                // Capped so the new population is at most the maximum.
                if (popGrowth + currentPop > PlayerPopulation.player_population_obj.getMaximumPopulation()) {
                    popGrowth = PlayerPopulation.player_population_obj.getMaximumPopulation() - currentPop;
                }
                long finalPopGrowth = currentPop + popGrowth;

                userPlayerRef.document("General").update("Population", finalPopGrowth);
                snackBarMaker("You have consumed " + essenceCost + " essence to receive " + popGrowth + " population!", 0);
                break;
            case "tech":
                // Stored SPEEDUPS plus the count: 2 stored and 3 bought gives 5. getTechnology
                // reloads queuedTechnology after the write completes, success or failure.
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
                // The castle check in the buy handler makes sure SPEEDUPS is non-null before this
                // parse.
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
                // count × 3600 is the number of seconds in count hours, the period over which
                // actualizeUnits trains.
                actualizeUnits(currentCount * 3600);
                snackBarMaker("You have consumed " + essenceCost + " essence to reduce training time by " + currentCount + " hour(s)!", 0);
                break;
            case "craft":
                // The same seconds, used for crafting.
                actualizeWeapons(currentCount * 3600);
                snackBarMaker("You have consumed " + essenceCost + " essence to reduce crafting time by " + currentCount + " hour(s)!", 0);
                break;
            case "build":
                // Example: 2 speed-ups on documents holding 0 and 1 write 2 and 3; getConstruction
                // reloads once, after both completions.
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
                // Each wounded document's SPEEDUPS is raised by the count, and getHealing reloads
                // after the last completion.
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
                // 100 stamina per unit: 3 units add 300. The current value is read from the server
                // rather than from a local copy.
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

    /**
     * Writes the new balance and the new consumed total as absolute values from the local copies:
     * a balance of 500 with 1,200 consumed and a cost of 120 becomes 380 and 1,320. The Currency
     * listener then refreshes essenceCount from the server.
     */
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
        // Log entries are keyed by the current epoch second; two charges in the same second use
        // the same id, and the second set replaces the first entry.
        userPlayerRef.document("Currency").collection("Essence Consumption Log").document(String.valueOf(Timestamp.now().getSeconds())).set(logEssenceConsumed).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                waitingFirestoreReply--;
            }
        });
    }

    /**
     * Price per unit in essence: 40 for gold, food, wood and iron, 100 castle, 80 technology, 50
     * training and construction, 30 land, crafting and healing, 75 stamina, and flat prices of
     * 400, 250 and 150 for race, location and name changes. Population and any unknown area cost
     * 20.
     */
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



    /**
     * Builds the popup text; amount is only printed in the "Using N" line, while the computed
     * figures read currentCount. Callers pass currentCount, so the two agree.
     */
    private String getSpeedupDescription(String speedupType, int amount) {
        switch (speedupType) {
            case "stamina":
                // Stamina preview: 100 per unit, so a count of 4 shows 400.
                return  "Each speedup of this type will provide you with" + "\n" +
                        "100 stamina." + "\n" +
                        "\n" +
                        "Using " + amount + " speedup(s) will provide you with:" + "\n" +
                        (currentCount * 100) + " stamina.";
            case "castle":
                return  "Each speedup of this type will reduce your queued" + "\n" +
                        "castle build time by 1 hour." + "\n" +
                        "Land can't exceed 50 land per castle." + "\n" +
                        "\n" +
                        "Using " + amount + " speedup(s) will reduce your castle build time by:" + "\n" +
                        currentCount + " hour(s)";
            case "pop":
                // The population preview uses the same cap as the grant: 9,800 held, 150 per hour
                // and 3 units would give 450, but a maximum of 10,000 shows 200.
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
                // Fixed text for the race picker; the count plays no part.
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
                // The land preview uses the same cap as the grant in useSpeedUp.
                long old_land = PlayerAccount.player_land_castles_obj.getPlayer_land();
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
                // Food preview: the count times food per hour, with no cap applied in the text.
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
        // Loads the balance once at creation; the Currency listener in onStart keeps it current
        // after that. Only essenceCount is set here.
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
                    waitingFirestoreReply--;
                });
    }
    /**
     * Loads every queued building document into queuedBuildings, keyed by document id. Each
     * controller gets its timestamp from that id, its SPEEDUPS, and an expediency reduction of the
     * EXPEDIENCY rank × 60, so rank 3 gives 180. A document that cannot be read this way, or that
     * holds no queued buildings, is deleted.
     */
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
                                queuedBuildingController.setTimestamp(building_document.getId());
                                queuedBuildingController.setSPEEDUPS(Integer.parseInt(building_document.get("SPEEDUPS").toString()));
                                queuedBuildingController.setExpediencyReduction(PlayerAccount.player_technology_obj.player_technology.get(TypeTechnology.EXPEDIENCY).intValue() * 60);
                                queuedBuildingController.setAllFirestoreToMap();
                            } catch (Exception e) {
                                documentDeleterWithWaiter(userPlayerRef.document("Queued Objects").collection("Buildings"), "Deleting empty building document", building_document.getId());
                            }
                            if (queuedBuildingController.queuedFirestoreBuildings.isEmpty()) {
                                //deletes documents that hold no queued buildings//
                                documentDeleterWithWaiter(userPlayerRef.document("Queued Objects").collection("Buildings"), "Deleting empty building document", building_document.getId());
                            }
                            // The entry is stored even for a document just sent for deletion.
                            // queuedBuildings is not cleared first, so ids from an earlier load
                            // stay unless the same id replaces them.
                            queuedBuildings.put((building_document.getId()), queuedBuildingController);
                        }
                    } else {
                        Log.d("Essence Shop", "Unable to fetch queued buildings!");
                        Log.d("Essence Shop", "Failed with: ", task.getException());
                    }
                    waitingFirestoreReply--;
                });
    }
    /**
     * Needs this_player: without it, or when the update throws, the player is sent to the game
     * screen. Otherwise the snapshot is merged into PlayerAccount, converted by updateTechnology,
     * and three fields are copied into queuedTechnology.
     */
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
                                queuedTechnology.put("Currently Researching", data.get("Currently Researching"));
                                queuedTechnology.put("Completion Time", data.get("Completion Time"));
                                queuedTechnology.put("SPEEDUPS", data.get("SPEEDUPS"));
                            } catch (Exception e) {
                                openGameScreen();
                            }
                        } else {
                            openGameScreen();
                        }
                    } else {
                        Log.d("Essence Shop", "Unable to load player technology!");
                        Log.d("Essence Shop", "Failed with: ", technologyTask.getException());
                    }
                    waitingFirestoreReply--;
                });
    }
    /**
     * Copies the castle build fields into queuedCastle, or empties it when no castle is queued,
     * which the castle purchase reads as nothing to speed up.
     */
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
                        queuedCastle.put("SPEEDUPS", data.get("SPEEDUPS"));
                        queuedCastle.put("buildTime", data.get("buildTime"));
                        queuedCastle.put("timestamp", data.get("timestamp"));
                    } else {
                        queuedCastle.clear();
                        Log.d("Essence Shop", "Unable to load player technology!");
                        Log.d("Essence Shop", "Failed with: ", castleBuildTask.getException());
                    }
                    waitingFirestoreReply--;
                });
    }
    /**
     * Copies queued unit counts into PlayerAccount.queuedMilitary and the Last Collection time,
     * matched in any letter case, into lastUnitCollection. Entries are put one by one, so types
     * absent from the document keep earlier counts.
     */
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
                                if (!entry.getKey().equalsIgnoreCase("Last Collection")) {
                                    TypeUnit this_unit_type = FirebaseController.getTypeUnit(entry.getKey());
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
    /**
     * The same for weapons, into PlayerAccount.queuedWeapons and lastWeaponCollection; here "Last
     * Collection" must match exactly.
     */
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

                        long queuedTimestamp = (long) data.get("timestamp");
                        long buildTime = (long) data.get("buildTime");
                        long currentTime = Timestamp.now().getSeconds();


                    }
                    waitingFirestoreReply--;
                });
    }

    /**
     * The healing queue: each group of wounded troops with the time it is healed, less an hour a
     * speed-up; touching the popup closes it. The hub's hospital shows it too.
     */
    public static PopupWindow showWoundedPopup(Context context, View view, Map<String, Map<String, Object>> queuedWoundedDocuments) {
        View popupView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.wounded_popup, null);
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        PopupWindow popupWindow = new PopupWindow(popupView, width, height, true);

        // Keyed by the adjusted completion time, so rows come out earliest first.
        TreeMap<Long, HashMap<TypeUnit, Integer>> compiledWoundedUnits = new TreeMap<>();
        for (Map.Entry<String, Map<String, Object>> woundedDoc : queuedWoundedDocuments.entrySet()) {
            // The document id must be an epoch time in seconds; a non-numeric id throws here.
            long completion_time = Long.parseLong(woundedDoc.getKey());
            Map<String, Object> documentUnits = woundedDoc.getValue();
            // Every unit type of the player starts at 0, so each row prints a value in every
            // column.
            HashMap<TypeUnit, Integer> storeUnits = new HashMap<>();
            for (Map.Entry<TypeUnit, Integer> entry : PlayerAccount.player_military_obj.player_units.entrySet()) {
                storeUnits.put(entry.getKey(), 0);
            }
            for (Map.Entry<String, Object> unit : documentUnits.entrySet()) {
                String type = unit.getKey();
                // The other field names are turned into unit types through
                // FirebaseController.getTypeUnit, and the amounts are parsed from their string
                // form; the speed-up count is no unit.
                if (type.equalsIgnoreCase("SPEEDUPS")) {continue;}
                int amount = Integer.parseInt(unit.getValue().toString());
                storeUnits.put(FirebaseController.getTypeUnit(type), amount);
            }
            // One hour per speed-up: an id of 1,700,000,000 with 2 SPEEDUPS gives 1,699,992,800.
            // Two groups that end up at the same second share one row, the later replacing the
            // earlier.
            completion_time-= Integer.parseInt(queuedWoundedDocuments.get(woundedDoc.getKey()).get("SPEEDUPS").toString()) * 3600;
            compiledWoundedUnits.put(completion_time, storeUnits);
        }

        TextView timerEdit = popupView.findViewById(R.id.timeRemainingEdit);
        TextView unit1Edit = popupView.findViewById(R.id.unit1QueuedEdit);
        TextView unit2Edit = popupView.findViewById(R.id.unit2QueuedEdit);
        TextView unit3Edit = popupView.findViewById(R.id.unit3QueuedEdit);
        TextView unit4Edit = popupView.findViewById(R.id.unit4QueuedEdit);
        TextView unit5Edit = popupView.findViewById(R.id.unit5QueuedEdit);
        TextView unit6Edit = popupView.findViewById(R.id.unit6QueuedEdit);

        StringBuilder unit1editBuilder = new StringBuilder();
        StringBuilder unit2editBuilder = new StringBuilder();
        StringBuilder unit3editBuilder = new StringBuilder();
        StringBuilder unit4editBuilder = new StringBuilder();
        StringBuilder unit5editBuilder = new StringBuilder();
        StringBuilder unit6editBuilder = new StringBuilder();
        StringBuilder timeEditBuilder = new StringBuilder();

        TextView unit1Text = popupView.findViewById(R.id.unit1Queued_popup);
        TextView unit2Text = popupView.findViewById(R.id.unit2Queued_popup);
        TextView unit3Text = popupView.findViewById(R.id.unit3Queued_popup);
        TextView unit4Text = popupView.findViewById(R.id.unit4Queued_popup);
        TextView unit5Text = popupView.findViewById(R.id.unit5Queued_popup);
        TextView unit6Text = popupView.findViewById(R.id.unit6Queued_popup);

        String timeString;

        TypeUnit unit1 = null;
        TypeUnit unit2 = null;
        TypeUnit unit3 = null;
        TypeUnit unit4 = null;
        TypeUnit unit5 = null;
        TypeUnit unit6 = null;

        // Row headings use the first six unit types in the iteration order of player_units, and
        // values are matched to columns by those same types.
        int formatCounter = 1;
        for (Map.Entry<TypeUnit, Integer> entry : PlayerAccount.player_military_obj.player_units.entrySet()) {
            switch (formatCounter) {
                case 1:
                    unit1 = entry.getKey();
                    unit1Text.setText(StringController.titleStyleCapitals(entry.getKey().toString()));
                    break;
                case 2:
                    unit2 = entry.getKey();
                    unit2Text.setText(StringController.titleStyleCapitals(entry.getKey().toString()));
                    break;
                case 3:
                    unit3 = entry.getKey();
                    unit3Text.setText(StringController.titleStyleCapitals(entry.getKey().toString()));
                    break;
                case 4:
                    unit4 = entry.getKey();
                    unit4Text.setText(StringController.titleStyleCapitals(entry.getKey().toString()));
                    break;
                case 5:
                    unit5 = entry.getKey();
                    unit5Text.setText(StringController.titleStyleCapitals(entry.getKey().toString()));
                    break;
                case 6:
                    unit6 = entry.getKey();
                    unit6Text.setText(StringController.titleStyleCapitals(entry.getKey().toString()));
                    break;
            }
            formatCounter++;
        }

        for (Map.Entry<Long, HashMap<TypeUnit, Integer>> queuedWounded : compiledWoundedUnits.entrySet()) {

            // A group due now or earlier shows "Ready!".
            if (queuedWounded.getKey() <= Timestamp.now().getSeconds()) {
                timeString = "Ready!\n\n";
            } else {
                timeString = " " + StringController.epochToString(queuedWounded.getKey()) + " \n\n";
            }

            timeEditBuilder.append(timeString);

            for (Map.Entry<TypeUnit, Integer> entry : queuedWounded.getValue().entrySet()) {
                if (entry.getKey() == unit1) {
                    // Each value is followed by two line breaks, like each time, so every group
                    // lines up across all seven columns.
                    unit1editBuilder.append(" ").append(entry.getValue()).append(" ").append("\n\n");
                } else if (entry.getKey() == unit2) {
                    unit2editBuilder.append(" ").append(entry.getValue()).append(" ").append("\n\n");
                } else if (entry.getKey() == unit3) {
                    unit3editBuilder.append(" ").append(entry.getValue()).append(" ").append("\n\n");
                } else if (entry.getKey() == unit4) {
                    unit4editBuilder.append(" ").append(entry.getValue()).append(" ").append("\n\n");
                } else if (entry.getKey() == unit5) {
                    unit5editBuilder.append(" ").append(entry.getValue()).append(" ").append("\n\n");
                } else if (entry.getKey() == unit6) {
                    unit6editBuilder.append(" ").append(entry.getValue()).append(" ").append("\n\n");
                }
            }
        }
        timerEdit.setText(timeEditBuilder.toString());
        unit1Edit.setText(unit1editBuilder.toString());
        unit2Edit.setText(unit2editBuilder.toString());
        unit3Edit.setText(unit3editBuilder.toString());
        unit4Edit.setText(unit4editBuilder.toString());
        unit5Edit.setText(unit5editBuilder.toString());
        unit6Edit.setText(unit6editBuilder.toString());

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only dismisses; the static method cannot clear the activity's popupWindow field.
                popupWindow.dismiss();
                return true;
            }
        });
        return popupWindow;
    }

    /**
     * Puts every wounded document into queuedWoundedDocuments by id; the map is not cleared first,
     * so a group loaded earlier stays until its id is loaded again.
     */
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
                            queuedWoundedDocuments.put(woundedName, wounded);
                        }
                    } else {
                        Log.d("Essence Shop", "Unable to fetch wounded military!");
                        Log.d("Essence Shop", "Failed with: ", task.getException());
                    }
                    waitingFirestoreReply--;
                });
    }

    /**
     * Deletes one document while counting it in waitingFirestoreReply; the count is released on
     * success and on failure, so a failed delete does not keep the screen from closing.
     */
    public void documentDeleterWithWaiter(CollectionReference documentReference, String errorTag, String documentName) {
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
        // Looks up the eight top bar views and refreshes them from PlayerAccount; an exception
        // escaping updateTopBar sends the player to the game screen.
        TextView textview_castles = (TextView) findViewById(R.id.textview_castles);
        TextView textview_land = (TextView) findViewById(R.id.textview_land);
        TextView textview_population = (TextView) findViewById(R.id.textview_population);
        TextView textview_ks = (TextView) findViewById(R.id.textview_kingdom_strength);
        TextView textview_player_gold = (TextView) findViewById(R.id.player_gold);
        TextView textview_player_wood = (TextView) findViewById(R.id.player_wood);
        TextView textview_player_iron = (TextView) findViewById(R.id.player_iron);
        TextView textview_player_food = (TextView) findViewById(R.id.player_food);
        try {
            updateTopBar(textview_castles, textview_land, textview_population, textview_ks, textview_player_gold, textview_player_wood, textview_player_iron, textview_player_food);
        } catch (Exception e) {
            openGameScreen();
        }
    }

    //interface management//

    private void checkArrows(View view, int maxNumber) {
        // Hides the up arrow when one more would pass maxNumber and the down arrow at 0: with a
        // maximum of 2 and a count of 2 only the down arrow shows; with a maximum of 0 neither
        // shows.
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

    /**
     * Shows a message at the top of the shop, centred and up to 15 lines. Type 0 stays 5 seconds
     * and any other type 10 seconds; Snackbar takes a custom duration in milliseconds. Tapping the
     * empty X action closes the bar, since Snackbar dismisses itself when its action is clicked.
     */
    public void snackBarMaker(String error_message, int type) {
        Snackbar snackbar;
        //if snackbar type = 0 (notification) //
        View rootView = findViewById(R.id.essence_shop);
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

        textView.setMaxLines(15);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view.getLayoutParams();
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        // Show the bar//
        snackbar.show();
    }
    /**
     * Constructing one schedules it to run in 500 ms and records its future. Its run calls
     * openGameScreen, which either leaves or constructs another, so the check repeats every 500 ms
     * until waitingFirestoreReply is 0. A retry always calls openGameScreen, even when
     * openPurchaseScreen scheduled it.
     */
    public class delayedOpenIntent implements Runnable {
        public delayedOpenIntent() {
            //this method creates executor loop for open intent//
            ScheduledFuture delayedOpenFuture = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            scheduledFutures.put(this, delayedOpenFuture);
        }
        @Override
        public void run () {
            openGameScreen();
        }
    }
    /**
     * Leaves only when no Firestore call is pending: it cancels retries, unregisters the network
     * callback, starts the game screen and finishes. Example: with two calls pending it schedules
     * a retry and checks again 500 ms later.
     */
    public void openGameScreen() {
        if (waitingFirestoreReply == 0) {
            prepForNewIntent();
            unregisterNetworkCallback();
            Intent intent = new Intent(this, GameScreen.class);
            startActivity(intent);
            finish();
        } else {
            //this method runs until waitingFirestoreReply is 0//
            new delayedOpenIntent();
        }
    }
    /**
     * Starts the loading screen at once, without waiting for pending calls and without finishing
     * this activity.
     */
    public void openLoadingScreen() {
        unregisterNetworkCallback();
        Intent intent = new Intent(this, LoadingScreen.class);
        startActivity(intent);
    }
    /**
     * Passes the player object on and keeps this activity in place; while calls are pending it
     * schedules a retry instead.
     */
    public void openPurchaseScreen() {
        if (waitingFirestoreReply == 0) {
            unregisterNetworkCallback();
            Intent intent = new Intent(this, StrifePurchase.class);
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
        // Every touch goes through the gesture detector first, then to the default handling.
        this.mGestureDetector.onTouchEvent(event);
        // Be sure to call the superclass implementation
        return super.onTouchEvent(event);
    }


    /**
     * Writes castles, land, population, kingdom strength and the four resources into the top bar;
     * any exception is logged and leaves the remaining views unchanged.
     */
    public void updateTopBar(TextView topcastles_text, TextView topland_text, TextView toppop_text, TextView topks_text,
                             TextView topgold_text, TextView topwood_text,
                             TextView topiron_text, TextView topfood_text) {
        try {
            topcastles_text.setText((String.format(Locale.getDefault(), "Castles: %d", PlayerAccount.player_land_castles_obj.getPlayer_castles())));
            topland_text.setText((String.format(Locale.getDefault(), "Land: %d", PlayerAccount.player_land_castles_obj.getPlayer_land())));
            toppop_text.setText(("Pop: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_population_obj.getCurrent_population()))));
            int kingdomStrength = PlayerAccount.kingdom_strength;
            // Kingdom strength: a fresh value above 0 is shown through bigNumberString; otherwise
            // the last stored value is shown as a plain number if it is above 0; with both at 0
            // the text is left as it was. Example: stored 1,200 and a failed read show "KS: 1200".
            int result_update = updateKS(this_player);
            if (result_update > 0) { //fresh value could be read
                topks_text.setText("KS: " + StringController.bigNumberString(String.valueOf(result_update)));
            } else if (kingdomStrength > 0){ //fall back to the last known value
                topks_text.setText("KS: " + kingdomStrength);
            }
            topgold_text.setText(("Gold: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_gold))));
            topwood_text.setText(("Wood: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_wood))));
            topiron_text.setText(("Iron: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_iron))));
            topfood_text.setText(("Food: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_food))));
        } catch (Exception e){
            Log.d("Essence Shop", "updateTopBar: ******************\nFailed updateTopBar in Essence Store \n*****************", e);
        }
    }

    //returns the current kingdom strength, or 0 if it can't be read
    private int updateKS(PlayerAccount player){
        // The assignment both stores the fresh strength in PlayerAccount.kingdom_strength and
        // returns it; any exception returns 0 and leaves the stored value alone.
        try {
            return PlayerAccount.kingdom_strength = PlayerAccount.player_land_castles_obj.getKingdomStrength();
        } catch (Exception e){
            return 0;
        }

    }


    /**
     * Both names must fully match 3 to 10 characters of letters, digits, spaces, underscores or
     * hyphens. "Ab" fails with 2 characters, "King_Arthur" fails with 11, and "Red-Keep 1" passes
     * with exactly 10.
     */
    private boolean checkNames(String kingdom_name,String leader_name) {
        boolean good_kingdom = false;
        boolean good_leader = false;
        Pattern keep_it_real = Pattern.compile("^[a-zA-Z0-9 _-]{3,10}$");
        if (keep_it_real.matcher(kingdom_name).matches()) {
            if (!(kingdom_name.length() < 3) && !(kingdom_name.length() > 10)){
                good_kingdom = true;
            }
        }
        if (keep_it_real.matcher(leader_name).matches()) {
            if (!(leader_name.length() < 3) && !(leader_name.length() > 10)){
                good_leader = true;
            }
        }

        return good_kingdom && good_leader;
    }

    /**
     * True when any ranking already uses the leader name, ignoring case; the search stops at the
     * first match.
     */
    private boolean checkLeaderName(String leaderName){
        String temp = leaderName;
        boolean status = false;
        for (int i = 0; i < kingdomsList.size(); i++){
            if (temp.equalsIgnoreCase(kingdomsList.get(i).getLeader_name())){
                status = true;
                return status;
            }
        }
        return status;
    }

    /**
     * The same search over kingdom names.
     */
    private boolean checkKingdomName(String kingdomName){
        String temp = kingdomName;
        boolean status = false;
        for (int i = 0; i < kingdomsList.size(); i++){
            if (temp.equalsIgnoreCase(kingdomsList.get(i).getKingdom_name())){
                status = true;
                return status;
            }
        }
        return status;
    }

    /**
     * Fills kingdomsList from every ranking document, but only while the list is empty, so later
     * calls do not add duplicates. The read is not counted in waitingFirestoreReply, and a failed
     * read leaves the list empty.
     */
    private void getKingdomList(){
        rankingRef.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()){
                    if (kingdomsList.size() == 0) { //only fill the list once
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            KingdomRankingController krc = document.toObject(KingdomRankingController.class);
                            kingdomsList.add(krc);
                        }

                    }
                }
            }
        });
    }

    /**
     * Rebuilds availability for every province: default true for each continent and provinces 1 to
     * 10, then false where a ranking reports 6 or more players. Those keys are built from each
     * ranking's stored continent and province, for example "TUTH 4".
     */
    private void getProvinceList(View popupView){
        FirebaseFirestore firestore_instance = FirebaseFirestore.getInstance();
        HashMap<String, ProvinceRankingController> provinceListTemp = new HashMap<>();
        firestore_instance.collection(RoundTimeController.getCurrentRound()).document("Continent Information")
                .collection("Province Rankings")
                .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>(){

            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()){
                    for (QueryDocumentSnapshot document : task.getResult()){
                        ProvinceRankingController playerProvince =
                                document.toObject(ProvinceRankingController.class);
                        provinceListTemp.put(document.getId(), playerProvince);
                    }
                    // now have list. set default values to province list.
                    for (int i = 1; i <= 10; i++){
                        // Seven continents × ten provinces give 70 keys; the defaults are written
                        // on every load, so a province that dropped below 6 players becomes
                        // available again.
                        String alderd = "ALDERD " + i;
                        provinceList.put(alderd, true);

                        String edilar = "EDILAR " + i;
                        provinceList.put(edilar, true);

                        String khardfee = "KHARDFEE " + i;
                        provinceList.put(khardfee, true);

                        String lithar = "LITHAR " + i;
                        provinceList.put(lithar, true);

                        String ruch = "RUCH " + i;
                        provinceList.put(ruch, true);

                        String tuth = "TUTH " + i;
                        provinceList.put(tuth, true);

                        String baelor = "BAELOR " + i;
                        provinceList.put(baelor, true);
                    }

                    // change full provinces to false
                    for (Map.Entry<String, ProvinceRankingController> entry : provinceListTemp.entrySet()){
                        // Six players is the capacity: 5 leaves the province open, 6 closes it.
                        if (entry.getValue().getNumPlayers() >= 6){//6 is max
                            String key = entry.getValue().getContinent() + " " + entry.getValue().getProvince();
                            provinceList.put(key, false);
                        }
                    }

                    //provinceList is now an accurate list of valid and invalid provinces

                    Spinner continent_spinner = popupView.findViewById(R.id.continent_spinner);
                    Spinner spinner = popupView.findViewById(R.id.province_spinner);
                    String selected = continent_spinner.getSelectedItem().toString().toUpperCase();
                    selected += (" " + spinner.getSelectedItem().toString());
                    String result;

                    TextView provinceCheckText = popupView.findViewById(R.id.provinceChecker);
                    Button consumeButton = popupView.findViewById(R.id.consumeEssence_button);

                    // Then the capacity line and the button are updated for whatever the spinners
                    // show now.
                    if (!provinceList.isEmpty()){
                        if (provinceList.get(selected)){ //returns true, province is not full
                            
                            if (essenceCount >= getEssenceCost("location")){
                                consumeButton.setEnabled(true);
                            }
                            result = "This province is not yet at maximum capacity.";
                        } else { //returns false. province is full
                            consumeButton.setEnabled(false);
                            result = "This province is full!";
                        }
                        provinceCheckText.setText(result);
                    }


                }
            }
        });
    }

    /**
     * Crafts the weapons that the given number of seconds would produce:
     * DataWeapon.getWeaponProduction turns castles, forge level, land, forging techniques and the
     * seconds into a production figure, and getCraftedWeapons takes that many from the queue. The
     * queue, the message and the armory are then updated.
     */
    public void actualizeWeapons(long delay_milli_sec){ //adds the weapons crafted over the given time
        int weaponsPerSecond = DataWeapon.getWeaponProduction(PlayerAccount.player_land_castles_obj.getPlayer_castles(),
                PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.FORGE),
                PlayerAccount.player_land_castles_obj.getPlayer_land(),
                PlayerAccount.player_technology_obj.player_technology.get(TypeTechnology.FORGING_TECHNIQUES),
                delay_milli_sec);
        HashMap<TypeWeapon, Integer> new_weapons_obj = DataWeapon.getCraftedWeapons(
                PlayerAccount.queuedWeapons, weaponsPerSecond);
        //remove the crafted weapons from the queue
        HashMap<String, Integer> updatedQueuedMobObj = new HashMap<>();
        for (Map.Entry<TypeWeapon, Integer> entry : new_weapons_obj.entrySet()) {
            TypeWeapon key = entry.getKey();
            int value = entry.getValue(); //number of weaps crafted
            // Example: 10 swords queued and 4 crafted leaves 6 in the queue.
            int new_queue_value = PlayerAccount.queuedWeapons.get(key) - value;
            updatedQueuedMobObj.put(key.toString(), new_queue_value);
        }

        StringBuilder message = new StringBuilder("Weapons that have been crafted:");

        //determine whether to include in message
        int i = 1;
        // Only the first seven entries can reach the message, and a type with nothing crafted is
        // left out.
        for (Map.Entry<TypeWeapon, Integer> timeEntry : new_weapons_obj.entrySet()) {
            switch (i){
                case 1:
                    if (new_weapons_obj.get(timeEntry.getKey()) > 0) {message.append("\n").append(new_weapons_obj.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 2:
                    if (new_weapons_obj.get(timeEntry.getKey()) > 0) {message.append("\n").append(new_weapons_obj.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 3:
                    if (new_weapons_obj.get(timeEntry.getKey()) > 0) {message.append("\n").append(new_weapons_obj.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 4:
                    if (new_weapons_obj.get(timeEntry.getKey()) > 0) {message.append("\n").append(new_weapons_obj.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 5:
                    if (new_weapons_obj.get(timeEntry.getKey()) > 0) {message.append("\n").append(new_weapons_obj.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 6:
                    if (new_weapons_obj.get(timeEntry.getKey()) > 0) {message.append("\n").append(new_weapons_obj.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 7:
                    if (new_weapons_obj.get(timeEntry.getKey()) > 0) {message.append("\n").append(new_weapons_obj.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
            }
            i++;
        }
        String mops = message.toString();

        HashMap<String, Integer> playerWeaponsMap = new HashMap<>();
        for (Map.Entry<TypeWeapon, Integer> pwo : PlayerAccount.player_weapons_obj.player_weapons.entrySet()){
            TypeWeapon temp_key = pwo.getKey();
            // Mounts are skipped, so their counts stay as they are; every other owned weapon needs
            // an entry in the crafted map, because the get result is unboxed. Example: 20 swords
            // plus 4 crafted writes 24.
            if (!DataWeapon.checkMount(temp_key)) {
                int temp_value = pwo.getValue() + new_weapons_obj.get(temp_key);
                playerWeaponsMap.put(temp_key.toString(), temp_value);
            }
        }

        waitingFirestoreReply++;
        // Merged, so fields not in the map, such as the mount, keep their stored values. The queue
        // is written only after the armory write succeeds.
        userPlayerRef.document("Player Weapons").set(playerWeaponsMap, SetOptions.merge())
                .addOnSuccessListener(job -> {
                    Log.d("Essence Shop", "onComplete: Player Weapons successfully updated with new crafted weapons!");
                    snackBarMaker(mops,0);
                    userPlayerRef.document("Queued Weapons").set(updatedQueuedMobObj, SetOptions.merge());
                    waitingFirestoreReply--;
                })
                .addOnFailureListener(e -> {
                    Log.w("Essence Shop", "onFailure: Player Weapons NOT updated!",e);
                    waitingFirestoreReply--;
                });
    }

    /**
     * Trains the units that the given seconds would complete: DataMilitary.getTrainingCompletion
     * turns castles, training camp level, land and the seconds into a completion figure, and
     * getUnitsTrained takes that many from the queue.
     */
    public void actualizeUnits(long delay_milli_sec){ //adds the units trained over the given time
        int troopsPerSecond = DataMilitary.getTrainingCompletion(
                PlayerAccount.player_land_castles_obj.getPlayer_castles(),
                PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.TRAINING_CAMP),
                PlayerAccount.player_land_castles_obj.getPlayer_land(),
                delay_milli_sec);

        HashMap<TypeUnit, Integer> units_complete =
                DataMilitary.getUnitsTrained(PlayerAccount.queuedMilitary,
                        troopsPerSecond);
        //subtract the trained units from each queue entry
        HashMap<String, Integer> updatedQueuedMobObj = new HashMap<>();

        for (Map.Entry<TypeUnit, Integer> entry : units_complete.entrySet()) {
            TypeUnit key = entry.getKey();
            int value = entry.getValue(); //number of units trained
            // Example: 30 archers queued and 12 trained leaves 18.
            int new_queue_value = PlayerAccount.queuedMilitary.get(key) - value;
            updatedQueuedMobObj.put(key.toString(), new_queue_value);
        }


        StringBuilder message = new StringBuilder("Units that have completed training:");

        //determine whether to include in message
        int i = 1;
        // At most six entries can appear in the message.
        for (Map.Entry<TypeUnit, Integer> timeEntry : units_complete.entrySet()) {
            switch (i){
                case 1:
                    if (units_complete.get(timeEntry.getKey()) > 0) {message.append("\n").append(units_complete.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 2:
                    if (units_complete.get(timeEntry.getKey()) > 0) {message.append("\n").append(units_complete.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 3:
                    if (units_complete.get(timeEntry.getKey()) > 0) {message.append("\n").append(units_complete.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 4:
                    if (units_complete.get(timeEntry.getKey()) > 0) {message.append("\n").append(units_complete.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 5:
                    if (units_complete.get(timeEntry.getKey()) > 0) {message.append("\n").append(units_complete.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
                case 6:
                    if (units_complete.get(timeEntry.getKey()) > 0) {message.append("\n").append(units_complete.get(timeEntry.getKey())).append(" ").append(StringController.titleStyleCapitals(timeEntry.getKey().toString()));}
                    break;
            }
            i++;
        }

        String mops = message.toString();

        HashMap<String, Integer> playerUnitsMap = new HashMap<>();

        for (Map.Entry<TypeUnit, Integer> pum : PlayerAccount.player_military_obj.player_units.entrySet()) {
            TypeUnit temp_key = pum.getKey();
            // Every unit the player owns needs an entry in units_complete, because the get result
            // is unboxed. Example: 50 owned plus 12 trained writes 62.
            int temp_value = pum.getValue() + units_complete.get(temp_key);
            playerUnitsMap.put(temp_key.toString(), temp_value);
        }

        waitingFirestoreReply++;
        // Unlike the weapons write this set is not merged, so Player Military is replaced by
        // exactly the player's units with their new totals; the queue is written only after it
        // succeeds, and training data is reloaded once the queue write completes.
        userPlayerRef.document("Player Military").set(playerUnitsMap)
                .addOnSuccessListener(job -> {
                    Log.d("Essence Shop", "onComplete: Player Military successfully updated with new units!");
                    snackBarMaker(mops, 0);
                    //refresh training once the queue has been written
                    userPlayerRef.document("Queued Military").set(updatedQueuedMobObj, SetOptions.merge())
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    getTraining();
                                }
                            });
                    waitingFirestoreReply--;
                })
                .addOnFailureListener(e -> {
                    Log.w("Essence Shop", "onFailure: Player Military NOT updated!", e);
                    waitingFirestoreReply--;
                });

    }

    /**
     * Watches the default network so onLost can send the player to the login screen.
     */
    private void registerNetworkCallback(){
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also unregisters on destroy; the method below makes a repeated call do nothing.
        unregisterNetworkCallback();
    }

    /**
     * networkCallback is set to null after unregistering, so later calls skip the unregister,
     * which ConnectivityManager rejects for a callback that is not registered.
     */
    private void unregisterNetworkCallback(){
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * Leaves for the login screen without waiting for pending calls: retries are cancelled, the
     * callback unregistered and the player object dropped, and FLAG_ACTIVITY_CLEAR_TOP closes any
     * activities above an existing login screen in the task.
     */
    public void openLoginActivity(){
        prepForNewIntent();

        unregisterNetworkCallback();
        this_player = null;
        Intent intent = new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
