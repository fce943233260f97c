/*
 * Shows the signed-in player's recent battle reports in two swipeable tabs: defensive reports on
 * page 0 and offensive reports on page 1. onStart attaches two Firestore snapshot listeners, each
 * reading up to 15 log documents newest first into a static TreeMap keyed by the document id
 * parsed as an int. Each listener then asks the pager for its page's fragment and calls that
 * fragment's setColumns, which copies up to 15 map entries into fixed rows and blanks the rest; a
 * page whose view is built later fills itself from the same map in onCreateView. Tapping a row's
 * image opens the battleLog screen with that row's report. Leaving goes through prepForNewIntent,
 * which cancels delayed tasks, shuts the executor and empties both maps, while openGameScreen
 * retries every 500 ms as long as waitingFirestoreReply is nonzero.
 */
package com.evvitra.strife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static com.evvitra.strife.CONTROLLERS.StringController.epochToStringNL;
import static com.evvitra.strife.CONTROLLERS.StringController.titleStyleCapitals;

/**
 * Activity that owns the pager, the two report listeners and the static state that the nested
 * fragments read. The fragments reach the report maps through this class's name rather than
 * through arguments, so rows only appear once a listener has filled the matching map and
 * setColumns has run on a page whose views exist.
 */
public class BattleReportLog extends AppCompatActivity {
    /**
     * Tag passed to Log.e when a snapshot listener reports a failure.
     */
    private final String TAG = "Battle Report Log Screen";

    /**
     * Player handed over by the starting screen under the extra "this_player".
     * getSerializableExtra gives null when the extra is absent, and onStart reacts to that null by
     * heading back to the game screen. The field is static, so it is shared by every instance of
     * this activity and is overwritten on each onCreate.
     */
    public static PlayerAccount this_player;

    /**
     * Pending delayed tasks, each keyed by its own delayedOpenIntent object. That lets a task
     * remove its own entry when it runs and lets prepForNewIntent cancel whatever is still
     * waiting. onCreate replaces it with an empty map; being static, it is shared across instances
     * of this activity.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    /**
     * openGameScreen leaves this screen only while this reads 0; any other value makes it retry
     * after 500 ms, again and again until it reads 0. As an int field it starts at 0, so with no
     * other change the first call switches at once.
     */
    public int waitingFirestoreReply;
    /**
     * Popup closed in onPause and onStop when it is set; both places check for null first.
     */
    private PopupWindow popupWindow;
    public static long resourcesLastTimestamp;
    public static long wizardsLastTimestamp;
    public static long currentTimestamp;
    public static Timestamp currentTimestampDate;

    /**
     * Firestore entry point obtained in onCreate and used to build the two collection references
     * below.
     */
    public FirebaseFirestore db;
    /**
     * User read from FirebaseAuth in onCreate; its uid names the per-player collections below, so
     * a signed-in user is required before those references are built.
     */
    public static FirebaseUser user;
    /**
     * Collection at the path: current round collection, then the "Profiles" document, then a
     * collection named by the user's uid.
     */
    public static CollectionReference userProfileRef;
    /**
     * Collection at the path: current round collection, then the "Kingdoms" document, then a
     * collection named by the uid. The "Logs" document holding both battle log collections and the
     * "Defensive Logs" flag document are both reached through it.
     */
    public static CollectionReference userPlayerRef;

    /**
     * Defensive reports keyed by document id as an int. The reverseOrder comparator makes
     * iteration run from the largest key down, so ids 300, 100 and 200 are walked as 300, 200,
     * 100, and setColumns puts 300 in row 1. Putting data for an id that is already present
     * replaces that id's data, so a repeated snapshot updates entries instead of adding rows.
     * prepForNewIntent clears it; the listener never removes entries.
     */
    public static TreeMap<Integer, Map<String, Object>> offensiveReports = new TreeMap<>(Collections.<Integer>reverseOrder());
    /**
     * Offensive reports, following the same ordering and replacement rules as defensiveReports;
     * OffensiveLogFragment reads it directly, and prepForNewIntent empties it together with the
     * defensive map.
     */
    public static TreeMap<Integer, Map<String, Object>> defensiveReports = new TreeMap<>(Collections.<Integer>reverseOrder());

    //gestures

    private GestureDetectorCompat mGestureDetector;

    /**
     * A popup that is still showing is closed whenever the screen stops being the active one; the
     * null check covers the case where no popup was ever made.
     */
    @Override
    protected void onPause() {
        //This method is called when this screen is not the active activity

        super.onPause();
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }

    /**
     * Runs when the user returns after onStop. Rather than show the log again, it clears delayed
     * tasks and both report maps and heads for the game screen. onStop has already shut the
     * executor down, and calling shutdown again on the same executor does nothing, so the repeated
     * prepForNewIntent here only repeats the clearing.
     */
    @Override
    protected void onRestart() {
        //This method is called when this screen comes back after being stopped
        super.onRestart();
        // Clearing first means no old retry task can fire after the switch below has been decided.
        prepForNewIntent();
        openGameScreen();
    }

    /**
     * Sets up what the later lifecycle calls depend on: the executor and future map that
     * delayedOpenIntent uses, the Firestore references that onStart's listeners query, and the
     * pager whose fragments those listeners update. setContentView has to come before every
     * findViewById call below, because the views only exist once the layout is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //This method is called when this screen is first created
        super.onCreate(savedInstanceState);
        // Null when the starting intent carries no such extra; onStart checks for that case.
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        // One worker thread for delayed screen switches. With remove-on-cancel set, a cancelled
        // task leaves the queue at once instead of staying there until its delay runs out.
        executor = new ScheduledThreadPoolExecutor(1);
        executor.setRemoveOnCancelPolicy(true);
        scheduledFutures = new HashMap<>();
        setContentView(R.layout.battle_report_log_screen);
        // Touch events reach this detector through onTouchEvent; GestureListener re-hides the
        // system bars after a tap when the action bar is showing.
        mGestureDetector = new GestureDetectorCompat(this,new GestureListener());
        // Puts the screen into immersive mode as soon as the layout is set.
        hideSystemUI();
        db =  FirebaseFirestore.getInstance();
        // getCurrentUser returns null when nobody is signed in, in which case the getUid calls
        // just below throw.
        user = FirebaseAuth.getInstance().getCurrentUser();
        // The round name from RoundTimeController is used as the top-level collection id, so each
        // round keeps its own profile and kingdom collections per uid.
        userProfileRef = db.collection(RoundTimeController.getCurrentRound()).document("Profiles")
                .collection(user.getUid());
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(user.getUid());
        // The reports are read here, so the hub's mark of a new one goes.
        userPlayerRef.document("Defensive Logs").update("New Report", false);

        // The number of tabs defined in the layout becomes the pager's page count. getItem maps
        // position 0 to the defensive page and 1 to the offensive page, and the listeners in
        // onStart cast pages by those same positions, so the tab order in the layout has to match
        // them.
        TabLayout tabLayout = findViewById(R.id.battleLogTabs);
        ViewPager infoViewPager = findViewById(R.id.infoViewPagerBattleLog);
        PagerAdapter pagerAdapter =
                new com.evvitra.strife.BattleReportLog.PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        infoViewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both pages created once the pager has laid out, so
        // each listener can reach its fragment even when that tab is not on screen.
        infoViewPager.setOffscreenPageLimit(2);
        // Swiping the pager selects the matching tab.
        infoViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Tapping a tab moves the pager to that page; together with the page listener above, tabs
        // and pages follow each other in both directions.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                infoViewPager.setCurrentItem(tab.getPosition());
            }

            // Leaving a tab needs no action; the pager has already moved.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab already selected changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Attaches both report listeners each time the screen becomes visible. Passing the activity to
     * addSnapshotListener scopes each listener to it, so Firestore removes them when the activity
     * stops; that is why they are added here, on every start, and not once in onCreate. The
     * game-screen button is wired here as well.
     */
    @Override
    protected void onStart() {
        //This method is called when this screen becomes visible
        super.onStart();
        // A null player means the screen was started without the extra, so it is sent to the game
        // screen. Execution continues past this block, so the listeners and the button below are
        // still set up.
        if (this_player == null){
            prepForNewIntent();
            openGameScreen();

        }
        // Query for the 15 defensive log documents with the largest timestamp field, newest first.
        // Each snapshot carries the whole current result of the query, not only what changed, so
        // the loop below sees all of them every time.
        this.userPlayerRef.document("Logs").collection("Defensive Battle Logs")
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .limit(15)
            .addSnapshotListener(BattleReportLog.this, (value, e) -> {
                // On a listen error the map and the rows keep what they had; only the log line
                // records it.
                if (e != null) {
                    Log.e(TAG, "onEvent: Listen failed.", e);
                    return;
                }
                if (value != null) {
                    // Documents are merged into the static map one by one; entries already in the
                    // map and absent from this snapshot stay.
                    for (DocumentSnapshot doc : value.getDocuments()) {
                        if (doc.exists()) {
                            // The document id must be a decimal number in int range; any other id
                            // makes parseInt throw NumberFormatException here, which is outside
                            // the try below. The same key later feeds epochToStringNL for the
                            // row's time text.
                            String id = doc.getId();
                            defensiveReports.put(Integer.parseInt(id), doc.getData());
                        }
                    }
                    // The pager is looked up again because the lambda runs later, on each
                    // snapshot, and no field holds it.
                    ViewPager infoViewPager = findViewById(R.id.infoViewPagerBattleLog);
                    // setColumns runs from these two listeners and from onCreateView. Any
                    // exception here is dropped without logging, such as a failed cast or a row
                    // view that is still null. That includes a missing report field or a
                    // non-numeric Victory Condition.
                    try {
                        // instantiateItem gives back the fragment the adapter already holds for
                        // page 0, or builds one through getItem if the fragment manager has none;
                        // the cast relies on page 0 being DefensiveLogFragment.
                        DefensiveLogFragment fragment =
                                (DefensiveLogFragment) infoViewPager.getAdapter().instantiateItem (infoViewPager, 0);
                        // Redraws every row from the whole defensiveReports map, not just from the
                        // documents in this snapshot.
                        fragment.setColumns();
                    }catch(Exception ex){
                    }

                }
            });
        // Same listener for the "Offensive Battle Logs" collection: 15 newest documents by
        // timestamp, merged into offensiveReports, then page 1 is redrawn.
        this.userPlayerRef.document("Logs").collection("Offensive Battle Logs")
        .orderBy("timestamp", Query.Direction.DESCENDING)
        .limit(15)
        .addSnapshotListener(BattleReportLog.this, (value, e) -> {
            // A listen error leaves the offensive rows and map as they were.
            if (e != null) {
                Log.e(TAG, "onEvent: Listen failed.", e);
                return;
            }
            if (value != null) {
                // Each document's data is stored under its id as an int; an id seen before has its
                // data replaced, so repeated snapshots don't add duplicate rows.
                for (DocumentSnapshot doc : value.getDocuments()) {
                    if (doc.exists()) {
                        // The id has to parse as an int, just like the defensive ids; this call is
                        // also outside the try.
                        String id = doc.getId();
                        offensiveReports.put(Integer.parseInt(id), doc.getData());
                    }
                }
                // The pager is looked up again here because the lambda keeps no reference to it
                // between snapshots.
                ViewPager infoViewPager = findViewById(R.id.infoViewPagerBattleLog);
                try {
                    // Page 1 has to be OffensiveLogFragment for this cast. If the fragment's views
                    // are not built yet, setColumns fails, the error is dropped, and the page
                    // later fills itself in onCreateView from the same map.
                    OffensiveLogFragment fragment =
                            (OffensiveLogFragment) infoViewPager.getAdapter().instantiateItem (infoViewPager, 1);
                    fragment.setColumns();
                }catch(Exception ex){
                }
            }
        });

        // The button back to the game goes through openGameScreen, so it also waits while
        // waitingFirestoreReply is nonzero.
        ImageView button_game_screen = findViewById(R.id.button_game_screen);
        button_game_screen.setOnClickListener(view -> openGameScreen());
    }

    /**
     * Runs when the screen is no longer visible, including after openGameScreen's finish. The
     * snapshot listeners are activity-scoped and detach by themselves; here the popup is closed
     * and prepForNewIntent empties both report maps, so the next visible start rebuilds them from
     * fresh snapshots.
     */
    @Override
    protected void onStop() {
        //This method is called when this screen is no longer visible
        super.onStop();
        if (popupWindow != null){
            popupWindow.dismiss();
        }
        prepForNewIntent();
    }

    /**
     * Tears down this screen's per-visit state before a switch or when hidden. It cancels each
     * pending delayed task without interrupting one that is already running, forgets all futures,
     * stops the executor from taking new work, and empties both report maps. It runs on the main
     * thread from lifecycle calls and on the executor thread from delayedOpenIntent.run; after it,
     * the next delayedOpenIntent finds the executor shut down and builds a new one.
     */
    public void prepForNewIntent(){
        for (Map.Entry<Object, ScheduledFuture<?>> entry : scheduledFutures.entrySet())
        {
            // cancel(false) leaves a task that has already started to finish; with
            // remove-on-cancel set in onCreate, a waiting task also leaves the executor's queue.
            entry.getValue().cancel(false);
        }
        scheduledFutures.clear();
        // shutdown lets a task that is already running finish, which matters because
        // delayedOpenIntent.run calls this method from inside that very task.
        executor.shutdown(); //stopping the thread that runs the delayed tasks
        // The fragments read these maps directly, so a setColumns call made after this point
        // blanks all 15 rows.
        offensiveReports.clear();
        defensiveReports.clear();
    }

    /**
     * Switches to GameScreen and finishes this activity, or schedules a retry while
     * waitingFirestoreReply is nonzero. Trace with the value at 1: a delayedOpenIntent fires after
     * 500 ms, its run calls prepForNewIntent, which shuts the executor, and then calls this
     * method, which sees 1 again and creates another delayedOpenIntent. That constructor finds the
     * executor shut down and makes a new one. Once the value reads 0, the next retry starts
     * GameScreen.
     */
    public void openGameScreen(){
        if (waitingFirestoreReply == 0){
            prepForNewIntent();
            // finish takes this screen off the back stack, so going back from GameScreen doesn't
            // return here; onStop then runs prepForNewIntent once more.
            Intent intent = new Intent(this, GameScreen.class);
            startActivity(intent);
            finish();
        }else{
            // The constructor schedules the task itself, so the new object needs no variable here.
            new delayedOpenIntent("gamescreen");
        }


    }

    /**
     * Static so the nested fragments can call it with their own context. The report map travels in
     * the intent as a Serializable extra named "battleReportMap", and each tap starts a new
     * battleLog activity. A row's map stays empty until setColumns has filled that row.
     */
    public static void openBattleReportScreen(Context ctx, HashMap<String,Object> battleReportMap){
        Intent intent = new Intent(ctx, battleLog.class);
        intent.putExtra("battleReportMap", battleReportMap);
        ctx.startActivity(intent);
    }

    /**
     * Single-thread scheduler for delayedOpenIntent. A shut-down executor rejects new tasks, so
     * the delayedOpenIntent constructor swaps in a fresh one whenever it finds this one shut down.
     */
    ScheduledThreadPoolExecutor executor;

    // Retries opening the requested screen after 500 ms
    public class delayedOpenIntent implements Runnable{
        /**
         * Names the screen to open; run acts only on "gamescreen".
         */
        String branch;

        /**
         * Scheduling happens in the constructor, so creating the object is enough to queue it. The
         * future is stored under this object, so both run and prepForNewIntent can find it.
         */
        public delayedOpenIntent(String param1){
            // prepForNewIntent may have shut the executor down, for example during the previous
            // retry; a new one with the same cancel policy takes its place.
            if (executor.isShutdown()) {
                executor = new ScheduledThreadPoolExecutor(1);
                executor.setRemoveOnCancelPolicy(true);
            }
            branch = param1;
            // The 500 ms delay counts from construction.
            ScheduledFuture<?> scheduledFuture = executor.schedule(this,500, TimeUnit.MILLISECONDS);
            scheduledFutures.put(this, scheduledFuture);
        }
        /**
         * Runs on the executor's thread, not the main thread. It first drops its own entry from
         * the future map, so prepForNewIntent, which it calls next, does not try to cancel the
         * task that is already running.
         */
        @Override
        public void run() {
            scheduledFutures.remove(this);
            // A branch other than "gamescreen" matches no case, and the task ends without doing
            // anything.
            switch(branch){
                case "gamescreen":
                    prepForNewIntent();
                    openGameScreen();
                    break;
            }
        }
    }

    ////////////////////////////////////////////MISC/////////////////////////////////////////////////////////////////////////////
    private void hideSystemUI() {
        // Set the content to appear under the system bars so that the
        // content doesn't resize when the system bars hide and show.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                // Keep the app content behind the bars even if user swipes them up
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Hides the on-screen keyboard for the given activity. When the input method is accepting
     * text, the window token comes from the focused view, so the activity needs a focused view at
     * that moment; getCurrentFocus returns null when nothing has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        if(inputMethodManager.isAcceptingText()){
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Each touch goes to the gesture detector first and then to the default handling, whose result
     * is returned; the detector's own return value is not used.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Callbacks for the detector built in onCreate; only a single tap has an effect.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onDown(MotionEvent event){
            return true;
        }
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocity1){
            return true;
        }
        @Override
        public boolean onSingleTapUp(MotionEvent event){
            if (BattleReportLog.this.getSupportActionBar() != null && getSupportActionBar().isShowing()){
                hideSystemUI();
            }
            return true;
        }
    }

    /**
     * Supplies the two log pages to the ViewPager set up in onCreate.
     */
    public static class PagerAdapter extends FragmentPagerAdapter {
        private int numOfTabs;

        public PagerAdapter(FragmentManager fm, int numOfTabs) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the
            // resumed state and the other stays started; setColumns is called on both regardless,
            // since it only touches views.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.numOfTabs = numOfTabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 1 gives the offensive page; 0 and any other position give a defensive page,
            // so a third tab in the layout would show defensive reports again.
            switch (position) {
                case 1:
                    return new OffensiveLogFragment();
                case 0:
                default:
                    return new DefensiveLogFragment();

            }
        }

        @Override
        public int getCount() {
            // Equals the tab count read from the layout in onCreate.
            return numOfTabs;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE tells the pager that any page may have changed, so a
            // notifyDataSetChanged call would take each page down and add it again.
            return POSITION_NONE;
        }
    }

    /**
     * Page 0: a fixed grid of 15 rows showing entries from BattleReportLog.defensiveReports. Each
     * row has time, attacking-side, defending-side and result text, an image that opens the full
     * report, and a divider. Row n uses the views and the report map whose names end in n.
     */
    public static class DefensiveLogFragment extends Fragment{

        /**
         * Argument keys read in onCreate; the fields below are set from them only when arguments
         * exist.
         */
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        /**
         * getItem creates this page with the plain constructor, so on the pager's page
         * getArguments is null and both fields stay null.
         */
        private String mParam1;
        private String mParam2;

        /**
         * The framework recreates fragments through a public no-argument constructor, so one has
         * to exist.
         */
        public DefensiveLogFragment() {
            // Required empty public constructor
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DefensiveLogFragment.
         */
        public static DefensiveLogFragment newInstance(String param1, String param2) {
            DefensiveLogFragment fragment = new DefensiveLogFragment();
            // Values placed in the arguments Bundle are kept when the framework recreates the
            // fragment, which plain constructor fields would not be.
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Arguments are null for fragments made with the plain constructor, as the pager does.
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        /**
         * Time column for rows 1 to 15. Like every row view here, it is assigned in onCreateView
         * and null before that, so a setColumns call made earlier throws on first use.
         */
        private TextView logtime1;
        private TextView logtime2;
        private TextView logtime3;
        private TextView logtime4;
        private TextView logtime5;
        private TextView logtime6;
        private TextView logtime7;
        private TextView logtime8;
        private TextView logtime9;
        private TextView logtime10;
        private TextView logtime11;
        private TextView logtime12;
        private TextView logtime13;
        private TextView logtime14;
        private TextView logtime15;

        /**
         * Attacking-side column: three lines built from the attacking-side fields of the report.
         */
        private TextView logattacker1;
        private TextView logattacker2;
        private TextView logattacker3;
        private TextView logattacker4;
        private TextView logattacker5;
        private TextView logattacker6;
        private TextView logattacker7;
        private TextView logattacker8;
        private TextView logattacker9;
        private TextView logattacker10;
        private TextView logattacker11;
        private TextView logattacker12;
        private TextView logattacker13;
        private TextView logattacker14;
        private TextView logattacker15;

        /**
         * Defending-side column, built the same way from the defending-side fields.
         */
        private TextView logdefender1;
        private TextView logdefender2;
        private TextView logdefender3;
        private TextView logdefender4;
        private TextView logdefender5;
        private TextView logdefender6;
        private TextView logdefender7;
        private TextView logdefender8;
        private TextView logdefender9;
        private TextView logdefender10;
        private TextView logdefender11;
        private TextView logdefender12;
        private TextView logdefender13;
        private TextView logdefender14;
        private TextView logdefender15;

        /**
         * Result column: one of two fixed texts, chosen from the report's "Victory Condition".
         */
        private TextView logresult1;
        private TextView logresult2;
        private TextView logresult3;
        private TextView logresult4;
        private TextView logresult5;
        private TextView logresult6;
        private TextView logresult7;
        private TextView logresult8;
        private TextView logresult9;
        private TextView logresult10;
        private TextView logresult11;
        private TextView logresult12;
        private TextView logresult13;
        private TextView logresult14;
        private TextView logresult15;

        /**
         * Per-row image that opens the full report. It is visible only on rows holding a report,
         * and an invisible view takes no taps.
         */
        private ImageView logreport1;
        private ImageView logreport2;
        private ImageView logreport3;
        private ImageView logreport4;
        private ImageView logreport5;
        private ImageView logreport6;
        private ImageView logreport7;
        private ImageView logreport8;
        private ImageView logreport9;
        private ImageView logreport10;
        private ImageView logreport11;
        private ImageView logreport12;
        private ImageView logreport13;
        private ImageView logreport14;
        private ImageView logreport15;

        /**
         * Row separators, shown together with their row and hidden when the row is empty.
         */
        private View divider1;
        private View divider2;
        private View divider3;
        private View divider4;
        private View divider5;
        private View divider6;
        private View divider7;
        private View divider8;
        private View divider9;
        private View divider10;
        private View divider11;
        private View divider12;
        private View divider13;
        private View divider14;
        private View divider15;

        /**
         * Report data behind each row's image. The click listeners read these fields through the
         * fragment when tapped, so they see whatever setColumns last wrote.
         */
        private HashMap<String, Object> battleReportMap1;
        private HashMap<String, Object> battleReportMap2;
        private HashMap<String, Object> battleReportMap3;
        private HashMap<String, Object> battleReportMap4;
        private HashMap<String, Object> battleReportMap5;
        private HashMap<String, Object> battleReportMap6;
        private HashMap<String, Object> battleReportMap7;
        private HashMap<String, Object> battleReportMap8;
        private HashMap<String, Object> battleReportMap9;
        private HashMap<String, Object> battleReportMap10;
        private HashMap<String, Object> battleReportMap11;
        private HashMap<String, Object> battleReportMap12;
        private HashMap<String, Object> battleReportMap13;
        private HashMap<String, Object> battleReportMap14;
        private HashMap<String, Object> battleReportMap15;

        /**
         * Inflates the page, binds all 90 row views, gives each row an empty report map and a
         * click listener, then fills the rows. A rebuilt view, for example after the page is taken
         * down and added again, repeats all of this: the fields point to the new views and the
         * maps start empty before setColumns refills them.
         */
        @Override
        public View onCreateView(
                LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState
        ) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_defensive_reports, container, false);

            // Ids are looked up in the inflated view; a missing id leaves its field null, and the
            // first setText or setVisibility on it throws.
            logtime1 = view.findViewById(R.id.logtime1);
            logtime2 = view.findViewById(R.id.logtime2);
            logtime3 = view.findViewById(R.id.logtime3);
            logtime4 = view.findViewById(R.id.logtime4);
            logtime5 = view.findViewById(R.id.logtime5);
            logtime6 = view.findViewById(R.id.logtime6);
            logtime7 = view.findViewById(R.id.logtime7);
            logtime8 = view.findViewById(R.id.logtime8);
            logtime9 = view.findViewById(R.id.logtime9);
            logtime10 = view.findViewById(R.id.logtime10);
            logtime11 = view.findViewById(R.id.logtime11);
            logtime12 = view.findViewById(R.id.logtime12);
            logtime13 = view.findViewById(R.id.logtime13);
            logtime14 = view.findViewById(R.id.logtime14);
            logtime15 = view.findViewById(R.id.logtime15);

            // Each row's six views share its number, so row n maps to logtimen, logattackern,
            // logdefendern, logresultn, logreportn and dividern.
            logattacker1 = view.findViewById(R.id.logattacker1);
            logattacker2 = view.findViewById(R.id.logattacker2);
            logattacker3 = view.findViewById(R.id.logattacker3);
            logattacker4 = view.findViewById(R.id.logattacker4);
            logattacker5 = view.findViewById(R.id.logattacker5);
            logattacker6 = view.findViewById(R.id.logattacker6);
            logattacker7 = view.findViewById(R.id.logattacker7);
            logattacker8 = view.findViewById(R.id.logattacker8);
            logattacker9 = view.findViewById(R.id.logattacker9);
            logattacker10 = view.findViewById(R.id.logattacker10);
            logattacker11 = view.findViewById(R.id.logattacker11);
            logattacker12 = view.findViewById(R.id.logattacker12);
            logattacker13 = view.findViewById(R.id.logattacker13);
            logattacker14 = view.findViewById(R.id.logattacker14);
            logattacker15 = view.findViewById(R.id.logattacker15);

            logdefender1 = view.findViewById(R.id.logdefender1);
            logdefender2 = view.findViewById(R.id.logdefender2);
            logdefender3 = view.findViewById(R.id.logdefender3);
            logdefender4 = view.findViewById(R.id.logdefender4);
            logdefender5 = view.findViewById(R.id.logdefender5);
            logdefender6 = view.findViewById(R.id.logdefender6);
            logdefender7 = view.findViewById(R.id.logdefender7);
            logdefender8 = view.findViewById(R.id.logdefender8);
            logdefender9 = view.findViewById(R.id.logdefender9);
            logdefender10 = view.findViewById(R.id.logdefender10);
            logdefender11 = view.findViewById(R.id.logdefender11);
            logdefender12 = view.findViewById(R.id.logdefender12);
            logdefender13 = view.findViewById(R.id.logdefender13);
            logdefender14 = view.findViewById(R.id.logdefender14);
            logdefender15 = view.findViewById(R.id.logdefender15);

            logresult1 = view.findViewById(R.id.logresult1);
            logresult2 = view.findViewById(R.id.logresult2);
            logresult3 = view.findViewById(R.id.logresult3);
            logresult4 = view.findViewById(R.id.logresult4);
            logresult5 = view.findViewById(R.id.logresult5);
            logresult6 = view.findViewById(R.id.logresult6);
            logresult7 = view.findViewById(R.id.logresult7);
            logresult8 = view.findViewById(R.id.logresult8);
            logresult9 = view.findViewById(R.id.logresult9);
            logresult10 = view.findViewById(R.id.logresult10);
            logresult11 = view.findViewById(R.id.logresult11);
            logresult12 = view.findViewById(R.id.logresult12);
            logresult13 = view.findViewById(R.id.logresult13);
            logresult14 = view.findViewById(R.id.logresult14);
            logresult15 = view.findViewById(R.id.logresult15);

            // The report images get click listeners below, so all 15 ids must resolve in this
            // layout.
            logreport1 = view.findViewById(R.id.logreport1);
            logreport2 = view.findViewById(R.id.logreport2);
            logreport3 = view.findViewById(R.id.logreport3);
            logreport4 = view.findViewById(R.id.logreport4);
            logreport5 = view.findViewById(R.id.logreport5);
            logreport6 = view.findViewById(R.id.logreport6);
            logreport7 = view.findViewById(R.id.logreport7);
            logreport8 = view.findViewById(R.id.logreport8);
            logreport9 = view.findViewById(R.id.logreport9);
            logreport10 = view.findViewById(R.id.logreport10);
            logreport11 = view.findViewById(R.id.logreport11);
            logreport12 = view.findViewById(R.id.logreport12);
            logreport13 = view.findViewById(R.id.logreport13);
            logreport14 = view.findViewById(R.id.logreport14);
            logreport15 = view.findViewById(R.id.logreport15);

            // Dividers are looked up like the other views; setColumns switches them between
            // visible and invisible.
            divider1 = view.findViewById(R.id.divider1);
            divider2 = view.findViewById(R.id.divider2);
            divider3 = view.findViewById(R.id.divider3);
            divider4 = view.findViewById(R.id.divider4);
            divider5 = view.findViewById(R.id.divider5);
            divider6 = view.findViewById(R.id.divider6);
            divider7 = view.findViewById(R.id.divider7);
            divider8 = view.findViewById(R.id.divider8);
            divider9 = view.findViewById(R.id.divider9);
            divider10 = view.findViewById(R.id.divider10);
            divider11 = view.findViewById(R.id.divider11);
            divider12 = view.findViewById(R.id.divider12);
            divider13 = view.findViewById(R.id.divider13);
            divider14 = view.findViewById(R.id.divider14);
            divider15 = view.findViewById(R.id.divider15);

            // The maps are recreated with each new view and filled by setColumns at its end.
            battleReportMap1 = new HashMap<>();
            battleReportMap2 = new HashMap<>();
            battleReportMap3 = new HashMap<>();
            battleReportMap4 = new HashMap<>();
            battleReportMap5 = new HashMap<>();
            battleReportMap6 = new HashMap<>();
            battleReportMap7 = new HashMap<>();
            battleReportMap8 = new HashMap<>();
            battleReportMap9 = new HashMap<>();
            battleReportMap10 = new HashMap<>();
            battleReportMap11 = new HashMap<>();
            battleReportMap12 = new HashMap<>();
            battleReportMap13 = new HashMap<>();
            battleReportMap14 = new HashMap<>();
            battleReportMap15 = new HashMap<>();

            // Each listener reads its map field at tap time, not when it is registered, so a later
            // setColumns call is picked up without registering again.
            logreport1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getContext is the host activity while the fragment is attached; the image
                    // only takes taps while visible, which means the row has been filled.
                    openBattleReportScreen(getContext(), battleReportMap1);
                }
            });
            // Rows 2 to 15 repeat row 1's wiring, each with its own map.
            logreport2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap2);
                }
            });
            logreport3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap3);
                }
            });
            logreport4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap4);
                }
            });
            logreport5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap5);
                }
            });
            logreport6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap6);
                }
            });
            logreport7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap7);
                }
            });
            logreport8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap8);
                }
            });
            logreport9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap9);
                }
            });
            logreport10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap10);
                }
            });
            logreport11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap11);
                }
            });
            logreport12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap12);
                }
            });
            logreport13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap13);
                }
            });
            logreport14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap14);
                }
            });
            // Row 15 is the last wired row; reports beyond the 15th in key order have neither a
            // row nor a listener.
            logreport15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap15);
                }
            });

            setColumns(); // the reports may have arrived before the page was built
            return  view;
        }

        /**
         * Walks the defensive map from the largest key down, putting the first entry in row 1, the
         * next in row 2, and so on. Each filled row gets its texts, a result, a visible image and
         * divider, and the report merged into its map; every row from the next free one up to 15
         * is then blanked. Example with reports keyed 30, 20, 10: rows 1, 2 and 3 show 30, 20 and
         * 10, and rows 4 to 15 are cleared. It is called by the listener and by onCreateView, so
         * each call rebuilds the whole page.
         */
        private void setColumns(){
            // row is the next row to fill, starting at 1; after the loop it is one past the last
            // entry walked.
            int row = 1;
            for (Map.Entry<Integer, Map<String,Object>> entry : BattleReportLog.defensiveReports.entrySet()) {
                // Entries past the 15th reach no case and are skipped, though row still counts
                // them.
                switch (row){
                    case 1:
                        // Layout of the text: leader name, " of", a line break, the kingdom name,
                        // a line break, then titleStyleCapitals of the continent, a space and the
                        // province. With leader "L", kingdom "K", continent c and province "3",
                        // the three lines read "L of", "K" and titleStyleCapitals(c) + " 3".
                        String attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        String defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        // The value is turned into text and then parsed, so a whole number stored
                        // as a Long such as 2 becomes "2" and parses, while a stored 2.0 becomes
                        // "2.0", which parseInt rejects.
                        int victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        // The map key, the document id parsed in onStart, goes to epochToStringNL
                        // for the time text.
                        logtime1.setText(epochToStringNL(entry.getKey()));
                        logattacker1.setText(attackString);
                        logdefender1.setText(defendString);
                        // Anything above 1 counts as a win for the attacking side: 2 or 3 show
                        // that side's victory text, while 1, 0 or a negative value show the
                        // defending side's.
                        if (victorynumber > 1){
                            logresult1.setText("Attacker\nVictory");
                        }else{
                            logresult1.setText("Defender\nVictory");
                        }
                        // Showing the divider and image again matters when an earlier call with
                        // fewer reports had blanked this row.
                        divider1.setVisibility(View.VISIBLE);
                        logreport1.setVisibility(View.VISIBLE);
                        HashMap<String, Object> map = new HashMap<>();
                        // putAll writes the report's fields into the row's map, replacing values
                        // under the same keys; keys the map held before and this report lacks stay
                        // until onCreateView makes a new map.
                        battleReportMap1.putAll(entry.getValue());
                        break;
                    // Cases 2 to 15 repeat case 1 with that row's views and map. They reuse the
                    // variables declared in case 1, which share the switch block's scope, and
                    // assign them fresh before any use.
                    case 2:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime2.setText(epochToStringNL(entry.getKey()));
                        logattacker2.setText(attackString);
                        logdefender2.setText(defendString);
                        if (victorynumber > 1){
                            logresult2.setText("Attacker\nVictory");
                        }else{
                            logresult2.setText("Defender\nVictory");
                        }
                        divider2.setVisibility(View.VISIBLE);
                        logreport2.setVisibility(View.VISIBLE);
                        battleReportMap2.putAll(entry.getValue());

                        break;
                    // The third entry in key order lands here, for example the 10 in the 30, 20,
                    // 10 example.
                    case 3:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime3.setText(epochToStringNL(entry.getKey()));
                        logattacker3.setText(attackString);
                        logdefender3.setText(defendString);
                        if (victorynumber > 1){
                            logresult3.setText("Attacker\nVictory");
                        }else{
                            logresult3.setText("Defender\nVictory");
                        }
                        divider3.setVisibility(View.VISIBLE);
                        logreport3.setVisibility(View.VISIBLE);
                        battleReportMap3.putAll(entry.getValue());

                        break;
                    case 4:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime4.setText(epochToStringNL(entry.getKey()));
                        logattacker4.setText(attackString);
                        logdefender4.setText(defendString);
                        if (victorynumber > 1){
                            logresult4.setText("Attacker\nVictory");
                        }else{
                            logresult4.setText("Defender\nVictory");
                        }
                        divider4.setVisibility(View.VISIBLE);
                        logreport4.setVisibility(View.VISIBLE);
                        battleReportMap4.putAll(entry.getValue());

                        break;
                    // Row 5: with exactly 5 reports this is the last filled row, and rows 6 to 15
                    // are blanked afterwards.
                    case 5:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime5.setText(epochToStringNL(entry.getKey()));
                        logattacker5.setText(attackString);
                        logdefender5.setText(defendString);
                        if (victorynumber > 1){
                            logresult5.setText("Attacker\nVictory");
                        }else{
                            logresult5.setText("Defender\nVictory");
                        }
                        divider5.setVisibility(View.VISIBLE);
                        logreport5.setVisibility(View.VISIBLE);
                        battleReportMap5.putAll(entry.getValue());

                        break;
                    case 6:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime6.setText(epochToStringNL(entry.getKey()));
                        logattacker6.setText(attackString);
                        logdefender6.setText(defendString);
                        if (victorynumber > 1){
                            logresult6.setText("Attacker\nVictory");
                        }else{
                            logresult6.setText("Defender\nVictory");
                        }
                        divider6.setVisibility(View.VISIBLE);
                        logreport6.setVisibility(View.VISIBLE);
                        battleReportMap6.putAll(entry.getValue());

                        break;
                    case 7:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime7.setText(epochToStringNL(entry.getKey()));
                        logattacker7.setText(attackString);
                        logdefender7.setText(defendString);
                        if (victorynumber > 1){
                            logresult7.setText("Attacker\nVictory");
                        }else{
                            logresult7.setText("Defender\nVictory");
                        }
                        divider7.setVisibility(View.VISIBLE);
                        logreport7.setVisibility(View.VISIBLE);
                        battleReportMap7.putAll(entry.getValue());

                        break;

                    // Row 8, filled with the same steps as row 1 from the eighth entry in key
                    // order.
                    case 8:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime8.setText(epochToStringNL(entry.getKey()));
                        logattacker8.setText(attackString);
                        logdefender8.setText(defendString);
                        if (victorynumber > 1){
                            logresult8.setText("Attacker\nVictory");
                        }else{
                            logresult8.setText("Defender\nVictory");
                        }
                        divider8.setVisibility(View.VISIBLE);
                        logreport8.setVisibility(View.VISIBLE);
                        battleReportMap8.putAll(entry.getValue());

                        break;
                    case 9:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime9.setText(epochToStringNL(entry.getKey()));
                        logattacker9.setText(attackString);
                        logdefender9.setText(defendString);
                        if (victorynumber > 1){
                            logresult9.setText("Attacker\nVictory");
                        }else{
                            logresult9.setText("Defender\nVictory");
                        }
                        divider9.setVisibility(View.VISIBLE);
                        logreport9.setVisibility(View.VISIBLE);
                        battleReportMap9.putAll(entry.getValue());

                        break;
                    // The tenth entry lands here; with 12 reports, rows 11 and 12 follow and rows
                    // 13 to 15 are blanked afterwards.
                    case 10:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime10.setText(epochToStringNL(entry.getKey()));
                        logattacker10.setText(attackString);
                        logdefender10.setText(defendString);
                        if (victorynumber > 1){
                            logresult10.setText("Attacker\nVictory");
                        }else{
                            logresult10.setText("Defender\nVictory");
                        }
                        divider10.setVisibility(View.VISIBLE);
                        logreport10.setVisibility(View.VISIBLE);
                        battleReportMap10.putAll(entry.getValue());

                        break;
                    case 11:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime11.setText(epochToStringNL(entry.getKey()));
                        logattacker11.setText(attackString);
                        logdefender11.setText(defendString);
                        if (victorynumber > 1){
                            logresult11.setText("Attacker\nVictory");
                        }else{
                            logresult11.setText("Defender\nVictory");
                        }
                        divider11.setVisibility(View.VISIBLE);
                        logreport11.setVisibility(View.VISIBLE);
                        battleReportMap11.putAll(entry.getValue());

                        break;
                    case 12:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime12.setText(epochToStringNL(entry.getKey()));
                        logattacker12.setText(attackString);
                        logdefender12.setText(defendString);
                        if (victorynumber > 1){
                            logresult12.setText("Attacker\nVictory");
                        }else{
                            logresult12.setText("Defender\nVictory");
                        }
                        divider12.setVisibility(View.VISIBLE);
                        logreport12.setVisibility(View.VISIBLE);
                        battleReportMap12.putAll(entry.getValue());

                        break;
                    case 13:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime13.setText(epochToStringNL(entry.getKey()));
                        logattacker13.setText(attackString);
                        logdefender13.setText(defendString);
                        if (victorynumber > 1){
                            logresult13.setText("Attacker\nVictory");
                        }else{
                            logresult13.setText("Defender\nVictory");
                        }
                        divider13.setVisibility(View.VISIBLE);
                        logreport13.setVisibility(View.VISIBLE);
                        battleReportMap13.putAll(entry.getValue());

                        break;
                    case 14:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime14.setText(epochToStringNL(entry.getKey()));
                        logattacker14.setText(attackString);
                        logdefender14.setText(defendString);
                        if (victorynumber > 1){
                            logresult14.setText("Attacker\nVictory");
                        }else{
                            logresult14.setText("Defender\nVictory");
                        }
                        divider14.setVisibility(View.VISIBLE);
                        logreport14.setVisibility(View.VISIBLE);
                        battleReportMap14.putAll(entry.getValue());

                        break;
                    // The 15th entry is the last one shown; a 16th entry makes row 16, which has
                    // no case.
                    case 15:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime15.setText(epochToStringNL(entry.getKey()));
                        logattacker15.setText(attackString);
                        logdefender15.setText(defendString);
                        if (victorynumber > 1){
                            logresult15.setText("Attacker\nVictory");
                        }else{
                            logresult15.setText("Defender\nVictory");
                        }
                        divider15.setVisibility(View.VISIBLE);
                        logreport15.setVisibility(View.VISIBLE);
                        battleReportMap15.putAll(entry.getValue());

                        break;
                }
                // row advances for every entry, shown or not, so with 18 entries it ends at 19.
                row++;
            }

            ////////empty unfilled columns and rows//////////
            for(int i = 1; i < 16; i++){
                // Rows below row were filled above and keep their content; rows from row up to 15
                // are cleared. With no reports row is 1 and all 15 rows clear; with 15 or more
                // reports nothing is cleared.
                if (i < row){
                    //do nothing, row is active
                }else{
                    switch(i){
                        case 1:
                            // Empty strings remove what this row showed after an earlier call that
                            // had more reports.
                            logtime1.setText("");
                            logattacker1.setText("");
                            logdefender1.setText("");
                            logresult1.setText("");
                            // INVISIBLE rather than GONE keeps the row's space, so the grid does
                            // not shift; the hidden image also takes no taps, so the row's map,
                            // which is not emptied here, cannot be opened.
                            logreport1.setVisibility(View.INVISIBLE);
                            divider1.setVisibility(View.INVISIBLE);
                            break;

                        case 2:
                            logtime2.setText("");
                            logattacker2.setText("");
                            logdefender2.setText("");
                            logresult2.setText("");
                            logreport2.setVisibility(View.INVISIBLE);
                            divider2.setVisibility(View.INVISIBLE);
                            break;

                        case 3:
                            logtime3.setText("");
                            logattacker3.setText("");
                            logdefender3.setText("");
                            logresult3.setText("");
                            logreport3.setVisibility(View.INVISIBLE);
                            divider3.setVisibility(View.INVISIBLE);
                            break;

                        case 4:
                            logtime4.setText("");
                            logattacker4.setText("");
                            logdefender4.setText("");
                            logresult4.setText("");
                            logreport4.setVisibility(View.INVISIBLE);
                            divider4.setVisibility(View.INVISIBLE);
                            break;

                        case 5:
                            logtime5.setText("");
                            logattacker5.setText("");
                            logdefender5.setText("");
                            logresult5.setText("");
                            logreport5.setVisibility(View.INVISIBLE);
                            divider5.setVisibility(View.INVISIBLE);
                            break;

                        case 6:
                            logtime6.setText("");
                            logattacker6.setText("");
                            logdefender6.setText("");
                            logresult6.setText("");
                            logreport6.setVisibility(View.INVISIBLE);
                            divider6.setVisibility(View.INVISIBLE);
                            break;

                        case 7:
                            logtime7.setText("");
                            logattacker7.setText("");
                            logdefender7.setText("");
                            logresult7.setText("");
                            logreport7.setVisibility(View.INVISIBLE);
                            divider7.setVisibility(View.INVISIBLE);
                            break;

                        case 8:
                            logtime8.setText("");
                            logattacker8.setText("");
                            logdefender8.setText("");
                            logresult8.setText("");
                            logreport8.setVisibility(View.INVISIBLE);
                            divider8.setVisibility(View.INVISIBLE);
                            break;

                        case 9:
                            logtime9.setText("");
                            logattacker9.setText("");
                            logdefender9.setText("");
                            logresult9.setText("");
                            logreport9.setVisibility(View.INVISIBLE);
                            divider9.setVisibility(View.INVISIBLE);
                            break;

                        case 10:
                            logtime10.setText("");
                            logattacker10.setText("");
                            logdefender10.setText("");
                            logresult10.setText("");
                            logreport10.setVisibility(View.INVISIBLE);
                            divider10.setVisibility(View.INVISIBLE);
                            break;

                        case 11:
                            logtime11.setText("");
                            logattacker11.setText("");
                            logdefender11.setText("");
                            logresult11.setText("");
                            logreport11.setVisibility(View.INVISIBLE);
                            divider11.setVisibility(View.INVISIBLE);
                            break;

                        case 12:
                            logtime12.setText("");
                            logattacker12.setText("");
                            logdefender12.setText("");
                            logresult12.setText("");
                            logreport12.setVisibility(View.INVISIBLE);
                            divider12.setVisibility(View.INVISIBLE);
                            break;

                        case 13:
                            logtime13.setText("");
                            logattacker13.setText("");
                            logdefender13.setText("");
                            logresult13.setText("");
                            logreport13.setVisibility(View.INVISIBLE);
                            divider13.setVisibility(View.INVISIBLE);
                            break;

                        case 14:
                            logtime14.setText("");
                            logattacker14.setText("");
                            logdefender14.setText("");
                            logresult14.setText("");
                            logreport14.setVisibility(View.INVISIBLE);
                            divider14.setVisibility(View.INVISIBLE);
                            break;

                        // Row 15 is cleared only when fewer than 15 entries exist.
                        case 15:
                            logtime15.setText("");
                            logattacker15.setText("");
                            logdefender15.setText("");
                            logresult15.setText("");
                            logreport15.setVisibility(View.INVISIBLE);
                            divider15.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
            }
        }
    }



    /**
     * Page 1: the same 15-row grid as DefensiveLogFragment, fed from
     * BattleReportLog.offensiveReports and inflated from fragment_offensive_reports. The offensive
     * listener in onStart finds it at position 1 and calls its setColumns.
     */
    public static class OffensiveLogFragment extends Fragment {

        /**
         * Argument keys read in onCreate; the pager's page has none.
         */
        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        /**
         * Stay null on the pager's page, which is made with the plain constructor.
         */
        private String mParam1;
        private String mParam2;

        /**
         * The framework recreates this page through a public no-argument constructor.
         */
        public OffensiveLogFragment() {
            // Required empty public constructor
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment OffensiveLogFragment.
         */
        public static OffensiveLogFragment newInstance(String param1, String param2) {
            OffensiveLogFragment fragment = new OffensiveLogFragment();
            // Arguments put in the Bundle survive recreation of the fragment.
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Null for the instance built by getItem.
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        /**
         * Time column for rows 1 to 15. The views are looked up in this page's own view, so
         * sharing ids with the defensive layout causes no clash.
         */
        private TextView logtime1;
        private TextView logtime2;
        private TextView logtime3;
        private TextView logtime4;
        private TextView logtime5;
        private TextView logtime6;
        private TextView logtime7;
        private TextView logtime8;
        private TextView logtime9;
        private TextView logtime10;
        private TextView logtime11;
        private TextView logtime12;
        private TextView logtime13;
        private TextView logtime14;
        private TextView logtime15;

        /**
         * Attacking-side column for each offensive report row.
         */
        private TextView logattacker1;
        private TextView logattacker2;
        private TextView logattacker3;
        private TextView logattacker4;
        private TextView logattacker5;
        private TextView logattacker6;
        private TextView logattacker7;
        private TextView logattacker8;
        private TextView logattacker9;
        private TextView logattacker10;
        private TextView logattacker11;
        private TextView logattacker12;
        private TextView logattacker13;
        private TextView logattacker14;
        private TextView logattacker15;

        /**
         * Defending-side column for each offensive report row.
         */
        private TextView logdefender1;
        private TextView logdefender2;
        private TextView logdefender3;
        private TextView logdefender4;
        private TextView logdefender5;
        private TextView logdefender6;
        private TextView logdefender7;
        private TextView logdefender8;
        private TextView logdefender9;
        private TextView logdefender10;
        private TextView logdefender11;
        private TextView logdefender12;
        private TextView logdefender13;
        private TextView logdefender14;
        private TextView logdefender15;

        /**
         * Result column, set from "Victory Condition" in the same way as on the defensive page.
         */
        private TextView logresult1;
        private TextView logresult2;
        private TextView logresult3;
        private TextView logresult4;
        private TextView logresult5;
        private TextView logresult6;
        private TextView logresult7;
        private TextView logresult8;
        private TextView logresult9;
        private TextView logresult10;
        private TextView logresult11;
        private TextView logresult12;
        private TextView logresult13;
        private TextView logresult14;
        private TextView logresult15;

        /**
         * Images that open the offensive reports; each is visible only on a filled row.
         */
        private ImageView logreport1;
        private ImageView logreport2;
        private ImageView logreport3;
        private ImageView logreport4;
        private ImageView logreport5;
        private ImageView logreport6;
        private ImageView logreport7;
        private ImageView logreport8;
        private ImageView logreport9;
        private ImageView logreport10;
        private ImageView logreport11;
        private ImageView logreport12;
        private ImageView logreport13;
        private ImageView logreport14;
        private ImageView logreport15;

        /**
         * Row separators, toggled together with their row.
         */
        private View divider1;
        private View divider2;
        private View divider3;
        private View divider4;
        private View divider5;
        private View divider6;
        private View divider7;
        private View divider8;
        private View divider9;
        private View divider10;
        private View divider11;
        private View divider12;
        private View divider13;
        private View divider14;
        private View divider15;

        /**
         * Report data opened by each row's image, filled by setColumns and read when tapped.
         */
        private HashMap<String, Object> battleReportMap1;
        private HashMap<String, Object> battleReportMap2;
        private HashMap<String, Object> battleReportMap3;
        private HashMap<String, Object> battleReportMap4;
        private HashMap<String, Object> battleReportMap5;
        private HashMap<String, Object> battleReportMap6;
        private HashMap<String, Object> battleReportMap7;
        private HashMap<String, Object> battleReportMap8;
        private HashMap<String, Object> battleReportMap9;
        private HashMap<String, Object> battleReportMap10;
        private HashMap<String, Object> battleReportMap11;
        private HashMap<String, Object> battleReportMap12;
        private HashMap<String, Object> battleReportMap13;
        private HashMap<String, Object> battleReportMap14;
        private HashMap<String, Object> battleReportMap15;

        /**
         * Same build sequence as the defensive page with the offensive layout: bind 90 views, new
         * empty maps, one listener per image, then fill from offensiveReports. If the offensive
         * snapshot arrived before this view existed, the listener's setColumns call failed, and
         * the call at the end of this method shows those reports.
         */
        @Override
        public View onCreateView(
                LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState
        ) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_offensive_reports, container, false);

            // Rows are found by the same ids as on the defensive page, so both layouts have to
            // define all of them.
            logtime1 = view.findViewById(R.id.logtime1);
            logtime2 = view.findViewById(R.id.logtime2);
            logtime3 = view.findViewById(R.id.logtime3);
            logtime4 = view.findViewById(R.id.logtime4);
            logtime5 = view.findViewById(R.id.logtime5);
            logtime6 = view.findViewById(R.id.logtime6);
            logtime7 = view.findViewById(R.id.logtime7);
            logtime8 = view.findViewById(R.id.logtime8);
            logtime9 = view.findViewById(R.id.logtime9);
            logtime10 = view.findViewById(R.id.logtime10);
            logtime11 = view.findViewById(R.id.logtime11);
            logtime12 = view.findViewById(R.id.logtime12);
            logtime13 = view.findViewById(R.id.logtime13);
            logtime14 = view.findViewById(R.id.logtime14);
            logtime15 = view.findViewById(R.id.logtime15);

            logattacker1 = view.findViewById(R.id.logattacker1);
            logattacker2 = view.findViewById(R.id.logattacker2);
            logattacker3 = view.findViewById(R.id.logattacker3);
            logattacker4 = view.findViewById(R.id.logattacker4);
            logattacker5 = view.findViewById(R.id.logattacker5);
            logattacker6 = view.findViewById(R.id.logattacker6);
            logattacker7 = view.findViewById(R.id.logattacker7);
            logattacker8 = view.findViewById(R.id.logattacker8);
            logattacker9 = view.findViewById(R.id.logattacker9);
            logattacker10 = view.findViewById(R.id.logattacker10);
            logattacker11 = view.findViewById(R.id.logattacker11);
            logattacker12 = view.findViewById(R.id.logattacker12);
            logattacker13 = view.findViewById(R.id.logattacker13);
            logattacker14 = view.findViewById(R.id.logattacker14);
            logattacker15 = view.findViewById(R.id.logattacker15);

            logdefender1 = view.findViewById(R.id.logdefender1);
            logdefender2 = view.findViewById(R.id.logdefender2);
            logdefender3 = view.findViewById(R.id.logdefender3);
            logdefender4 = view.findViewById(R.id.logdefender4);
            logdefender5 = view.findViewById(R.id.logdefender5);
            logdefender6 = view.findViewById(R.id.logdefender6);
            logdefender7 = view.findViewById(R.id.logdefender7);
            logdefender8 = view.findViewById(R.id.logdefender8);
            logdefender9 = view.findViewById(R.id.logdefender9);
            logdefender10 = view.findViewById(R.id.logdefender10);
            logdefender11 = view.findViewById(R.id.logdefender11);
            logdefender12 = view.findViewById(R.id.logdefender12);
            logdefender13 = view.findViewById(R.id.logdefender13);
            logdefender14 = view.findViewById(R.id.logdefender14);
            logdefender15 = view.findViewById(R.id.logdefender15);

            logresult1 = view.findViewById(R.id.logresult1);
            logresult2 = view.findViewById(R.id.logresult2);
            logresult3 = view.findViewById(R.id.logresult3);
            logresult4 = view.findViewById(R.id.logresult4);
            logresult5 = view.findViewById(R.id.logresult5);
            logresult6 = view.findViewById(R.id.logresult6);
            logresult7 = view.findViewById(R.id.logresult7);
            logresult8 = view.findViewById(R.id.logresult8);
            logresult9 = view.findViewById(R.id.logresult9);
            logresult10 = view.findViewById(R.id.logresult10);
            logresult11 = view.findViewById(R.id.logresult11);
            logresult12 = view.findViewById(R.id.logresult12);
            logresult13 = view.findViewById(R.id.logresult13);
            logresult14 = view.findViewById(R.id.logresult14);
            logresult15 = view.findViewById(R.id.logresult15);

            // The images must resolve here, because each gets a click listener below.
            logreport1 = view.findViewById(R.id.logreport1);
            logreport2 = view.findViewById(R.id.logreport2);
            logreport3 = view.findViewById(R.id.logreport3);
            logreport4 = view.findViewById(R.id.logreport4);
            logreport5 = view.findViewById(R.id.logreport5);
            logreport6 = view.findViewById(R.id.logreport6);
            logreport7 = view.findViewById(R.id.logreport7);
            logreport8 = view.findViewById(R.id.logreport8);
            logreport9 = view.findViewById(R.id.logreport9);
            logreport10 = view.findViewById(R.id.logreport10);
            logreport11 = view.findViewById(R.id.logreport11);
            logreport12 = view.findViewById(R.id.logreport12);
            logreport13 = view.findViewById(R.id.logreport13);
            logreport14 = view.findViewById(R.id.logreport14);
            logreport15 = view.findViewById(R.id.logreport15);

            divider1 = view.findViewById(R.id.divider1);
            divider2 = view.findViewById(R.id.divider2);
            divider3 = view.findViewById(R.id.divider3);
            divider4 = view.findViewById(R.id.divider4);
            divider5 = view.findViewById(R.id.divider5);
            divider6 = view.findViewById(R.id.divider6);
            divider7 = view.findViewById(R.id.divider7);
            divider8 = view.findViewById(R.id.divider8);
            divider9 = view.findViewById(R.id.divider9);
            divider10 = view.findViewById(R.id.divider10);
            divider11 = view.findViewById(R.id.divider11);
            divider12 = view.findViewById(R.id.divider12);
            divider13 = view.findViewById(R.id.divider13);
            divider14 = view.findViewById(R.id.divider14);
            divider15 = view.findViewById(R.id.divider15);

            // The maps are recreated with each new view and filled by setColumns at its end.
            battleReportMap1 = new HashMap<>();
            battleReportMap2 = new HashMap<>();
            battleReportMap3 = new HashMap<>();
            battleReportMap4 = new HashMap<>();
            battleReportMap5 = new HashMap<>();
            battleReportMap6 = new HashMap<>();
            battleReportMap7 = new HashMap<>();
            battleReportMap8 = new HashMap<>();
            battleReportMap9 = new HashMap<>();
            battleReportMap10 = new HashMap<>();
            battleReportMap11 = new HashMap<>();
            battleReportMap12 = new HashMap<>();
            battleReportMap13 = new HashMap<>();
            battleReportMap14 = new HashMap<>();
            battleReportMap15 = new HashMap<>();

            // A tap opens the battleLog screen with the offensive report stored for that row.
            logreport1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap1);
                }
            });
            logreport2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap2);
                }
            });
            logreport3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap3);
                }
            });
            logreport4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap4);
                }
            });
            logreport5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap5);
                }
            });
            logreport6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap6);
                }
            });
            logreport7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap7);
                }
            });
            logreport8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap8);
                }
            });
            logreport9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap9);
                }
            });
            logreport10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap10);
                }
            });
            logreport11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap11);
                }
            });
            logreport12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap12);
                }
            });
            logreport13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap13);
                }
            });
            logreport14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap14);
                }
            });
            // Row 15 is the last row with a listener; later entries are never shown.
            logreport15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBattleReportScreen(getContext(), battleReportMap15);
                }
            });

            setColumns(); // the reports may have arrived before the page was built
            return  view;
        }

        /**
         * Fills rows from offensiveReports in descending key order and blanks the rest. Example
         * with 17 reports keyed 1 to 17: rows 1 to 15 show keys 17 down to 3, keys 2 and 1 reach
         * no case, row ends at 18, and the clearing loop changes nothing.
         */
        private void setColumns(){
            int row = 1;
            for (Map.Entry<Integer, Map<String,Object>> entry : BattleReportLog.offensiveReports.entrySet()) {
                switch (row){
                    case 1:
                        String attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        String defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        // Parsed the same way as on the defensive page, so the stored value has to
                        // read as a whole number.
                        int victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime1.setText(epochToStringNL(entry.getKey()));
                        logattacker1.setText(attackString);
                        logdefender1.setText(defendString);
                        // The same threshold as on the defensive page: 2 or more shows the
                        // attacking side's victory, 1 or less the defending side's.
                        if (victorynumber > 1){
                            logresult1.setText("Attacker\nVictory");
                        }else{
                            logresult1.setText("Defender\nVictory");
                        }
                        divider1.setVisibility(View.VISIBLE);
                        logreport1.setVisibility(View.VISIBLE);
                        // The row's map takes the report's fields on top of whatever it held from
                        // an earlier call.
                        battleReportMap1.putAll(entry.getValue());
                        break;
                    // Cases 2 to 15 repeat case 1 for their own row, reusing the string and number
                    // variables declared in case 1.
                    case 2:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime2.setText(epochToStringNL(entry.getKey()));
                        logattacker2.setText(attackString);
                        logdefender2.setText(defendString);
                        if (victorynumber > 1){
                            logresult2.setText("Attacker\nVictory");
                        }else{
                            logresult2.setText("Defender\nVictory");
                        }
                        divider2.setVisibility(View.VISIBLE);
                        logreport2.setVisibility(View.VISIBLE);
                        battleReportMap2.putAll(entry.getValue());

                        break;
                    case 3:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime3.setText(epochToStringNL(entry.getKey()));
                        logattacker3.setText(attackString);
                        logdefender3.setText(defendString);
                        if (victorynumber > 1){
                            logresult3.setText("Attacker\nVictory");
                        }else{
                            logresult3.setText("Defender\nVictory");
                        }
                        divider3.setVisibility(View.VISIBLE);
                        logreport3.setVisibility(View.VISIBLE);
                        battleReportMap3.putAll(entry.getValue());

                        break;
                    case 4:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime4.setText(epochToStringNL(entry.getKey()));
                        logattacker4.setText(attackString);
                        logdefender4.setText(defendString);
                        if (victorynumber > 1){
                            logresult4.setText("Attacker\nVictory");
                        }else{
                            logresult4.setText("Defender\nVictory");
                        }
                        divider4.setVisibility(View.VISIBLE);
                        logreport4.setVisibility(View.VISIBLE);
                        battleReportMap4.putAll(entry.getValue());

                        break;
                    case 5:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime5.setText(epochToStringNL(entry.getKey()));
                        logattacker5.setText(attackString);
                        logdefender5.setText(defendString);
                        if (victorynumber > 1){
                            logresult5.setText("Attacker\nVictory");
                        }else{
                            logresult5.setText("Defender\nVictory");
                        }
                        divider5.setVisibility(View.VISIBLE);
                        logreport5.setVisibility(View.VISIBLE);
                        battleReportMap5.putAll(entry.getValue());

                        break;
                    case 6:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime6.setText(epochToStringNL(entry.getKey()));
                        logattacker6.setText(attackString);
                        logdefender6.setText(defendString);
                        if (victorynumber > 1){
                            logresult6.setText("Attacker\nVictory");
                        }else{
                            logresult6.setText("Defender\nVictory");
                        }
                        divider6.setVisibility(View.VISIBLE);
                        logreport6.setVisibility(View.VISIBLE);
                        battleReportMap6.putAll(entry.getValue());

                        break;
                    case 7:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime7.setText(epochToStringNL(entry.getKey()));
                        logattacker7.setText(attackString);
                        logdefender7.setText(defendString);
                        if (victorynumber > 1){
                            logresult7.setText("Attacker\nVictory");
                        }else{
                            logresult7.setText("Defender\nVictory");
                        }
                        divider7.setVisibility(View.VISIBLE);
                        logreport7.setVisibility(View.VISIBLE);
                        battleReportMap7.putAll(entry.getValue());

                        break;

                    // Row 8, the eighth entry in key order.
                    case 8:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime8.setText(epochToStringNL(entry.getKey()));
                        logattacker8.setText(attackString);
                        logdefender8.setText(defendString);
                        if (victorynumber > 1){
                            logresult8.setText("Attacker\nVictory");
                        }else{
                            logresult8.setText("Defender\nVictory");
                        }
                        divider8.setVisibility(View.VISIBLE);
                        logreport8.setVisibility(View.VISIBLE);
                        battleReportMap8.putAll(entry.getValue());

                        break;
                    case 9:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime9.setText(epochToStringNL(entry.getKey()));
                        logattacker9.setText(attackString);
                        logdefender9.setText(defendString);
                        if (victorynumber > 1){
                            logresult9.setText("Attacker\nVictory");
                        }else{
                            logresult9.setText("Defender\nVictory");
                        }
                        divider9.setVisibility(View.VISIBLE);
                        logreport9.setVisibility(View.VISIBLE);
                        battleReportMap9.putAll(entry.getValue());

                        break;
                    case 10:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime10.setText(epochToStringNL(entry.getKey()));
                        logattacker10.setText(attackString);
                        logdefender10.setText(defendString);
                        if (victorynumber > 1){
                            logresult10.setText("Attacker\nVictory");
                        }else{
                            logresult10.setText("Defender\nVictory");
                        }
                        divider10.setVisibility(View.VISIBLE);
                        logreport10.setVisibility(View.VISIBLE);
                        battleReportMap10.putAll(entry.getValue());

                        break;
                    case 11:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime11.setText(epochToStringNL(entry.getKey()));
                        logattacker11.setText(attackString);
                        logdefender11.setText(defendString);
                        if (victorynumber > 1){
                            logresult11.setText("Attacker\nVictory");
                        }else{
                            logresult11.setText("Defender\nVictory");
                        }
                        divider11.setVisibility(View.VISIBLE);
                        logreport11.setVisibility(View.VISIBLE);
                        battleReportMap11.putAll(entry.getValue());

                        break;
                    case 12:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime12.setText(epochToStringNL(entry.getKey()));
                        logattacker12.setText(attackString);
                        logdefender12.setText(defendString);
                        if (victorynumber > 1){
                            logresult12.setText("Attacker\nVictory");
                        }else{
                            logresult12.setText("Defender\nVictory");
                        }
                        divider12.setVisibility(View.VISIBLE);
                        logreport12.setVisibility(View.VISIBLE);
                        battleReportMap12.putAll(entry.getValue());

                        break;
                    case 13:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime13.setText(epochToStringNL(entry.getKey()));
                        logattacker13.setText(attackString);
                        logdefender13.setText(defendString);
                        if (victorynumber > 1){
                            logresult13.setText("Attacker\nVictory");
                        }else{
                            logresult13.setText("Defender\nVictory");
                        }
                        divider13.setVisibility(View.VISIBLE);
                        logreport13.setVisibility(View.VISIBLE);
                        battleReportMap13.putAll(entry.getValue());

                        break;
                    case 14:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime14.setText(epochToStringNL(entry.getKey()));
                        logattacker14.setText(attackString);
                        logdefender14.setText(defendString);
                        if (victorynumber > 1){
                            logresult14.setText("Attacker\nVictory");
                        }else{
                            logresult14.setText("Defender\nVictory");
                        }
                        divider14.setVisibility(View.VISIBLE);
                        logreport14.setVisibility(View.VISIBLE);
                        battleReportMap14.putAll(entry.getValue());

                        break;
                    // The 15th and last shown entry; nothing beyond it has a row.
                    case 15:
                        attackString = entry.getValue().get("Leader Name Attacker").toString() + " of\n" + entry.getValue().get("Kingdom Name Attacker").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Attacker").toString()) + " " + entry.getValue().get("Province Attacker").toString();
                        defendString = entry.getValue().get("Leader Name Defender").toString() + " of\n" + entry.getValue().get("Kingdom Name Defender").toString() + "\n" + titleStyleCapitals(entry.getValue().get("Continent Defender").toString()) + " " + entry.getValue().get("Province Defender").toString();
                        victorynumber = Integer.parseInt(entry.getValue().get("Victory Condition").toString());

                        logtime15.setText(epochToStringNL(entry.getKey()));
                        logattacker15.setText(attackString);
                        logdefender15.setText(defendString);
                        if (victorynumber > 1){
                            logresult15.setText("Attacker\nVictory");
                        }else{
                            logresult15.setText("Defender\nVictory");
                        }
                        divider15.setVisibility(View.VISIBLE);
                        logreport15.setVisibility(View.VISIBLE);
                        battleReportMap15.putAll(entry.getValue());

                        break;
                }
                // Counts every entry walked, including skipped ones past the 15th.
                row++;
            }

            ////////empty unfilled columns and rows//////////
            for(int i = 1; i < 16; i++){
                // Rows from row up to 15 lose their content; with 4 offensive reports, rows 5 to
                // 15 are cleared.
                if (i < row){
                    //do nothing, row is active
                }else{
                    switch(i){
                        case 1:
                            logtime1.setText("");
                            logattacker1.setText("");
                            logdefender1.setText("");
                            logresult1.setText("");
                            // Hiding the image keeps an empty row from opening the map left from
                            // an earlier report, and INVISIBLE keeps the grid spacing.
                            logreport1.setVisibility(View.INVISIBLE);
                            divider1.setVisibility(View.INVISIBLE);
                            break;

                        case 2:
                            logtime2.setText("");
                            logattacker2.setText("");
                            logdefender2.setText("");
                            logresult2.setText("");
                            logreport2.setVisibility(View.INVISIBLE);
                            divider2.setVisibility(View.INVISIBLE);
                            break;

                        case 3:
                            logtime3.setText("");
                            logattacker3.setText("");
                            logdefender3.setText("");
                            logresult3.setText("");
                            logreport3.setVisibility(View.INVISIBLE);
                            divider3.setVisibility(View.INVISIBLE);
                            break;

                        case 4:
                            logtime4.setText("");
                            logattacker4.setText("");
                            logdefender4.setText("");
                            logresult4.setText("");
                            logreport4.setVisibility(View.INVISIBLE);
                            divider4.setVisibility(View.INVISIBLE);
                            break;

                        case 5:
                            logtime5.setText("");
                            logattacker5.setText("");
                            logdefender5.setText("");
                            logresult5.setText("");
                            logreport5.setVisibility(View.INVISIBLE);
                            divider5.setVisibility(View.INVISIBLE);
                            break;

                        case 6:
                            logtime6.setText("");
                            logattacker6.setText("");
                            logdefender6.setText("");
                            logresult6.setText("");
                            logreport6.setVisibility(View.INVISIBLE);
                            divider6.setVisibility(View.INVISIBLE);
                            break;

                        case 7:
                            logtime7.setText("");
                            logattacker7.setText("");
                            logdefender7.setText("");
                            logresult7.setText("");
                            logreport7.setVisibility(View.INVISIBLE);
                            divider7.setVisibility(View.INVISIBLE);
                            break;

                        case 8:
                            logtime8.setText("");
                            logattacker8.setText("");
                            logdefender8.setText("");
                            logresult8.setText("");
                            logreport8.setVisibility(View.INVISIBLE);
                            divider8.setVisibility(View.INVISIBLE);
                            break;

                        case 9:
                            logtime9.setText("");
                            logattacker9.setText("");
                            logdefender9.setText("");
                            logresult9.setText("");
                            logreport9.setVisibility(View.INVISIBLE);
                            divider9.setVisibility(View.INVISIBLE);
                            break;

                        case 10:
                            logtime10.setText("");
                            logattacker10.setText("");
                            logdefender10.setText("");
                            logresult10.setText("");
                            logreport10.setVisibility(View.INVISIBLE);
                            divider10.setVisibility(View.INVISIBLE);
                            break;

                        case 11:
                            logtime11.setText("");
                            logattacker11.setText("");
                            logdefender11.setText("");
                            logresult11.setText("");
                            logreport11.setVisibility(View.INVISIBLE);
                            divider11.setVisibility(View.INVISIBLE);
                            break;

                        case 12:
                            logtime12.setText("");
                            logattacker12.setText("");
                            logdefender12.setText("");
                            logresult12.setText("");
                            logreport12.setVisibility(View.INVISIBLE);
                            divider12.setVisibility(View.INVISIBLE);
                            break;

                        case 13:
                            logtime13.setText("");
                            logattacker13.setText("");
                            logdefender13.setText("");
                            logresult13.setText("");
                            logreport13.setVisibility(View.INVISIBLE);
                            divider13.setVisibility(View.INVISIBLE);
                            break;

                        case 14:
                            logtime14.setText("");
                            logattacker14.setText("");
                            logdefender14.setText("");
                            logresult14.setText("");
                            logreport14.setVisibility(View.INVISIBLE);
                            divider14.setVisibility(View.INVISIBLE);
                            break;

                        // Reached only when fewer than 15 offensive entries exist.
                        case 15:
                            logtime15.setText("");
                            logattacker15.setText("");
                            logdefender15.setText("");
                            logresult15.setText("");
                            logreport15.setVisibility(View.INVISIBLE);
                            divider15.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
            }
        }
    }

}
