/*
 * Runs the player's attack on the week's province boss and keeps the screen in step with
 * Firestore. onCreate reads the round's current week and builds weekRef from the player's
 * continent and province, then listenToBoss watches Event Information for the boss's health and
 * the week's entries for the damage log; onStart attaches them again on later starts. The attack
 * popup's seek bars and strategy images feed getAttackerUnitNumbers, which hands the chosen counts
 * to provinceBossBattle; it sums the phase damage, sends the wounded to the hospital, and calls
 * dealDamage, whose transaction calls rewardPlayers on the killing blow. waitingFirestoreReply
 * rises and falls around writes and holds back the return to the events screen.
 */
package com.evvitra.strife;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.evvitra.strife.CONTROLLERS.AttackController;
import com.evvitra.strife.CONTROLLERS.ProvinceBossController;
import com.evvitra.strife.CONTROLLERS.QueuedMilitaryController;
import com.evvitra.strife.CONTROLLERS.RecyclerViewAdapterBoss;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataBoss;
import com.evvitra.strife.DATA.TypeBoss;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.databinding.ActivityProvinceBossEventBinding;
import com.evvitra.strife.databinding.BattleReportProvbossPopupBinding;
import com.evvitra.strife.databinding.ProvinceBossAttackPopupBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * The week's province boss, opened by StrifeEvents once the server has written the week's Event
 * Information (Boss, and HP once attacked; a missing HP is DataBoss.getHP, the boss unhurt). The
 * player sends units and a strategy on province_boss_attack_popup; the battle runs the monster
 * map's phases with AttackController against the boss's DataBoss strengths, the boss taking no
 * losses. The damage lowers HP and adds to the player's ProvinceBossController entry, the document
 * Week {n}/{uid}, which the log lists. The attack that brings HP to 0 leaves Province Boss Rewards
 * (Boss) in the kingdom of every player with damage, the treasure that ProvinceBoss collects. The
 * wounded go to the hospital as on the monster map.
 */
public class ProvinceBossEvent extends AppCompatActivity {

    /**
     * Phase keys in battle order; an index here is also the index into the per-phase arrays of
     * provinceBossBattle and the report, and indices 0 and 1 are the ranged phases.
     */
    static final String[] PHASES = {"LR", "MR", "SR", "M"};

    public FirebaseFirestore db;
    /**
     * Set in onCreate; its uid names both the player's collection under Kingdoms and the player's
     * entry document in weekRef.
     */
    public static FirebaseUser user;
    /**
     * The player's own collection under Kingdoms; onStart listens to Player Military and Login
     * Token in it, which works because onCreate always runs before onStart.
     */
    public static CollectionReference userPlayerRef;
    /**
     * The round's Kingdoms document; every player's uid is a subcollection of it, which is where
     * rewardPlayers writes.
     */
    public static DocumentReference kingdomsRef;
    /**
     * Week {n} of the province's boss; its Event Information and the players' entries.
     */
    public static CollectionReference weekRef;
    /**
     * Counts Firestore writes still in flight: up before a write, down when it completes.
     */
    public int waitingFirestoreReply;
    /**
     * Handed back to StrifeEvents when leaving, and set to null on the way to login.
     */
    PlayerAccount this_player;
    private final String TAG = "Province Boss Event";
    /**
     * Kept so onDestroy can unregister the same callback object that onCreate registered.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    private ActivityProvinceBossEventBinding binding;
    ProvinceBossAttackPopupBinding popupBinding;
    BattleReportProvbossPopupBinding reportBinding;
    /**
     * Shared by the attack popup and the battle report, so onPause dismisses whichever was opened
     * last.
     */
    private PopupWindow popupWindow;

    /**
     * Read from the intent; its ordinal picks the adapter row and DataBoss gives its full HP and
     * phase strengths.
     */
    TypeBoss boss;
    /**
     * The boss's health as Event Information last showed it; -1 until read.
     */
    long bossHealth = -1;
    /**
     * True only after the Version Current read has completed and weekRef exists, so onStart never
     * attaches listeners to a null weekRef.
     */
    private boolean weekKnown;
    private ListenerRegistration bossListener;
    private ListenerRegistration logListener;
    /**
     * Written by selectStrategy, read once per battle by provinceBossBattle.
     */
    TypeStrategy attackStrategyChoice;
    /**
     * Unit type per popup slot; a slot stays null when the player has fewer than six unit types,
     * and getAttackerUnitNumbers skips those.
     */
    TypeUnit[] slotUnits = new TypeUnit[6];
    /**
     * Parallel to slotUnits: the bar at index i holds how many of slotUnits[i] attack.
     */
    SeekBar[] slotSeekBars;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityProvinceBossEventBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Losing the default network sends the player back to login.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                openLoginActivity();
            }
        };
        // Registered before anything else so a network loss during loading still leads to login.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            conMgr.registerDefaultNetworkCallback(networkCallback);
        }

        // Both extras must be set by the caller; boss is dereferenced a few lines below.
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        boss = (TypeBoss) getIntent().getSerializableExtra("bossEvent");
        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        // The round's collection name comes from RoundTimeController, so every reference here is
        // scoped to the current round.
        kingdomsRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms");
        userPlayerRef = kingdomsRef.collection(user.getUid());

        // The adapter's rows follow TypeBoss's order, so a boss's row is its ordinal.
        RecyclerViewAdapterBoss bossInfo = new RecyclerViewAdapterBoss(this);
        binding.provinceBossTitle.setText(StringController.titleStyleCapitals(boss.toString()));
        binding.provinceBossEventImage.setImageResource(bossInfo.getImage(boss.ordinal()));
        // A maximum of 100 makes the progress value a percentage of full health.
        binding.bossHPProgressBar.setMax(100);

        binding.backArrow.setOnClickListener(v -> openEventScreen());
        binding.battleActionButton.setOnClickListener(v -> {
            // Until the first Event Information snapshot arrives bossHealth is -1, which takes the
            // else branch.
            if (bossHealth > 0) {
                showAttackPopup(bossInfo);
            } else {
                snackBarMaker(StringController.titleStyleCapitals(boss.toString()) + " has already been defeated.", 1);
            }
        });

        // The week number is read once; weekRef and the listeners wait on this asynchronous
        // result.
        db.collection(RoundTimeController.getCurrentRound()).document("Version Current").get().addOnCompleteListener(task -> {
            // A failed read, a missing document or a missing field all give null, and null selects
            // Week 0; a week of 3 gives the collection "Week 3" under the province's document,
            // such as "<continent> <province>".
            Long week = task.isSuccessful() && task.getResult().exists() ? task.getResult().getLong("week") : null;
            weekRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information")
                    .collection("Province Boss").document(PlayerAccount.player_continent + " " + PlayerAccount.player_province)
                    .collection("Week " + (week == null ? 0 : week));
            // Set before listenToBoss so that an onStart after this point re-attaches listeners
            // itself.
            weekKnown = true;
            listenToBoss();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start the week read has not returned yet, so this is skipped and the
        // completion callback attaches the listeners instead.
        if (weekKnown) {
            listenToBoss();
        }

        // Tied to the activity, so Firestore detaches it when the activity stops and onStart adds
        // it afresh each time.
        userPlayerRef.document("Player Military").addSnapshotListener(this, (snapshot, e) -> {
            if (e == null && snapshot != null && snapshot.exists()) {
                // Merges the changed fields into the shared snapshot map, then updateMilitary
                // rebuilds the player's units from it.
                PlayerAccount.playerMilitarySnapshot.putAll(snapshot.getData());
                PlayerAccount.player_military_obj.updateMilitary();
            }
        });

        userPlayerRef.document("Login Token").addSnapshotListener(this, (snapshot, e) -> {
            if (e == null && snapshot != null && snapshot.exists()) {
                String key = snapshot.getString("key");
                // Another sign-in writes a different key, and this device is sent to login; a null
                // key on either side skips the check and the comparison ignores case.
                if (key != null && PlayerAccount.login_key != null && !key.equalsIgnoreCase(PlayerAccount.login_key)) {
                    openLoginActivity();
                }
            }
        });
    }

    /**
     * The health bar follows Event Information; the log lists the entries, the documents with
     * damage, highest first.
     */
    private void listenToBoss() {
        // onStart can call this again after every restart, so the old registrations go first; both
        // listeners are always assigned together below.
        if (bossListener != null) {
            bossListener.remove();
            logListener.remove();
        }
        bossListener = weekRef.document("Event Information").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null || snapshot == null || !snapshot.exists()) {
                Log.w(TAG, "Listen for the boss failed.", e);
                return;
            }
            Long hp = snapshot.getLong("HP");
            // A document without HP means the boss has not been hit and is at full health.
            bossHealth = hp == null ? DataBoss.getHP(boss) : hp;
            // Health as a percentage, rounded: 250,000 left of 1,000,000 gives 25.
            binding.bossHPProgressBar.setProgress((int) Math.round(100.0 * bossHealth / DataBoss.getHP(boss)));
            binding.bossHPTextview.setText(StringController.bigNumberString(String.valueOf(bossHealth)) + " / "
                    + StringController.bigNumberString(String.valueOf(DataBoss.getHP(boss))));
            binding.defeatedText.setText(bossHealth > 0 ? "" : "Defeated!");
            // Hidden rather than gone, so the layout does not shift once the boss falls.
            binding.battleActionButton.setVisibility(bossHealth > 0 ? View.VISIBLE : View.INVISIBLE);
        });

        // Firestore's ordering leaves out documents without a damage field, so Event Information
        // only appears here if it has one.
        logListener = weekRef.orderBy("damage", Query.Direction.DESCENDING).addSnapshotListener(this, (snapshot, e) -> {
            if (e != null || snapshot == null) {
                return;
            }
            StringBuilder log = new StringBuilder();
            for (QueryDocumentSnapshot document : snapshot) {
                ProvinceBossController entry = document.toObject(ProvinceBossController.class);
                log.append(entry.getLeader_name()).append(" of ").append(entry.getKingdom_name()).append(": ")
                        .append(StringController.bigNumberString(String.valueOf(entry.getDamage()))).append(" damage\n");
            }
            // One line per entry, highest damage first; trim drops the final newline.
            binding.bossLog.setText(log.toString().trim());
        });
    }

    /**
     * The boss's strengths and rewards against the player's six unit slots, every seek bar at the
     * whole count, and the strategies; standard is on at start.
     */
    private void showAttackPopup(RecyclerViewAdapterBoss bossInfo) {
        popupBinding = ProvinceBossAttackPopupBinding.inflate(getLayoutInflater());
        // Full screen and focusable, so the popup takes touches and the back key until dismissed.
        popupWindow = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupBinding.armyTitle.setText(StringController.titleStyleCapitals(boss.toString()));
        // Copies the health text the listener last wrote on the main screen.
        popupBinding.provBossInformation.setText(binding.bossHPTextview.getText());
        popupBinding.provBossStats.setText(bossInfo.getStats(boss.ordinal()));
        popupBinding.provBossRewards.setText(bossInfo.getRewards(boss.ordinal()));

        TextView[] names = {popupBinding.unit1, popupBinding.unit2, popupBinding.unit3, popupBinding.unit4, popupBinding.unit5, popupBinding.unit6};
        TextView[] counts = {popupBinding.unit1Count, popupBinding.unit2Count, popupBinding.unit3Count, popupBinding.unit4Count, popupBinding.unit5Count, popupBinding.unit6Count};
        TextView[] attackCounts = {popupBinding.unit1AttackCount, popupBinding.unit2AttackCount, popupBinding.unit3AttackCount, popupBinding.unit4AttackCount, popupBinding.unit5AttackCount, popupBinding.unit6AttackCount};
        slotSeekBars = new SeekBar[]{popupBinding.unit1queueSeekbar, popupBinding.unit2queueSeekbar, popupBinding.unit3queueSeekbar, popupBinding.unit4queueSeekbar, popupBinding.unit5queueSeekbar, popupBinding.unit6queueSeekbar};
        // A fresh array each time, so slots filled by a previous popup do not carry over.
        slotUnits = new TypeUnit[6];
        int i = 0;
        // The map's iteration order decides which unit goes in which slot, and only the first six
        // types are shown.
        for (Map.Entry<TypeUnit, Integer> entry : PlayerAccount.player_military_obj.player_units.entrySet()) {
            if (i == slotUnits.length) {
                break;
            }
            // Copied to a final local so the listener below updates its own slot's label.
            final TextView attackCount = attackCounts[i];
            slotUnits[i] = entry.getKey();
            names[i].setText(StringController.titleStyleCapitalsNewLine(entry.getKey().toString()));
            counts[i].setText("Current:\n" + entry.getValue());
            slotSeekBars[i].setMax(entry.getValue());
            // Maximum and progress are both the whole count, so by default every unit attacks; a
            // count of 0 gives a bar fixed at 0.
            slotSeekBars[i].setProgress(entry.getValue());
            attackCount.setText(String.valueOf(entry.getValue()));
            slotSeekBars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    attackCount.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            i++;
        }

        // Standard is applied before the listeners, so a battle always has a strategy even if none
        // is tapped.
        selectStrategy(TypeStrategy.STANDARD);
        setStrategyListener(popupBinding.standardStrategy, popupBinding.standardStrategyGrey, TypeStrategy.STANDARD);
        setStrategyListener(popupBinding.rushStrategy, popupBinding.rushStrategyGrey, TypeStrategy.RUSH);
        setStrategyListener(popupBinding.guardStrategy, popupBinding.guardStrategyGrey, TypeStrategy.GUARD);
        setStrategyListener(popupBinding.precisionStrategy, popupBinding.precisionStrategyGrey, TypeStrategy.PRECISION);

        popupBinding.battleActionButton.setOnClickListener(v -> getAttackerUnitNumbers());
        popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
    }

    /**
     * Both the coloured and the grey image select; selectStrategy turns clicks off on the chosen
     * pair.
     */
    private void setStrategyListener(ImageView image_on, ImageView image_off, final TypeStrategy strategy) {
        image_on.setOnClickListener(v -> selectStrategy(strategy));
        image_off.setOnClickListener(v -> selectStrategy(strategy));
    }

    /**
     * On shows the coloured image, off the grey one; the chosen strategy's images are unclickable.
     */
    private void selectStrategy(TypeStrategy strategy) {
        ImageView[][] images = {{popupBinding.standardStrategy, popupBinding.standardStrategyGrey},
                {popupBinding.rushStrategy, popupBinding.rushStrategyGrey},
                {popupBinding.guardStrategy, popupBinding.guardStrategyGrey},
                {popupBinding.precisionStrategy, popupBinding.precisionStrategyGrey}};
        TypeStrategy[] strategies = {TypeStrategy.STANDARD, TypeStrategy.RUSH, TypeStrategy.GUARD, TypeStrategy.PRECISION};
        for (int i = 0; i < strategies.length; i++) {
            boolean on = strategies[i] == strategy;
            // The coloured image is fully shown when on and fully transparent when off; the grey
            // image is the reverse, so exactly one of each pair is visible.
            images[i][0].setImageAlpha(on ? 255 : 0);
            images[i][0].setClickable(!on);
            images[i][1].setImageAlpha(on ? 0 : 255);
            images[i][1].setClickable(!on);
        }
        attackStrategyChoice = strategy;
    }

    private void getAttackerUnitNumbers() {
        // Built from the slots rather than the player's map, so unit types beyond the sixth slot
        // never attack.
        HashMap<TypeUnit, Integer> attackerMilitary = new HashMap<>();
        int totalAttackingUnits = 0;
        for (int i = 0; i < slotUnits.length; i++) {
            if (slotUnits[i] != null) {
                attackerMilitary.put(slotUnits[i], slotSeekBars[i].getProgress());
                totalAttackingUnits += slotSeekBars[i].getProgress();
            }
        }

        // An all-zero selection keeps the popup open and only shows the warning.
        if (totalAttackingUnits > 0) {
            popupWindow.dismiss();
            provinceBossBattle(attackerMilitary);
        } else {
            snackBarMaker("You cannot attack without selecting troops.", 1);
        }
    }

    /**
     * The monster map's phases, LR, MR, SR and M, after the gnomes' bombardment. In each both sides
     * strike with their strength from before the exchange; rush moves the attacker's melee into SR
     * and guard holds it until the boss's melee has landed. The attacker's wounded pass the medical
     * centers as on the monster map; the boss has no race, technology or losses.
     */
    private void provinceBossBattle(HashMap<TypeUnit, Integer> attackerMilitary) {
        // Boss strengths in PHASES order, so bossStrength[p] matches PHASES[p].
        long[] bossStrength = {DataBoss.getLR(boss), DataBoss.getMR(boss), DataBoss.getSR(boss), DataBoss.getM(boss)};
        TypeStrategy strategy = attackStrategyChoice;

        TypeRace attackerRace = PlayerAccount.player_race;
        TypeContinent continent = PlayerAccount.player_continent;
        HashMap<TypeTechnology, Integer> attackerTechnology = new HashMap<>();
        attackerTechnology.putAll(PlayerAccount.player_technology_obj.player_technology);
        // Medical center count, used both to size the wounded and to save some of them.
        int attackerMC = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MEDICAL_CENTER);
        int attackerLand = PlayerAccount.player_land_castles_obj.getPlayer_land();
        int racial = attackerTechnology.getOrDefault(TypeTechnology.RACIAL, 0);
        // Technology levels become bonuses of 5 per level: Tactical Precision level 2 gives 10 for
        // LR and MR, Improved Melee for SR and M.
        int precision = attackerTechnology.getOrDefault(TypeTechnology.TACTICAL_PRECISION, 0) * 5;
        int melee = attackerTechnology.getOrDefault(TypeTechnology.IMPROVED_MELEE, 0) * 5;
        // Only dwarves get the factor 1 plus the racial bonus, and it is applied only in the
        // ranged phases.
        double ironforged = attackerRace == TypeRace.DWARF ? 1 + AttackController.getIronforgedBonus(racial) : 1;

        HashMap<TypeUnit, Integer> attackerCasualties = new HashMap<>();
        // Gnomes' siege units strike once before the phases; the result starts totalDamage and has
        // its own row in the report.
        long bombardment = attackerRace == TypeRace.GNOME ? AttackController.getBombardmentPower(racial,
                attackerMilitary.get(TypeUnit.CATAPULT), attackerMilitary.get(TypeUnit.TREBUCHET)) : 0;
        long[] attackerDamage = new long[4];
        long[] bossDamage = new long[4];
        int[] attackerWounded = new int[4];
        int[] attackerSaved = new int[4];
        long totalDamage = bombardment;

        for (int p = 0; p < PHASES.length; p++) {
            String phase = PHASES[p];
            // LR and MR are ranged; SR and M take the melee bonus.
            boolean ranged = p < 2;
            // Units already wounded in earlier phases are in attackerCasualties, so each phase
            // strikes with the survivors.
            long attackerPower = AttackController.getPhasePowerAdventure(attackerRace, attackerMilitary, attackerCasualties,
                    phase, ranged ? precision : melee, 0, 1);
            // Precision raises only the attacker's LR strike; every other phase loses its miss
            // share instead.
            attackerPower = strategy == TypeStrategy.PRECISION && p == 0 ? AttackController.precisionIncrease(attackerPower, phase)
                    : AttackController.removeMiss(attackerPower, phase);
            if (strategy == TypeStrategy.RUSH && phase.equals("SR")) {
                // A rush adds the melee strike to the short range phase
                attackerPower += AttackController.removeMiss(AttackController.getPhasePowerAdventure(attackerRace, attackerMilitary,
                        attackerCasualties, "M", melee, 0, 1), "M");
            }
            // Rush already spent its melee in SR, and guard recomputes its melee after the boss's
            // melee lands, so both start M at 0.
            if ((strategy == TypeStrategy.RUSH || strategy == TypeStrategy.GUARD) && phase.equals("M")) {
                attackerPower = 0;
            }

            long bossPower = AttackController.removeMiss(bossStrength[p], phase);
            if (strategy == TypeStrategy.GUARD && phase.equals("LR")) {
                // Guard cuts the boss's long range strike, with the attacker's race and army as
                // the basis.
                bossPower = AttackController.guardReduction(bossPower, attackerRace, attackerMilitary);
            }
            if (strategy == TypeStrategy.RUSH && ranged) {
                // Rush costs the attacker a stronger boss strike in both ranged phases.
                bossPower = AttackController.rushIncrease(bossPower);
            }
            if (strategy == TypeStrategy.PRECISION && phase.equals("M")) {
                // Precision leaves the attacker open to a stronger boss melee.
                bossPower = AttackController.precisionVulnerability(bossPower);
            }

            // The boss's power is spread over the attacker's surviving units, and the spread is
            // turned into wounded with the medical centers, land, technology and continent taken
            // into account.
            HashMap<TypeUnit, Integer> wounded = AttackController.calculateWoundedAdventureAttacker(attackerMC, attackerLand,
                    attackerRace, attackerMilitary, attackerCasualties,
                    AttackController.getDistributionAdventure(attackerRace, attackerMilitary, attackerCasualties, bossPower,
                            attackerTechnology, 1, 1, 0),
                    attackerTechnology, continent, 1, 1, ranged ? ironforged : 1, false, 1);
            HashMap<TypeUnit, Integer> saved = AttackController.woundedSaved(wounded, attackerMC, attackerLand, continent);
            // Units saved by medical centers are taken off the wounded first; only the rest become
            // casualties and weaken the following phases.
            for (Map.Entry<TypeUnit, Integer> entry : AttackController.removeMCCount(wounded, saved).entrySet()) {
                attackerCasualties.put(entry.getKey(), attackerCasualties.getOrDefault(entry.getKey(), 0) + entry.getValue());
                attackerWounded[p] += entry.getValue();
            }
            // Saved units are counted per phase for the report's medical center row.
            attackerSaved[p] = sum(saved);

            // Placed after the casualties of M are added, so the guard's strike uses only the
            // melee that survived the boss's melee.
            if (strategy == TypeStrategy.GUARD && phase.equals("M")) {
                // Guard strikes back after the melee losses are known
                attackerPower = AttackController.removeMiss(AttackController.getPhasePowerAdventure(attackerRace, attackerMilitary,
                        attackerCasualties, "M", melee, 0, 1), "M");
            }
            attackerDamage[p] = attackerPower;
            bossDamage[p] = bossPower;
            // totalDamage is the bombardment plus every phase's strike, before any cap at the
            // boss's remaining health.
            totalDamage += attackerPower;
        }

        // Each hospital write goes through write, so it counts toward waitingFirestoreReply; the
        // returned count is shown in the report's message.
        int hospitalized = QueuedMilitaryController.hospitalizeWounded(userPlayerRef, attackerCasualties, this::write);
        // Runs asynchronously; the report opens at once with the uncapped damage rather than what
        // the transaction applied.
        dealDamage(totalDamage);
        openBattleReportPopup(bombardment, attackerDamage, bossDamage, attackerWounded, attackerSaved, totalDamage, hospitalized);
    }

    /**
     * Takes the damage off the health Event Information holds now, never below 0, and adds what
     * the boss lost to the player's entry. The attack that ends the boss rewards every entry.
     */
    private void dealDamage(long damage) {
        DocumentReference eventRef = weekRef.document("Event Information");
        DocumentReference entryRef = weekRef.document(user.getUid());
        // Held up until the transaction and its completion callback finish, so the back arrow
        // cannot leave mid-write.
        waitingFirestoreReply++;
        db.runTransaction(transaction -> {
            // Firestore transactions need every read before any write, so both documents are read
            // first.
            DocumentSnapshot event = transaction.get(eventRef);
            DocumentSnapshot earlierEntry = transaction.get(entryRef);
            Long hp = event.exists() ? event.getLong("HP") : null;
            long before = hp == null ? DataBoss.getHP(boss) : hp;
            // A missing event or a dead boss returns false with nothing written, so an attack
            // after the boss falls records no damage.
            if (!event.exists() || before <= 0) {
                return false;
            }
            // Damage is capped at the remaining health: 300 left and 500 dealt writes HP 0, adds
            // 300 to the entry and returns true.
            long dealt = Math.min(damage, before);
            transaction.update(eventRef, "HP", before - dealt);
            Long earlier = earlierEntry.exists() ? earlierEntry.getLong("damage") : null;
            ProvinceBossController entry = new ProvinceBossController();
            entry.setPlayerReference(user.getUid());
            entry.setLeader_name(PlayerAccount.player_leader_name);
            entry.setKingdom_name(PlayerAccount.player_kingdom_name);
            // Damage accumulates over the week: an earlier 1,000 plus 300 now stores 1,300.
            entry.setDamage((earlier == null ? 0 : earlier) + dealt);
            // Stored as whole seconds since the epoch.
            entry.setTimestamp(Timestamp.now().getSeconds());
            transaction.set(entryRef, entry);
            // True only for the transaction that takes HP to 0; any later one reads 0 and returns
            // false at the check above.
            return before - dealt <= 0;
        }).addOnCompleteListener(task -> {
            if (task.isSuccessful() && Boolean.TRUE.equals(task.getResult())) {
                rewardPlayers();
            }
            // Lowered whether the transaction succeeded or failed, so the counter always returns
            // to its level.
            waitingFirestoreReply--;
        });
    }

    /**
     * Province Boss Rewards in the kingdom of every player who dealt damage, as ProvinceBoss's
     * treasure reads it.
     */
    private void rewardPlayers() {
        waitingFirestoreReply++;
        // Reads the week's entries once, in the same order as the log, to find who fought.
        weekRef.orderBy("damage", Query.Direction.DESCENDING).get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                HashMap<String, Object> reward = new HashMap<>();
                // The reward names the boss by its enum name; every rewarded player gets the same
                // document.
                reward.put("Boss", boss.toString());
                for (QueryDocumentSnapshot document : task.getResult()) {
                    ProvinceBossController entry = document.toObject(ProvinceBossController.class);
                    if (entry.getDamage() > 0 && entry.getPlayerReference() != null) {
                        // set replaces any Province Boss Rewards document already in that kingdom.
                        write(kingdomsRef.collection(entry.getPlayerReference()).document("Province Boss Rewards").set(reward));
                    }
                }
            }
            // Lowered after the reward writes have been handed to write, which counts each of them
            // separately.
            waitingFirestoreReply--;
        });
    }

    private void openBattleReportPopup(long bombardment, long[] attackerDamage, long[] bossDamage, int[] attackerWounded,
                                       int[] attackerSaved, long totalDamage, int hospitalized) {
        reportBinding = BattleReportProvbossPopupBinding.inflate(getLayoutInflater());
        popupWindow = new PopupWindow(reportBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        reportBinding.attackerDetailsPI.setText(PlayerAccount.player_leader_name + "\nof\n" + PlayerAccount.player_kingdom_name + "\n-\n"
                + StringController.titleStyleCapitals(PlayerAccount.player_continent.toString()) + " " + PlayerAccount.player_province);
        reportBinding.defenderDetailsPI.setText(StringController.titleStyleCapitals(boss.toString()) + "\n-\n"
                + StringController.titleStyleCapitals(PlayerAccount.player_continent.toString()) + " " + PlayerAccount.player_province);
        // The bombardment has its own box because it falls before the four phases.
        reportBinding.attackerDamageDealtBPhaseInfo.setText(String.valueOf(bombardment));
        // Rows: attacker damage, boss damage, attacker wounded and units saved by medical centers;
        // columns follow PHASES.
        TextView[][] phaseTexts = {
                {reportBinding.attackerDamageDealtLRPhaseInfo, reportBinding.attackerDamageDealtMRPhaseInfo, reportBinding.attackerDamageDealtSRPhaseInfo, reportBinding.attackerDamageDealtMPhaseInfo},
                {reportBinding.defenderDamageDealtLRPhaseInfo, reportBinding.defenderDamageDealtMRPhaseInfo, reportBinding.defenderDamageDealtSRPhaseInfo, reportBinding.defenderDamageDealtMPhaseInfo},
                {reportBinding.attackerWoundedLRPhaseInfo, reportBinding.attackerWoundedMRPhaseInfo, reportBinding.attackerWoundedSRPhaseInfo, reportBinding.attackerWoundedMPhaseInfo},
                {reportBinding.attackerMCLRPhaseInfo, reportBinding.attackerMCMRPhaseInfo, reportBinding.attackerMCSRPhaseInfo, reportBinding.attackerMCMPhaseInfo}};
        for (int p = 0; p < PHASES.length; p++) {
            phaseTexts[0][p].setText(String.valueOf(attackerDamage[p]));
            phaseTexts[1][p].setText(String.valueOf(bossDamage[p]));
            phaseTexts[2][p].setText(String.valueOf(attackerWounded[p]));
            phaseTexts[3][p].setText(String.valueOf(attackerSaved[p]));
        }

        // Uses bossHealth as the listener last set it: 1,200 damage against 1,000 left shows the
        // defeat text.
        String message = (totalDamage >= bossHealth
                ? "You have defeated " + StringController.titleStyleCapitals(boss.toString()) + "! Its treasure awaits every ruler who fought it."
                : "Your army dealt " + totalDamage + " damage to " + StringController.titleStyleCapitals(boss.toString()) + ".")
                + "\nOnly " + hospitalized + " wounded units require hospitalization.";
        reportBinding.returnButton.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The summary appears as a snackbar only after the report is closed.
            snackBarMaker(message, 0);
        });
        popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
    }

    private static int sum(Map<TypeUnit, Integer> units) {
        int total = 0;
        for (int count : units.values()) {
            total += count;
        }
        return total;
    }

    /**
     * Counts a write in flight and lowers the count when it completes, whatever its outcome.
     */
    private void write(Task<Void> task) {
        waitingFirestoreReply++;
        task.addOnCompleteListener(t -> waitingFirestoreReply--);
    }

    /**
     * type 0 shows for 5 seconds; any other value shows for 10.
     */
    public void snackBarMaker(String message, int type) {
        // The "X" action has an empty handler, so it serves only as a dismiss button.
        Snackbar snack = Snackbar.make(binding.getRoot(), message, type == 0 ? 5000 : 10000)
                .setAction("X", v -> {
                });
        View snackView = snack.getView();
        TextView snackText = snackView.findViewById(R.id.snackbar_text);
        // Up to 15 lines, so the two-line battle summary is not cut off.
        snackText.setMaxLines(15);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackView.getLayoutParams();
        // Moved to the top of the screen.
        params.gravity = Gravity.TOP;
        snackView.setLayoutParams(params);
        snackText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snack.show();
    }

    /**
     * Back to the events, only while waitingFirestoreReply is 0.
     */
    public void openEventScreen() {
        // While writes are in flight the back arrow does nothing.
        if (waitingFirestoreReply == 0) {
            Intent intent = new Intent(this, StrifeEvents.class);
            intent.putExtra("this_player", this_player);
            startActivity(intent);
            finish();
        }
    }

    public void openLoginActivity() {
        this.this_player = null;
        Intent mIntent = new Intent(this, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing login screen instead of
        // stacking another.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (popupWindow != null) {
            // Dismissed on pause so a popup is not left attached to a window that is going away.
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            try {
                // Unregistering a callback that was never registered throws, so the exception is
                // caught and ignored.
                conMgr.unregisterNetworkCallback(networkCallback);
            } catch (Exception ignored) {
            }
        }
    }
}
