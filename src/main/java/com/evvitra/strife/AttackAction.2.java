package com.evvitra.strife;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Screen for setting up an attack. The player splits units across six bars under one shared cap,
 * picks one of five strategies and one of four generals. A retaliation timestamp swaps in a stored
 * defender KS.
 */
public class AttackAction extends AppCompatActivity {

    /**
     * These static references are overwritten by every onCreate, so the most recently created
     * instance decides them for all.
     */
    public static DocumentReference continentRef;
    public static FirebaseUser user;
    public static CollectionReference userPlayerRef;
    public static CollectionReference userProfileRef;
    public static String targetReference;
    public static String userID;
    private int attackerKS;
    private int defenderKS;
    private int defenderLand;
    private int attackerLand;
    //Scheduling vars
    ScheduledThreadPoolExecutor executor;
    private ConnectivityManager.NetworkCallback networkCallback;

    //Datastores
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    private GestureDetectorCompat mGestureDetector;

    PlayerAccount this_player;

    /**
     * Static map shared by every instance of this screen and reset to all-true by each onCreate.
     */
    public static HashMap<Integer, Boolean> generalsAvailable = new HashMap<Integer, Boolean>();

    private long retalTimestamp;
    /**
     * onDown must return true, or GestureDetector drops the rest of the gesture and onSingleTapUp
     * never fires.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true; // Return true to indicate that the event has been handled
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap only hides the system UI while the action bar is visible; otherwise it is
            // consumed with no effect.
            if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                hideSystemUI();
            }
            return true; // Return true to indicate that the event has been handled
        }

        /**
         * Flings are consumed without any action.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true; // Return true to indicate that the event has been handled
        }
    }

    public FirebaseFirestore db;
    SeekBar unit1q;
    SeekBar unit2q;
    SeekBar unit3q;
    SeekBar unit4q;
    SeekBar unit5q;
    SeekBar unit6q;
    public TypeUnit unit1 = null;
    public TypeUnit unit2 = null;
    public TypeUnit unit3 = null;
    public TypeUnit unit4 = null;
    public TypeUnit unit5 = null;
    public TypeUnit unit6 = null;

    /**
     * Combined cap for the six bars, not a per-unit limit.
     */
    public int tenPercentMilitary = 0;
    /**
     * Stays 0 until the retaliation snapshot has loaded.
     */
    public int retalSnapshotKS = 0;

    private boolean bottomfeeding = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sends the player back to login when the network is lost
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                openLoginActivity();
            }
        };

        // Call this method to register the network callback
        registerNetworkCallback();

        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        // A signed-in user is required. getCurrentUser returns null otherwise and getUid would
        // throw before anything is shown.
        userID = user.getUid();

        // All three references are rooted at the current round's collection, so every read and
        // write here stays inside that round.
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(userID);
        userProfileRef = db.collection(RoundTimeController.getCurrentRound()).document("Profiles")
                .collection(userID);
        // Needs PlayerAccount.player_continent and player_province set before this screen opens; a
        // null continent throws on toString.
        continentRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Continents")
                .document(PlayerAccount.player_continent.toString()).collection(Integer.toString(PlayerAccount.player_province))
                .document(userID);


        // One worker thread runs scheduled tasks one at a time. With the remove-on-cancel policy,
        // a cancelled task leaves the queue at once instead of waiting out its delay.
        executor = new ScheduledThreadPoolExecutor(1);
        executor.setRemoveOnCancelPolicy(true);

        // Recreated on every onCreate. Futures stored by an earlier instance are no longer
        // reachable through this map.
        scheduledFutures = new HashMap<>();

        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.enemy_attack_pop_up);

        GestureListener gestureListener = new GestureListener();
        mGestureDetector = new GestureDetectorCompat(this, gestureListener);

        hideSystemUI();
        getAwayArmy();
        getHospital();
        initializeGeneralsList();
        initializeCoordinates();
        // These run after initializeGeneralsList, so all four generals start available whatever it
        // left in the map. The click handlers unbox get(1) to get(4) directly, so each key must be
        // present.
        generalsAvailable.put(1, true);
        generalsAvailable.put(2, true);
        generalsAvailable.put(3, true);
        generalsAvailable.put(4, true);
        Bundle extras = getIntent().getExtras();
        // Without extras every field here keeps its default: 0, false or null, and this_player
        // stays null.
        if (extras != null) {
            targetReference = extras.getString("targetReference");
            // Read with getLong, so the sender must put these as long; a missing key or another
            // type yields 0. The value is narrowed to int, and anything beyond the int range
            // wraps.
            attackerKS = (int) extras.getLong("AttackerKS");
            defenderKS = (int) extras.getLong("DefenderKS");
            // Read with getInt, so these must be put as int or they come back as 0.
            attackerLand = extras.getInt("AttackerLand");
            defenderLand = extras.getInt("DefenderLand");
            retalTimestamp = extras.getLong("retaliationRight");
            bottomfeeding = extras.getBoolean("bottomfeeding");
            this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        }

        // The lookup only happens for a positive retaliation timestamp. Without extras it stays 0
        // and the intent's DefenderKS is used unchanged.
        if(retalTimestamp > 0){
            // The read is asynchronous. adjustEfficiency below first runs with the intent's
            // DefenderKS and runs again here once the snapshot value replaces it. The snapshot
            // document is keyed by the timestamp written as a decimal string.
            userPlayerRef.document("Retaliation Snapshot").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        if (document != null && document.exists()) {
                            // Get the document data as a Map
                            Map<String, Object> data = document.getData();

                            // Check if the specific value exists in the document
                            if (data != null && data.containsKey(String.valueOf(retalTimestamp))) {
                                // Retrieve the specific value using its timestamp
                                retalSnapshotKS = (int) (long) data.get(String.valueOf(retalTimestamp));
                                // The unbox-then-narrow cast requires the stored value to be a
                                // whole number, which Firestore returns as a Long. From here on
                                // the snapshot value overrides DefenderKS for this screen.
                                defenderKS = retalSnapshotKS;
                                snackBarMaker("Retaliation is being used. Efficiency has been updated!", 1);
                                adjustEfficiency();
                                Log.d("Firestore", "Retrieved value: " + retalSnapshotKS);
                            } else {
                                Log.d("Firestore", "Timestamp not found in document.");
                            }
                        } else {
                            Log.d("Firestore", "No such document.");
                            Log.d("Firestore", "No such document.");
                        }
                    } else {
                        Log.d("Firestore", "Get failed with ", task.getException());
                    }
                }
            });
        }


        ImageView standardStrategyGrey = (ImageView) findViewById(R.id.standard_strategy_grey);
        ImageView standardStrategy = (ImageView) findViewById(R.id.standard_strategy);
        ImageView rushStrategyGrey = (ImageView) findViewById(R.id.rush_strategy_grey);
        ImageView rushStrategy = (ImageView) findViewById(R.id.rush_strategy);
        ImageView guardStrategyGrey = (ImageView) findViewById(R.id.guard_strategy_grey);
        ImageView guardStrategy = (ImageView) findViewById(R.id.guard_strategy);
        ImageView precisionStrategyGrey = (ImageView) findViewById(R.id.precision_strategy_grey);
        ImageView precisionStrategy = (ImageView) findViewById(R.id.precision_strategy);
        ImageView powerShotStrategy = (ImageView) findViewById(R.id.powerShot_strategy);
        ImageView powerShotStrategyGrey = (ImageView) findViewById(R.id.powerShot_strategy_grey);
        ImageView gen1Image =  (ImageView) findViewById(R.id.gen1_image);
        ImageView gen1bImage =  (ImageView) findViewById(R.id.gen1b_image);
        ImageView gen2Image =  (ImageView) findViewById(R.id.gen2_image);
        ImageView gen2bImage =  (ImageView) findViewById(R.id.gen2b_image);
        ImageView gen3Image =  (ImageView) findViewById(R.id.gen3_image);
        ImageView gen3bImage =  (ImageView) findViewById(R.id.gen3b_image);
        ImageView gen4Image =  (ImageView) findViewById(R.id.gen4_image);
        ImageView gen4bImage =  (ImageView) findViewById(R.id.gen4b_image);
        // This first call uses the KS values from the intent; the retaliation callback repeats it
        // with the snapshot value.
        adjustEfficiency();
        unit1q = (SeekBar) findViewById(R.id.unit1queueSeekbar);
        unit2q = (SeekBar) findViewById(R.id.unit2queueSeekbar);
        unit3q = (SeekBar) findViewById(R.id.unit3queueSeekbar);
        unit4q = (SeekBar) findViewById(R.id.unit4queueSeekbar);
        unit5q = (SeekBar) findViewById(R.id.unit5queueSeekbar);
        unit6q = (SeekBar) findViewById(R.id.unit6queueSeekbar);
        TextView unit1AttackCount = (TextView) findViewById(R.id.unit1AttackCount);
        TextView unit2AttackCount = (TextView) findViewById(R.id.unit2AttackCount);
        TextView unit3AttackCount = (TextView) findViewById(R.id.unit3AttackCount);
        TextView unit4AttackCount = (TextView) findViewById(R.id.unit4AttackCount);
        TextView unit5AttackCount = (TextView) findViewById(R.id.unit5AttackCount);
        TextView unit6AttackCount = (TextView) findViewById(R.id.unit6AttackCount);
        TextView remaining_AttackUnits = (TextView) findViewById(R.id.remaining_AttackUnits);
        // All six bar listeners below use tenPercentMilitary as the single cap shared across the
        // bars.
        updateAllowableUnits();

        // Slots are numbered from 1 in the iteration order of player_units. With fewer than six
        // entries the unused unitN fields stay null. A seventh or later entry is still passed to
        // populateMilitaryPage but gets no unitN field.
        int y = 1;
        for (Map.Entry<TypeUnit, Integer> entry : PlayerAccount.player_military_obj.player_units.entrySet()) {
            switch (y){
                case 1:unit1 = entry.getKey();
                    break;
                case 2: unit2 = entry.getKey();
                    break;
                case 3: unit3 = entry.getKey();
                    break;
                case 4: unit4 = entry.getKey();
                    break;
                case 5: unit5 = entry.getKey();
                    break;
                case 6: unit6 = entry.getKey();
                    break;
                default:
                    break;
            }
            populateMilitaryPage(entry.getKey(), entry.getValue(), y);
            y++;
        }

        ImageView testerFinishButton = (ImageView) findViewById(R.id.testerFinishButton);

        // The finish button leaves this screen for the game screen.
        testerFinishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGameScreen();

            }
        });
        unit1q.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The count label shows this bar's progress. The total is then re-read from all six
            // bars, so the remaining label always reflects the sum and not a running change.
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                String unit1queued = String.valueOf(i);
                unit1AttackCount.setText(unit1queued);

                //Update the queued troop count
                SeekBar unit1SeekBar = (SeekBar) findViewById(R.id.unit1queueSeekbar);
                SeekBar unit2SeekBar = (SeekBar) findViewById(R.id.unit2queueSeekbar);
                SeekBar unit3SeekBar = (SeekBar) findViewById(R.id.unit3queueSeekbar);
                SeekBar unit4SeekBar = (SeekBar) findViewById(R.id.unit4queueSeekbar);
                SeekBar unit5SeekBar = (SeekBar) findViewById(R.id.unit5queueSeekbar);
                SeekBar unit6SeekBar = (SeekBar) findViewById(R.id.unit6queueSeekbar);

                int unit1Progress = unit1SeekBar.getProgress();
                int unit2Progress = unit2SeekBar.getProgress();
                int unit3Progress = unit3SeekBar.getProgress();
                int unit4Progress = unit4SeekBar.getProgress();
                int unit5Progress = unit5SeekBar.getProgress();
                int unit6Progress = unit6SeekBar.getProgress();

                int queued = unit1Progress + unit2Progress + unit3Progress + unit4Progress + unit5Progress + unit6Progress;
                int remaining = tenPercentMilitary - queued;
                // Clamped so the label never shows a negative count when the bars together exceed
                // the cap, e.g. cap 100 with 130 queued shows 0.
                if(remaining < 0){
                    remaining = 0;
                }
                String displayText = "Available Units:\n" + remaining;
                remaining_AttackUnits.setText(displayText);
            }

            // On each touch the bar's max becomes the smaller of the units owned of unit1 and what
            // is left of tenPercentMilitary. The queued total includes this bar's own progress.
            // With a cap of 100, this bar at 30 and the others at 50, remaining is 20, so the max
            // drops to 20 and SeekBar pulls the progress down to 20 as well.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                //Find remaining available units (and thus, whether or not there are ANY available)
                SeekBar unit1SeekBar = (SeekBar) findViewById(R.id.unit1queueSeekbar);
                SeekBar unit2SeekBar = (SeekBar) findViewById(R.id.unit2queueSeekbar);
                SeekBar unit3SeekBar = (SeekBar) findViewById(R.id.unit3queueSeekbar);
                SeekBar unit4SeekBar = (SeekBar) findViewById(R.id.unit4queueSeekbar);
                SeekBar unit5SeekBar = (SeekBar) findViewById(R.id.unit5queueSeekbar);
                SeekBar unit6SeekBar = (SeekBar) findViewById(R.id.unit6queueSeekbar);

                int unit1Progress = unit1SeekBar.getProgress();
                int unit2Progress = unit2SeekBar.getProgress();
                int unit3Progress = unit3SeekBar.getProgress();
                int unit4Progress = unit4SeekBar.getProgress();
                int unit5Progress = unit5SeekBar.getProgress();
                int unit6Progress = unit6SeekBar.getProgress();

                int queued = unit1Progress + unit2Progress + unit3Progress + unit4Progress + unit5Progress + unit6Progress;
                int remaining = tenPercentMilitary - queued;
                if(remaining < 0){
                    remaining = 0;
                }
                String displayText = "Available Units:\n" + remaining;
                remaining_AttackUnits.setText(displayText);

                //Find current units available for queueing
                int MAX = PlayerAccount.player_military_obj.player_units.get(unit1);

                //if the number of available units is less than max:
                if(MAX > remaining){
                    //Set the max to the remaining amount of units that are available for queueing
                    seekBar.setMax(remaining);
                } else {
                    //Otherwise cap the max at the units the player has
                    seekBar.setMax(MAX);
                }

            }

            // The max set on touch stays after release and is only recomputed on this bar's next
            // touch, so moving other bars later does not shrink it.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //Never change the max
            }
        });

        // Same rules as the unit1 listener, but writes unit2AttackCount and caps by the count
        // owned of unit2.
        unit2q.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                String unit1queued = String.valueOf(i);
                unit2AttackCount.setText(unit1queued);

                //Update the queued troop count
                SeekBar unit1SeekBar = (SeekBar) findViewById(R.id.unit1queueSeekbar);
                SeekBar unit2SeekBar = (SeekBar) findViewById(R.id.unit2queueSeekbar);
                SeekBar unit3SeekBar = (SeekBar) findViewById(R.id.unit3queueSeekbar);
                SeekBar unit4SeekBar = (SeekBar) findViewById(R.id.unit4queueSeekbar);
                SeekBar unit5SeekBar = (SeekBar) findViewById(R.id.unit5queueSeekbar);
                SeekBar unit6SeekBar = (SeekBar) findViewById(R.id.unit6queueSeekbar);

                int unit1Progress = unit1SeekBar.getProgress();
                int unit2Progress = unit2SeekBar.getProgress();
                int unit3Progress = unit3SeekBar.getProgress();
                int unit4Progress = unit4SeekBar.getProgress();
                int unit5Progress = unit5SeekBar.getProgress();
                int unit6Progress = unit6SeekBar.getProgress();

                int queued = unit1Progress + unit2Progress + unit3Progress + unit4Progress + unit5Progress + unit6Progress;
                int remaining = tenPercentMilitary - queued;
                if(remaining < 0){
                    remaining = 0;
                }
                String displayText = "Available Units:\n" + remaining;
                remaining_AttackUnits.setText(displayText);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                //Find remaining available units (and thus, whether or not there are ANY available)
                SeekBar unit1SeekBar = (SeekBar) findViewById(R.id.unit1queueSeekbar);
                SeekBar unit2SeekBar = (SeekBar) findViewById(R.id.unit2queueSeekbar);
                SeekBar unit3SeekBar = (SeekBar) findViewById(R.id.unit3queueSeekbar);
                SeekBar unit4SeekBar = (SeekBar) findViewById(R.id.unit4queueSeekbar);
                SeekBar unit5SeekBar = (SeekBar) findViewById(R.id.unit5queueSeekbar);
                SeekBar unit6SeekBar = (SeekBar) findViewById(R.id.unit6queueSeekbar);

                int unit1Progress = unit1SeekBar.getProgress();
                int unit2Progress = unit2SeekBar.getProgress();
                int unit3Progress = unit3SeekBar.getProgress();
                int unit4Progress = unit4SeekBar.getProgress();
                int unit5Progress = unit5SeekBar.getProgress();
                int unit6Progress = unit6SeekBar.getProgress();

                int queued = unit1Progress + unit2Progress + unit3Progress + unit4Progress + unit5Progress + unit6Progress;
                int remaining = tenPercentMilitary - queued;

                if(remaining < 0){
                    remaining = 0;
                }
                String displayText = "Available Units:\n" + remaining;
                remaining_AttackUnits.setText(displayText);
                //Find current units available for queueing
                int MAX = PlayerAccount.player_military_obj.player_units.get(unit2);

                //if the number of available units is less than max:
                if(MAX > remaining){
                    //Set the max to the remaining amount of units that are available for queueing
                    seekBar.setMax(remaining);
                } else {
                    //Otherwise cap the max at the units the player has
                    seekBar.setMax(MAX);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same rules as the unit1 listener, but for unit3 and unit3AttackCount.
        unit3q.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                String unit1queued = String.valueOf(i);
                unit3AttackCount.setText(unit1queued);
                //Update the queued troop count
                SeekBar unit1SeekBar = (SeekBar) findViewById(R.id.unit1queueSeekbar);
                SeekBar unit2SeekBar = (SeekBar) findViewById(R.id.unit2queueSeekbar);
                SeekBar unit3SeekBar = (SeekBar) findViewById(R.id.unit3queueSeekbar);
                SeekBar unit4SeekBar = (SeekBar) findViewById(R.id.unit4queueSeekbar);
                SeekBar unit5SeekBar = (SeekBar) findViewById(R.id.unit5queueSeekbar);
                SeekBar unit6SeekBar = (SeekBar) findViewById(R.id.unit6queueSeekbar);

                int unit1Progress = unit1SeekBar.getProgress();
                int unit2Progress = unit2SeekBar.getProgress();
                int unit3Progress = unit3SeekBar.getProgress();
                int unit4Progress = unit4SeekBar.getProgress();
                int unit5Progress = unit5SeekBar.getProgress();
                int unit6Progress = unit6SeekBar.getProgress();

                int queued = unit1Progress + unit2Progress + unit3Progress + unit4Progress + unit5Progress + unit6Progress;
                int remaining = tenPercentMilitary - queued;

                if(remaining < 0){
                    remaining = 0;
                }
                String displayText = "Available Units:\n" + remaining;
                remaining_AttackUnits.setText(displayText);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                //Find remaining available units (and thus, whether or not there are ANY available)
                SeekBar unit1SeekBar = (SeekBar) findViewById(R.id.unit1queueSeekbar);
                SeekBar unit2SeekBar = (SeekBar) findViewById(R.id.unit2queueSeekbar);
                SeekBar unit3SeekBar = (SeekBar) findViewById(R.id.unit3queueSeekbar);
                SeekBar unit4SeekBar = (SeekBar) findViewById(R.id.unit4queueSeekbar);
                SeekBar unit5SeekBar = (SeekBar) findViewById(R.id.unit5queueSeekbar);
                SeekBar unit6SeekBar = (SeekBar) findViewById(R.id.unit6queueSeekbar);

                int unit1Progress = unit1SeekBar.getProgress();
                int unit2Progress = unit2SeekBar.getProgress();
                int unit3Progress = unit3SeekBar.getProgress();
                int unit4Progress = unit4SeekBar.getProgress();
                int unit5Progress = unit5SeekBar.getProgress();
                int unit6Progress = unit6SeekBar.getProgress();

                int queued = unit1Progress + unit2Progress + unit3Progress + unit4Progress + unit5Progress + unit6Progress;
                int remaining = tenPercentMilitary - queued;

                if(remaining < 0){
                    remaining = 0;
                }
                String displayText = "Available Units:\n" + remaining;
                remaining_AttackUnits.setText(displayText);
                //Find current units available for queueing
                int MAX = PlayerAccount.player_military_obj.player_units.get(unit3);

                //if the number of available units is less than max:
                if(MAX > remaining){
                    //Set the max to the remaining amount of units that are available for queueing
                    seekBar.setMax(remaining);
                } else {
                    //Otherwise cap the max at the units the player has
                    seekBar.setMax(MAX);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same rules as the unit1 listener, but for unit4 and unit4AttackCount.
        unit4q.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                String unit1queued = String.valueOf(i);
                unit4AttackCount.setText(unit1queued);
                //Update the queued troop count
                SeekBar unit1SeekBar = (SeekBar) findViewById(R.id.unit1queueSeekbar);
                SeekBar unit2SeekBar = (SeekBar) findViewById(R.id.unit2queueSeekbar);
                SeekBar unit3SeekBar = (SeekBar) findViewById(R.id.unit3queueSeekbar);
                SeekBar unit4SeekBar = (SeekBar) findViewById(R.id.unit4queueSeekbar);
                SeekBar unit5SeekBar = (SeekBar) findViewById(R.id.unit5queueSeekbar);
                SeekBar unit6SeekBar = (SeekBar) findViewById(R.id.unit6queueSeekbar);

                int unit1Progress = unit1SeekBar.getProgress();
                int unit2Progress = unit2SeekBar.getProgress();
                int unit3Progress = unit3SeekBar.getProgress();
                int unit4Progress = unit4SeekBar.getProgress();
                int unit5Progress = unit5SeekBar.getProgress();
                int unit6Progress = unit6SeekBar.getProgress();

                int queued = unit1Progress + unit2Progress + unit3Progress + unit4Progress + unit5Progress + unit6Progress;
                int remaining = tenPercentMilitary - queued;

                if(remaining < 0){
                    remaining = 0;
                }
                String displayText = "Available Units:\n" + remaining;
                remaining_AttackUnits.setText(displayText);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                //Find remaining available units (and thus, whether or not there are ANY available)
                SeekBar unit1SeekBar = (SeekBar) findViewById(R.id.unit1queueSeekbar);
                SeekBar unit2SeekBar = (SeekBar) findViewById(R.id.unit2queueSeekbar);
                SeekBar unit3SeekBar = (SeekBar) findViewById(R.id.unit3queueSeekbar);
                SeekBar unit4SeekBar = (SeekBar) findViewById(R.id.unit4queueSeekbar);
                SeekBar unit5SeekBar = (SeekBar) findViewById(R.id.unit5queueSeekbar);
                SeekBar unit6SeekBar = (SeekBar) findViewById(R.id.unit6queueSeekbar);

                int unit1Progress = unit1SeekBar.getProgress();
                int unit2Progress = unit2SeekBar.getProgress();
                int unit3Progress = unit3SeekBar.getProgress();
                int unit4Progress = unit4SeekBar.getProgress();
                int unit5Progress = unit5SeekBar.getProgress();
                int unit6Progress = unit6SeekBar.getProgress();

                int queued = unit1Progress + unit2Progress + unit3Progress + unit4Progress + unit5Progress + unit6Progress;
                int remaining = tenPercentMilitary - queued;

                if(remaining < 0){
                    remaining = 0;
                }
                String displayText = "Available Units:\n" + remaining;
                remaining_AttackUnits.setText(displayText);
                //Find current units available for queueing
                int MAX = PlayerAccount.player_military_obj.player_units.get(unit4);

                //if the number of available units is less than max:
                if(MAX > remaining){
                    //Set the max to the remaining amount of units that are available for queueing
                    seekBar.setMax(remaining);
                } else {
                    //Otherwise cap the max at the units the player has
                    seekBar.setMax(MAX);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same rules as the unit1 listener, but for unit5 and unit5AttackCount.
        unit5q.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                String unit1queued = String.valueOf(i);
                unit5AttackCount.setText(unit1queued);
                //Update the queued troop count
                SeekBar unit1SeekBar = (SeekBar) findViewById(R.id.unit1queueSeekbar);
                SeekBar unit2SeekBar = (SeekBar) findViewById(R.id.unit2queueSeekbar);
                SeekBar unit3SeekBar = (SeekBar) findViewById(R.id.unit3queueSeekbar);
                SeekBar unit4SeekBar = (SeekBar) findViewById(R.id.unit4queueSeekbar);
                SeekBar unit5SeekBar = (SeekBar) findViewById(R.id.unit5queueSeekbar);
                SeekBar unit6SeekBar = (SeekBar) findViewById(R.id.unit6queueSeekbar);

                int unit1Progress = unit1SeekBar.getProgress();
                int unit2Progress = unit2SeekBar.getProgress();
                int unit3Progress = unit3SeekBar.getProgress();
                int unit4Progress = unit4SeekBar.getProgress();
                int unit5Progress = unit5SeekBar.getProgress();
                int unit6Progress = unit6SeekBar.getProgress();

                int queued = unit1Progress + unit2Progress + unit3Progress + unit4Progress + unit5Progress + unit6Progress;
                int remaining = tenPercentMilitary - queued;

                if(remaining < 0){
                    remaining = 0;
                }
                String displayText = "Available Units:\n" + remaining;
                remaining_AttackUnits.setText(displayText);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                //Find remaining available units (and thus, whether or not there are ANY available)
                SeekBar unit1SeekBar = (SeekBar) findViewById(R.id.unit1queueSeekbar);
                SeekBar unit2SeekBar = (SeekBar) findViewById(R.id.unit2queueSeekbar);
                SeekBar unit3SeekBar = (SeekBar) findViewById(R.id.unit3queueSeekbar);
                SeekBar unit4SeekBar = (SeekBar) findViewById(R.id.unit4queueSeekbar);
                SeekBar unit5SeekBar = (SeekBar) findViewById(R.id.unit5queueSeekbar);
                SeekBar unit6SeekBar = (SeekBar) findViewById(R.id.unit6queueSeekbar);

                int unit1Progress = unit1SeekBar.getProgress();
                int unit2Progress = unit2SeekBar.getProgress();
                int unit3Progress = unit3SeekBar.getProgress();
                int unit4Progress = unit4SeekBar.getProgress();
                int unit5Progress = unit5SeekBar.getProgress();
                int unit6Progress = unit6SeekBar.getProgress();

                int queued = unit1Progress + unit2Progress + unit3Progress + unit4Progress + unit5Progress + unit6Progress;
                int remaining = tenPercentMilitary - queued;

                if(remaining < 0){
                    remaining = 0;
                }
                String displayText = "Available Units:\n" + remaining;
                remaining_AttackUnits.setText(displayText);
                //Find current units available for queueing
                int MAX = PlayerAccount.player_military_obj.player_units.get(unit5);

                //if the number of available units is less than max:
                if(MAX > remaining){
                    //Set the max to the remaining amount of units that are available for queueing
                    seekBar.setMax(remaining);
                } else {
                    //Otherwise cap the max at the units the player has
                    seekBar.setMax(MAX);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same rules as the unit1 listener, but for unit6 and unit6AttackCount.
        unit6q.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                String unit1queued = String.valueOf(i);
                unit6AttackCount.setText(unit1queued);
                //Update the queued troop count
                SeekBar unit1SeekBar = (SeekBar) findViewById(R.id.unit1queueSeekbar);
                SeekBar unit2SeekBar = (SeekBar) findViewById(R.id.unit2queueSeekbar);
                SeekBar unit3SeekBar = (SeekBar) findViewById(R.id.unit3queueSeekbar);
                SeekBar unit4SeekBar = (SeekBar) findViewById(R.id.unit4queueSeekbar);
                SeekBar unit5SeekBar = (SeekBar) findViewById(R.id.unit5queueSeekbar);
                SeekBar unit6SeekBar = (SeekBar) findViewById(R.id.unit6queueSeekbar);

                int unit1Progress = unit1SeekBar.getProgress();
                int unit2Progress = unit2SeekBar.getProgress();
                int unit3Progress = unit3SeekBar.getProgress();
                int unit4Progress = unit4SeekBar.getProgress();
                int unit5Progress = unit5SeekBar.getProgress();
                int unit6Progress = unit6SeekBar.getProgress();

                int queued = unit1Progress + unit2Progress + unit3Progress + unit4Progress + unit5Progress + unit6Progress;
                int remaining = tenPercentMilitary - queued;

                if(remaining < 0){
                    remaining = 0;
                }
                String displayText = "Available Units:\n" + remaining;
                remaining_AttackUnits.setText(displayText);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                //Find remaining available units (and thus, whether or not there are ANY available)
                SeekBar unit1SeekBar = (SeekBar) findViewById(R.id.unit1queueSeekbar);
                SeekBar unit2SeekBar = (SeekBar) findViewById(R.id.unit2queueSeekbar);
                SeekBar unit3SeekBar = (SeekBar) findViewById(R.id.unit3queueSeekbar);
                SeekBar unit4SeekBar = (SeekBar) findViewById(R.id.unit4queueSeekbar);
                SeekBar unit5SeekBar = (SeekBar) findViewById(R.id.unit5queueSeekbar);
                SeekBar unit6SeekBar = (SeekBar) findViewById(R.id.unit6queueSeekbar);

                int unit1Progress = unit1SeekBar.getProgress();
                int unit2Progress = unit2SeekBar.getProgress();
                int unit3Progress = unit3SeekBar.getProgress();
                int unit4Progress = unit4SeekBar.getProgress();
                int unit5Progress = unit5SeekBar.getProgress();
                int unit6Progress = unit6SeekBar.getProgress();

                int queued = unit1Progress + unit2Progress + unit3Progress + unit4Progress + unit5Progress + unit6Progress;
                int remaining = tenPercentMilitary - queued;

                if(remaining < 0){
                    remaining = 0;
                }
                String displayText = "Available Units:\n" + remaining;
                remaining_AttackUnits.setText(displayText);
                //Find current units available for queueing
                int MAX = PlayerAccount.player_military_obj.player_units.get(unit6);

                //if the number of available units is less than max:
                if(MAX > remaining){
                    //Set the max to the remaining amount of units that are available for queueing
                    seekBar.setMax(remaining);
                } else {
                    //Otherwise cap the max at the units the player has
                    seekBar.setMax(MAX);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Standard is selected at start. Every strategy handler turns the other four off, so
        // exactly one strategy is on at a time.
        standardStrategy_On();
        rushStrategy_Off();
        guardStrategy_Off();
        precisionStrategy_Off();
        powerShotStrategy_Off();
        // The strategy text only changes on a click; until then it shows whatever the layout
        // holds.
        TextView strategyInfo = (TextView) findViewById(R.id.strategyInfo);
        // The coloured and grey image of each strategy share identical handlers, so tapping either
        // one selects that strategy.
        standardStrategy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_On();
                rushStrategy_Off();
                guardStrategy_Off();
                powerShotStrategy_Off();
                precisionStrategy_Off();
                strategyInfo.setText(DataMilitary.getStrategyInfo("standard"));
            }
        });

        standardStrategyGrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_On();
                rushStrategy_Off();
                guardStrategy_Off();
                powerShotStrategy_Off();
                precisionStrategy_Off();
                strategyInfo.setText(DataMilitary.getStrategyInfo("standard"));
            }
        });

        guardStrategy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_Off();
                rushStrategy_Off();
                precisionStrategy_Off();
                powerShotStrategy_Off();
                guardStrategy_On();
                strategyInfo.setText(DataMilitary.getStrategyInfo("guard"));
            }
        });

        guardStrategyGrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_Off();
                rushStrategy_Off();
                precisionStrategy_Off();
                powerShotStrategy_Off();
                guardStrategy_On();
                strategyInfo.setText(DataMilitary.getStrategyInfo("guard"));
            }
        });

        rushStrategy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_Off();
                rushStrategy_On();
                guardStrategy_Off();
                powerShotStrategy_Off();
                precisionStrategy_Off();
                strategyInfo.setText(DataMilitary.getStrategyInfo("rush"));
            }
        });

        rushStrategyGrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_Off();
                rushStrategy_On();
                guardStrategy_Off();
                powerShotStrategy_Off();
                precisionStrategy_Off();
                strategyInfo.setText(DataMilitary.getStrategyInfo("rush"));
            }
        });

        precisionStrategy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_Off();
                rushStrategy_Off();
                guardStrategy_Off();
                powerShotStrategy_Off();
                precisionStrategy_On();
                strategyInfo.setText(DataMilitary.getStrategyInfo("precision"));
            }
        });

        precisionStrategyGrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_Off();
                rushStrategy_Off();
                guardStrategy_Off();
                powerShotStrategy_Off();
                precisionStrategy_On();
                strategyInfo.setText(DataMilitary.getStrategyInfo("precision"));
            }
        });

        powerShotStrategy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_Off();
                rushStrategy_Off();
                guardStrategy_Off();
                precisionStrategy_Off();
                powerShotStrategy_On();
                strategyInfo.setText(DataMilitary.getStrategyInfo("powershot"));
            }
        });

        powerShotStrategyGrey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_Off();
                rushStrategy_Off();
                guardStrategy_Off();
                precisionStrategy_Off();
                powerShotStrategy_On();
                strategyInfo.setText(DataMilitary.getStrategyInfo("powershot"));
            }
        });

        // Each general has two images with identical handlers. Availability is checked first. An
        // unavailable general leaves the current selection unchanged and only shows a message.
        gen1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // get returns a Boolean that is unboxed here, so key 1 must be in the map.
                if(generalsAvailable.get(1)){
                    gen1_On();
                    gen2_Off();
                    gen3_Off();
                    gen4_Off();

                } else {

                    snackBarMaker("This general is not available!", 0);
                }

            }
        });

        gen1bImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(generalsAvailable.get(1)){
                    gen1_On();
                    gen2_Off();
                    gen3_Off();
                    gen4_Off();

                } else {

                    snackBarMaker("This general is not available!", 0);
                }
            }
        });

        gen2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(generalsAvailable.get(2)){
                    gen1_Off();
                    gen2_On();
                    gen3_Off();
                    gen4_Off();
                } else {
                    snackBarMaker("This general is not available!", 0);
                }
            }
        });

        gen2bImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(generalsAvailable.get(2)){
                    gen1_Off();
                    gen2_On();
                    gen3_Off();
                    gen4_Off();
                } else {
                    snackBarMaker("This general is not available!", 0);
                }
            }
        });

        gen3Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(generalsAvailable.get(3)){
                    gen1_Off();
                    gen2_Off();
                    gen3_On();
                    gen4_Off();
                } else {
                    snackBarMaker("This general is not available!", 0);
                }
            }
        });

        gen3bImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(generalsAvailable.get(3)){
                    gen1_Off();
                    gen2_Off();
                    gen3_On();
                    gen4_Off();
                } else {
                    snackBarMaker("This general is not available!", 0);
                }
            }
        });

        gen4Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(generalsAvailable.get(4)){
                    gen1_Off();
                    gen2_Off();
                    gen3_Off();
                    gen4_On();
                } else {
                    snackBarMaker("This general is not available!", 0);
                }
            }
        });

        gen4bImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(generalsAvailable.get(4)){
                    gen1_Off();
                    gen2_Off();
                    gen3_Off();
                    gen4_On();
                } else {
                    snackBarMaker("This general is not available!", 0);
                }
            }
        });

    }


}
