package com.evvitra.strife;

import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;

/**
 * Every battle field here is static, so it belongs to the class rather than to an activity
 * instance. Values survive the activity being recreated and stay until overwritten, but are lost
 * when the process ends.
 */
public class battleLog extends AppCompatActivity {

    PlayerAccount this_player;

    private GestureDetectorCompat mGestureDetector;
    private PopupWindow popupWindow;

    /**
     * This tag is 16 characters, inside the 23-character Log tag limit enforced on older Android
     * releases.
     */
    private static final String TAG = "BattleLog Screen";

    public FirebaseFirestore db;

    /**
     * This is static, so the same user reference is seen by all instances of this class until it
     * is reassigned.
     */
    public static FirebaseUser user;
    /**
     * These boxed Double fields start as null, not 0.0. Using one in arithmetic or comparison
     * before it is assigned throws NullPointerException on unboxing.
     */
    public static Double ascensionM_A, ascensionM_D, ascensionSR_A, ascensionSR_D,
            ascensionMR_A, ascensionMR_D, ascensionLR_A, ascensionLR_D, ascensionMD_A,
            ascensionMD_D, ascensionSRD_A, ascensionSRD_D, ascensionMRD_A, ascensionMRD_D,
            ascensionLRD_A, ascensionLRD_D, adventureM_A, adventureM_D, adventureSR_A, adventureSR_D,
            adventureMR_A, adventureMR_D, adventureLR_A, adventureLR_D, adventureHD_A, adventureHD_D,
            adventureLD_A, adventureLD_D;
    public static Double equipmentM_A, equipmentM_D, equipmentSR_A, equipmentSR_D, equipmentMR_A,
    equipmentMR_D, equipmentLR_A, equipmentLR_D, equipmentMD_A, equipmentMD_D, equipmentSRD_A,
    equipmentSRD_D, equipmentMRD_A, equipmentMRD_D, equipmentLRD_A, equipmentLRD_D,
    ironforged, ironforgedD, grievous_wounds, grievous_woundsD, divineRetribution_A, divineRetribution_D;
    /**
     * These are boxed Integer fields, so the same null rule applies as for the Double fields
     * above.
     */
    public static Integer warfareArenaAttacker, guardTowerDefender, prejudiceAttack_A, prejudiceAttack_D,
            prejudiceDefense_A, prejudiceDefense_D;

    public static String attackerKingdomName;
    public static String defenderKingdomName;
    public static String attackerLeaderName;
    public static String defenderLeaderName;
    public static String attackerRace;
    public static String defenderRace;
    public static String attackerGeneral;
    public static String defenderGeneral;
    public static String attackerStrategy;
    public static String defenderStrategy;
    public static String attackerReference;
    public static String defenderReference;

    public static String racialAttacker;
    public static String racialDefender;
    public static String continentAttacker;
    public static String continentDefender;

    /**
     * Primitive int and long fields default to 0, so a count that was never set reads as zero
     * instead of failing.
     */
    public static int attackerKSLoss;
    public static int defenderKSLoss;

    public static int unitTotalAttacker;
    public static int unitTotalDefender;
    public static int deadAttacker;
    public static int deadDefender;
    public static int woundedTotalAttacker;
    public static int woundedTotalDefender;
    public static int landChange;
    public static int castleChange;
    public static int attackerLand;
    public static int defenderLand;
    public static int attackerProvince;
    public static int defenderProvince;
    public static int attackerLightDefense;
    public static int defenderLightDefense;
    public static int attackerHeavyDefense;
    public static int defenderHeavyDefense;
    public static int attackerImprovedMelee;
    public static int defenderImprovedMelee;
    public static int attackerTacticalPrecision;
    public static int defenderTacticalPrecision;
    public static int attackerTransport;
    /**
     * These totals are long, unlike the int loss fields above. Assigning a total to one of those
     * needs an explicit cast, which drops any value beyond the int range.
     */
    public static long attackerKS;
    public static long defenderKS;
    public static int attackerEfficiency;
    public static int defenderEfficiency;
    public static int attackerPopulationGained;
    public static int defenderPopulationLoss;
    public static int reanimatedA;
    public static int reanimatedD;
    public static int salvagedA;
    public static int salvagedD;
    public static int buildingsWonAttacker;
    public static int buildingsDestroyedDefender;
    public static int wizardsMRD;
    public static int wizardsCountD;
    public static int medCenterHealingAttacker;
    public static int medCenterHealingDefender;
    public static int dense_fog;
    public static int wall_of_fire;

    /**
     * There are six unit slots per side. Slot n in every per-unit block below lines up with unitnA
     * or unitnD here.
     */
    public static String unit1A , unit2A , unit3A , unit4A , unit5A , unit6A , unit1D , unit2D , unit3D , unit4D , unit5D , unit6D;
    public static int dead_unit1A , dead_unit2A, dead_unit3A, dead_unit4A, dead_unit5A, dead_unit6A, dead_unit1D, dead_unit2D, dead_unit3D, dead_unit4D, dead_unit5D, dead_unit6D;

    public static int dmginB_unit1D, dmginB_unit2D, dmginB_unit3D, dmginB_unit4D, dmginB_unit5D, dmginB_unit6D,
            dmginM_unit1D, dmginM_unit2D, dmginM_unit3D, dmginM_unit4D, dmginM_unit5D, dmginM_unit6D,
            dmginMR_unit1D, dmginMR_unit2D, dmginMR_unit3D, dmginMR_unit4D, dmginMR_unit5D, dmginMR_unit6D,
            dmginLR_unit1D, dmginLR_unit2D, dmginLR_unit3D, dmginLR_unit4D, dmginLR_unit5D, dmginLR_unit6D,
            dmginSR_unit1D, dmginSR_unit2D, dmginSR_unit3D, dmginSR_unit4D, dmginSR_unit5D, dmginSR_unit6D,
            dmginSRS_unit1D, dmginSRS_unit2D, dmginSRS_unit3D, dmginSRS_unit4D, dmginSRS_unit5D, dmginSRS_unit6D;

    public static int woundedinB_unit1D, woundedinB_unit2D, woundedinB_unit3D, woundedinB_unit4D, woundedinB_unit5D, woundedinB_unit6D,
            woundedinM_unit1D, woundedinM_unit2D, woundedinM_unit3D, woundedinM_unit4D, woundedinM_unit5D, woundedinM_unit6D,
            woundedinMR_unit1D, woundedinMR_unit2D, woundedinMR_unit3D, woundedinMR_unit4D, woundedinMR_unit5D, woundedinMR_unit6D,
            woundedinLR_unit1D, woundedinLR_unit2D, woundedinLR_unit3D, woundedinLR_unit4D, woundedinLR_unit5D, woundedinLR_unit6D,
            woundedinSR_unit1D, woundedinSR_unit2D, woundedinSR_unit3D, woundedinSR_unit4D, woundedinSR_unit5D, woundedinSR_unit6D,
            woundedinSRS_unit1D, woundedinSRS_unit2D, woundedinSRS_unit3D, woundedinSRS_unit4D, woundedinSRS_unit5D, woundedinSRS_unit6D,
            woundedinPB_unit1D, woundedinPB_unit2D, woundedinPB_unit3D, woundedinPB_unit4D, woundedinPB_unit5D, woundedinPB_unit6D;

    public static int healedinM_unit1D, healedinM_unit2D, healedinM_unit3D, healedinM_unit4D, healedinM_unit5D, healedinM_unit6D,
            healedinMR_unit1D, healedinMR_unit2D, healedinMR_unit3D, healedinMR_unit4D, healedinMR_unit5D, healedinMR_unit6D,
            healedinLR_unit1D, healedinLR_unit2D, healedinLR_unit3D, healedinLR_unit4D, healedinLR_unit5D, healedinLR_unit6D,
            healedinSR_unit1D, healedinSR_unit2D, healedinSR_unit3D, healedinSR_unit4D, healedinSR_unit5D, healedinSR_unit6D;

    public static int TCinM_unit1D, TCinM_unit2D, TCinM_unit3D, TCinM_unit4D, TCinM_unit5D, TCinM_unit6D,
            TCinMR_unit1D, TCinMR_unit2D, TCinMR_unit3D, TCinMR_unit4D, TCinMR_unit5D, TCinMR_unit6D,
            TCinLR_unit1D, TCinLR_unit2D, TCinLR_unit3D, TCinLR_unit4D, TCinLR_unit5D, TCinLR_unit6D,
            TCinSR_unit1D, TCinSR_unit2D, TCinSR_unit3D, TCinSR_unit4D, TCinSR_unit5D, TCinSR_unit6D,
            TCinSRS_unit1D, TCinSRS_unit2D, TCinSRS_unit3D, TCinSRS_unit4D, TCinSRS_unit5D, TCinSRS_unit6D,
            TCinPB_unit1D, TCinPB_unit2D, TCinPB_unit3D, TCinPB_unit4D, TCinPB_unit5D, TCinPB_unit6D,
            TCinB_unit1D, TCinB_unit2D, TCinB_unit3D, TCinB_unit4D, TCinB_unit5D, TCinB_unit6D;

    public static int dmginB_unit1A, dmginB_unit2A, dmginB_unit3A, dmginB_unit4A, dmginB_unit5A, dmginB_unit6A,
            dmginM_unit1A, dmginM_unit2A, dmginM_unit3A, dmginM_unit4A, dmginM_unit5A, dmginM_unit6A,
            dmginMR_unit1A, dmginMR_unit2A, dmginMR_unit3A, dmginMR_unit4A, dmginMR_unit5A, dmginMR_unit6A,
            dmginLR_unit1A, dmginLR_unit2A, dmginLR_unit3A, dmginLR_unit4A, dmginLR_unit5A, dmginLR_unit6A,
            dmginSR_unit1A, dmginSR_unit2A, dmginSR_unit3A, dmginSR_unit4A, dmginSR_unit5A, dmginSR_unit6A,
            dmginSRS_unit1A, dmginSRS_unit2A, dmginSRS_unit3A, dmginSRS_unit4A, dmginSRS_unit5A, dmginSRS_unit6A;

    /**
     * Unlike the D-suffixed wounded block, this one also has WOF and SE rows. The two blocks are
     * not mirror images, and code that walks one row list will miss rows in the other.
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

    public static int healedinM_unit1A, healedinM_unit2A, healedinM_unit3A, healedinM_unit4A, healedinM_unit5A, healedinM_unit6A,
            healedinMR_unit1A, healedinMR_unit2A, healedinMR_unit3A, healedinMR_unit4A, healedinMR_unit5A, healedinMR_unit6A,
            healedinLR_unit1A, healedinLR_unit2A, healedinLR_unit3A, healedinLR_unit4A, healedinLR_unit5A, healedinLR_unit6A,
            healedinSR_unit1A, healedinSR_unit2A, healedinSR_unit3A, healedinSR_unit4A, healedinSR_unit5A, healedinSR_unit6A;

    public static int TCinM_unit1A, TCinM_unit2A, TCinM_unit3A, TCinM_unit4A, TCinM_unit5A, TCinM_unit6A,
            TCinMR_unit1A, TCinMR_unit2A, TCinMR_unit3A, TCinMR_unit4A, TCinMR_unit5A, TCinMR_unit6A,
            TCinLR_unit1A, TCinLR_unit2A, TCinLR_unit3A, TCinLR_unit4A, TCinLR_unit5A, TCinLR_unit6A,
            TCinSR_unit1A, TCinSR_unit2A, TCinSR_unit3A, TCinSR_unit4A, TCinSR_unit5A, TCinSR_unit6A,
            TCinSRS_unit1A, TCinSRS_unit2A, TCinSRS_unit3A, TCinSRS_unit4A, TCinSRS_unit5A, TCinSRS_unit6A,
            TCinPB_unit1A, TCinPB_unit2A, TCinPB_unit3A, TCinPB_unit4A, TCinPB_unit5A, TCinPB_unit6A,
            TCinB_unit1A, TCinB_unit2A, TCinB_unit3A, TCinB_unit4A, TCinB_unit5A, TCinB_unit6A;

    public static long timestamp;
    public static int victoryCondition;

    /**
     * Shared across the whole process, not per screen. A HashMap is unsynchronized, so callers
     * that touch it from more than one thread must coordinate access themselves. It is read
     * together with battleLogMapLoad below.
     */
    public static HashMap<String, Object> battleLogMap = new HashMap<>();
    /**
     * This is a boxed Boolean, so it can hold null. Testing it directly in an if while it is null
     * throws NullPointerException on unboxing. It starts as false.
     */
    public static Boolean battleLogMapLoad = false;

}
