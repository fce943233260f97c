/*
 * Runs the in-app store screen, where a signed-in player buys essence packs or a 30-day skip-ads
 * item through Google Play Billing, with balances and purchase history kept in Firestore. onCreate
 * builds the Firestore paths for the current round and user, reads the Currency document and the
 * purchase log, and connects billing; once connected, getProductDetails fills in prices and wires
 * the buy buttons. Each purchase that reaches the PURCHASED state, reported by the update listener
 * or by the query in onResume, goes through completePurchase, which consumes it, credits the
 * Currency document, writes a log entry and recomputes the per-pack 22-hour limits. The counter
 * waitingFirestoreReply tracks Firestore reads still in flight, and openGameScreen waits for it to
 * reach zero, retrying every 500 ms on a one-thread executor. Losing the default network, or a
 * login key that no longer matches this player's, sends the user to LoginActivity.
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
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
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.evvitra.strife.CONTROLLERS.PurchaseController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Expects a PlayerAccount in the "this_player" intent extra; without one, onStart sends the user
 * straight back to the game screen.
 */
public class StrifePurchase extends AppCompatActivity {
    //Google Stuff//
    BillingClient billingClient;
    /**
     * Static, so every instance in the process shares it. getCurrency and the Currency snapshot
     * listener write it, and completePurchase adds the pack size to it to get the new "Player
     * Essence" total.
     */
    public static int essenceCount;
    /**
     * In this class it is assigned only by getCurrency, from "Purchased Essence". completePurchase
     * writes it plus the pack size back to that field.
     */
    public static int essencePurchasedTotal;
    /**
     * Expiry of skip-ads as epoch seconds, parsed from "Skip Ads" and compared with
     * Timestamp.now().getSeconds() when a 30-day pack is applied.
     */
    public static long skip_ads;
    /**
     * An empty string means the 200 pack may be bought. Any other value is the "Out of Stock"
     * message that the buy handlers show instead of launching billing. In this class only
     * getRecentPurchases assigns these, and it only ever assigns messages.
     */
    private static String essence200limit = "";
    private static String essence550limit = "";
    private static String essence1100limit = "";
    private static String essence2500limit = "";

    //Firebase//
    public FirebaseFirestore db;
    /**
     * Read in onCreate through FirebaseAuth. Building the references below calls getUid on it, so
     * onCreate needs a signed-in user.
     */
    public static FirebaseUser user;
    /**
     * Points to <current round>/Kingdoms/<uid>. Every Currency, Login Token, General, Purchases
     * and Purchase Log path in this class hangs off it.
     */
    public static CollectionReference userPlayerRef;
    public static CollectionReference userProfileRef;
    public static DocumentReference userProvinceRef;
    /**
     * These listeners are registered with this activity as scope, so Firestore detaches them when
     * the activity stops; onStart registers them again each time.
     */
    private ListenerRegistration generalListener, currencyListener;

    //Utilities//
    PlayerAccount this_player;
    private final String TAG = "Strife Purchases";
    private PopupWindow popupWindow;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * One worker thread, used only for the 500 ms retries of openGameScreen.
     */
    ScheduledThreadPoolExecutor executor;
    public PurchaseController purchaseController;
    /**
     * Maps each delayedOpenIntent to its future so prepForNewIntent can cancel every pending
     * retry.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;
    /**
     * Incremented before each Firestore read in getCurrency and getRecentPurchases and decremented
     * in their callbacks. openGameScreen leaves the screen only when it is 0. For example, the two
     * reads started in onCreate raise it to 2, so the game screen waits for both replies.
     */
    public int waitingFirestoreReply;

    //Gestures//
    private GestureDetectorCompat mGestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        /*
         * Set up network connectivity listener.
         */
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                // Network is available
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                // Network is lost
                openLoginActivity();
            }
        };

        // Register the network callback
        registerNetworkCallback();

        // May be null if the extra was not supplied; onStart checks this before anything relies on
        // it.
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");

        //EXECUTOR//
        // Create a ScheduledThreadPoolExecutor with 1 thread
        executor = new ScheduledThreadPoolExecutor(1);
        // Makes a cancelled retry leave the work queue right away instead of staying queued until
        // its delay runs out.
        executor.setRemoveOnCancelPolicy(true);
        // Create a HashMap to store your ScheduledFuture objects
        scheduledFutures = new HashMap<>();

        //Called when the user touches the screen//
        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());

        // Hide the status bar.
        hideSystemUI();

        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser(); //Retrieves the current user.
        // The round name from RoundTimeController is the top-level collection. For a round R and
        // user U, this is R/Profiles/U, and the line below gives R/Kingdoms/U.
        userProfileRef = db.collection(RoundTimeController.getCurrentRound()).document("Profiles").collection(user.getUid());
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());

        ImageView gameScreen = findViewById(R.id.button_game_screen);
        gameScreen.setOnClickListener(view -> openGameScreen());

        // Both reads start before billing connects, so the balance and pack limits are usually
        // loaded by the time prices appear.
        getCurrency();
        getRecentPurchases();

        //Google Play Billing Implementation//
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                        // Handles only an OK result with a list. A purchase is processed only when
                        // it is PURCHASED and not yet acknowledged, so a pending one is left until
                        // a later onResume query sees it as PURCHASED.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                            for (Purchase purchase : purchases) {
                                if ((purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) && !purchase.isAcknowledged()) {
                                    // The raw purchase is stored first, under its order id, and it
                                    // is consumed and credited only after that write succeeds. If
                                    // the write fails, the purchase stays unconsumed and onResume
                                    // picks it up later.
                                    userPlayerRef.document("Currency").collection("Purchases").document(purchase.getOrderId()).set(purchase).addOnSuccessListener(new OnSuccessListener<Void>() {
                                        @Override
                                        public void onSuccess(Void unused) {
                                            completePurchase(purchase);
                                        }
                                    });
                                }
                            }
                        }
                    }
                })
                .build();

        // Connecting is asynchronous; prices and buy handlers are set up only after setup reports
        // OK.
        connectToGooglePlayBilling();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // With no player there is nothing to show. prepForNewIntent shuts the executor down first,
        // so openGameScreen either leaves at once (no pending reads) or takes its fallback branch.
        if (this_player == null) {
            prepForNewIntent();
            openGameScreen();
        }

        // Watches the player's "Login Token" document. When its "key" no longer matches this
        // player's login_key (ignoring case), the session is ended through openLoginActivity. A
        // null login_key skips the check.
        userPlayerRef.document("Login Token")
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot,
                                @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for token failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    String newToken = snapshot.getString("key");

                    if(newToken != null) {
                        // Any exception here, for example from a this_player cleared by
                        // openLoginActivity, is swallowed so the listener keeps running.
                        try {
                            if (this_player.login_key != null && !newToken.equalsIgnoreCase(this_player.login_key)) {
                                openLoginActivity();
                            }
                        } catch (Exception ee) { /* Do Nothing */ }
                    }
                } else {
                    Log.d(TAG, "General data is null.");
                }
            }
        });

        // Mirrors the General document into the shared PlayerAccount data and recomputes kingdom
        // strength on every change.
        generalListener = userPlayerRef.document("General")
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot,
                                @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for general failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    Log.d(TAG, "General snapshot updated due to changes");

                    Map<String, Object> data = snapshot.getData();
                    // putAll merges rather than replaces, so keys missing from the new snapshot
                    // keep their earlier values. exists() above ensures getData is not null here.
                    PlayerAccount.playerGeneralSnapshot.putAll(data);
                    PlayerAccount.updateGeneral();
                    refreshGameScreenData();
                } else {
                    Log.d(TAG, "General data is null.");
                }
            }
        });

        // Keeps the shown essence and the skip-ads expiry current. Firestore also fires this for
        // local writes, so the credit from completePurchase shows up here without another read.
        // "Purchased Essence" is not read here.
        currencyListener = userPlayerRef.document("Currency")
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot,
                                @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w(TAG, "Listen for currency failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    Log.d(TAG, "Currency snapshot updated due to changes");
                    Map<String, Object> data = snapshot.getData();

                    // A Java assert is checked only when assertions are enabled; the exists() test
                    // above already rules out null data.
                    assert data != null;
                    // Numbers are parsed from their string form, so a stored Long works. A value
                    // outside int range, or a missing field, throws here.
                    essenceCount = Integer.parseInt(data.get("Player Essence").toString());
                    TextView essenceCounter = findViewById(R.id.essenceCounter);
                    essenceCounter.setText("Essence:\n" + essenceCount);

                    skip_ads = Long.parseLong(data.get("Skip Ads").toString());
                } else {
                    Log.d(TAG, "Currency data is null.");
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        // Any return from the stopped state leaves for the game screen instead of showing the
        // store again. onStop has already shut the executor down, and calling shutdown again has
        // no further effect.
        super.onRestart();

        prepForNewIntent();
        openGameScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Catches purchases completed while the screen was away, and retries ones whose consume
        // failed earlier. "inapp" is the value of BillingClient.SkuType.INAPP. Unlike
        // onPurchasesUpdated, this path goes straight to completePurchase without storing the
        // purchase first. If billing is not connected yet, the result is not OK and nothing
        // happens.
        billingClient.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for(Purchase purchase : list) {
                        if ((purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                                && !purchase.isAcknowledged()){
                            completePurchase(purchase);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(popupWindow != null)
            popupWindow.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if(popupWindow != null)
            popupWindow.dismiss();

        // Stopping cancels pending retries and shuts the executor down, so this instance schedules
        // no further retries after it stops.
        prepForNewIntent();
    }

    /**
     * cancel(false) drops queued retries but lets one already running finish. After shutdown the
     * executor rejects new tasks, which openGameScreen's catch branch handles.
     */
    public void prepForNewIntent() {
        // Close all scheduled threads.
        for (Map.Entry<Object, ScheduledFuture<?>> entry : scheduledFutures.entrySet()) {
            ScheduledFuture<?> future = entry.getValue();

            future.cancel(false);
        }
        scheduledFutures.clear();
        executor.shutdown();
    }

    /**
     * Consuming also acknowledges the purchase and makes the product purchasable again. Only after
     * an OK consume is the player credited, so a failed consume credits nothing and leaves the
     * purchase to be found by the next onResume query.
     */
    private void completePurchase(Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    int store;
                    long currentTime;
                    // getSkus() is a list, so its toString has brackets: a single-SKU purchase of
                    // "200_essences" gives "[200_essences]". A purchase whose string matches no
                    // case gets no credit but is still logged below.
                    switch (purchase.getSkus().toString()) {
                        case "[200_essences]":
                            // The new total comes from the cached static count, so it is only as
                            // current as the last read or snapshot. Example: essenceCount 150 and
                            // a 200 pack give 350 for "Player Essence", and "Purchased Essence"
                            // becomes essencePurchasedTotal + 200.
                            store = essenceCount + 200;
                            userPlayerRef.document("Currency").update("Player Essence",  store,
                                    "Purchased Essence", essencePurchasedTotal + 200);
                            snackBarMaker("200 Essences Purchased!", 0);
                            break;
                        case "[550_essences]":
                            store = essenceCount + 550;
                            userPlayerRef.document("Currency").update("Player Essence",  store,
                                    "Purchased Essence", essencePurchasedTotal + 550);
                            snackBarMaker("550 Essences Purchased!", 0);
                            break;
                        case "[1100_essences]":
                            store = essenceCount + 1100;
                            userPlayerRef.document("Currency").update("Player Essence",  store,
                                    "Purchased Essence", essencePurchasedTotal + 1100);
                            snackBarMaker("1100 Essences Purchased!", 0);
                            break;
                        case "[2500_essences]":
                            store = essenceCount + 2500;
                            userPlayerRef.document("Currency").update("Player Essence",  store,
                                    "Purchased Essence", essencePurchasedTotal + 2500);
                            snackBarMaker("2500 Essences Purchased!", 0);
                            break;
                        case "[30_day_skip_ads]":
                            // 2592000 seconds is 30 × 86400, that is, 30 days. Example with now =
                            // 5000: an expiry of 1000 becomes 5000 + 2592000, while an expiry of
                            // 9000 becomes 9000 + 2592000.
                            currentTime = Timestamp.now().getSeconds();

                            // Extend from now if expired, otherwise from the current expiry.
                            userPlayerRef.document("Currency").update("Skip Ads",
                                    (skip_ads <= currentTime ? currentTime : skip_ads) + 2592000L);
                            snackBarMaker("Skip Ads extended by 30 days!", 0);
                            break;
                    }

                    // getRecentPurchases reads this entry. "SKU" uses the same bracketed string as
                    // the switch above, and "OrderTime" is the purchase time in milliseconds since
                    // the epoch.
                    Map<String, Object> log = new HashMap<>();
                    log.put("OrderId", purchase.getOrderId());
                    log.put("SKU", purchase.getSkus().toString());
                    log.put("OrderTime", purchase.getPurchaseTime());
                    log.put("PurchaseToken", purchase.getPurchaseToken());
                    log.put("Completed", true);

                    String processingId = purchase.getOrderId();

                    // The log is keyed by order id, so reprocessing the same order overwrites one
                    // entry. When the write finishes, whether or not it succeeded, the limits are
                    // recomputed so the pack just bought shows as out of stock.
                    userPlayerRef.document("Currency").collection("Purchase Log").document(processingId).set(log)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    getRecentPurchases();
                                }
                            });

                    // Overwrites the raw purchase stored under this order id, or creates it when
                    // the purchase came through onResume.
                    userPlayerRef.document("Currency").collection("Purchases").document(processingId).set(purchase);
                }
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

    //******************************* PURCHASE FUNCTIONS **************************************
    /**
     * Get recent essence purchase times and set the purchase limits
     */
    private void getRecentPurchases() {
        // Balanced by the decrement at the end of the callback, which runs whether or not the
        // query succeeded.
        waitingFirestoreReply++;

        ArrayList<Long> times_200 = new ArrayList<>();
        ArrayList<Long> times_550 = new ArrayList<>();
        ArrayList<Long> times_1100 = new ArrayList<>();
        ArrayList<Long> times_2500 = new ArrayList<>();

        // Reads the whole Purchase Log every time, not just recent entries.
        userPlayerRef.document("Currency").collection("Purchase Log").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                if (task.isSuccessful()) {
                    // TreeMap keyed and sorted by order time
                    TreeMap<Long, Map<String, Object>> allData = new TreeMap<>();

                    for (QueryDocumentSnapshot document : task.getResult()) {
                        // Get the map from the document
                        Map<String, Object> innerMap = document.getData();
                        // Get the value for the "OrderTime" key as a long and add it to the TreeMap
                        allData.put(Long.parseLong(innerMap.get("OrderTime").toString()), innerMap);
                    }

                    // Sorts each entry's time into the bucket for its SKU string. Skip-ads entries
                    // and unknown SKUs fall through and are ignored.
                    for (Map.Entry<Long, Map<String, Object>> entry : allData.entrySet()) {
                        // Get the key and value from the current entry
                        if (entry.getValue().get("SKU").equals("[200_essences]")) {
                            times_200.add(entry.getKey());
                        } else if (entry.getValue().get("SKU").equals("[550_essences]")) {
                            times_550.add(entry.getKey());
                        } else if (entry.getValue().get("SKU").equals("[1100_essences]")) {
                            times_1100.add(entry.getKey());
                        } else if (entry.getValue().get("SKU").equals("[2500_essences]")) {
                            times_2500.add(entry.getKey());
                        }
                    }

                    // Convert order times from milliseconds to seconds
                    Long essence_200 = (long)(getHighestValue(times_200) * .001);
                    Long essence_550 = (long)(getHighestValue(times_550) * .001);
                    Long essence_1100 = (long)(getHighestValue(times_1100) * .001);
                    Long essence_2500 = (long)(getHighestValue(times_2500) * .001);

                    // Next purchase time is 22 hours allowed from previous purchase. This rate-limits purchases.
                    if(Timestamp.now().getSeconds() <= essence_200 + 79200L)
                        essence200limit = "Out of Stock! Can purchase again: "
                                + StringController.epochToString(essence_200 + 79200L);

                    if(Timestamp.now().getSeconds() <= essence_550 + 79200L)
                        essence550limit = "Out of Stock! Can purchase again: "
                                + StringController.epochToString(essence_550 + 79200L);

                    if(Timestamp.now().getSeconds() <= essence_1100 + 79200L)
                        essence1100limit = "Out of Stock! Can purchase again: "
                                + StringController.epochToString(essence_1100 + 79200L);

                    if(Timestamp.now().getSeconds() <= essence_2500 + 79200L)
                        essence2500limit = "Out of Stock! Can purchase again: "
                                + StringController.epochToString(essence_2500 + 79200L);
                }

                waitingFirestoreReply--;
            }
        });
    }

    /**
     * Returns the largest time in the list, or 0 if the list is empty or the largest value is 0 or
     * less. Example: [5, 9, 3] gives 9, [] gives 0 and [-4] gives 0.
     */
    private Long getHighestValue(ArrayList<Long> list) {
        Long highestValue = null;
        for(Long value : list) {
            if(highestValue == null || value > highestValue) {
                highestValue = value;
            }
        }

        return (highestValue == null || highestValue <= 0) ? 0L : highestValue;
    }

    /**
     * Get starting resources
     */
    private void getCurrency() {
        waitingFirestoreReply++;

        // One-time read of the Currency document. Besides the Currency listener, this is the only
        // place that loads "Purchased Essence".
        Task<DocumentSnapshot> task = userPlayerRef.document("Currency").get();
        task.addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot document) {
                if (document.exists()) {
                    assert document.getData() != null;
                    Map<String, Object> data = document.getData();

                    essenceCount = Integer.parseInt(data.get("Player Essence").toString());
                    essencePurchasedTotal = Integer.parseInt(data.get("Purchased Essence").toString());
                    TextView essenceCounter = findViewById(R.id.essenceCounter);
                    essenceCounter.setText("Essence:\n" + essenceCount);

                    skip_ads = Long.parseLong(data.get("Skip Ads").toString());
                } else {
                    Log.d(TAG, "Unable to load player currency!");
                    Log.d(TAG, "Failed with: ", task.getException());
                }

                // Decremented only here, in the success listener.
                waitingFirestoreReply--;
            }
        });
    }

    private void connectToGooglePlayBilling() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only OK goes on to load products. Each listed failure code shows a snackbar, and
                // any other code shows nothing.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    getProductDetails();
                } else if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                    snackBarMaker("Check that you are logged into your Google Account on this device and that Play Services and Google Play are updated.", 0);
                } else if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                    snackBarMaker("Google Play Billing is currently unavailable.", 0);
                } else if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
                    snackBarMaker("If you receive this message, please let the developer know there's a billing error.", 0);
                } else if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                    snackBarMaker("Google Play Billing service was disconnected. Try to restart and load this page again.", 0);
                } else if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                    snackBarMaker("Google Play Billing feature not supported. You might have outdated Google Play services on your device causing compatibility issues.", 0);
                }
            }
            // Only a message is shown here; no reconnect is attempted, so billing calls after this
            // depend on the user reopening the screen.
            @Override
            public void onBillingServiceDisconnected() {
                Snackbar.make(findViewById(android.R.id.content),
                        "You've lost your connection to Google Play Billing.\nTry exiting this page and coming back to reconnect.",
                        Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Asks Play for price details of five one-time products. These ids have no brackets, unlike
     * the strings matched in completePurchase and getRecentPurchases.
     */
    private void getProductDetails() {
        List<String> skuList = new ArrayList<>();
        skuList.add("200_essences");
        skuList.add("550_essences");
        skuList.add("1100_essences");
        skuList.add("2500_essences");
        skuList.add("30_day_skip_ads");

        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(BillingClient.SkuType.INAPP)
                .build();

        billingClient.querySkuDetailsAsync(params,
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {

                        TextView essence200text, essence550text, essence1100text, essence2500text, skipadstext;
                        ImageView essence200image, essence550image, essence1100image, essence2500image, skipadsimage;
                        // Each index starts at 0 and is replaced by the position where that SKU
                        // appears in skuDetailsList. The click handlers below use these indices to
                        // pick the SkuDetails for a billing flow.
                        int essence200 = 0, essence550 = 0, essence1100 = 0, essence2500 = 0, skipads = 0;

                        // Process the result.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                                skuDetailsList != null) {
                            essence200text = findViewById(R.id.essence_200_text);
                            essence550text = findViewById(R.id.essence_550_text);
                            essence1100text = findViewById(R.id.essence_1100_text);
                            essence2500text = findViewById(R.id.essence_2500_text);
                            skipadstext = findViewById(R.id.skip_ads_text);

                            essence200image = findViewById(R.id.Essence_200);
                            essence550image = findViewById(R.id.Essence_550);
                            essence1100image = findViewById(R.id.Essence_1100);
                            essence2500image = findViewById(R.id.Essence_2500);
                            skipadsimage = findViewById(R.id.skip_ads);

                            // Each recognised SKU sets its label to the title-styled SKU id, a
                            // line break and the localized price from Play.
                            for (int i = 0; i < skuDetailsList.size(); i++) {
                                switch(skuDetailsList.get(i).getSku()) {
                                    case "200_essences":
                                        essence200 = i;
                                        // Process the SKUDetails object.
                                        SkuDetails skuDetails200 = skuDetailsList.get(i);
                                        essence200text.setText(StringController.titleStyleCapitals(skuDetails200.getSku())
                                                + "\n" + skuDetails200.getPrice());
                                        break;
                                    case "550_essences":
                                        essence550 = i;
                                        // Process the SKUDetails object.
                                        SkuDetails skuDetails550 = skuDetailsList.get(i);
                                        essence550text.setText(StringController.titleStyleCapitals(skuDetails550.getSku())
                                                + "\n" + skuDetails550.getPrice());
                                        break;
                                    case "1100_essences":
                                        essence1100 = i;
                                        // Process the SKUDetails object.
                                        SkuDetails skuDetails1100 = skuDetailsList.get(i);
                                        essence1100text.setText(StringController.titleStyleCapitals(skuDetails1100.getSku())
                                                + "\n" + skuDetails1100.getPrice());
                                        break;
                                    case "2500_essences":
                                        essence2500 = i;
                                        // Process the SKUDetails object.
                                        SkuDetails skuDetails2500 = skuDetailsList.get(i);
                                        essence2500text.setText(StringController.titleStyleCapitals(skuDetails2500.getSku())
                                                + "\n" + skuDetails2500.getPrice());
                                        break;
                                    case "30_day_skip_ads":
                                        skipads = i;
                                        // Process the SKUDetails object.
                                        SkuDetails skipadsDetails = skuDetailsList.get(i);
                                        skipadstext.setText(StringController.titleStyleCapitals(skipadsDetails.getSku())
                                                + "\n" + skipadsDetails.getPrice());
                                        break;
                                }
                            }

                            // Copied into a local that is never reassigned, because the anonymous
                            // listener can capture only effectively final locals.
                            int finalEssence200 = essence200;
                            essence200text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // An empty limit means the pack is in stock. Both views of the
                                    // pack are made unclickable before the flow launches, so
                                    // another tap cannot start a second flow. Otherwise the
                                    // out-of-stock message is shown.
                                    if (essence200limit.equalsIgnoreCase("")) {
                                        essence200text.setClickable(false);
                                        essence200image.setClickable(false);
                                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(finalEssence200))
                                                .build();
                                        billingClient.launchBillingFlow(StrifePurchase.this, flowParams);
                                    } else
                                        snackBarMaker(essence200limit, 0);
                                }
                            });
                            // The image does exactly what the text label above does, so either
                            // view starts the same flow.
                            essence200image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (essence200limit.equalsIgnoreCase("")) {
                                        essence200text.setClickable(false);
                                        essence200image.setClickable(false);
                                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(finalEssence200))
                                                .build();
                                        billingClient.launchBillingFlow(StrifePurchase.this, flowParams);
                                    } else
                                        snackBarMaker(essence200limit, 0);
                                }
                            });

                            // Same rule as the 200 pack, using essence550limit and the 550 entry.
                            int finalEssence550 = essence550;
                            essence550text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (essence550limit.equalsIgnoreCase("")) {
                                        essence550text.setClickable(false);
                                        essence550image.setClickable(false);
                                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(finalEssence550))
                                                .build();
                                        billingClient.launchBillingFlow(StrifePurchase.this, flowParams);
                                    } else
                                        snackBarMaker(essence550limit, 0);
                                }
                            });
                            essence550image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (essence550limit.equalsIgnoreCase("")) {
                                        essence550text.setClickable(false);
                                        essence550image.setClickable(false);
                                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(finalEssence550))
                                                .build();
                                        billingClient.launchBillingFlow(StrifePurchase.this, flowParams);
                                    } else
                                        snackBarMaker(essence550limit, 0);
                                }
                            });

                            // Same rule as the 200 pack, using essence1100limit and the 1100
                            // entry.
                            int finalEssence1100 = essence1100;
                            essence1100text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (essence1100limit.equalsIgnoreCase("")) {
                                        essence1100text.setClickable(false);
                                        essence1100image.setClickable(false);
                                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(finalEssence1100))
                                                .build();
                                        billingClient.launchBillingFlow(StrifePurchase.this, flowParams);
                                    } else
                                        snackBarMaker(essence1100limit, 0);
                                }
                            });
                            essence1100image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (essence1100limit.equalsIgnoreCase("")) {
                                        essence1100text.setClickable(false);
                                        essence1100image.setClickable(false);
                                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(finalEssence1100))
                                                .build();
                                        billingClient.launchBillingFlow(StrifePurchase.this, flowParams);
                                    } else
                                        snackBarMaker(essence1100limit, 0);
                                }
                            });

                            // Same rule as the 200 pack, using essence2500limit and the 2500
                            // entry.
                            int finalEssence2500 = essence2500;
                            essence2500text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (essence2500limit.equalsIgnoreCase("")) {
                                        essence2500text.setClickable(false);
                                        essence2500image.setClickable(false);
                                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(finalEssence2500))
                                                .build();
                                        billingClient.launchBillingFlow(StrifePurchase.this, flowParams);
                                    } else
                                        snackBarMaker(essence2500limit, 0);
                                }
                            });
                            essence2500image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (essence2500limit.equalsIgnoreCase("")) {
                                        essence2500text.setClickable(false);
                                        essence2500image.setClickable(false);
                                        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(finalEssence2500))
                                                .build();
                                        billingClient.launchBillingFlow(StrifePurchase.this, flowParams);
                                    } else
                                        snackBarMaker(essence2500limit, 0);
                                }
                            });

                            // Skip-ads has no purchase limit and its views are not disabled, so it
                            // can be bought again at any time; each purchase adds another 30 days
                            // in completePurchase.
                            int finalSkipads = skipads;
                            skipadstext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetailsList.get(finalSkipads))
                                            .build();
                                    billingClient.launchBillingFlow(StrifePurchase.this, flowParams);
                                }
                            });
                            skipadsimage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
                                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetailsList.get(finalSkipads))
                                            .build();
                                    billingClient.launchBillingFlow(StrifePurchase.this, flowParams);
                                }
                            });
                        }
                    }
                });

    }

    //******************************* VISUAL SETTINGS **************************************
    /**
     * Hide system UI when this page is open
     */
    private void hideSystemUI() {
        // Enables sticky immersive mode.
        View decorView = getWindow().getDecorView();
        // With immersive sticky, a swipe shows the bars only briefly before they hide again. The
        // layout flags keep the content laid out as if the bars were hidden.
        decorView.setSystemUiVisibility(
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * updateKS stores the value in PlayerAccount.kingdom_strength as a side effect; its return
     * value is not needed here.
     */
    private void refreshGameScreenData() {
        // activity_purchase has no top bar, so only the kingdom strength is kept current.
        updateKS(this_player);
    }

    /**
     * A zero extralong gives a 5000 ms snackbar, and any other value gives 10000 ms.
     */
    public void snackBarMaker(String Message, int extralong) {
        View contextView = findViewById(R.id.activity_purchase);
        Snackbar snackbar;
        TextView snackbarTextView;
        View snackbarView;
        FrameLayout.LayoutParams params;

        if (extralong == 0) {
            // Show Snackbar
            snackbar = Snackbar.make(contextView, Message, 5000)
                    // Call to action
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clicking the action dismisses the snackbar
                        }
                    });
        } else {
            // Show Snackbar
            snackbar = Snackbar.make(contextView, Message, 10000)
                    // Call to action
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clicking the action dismisses the snackbar
                        }
                    });
        }

        // Get Snackbar inner TextView, show it at the top with centered text
        snackbarView = snackbar.getView();
        // Allows up to 15 lines, so the longer billing messages are shown in full rather than cut
        // short.
        snackbarTextView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        snackbarTextView.setMaxLines(15);
        // Setting TOP gravity on the snackbar's layout params moves it from its default bottom
        // position to the top of the screen.
        params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        params.gravity = Gravity.TOP;
        snackbarView.setLayoutParams(params);
        snackbarTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    /**
     * With no reads pending, it starts GameScreen and finishes this activity. Otherwise it
     * schedules another check in 500 ms. Example: with 2 reads pending it checks every 500 ms
     * until both callbacks have decremented the counter.
     */
    public void openGameScreen() {
        if(waitingFirestoreReply == 0) {
            Intent intent = new Intent(this, GameScreen.class);
            startActivity(intent);
            finish();
        } else {
            // Retry after the pending Firestore replies; open directly if scheduling fails
            try {
                // The constructor schedules the retry itself. After prepForNewIntent has shut the
                // executor down, scheduling throws RejectedExecutionException, and the catch
                // starts GameScreen at once without finishing this activity.
                new delayedOpenIntent();
            } catch (Exception ee) {
                Intent intent = new Intent(this, GameScreen.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes through the gesture detector first, then gets the default handling.
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * onDown must return true, otherwise GestureDetector ignores the rest of the gesture and
     * onSingleTapUp is never reported.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        // Re-hide the system UI on a single tap while the action bar is showing
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                hideSystemUI();
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
    }

    //DELAY THREAD//
    public class delayedOpenIntent implements Runnable {

        /**
         * Scheduling happens on construction, and the future is stored under this runnable so
         * prepForNewIntent can cancel it.
         */
        public delayedOpenIntent() {
            ScheduledFuture<?> future = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            scheduledFutures.put(this, future);
        }

        /**
         * Runs on the executor thread; if reads are still pending, openGameScreen schedules
         * another retry.
         */
        @Override
        public void run() {
            // Try opening the game screen again
            openGameScreen();
        }
    }

    /**
     * Fills the resource bar from the shared PlayerAccount objects. Kingdom strength is
     * recomputed: a positive new value is shown formatted, otherwise a positive earlier value is
     * shown as is, otherwise the text is left alone. Any exception is logged, and the fields after
     * the failing one stay unchanged.
     */
    public void updateTopBar(TextView castles, TextView land, TextView population, TextView ks,
                             TextView gold, TextView wood, TextView iron, TextView food) {

        try{
            castles.setText("Castles: " + String.format(Locale.getDefault(), "%d", PlayerAccount.player_land_castles_obj.getPlayer_castles()));
            land.setText("Land: " + String.format(Locale.getDefault(), "%d", PlayerAccount.player_land_castles_obj.getPlayer_land()));
            population.setText("Pop: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_population_obj.getCurrent_population())));
            // Read before updateKS, which may overwrite it, so the fallback below uses the earlier
            // value.
            int kingdom_strength = PlayerAccount.kingdom_strength;
            int newKS = updateKS(this_player);
            if(newKS > 0)
                ks.setText("KS: " + StringController.bigNumberString(String.valueOf(newKS)));
            else if(kingdom_strength > 0)
                ks.setText("KS: " + kingdom_strength);
            gold.setText("Gold: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_gold)));
            wood.setText("Wood: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_wood)));
            iron.setText("Iron: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_iron)));
            food.setText("Food: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_food)));

        } catch (Exception ee) {
            Log.d(TAG, "updateTopBar: ******************\nFailed updateTopBar in Purchase \n*****************", ee);
        }
    }

    /**
     * Returns the strength from the land-and-castles object and stores it in
     * PlayerAccount.kingdom_strength. If that call throws, it returns 0 and leaves the stored
     * value as it was.
     */
    private int updateKS(PlayerAccount player) {
        int ks = 0;
        try {
            ks = PlayerAccount.player_land_castles_obj.getKingdomStrength();
            PlayerAccount.kingdom_strength = ks;
        } catch (Exception ignored) { /* I do not care if this errors. */ }

        return ks;
    }

    /**
     * Watches only the system's default network, whose loss triggers the onLost handler set up in
     * onCreate.
     */
    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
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
     * Clearing the field after unregistering makes a second call skip the unregister.
     * ConnectivityManager throws IllegalArgumentException for a callback that is not registered,
     * so this matters when openLoginActivity has already run before onDestroy.
     */
    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    /**
     * Stops retries and network watching first, so neither can send the user elsewhere while the
     * login screen opens. CLEAR_TOP removes activities above an existing LoginActivity in the
     * task, and finish closes this one.
     */
    public void openLoginActivity() {
        prepForNewIntent();
        unregisterNetworkCallback();

        // Directly navigate to LoginActivity
        this_player = null;
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        this.finish();
    }

}
