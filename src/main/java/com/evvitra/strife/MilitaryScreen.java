/*
 * Lets the player pick how many of each of the race's units to train, checks the picks against the
 * gold, population, housing and weapons cached in PlayerAccount's static fields, and pays for them
 * with one Firestore write batch. Snapshot listeners on the General, Player Military, Queued
 * Military and Player Weapons documents merge changes into that cache and redraw the counts and
 * requirement totals. A separate listener on the login token sends the player to login when the
 * stored key changes. waitingFirestoreReply counts pending requests: training and leaving wait
 * until it is zero, with openGameScreen retrying through a single-thread scheduled executor.
 */
package com.evvitra.strife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.DATA.DataWeapon;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.DATA.TypeWeapon;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.PLAYER.PlayerBuildings;
import com.evvitra.strife.databinding.ActivityMilitaryBinding;
import com.evvitra.strife.databinding.MilitaryPopUpBinding;
import com.evvitra.strife.databinding.QueuedMilitaryPopupBinding;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Trains the six units of the player's race. Each row has the unit's name (opens its information
 * popup), its current count (opens the unit's page in UnitsScreen), a seekbar and the number to
 * train. Training pays gold, population and the unit's weapons at once and adds the units to the
 * "Queued Military" document; QueuedMilitaryController.collectTrainedUnits moves them into the
 * army when the kingdom loads.
 */
public class MilitaryScreen extends AppCompatActivity {

    private final String TAG = "Military Screen";
    /**
     * Fed from onTouchEvent; its only effect is re-hiding the system bars after a tap.
     */
    private GestureDetectorCompat mGestureDetector;
    /**
     * Set to null once unregistered, so a second unregister call is skipped.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Holds whichever popup was opened last, unit information or queue, so onPause and onStop can
     * dismiss it.
     */
    PopupWindow popupWindow;
    View popupView;
    /**
     * Read from the launching intent and passed on to UnitsScreen; set to null when the player is
     * sent to login.
     */
    PlayerAccount this_player;
    public FirebaseFirestore db;
    /**
     * Static, and set in onCreate; it is expected to be a signed-in user.
     */
    public static FirebaseUser user;
    /**
     * The kingdom's documents: current round, then "Kingdoms", then the user's uid. Every read and
     * write on this screen goes through it.
     */
    public static CollectionReference userPlayerRef;
    /**
     * Handles from listeners registered against this activity.
     */
    private ListenerRegistration generalListener;
    private ListenerRegistration militaryListener;
    private ListenerRegistration queuedMilitaryListener;
    private ListenerRegistration weaponsListener;
    /**
     * Count of Firestore requests still awaiting a callback. Units are trained, and the screen is
     * left, only while it is 0.
     */
    public int waitingFirestoreReply;
    private ActivityMilitaryBinding binding;
    /**
     * The race's six units in row order: the three light units, then the three heavy ones.
     */
    private ArrayList<TypeUnit> units = new ArrayList<>();
    /**
     * The four view arrays are indexed by row, with the same index as units.
     */
    private TextView[] unitNames;
    private TextView[] unitCounts;
    private SeekBar[] unitSeekbars;
    private TextView[] unitTrainCounts;

    /**
     * One thread is enough, because it only runs delayed reopen tasks; prepForNewIntent shuts it
     * down and delayedOpenIntent rebuilds it when needed.
     */
    ScheduledThreadPoolExecutor executor;
    /**
     * Pending delayed tasks keyed by their runnable, so prepForNewIntent can cancel all of them at
     * once.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Losing the default network sends the player to login; onAvailable adds nothing beyond
        // the superclass.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
            }

            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                openLoginActivity();
            }
        };
        // Registered before anything loads, so a connection lost during loading also redirects.
        registerNetworkCallback();
        // A missing extra leaves this null, which the check below turns into a return to the game
        // screen.
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");

        // With the remove-on-cancel policy set, a cancelled task leaves the queue immediately
        // instead of waiting for its delay to expire.
        executor = new ScheduledThreadPoolExecutor(1);
        executor.setRemoveOnCancelPolicy(true);
        scheduledFutures = new HashMap<>();

        binding = ActivityMilitaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();

        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Requires a current user; getUid names the kingdom's collection inside the current round.
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());

        // Rows one to six, in the same order as getRaceUnits returns the units.
        unitNames = new TextView[]{binding.unit1, binding.unit2, binding.unit3, binding.unit4, binding.unit5, binding.unit6};
        unitCounts = new TextView[]{binding.unit1Count, binding.unit2Count, binding.unit3Count, binding.unit4Count, binding.unit5Count, binding.unit6Count};
        unitSeekbars = new SeekBar[]{binding.unit1queueSeekbar, binding.unit2queueSeekbar, binding.unit3queueSeekbar,
                binding.unit4queueSeekbar, binding.unit5queueSeekbar, binding.unit6queueSeekbar};
        unitTrainCounts = new TextView[]{binding.unit1trainCount, binding.unit2trainCount, binding.unit3trainCount,
                binding.unit4trainCount, binding.unit5trainCount, binding.unit6trainCount};

        // Without a loaded army there is nothing to train, so the player goes back to the game
        // screen.
        if (this_player == null || PlayerAccount.player_military_obj == null || PlayerAccount.player_race == null) {
            prepForNewIntent();
            openGameScreen();
            return;
        }
        // Replaces the empty list; onStart treats an empty list as the sign that onCreate bailed
        // out.
        units = getRaceUnits();

        binding.buttonGameScreen.setOnClickListener(view -> openGameScreen());
        // The returned window is kept in popupWindow so that pausing or stopping the activity
        // dismisses it.
        binding.queuedObjectButton.setOnClickListener(anchor -> popupWindow = showQueuedMilitary(this, anchor));
        binding.buttonQueueMilitary.setOnClickListener(anchor -> trainUnits());

        for (int i = 0; i < units.size(); i++) {
            // Copied into finals so the listeners below capture this row's index and unit.
            final int row = i;
            final TypeUnit unit = units.get(i);
            unitNames[i].setText(StringController.titleStyleCapitalsNewLine(unit.toString()));
            // The name opens the unit's information, the count its own page with the dismissal.
            unitNames[i].setOnClickListener(anchor -> showUnitPopup(unit, anchor));
            unitCounts[i].setOnClickListener(anchor -> openUnitsScreen(row));
            // The starting maximum comes from the resources held right now.
            unitSeekbars[i].setMax(getMaxTrainable(unit));
            unitSeekbars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Every move re-sums all six rows, because gold, weapons and housing are
                    // totals over the whole selection.
                    unitTrainCounts[row].setText(String.valueOf(progress));
                    updateRequirements();
                }

                // The most this row can train is worked out when a drag begins, from the
                // resources the player holds now.
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    seekBar.setMax(getMaxTrainable(unit));
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        // Draws counts and totals from the cached state first, then the top bar, then starts the
        // queue read, which raises the pending-request count.
        refreshMilitary();
        updateRequirements();
        refreshGameScreenData();
        getTraining();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // If onCreate redirected, units is still empty and no listeners are registered.
        if (this_player == null || units.isEmpty()) {
            prepForNewIntent();
            openGameScreen();
            return;
        }

        //token listener
        userPlayerRef.document("Login Token").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Listen for token failed.", e);
                return;
            }
            if (snapshot != null && snapshot.exists()) {
                String token = snapshot.getString("key");
                if (token != null) {
                    try {
                        // Another login replaced this session's key
                        if (PlayerAccount.login_key != null && !token.equalsIgnoreCase(PlayerAccount.login_key)) {
                            openLoginActivity();
                        }
                    } catch (Exception ignored) {
                    }
                }
            } else {
                Log.d(TAG, "Login token is null.");
            }
        });
        //general listener
        generalListener = userPlayerRef.document("General").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Listen for general failed.", e);
                return;
            }
            if (snapshot != null && snapshot.exists()) {
                Log.d(TAG, "General snapshot updated due to changes");
                // putAll merges into the cached map, so a key deleted in Firestore keeps its old
                // cached value.
                PlayerAccount.playerGeneralSnapshot.putAll(snapshot.getData());
                PlayerAccount.updateGeneral();
                refreshGameScreenData();
                updateRequirements();
            } else {
                Log.d(TAG, "General data is null.");
            }
        });
        //military listener
        militaryListener = userPlayerRef.document("Player Military").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Listen for military failed.", e);
                return;
            }
            if (snapshot != null && snapshot.exists()) {
                // Same merge as for General, followed by a rebuild of the unit counts from the
                // cache.
                PlayerAccount.playerMilitarySnapshot.putAll(snapshot.getData());
                PlayerAccount.player_military_obj.updateMilitary();
                refreshMilitary();
                updateRequirements();
            }
        });
        //queued military listener
        queuedMilitaryListener = userPlayerRef.document("Queued Military").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Listen for queued military failed.", e);
                return;
            }
            if (snapshot != null && snapshot.exists()) {
                // Training started elsewhere, or collected, shows up here in the "(+n)" counts.
                readQueuedMilitary(snapshot.getData());
                refreshMilitary();
                updateRequirements();
            }
        });
        //weapons listener, for the weapons the units need
        weaponsListener = userPlayerRef.document("Player Weapons").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Listen for weapons failed.", e);
                return;
            }
            if (snapshot != null && snapshot.exists()) {
                PlayerAccount.playerWeaponsSnapshot.putAll(snapshot.getData());
                // Weapon counts feed both the needed / held columns and the trainable maximums.
                PlayerAccount.player_weapons_obj.updateWeapons();
                updateRequirements();
            }
        });
    }

    /**
     * Reads the queue before anything can be trained, so "Last Collection" is known.
     */
    private void getTraining() {
        // Raised before the request is sent, so trainUnits and openGameScreen wait until "Last
        // Collection" is known; it is lowered on both outcomes.
        waitingFirestoreReply++;
        userPlayerRef.document("Queued Military").get().addOnCompleteListener(task -> {
            // A missing document is logged the same way as a failed read, and the counter still
            // drops.
            if (task.isSuccessful() && task.getResult().exists()) {
                readQueuedMilitary(task.getResult().getData());
                refreshMilitary();
            } else {
                Log.d(TAG, "Unable to fetch queued units!", task.getException());
            }
            waitingFirestoreReply--;
        });
    }

    /**
     * Same reading as the essence shop's: "Last Collection" (any case) is the time training
     * started from, every other key a unit with its queued count.
     */
    static void readQueuedMilitary(Map<String, Object> queuedUnitMap) {
        // Values are parsed through toString, so a number stored as a Long or as a String both
        // parse. Units absent from the document keep whatever count the map already held.
        for (Map.Entry<String, Object> entry : queuedUnitMap.entrySet()) {
            if (!entry.getKey().equalsIgnoreCase("Last Collection")) {
                // Keys are unit names, which getTypeUnit turns back into a TypeUnit.
                PlayerAccount.queuedMilitary.put(FirebaseController.getTypeUnit(entry.getKey()), Integer.parseInt(entry.getValue().toString()));
            } else {
                PlayerAccount.lastUnitCollection = Long.parseLong(entry.getValue().toString());
            }
        }
    }

    /**
     * The race's light units, then its heavy units: the order of the rows, tabs and documents.
     */
    static ArrayList<TypeUnit> getRaceUnits() {
        // Copied into a new list, so addAll leaves DataMilitary's light-unit list unchanged.
        ArrayList<TypeUnit> raceUnits = new ArrayList<>(DataMilitary.getLightUnits(PlayerAccount.player_race));
        raceUnits.addAll(DataMilitary.getHeavyUnits(PlayerAccount.player_race));
        return raceUnits;
    }

    static int getQueued(TypeUnit unit) {
        // A unit with no entry counts as 0 queued.
        return PlayerAccount.queuedMilitary.getOrDefault(unit, 0);
    }

    static int getOwned(TypeUnit unit) {
        return PlayerAccount.player_military_obj.player_units.getOrDefault(unit, 0);
    }

    /**
     * Guard house housing less the housing of every unit the player has: owned, in training, away
     * and wounded. Specialty units take more than one place each.
     */
    static int getRemainingHousing() {
        // For example, 200 housing with 150 places taken returns 50. The result can drop below
        // zero, and getMaxTrainable clamps it.
        int usedHousing = 0;
        for (TypeUnit unit : getRaceUnits()) {
            int count = getOwned(unit) + getQueued(unit)
                    + PlayerAccount.awayUnits.getOrDefault(unit, 0) + PlayerAccount.woundedUnits.getOrDefault(unit, 0);
            usedHousing += DataMilitary.checkSpecialistHousing(unit, count);
        }
        return PlayerBuildings.getMilitaryHousing() - usedHousing;
    }

    /**
     * Weapons needed to train the given units. A unit that carries two of a weapon needs two.
     */
    static LinkedHashMap<TypeWeapon, Integer> getWeaponsRequired(Map<TypeUnit, Integer> toTrain) {
        LinkedHashMap<TypeWeapon, Integer> weaponsRequired = new LinkedHashMap<>();
        for (Map.Entry<TypeUnit, Integer> entry : toTrain.entrySet()) {
            for (TypeWeapon weapon : DataMilitary.getWeaponCost(PlayerAccount.player_race, entry.getKey())) {
                // Each entry in the unit's weapon list adds the full unit count. Ten units whose
                // list holds a sword twice and a shield once need 20 swords and 10 shields.
                weaponsRequired.put(weapon, weaponsRequired.getOrDefault(weapon, 0) + entry.getValue());
            }
        }
        return weaponsRequired;
    }

    static long getGoldRequired(Map<TypeUnit, Integer> toTrain) {
        long gold = 0;
        for (Map.Entry<TypeUnit, Integer> entry : toTrain.entrySet()) {
            // Cast to long before multiplying, so a large count times the cost is computed in long
            // arithmetic. For example, a cost of 500 for 10 units gives 5000.
            gold += (long) DataMilitary.getGoldCost(PlayerAccount.player_race, entry.getKey()) * entry.getValue();
        }
        return gold;
    }

    static int getPopulationRequired(Map<TypeUnit, Integer> toTrain) {
        int population = 0;
        for (Map.Entry<TypeUnit, Integer> entry : toTrain.entrySet()) {
            population += DataMilitary.checkTrainingPopulation(entry.getKey()) * entry.getValue();
        }
        return population;
    }

    static int getHousingRequired(Map<TypeUnit, Integer> toTrain) {
        int housing = 0;
        for (Map.Entry<TypeUnit, Integer> entry : toTrain.entrySet()) {
            // checkSpecialistHousing takes the whole count, so it applies the specialty factor
            // once per unit type.
            housing += DataMilitary.checkSpecialistHousing(entry.getKey(), entry.getValue());
        }
        return housing;
    }

    /**
     * The most of one unit the player can train alone, limited by gold, population, housing and
     * every weapon the unit carries.
     */
    static int getMaxTrainable(TypeUnit unit) {
        // Each limit is an integer division. With 1000 gold at 50 each (20), 15 population at 1
        // each (15), and 9 swords with 2 carried per unit (4), the result is 4.
        long max = PlayerAccount.player_resources_obj.player_gold / DataMilitary.getGoldCost(PlayerAccount.player_race, unit);
        max = Math.min(max, PlayerAccount.player_population_obj.current_population / DataMilitary.checkTrainingPopulation(unit));
        max = Math.min(max, DataMilitary.checkSpecialistHousingPossible(unit, getRemainingHousing()));
        HashMap<TypeUnit, Integer> one = new HashMap<>();
        one.put(unit, 1);
        for (Map.Entry<TypeWeapon, Integer> weapon : getWeaponsRequired(one).entrySet()) {
            max = Math.min(max, PlayerAccount.player_weapons_obj.player_weapons.getOrDefault(weapon.getKey(), 0) / weapon.getValue());
        }
        // The clamp covers negative remaining housing, which would otherwise give a negative
        // seekbar maximum.
        return (int) Math.max(max, 0);
    }

    /**
     * Every check runs, so the returned text lists all failures at once, one per line. Empty text
     * means the units can be trained.
     */
    static String checkTraining(Map<TypeUnit, Integer> toTrain) {
        String reasonsFailure = "";
        int unitsSelected = 0;
        // Sums the counts over all rows; an all-zero selection returns at once with only this
        // message.
        for (int count : toTrain.values()) {
            unitsSelected += count;
        }
        if (unitsSelected <= 0) {
            return "No units were selected for training.\n";
        }
        if (PlayerAccount.player_resources_obj.player_gold < getGoldRequired(toTrain)) {
            reasonsFailure += "Insufficient gold.\n";
        }
        // Each short weapon adds its own line, so several missing weapons are each named.
        for (Map.Entry<TypeWeapon, Integer> weapon : getWeaponsRequired(toTrain).entrySet()) {
            if (PlayerAccount.player_weapons_obj.player_weapons.getOrDefault(weapon.getKey(), 0) < weapon.getValue()) {
                reasonsFailure += "Insufficient " + StringController.titleStyleCapitals(weapon.getKey().toString()) + ".\n";
            }
        }
        if (PlayerAccount.player_population_obj.current_population < getPopulationRequired(toTrain)) {
            reasonsFailure += "Insufficient population.\n";
        }
        if (getRemainingHousing() < getHousingRequired(toTrain)) {
            reasonsFailure += "Insufficient troop housing.\n";
        }
        return reasonsFailure;
    }

    /**
     * Pays gold, population and weapons, and adds the units to "Queued Military". Training runs
     * from "Last Collection", which is set now when nothing was in training. The returned task is
     * the three writes together; when it fails they are undone here too.
     */
    static Task<Void> queueTraining(CollectionReference userPlayerRef, Map<TypeUnit, Integer> toTrain) {
        // Values from before payment, restored if the batch fails.
        final long oldGold = PlayerAccount.player_resources_obj.player_gold;
        final long oldPopulation = PlayerAccount.player_population_obj.current_population;
        final EnumMap<TypeWeapon, Integer> oldWeapons = new EnumMap<>(PlayerAccount.player_weapons_obj.player_weapons);
        final HashMap<TypeUnit, Integer> oldQueued = new HashMap<>(PlayerAccount.queuedMilitary);
        final long oldLastCollection = PlayerAccount.lastUnitCollection;
        long newGold = PlayerAccount.player_resources_obj.player_gold - getGoldRequired(toTrain);
        long newPopulation = PlayerAccount.player_population_obj.current_population - getPopulationRequired(toTrain);
        // The cache is charged before the commit, so the screen shows the new totals immediately;
        // the snapshot listeners later overwrite them with the stored values.
        PlayerAccount.player_resources_obj.player_gold = newGold;
        PlayerAccount.player_population_obj.current_population = newPopulation;
        WriteBatch batch = FirebaseFirestore.getInstance().batch();
        // A Firestore update needs an existing document, so a missing General document makes the
        // whole batch fail.
        batch.update(userPlayerRef.document("General"), "Gold", newGold, "Population", newPopulation);

        HashMap<String, Object> weaponsMap = new HashMap<>();
        for (Map.Entry<TypeWeapon, Integer> weapon : getWeaponsRequired(toTrain).entrySet()) {
            // The remaining count after payment; when reached from trainUnits, checkTraining has
            // already confirmed that enough are held.
            int weapons = PlayerAccount.player_weapons_obj.player_weapons.getOrDefault(weapon.getKey(), 0) - weapon.getValue();
            PlayerAccount.player_weapons_obj.player_weapons.put(weapon.getKey(), weapons);
            weaponsMap.put(weapon.getKey().toString(), weapons);
        }
        // merge writes only the weapons this training uses and leaves the others in the document
        // alone.
        batch.set(userPlayerRef.document("Player Weapons"), weaponsMap, SetOptions.merge());

        // The total already in training, used to decide whether a new start time is needed.
        int queuedBefore = 0;
        for (TypeUnit unit : getRaceUnits()) {
            queuedBefore += getQueued(unit);
        }
        HashMap<String, Object> queuedMap = new HashMap<>();
        for (Map.Entry<TypeUnit, Integer> entry : toTrain.entrySet()) {
            // Rows at zero are skipped; the value written is the new queue total, not the number
            // just added.
            if (entry.getValue() > 0) {
                int queued = getQueued(entry.getKey()) + entry.getValue();
                PlayerAccount.queuedMilitary.put(entry.getKey(), queued);
                queuedMap.put(entry.getKey().toString(), queued);
            }
        }
        // When nothing was in training, or no start time is known, training starts from now in
        // epoch seconds. Otherwise the earlier start is kept for the units already queued.
        if (queuedBefore == 0 || PlayerAccount.lastUnitCollection <= 0) {
            PlayerAccount.lastUnitCollection = Timestamp.now().getSeconds();
            queuedMap.put("Last Collection", PlayerAccount.lastUnitCollection);
        }
        batch.set(userPlayerRef.document("Queued Military"), queuedMap, SetOptions.merge());
        // The rollback clears the queue map and copies the saved one back, so entries added above
        // disappear too.
        return batch.commit().addOnFailureListener(e -> {
            PlayerAccount.player_resources_obj.player_gold = oldGold;
            PlayerAccount.player_population_obj.current_population = oldPopulation;
            PlayerAccount.player_weapons_obj.player_weapons.putAll(oldWeapons);
            PlayerAccount.queuedMilitary.clear();
            PlayerAccount.queuedMilitary.putAll(oldQueued);
            PlayerAccount.lastUnitCollection = oldLastCollection;
        });
    }

    /**
     * For example "10 Infantry, 5 Knight".
     */
    static String unitsString(Map<TypeUnit, Integer> unitCounts) {
        // Rows at zero are left out, and the comma goes in only after the first unit named.
        String text = "";
        for (Map.Entry<TypeUnit, Integer> entry : unitCounts.entrySet()) {
            if (entry.getValue() > 0) {
                text += (text.isEmpty() ? "" : ", ") + entry.getValue() + " " + StringController.titleStyleCapitals(entry.getKey().toString());
            }
        }
        return text;
    }

    private LinkedHashMap<TypeUnit, Integer> getSelectedUnits() {
        LinkedHashMap<TypeUnit, Integer> toTrain = new LinkedHashMap<>();
        for (int i = 0; i < units.size(); i++) {
            // A LinkedHashMap keeps the row order, so totals, messages and weapon lists follow the
            // rows.
            toTrain.put(units.get(i), unitSeekbars[i].getProgress());
        }
        return toTrain;
    }

    private void trainUnits() {
        LinkedHashMap<TypeUnit, Integer> toTrain = getSelectedUnits();
        String reasonsFailure = checkTraining(toTrain);
        if (!reasonsFailure.isEmpty()) {
            // trim drops the final newline; the snackbar allows up to 15 lines for the list.
            snackBarMaker(reasonsFailure.trim(), 0);
        } else if (waitingFirestoreReply != 0) {
            snackBarMaker("Please wait a moment and try again.", 0);
        } else {
            waitingFirestoreReply++;
            // The counter stays raised until the commit settles, which blocks a second training
            // and leaving the screen.
            queueTraining(userPlayerRef, toTrain).addOnCompleteListener(task -> {
                waitingFirestoreReply--;
                if (task.isSuccessful()) {
                    snackBarMaker("You have started training " + unitsString(toTrain) + ".", 0);
                } else {
                    Log.w(TAG, "trainUnits: Queued Military NOT updated!", task.getException());
                    // The three refreshes redraw the top bar, counts and totals after the failed
                    // commit.
                    snackBarMaker("Training could not be started. Please try again.", 0);
                    refreshGameScreenData();
                    refreshMilitary();
                    updateRequirements();
                }
            });
            // setProgress also calls each row's onProgressChanged, which resets its train count
            // and totals.
            for (SeekBar seekBar : unitSeekbars) {
                seekBar.setProgress(0);
            }
            // Redraws right away from the values queueTraining has already charged.
            refreshGameScreenData();
            refreshMilitary();
            updateRequirements();
        }
    }

    /**
     * Shows each row's owned count, with the queued count beside it when units are in training.
     */
    private void refreshMilitary() {
        for (int i = 0; i < units.size(); i++) {
            int queued = getQueued(units.get(i));
            // For example, 12 owned and 5 in training shows "12 (+5)".
            unitCounts[i].setText(queued > 0 ? getOwned(units.get(i)) + " (+" + queued + ")" : String.valueOf(getOwned(units.get(i))));
        }
    }

    /**
     * Gold, weapons and housing of the current selection. The race's weapons and mount fill the
     * two weapon columns, four to a column, each as needed / held.
     */
    private void updateRequirements() {
        // Nothing to show when onCreate bailed out before filling units.
        if (units.isEmpty()) {
            return;
        }
        LinkedHashMap<TypeUnit, Integer> toTrain = getSelectedUnits();
        binding.goldReqWeapons.setText(StringController.bigNumberString(String.valueOf(getGoldRequired(toTrain))));
        LinkedHashMap<TypeWeapon, Integer> weaponsRequired = getWeaponsRequired(toTrain);
        ArrayList<TypeWeapon> raceWeapons = DataWeapon.getRaceWeapons(PlayerAccount.player_race);
        // The mount goes last, after the race's weapons.
        raceWeapons.add(DataWeapon.getMount(PlayerAccount.player_race));
        String names1 = "", counts1 = "", names2 = "", counts2 = "";
        for (int i = 0; i < raceWeapons.size(); i++) {
            TypeWeapon weapon = raceWeapons.get(i);
            String name = StringController.titleStyleCapitals(weapon.toString()) + "\n";
            // For example, 20 swords needed with 35 held shows "20 / 35".
            String count = weaponsRequired.getOrDefault(weapon, 0) + " / " + PlayerAccount.player_weapons_obj.player_weapons.getOrDefault(weapon, 0) + "\n";
            // The first four entries fill column one and the rest fill column two.
            if (i < 4) {
                names1 += name;
                counts1 += count;
            } else {
                names2 += name;
                counts2 += count;
            }
        }
        // trim removes each column's trailing newline.
        binding.weaponReqCol1.setText(names1.trim());
        binding.weapon1Count.setText(counts1.trim());
        binding.weaponReqCol2.setText(names2.trim());
        binding.weapon2Count.setText(counts2.trim());
        // The housing left after the current selection, shown as 0 rather than a negative number.
        binding.remainingTroopHousing.setText(String.valueOf(Math.max(getRemainingHousing() - getHousingRequired(toTrain), 0)));
    }

    /**
     * Fills the information of one unit, shared by the unit popup here and UnitsScreen's pages.
     */
    static void fillUnitInformation(TypeUnit unit, TextView name, TextView description, TextView goldCost,
                                    TextView goldUpkeep, TextView foodUpkeep, TextView weaponCost,
                                    TextView combatStatsTitles, TextView combatStats) {
        name.setText(StringController.titleStyleCapitals(unit.toString()));
        description.setText(DataMilitary.getUnitDescription(PlayerAccount.player_race, unit));
        goldCost.setText(DataMilitary.getGoldCost(PlayerAccount.player_race, unit) + " gold");
        goldUpkeep.setText(DataMilitary.getGoldUpkeep(PlayerAccount.player_race, unit) + " gold");
        foodUpkeep.setText(DataMilitary.getFoodUpkeep(PlayerAccount.player_race, unit) + " food");
        // Reuses getWeaponsRequired for a single unit, so a weapon carried twice shows as 2.
        HashMap<TypeUnit, Integer> one = new HashMap<>();
        one.put(unit, 1);
        String weapons = "";
        for (Map.Entry<TypeWeapon, Integer> weapon : getWeaponsRequired(one).entrySet()) {
            weapons += weapon.getValue() + " " + StringController.titleStyleCapitals(weapon.getKey().toString()) + "\n";
        }
        weaponCost.setText(weapons.trim());
        // The five titles match, line for line, the five stats set below.
        combatStatsTitles.setText("Melee\nDefense\nLong Range\nMid Range\nShort Range");
        combatStats.setText(DataMilitary.getMelee(PlayerAccount.player_race, unit) + "\n"
                + DataMilitary.getDefense(PlayerAccount.player_race, unit) + "\n"
                + DataMilitary.getLongRanged(PlayerAccount.player_race, unit) + "\n"
                + DataMilitary.getMidRanged(PlayerAccount.player_race, unit) + "\n"
                + DataMilitary.getShortRanged(PlayerAccount.player_race, unit));
    }

    private void showUnitPopup(TypeUnit unit, View anchor) {
        MilitaryPopUpBinding popupBinding = MilitaryPopUpBinding.inflate(getLayoutInflater());
        popupView = popupBinding.getRoot();
        // Created focusable, so a touch outside the popup or the back key also dismisses it.
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        fillUnitInformation(unit, popupBinding.unitPopUp, popupBinding.unitPopUpDescription, popupBinding.unitPopUpGoldCost,
                popupBinding.unitPopUpGoldUpkeep, popupBinding.unitPopUpFoodUpkeep, popupBinding.unitWeaponCost,
                popupBinding.unitCombatStatsTitles, popupBinding.unitCombatStats);
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // Any touch on the popup's background closes it.
        popupView.setOnTouchListener((view, event) -> {
            popupWindow.dismiss();
            return true;
        });
    }

    /**
     * The queued units of the race, one row each, as the essence shop's queue viewer shows them.
     */
    static PopupWindow showQueuedMilitary(Activity activity, View anchor) {
        QueuedMilitaryPopupBinding popupBinding = QueuedMilitaryPopupBinding.inflate(activity.getLayoutInflater());
        // Spans the width of the screen, with its height set by its six rows.
        PopupWindow queuedWindow = new PopupWindow(popupBinding.getRoot(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        TextView[] names = {popupBinding.unit1QueuedPopup, popupBinding.unit2QueuedPopup, popupBinding.unit3QueuedPopup,
                popupBinding.unit4QueuedPopup, popupBinding.unit5QueuedPopup, popupBinding.unit6QueuedPopup};
        TextView[] counts = {popupBinding.unit1QueuedEdit, popupBinding.unit2QueuedEdit, popupBinding.unit3QueuedEdit,
                popupBinding.unit4QueuedEdit, popupBinding.unit5QueuedEdit, popupBinding.unit6QueuedEdit};
        ArrayList<TypeUnit> raceUnits = getRaceUnits();
        // Row i of the popup shows the race's unit i with its queued count.
        for (int i = 0; i < raceUnits.size(); i++) {
            names[i].setText(StringController.titleStyleCapitals(raceUnits.get(i).toString()));
            counts[i].setText(String.valueOf(getQueued(raceUnits.get(i))));
        }
        queuedWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        popupBinding.getRoot().setOnTouchListener((view, event) -> {
            queuedWindow.dismiss();
            return true;
        });
        // Returned so the caller can keep it and dismiss it later.
        return queuedWindow;
    }

    private void openUnitsScreen(int unitTab) {
        // Leaving waits until no request is pending; otherwise the player is asked to try again.
        if (waitingFirestoreReply == 0) {
            prepForNewIntent();
            Intent intent = new Intent(this, UnitsScreen.class);
            intent.putExtra("this_player", this_player);
            // The row index chooses which unit tab UnitsScreen opens.
            intent.putExtra("unit", unitTab);
            startActivity(intent);
            finish();
        } else {
            snackBarMaker("Please wait a moment and try again.", 0);
        }
    }

    @Override
    protected void onRestart() {
        // onStop has already cancelled pending tasks and the scoped listeners are detached, so a
        // return to this screen goes straight to the game screen.
        super.onRestart();
        prepForNewIntent();
        openGameScreen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open popup, so none stays on screen after the activity pauses.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Every stop cancels pending reopen tasks and shuts the executor down.
        prepForNewIntent();
    }

    public void prepForNewIntent() {
        // cancel(false) lets a task that is already running finish.
        for (Map.Entry<Object, ScheduledFuture<?>> entry : scheduledFutures.entrySet()) {
            entry.getValue().cancel(false);
        }
        scheduledFutures.clear();
        // After shutdown the executor takes no new tasks; delayedOpenIntent creates a new one when
        // needed.
        executor.shutdown();
    }

    private void refreshGameScreenData() {
        try {
            // A failure here sends the player back to the game screen.
            updateTopBar(binding.textviewCastles, binding.textviewLand, binding.textviewPopulation, binding.textviewKingdomStrength,
                    binding.playerGold, binding.playerWood, binding.playerIron, binding.playerFood);
        } catch (Exception e) {
            prepForNewIntent();
            openGameScreen();
        }
    }

    /**
     * Also fills the top bars of UnitsScreen and WeaponsScreen.
     */
    static void updateTopBar(TextView castles_tv, TextView land_tv, TextView population_tv,
                             TextView kingdom_strength_tv, TextView player_gold_tv,
                             TextView player_wood_tv, TextView player_iron_tv, TextView player_food_tv) {
        try {
            // Castles and land are formatted with %d in the device's locale.
            castles_tv.setText("Castles: " + String.format(Locale.getDefault(), "%d", PlayerAccount.player_land_castles_obj.getPlayer_castles()));
            land_tv.setText("Land: " + String.format(Locale.getDefault(), "%d", PlayerAccount.player_land_castles_obj.getPlayer_land()));
            population_tv.setText("Pop: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_population_obj.getCurrent_population())));
            int kingdom_strength = PlayerAccount.kingdom_strength;
            // Read after the stored value is saved, because updateKS overwrites
            // PlayerAccount.kingdom_strength.
            int new_kingdom_strength = updateKS();
            // A fresh positive strength is shown formatted, otherwise the last stored one.
            if (new_kingdom_strength > 0) {
                kingdom_strength_tv.setText("KS: " + StringController.bigNumberString(String.valueOf(new_kingdom_strength)));
            } else if (kingdom_strength > 0) {
                kingdom_strength_tv.setText("KS: " + kingdom_strength);
            }
            player_gold_tv.setText("Gold: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_gold)));
            player_wood_tv.setText("Wood: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_wood)));
            player_iron_tv.setText("Iron: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_iron)));
            player_food_tv.setText("Food: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_food)));
        } catch (Exception e) {
            // Any failure is logged; views already set keep their new text.
            Log.d("Military Screen", "updateTopBar: ******************\nFailed updateTopBar in Military \n*****************", e);
        }
    }

    private static int updateKS() {
        int ks = 0;
        try {
            // When the calculation throws, 0 is returned and the stored strength is left
            // unchanged.
            ks = PlayerAccount.player_land_castles_obj.getKingdomStrength();
            PlayerAccount.kingdom_strength = ks;
        } catch (Exception ignored) {
        }
        return ks;
    }

    ///*** SNACKBAR STATEMENTS***/
    public void snackBarMaker(String message, int time_length) {
        // Messages on this screen appear over the military layout.
        snackBarMaker(binding.militaryLayout, message, time_length);
    }

    /**
     * Also shows the messages of UnitsScreen and WeaponsScreen, at the top of their layouts.
     */
    static void snackBarMaker(View back_view, String message, int time_length) {
        Snackbar mySnackBar;
        // A time_length of 0 shows the bar for 5000 ms. Any other value shows it for 10000 ms.
        mySnackBar = Snackbar.make(back_view, message, time_length == 0 ? 5000 : 10000)
                .setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        // Up to 15 lines, so the list of failures from checkTraining fits, shown centred at the
        // top of the layout.
        View snackView = mySnackBar.getView();
        TextView textView = snackView.findViewById(R.id.snackbar_text);
        textView.setMaxLines(15);
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) snackView.getLayoutParams();
        param.gravity = Gravity.TOP;
        snackView.setLayoutParams(param);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mySnackBar.show();
    }

    /**
     * Polls every 500 ms through openGameScreen until no Firestore request is pending.
     */
    public class delayedOpenIntent implements Runnable {
        /**
         * The task schedules itself when constructed; the executor may have been shut down by
         * prepForNewIntent, so a new one is made first.
         */
        public delayedOpenIntent() {
            if (executor.isShutdown()) {
                executor = new ScheduledThreadPoolExecutor(1);
                executor.setRemoveOnCancelPolicy(true);
            }
            ScheduledFuture<?> future = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            // Kept so that prepForNewIntent can cancel the task before it runs.
            scheduledFutures.put(this, future);
        }

        @Override
        public void run() {
            // Runs on the executor thread, so openGameScreen is posted to the UI thread; if a
            // request is still pending there, it creates the next delayed task.
            runOnUiThread(MilitaryScreen.this::openGameScreen);
        }
    }

    public void openGameScreen() {
        // Leaves only when no Firestore request is pending.
        if (waitingFirestoreReply == 0) {
            Intent intent = new Intent(this, GameScreen.class);
            startActivity(intent);
            finish();
        } else {
            new delayedOpenIntent();
        }
    }

    public void openLoginActivity() {
        // Cancels pending tasks and stops network callbacks before leaving, so neither can act on
        // this finished activity.
        prepForNewIntent();
        unregisterNetworkCallback();
        this_player = null;
        // With FLAG_ACTIVITY_CLEAR_TOP, if LoginActivity is already in the back stack, the
        // activities above it are closed.
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    private void hideSystemUI() {
        // Enables sticky immersive mode.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every touch before the default handling.
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Claims the start of each gesture so the detector goes on to report taps.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap re-hides the system bars while the action bar is showing.
            if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                hideSystemUI();
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // Flings are consumed and do nothing.
            return true;
        }
    }

    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // The callback follows the default network, so losing it sends the player to login.
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also runs after openLoginActivity; the callback is null by then, so it is not
        // unregistered a second time.
        unregisterNetworkCallback();
    }

    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            // Cleared so later calls skip unregistering.
            networkCallback = null;
        }
    }
}
