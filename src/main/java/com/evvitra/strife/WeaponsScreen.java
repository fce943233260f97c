/*
 * Runs the forge screen for one player's kingdom, reading the player, race and armory from static
 * PlayerAccount state and filling seven weapon rows whose seekbars and arrows pick how many of
 * each weapon to forge. Firestore snapshot listeners started in onStart merge the "General",
 * "Player Weapons" and "Queued Weapons" documents into PlayerAccount and redraw held counts, costs
 * and storage. Forging checks the whole selection, deducts gold, wood and iron locally, then
 * commits one batch to "General" and "Queued Weapons", restoring the local values if the commit
 * fails. The waitingFirestoreReply counter gates forging, dismissing and leaving, and
 * openGameScreen retries every 500 ms through a one-thread executor until it reaches zero.
 */
package com.evvitra.strife;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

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
import com.evvitra.strife.DATA.DataWeapon;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeWeapon;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.databinding.ActivityWeaponsBinding;
import com.evvitra.strife.databinding.DismissWeaponsPopupBinding;
import com.evvitra.strife.databinding.QueuedWeaponsPopupBinding;
import com.evvitra.strife.databinding.WeaponPopUpBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Forges the seven weapons of the player's race. Each row has the weapon's name (opens its costs),
 * its description, how many are held, a seekbar with arrows that step it by one, and a dismiss
 * button. Forging pays gold, wood and iron at once and adds the weapons to the "Queued Weapons"
 * document; QueuedWeaponController.collectCraftedWeapons moves them into the armory when the
 * kingdom loads.
 */
public class WeaponsScreen extends AppCompatActivity {

    private final String TAG = "Weapons Screen";
    private GestureDetectorCompat mGestureDetector;
    /**
     * Sends the player to the login screen when the default network is lost; it is set to null
     * once unregistered, so unregistering happens at most once.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Hold the most recently opened popup; each show method replaces both, so onPause and onStop
     * dismiss only the latest one.
     */
    PopupWindow popupWindow;
    View popupView;
    /**
     * Read from the intent extra "this_player"; null makes onCreate and onStart leave for the game
     * screen, and openLoginActivity clears it.
     */
    PlayerAccount this_player;
    public FirebaseFirestore db;
    public static FirebaseUser user;
    /**
     * Set in onCreate to the signed-in user's collection under the current round's "Kingdoms"
     * document; every read and write on this screen goes through it.
     */
    public static CollectionReference userPlayerRef;
    /**
     * Each is registered with addSnapshotListener(this, ...), which ties the listener to this
     * activity so Firestore removes it when the activity stops.
     */
    private ListenerRegistration generalListener;
    private ListenerRegistration weaponsListener;
    private ListenerRegistration queuedWeaponsListener;
    /**
     * Count of Firestore requests still awaiting a callback. Weapons are forged or dismissed, and
     * the screen is left, only while it is 0.
     */
    public int waitingFirestoreReply;
    private ActivityWeaponsBinding binding;
    /**
     * The race's seven weapons in row order. Mounts come from the pasture, not the forge.
     */
    private ArrayList<TypeWeapon> weapons = new ArrayList<>();
    /**
     * Index i of every row array belongs to weapons.get(i), so the seven bindings must stay in the
     * same order in each array.
     */
    private TextView[] weaponNames;
    private TextView[] weaponCurrents;
    private TextView[] weaponDescriptions;
    private SeekBar[] weaponSeekbars;
    private TextView[] weaponForgeCounts;

    /**
     * Single-thread scheduler for delayedOpenIntent; scheduledFutures maps each pending runnable
     * to its future so prepForNewIntent can cancel them all. The map is static and replaced in
     * each onCreate.
     */
    ScheduledThreadPoolExecutor executor;
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
            }

            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                // Losing the default network ends the session and returns to the login screen.
                openLoginActivity();
            }
        };
        registerNetworkCallback();
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");

        executor = new ScheduledThreadPoolExecutor(1);
        // A cancelled delayed task leaves the queue at once instead of waiting there until its
        // delay runs out.
        executor.setRemoveOnCancelPolicy(true);
        scheduledFutures = new HashMap<>();

        binding = ActivityWeaponsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();

        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Path is <current round>/Kingdoms/<uid>, with one document per part of the kingdom
        // ("General", "Player Weapons", "Queued Weapons", "Login Token").
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());

        weaponNames = new TextView[]{binding.weapon1, binding.weapon2, binding.weapon3, binding.weapon4,
                binding.weapon5, binding.weapon6, binding.weapon7};
        weaponCurrents = new TextView[]{binding.weapon1Current, binding.weapon2Current, binding.weapon3Current,
                binding.weapon4Current, binding.weapon5Current, binding.weapon6Current, binding.weapon7Current};
        weaponDescriptions = new TextView[]{binding.w1Description, binding.w2Description, binding.w3Description,
                binding.w4Description, binding.w5Description, binding.w6Description, binding.w7Description};
        weaponSeekbars = new SeekBar[]{binding.weapon1forgeSeekbar, binding.weapon2forgeSeekbar, binding.weapon3forgeSeekbar,
                binding.weapon4forgeSeekbar, binding.weapon5forgeSeekbar, binding.weapon6forgeSeekbar, binding.weapon7forgeSeekbar};
        weaponForgeCounts = new TextView[]{binding.weap1forgeCount, binding.weap2forgeCount, binding.weap3forgeCount,
                binding.weap4forgeCount, binding.weap5forgeCount, binding.weap6forgeCount, binding.weap7forgeCount};
        ImageView[] leftArrows = {binding.leftArrowW1, binding.leftArrowW2, binding.leftArrowW3, binding.leftArrowW4,
                binding.leftArrowW5, binding.leftArrowW6, binding.leftArrowW7};
        ImageView[] rightArrows = {binding.rightArrowW1, binding.rightArrowW2, binding.rightArrowW3, binding.rightArrowW4,
                binding.rightArrowW5, binding.rightArrowW6, binding.rightArrowW7};
        ImageView[] dismissButtons = {binding.dismissW1, binding.dismissW2, binding.dismissW3, binding.dismissW4,
                binding.dismissW5, binding.dismissW6, binding.dismissW7};

        // Without a loaded armory there is nothing to forge, so the player goes back to the game
        // screen.
        if (this_player == null || PlayerAccount.player_weapons_obj == null || PlayerAccount.player_race == null) {
            // Cancels pending tasks and stops the executor first; with no request pending
            // openGameScreen then starts GameScreen right away. Returning here leaves weapons
            // empty, so onStart also redirects.
            prepForNewIntent();
            openGameScreen();
            return;
        }
        // The rows below are filled only as far as this list reaches; the view arrays hold seven
        // entries each.
        weapons = DataWeapon.getRaceWeapons(PlayerAccount.player_race);

        binding.buttonGameScreen.setOnClickListener(view -> openGameScreen());
        binding.queuedObjectButton.setOnClickListener(this::showQueuedWeapons);
        binding.buttonQueueWeapons.setOnClickListener(anchor -> forgeWeapons());

        for (int i = 0; i < weapons.size(); i++) {
            // Final copies let each row's listeners capture their own index and weapon.
            final int row = i;
            final TypeWeapon weapon = weapons.get(i);
            weaponNames[i].setText(StringController.titleStyleCapitals(weapon.toString()));
            weaponDescriptions[i].setText(DataWeapon.getDescription(PlayerAccount.player_race, weapon));
            weaponNames[i].setOnClickListener(anchor -> showWeaponPopup(weapon, anchor));
            dismissButtons[i].setOnClickListener(anchor -> showDismissPopup(weapon, anchor));
            // Initial limit from current resources and storage; it is recomputed when a drag
            // begins or the right arrow is tapped.
            weaponSeekbars[i].setMax(getMaxForgeable(weapon));
            weaponSeekbars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Fires for user drags and for programmatic setProgress calls alike, including
                    // the arrows and the reset after forging, so the count label and cost totals
                    // stay in step with every change.
                    weaponForgeCounts[row].setText(String.valueOf(progress));
                    updateRequirements();
                }

                // The most this row can forge is worked out when a drag begins, from the resources
                // the player holds now.
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    seekBar.setMax(getMaxForgeable(weapon));
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            rightArrows[i].setOnClickListener(view -> {
                // The limit is refreshed before stepping up, and SeekBar clamps progress to its
                // max, so at max 3 and progress 3 a tap asks for 4 and stays at 3.
                weaponSeekbars[row].setMax(getMaxForgeable(weapon));
                weaponSeekbars[row].setProgress(weaponSeekbars[row].getProgress() + 1);
            });
            leftArrows[i].setOnClickListener(view -> {
                // Stops at zero so the count never goes below it.
                if (weaponSeekbars[row].getProgress() > 0) {
                    weaponSeekbars[row].setProgress(weaponSeekbars[row].getProgress() - 1);
                }
            });
        }
        // Draws held counts from the cached armory, zero totals and the top bar, then fetches the
        // queue; getCrafting raises waitingFirestoreReply so forging waits for that read.
        refreshWeapons();
        updateRequirements();
        refreshGameScreenData();
        getCrafting();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // weapons is empty only when onCreate bailed out, so the screen leaves instead of starting
        // listeners.
        if (this_player == null || weapons.isEmpty()) {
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
                            // A matching key, or no key held locally, keeps the session.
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
                // putAll merges into the shared map, so fields missing from the new snapshot keep
                // their old values; PlayerAccount.updateGeneral rereads the map before the top bar
                // and costs are redrawn.
                PlayerAccount.playerGeneralSnapshot.putAll(snapshot.getData());
                PlayerAccount.updateGeneral();
                refreshGameScreenData();
                updateRequirements();
            } else {
                Log.d(TAG, "General data is null.");
            }
        });
        //weapons listener
        weaponsListener = userPlayerRef.document("Player Weapons").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Listen for weapons failed.", e);
                return;
            }
            if (snapshot != null && snapshot.exists()) {
                // Same merge for the armory, followed by its reparse through updateWeapons and a
                // redraw of held counts and remaining storage.
                PlayerAccount.playerWeaponsSnapshot.putAll(snapshot.getData());
                PlayerAccount.player_weapons_obj.updateWeapons();
                refreshWeapons();
                updateRequirements();
            }
        });
        //queued weapons listener
        queuedWeaponsListener = userPlayerRef.document("Queued Weapons").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Listen for queued weapons failed.", e);
                return;
            }
            if (snapshot != null && snapshot.exists()) {
                // Counts are only overwritten, never cleared, so a weapon key absent from the
                // snapshot keeps its earlier count.
                readQueuedWeapons(snapshot.getData());
                refreshWeapons();
                updateRequirements();
            }
        });
    }

    /**
     * Reads the queue before anything can be forged, so "Last Collection" is known.
     */
    private void getCrafting() {
        // Raised before the request and lowered in both outcomes, so forging and leaving are held
        // back until the queue, with its "Last Collection", has been read or has failed.
        waitingFirestoreReply++;
        userPlayerRef.document("Queued Weapons").get().addOnCompleteListener(task -> {
            // A missing document or failed read only logs and leaves PlayerAccount.queuedWeapons
            // as it was.
            if (task.isSuccessful() && task.getResult().exists()) {
                readQueuedWeapons(task.getResult().getData());
                refreshWeapons();
            } else {
                Log.d(TAG, "Unable to fetch queued weapons!", task.getException());
            }
            waitingFirestoreReply--;
        });
    }

    /**
     * Same reading as the essence shop's: "Last Collection" is the time forging started from,
     * every other key a weapon with its queued count.
     */
    private static void readQueuedWeapons(Map<String, Object> queuedWeaponMap) {
        for (Map.Entry<String, Object> entry : queuedWeaponMap.entrySet()) {
            if (!"Last Collection".equals(entry.getKey())) {
                // Values are parsed through toString, so a stored whole number 12 becomes "12" and
                // then 12; a non-integer value throws NumberFormatException.
                PlayerAccount.queuedWeapons.put(FirebaseController.getTypeWeapon(entry.getKey()), Integer.parseInt(entry.getValue().toString()));
            } else {
                // Stored in seconds, the unit queueForging writes with
                // Timestamp.now().getSeconds().
                PlayerAccount.lastWeaponCollection = Long.parseLong(entry.getValue().toString());
            }
        }
    }

    private static int getHeld(TypeWeapon weapon) {
        // A weapon absent from the armory map counts as 0.
        return PlayerAccount.player_weapons_obj.player_weapons.getOrDefault(weapon, 0);
    }

    private static int getQueued(TypeWeapon weapon) {
        // A weapon never queued counts as 0.
        return PlayerAccount.queuedWeapons.getOrDefault(weapon, 0);
    }

    /**
     * The storage of the castles and forges less every weapon held or at the forge. Mounts live in
     * the stables and take no storage.
     */
    private int getRemainingStorage() {
        // The capacity comes from DataWeapon given castles, land and the FORGE count. With
        // capacity 100, 30 held and 20 queued, 50 remain; the result can be negative, and callers
        // clamp it.
        int storage = DataWeapon.getMaxWeaponStorage(PlayerAccount.player_land_castles_obj.getPlayer_castles(),
                PlayerAccount.player_land_castles_obj.getPlayer_land(),
                PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.FORGE));
        for (TypeWeapon weapon : weapons) {
            // Both held and queued weapons use storage, so a queued weapon reserves its slot
            // before it is collected.
            storage -= getHeld(weapon) + getQueued(weapon);
        }
        return storage;
    }

    /**
     * Each cost is widened to long before multiplying so a large count cannot overflow int; a cost
     * of 50 times 3 weapons adds 150.
     */
    private static long getGoldRequired(Map<TypeWeapon, Integer> toForge) {
        long gold = 0;
        for (Map.Entry<TypeWeapon, Integer> entry : toForge.entrySet()) {
            gold += (long) DataWeapon.getGoldCost(PlayerAccount.player_race, entry.getKey()) * entry.getValue();
        }
        return gold;
    }

    private static long getWoodRequired(Map<TypeWeapon, Integer> toForge) {
        long wood = 0;
        for (Map.Entry<TypeWeapon, Integer> entry : toForge.entrySet()) {
            wood += (long) DataWeapon.getWoodCost(PlayerAccount.player_race, entry.getKey()) * entry.getValue();
        }
        return wood;
    }

    private static long getIronRequired(Map<TypeWeapon, Integer> toForge) {
        long iron = 0;
        for (Map.Entry<TypeWeapon, Integer> entry : toForge.entrySet()) {
            iron += (long) DataWeapon.getIronCost(PlayerAccount.player_race, entry.getKey()) * entry.getValue();
        }
        return iron;
    }

    /**
     * The most of one weapon the player can forge alone, limited by gold, wood, iron and storage.
     * A resource the weapon does not cost sets no limit.
     */
    private int getMaxForgeable(TypeWeapon weapon) {
        // Negative storage gives 0. Integer division floors each ratio: with 40 storage, 1000 gold
        // at cost 30 (33) and 200 wood at cost 10 (20) and no iron cost, the result is 20. This is
        // per weapon alone; the combined selection is checked in forgeWeapons.
        long max = Math.max(getRemainingStorage(), 0);
        int goldCost = DataWeapon.getGoldCost(PlayerAccount.player_race, weapon);
        int woodCost = DataWeapon.getWoodCost(PlayerAccount.player_race, weapon);
        int ironCost = DataWeapon.getIronCost(PlayerAccount.player_race, weapon);
        if (goldCost > 0) {max = Math.min(max, PlayerAccount.player_resources_obj.player_gold / goldCost);}
        if (woodCost > 0) {max = Math.min(max, PlayerAccount.player_resources_obj.player_wood / woodCost);}
        if (ironCost > 0) {max = Math.min(max, PlayerAccount.player_resources_obj.player_iron / ironCost);}
        // Clamps to 0 if a resource is negative.
        return (int) Math.max(max, 0);
    }

    private LinkedHashMap<TypeWeapon, Integer> getSelectedWeapons() {
        // Insertion order keeps row order, so the success message names weapons in row order; rows
        // at zero are included here and skipped when queueing.
        LinkedHashMap<TypeWeapon, Integer> toForge = new LinkedHashMap<>();
        for (int i = 0; i < weapons.size(); i++) {
            toForge.put(weapons.get(i), weaponSeekbars[i].getProgress());
        }
        return toForge;
    }

    private void forgeWeapons() {
        LinkedHashMap<TypeWeapon, Integer> toForge = getSelectedWeapons();
        int weaponsSelected = 0;
        for (int count : toForge.values()) {
            weaponsSelected += count;
        }
        // Every check runs, so the snackbar lists all failures at once, one per line.
        String reasonsFailure = "";
        // An empty selection skips the resource and storage checks, since they have nothing to
        // measure.
        if (weaponsSelected <= 0) {
            reasonsFailure += "No weapons were selected for forging.\n";
        } else {
            // The resource checks are delegated to the armory object with the full selection map.
            if (!PlayerAccount.player_weapons_obj.checkGold(toForge)) {
                reasonsFailure += "Insufficient gold.\n";
            }
            if (!PlayerAccount.player_weapons_obj.checkWood(toForge)) {
                reasonsFailure += "Insufficient wood.\n";
            }
            if (!PlayerAccount.player_weapons_obj.checkIron(toForge)) {
                reasonsFailure += "Insufficient iron.\n";
            }
            // Storage is checked against the total of all rows, since the per-row limits each
            // assume the whole remaining storage.
            if (getRemainingStorage() < weaponsSelected) {
                reasonsFailure += "Insufficient weapon storage.\n";
            }
        }
        // Validation failures are reported before the pending-request message, so the player first
        // learns what is wrong with the selection itself.
        if (!reasonsFailure.isEmpty()) {
            snackBarMaker(reasonsFailure.trim(), 0);
        } else if (waitingFirestoreReply != 0) {
            snackBarMaker("Please wait a moment and try again.", 0);
        } else {
            queueForging(toForge);
            // Each reset fires onProgressChanged, clearing the row counts and totals before the
            // explicit redraws below.
            for (SeekBar seekBar : weaponSeekbars) {
                seekBar.setProgress(0);
            }
            refreshGameScreenData();
            refreshWeapons();
            updateRequirements();
        }
    }

    /**
     * Pays gold, wood and iron, and adds the weapons to "Queued Weapons". Forging runs from "Last
     * Collection", which is set now when nothing was at the forge.
     */
    private void queueForging(LinkedHashMap<TypeWeapon, Integer> toForge) {
        // Old values are saved so the failure branch can restore the local state that is changed
        // below before the commit.
        final long oldGold = PlayerAccount.player_resources_obj.player_gold;
        final long oldWood = PlayerAccount.player_resources_obj.player_wood;
        final long oldIron = PlayerAccount.player_resources_obj.player_iron;
        final long oldLastCollection = PlayerAccount.lastWeaponCollection;
        final HashMap<TypeWeapon, Integer> oldQueued = new HashMap<>(PlayerAccount.queuedWeapons);
        long newGold = PlayerAccount.player_resources_obj.player_gold - getGoldRequired(toForge);
        long newWood = PlayerAccount.player_resources_obj.player_wood - getWoodRequired(toForge);
        long newIron = PlayerAccount.player_resources_obj.player_iron - getIronRequired(toForge);
        // Resources drop locally before the commit so the top bar shows the cost at once; the
        // General listener later brings the stored values.
        PlayerAccount.player_resources_obj.player_gold = newGold;
        PlayerAccount.player_resources_obj.player_wood = newWood;
        PlayerAccount.player_resources_obj.player_iron = newIron;
        WriteBatch batch = db.batch();
        // The batch is atomic: the resource update and the queue write are stored together or not
        // at all. update needs "General" to exist already.
        batch.update(userPlayerRef.document("General"), "Gold", newGold, "Wood", newWood, "Iron", newIron);

        // Summed across this race's weapons before any new counts are added, to tell whether the
        // forge was idle.
        int queuedBefore = 0;
        for (TypeWeapon weapon : weapons) {
            queuedBefore += getQueued(weapon);
        }
        HashMap<String, Object> queuedMap = new HashMap<>();
        String forged = "";
        for (Map.Entry<TypeWeapon, Integer> entry : toForge.entrySet()) {
            if (entry.getValue() > 0) {
                // The stored value is the new total, not an increment: 5 already queued plus 3
                // selected writes 8.
                int queued = getQueued(entry.getKey()) + entry.getValue();
                PlayerAccount.queuedWeapons.put(entry.getKey(), queued);
                queuedMap.put(entry.getKey().toString(), queued);
                // Builds a list such as "3 X, 2 Y", with a comma only after the first entry.
                forged += (forged.isEmpty() ? "" : ", ") + entry.getValue() + " " + StringController.titleStyleCapitals(entry.getKey().toString());
            }
        }
        // The start time is reset only when the forge was idle or had no known start; otherwise
        // the earlier time is kept, so weapons already queued keep counting from it.
        if (queuedBefore == 0 || PlayerAccount.lastWeaponCollection <= 0) {
            PlayerAccount.lastWeaponCollection = Timestamp.now().getSeconds();
            queuedMap.put("Last Collection", PlayerAccount.lastWeaponCollection);
        }
        final String message = "You have started forging " + forged + ".";
        waitingFirestoreReply++;
        // Merge keeps the other weapon keys and, when not reset above, the stored "Last
        // Collection".
        batch.set(userPlayerRef.document("Queued Weapons"), queuedMap, SetOptions.merge());
        batch.commit().addOnCompleteListener(task -> {
            // Lowered first, in both outcomes, so a failed commit does not block later forging or
            // leaving.
            waitingFirestoreReply--;
            if (task.isSuccessful()) {
                snackBarMaker(message, 0);
            } else {
                Log.w(TAG, "queueForging: Queued Weapons NOT updated!", task.getException());
                PlayerAccount.player_resources_obj.player_gold = oldGold;
                PlayerAccount.player_resources_obj.player_wood = oldWood;
                PlayerAccount.player_resources_obj.player_iron = oldIron;
                PlayerAccount.lastWeaponCollection = oldLastCollection;
                // Clear then putAll puts the queue back exactly as it was, dropping counts this
                // call added.
                PlayerAccount.queuedWeapons.clear();
                PlayerAccount.queuedWeapons.putAll(oldQueued);
                snackBarMaker("Forging could not be started. Please try again.", 0);
                refreshGameScreenData();
                refreshWeapons();
                updateRequirements();
            }
        });
    }

    /**
     * Shows each row's held count, with the count at the forge beside it.
     */
    private void refreshWeapons() {
        for (int i = 0; i < weapons.size(); i++) {
            int queued = getQueued(weapons.get(i));
            // With 12 held and 3 queued the row reads "12 (+3)"; with nothing queued it shows just
            // the held count.
            weaponCurrents[i].setText(queued > 0 ? getHeld(weapons.get(i)) + " (+" + queued + ")" : String.valueOf(getHeld(weapons.get(i))));
        }
    }

    private void updateRequirements() {
        // Listeners can call this after onCreate bailed out, when there are no rows to read.
        if (weapons.isEmpty()) {
            return;
        }
        LinkedHashMap<TypeWeapon, Integer> toForge = getSelectedWeapons();
        int weaponsSelected = 0;
        for (int count : toForge.values()) {
            weaponsSelected += count;
        }
        binding.goldReqWeapons.setText(StringController.bigNumberString(String.valueOf(getGoldRequired(toForge))));
        binding.woodReqWeapons.setText(StringController.bigNumberString(String.valueOf(getWoodRequired(toForge))));
        binding.ironReqWeapons.setText(StringController.bigNumberString(String.valueOf(getIronRequired(toForge))));
        // Storage still free after the current selection, clamped so it never shows below 0.
        binding.remainingWeaponStorage.setText(String.valueOf(Math.max(getRemainingStorage() - weaponsSelected, 0)));
    }

    private void showWeaponPopup(TypeWeapon weapon, View anchor) {
        WeaponPopUpBinding popupBinding = WeaponPopUpBinding.inflate(getLayoutInflater());
        popupView = popupBinding.getRoot();
        // Each show method replaces popupWindow, so the lifecycle methods dismiss only the most
        // recent popup.
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupBinding.weaponPopUp.setText(StringController.titleStyleCapitals(weapon.toString()));
        popupBinding.weaponPopUpGoldCost.setText(DataWeapon.getGoldCost(PlayerAccount.player_race, weapon) + " gold");
        popupBinding.weaponPopUpWoodCost.setText(DataWeapon.getWoodCost(PlayerAccount.player_race, weapon) + " wood");
        popupBinding.weaponPopUpIronCost.setText(DataWeapon.getIronCost(PlayerAccount.player_race, weapon) + " iron");
        popupBinding.weaponPopUpDescription.setText(DataWeapon.getDescription(PlayerAccount.player_race, weapon));
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // Any touch on the popup's background closes it.
        popupView.setOnTouchListener((view, event) -> {
            popupWindow.dismiss();
            return true;
        });
    }

    /**
     * The weapons at the forge, one row each, as the essence shop's queue viewer shows them.
     */
    private void showQueuedWeapons(View anchor) {
        QueuedWeaponsPopupBinding popupBinding = QueuedWeaponsPopupBinding.inflate(getLayoutInflater());
        popupView = popupBinding.getRoot();
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // Name and count views are indexed the same as weapons.
        TextView[] names = {popupBinding.weapon1QueuedPopup, popupBinding.weapon2QueuedPopup, popupBinding.weapon3QueuedPopup,
                popupBinding.weapon4QueuedPopup, popupBinding.weapon5QueuedPopup, popupBinding.weapon6QueuedPopup, popupBinding.weapon7QueuedPopup};
        TextView[] counts = {popupBinding.weapon1QueuedEdit, popupBinding.weapon2QueuedEdit, popupBinding.weapon3QueuedEdit,
                popupBinding.weapon4QueuedEdit, popupBinding.weapon5QueuedEdit, popupBinding.weapon6QueuedEdit, popupBinding.weapon7QueuedEdit};
        for (int i = 0; i < weapons.size(); i++) {
            names[i].setText(StringController.titleStyleCapitals(weapons.get(i).toString()));
            counts[i].setText(String.valueOf(getQueued(weapons.get(i))));
        }
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        popupView.setOnTouchListener((view, event) -> {
            popupWindow.dismiss();
            return true;
        });
    }

    private void showDismissPopup(TypeWeapon weapon, View anchor) {
        DismissWeaponsPopupBinding popupBinding = DismissWeaponsPopupBinding.inflate(getLayoutInflater());
        popupView = popupBinding.getRoot();
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupBinding.dismissWeaponsText.setText("Dismiss " + StringController.titleStyleCapitals(weapon.toString()));
        popupBinding.dismissPopUpDescription.setText("Dismissed weapons are thrown out of your armory for good and free its storage.");
        popupBinding.dismissPopUpWeapons.setText("Held: " + getHeld(weapon));
        // The max is the held count when the popup opens, so the arrows and drag cannot pick more
        // than that.
        popupBinding.weaponDismissSeekbarPopup.setMax(getHeld(weapon));
        popupBinding.weaponDismissCount.setText("0");
        popupBinding.weaponDismissSeekbarPopup.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                popupBinding.weaponDismissCount.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        popupBinding.rightArrowDismiss.setOnClickListener(view ->
                popupBinding.weaponDismissSeekbarPopup.setProgress(popupBinding.weaponDismissSeekbarPopup.getProgress() + 1));
        popupBinding.leftArrowDismiss.setOnClickListener(view -> {
            if (popupBinding.weaponDismissSeekbarPopup.getProgress() > 0) {
                popupBinding.weaponDismissSeekbarPopup.setProgress(popupBinding.weaponDismissSeekbarPopup.getProgress() - 1);
            }
        });
        popupBinding.dismissWeapons.setOnClickListener(view -> {
            // The count is checked again in dismissWeapons, since held counts can change through
            // the weapons listener while the popup is open.
            dismissWeapons(weapon, popupBinding.weaponDismissSeekbarPopup.getProgress());
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * Lowers the weapon's count in "Player Weapons".
     */
    private void dismissWeapons(TypeWeapon weapon, int toDismiss) {
        if (toDismiss <= 0) {
            snackBarMaker("No weapons were selected to dismiss.", 0);
            return;
        }
        // Guards against held counts lowered by a snapshot after the popup opened.
        if (toDismiss > getHeld(weapon)) {
            snackBarMaker("You do not have that many " + StringController.titleStyleCapitals(weapon.toString()) + ".", 0);
            return;
        }
        if (waitingFirestoreReply != 0) {
            snackBarMaker("Please wait a moment and try again.", 0);
            return;
        }
        HashMap<TypeWeapon, Integer> dismissed = new HashMap<>();
        dismissed.put(weapon, toDismiss);
        // The local count is lowered first, so getHeld below reads the new total, which is written
        // as an absolute value: 10 held less 4 dismissed writes 6.
        PlayerAccount.player_weapons_obj.removeWeapon(dismissed);
        HashMap<String, Object> weaponsMap = new HashMap<>();
        weaponsMap.put(weapon.toString(), getHeld(weapon));
        final String message = "You have dismissed " + toDismiss + " " + StringController.titleStyleCapitals(weapon.toString()) + ".";
        waitingFirestoreReply++;
        // Merge writes only this weapon's key; a failure is only logged.
        userPlayerRef.document("Player Weapons").set(weaponsMap, SetOptions.merge()).addOnCompleteListener(task -> {
            waitingFirestoreReply--;
            if (task.isSuccessful()) {
                snackBarMaker(message, 0);
            } else {
                Log.w(TAG, "dismissWeapons: Player Weapons NOT updated!", task.getException());
            }
        });
        // Redrawn at once from the local count, before the write completes.
        refreshWeapons();
        updateRequirements();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this stopped activity always sends the player to the game screen.
        prepForNewIntent();
        openGameScreen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the latest popup so it does not outlive the visible screen.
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
        // Cancels pending delayed opens and stops the executor whenever the screen stops.
        prepForNewIntent();
    }

    public void prepForNewIntent() {
        for (Map.Entry<Object, ScheduledFuture<?>> entry : scheduledFutures.entrySet()) {
            // cancel(false) lets a task already running finish; queued ones are dropped by the
            // remove-on-cancel policy.
            entry.getValue().cancel(false);
        }
        scheduledFutures.clear();
        // After shutdown the executor takes no new tasks; delayedOpenIntent builds a fresh one
        // when needed.
        executor.shutdown();
    }

    private void refreshGameScreenData() {
        try {
            // Any exception while filling the top bar sends the player back to the game screen.
            MilitaryScreen.updateTopBar(binding.textviewCastles, binding.textviewLand, binding.textviewPopulation, binding.textviewKingdomStrength,
                    binding.playerGold, binding.playerWood, binding.playerIron, binding.playerFood);
        } catch (Exception e) {
            prepForNewIntent();
            openGameScreen();
        }
    }

    ///*** SNACKBAR STATEMENTS***/
    public void snackBarMaker(String message, int time_length) {
        // Every call here passes 0 as time_length, handed through unchanged.
        MilitaryScreen.snackBarMaker(binding.weaponsLayout, message, time_length);
    }

    /**
     * Polls every 500 ms through openGameScreen until no Firestore request is pending.
     */
    public class delayedOpenIntent implements Runnable {
        public delayedOpenIntent() {
            // prepForNewIntent may already have shut the executor down, so a fresh one is made
            // before scheduling.
            if (executor.isShutdown()) {
                executor = new ScheduledThreadPoolExecutor(1);
                executor.setRemoveOnCancelPolicy(true);
            }
            ScheduledFuture<?> future = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            // Kept so prepForNewIntent can cancel it.
            scheduledFutures.put(this, future);
        }

        @Override
        public void run() {
            // Runs on the scheduler thread, so starting the activity is moved onto the UI thread.
            runOnUiThread(WeaponsScreen.this::openGameScreen);
        }
    }

    public void openGameScreen() {
        // Leaves only with no Firestore request pending; otherwise it schedules another try in 500
        // ms, which calls back here.
        if (waitingFirestoreReply == 0) {
            Intent intent = new Intent(this, GameScreen.class);
            startActivity(intent);
            finish();
        } else {
            new delayedOpenIntent();
        }
    }

    public void openLoginActivity() {
        prepForNewIntent();
        unregisterNetworkCallback();
        // Clearing the player makes a later onStart leave at once.
        this_player = null;
        // With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing LoginActivity in the task are
        // closed.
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
        // Touches reach the gesture detector first and then the default handling.
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down lets the detector go on to report taps and flings for the
            // same gesture.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap hides the system bars again when the action bar has come back.
            if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                hideSystemUI();
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            return true;
        }
    }

    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // onLost on this callback then fires when the default network goes away.
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After openLoginActivity the callback is already null, so this call does nothing.
        unregisterNetworkCallback();
    }

    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            // Nulling the field makes any later unregister call a no-op rather than unregistering
            // the same callback twice.
            networkCallback = null;
        }
    }
}
