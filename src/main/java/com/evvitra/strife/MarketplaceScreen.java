/*
 * Runs the in-game marketplace screen, where the player trades wood, iron and food for gold
 * against a shared stock kept in the current round's Marketplace document in Firestore. On start
 * the activity reads that document once and also listens to it. It turns the stock levels into
 * buying and selling rates through MarketplaceController and pushes the fee-adjusted rates into
 * three header labels and into the three tab fragments, which grey out trades the player cannot
 * cover. Each fragment click writes the player's new absolute amounts to their General document
 * and moves the marketplace stock with server-side increments, while a per-fragment counter
 * refuses new trades until both writes finish. Stock, rates and Firestore references live in
 * static fields, so the static nested fragments read them without holding the activity. Losing the
 * default network, or a mismatched login key, sends the player to login, and stopping or
 * restarting hands control back to the game screen.
 */
package com.evvitra.strife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.evvitra.strife.CONTROLLERS.MarketplaceController;
import com.evvitra.strife.CONTROLLERS.ResourcesController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.PLAYER.PlayerLandCastles;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MarketplaceScreen extends AppCompatActivity {
    /**
     * Log tag passed to every Log call in this activity; its text is what shows in logcat for
     * these messages.
     */
    private final String TAG = "Battle Report Log Screen";
    /**
     * Read by openGameScreen: zero lets navigation happen at once, and any other value makes it
     * retry every 500 ms through delayedOpenIntent until the value is back at zero.
     */
    public int waitingFirestoreReply;
    /**
     * Signed-in user captured in onCreate; its uid names the per-player collections built from it.
     */
    public static FirebaseUser user;
    /**
     * Collection <round>/Kingdoms/<uid>, holding the "General" and "Login Token" documents; static
     * so the nested fragments can write trade results through it.
     */
    public static CollectionReference userPlayerRef;
    /**
     * Collection <round>/Profiles/<uid> for the signed-in player, built in onCreate alongside the
     * kingdom collection.
     */
    public static CollectionReference userProfileRef;
    /**
     * Firestore instance shared by the activity's reads and listeners; the fragments fetch their
     * own instance for marketplace writes.
     */
    public FirebaseFirestore db;
    /**
     * Dismissed in onPause and onStop whenever it has been set, so a popup does not outlive the
     * visible screen.
     */
    private PopupWindow popupWindow;
    /**
     * Registration returned by the General listener; because the listener is activity-scoped,
     * Firestore detaches it at onStop without this handle.
     */
    private ListenerRegistration generalListener;
    /**
     * Registration returned by the marketplace listener; like the General one it is
     * activity-scoped and detached by Firestore at onStop.
     */
    private ListenerRegistration marketplaceListener;
    /**
     * Receives every touch from onTouchEvent and reports taps to GestureListener, which re-hides
     * the system bars.
     */
    private GestureDetectorCompat mGestureDetector;
    /**
     * Player state handed over in the launching intent; static so the fragments can read holdings
     * and building counts, and cleared by openLoginActivity.
     */
    static PlayerAccount this_player;
    /**
     * Single-thread scheduler for the 500 ms navigation retries; prepForNewIntent shuts it down
     * and delayedOpenIntent builds a new one when it finds it shut.
     */
    ScheduledThreadPoolExecutor executor;
    /**
     * Pending delayed tasks keyed by the runnable that scheduled them, so prepForNewIntent can
     * cancel each of them and a task can drop its own entry when it runs.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;
    /**
     * Marketplace stock counts cached from the round's Marketplace document; sell trades check the
     * cached stock for the resource before taking units from it.
     */
    public static long marketplaceFood;
    public static long marketplaceWood;
    public static long marketplaceIron;
    public static long marketplaceGold;
    /**
     * Raw rates from MarketplaceController before fees; every label, trade and button gate applies
     * the bank fee on top through applyBankBuyingFee or applyBankSellingFee, or their Food
     * variants.
     */
    public static double foodExchangeRateBuying;
    public static double ironExchangeRateBuying;
    public static double woodExchangeRateBuying;
    /**
     * Selling rates price what the player pays per unit, so after the fee they also set the cost
     * thresholds in each fragment's checkGold.
     */
    public static double foodExchangeRateSelling;
    public static double ironExchangeRateSelling;
    public static double woodExchangeRateSelling;
    /**
     * Default-network watcher created in onCreate; unregisterNetworkCallback sets it back to null
     * once it has been removed.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Wires the screen in order: network watcher, player from the intent, retry scheduler,
     * Firestore references for the current round and signed-in user, top bar, then the tab pager.
     * The references come from RoundTimeController.getCurrentRound(), so every read and write in
     * the activity and its fragments targets the same round.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onLost sends the player to the login screen through openLoginActivity; onAvailable only
        // forwards to the default behaviour.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
            }
            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                openLoginActivity();
            }
        };
        // Registered first, so losing the network while the rest of setup runs already leads to
        // the logout path.
        registerNetworkCallback();
        // The cast result is null when the extra is absent; onStart checks for that and heads back
        // to the game screen.
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        executor = new ScheduledThreadPoolExecutor(1);
        // Cancelled tasks leave the queue at once instead of lingering until their delay would
        // have expired.
        executor.setRemoveOnCancelPolicy(true);
        // A new map replaces the static one on each creation, so entries left by an earlier
        // instance of the screen are dropped.
        scheduledFutures = new HashMap<>();
        setContentView(R.layout.marketplace);
        // The detector only sees events passed in by onTouchEvent.
        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        // Hides the bars before the Firestore work below, so the screen opens in full-screen mode.
        hideSystemUI();
        db = FirebaseFirestore.getInstance();
        // getCurrentUser returns null when nobody is signed in, and the getUid calls below need a
        // signed-in user.
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Path <round>/Profiles/<uid>, with the round taken from RoundTimeController at creation
        // time.
        userProfileRef = db.collection(RoundTimeController.getCurrentRound()).document("Profiles").collection(user.getUid());
        // Path <round>/Kingdoms/<uid>; the General and Login Token documents used in onStart and
        // by the fragments live here.
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());
        ImageView gameScreenButton = findViewById(R.id.button_game_screen);
        // The game-screen button goes through openGameScreen, so it is deferred while
        // waitingFirestoreReply is non-zero.
        gameScreenButton.setOnClickListener(v -> openGameScreen());
        // init game screen top bar stats
        TextView player_castles_view = findViewById(R.id.textview_castles);
        TextView player_land_view = findViewById(R.id.textview_land);
        TextView player_population_view = findViewById(R.id.textview_population);
        TextView player_kingdom_strength_view = findViewById(R.id.textview_kingdom_strength);
        TextView player_gold_view = findViewById(R.id.player_gold);
        TextView player_wood_view = findViewById(R.id.player_wood);
        TextView player_iron_view = findViewById(R.id.player_iron);
        TextView player_food_view = findViewById(R.id.player_food);
        // updateTopBar reads the static player objects; if one of them is missing the exception is
        // taken as an unready player and control returns to the game screen.
        try {
            updateTopBar(player_castles_view, player_land_view, player_population_view, player_kingdom_strength_view, player_gold_view, player_wood_view, player_iron_view, player_food_view);
        } catch (Exception e) {
            prepForNewIntent();
            openGameScreen();
        }
        final TabLayout marketplaceTabs = findViewById(R.id.marketplaceTabs);
        final ViewPager marketplaceViewPager = findViewById(R.id.marketplaceViewPager);
        // The page count equals the number of tabs declared in the layout, so a new tab there
        // needs a matching case in PagerAdapter.getItem.
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), marketplaceTabs.getTabCount());
        marketplaceViewPager.setAdapter(adapter);
        // A limit of 2 keeps two pages on each side of the visible one alive, so with three tabs
        // every fragment stays created and updateExchangeRates can reach all of them.
        marketplaceViewPager.setOffscreenPageLimit(2);
        // Swiping the pager moves the tab indicator; the tab listener below does the reverse,
        // keeping tab and page in step both ways.
        marketplaceViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(marketplaceTabs));
        marketplaceTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) { marketplaceViewPager.setCurrentItem(tab.getPosition()); }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }

    /**
     * Re-reads the marketplace and attaches three Firestore listeners each time the activity
     * becomes visible. Passing the activity to addSnapshotListener scopes each listener to it, so
     * Firestore removes them at onStop and this method must register them again on the next start.
     */
    protected void onStart() {
        super.onStart();
        // With no player object there is nothing to trade with, so navigation back to the game
        // screen starts; the rest of this method still runs in the same call.
        if (this_player == null) {
            prepForNewIntent();
            openGameScreen();
        }
        // One-shot read, so rates appear even before the marketplace listener delivers its first
        // event.
        getMarketplaceValues();
        // Watches the login token document; a stored key that differs from this device's key sends
        // the player back to login.
        userPlayerRef.document("Login Token").addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            // Errors only log and return, leaving the screen open without token checks until the
            // next start.
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for token failed.", e);
                    return;
                }
                if (snapshot != null && snapshot.exists()) {
                    // A document without a "key" field gives null and skips the comparison.
                    String key = snapshot.getString("key");
                    if (key != null) {
                        try {
                            // The comparison runs only when a local key exists; a null local key
                            // leaves the screen open.
                            if (this_player.login_key != null) {
                                // Case-insensitive match, so a stored "AbC" equals a local "abc";
                                // any other difference opens the login screen. Exceptions from
                                // this block are dropped.
                                if (!key.equalsIgnoreCase(PlayerAccount.login_key)) {
                                    openLoginActivity();
                                }
                            }
                        } catch (Exception ignored) { }
                    }
                } else {
                    // Reached when the token document does not exist yet; only logged.
                    Log.d(TAG, "General data is null.");
                }
            }
        });
        // Keeps the player's General document mirrored locally, so trade results written by the
        // fragments show up in the top bar.
        generalListener = userPlayerRef.document("General").addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for general failed.", e);
                    return;
                }
                if (snapshot != null && snapshot.exists()) {
                    Log.d(TAG, "General snapshot updated due to changes");
                    // Remote fields are merged over the cached map, so fields missing from this
                    // event keep their earlier values; updateGeneral is then called before the top
                    // bar is redrawn from the player objects.
                    this_player.playerGeneralSnapshot.putAll(snapshot.getData());
                    this_player.updateGeneral();
                    refreshGameScreenData();
                } else {
                    Log.d(TAG, "General data is null.");
                }
            }
        });
        // Listens to <round>/Marketplace, so trades by any player change the stock and trigger a
        // rate refresh here.
        marketplaceListener = db.collection(RoundTimeController.getCurrentRound()).document("Marketplace").addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for marketplace failed.", e);
                    return;
                }
                if (snapshot != null && snapshot.exists()) {
                    Log.d(TAG, "Marketplace snapshot updated due to changes");
                    final Map<String, Object> map = snapshot.getData();
                    // The full field map goes to refreshMarketplace, which parses the four stock
                    // counts.
                    refreshMarketplace(map);
                } else {
                    Log.d(TAG, "Marketplace data is null.");
                }
            }
        });
    }

    /**
     * Parses the four stock counts from a marketplace snapshot, then has getMarketplaceValues
     * fetch the document again and recompute rates. Values go through toString and Long.parseLong,
     * so a missing field throws NullPointerException and a non-integer value such as 12.5 throws
     * NumberFormatException.
     */
    private void refreshMarketplace(Map<String, Object> map) {
        marketplaceFood = Long.parseLong(map.get("Food").toString());
        marketplaceWood = Long.parseLong(map.get("Wood").toString());
        marketplaceIron = Long.parseLong(map.get("Iron").toString());
        marketplaceGold = Long.parseLong(map.get("Gold").toString());
        // The fetch overwrites these four fields again when it completes, and it is that fetch
        // which updates the rates, the labels and the fragments.
        getMarketplaceValues();
    }

    /**
     * Closes any open popup so it does not stay attached to a window the user has left.
     */
    protected void onPause() {
        super.onPause();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Besides closing the popup, cancels pending navigation retries and shuts the scheduler down,
     * since nothing should navigate from a screen that is no longer visible.
     */
    protected void onStop() {
        super.onStop();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        prepForNewIntent();
    }

    /**
     * Coming back to a stopped instance does not resume trading: pending work is cleared and the
     * player is routed to the game screen.
     */
    protected void onRestart() {
        super.onRestart();
        prepForNewIntent();
        openGameScreen();
    }

    /**
     * Cancels each pending delayed task, empties the map and shuts the executor down.
     * cancel(false) lets a task that has already started finish rather than interrupting it. After
     * shutdown the executor rejects new schedules, which is why delayedOpenIntent builds a fresh
     * one when it finds this one shut. Repeated calls have no further effect, since the map is
     * empty and shutting down a shut executor does nothing.
     */
    public void prepForNewIntent() {
        for (Map.Entry<Object, ScheduledFuture<?>> entry : scheduledFutures.entrySet()) {
            ScheduledFuture<?> scheduledFuture = entry.getValue();
            scheduledFuture.cancel(false);
        }
        scheduledFutures.clear();
        // Queued work that was not cancelled above would still run after shutdown, but the loop
        // has already cancelled every mapped entry.
        executor.shutdown();
    }

    protected void onResume() {
        super.onResume();
    }

    /**
     * Same top-bar refresh as onCreate, run after each General snapshot; the views are looked up
     * again on each call instead of being kept in fields.
     */
    private void refreshGameScreenData() {
        // init game screen top bar stats
        TextView player_castles_view = findViewById(R.id.textview_castles);
        TextView player_land_view = findViewById(R.id.textview_land);
        TextView player_population_view = findViewById(R.id.textview_population);
        TextView player_kingdom_strength_view = findViewById(R.id.textview_kingdom_strength);
        TextView player_gold_view = findViewById(R.id.player_gold);
        TextView player_wood_view = findViewById(R.id.player_wood);
        TextView player_iron_view = findViewById(R.id.player_iron);
        TextView player_food_view = findViewById(R.id.player_food);
        // As in onCreate, a failure reading the static player objects is taken as an unready
        // player and routes to the game screen.
        try {
            updateTopBar(player_castles_view, player_land_view, player_population_view, player_kingdom_strength_view, player_gold_view, player_wood_view, player_iron_view, player_food_view);
        } catch (Exception e) {
            prepForNewIntent();
            openGameScreen();
        }
    }

    /**
     * Navigates to GameScreen and finishes this activity, but only when waitingFirestoreReply is
     * zero. Otherwise it creates a delayedOpenIntent, whose constructor schedules a return to this
     * method after 500 ms, and that repeats until the counter reaches zero.
     */
    public void openGameScreen() {
        // Pending scheduled work is cleared before leaving, so no retry fires after the new screen
        // opens.
        if (waitingFirestoreReply == 0) {
            prepForNewIntent();
            Intent openGameScreen = new Intent(this, GameScreen.class);
            startActivity(openGameScreen);
            finish();
        } else {
            // retry after half a second
            delayedOpenIntent task = new delayedOpenIntent("gamescreen");
        }
    }

    /**
     * Runnable that schedules itself 500 ms ahead as soon as it is built and, when it fires,
     * dispatches on branch. "gamescreen" is the only branch with a case, so any other value does
     * nothing when the task runs. Creating the object is enough to schedule it; the caller does
     * not need to keep the reference.
     */
    public class delayedOpenIntent implements Runnable {
        String branch;
        public delayedOpenIntent(@NonNull String branch) {
            this.branch = branch;
            // prepForNewIntent may have shut the executor down, and scheduling on a shut executor
            // throws RejectedExecutionException, so a new single-thread executor with the same
            // cancel policy is made first.
            if (executor.isShutdown()) {
                executor = new ScheduledThreadPoolExecutor(1);
                executor.setRemoveOnCancelPolicy(true);
            }
            // Delay of 500 ms between retries; for example, a counter that stays non-zero for 1.2
            // s leads to three scheduled attempts.
            ScheduledFuture<?> scheduledFuture = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            // Keyed by this runnable so run can remove exactly its own entry and prepForNewIntent
            // can cancel it.
            scheduledFutures.put(this, scheduledFuture);
        }

        @Override
        public void run() {
            // Removed before prepForNewIntent walks the map and clears it, so the running task
            // does not try to cancel itself.
            scheduledFutures.remove(this);
            switch (branch) {
                case "gamescreen": {
                    // Runs on the executor's thread, not the main thread. prepForNewIntent shuts
                    // that executor down, and if openGameScreen has to wait again, the next
                    // delayedOpenIntent builds a new executor in its constructor.
                    prepForNewIntent();
                    openGameScreen();
                    break;
                }
            }
        }
    }

    /**
     * Reads <round>/Marketplace once. On a successful read of an existing document it stores the
     * four stock counts, derives a buying and a selling rate for each resource from its current
     * stock, its initial stock and the marketplace gold, then calls updateExchangeRates. A failed
     * read or a missing document leaves the earlier values and display as they were.
     */
    public void getMarketplaceValues() {
        db.collection(RoundTimeController.getCurrentRound()).document("Marketplace").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                // An unsuccessful task is dropped without logging; the marketplace listener's next
                // event calls this method again.
                if (task.isSuccessful()) {
                    DocumentSnapshot marketplaceDocument = task.getResult();
                    if (marketplaceDocument.exists()) {
                        // getLong returns a Long that is unboxed into the primitive field, so a
                        // document missing one of these fields throws NullPointerException inside
                        // this callback.
                        marketplaceGold = marketplaceDocument.getLong("Gold");
                        marketplaceFood = marketplaceDocument.getLong("Food");
                        marketplaceWood = marketplaceDocument.getLong("Wood");
                        marketplaceIron = marketplaceDocument.getLong("Iron");
                        // Each rate pair takes the current stock of one resource, its starting
                        // stock from MarketplaceController and the marketplace gold; food uses
                        // getInitialMarketplaceFood, wood and iron their own initial values.
                        foodExchangeRateBuying = MarketplaceController.adjustExchangeRateBuying(marketplaceFood, MarketplaceController.getInitialMarketplaceFood(), marketplaceGold);
                        foodExchangeRateSelling = MarketplaceController.adjustExchangeRateSelling(marketplaceFood, MarketplaceController.getInitialMarketplaceFood(), marketplaceGold);
                        woodExchangeRateBuying = MarketplaceController.adjustExchangeRateBuying(marketplaceWood, MarketplaceController.getInitialMarketplaceWood(), marketplaceGold);
                        woodExchangeRateSelling = MarketplaceController.adjustExchangeRateSelling(marketplaceWood, MarketplaceController.getInitialMarketplaceWood(), marketplaceGold);
                        ironExchangeRateBuying = MarketplaceController.adjustExchangeRateBuying(marketplaceIron, MarketplaceController.getInitialMarketplaceIron(), marketplaceGold);
                        ironExchangeRateSelling = MarketplaceController.adjustExchangeRateSelling(marketplaceIron, MarketplaceController.getInitialMarketplaceIron(), marketplaceGold);
                        // Called only after all six rates are set, so the labels and the
                        // fragments' button gates all use one consistent set of rates.
                        updateExchangeRates();
                    }
                }
            }
        });
    }

    /**
     * Maps pager positions to the three market fragments: 0 is food, 1 wood, 2 iron, and any other
     * position falls back to a new food fragment. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only
     * the visible page reach the resumed state, while the other kept pages stay started.
     */
    public static class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Number of pages the pager may show; it comes from the tab count, so positions 0 to
         * numOfTabs minus one are requested.
         */
        private int numOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            // The behaviour flag changes lifecycle only, not which fragments exist; retention is
            // set by the pager's offscreen limit.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.numOfTabs = NumOfTabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch(position) {
                case 0: return new FoodMarketFragment();
                case 1: return new WoodMarketFragment();
                case 2: return new IronMarketFragment();
                default: return new FoodMarketFragment();
            }
        }

        @Override
        public int getCount() {
            return numOfTabs;
        }
    }

    /**
     * Wood tab. It shows wood rates and holds four buy and four sell buttons for 100 to 100000
     * wood, and it runs each trade against the player's General document and the round's
     * Marketplace document. Buttons keyed "buy" give the player's wood to the marketplace for
     * gold, and those keyed "sell" take gold for marketplace wood. checkWood and checkGold grey
     * out amounts the player cannot cover. waitingforfirestore counts Firestore writes still in
     * flight and refuses new trades until it is back at zero.
     */
    public static class WoodMarketFragment extends Fragment {
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;

        /**
         * Raised once per write, two per trade, and lowered by each write's completion listener
         * whether the write succeeded or failed, so it returns to zero after both finish.
         */
        private int waitingforfirestore = 0;

        public WoodMarketFragment() {
            // Required empty public constructor
        }

        /**
         * Packs the two strings into the arguments bundle, which the framework restores when it
         * recreates the fragment; onCreate reads them back into the fields.
         */
        public static WoodMarketFragment newInstance(String param1, String param2) {
            WoodMarketFragment fragment = new WoodMarketFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Rate labels inside the tab, filled by setEdits with the fee-adjusted rates.
         */
        private TextView purchaseWoodEdit;
        private TextView sellWoodEdit;

        /**
         * Buttons named by wood amount; the buy ones are gated by wood held and the sell ones by
         * gold held.
         */
        private ImageView buywood_100000;
        private ImageView buywood_10000;
        private ImageView buywood_1000;
        private ImageView buywood_100;
        private ImageView sellwood_100000;
        private ImageView sellwood_10000;
        private ImageView sellwood_1000;
        private ImageView sellwood_100;

        /**
         * Fragments built by PagerAdapter get no arguments, so in that path the two parameter
         * fields stay null.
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
         * Inflates the wood layout, finds the two rate labels and eight buttons, starts every
         * button greyed out and unclickable, and attaches one listener per button that passes a
         * key such as "buy1000" to clickReceiver. It ends by running both gate checks with zero
         * holdings, using whatever rates are cached at that moment.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View woodView = inflater.inflate(R.layout.fragment_marketplace_wood, container, false);
            purchaseWoodEdit = woodView.findViewById(R.id.purchaseWoodEdit);
            sellWoodEdit = woodView.findViewById(R.id.sellWoodEdit);
            buywood_100 = woodView.findViewById(R.id.buyWood_100);
            buywood_1000 = woodView.findViewById(R.id.buyWood_1000);
            buywood_10000 = woodView.findViewById(R.id.buyWood_10000);
            buywood_100000 = woodView.findViewById(R.id.buyWood_100000);
            sellwood_100 = woodView.findViewById(R.id.sellWood_100);
            sellwood_1000 = woodView.findViewById(R.id.sellWood_1000);
            sellwood_10000 = woodView.findViewById(R.id.sellWood_10000);
            sellwood_100000 = woodView.findViewById(R.id.sellWood_100000);
            buywood_100.setClickable(false);
            buywood_100.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            buywood_1000.setClickable(false);
            buywood_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            buywood_10000.setClickable(false);
            buywood_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            buywood_100000.setClickable(false);
            buywood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            sellwood_100.setClickable(false);
            sellwood_100.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            sellwood_1000.setClickable(false);
            sellwood_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            sellwood_10000.setClickable(false);
            sellwood_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            sellwood_100000.setClickable(false);
            sellwood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            // The key strings must match the case labels in clickReceiver exactly; a key without a
            // case does nothing when clicked.
            buywood_100.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("buy100", view);
                }
            });
            buywood_1000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("buy1000", view);
                }
            });
            buywood_10000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("buy10000", view);
                }
            });
            buywood_100000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("buy100000", view);
                }
            });
            sellwood_100.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("sell100", view);
                }
            });
            sellwood_1000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("sell1000", view);
                }
            });
            sellwood_10000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("sell10000", view);
                }
            });
            sellwood_100000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("sell100000", view);
                }
            });
            // The listeners above made the buttons clickable again; nothing can be traded until
            // updateExchangeRates checks the holdings against the loaded rates.
            checkWood(0);
            checkGold(0);
            return woodView;
        }

        /**
         * Writes the fee-adjusted rates passed in by updateExchangeRates with three decimals, so a
         * rate of 0.4567 shows as "0.457 gold per wood".
         */
        private void setEdits(double buy, double sell) {
            DecimalFormat df = new DecimalFormat("#0.000");
            String ratesBuyingString = df.format(buy) + " gold per wood";
            purchaseWoodEdit.setText(ratesBuyingString);
            String ratesSellingString = df.format(sell) + " gold per wood";
            sellWoodEdit.setText(ratesSellingString);
        }

        /**
         * Shows a message anchored to the clicked view: time 0 keeps it for 5000 ms and any other
         * value for 10000 ms. The empty "X" action still closes the bar, since tapping a Snackbar
         * action dismisses it. The bar is then moved to the top of its parent, allows up to 15
         * text lines and centres its text.
         */
        public void snackBarMaker(String prompt, int time, View v) {
            Snackbar snackbar;
            if (time == 0) {
                snackbar = Snackbar.make(v, prompt, 5000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismisses when clicked
                    }
                });
            } else {
                snackbar = Snackbar.make(v, prompt, 10000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismisses when clicked
                    }
                });
            }
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setMaxLines(15);
            // Gravity is set through FrameLayout layout parameters, which moves the bar from its
            // default bottom position to the top.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackbarView.getLayoutParams();
            params.gravity = Gravity.TOP;
            snackbarView.setLayoutParams(params);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackbar.show();
        }

        /**
         * Runs one trade chosen by the key the button listener passes in. Every path first needs
         * waitingforfirestore at zero, then checks holdings, computes new absolute player totals
         * from the cached player objects, caps the incoming resource at the player's storage
         * maximum, writes the General document, moves the marketplace by increments and reports
         * the result. The cached player object is not changed here; the General snapshot listener
         * refreshes it once the write arrives.
         */
        public void clickReceiver(String listener, View v) {
            long newGold;
            long newWood;
            long exchangeGold;
            long marketplaceGoldBefore;
            switch (listener) {
                // "buy" is the marketplace buying: the player gives 100 wood and receives gold at
                // the buying rate.
                case "buy100":
                    if (waitingforfirestore == 0) {
                        // Gold paid for 100 wood after the buying fee, truncated toward zero; with
                        // a fee-adjusted rate of 0.5 this is 50.
                        exchangeGold = (long) (100 * MarketplaceController.applyBankBuyingFee(woodExchangeRateBuying));
                        // The player must hold at least 100 wood; equal amounts pass, so exactly
                        // 100 is enough.
                        if (checkTransaction(this_player.player_resources_obj.player_wood, 100)) {
                            // Absolute totals from cached values: 1000 gold and 500 wood become
                            // 1050 gold and 400 wood in the example above.
                            newGold = PlayerAccount.player_resources_obj.player_gold + exchangeGold;
                            newWood = PlayerAccount.player_resources_obj.player_wood - 100;
                            // Caps the new gold at ResourcesController.checkGoldMaximum for the
                            // player's castles, vault count and land; with a cap of 1040 the 1050
                            // above is written as 1040.
                            final long cappedGold = newGold > ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newGold;
                            // Counted before the write is issued, so a second click during the
                            // request gets the "Another transaction" message.
                            waitingforfirestore++;
                            // Absolute values are written, not increments, so they reflect the
                            // cached state at the moment of the click.
                            userPlayerRef.document("General").update(
                                    "Wood", newWood,
                                    "Gold", cappedGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                // Runs on success and failure alike, so the trade lock is released
                                // either way; the task's outcome is not inspected.
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            // Snapshot of cached marketplace gold, so the same amount can be sent
                            // as an increment and shown to the player.
                            marketplaceGoldBefore = marketplaceGold;
                            // Reuses exchangeGold as marketplace gold after paying out: with 5000
                            // before and 50 paid it becomes 4950.
                            exchangeGold = marketplaceGoldBefore - exchangeGold;
                            waitingforfirestore++;
                            // Server-side increments change the shared stock without reading it
                            // first: +100 wood and 4950 - 5000 = -50 gold, applied together in one
                            // update.
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Wood", FieldValue.increment(100), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            // before - exchangeGold recovers the 50 gold from the example for the
                            // message.
                            snackBarMaker("Sold 100 wood to Strife Marketplace and received " + (marketplaceGoldBefore - exchangeGold) + " gold.", 0, v);
                            // Only the wood buttons are re-gated here; the gold-gated sell buttons
                            // wait for updateExchangeRates, which the marketplace update triggers
                            // through the activity's marketplace listener.
                            checkWood(newWood);
                        } else {
                            // Reached when the player holds fewer than 100 wood.
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        // Shown while either write of an earlier trade is still pending.
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // "sell" is the marketplace selling: the player pays gold and receives 100 wood
                // from the marketplace stock.
                case "sell100":
                    if (waitingforfirestore == 0) {
                        // Cost of 100 wood after the selling fee, truncated; a fee-adjusted rate
                        // of 0.75 gives 75.
                        exchangeGold = (long) (100 * MarketplaceController.applyBankSellingFee(woodExchangeRateSelling));
                        // Needs gold for the cost and at least 100 wood in the cached marketplace
                        // stock; the cost is narrowed to int to match checkTransaction's
                        // parameter.
                        if (checkTransaction(this_player.player_resources_obj.player_gold, (int) exchangeGold) && checkTransaction(marketplaceWood, 100)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold - exchangeGold;
                            newWood = PlayerAccount.player_resources_obj.player_wood + 100;
                            // Wood is capped at checkIronWoodMaximum, the same limit used for
                            // iron; with a cap of 2000 and 1950 held, 1950 + 100 is written as
                            // 2000.
                            final long cappedWood = newWood > ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newWood;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Wood", cappedWood,
                                    "Gold", newGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            // exchangeGold becomes marketplace gold after being paid: 5000 + 75 =
                            // 5075, so the increment below is +75.
                            exchangeGold = marketplaceGoldBefore + exchangeGold;
                            waitingforfirestore++;
                            // The marketplace loses 100 wood and gains 75 gold in one update.
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Wood", FieldValue.increment(-100), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            // exchangeGold - before gives back the 75 gold charged in the example.
                            snackBarMaker("Purchased 100 wood from Strife Marketplace with " + (exchangeGold - marketplaceGoldBefore) + " gold.", 0, v);
                            // Re-gates the sell buttons against the gold left after paying.
                            checkGold(newGold);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as buy100 for 1000 wood; at a fee-adjusted rate of 0.5 the payout is
                // 500 gold.
                case "buy1000":
                    if (waitingforfirestore == 0) {
                        // The fee is applied to the per-unit rate before multiplying, so the
                        // payout scales linearly with the amount.
                        exchangeGold = (long) (1000 * MarketplaceController.applyBankBuyingFee(woodExchangeRateBuying));
                        if (checkTransaction(this_player.player_resources_obj.player_wood, 1000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold + exchangeGold;
                            newWood = PlayerAccount.player_resources_obj.player_wood - 1000;
                            final long cappedGold = newGold > ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newGold;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Wood", newWood,
                                    "Gold", cappedGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore - exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Wood", FieldValue.increment(1000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Sold 1000 wood to Strife Marketplace and received " + (marketplaceGoldBefore - exchangeGold) + " gold.", 0, v);
                            checkWood(newWood);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as sell100 for 1000 wood; at 0.75 the cost is 750 gold and the
                // marketplace needs at least 1000 wood.
                case "sell1000":
                    if (waitingforfirestore == 0) {
                        // Truncation happens after multiplying, so larger amounts lose at most one
                        // gold to rounding, just like small ones.
                        exchangeGold = (long) (1000 * MarketplaceController.applyBankSellingFee(woodExchangeRateSelling));
                        if (checkTransaction(this_player.player_resources_obj.player_gold, (int) exchangeGold) && checkTransaction(marketplaceWood, 1000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold - exchangeGold;
                            newWood = PlayerAccount.player_resources_obj.player_wood + 1000;
                            final long cappedWood = newWood > ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newWood;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Wood", cappedWood,
                                    "Gold", newGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore + exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Wood", FieldValue.increment(-1000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Purchased 1000 wood from Strife Marketplace with " + (exchangeGold - marketplaceGoldBefore) + " gold.", 0, v);
                            checkGold(newGold);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as buy100 for 10000 wood; at 0.5 the player receives 5000 gold before
                // the gold cap is applied.
                case "buy10000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (10000 * MarketplaceController.applyBankBuyingFee(woodExchangeRateBuying));
                        if (checkTransaction(this_player.player_resources_obj.player_wood, 10000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold + exchangeGold;
                            newWood = PlayerAccount.player_resources_obj.player_wood - 10000;
                            final long cappedGold = newGold > ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newGold;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Wood", newWood,
                                    "Gold", cappedGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore - exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Wood", FieldValue.increment(10000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Sold 10000 wood to Strife Marketplace and received " + (marketplaceGoldBefore - exchangeGold) + " gold.", 0, v);
                            checkWood(newWood);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as sell100 for 10000 wood; at 0.75 the player pays 7500 gold.
                case "sell10000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (10000 * MarketplaceController.applyBankSellingFee(woodExchangeRateSelling));
                        if (checkTransaction(this_player.player_resources_obj.player_gold, (int) exchangeGold) && checkTransaction(marketplaceWood, 10000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold - exchangeGold;
                            newWood = PlayerAccount.player_resources_obj.player_wood + 10000;
                            final long cappedWood = newWood > ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newWood;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Wood", cappedWood,
                                    "Gold", newGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore + exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Wood", FieldValue.increment(-10000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Purchased 10000 wood from Strife Marketplace with " + (exchangeGold - marketplaceGoldBefore) + " gold.", 0, v);
                            checkGold(newGold);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as buy100 for 100000 wood; at 0.5 the payout is 50000 gold, still
                // capped by checkGoldMaximum.
                case "buy100000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (100000 * MarketplaceController.applyBankBuyingFee(woodExchangeRateBuying));
                        if (checkTransaction(this_player.player_resources_obj.player_wood, 100000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold + exchangeGold;
                            newWood = PlayerAccount.player_resources_obj.player_wood - 100000;
                            final long cappedGold = newGold > ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newGold;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Wood", newWood,
                                    "Gold", cappedGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore - exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Wood", FieldValue.increment(100000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Sold 100000 wood to Strife Marketplace and received " + (marketplaceGoldBefore - exchangeGold) + " gold.", 0, v);
                            checkWood(newWood);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as sell100 for 100000 wood; at 0.75 the cost is 75000 gold and the
                // cached stock must hold 100000 wood.
                case "sell100000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (100000 * MarketplaceController.applyBankSellingFee(woodExchangeRateSelling));
                        if (checkTransaction(this_player.player_resources_obj.player_gold, (int) exchangeGold) && checkTransaction(marketplaceWood, 100000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold - exchangeGold;
                            newWood = PlayerAccount.player_resources_obj.player_wood + 100000;
                            final long cappedWood = newWood > ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newWood;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Wood", cappedWood,
                                    "Gold", newGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore + exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Wood", FieldValue.increment(-100000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Purchased 100000 wood from Strife Marketplace with " + (exchangeGold - marketplaceGoldBefore) + " gold.", 0, v);
                            checkGold(newGold);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
            }
        }

        /**
         * Enables each buy button whose amount the wood held covers and greys the rest. The tiers
         * are cumulative, so 2500 wood opens 100 and 1000 while 10000 and 100000 stay grey.
         * Negative values land in the first branch, like zero.
         */
        private void checkWood(long wood) {
            if (wood < 100) {
                buywood_100.setClickable(false);
                buywood_100.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buywood_1000.setClickable(false);
                buywood_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buywood_10000.setClickable(false);
                buywood_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buywood_100000.setClickable(false);
                buywood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (wood < 1000) {
                buywood_100.setClickable(true);
                buywood_100.clearColorFilter();
                buywood_1000.setClickable(false);
                buywood_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buywood_10000.setClickable(false);
                buywood_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buywood_100000.setClickable(false);
                buywood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (wood < 10000) {
                buywood_100.setClickable(true);
                buywood_100.clearColorFilter();
                buywood_1000.setClickable(true);
                buywood_1000.clearColorFilter();
                buywood_10000.setClickable(false);
                buywood_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buywood_100000.setClickable(false);
                buywood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (wood < 100000) {
                buywood_100.setClickable(true);
                buywood_100.clearColorFilter();
                buywood_1000.setClickable(true);
                buywood_1000.clearColorFilter();
                buywood_10000.setClickable(true);
                buywood_10000.clearColorFilter();
                buywood_100000.setClickable(false);
                buywood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else {
                buywood_100.setClickable(true);
                buywood_100.clearColorFilter();
                buywood_1000.setClickable(true);
                buywood_1000.clearColorFilter();
                buywood_10000.setClickable(true);
                buywood_10000.clearColorFilter();
                buywood_100000.setClickable(true);
                buywood_100000.clearColorFilter();
            }
        }

        /**
         * Same tiering for the sell buttons, with thresholds equal to the fee-adjusted cost of
         * each amount at the current wood selling rate, so the gates move whenever the rate
         * changes. At 0.75 the costs are 75, 750, 7500 and 75000, and 800 gold opens only the 100
         * and 1000 buttons.
         */
        private void checkGold(long gold) {
            long cost100 = (long) (100 *  MarketplaceController.applyBankSellingFee(woodExchangeRateSelling));
            long cost1000 = (long) (1000 *  MarketplaceController.applyBankSellingFee(woodExchangeRateSelling));
            long cost10000 = (long) (10000 *  MarketplaceController.applyBankSellingFee(woodExchangeRateSelling));
            long cost100000 = (long) (100000 *  MarketplaceController.applyBankSellingFee(woodExchangeRateSelling));
            if (gold < cost100) {
                sellwood_100.setClickable(false);
                sellwood_100.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                sellwood_1000.setClickable(false);
                sellwood_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                sellwood_10000.setClickable(false);
                sellwood_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                sellwood_100000.setClickable(false);
                sellwood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (gold < cost1000) {
                sellwood_100.setClickable(true);
                sellwood_100.clearColorFilter();
                sellwood_1000.setClickable(false);
                sellwood_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                sellwood_10000.setClickable(false);
                sellwood_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                sellwood_100000.setClickable(false);
                sellwood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (gold < cost10000) {
                sellwood_100.setClickable(true);
                sellwood_100.clearColorFilter();
                sellwood_1000.setClickable(true);
                sellwood_1000.clearColorFilter();
                sellwood_10000.setClickable(false);
                sellwood_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                sellwood_100000.setClickable(false);
                sellwood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (gold < cost100000) {
                sellwood_100.setClickable(true);
                sellwood_100.clearColorFilter();
                sellwood_1000.setClickable(true);
                sellwood_1000.clearColorFilter();
                sellwood_10000.setClickable(true);
                sellwood_10000.clearColorFilter();
                sellwood_100000.setClickable(false);
                sellwood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else {
                sellwood_100.setClickable(true);
                sellwood_100.clearColorFilter();
                sellwood_1000.setClickable(true);
                sellwood_1000.clearColorFilter();
                sellwood_10000.setClickable(true);
                sellwood_10000.clearColorFilter();
                sellwood_100000.setClickable(true);
                sellwood_100000.clearColorFilter();
            }
        }

        /**
         * True when have is at least need; the long holding is compared with an int requirement
         * after widening.
         */
        private boolean checkTransaction(long have, int need) {
            return have >= need;
        }
    }

    /**
     * Iron tab, built like the wood tab: four buy and four sell buttons for 100 to 100000 iron,
     * the same two-write trade flow and the same waitingforfirestore lock. It uses the iron rates,
     * checks the cached marketplace iron before selling, and caps incoming iron with the same
     * checkIronWoodMaximum limit as wood.
     */
    public static class IronMarketFragment extends Fragment {
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;

        /**
         * In-flight write counter for this tab only; a pending wood trade does not block iron
         * trades.
         */
        private int waitingforfirestore = 0;

        public IronMarketFragment() {
            // Required empty public constructor
        }

        /**
         * Packs both strings into the arguments bundle so they survive recreation; the pager path
         * does not use this factory.
         */
        public static IronMarketFragment newInstance(String param1, String param2) {
            IronMarketFragment fragment = new IronMarketFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Labels that setEdits fills with the iron buying and selling rates.
         */
        private TextView purchaseIronEdit;
        private TextView sellIronEdit;

        /**
         * Buttons named by iron amount; checkIron gates the buy ones and checkGold the sell ones.
         */
        private ImageView buyiron_100000;
        private ImageView buyiron_10000;
        private ImageView buyiron_1000;
        private ImageView buyiron_100;
        private ImageView selliron_100000;
        private ImageView selliron_10000;
        private ImageView selliron_1000;
        private ImageView selliron_100;

        /**
         * Arguments are absent for pager-built instances, leaving both parameter fields null.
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
         * Inflates the iron layout and binds the labels and buttons, starts every button grey and
         * unclickable, attaches one listener per amount routing to clickReceiver, then gates both
         * rows with zero holdings at the cached rates.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View ironView = inflater.inflate(R.layout.fragment_marketplace_iron, container, false);
            purchaseIronEdit = ironView.findViewById(R.id.purchaseIronEdit);
            sellIronEdit = ironView.findViewById(R.id.sellIronEdit);
            buyiron_100 = ironView.findViewById(R.id.buyIron_100);
            buyiron_1000 = ironView.findViewById(R.id.buyIron_1000);
            buyiron_10000 = ironView.findViewById(R.id.buyIron_10000);
            buyiron_100000 = ironView.findViewById(R.id.buyIron_100000);
            selliron_100 = ironView.findViewById(R.id.sellIron_100);
            selliron_1000 = ironView.findViewById(R.id.sellIron_1000);
            selliron_10000 = ironView.findViewById(R.id.sellIron_10000);
            selliron_100000 = ironView.findViewById(R.id.sellIron_100000);
            buyiron_100.setClickable(false);
            buyiron_100.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            buyiron_1000.setClickable(false);
            buyiron_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            buyiron_10000.setClickable(false);
            buyiron_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            buyiron_100000.setClickable(false);
            buyiron_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            selliron_100.setClickable(false);
            selliron_100.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            selliron_1000.setClickable(false);
            selliron_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            selliron_10000.setClickable(false);
            selliron_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            selliron_100000.setClickable(false);
            selliron_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            buyiron_100.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("buy100", view);
                }
            });
            buyiron_1000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("buy1000", view);
                }
            });
            buyiron_10000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("buy10000", view);
                }
            });
            buyiron_100000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("buy100000", view);
                }
            });
            selliron_100.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("sell100", view);
                }
            });
            selliron_1000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("sell1000", view);
                }
            });
            selliron_10000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("sell10000", view);
                }
            });
            selliron_100000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("sell100000", view);
                }
            });
            // The listeners above made the buttons clickable again; nothing can be traded until
            // updateExchangeRates checks the holdings against the loaded rates.
            checkIron(0);
            checkGold(0);
            return ironView;
        }

        /**
         * Shows both fee-adjusted iron rates with three decimals; 1.25 becomes "1.250 gold per
         * iron".
         */
        private void setEdits(double buy, double sell) {
            DecimalFormat df = new DecimalFormat("#0.000");
            String ratesBuyingString = df.format(buy) + " gold per iron";
            purchaseIronEdit.setText(ratesBuyingString);
            String ratesSellingString = df.format(sell) + " gold per iron";
            sellIronEdit.setText(ratesSellingString);
        }

        /**
         * Message at the top of the parent: 5000 ms for time 0, otherwise 10000 ms, with up to 15
         * centred lines and an "X" action that closes it.
         */
        public void snackBarMaker(String prompt, int time, View v) {
            Snackbar snackbar;
            if (time == 0) {
                snackbar = Snackbar.make(v, prompt, 5000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismisses when clicked
                    }
                });
            } else {
                snackbar = Snackbar.make(v, prompt, 10000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismisses when clicked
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

        /**
         * Runs one iron trade for the given key, with the same order of checks and writes as the
         * wood tab: lock check, holdings check, absolute player totals with a cap, General update,
         * marketplace increments, then a message and a local re-gate.
         */
        public void clickReceiver(String listener, View v) {
            long newGold;
            long newIron;
            long exchangeGold;
            long marketplaceGoldBefore;
            switch (listener) {
                case "buy100":
                    if (waitingforfirestore == 0) {
                        // Payout for 100 iron after the buying fee; at a fee-adjusted rate of 1.25
                        // this is 125 gold.
                        exchangeGold = (long) (100 * MarketplaceController.applyBankBuyingFee(ironExchangeRateBuying));
                        // Only the player's iron is checked for this direction.
                        if (checkTransaction(this_player.player_resources_obj.player_iron, 100)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold + exchangeGold;
                            newIron = PlayerAccount.player_resources_obj.player_iron - 100;
                            // With 900 gold, 125 paid out and a cap of 1000, the written gold is
                            // 1000 instead of 1025.
                            final long cappedGold = newGold > ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newGold;
                            // The lock is taken before the request starts, so a quick second click
                            // is refused.
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Iron", newIron,
                                    "Gold", cappedGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                // Completion lowers the counter on success and on failure alike.
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            // With 5000 marketplace gold before, exchangeGold becomes 4875, and
                            // the increment below is 4875 - 5000 = -125.
                            exchangeGold = marketplaceGoldBefore - exchangeGold;
                            waitingforfirestore++;
                            // Adds 100 iron to the marketplace stock and removes the payout from
                            // its gold in one update.
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Iron", FieldValue.increment(100), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            // Reports the 125 gold from the example, recovered as before minus
                            // exchangeGold.
                            snackBarMaker("Sold 100 iron to Strife Marketplace and received " + (marketplaceGoldBefore - exchangeGold) + " gold.", 0, v);
                            // Re-gates the buy row with the iron left; the sell row is refreshed
                            // later by updateExchangeRates.
                            checkIron(newIron);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Player pays gold for 100 iron taken from the marketplace stock.
                case "sell100":
                    if (waitingforfirestore == 0) {
                        // Cost after the selling fee, truncated; a fee-adjusted rate of 1.5 gives
                        // 150 gold for 100 iron.
                        exchangeGold = (long) (100 * MarketplaceController.applyBankSellingFee(ironExchangeRateSelling));
                        // Both the player's gold and the cached marketplace iron must cover the
                        // trade.
                        if (checkTransaction(this_player.player_resources_obj.player_gold, (int) exchangeGold) && checkTransaction(marketplaceIron, 100)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold - exchangeGold;
                            newIron = PlayerAccount.player_resources_obj.player_iron + 100;
                            // Incoming iron is limited by checkIronWoodMaximum; with a cap of 3000
                            // and 2950 held, 3000 is written.
                            final long cappedIron = newIron > ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newIron;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Iron", cappedIron,
                                    "Gold", newGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            // 5000 + 150 = 5075 in the other direction's example becomes 5150
                            // here, giving an increment of +150.
                            exchangeGold = marketplaceGoldBefore + exchangeGold;
                            waitingforfirestore++;
                            // The marketplace loses 100 iron and gains the cost in gold in one
                            // update.
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Iron", FieldValue.increment(-100), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            // Reports the 150 gold charged, recovered as exchangeGold minus
                            // before.
                            snackBarMaker("Purchased 100 iron from Strife Marketplace with " + (exchangeGold - marketplaceGoldBefore) + " gold.", 0, v);
                            // Re-gates the sell row against the gold left after paying.
                            checkGold(newGold);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as buy100 for 1000 iron; at 1.25 the payout is 1250 gold before the
                // cap.
                case "buy1000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (1000 * MarketplaceController.applyBankBuyingFee(ironExchangeRateBuying));
                        if (checkTransaction(this_player.player_resources_obj.player_iron, 1000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold + exchangeGold;
                            newIron = PlayerAccount.player_resources_obj.player_iron - 1000;
                            final long cappedGold = newGold > ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newGold;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Iron", newIron,
                                    "Gold", cappedGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore - exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Iron", FieldValue.increment(1000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Sold 1000 iron to Strife Marketplace and received " + (marketplaceGoldBefore - exchangeGold) + " gold.", 0, v);
                            checkIron(newIron);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as sell100 for 1000 iron; at 1.5 the cost is 1500 gold and the cached
                // stock needs 1000 iron.
                case "sell1000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (1000 * MarketplaceController.applyBankSellingFee(ironExchangeRateSelling));
                        if (checkTransaction(this_player.player_resources_obj.player_gold, (int) exchangeGold) && checkTransaction(marketplaceIron, 1000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold - exchangeGold;
                            newIron = PlayerAccount.player_resources_obj.player_iron + 1000;
                            final long cappedIron = newIron > ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newIron;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Iron", cappedIron,
                                    "Gold", newGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore + exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Iron", FieldValue.increment(-1000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Purchased 1000 iron from Strife Marketplace with " + (exchangeGold - marketplaceGoldBefore) + " gold.", 0, v);
                            checkGold(newGold);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as buy100 for 10000 iron; at 1.25 the payout is 12500 gold.
                case "buy10000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (10000 * MarketplaceController.applyBankBuyingFee(ironExchangeRateBuying));
                        if (checkTransaction(this_player.player_resources_obj.player_iron, 10000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold + exchangeGold;
                            newIron = PlayerAccount.player_resources_obj.player_iron - 10000;
                            final long cappedGold = newGold > ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newGold;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Iron", newIron,
                                    "Gold", cappedGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore - exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Iron", FieldValue.increment(10000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Sold 10000 iron to Strife Marketplace and received " + (marketplaceGoldBefore - exchangeGold) + " gold.", 0, v);
                            checkIron(newIron);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as sell100 for 10000 iron; at 1.5 the player pays 15000 gold.
                case "sell10000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (10000 * MarketplaceController.applyBankSellingFee(ironExchangeRateSelling));
                        if (checkTransaction(this_player.player_resources_obj.player_gold, (int) exchangeGold) && checkTransaction(marketplaceIron, 10000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold - exchangeGold;
                            newIron = PlayerAccount.player_resources_obj.player_iron + 10000;
                            final long cappedIron = newIron > ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newIron;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Iron", cappedIron,
                                    "Gold", newGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore + exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Iron", FieldValue.increment(-10000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Purchased 10000 iron from Strife Marketplace with " + (exchangeGold - marketplaceGoldBefore) + " gold.", 0, v);
                            checkGold(newGold);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as buy100 for 100000 iron; at 1.25 the payout is 125000 gold before
                // the gold cap.
                case "buy100000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (100000 * MarketplaceController.applyBankBuyingFee(ironExchangeRateBuying));
                        if (checkTransaction(this_player.player_resources_obj.player_iron, 100000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold + exchangeGold;
                            newIron = PlayerAccount.player_resources_obj.player_iron - 100000;
                            final long cappedGold = newGold > ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newGold;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Iron", newIron,
                                    "Gold", cappedGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore - exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Iron", FieldValue.increment(100000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Sold 100000 iron to Strife Marketplace and received " + (marketplaceGoldBefore - exchangeGold) + " gold.", 0, v);
                            checkIron(newIron);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as sell100 for 100000 iron; at 1.5 the cost is 150000 gold.
                case "sell100000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (100000 * MarketplaceController.applyBankSellingFee(ironExchangeRateSelling));
                        if (checkTransaction(this_player.player_resources_obj.player_gold, (int) exchangeGold) && checkTransaction(marketplaceIron, 100000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold - exchangeGold;
                            newIron = PlayerAccount.player_resources_obj.player_iron + 100000;
                            final long cappedIron = newIron > ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkIronWoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newIron;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Iron", cappedIron,
                                    "Gold", newGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore + exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Iron", FieldValue.increment(-100000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Purchased 100000 iron from Strife Marketplace with " + (exchangeGold - marketplaceGoldBefore) + " gold.", 0, v);
                            checkGold(newGold);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
            }
        }

        /**
         * Cumulative gating of the buy row by iron held: 100, 1000, 10000 and 100000 are the
         * thresholds, so 15000 iron opens every button except 100000.
         */
        private void checkIron(long iron) {
            if (iron < 100) {
                buyiron_100.setClickable(false);
                buyiron_100.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buyiron_1000.setClickable(false);
                buyiron_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buyiron_10000.setClickable(false);
                buyiron_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buyiron_100000.setClickable(false);
                buyiron_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (iron < 1000) {
                buyiron_100.setClickable(true);
                buyiron_100.clearColorFilter();
                buyiron_1000.setClickable(false);
                buyiron_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buyiron_10000.setClickable(false);
                buyiron_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buyiron_100000.setClickable(false);
                buyiron_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (iron < 10000) {
                buyiron_100.setClickable(true);
                buyiron_100.clearColorFilter();
                buyiron_1000.setClickable(true);
                buyiron_1000.clearColorFilter();
                buyiron_10000.setClickable(false);
                buyiron_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buyiron_100000.setClickable(false);
                buyiron_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (iron < 100000) {
                buyiron_100.setClickable(true);
                buyiron_100.clearColorFilter();
                buyiron_1000.setClickable(true);
                buyiron_1000.clearColorFilter();
                buyiron_10000.setClickable(true);
                buyiron_10000.clearColorFilter();
                buyiron_100000.setClickable(false);
                buyiron_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else {
                buyiron_100.setClickable(true);
                buyiron_100.clearColorFilter();
                buyiron_1000.setClickable(true);
                buyiron_1000.clearColorFilter();
                buyiron_10000.setClickable(true);
                buyiron_10000.clearColorFilter();
                buyiron_100000.setClickable(true);
                buyiron_100000.clearColorFilter();
            }
        }

        /**
         * Gates the sell row by gold against the fee-adjusted cost of each iron amount; at 1.5 the
         * costs are 150, 1500, 15000 and 150000, so 2000 gold opens the 100 and 1000 buttons.
         */
        private void checkGold(long gold) {
            long cost100 = (long) (100 *  MarketplaceController.applyBankSellingFee(ironExchangeRateSelling));
            long cost1000 = (long) (1000 *  MarketplaceController.applyBankSellingFee(ironExchangeRateSelling));
            long cost10000 = (long) (10000 *  MarketplaceController.applyBankSellingFee(ironExchangeRateSelling));
            long cost100000 = (long) (100000 *  MarketplaceController.applyBankSellingFee(ironExchangeRateSelling));
            if (gold < cost100) {
                selliron_100.setClickable(false);
                selliron_100.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                selliron_1000.setClickable(false);
                selliron_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                selliron_10000.setClickable(false);
                selliron_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                selliron_100000.setClickable(false);
                selliron_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (gold < cost1000) {
                selliron_100.setClickable(true);
                selliron_100.clearColorFilter();
                selliron_1000.setClickable(false);
                selliron_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                selliron_10000.setClickable(false);
                selliron_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                selliron_100000.setClickable(false);
                selliron_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (gold < cost10000) {
                selliron_100.setClickable(true);
                selliron_100.clearColorFilter();
                selliron_1000.setClickable(true);
                selliron_1000.clearColorFilter();
                selliron_10000.setClickable(false);
                selliron_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                selliron_100000.setClickable(false);
                selliron_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (gold < cost100000) {
                selliron_100.setClickable(true);
                selliron_100.clearColorFilter();
                selliron_1000.setClickable(true);
                selliron_1000.clearColorFilter();
                selliron_10000.setClickable(true);
                selliron_10000.clearColorFilter();
                selliron_100000.setClickable(false);
                selliron_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else {
                selliron_100.setClickable(true);
                selliron_100.clearColorFilter();
                selliron_1000.setClickable(true);
                selliron_1000.clearColorFilter();
                selliron_10000.setClickable(true);
                selliron_10000.clearColorFilter();
                selliron_100000.setClickable(true);
                selliron_100000.clearColorFilter();
            }
        }

        /**
         * True when have is at least need, so an exact balance is accepted.
         */
        private boolean checkTransaction(long have, int need) {
            return have >= need;
        }
    }


    /**
     * Food tab, built like the wood and iron tabs but with amounts of 1000, 10000, 100000 and
     * 1000000 food. It prices through the Food fee variants of MarketplaceController and caps
     * incoming food with checkFoodMaximum. Trades follow the same two-write flow under this tab's
     * own waitingforfirestore lock.
     */
    public static class FoodMarketFragment extends Fragment {
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;

        /**
         * Counter of pending Firestore writes for food trades; two per trade, each lowered on
         * completion.
         */
        private int waitingforfirestore = 0;

        public FoodMarketFragment() {
            // Required empty public constructor
        }

        /**
         * Stores both strings in the arguments bundle; onCreate restores them when present.
         */
        public static FoodMarketFragment newInstance(String param1, String param2) {
            FoodMarketFragment fragment = new FoodMarketFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        private TextView purchaseFoodEdit;
        private TextView sellFoodEdit;

        private ImageView buyfood_100000;
        private ImageView buyfood_10000;
        private ImageView buyfood_1000;
        /**
         * The 1m buttons carry the 1000000-food trades.
         */
        private ImageView buyfood_1m;
        private ImageView sellfood_100000;
        private ImageView sellfood_10000;
        private ImageView sellfood_1000;
        private ImageView sellfood_1m;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Pager-built food fragments carry no arguments, so these fields stay null there.
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }
        /**
         * Inflates the food layout and binds the labels and eight buttons, greys all of them,
         * attaches the listeners with keys "buy1000" to "buy1m" and "sell1000" to "sell1m", then
         * gates both rows with zero holdings.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View foodView = inflater.inflate(R.layout.fragment_marketplace_food, container, false);
            purchaseFoodEdit = foodView.findViewById(R.id.purchaseFoodEdit);
            sellFoodEdit = foodView.findViewById(R.id.sellFoodEdit);
            buyfood_1m = foodView.findViewById(R.id.buyfood_1m);
            buyfood_1000 = foodView.findViewById(R.id.buyfood_1000);
            buyfood_10000 = foodView.findViewById(R.id.buyfood_10000);
            buyfood_100000 = foodView.findViewById(R.id.buyfood_100000);
            sellfood_1m = foodView.findViewById(R.id.sellfood_1m);
            sellfood_1000 = foodView.findViewById(R.id.sellfood_1000);
            sellfood_10000 = foodView.findViewById(R.id.sellfood_10000);
            sellfood_100000 = foodView.findViewById(R.id.sellfood_100000);
            buyfood_1m.setClickable(false);
            buyfood_1m.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            buyfood_1000.setClickable(false);
            buyfood_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            buyfood_10000.setClickable(false);
            buyfood_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            buyfood_100000.setClickable(false);
            buyfood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            sellfood_1m.setClickable(false);
            sellfood_1m.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            sellfood_1000.setClickable(false);
            sellfood_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            sellfood_10000.setClickable(false);
            sellfood_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            sellfood_100000.setClickable(false);
            sellfood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            // Key "buy1m" selects the 1000000-food case in clickReceiver.
            buyfood_1m.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("buy1m", view);
                }
            });
            buyfood_1000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("buy1000", view);
                }
            });
            buyfood_10000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("buy10000", view);
                }
            });
            buyfood_100000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("buy100000", view);
                }
            });
            sellfood_1m.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("sell1m", view);
                }
            });
            sellfood_1000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("sell1000", view);
                }
            });
            sellfood_10000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("sell10000", view);
                }
            });
            sellfood_100000.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    clickReceiver("sell100000", view);
                }
            });
            // The listeners above made the buttons clickable again; nothing can be traded until
            // updateExchangeRates checks the holdings against the loaded rates.
            checkFood(0);
            checkGold(0);
            return foodView;
        }

        /**
         * Shows both fee-adjusted food rates with three decimals; 0.0125 becomes "0.013 gold per
         * food" under DecimalFormat's default half-even rounding.
         */
        private void setEdits(double buy, double sell) {
            DecimalFormat df = new DecimalFormat("#0.000");
            String ratesBuyingString = df.format(buy) + " gold per food";
            purchaseFoodEdit.setText(ratesBuyingString);
            String ratesSellingString = df.format(sell) + " gold per food";
            sellFoodEdit.setText(ratesSellingString);
        }

        /**
         * Top-anchored message, 5000 ms for time 0 and 10000 ms otherwise, with up to 15 centred
         * lines and a closing "X" action.
         */
        public void snackBarMaker(String prompt, int time, View v) {
            Snackbar snackbar;
            if (time == 0) {
                snackbar = Snackbar.make(v, prompt, 5000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismisses when clicked
                    }
                });
            } else {
                snackbar = Snackbar.make(v, prompt, 10000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismisses when clicked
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

        /**
         * Runs one food trade for the given key, in the same order as the other tabs: lock,
         * holdings, capped absolute player totals written to General, marketplace increments,
         * message and local re-gate.
         */
        public void clickReceiver(String listener, View v) {
            long newGold;
            long newFood;
            long exchangeGold;
            long marketplaceGoldBefore;
            switch (listener) {
                // The player gives 1000000 food to the marketplace for gold.
                case "buy1m":
                    if (waitingforfirestore == 0) {
                        // Uses the Food buying-fee variant; at a fee-adjusted rate of 0.5 the
                        // payout is 500000 gold.
                        exchangeGold = (long) (1000000 * MarketplaceController.applyBankBuyingFeeFood(foodExchangeRateBuying));
                        // The player must hold at least 1000000 food.
                        if (checkTransaction(this_player.player_resources_obj.player_food, 1000000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold + exchangeGold;
                            newFood = PlayerAccount.player_resources_obj.player_food - 1000000;
                            // Gold is capped by checkGoldMaximum just as in the wood and iron
                            // tabs.
                            final long cappedGold = newGold > ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newGold;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Food", newFood,
                                    "Gold", cappedGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            // With 800000 marketplace gold before, exchangeGold becomes 300000, so
                            // the increment below is -500000.
                            exchangeGold = marketplaceGoldBefore - exchangeGold;
                            waitingforfirestore++;
                            // The marketplace gains 1000000 food and loses the payout in gold in
                            // one update.
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Food", FieldValue.increment(1000000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            // Reports the 500000 gold from the example.
                            snackBarMaker("Sold 1000000 food to Strife Marketplace and received " + (marketplaceGoldBefore - exchangeGold) + " gold.", 0, v);
                            // Re-gates the buy row against the food left after the trade.
                            checkFood(newFood);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // The player pays gold for 1000000 food from the marketplace stock.
                case "sell1m":
                    if (waitingforfirestore == 0) {
                        // Uses the Food selling-fee variant; at 0.75 the cost is 750000 gold.
                        exchangeGold = (long) (1000000 * MarketplaceController.applyBankSellingFeeFood(foodExchangeRateSelling));
                        // The cached marketplace food must hold at least 1000000, and the player's
                        // gold must cover the cost.
                        if (checkTransaction(this_player.player_resources_obj.player_gold, (int) exchangeGold) && checkTransaction(marketplaceFood, 1000000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold - exchangeGold;
                            newFood = PlayerAccount.player_resources_obj.player_food + 1000000;
                            // Incoming food is capped by checkFoodMaximum for the player's
                            // castles, vault count and land.
                            final long cappedFood = newFood > ResourcesController.checkFoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkFoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newFood;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Food", cappedFood,
                                    "Gold", newGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            // With 800000 before, exchangeGold becomes 1550000, giving a +750000
                            // increment.
                            exchangeGold = marketplaceGoldBefore + exchangeGold;
                            waitingforfirestore++;
                            // The marketplace loses 1000000 food and gains the cost in one update.
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Food", FieldValue.increment(-1000000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            // Reports the 750000 gold charged.
                            snackBarMaker("Purchased 1000000 food from Strife Marketplace with " + (exchangeGold - marketplaceGoldBefore) + " gold.", 0, v);
                            checkGold(newGold);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as buy1m for 1000 food; at 0.5 the payout is 500 gold.
                case "buy1000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (1000 * MarketplaceController.applyBankBuyingFeeFood(foodExchangeRateBuying));
                        if (checkTransaction(this_player.player_resources_obj.player_food, 1000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold + exchangeGold;
                            newFood = PlayerAccount.player_resources_obj.player_food - 1000;
                            final long cappedGold = newGold > ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newGold;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Food", newFood,
                                    "Gold", cappedGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore - exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Food", FieldValue.increment(1000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Sold 1000 food to Strife Marketplace and received " + (marketplaceGoldBefore - exchangeGold) + " gold.", 0, v);
                            checkFood(newFood);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as sell1m for 1000 food; at 0.75 the cost is 750 gold.
                case "sell1000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (1000 * MarketplaceController.applyBankSellingFeeFood(foodExchangeRateSelling));
                        if (checkTransaction(this_player.player_resources_obj.player_gold, (int) exchangeGold) && checkTransaction(marketplaceFood, 1000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold - exchangeGold;
                            newFood = PlayerAccount.player_resources_obj.player_food + 1000;
                            final long cappedFood = newFood > ResourcesController.checkFoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkFoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newFood;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Food", cappedFood,
                                    "Gold", newGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore + exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Food", FieldValue.increment(-1000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Purchased 1000 food from Strife Marketplace with " + (exchangeGold - marketplaceGoldBefore) + " gold.", 0, v);
                            checkGold(newGold);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as buy1m for 10000 food; at 0.5 the payout is 5000 gold.
                case "buy10000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (10000 * MarketplaceController.applyBankBuyingFeeFood(foodExchangeRateBuying));
                        if (checkTransaction(this_player.player_resources_obj.player_food, 10000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold + exchangeGold;
                            newFood = PlayerAccount.player_resources_obj.player_food - 10000;
                            final long cappedGold = newGold > ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newGold;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Food", newFood,
                                    "Gold", cappedGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore - exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Food", FieldValue.increment(10000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Sold 10000 food to Strife Marketplace and received " + (marketplaceGoldBefore - exchangeGold) + " gold.", 0, v);
                            checkFood(newFood);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as sell1m for 10000 food; at 0.75 the cost is 7500 gold.
                case "sell10000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (10000 * MarketplaceController.applyBankSellingFeeFood(foodExchangeRateSelling));
                        if (checkTransaction(this_player.player_resources_obj.player_gold, (int) exchangeGold) && checkTransaction(marketplaceFood, 10000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold - exchangeGold;
                            newFood = PlayerAccount.player_resources_obj.player_food + 10000;
                            final long cappedFood = newFood > ResourcesController.checkFoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkFoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newFood;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Food", cappedFood,
                                    "Gold", newGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore + exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Food", FieldValue.increment(-10000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Purchased 10000 food from Strife Marketplace with " + (exchangeGold - marketplaceGoldBefore) + " gold.", 0, v);
                            checkGold(newGold);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as buy1m for 100000 food; at 0.5 the payout is 50000 gold.
                case "buy100000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (100000 * MarketplaceController.applyBankBuyingFeeFood(foodExchangeRateBuying));
                        if (checkTransaction(this_player.player_resources_obj.player_food, 100000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold + exchangeGold;
                            newFood = PlayerAccount.player_resources_obj.player_food - 100000;
                            final long cappedGold = newGold > ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkGoldMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newGold;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Food", newFood,
                                    "Gold", cappedGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore - exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Food", FieldValue.increment(100000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Sold 100000 food to Strife Marketplace and received " + (marketplaceGoldBefore - exchangeGold) + " gold.", 0, v);
                            checkFood(newFood);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
                // Same flow as sell1m for 100000 food; at 0.75 the cost is 75000 gold.
                case "sell100000":
                    if (waitingforfirestore == 0) {
                        exchangeGold = (long) (100000 * MarketplaceController.applyBankSellingFeeFood(foodExchangeRateSelling));
                        if (checkTransaction(this_player.player_resources_obj.player_gold, (int) exchangeGold) && checkTransaction(marketplaceFood, 100000)) {
                            newGold = PlayerAccount.player_resources_obj.player_gold - exchangeGold;
                            newFood = PlayerAccount.player_resources_obj.player_food + 100000;
                            final long cappedFood = newFood > ResourcesController.checkFoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) ? ResourcesController.checkFoodMaximum(PlayerAccount.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), PlayerAccount.player_land_castles_obj.getPlayer_land()) : newFood;
                            waitingforfirestore++;
                            userPlayerRef.document("General").update(
                                    "Food", cappedFood,
                                    "Gold", newGold
                            ).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            marketplaceGoldBefore = marketplaceGold;
                            exchangeGold = marketplaceGoldBefore + exchangeGold;
                            waitingforfirestore++;
                            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Marketplace").update("Food", FieldValue.increment(-100000), "Gold", FieldValue.increment(exchangeGold - marketplaceGoldBefore)).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    waitingforfirestore--;
                                }
                            });
                            snackBarMaker("Purchased 100000 food from Strife Marketplace with " + (exchangeGold - marketplaceGoldBefore) + " gold.", 0, v);
                            checkGold(newGold);
                        } else {
                            snackBarMaker("Unable to process transaction.", 0, v);
                        }
                    } else {
                        snackBarMaker("Another transaction is processing.", 0, v);
                    }
                    break;
            }
        }

        /**
         * Cumulative gating of the buy row by food held, with thresholds 1000, 10000, 100000 and
         * 1000000. The 1m button is set at the start and again at the end of the middle branches,
         * and the last setting wins, so it stays grey below 1000000. For example, 50000 food opens
         * the 1000 and 10000 buttons only.
         */
        private void checkFood(long food) {
            if (food < 1000) {
                buyfood_1000.setClickable(false);
                buyfood_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buyfood_10000.setClickable(false);
                buyfood_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buyfood_100000.setClickable(false);
                buyfood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buyfood_1m.setClickable(false);
                buyfood_1m.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (food < 10000) {
                buyfood_1m.setClickable(true);
                buyfood_1m.clearColorFilter();
                buyfood_1000.setClickable(true);
                buyfood_1000.clearColorFilter();
                buyfood_10000.setClickable(false);
                buyfood_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buyfood_100000.setClickable(false);
                buyfood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buyfood_1m.setClickable(false);
                buyfood_1m.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (food < 100000) {
                buyfood_1m.setClickable(true);
                buyfood_1m.clearColorFilter();
                buyfood_1000.setClickable(true);
                buyfood_1000.clearColorFilter();
                buyfood_10000.setClickable(true);
                buyfood_10000.clearColorFilter();
                buyfood_100000.setClickable(false);
                buyfood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                buyfood_1m.setClickable(false);
                buyfood_1m.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (food < 1000000) {
                buyfood_1m.setClickable(true);
                buyfood_1m.clearColorFilter();
                buyfood_1000.setClickable(true);
                buyfood_1000.clearColorFilter();
                buyfood_10000.setClickable(true);
                buyfood_10000.clearColorFilter();
                buyfood_100000.setClickable(true);
                buyfood_100000.clearColorFilter();
                buyfood_1m.setClickable(false);
                buyfood_1m.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else {
                buyfood_1m.setClickable(true);
                buyfood_1m.clearColorFilter();
                buyfood_1000.setClickable(true);
                buyfood_1000.clearColorFilter();
                buyfood_10000.setClickable(true);
                buyfood_10000.clearColorFilter();
                buyfood_100000.setClickable(true);
                buyfood_100000.clearColorFilter();
                buyfood_1m.setClickable(true);
                buyfood_1m.clearColorFilter();
            }
        }

        /**
         * Gates the sell row by gold against the fee-adjusted cost of each food amount; at 0.75
         * the costs are 750, 7500, 75000 and 750000, so 8000 gold opens the 1000 and 10000
         * buttons.
         */
        private void checkGold(long gold) {
            long cost1000 = (long) (1000 *  MarketplaceController.applyBankSellingFeeFood(foodExchangeRateSelling));
            long cost10000 = (long) (10000 *  MarketplaceController.applyBankSellingFeeFood(foodExchangeRateSelling));
            long cost100000 = (long) (100000 *  MarketplaceController.applyBankSellingFeeFood(foodExchangeRateSelling));
            long cost1000000 = (long) (1000000 *  MarketplaceController.applyBankSellingFeeFood(foodExchangeRateSelling));
            if (gold < cost1000) {
                sellfood_1000.setClickable(false);
                sellfood_1000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                sellfood_10000.setClickable(false);
                sellfood_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                sellfood_100000.setClickable(false);
                sellfood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                sellfood_1m.setClickable(false);
                sellfood_1m.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (gold < cost10000) {
                sellfood_1000.setClickable(true);
                sellfood_1000.clearColorFilter();
                sellfood_10000.setClickable(false);
                sellfood_10000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                sellfood_100000.setClickable(false);
                sellfood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                sellfood_1m.setClickable(false);
                sellfood_1m.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (gold < cost100000) {
                sellfood_1000.setClickable(true);
                sellfood_1000.clearColorFilter();
                sellfood_10000.setClickable(true);
                sellfood_10000.clearColorFilter();
                sellfood_100000.setClickable(false);
                sellfood_100000.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                sellfood_1m.setClickable(false);
                sellfood_1m.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else if (gold < cost1000000) {
                sellfood_1000.setClickable(true);
                sellfood_1000.clearColorFilter();
                sellfood_10000.setClickable(true);
                sellfood_10000.clearColorFilter();
                sellfood_100000.setClickable(true);
                sellfood_100000.clearColorFilter();
                sellfood_1m.setClickable(false);
                sellfood_1m.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            } else {
                sellfood_1000.setClickable(true);
                sellfood_1000.clearColorFilter();
                sellfood_10000.setClickable(true);
                sellfood_10000.clearColorFilter();
                sellfood_100000.setClickable(true);
                sellfood_100000.clearColorFilter();
                sellfood_1m.setClickable(true);
                sellfood_1m.clearColorFilter();
            }
        }

        /**
         * True when have is at least need, matching the checks in the other two tabs.
         */
        private boolean checkTransaction(long have, int need) {
            return have >= need;
        }
    }

    /**
     * Redraws the three rate labels in the activity layout and pushes the same fee-adjusted rates
     * and the player's holdings into each fragment. Each label reads "Buying at:", the buying
     * rate, "Selling at:", then the selling rate, with both numbers in that resource's colour and
     * formatted to three decimals, so 0.5 shows as 0.500. Fragment updates sit in try blocks that
     * drop exceptions, so a fragment without views yet keeps its buttons while the label is still
     * set.
     */
    public void updateExchangeRates() {
        DecimalFormat df = new DecimalFormat("#0.000");
        TextView ratesView = findViewById(R.id.marketplace_Rates_Food);
        String ratesBuyingString = df.format(MarketplaceController.applyBankBuyingFeeFood(foodExchangeRateBuying));
        String ratesSellingString = df.format(MarketplaceController.applyBankSellingFeeFood(foodExchangeRateSelling));
        SpannableStringBuilder spannableText = new SpannableStringBuilder();
        spannableText.append("Buying at:\n");
        SpannableString ratesBuyingText = new SpannableString(ratesBuyingString);
        // The span covers the whole number string, so only the rate is coloured and the "Buying
        // at:" text keeps the view's colour.
        ratesBuyingText.setSpan(new ForegroundColorSpan(Color.parseColor("#C0CA33")), 0, ratesBuyingText.length(), 0);
        spannableText.append(ratesBuyingText);
        spannableText.append("\nSelling at:\n");
        SpannableString ratesSellingText = new SpannableString(ratesSellingString);
        ratesSellingText.setSpan(new ForegroundColorSpan(Color.parseColor("#C0CA33")), 0, ratesSellingText.length(), 0);
        spannableText.append(ratesSellingText);
        ViewPager marketplaceViewPager = findViewById(R.id.marketplaceViewPager);
        try {
            // instantiateItem returns the fragment the adapter already holds for the position,
            // building it through getItem when needed; the cast relies on PagerAdapter's position
            // order.
            FoodMarketFragment foodMarketFragment = (FoodMarketFragment) marketplaceViewPager.getAdapter().instantiateItem(marketplaceViewPager, 0);
            foodMarketFragment.setEdits(MarketplaceController.applyBankBuyingFeeFood(foodExchangeRateBuying), MarketplaceController.applyBankSellingFeeFood(foodExchangeRateSelling));
            // Holdings come from the cached player object, so these gates reflect the last General
            // snapshot.
            foodMarketFragment.checkFood(this_player.player_resources_obj.player_food);
            foodMarketFragment.checkGold(this_player.player_resources_obj.player_gold);
        } catch (Exception e) { }
        ratesView.setText(spannableText);
        TextView ratesView1 = findViewById(R.id.marketplace_Rates_Wood);
        String ratesBuyingString1 = df.format(MarketplaceController.applyBankBuyingFee(woodExchangeRateBuying));
        String ratesSellingString1 = df.format(MarketplaceController.applyBankSellingFee(woodExchangeRateSelling));
        SpannableStringBuilder spannableText1 = new SpannableStringBuilder();
        spannableText1.append("Buying at:\n");
        SpannableString ratesBuyingText1 = new SpannableString(ratesBuyingString1);
        ratesBuyingText1.setSpan(new ForegroundColorSpan(Color.parseColor("#BF360C")), 0, ratesBuyingText1.length(), 0);
        spannableText1.append(ratesBuyingText1);
        spannableText1.append("\nSelling at:\n");
        SpannableString ratesSellingText1 = new SpannableString(ratesSellingString1);
        ratesSellingText1.setSpan(new ForegroundColorSpan(Color.parseColor("#BF360C")), 0, ratesSellingText1.length(), 0);
        spannableText1.append(ratesSellingText1);
        try {
            // Position 1 is the wood tab, matching PagerAdapter.getItem.
            WoodMarketFragment woodMarketFragment = (WoodMarketFragment) marketplaceViewPager.getAdapter().instantiateItem(marketplaceViewPager, 1);
            woodMarketFragment.setEdits(MarketplaceController.applyBankBuyingFee(woodExchangeRateBuying), MarketplaceController.applyBankSellingFee(woodExchangeRateSelling));
            woodMarketFragment.checkWood(this_player.player_resources_obj.player_wood);
            woodMarketFragment.checkGold(this_player.player_resources_obj.player_gold);
        } catch (Exception e) { }
        ratesView1.setText(spannableText1);
        TextView ratesView2 = findViewById(R.id.marketplace_Rates_Iron);
        String ratesBuyingString2 = df.format(MarketplaceController.applyBankBuyingFee(ironExchangeRateBuying));
        String ratesSellingString2 = df.format(MarketplaceController.applyBankSellingFee(ironExchangeRateSelling));
        SpannableStringBuilder spannableText2 = new SpannableStringBuilder();
        spannableText2.append("Buying at:\n");
        SpannableString ratesBuyingText2 = new SpannableString(ratesBuyingString2);
        ratesBuyingText2.setSpan(new ForegroundColorSpan(Color.parseColor("#00ACC1")), 0, ratesBuyingText2.length(), 0);
        spannableText2.append(ratesBuyingText2);
        spannableText2.append("\nSelling at:\n");
        SpannableString ratesSellingText2 = new SpannableString(ratesSellingString2);
        ratesSellingText2.setSpan(new ForegroundColorSpan(Color.parseColor("#00ACC1")), 0, ratesSellingText2.length(), 0);
        spannableText2.append(ratesSellingText2);
        try {
            // Position 2 is the iron tab; the labels and fragment updates for all three resources
            // come from the same rate fields set in getMarketplaceValues.
            IronMarketFragment ironMarketFragment = (IronMarketFragment) marketplaceViewPager.getAdapter().instantiateItem(marketplaceViewPager, 2);
            ironMarketFragment.setEdits(MarketplaceController.applyBankBuyingFee(ironExchangeRateBuying), MarketplaceController.applyBankSellingFee(ironExchangeRateSelling));
            ironMarketFragment.checkIron(this_player.player_resources_obj.player_iron);
            ironMarketFragment.checkGold(this_player.player_resources_obj.player_gold);
        } catch (Exception e) { }
        ratesView2.setText(spannableText2);
    }

    /**
     * Immersive sticky mode: swiping from an edge shows the bars briefly and they hide again on
     * their own; the layout flags keep content laid out as if the bars were absent.
     */
    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hides bottom navigation bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN); // hides status bar
    }

    /**
     * Hides the soft keyboard only when the input method is taking text, using the window token of
     * the focused view, so it needs a focused view in that state.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if(inputMethodManager.isAcceptingText()){
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Feeds every touch to the gesture detector first and then lets the activity handle it as
     * usual; the detector's result does not change the return value.
     */
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Fills the eight top-bar views from the static player objects: castles and land as plain
     * integers in the device locale, and population, gold, wood, iron and food through
     * StringController.bigNumberString. A missing player object throws out of here, and both
     * callers treat that as a reason to return to the game screen.
     */
    public void updateTopBar(TextView player_castles_view, TextView player_land_view, TextView player_population_view, TextView player_kingdom_strength_view, TextView player_gold_view, TextView player_wood_view, TextView player_iron_view, TextView player_food_view) {
        player_castles_view.setText("Castles: " + String.format(
                Locale.getDefault(), "%d", PlayerLandCastles.player_land_castles_obj.getPlayer_castles()));
        player_land_view.setText("Land: " + String.format(
                Locale.getDefault(), "%d", PlayerLandCastles.player_land_castles_obj.getPlayer_land()));
        player_population_view.setText("Pop: " + StringController.bigNumberString(
                String.valueOf(PlayerAccount.player_population_obj.getCurrent_population())));
        int lastKS = PlayerAccount.kingdom_strength;
        int currentKS = updateKS(this_player);
        // A positive fresh strength is shown abbreviated. If the fresh value is 0, which is also
        // what an error returns, but the cached one is 1500, "KS: 1500" is shown without
        // abbreviation; with both at 0 the label keeps its previous text.
        if (currentKS > 0) {
            player_kingdom_strength_view.setText("KS: " + StringController.bigNumberString(
                    String.valueOf(currentKS)));
        } else if (lastKS > 0) {
            player_kingdom_strength_view.setText("KS: " + lastKS);
        }
        player_gold_view.setText("Gold: " + StringController.bigNumberString(
                String.valueOf(PlayerAccount.player_resources_obj.player_gold)));
        player_wood_view.setText("Wood: " + StringController.bigNumberString(
                String.valueOf(PlayerAccount.player_resources_obj.player_wood)));
        player_iron_view.setText("Iron: " + StringController.bigNumberString(
                String.valueOf(PlayerAccount.player_resources_obj.player_iron)));
        player_food_view.setText("Food: " + StringController.bigNumberString(
                String.valueOf(PlayerAccount.player_resources_obj.player_food)));
    }

    /**
     * Returns the kingdom strength from the land and castles object and caches it in
     * PlayerAccount.kingdom_strength. Any exception yields 0 and leaves the cached value
     * untouched, which lets updateTopBar fall back to it.
     */
    private int updateKS(PlayerAccount this_player) {
        int ks;
        try {
            ks = PlayerAccount.player_land_castles_obj.getKingdomStrength();
            PlayerAccount.kingdom_strength = ks;
        } catch (Exception ex) {
            ks = 0;
        }
        return ks;
    }

    /**
     * Accessor for the callback field; the register and unregister paths both pass the callback
     * through it.
     */
    private ConnectivityManager.NetworkCallback getNetworkCallback() {
        return networkCallback;
    }

    /**
     * Watches the system default network, so only losing that network triggers onLost and the
     * logout.
     */
    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(getNetworkCallback());
        }
    }

    /**
     * Unregisters the network watcher when the activity is destroyed; if openLoginActivity already
     * did so, the field is null and this call does nothing.
     */
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkCallback();
    }

    /**
     * Sets the field to null after unregistering, so a second call, from openLoginActivity and
     * then onDestroy, skips the system call; unregistering a callback the system no longer holds
     * throws IllegalArgumentException.
     */
    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(getNetworkCallback());
            networkCallback = null;
        }
    }

    /**
     * Leaves for the login screen. It cancels scheduled work, stops network monitoring, clears the
     * static player reference shared with the fragments, and starts LoginActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, so an existing LoginActivity in the task is brought forward with
     * the activities above it closed. It then finishes this one.
     */
    public void openLoginActivity() {
        prepForNewIntent();
        unregisterNetworkCallback();
        this_player = null;
        Intent openLoginActivity = new Intent(this, LoginActivity.class);
        openLoginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(openLoginActivity);
        this.finish();
        return;
    }

    /**
     * Gesture handling for the activity's touches; only single taps lead to an action.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returns true because a gesture detector ignores the rest of a gesture when onDown
         * returns false.
         */
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }
        /**
         * Flings are consumed with no action.
         */
        @Override
        public boolean onFling(MotionEvent event, MotionEvent event2, float velocityX, float velocityY) {
            return true;
        }
        /**
         * Re-hides the system bars on a tap, but only when a support action bar is present and
         * showing.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if(getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                hideSystemUI();
            }
            return true;
        }
    }
}
