/*
 * Runs a prize-wheel screen for the signed-in player. Firestore snapshot listeners keep local
 * copies of spins, resources, experience and essence. A tap on the pointer or the wheel spends one
 * spin, picks a weighted random prize and animates the pointer to that prize's angle; when the
 * animation ends, the reward is written and a toast is shown. Each reward write raises
 * waitingFirestoreReply until its task completes, and leaving the screen waits on that counter by
 * re-checking every 500 ms on a one-thread scheduled executor. prepForNewIntent cancels those
 * pending checks and shuts the executor down, and the delayed runnables undo that by creating a
 * new one.
 */
package com.evvitra.strife;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.tasks.OnCompleteListener;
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
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataEquipment;
import com.evvitra.strife.DATA.TypeEquipment;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class WheelSpinner extends AppCompatActivity {
    private static final String TAG = "Wheel Spin Screen";
    /**
     * Pointer angle where the last spin landed, kept modulo 360; the next animation starts from it
     * so the pointer does not jump back to zero.
     */
    private float currentRotation = 0f;
    PlayerAccount this_player;
    /**
     * Count of reward writes sent to Firestore and not yet completed; the screen-leaving methods
     * start a new activity only when it is zero.
     */
    public int waitingFirestoreReply = 0;
    private GestureDetectorCompat mGestureDetector;
    public Snackbar snackbar;
    public static FirebaseUser user;
    public static CollectionReference userProfileRef;
    public static CollectionReference userPlayerRef;
    public static DocumentReference userProvinceRef;
    public static String userID;
    public FirebaseFirestore db;
    ScheduledThreadPoolExecutor executor;
    /**
     * Pending delayed-navigation tasks keyed by the runnable that scheduled itself, so
     * prepForNewIntent can cancel all of them at once.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;
    int wheelSpins = 0;
    long genExperience = 0;
    private View popupView;
    private PopupWindow popupWindow;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Local copies filled by the snapshot listeners; the update methods send a reward write only
     * when the matching cached values are not negative.
     */
    long gold, wood, iron, food, wheelEssence, essence;

    /**
     * Registers the network callback and builds the Firestore path (round collection, then
     * "Kingdoms", then the user id collection) that every later read and write goes through. It
     * also creates the executor and map used for delayed navigation. A signed-in user is required
     * here, since getUid is called on the current user without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wheel_spinner_layout);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
                // Network is available
            }

            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                // Starts the login activity without finishing this one.
                openLoginActivity(); // Redirect to login page when network is lost
            }
        };
        registerNetworkCallback();
        this.db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        userID = user.getUid();
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound())
                .document("Kingdoms")
                .collection(userID);
        // A single thread runs the delayed navigation checks; remove-on-cancel drops cancelled
        // tasks from the executor queue instead of leaving them there until their delay expires.
        executor = new ScheduledThreadPoolExecutor(1);
        executor.setRemoveOnCancelPolicy(true);
        scheduledFutures = new HashMap<>();
        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();
        // The player object read from the extras is used only to be handed back to the events
        // screen.
        if (getIntent().getExtras() != null) {this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");}
    }

    /**
     * Attaches three activity-scoped snapshot listeners, which Firestore removes when the activity
     * stops, so they are attached again on every start. It then wires the return, information,
     * pointer and wheel views.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onStart() {
        super.onStart();
        ImageView pointer = findViewById(R.id.pointer);
        ImageView rouletteWheel = findViewById(R.id.rouletteWheel);
        userPlayerRef.document("Player Inventory")
                .addSnapshotListener(WheelSpinner.this ,new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot documentSnapshot, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w(TAG, "Listen for spins failed.", e);
                            return;
                        }
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            Log.d(TAG, "Spins snapshot updated due to changes");

                            // Get the updated spin count
                            Long updatedSpins = documentSnapshot.getLong("Wheel Spins");
                            Long GenXP = documentSnapshot.getLong("General XP");
                            // A missing experience field counts as 0, which keeps the guard in
                            // updateGeneralXp passing.
                            genExperience = GenXP != null ? GenXP : 0;
                            // Check if updatedSpins is not null before assigning
                            if (updatedSpins != null) {
                                // The spin count is refreshed only here, so after a spin writes
                                // the decremented value, the local count changes once Firestore
                                // reports the new snapshot.
                                wheelSpins = updatedSpins.intValue();

                                // Update the UI
                                TextView spinCountView = findViewById(R.id.spinCount);
                                spinCountView.setText("Available Spins:\n" + wheelSpins);
                            } else {
                                // When the document exists but has no spin field, the field is
                                // created at 0 with a merge so the other inventory fields survive;
                                // that write fires this listener again with a non-null count.
                                Map<String, Object> data = new HashMap<>();
                                data.put("Wheel Spins", 0);

                                // Use merge option to prevent overwriting other data
                                userPlayerRef.document("Player Inventory")
                                        .set(data, SetOptions.merge()) // Merge option to update specific fields only
                                        .addOnSuccessListener(aVoid -> System.out.println("XP initialized successfully!"))
                                        .addOnFailureListener(bV -> System.err.println("Error setting initial XP: " + bV));

                            }
                        } else {
                            Log.d(TAG, "Spins data is null.");
                        }
                    }
                });
        userPlayerRef.document("General")
                .addSnapshotListener(WheelSpinner.this ,new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot documentSnapshot, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w(TAG, "Listen for spins failed.", e);
                            return;
                        }
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            Log.d(TAG, "Spins snapshot updated due to changes");

                            // Get the updated resource amounts
                            Long Foodsnapshot = documentSnapshot.getLong("Food");
                            Long Goldsnapshot = documentSnapshot.getLong("Gold");
                            Long Woodsnapshot = documentSnapshot.getLong("Wood");
                            Long Ironsnapshot = documentSnapshot.getLong("Iron");
                            // These cached totals feed the non-negative guard in updateResources;
                            // rewards are written as server-side increments, not computed from
                            // these copies.
                            food = Foodsnapshot; wood = Woodsnapshot; iron = Ironsnapshot; gold = Goldsnapshot;
                        } else {
                            Log.d(TAG, "Spins data is null.");
                        }
                    }
                });
        userPlayerRef.document("Currency")
                .addSnapshotListener(WheelSpinner.this ,new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot documentSnapshot, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w(TAG, "Listen for currency failed.", e);
                            return;
                        }
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            Log.d(TAG, "Spins snapshot updated due to changes");

                            // Get the updated essence amounts
                            Long maybeEssence = documentSnapshot.getLong("Player Essence");
                            Long maybeWheelEssence = documentSnapshot.getLong("Wheel Essence");
                            // A missing wheel essence field is set to 0 both locally and in the
                            // document, so the guard in updateCurrency sees 0.
                            if (maybeWheelEssence == null) {
                                wheelEssence = 0;
                                userPlayerRef.document("Currency").update("Wheel Essence", 0);
                            } else {
                                wheelEssence = maybeWheelEssence;
                            }
                            essence = maybeEssence;
                        } else {
                            Log.d(TAG, "Spins data is null.");
                        }
                    }
                });
        ImageView returnButton = findViewById(R.id.return_button);
        // Cancels pending delayed checks first; if reward writes are still running,
        // openEventScreen schedules a new check, which recreates the shut-down executor.
        returnButton.setOnClickListener(view -> {
            prepForNewIntent();
            openEventScreen();
        });
        ImageView information = findViewById(R.id.informationSpinner);
        information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap inflates a new popup and keeps only the latest in popupWindow, which is
                // the one onStop dismisses.
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                popupView = inflater.inflate(R.layout.wheel_info_popup, null);
                // Create a popup window
                popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

                // Show the popup
                popupWindow.showAtLocation(view, Gravity.TOP, 0, 0);
            }
        });
        pointer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spin is spent by writing the cached count minus one as an absolute value
                // before the animation starts; with 3 spins cached, for example, the document gets
                // 2. Both views stay unclickable until the animation-end listener re-enables them,
                // so one spin cannot start two animations.
                if (wheelSpins > 0) {
                    int updatedSpins = wheelSpins - 1;
                    userPlayerRef.document("Player Inventory").update("Wheel Spins", updatedSpins);
                    pointer.setClickable(false);
                    rouletteWheel.setClickable(false);
                    int determinedItem = determineWin();
                    float randomAngle = determineRotation(determinedItem);
                    ImageView pointer = findViewById(R.id.pointer);
                    rotatePointer(pointer, randomAngle, determinedItem);
                } else {
                    Toast.makeText(WheelSpinner.this, "You do not currently have any spins!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same flow as the pointer tap, so tapping either view spends a spin.
        rouletteWheel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wheelSpins > 0) {
                    int updatedSpins = wheelSpins - 1;
                    userPlayerRef.document("Player Inventory").update("Wheel Spins", updatedSpins);
                    pointer.setClickable(false);
                    rouletteWheel.setClickable(false);
                    int determinedItem = determineWin();
                    float randomAngle = determineRotation(determinedItem);
                    ImageView pointer = findViewById(R.id.pointer);
                    rotatePointer(pointer, randomAngle, determinedItem);
                } else {
                    Toast.makeText(WheelSpinner.this, "You do not currently have any spins!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Maps a prize number from determineWin to the angle the pointer should stop at. Each angle is
     * 18 plus a multiple of 36, so the ten targets are spaced evenly 36 degrees apart. Numbers
     * outside 1 to 10 log a message and return 0.
     */
    private float determineRotation(int item) {
        float targetAngle;
        switch (item) {
            case 1:
                targetAngle = 54f;
                break;
            case 2:
                targetAngle = 162f;
                break;
            case 3:
                targetAngle = 198f;
                break;
            case 4:
                targetAngle = 342f;
                break;
            case 5:
                targetAngle = 18f;
                break;
            case 6:
                targetAngle = 126f;
                break;
            case 7:
                targetAngle = 306f;
                break;
            case 8:
                targetAngle = 234f;
                break;
            case 9:
                targetAngle = 90f;
                break;
            case 10:
                targetAngle = 270f;
                break;
            default:
                System.out.println("Invalid item number: " + item);
                targetAngle = 0f;
                break;
        }
        return targetAngle;
    }

    /**
     * Draws a number from 1 to 100 and splits it into tiers: 1-60 gives prizes 1-4 at 15 percent
     * each, 61-95 gives prizes 5-8 at 8.75 percent each, 96-99 gives prize 9 at 4 percent, and 100
     * gives prize 10 at 1 percent. A draw of 97, for example, yields prize 9.
     */
    private int determineWin() {
        Random random = new Random();
        int type = random.nextInt(100) + 1;
        int item;
        if (type <= 60) {
            item = random.nextInt(4) + 1; // Generates 1-4
        } else if (type <= 95) {
            item = random.nextInt(4) + 5; // Generates 5-8
        } else if (type <= 99) {
            item = 9;
        } else {
            item = 10;
        }
        return item;
    }
    /**
     * Cancels every pending delayed check without interrupting one already running, empties the
     * map and shuts the executor down; it is called by the return button and in onStop.
     */
    private void prepForNewIntent() {
        for (Map.Entry<Object, ScheduledFuture<?>> Future : scheduledFutures.entrySet()) {
            Future.getValue().cancel(false);
        }
        scheduledFutures.clear();
        executor.shutdown();
    }

    private void rotatePointer(View pointer, float targetAngle, final int item) {
        // Spin 10 full circles before landing on the target angle
        float intermediateRotation = 3600; // This is equivalent to 10 full circles
        // The current rotation cancels out algebraically, so the end value is always 3600 plus the
        // target angle; a target of 198, for example, ends at 3798 degrees, ten turns past 198.
        float finalRotation = currentRotation + intermediateRotation + (targetAngle - currentRotation);

        // The animation runs from the stored angle, which after the first spin equals the previous
        // target, to that end value.
        ObjectAnimator animator = ObjectAnimator.ofFloat(pointer, "rotation", currentRotation, finalRotation);

        animator.setDuration(6000);
        // The curve maps 0 to 0 and 1 to 1 and is already about 0.97 at the halfway point, so most
        // of the spin happens early and the pointer creeps to its stop.
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                // This provides a quintic ease-out effect
                return (float) Math.pow((input - 1), 5) + 1;
            }
        });
        animator.start();

        // Reduced modulo 360 so the next spin starts from the landing angle; for a target of 198,
        // 3798 % 360 is 198.
        currentRotation = finalRotation % 360;
        // The reward is granted only from this end listener, through showPopup and getItemName,
        // after the views are made clickable again.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ImageView pointerView = findViewById(R.id.pointer);
                ImageView wheelView = findViewById(R.id.rouletteWheel);
                pointerView.setClickable(true);
                wheelView.setClickable(true);
                showPopup(item);
            }
        });
    }
    private void showPopup(int item) {
        // getItemName both writes the reward and returns its text, so building this message is
        // what grants the prize.
        String message = "You have received " + getItemName(item) + "!";
        Toast.makeText(WheelSpinner.this, message, Toast.LENGTH_SHORT).show();
    }

    private String getItemName(int item) {
        // Grants the reward for the item number and returns its display name
        String value;
        // Prizes 1 to 4 pass their amount in the wood, iron, gold, food parameter order of
        // updateResources, so prize 2 fills the third slot, gold. Prizes 5 to 7 add one random
        // fragment of the matching slot, and the default branch repeats prize 1.
        switch (item) {
            case 1:
                updateResources(500, 0, 0, 0);
                value = "500 wood";
                break;
            case 2:
                updateResources(0, 0, 100000, 0);
                value = "100000 gold";
                break;
            case 3:
                updateResources(0, 0, 0, 200000);
                value = "200000 food";
                break;
            case 4:
                updateResources(0, 500, 0, 0);
                value = "500 iron";
                break;
            case 5:
                TypeEquipment trinket = getFragmentType("TRINKET");
                updateFragment(trinket);
                value = StringController.titleStyleCapitals(trinket.toString());
                break;
            case 6:
                TypeEquipment armor = getFragmentType("ARMOR");
                updateFragment(armor);
                value = StringController.titleStyleCapitals(armor.toString());
                break;
            case 7:
                TypeEquipment weapon = getFragmentType("WEAPON");
                updateFragment(weapon);
                value = StringController.titleStyleCapitals(weapon.toString());
                break;
            case 8:
                updateGeneralXp(5000);
                value = "5000 general experience";
                break;
            case 9:
                updateCurrency(200);
                value = "200 essence";
                break;
            case 10:
                updateCurrency(500);
                value = "500 essence";
                break;
            default:
                updateResources(500, 0, 0, 0);
                value = "500 wood";
        }
        return value;
    }

    /**
     * Uses set with merge and a server-side increment, so the count starts at 1 when the field or
     * document does not exist yet, and other fragment counts are left untouched.
     */
    private void updateFragment(TypeEquipment Fragment) {
        userPlayerRef.document("Equipment Fragments").set(Collections.singletonMap(Fragment.toString(), FieldValue.increment(1)), SetOptions.merge());
    }

    /**
     * Parameters are in wood, iron, gold, food order. All four fields are incremented in one
     * update, and the counter is decremented on completion whether the write succeeded or failed.
     * Nothing is written when any cached amount is negative.
     */
    private void updateResources(int woodGain, int ironGain, int goldGain, int foodGain) {
        if (wood >= 0 && iron >= 0 && food >= 0 && gold >= 0) {
            waitingFirestoreReply++;
            userPlayerRef.document("General").update("Wood", FieldValue.increment(woodGain), "Iron", FieldValue.increment(ironGain), "Gold", FieldValue.increment(goldGain), "Food", FieldValue.increment(foodGain)).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    waitingFirestoreReply--;
                }
            });
        }
    }

    /**
     * Same counter pattern as updateResources, for the experience field; skipped when the cached
     * experience is negative.
     */
    private void updateGeneralXp(int count) {
        if (genExperience >= 0) {
            waitingFirestoreReply++;
            userPlayerRef.document("Player Inventory").update("General XP", FieldValue.increment(count)).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    waitingFirestoreReply--;
                }
            });
        }
    }

    /**
     * Adds the same amount to both essence fields in one update, so prize 10 adds 500 to each.
     * Skipped when either cached value is negative.
     */
    private void updateCurrency(int count) {
        if (essence >= 0 && wheelEssence >= 0) {
            waitingFirestoreReply++;
            userPlayerRef.document("Currency").update("Player Essence", FieldValue.increment(count), "Wheel Essence", FieldValue.increment(count)).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    waitingFirestoreReply--;
                }
            });
        }
    }

    /**
     * Keeps the enum constants that DataEquipment.checkSlot accepts for the slot name and returns
     * one of them uniformly at random; if none match, nextInt(0) throws IllegalArgumentException.
     */
    public static TypeEquipment getFragmentType(String type) {
        // Filter enum values based on their type
        TypeEquipment[] filteredItems = Arrays.stream(TypeEquipment.values())
                .filter(item -> DataEquipment.checkSlot(item, type))
                .collect(Collectors.toList()).toArray(new TypeEquipment[0]);
        // Generate a random item from the filtered array
        Random random = new Random();
        return filteredItems[random.nextInt(filteredItems.length)];
    }

    private void registerNetworkCallback() {
        // Registration here is paired with unregisterNetworkCallback in onDestroy, using the same
        // callback object.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }
    /**
     * Replaces any visible snackbar with a new one pinned to the top of the layout. A longOrNot of
     * 0 shows it for 5000 ms, and any other value for 10000 ms. On the first call there is no
     * snackbar yet, and the empty catch absorbs the exception from dismiss.
     */
    public void snackBarMaker(String displayMessage, int longOrNot) {
        try {
            snackbar.dismiss();
        }catch (Exception e){}
        View mainLayout = findViewById(R.id.wheel_spinner_layout);
        int duration;
        if (longOrNot == 0) {
            duration = 5000;
        } else {
            duration = 10000;
        }
        // The X action's handler is empty because Snackbar dismisses itself when its action is
        // tapped.
        snackbar = Snackbar.make(mainLayout, displayMessage, duration).setAction("X", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        TextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setMaxLines(15);
        snackbarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        View snackbarView = snackbar.getView();
        // Assumes the snackbar view's layout params are FrameLayout.LayoutParams; setting gravity
        // to TOP moves the snackbar from the bottom edge to the top.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackbarView.getLayoutParams();
        params.gravity = Gravity.TOP;
        snackbarView.setLayoutParams(params);
        snackbar.show();
    }
    private void hideSystemUI() {
        // Hides the system bars for immersive fullscreen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
    /**
     * Feeds every touch to the gesture detector before the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true from onDown lets the detector go on to report taps and flings for the
         * gesture.
         */
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Re-applies the immersive flags on a tap, but only while an action bar is present and
            // showing.
            if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                hideSystemUI();
            }
            return true;
        }

        /**
         * Flings are consumed and do nothing.
         */
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2,
                               float velocityX, float velocityY) {
            return true;
        }
    }
    /**
     * Navigates only when no reward write is pending. Otherwise it creates a delayed runnable that
     * calls this method again after 500 ms on the executor thread, so it keeps checking until the
     * counter reaches zero.
     */
    private void openEventScreen() {
        if (waitingFirestoreReply == 0) {
            startActivity(new Intent(this, StrifeEvents.class).putExtra("this_player", this_player));
            finish();
        } else {
            new delayedOpenIntentEvent();
        }
    }
    /**
     * Same wait-then-navigate check as openEventScreen, but it targets the game screen and passes
     * no player.
     */
    public void openGameScreen() {
        if (waitingFirestoreReply == 0) {
            startActivity(new Intent(this, GameScreen.class));
            finish();
        } else {
            new delayedOpenIntent();
        }
    }
    /**
     * Dismisses the info popup and cancels pending delayed navigation, so a check queued before
     * the activity stopped does not fire afterwards.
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
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkCallback();
    }
    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }
    public void openLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }
    /**
     * Schedules itself in its own constructor, so creating an instance is enough to queue one
     * check. If prepForNewIntent has shut the executor down, a fresh one-thread executor replaces
     * it first, since a shut-down executor rejects new tasks.
     */
    public class delayedOpenIntentEvent implements Runnable {

        public delayedOpenIntentEvent() {
            if (executor.isShutdown()) {
                executor = new ScheduledThreadPoolExecutor(1);
                executor.setRemoveOnCancelPolicy(true);
            }
            ScheduledFuture<?> future = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            // Stored so prepForNewIntent can cancel it; entries are removed only when the whole
            // map is cleared.
            scheduledFutures.put(this, future);
        }
        @Override
        public void run() {
            openEventScreen();
        }
    }
    /**
     * Same self-scheduling pattern as delayedOpenIntentEvent, but its run retries openGameScreen.
     */
    public class delayedOpenIntent implements Runnable {

        public delayedOpenIntent() {
            if (executor.isShutdown()) {
                executor = new ScheduledThreadPoolExecutor(1);
                executor.setRemoveOnCancelPolicy(true);
            }
            ScheduledFuture<?> future = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            scheduledFutures.put(this, future);
        }
        @Override
        public void run() {
            openGameScreen();
        }
    }
}
