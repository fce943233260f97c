/*
 * Shows the player's adventure progress and zone bonuses, and opens the current zone. onCreate
 * registers a default-network callback, reads the player from the intent, builds the per-round,
 * per-user Firestore collection and starts getCurrentProgress. That method reads or creates the
 * "Adventure" document, fills the bonus and title text views, and shows only the current zone's
 * image, which starts AdventureZone when tapped. Going to GameScreen, from the back arrow or
 * onRestart, waits until waitingFirestoreReply is zero, while losing the network goes to
 * LoginActivity instead. The network callback is unregistered before either exit and again in
 * onDestroy.
 */
package com.evvitra.strife;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;
import java.util.Map;

public class AdventureScreen extends AppCompatActivity {

    public FirebaseFirestore db;
    /**
     * Static, so the signed-in user set in onCreate stays on the class after this activity ends
     * and is shared by every instance.
     */
    public static FirebaseUser user;
    /**
     * Of these, onCreate sets userPlayerRef, the collection that getCurrentProgress both reads
     * from and writes to.
     */
    public static CollectionReference userPlayerRef, userProfileRef, provinceRankingRef, rankingRef;
    public static DocumentReference userProvinceRef;
    /**
     * Counts Firestore reads still in flight. It goes up before a read and down in its success
     * or failure listener. openGameScreen does nothing while this is above zero.
     */
    public int waitingFirestoreReply;
    public Snackbar snackbar;
    PlayerAccount this_player;
    private final String TAG = "Adventure Screen";
    private GestureDetectorCompat mGestureDetector;
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Zone bonuses as whole percentages, computed in getCurrentProgress; they stay 0 until its
     * read succeeds.
     */
    int lrBonus = 0, mrBonus = 0, srBonus = 0, ldBonus = 0, hdBonus = 0, mBonus = 0;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.adventure_layout);

        // Losing the default network sends the player back to the login screen; onAvailable only
        // calls the default handler.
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
        // Registered here and unregistered in openGameScreen, openLoginActivity and onDestroy.
        registerNetworkCallback();

        // The player object is only passed on to AdventureZone; it is null if the intent has no
        // such extra.
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Path: a collection named by the current round, its "Kingdoms" document, then a
        // collection named by the user's uid. A signed-in user is required, because getUid is
        // called directly on the result of getCurrentUser.
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());

        // Starts the asynchronous read; the views are filled later in its success listener, after
        // setContentView has already inflated them.
        getCurrentProgress();

        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is set on every start; setting it again replaces the previous one.
        ImageView back = findViewById(R.id.back_arrow);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGameScreen();
            }
        });
    }

    @Override
    protected void onRestart() {
        // Coming back after being stopped, for example on returning from AdventureZone, goes
        // straight to GameScreen unless a read is still pending, in which case this screen stays.
        super.onRestart();
        openGameScreen();
    }

    @Override
    protected void onDestroy() {
        // unregisterNetworkCallback ignores the exception thrown when openGameScreen or
        // openLoginActivity has already unregistered the callback, so this second call is
        // harmless.
        unregisterNetworkCallback();
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private void getCurrentProgress() {
        // Raised before the read starts, and each listener lowers it exactly once, so
        // openGameScreen is blocked only while this read is in flight.
        waitingFirestoreReply++;
        userPlayerRef.document("Adventure").get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot doc) {
                waitingFirestoreReply--;
                // Defaults used when no progress document exists yet.
                int zone = 1, stage = 1;
                Map<String, Object> yourKey;

                if (doc.exists()) {
                    yourKey = doc.getData();
                    // Firestore returns whole numbers as Long, so toString followed by parseInt
                    // gives the int; both fields are expected to be present.
                    zone = Integer.parseInt(yourKey.get("zone").toString());
                    stage = Integer.parseInt(yourKey.get("stage").toString());
                } else {
                    // New players get zone 1, stage 1 saved; this write has no listeners and is
                    // not counted in waitingFirestoreReply, so leaving the screen does not wait
                    // for it.
                    yourKey = new HashMap<>();
                    yourKey.put("zone", 1);
                    yourKey.put("stage", 1);
                    userPlayerRef.document("Adventure").set(yourKey);
                }

                // Each getter's result for the zone becomes a percentage above 1: a returned 1.25
                // gives (1.25 - 1) * 100 = 25, shown as 25%. The int cast drops the fraction
                // toward zero, so 1.057 gives 5, and a value below 1 gives a negative percentage.
                lrBonus = (int) ((AdventureBattleScript.getLRBonus(zone)-1) * 100);
                mrBonus = (int) ((AdventureBattleScript.getMRBonus(zone)-1) * 100);
                srBonus = (int) ((AdventureBattleScript.getSRBonus(zone)-1) * 100);
                mBonus = (int) ((AdventureBattleScript.getMBonus(zone)-1) * 100);
                ldBonus = (int) ((AdventureBattleScript.getLDBonus(zone)-1) * 100);
                hdBonus = (int) ((AdventureBattleScript.getHDBonus(zone)-1) * 100);

                TextView arrange = findViewById(R.id.rangeBonuses);
                TextView amelee = findViewById(R.id.meleeBonuses);
                TextView adefense = findViewById(R.id.defenseBonuses);
                arrange.setText("Long-Range: " + lrBonus + "%" + "\nMid-Range: " + mrBonus + "%");
                amelee.setText("Short-Range: " + srBonus + "%" + "\nMelee: " + mBonus + "%");
                adefense.setText("Light Defense: " + ldBonus + "%" + "\nHeavy Defense: " + hdBonus + "%");

                TextView adventureTitle = findViewById(R.id.adventure_title);
                // With zone 3 and stage 2 the title reads "Current progress:" and then "Zone 3 -
                // Stage 2" on the next line.
                String adventureString = "Current progress:" + "\n" + "Zone " + zone + " - Stage " + stage;
                adventureTitle.setText(adventureString);

                // Final copies are needed because the anonymous click listeners can capture only
                // effectively final locals, and zone and stage were reassigned above.
                final int currentZone = zone, currentStage = stage;
                final ImageView zone1 = findViewById(R.id.zone1);
                final ImageView zone2 = findViewById(R.id.zone2);
                final ImageView zone3 = findViewById(R.id.zone3);
                final ImageView zone4 = findViewById(R.id.zone4);
                final ImageView zone5 = findViewById(R.id.zone5);
                final ImageView zone6 = findViewById(R.id.zone6);
                final ImageView zone7 = findViewById(R.id.zone7);
                final ImageView zone8 = findViewById(R.id.zone8);
                final ImageView zone9 = findViewById(R.id.zone9);
                final ImageView zone10 = findViewById(R.id.zone10);

                // All ten images are hidden first so only the current zone's shows; a zone outside
                // 1 to 10 leaves every image hidden and sets no listener.
                zone1.setVisibility(View.INVISIBLE);
                zone2.setVisibility(View.INVISIBLE);
                zone3.setVisibility(View.INVISIBLE);
                zone4.setVisibility(View.INVISIBLE);
                zone5.setVisibility(View.INVISIBLE);
                zone6.setVisibility(View.INVISIBLE);
                zone7.setVisibility(View.INVISIBLE);
                zone8.setVisibility(View.INVISIBLE);
                zone9.setVisibility(View.INVISIBLE);
                zone10.setVisibility(View.INVISIBLE);

                // Each branch shows one image and starts AdventureZone with the player, zone and
                // stage captured when the document was read, so a later change to progress is not
                // seen until the document is read again.
                if (zone == 1) {
                    zone1.setVisibility(View.VISIBLE);
                    zone1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent = new Intent(AdventureScreen.this, AdventureZone.class);
                            mIntent.putExtra("this_player", this_player);
                            mIntent.putExtra("zone", currentZone);
                            mIntent.putExtra("stage", currentStage);
                            startActivity(mIntent);
                        }
                    });
                } else if (zone == 2) {
                    zone2.setVisibility(View.VISIBLE);
                    zone2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent = new Intent(AdventureScreen.this, AdventureZone.class);
                            mIntent.putExtra("this_player", this_player);
                            mIntent.putExtra("zone", currentZone);
                            mIntent.putExtra("stage", currentStage);
                            startActivity(mIntent);
                        }
                    });
                } else if (zone == 3) {
                    zone3.setVisibility(View.VISIBLE);
                    zone3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent = new Intent(AdventureScreen.this, AdventureZone.class);
                            mIntent.putExtra("this_player", this_player);
                            mIntent.putExtra("zone", currentZone);
                            mIntent.putExtra("stage", currentStage);
                            startActivity(mIntent);
                        }
                    });
                } else if (zone == 4) {
                    zone4.setVisibility(View.VISIBLE);
                    zone4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent = new Intent(AdventureScreen.this, AdventureZone.class);
                            mIntent.putExtra("this_player", this_player);
                            mIntent.putExtra("zone", currentZone);
                            mIntent.putExtra("stage", currentStage);
                            startActivity(mIntent);
                        }
                    });
                } else if (zone == 5) {
                    zone5.setVisibility(View.VISIBLE);
                    zone5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent = new Intent(AdventureScreen.this, AdventureZone.class);
                            mIntent.putExtra("this_player", this_player);
                            mIntent.putExtra("zone", currentZone);
                            mIntent.putExtra("stage", currentStage);
                            startActivity(mIntent);
                        }
                    });
                } else if (zone == 6) {
                    zone6.setVisibility(View.VISIBLE);
                    zone6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent = new Intent(AdventureScreen.this, AdventureZone.class);
                            mIntent.putExtra("this_player", this_player);
                            mIntent.putExtra("zone", currentZone);
                            mIntent.putExtra("stage", currentStage);
                            startActivity(mIntent);
                        }
                    });
                } else if (zone == 7) {
                    zone7.setVisibility(View.VISIBLE);
                    zone7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent = new Intent(AdventureScreen.this, AdventureZone.class);
                            mIntent.putExtra("this_player", this_player);
                            mIntent.putExtra("zone", currentZone);
                            mIntent.putExtra("stage", currentStage);
                            startActivity(mIntent);
                        }
                    });
                } else if (zone == 8) {
                    zone8.setVisibility(View.VISIBLE);
                    zone8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent = new Intent(AdventureScreen.this, AdventureZone.class);
                            mIntent.putExtra("this_player", this_player);
                            mIntent.putExtra("zone", currentZone);
                            mIntent.putExtra("stage", currentStage);
                            startActivity(mIntent);
                        }
                    });
                } else if (zone == 9) {
                    zone9.setVisibility(View.VISIBLE);
                    zone9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent = new Intent(AdventureScreen.this, AdventureZone.class);
                            mIntent.putExtra("this_player", this_player);
                            mIntent.putExtra("zone", currentZone);
                            mIntent.putExtra("stage", currentStage);
                            startActivity(mIntent);
                        }
                    });
                } else if (zone == 10) {
                    zone10.setVisibility(View.VISIBLE);
                    zone10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent = new Intent(AdventureScreen.this, AdventureZone.class);
                            mIntent.putExtra("this_player", this_player);
                            mIntent.putExtra("zone", currentZone);
                            mIntent.putExtra("stage", currentStage);
                            startActivity(mIntent);
                        }
                    });
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A failed read only lowers the counter; no text is filled and no zone image is
                // shown or made clickable.
                waitingFirestoreReply--;
            }
        });
    }

    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        // Immersive sticky mode hides the status and navigation bars, and a swipe from the edge
        // shows them only briefly. The LAYOUT flags lay the content out as if the bars were
        // hidden, so it does not shift when they appear.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Every touch reaches the gesture detector first; its result is ignored, and the default
        // handling decides the return value.
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Returning true on down lets the detector go on to report the rest of the gesture, such
         * as the single tap below.
         */
        @Override
        public boolean onDown(MotionEvent event) {
            // Instead of implementing all methods of OnGestureListener, extend its subclass as above.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // System UI is hidden again only when a support action bar exists and is showing.
            if (getSupportActionBar() != null) {
                if (getSupportActionBar().isShowing()) {
                    hideSystemUI();
                }
            }
            return true;
        }
    }
    public void openGameScreen() {
        // While a Firestore read is pending the call does nothing, so a back tap during loading is
        // ignored and has to be repeated.
        if (waitingFirestoreReply == 0) {
            // Unregistered before leaving, so a network loss after this point does not also open
            // LoginActivity.
            unregisterNetworkCallback();
            startActivity(new Intent(this, GameScreen.class));
            finish();
        }
    }
    public void snackBarMaker(String message, int type) {
        View rlLayout = findViewById(R.id.adventure_layout);
        Snackbar snack;
        // Type 0 shows for 5000 ms and any other type for 10000 ms; the X action's listener is
        // empty because tapping an action already dismisses the snackbar.
        if (type == 0) {
            snack = Snackbar.make(rlLayout, message, 5000)
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            return;
                        }
                    });
        } else {
            snack = Snackbar.make ( rlLayout, message, 10000 )
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            return;
                        }
                    });
        }
        View snackView = snack.getView();
        TextView snackText = (TextView) snackView.findViewById(R.id.snackbar_text);
        snackText.setMaxLines(15);
        // The cast expects the snackbar view's layout params to be FrameLayout.LayoutParams; TOP
        // gravity moves the snackbar from the bottom to the top of its parent.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackView.getLayoutParams();
        params.gravity = Gravity.TOP;
        snackView.setLayoutParams(params);
        snackText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snack.show();
    }
    public void openLoginActivity() {
        unregisterNetworkCallback();
        // The player reference is dropped before going to login.
        this.this_player = null;
        Intent mIntent  = new Intent(this, LoginActivity.class);
        // With CLEAR_TOP, if LoginActivity is already in the task, the activities above it are
        // closed and it is brought to the front.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
        finish();
    }
    private void registerNetworkCallback() {
        ConnectivityManager conMgr =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            // Tracks whichever network is the system default, so onLost fires when that network
            // goes away; nothing is registered if the service is unavailable.
            conMgr.registerDefaultNetworkCallback(networkCallback);
        }
    }
    private void unregisterNetworkCallback() {
        ConnectivityManager conMgr =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr != null) {
            // Unregistering a callback that is not registered throws, and the exception is caught
            // here so the method can be called from several exit paths.
            try {
                conMgr.unregisterNetworkCallback(networkCallback);
            } catch (Exception ignored) { }
        }
    }
}
