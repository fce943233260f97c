/*
 * Resolves an adventure battle between the player's army and a defending force, and hosts a
 * full-screen activity that reads the player, zone and stage from its launching intent. The static
 * battleScript runs four phases in order: long range, mid range, short range and melee. In each
 * phase it asks AttackController for each side's power, scales it by strategy and building
 * modifiers, spreads it over the opposing units, and adds the resulting wounded to running
 * casualty maps that later phases read. The attacker's race, continent, buildings, technology and
 * land are read from static PlayerAccount fields, so these must be loaded before a battle runs.
 * The get*Bonus methods map a level to a stepped multiplier.
 */
package com.evvitra.strife;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;
import java.util.Map;

import static com.evvitra.strife.CONTROLLERS.AttackController.calculateWoundedAdventure;
import static com.evvitra.strife.CONTROLLERS.AttackController.calculateWoundedAdventureAttacker;
import static com.evvitra.strife.CONTROLLERS.AttackController.checkPrejudiceAttack;
import static com.evvitra.strife.CONTROLLERS.AttackController.checkPrejudiceDefense;
import static com.evvitra.strife.CONTROLLERS.AttackController.determineAdventureVictory;
import static com.evvitra.strife.CONTROLLERS.AttackController.entrenchReductionLR;
import static com.evvitra.strife.CONTROLLERS.AttackController.entrenchReductionMR;
import static com.evvitra.strife.CONTROLLERS.AttackController.getAmbushVulnerability;
import static com.evvitra.strife.CONTROLLERS.AttackController.getDistributionAdventure;
import static com.evvitra.strife.CONTROLLERS.AttackController.getDivineRetributionBonus;
import static com.evvitra.strife.CONTROLLERS.AttackController.getEntrenchVulnerability;
import static com.evvitra.strife.CONTROLLERS.AttackController.getGrievousWoundReduction;
import static com.evvitra.strife.CONTROLLERS.AttackController.getIronforgedBonus;
import static com.evvitra.strife.CONTROLLERS.AttackController.getPhasePowerAdventure;
import static com.evvitra.strife.CONTROLLERS.AttackController.guardReduction;
import static com.evvitra.strife.CONTROLLERS.AttackController.precisionIncrease;
import static com.evvitra.strife.CONTROLLERS.AttackController.precisionVulnerability;
import static com.evvitra.strife.CONTROLLERS.AttackController.removeMCCount;
import static com.evvitra.strife.CONTROLLERS.AttackController.removeMiss;
import static com.evvitra.strife.CONTROLLERS.AttackController.rushIncrease;
import static com.evvitra.strife.CONTROLLERS.AttackController.warfareArenaIncrease;
import static com.evvitra.strife.CONTROLLERS.AttackController.woundedSaved;
import static com.evvitra.strife.DATA.TypeBuilding.MEDICAL_CENTER;
import static com.evvitra.strife.DATA.TypeBuilding.WARFARE_ARENA;
import static com.evvitra.strife.DATA.TypeStrategy.AMBUSH;
import static com.evvitra.strife.DATA.TypeStrategy.ENTRENCH;
import static com.evvitra.strife.DATA.TypeStrategy.GUARD;
import static com.evvitra.strife.DATA.TypeStrategy.POWER_SHOT;
import static com.evvitra.strife.DATA.TypeStrategy.PRECISION;
import static com.evvitra.strife.DATA.TypeStrategy.RUSH;
import static com.evvitra.strife.DATA.TypeTechnology.IMPROVED_MELEE;
import static com.evvitra.strife.DATA.TypeTechnology.RACIAL;
import static com.evvitra.strife.DATA.TypeTechnology.TACTICAL_PRECISION;
import static com.evvitra.strife.DATA.TypeUnit.KNIGHT;

/**
 * Activity whose instance code covers only setup, immersive mode and navigation. battleScript and
 * the bonus tables are static and touch only static state, so they can be called without an
 * instance.
 */
public class AdventureBattleScript extends AppCompatActivity {
    private static final String TAG = "Adventure Battle Script";
    public FirebaseFirestore db;
    /**
     * Set in onCreate from the signed-in Firebase user. It is static, so every instance of this
     * activity shares it.
     */
    public static FirebaseUser user;
    public static CollectionReference userProfileRef;
    public static DocumentReference userProvinceRef;
    public static CollectionReference userPlayerRef;
    /**
     * openGameScreen leaves this screen only while this is 0. Any nonzero value keeps the user
     * here.
     */
    public int waitingFirestoreReply = 0;
    public Snackbar snackbar;
    /**
     * Deserialised from the launching intent's "this_player" extra. It stays null if the intent
     * carries no extras.
     */
    PlayerAccount this_player;
    private PopupWindow popupWindow;
    /**
     * Zone and stage stay 0 when the intent has no extras, and default to 0 when the extras lack
     * these keys.
     */
    public int zone = 0;
    public int stage = 0;
    private GestureDetectorCompat mGestureDetector;
    /**
     * Dwarf racial bonus fraction. battleScript adds 1 to it to get the factor it passes to the
     * attacker's long range and mid range wound calculations.
     */
    static double ironforgedBonus;
    /**
     * Reduction fraction used for undead attackers facing elves or trolls. battleScript resets it
     * to 0 at the start of each call and then passes on 1 minus this value.
     */
    static double grievousWoundReductionD;
    // The attacker's units put out of the fight in the last battleScript, for AdventureZone's hospital.
    static HashMap<TypeUnit, Integer> attackerCasualties = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Firestore and the current user are fetched before the reference is built, because the
        // path needs the uid. A signed-in user is expected, since getUid is called on the result
        // directly.
        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        // The path goes through the current round's collection and its Kingdoms document to a
        // collection named by the user's uid.
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());

        // The detector is fed from onTouchEvent. Immersive mode is set here on creation and
        // restored on a single tap.
        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();

        if (getIntent().getExtras() != null) {
            this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");
            zone = getIntent().getIntExtra("zone",0);
            stage = getIntent().getIntExtra("stage",0);
        }
    }

    /**
     * Runs one battle and returns the score from determineAdventureVictory. lr_bm, mr_bm, sr_bm
     * and m_bm scale the attacker's power in the matching phase. md_bm and ld_bm go into every
     * distribution and wound calculation aimed at the attacker. Both technology maps must contain
     * TACTICAL_PRECISION and IMPROVED_MELEE, because their values are unboxed into ints. Unit maps
     * must hold a count for every type in the army.
     */
    static double battleScript(
            PlayerAccount this_player,
            HashMap<TypeUnit, Integer> attacking_units,
            TypeStrategy attacking_strategy,
            HashMap<TypeUnit, Integer> defending_units,
            HashMap<TypeTechnology, Integer> defending_technology,
            TypeStrategy defending_strategy,
            TypeRace defending_race,
            double lr_bm,
            double mr_bm,
            double sr_bm,
            double m_bm,
            double md_bm,
            double ld_bm

    ) {

        // The attacker's power for each phase. Each value starts from getPhasePowerAdventure and
        // then passes through modifiers in a fixed order before it is spread over the defenders.
        long p_mr = 0;
        long p_lr = 0;
        long p_sr = 0;
        long p_m = 0;

        long p_m_rush = 0;

        // Running totals of units out of the fight for each side. Every phase adds its wounded
        // here, and the next phase's power calls receive these maps, so losses carry forward from
        // phase to phase.
        HashMap<TypeUnit, Integer> attacker_casualties = new HashMap<>();
        HashMap<TypeUnit, Integer> defender_casualties = new HashMap<>();

        HashMap<TypeUnit, Integer> attacker_wounded = new HashMap<>();
        HashMap<TypeUnit, Integer> defender_wounded = new HashMap<>();

        HashMap<TypeUnit, Integer> p_lr_a_d1 = new HashMap<>();
        HashMap<TypeUnit, Integer> p_lr_d_d2 = new HashMap<>();
        HashMap<TypeUnit, Integer> p_mr_a_d1 = new HashMap<>();
        HashMap<TypeUnit, Integer> p_mr_d_d2 = new HashMap<>();
        HashMap<TypeUnit, Integer> p_sr_a_d1 = new HashMap<>();
        HashMap<TypeUnit, Integer> p_sr_d_d2 = new HashMap<>();
        HashMap<TypeUnit, Integer> p_m_a_d1 = new HashMap<>();
        HashMap<TypeUnit, Integer> p_m_d_d2 = new HashMap<>();

        // Attacker data comes from static PlayerAccount state, not from the this_player argument.
        // The warfare arena and medical center entries must exist, because the Integer from get is
        // unboxed.
        TypeRace attacking_race = PlayerAccount.player_race;
        TypeContinent current_continent = PlayerAccount.player_continent;
        int warfareArena = PlayerAccount.player_buildings_obj.player_buildings.get(WARFARE_ARENA);

        // Copies the player's technology entries into a new map, so the calls below use their own
        // map rather than the one held by PlayerAccount.
        HashMap<TypeTechnology, Integer> attacking_technology = new HashMap<>();
        attacking_technology.putAll(PlayerAccount.player_technology_obj.player_technology);

        // Both values depend on the defender's race. The attack value goes to every attacker power
        // call and the defense value to every distribution aimed at the attacker. The defender's
        // calls pass 0 in those slots.
        int attacking_pa = checkPrejudiceAttack(
                defending_race, attacking_technology, attacking_race
        );
        int attacking_pd = checkPrejudiceDefense(
                defending_race, attacking_technology, attacking_race
        );

        // Stays 1 unless a human attacker faces undead or orcs. The same value is passed to the
        // power calls of both sides.
        double dr_bonus_ld = 1;

        if (attacking_race == TypeRace.HUMAN && defending_race == TypeRace.UNDEAD) {
            // KNIGHT must be a key in attacking_units, because its count is unboxed. The knight
            // share of the whole army goes to getDivineRetributionBonus together with the racial
            // technology level. For example, 30 knights in an army of 120 gives 0.25.
            int divine = attacking_units.get(KNIGHT);
            int total_unit_size = 0;
            for (Map.Entry<TypeUnit, Integer> e : attacking_units.entrySet()) {
                int amount = e.getValue();
                total_unit_size += (amount);
            }

            // The casts make this a fractional division. Integer division would give 0 for any
            // army that is not made up entirely of knights.
            double attack = (double) divine / (double) total_unit_size;
            dr_bonus_ld = getDivineRetributionBonus(attacking_technology.get(RACIAL), attack);
        }
        else if (attacking_race == TypeRace.HUMAN && defending_race == TypeRace.ORC) {
            int divine = attacking_units.get(KNIGHT);
            int total_unit_size = 0;
            for (Map.Entry<TypeUnit, Integer> e : attacking_units.entrySet()) {
                int amount = e.getValue();
                total_unit_size += (amount);
            }

            double attack = (double) divine / (double) total_unit_size;
            dr_bonus_ld = getDivineRetributionBonus(attacking_technology.get(RACIAL), attack);
        }

        // Only dwarf attackers set this bonus, from their racial technology level.
        if (attacking_race == TypeRace.DWARF) {
            ironforgedBonus = getIronforgedBonus(attacking_technology.get(RACIAL));
        }

        // Reset on every call, so a reduction from an earlier battle is not reused unless the race
        // pairing sets it again.
        grievousWoundReductionD = 0;
        if (attacking_race == TypeRace.UNDEAD && defending_race == TypeRace.ELF) {
            grievousWoundReductionD = getGrievousWoundReduction(attacking_technology.get(RACIAL));
        }

        if (attacking_race == TypeRace.UNDEAD && defending_race == TypeRace.TROLL) {
            grievousWoundReductionD = getGrievousWoundReduction(attacking_technology.get(RACIAL));
        }

        // Wound factors: an ironforged bonus of 0.1 gives 1.1, and a grievous reduction of 0.2
        // gives 0.8; with no reduction the defender factor is 1. reviveThresholdD2 is always 1
        // here.
        double ironforgedBonusD = ironforgedBonus + 1;
        double reviveThresholdD2 = 1;
        double grievousWoundReductionD2 = 1 - grievousWoundReductionD;

        // The medical center level, land and continent are passed to every attacker wound call and
        // every woundedSaved call.
        int medicalCenter = PlayerAccount.player_buildings_obj.player_buildings.get(MEDICAL_CENTER);
        int player_land = PlayerAccount.player_land_castles_obj.getPlayer_land();

        // Every unit type in each army starts at zero casualties, so the first power call of each
        // side sees an entry for every type.
        for (Map.Entry<TypeUnit, Integer> e : attacking_units.entrySet()) {
            attacker_casualties.put(e.getKey(), 0);
            p_lr_a_d1.put(e.getKey(), 0);
            p_mr_a_d1.put(e.getKey(), 0);
            p_sr_a_d1.put(e.getKey(), 0);
            p_m_a_d1.put(e.getKey(), 0);

        }
        for (Map.Entry<TypeUnit, Integer> e : defending_units.entrySet()) {
            defender_casualties.put(e.getKey(), 0);
            p_lr_d_d2.put(e.getKey(), 0);
            p_mr_d_d2.put(e.getKey(), 0);
            p_sr_d_d2.put(e.getKey(), 0);
            p_m_d_d2.put(e.getKey(), 0);
        }

        // Technology levels become percentages by a factor of 5; for example, level 3 gives 15.
        // Precision feeds the long and mid range power calls, and melee feeds the short range and
        // melee calls.
        int attacker_precision = attacking_technology.get(TACTICAL_PRECISION) * 5;
        int defender_precision = defending_technology.get(TACTICAL_PRECISION) * 5;
        int attacker_melee = attacking_technology.get(IMPROVED_MELEE) * 5;
        int defender_melee = defending_technology.get(IMPROVED_MELEE) * 5;

        HashMap<TypeUnit, Long> p_lr_ar = new HashMap<>();
        HashMap<TypeUnit, Long> p_mr_ar = new HashMap<>();
        HashMap<TypeUnit, Long> p_sr_ar = new HashMap<>();
        HashMap<TypeUnit, Long> p_lr_dr = new HashMap<>();
        HashMap<TypeUnit, Long> p_mr_dr = new HashMap<>();
        HashMap<TypeUnit, Long> p_sr_dr = new HashMap<>();

        // The defender's long range power after removeMiss, then after the guard step, then after
        // the rush step. The last of these is what reaches the attacker.
        long p_lr_a_d_after_guard = 0;
        long p_lr_a_d_after_rush = 0;
        long p_lr_a_d = 0;
        long p_mr_d = 0;
        long p_sr_d = 0;

        long p_m_d = 0;

        // The long range power is scaled by 1.15 instead of lr_bm, and p_lr stays 0. In the mid
        // range phase this power is added to the attacker's mid range power and the sum is scaled
        // by mr_bm as well. For example, 1000 long range becomes 1150, and with 2000 mid range the
        // sum is 3150 before mr_bm.
        if (attacking_strategy == POWER_SHOT) {
            // Power shot holds the long range volley back and fires it together with mid range
            p_mr = (long) (getPhasePowerAdventure(
                    attacking_race,
                    attacking_units,
                    attacker_casualties,
                    "LR",
                    attacker_precision,
                    attacking_pa,
                    dr_bonus_ld
            ) * (1 + .15));
        }
        else {
            // The cast to long drops the fraction left after scaling by lr_bm.
            p_lr = (long) (getPhasePowerAdventure(
                    attacking_race,
                    attacking_units,
                    attacker_casualties,
                    "LR",
                    attacker_precision,
                    attacking_pa,
                    dr_bonus_ld
            ) * lr_bm);
        }
        // Precision replaces the removeMiss step with precisionIncrease, but only for the
        // attacker's long range power. Later phases always use removeMiss.
        if (attacking_strategy == PRECISION) {
            p_lr = precisionIncrease(
                    p_lr,
                    "LR"
            );
        }
        else {
            p_lr = removeMiss(
                    p_lr,
                    "LR"
            );
        }

        // Arena scaling takes a lowercase phase code, unlike the uppercase codes passed to
        // getPhasePowerAdventure.
        p_lr = warfareArenaIncrease(
                "lr",
                p_lr,
                warfareArena,
                player_land,
                current_continent
        );

        // Each phase's attacker wound call reassigns attackerWounded, so it is declared once here
        // for reuse by every phase.
        HashMap<TypeUnit, Long> a_lr_wounded_wall = new HashMap<>();
        HashMap<TypeUnit, Integer> attackerWounded = new HashMap<>();

        // Against an entrenched defender, the reduced attacker volley lands first and the
        // defender's casualties are recorded. Only then is the defender's long range power
        // computed, so that volley reflects the losses just taken. That volley does not hit the
        // attacker during this phase.
        if (defending_strategy == ENTRENCH) {
            p_lr = entrenchReductionLR(p_lr);
            // Distributions aimed at the defender pass 1, 1 and 0 in the slots where distributions
            // aimed at the attacker pass md_bm, ld_bm and the prejudice defense value.
            p_lr_dr = getDistributionAdventure(
                    defending_race,
                    defending_units,
                    defender_casualties,
                    p_lr,
                    defending_technology,
                    1,
                    1,
                    0
            );

            HashMap<TypeUnit, Integer> defending_wounded1;

            defending_wounded1 = calculateWoundedAdventure(
                    defending_race,
                    defending_units,
                    defender_casualties,
                    p_lr_dr,
                    defending_technology,
                    reviveThresholdD2,
                    1,
                    grievousWoundReductionD2
            );

            // The wounded of each type are added onto the running casualties. getOrDefault also
            // covers a type that was not seeded.
            for (Map.Entry<TypeUnit, Integer> e : defending_wounded1.entrySet()) {
                TypeUnit type = e.getKey();
                int count = e.getValue();

                defender_casualties.put(
                        type,
                        defender_casualties.
                                getOrDefault(type, 0)
                                + count
                );
            }

            // Defender power never gets a _bm multiplier or arena scaling. Only removeMiss and the
            // strategy steps change it, and its prejudice attack slot is 0.
            p_lr_a_d = getPhasePowerAdventure(
                    defending_race,
                    defending_units,
                    defender_casualties,
                    "LR",
                    defender_precision,
                    0,
                    dr_bonus_ld
            );
            p_lr_a_d = removeMiss(
                    p_lr_a_d,
                    "LR"
            );
            // Guard and rush adjust the power the defender fires at the attacker. At most one of
            // them applies, because the attacker has a single strategy.
            if (attacking_strategy == GUARD) {
                p_lr_a_d_after_guard = guardReduction(
                        p_lr_a_d,
                        attacking_race,
                        attacking_units
                );
            }
            else {
                p_lr_a_d_after_guard = p_lr_a_d;
            }

            if (attacking_strategy == RUSH) {
                p_lr_a_d_after_rush = rushIncrease(
                        p_lr_a_d_after_guard
                );
            }
            else {
                p_lr_a_d_after_rush = p_lr_a_d_after_guard;
            }

            // Entrenched defenders hold their long range volley until mid range
            p_mr_d = p_lr_a_d_after_rush;
        }
        else {
            // Without entrench, the two long range volleys are simultaneous. The defender's power
            // is computed before the attacker's damage is recorded, so the defender's losses in
            // this phase do not weaken its own volley.
            p_lr_a_d = getPhasePowerAdventure(
                    defending_race,
                    defending_units,
                    defender_casualties,
                    "LR",
                    defender_precision,
                    0,
                    dr_bonus_ld
            );
            p_lr_a_d = removeMiss(
                    p_lr_a_d,
                    "LR"
            );
            if (attacking_strategy == GUARD) {
                p_lr_a_d_after_guard = guardReduction(
                        p_lr_a_d,
                        attacking_race,
                        attacking_units
                );
            }
            else {
                p_lr_a_d_after_guard = p_lr_a_d;
            }

            if (attacking_strategy == RUSH) {
                p_lr_a_d_after_rush = rushIncrease(
                        p_lr_a_d_after_guard
                );
            }
            else {
                p_lr_a_d_after_rush = p_lr_a_d_after_guard;
            }

            // The attacker's volley is spread over the defenders and their wounded are recorded.
            // After that, the defender's volley is spread over the attacker.
            p_lr_dr = getDistributionAdventure(
                    defending_race,
                    defending_units,
                    defender_casualties,
                    p_lr,
                    defending_technology,
                    1,
                    1,
                    0
            );

            HashMap<TypeUnit, Integer> defending_wounded1;

            defending_wounded1 = calculateWoundedAdventure(
                    defending_race,
                    defending_units,
                    defender_casualties,
                    p_lr_dr,
                    defending_technology,
                    reviveThresholdD2,
                    1,
                    grievousWoundReductionD2
            );

            for (Map.Entry<TypeUnit, Integer> e : defending_wounded1.entrySet()) {
                TypeUnit type = e.getKey();
                int count = e.getValue();

                defender_casualties.put(
                        type,
                        defender_casualties.getOrDefault(
                                type,
                                0
                        ) + count
                );
            }

            int medicalSavedAmount = 0;

            // Damage to the attacker uses md_bm, ld_bm and the attacker's prejudice defense value.
            p_lr_ar = getDistributionAdventure(
                    attacking_race,
                    attacking_units,
                    attacker_casualties,
                    p_lr_a_d_after_rush,
                    attacking_technology,
                    md_bm,
                    ld_bm,
                    attacking_pd
            );

            // The attacker wound call takes the medical center level, land, continent and the
            // ironforged factor. The boolean flag is false and the last argument is 1 in every
            // phase.
            attackerWounded = calculateWoundedAdventureAttacker(
                    medicalCenter,
                    player_land,
                    attacking_race,
                    attacking_units,
                    attacker_casualties,
                    p_lr_ar,
                    attacking_technology,
                    current_continent,
                    md_bm,
                    ld_bm,
                    ironforgedBonusD,
                    false,
                    1
            );

            // woundedSaved returns a map per type, and only its summed total is kept. For example,
            // 4 archers and 2 knights saved give 6, and removeMCCount receives the wounded map
            // together with that single number.
            medicalSavedAmount = woundedSaved(
                    attackerWounded,
                    medicalCenter,
                    player_land,
                    current_continent
            ).values().stream().mapToInt(Integer::intValue).sum();

            HashMap<TypeUnit, Integer> attackerWoundedRemoveMC = removeMCCount(
                    attackerWounded,
                    medicalSavedAmount
            );

            // The map that removeMCCount returns is what counts as the attacker's casualties for
            // this phase.
            for (Map.Entry<TypeUnit, Integer> e : attackerWoundedRemoveMC.entrySet()) {
                TypeUnit type = e.getKey();
                int count = e.getValue();

                attacker_casualties.put(
                        type,
                        attacker_casualties.getOrDefault(
                                type,
                                0
                        ) + count
                );

            }

        }

        // This adds to p_mr instead of assigning it, because under power shot p_mr already holds
        // the held-back long range power; otherwise it is 0. The sum is then scaled by mr_bm and
        // truncated to long.
        p_mr = p_mr + getPhasePowerAdventure(
                attacking_race,
                attacking_units,
                attacker_casualties,
                "MR",
                attacker_precision,
                attacking_pa,
                dr_bonus_ld
        );
        p_mr = (long) (p_mr * mr_bm);
        p_mr = removeMiss(
                p_mr,
                "MR"
        );

        p_mr = warfareArenaIncrease(
                "mr",
                p_mr,
                warfareArena,
                player_land,
                current_continent
        );

        // The entrench reduction applies to the attacker's mid range after arena scaling.
        if (defending_strategy == ENTRENCH) {
            p_mr = entrenchReductionMR(p_mr);
        }

        // p_mr_d already holds the entrenched defender's long range volley, or 0 otherwise. The
        // defender's mid range power is added on top.
        p_mr_d = p_mr_d + getPhasePowerAdventure(
                defending_race,
                defending_units,
                defender_casualties,
                "MR",
                defender_precision,
                0,
                dr_bonus_ld
        );
        // In this phase rushIncrease runs before removeMiss. In the long range phase it runs after
        // removeMiss.
        if (attacking_strategy == RUSH) {
            p_mr_d = rushIncrease(p_mr_d);
        }

        p_mr_d = removeMiss(
                p_mr_d,
                "MR"
        );

        // Both mid range distributions are computed before either side's casualties are updated.
        // The volleys are therefore simultaneous, and each side fires with its state after long
        // range.
        p_mr_ar = getDistributionAdventure(
                attacking_race,
                attacking_units,
                attacker_casualties,
                p_mr_d,
                attacking_technology,
                md_bm,
                ld_bm,
                attacking_pd
        );

        p_mr_dr = getDistributionAdventure(
                defending_race,
                defending_units,
                defender_casualties,
                p_mr,
                defending_technology,
                1,
                1,
                0
        );

        // The defender's mid range wounds use the grievous factor, as in long range. The short
        // range and melee wound calls pass 1 instead.
        HashMap<TypeUnit, Integer> mr_wounded_d2 = calculateWoundedAdventure(
                defending_race,
                defending_units,
                defender_casualties,
                p_mr_dr,
                defending_technology,
                reviveThresholdD2,
                1,
                grievousWoundReductionD2
        );

        for (Map.Entry<TypeUnit, Integer> e : mr_wounded_d2.entrySet()) {
            TypeUnit type = e.getKey();
            int count = e.getValue();

            defender_casualties.put(
                    type,
                    defender_casualties.getOrDefault(
                            type,
                            0
                    ) + count
            );
        }

        // Same medical sequence as in long range: wounds computed with the ironforged factor, the
        // saved units summed, removeMCCount applied, and the result added to the casualties.
        attackerWounded = calculateWoundedAdventureAttacker(
                medicalCenter,
                player_land,
                attacking_race,
                attacking_units,
                attacker_casualties,
                p_mr_ar,
                attacking_technology,
                current_continent,
                md_bm,
                ld_bm,
                ironforgedBonusD,
                false,
                1
        );

        int medicalSavedAmountMR = woundedSaved(
                attackerWounded,
                medicalCenter,
                player_land,
                current_continent
        ).values().stream().mapToInt(Integer::intValue).sum();

        HashMap<TypeUnit, Integer> attackerWoundedRemoveMCMR = removeMCCount(
                attackerWounded,
                medicalSavedAmountMR
        );

        for (Map.Entry<TypeUnit, Integer> e : attackerWoundedRemoveMCMR.entrySet()) {
            TypeUnit type = e.getKey();
            int count = e.getValue();

            attacker_casualties.put(
                    type,
                    attacker_casualties.getOrDefault(
                            type,
                            0
                    ) + count
            );
        }

        // Short range power uses the melee technology percentage, not precision, and is scaled by
        // sr_bm.
        p_sr = getPhasePowerAdventure(
                attacking_race,
                attacking_units,
                attacker_casualties,
                "SR",
                attacker_melee,
                attacking_pa,
                dr_bonus_ld
        );
        p_sr = (long) (p_sr * sr_bm);

        p_sr = removeMiss(
                p_sr,
                "SR"
        );

        p_sr = warfareArenaIncrease(
                "sr",
                p_sr,
                warfareArena,
                player_land,
                current_continent
        );

        // The defender's short range also uses its melee percentage, with no multiplier and no
        // arena scaling.
        p_sr_d = getPhasePowerAdventure(
                defending_race,
                defending_units,
                defender_casualties,
                "SR",
                defender_melee,
                0,
                dr_bonus_ld
        );
        p_sr_d = removeMiss(
                p_sr_d,
                "SR"
        );

        // The melee power, after m_bm, removeMiss and arena scaling, is added to p_sr. For rush
        // the melee phase later sets p_m to 0, so this power is not used twice.
        if (attacking_strategy == RUSH) {
            // Rushing attackers strike with melee already during short range
            p_m_rush = warfareArenaIncrease(
                    "m",
                    p_m_rush,
                    warfareArena,
                    player_land,
                    current_continent
            );
            p_m = (getPhasePowerAdventure(
                    attacking_race,
                    attacking_units,
                    attacker_casualties,
                    "M",
                    attacker_melee,
                    attacking_pa,
                    dr_bonus_ld
            ));
            p_m = (long) (p_m * m_bm);
            p_m = removeMiss(
                    p_m,
                    "M"
            );
            p_m = warfareArenaIncrease(
                    "m",
                    p_m,
                    warfareArena,
                    player_land,
                    current_continent
            );

            p_sr += p_m;
        }

        // The defender's melee is computed from its casualties after mid range. It is reduced by
        // precisionVulnerability when the attacker uses precision, then added to the defender's
        // short range. If the attacker also rushed, its short range, which by now includes its
        // melee, goes through getAmbushVulnerability.
        if (defending_strategy == AMBUSH) {
            // Ambushing defenders strike with melee already during short range
            p_m_d = getPhasePowerAdventure(
                    defending_race,
                    defending_units,
                    defender_casualties,
                    "M",
                    defender_melee,
                    0,
                    dr_bonus_ld
            );

            if (attacking_strategy == PRECISION) {
                p_m_d = precisionVulnerability(
                        p_m_d
                );
            }
            p_m_d = removeMiss(
                    p_m_d,
                    "M"
            );

            p_sr_d = p_sr_d + p_m_d;
            if (attacking_strategy == RUSH) {
                p_sr = getAmbushVulnerability(p_sr);
            }

        }

        // Applied after any rush melee has been added, so it also affects that melee.
        if (defending_strategy == ENTRENCH) {
            p_sr = getEntrenchVulnerability(
                    p_sr
            );
        }

        // Again, both distributions come before any casualty update, so the short range exchange
        // is simultaneous.
        p_sr_ar = getDistributionAdventure(
                attacking_race,
                attacking_units,
                attacker_casualties,
                p_sr_d,
                attacking_technology,
                md_bm,
                ld_bm,
                attacking_pd
        );

        p_sr_dr = getDistributionAdventure(
                defending_race,
                defending_units,
                defender_casualties,
                p_sr,
                defending_technology,
                1,
                1,
                0
        );

        // The last argument is 1 here, so no grievous reduction applies to short range wounds.
        HashMap<TypeUnit, Integer> sr_wounded_d2 = calculateWoundedAdventure(
                defending_race,
                defending_units,
                defender_casualties,
                p_sr_dr,
                defending_technology,
                reviveThresholdD2,
                1,
                1
        );

        for (Map.Entry<TypeUnit, Integer> e : sr_wounded_d2.entrySet()) {
            TypeUnit type = e.getKey();
            int count = e.getValue();

            defender_casualties.put(
                    type,
                    defender_casualties.getOrDefault(
                            type,
                            0
                    ) + count
            );
        }

        // The ironforged factor is 1 in this phase.
        attackerWounded = calculateWoundedAdventureAttacker(
                medicalCenter,
                player_land,
                attacking_race,
                attacking_units,
                attacker_casualties,
                p_sr_ar,
                attacking_technology,
                current_continent,
                md_bm,
                ld_bm,
                1,
                false,
                1
        );

        int medicalSavedAmountSR = woundedSaved(
                attackerWounded,
                medicalCenter,
                player_land,
                current_continent
        ).values().stream().mapToInt(Integer::intValue).sum();

        HashMap<TypeUnit, Integer> attackerRemoveMCSR = removeMCCount(
                attackerWounded,
                medicalSavedAmountSR
        );

        for (Map.Entry<TypeUnit, Integer> e : attackerRemoveMCSR.entrySet()) {
            TypeUnit type = e.getKey();
            int count = e.getValue();

            attacker_casualties.put(
                    type,
                    attacker_casualties.getOrDefault(
                            type,
                            0
                    ) + count
            );
        }

        // Without rush, melee power is computed from the casualties after short range. With rush
        // it was already spent in short range, so p_m is 0 and the attacker deals no melee damage
        // in this phase.
        if (!(attacking_strategy == RUSH)) {
            p_m = getPhasePowerAdventure(
                    attacking_race,
                    attacking_units,
                    attacker_casualties,
                    "M",
                    attacker_melee,
                    attacking_pa,
                    dr_bonus_ld
            );
            p_m += p_m_rush;
            p_m = (long) (p_m * m_bm);

            p_m = removeMiss(
                    p_m,
                    "M"
            );
            p_m = warfareArenaIncrease(
                    "m",
                    p_m,
                    warfareArena,
                    player_land,
                    current_continent
            );
        }
        else {
            p_m = 0;
        }

        // Against ambush, any positive attacker melee goes through getAmbushVulnerability. p_m_d
        // is set to 0 because the defender's melee was already spent in short range.
        if (defending_strategy == AMBUSH) {

            if (p_m > 0) {

                p_m = getAmbushVulnerability(
                        p_m
                );
            }
            p_m_d = 0;
        }
        else {
            // Otherwise the defender's melee is computed from its casualties after short range,
            // with the same precision step as in the ambush case.
            p_m_d = getPhasePowerAdventure(
                    defending_race,
                    defending_units,
                    defender_casualties,
                    "M",
                    defender_melee,
                    0,
                    dr_bonus_ld
            );

            if (attacking_strategy == PRECISION) {
                p_m_d = precisionVulnerability(
                        p_m_d
                );
            }
            p_m_d = removeMiss(
                    p_m_d,
                    "M"
            );
        }

        // The defender's melee lands on the attacker first. Under ambush, or whenever the power is
        // not positive, this block is skipped.
        if (p_m_d > 0) {
            HashMap<TypeUnit, Long> p_m_ar = getDistributionAdventure(
                    attacking_race,
                    attacking_units,
                    attacker_casualties,
                    p_m_d,
                    attacking_technology,
                    md_bm,
                    ld_bm,
                    attacking_pd
            );

            // The factor here is reviveThresholdD2, which is 1, so the ironforged bonus does not
            // apply to melee wounds.
            attackerWounded = calculateWoundedAdventureAttacker(
                    medicalCenter,
                    player_land,
                    attacking_race,
                    attacking_units,
                    attacker_casualties,
                    p_m_ar,
                    attacking_technology,
                    current_continent,
                    md_bm,
                    ld_bm,
                    reviveThresholdD2,
                    false,
                    1
            );

            int medicalSavedAmountM = woundedSaved(
                    attackerWounded,
                    medicalCenter,
                    player_land,
                    current_continent
            ).values().stream().mapToInt(Integer::intValue).sum();
            HashMap<TypeUnit, Integer> attackerRemoveMCM = removeMCCount(
                    attackerWounded,
                    medicalSavedAmountM
            );

            for (Map.Entry<TypeUnit, Integer> e : attackerRemoveMCM.entrySet()) {
                TypeUnit type = e.getKey();
                int count = e.getValue();

                attacker_casualties.put(
                        type,
                        attacker_casualties.getOrDefault(
                                type,
                                0
                        ) + count
                );
            }

        }

        // Under guard, the attacker's melee is recomputed with casualties that already include the
        // defender's melee. For other strategies, p_m was computed before the defender's melee
        // landed.
        if (attacking_strategy == GUARD) {
            p_m = getPhasePowerAdventure(
                    attacking_race,
                    attacking_units,
                    attacker_casualties,
                    "M",
                    attacker_melee,
                    attacking_pa,
                    dr_bonus_ld
            );
            p_m = (long) (p_m * m_bm);
            p_m = removeMiss(
                    p_m,
                    "M"
            );
            p_m = warfareArenaIncrease(
                    "m",
                    p_m,
                    warfareArena,
                    player_land,
                    current_continent
            );
            // The ambush reduction is applied again because p_m was just recomputed.
            if (defending_strategy == AMBUSH) {
                if (p_m > 0) {
                    p_m = getAmbushVulnerability(p_m);
                }
            }
            // Melee damage reaches the defender only when it is positive, so a rushing attacker's
            // zeroed melee changes nothing here.
            if (p_m > 0) {
                HashMap<TypeUnit, Long> p_m_dr = getDistributionAdventure(
                        defending_race,
                        defending_units,
                        defender_casualties,
                        p_m,
                        defending_technology,
                        1,
                        1,
                        0
                );

                // Melee wounds pass 1 in all three factor slots.
                HashMap<TypeUnit, Integer> defending_wounded1 = calculateWoundedAdventure(
                        defending_race,
                        defending_units,
                        defender_casualties,
                        p_m_dr,
                        defending_technology,
                        1,
                        1,
                        1
                );

                for (Map.Entry<TypeUnit, Integer> e : defending_wounded1.entrySet()) {
                    TypeUnit type = e.getKey();
                    int count = e.getValue();

                    defender_casualties.put(
                            type,
                            defender_casualties.getOrDefault(
                                    type,
                                    0
                            ) + count
                    );
                }
            }
        }
        else {
            // Same distribution as in the guard branch, but it uses the p_m that was computed
            // before the defender's melee.
            if (p_m > 0) {
                HashMap<TypeUnit, Long> p_m_dr = getDistributionAdventure(
                        defending_race,
                        defending_units,
                        defender_casualties,
                        p_m,
                        defending_technology,
                        1,
                        1,
                        0
                );

                HashMap<TypeUnit, Integer> defending_wounded1 = calculateWoundedAdventure(
                        defending_race,
                        defending_units,
                        defender_casualties,
                        p_m_dr,
                        defending_technology,
                        1,
                        1,
                        1
                );

                for (Map.Entry<TypeUnit, Integer> e : defending_wounded1.entrySet()) {
                    TypeUnit type = e.getKey();
                    int count = e.getValue();

                    defender_casualties.put(
                            type,
                            defender_casualties.getOrDefault(
                                    type,
                                    0
                            ) + count
                    );
                }
            }
        }

        // The score is computed from the defender's units and casualties alone. The attacker's
        // losses enter only through the attacker_casualties passed to later power calls.
        double result = determineAdventureVictory(
                defending_units,
                defender_casualties
        );
        // Stores this map itself in the static field, replacing whatever the previous call left
        // there.
        attackerCasualties = attacker_casualties;

        return result;

    }

    /**
     * Starts GameScreen and finishes this activity, so pressing back does not return here. Does
     * nothing while waitingFirestoreReply is nonzero.
     */
    public void openGameScreen() {

        if (waitingFirestoreReply == 0) {
            Intent intent = new Intent(AdventureBattleScript.this, GameScreen.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Receives the touch events that onTouchEvent passes to the detector.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown lets the detector go on to report flings and taps for the
            // same gesture.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {

            // Flings are consumed and trigger no action.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Re-hides the system bars on a tap when the action bar is showing. Without an action
            // bar, the tap changes nothing.
            if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                hideSystemUI();
            }

            return true;
        }
    }

    private void hideSystemUI() {

        // Sticky immersive mode hides the status and navigation bars. They reappear briefly on an
        // edge swipe and then hide again on their own. The layout flags keep content laid out as
        // if the bars were absent, so it does not shift when they appear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's return value is ignored, and the event always goes on to the default
        // handling.
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);

    }

    /**
     * Maps a level to a multiplier: 11 gives 1.15, 10 gives 1.11, 9 gives 1.08, 8 gives 1.06, and
     * 5 to 7 give 1.05. Every other level gives 1, including 12 and above, 0 and negative values.
     */
    public static double getHDBonus(int level) {
        double hdBonus = 1;
        switch(level) {
            case 11:
                hdBonus = 1.15;
                break;
            case 10:
                hdBonus = 1.11;
                break;
            case 9:
                hdBonus = 1.08;
                break;
            case 8:
                hdBonus = 1.06;
                break;
            case 7:
            case 6:
            case 5:
                hdBonus = 1.05;
                break;
        }
        return hdBonus;
    }

    /**
     * Same steps as getHDBonus, except that the 1.05 band covers only levels 6 and 7, so level 5
     * gives 1.
     */
    public static double getLDBonus(int level) {
        double ldBonus = 1;
        switch(level) {
            case 11:
                ldBonus = 1.15;
                break;
            case 10:
                ldBonus = 1.11;
                break;
            case 9:
                ldBonus = 1.08;
                break;
            case 8:
                ldBonus = 1.06;
                break;
            case 7:
            case 6:
                ldBonus = 1.05;
                break;
        }
        return ldBonus;
    }

    /**
     * Here the 1.05 band covers levels 4 to 7. Levels 8 to 11 follow the shared steps 1.06, 1.08,
     * 1.11 and 1.15.
     */
    public static double getLRBonus(int level) {
        double lrBonus = 1;
        switch(level) {
            case 11:
                lrBonus = 1.15;
                break;
            case 10:
                lrBonus = 1.11;
                break;
            case 9:
                lrBonus = 1.08;
                break;
            case 8:
                lrBonus =  1.06;
                break;
            case 7:
            case 6:
            case 5:
            case 4:
                lrBonus =  1.05;
                break;
        }
        return lrBonus;
    }

    /**
     * The narrowest table: only level 7 gets 1.05, so levels 6 and below give 1.
     */
    public static double getMBonus(int level) {
        double mBonus = 1;
        switch(level) {
            case 11:
                mBonus = 1.15;
                break;
            case 10:
                mBonus = 1.11;
                break;
            case 9:
                mBonus = 1.08;
                break;
            case 8:
                mBonus =  1.06;
                break;
            case 7:
                mBonus = 1.05;
                break;
        }
        return mBonus;
    }

    /**
     * The widest 1.05 band, covering levels 2 to 7. Levels 1 and 0 give 1.
     */
    public static double getMRBonus(int level) {
        double mrBonus = 1;
        switch(level) {
            case 11:
                mrBonus = 1.15;
                break;
            case 10:
                mrBonus = 1.11;
                break;
            case 9:
                mrBonus = 1.08;
                break;
            case 8:
                mrBonus = 1.06;
                break;
            case 7:
            case 6:
            case 5:
            case 4:
            case 3:
            case 2:
                mrBonus =  1.05;
                break;
        }
        return mrBonus;
    }

    /**
     * Here the 1.05 band covers levels 3 to 7. Level 2 gives 1 here, while getMRBonus gives 1.05
     * for it.
     */
    public static double getSRBonus(int level) {
        double srBonus = 1;
        switch(level) {
            case 11:
                srBonus= 1.15;
                break;
            case 10:
                srBonus = 1.11;
                break;
            case 9:
                srBonus = 1.08;
                break;
            case 8:
                srBonus = 1.06;
                break;
            case 7:
            case 6:
            case 5:
            case 4:
            case 3:
                srBonus = 1.05;
                break;
        }
        return srBonus;
    }

}
