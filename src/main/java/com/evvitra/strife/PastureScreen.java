/*
 * Runs the pasture screen of a kingdom game: the player sets gold invested per hour with a seek
 * bar, sends wild animals to butchering or training, collects finished jobs by tapping a lit
 * outline, and releases trained mounts. Each started job is stored as a Firestore document whose
 * id is its completion time in epoch seconds, and checkQueuedPasture and checkQueuedButcher read
 * those documents back in onStart to set the timers and light or schedule the ready outlines. Game
 * state is read from and written through the static PlayerAccount objects, which the snapshot
 * listeners registered in onStart refresh whenever Firestore changes. Pausing or stopping cancels
 * scheduled tasks and shuts down the executor, and onRestart always goes to login. openGameScreen
 * defers itself while writes counted in waitingFirestoreReply are still pending.
 */
package com.evvitra.strife;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.DataWeapon;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.PLAYER.PlayerLandCastles;
import com.evvitra.strife.PLAYER.PlayerTechnology;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static com.evvitra.strife.CONTROLLERS.StringController.bigNumberString;
import static com.evvitra.strife.CONTROLLERS.StringController.epochToString;
import static com.evvitra.strife.CONTROLLERS.StringController.titleStyleCapitals;

public class PastureScreen extends AppCompatActivity {

    private final String TAG = "Pasture Screen";
    /**
     * Public no-argument constructor, which Android uses to instantiate the activity.
     */
    public PastureScreen() {};

    private GestureDetectorCompat mGestureDetector;
    /**
     * Set in onStart from the Firebase clock. As a static field it is shared by every instance and
     * readable from other classes.
     */
    public static long currentTimestamp;
    public static Timestamp currentTimestampDate;
    /**
     * Single-thread scheduler for the delayed ready indicators and the deferred return to the game
     * screen. It is rebuilt in onStart, and in delayedOpenIntent when needed, because
     * prepForNewIntent shuts it down and a shut-down executor rejects new tasks.
     */
    ScheduledThreadPoolExecutor executor;
    /**
     * Keys are the Runnable objects themselves, so trainReadyDelayed and butcherReadyDelayed can
     * remove their own entry when they fire.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures; // pending delayed tasks, cancelled when leaving the screen
    /**
     * Comes from the launching intent. A null value makes onStart and the snapshot listeners send
     * the user back to the game screen, and openLoginActivity clears it.
     */
    PlayerAccount this_player;
    /**
     * Registered in onCreate and unregistered in onDestroy or openLoginActivity. It is set to null
     * once unregistered so that a second unregister is skipped.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    public int unitDismissNumber = 0;
    ImageView pastureDark;
    /**
     * The butcher and train outlines act as "ready to collect" indicators. They are fully
     * transparent and unclickable until a queued job reaches its completion time.
     */
    ImageView pastureButcherReady;
    ImageView pastureTrainReady;

    /**
     * Enters sticky immersive full screen. The LAYOUT_* flags keep the content laid out as if the
     * bars were hidden, so it does not jump when the user swipes them back in. Called from
     * onCreate and from the gesture listener.
     */
    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public FirebaseFirestore db;
    public static FirebaseUser user;
    /**
     * Path is the current round name / Kingdoms / the user's uid. Every read, write and listener
     * on this screen goes under it, so it must be assigned in onCreate before onStart registers
     * listeners.
     */
    public static CollectionReference userPlayerRef;

    /**
     * Passes the event to the gesture detector first, so single taps can re-hide the system bars.
     * The detector's result is ignored and the default handling still decides the return value.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Losing the default network sends the user to the login screen. A network becoming
        // available needs nothing beyond the default handling.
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
        registerNetworkCallback();
        Intent intent = getIntent();
        // Null when the extra is missing. onStart checks this and leaves for the game screen.
        this_player = (PlayerAccount) intent.getSerializableExtra("this_player");
        // Created here as well as in onStart because prepForNewIntent, which can be called a few
        // lines below before onStart runs, iterates scheduledFutures and shuts down the executor,
        // so both must already exist.
        executor = new ScheduledThreadPoolExecutor(1);
        // With this policy a cancelled delayed task is removed from the queue at once instead of
        // sitting there until its delay ends.
        executor.setRemoveOnCancelPolicy(true);
        scheduledFutures = new HashMap<>();
        setContentView(R.layout.activity_pasture);

        this.mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();

        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Needs a signed-in Firebase user, since the uid is part of the path.
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());

        final ImageView pasture_train_outline = findViewById(R.id.pasture_train_outline);
        // Tapping the lit training outline collects finished training. The outline only accepts
        // taps after trainReadyOn makes it clickable.
        pasture_train_outline.setOnClickListener(anchorView -> actualizeTraining());

        final ImageView pasture_butcher_outline = findViewById(R.id.pasture_butcher_outline);
        // Tapping the lit butchering outline collects finished butchering. The outline only
        // accepts taps after butcherReadyOn makes it clickable.
        pasture_butcher_outline.setOnClickListener(anchorView -> actualizeButchering());

        // release trained animals
        ImageView dismiss_button = findViewById(R.id.dismiss_button2);
        dismiss_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View anchorView) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.release_trained_pop_up, null);
                // Focusable popup, stored in the field so that onPause and onStop can dismiss it.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                final TextView currentTrained_popup = popupView.findViewById(R.id.currentTrained_popup);

                final SeekBar seekBar = popupView.findViewById(R.id.releaseTrainedSeekBar);
                Button release_button = popupView.findViewById(R.id.release_button);

                // The slider range is 0 up to the trained count stored under the pasture's
                // animalType key, so a player with 12 trained animals can release up to 12.
                seekBar.setMax(PlayerAccount.player_weapons_obj.player_weapons.get(PlayerAccount.player_pasture_obj.animalType));

                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int pr, boolean fromTouch) {
                        currentTrained_popup.setText("Number to release into the wild: " + pr);
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {}
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {}
                });

                release_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A zero position writes nothing and leaves the popup open. Any positive
                        // value writes the reduced count, for example 12 trained with the slider
                        // at 5 writes 7, under the race's mount key.
                        int seekBar_progress = seekBar.getProgress();
                        if (seekBar_progress > 0) {
                            int trained_animals = PlayerAccount.player_weapons_obj.player_weapons.get(PlayerAccount.player_pasture_obj.animalType);
                            int new_total = trained_animals - seekBar_progress;
                            // Counted before the write starts, so openGameScreen waits for this
                            // reply instead of leaving mid-write.
                            waitingFirestoreReply++;
                            userPlayerRef.document("Player Weapons").update(DataWeapon.getMount(PlayerAccount.player_race).toString(), new_total)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {
                                            waitingFirestoreReply--;
                                            // The train button is only re-enabled when no training
                                            // job is queued, that is when the completion time is
                                            // 0.
                                            if (trainCompletionFirestore == 0) {trainButtonOn();}
                                            Log.d(TAG, "onComplete: Player Weapons successfully updated with trained animals!");
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            waitingFirestoreReply--;
                                            Log.w(TAG, "onFailure: Player Weapons NOT updated!", e);
                                        }
                                    });
                            // Closes immediately without waiting for Firestore. The weapons
                            // snapshot listener refreshes the displayed counts once the write
                            // lands.
                            popupWindow.dismiss();
                        }
                    }
                });

                // Displays the popup window at the center
                popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);

                // Any touch on the popup's own content closes it, and clearing the field keeps
                // onPause and onStop from dismissing it again.
                popupView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        popupWindow.dismiss();
                        popupWindow = null;
                        return true;
                    }
                });
            }
        });

        final TextView pastureInvestInfo = findViewById(R.id.pastureInvestInfo);
        final SeekBar pastureSeekBar = findViewById(R.id.pastureSeekBar);

        // Without a pasture object none of the pasture controls can be computed, so setup stops
        // here and the player goes back to the game screen. The buttons below are then never
        // wired.
        if (PlayerAccount.player_pasture_obj == null) {
            prepForNewIntent();
            openGameScreen();

        } else {
            // On every tick the invested gold is progress × land × 10, for example progress 3 with
            // 50 land gives 1500 gold per hour. The text updates live, but Firestore is only
            // written when the thumb is released.
            pastureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                // Starts at the stored value, so a touch that does not move the thumb writes back
                // the current investment.
                int goldInvested = PlayerAccount.player_pasture_obj.goldInvested;

                @Override
                public void onProgressChanged(SeekBar seekBar, int pr, boolean fromTouch) {
                    int playerLand = PlayerLandCastles.player_land_castles_obj.getPlayer_land();
                    goldInvested = (pr * playerLand) * 10;
                    updateInvestInfo(goldInvested);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    updateInvest(goldInvested);
                }
            });


            ImageView butcherButton = findViewById(R.id.butcherButton);
            ImageView trainButton = findViewById(R.id.trainButton);

            // The button is grayed first so repeated taps cannot queue a second job. There are
            // three cases: no wild animals (message only, and the button stays gray), fewer wild
            // animals than one batch (all of them are sent), or a full batch. butcherButtonOn is
            // only ever called when wild animals exist.
            butcherButton.setOnClickListener(anchorView -> {
                butcherButtonOff();
                int currentWild = PlayerAccount.player_pasture_obj.wildAnimals;
                long now = Timestamp.now().getSeconds();

                if (currentWild == 0) {
                    snackBarMaker("There are currently no wild " + titleStyleCapitals(PlayerAccount.player_pasture_obj.animalType.toString()) +
                            " in your pasture.", 0);

                } else {
                    int butcheringAmount = PlayerAccount.player_pasture_obj.getButcheringAmount();
                    if (currentWild < butcheringAmount) {
                        // Partial batch: the pasture is emptied and the batch is whatever was
                        // there, for example 7 wild animals with a batch of 20 sends 7.
                        userPlayerRef.document("Player Pasture").update("Wild Animals", 0);

                        // Each GREENER_PASTURES level takes 720 seconds off the one-hour cooldown,
                        // for example level 2 gives 3600 − 1440 = 2160 seconds (36 minutes).
                        int timeCooldown = 3600 - 720 * PlayerTechnology.player_technology_obj.player_technology.get(TypeTechnology.GREENER_PASTURES );
                        butcherCompletionFirestore = (Timestamp.now().getSeconds() + timeCooldown);
                        butcherAmountFirestore = currentWild;

                        Map<String, Object> docData = new HashMap<>();
                        docData.put("Butcher Amount", currentWild);
                        // The document id is the completion time in epoch seconds, which
                        // checkQueuedButcher parses back with Long.parseLong.
                        userPlayerRef.document("Queued Objects").collection("Pasture Butchering").document(String.valueOf(butcherCompletionFirestore)).set(docData);

                        snackBarMaker("You have sent " + currentWild + " " + titleStyleCapitals(PlayerAccount.player_pasture_obj.animalType.toString()) +
                                " to the slaughterhouses.", 0);


                        final TextView butcher_timer = findViewById(R.id.butcher_timer);

                        // Right after queuing, the completion time is in the future, so the epoch
                        // text is shown. The "Ready!" branch is taken when the cooldown has
                        // reached 0, for example at level 5, where 3600 − 5 × 720 = 0. The ready
                        // outline itself is lit by checkQueuedButcher when onStart runs.
                        if (butcherCompletionFirestore == 0) {
                            butcher_timer.setText("Butchering Completion:\n- - -");
                        } else if (Timestamp.now().getSeconds() >= butcherCompletionFirestore) {
                            butcher_timer.setText("Butchering Completion:\nReady!");
                        } else {
                            butcher_timer.setText("Butchering Completion:\n" + epochToString(butcherCompletionFirestore));
                        }

                    } else {
                        // Full batch: the wild count drops by the batch size, for example 50 wild
                        // animals with a batch of 20 leaves 30.
                        int butcherAmount = PlayerAccount.player_pasture_obj.getButcheringAmount();
                        int timeCooldown = 3600 - 720 * PlayerTechnology.player_technology_obj.player_technology.get(TypeTechnology.GREENER_PASTURES );
                        butcherCompletionFirestore = (Timestamp.now().getSeconds() + timeCooldown);
                        butcherAmountFirestore = butcherAmount;

                        // Like the other writes in this handler, this one is not counted in
                        // waitingFirestoreReply, so openGameScreen does not wait for it.
                        userPlayerRef.document("Player Pasture").update("Wild Animals", currentWild - butcherAmount);

                        Map<String, Object> docData = new HashMap<>();
                        docData.put("Butcher Amount", butcherAmount);
                        userPlayerRef.document("Queued Objects").collection("Pasture Butchering").document(String.valueOf(butcherCompletionFirestore)).set(docData);

                        snackBarMaker("You have sent " + butcherAmount + " " + titleStyleCapitals(PlayerAccount.player_pasture_obj.animalType.toString()) +
                                " to the slaughterhouses.", 0);

                        final TextView butcher_timer = findViewById(R.id.butcher_timer);

                        if (butcherCompletionFirestore == 0) {
                            butcher_timer.setText("Butchering Completion:\n- - -");
                        } else if (Timestamp.now().getSeconds() >= butcherCompletionFirestore) {
                            butcher_timer.setText("Butchering Completion:\nReady!");
                        } else {
                            butcher_timer.setText("Butchering Completion:\n" + epochToString(butcherCompletionFirestore));
                        }

                    }
                }


                // The top bar and the descriptions are redrawn from the cached PlayerAccount
                // objects. The snapshot listeners redraw them again when Firestore reports the
                // writes.
                TextView castle_text_v = findViewById(R.id.textview_castles);
                TextView land_text_v = findViewById(R.id.textview_land);
                TextView population_text_v = findViewById(R.id.textview_population);
                TextView kingdom_strength_text_v = findViewById(R.id.textview_kingdom_strength);
                TextView gold_text_v = findViewById(R.id.player_gold);
                TextView wood_text_v = findViewById(R.id.player_wood);
                TextView iron_text_v = findViewById(R.id.player_iron);
                TextView food_text_v = findViewById(R.id.player_food);

                updateTopBar(castle_text_v, land_text_v, population_text_v, kingdom_strength_text_v, gold_text_v, wood_text_v, iron_text_v, food_text_v);
                updateAll();
            });

            // The batch is limited by free stable space as well as by wild animals, and training
            // always takes 10800 seconds (three hours). The train button is grayed first and stays
            // gray when nothing can be trained.
            trainButton.setOnClickListener(anchorView -> {
                trainButtonOff();
                int currentTrained = PlayerAccount.player_weapons_obj.player_weapons.get(DataWeapon.getMount(PlayerAccount.player_race));
                int currentWild = PlayerAccount.player_pasture_obj.wildAnimals;
                int freeStables = PlayerAccount.player_pasture_obj.getFreeStableHousing(currentTrained);
                int trainAmount = PlayerAccount.player_pasture_obj.getTrainAmount();
                long now = Timestamp.now().getSeconds();

                if (currentWild == 0) { // if theres no animals to train
                    snackBarMaker("There are currently no wild " + titleStyleCapitals(PlayerAccount.player_pasture_obj.animalType.toString()) +
                            " in your pasture.", 0);
                } else if (freeStables <= 0) {
                    snackBarMaker("There is not enough room in your stables to train any " + titleStyleCapitals(PlayerAccount.player_pasture_obj.animalType.toString()) + ". Build more stables to increase your " + titleStyleCapitals(PlayerAccount.player_pasture_obj.animalType.toString()) + " capacity.", 0);
                } else if (trainAmount > freeStables) {
                    if (currentWild < freeStables) {
                        userPlayerRef.document("Player Pasture").update("Wild Animals", 0);

                    } else {
                        int newWildAmount = currentWild - freeStables;
                        userPlayerRef.document("Player Pasture").update("Wild Animals", newWildAmount);
                        // From here currentWild holds the number being trained, not the wild
                        // count.
                        currentWild = freeStables;
                    }

                    int timeCooldown = 10800;
                    trainCompletionFirestore = (now + timeCooldown);
                    trainAmountFirestore = currentWild;

                    Map<String, Object> docData = new HashMap<>();
                    docData.put("Train Amount", currentWild);
                    userPlayerRef.document("Queued Objects").collection("Pasture Training").document(String.valueOf(trainCompletionFirestore)).set(docData);

                    snackBarMaker("Your animal handlers have begun to train " + currentWild + " " +
                            titleStyleCapitals(PlayerAccount.player_pasture_obj.animalType.toString()) +
                            " for use in mounted warfare.", 0);

                    final TextView training_timer = findViewById(R.id.training_timer);

                    if (trainCompletionFirestore == 0) {
                        training_timer.setText("Training Completion:\n- - -");
                    } else if (Timestamp.now().getSeconds() >= trainCompletionFirestore) {
                        training_timer.setText("Training Completion:\nReady!");
                    } else {
                        training_timer.setText("Training Completion:\n" + epochToString(trainCompletionFirestore));
                    }

                } else {
                    // The batch fits the stables, so the number trained is the smaller of wild and
                    // batch, for example 3 wild with a batch of 10 trains 3 and empties the
                    // pasture. currentTrained is reused to hold that number.
                    if (currentWild < trainAmount) {
                        currentTrained = currentWild;
                        userPlayerRef.document("Player Pasture").update("Wild Animals", 0);
                    } else {
                        int newWildAmount = currentWild - trainAmount;
                        userPlayerRef.document("Player Pasture").update("Wild Animals", newWildAmount);
                        currentTrained = trainAmount;
                    }

                    int timeCooldown = 10800;
                    trainCompletionFirestore = (now + timeCooldown);
                    trainAmountFirestore = currentTrained;

                    Map<String, Object> docData = new HashMap<>();
                    docData.put("Train Amount", currentTrained);
                    userPlayerRef.document("Queued Objects").collection("Pasture Training").document(String.valueOf(trainCompletionFirestore)).set(docData);

                    snackBarMaker("Your animal handlers have begun to train " + currentTrained + " " +
                            titleStyleCapitals(PlayerAccount.player_pasture_obj.animalType.toString()) + " for use in mounted warfare.", 0);

                    final TextView training_timer = findViewById(R.id.training_timer);

                    if (trainCompletionFirestore == 0) {
                        training_timer.setText("Training Completion:\n- - -");
                    } else if (Timestamp.now().getSeconds() >= trainCompletionFirestore) {
                        training_timer.setText("Training Completion:\nReady!");
                    } else {
                        training_timer.setText("Training Completion:\n" + epochToString(trainCompletionFirestore));
                    }
                }

                TextView castle_text_v = findViewById(R.id.textview_castles);
                TextView land_text_v = findViewById(R.id.textview_land);
                TextView population_text_v = findViewById(R.id.textview_population);
                TextView kingdom_strength_text_v = findViewById(R.id.textview_kingdom_strength);
                TextView gold_text_v = findViewById(R.id.player_gold);
                TextView wood_text_v = findViewById(R.id.player_wood);
                TextView iron_text_v = findViewById(R.id.player_iron);
                TextView food_text_v = findViewById(R.id.player_food);

                updateTopBar(castle_text_v, land_text_v, population_text_v, kingdom_strength_text_v, gold_text_v, wood_text_v, iron_text_v, food_text_v);
                updateAll();
            });

            TextView castle_text_v = findViewById(R.id.textview_castles);
            TextView land_text_v = findViewById(R.id.textview_land);
            TextView population_text_v = findViewById(R.id.textview_population);
            TextView kingdom_strength_text_v = findViewById(R.id.textview_kingdom_strength);
            TextView gold_text_v = findViewById(R.id.player_gold);
            TextView wood_text_v = findViewById(R.id.player_wood);
            TextView iron_text_v = findViewById(R.id.player_iron);
            TextView food_text_v = findViewById(R.id.player_food);

            ImageView gameScreenButton = findViewById(R.id.button_game_screen);
            // Returns to the game screen, which may be deferred while writes are pending.
            gameScreenButton.setOnClickListener(anchorView -> {
                openGameScreen();
            });


            // First fill of the top bar and the pasture panels from the cached player state.
            updateTopBar(castle_text_v, land_text_v, population_text_v, kingdom_strength_text_v, gold_text_v, wood_text_v, iron_text_v, food_text_v);
            updateAll();
        }
    }

    private PopupWindow popupWindow;
    /**
     * Closes any open popup and cancels pending delayed tasks, so nothing fires on views that are
     * no longer in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        prepForNewIntent();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        prepForNewIntent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        prepForNewIntent();
        openLoginActivity();
    }

    /**
     * Cancelling with false lets a task that has already started finish. After shutdown, any
     * schedule call on this executor is rejected, which is why onStart and delayedOpenIntent
     * create a fresh executor.
     */
    public void prepForNewIntent() {
        for (Map.Entry<Object, ScheduledFuture<?>> entry : scheduledFutures.entrySet()) {
            ScheduledFuture<?> future = entry.getValue();
            future.cancel(false); // set to false so running tasks are not interrupted
        }
        scheduledFutures.clear();
        executor.shutdown();
    }

    /**
     * Number of counted Firestore writes still in flight. openGameScreen only navigates when it is
     * 0, and otherwise retries every 500 ms through delayedOpenIntent.
     */
    public int waitingFirestoreReply = 0;
    @Override
    protected void onStart() {
        super.onStart();
        if (this_player == null) {
            prepForNewIntent();
            openGameScreen();
        }

        executor = new ScheduledThreadPoolExecutor(1);
        executor.setRemoveOnCancelPolicy(true);
        scheduledFutures = new HashMap<>();

        currentTimestamp = Timestamp.now().getSeconds();
        currentTimestampDate = Timestamp.now();

        pastureDark = findViewById(R.id.pasturebackground);
        pastureButcherReady = findViewById(R.id.pasture_butcher_outline);
        pastureTrainReady = findViewById(R.id.pasture_train_outline);
        // setOnClickListener in onCreate marks the outlines clickable, so turning them off must
        // come after that setup, which it does because onStart follows onCreate.
        butcherReadyOff();
        trainReadyOff();
        butcherButtonOff();
        trainButtonOff();

        tempTame = 0;
        tempTrain = 0;

        final DocumentReference tokenDoc = userPlayerRef.document("Login Token");
        // Passing the activity scopes the listener to it, so Firestore removes it when the
        // activity stops. That is why every listener is attached again on each onStart.
        tokenDoc.addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot,
                                @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for token failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    String currentKey = snapshot.getString("key");

                    try {
                        // Compares the stored key with the locally held login key, ignoring case.
                        // A different key sends the user to login, and a missing key on either
                        // side skips the check.
                        if (currentKey != null && PlayerAccount.login_key != null) {
                            if (!currentKey.equalsIgnoreCase(PlayerAccount.login_key)) {
                                openLoginActivity();
                            }
                        }
                    } catch (Exception e2) {
                        return;
                    }


                } else {
                    Log.d(TAG, "General data is null.");
                }
            }
        });

        final DocumentReference generalRef = userPlayerRef.document("General");
        generalRef.addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot,
                                @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for general failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    Log.d(TAG, "General snapshot updated due to changes");
                    if (this_player != null) {
                        // Merges the new fields into the shared map, rebuilds the cached general
                        // state from it, and then redraws only the top bar.
                        PlayerAccount.playerGeneralSnapshot.putAll(snapshot.getData());
                        PlayerAccount.updateGeneral();
                        refreshGameScreenData();
                    } else {
                        prepForNewIntent();
                        openGameScreen();
                    }
                } else {
                    Log.d(TAG, "General data is null.");
                }
            }
        });

        final DocumentReference pastureRef = userPlayerRef.document("Player Pasture");
        pastureRef.addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot,
                                @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for pasture failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    Log.d(TAG, "Player Pasture snapshot updated due to changes");

                    // The negative wild-animal check reads the cached pasture object before this
                    // snapshot is merged into it.
                    if ((this_player == null) || (PlayerAccount.player_pasture_obj.wildAnimals < 0)) {
                        prepForNewIntent();
                        openGameScreen();
                    } else {
                        PlayerAccount.playerPastureSnapshot.putAll(snapshot.getData());
                        PlayerAccount.player_pasture_obj.updatePasture();
                        updateAll();
                    }

                } else {
                    Log.d(TAG, "Player Pasture data is null.");
                }
            }
        });

        final DocumentReference weapons_ref = userPlayerRef.document("Player Weapons");
        weapons_ref.addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot,
                                @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for pasture failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    if (this_player != null) {
                        // Weapons changes, for example after training or releasing, refresh the
                        // trained counts, the stable-fill circle and the descriptions.
                        PlayerAccount.playerWeaponsSnapshot.putAll(snapshot.getData());
                        PlayerAccount.player_weapons_obj.updateWeapons();
                        updateAll();

                    } else {
                        prepForNewIntent();
                        openGameScreen();
                    }
                } else {
                    Log.d(TAG, "Player Pasture data is null.");
                }
            }
        });

        // updateAll reads several static objects. If any of them cannot be read, the player is
        // sent back to the game screen instead of staying on a half-drawn screen.
        try {
            updateAll();
        } catch (Exception e2) {
            prepForNewIntent();
            openGameScreen();
        }

        // The queued-job reads run after the buttons were grayed above, so each button is only
        // re-enabled when its collection has no job and wild animals exist.
        checkQueuedPasture();
        checkQueuedButcher();
    }

    /**
     * Single read of the queued training collection. Each document's id is its completion time in
     * epoch seconds and its "Train Amount" field is the batch size. If several documents exist,
     * the last one read sets the fields.
     */
    private void checkQueuedPasture() {
        userPlayerRef.document("Queued Objects").collection("Pasture Training").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    boolean found = false;
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        if (document.exists()) {
                            trainCompletionFirestore = Long.parseLong(""+document.getId());
                            Object amount = document.get("Train Amount");
                            trainAmountFirestore = Integer.parseInt(amount.toString());
                            final TextView training_timer = findViewById(R.id.training_timer);
                            if (trainCompletionFirestore == 0) {
                                training_timer.setText("Training Completion:\n- - -");
                            } else if(Timestamp.now().getSeconds() >= trainCompletionFirestore){
                                training_timer.setText("Training Completion:\nReady!");
                            } else {
                                training_timer.setText("Training Completion:\n" + epochToString(trainCompletionFirestore));
                            }

                            // A finished job lights the outline at once. Otherwise the outline is
                            // scheduled for the remaining time, for example a completion 3600
                            // seconds after now schedules it 3600 seconds later.
                            if(Timestamp.now().getSeconds() >= trainCompletionFirestore){
                                trainReadyOn();

                            } else {
                                long delay = (trainCompletionFirestore - Timestamp.now().getSeconds());
                                // The constructor schedules the task itself, so creating the
                                // object is enough.
                                trainReadyDelayed trainDelay = new trainReadyDelayed(delay);
                            }

                            updateAll();
                            // While a job is queued the train button stays gray, so a second job
                            // cannot be started until this one is collected.
                            found = true;
                        } else {
                            if (PlayerAccount.player_pasture_obj.wildAnimals > 0) {trainButtonOn();}
                            Log.d(TAG, "Document does not exist!");
                        }
                    }
                    if (!found) {
                        if (PlayerAccount.player_pasture_obj.wildAnimals > 0) {trainButtonOn();}
                        Log.d(TAG, "No documents found in the collection!");
                    }

                } else {
                    // On a failed read, both the button and the outline stay off.
                    Log.d(TAG, "Unable to fetch queued buildings!");
                    Log.d(TAG, "Failed with: ", task.getException());
                }
            }
        });
    }

    /**
     * Same flow as checkQueuedPasture, using the "Pasture Butchering" collection and its "Butcher
     * Amount" field.
     */
    private void checkQueuedButcher() {
        userPlayerRef.document("Queued Objects").collection("Pasture Butchering").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    boolean found = false;
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        if (document.exists()) { // queued butchering task found in firestore
                            butcherCompletionFirestore = Long.parseLong(""+document.getId());
                            Object amount = document.get("Butcher Amount");
                            butcherAmountFirestore = Integer.parseInt(amount.toString());

                            final TextView butcher_timer = findViewById(R.id.butcher_timer);
                            if (butcherCompletionFirestore == 0) {
                                butcher_timer.setText("Butchering Completion:\n- - -");
                            } else if(Timestamp.now().getSeconds() >= butcherCompletionFirestore){
                                butcher_timer.setText("Butchering Completion:\nReady!");
                            } else {
                                butcher_timer.setText("Butchering Completion:\n" + epochToString(butcherCompletionFirestore));
                            }

                            if(Timestamp.now().getSeconds() >= butcherCompletionFirestore){
                                butcherReadyOn();

                            } else {
                                long delay = (butcherCompletionFirestore - Timestamp.now().getSeconds());
                                // The constructor schedules butcherReadyOn after the remaining
                                // seconds.
                                butcherReadyDelayed butcherReady = new butcherReadyDelayed(delay);
                            }

                            updateAll();
                            found = true;

                        } else {
                            if (PlayerAccount.player_pasture_obj.wildAnimals > 0) {butcherButtonOn();}
                            Log.d(TAG, "Document does not exist!");
                        }
                    }
                    if (!found) {
                        if (PlayerAccount.player_pasture_obj.wildAnimals > 0) {butcherButtonOn();}
                        Log.d(TAG, "No documents found in the collection!");
                    }

                } else {
                    Log.d(TAG, "Unable to fetch queued buildings!");
                    Log.d(TAG, "Failed with: ", task.getException());
                }
            }
        });
    }


    /**
     * Redraws only the top bar. Any exception sends the player back to the game screen.
     */
    private void refreshGameScreenData() {
        TextView castle_text_v = findViewById(R.id.textview_castles);
        TextView land_text_v = findViewById(R.id.textview_land);
        TextView population_text_v = findViewById(R.id.textview_population);
        TextView kingdom_strength_text_v = findViewById(R.id.textview_kingdom_strength);
        TextView gold_text_v = findViewById(R.id.player_gold);
        TextView wood_text_v = findViewById(R.id.player_wood);
        TextView iron_text_v = findViewById(R.id.player_iron);
        TextView food_text_v = findViewById(R.id.player_food);

        try {
            updateTopBar(castle_text_v, land_text_v, population_text_v, kingdom_strength_text_v, gold_text_v, wood_text_v, iron_text_v, food_text_v);
        } catch (Exception e) {
            prepForNewIntent();
            openGameScreen();
            return;
        }

    }

    /**
     * Recomputes the seek bar, the stable circle and all three description texts from the cached
     * PlayerAccount objects. It is called after every snapshot and every action.
     */
    private void updateAll() {
        updateProgressBars();
        updateInvestInfo();
        updateButcherDescription();
        updateTrainDescription();
    }

    /**
     * Epoch seconds at which queued training finishes, or 0 when none is queued. It is set by the
     * train button and by checkQueuedPasture, and cleared by actualizeTraining.
     */
    public long trainCompletionFirestore;
    public int trainAmountFirestore;
    int tempTame;
    int tempTrain;
    /**
     * Collects finished training. The new count is the stored count for the animal's weapon type
     * plus the batch, for example 12 + 5 = 17. The queued collection is then deleted and the count
     * written under the race's mount key.
     */
    private void actualizeTraining() {
        final ImageView pasture_train_outline = findViewById(R.id.pasture_train_outline);
        pasture_train_outline.setVisibility(View.INVISIBLE);

        int currentTrained = PlayerAccount.player_weapons_obj.player_weapons.get(FirebaseController.getTypeWeapon(PlayerAccount.player_pasture_obj.animalType.toString())) + trainAmountFirestore;
        // Counted so that openGameScreen waits for the weapons write to finish.
        waitingFirestoreReply++;
        FirebaseController.deleteCollection(userPlayerRef.document("Queued Objects").collection("Pasture Training"), "Training Deletion");

        userPlayerRef.document("Player Weapons").update(DataWeapon.getMount(PlayerAccount.player_race).toString(), currentTrained)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        waitingFirestoreReply--;
                        trainButtonOn();
                        Log.d(TAG, "onComplete: Player Weapons successfully updated with trained animals!");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        waitingFirestoreReply--;
                        Log.w(TAG, "onFailure: Player Weapons NOT updated!", e);
                    }
                });

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append("Your animal handlers have trained ");
        String b = trainAmountFirestore + " " + titleStyleCapitals(PlayerAccount.player_pasture_obj.animalType.toString());
        SpannableString spannableStringb = new SpannableString(b);
        ForegroundColorSpan blueForegroundColorSpan = new ForegroundColorSpan(Color.BLUE);
        spannableStringb.setSpan(blueForegroundColorSpan, 0, b.length(), 0); // 0 represents flag
        spannableBuilder.append(spannableStringb);
        spannableBuilder.append(".");

        snackBarMaker(spannableBuilder.toString(), 0);

        // Cleared only after the message has used the batch size. With completion at 0 the timer
        // falls to the "- - -" branch below.
        trainCompletionFirestore = 0;
        trainAmountFirestore = 0;

        final TextView training_timer = findViewById(R.id.training_timer);

        if (trainCompletionFirestore == 0) {
            training_timer.setText("Training Completion:\n- - -");
        } else if (Timestamp.now().getSeconds() >= trainCompletionFirestore) {
            training_timer.setText("Training Completion:\nReady!");
        } else {
            training_timer.setText("Training Completion:\n" + epochToString(trainCompletionFirestore));
        }

        // The train button also comes on when the weapons write completes, whether or not wild
        // animals remain.
        if (PlayerAccount.player_pasture_obj.wildAnimals > 0) {trainButtonOn();}
    }

    /**
     * Batch size and completion time of the queued butchering, with 0 meaning none is queued. They
     * are set by the butcher button and by checkQueuedButcher, and cleared by actualizeButchering.
     */
    public int butcherAmountFirestore;
    public long butcherCompletionFirestore;
    /**
     * Collects finished butchering. Food becomes the cached food plus the meat for the batch, the
     * queued collection is deleted, and the General listener redraws the top bar once the write
     * lands.
     */
    private void actualizeButchering() {
        final ImageView pasture_butcher_outline = findViewById(R.id.pasture_butcher_outline);
        pasture_butcher_outline.setVisibility(View.INVISIBLE);

        long currentFood = PlayerAccount.player_resources_obj.player_food;
        long addFood = PlayerAccount.player_pasture_obj.getButcheringFoodAmount(butcherAmountFirestore);
        userPlayerRef.document("General").update("Food", currentFood + addFood);
        FirebaseController.deleteCollection(userPlayerRef.document("Queued Objects").collection("Pasture Butchering"), "Butchering Deletion");

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append("Your animal handlers have completed their butchering of ");
        String b = butcherAmountFirestore + " " + titleStyleCapitals(PlayerAccount.player_pasture_obj.animalType.toString());
        SpannableString spannableStringb = new SpannableString(b);
        ForegroundColorSpan blueForegroundColorSpan = new ForegroundColorSpan(Color.BLUE);
        spannableStringb.setSpan(blueForegroundColorSpan, 0, b.length(), 0); // 0 represents flag
        spannableBuilder.append(spannableStringb);
        spannableBuilder.append(" and you have received ");
        String c = bigNumberString(String.valueOf(addFood));
        SpannableString spannableStringc = new SpannableString(c);
        ForegroundColorSpan yellowForegroundColorSpan = new ForegroundColorSpan(Color.YELLOW);
        spannableStringc.setSpan(yellowForegroundColorSpan, 0, c.length(), 0); // 0 represents flag
        spannableBuilder.append(spannableStringc);
        spannableBuilder.append(" food.");

        snackBarMaker(spannableBuilder.toString(), 0);

        butcherCompletionFirestore = 0;
        // Cleared after the message, so the timer shows "- - -" and a later collection adds no
        // food.
        butcherAmountFirestore = 0;

        final TextView butcher_timer = findViewById(R.id.butcher_timer);

        if (butcherCompletionFirestore == 0) {
            butcher_timer.setText("Butchering Completion:\n- - -");
        } else if (Timestamp.now().getSeconds() >= butcherCompletionFirestore) {
            butcher_timer.setText("Butchering Completion:\nReady!");
        } else {
            butcher_timer.setText("Butchering Completion:\n" + epochToString(butcherCompletionFirestore));
        }

        if (PlayerAccount.player_pasture_obj.wildAnimals > 0) {butcherButtonOn();}
    }

    private void updatePlayerPastureTaming(int tamingNumber) {
        // The new wild count is the cached count minus the number being tamed, for example 30 − 8
        // = 22. Both fields go in one update.
        int new_wild = PlayerAccount.player_pasture_obj.wildAnimals - tamingNumber;
            userPlayerRef.document("Player Pasture")
                    .update("Currently Taming Animals", tamingNumber, "Wild Animals", new_wild)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            Log.d(TAG, "onComplete: Player Pasture successfully updated with tamed and wild!");
                            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                            spannableBuilder.append("Your animal handlers have begun to tame ");
                            String b = String.valueOf(tamingNumber) + " " + titleStyleCapitals(PlayerAccount.player_pasture_obj.animalType.toString());
                            SpannableString spannableStringb = new SpannableString(b);
                            ForegroundColorSpan blueForegroundColorSpan = new ForegroundColorSpan(Color.BLUE);
                            spannableStringb.setSpan(blueForegroundColorSpan, 0, b.length(), 0); // 0 represents flag
                            spannableBuilder.append(spannableStringb);
                            spannableBuilder.append(".");

                            snackBarMaker(spannableBuilder.toString(), 0);

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.w(TAG, "onFailure: Player Pasture NOT updated!", e);
                        }
                    });
    }

    /**
     * Stores the slider's gold value. A snackbar reports the result, and the pasture listener then
     * redraws the panels.
     */
    private void updateInvest(int invest) {
        userPlayerRef.document("Player Pasture").update("Gold Invested", invest)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Log.d(TAG, "onComplete: Gold invested updated!");
                        snackBarMaker("Gold invested in pasture has been updated.", 0);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w(TAG, "onFailure: Player Castles NOT updated!", e);
                        snackBarMaker("Error updating pasture gold investment.", 0);
                    }
                });
    }

    /**
     * Uses the stored investment, and is called by updateAll.
     */
    private void updateInvestInfo() {
        final TextView pastureInvestInfo = findViewById(R.id.pastureInvestInfo);
        String gold = "Investing in the pasture lures wild animals into your kingdom. You are currently investing " + PlayerAccount.player_pasture_obj.goldInvested +" gold per hour, and there ";
        gold += PlayerAccount.player_pasture_obj.getAnimalTypeString() + " roaming your lands.";
        pastureInvestInfo.setText(gold);
    }

    /**
     * Uses the live slider value while the thumb is moving, before anything is stored.
     */
    private void updateInvestInfo(int goldInvested) {
        final TextView pastureInvestInfo = findViewById(R.id.pastureInvestInfo);
        String gold = "Investing in the pasture lures wild animals into your kingdom. You are currently investing " + goldInvested +" gold per hour, and there ";
        gold += PlayerAccount.player_pasture_obj.getAnimalTypeString() + " roaming your lands.";
        pastureInvestInfo.setText(gold);
    }


    /**
     * Fill is (trained + in training) / stable capacity as a truncated percentage, for example (17
     * + 5) / 40 gives 55.
     */
    private void updateTrainedCircle() {
        final ProgressBar trainedProgressBar = findViewById(R.id.trainedProgressBar);
        int currentTrained = PlayerAccount.player_weapons_obj.player_weapons.get(PlayerAccount.player_pasture_obj.animalType);
        // animals still in training already count towards the stables
        if (trainCompletionFirestore > 0) {
            currentTrained += trainAmountFirestore;
        }

        int maxStables = PlayerAccount.player_pasture_obj.getMaxStableHousing();
        int progress = (int)((currentTrained * 1.0 / maxStables) * 100);
        trainedProgressBar.setProgress(progress);
    }

    /**
     * Reverses the slider formula with integer division, so a value between steps rounds down, for
     * example 1550 gold with 50 land gives 1550 / 500 = 3.
     */
    private void updateSeekBar() {
        final SeekBar pastureSeekBar = findViewById(R.id.pastureSeekBar);
        int playerLand = PlayerAccount.player_land_castles_obj.getPlayer_land();
        int goldInvested = PlayerAccount.player_pasture_obj.goldInvested / (playerLand * 10);
        pastureSeekBar.setProgress(goldInvested);
    }

    private void updateProgressBars() {
        updateSeekBar();
        updateTrainedCircle();
    }

    /**
     * Shows the batch size per hour and the food that one batch would yield.
     */
    private void updateButcherDescription() {
        TextView butcherDescription = findViewById(R.id.butcherDescription);

        int butcheringAmount = PlayerAccount.player_pasture_obj.getButcheringAmount();
        long butcheringFoodAmount = PlayerAccount.player_pasture_obj.getButcheringFoodAmount(butcheringAmount);

        String butcherDescribe = "Your animal handlers are capable of butchering " + butcheringAmount + " " +
                titleStyleCapitals(PlayerAccount.player_pasture_obj.animalType.toString()) + " every hour in your slaughterhouses.\n\n";
        butcherDescribe += "Meat reaped from the carcasses will provide you with " + butcheringFoodAmount + " food for your kingdom.";
        butcherDescription.setText(butcherDescribe);
    }

    private void updateTrainDescription() {
        TextView trainDescription = findViewById(R.id.trainDescription);

        int currentTrained = PlayerAccount.player_weapons_obj.player_weapons.get(PlayerAccount.player_pasture_obj.animalType);
        int trainingAmount = PlayerAccount.player_pasture_obj.getTrainAmount();

        // The upkeep shown equals the trained count, which is one gold and one food per trained
        // animal per hour.
        String butcherDescribe = "Your animal trainers are capable of training " + trainingAmount + " " +
                titleStyleCapitals(PlayerAccount.player_pasture_obj.animalType.toString()) + " every three hours.\n\n";
        butcherDescribe += "Current Number of\nTrained " + titleStyleCapitals(PlayerAccount.player_pasture_obj.animalType.toString()) +
                ":\n" + currentTrained + "\n\n" + "Upkeep of Trained " + titleStyleCapitals(PlayerAccount.player_pasture_obj.animalType.toString()) +
                ":\n" + currentTrained + " gold and food per hour.";
        trainDescription.setText(butcherDescribe);
    }

    /**
     * Alpha 255 shows the outline fully and alpha 0 hides it. Clickability is switched together
     * with it, so a hidden outline cannot collect anything.
     */
    public void butcherReadyOn() {
        pastureButcherReady.setImageAlpha(255);
        pastureButcherReady.setClickable(true);
    }
    public void butcherReadyOff() {
        pastureButcherReady.setImageAlpha(0);
        pastureButcherReady.setClickable(false);
    }

    public void trainReadyOn() {
        pastureTrainReady.setImageAlpha(255);
        pastureTrainReady.setClickable(true);
    }
    public void trainReadyOff() {
        pastureTrainReady.setImageAlpha(0);
        pastureTrainReady.setClickable(false);
    }

    /**
     * Removing the filter restores the original colours and re-enables taps.
     */
    private void trainButtonOn() {
        ImageView trainButton = findViewById(R.id.trainButton);
        trainButton.setClickable(true);
        trainButton.setColorFilter(null);
    }

    /**
     * A colour matrix with saturation 0 renders the button in grayscale, and disabling clicks
     * blocks taps while it is gray.
     */
    private void trainButtonOff() {
        ImageView trainButton = findViewById(R.id.trainButton);
        trainButton.setClickable(false);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter grayscale = new ColorMatrixColorFilter(colorMatrix);
        trainButton.setColorFilter(grayscale);
    }

    private void butcherButtonOn() {
        ImageView butcherButton = findViewById(R.id.butcherButton);
        butcherButton.setClickable(true);
        butcherButton.setColorFilter(null);
    }

    private void butcherButtonOff() {
        ImageView butcherButton = findViewById(R.id.butcherButton);
        butcherButton.setClickable(false);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter grayscale = new ColorMatrixColorFilter(colorMatrix);
        butcherButton.setColorFilter(grayscale);
    }

    /**
     * Schedules itself on the executor for the given number of seconds and records its future, so
     * prepForNewIntent can cancel it. run moves back to the UI thread to light the outline.
     */
    public class trainReadyDelayed implements Runnable {

        public trainReadyDelayed(long delay) {
            ScheduledFuture<?> future = executor.schedule(this, delay, TimeUnit.SECONDS);
            scheduledFutures.put(this, future);
        }

        @Override
        public void run() {
            // The views and scheduledFutures belong to the main thread, not the executor's.
            runOnUiThread(() -> {
                trainReadyOn();
                scheduledFutures.remove(this);
            });
        }
    }

    /**
     * Same as trainReadyDelayed, but it lights the butchering outline.
     */
    public class butcherReadyDelayed implements Runnable {

        public butcherReadyDelayed(long delay) {
            ScheduledFuture<?> future = executor.schedule(this, delay, TimeUnit.SECONDS);
            scheduledFutures.put(this, future);
        }

        @Override
        public void run() {
            // The views and scheduledFutures belong to the main thread, not the executor's.
            runOnUiThread(() -> {
                butcherReadyOn();
                scheduledFutures.remove(this);
            });
        }
    }

    /**
     * Polling step used by openGameScreen. After 500 ms it calls openGameScreen again, which
     * either navigates or creates another instance, until waitingFirestoreReply reaches 0.
     */
    public class delayedOpenIntent implements Runnable {
        public delayedOpenIntent() {
            // prepForNewIntent may already have shut the executor down, and scheduling on it would
            // then be rejected.
            if (executor.isShutdown()) {
                executor = new ScheduledThreadPoolExecutor(1);
                executor.setRemoveOnCancelPolicy(true);
            }
            ScheduledFuture<?> future = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            scheduledFutures.put(this, future);
        }

        @Override
        public void run() {
            runOnUiThread(PastureScreen.this::openGameScreen);
        }
    }

    /**
     * A timeOnScreen of 0 shows the bar for 5000 ms and any other value for 10000 ms. The "X"
     * action has an empty handler, and tapping a Snackbar action dismisses the bar.
     */
    public void snackBarMaker(String text, int timeOnScreen) {
        Snackbar snackbar;
        View snackLayout = findViewById(R.id.pasture_layout);
        if(timeOnScreen == 0) {
            snackbar = Snackbar.make(snackLayout, text, 5000
            ).setAction("X", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            snackbar = Snackbar.make(snackLayout, text, 10000
            ).setAction("X", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        View view = snackbar.getView();
        final TextView tv = view.findViewById(R.id.snackbar_text);
        tv.setMaxLines(15);

        // The cast assumes the snackbar view sits in a FrameLayout-type parent. Setting gravity to
        // TOP moves the bar from the bottom to the top of the screen.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);

        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        snackbar.show();
    }

    /**
     * Leaves only when no counted write is pending. Otherwise it retries after 500 ms.
     */
    public void openGameScreen() {
        if (waitingFirestoreReply == 0) {
            startActivity(new Intent(this, GameScreen.class));
            finish();
        } else {
            delayedOpenIntent openIntent = new delayedOpenIntent();
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returning true from onDown is what lets the detector go on to report the rest of the
         * gesture, including single taps.
         */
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
            // A single tap re-hides the system bars only while the support action bar is showing.
            if (PastureScreen.this.getSupportActionBar() != null) {
                if (PastureScreen.this.getSupportActionBar().isShowing()) {
                    PastureScreen.this.hideSystemUI();
                }
            }

            return true;
        }
    }

    /**
     * Everything sits in one try block, so the first failure logs and leaves the remaining views
     * unchanged.
     */
    public void updateTopBar(TextView castle_text_v, TextView land_text_v, TextView population_text_v, TextView kingdom_strength_text_v, TextView gold_text_v, TextView wood_text_v, TextView iron_text_v, TextView food_text_v) {
        try {
            castle_text_v.setText("Castles: " + String.format(Locale.getDefault(), "%d", PlayerAccount.player_land_castles_obj.getPlayer_castles()));
            land_text_v.setText("Land: " + String.format(Locale.getDefault(), "%d", PlayerAccount.player_land_castles_obj.getPlayer_land()));
            String pop_str = bigNumberString(String.valueOf(PlayerAccount.player_population_obj.getCurrent_population()));
            population_text_v.setText("Pop: " + pop_str);
            // The previous cached strength is read before updateKS overwrites it. If the new value
            // is 0, the old positive value is shown, and if both are 0 the text is left unchanged.
            int old_strength = PlayerAccount.kingdom_strength;
            int new_strength = updateKS(this_player);

            if (new_strength > 0) {
                String kingdom_strength_display = bigNumberString(String.valueOf(new_strength));
                kingdom_strength_text_v.setText("KS: " + kingdom_strength_display);
            } else if (old_strength > 0) {
                String kingdom_strength_display = old_strength + "";
                kingdom_strength_text_v.setText("KS: " + kingdom_strength_display);
            }

            String gold_str = bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_gold));
            gold_text_v.setText("Gold: " + gold_str);
            String wood_str = bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_wood));
            wood_text_v.setText("Wood: " + wood_str);
            String iron_str = bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_iron));
            iron_text_v.setText("Iron: " + iron_str);
            String food_str = bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_food));
            food_text_v.setText("Food: " + food_str);

        } catch (Exception e) {
            Log.d(TAG, "updateTopBar: ******************\nFailed updateTopBar in Pasture \n*****************", e);
        }
    }

    /**
     * Caches the computed strength in PlayerAccount only on success, and returns 0 when it cannot
     * be computed.
     */
    private int updateKS(PlayerAccount this_player) {
        int kingdom_strength;
        try{
            kingdom_strength = PlayerAccount.player_land_castles_obj.getKingdomStrength();
            PlayerAccount.kingdom_strength = kingdom_strength;
        }
        catch (Exception e){
            return 0;
        }
        return kingdom_strength;
    }

    /**
     * Follows whichever network the system treats as the default.
     */
    private void registerNetworkCallback() {
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if(cm!=null) {
            cm.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkCallback();
    }

    private void unregisterNetworkCallback() {
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Unregistering a callback twice throws, so the field is cleared after the first
        // unregister and the null check skips any later call.
        if(cm!=null && networkCallback!=null) {
            cm.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * Cancels scheduled tasks, stops network callbacks, and clears the player before opening
     * login. FLAG_ACTIVITY_CLEAR_TOP drops activities above an existing login screen, and finish
     * closes this one.
     */
    public void openLoginActivity() {
        prepForNewIntent();
        unregisterNetworkCallback();
        this_player = null;
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
