/*
 * The activity is the entry screen for the whole app. Each time it starts, it compares the
 * installed version name against a Firestore document for the current round and shows the patch
 * notes. It then restores any signed-in Firebase user and reads that user's profile document,
 * which decides where the main button leads: the sign-in flow, the terms screen, or the loading
 * screen. The Firestore callbacks write fields that handleLoginRegister later reads: user, toggle,
 * waitOnLoad and versionCheck. Because tryLoadUser reads the profile reference, updateFirebase
 * must run before it.
 */
package com.evvitra.strife;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.integrity.StandardIntegrityManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

/**
 * Each Firestore callback writes flags such as toggle, waitOnLoad and versionCheck on the main
 * thread, and button presses read them later. A press that comes before a callback sees the values
 * it had at the start.
 */
public class LoginActivity extends AppCompatActivity {

    // The Login / Register button on this screen indirectly controls all other screens.
    // Therefore, to keep everything in order, everything is handled from this screen.

    private GestureDetectorCompat mGestureDetector;
    /**
     * Puts the window into sticky immersive full-screen mode. onStart calls this, and so does a
     * single tap while the action bar is showing.
     */
    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        // The three LAYOUT flags lay the content out as if the bars were already hidden, so the
        // content does not shift when they hide. IMMERSIVE_STICKY lets a swipe bring the bars back
        // for a moment without leaving the mode.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }
    /**
     * Passes every touch to the gesture detector, which onStart creates. The detector's return
     * value is ignored, and the superclass result is returned.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    /**
     * Reacts only to single taps, where it hides the system bars again. Flings are consumed with
     * no effect.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Returning true claims the down event, but onTouchEvent ignores the detector's answer, so
         * this has no effect on how the touch is dispatched.
         */
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Ignore fling gestures
            return true;
        }

        /**
         * getSupportActionBar() returns null when the theme has no action bar, so it is checked
         * for null before isShowing() is called.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Hide the system UI again on single tap while the action bar is showing
            if (getSupportActionBar() != null) {
                if (getSupportActionBar().isShowing()) {
                    hideSystemUI();
                }
            }
            return true;
        }
    }

    /* ----------------------------- */

    int AUTHUI_REQUEST_CODE = 1337;// set the request code to any code you like. you can identify the callback via this code
    /**
     * Assigned in onStart. updateFirebase uses its own local FirebaseAuth instead of this field.
     */
    public FirebaseAuth mAuth;
    /**
     * Built in onStart. When invoked, it updates user and userID and shows a logged-in or
     * logged-out toast.
     */
    public FirebaseAuth.AuthStateListener mAuthListener;
    /**
     * Read from the profile document in tryLoadUser and shown by checkUserName. It stays null
     * unless a finalized profile loaded.
     */
    String leaderName = null;
    String kingdomName = null;
    /**
     * True while a restored session's profile is still loading. While it is true,
     * handleLoginRegister only shows a "try again" toast. It is cleared in onStart when there is
     * no user, and on each path of tryLoadUser.
     */
    boolean waitOnLoad = true;
    /**
     * True only after a finalized profile has loaded. It sends the main button to LoadingScreen.
     */
    boolean toggle = false;
    /**
     * Set to true when a user is signed in but has no profile document.
     */
    boolean toggleCreate = false;
    /**
     * Reset to false on every onStart. Only compareVersions sets it to true, when the installed
     * version is not below the newest. While it is false, a signed-in user's button press restarts
     * the sign-in flow.
     */
    public boolean versionCheck = false;
    public PlayerAccount playerAccount;
    /**
     * The fields user, db, userProfileRef, userPlayerRef and userID are filled together by
     * updateFirebase, and are nulled together on logout or on a failed load.
     */
    FirebaseUser user;
    FirebaseFirestore db;
    DocumentReference userProfileRef;
    CollectionReference userPlayerRef;
    String userID;

    private GoogleSignInClient mGoogleSignInClient;

    // Create the ActivityResultLauncher
    private final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(
            new FirebaseAuthUIActivityResultContract(),
            new ActivityResultCallback<FirebaseAuthUIAuthenticationResult>() {
                @Override
                public void onActivityResult(FirebaseAuthUIAuthenticationResult result) {
                    onSignInResult(result);
                }
            }
    );

    /* ----------------------------- */

    StandardIntegrityManager.StandardIntegrityTokenProvider integrityTokenProvider;
    StandardIntegrityManager standardIntegrityManager;
    String cloudProjectNumber = "YOUR_CLOUD_PROJECT_NUMBER";
    private static final String TAG = "LoginActivity";
    /**
     * Passed with the permission request and matched again in onRequestPermissionsResult, so
     * results for other requests are ignored.
     */
    private static final int REQUEST_NOTIFICATION_PERMISSION = 1;

    /**
     * Sets up Firebase and App Check before any Firestore request is made; those requests start in
     * onStart, which runs after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Firebase App Check
        FirebaseApp.initializeApp(/*context=*/ this);
        FirebaseAppCheck firebaseAppCheck = FirebaseAppCheck.getInstance();

        // With the Play Integrity provider installed, later Firebase requests from this app carry
        // App Check tokens from that provider.
        firebaseAppCheck.installAppCheckProviderFactory(
                PlayIntegrityAppCheckProviderFactory.getInstance());


        /* ----------------------------------- */

        // Notifications:
        ImageView notificationIcon = findViewById(R.id.notification);
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older
        // versions this block is skipped and the icon keeps the visibility set in the layout.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                notificationIcon.setVisibility(View.VISIBLE);
                // The icon is shown and made clickable only while the permission is missing, so
                // tapping it starts the permission request.
                notificationIcon.setOnClickListener(v -> requestNotificationPermission());
            }
        }
    }

    private void requestNotificationPermission() {
        // The same API 33 guard is repeated because this permission cannot be requested on older
        // versions.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATION_PERMISSION);
        }
    }

    /**
     * An interrupted request can return an empty grantResults array. The length check treats that
     * as a denial, so a snackbar explains that the permission is optional.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_NOTIFICATION_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageView notificationIcon = findViewById(R.id.notification);
                // INVISIBLE hides the icon but keeps its space in the layout, so nothing around it
                // moves.
                notificationIcon.setVisibility(View.INVISIBLE);
                showSnackbar("Permissions granted for notifications of important events.");
            } else {
                showSnackbar("Notification permissions are not required to enjoy the game; " +
                            "however, they can help alert you when attacked as well as other useful information.");
            }
        }
    }

    private void showSnackbar(String message) {
        // The snackbar is anchored to the activity's root content view, so it needs no specific
        // layout ID.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Version status defaults to false; it only becomes true once the installed version is confirmed up to date
        versionCheck = false;
        try {
            // The installed versionName is parsed as a double in compareVersions, so it is
            // expected to look like a decimal such as "1.3".
            final String currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

            // Version Check
            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Version Current")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            // If the read fails, only a stack trace is printed. versionCheck stays
                            // false, so a signed-in user's button press goes back to the sign-in
                            // flow.
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();
                                // When the "Version Current" document is missing, no toast is
                                // shown and versionCheck stays false.
                                if (document.exists()) {
                                    Double newestVersion = document.getDouble("version");
                                    compareVersions(currentVersion, newestVersion);

                                    String patchNotes = document.getString("patch notes");
                                    // Each '*' in the notes gets a newline inserted before it, and
                                    // the '*' itself is kept. For version 1.2 and notes "a*b*c",
                                    // the text becomes "1.2 Patch Notes:\na\n*b\n*c".
                                    if (patchNotes != null) {
                                        String text = newestVersion + " Patch Notes:\n";
                                        StringBuilder formattedText = new StringBuilder(text);
                                        for (int i = 0; i < patchNotes.length(); i++) {
                                            char c = patchNotes.charAt(i);
                                            if (c == '*') {
                                                formattedText.append('\n'); // Add line break without removing '*'
                                            }
                                            formattedText.append(c);
                                        }

                                        String patchData = formattedText.toString();
                                        TextView patchNotesTextView = findViewById(R.id.patchnotes);
                                        patchNotesTextView.setText(patchData);
                                    }
                                }
                            }
                            else {
                                task.getException().printStackTrace();
                            }
                        }
                    });
        } catch (PackageManager.NameNotFoundException e) {
            // If the package info cannot be read, the version check never starts and versionCheck
            // stays false for this start.
            e.printStackTrace();
        }

        waitOnLoad = true;

        // Immerse User
        mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();

        // Check if there is a logged in user on screen load
        mAuth = FirebaseAuth.getInstance();

        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                user = firebaseAuth.getCurrentUser();
                // userID is null whenever the listener sees no signed-in user.
                userID = user != null ? user.getUid() : null;
                if (user != null) {
                    // User is signed in
                    Log.d(TAG, "onAuthStateChanged:signed_in:" + userID);
                    Toast.makeText(getApplicationContext(), "You have been logged in.", Toast.LENGTH_SHORT).show();
                }
                else {
                    // User is signed out
                    Log.d(TAG, "onAuthStateChanged:signed_out");
                    Toast.makeText(getApplicationContext(), "You have been logged out.", Toast.LENGTH_SHORT).show();
                }
            }
        };

        // Check for previously logged in user, automatically logs them in if authUI is still valid
        if (mAuth.getCurrentUser() != null) {
            updateFirebase();
            tryLoadUser();
        }
        else {
            waitOnLoad = false;
        }

    }

    // Builds the coordinate map with every coordinate set to false
    private Map<String, Boolean> getCoordinateUploadMap() {
        // Each call builds a new map whose keys are "x,y" strings, all with the value false. A
        // repeated key would only overwrite the same false value, so the map holds one entry per
        // distinct key.
        Map<String, Boolean> coordinateUpload = new HashMap<>();
        coordinateUpload.put("1016,902", false);
        coordinateUpload.put("971,950", false);
        coordinateUpload.put("927,907", false);
        coordinateUpload.put("1017,818", false);
        coordinateUpload.put("1064,863", false);
        coordinateUpload.put("1190,865", false);
        coordinateUpload.put("1190,955", false);
        coordinateUpload.put("1123,889", false);
        coordinateUpload.put("1166,889", false);
        coordinateUpload.put("1116,809", false);
        coordinateUpload.put("1184,809", false);
        coordinateUpload.put("1010,666", false);
        coordinateUpload.put("955,757", false);
        coordinateUpload.put("917,739", false);
        coordinateUpload.put("1012,706", false);
        coordinateUpload.put("1012,787", false);
        coordinateUpload.put("893,788", false);
        coordinateUpload.put("893,659", false);
        coordinateUpload.put("946,708", false);
        coordinateUpload.put("946,642", false);
        coordinateUpload.put("1052,642", false);
        coordinateUpload.put("1219,809", false);
        coordinateUpload.put("1384,808", false);
        coordinateUpload.put("1218,707", false);
        coordinateUpload.put("1385,610", false);
        coordinateUpload.put("1384,418", false);
        coordinateUpload.put("1204,538", false);
        coordinateUpload.put("1210,667", false);
        coordinateUpload.put("1351,589", false);
        coordinateUpload.put("1351,482", false);
        coordinateUpload.put("1238,551", false);
        coordinateUpload.put("1238,621", false);
        coordinateUpload.put("1326,573", false);
        coordinateUpload.put("1326,530", false);
        coordinateUpload.put("1267,563", false);
        coordinateUpload.put("948,538", false);
        coordinateUpload.put("948,616", false);
        coordinateUpload.put("1175,616", false);
        coordinateUpload.put("1175,574", false);
        coordinateUpload.put("990,574", false);
        coordinateUpload.put("854,491", false);
        coordinateUpload.put("854,600", false);
        coordinateUpload.put("948,412", false);
        coordinateUpload.put("570,411", false);
        coordinateUpload.put("816,566", false);
        coordinateUpload.put("710,706", false);
        coordinateUpload.put("575,585", false);
        coordinateUpload.put("308,585", false);
        coordinateUpload.put("309,1004", false);
        coordinateUpload.put("466,1004", false);
        coordinateUpload.put("466,825", false);
        coordinateUpload.put("351,713", false);
        coordinateUpload.put("350,824", false);
        coordinateUpload.put("429,960", false);
        coordinateUpload.put("348,961", false);
        coordinateUpload.put("36,1005", false);
        coordinateUpload.put("931,996", false);
        coordinateUpload.put("975,1043", false);
        coordinateUpload.put("932,1075", false);
        coordinateUpload.put("849,996", false);
        coordinateUpload.put("892,951", false);
        coordinateUpload.put("892,818", false);
        coordinateUpload.put("976,818", false);
        coordinateUpload.put("914,880", false);
        coordinateUpload.put("914,841", false);
        coordinateUpload.put("840,901", false);
        coordinateUpload.put("840,822", false);
        coordinateUpload.put("675,998", false);
        coordinateUpload.put("786,1041", false);
        coordinateUpload.put("773,1086", false);
        coordinateUpload.put("742,999", false);
        coordinateUpload.put("822,999", false);
        coordinateUpload.put("821,1118", false);
        coordinateUpload.put("675,1118", false);
        coordinateUpload.put("736,1054", false);
        coordinateUpload.put("645,1053", false);
        coordinateUpload.put("645,963", false);
        coordinateUpload.put("823,784", false);
        coordinateUpload.put("823,644", false);
        coordinateUpload.put("710,795", false);
        coordinateUpload.put("561,645", false);
        coordinateUpload.put("358,648", false);
        coordinateUpload.put("512,805", false);
        coordinateUpload.put("660,801", false);
        coordinateUpload.put("545,674", false);
        coordinateUpload.put("432,674", false);
        coordinateUpload.put("527,777", false);
        coordinateUpload.put("601,777", false);
        coordinateUpload.put("535,701", false);
        coordinateUpload.put("494,704", false);
        coordinateUpload.put("537,748", false);
        coordinateUpload.put("511,1051", false);
        coordinateUpload.put("618,1053", false);
        coordinateUpload.put("622,831", false);
        coordinateUpload.put("564,831", false);
        coordinateUpload.put("565,1012", false);
        coordinateUpload.put("445,1152", false);
        coordinateUpload.put("591,1152", false);
        coordinateUpload.put("356,1051", false);
        coordinateUpload.put("357,1387", false);
        coordinateUpload.put("545,1204", false);
        coordinateUpload.put("729,1302", false);
        coordinateUpload.put("612,1371", false);
        coordinateUpload.put("611,1638", false);
        coordinateUpload.put("1035,1638", false);
        coordinateUpload.put("1035,1521", false);
        coordinateUpload.put("840,1520", false);
        coordinateUpload.put("704,1599", false);
        coordinateUpload.put("842,1599", false);
        coordinateUpload.put("991,1554", false);
        coordinateUpload.put("992,1604", false);
        coordinateUpload.put("1036,1958", false);
        coordinateUpload.put("1017,1079", false);
        coordinateUpload.put("1067,1040", false);
        coordinateUpload.put("1103,1075", false);
        coordinateUpload.put("1018,1160", false);
        coordinateUpload.put("974,1117", false);
        coordinateUpload.put("849,1117", false);
        coordinateUpload.put("849,1032", false);
        coordinateUpload.put("914,1095", false);
        coordinateUpload.put("872,1095", false);
        coordinateUpload.put("929,1165", false);
        coordinateUpload.put("852,1165", false);
        coordinateUpload.put("1021,1334", false);
        coordinateUpload.put("1065,1238", false);
        coordinateUpload.put("1113,1238", false);
        coordinateUpload.put("1022,1257", false);
        coordinateUpload.put("1022,1199", false);
        coordinateUpload.put("1148,1199", false);
        coordinateUpload.put("1149,1332", false);
        coordinateUpload.put("1084,1272", false);
        coordinateUpload.put("1084,1355", false);
        coordinateUpload.put("983,1361", false);
        coordinateUpload.put("823,1203", false);
        coordinateUpload.put("647,1203", false);
        coordinateUpload.put("822,1305", false);
        coordinateUpload.put("665,1397", false);
        coordinateUpload.put("665,1579", false);
        coordinateUpload.put("834,1467", false);
        coordinateUpload.put("834,1337", false);
        coordinateUpload.put("696,1417", false);
        coordinateUpload.put("697,1521", false);
        coordinateUpload.put("802,1450", false);
        coordinateUpload.put("805,1387", false);
        coordinateUpload.put("726,1436", false);
        coordinateUpload.put("726,1469", false);
        coordinateUpload.put("778,1440", false);
        coordinateUpload.put("1081,1468", false);
        coordinateUpload.put("1077,1382", false);
        coordinateUpload.put("863,1382", false);
        coordinateUpload.put("863,1428", false);
        coordinateUpload.put("1036,1427", false);
        coordinateUpload.put("1178,1518", false);
        coordinateUpload.put("1176,1411", false);
        coordinateUpload.put("1081,1584", false);
        coordinateUpload.put("1450,1582", false);
        coordinateUpload.put("1233,1456", false);
        coordinateUpload.put("1334,1310", false);
        coordinateUpload.put("1445,1410", false);
        coordinateUpload.put("1773,1410", false);
        coordinateUpload.put("1772,969", false);
        coordinateUpload.put("1559,969", false);
        coordinateUpload.put("1559,1137", false);
        coordinateUpload.put("1727,1303", false);
        coordinateUpload.put("1728,1140", false);
        coordinateUpload.put("1602,1021", false);
        coordinateUpload.put("1723,1020", false);
        coordinateUpload.put("1961,968", false);
        coordinateUpload.put("1101,995", false);
        coordinateUpload.put("1064,953", false);
        coordinateUpload.put("1102,909", false);
        coordinateUpload.put("1188,997", false);
        coordinateUpload.put("1147,1039", false);
        coordinateUpload.put("1147,1161", false);
        coordinateUpload.put("1058,1161", false);
        coordinateUpload.put("1128,1090", false);
        coordinateUpload.put("1128,1138", false);
        coordinateUpload.put("1207,1073", false);
        coordinateUpload.put("1207,1149", false);
        coordinateUpload.put("1364,994", false);
        coordinateUpload.put("1256,944", false);
        coordinateUpload.put("1263,904", false);
        coordinateUpload.put("1295,984", false);
        coordinateUpload.put("1220,982", false);
        coordinateUpload.put("1219,864", false);
        coordinateUpload.put("1353,864", false);
        coordinateUpload.put("1300,922", false);
        coordinateUpload.put("1380,920", false);
        coordinateUpload.put("1384,1021", false);
        coordinateUpload.put("1205,1199", false);
        coordinateUpload.put("1205,1362", false);
        coordinateUpload.put("1317,1200", false);
        coordinateUpload.put("1463,1346", false);
        coordinateUpload.put("1698,1344", false);
        coordinateUpload.put("1507,1164", false);
        coordinateUpload.put("1371,1191", false);
        coordinateUpload.put("1485,1316", false);
        coordinateUpload.put("1617,1316", false);
        coordinateUpload.put("1498,1201", false);
        coordinateUpload.put("1431,1213", false);
        coordinateUpload.put("1503,1293", false);
        coordinateUpload.put("1544,1293", false);
        coordinateUpload.put("1497,1241", false);
        coordinateUpload.put("1502,925", false);
        coordinateUpload.put("1406,927", false);
        coordinateUpload.put("1406,1157", false);
        coordinateUpload.put("1456,1157", false);
        coordinateUpload.put("1456,975", false);
        coordinateUpload.put("1579,839", false);
        coordinateUpload.put("1453,843", false);
        coordinateUpload.put("1681,924", false);
        coordinateUpload.put("1681,614", false);
        coordinateUpload.put("1491,802", false);
        coordinateUpload.put("1334,711", false);
        coordinateUpload.put("1444,639", false);
        coordinateUpload.put("1444,360", false);
        coordinateUpload.put("1005,360", false);
        coordinateUpload.put("1005,493", false);
        coordinateUpload.put("1194,494", false);
        coordinateUpload.put("1316,404", false);
        coordinateUpload.put("1198,403", false);
        coordinateUpload.put("1050,464", false);
        coordinateUpload.put("1050,401", false);
        coordinateUpload.put("1006,43", false);
        coordinateUpload.put("37,43", false);
        coordinateUpload.put("37,1957", false);
        coordinateUpload.put("1960,1957", false);
        coordinateUpload.put("1960,43", false);
        coordinateUpload.put("216,201", false);
        coordinateUpload.put("949,201", false);
        coordinateUpload.put("949,85", false);
        coordinateUpload.put("164,85", false);
        coordinateUpload.put("224,141", false);
        coordinateUpload.put("868,141", false);
        coordinateUpload.put("950,366", false);
        coordinateUpload.put("478,366", false);
        coordinateUpload.put("401,295", false);
        coordinateUpload.put("867,291", false);
        coordinateUpload.put("570,517", false);
        coordinateUpload.put("235,518", false);
        coordinateUpload.put("112,229", false);
        coordinateUpload.put("112,941", false);
        coordinateUpload.put("252,940", false);
        coordinateUpload.put("155,494", false);
        coordinateUpload.put("150,899", false);
        coordinateUpload.put("198,899", false);
        coordinateUpload.put("192,1768", false);
        coordinateUpload.put("192,1055", false);
        coordinateUpload.put("313,1055", false);
        coordinateUpload.put("313,1546", false);
        coordinateUpload.put("256,1603", false);
        coordinateUpload.put("253,1114", false);
        coordinateUpload.put("66,1055", false);
        coordinateUpload.put("66,1825", false);
        coordinateUpload.put("123,1769", false);
        coordinateUpload.put("120,1114", false);
        coordinateUpload.put("513,1385", false);
        coordinateUpload.put("513,1707", false);
        coordinateUpload.put("217,1889", false);
        coordinateUpload.put("965,1889", false);
        coordinateUpload.put("965,1694", false);
        coordinateUpload.put("460,1832", false);
        coordinateUpload.put("890,1832", false);
        coordinateUpload.put("890,1773", false);
        coordinateUpload.put("1783,1797", false);
        coordinateUpload.put("1084,1798", false);
        coordinateUpload.put("1084,1647", false);
        coordinateUpload.put("1552,1647", false);
        coordinateUpload.put("1641,1726", false);
        coordinateUpload.put("1169,1727", false);
        coordinateUpload.put("1084,1932", false);
        coordinateUpload.put("1855,1932", false);
        coordinateUpload.put("1787,1870", false);
        coordinateUpload.put("1166,1871", false);
        coordinateUpload.put("1452,1497", false);
        coordinateUpload.put("1831,1497", false);
        coordinateUpload.put("1908,1795", false);
        coordinateUpload.put("1908,1026", false);
        coordinateUpload.put("1802,1026", false);
        coordinateUpload.put("1865,1463", false);
        coordinateUpload.put("1866,1065", false);
        coordinateUpload.put("1830,1065", false);
        coordinateUpload.put("1830,233", false);
        coordinateUpload.put("1830,923", false);
        coordinateUpload.put("1709,923", false);
        coordinateUpload.put("1709,475", false);
        coordinateUpload.put("1767,416", false);
        coordinateUpload.put("1765,868", false);
        coordinateUpload.put("1934,923", false);
        coordinateUpload.put("1934,178", false);
        coordinateUpload.put("1876,235", false);
        coordinateUpload.put("1874,867", false);
        coordinateUpload.put("1555,633", false);
        coordinateUpload.put("1554,297", false);
        coordinateUpload.put("1804,115", false);
        coordinateUpload.put("1097,114", false);
        coordinateUpload.put("1097,293", false);
        coordinateUpload.put("1658,163", false);
        coordinateUpload.put("1161,163", false);
        coordinateUpload.put("1161,221", false);
        return coordinateUpload;
    }

    private void updateDocuments() {
        // Builds the map once. The same map is then written to all five General documents of every
        // kingdom found.
        Map<String, Boolean> coordinateUpload = getCoordinateUploadMap();

        String currentRound = RoundTimeController.getCurrentRound();
        // The document IDs in the current round's Continent Information/Rankings collection are
        // used as the kingdom collection names under Kingdoms.
        CollectionReference rankingsCollection = FirebaseFirestore.getInstance().collection(currentRound).document("Continent Information").collection("Rankings");
        rankingsCollection.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                // db must already be set by updateFirebase, because the writes below use that
                // field instead of a fresh Firestore instance.
                if (task.isSuccessful()) {
                    QuerySnapshot querySnapshot = task.getResult();
                    // A missing or empty Rankings result writes nothing and only prints a message
                    // to standard error.
                    if (querySnapshot != null && !querySnapshot.isEmpty()) {
                        for (DocumentSnapshot rankingDoc : querySnapshot.getDocuments()) {
                            String documentId = rankingDoc.getId();
                            System.out.println("Found document with ID: " + documentId);

                            // Firestore set() without merge options replaces the entire General
                            // document with the map. Any other fields in that document are
                            // dropped.
                            DocumentReference userGeneralRef = db.collection(currentRound).document("Kingdoms")
                                    .collection(documentId).document("Generals List").collection("Upgrades").document("General 1");
                            // Add the map to the document

                            userGeneralRef.set(coordinateUpload).addOnCompleteListener(new OnCompleteListener<Void>() {
                                // This listener runs when the write completes, and it only prints
                                // without looking at the task's outcome.
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    System.out.println("General 1 added for " + documentId);
                                }
                            });


                            DocumentReference userGeneralRef2 = db.collection(currentRound).document("Kingdoms")
                                    .collection(documentId).document("Generals List").collection("Upgrades").document("General 2");
                            // Add the map to the document

                            userGeneralRef2.set(coordinateUpload).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    System.out.println("General 2 added for " + documentId);
                                }
                            });

                            DocumentReference userGeneralRef3 = db.collection(currentRound).document("Kingdoms")
                                    .collection(documentId).document("Generals List").collection("Upgrades").document("General 3");
                            // Add the map to the document

                            userGeneralRef3.set(coordinateUpload).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    System.out.println("General 3 added for " + documentId);
                                }
                            });

                            DocumentReference userGeneralRef4 = db.collection(currentRound).document("Kingdoms")
                                    .collection(documentId).document("Generals List").collection("Upgrades").document("General 4");
                            // Add the map to the document

                            userGeneralRef4.set(coordinateUpload).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    System.out.println("General 4 added for " + documentId);
                                }
                            });

                            // The documents General 0 through General 4 receive identical content.
                            // The five writes are started without waiting for each other, so they
                            // may finish in any order.
                            DocumentReference userGeneralRef0 = db.collection(currentRound).document("Kingdoms")
                                    .collection(documentId).document("Generals List").collection("Upgrades").document("General 0");
                            // Add the map to the document

                            userGeneralRef0.set(coordinateUpload).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    System.out.println("General 0 added for " + documentId);
                                }
                            });

                        }
                    } else {
                        System.err.println("No documents found in the 'Rankings' collection.");
                    }
                } else {
                    System.err.println("Error retrieving 'Rankings' collection: " + task.getException());
                }
            }
        });

    }

    /**
     * Builds one map for 50 monsters, with three keys per monster: "Monster<i>Level",
     * "Monster<i>Status" and "Monster<i>Location", where i runs from 1 to 50. That makes 150
     * entries, and each call produces new random values.
     */
    private Map<String, Object> createMonsters() {

        Map<String, Object> monsterDistributionPlayerToMob = new HashMap<>();
        // Define the range of values for Level and Random Location
        int minLevel = 1;
        int maxLevel = 20;
        int minLocation = 0;
        int maxLocation = 8191;

        // Generate and assign random Level and Random Location for each monster
        Random random = new Random();
        for (int i = 1; i <= 50; i++) {
            // nextInt(20) + 1 gives a level from 1 to 20 inclusive. Both bounds are reachable.
            int level = random.nextInt(maxLevel - minLevel + 1) + minLevel;
            // nextInt(8192) + 0 gives each coordinate in 0..8191. For example, x = 120 and y =
            // 4005 become the location "120:4005", joined with a colon rather than the comma used
            // in the coordinate map keys.
            String locationX = String.valueOf(random.nextInt(maxLocation - minLocation + 1) + minLocation);
            String locationY = String.valueOf(random.nextInt(maxLocation - minLocation + 1) + minLocation);
            String randomLocation = locationX + ":" + locationY;

            // Assign values to the corresponding monster
            monsterDistributionPlayerToMob.put("Monster" + i + "Level", level);
            monsterDistributionPlayerToMob.put("Monster" + i + "Status", "alive");
            monsterDistributionPlayerToMob.put("Monster" + i + "Location", randomLocation);
        }

        return monsterDistributionPlayerToMob;
    }

    /**
     * The versions are compared as decimal numbers, not as dotted segments. Installed "1.2"
     * against newest 1.3 shows the update toast and leaves versionCheck false; installed "1.3"
     * against 1.3 sets it true. Because "1.10" parses as 1.1, it ranks below 1.9. A versionName
     * that is not a plain decimal makes parseDouble throw.
     */
    private void compareVersions(String currentVersion, Double newestVersion) {
        double current = Double.parseDouble(currentVersion);
        if (current < newestVersion) {
            Toast.makeText(this, "STRIFE HAS AN UPDATE!\nCurrent: v" + currentVersion + " ~~ Newest: v" + newestVersion, Toast.LENGTH_LONG).show();
        } else { // current >= newestVersion
            Toast.makeText(this, "Strife is up to date!\nYour current version is: v" + currentVersion, Toast.LENGTH_LONG).show();
            versionCheck = true;
        }
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    // The following are methods used for the AuthService
//    Login/Register button will become either Register for new users or Play for returning users.
//    Play means you have been successfully logged in; Login / Register button accordingly.

    public void updateFirebase() {
        // Builds the Firestore references for the current user. The user's UID is used as a
        // collection name under both the round's Profiles document and its Kingdoms document. The
        // local mAuth shadows the field of the same name.
        db = FirebaseFirestore.getInstance();
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        user = mAuth.getCurrentUser();
        if (user != null) {
            // The profile lives at <round>/Profiles/<uid>/Player Profile. tryLoadUser reads this
            // document to decide the button's state.
            userProfileRef = db.collection(RoundTimeController.getCurrentRound()).document("Profiles")
                    .collection(user.getUid()).document("Player Profile");
            userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                    .collection(user.getUid());
            userID = user.getUid();
        }
        else { // User should not be null here anyways
            // When no user is signed in, the reset runs only after signOut completes. Until then,
            // userProfileRef keeps whatever value it had before.
            AuthUI.getInstance()
                    .signOut(this)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        public void onComplete(@NonNull Task<Void> task) {
                            leaderName = null;
                            kingdomName = null;
                            toggle = false;
                            toggleCreate = false;
                            db = null;
                            user = null;
                            userPlayerRef = null;
                            userProfileRef = null;
                            playerAccount = null;
                        }
                    });
        }
    }

    public void tryLoadUser() {
        // Requires userProfileRef to be non-null, so updateFirebase must have run with a signed-in
        // user. The success listener has three outcomes: a finalized profile, a profile that is
        // not finalized, and no profile at all. Each ends by clearing waitOnLoad.
        Task<DocumentSnapshot> userProfileRefAction = userProfileRef.get();
        userProfileRefAction.addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot document) {
                TextView textView = findViewById(R.id.loginButton);
                // Gets Document Snapshot if it exists, and sets the name of the kingdom in the @layout
                if (document.exists()) {
                    boolean isFinalized = false;
                    // When "Finalized" is missing, get() returns null and unboxing it throws a
                    // NullPointerException. That exception is caught, so a missing field counts as
                    // not finalized.
                    try { isFinalized = (boolean) document.get("Finalized"); }
                    catch (NullPointerException ei) { /* Do Nothing */ }
                    if (isFinalized) {
                        try {
                            toggleCreate = false;
                            // toggle is set before checkUserName runs, so the status line shows
                            // the leader and kingdom names instead of a logged-out message.
                            toggle = true;
                            leaderName = (String) document.get("Leader Name");
                            kingdomName = (String) document.get("Kingdom Name");
                            userID = user.getUid();
                            String loggedInMessage = "Welcome back, " + leaderName + " of " + kingdomName + "!";
                            checkUserName();
                            textView.setText("ENTER GAME");
                            Toast.makeText(LoginActivity.this, loggedInMessage, Toast.LENGTH_SHORT).show();
                        }
                        catch (Exception e) {
                            leaderName = null;
                            kingdomName = null;
                            toggle = false;
                            toggleCreate = false;
                            db = null;
                            user = null;
                            userPlayerRef = null;
                            userProfileRef = null;
                            playerAccount = null;
                            checkUserName();
                            textView.setText("LOGIN or REGISTER");
                            Toast.makeText(LoginActivity.this, "Error loading account. Please log in again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A profile that is not finalized only produces a toast. toggle stays
                        // false and user is still set, so the button leads to terms_accept once
                        // the version check has passed.
                        Toast.makeText(LoginActivity.this, "Account may have corrupted data. \nPlease contact support.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    leaderName = null;
                    kingdomName = null;
                    toggle = false;
                    // The profile document does not exist yet, so the account must be created.
                    // user stays non-null, which routes the button to terms_accept.
                    toggleCreate = true;
                    playerAccount = null;
                    Toast.makeText(LoginActivity.this, "Welcome to Strife! \nPlease create an account.", Toast.LENGTH_SHORT).show();
                    textView.setText("CREATE ACCOUNT");
                }
                // waitOnLoad is cleared only after the flags and button text for the chosen case
                // are in place, so the next button press sees the updated state.
                waitOnLoad = false;
            }
        });
        userProfileRefAction.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // With user set to null, the next press of the button goes through the final
                // sign-in branch of handleLoginRegister.
                Toast.makeText(LoginActivity.this, "Error: Could not load account! \nPlease log into your account again.", Toast.LENGTH_SHORT).show();
                Log.d(TAG, e.toString());
                // The account state is unknown, so the button sends the user back to sign-in
                // instead of account creation.
                user = null;
                waitOnLoad = false;
            }
        });
    }

    // This function will check if the user has an account and will display their LeaderName;
    // Otherwise it shows whether the user is logged in without an account or not logged in at all.
    public void checkUserName() {
        // Chooses one of three messages. toggle is checked first; otherwise the message depends on
        // whether user is null. A user who is signed in but has no loaded profile sees the "no
        // account exists" text.
        TextView yourKingdomName = (TextView)findViewById(R.id.logged_in_user);
        String profileName;
        if (toggle) {
            String leaderAtKingdomText = "You are logged in as " + leaderName + " of " + kingdomName + ".";
            profileName = leaderAtKingdomText;
        }
        else {
            if (user != null) {
                profileName = "You are logged in, but no account exists.\n Create an account by clicking the Login or Register button.";
            }
            else {
                profileName = "You are not currently logged in.";
            }
        }
        yourKingdomName.setText(profileName);
    }

    // This is to check the login status of the user, and proceed according to the following

    public void handleLoginRegister(View view) {
        // The checks run in a fixed order: network, pending load, version, loaded account,
        // signed-in user. For example, a signed-in user with toggle true but versionCheck false
        // still gets the update warning and the sign-in flow, not the game. A signed-out user with
        // versionCheck false skips that branch and reaches the plain sign-in flow at the end.
        if (isNetworkAvailable()) { // First check if there's an internet connection
            if (!waitOnLoad) {
                // The version branch applies only when a user is signed in. A signed-out user
                // always reaches the final branch, whatever the result of the version check.
                if (!versionCheck && user != null) {
                    Toast.makeText(LoginActivity.this, "Please update Strife to prevent unexpected issues!", Toast.LENGTH_SHORT).show();
                    List<AuthUI.IdpConfig> providers = new ArrayList<>();
                    providers.add(
                            new AuthUI.IdpConfig.GoogleBuilder().build()
                    );
                    providers.add(
                            new AuthUI.IdpConfig.TwitterBuilder().build()
                    );
                    // create and start the Auth activity flow
                    Intent signInIntent = AuthUI
                            .getInstance()
                            .createSignInIntentBuilder()
                            .setAvailableProviders(providers)
                            .setTheme(R.style.LoginTheme)
                            .setIsSmartLockEnabled(false)
                            .setLogo(R.mipmap.logo)
                            .build();

                    // The result comes back through signInLauncher to onSignInResult. On success,
                    // that repeats updateFirebase and tryLoadUser for the user who just signed in.
                    signInLauncher.launch(signInIntent);
                }
                else if (toggle) {
                    // finish() takes this screen off the back stack, so pressing Back from the
                    // next screen does not return here.
                    Intent intent = new Intent(LoginActivity.this, LoadingScreen.class);
                    startActivity(intent);
                    finish();
                }
                else if (user != null) {
                    // If user exists but no account, automatically go directly to ToS agreement
                    Intent intent = new Intent(LoginActivity.this, terms_accept.class);
                    startActivity(intent);
                    finish();
                }
                else {
                    // prepare list of providers
                    List<AuthUI.IdpConfig> providers = new ArrayList<>();
                    providers.add(
                            new AuthUI.IdpConfig.GoogleBuilder().build()
                    );
                    providers.add(
                            new AuthUI.IdpConfig.TwitterBuilder().build()
                    );
                    // create and start the Auth activity flow
                    Intent signInIntent = AuthUI.getInstance()
                            .createSignInIntentBuilder()
                            .setAvailableProviders(providers)
                            .setTheme(R.style.LoginTheme)
                            .setIsSmartLockEnabled(false)
                            .setLogo(R.mipmap.logo)
                            .build();

                    signInLauncher.launch(signInIntent);

                }
            }
            else {
                // Shown while tryLoadUser has not yet answered for a restored session.
                Toast.makeText(LoginActivity.this, "Checking if you have an active session. Try again after a few seconds.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(LoginActivity.this, "No internet connection. Please check your network settings.", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isNetworkAvailable() {
        // This only reports whether the device has a connected active network. It does not check
        // that Firebase itself can be reached.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        return false;
    }

    /**
     * Only RESULT_OK reloads the account. On any other code, the flags and button text stay as
     * they were, so the screen keeps its previous state.
     */
    private void onSignInResult(FirebaseAuthUIAuthenticationResult result) {
        IdpResponse response = result.getIdpResponse();
        if (result.getResultCode() == RESULT_OK) {
            FirebaseAuth.getInstance().getCurrentUser();
            updateFirebase();
            tryLoadUser();
        } else {
            // FirebaseUI returns a null IdpResponse when the user backs out of the sign-in screen.
            // Otherwise the response carries the error that ended the flow.
            if (response == null) {
                Log.d(TAG, "onActivityResult: the user has cancelled the sign in request");
            } else {
                Log.e(TAG, "onActivityResult: ", response.getError());
            }
        }
    }


    // This method is for logging out of the AuthService
    public void handleLogout(View view) {
        // AuthUI.signOut signs out of Firebase and the identity providers. The local reset runs
        // once the task completes, and the completion result is not inspected. versionCheck and
        // waitOnLoad are left unchanged.
        AuthUI.getInstance()
                .signOut(this)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    public void onComplete(@NonNull Task<Void> task) {
                        leaderName = null;
                        kingdomName = null;
                        toggle = false;
                        toggleCreate = false;
                        db = null;
                        user = null;
                        userPlayerRef = null;
                        userProfileRef = null;
                        playerAccount = null;
                        // Fields are cleared before checkUserName runs, so the status line shows
                        // the "not currently logged in" message.
                        checkUserName();
                        TextView textView1 = findViewById(R.id.loginButton);
                        textView1.setText("LOGIN or REGISTER");
                        Toast.makeText(LoginActivity.this, "You have been logged out.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // Handled the response from the AuthUI
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles results from activities started with AUTHUI_REQUEST_CODE through the older
        // startActivityForResult path. It repeats the logic of onSignInResult. Results for
        // signInLauncher are delivered to that launcher's callback instead.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTHUI_REQUEST_CODE) {
            // IdpResponse.fromResultIntent reads the FirebaseUI response from the returned intent.
            // The null check below treats a null response as a cancelled sign-in.
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (resultCode == RESULT_OK) {
                FirebaseAuth.getInstance().getCurrentUser();
                updateFirebase();
                tryLoadUser();
            } else {
                if (response == null) {
                    Log.d(TAG, "onActivityResult: the user has cancelled the sign in request");
                } else {
                    Log.e(TAG, "onActivityResult: ", response.getError());
                }
            }
        }
    }

}
