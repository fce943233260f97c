/*
 * Loads the signed-in player's kingdom into the shared PlayerAccount state in stages and then
 * opens GameScreen. onCreate checks that a user is signed in and builds the kingdom's collection
 * path. loadPlayerAccount clears the cached static maps and starts one load per document.
 * checkLoaded polls the nine loaded flags every 100 ms until all are set or 30 seconds pass.
 * loadQueues then sends six Firestore requests, counted in waitingFirestoreReply. When the last
 * reply arrives, replyReceived runs applyFinishedQueues, which chains openGameScreen behind its
 * own counted writes and the session-key write. A lost network or the timeout sends the player to
 * LoginActivity instead.
 */
package com.evvitra.strife;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.QueuedBuildingController;
import com.evvitra.strife.CONTROLLERS.QueuedMilitaryController;
import com.evvitra.strife.CONTROLLERS.QueuedWeaponController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Loads the signed-in player's kingdom into PlayerAccount, applies what finished while the player
 * was away, starts a new session key and opens GameScreen.
 */
public class LoadingScreen extends AppCompatActivity {

    private final String TAG = "Loading Screen";
    // The documents every finished kingdom holds (NewPlayerAccount writes them); loading waits for these.
    private static final String[] KINGDOM_DOCUMENTS = {"General", "Player Military", "Queued Military", "Player Weapons",
            "Queued Weapons", "Player Buildings", "Player Pasture", "Player Magic", "Player Technology"};
    // Also read by FirebaseController, but only there once written, so loading does not wait for them.
    private static final String[] OPTIONAL_DOCUMENTS = {"Away Military", "Wounded Military", "Queued Buildings"};
    /**
     * In milliseconds, measured against SystemClock.uptimeMillis() from loadingStarted.
     */
    private static final long LOADING_TIMEOUT = 30000;

    private GestureDetectorCompat mGestureDetector;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Main-looper handler that runs checkLoaded; its pending callbacks are removed in onDestroy
     * and openLoginActivity, so no poll runs after the screen is left.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    PlayerAccount this_player;
    public FirebaseFirestore db;
    /**
     * Static, so other code can reach the user and the kingdom path set in onCreate without
     * holding this activity.
     */
    public static FirebaseUser user;
    public static CollectionReference userPlayerRef;
    /**
     * Requests still waiting for a reply: each request increments it before it is sent, and
     * replyReceived decrements it once per reply, successful or not.
     */
    public int waitingFirestoreReply = 0;
    /**
     * The step run when waitingFirestoreReply returns to zero; replyReceived clears it before
     * running it, so a later zero does not run it again.
     */
    private Runnable afterFirestoreReplies;
    private long loadingStarted;
    /**
     * Largest stored resource stamp in epoch seconds; it stays 0 when neither document has one,
     * and then no resources are collected.
     */
    private long resourceTimestamp = 0;
    /**
     * Filled by GameScreen.readQueuedBuildings in getQueuedBuildings and handed to
     * GameScreen.collectBuildings in applyFinishedQueues.
     */
    private final HashMap<String, QueuedBuildingController> queuedBuildings = new HashMap<>();
    /**
     * Troops whose time away or in the hospital is over, filled only by the first snapshot of each
     * queued-military listener and handed to GameScreen.returnUnits.
     */
    private final HashMap<TypeUnit, Integer> returnedUnits = new HashMap<>();
    // One for the game's whole session: the kingdom's cached figures follow every write, also those
    // of screens that write without refreshing them (the daily gift, the wheel), so a screen that adds
    // to them (ProvinceBoss's treasure) writes back no old figures.
    private static ListenerRegistration generalListener;
    /**
     * Keyed by collection name ("Away Military", "Wounded Military"); being static, a reload
     * replaces each listener instead of adding a second one.
     */
    private static final HashMap<String, ListenerRegistration> queuedMilitaryListeners = new HashMap<>();

    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector only watches the event (its single tap re-hides the system bars);
        // super decides whether the event is consumed.
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only onLost acts: losing the default network ends loading and sends the player to
        // LoginActivity.
        networkCallback = new ConnectivityManager.NetworkCallback(){
            @Override
            public void onAvailable(@NonNull Network network){
                super.onAvailable(network);
            }
            @Override
            public void onLost(@NonNull Network network){
                super.onLost(network);
                openLoginActivity();
            }
        };
        // Registered before anything loads, so a connection lost during loading is caught;
        // onDestroy unregisters it.
        registerNetworkCallback();
        setContentView(R.layout.loading_screen);

        this.mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();

        TextView round_text = findViewById(R.id.round_text);
        round_text.setText(RoundTimeController.getCurrentRound());

        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Without a signed-in user nothing can be loaded; the return keeps the code below from
        // reading user.
        if (user == null) {
            openLoginActivity();
            return;
        }
        // Each kingdom is a collection named by the player's uid under the round's "Kingdoms"
        // document, so every round keeps separate kingdoms.
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());
        loadPlayerAccount();
    }

    private void loadPlayerAccount() {
        setLoadingText("Loading your kingdom...");
        // A reload (after a race change, for example) must not keep the previous kingdom's fields and types.
        for (HashMap<String, Object> snapshot : Arrays.asList(PlayerAccount.playerGeneralSnapshot, PlayerAccount.playerBuildingsSnapshot,
                PlayerAccount.buildingsQueuedSnapshot, PlayerAccount.playerPastureSnapshot, PlayerAccount.playerMilitarySnapshot,
                PlayerAccount.militaryQueuedSnapshot, PlayerAccount.militaryAwaySnapshot, PlayerAccount.militaryWoundedSnapshot,
                PlayerAccount.playerWeaponsSnapshot, PlayerAccount.weaponsQueuedSnapshot, PlayerAccount.playerMagicSnapshot,
                PlayerAccount.playerTechnologySnapshot)) {
            snapshot.clear();
        }
        // The type lists and the away/wounded tables are rebuilt as well: loadQueues refills the
        // tables from the freshly loaded unit types.
        PlayerAccount.player_unit_types.clear();
        PlayerAccount.player_weapon_types.clear();
        PlayerAccount.queuedAwayDocuments.clear();
        PlayerAccount.queuedWoundedDocuments.clear();
        PlayerAccount.awayUnits.clear();
        PlayerAccount.woundedUnits.clear();

        // A fresh instance, whose loaded flags start unset, so checkLoaded only counts documents
        // read for this load.
        this_player = new PlayerAccount();
        this_player.renewPlayerAccount();
        // These statics are set before any load starts, because the loading code reads the
        // database and user through PlayerAccount.
        PlayerAccount.db = db;
        PlayerAccount.user = user;
        PlayerAccount.userID = user.getUid();
        // The queue and resource code writes through GameScreen's references.
        GameScreen.this_player = this_player;
        GameScreen.userPlayerRef = userPlayerRef;

        this_player.syncGeneral();
        // Removing the previous listener first keeps one General listener for the session, even
        // when the screen loads again.
        if (generalListener != null) {generalListener.remove();}
        generalListener = userPlayerRef.document("General").addSnapshotListener((snapshot, e) -> {
            if (snapshot != null && snapshot.exists()) {
                // putAll merges, so a field deleted from the document stays in the cached map
                // until the next clear in loadPlayerAccount.
                PlayerAccount.playerGeneralSnapshot.putAll(snapshot.getData());
                PlayerAccount.updateGeneral();
            }
        });
        // General is left out of this loop because syncGeneral and the listener above already read
        // it.
        for (String name : KINGDOM_DOCUMENTS) {
            if (!name.equals("General")) {
                FirebaseController.firebaseDocumentTaskStarter(this_player, name, userPlayerRef.document(name));
            }
        }
        for (String name : OPTIONAL_DOCUMENTS) {
            FirebaseController.firebaseDocumentTaskStarter(this_player, name, userPlayerRef.document(name));
        }
        // Recorded before the first poll, so the timeout counts from the moment every load has
        // been started.
        loadingStarted = SystemClock.uptimeMillis();
        handler.post(checkLoaded);
    }

    // Polls the loaded flags that firebaseDocumentTaskStarter raises.
    private final Runnable checkLoaded = new Runnable() {
        @Override
        public void run() {
            // One flag per document in KINGDOM_DOCUMENTS; the optional documents have no flag and
            // never hold loading back.
            boolean[] loaded = {this_player.generalLoaded, this_player.militaryLoaded, this_player.queuedMilitaryLoaded,
                    this_player.weaponsLoaded, this_player.queuedWeaponsLoaded, this_player.buildingsLoaded,
                    this_player.pastureLoaded, this_player.magicLoaded, this_player.technologyLoaded};
            int count = 0;
            for (boolean documentLoaded : loaded) {
                if (documentLoaded) {count++;}
            }
            // The documents are the first 80% of the loading, the queues and the session the rest.
            this_player.loadingStatus = count * 80 / loaded.length;
            updateProgress(this_player.loadingStatus);

            // Polling stops here because the runnable is not posted again; loadQueues takes over.
            if (count == loaded.length) {
                loadQueues();
            } else if (SystemClock.uptimeMillis() - loadingStarted > LOADING_TIMEOUT) {
                Toast.makeText(LoadingScreen.this, "Unable to load your kingdom. Please try again.", Toast.LENGTH_SHORT).show();
                openLoginActivity();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    private void loadQueues() {
        setLoadingText("Gathering your armies and builders...");
        this_player.renewPlayerHardVariables();
        // Every known unit type starts at zero, so a type with nobody away or wounded still has an
        // entry the listeners can reset with replaceAll.
        for (TypeUnit unit : PlayerAccount.player_unit_types) {
            PlayerAccount.awayUnits.put(unit, 0);
            PlayerAccount.woundedUnits.put(unit, 0);
        }
        // Set before the six requests below, so the reply that brings the count back to zero runs
        // applyFinishedQueues.
        afterFirestoreReplies = this::applyFinishedQueues;
        getQueuedMilitary("Away Military", PlayerAccount.queuedAwayDocuments, PlayerAccount.awayUnits);
        getQueuedMilitary("Wounded Military", PlayerAccount.queuedWoundedDocuments, PlayerAccount.woundedUnits);
        getQueuedBuildings();
        // The kingdom's creation stamps the first, every collection of resources the second.
        getResourceTimestamp("Last Resource Timestamp");
        getResourceTimestamp("Queued Resources");
        getRetaliationRights();
    }

    /**
     * Follows the away or wounded troops for the session, so the strength, the upkeep and the hub's
     * tabs count them as soon as they leave; at load, those whose time has come go into returnedUnits.
     */
    private void getQueuedMilitary(String collection, HashMap<String, Map<String, Object>> documents, HashMap<TypeUnit, Integer> units) {
        waitingFirestoreReply++;
        // A one-element array, so the listener lambda can record that its first reply was counted.
        boolean[] loaded = {false};
        // Any listener left from an earlier load is removed before the new one is registered under
        // the same name.
        if (queuedMilitaryListeners.containsKey(collection)) {queuedMilitaryListeners.get(collection).remove();}
        queuedMilitaryListeners.put(collection, userPlayerRef.document("Queued Objects").collection(collection).addSnapshotListener((value, e) -> {
            if (value != null) {
                documents.clear();
                // Each snapshot rebuilds the tables from scratch: counts go back to zero but the
                // unit keys stay.
                units.replaceAll((unit, count) -> 0);
                // Only the first snapshot passes returnedUnits, so troops due at load are returned
                // once; later snapshots pass null and only refresh the counts.
                GameScreen.sortQueuedMilitary(value, documents, units, loaded[0] ? null : returnedUnits);
            } else {
                Log.d(TAG, "Unable to fetch " + collection, e);
            }
            // Only the first reply, even a failed one, settles this request's share of
            // waitingFirestoreReply; later snapshots only refresh the tables.
            if (!loaded[0]) {
                loaded[0] = true;
                replyReceived();
            }
        }));
    }

    private void getQueuedBuildings() {
        waitingFirestoreReply++;
        // A single read, unlike the military collections: finished buildings are collected once,
        // at load.
        userPlayerRef.document("Queued Objects").collection("Buildings").get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                GameScreen.readQueuedBuildings(task.getResult(), queuedBuildings);
            } else {
                Log.d(TAG, "Unable to fetch queued buildings!", task.getException());
            }
            // Called on failure too, so one failed read cannot stall loading; queuedBuildings then
            // stays empty and no building is finished.
            replyReceived();
        });
    }

    private void getResourceTimestamp(String document) {
        waitingFirestoreReply++;
        userPlayerRef.document(document).get().addOnCompleteListener(task -> {
            // A missing document or a missing field leaves resourceTimestamp as it was.
            if (task.isSuccessful() && task.getResult().exists() && task.getResult().getLong("resourceTimestamp") != null) {
                // The later stamp wins: a kingdom created at 1000 and last collected at 5000
                // collects from 5000, so no period is paid twice.
                resourceTimestamp = Math.max(resourceTimestamp, task.getResult().getLong("resourceTimestamp"));
            }
            replyReceived();
        });
    }

    /** The rights to strike back that attacks gave (AttackAction writes them); one whose deadline has passed is dropped. */
    @SuppressWarnings("unchecked")
    private void getRetaliationRights() {
        // Cleared before the read, so rights from an earlier load never survive a failed read.
        PlayerAccount.retaliationRights.clear();
        PlayerAccount.retaliationInformation.clear();
        waitingFirestoreReply++;
        userPlayerRef.document("Retaliation Rights").get().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult().exists()) {
                for (Map.Entry<String, Object> right : task.getResult().getData().entrySet()) {
                    // Keys are deadlines in epoch seconds stored as text; each value is a map
                    // whose "Reference" entry names the kingdom that can be struck back.
                    long deadline = Long.parseLong(right.getKey());
                    // A deadline equal to the current second is still kept.
                    if (deadline >= Timestamp.now().getSeconds()) {
                        Map<String, String> information = (Map<String, String>) right.getValue();
                        PlayerAccount.retaliationRights.put(deadline, information.get("Reference"));
                        PlayerAccount.retaliationInformation.put(deadline, information);
                    }
                }
            }
            // Set from the rights kept, so it is 0 after a failed read.
            PlayerAccount.retalCountChecker = PlayerAccount.retaliationRights.size();
            replyReceived();
        });
    }

    private void replyReceived() {
        waitingFirestoreReply--;
        // Both conditions are needed: the count reaches zero between stages, when no step is
        // waiting.
        if (waitingFirestoreReply == 0 && afterFirestoreReplies != null) {
            Runnable next = afterFirestoreReplies;
            // Cleared before running, so the next step can install its own follow-up
            // (applyFinishedQueues installs openGameScreen).
            afterFirestoreReplies = null;
            next.run();
        }
    }

    private void applyFinishedQueues() {
        updateProgress(90);
        // One "now" for every collection below, so all of them settle against the same second.
        long now = Timestamp.now().getSeconds();
        String report = "";

        // Resources are produced by the buildings that stood while the player was away, so they come first.
        if (resourceTimestamp > 0) {
            try {
                // On an exception the report stays empty and loading carries on with the other
                // collections.
                report = PlayerAccount.player_resources_obj.collectResources(resourceTimestamp, now);
            } catch (Exception e) {
                Log.w(TAG, "applyFinishedQueues: resources not collected", e);
            }
        }
        // Resting wizards recover and new ones train by the hour, as the Magic Towers allow.
        PlayerAccount.player_magic_obj.collectWizards(now);

        // Finished buildings; the buildings' write is awaited before GameScreen opens.
        report += "\n" + GameScreen.collectBuildings(queuedBuildings, now, write -> {
            waitingFirestoreReply++;
            write.addOnCompleteListener(task -> replyReceived());
        });
        // Units trained and weapons forged since their last collection join the army and the armory.
        report += "\n" + QueuedMilitaryController.collectTrainedUnits(userPlayerRef, now);
        report += "\n" + QueuedWeaponController.collectCraftedWeapons(userPlayerRef, now);

        report += "\n" + GameScreen.collectResearch(now);
        // Troops back from battle or out of the hospital rejoin the army.
        report += "\n" + GameScreen.returnUnits(returnedUnits);
        // A general whose time away has passed is free again.
        userPlayerRef.document("Queued Objects").collection("Generals").get().addOnSuccessListener(generals -> {
            for (QueryDocumentSnapshot general : generals) {
                // Available holds epoch seconds; it is read through toString, so a number stored
                // either as text or as a number parses.
                if (Long.parseLong(general.get("Available").toString()) <= Timestamp.now().getSeconds()) {
                    general.getReference().delete();
                }
            }
        });

        // Installed after the building writes were counted and before startSession adds its own,
        // so GameScreen opens only once all of those writes have replied.
        afterFirestoreReplies = this::openGameScreen;
        // Every part was joined with a leading "\n"; trim drops the outer blank lines and skips
        // the toast when nothing happened.
        if (!report.trim().isEmpty()) {
            Toast.makeText(this, report.trim(), Toast.LENGTH_LONG).show();
        }
        startSession();
    }

    /**
     * Every screen leaves for LoginActivity when the stored key stops matching login_key, so a
     * second device that signs in ends this session.
     */
    private void startSession() {
        setLoadingText("Entering your kingdom...");
        String key = UUID.randomUUID().toString();
        // Set before the write, so the listeners of this device never see a foreign key.
        PlayerAccount.login_key = key;
        HashMap<String, Object> token = new HashMap<>();
        token.put("key", key);
        // Counted, so the last of this write and the building writes opens GameScreen; a failed
        // write is only logged and loading still finishes.
        waitingFirestoreReply++;
        userPlayerRef.document("Login Token").set(token).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w(TAG, "startSession: Login Token NOT written!", task.getException());
            }
            replyReceived();
        });
    }

    private void updateProgress(int percent) {
        ProgressBar loadingProgressBar = findViewById(R.id.loadingProgressBar);
        TextView percentLoading = findViewById(R.id.percentLoading);
        loadingProgressBar.setProgress(percent);
        percentLoading.setText(percent + "%");
    }

    private void setLoadingText(String text) {
        // The status text is shown in an EditText from the layout.
        EditText loadingText = findViewById(R.id.loadingText);
        loadingText.setText(text);
    }

    public void openGameScreen() {
        // Skips opening when the activity is already finishing, for example after a lost network
        // sent the player to login.
        if (isFinishing()) {return;}
        updateProgress(100);
        Intent intent = new Intent(this, GameScreen.class);
        // The same PlayerAccount instance goes along as an extra; other screens read it back with
        // getSerializableExtra.
        intent.putExtra("this_player", this_player);
        startActivity(intent);
        // finish removes the loading screen from the back stack, so Back does not load the kingdom
        // again.
        finish();
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown lets the detector receive the rest of the gesture,
            // including single taps.
            return true;
        }
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Re-hides the system bars on a tap, but only when an action bar exists and is
            // showing.
            if (LoadingScreen.this.getSupportActionBar() != null) {
                if (LoadingScreen.this.getSupportActionBar().isShowing()) {
                    LoadingScreen.this.hideSystemUI();
                }
            }
            return true;
        }
    }

    private void registerNetworkCallback() {
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if(cm!=null) {
            cm.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll; the static Firestore listeners stay registered for the session.
        handler.removeCallbacks(checkLoaded);
        unregisterNetworkCallback();
    }

    private void unregisterNetworkCallback() {
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if(cm!=null) {
            cm.unregisterNetworkCallback(networkCallback);
        }
    }

    public void openLoginActivity() {
        // Guards against a second call, for example the timeout and a lost network both firing.
        if (isFinishing()) {return;}
        handler.removeCallbacks(checkLoaded);
        // CLEAR_TOP reuses a LoginActivity already on the stack and closes the screens above it.
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
