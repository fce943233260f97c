/*
 * Lets the signed-in player view and vote on the weekly boss for their province, and claim a
 * pending boss reward. onCreate builds Firestore references from the current round, the player's
 * uid and the PlayerAccount continent and province. It also watches the network and a login token
 * document, then loads the week number, which feeds getVotes. The vote button merges the user's
 * choice into that week's Votes document and reloads the tally. Selection, tallies and view
 * references live in public static fields; bossSelection is read here but never assigned in this
 * class.
 */
package com.evvitra.strife;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.RecyclerViewAdapterBoss;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataBoss;
import com.evvitra.strife.DATA.TypeBoss;
import com.evvitra.strife.DATA.TypeEquipment;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProvinceBoss extends AppCompatActivity {
    public FirebaseFirestore db;
    /**
     * Set in onCreate from FirebaseAuth and dereferenced with getUid straight away, so this screen
     * needs a signed-in user before it opens.
     */
    public static FirebaseUser user;
    public Snackbar snackbar;
    public static DocumentReference currentWeekRef;
    public static DocumentReference provinceBossRef;
    public static CollectionReference rankingRef;
    public static CollectionReference provinceRankingRef;
    public static CollectionReference userPlayerRef;
    public static CollectionReference userProfileRef;
    public static ImageView vote_button;
    public static ProgressBar bossVotes_progressBar;
    public static TextView bossVotes_textview;
    public static TextView bossTitle;
    public static TextView bossStats;
    public static TextView bossRewards;
    private final String TAG = "Province Boss Screen";
    PlayerAccount this_player;

    /**
     * Boss whose votes are shown and the one the vote button submits; the button calls toString on
     * it, so it must be set from outside this class before the button is tapped.
     */
    public static TypeBoss bossSelection;
    /**
     * Boss the current user voted for in the loaded week, or null when no entry for their uid was
     * found; getVotes resets it on every load.
     */
    public static TypeBoss userVote;
    /**
     * Vote count per boss, rebuilt from DataBoss.getBosses() on each getVotes call and then
     * incremented once per stored vote.
     */
    public static HashMap<TypeBoss, Integer> bosses;
    public static int totalVotes;
    /**
     * Set by checkRewards when an unclaimed reward document exists; getRewards reads it to choose
     * the amounts.
     */
    public static TypeBoss bossRewarded;
    /**
     * Number of Currency reads still pending; openEventScreen and openGameScreen do nothing while
     * it is above zero.
     */
    public int waitingFirestoreReply;
    /**
     * Stays 0 until getCurrentWeek succeeds, so a vote cast before then is written under "Week 0".
     */
    public int currentWeek = 0;
    private ArrayList<String> mImages = new ArrayList<>();

    //Network Check
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_boss_vote);

        //let's set the user details
        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Player data sits under the round collection, then the "Kingdoms" document, then a
        // collection named after the user's uid.
        userPlayerRef = db
                .collection(RoundTimeController.getCurrentRound())
                .document("Kingdoms")
                .collection(user.getUid());
        // The document id joins continent and province with a space; for example continent "North"
        // and province "3" give "North 3".
        provinceBossRef = db
                .collection(RoundTimeController.getCurrentRound())
                .document("Continent Information")
                .collection("Province Boss")
                .document(PlayerAccount.player_continent+" "+PlayerAccount.player_province);
        // The active week number is the "week" field of this round document.
        currentWeekRef = db.collection(RoundTimeController.getCurrentRound()).document("Version Current");

        // Callback to monitor network changes
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                openLoginActivity();
            }
        };

        registerNetworkCallback();

        // Set up a listener for the "Login Token" document
        DocumentReference loginTokenRef = userPlayerRef.document("Login Token");
        // Passing the activity ties the listener to its lifecycle, so Firestore detaches it when
        // the activity stops. When the server key differs from the locally stored key, ignoring
        // case, the session is ended through openLoginActivity; if no key is stored locally, no
        // comparison is made.
        loginTokenRef.addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot documentSnapshot, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    // Handle the error
                    Log.w(TAG, "Listen for token failed.", e);
                    return;
                }

                if (documentSnapshot != null && documentSnapshot.exists()) {
                    // Compare the server login key with the stored one
                    String loginKey = documentSnapshot.getString("key");
                    if (loginKey != null) {
                        try {
                            // Check if loginKey is different from the stored key
                            if (PlayerAccount.login_key != null && !loginKey.equalsIgnoreCase(PlayerAccount.login_key)) {
                                openLoginActivity();
                            }
                        } catch (Exception ignored) {}
                    }
                } else {
                    Log.d(TAG, "General data is null.");
                }
            }
        });

        //player passed in from the previous screen
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");

        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());

        hideSystemUI();

        // initialize textviews for boss stats and votes
        bossTitle = findViewById(R.id.statsTitle);
        bossStats = findViewById(R.id.stats_boss);
        bossRewards = findViewById(R.id.rewards_boss);
        bossVotes_textview = findViewById(R.id.bossVotes_textview);
        bossVotes_progressBar = findViewById(R.id.bossVotes_progressBar);
        vote_button = findViewById(R.id.vote_button);

        // getCurrentWeek and checkRewards start independent reads that can finish in either order;
        // the vote tally only loads once the week is known.
        initRecyclerView();
        getCurrentWeek();
        checkRewards();
    }

    /**
     * An existing "Province Boss Rewards" document marks an unclaimed reward, and its "Boss" field
     * names the boss. The treasure icon is shown only then; a missing document or a failed read
     * leaves it hidden.
     */
    private void checkRewards() {
        userPlayerRef.document("Province Boss Rewards").get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if(documentSnapshot.exists()) {
                    bossRewarded = FirebaseController.getTypeBoss(documentSnapshot.getString("Boss"));
                    ImageView treasure = findViewById(R.id.treasure_boss);
                    treasure.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Click listeners are attached on every start, replacing the earlier ones.
     */
    @Override
    protected void onStart() {
        super.onStart();

        ImageView done_btn = findViewById(R.id.back_arrow);
        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEventScreen();
            }
        });

        vote_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map holds one key, the user's uid, so the merge overwrites only that user's
                // earlier choice and keeps everyone else's. getVotes runs whether the write
                // succeeded or failed.
                String currentWeekString = "Week "+currentWeek;
                Map<String,Object> userVote = new HashMap<>();
                userVote.put(user.getUid().toString(), bossSelection.toString());
                provinceBossRef
                        .collection(currentWeekString)
                        .document("Votes")
                        .set(userVote, SetOptions.merge())
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                getVotes(currentWeek);
                            }
                        });
            }
        });

        ImageView treasureButton = findViewById(R.id.treasure_boss);
        treasureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the icon first stops a second tap from granting the reward again while
                // the writes are in flight.
                treasureButton.setVisibility(View.INVISIBLE);
                getRewards();
            }
        });
    }

    /**
     * Amounts come from DataBoss for bossRewarded. The reward document is deleted so checkRewards
     * will not show the treasure again. The snackbar is shown immediately, without waiting for any
     * of the writes to finish.
     */
    private void getRewards() {
        long bossEssence = DataBoss.getEssence(bossRewarded);
        updateEssence(bossEssence);

        long gold = DataBoss.getGold(bossRewarded);
        long food = DataBoss.getFood(bossRewarded);
        long wood = DataBoss.getWood(bossRewarded);
        long iron = DataBoss.getIron(bossRewarded);
        updateResources(gold, food, wood, iron);

        userPlayerRef.document("Province Boss Rewards").delete();

        String rewardMessage = "Congratulations on defeating "+StringController.titleStyleCapitals(bossRewarded.toString())+"!\n\n" +
                "You have earned "+gold+" gold, "+food+" food, "+wood+" wood, "+iron+" iron, and "+bossEssence+" essence for your efforts.";

        // The fragment type comes from DataBoss and is named in the message before its count is
        // stored.
        TypeEquipment equipmentFragment = DataBoss.getFragmentType();
        rewardMessage = rewardMessage + "\n\nInside the carcass of the boss, your soldiers found a fragment of "+StringController.titleStyleCapitals(equipmentFragment.toString())+"!";

        // Read-then-write count: a stored value of 2 becomes 3, while a missing field or a missing
        // document stores 1. If the read fails, FieldValue.increment(1) has the server add 1
        // instead, starting from 0 when the field is absent.
        userPlayerRef.document("Equipment Fragments").get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if (documentSnapshot.exists()) {
                    Map<String, Object> fragmentsMap = documentSnapshot.getData();
                    long totalHere = 1;
                    if(fragmentsMap != null) {
                        if (fragmentsMap.containsKey(equipmentFragment.toString())) {
                            // Firestore returns whole numbers as Long, which this cast relies on.
                            totalHere = (long) fragmentsMap.get(equipmentFragment.toString());
                            totalHere = totalHere + 1;
                        }
                    }
                    Map<String, Object> fragments = new HashMap<>();
                    fragments.put(equipmentFragment.toString(), totalHere);
                    userPlayerRef.document("Equipment Fragments").set(fragments, SetOptions.merge());

                } else {
                    Map<String, Object> fragments = new HashMap<>();
                    fragments.put(equipmentFragment.toString(), 1L);
                    userPlayerRef.document("Equipment Fragments").set(fragments, SetOptions.merge());
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Map<String, Object> fragments = new HashMap<>();
                fragments.put(equipmentFragment.toString(), FieldValue.increment(1));
                userPlayerRef.document("Equipment Fragments").set(fragments, SetOptions.merge());
            }
        });

        snackBarMaker(rewardMessage, 0);
    }


    /**
     * Adds the reward to the totals held locally in PlayerAccount.player_resources_obj and writes
     * the sums. For example, 1000 gold held plus 250 rewarded writes 1250. update fails if the
     * "General" document does not exist.
     */
    private void updateResources(long gold, long food, long wood, long iron) {
        long finalGold = PlayerAccount.player_resources_obj.player_gold + gold;
        long finalFood = PlayerAccount.player_resources_obj.player_food + food;
        long finalWood = PlayerAccount.player_resources_obj.player_wood + wood;
        long finalIron = PlayerAccount.player_resources_obj.player_iron + iron;
        userPlayerRef.document("General")
                .update(
                        "Gold", finalGold,
                        "Food", finalFood,
                        "Wood", finalWood,
                        "Iron", finalIron
                );
    }

    /**
     * The counter goes up before the read and down in both result branches, so leaving the screen
     * becomes possible again once the read returns. The reward is added to both "Player Essence"
     * and "Boss Essence"; for example, 40 + 15 writes 55.
     */
    private void updateEssence(long bossEssence) {
        waitingFirestoreReply++;
        userPlayerRef.document("Currency")
                .get().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        waitingFirestoreReply--;
                        DocumentSnapshot getPlayerCurrency = task.getResult();
                        if (getPlayerCurrency.exists()) {
                            Map<String, Object> currencyData = getPlayerCurrency.getData();
                            try {
                                // If "Player Essence" is missing or not numeric, the exception is
                                // caught and neither field is updated.
                                int playerEssence = Integer.parseInt(currencyData.get("Player Essence").toString());
                                int finalPlayerEssence = (int)(playerEssence + bossEssence);

                                // A missing or unparsable "Boss Essence" counts as 0, so the first
                                // reward simply sets it.
                                int currentBossEssence = 0;
                                try {
                                    currentBossEssence = Integer.parseInt(currencyData.get("Boss Essence").toString());
                                } catch (Exception ignored) {
                                }
                                int finalBossEssence = (int)(currentBossEssence + bossEssence);

                                userPlayerRef
                                        .document("Currency")
                                        .update(
                                                "Player Essence", finalPlayerEssence,
                                                "Boss Essence", finalBossEssence
                                        );
                            } catch (Exception ignored) {}
                        }
                    } else {
                        waitingFirestoreReply--;
                    }
                });
    }

    /**
     * On success the week is stored and the votes for it are loaded. A missing document or a
     * failed read is only logged, leaving currentWeek at 0 and no votes loaded.
     */
    private void getCurrentWeek() {
        currentWeekRef
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot getCurrentWeek = task.getResult();
                            if (getCurrentWeek.exists()) {
                                currentWeek = getCurrentWeek.getLong("week").intValue();
                                getVotes(currentWeek);
                            } else {
                                Log.d(TAG, "No such document");
                            }
                        } else {
                            Log.e(TAG, "Error getting document", task.getException());
                        }
                    }
                });
    }

    /**
     * Totals are reset before each read, so repeated calls, such as after every vote, never double
     * count.
     */
    private void getVotes(int currentWeek) {
        String currentWeekString = "Week "+currentWeek;
        provinceBossRef.collection(currentWeekString)
                .document("Votes")
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        totalVotes = 0;
                        userVote = null;
                        bosses = DataBoss.getBosses();
                        if(task.isSuccessful() && task.getResult()!=null) {
                            DocumentSnapshot getCurrentVotes = task.getResult();
                            if(getCurrentVotes.exists()) {
                                //each entry maps a player id to the boss they voted for
                                //count the votes per boss and remember the current user's vote
                                Map<String, Object> votes = getCurrentVotes.getData();
                                // For example, votes {u1: X, u2: X, u3: Y} give X 2, Y 1 and
                                // totalVotes 3, with userVote set to the boss under the current
                                // uid.
                                for (Map.Entry me : votes.entrySet()) {
                                    TypeBoss boss = FirebaseController.getTypeBoss(me.getValue().toString());
                                    // The count is unboxed to int, so every boss name found in the
                                    // votes needs an entry in the map from DataBoss.getBosses().
                                    int bossVotes = (bosses.get(boss));
                                    bosses.put(boss, bossVotes + 1);
                                    totalVotes++;
                                    if(me.getKey().toString().equalsIgnoreCase(user.getUid())) {
                                        userVote = FirebaseController.getTypeBoss(me.getValue().toString());
                                    }
                                }

                                //updates the text view if the boss has been selected
                                if(bossSelection != null) {
                                    updateVotes();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows the selected boss's share of the votes. For example, 2 of 3 votes gives round(0.667 ×
     * 100) = 67 on the progress bar.
     */
    public void updateVotes()
    {
        int bossVotes = bosses.get(bossSelection);
        String votes = bossVotes + " of " + totalVotes + " votes";
        bossVotes_textview.setText(votes);

        int voteResult = (int) Math.round( (bossVotes * 1.0/totalVotes*1.0) * 100);

        bossVotes_progressBar.setProgress(voteResult);

        // Hiding the button when the selection matches the user's own vote prevents voting for the
        // same boss twice; it stays visible so the user can switch to another boss.
        if (bossSelection == userVote) {
            vote_button.setVisibility(View.INVISIBLE);
        }
        else {
            vote_button.setVisibility(View.VISIBLE);
        }
    }

    //fills the horizontal recyclerview with boss options
    private void initRecyclerView() {
        Log.d(TAG, "initRecyclerView: called");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView = findViewById(R.id.provinceBoss_recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerViewAdapterBoss adapter = new RecyclerViewAdapterBoss(this);
        recyclerView.setAdapter(adapter);
    }

    //Enter immersive fullscreen
    private void hideSystemUI(){
        View view = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        view.setSystemUiVisibility(uiOptions);
    }

    //Tap to hide the system UI again
    private GestureDetectorCompat mGestureDetector;
    /**
     * Touches reach the gesture detector first, then the default activity handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Returning true from onDown is what lets the detector go on to report the rest of the
     * gesture, including single taps.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The bars are hidden again only when an action bar exists and is showing.
            if (getSupportActionBar() != null) {
                if (getSupportActionBar().isShowing()) {
                    hideSystemUI();
                }
            }
            return true;
        }
    }

    /**
     * Ignored while an essence read is pending, so the back arrow has to be tapped again once the
     * read returns.
     */
    public void openEventScreen() {
        if(waitingFirestoreReply == 0) {
            startActivity(new Intent(this, StrifeEvents.class).putExtra("this_player", this_player));
            finish();
        }
    }

    /**
     * Unlike openEventScreen, this does not finish the activity, so it stays on the back stack.
     */
    public void openGameScreen() {
        if(waitingFirestoreReply == 0) {
            startActivity(new Intent(this, GameScreen.class));
        }
    }

    /**
     * A length of 0 shows the snackbar for 5000 ms and any other value for 10000 ms. The "X"
     * action has an empty listener, but tapping an action still dismisses a Snackbar.
     */
    public void snackBarMaker(String message, int length) {
        View view = findViewById(R.id.provinceBossVote);
        Snackbar snackbar;
        if(length==0) {
            snackbar = Snackbar.make(view, message, 5000)
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }
        else {
            snackbar = Snackbar.make(view, message, 10000)
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }

        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        // Fifteen lines leaves room for the multi-line reward message.
        textView.setMaxLines(15);

        // Get the layout parameters for the Snackbar
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
        // Set the gravity to top
        params.gravity = Gravity.TOP;
        sbView.setLayoutParams(params);

        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    /**
     * Tracks the default network only, so onLost fires when that network goes away.
     */
    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkCallback();
    }

    /**
     * Nulling the callback makes a second call a no-op, which matters because openLoginActivity
     * unregisters and onDestroy later tries again.
     */
    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing LoginActivity in the task,
     * and finish closes this screen as well.
     */
    public void openLoginActivity() {
        unregisterNetworkCallback();
        this_player = null;
        Intent i = new Intent(this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

}
