package com.evvitra.strife;

import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.function.Predicate;

import android.net.Network;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.CONTROLLERS.AttackController;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataRace;
import androidx.annotation.NonNull;
import com.google.firebase.Timestamp;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.ProtectionController;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeTechnology;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.DATA.DataEquipment;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeEquipment;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.CONTROLLERS.KingdomRankingController;
import com.evvitra.strife.DATA.TypeWeapon;
import java.util.EnumMap;
import com.evvitra.strife.DATA.TypeMagic;
import android.content.Intent;
import java.util.concurrent.TimeUnit;
import android.view.WindowManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.widget.FrameLayout;
import android.content.Context;

/**
 * Screen for setting up an attack. The player splits units across six bars under one shared cap,
 * picks one of five strategies and one of four generals. A retaliation timestamp swaps in a stored
 * defender KS.
 */
@SuppressWarnings({"deprecation", "ConstantConditions"})
public class AttackAction extends AppCompatActivity {
    //Scheduling vars
    ScheduledThreadPoolExecutor executor;
    // Gesture Detector
    private GestureDetectorCompat mGestureDetector;


    public Snackbar snackbar;
    private static final String TAG = "AttackAction Screen";
    // These maps are static, so values loaded by an earlier instance of this screen stay until
    // they are overwritten. Keys follow the scheme described above the "Generals List" read in
    // onStart.
    /**
     * These static maps outlive any single activity instance and are shared across recreations, so
     * entries from an earlier screen stay until removed.
     */
    public static HashMap<String, String> generalsInformation = new HashMap<>();
    public static HashMap<String, Integer> equipmentFragments = new HashMap<>();
    /**
     * Static map shared by every instance of this screen and reset to all-true by each onCreate.
     */
    // Only queued generals are written here, always as false. A general missing from the map has
    // no entry rather than a true value.
    public static HashMap<Integer, Boolean> generalsAvailable = new HashMap<>();
    public static HashMap<String, Map<String, Object>> queuedWoundedDocuments = new HashMap<String, Map<String, Object>>();
    public static HashMap<String, Map<String, Object>> queuedAwayDocuments = new HashMap<String, Map<String, Object>>();
    public static FirebaseUser user;
    // This must be non-null before onStart, since it becomes a document id for the battle log and
    // a collection id for the defender.
    /**
     * The defender's collection name under "Kingdoms" and document id under Rankings. Every read
     * in the chain uses it, so it must be set before the chain starts and stay unchanged while it
     * runs.
     */
    /**
     * This is static, so it is shared by all instances. It names the kingdom collection used by
     * the castle-health write and must be set before that write.
     */
    /**
     * Name of the defender's collection under the current round's "Kingdoms" document. Defender
     * reads and writes build their paths from it.
     */
    public static String targetReference;
    public static String userID;
    // 0 means no general is selected. The attack button checks for a value above 0. Because this
    // field is static, a selection can carry over into a later instance of this screen.
    /**
     * These statics must be set before the chain starts. generalChoice picks the attacker's
     * "General N" document. targetReference is the defender's id, used both as an Adventure
     * Rankings document id and as the Kingdoms collection name.
     */
    /**
     * Prefix for the equipment codes: generalChoice 2 yields "2W", "2A" and "2T".
     */
    /**
     * These static fields are shared by every instance of this activity. The report reads
     * generalChoice, targetReference and userID at build time, so they must hold the current
     * battle's values before createBattleReportMap runs.
     */
    public static int generalChoice;
    /**
     * These static references are overwritten by every onCreate, so the most recently created
     * instance decides them for all.
     */
    //defender (target) info
    public static DocumentReference continentRef, userProvinceRef;

    // Shared by every screen that reads the signed-in player's documents.
    // top level references to firestore
    public static CollectionReference userProfileRef, userPlayerRef, rankingRef, provinceRankingRef;

    /**
     * This is static, and destroyKingdom forwards this value instead of its attackerStrategy
     * argument.
     */
    public static TypeStrategy attackStrategyChoice;

    //database variable
    public FirebaseFirestore db;

    /**
     * Each unit slot starts null, so code reading unit1 to unit6 must handle an empty slot; slot N
     * pairs with seek bar unitNq.
     */
    public TypeUnit unit1 = null;
    public TypeUnit unit2 = null;
    public TypeUnit unit3 = null;
    public TypeUnit unit4 = null;
    public TypeUnit unit5 = null;
    public TypeUnit unit6 = null;



    ImageView truesightLog;
    ImageView truesightLog_ready;

    SeekBar unit1q;
    SeekBar unit2q;
    SeekBar unit3q;
    SeekBar unit4q;
    SeekBar unit5q;
    SeekBar unit6q;



    /**
     * The attacker and defender values are read only through adjustEfficiency. Change them before
     * calling it, or the displayed percentages go stale.
     */
    /**
     * The building destruction in destroyKingdom reads this field. Elsewhere in that method, the
     * parameter of the same name shadows it.
     */
    private int attackerKS, defenderKS, attackerLand, defenderLand;
    /**
     * Seconds. Retaliation is allowed while the current time in seconds is at or below this.
     */
    private long retalTimestamp;



    double lrBonusDef = 1;
    double mrBonusDef = 1;
    double srBonusDef = 1;
    double ldBonusDef = 1;
    double hdBonusDef = 1;
    double mBonusDef = 1;
    private PopupWindow popupWindow;

    /**
     * Combined cap for the six bars, not a per-unit limit.
     */
    public int tenPercentMilitary = 0;
    /**
     * Stays 0 until the retaliation snapshot has loaded.
     */
    /**
     * Nonzero means defenderKS is already set, and getKingdomStrengths skips the Rankings read.
     */
    public int retalSnapshotKS = 0;


    double ironforgedBonus = 0;
    double ironforgedBonusD = 0;

    double grievousWoundReduction = 0;
    double grievousWoundReductionD = 0;


    int salvagedA = 0;
    int salvagedD = 0;


    //Datastores
    /**
     * Static, so every instance of this activity shares one map. Clearing it in one instance
     * cancels nothing in another, but drops the other instance's handles too.
     */
    /**
     * Declared without an initializer, so this stays null until assigned; being static, it is
     * shared by every instance of this activity.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    //Used for annon class variable access
    PlayerAccount this_player;

    private ConnectivityManager.NetworkCallback networkCallback;


    /**
     * Both logs iterate newest-key-first only if keys sort as strings: reverseOrder compares
     * lexicographically, so "9" comes before "10", and keys of equal length order correctly.
     */
    public TreeMap<String, Object> truesightLogs = new TreeMap<String, Object>(Collections.reverseOrder());
    // Keys sort in descending string order, so iteration yields the greatest key first. Each
    // snapshot merges into this map, so keys from earlier snapshots stay.
    public TreeMap<String, Object> battleLog = new TreeMap<String, Object>(Collections.reverseOrder());

    // What battleReport shows of the last battle, keyed as battleReport reads it. battleScript
    // fills in the battle and completeBattleReport the results.
    public HashMap<String, Object> battleReportScreenMap = new HashMap<>();


    /**
     * The map is public and mutable, so outside code can add or overwrite entries after
     * initializeCoordinates has filled it.
     */
    public HashMap<String, String> coordinateImageMap = new HashMap<>();
    private ListenerRegistration battleLogListener, militaryListener, militaryWoundedListener, militaryAwayListener;
    private boolean bottomfeeding = false;

    //Number of Firestore replies still being waited on.
    /**
     * Counts reads in flight. Each step raises it before its request and lowers it once the reply
     * is used. Only success paths lower it, so a failed read or missing document leaves it raised
     * and the chain ends there.
     */
    /**
     * Counts Firestore reads still outstanding. It is incremented before each request and
     * decremented in its success listener.
     */
    /**
     * Number of castle-health writes started by this instance that have not yet completed.
     */
    /**
     * Count of Firestore requests still in flight. It is raised before each request is sent and
     * lowered in that request's callback, so it is zero only when every reply has arrived. In
     * deleteKingdom it is lowered only in success listeners. In createAttackerLog it is lowered on
     * completion, whether the write succeeded or failed.
     */
    // This keeps track of Firestore replies waiting to exit out.
    public int waitingFirestoreReply = 0;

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

    /*
     * Activity for an attack between two sides. It shows both sides' efficiencies and a popup, and
     * runs timed work that must be cancelled whenever the activity stops or restarts.
     */

    // Maps board coordinates ("x,y") to image names.
    private void initializeCoordinates() {
        // Keys are exact "x,y" strings with no spaces, so a lookup must build the key the same
        // way. Any other point, or a differently formatted one, gets null back. Many coordinates
        // share one image name, so the map can't be reversed. Putting a key that is already
        // present replaces its earlier name, so only the last entry for a coordinate counts.
        coordinateImageMap.put("1016,902", "lr1");
        coordinateImageMap.put("971,950", "mr1");
        coordinateImageMap.put("927,907", "sr1");
        coordinateImageMap.put("1017,818", "m1");
        coordinateImageMap.put("1064,863", "lrd1");
        coordinateImageMap.put("1190,865", "mrd1");
        coordinateImageMap.put("1190,955", "srd1");
        coordinateImageMap.put("1123,889", "lr2");
        coordinateImageMap.put("1166,889", "lr3");
        coordinateImageMap.put("1116,809", "md1");
        coordinateImageMap.put("1184,809", "lr2");
        coordinateImageMap.put("1010,666", "lr2");
        coordinateImageMap.put("955,757", "lr2");
        coordinateImageMap.put("917,739", "lr3");
        coordinateImageMap.put("1012,706", "lr2");
        coordinateImageMap.put("1012,787", "mr2");
        coordinateImageMap.put("893,788", "sr2");
        coordinateImageMap.put("893,659", "m2");
        coordinateImageMap.put("946,708", "lrd2");
        coordinateImageMap.put("946,642", "mrd2");
        coordinateImageMap.put("1052,642", "srd2");
        coordinateImageMap.put("1219,809", "md2");
        coordinateImageMap.put("1384,808", "lr3");
        coordinateImageMap.put("1218,707", "mr3");
        coordinateImageMap.put("1385,610", "sr3");
        coordinateImageMap.put("1384,418", "m3");
        coordinateImageMap.put("1204,538", "lrd3");
        coordinateImageMap.put("1210,667", "lr4");
        coordinateImageMap.put("1351,589", "lr4");
        coordinateImageMap.put("1351,482", "lr4");
        coordinateImageMap.put("1238,551", "lr5");
        coordinateImageMap.put("1238,621", "lr5");
        coordinateImageMap.put("1326,573", "lr5");
        coordinateImageMap.put("1326,530", "lr5");
        coordinateImageMap.put("1267,563", "lr6");
        coordinateImageMap.put("948,538", "mrd3");
        coordinateImageMap.put("948,616", "lr4");
        coordinateImageMap.put("1175,616", "lr4");
        coordinateImageMap.put("1175,574", "lr4");
        coordinateImageMap.put("990,574", "lr5");
        coordinateImageMap.put("854,491", "lr4");
        coordinateImageMap.put("854,600", "lr5");
        coordinateImageMap.put("948,412", "srd3");
        coordinateImageMap.put("570,411", "md3");
        coordinateImageMap.put("816,566", "lr4");
        coordinateImageMap.put("710,706", "mr4");
        coordinateImageMap.put("575,585", "sr4");
        coordinateImageMap.put("308,585", "m4");
        coordinateImageMap.put("309,1004", "lrd4");
        coordinateImageMap.put("466,1004", "mrd4");
        coordinateImageMap.put("466,825", "srd4");
        coordinateImageMap.put("351,713", "lr5");
        coordinateImageMap.put("350,824", "lr5");
        coordinateImageMap.put("429,960", "lr5");
        coordinateImageMap.put("348,961", "lr5");
        coordinateImageMap.put("36,1005", "md4");
        coordinateImageMap.put("931,996", "lr1");
        coordinateImageMap.put("975,1043", "mr1");
        coordinateImageMap.put("932,1075", "sr1");
        coordinateImageMap.put("849,996", "m1");
        coordinateImageMap.put("892,951", "lrd1");
        coordinateImageMap.put("892,818", "mrd1");
        coordinateImageMap.put("976,818", "srd1");
        coordinateImageMap.put("914,880", "mr2");
        coordinateImageMap.put("914,841", "mr3");
        coordinateImageMap.put("840,901", "md1");
        coordinateImageMap.put("840,822", "mr2");
        coordinateImageMap.put("675,998", "mr2");
        coordinateImageMap.put("786,1041", "mr2");
        coordinateImageMap.put("773,1086", "mr3");
        coordinateImageMap.put("742,999", "lr2");
        coordinateImageMap.put("822,999", "mr2");
        coordinateImageMap.put("821,1118", "sr2");
        coordinateImageMap.put("675,1118", "m2");
        coordinateImageMap.put("736,1054", "lrd2");
        coordinateImageMap.put("645,1053", "mrd2");
        coordinateImageMap.put("645,963", "srd2");
        coordinateImageMap.put("823,784", "md2");
        coordinateImageMap.put("823,644", "lr3");
        coordinateImageMap.put("710,795", "mr3");
        coordinateImageMap.put("561,645", "sr3");
        coordinateImageMap.put("358,648", "m3");
        coordinateImageMap.put("512,805", "lrd3");
        coordinateImageMap.put("660,801", "mr4");
        coordinateImageMap.put("545,674", "mr4");
        coordinateImageMap.put("432,674", "mr4");
        coordinateImageMap.put("527,777", "mr5");
        coordinateImageMap.put("601,777", "mr5");
        coordinateImageMap.put("535,701", "mr5");
        coordinateImageMap.put("494,704", "mr5");
        coordinateImageMap.put("537,748", "mr6");
        coordinateImageMap.put("511,1051", "mrd3");
        coordinateImageMap.put("618,1053", "mr4");
        coordinateImageMap.put("622,831", "mr4");
        coordinateImageMap.put("564,831", "mr4");
        coordinateImageMap.put("565,1012", "mr5");
        coordinateImageMap.put("445,1152", "mr4");
        coordinateImageMap.put("591,1152", "mr5");
        coordinateImageMap.put("356,1051", "srd3");
        coordinateImageMap.put("357,1387", "md3");
        coordinateImageMap.put("545,1204", "lr4");
        coordinateImageMap.put("729,1302", "mr4");
        coordinateImageMap.put("612,1371", "sr4");
        coordinateImageMap.put("611,1638", "m4");
        coordinateImageMap.put("1035,1638", "lrd4");
        coordinateImageMap.put("1035,1521", "mrd4");
        coordinateImageMap.put("840,1520", "srd4");
        coordinateImageMap.put("704,1599", "mr5");
        coordinateImageMap.put("842,1599", "mr5");
        coordinateImageMap.put("991,1554", "mr5");
        coordinateImageMap.put("992,1604", "mr5");
        coordinateImageMap.put("1036,1958", "md4");
        coordinateImageMap.put("1017,1079", "lr1");
        coordinateImageMap.put("1067,1040", "mr1");
        coordinateImageMap.put("1103,1075", "sr1");
        coordinateImageMap.put("1018,1160", "m1");
        coordinateImageMap.put("974,1117", "lrd1");
        coordinateImageMap.put("849,1117", "mrd1");
        coordinateImageMap.put("849,1032", "srd1");
        coordinateImageMap.put("914,1095", "sr2");
        coordinateImageMap.put("872,1095", "sr3");
        coordinateImageMap.put("929,1165", "md1");
        coordinateImageMap.put("852,1165", "sr2");
        coordinateImageMap.put("1021,1334", "sr2");
        coordinateImageMap.put("1065,1238", "sr2");
        coordinateImageMap.put("1113,1238", "sr3");
        coordinateImageMap.put("1022,1257", "lr2");
        coordinateImageMap.put("1022,1199", "mr2");
        coordinateImageMap.put("1148,1199", "sr2");
        coordinateImageMap.put("1149,1332", "m2");
        coordinateImageMap.put("1084,1272", "lrd2");
        coordinateImageMap.put("1084,1355", "mrd2");
        coordinateImageMap.put("983,1361", "srd2");
        coordinateImageMap.put("823,1203", "md2");
        coordinateImageMap.put("647,1203", "lr3");
        coordinateImageMap.put("822,1305", "mr3");
        coordinateImageMap.put("665,1397", "sr3");
        coordinateImageMap.put("665,1579", "m3");
        coordinateImageMap.put("834,1467", "lrd3");
        coordinateImageMap.put("834,1337", "sr4");
        coordinateImageMap.put("696,1417", "sr4");
        coordinateImageMap.put("697,1521", "sr4");
        coordinateImageMap.put("802,1450", "sr5");
        coordinateImageMap.put("805,1387", "sr5");
        coordinateImageMap.put("726,1436", "sr5");
        coordinateImageMap.put("726,1469", "sr5");
        coordinateImageMap.put("778,1440", "sr6");
        coordinateImageMap.put("1081,1468", "mrd3");
        coordinateImageMap.put("1077,1382", "sr4");
        coordinateImageMap.put("863,1382", "sr4");
        coordinateImageMap.put("863,1428", "sr4");
        coordinateImageMap.put("1036,1427", "sr5");
        coordinateImageMap.put("1178,1518", "sr4");
        coordinateImageMap.put("1176,1411", "sr5");
        coordinateImageMap.put("1081,1584", "srd3");
        coordinateImageMap.put("1450,1582", "md3");
        coordinateImageMap.put("1233,1456", "lr4");
        coordinateImageMap.put("1334,1310", "mr4");
        coordinateImageMap.put("1445,1410", "sr4");
        coordinateImageMap.put("1773,1410", "m4");
        coordinateImageMap.put("1772,969", "lrd4");
        coordinateImageMap.put("1559,969", "mrd4");
        coordinateImageMap.put("1559,1137", "srd4");
        coordinateImageMap.put("1727,1303", "sr5");
        coordinateImageMap.put("1728,1140", "sr5");
        coordinateImageMap.put("1602,1021", "sr5");
        coordinateImageMap.put("1723,1020", "sr5");
        coordinateImageMap.put("1961,968", "md4");
        coordinateImageMap.put("1101,995", "lr1");
        coordinateImageMap.put("1064,953", "mr1");
        coordinateImageMap.put("1102,909", "sr1");
        coordinateImageMap.put("1188,997", "m1");
        coordinateImageMap.put("1147,1039", "lrd1");
        coordinateImageMap.put("1147,1161", "mrd1");
        coordinateImageMap.put("1058,1161", "srd1");
        coordinateImageMap.put("1128,1090", "m2");
        coordinateImageMap.put("1128,1138", "m3");
        coordinateImageMap.put("1207,1073", "md1");
        coordinateImageMap.put("1207,1149", "m2");
        coordinateImageMap.put("1364,994", "m2");
        coordinateImageMap.put("1256,944", "m2");
        coordinateImageMap.put("1263,904", "m3");
        coordinateImageMap.put("1295,984", "lr2");
        coordinateImageMap.put("1220,982", "mr2");
        coordinateImageMap.put("1219,864", "sr2");
        coordinateImageMap.put("1353,864", "m2");
        coordinateImageMap.put("1300,922", "lrd2");
        coordinateImageMap.put("1380,920", "mrd2");
        coordinateImageMap.put("1384,1021", "srd2");
        coordinateImageMap.put("1205,1199", "md2");
        coordinateImageMap.put("1205,1362", "lr3");
        coordinateImageMap.put("1317,1200", "mr3");
        coordinateImageMap.put("1463,1346", "sr3");
        coordinateImageMap.put("1698,1344", "m3");
        coordinateImageMap.put("1507,1164", "lrd3");
        coordinateImageMap.put("1371,1191", "m4");
        coordinateImageMap.put("1485,1316", "m4");
        coordinateImageMap.put("1617,1316", "m4");
        coordinateImageMap.put("1498,1201", "m5");
        coordinateImageMap.put("1431,1213", "m5");
        coordinateImageMap.put("1503,1293", "m5");
        coordinateImageMap.put("1544,1293", "m5");
        coordinateImageMap.put("1497,1241", "m6");
        coordinateImageMap.put("1502,925", "mrd3");
        coordinateImageMap.put("1406,927", "m4");
        coordinateImageMap.put("1406,1157", "m4");
        coordinateImageMap.put("1456,1157", "m4");
        coordinateImageMap.put("1456,975", "m5");
        coordinateImageMap.put("1579,839", "m4");
        coordinateImageMap.put("1453,843", "m5");
        coordinateImageMap.put("1681,924", "srd3");
        coordinateImageMap.put("1681,614", "md3");
        coordinateImageMap.put("1491,802", "lr4");
        coordinateImageMap.put("1334,711", "mr4");
        coordinateImageMap.put("1444,639", "sr4");
        coordinateImageMap.put("1444,360", "m4");
        coordinateImageMap.put("1005,360", "lrd4");
        coordinateImageMap.put("1005,493", "mrd4");
        coordinateImageMap.put("1194,494", "srd4");
        coordinateImageMap.put("1316,404", "m5");
        coordinateImageMap.put("1198,403", "m5");
        coordinateImageMap.put("1050,464", "m5");
        coordinateImageMap.put("1050,401", "m5");
        coordinateImageMap.put("1006,43", "md4");
        // The four corner coordinates (37 and 1960 / 1957 and 43) each get their own name here.
        // Moving any of them changes what a tap at that exact point resolves to.
        coordinateImageMap.put("37,43", "lr6");
        coordinateImageMap.put("37,1957", "mr6");
        coordinateImageMap.put("1960,1957", "sr6");
        coordinateImageMap.put("1960,43", "m6");
        coordinateImageMap.put("216,201", "lrd5");
        coordinateImageMap.put("949,201", "lrd5");
        coordinateImageMap.put("949,85", "lrd5");
        coordinateImageMap.put("164,85", "lrd6");
        coordinateImageMap.put("224,141", "lrd6");
        coordinateImageMap.put("868,141", "lrd6");
        coordinateImageMap.put("950,366", "lrd5");
        coordinateImageMap.put("478,366", "lrd6");
        coordinateImageMap.put("401,295", "lrd6");
        coordinateImageMap.put("867,291", "lrd6");
        coordinateImageMap.put("570,517", "lrd5");
        coordinateImageMap.put("235,518", "lrd5");
        coordinateImageMap.put("112,229", "lrd5");
        coordinateImageMap.put("112,941", "lrd6");
        coordinateImageMap.put("252,940", "lrd6");
        coordinateImageMap.put("155,494", "lrd6");
        coordinateImageMap.put("150,899", "lrd6");
        coordinateImageMap.put("198,899", "lrd6");
        coordinateImageMap.put("192,1768", "mrd5");
        coordinateImageMap.put("192,1055", "mrd5");
        coordinateImageMap.put("313,1055", "mrd5");
        coordinateImageMap.put("313,1546", "mrd6");
        coordinateImageMap.put("256,1603", "mrd6");
        coordinateImageMap.put("253,1114", "mrd6");
        coordinateImageMap.put("66,1055", "mrd5");
        coordinateImageMap.put("66,1825", "mrd6");
        coordinateImageMap.put("123,1769", "mrd6");
        coordinateImageMap.put("120,1114", "mrd6");
        coordinateImageMap.put("513,1385", "mrd5");
        coordinateImageMap.put("513,1707", "mrd5");
        coordinateImageMap.put("217,1889", "mrd5");
        coordinateImageMap.put("965,1889", "mrd6");
        coordinateImageMap.put("965,1694", "mrd6");
        coordinateImageMap.put("460,1832", "mrd6");
        coordinateImageMap.put("890,1832", "mrd6");
        coordinateImageMap.put("890,1773", "mrd6");
        coordinateImageMap.put("1783,1797", "srd5");
        coordinateImageMap.put("1084,1798", "srd5");
        coordinateImageMap.put("1084,1647", "srd5");
        coordinateImageMap.put("1552,1647", "srd6");
        coordinateImageMap.put("1641,1726", "srd6");
        coordinateImageMap.put("1169,1727", "srd6");
        coordinateImageMap.put("1084,1932", "srd5");
        coordinateImageMap.put("1855,1932", "srd6");
        coordinateImageMap.put("1787,1870", "srd6");
        coordinateImageMap.put("1166,1871", "srd6");
        coordinateImageMap.put("1452,1497", "srd5");
        coordinateImageMap.put("1831,1497", "srd5");
        coordinateImageMap.put("1908,1795", "srd5");
        coordinateImageMap.put("1908,1026", "srd6");
        coordinateImageMap.put("1802,1026", "srd6");
        coordinateImageMap.put("1865,1463", "srd6");
        coordinateImageMap.put("1866,1065", "srd6");
        coordinateImageMap.put("1830,1065", "srd6");
        coordinateImageMap.put("1830,233", "md5");
        coordinateImageMap.put("1830,923", "md5");
        coordinateImageMap.put("1709,923", "md5");
        coordinateImageMap.put("1709,475", "md6");
        coordinateImageMap.put("1767,416", "md6");
        coordinateImageMap.put("1765,868", "md6");
        coordinateImageMap.put("1934,923", "md5");
        coordinateImageMap.put("1934,178", "md6");
        coordinateImageMap.put("1876,235", "md6");
        coordinateImageMap.put("1874,867", "md6");
        coordinateImageMap.put("1555,633", "md5");
        coordinateImageMap.put("1554,297", "md5");
        coordinateImageMap.put("1804,115", "md5");
        coordinateImageMap.put("1097,114", "md6");
        coordinateImageMap.put("1097,293", "md6");
        coordinateImageMap.put("1658,163", "md6");
        coordinateImageMap.put("1161,163", "md6");
        coordinateImageMap.put("1161,221", "md6");

    }


    /**
     * This reads both text views by id, so it must run after the layout holding them is set and on
     * the UI thread. If findViewById returns null, the setText calls fail.
     */
    private void adjustEfficiency() {
        TextView attackerTextView = findViewById(R.id.attacker_efficiency);
        TextView defenderTextView = findViewById(R.id.defender_efficiency);

        // The four values go in the order attackerLand, defenderLand, attackerKS, defenderKS. Both
        // calls must use that order. Swapping land and KS would still compile but give different
        // numbers.
        int attackerEfficiency =
                AttackController.attackerEfficiency(this.attackerLand, this.defenderLand, this.attackerKS, this.defenderKS);
        int defenderEfficiency =
                AttackController.defenderEfficiency(this.attackerLand, this.defenderLand, this.attackerKS, this.defenderKS);
        // This is shown as a whole percent. For example, 75 displays as "Attacker Efficiency:
        // 75%".
        attackerTextView
                .setText("Attacker Efficiency: " + (attackerEfficiency) + "%");
        defenderTextView
            .setText("Defender Efficiency: " + (defenderEfficiency) + "%");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Timers and callbacks are torn down again before the game screen is opened. Without this,
        // the work set up in openGameScreen would run alongside leftovers from before the stop.
        prepForNewIntent();
        openGameScreen();
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // onStop repeats the dismiss because a stop can follow a pause in which the popup was
        // shown again. Dismissing a popup that isn't showing does nothing.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Scheduled work is stopped on every stop, not only when the activity is finished. A
        // backgrounded activity therefore has no live timers until onRestart opens the game screen
        // again.
        prepForNewIntent();
    }

    /**
     * This runs on onStop and again on onRestart, which follows onStop. So it must tolerate a
     * second call with an empty map and an executor that is already shut down. Both are no-ops for
     * the map and the executor.
     */
    public void prepForNewIntent() {
        unregisterNetworkCallback();
        // Each future is cancelled before the executor is shut down. A ScheduledThreadPoolExecutor
        // by default still runs delayed tasks already queued after shutdown(), so without these
        // cancels pending work could fire after the activity has stopped.
        for(Map.Entry<Object, ScheduledFuture<?>> entry : scheduledFutures.entrySet()){
            // false lets a task that is already running finish. Only runs that have not started
            // yet are prevented, so a task may still be mid-run when this method returns.
            entry.getValue().cancel(false);
        }
        // Clearing after the loop drops the handles of futures that are now cancelled. The next
        // schedule starts from an empty map instead of cancelling stale entries again.
        scheduledFutures.clear();
        // After shutdown() this executor rejects new tasks. Anything scheduled later needs a new
        // executor assigned to this field.
        executor.shutdown();
    }

    /*
     * Screen for sending an attack on the kingdom named by targetReference. The player picks a
     * general, a strategy and how many of each unit to send. Player data is read from documents under
     * userPlayerRef. Both static references must be set before this activity starts, because onStart
     * builds document paths from them.
     */


    // The snapshot listeners are registered with this activity as scope, so Firestore detaches
    // them when the activity stops. That is why they can be added again on every start without
    // stacking up.
    @Override
    protected void onStart() {
        super.onStart();
        //Initialize the token's listener for invalid key's indicating you've logged in on another device.
        //Check to see if key lines up, if it doesn't, logout of device.
        userPlayerRef.document("Login Token")
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        // Listen for changes to the document
                        if (e != null) {
                            Log.w("AttackAction Screen", "Listen for token failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {
                            // If there is no stored key or no local login_key, the check is
                            // skipped. Any exception during the comparison is swallowed, so it
                            // never forces a logout.
                            String localKey = snapshot.getString("key");
                            if (localKey != null) {
                                try {
                                    //If the local key doesn't match the login_key, you've logged in elsewhere.
                                    if (PlayerAccount.login_key != null) {
                                        // The comparison ignores case, so keys that differ only in
                                        // letter case count as a match.
                                        if (!localKey.equalsIgnoreCase(PlayerAccount.login_key)) {
                                            openLoginActivity();
                                        }
                                    }
                                }
                                catch (Exception ignored) {}
                            }
                        } else {
                            Log.d("AttackAction Screen", "General data is null.");
                        }
                    }
                });

        //Determine the number of currently available generals they can send.
        userPlayerRef.document("Queued Objects").collection("Generals")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // Example: a race maximum of 4 with 3 generals queued leaves 1 available.
                        int maxGens = DataRace.getMaxGenerals(PlayerAccount.player_race);
                        int usedGens = queryDocumentSnapshots.size();
                        int availableGens = maxGens - usedGens;

                        updateAvailableGens(availableGens);

                        //Mark every queued general as non-available in the HashMap.
                        for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                            // The "ID" field must hold an integer. Otherwise parseInt throws and
                            // the remaining generals are not marked.
                            int tempID = Integer.parseInt(document.get("ID").toString());
                            generalsAvailable.put(tempID, false);
                        }
                    }
                });

        //Get each general's equipment information. Stored as 1W (Weapon for General 1), 1A-4A, 1T-4T, DW (Default Weapon), DA (Default Armor),
        //DT (Default Trinket).
        userPlayerRef.document("Generals List")
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // Each value is stored as its toString form. Entries here overwrite the
                        // defaults set by initializeGeneralsList.
                        Map<String, Object> tempMap = documentSnapshot.getData();
                        for (Map.Entry<String, Object> entry : tempMap.entrySet()) {
                            generalsInformation.put(entry.getKey(), entry.getValue().toString());
                        }
                    }
                });

        //Get the count of each equipment fragment.
        userPlayerRef.document("Equipment Fragments")
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            Map<String, Object> tempMap = documentSnapshot.getData();
                            for (Map.Entry<String, Object> entry : tempMap.entrySet()) {
                                // Each fragment count must be an integer string. One non-numeric
                                // value throws and stops the loop.
                                equipmentFragments.put(entry.getKey(), Integer.parseInt(entry.getValue().toString()));
                            }
                        }
                    }
                });


        //Call truesightLogsOff to ensure the truesightlog_ready logo isn't showing.
        truesightLogsOff();
        truesightLog_ready = this.findViewById(R.id.truesightLogReady);

        truesightLog = this.findViewById(R.id.truesightLog);
        truesightLog.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View truesightlogsView = inflater.inflate(R.layout.truesight_logs, null);

                // The window is focusable, so it takes input while shown. A touch anywhere on its
                // content dismisses it.
                popupWindow = new PopupWindow(truesightlogsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                getTruesightLogs(truesightlogsView);

                popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

                truesightlogsView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        popupWindow.dismiss();
                        return true;
                    }
                });
            }
        });

        //Turn on the active listener to show any Military Snapshot changes
        militaryListener = userPlayerRef.document("Player Military")
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        // Listen for changes to the document
                        if (e != null) {
                            Log.w("AttackAction Screen", "Listen for military failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {
                            Log.d("AttackAction Screen", "Player Military snapshot updated due to changes");
                            // putAll merges into the shared snapshot. A field removed from the
                            // document keeps its last value there.
                            PlayerAccount.playerMilitarySnapshot.putAll(snapshot.getData());
                            PlayerAccount.player_military_obj.updateMilitary();

                            //Update the units allowed to go to war.
                            updateAllowableUnits();

                            //Setup counter to set unit types to their respective seekbars.
                            int counter = 1;
                            for (Map.Entry<TypeUnit, Integer> entry : PlayerAccount.player_military_obj.player_units.entrySet()) {
                                switch (counter) {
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
                                populateMilitaryPage(entry.getKey(), entry.getValue(), counter);
                                counter++;
                            }
                        } else {
                            Log.d("AttackAction Screen", "Player Military data is null.");
                        }
                    }
                });


        //Turn on the active listener to show any Military Away Snapshot changes
        militaryAwayListener = userPlayerRef.document("Away Military")
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        // Listen for changes to the document
                        if (e != null) {
                            Log.w("AttackAction Screen", "Listen for military away failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {
                            Log.d("AttackAction Screen", "Player Military Away snapshot updated due to changes");
                            // The away snapshot is merged the same way as the home snapshot.
                            // Allowable units are recomputed so units that have left cannot be
                            // sent again.
                            PlayerAccount.militaryAwaySnapshot.putAll(snapshot.getData());
                            PlayerAccount.player_military_obj.updateAwayMilitary();

                            //Update the units allowed to go to war.
                            updateAllowableUnits();

                        } else {
                            Log.d("AttackAction Screen", "Player Military data is null.");
                        }
                    }
                });


        battleLogListener = userPlayerRef.document("Logs")
                .collection("Battle Logs")
                .document(targetReference)
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("AttackAction Screen", "Listen for BattleLog failed.", e);
                            return;
                        }
                        if (snapshot != null && snapshot.exists()) {
                            Log.d("AttackAction Screen", "BattleLog snapshot updated due to changes");
                            HashMap<String, Object> tempMap = new HashMap<>();
                            tempMap.putAll(snapshot.getData());

                            for (Map.Entry<String, Object> entry : tempMap.entrySet()) {
                                // Values are stored as strings, whatever their Firestore type.
                                battleLog.put(entry.getKey(), entry.getValue().toString());
                            }
                            //Display the battle log on screen.
                            updateBattleLog();
                        } else {
                            Log.d("AttackAction Screen", "BattleLog data is null.");
                        }
                    }
                });


        // This is the attack button. It is looked up by the same id that updateAvailableGens
        // disables.
        Button button_heal = findViewById(R.id.battleAction_button);
        button_heal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                //You must select a general to attack with.
                if (generalChoice > 0) {
                    getAttackerUnitNumbers();
                } else {
                    snackBarMaker("You must select a general before attacking!", 0);
                }
            }
        });

        //Called to update the list of units you have allowed to go to war.
        updateAllowableUnits();

        //Notify players Bottom feeding leads to less power gained and less resources received
        if (bottomfeeding) {
            Toast noThisisPatrick = Toast.makeText(this, "Attacking a much smaller or larger target can reduce your attack power or gains.", Toast.LENGTH_LONG);
            noThisisPatrick.show();
        }

    }

    // Only a count of exactly 0 disables the attack button and turns it grey. The button is not
    // re-enabled here.
    private void updateAvailableGens(int availableGens) {
        TextView textView = this.findViewById(R.id.generals_text);
        textView.setText("Available Generals:\n" + availableGens);

        if (availableGens == 0) {
            textView.setBackgroundColor(Color.RED);
            textView.setTextColor(Color.BLACK);

            Button attackButton = this.findViewById(R.id.battleAction_button);
            attackButton.setEnabled(false);
            attackButton.setBackgroundColor(Color.parseColor("#808080"));
        }
    }

    // These defaults keep every general lookup key present, so the selection screens show "None"
    // or a generic name until Firestore data replaces them.
    private void initializeGeneralsList(){
        //Initialize all general weapon, armor, trinket name variables to none
        generalsInformation.put("1W", "None");
        generalsInformation.put("1A", "None");
        generalsInformation.put("1T", "None");
        generalsInformation.put("2W", "None");
        generalsInformation.put("2A", "None");
        generalsInformation.put("2T", "None");
        generalsInformation.put("3W", "None");
        generalsInformation.put("3A", "None");
        generalsInformation.put("3T", "None");
        generalsInformation.put("4W", "None");
        generalsInformation.put("4A", "None");
        generalsInformation.put("4T", "None");

        generalsInformation.put("DW", "None");
        generalsInformation.put("DA", "None");
        generalsInformation.put("DT", "None");

        generalsInformation.put("1Name", "General 1");
        generalsInformation.put("2Name", "General 2");
        generalsInformation.put("3Name", "General 3");
        generalsInformation.put("4Name", "General 4");
    }

    /***** Strategy Code *****/
    private void standardStrategy_On() {
        ImageView image_off = this.findViewById(R.id.standard_strategy_grey);
        ImageView image_on = this.findViewById(R.id.standard_strategy);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);
        attackStrategyChoice = TypeStrategy.STANDARD;
    }

    private void standardStrategy_Off() {
        ImageView image_off = this.findViewById(R.id.standard_strategy_grey);
        ImageView image_on = this.findViewById(R.id.standard_strategy);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }


    private void rushStrategy_On() {
        ImageView image_off = this.findViewById(R.id.rush_strategy_grey);
        ImageView image_on = this.findViewById(R.id.rush_strategy);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);
        attackStrategyChoice = TypeStrategy.RUSH;
    }

    private void rushStrategy_Off() {
        ImageView image_off = this.findViewById(R.id.rush_strategy_grey);
        ImageView image_on = this.findViewById(R.id.rush_strategy);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }


    private void guardStrategy_On() {
        ImageView image_off = this.findViewById(R.id.guard_strategy_grey);
        ImageView image_on = this.findViewById(R.id.guard_strategy);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);
        attackStrategyChoice = TypeStrategy.GUARD;
    }

    private void guardStrategy_Off() {
        ImageView image_off = this.findViewById(R.id.guard_strategy_grey);
        ImageView image_on = this.findViewById(R.id.guard_strategy);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }


    private void precisionStrategy_On() {
        ImageView image_off = this.findViewById(R.id.precision_strategy_grey);
        ImageView image_on = this.findViewById(R.id.precision_strategy);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);
        attackStrategyChoice = TypeStrategy.PRECISION;
    }

    private void precisionStrategy_Off() {
        ImageView image_off = this.findViewById(R.id.precision_strategy_grey);
        ImageView image_on = this.findViewById(R.id.precision_strategy);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }


    private void powerShotStrategy_On() {
        ImageView image_off = this.findViewById(R.id.powerShot_strategy_grey);
        ImageView image_on = this.findViewById(R.id.powerShot_strategy);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);
        attackStrategyChoice = TypeStrategy.POWER_SHOT;
    }

    private void powerShotStrategy_Off() {
        ImageView image_off = this.findViewById(R.id.powerShot_strategy_grey);
        ImageView image_on = this.findViewById(R.id.powerShot_strategy);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }

    /***** General Selection Methods *******/

    /**
     * The general's name and equipment, as the attack popups show the chosen general.
     */
    static String generalEquipmentText(HashMap<String, String> generalsInformation, int general) {
        return generalsInformation.get(general + "Name") + "\nWeapon: " + StringController.titleStyleCapitals(generalsInformation.get(general + "W")) +
                "\nArmor: " + StringController.titleStyleCapitals(generalsInformation.get(general + "A")) +
                "\nTrinket: " + StringController.titleStyleCapitals(generalsInformation.get(general + "T"));
    }

    private void gen1_On() {
        ImageView image_off = this.findViewById(R.id.gen1b_image);
        ImageView image_on = this.findViewById(R.id.gen1_image);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);

        TextView equip_view = this.findViewById(R.id.equipment_attack_textview);
        equip_view.setText(generalEquipmentText(generalsInformation, 1));

        //Record the selected general.
        generalChoice = 1;
    }

    private void gen1_Off() {
        ImageView image_off = this.findViewById(R.id.gen1b_image);
        ImageView image_on = this.findViewById(R.id.gen1_image);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }


    private void gen2_On() {
        ImageView image_off = this.findViewById(R.id.gen2b_image);
        ImageView image_on = this.findViewById(R.id.gen2_image);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);

        TextView equip_view = this.findViewById(R.id.equipment_attack_textview);
        equip_view.setText(generalEquipmentText(generalsInformation, 2));

        generalChoice = 2;
    }

    private void gen2_Off() {
        ImageView image_off = this.findViewById(R.id.gen2b_image);
        ImageView image_on = this.findViewById(R.id.gen2_image);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }


    private void gen3_On() {
        ImageView image_off = this.findViewById(R.id.gen3b_image);
        ImageView image_on = this.findViewById(R.id.gen3_image);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);

        TextView equip_view = this.findViewById(R.id.equipment_attack_textview);
        equip_view.setText(generalEquipmentText(generalsInformation, 3));

        generalChoice = 3;

    }

    private void gen3_Off() {
        ImageView image_off = this.findViewById(R.id.gen3b_image);
        ImageView image_on = this.findViewById(R.id.gen3_image);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }


    private void gen4_On() {
        ImageView image_off = this.findViewById(R.id.gen4b_image);
        ImageView image_on = this.findViewById(R.id.gen4_image);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);

        TextView equip_view = this.findViewById(R.id.equipment_attack_textview);
        equip_view.setText(generalEquipmentText(generalsInformation, 4));

        generalChoice = 4;
    }

    private void gen4_Off() {
        ImageView image_off = this.findViewById(R.id.gen4b_image);
        ImageView image_on = this.findViewById(R.id.gen4_image);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }
    /***** END OF GENERAL SELECTION BOX *****/

    private void getAttackerUnitNumbers(){
        // The map is keyed by unit type. Slots with no unit all share the null key, so only the
        // last such slot's amount survives.
        HashMap<TypeUnit,Integer> attackerUnitNumbers = new HashMap<>();

        SeekBar unit1SeekBar = this.findViewById(R.id.unit1queueSeekbar);
        SeekBar unit2SeekBar = this.findViewById(R.id.unit2queueSeekbar);
        SeekBar unit3SeekBar = this.findViewById(R.id.unit3queueSeekbar);
        SeekBar unit4SeekBar = this.findViewById(R.id.unit4queueSeekbar);
        SeekBar unit5SeekBar = this.findViewById(R.id.unit5queueSeekbar);
        SeekBar unit6SeekBar = this.findViewById(R.id.unit6queueSeekbar);

        //Put the selected amount of each unit into the local attackerUnitNumbers
        attackerUnitNumbers.put(unit1, unit1SeekBar.getProgress());
        attackerUnitNumbers.put(unit2, unit2SeekBar.getProgress());
        attackerUnitNumbers.put(unit3, unit3SeekBar.getProgress());
        attackerUnitNumbers.put(unit4, unit4SeekBar.getProgress());
        attackerUnitNumbers.put(unit5, unit5SeekBar.getProgress());
        attackerUnitNumbers.put(unit6, unit6SeekBar.getProgress());

        int allUnitTotal = 0;

        //Reset Seekbars
        unit1SeekBar.setProgress(0);
        unit2SeekBar.setProgress(0);
        unit3SeekBar.setProgress(0);
        unit4SeekBar.setProgress(0);
        unit5SeekBar.setProgress(0);
        unit6SeekBar.setProgress(0);

        //Add up all unit values and make sure you did add something to attack.
        for (Map.Entry<TypeUnit, Integer> entry : attackerUnitNumbers.entrySet()) {
            allUnitTotal += entry.getValue();
        }

        if (allUnitTotal > 0) {
            defenderGeneral(attackerUnitNumbers);
        }
        else {
            snackBarMaker("You cannot attack without selecting troops.", 1);
        }

    }

    // This fetches the defender's generals for the current round and passes them, with the
    // attacker's amounts, to defenderCastleHealth. The counter goes up before the request so a
    // pending reply is visible at once.
    private void defenderGeneral(HashMap<TypeUnit,Integer> attackerUnitNumbers) {
        //Mark that we're waiting on a Firestore reply.
        waitingFirestoreReply++;

        //Get the General information of the defending kingdom...
        FirebaseFirestore.getInstance()
                .collection(RoundTimeController.getCurrentRound())
                .document("Kingdoms")
                .collection(targetReference)
                .document("Generals List")
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {

                        //The reply has arrived.
                        waitingFirestoreReply--;

                        // Values are converted to strings, the same as the attacker's own
                        // generalsInformation.
                        Map<String, Object> tempMap = documentSnapshot.getData();
                        HashMap<String, String> castlesGeneralList = new HashMap<>();
                        for (Map.Entry<String, Object> entry: tempMap.entrySet()) {
                            castlesGeneralList.put(entry.getKey(), entry.getValue().toString());
                        }

                        defenderCastleHealth(castlesGeneralList, attackerUnitNumbers);
                    }
                });
    }

    /*
     * Gathers the defender's state for an attack through a chain of Firestore reads. Each callback
     * starts the next step and passes along everything gathered so far, so the order is fixed and a
     * step runs only after all earlier ones succeeded.
     */


    //5. get latest info on defender kingdom (target)
    //5.1
    private void defenderCastleHealth (final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers){
        // First link of the chain. A missing Castle Health field makes the toString call throw
        // inside the callback, and the chain stops.
        waitingFirestoreReply++;
            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                    .collection(targetReference).document("Castle Health").get()
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            waitingFirestoreReply--;
                            Map<String, Object> data = documentSnapshot.getData();
                            // The value is parsed from its string form, so it must be a whole
                            // number within int range.
                            int castleHealthDefender = Integer.valueOf(data.get("Castle Health").toString());
                            defenderEquipment(castleHealthDefender, defenderGeneralInformation, attackerUnitNumbers);
                        }
                    });
    }

    //5.2
    private void defenderEquipment (final int castleHealthDefender, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers){
        waitingFirestoreReply++;
        try {FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("Equipment Fragments").get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        waitingFirestoreReply--;
                        HashMap<String, Integer>  defenderEquipment = new HashMap<>();
                        // A missing or empty Equipment Fragments document gives an empty map and
                        // the chain still continues. Equipment is the one read here that may be
                        // absent.
                        if (documentSnapshot.exists()) {
                            Map<String, Object> data = documentSnapshot.getData();

                            if (data != null && !data.isEmpty()) {
                                for (Map.Entry<String, Object> entry : data.entrySet()) {
                                    String slotName = entry.getKey();
                                    int tier = Integer.parseInt(entry.getValue().toString());
                                    defenderEquipment.put(slotName, tier);
                                }
                            }
                        }
                        defenderInfo (castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers);
                    }
                });
        } catch (Exception e){
            // If building the request throws, the chain carries on with no equipment rather than
            // stopping.
            HashMap<String, Integer>  defenderEquipment = new HashMap<>();
            defenderInfo (castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers);
        }
    }

    //5.3
    private void defenderInfo (final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers){
        waitingFirestoreReply++;
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("General")
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            // Only an existing General document lowers the counter and continues
                            // the chain.
                            if (document.exists()) {
                                waitingFirestoreReply--;
                                Map<String, Object> defenderInformation = document.getData();

                                //first check to see if protection status
                                Long protectionDefender = document.getLong("Protection");
                                boolean protectionStatus = ProtectionController.getProtectionStatus(protectionDefender);
                                // An unprotected defender goes on to the live strength lookup. A
                                // protected one outside the retaliation window stops the chain
                                // here with only a message.
                                if (protectionStatus == false) {
                                    //end protection manually
                                    ProtectionController.endProtectionManually(userPlayerRef, continentRef);
                                    getKingdomStrengths(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation);
                                } else if (Timestamp.now().getSeconds() <= retalTimestamp) {
                                    //end protection manually
                                    ProtectionController.endProtectionManually(userPlayerRef, continentRef);
                                    getKingdomStrengthsRetal(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, retalTimestamp);
                                } else {
                                    snackBarMaker("Unable to attack.\nThis player is under protection.", 0);
                                }
                            }
                        } else {
                            Log.d("AttackAction Screen", "Failed with: ", task.getException());
                        }
                    }
                });
    }

    //5.4
    private void getKingdomStrengths(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation) {
        waitingFirestoreReply++;
        // A nonzero retalSnapshotKS skips the Rankings read and reuses whatever the defenderKS
        // field already holds. With zero, the strength is read fresh under targetReference.
        if(retalSnapshotKS == 0) {
            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Continent Information")
                    .collection("Rankings").document(targetReference).get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();
                                if (document.exists()) {
                                    Map<String, Object> data = document.getData();
                                    waitingFirestoreReply--;
                                    defenderKS = Integer.parseInt(data.get("kingdom_strength").toString());
                                    // On every branch the attacker strength comes from the local
                                    // player object, never from Firestore.
                                    attackerKS = PlayerAccount.player_land_castles_obj.getKingdomStrength();
                                    getDefenderUnitNumbers(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderKS, attackerKS);
                                }
                            } else {
                                Log.d("AttackAction Screen", "Failed with: ", task.getException());
                            }
                        }
                    });
        }else {
            waitingFirestoreReply--;
            attackerKS = PlayerAccount.player_land_castles_obj.getKingdomStrength();
            getDefenderUnitNumbers(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderKS, attackerKS);
        }
    }

    //5.4-retal
    private void getKingdomStrengthsRetal(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation, final long retalTimestamp) {
        waitingFirestoreReply++;
        // The snapshot is read through userPlayerRef, not from the defender's kingdom under
        // targetReference.
        userPlayerRef.document("Retaliation Snapshot").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            waitingFirestoreReply--;
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                // The snapshot field is named by the retaliation timestamp as a
                                // decimal string, so a retalTimestamp of 1234 reads the field
                                // "1234". This parameter shadows the field of the same name.
                                Long rawValue = document.getLong(String.valueOf(retalTimestamp));

                                if (rawValue != null) {
                                    int defenderKS = Math.toIntExact(rawValue); // convert Long to int, throwing on overflow
                                    int attackerKS = PlayerAccount.player_land_castles_obj.getKingdomStrength();
                                    getDefenderUnitNumbers(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderKS, attackerKS);
                                } else {
                                    // With no stored snapshot value, the attack falls back to the
                                    // live Rankings lookup, which starts its own read.
                                    getKingdomStrengths(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation);
                                    return; // Field was missing; exit the method here
                                }
                            } else {
                                // Document doesn't exist
                                getKingdomStrengths(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation);
                                return; // Document doesn't exist; exit the method here
                            }
                        } else {
                            // Task was unsuccessful
                            System.out.println("Firestore task failed.");
                        }
                    }
                });
    }

    //5.4
    private void getDefenderUnitNumbers(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation, final int defenderKS, final int attackerKS) {
        waitingFirestoreReply++;
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("Player Military").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                Map<String, Object> data = document.getData();

                                HashMap<TypeUnit, Integer> defenderUnitNumbers = new HashMap<>();
                                for (Map.Entry<String, Object> entry : data.entrySet()) {
                                    String unitNameString = entry.getKey();
                                    Object quantityObject = entry.getValue();
                                    // If two keys resolve to the same TypeUnit, the one iterated
                                    // last wins, and HashMap order decides which that is.
                                    TypeUnit unitNameTypeUnit = FirebaseController.getTypeUnit(unitNameString);
                                    // Counts are parsed from their string form, so a whole number
                                    // parses whether stored as a number or as text. A form such as
                                    // "5.0" makes parseInt throw.
                                    int unitCount = Integer.parseInt(quantityObject.toString());
                                    defenderUnitNumbers.put(unitNameTypeUnit, unitCount);
                                }
                                waitingFirestoreReply--;
                                getDefenderTech(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderUnitNumbers, defenderKS, attackerKS);
                            }
                        } else {
                            Log.d("AttackAction Screen", "Failed with: ", task.getException());
                        }
                    }
                });
    }

    //5.5
    public void getDefenderTech(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation, final HashMap<TypeUnit, Integer> defenderUnitNumbers, final int defenderKS, final int attackerKS) {
        waitingFirestoreReply++;
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("Player Technology")
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                Map<String, Object> data = document.getData();

                                HashMap<TypeTechnology, Integer> defenderTech = new HashMap<>();
                                for (Map.Entry<String, Object> entry : data.entrySet()) {
                                    String techNameString = entry.getKey();
                                    Object quantityObject = entry.getValue();
                                    // These keys are not technologies. Skipping them,
                                    // case-insensitively, keeps them out of defenderTech and away
                                    // from getTypeTechnology and the integer parse.
                                    if (!techNameString.equalsIgnoreCase("Currently Researching") && !techNameString.equalsIgnoreCase("Completion Time") && !techNameString.equalsIgnoreCase("TEST")) {
                                        TypeTechnology techNameTypeTech = FirebaseController.getTypeTechnology(techNameString);
                                        int techLevel = Integer.parseInt(quantityObject.toString());
                                        defenderTech.put(techNameTypeTech, techLevel);
                                    }
                                }
                                waitingFirestoreReply--;
                                getDefenderMagic(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderUnitNumbers, defenderTech, defenderKS, attackerKS);
                            }
                        } else {
                            Log.d("AttackAction Screen", "Failed with: ", task.getException());
                        }
                    }
                });
    }

    //5.6
    private void getDefenderMagic(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation, final HashMap<TypeUnit, Integer> defenderUnitNumbers, final HashMap<TypeTechnology, Integer> defenderTech, final int defenderKS, final int attackerKS) {
        waitingFirestoreReply++;
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("Player Magic").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                Map<String, Object> data = document.getData();
                                waitingFirestoreReply--;
                                // Magic is passed on as the raw document map, with no parsing.
                                getDefenderBuildings(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderUnitNumbers, defenderTech, data, defenderKS, attackerKS);
                            } else {
                                Log.d("AttackAction Screen", "Failed with: ", task.getException());
                            }
                        }
                    }
                });
    }

    //5.7
    private void getDefenderBuildings(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation, final HashMap<TypeUnit, Integer> defenderUnitNumbers, final HashMap<TypeTechnology, Integer> defenderTech, final Map<String, Object> defenderMagic, final int defenderKS, final int attackerKS) {
        waitingFirestoreReply++;
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("Player Buildings").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document != null && document.exists()) {
                                HashMap<String, Object> defenderBuildingsRaw = new HashMap<>();
                                // The document is copied into a new map before conversion. Every
                                // value must parse as an int and every key must resolve through
                                // getTypeBuilding.
                                defenderBuildingsRaw.putAll(document.getData());

                                HashMap<TypeBuilding, Integer> defenderBuildings = new HashMap<>();
                                for (Map.Entry<String, Object> entry : defenderBuildingsRaw.entrySet()) {
                                    defenderBuildings.put(FirebaseController.getTypeBuilding(entry.getKey()), Integer.parseInt(entry.getValue().toString()));
                                }
                                waitingFirestoreReply--;
                                getDefenderWounded(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderUnitNumbers, defenderTech, defenderMagic, defenderKS, attackerKS, defenderBuildings);
                            } else {
                                Log.d("AttackAction Screen", "Failed with: ", task.getException());
                            }
                        }
                    }
                });
    }

    //5.8
    private void getDefenderWounded(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation, final HashMap<TypeUnit, Integer> defenderUnitNumbers, final HashMap<TypeTechnology, Integer> defenderTech, final Map<String, Object> defenderMagic, final int defenderKS, final int attackerKS, final HashMap<TypeBuilding, Integer> defenderBuildings) {
        // The wounded documents are read as a collection. An empty collection leaves the totals
        // equal to the home counts.
        waitingFirestoreReply++;

        //pass the Military Numbers so that it is not overwritten, can add onto them for wounded units
        final HashMap<TypeUnit, Integer> woundedUnits = new HashMap<>();
        for (Map.Entry<TypeUnit, Integer> entry : defenderUnitNumbers.entrySet()) {
            woundedUnits.put(entry.getKey(), entry.getValue());
        }

        final CollectionReference dbQueuedObjects = FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound())
                .document("Kingdoms").collection(targetReference).document("Queued Objects")
                .collection("Wounded Military");

        dbQueuedObjects.get().addOnCompleteListener(new AttackActionDefenderWoundedListener(this, woundedUnits, castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderUnitNumbers, defenderTech, defenderMagic, defenderKS, attackerKS, defenderBuildings));
    }

    // getDefenderWounded's reply, handed over by AttackActionDefenderWoundedListener. woundedUnits
    // starts as a copy of the defender's home counts.
    void lambdaGetDefenderWounded(HashMap<TypeUnit, Integer> woundedUnits, int castleHealthDefender, HashMap<String, Integer> defenderEquipment, HashMap<String, String> defenderGeneralInformation, HashMap<TypeUnit, Integer> attackerUnitNumbers, Map<String, Object> defenderInformation, HashMap<TypeUnit, Integer> defenderUnitNumbers, HashMap<TypeTechnology, Integer> defenderTech, Map<String, Object> defenderMagic, int defenderKS, int attackerKS, HashMap<TypeBuilding, Integer> defenderBuildings, Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        Map<String, Object> dataMap = document.getData();

                        //speedups are not handled here
                        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
                            // SPEEDUPS sits beside the unit counts in each wounded document and is
                            // skipped for the same reason.
                            if (entry.getKey().equalsIgnoreCase("SPEEDUPS")) {
                                //just skip
                            } else {
                                TypeUnit unitTypeFromString = FirebaseController.getTypeUnit(entry.getKey());
                                int unitValue = Integer.parseInt(entry.getValue().toString());
                                // Every unit type in a wounded batch must already be a key from
                                // Player Military, because get returns null for a missing key and
                                // unboxing it throws. The sum is home plus wounded, e.g. 10 at
                                // home and 3 wounded gives 13.
                                int newUnitValue = woundedUnits.get(unitTypeFromString) + unitValue;
                                woundedUnits.put(unitTypeFromString, newUnitValue);
                            }
                        }

                    }
                    waitingFirestoreReply--;
                    getDefenderAway(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderUnitNumbers, defenderTech, defenderMagic, defenderKS, attackerKS, defenderBuildings, woundedUnits);
                }
    }

    //5.9
    private void getDefenderAway(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation, final HashMap<TypeUnit, Integer> defenderUnitNumbers, final HashMap<TypeTechnology, Integer> defenderTech, final Map<String, Object> defenderMagic, final int defenderKS, final int attackerKS, final HashMap<TypeBuilding, Integer> defenderBuildings, final HashMap<TypeUnit, Integer> defenderWoundedMilitary) {

        //get any units that were away at the time of the attack
        waitingFirestoreReply++;
        // The away totals build on the map from the wounded step, so this step must follow it.
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("Queued Objects")
                .collection("Away Military")
                .get()
                .addOnCompleteListener(new AttackActionDefenderAwayListener(this, defenderWoundedMilitary, castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderUnitNumbers, defenderTech, defenderMagic, defenderKS, attackerKS, defenderBuildings));
    }

    // getDefenderAway's reply, handed over by AttackActionDefenderAwayListener.
    // defenderWoundedMilitary holds the defender's home plus wounded counts.
    void lambdaGetDefenderAway(HashMap<TypeUnit, Integer> defenderWoundedMilitary, int castleHealthDefender, HashMap<String, Integer> defenderEquipment, HashMap<String, String> defenderGeneralInformation, HashMap<TypeUnit, Integer> attackerUnitNumbers, Map<String, Object> defenderInformation, HashMap<TypeUnit, Integer> defenderUnitNumbers, HashMap<TypeTechnology, Integer> defenderTech, Map<String, Object> defenderMagic, int defenderKS, int attackerKS, HashMap<TypeBuilding, Integer> defenderBuildings, Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Map<String, Object> dataMap = document.getData();

                                for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
                                    // SPEEDUPS and the return time share these documents with unit
                                    // counts. They are skipped so only unit numbers reach
                                    // getTypeUnit, the parse and the sum.
                                    if (entry.getKey().equalsIgnoreCase("SPEEDUPS")) {
                                        //just skip
                                    } else if (entry.getKey().equalsIgnoreCase("return")) {
                                        //return time, not a unit
                                    } else {
                                        TypeUnit unitTypeFromString = FirebaseController.getTypeUnit(entry.getKey());
                                        int unitValue = Integer.parseInt(entry.getValue().toString());
                                        // Away units are added onto the same map that already
                                        // holds home plus wounded counts. So 10 home, 3 wounded
                                        // and 2 away end as 15 here, while defenderUnitNumbers
                                        // still says 10. The unit type must already be a key, as
                                        // in the wounded step.
                                        int newUnitValue = defenderWoundedMilitary.get(unitTypeFromString) + unitValue;
                                        defenderWoundedMilitary.put(unitTypeFromString, newUnitValue);
                                    }
                                }

                            }
                            waitingFirestoreReply--;
                            getAdventureBonuses(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderUnitNumbers, defenderTech, defenderMagic, defenderKS, attackerKS, defenderBuildings, defenderWoundedMilitary);
                        }
    }

    /*
     * Runs an attack as a chain of Firestore reads: adventure bonuses, then the attacker's general
     * ascensions, then the defender's, then battleScript. Each step starts only inside the previous
     * step's success listener, so every step sees the results gathered before it.
     */

    private void getAdventureBonuses(final int castleHealthDefender,
                                     final HashMap<String, Integer> defenderEquipment,
                                     final HashMap<String, String> defenderGeneralInformation,
                                     final HashMap<TypeUnit, Integer> attackerUnitNumbers,
                                     final Map<String,
                                             Object> defenderInformation, final HashMap<TypeUnit,
            Integer> defenderUnitNumbers, final HashMap<TypeTechnology, Integer> defenderTech,
                                     final Map<String, Object> defenderMagic,
                                     final int defenderKS, final int attackerKS,
                                     final HashMap<TypeBuilding, Integer> defenderBuildings,
                                     final HashMap<TypeUnit, Integer> defenderUnitTotals) {
        waitingFirestoreReply++;
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection(RoundTimeController.getCurrentRound())
                .document("Continent Information")
                .collection("Adventure Rankings")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // Every multiplier starts at 1.0, so a side with no Adventure Rankings
                        // document keeps 1.0 for all six bonuses.
                        double lrBonus = 1.0;
                        double mrBonus = 1.0;
                        double srBonus = 1.0;
                        double mBonus = 1.0;
                        double ldBonus = 1.0;
                        double hdBonus = 1.0;
                        double lrBonusDef = 1.0;
                        double mrBonusDef = 1.0;
                        double srBonusDef = 1.0;
                        double mBonusDef = 1.0;
                        double ldBonusDef = 1.0;
                        double hdBonusDef = 1.0;
                        // The query returns every ranking. Only the current user's document and
                        // the target's document are used.
                        for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                            String docID = document.getId();
                            String currUser = FirebaseAuth.getInstance().getCurrentUser().getUid();
                            // If the current user is also targetReference, the attacker branch
                            // below wins because of the else-if. The defender bonuses then stay at
                            // 1.0.
                            if (currUser.equals(docID) || AttackAction.targetReference.equals(docID)) {
                                Map<String, Object> entry = document.getData();
                                if (currUser.equals(docID)) {
                                    // The zone may be stored as any type and is parsed from its
                                    // string form. A value that is not an integer string throws
                                    // NumberFormatException inside the listener, and the chain
                                    // stops.
                                    int zone = Integer.parseInt(entry.get("zone").toString());
                                    lrBonus = AdventureBattleScript.getLRBonus(zone);
                                    mrBonus = AdventureBattleScript.getMRBonus(zone);
                                    srBonus = AdventureBattleScript.getSRBonus(zone);
                                    mBonus = AdventureBattleScript.getMBonus(zone);
                                    ldBonus = AdventureBattleScript.getLDBonus(zone);
                                    hdBonus = AdventureBattleScript.getHDBonus(zone);
                                } else if (AttackAction.targetReference.equals(docID)) {
                                    int zone = Integer.parseInt(entry.get("zone").toString());
                                    lrBonusDef = AdventureBattleScript.getLRBonus(zone);
                                    mrBonusDef = AdventureBattleScript.getMRBonus(zone);
                                    srBonusDef = AdventureBattleScript.getSRBonus(zone);
                                    mBonusDef = AdventureBattleScript.getMBonus(zone);
                                    ldBonusDef = AdventureBattleScript.getLDBonus(zone);
                                    hdBonusDef = AdventureBattleScript.getHDBonus(zone);
                                }
                            }
                        }
                        // This is called after the loop so both sides' bonuses are final. It runs
                        // once even when neither document was found.
                        getAttackerGeneralAscension(castleHealthDefender, defenderEquipment,
                                defenderGeneralInformation,
                                attackerUnitNumbers, defenderInformation, defenderUnitNumbers,
                                defenderTech, defenderMagic, defenderKS, attackerKS
                                , defenderBuildings, defenderUnitTotals, lrBonus, mrBonus, srBonus,
                                mBonus, ldBonus, hdBonus, lrBonusDef, mrBonusDef, srBonusDef,
                                mBonusDef, ldBonusDef, hdBonusDef);
                        // The decrement comes after getAttackerGeneralAscension has already
                        // incremented the counter, so waitingFirestoreReply goes 1 → 2 → 1 and
                        // never drops to zero between chained reads.
                        waitingFirestoreReply--;
                    }
                });
    }

    private void getAttackerGeneralAscension(final int castleHealthDefender,
                                             final HashMap<String, Integer> defenderEquipment,
                                             final HashMap<String, String> defenderGeneralInformation,
                                             final HashMap<TypeUnit, Integer> attackerUnitNumbers,
                                             final Map<String, Object> defenderInformation,
                                             final HashMap<TypeUnit, Integer> defenderUnitNumbers,
                                             final HashMap<TypeTechnology, Integer> defenderTech,
                                             final Map<String, Object> defenderMagic,
                                             final int defenderKS, final int attackerKS,
                                             final HashMap<TypeBuilding, Integer> defenderBuildings,
                                             final HashMap<TypeUnit, Integer> defenderUnitTotals,
                                             final double lrBonus,
                                             final double mrBonus, final double srBonus,
                                             final double mBonus, final double ldBonus,
                                             final double hdBonus, final double lrBonusDef,
                                             final double mrBonusDef, final double srBonusDef,
                                             final double mBonusDef, final double ldBonusDef,
                                             final double hdBonusDef) {
        waitingFirestoreReply++;
        // For example, generalChoice 2 reads the document "General 2".
        String generalPathUserPlayer = "General " + generalChoice;
        userPlayerRef.document("Generals List").collection("Upgrades")
                .document(generalPathUserPlayer).get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // If the general document is missing, the chain stops here and
                        // battleScript is never reached.
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            try {
                                // Here the decrement comes before the next step's increment,
                                // unlike the adventure step.
                                waitingFirestoreReply--;
                                Map<String, Object> entry = documentSnapshot.getData();
                                if (entry != null) {
                                    Map<String, String> newAttackerGeneralInformation = new HashMap<>();
                                    HashMap<String, Boolean> newAttackerGeneralAscension = new HashMap<>();
                                    for (Map.Entry<String, Object> value : entry.entrySet()) {
                                        // Only Boolean fields count as ascension flags. Fields of
                                        // any other type in the document are ignored.
                                        if (value.getValue() instanceof Boolean) {
                                            newAttackerGeneralAscension.put(value.getKey(),
                                                    ((Boolean) value.getValue()));
                                        }
                                    }
                                    // The attacker's totals are passed forward unchanged to the
                                    // defender step, so battleScript receives both maps.
                                    HashMap<String, Double> ascensionAttacker =
                                            updateStats(newAttackerGeneralAscension);
                                    getDefenderGeneralAscension(castleHealthDefender,
                                            defenderEquipment,
                                            defenderGeneralInformation, attackerUnitNumbers,
                                            defenderInformation, defenderUnitNumbers, defenderTech,
                                            defenderMagic, defenderKS, attackerKS, defenderBuildings,
                                            defenderUnitTotals, lrBonus, mrBonus, srBonus, mBonus,
                                            ldBonus, hdBonus, lrBonusDef, mrBonusDef, srBonusDef,
                                            mBonusDef, ldBonusDef, hdBonusDef, ascensionAttacker);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }

    private void getDefenderGeneralAscension(final int castleHealthDefender,
                                             final HashMap<String, Integer> defenderEquipment,
                                             final HashMap<String, String> defenderGeneralInformation,
                                             final HashMap<TypeUnit, Integer> attackerUnitNumbers,
                                             final Map<String, Object> defenderInformation,
                                             final HashMap<TypeUnit, Integer> defenderUnitNumbers,
                                             final HashMap<TypeTechnology, Integer> defenderTech,
                                             final Map<String, Object> defenderMagic,
                                             final int defenderKS, final int attackerKS,
                                             final HashMap<TypeBuilding, Integer> defenderBuildings,
                                             final HashMap<TypeUnit, Integer> defenderUnitTotals,
                                             final double lrBonus, final double mrBonus,
                                             final double srBonus, final double mBonus,
                                             final double ldBonus, final double hdBonus,
                                             final double lrBonusDef, final double mrBonusDef,
                                             final double srBonusDef, final double mBonusDef,
                                             final double ldBonusDef, final double hdBonusDef,
                                             final HashMap<String, Double> ascensionAttacker) {
        waitingFirestoreReply++;
        // The defender's ascensions are always read from "General 0" in the target's Kingdoms
        // collection. Only the attacker's general is chosen by generalChoice, through
        // userPlayerRef.
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound())
                .document("Kingdoms").collection(targetReference)
                .document("Generals List").collection("Upgrades").document("General 0").get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            try {
                                waitingFirestoreReply--;
                                Map<String, Object> entry = documentSnapshot.getData();
                                if (entry != null) {
                                    Map<String, String> newAttackerGeneralInformation = new HashMap<>();
                                    HashMap<String, Boolean> newDefenderGeneralAscension = new HashMap<>();
                                    for (Map.Entry<String, Object> value : entry.entrySet()) {
                                        if (value.getValue() instanceof Boolean) {
                                            newDefenderGeneralAscension.put(value.getKey(),
                                                    ((Boolean) value.getValue()));
                                        }
                                    }
                                    HashMap<String, Double> ascensionDefender =
                                            updateStats(newDefenderGeneralAscension);
                                    battleScript(castleHealthDefender, defenderEquipment,
                                            defenderGeneralInformation, attackerUnitNumbers,
                                            defenderInformation, defenderUnitNumbers,
                                            defenderTech, defenderMagic, defenderKS, attackerKS,
                                            defenderBuildings, defenderUnitTotals, lrBonus, mrBonus,
                                            srBonus, mBonus, ldBonus, hdBonus, lrBonusDef, mrBonusDef,
                                            srBonusDef, mBonusDef, ldBonusDef, hdBonusDef,
                                            ascensionAttacker, ascensionDefender);
                                }
                            } catch (Exception e) {
                                // Any exception while building the defender totals or running
                                // battleScript is logged here, and the chain ends.
                                Log.e("AttackAction Screen", "Battle Fail ", e);
                            }
                        }
                    }
                });
    }

    // Sums the bonuses of every unlocked ascension node, keyed by stat code
    private HashMap<String, Double> updateStats(HashMap<String, Boolean> newUserAscension) {
        // The result always holds all eight keys, each 0.0 when nothing for it is unlocked.
        HashMap<String, Double> ascensionBattleBonuses = new HashMap<>();
        double lr = 0.00;
        double mr = 0.00;
        double sr = 0.00;
        double m = 0.00;

        double lrd = 0.00;
        double mrd = 0.00;
        double srd = 0.00;
        double md = 0.00;
        for (Map.Entry<String, Boolean> ascension : newUserAscension.entrySet()) {
            // Nodes stored as false are skipped, so only unlocked nodes add to a total.
            if (ascension.getValue()) {
                // Ascension keys are turned into stat codes through coordinateImageMap, so that
                // map must hold every unlocked key before this runs. A missing key gives a null
                // code, which a String switch cannot take. A code with no matching case adds
                // nothing.
                String code = coordinateImageMap.get(ascension.getKey());
                switch (code) {
                    // Tiers 1 to 5 add 0.10 times the tier and tier 6 adds 1.00. For example, lr1
                    // + lr2 + lr6 gives lr = 1.30, and all six together give 2.50. These are
                    // double sums, so totals like 0.1 + 0.2 may not be exact.
                    case "lr1":
                        lr = lr + 0.10;
                        break;
                    case "lr2":
                        lr = lr + 0.20;
                        break;
                    case "lr3":
                        lr = lr + 0.30;
                        break;
                    case "lr4":
                        lr = lr + 0.40;
                        break;
                    case "lr5":
                        lr = lr + 0.50;
                        break;
                    case "lr6":
                        lr = lr + 1.00;
                        break;
                    case "mr1":
                        mr = mr + 0.10;
                        break;
                    case "mr2":
                        mr = mr + 0.20;
                        break;
                    case "mr3":
                        mr = mr + 0.30;
                        break;
                    case "mr4":
                        mr = mr + 0.40;
                        break;
                    case "mr5":
                        mr = mr + 0.50;
                        break;
                    case "mr6":
                        mr = mr + 1.00;
                        break;
                    case "sr1":
                        sr = sr + 0.10;
                        break;
                    case "sr2":
                        sr = sr + 0.20;
                        break;
                    case "sr3":
                        sr = sr + 0.30;
                        break;
                    case "sr4":
                        sr = sr + 0.40;
                        break;
                    case "sr5":
                        sr = sr + 0.50;
                        break;
                    case "sr6":
                        sr = sr + 1.00;
                        break;
                    case "m1":
                        m = m + 0.10;
                        break;
                    case "m2":
                        m = m + 0.20;
                        break;
                    case "m3":
                        m = m + 0.30;
                        break;
                    case "m4":
                        m = m + 0.40;
                        break;
                    case "m5":
                        m = m + 0.50;
                        break;
                    case "m6":
                        m = m + 1.00;
                        break;
                    // Codes with a "d" suffix build totals separate from lr, mr, sr and m. For
                    // example, lrd1 never adds to lr.
                    case "lrd1":
                        lrd = lrd + 0.10;
                        break;
                    case "lrd2":
                        lrd = lrd + 0.20;
                        break;
                    case "lrd3":
                        lrd = lrd + 0.30;
                        break;
                    case "lrd4":
                        lrd = lrd + 0.40;
                        break;
                    case "lrd5":
                        lrd = lrd + 0.50;
                        break;
                    case "lrd6":
                        lrd = lrd + 1.00;
                        break;
                    case "mrd1":
                        mrd = mrd + 0.10;
                        break;
                    case "mrd2":
                        mrd = mrd + 0.20;
                        break;
                    case "mrd3":
                        mrd = mrd + 0.30;
                        break;
                    case "mrd4":
                        mrd = mrd + 0.40;
                        break;
                    case "mrd5":
                        mrd = mrd + 0.50;
                        break;
                    case "mrd6":
                        mrd = mrd + 1.00;
                        break;
                    case "srd1":
                        srd = srd + 0.10;
                        break;
                    case "srd2":
                        srd = srd + 0.20;
                        break;
                    case "srd3":
                        srd = srd + 0.30;
                        break;
                    case "srd4":
                        srd = srd + 0.40;
                        break;
                    case "srd5":
                        srd = srd + 0.50;
                        break;
                    case "srd6":
                        srd = srd + 1.00;
                        break;
                    case "md1":
                        md = md + 0.10;
                        break;
                    case "md2":
                        md = md + 0.20;
                        break;
                    case "md3":
                        md = md + 0.30;
                        break;
                    case "md4":
                        md = md + 0.40;
                        break;
                    case "md5":
                        md = md + 0.50;
                        break;
                    case "md6":
                        md = md + 1.00;
                        break;
                }
            }
        }
        // The returned keys drop the tier digit: every "lrN" adds into "lr", and so on.
        ascensionBattleBonuses.put("lr", lr);
        ascensionBattleBonuses.put("mr", mr);
        ascensionBattleBonuses.put("sr", sr);
        ascensionBattleBonuses.put("m", m);
        ascensionBattleBonuses.put("lrd", lrd);
        ascensionBattleBonuses.put("mrd", mrd);
        ascensionBattleBonuses.put("srd", srd);
        ascensionBattleBonuses.put("md", md);
        return ascensionBattleBonuses;
    }

    /**
     * The battle, once the chain has gathered both kingdoms. The phases run in the order of
     * AdventureBattleScript.battleScript, with both sides fully armed: the attacker's losses before
     * the battle (scorched earth, wall of fire), bombardment (B), long range (LR), the defender's
     * anti-cavalry strike (SRS), mid range (MR), short range (SR) and melee (M). The castle's
     * garrison fights beside the defender's army and takes no wounds. The attacker wins by putting
     * a greater share of the defender's army out of the fight than it loses of its own, and then
     * takes a tenth of the defender's land, scaled by its efficiency, with the castles on it. The
     * results go to destroyBuildings (destroyKingdom when the last castle falls) or to
     * resultsBattleDefeat, and battleReportScreenMap gets what battleReport shows.
     */
    private void battleScript(final int castleHealthDefender,
                              final HashMap<String, Integer> defenderEquipment,
                              final HashMap<String, String> defenderGeneralInformation,
                              final HashMap<TypeUnit, Integer> attackerUnitNumbers,
                              final Map<String, Object> defenderInformation,
                              final HashMap<TypeUnit, Integer> defenderUnitNumbers,
                              final HashMap<TypeTechnology, Integer> defenderTech,
                              final Map<String, Object> defenderMagic,
                              final int defenderKS, final int attackerKS,
                              final HashMap<TypeBuilding, Integer> defenderBuildings,
                              final HashMap<TypeUnit, Integer> defenderUnitTotals,
                              final double lrBonus, final double mrBonus,
                              final double srBonus, final double mBonus,
                              final double ldBonus, final double hdBonus,
                              final double lrBonusDef, final double mrBonusDef,
                              final double srBonusDef, final double mBonusDef,
                              final double ldBonusDef, final double hdBonusDef,
                              final HashMap<String, Double> ascensionAttacker,
                              final HashMap<String, Double> ascensionDefender) {

        TypeRace attackerRace = PlayerAccount.player_race;
        TypeRace defenderRace = FirebaseController.getTypeRace(defenderInformation.get("Race").toString());
        TypeContinent attackerContinent = PlayerAccount.player_continent;
        TypeContinent defenderContinent = FirebaseController.getTypeContinent(defenderInformation.get("Continent").toString());
        TypeStrategy attackerStrategy = attackStrategyChoice;
        // A kingdom that never chose a strategy defends with the standard one.
        TypeStrategy defenderStrategy = FirebaseController.getTypeStrategy(String.valueOf(defenderInformation.get("Strategy")));

        HashMap<TypeTechnology, Integer> attackerTech = new HashMap<>();
        attackerTech.putAll(PlayerAccount.player_technology_obj.player_technology);

        int attackerEfficiency = AttackController.attackerEfficiency(this.attackerLand, this.defenderLand, attackerKS, defenderKS);
        int defenderEfficiency = AttackController.defenderEfficiency(this.attackerLand, this.defenderLand, attackerKS, defenderKS);

        //GENERALS: the attacker's chosen general and the defender's castle general (D)
        String weapon = generalsInformation.get(getWeaponCode());
        String armor = generalsInformation.get(getArmorCode());
        String trinket = generalsInformation.get(getTrinketCode());
        String weaponD = defenderGeneralInformation.get("DW");
        String armorD = defenderGeneralInformation.get("DA");
        String trinketD = defenderGeneralInformation.get("DT");

        // Keyed as battleLog reads them.
        HashMap<String, Double> equipmentAttacker = new HashMap<>();
        equipmentAttacker.put("Equipment LRA Attacker", lrAttackEquipmentCheck(equipmentFragments, weapon, armor, trinket));
        equipmentAttacker.put("Equipment MRA Attacker", mrAttackEquipmentCheck(equipmentFragments, weapon, armor, trinket));
        equipmentAttacker.put("Equipment SRA Attacker", srAttackEquipmentCheck(equipmentFragments, weapon, armor, trinket));
        equipmentAttacker.put("Equipment MA Attacker", mAttackEquipmentCheck(equipmentFragments, weapon, armor, trinket));
        equipmentAttacker.put("Equipment LRD Attacker", lrDefenseEquipmentCheck(equipmentFragments, weapon, armor, trinket));
        equipmentAttacker.put("Equipment MRD Attacker", mrDefenseEquipmentCheck(equipmentFragments, weapon, armor, trinket));
        equipmentAttacker.put("Equipment SRD Attacker", srDefenseEquipmentCheck(equipmentFragments, weapon, armor, trinket));
        equipmentAttacker.put("Equipment MD Attacker", mDefenseEquipmentCheck(equipmentFragments, weapon, armor, trinket));

        HashMap<String, Double> equipmentDefender = new HashMap<>();
        equipmentDefender.put("Equipment LRA Defender", lrAttackEquipmentCheck(defenderEquipment, weaponD, armorD, trinketD));
        equipmentDefender.put("Equipment MRA Defender", mrAttackEquipmentCheck(defenderEquipment, weaponD, armorD, trinketD));
        equipmentDefender.put("Equipment SRA Defender", srAttackEquipmentCheck(defenderEquipment, weaponD, armorD, trinketD));
        equipmentDefender.put("Equipment MA Defender", mAttackEquipmentCheck(defenderEquipment, weaponD, armorD, trinketD));
        equipmentDefender.put("Equipment LRD Defender", lrDefenseEquipmentCheck(defenderEquipment, weaponD, armorD, trinketD));
        equipmentDefender.put("Equipment MRD Defender", mrDefenseEquipmentCheck(defenderEquipment, weaponD, armorD, trinketD));
        equipmentDefender.put("Equipment SRD Defender", srDefenseEquipmentCheck(defenderEquipment, weaponD, armorD, trinketD));
        equipmentDefender.put("Equipment MD Defender", mDefenseEquipmentCheck(defenderEquipment, weaponD, armorD, trinketD));

        HashMap<String, Double> adventureAttacker = new HashMap<>();
        adventureAttacker.put("lrBonusA", lrBonus);
        adventureAttacker.put("mrBonusA", mrBonus);
        adventureAttacker.put("srBonusA", srBonus);
        adventureAttacker.put("mBonusA", mBonus);
        adventureAttacker.put("ldBonusA", ldBonus);
        adventureAttacker.put("hdBonusA", hdBonus);

        HashMap<String, Double> adventureDefender = new HashMap<>();
        adventureDefender.put("lrBonusD", lrBonusDef);
        adventureDefender.put("mrBonusD", mrBonusDef);
        adventureDefender.put("srBonusD", srBonusDef);
        adventureDefender.put("mBonusD", mBonusDef);
        adventureDefender.put("ldBonusD", ldBonusDef);
        adventureDefender.put("hdBonusD", hdBonusDef);

        //RACIAL TECHNOLOGIES
        int racialA = attackerTech.getOrDefault(TypeTechnology.RACIAL, 0);
        int racialD = defenderTech.getOrDefault(TypeTechnology.RACIAL, 0);
        ironforgedBonus = attackerRace == TypeRace.DWARF ? AttackController.getIronforgedBonus(racialA) : 0;
        ironforgedBonusD = defenderRace == TypeRace.DWARF ? AttackController.getIronforgedBonus(racialD) : 0;
        // The undead inflict grievous wounds on elves and trolls.
        grievousWoundReduction = defenderRace == TypeRace.UNDEAD && (attackerRace == TypeRace.ELF || attackerRace == TypeRace.TROLL)
                ? AttackController.getGrievousWoundReduction(racialD) : 0;
        grievousWoundReductionD = attackerRace == TypeRace.UNDEAD && (defenderRace == TypeRace.ELF || defenderRace == TypeRace.TROLL)
                ? AttackController.getGrievousWoundReduction(racialA) : 0;
        // Human knights bless the rest of their army against the undead and orcs.
        double divineRetributionA = 1;
        double divineRetributionD = 1;
        if (attackerRace == TypeRace.HUMAN && (defenderRace == TypeRace.UNDEAD || defenderRace == TypeRace.ORC)) {
            divineRetributionA = AttackController.getDivineRetributionBonus(racialA,
                    (double) attackerUnitNumbers.getOrDefault(TypeUnit.KNIGHT, 0) / sumMapValues(attackerUnitNumbers));
        }
        if (defenderRace == TypeRace.HUMAN && (attackerRace == TypeRace.UNDEAD || attackerRace == TypeRace.ORC)) {
            divineRetributionD = AttackController.getDivineRetributionBonus(racialD,
                    (double) defenderUnitNumbers.getOrDefault(TypeUnit.KNIGHT, 0) / sumMapValues(defenderUnitNumbers));
        }

        int prejudiceAttackA = AttackController.checkPrejudiceAttack(defenderRace, attackerTech, attackerRace);
        int prejudiceDefenseA = AttackController.checkPrejudiceDefense(defenderRace, attackerTech, attackerRace);
        int prejudiceAttackD = AttackController.checkPrejudiceAttack(attackerRace, defenderTech, defenderRace);
        int prejudiceDefenseD = AttackController.checkPrejudiceDefense(attackerRace, defenderTech, defenderRace);

        // Technologies count 5% a level, precision for LR and MR, melee for SR and M.
        int precisionA = attackerTech.getOrDefault(TypeTechnology.TACTICAL_PRECISION, 0) * 5;
        int meleeA = attackerTech.getOrDefault(TypeTechnology.IMPROVED_MELEE, 0) * 5;
        int precisionD = defenderTech.getOrDefault(TypeTechnology.TACTICAL_PRECISION, 0) * 5;
        int meleeD = defenderTech.getOrDefault(TypeTechnology.IMPROVED_MELEE, 0) * 5;

        //BUILDINGS
        int landA = PlayerAccount.player_land_castles_obj.getPlayer_land();
        int warfareArena = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.WARFARE_ARENA);
        int medicalCenterA = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MEDICAL_CENTER);
        int guardTower = defenderBuildings.getOrDefault(TypeBuilding.GUARD_TOWER, 0);
        int medicalCenterD = defenderBuildings.getOrDefault(TypeBuilding.MEDICAL_CENTER, 0);

        // Attack: adventure bonus x equipment x ascension. Defense: equipment x ironforged x
        // grievous wounds against LR and MR, equipment alone against SR and M.
        double lrA = lrBonus * equipmentAttacker.get("Equipment LRA Attacker") * (1 + ascensionAttacker.get("lr"));
        double mrA = mrBonus * equipmentAttacker.get("Equipment MRA Attacker") * (1 + ascensionAttacker.get("mr"));
        double srA = srBonus * equipmentAttacker.get("Equipment SRA Attacker") * (1 + ascensionAttacker.get("sr"));
        double mA = mBonus * equipmentAttacker.get("Equipment MA Attacker") * (1 + ascensionAttacker.get("m"));
        double lrD = lrBonusDef * equipmentDefender.get("Equipment LRA Defender") * (1 + ascensionDefender.get("lr"));
        double mrD = mrBonusDef * equipmentDefender.get("Equipment MRA Defender") * (1 + ascensionDefender.get("mr"));
        double srD = srBonusDef * equipmentDefender.get("Equipment SRA Defender") * (1 + ascensionDefender.get("sr"));
        double mD = mBonusDef * equipmentDefender.get("Equipment MA Defender") * (1 + ascensionDefender.get("m"));
        double lrDefenseA = equipmentAttacker.get("Equipment LRD Attacker") * (1 + ironforgedBonus) * (1 - grievousWoundReduction);
        double mrDefenseA = equipmentAttacker.get("Equipment MRD Attacker") * (1 + ironforgedBonus) * (1 - grievousWoundReduction);
        double srDefenseA = equipmentAttacker.get("Equipment SRD Attacker");
        double mDefenseA = equipmentAttacker.get("Equipment MD Attacker");
        double lrDefenseD = equipmentDefender.get("Equipment LRD Defender") * (1 + ironforgedBonusD) * (1 - grievousWoundReductionD);
        double mrDefenseD = equipmentDefender.get("Equipment MRD Defender") * (1 + ironforgedBonusD) * (1 - grievousWoundReductionD);
        double srDefenseD = equipmentDefender.get("Equipment SRD Defender");
        double mDefenseD = equipmentDefender.get("Equipment MD Defender");

        //ARMIES: the attacker's sent units; the defender's units at home and its castle's garrison
        HashMap<TypeUnit, Integer> defenderUnits = determineActiveDefenderUnits(defenderUnitNumbers);
        int defenderCastles = Integer.parseInt(defenderInformation.get("Castles").toString());
        HashMap<TypeUnit, Integer> castleUnits = getCastleDefenderUnits(defenderCastles, castleHealthDefender, defenderRace,
                defenderTech.getOrDefault(TypeTechnology.BARRACKS, 0));
        HashMap<TypeUnit, Integer> castleUnharmed = new HashMap<>();
        boolean antiCavalryD = defenderStrategy == TypeStrategy.ANTI_CAVALRY;

        // Units out of the fight, in all and per phase, and the wounded each side's medical
        // centers save per phase. Every map holds every unit of its side.
        HashMap<TypeUnit, Integer> casualtiesA = unitMap(attackerUnitNumbers, 0);
        HashMap<TypeUnit, Integer> casualtiesD = unitMap(defenderUnits, 0);
        HashMap<TypeUnit, Integer> woundedPBA = unitMap(attackerUnitNumbers, 0);
        HashMap<TypeUnit, Integer> woundedPBD = unitMap(defenderUnits, 0);
        HashMap<TypeUnit, Integer> woundedSEA = unitMap(attackerUnitNumbers, 0);
        HashMap<TypeUnit, Integer> woundedWOFA = unitMap(attackerUnitNumbers, 0);
        HashMap<TypeUnit, Integer> woundedBA = unitMap(attackerUnitNumbers, 0);
        HashMap<TypeUnit, Integer> woundedBD = unitMap(defenderUnits, 0);
        HashMap<TypeUnit, Integer> woundedLRA = unitMap(attackerUnitNumbers, 0);
        HashMap<TypeUnit, Integer> woundedLRD = unitMap(defenderUnits, 0);
        HashMap<TypeUnit, Integer> woundedSRSA = unitMap(attackerUnitNumbers, 0);
        HashMap<TypeUnit, Integer> woundedSRSD = unitMap(defenderUnits, 0);
        HashMap<TypeUnit, Integer> woundedMRA = unitMap(attackerUnitNumbers, 0);
        HashMap<TypeUnit, Integer> woundedMRD = unitMap(defenderUnits, 0);
        HashMap<TypeUnit, Integer> woundedSRA = unitMap(attackerUnitNumbers, 0);
        HashMap<TypeUnit, Integer> woundedSRD = unitMap(defenderUnits, 0);
        HashMap<TypeUnit, Integer> woundedMA = unitMap(attackerUnitNumbers, 0);
        HashMap<TypeUnit, Integer> woundedMD = unitMap(defenderUnits, 0);
        HashMap<TypeUnit, Integer> savedLRA = unitMap(attackerUnitNumbers, 0);
        HashMap<TypeUnit, Integer> savedMRA = unitMap(attackerUnitNumbers, 0);
        HashMap<TypeUnit, Integer> savedSRA = unitMap(attackerUnitNumbers, 0);
        HashMap<TypeUnit, Integer> savedMA = unitMap(attackerUnitNumbers, 0);
        HashMap<TypeUnit, Integer> savedLRD = unitMap(defenderUnits, 0);
        HashMap<TypeUnit, Integer> savedMRD = unitMap(defenderUnits, 0);
        HashMap<TypeUnit, Integer> savedSRD = unitMap(defenderUnits, 0);
        HashMap<TypeUnit, Integer> savedMD = unitMap(defenderUnits, 0);
        // Damage dealt per unit type and phase.
        HashMap<TypeUnit, Long> damageBA = unitMap(attackerUnitNumbers, 0L);
        HashMap<TypeUnit, Long> damageBD = unitMap(defenderUnits, 0L);
        HashMap<TypeUnit, Long> damageLRA = unitMap(attackerUnitNumbers, 0L);
        HashMap<TypeUnit, Long> damageLRD = unitMap(defenderUnits, 0L);
        HashMap<TypeUnit, Long> damageSRSA = unitMap(attackerUnitNumbers, 0L);
        HashMap<TypeUnit, Long> damageSRSD = unitMap(defenderUnits, 0L);
        HashMap<TypeUnit, Long> damageMRA = unitMap(attackerUnitNumbers, 0L);
        HashMap<TypeUnit, Long> damageMRD = unitMap(defenderUnits, 0L);
        HashMap<TypeUnit, Long> damageSRA = unitMap(attackerUnitNumbers, 0L);
        HashMap<TypeUnit, Long> damageSRD = unitMap(defenderUnits, 0L);
        HashMap<TypeUnit, Long> damageMA = unitMap(attackerUnitNumbers, 0L);
        HashMap<TypeUnit, Long> damageMD = unitMap(defenderUnits, 0L);

        //PRE-BATTLE: the defender's wall of fire and, on LITHAR, scorched earth wound the attacker
        int wallOfFire = Integer.parseInt(defenderMagic.get(TypeMagic.WALL_OF_FIRE.toString()).toString());
        int denseFog = Integer.parseInt(defenderMagic.get(TypeMagic.DENSE_FOG.toString()).toString());
        int scorchedEarth = defenderContinent == TypeContinent.LITHAR ? 5 : 0;
        for (Map.Entry<TypeUnit, Integer> entry : attackerUnitNumbers.entrySet()) {
            int scorched = entry.getValue() * scorchedEarth / 100;
            int burned = Math.min(entry.getValue() - scorched, entry.getValue() * wallOfFire / 100);
            woundedSEA.put(entry.getKey(), scorched);
            woundedWOFA.put(entry.getKey(), burned);
            woundedPBA.put(entry.getKey(), scorched + burned);
            casualtiesA.put(entry.getKey(), scorched + burned);
        }

        //BOMBARDMENT: gnome siege machines strike the enemy's long-ranged troops
        HashMap<TypeUnit, Integer> tcBA = standing(attackerUnitNumbers, casualtiesA);
        HashMap<TypeUnit, Integer> tcBD = standing(defenderUnits, casualtiesD);
        long powerBA = 0;
        long powerBD = 0;
        if (attackerRace == TypeRace.GNOME) {
            damageBA.put(TypeUnit.CATAPULT, AttackController.getBombardmentPower(racialA, tcBA.get(TypeUnit.CATAPULT), 0));
            damageBA.put(TypeUnit.TREBUCHET, AttackController.getBombardmentPower(racialA, 0, tcBA.get(TypeUnit.TREBUCHET)));
            powerBA = damageBA.get(TypeUnit.CATAPULT) + damageBA.get(TypeUnit.TREBUCHET);
        }
        if (defenderRace == TypeRace.GNOME) {
            damageBD.put(TypeUnit.CATAPULT, AttackController.getBombardmentPower(racialD, tcBD.get(TypeUnit.CATAPULT), 0));
            damageBD.put(TypeUnit.TREBUCHET, AttackController.getBombardmentPower(racialD, 0, tcBD.get(TypeUnit.TREBUCHET)));
            powerBD = damageBD.get(TypeUnit.CATAPULT) + damageBD.get(TypeUnit.TREBUCHET);
        }
        strike(powerBA, defenderRace, unitsOf(defenderUnits, unit -> DataMilitary.getLongRanged(defenderRace, unit) > 0), casualtiesD,
                defenderTech, prejudiceDefenseD, ldBonusDef, hdBonusDef, lrDefenseD, 1 + ascensionDefender.get("lrd"), antiCavalryD,
                medicalCenterD, this.defenderLand, defenderContinent, woundedBD, savedLRD);
        strike(powerBD, attackerRace, unitsOf(attackerUnitNumbers, unit -> DataMilitary.getLongRanged(attackerRace, unit) > 0), casualtiesA,
                attackerTech, prejudiceDefenseA, ldBonus, hdBonus, lrDefenseA, 1 + ascensionAttacker.get("lrd"), false,
                medicalCenterA, landA, attackerContinent, woundedBA, savedLRA);

        //LONG RANGE
        HashMap<TypeUnit, Integer> tcLRA = standing(attackerUnitNumbers, casualtiesA);
        HashMap<TypeUnit, Integer> tcLRD = standing(defenderUnits, casualtiesD);
        long powerShot = 0;
        long powerLRA = 0;
        if (attackerStrategy == TypeStrategy.POWER_SHOT) {
            // Power shot holds the long range volley back and fires it together with mid range
            powerShot = (long) (AttackController.getPhasePowerAdventure(attackerRace, attackerUnitNumbers, casualtiesA, "LR",
                    precisionA, prejudiceAttackA, divineRetributionA) * (1 + .15));
        } else {
            powerLRA = phasePower(attackerRace, attackerUnitNumbers, casualtiesA, "LR", precisionA, prejudiceAttackA, divineRetributionA, lrA);
            powerLRA = attackerStrategy == TypeStrategy.PRECISION ? AttackController.precisionIncrease(powerLRA, "LR")
                    : AttackController.removeMiss(powerLRA, "LR");
            powerLRA = arenaAndTowers("lr", powerLRA, warfareArena, landA, attackerContinent, guardTower, defenderContinent);
        }
        long castleCarried = 0;
        long unitsCarried = 0;
        if (defenderStrategy == TypeStrategy.ENTRENCH) {
            // The attacker's reduced volley lands first; the entrenched wait for mid range
            powerLRA = AttackController.entrenchReductionLR(powerLRA);
            damageLRA.putAll(damageByUnit(attackerRace, attackerUnitNumbers, casualtiesA, "LR", powerLRA));
            strike(powerLRA, defenderRace, defenderUnits, casualtiesD, defenderTech, prejudiceDefenseD, ldBonusDef, hdBonusDef,
                    lrDefenseD, 1 + ascensionDefender.get("lrd"), antiCavalryD, medicalCenterD, this.defenderLand, defenderContinent,
                    woundedLRD, savedLRD);
        }
        long unitsLRD = AttackController.removeMiss(phasePower(defenderRace, defenderUnits, casualtiesD, "LR", precisionD, prejudiceAttackD, divineRetributionD, lrD), "LR");
        long castleLRD = AttackController.removeMiss(phasePower(defenderRace, castleUnits, castleUnharmed, "LR", precisionD, prejudiceAttackD, divineRetributionD, lrD), "LR");
        long powerLRD = unitsLRD + castleLRD;
        if (attackerStrategy == TypeStrategy.GUARD) {
            powerLRD = AttackController.guardReduction(powerLRD, attackerRace, attackerUnitNumbers);
        }
        if (attackerStrategy == TypeStrategy.RUSH) {
            powerLRD = AttackController.rushIncrease(powerLRD);
        }
        damageLRD.putAll(damageByUnit(defenderRace, defenderUnits, casualtiesD, "LR", share(powerLRD, unitsLRD, castleLRD)));
        if (defenderStrategy == TypeStrategy.ENTRENCH) {
            unitsCarried = share(powerLRD, unitsLRD, castleLRD);
            castleCarried = powerLRD - unitsCarried;
            powerLRD = 0;
        } else {
            damageLRA.putAll(damageByUnit(attackerRace, attackerUnitNumbers, casualtiesA, "LR", powerLRA));
            strike(powerLRA, defenderRace, defenderUnits, casualtiesD, defenderTech, prejudiceDefenseD, ldBonusDef, hdBonusDef,
                    lrDefenseD, 1 + ascensionDefender.get("lrd"), antiCavalryD, medicalCenterD, this.defenderLand, defenderContinent,
                    woundedLRD, savedLRD);
        }
        strike(powerLRD, attackerRace, attackerUnitNumbers, casualtiesA, attackerTech, prejudiceDefenseA, ldBonus, hdBonus,
                lrDefenseA, 1 + ascensionAttacker.get("lrd"), false, medicalCenterA, landA, attackerContinent, woundedLRA, savedLRA);

        //ANTI-CAVALRY: the defender's anti-cavalry units deal half their short range power to the
        //attacker's cavalry right before mid range
        HashMap<TypeUnit, Integer> tcSRSA = standing(attackerUnitNumbers, casualtiesA);
        HashMap<TypeUnit, Integer> tcSRSD = standing(defenderUnits, casualtiesD);
        long powerSRSD = 0;
        if (antiCavalryD) {
            HashMap<TypeUnit, Integer> antiCavalry = unitsOf(defenderUnits, DataMilitary::checkAntiCavalry);
            powerSRSD = AttackController.removeMiss(phasePower(defenderRace, antiCavalry, casualtiesD, "SR", meleeD, prejudiceAttackD, divineRetributionD, srD) / 2, "SR");
            damageSRSD.putAll(damageByUnit(defenderRace, antiCavalry, casualtiesD, "SR", powerSRSD));
            strike(powerSRSD, attackerRace, unitsOf(attackerUnitNumbers, DataMilitary::checkCavalry), casualtiesA, attackerTech,
                    prejudiceDefenseA, ldBonus, hdBonus, srDefenseA, 1 + ascensionAttacker.get("srd"), false, medicalCenterA, landA,
                    attackerContinent, woundedSRSA, savedSRA);
        }

        //MID RANGE
        HashMap<TypeUnit, Integer> tcMRA = standing(attackerUnitNumbers, casualtiesA);
        HashMap<TypeUnit, Integer> tcMRD = standing(defenderUnits, casualtiesD);
        long powerMRA = (long) ((powerShot + AttackController.getPhasePowerAdventure(attackerRace, attackerUnitNumbers, casualtiesA, "MR",
                precisionA, prejudiceAttackA, divineRetributionA)) * mrA);
        powerMRA = attackerStrategy == TypeStrategy.PRECISION ? AttackController.precisionIncrease(powerMRA, "MR")
                : AttackController.removeMiss(powerMRA, "MR");
        powerMRA = arenaAndTowers("mr", powerMRA, warfareArena, landA, attackerContinent, guardTower, defenderContinent);
        if (defenderStrategy == TypeStrategy.ENTRENCH) {
            powerMRA = AttackController.entrenchReductionMR(powerMRA);
        }
        long unitsMRD = unitsCarried + AttackController.removeMiss(phasePower(defenderRace, defenderUnits, casualtiesD, "MR", precisionD, prejudiceAttackD, divineRetributionD, mrD), "MR");
        long castleMRD = castleCarried + AttackController.removeMiss(phasePower(defenderRace, castleUnits, castleUnharmed, "MR", precisionD, prejudiceAttackD, divineRetributionD, mrD), "MR");
        // Elf wizards shower the attacker in mid range with an attack of 5 a racial level each.
        int wizardsCountD = defenderRace == TypeRace.ELF && defenderMagic.get("Wizards Available") != null
                ? Integer.parseInt(defenderMagic.get("Wizards Available").toString()) : 0;
        long wizardsMR = AttackController.removeMiss((long) (wizardsCountD * racialD * 5 * mrD), "MR");
        long powerMRD = unitsMRD + castleMRD + wizardsMR;
        if (attackerStrategy == TypeStrategy.RUSH) {
            powerMRD = AttackController.rushIncrease(powerMRD);
        }
        damageMRA.putAll(damageByUnit(attackerRace, attackerUnitNumbers, casualtiesA, "MR", powerMRA));
        damageMRD.putAll(damageByUnit(defenderRace, defenderUnits, casualtiesD, "MR", share(powerMRD, unitsMRD, castleMRD + wizardsMR)));
        strike(powerMRA, defenderRace, defenderUnits, casualtiesD, defenderTech, prejudiceDefenseD, ldBonusDef, hdBonusDef,
                mrDefenseD, 1 + ascensionDefender.get("mrd"), antiCavalryD, medicalCenterD, this.defenderLand, defenderContinent,
                woundedMRD, savedMRD);
        strike(powerMRD, attackerRace, attackerUnitNumbers, casualtiesA, attackerTech, prejudiceDefenseA, ldBonus, hdBonus,
                mrDefenseA, 1 + ascensionAttacker.get("mrd"), false, medicalCenterA, landA, attackerContinent, woundedMRA, savedMRA);

        //SHORT RANGE
        HashMap<TypeUnit, Integer> tcSRA = standing(attackerUnitNumbers, casualtiesA);
        HashMap<TypeUnit, Integer> tcSRD = standing(defenderUnits, casualtiesD);
        long powerSRA = phasePower(attackerRace, attackerUnitNumbers, casualtiesA, "SR", meleeA, prejudiceAttackA, divineRetributionA, srA);
        powerSRA = attackerStrategy == TypeStrategy.PRECISION ? AttackController.precisionIncrease(powerSRA, "SR")
                : AttackController.removeMiss(powerSRA, "SR");
        powerSRA = arenaAndTowers("sr", powerSRA, warfareArena, landA, attackerContinent, guardTower, defenderContinent);
        damageSRA.putAll(damageByUnit(attackerRace, attackerUnitNumbers, casualtiesA, "SR", powerSRA));
        if (attackerStrategy == TypeStrategy.RUSH) {
            // Rushing attackers strike with melee already during short range
            long rushMelee = AttackController.removeMiss(phasePower(attackerRace, attackerUnitNumbers, casualtiesA, "M", meleeA, prejudiceAttackA, divineRetributionA, mA), "M");
            rushMelee = arenaAndTowers("m", rushMelee, warfareArena, landA, attackerContinent, guardTower, defenderContinent);
            for (Map.Entry<TypeUnit, Long> entry : damageByUnit(attackerRace, attackerUnitNumbers, casualtiesA, "M", rushMelee).entrySet()) {
                damageSRA.put(entry.getKey(), damageSRA.get(entry.getKey()) + entry.getValue());
            }
            powerSRA += rushMelee;
        }
        long unitsSRD = AttackController.removeMiss(phasePower(defenderRace, defenderUnits, casualtiesD, "SR", meleeD, prejudiceAttackD, divineRetributionD, srD), "SR");
        long castleSRD = AttackController.removeMiss(phasePower(defenderRace, castleUnits, castleUnharmed, "SR", meleeD, prejudiceAttackD, divineRetributionD, srD), "SR");
        long powerSRD = unitsSRD + castleSRD;
        if (defenderStrategy == TypeStrategy.AMBUSH) {
            // Ambushing defenders strike with melee already during short range
            long unitsAmbush = phasePower(defenderRace, defenderUnits, casualtiesD, "M", meleeD, prejudiceAttackD, divineRetributionD, mD);
            long castleAmbush = phasePower(defenderRace, castleUnits, castleUnharmed, "M", meleeD, prejudiceAttackD, divineRetributionD, mD);
            long ambush = unitsAmbush + castleAmbush;
            if (attackerStrategy == TypeStrategy.PRECISION) {
                ambush = AttackController.precisionVulnerability(ambush);
            }
            ambush = AttackController.removeMiss(ambush, "M");
            unitsSRD += share(ambush, unitsAmbush, castleAmbush);
            castleSRD += ambush - share(ambush, unitsAmbush, castleAmbush);
            powerSRD += ambush;
            if (attackerStrategy == TypeStrategy.RUSH) {
                powerSRA = AttackController.getAmbushVulnerability(powerSRA);
            }
        }
        if (defenderStrategy == TypeStrategy.ENTRENCH) {
            powerSRA = AttackController.getEntrenchVulnerability(powerSRA);
        }
        damageSRD.putAll(damageByUnit(defenderRace, defenderUnits, casualtiesD, "SR", unitsSRD));
        strike(powerSRA, defenderRace, defenderUnits, casualtiesD, defenderTech, prejudiceDefenseD, ldBonusDef, hdBonusDef,
                srDefenseD, 1 + ascensionDefender.get("srd"), false, medicalCenterD, this.defenderLand, defenderContinent,
                woundedSRD, savedSRD);
        strike(powerSRD, attackerRace, attackerUnitNumbers, casualtiesA, attackerTech, prejudiceDefenseA, ldBonus, hdBonus,
                srDefenseA, 1 + ascensionAttacker.get("srd"), false, medicalCenterA, landA, attackerContinent, woundedSRA, savedSRA);

        //MELEE
        HashMap<TypeUnit, Integer> tcMA = standing(attackerUnitNumbers, casualtiesA);
        HashMap<TypeUnit, Integer> tcMD = standing(defenderUnits, casualtiesD);
        long powerMA = 0;
        if (attackerStrategy != TypeStrategy.RUSH) {
            powerMA = AttackController.removeMiss(phasePower(attackerRace, attackerUnitNumbers, casualtiesA, "M", meleeA, prejudiceAttackA, divineRetributionA, mA), "M");
            powerMA = arenaAndTowers("m", powerMA, warfareArena, landA, attackerContinent, guardTower, defenderContinent);
        }
        long unitsMD = 0;
        long castleMD = 0;
        long powerMD = 0;
        if (defenderStrategy == TypeStrategy.AMBUSH) {
            // The ambush's melee was dealt in short range
            if (powerMA > 0) {
                powerMA = AttackController.getAmbushVulnerability(powerMA);
            }
        } else {
            unitsMD = phasePower(defenderRace, defenderUnits, casualtiesD, "M", meleeD, prejudiceAttackD, divineRetributionD, mD);
            castleMD = phasePower(defenderRace, castleUnits, castleUnharmed, "M", meleeD, prejudiceAttackD, divineRetributionD, mD);
            powerMD = unitsMD + castleMD;
            if (attackerStrategy == TypeStrategy.PRECISION) {
                powerMD = AttackController.precisionVulnerability(powerMD);
            }
            powerMD = AttackController.removeMiss(powerMD, "M");
        }
        damageMD.putAll(damageByUnit(defenderRace, defenderUnits, casualtiesD, "M", share(powerMD, unitsMD, castleMD)));
        strike(powerMD, attackerRace, attackerUnitNumbers, casualtiesA, attackerTech, prejudiceDefenseA, ldBonus, hdBonus,
                mDefenseA, 1 + ascensionAttacker.get("md"), false, medicalCenterA, landA, attackerContinent, woundedMA, savedMA);
        if (attackerStrategy == TypeStrategy.GUARD) {
            // Guard strikes back after the melee losses are known
            powerMA = AttackController.removeMiss(phasePower(attackerRace, attackerUnitNumbers, casualtiesA, "M", meleeA, prejudiceAttackA, divineRetributionA, mA), "M");
            powerMA = arenaAndTowers("m", powerMA, warfareArena, landA, attackerContinent, guardTower, defenderContinent);
            if (defenderStrategy == TypeStrategy.AMBUSH && powerMA > 0) {
                powerMA = AttackController.getAmbushVulnerability(powerMA);
            }
        }
        damageMA.putAll(damageByUnit(attackerRace, attackerUnitNumbers, casualtiesA, "M", powerMA));
        strike(powerMA, defenderRace, defenderUnits, casualtiesD, defenderTech, prejudiceDefenseD, ldBonusDef, hdBonusDef,
                mDefenseD, 1 + ascensionDefender.get("md"), false, medicalCenterD, this.defenderLand, defenderContinent,
                woundedMD, savedMD);

        //RESULT
        double defenderBeaten = AttackController.determineAdventureVictory(defenderUnits, casualtiesD);
        double attackerBeaten = AttackController.determineAdventureVictory(attackerUnitNumbers, casualtiesA);
        int defenderLandNow = Integer.parseInt(defenderInformation.get("Land").toString());
        int landWon = 0;
        int castlesWon = 0;
        // 0 defeat, 1 land taken, 2 land and castles taken, 10 the last castle taken
        int victoryCondition = 0;
        if (defenderBeaten > attackerBeaten && defenderLandNow > 0) {
            landWon = Math.min(defenderLandNow, Math.max(1, (int) Math.round(defenderLandNow * 0.10 * attackerEfficiency / 100.0)));
            castlesWon = defenderCastles * landWon / defenderLandNow;
            victoryCondition = castlesWon >= defenderCastles ? 10 : castlesWon > 0 ? 2 : 1;
        }
        // The defender is protected for a while, the longer the more of its army was beaten.
        long protection = Timestamp.now().getSeconds()
                + ProtectionController.determineProtectionTime(Math.min(victoryCondition, 2), casualtiesD, defenderUnits);

        //BATTLE REPORT: completeBattleReport adds the dead, the injured and the gains
        battleReportScreenMap = new HashMap<>();
        battleReportScreenMap.put("Attacker Reference", userID);
        battleReportScreenMap.put("Defender Reference", targetReference);
        battleReportScreenMap.put("Attacker Leader Name", PlayerAccount.player_leader_name);
        battleReportScreenMap.put("Defender Leader Name", defenderInformation.get("Leader Name").toString());
        battleReportScreenMap.put("Attacker Kingdom Name", PlayerAccount.player_kingdom_name);
        battleReportScreenMap.put("Defender Kingdom Name", defenderInformation.get("Kingdom Name").toString());
        battleReportScreenMap.put("Attacker Continent", attackerContinent.toString());
        battleReportScreenMap.put("Defender Continent", defenderContinent.toString());
        battleReportScreenMap.put("Attacker Province", PlayerAccount.player_province);
        battleReportScreenMap.put("Defender Province", defenderInformation.get("Province").toString());
        battleReportScreenMap.put("Attacker Race", attackerRace.toString());
        battleReportScreenMap.put("Defender Race", defenderRace.toString());
        battleReportScreenMap.put("Attacker Kingdom Strength", attackerKS);
        battleReportScreenMap.put("Defender Kingdom Strength", defenderKS);
        battleReportScreenMap.put("Attacker Efficiency", attackerEfficiency);
        battleReportScreenMap.put("Defender Efficiency", defenderEfficiency);
        battleReportScreenMap.put("Victory Condition", victoryCondition);
        battleReportScreenMap.put("Castle Change", castlesWon);
        battleReportScreenMap.put("Land Change", landWon);
        battleReportScreenMap.put("Attacker Unit Numbers", sumMapValues(attackerUnitNumbers));
        battleReportScreenMap.put("Defender Unit Numbers", sumMapValues(defenderUnits));
        battleReportScreenMap.put("Attacker Wounded", sumMapValues(casualtiesA));
        battleReportScreenMap.put("Defender Wounded", sumMapValues(casualtiesD));
        battleReportScreenMap.put("Attacker B Damage", powerBA);
        battleReportScreenMap.put("Defender B Damage", powerBD);
        battleReportScreenMap.put("Attacker B Wounded", sumMapValues(woundedBA));
        battleReportScreenMap.put("Defender B Wounded", sumMapValues(woundedBD));
        // Only a defender can take the anti-cavalry strategy.
        battleReportScreenMap.put("Attacker AC Damage", 0);
        battleReportScreenMap.put("Defender AC Damage", powerSRSD);
        battleReportScreenMap.put("Attacker AC Wounded", sumMapValues(woundedSRSA));
        battleReportScreenMap.put("Defender AC Wounded", sumMapValues(woundedSRSD));
        battleReportScreenMap.put("Attacker LR Damage", powerLRA);
        battleReportScreenMap.put("Attacker MR Damage", powerMRA);
        battleReportScreenMap.put("Attacker SR Damage", powerSRA);
        battleReportScreenMap.put("Attacker M Damage", powerMA);
        battleReportScreenMap.put("Defender LR Damage", powerLRD);
        battleReportScreenMap.put("Defender MR Damage", powerMRD);
        battleReportScreenMap.put("Defender SR Damage", powerSRD);
        battleReportScreenMap.put("Defender M Damage", powerMD);
        battleReportScreenMap.put("Defender LR Units", share(powerLRD, unitsLRD, castleLRD));
        battleReportScreenMap.put("Defender LR Castle", powerLRD - share(powerLRD, unitsLRD, castleLRD));
        battleReportScreenMap.put("Defender MR Units", share(powerMRD, unitsMRD, castleMRD + wizardsMR));
        battleReportScreenMap.put("Defender MR Castle", share(powerMRD, castleMRD, unitsMRD + wizardsMR));
        battleReportScreenMap.put("Defender SR Units", share(powerSRD, unitsSRD, castleSRD));
        battleReportScreenMap.put("Defender SR Castle", powerSRD - share(powerSRD, unitsSRD, castleSRD));
        battleReportScreenMap.put("Defender M Units", share(powerMD, unitsMD, castleMD));
        battleReportScreenMap.put("Defender M Castle", powerMD - share(powerMD, unitsMD, castleMD));
        battleReportScreenMap.put("Attacker Wounded LR", sumMapValues(woundedLRA));
        battleReportScreenMap.put("Attacker Wounded MR", sumMapValues(woundedMRA));
        battleReportScreenMap.put("Attacker Wounded SR", sumMapValues(woundedSRA));
        battleReportScreenMap.put("Attacker Wounded M", sumMapValues(woundedMA));
        battleReportScreenMap.put("Defender Wounded LR", sumMapValues(woundedLRD));
        battleReportScreenMap.put("Defender Wounded MR", sumMapValues(woundedMRD));
        battleReportScreenMap.put("Defender Wounded SR", sumMapValues(woundedSRD));
        battleReportScreenMap.put("Defender Wounded M", sumMapValues(woundedMD));
        battleReportScreenMap.put("Attacker Medical Center Effect", getMCCount(savedLRA, savedMRA, savedSRA, savedMA));
        battleReportScreenMap.put("Defender Medical Center Effect", getMCCount(savedLRD, savedMRD, savedSRD, savedMD));
        battleReportScreenMap.put("Attacker MC LR", sumMapValues(savedLRA));
        battleReportScreenMap.put("Attacker MC MR", sumMapValues(savedMRA));
        battleReportScreenMap.put("Attacker MC SR", sumMapValues(savedSRA));
        battleReportScreenMap.put("Attacker MC M", sumMapValues(savedMA));
        battleReportScreenMap.put("Defender MC LR", sumMapValues(savedLRD));
        battleReportScreenMap.put("Defender MC MR", sumMapValues(savedMRD));
        battleReportScreenMap.put("Defender MC SR", sumMapValues(savedSRD));
        battleReportScreenMap.put("Defender MC M", sumMapValues(savedMD));
        battleReportScreenMap.put("Defender Wall of Fire", wallOfFire);
        battleReportScreenMap.put("Defender Dense Fog", denseFog);
        battleReportScreenMap.put("Attacker Transport", attackerTech.getOrDefault(TypeTechnology.TRANSPORT, 0));
        battleReportScreenMap.put("Attacker Improved Melee", attackerTech.getOrDefault(TypeTechnology.IMPROVED_MELEE, 0));
        battleReportScreenMap.put("Attacker Tactical Precision", attackerTech.getOrDefault(TypeTechnology.TACTICAL_PRECISION, 0));
        battleReportScreenMap.put("Attacker Light Defense", attackerTech.getOrDefault(TypeTechnology.LIGHT_DEFENSE, 0));
        battleReportScreenMap.put("Attacker Heavy Defense", attackerTech.getOrDefault(TypeTechnology.HEAVY_DEFENSE, 0));
        battleReportScreenMap.put("Defender Improved Melee", defenderTech.getOrDefault(TypeTechnology.IMPROVED_MELEE, 0));
        battleReportScreenMap.put("Defender Tactical Precision", defenderTech.getOrDefault(TypeTechnology.TACTICAL_PRECISION, 0));
        battleReportScreenMap.put("Defender Light Defense", defenderTech.getOrDefault(TypeTechnology.LIGHT_DEFENSE, 0));
        battleReportScreenMap.put("Defender Heavy Defense", defenderTech.getOrDefault(TypeTechnology.HEAVY_DEFENSE, 0));

        //RESULTS: both kingdoms' documents, the logs and the rankings
        if (victoryCondition > 0) {
            updateDefenderCastleHealth(victoryCondition, castleHealthDefender);
        }
        if (victoryCondition == 10) {
            // Arguments that destroyKingdom takes but does not use are passed as 0.
            destroyKingdom(attackerEfficiency, defenderEfficiency, defenderGeneralInformation, defenderBuildings, landWon,
                    castlesWon, defenderInformation, attackerTech, defenderTech, victoryCondition, attackerKS, defenderKS,
                    defenderMagic, attackerStrategy, defenderStrategy, protection, attackerContinent, defenderContinent,
                    attackerRace, defenderRace, 0, 0, true, ascensionDefender, ascensionAttacker, equipmentFragments,
                    generalsInformation, defenderEquipment, divineRetributionA, divineRetributionD, adventureAttacker,
                    adventureDefender, equipmentAttacker, equipmentDefender, casualtiesA, casualtiesD, woundedBA, woundedBD,
                    woundedLRA, woundedLRD, woundedMRA, woundedMRD, woundedSRSA, woundedSRSD, woundedSRA, woundedSRD,
                    woundedMA, woundedMD, 0, 0, woundedPBA, woundedPBD, woundedSEA, woundedWOFA, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, damageBA, damageBD, damageLRA, damageLRD, damageMRA, damageMRD, damageSRSA, damageSRSD,
                    damageSRA, damageSRD, damageMA, damageMD, wizardsMR, wizardsCountD, savedLRA, savedMRA, savedSRA,
                    savedMA, savedLRD, savedMRD, savedSRD, savedMD, attackerUnitNumbers, defenderUnitNumbers, tcBA, tcLRA,
                    tcMRA, tcSRSA, tcSRA, tcMA, tcBD, tcLRD, tcMRD, tcSRSD, tcSRD, tcMD);
        } else if (victoryCondition > 0) {
            destroyBuildings(attackerEfficiency, defenderEfficiency, defenderGeneralInformation, defenderBuildings, landWon,
                    castlesWon, defenderInformation, attackerTech, defenderTech, victoryCondition, attackerKS, defenderKS,
                    defenderMagic, attackerStrategy, defenderStrategy, protection, attackerContinent, defenderContinent,
                    attackerRace, defenderRace, false, ascensionDefender, ascensionAttacker, generalsInformation,
                    defenderEquipment, divineRetributionA, divineRetributionD, adventureAttacker, adventureDefender,
                    equipmentAttacker, equipmentDefender, casualtiesA, casualtiesD, woundedBA, woundedBD, woundedLRA,
                    woundedLRD, woundedMRA, woundedMRD, woundedSRSA, woundedSRSD, woundedSRA, woundedSRD, woundedMA,
                    woundedMD, woundedPBA, woundedPBD, woundedSEA, woundedWOFA, damageBA, damageBD, damageLRA, damageLRD,
                    damageMRA, damageMRD, damageSRSA, damageSRSD, damageSRA, damageSRD, damageMA, damageMD, wizardsMR,
                    wizardsCountD, savedLRA, savedMRA, savedSRA, savedMA, savedLRD, savedMRD, savedSRD, savedMD,
                    attackerUnitNumbers, defenderUnitNumbers, tcBA, tcLRA, tcMRA, tcSRSA, tcSRA, tcMA, tcBD, tcLRD, tcMRD,
                    tcSRSD, tcSRD, tcMD);
        } else {
            resultsBattleDefeat(attackerEfficiency, defenderEfficiency, defenderGeneralInformation, defenderBuildings, 0, 0,
                    defenderInformation, attackerTech, defenderTech, 0, defenderMagic, defenderStrategy, protection,
                    attackerContinent, defenderContinent, attackerRace, defenderRace, ascensionDefender, ascensionAttacker,
                    generalsInformation, defenderEquipment, divineRetributionA, divineRetributionD, adventureAttacker,
                    adventureDefender, equipmentAttacker, equipmentDefender, casualtiesA, casualtiesD, woundedBA, woundedBD,
                    woundedLRA, woundedLRD, woundedMRA, woundedMRD, woundedSRSA, woundedSRSD, woundedSRA, woundedSRD,
                    woundedMA, woundedMD, woundedPBA, woundedPBD, woundedSEA, woundedWOFA, damageBA, damageBD, damageLRA,
                    damageLRD, damageMRA, damageMRD, damageSRSA, damageSRSD, damageSRA, damageSRD, damageMA, damageMD,
                    wizardsMR, wizardsCountD, savedLRA, savedMRA, savedSRA, savedMA, savedLRD, savedMRD, savedSRD, savedMD,
                    attackerUnitNumbers, defenderUnitNumbers, tcBA, tcLRA, tcMRA, tcSRSA, tcSRA, tcMA, tcBD, tcLRD, tcMRD,
                    tcSRSD, tcSRD, tcMD);
        }
        // The wall of fire and the dense fog hold for one battle.
        if (wallOfFire > 0 || denseFog > 0) {
            removeDefenderDFWOF(targetReference);
        }
    }

    /**
     * One side's strike on the other: AttackController spreads the power over the units, turns it
     * into wounded against their defense, and the target's medical centers save a share of them.
     * The rest are out of the fight, added to casualties and to the phase's wounded; the saved go
     * to saved. Anti-cavalry units that made abattis defend at half strength.
     */
    private void strike(long power, TypeRace race, HashMap<TypeUnit, Integer> units, HashMap<TypeUnit, Integer> casualties,
                        HashMap<TypeTechnology, Integer> technology, int prejudiceDefense, double lightDefense, double heavyDefense,
                        double defenseFactor, double ascensionFactor, boolean antiCavalryExposed, int medicalCenters, int land,
                        TypeContinent continent, HashMap<TypeUnit, Integer> wounded, HashMap<TypeUnit, Integer> saved) {
        if (power <= 0) {
            return;
        }
        HashMap<TypeUnit, Long> damage = AttackController.getDistributionAdventure(race, units, casualties, power, technology,
                lightDefense, heavyDefense, prejudiceDefense);
        HashMap<TypeUnit, Integer> hit = AttackController.calculateWoundedAdventureAttacker(medicalCenters, land, race, units,
                casualties, damage, technology, continent, lightDefense, heavyDefense, defenseFactor, false, ascensionFactor);
        if (antiCavalryExposed) {
            HashMap<TypeUnit, Integer> hitExposed = AttackController.calculateWoundedAdventureAttacker(medicalCenters, land, race,
                    units, casualties, damage, technology, continent, lightDefense, heavyDefense, defenseFactor / 2, false,
                    ascensionFactor);
            for (TypeUnit unit : units.keySet()) {
                if (DataMilitary.checkAntiCavalry(unit)) {
                    hit.put(unit, hitExposed.get(unit));
                }
            }
        }
        HashMap<TypeUnit, Integer> hitSaved = AttackController.woundedSaved(hit, medicalCenters, land, continent);
        HashMap<TypeUnit, Integer> hitLost = AttackController.removeMCCount(hit, hitSaved);
        for (Map.Entry<TypeUnit, Integer> entry : hitLost.entrySet()) {
            TypeUnit unit = entry.getKey();
            casualties.put(unit, casualties.getOrDefault(unit, 0) + entry.getValue());
            wounded.put(unit, wounded.getOrDefault(unit, 0) + entry.getValue());
            saved.put(unit, saved.getOrDefault(unit, 0) + hitSaved.get(unit));
        }
    }

    // A side's power in one phase, raised by its multiplier for the phase.
    private long phasePower(TypeRace race, HashMap<TypeUnit, Integer> units, HashMap<TypeUnit, Integer> casualties, String phase,
                            int technology, int prejudice, double divineRetribution, double multiplier) {
        return (long) (AttackController.getPhasePowerAdventure(race, units, casualties, phase, technology, prejudice,
                divineRetribution) * multiplier);
    }

    // The attacker's warfare arenas raise its power in a phase, the defender's guard towers lower it.
    private long arenaAndTowers(String phase, long power, int arenas, int attackerLand, TypeContinent attackerContinent,
                                int guardTowers, TypeContinent defenderContinent) {
        long raised = AttackController.warfareArenaIncrease(phase, power, arenas, attackerLand, attackerContinent);
        return raised * AttackController.guardTowerReductionLogTest(phase, 100, guardTowers, defenderLand, defenderContinent) / 100;
    }

    // A phase's damage spread over the unit types that dealt it, in proportion to their own power.
    private HashMap<TypeUnit, Long> damageByUnit(TypeRace race, HashMap<TypeUnit, Integer> units, HashMap<TypeUnit, Integer> casualties,
                                                 String phase, long power) {
        HashMap<TypeUnit, Long> damage = new HashMap<>();
        long total = AttackController.getPhasePowerAdventure(race, units, casualties, phase, 0, 0, 1);
        for (Map.Entry<TypeUnit, Integer> entry : units.entrySet()) {
            HashMap<TypeUnit, Integer> single = new HashMap<>();
            single.put(entry.getKey(), entry.getValue());
            long own = AttackController.getPhasePowerAdventure(race, single, casualties, phase, 0, 0, 1);
            damage.put(entry.getKey(), total == 0 ? 0 : power * own / total);
        }
        return damage;
    }

    // part's share of total, where the whole is part + rest.
    private long share(long total, long part, long rest) {
        return part + rest == 0 ? 0 : (long) ((double) total * part / (part + rest));
    }

    // Every unit type of units, each holding zero.
    private <V> HashMap<TypeUnit, V> unitMap(HashMap<TypeUnit, Integer> units, V zero) {
        HashMap<TypeUnit, V> map = new HashMap<>();
        for (TypeUnit unit : units.keySet()) {
            map.put(unit, zero);
        }
        return map;
    }

    // The units still standing, per type.
    private HashMap<TypeUnit, Integer> standing(HashMap<TypeUnit, Integer> units, HashMap<TypeUnit, Integer> casualties) {
        HashMap<TypeUnit, Integer> standing = new HashMap<>();
        for (Map.Entry<TypeUnit, Integer> entry : units.entrySet()) {
            standing.put(entry.getKey(), Math.max(0, entry.getValue() - casualties.getOrDefault(entry.getKey(), 0)));
        }
        return standing;
    }

    // The units of one kind, e.g. the cavalry.
    private HashMap<TypeUnit, Integer> unitsOf(HashMap<TypeUnit, Integer> units, Predicate<TypeUnit> kind) {
        HashMap<TypeUnit, Integer> chosen = new HashMap<>();
        for (Map.Entry<TypeUnit, Integer> entry : units.entrySet()) {
            if (kind.test(entry.getKey())) {
                chosen.put(entry.getKey(), entry.getValue());
            }
        }
        return chosen;
    }

    /*
     * Holds attack state, partly in static fields shared by every instance of this activity.
     */


    /**
     * Returns a new map with the same counts, so changing it leaves the input untouched. A null
     * count throws on unboxing.
     */
    private HashMap<TypeUnit, Integer> determineActiveDefenderUnits(HashMap<TypeUnit, Integer> units) {
        HashMap<TypeUnit, Integer> newUnits = new HashMap<>();
        int soldiers;
        for (Map.Entry<TypeUnit, Integer> entry : units.entrySet()) {
            soldiers = entry.getValue();
            newUnits.put(entry.getKey(), soldiers);
        }

        return newUnits;

    }

    /**
     * Total units across the four groups. An empty group adds 0, and a null group throws.
     */
    private int getMCCount(HashMap<TypeUnit, Integer> massSkirmish, HashMap<TypeUnit, Integer> melee, HashMap<TypeUnit, Integer> patrol, HashMap<TypeUnit, Integer> flanking) {
        int count;
        count = sumMapValues(massSkirmish) + sumMapValues(melee) + sumMapValues(patrol) + sumMapValues(flanking);

        return count;
    }

    /**
     * A null count throws on unboxing; an empty map gives 0.
     */
    private int sumMapValues(HashMap<TypeUnit, Integer> unitGroup) {
        int sum = 0;
        for (int value : unitGroup.values()) {
            sum += value;
        }
        return sum;

    }

    /**
     * Castle level 2 loses 3 health per call and any other level loses 1; the written value is
     * never below 50. Example: health 52 at level 2 gives 49, which is written as 50. Health 40 at
     * any level is also written as 50.
     */
    private void updateDefenderCastleHealth(int defenderCastle, int defenderCastleHealth) {
        int newHealth;

        if (defenderCastle == 2) {
            newHealth = defenderCastleHealth - 3;
        } else {
            newHealth = defenderCastleHealth - 1;
        }

        if (newHealth < 50) {
            newHealth = 50;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("Castle Health", newHealth);

        // The counter is raised before the write starts and lowered in onComplete, which runs on
        // success and on failure alike. Zero therefore means no write started here is still
        // pending.
        waitingFirestoreReply++;
        // The path is <current round>/Kingdoms/<targetReference>/Castle Health. Merge overwrites
        // only the "Castle Health" field and keeps the other fields of that document.
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference)
                .document("Castle Health")
                .set(map, SetOptions.merge())
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        waitingFirestoreReply--;
                    }
                });
    }

    /**
     * Builds the castle garrison: each of the race's six unit types gets the same budget, passed
     * through DataMilitary.checkSpecialistHousingPossible. A race not listed leaves the map empty,
     * so the result is empty.
     */
    private HashMap<TypeUnit, Integer> getCastleDefenderUnits(int defenderCastle, int defenderSkirmish, TypeRace defenderRace, int defenderTier) {
        HashMap<TypeUnit, Integer> units = new HashMap<>();
        HashMap<TypeUnit, Integer> generic = new HashMap<>();
        int u1num;

        if (defenderRace == TypeRace.DWARF) {
            units.put(TypeUnit.SHIELD_BREAKER, 0);
            units.put(TypeUnit.BARBARIAN, 0);
            units.put(TypeUnit.HALBERDIER, 0);
            units.put(TypeUnit.JUGGERNAUT, 0);
            units.put(TypeUnit.MOUNTAINEER, 0);
            units.put(TypeUnit.SHARP_SHOOTER, 0);
        } else if (defenderRace == TypeRace.ELF) {
            units.put(TypeUnit.VANGUARD, 0);
            units.put(TypeUnit.SENTINEL, 0);
            units.put(TypeUnit.GLAIVE_MASTER, 0);
            units.put(TypeUnit.DRUID, 0);
            units.put(TypeUnit.MASTER_RANGER, 0);
            units.put(TypeUnit.MAGE, 0);
        } else if (defenderRace == TypeRace.GNOME) {
            units.put(TypeUnit.ROCK_THROWER, 0);
            units.put(TypeUnit.MILITIA, 0);
            units.put(TypeUnit.SKIRMISHER, 0);
            units.put(TypeUnit.RIDER, 0);
            units.put(TypeUnit.CATAPULT, 0);
            units.put(TypeUnit.TREBUCHET, 0);
        } else if (defenderRace == TypeRace.HUMAN) {
            units.put(TypeUnit.INFANTRY, 0);
            units.put(TypeUnit.ARCHER, 0);
            units.put(TypeUnit.LANCER, 0);
            units.put(TypeUnit.HEAVY_INFANTRY, 0);
            units.put(TypeUnit.KNIGHT, 0);
            units.put(TypeUnit.GLADIATOR, 0);
        } else if (defenderRace == TypeRace.ORC) {
            units.put(TypeUnit.RAIDER, 0);
            units.put(TypeUnit.BLADE_MASTER, 0);
            units.put(TypeUnit.AXE_WIELDER, 0);
            units.put(TypeUnit.BLOOD_HUNTER, 0);
            units.put(TypeUnit.WOLF_COMMANDER, 0);
            units.put(TypeUnit.WAR_BRINGER, 0);
        } else if (defenderRace == TypeRace.UNDEAD) {
            units.put(TypeUnit.FLESH_WALKER, 0);
            units.put(TypeUnit.UNDEAD_ARCHER, 0);
            units.put(TypeUnit.SKELETAL_MAGE, 0);
            units.put(TypeUnit.NECROMANCER, 0);
            units.put(TypeUnit.DEATH_KNIGHT, 0);
            units.put(TypeUnit.REANIMATED_MONSTROSITY, 0);
        } else if (defenderRace == TypeRace.TROLL) {
            units.put(TypeUnit.HEADHUNTER, 0);
            units.put(TypeUnit.WITCH_DOCTOR, 0);
            units.put(TypeUnit.BERSERKER, 0);
            units.put(TypeUnit.SHAMAN, 0);
            units.put(TypeUnit.WYVERN_RIDER, 0);
            units.put(TypeUnit.ROCK_GIANT, 0);
        }

        // Every unit type of the race gets the same housing budget
        u1num = defenderCastle * 50;
        // The race factor is scaled by a tenth and the result is truncated. Example: castle 2
        // gives 100, and for DWARF 100 * 0.12667 = 12.667, which is stored as 12.
        u1num = (int) (u1num * (.1 * modifyGH(defenderRace)));

        // Integer and double steps are mixed here. ((tier * 5) + 40) * u1num is an int product,
        // which is then scaled by the skirmish percentage and split six ways. Example: tier 1,
        // u1num 12 and skirmish 50 give 45 * 12 = 540, then 270.0, then 45.
        u1num = (int) (((defenderTier * 5) + 40) * u1num * ((double) defenderSkirmish / 100) / 6);

        // The raw Entry type is why the casts are needed. Each value in the result is whatever
        // checkSpecialistHousingPossible returns for that type and the shared budget.
        for (HashMap.Entry unitType : units.entrySet()) {
            generic.put((TypeUnit) unitType.getKey(), DataMilitary.checkSpecialistHousingPossible((TypeUnit) unitType.getKey(), u1num));
        }

        return generic;
    }

    /**
     * Returns a per-race multiplier. GNOME and any race not listed get 1, and a null race throws
     * NullPointerException at the switch.
     */
    private double modifyGH(TypeRace theirRace) {
        double gh;
        switch (theirRace) {
            case DWARF:
                gh = 1.2667; // 76/60
                break;
            case TROLL:
                gh = 1.036363636; // 114/110
                break;
            case UNDEAD:
                gh = 1.2; // 90/75
                break;
            case HUMAN:
                gh = 1.105263158; // 210/190
                break;
            case ELF:
                gh = 1.0857; // 190/175
                break;
            case ORC:
                gh = 1.0556; // 190/180
                break;
            case GNOME:
            default:
                gh = 1; // 200/200
                break;
        }
        return gh;
    }

    /**
     * Starts at 1 and adds the value of each equipped item this method's switches name; other
     * items add nothing. certainArmies is looked up by the item's name. Example: if both matched
     * items return 0.1, the result is 1.2.
     */
    private double lrAttackEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipmentType;

        newMultiplier = 1;

        // A null weapon, armor or trinket string throws here. The "None" test ignores case, so
        // "none" also skips the slot.
        if (!weapon.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(weapon);

            // ROD_OF_AWAKENING adds in every attack check; only the second weapon case differs
            // between them.
            switch (equipmentType) {
                case ROD_OF_AWAKENING:
                case ORNATE_LONGBOW:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(weapon));
                    break;
            }

        }

        if (!armor.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(armor);

            switch (equipmentType) {
                case GAUNTLETS_OF_PRECISION:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(trinket);

            switch (equipmentType) {

            }
        }


        return newMultiplier;
    }

    /**
     * Follows the same rule as lrAttackEquipmentCheck, with BLACKENED_CROSSBOW as the weapon and
     * TACTICAL_ARMGUARDS as the armor.
     */
    private double mrAttackEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipmentType;

        newMultiplier = 1;

        if (!weapon.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(weapon);

            switch (equipmentType) {
                case ROD_OF_AWAKENING:
                case BLACKENED_CROSSBOW:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(weapon));
                    break;

            }

        }

        if (!armor.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(armor);

            switch (equipmentType) {
                case TACTICAL_ARMGUARDS:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(trinket);

            switch (equipmentType) {

            }
        }


        return newMultiplier;
    }

    /**
     * Follows the same rule as lrAttackEquipmentCheck, with SPEAR_OF_DEFTNESS as the weapon and
     * IMPERIAL_GLOVES as the armor.
     */
    private double srAttackEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipmentType;

        newMultiplier = 1;

        if (!weapon.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(weapon);

            switch (equipmentType) {
                case ROD_OF_AWAKENING:
                case SPEAR_OF_DEFTNESS:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(weapon));
                    break;

            }

        }

        if (!armor.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(armor);

            switch (equipmentType) {
                case IMPERIAL_GLOVES:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(trinket);

            switch (equipmentType) {

            }
        }


        return newMultiplier;
    }

    /**
     * Follows the same rule as lrAttackEquipmentCheck, with HAMMER_OF_STONE as the weapon and
     * BOOTS_OF_SILENCE as the armor.
     */
    private double mAttackEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipmentType;

        newMultiplier = 1;

        if (!weapon.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(weapon);

            switch (equipmentType) {
                case ROD_OF_AWAKENING:
                case HAMMER_OF_STONE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(weapon));
                    break;

            }

        }

        if (!armor.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(armor);

            switch (equipmentType) {
                case BOOTS_OF_SILENCE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipmentType, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipmentType = FirebaseController.getTypeEquipment(trinket);

            switch (equipmentType) {

            }
        }


        return newMultiplier;
    }

    /**
     * Weapons never add to a defense multiplier. The named armor and a RING_OF_FORTITUDE trinket
     * each add their value to a base of 1.0.
     */
    private double lrDefenseEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipment;

        newMultiplier = 1.0;

        if (!weapon.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(weapon);

            switch (equipment) {

            }
        }

        if (!armor.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(armor);

            switch (equipment) {
                case LEGGUARDS_OF_RESILIENCE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(trinket);

            switch (equipment) {
                case RING_OF_FORTITUDE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(trinket));
                    break;
            }
        }


        return newMultiplier;
    }

    /**
     * Follows the same rule as lrDefenseEquipmentCheck, with RIGID_BREASTPLATE as the armor.
     */
    private double mrDefenseEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipment;
        newMultiplier = 1.0;

        if (!weapon.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(weapon);

            switch (equipment) {

            }
        }

        if (!armor.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(armor);

            switch (equipment) {
                case RIGID_BREASTPLATE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(trinket);

            switch (equipment) {
                case RING_OF_FORTITUDE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(trinket));
                    break;
            }
        }


        return newMultiplier;
    }

    /**
     * Follows the same rule as lrDefenseEquipmentCheck, with CUIRASS_OF_TOUGHNESS as the armor.
     */
    private double srDefenseEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipment;
        newMultiplier = 1.0;

        if (!weapon.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(weapon);

            switch (equipment) {

            }
        }

        if (!armor.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(armor);

            switch (equipment) {
                case CUIRASS_OF_TOUGHNESS:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(trinket);

            switch (equipment) {
                case RING_OF_FORTITUDE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(trinket));
                    break;
            }
        }


        return newMultiplier;
    }

    /**
     * Follows the same rule as lrDefenseEquipmentCheck, with PLATEMAIL_OF_THE_NIGHT as the armor.
     */
    private double mDefenseEquipmentCheck(HashMap<String, Integer> certainArmies, String weapon, String armor, String trinket) {
        double newMultiplier;
        TypeEquipment equipment;
        newMultiplier = 1.0;

        if (!weapon.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(weapon);

            switch (equipment) {

            }
        }

        if (!armor.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(armor);

            switch (equipment) {
                case PLATEMAIL_OF_THE_NIGHT:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(armor));
                    break;
            }
        }

        if (!trinket.equalsIgnoreCase("None")) {
            equipment = FirebaseController.getTypeEquipment(trinket);

            switch (equipment) {
                case RING_OF_FORTITUDE:
                    newMultiplier += DataEquipment.getEquipmentValue(equipment, certainArmies.get(trinket));
                    break;
            }
        }


        return newMultiplier;
    }


    private String getWeaponCode() {
        return generalChoice + "W";
    }

    private String getArmorCode() {
        return generalChoice + "A";
    }

    private String getTrinketCode() {
        return generalChoice + "T";
    }

    /**
     * Totals the remaining buildings. If any remain, AttackController picks the losses and they
     * are recorded on both sides. Everything is then forwarded with the house count, the
     * last-iterated count and the guard-tower count.
     */
    private void destroyKingdom(int defenderLand, int attackerEliteMilitary, HashMap<String, String> attackerBanners,
                                HashMap<TypeBuilding, Integer> defenderBuildingsMap, int message, int defenderEliteMilitary,
                                Map<String, Object> modifiedEffects, HashMap<TypeTechnology, Integer> defenderTechnologies1,
                                HashMap<TypeTechnology, Integer> defenderTechnologies2, int defenderMorale,
                                int attackerMorale, int defenderRebellionIndex,
                                Map<String, Object> modifiedCommonGoods,
                                TypeStrategy attackerStrategy, TypeStrategy defenderStrategy, long defenderEliteMilitaryKills,
                                TypeContinent defenderContinent, TypeContinent attackerContinent,
                                TypeRace defenderRace, TypeRace attackerRace, int defenderTier, int attackerTier,
                                boolean remoteAttack, HashMap<String, Double> defenderWipeouts, HashMap<String, Double> attackerWipeouts,
                                HashMap<String, Integer> attackerArmyList, HashMap<String, String> attackerArmyHashMap,
                                HashMap<String, Integer> defenderArmyList, double farmlandDamageLimit,
                                double shopDamageLimit, HashMap<String, Double> farmlandValueChanges,
                                HashMap<String, Double> shopValueChanges, HashMap<String, Double> castleValueChanges,
                                HashMap<String, Double> taxValueChanges, HashMap<TypeUnit, Integer> coreDefenderUnits,
                                HashMap<TypeUnit, Integer> conscriptedDefenderUnits, HashMap<TypeUnit, Integer> warMachineDefenderUnits,
                                HashMap<TypeUnit, Integer> emergencyDefenderUnits, HashMap<TypeUnit, Integer> coreAttackerUnits,
                                HashMap<TypeUnit, Integer> conscriptedAttackerUnits,
                                HashMap<TypeUnit, Integer> warMachineAttackerUnits,
                                HashMap<TypeUnit, Integer> emergencyAttackerUnits,
                                HashMap<TypeUnit, Integer> unitMap1, HashMap<TypeUnit, Integer> unitMap2,
                                HashMap<TypeUnit, Integer> unitMap3, HashMap<TypeUnit, Integer> unitMap4,
                                HashMap<TypeUnit, Integer> unitMap5, HashMap<TypeUnit, Integer> unitMap6,
                                int defenderLandSize,
                                int attackerLandSize, HashMap<TypeUnit, Integer> coreAttackerWipeout,
                                HashMap<TypeUnit, Integer> conscriptedAttackerWipeout,
                                HashMap<TypeUnit, Integer> warMachineAttackerWipeout,
                                HashMap<TypeUnit, Integer> emergencyAttackerWipeout,
                                long defenderCoreMilitaryKills, long defenderConscriptMilitaryKills,
                                long defenderWarMachineMilitaryKills,
                                long defenderEmergencyMilitaryKills, long defenderCoreMilitaryDeaths,
                                long defenderConscriptMilitaryDeaths, int defenderCastle,
                                int attackerCastle,
                                long defenderWarMachineMilitaryDeaths,
                                long defenderEmergencyMilitaryDeaths, long extraMilitaryValue1,
                                long extraMilitaryValue2, HashMap<TypeUnit, Long> attackerCoreKills,
                                HashMap<TypeUnit, Long> attackerConscriptedKills,
                                HashMap<TypeUnit, Long> attackerWarMachineKills,
                                HashMap<TypeUnit, Long> attackerEmergencyKills,
                                HashMap<TypeUnit, Long> defenderCoreKills,
                                HashMap<TypeUnit, Long> defenderConscriptedKills,
                                HashMap<TypeUnit, Long> defenderWarMachineKills,
                                HashMap<TypeUnit, Long> defenderEmergencyKills,
                                HashMap<TypeUnit, Long> attackerCoreDeaths,
                                HashMap<TypeUnit, Long> attackerConscriptedDeaths,
                                HashMap<TypeUnit, Long> attackerWarMachineDeaths,
                                HashMap<TypeUnit, Long> attackerEmergencyDeaths, long confrontationID,
                                int extraCustomCastlesToBuild, HashMap<TypeUnit, Integer> unitGroup1,
                                HashMap<TypeUnit, Integer> unitGroup2, HashMap<TypeUnit, Integer> unitGroup3,
                                HashMap<TypeUnit, Integer> unitGroup4, HashMap<TypeUnit, Integer> unitGroup5,
                                HashMap<TypeUnit, Integer> unitGroup6, HashMap<TypeUnit, Integer> unitGroup7,
                                HashMap<TypeUnit, Integer> unitGroup8, HashMap<TypeUnit, Integer> unitGroup9,
                                HashMap<TypeUnit, Integer> unitGroup10, HashMap<TypeUnit, Integer> unitGroup11,
                                HashMap<TypeUnit, Integer> unitGroup12, HashMap<TypeUnit, Integer> unitGroup13,
                                HashMap<TypeUnit, Integer> unitGroup14, HashMap<TypeUnit, Integer> unitGroup15,
                                HashMap<TypeUnit, Integer> unitGroup16, HashMap<TypeUnit, Integer> unitGroup17,
                                HashMap<TypeUnit, Integer> unitGroup18, HashMap<TypeUnit, Integer> unitGroup19,
                                HashMap<TypeUnit, Integer> unitGroup20, HashMap<TypeUnit, Integer> unitGroup21,
                                HashMap<TypeUnit, Integer> unitGroup22) {
        // Number of remaining buildings - 0 means total destruction
        int totalBuildings = 0;


        // Map to store destroyed buildings
        HashMap<TypeBuilding, Integer> destroyedBuildingsMap = new HashMap<>();


        // Count the total number of remaining buildings
        for (HashMap.Entry<TypeBuilding, Integer> building : defenderBuildingsMap.entrySet()) {
            // A null count throws here on unboxing.
            totalBuildings += building.getValue();
        }

        // If the kingdom has been completely destroyed, there's nothing left to destroy
        if (totalBuildings == 0) {

            // With nothing left, every type is reported as 0 lost, so later lookups such as HOUSE
            // still find a key. No building updates are written in this case.
            for (HashMap.Entry<TypeBuilding, Integer> entry : defenderBuildingsMap.entrySet()) {
                destroyedBuildingsMap.put(entry.getKey(), 0);
            }

        } else {
            // Kingdom has at least one building left, so destroy buildings
            destroyedBuildingsMap = AttackController.destroyDefenderBuildings(message, defenderBuildingsMap, totalBuildings, this.defenderLand);

            // Update the defender's buildings
            updateDefenderBuildings(defenderBuildingsMap, destroyedBuildingsMap);

            // And update the buildings of the attacker
            updateAttackerBuildings(destroyedBuildingsMap);
        }

        // Unboxing throws NullPointerException if HOUSE has no key. In the zero-building branch
        // the keys are copied from defenderBuildingsMap, so HOUSE must be present there.
        int houseCount = destroyedBuildingsMap.get(TypeBuilding.HOUSE);
        int lastBuildingCount = 0;

        // Keeps the value of the last entry iterated
        for (HashMap.Entry<TypeBuilding, Integer> entry : destroyedBuildingsMap.entrySet()) {
            // HashMap has no defined iteration order, so this holds the count of whichever
            // building type is visited last, not a fixed type. An empty map leaves 0.
            lastBuildingCount = entry.getValue();
        }

        // This is read after the building updates above. GUARD_TOWER must be a key in
        // defenderBuildingsMap or unboxing throws.
        int guardTowersCount = defenderBuildingsMap.get(TypeBuilding.GUARD_TOWER);


        // This passes the defenderLand parameter, while the destruction step above reads the field
        // this.defenderLand. It also passes the fields attackerKS and defenderKS and the static
        // attackStrategyChoice rather than the attackerStrategy parameter.
        updateAttackerLandCastlesPopulation(defenderLand, attackerEliteMilitary, attackerBanners, message,
                defenderEliteMilitary, modifiedEffects, defenderTechnologies1, defenderTechnologies2, defenderMorale,
                attackerKS, defenderKS, modifiedCommonGoods, attackStrategyChoice, defenderStrategy,
                defenderContinent, attackerContinent, defenderRace, attackerRace, remoteAttack, 0,
                houseCount, lastBuildingCount, destroyedBuildingsMap, defenderBuildingsMap, defenderWipeouts,
                attackerWipeouts, attackerArmyHashMap, defenderArmyList,
                farmlandDamageLimit, shopDamageLimit, farmlandValueChanges, shopValueChanges,
                castleValueChanges, taxValueChanges, coreDefenderUnits, conscriptedDefenderUnits,
                warMachineDefenderUnits, emergencyDefenderUnits, coreAttackerUnits, conscriptedAttackerUnits,
                warMachineAttackerUnits, emergencyAttackerUnits, unitMap1, unitMap2, unitMap3, unitMap4,
                unitMap5, unitMap6,
                coreAttackerWipeout, conscriptedAttackerWipeout, warMachineAttackerWipeout,
                emergencyAttackerWipeout, attackerCoreKills, attackerConscriptedKills, attackerWarMachineKills, attackerEmergencyKills,
                defenderCoreKills, defenderConscriptedKills, defenderWarMachineKills, defenderEmergencyKills,
                attackerCoreDeaths, attackerConscriptedDeaths, attackerWarMachineDeaths, attackerEmergencyDeaths,
                confrontationID, extraCustomCastlesToBuild, unitGroup1, unitGroup2, unitGroup3, unitGroup4, unitGroup5, unitGroup6,
                unitGroup7, unitGroup8, unitGroup9, unitGroup10, unitGroup11, unitGroup12,
                unitGroup13, unitGroup14, unitGroup15, unitGroup16, unitGroup17, unitGroup18,
                unitGroup19, unitGroup20, unitGroup21, unitGroup22, guardTowersCount);
    }

    /*
     * Activity that settles an attack. The static fields are shared with other screens and must be set
     * before a battle is resolved.
     */

    /**
     * Sets the defender's DENSE_FOG and WALL_OF_FIRE to 0 in its "Player Magic" document for the
     * current round. update() changes only these two fields, and Firestore fails an update on a
     * missing document.
     */
    private void removeDefenderDFWOF(String targetReference){
        DocumentReference docRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference).document("Player Magic");
        docRef.update("DENSE_FOG", 0, "WALL_OF_FIRE", 0);
    }

    /**
     * Resolves a battle the attacker lost. It works out both sides' dead, necromancer reanimation,
     * injuries, weapon refunds and defender protection. It sends the attacker's army home, builds
     * the shared report, then writes the defender log and one of two attacker logs.
     */
    private void resultsBattleDefeat(
            int START_CASTLE_ATTACKER,
            int START_LAND_ATTACKER,
            HashMap<String, String> player_info,
            HashMap<TypeBuilding, Integer> buildingHashMap,
            int START_POPULATION_ATTACKER,
            int START_POPULATION_DEFENDER,
            Map<String, Object> defenderInfo,
            HashMap<TypeTechnology, Integer> attackerTechnologies,
            HashMap<TypeTechnology, Integer> defenderTechnologies,
            int START_MORALE_ATTACKER,
            Map<String, Object> START_MAGIC_DEFENDER,
            final TypeStrategy defenderStrategy,
            final long protectionTime,
            final TypeContinent ATTACKER_CONTINENT,
            final TypeContinent DEFENDER_CONTINENT,
            final TypeRace ATTACKER_RACE,
            final TypeRace DEFENDER_RACE,
            final HashMap<String, Double> ATTACKER_STATS,
            final HashMap<String, Double> DEFENDER_STATS,
            final HashMap<String, String> ATTACKER_INFO,
            final HashMap<String, Integer> DEFENDER_FRAGMENTS,
            final double DEFENDER_RECOVERING,
            final double ATTACKER_DUNGEON_DMG_TAKEN,
            final HashMap<String, Double> ATTACKER_DEFENSE_MODIFIERS,
            final HashMap<String, Double> DEFENDER_DEFENSE_MODIFIERS,
            final HashMap<String, Double> ATTACKER_OFFENSE_MODIFIERS,
            final HashMap<String, Double> DEFENDER_OFFENSE_MODIFIERS,
            final HashMap<TypeUnit, Integer> START_UNITS_A,
            final HashMap<TypeUnit, Integer> START_UNITS_B,
            final HashMap<TypeUnit, Integer> TRAINED_UNITS_A,
            final HashMap<TypeUnit, Integer> TRAINED_UNITS_B,
            final HashMap<TypeUnit, Integer> SENT_UNITS_A,
            final HashMap<TypeUnit, Integer> SENT_UNITS_B,
            final HashMap<TypeUnit, Integer> RETURNING_UNITS_A,
            final HashMap<TypeUnit, Integer> RETURNING_UNITS_B,
            final HashMap<TypeUnit, Integer> FLESH_WOUNDS_A,
            final HashMap<TypeUnit, Integer> FLESH_WOUNDS_B,
            final HashMap<TypeUnit, Integer> RETREATING_UNITS_A,
            final HashMap<TypeUnit, Integer> RETREATING_UNITS_B,
            final HashMap<TypeUnit, Integer> SURVIVORS_A,
            final HashMap<TypeUnit, Integer> SURVIVORS_B,
            final HashMap<TypeUnit, Integer> TO_BE_ENLISTED_A,
            final HashMap<TypeUnit, Integer> TO_BE_ENLISTED_B,
            final HashMap<TypeUnit, Integer> STATIONED_DEFENDERS_A,
            final HashMap<TypeUnit, Integer> STATIONED_DEFENDERS_B,
            final HashMap<TypeUnit, Long> unitGoldCost_A,
            final HashMap<TypeUnit, Long> unitGoldCost_B,
            final HashMap<TypeUnit, Long> unitFoodCost_A,
            final HashMap<TypeUnit, Long> unitFoodCost_B,
            final HashMap<TypeUnit, Long> unitTimeCost_A,
            final HashMap<TypeUnit, Long> unitTimeCost_B,
            final HashMap<TypeUnit, Long> unitIronCost_A,
            final HashMap<TypeUnit, Long> unitIronCost_B,
            final HashMap<TypeUnit, Long> unitWoodCost_A,
            final HashMap<TypeUnit, Long> unitWoodCost_B,
            final HashMap<TypeUnit, Long> unitStoneCost_A,
            final HashMap<TypeUnit, Long> unitStoneCost_B,
            final long ROUND_TIME,
            final int ROUND_COUNT,
            final HashMap<TypeUnit, Integer> ATTACKER_LOST,
            final HashMap<TypeUnit, Integer> DEFENDER_LOST,
            final HashMap<TypeUnit, Integer> ATTACKER_KILLED,
            final HashMap<TypeUnit, Integer> DEFENDER_KILLED,
            final HashMap<TypeUnit, Integer> ATTACKER_CAPTURED,
            final HashMap<TypeUnit, Integer> DEFENDER_CAPTURED,
            final HashMap<TypeUnit, Integer> ATTACKER_RECOVERED,
            final HashMap<TypeUnit, Integer> DEFENDER_RECOVERED,
            final HashMap<TypeUnit, Integer> ATTACKER_ARMY,
            final HashMap<TypeUnit, Integer> DEFENDER_ARMY,
            final HashMap<TypeUnit, Integer> ATTACKER_RETURNS,
            final HashMap<TypeUnit, Integer> DEFENDER_RETURNS,
            final HashMap<TypeUnit, Integer> ATTACKER_RAIDS,
            final HashMap<TypeUnit, Integer> DEFENDER_RAIDS,
            final HashMap<TypeUnit, Integer> ATTACKER_SPIES,
            final HashMap<TypeUnit, Integer> DEFENDER_SPIES,
            final HashMap<TypeUnit, Integer> ATTACKER_SCOUTS,
            final HashMap<TypeUnit, Integer> DEFENDER_SCOUTS,
            final HashMap<TypeUnit, Integer> ATTACKER_GUARDS,
            final HashMap<TypeUnit, Integer> DEFENDER_GUARDS,
            final HashMap<TypeUnit, Integer> ATTACKER_RESERVES,
            final HashMap<TypeUnit, Integer> DEFENDER_RESERVES
    ) {

        int grislyReanimationC = 0;
        TypeUnit convertFrom = null;
        TypeUnit convertTo = null;

        int grislyReanimationDefenderC = 0;
        TypeUnit convertFromDefender = null;
        TypeUnit convertToDefender = null;

        HashMap<TypeBuilding, Integer> buildingsLost = new HashMap<>();

        // A defeat razes nothing. Every building type is still listed with 0 so the report has a
        // full key set.
        for(Map.Entry<TypeBuilding, Integer> entry : buildingHashMap.entrySet()){
            buildingsLost.put(entry.getKey(), 0);
        }

        HashMap<TypeUnit, Integer> FLESH_WOUNDS_A_TEMP = new HashMap<>();
        HashMap<TypeUnit, Integer> SURVIVORS_A_TEMP = new HashMap<>();
        HashMap<TypeUnit, Integer> FLESH_WOUNDS_B_TEMP = new HashMap<>();
        HashMap<TypeUnit, Integer> SURVIVORS_B_TEMP = new HashMap<>();

        //ONLY CASUALTIES
        HashMap<TypeUnit, Integer> iCasualties = deadDefender(START_UNITS_B, buildingHashMap, defenderLand, DEFENDER_CONTINENT);
        HashMap<TypeUnit, Integer> tCasualties = deadAttacker(START_UNITS_A, ATTACKER_CONTINENT);

        HashMap<TypeUnit, Integer> iReturnRecovered = new HashMap<>();
        HashMap<TypeUnit, Integer> tReturnRecovered = new HashMap<>();

        // Seeds a 0 for every casualty type, so each type has an entry and only a reanimated type
        // ends up non-zero.
        for(Map.Entry<TypeUnit, Integer> entry : tCasualties.entrySet()){
            tReturnRecovered.put(entry.getKey(), 0);
        }

        for(Map.Entry<TypeUnit, Integer> entry : iCasualties.entrySet()){
            iReturnRecovered.put(entry.getKey(), 0);
        }

        //NECROMANCY UNDEAD RECRUIT
        if(ATTACKER_RACE == TypeRace.UNDEAD && DEFENDER_RACE != TypeRace.UNDEAD) {

            // ATTACKER_ARMY must hold a NECROMANCER entry, because unboxing a missing value
            // throws.
            int necromancerCount = ATTACKER_ARMY.get(TypeUnit.NECROMANCER);

            int totalAttacker = 0;
            for(Map.Entry<TypeUnit, Integer> entry : ATTACKER_ARMY.entrySet()){
                totalAttacker += entry.getValue();
            }

            // For example, 50 necromancers in an army of 400 gives 12.5, which passes the 10%
            // gate. With an empty army, 0.0/0 is NaN, which fails the gate, so nothing is
            // reanimated.
            double percentNecromancers = (necromancerCount * 100.0)/ totalAttacker;

            if (percentNecromancers >= 10.0){
                convertFrom = AttackController.getGrislyReanimationEnemyType(DEFENDER_RACE);
                convertTo = AttackController.getGrislyReanimationUndeadType(convertFrom);

                // The raw material is the defender's dead of the chosen type, not the attacker's
                // own losses.
                int dead = iCasualties.get(convertFrom);

                int racialTech = attackerTechnologies.get(TypeTechnology.RACIAL);

                grislyReanimationC = AttackController.grislyReanimationCount(dead, racialTech);

                // When no direct conversion results, the fallback count is used and the reanimated
                // units become FLESH_WALKER instead.
                if(grislyReanimationC == 0){
                    grislyReanimationC = AttackController.grislyReanimationCountNoConversion(dead, racialTech);
                    convertTo = TypeUnit.FLESH_WALKER;
                }

                // Reanimated units may not exceed the attacker's own total dead. For example, 30
                // computed against 20 attacker dead gives 20.
                int sumDead = 0;
                for(Map.Entry<TypeUnit, Integer> entry : tCasualties.entrySet()){
                    sumDead += entry.getValue();
                }

                if(grislyReanimationC > sumDead){
                    grislyReanimationC = sumDead;
                }

                // Credited to the attacker's recovered map under the undead type, overwriting the
                // seeded 0.
                tReturnRecovered.put(convertTo, grislyReanimationC);
            }
        }

        // Mirror of the attacker branch. The race checks make the two branches exclusive, so
        // undead never reanimate undead.
        if(DEFENDER_RACE == TypeRace.UNDEAD && ATTACKER_RACE != TypeRace.UNDEAD) {

            int necromancerCount = DEFENDER_ARMY.get(TypeUnit.NECROMANCER);

            int totalDefender = 0;
            for(Map.Entry<TypeUnit, Integer> entry : DEFENDER_ARMY.entrySet()){
                totalDefender += entry.getValue();
            }

            double percentNecromancersDefender = (necromancerCount * 100.0)/ totalDefender;

            if (percentNecromancersDefender >= 10.0){
                convertFromDefender = AttackController.getGrislyReanimationEnemyType(ATTACKER_RACE);
                convertToDefender = AttackController.getGrislyReanimationUndeadType(convertFromDefender);

                // Here the raw material is the attacker's dead, and the cap below uses the
                // defender's own dead.
                int dead = tCasualties.get(convertFromDefender);

                int racialTech = defenderTechnologies.get(TypeTechnology.RACIAL);

                grislyReanimationDefenderC = AttackController.grislyReanimationCount(dead, racialTech);

                if(grislyReanimationDefenderC == 0){
                    grislyReanimationDefenderC = AttackController.grislyReanimationCountNoConversion(dead, racialTech);
                    convertToDefender = TypeUnit.FLESH_WALKER;
                }

                int sumDead = 0;
                for(Map.Entry<TypeUnit, Integer> entry : iCasualties.entrySet()){
                    sumDead += entry.getValue();
                }

                if(grislyReanimationDefenderC > sumDead){
                    grislyReanimationDefenderC = sumDead;
                }

                iReturnRecovered.put(convertToDefender, grislyReanimationDefenderC);
            }
        }

        //DEFENDER INJURIES
        FLESH_WOUNDS_B_TEMP = injuredDefender(DEFENDER_FRAGMENTS, player_info, DEFENDER_ARMY, START_UNITS_B, iCasualties, DEFENDER_RACE, defenderTechnologies, iReturnRecovered);

        //ATTACKER INJURIES
        FLESH_WOUNDS_A_TEMP = injuredAttacker(ATTACKER_ARMY, START_UNITS_A, tCasualties, ATTACKER_RACE, attackerTechnologies);

        // The refund runs for the KHARDFEE continent or for a general whose trinket is the
        // miniature anvil. The try leaves the anvil bonus at 0.0 when the fragment lookup or value
        // fails. The last argument is true only on KHARDFEE.
        if(ATTACKER_CONTINENT.equals(TypeContinent.KHARDFEE) || (generalsInformation.get(getTrinketCode()).equalsIgnoreCase(TypeEquipment.MINIATURE_ANVIL.toString()))){
            double trinket = 0.0;
            try{
                trinket = DataEquipment.getEquipmentValue(TypeEquipment.MINIATURE_ANVIL, equipmentFragments.get("MINIATURE_ANVIL"));
            }
            catch(Exception e){
                //No miniature anvil
            }
            getAttackerWeapons(userPlayerRef, tCasualties, ATTACKER_RACE, trinket, ATTACKER_CONTINENT.equals(TypeContinent.KHARDFEE));
        }

        if(DEFENDER_CONTINENT.equals(TypeContinent.KHARDFEE) || player_info.get("DT").equalsIgnoreCase(TypeEquipment.CHALICE_OF_PLENTY.toString())){
            double trinket = 0.0;
            try{
                trinket = DataEquipment.getEquipmentValue(TypeEquipment.MINIATURE_ANVIL, DEFENDER_FRAGMENTS.get("MINIATURE_ANVIL"));
            }
            catch(Exception e){
                //No miniature anvil
            }
            // The defender's refund is written to its own "Player Weapons" document in the current
            // round.
            getDefenderWeapons(db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference), iCasualties, DEFENDER_RACE, trinket, DEFENDER_CONTINENT.equals(TypeContinent.KHARDFEE));
        }

        // The defender's DENSE_FOG value must be stored in a form Integer.parseInt accepts. It is
        // handed to sendUnitsAway.
        int DEFENDER_DFWOF_BUBBLE = Integer.parseInt(START_MAGIC_DEFENDER.get("DENSE_FOG").toString());

        //UPDATE DEFENDER PROTECTION
        updateDefenderProtectionDefeat(defenderInfo, protectionTime);

        //RETURNING
        sendUnitsAway(ATTACKER_ARMY, FLESH_WOUNDS_A_TEMP, tCasualties, DEFENDER_DFWOF_BUBBLE, tReturnRecovered);

        //GET KILL COUNT (ATTACKER)
        long iKillCount = 0;

        // Computed from the attacker's casualties, with the other inputs passed as 0.
        iKillCount = KingdomRankingController.getKSChange(tCasualties, 0, 0, 0,0);

        //GET KILL COUNT (DEFENDER)
        long tKillCount = 0;

        tKillCount = KingdomRankingController.getKSChange(iCasualties, 0, 0, 0,0);

        // buildingHashMap must hold a GUARD_TOWER entry.
        int defenderGuardTowers = buildingHashMap.get(TypeBuilding.GUARD_TOWER);

        //DEVELOP BATTLE LOG FOR ATTACKER WITHOUT DEFENDER INFORMATION
        HashMap<String, Object> leaderLevel = new HashMap<>();

        leaderLevel.put("Kingdom Name", PlayerAccount.player_kingdom_name);
        leaderLevel.put("Leader Name", PlayerAccount.player_leader_name);
        leaderLevel.put("Population", PlayerAccount.player_population_obj.current_population);
        leaderLevel.put("Castles", PlayerAccount.player_land_castles_obj.getPlayer_castles());
        leaderLevel.put("Land", PlayerAccount.player_land_castles_obj.getPlayer_land());
        leaderLevel.put("Race", PlayerAccount.player_race);
        leaderLevel.put("Continent", PlayerAccount.player_continent);
        leaderLevel.put("Province", PlayerAccount.player_province);
        leaderLevel.put("StrategyA", attackStrategyChoice.toString());

        defenderInfo.put("StrategyD", defenderStrategy.toString());
        defenderInfo.put("Guard Tower Defender", defenderGuardTowers);

        HashMap<String, Object> battleInfo = new HashMap<>();

        // These three are always 0 on this path.
        int AC0 = 0;
        int DCD0 = 0;
        int CA0 = 0;

        battleInfo = createBattleReportMap(
                leaderLevel, iKillCount, tKillCount,
                START_CASTLE_ATTACKER, START_LAND_ATTACKER,
                START_POPULATION_ATTACKER, START_POPULATION_DEFENDER,
                defenderInfo, attackerTechnologies, defenderTechnologies,
                START_MORALE_ATTACKER, attackerKS, defenderKS,
                START_MAGIC_DEFENDER, attackStrategyChoice,
                defenderStrategy, ATTACKER_RACE,
                DEFENDER_RACE, AC0,
                DCD0, CA0, buildingsLost,
                ATTACKER_STATS, DEFENDER_STATS,
                generalsInformation,
                DEFENDER_RECOVERING, ATTACKER_DUNGEON_DMG_TAKEN,
                ATTACKER_DEFENSE_MODIFIERS, DEFENDER_DEFENSE_MODIFIERS,
                ATTACKER_OFFENSE_MODIFIERS, DEFENDER_OFFENSE_MODIFIERS,
                START_UNITS_A, START_UNITS_B,
                TRAINED_UNITS_A, TRAINED_UNITS_B,
                SENT_UNITS_A, SENT_UNITS_B,
                RETURNING_UNITS_A, RETURNING_UNITS_B,
                FLESH_WOUNDS_A, FLESH_WOUNDS_B,
                RETREATING_UNITS_A, RETREATING_UNITS_B,
                SURVIVORS_A, SURVIVORS_B,
                TO_BE_ENLISTED_A, TO_BE_ENLISTED_B,
                STATIONED_DEFENDERS_A, STATIONED_DEFENDERS_B,
                tCasualties, iCasualties,
                unitGoldCost_A, unitGoldCost_B,
                unitFoodCost_A, unitFoodCost_B,
                unitTimeCost_A, unitTimeCost_B,
                unitIronCost_A, unitIronCost_B,
                unitWoodCost_A, unitWoodCost_B,
                unitStoneCost_A, unitStoneCost_B,
                ROUND_TIME, ROUND_COUNT,
                ATTACKER_LOST, DEFENDER_LOST,
                ATTACKER_KILLED, DEFENDER_KILLED,
                ATTACKER_CAPTURED, DEFENDER_CAPTURED,
                ATTACKER_RECOVERED, DEFENDER_RECOVERED,
                grislyReanimationC, grislyReanimationDefenderC,
                ATTACKER_ARMY, DEFENDER_ARMY,
                ATTACKER_RETURNS, DEFENDER_RETURNS,
                ATTACKER_RAIDS, DEFENDER_RAIDS,
                ATTACKER_SPIES, DEFENDER_SPIES,
                ATTACKER_SCOUTS, DEFENDER_SCOUTS,
                ATTACKER_GUARDS, DEFENDER_GUARDS,
                ATTACKER_RESERVES, DEFENDER_RESERVES
        );
        completeBattleReport(battleInfo, FLESH_WOUNDS_A_TEMP, FLESH_WOUNDS_B_TEMP);

        //CHECK IF ATTACKER INFLICTED 10% CASUALTIES
        long defenderUnitsAliveTotal = 0;
        // Despite the names, the ratio below is the START_UNITS_B total over the DEFENDER_ARMY
        // total. START_UNITS_B must have an entry for every unit type in DEFENDER_ARMY.
        long defenderUnitsDeadTotal = 0;

        for(Map.Entry<TypeUnit, Integer> entry : DEFENDER_ARMY.entrySet()){
            defenderUnitsAliveTotal += entry.getValue();
            defenderUnitsDeadTotal += START_UNITS_B.get(entry.getKey());
        }

        double percentLostDAFTMP = 0.0;

        if(defenderUnitsAliveTotal != 0) {
            // For example, 30 over 200 gives 15.0.
            percentLostDAFTMP = (defenderUnitsDeadTotal * 100.0) / defenderUnitsAliveTotal;
        }
        else {
            // An empty defender army counts as 100%, so the full attacker log is written.
            percentLostDAFTMP = 100.0;
        }

        String logDescriptionA_UC = "";
        // Set only when reanimation happened, which is also the only case where convertFrom and
        // convertTo are non-null.
        if(grislyReanimationC > 0){
            logDescriptionA_UC = "\nOur necromancers have reanimated " + grislyReanimationC +
                    " of the enemy's dead " + StringController.titleStyleCapitals(convertFrom.toString()) + " into "
                    + StringController.titleStyleCapitals(convertTo.toString()) + ".\n";
        }

        String logDescriptionD_UC = "";
        if(grislyReanimationDefenderC > 0){
            logDescriptionD_UC = "\nOur necromancers have reanimated " + grislyReanimationDefenderC +
                    " of the enemy's dead " + StringController.titleStyleCapitals(convertFromDefender.toString()) + " into "
                    + StringController.titleStyleCapitals(convertToDefender.toString()) + ".\n";
        }

        // The defender log is always written. The attacker gets the full log only at 10% or more,
        // inclusive, and the decimated log otherwise.
        createDefenderLog(battleInfo, PlayerAccount.player_strategy, defenderStrategy, logDescriptionD_UC);

        if(percentLostDAFTMP >= 10.0){
            createAttackerLog(battleInfo, PlayerAccount.player_strategy, defenderStrategy, logDescriptionA_UC);
        }
        else{
            createAttackerLogDecimated(battleInfo);
        }
    }

    /**
     * Adds the refunds to the attacker's locally held weapon counts and writes the result to the
     * attacker's "Player Weapons" document. Returns the number of weapons refunded. The casualties
     * passed in are the attacker's own.
     */
    private int getAttackerWeapons(CollectionReference reference, HashMap<TypeUnit, Integer> iCasualties, TypeRace ATTACKER_RACE, Double ancientForgeBonus, boolean kharfee){
        EnumMap<TypeWeapon, Integer> weaponMap = PlayerAccount.player_weapons_obj.player_weapons;
        //PHASE 2A
        HashMap<TypeUnit, Integer> refundedWeapons = AttackController.refundWeapons(iCasualties, ancientForgeBonus, kharfee);
        //PHASE 2B
        HashMap<TypeWeapon, Integer> weaponRefunds = new HashMap<>();

        for(Map.Entry<TypeUnit, Integer> entry : refundedWeapons.entrySet()){
            TypeUnit unitType = entry.getKey();

            int count = entry.getValue();

            // Each refunded unit adds its count to every weapon in its cost list. A weapon listed
            // twice is counted twice.
            for(TypeWeapon weapon : DataMilitary.getWeaponCost(ATTACKER_RACE, unitType)){
                if(weaponRefunds.containsKey(weapon)){
                    weaponRefunds.put(weapon, weaponRefunds.get(weapon) + count);
                }
                else{
                    weaponRefunds.put(weapon, count);
                }
            }
        }

        HashMap<String, Integer> newWeaponList = new HashMap<>();

        int numberOfWeaponsRefunded = 0;

        for(Map.Entry<TypeWeapon, Integer> entry : weaponMap.entrySet()){
            TypeWeapon weapon = entry.getKey();

            int count = entry.getValue();

            int refund = weaponRefunds.get(weapon);

            numberOfWeaponsRefunded += refund;

            newWeaponList.put(weapon.toString(), count + refund);
        }

        // set() replaces the whole document, so only weapons present in weaponMap remain stored.
        reference.document("Player Weapons").set(newWeaponList);

        return numberOfWeaponsRefunded;
    }

    /**
     * Unlike the attacker path, this reads the defender's stored counts before writing. The count
     * is returned at once, before the listener has run or the write has landed.
     */
    private int getDefenderWeapons(CollectionReference reference, HashMap<TypeUnit, Integer> iCasualties, TypeRace DEFENDER_RACE, double ancientForgeBonus, boolean kharfee){
        HashMap<TypeUnit, Integer> refundedWeapons = AttackController.refundWeapons(iCasualties, ancientForgeBonus, kharfee);

        HashMap<TypeWeapon, Integer> weaponRefunds = new HashMap<>();

        for(Map.Entry<TypeUnit, Integer> entry : refundedWeapons.entrySet()){
            TypeUnit unitType = entry.getKey();

            int count = entry.getValue();

            for(TypeWeapon weapon : DataMilitary.getWeaponCost(DEFENDER_RACE, unitType)){
                if(weaponRefunds.containsKey(weapon)){
                    weaponRefunds.put(weapon, weaponRefunds.get(weapon) + count);
                }
                else{
                    weaponRefunds.put(weapon, count);
                }
            }
        }

        int numberofWeaponsRefunded = 0;

        // Total refund across all weapon types. For example, 12 swords and 5 bows gives 17.
        for(Map.Entry<TypeWeapon, Integer> entry : weaponRefunds.entrySet()){
            numberofWeaponsRefunded += weaponRefunds.get(entry.getKey());
        }

        // Local alias captured by the listener below.
        HashMap<TypeWeapon, Integer> finalWeaponRefunds = weaponRefunds;
        reference.document("Player Weapons").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                if(task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    // If the read fails or the document is missing, no write happens, though the
                    // count is still returned.
                    if (document.exists()) {
                        //OLD MAP
                        Map<String, Object> data = document.getData();

                        //TYPES OF WEAPONS
                        HashMap<TypeWeapon, Integer> oldWeapons = new HashMap<>();
                        HashMap<String, Integer> newWeapons = new HashMap<>();

                        for (Map.Entry<String, Object> entry : data.entrySet()) {
                            // Stored keys are mapped back to TypeWeapon, and values are parsed
                            // from their string form.
                            oldWeapons.put(FirebaseController.getTypeWeapon(entry.getKey()), Integer.parseInt(entry.getValue().toString()));
                        }

                        for(Map.Entry<TypeWeapon, Integer> entry : oldWeapons.entrySet()){
                            TypeWeapon weaponCheck = entry.getKey();

                            // Only weapons already in the stored document are updated. Each one
                            // needs an entry in finalWeaponRefunds.
                            int newValue = oldWeapons.get(weaponCheck) + finalWeaponRefunds.get(weaponCheck);

                            newWeapons.put(weaponCheck.toString(), newValue);
                        }

                        //UPDATE DEFENDER WEAPONS
                        reference.document("Player Weapons").set(newWeapons);
                    }
                }
            }
        });

        return numberofWeaponsRefunded;
    }

    /*
     * Activity that assembles a battle report as a flat String-keyed map of attacker and defender
     * results. Report keys mark the side with A or D, or with Attacker or Defender. Per-unit keys
     * carry a slot number from 1 to 6.
     */

    /**
     * Builds a new map on every call from the given results plus the static and instance fields of
     * this class. Any lookup that misses stores null under its key rather than leaving the key
     * out. Apart from the AttackController calls, the input maps are only read here.
     */
    private HashMap<String, Object> createBattleReportMap(HashMap<String, Object> attackerInfo, long ksLossAttacker, long ksLossDefender, int efficiencyAttacker, int efficiencyDefender, int landChange, int castleChange, Map<String, Object> defenderInfo, HashMap<TypeTechnology, Integer> attackerTech, HashMap<TypeTechnology, Integer> defenderTech, int victoryCondition, int ksStrengthAttacker, int ksStrengthDefender, Map<String, Object> magic, TypeStrategy strategyAttacker, TypeStrategy strategyDefender, TypeRace raceAttacker, TypeRace raceDefender, int populationLostDefender, int populationGainedAttacker, int buildingsWonAttacker, HashMap<TypeBuilding, Integer> buildingsDestroyed, HashMap<String, Double> ascensionDefender, HashMap<String, Double> ascensionAttacker, HashMap<String, String> generalNames, double divineRetributionAttacker, double divineRetributionDefender, HashMap<String, Double> adventureAttacker, HashMap<String, Double> adventureDefender, HashMap<String, Double> extraAttacker, HashMap<String, Double> extraDefender, HashMap<TypeUnit, Integer> woundedAttacker, HashMap<TypeUnit, Integer> woundedDefender, HashMap<TypeUnit, Integer> woundedBAttacker, HashMap<TypeUnit, Integer> woundedBDefender, HashMap<TypeUnit, Integer> woundedLRAttacker, HashMap<TypeUnit, Integer> woundedLRDefender, HashMap<TypeUnit, Integer> woundedMRAttacker, HashMap<TypeUnit, Integer> woundedMRDefender, HashMap<TypeUnit, Integer> woundedSRSAttacker, HashMap<TypeUnit, Integer> woundedSRSDefender, HashMap<TypeUnit, Integer> woundedSRAttacker, HashMap<TypeUnit, Integer> woundedSRDefender, HashMap<TypeUnit, Integer> woundedMAttacker, HashMap<TypeUnit, Integer> woundedMDefender, HashMap<TypeUnit, Integer> woundedPBAttacker, HashMap<TypeUnit, Integer> woundedPBDefender, HashMap<TypeUnit, Integer> woundedSEAttacker, HashMap<TypeUnit, Integer> woundedWOFAttacker, HashMap<TypeUnit, Integer> deadAttacker, HashMap<TypeUnit, Integer> deadDefender, HashMap<TypeUnit, Long> damageBAttacker, HashMap<TypeUnit, Long> damageBDefender, HashMap<TypeUnit, Long> damageLRAttacker, HashMap<TypeUnit, Long> damageLRDefender, HashMap<TypeUnit, Long> damageMRAttacker, HashMap<TypeUnit, Long> damageMRDefender, HashMap<TypeUnit, Long> damageSRSAttacker, HashMap<TypeUnit, Long> damageSRSDefender, HashMap<TypeUnit, Long> damageSRAttacker, HashMap<TypeUnit, Long> damageSRDefender, HashMap<TypeUnit, Long> damageMAttacker, HashMap<TypeUnit, Long> damageMDefender, long wizardsMR, int wizardsCountDefender, HashMap<TypeUnit, Integer> healedLRAttacker, HashMap<TypeUnit, Integer> healedMRAttacker, HashMap<TypeUnit, Integer> healedSRAttacker, HashMap<TypeUnit, Integer> healedMAttacker, HashMap<TypeUnit, Integer> healedLRDefender, HashMap<TypeUnit, Integer> healedMRDefender, HashMap<TypeUnit, Integer> healedSRDefender, HashMap<TypeUnit, Integer> healedMDefender, int reanimatedAttacker, int reanimatedDefender, HashMap<TypeUnit, Integer> unitsAttacker, HashMap<TypeUnit, Integer> unitsDefender, HashMap<TypeUnit, Integer> tcBAttacker, HashMap<TypeUnit, Integer> tcLRAttacker, HashMap<TypeUnit, Integer> tcMRAttacker, HashMap<TypeUnit, Integer> tcSRSAttacker, HashMap<TypeUnit, Integer> tcSRAttacker, HashMap<TypeUnit, Integer> tcMAttacker, HashMap<TypeUnit, Integer> tcBDefender, HashMap<TypeUnit, Integer> tcLRDefender, HashMap<TypeUnit, Integer> tcMRDefender, HashMap<TypeUnit, Integer> tcSRSDefender, HashMap<TypeUnit, Integer> tcSRDefender, HashMap<TypeUnit, Integer> tcMDefender) {

        HashMap<String, Object> battleReportMap = new HashMap<>();

        battleReportMap.put("Reference Attacker", userID);
        battleReportMap.put("Reference Defender", targetReference);
        // The time is stored as whole seconds since the Unix epoch in a long, not as a Firebase
        // Timestamp object. Sub-second precision is dropped, and readers compare plain numbers.
        battleReportMap.put("timestamp", Timestamp.now().getSeconds());
        battleReportMap.put("Efficiency Attacker", efficiencyAttacker);
        battleReportMap.put("Efficiency Defender", efficiencyDefender);
        battleReportMap.put("Kingdom Strength Attacker", ksStrengthAttacker);
        battleReportMap.put("Kingdom Strength Defender", ksStrengthDefender);
        // attackerLand and defenderLand are also instance fields. They report 0 unless assigned on
        // this instance before the call.
        battleReportMap.put("Land Attacker", attackerLand);
        battleReportMap.put("Land Defender", defenderLand);
        battleReportMap.put("Leader Name Attacker", attackerInfo.get("Leader Name"));
        battleReportMap.put("Kingdom Name Attacker", attackerInfo.get("Kingdom Name"));
        battleReportMap.put("Continent Attacker", attackerInfo.get("Continent"));
        battleReportMap.put("Province Attacker", attackerInfo.get("Province"));
        battleReportMap.put("Leader Name Defender", defenderInfo.get("Leader Name"));
        battleReportMap.put("Kingdom Name Defender", defenderInfo.get("Kingdom Name"));
        battleReportMap.put("Continent Defender", defenderInfo.get("Continent"));
        battleReportMap.put("Province Defender", defenderInfo.get("Province"));

        battleReportMap.put("Race Attacker", attackerInfo.get("Race"));
        // Strategy keys differ by side. attackerInfo is read under "StrategyA" and defenderInfo
        // under "StrategyD", so each info map must use its own suffix. The stored value comes from
        // these maps, not from the TypeStrategy parameters.
        battleReportMap.put("Strategy Attacker", attackerInfo.get("StrategyA"));
        battleReportMap.put("Race Defender", defenderInfo.get("Race"));
        battleReportMap.put("Strategy Defender", defenderInfo.get("StrategyD"));

        battleReportMap.put("Castle Change", castleChange);
        battleReportMap.put("Land Change", landChange);
        battleReportMap.put("Buildings Won Attacker", buildingsWonAttacker);
        // The key is the static generalChoice concatenated with "Name": a generalChoice of 2 looks
        // up "2Name". A choice with no matching key stores null.
        battleReportMap.put("General Name Attacker", generalNames.get(generalChoice + "Name"));
        // The defender's general is always the fixed text "Castle Guard", whatever the inputs
        // hold.
        battleReportMap.put("General Name Defender", "Castle Guard");
        battleReportMap.put("Population Gained Attacker", populationGainedAttacker);
        battleReportMap.put("Population Lost Defender", populationLostDefender);
        // KS losses are stored as longs, while the KS strengths above are ints, so the boxed types
        // in the map differ between these keys.
        battleReportMap.put("KS Loss Attacker", ksLossAttacker);
        battleReportMap.put("KS Loss Defender", ksLossDefender);
        battleReportMap.put("Victory Condition", victoryCondition);
        // The wound, ironforged and salvage values are instance fields, not parameters. They must
        // be set on this instance before the report is built; otherwise they report their initial
        // 0.
        battleReportMap.put("Grievous Wounds Attacker", grievousWoundReduction);
        battleReportMap.put("Grievous Wounds Defender", grievousWoundReductionD);
        battleReportMap.put("Ironforged Attacker", ironforgedBonus);
        battleReportMap.put("Ironforged Defender", ironforgedBonusD);
        // Technology maps are keyed by TypeTechnology. A technology absent from a side's map
        // stores null, here and in the technology entries at the end.
        battleReportMap.put("Racial Attacker", attackerTech.get(TypeTechnology.RACIAL));
        battleReportMap.put("Racial Defender", defenderTech.get(TypeTechnology.RACIAL));
        battleReportMap.put("Weapons Salvaged Attacker", salvagedA);
        battleReportMap.put("Weapons Salvaged Defender", salvagedD);
        // This value is copied from defenderInfo under the same key the report uses.
        battleReportMap.put("Guard Tower Defender", defenderInfo.get("Guard Tower Defender"));
        // This is read from the static PlayerAccount building state, not from attackerInfo or any
        // parameter. intValue() needs a WARFARE_ARENA entry to be present; a missing entry makes
        // it throw.
        battleReportMap.put("Warfare Arena Attacker", PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.WARFARE_ARENA).intValue());

        int buildingsDestroyedCount = 0;
        // Sums counts over every destroyed building type: 3 of one type and 2 of another report 5.
        // An empty map reports 0, and a null count would throw when unboxed.
        for (Map.Entry<TypeBuilding, Integer> entry : buildingsDestroyed.entrySet()) {
            buildingsDestroyedCount += entry.getValue();
        }
        battleReportMap.put("Buildings Destroyed Defender", buildingsDestroyedCount);

        //ATTACKER DATA//
        int i = 1, attackerUnitNumbers = 0;
        // Slots start null and stay null for any slot a side has no unit type for.
        TypeUnit unit1A = null, unit2A = null, unit3A = null, unit4A = null, unit5A = null, unit6A = null;

        //the first six unit types are stored as numbered slots in the report
        for (Map.Entry<TypeUnit, Integer> entry : unitsAttacker.entrySet()) {
            attackerUnitNumbers += entry.getValue();

            // The switch has no default branch. From the seventh entry on, a unit is still added
            // to the total but gets no slot and no per-slot keys anywhere in the report.
            switch(i) {
                case 1:
                    unit1A = entry.getKey();
                    // A slot's TCinPB value is that unit's full count from unitsAttacker, written
                    // when the slot is assigned.
                    battleReportMap.put("TCinPB Unit1A", entry.getValue());
                    break;
                case 2:
                    unit2A = entry.getKey();
                    battleReportMap.put("TCinPB Unit2A", entry.getValue());
                    break;
                case 3:
                    unit3A = entry.getKey();
                    battleReportMap.put("TCinPB Unit3A", entry.getValue());
                    break;
                case 4:
                    unit4A = entry.getKey();
                    battleReportMap.put("TCinPB Unit4A", entry.getValue());
                    break;
                case 5:
                    unit5A = entry.getKey();
                    battleReportMap.put("TCinPB Unit5A", entry.getValue());
                    break;
                case 6:
                    unit6A = entry.getKey();
                    battleReportMap.put("TCinPB Unit6A", entry.getValue());
                    break;
            }
            i++;
        }

        // This total covers every entry in unitsAttacker, including any past the sixth slot. For
        // example, seven unit types of 10 each report 70, although only six slots are filled.
        battleReportMap.put("Attacker Unit Numbers", attackerUnitNumbers);

        //DEFENDER DATA//
        i = 1;
        int defenderUnitNumbers = 0;
        TypeUnit unit1D = null, unit2D = null, unit3D = null, unit4D = null, unit5D = null, unit6D = null;

        // This mirrors the attacker loop. The shared counter was reset to 1, so defender slots are
        // numbered independently of the attacker's.
        for (Map.Entry<TypeUnit, Integer> entry : unitsDefender.entrySet()) {
            defenderUnitNumbers += entry.getValue();
            switch(i) {
                case 1:
                    unit1D = entry.getKey();
                    battleReportMap.put("TCinPB Unit1D", entry.getValue());
                    break;
                case 2:
                    unit2D = entry.getKey();
                    battleReportMap.put("TCinPB Unit2D", entry.getValue());
                    break;
                case 3:
                    unit3D = entry.getKey();
                    battleReportMap.put("TCinPB Unit3D", entry.getValue());
                    break;
                case 4:
                    unit4D = entry.getKey();
                    battleReportMap.put("TCinPB Unit4D", entry.getValue());
                    break;
                case 5:
                    unit5D = entry.getKey();
                    battleReportMap.put("TCinPB Unit5D", entry.getValue());
                    break;
                case 6:
                    unit6D = entry.getKey();
                    battleReportMap.put("TCinPB Unit6D", entry.getValue());
                    break;
            }
            i++;
        }
        battleReportMap.put("Defender Unit Numbers", defenderUnitNumbers);

        //Unit names
        battleReportMap.put("Unit1A", StringController.titleStyleCapitals(unit1A.toString()));
        battleReportMap.put("Unit2A", StringController.titleStyleCapitals(unit2A.toString()));
        battleReportMap.put("Unit3A", StringController.titleStyleCapitals(unit3A.toString()));
        battleReportMap.put("Unit4A", StringController.titleStyleCapitals(unit4A.toString()));
        battleReportMap.put("Unit5A", StringController.titleStyleCapitals(unit5A.toString()));
        battleReportMap.put("Unit6A", StringController.titleStyleCapitals(unit6A.toString()));
        battleReportMap.put("Unit1D", StringController.titleStyleCapitals(unit1D.toString()));
        battleReportMap.put("Unit2D", StringController.titleStyleCapitals(unit2D.toString()));
        battleReportMap.put("Unit3D", StringController.titleStyleCapitals(unit3D.toString()));
        battleReportMap.put("Unit4D", StringController.titleStyleCapitals(unit4D.toString()));
        battleReportMap.put("Unit5D", StringController.titleStyleCapitals(unit5D.toString()));
        battleReportMap.put("Unit6D", StringController.titleStyleCapitals(unit6D.toString()));

        //Wounded Attacker
        int totalWoundedA = 0;

        // The wounded total is summed from woundedAttacker alone, not from the per-location
        // wounded maps reported further down.
        for (Map.Entry<TypeUnit, Integer> entry : woundedAttacker.entrySet()) {
            totalWoundedA += entry.getValue();
        }

        battleReportMap.put("Attacker Wounded", totalWoundedA);

        //Wounded Defender
        int totalWoundedD = 0;

        // Likewise, this is summed from woundedDefender alone.
        for (Map.Entry<TypeUnit, Integer> entry : woundedDefender.entrySet()) {
            totalWoundedD += entry.getValue();
        }
        battleReportMap.put("Defender Wounded", totalWoundedD);

        //Medical Center Healing Attacker
        int mcHealingA = 0;

        // Medical Center healing sums the LR, MR, SR and M healed maps only; there is no SRS or
        // barracks healed map. For example, 10 healed in LR, 5 in MR, 0 in SR and 2 in M report
        // 17. Empty maps add nothing.
        for (Map.Entry<TypeUnit, Integer> entry : healedLRAttacker.entrySet()) {
            mcHealingA += entry.getValue();
        }
        for (Map.Entry<TypeUnit, Integer> entry : healedMRAttacker.entrySet()) {
            mcHealingA += entry.getValue();
        }
        for (Map.Entry<TypeUnit, Integer> entry : healedSRAttacker.entrySet()) {
            mcHealingA += entry.getValue();
        }
        for (Map.Entry<TypeUnit, Integer> entry : healedMAttacker.entrySet()) {
            mcHealingA += entry.getValue();
        }

        battleReportMap.put("Medical Center Healing Attacker", mcHealingA);

        //Medical Center Healing Defender
        int mcHealingD = 0;

        for (Map.Entry<TypeUnit, Integer> entry : healedLRDefender.entrySet()) {
            mcHealingD += entry.getValue();
        }
        for (Map.Entry<TypeUnit, Integer> entry : healedMRDefender.entrySet()) {
            mcHealingD += entry.getValue();
        }
        for (Map.Entry<TypeUnit, Integer> entry : healedSRDefender.entrySet()) {
            mcHealingD += entry.getValue();
        }
        for (Map.Entry<TypeUnit, Integer> entry : healedMDefender.entrySet()) {
            mcHealingD += entry.getValue();
        }

        battleReportMap.put("Medical Center Healing Defender", mcHealingD);

        //Dead Attacker
        int totalDeadA = 0;

        for (Map.Entry<TypeUnit, Integer> entry : deadAttacker.entrySet()) {
            totalDeadA += entry.getValue();
        }
        battleReportMap.put("Attacker Dead", totalDeadA);
        // Per-slot dead counts look up the unit type held in each slot. A unit type with no entry
        // stores null here, while the total above simply adds nothing for it, so the total and the
        // slot values can differ in how absence shows.
        battleReportMap.put("Dead Unit1A", deadAttacker.get(unit1A));
        battleReportMap.put("Dead Unit2A", deadAttacker.get(unit2A));
        battleReportMap.put("Dead Unit3A", deadAttacker.get(unit3A));
        battleReportMap.put("Dead Unit4A", deadAttacker.get(unit4A));
        battleReportMap.put("Dead Unit5A", deadAttacker.get(unit5A));
        battleReportMap.put("Dead Unit6A", deadAttacker.get(unit6A));

        //Dead Defender
        int totalDeadD = 0;

        for (Map.Entry<TypeUnit, Integer> entry : deadDefender.entrySet()) {
            totalDeadD += entry.getValue();
        }
        battleReportMap.put("Defender Dead", totalDeadD);
        battleReportMap.put("Dead Unit1D", deadDefender.get(unit1D));
        battleReportMap.put("Dead Unit2D", deadDefender.get(unit2D));
        battleReportMap.put("Dead Unit3D", deadDefender.get(unit3D));
        battleReportMap.put("Dead Unit4D", deadDefender.get(unit4D));
        battleReportMap.put("Dead Unit5D", deadDefender.get(unit5D));
        battleReportMap.put("Dead Unit6D", deadDefender.get(unit6D));

        //Troop counts IN Barracks Attacker
        battleReportMap.put("TCinB Unit1A", tcBAttacker.get(unit1A));
        battleReportMap.put("TCinB Unit2A", tcBAttacker.get(unit2A));
        battleReportMap.put("TCinB Unit3A", tcBAttacker.get(unit3A));
        battleReportMap.put("TCinB Unit4A", tcBAttacker.get(unit4A));
        battleReportMap.put("TCinB Unit5A", tcBAttacker.get(unit5A));
        battleReportMap.put("TCinB Unit6A", tcBAttacker.get(unit6A));

        //Troop counts IN Barracks Defender
        battleReportMap.put("TCinB Unit1D", tcBDefender.get(unit1D));
        battleReportMap.put("TCinB Unit2D", tcBDefender.get(unit2D));
        battleReportMap.put("TCinB Unit3D", tcBDefender.get(unit3D));
        battleReportMap.put("TCinB Unit4D", tcBDefender.get(unit4D));
        battleReportMap.put("TCinB Unit5D", tcBDefender.get(unit5D));
        battleReportMap.put("TCinB Unit6D", tcBDefender.get(unit6D));

        //Troop counts IN Light Reforge Attacker
        battleReportMap.put("TCinLR Unit1A", tcLRAttacker.get(unit1A));
        battleReportMap.put("TCinLR Unit2A", tcLRAttacker.get(unit2A));
        battleReportMap.put("TCinLR Unit3A", tcLRAttacker.get(unit3A));
        battleReportMap.put("TCinLR Unit4A", tcLRAttacker.get(unit4A));
        battleReportMap.put("TCinLR Unit5A", tcLRAttacker.get(unit5A));
        battleReportMap.put("TCinLR Unit6A", tcLRAttacker.get(unit6A));

        //Troop counts IN Light Reforge Defender
        battleReportMap.put("TCinLR Unit1D", tcLRDefender.get(unit1D));
        battleReportMap.put("TCinLR Unit2D", tcLRDefender.get(unit2D));
        battleReportMap.put("TCinLR Unit3D", tcLRDefender.get(unit3D));
        battleReportMap.put("TCinLR Unit4D", tcLRDefender.get(unit4D));
        battleReportMap.put("TCinLR Unit5D", tcLRDefender.get(unit5D));
        battleReportMap.put("TCinLR Unit6D", tcLRDefender.get(unit6D));

        //Troop counts IN Medium Reforge Attacker
        battleReportMap.put("TCinMR Unit1A", tcMRAttacker.get(unit1A));
        battleReportMap.put("TCinMR Unit2A", tcMRAttacker.get(unit2A));
        battleReportMap.put("TCinMR Unit3A", tcMRAttacker.get(unit3A));
        battleReportMap.put("TCinMR Unit4A", tcMRAttacker.get(unit4A));
        battleReportMap.put("TCinMR Unit5A", tcMRAttacker.get(unit5A));
        battleReportMap.put("TCinMR Unit6A", tcMRAttacker.get(unit6A));

        //Troop counts IN Medium Reforge Defender
        battleReportMap.put("TCinMR Unit1D", tcMRDefender.get(unit1D));
        battleReportMap.put("TCinMR Unit2D", tcMRDefender.get(unit2D));
        battleReportMap.put("TCinMR Unit3D", tcMRDefender.get(unit3D));
        battleReportMap.put("TCinMR Unit4D", tcMRDefender.get(unit4D));
        battleReportMap.put("TCinMR Unit5D", tcMRDefender.get(unit5D));
        battleReportMap.put("TCinMR Unit6D", tcMRDefender.get(unit6D));

        //Troop counts IN SRS Attacker
        battleReportMap.put("TCinSRS Unit1A", tcSRSAttacker.get(unit1A));
        battleReportMap.put("TCinSRS Unit2A", tcSRSAttacker.get(unit2A));
        battleReportMap.put("TCinSRS Unit3A", tcSRSAttacker.get(unit3A));
        battleReportMap.put("TCinSRS Unit4A", tcSRSAttacker.get(unit4A));
        battleReportMap.put("TCinSRS Unit5A", tcSRSAttacker.get(unit5A));
        battleReportMap.put("TCinSRS Unit6A", tcSRSAttacker.get(unit6A));

        //Troop counts IN SRS Defender
        battleReportMap.put("TCinSRS Unit1D", tcSRSDefender.get(unit1D));
        battleReportMap.put("TCinSRS Unit2D", tcSRSDefender.get(unit2D));
        battleReportMap.put("TCinSRS Unit3D", tcSRSDefender.get(unit3D));
        battleReportMap.put("TCinSRS Unit4D", tcSRSDefender.get(unit4D));
        battleReportMap.put("TCinSRS Unit5D", tcSRSDefender.get(unit5D));
        battleReportMap.put("TCinSRS Unit6D", tcSRSDefender.get(unit6D));

        //Troop counts IN SR Attacker
        battleReportMap.put("TCinSR Unit1A", tcSRAttacker.get(unit1A));
        battleReportMap.put("TCinSR Unit2A", tcSRAttacker.get(unit2A));
        battleReportMap.put("TCinSR Unit3A", tcSRAttacker.get(unit3A));
        battleReportMap.put("TCinSR Unit4A", tcSRAttacker.get(unit4A));
        battleReportMap.put("TCinSR Unit5A", tcSRAttacker.get(unit5A));
        battleReportMap.put("TCinSR Unit6A", tcSRAttacker.get(unit6A));

        //Troop counts IN SR Defender
        battleReportMap.put("TCinSR Unit1D", tcSRDefender.get(unit1D));
        battleReportMap.put("TCinSR Unit2D", tcSRDefender.get(unit2D));
        battleReportMap.put("TCinSR Unit3D", tcSRDefender.get(unit3D));
        battleReportMap.put("TCinSR Unit4D", tcSRDefender.get(unit4D));
        battleReportMap.put("TCinSR Unit5D", tcSRDefender.get(unit5D));
        battleReportMap.put("TCinSR Unit6D", tcSRDefender.get(unit6D));


        //Troop counts IN Magic Reforge Attacker
        battleReportMap.put("TCinM Unit1A", tcMAttacker.get(unit1A));
        battleReportMap.put("TCinM Unit2A", tcMAttacker.get(unit2A));
        battleReportMap.put("TCinM Unit3A", tcMAttacker.get(unit3A));
        battleReportMap.put("TCinM Unit4A", tcMAttacker.get(unit4A));
        battleReportMap.put("TCinM Unit5A", tcMAttacker.get(unit5A));
        battleReportMap.put("TCinM Unit6A", tcMAttacker.get(unit6A));

        //Troop counts IN Magic Reforge Defender
        battleReportMap.put("TCinM Unit1D", tcMDefender.get(unit1D));
        battleReportMap.put("TCinM Unit2D", tcMDefender.get(unit2D));
        battleReportMap.put("TCinM Unit3D", tcMDefender.get(unit3D));
        battleReportMap.put("TCinM Unit4D", tcMDefender.get(unit4D));
        battleReportMap.put("TCinM Unit5D", tcMDefender.get(unit5D));
        battleReportMap.put("TCinM Unit6D", tcMDefender.get(unit6D));

        //DAMAGE DONE
        //Damage Done by Units IN Barracks Attacker
        battleReportMap.put("DamageinB Unit1A", damageBAttacker.get(unit1A));
        battleReportMap.put("DamageinB Unit2A", damageBAttacker.get(unit2A));
        battleReportMap.put("DamageinB Unit3A", damageBAttacker.get(unit3A));
        battleReportMap.put("DamageinB Unit4A", damageBAttacker.get(unit4A));
        battleReportMap.put("DamageinB Unit5A", damageBAttacker.get(unit5A));
        battleReportMap.put("DamageinB Unit6A", damageBAttacker.get(unit6A));

        //Damage Done by Units IN Barracks Defender
        battleReportMap.put("DamageinB Unit1D", damageBDefender.get(unit1D));
        battleReportMap.put("DamageinB Unit2D", damageBDefender.get(unit2D));
        battleReportMap.put("DamageinB Unit3D", damageBDefender.get(unit3D));
        battleReportMap.put("DamageinB Unit4D", damageBDefender.get(unit4D));
        battleReportMap.put("DamageinB Unit5D", damageBDefender.get(unit5D));
        battleReportMap.put("DamageinB Unit6D", damageBDefender.get(unit6D));

        //Damage Done by Units IN Light Reforge Attacker
        battleReportMap.put("DamageinLR Unit1A", damageLRAttacker.get(unit1A));
        battleReportMap.put("DamageinLR Unit2A", damageLRAttacker.get(unit2A));
        battleReportMap.put("DamageinLR Unit3A", damageLRAttacker.get(unit3A));
        battleReportMap.put("DamageinLR Unit4A", damageLRAttacker.get(unit4A));
        battleReportMap.put("DamageinLR Unit5A", damageLRAttacker.get(unit5A));
        battleReportMap.put("DamageinLR Unit6A", damageLRAttacker.get(unit6A));

        //Damage Done by Units IN Light Reforge Defender
        battleReportMap.put("DamageinLR Unit1D", damageLRDefender.get(unit1D));
        battleReportMap.put("DamageinLR Unit2D", damageLRDefender.get(unit2D));
        battleReportMap.put("DamageinLR Unit3D", damageLRDefender.get(unit3D));
        battleReportMap.put("DamageinLR Unit4D", damageLRDefender.get(unit4D));
        battleReportMap.put("DamageinLR Unit5D", damageLRDefender.get(unit5D));
        battleReportMap.put("DamageinLR Unit6D", damageLRDefender.get(unit6D));

        //Damage Done by Units IN Medium Reforge Attacker
        battleReportMap.put("DamageinMR Unit1A", damageMRAttacker.get(unit1A));
        battleReportMap.put("DamageinMR Unit2A", damageMRAttacker.get(unit2A));
        battleReportMap.put("DamageinMR Unit3A", damageMRAttacker.get(unit3A));
        battleReportMap.put("DamageinMR Unit4A", damageMRAttacker.get(unit4A));
        battleReportMap.put("DamageinMR Unit5A", damageMRAttacker.get(unit5A));
        battleReportMap.put("DamageinMR Unit6A", damageMRAttacker.get(unit6A));

        //Damage Done by Units IN Medium Reforge Defender
        battleReportMap.put("DamageinMR Unit1D", damageMRDefender.get(unit1D));
        battleReportMap.put("DamageinMR Unit2D", damageMRDefender.get(unit2D));
        battleReportMap.put("DamageinMR Unit3D", damageMRDefender.get(unit3D));
        battleReportMap.put("DamageinMR Unit4D", damageMRDefender.get(unit4D));
        battleReportMap.put("DamageinMR Unit5D", damageMRDefender.get(unit5D));
        battleReportMap.put("DamageinMR Unit6D", damageMRDefender.get(unit6D));

        //Damage Done by Units IN SRS Attacker
        battleReportMap.put("DamageinSRS Unit1A", damageSRSAttacker.get(unit1A));
        battleReportMap.put("DamageinSRS Unit2A", damageSRSAttacker.get(unit2A));
        battleReportMap.put("DamageinSRS Unit3A", damageSRSAttacker.get(unit3A));
        battleReportMap.put("DamageinSRS Unit4A", damageSRSAttacker.get(unit4A));
        battleReportMap.put("DamageinSRS Unit5A", damageSRSAttacker.get(unit5A));
        battleReportMap.put("DamageinSRS Unit6A", damageSRSAttacker.get(unit6A));

        //Damage Done by Units IN SRS Defender
        battleReportMap.put("DamageinSRS Unit1D", damageSRSDefender.get(unit1D));
        battleReportMap.put("DamageinSRS Unit2D", damageSRSDefender.get(unit2D));
        battleReportMap.put("DamageinSRS Unit3D", damageSRSDefender.get(unit3D));
        battleReportMap.put("DamageinSRS Unit4D", damageSRSDefender.get(unit4D));
        battleReportMap.put("DamageinSRS Unit5D", damageSRSDefender.get(unit5D));
        battleReportMap.put("DamageinSRS Unit6D", damageSRSDefender.get(unit6D));

        //Damage Done by Units IN SR Attacker
        battleReportMap.put("DamageinSR Unit1A", damageSRAttacker.get(unit1A));
        battleReportMap.put("DamageinSR Unit2A", damageSRAttacker.get(unit2A));
        battleReportMap.put("DamageinSR Unit3A", damageSRAttacker.get(unit3A));
        battleReportMap.put("DamageinSR Unit4A", damageSRAttacker.get(unit4A));
        battleReportMap.put("DamageinSR Unit5A", damageSRAttacker.get(unit5A));
        battleReportMap.put("DamageinSR Unit6A", damageSRAttacker.get(unit6A));

        //Damage Done by Units IN SR Defender
        battleReportMap.put("DamageinSR Unit1D", damageSRDefender.get(unit1D));
        battleReportMap.put("DamageinSR Unit2D", damageSRDefender.get(unit2D));
        battleReportMap.put("DamageinSR Unit3D", damageSRDefender.get(unit3D));
        battleReportMap.put("DamageinSR Unit4D", damageSRDefender.get(unit4D));
        battleReportMap.put("DamageinSR Unit5D", damageSRDefender.get(unit5D));
        battleReportMap.put("DamageinSR Unit6D", damageSRDefender.get(unit6D));

        //Damage Done by Units IN Magic Reforge Attacker
        battleReportMap.put("DamageinM Unit1A", damageMAttacker.get(unit1A));
        battleReportMap.put("DamageinM Unit2A", damageMAttacker.get(unit2A));
        battleReportMap.put("DamageinM Unit3A", damageMAttacker.get(unit3A));
        battleReportMap.put("DamageinM Unit4A", damageMAttacker.get(unit4A));
        battleReportMap.put("DamageinM Unit5A", damageMAttacker.get(unit5A));
        battleReportMap.put("DamageinM Unit6A", damageMAttacker.get(unit6A));

        //Damage Done by Units IN Magic Reforge Defender
        battleReportMap.put("DamageinM Unit1D", damageMDefender.get(unit1D));
        battleReportMap.put("DamageinM Unit2D", damageMDefender.get(unit2D));
        battleReportMap.put("DamageinM Unit3D", damageMDefender.get(unit3D));
        battleReportMap.put("DamageinM Unit4D", damageMDefender.get(unit4D));
        battleReportMap.put("DamageinM Unit5D", damageMDefender.get(unit5D));
        battleReportMap.put("DamageinM Unit6D", damageMDefender.get(unit6D));

        //HEALING DONE
        //Healing Done by Units IN Light Reforge Attacker
        battleReportMap.put("HealedinLR Unit1A", healedLRAttacker.get(unit1A));
        battleReportMap.put("HealedinLR Unit2A", healedLRAttacker.get(unit2A));
        battleReportMap.put("HealedinLR Unit3A", healedLRAttacker.get(unit3A));
        battleReportMap.put("HealedinLR Unit4A", healedLRAttacker.get(unit4A));
        battleReportMap.put("HealedinLR Unit5A", healedLRAttacker.get(unit5A));
        battleReportMap.put("HealedinLR Unit6A", healedLRAttacker.get(unit6A));

        //Healing Done by Units IN Light Reforge Defender
        battleReportMap.put("HealedinLR Unit1D", healedLRDefender.get(unit1D));
        battleReportMap.put("HealedinLR Unit2D", healedLRDefender.get(unit2D));
        battleReportMap.put("HealedinLR Unit3D", healedLRDefender.get(unit3D));
        battleReportMap.put("HealedinLR Unit4D", healedLRDefender.get(unit4D));
        battleReportMap.put("HealedinLR Unit5D", healedLRDefender.get(unit5D));
        battleReportMap.put("HealedinLR Unit6D", healedLRDefender.get(unit6D));

        //Healing Done by Units IN Medium Reforge Attacker
        battleReportMap.put("HealedinMR Unit1A", healedMRAttacker.get(unit1A));
        battleReportMap.put("HealedinMR Unit2A", healedMRAttacker.get(unit2A));
        battleReportMap.put("HealedinMR Unit3A", healedMRAttacker.get(unit3A));
        battleReportMap.put("HealedinMR Unit4A", healedMRAttacker.get(unit4A));
        battleReportMap.put("HealedinMR Unit5A", healedMRAttacker.get(unit5A));
        battleReportMap.put("HealedinMR Unit6A", healedMRAttacker.get(unit6A));

        //Healing Done by Units IN Medium Reforge Defender
        battleReportMap.put("HealedinMR Unit1D", healedMRDefender.get(unit1D));
        battleReportMap.put("HealedinMR Unit2D", healedMRDefender.get(unit2D));
        battleReportMap.put("HealedinMR Unit3D", healedMRDefender.get(unit3D));
        battleReportMap.put("HealedinMR Unit4D", healedMRDefender.get(unit4D));
        battleReportMap.put("HealedinMR Unit5D", healedMRDefender.get(unit5D));
        battleReportMap.put("HealedinMR Unit6D", healedMRDefender.get(unit6D));

        //Healing Done by Units IN SR Attacker
        battleReportMap.put("HealedinSR Unit1A", healedSRAttacker.get(unit1A));
        battleReportMap.put("HealedinSR Unit2A", healedSRAttacker.get(unit2A));
        battleReportMap.put("HealedinSR Unit3A", healedSRAttacker.get(unit3A));
        battleReportMap.put("HealedinSR Unit4A", healedSRAttacker.get(unit4A));
        battleReportMap.put("HealedinSR Unit5A", healedSRAttacker.get(unit5A));
        battleReportMap.put("HealedinSR Unit6A", healedSRAttacker.get(unit6A));

        //Healing Done by Units IN SR Defender
        battleReportMap.put("HealedinSR Unit1D", healedSRDefender.get(unit1D));
        battleReportMap.put("HealedinSR Unit2D", healedSRDefender.get(unit2D));
        battleReportMap.put("HealedinSR Unit3D", healedSRDefender.get(unit3D));
        battleReportMap.put("HealedinSR Unit4D", healedSRDefender.get(unit4D));
        battleReportMap.put("HealedinSR Unit5D", healedSRDefender.get(unit5D));
        battleReportMap.put("HealedinSR Unit6D", healedSRDefender.get(unit6D));

        //Healing Done by Units IN Magic Reforge Attacker
        battleReportMap.put("HealedinM Unit1A", healedMAttacker.get(unit1A));
        battleReportMap.put("HealedinM Unit2A", healedMAttacker.get(unit2A));
        battleReportMap.put("HealedinM Unit3A", healedMAttacker.get(unit3A));
        battleReportMap.put("HealedinM Unit4A", healedMAttacker.get(unit4A));
        battleReportMap.put("HealedinM Unit5A", healedMAttacker.get(unit5A));
        battleReportMap.put("HealedinM Unit6A", healedMAttacker.get(unit6A));

        //Healing Done by Units IN Magic Reforge Defender
        battleReportMap.put("HealedinM Unit1D", healedMDefender.get(unit1D));
        battleReportMap.put("HealedinM Unit2D", healedMDefender.get(unit2D));
        battleReportMap.put("HealedinM Unit3D", healedMDefender.get(unit3D));
        battleReportMap.put("HealedinM Unit4D", healedMDefender.get(unit4D));
        battleReportMap.put("HealedinM Unit5D", healedMDefender.get(unit5D));
        battleReportMap.put("HealedinM Unit6D", healedMDefender.get(unit6D));

        //Wounded in PB Attacker
        battleReportMap.put("WoundedinPB Unit1A", woundedPBAttacker.get(unit1A));
        battleReportMap.put("WoundedinPB Unit2A", woundedPBAttacker.get(unit2A));
        battleReportMap.put("WoundedinPB Unit3A", woundedPBAttacker.get(unit3A));
        battleReportMap.put("WoundedinPB Unit4A", woundedPBAttacker.get(unit4A));
        battleReportMap.put("WoundedinPB Unit5A", woundedPBAttacker.get(unit5A));
        battleReportMap.put("WoundedinPB Unit6A", woundedPBAttacker.get(unit6A));

        //Wounded in PB Defender
        battleReportMap.put("WoundedinPB Unit1D", woundedPBDefender.get(unit1D));
        battleReportMap.put("WoundedinPB Unit2D", woundedPBDefender.get(unit2D));
        battleReportMap.put("WoundedinPB Unit3D", woundedPBDefender.get(unit3D));
        battleReportMap.put("WoundedinPB Unit4D", woundedPBDefender.get(unit4D));
        battleReportMap.put("WoundedinPB Unit5D", woundedPBDefender.get(unit5D));
        battleReportMap.put("WoundedinPB Unit6D", woundedPBDefender.get(unit6D));
        
        //Wounded in SE Attacker -- only the attacker has SE wounded
        battleReportMap.put("WoundedinSE Unit1A", woundedSEAttacker.get(unit1A));
        battleReportMap.put("WoundedinSE Unit2A", woundedSEAttacker.get(unit2A));
        battleReportMap.put("WoundedinSE Unit3A", woundedSEAttacker.get(unit3A));
        battleReportMap.put("WoundedinSE Unit4A", woundedSEAttacker.get(unit4A));
        battleReportMap.put("WoundedinSE Unit5A", woundedSEAttacker.get(unit5A));
        battleReportMap.put("WoundedinSE Unit6A", woundedSEAttacker.get(unit6A));
        
        //Wounded in WOF Attacker
        battleReportMap.put("WoundedinWOF Unit1A", woundedWOFAttacker.get(unit1A));
        battleReportMap.put("WoundedinWOF Unit2A", woundedWOFAttacker.get(unit2A));
        battleReportMap.put("WoundedinWOF Unit3A", woundedWOFAttacker.get(unit3A));
        battleReportMap.put("WoundedinWOF Unit4A", woundedWOFAttacker.get(unit4A));
        battleReportMap.put("WoundedinWOF Unit5A", woundedWOFAttacker.get(unit5A));
        battleReportMap.put("WoundedinWOF Unit6A", woundedWOFAttacker.get(unit6A));

        //Wounded in Barracks Attacker
        battleReportMap.put("WoundedinB Unit1A", woundedBAttacker.get(unit1A));
        battleReportMap.put("WoundedinB Unit2A", woundedBAttacker.get(unit2A));
        battleReportMap.put("WoundedinB Unit3A", woundedBAttacker.get(unit3A));
        battleReportMap.put("WoundedinB Unit4A", woundedBAttacker.get(unit4A));
        battleReportMap.put("WoundedinB Unit5A", woundedBAttacker.get(unit5A));
        battleReportMap.put("WoundedinB Unit6A", woundedBAttacker.get(unit6A));

        //Wounded in Barracks Defender
        battleReportMap.put("WoundedinB Unit1D", woundedBDefender.get(unit1D));
        battleReportMap.put("WoundedinB Unit2D", woundedBDefender.get(unit2D));
        battleReportMap.put("WoundedinB Unit3D", woundedBDefender.get(unit3D));
        battleReportMap.put("WoundedinB Unit4D", woundedBDefender.get(unit4D));
        battleReportMap.put("WoundedinB Unit5D", woundedBDefender.get(unit5D));
        battleReportMap.put("WoundedinB Unit6D", woundedBDefender.get(unit6D));

        //Wounded in Light Reforge Attacker
        battleReportMap.put("WoundedinLR Unit1A", woundedLRAttacker.get(unit1A));
        battleReportMap.put("WoundedinLR Unit2A", woundedLRAttacker.get(unit2A));
        battleReportMap.put("WoundedinLR Unit3A", woundedLRAttacker.get(unit3A));
        battleReportMap.put("WoundedinLR Unit4A", woundedLRAttacker.get(unit4A));
        battleReportMap.put("WoundedinLR Unit5A", woundedLRAttacker.get(unit5A));
        battleReportMap.put("WoundedinLR Unit6A", woundedLRAttacker.get(unit6A));

        //Wounded in Light Reforge Defender
        battleReportMap.put("WoundedinLR Unit1D", woundedLRDefender.get(unit1D));
        battleReportMap.put("WoundedinLR Unit2D", woundedLRDefender.get(unit2D));
        battleReportMap.put("WoundedinLR Unit3D", woundedLRDefender.get(unit3D));
        battleReportMap.put("WoundedinLR Unit4D", woundedLRDefender.get(unit4D));
        battleReportMap.put("WoundedinLR Unit5D", woundedLRDefender.get(unit5D));
        battleReportMap.put("WoundedinLR Unit6D", woundedLRDefender.get(unit6D));

        //Wounded in Medium Reforge Attacker
        battleReportMap.put("WoundedinMR Unit1A", woundedMRAttacker.get(unit1A));
        battleReportMap.put("WoundedinMR Unit2A", woundedMRAttacker.get(unit2A));
        battleReportMap.put("WoundedinMR Unit3A", woundedMRAttacker.get(unit3A));
        battleReportMap.put("WoundedinMR Unit4A", woundedMRAttacker.get(unit4A));
        battleReportMap.put("WoundedinMR Unit5A", woundedMRAttacker.get(unit5A));
        battleReportMap.put("WoundedinMR Unit6A", woundedMRAttacker.get(unit6A));

        //Wounded in Medium Reforge Defender
        battleReportMap.put("WoundedinMR Unit1D", woundedMRDefender.get(unit1D));
        battleReportMap.put("WoundedinMR Unit2D", woundedMRDefender.get(unit2D));
        battleReportMap.put("WoundedinMR Unit3D", woundedMRDefender.get(unit3D));
        battleReportMap.put("WoundedinMR Unit4D", woundedMRDefender.get(unit4D));
        battleReportMap.put("WoundedinMR Unit5D", woundedMRDefender.get(unit5D));
        battleReportMap.put("WoundedinMR Unit6D", woundedMRDefender.get(unit6D));

        //Wounded in SRS Attacker
        battleReportMap.put("WoundedinSRS Unit1A", woundedSRSAttacker.get(unit1A));
        battleReportMap.put("WoundedinSRS Unit2A", woundedSRSAttacker.get(unit2A));
        battleReportMap.put("WoundedinSRS Unit3A", woundedSRSAttacker.get(unit3A));
        battleReportMap.put("WoundedinSRS Unit4A", woundedSRSAttacker.get(unit4A));
        battleReportMap.put("WoundedinSRS Unit5A", woundedSRSAttacker.get(unit5A));
        battleReportMap.put("WoundedinSRS Unit6A", woundedSRSAttacker.get(unit6A));

        //Wounded in SRS Defender
        battleReportMap.put("WoundedinSRS Unit1D", woundedSRSDefender.get(unit1D));
        battleReportMap.put("WoundedinSRS Unit2D", woundedSRSDefender.get(unit2D));
        battleReportMap.put("WoundedinSRS Unit3D", woundedSRSDefender.get(unit3D));
        battleReportMap.put("WoundedinSRS Unit4D", woundedSRSDefender.get(unit4D));
        battleReportMap.put("WoundedinSRS Unit5D", woundedSRSDefender.get(unit5D));
        battleReportMap.put("WoundedinSRS Unit6D", woundedSRSDefender.get(unit6D));

        //Wounded in SR Attacker
        battleReportMap.put("WoundedinSR Unit1A", woundedSRAttacker.get(unit1A));
        battleReportMap.put("WoundedinSR Unit2A", woundedSRAttacker.get(unit2A));
        battleReportMap.put("WoundedinSR Unit3A", woundedSRAttacker.get(unit3A));
        battleReportMap.put("WoundedinSR Unit4A", woundedSRAttacker.get(unit4A));
        battleReportMap.put("WoundedinSR Unit5A", woundedSRAttacker.get(unit5A));
        battleReportMap.put("WoundedinSR Unit6A", woundedSRAttacker.get(unit6A));

        //Wounded in SR Defender
        battleReportMap.put("WoundedinSR Unit1D", woundedSRDefender.get(unit1D));
        battleReportMap.put("WoundedinSR Unit2D", woundedSRDefender.get(unit2D));
        battleReportMap.put("WoundedinSR Unit3D", woundedSRDefender.get(unit3D));
        battleReportMap.put("WoundedinSR Unit4D", woundedSRDefender.get(unit4D));
        battleReportMap.put("WoundedinSR Unit5D", woundedSRDefender.get(unit5D));
        battleReportMap.put("WoundedinSR Unit6D", woundedSRDefender.get(unit6D));

        //Wounded in Magic Reforge Attacker
        battleReportMap.put("WoundedinM Unit1A", woundedMAttacker.get(unit1A));
        battleReportMap.put("WoundedinM Unit2A", woundedMAttacker.get(unit2A));
        battleReportMap.put("WoundedinM Unit3A", woundedMAttacker.get(unit3A));
        battleReportMap.put("WoundedinM Unit4A", woundedMAttacker.get(unit4A));
        battleReportMap.put("WoundedinM Unit5A", woundedMAttacker.get(unit5A));
        battleReportMap.put("WoundedinM Unit6A", woundedMAttacker.get(unit6A));

        //Wounded in Magic Reforge Defender
        battleReportMap.put("WoundedinM Unit1D", woundedMDefender.get(unit1D));
        battleReportMap.put("WoundedinM Unit2D", woundedMDefender.get(unit2D));
        battleReportMap.put("WoundedinM Unit3D", woundedMDefender.get(unit3D));
        battleReportMap.put("WoundedinM Unit4D", woundedMDefender.get(unit4D));
        battleReportMap.put("WoundedinM Unit5D", woundedMDefender.get(unit5D));
        battleReportMap.put("WoundedinM Unit6D", woundedMDefender.get(unit6D));

        //Divine Retribution and wizards
        battleReportMap.put("Divine Retribution Attacker", divineRetributionAttacker);
        battleReportMap.put("Divine Retribution Defender", divineRetributionDefender);
        battleReportMap.put("Wizards Count Defender", wizardsCountDefender);
        battleReportMap.put("WizardsMR Defender", wizardsMR);

        //Reanimated
        battleReportMap.put("Reanimated Attacker", reanimatedAttacker);
        battleReportMap.put("Reanimated Defender", reanimatedDefender);

        //Adventures
        battleReportMap.put("Adventure LR Attacker", adventureAttacker.get("lrBonusA"));
        battleReportMap.put("Adventure MR Attacker", adventureAttacker.get("mrBonusA"));
        battleReportMap.put("Adventure SR Attacker", adventureAttacker.get("srBonusA"));
        battleReportMap.put("Adventure M Attacker", adventureAttacker.get("mBonusA"));
        battleReportMap.put("Adventure LD Attacker", adventureAttacker.get("ldBonusA"));
        battleReportMap.put("Adventure HD Attacker", adventureAttacker.get("hdBonusA"));

        battleReportMap.put("Adventure LR Defender", adventureDefender.get("lrBonusD"));
        battleReportMap.put("Adventure MR Defender", adventureDefender.get("mrBonusD"));
        battleReportMap.put("Adventure SR Defender", adventureDefender.get("srBonusD"));
        battleReportMap.put("Adventure M Defender", adventureDefender.get("mBonusD"));
        battleReportMap.put("Adventure LD Defender", adventureDefender.get("ldBonusD"));
        battleReportMap.put("Adventure HD Defender", adventureDefender.get("hdBonusD"));

        //extraAttacker and Defender
        for (Map.Entry<String, Double> entry : extraAttacker.entrySet()) {
            battleReportMap.put(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, Double> entry : extraDefender.entrySet()) {
            battleReportMap.put(entry.getKey(), entry.getValue());
        }

        //Ascension
        battleReportMap.put("Ascension LR Attacker", ascensionAttacker.get("lr"));
        battleReportMap.put("Ascension MR Attacker", ascensionAttacker.get("mr"));
        battleReportMap.put("Ascension SR Attacker", ascensionAttacker.get("sr"));
        battleReportMap.put("Ascension M Attacker", ascensionAttacker.get("m"));
        battleReportMap.put("Ascension LRD Attacker", ascensionAttacker.get("lrd"));
        battleReportMap.put("Ascension MRD Attacker", ascensionAttacker.get("mrd"));
        battleReportMap.put("Ascension SRD Attacker", ascensionAttacker.get("srd"));
        battleReportMap.put("Ascension MD Attacker", ascensionAttacker.get("md"));

        battleReportMap.put("Ascension LR Defender", ascensionDefender.get("lr"));
        battleReportMap.put("Ascension MR Defender", ascensionDefender.get("mr"));
        battleReportMap.put("Ascension SR Defender", ascensionDefender.get("sr"));
        battleReportMap.put("Ascension M Defender", ascensionDefender.get("m"));
        battleReportMap.put("Ascension LRD Defender", ascensionDefender.get("lrd"));
        battleReportMap.put("Ascension MRD Defender", ascensionDefender.get("mrd"));
        battleReportMap.put("Ascension SRD Defender", ascensionDefender.get("srd"));
        battleReportMap.put("Ascension MD Defender", ascensionDefender.get("md"));

        //Prejudice
        int prejudiceAttackAttacker = 0, prejudiceDefenseAttacker = 0, prejudiceAttackDefender = 0, prejudiceDefenseDefender = 0;
        // The attacker's prejudice values have no guard, so an exception from AttackController
        // leaves this method and no report is returned. The arguments are the opposing race, the
        // side's own technology, then its own race.
        prejudiceAttackAttacker = AttackController.checkPrejudiceAttack(raceDefender, attackerTech, raceAttacker);

        prejudiceDefenseAttacker = AttackController.checkPrejudiceDefense(raceDefender, attackerTech, raceAttacker);

        // The defender's prejudice values are guarded. Any exception is swallowed and the value
        // keeps its initial 0, so the report still builds. The race arguments are mirrored
        // relative to the attacker calls above.
        try {
            prejudiceDefenseDefender = AttackController.checkPrejudiceDefense(raceAttacker, defenderTech, raceDefender);
        } catch (Exception e) {}

        try {
            prejudiceAttackDefender = AttackController.checkPrejudiceAttack(raceAttacker, defenderTech, raceDefender);
        } catch (Exception e) {}

        battleReportMap.put("Prejudice Attack Attacker", prejudiceAttackAttacker);
        battleReportMap.put("Prejudice Defense Attacker", prejudiceDefenseAttacker);
        battleReportMap.put("Prejudice Attack Defender", prejudiceAttackDefender);
        battleReportMap.put("Prejudice Defense Defender", prejudiceDefenseDefender);

        //Dense Fog
        battleReportMap.put("Dense Fog Defender", magic.get(TypeMagic.DENSE_FOG.toString()));
        //Wall of Fire
        battleReportMap.put("Wall of Fire Defender", magic.get(TypeMagic.WALL_OF_FIRE.toString()));
        //Transport Attacker
        battleReportMap.put("Transport Attacker", attackerTech.get(TypeTechnology.TRANSPORT));
        //Improved Melee
        battleReportMap.put("Improved Melee Attacker", attackerTech.get(TypeTechnology.IMPROVED_MELEE));
        battleReportMap.put("Improved Melee Defender", defenderTech.get(TypeTechnology.IMPROVED_MELEE));
        //Tactical Precision
        battleReportMap.put("Tactical Precision Attacker", attackerTech.get(TypeTechnology.TACTICAL_PRECISION));
        battleReportMap.put("Tactical Precision Defender", defenderTech.get(TypeTechnology.TACTICAL_PRECISION));
        //Light Defense
        battleReportMap.put("Light Defense Attacker", attackerTech.get(TypeTechnology.LIGHT_DEFENSE));
        battleReportMap.put("Light Defense Defender", defenderTech.get(TypeTechnology.LIGHT_DEFENSE));
        //Heavy Defense
        battleReportMap.put("Heavy Defense Attacker", attackerTech.get(TypeTechnology.HEAVY_DEFENSE));
        battleReportMap.put("Heavy Defense Defender", defenderTech.get(TypeTechnology.HEAVY_DEFENSE));

        return battleReportMap;
    }


    ///////////// PROCESS ATTACK ///////////////////////////////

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

        restGeneral(userPlayerRef, generalChoice, generalsInformation, equipmentFragments);
    }

    /**
     * Sends the general to rest for its race's time (DataRace.getGeneralTime), less the Circlet of
     * Feathers' minutes, after an attack on a kingdom or a rogue camp.
     */
    static Task<Void> restGeneral(CollectionReference userPlayerRef, int generalChoice,
                                  HashMap<String, String> generalsInformation, HashMap<String, Integer> equipmentFragments) {
        //set general available time
        Map<String, Object> generalInformation = new HashMap<>();

        long generalQueueTime = DataRace.getGeneralTime(PlayerAccount.player_race);
        long currentTime = Timestamp.now().getSeconds();
        long generalAvailableTime = currentTime + generalQueueTime;

        if (generalsInformation.get(generalChoice + "T").equalsIgnoreCase(TypeEquipment.CIRCLET_OF_FEATHERS.toString())) {
            double averageHourTimeIncrease = DataEquipment.getEquipmentValue(TypeEquipment.CIRCLET_OF_FEATHERS, equipmentFragments.get("CIRCLET_OF_FEATHERS"));
            double convertToMinutes = averageHourTimeIncrease * 60;
            long decreaseTime = (long) Math.round(convertToMinutes);
            generalAvailableTime -= decreaseTime;
        }

        String timeNow1 = String.valueOf(Timestamp.now().getSeconds());

        generalInformation.put("Available", generalAvailableTime);
        generalInformation.put("ID", generalChoice);

        return userPlayerRef.document("Queued Objects").collection("Generals").document(timeNow1).set(generalInformation);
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

    /**
     * Completes battleReportScreenMap with what the results found (the dead, the injured sent to
     * the hospital, the kingdom strength lost, the population and buildings changed), under the
     * log's timestamp that a shared report names, and opens battleReport with it.
     */
    private void completeBattleReport(HashMap<String, Object> log, HashMap<TypeUnit, Integer> injuredAttacker,
                                      HashMap<TypeUnit, Integer> injuredDefender) {
        battleReportScreenMap.put("timestamp", log.get("timestamp"));
        battleReportScreenMap.put("Attacker KS Loss", log.get("KS Loss Attacker"));
        battleReportScreenMap.put("Defender KS Loss", log.get("KS Loss Defender"));
        battleReportScreenMap.put("Attacker Dead", log.get("Attacker Dead"));
        battleReportScreenMap.put("Defender Dead", log.get("Defender Dead"));
        battleReportScreenMap.put("Attacker Injured", sumMapValues(injuredAttacker));
        battleReportScreenMap.put("Defender Injured", sumMapValues(injuredDefender));
        battleReportScreenMap.put("Attacker Population Gained", log.get("Population Gained Attacker"));
        battleReportScreenMap.put("Defender Population Lost", log.get("Population Lost Defender"));
        battleReportScreenMap.put("Buildings Change", log.get("Buildings Destroyed Defender"));
        for (int slot = 1; slot <= 6; slot++) {
            battleReportScreenMap.put("Dead Attacker Unit " + slot, log.get("Unit" + slot + "A"));
            battleReportScreenMap.put("Dead Attacker Unit Count " + slot, log.get("Dead Unit" + slot + "A"));
            battleReportScreenMap.put("Dead Defender Unit " + slot, log.get("Unit" + slot + "D"));
            battleReportScreenMap.put("Dead Defender Unit Count " + slot, log.get("Dead Unit" + slot + "D"));
        }
        openBattleReportScreen(battleReportScreenMap);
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
            // The session's strength counts the buildings won before the next login reads them.
            PlayerAccount.player_buildings_obj.player_buildings.put(buildingName, buildingNewQuantity);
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

        defenderWounded1 = injuredDefender(defenderEquipment, defenderGeneralInformation, defenderUnitNumbers, defenderWounded, defenderDead, defenderRace, defenderTech, defenderInjured);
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
        completeBattleReport(battleReportMap, attackerInjured, defenderWounded1);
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



    /**
     * Removes a defeated kingdom from every ranking and continent listing of the current round and
     * flags its profile as destroyed. defenderData must hold "Continent" and a "Province" that
     * parses as an int, or this throws before any request is sent. The five requests run
     * concurrently, in no guaranteed order.
     */
    private void deleteKingdom(final String defenderKingdom, Map<String, Object> defenderData) {

        final String defenderContinent = defenderData.get("Continent").toString();
        // The province is parsed to an int, so a stored "04" becomes 4. The ranking key below is
        // then "<continent> 4" and the continent sub-collection is "4".
        final int defenderProvince = Integer.parseInt(defenderData.get("Province").toString());
        waitingFirestoreReply = waitingFirestoreReply + 1;

        db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Adventure Rankings")
                .document(defenderKingdom).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {waitingFirestoreReply = waitingFirestoreReply - 1; }  });

        waitingFirestoreReply = waitingFirestoreReply + 1;
        db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Rankings")
                .document(defenderKingdom).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {waitingFirestoreReply = waitingFirestoreReply - 1; }  });

        // lower the province's player count, or remove the province entry when it becomes empty
        waitingFirestoreReply = waitingFirestoreReply + 1;
        db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Province Rankings")
                .document(defenderContinent + " " + defenderProvince).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {


                if (documentSnapshot.exists()) {

                    final Map<String, Object> provinceRank = documentSnapshot.getData();
                    int numPlayersProvinceRank = Integer.parseInt(provinceRank.get("numPlayers").toString());

                    numPlayersProvinceRank = numPlayersProvinceRank - 1;

                    // Keeps the province entry while players remain, and deletes it once the count
                    // would drop to zero or below. For example, 3 becomes 2, lowering the stored
                    // count by one, while 1 becomes 0 and the document is deleted.
                    if (numPlayersProvinceRank > 0) {


                        // This is raised before the outer read's own decrement further down, so
                        // the counter cannot touch zero between the read and this follow-up write.
                        waitingFirestoreReply = waitingFirestoreReply + 1;
                        db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Province Rankings")
                                .document(defenderContinent + " " + defenderProvince)
                                .update("numPlayers", FieldValue.increment(-1)).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                waitingFirestoreReply = waitingFirestoreReply - 1; } });

                    } else {

                        waitingFirestoreReply = waitingFirestoreReply + 1;
                        db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Province Rankings")
                                .document(defenderContinent + " " + defenderProvince).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                waitingFirestoreReply = waitingFirestoreReply - 1; } });

                    }

                }
                // Settles the read itself. This also runs when the province document does not
                // exist, in which case nothing is changed.
                waitingFirestoreReply = waitingFirestoreReply - 1;
            }

        });




        waitingFirestoreReply = waitingFirestoreReply + 1;
        db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Continents")
                .document(defenderContinent.toString()).collection(String.valueOf(defenderProvince))
                .document(defenderKingdom).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                waitingFirestoreReply = waitingFirestoreReply - 1; }
        });

        waitingFirestoreReply = waitingFirestoreReply + 1;
        // Profiles are stored one collection per kingdom name, each with a single "Player Profile"
        // document. The profile is updated rather than deleted.
        db.collection(RoundTimeController.getCurrentRound()).document("Profiles").collection(defenderKingdom).document("Player Profile")
                .update("destroyed", true).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {waitingFirestoreReply = waitingFirestoreReply - 1; }  });

    }



    /**
     * Shows the battle report over this activity. Dismissing it by any means returns to GameScreen
     * and finishes this activity. ClaimedValue only chooses the headline: any value above zero
     * reads as an attacker victory, and zero or below reads as a defender victory.
     */
    private void openBattleReportPopup(String progressString, String logID, int ClaimedValue) {

        LayoutInflater inflater = (LayoutInflater) AttackAction.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout's own root layout params are dropped. The popup size comes
        // from the WRAP_CONTENT values passed next.
        View popupView = inflater.inflate(R.layout.battle_report_popup, null);
        // The popup is focusable, so it takes input until it is dismissed.
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);


        //Define text view reference and text

        TextView victoryOrDefeat = (TextView) popupView.findViewById(R.id.victoryordefeat);

        if (ClaimedValue > 0) {
            victoryOrDefeat.setText("Attacker Victory!");
        } else {
            victoryOrDefeat.setText("Defender Victory!");
        }

        TextView xText = (TextView) popupView.findViewById(R.id.battleReportString);

        xText.setText(progressString);

        ImageView battleReportImage = (ImageView) popupView.findViewById(R.id.battle_report_image);

        battleReportImage.setVisibility(View.INVISIBLE);

        // The button only supplies a window token for showAtLocation. Gravity.CENTER with zero
        // offsets centres the popup on screen regardless of where the button sits.
        Button refButton = (Button) findViewById(R.id.battleAction_button);

        popupWindow.showAtLocation(refButton, Gravity.CENTER, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, whether by touch, back or outside tap, navigates away. The report
                // is therefore shown only once per attack.
                Intent x = new Intent(AttackAction.this, GameScreen.class);
                startActivity(x);
                finish();
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // dismiss() runs the dismiss listener above, which starts GameScreen and clears
                // popupWindow.
                popupWindow.dismiss();
                popupWindow = null;
                // Consumes the touch so that it does not reach the views inside the popup.
                return true;
            }

        });

    }


    /**
     * Stores the attack log under the attacker's "Offensive Battle Logs" and shows a report for
     * it. userPlayerRef must already be set. The document ID is the log's timestamp, so a second
     * log with the same timestamp overwrites the first. Every key read below must be present in
     * log, or toString() throws. The popup is shown without waiting for the write to finish.
     */
    private void createAttackerLog(HashMap<String, Object> log, TypeStrategy playerStrategy, TypeStrategy enemyStrategy , String defenderDataString) {

        waitingFirestoreReply = waitingFirestoreReply + 1;

        AttackAction.userPlayerRef.document("Logs")
                .collection("Offensive Battle Logs").document(log.get("timestamp").toString())
                .set(log).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        waitingFirestoreReply = waitingFirestoreReply - 1;
                    }
                });


        // "Victory Condition" selects the report: 10 means the kingdom was destroyed, 2 means
        // castles and land were claimed, 1 means land only, and any other value is reported as a
        // defeat.
        int victoryCondition = Integer.parseInt(log.get("Victory Condition").toString());


        PlayerAccount.player_land_castles_obj.getMaxLand();
        PlayerAccount.player_land_castles_obj.getPlayer_land();


        if (victoryCondition == 10) {

            /* DEATH OF KINGDOM */


            String allLegionDeath = StringController.epochToString(Long.parseLong(log.get("timestamp").toString()))
                    + ":\nWe attacked " + log.get("Leader Name Defender").toString() + " of "
                    + log.get("Kingdom Name Defender").toString() + ", "
                    + StringController.titleStyleCapitals(log.get("Continent Defender").toString())
                    + " " + log.get("Province Defender").toString() + "."
                    + "\n\n" + getStrategyText(playerStrategy, enemyStrategy) + "Our army was victorious in the battle and was successful in claiming "
                    + log.get("Land Change").toString() + " land and we have utterly destroyed the enemy kingdom and their final castle is no more!"
                    + "\n\nWe have managed to wound " + log.get("Defender Wounded").toString()
                    + " enemy units of which " + log.get("Defender Dead").toString() + " are confirmed to have died from their wounds. Our army's wounded "
                    + "count is reported to be " + log.get("Attacker Wounded").toString() + " units."
                    + "\n\nOur general reports the following units have been killed in battle:\n"
                    + StringController.titleStyleCapitals(log.get("Unit1A").toString()) + " " + log.get("Dead Unit1A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit2A").toString()) + " " + log.get("Dead Unit2A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit3A").toString()) + " " + log.get("Dead Unit3A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit4A").toString()) + " " + log.get("Dead Unit4A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit5A").toString()) + " " + log.get("Dead Unit5A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit6A").toString()) + " " + log.get("Dead Unit6A").toString() + "\n"
            + defenderDataString;

            openBattleReportPopup(allLegionDeath , log.get("timestamp").toString(), victoryCondition);


        } else if (victoryCondition == 2) {

            String summaryString = StringController.epochToString(Long.parseLong(log.get("timestamp").toString()))
                    + ":\nWe attacked " + log.get("Leader Name Defender").toString() + " of "
                    + log.get("Kingdom Name Defender").toString() + ", "
                    + StringController.titleStyleCapitals(log.get("Continent Defender").toString())
                    + " " + log.get("Province Defender").toString() + "."
                    + "\n\n" + getStrategyText(playerStrategy, enemyStrategy) + " Our army was "
                    + "victorious in the battle and was successful in claiming " + log.get("Castle Change").toString() + " ";

            // Chooses the plural for the castle count: 0 gives "0 castles", 1 gives "1 castle",
            // and 3 gives "3 castles". A negative count falls through to the singular form.
            if (Integer.parseInt(log.get("Castle Change").toString()) > 1 || Integer.parseInt(log.get("Castle Change").toString()) == 0) {
                summaryString = summaryString + "castles and ";
            } else {
                summaryString = summaryString + "castle and ";
            }

            summaryString = summaryString + log.get("Land Change").toString() + " land!"
                    + "\n\nWe have managed to wound " + log.get("Defender Wounded").toString() + " enemy units of"
                    + " which " + log.get("Defender Dead").toString() + " are confirmed to have died from their wounds. Our army's wounded "
                    + "count is reported to be " + log.get("Attacker Wounded").toString() + " units."
                    + "\n\nOur general reports the following units have been killed in battle:\n"
                    + StringController.titleStyleCapitals(log.get("Unit1A").toString()) + " " + log.get("Dead Unit1A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit2A").toString()) + " " + log.get("Dead Unit2A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit3A").toString()) + " " + log.get("Dead Unit3A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit4A").toString()) + " " + log.get("Dead Unit4A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit5A").toString()) + " " + log.get("Dead Unit5A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit6A").toString()) + " " + log.get("Dead Unit6A").toString() + "\n"
                    + defenderDataString;

            openBattleReportPopup(summaryString , log.get("timestamp").toString(), victoryCondition);



        } else if (victoryCondition == 1) {

            String summaryString = StringController.epochToString(Long.parseLong(log.get("timestamp").toString()))
                    + ":\nWe attacked " + log.get("Leader Name Defender").toString() + " of "
                    + log.get("Kingdom Name Defender").toString() + ", "
                    + StringController.titleStyleCapitals(log.get("Continent Defender").toString())
                    + " " + log.get("Province Defender").toString() + "."
                    + "\n\n" + getStrategyText(playerStrategy, enemyStrategy) + " Our army was victorious "
                    + "in the battle and was successful in claiming " + log.get("Land Change").toString() + " land!"
                    + "\n\nWe have managed to wound " + log.get("Defender Wounded").toString() + " enemy units of "
                    + "which " + log.get("Defender Dead").toString() + " are confirmed to have died from their wounds. "
                    + "Our army's wounded count is reported to be " + log.get("Attacker Wounded").toString()
                    + " units."
                    + "\n\nOur general reports the following units have been killed in battle:\n"
                    + StringController.titleStyleCapitals(log.get("Unit1A").toString()) + " " + log.get("Dead Unit1A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit2A").toString()) + " " + log.get("Dead Unit2A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit3A").toString()) + " " + log.get("Dead Unit3A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit4A").toString()) + " " + log.get("Dead Unit4A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit5A").toString()) + " " + log.get("Dead Unit5A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit6A").toString()) + " " + log.get("Dead Unit6A").toString() + "\n"
                    + defenderDataString;

            openBattleReportPopup(summaryString , log.get("timestamp").toString(), victoryCondition);


        } else {

            String summaryString = StringController.epochToString(Long.parseLong(log.get("timestamp").toString()))
                    + ":\nWe attacked " + log.get("Leader Name Defender").toString() + " of "
                    + log.get("Kingdom Name Defender").toString() + ", "
                    + StringController.titleStyleCapitals(log.get("Continent Defender").toString())
                    + " " + log.get("Province Defender").toString() + "."
                    + "\n\n" + getStrategyText(playerStrategy, enemyStrategy) + " Our army suffered "
                    + "a devastating defeat and was forced to retreat without claiming any land or castles."
                    + "\n\nWe have managed to wound " + log.get("Defender Wounded").toString() + " enemy units of "
                    + "which " + log.get("Defender Dead").toString() + " are confirmed to have died from their wounds. "
                    + "Our army's wounded count is reported to be " + log.get("Attacker Wounded").toString()
                    + " units."
                    + "\n\nOur general reports the following units have been killed in battle:\n"
                    + StringController.titleStyleCapitals(log.get("Unit1A").toString()) + " " + log.get("Dead Unit1A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit2A").toString()) + " " + log.get("Dead Unit2A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit3A").toString()) + " " + log.get("Dead Unit3A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit4A").toString()) + " " + log.get("Dead Unit4A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit5A").toString()) + " " + log.get("Dead Unit5A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit6A").toString()) + " " + log.get("Dead Unit6A").toString() + "\n"
                    + defenderDataString;

            // Passes -1 so the headline always reads as a defender victory. A raw condition
            // outside 1, 2 and 10 could otherwise be above zero and show "Attacker Victory!".
            openBattleReportPopup(summaryString , log.get("timestamp").toString(), -1);


        }

    }

    /**
     * Report for an attack that produced no intelligence. Only the defender's identity and the
     * attacker's own losses are shown. No log is written here, and the headline is always a
     * defender victory.
     */
    private void createAttackerLogDecimated(HashMap<String, Object> log) {

        String summaryString = StringController.epochToString(Long.parseLong(log.get("timestamp").toString()))
                + ":\nWe attacked " + log.get("Leader Name Defender").toString() + " of "
                + log.get("Kingdom Name Defender").toString() + ", "
                + StringController.titleStyleCapitals(log.get("Continent Defender").toString())
                + " " + log.get("Province Defender").toString() + "."
                + "\n\n Our army was utterly decimated by the enemy forces and were unable to obtain any information for our battle logs."
                + "\n\nOur army's wounded count is reported to be " + log.get("Attacker Wounded").toString()
                + " units."
                + "\n\nOur general reports the following units have been killed in battle:\n"
                + StringController.titleStyleCapitals(log.get("Unit1A").toString()) + " " + log.get("Dead Unit1A").toString() + "\n"
                + StringController.titleStyleCapitals(log.get("Unit2A").toString()) + " " + log.get("Dead Unit2A").toString() + "\n"
                + StringController.titleStyleCapitals(log.get("Unit3A").toString()) + " " + log.get("Dead Unit3A").toString() + "\n"
                + StringController.titleStyleCapitals(log.get("Unit4A").toString()) + " " + log.get("Dead Unit4A").toString() + "\n"
                + StringController.titleStyleCapitals(log.get("Unit5A").toString()) + " " + log.get("Dead Unit5A").toString() + "\n"
                + StringController.titleStyleCapitals(log.get("Unit6A").toString()) + " " + log.get("Dead Unit6A").toString() + "\n";

        openBattleReportPopup(summaryString , log.get("timestamp").toString(), -1);


    }

    /**
     * Builds the attacker's account of the battle. The first part comes from our own strategy
     * (GUARD, RUSH, or anything else as standard), and the second from the enemy's (ENTRENCH,
     * AMBUSH, or anything else as standard). A null strategy throws a NullPointerException at the
     * switch. The two parts are joined with no separator.
     */
    private String getStrategyText(TypeStrategy playerStrategy, TypeStrategy enemyStrategy) {

        String x = "";
        switch (playerStrategy) {

            case GUARD:
                x = "Our melee troops were ordered to hold until the enemy's long-ranged units had exhausted their attacks. " +
                        "In doing so, our melee troops have successfully reduced the effectiveness of the incoming projectiles; however, " +
                        "this also meant that they were slower to engage the enemy.";
                break;
            case RUSH:
                x = "Our army rushed onto the battlefield forsaking defensive strategies for the thirst of blood. In doing so," +
                        " our army took additional long-ranged damage, but our melee were able to reach the enemy before short-ranged " +
                        "troops had finished their attacks.";
                break;
            default:
                x = "Our army marched forward hardened for the battle ahead. We maintained a standard formation as we approached the field of battle.";
                break;

        }

        String y = "";
        switch (enemyStrategy) {

            case ENTRENCH:
                y = "The enemy army had prepared for the battle by digging numerous trenches in the earth to reduce the effectiveness of our long-ranged units. " +
                        "However, this was a double-edged sword as it delayed their own long-ranged attacks until later in the battle.";
                break;
            case AMBUSH:
                y = "The enemy's melee troops ambushed us as we approached, catching us off-guard. We recovered quickly from the surprise, and our enraged melee " +
                        "units fought with determination to pay back our enemies for their trickery.";
                break;
            default:
                y = "The enemy army met us proudly on the battlefield, choosing to fight for their homeland with honor and courage.";
                break;
        }


        return x + y;


    }


    /**
     * Builds the defender's account, so the roles are reversed. enemyStrategy describes our own
     * troops and comes first (AMBUSH or ENTRENCH). playerStrategy describes the attacking army
     * (RUSH or GUARD). Any other value falls back to the standard text, and a null throws at the
     * switch.
     */
    private String getStrategyTextDefense(TypeStrategy playerStrategy, TypeStrategy enemyStrategy) {

          String x = "";
        switch (enemyStrategy) {

            case AMBUSH:
                x = "Our melee troops made preparations to ambush the enemy as they approached. We were successful in surprising them and we " +
                        "dealt our melee damage before they could react. However, as a result of our ambush, the enemy fought harder than usual.";
                break;
            case ENTRENCH:
                x = "Our troops prepared for the battle by digging numerous trenches in the earth to reduce the effectiveness of the enemy's long-ranged units. " +
                        "However, this was a double-edged sword as our own long-ranged units could not attack until later in the battle.";
                break;
            default:
                x = "Our army marched forward hardened for the battle ahead. We maintained a standard formation as we approached the field of battle.";
                break;

        }

        String y = "";
        switch (playerStrategy) {


            case RUSH:
                y = "The enemy army rushed onto the battlefield forsaking defensive strategies for the thirst of blood. In doing so, we were able to " +
                        "deal additional long-ranged damage to their army, but their melee were able to reach our troops before our short-ranged attacks had concluded.";
                break;
            case GUARD:
                y = "The enemy's melee troops held back until our long-ranged units had exhausted their attacks. " +
                        "In doing so, they successfully reduced the effectiveness of our long-ranged; however, this also meant that their melee were slower to engage us in the battle.";
                break;
            default:
                y = "The enemy army met us proudly on the battlefield, choosing to fight for their homeland with honor and courage.";
                break;
        }


        return x + y;


    }


  private void createDefenderLog(HashMap<String, Object> defenseReport, TypeStrategy attackerStrategy, TypeStrategy defenderStrategy, String militaryCasualties){
    waitingFirestoreReply++;
    CollectionReference Round = FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound());
    Round.document("Kingdoms").collection(targetReference).document("Logs").collection("Defensive Battle Logs").document(defenseReport.get("timestamp").toString()).set(defenseReport).addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        waitingFirestoreReply--;
      }
    });


    String defender_wounded_count = defenseReport.get("Attacker Wounded").toString();
    String defender_dead_count = defenseReport.get("Attacker Dead").toString();
    String castles_changed = defenseReport.get("Castle Change").toString();
    String defender_wounded_unit_count = defenseReport.get("Defender Wounded").toString();
    String land_changed = defenseReport.get("Land Change").toString();
    String unit1_name = defenseReport.get("Unit1D").toString();
    String dead_unit1_count = defenseReport.get("Dead Unit1D").toString();
    String unit2_name = defenseReport.get("Unit2D").toString();
    String dead_unit2_count = defenseReport.get("Dead Unit2D").toString();
    String unit3_name = defenseReport.get("Unit3D").toString();
    String dead_unit3_count = defenseReport.get("Dead Unit3D").toString();
    String unit4_name = defenseReport.get("Unit4D").toString();
    String dead_unit4_count = defenseReport.get("Dead Unit4D").toString();
    String unit5_name = defenseReport.get("Unit5D").toString();
    String dead_unit5_count = defenseReport.get("Dead Unit5D").toString();
    String unit6_name = defenseReport.get("Unit6D").toString();
    String dead_unit6_count = defenseReport.get("Dead Unit6D").toString();

    String attacker_leader_name = defenseReport.get("Leader Name Attacker").toString();
    String attacker_kingdom_name = defenseReport.get("Kingdom Name Attacker").toString();
    String attacker_continent = defenseReport.get("Continent Attacker").toString();
    String attacker_province = defenseReport.get("Province Attacker").toString();

    Map<String,Object> battle = new HashMap<>();

    int victoryCondition = Integer.parseInt(defenseReport.get("Victory Condition").toString());

    if (victoryCondition == 2) {
      //Castles and land lost
      String fullText =
        "We were attacked by "
        + attacker_leader_name
        + " of "
        + attacker_kingdom_name
        + ", "
        + StringController.titleStyleCapitals(attacker_continent)
        + " "
        + attacker_province
        + ".\n\n"
        + getStrategyTextDefense(attackerStrategy,defenderStrategy)
        + " Our army was defeated in the battle and we were forced to abandon "
        + castles_changed
        + " ";

      if (Integer.parseInt(castles_changed) <= 1 && Integer.parseInt(castles_changed) != 0) {fullText = fullText + "castle and ";}
      else {fullText = fullText + "castles and ";}
      fullText = fullText
        + land_changed
        + " land!\n\n"
        + "We have managed to wound "
        + defender_wounded_count
        + " enemy units of which "
        + defender_dead_count
        + " are confirmed to have died from their wounds. Our army's wounded count is reported to be "
        + defender_wounded_unit_count
        + " units.\n\n"
        + "Our general reports the following units have been killed in battle:\n"
        + StringController.titleStyleCapitals(unit1_name)
        + " "
        + dead_unit1_count
        + "\n"
        + StringController.titleStyleCapitals(unit2_name)
        + " "
        + dead_unit2_count
        + "\n"
        + StringController.titleStyleCapitals(unit3_name)
        + " "
        + dead_unit3_count
        + "\n"
        + StringController.titleStyleCapitals(unit4_name)
        + " "
        + dead_unit4_count
        + "\n"
        + StringController.titleStyleCapitals(unit5_name)
        + " "
        + dead_unit5_count
        + "\n"
        + StringController.titleStyleCapitals(unit6_name)
        + " "
        + dead_unit6_count
        + "\n"
        + militaryCasualties;
      battle.put(defenseReport.get("timestamp").toString(),fullText);
    } else if (victoryCondition == 1) {
      //No castles but land lost
      String fullText = StringController.epochToString(Long.parseLong(defenseReport.get("timestamp").toString())) + ":\nWe were attacked by "
          + attacker_leader_name
          + " of "
          + attacker_kingdom_name
          + ", "
          + StringController.titleStyleCapitals(attacker_continent)
          + " "
          + attacker_province
          + ".\n\n"
          + getStrategyTextDefense(attackerStrategy,defenderStrategy)
          + " Our army was defeated in the battle and we were forced to abandon "
          + land_changed
          + " land!\n\n"
          + "We have managed to wound "
          + defender_wounded_count
          + " enemy units of which "
          + defender_dead_count
          + " are confirmed to have died from their wounds. Our army's wounded count is reported to be "
          + defender_wounded_unit_count
          + " units.\n\n"
          + "Our general reports the following units have been killed in battle:\n"
          + StringController.titleStyleCapitals(unit1_name)
          + " "
          + dead_unit1_count
          + "\n"
          + StringController.titleStyleCapitals(unit2_name)
          + " "
          + dead_unit2_count
          + "\n"
          + StringController.titleStyleCapitals(unit3_name)
          + " "
          + dead_unit3_count
          + "\n"
          + StringController.titleStyleCapitals(unit4_name)
          + " "
          + dead_unit4_count
          + "\n"
          + StringController.titleStyleCapitals(unit5_name)
          + " "
          + dead_unit5_count
          + "\n"
          + StringController.titleStyleCapitals(unit6_name)
          + " "
          + dead_unit6_count
          + "\n"
          + militaryCasualties;
      battle.put(defenseReport.get("timestamp").toString(),fullText);
    } else {
      //Defender held
      String fullText = StringController.epochToString(Long.parseLong(defenseReport.get("timestamp").toString())) + ":\nWe were attacked by "
        + attacker_leader_name
        + " of "
        + attacker_kingdom_name
        + ", "
        + StringController.titleStyleCapitals(attacker_continent)
        + " "
        + attacker_province
        + ".\n\n"
        + getStrategyTextDefense(attackerStrategy,defenderStrategy)
        + " Our army repelled the invaders without losing any ground in battle."
        + "\n\nWe have managed to wound "
        + defender_wounded_count
        + " enemy units of which "
        + defender_dead_count
        + " are confirmed to have died from their wounds. Our army's wounded count is reported to be "
        + defender_wounded_unit_count
        + " units.\n\n"
        + "Our general reports the following units have been killed in battle:\n"
        + StringController.titleStyleCapitals(unit1_name)
        + " "
        + dead_unit1_count
        + "\n"
        + StringController.titleStyleCapitals(unit2_name)
        + " "
        + dead_unit2_count
        + "\n"
        + StringController.titleStyleCapitals(unit3_name)
        + " "
        + dead_unit3_count
        + "\n"
        + StringController.titleStyleCapitals(unit4_name)
        + " "
        + dead_unit4_count
        + "\n"
        + StringController.titleStyleCapitals(unit5_name)
        + " "
        + dead_unit5_count
        + "\n"
        + StringController.titleStyleCapitals(unit6_name)
        + " "
        + dead_unit6_count
        + "\n"
        + militaryCasualties;
      battle.put(defenseReport.get("timestamp").toString(),fullText);
    }

    battle.put("Last Action",defenseReport.get("timestamp"));

    FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference).document("Defensive Logs").collection("Battles").document(targetReference).set(battle, SetOptions.merge());


    // indicator to show new goodies.
    Map<String, Object> newReport = new HashMap<>();
    newReport.put("New Report", true);
    FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference).document("Defensive Logs").set(newReport,SetOptions.merge());

    // The defender may strike back for a day: "Retaliation Rights" holds the attacker under the deadline, and
    // "Retaliation Snapshot" the attacker's strength in this battle, which the strike back is reckoned against.
    String deadline = String.valueOf(Long.parseLong(defenseReport.get("timestamp").toString()) + 24 * 3600);
    Map<String, Object> right = new HashMap<>();
    for (String field : new String[]{"Reference", "Leader Name", "Kingdom Name", "Continent", "Province"}) {
      right.put(field, String.valueOf(defenseReport.get(field + " Attacker")));
    }
    CollectionReference defenderPlayerRef = FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference);
    defenderPlayerRef.document("Retaliation Rights").set(Collections.singletonMap(deadline, right), SetOptions.merge());
    defenderPlayerRef.document("Retaliation Snapshot").set(Collections.singletonMap(deadline, defenseReport.get("Kingdom Strength Attacker")), SetOptions.merge());
  }

  public void updateDefenderLandCastles(int landLost, int castlesLost, Map<String,Object> defenderInformation, int updatedPopulationDefender, long newProtection){

    int newDefenderLand = Integer.parseInt(defenderInformation.get("Land").toString()) - landLost;
    int newDefenderCastles = Integer.parseInt(defenderInformation.get("Castles").toString()) - castlesLost;

    Map<String, Object> reportandChanges = new HashMap<>();
    reportandChanges.put("Land",newDefenderLand);

    reportandChanges.put("Castles", newDefenderCastles);

   // GENERAL SUMMARY
    reportandChanges.put("Population",updatedPopulationDefender);

    // CONTINENT STUFF
    Map<String, Object> continentMap = new HashMap<>();
    continentMap.put("land",newDefenderLand);
    continentMap.put("castles",newDefenderCastles);

    Map<String, Object> rankingMap = new HashMap<>();
    rankingMap.put("land",newDefenderLand);
    rankingMap.put("castles",newDefenderCastles);

    //Update according to protected players rule.
    if (Long.parseLong(defenderInformation.get("Protection").toString()) < newProtection) {
      continentMap.put("Protection",newProtection);
      reportandChanges.put("Protection",newProtection);
    }

    // Update DB
    waitingFirestoreReply++;
    db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Continents").document(defenderInformation.get("Continent").toString()).collection(String.valueOf(defenderInformation.get("Province"))).document(targetReference).set(continentMap, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        waitingFirestoreReply--;
      }
    });
    waitingFirestoreReply++;
    db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Rankings").document(targetReference).set(rankingMap,SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        waitingFirestoreReply--;
      }
    });

    // update general
    waitingFirestoreReply++;
    FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference).document("General").set(reportandChanges,SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        waitingFirestoreReply--;
      }
    });

    Map<String,Object> historyUpdate = new HashMap<>();
    historyUpdate.put("Land Lost",landLost);
    historyUpdate.put("Castles Lost", castlesLost);
    historyUpdate.put("Castles Won", 0);
    historyUpdate.put("Land Won", 0);
    historyUpdate.put("Expiry", Timestamp.now().getSeconds()+604800 ); // set to be kicked out of date in seconds since epoch plus 7 days
    waitingFirestoreReply++;
    FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference).document("History").collection("Battle Week").document(String.valueOf(Timestamp.now().getSeconds())).set(historyUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        waitingFirestoreReply--;
      }
    });
  }

  public void updateDefenderProtectionDefeat(Map<String, Object> defenderInformation, long newProtection){

    Map<String, Object> reportandChanges = new HashMap<>();
    if (Long.parseLong(defenderInformation.get("Protection").toString()) < newProtection) {
      reportandChanges.put("Protection", newProtection);
      waitingFirestoreReply++;
      db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Continents").document(defenderInformation.get("Continent").toString()).collection(defenderInformation.get("Province").toString()).document(targetReference).update("Protection", newProtection).addOnCompleteListener(new OnCompleteListener<Void>() {
        @Override
        public void onComplete(Task<Void> task) {
          waitingFirestoreReply--;
        }
      });
    }
    waitingFirestoreReply++;
    FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference).document("General").set(reportandChanges,SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        waitingFirestoreReply--;
      }
    });

  }

  private void getTruesightLogs(View popUpView){
    waitingFirestoreReply++;
    userPlayerRef.document("Logs").collection("Truesight Logs").document(targetReference).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
      @Override
      public void onComplete(Task<DocumentSnapshot> task) {
        waitingFirestoreReply--;
        if (task.isSuccessful()){
          DocumentSnapshot document = task.getResult();
          if (document.exists()){
            truesightLogs.putAll(document.getData());
            updateTruesightLogs(popUpView);
          } else {
            TextView truesightReportsTitle = popUpView.findViewById(R.id.truesightReportsTitle);
            truesightReportsTitle.setText("Truesight Reports");
            TextView truesightKingdomInformation = popUpView.findViewById(R.id.truesightKingdomInformation);
            TextView truesightMilitaryInformation = popUpView.findViewById(R.id.truesightMilitaryInformation);
            truesightMilitaryInformation.setText("There is no history of Truesight spells on this kingdom.");
            truesightKingdomInformation.setText("There is no history of Truesight spells on this kingdom.");
          }
        }
      }
    });
  }

  private void updateTruesightLogs(View popUpView) {
    // set the report title
    TextView truesightReportsTitle = popUpView.findViewById(R.id.truesightReportsTitle);
    truesightReportsTitle.setText("Truesight Report");

    // Spannable Strings
    SpannableStringBuilder kingdomString = new SpannableStringBuilder();
    SpannableStringBuilder militaryString = new SpannableStringBuilder();

    // Truesight target Information

    TextView truesightKingdomInformation = popUpView.findViewById(R.id.truesightKingdomInformation);
    TextView truesightMilitaryInformation = popUpView.findViewById(R.id.truesightMilitaryInformation);

    //Add the timestamp of the truesight logs
    long timestampEpoch = (Long) truesightLogs.get("timestamp");
    TextView truesightTimestamp = popUpView.findViewById(R.id.truesightTimestamp);
    truesightTimestamp.setText("Your wizards collected this Truesight: " + StringController.epochToString(timestampEpoch));

    // Add the kingdom information.
    SpannableString kingdomTitle = new SpannableString("Kingdom Information\n");
    kingdomTitle.setSpan(new ForegroundColorSpan(Color.RED), 0, kingdomTitle.length(), 0);
    kingdomString.append(kingdomTitle);
    SpannableString kingdomInformation = new SpannableString(truesightLogs.get("Kingdom Information").toString());
    kingdomString.append(kingdomInformation);
    truesightKingdomInformation.setText(kingdomString, TextView.BufferType.SPANNABLE);

    // Add the military information.
    SpannableString truesightMilitaryTitle = new SpannableString("Military Information\n");
    truesightMilitaryTitle.setSpan(new ForegroundColorSpan(Color.RED), 0, truesightMilitaryTitle.length(), 0);
    militaryString.append(truesightMilitaryTitle);
    SpannableString truesightMilitarySpannable = new SpannableString(truesightLogs.get("Military Information").toString());
    militaryString.append(truesightMilitarySpannable);
    truesightMilitaryInformation.setText(militaryString, TextView.BufferType.SPANNABLE);

  }

  public void truesightLogsOff(){
    // turn off notifier
    truesightLog_ready = findViewById(R.id.truesightLogReady);
    truesightLog_ready.setClickable(false);
    truesightLog_ready.setImageAlpha(0);
  }
  private void updateAllowableUnits(){

    int ten_percent_military = 0;
    int out_military = 0;

    //total count
    for (Map.Entry<TypeUnit,Integer> unit_summary : PlayerAccount.player_military_obj.player_units.entrySet()) {
      int unit_count = unit_summary.getValue();
      ten_percent_military = ten_percent_military + unit_count;
    }

    for (Map.Entry<String, Map<String,Object>> queueEntry : queuedAwayDocuments.entrySet()) {
      for (Map.Entry<String, Object> unitEntry : queueEntry.getValue().entrySet()){
        if (!unitEntry.getKey().equalsIgnoreCase("return")){
          int unitCount = Integer.parseInt(unitEntry.getValue().toString());
          ten_percent_military = ten_percent_military + unitCount;
          out_military = out_military + unitCount;
        }
      }
    }

    //Counting units from the queue of returning wounded.
    for (Map.Entry<String, Map<String, Object>> entry : queuedWoundedDocuments.entrySet()) {
      for (Map.Entry<String, Object> units : entry.getValue().entrySet()) {
        int unitCount = Integer.parseInt(units.getValue().toString());
        ten_percent_military = ten_percent_military + unitCount;
        out_military = out_military + unitCount;
      }
    }

    tenPercentMilitary = ten_percent_military - out_military;

    TextView available_AttackUnits_num = findViewById(R.id.remaining_AttackUnits);
    if (tenPercentMilitary < 0) {available_AttackUnits_num.setText("Available Units:\n" + 0);}
    else {available_AttackUnits_num.setText("Available Units:\n" + tenPercentMilitary);}

  }

  public void populateMilitaryPage(TypeUnit unit_name, Integer unit_count, Integer unit_tier) {
    // retrieve textbox for military
    TextView unit_name_text;
    TextView unit_count_text;

    switch (unit_tier) {
      case 1:
        unit_name_text = findViewById(R.id.unit1);
        unit_count_text = findViewById(R.id.unit1_count);
        break;
      case 2:
        unit_name_text = findViewById(R.id.unit2);
        unit_count_text = findViewById(R.id.unit2_count);
        break;
      case 3:
        unit_name_text = findViewById(R.id.unit3);
        unit_count_text = findViewById(R.id.unit3_count);
        break;
      case 4:
        unit_name_text = findViewById(R.id.unit4);
        unit_count_text = findViewById(R.id.unit4_count);
        break;
      case 5:
        unit_name_text = findViewById(R.id.unit5);
        unit_count_text = findViewById(R.id.unit5_count);
        break;
      default:
        unit_name_text = findViewById(R.id.unit6);
        unit_count_text = findViewById(R.id.unit6_count);
        break;

    }
    // force string of unit name
    unit_name_text.setText(StringController.titleStyleCapitalsNewLine(unit_name.toString()));

    // populate units count
    unit_count_text.setText("Current:" + "\n" + unit_count);

  }

  public void updateBattleLog(){
    SpannableStringBuilder battleLogText = new SpannableStringBuilder();
    for (Map.Entry<String, Object> action : battleLog.entrySet()){
      long epoch = Long.valueOf(action.getKey());
      SpannableString time = new SpannableString(StringController.epochToString(epoch) + ":\n");
      time.setSpan(new ForegroundColorSpan(Color.GRAY), 0, time.length(), 0);
      battleLogText.append(time);
      SpannableString actionText = new SpannableString(action.getValue() + "\n\n");
      battleLogText.append(actionText);
    }
  }

  public void snackBarMaker(String text, int longShort) {

    try {
      snackbar.dismiss();
    } catch (Exception ignored) {}

    View parentLayout = (View) findViewById(R.id.enemy_attack_pop_up);

    if (longShort == 0) {
      snackbar =
          Snackbar.make(parentLayout, text, 5000)
              .setAction(
                  "X",
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                  });
    } else {
      snackbar =
          Snackbar.make(parentLayout, text, 10000)
              .setAction(
                  "X",
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                  });
    }

    // Multi line it up and center the text
    TextView tv = (TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
    tv.setMaxLines(15);
    tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

    // Align the snackbar to the top
    View sbView = snackbar.getView();
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
    params.gravity = Gravity.TOP;
    sbView.setLayoutParams(params);

    // Show the SnackBar
    snackbar.show();
  }

  public void openGameScreen() {

    if (waitingFirestoreReply == 0) {
      Intent i = new Intent(this, GameScreen.class);
      startActivity(i);
      finish();
    }
    else {
      new delayedOpenIntent();
    }
  }

  private void hideSystemUI() {
    // Set the sticky IMMERSIVE flag.
    // Set the content to appear under the system bars so that the content
    // doesn't resize when the system bars hide and show.
    Window window = getWindow();
    View decorView = window.getDecorView();
    decorView.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_FULLSCREEN);
  }

  // Pass touches to the gesture detector
  @Override
  public boolean onTouchEvent(MotionEvent event) {

    this.mGestureDetector.onTouchEvent(event);
    return super.onTouchEvent(event);
  }

  public void getAwayArmy() {
    waitingFirestoreReply++;
    userPlayerRef.document("Queued Objects").collection("Away Military").get().addOnCompleteListener(task -> {
      if (task.isSuccessful()) {
        for (QueryDocumentSnapshot documentSnapshot : task.getResult()) {
          String documentId = documentSnapshot.getId();
          Map<String, Object> data = documentSnapshot.getData();
          queuedAwayDocuments.put(documentId, data);
        }
        updateAllowableUnits();
      }
      waitingFirestoreReply--;
    });
  }


    public void getHospital() {
        // Counts outstanding Firestore reads. It goes up before the request and down in the
        // listener on both success and failure.
        waitingFirestoreReply += 1;
        Task<QuerySnapshot> getWoundedMilitary = userPlayerRef.document("Queued Objects").collection("Wounded Military").get();
        getWoundedMilitary.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    String documentID = document.getId();
                    Map<String, Object> documentData = document.getData();
                    // Entries are keyed by document ID, so a repeated fetch overwrites the same
                    // entries.
                    queuedWoundedDocuments.put(documentID, documentData);
                }
                // Runs only after a successful read, once every document has been merged into the
                // map.
                updateAllowableUnits();
            }
            waitingFirestoreReply -= 1;
        });
    }

    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkCallback();
    }

    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    public void openLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    public class delayedOpenIntentReport implements Runnable {
        HashMap<String, Object> battleMap;
        public delayedOpenIntentReport(HashMap<String, Object> battleMap) {
            this.battleMap = battleMap;
            // Creating this object schedules it to run after 500 ms, so executor must already be
            // set. The future is stored under this instance.
            ScheduledFuture<?> scheduledFuture = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            scheduledFutures.put(this, scheduledFuture);
        }
        @Override
        public void run() {
            openBattleReportScreen(this.battleMap);
        }
    }

    public class delayedOpenIntent implements Runnable {
        public delayedOpenIntent() {
            if (executor.isShutdown()) {
                executor = new ScheduledThreadPoolExecutor(1);
                executor.setRemoveOnCancelPolicy(true);
            }
            // Like the report opener, constructing this object schedules it after 500 ms and
            // stores the future under this instance.
            ScheduledFuture<?> scheduledFuture = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            scheduledFutures.put(this, scheduledFuture);
        }
        @Override
        public void run() {
            openGameScreen();
        }
    }
}
