package com.evvitra.strife;

import android.media.AudioManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.evvitra.strife.CONTROLLERS.QueuedBuildingController;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Screen for queueing buildings. Each of the 13 building rows has left and right arrows that step
 * a seekbar and mirror its value in a count label. Firestore listeners keep player data current
 * while the activity is started.
 */
public class BuildingsScreen extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this screen and outlives the activity. It is
     * cleared whenever the buildings document changes.
     */
    public static HashMap<String, QueuedBuildingController> queuedBuildings = new HashMap<>();
    /**
     * Sorted by Long key in ascending order. It is cleared together with queuedBuildings.
     */
    public static TreeMap<Long, HashMap<TypeBuilding, Integer>> sortedQueuedBuildings = new TreeMap<>();
    /**
     * Static and must be set before onStart. The "Login Token", "General" and "Player Buildings"
     * documents are read from it.
     */
    public static CollectionReference userPlayerRef;
    private ListenerRegistration generalListener;
    private ListenerRegistration buildingListener;
    /**
     * One seekbar per building row. b9 is the row capped by the guard house limit.
     */
    SeekBar b1queueSeekbar, b2queueSeekbar, b3queueSeekbar, b4queueSeekbar, b5queueSeekbar,
            b6queueSeekbar, b7queueSeekbar, b8queueSeekbar, b9queueSeekbar, b10queueSeekbar,
            b11queueSeekbar, b12queueSeekbar, b13queueSeekbar;
    /**
     * Null means no player data is loaded; onStart then leaves for the game screen.
     */
    PlayerAccount this_player;

    @Override
    protected void onStart() {
        super.onStart();
        // With no player loaded, this leaves for the game screen. The rest of onStart still runs,
        // and it registers listeners that read this_player.
        if(this_player == null){
            prepForNewIntent();
            openGameScreen();
        }
        VideoView buildingVideoView = findViewById(R.id.buildingVideoView);
        // Don't request audio focus for the background video
        buildingVideoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        // Looping can only be set on the MediaPlayer once it is prepared, so it is set in this
        // callback rather than on the view.
        buildingVideoView.setOnPreparedListener(mp -> mp.setLooping(true));
        // Builds a resource URI from the package name and the raw resource id. It must match the
        // application id, or the video will not resolve.
        Uri uri = Uri.parse("android.resource://com.evvitra.strife/" + R.raw.building_castle_01_fhd);
        buildingVideoView.setVideoURI(uri);
        buildingVideoView.start();

        ImageView right_arrow_b1 = findViewById(R.id.right_arrow_b1);
        ImageView left_arrow_b1 = findViewById(R.id.left_arrow_b1);

        //BUILDING 1
        right_arrow_b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b1queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b1QueueCount);
                int progress = tempSeekbar.getProgress();
                // There is no cap check here; only building 9 limits its right arrow.
                progress = progress + 1;
                // The label below is set from the computed value, not read back from the seekbar.
                tempSeekbar.setProgress(progress);
                tempBuildingQueueCount.setText(String.valueOf(progress));
            }
        });

        left_arrow_b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b1queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b1QueueCount);
                int progress = tempSeekbar.getProgress();
                // Keeps the queue count from going below zero. At zero the click does nothing and
                // the label is not rewritten.
                if (progress > 0) {
                    progress = progress - 1;
                    tempSeekbar.setProgress(progress);
                    tempBuildingQueueCount.setText(String.valueOf(progress));
                }
            }
        });

        //BUILDING 2
        ImageView right_arrow_b2 = findViewById(R.id.right_arrow_b2);
        ImageView left_arrow_b2 = findViewById(R.id.left_arrow_b2);

        right_arrow_b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b2queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b2QueueCount);
                int progress = tempSeekbar.getProgress();
                progress = progress + 1;
                tempSeekbar.setProgress(progress);
                tempBuildingQueueCount.setText(String.valueOf(progress));
            }
        });

        left_arrow_b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b2queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b2QueueCount);
                int progress = tempSeekbar.getProgress();
                if (progress > 0) {
                    progress = progress - 1;
                    tempSeekbar.setProgress(progress);
                    tempBuildingQueueCount.setText(String.valueOf(progress));
                }
            }
        });

        //BUILDING 3
        ImageView right_arrow_b3 = findViewById(R.id.right_arrow_b3);
        ImageView left_arrow_b3 = findViewById(R.id.left_arrow_b3);

        right_arrow_b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b3queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b3QueueCount);
                int progress = tempSeekbar.getProgress();
                progress = progress + 1;
                tempSeekbar.setProgress(progress);
                tempBuildingQueueCount.setText(String.valueOf(progress));
            }
        });

        left_arrow_b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b3queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b3QueueCount);
                int progress = tempSeekbar.getProgress();
                if (progress > 0) {
                    progress = progress - 1;
                    tempSeekbar.setProgress(progress);
                    tempBuildingQueueCount.setText(String.valueOf(progress));
                }
            }
        });

        //BUILDING 4
        ImageView right_arrow_b4 = findViewById(R.id.right_arrow_b4);
        ImageView left_arrow_b4 = findViewById(R.id.left_arrow_b4);

        right_arrow_b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b4queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b4QueueCount);
                int progress = tempSeekbar.getProgress();
                progress = progress + 1;
                tempSeekbar.setProgress(progress);
                tempBuildingQueueCount.setText(String.valueOf(progress));
            }
        });

        left_arrow_b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b4queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b4QueueCount);
                int progress = tempSeekbar.getProgress();
                if (progress > 0) {
                    progress = progress - 1;
                    tempSeekbar.setProgress(progress);
                    tempBuildingQueueCount.setText(String.valueOf(progress));
                }
            }
        });

        //BUILDING 5
        ImageView right_arrow_b5 = findViewById(R.id.right_arrow_b5);
        ImageView left_arrow_b5 = findViewById(R.id.left_arrow_b5);

        right_arrow_b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b5queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b5QueueCount);
                int progress = tempSeekbar.getProgress();
                progress = progress + 1;
                tempSeekbar.setProgress(progress);
                tempBuildingQueueCount.setText(String.valueOf(progress));
            }
        });

        left_arrow_b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b5queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b5QueueCount);
                int progress = tempSeekbar.getProgress();
                if (progress > 0) {
                    progress = progress - 1;
                    tempSeekbar.setProgress(progress);
                    tempBuildingQueueCount.setText(String.valueOf(progress));
                }
            }
        });

        // BUILDING 6
        ImageView right_arrow_b6 = findViewById(R.id.right_arrow_b6);
        ImageView left_arrow_b6 = findViewById(R.id.left_arrow_b6);

        right_arrow_b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b6queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b6QueueCount);
                int progress = tempSeekbar.getProgress();
                progress = progress + 1;
                tempSeekbar.setProgress(progress);
                tempBuildingQueueCount.setText(String.valueOf(progress));
            }
        });

        left_arrow_b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b6queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b6QueueCount);
                int progress = tempSeekbar.getProgress();
                if (progress > 0) {
                    progress = progress - 1;
                    tempSeekbar.setProgress(progress);
                    tempBuildingQueueCount.setText(String.valueOf(progress));
                }
            }
        });

        // BUILDING 7
        ImageView right_arrow_b7 = findViewById(R.id.right_arrow_b7);
        ImageView left_arrow_b7 = findViewById(R.id.left_arrow_b7);

        right_arrow_b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b7queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b7QueueCount);
                int progress = tempSeekbar.getProgress();
                progress = progress + 1;
                tempSeekbar.setProgress(progress);
                tempBuildingQueueCount.setText(String.valueOf(progress));
            }
        });

        left_arrow_b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b7queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b7QueueCount);
                int progress = tempSeekbar.getProgress();
                if (progress > 0) {
                    progress = progress - 1;
                    tempSeekbar.setProgress(progress);
                    tempBuildingQueueCount.setText(String.valueOf(progress));
                }
            }
        });

        // BUILDING 8
        ImageView right_arrow_b8 = findViewById(R.id.right_arrow_b8);
        ImageView left_arrow_b8 = findViewById(R.id.left_arrow_b8);

        right_arrow_b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b8queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b8QueueCount);
                int progress = tempSeekbar.getProgress();
                progress = progress + 1;
                tempSeekbar.setProgress(progress);
                tempBuildingQueueCount.setText(String.valueOf(progress));
            }
        });

        left_arrow_b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b8queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b8QueueCount);
                int progress = tempSeekbar.getProgress();
                if (progress > 0) {
                    progress = progress - 1;
                    tempSeekbar.setProgress(progress);
                    tempBuildingQueueCount.setText(String.valueOf(progress));
                }
            }
        });

        // BUILDING 9
        ImageView right_arrow_b9 = findViewById(R.id.right_arrow_b9);
        ImageView left_arrow_b9 = findViewById(R.id.left_arrow_b9);

        right_arrow_b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this building's right arrow is capped. The owned count is unboxed from the
                // buildings map, so a GUARD_HOUSE entry must exist or this throws.
                int ownedBuildingCount = this_player.player_buildings_obj.player_buildings.get(TypeBuilding.GUARD_HOUSE);
                // Starts at zero, so an empty queue map adds nothing to the owned count.
                int queuedBuildingCount = 0;
                // Sums guard houses across every queued controller, so each queue entry counts
                // against the same cap.
                for (Map.Entry<String, QueuedBuildingController> entry : queuedBuildings.entrySet()) {
                    queuedBuildingCount = queuedBuildingCount + entry.getValue().getGUARD_HOUSE();
                }
                // The cap is recomputed on every click, so it follows land and technology changes
                // between clicks.
                int allowedBuildingMax = checkMaxGH();
                SeekBar tempSeekbar = b9queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b9QueueCount);
                int progress = tempSeekbar.getProgress();
                progress = progress + 1;
                // Guard house cap check: owned plus every queued guard house plus the new slider
                // value must not exceed checkMaxGH(). With land 100 and barracks level 5 the cap
                // is 200; owned 150 and queued 40 allow the slider to reach 10, and an eleventh
                // click is ignored.
                if(ownedBuildingCount + progress + queuedBuildingCount<= allowedBuildingMax){
                    tempSeekbar.setProgress(progress);
                    tempBuildingQueueCount.setText(String.valueOf(progress));
                }
            }
        });

        left_arrow_b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b9queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b9QueueCount);
                int progress = tempSeekbar.getProgress();
                if (progress > 0) {
                    progress = progress - 1;
                    tempSeekbar.setProgress(progress);
                    tempBuildingQueueCount.setText(String.valueOf(progress));
                }
            }
        });

        // BUILDING 10
        ImageView right_arrow_b10 = findViewById(R.id.right_arrow_b10);
        ImageView left_arrow_b10 = findViewById(R.id.left_arrow_b10);

        right_arrow_b10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b10queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b10QueueCount);
                int progress = tempSeekbar.getProgress();
                progress = progress + 1;
                tempSeekbar.setProgress(progress);
                tempBuildingQueueCount.setText(String.valueOf(progress));
            }
        });

        left_arrow_b10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b10queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b10QueueCount);
                int progress = tempSeekbar.getProgress();
                if (progress > 0) {
                    progress = progress - 1;
                    tempSeekbar.setProgress(progress);
                    tempBuildingQueueCount.setText(String.valueOf(progress));
                }
            }
        });

        // BUILDING 11
        ImageView right_arrow_b11 = findViewById(R.id.right_arrow_b11);
        ImageView left_arrow_b11 = findViewById(R.id.left_arrow_b11);

        right_arrow_b11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b11queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b11QueueCount);
                int progress = tempSeekbar.getProgress();
                progress = progress + 1;
                tempSeekbar.setProgress(progress);
                tempBuildingQueueCount.setText(String.valueOf(progress));
            }
        });

        left_arrow_b11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b11queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b11QueueCount);
                int progress = tempSeekbar.getProgress();
                if (progress > 0) {
                    progress = progress - 1;
                    tempSeekbar.setProgress(progress);
                    tempBuildingQueueCount.setText(String.valueOf(progress));
                }
            }
        });

        // BUILDING 12
        ImageView right_arrow_b12 = findViewById(R.id.right_arrow_b12);
        ImageView left_arrow_b12 = findViewById(R.id.left_arrow_b12);

        right_arrow_b12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b12queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b12QueueCount);
                int progress = tempSeekbar.getProgress();
                progress = progress + 1;
                tempSeekbar.setProgress(progress);
                tempBuildingQueueCount.setText(String.valueOf(progress));
            }
        });

        left_arrow_b12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b12queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b12QueueCount);
                int progress = tempSeekbar.getProgress();
                if (progress > 0) {
                    progress = progress - 1;
                    tempSeekbar.setProgress(progress);
                    tempBuildingQueueCount.setText(String.valueOf(progress));
                }
            }
        });

        // BUILDING 13
        ImageView right_arrow_b13 = findViewById(R.id.right_arrow_b13);
        ImageView left_arrow_b13 = findViewById(R.id.left_arrow_b13);

        right_arrow_b13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b13queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b13QueueCount);
                int progress = tempSeekbar.getProgress();
                progress = progress + 1;
                tempSeekbar.setProgress(progress);
                tempBuildingQueueCount.setText(String.valueOf(progress));
            }
        });

        left_arrow_b13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeekBar tempSeekbar = b13queueSeekbar;
                TextView tempBuildingQueueCount = findViewById(R.id.b13QueueCount);
                int progress = tempSeekbar.getProgress();
                if (progress > 0) {
                    progress = progress - 1;
                    tempSeekbar.setProgress(progress);
                    tempBuildingQueueCount.setText(String.valueOf(progress));
                }
            }
        });

        // Watches the login token so that a newer login elsewhere forces this session back to the
        // login screen.
        DocumentReference tokenCheck = userPlayerRef.document("Login Token");
        // Registering with the activity ties this listener to its lifecycle, so it is removed when
        // the activity stops. Each onStart therefore adds a fresh one without stacking duplicates.
        tokenCheck.addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                // On a listen error the token is not checked, and the session stays open.
                if (e != null) {
                    Log.w("Building Screen", "Listen for token failed.", e);
                    return;
                }
                // A missing token document only logs a message, and the session continues.
                if (snapshot != null && snapshot.exists()) {
                    String test_key = snapshot.getString("key");
                    if (test_key != null) {
                        try {
                            // Another login replaced this session's key
                            if (PlayerAccount.login_key != null && !test_key.equalsIgnoreCase(PlayerAccount.login_key)) {
                                openLoginActivity();
                            }
                        } catch (Exception ex) {
                        }
                    }
                } else {
                    Log.d("Building Screen", "General data is null.");
                }
            }
        });

        DocumentReference generalRef = userPlayerRef.document("General");
        // The registration is kept in a field, unlike the token listener's registration.
        generalListener = generalRef.addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w("Building Screen", "Listen for general failed.", e);
                    return;
                }
                // A missing General document only logs a message, and the screen keeps its current
                // data.
                if (snapshot != null && snapshot.exists()) {
                    Log.d("Building Screen", "General snapshot updated due to changes");
                    try {
                        // Same merge rule as the buildings map: fields absent from the new data
                        // keep their old values.
                        this_player.playerGeneralSnapshot.putAll(snapshot.getData());
                        this_player.updateGeneral();
                        refreshGameScreenData();
                    } catch (Exception ex) {
                        prepForNewIntent();
                        openGameScreen();
                    }
                } else {
                    Log.d("Building Screen", "General data is null.");
                }
            }
        });

        DocumentReference buildingsRef = userPlayerRef.document("Player Buildings");
        // Also scoped to this activity, so it detaches when the activity stops.
        buildingListener = buildingsRef.addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w("Building Screen", "Listen for buildings failed.", e);
                    return;
                }
                // A missing buildings document leaves both queue maps untouched.
                if (snapshot != null && snapshot.exists()) {
                    Log.d("Building Screen", "Buildings snapshot updated due to changes");
                    try {
                        // putAll merges the new fields over the old map. A field deleted from the
                        // document keeps its previous value here.
                        this_player.playerBuildingsSnapshot.putAll(snapshot.getData());
                        // The order matters: the snapshot map is filled first, then the buildings
                        // object is rebuilt from it, then the views read from that object.
                        this_player.player_buildings_obj.updateBuildings();
                        refreshGameScreenData();
                        refreshBuildings();
                        // Any change to the stored buildings discards every locally queued entry
                        // in both static maps. This happens after the screen has been refreshed
                        // and before updatePossibleBuildings recomputes.
                        queuedBuildings.clear();
                        sortedQueuedBuildings.clear();
                        updatePossibleBuildings();
                    } catch (Exception ex) {
                        prepForNewIntent();
                        openGameScreen();
                    }
                } else {
                    Log.d("Building Screen", "Building data is null.");
                }
            }
        });
    }

    // Guard house cap: land * (1.5 + 0.1 per barracks technology level)
    private int checkMaxGH() {
        // Unboxed from the technology map, so a BARRACKS entry must exist or this throws.
        int max_barracks_count = this_player.player_technology_obj.player_technology.get(TypeTechnology.BARRACKS);
        double max_barrack_modifier = (0.1 * max_barracks_count) + 1.5;
        // Math.round rounds half up before the cast to int. For example, land 7 at barracks level
        // 0 gives 7 * 1.5 = 10.5, which becomes 11.
        return (int)Math.round(this_player.player_land_castles_obj.getPlayer_land() * max_barrack_modifier);
    }
}
