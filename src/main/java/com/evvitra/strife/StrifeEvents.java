/*
 * An Android screen for the game's timed events. It offers three tap targets (the weekly province
 * boss, the wheel spinner and the daily login gift), lights red dots from Firestore data, runs the
 * daily-gift claim, and moves the player to other screens. onCreate builds the static Firestore
 * references from the current round and the signed-in user's uid, and nearly every later method
 * reads or writes through them, so onCreate must run first. The daily-gift path goes
 * checkDailyLogin, then checkLastGift, then getDailyGift, which calls a reward method and
 * updateDailyGiftTimestamp. Each step is an asynchronous Firestore callback, and
 * giftClaimInProgress blocks a second claim while one is in flight. Navigation waits on
 * waitingFirestoreReply, and delayed openings are tracked in scheduledFutures so prepForNewIntent
 * can cancel them before leaving.
 */
package com.evvitra.strife;

import android.content.Context;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.TypeBoss;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class StrifeEvents extends AppCompatActivity {
    /**
     * Maps each pending delayedOpenIntent runnable to its future, so prepForNewIntent can cancel
     * every delayed opening. The map is static but is replaced by a new empty map in each
     * onCreate.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;
    /**
     * A single-thread scheduler for delayed openings. It is shut down in prepForNewIntent, and a
     * new one is created only in onCreate.
     */
    ScheduledThreadPoolExecutor executor;
    public FirebaseFirestore db;
    /**
     * These static references are built in onCreate from the current round and the user's uid.
     * Anything that reads them before onCreate runs would see stale or null values.
     */
    public static CollectionReference userProfileRef;
    public static CollectionReference userPlayerRef;
    public static CollectionReference rankingRef;
    public static CollectionReference provinceRankingRef;
    public static DocumentReference userProvinceRef;
    public static DocumentReference userAdventureRef;
    public static FirebaseUser user;
    /**
     * The navigation methods act only while this is 0. When it is not 0, openGameScreen schedules
     * a retry 500 ms later instead of leaving the screen.
     */
    public int waitingFirestoreReply;
    public Snackbar snackbar;
    private final String TAG = "Strife Events";
    PlayerAccount this_player;
    private GestureDetectorCompat mGestureDetector;
    private PopupWindow popupWindow;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Set at the start of a daily-gift claim. It is cleared on every path that ends the claim: the
     * countdown snackbar, a null stored timestamp, a failed gift read, an out-of-range day, or
     * completion of the gift-document write.
     */
    private boolean giftClaimInProgress;

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.events_layout);

        // Watches the default network. Losing it sends the player to the login screen, and
        // regaining it does nothing extra.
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

        // Registered once per creation. It is unregistered before leaving for the game, loading or
        // login screens and again in onDestroy. unregisterNetworkCallback nulls the field, so the
        // second unregister does nothing.
        registerNetworkCallback();

        Intent loginIntent = getIntent();
        // The player object comes from the previous screen's intent. If it is null, onStart sends
        // the player back to the game screen.
        this_player = (PlayerAccount) loginIntent.getSerializableExtra("this_player");
        executor = new ScheduledThreadPoolExecutor(1);
        executor.setRemoveOnCancelPolicy(true);
        scheduledFutures = new HashMap<>();

        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());

        hideSystemUI();

        // A signed-in FirebaseAuth user is required here, because each reference below is keyed by
        // user.getUid().
        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();

        userProfileRef = db.collection(RoundTimeController.getCurrentRound()).document("Profiles").collection(user.getUid());
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());
        rankingRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Rankings");
        provinceRankingRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Province Rankings");
        // Also depends on the static PlayerAccount.player_continent and player_province being set
        // beforehand. The resulting path is round / Continent Information / Continents /
        // <continent> / <province> / <uid>.
        userProvinceRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information")
                .collection("Continents").document(PlayerAccount.player_continent.toString())
                .collection(String.valueOf(PlayerAccount.player_province)).document(user.getUid());
        userAdventureRef = db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Adventure Rankings").document(user.getUid());

        ImageView returnToGame = findViewById(R.id.return_button);
        // Cancels pending delayed openings and shuts the executor down before leaving for the game
        // screen.
        returnToGame.setOnClickListener(v -> {
            prepForNewIntent();
            openGameScreen();
        });
    }

    @Override
    protected void onPause () { // If another activity is covering part of this activity, then close the popupWindow
        super.onPause();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onStop () { // If another activity is covering this activity, then close the popupWindow
        super.onStop();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        openGameScreen();
    }

    @Override
    protected void onStart () {
        super.onStart();

        // Execution continues past this check, so the listeners and the red-dot reads below still
        // run even when the player is null.
        if (this_player == null) {
            openGameScreen();
        }

        ImageView weeklyBoss = findViewById(R.id.weeklyBoss);
        weeklyBoss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCurrentWeek();
            }
        });

        ImageView wheelofluck = findViewById(R.id.wheelofluck);
        wheelofluck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWheelSpinner();
            }
        });

        ImageView dailyLogin = findViewById(R.id.dailyLogin);
        dailyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkDailyLogin();
            }
        });

        // Runs on every start, so the dots reflect fresh Firestore data each time the screen
        // becomes visible.
        checkRedDots();
    }

    /**
     * Makes two independent reads. The wheel dot appears when "Wheel Spins" is above 0. The login
     * dot appears when the "Version Current" document is missing, when there is no "Daily Gift"
     * document, or when a new UTC day has begun since the last claim. Dots are only made visible
     * here; getDailyGift hides the login dot when a claim is made.
     */
    private void checkRedDots() {
        // Check spins
        userPlayerRef.document("Player Inventory").get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            Log.d(TAG, "Spins snapshot updated due to changes");
                            Long spins = documentSnapshot.getLong("Wheel Spins");
                            if (spins != null) {
                                if (spins.intValue() > 0) {
                                    ImageView wheelofluckReddot = findViewById(R.id.wheelofluckRedDot);
                                    wheelofluckReddot.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // If the "Wheel Spins" field is null, initialize it to 0
                                Map<String, Object> initialData = new HashMap<>();
                                initialData.put("Wheel Spins", 0);
                                // The merge adds only the zero spin count and keeps the other
                                // fields of the inventory document.
                                userPlayerRef.document("Player Inventory").set(initialData, SetOptions.merge())
                                    .addOnSuccessListener(aVoid -> {
                                        System.out.println("XP initialized successfully!");
                                    })
                                    .addOnFailureListener(e -> {
                                        System.err.println("Error setting initial XP: " + e);
                                    });
                            }
                        } else {
                            Log.d(TAG, "Spins data is null.");
                        }
                    }
                });

        // Only the existence of the version document matters here; its week field is not read on
        // this path.
        db.collection(RoundTimeController.getCurrentRound()).document("Version Current").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        userPlayerRef.document("Daily Gift").get().addOnSuccessListener(documentSnapshot -> {
                            if (documentSnapshot.exists()) {
                                Timestamp lastGiftClaimedTimestamp = documentSnapshot.getTimestamp("Timestamp");
                                // A gift document with no "Timestamp" field leaves the dot hidden.
                                if (lastGiftClaimedTimestamp != null) {
                                    // Converts the Firestore seconds and nanoseconds to epoch
                                    // milliseconds. For example, 1700000000 s and 500000000 ns
                                    // give 1700000000500 ms.
                                    long lastGiftClaimedMillis = lastGiftClaimedTimestamp.getSeconds() * 1000 + lastGiftClaimedTimestamp.getNanoseconds() / 1000000;

                                    // Build calendars for the last gift and the current time
                                    Date lastGiftClaimedDate = new Date(lastGiftClaimedMillis);
                                    Calendar lastGiftClaimedCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                                    lastGiftClaimedCalendar.setTime(lastGiftClaimedDate);

                                    Calendar currentCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                                    currentCalendar.setTimeInMillis(System.currentTimeMillis());

                                    // Check if a new UTC day has started since the last gift
                                    if (currentCalendar.get(Calendar.YEAR) > lastGiftClaimedCalendar.get(Calendar.YEAR) ||
                                            currentCalendar.get(Calendar.DAY_OF_YEAR) > lastGiftClaimedCalendar.get(Calendar.DAY_OF_YEAR)) {

                                        ImageView dailyLoginReddot = findViewById(R.id.dailyLoginRedDot);
                                        dailyLoginReddot.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                ImageView dailyLoginReddot = findViewById(R.id.dailyLoginRedDot);
                                dailyLoginReddot.setVisibility(View.VISIBLE);
                            }
                        }).addOnFailureListener(e -> Log.e("Firestore", "Failed to get last gift data", e));
                    } else {
                        ImageView dailyLoginReddot = findViewById(R.id.dailyLoginRedDot);
                        dailyLoginReddot.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.e(TAG, "Error getting document", task.getException());
                }
            }
        });
    }

    /**
     * Starts a claim only if none is running. It reads the round's week from the version document
     * and falls back to week 0 when the document is missing or the read fails, then hands off to
     * checkLastGift.
     */
    private void checkDailyLogin() {
        if (giftClaimInProgress) {
            return;
        }
        giftClaimInProgress = true;
        db.collection(RoundTimeController.getCurrentRound()).document("Version Current").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        int week = document.getLong("week").intValue();
                        checkLastGift(week);
                    } else {
                        checkLastGift(0);
                    }
                } else {
                    Log.e(TAG, "Error getting document", task.getException());
                    checkLastGift(0);
                }
            }
        });
    }

    /**
     * Loads the last claim and decides between granting a gift and showing how long the player
     * must wait. A missing gift document means a first claim.
     */
    private void checkLastGift(int week) {
        userPlayerRef.document("Daily Gift").get().addOnSuccessListener(documentSnapshot -> {
            if (!documentSnapshot.exists()) {
                // no last gift, give player new gift
                getDailyGift(0, 0, week);
            } else {
                Timestamp lastGiftClaimedTimestamp = documentSnapshot.getTimestamp("Timestamp");
                if (lastGiftClaimedTimestamp != null) {
                    long lastGiftClaimedMillis = lastGiftClaimedTimestamp.getSeconds() * 1000
                            + lastGiftClaimedTimestamp.getNanoseconds() / 1000000;

                    // A missing "Week" or "Day" field counts as 0, which restarts the streak at
                    // day 1 whenever the current week is above 0.
                    int lastGiftWeek = 0;
                    int lastGiftDay = 0;
                    if (documentSnapshot.getLong("Week") != null) {
                        lastGiftWeek = documentSnapshot.getLong("Week").intValue();
                    }
                    if (documentSnapshot.getLong("Day") != null) {
                        lastGiftDay = documentSnapshot.getLong("Day").intValue();
                    }

                    // Build calendars for the last gift and the current time
                    Date lastGiftClaimedDate = new Date(lastGiftClaimedMillis);
                    Calendar lastGiftClaimedCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    lastGiftClaimedCalendar.setTime(lastGiftClaimedDate);

                    Calendar currentCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    currentCalendar.setTimeInMillis(System.currentTimeMillis());

                    // Check if a new UTC day has started since the last gift
                    if (currentCalendar.get(Calendar.YEAR) > lastGiftClaimedCalendar.get(Calendar.YEAR)
                            || currentCalendar.get(Calendar.DAY_OF_YEAR) > lastGiftClaimedCalendar.get(Calendar.DAY_OF_YEAR)) {
                        // give them a new gift
                        getDailyGift(lastGiftWeek, lastGiftDay, week);
                    } else {
                        // Calculate time remaining until the end of the day
                        Calendar endOfDayCalendar = (Calendar) currentCalendar.clone();
                        // Setting hour 24 on a lenient calendar rolls to midnight UTC of the next
                        // day. For example, at 21:15:30 UTC the difference is 2 h 44 min 30 s.
                        endOfDayCalendar.set(Calendar.HOUR_OF_DAY, 24);
                        endOfDayCalendar.set(Calendar.MINUTE, 0);
                        endOfDayCalendar.set(Calendar.SECOND, 0);
                        endOfDayCalendar.set(Calendar.MILLISECOND, 0);

                        long timeDifferenceMillis = endOfDayCalendar.getTimeInMillis() - currentCalendar.getTimeInMillis();

                        // Hours and minutes are truncated. 2 h 44 min 30 s is shown as "2h 44m",
                        // because toMinutes gives 164 and 164 % 60 is 44.
                        String snackbarMsg = "Next gift available in "
                                + TimeUnit.MILLISECONDS.toHours(timeDifferenceMillis) + "h "
                                + (TimeUnit.MILLISECONDS.toMinutes(timeDifferenceMillis) % 60) + "m";

                        snackBarMaker(snackbarMsg,0);
                        giftClaimInProgress = false;
                    }
                } else {
                    giftClaimInProgress = false;
                }
            }
        }).addOnFailureListener(e -> {
            Log.e("Firestore", "Failed to get last gift data", e);
            giftClaimInProgress = false;
        });
    }

    /**
     * Works out the streak day and grants that day's reward. The login dot is hidden first,
     * whatever the outcome.
     */
    private void getDailyGift(int lastGiftWeek, int lastGiftDay, int week) {
        ImageView dailyLogin = findViewById(R.id.dailyLoginRedDot);
        dailyLogin.setVisibility(View.INVISIBLE);
        int day = 1;
        // If the last claim was in this week or a later one, the streak continues; otherwise it
        // restarts at day 1. For example, last week 3 day 4 with current week 3 gives day 5. Last
        // week 2 day 6 with current week 3 gives day 1.
        if (lastGiftWeek >= week) {
            day = lastGiftDay + 1;
            // After day 7, the value wraps to 0. That reaches the default branch, which grants
            // nothing and writes no new gift document.
            if (day > 7) {day = 0;}
        }

        // give them the new gift
        switch (day) {
            case 1:
                // The grant and the gift-document write are separate asynchronous calls. Only the
                // write's completion clears giftClaimInProgress; the grant's result does not.
                getPlayerResources(50000,0,0,0);
                updateDailyGiftTimestamp(week, day);
                snackBarMaker("Day 1: You received 50000 food!", 0);
                break;
            case 2:
                getPlayerResources(0,100000,0,0);
                updateDailyGiftTimestamp(week, day);
                snackBarMaker("Day 2: You received 100000 gold!", 0);
                break;
            case 3:
                getPlayerResources(0,0,1000,0);
                updateDailyGiftTimestamp(week, day);
                snackBarMaker("Day 3: You received 1000 wood!", 0);
                break;
            case 4:
                getPlayerResources(0,0,0,1000);
                updateDailyGiftTimestamp(week, day);
                snackBarMaker("Day 4: You received 1000 iron!", 0);
                break;
            case 5:
                getPlayerCurrency(100);
                updateDailyGiftTimestamp(week, day);
                snackBarMaker("Day 5: You received 100 essence!", 0);
                break;
            case 6:
                getPlayerResources(50000,100000,1000,1000);
                updateDailyGiftTimestamp(week, day);
                snackBarMaker("Day 6: You received 50000 food, 100000 gold, 1000 wood, and 1000 iron!", 0);
                break;
            case 7:
                getPlayerCurrency(200);
                updateDailyGiftTimestamp(week, day);
                snackBarMaker("Day 7: You received 200 essence!", 0);
                break;
            default:
                // Day outside the gift range: no gift
                giftClaimInProgress = false;
                break;
        }
    }

    /**
     * Reads the currency document, then writes the sums in a separate update. The amount is added
     * both to the running "Daily Gift" total and to "Player Essence". For example, 300 and 250
     * with an amount of 100 become 400 and 350. A missing document is created holding the amount
     * in both fields.
     */
    private void getPlayerCurrency(int amount) {
        userPlayerRef.document("Currency").get()
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        int dailyGift = 0;
                        if (documentSnapshot.getLong("Daily Gift") != null) {
                            // Stored longs are narrowed to int before adding.
                            dailyGift = documentSnapshot.getLong("Daily Gift").intValue();
                        }
                        int playerEssence = 0;
                        if (documentSnapshot.getLong("Player Essence") != null) {
                            playerEssence = documentSnapshot.getLong("Player Essence").intValue();
                        }

                        // Update the values
                        dailyGift += amount;
                        playerEssence += amount;

                        // Update Firestore with the new values
                        userPlayerRef.document("Currency").update(
                                "Daily Gift", dailyGift,
                                "Player Essence", playerEssence
                        ).addOnSuccessListener(aVoid -> {
                            Log.d("Firestore", "Currency updated successfully.");
                        }).addOnFailureListener(e -> {
                            Log.e("Firestore", "Failed to update currency data", e);
                        });

                        // Print the updated values for debugging
                        Log.d("Firestore", "Updated Daily Gift: " + dailyGift +
                                ", Updated Player Essence: " + playerEssence);

                    } else {
                        // Document doesn't exist, create it with the gifted amount
                        Log.d("Firestore", "Currency document does not exist.");
                        Map<String, Object> newData = new HashMap<>();
                        newData.put("Daily Gift", amount);
                        newData.put("Player Essence", amount);

                        userPlayerRef.document("Currency").set(newData)
                                .addOnSuccessListener(aVoid -> Log.d("Firestore", "Currency document created and values set."))
                                .addOnFailureListener(e -> Log.e("Firestore", "Failed to create currency document", e));
                    }
                })
                .addOnFailureListener(e -> {
                    Log.e("Firestore", "Failed to get currency data", e);
                });
    }


    /**
     * Replaces the whole "Daily Gift" document with the week, the streak day and the device's
     * current time. checkLastGift compares that time with the same clock. The completion listener
     * runs on success and on failure, so the claim flag is always released once the write
     * finishes.
     */
    private void updateDailyGiftTimestamp(int week, int day) {
        // Get the current time
        Timestamp currentTimestamp = Timestamp.now();

        Map<String, Object> dailyGiftData = new HashMap<>();
        dailyGiftData.put("Week", week);
        dailyGiftData.put("Day", day);
        dailyGiftData.put("Timestamp", currentTimestamp);

        userPlayerRef.document("Daily Gift").set(dailyGiftData)
                .addOnCompleteListener(t -> giftClaimInProgress = false);
    }

    /**
     * The capitalised parameters are the amounts to add, and the lowercase locals are the stored
     * values. Fields that are absent count as 0. For example, on day 6 a stored Food of 1200
     * becomes 51200. If the "General" document is missing, nothing is granted and nothing is
     * created.
     */
    private void getPlayerResources(int Food, int Gold, int Wood, int Iron) {
        userPlayerRef.document("General").get()
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        int food = 0;
                        if (documentSnapshot.getLong("Food") != null) {
                            food = documentSnapshot.getLong("Food").intValue();
                        }
                        int gold = 0;
                        if (documentSnapshot.getLong("Gold") != null) {
                            gold = documentSnapshot.getLong("Gold").intValue();
                        }
                        int wood = 0;
                        if (documentSnapshot.getLong("Wood") != null) {
                            wood = documentSnapshot.getLong("Wood").intValue();
                        }
                        int iron = 0;
                        if (documentSnapshot.getLong("Iron") != null) {
                            iron = documentSnapshot.getLong("Iron").intValue();
                        }

                        // Print the values for debugging
                        Log.d("Firestore", "Food: " + food + ", Gold: " + gold + ", Wood: " + wood + ", Iron: " + iron);

                        // give player their new resources
                        userPlayerRef.document("General").update(
                                        "Food", Food + food,
                                        "Iron", Iron + iron,
                                        "Wood", Wood + wood,
                                        "Gold", Gold + gold
                                );
                    } else {
                        Log.d("Firestore", "General document does not exist.");
                    }
                })
                .addOnFailureListener(e -> {
                    Log.e("Firestore", "Failed to get resources data", e);
                });
    }

    /**
     * Looks up the round's week and opens the boss flow for it. A missing document or a failed
     * read uses week 0.
     */
    public void getCurrentWeek() {
        db.collection(RoundTimeController.getCurrentRound()).document("Version Current").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        int week = document.getLong("week").intValue();
                        openProvinceBoss(week);
                    } else {
                        Log.d(TAG, "No such document");
                        openProvinceBoss(0);
                    }
                } else {
                    Log.e(TAG, "Error getting document", task.getException());
                    openProvinceBoss(0);
                }
            }
        });
    }

    /**
     * Reads round / Continent Information / Province Boss / "<continent> <province>" / Week N /
     * Event Information. If the document exists, its "Boss" value is mapped by
     * FirebaseController.getTypeBoss and the boss screen opens; if not, the vote screen opens. A
     * failed read only prints the error and stays on this screen.
     */
    public void openProvinceBoss(int week) {
        db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Province Boss")
                .document(PlayerAccount.player_continent + " " + PlayerAccount.player_province).collection("Week " + week)
                .document("Event Information").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                TypeBoss typeBossActual = FirebaseController.getTypeBoss(document.get("Boss").toString());
                                openBossScreen(typeBossActual);
                            } else {
                                openVoteScreen();
                            }
                        } else {
                            System.out.println("Error: " + task.getException().getMessage());
                        }
                    }
                });
    }

    /* To be called before moving to new screen (activity), must cancel and empty hashmap */
    public void prepForNewIntent() {
        // cancel(false) lets an opening that has already started finish. Once the executor is shut
        // down it takes no new tasks until onCreate builds another one.
        for (Map.Entry<Object, ScheduledFuture<?>> entry : scheduledFutures.entrySet()) {
            entry.getValue().cancel(false);
        }
        scheduledFutures.clear();
        executor.shutdown();
    }
    /* ^^^^^^ DONT FORGET TO CALL THIS WHEN MOVING TO NEW ACTIVITY ^^^^^^ */

    /* To be called when we want to run method after a delay */
    public class delayedOpenIntent implements Runnable {
        /**
         * Building an instance is enough to schedule it; openGameScreen does nothing more than
         * construct one. The runnable is its own map key, and its entry stays until
         * prepForNewIntent clears the map.
         */
        public delayedOpenIntent() {
            ScheduledFuture<?> future = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            scheduledFutures.put(this, future);
        }

        @Override
        public void run() {
            // Runs on the executor's thread about 500 ms after it is built, and may reschedule
            // itself if the reply counter is still non-zero.
            openGameScreen();
        }
    }

    public void openBossScreen(TypeBoss boss) {
        // Passes the player and the chosen boss to the boss screen. Unlike the game and wheel
        // openings, this one does not finish this activity.
        if (waitingFirestoreReply == 0) {
            prepForNewIntent();
            Intent intent = new Intent(this, ProvinceBossEvent.class);
            intent.putExtra("this_player", this_player);
            intent.putExtra("bossEvent", boss);
            startActivity(intent);
        }
    }

    public void openVoteScreen() {
        // Opens the vote screen when no boss is set for the week. This activity stays in the back
        // stack.
        if (waitingFirestoreReply == 0) {
            prepForNewIntent();
            Intent intent = new Intent(this, ProvinceBoss.class);
            intent.putExtra("this_player", this_player);
            startActivity(intent);
        }
    }

    private void hideSystemUI() {
        // Hides the status and navigation bars in sticky immersive mode, so a swipe brings them
        // back only briefly. It is called in onCreate and again on a single tap while the action
        // bar shows.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Type 0 shows the message for 5000 ms, and any other type for 10000 ms. The "X" action has an
     * empty handler, so tapping it only dismisses the bar. The bar is moved to the top, centred,
     * and allows up to 15 lines of text.
     */
    public void snackBarMaker (String str, int type) {
        View rootView = findViewById(android.R.id.content);
        Snackbar snackbar;
        if (type == 0) {
            snackbar = Snackbar.make(rootView, str, 5 * 1000)
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Nothing extra; the action dismisses the snackbar
                        }});
        } else {
            snackbar = Snackbar.make(rootView, str, 10 * 1000)
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Nothing extra; the action dismisses the snackbar
                        }});
        }

        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setMaxLines(15);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
        params.gravity = Gravity.TOP;
        sbView.setLayoutParams(params);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    public void openWheelSpinner() {
        // Finishes this activity without calling prepForNewIntent. The network callback is then
        // released through onDestroy.
        if (waitingFirestoreReply == 0) {
            Intent intent = new Intent(this, WheelSpinner.class);
            intent.putExtra("this_player", this_player);
            startActivity(intent);
            finish();
        }
    }

    public void openGameScreen() {
        // When the reply counter is non-zero, this defers through delayedOpenIntent, which calls
        // this method again after 500 ms until the counter reads 0.
        if (waitingFirestoreReply == 0) {
            unregisterNetworkCallback();
            Intent intent = new Intent(this, GameScreen.class);
            startActivity(intent);
            finish();
        } else {
            new delayedOpenIntent();
        }
    }

    /**
     * Starts the loading screen but, unlike the game-screen path, leaves this activity running.
     */
    public void openLoadingScreen() {
        unregisterNetworkCallback();
        Intent intent = new Intent(this, LoadingScreen.class);
        startActivity(intent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Feeds every touch to the gesture detector. The detector's result is ignored, and the
        // default handling decides the return value.
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true from onDown lets the detector go on to deliver tap and fling events for
         * the same gesture. Flings are consumed with no action.
         */
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Re-applies the immersive flags only when an action bar exists and is visible.
            if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                hideSystemUI();
            }
            return true;
        }
    }

    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager =
            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Uses the system default network, so onLost fires when the network the app is using
            // drops.
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Covers exits that bypass the navigation methods, such as finish() after the wheel screen
        // opens.
        unregisterNetworkCallback();
    }
    /**
     * Nulling the field makes repeated calls harmless: the second call sees null and skips the
     * unregister.
     */
    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager =
            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    public void openLoginActivity() {
        // Clears the player and, with CLEAR_TOP, brings back an existing login screen if one is in
        // the back stack, dropping the screens above it.
        unregisterNetworkCallback();
        this_player = null;
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
