/*
 * Shows leaderboards in five tabs, ranking kingdoms by strength, castles and land, provinces by
 * strength, and kingdoms by adventure progress, from Firestore collections under the current
 * round. The activity stores the signed-in user and the collection references in static fields,
 * which the static nested fragments read while filling the static lists and maps of this class.
 * Each fragment fetches its collection only when its shared list is empty, ranks the entries, and
 * writes one row per entry across four column TextViews, tinting the player's own entry. Leaving
 * the screen clears all shared collections and cancels scheduled work; coming back to it reopens
 * the game screen.
 */
package com.evvitra.strife;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.evvitra.strife.CONTROLLERS.AdventureRankingController;
import com.evvitra.strife.CONTROLLERS.KingdomRankingController;
import com.evvitra.strife.CONTROLLERS.ProvinceRankingController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class RankingScreen extends AppCompatActivity {

    /**
     * Player passed in by the launching intent; onStart treats its absence as a reason to clear
     * state and go back to the game screen.
     */
    PlayerAccount this_player;
    /**
     * Static so the static nested fragments can compare each ranking entry's reference with this
     * user's uid to find the player's own row.
     */
    public static FirebaseUser user;
    /**
     * Kingdom ranking collection, read by the kingdom, castles and land tabs; like the other
     * references it is rebuilt in onCreate under the current round's top-level collection.
     */
    public static CollectionReference rankingRef;
    public static CollectionReference userProfileRef;
    public static CollectionReference userPlayerRef;
    public FirebaseFirestore db;
    TypeContinent playerContinent;
    int playerProvince;
    /**
     * Single-thread scheduler for timed work; prepForNewIntent shuts it down, so each activity
     * instance relies on the fresh one onCreate makes.
     */
    ScheduledThreadPoolExecutor executor;
    /**
     * Pending scheduled tasks keyed by an owner object, so prepForNewIntent can cancel every one
     * before the executor shuts down.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    // RANKING VARIABLES
    public static CollectionReference adventureRankingRef;
    public static CollectionReference provinceRankingRef;

    /**
     * Reverse-ordered so iteration yields the highest key first, which the kingdom sort turns into
     * rank 1; keys are strengths bumped upward to stay unique.
     */
    public static TreeMap<Integer, KingdomRankingController> sortedKingdomStrength = new TreeMap<>(Collections.reverseOrder());
    /**
     * Same descending layout for provinces, filled by sortProvinceRankings.
     */
    public static TreeMap<Integer, ProvinceRankingController> sortedProvinceStrength = new TreeMap<>(Collections.reverseOrder());
    /**
     * Insertion-ordered map from kingdom to castle count; the castles sort inserts entries from
     * most castles down, so iteration order is rank order.
     */
    public static LinkedHashMap<KingdomRankingController, Integer> sortedCastle = new LinkedHashMap<KingdomRankingController, Integer>();
    /**
     * Same for land counts, filled by the land tab.
     */
    public static LinkedHashMap<KingdomRankingController, Integer> sortedLand = new LinkedHashMap<KingdomRankingController, Integer>();
    /**
     * Kingdom documents loaded once and reused by the kingdom, castles and land tabs; an empty
     * list is what triggers a fetch.
     */
    public static ArrayList<KingdomRankingController> kingdomsList = new ArrayList<>();
    /**
     * Adventure entries; emptied only by prepForNewIntent, whereas the kingdom and province lists
     * are also replaced in onCreate.
     */
    public static ArrayList<AdventureRankingController> adventureList = new ArrayList<>();
    public static ArrayList<ProvinceRankingController> provinceList = new ArrayList<>();
    private long province_strength;
    private int provinceRank;
    /**
     * Rank number, starting at 1, to province, filled from sortedProvinceStrength in descending
     * key order.
     */
    public static HashMap<Integer, ProvinceRankingController> provinceRankings;
    /**
     * Rank number to kingdom, read when the kingdom tab renders its rows.
     */
    public static HashMap<Integer, KingdomRankingController> kingdomRankings;

    /**
     * Fed every touch by onTouchEvent; its listener re-hides the system bars after a tap.
     */
    private GestureDetectorCompat mGestureDetector;
    private PopupWindow popupWindow;
    private final String TAG = "Province Screen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the activity starts without this extra; onStart checks for that.
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        executor = new ScheduledThreadPoolExecutor(1);
        // Cancelled tasks leave the queue at once instead of waiting out their delay.
        executor.setRemoveOnCancelPolicy(true);
        // A new map per instance, since the field is static and prepForNewIntent emptied the
        // previous one.
        scheduledFutures = new HashMap<>();

        setContentView(R.layout.activity_rankings);

        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        // Goes fullscreen from the first frame; later taps re-hide the bars through
        // GestureListener.
        hideSystemUI();

        db = FirebaseFirestore.getInstance();
        // A user must already be signed in: the next lines read the uid without a null check.
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Every reference sits under a top-level collection named by the current round, so the
        // rankings shown belong to the round RoundTimeController reports.
        userProfileRef = db.collection(RoundTimeController.getCurrentRound()).document("Profiles").collection(user.getUid());
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());
        rankingRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Rankings");
        provinceRankingRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Province Rankings");
        adventureRankingRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Adventure Rankings");
        // Fresh lists here make each new activity instance query kingdoms and provinces again.
        provinceList = new ArrayList<ProvinceRankingController>();
        kingdomsList = new ArrayList<KingdomRankingController>();
        provinceRankings = new HashMap<>();
        kingdomRankings = new HashMap<>();

        // game screen button
        ImageView button_game_screen = findViewById(R.id.button_game_screen);
        // No clearing happens here; onStop runs prepForNewIntent once the finished activity stops.
        button_game_screen.setOnClickListener(view -> openGameScreen());

        // rankings fragments
        TabLayout rankingTabs  = (TabLayout) findViewById(R.id.rankingTabs);
        ViewPager rankingViewPager = (ViewPager) findViewById(R.id.rankingViewPager);
        // The page count comes from the tabs declared in the layout, so the adapter's positions
        // must line up with the tab order.
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), rankingTabs.getTabCount());

        rankingViewPager.setAdapter(pagerAdapter);
        // With a limit of 4 and five pages, every page stays created, so all five fragments build
        // their views, and start any fetches, when the pager first lays out.
        rankingViewPager.setOffscreenPageLimit(4);
        // Swiping the pager moves the tab indicator; the listener below does the reverse, so tabs
        // and pages stay in step.
        rankingViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(rankingTabs));

        rankingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map straight to pager positions, which PagerAdapter.getItem turns
                // into fragments.
                rankingViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Without the intent's player there is nothing to rank for; prepForNewIntent clears shared
        // state before openGameScreen finishes this activity.
        if (this_player == null) {
            prepForNewIntent();
            openGameScreen();
        }

        // Copies the player's continent and province from PlayerAccount's static fields; an
        // exception here sends the player back the same way.
        try {
            playerContinent = PlayerAccount.player_continent;
            playerProvince = PlayerAccount.player_province;
        } catch (Exception e) {
            prepForNewIntent();
            openGameScreen();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A stopped ranking screen is never shown again: onStop already cleared its data and shut
        // its executor, so the game screen opens instead.
        prepForNewIntent();
        openGameScreen();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (popupWindow != null)
            popupWindow.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (popupWindow != null)
            popupWindow.dismiss();

        // Clearing on every stop means the next visit fetches fresh rankings, because each
        // fragment only queries when its list is empty.
        prepForNewIntent();
    }

    // --------------------------------------------------------------------------------------


    public void prepForNewIntent() {

        // cancel(false) lets a task that has already started finish but keeps queued ones from
        // running.
        for (Map.Entry<Object, ScheduledFuture<?>> entry : scheduledFutures.entrySet()) {
            ScheduledFuture<?> scheduledFuture = entry.getValue();
            scheduledFuture.cancel(false);
        }

        scheduledFutures.clear();
        // After shutdown the executor accepts no new tasks; onCreate builds a new one for the next
        // instance.
        executor.shutdown();

        // These static collections outlive the activity instance, so they are emptied here rather
        // than left for the next visit to find.
        kingdomsList.clear();
        provinceList.clear();
        adventureList.clear();
        sortedCastle.clear();
        sortedLand.clear();
        kingdomRankings.clear();
        provinceRankings.clear();
        sortedKingdomStrength.clear();
        sortedProvinceStrength.clear();
    }

    // --------------------------------------------------------------------------------------

    public void openGameScreen() {
        Intent intent = new Intent(this, GameScreen.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the game screen does not
        // return here.
        finish();
    }

    /**
     * Receives the gestures that onTouchEvent passes to mGestureDetector; only a single tap
     * changes anything.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            // Re-hides the system bars only while the action bar is visible; the null check covers
            // themes without one.
            if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                hideSystemUI();
            }
            return true;
        }
    }

    private void hideSystemUI() {

        // Set the IMMERSIVE_STICKY flag.
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored; the event always goes on to the default handling as
        // well.
        this.mGestureDetector.onTouchEvent(event);

        return super.onTouchEvent(event);
    }


    /**
     * Maps tab positions 0 to 4 onto the five ranking fragments; the count passed in comes from
     * the tab layout.
     */
    public static class PagerAdapter extends FragmentPagerAdapter {

        private int numOfTabs;

        public PagerAdapter(@NonNull FragmentManager fm, int numOfTabs) {
            // With this behavior only the page on screen reaches the resumed state; offscreen
            // pages stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.numOfTabs = numOfTabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0:
                    return new KingdomRankingFragment();
                case 1:
                    return new ProvinceRankingFragment();
                case 2:
                    return new CastlesRankingFragment();
                case 3:
                    return new LandRankingFragment();
                case 4:
                    return new AdventureRankingFragment();
                // Any position above 4 falls back to the kingdom page.
                default:
                    return new KingdomRankingFragment();
            }
        }

        @Override
        public int getCount() {
            return numOfTabs;
        }

        /**
         * POSITION_NONE tells ViewPager that every page may have changed, so a
         * notifyDataSetChanged call makes it drop and re-add its pages instead of keeping them.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Ranks kingdoms by strength, highest first, from the shared kingdomsList.
     */
    public static class KingdomRankingFragment extends Fragment {

        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        public TextView RankingNumber;
        private TextView KingdomLocation;
        private TextView Castleland;
        private TextView KingdomStrength;

        private String mParam1;
        private String mParam2;


        public KingdomRankingFragment() {
            // Required empty public constructor
        }

        /**
         * Packs two strings into the fragment's arguments; onCreate copies them back into mParam1
         * and mParam2.
         */
        public static KingdomRankingFragment newInstance(String param1, String param2) {
            KingdomRankingFragment fragment = new KingdomRankingFragment();
            Bundle args = new Bundle();
            args.putString(ARG_PARAM1, param1);
            args.putString(ARG_PARAM2, param2);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Arguments exist only for fragments made by newInstance; PagerAdapter.getItem uses
            // the plain constructor, so both fields stay null there.
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View rootView = inflater.inflate(R.layout.fragment_kingdom_ranking, container, false);

            // Another tab may already have filled the shared list; then this view is ranked
            // straight from memory without a query.
            if (kingdomsList.size() == 0)
                getKingdomsList(rootView);
            else
                sortKingdomRankings(rootView);

            return rootView;
        }

        // loads kingdomsList from the rankings collection, then sorts rankings and updates fragment
        private void getKingdomsList(View rootView) {
            // Task listeners added this way run on the main thread, so the callback can touch
            // rootView and callbacks from different tabs never overlap.
            rankingRef.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {

                    if (task.isSuccessful()) {

                        // Several tabs can query while the list is still empty; this check keeps a
                        // later result from adding a second copy of every kingdom.
                        if (kingdomsList.size() == 0) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                KingdomRankingController aKingdom = document.toObject(KingdomRankingController.class);
                                kingdomsList.add(aKingdom);
                            }
                        }
                        // Runs only after a successful query; on failure this tab stays blank.
                        sortKingdomRankings(rootView);
                    }
                }
            });
        }

        private void sortKingdomRankings(View rootView) {

            // ascending order keeps every bumped key below the keys of stronger kingdoms
            kingdomsList.sort(Comparator.comparingInt(KingdomRankingController::getKingdom_strength));

            // Because kingdoms arrive weakest first, each takes the smallest free key at or above
            // its strength. Example: strengths 100, 100 and 101 take keys 100, 101 and 102, so the
            // 101 kingdom ranks 1, the second 100 kingdom 2 and the first 3.
            for (int num = 0; num < kingdomsList.size(); num++) {
                int temp = kingdomsList.get(num).getKingdom_strength();

                // bump equal strengths so no kingdom overwrites another
                while (sortedKingdomStrength.containsKey(temp)) {
                    temp = temp + 1;
                }

                // Keys only order the map; the rows show each kingdom's real strength.
                sortedKingdomStrength.put(temp, kingdomsList.get(num));
            }

            // Walking the descending map hands out ranks 1, 2, 3 and so on, one per kingdom, so
            // tied kingdoms still get different ranks.
            int rank = 1;
            for (Map.Entry<Integer, KingdomRankingController> entry : sortedKingdomStrength.entrySet()) {
                kingdomRankings.put(rank, entry.getValue());
                rank = rank + 1;
            }

            updateKingdomFragment(rootView);
        }

        /**
         * Looks up the four column views on each render; clearing them first lets the loop rebuild
         * every column from scratch.
         */
        private void updateKingdomFragment(View rootView) {
            RankingNumber = (TextView) rootView.findViewById(R.id.RankingNumber);
            KingdomLocation = (TextView) rootView.findViewById(R.id.KingdomLocation);
            Castleland = (TextView) rootView.findViewById(R.id.castleland);
            KingdomStrength = (TextView) rootView.findViewById(R.id.KingdomStrength);

            RankingNumber.setText("");
            KingdomLocation.setText("");
            Castleland.setText("");
            KingdomStrength.setText("");


            Iterator it = kingdomRankings.entrySet().iterator();
            int color = Color.WHITE;

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();

                // A row belongs to the signed-in player when the entry's reference equals their
                // uid; that row is teal and all others white.
                if (kingdomRankings.get(pair.getKey()).getReference().equals(user.getUid()))
                    color = Color.parseColor("#008080");
                else
                    color = Color.WHITE;

                // Every block in the four columns ends after exactly four line breaks, which keeps
                // one kingdom's entries level across the side-by-side columns.
                appendColoredText(RankingNumber, color, "Rank\n" + pair.getKey().toString() + "\n\n\n");
                // Reads as leader of kingdom, then the title-cased continent and the province
                // number.
                appendColoredText(KingdomLocation, color, kingdomRankings.get(pair.getKey()).getLeader_name()
                        + " of\n" + kingdomRankings.get(pair.getKey()).getKingdom_name()
                        + "\n" + StringController.titleStyleCapitals(kingdomRankings.get(pair.getKey()).getContinent().toString())
                        + " " + kingdomRankings.get(pair.getKey()).getProvince() + "\n\n");
                appendColoredText(Castleland, color, "Castles: " + kingdomRankings.get(pair.getKey()).getCastles()
                        + "\nLand: " + kingdomRankings.get(pair.getKey()).getLand()
                        + "\nRace: " + StringController.titleStyleCapitals(kingdomRankings.get(pair.getKey()).getRace().toString()) + "\n\n");
                appendColoredText(KingdomStrength, color, "Kingdom Strength:\n" + kingdomRankings.get(pair.getKey()).getKingdom_strength() + "\n\n\n");
            }
        }

        /**
         * Spans the colour over just the appended text, so earlier rows keep their own colours as
         * the column grows.
         */
        private void appendColoredText(TextView textView, int color, String text) {
            SpannableStringBuilder response = new SpannableStringBuilder();
            response.append(text);
            response.setSpan(new ForegroundColorSpan(color), 0, response.length(), 0);
            textView.append(response);
        }

    }

    /**
     * Ranks provinces by strength from provinceList, the same way the kingdom tab ranks kingdoms.
     */
    public static class ProvinceRankingFragment extends Fragment {


        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        public TextView RankingNumber;

        private TextView ProvinceLocation;
        private TextView ProvinceStrength;
        private TextView numKingdoms;

        private String mParam1;
        private String mParam2;

        public ProvinceRankingFragment() {
            // Required empty public constructor
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ProvinceRankingFragment.
         */
        public static ProvinceRankingFragment newInstance(String param1, String param2) {
            ProvinceRankingFragment fragment = new ProvinceRankingFragment();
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
            View rootView =  inflater.inflate(R.layout.fragment_province_ranking, container, false);

            // A non-empty list is ranked without a new query.
            if (provinceList.size() == 0)
                getProvinceList(rootView);
            else
                sortProvinceRankings(rootView);

            return rootView;
        }

        private void getProvinceList(View rootView) {

            provinceRankingRef.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {

                    if (task.isSuccessful()) {

                        // Keeps a second finished query from appending another copy while the list
                        // is still empty.
                        if (provinceList.size() == 0) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                ProvinceRankingController aProvince = document.toObject(ProvinceRankingController.class);
                                provinceList.add(aProvince);
                            }
                        }

                        // Runs only after a successful query; on failure this tab stays blank.
                        sortProvinceRankings(rootView);
                    }
                }
            });
        }

        /**
         * Needs a view inflated from fragment_province_ranking, since updateProvinceFragment looks
         * up that layout's ids.
         */
        public void sortProvinceRankings(View rootView) {

            // ascending order keeps every bumped key below the keys of stronger provinces
            provinceList.sort(Comparator.comparingInt(ProvinceRankingController::getProvince_strength));

            // Same bumping as the kingdom tab: provinces come weakest first, and a taken key moves
            // up by one until free. Example: two provinces at 50 take keys 50 and 51, the second
            // ranking above the first.
            for (int num = 0; num < provinceList.size(); num++) {
                int temp = provinceList.get(num).getProvince_strength();

                // bump equal strengths so no province overwrites another
                while (sortedProvinceStrength.containsKey(temp)) {
                    temp = temp + 1;
                }

                sortedProvinceStrength.put(temp, provinceList.get(num));
            }

            int rank = 1;
            Iterator it = sortedProvinceStrength.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();

                // Rank 1 goes to the first key met, the highest one.
                provinceRankings.put(rank, sortedProvinceStrength.get(pair.getKey()));
                rank = rank + 1;
            }

            updateProvinceFragment(rootView);
        }

        private void updateProvinceFragment(View rootView) {
            RankingNumber = (TextView) rootView.findViewById(R.id.ProvinceRankingNumber);
            ProvinceLocation = (TextView) rootView.findViewById(R.id.ProvinceLocation);
            numKingdoms = (TextView) rootView.findViewById(R.id.numKingdoms);
            ProvinceStrength = (TextView) rootView.findViewById(R.id.ProvinceStrength);

            RankingNumber.setText("");
            ProvinceLocation.setText("");
            numKingdoms.setText("");
            ProvinceStrength.setText("");

            int color = Color.WHITE;

            Iterator it = provinceRankings.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                // The player's province is matched by number and continent from PlayerAccount's
                // static fields, not by uid, so the teal row marks the player's home province.
                if (provinceRankings.get(pair.getKey()).getProvince() ==
                        PlayerAccount.player_province && provinceRankings.get(pair.getKey()).getContinent().equals(PlayerAccount.player_continent))
                    color = Color.parseColor("#008080");
                else
                    color = Color.WHITE;

                // Province blocks end after three line breaks in every column, one fewer than the
                // kingdom tabs, which keeps these rows level.
                appendColoredText(RankingNumber, color, "Rank\n" + pair.getKey().toString() + "\n\n");

                appendColoredText(ProvinceLocation, color, StringController.titleStyleCapitals(provinceRankings.get(pair.getKey())
                        .getContinent().toString()) + "\n" + provinceRankings.get(pair.getKey()).getProvince() + "\n\n");

                // Shows the player count against a fixed maximum of 6.
                appendColoredText(numKingdoms, color, "Kingdoms:\n" + provinceRankings.get(pair.getKey()).getNumPlayers() + " of 6\n\n");

                appendColoredText(ProvinceStrength, color, "Province Strength:\n" + provinceRankings.get(pair.getKey()).getProvince_strength() + "\n\n");
            }
        }

        /**
         * Tints only the text being added, so earlier rows keep their colours.
         */
        private void appendColoredText(TextView textView, int color, String text) {
            SpannableStringBuilder response = new SpannableStringBuilder();
            response.append(text);
            response.setSpan(new ForegroundColorSpan(color), 0, response.length(), 0);
            textView.append(response);
        }
    }

    /**
     * Ranks kingdoms by adventure progress: furthest zone first, then furthest stage.
     */
    public static class AdventureRankingFragment extends Fragment {

        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        private TextView rankingNumber;
        private TextView kingdomLocation;
        private TextView adventureStageRanking;
        private TextView adventureZoneRanking;

        private String mParam1;
        private String mParam2;


        public AdventureRankingFragment() {
            // Required empty public constructor
        }

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment AdventureRankingFragment.
         */
        public static AdventureRankingFragment newInstance(String param1, String param2) {
            AdventureRankingFragment fragment = new AdventureRankingFragment();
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
            View rootView =  inflater.inflate(R.layout.fragment_adventure_ranking, container, false);

            // A filled adventureList is reused as is; onCreate does not reset it, so only
            // prepForNewIntent makes this tab query again.
            if (adventureList.size() == 0)
                getAdventureList(rootView);
            else
                sortAdventureRankings(rootView);

            return rootView;
        }

        private void getAdventureList(View rootView) {

            adventureRankingRef.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {

                    if (task.isSuccessful()) {

                        // Stops a second finished query from adding duplicate entries.
                        if (adventureList.size() == 0) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                AdventureRankingController anAdventure = document.toObject(AdventureRankingController.class);
                                adventureList.add(anAdventure);
                            }
                        }
                        // Runs only after a successful query; on failure this tab stays blank.
                        sortAdventureRankings(rootView);
                    }
                }
            });
        }

        /**
         * Example: entries at zone 3 stage 2, zone 3 stage 5 and zone 4 stage 1 sort to zone 4
         * stage 1, zone 3 stage 5, zone 3 stage 2; reversed() flips both zone and stage, and names
         * then break full ties in ascending order.
         */
        private void sortAdventureRankings(View rootView) {

            // highest zone and stage first, ties by kingdom name
            adventureList.sort(Comparator.comparingInt(AdventureRankingController::getZone)
                    .thenComparingInt(AdventureRankingController::getStage)
                    .reversed().thenComparing(AdventureRankingController::getKingdom_name));

            // Built fresh on every sort, unlike the static maps of the other tabs; natural key
            // order walks ranks from 1 upward.
            TreeMap<Integer, AdventureRankingController> sortedAdventureLeaders = new TreeMap<>();

            // Ranks follow list order, so even exact ties get consecutive ranks.
            int rank = 1;
            for (AdventureRankingController temp : adventureList) {
                sortedAdventureLeaders.put(rank, temp);
                rank=rank+1;
            }

            updateAdventureFragment(rootView, sortedAdventureLeaders);
        }

        private void updateAdventureFragment(View rootView, TreeMap<Integer, AdventureRankingController> leaders) {
            rankingNumber = (TextView) rootView.findViewById(R.id.RankingNumber);
            kingdomLocation = (TextView) rootView.findViewById(R.id.KingdomLocation);
            adventureZoneRanking = (TextView) rootView.findViewById(R.id.adventureZoneRanking);
            adventureStageRanking = (TextView) rootView.findViewById(R.id.adventureStageRanking);

            rankingNumber.setText("");
            kingdomLocation.setText("");
            adventureZoneRanking.setText("");
            adventureStageRanking.setText("");

            int color = Color.WHITE;

            Iterator it = leaders.entrySet().iterator();

            while (it.hasNext()) {

                Map.Entry pair = (Map.Entry) it.next();
                // The player's row is found by uid, as in the kingdom tab.
                if (leaders.get(pair.getKey()).getReference().equals(user.getUid()))
                    color = Color.parseColor("#008080");
                else
                    color = Color.WHITE;

                // Each block ends with four line breaks in every column to keep rows aligned.
                appendColoredText(rankingNumber, color, "Rank\n" + pair.getKey().toString() + "\n\n\n");

                appendColoredText(kingdomLocation,color, leaders.get(pair.getKey()).getLeader_name()
                        + " of\n" + leaders.get(pair.getKey()).getKingdom_name() + "\n" + StringController.titleStyleCapitals(leaders.get(pair.getKey())
                        .getContinent().toString()) + " " + leaders.get(pair.getKey()).getProvince() + "\n\n");

                appendColoredText(adventureZoneRanking,color,"Zone: " + "\n" + leaders.get(pair.getKey()).getZone() + "\n\n\n");

                appendColoredText(adventureStageRanking,color,"Stage:" + "\n" + leaders.get(pair.getKey()).getStage() + "\n\n\n");
            }

        }

        /**
         * Tints only the appended text, so earlier rows keep their colours.
         */
        private void appendColoredText(TextView textView, int color, String text) {
            SpannableStringBuilder response = new SpannableStringBuilder();
            response.append(text);
            response.setSpan(new ForegroundColorSpan(color), 0, response.length(), 0);
            textView.append(response);
        }

    }

    /**
     * Ranks kingdoms by castle count, most first, from the shared kingdomsList.
     */
    public static class CastlesRankingFragment extends Fragment {

        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";

        public TextView CastleRankingNumber;
        private TextView CastleKingdomLocation;
        private TextView Castlecastleland;
        private TextView CastleKingdomStrength;

        private String mParam1;
        private String mParam2;


        public CastlesRankingFragment() {
            // Required empty public constructor
        }


        public static CastlesRankingFragment newInstance(String param1, String param2) {
            CastlesRankingFragment fragment = new CastlesRankingFragment();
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
            View rootView =  inflater.inflate(R.layout.fragment_castle_ranking, container, false);

            // Shares kingdomsList with the kingdom and land tabs, so any of them may have loaded
            // it already.
            if (kingdomsList.size() == 0)
                getCastleKingdomsList(rootView);
            else
                sortCastleRankings(rootView);

            return rootView;
        }


        // loads kingdomsList from the rankings collection, then sorts rankings and updates fragment
        private void getCastleKingdomsList(View rootView) {

            rankingRef.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {

                    if (task.isSuccessful()) {

                        // Stops a second finished query from adding duplicate kingdoms.
                        if (kingdomsList.size() == 0) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                KingdomRankingController aKingdom = document.toObject(KingdomRankingController.class);
                                kingdomsList.add(aKingdom);
                            }
                        }
                    }
                    // Runs even if the query failed, so the tab then ranks whatever kingdomsList
                    // already holds, which can be nothing.
                    sortCastleRankings(rootView);
                }
            });
        }

        /**
         * Stream sorting of an ordered stream is stable, so kingdoms with equal castle counts keep
         * their kingdomsList order; results land in the static sortedCastle map, whose insertion
         * order is the ranking.
         */
        private void sortCastleRankings(View rootView) {

            // Keyed by the kingdom entry itself, with its castle count as the value to sort on.
            LinkedHashMap<KingdomRankingController, Integer> castleReverseSortedMap = new LinkedHashMap<>();

            for (int num = 0; num < kingdomsList.size(); num++) {
                castleReverseSortedMap.put(kingdomsList.get(num), kingdomsList.get(num).getCastles());
            }

            //Use Comparator.reverseOrder() for reverse ordering
            castleReverseSortedMap.entrySet()
                    .stream()
                    .sorted(Map.Entry.<KingdomRankingController, Integer>comparingByValue(Comparator.reverseOrder()))
                    .forEachOrdered(x -> sortedCastle.put(x.getKey(), x.getValue()));

            updateCastleFragment(rootView);
        }

        private void updateCastleFragment(View rootView) {
            CastleRankingNumber = (TextView) rootView.findViewById(R.id.CastleRankingNumber);
            Castlecastleland = (TextView) rootView.findViewById(R.id.Castlecastleland);
            CastleKingdomLocation = (TextView) rootView.findViewById(R.id.CastleKingdomLocation);
            CastleKingdomStrength = (TextView) rootView.findViewById(R.id.CastleKingdomStrength);

            CastleRankingNumber.setText("");
            CastleKingdomLocation.setText("");
            Castlecastleland.setText("");
            CastleKingdomStrength.setText("");

            // Ranks are counted while rendering, so ties get consecutive ranks. Example: castle
            // counts 5, 5 and 3 show as ranks 1, 2 and 3.
            int rank = 1;
            int color = Color.WHITE;
            for (Map.Entry<KingdomRankingController, Integer> pair : sortedCastle.entrySet()) {
                KingdomRankingController player = pair.getKey();

                // The signed-in player's kingdom, matched by uid, is drawn teal.
                if (player.getReference().equals(user.getUid()))
                    color = Color.parseColor("#008080");
                else
                    color = Color.WHITE;

                // Four line breaks per block in each column keep the rows level.
                appendColoredText(CastleRankingNumber, color, "Rank\n" + rank + "\n\n\n");

                appendColoredText(CastleKingdomLocation, color, player.getLeader_name() + " of\n" + player.getKingdom_name() + "\n" + StringController.titleStyleCapitals(player.getContinent().toString()) + " " + player.getProvince() + "\n\n");

                appendColoredText(Castlecastleland, color, "Castles: " + player.getCastles() + "\n" + "Land: " + player.getLand() + "\n\n\n");

                appendColoredText(CastleKingdomStrength, color, "Kingdom Strength:\n" + player.getKingdom_strength() + "\n\n\n");

                rank = rank + 1;
            }
        }

        /**
         * Tints only the appended text, so earlier rows keep their colours.
         */
        private void appendColoredText(TextView textView, int color, String text) {
            SpannableStringBuilder response = new SpannableStringBuilder();
            response.append(text);
            response.setSpan(new ForegroundColorSpan(color), 0, response.length(), 0);
            textView.append(response);
        }

    }

    /**
     * Ranks kingdoms by land, most first, with the same flow as the castles tab.
     */
    public static class LandRankingFragment extends Fragment {

        private static final String ARG_PARAM1 = "param1";
        private static final String ARG_PARAM2 = "param2";


        public TextView LandRankingNumber;
        private TextView LandKingdomLocation;
        private TextView Landcastleland;
        private TextView LandKingdomStrength;

        private String mParam1;
        private String mParam2;


        public LandRankingFragment() {
            // Required empty public constructor
        }

        public static LandRankingFragment newInstance(String param1, String param2) {
            LandRankingFragment fragment = new LandRankingFragment();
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
            View rootView = inflater.inflate(R.layout.fragment_land_ranking, container, false);

            // Shares kingdomsList with the kingdom and castles tabs.
            if (kingdomsList.size() == 0)
                getLandKingdomsList(rootView);
            else
                sortLandRankings(rootView);

            return rootView;
        }

        private void getLandKingdomsList(View rootView) {

            rankingRef.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {

                    if (task.isSuccessful()) {

                        // Stops a second finished query from adding duplicate kingdoms.
                        if (kingdomsList.size() == 0) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                KingdomRankingController aKingdom = document.toObject(KingdomRankingController.class);
                                kingdomsList.add(aKingdom);
                            }
                        }
                    }
                    // Runs even if the query failed, ranking whatever kingdomsList already holds.
                    sortLandRankings(rootView);
                }
            });
        }

        /**
         * Ties in land keep their kingdomsList order, since the stream sort is stable; the result
         * fills the static sortedLand map in rank order.
         */
        private void sortLandRankings(View rootView) {

            LinkedHashMap<KingdomRankingController, Integer> landReverseSortedMap = new LinkedHashMap<KingdomRankingController, Integer>();

            for (int num = 0; num < kingdomsList.size(); num++) {
                landReverseSortedMap.put(kingdomsList.get(num), kingdomsList.get(num).getLand());
            }

            //Use Comparator.reverseOrder() for reverse ordering
            landReverseSortedMap.entrySet()
                    .stream()
                    .sorted(Map.Entry.<KingdomRankingController, Integer>comparingByValue(Comparator.reverseOrder()))
                    .forEachOrdered(x -> sortedLand.put(x.getKey(), x.getValue()));

            updateLandFragment(rootView);
        }

        private void updateLandFragment(View rootView) {
            LandRankingNumber = (TextView) rootView.findViewById(R.id.LandRankingNumber);
            Landcastleland = (TextView) rootView.findViewById(R.id.Landcastleland);
            LandKingdomLocation = (TextView) rootView.findViewById(R.id.LandKingdomLocation);
            LandKingdomStrength = (TextView) rootView.findViewById(R.id.LandKingdomStrength);

            LandRankingNumber.setText("");
            LandKingdomLocation.setText("");
            Landcastleland.setText("");
            LandKingdomStrength.setText("");

            // Ranks come from counting rows, so land totals 40, 40 and 12 show as ranks 1, 2 and
            // 3.
            int rank = 1;
            int color = Color.WHITE;
            for (Map.Entry<KingdomRankingController, Integer> pair : sortedLand.entrySet()) {
                KingdomRankingController player = pair.getKey();

                // The signed-in player's kingdom, matched by uid, is drawn teal.
                if (player.getReference().equals(user.getUid()))
                    color = Color.parseColor("#008080");
                else
                    color = Color.WHITE;

                // Four line breaks per block in each column keep the rows level.
                appendColoredText(LandRankingNumber, color, "Rank\n" + rank + "\n\n\n");

                appendColoredText(LandKingdomLocation, color, player.getLeader_name() + " of\n" + player.getKingdom_name() + "\n" + StringController.titleStyleCapitals(player.getContinent().toString()) + " " + player.getProvince() + "\n\n");

                appendColoredText(Landcastleland, color, "Castles: " + player.getCastles() + "\n" + "Land: " + player.getLand() + "\n\n\n");

                appendColoredText(LandKingdomStrength, color, "Kingdom Strength:\n" + player.getKingdom_strength() + "\n\n\n");

                rank = rank + 1;
            }
        }

        /**
         * Tints only the appended text, so earlier rows keep their colours.
         */
        private void appendColoredText(TextView textView, int color, String text) {
            SpannableStringBuilder response = new SpannableStringBuilder();
            response.append(text);
            response.setSpan(new ForegroundColorSpan(color), 0, response.length(), 0);
            textView.append(response);
        }
    }
}
