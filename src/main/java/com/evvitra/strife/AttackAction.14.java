package com.evvitra.strife;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AttackAction extends AppCompatActivity {

    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    public static CollectionReference userPlayerRef;

    public static HashMap<String, Map<String, Object>> queuedWoundedDocuments = new HashMap<>();

    public int waitingFirestoreReply = 0;

    ScheduledThreadPoolExecutor executor;

    private ConnectivityManager.NetworkCallback networkCallback;

    public void getHospital() {
        // Counts outstanding Firestore reads. It goes up before the request and down in the
        // listener on both success and failure.
        waitingFirestoreReply += 1;
        Task<QuerySnapshot> getWoundedMilitary = userPlayerRef.document("Queued Objects").collection("Wounded Military").get();
        getWoundedMilitary.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    String documentID = document.getId();
                    Map<String, Object> documentData = document.getData();
                    // Entries are keyed by document ID, so a repeated fetch overwrites the same
                    // entries.
                    queuedWoundedDocuments.put(documentID, documentData);
                }
                // Runs only after a successful read, once every document has been merged into the
                // map.
                updateAllowableUnits();
            }
            waitingFirestoreReply -= 1;
        });
    }

    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkCallback();
    }

    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    public void openLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // GestureDetector only delivers later events such as fling and single tap up when
            // onDown returns true.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Hides the system UI only while the action bar is showing.
            if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                hideSystemUI();
            }
            return true;
        }

    }

    public class delayedOpenIntentReport implements Runnable {
        HashMap<String, Object> battleMap;
        public delayedOpenIntentReport(HashMap<String, Object> battleMap) {
            this.battleMap = battleMap;
            // Creating this object schedules it to run after 500 ms, so executor must already be
            // set. The future is stored under this instance.
            ScheduledFuture<?> scheduledFuture = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            scheduledFutures.put(this, scheduledFuture);
        }
        @Override
        public void run() {
            openBattleReportScreen(this.battleMap);
        }
    }

    public class delayedOpenIntent implements Runnable {
        public delayedOpenIntent() {
            // Like the report opener, constructing this object schedules it after 500 ms and
            // stores the future under this instance.
            ScheduledFuture<?> scheduledFuture = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
            scheduledFutures.put(this, scheduledFuture);
        }
        @Override
        public void run() {
            openGameScreen();
        }
    }

}
