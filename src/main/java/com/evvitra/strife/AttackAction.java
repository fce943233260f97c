package com.evvitra.strife;

import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class AttackAction extends AppCompatActivity {
    ScheduledThreadPoolExecutor executor;
    private GestureDetectorCompat mGestureDetector;


    public Snackbar snackbar;
    private static final String TAG = "AttackAction Screen";
    /**
     * These static maps outlive any single activity instance and are shared across recreations, so
     * entries from an earlier screen stay until removed.
     */
    public static HashMap<String, String> generalsInformation = new HashMap<>();
    public static HashMap<String, Integer> equipmentFragments = new HashMap<>();
    public static HashMap<Integer, Boolean> generalsAvailable = new HashMap<>();
    public static HashMap<String, Map<String, Object>> queuedWoundedDocuments = new HashMap<String, Map<String, Object>>();
    public static HashMap<String, Map<String, Object>> queuedAwayDocuments = new HashMap<String, Map<String, Object>>();
    public static FirebaseUser user;
    public static String targetReference;
    public static String userID;
    public static int generalChoice;
    public static DocumentReference continentRef, userProvinceRef;

    public static CollectionReference userProfileRef, userPlayerRef, rankingRef, provinceRankingRef;

    public static TypeStrategy attackStrategyChoice;

    public FirebaseFirestore db;

    /**
     * Each unit slot starts null, so code reading unit1 to unit6 must handle an empty slot; slot N
     * pairs with seek bar unitNq.
     */
    public TypeUnit unit1 = null;
    public TypeUnit unit2 = null;
    public TypeUnit unit3 = null;
    public TypeUnit unit4 = null;
    public TypeUnit unit5 = null;
    public TypeUnit unit6 = null;



    ImageView truesightLog;
    ImageView truesightLog_ready;

    SeekBar unit1q;
    SeekBar unit2q;
    SeekBar unit3q;
    SeekBar unit4q;
    SeekBar unit5q;
    SeekBar unit6q;



    private int attackerKS, defenderKS, attackerLand, defenderLand;
    private long retalTimestamp;



    double lrBonusDef = 1;
    double mrBonusDef = 1;
    double srBonusDef = 1;
    double ldBonusDef = 1;
    double hdBonusDef = 1;
    double mBonusDef = 1;
    private PopupWindow popupWindow;

    public int tenPercentMilitary = 0;
    public int retalSnapshotKS = 0;


    double ironforgedBonus = 0;
    double ironforgedBonusD = 0;

    double grievousWoundReduction = 0;
    double grievousWoundReductionD = 0;


    int salvagedA = 0;
    int salvagedD = 0;


    /**
     * Declared without an initializer, so this stays null until assigned; being static, it is
     * shared by every instance of this activity.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    PlayerAccount this_player;

    private ConnectivityManager.NetworkCallback networkCallback;


    /**
     * Both logs iterate newest-key-first only if keys sort as strings: reverseOrder compares
     * lexicographically, so "9" comes before "10", and keys of equal length order correctly.
     */
    public TreeMap<String, Object> truesightLogs = new TreeMap<String, Object>(Collections.reverseOrder());
    public TreeMap<String, Object> battleLog = new TreeMap<String, Object>(Collections.reverseOrder());


    public HashMap<String, String> coordinateImageMap = new HashMap<>();
    private ListenerRegistration battleLogListener, militaryListener, militaryWoundedListener, militaryAwayListener;
    private boolean bottomfeeding = false;

    public int waitingFirestoreReply = 0;


    
}
