/*
 * Runs one adventure battle for the zone and stage passed in the intent. The screen shows the
 * stage's enemy and fills six unit slots from the player's stored army. When the player presses
 * battle, the seek-bar counts and the chosen strategy go to AdventureBattleScript. The attacker's
 * casualties are then sent to the hospital, and a full victory saves the next stage to Firestore.
 * Two Firestore listeners run while the screen is started: one sends the player to login when the
 * login key stored for this kingdom changes, and one refreshes the slots when the stored army
 * changes. Losing the default network also sends the player to login.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.evvitra.strife.CONTROLLERS.AdventureRankingController;
import com.evvitra.strife.CONTROLLERS.AdventureStages;
import com.evvitra.strife.CONTROLLERS.QueuedMilitaryController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.databinding.AdventureAttackPopupBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * One adventure battle, opened by AdventureScreen at the saved zone and stage. The stage's enemy
 * comes from AdventureStages (its zone is AdventureStages' stage, its stage the level); the player
 * picks units and a strategy on adventure_attack_popup, and AdventureBattleScript.battleScript
 * fights with the zone's bonuses. A win moves the player to the next stage (after the last one,
 * the next zone's first) and into the adventure ranking. Either way the wounded go to the hospital
 * as on the monster map.
 */
public class AdventureZone extends AppCompatActivity {

    /**
     * Static so the listeners and saveProgress can reach them. They are set in onCreate, which
     * always runs before onStart.
     */
    public FirebaseFirestore db;
    public static FirebaseUser user;
    public static CollectionReference userPlayerRef;
    public static DocumentReference userAdventureRef;
    /**
     * Counts Firestore writes still in flight: up before a write, down when it completes.
     */
    public int waitingFirestoreReply;
    /**
     * The account from the launching intent. Its only use here is to pass it to battleScript, and
     * openLoginActivity clears it.
     */
    PlayerAccount this_player;
    private final String TAG = "Adventure Zone";
    private GestureDetectorCompat mGestureDetector;
    private ConnectivityManager.NetworkCallback networkCallback;
    private AdventureAttackPopupBinding binding;

    /**
     * These start from the intent and are advanced after each victory, so they always name the
     * stage now shown rather than the one the screen opened on.
     */
    public int zone = 1;
    public int stage = 1;
    /**
     * Set only by selectStrategy. setStrategyListeners starts it at STANDARD, so it is never null
     * when battle is pressed.
     */
    TypeStrategy attackStrategyChoice;

    /**
     * determineAdventureVictory gives the share of the enemy army put out of the fight, 100 for a
     * beaten army; only a beaten army clears the stage.
     */
    static final double VICTORY_SHARE = 100;
    /**
     * AdventureStages tables the levels 1 to 20 of each zone; the 20th holds its last roster.
     */
    static final int STAGES_PER_ZONE = 20;

    /**
     * The unit type shown in each slot, assigned by populateMilitaryPage in the map's iteration
     * order. getAttackerUnitNumbers uses these types as its keys.
     */
    TypeUnit unit1 = null;
    TypeUnit unit2 = null;
    TypeUnit unit3 = null;
    TypeUnit unit4 = null;
    TypeUnit unit5 = null;
    TypeUnit unit6 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before any other step, because every helper below reaches its views through
        // binding.
        binding = AdventureAttackPopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Losing the default network sends the player back to login.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
            }
            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                // openLoginActivity unregisters this same callback and finishes the activity.
                openLoginActivity();
            }
        };
        registerNetworkCallback();

        // A player with no saved progress starts at zone 1, stage 1, as on AdventureScreen.
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        zone = getIntent().getIntExtra("zone", 1);
        stage = getIntent().getIntExtra("stage", 1);

        db = FirebaseFirestore.getInstance();
        // The current user must be signed in: its uid builds both document paths below.
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Both paths start from the current round's collection, so adventure progress and rankings
        // are kept per round.
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());
        userAdventureRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Adventure Rankings").document(user.getUid());

        // showStage reads zone and stage, and populateMilitaryPage sets unit1 to unit6 and each
        // slot's seek bar before the seek-bar listeners are attached.
        showStage();
        populateMilitaryPage();
        setStrategyListeners();
        setSeekBarListener(binding.unit1queueSeekbar, binding.unit1AttackCount);
        setSeekBarListener(binding.unit2queueSeekbar, binding.unit2AttackCount);
        setSeekBarListener(binding.unit3queueSeekbar, binding.unit3AttackCount);
        setSeekBarListener(binding.unit4queueSeekbar, binding.unit4AttackCount);
        setSeekBarListener(binding.unit5queueSeekbar, binding.unit5AttackCount);
        setSeekBarListener(binding.unit6queueSeekbar, binding.unit6AttackCount);

        binding.battleActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the attacking army from the seek bars, then either fights or warns that
                // no troops are selected.
                getAttackerUnitNumbers();
            }
        });

        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Passing the activity scopes the listener to it, so Firestore detaches the listener when
        // the activity stops. Each onStart therefore adds a fresh pair of listeners.
        userPlayerRef.document("Login Token").addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for token failed.", e);
                    return;
                }
                if (snapshot != null && snapshot.exists()) {
                    String key = snapshot.getString("key");
                    // Logout happens only when both keys exist and differ, ignoring case. A
                    // missing key on either side never forces a logout.
                    if (key != null && PlayerAccount.login_key != null && !key.equalsIgnoreCase(PlayerAccount.login_key)) {
                        openLoginActivity();
                    }
                }
            }
        });

        // Keeps the unit slots on the stored army, the hospital's share taken off after a battle
        // included.
        userPlayerRef.document("Player Military").addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for military failed.", e);
                    return;
                }
                if (snapshot != null && snapshot.exists()) {
                    // putAll merges the new data into the shared snapshot, so fields absent from
                    // this document keep their old values. updateMilitary then rebuilds
                    // player_units, and repopulating the slots resets every seek bar to its full
                    // count.
                    PlayerAccount.playerMilitarySnapshot.putAll(snapshot.getData());
                    PlayerAccount.player_military_obj.updateMilitary();
                    populateMilitaryPage();
                }
            }
        });
    }

    /**
     * Writes the enemy of the current zone and stage into the stage texts.
     */
    private void showStage() {
        TypeRace enemyRace = AdventureStages.stageRace(zone, stage);
        TypeStrategy enemyStrategy = AdventureStages.stageStrategy(zone, stage);
        HashMap<TypeTechnology, Integer> enemyTechnology = AdventureStages.stageTechnology(zone, stage);

        binding.stageInformation.setText("Zone " + zone + " - Stage " + stage);

        String details = "Race: " + StringController.titleStyleCapitals(enemyRace.toString())
                + "\nStrategy: " + StringController.titleStyleCapitals(enemyStrategy.toString());
        // Adds one line per enemy technology, in the map's iteration order.
        for (Map.Entry<TypeTechnology, Integer> entry : enemyTechnology.entrySet()) {
            details += "\n" + StringController.titleStyleCapitals(entry.getKey().toString()) + ": " + entry.getValue();
        }
        binding.stageDetails.setText(details);

        String units = "";
        for (Map.Entry<TypeUnit, Integer> entry : AdventureStages.stageUnits(zone, stage).entrySet()) {
            units += StringController.titleStyleCapitals(entry.getKey().toString()) + ": "
                    + StringController.bigNumberString(String.valueOf(entry.getValue())) + "\n";
        }
        // trim removes the newline left after the last unit. An empty roster gives empty text.
        binding.stageUnits.setText(units.trim());
    }

    /**
     * Puts the player's six unit types in the slots, every seek bar at the whole count.
     */
    private void populateMilitaryPage() {
        // i tracks the slot number. An entry beyond the sixth matches no case and is not shown.
        int i = 1;
        for (Map.Entry<TypeUnit, Integer> entry : PlayerAccount.player_military_obj.player_units.entrySet()) {
            switch (i) {
                case 1:
                    unit1 = entry.getKey();
                    populateUnitSlot(binding.unit1, binding.unit1Count, binding.unit1queueSeekbar, binding.unit1AttackCount, unit1, entry.getValue());
                    break;
                case 2:
                    unit2 = entry.getKey();
                    populateUnitSlot(binding.unit2, binding.unit2Count, binding.unit2queueSeekbar, binding.unit2AttackCount, unit2, entry.getValue());
                    break;
                case 3:
                    unit3 = entry.getKey();
                    populateUnitSlot(binding.unit3, binding.unit3Count, binding.unit3queueSeekbar, binding.unit3AttackCount, unit3, entry.getValue());
                    break;
                case 4:
                    unit4 = entry.getKey();
                    populateUnitSlot(binding.unit4, binding.unit4Count, binding.unit4queueSeekbar, binding.unit4AttackCount, unit4, entry.getValue());
                    break;
                case 5:
                    unit5 = entry.getKey();
                    populateUnitSlot(binding.unit5, binding.unit5Count, binding.unit5queueSeekbar, binding.unit5AttackCount, unit5, entry.getValue());
                    break;
                case 6:
                    unit6 = entry.getKey();
                    populateUnitSlot(binding.unit6, binding.unit6Count, binding.unit6queueSeekbar, binding.unit6AttackCount, unit6, entry.getValue());
                    break;
            }
            i++;
        }
    }

    private void populateUnitSlot(TextView unitSlot, TextView unitCount, SeekBar seekBar, TextView attackCount, TypeUnit type, Integer number) {
        unitSlot.setText(StringController.titleStyleCapitalsNewLine(type.toString()));
        unitCount.setText("Current:\n" + number);
        // The max is set before the progress so the progress is not clamped by the old max. For
        // example, with an old max of 10 and a new count of 50, setting the progress first would
        // leave the bar at 10.
        seekBar.setMax(number);
        seekBar.setProgress(number);
        attackCount.setText(String.valueOf(number));
    }

    private void setSeekBarListener(SeekBar seekBar, final TextView attackCount) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so progress set in code, as populateUnitSlot does, also
                // updates the text.
                attackCount.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Standard is on at start. The coloured and the grey image of a strategy share one handler,
     * and choosing one turns the other four off.
     */
    private void setStrategyListeners() {
        // Selecting before the listeners exist gives attackStrategyChoice a value before the
        // player can press battle.
        selectStrategy(TypeStrategy.STANDARD);
        setStrategyListener(binding.standardStrategy, binding.standardStrategyGrey, TypeStrategy.STANDARD);
        setStrategyListener(binding.guardStrategy, binding.guardStrategyGrey, TypeStrategy.GUARD);
        setStrategyListener(binding.rushStrategy, binding.rushStrategyGrey, TypeStrategy.RUSH);
        setStrategyListener(binding.precisionStrategy, binding.precisionStrategyGrey, TypeStrategy.PRECISION);
        setStrategyListener(binding.powerShotStrategy, binding.powerShotStrategyGrey, TypeStrategy.POWER_SHOT);
    }

    private void setStrategyListener(ImageView image_on, ImageView image_off, final TypeStrategy strategy) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStrategy(strategy);
            }
        };
        // Both images of a pair stay laid out and clickable while that strategy is off, so a tap
        // on either one selects the strategy.
        image_on.setOnClickListener(listener);
        image_off.setOnClickListener(listener);
    }

    private void selectStrategy(TypeStrategy strategy) {
        strategy_Switch(binding.standardStrategy, binding.standardStrategyGrey, strategy == TypeStrategy.STANDARD);
        strategy_Switch(binding.guardStrategy, binding.guardStrategyGrey, strategy == TypeStrategy.GUARD);
        strategy_Switch(binding.rushStrategy, binding.rushStrategyGrey, strategy == TypeStrategy.RUSH);
        strategy_Switch(binding.precisionStrategy, binding.precisionStrategyGrey, strategy == TypeStrategy.PRECISION);
        strategy_Switch(binding.powerShotStrategy, binding.powerShotStrategyGrey, strategy == TypeStrategy.POWER_SHOT);
        attackStrategyChoice = strategy;
    }

    /**
     * On shows the coloured image and makes both unclickable; off shows the grey one.
     */
    private void strategy_Switch(ImageView image_on, ImageView image_off, boolean on) {
        // Alpha hides an image without removing it from the layout. Making the chosen pair
        // unclickable means tapping the current strategy again does nothing.
        image_on.setImageAlpha(on ? 255 : 0);
        image_on.setClickable(!on);
        image_off.setImageAlpha(on ? 0 : 255);
        image_off.setClickable(!on);
    }

    private void getAttackerUnitNumbers() {
        HashMap<TypeUnit, Integer> attackerMilitary = new HashMap<>();
        // Each count is the slot's seek-bar progress, which populateUnitSlot capped at the stored
        // count for that type.
        attackerMilitary.put(unit1, binding.unit1queueSeekbar.getProgress());
        attackerMilitary.put(unit2, binding.unit2queueSeekbar.getProgress());
        attackerMilitary.put(unit3, binding.unit3queueSeekbar.getProgress());
        attackerMilitary.put(unit4, binding.unit4queueSeekbar.getProgress());
        attackerMilitary.put(unit5, binding.unit5queueSeekbar.getProgress());
        attackerMilitary.put(unit6, binding.unit6queueSeekbar.getProgress());

        int totalAttackingUnits = 0;
        for (Map.Entry<TypeUnit, Integer> entry : attackerMilitary.entrySet()) {
            totalAttackingUnits += entry.getValue();
        }

        // A total of 0 means every seek bar is at zero, so no battle runs.
        if (totalAttackingUnits > 0) {
            adventureBattle(attackerMilitary);
        } else {
            // Type 1 keeps the warning on screen for 10 seconds.
            snackBarMaker("You cannot attack without selecting troops.", 1);
        }
    }

    private void adventureBattle(HashMap<TypeUnit, Integer> attackerMilitary) {
        // The enemy is looked up again for the current zone and stage, giving the same values
        // showStage displayed.
        TypeRace enemyRace = AdventureStages.stageRace(zone, stage);
        TypeStrategy enemyStrategy = AdventureStages.stageStrategy(zone, stage);
        HashMap<TypeTechnology, Integer> enemyTechnology = AdventureStages.stageTechnology(zone, stage);
        HashMap<TypeUnit, Integer> enemyUnits = AdventureStages.stageUnits(zone, stage);

        // The zone's bonuses are the player's, as AdventureScreen shows them. The last two feed
        // the light and the heavy defense of the player's units.
        double result = AdventureBattleScript.battleScript(this_player, attackerMilitary, attackStrategyChoice,
                enemyUnits, enemyTechnology, enemyStrategy, enemyRace,
                AdventureBattleScript.getLRBonus(zone),
                AdventureBattleScript.getMRBonus(zone),
                AdventureBattleScript.getSRBonus(zone),
                AdventureBattleScript.getMBonus(zone),
                AdventureBattleScript.getLDBonus(zone),
                AdventureBattleScript.getHDBonus(zone));

        // attackerCasualties is a static map that battleScript fills, so it is read only after
        // that call returns.
        int totalWounded = 0;
        for (Map.Entry<TypeUnit, Integer> entry : AdventureBattleScript.attackerCasualties.entrySet()) {
            totalWounded += entry.getValue();
        }
        // The callback receives each hospital write's task. The counter rises once per write and
        // falls when that task completes.
        QueuedMilitaryController.hospitalizeWounded(userPlayerRef, AdventureBattleScript.attackerCasualties, task -> {
            waitingFirestoreReply++;
            task.addOnCompleteListener(t -> waitingFirestoreReply--);
        });

        String message;
        // Only a fully beaten enemy (100) advances the player. For example, stage 7 becomes stage
        // 8, while zone 3 stage 20 becomes zone 4 stage 1.
        if (result >= VICTORY_SHARE) {
            // Captured before zone and stage change, so the message can name the stage just
            // cleared.
            String clearedStage = "Zone " + zone + " - Stage " + stage;
            if (stage < STAGES_PER_ZONE) {
                stage++;
            } else {
                zone++;
                stage = 1;
            }
            // Both saveProgress and showStage read the advanced zone and stage.
            saveProgress();
            showStage();
            message = "Victory! You have cleared " + clearedStage + " and advance to Zone " + zone + " - Stage " + stage + ".\n";
        } else {
            // The cast truncates the share, so 67.9 is shown as 67.
            message = "Defeat! Your army put " + (int) result + "% of the enemy out of the fight.\n";
        }
        // totalWounded is the sum taken before the hospital write, summed over all unit types.
        message += "Only 5% of the " + totalWounded + " units that were wounded require hospitalization.";
        snackBarMaker(message, 0);
    }

    /**
     * Writes the new zone and stage to Kingdoms/{uid}/Adventure and the player's entry in the
     * adventure ranking.
     */
    private void saveProgress() {
        // set without merge replaces the whole Adventure document, leaving only zone and stage.
        HashMap<String, Object> adventure = new HashMap<>();
        adventure.put("zone", zone);
        adventure.put("stage", stage);

        AdventureRankingController adventureRanking = new AdventureRankingController();
        adventureRanking.setContinent(PlayerAccount.player_continent);
        adventureRanking.setKingdom_name(PlayerAccount.player_kingdom_name);
        adventureRanking.setLeader_name(PlayerAccount.player_leader_name);
        adventureRanking.setProvince(PlayerAccount.player_province);
        adventureRanking.setRace(PlayerAccount.player_race);
        adventureRanking.setReference(user.getUid());
        adventureRanking.setZone(zone);
        adventureRanking.setStage(stage);

        // The counter is raised by two before either write starts. Each completion listener below
        // then lowers it by one.
        waitingFirestoreReply += 2;
        userPlayerRef.document("Adventure").set(adventure).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                waitingFirestoreReply--;
            }
        });
        userAdventureRef.set(adventureRanking).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                waitingFirestoreReply--;
            }
        });
    }

    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        // Sticky immersive mode hides the status and navigation bars and lays content out behind
        // them.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        // The gesture detector sees each touch first; the default handling still runs afterwards.
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent event) {
            // Returning true from onDown lets the detector go on to report the later single-tap
            // and fling gestures.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // hideSystemUI is reapplied on a tap only while an action bar exists and is showing.
            if (getSupportActionBar() != null) {
                if (getSupportActionBar().isShowing()) {
                    hideSystemUI();
                }
            }
            return true;
        }
    }
    /**
     * type 0 shows for 5 seconds; any other value shows for 10.
     */
    public void snackBarMaker(String message, int type) {
        View rlLayout = binding.adventureAttackPopup;
        Snackbar snack = Snackbar.make(rlLayout, message, type == 0 ? 5000 : 10000)
                .setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The action does nothing itself; Snackbar dismisses when its action is
                        // tapped, so X simply closes the message.
                        return;
                    }
                });
        View snackView = snack.getView();
        TextView snackText = (TextView) snackView.findViewById(R.id.snackbar_text);
        // Up to 15 lines fit the long battle messages. The cast below requires the snackbar view's
        // layout params to be FrameLayout.LayoutParams.
        snackText.setMaxLines(15);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackView.getLayoutParams();
        params.gravity = Gravity.TOP;
        snackView.setLayoutParams(params);
        snackText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snack.show();
    }
    public void openLoginActivity() {
        unregisterNetworkCallback();
        // The account is cleared, and CLEAR_TOP asks for the login activity to be brought up with
        // the activities above it in the task removed.
        this.this_player = null;
        Intent mIntent  = new Intent(this, LoginActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
        finish();
    }
    private void registerNetworkCallback() {
        ConnectivityManager conMgr =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            conMgr.registerDefaultNetworkCallback(networkCallback);
        }
    }
    private void unregisterNetworkCallback() {
        ConnectivityManager conMgr =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            try {
                // openLoginActivity may already have unregistered the callback before onDestroy
                // runs, and unregistering it a second time throws. That exception is caught here.
                conMgr.unregisterNetworkCallback(networkCallback);
            } catch (Exception ignored) { }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkCallback();
    }
}
