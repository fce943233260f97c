/*
 * Runs the screen where a player casts spells on their own kingdom. It uses two swipeable tabs,
 * one for beneficial spells and one for utility spells. The activity reads a serialized
 * PlayerAccount from its launching intent and keeps it current through Firestore snapshot
 * listeners on the player's "General", "Player Magic" and "Login Token" documents. It redraws the
 * resource top bar and the wizard counters whenever those documents change. The nested fragments
 * reach the player, the Firestore references, the chosen wizard count and the spell-log document
 * name through the activity's static fields. Each cast moves wizards to resting, writes its effect
 * to Firestore, shows a Snackbar and merges a timestamped entry into the spell log.
 */
package com.evvitra.strife;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.ResourcesController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataMagic;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeMagic;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Hosts the spell tabs and owns every shared static field the fragments read. onCreate must fill
 * this_player, userPlayerRef and targetReference before a fragment casts anything.
 */
public class MagicActionSelf extends AppCompatActivity {

    /**
     * Static, so the nested static fragments write to the same log tag as the activity.
     */
    private static final String TAG = "MagicActionSelf Screen";

    //player
    static PlayerAccount this_player;

    //Firebase Firestore
    public FirebaseFirestore db;
    /**
     * Filled in onStart. Because the listener is registered with this activity as its scope,
     * Firestore detaches it when the activity stops, and onStart registers a new one on the next
     * start.
     */
    private ListenerRegistration magicListener;
    /**
     * Registered the same way as magicListener; its events redraw the top bar.
     */
    private ListenerRegistration generalListener;

    /**
     * Taken from FirebaseAuth in onCreate; its UID names the per-player collections below.
     */
    public static FirebaseUser user;
    /**
     * Not assigned anywhere in this class; only the collection references on the next line are
     * built in onCreate.
     */
    public static DocumentReference userProvinceRef;
    /**
     * userProfileRef and userPlayerRef resolve to "<current round>/Profiles/<uid>" and "<current
     * round>/Kingdoms/<uid>". They are static so the fragments can write to the same player
     * documents.
     */
    public static CollectionReference userPlayerRef, provinceRankingRef, userProfileRef, rankingRef;

    /**
     * openGameScreen navigates away only while this is zero; any other value makes it retry every
     * 500 ms through delayedOpenIntent.
     */
    public int waitingFirestoreReply;
    /**
     * Both timestamp fields are stamped from Timestamp.now() by a fragment just before each cast.
     */
    public static long currentTimestamp;
    public static Timestamp currentTimestampDate;

    //spell selection
    public static int numWizardsChoice;
    public static TypeMagic spellChoice;

    //popups and alerts
    ImageView spellLogBook;
    /**
     * Keeps the last Snackbar the activity showed so the next call can dismiss it first; it stays
     * null until the first call.
     */
    public Snackbar snackbar;

    //spell log
    public TreeMap<String, Object> spellLog = new TreeMap<>(Collections.reverseOrder());
    /**
     * Names the spell-log document under "Logs/Spell Logs" that both the popup reader and the
     * fragments' spellLogMaker use. Because it is static, it keeps its old value when a launch
     * carries no extras.
     */
    public static String targetReference;

    //swipe controls
    ScheduledThreadPoolExecutor executor;

    /**
     * Maps each delayedOpenIntent runnable to its pending future so prepForNewIntent can cancel
     * all of them in one pass.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    //connectivity
    private ConnectivityManager.NetworkCallback networkCallback;

    //gesture detector
    private GestureDetectorCompat mGestureDetector;

    //pop up windows
    private PopupWindow popupWindow;

    /**
     * Closes the spell-log popup as soon as the screen leaves the foreground so it is not left
     * attached to a window that is going away.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Besides closing the popup, this stops any pending delayed return to the game screen, so
     * nothing navigates after the user has left.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        prepForNewIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Coming back to a stopped instance does not resume the spell screen; it clears scheduled work
     * and heads straight to GameScreen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        prepForNewIntent();
        openGameScreen();
    }

    /**
     * Must run after onCreate, because it dereferences scheduledFutures and executor, which would
     * both be null before that.
     */
    public void prepForNewIntent(){
        //cancel delayed execution
        for(Map.Entry<Object,ScheduledFuture<?>> entry: scheduledFutures.entrySet()){
            // Passing false lets a task that is already running finish, while tasks still waiting
            // for their delay never start.
            entry.getValue().cancel(false);
        }
        // Emptying the map also tells delayedOpenIntent's constructor to build a fresh executor
        // next time.
        scheduledFutures.clear();
        // After shutdown the executor accepts no new tasks; delayedOpenIntent checks isShutdown
        // and replaces it before scheduling.
        executor.shutdown();
    }

    /**
     * The order matters: the executor and its future map are created before updateTopBar's failure
     * path can call prepForNewIntent. The Firestore references are built before onStart attaches
     * listeners to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_self);

        // Network callback initialization
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                //network is available
            }

            // Losing the default network opens the login screen on top without finishing this
            // activity, so it stays on the back stack.
            @Override
            public void onLost(Network network) {
                super.onLost(network);
                //network is lost
                openLoginActivity();
            }
        };

        // Paired with unregisterNetworkCallback in onDestroy; the same callback object must be
        // used for both calls.
        registerNetworkCallback();

        // May be null if the intent lacks the extra; onStart checks for that and sends the user
        // back to the game screen.
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");

        //swipe controls
        executor = new ScheduledThreadPoolExecutor(1);
        // With this policy a cancelled future is removed from the work queue at once instead of
        // sitting there until its delay runs out.
        executor.setRemoveOnCancelPolicy(true);
        // The map is static, so each new activity instance replaces the previous instance's map.
        scheduledFutures = new HashMap<Object, ScheduledFuture<?>>();

        // Instantiate the gesture detector with the
        // application context and an implementation of
        // GestureDetector.OnGestureListener
        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());

        // Applies the immersive flags once here; GestureListener re-applies them after a tap when
        // the action bar is showing.
        hideSystemUI();

        //array instances
        db = FirebaseFirestore.getInstance();
        // Expects a signed-in user: getCurrentUser returns null otherwise, and the getUid calls on
        // the next lines would then throw.
        user = FirebaseAuth.getInstance().getCurrentUser();
        // The round name from RoundTimeController is the top-level collection, so every read and
        // write on this screen is scoped to the current round.
        userProfileRef = db.collection(RoundTimeController.getCurrentRound()).document("Profiles").collection(user.getUid());
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());

        //receives
        Bundle extras = getIntent().getExtras();
        // Without extras, targetReference keeps whatever an earlier launch stored in the static
        // field.
        if (extras != null) {
            targetReference = extras.getString("targetReference");
        }

        //Defining Text
        TextView textview_castles = findViewById(R.id.textview_castles);
        TextView textview_land = findViewById(R.id.textview_land);
        TextView textview_population = findViewById(R.id.textview_population);
        TextView textview_kingdom_strength = findViewById(R.id.textview_kingdom_strength);
        TextView player_gold = findViewById(R.id.player_gold);
        TextView player_wood = findViewById(R.id.player_wood);
        TextView player_iron = findViewById(R.id.player_iron);
        TextView player_food = findViewById(R.id.player_food);

        // If drawing the top bar throws here, the screen cancels pending work and falls back to
        // the game screen.
        try{
            updateTopBar(textview_castles, textview_land, textview_population, textview_kingdom_strength, player_gold, player_wood, player_iron, player_food);
        } catch (Exception e){
            prepForNewIntent();
            openGameScreen();
        }

        Log.d(TAG, "onCreate: CHECKPOINT 1");

        ImageView imageView = this.findViewById(R.id.back_arrow);
        imageView.setOnClickListener(v -> openGameScreen());

        TabLayout tabLayout = (TabLayout) findViewById(R.id.magicActionTabLayoutSelf);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.magicActionViewPagerSelf);

        // The page count comes from the tabs declared in the layout, so the pager shows one page
        // per tab.
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // With a limit of 1, the page next to the visible one is kept alive, so swiping between
        // the two tabs does not rebuild either fragment.
        viewPager.setOffscreenPageLimit(1);
        // This keeps the tabs and pages in sync both ways: swiping updates the selected tab, and
        // the tab listener below moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        Log.d(TAG, "onCreate: CHECKPOINT 2");
    }//OnCreate(Bundle savedInstanceState)

    /**
     * All three Firestore listeners are scoped to the activity, so they are re-added on every
     * start and removed at every stop.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Log.d(TAG, "onStart: CHECKPOINT 3");

        // A missing player sends the user back to the game screen; registration below still runs
        // for this start.
        if(this_player == null){
            prepForNewIntent();
            openGameScreen();
        }

        //listener for a different login token
        userPlayerRef.document("Login Token").addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for token failed.", e);
                    return;
                }

                String token = null;

                if (snapshot != null && snapshot.exists()) {
                    token = snapshot.getString("key");
                    // The check only applies when both the stored key and the local login_key
                    // exist. The comparison ignores case, so keys that differ only in letter case
                    // count as equal.
                    if (token != null){
                        try {
                            // A stored key different from the one this player was loaded with
                            // means the session is stale, so the login screen is opened.
                            if(this_player.login_key != null && !token.equalsIgnoreCase(this_player.login_key)){
                                //new token, need to login again
                                openLoginActivity();
                            }
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    Log.d(TAG, "General data is null.");
                }
            }
        });

        // Listen for general details changes
        generalListener = userPlayerRef.document("General").addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for general failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    Log.d(TAG, "General snapshot updated due to changes");
                    try {
                        // putAll overwrites keys present in the snapshot and leaves keys absent
                        // from it untouched, so the local map only grows or refreshes.
                        this_player.playerGeneralSnapshot.putAll(snapshot.getData());
                        this_player.updateGeneral();
                    } catch (Exception e2) {
                        Log.d(TAG, "*********\n" + "CRASH" + "\n:********* " + "general listeners");
                    }
                    //updating top bar
                    TextView textview_castles = findViewById(R.id.textview_castles);
                    TextView textview_land = findViewById(R.id.textview_land);
                    TextView textview_population = findViewById(R.id.textview_population);
                    TextView textview_kingdom_strength = findViewById(R.id.textview_kingdom_strength);
                    TextView player_gold = findViewById(R.id.player_gold);
                    TextView player_wood = findViewById(R.id.player_wood);
                    TextView player_iron = findViewById(R.id.player_iron);
                    TextView player_food = findViewById(R.id.player_food);
                    // A failure while drawing leaves this screen for the game screen, the same
                    // recovery used in onCreate.
                    try {
                        updateTopBar(textview_castles, textview_land, textview_population, textview_kingdom_strength, player_gold, player_wood, player_iron, player_food);
                    } catch (Exception ex) {
                        prepForNewIntent();
                        openGameScreen();
                    }
                } else {
                    Log.d(TAG, "General data is null.");
                }
            }
        });

        // Listen for player magic changes
        magicListener = userPlayerRef.document("Player Magic").addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for magic failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    Log.d(TAG, "Player Magic snapshot updated due to changes");
                    try {
                        // The merged data is turned into magic fields by updateMagic before
                        // setWizardBars reads wizards_available and wizards_resting.
                        this_player.playerMagicSnapshot.putAll(snapshot.getData());
                        this_player.player_magic_obj.updateMagic();
                        setWizardBars();
                    } catch (Exception e2) {
                        Log.d(TAG, "*********\n" + "CRASH" + "\n:********* " + "player magic listeners");
                    }
                } else {
                    Log.d(TAG, "Player Magic data is null.");
                }
            }
        });

        //spell log
        spellLogBook = this.findViewById(R.id.spellLogBook);
        // The popup reuses the defensive-reports layout. It is shown first and filled in later,
        // when updateSpellLog's Firestore read completes.
        spellLogBook.setOnClickListener(v -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View popupView = inflater.inflate(R.layout.defensive_reports_pop_up, null);

            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            boolean focusable = true; // lets taps outside the popup also dismiss it
            // Stored in the field so onPause and onStop can dismiss it; each tap on the book
            // creates a new window.
            popupWindow = new PopupWindow(popupView, width, height, focusable);

            // Starts an asynchronous read; the list text appears in the already-visible popup once
            // the read returns.
            updateSpellLog(popupView);

            // show the popup window
            popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

            // dismiss the popup window when touched
            popupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch inside the popup closes it; focusable also lets touches outside
                    // close it.
                    popupWindow.dismiss();
                    return true;
                }
            });

        });

    }//OnStart()

    /**
     * Called after each Player Magic snapshot, so the counters show the server values rather than
     * the optimistic ones set by updateWizards.
     */
    private void setWizardBars(){
        //updating number of available and resting wizards
        String wizardsChoice = Integer.toString(this_player.player_magic_obj.wizards_available);
        String wizardsResting = Integer.toString(this_player.player_magic_obj.wizards_resting);

        TextView wizardsAmount = findViewById(R.id.availableWizardsAmountSelf);
        TextView restingWizards = findViewById(R.id.restingWizardsAmountSelf);

        wizardsAmount.setText(wizardsChoice);
        restingWizards.setText(wizardsResting);
    }

    /**
     * Performs a single read, not a listener, so the popup shows the log as it was when it opened.
     * Keys written by spellLogMaker are epoch seconds as strings, and the values are the spell
     * messages.
     */
    public void updateSpellLog(View popupView){

        // The document is looked up by targetReference; a null reference here would fail before
        // any read starts.
        userPlayerRef.document("Logs").collection("Spell Logs").document(targetReference).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                // Clearing runs on every completion so a reopened popup never shows entries from a
                // previous read.
                spellLog.clear();
                if (task.isSuccessful()) {

                    DocumentSnapshot snapshot = task.getResult();

                    // A missing document, an empty document and a failed read all lead to the
                    // single placeholder message.
                    if (snapshot.exists()) {
                        Log.d(TAG, "SpellLog snapshot updated due to changes");

                        Map<String, Object> localSpellLog = new HashMap<>();

                        localSpellLog.putAll(snapshot.getData());

                        // The document exists but holds no fields.
                        if(localSpellLog.isEmpty()){
                            spellLog.put("","You have had no magical interaction with this kingdom");
                        } else{
                            for(Map.Entry<String,Object> entry : localSpellLog.entrySet()){
                                // Values are stored as strings so the loop below can append them
                                // directly.
                                spellLog.put(entry.getKey(),entry.getValue().toString());
                            }
                        }

                    } else {
                        Log.d(TAG, "SpellLog data is null.");
                        spellLog.put("","You have had no magical interaction with this kingdom");
                    }
                } else {
                    spellLog.put("","You have had no magical interaction with this kingdom");
                }

                //Defining Text
                SpannableStringBuilder strBuild = new SpannableStringBuilder();

                // The TreeMap uses reverse order on the string keys, so newest entries come first
                // while all timestamps have the same digit count. For example, "1700000500" is
                // listed before "1700000100".
                for(Map.Entry<String,Object> entry : spellLog.entrySet()){
                    if(entry.getKey() != ""){
                        // Parses the key back to epoch seconds for StringController.epochToString;
                        // the placeholder entry skips this branch.
                        long epoch = Long.valueOf(entry.getKey());
                        String timeReadable = StringController.epochToString(epoch) + ":\n";
                        SpannableString str1 = new SpannableString(timeReadable);
                        // The date heading is gray; the message follows, then a blank line before
                        // the next entry.
                        str1.setSpan(new ForegroundColorSpan(Color.GRAY), 0, str1.length(), 0);
                        strBuild.append(str1);
                        SpannableString str2 = new SpannableString(entry.getValue() + "\n\n");
                        strBuild.append(str2);
                    }else{
                        strBuild.append("You have had no magical interaction with this kingdom");
                    }
                }

                // The layout's ids are reused for the spell log, so the heading is retitled here.
                TextView defensiveReportsPopUp = popupView.findViewById(R.id.defensiveReportsPopUp);
                TextView defensiveReportsList = popupView.findViewById(R.id.defensiveReportsList);
                defensiveReportsPopUp.setText("Spell History");
                defensiveReportsList.setText(strBuild, TextView.BufferType.SPANNABLE);

            }
        });

    }

    /**
     * Static, so it holds no reference to the activity; the fragments it creates talk to the
     * activity through static fields and getActivity.
     */
    public static class PagerAdapter extends FragmentPagerAdapter {

        private int numOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            // With this behavior only the visible fragment reaches the resumed state; the page
            // kept offscreen stops at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.numOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 gives the utility tab; position 0 and any other index give the beneficial
            // tab.
            switch (position) {
                case 1:
                    return new UtilityMagicFragment();
                default:
                    return new BeneficialMagicFragment();
            }
        }

        @Override
        public int getCount() {
            return numOfTabs;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE tells the pager that no existing page keeps its place, so a
            // data-set change rebuilds every page.
            return POSITION_NONE;
        }
    }

    /**
     * A duration of 0 shows the bar for 5000 ms and any other value for 10000 ms. The bar is moved
     * to the top of its parent, and its text is centred and allowed up to 15 lines.
     */
    public void snackBarMaker(String notification, int duration){
        //short == 0
        //long == 1
        try{
            // Replaces any visible activity snackbar. On the first call the field is still null,
            // and the resulting exception is ignored.
            snackbar.dismiss();
        } catch (Exception e){

        }

        // The tab layout is only an anchor; Snackbar.make walks up from it to find a parent to
        // attach to.
        View view = findViewById(R.id.magicActionTabLayoutSelf);

        if(duration == 0){
            snackbar = Snackbar.make(view,notification,5000).setAction("X", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else{
            snackbar = Snackbar.make(view,notification,10000).setAction("X", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        View sbView = snackbar.getView();

        TextView textView = sbView.findViewById(R.id.snackbar_text);

        textView.setMaxLines(15);

        // The cast assumes the snackbar's view sits in a FrameLayout-style parent, as the Top
        // gravity change relies on it.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)sbView.getLayoutParams();
        params.gravity = Gravity.TOP;
        sbView.setLayoutParams(params);

        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    /**
     * Leaves for GameScreen and finishes this activity once no Firestore reply is awaited;
     * otherwise it waits 500 ms and checks again.
     */
    public void openGameScreen(){
        if(waitingFirestoreReply == 0){
            Intent intent = new Intent(this, GameScreen.class);
            startActivity(intent);
            finish();
        }else{
            // The constructor schedules the runnable itself; its run calls this method again,
            // which repeats until waitingFirestoreReply is zero or the tasks are cancelled.
            new MagicActionSelf.delayedOpenIntent();
        }
    }

    /**
     * This activity is not finished, so a back press from the login screen can return here.
     */
    public void openLoginActivity(){
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Hides both the status and navigation bars; the sticky immersive flag lets a swipe reveal
     * them briefly before they hide again.
     */
    private void hideSystemUI() {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * Only touches not consumed by child views reach this method; the detector sees each of them
     * before the default handling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Be sure to call the superclass implementation
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Handles screen-level gestures on this screen: flings are consumed without any action, and
     * single taps re-hide the system bars.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true on the down event keeps the detector tracking the rest of the gesture, so
         * flings and taps can be reported.
         */
        @Override
        public boolean onDown(MotionEvent event) {
            //returning true from an MotionEvent.ACTION_DOWN event will indicate to that your View subclass intends to consume subsequent MotionEvents that occur within the bounds of the touch target.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2,
                               float velocityX, float velocityY) {
            return true;
        }

        /**
         * The bars are hidden again only when an action bar exists and is showing.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (getSupportActionBar() != null) {
                if (getSupportActionBar().isShowing()) {
                    hideSystemUI();
                }
            }
            return true;
        }
    }

    /**
     * A self-scheduling retry: creating one queues it for 500 ms later and records it in
     * scheduledFutures so prepForNewIntent can cancel it.
     */
    public class delayedOpenIntent implements Runnable{

        public delayedOpenIntent(){
            /*
            if the executor service is shutdown or the scheduled futures
            hashmap is empty, then that means a new instance of the object
            needs to be created and background scheduling will be needed
            when the intent closes.
             */
            if(executor.isShutdown() || scheduledFutures.isEmpty()){
                executor = new ScheduledThreadPoolExecutor(1);
                executor.setRemoveOnCancelPolicy(true);
                scheduledFutures = new HashMap<Object, ScheduledFuture<?>>();
            }

            // Schedules on the executor's single thread, so openGameScreen is called from that
            // thread when the delay ends.
            ScheduledFuture<?> mFuture = executor.schedule(this, 500, java.util.concurrent.TimeUnit.MILLISECONDS);

            // The runnable itself is the key, so each instance has exactly one entry in the map.
            scheduledFutures.put(this,mFuture);
        }

        /**
         * Re-enters openGameScreen, which either navigates or creates another delayedOpenIntent.
         */
        public void run() {
            openGameScreen();
        }

    }

    /**
     * Fills the top bar from the cached player objects. Large values are shortened by
     * StringController.bigNumberString, while castles and land use plain locale formatting. Any
     * exception is logged, so the caller's catch rarely runs.
     */
    public void updateTopBar(TextView textview_castles, TextView textview_land, TextView textview_population, TextView textview_kingdom_strength, TextView player_gold, TextView player_wood, TextView player_iron, TextView player_food){

        try{
            {//top bar values
                textview_castles.setText("Castles: " + String.format(Locale.getDefault(), "%d", this_player.player_land_castles_obj.getPlayer_castles()));

                textview_land.setText("Land: " + String.format(Locale.getDefault(), "%d", this_player.player_land_castles_obj.getPlayer_land()));

                textview_population.setText("Pop: " + StringController.bigNumberString(String.valueOf(this_player.player_population_obj.getCurrent_population())));

                // The cached strength is the fallback when a fresh calculation gives zero or
                // throws.
                int originalKS = this_player.kingdom_strength;
                int calculatedKS = 0;

                try{
                    calculatedKS = updateKS(this_player);
                } catch (Exception e){
                }

                // For example, a calculated 12345 shows as "KS: " plus bigNumberString("12345"). A
                // calculated 0 with a cached 900 shows the raw "KS: 900". If both are 0, the text
                // keeps its previous value.
                if(calculatedKS > 0){
                    textview_kingdom_strength.setText("KS: " + StringController.bigNumberString(String.valueOf(calculatedKS)));
                }else{
                    if(originalKS > 0){
                        textview_kingdom_strength.setText("KS: " + originalKS);
                    }
                }

                player_gold.setText("Gold: " + StringController.bigNumberString(String.valueOf(this_player.player_resources_obj.player_gold)));
                player_wood.setText("Wood: " + StringController.bigNumberString(String.valueOf(this_player.player_resources_obj.player_wood)));
                player_iron.setText("Iron: " + StringController.bigNumberString(String.valueOf(this_player.player_resources_obj.player_iron)));
                player_food.setText("Food: " + StringController.bigNumberString(String.valueOf(this_player.player_resources_obj.player_food)));
            }
        } catch (Exception ex){
            android.util.Log.d(TAG,"updateTopBar: ******************\nFailed updateTopBar in Magic Action Self \n*****************", ex);
        }

    }

    /**
     * Returns 0 when the calculation throws; otherwise it also stores the new value in
     * kingdom_strength so a later failure can fall back to it.
     */
    private int updateKS(PlayerAccount player){
        int value = 0;

        try{
            // Reads the this_player field rather than its parameter.
            value = this_player.player_land_castles_obj.getKingdomStrength();
            this_player.kingdom_strength = value;
        } catch (Exception e){

        }

        return value;
    }

    /**
     * Tracks the system's default network only; the callback fires when that network changes or is
     * lost.
     */
    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    /**
     * Unregisters the callback registered in onCreate so the system stops calling into a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkCallback();
    }

    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    /**
     * Utility-spell tab: four icons choose a spell, a slider picks the number of wizards, and the
     * button casts the spell through castMagic.
     */
    public static class UtilityMagicFragment extends Fragment {

        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;

        /**
         * Stays null until an icon is tapped; the cast button and slider text both check for that.
         */
        private TypeMagic magicSelection = null;

        public static UtilityMagicFragment newInstance(String param1, String param2) {
            UtilityMagicFragment fragment = new UtilityMagicFragment();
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

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // attachToRoot is false because the pager adds the returned view itself.
            View rootView = inflater.inflate(R.layout.fragment_magic_action_utility, container, false);

            //to adjust media, AudioAttributes can be used
            VideoView backgroundVideo = rootView.findViewById(R.id.utilityVideoView);
            // The background video requests no audio focus, so it does not interrupt other audio
            // playing on the device.
            backgroundVideo.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
            // Looping is set once the player is prepared, so the clip restarts when it ends.
            backgroundVideo.setOnPreparedListener(mp -> mp.setLooping(true));

            //starting background video
            Uri uri = Uri.parse("android.resource://com.evvitra.strife/2131951616");
            // Plays a raw resource packaged with the app, addressed by the URI above.
            backgroundVideo.setVideoURI(uri);
            backgroundVideo.start();

            Log.d(TAG, "onCreateView: CHECKPOINT 1-2");

            SeekBar magicActionSeekBar = rootView.findViewById(R.id.magicActionSeekBar);
            TextView magicActionSeekBarText = rootView.findViewById(R.id.magicActionSeekBarText);
            ImageView wall_of_fire_image = rootView.findViewById(R.id.wall_of_fire_image);
            ImageView dense_fog_image = rootView.findViewById(R.id.dense_fog_image);
            ImageView magical_barrier_image = rootView.findViewById(R.id.magical_barrier_image);
            ImageView arcane_gateway_image = rootView.findViewById(R.id.arcane_gateway_image);

            Button magicActionButton = rootView.findViewById(R.id.magicAction_button_utility);

            //setup default icon image
            wall_of_fire_image.setImageAlpha(128);
            // Half alpha (128 of 255) marks an icon as unselected; the selected icon is raised to
            // full alpha by the helper methods below.
            dense_fog_image.setImageAlpha(128);
            arcane_gateway_image.setImageAlpha(128);
            magical_barrier_image.setImageAlpha(128);

            // Each icon listener highlights its icon, records the spell and refreshes the slider
            // text for the current wizard count.
            View.OnClickListener wall_of_fireListener = new View.OnClickListener() {
                public void onClick(View v) {
                    wall_of_fireOn(wall_of_fire_image, dense_fog_image, magical_barrier_image, arcane_gateway_image);
                    magicSelection = TypeMagic.WALL_OF_FIRE;
                    magicActionSeekBarText.setText(this_player.player_magic_obj.getSeekBarText(magicSelection, magicActionSeekBar.getProgress()));
                }
            };

            wall_of_fire_image.setOnClickListener(wall_of_fireListener);

            dense_fog_image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dense_fogOn(wall_of_fire_image, dense_fog_image, magical_barrier_image, arcane_gateway_image);
                    magicSelection = TypeMagic.DENSE_FOG;
                    magicActionSeekBarText.setText(this_player.player_magic_obj.getSeekBarText(magicSelection, magicActionSeekBar.getProgress()));
                }
            });

            magical_barrier_image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    magical_barrierOn(wall_of_fire_image, dense_fog_image, magical_barrier_image, arcane_gateway_image);
                    magicSelection = TypeMagic.MAGICAL_BARRIER;
                    magicActionSeekBarText.setText(this_player.player_magic_obj.getSeekBarText(magicSelection, magicActionSeekBar.getProgress()));
                }
            });

            arcane_gateway_image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    arcane_gatewayOn(wall_of_fire_image, dense_fog_image, magical_barrier_image, arcane_gateway_image);
                    magicSelection = TypeMagic.ARCANE_GATEWAY;
                    magicActionSeekBarText.setText(this_player.player_magic_obj.getSeekBarText(magicSelection, magicActionSeekBar.getProgress()));
                }
            });

            magicActionButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The same message is shown whether the slider is at zero or no spell is
                    // chosen.
                    if (magicActionSeekBar.getProgress() == 0 || magicSelection == null){
                        snackBarMaker("You cannot cast a spell without wizards.",1);
                    } else{
                        // Stored in the shared static so updateWizards knows how many wizards to
                        // move; castMagic may lower it first.
                        numWizardsChoice = magicActionSeekBar.getProgress();
                        int land = this_player.player_land_castles_obj.getPlayer_land();

                        // Both shared timestamps are refreshed before every cast.
                        currentTimestampDate = Timestamp.now();
                        currentTimestamp = Timestamp.now().getSeconds();

                        // The caster's own land size feeds every potency formula in castMagic.
                        castMagic(magicSelection, userPlayerRef, numWizardsChoice, land, targetReference);

                        SeekBar seekbar = rootView.findViewById(R.id.magicActionSeekBar);
                        // Resetting the slider fires onProgressChanged, which rewrites the slider
                        // text for zero wizards.
                        seekbar.setProgress(0);
                    }

                }
            });

            // The slider's maximum is refreshed each time a drag starts, so it follows the latest
            // wizard count from the Player Magic listener.
            magicActionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (magicSelection == null) {
                        magicActionSeekBarText.setText("Select a spell and use the slider to assign the number of wizards to use for this cast.");
                    }else{
                        magicActionSeekBarText.setText(this_player.player_magic_obj.getSeekBarText( magicSelection, progress));
                    }
                }

                // With no wizards available, the maximum becomes 0 and a short snackbar explains
                // why the slider cannot move.
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if(this_player.player_magic_obj.wizards_available == 0){
                        snackBarMaker("You have no wizards available for spellcasting.",0);
                    }
                    magicActionSeekBar.setMax(this_player.player_magic_obj.wizards_available);
                }

                // Records the final slider value once the drag ends, but only after a spell has
                // been chosen.
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (magicSelection != null) {
                        magicActionSeekBarText.setText(this_player.player_magic_obj.getSeekBarText( magicSelection, magicActionSeekBar.getProgress()));
                        numWizardsChoice = seekBar.getProgress();
                    }

                }

            });

            return rootView;
        }

        /**
         * The four highlight helpers each set one icon to full alpha and the other three to half,
         * so exactly one icon looks selected.
         */
        private void wall_of_fireOn(ImageView wall_of_fire_image, ImageView dense_fog_image, ImageView magical_barrier_image, ImageView arcane_gateway_image) {
            wall_of_fire_image.setImageAlpha(255);
            dense_fog_image.setImageAlpha(128);
            magical_barrier_image.setImageAlpha(128);
            arcane_gateway_image.setImageAlpha(128);
        }

        private void dense_fogOn(ImageView wall_of_fire_image, ImageView dense_fog_image, ImageView magical_barrier_image, ImageView arcane_gateway_image) {
            wall_of_fire_image.setImageAlpha(128);
            dense_fog_image.setImageAlpha(255);
            magical_barrier_image.setImageAlpha(128);
            arcane_gateway_image.setImageAlpha(128);
        }

        private void magical_barrierOn(ImageView wall_of_fire_image, ImageView dense_fog_image, ImageView magical_barrier_image, ImageView arcane_gateway_image) {
            wall_of_fire_image.setImageAlpha(128);
            dense_fog_image.setImageAlpha(128);
            magical_barrier_image.setImageAlpha(255);
            arcane_gateway_image.setImageAlpha(128);
        }

        private void arcane_gatewayOn(ImageView wall_of_fire_image, ImageView dense_fog_image, ImageView magical_barrier_image, ImageView arcane_gateway_image) {
            wall_of_fire_image.setImageAlpha(128);
            dense_fog_image.setImageAlpha(128);
            magical_barrier_image.setImageAlpha(128);
            arcane_gateway_image.setImageAlpha(255);
        }

        //methods
        public void castMagic(TypeMagic magic, CollectionReference playerRef, int numWizards, int playerLand, String targetDocRef){

            //adjustment for constraints
            if (numWizards > this_player.player_magic_obj.wizards_available) {
                // The count is clamped to the wizards now available, which may have dropped since
                // the slider's maximum was set. For example, a slider value of 12 with 9 available
                // casts with 9.
                numWizards = this_player.player_magic_obj.wizards_available;
            }
            // updateWizards reads this shared value, so the clamped count is the one moved to
            // resting.
            numWizardsChoice = numWizards;
            //end adjustment

                switch (magic) {
                    // Each case moves wizards to resting first, then computes the effect, stores
                    // it, shows a snackbar and writes a spell-log entry.
                    case WALL_OF_FIRE:
                        //wizard and player updates
                        updateWizards();

                        //calculation
                        int wall_of_fire_reduction = 0;
                        // Potency depends on wizard count, land and the MAGICAL_FAVOR technology
                        // level. The result is written to the Player Magic "WALL_OF_FIRE" field.
                        wall_of_fire_reduction = DataMagic.wallOfFirePotency(numWizards, playerLand, this_player.player_technology_obj.player_technology.get(TypeTechnology.MAGICAL_FAVOR));

                        //fog fire defense updates
                        updateFogFire(TypeMagic.WALL_OF_FIRE, wall_of_fire_reduction);

                        //snackbars
                        String notification = "";

                        // A zero or negative potency is still written to the field; only the
                        // message changes.
                        if (wall_of_fire_reduction > 0) {
                            notification = "Your " + numWizards + " wizards have summoned a wall of fire around your kingdom to cause enemies to take " + wall_of_fire_reduction + "% losses at the start of combat the next time you are attacked.";
                        } else {
                            notification = "Your " + numWizards + " wizards were able to summon a wall of fire, but it quickly fizzled away due to inadequate magical power.";
                        }

                        snackBarMaker(notification, 1);

                        //spell log
                        spellLogMaker("utility", notification, playerRef, targetDocRef);

                        break;
                    // Same flow as Wall of Fire, except the value is written to the "DENSE_FOG"
                    // field.
                    case DENSE_FOG:
                        //wizard updates
                        updateWizards();

                        //calculation
                        int power = DataMagic.denseFogPotency(numWizards, playerLand, this_player.player_technology_obj.player_technology.get(TypeTechnology.MAGICAL_FAVOR));

                        //fog fire defense updates
                        updateFogFire(TypeMagic.DENSE_FOG, power);

                        //snackbars
                        notification = "";
                        // The potency is reported in minutes in the message.
                        if (power > 0) {
                            notification = "Your " + numWizards + " wizards have created a dense fog around your kingdom which will delay the next attacking enemy's army on their return march by " + power + " minutes.";
                        } else {
                            notification = "Your " + numWizards + " wizards were able to create a dense fog, but it quickly dissipated due to inadequate magical power.";
                        }

                        snackBarMaker(notification, 1);

                        //spell log
                        spellLogMaker("utility", notification, playerRef, targetDocRef);

                        break;

                    // The barrier is stored as an absolute epoch second rather than as a duration.
                    case MAGICAL_BARRIER:
                        //wizard and player updates
                        updateWizards();

                        //send updates to server
                        long potency = DataMagic.magicalBarrierPotency(numWizards, playerLand);

                        // Nothing is written to the field when potency is zero or negative, though
                        // the wizards were already moved to resting.
                        if(potency > 0){
                            long current_timestamp = Timestamp.now().getSeconds();
                            // For example, a cast at 1000 with a potency of 3600 stores an expiry
                            // of 4600.
                            final long magical_barrier_from_spell = current_timestamp + potency;

                            // update only changes the named field and requires the Player Magic
                            // document to exist.
                            playerRef.document("Player Magic").update("Magical Barrier", magical_barrier_from_spell);

                            // The message shows 25% plus 5% per MAGICAL_FAVOR level; level 3 gives
                            // 40%.
                            int percent = 25 + (this_player.player_technology_obj.player_technology.get(TypeTechnology.MAGICAL_FAVOR)*5);
                            notification = "Your " + numWizards + " wizards have produced a magical barrier around your kingdom which will reduce offensive spells cast against your kingdom by " + percent + "% until:\n" + StringController.epochToString(magical_barrier_from_spell);
                            //snackbars

                            snackBarMaker(notification,1);

                            //spell log
                            spellLogMaker("utility", notification, playerRef, targetDocRef);
                        }else{
                            notification = "Your wizards' magical power was insufficient to produce a Magical Barrier around your kingdom.";
                            //snackbars
                            snackBarMaker(notification,1);

                            //spell log
                            spellLogMaker("utility", notification,  playerRef, targetDocRef);
                        }
                        break;

                    // Shortens the "return" value of every away-military document by the same
                    // amount.
                    case ARCANE_GATEWAY:
                        //wizard updates
                        updateWizards();

                        //calculation
                        HashMap<String,Object> output = new HashMap<>();
                        // The potency is in seconds; the message converts it to minutes.
                        long arcane_gateway_diminution = DataMagic.arcaneGatewayPotency(numWizards, playerLand, this_player.player_technology_obj.player_technology.get(TypeTechnology.ARCANE_MYSTICISM));

                        //actual return reassignment
                        if(arcane_gateway_diminution > 0){
                             HashMap<String, Object> document = new HashMap<>();
                             // The read and the per-document updates run asynchronously, so the
                             // snackbar and log entry below appear before the updates finish.
                             playerRef.document("Queued Objects").collection("Away Military").get().addOnCompleteListener(task -> {
                                 if(task.isSuccessful()){
                                     for(QueryDocumentSnapshot doc : task.getResult()){
                                         // Collects every away-military document into a map keyed
                                         // by document id.
                                         document.put(doc.getId(), doc.getData());
                                     }

                                     for (Map.Entry<String, Object> entries : document.entrySet()) {
                                         // The field is read as text and parsed, so it must hold
                                         // an integer value.
                                         long timeRemaining = Long.parseLong(((Map<?, ?>) entries.getValue()).get("return").toString());

                                         // For example, a return of 5000 with a diminution of 600
                                         // becomes 4400; no lower bound is applied.
                                         long newTimeRemaining = timeRemaining - arcane_gateway_diminution;

                                         String returnReference = entries.getKey();
                                         // Each document gets its own update call with no
                                         // batching, so some documents may change even if others
                                         // fail.
                                         playerRef.document("Queued Objects").collection("Away Military").document(returnReference).update("return", newTimeRemaining);
                                     }

                                 }
                             });

                            //snackbar
                            String reduction = String.valueOf(StringController.secondsToMinutes(arcane_gateway_diminution));
                            // The reduction shown is StringController.secondsToMinutes of the
                            // potency in seconds.
                            notification = "Your wizards were able to open Arcane Gateways to expedite the return of all away troops by " + reduction + " minutes.";

                            snackBarMaker(notification,1);

                            //spell log
                            spellLogMaker("utility", notification, playerRef, targetDocRef);
                        }else{
                            notification = "Your wizards' magical power was insufficient to open stable Arcane Gateways for your troops to return.";

                            //snackbar
                            snackBarMaker(notification,1);

                            //spell log
                            spellLogMaker("utility", notification, playerRef, targetDocRef);
                        }

                        break;
            }
        }

        /**
         * Deletes one document from the given collection and logs the outcome under the tag that
         * was passed in.
         */
        public void documentDeleterWithWaiter(CollectionReference DataTypeRef, String TAG, String deliverable_reference){
            DataTypeRef.document(deliverable_reference)
                    .delete()
                    .addOnSuccessListener(aVoid -> Log.d(TAG, deliverable_reference + " successfully deleted!"))
                    .addOnFailureListener(e -> Log.w(TAG, "Error deleting " + deliverable_reference, e));
        }

        /**
         * Writes a spell's value into the Player Magic field named after the spell; any spell
         * other than the two handled cases is ignored.
         */
        public void updateFogFire(TypeMagic shield, int val){
            switch (shield){
                case WALL_OF_FIRE:
                    // The complete listener runs after success or failure; errors are also logged
                    // by the failure listener.
                    userPlayerRef.document("Player Magic").update("WALL_OF_FIRE",val).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            Log.d(TAG,"onComplete: Wall of Fire successfully updated with magical changes!");
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.w(TAG,"onFailure: Wall of Fire NOT updated with magical changes!",e);
                        }
                    });
                    break;
                case DENSE_FOG:
                    userPlayerRef.document("Player Magic").update("DENSE_FOG",val).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            Log.d(TAG,"onComplete: Dense Fog successfully updated with magical changes!");
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.w(TAG,"onFailure: Dense Fog NOT updated with magical changes!",e);
                        }
                    });
                    break;
            }

        }

        /**
         * Attaches to the host activity's content view, so the fragment must be attached. Unlike
         * the activity's method, it keeps no reference, so earlier bars are not dismissed here.
         */
        public void snackBarMaker(String notification, int duration){
            //short == 0
            //long == 1
            View view = getActivity().findViewById(android.R.id.content);
            // A local variable, so each call creates its own snackbar.
            Snackbar snackbar;

            if(duration == 0){
                snackbar = Snackbar.make(view,notification,5000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else{
                snackbar = Snackbar.make(view,notification,10000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
            View sbView = snackbar.getView();

            TextView textView = sbView.findViewById(R.id.snackbar_text);

            textView.setMaxLines(15);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)sbView.getLayoutParams();
            params.gravity = Gravity.TOP;
            sbView.setLayoutParams(params);

            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackbar.show();
        }

        /**
         * Only the second argument is stored; the callers pass the notification text there and a
         * category word as the first argument.
         */
        public void spellLogMaker(String notification,String spell, CollectionReference droneRef, String targetDocRef){
            Map<String, Object> Details = new HashMap<>();
            // The key is the current epoch second, so two casts in the same second share a key and
            // the later one replaces the earlier.
            Details.put(String.valueOf(Timestamp.now().getSeconds()), spell);
            // A merge set adds the new field and keeps earlier entries, and it creates the log
            // document if it does not exist yet.
            droneRef.document("Logs").collection("Spell Logs").document(targetDocRef).set(Details, SetOptions.merge());
        }

        /**
         * Returns the current time plus an 8-hour (28800 s) rest period shortened by the
         * rest-and-relaxation percentage. For example, 25 gives now plus 21600 seconds.
         */
        private long checkRestingCompletion(long currentTimeSeconds) {
            long arrivalTime = currentTimeSeconds + (long) ((1.0 - this_player.player_technology_obj.getRestAndRelaxationModifier() / 100.0) * 28800.0);

            return arrivalTime;
        }

        /**
         * Moves the chosen wizards from available to resting, both locally and in the Player Magic
         * document.
         */
        private void updateWizards(){
            //client updates
            int currentWizards = this_player.player_magic_obj.wizards_available;
            int currentRestingWizards = this_player.player_magic_obj.wizards_resting;
            // For example, 10 available, 2 resting and a choice of 4 give 6 and 6.
            int wizardsLeft = currentWizards - numWizardsChoice;
            int wizardsResting = currentRestingWizards + numWizardsChoice;
            // The local counts are changed before the write, so an immediate second cast is
            // clamped against the reduced number.
            this_player.player_magic_obj.wizards_available -= numWizardsChoice;
            this_player.player_magic_obj.wizards_resting += numWizardsChoice;

            //database updates
            Map<String, Object> changes = new HashMap<>();
            changes.put("Wizards Available", wizardsLeft);
            changes.put("Wizards Resting", wizardsResting);

            // A merge set writes only these two fields and leaves the rest of Player Magic intact.
            userPlayerRef.document("Player Magic").set(changes, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    Log.d(TAG,"onComplete: Player Wizards successfully updated with magical changes!");
                    // The shared choice resets after the write finishes, whether it succeeded or
                    // failed.
                    numWizardsChoice = 0;
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.w(TAG,"onFailure: Player Wizards NOT updated with magical changes!",e);
                }
            });

        }

        }

    /**
     * Beneficial-spell tab with the same layout as the utility tab; its spells add gold, food,
     * population or land through updateResources.
     */
    public static class BeneficialMagicFragment extends Fragment {

        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private String mParam1;
        private String mParam2;

        /**
         * Null until an icon is tapped; the cast button refuses to cast while it is null.
         */
        private TypeMagic magicSelection = null;

        public static BeneficialMagicFragment newInstance(String param1, String param2) {
            BeneficialMagicFragment fragment = new BeneficialMagicFragment();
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

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // Inflate the layout for this fragment
            View rootView = inflater.inflate(R.layout.fragment_magic_action_beneficial, container, false);

            //to adjust audio, AudioAttributes can be used
            VideoView backgroundVideo = rootView.findViewById(R.id.beneficialVideoView);
            // The video and icon setup mirror the utility tab; only the layout and view ids
            // differ.
            backgroundVideo.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
            backgroundVideo.setOnPreparedListener(mp -> mp.setLooping(true));

            //starting background video
            Uri uri = Uri.parse("android.resource://com.evvitra.strife/2131951616");
            backgroundVideo.setVideoURI(uri);
            backgroundVideo.start();

            Log.d(TAG, "onCreateView: CHECKPOINT 1-1");

            SeekBar magicActionSeekBar = rootView.findViewById(R.id.magicActionSeekBar);
            TextView magicActionSeekBarText = rootView.findViewById(R.id.magicActionSeekBarText);
            ImageView blessing_image = rootView.findViewById(R.id.blessing_image);
            ImageView growing_crop_image = rootView.findViewById(R.id.growing_crop_image);
            ImageView unnatural_growth_image = rootView.findViewById(R.id.unnatural_growth_image);
            ImageView farseeing_image = rootView.findViewById(R.id.farseeing_image);

            // The cast button follows the same rules as the utility tab: non-zero slider progress
            // and a chosen spell are required.
            Button magicActionButton = rootView.findViewById(R.id.magicAction_button_beneficial);

            //setup default icon image
            blessing_image.setImageAlpha(128);
            growing_crop_image.setImageAlpha(128);
            unnatural_growth_image.setImageAlpha(128);
            farseeing_image.setImageAlpha(128);

            View.OnClickListener blessingListener = new View.OnClickListener() {
                public void onClick(View v) {
                    blessingOn(blessing_image, growing_crop_image, unnatural_growth_image, farseeing_image);
                    magicSelection = TypeMagic.BLESSING;
                    magicActionSeekBarText.setText(this_player.player_magic_obj.getSeekBarText(magicSelection, magicActionSeekBar.getProgress()));
                }
            };

            blessing_image.setOnClickListener(blessingListener);

            growing_crop_image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    growingCropOn(blessing_image, growing_crop_image, unnatural_growth_image, farseeing_image);
                    magicSelection = TypeMagic.GROWING_CROP;
                    magicActionSeekBarText.setText(this_player.player_magic_obj.getSeekBarText(magicSelection, magicActionSeekBar.getProgress()));
                }
            });

            unnatural_growth_image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    unnaturalGrowthOn(blessing_image, growing_crop_image, unnatural_growth_image, farseeing_image);
                    magicSelection = TypeMagic.UNNATURAL_GROWTH;
                    magicActionSeekBarText.setText(this_player.player_magic_obj.getSeekBarText(magicSelection, magicActionSeekBar.getProgress()));
                }
            });

            farseeing_image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    farseeingOn(blessing_image, growing_crop_image, unnatural_growth_image, farseeing_image);
                    magicSelection = TypeMagic.FARSEEING;
                    magicActionSeekBarText.setText(this_player.player_magic_obj.getSeekBarText(magicSelection, magicActionSeekBar.getProgress()));
                }
            });

            magicActionButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The guard matches the utility tab, with one message for both missing inputs.
                    if (magicActionSeekBar.getProgress() == 0 || magicSelection == null) {
                        snackBarMaker("You cannot cast a spell without wizards.",1);
                    } else {
                        numWizardsChoice = magicActionSeekBar.getProgress();
                        int land = this_player.player_land_castles_obj.getPlayer_land();

                        currentTimestampDate = Timestamp.now();
                        currentTimestamp = Timestamp.now().getSeconds();

                        castMagic(magicSelection, userPlayerRef, numWizardsChoice, land, targetReference);

                        SeekBar seekbar = rootView.findViewById(R.id.magicActionSeekBar);
                        seekbar.setProgress(0);
                    }

                }
            });

            magicActionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (magicSelection == null) {
                        magicActionSeekBarText.setText("Select a spell and use the slider to assign the number of wizards to use for this cast.");
                    } else {
                        magicActionSeekBarText.setText(this_player.player_magic_obj.getSeekBarText( magicSelection, progress));
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (this_player.player_magic_obj.wizards_available == 0) {
                        snackBarMaker("You have no wizards available for spellcasting.",0);
                    }
                    // The maximum follows the live available count at the start of each drag.
                    magicActionSeekBar.setMax(this_player.player_magic_obj.wizards_available);
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (magicSelection != null) {
                        magicActionSeekBarText.setText(this_player.player_magic_obj.getSeekBarText( magicSelection, magicActionSeekBar.getProgress()));
                        numWizardsChoice = seekBar.getProgress();
                    }

                }

            });

            return rootView;
        }

        private void blessingOn(ImageView blessing_image, ImageView growing_crop_image, ImageView unnatural_growth_image, ImageView farseeing_image) {
            blessing_image.setImageAlpha(255);
            growing_crop_image.setImageAlpha(128);
            unnatural_growth_image.setImageAlpha(128);
            farseeing_image.setImageAlpha(128);
        }

        private void growingCropOn(ImageView blessing_image, ImageView growing_crop_image, ImageView unnatural_growth_image, ImageView farseeing_image) {
            blessing_image.setImageAlpha(128);
            growing_crop_image.setImageAlpha(255);
            unnatural_growth_image.setImageAlpha(128);
            farseeing_image.setImageAlpha(128);
        }

        private void unnaturalGrowthOn(ImageView blessing_image, ImageView growing_crop_image, ImageView unnatural_growth_image, ImageView farseeing_image) {
            blessing_image.setImageAlpha(128);
            growing_crop_image.setImageAlpha(128);
            unnatural_growth_image.setImageAlpha(255);
            farseeing_image.setImageAlpha(128);
        }

        private void farseeingOn(ImageView blessing_image, ImageView growing_crop_image, ImageView unnatural_growth_image, ImageView farseeing_image) {
            blessing_image.setImageAlpha(128);
            growing_crop_image.setImageAlpha(128);
            unnatural_growth_image.setImageAlpha(128);
            farseeing_image.setImageAlpha(255);
        }

        //methods
        public void castMagic(TypeMagic magic, CollectionReference playerRef, int numWizards, int playerLand, String targetDocRef){

            //adjustment for constraints
            if (numWizards > this_player.player_magic_obj.wizards_available) {
                // Clamps the count to the wizards available at the moment of casting, as the
                // utility tab does.
                numWizards = this_player.player_magic_obj.wizards_available;
            }
            numWizardsChoice = numWizards;
            //end adjustment

            switch (magic){
                // Unlike the utility cases, the potency here is computed before the wizards are
                // moved to resting.
                case BLESSING:
                    // The boon scales with wizards, land and the player's hourly gold income.
                    long blessing = DataMagic.blessingPotency(numWizards,playerLand, this_player.player_resources_obj.getGoldPerHour());

                    //user
                    updateWizards();

                    //updateGold
                    long adjustedGold;

                    // The gold cap depends on castles, vault count and land.
                    long maxGold = ResourcesController.checkGoldMaximum(this_player.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), this_player.player_land_castles_obj.getPlayer_land());

                    // For example, with gold at 9000, a blessing of 2000 and a cap of 10000, the
                    // boon is trimmed to 1000. If gold already exceeds the cap, the difference is
                    // negative and gold drops to the cap.
                    if (this_player.player_resources_obj.player_gold + blessing > maxGold) {
                        adjustedGold = maxGold - this_player.player_resources_obj.player_gold;

                    } else {
                        adjustedGold = blessing;
                    }

                    //passes additions to resource updater
                    updateResources(adjustedGold, 0, 0,0);

                    String notification;
                    // The message picks the singular "wizard" for one and the plural otherwise.
                    if(numWizards > 1){
                        notification = "Your " + numWizards + " wizards have successfully cast " + StringController.titleStyleCapitals(magic.toString()) + " resulting in a boon of " + adjustedGold + " gold.";
                    } else {
                        notification = "Your " + numWizards + " wizard has successfully cast " + StringController.titleStyleCapitals(magic.toString()) + " resulting in a boon of " + adjustedGold + " gold.";
                    }

                    //snackbar
                    snackBarMaker(notification,1);

                    //spell log
                    spellLogMaker("beneficial", notification, playerRef, targetDocRef);
                    break;
                case GROWING_CROP:
                    // Same capping as Blessing, but with hourly food output and the food cap.
                    long growingCrop = DataMagic.growingCropPotency(numWizards,playerLand, this_player.player_resources_obj.getFoodPerHour());

                    //user updates
                    updateWizards();

                    //updateFood
                    long adjustedFood;

                    long maxFood = ResourcesController.checkFoodMaximum(this_player.player_land_castles_obj.getPlayer_castles(), this_player.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT), this_player.player_land_castles_obj.getPlayer_land());

                    // The food gain is trimmed so stored food lands exactly on the cap when the
                    // full gain would pass it.
                    if (this_player.player_resources_obj.player_food + growingCrop > maxFood) {
                        adjustedFood = maxFood - this_player.player_resources_obj.player_food;

                    } else {
                        adjustedFood = growingCrop;
                    }

                    //passes additions to resource updater
                    updateResources(0, adjustedFood, 0,0);

                    if(numWizards > 1){
                        notification = "Your " + numWizards + " wizards have successfully cast " + StringController.titleStyleCapitals(magic.toString()) + " filling your warehouses with " + adjustedFood + " food.";
                    } else {
                        notification = "Your " + numWizards + " wizard has successfully cast " + StringController.titleStyleCapitals(magic.toString()) + " filling your warehouses with " + adjustedFood + " food.";
                    }

                    //snackbar
                    snackBarMaker(notification,1);

                    //spell log
                    spellLogMaker("beneficial", notification, playerRef, targetDocRef);
                    break;
                case UNNATURAL_GROWTH:
                    // The population gain has no cap and is added in full.
                    long unnaturalGrowth = DataMagic.unnaturalGrowthPotency(numWizards,playerLand, this_player.player_population_obj.getHourlyPopulationGrowth());

                    //user updates
                    updateWizards();

                    //updatePopulation
                    updateResources(0, 0, unnaturalGrowth,0);

                    if(numWizards > 1){
                        notification = "Your " + numWizards + " wizards have successfully cast " + StringController.titleStyleCapitals(magic.toString()) + " relocating " + unnaturalGrowth + " people to your lands.";
                    } else {
                        notification = "Your " + numWizards + " wizard has successfully cast " + StringController.titleStyleCapitals(magic.toString()) + " relocating " + unnaturalGrowth + " people to your lands.";
                    }

                    //snackbar
                    snackBarMaker(notification,1);

                    //spell log
                    spellLogMaker("beneficial", notification, playerRef, targetDocRef);
                    break;
                case FARSEEING:
                    // Each FIELD_GLASS level adds a tenth; level 3 gives a modifier of 1.3.
                    double modifier = 1 + (this_player.player_technology_obj.player_technology.get(TypeTechnology.FIELD_GLASS)/10.0);

                    // The land gain is an int, and it is passed to updateResources as the land
                    // delta.
                    int farseeing = DataMagic.farseeingPotency(numWizards, playerLand, modifier);

                    //user updates
                    updateWizards();

                    //updateLand
                    updateResources(0, 0, 0, farseeing);

                    if(numWizards > 1){
                        notification = "Your " + numWizards + " wizards have successfully cast " + StringController.titleStyleCapitals(magic.toString()) + " resulting in the discovery of " + farseeing + " acres of land.";
                    } else {
                        notification = "Your " + numWizards + " wizard has successfully cast " + StringController.titleStyleCapitals(magic.toString()) + " resulting in the discovery of " + farseeing + " acres of land.";
                    }

                    //snackbar
                    snackBarMaker(notification,1);

                    //spell log
                    spellLogMaker("beneficial", notification, playerRef, targetDocRef);
                    break;
            }

        }

        /**
         * Same display rules as the utility tab's snackBarMaker: 5 s for duration 0 and 10 s
         * otherwise, shown at the top.
         */
        public void snackBarMaker(String notification, int duration){
            //short == 0
            //long == 1
            View view = getActivity().findViewById(android.R.id.content);
            Snackbar snackbar;

            if(duration == 0){
                snackbar = Snackbar.make(view,notification,5000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else{
                snackbar = Snackbar.make(view,notification,10000).setAction("X", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
            View sbView = snackbar.getView();

            TextView textView = sbView.findViewById(R.id.snackbar_text);

            textView.setMaxLines(15);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)sbView.getLayoutParams();
            params.gravity = Gravity.TOP;
            sbView.setLayoutParams(params);

            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            snackbar.show();
        }

        /**
         * As in the utility tab, the second argument is the text stored under the current
         * epoch-second key.
         */
        public void spellLogMaker(String notification, String spell, CollectionReference droneRef, String targetDocRef){
            Map<String, Object> Details = new HashMap<>();
            Details.put(String.valueOf(Timestamp.now().getSeconds()), spell);
            droneRef.document("Logs").collection("Spell Logs").document(targetDocRef).set(Details, SetOptions.merge());
        }

        /**
         * Adds each delta to the locally cached value and writes absolute totals for all four
         * fields in a single update. Fields with a zero delta are rewritten with their cached
         * value.
         */
        public void updateResources(long dirtyGold, long dirtyFood, long dirtyPopulation, int dirtyLand) {
            // For example, 500 food plus a delta of 200 writes Food = 700.
            long food = dirtyFood + this_player.player_resources_obj.player_food;
            DocumentReference one = userPlayerRef.document("General");
            //remaining field and value pairs after "Food"
            Object[] newResources = new Object[]{
                    "Gold", dirtyGold + this_player.player_resources_obj.player_gold,
                    "Land", dirtyLand + this_player.player_land_castles_obj.getPlayer_land(),
                    "Population", dirtyPopulation + this_player.player_population_obj.getCurrent_population()
            };
            // The extra field and value pairs go in the same update call; the local objects change
            // only when the General listener delivers the new document.
            one.update("Food",food,newResources).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    Log.d(TAG,"onComplete: Player Resources successfully updated with magical changes!");
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.w(TAG,"onFailure: Player Resources NOT updated with magical changes!",e);
                }
            });
        }

        /**
         * Same rest calculation as the utility tab, but players on the EDILAR continent get one
         * hour less. With a modifier of 0 that gives now plus 25200 seconds.
         */
        private long checkRestingCompletion(long currentTimeSeconds) {
            long arrivalTime = currentTimeSeconds + (long) ((1.0 - this_player.player_technology_obj.getRestAndRelaxationModifier() / 100.0) * 28800.0);
            // EDILAR players get 3600 seconds taken off the rest time.
            if (this_player.player_continent.equals(TypeContinent.EDILAR)) {
                arrivalTime = arrivalTime - 3600;
            }
            return arrivalTime;
        }

        /**
         * Same wizard move as the utility tab, writing through the shared userPlayerRef.
         */
        private void updateWizards(){
            //client updates
            int currentWizards = this_player.player_magic_obj.wizards_available;
            int currentRestingWizards = this_player.player_magic_obj.wizards_resting;
            int wizardsLeft = currentWizards - numWizardsChoice;
            int wizardsResting = currentRestingWizards + numWizardsChoice;
            this_player.player_magic_obj.wizards_available -= numWizardsChoice;
            this_player.player_magic_obj.wizards_resting += numWizardsChoice;


            //database updates
            Map<String, Object> changes = new HashMap<>();
            changes.put("Wizards Available", wizardsLeft);
            changes.put("Wizards Resting", wizardsResting);

            userPlayerRef.document("Player Magic").set(changes, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    Log.d(TAG,"onComplete: Player Wizards successfully updated with magical changes!");
                    // Resets the shared choice when the write completes, whether it succeeded or
                    // failed.
                    numWizardsChoice = 0;
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.w(TAG,"onFailure: Player Wizards NOT updated with magical changes!",e);
                }
            });
        }

    }

}
