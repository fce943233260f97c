/*
 * Shows one swipeable page per unit of the player's race and lets the player queue more of the
 * selected unit or dismiss some of it. onCreate checks the player state, labels the tabs, builds
 * the pager and reads the training queue once. onStart then attaches Firestore snapshot listeners,
 * which merge each document into PlayerAccount's static maps and refresh the pages, the
 * requirement panel and the top bar. The waitingFirestoreReply counter is shared by every request:
 * training, dismissing and leaving for GameScreen only proceed at 0, and leaving otherwise polls
 * on the single-thread executor until the count drops. Losing the network, or a login key that no
 * longer matches, sends the player to LoginActivity.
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.DATA.TypeWeapon;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.databinding.ActivityUnitsBinding;
import com.evvitra.strife.databinding.DismissMilitaryPopupBinding;
import com.evvitra.strife.databinding.FragmentUnitBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One page per unit of the player's race, opened from a unit's count on MilitaryScreen (the
 * "unit" extra picks the tab). A page shows the unit, and the bar below trains more of it or,
 * through the dismiss button, sends some of it away: dismissed units leave the army and bring
 * back half of their weapons, as units converted by a race change do.
 */
public class UnitsScreen extends AppCompatActivity {

    private final String TAG = "Units Screen";
    private GestureDetectorCompat mGestureDetector;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Holds whichever popup opened last, the queued-units popup or the dismiss popup, so onPause
     * and onStop can close it.
     */
    PopupWindow popupWindow;
    View popupView;
    /**
     * Comes from the "this_player" intent extra; null means the screen was opened without a player
     * and goes back to GameScreen.
     */
    PlayerAccount this_player;
    public FirebaseFirestore db;
    /**
     * Static, so these are shared by every instance and are reset on each onCreate.
     */
    public static FirebaseUser user;
    public static CollectionReference userPlayerRef;
    private ListenerRegistration generalListener;
    private ListenerRegistration militaryListener;
    private ListenerRegistration queuedMilitaryListener;
    private ListenerRegistration weaponsListener;
    /**
     * Count of Firestore requests still awaiting a callback. Units are trained or dismissed, and
     * the screen is left, only while it is 0.
     */
    public int waitingFirestoreReply;
    private ActivityUnitsBinding binding;
    /**
     * Units of the player's race in tab order: tab i and pager page i both show units.get(i).
     */
    private ArrayList<TypeUnit> units = new ArrayList<>();
    /**
     * The unit of the selected tab, which the bar trains and the dismiss button dismisses.
     */
    TypeUnit currentUnit;

    /**
     * One thread runs the delayed openGameScreen retries; prepForNewIntent shuts it down and
     * delayedOpenIntent creates a new one when needed.
     */
    ScheduledThreadPoolExecutor executor;
    /**
     * Maps each pending delayedOpenIntent to its future so prepForNewIntent can cancel every retry
     * still waiting.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A lost default network ends the session by going to the login screen; regaining one does
        // nothing extra.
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
        registerNetworkCallback();
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");

        // Remove-on-cancel drops cancelled retries from the executor's queue instead of leaving
        // them queued until their delay ends.
        executor = new ScheduledThreadPoolExecutor(1);
        executor.setRemoveOnCancelPolicy(true);
        scheduledFutures = new HashMap<>();

        binding = ActivityUnitsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();

        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        // All of the player's documents live under <current round>/Kingdoms/<user id>, so a new
        // round reads a separate collection.
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());

        // Without the player, the military object or the race there is nothing to show, so control
        // goes back to GameScreen before any view is wired up.
        if (this_player == null || PlayerAccount.player_military_obj == null || PlayerAccount.player_race == null) {
            prepForNewIntent();
            openGameScreen();
            return;
        }
        units = MilitaryScreen.getRaceUnits();
        // Clamps the requested tab into the list: with 5 units, an extra of 7 gives tab 4 and -1
        // gives tab 0.
        int unitTab = Math.min(Math.max(getIntent().getIntExtra("unit", 0), 0), units.size() - 1);
        currentUnit = units.get(unitTab);

        binding.buttonGameScreen.setOnClickListener(view -> openGameScreen());
        // The popup is kept in popupWindow so that pausing the screen also closes it.
        binding.queuedObjectButton.setOnClickListener(anchor -> popupWindow = MilitaryScreen.showQueuedMilitary(this, anchor));
        binding.buttonQueueMilitary.setOnClickListener(anchor -> trainUnits());
        binding.dismissButton.setOnClickListener(this::showDismissPopup);

        TabLayout tabLayout = binding.unitTabs;
        ViewPager unitViewPager = binding.unitViewPager;
        // Labels only as many tabs as exist both in the layout and in the unit list; unlabelled
        // extra tabs keep their layout text.
        for (int i = 0; i < units.size() && i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setText(StringController.titleStyleCapitals(units.get(i).toString()));
        }
        // The page count follows the layout's tab count rather than the unit list, which is why
        // fillUnit skips pages that have no unit.
        unitViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        // Keeps up to five pages on each side alive, so refreshUnitPages can update them while
        // they are off screen.
        unitViewPager.setOffscreenPageLimit(5);
        //keep the tabs and the pager in sync
        unitViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Swiping changes currentUnit and resets the bar; without this the bar would keep training
        // the unit of the previous page.
        unitViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectUnit(position);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                unitViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.unitQueueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.unitTrainCount.setText(String.valueOf(progress));
                updateRequirements();
            }

            // The most the player can train is worked out when a drag begins, from the resources
            // held now.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // SeekBar clamps progress to the new max, so a count above what can now be
                // afforded drops to the max.
                seekBar.setMax(MilitaryScreen.getMaxTrainable(currentUnit));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.rightArrow.setOnClickListener(view -> {
            // The max is recomputed before stepping, because resources may have changed since the
            // last drag; at the max the step has no effect, since the bar clamps the progress.
            binding.unitQueueSeekbar.setMax(MilitaryScreen.getMaxTrainable(currentUnit));
            binding.unitQueueSeekbar.setProgress(binding.unitQueueSeekbar.getProgress() + 1);
        });
        binding.leftArrow.setOnClickListener(view -> {
            // Keeps the count from going below zero.
            if (binding.unitQueueSeekbar.getProgress() > 0) {
                binding.unitQueueSeekbar.setProgress(binding.unitQueueSeekbar.getProgress() - 1);
            }
        });

        unitViewPager.setCurrentItem(unitTab);
        // Called directly because the pager raises no page-selected event when the starting item
        // is already page 0.
        selectUnit(unitTab);
        refreshGameScreenData();
        // Counts as a pending reply, so the screen cannot be left before the queue has been read.
        getTraining();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // units stays empty when onCreate left early, so this guards the same missing state before
        // any listener is attached.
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
                // putAll merges instead of replacing, so any key missing from the new snapshot
                // keeps its earlier value.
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
                PlayerAccount.playerMilitarySnapshot.putAll(snapshot.getData());
                // Both pages and requirements are redrawn, because owned counts feed the page text
                // as well as the housing left.
                PlayerAccount.player_military_obj.updateMilitary();
                refreshUnitPages();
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
                // Queued counts change both the "In training" line on each page and what can still
                // be trained.
                MilitaryScreen.readQueuedMilitary(snapshot.getData());
                refreshUnitPages();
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
                // Weapon stock sets the "held" side of each needed / held pair, so only the
                // requirement panel needs redrawing.
                PlayerAccount.player_weapons_obj.updateWeapons();
                updateRequirements();
            }
        });
    }

    /**
     * Reads the queue before anything can be trained, so "Last Collection" is known.
     */
    private void getTraining() {
        // Raised before the request is sent and lowered in the callback on both the success and
        // the failure path, so the counter always returns to where it was.
        waitingFirestoreReply++;
        userPlayerRef.document("Queued Military").get().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult().exists()) {
                MilitaryScreen.readQueuedMilitary(task.getResult().getData());
                refreshUnitPages();
            } else {
                Log.d(TAG, "Unable to fetch queued units!", task.getException());
            }
            waitingFirestoreReply--;
        });
    }

    private void selectUnit(int position) {
        // Every tab change starts from a count of 0 against a max computed for the new unit.
        currentUnit = units.get(position);
        binding.unitQueueSeekbar.setMax(MilitaryScreen.getMaxTrainable(currentUnit));
        binding.unitQueueSeekbar.setProgress(0);
        // Set by hand because setProgress(0) triggers no change event when the progress is already
        // 0, so the label and requirements would stay stale.
        binding.unitTrainCount.setText("0");
        updateRequirements();
    }

    /**
     * Wraps the single selected unit in the map form that the MilitaryScreen cost and check
     * helpers take.
     */
    private LinkedHashMap<TypeUnit, Integer> getSelectedUnits() {
        LinkedHashMap<TypeUnit, Integer> toTrain = new LinkedHashMap<>();
        toTrain.put(currentUnit, binding.unitQueueSeekbar.getProgress());
        return toTrain;
    }

    /**
     * Gold, weapons and housing of the selected count. The unit's weapons fill the two weapon
     * columns, two to a column, each as needed / held.
     */
    private void updateRequirements() {
        if (currentUnit == null) {
            return;
        }
        LinkedHashMap<TypeUnit, Integer> toTrain = getSelectedUnits();
        binding.goldReqWeapons.setText(StringController.bigNumberString(String.valueOf(MilitaryScreen.getGoldRequired(toTrain))));
        // One unit of currentUnit is used only to list which weapons the unit uses, so every
        // weapon row appears even when the count is 0; the needed numbers come from
        // weaponsRequired for the chosen count.
        HashMap<TypeUnit, Integer> one = new HashMap<>();
        one.put(currentUnit, 1);
        LinkedHashMap<TypeWeapon, Integer> weaponsRequired = MilitaryScreen.getWeaponsRequired(toTrain);
        String names1 = "", counts1 = "", names2 = "", counts2 = "";
        int i = 0;
        for (TypeWeapon weapon : MilitaryScreen.getWeaponsRequired(one).keySet()) {
            String name = StringController.titleStyleCapitals(weapon.toString()) + "\n";
            String count = weaponsRequired.get(weapon) + " / " + PlayerAccount.player_weapons_obj.player_weapons.getOrDefault(weapon, 0) + "\n";
            // For a unit using three weapons, the first two go to column one and the third to
            // column two.
            if (i < 2) {
                names1 += name;
                counts1 += count;
            } else {
                names2 += name;
                counts2 += count;
            }
            i++;
        }
        binding.weaponReqCol1.setText(names1.trim());
        binding.unit1Count.setText(counts1.trim());
        binding.weaponReqCol2.setText(names2.trim());
        binding.unit2Count.setText(counts2.trim());
        // Shown as zero rather than negative: with 10 housing left and 15 needed, 0 is displayed.
        binding.remainingTroopHousing.setText(String.valueOf(Math.max(MilitaryScreen.getRemainingHousing() - MilitaryScreen.getHousingRequired(toTrain), 0)));
    }

    private void trainUnits() {
        LinkedHashMap<TypeUnit, Integer> toTrain = getSelectedUnits();
        String reasonsFailure = MilitaryScreen.checkTraining(toTrain);
        // Rule failures are reported before the pending-request check, so the player sees why the
        // training is invalid even while a request is still waiting.
        if (!reasonsFailure.isEmpty()) {
            snackBarMaker(reasonsFailure.trim(), 0);
        } else if (waitingFirestoreReply != 0) {
            snackBarMaker("Please wait a moment and try again.", 0);
        } else {
            // The counter blocks a second training, a dismissal and leaving until this write is
            // answered.
            waitingFirestoreReply++;
            MilitaryScreen.queueTraining(userPlayerRef, toTrain).addOnCompleteListener(task -> {
                waitingFirestoreReply--;
                if (task.isSuccessful()) {
                    snackBarMaker("You have started training " + MilitaryScreen.unitsString(toTrain) + ".", 0);
                } else {
                    Log.w(TAG, "trainUnits: Queued Military NOT updated!", task.getException());
                    snackBarMaker("Training could not be started. Please try again.", 0);
                    // After a failed write the panels are redrawn again from current state, so
                    // they no longer show the training that was attempted.
                    refreshGameScreenData();
                    refreshUnitPages();
                    updateRequirements();
                }
            });
            // Runs right after the write is sent without waiting for its result; resetting to 0
            // also redraws the count label and requirements through the bar's listener.
            binding.unitQueueSeekbar.setProgress(0);
            refreshGameScreenData();
            refreshUnitPages();
            updateRequirements();
        }
    }

    /**
     * Half of every weapon the dismissed units carried comes back, rounded down.
     */
    static LinkedHashMap<TypeWeapon, Integer> getWeaponsRecovered(TypeUnit unit, int toDismiss) {
        HashMap<TypeUnit, Integer> dismissed = new HashMap<>();
        dismissed.put(unit, toDismiss);
        // If getWeaponsRequired reports 5 of a weapon for the dismissed count, 5 / 2 = 2 come
        // back, because integer division rounds down; a single unit needing 1 gives back 0.
        LinkedHashMap<TypeWeapon, Integer> weaponsRecovered = MilitaryScreen.getWeaponsRequired(dismissed);
        for (Map.Entry<TypeWeapon, Integer> weapon : weaponsRecovered.entrySet()) {
            weapon.setValue(weapon.getValue() / 2);
        }
        return weaponsRecovered;
    }

    private void showDismissPopup(View anchor) {
        DismissMilitaryPopupBinding popupBinding = DismissMilitaryPopupBinding.inflate(getLayoutInflater());
        popupView = popupBinding.getRoot();
        // The last argument makes the popup focusable, so it takes touches and the back key until
        // it is dismissed.
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // Captured now, so switching tabs while the popup is open does not change which unit gets
        // dismissed.
        final TypeUnit unit = currentUnit;
        popupBinding.unitImagePopup.setImageDrawable(DataMilitary.getUnitImage(this, unit));
        popupBinding.dismissMilitaryText.setText("Dismiss " + StringController.titleStyleCapitals(unit.toString()));
        popupBinding.dismissPopUpDescription.setText("Dismissed units leave your army and return half of their weapons to your armory.");
        // The bar can go up to the count owned when the popup opens; dismissUnits checks this
        // again against the count at the moment of the tap.
        popupBinding.unitDismissSeekbarPopup.setMax(MilitaryScreen.getOwned(unit));
        popupBinding.unitDismissCount.setText("0");
        popupBinding.dismissPopUpWeapons.setText("");
        popupBinding.unitDismissSeekbarPopup.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                popupBinding.unitDismissCount.setText(String.valueOf(progress));
                String weapons = "";
                // The weapon list is rebuilt on every change, so the popup always shows what the
                // current count would return.
                for (Map.Entry<TypeWeapon, Integer> weapon : getWeaponsRecovered(unit, progress).entrySet()) {
                    weapons += weapon.getValue() + " " + StringController.titleStyleCapitals(weapon.getKey().toString()) + "\n";
                }
                popupBinding.dismissPopUpWeapons.setText(weapons.trim());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        popupBinding.rightArrowDismiss.setOnClickListener(view ->
                popupBinding.unitDismissSeekbarPopup.setProgress(popupBinding.unitDismissSeekbarPopup.getProgress() + 1));
        popupBinding.leftArrowDismiss.setOnClickListener(view -> {
            if (popupBinding.unitDismissSeekbarPopup.getProgress() > 0) {
                popupBinding.unitDismissSeekbarPopup.setProgress(popupBinding.unitDismissSeekbarPopup.getProgress() - 1);
            }
        });
        popupBinding.dismissUnits.setOnClickListener(view -> {
            // The popup closes even when dismissUnits refuses the request; the reason is shown in
            // a snackbar.
            dismissUnits(unit, popupBinding.unitDismissSeekbarPopup.getProgress());
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * Lowers the unit's count in "Player Military" and adds the recovered weapons to "Player
     * Weapons".
     */
    private void dismissUnits(TypeUnit unit, int toDismiss) {
        // The checks run in this order: nothing selected, more than owned, then a request still
        // pending; any failing check leaves all state untouched.
        if (toDismiss <= 0) {
            snackBarMaker("No units were selected to dismiss.", 0);
            return;
        }
        // Owned counts can drop between opening the popup and tapping, because listeners update
        // them meanwhile.
        if (toDismiss > MilitaryScreen.getOwned(unit)) {
            snackBarMaker("You do not have that many " + StringController.titleStyleCapitals(unit.toString()) + ".", 0);
            return;
        }
        if (waitingFirestoreReply != 0) {
            snackBarMaker("Please wait a moment and try again.", 0);
            return;
        }
        // Example: owning 10 and dismissing 3 stores 7 locally and writes 7 under the unit's name;
        // only that field changes because the write merges.
        int remaining = MilitaryScreen.getOwned(unit) - toDismiss;
        PlayerAccount.player_military_obj.player_units.put(unit, remaining);
        HashMap<String, Object> militaryMap = new HashMap<>();
        militaryMap.put(unit.toString(), remaining);

        HashMap<String, Object> weaponsMap = new HashMap<>();
        String recovered = "";
        for (Map.Entry<TypeWeapon, Integer> weapon : getWeaponsRecovered(unit, toDismiss).entrySet()) {
            // Weapons that round down to 0 are left out of the write and of the message.
            if (weapon.getValue() > 0) {
                // Writes the new absolute total computed from the local count, not an increment,
                // so a stale local count is written back as the total.
                int weapons = PlayerAccount.player_weapons_obj.player_weapons.getOrDefault(weapon.getKey(), 0) + weapon.getValue();
                PlayerAccount.player_weapons_obj.player_weapons.put(weapon.getKey(), weapons);
                weaponsMap.put(weapon.getKey().toString(), weapons);
                recovered += "\n" + weapon.getValue() + " " + StringController.titleStyleCapitals(weapon.getKey().toString());
            }
        }
        if (!weaponsMap.isEmpty()) {
            // This write is not counted in waitingFirestoreReply and has no completion handler;
            // only the military write below gates other actions and shows the result.
            userPlayerRef.document("Player Weapons").set(weaponsMap, SetOptions.merge());
        }
        final String message = "You have dismissed " + toDismiss + " " + StringController.titleStyleCapitals(unit.toString()) + "."
                + (recovered.isEmpty() ? "" : "\nWeapons recovered:" + recovered);
        waitingFirestoreReply++;
        userPlayerRef.document("Player Military").set(militaryMap, SetOptions.merge()).addOnCompleteListener(task -> {
            waitingFirestoreReply--;
            if (task.isSuccessful()) {
                snackBarMaker(message, 0);
            } else {
                Log.w(TAG, "dismissUnits: Player Military NOT updated!", task.getException());
            }
        });
        // Pages and requirements are redrawn from the local counts at once, before Firestore
        // answers.
        refreshUnitPages();
        updateRequirements();
    }

    /**
     * Refills every unit page that has been created, after the counts changed.
     */
    private void refreshUnitPages() {
        // Only fragments the manager currently holds are visited; pages never created get their
        // data when their view is first built.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UnitFragment) {
                ((UnitFragment) fragment).fillUnit();
            }
        }
    }

    public static class PagerAdapter extends FragmentPagerAdapter {

        private int numOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            // Only the visible page reaches the resumed state; the others stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.numOfTabs = NumOfTabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page receives only its index; the unit itself is looked up again every time the
            // page fills.
            return UnitFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return numOfTabs;
        }
    }

    /**
     * The page of one unit: its picture, how many the player has and has in training, its costs,
     * upkeep, weapons and combat values.
     */
    public static class UnitFragment extends Fragment {
        private static final String ARG_UNIT = "unit";
        private FragmentUnitBinding unitBinding;

        /**
         * The empty constructor lets the system recreate the fragment, which then gets its tab
         * index back from the arguments bundle.
         */
        public UnitFragment() {
        }

        public static UnitFragment newInstance(int unitTab) {
            UnitFragment fragment = new UnitFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_UNIT, unitTab);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            unitBinding = FragmentUnitBinding.inflate(inflater, container, false);
            fillUnit();
            return unitBinding.getRoot();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Clearing the binding makes fillUnit a no-op once the view is gone, since
            // refreshUnitPages can still reach a fragment whose view was destroyed.
            unitBinding = null;
        }

        void fillUnit() {
            ArrayList<TypeUnit> raceUnits = MilitaryScreen.getRaceUnits();
            // Missing arguments fall back to the first unit; an index past the unit list leaves
            // the page blank.
            int unitTab = getArguments() == null ? 0 : getArguments().getInt(ARG_UNIT);
            if (unitBinding == null || unitTab >= raceUnits.size()) {
                return;
            }
            TypeUnit unit = raceUnits.get(unitTab);
            unitBinding.unitImage.setImageDrawable(DataMilitary.getUnitImage(requireContext(), unit));
            unitBinding.unitCount.setText("Current: " + MilitaryScreen.getOwned(unit) + "\nIn training: " + MilitaryScreen.getQueued(unit));
            MilitaryScreen.fillUnitInformation(unit, unitBinding.unitPopUp, unitBinding.unitPopUpDescription, unitBinding.unitPopUpGoldCost,
                    unitBinding.unitPopUpGoldUpkeep, unitBinding.unitPopUpFoodUpkeep, unitBinding.unitWeaponCost,
                    unitBinding.unitCombatStatsTitles, unitBinding.unitCombatStats);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A screen that was stopped and brought back is not reused: onStop already shut the
        // executor down, so control goes to GameScreen.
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
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Cancels the pending retries when the screen leaves view; if the screen is left while a
        // request is still pending, delayedOpenIntent starts a new executor.
        prepForNewIntent();
    }

    public void prepForNewIntent() {
        for (Map.Entry<Object, ScheduledFuture<?>> entry : scheduledFutures.entrySet()) {
            // cancel(false) does not interrupt a retry that is already running; it only stops the
            // ones still waiting.
            entry.getValue().cancel(false);
        }
        scheduledFutures.clear();
        executor.shutdown();
    }

    private void refreshGameScreenData() {
        try {
            // Any failure while filling the top bar, for example from player data that is not
            // loaded, is treated as an unusable screen and leads back to GameScreen.
            MilitaryScreen.updateTopBar(binding.textviewCastles, binding.textviewLand, binding.textviewPopulation, binding.textviewKingdomStrength,
                    binding.playerGold, binding.playerWood, binding.playerIron, binding.playerFood);
        } catch (Exception e) {
            prepForNewIntent();
            openGameScreen();
        }
    }

    ///*** SNACKBAR STATEMENTS***/
    public void snackBarMaker(String message, int time_length) {
        // time_length is passed to MilitaryScreen.snackBarMaker unchanged; every call in this
        // class passes 0.
        MilitaryScreen.snackBarMaker(binding.activityUnits, message, time_length);
    }

    /**
     * Polls every 500 ms through openGameScreen until no Firestore request is pending.
     */
    public class delayedOpenIntent implements Runnable {
        public delayedOpenIntent() {
            // prepForNewIntent may have shut the executor down, and a shut-down executor rejects
            // new tasks, so a new one is made first.
            if (executor.isShutdown()) {
                executor = new ScheduledThreadPoolExecutor(1);
                executor.setRemoveOnCancelPolicy(true);
            }
            ScheduledFuture<?> future = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            // Keyed by the runnable itself, so each retry gets its own entry; entries are only
            // removed by prepForNewIntent.
            scheduledFutures.put(this, future);
        }

        @Override
        public void run() {
            // The executor thread cannot start activities or touch views, so the retry is posted
            // to the UI thread. If a reply is still pending, openGameScreen creates the next
            // retry.
            runOnUiThread(UnitsScreen.this::openGameScreen);
        }
    }

    public void openGameScreen() {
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
        this_player = null;
        // CLEAR_TOP closes any activities above an existing LoginActivity in the task instead of
        // stacking a new login screen on them.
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
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown is what lets the detector see the rest of the gesture,
            // including taps and flings.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap hides the system bars again only when the action bar is showing.
            if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                hideSystemUI();
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // Flings are consumed and trigger nothing.
            return true;
        }
    }

    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Registered once in onCreate; the callback stays active until
            // unregisterNetworkCallback runs.
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // openLoginActivity may already have unregistered the callback; unregisterNetworkCallback
        // skips it then, because the field is null.
        unregisterNetworkCallback();
    }

    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            // Nulling the field makes a second call a no-op, since unregistering a callback that
            // is not registered throws IllegalArgumentException.
            networkCallback = null;
        }
    }
}
