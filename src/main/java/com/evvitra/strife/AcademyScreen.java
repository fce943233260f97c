package com.evvitra.strife;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.WriteBatch;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataTechnology;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.PLAYER.PlayerTechnology;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Activity hosting the academy pages. Because its fragments are static nested classes, they reach
 * its state through the static fields declared here (this_player, userPlayerRef, currentTimestamp,
 * currentTimestampDate) rather than through fields of an activity instance, apart from two text
 * views they look up with getActivity().
 */
public class AcademyScreen extends AppCompatActivity {

    /**
     * Receives every touch event the activity sees in onTouchEvent; its GestureListener uses a
     * single tap to re-enter immersive mode while an action bar is showing.
     */
    private GestureDetectorCompat mGestureDetector;
    /**
     * Player loaded from the intent extra "this_player" in onCreate and set to null by
     * openLoginActivity. Being static, it outlives a single activity instance; the snapshot
     * listeners merge Firestore data into it, and onStart leaves for the game screen when it is
     * null.
     */
    static PlayerAccount this_player;
    /**
     * Seconds value of Timestamp.now(), stored by each fragment's getTimestampTester right before
     * queueTechnology adds the research duration to it. Being static, it is one value shared by
     * all fragments and by the activity's own queueTechnology.
     */
    public static long currentTimestamp;
    /**
     * Full Timestamp taken next to currentTimestamp in getTimestampTester, from a separate
     * Timestamp.now() call, so the two can differ by the time between both calls.
     */
    public static Timestamp currentTimestampDate;
    public FirebaseFirestore db;
    /**
     * Signed-in user taken from FirebaseAuth in onCreate; onCreate calls getUid() on it at once,
     * so this screen expects an authenticated user, as getCurrentUser() returns null when nobody
     * is signed in.
     */
    public static FirebaseUser user;
    /**
     * Gate for leaving to the game screen: openGameScreen starts GameScreen only while this is
     * zero and otherwise schedules another attempt 500 ms later. As an int field it starts at
     * zero.
     */
    public int waitingFirestoreReply;
    /**
     * Default-network callback created and registered in onCreate; unregisterNetworkCallback sets
     * it to null afterwards, which lets onDestroy skip a second unregister after openLoginActivity
     * already removed it.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Registrations returned when onStart attaches the general and technology listeners. Those
     * listeners are attached with the activity as their scope, so Firestore removes them itself
     * when the activity stops.
     */
    private ListenerRegistration generalListener;
    private ListenerRegistration technologyListener;
    /**
     * Collection named by the current round, then document "Kingdoms", then a subcollection named
     * by the user id; it holds the "Login Token", "General" and "Player Technology" documents read
     * and written here. Static so the nested fragments can write to it; each onCreate rebuilds it.
     */
    public static CollectionReference userPlayerRef;
    /**
     * Built in onCreate beside userPlayerRef from the same round and user id, but under the
     * "Profiles" document.
     */
    public static CollectionReference userProfileRef;
    /**
     * Popup dismissed in onPause and onStop when one exists, so it does not stay on screen once
     * the activity leaves the foreground.
     */
    private PopupWindow popupWindow;
    private final String TAG = "Academy Screen";

    //delayed task api
    ScheduledThreadPoolExecutor executor;
    /**
     * Maps each delayedOpenIntent runnable to its ScheduledFuture so prepForNewIntent can cancel
     * every pending deferred open. Entries are added when a task is scheduled and leave only
     * through the clear in prepForNewIntent; onCreate replaces the static map with a new empty
     * one.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    /**
     * Setup order matters: the network callback is registered before the rest of setup so a lost
     * connection is noticed early, the player comes from the intent, the executor and future map
     * exist before any path can reach openGameScreen, and the Firestore references are built
     * before the top bar, the pager fragments or getFirestore touch them. A null player in
     * GameScreen or a failure while drawing cancels pending tasks and heads back to the game
     * screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onLost fires for the default network tracked by registerDefaultNetworkCallback; losing
        // it ends the session through openLoginActivity, while a network becoming available needs
        // no action.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
                // Network is available, no action needed here
            }

            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                // Network is lost, start LoginActivity
                openLoginActivity();
            }
        };
        // Registering right after the callback is built means the network is watched for the whole
        // life of the activity, until onDestroy or openLoginActivity unregisters it.
        registerNetworkCallback();
        // Cast of the serialized extra; it is null when the launching intent carried no
        // "this_player", a case onStart handles by returning to the game screen.
        this_player = (PlayerAccount) this.getIntent().getSerializableExtra("this_player");

        // One worker thread runs every deferred openGameScreen attempt; remove-on-cancel drops
        // cancelled futures from the work queue at once instead of leaving them queued until their
        // delay ends.
        executor = new ScheduledThreadPoolExecutor(1);
        executor.setRemoveOnCancelPolicy(true);

        //maps the runnables with the scheduled futures so they can be cancelled
        scheduledFutures = new HashMap<>();
        // The content view must be set before any findViewById below, or every lookup would return
        // null.
        setContentView(R.layout.activity_academy);

        // Instantiate the gesture detector with the
        // application context and an implementation of
        // GestureDetector.OnGestureListener
        this.mGestureDetector = new GestureDetectorCompat(this, new GestureListener());

        // Hides the status and navigation bars once the layout is in place; the gesture listener
        // re-applies the same flags on a tap.
        hideSystemUI();

        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Both paths start with the collection named by RoundTimeController.getCurrentRound(), so
        // a new round points the screen at different data. Example: round collection "roundA" and
        // user id "user42" give roundA/Profiles/user42 here and roundA/Kingdoms/user42 on the next
        // line.
        userProfileRef = db.collection(RoundTimeController.getCurrentRound()).document("Profiles").collection(user.getUid());
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());


        // The kingdom image returns to the game screen through the same openGameScreen gate as
        // every other exit from this screen.
        final ImageView kingdom_button = findViewById(R.id.button_game_screen);
        kingdom_button.setOnClickListener(v -> openGameScreen());

        // Top-bar views looked up once here for the first draw; refreshGameScreenData looks them
        // up again for later redraws.
        TextView textview_castles = findViewById(R.id.textview_castles);
        TextView textview_land = findViewById(R.id.textview_land);
        TextView textview_population = findViewById(R.id.textview_population);
        TextView textview_kingdom_strength = findViewById(R.id.textview_kingdom_strength);
        TextView player_gold = findViewById(R.id.player_gold);
        TextView player_wood = findViewById(R.id.player_wood);
        TextView player_iron = findViewById(R.id.player_iron);
        TextView player_food = findViewById(R.id.player_food);

        // The check reads GameScreen's static player, not this class's this_player; when it is
        // null, pending tasks are cancelled and the game screen is opened instead of drawing the
        // bar.
        if (GameScreen.this_player == null) {
            prepForNewIntent();
            this.openGameScreen();
        }
        else {
            // updateTopBar catches its own exceptions, so this catch mainly receives failures from
            // checkResearching, for example a level lookup that yields null and fails on unboxing;
            // either way the screen gives up and returns to the game screen.
            try {
                updateTopBar(textview_castles, textview_land,
                        textview_population, textview_kingdom_strength,
                        player_gold, player_wood, player_iron, player_food);
                checkResearching();
            } catch (Exception e) {
                prepForNewIntent();
                this.openGameScreen();
            }
        }

        // The pager gets one page per tab declared in the layout; PagerAdapter builds distinct
        // fragments for positions 0 to 5 and a kingdom page for any higher position.
        TabLayout tabLayout = findViewById(R.id.academy_tabs);
        ViewPager infoViewPager = findViewById(R.id.Academy_ViewPager);
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        infoViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so with page 0 current,
        // pages 1 to 3 keep their views and only pages further away are torn down and rebuilt when
        // reached.
        infoViewPager.setOffscreenPageLimit(3);
        //keep the tabs and the pager in sync
        infoViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Swipes update the selected tab through TabLayoutOnPageChangeListener, and tab taps move
        // the pager here; together the two listeners keep the tab index and page index equal.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                infoViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs on every path, including after a redirect was requested above, because finish()
        // only marks the activity to close and does not end this method.
        getFirestore();
    }

    /**
     * Coming back from the stopped state always hands control to the game screen; onStop has
     * already cancelled deferred tasks, and prepForNewIntent is called again before leaving.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        prepForNewIntent();
        this.openGameScreen();
    }

    @Override

    protected void onPause() {
        // Dismisses an open popup whenever the activity leaves the foreground.
        super.onPause();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
    /**
     * Besides the popup, stopping cancels every deferred openGameScreen attempt and shuts the
     * executor down, so none of them starts an activity while this one is stopped. The snapshot
     * listeners from onStart are detached by Firestore at this point because they were registered
     * with the activity.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        prepForNewIntent();
    }

    /**
     * Cancels and forgets every scheduled deferred open and shuts the executor down. cancel(false)
     * lets a run() that has already started finish, and shutdown() also lets running work end
     * while refusing new tasks, which is why delayedOpenIntent creates a fresh executor when it
     * finds this one shut down. Two calls in a row are harmless: the map is already empty and a
     * second shutdown() has no effect.
     */
    public void prepForNewIntent() {

        //Use this method in the activity you are returning from, or more specifically, the intent of the scheduled tasks, when you want to return to a new activity.
        Iterator<Map.Entry<Object, ScheduledFuture<?>>> entries = scheduledFutures.entrySet().iterator();
        while (entries.hasNext()) {
            ScheduledFuture<?> current_runnable = entries.next().getValue();
            //Last parameter of cancel tells thread if it can interrupt the thread while running.
            current_runnable.cancel(false);
        }
        // Clearing after the loop releases the cancelled futures and their runnables; removing
        // entries inside the loop through the map instead of the iterator would throw
        // ConcurrentModificationException.
        scheduledFutures.clear();
        executor.shutdown();
    }

    /**
     * Listeners are added on every start because they are scoped to the activity and Firestore
     * removes them when it stops. A null player means there is nothing to merge snapshots into, so
     * the method leaves for the game screen before attaching any.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (this_player == null) {
            prepForNewIntent();
            this.openGameScreen();
            return;
        }

        //token listener
        userPlayerRef.document("Login Token").addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            // Token listener: compares the "key" field of the "Login Token" document with the
            // player's login_key, ignoring letter case. A different key ends the session through
            // openLoginActivity; a missing document, a missing "key" field or a null local key
            // changes nothing, and any exception in the comparison is swallowed.
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                // A listener error is logged and the event is otherwise ignored.
                if (e != null) {
                    Log.w(TAG, "Listen for token failed.", e);
                    return;
                }
                if (snapshot != null && snapshot.exists()) {
                    String token = snapshot.getString("key");
                    if (token != null) {
                        try {
                            // Both keys must be non-null to be compared; equalsIgnoreCase treats
                            // "ABC1" and "abc1" as equal, so only a difference beyond letter case
                            // triggers the logout.
                            if (this_player.login_key != null) {
                                if (!token.equalsIgnoreCase(this_player.login_key)) {
                                    openLoginActivity();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    Log.d(TAG, "General data is null.");
                }
            }
        });
        //general listener
        generalListener =  userPlayerRef.document("General").addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            // General listener: each snapshot's fields are merged into playerGeneralSnapshot with
            // putAll, so a key the new snapshot lacks keeps its earlier value. updateGeneral runs
            // before refreshGameScreenData, so the redrawn bar reads values updated after the
            // merge.
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for general failed.", e);
                    return;
                }
                if (snapshot != null && snapshot.exists()) {
                    Log.d(TAG, "General snapshot updated due to changes");
                    this_player.playerGeneralSnapshot.putAll(snapshot.getData());
                    this_player.updateGeneral();
                    refreshGameScreenData();
                } else {
                    Log.d(TAG, "General data is null.");
                }
            }
        });
        //technology listener
        technologyListener = userPlayerRef.document("Player Technology").addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            // Technology listener: merges the document into playerTechnologySnapshot, lets the
            // technology object update itself, then asks the pager adapter to refresh, so the
            // pages are told of the change only after the merged values are in place.
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for technology failed.", e);
                    return;
                }
                if (snapshot != null && snapshot.exists()) {
                    Log.d(TAG, "Player Technology snapshot updated due to changes");
                    this_player.playerTechnologySnapshot.putAll(snapshot.getData());
                    this_player.player_technology_obj.updateTechnology();
                    updateTechnologyTabs();
                } else {
                    Log.d(TAG, "Player Technology data is null.");
                }

            }
        });

    }
    /**
     * Fills the shared queued-technology text only when checkResearching() on the technology
     * object returns true; otherwise the text keeps whatever it showed before. It shows either a
     * finished message or whole minutes left, for the rank one above the current level of the
     * technology named in researching.
     */
    public void checkResearching() {
        TextView queued_technology_textview = findViewById(R.id.queued_technology_textview);

        if (PlayerTechnology.player_technology_obj.checkResearching()) {
            queued_technology_textview.setText("");
            long current_timestamp = Timestamp.now().getSeconds();
            // Seconds left after speedups, each speedup counting as one hour. Example: completion
            // 1,007,200, now 1,000,000 and one speedup give 7,200 - 3,600 = 3,600 seconds. The
            // long result widens to float for Math.round, which returns an int.
            int difference = Math.round(PlayerAccount.player_technology_obj.researchingCompletionTime - current_timestamp - PlayerTechnology.player_technology_obj.speedups * 3600L);
            // researching holds the technology name as text; FirebaseController.getTypeTechnology
            // turns it into the key for the level map, and one is added because the rank in
            // progress is the next one. Example: current level 2 shows Rank 3.
            int current_level = PlayerAccount.player_technology_obj.player_technology.get(FirebaseController.getTypeTechnology(PlayerAccount.player_technology_obj.researching)) + 1;
            String queueText;
            // Zero or less means the remaining time has been used up by time passing or speedups:
            // with two speedups in the example above, 7,200 - 7,200 = 0 and the finished message
            // shows.
            if (difference <= 0) {
                queueText = StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " + current_level + " has completed researching. Finalize the research at your castle.";
            } else {
                // Integer division truncates, so 3,599 seconds shows as 59 minutes and anything
                // under 60 seconds as 0 minutes.
                int minutes_completion = difference / 60;
                queueText = StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " + current_level + " will be completed in " + minutes_completion + " minutes.";
            }
            queued_technology_textview.setText(queueText);
        }
    }

    /**
     * Tells the pager adapter its data changed; any exception, such as a null adapter, is
     * swallowed, leaving the previous page contents in place.
     */
    public void updateTechnologyTabs() {
        ViewPager infoViewPager = findViewById(R.id.Academy_ViewPager);
        try {
            infoViewPager.getAdapter().notifyDataSetChanged();

        } catch (Exception ignored) {
        }
    }
    /**
     * Looks up the eight top-bar views on each call instead of keeping references, then redraws
     * them; an exception escaping updateTopBar sends the player to the game screen as in onCreate.
     */
    private void refreshGameScreenData() {
        TextView textview_castles = findViewById(R.id.textview_castles);
        TextView textview_land = findViewById(R.id.textview_land);
        TextView textview_population = findViewById(R.id.textview_population);
        TextView textview_kingdom_strength = findViewById(R.id.textview_kingdom_strength);
        TextView player_gold = findViewById(R.id.player_gold);
        TextView player_wood = findViewById(R.id.player_wood);
        TextView player_iron = findViewById(R.id.player_iron);
        TextView player_food = findViewById(R.id.player_food);
        try {
            updateTopBar(textview_castles, textview_land, textview_population, textview_kingdom_strength, player_gold, player_wood, player_iron, player_food);
        } catch (Exception e) {
            prepForNewIntent();
            openGameScreen();
        }
    }
    /**
     * Single exit to GameScreen: with waitingFirestoreReply at zero it starts GameScreen and
     * finishes this activity; otherwise it creates a delayedOpenIntent, whose constructor
     * schedules another attempt 500 ms later, so attempts repeat until the counter reaches zero or
     * prepForNewIntent cancels them.
     */
    public void openGameScreen() {
        if (waitingFirestoreReply == 0) {
            Intent intent = new Intent(this, GameScreen.class);
            startActivity(intent);
            finish();
        }
        else {
            new delayedOpenIntent();
        }
    }

    /**
     * Deferred retry of openGameScreen. Constructing it is enough: the constructor schedules the
     * instance and records its future, so the caller keeps no reference to it.
     */
    public class delayedOpenIntent implements Runnable {

        public delayedOpenIntent() {
            // prepForNewIntent shuts the executor down, and a shut-down executor rejects new tasks
            // with RejectedExecutionException, so a fresh single-thread executor with the same
            // cancel policy is created first.
            if (executor.isShutdown()) {
                executor = new ScheduledThreadPoolExecutor(1);
                executor.setRemoveOnCancelPolicy(true);
            }
            // Schedules this runnable to run once, 500 ms from now, and stores the future under
            // the runnable itself so prepForNewIntent can find and cancel it.
            ScheduledFuture<?> scheduledFuture = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            scheduledFutures.put(this, scheduledFuture);
        }

        /**
         * Runs on the executor's worker thread and repeats the gate check; a nonzero counter there
         * schedules the next retry in turn.
         */
        @Override
        public void run() {
            openGameScreen();
        }
    }

    /**
     * Shows a text message at the top of the academy layout: displayLength 0 gives a custom
     * duration of 5,000 ms and any other value 10,000 ms. The "X" action has an empty handler;
     * Snackbar dismisses itself when its action is tapped, so the button only closes the message
     * early.
     */
    public void snackBarMaker(String displayText, int displayLength) {
        // If display length is zero, show it for 5 seconds,
        // otherwise show it for 10 seconds.
        Snackbar snackbar;
        View view = findViewById(R.id.academy_layout);

        if (displayLength == 0) {
            snackbar = Snackbar.make(view, displayText,
            5000).setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }
        else {
            snackbar = Snackbar.make(view, displayText,
                    10000).setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }

        View snackbarView = snackbar.getView();
        // Allows up to 15 lines so long messages are not cut short, and the text is centred
        // further down.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setMaxLines(15);
        // The cast assumes the snackbar view's layout params are FrameLayout.LayoutParams; setting
        // gravity to TOP and writing the params back moves the message from the bottom edge to the
        // top.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackbarView.getLayoutParams();
        params.gravity = Gravity.TOP;

        snackbarView.setLayoutParams(params);

        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    /**
     * Activity-level requirement check: a research already running blocks queuing first, then gold
     * is compared with the cost returned for the technology's current level. Example: cost 1,200
     * against 1,000 gold shows the not-enough-gold message with the title-cased technology name.
     */
    public void checkRequirements(TypeTechnology techName) {
        long costValue = DataTechnology.getTechCost(techName, this_player.player_technology_obj.player_technology.get(techName));
        String text;

        //if already researching, don't allow additional research while one is in progress.
        if (PlayerTechnology.player_technology_obj.checkResearching()) {
            text = "Can't queue a technology while one is currently being researched.";
            snackBarMaker(text, 0);
        }
        else if (costValue > this_player.player_resources_obj.player_gold) {
            text = "Not enough gold to research ";
            text = text + StringController.titleStyleCapitals(techName.toString());
            snackBarMaker(text, 0);
        }
        else {
            DataTechnology.getTechTime(techName, this_player.player_technology_obj.player_technology.get(techName));
        }
    }
    /**
     * Activity-level queue: the completion time is currentTimestamp plus timeValue as passed, and
     * the new gold is current gold minus costValue. Example: 1,000,000 plus 7,200 stores
     * 1,007,200, and 5,000 minus 1,200 writes 3,800. The gold update and the research update are
     * sent as two separate writes, and only the second carries the completion listener.
     */
    public void queueTechnology(TypeTechnology techName, Long costValue, Long timeValue) {

        long new_time = currentTimestamp + timeValue;
        long new_gold = this_player.player_resources_obj.player_gold - costValue;

        userPlayerRef.document("General").update("Gold", new_gold);
        //store which technology, the completion time, and
        //number of speedups used.
        userPlayerRef.document("Player Technology").update(
                "Currently Researching", techName,
                "Completion Time", new_time,
                "SPEEDUPS", 0
        ).
        addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // One is added to the local level because the message names the rank being
                // researched; example: level 0 reads as 1.
                int current_level = this_player.player_technology_obj.player_technology.get(techName) + 1;
                String text = "You have started researching ";
                text = text + StringController.titleStyleCapitals(techName.toString()) + current_level;
                //0 is short length
                snackBarMaker(text, 0);
                updateTechnologyTabs();
            }
        });
    }

    /**
     * One-time read of the "Player Technology" document at creation, filling the technology object
     * independently of the live listener attached in onStart. A missing document is only logged;
     * no failure listener is attached, so a failed read leaves the object as it was.
     */
    private void getFirestore(){

        final Task<DocumentSnapshot> technology_ref = userPlayerRef.document("Player Technology").get();
        technology_ref.addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot document) {
                if (document.exists()) {
                    this_player.playerTechnologySnapshot.putAll(document.getData());
                    this_player.player_technology_obj.updateTechnology();
                }
                else {
                    Log.d(TAG, "Unable to load player technology!");
                    Log.d(TAG, "Failed with: ", technology_ref.getException());
                }
            }
        });
    }

    /**
     * Besides the layout flags, IMMERSIVE_STICKY lets an edge swipe show the bars for a moment and
     * hides them again on its own, without the app having to react.
     */
    private void hideSystemUI() {
        // Enables sticky immersive mode.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        //keep it hidden
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    /**
     * Every touch first goes to the gesture detector, whose result is not used; the returned value
     * comes from the default activity handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.mGestureDetector.onTouchEvent(event);
        // Be sure to call the superclass implementation
        return super.onTouchEvent(event);
    }

    /**
     * Gesture callbacks: down and fling are reported as handled without any action, and a single
     * tap re-hides the system bars while a support action bar is showing.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2,
                               float velocityX, float velocityY) {
            return true;
        }
        @Override
        public boolean onSingleTapUp (MotionEvent e) {
            // getSupportActionBar() returns null when the theme provides no action bar, hence both
            // checks; without a showing action bar the tap changes nothing.
            if (AcademyScreen.this.getSupportActionBar() != null && AcademyScreen.this.getSupportActionBar().isShowing()) {
                hideSystemUI();
            }
            return true;
        }
    }
    /**
     * Writes castles, land, population, kingdom strength and the four resources into the given
     * views, in that order. Any exception is logged and stops the update where it happened, so
     * views after the failing one keep their old text.
     */
    public void updateTopBar(TextView castles_tv,
                                    TextView land_tv, TextView population_tv,
                                    TextView kingdom_strength_tv, TextView player_gold_tv,
                                    TextView player_wood_tv, TextView player_iron_tv, TextView player_food_tv) {
        try {
            //player castles and land
            String castles_string = "Castles: " + String.format(Locale.getDefault(), "%d", this_player.player_land_castles_obj.getPlayer_castles());
            String land_string = "Land: " + String.format(Locale.getDefault(), "%d", this_player.player_land_castles_obj.getPlayer_land());
            castles_tv.setText(castles_string);
            land_tv.setText(land_string);
            //population

            String population_string = "Pop: " + StringController.bigNumberString(String.valueOf(this_player.player_population_obj.getCurrent_population()));
            population_tv.setText(population_string);
            //kingdom strength

            int kingdom_strength = this_player.kingdom_strength;
            int new_kingdom_strength = updateKS(this_player);
            String kingdom_strength_string;
            // Preference order: a positive new value; otherwise a positive cached value printed as
            // a plain number; if both are zero or less, the view keeps its old text. Example: new
            // value 0 after a failure with 1,500 cached gives "KS: 1500".
            if (new_kingdom_strength > 0) {
                kingdom_strength_string = "KS: " + StringController.bigNumberString(String.valueOf(new_kingdom_strength));
                kingdom_strength_tv.setText(kingdom_strength_string);
            }
            else if (kingdom_strength > 0) {
                kingdom_strength_string = "KS: " + kingdom_strength;
                kingdom_strength_tv.setText(kingdom_strength_string);
            }

            //player resources
            String gold_string = "Gold: " + StringController.bigNumberString(String.valueOf(this_player.player_resources_obj.player_gold));
            player_gold_tv.setText(gold_string);
            String wood_string = "Wood: " + StringController.bigNumberString(String.valueOf(this_player.player_resources_obj.player_wood));
            player_wood_tv.setText(wood_string);
            String iron_string = "Iron: " + StringController.bigNumberString(String.valueOf(this_player.player_resources_obj.player_iron));
            player_iron_tv.setText(iron_string);
            String food_string = "Food: " + StringController.bigNumberString(String.valueOf(this_player.player_resources_obj.player_food));
            player_food_tv.setText(food_string);
        } catch (Exception e) {
            Log.d(TAG, "updateTopBar: ******************\nFailed updateTopBar in Academy \n*****************", e);
        }
    }
    /**
     * Returns the strength from the land-and-castles object and caches it on the player; any
     * exception returns 0 and leaves the cache unchanged, which updateTopBar treats as no new
     * value.
     */
    private int updateKS(PlayerAccount this_player) {
        int ks = 0;
        try {
            ks = this_player.player_land_castles_obj.getKingdomStrength();
            this_player.kingdom_strength = ks;
        } catch (Exception ignored) {
        }
        return ks;
    }

    /**
     * Registers for the default network; getSystemService can return null, in which case the
     * screen runs without noticing network loss.
     */
    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    /**
     * Unregisters the network callback when the activity is destroyed; the helper skips it when
     * openLoginActivity already removed it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkCallback();
    }

    /**
     * Guarded by a null check and nulling afterwards because unregistering a callback that is not
     * registered makes ConnectivityManager throw IllegalArgumentException.
     */
    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * Ends the session on this screen: cancels deferred opens, stops network tracking, drops the
     * static player so a later start of this class redirects, and opens LoginActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an existing LoginActivity in the
     * task.
     */
    public void openLoginActivity() {
        prepForNewIntent();
        unregisterNetworkCallback();
        this_player = null;
        Intent intent = new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Supplies the pager's fragments by position. getCount returns the tab count given at
     * construction, and FragmentPagerAdapter keeps each created fragment in the fragment manager
     * and reattaches it instead of calling getItem again.
     */
    public static class PagerAdapter extends FragmentPagerAdapter {

        private int numOfTabs;
        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches RESUMED,
            // so each fragment's onResume, and with it checkButtons, runs when its page becomes
            // current.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.numOfTabs = NumOfTabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Positions map to pages as 0 kingdom, 1 production, 2 military, 3 magic, 4 prejudice,
            // 5 racial; any other position gets another kingdom page.
            switch(position){
                case 0:
                    return new KingdomTechnologyFragment();
                case 1:
                    return new ProductionTechnologyFragment();
                case 2:
                    return new MilitaryTechnologyFragment();
                case 3:
                    return new MagicTechnologyFragment();
                case 4:
                    return new PrejudiceTechnologyFragment();
                case 5:
                    return new RacialTechnologyFragment();
                default:
                    return new KingdomTechnologyFragment();
            }

        }

        /**
         * Equals the layout's tab count passed in onCreate, so the pager never asks for more pages
         * than there are tabs.
         */
        @Override
        public int getCount() {
            return numOfTabs;
        }
    }

    /**
     * kingdom technology view.
     */
    public static class KingdomTechnologyFragment extends Fragment implements View.OnClickListener {
        /**
         * Keys under which newInstance stores its two strings in the argument bundle.
         */
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        /**
         * Filled from the arguments in onCreate; the adapter creates these fragments with the
         * no-argument constructor, so on that path there are no arguments and both stay null.
         */
        private String mParam1;
        private String mParam2;
        /**
         * Row views numbered 1 to 5: row N shows entry N-1 of kingdom_tech_names, and
         * technologyNtype remembers which technology setColumns put in that row so checkButtons
         * can look up its level.
         */
        private TextView technology1_name, technology2_name, technology3_name, technology4_name, technology5_name;
        private TextView technology1_cost, technology2_cost, technology3_cost, technology4_cost, technology5_cost;
        private TextView technology1_rank, technology2_rank, technology3_rank, technology4_rank, technology5_rank;
        private TextView description1_rank, description2_rank, description3_rank, description4_rank, description5_rank;
        /**
         * These belong to the host activity's layout, not to this fragment's root;
         * queued_technology_textview is the same view the activity's checkResearching writes to.
         */
        private TextView academy_notifications, queued_technology_textview;
        private Button button1_queue_research, button2_queue_research, button3_queue_research, button4_queue_research, button5_queue_research;
        private TypeTechnology technology1type, technology2type, technology3type, technology4type, technology5type;
        /**
         * Public empty constructor that the fragment framework uses to recreate the fragment;
         * PagerAdapter also calls it directly.
         */
        public KingdomTechnologyFragment() {

        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment KingdomTechnologyFragment.
         */
        public static KingdomTechnologyFragment newInstance(String param1, String param2) {
            // Puts the two strings into the argument bundle, which the framework keeps across
            // fragment recreation; onCreate reads them back.
            KingdomTechnologyFragment fragment = new KingdomTechnologyFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Copies the optional arguments into mParam1 and mParam2 when a bundle was supplied.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        /**
         * Inflates the kingdom layout, binds five rows of name, cost, rank and description views
         * plus five queue buttons, and routes every button click to this fragment's onClick.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View rootView = inflater.inflate(R.layout.fragment_kingdom_tech, container, false);
            technology1_name = rootView.findViewById(R.id.technology1_name);
            technology2_name = rootView.findViewById(R.id.technology2_name);
            technology3_name = rootView.findViewById(R.id.technology3_name);
            technology4_name = rootView.findViewById(R.id.technology4_name);
            technology5_name = rootView.findViewById(R.id.technology5_name);

            technology1_cost = rootView.findViewById(R.id.technology1_cost);
            technology2_cost = rootView.findViewById(R.id.technology2_cost);
            technology3_cost = rootView.findViewById(R.id.technology3_cost);
            technology4_cost = rootView.findViewById(R.id.technology4_cost);
            technology5_cost = rootView.findViewById(R.id.technology5_cost);

            technology1_rank = rootView.findViewById(R.id.technology1_rank);
            technology2_rank = rootView.findViewById(R.id.technology2_rank);
            technology3_rank = rootView.findViewById(R.id.technology3_rank);
            technology4_rank = rootView.findViewById(R.id.technology4_rank);
            technology5_rank = rootView.findViewById(R.id.technology5_rank);

            description1_rank = rootView.findViewById(R.id.description1_rank);
            description2_rank = rootView.findViewById(R.id.description2_rank);
            description3_rank = rootView.findViewById(R.id.description3_rank);
            description4_rank = rootView.findViewById(R.id.description4_rank);
            description5_rank = rootView.findViewById(R.id.description5_rank);

            // getActivity() is attached and non-null during onCreateView, so these lookups reach
            // the activity's views shared by all pages.
            academy_notifications = getActivity().findViewById(R.id.academy_notifications);
            queued_technology_textview = getActivity().findViewById(R.id.queued_technology_textview);
            button1_queue_research = rootView.findViewById(R.id.button1_queue_research);
            button2_queue_research = rootView.findViewById(R.id.button2_queue_research);
            button3_queue_research = rootView.findViewById(R.id.button3_queue_research);
            button4_queue_research = rootView.findViewById(R.id.button4_queue_research);
            button5_queue_research = rootView.findViewById(R.id.button5_queue_research);


            button1_queue_research.setOnClickListener(this);
            button2_queue_research.setOnClickListener(this);
            button3_queue_research.setOnClickListener(this);
            button4_queue_research.setOnClickListener(this);
            button5_queue_research.setOnClickListener(this);

            // setColumns must run before checkButtons: it fills technology1type to
            // technology5type, and checkButtons looks each one up in the level map, where a null
            // key finds no level and comparing that null with 5 throws a NullPointerException.
            setColumns();
            checkButtons();
            return rootView;
        }

        /**
         * Refreshes button visibility whenever this page becomes current, which picks up a
         * research started from another page.
         */
        @Override
        public void onResume() {
            super.onResume();
            checkButtons();
        }
        /**
         * Two passes decide visibility: first all buttons follow the research state, then any
         * technology at rank 5 is hidden. The cap check must come after the first pass, or its
         * VISIBLE would undo the hiding. INVISIBLE keeps each button's space, so rows do not
         * shift.
         */
        public void checkButtons() {
            //hide research buttons if already researching.
            if (PlayerTechnology.player_technology_obj.checkResearching()) {

                button1_queue_research.setVisibility(View.INVISIBLE);
                button2_queue_research.setVisibility(View.INVISIBLE);
                button3_queue_research.setVisibility(View.INVISIBLE);
                button4_queue_research.setVisibility(View.INVISIBLE);
                button5_queue_research.setVisibility(View.INVISIBLE);
            }
            else {

                button1_queue_research.setVisibility(View.VISIBLE);
                button2_queue_research.setVisibility(View.VISIBLE);
                button3_queue_research.setVisibility(View.VISIBLE);
                button4_queue_research.setVisibility(View.VISIBLE);
                button5_queue_research.setVisibility(View.VISIBLE);
            }
            //if reached max level, hide the button
            if (PlayerAccount.player_technology_obj.player_technology.get(technology1type) == 5) {
                button1_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology2type) == 5) {
                button2_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology3type) == 5) {
                button3_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology4type) == 5) {
                button4_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology5type) == 5) {
                button5_queue_research.setVisibility(View.INVISIBLE);
            }
        }

        public void setColumns() {
            //sets column information
            String technology_name;
            String technology_rank;
            String technology_description;
            String readable_technology;
            int current_level;
            long cost;
            long time;
//            GRID
            for (int i = 0; i < PlayerAccount.player_technology_obj.kingdom_tech_names.size(); i++) {
                // Index i picks the row: 0 to 4 fill rows 1 to 5, and entries past index 4 are not
                // shown. Each row gets the title-cased name, the current level, cost and time for
                // that level, and the description for that level.
                TypeTechnology technologyADD = PlayerAccount.player_technology_obj.kingdom_tech_names.get(i);
                if (i == 0) {
                    technology1type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology1_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    // Cost and time share one view on two lines; example: cost 1200 and time 3
                    // give "1200 gold" over "3 hours", the time being in the hours that
                    // queueTechnology converts to seconds.
                    readable_technology = cost + " gold\n" + time + " hours";
                    technology1_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology1_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);

                    description1_rank.setText(technology_description);
                }
                else if (i == 1) {
                    technology2type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology2_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology2_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology2_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description2_rank.setText(technology_description);
                }
                else if (i == 2) {
                    technology3type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology3_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology3_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology3_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description3_rank.setText(technology_description);
                }
                else if (i == 3) {
                    technology4type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology4_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology4_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology4_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description4_rank.setText(technology_description);
                }
                else if (i == 4) {
                    technology5type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology5_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology5_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology5_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description5_rank.setText(technology_description);
                }

            }
        }

        /**
         * Maps button N to entry N-1 of kingdom_tech_names, the same index setColumns used for row
         * N, so a click targets the technology shown beside the button.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button1_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.kingdom_tech_names.get(0), v);
                    break;
                case R.id.button2_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.kingdom_tech_names.get(1), v);
                    break;
                case R.id.button3_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.kingdom_tech_names.get(2), v);
                    break;
                case R.id.button4_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.kingdom_tech_names.get(3), v);
                    break;
                case R.id.button5_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.kingdom_tech_names.get(4), v);
                    break;
            }
        }
        /**
         * Checks run in this order: a research already running, gold below the cost for the
         * current level, the technology already at rank 5; only when all pass is the time read and
         * getTimestampTester called. The order decides the message: a rank-5 technology costing
         * 2,000 with 1,500 gold reports missing gold, not the maximum level.
         */
        public void checkRequirements(TypeTechnology techName, View v) {
            long costValue = DataTechnology.getTechCost(techName, PlayerAccount.player_technology_obj.player_technology.get(techName));
            String text;

            //if already researching, don't allow additional research while one is in progress.
            if (PlayerTechnology.player_technology_obj.checkResearching()) {
                text = "Can't queue a technology while one is currently being researched.";
                snackBarMaker(text, 0, v);
            }
            else if (costValue > PlayerAccount.player_resources_obj.player_gold) {
                text = "Not enough gold to research ";
                text = text + StringController.titleStyleCapitals(techName.toString());
                snackBarMaker(text, 0, v);
            }
            else if (PlayerTechnology.player_technology_obj.player_technology.get(techName) == 5){
                text = StringController.titleStyleCapitals(techName.toString()) + " is already at the maximum level.";
                snackBarMaker(text, 0, v);
            }
            else {
                // Time for the current level comes in hours; queueTechnology multiplies it by
                // 3600.
                long timeValue = DataTechnology.getTechTime(techName, PlayerAccount.player_technology_obj.player_technology.get(techName));
                getTimestampTester(techName, costValue, timeValue, v);
            }
        }

        /**
         * Stamps the shared static timestamp fields from Timestamp.now() and hands over to
         * queueTechnology, which reads currentTimestamp; the two now() calls are separate, so the
         * Timestamp and the seconds value can differ slightly.
         */
        public void getTimestampTester(TypeTechnology techName, Long cost, Long timeValue, View v) {
            currentTimestampDate = Timestamp.now();
            currentTimestamp = Timestamp.now().getSeconds();

            queueTechnology(techName, cost, timeValue, v);
        }

        /**
         * Computes completion as now plus hours times 3600 and the new gold as current gold minus
         * cost, then writes both in one WriteBatch. Example: currentTimestamp 1,000,000 and 3
         * hours give 1,010,800; 5,000 gold minus a 1,200 cost writes 3,800.
         */
        public void queueTechnology(TypeTechnology techName, Long cost, Long timeValue, View v) {
            //research time is given in hours
            long new_time = currentTimestamp + timeValue * 3600L;
            long new_gold = PlayerAccount.player_resources_obj.player_gold - cost;

            // A WriteBatch commits its writes atomically, so the gold deduction and the research
            // entry are applied together or not at all; SPEEDUPS restarts at 0 for each new
            // research.
            WriteBatch research = FirebaseFirestore.getInstance().batch();
            research.update(userPlayerRef.document("General"), "Gold", new_gold);
            //store which technology, the completion time, and
            //number of speedups used.
            research.update(userPlayerRef.document("Player Technology"),
                    "Currently Researching", techName,
                    "Completion Time", new_time,
                    "SPEEDUPS", 0
            ).commit().
                    addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // A failed commit shows a message and skips all local changes, since
                            // neither write was applied.
                            if (!task.isSuccessful()) {
                                snackBarMaker("Unable to start researching " + StringController.titleStyleCapitals(techName.toString()) + ".", 0, v);
                                return;
                            }
                            // The local level is not raised here; the number in the message is the
                            // rank being researched, so level 1 shows 2.
                            int current_level = PlayerAccount.player_technology_obj.player_technology.get(techName) + 1;
                            String text = "You have started researching ";
                            text = text + StringController.titleStyleCapitals(techName.toString()) + " " + current_level;
                            //0 is short length
                            snackBarMaker(text, 0, v);
                            // Sets the local researching name before the technology listener
                            // delivers the committed document, so checkResearching below can name
                            // the new technology.
                            PlayerAccount.player_technology_obj.researching = techName.toString();
                            // Redraws the queue text and hides this page's buttons; other pages
                            // refresh theirs in onResume when they become current.
                            checkResearching();
                            checkButtons();
                        }
                    });
        }
        /**
         * Same queue-text logic as the activity's version, writing to the activity view found in
         * onCreateView. Example: completion 1,010,800, now 1,003,600 and no speedups leave 7,200
         * seconds, shown as 120 minutes.
         */
        public void checkResearching() {
            if (PlayerTechnology.player_technology_obj.checkResearching()) {
                // Cleared first, then overwritten below in both branches.
                queued_technology_textview.setText("");
                long current_timestamp = Timestamp.now().getSeconds();
                int difference = Math.round(PlayerAccount.player_technology_obj.researchingCompletionTime - current_timestamp - PlayerTechnology.player_technology_obj.speedups * 3600L);
                int current_level = PlayerAccount.player_technology_obj.player_technology.get(FirebaseController.getTypeTechnology(PlayerAccount.player_technology_obj.researching)) + 1;
                String queueText;
                if (difference <= 0) {
                    queueText = StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " + current_level + " has completed researching. Finalize the research at your castle.";
                }
                else {
                    int minutes_completion = difference / 60;
                    queueText = StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " + current_level + " will be completed in " + minutes_completion + " minutes.";
                }
                queued_technology_textview.setText(queueText);
            }
        }

        /**
         * Anchors the snackbar on the given view, here the clicked button; Snackbar walks up from
         * it to find a parent to show in, and the same duration, 15-line and top-gravity settings
         * as the activity's version apply.
         */
        public void snackBarMaker(String displayText, int displayLength, View view) {
            // If display length is zero, show it for 5 seconds,
            // otherwise show it for 10 seconds.
            Snackbar snackbar;

            if (displayLength == 0) {
                snackbar = Snackbar.make(view, displayText,
                        5000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View vKill) {
                    }
                });
            }
            else {
                snackbar = Snackbar.make(view, displayText,
                        10000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View vKill) {
                    }
                });
            }

            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setMaxLines(15);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackbarView.getLayoutParams();
            params.gravity = Gravity.TOP;

            snackbarView.setLayoutParams(params);

            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackbar.show();
        }
    }
    /**
     * production technology view.
     */
    public static class ProductionTechnologyFragment extends Fragment implements View.OnClickListener {
        /**
         * Argument keys for newInstance, with the same names every page fragment uses.
         */
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;
        /**
         * Five row view sets; row N shows entry N-1 of prod_tech_names, and technologyNtype keeps
         * that entry for the rank check in checkButtons.
         */
        private TextView technology1_name, technology2_name, technology3_name, technology4_name, technology5_name;
        private TextView technology1_cost, technology2_cost, technology3_cost, technology4_cost, technology5_cost;
        private TextView technology1_rank, technology2_rank, technology3_rank, technology4_rank, technology5_rank;
        private TextView description1_rank, description2_rank, description3_rank, description4_rank, description5_rank;
        private TextView academy_notifications, queued_technology_textview;
        private Button button1_queue_research, button2_queue_research, button3_queue_research, button4_queue_research, button5_queue_research;
        private TypeTechnology technology1type, technology2type, technology3type, technology4type, technology5type;

        /**
         * No-argument constructor needed for recreation by the fragment framework and called
         * directly by PagerAdapter for position 1.
         */
        public ProductionTechnologyFragment() {
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ProductionTechnologyFragment.
         */
        public static ProductionTechnologyFragment newInstance(String param1, String param2) {
            // Factory storing two strings in the argument bundle; onCreate reads them into mParam1
            // and mParam2.
            ProductionTechnologyFragment fragment = new ProductionTechnologyFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Re-evaluates the queue buttons each time the production page becomes current, since only
         * the current page is resumed.
         */
        @Override
        public void onResume() {
            super.onResume();
            checkButtons();
        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        /**
         * Builds the production page from its own layout; its view IDs match those of the kingdom
         * layout, so each fragment binds only views inside its own root, apart from the two
         * activity views.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View rootView = inflater.inflate(R.layout.fragment_production_tech, container, false);
            technology1_name = rootView.findViewById(R.id.technology1_name);
            technology2_name = rootView.findViewById(R.id.technology2_name);
            technology3_name = rootView.findViewById(R.id.technology3_name);
            technology4_name = rootView.findViewById(R.id.technology4_name);
            technology5_name = rootView.findViewById(R.id.technology5_name);

            technology1_cost = rootView.findViewById(R.id.technology1_cost);
            technology2_cost = rootView.findViewById(R.id.technology2_cost);
            technology3_cost = rootView.findViewById(R.id.technology3_cost);
            technology4_cost = rootView.findViewById(R.id.technology4_cost);
            technology5_cost = rootView.findViewById(R.id.technology5_cost);

            technology1_rank = rootView.findViewById(R.id.technology1_rank);
            technology2_rank = rootView.findViewById(R.id.technology2_rank);
            technology3_rank = rootView.findViewById(R.id.technology3_rank);
            technology4_rank = rootView.findViewById(R.id.technology4_rank);
            technology5_rank = rootView.findViewById(R.id.technology5_rank);

            description1_rank = rootView.findViewById(R.id.description1_rank);
            description2_rank = rootView.findViewById(R.id.description2_rank);
            description3_rank = rootView.findViewById(R.id.description3_rank);
            description4_rank = rootView.findViewById(R.id.description4_rank);
            description5_rank = rootView.findViewById(R.id.description5_rank);

            academy_notifications = getActivity().findViewById(R.id.academy_notifications);
            // Shared with every other page, so whichever page queues research last decides what
            // this text shows.
            queued_technology_textview = getActivity().findViewById(R.id.queued_technology_textview);
            button1_queue_research = rootView.findViewById(R.id.button1_queue_research);
            button2_queue_research = rootView.findViewById(R.id.button2_queue_research);
            button3_queue_research = rootView.findViewById(R.id.button3_queue_research);
            button4_queue_research = rootView.findViewById(R.id.button4_queue_research);
            button5_queue_research = rootView.findViewById(R.id.button5_queue_research);

            button1_queue_research.setOnClickListener(this);
            button2_queue_research.setOnClickListener(this);
            button3_queue_research.setOnClickListener(this);
            button4_queue_research.setOnClickListener(this);
            button5_queue_research.setOnClickListener(this);

            // Rows are filled before buttons are checked because checkButtons reads the technology
            // types that setColumns stores.
            setColumns();
            checkButtons();

            return rootView;
        }

        /**
         * Hides every button while checkResearching() is true and shows them otherwise, then hides
         * each one whose technology is at rank 5. Example: with no research running and row 3 at
         * rank 5, rows 1, 2, 4 and 5 show buttons.
         */
        public void checkButtons() {
            //hide research buttons if already researching.
            if (PlayerTechnology.player_technology_obj.checkResearching()) {

                button1_queue_research.setVisibility(View.INVISIBLE);
                button2_queue_research.setVisibility(View.INVISIBLE);
                button3_queue_research.setVisibility(View.INVISIBLE);
                button4_queue_research.setVisibility(View.INVISIBLE);
                button5_queue_research.setVisibility(View.INVISIBLE);
            }
            else {

                button1_queue_research.setVisibility(View.VISIBLE);
                button2_queue_research.setVisibility(View.VISIBLE);
                button3_queue_research.setVisibility(View.VISIBLE);
                button4_queue_research.setVisibility(View.VISIBLE);
                button5_queue_research.setVisibility(View.VISIBLE);
            }
            //if reached max level, hide the button
            if (PlayerAccount.player_technology_obj.player_technology.get(technology1type) == 5) {
                button1_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology2type) == 5) {
                button2_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology3type) == 5) {
                button3_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology4type) == 5) {
                button4_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology5type) == 5) {
                button5_queue_research.setVisibility(View.INVISIBLE);
            }
        }
        public void setColumns() {
            //sets column information
            String technology_name;
            String technology_rank;
            String technology_description;
            String readable_technology;
            int current_level;
            long cost;
            long time;
            //GRID
            for (int i = 0; i < PlayerAccount.player_technology_obj.prod_tech_names.size(); i++) {
                // Fills up to five rows from prod_tech_names in list order, reading each level
                // once for the rank and again for cost and time.
                TypeTechnology technologyADD = PlayerAccount.player_technology_obj.prod_tech_names.get(i);
                if (i == 0) {
                    technology1type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology1_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    // Example: cost 800 and time 2 at the current level appear as "800 gold" over
                    // "2 hours".
                    readable_technology = cost + " gold\n" + time + " hours";
                    technology1_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology1_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);

                    description1_rank.setText(technology_description);
                }
                else if (i == 1) {
                    technology2type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology2_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology2_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology2_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description2_rank.setText(technology_description);
                }
                else if (i == 2) {
                    technology3type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology3_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology3_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology3_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description3_rank.setText(technology_description);
                }
                else if (i == 3) {
                    technology4type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology4_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology4_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology4_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description4_rank.setText(technology_description);
                }
                else if (i == 4) {
                    technology5type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology5_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology5_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology5_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description5_rank.setText(technology_description);
                }

            }
        }

        /**
         * Button IDs select indices 0 to 4 of prod_tech_names; any other view ID falls through the
         * switch with no action.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button1_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.prod_tech_names.get(0), v);
                    break;
                case R.id.button2_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.prod_tech_names.get(1), v);
                    break;
                case R.id.button3_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.prod_tech_names.get(2), v);
                    break;
                case R.id.button4_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.prod_tech_names.get(3), v);
                    break;
                case R.id.button5_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.prod_tech_names.get(4), v);
                    break;
            }
        }
        /**
         * Guards queuing in three steps, each ending with a 5-second snackbar on failure. Example:
         * 500 gold against a cost of 800 stops at the gold step with "Not enough gold to research"
         * and the title-cased name.
         */
        public void checkRequirements(TypeTechnology techName, View v) {
            long costValue = DataTechnology.getTechCost(techName, PlayerAccount.player_technology_obj.player_technology.get(techName));
            String text;

            //if already researching, don't allow additional research while one is in progress.
            if (PlayerTechnology.player_technology_obj.checkResearching()) {
                text = "Can't queue a technology while one is currently being researched.";
                snackBarMaker(text, 0, v);
            }
            else if (costValue > PlayerAccount.player_resources_obj.player_gold) {
                text = "Not enough gold to research ";
                text = text + StringController.titleStyleCapitals(techName.toString());
                snackBarMaker(text, 0, v);
            }
            else if (PlayerTechnology.player_technology_obj.player_technology.get(techName) == 5){
                text = StringController.titleStyleCapitals(techName.toString()) + " is already at the maximum level.";
                snackBarMaker(text, 0, v);
            }
            else {
                long timeValue = DataTechnology.getTechTime(techName, PlayerAccount.player_technology_obj.player_technology.get(techName));
                getTimestampTester(techName, costValue, timeValue, v);
            }
        }

        /**
         * Captures the time into the activity's static fields immediately before queueTechnology,
         * so the stored completion time counts from the click.
         */
        public void getTimestampTester(TypeTechnology techName, Long cost, Long timeValue, View v) {
            currentTimestampDate = Timestamp.now();
            currentTimestamp = Timestamp.now().getSeconds();

            queueTechnology(techName, cost, timeValue, v);
        }

        /**
         * Example: 6 hours from currentTimestamp 2,000,000 stores a Completion Time of 2,021,600.
         * The gold written is computed from the gold value held locally at the click.
         */
        public void queueTechnology(TypeTechnology techName, Long cost, Long timeValue, View v) {
            //research time is given in hours
            long new_time = currentTimestamp + timeValue * 3600L;
            long new_gold = PlayerAccount.player_resources_obj.player_gold - cost;

            // Both updates target documents under userPlayerRef; update() fails when its document
            // does not exist, and that failure fails the whole batch.
            WriteBatch research = FirebaseFirestore.getInstance().batch();
            research.update(userPlayerRef.document("General"), "Gold", new_gold);
            //store which technology, the completion time, and
            //number of speedups used.
            research.update(userPlayerRef.document("Player Technology"),
                    "Currently Researching", techName,
                    "Completion Time", new_time,
                    "SPEEDUPS", 0
            ).commit().
                    addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // On failure the user sees "Unable to start researching" with the
                            // name, and local state stays as it was.
                            if (!task.isSuccessful()) {
                                snackBarMaker("Unable to start researching " + StringController.titleStyleCapitals(techName.toString()) + ".", 0, v);
                                return;
                            }
                            int current_level = PlayerAccount.player_technology_obj.player_technology.get(techName) + 1;
                            String text = "You have started researching ";
                            text = text + StringController.titleStyleCapitals(techName.toString()) + " " + current_level;
                            //0 is short length
                            snackBarMaker(text, 0, v);
                            // Updating the local name first lets checkResearching show the new
                            // research before the technology listener fires.
                            PlayerAccount.player_technology_obj.researching = techName.toString();

                            checkResearching();
                            checkButtons();
                        }
                    });
        }
        /**
         * Writes nothing unless checkResearching() is true, so with no research running the shared
         * text keeps its earlier content.
         */
        public void checkResearching() {
            if (PlayerTechnology.player_technology_obj.checkResearching()) {
                queued_technology_textview.setText("");
                long current_timestamp = Timestamp.now().getSeconds();
                // Example with speedups: 10,800 seconds remaining and 3 speedups give 10,800 -
                // 10,800 = 0, so the finished message shows.
                int difference = Math.round(PlayerAccount.player_technology_obj.researchingCompletionTime - current_timestamp - PlayerTechnology.player_technology_obj.speedups * 3600L);
                int current_level = PlayerAccount.player_technology_obj.player_technology.get(FirebaseController.getTypeTechnology(PlayerAccount.player_technology_obj.researching)) + 1;
                String queueText;
                if (difference <= 0) {
                    queueText = StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " + current_level + " has completed researching. Finalize the research at your castle.";
                }
                else {
                    int minutes_completion = difference / 60;
                    queueText = StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " + current_level + " will be completed in " + minutes_completion + " minutes.";
                }
                queued_technology_textview.setText(queueText);
            }
        }
        /**
         * Shows the message on a parent found from the clicked view; 0 means 5,000 ms, any other
         * value 10,000 ms.
         */
        public void snackBarMaker(String displayText, int displayLength, View view) {
            // If display length is zero, show it for 5 seconds,
            // otherwise show it for 10 seconds.
            Snackbar snackbar;

            if (displayLength == 0) {
                snackbar = Snackbar.make(view, displayText,
                        5000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View vKill) {
                    }
                });
            }
            else {
                snackbar = Snackbar.make(view, displayText,
                        10000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View vKill) {
                    }
                });
            }

            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setMaxLines(15);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackbarView.getLayoutParams();
            params.gravity = Gravity.TOP;

            snackbarView.setLayoutParams(params);

            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackbar.show();
        }
    }
    /**
     * military technology view.
     */
    public static class MilitaryTechnologyFragment extends Fragment implements View.OnClickListener {
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;
        /**
         * Five rows bound to military_tech_names in order; technologyNtype keeps the technology
         * shown in row N for checkButtons.
         */
        private TextView technology1_name, technology2_name, technology3_name, technology4_name, technology5_name;
        private TextView technology1_cost, technology2_cost, technology3_cost, technology4_cost, technology5_cost;
        private TextView technology1_rank, technology2_rank, technology3_rank, technology4_rank, technology5_rank;
        private TextView description1_rank, description2_rank, description3_rank, description4_rank, description5_rank;
        private TextView academy_notifications, queued_technology_textview;
        private Button button1_queue_research, button2_queue_research, button3_queue_research, button4_queue_research, button5_queue_research;
        private TypeTechnology technology1type, technology2type, technology3type, technology4type, technology5type;
        /**
         * Empty constructor kept public for framework recreation and called by PagerAdapter at
         * position 2.
         */
        public MilitaryTechnologyFragment() {

        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MilitaryTechnologyFragment.
         */
        public static MilitaryTechnologyFragment newInstance(String param1, String param2) {
            // Factory with two string arguments; pages created by PagerAdapter do not go through
            // it.
            MilitaryTechnologyFragment fragment = new MilitaryTechnologyFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }
        /**
         * Runs checkButtons when the military page becomes current.
         */
        @Override
        public void onResume() {
            super.onResume();
            checkButtons();
        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        /**
         * Inflates the military layout and wires its five buttons to onClick; the queue-related
         * text views come from the activity.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View rootView = inflater.inflate(R.layout.fragment_military_tech, container, false);
            technology1_name = rootView.findViewById(R.id.technology1_name);
            technology2_name = rootView.findViewById(R.id.technology2_name);
            technology3_name = rootView.findViewById(R.id.technology3_name);
            technology4_name = rootView.findViewById(R.id.technology4_name);
            technology5_name = rootView.findViewById(R.id.technology5_name);

            technology1_cost = rootView.findViewById(R.id.technology1_cost);
            technology2_cost = rootView.findViewById(R.id.technology2_cost);
            technology3_cost = rootView.findViewById(R.id.technology3_cost);
            technology4_cost = rootView.findViewById(R.id.technology4_cost);
            technology5_cost = rootView.findViewById(R.id.technology5_cost);

            technology1_rank = rootView.findViewById(R.id.technology1_rank);
            technology2_rank = rootView.findViewById(R.id.technology2_rank);
            technology3_rank = rootView.findViewById(R.id.technology3_rank);
            technology4_rank = rootView.findViewById(R.id.technology4_rank);
            technology5_rank = rootView.findViewById(R.id.technology5_rank);

            description1_rank = rootView.findViewById(R.id.description1_rank);
            description2_rank = rootView.findViewById(R.id.description2_rank);
            description3_rank = rootView.findViewById(R.id.description3_rank);
            description4_rank = rootView.findViewById(R.id.description4_rank);
            description5_rank = rootView.findViewById(R.id.description5_rank);

            academy_notifications = getActivity().findViewById(R.id.academy_notifications);
            queued_technology_textview = getActivity().findViewById(R.id.queued_technology_textview);
            button1_queue_research = rootView.findViewById(R.id.button1_queue_research);
            button2_queue_research = rootView.findViewById(R.id.button2_queue_research);
            button3_queue_research = rootView.findViewById(R.id.button3_queue_research);
            button4_queue_research = rootView.findViewById(R.id.button4_queue_research);
            button5_queue_research = rootView.findViewById(R.id.button5_queue_research);

            button1_queue_research.setOnClickListener(this);
            button2_queue_research.setOnClickListener(this);
            button3_queue_research.setOnClickListener(this);
            button4_queue_research.setOnClickListener(this);
            button5_queue_research.setOnClickListener(this);

            // setColumns first, for the same reason as on the other pages: checkButtons needs the
            // five stored technology types.
            setColumns();
            checkButtons();

            return rootView;
        }

        /**
         * Research state decides first and the rank-5 cap second. Example: a research in progress
         * hides all five buttons, even for technologies below rank 5.
         */
        public void checkButtons() {
            //hide research buttons if already researching.
            if (PlayerTechnology.player_technology_obj.checkResearching()) {

                button1_queue_research.setVisibility(View.INVISIBLE);
                button2_queue_research.setVisibility(View.INVISIBLE);
                button3_queue_research.setVisibility(View.INVISIBLE);
                button4_queue_research.setVisibility(View.INVISIBLE);
                button5_queue_research.setVisibility(View.INVISIBLE);
            }
            else {

                button1_queue_research.setVisibility(View.VISIBLE);
                button2_queue_research.setVisibility(View.VISIBLE);
                button3_queue_research.setVisibility(View.VISIBLE);
                button4_queue_research.setVisibility(View.VISIBLE);
                button5_queue_research.setVisibility(View.VISIBLE);
            }
            //if reached max level, hide the button
            if (PlayerAccount.player_technology_obj.player_technology.get(technology1type) == 5) {
                button1_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology2type) == 5) {
                button2_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology3type) == 5) {
                button3_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology4type) == 5) {
                button4_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology5type) == 5) {
                button5_queue_research.setVisibility(View.INVISIBLE);
            }
        }

        public void setColumns() {
            //sets column information
            String technology_name;
            String technology_rank;
            String technology_description;
            String readable_technology;
            int current_level;
            long cost;
            long time;
            //GRID
            for (int i = 0; i < PlayerAccount.player_technology_obj.military_tech_names.size(); i++) {
                // Fills rows from military_tech_names; cost, time and description all use the
                // current level read from the level map.
                TypeTechnology technologyADD = PlayerAccount.player_technology_obj.military_tech_names.get(i);
                if (i == 0) {
                    technology1type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology1_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    // Example: cost 3000 with time 8 displays as "3000 gold", a line break, then
                    // "8 hours".
                    readable_technology = cost + " gold\n" + time + " hours";
                    technology1_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology1_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);

                    description1_rank.setText(technology_description);
                }
                else if (i == 1) {
                    technology2type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology2_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology2_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology2_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description2_rank.setText(technology_description);
                }
                else if (i == 2) {
                    technology3type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology3_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology3_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology3_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description3_rank.setText(technology_description);
                }
                else if (i == 3) {
                    technology4type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology4_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology4_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology4_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description4_rank.setText(technology_description);
                }
                else if (i == 4) {
                    technology5type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology5_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology5_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology5_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description5_rank.setText(technology_description);
                }

            }
        }

        /**
         * Rows 1 to 5 map to military_tech_names indices 0 to 4.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button1_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.military_tech_names.get(0), v);
                    break;
                case R.id.button2_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.military_tech_names.get(1), v);
                    break;
                case R.id.button3_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.military_tech_names.get(2), v);
                    break;
                case R.id.button4_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.military_tech_names.get(3), v);
                    break;
                case R.id.button5_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.military_tech_names.get(4), v);
                    break;
            }
        }

        public void checkRequirements(TypeTechnology techName, View v) {
            // Same three gates as the other pages. Example: a research already running stops here
            // with the can't-queue message even when gold and rank would allow queuing.
            long costValue = DataTechnology.getTechCost(techName, PlayerAccount.player_technology_obj.player_technology.get(techName));
            String text;


            //if already researching, don't allow additional research while one is in progress.
            if (PlayerTechnology.player_technology_obj.checkResearching()) {
                text = "Can't queue a technology while one is currently being researched.";
                snackBarMaker(text, 0, v);
            }
            else if (costValue > PlayerAccount.player_resources_obj.player_gold) {
                text = "Not enough gold to research ";
                text = text + StringController.titleStyleCapitals(techName.toString());
                snackBarMaker(text, 0, v);
            }
            else if (PlayerTechnology.player_technology_obj.player_technology.get(techName) == 5){
                text = StringController.titleStyleCapitals(techName.toString()) + " is already at the maximum level.";
                snackBarMaker(text, 0, v);
            }
            else {
                long timeValue = DataTechnology.getTechTime(techName, PlayerAccount.player_technology_obj.player_technology.get(techName));
                getTimestampTester(techName, costValue, timeValue, v);
            }
        }

        /**
         * Records the click time in the shared static fields that queueTechnology reads.
         */
        public void getTimestampTester(TypeTechnology techName, Long cost, Long timeValue, View v) {
            currentTimestampDate = Timestamp.now();
            currentTimestamp = Timestamp.now().getSeconds();

            queueTechnology(techName, cost, timeValue, v);
        }

        /**
         * Example: 1 hour from 500,000 stores 503,600; 4,000 gold minus a 2,500 cost writes 1,500.
         */
        public void queueTechnology(TypeTechnology techName, Long cost, Long timeValue, View v) {
            //research time is given in hours
            long new_time = currentTimestamp + timeValue * 3600L;
            long new_gold = PlayerAccount.player_resources_obj.player_gold - cost;

            WriteBatch research = FirebaseFirestore.getInstance().batch();
            research.update(userPlayerRef.document("General"), "Gold", new_gold);
            //store which technology, the completion time, and
            //number of speedups used.
            research.update(userPlayerRef.document("Player Technology"),
                    "Currently Researching", techName,
                    "Completion Time", new_time,
                    "SPEEDUPS", 0
            ).commit().
                    addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // The failure path leaves researching untouched and only informs the
                            // user.
                            if (!task.isSuccessful()) {
                                snackBarMaker("Unable to start researching " + StringController.titleStyleCapitals(techName.toString()) + ".", 0, v);
                                return;
                            }
                            int current_level = PlayerAccount.player_technology_obj.player_technology.get(techName) + 1;
                            String text = "You have started researching ";
                            text = text + StringController.titleStyleCapitals(techName.toString()) + " " + current_level;
                            //0 is short length
                            snackBarMaker(text, 0, v);
                            // Local name updated before redrawing, so the queue text names this
                            // military technology.
                            PlayerAccount.player_technology_obj.researching = techName.toString();

                            checkResearching();
                            checkButtons();
                        }
                    });
        }
        /**
         * Queue-text refresh with the same logic as the other pages. Example: 90 seconds left
         * shows 1 minute, since 90 / 60 truncates to 1.
         */
        public void checkResearching() {
            if (PlayerTechnology.player_technology_obj.checkResearching()) {
                queued_technology_textview.setText("");
                long current_timestamp = Timestamp.now().getSeconds();
                int difference = Math.round(PlayerAccount.player_technology_obj.researchingCompletionTime - current_timestamp - PlayerTechnology.player_technology_obj.speedups * 3600L);
                int current_level = PlayerAccount.player_technology_obj.player_technology.get(FirebaseController.getTypeTechnology(PlayerAccount.player_technology_obj.researching)) + 1;
                String queueText;
                if (difference <= 0) {
                    queueText = StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " + current_level + " has completed researching. Finalize the research at your castle.";
                }
                else {
                    int minutes_completion = difference / 60;
                    queueText = StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " + current_level + " will be completed in " + minutes_completion + " minutes.";
                }
                queued_technology_textview.setText(queueText);
            }
        }
        /**
         * Snackbar helper attached through the clicked view, placed at the top with up to 15
         * centred lines.
         */
        public void snackBarMaker(String displayText, int displayLength, View view) {
            // If display length is zero, show it for 5 seconds,
            // otherwise show it for 10 seconds.
            Snackbar snackbar;

            if (displayLength == 0) {
                snackbar = Snackbar.make(view, displayText,
                        5000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View vKill) {
                    }
                });
            }
            else {
                snackbar = Snackbar.make(view, displayText,
                        10000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View vKill) {
                    }
                });
            }

            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setMaxLines(15);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackbarView.getLayoutParams();
            params.gravity = Gravity.TOP;

            snackbarView.setLayoutParams(params);

            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackbar.show();
        }
    }
    /**
     * magic technology view.
     */
    public static class MagicTechnologyFragment extends Fragment implements View.OnClickListener {
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;
        /**
         * Five rows bound to magic_tech_names; row N shows index N-1, and technologyNtype stores
         * it for the rank check.
         */
        private TextView technology1_name, technology2_name, technology3_name, technology4_name, technology5_name;
        private TextView technology1_cost, technology2_cost, technology3_cost, technology4_cost, technology5_cost;
        private TextView technology1_rank, technology2_rank, technology3_rank, technology4_rank, technology5_rank;
        private TextView description1_rank, description2_rank, description3_rank, description4_rank, description5_rank;
        private TextView academy_notifications, queued_technology_textview;
        private Button button1_queue_research, button2_queue_research, button3_queue_research, button4_queue_research, button5_queue_research;
        private TypeTechnology technology1type, technology2type, technology3type, technology4type, technology5type;

        /**
         * Public empty constructor required for recreation; PagerAdapter uses it for position 3.
         */
        public MagicTechnologyFragment() {

        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MagicTechnologyFragment.
         */
        public static MagicTechnologyFragment newInstance(String param1, String param2) {
            // Factory keeping two strings as fragment arguments.
            MagicTechnologyFragment fragment = new MagicTechnologyFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Refreshes button visibility whenever the magic page becomes current.
         */
        @Override
        public void onResume() {
            super.onResume();
            checkButtons();
        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        /**
         * Inflates the magic layout, binds its five rows and buttons, and takes the two shared
         * text views from the activity.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View rootView = inflater.inflate(R.layout.fragment_magic_tech, container, false);
            technology1_name = rootView.findViewById(R.id.technology1_name);
            technology2_name = rootView.findViewById(R.id.technology2_name);
            technology3_name = rootView.findViewById(R.id.technology3_name);
            technology4_name = rootView.findViewById(R.id.technology4_name);
            technology5_name = rootView.findViewById(R.id.technology5_name);

            technology1_cost = rootView.findViewById(R.id.technology1_cost);
            technology2_cost = rootView.findViewById(R.id.technology2_cost);
            technology3_cost = rootView.findViewById(R.id.technology3_cost);
            technology4_cost = rootView.findViewById(R.id.technology4_cost);
            technology5_cost = rootView.findViewById(R.id.technology5_cost);

            technology1_rank = rootView.findViewById(R.id.technology1_rank);
            technology2_rank = rootView.findViewById(R.id.technology2_rank);
            technology3_rank = rootView.findViewById(R.id.technology3_rank);
            technology4_rank = rootView.findViewById(R.id.technology4_rank);
            technology5_rank = rootView.findViewById(R.id.technology5_rank);

            description1_rank = rootView.findViewById(R.id.description1_rank);
            description2_rank = rootView.findViewById(R.id.description2_rank);
            description3_rank = rootView.findViewById(R.id.description3_rank);
            description4_rank = rootView.findViewById(R.id.description4_rank);
            description5_rank = rootView.findViewById(R.id.description5_rank);

            academy_notifications = getActivity().findViewById(R.id.academy_notifications);
            queued_technology_textview = getActivity().findViewById(R.id.queued_technology_textview);
            button1_queue_research = rootView.findViewById(R.id.button1_queue_research);
            button2_queue_research = rootView.findViewById(R.id.button2_queue_research);
            button3_queue_research = rootView.findViewById(R.id.button3_queue_research);
            button4_queue_research = rootView.findViewById(R.id.button4_queue_research);
            button5_queue_research = rootView.findViewById(R.id.button5_queue_research);

            button1_queue_research.setOnClickListener(this);
            button2_queue_research.setOnClickListener(this);
            button3_queue_research.setOnClickListener(this);
            button4_queue_research.setOnClickListener(this);
            button5_queue_research.setOnClickListener(this);

            // Rows before buttons: checkButtons depends on the technology types stored by
            // setColumns.
            setColumns();
            checkButtons();

            return rootView;
        }

        /**
         * Example: no research running and every magic technology below rank 5 leaves all five
         * buttons visible; rank 5 on row 1 then hides only button 1.
         */
        public void checkButtons() {
            //hide research buttons if already researching.
            if (PlayerTechnology.player_technology_obj.checkResearching()) {

                button1_queue_research.setVisibility(View.INVISIBLE);
                button2_queue_research.setVisibility(View.INVISIBLE);
                button3_queue_research.setVisibility(View.INVISIBLE);
                button4_queue_research.setVisibility(View.INVISIBLE);
                button5_queue_research.setVisibility(View.INVISIBLE);
            }
            else {

                button1_queue_research.setVisibility(View.VISIBLE);
                button2_queue_research.setVisibility(View.VISIBLE);
                button3_queue_research.setVisibility(View.VISIBLE);
                button4_queue_research.setVisibility(View.VISIBLE);
                button5_queue_research.setVisibility(View.VISIBLE);
            }
            //if reached max level, hide the button
            if (PlayerAccount.player_technology_obj.player_technology.get(technology1type) == 5) {
                button1_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology2type) == 5) {
                button2_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology3type) == 5) {
                button3_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology4type) == 5) {
                button4_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology5type) == 5) {
                button5_queue_research.setVisibility(View.INVISIBLE);
            }
        }


        public void setColumns() {
            //sets column information
            String technology_name;
            String technology_rank;
            String technology_description;
            String readable_technology;
            int current_level;
            long cost;
            long time;
            //GRID
            for (int i = 0; i < PlayerAccount.player_technology_obj.magic_tech_names.size(); i++) {
                // Fills rows from magic_tech_names in list order; each row's rank is the plain
                // level number.
                TypeTechnology technologyADD = PlayerAccount.player_technology_obj.magic_tech_names.get(i);
                if (i == 0) {
                    technology1type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology1_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    // Example: cost 2500 at time 5 reads "2500 gold" over "5 hours".
                    readable_technology = cost + " gold\n" + time + " hours";
                    technology1_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology1_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);

                    description1_rank.setText(technology_description);
                }
                else if (i == 1) {
                    technology2type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology2_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology2_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology2_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description2_rank.setText(technology_description);
                }
                else if (i == 2) {
                    technology3type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology3_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology3_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology3_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description3_rank.setText(technology_description);
                }
                else if (i == 3) {
                    technology4type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology4_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology4_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology4_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description4_rank.setText(technology_description);
                }
                else if (i == 4) {
                    technology5type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology5_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology5_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology5_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description5_rank.setText(technology_description);
                }

            }
        }

        /**
         * Button N queues index N-1 of magic_tech_names.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button1_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.magic_tech_names.get(0), v);
                    break;
                case R.id.button2_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.magic_tech_names.get(1), v);
                    break;
                case R.id.button3_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.magic_tech_names.get(2), v);
                    break;
                case R.id.button4_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.magic_tech_names.get(3), v);
                    break;
                case R.id.button5_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.magic_tech_names.get(4), v);
                    break;
            }
        }
        public void checkRequirements(TypeTechnology techName, View v) {
            // Same gate order as the other pages. Example: a technology at rank 4 with enough gold
            // passes all three checks and moves on to timing and queuing.
            long costValue = DataTechnology.getTechCost(techName, PlayerAccount.player_technology_obj.player_technology.get(techName));
            String text;

            //if already researching, don't allow additional research while one is in progress.
            if (PlayerTechnology.player_technology_obj.checkResearching()) {
                text = "Can't queue a technology while one is currently being researched.";
                snackBarMaker(text, 0, v);
            }
            else if (costValue > PlayerAccount.player_resources_obj.player_gold) {
                text = "Not enough gold to research ";
                text = text + StringController.titleStyleCapitals(techName.toString());
                snackBarMaker(text, 0, v);
            }
            else if (PlayerTechnology.player_technology_obj.player_technology.get(techName) == 5){
                text = StringController.titleStyleCapitals(techName.toString()) + " is already at the maximum level.";
                snackBarMaker(text, 0, v);
            }
            else {
                long timeValue = DataTechnology.getTechTime(techName, PlayerAccount.player_technology_obj.player_technology.get(techName));
                getTimestampTester(techName, costValue, timeValue, v);
            }
        }

        /**
         * Fixes the starting second of the research in the shared static fields just before
         * queueing.
         */
        public void getTimestampTester(TypeTechnology techName, Long cost, Long timeValue, View v) {
            currentTimestampDate = Timestamp.now();
            currentTimestamp = Timestamp.now().getSeconds();

            queueTechnology(techName, cost, timeValue, v);
        }

        /**
         * Example: 12 hours from currentTimestamp 3,000,000 stores 3,043,200; 10,000 gold minus a
         * 4,000 cost writes 6,000.
         */
        public void queueTechnology(TypeTechnology techName, Long cost, Long timeValue, View v) {
            //research time is given in hours
            long new_time = currentTimestamp + timeValue * 3600L;
            long new_gold = PlayerAccount.player_resources_obj.player_gold - cost;

            // The batch holds the gold update and the research update, so neither lands without
            // the other.
            WriteBatch research = FirebaseFirestore.getInstance().batch();
            research.update(userPlayerRef.document("General"), "Gold", new_gold);
            //store which technology, the completion time, and
            //number of speedups used.
            research.update(userPlayerRef.document("Player Technology"),
                    "Currently Researching", techName,
                    "Completion Time", new_time,
                    "SPEEDUPS", 0
            ).commit().
                    addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // On failure only a message is shown and the local research name is
                            // kept.
                            if (!task.isSuccessful()) {
                                snackBarMaker("Unable to start researching " + StringController.titleStyleCapitals(techName.toString()) + ".", 0, v);
                                return;
                            }
                            int current_level = PlayerAccount.player_technology_obj.player_technology.get(techName) + 1;
                            String text = "You have started researching ";
                            text = text + StringController.titleStyleCapitals(techName.toString()) + " " + current_level;
                            //0 is short length
                            snackBarMaker(text, 0, v);
                            // Local research name set so the redraw below names this magic
                            // technology.
                            PlayerAccount.player_technology_obj.researching = techName.toString();

                            checkResearching();
                            checkButtons();
                        }
                    });
        }
        /**
         * Example: completion 3,043,200, now 3,000,000 and 5 speedups leave 43,200 - 18,000 =
         * 25,200 seconds, shown as 420 minutes.
         */
        public void checkResearching() {
            if (PlayerTechnology.player_technology_obj.checkResearching()) {
                queued_technology_textview.setText("");
                long current_timestamp = Timestamp.now().getSeconds();
                int difference = Math.round(PlayerAccount.player_technology_obj.researchingCompletionTime - current_timestamp - PlayerTechnology.player_technology_obj.speedups * 3600L);
                int current_level = PlayerAccount.player_technology_obj.player_technology.get(FirebaseController.getTypeTechnology(PlayerAccount.player_technology_obj.researching)) + 1;
                String queueText;
                if (difference <= 0) {
                    queueText = StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " + current_level + " has completed researching. Finalize the research at your castle.";
                }
                else {
                    int minutes_completion = difference / 60;
                    queueText = StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " + current_level + " will be completed in " + minutes_completion + " minutes.";
                }
                queued_technology_textview.setText(queueText);
            }
        }

        /**
         * Same snackbar setup as the other pages, anchored through the clicked view.
         */
        public void snackBarMaker(String displayText, int displayLength, View view) {
            // If display length is zero, show it for 5 seconds,
            // otherwise show it for 10 seconds.
            Snackbar snackbar;

            if (displayLength == 0) {
                snackbar = Snackbar.make(view, displayText,
                        5000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View vKill) {
                    }
                });
            }
            else {
                snackbar = Snackbar.make(view, displayText,
                        10000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View vKill) {
                    }
                });
            }

            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setMaxLines(15);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackbarView.getLayoutParams();
            params.gravity = Gravity.TOP;

            snackbarView.setLayoutParams(params);

            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackbar.show();
        }
    }

    /**
     * prejudice technology view.
     */
    public static class PrejudiceTechnologyFragment extends Fragment implements View.OnClickListener {
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;
        /**
         * Seven row view sets, unlike the five of the other pages; row N shows entry N-1 of
         * prejudice_tech_names, and technologyNtype stores it for the rank check.
         */
        private TextView technology1_name, technology2_name, technology3_name, technology4_name, technology5_name, technology6_name, technology7_name;
        private TextView technology1_cost, technology2_cost, technology3_cost, technology4_cost, technology5_cost, technology6_cost, technology7_cost;
        private TextView technology1_rank, technology2_rank, technology3_rank, technology4_rank, technology5_rank, technology6_rank, technology7_rank;
        private TextView description1_rank, description2_rank, description3_rank, description4_rank, description5_rank, description6_rank, description7_rank;
        private TextView academy_notifications, queued_technology_textview;
        private TypeTechnology technology1type, technology2type, technology3type, technology4type, technology5type, technology6type, technology7type;
        private Button button1_queue_research, button2_queue_research, button3_queue_research, button4_queue_research, button5_queue_research, button6_queue_research, button7_queue_research;

        /**
         * Public empty constructor required for recreation; PagerAdapter uses it for position 4.
         */
        public PrejudiceTechnologyFragment() {

        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PrejudiceTechnologyFragment.
         */
        public static PrejudiceTechnologyFragment newInstance(String param1, String param2) {
            // Factory keeping two strings as fragment arguments.
            PrejudiceTechnologyFragment fragment = new PrejudiceTechnologyFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Refreshes all seven buttons whenever the prejudice page becomes current.
         */
        @Override
        public void onResume() {
            super.onResume();
            checkButtons();
        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        /**
         * Inflates the prejudice layout, which must provide seven of each row view and button, and
         * binds them all.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View rootView = inflater.inflate(R.layout.fragment_prejudice_tech, container, false);
            technology1_name = rootView.findViewById(R.id.technology1_name);
            technology2_name = rootView.findViewById(R.id.technology2_name);
            technology3_name = rootView.findViewById(R.id.technology3_name);
            technology4_name = rootView.findViewById(R.id.technology4_name);
            technology5_name = rootView.findViewById(R.id.technology5_name);
            technology6_name = rootView.findViewById(R.id.technology6_name);
            technology7_name = rootView.findViewById(R.id.technology7_name);

            technology1_cost = rootView.findViewById(R.id.technology1_cost);
            technology2_cost = rootView.findViewById(R.id.technology2_cost);
            technology3_cost = rootView.findViewById(R.id.technology3_cost);
            technology4_cost = rootView.findViewById(R.id.technology4_cost);
            technology5_cost = rootView.findViewById(R.id.technology5_cost);
            technology6_cost = rootView.findViewById(R.id.technology6_cost);
            technology7_cost = rootView.findViewById(R.id.technology7_cost);

            technology1_rank = rootView.findViewById(R.id.technology1_rank);
            technology2_rank = rootView.findViewById(R.id.technology2_rank);
            technology3_rank = rootView.findViewById(R.id.technology3_rank);
            technology4_rank = rootView.findViewById(R.id.technology4_rank);
            technology5_rank = rootView.findViewById(R.id.technology5_rank);
            technology6_rank = rootView.findViewById(R.id.technology6_rank);
            technology7_rank = rootView.findViewById(R.id.technology7_rank);

            description1_rank = rootView.findViewById(R.id.description1_rank);
            description2_rank = rootView.findViewById(R.id.description2_rank);
            description3_rank = rootView.findViewById(R.id.description3_rank);
            description4_rank = rootView.findViewById(R.id.description4_rank);
            description5_rank = rootView.findViewById(R.id.description5_rank);
            description6_rank = rootView.findViewById(R.id.description6_rank);
            description7_rank = rootView.findViewById(R.id.description7_rank);

            academy_notifications = getActivity().findViewById(R.id.academy_notifications);
            queued_technology_textview = getActivity().findViewById(R.id.queued_technology_textview);
            button1_queue_research = rootView.findViewById(R.id.button1_queue_research);
            button2_queue_research = rootView.findViewById(R.id.button2_queue_research);
            button3_queue_research = rootView.findViewById(R.id.button3_queue_research);
            button4_queue_research = rootView.findViewById(R.id.button4_queue_research);
            button5_queue_research = rootView.findViewById(R.id.button5_queue_research);
            button6_queue_research = rootView.findViewById(R.id.button6_queue_research);
            button7_queue_research = rootView.findViewById(R.id.button7_queue_research);


            button1_queue_research.setOnClickListener(this);
            button2_queue_research.setOnClickListener(this);
            button3_queue_research.setOnClickListener(this);
            button4_queue_research.setOnClickListener(this);
            button5_queue_research.setOnClickListener(this);
            button6_queue_research.setOnClickListener(this);
            button7_queue_research.setOnClickListener(this);

            // setColumns must fill all seven technology types before checkButtons looks them up.
            setColumns();
            checkButtons();

            return rootView;
        }

        /**
         * Same two passes over seven buttons: research state first, then any technology at rank 5
         * is hidden.
         */
        public void checkButtons() {
            //hide research buttons if already researching.
            if (PlayerTechnology.player_technology_obj.checkResearching()) {

                button1_queue_research.setVisibility(View.INVISIBLE);
                button2_queue_research.setVisibility(View.INVISIBLE);
                button3_queue_research.setVisibility(View.INVISIBLE);
                button4_queue_research.setVisibility(View.INVISIBLE);
                button5_queue_research.setVisibility(View.INVISIBLE);
                button6_queue_research.setVisibility(View.INVISIBLE);
                button7_queue_research.setVisibility(View.INVISIBLE);
            }
            else {

                button1_queue_research.setVisibility(View.VISIBLE);
                button2_queue_research.setVisibility(View.VISIBLE);
                button3_queue_research.setVisibility(View.VISIBLE);
                button4_queue_research.setVisibility(View.VISIBLE);
                button5_queue_research.setVisibility(View.VISIBLE);
                button6_queue_research.setVisibility(View.VISIBLE);
                button7_queue_research.setVisibility(View.VISIBLE);
            }
            //if reached max level, hide the button
            if (PlayerAccount.player_technology_obj.player_technology.get(technology1type) == 5) {
                button1_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology2type) == 5) {
                button2_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology3type) == 5) {
                button3_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology4type) == 5) {
                button4_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology5type) == 5) {
                button5_queue_research.setVisibility(View.INVISIBLE);
            }
            // Rows 6 and 7 follow the same cap; they need list entries at indices 5 and 6 for
            // their technology types to be set.
            if (PlayerAccount.player_technology_obj.player_technology.get(technology6type) == 5) {
                button6_queue_research.setVisibility(View.INVISIBLE);
            }
            if (PlayerAccount.player_technology_obj.player_technology.get(technology7type) == 5) {
                button7_queue_research.setVisibility(View.INVISIBLE);
            }
        }
        public void setColumns() {
            //sets column information
            String technology_name;
            String technology_rank;
            String technology_description;
            String readable_technology;
            int current_level;
            long cost;
            long time;
            //grid
            for (int i = 0; i < PlayerAccount.player_technology_obj.prejudice_tech_names.size(); i++) {
                // Fills up to seven rows from prejudice_tech_names; entries past index 6 are not
                // shown.
                TypeTechnology technologyADD = PlayerAccount.player_technology_obj.prejudice_tech_names.get(i);
                if (i == 0) {
                    technology1type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology1_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    // Example: cost 600 and time 1 appear as "600 gold" over "1 hours", the suffix
                    // being fixed text.
                    readable_technology = cost + " gold\n" + time + " hours";
                    technology1_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology1_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);

                    description1_rank.setText(technology_description);
                }
                else if (i == 1) {
                    technology2type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology2_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology2_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology2_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description2_rank.setText(technology_description);
                }
                else if (i == 2) {
                    technology3type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology3_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology3_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology3_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description3_rank.setText(technology_description);
                }
                else if (i == 3) {
                    technology4type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology4_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology4_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology4_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description4_rank.setText(technology_description);
                }
                else if (i == 4) {
                    technology5type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology5_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology5_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology5_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description5_rank.setText(technology_description);
                }
                else if (i == 5) {
                    // Rows 6 and 7 use indices 5 and 6 exactly like the first five rows.
                    technology6type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology6_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology6_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology6_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description6_rank.setText(technology_description);
                }
                else if (i == 6) {
                    technology7type = technologyADD;
                    technology_name = StringController.titleStyleCapitals(technologyADD.toString());
                    technology7_name.setText(technology_name);
                    current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
                    cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
                    time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

                    readable_technology = cost + " gold\n" + time + " hours";
                    technology7_cost.setText(readable_technology);
                    technology_rank = String.valueOf(current_level);
                    technology7_rank.setText(technology_rank);
                    technology_description = DataTechnology.getTechDescription(technologyADD, current_level);
                    description7_rank.setText(technology_description);
                }
            }
        }

        /**
         * Seven button IDs map to indices 0 to 6 of prejudice_tech_names.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button1_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.prejudice_tech_names.get(0), v);
                    break;
                case R.id.button2_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.prejudice_tech_names.get(1), v);
                    break;
                case R.id.button3_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.prejudice_tech_names.get(2), v);
                    break;
                case R.id.button4_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.prejudice_tech_names.get(3), v);
                    break;
                case R.id.button5_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.prejudice_tech_names.get(4), v);
                    break;
                case R.id.button6_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.prejudice_tech_names.get(5), v);
                    break;
                case R.id.button7_queue_research:
                    checkRequirements(PlayerAccount.player_technology_obj.prejudice_tech_names.get(6), v);
                    break;
            }
        }
        public void checkRequirements(TypeTechnology techName, View v) {
            // Same three gates as the other pages. Example: cost 900 with exactly 900 gold passes,
            // since only a cost greater than the gold blocks queuing.
            long costValue = DataTechnology.getTechCost(techName, PlayerAccount.player_technology_obj.player_technology.get(techName));
            String text;

            //if already researching, don't allow additional research while one is in progress.
            if (PlayerTechnology.player_technology_obj.checkResearching()) {
                text = "Can't queue a technology while one is currently being researched.";
                snackBarMaker(text, 0, v);
            }
            else if (costValue > PlayerAccount.player_resources_obj.player_gold) {
                text = "Not enough gold to research ";
                text = text + StringController.titleStyleCapitals(techName.toString());
                snackBarMaker(text, 0, v);
            }
            else if (PlayerTechnology.player_technology_obj.player_technology.get(techName) == 5){
                text = StringController.titleStyleCapitals(techName.toString()) + " is already at the maximum level.";
                snackBarMaker(text, 0, v);
            }
            else {
                long timeValue = DataTechnology.getTechTime(techName, PlayerAccount.player_technology_obj.player_technology.get(techName));
                getTimestampTester(techName, costValue, timeValue, v);
            }
        }

        /**
         * Takes the click time for the shared static fields read by queueTechnology.
         */
        public void getTimestampTester(TypeTechnology techName, Long cost, Long timeValue, View v) {
            currentTimestampDate = Timestamp.now();
            currentTimestamp = Timestamp.now().getSeconds();

            queueTechnology(techName, cost, timeValue, v);
        }

        /**
         * Example: 2 hours from 4,000,000 stores 4,007,200; 900 gold minus a 900 cost writes 0.
         */
        public void queueTechnology(TypeTechnology techName, Long cost, Long timeValue, View v) {
            //research time is given in hours
            long new_time = currentTimestamp + timeValue * 3600L;
            long new_gold = PlayerAccount.player_resources_obj.player_gold - cost;

            WriteBatch research = FirebaseFirestore.getInstance().batch();
            research.update(userPlayerRef.document("General"), "Gold", new_gold);
            //store which technology, the completion time, and
            //number of speedups used.
            research.update(userPlayerRef.document("Player Technology"),
                    "Currently Researching", techName,
                    "Completion Time", new_time,
                    "SPEEDUPS", 0
            ).commit().
                    addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // Failure keeps local state and only shows the unable-to-start
                            // message.
                            if (!task.isSuccessful()) {
                                snackBarMaker("Unable to start researching " + StringController.titleStyleCapitals(techName.toString()) + ".", 0, v);
                                return;
                            }
                            int current_level = PlayerAccount.player_technology_obj.player_technology.get(techName) + 1;
                            String text = "You have started researching ";
                            text = text + StringController.titleStyleCapitals(techName.toString()) + " " + current_level;
                            //0 is short length
                            snackBarMaker(text, 0, v);
                            // Local name first, so the queue text names this prejudice technology
                            // right away.
                            PlayerAccount.player_technology_obj.researching = techName.toString();

                            checkResearching();
                            checkButtons();
                        }
                    });
        }
        /**
         * Example: 59 seconds left shows 0 minutes, while exactly 0 left shows the finished
         * message.
         */
        public void checkResearching() {
            if (PlayerTechnology.player_technology_obj.checkResearching()) {
                queued_technology_textview.setText("");
                long current_timestamp = Timestamp.now().getSeconds();
                int difference = Math.round(PlayerAccount.player_technology_obj.researchingCompletionTime - current_timestamp - PlayerTechnology.player_technology_obj.speedups * 3600L);
                int current_level = PlayerAccount.player_technology_obj.player_technology.get(FirebaseController.getTypeTechnology(PlayerAccount.player_technology_obj.researching)) + 1;
                String queueText;
                if (difference <= 0) {
                    queueText = StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " + current_level + " has completed researching. Finalize the research at your castle.";
                }
                else {
                    int minutes_completion = difference / 60;
                    queueText = StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " + current_level + " will be completed in " + minutes_completion + " minutes.";
                }
                queued_technology_textview.setText(queueText);
            }
        }

        /**
         * Same snackbar setup as the other pages, anchored through the clicked view.
         */
        public void snackBarMaker(String displayText, int displayLength, View view) {
            // If display length is zero, show it for 5 seconds,
            // otherwise show it for 10 seconds.
            Snackbar snackbar;

            if (displayLength == 0) {
                snackbar = Snackbar.make(view, displayText,
                        5000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View vKill) {
                    }
                });
            }
            else {
                snackbar = Snackbar.make(view, displayText,
                        10000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View vKill) {
                    }
                });
            }

            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setMaxLines(15);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackbarView.getLayoutParams();
            params.gravity = Gravity.TOP;

            snackbarView.setLayoutParams(params);

            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackbar.show();
        }
    }

    /**
     * racial technology view.
     */
    public static class RacialTechnologyFragment extends Fragment implements View.OnClickListener {
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;
        /**
         * A single row: its technology is always TypeTechnology.RACIAL, and only its name and
         * description depend on the player's race.
         */
        private TextView technology1_name;
        private TextView technology1_cost;
        private TextView technology1_rank;
        private TextView description1_rank;
        private TextView academy_notifications, queued_technology_textview;
        private TypeTechnology technology1type;
        private Button button1_queue_research;

        /**
         * Public empty constructor required for recreation; PagerAdapter uses it for position 5.
         */
        public RacialTechnologyFragment() {

        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment RacialTechnologyFragment.
         */
        public static RacialTechnologyFragment newInstance(String param1, String param2) {
            // Factory keeping two strings as fragment arguments.
            RacialTechnologyFragment fragment = new RacialTechnologyFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Refreshes the single button whenever the racial page becomes current.
         */
        @Override
        public void onResume() {
            super.onResume();
            checkButtons();
        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        /**
         * Inflates the racial layout with one row and one queue button.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View rootView = inflater.inflate(R.layout.fragment_racial_tech, container, false);
            technology1_name = rootView.findViewById(R.id.technology1_name);
            technology1_cost = rootView.findViewById(R.id.technology1_cost);
            technology1_rank = rootView.findViewById(R.id.technology1_rank);
            description1_rank = rootView.findViewById(R.id.description1_rank);

            academy_notifications = getActivity().findViewById(R.id.academy_notifications);
            queued_technology_textview = getActivity().findViewById(R.id.queued_technology_textview);
            button1_queue_research = rootView.findViewById(R.id.button1_queue_research);


            button1_queue_research.setOnClickListener(this);

            // setColumns stores technology1type before checkButtons reads it, as on the other
            // pages.
            setColumns();
            checkButtons();

            return rootView;
        }

        /**
         * One button: hidden while checkResearching() is true or once the racial technology
         * reaches rank 5.
         */
        public void checkButtons() {
            //hide research buttons if already researching.
            if (PlayerTechnology.player_technology_obj.checkResearching()) {

                button1_queue_research.setVisibility(View.INVISIBLE);
            }
            else {

                button1_queue_research.setVisibility(View.VISIBLE);
            }
            //if reached max level, hide the button
            if (PlayerAccount.player_technology_obj.player_technology.get(technology1type) == 5) {
                button1_queue_research.setVisibility(View.INVISIBLE);
            }
        }
        public void setColumns() {
            //sets column information
            String technology_name;
            String technology_rank;
            String technology_description;
            String readable_technology;
            int current_level;
            long cost;
            long time;
            //grid
            TypeTechnology technologyADD = TypeTechnology.RACIAL;
            // The type is fixed here instead of taken from a list, so the row does not depend on a
            // names list.
            technology1type = TypeTechnology.RACIAL;
            // The displayed name and, below, the description come from DataTechnology using
            // PlayerAccount.player_race, while level, cost and time use the shared RACIAL key.
            technology_name = DataTechnology.getRacialTechName(PlayerAccount.player_race);
            technology1_name.setText(technology_name);
            current_level = PlayerAccount.player_technology_obj.player_technology.get(technologyADD);
            cost = DataTechnology.getTechCost(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));
            time = DataTechnology.getTechTime(technologyADD, PlayerAccount.player_technology_obj.player_technology.get(technologyADD));

            // Example: cost 5000 and time 10 read "5000 gold" over "10 hours".
            readable_technology = cost + " gold\n" + time + " hours";
            technology1_cost.setText(readable_technology);
            technology_rank = String.valueOf(current_level);
            technology1_rank.setText(technology_rank);
            technology_description = DataTechnology.getRacialTechDescription(PlayerAccount.player_race, current_level);

            description1_rank.setText(technology_description);

        }

        @Override
        public void onClick(View v) {
            // Only one button ID exists on this page, and it always queues TypeTechnology.RACIAL.
            switch (v.getId()) {
                case R.id.button1_queue_research:
                    checkRequirements(TypeTechnology.RACIAL, v);
                    break;
            }
        }
        public void checkRequirements(TypeTechnology techName, View v) {
            // Same three gates; the messages name the technology by the title-cased text of
            // TypeTechnology.RACIAL, while the row shows the race-specific name from
            // getRacialTechName.
            long costValue = DataTechnology.getTechCost(techName, PlayerAccount.player_technology_obj.player_technology.get(techName));
            String text;

            //if already researching, don't allow additional research while one is in progress.
            if (PlayerTechnology.player_technology_obj.checkResearching()) {
                text = "Can't queue a technology while one is currently being researched.";
                snackBarMaker(text, 0, v);
            }
            else if (costValue > PlayerAccount.player_resources_obj.player_gold) {
                text = "Not enough gold to research ";
                text = text + StringController.titleStyleCapitals(techName.toString());
                snackBarMaker(text, 0, v);
            }
            else if (PlayerTechnology.player_technology_obj.player_technology.get(techName) == 5){
                text = StringController.titleStyleCapitals(techName.toString()) + " is already at the maximum level.";
                snackBarMaker(text, 0, v);
            }
            else {
                long timeValue = DataTechnology.getTechTime(techName, PlayerAccount.player_technology_obj.player_technology.get(techName));
                getTimestampTester(techName, costValue, timeValue, v);
            }
        }

        /**
         * Takes the click time for the shared static fields read by queueTechnology.
         */
        public void getTimestampTester(TypeTechnology techName, Long cost, Long timeValue, View v) {
            currentTimestampDate = Timestamp.now();
            currentTimestamp = Timestamp.now().getSeconds();

            queueTechnology(techName, cost, timeValue, v);
        }

        /**
         * Example: 10 hours from 6,000,000 stores 6,036,000; 8,000 gold minus a 5,000 cost writes
         * 3,000. "Currently Researching" is written as TypeTechnology.RACIAL.
         */
        public void queueTechnology(TypeTechnology techName, Long cost, Long timeValue, View v) {
            //research time is given in hours
            long new_time = currentTimestamp + timeValue * 3600L;
            long new_gold = PlayerAccount.player_resources_obj.player_gold - cost;

            WriteBatch research = FirebaseFirestore.getInstance().batch();
            research.update(userPlayerRef.document("General"), "Gold", new_gold);
            //store which technology, the completion time, and
            //number of speedups used.
            research.update(userPlayerRef.document("Player Technology"),
                    "Currently Researching", techName,
                    "Completion Time", new_time,
                    "SPEEDUPS", 0
            ).commit().
                    addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // Failure keeps local state and only shows the unable-to-start
                            // message.
                            if (!task.isSuccessful()) {
                                snackBarMaker("Unable to start researching " + StringController.titleStyleCapitals(techName.toString()) + ".", 0, v);
                                return;
                            }
                            int current_level = PlayerAccount.player_technology_obj.player_technology.get(techName) + 1;
                            String text = "You have started researching ";
                            text = text + StringController.titleStyleCapitals(techName.toString()) + " " + current_level;
                            //0 is short length
                            snackBarMaker(text, 0, v);
                            // researching becomes the text of TypeTechnology.RACIAL, which
                            // checkResearching converts back through
                            // FirebaseController.getTypeTechnology.
                            PlayerAccount.player_technology_obj.researching = techName.toString();

                            checkResearching();
                            checkButtons();
                        }
                    });
        }
        /**
         * Example: completion 6,036,000, now 6,000,000 and 9 speedups leave 36,000 - 32,400 =
         * 3,600 seconds, shown as 60 minutes.
         */
        public void checkResearching() {
            if (PlayerTechnology.player_technology_obj.checkResearching()) {
                queued_technology_textview.setText("");
                long current_timestamp = Timestamp.now().getSeconds();
                int difference = Math.round(PlayerAccount.player_technology_obj.researchingCompletionTime - current_timestamp - PlayerTechnology.player_technology_obj.speedups * 3600L);
                int current_level = PlayerAccount.player_technology_obj.player_technology.get(FirebaseController.getTypeTechnology(PlayerAccount.player_technology_obj.researching)) + 1;
                String queueText;
                if (difference <= 0) {
                    queueText = StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " + current_level + " has completed researching. Finalize the research at your castle.";
                }
                else {
                    int minutes_completion = difference / 60;
                    queueText = StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " + current_level + " will be completed in " + minutes_completion + " minutes.";
                }
                queued_technology_textview.setText(queueText);
            }
        }
        /**
         * Same snackbar setup as the other pages, anchored through the clicked view.
         */
        public void snackBarMaker(String displayText, int displayLength, View view) {
            // If display length is zero, show it for 5 seconds,
            // otherwise show it for 10 seconds.
            Snackbar snackbar;

            if (displayLength == 0) {
                snackbar = Snackbar.make(view, displayText,
                        5000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View vKill) {
                    }
                });
            }
            else {
                snackbar = Snackbar.make(view, displayText,
                        10000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View vKill) {
                    }
                });
            }

            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setMaxLines(15);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackbarView.getLayoutParams();
            params.gravity = Gravity.TOP;

            snackbarView.setLayoutParams(params);

            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackbar.show();
        }
    }
}
