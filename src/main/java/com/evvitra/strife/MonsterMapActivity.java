/*
 * Shows the monster map of the player's own province and runs attacks on its monsters. onCreate
 * builds Firestore references from the current round, the signed-in user and the player's
 * continent and province, then picks the continent's layout and zoomable view. It also starts a
 * listener that pushes the province's monster fields into that view. onStart adds listeners for
 * stamina, login token and military, loads the generals, and reads the boss rally slots once.
 * showMonsterDetailsPopup collects a general, a strategy and troop counts. Monsters up to level 20
 * are fought locally in four phases by monsterBattleScript. Stronger ones are written as a rally
 * by queueRally. The general, equipment and upgrade state is kept in static fields and static
 * helpers, so it outlives any one activity instance.
 */
package com.evvitra.strife;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.AttackController;
import com.evvitra.strife.CONTROLLERS.ChatMessageController;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.Monster;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.CONTROLLERS.ZoomableImageViewAlderd;
import com.evvitra.strife.CONTROLLERS.ZoomableImageViewBaelor;
import com.evvitra.strife.CONTROLLERS.ZoomableImageViewEdilar;
import com.evvitra.strife.CONTROLLERS.ZoomableImageViewKhardfee;
import com.evvitra.strife.CONTROLLERS.ZoomableImageViewLithar;
import com.evvitra.strife.CONTROLLERS.ZoomableImageViewRuch;
import com.evvitra.strife.CONTROLLERS.ZoomableImageViewTuth;
import com.evvitra.strife.DATA.DataBoss;
import com.evvitra.strife.DATA.DataEquipment;
import com.evvitra.strife.DATA.DataMonster;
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
import java.util.Random;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

public class MonsterMapActivity extends AppCompatActivity {

    /**
     * Assets of the package context that onCreate creates for this app's own package name.
     */
    AssetManager assetManager;

    public FirebaseFirestore db;
    /**
     * The signed-in Firebase user, set in onCreate. Its uid names the profile and kingdom
     * collections and keys the rally and chat documents, so a signed-in user must exist before
     * this screen opens.
     */
    public static FirebaseUser user;
    /**
     * Collection <round>/Profiles/<uid>, rebuilt on every onCreate from the current round.
     */
    public static CollectionReference userProfileRef;
    /**
     * Collection <round>/Kingdoms/<uid>. It holds every per-player document read or written here:
     * stamina, military, inventory, generals, fragments and queued objects.
     */
    public static CollectionReference userPlayerRef;

    /**
     * Document of the province's monster fields. Its id is the continent's string, a space and the
     * province number. A "<name>Status" field set to "dead" is how this screen marks a monster
     * killed or rallied.
     */
    public static DocumentReference userProvinceMonsters;
    /**
     * Boss document of the same province, holding the fields "Rally 1".."Rally 5" and
     * "RallyTimestamp1".."RallyTimestamp5". Each rally is also a subcollection named by its start
     * second.
     */
    public static DocumentReference userProvinceMonsterBoss;
    /**
     * Player account passed in the intent extra "playerAccount". openLoginActivity clears it to
     * null.
     */
    public static PlayerAccount this_player;
    /**
     * Maps general numbers 1 to 4 to whether the general may be picked. loadGenerals first sets
     * all four true, then sets false for each ID found in Queued Objects/Generals. The general
     * click handlers unbox these values, so all four keys must be present before a click.
     */
    public static HashMap<Integer, Boolean> generalsAvailable = new HashMap<>();

    /**
     * Maps keys such as "1W", "1A", "1T" (weapon, armor and trinket of general 1) and "1Name" to
     * strings. initializeGeneralsList fills the defaults and the Generals List document overwrites
     * them. The equipment checks take their item names from here.
     */
    public static HashMap<String, String> generalsInformation = new HashMap<>();
    /**
     * Fragment counts by equipment name, loaded from Equipment Fragments. The equipment checks
     * look up the item's own name here to size its bonus.
     */
    public static HashMap<String, Integer> equipmentFragments = new HashMap<>();
    /**
     * Selected general, 1 to 4, or 0 for none. It is set by gen1_On..gen4_On and reset to 0 when
     * the monster popup is dismissed. The battle button refuses to act while it is 0.
     */
    public static int generalChoice = 0;
    /**
     * Strategy the battle resolves with. Only the *_On strategy methods set it, and every popup
     * starts by calling standardStrategy_On.
     */
    TypeStrategy attackStrategyChoice;

    public static HashMap<String, Map<String, Object>> queuedWoundedDocuments = new HashMap<>();
    public static HashMap<String, Map<String, Object>> queuedAwayDocuments = new HashMap<>();

    /**
     * Fed every activity touch event by onTouchEvent and backed by GestureListener.
     */
    private GestureDetectorCompat mGestureDetector;
    /**
     * At most one popup is tracked at a time: the monster popup or the battle report that replaces
     * it. It is set to null after dismissal, so code that touches it must allow null.
     */
    private PopupWindow popupWindow;

    /**
     * Copies of the player's continent and province, taken from the static PlayerAccount fields in
     * onCreate. The continent decides which zoomable view field is in use.
     */
    TypeContinent continent;
    int province;

    /**
     * Only the view matching the continent is assigned in onCreate; the other six stay null. The
     * tap handler therefore checks for null before using the current one.
     */
    ZoomableImageViewAlderd zoomableImageViewAlderd;
    ZoomableImageViewTuth zoomableImageViewTuth;
    ZoomableImageViewBaelor zoomableImageViewBaelor;
    ZoomableImageViewEdilar zoomableImageViewEdilar;
    ZoomableImageViewLithar zoomableImageViewLithar;
    ZoomableImageViewKhardfee zoomableImageViewKhardfee;
    ZoomableImageViewRuch zoomableImageViewRuch;

    /**
     * Phase multipliers that start at 1.0 and feed monsterBattleScript. The first four scale
     * attack power. ldBonus and hdBonus are passed as the light and heavy defense bonuses. srBonus
     * scales short range, mBonus scales melee.
     */
    double lrBonus = 1.0;
    double mrBonus = 1.0;
    double srBonus = 1.0;
    double ldBonus = 1.0;
    double hdBonus = 1.0;
    double mBonus = 1.0;

    /**
     * Count of Firestore writes still in flight. attackerWoundedUpdate raises it before writing
     * the wounded queue and lowers it when that write completes.
     */
    public int waitingFirestoreReply;
    public Snackbar snackbar;

    /**
     * Start second of each of the five boss rally slots, where 0 means free. onStart loads them
     * and resets stale ones. queueRally fills the first free slot, and getAttackerUnitNumbers
     * counts the non-zero ones.
     */
    long rally1 = 0;
    long rally2 = 0;
    long rally3 = 0;
    long rally4 = 0;
    long rally5 = 0;

    /**
     * Cleared by the monster popup's dismiss listener.
     */
    public boolean isPopupShowing = false;

    /**
     * Unit types in the order the player's unit map is iterated: slot 1 is the first entry, slot 6
     * the sixth. Both the military listener and showMonsterDetailsPopup reassign them, and the six
     * seekbars, count labels and the wounded update use the same slots.
     */
    TypeUnit unit1 = null;
    TypeUnit unit2 = null;
    TypeUnit unit3 = null;
    TypeUnit unit4 = null;
    TypeUnit unit5 = null;
    TypeUnit unit6 = null;

    /**
     * Generals not away, as reported by loadGenerals. It is 0 until that reply arrives, and
     * updateAvailableGens disables the battle button when it is 0.
     */
    int availableGens = 0;

    /**
     * The province monster document flattened to field name and String.valueOf(value). It is
     * cleared and refilled on every snapshot, and the same map instance is handed to the map view
     * each time.
     */
    private HashMap<String, String> provinceMonsterData = new HashMap<String, String>();

    /**
     * Log tag for the listeners started in onStart.
     */
    private final String TAG = "Monster Map Screen";

    /**
     * Sends the player to login when the default network is lost. It is set to null once
     * unregistered, so a second unregister call is skipped.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Single-thread scheduler used only by delayedOpenIntent. It is created in onCreate with
     * remove-on-cancel, so cancelled tasks leave its queue at once.
     */
    ScheduledThreadPoolExecutor executor;
    /**
     * Maps each scheduled delayedOpenIntent to its future. It is static but rebuilt as an empty
     * map on every onCreate.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    /**
     * Registered with the activity, so Firestore detaches it when the activity stops.
     */
    private ListenerRegistration militaryListener;
    /**
     * Registered without an activity, so onDestroy must remove it itself.
     */
    private ListenerRegistration monstersListener;

    /**
     * Local copy of the "stamina" field of Player Stamina, kept current by the onStart listener.
     * The battle button checks it, and consumeStamina subtracts from it.
     */
    private int stamina = 0;

    /**
     * Maps upgrade field names, each a pair of numbers joined by a comma, to bonus codes such as
     * "lr3" or "md6". It is filled by initializeCoordinates and read by updateStats.
     */
    public static HashMap<String, String> coordinateImageMap = new HashMap<String, String>();
    /**
     * Upgrade bonuses of the chosen general from readUpgrades: keys lr, mr, sr, m, lrd, mrd, srd,
     * md. It stays empty until the reply arrives, and readers use getOrDefault with 0.0, so an
     * empty map gives plain 1.0 multipliers.
     */
    HashMap<String, Double> ascensionAttacker = new HashMap<>();

    /**
     * Builds the screen in a fixed order: network callback first, then scheduler and gestures,
     * then Firestore references, then the continent's layout. The monster listener comes last,
     * because its callback writes into the view that setContentView has just created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A context for the app's own package name, used only for its assets. If the package
        // cannot be found, the checked exception is rethrown unchecked and the activity fails to
        // start.
        Context packageContext = null;
        try {
            packageContext = createPackageContext("com.evvitra.strife", 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        assetManager = packageContext.getAssets();
        // Losing the default network sends the player to the login screen and finishes this
        // activity. onAvailable only calls through to the base callback.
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

        // Registered before any Firestore work, so a network loss during setup is also handled.
        registerNetworkCallback();

        // One thread is enough, since only delayedOpenIntent schedules work here.
        executor = new ScheduledThreadPoolExecutor(1);
        executor.setRemoveOnCancelPolicy(true);
        scheduledFutures = new HashMap<>();

        // The detector only sees events passed in by onTouchEvent.
        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        // Called before setContentView; the tap handler calls it again when the action bar is
        // showing.
        hideSystemUI();

        // getCurrentUser is expected to be non-null here, since every path below calls getUid on
        // it.
        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();

        // Example: with current round R and uid U the path is R/Profiles/U. The kingdom reference
        // below becomes R/Kingdoms/U.
        MonsterMapActivity.userProfileRef
                = db.collection(RoundTimeController.getCurrentRound()).document("Profiles")
                .collection(user.getUid());

        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(user.getUid());

        // The static fields are assigned through this. Example: continent string "TUTH" and
        // province 3 give the document "TUTH 3" under R/Continent Information/Province Monsters,
        // and the same id under Province MonsterBoss.
        this.userProvinceMonsters = db.collection(RoundTimeController.getCurrentRound())
                .document("Continent Information").collection("Province Monsters")
                .document(PlayerAccount.player_continent.toString()
                        + " " + PlayerAccount.player_province);

        this.userProvinceMonsterBoss = db.collection(RoundTimeController.getCurrentRound())
                .document("Continent Information").collection("Province MonsterBoss")
                .document(PlayerAccount.player_continent.toString()
                        + " " + PlayerAccount.player_province);

        // The extra must be a serialized PlayerAccount, or the cast throws. The continent and
        // province below come from PlayerAccount's static fields, not from this object.
        Intent intent = getIntent();
        this_player = (PlayerAccount) intent.getSerializableExtra("playerAccount");

        continent = PlayerAccount.player_continent;
        province = PlayerAccount.player_province;

        // Each continent has its own layout and zoomable view class, all found under the id
        // R.id.monsterMap. Each view gets this activity, and each reports its coordinates to
        // updateCoordinatesDisplay.
        switch (continent) {
            case ALDERD:
                this.setContentView(R.layout.monster_map_alderd);
                zoomableImageViewAlderd = findViewById(R.id.monsterMap);
                zoomableImageViewAlderd.setActivity(this);
                zoomableImageViewAlderd.setCoordinateUpdateListener((x, y) -> {
                    // Update coordinates display in activity
                    updateCoordinatesDisplay(x, y);
                });
                break;
            case TUTH:
                this.setContentView(R.layout.monster_map_tuth);
                zoomableImageViewTuth = findViewById(R.id.monsterMap);
                zoomableImageViewTuth.setActivity(this);
                zoomableImageViewTuth.setCoordinateUpdateListener((x, y) -> {
                    // Update coordinates display in activity
                    updateCoordinatesDisplay(x, y);
                });
                break;
            case BAELOR:
                this.setContentView(R.layout.monster_map_baelor);
                zoomableImageViewBaelor = findViewById(R.id.monsterMap);
                zoomableImageViewBaelor.setActivity(this);
                zoomableImageViewBaelor.setCoordinateUpdateListener((x, y) -> {
                    // Update coordinates display in activity
                    updateCoordinatesDisplay(x, y);
                });
                break;
            case EDILAR:
                this.setContentView(R.layout.monster_map_edilar);
                zoomableImageViewEdilar = findViewById(R.id.monsterMap);
                zoomableImageViewEdilar.setActivity(this);
                zoomableImageViewEdilar.setCoordinateUpdateListener((x, y) -> {
                    // Update coordinates display in activity
                    updateCoordinatesDisplay(x, y);
                });
                break;
            case LITHAR:
                this.setContentView(R.layout.monster_map_lithar);
                zoomableImageViewLithar = findViewById(R.id.monsterMap);
                zoomableImageViewLithar.setActivity(this);
                zoomableImageViewLithar.setCoordinateUpdateListener((x, y) -> {
                    // Update coordinates display in activity
                    updateCoordinatesDisplay(x, y);
                });
                break;
            case KHARDFEE:
                this.setContentView(R.layout.monster_map_khardfee);
                zoomableImageViewKhardfee = findViewById(R.id.monsterMap);
                zoomableImageViewKhardfee.setActivity(this);
                zoomableImageViewKhardfee.setCoordinateUpdateListener((x, y) -> {
                    // Update coordinates display in activity
                    updateCoordinatesDisplay(x, y);
                });
                break;
            // Any continent not named above, including RUCH, uses the Ruch layout and view.
            default:
                this.setContentView(R.layout.monster_map_ruch);
                zoomableImageViewRuch = findViewById(R.id.monsterMap);
                zoomableImageViewRuch.setActivity(this);
                zoomableImageViewRuch.setCoordinateUpdateListener((x, y) -> {
                    // Update coordinates display in activity
                    updateCoordinatesDisplay(x, y);
                });
        }

        // Uses generalChoice as it stands when the activity is created, so "General 0" is read if
        // no popup has set a general. The reply replaces ascensionAttacker, which battles and
        // rallies read later.
        readUpgrades(userPlayerRef, generalChoice, ascension -> {
            waitingFirestoreReply--;
            ascensionAttacker = ascension;
        });

        // Fires once with the current document and again on every change, until onDestroy removes
        // it.
        monstersListener = userProvinceMonsters.addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot,
                                @Nullable FirebaseFirestoreException e) {
                // A failed listen is only logged, and the map keeps its last monsters.
                if (e != null) {
                    Log.d("Firestore", "Listen failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    // Clearing first means a field removed from the document also disappears from
                    // the map view.
                    provinceMonsterData.clear();
                    // Values are stored as their String.valueOf text, so numbers, maps and strings
                    // all reach the view as strings.
                    Map<String, Object> data = snapshot.getData();
                    for (String key : data.keySet()) {
                        provinceMonsterData.put(key, String.valueOf(snapshot.get(key)));
                    }

                    // Only the view created for this continent in onCreate is non-null, and the
                    // switch picks the same one.
                    switch (continent) {
                        case ALDERD:
                            zoomableImageViewAlderd.setMonsters(provinceMonsterData);
                            break;
                        case TUTH:
                            zoomableImageViewTuth.setMonsters(provinceMonsterData);
                            break;
                        case BAELOR:
                            zoomableImageViewBaelor.setMonsters(provinceMonsterData);
                            break;
                        case EDILAR:
                            zoomableImageViewEdilar.setMonsters(provinceMonsterData);
                            break;
                        case LITHAR:
                            zoomableImageViewLithar.setMonsters(provinceMonsterData);
                            break;
                        case KHARDFEE:
                            zoomableImageViewKhardfee.setMonsters(provinceMonsterData);
                            break;
                        default:
                            zoomableImageViewRuch.setMonsters(provinceMonsterData);
                            break;
                    }
                } else {
                    // A missing province monster document leaves the view unchanged.
                    Log.d("Firestore", "No such document");
                }
            }
        });
    }

    /**
     * Hands the bonuses of the general's upgrades (Generals List/Upgrades/General N), as
     * updateStats sums them, to ascension; the monster map and the rogue camps read them here.
     */
    static void readUpgrades(CollectionReference userPlayerRef, int general,
                             Consumer<HashMap<String, Double>> ascension) {
        // Filling the coordinate map on every call is harmless, since put with the same key and
        // value leaves the content unchanged. It must happen before updateStats looks up field
        // names.
        initializeCoordinates();

        // Example: general 2 reads Generals List/Upgrades/General 2.
        String generalNumber = "General " + general;

        // Only a success listener is attached. If the read fails, or the document is absent,
        // ascension is never called and the caller keeps its earlier bonuses.
        userPlayerRef.document("Generals List").collection("Upgrades").document(generalNumber)
                .get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            // Stays null if any exception is thrown while reading or summing, and
                            // then ascension is skipped. A true field with no entry in
                            // coordinateImageMap gives a null code, and the string switch in
                            // updateStats throws on it, which lands in that catch.
                            HashMap<String, Double> upgrades = null;
                            try {
                                Map<String, Object> data = documentSnapshot.getData();

                                if (data != null) {
                                    // Fields whose values are not Boolean are dropped before
                                    // summing.
                                    HashMap<String, Boolean> booleanFields = new HashMap<>();
                                    for (Map.Entry<String, Object> entry : data.entrySet()) {
                                        if (entry.getValue() instanceof Boolean) {
                                            booleanFields.put(entry.getKey(),
                                                    (Boolean) entry.getValue());
                                        }
                                    }
                                    // booleanFields now contains elements only for which the value was a Boolean.
                                    upgrades = updateStats(booleanFields);
                                }
                            } catch (Exception e) {
                                //do nothing
                            }
                            // ascension gets a fresh map holding all eight keys, so callers may
                            // replace their copy wholesale.
                            if (upgrades != null) {
                                ascension.accept(upgrades);
                            }
                        }
                    }
                });
    }

    /**
     * Sums the bonuses of every upgrade field set to true. Each field name is looked up in
     * coordinateImageMap, and the code found decides the bonus. The letters pick the stat: lr, mr,
     * sr, m for attack, and lrd, mrd, srd, md for defense. The number picks the step: 1 to 5 add
     * 0.1 times the number, and 6 adds 1.0. Example: true fields mapping to "lr2", "lr3" and "lr6"
     * give lr = 0.2 + 0.3 + 1.0 = 1.5, and the other keys stay 0.0. False fields and codes
     * matching no case add nothing.
     */
    private static HashMap<String, Double> updateStats(HashMap<String, Boolean> data) {
        HashMap<String, Double> returnHashMap = new HashMap<>();

        // Initialize attack/defense bonuses to zero
        double lrAttackBonus = 0.0;
        double mrAttackBonus = 0.0;
        double srAttackBonus = 0.0;
        double mAttackBonus = 0.0;
        double lrDefenseBonus = 0.0;
        double mrDefenseBonus = 0.0;
        double srDefenseBonus = 0.0;
        double mDefenseBonus = 0.0;

        // Several field names can share one code, and each true one adds its own share.
        for (Map.Entry<String, Boolean> entry : data.entrySet()) {
            if(entry.getValue()) {
                // A name absent from the map yields null here, and the switch on a null string
                // then throws.
                String updateCheck = coordinateImageMap.get(entry.getKey());
                switch (updateCheck) {
                    case "lr1":
                        lrAttackBonus += 0.1;
                        break;
                    case "mr1":
                        mrAttackBonus += 0.1;
                        break;
                    case "sr1":
                        srAttackBonus += 0.1;
                        break;
                    case "m1":
                        mAttackBonus += 0.1;
                        break;
                    case "lrd1":
                        lrDefenseBonus += 0.1;
                        break;
                    case "mrd1":
                        mrDefenseBonus += 0.1;
                        break;
                    case "srd1":
                        srDefenseBonus += 0.1;
                        break;
                    case "md1":
                        mDefenseBonus += 0.1;
                        break;
                    case "lr2":
                        lrAttackBonus += 0.2;
                        break;
                    case "mr2":
                        mrAttackBonus += 0.2;
                        break;
                    case "sr2":
                        srAttackBonus += 0.2;
                        break;
                    case "m2":
                        mAttackBonus += 0.2;
                        break;
                    case "lrd2":
                        lrDefenseBonus += 0.2;
                        break;
                    case "mrd2":
                        mrDefenseBonus += 0.2;
                        break;
                    case "srd2":
                        srDefenseBonus += 0.2;
                        break;
                    case "md2":
                        mDefenseBonus += 0.2;
                        break;
                    case "lr3":
                        lrAttackBonus += 0.3;
                        break;
                    case "mr3":
                        mrAttackBonus += 0.3;
                        break;
                    case "sr3":
                        srAttackBonus += 0.3;
                        break;
                    case "m3":
                        mAttackBonus += 0.3;
                        break;
                    case "lrd3":
                        lrDefenseBonus += 0.3;
                        break;
                    case "mrd3":
                        mrDefenseBonus += 0.3;
                        break;
                    case "srd3":
                        srDefenseBonus += 0.3;
                        break;
                    case "md3":
                        mDefenseBonus += 0.3;
                        break;
                    case "lr4":
                        lrAttackBonus += 0.4;
                        break;
                    case "mr4":
                        mrAttackBonus += 0.4;
                        break;
                    case "sr4":
                        srAttackBonus += 0.4;
                        break;
                    case "m4":
                        mAttackBonus += 0.4;
                        break;
                    case "lrd4":
                        lrDefenseBonus += 0.4;
                        break;
                    case "mrd4":
                        mrDefenseBonus += 0.4;
                        break;
                    case "srd4":
                        srDefenseBonus += 0.4;
                        break;
                    case "md4":
                        mDefenseBonus += 0.4;
                        break;
                    case "lr5":
                        lrAttackBonus += 0.5;
                        break;
                    case "mr5":
                        mrAttackBonus += 0.5;
                        break;
                    case "sr5":
                        srAttackBonus += 0.5;
                        break;
                    case "m5":
                        mAttackBonus += 0.5;
                        break;
                    case "lrd5":
                        lrDefenseBonus += 0.5;
                        break;
                    case "mrd5":
                        mrDefenseBonus += 0.5;
                        break;
                    case "srd5":
                        srDefenseBonus += 0.5;
                        break;
                    case "md5":
                        mDefenseBonus += 0.5;
                        break;
                    // Step 6 adds a full 1.0 instead of following the 0.1-per-step pattern, so one
                    // step-6 upgrade outweighs steps 1 to 4 together (1.0 against 0.1 + 0.2 + 0.3
                    // + 0.4).
                    case "lr6":
                        lrAttackBonus += 1.0;
                        break;
                    case "mr6":
                        mrAttackBonus += 1.0;
                        break;
                    case "sr6":
                        srAttackBonus += 1.0;
                        break;
                    case "m6":
                        mAttackBonus += 1.0;
                        break;
                    case "lrd6":
                        lrDefenseBonus += 1.0;
                        break;
                    case "mrd6":
                        mrDefenseBonus += 1.0;
                        break;
                    case "srd6":
                        srDefenseBonus += 1.0;
                        break;
                    case "md6":
                        mDefenseBonus += 1.0;
                        break;
                }
            }
        }

        // The result always holds all eight keys, with 0.0 where nothing matched. Battle and rally
        // code add 1.0 to each, so 0.0 means no change.
        returnHashMap.put("lr", lrAttackBonus);
        returnHashMap.put("mr", mrAttackBonus);
        returnHashMap.put("sr", srAttackBonus);
        returnHashMap.put("m", mAttackBonus);
        returnHashMap.put("lrd", lrDefenseBonus);
        returnHashMap.put("mrd", mrDefenseBonus);
        returnHashMap.put("srd", srDefenseBonus);
        returnHashMap.put("md", mDefenseBonus);

        return returnHashMap;
    }

    /**
     * Every upgrade field name of the Upgrades documents that updateStats can score must appear
     * here as a key. Many names share the same code, and each adds its bonus separately.
     * Re-running only re-puts the same pairs.
     */
    private static void initializeCoordinates() {
        // The key is the field name exactly as stored in the document, number pair and comma
        // included.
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
     * Wires the back button and four Firestore sources. Stamina, login token and military are live
     * listeners bound to the activity, so Firestore detaches them on stop, and the next onStart
     * adds them again. The boss rally slots are read once per start. The generals are loaded once
     * per start through loadGenerals.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // The back image leaves for GameScreen and finishes this activity.
        ImageView buttonBackToGameScreen = findViewById(R.id.button_game_screen);
        buttonBackToGameScreen.setOnClickListener(
                (view) -> {
                    openGameScreen();
                });

        // Each change to Player Stamina updates both the local stamina copy the battle button
        // checks and the on-screen bar and text.
        userPlayerRef.document("Player Stamina").addSnapshotListener(this,
                new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        // A listen error is only printed, and the last known stamina stays in
                        // place.
                        if (e != null) {
                            System.err.println("Error getting document: " + e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {
                            // getLong returns null when the field is missing, which is handled in
                            // the else branch.
                            Long stamina = snapshot.getLong("stamina");
                            if (stamina != null) {
                                // The "stamina" field exists and is not null
                                MonsterMapActivity.this.stamina = stamina.intValue(); // Convert
                                // Long to int.

                                ProgressBar progressBar = findViewById(R.id.staminaProgress);
                                // The bar's maximum comes from the layout; only the progress is
                                // set here.
                                progressBar.setProgress(MonsterMapActivity.this.stamina);
                                TextView staminaText = findViewById(R.id.staminaText);
                                staminaText.setText(String.valueOf(
                                                MonsterMapActivity.this.stamina));
                            } else {
                                // The "stamina" field is missing or null
                                System.err.println("Stamina value is missing or null");
                            }
                        } else {
                            // The document does not exist
                            System.err.println("Player Stamina document does not exist");
                        }
                    }
                });

        // A single read, not a listener, so rally slots filled by other players after this point
        // are not seen until the next start.
        userProvinceMonsterBoss.get().addOnSuccessListener(document -> {
            // A missing boss document only hides the rally button; nothing is created.
            if (document.exists()) {
                // Initialize a map to hold any updates needed for Firestore
                Map<String, Object> updates = new HashMap<>();

                // Get the current timestamp
                long currentTimestamp = Timestamp.now().getSeconds();

                // Tracks whether any updates are needed
                boolean needsUpdate = false;

                // Arrays of rally keys for easier handling
                String[] rallyKeys = {"Rally 1", "Rally 2", "Rally 3", "Rally 4", "Rally 5"};
                // Index i of rallyKeys, rallyTimestampKeys and rallyTimes always refers to the
                // same slot.
                String[] rallyTimestampKeys = {"RallyTimestamp1", "RallyTimestamp2",
                        "RallyTimestamp3", "RallyTimestamp4", "RallyTimestamp5"};

                // Array to store the fetched rally times from the document
                Long[] rallyTimes = new Long[5];
                // Counts slots whose value stays above 0 after the resets below.
                int activeRallies = 0;

                // Fetch all rally times and timestamps first
                for (int i = 0; i < 5; i++) {
                    // Both fields may be missing. getLong then gives null, which the checks below
                    // handle.
                    Long rallyValue = document.getLong(rallyKeys[i]); // Get the rally value
                    Long rallyTimestamp = document.getLong(rallyTimestampKeys[i]); // Get the Rally Timestamp

                    // If the rally value is null, initialize it to 0
                    if (rallyValue == null) {
                        // A missing slot is written as 0, both locally and in the batch of
                        // updates.
                        updates.put(rallyKeys[i], 0);
                        rallyTimes[i] = 0L;
                        needsUpdate = true;
                    } else {
                        rallyTimes[i] = rallyValue;
                    }

                    // Check if the Rally Timestamp is older than 24 hours (86400 seconds)
                    if (rallyTimestamp != null && (currentTimestamp - rallyTimestamp >= 86400)) {
                        // If rally is older than 24 hours, reset it to 0
                        updates.put(rallyKeys[i], 0);
                        // Staleness is judged by the separate RallyTimestampN field, not by Rally
                        // N itself. Example: a timestamp of 1,000 at a current time of 87,400
                        // gives 86,400, which clears the slot; 87,399 would keep it. A missing
                        // timestamp never clears a slot.
                        rallyTimes[i] = 0L; // Reset the local rally time
                        needsUpdate = true;
                    }

                    // Increment activeRallies count
                    if (rallyTimes[i] > 0) {
                        // A slot reset above counts as free, so a stale rally does not keep the
                        // button visible.
                        activeRallies++;
                    }
                }
                // These fields are what getAttackerUnitNumbers counts and what queueRally fills,
                // so they must be set before any popup is used.
                rally1 = rallyTimes[0]; rally2 = rallyTimes[1]; rally3 = rallyTimes[2]; rally4 = rallyTimes[3]; rally5 = rallyTimes[4];

                // If there are any updates to make, update Firestore
                if (needsUpdate) {
                    // All missing or stale slots go out in one update; nothing is written when
                    // none changed.
                    userProvinceMonsterBoss.update(updates);
                }

                // Now proceed with checking rallies and activeRallies count
                if(activeRallies > 0) {
                    // Show the boss rallies if there are active rallies
                    showRallies();
                } else {
                    // INVISIBLE keeps the button's space in the layout while hiding it.
                    hideRallies();
                }
            } else {
                // If the document doesn't exist, hide rallies
                hideRallies();
            }
        });

        // Another login writes a new key into Login Token. A key that differs from this session's
        // PlayerAccount.login_key, ignoring case, logs this session out.
        userPlayerRef.document("Login Token")
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        // A listen failure is only logged, and the session stays open.
                        if (e != null) {
                            Log.w(TAG, "Listen for token failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {
                            // A null key, or a null local login_key, skips the comparison, so no
                            // logout happens.
                            String key = snapshot.getString("key");
                            // Use the data if it's not null
                            if (key != null) {
                                // Any exception from the comparison or from opening the login
                                // screen is ignored.
                                try {
                                    if (PlayerAccount.login_key != null && !key.equalsIgnoreCase(
                                            PlayerAccount.login_key)) {
                                        openLoginActivity();
                                    }
                                }
                                catch (Exception ex) {
                                    //do nothing
                                }
                            }
                        } else {
                            Log.d(TAG, "General data is null.");
                        }
                    }
                });

        // The callback only stores the count. The popup reads it when it opens, so a popup opened
        // before the reply shows 0 and starts with the battle button disabled.
        loadGenerals(userPlayerRef, available -> availableGens = available);

        // Each military snapshot is merged into PlayerAccount's snapshot map, rebuilt into
        // player_units, and then split into the six unit slots. Fields present in an earlier
        // snapshot but missing from this one stay in the merged map, because putAll only adds and
        // replaces.
        militaryListener = userPlayerRef.document("Player Military").addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot,
                                @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for military failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    Log.d(TAG,
                            "Player Military snapshot updated due to changes");

                    // getData is non-null here because the snapshot exists.
                    PlayerAccount.playerMilitarySnapshot.putAll(snapshot.getData());
                    PlayerAccount.player_military_obj.updateMilitary();
                    // Slots follow the map's iteration order: the first entry is unit1, the second
                    // unit2, and so on. Entries after the sixth get no slot.
                    int i = 1;
                    for (Map.Entry<TypeUnit, Integer> entry :
                            PlayerAccount.player_military_obj.player_units.entrySet()) {
                        switch (i) {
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
                        i++;
                    }
                } else {
                    Log.d(TAG, "Player Military data is null.");
                }
            }
        });
    }

    /**
     * Writes 0 to every boss Rally field that is missing, in one update. Unlike the onStart read,
     * it neither clears stale rallies nor touches the local rally fields. A missing document is
     * only logged.
     */
    private void getBossRallies(){
        DocumentReference docRef = userProvinceMonsterBoss;

        docRef.get().addOnSuccessListener(documentSnapshot -> {
            if (documentSnapshot.exists()) {
                Map<String, Object> updates = new HashMap<>();

                // Check each of the rallies to see if we need to set them to 0
                for (int i = 1; i <= 5; i++) {
                    // Example: i = 3 checks "Rally 3".
                    String rallyField = "Rally " + i;

                    // Get the current value of the rally field (assuming it's stored as a number)
                    Long rallyValue = documentSnapshot.getLong(rallyField);

                    // If the field is null or not set, add it to the updates map with a value of 0
                    if (rallyValue == null) {
                        updates.put(rallyField, 0);
                    }
                }

                // Only update the document if we have any updates
                if (!updates.isEmpty()) {
                    // Skipped entirely when all five fields already exist, so no empty update is
                    // sent.
                    docRef.update(updates)
                            .addOnSuccessListener(aVoid -> Log.d("Firestore", "Missing fields updated"))
                            .addOnFailureListener(e -> Log.e("Firestore", "Error updating fields", e));
                }
            } else {
                Log.d("Firestore", "Document does not exist!");
            }
        }).addOnFailureListener(e -> Log.e("Firestore", "Error getting document", e));
    }

    /**
     * Shows the boss rally image, which onStart shows only while at least one rally slot is
     * active.
     */
    private void showRallies() {
        ImageView image = findViewById(R.id.bossrallybutton);
        image.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the boss rally image, keeping its layout space.
     */
    private void hideRallies() {
        ImageView image = findViewById(R.id.bossrallybutton);
        image.setVisibility(View.INVISIBLE);
    }

    /**
     * Receives coordinates from the map view and shows them with two decimals in the default
     * locale. Example: (12.345, 6.7) shows as "X: 12.35, Y: 6.70".
     */
    public void updateCoordinatesDisplay(float x, float y) {
        String coordinatesText = String.format("X: %.2f, Y: %.2f", x, y);
        TextView coordinatesTextView = findViewById(R.id.coordinatesTextView);
        coordinatesTextView.setText(coordinatesText);
    }

    /**
     * Opens GameScreen and finishes this activity, so Back does not return here. onRestart and
     * delayedOpenIntent also route through it.
     */
    public void openGameScreen() {
        Intent intent = new Intent(this, GameScreen.class);
        startActivity(intent);
        finish();
    }

    /**
     * Hides the status and navigation bars with sticky immersive flags. A swipe shows the bars
     * briefly and they hide again. The layout flags lay content out as if the bars were hidden, so
     * it does not jump when they appear.
     */
    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Every touch goes to the gesture detector first. Its result is ignored, and the base class's
     * result is returned.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.mGestureDetector.onTouchEvent(event);

        // Be sure to call the superclass implementation
        return super.onTouchEvent(event);
    }

    /**
     * Handles taps on the activity: a tap first closes an open popup, otherwise it recomputes the
     * map coordinates of the screen center. onDown returns true so the detector goes on to report
     * the tap.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent event) {
            // Handle down event if needed
            return true;
        }

        /**
         * A tap while a popup shows only dismisses it, which also runs that popup's dismiss
         * listener. Only a tap with no popup open moves the coordinates.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if (popupWindow != null && popupWindow.isShowing()) {
                // If a popup is open, close the popup and do not perform other actions
                popupWindow.dismiss();
                return true;
            }

            // If no popup is open, update the map coordinates of the screen center.
            switch (continent) {
                // The seven branches below differ only in which continent's view they use. A
                // change to the formula must be made in all of them.
                case ALDERD:
                    if (zoomableImageViewAlderd != null) {
                        // Get the center of the screen
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        // Screen size comes from the display metrics, not from the view's own
                        // size.
                        int screenHeight = getResources().getDisplayMetrics().heightPixels;

                        // Get the current zoom scale and the top/left position of the image
                        float scale = zoomableImageViewAlderd.getScale();
                        // getLeft and getTop are the view's position within its parent, and
                        // getScale comes from the zoomable view.
                        float left = zoomableImageViewAlderd.getLeft();
                        float top = zoomableImageViewAlderd.getTop();

                        // Convert screen center to image coordinates
                        float xCoordinate = (screenWidth / 2f - left) * scale;
                        // Example: width 1080, left 40, scale 2 gives x = (540 - 40) * 2 = 1000. A
                        // negative result, from a left greater than half the width, becomes 0
                        // below.
                        float yCoordinate = (screenHeight / 2f - top) * scale;

                        // Both axes are clamped to the range 0 to 8192 before the view gets them.
                        xCoordinate = Math.max(xCoordinate, 0);
                        xCoordinate = Math.min(xCoordinate, 8192);

                        yCoordinate = Math.max(yCoordinate, 0);
                        yCoordinate = Math.min(yCoordinate, 8192);

                        // Update coordinates in the ZoomableImageView
                        zoomableImageViewAlderd.updateCoordinates(xCoordinate, yCoordinate);
                    }
                    break;
                case TUTH:
                    if (zoomableImageViewTuth != null) {
                        // Get the center of the screen
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        int screenHeight = getResources().getDisplayMetrics().heightPixels;

                        // Get the current zoom scale and the top/left position of the image
                        float scale = zoomableImageViewTuth.getScale();
                        float left = zoomableImageViewTuth.getLeft();
                        float top = zoomableImageViewTuth.getTop();

                        // Convert screen center to image coordinates
                        float xCoordinate = (screenWidth / 2f - left) * scale;
                        float yCoordinate = (screenHeight / 2f - top) * scale;

                        xCoordinate = Math.max(xCoordinate, 0);
                        xCoordinate = Math.min(xCoordinate, 8192);

                        yCoordinate = Math.max(yCoordinate, 0);
                        yCoordinate = Math.min(yCoordinate, 8192);

                        // Update coordinates in the ZoomableImageView
                        zoomableImageViewTuth.updateCoordinates(xCoordinate, yCoordinate);
                    }
                    break;
                case BAELOR:
                    if (zoomableImageViewBaelor != null) {
                        // Get the center of the screen
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        int screenHeight = getResources().getDisplayMetrics().heightPixels;

                        // Get the current zoom scale and the top/left position of the image
                        float scale = zoomableImageViewBaelor.getScale();
                        float left = zoomableImageViewBaelor.getLeft();
                        float top = zoomableImageViewBaelor.getTop();

                        // Convert screen center to image coordinates
                        float xCoordinate = (screenWidth / 2f - left) * scale;
                        float yCoordinate = (screenHeight / 2f - top) * scale;

                        xCoordinate = Math.max(xCoordinate, 0);
                        xCoordinate = Math.min(xCoordinate, 8192);

                        yCoordinate = Math.max(yCoordinate, 0);
                        yCoordinate = Math.min(yCoordinate, 8192);

                        // Update coordinates in the ZoomableImageView
                        zoomableImageViewBaelor.updateCoordinates(xCoordinate, yCoordinate);
                    }
                    break;
                case EDILAR:
                    if (zoomableImageViewEdilar != null) {
                        // Get the center of the screen
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        int screenHeight = getResources().getDisplayMetrics().heightPixels;

                        // Get the current zoom scale and the top/left position of the image
                        float scale = zoomableImageViewEdilar.getScale();
                        float left = zoomableImageViewEdilar.getLeft();
                        float top = zoomableImageViewEdilar.getTop();

                        // Convert screen center to image coordinates
                        float xCoordinate = (screenWidth / 2f - left) * scale;
                        float yCoordinate = (screenHeight / 2f - top) * scale;

                        xCoordinate = Math.max(xCoordinate, 0);
                        xCoordinate = Math.min(xCoordinate, 8192);

                        yCoordinate = Math.max(yCoordinate, 0);
                        yCoordinate = Math.min(yCoordinate, 8192);

                        // Update coordinates in the ZoomableImageView
                        zoomableImageViewEdilar.updateCoordinates(xCoordinate, yCoordinate);
                    }
                    break;
                case LITHAR:
                    if (zoomableImageViewLithar != null) {
                        // Get the center of the screen
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        int screenHeight = getResources().getDisplayMetrics().heightPixels;

                        // Get the current zoom scale and the top/left position of the image
                        float scale = zoomableImageViewLithar.getScale();
                        float left = zoomableImageViewLithar.getLeft();
                        float top = zoomableImageViewLithar.getTop();

                        // Convert screen center to image coordinates
                        float xCoordinate = (screenWidth / 2f - left) * scale;
                        float yCoordinate = (screenHeight / 2f - top) * scale;

                        xCoordinate = Math.max(xCoordinate, 0);
                        xCoordinate = Math.min(xCoordinate, 8192);

                        yCoordinate = Math.max(yCoordinate, 0);
                        yCoordinate = Math.min(yCoordinate, 8192);

                        // Update coordinates in the ZoomableImageView
                        zoomableImageViewLithar.updateCoordinates(xCoordinate, yCoordinate);
                    }
                    break;
                case KHARDFEE:
                    if (zoomableImageViewKhardfee != null) {
                        // Get the center of the screen
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        int screenHeight = getResources().getDisplayMetrics().heightPixels;

                        // Get the current zoom scale and the top/left position of the image
                        float scale = zoomableImageViewKhardfee.getScale();
                        float left = zoomableImageViewKhardfee.getLeft();
                        float top = zoomableImageViewKhardfee.getTop();

                        // Convert screen center to image coordinates
                        float xCoordinate = (screenWidth / 2f - left) * scale;
                        float yCoordinate = (screenHeight / 2f - top) * scale;

                        xCoordinate = Math.max(xCoordinate, 0);
                        xCoordinate = Math.min(xCoordinate, 8192);

                        yCoordinate = Math.max(yCoordinate, 0);
                        yCoordinate = Math.min(yCoordinate, 8192);

                        // Update coordinates in the ZoomableImageView
                        zoomableImageViewKhardfee.updateCoordinates(xCoordinate, yCoordinate);
                    }
                    break;
                // Taken for RUCH and any other continent, matching the default case in onCreate.
                default:
                    if (zoomableImageViewRuch != null) {
                        // Get the center of the screen
                        int screenWidth = getResources().getDisplayMetrics().widthPixels;
                        int screenHeight = getResources().getDisplayMetrics().heightPixels;

                        // Get the current zoom scale and the top/left position of the image
                        float scale = zoomableImageViewRuch.getScale();
                        float left = zoomableImageViewRuch.getLeft();
                        float top = zoomableImageViewRuch.getTop();

                        // Convert screen center to image coordinates
                        float xCoordinate = (screenWidth / 2f - left) * scale;
                        float yCoordinate = (screenHeight / 2f - top) * scale;

                        xCoordinate = Math.max(xCoordinate, 0);
                        xCoordinate = Math.min(xCoordinate, 8192);

                        yCoordinate = Math.max(yCoordinate, 0);
                        yCoordinate = Math.min(yCoordinate, 8192);

                        // Update coordinates in the ZoomableImageView
                        zoomableImageViewRuch.updateCoordinates(xCoordinate, yCoordinate);
                    }
                    break;
            }

            // Check whether the action bar is showing
            if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                // If the action bar (including the status bar) is visible, hide it
                hideSystemUI();
            }
            // Returns true after first re-hiding the system bars whenever the action bar is
            // showing.
            return true;
        }

        /**
         * Flings are reported as handled but change nothing.
         */
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2,
                               float velocityX, float velocityY) {
            // Handle fling event if needed
            return true;
        }
    }

    /**
     * Registers networkCallback for the default network. Without a connectivity service nothing is
     * registered, and unregisterNetworkCallback then skips the unregister too.
     */
    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    /**
     * Removes the callbacks and the listener that are not tied to the activity lifecycle. The
     * stamina, token and military listeners were registered with the activity and detach on their
     * own.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister the network callback when the activity is destroyed
        unregisterNetworkCallback();
        // Always set in onCreate, but checked in case onCreate did not get that far.
        if (monstersListener != null) {
            monstersListener.remove();
        }
    }

    /**
     * Unregisters at most once: the callback is set to null afterwards, so the second call from
     * onDestroy after openLoginActivity does nothing. Unregistering a callback that is not
     * registered would throw IllegalArgumentException.
     */
    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * Leaves for the login screen: it drops the network callback, clears this_player, brings
     * LoginActivity to the top with CLEAR_TOP and finishes this activity. Both a lost network and
     * a login key mismatch lead here.
     */
    public void openLoginActivity(){
        unregisterNetworkCallback();
        this_player = null;
        Intent intent = new Intent(this, LoginActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        this.finish();
    }

    /**
     * Returning to a stopped instance does not reuse it; it goes straight on to GameScreen.
     */
    @Override
    protected void onRestart(){
        super.onRestart();
        openGameScreen();
    }

    /**
     * Pause and stop only call through; onStart and the activity-bound listeners do the setup and
     * cleanup.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Builds the popup for one monster and shows it centered. It shows the stats, six seekbars
     * with the player's unit counts, four strategy images and four general images. The battle
     * button checks the general and stamina, then hands the seekbar values to
     * getAttackerUnitNumbers. The popup field, generalChoice and isPopupShowing are reset only by
     * the dismiss listener set here.
     */
    public void showMonsterDetailsPopup(Monster monster) {
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, since the PopupWindow supplies its own container.
        View popupView = inflater.inflate(R.layout.monster_details_pop_up, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Focusable, so the popup takes the touches and the Back key dismisses it.
        popupWindow = new PopupWindow(popupView, width, height, true);

        Button battleActionButton = (Button) popupView.findViewById(R.id.battleAction_button);
        // Above level 20 the button becomes a blue "Rally". The same threshold in
        // getAttackerUnitNumbers sends these monsters to queueRally instead of a direct fight.
        if (monster.getLevel() > 20){
            battleActionButton.setText("Rally");
            battleActionButton.setBackgroundColor(Color.BLUE);
        }
        // Two gates in order: a general must be chosen, then the stamina copy must cover the
        // level's cost. Example: stamina 10 against a cost of 12 only shows "Not enough stamina!".
        // The stamina is not spent here; consumeStamina does that after a direct fight.
        battleActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (generalChoice > 0) {
                    int staminaRequired = DataMonster.getStaminaRequired(monster.getLevel());
                    if (stamina >= staminaRequired) {
                        getAttackerUnitNumbers(popupView, monster);
                    }
                    else{
                        Toast.makeText(getApplicationContext(), "Not enough stamina!",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "You must select a general " +
                                    "before attacking!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Uses availableGens as loaded so far. A value of 0 greys out and disables the battle
        // button for this popup.
        updateAvailableGens(popupView, this.availableGens);
        ImageView image = (ImageView) popupView.findViewById(R.id.monsterImage);
        // Image, name, stats and description all come from DataMonster by level alone.
        int monsterImg = DataMonster.getMonsterImage(getApplicationContext(), monster.getLevel());
        image.setImageResource(monsterImg);
        TextView monsterInformation = (TextView) popupView.findViewById(R.id.monsterInformation);
        monsterInformation.setText(DataMonster.getMonsterName(monster.getLevel()));

        TextView monsterLocation = (TextView) popupView.findViewById(R.id.monsterLocation);
        PointF monsterPosition = monster.getPosition();
        // PointF fields are floats, so the text reads like "(120.0, 45.5)". The share message
        // reuses this string.
        String monsterPositionString = "(" + monsterPosition.x + ", "
                + monsterPosition.y + ")";
        monsterLocation.setText(monsterPositionString);

        TextView monsterDetails = (TextView) popupView.findViewById(R.id.monster_details);
        // Each stat is passed through bigNumberString as text.
        String monsterStatsString = "General XP: " + DataMonster.getMonsterXP(monster.getLevel());
        monsterStatsString += "\nLong-range: "
                + StringController.bigNumberString(
                String.valueOf(DataMonster.getLR(monster.getLevel())));
        monsterStatsString += "\nMid-range: "
                + StringController.bigNumberString(
                String.valueOf(DataMonster.getMR(monster.getLevel())));
        monsterStatsString += "\nShort-range: "
                + StringController.bigNumberString(
                String.valueOf(DataMonster.getSR(monster.getLevel())));
        monsterStatsString += "\nMelee: "
                + StringController.bigNumberString(
                String.valueOf(DataMonster.getM(monster.getLevel())));
        monsterStatsString += "\nHit Points: "
                + StringController.bigNumberString(
                String.valueOf(DataMonster.getHP(monster.getLevel())));
        monsterStatsString += "\n\n" + DataMonster.getMonsterDescription(monster.getLevel());
        monsterDetails.setText(monsterStatsString);

        SeekBar unit1queueSeekbar = (SeekBar) popupView.findViewById(R.id.unit1queueSeekbar);
        SeekBar unit2queueSeekbar = (SeekBar) popupView.findViewById(R.id.unit2queueSeekbar);
        SeekBar unit3queueSeekbar = (SeekBar) popupView.findViewById(R.id.unit3queueSeekbar);
        SeekBar unit4queueSeekbar = (SeekBar) popupView.findViewById(R.id.unit4queueSeekbar);
        SeekBar unit5queueSeekbar = (SeekBar) popupView.findViewById(R.id.unit5queueSeekbar);
        SeekBar unit6queueSeekbar = (SeekBar) popupView.findViewById(R.id.unit6queueSeekbar);

        TextView unit1AttackCount = (TextView) popupView.findViewById(R.id.unit1AttackCount);
        TextView unit2AttackCount = (TextView) popupView.findViewById(R.id.unit2AttackCount);
        TextView unit3AttackCount = (TextView) popupView.findViewById(R.id.unit3AttackCount);
        TextView unit4AttackCount = (TextView) popupView.findViewById(R.id.unit4AttackCount);
        TextView unit5AttackCount = (TextView) popupView.findViewById(R.id.unit5AttackCount);
        TextView unit6AttackCount = (TextView) popupView.findViewById(R.id.unit6AttackCount);

        // Reassigns unit1..unit6 from the current unit map, in iteration order, and writes each
        // unit's name and count into its slot.
        int i = 1;
        for (Map.Entry<TypeUnit, Integer> entry :
                PlayerAccount.player_military_obj.player_units.entrySet()) {
            switch (i) {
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
            populateMilitaryPage(popupView, entry.getKey(), entry.getValue(), i);
            i++;
        }

        // Each seekbar starts at its maximum, the slot's full count, so by default all troops
        // attack. player_units must hold six entries so that every slot's unit is set and found.
        int unit1CurrentCount = PlayerAccount.player_military_obj.player_units.get(unit1);
        unit1queueSeekbar.setMax(unit1CurrentCount);
        unit1queueSeekbar.setProgress(unit1CurrentCount);
        unit1AttackCount.setText(String.valueOf(unit1CurrentCount));
        int unit2CurrentCount = PlayerAccount.player_military_obj.player_units.get(unit2);
        unit2queueSeekbar.setMax(unit2CurrentCount);
        unit2queueSeekbar.setProgress(unit2CurrentCount);
        unit2AttackCount.setText(String.valueOf(unit2CurrentCount));
        int unit3CurrentCount = PlayerAccount.player_military_obj.player_units.get(unit3);
        unit3queueSeekbar.setMax(unit3CurrentCount);
        unit3queueSeekbar.setProgress(unit3CurrentCount);
        unit3AttackCount.setText(String.valueOf(unit3CurrentCount));
        int unit4CurrentCount = PlayerAccount.player_military_obj.player_units.get(unit4);
        unit4queueSeekbar.setMax(unit4CurrentCount);
        unit4queueSeekbar.setProgress(unit4CurrentCount);
        unit4AttackCount.setText(String.valueOf(unit4CurrentCount));
        int unit5CurrentCount = PlayerAccount.player_military_obj.player_units.get(unit5);
        unit5queueSeekbar.setMax(unit5CurrentCount);
        unit5queueSeekbar.setProgress(unit5CurrentCount);
        unit5AttackCount.setText(String.valueOf(unit5CurrentCount));
        int unit6CurrentCount = PlayerAccount.player_military_obj.player_units.get(unit6);
        unit6queueSeekbar.setMax(unit6CurrentCount);
        unit6queueSeekbar.setProgress(unit6CurrentCount);
        unit6AttackCount.setText(String.valueOf(unit6CurrentCount));

        ImageView standard_strategyb_image = popupView.findViewById(R.id.standard_strategy_grey);
        ImageView standard_strategy_image = popupView.findViewById(R.id.standard_strategy);
        ImageView rush_strategyb_image = popupView.findViewById(R.id.rush_strategy_grey);
        ImageView rush_strategy_image = popupView.findViewById(R.id.rush_strategy);
        ImageView guard_strategyb_image = popupView.findViewById(R.id.guard_strategy_grey);
        ImageView guard_strategy_image = popupView.findViewById(R.id.guard_strategy);
        ImageView precision_strategyb_image = popupView.findViewById(R.id.precision_strategy_grey);
        ImageView precision_strategy_image = popupView.findViewById(R.id.precision_strategy);
        // This image only dismisses the popup; attacking goes through battleAction_button.
        ImageView attackButton = popupView.findViewById(R.id.testerFinishButton);

        attackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss(); // Dismiss the popup when the button is clicked
            }
        });

        // Runs on every dismissal: the close image, a tap outside, the Back key, or
        // openBattleReportPopup. The next popup therefore starts with no general chosen.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Log or handle popup dismissal

                Log.d("Popup", "Popup dismissed");
                // popupWindow is set to null before any new popup is assigned, so a caller that
                // dismisses first and assigns afterwards keeps its new popup.
                popupWindow = null;
                generalChoice = 0;
                isPopupShowing = false;
            }
        });

        // Each slot's label mirrors its seekbar. That includes the setProgress(0) calls in
        // getAttackerUnitNumbers, which bring every label back to 0.
        unit1queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Called when the progress level is changed
                // `progress` is the current progress value
                String stringPassThru = String.valueOf(progress);
                unit1AttackCount.setText(stringPassThru);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Called when user starts moving the SeekBar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Called when user stops moving the SeekBar
            }
        });

        unit2queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Called when the progress level is changed
                // `progress` is the current progress value
                String stringPassThru = String.valueOf(progress);
                unit2AttackCount.setText(stringPassThru);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Called when user starts moving the SeekBar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Called when user stops moving the SeekBar
            }
        });

        unit3queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Called when the progress level is changed
                // `progress` is the current progress value
                String stringPassThru = String.valueOf(progress);
                unit3AttackCount.setText(stringPassThru);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Called when user starts moving the SeekBar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Called when user stops moving the SeekBar
            }
        });

        unit4queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Called when the progress level is changed
                // `progress` is the current progress value
                String stringPassThru = String.valueOf(progress);
                unit4AttackCount.setText(stringPassThru);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Called when user starts moving the SeekBar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Called when user stops moving the SeekBar
            }
        });

        unit5queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Called when the progress level is changed
                // `progress` is the current progress value
                String stringPassThru = String.valueOf(progress);
                unit5AttackCount.setText(stringPassThru);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Called when user starts moving the SeekBar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Called when user stops moving the SeekBar
            }
        });

        unit6queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Called when the progress level is changed
                // `progress` is the current progress value
                String stringPassThru = String.valueOf(progress);
                unit6AttackCount.setText(stringPassThru);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Called when user starts moving the SeekBar
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Called when user stops moving the SeekBar
            }
        });

        // Every popup opens with STANDARD selected and the other three shown grey.
        standardStrategy_On(popupView);
        rushStrategy_Off(popupView);
        guardStrategy_Off(popupView);
        precisionStrategy_Off(popupView);

        // Both the coloured and the grey image of a strategy select it. The _On methods make both
        // images unclickable, so tapping the selected strategy again does nothing.
        standard_strategy_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_On(popupView);
                rushStrategy_Off(popupView);
                guardStrategy_Off(popupView);
                precisionStrategy_Off(popupView);
            }
        });

        standard_strategyb_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_On(popupView);
                rushStrategy_Off(popupView);
                guardStrategy_Off(popupView);
                precisionStrategy_Off(popupView);
            }
        });

        // Guard is turned on last here. The order does not matter, since each _Off method only
        // touches its own pair of images.
        guard_strategy_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_Off(popupView);
                rushStrategy_Off(popupView);
                precisionStrategy_Off(popupView);
                guardStrategy_On(popupView);
            }
        });

        guard_strategyb_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_Off(popupView);
                rushStrategy_Off(popupView);
                precisionStrategy_Off(popupView);
                guardStrategy_On(popupView);
            }
        });

        // Selects RUSH. monsterBattleScript then raises the monster's long and mid range power and
        // folds the melee strike into the short range phase.
        rush_strategy_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_Off(popupView);
                rushStrategy_On(popupView);
                guardStrategy_Off(popupView);
                precisionStrategy_Off(popupView);
            }
        });

        rush_strategyb_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_Off(popupView);
                rushStrategy_On(popupView);
                guardStrategy_Off(popupView);
                precisionStrategy_Off(popupView);
            }
        });

        // Selects PRECISION. monsterBattleScript then uses precisionIncrease for long range damage
        // and precisionVulnerability on the monster's melee power.
        precision_strategy_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_Off(popupView);
                rushStrategy_Off(popupView);
                guardStrategy_Off(popupView);
                precisionStrategy_On(popupView);
            }
        });

        precision_strategyb_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                standardStrategy_Off(popupView);
                rushStrategy_Off(popupView);
                guardStrategy_Off(popupView);
                precisionStrategy_On(popupView);
            }
        });

        // The general images use the static handlers, which set generalChoice.
        setGeneralListeners(popupView);

        // The popup is anchored to the window's decor view, centered with no offset.
        View rootView = getWindow().getDecorView();

        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        // Shares the monster's position in the province chat.
        ImageView shareButton = popupView.findViewById(R.id.share_button);

        // Set an OnClickListener for the share button
        shareButton.setOnClickListener(new View.OnClickListener() {
            // Disables only this popup's share image, so a later popup can share again. The
            // message goes to Chat/<continent string lower-cased followed by province>/messages
            // under a new document id. Example: continent "EDILAR" and province 4 give the
            // document "edilar4". The image stays disabled even if the write fails.
            @Override
            public void onClick(View view) {
                // Disable the button to prevent multiple clicks
                shareButton.setClickable(false);

                // Create the chat message
                String messageText = "I found a " + DataMonster.getMonsterName(monster.getLevel())
                        + " (level " + monster.getLevel() + ") at coordinates "
                        + monsterPositionString + "!";

                // Reference to the Firestore collection for chat messages
                DocumentReference messageRef = db.collection("Chat")
                        .document(PlayerAccount.player_continent.toString().toLowerCase()
                                + PlayerAccount.player_province).collection("messages")
                        .document();

                // Create a ChatMessage object
                ChatMessageController chatMessage = new ChatMessageController();
                chatMessage.setMessage(messageText);
                chatMessage.setUser(PlayerAccount.player_leader_name);
                chatMessage.setContinent(PlayerAccount.player_continent);
                chatMessage.setProvince(PlayerAccount.player_province);
                // The stored message_id equals the Firestore document id, so the message can be
                // found by its own id.
                chatMessage.setMessage_id(messageRef.getId()); // Generated Unique Message ID
                chatMessage.setUser_id(MonsterMapActivity.user.getUid()); // User's Unique ID

                // Add the message to Firestore
                messageRef.set(chatMessage).addOnCompleteListener(task -> {
                    // A confirmation toast is shown only on success; failures are silent.
                    if (task.isSuccessful()) {
                        // Show a toast to confirm the message was sent
                        Toast.makeText(MonsterMapActivity.this, "Shared location to Province Chat!",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Wires the general images of an attack popup, the monster map's or a rogue camp's: an
     * available general is chosen, an away one refused.
     */
    static void setGeneralListeners(View popupView) {
        // Each general has a coloured image and a grey one (the "b" id), and both act the same. A
        // pick turns the other three generals off, and gen*_On sets generalChoice and shows the
        // equipment.
        ImageView gen1_image = popupView.findViewById(R.id.gen1_image);
        ImageView gen1b_image = popupView.findViewById(R.id.gen1b_image);
        ImageView gen2_image = popupView.findViewById(R.id.gen2_image);
        ImageView gen2b_image = popupView.findViewById(R.id.gen2b_image);
        ImageView gen3_image = popupView.findViewById(R.id.gen3_image);
        ImageView gen3b_image = popupView.findViewById(R.id.gen3b_image);
        ImageView gen4_image = popupView.findViewById(R.id.gen4_image);
        ImageView gen4b_image = popupView.findViewById(R.id.gen4b_image);

        // generalsAvailable.get(1) is unboxed, so loadGenerals must have put key 1 before this can
        // be clicked; a missing key would throw.
        gen1_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(generalsAvailable.get(1)) {
                    gen1_On(popupView);
                    gen2_Off(popupView);
                    gen3_Off(popupView);
                    gen4_Off(popupView);
                }
                else {
                    Toast.makeText(popupView.getContext(), "This general is not available!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The grey image repeats the coloured image's rule, so either one selects general 1.
        gen1b_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(generalsAvailable.get(1)) {
                    gen1_On(popupView);
                    gen2_Off(popupView);
                    gen3_Off(popupView);
                    gen4_Off(popupView);
                } else {
                    Toast.makeText(popupView.getContext(), "This general is not available!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // General 2 follows the same rule through key 2 of generalsAvailable.
        gen2_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(generalsAvailable.get(2)) {
                    gen1_Off(popupView);
                    gen2_On(popupView);
                    gen3_Off(popupView);
                    gen4_Off(popupView);
                } else {
                    Toast.makeText(popupView.getContext(), "This general is not available!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        gen2b_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(generalsAvailable.get(2)) {
                    gen1_Off(popupView);
                    gen2_On(popupView);
                    gen3_Off(popupView);
                    gen4_Off(popupView);
                } else {
                    Toast.makeText(popupView.getContext(), "This general is not available!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        gen3_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(generalsAvailable.get(3)) {
                    gen1_Off(popupView);
                    gen2_Off(popupView);
                    gen3_On(popupView);
                    gen4_Off(popupView);
                } else {
                    Toast.makeText(popupView.getContext(), "This general is not available!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        gen3b_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(generalsAvailable.get(3)) {
                    gen1_Off(popupView);
                    gen2_Off(popupView);
                    gen3_On(popupView);
                    gen4_Off(popupView);
                } else {
                    Toast.makeText(popupView.getContext(), "This general is not available!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // General 4 follows the same rule through key 4. Keys 1 to 4 are exactly the ones
        // loadGenerals initialises.
        gen4_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(generalsAvailable.get(4)) {
                    gen1_Off(popupView);
                    gen2_Off(popupView);
                    gen3_Off(popupView);
                    gen4_On(popupView);
                } else {
                    Toast.makeText(popupView.getContext(), "This general is not available!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        gen4b_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(generalsAvailable.get(4)) {
                    gen1_Off(popupView);
                    gen2_Off(popupView);
                    gen3_Off(popupView);
                    gen4_On(popupView);
                } else {
                    Toast.makeText(popupView.getContext(), "This general is not available!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Writes a unit's name, made title case and split across lines by titleStyleCapitalsNewLine,
     * and "Current:\n<count>" into one of the popup's six slots. Slots 1 to 5 map to their own
     * views, and any other slot number falls back to slot 6.
     */
    private void populateMilitaryPage(View popupView, TypeUnit type, Integer number, Integer slot) {
        TextView unit_slot;
        TextView unit_count;

        switch (slot) {
            case 1:
                unit_slot = popupView.findViewById(R.id.unit1);
                unit_count = popupView.findViewById(R.id.unit1_count);
                break;
            case 2:
                unit_slot = popupView.findViewById(R.id.unit2);
                unit_count = popupView.findViewById(R.id.unit2_count);
                break;
            case 3:
                unit_slot = popupView.findViewById(R.id.unit3);
                unit_count = popupView.findViewById(R.id.unit3_count);
                break;
            case 4:
                unit_slot = popupView.findViewById(R.id.unit4);
                unit_count = popupView.findViewById(R.id.unit4_count);
                break;
            case 5:
                unit_slot = popupView.findViewById(R.id.unit5);
                unit_count = popupView.findViewById(R.id.unit5_count);
                break;
            default:
                unit_slot = popupView.findViewById(R.id.unit6);
                unit_count = popupView.findViewById(R.id.unit6_count);
                break;
        }

        // The enum's toString is what gets styled, so the text follows that name.
        String typeToText = StringController.titleStyleCapitalsNewLine(type.toString());
        unit_slot.setText(typeToText);
        String numToText = "Current:\n" + number;
        unit_count.setText(numToText);
    }

    /**
     * The generals of an attack popup, the monster map's or a rogue camp's: every general
     * available but those away (Queued Objects/Generals), how many may go handed to available,
     * each general's name and equipment (Generals List) and the equipment fragments.
     */
    static void loadGenerals(CollectionReference userPlayerRef, IntConsumer available) {
        // Defaults come first: the equipment and name strings, and all four generals available. If
        // a read below fails, those defaults stay. The three reads run independently and may
        // finish in any order.
        initializeGeneralsList();
        generalsAvailable.put(1, true);
        generalsAvailable.put(2, true);
        generalsAvailable.put(3, true);
        generalsAvailable.put(4, true);

        userPlayerRef.document("Queued Objects").collection("Generals").get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        int rawGeneralTotal = DataRace.getMaxGenerals(
                                PlayerAccount.player_race);
                        // Each document under Queued Objects/Generals counts as one general away.
                        // Example: a race maximum of 4 with 1 document queued reports 3.
                        int generalDeployTotal = queryDocumentSnapshots.size();
                        int totalAvailableGenerals = rawGeneralTotal - generalDeployTotal;

                        // available gets the count before the loop below marks the generals, so
                        // the count and the flags may be seen out of step for a moment.
                        available.accept(totalAvailableGenerals);

                        // Mark every deployed general as unavailable
                        for (QueryDocumentSnapshot documentSnapshot: queryDocumentSnapshots) {
                            // The document's "ID" field is read as text and parsed as the
                            // general's number. It must parse as an int, or the exception ends
                            // this callback.
                            int id = Integer.parseInt(documentSnapshot.get("ID").toString());
                            generalsAvailable.put(id, false);
                        }
                    }
                });

        // Every field of Generals List is copied as text over the defaults. The document is
        // expected to exist, since its data is iterated directly.
        userPlayerRef.document("Generals List").get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        //convert the generals map into a HashMap
                        for (Map.Entry<String, Object> entry :
                                documentSnapshot.getData().entrySet()) {
                            generalsInformation.put(entry.getKey(),
                                    entry.getValue().toString());
                        }
                    }
                });

        userPlayerRef.document("Equipment Fragments").get().addOnSuccessListener
                (new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // Only runs when the document exists. Each value must parse as an int, and
                        // existing counts for other names are kept.
                        if(documentSnapshot.exists()) {
                            //convert the fragments map into a HashMap
                            for (Map.Entry<String, Object> entry :
                                    documentSnapshot.getData().entrySet()) {
                                equipmentFragments.put(entry.getKey(),
                                        Integer.parseInt(entry.getValue().toString()));
                            }
                        }
                    }
                });
    }

    /**
     * Default equipment slots and names. Keys nW, nA and nT are the weapon, armor and trinket of
     * generals 1 to 4 and of "D". "None" is the value the equipment checks skip. The names default
     * to "General n".
     */
    private static void initializeGeneralsList() {
        // "None" makes every equipment check return its 1.0 base for that slot.
        MonsterMapActivity.generalsInformation.put("1W", "None");
        MonsterMapActivity.generalsInformation.put("1A", "None");
        MonsterMapActivity.generalsInformation.put("1T", "None");
        MonsterMapActivity.generalsInformation.put("2W", "None");
        MonsterMapActivity.generalsInformation.put("2A", "None");
        MonsterMapActivity.generalsInformation.put("2T", "None");
        MonsterMapActivity.generalsInformation.put("3W", "None");
        MonsterMapActivity.generalsInformation.put("3A", "None");
        MonsterMapActivity.generalsInformation.put("3T", "None");
        MonsterMapActivity.generalsInformation.put("4W", "None");
        MonsterMapActivity.generalsInformation.put("4A", "None");
        MonsterMapActivity.generalsInformation.put("4T", "None");
        MonsterMapActivity.generalsInformation.put("DW", "None");
        MonsterMapActivity.generalsInformation.put("DA", "None");
        MonsterMapActivity.generalsInformation.put("DT", "None");
        // These names are what generalEquipmentText shows until Generals List overwrites them.
        MonsterMapActivity.generalsInformation.put("1Name", "General 1");
        MonsterMapActivity.generalsInformation.put("2Name", "General 2");
        MonsterMapActivity.generalsInformation.put("3Name", "General 3");
        MonsterMapActivity.generalsInformation.put("4Name", "General 4");
    }

    /**
     * Writes "Available Generals:\n<n>". Only when n is 0 does it turn the label red and disable
     * and grey out the battle button. It never re-enables the button, so a popup opened at 0 stays
     * disabled.
     */
    static void updateAvailableGens(View popupView, int availableGens) {
        TextView textView = popupView.findViewById(R.id.generals_text);
        String text = "Available Generals:\n" + availableGens;
        textView.setText(text);
        if (availableGens == 0) {
            textView.setBackgroundColor(Color.RED);
            textView.setTextColor(Color.BLACK);
            Button battleAction = popupView.findViewById(R.id.battleAction_button);
            battleAction.setEnabled(false);
            String colorString = "#808080";
            battleAction.setBackgroundColor(Color.parseColor(colorString));
        }
    }

    /**
     * Shows the selected look: coloured image fully opaque, grey image transparent, both
     * unclickable. Then it records STANDARD. The other three _On methods follow the same pattern
     * with their own strategy.
     */
    private void standardStrategy_On(View popupView) {

        ImageView standard_strategyb_image = popupView.findViewById(R.id.standard_strategy_grey);
        ImageView standard_strategy_image = popupView.findViewById(R.id.standard_strategy);
        standard_strategy_image.setImageAlpha(255);
        standard_strategy_image.setClickable(false);
        standard_strategyb_image.setImageAlpha(0);
        standard_strategyb_image.setClickable(false);

        // The only place STANDARD is set; the _Off methods never write attackStrategyChoice.
        attackStrategyChoice = TypeStrategy.STANDARD;
    }

    /**
     * Shows the unselected look: coloured image transparent, grey image opaque, both clickable
     * again. It does not change attackStrategyChoice, so a matching _On call must follow.
     */
    private void standardStrategy_Off(View popupView) {

        ImageView standard_strategyb_image = popupView.findViewById(R.id.standard_strategy_grey);
        ImageView standard_strategy_image = popupView.findViewById(R.id.standard_strategy);
        standard_strategy_image.setImageAlpha(0);
        standard_strategy_image.setClickable(true);
        standard_strategyb_image.setImageAlpha(255);
        standard_strategyb_image.setClickable(true);
    }

    /**
     * Same pattern as standardStrategy_On, recording RUSH.
     */
    private void rushStrategy_On(View popupView) {

        ImageView rush_strategyb_image = popupView.findViewById(R.id.rush_strategy_grey);
        ImageView rush_strategy_image = popupView.findViewById(R.id.rush_strategy);
        rush_strategy_image.setImageAlpha(255);
        rush_strategy_image.setClickable(false);
        rush_strategyb_image.setImageAlpha(0);
        rush_strategyb_image.setClickable(false);

        attackStrategyChoice = TypeStrategy.RUSH;
    }

    private void rushStrategy_Off(View popupView) {

        ImageView rush_strategyb_image = popupView.findViewById(R.id.rush_strategy_grey);
        ImageView rush_strategy_image = popupView.findViewById(R.id.rush_strategy);
        rush_strategy_image.setImageAlpha(0);
        rush_strategy_image.setClickable(true);
        rush_strategyb_image.setImageAlpha(255);
        rush_strategyb_image.setClickable(true);
    }

    /**
     * Same pattern as standardStrategy_On, recording GUARD.
     */
    private void guardStrategy_On(View popupView) {

        ImageView guard_strategyb_image = popupView.findViewById(R.id.guard_strategy_grey);
        ImageView guard_strategy_image = popupView.findViewById(R.id.guard_strategy);
        guard_strategy_image.setImageAlpha(255);
        guard_strategy_image.setClickable(false);
        guard_strategyb_image.setImageAlpha(0);
        guard_strategyb_image.setClickable(false);

        attackStrategyChoice = TypeStrategy.GUARD;
    }

    private void guardStrategy_Off(View popupView) {

        ImageView guard_strategyb_image = popupView.findViewById(R.id.guard_strategy_grey);
        ImageView guard_strategy_image = popupView.findViewById(R.id.guard_strategy);
        guard_strategy_image.setImageAlpha(0);
        guard_strategy_image.setClickable(true);
        guard_strategyb_image.setImageAlpha(255);
        guard_strategyb_image.setClickable(true);
    }

    /**
     * Same pattern as standardStrategy_On, recording PRECISION.
     */
    private void precisionStrategy_On(View popupView) {

        ImageView precision_strategyb_image = popupView.findViewById(R.id.precision_strategy_grey);
        ImageView precision_strategy_image = popupView.findViewById(R.id.precision_strategy);
        precision_strategy_image.setImageAlpha(255);
        precision_strategy_image.setClickable(false);
        precision_strategyb_image.setImageAlpha(0);
        precision_strategyb_image.setClickable(false);

        attackStrategyChoice = TypeStrategy.PRECISION;
    }

    /**
     * Like standardStrategy_Off, for the precision images.
     */
    private void precisionStrategy_Off(View popupView) {

        ImageView precision_strategyb_image = popupView.findViewById(R.id.precision_strategy_grey);
        ImageView precision_strategy_image = popupView.findViewById(R.id.precision_strategy);
        precision_strategy_image.setImageAlpha(0);
        precision_strategy_image.setClickable(true);
        precision_strategyb_image.setImageAlpha(255);
        precision_strategyb_image.setClickable(true);
    }

    /**
     * Selects general 1: coloured image opaque, grey image hidden, both unclickable. Then it sets
     * generalChoice and refreshes the equipment text. gen2_On..gen4_On repeat this for their own
     * number.
     */
    private static void gen1_On(View popupView) {

        ImageView grey = popupView.findViewById(R.id.gen1b_image);
        ImageView darkstyle = popupView.findViewById(R.id.gen1_image);
        darkstyle.setImageAlpha(255);
        darkstyle.setClickable(false);
        grey.setImageAlpha(0);
        grey.setClickable(false);

        // Set before showEquipment, which reads generalChoice to pick the equipment keys.
        generalChoice = 1;
        showEquipment(popupView);
    }

    /**
     * Restores general 1's unselected look without touching generalChoice; the companion gen*_On
     * call sets the new value.
     */
    private static void gen1_Off(View popupView) {
        ImageView grey = popupView.findViewById(R.id.gen1b_image);
        ImageView darkstyle = popupView.findViewById(R.id.gen1_image);
        darkstyle.setImageAlpha(0);
        darkstyle.setClickable(true);
        grey.setImageAlpha(255);
        grey.setClickable(true);
    }

    /**
     * Same as gen1_On for general 2.
     */
    private static void gen2_On(View popupView) {
        ImageView grey = popupView.findViewById(R.id.gen2b_image);
        ImageView darkstyle = popupView.findViewById(R.id.gen2_image);
        darkstyle.setImageAlpha(255);
        darkstyle.setClickable(false);
        grey.setImageAlpha(0);
        grey.setClickable(false);

        generalChoice = 2;
        showEquipment(popupView);
    }

    private static void gen2_Off(View popupView) {
        ImageView grey = popupView.findViewById(R.id.gen2b_image);
        ImageView darkstyle = popupView.findViewById(R.id.gen2_image);
        darkstyle.setImageAlpha(0);
        darkstyle.setClickable(true);
        grey.setImageAlpha(255);
        grey.setClickable(true);
    }

    private static void gen3_On(View popupView) {
        ImageView grey = popupView.findViewById(R.id.gen3b_image);
        ImageView darkstyle = popupView.findViewById(R.id.gen3_image);
        darkstyle.setImageAlpha(255);
        darkstyle.setClickable(false);
        grey.setImageAlpha(0);
        grey.setClickable(false);

        generalChoice = 3;
        showEquipment(popupView);
    }

    private static void gen3_Off(View popupView) {
        ImageView grey = popupView.findViewById(R.id.gen3b_image);
        ImageView darkstyle = popupView.findViewById(R.id.gen3_image);
        darkstyle.setImageAlpha(0);
        darkstyle.setClickable(true);
        grey.setImageAlpha(255);
        grey.setClickable(true);
    }

    private static void gen4_On(View popupView) {
        ImageView grey = popupView.findViewById(R.id.gen4b_image);
        ImageView darkstyle = popupView.findViewById(R.id.gen4_image);
        darkstyle.setImageAlpha(255);
        darkstyle.setClickable(false);
        grey.setImageAlpha(0);
        grey.setClickable(false);

        generalChoice = 4;
        showEquipment(popupView);
    }

    private static void gen4_Off(View popupView) {
        ImageView grey = popupView.findViewById(R.id.gen4b_image);
        ImageView darkstyle = popupView.findViewById(R.id.gen4_image);
        darkstyle.setImageAlpha(0);
        darkstyle.setClickable(true);
        grey.setImageAlpha(255);
        grey.setClickable(true);
    }

    /**
     * Shows the chosen general's name and equipment where the popup has room for them (a rogue
     * camp's popup), as AttackAction does.
     */
    private static void showEquipment(View popupView) {
        TextView equipment = popupView.findViewById(R.id.equipment_attack_textview);
        if (equipment != null) {
            equipment.setText(AttackAction.generalEquipmentText(generalsInformation, generalChoice));
        }
    }

    /**
     * Long range attack multiplier from the chosen general's items. It starts at 1.0. A weapon of
     * ROD_OF_AWAKENING or GAUNTLETS_OF_PRECISION adds DataEquipment's value for that item at its
     * fragment count. Armor and trinket are resolved but match no case. Example: with the rod
     * worth 0.15 at its fragment count, the result is 1.15. Slots named "None", in any case, are
     * skipped.
     */
    static double lrAttackEquipmentCheck(HashMap<String, Integer> equipmentFragments,
                                          String weaponItem, String armorItem, String trinketItem){
        double lrAttackBonus = 1.0;

        if (!weaponItem.equalsIgnoreCase("None")){
            // The item name must be known to getTypeEquipment, and it is also the key into
            // equipmentFragments.
            TypeEquipment weaponName = FirebaseController.getTypeEquipment(weaponItem);
            switch (weaponName){
                case ROD_OF_AWAKENING:
                case GAUNTLETS_OF_PRECISION:
                    lrAttackBonus += DataEquipment.getEquipmentValue
                            (weaponName, equipmentFragments.get(weaponItem));
                    break;
            }
        }

        if (!armorItem.equalsIgnoreCase("None")){
            TypeEquipment armorName = FirebaseController.getTypeEquipment(armorItem);
            switch (armorName){
            }
        }

        if (!trinketItem.equalsIgnoreCase("None")){
            TypeEquipment trinketName = FirebaseController.getTypeEquipment(trinketItem);
            switch (trinketName){
            }
        }

        return lrAttackBonus;
    }

    /**
     * Mid range attack multiplier: 1.0, plus the value of a ROD_OF_AWAKENING weapon. Gauntlets do
     * not count here.
     */
    static double mrAttackEquipmentCheck(HashMap<String, Integer> equipmentFragments,
                                          String weaponItem, String armorItem, String trinketItem){
        double mrAttackBonus = 1.0;

        if (!weaponItem.equalsIgnoreCase("None")){
            TypeEquipment weaponName = FirebaseController.getTypeEquipment(weaponItem);
            switch (weaponName){
                case ROD_OF_AWAKENING:
                    mrAttackBonus += DataEquipment.getEquipmentValue
                            (weaponName, equipmentFragments.get(weaponItem));
                    break;
            }
        }

        if (!armorItem.equalsIgnoreCase("None")){
            TypeEquipment armorName = FirebaseController.getTypeEquipment(armorItem);
            switch (armorName){
            }
        }

        if (!trinketItem.equalsIgnoreCase("None")){
            TypeEquipment trinketName = FirebaseController.getTypeEquipment(trinketItem);
            switch (trinketName){
            }
        }

        return mrAttackBonus;
    }

    /**
     * Short range attack multiplier: 1.0, plus the value of a ROD_OF_AWAKENING weapon.
     */
    static double srAttackEquipmentCheck(HashMap<String, Integer> equipmentFragments,
                                          String weaponItem, String armorItem, String trinketItem){
        double srAttackBonus = 1.0;

        if (!weaponItem.equalsIgnoreCase("None")){
            TypeEquipment weaponName = FirebaseController.getTypeEquipment(weaponItem);
            switch (weaponName){
                case ROD_OF_AWAKENING:
                    srAttackBonus += DataEquipment.getEquipmentValue
                            (weaponName, equipmentFragments.get(weaponItem));
                    break;
            }
        }

        if (!armorItem.equalsIgnoreCase("None")){
            TypeEquipment armorName = FirebaseController.getTypeEquipment(armorItem);
            switch (armorName){
            }
        }

        if (!trinketItem.equalsIgnoreCase("None")){
            TypeEquipment trinketName = FirebaseController.getTypeEquipment(trinketItem);
            switch (trinketName){
            }
        }

        return srAttackBonus;
    }

    /**
     * Melee attack multiplier: 1.0, plus the value of a ROD_OF_AWAKENING or BOOTS_OF_SILENCE
     * weapon.
     */
    static double mAttackEquipmentCheck(HashMap<String, Integer> equipmentFragments,
                                          String weaponItem, String armorItem, String trinketItem){
        double mAttackBonus = 1.0;

        if (!weaponItem.equalsIgnoreCase("None")){
            TypeEquipment weaponName = FirebaseController.getTypeEquipment(weaponItem);
            switch (weaponName){
                case ROD_OF_AWAKENING:
                case BOOTS_OF_SILENCE:
                    mAttackBonus += DataEquipment.getEquipmentValue
                            (weaponName, equipmentFragments.get(weaponItem));
                    break;
            }
        }

        if (!armorItem.equalsIgnoreCase("None")){
            TypeEquipment armorName = FirebaseController.getTypeEquipment(armorItem);
            switch (armorName){
            }
        }

        if (!trinketItem.equalsIgnoreCase("None")){
            TypeEquipment trinketName = FirebaseController.getTypeEquipment(trinketItem);
            switch (trinketName){
            }
        }

        return mAttackBonus;
    }

    /**
     * Long range defense multiplier: 1.0, plus the value of LEGGUARDS_OF_RESILIENCE when worn as
     * armor. The weapon and trinket switches have no cases.
     */
    static double lrDefenseEquipmentCheck(HashMap<String, Integer> equipmentFragments,
                                          String weaponItem, String armorItem, String trinketItem){
        double lrDefenseBonus = 1.0;

        if (!weaponItem.equalsIgnoreCase("None")){
            TypeEquipment weaponName = FirebaseController.getTypeEquipment(weaponItem);
            switch (weaponName){
            }
        }

        if (!armorItem.equalsIgnoreCase("None")){
            TypeEquipment armorName = FirebaseController.getTypeEquipment(armorItem);
            switch (armorName){
                case LEGGUARDS_OF_RESILIENCE:
                    lrDefenseBonus += DataEquipment.getEquipmentValue
                            (armorName, equipmentFragments.get(armorItem));
                    break;
            }
        }

        if (!trinketItem.equalsIgnoreCase("None")){
            TypeEquipment trinketName = FirebaseController.getTypeEquipment(trinketItem);
            switch (trinketName){
            }
        }

        return lrDefenseBonus;
    }

    /**
     * Mid range defense multiplier. No switch here has a case, so the result stays 1.0. The Dwarf
     * bonus is added by the callers, not here.
     */
    static double mrDefenseEquipmentCheck(HashMap<String, Integer> equipmentFragments,
                                          String weaponItem, String armorItem, String trinketItem){
        double mrDefenseBonus = 1.0;

        if (!weaponItem.equalsIgnoreCase("None")){
            TypeEquipment weaponName = FirebaseController.getTypeEquipment(weaponItem);
            switch (weaponName){
            }
        }

        if (!armorItem.equalsIgnoreCase("None")){
            TypeEquipment armorName = FirebaseController.getTypeEquipment(armorItem);
            switch (armorName){
            }
        }

        if (!trinketItem.equalsIgnoreCase("None")){
            TypeEquipment trinketName = FirebaseController.getTypeEquipment(trinketItem);
            switch (trinketName){
            }
        }

        return mrDefenseBonus;
    }

    /**
     * Short range defense multiplier. No switch has a case, so the result stays 1.0.
     */
    static double srDefenseEquipmentCheck(HashMap<String, Integer> equipmentFragments,
                                          String weaponItem, String armorItem, String trinketItem){
        double srDefenseBonus = 1.0;

        if (!weaponItem.equalsIgnoreCase("None")){
            TypeEquipment weaponName = FirebaseController.getTypeEquipment(weaponItem);
            switch (weaponName){
            }
        }

        if (!armorItem.equalsIgnoreCase("None")){
            TypeEquipment armorName = FirebaseController.getTypeEquipment(armorItem);
            switch (armorName){
            }
        }

        if (!trinketItem.equalsIgnoreCase("None")){
            TypeEquipment trinketName = FirebaseController.getTypeEquipment(trinketItem);
            switch (trinketName){
            }
        }

        return srDefenseBonus;
    }

    /**
     * Melee defense multiplier: 1.0, plus the value of PLATEMAIL_OF_THE_NIGHT when worn as armor.
     */
    static double mDefenseEquipmentCheck(HashMap<String, Integer> equipmentFragments,
                                          String weaponItem, String armorItem, String trinketItem){
        double mDefenseBonus = 1.0;

        if (!weaponItem.equalsIgnoreCase("None")){
            TypeEquipment weaponName = FirebaseController.getTypeEquipment(weaponItem);
            switch (weaponName){
            }
        }

        if (!armorItem.equalsIgnoreCase("None")){
            TypeEquipment armorName = FirebaseController.getTypeEquipment(armorItem);
            switch (armorName){
                case PLATEMAIL_OF_THE_NIGHT:
                    mDefenseBonus += DataEquipment.getEquipmentValue
                            (armorName, equipmentFragments.get(armorItem));
                    break;
            }
        }

        if (!trinketItem.equalsIgnoreCase("None")){
            TypeEquipment trinketName = FirebaseController.getTypeEquipment(trinketItem);
            switch (trinketName){
            }
        }

        return mDefenseBonus;
    }

    /**
     * Builds the generalsInformation key for the chosen general's weapon. Example: generalChoice 3
     * gives "3W". With generalChoice 0 it gives "0W", which initializeGeneralsList does not set.
     */
    private String getWeaponCode(){
        return generalChoice + "W";
    }

    /**
     * Armor key of the chosen general, such as "3A".
     */
    private String getArmorCode(){
        return generalChoice + "A";
    }

    /**
     * Trinket key of the chosen general, such as "3T".
     */
    private String getTrinketCode(){
        return generalChoice + "T";
    }

    /**
     * Reads the six seekbars into a unit-to-count map, keyed by the slot units unit1..unit6, then
     * zeroes the seekbars. A total of 0 only shows a snackbar. Up to level 20 the fight runs at
     * once. Above that, a rally is queued while fewer than five slots are active.
     */
    private void getAttackerUnitNumbers(View popupView, Monster monster){
        HashMap<TypeUnit, Integer> attackerMilitary = new HashMap<>();

        SeekBar unit1queueSeekbar = (SeekBar) popupView.findViewById(R.id.unit1queueSeekbar);
        SeekBar unit2queueSeekbar = (SeekBar) popupView.findViewById(R.id.unit2queueSeekbar);
        SeekBar unit3queueSeekbar = (SeekBar) popupView.findViewById(R.id.unit3queueSeekbar);
        SeekBar unit4queueSeekbar = (SeekBar) popupView.findViewById(R.id.unit4queueSeekbar);
        SeekBar unit5queueSeekbar = (SeekBar) popupView.findViewById(R.id.unit5queueSeekbar);
        SeekBar unit6queueSeekbar = (SeekBar) popupView.findViewById(R.id.unit6queueSeekbar);

        // Keys are the slot fields, so they must match the order used when the popup filled the
        // seekbars.
        attackerMilitary.put(unit1, unit1queueSeekbar.getProgress());
        attackerMilitary.put(unit2, unit2queueSeekbar.getProgress());
        attackerMilitary.put(unit3, unit3queueSeekbar.getProgress());
        attackerMilitary.put(unit4, unit4queueSeekbar.getProgress());
        attackerMilitary.put(unit5, unit5queueSeekbar.getProgress());
        attackerMilitary.put(unit6, unit6queueSeekbar.getProgress());

        // Zeroing also resets each count label through the seekbar listeners.
        unit1queueSeekbar.setProgress(0);
        unit2queueSeekbar.setProgress(0);
        unit3queueSeekbar.setProgress(0);
        unit4queueSeekbar.setProgress(0);
        unit5queueSeekbar.setProgress(0);
        unit6queueSeekbar.setProgress(0);

        int totalAttackingUnits = 0;

        for (Map.Entry<TypeUnit, Integer> entry : attackerMilitary.entrySet()) {
            totalAttackingUnits += entry.getValue();
        }

        if (totalAttackingUnits > 0) {
            // The same level-20 threshold that turned the button into "Rally" in the popup.
            if (monster.getLevel() <= 20){
                monsterBattleScript(attackerMilitary, monster);
            }
            else{
                // The long fields are boxed here, so no element is null; only values above 0 count
                // as active. Example: 1700000000, 1700000100, 0, 0, 0 gives 2 active, so the rally
                // is queued.
                Long[] rallyTimes = {rally1, rally2, rally3, rally4, rally5};
                int activeRallies = 0;

                for (int i = 0; i < 5; i++) {
                    Long rallyValue = rallyTimes[i];
                    if (rallyValue != null && rallyValue > 0) {
                        activeRallies++;
                    }
                }

                if (activeRallies < 5){
                    queueRally(attackerMilitary, monster);
                }
                else{
                    Toast.makeText(this, "Too many active rallies!",
                            Toast.LENGTH_SHORT).show();
                }

            }

        } else {
            // Style 1 keeps the snackbar for 10 seconds.
            snackBarMaker("You cannot attack without selecting troops.", 1);
        }
    }

    /**
     * Writes a rally for a boss monster. It builds a document with the player's id, race,
     * continent, troop counts, technology, equipment multipliers, ascension multipliers, medical
     * centers and land. It then claims the first free local rally slot with the current second,
     * and writes the Details document and the player's own document under a subcollection named by
     * that second. Last, it marks the monster "dead" in the province document.
     */
    private void queueRally(HashMap<TypeUnit, Integer> attackerMilitary, Monster monster){
        HashMap<String, Object> rallyDocument = new HashMap<>();

        // Race and continent are stored as the enum values themselves.
        rallyDocument.put("PlayerID", MonsterMapActivity.user.getUid());
        rallyDocument.put("Race", PlayerAccount.player_race);
        rallyDocument.put("Continent", PlayerAccount.player_continent);

        // Unit types become their string names, so the document needs no enum types.
        HashMap<String, Integer> attackingUnits = new HashMap<>();
        for (Map.Entry<TypeUnit, Integer> entry : attackerMilitary.entrySet()) {
            attackingUnits.put(entry.getKey().toString(), entry.getValue());
        }
        rallyDocument.put("Unit Numbers", attackingUnits);

        // Technology is copied and re-keyed by string. The Dwarf lookup below therefore uses the
        // string key of RACIAL.
        HashMap<TypeTechnology, Integer> hashAttackerTechnology = new HashMap<>(PlayerAccount.player_technology_obj.player_technology);
        HashMap<String, Integer> attackerTechnology = new HashMap<>();

        for (Map.Entry<TypeTechnology, Integer> entry : hashAttackerTechnology.entrySet()) {
            attackerTechnology.put(entry.getKey().toString(), entry.getValue());
        }
        rallyDocument.put("attackerTech", attackerTechnology);

        // The items of the general chosen in this popup; generalChoice is above 0 because the
        // battle button required it.
        String weaponItem = getWeaponCode();
        String armorItem = getArmorCode();
        String trinketItem = getTrinketCode();
        HashMap<String, Integer> equipmentFragments = MonsterMapActivity.equipmentFragments;

        double lrAttackEquipmentBoost = lrAttackEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));
        double mrAttackEquipmentBoost = mrAttackEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));
        double srAttackEquipmentBoost = srAttackEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));
        double mAttackEquipmentBoost = mAttackEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));
        double lrDefenseEquipmentBoost = lrDefenseEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));
        double mrDefenseEquipmentBoost = mrDefenseEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));
        double srDefenseEquipmentBoost = srDefenseEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));
        double mDefenseEquipmentBoost = mDefenseEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));

        // Dwarves add the Ironforged bonus, sized by their RACIAL technology level, to both the
        // long and the mid range defense multipliers.
        if (PlayerAccount.player_race == TypeRace.DWARF) {
            double ironforgedDefenseBonus = AttackController.getIronforgedBonus
                    (attackerTechnology.get(TypeTechnology.RACIAL.toString()));
            lrDefenseEquipmentBoost += ironforgedDefenseBonus;
            mrDefenseEquipmentBoost += ironforgedDefenseBonus;
        }

        // Stored as final multipliers, with 1.0 meaning no bonus.
        rallyDocument.put("lrAttackEquipment", lrAttackEquipmentBoost);
        rallyDocument.put("mrAttackEquipment", mrAttackEquipmentBoost);
        rallyDocument.put("srAttackEquipment", srAttackEquipmentBoost);
        rallyDocument.put("mAttackEquipment", mAttackEquipmentBoost);
        rallyDocument.put("lrDefenseEquipment", lrDefenseEquipmentBoost);
        rallyDocument.put("mrDefenseEquipment", mrDefenseEquipmentBoost);
        rallyDocument.put("srDefenseEquipment", srDefenseEquipmentBoost);
        rallyDocument.put("mDefenseEquipment", mDefenseEquipmentBoost);

        // Each upgrade sum is stored as a multiplier of 1.0 plus the sum. Example: lr = 0.5 gives
        // 1.5; a missing key gives 1.0.
        double lrAttackBoost = this.ascensionAttacker.getOrDefault("lr", 0.0) + 1.0;
        double mrAttackBoost = this.ascensionAttacker.getOrDefault("mr", 0.0) + 1.0;
        double srAttackBoost = this.ascensionAttacker.getOrDefault("sr", 0.0) + 1.0;
        double mAttackBoost = this.ascensionAttacker.getOrDefault("m", 0.0) + 1.0;
        double lrdAttackBoost = this.ascensionAttacker.getOrDefault("lrd", 0.0) + 1.0;
        double mrdAttackBoost = this.ascensionAttacker.getOrDefault("mrd", 0.0) + 1.0;
        double srdAttackBoost = this.ascensionAttacker.getOrDefault("srd", 0.0) + 1.0;
        double mdAttackBoost = this.ascensionAttacker.getOrDefault("md", 0.0) + 1.0;

        rallyDocument.put("lrAttackAscensionAttacker", lrAttackBoost);
        rallyDocument.put("mrAttackAscensionAttacker", mrAttackBoost);
        rallyDocument.put("srAttackAscensionAttacker", srAttackBoost);
        rallyDocument.put("mAttackAscensionAttacker", mAttackBoost);
        rallyDocument.put("lrDefenseAscensionAttacker", lrdAttackBoost);
        rallyDocument.put("mrDefenseAscensionAttacker", mrdAttackBoost);
        rallyDocument.put("srDefenseAscensionAttacker", srdAttackBoost);
        rallyDocument.put("mDefenseAscensionAttacker", mdAttackBoost);

        // The MEDICAL_CENTER entry is unboxed, so the building map must contain it.
        int attackerMC = PlayerAccount.player_buildings_obj.player_buildings.
                get(TypeBuilding.MEDICAL_CENTER);
        int attackerLand = PlayerAccount.player_land_castles_obj.getPlayer_land();

        rallyDocument.put("attackerMC", attackerMC);
        rallyDocument.put("attackerLand", attackerLand);

        // One timestamp, in seconds, serves as both the slot value and the subcollection name,
        // tying the two together.
        long timestamp1 = Timestamp.now().getSeconds();

        // Takes the first slot still 0 and updates the local field too, so a second rally in the
        // same session takes the next slot. The caller only gets here with fewer than five active
        // slots.
        if (rally1 == 0) {
            userProvinceMonsterBoss.update("Rally 1", timestamp1);
            rally1 = timestamp1;
        } else if (rally2 == 0) {
            userProvinceMonsterBoss.update("Rally 2", timestamp1);
            rally2 = timestamp1;
        } else if (rally3 == 0) {
            userProvinceMonsterBoss.update("Rally 3", timestamp1);
            rally3 = timestamp1;
        } else if (rally4 == 0) {
            userProvinceMonsterBoss.update("Rally 4", timestamp1);
            rally4 = timestamp1;
        } else if (rally5 == 0) {
            userProvinceMonsterBoss.update("Rally 5", timestamp1);
            rally5 = timestamp1;
        }

        // The same boss document as userProvinceMonsterBoss, rebuilt from the player's continent
        // and province, plus a subcollection for this rally.
        CollectionReference monsterBossRally = db.collection(RoundTimeController.getCurrentRound())
                .document("Continent Information")
                .collection("Province MonsterBoss")
                .document(PlayerAccount.player_continent.toString()
                        + " " + PlayerAccount.player_province)
                .collection(String.valueOf(timestamp1));

        // Details describes the target and names the starting player as Primary.
        DocumentReference bossQueueLocation = monsterBossRally.document("Details");

        Map<String, Object> bossDetails = new HashMap<>();
        bossDetails.put("Level", monster.getLevel());
        bossDetails.put("Position", monster.getPosition());
        bossDetails.put("Name", monster.getName());
        bossDetails.put("Primary", MonsterMapActivity.user.getUid());

        // Details is written first, then the player's own entry keyed by uid, then the monster is
        // marked. Each step runs only after the previous write succeeds, so a failure stops the
        // chain.
        bossQueueLocation.set(bossDetails)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                monsterBossRally.document(MonsterMapActivity.user.getUid()).set(rallyDocument)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // Mark the monster as dead
                                String targetString = monster.getName() + "Status";
                                // Example: if getName() returns "X", the field "XStatus" becomes
                                // "dead". The monster listener then passes that change to the map
                                // view.
                                userProvinceMonsters.update(targetString, "dead");
                            }
                        });
            }
        });
    }

    /**
     * Fights a monster of level 20 or below on the device, in four phases: long range, mid range,
     * short range and melee. Each phase computes the attacker's power with the losses so far, then
     * the monster's blow spread over the attacker's units. Wounded units saved by medical centers
     * are separated out, and the rest are added to totalAttackerUnitsDealt. The next phase then
     * works from those losses. Afterwards the total damage is compared with the monster's HP, and
     * the losses, stamina and report follow whatever the outcome.
     */
    private void monsterBattleScript(HashMap<TypeUnit, Integer> attackerMilitary, Monster monster){
        // The monster's phase strengths come from DataMonster by level alone.
        long defenderLR = DataMonster.getLR(monster.getLevel());
        long defenderMR = DataMonster.getMR(monster.getLevel());
        long defenderSR = DataMonster.getSR(monster.getLevel());
        long defenderM = DataMonster.getM(monster.getLevel());

        // Units the attacker loses, accumulated over all phases
        HashMap<TypeUnit, Integer> totalAttackerUnitsDealt = new HashMap<>();

        // These three maps are only filled with zeros below.
        HashMap<TypeUnit, Integer> lrDealtAttackerTargets = new HashMap<>();
        HashMap<TypeUnit, Integer> mrDealtAttackerTargets = new HashMap<>();
        HashMap<TypeUnit, Integer> srDealtAttackerTargets = new HashMap<>();

        HashMap<TypeUnit, Integer> lrWoundedPool;
        HashMap<TypeUnit, Integer> lrWoundedSavedPool;
        HashMap<TypeUnit, Integer> lrMCLossesPool;
        HashMap<TypeUnit, Integer> mrWoundedPool;
        HashMap<TypeUnit, Integer> mrWoundedSavedPool;
        HashMap<TypeUnit, Integer> mrMCLossesPool;
        HashMap<TypeUnit, Integer> srWoundedPool;
        HashMap<TypeUnit, Integer> srWoundedSavedPool;
        HashMap<TypeUnit, Integer> srMCLossesPool;

        // Empty and all-zero by default, so the report still has values when the melee phase is
        // skipped.
        HashMap<TypeUnit, Integer> meleeMCLossesPool2 = new HashMap<>();
        HashMap<TypeUnit, Integer> meleeWoundedSavedPool2 = new HashMap<>();

        TypeRace attackerRace = PlayerAccount.player_race;
        TypeContinent continent = PlayerAccount.player_continent;

        // Equipment multipliers for the chosen general, the same eight as in queueRally.
        String weaponItem = getWeaponCode();
        String armorItem = getArmorCode();
        String trinketItem = getTrinketCode();
        HashMap<String, Integer> equipmentFragments = MonsterMapActivity.equipmentFragments;

        double lrAttackEquipmentBoost = lrAttackEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));
        double mrAttackEquipmentBoost = mrAttackEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));
        double srAttackEquipmentBoost = srAttackEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));
        double mAttackEquipmentBoost = mAttackEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));

        double lrDefenseEquipmentBoost = lrDefenseEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));
        double mrDefenseEquipmentBoost = mrDefenseEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));
        double srDefenseEquipmentBoost = srDefenseEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));
        double mDefenseEquipmentBoost = mDefenseEquipmentCheck(equipmentFragments,
                MonsterMapActivity.generalsInformation.get(weaponItem),
                MonsterMapActivity.generalsInformation.get(armorItem),
                MonsterMapActivity.generalsInformation.get(trinketItem));

        // Upgrade sums become multipliers of 1.0 plus the sum. The defense ones are passed to each
        // phase's wounded calculation.
        double lrAttackBoost = this.ascensionAttacker.getOrDefault("lr", 0.0) + 1.0;
        double mrAttackBoost = this.ascensionAttacker.getOrDefault("mr", 0.0) + 1.0;
        double srAttackBoost = this.ascensionAttacker.getOrDefault("sr", 0.0) + 1.0;
        double mAttackBoost = this.ascensionAttacker.getOrDefault("m", 0.0) + 1.0;
        double lrdAttackBoost = this.ascensionAttacker.getOrDefault("lrd", 0.0) + 1.0;
        double mrdAttackBoost = this.ascensionAttacker.getOrDefault("mrd", 0.0) + 1.0;
        double srdAttackBoost = this.ascensionAttacker.getOrDefault("srd", 0.0) + 1.0;
        double mdAttackBoost = this.ascensionAttacker.getOrDefault("md", 0.0) + 1.0;

        // Copied from the activity fields, which start at 1.0.
        double attackerLRAttackBonus = this.lrBonus;
        double attackerMRAttackBonus = this.mrBonus;
        double attackerSRAttackBonus = this.srBonus;
        double attackerMAttackBonus = this.mBonus;
        double attackerLDefenseBonus = this.ldBonus;
        double attackerHDefenseBonus = this.hdBonus;

        // A copy keyed by TypeTechnology; the lookups below use enum keys and unbox with intValue,
        // so those technologies must be present.
        HashMap<TypeTechnology, Integer> attackerTechnology = new HashMap<>();
        attackerTechnology.putAll(PlayerAccount.player_technology_obj.player_technology);

        // The same Dwarf Ironforged bonus as in queueRally, added to the long and mid range
        // defense multipliers.
        if (attackerRace == TypeRace.DWARF) {
            double ironforgedDefenseBonus = AttackController.getIronforgedBonus
                    (attackerTechnology.get(TypeTechnology.RACIAL));
            lrDefenseEquipmentBoost += ironforgedDefenseBonus;
            mrDefenseEquipmentBoost += ironforgedDefenseBonus;
        }

        // The MEDICAL_CENTER entry is unboxed, so it must exist. It and land feed woundedSaved in
        // every phase.
        int attackerMC = PlayerAccount.player_buildings_obj.player_buildings.
                get(TypeBuilding.MEDICAL_CENTER);
        int attackerLand = PlayerAccount.player_land_castles_obj.getPlayer_land();

        // Every attacking unit starts at 0 in the loss totals, so the getOrDefault sums below and
        // the report work on complete maps.
        for (Map.Entry<TypeUnit, Integer> entry : attackerMilitary.entrySet()) {
            totalAttackerUnitsDealt.put(entry.getKey(), 0);
            lrDealtAttackerTargets.put(entry.getKey(), 0);
            mrDealtAttackerTargets.put(entry.getKey(), 0);
            srDealtAttackerTargets.put(entry.getKey(), 0);
            meleeWoundedSavedPool2.put(entry.getKey(), 0);
        }

        // Only Gnomes get bombardment power, sized by their RACIAL level and their catapult and
        // trebuchet counts. Other races get 0, which still enters the damage total.
        long attackerBombardmentPower = attackerRace == TypeRace.GNOME
                ? AttackController.getBombardmentPower(
                        attackerTechnology.get(TypeTechnology.RACIAL).intValue(),
                        attackerMilitary.get(TypeUnit.CATAPULT),
                        attackerMilitary.get(TypeUnit.TREBUCHET))
                : 0L;

//        ---------------------------------LONG RANGE--------------------------------------------------

        long lrAttackerPower = (long) (AttackController.getPhasePowerAdventure(attackerRace,
                attackerMilitary, totalAttackerUnitsDealt, "LR",
                attackerTechnology.get(TypeTechnology.TACTICAL_PRECISION).intValue() * 5,
                0, 1.0) * attackerLRAttackBonus * lrAttackEquipmentBoost * lrAttackBoost);

        // Long range damage: PRECISION uses precisionIncrease instead of removeMiss. The power
        // above used TACTICAL_PRECISION times 5, so level 3 passes 15.
        long lrAttackerDamage = attackStrategyChoice == TypeStrategy.PRECISION
                ? AttackController.precisionIncrease(lrAttackerPower, "LR")
                : AttackController.removeMiss(lrAttackerPower, "LR");

        // The monster's long range strength loses its miss share first; GUARD then applies
        // guardReduction to it.
        long lrDefenderPower = AttackController.removeMiss(defenderLR, "LR");
        if (attackStrategyChoice == TypeStrategy.GUARD) {
            lrDefenderPower = AttackController.guardReduction(lrDefenderPower,
                    attackerRace, attackerMilitary);
        }

        // Under RUSH the monster's long range strength is raised by rushIncrease before it is
        // spread over the attacker's units.
        lrWoundedPool = AttackController.calculateWoundedAdventureAttacker(
                attackerMC, attackerLand, attackerRace,
                attackerMilitary, totalAttackerUnitsDealt,
                AttackController.getDistributionAdventure(attackerRace, attackerMilitary,
                        totalAttackerUnitsDealt,
                        attackStrategyChoice == TypeStrategy.RUSH
                                ? AttackController.rushIncrease(lrDefenderPower)
                                : lrDefenderPower,
                        attackerTechnology, attackerLDefenseBonus, attackerHDefenseBonus, 0),
                attackerTechnology, continent, attackerLDefenseBonus,
                attackerHDefenseBonus, lrDefenseEquipmentBoost, false, lrdAttackBoost);

        // Wounded units saved by medical centers, by land and continent, are split off.
        // removeMCCount leaves the rest as losses.
        lrWoundedSavedPool = AttackController.woundedSaved(lrWoundedPool, attackerMC,
                attackerLand, continent);
        lrMCLossesPool = AttackController.removeMCCount(lrWoundedPool, lrWoundedSavedPool);
        // Long range losses join the running totals before mid range is computed, so the next
        // phase's power and distribution see them.
        for (Map.Entry<TypeUnit, Integer> entry : lrMCLossesPool.entrySet()) {
            TypeUnit key = entry.getKey();
            int value = entry.getValue();

            // If the key is already in the accumulated map, add to the existing value
            totalAttackerUnitsDealt.put(key,
                    totalAttackerUnitsDealt.getOrDefault(key, 0) + value);
        }

//        ---------------------------------MID RANGE--------------------------------------------------

        long mrAttackerDamage = AttackController.removeMiss((long) (
                AttackController.getPhasePowerAdventure(attackerRace, attackerMilitary,
                        totalAttackerUnitsDealt, "MR",
                        attackerTechnology.get(TypeTechnology.TACTICAL_PRECISION).intValue() * 5,
                        0, 1.0) * attackerMRAttackBonus * mrAttackEquipmentBoost * mrAttackBoost),
                "MR");

        // Mid range also uses TACTICAL_PRECISION times 5. On the monster side, RUSH applies
        // rushIncrease before removeMiss, the reverse of the long range order.
        mrWoundedPool = AttackController.calculateWoundedAdventureAttacker(
                attackerMC, attackerLand, attackerRace,
                attackerMilitary, totalAttackerUnitsDealt,
                AttackController.getDistributionAdventure(attackerRace, attackerMilitary,
                        totalAttackerUnitsDealt,
                        AttackController.removeMiss(attackStrategyChoice == TypeStrategy.RUSH
                                ? AttackController.rushIncrease(defenderMR) : defenderMR, "MR"),
                        attackerTechnology, attackerLDefenseBonus, attackerHDefenseBonus, 0),
                attackerTechnology, continent, attackerLDefenseBonus,
                attackerHDefenseBonus, mrDefenseEquipmentBoost, false, mrdAttackBoost);

        // Mid range saved and lost units are split the same way and added to the totals.
        mrWoundedSavedPool = AttackController.woundedSaved(mrWoundedPool, attackerMC,
                attackerLand, continent);
        mrMCLossesPool = AttackController.removeMCCount(mrWoundedPool, mrWoundedSavedPool);
        for (Map.Entry<TypeUnit, Integer> entry : mrMCLossesPool.entrySet()) {
            TypeUnit key = entry.getKey();
            int value = entry.getValue();

            // If the key is already in the accumulated map, add to the existing value
            totalAttackerUnitsDealt.put(key,
                    totalAttackerUnitsDealt.getOrDefault(key, 0) + value);
        }

//        ---------------------------------SHORT RANGE--------------------------------------------------

        long srAttackerPower = AttackController.removeMiss((long) (
                AttackController.getPhasePowerAdventure(attackerRace, attackerMilitary,
                        totalAttackerUnitsDealt, "SR",
                        attackerTechnology.get(TypeTechnology.IMPROVED_MELEE).intValue() * 5,
                        0, 1.0) * attackerSRAttackBonus * srAttackEquipmentBoost * srAttackBoost),
                "SR");

        // Short range uses IMPROVED_MELEE times 5, and the monster's short range strength is not
        // changed by any strategy. Under RUSH the melee strike, computed from the losses so far,
        // is added to short range damage, and the melee phase below deals 0.
        long srDefenderPower = AttackController.removeMiss(defenderSR, "SR");

        // A rush adds the melee strike to the short range phase
        long srAttackerDamage = attackStrategyChoice == TypeStrategy.RUSH
                ? srAttackerPower + AttackController.removeMiss((long) (
                        AttackController.getPhasePowerAdventure(attackerRace, attackerMilitary,
                                totalAttackerUnitsDealt, "M",
                                attackerTechnology.get(TypeTechnology.IMPROVED_MELEE).intValue() * 5,
                                0, 1.0) * attackerMAttackBonus * mAttackEquipmentBoost * mAttackBoost),
                        "M")
                : srAttackerPower;

        // Short range losses are spread, saved and added to the totals like the earlier phases.
        srWoundedPool = AttackController.calculateWoundedAdventureAttacker(
                attackerMC, attackerLand, attackerRace,
                attackerMilitary, totalAttackerUnitsDealt,
                AttackController.getDistributionAdventure(attackerRace, attackerMilitary,
                        totalAttackerUnitsDealt, srDefenderPower, attackerTechnology,
                        attackerLDefenseBonus, attackerHDefenseBonus, 0),
                attackerTechnology, continent, attackerLDefenseBonus,
                attackerHDefenseBonus, srDefenseEquipmentBoost, false, srdAttackBoost);

        srWoundedSavedPool = AttackController.woundedSaved(srWoundedPool, attackerMC,
                attackerLand, continent);
        srMCLossesPool = AttackController.removeMCCount(srWoundedPool, srWoundedSavedPool);
        for (Map.Entry<TypeUnit, Integer> entry : srMCLossesPool.entrySet()) {
            TypeUnit key = entry.getKey();
            int value = entry.getValue();

            // If the key is already in the accumulated map, add to the existing value
            totalAttackerUnitsDealt.put(key,
                    totalAttackerUnitsDealt.getOrDefault(key, 0) + value);
        }

//        ---------------------------------MELEE--------------------------------------------------

        long mAttackerDamage = attackStrategyChoice == TypeStrategy.RUSH ? 0L
                : AttackController.removeMiss((long) (
                        AttackController.getPhasePowerAdventure(attackerRace, attackerMilitary,
                                totalAttackerUnitsDealt, "M",
                                attackerTechnology.get(TypeTechnology.IMPROVED_MELEE).intValue() * 5,
                                0, 1.0) * attackerMAttackBonus * mAttackEquipmentBoost * mAttackBoost),
                        "M");

        // Under PRECISION the monster's melee strength goes through precisionVulnerability before
        // removeMiss. Without RUSH the attacker's melee damage is computed from the totals after
        // the short range phase.
        long mDefenderPower = AttackController.removeMiss(
                attackStrategyChoice == TypeStrategy.PRECISION
                        ? AttackController.precisionVulnerability(defenderM) : defenderM, "M");

        // With no monster melee strength left, the phase adds no losses, and the melee report
        // pools stay as initialised.
        if (mDefenderPower > 0) {
            HashMap<TypeUnit, Integer> meleeWoundedPool2 =
                    AttackController.calculateWoundedAdventureAttacker(
                            attackerMC, attackerLand, attackerRace,
                            attackerMilitary, totalAttackerUnitsDealt,
                            AttackController.getDistributionAdventure(attackerRace,
                                    attackerMilitary, totalAttackerUnitsDealt, mDefenderPower,
                                    attackerTechnology, attackerLDefenseBonus,
                                    attackerHDefenseBonus, 0),
                            attackerTechnology, continent, attackerLDefenseBonus,
                            attackerHDefenseBonus, mDefenseEquipmentBoost, false, mdAttackBoost);
            // These replace the initial maps, so the report shows this phase's figures.
            meleeWoundedSavedPool2 = AttackController.woundedSaved(meleeWoundedPool2, attackerMC,
                    attackerLand, continent);
            meleeMCLossesPool2 = AttackController.removeMCCount(meleeWoundedPool2,
                    meleeWoundedSavedPool2);
            for (Map.Entry<TypeUnit, Integer> entry : meleeMCLossesPool2.entrySet()) {
                TypeUnit key = entry.getKey();
                int value = entry.getValue();

                // If the key is already in the accumulated map, add to the existing value
                totalAttackerUnitsDealt.put(key,
                        totalAttackerUnitsDealt.getOrDefault(key, 0) + value);
            }
        }

        // Guard strikes back after the melee losses are known
        if (attackStrategyChoice == TypeStrategy.GUARD) {
            // Under GUARD the melee damage is recomputed after the melee losses are added,
            // replacing the earlier value.
            mAttackerDamage = AttackController.removeMiss((long) (
                    AttackController.getPhasePowerAdventure(attackerRace, attackerMilitary,
                            totalAttackerUnitsDealt, "M",
                            attackerTechnology.get(TypeTechnology.IMPROVED_MELEE).intValue() * 5,
                            0, 1.0) * attackerMAttackBonus * mAttackEquipmentBoost * mAttackBoost),
                    "M");
        }

//  -------------------------------OPEN BATTLE REPORT--------------------------------------------------------------------------

        if (attackerBombardmentPower + lrAttackerDamage + mrAttackerDamage + srAttackerDamage + mAttackerDamage
                >= DataMonster.getHP(monster.getLevel())) {
            // Bombardment and the four phases are summed against the monster's HP. Example: HP
            // 1,000,000 against 0 + 300,000 + 250,000 + 300,000 + 200,000 = 1,050,000 is a kill.
            // Rewards are granted and the monster is marked dead only on a kill.
            processRewards(monster);
            killMonster(monster);
        }

        // Losses, stamina and the report apply whether or not the monster died.
        attackerWoundedUpdate(totalAttackerUnitsDealt);
        consumeStamina(monster);
        // The damage figures and the four loss and saved pools go to the report popup in phase
        // order.
        openBattleReportPopup(attackerBombardmentPower,
                lrAttackerDamage, mrAttackerDamage, srAttackerDamage, mAttackerDamage,
                lrMCLossesPool, mrMCLossesPool, srMCLossesPool, meleeMCLossesPool2,
                lrWoundedSavedPool, mrWoundedSavedPool, srWoundedSavedPool,
                meleeWoundedSavedPool2, monster);

    }

    /**
     * Subtracts the level's stamina cost from the local copy and writes the result, never below 0.
     * Example: stamina 8 and cost 12 give -4, so 0 is written. The stamina listener then brings
     * the new value back.
     */
    private void consumeStamina(Monster monster){
        int monsterStaminaCost = DataMonster.getStaminaRequired(monster.getLevel());
        int finalStaminaValue = this.stamina - monsterStaminaCost;

        if (finalStaminaValue < 0){
            finalStaminaValue = 0;
        }

        this.userPlayerRef.document("Player Stamina").update("stamina", finalStaminaValue);
    }

    /**
     * Turns the battle's losses into hospital queue entries and new troop counts. Each unit's loss
     * times 0.05 is truncated to an int. Example: 119 gives 5.95, so 5. Only that 5% leaves the
     * army; the rest of the lost units are kept. The queue entry is due one hour from now, and the
     * six slot counts are written back to Player Military.
     */
    private void attackerWoundedUpdate(HashMap<TypeUnit, Integer> totalWounded){
        HashMap<String, Integer> queuedWounded = new HashMap<>();
        // Starting counts for each slot. The map must contain all six slot units, since each get
        // is unboxed.
        int unit1Final = PlayerAccount.player_military_obj.player_units.get(unit1);
        int unit2Final = PlayerAccount.player_military_obj.player_units.get(unit2);
        int unit3Final = PlayerAccount.player_military_obj.player_units.get(unit3);
        int unit4Final = PlayerAccount.player_military_obj.player_units.get(unit4);
        int unit5Final = PlayerAccount.player_military_obj.player_units.get(unit5);
        int unit6Final = PlayerAccount.player_military_obj.player_units.get(unit6);
        // Hours before the wounded come back, added to the current second below.
        int hoursRemaining = 1;
        int totalQueued = 0;

        for (Map.Entry<TypeUnit, Integer> entry : totalWounded.entrySet()) {
            TypeUnit key = entry.getKey();
            int woundedCount = 0;
            // The cast truncates toward zero, so a unit with fewer than 20 losses sends none to
            // hospital.
            woundedCount = (int) (entry.getValue() * 0.05);
            totalQueued += woundedCount;

            queuedWounded.put(key.toString(), woundedCount);
            // Adding SPEEDUPS inside the loop keeps it present whenever any unit is listed. It is
            // always 0 here.
            queuedWounded.put("SPEEDUPS", 0);
            // A loss whose unit matches no slot still enters the queue, but changes no count.
            if (key.equals(unit1)) {
                unit1Final -= woundedCount;
            } else if (key.equals(unit2)) {
                unit2Final -= woundedCount;
            } else if (key.equals(unit3)) {
                unit3Final -= woundedCount;
            } else if (key.equals(unit4)) {
                unit4Final -= woundedCount;
            } else if (key.equals(unit5)) {
                unit5Final -= woundedCount;
            } else if (key.equals(unit6)) {
                unit6Final -= woundedCount;
            }
        }

        // Example: now 1,700,000,000 plus 3,600 gives the document id "1700003600" under Queued
        // Objects/Wounded Military.
        long finishWoundedDeployment = Timestamp.now().getSeconds();
        finishWoundedDeployment += hoursRemaining*60*60;

        String timeString = String.valueOf(finishWoundedDeployment);

        // Nothing is queued when every truncated count is 0. Two battles within the same second
        // would write to the same document id.
        if (totalQueued > 0) {
            waitingFirestoreReply++;

            MonsterMapActivity.userPlayerRef.document("Queued Objects")
                    .collection("Wounded Military").document(timeString).set(queuedWounded)
                    .addOnCompleteListener(
                            new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    MonsterMapActivity.this.waitingFirestoreReply--;
                                }
                            }
                    );
        }

        // The six slots keyed by unit name; set replaces the whole Player Military document with
        // exactly these fields.
        HashMap<String, Integer> newNumbers = new HashMap<>();
        newNumbers.put(unit1.toString(), unit1Final);
        newNumbers.put(unit2.toString(), unit2Final);
        newNumbers.put(unit3.toString(), unit3Final);
        newNumbers.put(unit4.toString(), unit4Final);
        newNumbers.put(unit5.toString(), unit5Final);
        newNumbers.put(unit6.toString(), unit6Final);

        this.userPlayerRef.document("Player Military").set(newNumbers);
    }

    /**
     * Replaces the monster popup with a full-screen battle report. It shows the damage per phase,
     * the monster's base stats by level, and the lost and saved totals per phase. On close it
     * shows a summary snackbar for 5 seconds.
     */
    private void openBattleReportPopup(long bombardmentDivider, long lrDivider, long mrDivider,
                                       long srDivider, long meleeDivider,
                                       HashMap<TypeUnit, Integer> lrMcLossesPool,
                                    HashMap<TypeUnit, Integer> mrMcLossesPool,
                                    HashMap<TypeUnit, Integer> srMcLossesPool,
                                    HashMap<TypeUnit, Integer> meleeMCLossesPool2,
                                    HashMap<TypeUnit, Integer> lrWoundedSavedPool,
                                    HashMap<TypeUnit, Integer> mrWoundedSavedPool,
                                       HashMap<TypeUnit, Integer> srWoundedSavedPool,
                                       HashMap<TypeUnit, Integer> meleeWoundedSavedPool2,
                                       Monster monster){
        // Dismissing runs the old popup's listener, which sets popupWindow to null and resets
        // generalChoice. The report popup is therefore assigned only after this. Any exception,
        // such as dismissing when popupWindow is already null, is ignored.
        try {
            popupWindow.dismiss();
        } catch (Exception e){
            //do nothing
        }

        // Each pool is summed over all unit types; the four loss totals also feed the summary
        // message.
        int lrTotalLossesPool = 0;

        for (Map.Entry<TypeUnit, Integer> entry : lrMcLossesPool.entrySet()) {
            lrTotalLossesPool += entry.getValue();
        }

        int mrTotalLossesPool = 0;

        for (Map.Entry<TypeUnit, Integer> entry : mrMcLossesPool.entrySet()) {
            mrTotalLossesPool += entry.getValue();
        }

        int srTotalLossesPool = 0;

        for (Map.Entry<TypeUnit, Integer> entry : srMcLossesPool.entrySet()) {
            srTotalLossesPool += entry.getValue();
        }

        int mTotalLossesPool = 0;

        for (Map.Entry<TypeUnit, Integer> entry : meleeMCLossesPool2.entrySet()) {
            mTotalLossesPool += entry.getValue();
        }

        // Saved totals are the wounded that medical centers brought back, per phase.
        int lrTotalSavedPool = 0;

        for (Map.Entry<TypeUnit, Integer> entry : lrWoundedSavedPool.entrySet()) {
            lrTotalSavedPool += entry.getValue();
        }

        int mrTotalSavedPool = 0;

        for (Map.Entry<TypeUnit, Integer> entry : mrWoundedSavedPool.entrySet()) {
            mrTotalSavedPool += entry.getValue();
        }

        int srTotalSavedPool = 0;

        for (Map.Entry<TypeUnit, Integer> entry : srWoundedSavedPool.entrySet()) {
            srTotalSavedPool += entry.getValue();
        }

        int mTotalSavedPool = 0;

        for (Map.Entry<TypeUnit, Integer> entry : meleeWoundedSavedPool2.entrySet()) {
            mTotalSavedPool += entry.getValue();
        }

        // Inflated with no parent; MATCH_PARENT on both sides makes the report cover the screen.
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context. LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.battle_report_monster_popup, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        // This report has no dismiss listener of its own, so closing it with Back leaves
        // popupWindow pointing at it.
        popupWindow = new PopupWindow(popupView, width, height, true);

        TextView attackerDetails = popupView.findViewById(R.id.attacker_detailsPI);
        TextView defenderDetails = popupView.findViewById(R.id.defender_detailsPI);

        PointF monsterPosition = monster.getPosition();
        String monsterPositionString = "(" + monsterPosition.x + ", " +
                monsterPosition.y + ")";

        // The attacker line is "<leader>\nof\n<kingdom>\n-\n<Continent> <province>".
        String attackerString = PlayerAccount.player_leader_name + "\nof\n" +
                PlayerAccount.player_kingdom_name + "\n-\n" +
                StringController.titleStyleCapitals(PlayerAccount.player_continent.toString()) +
                " " + PlayerAccount.player_province;

        // The monster's name, its position and the same province, for the defender side.
        String defenderString = StringController.titleStyleCapitals
                        (DataMonster.getMonsterName(monster.getLevel()))
                + "\n" + monsterPositionString + "\n-\n" +
                StringController.titleStyleCapitals(PlayerAccount.player_continent.toString()) +
                " " + PlayerAccount.player_province;

        attackerDetails.setText(attackerString);
        defenderDetails.setText(defenderString);

        TextView attackerBombardmentDamageDealt = popupView.findViewById
                (R.id.attacker_damage_dealtB_phase_info);
        // The bombardment value is shown raw; it is 0 for non-Gnomes.
        attackerBombardmentDamageDealt.setText(String.valueOf(bombardmentDivider));

        TextView attackerLRDamageDealt = popupView.findViewById
                (R.id.attacker_damage_dealtLR_phase_info);
        TextView defenderLRDamageDealt = popupView.findViewById
                (R.id.defender_damage_dealtLR_phase_info);
        TextView attackerLRUnitsWounded = popupView.findViewById
                (R.id.attacker_woundedLR_phase_info);

        attackerLRDamageDealt.setText(String.valueOf(lrDivider));
        // The defender columns show the monster's level strengths before miss, rush, guard or
        // precision.
        defenderLRDamageDealt.setText(String.valueOf(DataMonster.getLR(monster.getLevel())));
        attackerLRUnitsWounded.setText(String.valueOf(lrTotalLossesPool));

        TextView attackerMRDamageDealt = popupView.findViewById
                (R.id.attacker_damage_dealtMR_phase_info);
        TextView defenderMRDamageDealt = popupView.findViewById
                (R.id.defender_damage_dealtMR_phase_info);
        TextView attackerMRUnitsWounded = popupView.findViewById
                (R.id.attacker_woundedMR_phase_info);

        attackerMRDamageDealt.setText(String.valueOf(mrDivider));
        defenderMRDamageDealt.setText(String.valueOf(DataMonster.getMR(monster.getLevel())));
        attackerMRUnitsWounded.setText(String.valueOf(mrTotalLossesPool));

        TextView attackerSRDamageDealt = popupView.findViewById
                (R.id.attacker_damage_dealtSR_phase_info);
        TextView defenderSRDamageDealt = popupView.findViewById
                (R.id.defender_damage_dealtSR_phase_info);
        TextView attackerSRUnitsWounded = popupView.findViewById
                (R.id.attacker_woundedSR_phase_info);

        attackerSRDamageDealt.setText(String.valueOf(srDivider));
        defenderSRDamageDealt.setText(String.valueOf(DataMonster.getSR(monster.getLevel())));
        attackerSRUnitsWounded.setText(String.valueOf(srTotalLossesPool));

        TextView attackerMDamageDealt = popupView.findViewById
                (R.id.attacker_damage_dealtM_phase_info);
        TextView defenderMDamageDealt = popupView.findViewById
                (R.id.defender_damage_dealtM_phase_info);
        TextView attackerMUnitsWounded = popupView.findViewById
                (R.id.attacker_woundedM_phase_info);

        attackerMDamageDealt.setText(String.valueOf(meleeDivider));
        defenderMDamageDealt.setText(String.valueOf(DataMonster.getM(monster.getLevel())));
        attackerMUnitsWounded.setText(String.valueOf(mTotalLossesPool));

        // MC fields hold the units saved in each phase.
        TextView attackerMCLR = popupView.findViewById(R.id.attacker_MCLR_phase_info);
        TextView attackerMCMR = popupView.findViewById(R.id.attacker_MCMR_phase_info);
        TextView attackerMCSR = popupView.findViewById(R.id.attacker_MCSR_phase_info);
        TextView attackerMCM = popupView.findViewById(R.id.attacker_MCM_phase_info);

        attackerMCLR.setText(String.valueOf(lrTotalSavedPool));
        attackerMCMR.setText(String.valueOf(mrTotalSavedPool));
        attackerMCSR.setText(String.valueOf(srTotalSavedPool));
        attackerMCM.setText(String.valueOf(mTotalSavedPool));

        View rootView = getWindow().getDecorView().getRootView();

        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        // The same sum and HP comparison as in monsterBattleScript, so the message matches whether
        // rewards were given.
        long totalHitPointsDamage = bombardmentDivider + lrDivider + mrDivider + srDivider + meleeDivider;
        long totalWoundedUnits = lrTotalLossesPool + mrTotalLossesPool + srTotalLossesPool +
                mTotalLossesPool;

        String message = "";

        // On a kill the message names the XP that processRewards added.
        if (totalHitPointsDamage >= DataMonster.getHP(monster.getLevel())) {
            message += "You have defeated " + DataMonster.getMonsterName(monster.getLevel()) +
                    " and received " + DataMonster.getMonsterXP(monster.getLevel()) +
                    " general XP!\n";
        } else {
            message += "You have failed to kill the " +
                    DataMonster.getMonsterName(monster.getLevel()) + ".\n";
        }

        // totalWoundedUnits counts all units lost over the phases; attackerWoundedUpdate
        // hospitalises 5% of them.
        message += "Your army dealt a total of " + totalHitPointsDamage +
                "!\nOnly 5% of the " + totalWoundedUnits +
                " units that were wounded require hospitalization.";

        // A final copy, so the click listener can capture the message.
        String finalMessage = message;

        ImageView returnDetailsButton = (ImageView) popupView.findViewById(R.id.return_button);

        // Closing the report shows the summary snackbar for 5 seconds.
        returnDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss(); // Dismiss the popup when the button is clicked
                popupWindow = null;
                // Style 0 keeps the snackbar for 5 seconds.
                snackBarMaker(finalMessage, 0);
            }
        });
    }

    /**
     * Grants a killed monster's rewards. It rolls a wheel spin, adds the level's XP to Player
     * Inventory, and may award a random equipment fragment. The inventory and fragment updates
     * each read and then write, so a change made by another device between the two steps is
     * overwritten.
     */
    private void processRewards(Monster monster) {
        Random random = new Random();
        // The chance is the level times 5 percent. Example: level 8 gives 40, so rolls 1 to 40 win
        // a spin; at level 20 every roll from 1 to 100 wins.
        int percentChance = monster.getLevel() * 5;
        // nextInt(100) gives 0 to 99, so adding 1 gives 1 to 100.
        int randomNumber = random.nextInt(100) + 1; // Generates a number between 1 and 100

        boolean wheelSpinAwarded = (randomNumber <= percentChance);

        // Step 1: Retrieve the current Player Inventory data
        MonsterMapActivity.this.userPlayerRef.document("Player Inventory").get()
                .addOnSuccessListener(documentSnapshot -> {
                    // Three cases: XP present, so add to it; document present but no XP, so merge
                    // both fields in; no document, so create it.
                    if (documentSnapshot.exists()) {
                        // The "General XP" and "Wheel Spins" fields exist
                        Long generalXP = documentSnapshot.getLong("General XP");
                        // Missing spins count as 0 in the first two cases.
                        Long wheelSpins = documentSnapshot.getLong("Wheel Spins");

                        // Initialize wheel spins to 0 if it's not already set
                        long currentWheelSpins = (wheelSpins != null)
                                ? wheelSpins.intValue() : 0;

                        // Both fields are written in one update. Example: XP 1,200 plus a level
                        // reward of 300 writes 1,500, and spins 2 with a win writes 3.
                        if (generalXP != null) {
                            System.out.println("Current General XP: " + generalXP);

                            // Update General XP
                            long updatedXP = generalXP
                                    + DataMonster.getMonsterXP(monster.getLevel());

                            // Update Wheel Spins if the reward was awarded
                            long updatedWheelSpins = wheelSpinAwarded
                                    ? currentWheelSpins + 1
                                    : currentWheelSpins;

                            // Update both fields in Firestore
                            MonsterMapActivity.this.userPlayerRef.document("Player Inventory")
                                    .update("General XP", updatedXP, "Wheel Spins", updatedWheelSpins)
                                    .addOnSuccessListener(aVoid ->
                                            System.out.println("XP updated successfully!"))
                                    .addOnFailureListener(e ->
                                            System.err.println("Error updating XP: " + e));
                        } else {
                            // If General XP doesn't exist, create it and set wheel spins
                            Map<String, Object> inventoryMap = new HashMap<>();
                            // Merge keeps the document's other fields while adding XP and spins.
                            inventoryMap.put("General XP",
                                    DataMonster.getMonsterXP(monster.getLevel()));
                            inventoryMap.put("Wheel Spins", wheelSpinAwarded
                                    ? currentWheelSpins + 1 : currentWheelSpins);

                            MonsterMapActivity.this.userPlayerRef.document("Player Inventory")
                                    .set(inventoryMap, SetOptions.merge())
                                    .addOnSuccessListener(aVoid ->
                                            System.out.println("XP initialized successfully!"))
                                    .addOnFailureListener(e ->
                                            System.err.println("Error setting initial XP: " + e));
                        }
                    } else {
                        // If document doesn't exist, create it and set wheel spins
                        Map<String, Object> inventoryMap = new HashMap<>();
                        // A new inventory gets 1 spin whether or not the roll won.
                        inventoryMap.put("General XP",
                                DataMonster.getMonsterXP(monster.getLevel()));
                        inventoryMap.put("Wheel Spins", 1); // A new inventory starts with one wheel spin

                        MonsterMapActivity.this.userPlayerRef.document("Player Inventory")
                                .set(inventoryMap)
                                .addOnSuccessListener(aVoid ->
                                        System.out.println("XP initialized successfully!"))
                                .addOnFailureListener(e ->
                                        System.err.println("Error setting initial XP: " + e));
                    }
                })
                .addOnFailureListener(e ->
                        System.err.println("Error retrieving Player Inventory: " + e));

        if(DataMonster.checkFragmentChance(monster.getLevel())){

            // Pick which equipment fragment was found
            TypeEquipment winnerFragment = DataBoss.getFragmentType();

            // The toast appears before the fragment write finishes, even if the write later fails.
            String toastFragment = "Found: " +
                    StringController.titleStyleCapitals(winnerFragment.toString()) + "!";

            Toast.makeText(getApplicationContext(), toastFragment,
                    Toast.LENGTH_LONG).show();

            // Reads the current count, adds 1 and merges it back. Example: a stored 4 becomes 5,
            // and an absent field becomes 1.
            MonsterMapActivity.this.userPlayerRef.document("Equipment Fragments").get().
                    addOnSuccessListener(documentSnapshot -> {
                        long updatedFragmentCount = 1;

                        if (documentSnapshot.exists()) {
                            Map<String, Object> data = documentSnapshot.getData();

                            // Check if the value for winnerFragment exists in the data
                            if (data != null && data.containsKey(winnerFragment.toString())) {
                                // Retrieve the existing value for the specified field
                                Object fragmentCountObj = data.get(winnerFragment.toString());
                                // The stored value is cast to long, so the field must be held as
                                // an integer.
                                long fragmentCount = (long) fragmentCountObj;
                                updatedFragmentCount += fragmentCount;
                            }
                        }

                        // Prepare the data to update
                        Map<String, Object> updateData = new HashMap<>();
                        updateData.put(winnerFragment.toString(),
                                (long) updatedFragmentCount);

                        // Update the document with merge option
                        MonsterMapActivity.this.userPlayerRef
                                .document("Equipment Fragments")
                                .set(updateData, SetOptions.merge());
                    }).addOnFailureListener(e -> {

                        // Prepare the data to update
                        Map<String, Object> updateData = new HashMap<>();
                        // If the read fails, an atomic increment of 1 is merged instead of a
                        // computed count.
                        updateData.put(winnerFragment.toString(),
                                FieldValue.increment(1));

                        // Update the document with merge option
                        MonsterMapActivity.this.userPlayerRef
                                .document("Equipment Fragments")
                                .set(updateData, SetOptions.merge());

                    });
        }

    }

    /**
     * Marks the monster dead by setting its "<name>Status" field in the province document; the
     * monster listener then updates the map view.
     */
    private void killMonster(Monster monster){
        //use monster's existence to deactivate the monster
        String targetString = monster.getName() + "Status";
        MonsterMapActivity.this.userProvinceMonsters.update(targetString, "dead");
    }

    /**
     * Shows a message at the top of the content view, centered and up to 15 lines. alternative 0
     * keeps it 5 seconds and any other value 10 seconds. The "X" action has an empty handler,
     * since a Snackbar action dismisses the bar when tapped.
     */
    public void snackBarMaker(String message, int alternative){
        View contentView = (getWindow().getDecorView()).findViewById(android.R.id.content);
        Snackbar snackbar;

        // The local snackbar hides the public field of the same name, which this method leaves
        // unchanged.
        if (alternative == 0) {
            snackbar = Snackbar.make(contentView, message, 5000)
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //do nothing
                        }
                    });
        } else {
            snackbar = Snackbar.make(contentView, message, 10000)
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //do nothing
                        }
                    });
        }

        // The Snackbar's view must have FrameLayout layout params for the cast below.
        View snackbarLayout = snackbar.getView();

        TextView snackbarMessage = snackbarLayout.findViewById(R.id.snackbar_text);
        // Long summaries, such as the battle report message, may wrap up to 15 lines.
        snackbarMessage.setMaxLines(15);

        // Now modify the layout params of the Snackbar to move it to the top
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) snackbarLayout.getLayoutParams();
        // TOP gravity moves the bar from its usual bottom position to the top of the content view.
        layoutParams.gravity = Gravity.TOP;
        snackbarLayout.setLayoutParams(layoutParams);

        snackbarMessage.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);

        snackbar.show();
    }

    /**
     * A Runnable that opens GameScreen after 500 ms. Creating one schedules it on the executor and
     * records its future in scheduledFutures.
     */
    public class delayedOpenIntent implements Runnable {
        public delayedOpenIntent(){
            ScheduledFuture<?> scheduled;
            // executor must already exist, so instances can only be created after onCreate.
            scheduled = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            // The instance is its own key, so its future can later be looked up.
            scheduledFutures.put(this, scheduled);
        }

        @Override
        public void run() {

            // Runs on the executor's single thread when the delay ends.
            openGameScreen();
        }
    }
}
