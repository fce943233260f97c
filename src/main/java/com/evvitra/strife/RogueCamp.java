/*
 * Lists five rogue camps whose races come from a Random seeded with the day number, so every tier
 * keeps one race for the whole day. A Firestore listener on the "Rogue Camps" document decides
 * whether today's camp is already beaten and rebuilds the list adapter. The confirm button opens a
 * popup built from the player's units. Its battle button reads the seek bars, loads the general's
 * upgrades, then runs rogueCampBattle, which simulates four phases, hospitalizes the wounded,
 * rests the general, writes the rewards on a victory and opens the report. Every Firestore write
 * is counted in waitingFirestoreReply, and the back arrow only leaves once that count is back to
 * zero.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.AttackController;
import com.evvitra.strife.CONTROLLERS.QueuedMilitaryController;
import com.evvitra.strife.CONTROLLERS.RecyclerViewAdapterRogueCamps;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataBoss;
import com.evvitra.strife.DATA.DataCamps;
import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeEquipment;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.databinding.ActivityRogueCampBinding;
import com.evvitra.strife.databinding.RoguecampAttackPopupBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The rogue camps, one of each tier from common to legendary, each of a race drawn for the day.
 * RecyclerViewAdapterRogueCamps lists them and writes the tapped camp into the static texts below;
 * confirm_button opens roguecamp_attack_popup, where the player picks units, a strategy and a
 * general as on the monster map (MonsterMapActivity's general choice). The battle runs the monster
 * map's phases with AttackController, the general's equipment and upgrades counted as there,
 * against the camp's army (DataCamps.getCampUnits), which takes its wounds as
 * AdventureBattleScript's enemy does; the general then rests as after an attack on a kingdom. A camp
 * put wholly out of the fight may give a castle with 50 land and an equipment fragment (DataCamps'
 * chances) and is recorded as Rogue Camps' Last Rogue Camp: one camp a day, the camps greyed until
 * the next. The wounded go to the hospital as on the monster map, and battleReportRC shows the
 * battle.
 */
public class RogueCamp extends AppCompatActivity {

    // Set by RecyclerViewAdapterRogueCamps when a camp is tapped.
    public static String difficulty;
    /**
     * Bound to this layout's views in onCreate so that code outside the activity can fill them;
     * showAttackPopup copies campTitle's text into the popup heading.
     */
    public static TextView campTitle;
    public static TextView campStats;
    public static TextView campRewards;
    public static TextView campHistory;

    /**
     * The order matters: campRaces draws one race per tier in this order from the day's Random, so
     * reordering the tiers changes which race every tier gets on every day.
     */
    static final String[] TIERS = {"common", "uncommon", "rare", "epic", "legendary"};
    /**
     * Index p of each per-phase array follows this order, and p < 2 marks the ranged phases LR and
     * MR. The lower-cased names are the ascension keys ("lr", and "lrd" for defense), and the
     * names also build the report keys.
     */
    static final String[] PHASES = {"LR", "MR", "SR", "M"};
    /**
     * Seconds per day; epoch seconds divided by this give the day number, so 172800 and 259199
     * both give day 2, and the day changes at midnight UTC.
     */
    static final long DAY = 86400;
    /**
     * Added to the player's Land when a castle is won, and reported as "Land Change".
     */
    static final int CASTLE_LAND = 50;
    /**
     * determineAdventureVictory's share for a camp put wholly out of the fight, as for an
     * adventure stage.
     */
    static final double VICTORY_SHARE = 100;
    /**
     * Rolls the castle and the equipment against DataCamps' chances.
     */
    static Random random = new Random();

    /**
     * Firestore instance taken in onCreate; every document path hangs off userPlayerRef.
     */
    public FirebaseFirestore db;
    /**
     * Current Firebase user, taken in onCreate; its uid names the player's collection.
     */
    public static FirebaseUser user;
    /**
     * The collection <current round>/Kingdoms/<uid>, which holds each player document read or
     * written here.
     */
    public static CollectionReference userPlayerRef;
    /**
     * Counts Firestore writes still in flight: up before a write, down when it completes.
     */
    public int waitingFirestoreReply;
    /**
     * Received as the "this_player" extra and handed back to GameScreen on leaving; cleared when
     * going to login.
     */
    PlayerAccount this_player;
    private final String TAG = "Rogue Camp";
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    private ActivityRogueCampBinding binding;
    /**
     * Inflated again each time the popup opens; selectStrategy reads it, so it must only run after
     * showAttackPopup has inflated it.
     */
    RoguecampAttackPopupBinding popupBinding;
    private PopupWindow popupWindow;

    /**
     * Tier to race for the day that was current when onCreate ran; it is not recomputed while the
     * activity stays open.
     */
    HashMap<String, TypeRace> campRaces;
    /**
     * Written only by the "Rogue Camps" listener and false until its first snapshot; both the
     * confirm button and the battle button check it.
     */
    boolean campsBeaten;
    /**
     * Always set through selectStrategy, which the popup calls with STANDARD as it opens.
     */
    TypeStrategy attackStrategyChoice;
    /**
     * Unit in each of the popup's six slots, with null for an empty slot; index i matches
     * slotSeekBars[i].
     */
    TypeUnit[] slotUnits = new TypeUnit[6];
    SeekBar[] slotSeekBars;
    /**
     * Count of usable generals reported by MonsterMapActivity.loadGenerals; showAttackPopup passes
     * it to updateAvailableGens.
     */
    int availableGens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRogueCampBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Losing the default network sends the player back to login.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                openLoginActivity();
            }
        };
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            conMgr.registerDefaultNetworkCallback(networkCallback);
        }

        // Needs the "this_player" extra from the launching screen.
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        db = FirebaseFirestore.getInstance();
        // Requires a signed-in user, because the uid is read on the next line.
        user = FirebaseAuth.getInstance().getCurrentUser();
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());

        // difficulty is static and would otherwise keep a tier tapped in an earlier instance;
        // clearing it makes the player tap a camp before confirming.
        difficulty = null;
        campTitle = binding.rogueCampTitle;
        campStats = binding.statsCamp;
        campRewards = binding.rewardsCamp;
        campHistory = binding.historyCamp;
        // Day number from the current time, e.g. 1,000,000 seconds / 86400 = day 11.
        campRaces = campRaces(Timestamp.now().getSeconds() / DAY);
        binding.rogueCampsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        binding.backArrow.setOnClickListener(v -> openGameScreen());
        // Checks run in order: a camp must be chosen, today must not already be beaten, and only
        // then does the popup open.
        binding.confirmButton.setOnClickListener(v -> {
            if (difficulty == null) {
                snackBarMaker("Choose a rogue camp to attack.", 1);
            } else if (campsBeaten) {
                snackBarMaker("You have already defeated a rogue camp today. New camps arrive tomorrow.", 1);
            } else {
                showAttackPopup();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The camps grey once today's camp is beaten.
        userPlayerRef.document("Rogue Camps").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null || snapshot == null) {
                Log.w(TAG, "Listen for rogue camps failed.", e);
                return;
            }
            Long lastRogueCamp = snapshot.getLong("Last Rogue Camp");
            // Beaten only when the stored seconds fall on today's day number; e.g. a stored 172900
            // with now at 200000 gives day 2 for both, so the camps are beaten. A missing or zero
            // field means not beaten.
            campsBeaten = lastRogueCamp != null && lastRogueCamp > 0 && lastRogueCamp / DAY == Timestamp.now().getSeconds() / DAY;
            // A fresh adapter on each snapshot lets the greying follow the stored value as soon as
            // it changes.
            binding.rogueCampsRecyclerView.setAdapter(new RecyclerViewAdapterRogueCamps(this, campRaces, campsBeaten));
        });

        // The callback keeps availableGens current for the next popup.
        MonsterMapActivity.loadGenerals(userPlayerRef, available -> availableGens = available);

        // Keeps the player's units in step with Firestore, since the popup's slots and seek bars
        // are filled from player_units.
        userPlayerRef.document("Player Military").addSnapshotListener(this, (snapshot, e) -> {
            if (e == null && snapshot != null && snapshot.exists()) {
                PlayerAccount.playerMilitarySnapshot.putAll(snapshot.getData());
                PlayerAccount.player_military_obj.updateMilitary();
            }
        });

        // Another session that writes a different login key sends this one back to login. Keys
        // compare ignoring case, and a null on either side skips the check.
        userPlayerRef.document("Login Token").addSnapshotListener(this, (snapshot, e) -> {
            if (e == null && snapshot != null && snapshot.exists()) {
                String key = snapshot.getString("key");
                if (key != null && PlayerAccount.login_key != null && !key.equalsIgnoreCase(PlayerAccount.login_key)) {
                    openLoginActivity();
                }
            }
        });
    }

    /**
     * The race of each tier's camp, the same all day for every player.
     */
    static HashMap<String, TypeRace> campRaces(long day) {
        // Seeding with the day makes every device produce the same sequence, so the same day
        // always yields the same race per tier.
        Random dayRandom = new Random(day);
        HashMap<String, TypeRace> races = new HashMap<>();
        for (String tier : TIERS) {
            races.put(tier, TypeRace.values()[dayRandom.nextInt(TypeRace.values().length)]);
        }
        return races;
    }

    /**
     * The chosen camp's army against the player's six unit slots, every seek bar at the whole
     * count, the strategies (standard on at start) and the generals, none chosen at start;
     * closing it drops the choice, as on the monster map.
     */
    private void showAttackPopup() {
        // The window is focusable and fills the screen; it closes with the finish button, on
        // pause, or when a battle starts.
        popupBinding = RoguecampAttackPopupBinding.inflate(getLayoutInflater());
        popupWindow = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupBinding.armyTitle.setText(campTitle.getText());

        TextView[] names = {popupBinding.unit1, popupBinding.unit2, popupBinding.unit3, popupBinding.unit4, popupBinding.unit5, popupBinding.unit6};
        TextView[] counts = {popupBinding.unit1Count, popupBinding.unit2Count, popupBinding.unit3Count, popupBinding.unit4Count, popupBinding.unit5Count, popupBinding.unit6Count};
        TextView[] attackCounts = {popupBinding.unit1AttackCount, popupBinding.unit2AttackCount, popupBinding.unit3AttackCount, popupBinding.unit4AttackCount, popupBinding.unit5AttackCount, popupBinding.unit6AttackCount};
        slotSeekBars = new SeekBar[]{popupBinding.unit1queueSeekbar, popupBinding.unit2queueSeekbar, popupBinding.unit3queueSeekbar, popupBinding.unit4queueSeekbar, popupBinding.unit5queueSeekbar, popupBinding.unit6queueSeekbar};
        slotUnits = new TypeUnit[6];
        // i counts the filled slots; units beyond the sixth in the map's iteration order get no
        // slot.
        int i = 0;
        for (Map.Entry<TypeUnit, Integer> entry : PlayerAccount.player_military_obj.player_units.entrySet()) {
            if (i == slotUnits.length) {
                break;
            }
            // Held in a final local so that the listener below writes to its own slot's label.
            final TextView attackCount = attackCounts[i];
            slotUnits[i] = entry.getKey();
            names[i].setText(StringController.titleStyleCapitalsNewLine(entry.getKey().toString()));
            counts[i].setText("Current:\n" + entry.getValue());
            // Each slider runs from 0 to the unit's current count and starts at full strength, so
            // the default attack sends everything.
            slotSeekBars[i].setMax(entry.getValue());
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

        // Standard is shown chosen before any listener is set, so attackStrategyChoice is never
        // null once the popup is up.
        selectStrategy(TypeStrategy.STANDARD);
        setStrategyListener(popupBinding.standardStrategy, popupBinding.standardStrategyGrey, TypeStrategy.STANDARD);
        setStrategyListener(popupBinding.rushStrategy, popupBinding.rushStrategyGrey, TypeStrategy.RUSH);
        setStrategyListener(popupBinding.guardStrategy, popupBinding.guardStrategyGrey, TypeStrategy.GUARD);
        setStrategyListener(popupBinding.precisionStrategy, popupBinding.precisionStrategyGrey, TypeStrategy.PRECISION);

        // 0 means no general; the battle button only proceeds above 0.
        MonsterMapActivity.generalChoice = 0;
        MonsterMapActivity.updateAvailableGens(popupBinding.getRoot(), availableGens);
        MonsterMapActivity.setGeneralListeners(popupBinding.getRoot());
        // Any dismissal, including the one made before a battle, drops the general choice.
        popupWindow.setOnDismissListener(() -> MonsterMapActivity.generalChoice = 0);

        popupBinding.testerFinishButton.setOnClickListener(v -> popupWindow.dismiss());
        popupBinding.battleActionButton.setOnClickListener(v -> {
            // Without a general the popup stays open and only a toast is shown.
            if (MonsterMapActivity.generalChoice > 0) {
                getAttackerUnitNumbers();
            } else {
                Toast.makeText(getApplicationContext(), "You must select a general before attacking!", Toast.LENGTH_SHORT).show();
            }
        });
        popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
    }

    /**
     * Tapping either the coloured or the grey image of a strategy selects it.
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
            // Alpha 255 shows an image fully and 0 hides it; the chosen strategy shows its
            // coloured image, every other one its grey image.
            images[i][0].setImageAlpha(on ? 255 : 0);
            images[i][0].setClickable(!on);
            images[i][1].setImageAlpha(on ? 0 : 255);
            images[i][1].setClickable(!on);
        }
        // Strategy info is looked up by the enum name in lower case, e.g. "rush".
        popupBinding.strategyInfo.setText(DataMilitary.getStrategyInfo(strategy.toString().toLowerCase()));
        attackStrategyChoice = strategy;
    }

    /**
     * Every filled slot goes into the map, even at 0 units; the total decides whether an attack
     * can start.
     */
    private void getAttackerUnitNumbers() {
        HashMap<TypeUnit, Integer> attackerMilitary = new HashMap<>();
        int totalAttackingUnits = 0;
        for (int i = 0; i < slotUnits.length; i++) {
            if (slotUnits[i] != null) {
                attackerMilitary.put(slotUnits[i], slotSeekBars[i].getProgress());
                totalAttackingUnits += slotSeekBars[i].getProgress();
            }
        }

        // Checked again because the listener may have marked today beaten while the popup was
        // open.
        if (campsBeaten) {
            snackBarMaker("You have already defeated a rogue camp today. New camps arrive tomorrow.", 1);
        } else if (totalAttackingUnits > 0) {
            // Copied before dismiss(), because the dismiss listener resets generalChoice to 0.
            int general = MonsterMapActivity.generalChoice;
            popupWindow.dismiss();
            // The battle runs in the callback once the general's upgrades (ascension) are read, so
            // it happens after this method has returned.
            MonsterMapActivity.readUpgrades(userPlayerRef, general, ascension -> rogueCampBattle(attackerMilitary, general, ascension));
        } else {
            snackBarMaker("You cannot attack without selecting troops.", 1);
        }
    }

    /**
     * The four phases of the monster map's battle, LR, MR, SR and M. In each both sides strike
     * with their strength from before the exchange; rush moves the attacker's melee into SR and
     * guard holds it until the camp's melee has landed. The general's equipment and upgrades
     * multiply the attacker's strike and defense of each phase as on the monster map. The
     * attacker's wounded pass the medical centers as on the monster map; the camp has no
     * technology, buildings or strategy.
     */
    private void rogueCampBattle(HashMap<TypeUnit, Integer> attackerMilitary, int general, HashMap<String, Double> ascension) {
        // Above zero here, since getAttackerUnitNumbers only gets this far when the slots sum to
        // more than 0; it divides the knight count below.
        int totalAttackingUnits = sum(attackerMilitary);
        // difficulty is the tier tapped in the list and keys both the race map and the camp army.
        TypeRace campRace = campRaces.get(difficulty);
        HashMap<TypeUnit, Integer> campUnits = DataCamps.getCampUnits(difficulty, campRace);
        TypeStrategy strategy = attackStrategyChoice;

        TypeRace attackerRace = PlayerAccount.player_race;
        TypeContinent continent = PlayerAccount.player_continent;
        HashMap<TypeTechnology, Integer> attackerTechnology = new HashMap<>();
        attackerTechnology.putAll(PlayerAccount.player_technology_obj.player_technology);
        int attackerMC = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MEDICAL_CENTER);
        int attackerLand = PlayerAccount.player_land_castles_obj.getPlayer_land();
        // Technology levels; precision and improved melee count 5 per level, e.g. level 3 gives
        // 15.
        int racial = attackerTechnology.getOrDefault(TypeTechnology.RACIAL, 0);
        int precision = attackerTechnology.getOrDefault(TypeTechnology.TACTICAL_PRECISION, 0) * 5;
        int melee = attackerTechnology.getOrDefault(TypeTechnology.IMPROVED_MELEE, 0) * 5;

        // The racial rules of AdventureBattleScript: prejudice, human knights against the undead
        // and orcs, dwarven iron and undead grievous wounds in LR and MR.
        int prejudiceAttack = AttackController.checkPrejudiceAttack(campRace, attackerTechnology, attackerRace);
        int prejudiceDefense = AttackController.checkPrejudiceDefense(campRace, attackerTechnology, attackerRace);
        // Knight share of the attack, e.g. 30 knights out of 120 units gives 0.25; any other
        // pairing of races leaves the multiplier at 1.
        double divineRetribution = attackerRace == TypeRace.HUMAN && (campRace == TypeRace.UNDEAD || campRace == TypeRace.ORC)
                ? AttackController.getDivineRetributionBonus(racial, (double) attackerMilitary.getOrDefault(TypeUnit.KNIGHT, 0) / totalAttackingUnits) : 1;
        // 0 for any race but dwarves, so adding it to the LR and MR defense below then changes
        // nothing.
        double ironforged = attackerRace == TypeRace.DWARF ? AttackController.getIronforgedBonus(racial) : 0;
        // Used as the camp's defense factor in the ranged phases only; 1 leaves it unchanged.
        double grievousWound = attackerRace == TypeRace.UNDEAD && (campRace == TypeRace.ELF || campRace == TypeRace.TROLL)
                ? 1 - AttackController.getGrievousWoundReduction(racial) : 1;

        String weapon = MonsterMapActivity.generalsInformation.get(general + "W");
        String armor = MonsterMapActivity.generalsInformation.get(general + "A");
        String trinket = MonsterMapActivity.generalsInformation.get(general + "T");
        HashMap<String, Integer> fragments = MonsterMapActivity.equipmentFragments;
        // Indexed like PHASES: LR, MR, SR, M.
        double[] attackEquipment = {MonsterMapActivity.lrAttackEquipmentCheck(fragments, weapon, armor, trinket),
                MonsterMapActivity.mrAttackEquipmentCheck(fragments, weapon, armor, trinket),
                MonsterMapActivity.srAttackEquipmentCheck(fragments, weapon, armor, trinket),
                MonsterMapActivity.mAttackEquipmentCheck(fragments, weapon, armor, trinket)};
        // Dwarven iron adds to the LR and MR defense of the equipment, as on the monster map
        double[] defenseEquipment = {MonsterMapActivity.lrDefenseEquipmentCheck(fragments, weapon, armor, trinket) + ironforged,
                MonsterMapActivity.mrDefenseEquipmentCheck(fragments, weapon, armor, trinket) + ironforged,
                MonsterMapActivity.srDefenseEquipmentCheck(fragments, weapon, armor, trinket),
                MonsterMapActivity.mDefenseEquipmentCheck(fragments, weapon, armor, trinket)};
        double meleeBoost = attackEquipment[3] * (1 + ascension.get("m"));

        // Casualties build up across the phases and are passed into each power and distribution
        // call, so later phases count only the units still standing.
        HashMap<TypeUnit, Integer> attackerCasualties = new HashMap<>();
        HashMap<TypeUnit, Integer> campCasualties = new HashMap<>();
        long[] attackerDamage = new long[4];
        long[] campDamage = new long[4];
        int[] attackerWounded = new int[4];
        int[] attackerSaved = new int[4];
        int[] campWounded = new int[4];

        for (int p = 0; p < PHASES.length; p++) {
            String phase = PHASES[p];
            // Ranged phases take the precision bonus and the others the melee bonus; ranged also
            // picks the grievous-wound factor and the rush penalty.
            boolean ranged = p < 2;
            // Phase power times the phase's equipment multiplier times (1 + the phase's
            // ascension).
            long attackerPower = (long) (AttackController.getPhasePowerAdventure(attackerRace, attackerMilitary, attackerCasualties,
                    phase, ranged ? precision : melee, prejudiceAttack, divineRetribution) * attackEquipment[p] * (1 + ascension.get(phase.toLowerCase())));
            // Precision replaces the miss reduction in LR only; every other phase goes through
            // removeMiss.
            attackerPower = strategy == TypeStrategy.PRECISION && p == 0 ? AttackController.precisionIncrease(attackerPower, phase)
                    : AttackController.removeMiss(attackerPower, phase);
            if (strategy == TypeStrategy.RUSH && phase.equals("SR")) {
                // A rush adds the melee strike to the short range phase
                attackerPower += AttackController.removeMiss((long) (AttackController.getPhasePowerAdventure(attackerRace, attackerMilitary,
                        attackerCasualties, "M", melee, prejudiceAttack, divineRetribution) * meleeBoost), "M");
            }
            // Rush has already struck in SR and guard strikes after the camp's melee, so both give
            // up the regular M strike.
            if ((strategy == TypeStrategy.RUSH || strategy == TypeStrategy.GUARD) && phase.equals("M")) {
                attackerPower = 0;
            }

            // The camp fights with no prejudice bonus, a technology bonus of 0 and a multiplier of
            // 1.
            long campPower = AttackController.removeMiss(AttackController.getPhasePowerAdventure(campRace, campUnits, campCasualties,
                    phase, 0, 0, 1), phase);
            if (strategy == TypeStrategy.GUARD && phase.equals("LR")) {
                campPower = AttackController.guardReduction(campPower, attackerRace, attackerMilitary);
            }
            if (strategy == TypeStrategy.RUSH && ranged) {
                campPower = AttackController.rushIncrease(campPower);
            }
            if (strategy == TypeStrategy.PRECISION && phase.equals("M")) {
                campPower = AttackController.precisionVulnerability(campPower);
            }

            // The camp's defense factor carries the grievous-wound cut in LR and MR and is 1 in SR
            // and M.
            campWounded[p] = strikeCamp(campRace, campUnits, campCasualties, attackerPower, ranged ? grievousWound : 1);
            // Camp power is spread over the attacker's standing units, then set against their
            // defense, which uses this phase's equipment and the defense ascension key such as
            // "srd".
            HashMap<TypeUnit, Integer> wounded = AttackController.calculateWoundedAdventureAttacker(attackerMC, attackerLand,
                    attackerRace, attackerMilitary, attackerCasualties,
                    AttackController.getDistributionAdventure(attackerRace, attackerMilitary, attackerCasualties, campPower,
                            attackerTechnology, 1, 1, prejudiceDefense),
                    attackerTechnology, continent, 1, 1, defenseEquipment[p], false, 1 + ascension.get(phase.toLowerCase() + "d"));
            // Saved units are taken out of the wounded before these are added to the casualties,
            // and are counted separately for the report's MC figures.
            HashMap<TypeUnit, Integer> saved = AttackController.woundedSaved(wounded, attackerMC, attackerLand, continent);
            attackerWounded[p] = addCasualties(attackerCasualties, AttackController.removeMCCount(wounded, saved));
            attackerSaved[p] = sum(saved);

            if (strategy == TypeStrategy.GUARD && phase.equals("M")) {
                // Guard strikes back after the melee losses are known
                attackerPower = AttackController.removeMiss((long) (AttackController.getPhasePowerAdventure(attackerRace, attackerMilitary,
                        attackerCasualties, "M", melee, prejudiceAttack, divineRetribution) * meleeBoost), "M");
                // The guard strike adds to M's camp wounded instead of replacing it.
                campWounded[p] += strikeCamp(campRace, campUnits, campCasualties, attackerPower, 1);
            }
            // Recorded damage is the strike that actually landed: in SR it includes a rush's
            // melee, in M it is a guard's counter-strike, and it is 0 for a rush in M.
            attackerDamage[p] = attackerPower;
            campDamage[p] = campPower;
        }

        // Victory only when the camp's defeat share reaches the full 100.
        boolean victory = AttackController.determineAdventureVictory(campUnits, campCasualties) >= VICTORY_SHARE;
        // nextInt(100) gives 0 to 99, so a chance of 25 wins on a roll of 0 to 24; the castle and
        // the equipment are rolled separately and only after a victory.
        boolean castleWon = victory && random.nextInt(100) < DataCamps.getCastleChance(difficulty);
        boolean equipmentWon = victory && random.nextInt(100) < DataCamps.getEquipmentChance(difficulty);
        // Passing write lets each hospital write count toward waitingFirestoreReply; the return
        // value is reported as "Attacker Injured".
        int hospitalized = QueuedMilitaryController.hospitalizeWounded(userPlayerRef, attackerCasualties, this::write);
        Task<Void> rest = AttackAction.restGeneral(userPlayerRef, general, MonsterMapActivity.generalsInformation, MonsterMapActivity.equipmentFragments);
        write(rest);
        // The report returns to this screen, whose next popup must no longer offer the resting general.
        rest.addOnCompleteListener(t -> MonsterMapActivity.loadGenerals(userPlayerRef, available -> availableGens = available));
        // Only a victory records the day's camp as beaten; a loss leaves the camps open for
        // another try.
        if (victory) {
            processRewards(castleWon, equipmentWon);
        }

        // Keyed as battleReportRC reads them.
        HashMap<String, Object> battleReportMap = new HashMap<>();
        battleReportMap.put("Attacker Leader Name", PlayerAccount.player_leader_name);
        battleReportMap.put("Defender Leader Name", DataCamps.getCampName(difficulty, campRace));
        battleReportMap.put("Attacker Kingdom Name", PlayerAccount.player_kingdom_name);
        battleReportMap.put("Attacker Continent", continent.toString());
        battleReportMap.put("Attacker Province", PlayerAccount.player_province);
        battleReportMap.put("Attacker Race", attackerRace.toString());
        battleReportMap.put("Defender Race", campRace.toString());
        battleReportMap.put("timestamp", Timestamp.now().getSeconds());
        // 2 marks a victory and 0 a loss.
        battleReportMap.put("Victory Condition", victory ? 2 : 0);
        battleReportMap.put("Castle Change", castleWon ? 1 : 0);
        battleReportMap.put("Land Change", castleWon ? CASTLE_LAND : 0);
        battleReportMap.put("Attacker Unit Numbers", totalAttackingUnits);
        battleReportMap.put("Defender Unit Numbers", sum(campUnits));
        battleReportMap.put("Attacker Wounded", sum(attackerCasualties));
        battleReportMap.put("Defender Wounded", sum(campCasualties));
        battleReportMap.put("Attacker Injured", hospitalized);
        // Sum of the per-phase MC saves, reported as the total medical center effect.
        int totalSaved = 0;
        for (int p = 0; p < PHASES.length; p++) {
            battleReportMap.put("Attacker " + PHASES[p] + " Damage", attackerDamage[p]);
            battleReportMap.put("Defender " + PHASES[p] + " Damage", campDamage[p]);
            battleReportMap.put("Attacker Wounded " + PHASES[p], attackerWounded[p]);
            battleReportMap.put("Defender Wounded " + PHASES[p], campWounded[p]);
            battleReportMap.put("Attacker MC " + PHASES[p], attackerSaved[p]);
            totalSaved += attackerSaved[p];
        }
        battleReportMap.put("Attacker Medical Center Effect", totalSaved);

        Intent intent = new Intent(this, battleReportRC.class);
        // A HashMap is Serializable, so the whole report goes along as one extra.
        intent.putExtra("battleReportMap", battleReportMap);
        startActivity(intent);
    }

    /**
     * The camp takes the power, spread over its standing units and set against their defense.
     * Returns how many fall.
     */
    private static int strikeCamp(TypeRace campRace, HashMap<TypeUnit, Integer> campUnits, HashMap<TypeUnit, Integer> campCasualties,
                                  long power, double defenseFactor) {
        // An empty technology map, so no camp technology bonus applies; only the caller's defense
        // factor changes the camp's defense.
        HashMap<TypeTechnology, Integer> campTechnology = new HashMap<>();
        return addCasualties(campCasualties, AttackController.calculateWoundedAdventure(campRace, campUnits, campCasualties,
                AttackController.getDistributionAdventure(campRace, campUnits, campCasualties, power, campTechnology, 1, 1, 0),
                campTechnology, 1, 1, defenseFactor));
    }

    /**
     * Merges a batch into the running totals and returns the batch size; e.g. {A:5} with {A:3,
     * B:2} becomes {A:8, B:2} and returns 5.
     */
    private static int addCasualties(HashMap<TypeUnit, Integer> casualties, HashMap<TypeUnit, Integer> wounded) {
        for (Map.Entry<TypeUnit, Integer> entry : wounded.entrySet()) {
            casualties.put(entry.getKey(), casualties.getOrDefault(entry.getKey(), 0) + entry.getValue());
        }
        return sum(wounded);
    }

    /**
     * 0 for an empty map.
     */
    private static int sum(Map<TypeUnit, Integer> units) {
        int total = 0;
        for (int count : units.values()) {
            total += count;
        }
        return total;
    }

    /**
     * The camp is beaten for today; the castle brings 50 land, the equipment is a random fragment
     * as on the monster map.
     */
    private void processRewards(boolean castleWon, boolean equipmentWon) {
        HashMap<String, Object> rogueCamps = new HashMap<>();
        // Seconds of the victory; the onStart listener compares its day number with today's to
        // grey the camps.
        rogueCamps.put("Last Rogue Camp", Timestamp.now().getSeconds());
        // Merge keeps any other fields of the document.
        write(userPlayerRef.document("Rogue Camps").set(rogueCamps, SetOptions.merge()));

        if (castleWon) {
            // New values come from the locally loaded castles and land, so they build on what this
            // device last read.
            write(userPlayerRef.document("General").update(
                    "Castles", PlayerAccount.player_land_castles_obj.getPlayer_castles() + 1,
                    "Land", PlayerAccount.player_land_castles_obj.getPlayer_land() + CASTLE_LAND));
        }

        if (equipmentWon) {
            // DataBoss picks which fragment is won.
            TypeEquipment winnerFragment = DataBoss.getFragmentType();
            Toast.makeText(getApplicationContext(), "Found: " + StringController.titleStyleCapitals(winnerFragment.toString()) + "!",
                    Toast.LENGTH_LONG).show();
            // Raised around the read so the back arrow waits for it. The inner write raises the
            // counter again before this one is lowered, so it never drops to 0 in between.
            waitingFirestoreReply++;
            userPlayerRef.document("Equipment Fragments").get().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "Read of equipment fragments failed.", task.getException());
                    waitingFirestoreReply--;
                    return;
                }
                Long fragmentCount = task.getResult().getLong(winnerFragment.toString());
                HashMap<String, Object> updateData = new HashMap<>();
                // A missing field counts as 0, so the first fragment of a kind is stored as 1.
                updateData.put(winnerFragment.toString(), (fragmentCount == null ? 0 : fragmentCount) + 1);
                write(userPlayerRef.document("Equipment Fragments").set(updateData, SetOptions.merge()));
                waitingFirestoreReply--;
            });
        }
    }

    private void write(Task<Void> task) {
        waitingFirestoreReply++;
        // Lowered on completion whether the write succeeded or failed, so a failed write does not
        // block navigation.
        task.addOnCompleteListener(t -> waitingFirestoreReply--);
    }

    /**
     * type 0 shows for 5 seconds; any other value shows for 10.
     */
    public void snackBarMaker(String message, int type) {
        Snackbar snack = Snackbar.make(binding.getRoot(), message, type == 0 ? 5000 : 10000)
                .setAction("X", v -> {
                });
        View snackView = snack.getView();
        TextView snackText = snackView.findViewById(R.id.snackbar_text);
        snackText.setMaxLines(15);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackView.getLayoutParams();
        // Moves the snackbar to the top of the screen instead of the bottom.
        params.gravity = Gravity.TOP;
        snackView.setLayoutParams(params);
        snackText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snack.show();
    }

    /**
     * Navigates only while waitingFirestoreReply is 0.
     */
    public void openGameScreen() {
        // While writes are pending the tap does nothing and must be repeated once they finish.
        if (waitingFirestoreReply == 0) {
            Intent intent = new Intent(this, GameScreen.class);
            intent.putExtra("this_player", this_player);
            startActivity(intent);
            finish();
        }
    }

    public void openLoginActivity() {
        this.this_player = null;
        Intent mIntent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP clears any activities above an existing LoginActivity, and finish() closes
        // this one.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (popupWindow != null) {
            // Dismissing also runs the dismiss listener, which clears the general choice.
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            // unregisterNetworkCallback throws if the callback was never registered, for example
            // when conMgr was null in onCreate; that exception is swallowed here.
            try {
                conMgr.unregisterNetworkCallback(networkCallback);
            } catch (Exception ignored) {
            }
        }
    }
}
