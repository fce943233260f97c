/*
 * Shows one battle report. onCreate copies every entry of the map passed in the launching Intent
 * into static fields. It then fills the header, wires a tech and magic popup, a bonuses popup and
 * a share popup, and attaches a tab pager. The pager's adapter builds one fragment per tab, and
 * each fragment reads those static fields directly, so the parse has to finish before any page is
 * built; that is why onCreate does it first. Six fragments share one phase layout whose switch
 * swaps attacker rows for defender rows, each row giving four figures for one unit slot. Sharing
 * writes a chat message document to Firestore in one of three scopes, and returning to the stopped
 * screen opens the game screen instead.
 */
package com.evvitra.strife;

import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.evvitra.strife.CONTROLLERS.AttackController;
import com.evvitra.strife.CONTROLLERS.ChatMessageController;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.StringController;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.evvitra.strife.DATA.DataMilitary;
import androidx.core.content.ContextCompat;
import androidx.annotation.Nullable;

/**
 * Keeps the report's figures in static fields rather than instance fields, so the nested static
 * fragment classes below can read them by simple name without a reference to the activity. The
 * fields keep the values of the most recently opened report until the next onCreate overwrites
 * them, and every tab of the pager reads from that one shared copy.
 */
public class battleLog extends AppCompatActivity {

    /**
     * Filled from the "this_player" extra in onCreate. The share-button visibility check and the
     * share handlers further down read PlayerAccount's static fields, not this object.
     */
    PlayerAccount this_player;

    private GestureDetectorCompat mGestureDetector;
    /**
     * The one popup currently open, shared by all three buttons. Each button click replaces the
     * reference with a new window, the return buttons and the share popup's background dismiss it
     * and set it to null, and onPause and onStop dismiss it whenever it is non-null.
     */
    private PopupWindow popupWindow;

    private static final String TAG = "BattleLog Screen";

    /**
     * Firestore entry point, set in onCreate and used by the share handlers to create new
     * documents under the "Chat" collection.
     */
    public FirebaseFirestore db;

    /**
     * Signed-in user captured once in onCreate. Each share handler calls getUid on it, so a share
     * depends on a user having been signed in when the screen opened.
     */
    public static FirebaseUser user;
    /**
     * Modifiers parsed with Double.parseDouble from keys such as "Ascension LR Attacker". The
     * bonuses popup reads the adventure values as multipliers, shown as (value - 1) * 100, so 1.10
     * becomes 10.00, and adds the ascension values to the phase bonuses unchanged. The _A and _D
     * suffixes split attacker from defender.
     */
    public static Double ascensionM_A, ascensionM_D, ascensionSR_A, ascensionSR_D,
            ascensionMR_A, ascensionMR_D, ascensionLR_A, ascensionLR_D, ascensionMD_A,
            ascensionMD_D, ascensionSRD_A, ascensionSRD_D, ascensionMRD_A, ascensionMRD_D,
            ascensionLRD_A, ascensionLRD_D, adventureM_A, adventureM_D, adventureSR_A, adventureSR_D,
            adventureMR_A, adventureMR_D, adventureLR_A, adventureLR_D, adventureHD_A, adventureHD_D,
            adventureLD_A, adventureLD_D;
    /**
     * Equipment values are multipliers shown as (value - 1) * 100, like the adventure ones.
     * ironforged and ironforgedD are multiplied by 100 and added only to the LRD and MRD phase
     * bonuses. Grievous wounds are subtracted unchanged from the LRD and MRD debuffs, and divine
     * retribution is treated as a multiplier added to the four attack stats.
     */
    public static Double equipmentM_A, equipmentM_D, equipmentSR_A, equipmentSR_D, equipmentMR_A,
    equipmentMR_D, equipmentLR_A, equipmentLR_D, equipmentMD_A, equipmentMD_D, equipmentSRD_A,
    equipmentSRD_D, equipmentMRD_A, equipmentMRD_D, equipmentLRD_A, equipmentLRD_D,
    ironforged, ironforgedD, grievous_wounds, grievous_woundsD, divineRetribution_A, divineRetribution_D;
    /**
     * Integer modifiers. The arena and guard tower values go to AttackController together with
     * land and continent type. The four prejudice values are added as plain points: the attack
     * pair to the LR, MR, SR and M stats and the defense pair to HD and LD.
     */
    public static Integer warfareArenaAttacker, guardTowerDefender, prejudiceAttack_A, prejudiceAttack_D,
            prejudiceDefense_A, prejudiceDefense_D;

    /**
     * Identity strings for both sides, copied from the map. Leader, kingdom, race, continent and
     * province build the detail blocks in the header and in the two popups, and the two leader
     * names also decide whether the share button is shown.
     */
    public static String attackerKingdomName;
    public static String defenderKingdomName;
    public static String attackerLeaderName;
    public static String defenderLeaderName;
    public static String attackerRace;
    public static String defenderRace;
    public static String attackerGeneral;
    public static String defenderGeneral;
    /**
     * Strategy names, compared later with equalsIgnoreCase against fixed words such as
     * "power_shot", "precision", "guard", "rush", "entrench" and "ambush". A match adds extra
     * bonus, debuff or range text in the bonuses popup.
     */
    public static String attackerStrategy;
    public static String defenderStrategy;
    public static String attackerReference;
    public static String defenderReference;

    /**
     * The racial text is shown unchanged in the tech and magic popup. The continent strings are
     * title-cased for display and also passed to FirebaseController.getTypeContinent before each
     * AttackController call.
     */
    public static String racialAttacker;
    public static String racialDefender;
    public static String continentAttacker;
    public static String continentDefender;

    /**
     * Kingdom strength lost by each side, printed as plain numbers in the results tab next to
     * attackerKS and defenderKS.
     */
    public static int attackerKSLoss;
    public static int defenderKSLoss;

    /**
     * Battle totals read once in onCreate and shown by ResultsFragment. The land, castle, building
     * and population figures are stored as gains for the attacker; the results tab shows the
     * defender side of each by putting "-" in front of the value.
     */
    public static int unitTotalAttacker;
    public static int unitTotalDefender;
    public static int deadAttacker;
    public static int deadDefender;
    public static int woundedTotalAttacker;
    public static int woundedTotalDefender;
    public static int landChange;
    public static int castleChange;
    /**
     * Land sizes. attackerLand goes into the warfare arena calculation and defenderLand into the
     * guard tower one, each together with that side's continent type.
     */
    public static int attackerLand;
    public static int defenderLand;
    public static int attackerProvince;
    public static int defenderProvince;
    /**
     * Tech levels. Each is shown unchanged in the tech and magic popup and multiplied by 5 in the
     * bonuses popup, so level 3 adds 15.00 to the matching stat. Tactical precision feeds LR and
     * MR, improved melee feeds SR and M, and heavy and light defense feed HD and LD.
     */
    public static int attackerLightDefense;
    public static int defenderLightDefense;
    public static int attackerHeavyDefense;
    public static int defenderHeavyDefense;
    public static int attackerImprovedMelee;
    public static int defenderImprovedMelee;
    public static int attackerTacticalPrecision;
    public static int defenderTacticalPrecision;
    /**
     * Shown only in the tech and magic popup; no defender counterpart exists.
     */
    public static int attackerTransport;
    /**
     * Kingdom strengths are long and parsed with Long.parseLong, unlike the int counters around
     * them.
     */
    public static long attackerKS;
    public static long defenderKS;
    public static int attackerEfficiency;
    public static int defenderEfficiency;
    public static int attackerPopulationGained;
    public static int defenderPopulationLoss;
    /**
     * Reanimated and salvaged counts are parsed into these fields, but the tech popup prints the
     * same entries straight from battleLogMap through String.valueOf.
     */
    public static int reanimatedA;
    public static int reanimatedD;
    public static int salvagedA;
    public static int salvagedD;
    public static int buildingsWonAttacker;
    public static int buildingsDestroyedDefender;
    /**
     * Wizard figures for the defender. MidRangeFragment shows them in its seventh row, and only
     * when the defender's race is "Elf": the count first, then wizardsMRD as the second figure.
     */
    public static int wizardsMRD;
    public static int wizardsCountD;
    public static int medCenterHealingAttacker;
    public static int medCenterHealingDefender;
    /**
     * Defender spell values shown in the tech and magic popup: dense_fog with a " mins" suffix and
     * wall_of_fire with "%".
     */
    public static int dense_fog;
    public static int wall_of_fire;

    /**
     * Unit names for slots 1 to 6 on each side. Every phase fragment shows them as row titles and
     * passes each one to FirebaseController.getTypeUnit to choose that slot's image.
     */
    public static String unit1A , unit2A , unit3A , unit4A , unit5A , unit6A , unit1D , unit2D , unit3D , unit4D , unit5D , unit6D;
    /**
     * Per-slot dead counts, read from keys "Dead Unit1A" through "Dead Unit6D".
     */
    public static int dead_unit1A , dead_unit2A, dead_unit3A, dead_unit4A, dead_unit5A, dead_unit6A, dead_unit1D, dead_unit2D, dead_unit3D, dead_unit4D, dead_unit5D, dead_unit6D;

    /**
     * Defender damage per phase and slot. The infix picks the phase, and each fragment shows one
     * phase: B in BombardmentFragment, M in MeleeFragment, MR in MidRangeFragment, LR in
     * LongRangeFragment, SR in ShortRangeFragment and SRS in AntiCavalryFragment.
     */
    public static int dmginB_unit1D, dmginB_unit2D, dmginB_unit3D, dmginB_unit4D, dmginB_unit5D, dmginB_unit6D,
            dmginM_unit1D, dmginM_unit2D, dmginM_unit3D, dmginM_unit4D, dmginM_unit5D, dmginM_unit6D,
            dmginMR_unit1D, dmginMR_unit2D, dmginMR_unit3D, dmginMR_unit4D, dmginMR_unit5D, dmginMR_unit6D,
            dmginLR_unit1D, dmginLR_unit2D, dmginLR_unit3D, dmginLR_unit4D, dmginLR_unit5D, dmginLR_unit6D,
            dmginSR_unit1D, dmginSR_unit2D, dmginSR_unit3D, dmginSR_unit4D, dmginSR_unit5D, dmginSR_unit6D,
            dmginSRS_unit1D, dmginSRS_unit2D, dmginSRS_unit3D, dmginSRS_unit4D, dmginSRS_unit5D, dmginSRS_unit6D;

    /**
     * Defender wounded per phase and slot, with the same phase infixes as the damage fields plus
     * PB. Each phase fragment shows its phase's value as the third line of a row's details.
     */
    public static int woundedinB_unit1D, woundedinB_unit2D, woundedinB_unit3D, woundedinB_unit4D, woundedinB_unit5D, woundedinB_unit6D,
            woundedinM_unit1D, woundedinM_unit2D, woundedinM_unit3D, woundedinM_unit4D, woundedinM_unit5D, woundedinM_unit6D,
            woundedinMR_unit1D, woundedinMR_unit2D, woundedinMR_unit3D, woundedinMR_unit4D, woundedinMR_unit5D, woundedinMR_unit6D,
            woundedinLR_unit1D, woundedinLR_unit2D, woundedinLR_unit3D, woundedinLR_unit4D, woundedinLR_unit5D, woundedinLR_unit6D,
            woundedinSR_unit1D, woundedinSR_unit2D, woundedinSR_unit3D, woundedinSR_unit4D, woundedinSR_unit5D, woundedinSR_unit6D,
            woundedinSRS_unit1D, woundedinSRS_unit2D, woundedinSRS_unit3D, woundedinSRS_unit4D, woundedinSRS_unit5D, woundedinSRS_unit6D,
            woundedinPB_unit1D, woundedinPB_unit2D, woundedinPB_unit3D, woundedinPB_unit4D, woundedinPB_unit5D, woundedinPB_unit6D;

    /**
     * Healed counts exist only for the M, MR, LR and SR phases. BombardmentFragment and
     * AntiCavalryFragment therefore write a literal 0 as the fourth line of each row instead.
     */
    public static int healedinM_unit1D, healedinM_unit2D, healedinM_unit3D, healedinM_unit4D, healedinM_unit5D, healedinM_unit6D,
            healedinMR_unit1D, healedinMR_unit2D, healedinMR_unit3D, healedinMR_unit4D, healedinMR_unit5D, healedinMR_unit6D,
            healedinLR_unit1D, healedinLR_unit2D, healedinLR_unit3D, healedinLR_unit4D, healedinLR_unit5D, healedinLR_unit6D,
            healedinSR_unit1D, healedinSR_unit2D, healedinSR_unit3D, healedinSR_unit4D, healedinSR_unit5D, healedinSR_unit6D;

    /**
     * Defender TC counts per phase and slot. Each phase fragment shows its phase's value as the
     * first line of a row's details.
     */
    public static int TCinM_unit1D, TCinM_unit2D, TCinM_unit3D, TCinM_unit4D, TCinM_unit5D, TCinM_unit6D,
            TCinMR_unit1D, TCinMR_unit2D, TCinMR_unit3D, TCinMR_unit4D, TCinMR_unit5D, TCinMR_unit6D,
            TCinLR_unit1D, TCinLR_unit2D, TCinLR_unit3D, TCinLR_unit4D, TCinLR_unit5D, TCinLR_unit6D,
            TCinSR_unit1D, TCinSR_unit2D, TCinSR_unit3D, TCinSR_unit4D, TCinSR_unit5D, TCinSR_unit6D,
            TCinSRS_unit1D, TCinSRS_unit2D, TCinSRS_unit3D, TCinSRS_unit4D, TCinSRS_unit5D, TCinSRS_unit6D,
            TCinPB_unit1D, TCinPB_unit2D, TCinPB_unit3D, TCinPB_unit4D, TCinPB_unit5D, TCinPB_unit6D,
            TCinB_unit1D, TCinB_unit2D, TCinB_unit3D, TCinB_unit4D, TCinB_unit5D, TCinB_unit6D;

    /**
     * Attacker damage, mirroring the defender block above with the A suffix and the same six phase
     * infixes.
     */
    public static int dmginB_unit1A, dmginB_unit2A, dmginB_unit3A, dmginB_unit4A, dmginB_unit5A, dmginB_unit6A,
            dmginM_unit1A, dmginM_unit2A, dmginM_unit3A, dmginM_unit4A, dmginM_unit5A, dmginM_unit6A,
            dmginMR_unit1A, dmginMR_unit2A, dmginMR_unit3A, dmginMR_unit4A, dmginMR_unit5A, dmginMR_unit6A,
            dmginLR_unit1A, dmginLR_unit2A, dmginLR_unit3A, dmginLR_unit4A, dmginLR_unit5A, dmginLR_unit6A,
            dmginSR_unit1A, dmginSR_unit2A, dmginSR_unit3A, dmginSR_unit4A, dmginSR_unit5A, dmginSR_unit6A,
            dmginSRS_unit1A, dmginSRS_unit2A, dmginSRS_unit3A, dmginSRS_unit4A, dmginSRS_unit5A, dmginSRS_unit6A;

    /**
     * Attacker wounded. Besides the defender side's phases, there are WOF and SE groups for the
     * attacker only, and the tech and magic popup sums each of those over the six slots.
     */
    public static int woundedinB_unit1A, woundedinB_unit2A, woundedinB_unit3A, woundedinB_unit4A, woundedinB_unit5A, woundedinB_unit6A,
            woundedinM_unit1A, woundedinM_unit2A, woundedinM_unit3A, woundedinM_unit4A, woundedinM_unit5A, woundedinM_unit6A,
            woundedinMR_unit1A, woundedinMR_unit2A, woundedinMR_unit3A, woundedinMR_unit4A, woundedinMR_unit5A, woundedinMR_unit6A,
            woundedinLR_unit1A, woundedinLR_unit2A, woundedinLR_unit3A, woundedinLR_unit4A, woundedinLR_unit5A, woundedinLR_unit6A,
            woundedinWOF_unit1A, woundedinWOF_unit2A, woundedinWOF_unit3A, woundedinWOF_unit4A, woundedinWOF_unit5A, woundedinWOF_unit6A,
            woundedinSR_unit1A, woundedinSR_unit2A, woundedinSR_unit3A, woundedinSR_unit4A, woundedinSR_unit5A, woundedinSR_unit6A,
            woundedinSRS_unit1A, woundedinSRS_unit2A, woundedinSRS_unit3A, woundedinSRS_unit4A, woundedinSRS_unit5A, woundedinSRS_unit6A,
            woundedinPB_unit1A, woundedinPB_unit2A, woundedinPB_unit3A, woundedinPB_unit4A, woundedinPB_unit5A, woundedinPB_unit6A,
            woundedinSE_unit1A, woundedinSE_unit2A, woundedinSE_unit3A, woundedinSE_unit4A, woundedinSE_unit5A, woundedinSE_unit6A;

    /**
     * Attacker healed counts for the same four phases as the defender ones; Bombardment and
     * anti-cavalry rows show 0 in that place.
     */
    public static int healedinM_unit1A, healedinM_unit2A, healedinM_unit3A, healedinM_unit4A, healedinM_unit5A, healedinM_unit6A,
            healedinMR_unit1A, healedinMR_unit2A, healedinMR_unit3A, healedinMR_unit4A, healedinMR_unit5A, healedinMR_unit6A,
            healedinLR_unit1A, healedinLR_unit2A, healedinLR_unit3A, healedinLR_unit4A, healedinLR_unit5A, healedinLR_unit6A,
            healedinSR_unit1A, healedinSR_unit2A, healedinSR_unit3A, healedinSR_unit4A, healedinSR_unit5A, healedinSR_unit6A;

    /**
     * These counters are kept per phase, per unit slot 1 to 6, with an A or D suffix matching the
     * suffix of their map keys. Each phase group has twelve fields, six per suffix.
     */
    //--------------------------------------------------- HOLDING VARIABLES
    public static int TCinM_unit1A, TCinM_unit2A, TCinM_unit3A, TCinM_unit4A, TCinM_unit5A, TCinM_unit6A,
            TCinMR_unit1A, TCinMR_unit2A, TCinMR_unit3A, TCinMR_unit4A, TCinMR_unit5A, TCinMR_unit6A,
            TCinLR_unit1A, TCinLR_unit2A, TCinLR_unit3A, TCinLR_unit4A, TCinLR_unit5A, TCinLR_unit6A,
            TCinSR_unit1A, TCinSR_unit2A, TCinSR_unit3A, TCinSR_unit4A, TCinSR_unit5A, TCinSR_unit6A,
            TCinSRS_unit1A, TCinSRS_unit2A, TCinSRS_unit3A, TCinSRS_unit4A, TCinSRS_unit5A, TCinSRS_unit6A,
            TCinPB_unit1A, TCinPB_unit2A, TCinPB_unit3A, TCinPB_unit4A, TCinPB_unit5A, TCinPB_unit6A,
            TCinB_unit1A, TCinB_unit2A, TCinB_unit3A, TCinB_unit4A, TCinB_unit5A, TCinB_unit6A;

    /**
     * Parsed with Integer.parseInt and then widened to long, so the stored text has to fit in an
     * int. The share handlers append the map's own timestamp text to the message, not this field.
     */
    public static long timestamp;
    /**
     * Only its comparison with 1 matters here. populateVictoryDefeat shows an attacker victory for
     * any value above 1, so 2 or 3 gives "Attacker Victory!" and 0 or 1 gives "Defender Victory!".
     */
    public static int victoryCondition;

    /**
     * Replaced in onCreate by the map from the Intent. After the parse, the tech popup and the
     * share handlers still read a few entries from it directly rather than from the static fields.
     */
    public static HashMap<String, Object> battleLogMap = new HashMap<>();
    /**
     * Gate for ResultsFragment, which fills its views only when this is true. onCreate sets it
     * after every parse has succeeded and before the pager is built.
     */
    public static Boolean battleLogMapLoad = false;



    /**
     * Order matters here. The content view, Firestore and the current user come first, then every
     * static field is filled from the Intent map, then the header is populated. Only after that
     * are the buttons and the pager set up, because the pager's fragments read the static fields
     * as soon as they build their views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before every findViewById below, which looks up views in this layout.
        setContentView(R.layout.activity_battle_report);

        db = FirebaseFirestore.getInstance();
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // Null when no user is signed in. Nothing checks it here, but each share handler calls
        // getUid on it.
        user = mAuth.getCurrentUser();

        // The extra must be a serialized HashMap under "battleReportMap". If it is absent the
        // field becomes null and the first get below throws.
        battleLogMap = (HashMap) getIntent().getSerializableExtra("battleReportMap");
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");

        // Every read in this section assumes its key is present and its value parses. A missing
        // key makes get return null and toString throw NullPointerException, and text that is not
        // a number throws NumberFormatException, so any gap in the map stops onCreate here. Each
        // value is turned into text before parsing, so it may be stored as a number or as a
        // string.
        ironforged = Double.parseDouble(battleLogMap.get("Ironforged Attacker").toString());
        ironforgedD = Double.parseDouble(battleLogMap.get("Ironforged Defender").toString());
        grievous_wounds = Double.parseDouble(battleLogMap.get("Grievous Wounds Attacker").toString());
        grievous_woundsD = Double.parseDouble(battleLogMap.get("Grievous Wounds Defender").toString());
        // These two are levels, parsed as int, that later go into the guard tower and warfare
        // arena calls in the bonuses popup.
        guardTowerDefender = Integer.parseInt(battleLogMap.get("Guard Tower Defender").toString());
        warfareArenaAttacker = Integer.parseInt(battleLogMap.get("Warfare Arena Attacker").toString());
        // Adventure multipliers for the six stats, HD and LD first. Only the bonuses popup uses
        // them, each as (value - 1) * 100.
        adventureHD_A = Double.parseDouble(battleLogMap.get("Adventure HD Attacker").toString());
        adventureHD_D = Double.parseDouble(battleLogMap.get("Adventure HD Defender").toString());
        adventureLD_A = Double.parseDouble(battleLogMap.get("Adventure LD Attacker").toString());
        adventureLD_D = Double.parseDouble(battleLogMap.get("Adventure LD Defender").toString());
        adventureLR_A = Double.parseDouble(battleLogMap.get("Adventure LR Attacker").toString());
        adventureLR_D = Double.parseDouble(battleLogMap.get("Adventure LR Defender").toString());
        adventureMR_A = Double.parseDouble(battleLogMap.get("Adventure MR Attacker").toString());
        adventureMR_D = Double.parseDouble(battleLogMap.get("Adventure MR Defender").toString());
        adventureSR_A = Double.parseDouble(battleLogMap.get("Adventure SR Attacker").toString());
        adventureSR_D = Double.parseDouble(battleLogMap.get("Adventure SR Defender").toString());
        adventureM_A = Double.parseDouble(battleLogMap.get("Adventure M Attacker").toString());
        adventureM_D = Double.parseDouble(battleLogMap.get("Adventure M Defender").toString());
        // Ascension values for the four attack stats and the four matching defence stats. They are
        // added unchanged to the phase bonuses, not converted from multipliers.
        ascensionLRD_A = Double.parseDouble(battleLogMap.get("Ascension LRD Attacker").toString());
        ascensionLRD_D = Double.parseDouble(battleLogMap.get("Ascension LRD Defender").toString());
        ascensionLR_A = Double.parseDouble(battleLogMap.get("Ascension LR Attacker").toString());
        ascensionLR_D = Double.parseDouble(battleLogMap.get("Ascension LR Defender").toString());
        ascensionMRD_A = Double.parseDouble(battleLogMap.get("Ascension MRD Attacker").toString());
        ascensionMRD_D = Double.parseDouble(battleLogMap.get("Ascension MRD Defender").toString());
        ascensionMR_A = Double.parseDouble(battleLogMap.get("Ascension MR Attacker").toString());
        ascensionMR_D = Double.parseDouble(battleLogMap.get("Ascension MR Defender").toString());
        ascensionSRD_A = Double.parseDouble(battleLogMap.get("Ascension SRD Attacker").toString());
        ascensionSRD_D = Double.parseDouble(battleLogMap.get("Ascension SRD Defender").toString());
        ascensionSR_A = Double.parseDouble(battleLogMap.get("Ascension SR Attacker").toString());
        ascensionSR_D = Double.parseDouble(battleLogMap.get("Ascension SR Defender").toString());
        ascensionMD_A = Double.parseDouble(battleLogMap.get("Ascension MD Attacker").toString());
        ascensionMD_D = Double.parseDouble(battleLogMap.get("Ascension MD Defender").toString());
        ascensionM_A = Double.parseDouble(battleLogMap.get("Ascension M Attacker").toString());
        ascensionM_D = Double.parseDouble(battleLogMap.get("Ascension M Defender").toString());
        // The attack-side equipment fields read keys ending in "LRA", "MRA", "SRA" and "MA", while
        // the defence ones read "LRD", "MRD", "SRD" and "MD". The field names drop that A, so
        // equipmentLR_A holds "Equipment LRA Attacker".
        equipmentLRD_A = Double.parseDouble(battleLogMap.get("Equipment LRD Attacker").toString());
        equipmentLRD_D = Double.parseDouble(battleLogMap.get("Equipment LRD Defender").toString());
        equipmentLR_A = Double.parseDouble(battleLogMap.get("Equipment LRA Attacker").toString());
        equipmentLR_D = Double.parseDouble(battleLogMap.get("Equipment LRA Defender").toString());
        equipmentMRD_A = Double.parseDouble(battleLogMap.get("Equipment MRD Attacker").toString());
        equipmentMRD_D = Double.parseDouble(battleLogMap.get("Equipment MRD Defender").toString());
        equipmentMR_A = Double.parseDouble(battleLogMap.get("Equipment MRA Attacker").toString());
        equipmentMR_D = Double.parseDouble(battleLogMap.get("Equipment MRA Defender").toString());
        equipmentSRD_A = Double.parseDouble(battleLogMap.get("Equipment SRD Attacker").toString());
        equipmentSRD_D = Double.parseDouble(battleLogMap.get("Equipment SRD Defender").toString());
        equipmentSR_A = Double.parseDouble(battleLogMap.get("Equipment SRA Attacker").toString());
        equipmentSR_D = Double.parseDouble(battleLogMap.get("Equipment SRA Defender").toString());
        equipmentMD_A = Double.parseDouble(battleLogMap.get("Equipment MD Attacker").toString());
        equipmentMD_D = Double.parseDouble(battleLogMap.get("Equipment MD Defender").toString());
        equipmentM_A = Double.parseDouble(battleLogMap.get("Equipment MA Attacker").toString());
        equipmentM_D = Double.parseDouble(battleLogMap.get("Equipment MA Defender").toString());
        // Prejudice values are ints added as points: the attack pair to LR, MR, SR and M, and the
        // defense pair to HD and LD.
        prejudiceAttack_A = Integer.parseInt(battleLogMap.get("Prejudice Attack Attacker").toString());
        prejudiceAttack_D = Integer.parseInt(battleLogMap.get("Prejudice Attack Defender").toString());
        prejudiceDefense_A = Integer.parseInt(battleLogMap.get("Prejudice Defense Attacker").toString());
        prejudiceDefense_D = Integer.parseInt(battleLogMap.get("Prejudice Defense Defender").toString());
        // Totals shown in the results tab. "Attacker Dead" and "Defender Dead" go to the rows
        // whose view ids contain wounded_dead.
        deadAttacker = Integer.parseInt(battleLogMap.get("Attacker Dead").toString());
        deadDefender = Integer.parseInt(battleLogMap.get("Defender Dead").toString());
        woundedTotalAttacker = Integer.parseInt(battleLogMap.get("Attacker Wounded").toString());
        woundedTotalDefender = Integer.parseInt(battleLogMap.get("Defender Wounded").toString());
        medCenterHealingAttacker = Integer.parseInt(battleLogMap.get("Medical Center Healing Attacker").toString());
        medCenterHealingDefender = Integer.parseInt(battleLogMap.get("Medical Center Healing Defender").toString());
        unitTotalAttacker = Integer.parseInt(battleLogMap.get("Attacker Unit Numbers").toString());
        unitTotalDefender = Integer.parseInt(battleLogMap.get("Defender Unit Numbers").toString());
        buildingsDestroyedDefender = Integer.parseInt(battleLogMap.get("Buildings Destroyed Defender").toString());
        buildingsWonAttacker = Integer.parseInt(battleLogMap.get("Buildings Won Attacker").toString());
        castleChange = Integer.parseInt(battleLogMap.get("Castle Change").toString());
        // Continent strings are kept raw. Display code title-cases them, and the AttackController
        // calls convert them with getTypeContinent first.
        continentAttacker = battleLogMap.get("Continent Attacker").toString();
        continentDefender = battleLogMap.get("Continent Defender").toString();
        // Divine retribution is a multiplier added as (value - 1) * 100 to the four attack stats,
        // so 1.05 adds 5.00.
        divineRetribution_A = Double.parseDouble(battleLogMap.get("Divine Retribution Attacker").toString());
        divineRetribution_D = Double.parseDouble(battleLogMap.get("Divine Retribution Defender").toString());
        attackerEfficiency = Integer.parseInt(battleLogMap.get("Efficiency Attacker").toString());
        defenderEfficiency = Integer.parseInt(battleLogMap.get("Efficiency Defender").toString());
        // General names become the last line of the header detail blocks.
        attackerGeneral = battleLogMap.get("General Name Attacker").toString();
        defenderGeneral = battleLogMap.get("General Name Defender").toString();
        attackerReference = battleLogMap.get("Reference Attacker").toString();
        defenderReference = battleLogMap.get("Reference Defender").toString();
        attackerLeaderName = battleLogMap.get("Leader Name Attacker").toString();
        defenderLeaderName = battleLogMap.get("Leader Name Defender").toString();
        attackerKingdomName = battleLogMap.get("Kingdom Name Attacker").toString();
        defenderKingdomName = battleLogMap.get("Kingdom Name Defender").toString();
        // Province numbers are printed after the continent, as in "Alpha 3".
        attackerProvince = Integer.parseInt(battleLogMap.get("Province Attacker").toString());
        defenderProvince = Integer.parseInt(battleLogMap.get("Province Defender").toString());
        // Long parsing, because the kingdom strengths may go beyond the int range used by the
        // other counters.
        attackerKS = Long.parseLong(battleLogMap.get("Kingdom Strength Attacker").toString());
        defenderKS = Long.parseLong(battleLogMap.get("Kingdom Strength Defender").toString());
        attackerRace = battleLogMap.get("Race Attacker").toString();
        defenderRace = battleLogMap.get("Race Defender").toString();

        // Integer.parseInt rejects text outside the int range before the value is widened to long.
        timestamp = Integer.parseInt(battleLogMap.get("timestamp").toString());
        attackerKSLoss = Integer.parseInt(battleLogMap.get("KS Loss Attacker").toString());
        defenderKSLoss = Integer.parseInt(battleLogMap.get("KS Loss Defender").toString());
        victoryCondition = Integer.parseInt(battleLogMap.get("Victory Condition").toString());
        // Land and population changes are the attacker's gains. ResultsFragment shows the defender
        // side with a "-" prefix.
        landChange = Integer.parseInt(battleLogMap.get("Land Change").toString());
        attackerPopulationGained = Integer.parseInt(battleLogMap.get("Population Gained Attacker").toString());
        defenderPopulationLoss = Integer.parseInt(battleLogMap.get("Population Lost Defender").toString());
        attackerLand = Integer.parseInt(battleLogMap.get("Land Attacker").toString());
        defenderLand = Integer.parseInt(battleLogMap.get("Land Defender").toString());
        // Reanimated and salvaged counts. Parsing them here means a missing key stops onCreate,
        // although the tech popup later prints the map entries themselves.
        reanimatedA = Integer.parseInt(battleLogMap.get("Reanimated Attacker").toString());
        reanimatedD = Integer.parseInt(battleLogMap.get("Reanimated Defender").toString());
        salvagedA = Integer.parseInt(battleLogMap.get("Weapons Salvaged Attacker").toString());
        salvagedD = Integer.parseInt(battleLogMap.get("Weapons Salvaged Defender").toString());
        // Strategy names are kept as read. Every later comparison ignores case, so "Power_Shot"
        // and "power_shot" match alike.
        attackerStrategy = battleLogMap.get("Strategy Attacker").toString();
        defenderStrategy = battleLogMap.get("Strategy Defender").toString();
        racialAttacker = battleLogMap.get("Racial Attacker").toString();
        racialDefender = battleLogMap.get("Racial Defender").toString();
        // Defender spell figures for the tech popup: wall_of_fire as a percentage and dense_fog in
        // minutes.
        wall_of_fire = Integer.parseInt(battleLogMap.get("Wall of Fire Defender").toString());
        dense_fog = Integer.parseInt(battleLogMap.get("Dense Fog Defender").toString());


        // Transport exists only for the attacker. The four tech levels for each side appear
        // unchanged in the tech popup and times five in the bonuses popup.
        attackerTransport = Integer.parseInt(battleLogMap.get("Transport Attacker").toString());
        attackerImprovedMelee = Integer.parseInt(battleLogMap.get("Improved Melee Attacker").toString());
        defenderImprovedMelee = Integer.parseInt(battleLogMap.get("Improved Melee Defender").toString());
        attackerTacticalPrecision = Integer.parseInt(battleLogMap.get("Tactical Precision Attacker").toString());
        defenderTacticalPrecision = Integer.parseInt(battleLogMap.get("Tactical Precision Defender").toString());
        attackerLightDefense = Integer.parseInt(battleLogMap.get("Light Defense Attacker").toString());
        defenderLightDefense = Integer.parseInt(battleLogMap.get("Light Defense Defender").toString());
        attackerHeavyDefense = Integer.parseInt(battleLogMap.get("Heavy Defense Attacker").toString());
        defenderHeavyDefense = Integer.parseInt(battleLogMap.get("Heavy Defense Defender").toString());

        // Twelve dead counts, slots 1 to 6 for each side, keyed "Dead Unit<n><A|D>".
        dead_unit1A = Integer.parseInt(battleLogMap.get("Dead Unit1A").toString());
        dead_unit2A = Integer.parseInt(battleLogMap.get("Dead Unit2A").toString());
        dead_unit3A = Integer.parseInt(battleLogMap.get("Dead Unit3A").toString());
        dead_unit4A = Integer.parseInt(battleLogMap.get("Dead Unit4A").toString());
        dead_unit5A = Integer.parseInt(battleLogMap.get("Dead Unit5A").toString());
        dead_unit6A = Integer.parseInt(battleLogMap.get("Dead Unit6A").toString());
        dead_unit1D = Integer.parseInt(battleLogMap.get("Dead Unit1D").toString());
        dead_unit2D = Integer.parseInt(battleLogMap.get("Dead Unit2D").toString());
        dead_unit3D = Integer.parseInt(battleLogMap.get("Dead Unit3D").toString());
        dead_unit4D = Integer.parseInt(battleLogMap.get("Dead Unit4D").toString());
        dead_unit5D = Integer.parseInt(battleLogMap.get("Dead Unit5D").toString());
        dead_unit6D = Integer.parseInt(battleLogMap.get("Dead Unit6D").toString());

        // From here on, each block reads twelve keys shaped "<Kind>in<Phase> Unit<n><A|D>",
        // attacker slots first, then defender slots. Adding a phase or slot means adding a field,
        // a key in the map and a line here; otherwise the field keeps its default of 0.
        dmginB_unit1A = Integer.parseInt(battleLogMap.get("DamageinB Unit1A").toString());
        dmginB_unit2A = Integer.parseInt(battleLogMap.get("DamageinB Unit2A").toString());
        dmginB_unit3A = Integer.parseInt(battleLogMap.get("DamageinB Unit3A").toString());
        dmginB_unit4A = Integer.parseInt(battleLogMap.get("DamageinB Unit4A").toString());
        dmginB_unit5A = Integer.parseInt(battleLogMap.get("DamageinB Unit5A").toString());
        dmginB_unit6A = Integer.parseInt(battleLogMap.get("DamageinB Unit6A").toString());
        dmginB_unit1D = Integer.parseInt(battleLogMap.get("DamageinB Unit1D").toString());
        dmginB_unit2D = Integer.parseInt(battleLogMap.get("DamageinB Unit2D").toString());
        dmginB_unit3D = Integer.parseInt(battleLogMap.get("DamageinB Unit3D").toString());
        dmginB_unit4D = Integer.parseInt(battleLogMap.get("DamageinB Unit4D").toString());
        dmginB_unit5D = Integer.parseInt(battleLogMap.get("DamageinB Unit5D").toString());
        dmginB_unit6D = Integer.parseInt(battleLogMap.get("DamageinB Unit6D").toString());

        // Long range damage, shown as the second detail line in LongRangeFragment.
        dmginLR_unit1A = Integer.parseInt(battleLogMap.get("DamageinLR Unit1A").toString());
        dmginLR_unit2A = Integer.parseInt(battleLogMap.get("DamageinLR Unit2A").toString());
        dmginLR_unit3A = Integer.parseInt(battleLogMap.get("DamageinLR Unit3A").toString());
        dmginLR_unit4A = Integer.parseInt(battleLogMap.get("DamageinLR Unit4A").toString());
        dmginLR_unit5A = Integer.parseInt(battleLogMap.get("DamageinLR Unit5A").toString());
        dmginLR_unit6A = Integer.parseInt(battleLogMap.get("DamageinLR Unit6A").toString());
        dmginLR_unit1D = Integer.parseInt(battleLogMap.get("DamageinLR Unit1D").toString());
        dmginLR_unit2D = Integer.parseInt(battleLogMap.get("DamageinLR Unit2D").toString());
        dmginLR_unit3D = Integer.parseInt(battleLogMap.get("DamageinLR Unit3D").toString());
        dmginLR_unit4D = Integer.parseInt(battleLogMap.get("DamageinLR Unit4D").toString());
        dmginLR_unit5D = Integer.parseInt(battleLogMap.get("DamageinLR Unit5D").toString());
        dmginLR_unit6D = Integer.parseInt(battleLogMap.get("DamageinLR Unit6D").toString());

        // Mid range damage, shown as the second detail line in MidRangeFragment.
        dmginMR_unit1A = Integer.parseInt(battleLogMap.get("DamageinMR Unit1A").toString());
        dmginMR_unit2A = Integer.parseInt(battleLogMap.get("DamageinMR Unit2A").toString());
        dmginMR_unit3A = Integer.parseInt(battleLogMap.get("DamageinMR Unit3A").toString());
        dmginMR_unit4A = Integer.parseInt(battleLogMap.get("DamageinMR Unit4A").toString());
        dmginMR_unit5A = Integer.parseInt(battleLogMap.get("DamageinMR Unit5A").toString());
        dmginMR_unit6A = Integer.parseInt(battleLogMap.get("DamageinMR Unit6A").toString());
        dmginMR_unit1D = Integer.parseInt(battleLogMap.get("DamageinMR Unit1D").toString());
        dmginMR_unit2D = Integer.parseInt(battleLogMap.get("DamageinMR Unit2D").toString());
        dmginMR_unit3D = Integer.parseInt(battleLogMap.get("DamageinMR Unit3D").toString());
        dmginMR_unit4D = Integer.parseInt(battleLogMap.get("DamageinMR Unit4D").toString());
        dmginMR_unit5D = Integer.parseInt(battleLogMap.get("DamageinMR Unit5D").toString());
        dmginMR_unit6D = Integer.parseInt(battleLogMap.get("DamageinMR Unit6D").toString());

        // SRS damage, shown as the second detail line in AntiCavalryFragment.
        dmginSRS_unit1A = Integer.parseInt(battleLogMap.get("DamageinSRS Unit1A").toString());
        dmginSRS_unit2A = Integer.parseInt(battleLogMap.get("DamageinSRS Unit2A").toString());
        dmginSRS_unit3A = Integer.parseInt(battleLogMap.get("DamageinSRS Unit3A").toString());
        dmginSRS_unit4A = Integer.parseInt(battleLogMap.get("DamageinSRS Unit4A").toString());
        dmginSRS_unit5A = Integer.parseInt(battleLogMap.get("DamageinSRS Unit5A").toString());
        dmginSRS_unit6A = Integer.parseInt(battleLogMap.get("DamageinSRS Unit6A").toString());
        dmginSRS_unit1D = Integer.parseInt(battleLogMap.get("DamageinSRS Unit1D").toString());
        dmginSRS_unit2D = Integer.parseInt(battleLogMap.get("DamageinSRS Unit2D").toString());
        dmginSRS_unit3D = Integer.parseInt(battleLogMap.get("DamageinSRS Unit3D").toString());
        dmginSRS_unit4D = Integer.parseInt(battleLogMap.get("DamageinSRS Unit4D").toString());
        dmginSRS_unit5D = Integer.parseInt(battleLogMap.get("DamageinSRS Unit5D").toString());
        dmginSRS_unit6D = Integer.parseInt(battleLogMap.get("DamageinSRS Unit6D").toString());

        // Short range damage, shown as the second detail line in ShortRangeFragment.
        dmginSR_unit1A = Integer.parseInt(battleLogMap.get("DamageinSR Unit1A").toString());
        dmginSR_unit2A = Integer.parseInt(battleLogMap.get("DamageinSR Unit2A").toString());
        dmginSR_unit3A = Integer.parseInt(battleLogMap.get("DamageinSR Unit3A").toString());
        dmginSR_unit4A = Integer.parseInt(battleLogMap.get("DamageinSR Unit4A").toString());
        dmginSR_unit5A = Integer.parseInt(battleLogMap.get("DamageinSR Unit5A").toString());
        dmginSR_unit6A = Integer.parseInt(battleLogMap.get("DamageinSR Unit6A").toString());
        dmginSR_unit1D = Integer.parseInt(battleLogMap.get("DamageinSR Unit1D").toString());
        dmginSR_unit2D = Integer.parseInt(battleLogMap.get("DamageinSR Unit2D").toString());
        dmginSR_unit3D = Integer.parseInt(battleLogMap.get("DamageinSR Unit3D").toString());
        dmginSR_unit4D = Integer.parseInt(battleLogMap.get("DamageinSR Unit4D").toString());
        dmginSR_unit5D = Integer.parseInt(battleLogMap.get("DamageinSR Unit5D").toString());
        dmginSR_unit6D = Integer.parseInt(battleLogMap.get("DamageinSR Unit6D").toString());

        // Melee damage, shown as the second detail line in MeleeFragment.
        dmginM_unit1A = Integer.parseInt(battleLogMap.get("DamageinM Unit1A").toString());
        dmginM_unit2A = Integer.parseInt(battleLogMap.get("DamageinM Unit2A").toString());
        dmginM_unit3A = Integer.parseInt(battleLogMap.get("DamageinM Unit3A").toString());
        dmginM_unit4A = Integer.parseInt(battleLogMap.get("DamageinM Unit4A").toString());
        dmginM_unit5A = Integer.parseInt(battleLogMap.get("DamageinM Unit5A").toString());
        dmginM_unit6A = Integer.parseInt(battleLogMap.get("DamageinM Unit6A").toString());
        dmginM_unit1D = Integer.parseInt(battleLogMap.get("DamageinM Unit1D").toString());
        dmginM_unit2D = Integer.parseInt(battleLogMap.get("DamageinM Unit2D").toString());
        dmginM_unit3D = Integer.parseInt(battleLogMap.get("DamageinM Unit3D").toString());
        dmginM_unit4D = Integer.parseInt(battleLogMap.get("DamageinM Unit4D").toString());
        dmginM_unit5D = Integer.parseInt(battleLogMap.get("DamageinM Unit5D").toString());
        dmginM_unit6D = Integer.parseInt(battleLogMap.get("DamageinM Unit6D").toString());

        // Healed counts for the four phases that have them, shown as the fourth detail line by the
        // LR, MR, SR and melee tabs.
        healedinLR_unit1A = Integer.parseInt(battleLogMap.get("HealedinLR Unit1A").toString());
        healedinLR_unit2A = Integer.parseInt(battleLogMap.get("HealedinLR Unit2A").toString());
        healedinLR_unit3A = Integer.parseInt(battleLogMap.get("HealedinLR Unit3A").toString());
        healedinLR_unit4A = Integer.parseInt(battleLogMap.get("HealedinLR Unit4A").toString());
        healedinLR_unit5A = Integer.parseInt(battleLogMap.get("HealedinLR Unit5A").toString());
        healedinLR_unit6A = Integer.parseInt(battleLogMap.get("HealedinLR Unit6A").toString());
        healedinLR_unit1D = Integer.parseInt(battleLogMap.get("HealedinLR Unit1D").toString());
        healedinLR_unit2D = Integer.parseInt(battleLogMap.get("HealedinLR Unit2D").toString());
        healedinLR_unit3D = Integer.parseInt(battleLogMap.get("HealedinLR Unit3D").toString());
        healedinLR_unit4D = Integer.parseInt(battleLogMap.get("HealedinLR Unit4D").toString());
        healedinLR_unit5D = Integer.parseInt(battleLogMap.get("HealedinLR Unit5D").toString());
        healedinLR_unit6D = Integer.parseInt(battleLogMap.get("HealedinLR Unit6D").toString());

        healedinMR_unit1A = Integer.parseInt(battleLogMap.get("HealedinMR Unit1A").toString());
        healedinMR_unit2A = Integer.parseInt(battleLogMap.get("HealedinMR Unit2A").toString());
        healedinMR_unit3A = Integer.parseInt(battleLogMap.get("HealedinMR Unit3A").toString());
        healedinMR_unit4A = Integer.parseInt(battleLogMap.get("HealedinMR Unit4A").toString());
        healedinMR_unit5A = Integer.parseInt(battleLogMap.get("HealedinMR Unit5A").toString());
        healedinMR_unit6A = Integer.parseInt(battleLogMap.get("HealedinMR Unit6A").toString());
        healedinMR_unit1D = Integer.parseInt(battleLogMap.get("HealedinMR Unit1D").toString());
        healedinMR_unit2D = Integer.parseInt(battleLogMap.get("HealedinMR Unit2D").toString());
        healedinMR_unit3D = Integer.parseInt(battleLogMap.get("HealedinMR Unit3D").toString());
        healedinMR_unit4D = Integer.parseInt(battleLogMap.get("HealedinMR Unit4D").toString());
        healedinMR_unit5D = Integer.parseInt(battleLogMap.get("HealedinMR Unit5D").toString());
        healedinMR_unit6D = Integer.parseInt(battleLogMap.get("HealedinMR Unit6D").toString());

        healedinSR_unit1A = Integer.parseInt(battleLogMap.get("HealedinSR Unit1A").toString());
        healedinSR_unit2A = Integer.parseInt(battleLogMap.get("HealedinSR Unit2A").toString());
        healedinSR_unit3A = Integer.parseInt(battleLogMap.get("HealedinSR Unit3A").toString());
        healedinSR_unit4A = Integer.parseInt(battleLogMap.get("HealedinSR Unit4A").toString());
        healedinSR_unit5A = Integer.parseInt(battleLogMap.get("HealedinSR Unit5A").toString());
        healedinSR_unit6A = Integer.parseInt(battleLogMap.get("HealedinSR Unit6A").toString());
        healedinSR_unit1D = Integer.parseInt(battleLogMap.get("HealedinSR Unit1D").toString());
        healedinSR_unit2D = Integer.parseInt(battleLogMap.get("HealedinSR Unit2D").toString());
        healedinSR_unit3D = Integer.parseInt(battleLogMap.get("HealedinSR Unit3D").toString());
        healedinSR_unit4D = Integer.parseInt(battleLogMap.get("HealedinSR Unit4D").toString());
        healedinSR_unit5D = Integer.parseInt(battleLogMap.get("HealedinSR Unit5D").toString());
        healedinSR_unit6D = Integer.parseInt(battleLogMap.get("HealedinSR Unit6D").toString());

        healedinM_unit1A = Integer.parseInt(battleLogMap.get("HealedinM Unit1A").toString());
        healedinM_unit2A = Integer.parseInt(battleLogMap.get("HealedinM Unit2A").toString());
        healedinM_unit3A = Integer.parseInt(battleLogMap.get("HealedinM Unit3A").toString());
        healedinM_unit4A = Integer.parseInt(battleLogMap.get("HealedinM Unit4A").toString());
        healedinM_unit5A = Integer.parseInt(battleLogMap.get("HealedinM Unit5A").toString());
        healedinM_unit6A = Integer.parseInt(battleLogMap.get("HealedinM Unit6A").toString());
        healedinM_unit1D = Integer.parseInt(battleLogMap.get("HealedinM Unit1D").toString());
        healedinM_unit2D = Integer.parseInt(battleLogMap.get("HealedinM Unit2D").toString());
        healedinM_unit3D = Integer.parseInt(battleLogMap.get("HealedinM Unit3D").toString());
        healedinM_unit4D = Integer.parseInt(battleLogMap.get("HealedinM Unit4D").toString());
        healedinM_unit5D = Integer.parseInt(battleLogMap.get("HealedinM Unit5D").toString());
        healedinM_unit6D = Integer.parseInt(battleLogMap.get("HealedinM Unit6D").toString());

        // TC counts per phase, starting with PB and B. They are shown as the first detail line by
        // the matching tab.
        TCinPB_unit1A = Integer.parseInt(battleLogMap.get("TCinPB Unit1A").toString());
        TCinPB_unit2A = Integer.parseInt(battleLogMap.get("TCinPB Unit2A").toString());
        TCinPB_unit3A = Integer.parseInt(battleLogMap.get("TCinPB Unit3A").toString());
        TCinPB_unit4A = Integer.parseInt(battleLogMap.get("TCinPB Unit4A").toString());
        TCinPB_unit5A = Integer.parseInt(battleLogMap.get("TCinPB Unit5A").toString());
        TCinPB_unit6A = Integer.parseInt(battleLogMap.get("TCinPB Unit6A").toString());
        TCinPB_unit1D = Integer.parseInt(battleLogMap.get("TCinPB Unit1D").toString());
        TCinPB_unit2D = Integer.parseInt(battleLogMap.get("TCinPB Unit2D").toString());
        TCinPB_unit3D = Integer.parseInt(battleLogMap.get("TCinPB Unit3D").toString());
        TCinPB_unit4D = Integer.parseInt(battleLogMap.get("TCinPB Unit4D").toString());
        TCinPB_unit5D = Integer.parseInt(battleLogMap.get("TCinPB Unit5D").toString());
        TCinPB_unit6D = Integer.parseInt(battleLogMap.get("TCinPB Unit6D").toString());

        TCinB_unit1A = Integer.parseInt(battleLogMap.get("TCinB Unit1A").toString());
        TCinB_unit2A = Integer.parseInt(battleLogMap.get("TCinB Unit2A").toString());
        TCinB_unit3A = Integer.parseInt(battleLogMap.get("TCinB Unit3A").toString());
        TCinB_unit4A = Integer.parseInt(battleLogMap.get("TCinB Unit4A").toString());
        TCinB_unit5A = Integer.parseInt(battleLogMap.get("TCinB Unit5A").toString());
        TCinB_unit6A = Integer.parseInt(battleLogMap.get("TCinB Unit6A").toString());
        TCinB_unit1D = Integer.parseInt(battleLogMap.get("TCinB Unit1D").toString());
        TCinB_unit2D = Integer.parseInt(battleLogMap.get("TCinB Unit2D").toString());
        TCinB_unit3D = Integer.parseInt(battleLogMap.get("TCinB Unit3D").toString());
        TCinB_unit4D = Integer.parseInt(battleLogMap.get("TCinB Unit4D").toString());
        TCinB_unit5D = Integer.parseInt(battleLogMap.get("TCinB Unit5D").toString());
        TCinB_unit6D = Integer.parseInt(battleLogMap.get("TCinB Unit6D").toString());

        TCinLR_unit1A = Integer.parseInt(battleLogMap.get("TCinLR Unit1A").toString());
        TCinLR_unit2A = Integer.parseInt(battleLogMap.get("TCinLR Unit2A").toString());
        TCinLR_unit3A = Integer.parseInt(battleLogMap.get("TCinLR Unit3A").toString());
        TCinLR_unit4A = Integer.parseInt(battleLogMap.get("TCinLR Unit4A").toString());
        TCinLR_unit5A = Integer.parseInt(battleLogMap.get("TCinLR Unit5A").toString());
        TCinLR_unit6A = Integer.parseInt(battleLogMap.get("TCinLR Unit6A").toString());
        TCinLR_unit1D = Integer.parseInt(battleLogMap.get("TCinLR Unit1D").toString());
        TCinLR_unit2D = Integer.parseInt(battleLogMap.get("TCinLR Unit2D").toString());
        TCinLR_unit3D = Integer.parseInt(battleLogMap.get("TCinLR Unit3D").toString());
        TCinLR_unit4D = Integer.parseInt(battleLogMap.get("TCinLR Unit4D").toString());
        TCinLR_unit5D = Integer.parseInt(battleLogMap.get("TCinLR Unit5D").toString());
        TCinLR_unit6D = Integer.parseInt(battleLogMap.get("TCinLR Unit6D").toString());

        TCinMR_unit1A = Integer.parseInt(battleLogMap.get("TCinMR Unit1A").toString());
        TCinMR_unit2A = Integer.parseInt(battleLogMap.get("TCinMR Unit2A").toString());
        TCinMR_unit3A = Integer.parseInt(battleLogMap.get("TCinMR Unit3A").toString());
        TCinMR_unit4A = Integer.parseInt(battleLogMap.get("TCinMR Unit4A").toString());
        TCinMR_unit5A = Integer.parseInt(battleLogMap.get("TCinMR Unit5A").toString());
        TCinMR_unit6A = Integer.parseInt(battleLogMap.get("TCinMR Unit6A").toString());
        TCinMR_unit1D = Integer.parseInt(battleLogMap.get("TCinMR Unit1D").toString());
        TCinMR_unit2D = Integer.parseInt(battleLogMap.get("TCinMR Unit2D").toString());
        TCinMR_unit3D = Integer.parseInt(battleLogMap.get("TCinMR Unit3D").toString());
        TCinMR_unit4D = Integer.parseInt(battleLogMap.get("TCinMR Unit4D").toString());
        TCinMR_unit5D = Integer.parseInt(battleLogMap.get("TCinMR Unit5D").toString());
        TCinMR_unit6D = Integer.parseInt(battleLogMap.get("TCinMR Unit6D").toString());

        TCinSRS_unit1A = Integer.parseInt(battleLogMap.get("TCinSRS Unit1A").toString());
        TCinSRS_unit2A = Integer.parseInt(battleLogMap.get("TCinSRS Unit2A").toString());
        TCinSRS_unit3A = Integer.parseInt(battleLogMap.get("TCinSRS Unit3A").toString());
        TCinSRS_unit4A = Integer.parseInt(battleLogMap.get("TCinSRS Unit4A").toString());
        TCinSRS_unit5A = Integer.parseInt(battleLogMap.get("TCinSRS Unit5A").toString());
        TCinSRS_unit6A = Integer.parseInt(battleLogMap.get("TCinSRS Unit6A").toString());
        TCinSRS_unit1D = Integer.parseInt(battleLogMap.get("TCinSRS Unit1D").toString());
        TCinSRS_unit2D = Integer.parseInt(battleLogMap.get("TCinSRS Unit2D").toString());
        TCinSRS_unit3D = Integer.parseInt(battleLogMap.get("TCinSRS Unit3D").toString());
        TCinSRS_unit4D = Integer.parseInt(battleLogMap.get("TCinSRS Unit4D").toString());
        TCinSRS_unit5D = Integer.parseInt(battleLogMap.get("TCinSRS Unit5D").toString());
        TCinSRS_unit6D = Integer.parseInt(battleLogMap.get("TCinSRS Unit6D").toString());

        TCinSR_unit1A = Integer.parseInt(battleLogMap.get("TCinSR Unit1A").toString());
        TCinSR_unit2A = Integer.parseInt(battleLogMap.get("TCinSR Unit2A").toString());
        TCinSR_unit3A = Integer.parseInt(battleLogMap.get("TCinSR Unit3A").toString());
        TCinSR_unit4A = Integer.parseInt(battleLogMap.get("TCinSR Unit4A").toString());
        TCinSR_unit5A = Integer.parseInt(battleLogMap.get("TCinSR Unit5A").toString());
        TCinSR_unit6A = Integer.parseInt(battleLogMap.get("TCinSR Unit6A").toString());
        TCinSR_unit1D = Integer.parseInt(battleLogMap.get("TCinSR Unit1D").toString());
        TCinSR_unit2D = Integer.parseInt(battleLogMap.get("TCinSR Unit2D").toString());
        TCinSR_unit3D = Integer.parseInt(battleLogMap.get("TCinSR Unit3D").toString());
        TCinSR_unit4D = Integer.parseInt(battleLogMap.get("TCinSR Unit4D").toString());
        TCinSR_unit5D = Integer.parseInt(battleLogMap.get("TCinSR Unit5D").toString());
        TCinSR_unit6D = Integer.parseInt(battleLogMap.get("TCinSR Unit6D").toString());

        TCinM_unit1A = Integer.parseInt(battleLogMap.get("TCinM Unit1A").toString());
        TCinM_unit2A = Integer.parseInt(battleLogMap.get("TCinM Unit2A").toString());
        TCinM_unit3A = Integer.parseInt(battleLogMap.get("TCinM Unit3A").toString());
        TCinM_unit4A = Integer.parseInt(battleLogMap.get("TCinM Unit4A").toString());
        TCinM_unit5A = Integer.parseInt(battleLogMap.get("TCinM Unit5A").toString());
        TCinM_unit6A = Integer.parseInt(battleLogMap.get("TCinM Unit6A").toString());
        TCinM_unit1D = Integer.parseInt(battleLogMap.get("TCinM Unit1D").toString());
        TCinM_unit2D = Integer.parseInt(battleLogMap.get("TCinM Unit2D").toString());
        TCinM_unit3D = Integer.parseInt(battleLogMap.get("TCinM Unit3D").toString());
        TCinM_unit4D = Integer.parseInt(battleLogMap.get("TCinM Unit4D").toString());
        TCinM_unit5D = Integer.parseInt(battleLogMap.get("TCinM Unit5D").toString());
        TCinM_unit6D = Integer.parseInt(battleLogMap.get("TCinM Unit6D").toString());

        // Wounded counts per phase, starting with PB and B. They are shown as the third detail
        // line by the matching tab.
        woundedinPB_unit1A = Integer.parseInt(battleLogMap.get("WoundedinPB Unit1A").toString());
        woundedinPB_unit2A = Integer.parseInt(battleLogMap.get("WoundedinPB Unit2A").toString());
        woundedinPB_unit3A = Integer.parseInt(battleLogMap.get("WoundedinPB Unit3A").toString());
        woundedinPB_unit4A = Integer.parseInt(battleLogMap.get("WoundedinPB Unit4A").toString());
        woundedinPB_unit5A = Integer.parseInt(battleLogMap.get("WoundedinPB Unit5A").toString());
        woundedinPB_unit6A = Integer.parseInt(battleLogMap.get("WoundedinPB Unit6A").toString());
        woundedinPB_unit1D = Integer.parseInt(battleLogMap.get("WoundedinPB Unit1D").toString());
        woundedinPB_unit2D = Integer.parseInt(battleLogMap.get("WoundedinPB Unit2D").toString());
        woundedinPB_unit3D = Integer.parseInt(battleLogMap.get("WoundedinPB Unit3D").toString());
        woundedinPB_unit4D = Integer.parseInt(battleLogMap.get("WoundedinPB Unit4D").toString());
        woundedinPB_unit5D = Integer.parseInt(battleLogMap.get("WoundedinPB Unit5D").toString());
        woundedinPB_unit6D = Integer.parseInt(battleLogMap.get("WoundedinPB Unit6D").toString());

        woundedinB_unit1A = Integer.parseInt(battleLogMap.get("WoundedinB Unit1A").toString());
        woundedinB_unit2A = Integer.parseInt(battleLogMap.get("WoundedinB Unit2A").toString());
        woundedinB_unit3A = Integer.parseInt(battleLogMap.get("WoundedinB Unit3A").toString());
        woundedinB_unit4A = Integer.parseInt(battleLogMap.get("WoundedinB Unit4A").toString());
        woundedinB_unit5A = Integer.parseInt(battleLogMap.get("WoundedinB Unit5A").toString());
        woundedinB_unit6A = Integer.parseInt(battleLogMap.get("WoundedinB Unit6A").toString());
        woundedinB_unit1D = Integer.parseInt(battleLogMap.get("WoundedinB Unit1D").toString());
        woundedinB_unit2D = Integer.parseInt(battleLogMap.get("WoundedinB Unit2D").toString());
        woundedinB_unit3D = Integer.parseInt(battleLogMap.get("WoundedinB Unit3D").toString());
        woundedinB_unit4D = Integer.parseInt(battleLogMap.get("WoundedinB Unit4D").toString());
        woundedinB_unit5D = Integer.parseInt(battleLogMap.get("WoundedinB Unit5D").toString());
        woundedinB_unit6D = Integer.parseInt(battleLogMap.get("WoundedinB Unit6D").toString());

        woundedinLR_unit1A = Integer.parseInt(battleLogMap.get("WoundedinLR Unit1A").toString());
        woundedinLR_unit2A = Integer.parseInt(battleLogMap.get("WoundedinLR Unit2A").toString());
        woundedinLR_unit3A = Integer.parseInt(battleLogMap.get("WoundedinLR Unit3A").toString());
        woundedinLR_unit4A = Integer.parseInt(battleLogMap.get("WoundedinLR Unit4A").toString());
        woundedinLR_unit5A = Integer.parseInt(battleLogMap.get("WoundedinLR Unit5A").toString());
        woundedinLR_unit6A = Integer.parseInt(battleLogMap.get("WoundedinLR Unit6A").toString());
        woundedinLR_unit1D = Integer.parseInt(battleLogMap.get("WoundedinLR Unit1D").toString());
        woundedinLR_unit2D = Integer.parseInt(battleLogMap.get("WoundedinLR Unit2D").toString());
        woundedinLR_unit3D = Integer.parseInt(battleLogMap.get("WoundedinLR Unit3D").toString());
        woundedinLR_unit4D = Integer.parseInt(battleLogMap.get("WoundedinLR Unit4D").toString());
        woundedinLR_unit5D = Integer.parseInt(battleLogMap.get("WoundedinLR Unit5D").toString());
        woundedinLR_unit6D = Integer.parseInt(battleLogMap.get("WoundedinLR Unit6D").toString());

        woundedinMR_unit1A = Integer.parseInt(battleLogMap.get("WoundedinMR Unit1A").toString());
        woundedinMR_unit2A = Integer.parseInt(battleLogMap.get("WoundedinMR Unit2A").toString());
        woundedinMR_unit3A = Integer.parseInt(battleLogMap.get("WoundedinMR Unit3A").toString());
        woundedinMR_unit4A = Integer.parseInt(battleLogMap.get("WoundedinMR Unit4A").toString());
        woundedinMR_unit5A = Integer.parseInt(battleLogMap.get("WoundedinMR Unit5A").toString());
        woundedinMR_unit6A = Integer.parseInt(battleLogMap.get("WoundedinMR Unit6A").toString());
        woundedinMR_unit1D = Integer.parseInt(battleLogMap.get("WoundedinMR Unit1D").toString());
        woundedinMR_unit2D = Integer.parseInt(battleLogMap.get("WoundedinMR Unit2D").toString());
        woundedinMR_unit3D = Integer.parseInt(battleLogMap.get("WoundedinMR Unit3D").toString());
        woundedinMR_unit4D = Integer.parseInt(battleLogMap.get("WoundedinMR Unit4D").toString());
        woundedinMR_unit5D = Integer.parseInt(battleLogMap.get("WoundedinMR Unit5D").toString());
        woundedinMR_unit6D = Integer.parseInt(battleLogMap.get("WoundedinMR Unit6D").toString());

        woundedinSRS_unit1A = Integer.parseInt(battleLogMap.get("WoundedinSRS Unit1A").toString());
        woundedinSRS_unit2A = Integer.parseInt(battleLogMap.get("WoundedinSRS Unit2A").toString());
        woundedinSRS_unit3A = Integer.parseInt(battleLogMap.get("WoundedinSRS Unit3A").toString());
        woundedinSRS_unit4A = Integer.parseInt(battleLogMap.get("WoundedinSRS Unit4A").toString());
        woundedinSRS_unit5A = Integer.parseInt(battleLogMap.get("WoundedinSRS Unit5A").toString());
        woundedinSRS_unit6A = Integer.parseInt(battleLogMap.get("WoundedinSRS Unit6A").toString());
        woundedinSRS_unit1D = Integer.parseInt(battleLogMap.get("WoundedinSRS Unit1D").toString());
        woundedinSRS_unit2D = Integer.parseInt(battleLogMap.get("WoundedinSRS Unit2D").toString());
        woundedinSRS_unit3D = Integer.parseInt(battleLogMap.get("WoundedinSRS Unit3D").toString());
        woundedinSRS_unit4D = Integer.parseInt(battleLogMap.get("WoundedinSRS Unit4D").toString());
        woundedinSRS_unit5D = Integer.parseInt(battleLogMap.get("WoundedinSRS Unit5D").toString());
        woundedinSRS_unit6D = Integer.parseInt(battleLogMap.get("WoundedinSRS Unit6D").toString());

        woundedinSR_unit1A = Integer.parseInt(battleLogMap.get("WoundedinSR Unit1A").toString());
        woundedinSR_unit2A = Integer.parseInt(battleLogMap.get("WoundedinSR Unit2A").toString());
        woundedinSR_unit3A = Integer.parseInt(battleLogMap.get("WoundedinSR Unit3A").toString());
        woundedinSR_unit4A = Integer.parseInt(battleLogMap.get("WoundedinSR Unit4A").toString());
        woundedinSR_unit5A = Integer.parseInt(battleLogMap.get("WoundedinSR Unit5A").toString());
        woundedinSR_unit6A = Integer.parseInt(battleLogMap.get("WoundedinSR Unit6A").toString());
        woundedinSR_unit1D = Integer.parseInt(battleLogMap.get("WoundedinSR Unit1D").toString());
        woundedinSR_unit2D = Integer.parseInt(battleLogMap.get("WoundedinSR Unit2D").toString());
        woundedinSR_unit3D = Integer.parseInt(battleLogMap.get("WoundedinSR Unit3D").toString());
        woundedinSR_unit4D = Integer.parseInt(battleLogMap.get("WoundedinSR Unit4D").toString());
        woundedinSR_unit5D = Integer.parseInt(battleLogMap.get("WoundedinSR Unit5D").toString());
        woundedinSR_unit6D = Integer.parseInt(battleLogMap.get("WoundedinSR Unit6D").toString());

        woundedinM_unit1A = Integer.parseInt(battleLogMap.get("WoundedinM Unit1A").toString());
        woundedinM_unit2A = Integer.parseInt(battleLogMap.get("WoundedinM Unit2A").toString());
        woundedinM_unit3A = Integer.parseInt(battleLogMap.get("WoundedinM Unit3A").toString());
        woundedinM_unit4A = Integer.parseInt(battleLogMap.get("WoundedinM Unit4A").toString());
        woundedinM_unit5A = Integer.parseInt(battleLogMap.get("WoundedinM Unit5A").toString());
        woundedinM_unit6A = Integer.parseInt(battleLogMap.get("WoundedinM Unit6A").toString());
        woundedinM_unit1D = Integer.parseInt(battleLogMap.get("WoundedinM Unit1D").toString());
        woundedinM_unit2D = Integer.parseInt(battleLogMap.get("WoundedinM Unit2D").toString());
        woundedinM_unit3D = Integer.parseInt(battleLogMap.get("WoundedinM Unit3D").toString());
        woundedinM_unit4D = Integer.parseInt(battleLogMap.get("WoundedinM Unit4D").toString());
        woundedinM_unit5D = Integer.parseInt(battleLogMap.get("WoundedinM Unit5D").toString());
        woundedinM_unit6D = Integer.parseInt(battleLogMap.get("WoundedinM Unit6D").toString());

        // SE and WOF wounded exist only for the attacker, six keys each. They are summed in the
        // tech and magic popup rather than shown per slot.
        woundedinSE_unit1A = Integer.parseInt(battleLogMap.get("WoundedinSE Unit1A").toString());
        woundedinSE_unit2A = Integer.parseInt(battleLogMap.get("WoundedinSE Unit2A").toString());
        woundedinSE_unit3A = Integer.parseInt(battleLogMap.get("WoundedinSE Unit3A").toString());
        woundedinSE_unit4A = Integer.parseInt(battleLogMap.get("WoundedinSE Unit4A").toString());
        woundedinSE_unit5A = Integer.parseInt(battleLogMap.get("WoundedinSE Unit5A").toString());
        woundedinSE_unit6A = Integer.parseInt(battleLogMap.get("WoundedinSE Unit6A").toString());

        woundedinWOF_unit1A = Integer.parseInt(battleLogMap.get("WoundedinWOF Unit1A").toString());
        woundedinWOF_unit2A = Integer.parseInt(battleLogMap.get("WoundedinWOF Unit2A").toString());
        woundedinWOF_unit3A = Integer.parseInt(battleLogMap.get("WoundedinWOF Unit3A").toString());
        woundedinWOF_unit4A = Integer.parseInt(battleLogMap.get("WoundedinWOF Unit4A").toString());
        woundedinWOF_unit5A = Integer.parseInt(battleLogMap.get("WoundedinWOF Unit5A").toString());
        woundedinWOF_unit6A = Integer.parseInt(battleLogMap.get("WoundedinWOF Unit6A").toString());


        // Slot names. If the image lookup for one of them throws, only that slot loses its image,
        // because the fragments wrap each lookup in its own try.
        unit1A = battleLogMap.get("Unit1A").toString();
        unit2A = battleLogMap.get("Unit2A").toString();
        unit3A = battleLogMap.get("Unit3A").toString();
        unit4A = battleLogMap.get("Unit4A").toString();
        unit5A = battleLogMap.get("Unit5A").toString();
        unit6A = battleLogMap.get("Unit6A").toString();
        unit1D = battleLogMap.get("Unit1D").toString();
        unit2D = battleLogMap.get("Unit2D").toString();
        unit3D = battleLogMap.get("Unit3D").toString();
        unit4D = battleLogMap.get("Unit4D").toString();
        unit5D = battleLogMap.get("Unit5D").toString();
        unit6D = battleLogMap.get("Unit6D").toString();

        // Wizard figures used only by MidRangeFragment's seventh row for Elf defenders.
        wizardsCountD = Integer.parseInt(battleLogMap.get("Wizards Count Defender").toString());
        wizardsMRD = Integer.parseInt(battleLogMap.get("WizardsMR Defender").toString());

        // Set after every parse above has succeeded; ResultsFragment checks it before filling its
        // views.
        battleLogMapLoad=true;
        // The header text needs only the fields parsed above. Both helpers look up views in the
        // layout set earlier.
        populateVictoryDefeat();
        populateGeneralInfo();



        // Leaves the report with finish, returning to whatever screen started it. This path does
        // not go through openGameScreen.
        final ImageView returnButton = (ImageView) findViewById(R.id.return_button);
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {

                finish();

            }
        });

        // Builds a fresh full-screen popup on every tap, filled from the static fields. It shows
        // both sides' details, the defender's spells, the attacker's WOF and SE wounded, tech
        // levels, racial text, reanimation and salvage.
        final Button tech_magic_battle_report_button = (Button) findViewById(R.id.tech_magic_battle_report_button);
        tech_magic_battle_report_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent, because a PopupWindow hosts the view rather than a
                // view group; the root's layout attributes are not applied from a parent.
                View popupView = layoutInflater.inflate(R.layout.tech_magic_battle_report, null);
                // Full-screen and focusable, so the popup takes input focus from the activity
                // while open. Whatever popupWindow held before is overwritten here.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                TextView attacker_detailsTM = (TextView) popupView.findViewById(R.id.attacker_detailsTM);
                TextView defender_detailsTM = (TextView) popupView.findViewById(R.id.defender_detailsTM);
                // Five-line block, for example "Leader\nof\nKingdom\nElf\nAlpha 3". Race and
                // continent go through StringController.titleStyleCapitals.
                String attackerDetails = attackerLeaderName + "\nof\n" + attackerKingdomName + "\n" + StringController.titleStyleCapitals(attackerRace) + "\n" + StringController.titleStyleCapitals(continentAttacker) + " " + attackerProvince;
                String defenderDetails = defenderLeaderName + "\nof\n" + defenderKingdomName + "\n" + StringController.titleStyleCapitals(defenderRace) + "\n" + StringController.titleStyleCapitals(continentDefender) + " " + defenderProvince;
                attacker_detailsTM.setText(attackerDetails);
                defender_detailsTM.setText(defenderDetails);
                TextView defender_WOF_battle_report = (TextView) popupView.findViewById(R.id.defender_WOF_battle_report);
                TextView defenderDFBattleReport = (TextView) popupView.findViewById(R.id.defender_DF_info);
                // Spell values are shown with their units appended, such as "20%" and "15 mins".
                defender_WOF_battle_report.setText(wall_of_fire + "%");
                defenderDFBattleReport.setText(dense_fog + " mins");
                TextView attackerWOFwounded = popupView.findViewById(R.id.attacker_WOF_wounded);
                TextView attackerSEwounded = popupView.findViewById(R.id.attacker_SE_wounded);
                int WOFwounded;
                // WOF and SE wounded exist only on the attacker side and are summed over the six
                // slots: counts 3, 0, 2, 0, 0 and 1 show as 6.
                WOFwounded = woundedinWOF_unit1A + woundedinWOF_unit2A + woundedinWOF_unit3A + woundedinWOF_unit4A + woundedinWOF_unit5A + woundedinWOF_unit6A;
                int SEwounded;
                SEwounded = woundedinSE_unit1A + woundedinSE_unit2A + woundedinSE_unit3A + woundedinSE_unit4A + woundedinSE_unit5A + woundedinSE_unit6A;
                attackerSEwounded.setText(String.valueOf(SEwounded));
                attackerWOFwounded.setText(String.valueOf(WOFwounded));
                TextView attacker_transport_info = (TextView) popupView.findViewById(R.id.attacker_transport_info);
                // Transport level, shown only for the attacker.
                attacker_transport_info.setText(String.valueOf(attackerTransport));

                TextView attacker_improved_melee = (TextView) popupView.findViewById(R.id.attacker_improved_melee_info);
                TextView attacker_tactical_precision = (TextView) popupView.findViewById(R.id.attacker_tactical_precision_info);
                TextView attacker_light_defense = (TextView) popupView.findViewById(R.id.attacker_light_defense_info);
                TextView attacker_heavy_defense = (TextView) popupView.findViewById(R.id.attacker_heavy_defense_info);
                // Raw tech levels. The bonuses popup multiplies the same values by five.
                attacker_improved_melee.setText(String.valueOf(attackerImprovedMelee));
                attacker_tactical_precision.setText(String.valueOf(attackerTacticalPrecision));
                attacker_light_defense.setText(String.valueOf(attackerLightDefense));
                attacker_heavy_defense.setText(String.valueOf(attackerHeavyDefense));


                TextView defender_improved_melee = (TextView) popupView.findViewById(R.id.defender_improved_melee_info);
                TextView defender_tactical_precision = (TextView) popupView.findViewById(R.id.defender_tactical_precision_info);
                TextView defender_light_defense = (TextView) popupView.findViewById(R.id.defender_light_defense_info);
                TextView defender_heavy_defense = (TextView) popupView.findViewById(R.id.defender_heavy_defense_info);
                defender_improved_melee.setText(String.valueOf(defenderImprovedMelee));
                defender_tactical_precision.setText(String.valueOf(defenderTacticalPrecision));
                defender_light_defense.setText(String.valueOf(defenderLightDefense));
                defender_heavy_defense.setText(String.valueOf(defenderHeavyDefense));


                TextView attacker_racial = (TextView) popupView.findViewById(R.id.attacker_racial_info);
                TextView defender_racial = (TextView) popupView.findViewById(R.id.defender_racial_info);
                // String.valueOf passes a String through unchanged, and a null becomes the text
                // "null".
                attacker_racial.setText(String.valueOf(racialAttacker));
                defender_racial.setText(String.valueOf(racialDefender));


                TextView attacker_reanimation = (TextView) popupView.findViewById(R.id.attacker_reanimation_info);
                TextView defender_reanimation = (TextView) popupView.findViewById(R.id.defender_reanimation_info);
                // These read the map entries directly, so the text is whatever was stored.
                // onCreate has already required both keys, so the entries exist.
                attacker_reanimation.setText(String.valueOf(battleLogMap.get("Reanimated Attacker")));
                defender_reanimation.setText(String.valueOf(battleLogMap.get("Reanimated Defender")));


                TextView attacker_salvage = (TextView) popupView.findViewById(R.id.attacker_salvage_info);
                TextView defender_salvage = (TextView) popupView.findViewById(R.id.defender_salvage_info);
                attacker_salvage.setText(String.valueOf(battleLogMap.get("Weapons Salvaged Attacker")));
                defender_salvage.setText(String.valueOf(battleLogMap.get("Weapons Salvaged Defender")));


                // The anchor view only supplies a window token. Gravity.CENTER with zero offsets
                // centres the popup on the screen.
                popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

                ImageView returnButton = (ImageView) popupView.findViewById(R.id.return_button);
                // Closes this popup and clears the shared reference, so onPause and onStop skip it
                // afterwards.
                returnButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        popupWindow = null;


                    }

                });
            }
        });

        // Builds the bonuses popup. Three groups of figures are worked out for each side: unit
        // stat bonuses, phase bonuses and phase debuffs, each shown as a percentage with two
        // decimals.
        final Button buffs_battle_report_button = (Button) findViewById(R.id.buffs_battle_report_button);
        buffs_battle_report_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.war_bonuses_battle_report, null);
                // Same full-screen, focusable window as the tech popup, replacing whatever
                // popupWindow held.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                TextView attacker_detailsPI = (TextView) popupView.findViewById(R.id.attacker_detailsPI);
                TextView defender_detailsPI = (TextView) popupView.findViewById(R.id.defender_detailsPI);
                String attackerDetails = attackerLeaderName + "\nof\n" + attackerKingdomName + "\n" + StringController.titleStyleCapitals(attackerRace) + "\n" + StringController.titleStyleCapitals(continentAttacker) + " " + attackerProvince;
                String defenderDetails = defenderLeaderName + "\nof\n" + defenderKingdomName + "\n" + StringController.titleStyleCapitals(defenderRace) + "\n" + StringController.titleStyleCapitals(continentDefender) + " " + defenderProvince;
                attacker_detailsPI.setText(attackerDetails);
                defender_detailsPI.setText(defenderDetails);


                // Stat bonus in percentage points. The adventure and divine multipliers are turned
                // into points and added to five points per tech level and to the prejudice value.
                // With adventure 1.10, tactical precision 2, divine 1.00 and prejudice 3, LR is 10
                // + 10 + 0 + 3 = 23.00.
                double attacker_lr = (adventureLR_A - 1) * 100 + (attackerTacticalPrecision * 5) + (divineRetribution_A - 1) * 100 + (prejudiceAttack_A);
                double defender_lr = (adventureLR_D - 1) * 100 + (defenderTacticalPrecision * 5) + (divineRetribution_D - 1) * 100 + (prejudiceAttack_D);
                // MR uses the MR adventure multiplier with the same tactical precision, divine and
                // prejudice terms as LR.
                double attacker_mr = (adventureMR_A - 1) * 100 + (attackerTacticalPrecision * 5) + (divineRetribution_A - 1) * 100 + (prejudiceAttack_A);
                double defender_mr = (adventureMR_D - 1) * 100 + (defenderTacticalPrecision * 5) + (divineRetribution_D - 1) * 100 + (prejudiceAttack_D);
                // SR and M use improved melee in place of tactical precision; the other terms are
                // the same.
                double attacker_sr = (adventureSR_A - 1) * 100 + (attackerImprovedMelee * 5) + (divineRetribution_A - 1) * 100 + (prejudiceAttack_A);
                double defender_sr = (adventureSR_D - 1) * 100 + (defenderImprovedMelee * 5) + (divineRetribution_D - 1) * 100 + (prejudiceAttack_D);
                double attacker_m = (adventureM_A - 1) * 100 + (attackerImprovedMelee * 5) + (divineRetribution_A - 1) * 100 + (prejudiceAttack_A);
                double defender_m = (adventureM_D - 1) * 100 + (defenderImprovedMelee * 5) + (divineRetribution_D - 1) * 100 + (prejudiceAttack_D);
                // Defence stats leave out divine retribution and use the prejudice defense value.
                // Adventure 1.05, heavy defense 1 and prejudice 2 give 5 + 5 + 2 = 12.00.
                double attacker_hd = (adventureHD_A - 1) * 100 + (attackerHeavyDefense * 5) + (prejudiceDefense_A);
                double defender_hd = (adventureHD_D - 1) * 100 + (defenderHeavyDefense * 5) + (prejudiceDefense_D);
                double attacker_ld = (adventureLD_A - 1) * 100 + (attackerLightDefense * 5) + (prejudiceDefense_A);
                double defender_ld = (adventureLD_D - 1) * 100 + (defenderLightDefense * 5) + (prejudiceDefense_D);


                TextView attacker_unit_stat_lr = (TextView) popupView.findViewById(R.id.attacker_unit_stat_lr);
                TextView defender_unit_stat_lr = (TextView) popupView.findViewById(R.id.defender_unit_stat_lr);
                TextView attacker_unit_stat_mr = (TextView) popupView.findViewById(R.id.attacker_unit_stat_mr);
                TextView defender_unit_stat_mr = (TextView) popupView.findViewById(R.id.defender_unit_stat_mr);
                TextView attacker_unit_stat_sr = (TextView) popupView.findViewById(R.id.attacker_unit_stat_sr);
                TextView defender_unit_stat_sr = (TextView) popupView.findViewById(R.id.defender_unit_stat_sr);
                TextView attacker_unit_stat_m = (TextView) popupView.findViewById(R.id.attacker_unit_stat_m);
                TextView defender_unit_stat_m = (TextView) popupView.findViewById(R.id.defender_unit_stat_m);
                TextView attacker_unit_stat_hd = (TextView) popupView.findViewById(R.id.attacker_unit_stat_hd);
                TextView defender_unit_stat_hd = (TextView) popupView.findViewById(R.id.defender_unit_stat_hd);
                TextView attacker_unit_stat_ld = (TextView) popupView.findViewById(R.id.attacker_unit_stat_ld);
                TextView defender_unit_stat_ld = (TextView) popupView.findViewById(R.id.defender_unit_stat_ld);
                // String.format without a Locale uses the device's default locale, so the decimal
                // separator may be a comma. The "%" is appended outside the format call.
                attacker_unit_stat_lr.setText(String.format("%.2f", attacker_lr) + "%");
                attacker_unit_stat_mr.setText(String.format("%.2f", attacker_mr) + "%");
                attacker_unit_stat_sr.setText(String.format("%.2f", attacker_sr) + "%");
                attacker_unit_stat_m.setText(String.format("%.2f", attacker_m) + "%");
                attacker_unit_stat_hd.setText(String.format("%.2f", attacker_hd) + "%");
                attacker_unit_stat_ld.setText(String.format("%.2f", attacker_ld) + "%");
                defender_unit_stat_lr.setText(String.format("%.2f", defender_lr) + "%");
                defender_unit_stat_mr.setText(String.format("%.2f", defender_mr) + "%");
                defender_unit_stat_sr.setText(String.format("%.2f", defender_sr) + "%");
                defender_unit_stat_m.setText(String.format("%.2f", defender_m) + "%");
                defender_unit_stat_hd.setText(String.format("%.2f", defender_hd) + "%");
                defender_unit_stat_ld.setText(String.format("%.2f", defender_ld) + "%");


                // Attack phase bonus: equipment as (value - 1) * 100, ascension unchanged, and the
                // warfare arena call made with a base of 100 whose result is reduced by 100, so
                // only the change counts. Equipment 1.05, ascension 2 and an arena result of 103
                // give 5 + 2 + 3 = 10.00. The defender side has no arena term.
                double attacker_phase_lr = (equipmentLR_A - 1) * 100 + ascensionLR_A + (AttackController.warfareArenaIncrease("lr", 100, warfareArenaAttacker, attackerLand, FirebaseController.getTypeContinent(continentAttacker)) - 100);
                double defender_phase_lr = (equipmentLR_D - 1) * 100 + ascensionLR_D;
                double attacker_phase_mr = (equipmentMR_A - 1) * 100 + ascensionMR_A + (AttackController.warfareArenaIncrease("mr", 100, warfareArenaAttacker, attackerLand, FirebaseController.getTypeContinent(continentAttacker)) - 100);
                double defender_phase_mr = (equipmentMR_D - 1) * 100 + ascensionMR_D;
                double attacker_phase_sr = (equipmentSR_A - 1) * 100 + ascensionSR_A + (AttackController.warfareArenaIncrease("sr", 100, warfareArenaAttacker, attackerLand, FirebaseController.getTypeContinent(continentAttacker)) - 100);
                double defender_phase_sr = (equipmentSR_D - 1) * 100 + ascensionSR_D;
                double attacker_phase_m = (equipmentM_A - 1) * 100 + ascensionM_A + (AttackController.warfareArenaIncrease("m", 100, warfareArenaAttacker, attackerLand, FirebaseController.getTypeContinent(continentAttacker)) - 100);
                double defender_phase_m = (equipmentM_D - 1) * 100 + ascensionM_D;
                // The LRD and MRD defence bonuses add ironforged times 100, so 0.05 adds 5.00. The
                // SRD and MD bonuses below have no such term.
                double attacker_phase_lrd = (equipmentLRD_A - 1) * 100 + ascensionLRD_A + (ironforged * 100);
                double defender_phase_lrd = (equipmentLRD_D - 1) * 100 + ascensionLRD_D + (ironforgedD * 100);
                double attacker_phase_mrd = (equipmentMRD_A - 1) * 100 + ascensionMRD_A + (ironforged * 100);
                double defender_phase_mrd = (equipmentMRD_D - 1) * 100 + ascensionMRD_D + (ironforgedD * 100);
                double attacker_phase_srd = (equipmentSRD_A - 1) * 100 + ascensionSRD_A;
                double defender_phase_srd = (equipmentSRD_D - 1) * 100 + ascensionSRD_D;
                double attacker_phase_md = (equipmentMD_A - 1) * 100 + ascensionMD_A;
                double defender_phase_md = (equipmentMD_D - 1) * 100 + ascensionMD_D;

                // Power shot adds a flat 15 points to the attacker's MR phase bonus before
                // display; its matching debuffs are applied further down.
                if(attackerStrategy.equalsIgnoreCase("Power_Shot")){
                    attacker_phase_mr = attacker_phase_mr + 15.0;
                }


                TextView attacker_phase_bonus_lr = (TextView) popupView.findViewById(R.id.attacker_phase_bonus_lr);
                TextView defender_phase_bonus_lr = (TextView) popupView.findViewById(R.id.defender_phase_bonus_lr);
                TextView attacker_phase_bonus_lrd = (TextView) popupView.findViewById(R.id.attacker_phase_bonus_lrd);
                TextView defender_phase_bonus_lrd = (TextView) popupView.findViewById(R.id.defender_phase_bonus_lrd);
                TextView attacker_phase_bonus_mr = (TextView) popupView.findViewById(R.id.attacker_phase_bonus_mr);
                TextView defender_phase_bonus_mr = (TextView) popupView.findViewById(R.id.defender_phase_bonus_mr);
                TextView attacker_phase_bonus_mrd = (TextView) popupView.findViewById(R.id.attacker_phase_bonus_mrd);
                TextView defender_phase_bonus_mrd = (TextView) popupView.findViewById(R.id.defender_phase_bonus_mrd);
                TextView attacker_phase_bonus_sr = (TextView) popupView.findViewById(R.id.attacker_phase_bonus_sr);
                TextView defender_phase_bonus_sr = (TextView) popupView.findViewById(R.id.defender_phase_bonus_sr);
                TextView attacker_phase_bonus_srd = (TextView) popupView.findViewById(R.id.attacker_phase_bonus_srd);
                TextView defender_phase_bonus_srd = (TextView) popupView.findViewById(R.id.defender_phase_bonus_srd);
                TextView attacker_phase_bonus_m = (TextView) popupView.findViewById(R.id.attacker_phase_bonus_m);
                TextView defender_phase_bonus_m = (TextView) popupView.findViewById(R.id.defender_phase_bonus_m);
                TextView attacker_phase_bonus_md = (TextView) popupView.findViewById(R.id.attacker_phase_bonus_md);
                TextView defender_phase_bonus_md = (TextView) popupView.findViewById(R.id.defender_phase_bonus_md);


                // Precision shows a range for LR and SR, from five to twenty points above the
                // computed bonus. A bonus of 10.00 shows "15.00% - 30.00".
                if(attackerStrategy.equalsIgnoreCase("precision")){
                    attacker_phase_bonus_lr.setText(String.format("%.2f", (attacker_phase_lr + 5.0)) + "% - " + String.format("%.2f", (attacker_phase_lr + 20.0)));
                    attacker_phase_bonus_sr.setText(String.format("%.2f", (attacker_phase_sr + 5.0)) + "% - " + String.format("%.2f", (attacker_phase_sr + 20.0)));
                }else{
                    // Every other strategy shows the single computed value for LR and SR.
                    attacker_phase_bonus_lr.setText(String.format("%.2f", attacker_phase_lr) + "%");
                    attacker_phase_bonus_sr.setText(String.format("%.2f", attacker_phase_sr) + "%");
                }

                defender_phase_bonus_lr.setText(String.format("%.2f", defender_phase_lr) + "%");
                attacker_phase_bonus_lrd.setText(String.format("%.2f", attacker_phase_lrd) + "%");
                defender_phase_bonus_lrd.setText(String.format("%.2f", defender_phase_lrd) + "%");

                attacker_phase_bonus_mr.setText(String.format("%.2f", attacker_phase_mr) + "%");
                defender_phase_bonus_mr.setText(String.format("%.2f", defender_phase_mr) + "%");


                attacker_phase_bonus_mrd.setText(String.format("%.2f", attacker_phase_mrd) + "%");
                defender_phase_bonus_mrd.setText(String.format("%.2f", defender_phase_mrd) + "%");

                defender_phase_bonus_sr.setText(String.format("%.2f", defender_phase_sr) + "%");
                attacker_phase_bonus_srd.setText(String.format("%.2f", attacker_phase_srd) + "%");
                defender_phase_bonus_srd.setText(String.format("%.2f", defender_phase_srd) + "%");
                attacker_phase_bonus_m.setText(String.format("%.2f", attacker_phase_m) + "%");
                defender_phase_bonus_m.setText(String.format("%.2f", defender_phase_m) + "%");
                attacker_phase_bonus_md.setText(String.format("%.2f", attacker_phase_md) + "%");
                defender_phase_bonus_md.setText(String.format("%.2f", defender_phase_md) + "%");



                TextView attacker_unit_debuff_lr = (TextView) popupView.findViewById(R.id.attacker_unit_debuff_lr);
                TextView defender_unit_debuff_lr = (TextView) popupView.findViewById(R.id.defender_unit_debuff_lr);
                TextView attacker_unit_debuff_mr = (TextView) popupView.findViewById(R.id.attacker_unit_debuff_mr);
                TextView defender_unit_debuff_mr = (TextView) popupView.findViewById(R.id.defender_unit_debuff_mr);
                TextView attacker_unit_debuff_sr = (TextView) popupView.findViewById(R.id.attacker_unit_debuff_sr);
                TextView defender_unit_debuff_sr = (TextView) popupView.findViewById(R.id.defender_unit_debuff_sr);
                TextView attacker_unit_debuff_m = (TextView) popupView.findViewById(R.id.attacker_unit_debuff_m);
                TextView defender_unit_debuff_m = (TextView) popupView.findViewById(R.id.defender_unit_debuff_m);
                TextView attacker_unit_debuff_hd = (TextView) popupView.findViewById(R.id.attacker_unit_debuff_hd);
                TextView defender_unit_debuff_hd = (TextView) popupView.findViewById(R.id.defender_unit_debuff_hd);
                TextView attacker_unit_debuff_ld = (TextView) popupView.findViewById(R.id.attacker_unit_debuff_ld);
                TextView defender_unit_debuff_ld = (TextView) popupView.findViewById(R.id.defender_unit_debuff_ld);

                // All twelve unit debuff cells show a fixed "-0.00%"; no figure feeds them here.
                attacker_unit_debuff_lr.setText("-" + String.format("%.2f", 0.0) + "%");
                defender_unit_debuff_lr.setText("-" + String.format("%.2f", 0.0) + "%");
                attacker_unit_debuff_mr.setText("-" + String.format("%.2f",0.0) + "%");
                defender_unit_debuff_mr.setText("-" + String.format("%.2f", 0.0) + "%");
                attacker_unit_debuff_sr.setText("-" + String.format("%.2f", 0.0) + "%");
                defender_unit_debuff_sr.setText("-" + String.format("%.2f", 0.0) + "%");
                attacker_unit_debuff_m.setText("-" + String.format("%.2f",0.0) + "%");
                defender_unit_debuff_m.setText("-" + String.format("%.2f", 0.0) + "%");
                attacker_unit_debuff_hd.setText("-" + String.format("%.2f", 0.0) + "%");
                defender_unit_debuff_hd.setText("-" + String.format("%.2f",0.0) + "%");
                attacker_unit_debuff_ld.setText("-" + String.format("%.2f", 0.0) + "%");
                defender_unit_debuff_ld.setText("-" + String.format("%.2f", 0.0) + "%");



                // Each reduction is 100 minus the guard tower result for a base of 100, so a
                // result of 88 gives a reduction of 12. The calls use the defender's guard tower
                // level, land and continent type, and each of the four attack phases is asked
                // separately.
                int guard_tower_reduction_lr = 100 - AttackController.guardTowerReductionLogTest("lr", 100, guardTowerDefender, defenderLand, FirebaseController.getTypeContinent(continentDefender));
                int guard_tower_reduction_mr = 100 - AttackController.guardTowerReductionLogTest("mr", 100, guardTowerDefender, defenderLand, FirebaseController.getTypeContinent(continentDefender));
                int guard_tower_reduction_sr = 100 - AttackController.guardTowerReductionLogTest("sr", 100, guardTowerDefender, defenderLand, FirebaseController.getTypeContinent(continentDefender));
                int guard_tower_reduction_m = 100 - AttackController.guardTowerReductionLogTest("m", 100, guardTowerDefender, defenderLand, FirebaseController.getTypeContinent(continentDefender));

                //guard tower (lr mr sr m)
                double attacker_debuff_lr = 0.0 - guard_tower_reduction_lr, attacker_debuff_mr = 0.0 - guard_tower_reduction_mr, attacker_debuff_sr = 0.0 - guard_tower_reduction_sr, attacker_debuff_m = 0.0 - guard_tower_reduction_m;
                // Debuffs are held as negative numbers and printed as "-" followed by their
                // negation. A guard tower reduction of 12 makes attacker_debuff_lr -12, which
                // shows as "-12.00%".
                double attacker_phase_debuff_lrd, attacker_phase_debuff_mrd, defender_phase_debuff_lrd, defender_phase_debuff_mrd;

                // Grievous wounds are subtracted unchanged from the LRD and MRD debuffs: the
                // attacker's value on the attacker side and the defender's value on the defender
                // side.
                attacker_phase_debuff_lrd = 0.0 - grievous_wounds;
                attacker_phase_debuff_mrd = 0.0 - grievous_wounds;

                defender_phase_debuff_lrd = 0.0 - grievous_woundsD;
                defender_phase_debuff_mrd = 0.0 - grievous_woundsD;


                // Power shot deepens two attacker debuffs by 50 points: LRD, and the M phase on
                // top of its guard tower reduction, so a reduction of 12 shows as "-62.00%".
                if(attackerStrategy.equalsIgnoreCase("power_shot")) {
                    attacker_phase_debuff_lrd += -50.0;
                    attacker_debuff_m += -50.0;
                }

                // Precision gives the attacker an MD debuff of 100 points, shown as "-100.00%";
                // any other strategy leaves it at "-0.00%".
                double attacker_debuff_md = 0.0;
                if(attackerStrategy.equalsIgnoreCase("precision")) {
                    attacker_debuff_md += -100.0;
                }

                // A defender using entrench adds 50 points to the attacker's LR debuff and 25 to
                // MR, on top of the guard tower reductions.
                if(defenderStrategy.equalsIgnoreCase("entrench")) {
                    attacker_debuff_lr += -50.0;
                    attacker_debuff_mr += -25.0;
                }

                TextView attacker_phase_debuff_lr_view = (TextView) popupView.findViewById(R.id.attacker_phase_debuff_lr);
                TextView defender_phase_debuff_lr_view = (TextView) popupView.findViewById(R.id.defender_phase_debuff_lr);
                TextView attacker_phase_debuff_lrd_view = (TextView) popupView.findViewById(R.id.attacker_phase_debuff_lrd);
                TextView defender_phase_debuff_lrd_view = (TextView) popupView.findViewById(R.id.defender_phase_debuff_lrd);
                TextView attacker_phase_debuff_mr_view = (TextView) popupView.findViewById(R.id.attacker_phase_debuff_mr);
                TextView defender_phase_debuff_mr_view = (TextView) popupView.findViewById(R.id.defender_phase_debuff_mr);
                TextView attacker_phase_debuff_mrd_view = (TextView) popupView.findViewById(R.id.attacker_phase_debuff_mrd);
                TextView defender_phase_debuff_mrd_view = (TextView) popupView.findViewById(R.id.defender_phase_debuff_mrd);
                TextView attacker_phase_debuff_sr_view = (TextView) popupView.findViewById(R.id.attacker_phase_debuff_sr);
                TextView defender_phase_debuff_sr_view = (TextView) popupView.findViewById(R.id.defender_phase_debuff_sr);
                TextView attacker_phase_debuff_srd_view = (TextView) popupView.findViewById(R.id.attacker_phase_debuff_srd);
                TextView defender_phase_debuff_srd_view = (TextView) popupView.findViewById(R.id.defender_phase_debuff_srd);
                TextView attacker_phase_debuff_m_view = (TextView) popupView.findViewById(R.id.attacker_phase_debuff_m);
                TextView defender_phase_debuff_m_view = (TextView) popupView.findViewById(R.id.defender_phase_debuff_m);
                TextView attacker_phase_debuff_md_view = (TextView) popupView.findViewById(R.id.attacker_phase_debuff_md);
                TextView defender_phase_debuff_md_view = (TextView) popupView.findViewById(R.id.defender_phase_debuff_md);


                // Guard shows a range from the LR debuff as computed to the absolute value of that
                // debuff plus 60. A debuff of -12 shows "-12.00% - -48.00%". Math.abs keeps the
                // second figure non-negative, so a debuff of -70 gives "-70.00% - -10.00%".
                if(attackerStrategy.equalsIgnoreCase("guard")){
                    attacker_phase_debuff_lr_view.setText("-" + String.format("%.2f", 0.0 - (attacker_debuff_lr)) + "%" + " - " + "-" + String.format("%.2f", Math.abs(attacker_debuff_lr + 60.0)) + "%");
                }else{
                    attacker_phase_debuff_lr_view.setText("-" + String.format("%.2f", 0.0 - attacker_debuff_lr) + "%");
                }

                // The defender's LR cell is fixed at "-0.00%", like its MR, SR, M and MD cells
                // below.
                defender_phase_debuff_lr_view.setText("-" + String.format("%.2f", 0.0) + "%");

                // Rush replaces the LRD and MRD text with a range built from the stored debuff
                // plus 15 and plus 40. With no grievous wounds the stored value is 0, and the text
                // reads "-15.00% - -40.00%".
                if(attackerStrategy.equalsIgnoreCase("rush")){
                    attacker_phase_debuff_lrd_view.setText("-" + String.format("%.2f", (attacker_phase_debuff_lrd + 15.0)) + "%" + " - " + "-" + String.format("%.2f", (attacker_phase_debuff_lrd + 40.0)) + "%");
                    attacker_phase_debuff_mrd_view.setText("-" + String.format("%.2f", (attacker_phase_debuff_mrd + 15.0)) + "%" + " - " + "-" + String.format("%.2f", (attacker_phase_debuff_mrd + 40.0)) + "%");

                }else{
                    // Outside rush, each cell shows the negated debuff: grievous wounds of 8 show
                    // "-8.00%", and power shot makes LRD "-58.00%".
                    attacker_phase_debuff_lrd_view.setText("-" + String.format("%.2f", 0.0 - attacker_phase_debuff_lrd) + "%");
                    attacker_phase_debuff_mrd_view.setText("-" + String.format("%.2f", 0.0 - attacker_phase_debuff_mrd) + "%");
                }

                // Defender LRD reflects only the defender's grievous wounds value.
                defender_phase_debuff_lrd_view.setText("-" + String.format("%.2f", 0.0 - defender_phase_debuff_lrd) + "%");

                attacker_phase_debuff_mr_view.setText("-" + String.format("%.2f", 0.0 - attacker_debuff_mr) + "%");
                defender_phase_debuff_mr_view.setText("-" + String.format("%.2f", 0.0) + "%");

                // Ambush replaces the defender's MRD text with a range from the stored debuff plus
                // 50 to plus 75. With no grievous wounds it reads "-50.00% - -75.00%".
                if(defenderStrategy.equalsIgnoreCase("ambush")){
                    defender_phase_debuff_mrd_view.setText("-" + String.format("%.2f", (defender_phase_debuff_mrd + 50.0)) + "%" + " - " + "-" + String.format("%.2f", (defender_phase_debuff_mrd + 75.0)) + "%");
                }else{
                    defender_phase_debuff_mrd_view.setText("-" + String.format("%.2f", 0.0 - defender_phase_debuff_mrd) + "%");
                }

                attacker_phase_debuff_sr_view.setText("-" + String.format("%.2f", 0.0 - attacker_debuff_sr) + "%");
                defender_phase_debuff_sr_view.setText("-" + String.format("%.2f",0.0) + "%");
                attacker_phase_debuff_srd_view.setText("-" + String.format("%.2f",0.0) + "%");
                // Entrench gives the defender an SRD range fixed at 50 to 100 points, whatever the
                // other values are.
                if(defenderStrategy.equalsIgnoreCase("entrench")){
                    defender_phase_debuff_srd_view.setText("-" + String.format("%.2f", 50.0) + "%" + " - " + "-" + String.format("%.2f", 100.0) + "%");
                }else{
                    defender_phase_debuff_srd_view.setText("-" + String.format("%.2f", 0.0) + "%");
                }

                attacker_phase_debuff_m_view.setText("-" + String.format("%.2f", 0.0 - attacker_debuff_m) + "%");
                defender_phase_debuff_m_view.setText("-" + String.format("%.2f",0.0) + "%");
                // MD shows 100 points only when the attacker used precision, as set above.
                attacker_phase_debuff_md_view.setText("-" + String.format("%.2f", 0.0 - attacker_debuff_md) + "%");
                defender_phase_debuff_md_view.setText("-" + String.format("%.2f",0.0) + "%");



                popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                ImageView returnButton = (ImageView) popupView.findViewById(R.id.return_button);
                // Same close behaviour as the tech popup: dismiss, then clear the shared
                // reference.
                returnButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }

                });
            }

        });

        // The share button is hidden unless the player's leader name matches the attacker's or the
        // defender's, ignoring case, so a report between two other players has no visible share
        // button. The listener below is attached either way.
        ImageView shareButton = (ImageView) findViewById(R.id.share_button);
        if (!PlayerAccount.player_leader_name.equalsIgnoreCase(attackerLeaderName) && !PlayerAccount.player_leader_name.equalsIgnoreCase(defenderLeaderName)){
            shareButton.setVisibility(View.GONE);
        }
        // Opens a small popup with three targets: world, continent and province chat. Each
        // target's handler writes one message document and stays unclickable for the rest of that
        // popup's life.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.share_popup, null);
                // Sized to its content rather than the full screen, unlike the two report popups.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

                // The three targets are image views found in the share popup's own layout, not in
                // the activity.
                final ImageView share_world_button = (ImageView) popupView.findViewById(R.id.share_world_button);
                final ImageView share_continent_button = (ImageView) popupView.findViewById(R.id.share_continent_button);
                final ImageView share_province_button = (ImageView) popupView.findViewById(R.id.share_province_button);


                share_world_button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Disabled before the write starts, so repeated taps in the same popup
                        // cannot post the report twice. A failed write leaves it disabled as well.
                        share_world_button.setClickable(false);
                        String battleReportString;
                        // The prefix depends on whether the player led the attack, compared
                        // ignoring case: one fixed code when the player is the attacker, the other
                        // otherwise.
                        String attackerLeader = battleLogMap.get("Leader Name Attacker").toString();
                        if (attackerLeader.equalsIgnoreCase(PlayerAccount.player_leader_name)) {
                            battleReportString = "ORFEFPEONRSTE";
                        } else {
                            battleReportString = "DREEFPEONRSTE";
                        }

                        // The report's timestamp text from the map follows the prefix, so the
                        // message is the prefix followed by digits such as "123456".
                        battleReportString = battleReportString + battleLogMap.get("timestamp").toString();
                        // document() with no path creates a reference with a fresh random id under
                        // Chat/world/messages before anything is written.
                        DocumentReference documentReference = db.collection("Chat").document("world").collection("messages").document();

                        ChatMessageController setWorldMessage = new ChatMessageController();
                        setWorldMessage.setMessage(battleReportString);
                        setWorldMessage.setUser(PlayerAccount.player_leader_name);
                        setWorldMessage.setContinent(PlayerAccount.player_continent);
                        setWorldMessage.setProvince(PlayerAccount.player_province);
                        // The generated id is also stored in the message, so the document carries
                        // its own id.
                        setWorldMessage.setMessage_id(documentReference.getId());
                        // getUid needs the user captured in onCreate to be non-null.
                        setWorldMessage.setUser_id(user.getUid());
                        // The toast appears only when the write succeeds; on failure nothing is
                        // shown and the button stays disabled.
                        documentReference.set(setWorldMessage).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Toast.makeText(battleLog.this, "Shared battle report to World Chat!", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                });

                // Same steps as the world share, but written under the player's continent.
                share_continent_button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        share_continent_button.setClickable(false);
                        String battleReportString;

                        String attackerLeader = battleLogMap.get("Leader Name Attacker").toString();
                        if (attackerLeader.equalsIgnoreCase(PlayerAccount.player_leader_name)) {
                            battleReportString = "ORFEFPEONRSTE";
                        } else {
                            battleReportString = "DREEFPEONRSTE";
                        }

                        battleReportString = battleReportString + battleLogMap.get("timestamp").toString();
                        // The continent document id is the continent text in lower case, so a
                        // continent shown as "Alpha" writes to Chat/alpha/messages.
                        DocumentReference documentReference = db.collection("Chat").document(PlayerAccount.player_continent.toString().toLowerCase())
                                .collection("messages").document();

                        ChatMessageController setContinentMessage = new ChatMessageController();
                        setContinentMessage.setMessage(battleReportString);
                        setContinentMessage.setUser(PlayerAccount.player_leader_name);
                        setContinentMessage.setContinent(PlayerAccount.player_continent);
                        setContinentMessage.setProvince(PlayerAccount.player_province);
                        setContinentMessage.setMessage_id(documentReference.getId());
                        setContinentMessage.setUser_id(user.getUid());
                        documentReference.set(setContinentMessage).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Toast.makeText(battleLog.this, "Shared battle report to Continent Chat!", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                });

                // Same steps again for the province chat.
                share_province_button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        share_province_button.setClickable(false);
                        String battleReportString;

                        String attackerLeader = battleLogMap.get("Leader Name Attacker").toString();
                        if (attackerLeader.equalsIgnoreCase(PlayerAccount.player_leader_name)) {
                            battleReportString = "ORFEFPEONRSTE";
                        } else {
                            battleReportString = "DREEFPEONRSTE";
                        }

                        battleReportString = battleReportString + battleLogMap.get("timestamp").toString();
                        // The province document id joins the lower-cased continent and the
                        // province with no separator: continent "Alpha" and province 4 give
                        // Chat/alpha4/messages.
                        DocumentReference documentReference = db.collection("Chat").document(PlayerAccount.player_continent.toString().toLowerCase() + PlayerAccount.player_province)
                                .collection("messages").document();

                        ChatMessageController setProvinceMessage = new ChatMessageController();
                        setProvinceMessage.setMessage(battleReportString);
                        setProvinceMessage.setUser(PlayerAccount.player_leader_name);
                        setProvinceMessage.setContinent(PlayerAccount.player_continent);
                        setProvinceMessage.setProvince(PlayerAccount.player_province);
                        setProvinceMessage.setMessage_id(documentReference.getId());
                        setProvinceMessage.setUser_id(user.getUid());
                        documentReference.set(setProvinceMessage).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Toast.makeText(battleLog.this, "Shared battle report to Province Chat!", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                });

                // A tap on the popup's own background, outside the three buttons, dismisses it and
                // clears the reference.
                popupView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }

                });


            }
        });

        // The adapter's page count is taken from the number of tabs declared in the layout, so the
        // tabs and pages must stay in step with the positions in PagerAdapter.getItem.
        final TabLayout tabLayout = findViewById(R.id.logTabs);
        final ViewPager logViewPager = findViewById(R.id.logViewPager);
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(),
                tabLayout.getTabCount());
        logViewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive, so neighbouring tabs keep their
        // views and their switch state.
        logViewPager.setOffscreenPageLimit(1);
        // Swipes move the tab selection through this listener, and tab taps move the pager through
        // the one below, keeping the two in step.
        logViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                logViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * onRestart runs when the stopped activity comes back into view, for example after the app
     * returns from the background. Instead of showing the report again, it opens the game screen
     * and finishes this one.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        openGameScreen();
    }

    /**
     * A showing popup is dismissed when the activity pauses. The reference is kept, and a later
     * dismiss from onStop on a popup that is no longer showing does nothing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Same check as onPause, for when the activity stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    //--------------------------------------------------- VICTORY OR DEFEAT

    private void populateVictoryDefeat() {
        TextView victoryordefeat = findViewById(R.id.victoryordefeatBR);
        // A value of exactly 1 falls into the defender branch.
        if (victoryCondition > 1) {
            victoryordefeat.setText("Attacker Victory!");
        } else {
            victoryordefeat.setText("Defender Victory!");
        }
    }

    //--------------------------------------------------- GENERAL INFO

    private void populateGeneralInfo() {
        // The header blocks differ from the popup blocks: there is no "of" line, and the general's
        // name is added at the end, so a block reads "Leader\nKingdom\nElf\nAlpha 3\nGeneral".
        TextView attacker_details = findViewById(R.id.attacker_details);
        TextView defender_details = findViewById(R.id.defender_details);

        String attacker_details_string = attackerLeaderName + "\n" + attackerKingdomName + "\n" + StringController.titleStyleCapitals(attackerRace) + "\n" + StringController.titleStyleCapitals(continentAttacker) + " " + attackerProvince + "\n" + StringController.titleStyleCapitals(attackerGeneral);
        String defender_details_string = defenderLeaderName + "\n" + defenderKingdomName + "\n" + StringController.titleStyleCapitals(defenderRace) + "\n" + StringController.titleStyleCapitals(continentDefender) + " " + defenderProvince + "\n" + StringController.titleStyleCapitals(defenderGeneral);

        attacker_details.setText(attacker_details_string);
        defender_details.setText(defender_details_string);
    }

    //--------------------------------------------------- PAGER ADAPTER

    public static class PagerAdapter extends FragmentPagerAdapter {
        private int numOfTabs;

        /**
         * Created once in onCreate with the activity's fragment manager and the layout's tab
         * count.
         */
        public PagerAdapter (FragmentManager fm, int numOfTabs) {
            // With this behaviour only the visible page's fragment is resumed; the other live
            // pages are held at the started state.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.numOfTabs = numOfTabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0, and any position past 6, falls to the default ResultsFragment; 1 to 6
            // run through the phase fragments from bombardment to melee. getItem is asked only
            // when the adapter has no fragment for that position yet, and each call here returns a
            // new instance.
            switch (position) {
                case 1:
                    return new BombardmentFragment();
                case 2:
                    return new LongRangeFragment();
                case 3:
                    return new MidRangeFragment();
                case 4:
                    return new AntiCavalryFragment();
                case 5:
                    return new ShortRangeFragment();
                case 6:
                    return new MeleeFragment();
                default:
                    return new ResultsFragment();
            }
        }

        @Override
        public int getCount() {
            return numOfTabs;
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed when notifyDataSetChanged is
         * called, so each page is removed and instantiated again.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    //--------------------------------------------------- MELEE TAB

    public static class MeleeFragment extends Fragment {
        /**
         * Keys for the two optional arguments that newInstance stores and onCreate reads back.
         */
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;

        /**
         * Seven slots of views are bound, but this fragment fills only slots 1 to 6; the seventh
         * keeps its layout defaults.
         */
        ImageView unit1_image, unit2_image, unit3_image, unit4_image, unit5_image, unit6_image, unit7_image;

        TextView unit1_name_textview, unit2_name_textview, unit3_name_textview, unit4_name_textview, unit5_name_textview, unit6_name_textview, unit7_name_textview;
        TextView unit1_details_textview, unit2_details_textview, unit3_details_textview, unit4_details_textview, unit5_details_textview, unit6_details_textview, unit7_details_textview, unit7_troop_count;
        /**
         * The switch picks which side fills the rows: unchecked for attacker, checked for
         * defender.
         */
        MaterialSwitch attacker_or_defender;

        // Required empty public constructor
        public MeleeFragment() {}

        /**
         * Factory that packs two strings into the arguments bundle. The pager's adapter builds
         * fragments with the no-argument constructor instead, so on that path there are no
         * arguments.
         */
        public static MeleeFragment newInstance(String param1, String param2) {
            MeleeFragment fragment = new MeleeFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // getArguments returns null when the fragment was made without setArguments, and the
            // two fields then stay null.
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // All six phase fragments inflate this same layout and differ only in which static
            // fields they show.
            View view = inflater.inflate(R.layout.fragment_br_phases, container, false);

            attacker_or_defender = view.findViewById(R.id.attacker_or_defender);

            unit1_name_textview = view.findViewById(R.id.unit1_name_textview);
            unit2_name_textview = view.findViewById(R.id.unit2_name_textview);
            unit3_name_textview = view.findViewById(R.id.unit3_name_textview);
            unit4_name_textview = view.findViewById(R.id.unit4_name_textview);
            unit5_name_textview = view.findViewById(R.id.unit5_name_textview);
            unit6_name_textview = view.findViewById(R.id.unit6_name_textview);
            unit7_name_textview = view.findViewById(R.id.unit7_name_textview);

            unit1_details_textview = view.findViewById(R.id.unit1_details_textview);
            unit2_details_textview = view.findViewById(R.id.unit2_details_textview);
            unit3_details_textview = view.findViewById(R.id.unit3_details_textview);
            unit4_details_textview = view.findViewById(R.id.unit4_details_textview);
            unit5_details_textview = view.findViewById(R.id.unit5_details_textview);
            unit6_details_textview = view.findViewById(R.id.unit6_details_textview);
            unit7_details_textview = view.findViewById(R.id.unit7_details_textview);
            unit7_troop_count = view.findViewById(R.id.unit7_troop_count);

            unit1_image = view.findViewById(R.id.unit1_image);
            unit2_image = view.findViewById(R.id.unit2_image);
            unit3_image = view.findViewById(R.id.unit3_image);
            unit4_image = view.findViewById(R.id.unit4_image);
            unit5_image = view.findViewById(R.id.unit5_image);
            unit6_image = view.findViewById(R.id.unit6_image);
            unit7_image = view.findViewById(R.id.unit7_image);

            // Each flip reloads all six rows from the static fields for the chosen side.
            attacker_or_defender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        loadInformationDefender();
                    } else {
                        loadInformationAttacker();
                    }
                }
            });

            // setChecked(false) on a switch that is already off does not call the listener,
            // because CompoundButton notifies only on a change, so the attacker rows are loaded by
            // the explicit call that follows.
            attacker_or_defender.setChecked(false);
            loadInformationAttacker();

            return view;
        }

        //--------------------------------------------------- LOAD INFO

        private void loadInformationAttacker() {
            unit1_name_textview.setText(unit1A);
            unit2_name_textview.setText(unit2A);
            unit3_name_textview.setText(unit3A);
            unit4_name_textview.setText(unit4A);
            unit5_name_textview.setText(unit5A);
            unit6_name_textview.setText(unit6A);

            // Each slot has its own try, so an exception while resolving one unit's image leaves
            // that slot's image as it was and the remaining slots still load.
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1A));
                unit1_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2A));
                unit2_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3A));
                unit3_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4A));
                unit4_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5A));
                unit5_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6A));
                unit6_image.setImageDrawable(icon);
            } catch (Exception e) {}


            // Each row's details are four figures on alternate lines: TC, damage, wounded and
            // healed in the melee phase. TC 120, damage 450, wounded 30 and healed 5 produce
            // "120\n\n450\n\n30\n\n5".
            String m_unit1A = TCinM_unit1A + "\n\n" + dmginM_unit1A + "\n\n" + woundedinM_unit1A + "\n\n" + healedinM_unit1A;
            String m_unit2A = TCinM_unit2A + "\n\n" + dmginM_unit2A + "\n\n" + woundedinM_unit2A + "\n\n" + healedinM_unit2A;
            String m_unit3A = TCinM_unit3A + "\n\n" + dmginM_unit3A + "\n\n" + woundedinM_unit3A + "\n\n" + healedinM_unit3A;
            String m_unit4A = TCinM_unit4A + "\n\n" + dmginM_unit4A + "\n\n" + woundedinM_unit4A + "\n\n" + healedinM_unit4A;
            String m_unit5A = TCinM_unit5A + "\n\n" + dmginM_unit5A + "\n\n" + woundedinM_unit5A + "\n\n" + healedinM_unit5A;
            String m_unit6A = TCinM_unit6A + "\n\n" + dmginM_unit6A + "\n\n" + woundedinM_unit6A + "\n\n" + healedinM_unit6A;

            unit1_details_textview.setText(m_unit1A);
            unit2_details_textview.setText(m_unit2A);
            unit3_details_textview.setText(m_unit3A);
            unit4_details_textview.setText(m_unit4A);
            unit5_details_textview.setText(m_unit5A);
            unit6_details_textview.setText(m_unit6A);
        }

        /**
         * Mirror of loadInformationAttacker with the defender's names and melee figures. It writes
         * the same six slots, so no attacker text is left in them after it runs.
         */
        private void loadInformationDefender() {
            unit1_name_textview.setText(unit1D);
            unit2_name_textview.setText(unit2D);
            unit3_name_textview.setText(unit3D);
            unit4_name_textview.setText(unit4D);
            unit5_name_textview.setText(unit5D);
            unit6_name_textview.setText(unit6D);

            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1D));
                unit1_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2D));
                unit2_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3D));
                unit3_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4D));
                unit4_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5D));
                unit5_image.setImageDrawable(icon);
            } catch (Exception e) {}
            try {
                Drawable icon = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6D));
                unit6_image.setImageDrawable(icon);
            } catch (Exception e) {}


            // Defender melee figures, in the same order and with the same blank-line separators.
            String m_unit1D = TCinM_unit1D + "\n\n" + dmginM_unit1D + "\n\n" + woundedinM_unit1D + "\n\n" + healedinM_unit1D;
            String m_unit2D = TCinM_unit2D + "\n\n" + dmginM_unit2D + "\n\n" + woundedinM_unit2D + "\n\n" + healedinM_unit2D;
            String m_unit3D = TCinM_unit3D + "\n\n" + dmginM_unit3D + "\n\n" + woundedinM_unit3D + "\n\n" + healedinM_unit3D;
            String m_unit4D = TCinM_unit4D + "\n\n" + dmginM_unit4D + "\n\n" + woundedinM_unit4D + "\n\n" + healedinM_unit4D;
            String m_unit5D = TCinM_unit5D + "\n\n" + dmginM_unit5D + "\n\n" + woundedinM_unit5D + "\n\n" + healedinM_unit5D;
            String m_unit6D = TCinM_unit6D + "\n\n" + dmginM_unit6D + "\n\n" + woundedinM_unit6D + "\n\n" + healedinM_unit6D;

            unit1_details_textview.setText(m_unit1D);
            unit2_details_textview.setText(m_unit2D);
            unit3_details_textview.setText(m_unit3D);
            unit4_details_textview.setText(m_unit4D);
            unit5_details_textview.setText(m_unit5D);
            unit6_details_textview.setText(m_unit6D);
        }
    }

    //--------------------------------------------------- RETURN TO GAME SCREEN

    public void openGameScreen() {
        // Starts GameScreen and then finishes this activity, so this report is removed from the
        // back stack.
        Intent intent = new Intent(this, GameScreen.class);
        startActivity(intent);
        finish();
    }


    /**
     * Short range tab, with the same layout and switch as the melee tab, filled from the SR
     * fields.
     */
    public static class ShortRangeFragment extends Fragment {
        TextView unit1_name_textview;
        TextView unit2_name_textview;
        TextView unit3_name_textview;
        TextView unit4_name_textview;
        TextView unit5_name_textview;
        TextView unit6_name_textview;
        TextView unit7_name_textview;
        TextView unit1_details_textview;
        TextView unit2_details_textview;
        TextView unit3_details_textview;
        TextView unit4_details_textview;
        TextView unit5_details_textview;
        TextView unit6_details_textview;
        TextView unit7_details_textview;
        TextView unit7_troop_count;
        ImageView unit1_image;
        ImageView unit2_image;
        ImageView unit3_image;
        ImageView unit4_image;
        ImageView unit5_image;
        ImageView unit6_image;
        ImageView unit7_image;
        MaterialSwitch attacker_or_defender;

        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;

        /**
         * Same argument factory as the other phase tabs; the pager does not call it.
         */
        public static ShortRangeFragment newInstance(String param1, String param2) {
            ShortRangeFragment fragment = new ShortRangeFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View battle_report_fragview = inflater.inflate(R.layout.fragment_br_phases, container, false);
            // Binds the same views as the other phase fragments; slot seven is bound but not
            // filled here.
            attacker_or_defender = battle_report_fragview.findViewById(R.id.attacker_or_defender);
            unit1_name_textview = battle_report_fragview.findViewById(R.id.unit1_name_textview);
            unit2_name_textview = battle_report_fragview.findViewById(R.id.unit2_name_textview);
            unit3_name_textview = battle_report_fragview.findViewById(R.id.unit3_name_textview);
            unit4_name_textview = battle_report_fragview.findViewById(R.id.unit4_name_textview);
            unit5_name_textview = battle_report_fragview.findViewById(R.id.unit5_name_textview);
            unit6_name_textview = battle_report_fragview.findViewById(R.id.unit6_name_textview);
            unit7_name_textview = battle_report_fragview.findViewById(R.id.unit7_name_textview);
            unit1_details_textview = battle_report_fragview.findViewById(R.id.unit1_details_textview);
            unit2_details_textview = battle_report_fragview.findViewById(R.id.unit2_details_textview);
            unit3_details_textview = battle_report_fragview.findViewById(R.id.unit3_details_textview);
            unit4_details_textview = battle_report_fragview.findViewById(R.id.unit4_details_textview);
            unit5_details_textview = battle_report_fragview.findViewById(R.id.unit5_details_textview);
            unit6_details_textview = battle_report_fragview.findViewById(R.id.unit6_details_textview);
            unit7_details_textview = battle_report_fragview.findViewById(R.id.unit7_details_textview);
            unit7_troop_count = battle_report_fragview.findViewById(R.id.unit7_troop_count);
            unit1_image = battle_report_fragview.findViewById(R.id.unit1_image);
            unit2_image = battle_report_fragview.findViewById(R.id.unit2_image);
            unit3_image = battle_report_fragview.findViewById(R.id.unit3_image);
            unit4_image = battle_report_fragview.findViewById(R.id.unit4_image);
            unit5_image = battle_report_fragview.findViewById(R.id.unit5_image);
            unit6_image = battle_report_fragview.findViewById(R.id.unit6_image);
            unit7_image = battle_report_fragview.findViewById(R.id.unit7_image);

            // assigning listener to switch the information presented (attacker/defender)
            attacker_or_defender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        loadInformationDefender();
                    } else {
                        loadInformationAttacker();
                    }
                }
            });

            // loading default information (attacker)
            attacker_or_defender.setChecked(false);
            // Explicit load, because the setChecked(false) above does not fire the listener when
            // the switch is already off.
            loadInformationAttacker();

            return battle_report_fragview;
        }

        /**
         * Fills slots 1 to 6 with the attacker's names, images and short range figures.
         */
        private void loadInformationAttacker() {
            unit1_name_textview.setText(unit1A);
            unit2_name_textview.setText(unit2A);
            unit3_name_textview.setText(unit3A);
            unit4_name_textview.setText(unit4A);
            unit5_name_textview.setText(unit5A);
            unit6_name_textview.setText(unit6A);
            // The empty catch keeps a failed image lookup from stopping the method, so the names
            // set above and the details below still appear.
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1A));
                unit1_image.setImageDrawable(drawable);
            }catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2A));
                unit2_image.setImageDrawable(drawable);
            } catch(Exception e) {
            // nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3A));
                unit3_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4A));
                unit4_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5A));
                unit5_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6A));
                unit6_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }

            // Short range details in the order TC, damage, wounded and healed, separated by blank
            // lines.
            String unit1_details = TCinSR_unit1A + "\n\n" + dmginSR_unit1A + "\n\n" + woundedinSR_unit1A + "\n\n" + healedinSR_unit1A;
            String unit2_details = TCinSR_unit2A + "\n\n" + dmginSR_unit2A + "\n\n" + woundedinSR_unit2A + "\n\n" + healedinSR_unit2A;
            String unit3_details = TCinSR_unit3A + "\n\n" + dmginSR_unit3A + "\n\n" + woundedinSR_unit3A + "\n\n" + healedinSR_unit3A;
            String unit4_details = TCinSR_unit4A + "\n\n" + dmginSR_unit4A + "\n\n" + woundedinSR_unit4A + "\n\n" + healedinSR_unit4A;
            String unit5_details = TCinSR_unit5A + "\n\n" + dmginSR_unit5A + "\n\n" + woundedinSR_unit5A + "\n\n" + healedinSR_unit5A;
            String unit6_details = TCinSR_unit6A + "\n\n" + dmginSR_unit6A + "\n\n" + woundedinSR_unit6A + "\n\n" + healedinSR_unit6A;

            unit1_details_textview.setText(unit1_details);
            unit2_details_textview.setText(unit2_details);
            unit3_details_textview.setText(unit3_details);
            unit4_details_textview.setText(unit4_details);
            unit5_details_textview.setText(unit5_details);
            unit6_details_textview.setText(unit6_details);
        }

        /**
         * Same steps for the defender, overwriting all six slots.
         */
        private void loadInformationDefender() {
            unit1_name_textview.setText(unit1D);
            unit2_name_textview.setText(unit2D);
            unit3_name_textview.setText(unit3D);
            unit4_name_textview.setText(unit4D);
            unit5_name_textview.setText(unit5D);
            unit6_name_textview.setText(unit6D);
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1D));
                unit1_image.setImageDrawable(drawable);
            }catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2D));
                unit2_image.setImageDrawable(drawable);
            } catch(Exception e) {
                // nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3D));
                unit3_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4D));
                unit4_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5D));
                unit5_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }
            try {
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6D));
                unit6_image.setImageDrawable(drawable);
            } catch(Exception e) {
                //nothing
            }

            // Defender short range figures, same order and separators.
            String unit1_details = TCinSR_unit1D + "\n\n" + dmginSR_unit1D + "\n\n" + woundedinSR_unit1D + "\n\n" + healedinSR_unit1D;
            String unit2_details = TCinSR_unit2D + "\n\n" + dmginSR_unit2D + "\n\n" + woundedinSR_unit2D + "\n\n" + healedinSR_unit2D;
            String unit3_details = TCinSR_unit3D + "\n\n" + dmginSR_unit3D + "\n\n" + woundedinSR_unit3D + "\n\n" + healedinSR_unit3D;
            String unit4_details = TCinSR_unit4D + "\n\n" + dmginSR_unit4D + "\n\n" + woundedinSR_unit4D + "\n\n" + healedinSR_unit4D;
            String unit5_details = TCinSR_unit5D + "\n\n" + dmginSR_unit5D + "\n\n" + woundedinSR_unit5D + "\n\n" + healedinSR_unit5D;
            String unit6_details = TCinSR_unit6D + "\n\n" + dmginSR_unit6D + "\n\n" + woundedinSR_unit6D + "\n\n" + healedinSR_unit6D;

            unit1_details_textview.setText(unit1_details);
            unit2_details_textview.setText(unit2_details);
            unit3_details_textview.setText(unit3_details);
            unit4_details_textview.setText(unit4_details);
            unit5_details_textview.setText(unit5_details);
            unit6_details_textview.setText(unit6_details);
        }
    }

    /*
     * Holds the static battle figures for six units on each side, and a nested fragment
     * that shows the attacker or defender details for those units.
     */

    public static class AntiCavalryFragment extends Fragment {
        /**
         * Argument keys for newInstance. This tab shows the SRS phase figures for each side.
         */
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;

        /**
         * Unchecked shows the attacker and checked shows the defender, as in the other phase tabs.
         */
        MaterialSwitch attacker_or_defender;

        TextView unit1_name_textview, unit2_name_textview, unit3_name_textview, unit4_name_textview, unit5_name_textview, unit6_name_textview, unit7_name_textview;
        TextView unit1_details_textview, unit2_details_textview, unit3_details_textview, unit4_details_textview, unit5_details_textview, unit6_details_textview, unit7_details_textview;
        TextView unit7_troop_count;

        ImageView unit1_image, unit2_image, unit3_image, unit4_image, unit5_image, unit6_image, unit7_image;

        public static AntiCavalryFragment newInstance(String param1, String param2) {
            AntiCavalryFragment fragment = new AntiCavalryFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // Same layout as the other phase tabs.
            View view = inflater.inflate(R.layout.fragment_br_phases, container, false);

            attacker_or_defender = view.findViewById(R.id.attacker_or_defender);

            unit1_name_textview = view.findViewById(R.id.unit1_name_textview);
            unit2_name_textview = view.findViewById(R.id.unit2_name_textview);
            unit3_name_textview = view.findViewById(R.id.unit3_name_textview);
            unit4_name_textview = view.findViewById(R.id.unit4_name_textview);
            unit5_name_textview = view.findViewById(R.id.unit5_name_textview);
            unit6_name_textview = view.findViewById(R.id.unit6_name_textview);
            unit7_name_textview = view.findViewById(R.id.unit7_name_textview);

            unit1_details_textview = view.findViewById(R.id.unit1_details_textview);
            unit2_details_textview = view.findViewById(R.id.unit2_details_textview);
            unit3_details_textview = view.findViewById(R.id.unit3_details_textview);
            unit4_details_textview = view.findViewById(R.id.unit4_details_textview);
            unit5_details_textview = view.findViewById(R.id.unit5_details_textview);
            unit6_details_textview = view.findViewById(R.id.unit6_details_textview);
            unit7_details_textview = view.findViewById(R.id.unit7_details_textview);

            unit7_troop_count = view.findViewById(R.id.unit7_troop_count);

            unit1_image = view.findViewById(R.id.unit1_image);
            unit2_image = view.findViewById(R.id.unit2_image);
            unit3_image = view.findViewById(R.id.unit3_image);
            unit4_image = view.findViewById(R.id.unit4_image);
            unit5_image = view.findViewById(R.id.unit5_image);
            unit6_image = view.findViewById(R.id.unit6_image);
            unit7_image = view.findViewById(R.id.unit7_image);

            // The listener's boolean is named b: true loads the defender rows and false the
            // attacker rows.
            attacker_or_defender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) { loadInformationDefender();
                    } else { loadInformationAttacker(); }
                }
            });

            // setChecked(false) on an already unchecked switch does not notify, so the attacker
            // rows are loaded explicitly.
            attacker_or_defender.setChecked(false);
            loadInformationAttacker();

            return view;
        }

        private void loadInformationAttacker() {
            // The fields are named through battleLog here; that reaches the same static fields the
            // other fragments use by simple name.
            unit1_name_textview.setText(battleLog.unit1A);
            unit2_name_textview.setText(battleLog.unit2A);
            unit3_name_textview.setText(battleLog.unit3A);
            unit4_name_textview.setText(battleLog.unit4A);
            unit5_name_textview.setText(battleLog.unit5A);
            unit6_name_textview.setText(battleLog.unit6A);

            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit1A));
                unit1_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit2A));
                unit2_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit3A));
                unit3_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit4A));
                unit4_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit5A));
                unit5_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit6A));
                unit6_image.setImageDrawable(temp_image);
            } catch (Exception e) {}

            // The SRS phase has no healed counts, so the fourth line is the literal 0, after TC,
            // damage and wounded. TC 40, damage 200 and wounded 12 give "40\n\n200\n\n12\n\n0".
            String info1 = battleLog.TCinSRS_unit1A + "\n\n" + battleLog.dmginSRS_unit1A + "\n\n" + battleLog.woundedinSRS_unit1A + "\n\n" + 0;
            String info2 = battleLog.TCinSRS_unit2A + "\n\n" + battleLog.dmginSRS_unit2A + "\n\n" + battleLog.woundedinSRS_unit2A + "\n\n" + 0;
            String info3 = battleLog.TCinSRS_unit3A + "\n\n" + battleLog.dmginSRS_unit3A + "\n\n" + battleLog.woundedinSRS_unit3A + "\n\n" + 0;
            String info4 = battleLog.TCinSRS_unit4A + "\n\n" + battleLog.dmginSRS_unit4A + "\n\n" + battleLog.woundedinSRS_unit4A + "\n\n" + 0;
            String info5 = battleLog.TCinSRS_unit5A + "\n\n" + battleLog.dmginSRS_unit5A + "\n\n" + battleLog.woundedinSRS_unit5A + "\n\n" + 0;
            String info6 = battleLog.TCinSRS_unit6A + "\n\n" + battleLog.dmginSRS_unit6A + "\n\n" + battleLog.woundedinSRS_unit6A + "\n\n" + 0;

            unit1_details_textview.setText(info1);
            unit2_details_textview.setText(info2);
            unit3_details_textview.setText(info3);
            unit4_details_textview.setText(info4);
            unit5_details_textview.setText(info5);
            unit6_details_textview.setText(info6);
        }

        /**
         * Defender side, writing the same six slots with the defender's names, images and SRS
         * figures.
         */
        private void loadInformationDefender() {
            unit1_name_textview.setText(battleLog.unit1D);
            unit2_name_textview.setText(battleLog.unit2D);
            unit3_name_textview.setText(battleLog.unit3D);
            unit4_name_textview.setText(battleLog.unit4D);
            unit5_name_textview.setText(battleLog.unit5D);
            unit6_name_textview.setText(battleLog.unit6D);

            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit1D));
                unit1_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit2D));
                unit2_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit3D));
                unit3_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit4D));
                unit4_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit5D));
                unit5_image.setImageDrawable(temp_image);
            } catch (Exception e) {}
            try {
                Drawable temp_image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(battleLog.unit6D));
                unit6_image.setImageDrawable(temp_image);
            } catch (Exception e) {}

            // Same four-line shape, with 0 last.
            String info1 = battleLog.TCinSRS_unit1D + "\n\n" + battleLog.dmginSRS_unit1D + "\n\n" + battleLog.woundedinSRS_unit1D + "\n\n" + 0;
            String info2 = battleLog.TCinSRS_unit2D + "\n\n" + battleLog.dmginSRS_unit2D + "\n\n" + battleLog.woundedinSRS_unit2D + "\n\n" + 0;
            String info3 = battleLog.TCinSRS_unit3D + "\n\n" + battleLog.dmginSRS_unit3D + "\n\n" + battleLog.woundedinSRS_unit3D + "\n\n" + 0;
            String info4 = battleLog.TCinSRS_unit4D + "\n\n" + battleLog.dmginSRS_unit4D + "\n\n" + battleLog.woundedinSRS_unit4D + "\n\n" + 0;
            String info5 = battleLog.TCinSRS_unit5D + "\n\n" + battleLog.dmginSRS_unit5D + "\n\n" + battleLog.woundedinSRS_unit5D + "\n\n" + 0;
            String info6 = battleLog.TCinSRS_unit6D + "\n\n" + battleLog.dmginSRS_unit6D + "\n\n" + battleLog.woundedinSRS_unit6D + "\n\n" + 0;

            unit1_details_textview.setText(info1);
            unit2_details_textview.setText(info2);
            unit3_details_textview.setText(info3);
            unit4_details_textview.setText(info4);
            unit5_details_textview.setText(info5);
            unit6_details_textview.setText(info6);
        }
    }




    /**
     * Mid range tab. Besides the six unit rows, it shows a seventh row with wizard figures when
     * the defender is an Elf.
     */
    public static class MidRangeFragment extends Fragment {
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";
        private String mParam1;
        private String mParam2;

        /**
         * The seventh views belong only to the defender's wizard row. They are filled in
         * loadInformationDefender and hidden in loadInformationAttacker.
         */
        ImageView unit1_image, unit2_image, unit3_image, unit4_image, unit5_image, unit6_image, unit7_image;
        TextView unit1_name_textview, unit2_name_textview, unit3_name_textview, unit4_name_textview, unit5_name_textview, unit6_name_textview, unit7_name_textview;
        TextView unit1_details_textview, unit2_details_textview, unit3_details_textview, unit4_details_textview, unit5_details_textview, unit6_details_textview, unit7_details_textview, unit7_troop_count;
        MaterialSwitch attacker_or_defender;

        public static MidRangeFragment newInstance(String param1, String param2) {
            MidRangeFragment fragment = new MidRangeFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_br_phases, container, false);

            // Binds the same views as the other phase tabs, including the seventh row that this
            // tab toggles.
            attacker_or_defender = (MaterialSwitch)view.findViewById(R.id.attacker_or_defender);
            unit1_name_textview = (TextView)view.findViewById(R.id.unit1_name_textview);
            unit2_name_textview = (TextView)view.findViewById(R.id.unit2_name_textview);
            unit3_name_textview = (TextView)view.findViewById(R.id.unit3_name_textview);
            unit4_name_textview = (TextView)view.findViewById(R.id.unit4_name_textview);
            unit5_name_textview = (TextView)view.findViewById(R.id.unit5_name_textview);
            unit6_name_textview = (TextView)view.findViewById(R.id.unit6_name_textview);
            unit7_name_textview = (TextView)view.findViewById(R.id.unit7_name_textview);
            unit1_details_textview = (TextView)view.findViewById(R.id.unit1_details_textview);
            unit2_details_textview = (TextView)view.findViewById(R.id.unit2_details_textview);
            unit3_details_textview = (TextView)view.findViewById(R.id.unit3_details_textview);
            unit4_details_textview = (TextView)view.findViewById(R.id.unit4_details_textview);
            unit5_details_textview = (TextView)view.findViewById(R.id.unit5_details_textview);
            unit6_details_textview = (TextView)view.findViewById(R.id.unit6_details_textview);
            unit7_details_textview = (TextView)view.findViewById(R.id.unit7_details_textview);
            unit7_troop_count = (TextView)view.findViewById(R.id.unit7_troop_count);

            unit1_image = (ImageView)view.findViewById(R.id.unit1_image);
            unit2_image = (ImageView)view.findViewById(R.id.unit2_image);
            unit3_image = (ImageView)view.findViewById(R.id.unit3_image);
            unit4_image = (ImageView)view.findViewById(R.id.unit4_image);
            unit5_image = (ImageView)view.findViewById(R.id.unit5_image);
            unit6_image = (ImageView)view.findViewById(R.id.unit6_image);
            unit7_image = (ImageView)view.findViewById(R.id.unit7_image);

            attacker_or_defender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        loadInformationDefender();
                    } else {
                        loadInformationAttacker();
                    }
                }
            });
            // Explicit load, because setChecked(false) on an unchecked switch fires nothing; this
            // call also hides the seventh row from the start.
            attacker_or_defender.setChecked(false);
            loadInformationAttacker();

            return view;
        }

        private void loadInformationAttacker(){

            unit1_name_textview.setText(unit1A);
            unit2_name_textview.setText(unit2A);
            unit3_name_textview.setText(unit3A);
            unit4_name_textview.setText(unit4A);
            unit5_name_textview.setText(unit5A);
            unit6_name_textview.setText(unit6A);

            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1A));
                unit1_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2A));
                unit2_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3A));
                unit3_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4A));
                unit4_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5A));
                unit5_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6A));
                unit6_image.setImageDrawable(drawable);
            } catch (Exception e){}

            // MR details for each row: TC, damage, wounded and healed, separated by blank lines.
            String unit1a = TCinMR_unit1A + "\n\n" + dmginMR_unit1A + "\n\n" + woundedinMR_unit1A + "\n\n" + healedinMR_unit1A;
            String unit2a = TCinMR_unit2A + "\n\n" + dmginMR_unit2A + "\n\n" + woundedinMR_unit2A + "\n\n" + healedinMR_unit2A;
            String unit3a = TCinMR_unit3A + "\n\n" + dmginMR_unit3A + "\n\n" + woundedinMR_unit3A + "\n\n" + healedinMR_unit3A;
            String unit4a = TCinMR_unit4A + "\n\n" + dmginMR_unit4A + "\n\n" + woundedinMR_unit4A + "\n\n" + healedinMR_unit4A;
            String unit5a = TCinMR_unit5A + "\n\n" + dmginMR_unit5A + "\n\n" + woundedinMR_unit5A + "\n\n" + healedinMR_unit5A;
            String unit6a = TCinMR_unit6A + "\n\n" + dmginMR_unit6A + "\n\n" + woundedinMR_unit6A + "\n\n" + healedinMR_unit6A;

            unit1_details_textview.setText(unit1a);
            unit2_details_textview.setText(unit2a);
            unit3_details_textview.setText(unit3a);
            unit4_details_textview.setText(unit4a);
            unit5_details_textview.setText(unit5a);
            unit6_details_textview.setText(unit6a);
            // The seventh row is hidden on the attacker side, so flipping back from an Elf
            // defender removes the wizard row.
            unit7_name_textview.setVisibility(View.GONE);
            unit7_details_textview.setVisibility(View.GONE);
            unit7_troop_count.setVisibility(View.GONE);
            unit7_image.setVisibility(View.GONE);
        }

        private void loadInformationDefender(){

            unit1_name_textview.setText(unit1D);
            unit2_name_textview.setText(unit2D);
            unit3_name_textview.setText(unit3D);
            unit4_name_textview.setText(unit4D);
            unit5_name_textview.setText(unit5D);
            unit6_name_textview.setText(unit6D);

            // Only an Elf defender, matched ignoring case, gets the wizard row. For any other race
            // the row stays hidden from the attacker load in onCreateView.
            if(defenderRace.equalsIgnoreCase("Elf")){
                unit7_name_textview.setText("Wizard");
                try{
                    // The image comes from a fixed drawable rather than from getUnitImage; if the
                    // lookup throws, the previous image stays.
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.elf_wizard);
                    unit7_image.setImageDrawable(drawable);
                } catch (Exception e){}
                // Wizard row details: the count, then the wizardsMRD figure, then two zeros for
                // wounded and healed. A count of 50 with 300 gives "50\n\n300\n\n0\n\n0".
                String unit7d = wizardsCountD + "\n\n" + wizardsMRD + "\n\n" + 0 + "\n\n" + 0;
                unit7_details_textview.setText(unit7d);
                // All four views of the row are made visible, undoing the GONE set by
                // loadInformationAttacker.
                unit7_name_textview.setVisibility(View.VISIBLE);
                unit7_details_textview.setVisibility(View.VISIBLE);
                unit7_troop_count.setVisibility(View.VISIBLE);
                unit7_image.setVisibility(View.VISIBLE);
            }

            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1D));
                unit1_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2D));
                unit2_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3D));
                unit3_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4D));
                unit4_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5D));
                unit5_image.setImageDrawable(drawable);
            } catch (Exception e){}
            try{
                Drawable drawable = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6D));
                unit6_image.setImageDrawable(drawable);
            } catch (Exception e){}

            // Defender MR figures, each string built across two source lines but with the same
            // four-line shape as the attacker's.
            String unit1d = TCinMR_unit1D + "\n\n" + dmginMR_unit1D + "\n\n" +
                    woundedinMR_unit1D + "\n\n" + healedinMR_unit1D;
            String unit2d = TCinMR_unit2D + "\n\n" + dmginMR_unit2D + "\n\n" +
                    woundedinMR_unit2D + "\n\n" + healedinMR_unit2D;
            String unit3d = TCinMR_unit3D + "\n\n" + dmginMR_unit3D + "\n\n" +
                    woundedinMR_unit3D + "\n\n" + healedinMR_unit3D;
            String unit4d = TCinMR_unit4D + "\n\n" + dmginMR_unit4D + "\n\n" +
                    woundedinMR_unit4D + "\n\n" + healedinMR_unit4D;
            String unit5d = TCinMR_unit5D + "\n\n" + dmginMR_unit5D + "\n\n" +
                    woundedinMR_unit5D + "\n\n" + healedinMR_unit5D;
            String unit6d = TCinMR_unit6D + "\n\n" + dmginMR_unit6D + "\n\n" +
                    woundedinMR_unit6D + "\n\n" + healedinMR_unit6D;

            unit1_details_textview.setText(unit1d);
            unit2_details_textview.setText(unit2d);
            unit3_details_textview.setText(unit3d);
            unit4_details_textview.setText(unit4d);
            unit5_details_textview.setText(unit5d);
            unit6_details_textview.setText(unit6d);
        }
    }

    // Shared battle statistics and the long-range fragment that displays attacker and defender units.

    //Battle Report - LongRange
    public static class LongRangeFragment extends Fragment{
        // the fragment initialization parameters
        private static final String ARG_PARAM1 = "param1";
        /**
         * Argument keys for newInstance. This tab shows the LR phase figures for each side.
         */
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;

        TextView
                unit1_name_textview,unit2_name_textview,unit3_name_textview,unit4_name_textview,unit5_name_textview,unit6_name_textview,unit7_name_textview,
                unit1_details_textview,unit2_details_textview,unit3_details_textview,unit4_details_textview,unit5_details_textview,unit6_details_textview,unit7_details_textview,
                unit7_troop_count;
        ImageView unit1_image,unit2_image,unit3_image,unit4_image,unit5_image,unit6_image,unit7_image;
        MaterialSwitch attacker_or_defender;

        public static LongRangeFragment newInstance(String param1, String param2) {
            LongRangeFragment fragment = new LongRangeFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
            // Same shared phase layout. The seventh row's views are bound but never changed here,
            // so they show the layout's defaults.
            View view = inflater.inflate(R.layout.fragment_br_phases, container, false);

            //Attacker or Defender Switch
            attacker_or_defender = view.findViewById(R.id.attacker_or_defender);

            //6 Unit Name Textviews
                unit1_name_textview=view.findViewById(R.id.unit1_name_textview);
                unit2_name_textview=view.findViewById(R.id.unit2_name_textview);
                unit3_name_textview=view.findViewById(R.id.unit3_name_textview);
                unit4_name_textview=view.findViewById(R.id.unit4_name_textview);
                unit5_name_textview=view.findViewById(R.id.unit5_name_textview);
                unit6_name_textview=view.findViewById(R.id.unit6_name_textview);

            //Unused Unit Name Textviews
            unit7_name_textview=view.findViewById(R.id.unit7_name_textview);

            //6 Unit Details Textviews
                unit1_details_textview = view.findViewById(R.id.unit1_details_textview);
                unit2_details_textview = view.findViewById(R.id.unit2_details_textview);
                unit3_details_textview = view.findViewById(R.id.unit3_details_textview);
                unit4_details_textview = view.findViewById(R.id.unit4_details_textview);
                unit5_details_textview = view.findViewById(R.id.unit5_details_textview);
                unit6_details_textview = view.findViewById(R.id.unit6_details_textview);

            //Unused Unit Details Textviews
            unit7_details_textview = view.findViewById(R.id.unit7_details_textview);
            unit7_troop_count=view.findViewById(R.id.unit7_troop_count);

            //6 Unit ImageViews
                unit1_image=view.findViewById(R.id.unit1_image);
                unit2_image=view.findViewById(R.id.unit2_image);
                unit3_image=view.findViewById(R.id.unit3_image);
                unit4_image=view.findViewById(R.id.unit4_image);
                unit5_image=view.findViewById(R.id.unit5_image);
                unit6_image=view.findViewById(R.id.unit6_image);

            //Unused ImageView
            unit7_image=view.findViewById(R.id.unit7_image);


            // Unlike the other tabs, the branches here have no braces; each holds a single call.
            attacker_or_defender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean switched) {
                    if (switched)
                        loadInformationDefender();

                    else
                        loadInformationAttacker();

                }
            });

            // setChecked(false) does not notify when the switch is already off, so the attacker
            // rows are loaded by the next call.
            attacker_or_defender.setChecked(false);
            loadInformationAttacker();

            return view;
        }

        /**
         * Fills the six slots with the attacker's names, images and LR figures.
         */
        private void loadInformationAttacker(){
            //Unit Name Updates
            unit1_name_textview.setText(unit1A);
            unit2_name_textview.setText(unit2A);
            unit3_name_textview.setText(unit3A);
            unit4_name_textview.setText(unit4A);
            unit5_name_textview.setText(unit5A);
            unit6_name_textview.setText(unit6A);


            //Unit Image Updated
            try{
                // The image is resolved and set in one expression, so if either call throws the
                // slot keeps its previous image.
                unit1_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1A)));
            }catch(Exception ignored){}
            try{
                unit2_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2A)));
            }catch(Exception ignored){}
            try{
                unit3_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3A)));
            }catch(Exception ignored){}
            try{
                unit4_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4A)));
            }catch(Exception ignored){}
            try{
                unit5_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5A)));
            }catch(Exception ignored){}
            try{
                unit6_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6A)));

            }catch(Exception ignored){}


            // LR details: TC, damage, wounded and healed on alternate lines.
            String unit1_details = TCinLR_unit1A + "\n\n" + dmginLR_unit1A + "\n\n" + woundedinLR_unit1A + "\n\n" + healedinLR_unit1A;
            String unit2_details = TCinLR_unit2A + "\n\n" + dmginLR_unit2A + "\n\n" + woundedinLR_unit2A + "\n\n" + healedinLR_unit2A;
            String unit3_details = TCinLR_unit3A +  "\n\n" + dmginLR_unit3A + "\n\n" + woundedinLR_unit3A + "\n\n" + healedinLR_unit3A;
            String unit4_details = TCinLR_unit4A + "\n\n" + dmginLR_unit4A + "\n\n" + woundedinLR_unit4A + "\n\n" + healedinLR_unit4A;
            String unit5_details = TCinLR_unit5A +  "\n\n" + dmginLR_unit5A + "\n\n" + woundedinLR_unit5A + "\n\n" + healedinLR_unit5A;
            String unit6_details = TCinLR_unit6A + "\n\n" + dmginLR_unit6A + "\n\n" + woundedinLR_unit6A + "\n\n" + healedinLR_unit6A;

            unit1_details_textview.setText(unit1_details);
            unit2_details_textview.setText(unit2_details);
            unit3_details_textview.setText(unit3_details);
            unit4_details_textview.setText(unit4_details);
            unit5_details_textview.setText(unit5_details);
            unit6_details_textview.setText(unit6_details);


        }

        /**
         * Same steps for the defender, overwriting all six slots.
         */
        private void loadInformationDefender(){
            //Unit Name Updates
            unit1_name_textview.setText(unit1D);
            unit2_name_textview.setText(unit2D);
            unit3_name_textview.setText(unit3D);
            unit4_name_textview.setText(unit4D);
            unit5_name_textview.setText(unit5D);
            unit6_name_textview.setText(unit6D);


            //Unit Image Updated
            try{
                unit1_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1D)));
            }catch(Exception ignored){}
            try{
                unit2_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2D)));
            }catch(Exception ignored){}
            try{
                unit3_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3D)));
            }catch(Exception ignored){}
            try{
                unit4_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4D)));
            }catch(Exception ignored){}
            try{
                unit5_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5D)));
            }catch(Exception ignored){}
            try{
                unit6_image.setImageDrawable(DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6D)));
            }catch(Exception ignored){}


            // Defender LR details in the same order.
            String unit1_details = TCinLR_unit1D + "\n\n" + dmginLR_unit1D + "\n\n" + woundedinLR_unit1D + "\n\n" + healedinLR_unit1D;
            String unit2_details = TCinLR_unit2D + "\n\n" + dmginLR_unit2D + "\n\n" + woundedinLR_unit2D + "\n\n" + healedinLR_unit2D;
            String unit3_details = TCinLR_unit3D +  "\n\n" + dmginLR_unit3D + "\n\n" + woundedinLR_unit3D + "\n\n" + healedinLR_unit3D;
            String unit4_details = TCinLR_unit4D + "\n\n" + dmginLR_unit4D + "\n\n" + woundedinLR_unit4D + "\n\n" + healedinLR_unit4D;
            String unit5_details = TCinLR_unit5D +  "\n\n" + dmginLR_unit5D + "\n\n" + woundedinLR_unit5D + "\n\n" + healedinLR_unit5D;
            String unit6_details = TCinLR_unit6D + "\n\n" + dmginLR_unit6D + "\n\n" + woundedinLR_unit6D + "\n\n" + healedinLR_unit6D;

            unit1_details_textview.setText(unit1_details);
            unit2_details_textview.setText(unit2_details);
            unit3_details_textview.setText(unit3_details);
            unit4_details_textview.setText(unit4_details);
            unit5_details_textview.setText(unit5_details);
            unit6_details_textview.setText(unit6_details);

        }
    }


    /**
     * Results tab, page 0 of the pager. It shows totals for both sides from the static fields, in
     * its own layout and with no attacker or defender switch.
     */
    public static class ResultsFragment extends Fragment {

        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";
        private String mParam1;
        private String mParam2;

        TextView attacker_KS_battle_report;
        TextView defender_KS_battle_report;
        TextView attacker_KS_change_battle_report;
        TextView defender_KS_change_battle_report;
        TextView attacker_troop_count_battle_report;
        TextView defender_troop_count_battle_report;
        TextView attacker_units_wounded_battle_report;
        TextView defender_units_wounded_battle_report;
        TextView attacker_medical_center_effect_battle_report;
        TextView defender_medical_center_effect_battle_report;
        TextView attacker_wounded_dead_battle_report;
        TextView defender_wounded_dead_battle_report;
        TextView attacker_castle_change_battle_report;
        TextView defender_castle_change_battle_report;
        TextView attacker_land_change_battle_report;
        TextView defender_land_change_battle_report;
        TextView attacker_building_change_battle_report;
        TextView defender_building_change_battle_report;
        TextView attacker_population_change_battle_report;
        TextView defender_population_change_battle_report;
        TextView attacker_efficiency_battle_report;
        TextView defender_efficiency_battle_report;

        /**
         * No-argument constructor, the one the pager's getItem uses.
         */
        public ResultsFragment() {
            // Required empty public constructor
        }

        /**
         * Argument factory like the phase tabs'; the two strings are read in onCreate and nothing
         * else reads them.
         */
        public static ResultsFragment newInstance(String param1, String param2) {
            ResultsFragment fragment = new ResultsFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Inflates the results layout rather than the shared phase layout.
            View view = inflater.inflate(R.layout.fragment_br_results, container, false);

            attacker_KS_battle_report = view.findViewById(R.id.attacker_KS_battle_report);
            defender_KS_battle_report = view.findViewById(R.id.defender_KS_battle_report);
            attacker_KS_change_battle_report = view.findViewById(R.id.attacker_KS_change_battle_report);
            defender_KS_change_battle_report = view.findViewById(R.id.defender_KS_change_battle_report);
            attacker_troop_count_battle_report = view.findViewById(R.id.attacker_troop_count_battle_report);
            defender_troop_count_battle_report = view.findViewById(R.id.defender_troop_count_battle_report);
            attacker_units_wounded_battle_report = view.findViewById(R.id.attacker_units_wounded_battle_report);
            defender_units_wounded_battle_report = view.findViewById(R.id.defender_units_wounded_battle_report);
            attacker_medical_center_effect_battle_report = view.findViewById(R.id.attacker_medical_center_effect_battle_report);
            defender_medical_center_effect_battle_report = view.findViewById(R.id.defender_medical_center_effect_battle_report);
            attacker_wounded_dead_battle_report = view.findViewById(R.id.attacker_wounded_dead_battle_report);
            defender_wounded_dead_battle_report = view.findViewById(R.id.defender_wounded_dead_battle_report);
            attacker_castle_change_battle_report = view.findViewById(R.id.attacker_castle_change_battle_report);
            defender_castle_change_battle_report = view.findViewById(R.id.defender_castle_change_battle_report);
            attacker_land_change_battle_report = view.findViewById(R.id.attacker_land_change_battle_report);
            defender_land_change_battle_report = view.findViewById(R.id.defender_land_change_battle_report);
            attacker_building_change_battle_report = view.findViewById(R.id.attacker_building_change_battle_report);
            defender_building_change_battle_report = view.findViewById(R.id.defender_building_change_battle_report);
            attacker_population_change_battle_report = view.findViewById(R.id.attacker_population_change_battle_report);
            defender_population_change_battle_report = view.findViewById(R.id.defender_population_change_battle_report);
            attacker_efficiency_battle_report = view.findViewById(R.id.attacker_efficiency_battle_report);
            defender_efficiency_battle_report = view.findViewById(R.id.defender_efficiency_battle_report);

            // Fills the views only once the activity's parse has finished; while the flag is false
            // they keep the layout's default text.
            if (battleLogMapLoad) loadInformation();

            return view;
        }

        /**
         * Each value is printed with String.valueOf; the kingdom strengths are longs and the rest
         * are ints.
         */
        private void loadInformation() {

            attacker_KS_battle_report.setText(String.valueOf(attackerKS));
            defender_KS_battle_report.setText(String.valueOf(defenderKS));
            attacker_KS_change_battle_report.setText(String.valueOf(attackerKSLoss));
            defender_KS_change_battle_report.setText(String.valueOf(defenderKSLoss));
            attacker_troop_count_battle_report.setText(String.valueOf(unitTotalAttacker));
            defender_troop_count_battle_report.setText(String.valueOf(unitTotalDefender));
            attacker_units_wounded_battle_report.setText(String.valueOf(woundedTotalAttacker));
            defender_units_wounded_battle_report.setText(String.valueOf(woundedTotalDefender));
            attacker_medical_center_effect_battle_report.setText(String.valueOf(medCenterHealingAttacker));
            defender_medical_center_effect_battle_report.setText(String.valueOf(medCenterHealingDefender));
            attacker_wounded_dead_battle_report.setText(String.valueOf(deadAttacker));
            defender_wounded_dead_battle_report.setText(String.valueOf(deadDefender));
            attacker_castle_change_battle_report.setText(String.valueOf(castleChange));
            // The defender side of castle, land, buildings and population is the attacker's figure
            // with "-" in front: a land change of 40 shows "40" for the attacker and "-40" for the
            // defender. Buildings pair two different fields, won for the attacker and destroyed
            // for the defender.
            String temp = "-" + castleChange;
            defender_castle_change_battle_report.setText(temp);
            attacker_land_change_battle_report.setText(String.valueOf(landChange));
            temp = "-" + landChange;
            defender_land_change_battle_report.setText(temp);
            attacker_building_change_battle_report.setText(String.valueOf(buildingsWonAttacker));
            temp = "-" + buildingsDestroyedDefender;
            defender_building_change_battle_report.setText(temp);
            attacker_population_change_battle_report.setText(String.valueOf(attackerPopulationGained));
            temp = "-" + defenderPopulationLoss;
            defender_population_change_battle_report.setText(temp);
            // Efficiency values are printed unchanged for both sides.
            attacker_efficiency_battle_report.setText(String.valueOf(attackerEfficiency));
            defender_efficiency_battle_report.setText(String.valueOf(defenderEfficiency));

        }

    }

    /**
     * Bombardment tab, page 1 of the pager, showing the B phase figures for each side.
     */
    public static class BombardmentFragment extends Fragment {

        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";
        private String mParam1;
        private String mParam2;

        MaterialSwitch attacker_or_defender;
        TextView unit1_name_textview, unit2_name_textview, unit3_name_textview, unit4_name_textview, unit5_name_textview, unit6_name_textview, unit7_name_textview;
        TextView unit1_details_textview, unit2_details_textview, unit3_details_textview, unit4_details_textview, unit5_details_textview, unit6_details_textview, unit7_details_textview;
        TextView unit7_troop_count;
        ImageView unit1_image, unit2_image, unit3_image, unit4_image, unit5_image, unit6_image, unit7_image;

        /**
         * No-argument constructor, the one the pager's getItem uses.
         */
        public BombardmentFragment() {
            // Required empty public constructor
        }

        public static BombardmentFragment newInstance(String param1, String param2) {
            BombardmentFragment fragment = new BombardmentFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Same shared phase layout as the other phase tabs.
            View view = inflater.inflate(R.layout.fragment_br_phases, container, false);

            attacker_or_defender = view.findViewById(R.id.attacker_or_defender);
            unit1_name_textview = view.findViewById(R.id.unit1_name_textview);
            unit2_name_textview = view.findViewById(R.id.unit2_name_textview);
            unit3_name_textview = view.findViewById(R.id.unit3_name_textview);
            unit4_name_textview = view.findViewById(R.id.unit4_name_textview);
            unit5_name_textview = view.findViewById(R.id.unit5_name_textview);
            unit6_name_textview = view.findViewById(R.id.unit6_name_textview);
            unit7_name_textview = view.findViewById(R.id.unit7_name_textview);
            unit1_details_textview = view.findViewById(R.id.unit1_details_textview);
            unit2_details_textview = view.findViewById(R.id.unit2_details_textview);
            unit3_details_textview = view.findViewById(R.id.unit3_details_textview);
            unit4_details_textview = view.findViewById(R.id.unit4_details_textview);
            unit5_details_textview = view.findViewById(R.id.unit5_details_textview);
            unit6_details_textview = view.findViewById(R.id.unit6_details_textview);
            unit7_details_textview = view.findViewById(R.id.unit7_details_textview);
            unit7_troop_count = view.findViewById(R.id.unit7_troop_count);
            unit1_image = view.findViewById(R.id.unit1_image);
            unit2_image = view.findViewById(R.id.unit2_image);
            unit3_image = view.findViewById(R.id.unit3_image);
            unit4_image = view.findViewById(R.id.unit4_image);
            unit5_image = view.findViewById(R.id.unit5_image);
            unit6_image = view.findViewById(R.id.unit6_image);
            unit7_image = view.findViewById(R.id.unit7_image);

            // MaterialSwitch.OnCheckedChangeListener names the same interface as
            // CompoundButton.OnCheckedChangeListener, inherited as a nested member, so the
            // callback matches the other tabs.
            attacker_or_defender.setOnCheckedChangeListener(new MaterialSwitch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) loadInformationDefender();
                    else loadInformationAttacker();
                }
            });

            // Explicit load after setChecked(false), which does not notify when the switch is
            // already off.
            attacker_or_defender.setChecked(false);
            loadInformationAttacker();

            return view;
        }

        /**
         * Fills the six slots with the attacker's names, images and bombardment figures.
         */
        private void loadInformationAttacker() {
            unit1_name_textview.setText(unit1A);
            unit2_name_textview.setText(unit2A);
            unit3_name_textview.setText(unit3A);
            unit4_name_textview.setText(unit4A);
            unit5_name_textview.setText(unit5A);
            unit6_name_textview.setText(unit6A);

            // Each image lookup has its own try with an empty catch, so one failure does not stop
            // the rest of the method.
            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1A));
                unit1_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2A));
                unit2_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3A));
                unit3_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4A));
                unit4_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5A));
                unit5_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6A));
                unit6_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            // Bombardment has no healed counts, so the fourth line is the string "0", and one
            // reused variable builds each row in turn. TC 10, damage 60 and wounded 4 give
            // "10\n\n60\n\n4\n\n0".
            String temp = TCinB_unit1A + "\n\n" + dmginB_unit1A + "\n\n" + woundedinB_unit1A + "\n\n" + "0";
            unit1_details_textview.setText(temp);
            temp = TCinB_unit2A + "\n\n" + dmginB_unit2A + "\n\n" + woundedinB_unit2A + "\n\n" + "0";
            unit2_details_textview.setText(temp);
            temp = TCinB_unit3A + "\n\n" + dmginB_unit3A + "\n\n" + woundedinB_unit3A + "\n\n" + "0";
            unit3_details_textview.setText(temp);
            temp = TCinB_unit4A + "\n\n" + dmginB_unit4A + "\n\n" + woundedinB_unit4A + "\n\n" + "0";
            unit4_details_textview.setText(temp);
            temp = TCinB_unit5A + "\n\n" + dmginB_unit5A + "\n\n" + woundedinB_unit5A + "\n\n" + "0";
            unit5_details_textview.setText(temp);
            temp = TCinB_unit6A + "\n\n" + dmginB_unit6A + "\n\n" + woundedinB_unit6A + "\n\n" + "0";
            unit6_details_textview.setText(temp);
        }

        /**
         * Same steps for the defender, overwriting all six slots.
         */
        private void loadInformationDefender() {
            unit1_name_textview.setText(unit1D);
            unit2_name_textview.setText(unit2D);
            unit3_name_textview.setText(unit3D);
            unit4_name_textview.setText(unit4D);
            unit5_name_textview.setText(unit5D);
            unit6_name_textview.setText(unit6D);

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit1D));
                unit1_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit2D));
                unit2_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit3D));
                unit3_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit4D));
                unit4_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit5D));
                unit5_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            try {
                Drawable image = DataMilitary.getUnitImage(getContext(), FirebaseController.getTypeUnit(unit6D));
                unit6_image.setImageDrawable(image);
            } catch (Exception e) {

            }

            // Defender bombardment figures in the same four-line shape, with "0" last.
            String temp = TCinB_unit1D + "\n\n" + dmginB_unit1D + "\n\n" + woundedinB_unit1D + "\n\n" + "0";
            unit1_details_textview.setText(temp);
            temp = TCinB_unit2D + "\n\n" + dmginB_unit2D + "\n\n" + woundedinB_unit2D + "\n\n" + "0";
            unit2_details_textview.setText(temp);
            temp = TCinB_unit3D + "\n\n" + dmginB_unit3D + "\n\n" + woundedinB_unit3D + "\n\n" + "0";
            unit3_details_textview.setText(temp);
            temp = TCinB_unit4D + "\n\n" + dmginB_unit4D + "\n\n" + woundedinB_unit4D + "\n\n" + "0";
            unit4_details_textview.setText(temp);
            temp = TCinB_unit5D + "\n\n" + dmginB_unit5D + "\n\n" + woundedinB_unit5D + "\n\n" + "0";
            unit5_details_textview.setText(temp);
            temp = TCinB_unit6D + "\n\n" + dmginB_unit6D + "\n\n" + woundedinB_unit6D + "\n\n" + "0";
            unit6_details_textview.setText(temp);
        }

    }
}
