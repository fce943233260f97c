package com.evvitra.strife;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.evvitra.strife.CONTROLLERS.KingdomRankingController;
import com.evvitra.strife.CONTROLLERS.QueuedBuildingController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class EssenceShop extends AppCompatActivity {
    public static String raceSelection;

    ScheduledThreadPoolExecutor executor;

    /**
     * These static collections live for the whole process and are shared by every instance, and
     * nothing here clears them.
     */
    public static HashMap<String, QueuedBuildingController> queuedBuildings = new HashMap<>();
    public static HashMap<String, Map<String, Object>> queuedWoundedDocuments = new HashMap<>();
    public static HashMap<String, Object> queuedTechnology = new HashMap<>();
    public static HashMap<String, Object> queuedCastle = new HashMap<>();

    private final String TAG = "Essence Shop";

    public int counter;
    public int counterEnd;

    public Snackbar snackbar;
    PlayerAccount this_player;


    public int waitingFirestoreReply;

    public int locationChangeCounter;
    public int raceChangeCounter;

    public long lastRaceChange;


    public static int essenceCount;

    public static int essenceConsumed;

    public int currentCount = 0;

    // firestore information
    public FirebaseFirestore db;
    public static CollectionReference userProfileRef;
    public static CollectionReference userPlayerRef;
    public static CollectionReference rankingRef;
    public static CollectionReference provinceRankingRef;

    public static FirebaseUser user;

    public static DocumentReference userProvinceRef;
    public static DocumentReference userAdventureRef;

    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    private GestureDetectorCompat mGestureDetector;
    private PopupWindow popupWindow;

    boolean awayToggle = false;
    boolean woundedToggle = false;
    boolean queuedUnitsToggle = false;
    boolean queuedWeaponsToggle = false;

    private ListenerRegistration generalListener;
    private ListenerRegistration currencyListener;



    public static ArrayList<KingdomRankingController> kingdomsList = new ArrayList<>();
    public static HashMap<String,Boolean> provinceList = new HashMap<>();

    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_essence_shop);

        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                // network lost: return to the login screen
                openLoginActivity();
            }
        };
        registerNetworkCallback();

        // This is null if the starting intent carried no "this_player" extra.
        PlayerAccount thisPlayer = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        this_player = thisPlayer;

        executor = new ScheduledThreadPoolExecutor(1);
        // Cancelled tasks leave the queue at once instead of waiting for their delay to run out.
        executor.setRemoveOnCancelPolicy(true);
        // This map is static but is replaced on every onCreate, so futures tracked by an earlier
        // instance are dropped, not cancelled.
        scheduledFutures = new HashMap<>();

        mGestureDetector = new GestureDetectorCompat(this, new EssenceShop.GestureListener());

        hideSystemUI();

        db = FirebaseFirestore.getInstance();
        // getCurrentUser() returns null when nobody is signed in, and the user.getUid() calls
        // below would then throw, so this screen needs a signed-in user.
        user = FirebaseAuth.getInstance().getCurrentUser();

        // Every reference below is rooted at the collection named by the current round, so the
        // round must be known before this screen opens.
        userProfileRef = db.collection(RoundTimeController.getCurrentRound()).document("Profiles").collection(user.getUid());

        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());

        rankingRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Rankings");

        provinceRankingRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Province Rankings");

        // PlayerAccount.player_continent must already be set, or toString() throws here.
        userProvinceRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Continents").document(PlayerAccount.player_continent.toString()).collection(String.valueOf(PlayerAccount.player_province)).document(user.getUid());

        userAdventureRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Adventure Rankings").document(user.getUid());

        ImageView gameScreenButton = findViewById(R.id.button_game_screen);
        ImageView purchasesButton = findViewById(R.id.purchases);

        getCurrency();
        getConstruction();
        getTechnology();
        getCastleBuild();
        getTraining();
        getCrafting();
        getHealing();

        gameScreenButton.setOnClickListener(view -> openGameScreen());
        purchasesButton.setOnClickListener(view -> openPurchaseScreen());

    }



     /*-----------------------------------------------------------------------------------------------*
     * ON CREATE ENDS HERE
     *-------------------------------------------------------------------------------------------------*/


    @Override
    protected void onPause() {
        super.onPause();
        // PopupWindow.dismiss() does nothing when the popup is not showing, so calling it again in
        // onStop is harmless.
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
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to a stopped shop always goes to the game screen and does not show the shop
        // again.
        openGameScreen();
    }

    /**
     * Call this before leaving for another screen. cancel(false) lets a running task finish and
     * only stops queued ones. After shutdown() this executor rejects new work, and only onCreate
     * builds a new one.
     */
    public void prepForNewIntent()
    {

        for (Map.Entry<Object, ScheduledFuture<?>> entry : scheduledFutures.entrySet())
        {
            entry.getValue().cancel(false);
        }
        scheduledFutures.clear();


        executor.shutdown();

    }




    /*-----------------------------------------------------------------------------------------------*
     * HELPER CLASSES
     *-----------------------------------------------------------------------------------------------*/

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                hideSystemUI();
            }
            return true;
        }

        /**
         * Returning true from onDown is required, or GestureDetector ignores the rest of the
         * gesture and onSingleTapUp and onFling never fire.
         */
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            return true;
        }
    }

}
