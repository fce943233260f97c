package com.evvitra.strife;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GestureDetectorCompat;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.QueuedBuildingController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataBuilding;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.VideoView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import android.content.Intent;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import android.graphics.Color;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.FieldValue;
import java.util.Locale;

/**
 * Screen for queuing construction and demolition of thirteen building types. Each row has a
 * SeekBar, a count text that opens a typed-input popup, an add-all button and a name that opens an
 * info popup. A switch turns every bar between build and demolish mode.
 */
public class BuildingsScreen extends AppCompatActivity {
    private GestureDetectorCompat mGestureDetector;
    // Popup information
    private PopupWindow popupWindow;
    public FirebaseFirestore db;
    /**
     * Static, and reassigned on every onCreate.
     */
    public static FirebaseUser user;
    public static Timestamp currentTimestampDate;
    public static long currentTimestamp;
    /**
     * Static, so every instance of this screen shares one collection reference.
     */
    /**
     * Static and must be set before onStart. The "Login Token", "General" and "Player Buildings"
     * documents are read from it.
     */
    /**
     * Shared by every instance of this screen. It must point at the player's collection before
     * refreshResources or payResources runs, since both read the "General" document from it
     * without a null check.
     */
    /**
     * Must be set before any method here touches Firestore, otherwise the document calls throw
     * NullPointerException.
     */
    /**
     * Collection <round>/Kingdoms/<uid>. The General document gets the Wood and Iron writes after
     * a demolish.
     */
    public static CollectionReference userPlayerRef;
    private ListenerRegistration buildingListener;
    private ListenerRegistration generalListener;
    private ListenerRegistration buildingQueuedListener;
    private View popupView;
    /**
     * After prepForNewIntent shuts this executor down it rejects new tasks, so scheduling again
     * needs a fresh executor.
     */
    ScheduledThreadPoolExecutor executor;
    /**
     * Values are percentages on a 0–100 scale. They are printed with a "%" sign and divided by 100
     * before being applied to land. Each displayed type needs an entry, because a missing one
     * unboxes null into a float and throws.
     */
    private HashMap<TypeBuilding, Float> desiredPercentages = new HashMap<>();

    /**
     * Static, so it is shared by every instance of this screen and outlives the activity. It is
     * cleared whenever the buildings document changes.
     */
    /**
     * Shared by every instance of this screen and keyed by the queued document id.
     */
    /**
     * Public static, so it outlives any single instance of this activity. Each key maps to one
     * QueuedBuildingController, and the Guard House caps and the queued list read all of them.
     */
    public static HashMap<String, QueuedBuildingController> queuedBuildings = new HashMap<>();
    /**
     * Sorted by Long key in ascending order. It is cleared together with queuedBuildings.
     */
    /**
     * The TreeMap keeps completion times in ascending order.
     */
    public static TreeMap<Long, HashMap<TypeBuilding, Integer>> sortedQueuedBuildings = new TreeMap<>();

    /**
     * Static, so queued counts outlive this activity and are shared by all instances.
     * populateBuilding unboxes get(building) into an int, so every type it displays needs an entry
     * here (even 0) or it throws NullPointerException.
     */
    /**
     * Total queued amount per building type, summed over all entries in queuedBuildings.
     */
    /**
     * Seeded with 0 for every owned type in onCreate. Add-all treats these counts as already built
     * when computing how many more are needed.
     */
    public static HashMap<TypeBuilding, Integer> queuedBuildingsAdded = new HashMap<>(); // used for addAll
    /**
     * prepForNewIntent iterates this map directly, so it must be non-null by the time onStop runs.
     * Because it is static, a map filled by one instance is cancelled and cleared by whichever
     * instance stops next.
     */
    /**
     * Pending retry futures, keyed by their updatePossibleBuildingsDelayed instance.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    /**
     * Sum of every building amount across all queued entries. It is updated only by
     * updatePossibleBuildings.
     */
    /**
     * Buildings already queued. Every free-space computation subtracts it.
     */
    public int numberQueued = 0;
    /**
     * Count of Firestore requests still awaiting a callback: each request adds one before it is
     * sent and its callback subtracts one. openGameScreen leaves only when this is zero.
     */
    /**
     * A build is queued only while this is 0.
     */
    public int waitingFirestoreReply;
    /**
     * True while the switch is on; bar progress then means buildings to demolish.
     */
    public boolean destroyToggle;
    public HashMap<String, Integer> userBuildingsQueued = new HashMap<>();
    /** The cost of userBuildingsQueued, paid once setQueuedBuildings has stored them. */
    private int queuedGold, queuedWood, queuedIron;
    /**
     * Keyed by the building's string name, the same keys the stored percentages use.
     */
    /**
     * Keyed by building type name via toString().
     */
    public HashMap<String, Integer> userCurrentBuildingsQueued = new HashMap<>();

    /**
     * Null means no player data is loaded; onStart then leaves for the game screen.
     */
    PlayerAccount this_player;
    private ConnectivityManager.NetworkCallback networkCallback;
    private final String TAG = "Building Screen";

    /**
     * One seekbar per building row. b9 is the row capped by the guard house limit.
     */
    /**
     * Rows 1 to 13 are House, Farm, Mill, Mine, Vault, Training Camp, Warfare Arena, Magic Tower,
     * Guard House, Forge, Medical Center, Guard Tower and Stable. The percentage fields, add-all
     * buttons and info popups hard-code this order, and every checkGold, checkWood and checkIron
     * call passes the bars in it.
     */
    SeekBar b1queueSeekbar;
    SeekBar b2queueSeekbar;
    SeekBar b3queueSeekbar;
    SeekBar b4queueSeekbar;
    SeekBar b5queueSeekbar;
    SeekBar b6queueSeekbar;
    SeekBar b7queueSeekbar;
    SeekBar b8queueSeekbar;
    SeekBar b9queueSeekbar;
    SeekBar b10queueSeekbar;
    SeekBar b11queueSeekbar;
    SeekBar b12queueSeekbar;
    SeekBar b13queueSeekbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Losing the network sends the player to the login screen. Regaining it does nothing
        // beyond the default.
        networkCallback = new ConnectivityManager.NetworkCallback(){
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
            }
            @Override
            public void onLost(Network network) { // disconnected due to loss of connection
                super.onLost(network);
                openLoginActivity();
            }
        };
        registerNetworkCallback();
        // getSerializableExtra returns null when the intent has no "this_player" extra; the value
        // is passed on as it is.
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");

        // Instantiate the firestore variable and the user
        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Firestore path is <current round>/Kingdoms/<uid>. A signed-in user is required:
        // getCurrentUser() returns null when nobody is signed in, and getUid() then throws.
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());
        // Instantiate the scheduled executor (used for delayed calling)
        executor = new ScheduledThreadPoolExecutor(1);
        executor.setRemoveOnCancelPolicy(true);
        // scheduledFutures is static but replaced on every onCreate.
        scheduledFutures = new HashMap<>();

        // Sets the layout to the building screen
        setContentView(R.layout.activity_building);
        mGestureDetector = new GestureDetectorCompat(this, new BuildingsScreen.GestureListener());
        hideSystemUI();

        // Checks if the game is loaded correctly by checking certain variable conditions
        try{
            // When building data is not loaded, the player is sent back to the game screen. Any
            // exception in this block does the same.
            if (PlayerAccount.player_buildings_obj == null){
                prepForNewIntent();
                openGameScreen();
            }
            if (PlayerAccount.player_buildings_obj.player_buildings == null){
                prepForNewIntent();
                openGameScreen();
            }
            // Every owned building type starts with 0 added and 0% desired. The add-all buttons
            // and the percentage popup can then look each type up, since unboxing a missing
            // Integer or Float would throw.
            for (Map.Entry<TypeBuilding, Integer> entry : PlayerAccount.player_buildings_obj.player_buildings.entrySet()){
                queuedBuildingsAdded.put(entry.getKey(), 0);
                desiredPercentages.put(entry.getKey(), (float) 0);
            }
        } catch (Exception e){
            prepForNewIntent();
            openGameScreen();
        }

        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());
        checkPercentages();
        ImageView buttonGame = (ImageView) findViewById(R.id.button_game_screen);
        ImageView buttonBD = (ImageView) findViewById(R.id.buttonBuildDestroy);
        // pop up window to display desired percentages
        ImageView percentButton = (ImageView) findViewById(R.id.button_desired_percent);
        // Builds the percentage popup fresh on each tap. The watchers and buttons read the
        // popupView field, not a local, so they act on whichever percentage popup was opened last.
        percentButton.setOnClickListener(anchor -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            popupView = inflater.inflate(R.layout.popup_building_percentages, null);
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            EditText b1Percent = popupView.findViewById(R.id.b1Percent);
            EditText b2Percent = popupView.findViewById(R.id.b2Percent);
            EditText b3Percent = popupView.findViewById(R.id.b3Percent);
            EditText b4Percent = popupView.findViewById(R.id.b4Percent);
            EditText b5Percent = popupView.findViewById(R.id.b5Percent);
            EditText b6Percent = popupView.findViewById(R.id.b6Percent);
            EditText b7Percent = popupView.findViewById(R.id.b7Percent);
            EditText b8Percent = popupView.findViewById(R.id.b8Percent);
            EditText b9Percent = popupView.findViewById(R.id.b9Percent);
            EditText b10Percent = popupView.findViewById(R.id.b10Percent);
            EditText b11Percent = popupView.findViewById(R.id.b11Percent);
            EditText b12Percent = popupView.findViewById(R.id.b12Percent);
            EditText b13Percent = popupView.findViewById(R.id.b13Percent);
            TextView totalPercentText = popupView.findViewById(R.id.total_percent_text);
            // Fields start from desiredPercentages, so a value shows as text like "25.0". A
            // building type missing from that map shows as "null", because String.valueOf receives
            // a null Float.
            b1Percent.setText(String.valueOf(desiredPercentages.get(TypeBuilding.HOUSE)));
            b2Percent.setText(String.valueOf(desiredPercentages.get(TypeBuilding.FARM)));
            b3Percent.setText(String.valueOf(desiredPercentages.get(TypeBuilding.MILL)));
            b4Percent.setText(String.valueOf(desiredPercentages.get(TypeBuilding.MINE)));
            b5Percent.setText(String.valueOf(desiredPercentages.get(TypeBuilding.VAULT)));
            b6Percent.setText(String.valueOf(desiredPercentages.get(TypeBuilding.TRAINING_CAMP)));
            b7Percent.setText(String.valueOf(desiredPercentages.get(TypeBuilding.WARFARE_ARENA)));
            b8Percent.setText(String.valueOf(desiredPercentages.get(TypeBuilding.MAGIC_TOWER)));
            b9Percent.setText(String.valueOf(desiredPercentages.get(TypeBuilding.GUARD_HOUSE)));
            b10Percent.setText(String.valueOf(desiredPercentages.get(TypeBuilding.FORGE)));
            b11Percent.setText(String.valueOf(desiredPercentages.get(TypeBuilding.MEDICAL_CENTER)));
            b12Percent.setText(String.valueOf(desiredPercentages.get(TypeBuilding.GUARD_TOWER)));
            b13Percent.setText(String.valueOf(desiredPercentages.get(TypeBuilding.STABLE)));
            addTotalPercentage(popupView);
            // Each watcher ignores empty text, so clearing a field before typing raises no toast.
            // Text that Float.parseFloat accepts only refreshes the total through
            // addTotalPercentage; anything else shows a toast naming the building.
            // desiredPercentages is not changed by any watcher.
            b1Percent.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String textInput = s.toString();
                            if (!textInput.isEmpty()) {
                                try{
                                    float inputValue = Float.parseFloat(textInput);
                                    addTotalPercentage(popupView);
                                } catch (NumberFormatException e){
                                    Toast.makeText(BuildingsScreen.this, "Please enter number values only! (House)", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
            );
            b2Percent.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String textInput = s.toString();
                            if (!textInput.isEmpty()) {
                                try{
                                    float inputValue = Float.parseFloat(textInput);
                                    addTotalPercentage(popupView);
                                } catch (NumberFormatException e){
                                    Toast.makeText(BuildingsScreen.this, "Please enter number values only! (Farm)", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
            );
            b3Percent.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String textInput = s.toString();
                            if (!textInput.isEmpty()) {
                                try{
                                    float inputValue = Float.parseFloat(textInput);
                                    addTotalPercentage(popupView);
                                } catch (NumberFormatException e){
                                    Toast.makeText(BuildingsScreen.this, "Please enter number values only! (Mill)", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
            );
            b4Percent.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String textInput = s.toString();
                            if (!textInput.isEmpty()) {
                                try{
                                    float inputValue = Float.parseFloat(textInput);
                                    addTotalPercentage(popupView);
                                } catch (NumberFormatException e){
                                    Toast.makeText(BuildingsScreen.this, "Please enter number values only! (Mine)", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
            );
            b5Percent.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String textInput = s.toString();
                            if (!textInput.isEmpty()) {
                                try{
                                    float inputValue = Float.parseFloat(textInput);
                                    addTotalPercentage(popupView);
                                } catch (NumberFormatException e){
                                    Toast.makeText(BuildingsScreen.this, "Please enter number values only! (VAULT)", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
            );
            b6Percent.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String textInput = s.toString();
                            if (!textInput.isEmpty()) {
                                try{
                                    float inputValue = Float.parseFloat(textInput);
                                    addTotalPercentage(popupView);
                                } catch (NumberFormatException e){
                                    Toast.makeText(BuildingsScreen.this, "Please enter number values only! (Training Camp)", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
            );
            b7Percent.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String textInput = s.toString();
                            if (!textInput.isEmpty()) {
                                try{
                                    float inputValue = Float.parseFloat(textInput);
                                    addTotalPercentage(popupView);
                                } catch (NumberFormatException e){
                                    Toast.makeText(BuildingsScreen.this, "Please enter number values only! (Warfare Arena)", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
            );
            b8Percent.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String textInput = s.toString();
                            if (!textInput.isEmpty()) {
                                try{
                                    float inputValue = Float.parseFloat(textInput);
                                    addTotalPercentage(popupView);
                                } catch (NumberFormatException e){
                                    Toast.makeText(BuildingsScreen.this, "Please enter number values only! (Magic Tower)", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
            );
            b9Percent.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String textInput = s.toString();
                            if (!textInput.isEmpty()) {
                                try{
                                    float inputValue = Float.parseFloat(textInput);
                                    // The Guard House field accepts at most (1.5 + 0.1 × BARRACKS
                                    // level) × 10, truncated to an int. Example: level 0 gives 15,
                                    // level 3 gives 18.000000000000004 and so 18, level 5 gives
                                    // 20.
                                    int maxAllowed = (int) ((1.5 + (0.1 * PlayerAccount.player_technology_obj.player_technology.get(TypeTechnology.BARRACKS))) * 10);
                                    if (inputValue > maxAllowed){
                                        // The watcher is detached while the text is replaced with
                                        // the cap; otherwise setText would re-enter
                                        // afterTextChanged from inside itself. The cursor is then
                                        // moved to the end so typing continues after the clamped
                                        // value.
                                        b9Percent.removeTextChangedListener(this);
                                        b9Percent.setText(String.valueOf(maxAllowed));
                                        b9Percent.setSelection(b9Percent.getText().length());
                                        b9Percent.addTextChangedListener(this);
                                    }
                                    addTotalPercentage(popupView);
                                } catch (NumberFormatException e){
                                    Toast.makeText(BuildingsScreen.this, "Please enter number values only! (Guard House)", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
            );
            b10Percent.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String textInput = s.toString();
                            if (!textInput.isEmpty()) {
                                try{
                                    float inputValue = Float.parseFloat(textInput);
                                    addTotalPercentage(popupView);
                                } catch (NumberFormatException e){
                                    Toast.makeText(BuildingsScreen.this, "Please enter number values only! (Forge)", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
            );
            b11Percent.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String textInput = s.toString();
                            if (!textInput.isEmpty()) {
                                try{
                                    float inputValue = Float.parseFloat(textInput);
                                    addTotalPercentage(popupView);
                                } catch (NumberFormatException e){
                                    Toast.makeText(BuildingsScreen.this, "Please enter number values only! (Medical Center)", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
            );
            b12Percent.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String textInput = s.toString();
                            if (!textInput.isEmpty()) {
                                try{
                                    float inputValue = Float.parseFloat(textInput);
                                    addTotalPercentage(popupView);
                                } catch (NumberFormatException e){
                                    Toast.makeText(BuildingsScreen.this, "Please enter number values only! (Guard Tower)", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
            );
            b13Percent.addTextChangedListener(
                    new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String textInput = s.toString();
                            if (!textInput.isEmpty()) {
                                try{
                                    float inputValue = Float.parseFloat(textInput);
                                    addTotalPercentage(popupView);
                                } catch (NumberFormatException e){
                                    Toast.makeText(BuildingsScreen.this, "Please enter number values only! (Stable)", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
            );
            // Only the update button passes the popup to updateDesiredPercentages; typing alone
            // changes nothing stored.
            ImageView updateButton = popupView.findViewById(R.id.buttonPercentages);
            updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateDesiredPercentages(popupView);
                }
            });
            ImageView clearPercents = popupView.findViewById(R.id.clearPercentages);
            clearPercents.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearPercentages(popupView);
                }
            });
            // The popup is anchored to the top of the window.
            popupWindow.showAtLocation(anchor, Gravity.TOP,0,0);
        });

        // creating the seekbars for each building
        b1queueSeekbar = findViewById(R.id.b1queueSeekbar);
        b2queueSeekbar = findViewById(R.id.b2queueSeekbar);
        b3queueSeekbar = findViewById(R.id.b3queueSeekbar);
        b4queueSeekbar = findViewById(R.id.b4queueSeekbar);
        b5queueSeekbar = findViewById(R.id.b5queueSeekbar);
        b6queueSeekbar = findViewById(R.id.b6queueSeekbar);
        b7queueSeekbar = findViewById(R.id.b7queueSeekbar);
        b8queueSeekbar = findViewById(R.id.b8queueSeekbar);
        b9queueSeekbar = findViewById(R.id.b9queueSeekbar);
        b10queueSeekbar = findViewById(R.id.b10queueSeekbar);
        b11queueSeekbar = findViewById(R.id.b11queueSeekbar);
        b12queueSeekbar = findViewById(R.id.b12queueSeekbar);
        b13queueSeekbar = findViewById(R.id.b13queueSeekbar);
        TextView b1QueueCount = findViewById(R.id.b1QueueCount);
        TextView b2QueueCount = findViewById(R.id.b2QueueCount);
        TextView b3QueueCount = findViewById(R.id.b3QueueCount);
        TextView b4QueueCount = findViewById(R.id.b4QueueCount);
        TextView b5QueueCount = findViewById(R.id.b5QueueCount);
        TextView b6QueueCount = findViewById(R.id.b6QueueCount);
        TextView b7QueueCount = findViewById(R.id.b7QueueCount);
        TextView b8QueueCount = findViewById(R.id.b8QueueCount);
        TextView b9QueueCount = findViewById(R.id.b9QueueCount);
        TextView b10QueueCount = findViewById(R.id.b10QueueCount);
        TextView b11QueueCount = findViewById(R.id.b11QueueCount);
        TextView b12QueueCount = findViewById(R.id.b12QueueCount);
        TextView b13QueueCount = findViewById(R.id.b13QueueCount);
        ImageView b1AddAll = findViewById(R.id.addall_1);
        ImageView b2AddAll = findViewById(R.id.addall_2);
        ImageView b3AddAll = findViewById(R.id.addall_3);
        ImageView b4AddAll = findViewById(R.id.addall_4);
        ImageView b5AddAll = findViewById(R.id.addall_5);
        ImageView b6AddAll = findViewById(R.id.addall_6);
        ImageView b7AddAll = findViewById(R.id.addall_7);
        ImageView b8AddAll = findViewById(R.id.addall_8);
        ImageView b9AddAll = findViewById(R.id.addall_9);
        ImageView b10AddAll = findViewById(R.id.addall_10);
        ImageView b11AddAll = findViewById(R.id.addall_11);
        ImageView b12AddAll = findViewById(R.id.addall_12);
        ImageView b13AddAll = findViewById(R.id.addall_13);

        // the text views of the top button bar
        TextView castleText = findViewById(R.id.textview_castles);
        TextView landText = findViewById(R.id.textview_land);
        TextView populationText = findViewById(R.id.textview_population);
        TextView strengthText = findViewById(R.id.textview_kingdom_strength);
        TextView goldText = findViewById(R.id.player_gold);
        TextView woodText = findViewById(R.id.player_wood);
        TextView ironText = findViewById(R.id.player_iron);
        TextView foodText = findViewById(R.id.player_food);

        // the text views of the list of buildings
        TextView building1Text = findViewById(R.id.building1);
        TextView building2Text = findViewById(R.id.building2);
        TextView building3Text = findViewById(R.id.building3);
        TextView building4Text = findViewById(R.id.building4);
        TextView building5Text = findViewById(R.id.building5);
        TextView building6Text = findViewById(R.id.building6);
        TextView building7Text = findViewById(R.id.building7);
        TextView building8Text = findViewById(R.id.building8);
        TextView building9Text = findViewById(R.id.building9);
        TextView building10Text = findViewById(R.id.building10);
        TextView building11Text = findViewById(R.id.building11);
        TextView building12Text = findViewById(R.id.building12);
        TextView building13Text = findViewById(R.id.building13);
        // toggle for setting up the building/destroy page
        SwitchCompat toggle;
        toggle = findViewById(R.id.destroySwitch);
        destroyToggle = false;

        // the list imageview button
        ImageView listQueuedButton = findViewById(R.id.queuedObject_button);
        listQueuedButton.setOnClickListener(anchor -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View queuedBuildingsView = inflater.inflate(R.layout.queued_buildings_popup, null);
            popupWindow = new PopupWindow(queuedBuildingsView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            // Show the popup window
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            // Merges the reports of every QueuedBuildingController into one map keyed by
            // completion time in epoch seconds. The TreeMap lists rows in ascending time. Entries
            // sharing a time are merged, and counts for the same building name are added. Example:
            // {1000:{HOUSE:3}} and {1000:{HOUSE:2, FARM:1}} become {1000:{HOUSE:5, FARM:1}}.
            TreeMap<Long, HashMap<String, Integer>> combined_map = new TreeMap<>();
            for (Map.Entry<String, QueuedBuildingController> MapElement : queuedBuildings.entrySet()){
                for (Map.Entry<Long, HashMap<String, Integer>> InnerMapElement : MapElement.getValue().getQueuedReport().entrySet()){
                    HashMap<String, Integer> new_map = InnerMapElement.getValue();
                    if (!combined_map.containsKey(InnerMapElement.getKey())){
                        // The first map for a time is copied, so the sums below change only the
                        // combined map and never a controller's own report.
                        combined_map.put(InnerMapElement.getKey(), new HashMap<>(new_map));
                        continue; // If key is not present put it in the combined map
                    }
                    new_map = combined_map.get(InnerMapElement.getKey());
                    for (Map.Entry<String, Integer> building : InnerMapElement.getValue().entrySet()){
                        if (!new_map.containsKey(building.getKey())){
                            new_map.put(building.getKey(), building.getValue());
                            continue;
                        } // If building type is not present, put it in the new map
                        int queuedBuilding = new_map.get(building.getKey());
                        int addedBuilding = building.getValue();
                        new_map.put(building.getKey(), queuedBuilding + addedBuilding);
                    }
                }
            }
            TextView listBuildingQueued = queuedBuildingsView.findViewById(R.id.buildingNameQueued);
            TextView listTimeQueued = queuedBuildingsView.findViewById(R.id.timeCompletedQueued);
            // With nothing queued, both text views keep the text from the layout.
            if (!combined_map.isEmpty()) {
                String listBuildings = "";
                String listTime = "";
                for (Map.Entry<Long,HashMap<String, Integer>> MapElement : combined_map.entrySet()) {
                    String time;
                    // Times already past print "Ready for collection" instead of a date. A time
                    // equal to the current second still prints as a date.
                    if (MapElement.getKey() < Timestamp.now().getSeconds()) {
                        time = "Ready for collection";
                    } else {
                        time = StringController.epochToString(MapElement.getKey());
                    }
                    // One time line is appended for every building line, so the two text columns
                    // stay aligned row by row.
                    for (Map.Entry<String, Integer> InnerMapElement : MapElement.getValue().entrySet()) {
                        listBuildings = listBuildings + StringController.titleStyleCapitals(InnerMapElement.getKey()) + ": " + InnerMapElement.getValue() + "\n";
                        listTime += time + "\n";
                    }
                }
                listBuildingQueued.setText(listBuildings);
                listTimeQueued.setText(listTime);
            }
            // Any touch on the popup's background closes it.
            queuedBuildingsView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });

        // If updatePossibleBuildings throws, for example before its data is available, it is
        // retried on a 3 second schedule instead of failing the screen.
        try {
            updatePossibleBuildings();
        } catch (Exception e){
            new updatePossibleBuildingsDelayed();
        }

        // setting up the seek bar dynamic text
        b1queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used.
            }
            // Updates the count and totals as the bar moves. In demolish mode, wood and iron show
            // a quarter of the cost with integer division (13 wood shows 3), and gold and space
            // show "-". In build mode the full costs are shown, and space is
            // getMaxNumberBuildings() minus built, numberQueued and all bars, floored at 0.
            // Example: 500 - 450 - 20 - 25 = 5, and with 40 selected it shows 0.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressString = String.valueOf(progress);
                b1QueueCount.setText(progressString);
                TextView goldReqText = findViewById(R.id.goldReqBuildings);
                TextView woodReqText = findViewById(R.id.woodReqBuildings);
                TextView ironReqText = findViewById(R.id.ironReqBuildings);
                TextView spaceRemainingText = findViewById(R.id.spaceRemaining);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                if (destroyToggle){
                    int woodReduced = checkWood(progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    int ironReduced = checkIron(progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    woodReqText.setText(String.valueOf(woodReduced));
                    ironReqText.setText(String.valueOf(ironReduced));
                    goldReqText.setText("-");
                    spaceRemainingText.setText("-");
                }else{
                    goldReqText.setText(String.valueOf(checkGold(progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    woodReqText.setText(String.valueOf(checkWood(progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    ironReqText.setText(String.valueOf(checkIron(progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - progress - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;
                    if (max_space < 0){
                        max_space = 0;
                    }
                    spaceRemainingText.setText(String.valueOf(max_space));
                }
            }

            // Sets this bar's maximum when a drag begins, so the thumb cannot pass what the player
            // may add or remove. The row's building type is read back from its label text, so the
            // label must be a name FirebaseController.getTypeBuilding maps to a TypeBuilding.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                TypeBuilding building = FirebaseController.getTypeBuilding(StringController.replaceNewLine(building1Text.getText().toString()));
                // In demolish mode the bar can reach the number of this building the player owns,
                // and nothing else limits it.
                if (destroyToggle){
                    int building_number = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                    b1queueSeekbar.setMax(building_number);
                } else {
                    int b1progress = b1queueSeekbar.getProgress();
                    int b2progress = b2queueSeekbar.getProgress();
                    int b3progress = b3queueSeekbar.getProgress();
                    int b4progress = b4queueSeekbar.getProgress();
                    int b5progress = b5queueSeekbar.getProgress();
                    int b6progress = b6queueSeekbar.getProgress();
                    int b7progress = b7queueSeekbar.getProgress();
                    int b8progress = b8queueSeekbar.getProgress();
                    int b9progress = b9queueSeekbar.getProgress();
                    int b10progress = b10queueSeekbar.getProgress();
                    int b11progress = b11queueSeekbar.getProgress();
                    int b12progress = b12queueSeekbar.getProgress();
                    int b13progress = b13queueSeekbar.getProgress();

                    // Free space leaves out this bar's own progress, because this is the bar being
                    // resized. Example: max 500, built 450, numberQueued 20 and 10 on the other
                    // bars leaves room for 20.
                    long space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;

                    // The on-screen gold total is read back here, so it must hold a plain integer.
                    // parseLong throws on anything else, such as the "-" shown in demolish mode.
                    long gold = Long.parseLong(((TextView) findViewById(R.id.goldReqBuildings)).getText().toString());
                    // Taking this bar's own share out of the total leaves what the other bars
                    // spend. The rest of the player's gold is what this bar can still use.
                    // Example: 1000 gold, total 400, this bar at 3 × 50 gives 1000 - (400 - 150) =
                    // 750.
                    long gold_unused = PlayerAccount.player_resources_obj.player_gold - (gold - (long) b1progress * DataBuilding.getGoldCost(building));
                    // The division is done in double, so a zero cost gives Infinity or NaN instead
                    // of throwing. The cost check on the next line keeps such a value from
                    // clamping. Example: 750 / 50 floors to 15.
                    int gold_possible = (int) Math.floor(gold_unused * 1.0 / DataBuilding.getGoldCost(building));
                    // A building that costs no gold is never limited by gold. Only a tighter limit
                    // replaces space, so the final maximum is the smallest of room, gold, wood and
                    // iron. In the example, room 20 and gold 15 give 15.
                    if (gold_possible < space && DataBuilding.getGoldCost(building) > 0){
                        space = gold_possible;
                    }
                    long wood = Long.parseLong(((TextView) findViewById(R.id.woodReqBuildings)).getText().toString());
                    long wood_unused = PlayerAccount.player_resources_obj.player_wood - (wood - (long) b1progress * DataBuilding.getWoodCost(building));
                    int wood_possible = (int) Math.floor(wood_unused * 1.0 / DataBuilding.getWoodCost(building));
                    if (wood_possible < space && DataBuilding.getWoodCost(building) > 0){
                        space = wood_possible;
                    }
                    long iron = Long.parseLong(((TextView) findViewById(R.id.ironReqBuildings)).getText().toString());
                    long iron_unused = PlayerAccount.player_resources_obj.player_iron - (iron - (long) b1progress * DataBuilding.getIronCost(building));
                    int iron_possible = (int) Math.floor(iron_unused * 1.0 / DataBuilding.getIronCost(building));
                    if (iron_possible < space && DataBuilding.getIronCost(building) > 0){
                        space = iron_possible;
                    }
                    b1queueSeekbar.setMax((int) space);
                }
            }
        });
        // setting up the seek bar dynamic text
        b2queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used.
            }
            // Same totals as the House row, with this bar's progress in the second (Farm)
            // position.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressString = String.valueOf(progress);
                b2QueueCount.setText(progressString);
                TextView goldReqText = findViewById(R.id.goldReqBuildings);
                TextView woodReqText = findViewById(R.id.woodReqBuildings);
                TextView ironReqText = findViewById(R.id.ironReqBuildings);
                TextView spaceRemainingText = findViewById(R.id.spaceRemaining);
                int b1progress = b1queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                if (destroyToggle){
                    int woodReduced = checkWood(b1progress, progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    int ironReduced = checkIron(b1progress, progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    woodReqText.setText(String.valueOf(woodReduced));
                    ironReqText.setText(String.valueOf(ironReduced));
                    goldReqText.setText("-");
                    spaceRemainingText.setText("-");
                }else{
                    goldReqText.setText(String.valueOf(checkGold(b1progress, progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    woodReqText.setText(String.valueOf(checkWood(b1progress, progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    ironReqText.setText(String.valueOf(checkIron(b1progress, progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;
                    if (max_space < 0){
                        max_space = 0;
                    }
                    spaceRemainingText.setText(String.valueOf(max_space));
                }
            }

            // Same limits as the House row: the owned count in demolish mode; otherwise free space
            // without this bar, clamped by the gold, wood and iron the other bars leave.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                TypeBuilding building = FirebaseController.getTypeBuilding(StringController.replaceNewLine(building2Text.getText().toString()));
                if (destroyToggle){
                    int building_number = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                    b2queueSeekbar.setMax(building_number);
                } else {
                    int b1progress = b1queueSeekbar.getProgress();
                    int b2progress = b2queueSeekbar.getProgress();
                    int b3progress = b3queueSeekbar.getProgress();
                    int b4progress = b4queueSeekbar.getProgress();
                    int b5progress = b5queueSeekbar.getProgress();
                    int b6progress = b6queueSeekbar.getProgress();
                    int b7progress = b7queueSeekbar.getProgress();
                    int b8progress = b8queueSeekbar.getProgress();
                    int b9progress = b9queueSeekbar.getProgress();
                    int b10progress = b10queueSeekbar.getProgress();
                    int b11progress = b11queueSeekbar.getProgress();
                    int b12progress = b12queueSeekbar.getProgress();
                    int b13progress = b13queueSeekbar.getProgress();

                    // b2progress is left out, since this bar is being resized.
                    long space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;

                    long gold = Long.parseLong(((TextView) findViewById(R.id.goldReqBuildings)).getText().toString());
                    long gold_unused = PlayerAccount.player_resources_obj.player_gold - (gold - (long) b2progress * DataBuilding.getGoldCost(building));
                    int gold_possible = (int) Math.floor(gold_unused * 1.0 / DataBuilding.getGoldCost(building));
                    if (gold_possible < space && DataBuilding.getGoldCost(building) > 0){
                        space = gold_possible;
                    }
                    long wood = Long.parseLong(((TextView) findViewById(R.id.woodReqBuildings)).getText().toString());
                    long wood_unused = PlayerAccount.player_resources_obj.player_wood - (wood - (long) b2progress * DataBuilding.getWoodCost(building));
                    int wood_possible = (int) Math.floor(wood_unused * 1.0 / DataBuilding.getWoodCost(building));
                    if (wood_possible < space && DataBuilding.getWoodCost(building) > 0){
                        space = wood_possible;
                    }
                    long iron = Long.parseLong(((TextView) findViewById(R.id.ironReqBuildings)).getText().toString());
                    long iron_unused = PlayerAccount.player_resources_obj.player_iron - (iron - (long) b2progress * DataBuilding.getIronCost(building));
                    int iron_possible = (int) Math.floor(iron_unused * 1.0 / DataBuilding.getIronCost(building));
                    if (iron_possible < space && DataBuilding.getIronCost(building) > 0){
                        space = iron_possible;
                    }
                    b2queueSeekbar.setMax((int) space);
                }
            }
        });
        // setting up the seek bar dynamic text
        b3queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used.
            }
            // Same totals as the House row, with this bar's progress in the Mill position.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressString = String.valueOf(progress);
                b3QueueCount.setText(progressString);
                TextView goldReqText = findViewById(R.id.goldReqBuildings);
                TextView woodReqText = findViewById(R.id.woodReqBuildings);
                TextView ironReqText = findViewById(R.id.ironReqBuildings);
                TextView spaceRemainingText = findViewById(R.id.spaceRemaining);
                int b2progress = b2queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                if (destroyToggle){
                    int woodReduced = checkWood(b1progress, b2progress, progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    int ironReduced = checkIron(b1progress, b2progress, progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    woodReqText.setText(String.valueOf(woodReduced));
                    ironReqText.setText(String.valueOf(ironReduced));
                    goldReqText.setText("-");
                    spaceRemainingText.setText("-");
                }else{
                    goldReqText.setText(String.valueOf(checkGold(b1progress, b2progress, progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    woodReqText.setText(String.valueOf(checkWood(b1progress, b2progress, progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    ironReqText.setText(String.valueOf(checkIron(b1progress, b2progress, progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;
                    if (max_space < 0){
                        max_space = 0;
                    }
                    spaceRemainingText.setText(String.valueOf(max_space));
                }
            }

            // Same limits as the House row, applied to the Mill bar.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                TypeBuilding building = FirebaseController.getTypeBuilding(StringController.replaceNewLine(building3Text.getText().toString()));
                if (destroyToggle){
                    int building_number = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                    b3queueSeekbar.setMax(building_number);
                } else {
                    int b1progress = b1queueSeekbar.getProgress();
                    int b2progress = b2queueSeekbar.getProgress();
                    int b3progress = b3queueSeekbar.getProgress();
                    int b4progress = b4queueSeekbar.getProgress();
                    int b5progress = b5queueSeekbar.getProgress();
                    int b6progress = b6queueSeekbar.getProgress();
                    int b7progress = b7queueSeekbar.getProgress();
                    int b8progress = b8queueSeekbar.getProgress();
                    int b9progress = b9queueSeekbar.getProgress();
                    int b10progress = b10queueSeekbar.getProgress();
                    int b11progress = b11queueSeekbar.getProgress();
                    int b12progress = b12queueSeekbar.getProgress();
                    int b13progress = b13queueSeekbar.getProgress();


                    // b3progress is left out, since this bar is being resized.
                    long space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;

                    long gold = Long.parseLong(((TextView) findViewById(R.id.goldReqBuildings)).getText().toString());
                    long gold_unused = PlayerAccount.player_resources_obj.player_gold - (gold - (long) b3progress * DataBuilding.getGoldCost(building));
                    int gold_possible = (int) Math.floor(gold_unused * 1.0 / DataBuilding.getGoldCost(building));
                    if (gold_possible < space && DataBuilding.getGoldCost(building) > 0){
                        space = gold_possible;
                    }
                    long wood = Long.parseLong(((TextView) findViewById(R.id.woodReqBuildings)).getText().toString());
                    long wood_unused = PlayerAccount.player_resources_obj.player_wood - (wood - (long) b3progress * DataBuilding.getWoodCost(building));
                    int wood_possible = (int) Math.floor(wood_unused * 1.0 / DataBuilding.getWoodCost(building));
                    if (wood_possible < space && DataBuilding.getWoodCost(building) > 0){
                        space = wood_possible;
                    }
                    long iron = Long.parseLong(((TextView) findViewById(R.id.ironReqBuildings)).getText().toString());
                    long iron_unused = PlayerAccount.player_resources_obj.player_iron - (iron - (long) b3progress * DataBuilding.getIronCost(building));
                    int iron_possible = (int) Math.floor(iron_unused * 1.0 / DataBuilding.getIronCost(building));
                    if (iron_possible < space && DataBuilding.getIronCost(building) > 0){
                        space = iron_possible;
                    }
                    b3queueSeekbar.setMax((int) space);
                }
            }
        });
        // setting up the seek bar dynamic text
        b4queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used.
            }
            // Same totals as the House row, with this bar's progress in the Mine position.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressString = String.valueOf(progress);
                b4QueueCount.setText(progressString);
                TextView goldReqText = findViewById(R.id.goldReqBuildings);
                TextView woodReqText = findViewById(R.id.woodReqBuildings);
                TextView ironReqText = findViewById(R.id.ironReqBuildings);
                TextView spaceRemainingText = findViewById(R.id.spaceRemaining);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                if (destroyToggle){
                    int woodReduced = checkWood(b1progress, b2progress, b3progress, progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    int ironReduced = checkIron(b1progress, b2progress, b3progress, progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    woodReqText.setText(String.valueOf(woodReduced));
                    ironReqText.setText(String.valueOf(ironReduced));
                    goldReqText.setText("-");
                    spaceRemainingText.setText("-");
                }else{
                    goldReqText.setText(String.valueOf(checkGold(b1progress, b2progress, b3progress, progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    woodReqText.setText(String.valueOf(checkWood(b1progress, b2progress, b3progress, progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    ironReqText.setText(String.valueOf(checkIron(b1progress, b2progress, b3progress, progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;
                    if (max_space < 0){
                        max_space = 0;
                    }
                    spaceRemainingText.setText(String.valueOf(max_space));
                }
            }

            // Same limits as the House row, applied to the Mine bar.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                TypeBuilding building = FirebaseController.getTypeBuilding(StringController.replaceNewLine(building4Text.getText().toString()));
                if (destroyToggle){
                    int building_number = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                    b4queueSeekbar.setMax(building_number);
                } else {
                    int b1progress = b1queueSeekbar.getProgress();
                    int b2progress = b2queueSeekbar.getProgress();
                    int b3progress = b3queueSeekbar.getProgress();
                    int b4progress = b4queueSeekbar.getProgress();
                    int b5progress = b5queueSeekbar.getProgress();
                    int b6progress = b6queueSeekbar.getProgress();
                    int b7progress = b7queueSeekbar.getProgress();
                    int b8progress = b8queueSeekbar.getProgress();
                    int b9progress = b9queueSeekbar.getProgress();
                    int b10progress = b10queueSeekbar.getProgress();
                    int b11progress = b11queueSeekbar.getProgress();
                    int b12progress = b12queueSeekbar.getProgress();
                    int b13progress = b13queueSeekbar.getProgress();

                    // b4progress is left out, since this bar is being resized.
                    long space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;

                    long gold = Long.parseLong(((TextView) findViewById(R.id.goldReqBuildings)).getText().toString());
                    long gold_unused = PlayerAccount.player_resources_obj.player_gold - (gold - (long) b4progress * DataBuilding.getGoldCost(building));
                    int gold_possible = (int) Math.floor(gold_unused * 1.0 / DataBuilding.getGoldCost(building));
                    if (gold_possible < space && DataBuilding.getGoldCost(building) > 0){
                        space = gold_possible;
                    }
                    long wood = Long.parseLong(((TextView) findViewById(R.id.woodReqBuildings)).getText().toString());
                    long wood_unused = PlayerAccount.player_resources_obj.player_wood - (wood - (long) b4progress * DataBuilding.getWoodCost(building));
                    int wood_possible = (int) Math.floor(wood_unused * 1.0 / DataBuilding.getWoodCost(building));
                    if (wood_possible < space && DataBuilding.getWoodCost(building) > 0){
                        space = wood_possible;
                    }
                    long iron = Long.parseLong(((TextView) findViewById(R.id.ironReqBuildings)).getText().toString());
                    long iron_unused = PlayerAccount.player_resources_obj.player_iron - (iron - (long) b4progress * DataBuilding.getIronCost(building));
                    int iron_possible = (int) Math.floor(iron_unused * 1.0 / DataBuilding.getIronCost(building));
                    if (iron_possible < space && DataBuilding.getIronCost(building) > 0){
                        space = iron_possible;
                    }
                    b4queueSeekbar.setMax((int) space);
                }
            }
        });
        // setting up the seek bar dynamic text
        b5queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used.
            }
            // Same totals as the House row, with this bar's progress in the Vault position.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressString = String.valueOf(progress);
                b5QueueCount.setText(progressString);
                TextView goldReqText = findViewById(R.id.goldReqBuildings);
                TextView woodReqText = findViewById(R.id.woodReqBuildings);
                TextView ironReqText = findViewById(R.id.ironReqBuildings);
                TextView spaceRemainingText = findViewById(R.id.spaceRemaining);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                if (destroyToggle){
                    int woodReduced = checkWood(b1progress, b2progress, b3progress, b4progress, progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    int ironReduced = checkIron(b1progress, b2progress, b3progress, b4progress, progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    woodReqText.setText(String.valueOf(woodReduced));
                    ironReqText.setText(String.valueOf(ironReduced));
                    goldReqText.setText("-");
                    spaceRemainingText.setText("-");
                }else{
                    goldReqText.setText(String.valueOf(checkGold(b1progress, b2progress, b3progress, b4progress, progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    woodReqText.setText(String.valueOf(checkWood(b1progress, b2progress, b3progress, b4progress, progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    ironReqText.setText(String.valueOf(checkIron(b1progress, b2progress, b3progress, b4progress, progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;
                    if (max_space < 0){
                        max_space = 0;
                    }
                    spaceRemainingText.setText(String.valueOf(max_space));
                }
            }

            // Same limits as the House row, applied to the Vault bar.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                TypeBuilding building = FirebaseController.getTypeBuilding(StringController.replaceNewLine(building5Text.getText().toString()));
                if (destroyToggle){
                    int building_number = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                    b5queueSeekbar.setMax(building_number);
                } else {
                    int b1progress = b1queueSeekbar.getProgress();
                    int b2progress = b2queueSeekbar.getProgress();
                    int b3progress = b3queueSeekbar.getProgress();
                    int b4progress = b4queueSeekbar.getProgress();
                    int b5progress = b5queueSeekbar.getProgress();
                    int b6progress = b6queueSeekbar.getProgress();
                    int b7progress = b7queueSeekbar.getProgress();
                    int b8progress = b8queueSeekbar.getProgress();
                    int b9progress = b9queueSeekbar.getProgress();
                    int b10progress = b10queueSeekbar.getProgress();
                    int b11progress = b11queueSeekbar.getProgress();
                    int b12progress = b12queueSeekbar.getProgress();
                    int b13progress = b13queueSeekbar.getProgress();

                    // b5progress is left out, since this bar is being resized.
                    long space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;

                    long gold = Long.parseLong(((TextView) findViewById(R.id.goldReqBuildings)).getText().toString());
                    long gold_unused = PlayerAccount.player_resources_obj.player_gold - (gold - (long) b5progress * DataBuilding.getGoldCost(building));
                    int gold_possible = (int) Math.floor(gold_unused * 1.0 / DataBuilding.getGoldCost(building));
                    if (gold_possible < space && DataBuilding.getGoldCost(building) > 0){
                        space = gold_possible;
                    }
                    long wood = Long.parseLong(((TextView) findViewById(R.id.woodReqBuildings)).getText().toString());
                    long wood_unused = PlayerAccount.player_resources_obj.player_wood - (wood - (long) b5progress * DataBuilding.getWoodCost(building));
                    int wood_possible = (int) Math.floor(wood_unused * 1.0 / DataBuilding.getWoodCost(building));
                    if (wood_possible < space && DataBuilding.getWoodCost(building) > 0){
                        space = wood_possible;
                    }
                    long iron = Long.parseLong(((TextView) findViewById(R.id.ironReqBuildings)).getText().toString());
                    long iron_unused = PlayerAccount.player_resources_obj.player_iron - (iron - (long) b5progress * DataBuilding.getIronCost(building));
                    int iron_possible = (int) Math.floor(iron_unused * 1.0 / DataBuilding.getIronCost(building));
                    if (iron_possible < space && DataBuilding.getIronCost(building) > 0){
                        space = iron_possible;
                    }
                    b5queueSeekbar.setMax((int) space);
                }
            }
        });
        // setting up the seek bar dynamic text
        b6queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used.
            }
            // Same totals as the House row, with this bar's progress in the Training Camp
            // position.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressString = String.valueOf(progress);
                b6QueueCount.setText(progressString);
                TextView goldReqText = findViewById(R.id.goldReqBuildings);
                TextView woodReqText = findViewById(R.id.woodReqBuildings);
                TextView ironReqText = findViewById(R.id.ironReqBuildings);
                TextView spaceRemainingText = findViewById(R.id.spaceRemaining);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                if (destroyToggle){
                    int woodReduced = checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    int ironReduced = checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    woodReqText.setText(String.valueOf(woodReduced));
                    ironReqText.setText(String.valueOf(ironReduced));
                    goldReqText.setText("-");
                    spaceRemainingText.setText("-");
                }else{
                    goldReqText.setText(String.valueOf(checkGold(b1progress, b2progress, b3progress, b4progress, b5progress, progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    woodReqText.setText(String.valueOf(checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    ironReqText.setText(String.valueOf(checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - progress - b7progress - b8progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;
                    if (max_space < 0){
                        max_space = 0;
                    }
                    spaceRemainingText.setText(String.valueOf(max_space));
                }
            }

            // Same limits as the House row, applied to the Training Camp bar.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                TypeBuilding building = FirebaseController.getTypeBuilding(StringController.replaceNewLine(building6Text.getText().toString()));
                if (destroyToggle){
                    int building_number = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                    b6queueSeekbar.setMax(building_number);
                } else {
                    int b1progress = b1queueSeekbar.getProgress();
                    int b2progress = b2queueSeekbar.getProgress();
                    int b3progress = b3queueSeekbar.getProgress();
                    int b4progress = b4queueSeekbar.getProgress();
                    int b5progress = b5queueSeekbar.getProgress();
                    int b6progress = b6queueSeekbar.getProgress();
                    int b7progress = b7queueSeekbar.getProgress();
                    int b8progress = b8queueSeekbar.getProgress();
                    int b9progress = b9queueSeekbar.getProgress();
                    int b10progress = b10queueSeekbar.getProgress();
                    int b11progress = b11queueSeekbar.getProgress();
                    int b12progress = b12queueSeekbar.getProgress();
                    int b13progress = b13queueSeekbar.getProgress();

                    // b6progress is left out, since this bar is being resized.
                    long space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - b7progress - b8progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;

                    long gold = Long.parseLong(((TextView) findViewById(R.id.goldReqBuildings)).getText().toString());
                    long gold_unused = PlayerAccount.player_resources_obj.player_gold - (gold - (long) b6progress * DataBuilding.getGoldCost(building));
                    int gold_possible = (int) Math.floor(gold_unused * 1.0 / DataBuilding.getGoldCost(building));
                    if (gold_possible < space && DataBuilding.getGoldCost(building) > 0){
                        space = gold_possible;
                    }
                    long wood = Long.parseLong(((TextView) findViewById(R.id.woodReqBuildings)).getText().toString());
                    long wood_unused = PlayerAccount.player_resources_obj.player_wood - (wood - (long) b6progress * DataBuilding.getWoodCost(building));
                    int wood_possible = (int) Math.floor(wood_unused * 1.0 / DataBuilding.getWoodCost(building));
                    if (wood_possible < space && DataBuilding.getWoodCost(building) > 0){
                        space = wood_possible;
                    }
                    long iron = Long.parseLong(((TextView) findViewById(R.id.ironReqBuildings)).getText().toString());
                    long iron_unused = PlayerAccount.player_resources_obj.player_iron - (iron - (long) b6progress * DataBuilding.getIronCost(building));
                    int iron_possible = (int) Math.floor(iron_unused * 1.0 / DataBuilding.getIronCost(building));
                    if (iron_possible < space && DataBuilding.getIronCost(building) > 0){
                        space = iron_possible;
                    }
                    b6queueSeekbar.setMax((int) space);
                }
            }
        });
        // setting up the seek bar dynamic text
        b7queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used.
            }
            // Same totals as the House row, with this bar's progress in the Warfare Arena
            // position.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressString = String.valueOf(progress);
                b7QueueCount.setText(progressString);
                TextView goldReqText = findViewById(R.id.goldReqBuildings);
                TextView woodReqText = findViewById(R.id.woodReqBuildings);
                TextView ironReqText = findViewById(R.id.ironReqBuildings);
                TextView spaceRemainingText = findViewById(R.id.spaceRemaining);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                if (destroyToggle){
                    int woodReduced = checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    int ironReduced = checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    woodReqText.setText(String.valueOf(woodReduced));
                    ironReqText.setText(String.valueOf(ironReduced));
                    goldReqText.setText("-");
                    spaceRemainingText.setText("-");
                }else{
                    goldReqText.setText(String.valueOf(checkGold(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    woodReqText.setText(String.valueOf(checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    ironReqText.setText(String.valueOf(checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - b6progress - progress - b8progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;
                    if (max_space < 0){
                        max_space = 0;
                    }
                    spaceRemainingText.setText(String.valueOf(max_space));
                }
            }

            // Same limits as the House row, applied to the Warfare Arena bar.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                TypeBuilding building = FirebaseController.getTypeBuilding(StringController.replaceNewLine(building7Text.getText().toString()));
                if (destroyToggle){
                    int building_number = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                    b7queueSeekbar.setMax(building_number);
                } else {
                    int b1progress = b1queueSeekbar.getProgress();
                    int b2progress = b2queueSeekbar.getProgress();
                    int b3progress = b3queueSeekbar.getProgress();
                    int b4progress = b4queueSeekbar.getProgress();
                    int b5progress = b5queueSeekbar.getProgress();
                    int b6progress = b6queueSeekbar.getProgress();
                    int b7progress = b7queueSeekbar.getProgress();
                    int b8progress = b8queueSeekbar.getProgress();
                    int b9progress = b9queueSeekbar.getProgress();
                    int b10progress = b10queueSeekbar.getProgress();
                    int b11progress = b11queueSeekbar.getProgress();
                    int b12progress = b12queueSeekbar.getProgress();
                    int b13progress = b13queueSeekbar.getProgress();

                    // b7progress is left out, since this bar is being resized.
                    long space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - b6progress - b8progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;

                    long gold = Long.parseLong(((TextView) findViewById(R.id.goldReqBuildings)).getText().toString());
                    long gold_unused = PlayerAccount.player_resources_obj.player_gold - (gold - (long) b7progress * DataBuilding.getGoldCost(building));
                    int gold_possible = (int) Math.floor(gold_unused * 1.0 / DataBuilding.getGoldCost(building));
                    if (gold_possible < space && DataBuilding.getGoldCost(building) > 0){
                        space = gold_possible;
                    }
                    long wood = Long.parseLong(((TextView) findViewById(R.id.woodReqBuildings)).getText().toString());
                    long wood_unused = PlayerAccount.player_resources_obj.player_wood - (wood - (long) b7progress * DataBuilding.getWoodCost(building));
                    int wood_possible = (int) Math.floor(wood_unused * 1.0 / DataBuilding.getWoodCost(building));
                    if (wood_possible < space && DataBuilding.getWoodCost(building) > 0){
                        space = wood_possible;
                    }
                    long iron = Long.parseLong(((TextView) findViewById(R.id.ironReqBuildings)).getText().toString());
                    long iron_unused = PlayerAccount.player_resources_obj.player_iron - (iron - (long) b7progress * DataBuilding.getIronCost(building));
                    int iron_possible = (int) Math.floor(iron_unused * 1.0 / DataBuilding.getIronCost(building));
                    if (iron_possible < space && DataBuilding.getIronCost(building) > 0){
                        space = iron_possible;
                    }
                    b7queueSeekbar.setMax((int) space);
                }
            }
        });
        // setting up the seek bar dynamic text
        b8queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used.
            }
            // Same totals as the House row, with this bar's progress in the Magic Tower position.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressString = String.valueOf(progress);
                b8QueueCount.setText(progressString);
                TextView goldReqText = findViewById(R.id.goldReqBuildings);
                TextView woodReqText = findViewById(R.id.woodReqBuildings);
                TextView ironReqText = findViewById(R.id.ironReqBuildings);
                TextView spaceRemainingText = findViewById(R.id.spaceRemaining);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                if (destroyToggle){
                    int woodReduced = checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    int ironReduced = checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            progress, b9progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    woodReqText.setText(String.valueOf(woodReduced));
                    ironReqText.setText(String.valueOf(ironReduced));
                    goldReqText.setText("-");
                    spaceRemainingText.setText("-");
                }else{
                    goldReqText.setText(String.valueOf(checkGold(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    woodReqText.setText(String.valueOf(checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    ironReqText.setText(String.valueOf(checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            progress, b9progress, b10progress, b11progress, b12progress, b13progress)));
                    int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;
                    if (max_space < 0){
                        max_space = 0;
                    }
                    spaceRemainingText.setText(String.valueOf(max_space));
                }
            }

            // Same limits as the House row, applied to the Magic Tower bar.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                TypeBuilding building = FirebaseController.getTypeBuilding(StringController.replaceNewLine(building8Text.getText().toString()));
                if (destroyToggle){
                    int building_number = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                    b8queueSeekbar.setMax(building_number);
                } else {
                    int b1progress = b1queueSeekbar.getProgress();
                    int b2progress = b2queueSeekbar.getProgress();
                    int b3progress = b3queueSeekbar.getProgress();
                    int b4progress = b4queueSeekbar.getProgress();
                    int b5progress = b5queueSeekbar.getProgress();
                    int b6progress = b6queueSeekbar.getProgress();
                    int b7progress = b7queueSeekbar.getProgress();
                    int b8progress = b8queueSeekbar.getProgress();
                    int b9progress = b9queueSeekbar.getProgress();
                    int b10progress = b10queueSeekbar.getProgress();
                    int b11progress = b11queueSeekbar.getProgress();
                    int b12progress = b12queueSeekbar.getProgress();
                    int b13progress = b13queueSeekbar.getProgress();

                    // b8progress is left out, since this bar is being resized.
                    long space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b9progress
                            - b10progress - b11progress - b12progress - b13progress;

                    long gold = Long.parseLong(((TextView) findViewById(R.id.goldReqBuildings)).getText().toString());
                    long gold_unused = PlayerAccount.player_resources_obj.player_gold - (gold - (long) b8progress * DataBuilding.getGoldCost(building));
                    int gold_possible = (int) Math.floor(gold_unused * 1.0 / DataBuilding.getGoldCost(building));
                    if (gold_possible < space && DataBuilding.getGoldCost(building) > 0){
                        space = gold_possible;
                    }
                    long wood = Long.parseLong(((TextView) findViewById(R.id.woodReqBuildings)).getText().toString());
                    long wood_unused = PlayerAccount.player_resources_obj.player_wood - (wood - (long) b8progress * DataBuilding.getWoodCost(building));
                    int wood_possible = (int) Math.floor(wood_unused * 1.0 / DataBuilding.getWoodCost(building));
                    if (wood_possible < space && DataBuilding.getWoodCost(building) > 0){
                        space = wood_possible;
                    }
                    long iron = Long.parseLong(((TextView) findViewById(R.id.ironReqBuildings)).getText().toString());
                    long iron_unused = PlayerAccount.player_resources_obj.player_iron - (iron - (long) b8progress * DataBuilding.getIronCost(building));
                    int iron_possible = (int) Math.floor(iron_unused * 1.0 / DataBuilding.getIronCost(building));
                    if (iron_possible < space && DataBuilding.getIronCost(building) > 0){
                        space = iron_possible;
                    }
                    b8queueSeekbar.setMax((int) space);
                }
            }
        });
        // setting up the seek bar dynamic text
        b9queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used.
            }
            // Same totals as the House row, with this bar's progress in the Guard House position.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressString = String.valueOf(progress);
                b9QueueCount.setText(progressString);
                TextView goldReqText = findViewById(R.id.goldReqBuildings);
                TextView woodReqText = findViewById(R.id.woodReqBuildings);
                TextView ironReqText = findViewById(R.id.ironReqBuildings);
                TextView spaceRemainingText = findViewById(R.id.spaceRemaining);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                if (destroyToggle){
                    int woodReduced = checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    int ironReduced = checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, progress, b10progress, b11progress, b12progress, b13progress) / 4;
                    woodReqText.setText(String.valueOf(woodReduced));
                    ironReqText.setText(String.valueOf(ironReduced));
                    goldReqText.setText("-");
                    spaceRemainingText.setText("-");
                }else{
                    goldReqText.setText(String.valueOf(checkGold(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, progress, b10progress, b11progress, b12progress, b13progress)));
                    woodReqText.setText(String.valueOf(checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, progress, b10progress, b11progress, b12progress, b13progress)));
                    ironReqText.setText(String.valueOf(checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, progress, b10progress, b11progress, b12progress, b13progress)));
                    int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - progress
                            - b10progress - b11progress - b12progress - b13progress;
                    if (max_space < 0){
                        max_space = 0;
                    }
                    spaceRemainingText.setText(String.valueOf(max_space));
                }
            }

            // Same limits as the House row, plus the guard house cap applied after the resource
            // clamps.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                TypeBuilding building = FirebaseController.getTypeBuilding(StringController.replaceNewLine(building9Text.getText().toString()));
                if (destroyToggle){
                    int building_number = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                    b9queueSeekbar.setMax(building_number);
                } else {
                    int b1progress = b1queueSeekbar.getProgress();
                    int b2progress = b2queueSeekbar.getProgress();
                    int b3progress = b3queueSeekbar.getProgress();
                    int b4progress = b4queueSeekbar.getProgress();
                    int b5progress = b5queueSeekbar.getProgress();
                    int b6progress = b6queueSeekbar.getProgress();
                    int b7progress = b7queueSeekbar.getProgress();
                    int b8progress = b8queueSeekbar.getProgress();
                    int b9progress = b9queueSeekbar.getProgress();
                    int b10progress = b10queueSeekbar.getProgress();
                    int b11progress = b11queueSeekbar.getProgress();
                    int b12progress = b12queueSeekbar.getProgress();
                    int b13progress = b13queueSeekbar.getProgress();

                    // b9progress is left out, since this bar is being resized.
                    long space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress
                            - b10progress - b11progress - b12progress - b13progress;

                    long gold = Long.parseLong(((TextView) findViewById(R.id.goldReqBuildings)).getText().toString());
                    long gold_unused = PlayerAccount.player_resources_obj.player_gold - (gold - (long) b9progress * DataBuilding.getGoldCost(building));
                    int gold_possible = (int) Math.floor(gold_unused * 1.0 / DataBuilding.getGoldCost(building));
                    if (gold_possible < space && DataBuilding.getGoldCost(building) > 0){
                        space = gold_possible;
                    }
                    long wood = Long.parseLong(((TextView) findViewById(R.id.woodReqBuildings)).getText().toString());
                    long wood_unused = PlayerAccount.player_resources_obj.player_wood - (wood - (long) b9progress * DataBuilding.getWoodCost(building));
                    int wood_possible = (int) Math.floor(wood_unused * 1.0 / DataBuilding.getWoodCost(building));
                    if (wood_possible < space && DataBuilding.getWoodCost(building) > 0){
                        space = wood_possible;
                    }
                    long iron = Long.parseLong(((TextView) findViewById(R.id.ironReqBuildings)).getText().toString());
                    long iron_unused = PlayerAccount.player_resources_obj.player_iron - (iron - (long) b9progress * DataBuilding.getIronCost(building));
                    int iron_possible = (int) Math.floor(iron_unused * 1.0 / DataBuilding.getIronCost(building));
                    if (iron_possible < space && DataBuilding.getIronCost(building) > 0){
                        space = iron_possible;
                    }
                    // Guard House gets one more cap. Owned plus queued guard houses are counted,
                    // with the queued part summed over every QueuedBuildingController in
                    // queuedBuildings.
                    int GUARD_HOUSE = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.GUARD_HOUSE);
                    int GUARD_HOUSE_queued = 0;
                    for (Map.Entry<String, QueuedBuildingController> MapElement : queuedBuildings.entrySet()){
                        GUARD_HOUSE_queued += MapElement.getValue().getGUARD_HOUSE();
                    }
                    // checkMaxGH supplies the upper bound on guard houses that the three Guard
                    // House inputs share: drag, typed count and add-all.
                    int maxGH = checkMaxGH();
                    if (PlayerAccount.player_buildings_obj.getMaxNumberBuildings() + GUARD_HOUSE + GUARD_HOUSE_queued > maxGH){
                        // This is the room left under the cap. Example: cap 15, owned 10 and
                        // queued 3 leave 2, so the bar stops at 2 even when land and resources
                        // allow more.
                        long nonGuardSpace = maxGH - GUARD_HOUSE - GUARD_HOUSE_queued;
                        if (space > nonGuardSpace){
                            space = nonGuardSpace;
                        }
                        // When owned and queued already pass the cap, the difference is negative.
                        // It is floored at zero before it becomes the bar's maximum.
                        if (space < 0){
                            space = 0;
                        }
                    }
                    b9queueSeekbar.setMax((int) space);
                }
            }
        });
        // setting up the seek bar dynamic text
        b10queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used.
            }
            // Same totals as the House row, with this bar's progress in the Forge position.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressString = String.valueOf(progress);
                b10QueueCount.setText(progressString);
                TextView goldReqText = findViewById(R.id.goldReqBuildings);
                TextView woodReqText = findViewById(R.id.woodReqBuildings);
                TextView ironReqText = findViewById(R.id.ironReqBuildings);
                TextView spaceRemainingText = findViewById(R.id.spaceRemaining);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                if (destroyToggle){
                    int woodReduced = checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, progress, b11progress, b12progress, b13progress) / 4;
                    int ironReduced = checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, progress, b11progress, b12progress, b13progress) / 4;
                    woodReqText.setText(String.valueOf(woodReduced));
                    ironReqText.setText(String.valueOf(ironReduced));
                    goldReqText.setText("-");
                    spaceRemainingText.setText("-");
                }else{
                    goldReqText.setText(String.valueOf(checkGold(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, progress, b11progress, b12progress, b13progress)));
                    woodReqText.setText(String.valueOf(checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, progress, b11progress, b12progress, b13progress)));
                    ironReqText.setText(String.valueOf(checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, progress, b11progress, b12progress, b13progress)));
                    int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - progress - b11progress - b12progress - b13progress;
                    if (max_space < 0){
                        max_space = 0;
                    }
                    spaceRemainingText.setText(String.valueOf(max_space));
                }
            }

            // Same limits as the House row, applied to the Forge bar.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                TypeBuilding building = FirebaseController.getTypeBuilding(StringController.replaceNewLine(building10Text.getText().toString()));
                if (destroyToggle){
                    int building_number = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                    b10queueSeekbar.setMax(building_number);
                } else {
                    int b1progress = b1queueSeekbar.getProgress();
                    int b2progress = b2queueSeekbar.getProgress();
                    int b3progress = b3queueSeekbar.getProgress();
                    int b4progress = b4queueSeekbar.getProgress();
                    int b5progress = b5queueSeekbar.getProgress();
                    int b6progress = b6queueSeekbar.getProgress();
                    int b7progress = b7queueSeekbar.getProgress();
                    int b8progress = b8queueSeekbar.getProgress();
                    int b9progress = b9queueSeekbar.getProgress();
                    int b10progress = b10queueSeekbar.getProgress();
                    int b11progress = b11queueSeekbar.getProgress();
                    int b12progress = b12queueSeekbar.getProgress();
                    int b13progress = b13queueSeekbar.getProgress();

                    // b10progress is left out, since this bar is being resized.
                    long space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress
                            - b9progress - b11progress - b12progress - b13progress;

                    long gold = Long.parseLong(((TextView) findViewById(R.id.goldReqBuildings)).getText().toString());
                    long gold_unused = PlayerAccount.player_resources_obj.player_gold - (gold - (long) b10progress * DataBuilding.getGoldCost(building));
                    int gold_possible = (int) Math.floor(gold_unused * 1.0 / DataBuilding.getGoldCost(building));
                    if (gold_possible < space && DataBuilding.getGoldCost(building) > 0){
                        space = gold_possible;
                    }
                    long wood = Long.parseLong(((TextView) findViewById(R.id.woodReqBuildings)).getText().toString());
                    long wood_unused = PlayerAccount.player_resources_obj.player_wood - (wood - (long) b10progress * DataBuilding.getWoodCost(building));
                    int wood_possible = (int) Math.floor(wood_unused * 1.0 / DataBuilding.getWoodCost(building));
                    if (wood_possible < space && DataBuilding.getWoodCost(building) > 0){
                        space = wood_possible;
                    }
                    long iron = Long.parseLong(((TextView) findViewById(R.id.ironReqBuildings)).getText().toString());
                    long iron_unused = PlayerAccount.player_resources_obj.player_iron - (iron - (long) b10progress * DataBuilding.getIronCost(building));
                    int iron_possible = (int) Math.floor(iron_unused * 1.0 / DataBuilding.getIronCost(building));
                    if (iron_possible < space && DataBuilding.getIronCost(building) > 0){
                        space = iron_possible;
                    }
                    b10queueSeekbar.setMax((int) space);
                }
            }
        });
        // setting up the seek bar dynamic text
        b11queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used.
            }
            // Same totals as the House row, with this bar's progress in the Medical Center
            // position.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressString = String.valueOf(progress);
                b11QueueCount.setText(progressString);
                TextView goldReqText = findViewById(R.id.goldReqBuildings);
                TextView woodReqText = findViewById(R.id.woodReqBuildings);
                TextView ironReqText = findViewById(R.id.ironReqBuildings);
                TextView spaceRemainingText = findViewById(R.id.spaceRemaining);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                if (destroyToggle){
                    int woodReduced = checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, progress, b12progress, b13progress) / 4;
                    int ironReduced = checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, progress, b12progress, b13progress) / 4;
                    woodReqText.setText(String.valueOf(woodReduced));
                    ironReqText.setText(String.valueOf(ironReduced));
                    goldReqText.setText("-");
                    spaceRemainingText.setText("-");
                }else{
                    goldReqText.setText(String.valueOf(checkGold(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, progress, b12progress, b13progress)));
                    woodReqText.setText(String.valueOf(checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, progress, b12progress, b13progress)));
                    ironReqText.setText(String.valueOf(checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, progress, b12progress, b13progress)));
                    int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - progress - b12progress - b13progress;
                    if (max_space < 0){
                        max_space = 0;
                    }
                    spaceRemainingText.setText(String.valueOf(max_space));
                }
            }

            // Same limits as the House row, applied to the Medical Center bar.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                TypeBuilding building = FirebaseController.getTypeBuilding(StringController.replaceNewLine(building11Text.getText().toString()));
                if (destroyToggle){
                    int building_number = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                    b11queueSeekbar.setMax(building_number);
                } else {
                    int b1progress = b1queueSeekbar.getProgress();
                    int b2progress = b2queueSeekbar.getProgress();
                    int b3progress = b3queueSeekbar.getProgress();
                    int b4progress = b4queueSeekbar.getProgress();
                    int b5progress = b5queueSeekbar.getProgress();
                    int b6progress = b6queueSeekbar.getProgress();
                    int b7progress = b7queueSeekbar.getProgress();
                    int b8progress = b8queueSeekbar.getProgress();
                    int b9progress = b9queueSeekbar.getProgress();
                    int b10progress = b10queueSeekbar.getProgress();
                    int b11progress = b11queueSeekbar.getProgress();
                    int b12progress = b12queueSeekbar.getProgress();
                    int b13progress = b13queueSeekbar.getProgress();

                    // b11progress is left out, since this bar is being resized.
                    long space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress
                            - b9progress - b10progress - b12progress - b13progress;

                    long gold = Long.parseLong(((TextView) findViewById(R.id.goldReqBuildings)).getText().toString());
                    long gold_unused = PlayerAccount.player_resources_obj.player_gold - (gold - (long) b11progress * DataBuilding.getGoldCost(building));
                    int gold_possible = (int) Math.floor(gold_unused * 1.0 / DataBuilding.getGoldCost(building));
                    if (gold_possible < space && DataBuilding.getGoldCost(building) > 0){
                        space = gold_possible;
                    }
                    long wood = Long.parseLong(((TextView) findViewById(R.id.woodReqBuildings)).getText().toString());
                    long wood_unused = PlayerAccount.player_resources_obj.player_wood - (wood - (long) b11progress * DataBuilding.getWoodCost(building));
                    int wood_possible = (int) Math.floor(wood_unused * 1.0 / DataBuilding.getWoodCost(building));
                    if (wood_possible < space && DataBuilding.getWoodCost(building) > 0){
                        space = wood_possible;
                    }
                    long iron = Long.parseLong(((TextView) findViewById(R.id.ironReqBuildings)).getText().toString());
                    long iron_unused = PlayerAccount.player_resources_obj.player_iron - (iron - (long) b11progress * DataBuilding.getIronCost(building));
                    int iron_possible = (int) Math.floor(iron_unused * 1.0 / DataBuilding.getIronCost(building));
                    if (iron_possible < space && DataBuilding.getIronCost(building) > 0){
                        space = iron_possible;
                    }
                    b11queueSeekbar.setMax((int) space);
                }
            }
        });
        // setting up the seek bar dynamic text
        b12queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used.
            }
            // Same totals as the House row, with this bar's progress in the Guard Tower position.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressString = String.valueOf(progress);
                b12QueueCount.setText(progressString);
                TextView goldReqText = findViewById(R.id.goldReqBuildings);
                TextView woodReqText = findViewById(R.id.woodReqBuildings);
                TextView ironReqText = findViewById(R.id.ironReqBuildings);
                TextView spaceRemainingText = findViewById(R.id.spaceRemaining);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                if (destroyToggle){
                    int woodReduced = checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, progress, b13progress) / 4;
                    int ironReduced = checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, progress, b13progress) / 4;
                    woodReqText.setText(String.valueOf(woodReduced));
                    ironReqText.setText(String.valueOf(ironReduced));
                    goldReqText.setText("-");
                    spaceRemainingText.setText("-");
                }else{
                    goldReqText.setText(String.valueOf(checkGold(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, progress, b13progress)));
                    woodReqText.setText(String.valueOf(checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, progress, b13progress)));
                    ironReqText.setText(String.valueOf(checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, progress, b13progress)));
                    int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b11progress - progress - b13progress;
                    if (max_space < 0){
                        max_space = 0;
                    }
                    spaceRemainingText.setText(String.valueOf(max_space));
                }
            }

            // Same limits as the House row, applied to the Guard Tower bar.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                TypeBuilding building = FirebaseController.getTypeBuilding(StringController.replaceNewLine(building12Text.getText().toString()));
                if (destroyToggle){
                    int building_number = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                    b12queueSeekbar.setMax(building_number);
                } else {
                    int b1progress = b1queueSeekbar.getProgress();
                    int b2progress = b2queueSeekbar.getProgress();
                    int b3progress = b3queueSeekbar.getProgress();
                    int b4progress = b4queueSeekbar.getProgress();
                    int b5progress = b5queueSeekbar.getProgress();
                    int b6progress = b6queueSeekbar.getProgress();
                    int b7progress = b7queueSeekbar.getProgress();
                    int b8progress = b8queueSeekbar.getProgress();
                    int b9progress = b9queueSeekbar.getProgress();
                    int b10progress = b10queueSeekbar.getProgress();
                    int b11progress = b11queueSeekbar.getProgress();
                    int b12progress = b12queueSeekbar.getProgress();
                    int b13progress = b13queueSeekbar.getProgress();

                    // b12progress is left out, since this bar is being resized.
                    long space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress
                            - b9progress - b10progress - b11progress - b13progress;

                    long gold = Long.parseLong(((TextView) findViewById(R.id.goldReqBuildings)).getText().toString());
                    long gold_unused = PlayerAccount.player_resources_obj.player_gold - (gold - (long) b12progress * DataBuilding.getGoldCost(building));
                    int gold_possible = (int) Math.floor(gold_unused * 1.0 / DataBuilding.getGoldCost(building));
                    if (gold_possible < space && DataBuilding.getGoldCost(building) > 0){
                        space = gold_possible;
                    }
                    long wood = Long.parseLong(((TextView) findViewById(R.id.woodReqBuildings)).getText().toString());
                    long wood_unused = PlayerAccount.player_resources_obj.player_wood - (wood - (long) b12progress * DataBuilding.getWoodCost(building));
                    int wood_possible = (int) Math.floor(wood_unused * 1.0 / DataBuilding.getWoodCost(building));
                    if (wood_possible < space && DataBuilding.getWoodCost(building) > 0){
                        space = wood_possible;
                    }
                    long iron = Long.parseLong(((TextView) findViewById(R.id.ironReqBuildings)).getText().toString());
                    long iron_unused = PlayerAccount.player_resources_obj.player_iron - (iron - (long) b12progress * DataBuilding.getIronCost(building));
                    int iron_possible = (int) Math.floor(iron_unused * 1.0 / DataBuilding.getIronCost(building));
                    if (iron_possible < space && DataBuilding.getIronCost(building) > 0){
                        space = iron_possible;
                    }
                    b12queueSeekbar.setMax((int) space);
                }
            }
        });
        // setting up the seek bar dynamic text
        b13queueSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Not used.
            }
            // Same totals as the House row, with this bar's progress in the Stable position.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String progressString = String.valueOf(progress);
                b13QueueCount.setText(progressString);
                TextView goldReqText = findViewById(R.id.goldReqBuildings);
                TextView woodReqText = findViewById(R.id.woodReqBuildings);
                TextView ironReqText = findViewById(R.id.ironReqBuildings);
                TextView spaceRemainingText = findViewById(R.id.spaceRemaining);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                if (destroyToggle){
                    int woodReduced = checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, progress) / 4;
                    int ironReduced = checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, progress) / 4;
                    woodReqText.setText(String.valueOf(woodReduced));
                    ironReqText.setText(String.valueOf(ironReduced));
                    goldReqText.setText("-");
                    spaceRemainingText.setText("-");
                }else{
                    goldReqText.setText(String.valueOf(checkGold(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, progress)));
                    woodReqText.setText(String.valueOf(checkWood(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, progress)));
                    ironReqText.setText(String.valueOf(checkIron(b1progress, b2progress, b3progress, b4progress, b5progress, b6progress, b7progress,
                            b8progress, b9progress, b10progress, b11progress, b12progress, progress)));
                    int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b11progress - b12progress - progress;
                    if (max_space < 0){
                        max_space = 0;
                    }
                    spaceRemainingText.setText(String.valueOf(max_space));
                }
            }

            // Same limits as the House row, applied to the Stable bar.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                TypeBuilding building = FirebaseController.getTypeBuilding(StringController.replaceNewLine(building13Text.getText().toString()));
                if (destroyToggle){
                    int building_number = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                    b13queueSeekbar.setMax(building_number);
                } else {
                    int b1progress = b1queueSeekbar.getProgress();
                    int b2progress = b2queueSeekbar.getProgress();
                    int b3progress = b3queueSeekbar.getProgress();
                    int b4progress = b4queueSeekbar.getProgress();
                    int b5progress = b5queueSeekbar.getProgress();
                    int b6progress = b6queueSeekbar.getProgress();
                    int b7progress = b7queueSeekbar.getProgress();
                    int b8progress = b8queueSeekbar.getProgress();
                    int b9progress = b9queueSeekbar.getProgress();
                    int b10progress = b10queueSeekbar.getProgress();
                    int b11progress = b11queueSeekbar.getProgress();
                    int b12progress = b12queueSeekbar.getProgress();
                    int b13progress = b13queueSeekbar.getProgress();

                    // b13progress is left out, since this bar is being resized.
                    long space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress
                            - b9progress - b10progress - b11progress - b12progress;

                    long gold = Long.parseLong(((TextView) findViewById(R.id.goldReqBuildings)).getText().toString());
                    long gold_unused = PlayerAccount.player_resources_obj.player_gold - (gold - (long) b13progress * DataBuilding.getGoldCost(building));
                    int gold_possible = (int) Math.floor(gold_unused * 1.0 / DataBuilding.getGoldCost(building));
                    if (gold_possible < space && DataBuilding.getGoldCost(building) > 0){
                        space = gold_possible;
                    }
                    long wood = Long.parseLong(((TextView) findViewById(R.id.woodReqBuildings)).getText().toString());
                    long wood_unused = PlayerAccount.player_resources_obj.player_wood - (wood - (long) b13progress * DataBuilding.getWoodCost(building));
                    int wood_possible = (int) Math.floor(wood_unused * 1.0 / DataBuilding.getWoodCost(building));
                    if (wood_possible < space && DataBuilding.getWoodCost(building) > 0){
                        space = wood_possible;
                    }
                    long iron = Long.parseLong(((TextView) findViewById(R.id.ironReqBuildings)).getText().toString());
                    long iron_unused = PlayerAccount.player_resources_obj.player_iron - (iron - (long) b13progress * DataBuilding.getIronCost(building));
                    int iron_possible = (int) Math.floor(iron_unused * 1.0 / DataBuilding.getIronCost(building));
                    if (iron_possible < space && DataBuilding.getIronCost(building) > 0){
                        space = iron_possible;
                    }
                    b13queueSeekbar.setMax((int) space);
                }
            }
        });

        // allows the seekbar progress to be typed in
        b1QueueCount.setOnClickListener(anchor -> {
            // Builds a fresh input popup on each tap; the popupWindow field always refers to the
            // popup opened last.
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View textPopupView = inflater.inflate(R.layout.textview_popup, null);
            popupWindow = new PopupWindow(textPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            Button updateMagButton = textPopupView.findViewById(R.id.updateMag_button);
            updateMagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText addInput = textPopupView.findViewById(R.id.textviewMagnifier);
                    TextView countView = findViewById(R.id.b1QueueCount);
                    try {
                        // Integer.parseInt throws on empty text, decimals and values outside the
                        // int range. Every exception lands in the catch and shows the same
                        // snackbar as a negative number.
                        int countInt = Integer.parseInt(addInput.getText().toString());
                        if (countInt >= 0) {
                            String countString = String.valueOf(countInt);
                            countView.setText(countString);
                            SeekBar seekAddBar = findViewById(R.id.b1queueSeekbar);
                            // Counts above 100 raise the bar's maximum so setProgress is not
                            // clamped. For 100 or less the current maximum stays, and setProgress
                            // clamps to it.
                            if (countInt > 100){
                                seekAddBar.setMax(countInt);
                            }
                            seekAddBar.setProgress(countInt, true);
                        }else{
                            snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                        }
                    } catch (Exception e) {
                        snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                    }
                    // The popup closes after both valid and invalid input.
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            // A touch on the popup's background closes it without applying the input.
            textPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        // The add all button sets the progress bar to the desired percentage
        b1AddAll.setOnClickListener(new View.OnClickListener() {
            // Fills this row with enough houses to reach the desired share of land × 10, counting
            // owned houses and those already in queuedBuildingsAdded. Example: land 40 gives 400;
            // 25% targets 100.0; 60 owned plus 15 added leaves 25.
            @Override
            public void onClick(View view) {
                TypeBuilding building = TypeBuilding.HOUSE;
                int player_land = PlayerAccount.player_land_castles_obj.getPlayer_land();
                int max_buildings = player_land * 10;
                int player_buildings = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                int building_queued = queuedBuildingsAdded.get(building);
                player_buildings += building_queued;
                // The Float percentage is divided in double. Example: 12.5% of 330 is 41.25.
                double target_buildings = desiredPercentages.get(building) / 100.0 * max_buildings;
                // The int cast truncates toward zero, so 41.25 - 30 = 11.25 becomes 11. A surplus
                // gives a negative count, which is floored to 0 below.
                int buildings_needed = (int) (target_buildings - player_buildings);
                if (buildings_needed < 0){
                    buildings_needed = 0;
                }
                b1QueueCount.setText(String.valueOf(buildings_needed));
                // The maximum is set before the progress because SeekBar clamps progress to the
                // current maximum. setProgress also fires onProgressChanged, which rewrites the
                // cost and space texts. The space text is written once more at the end of this
                // method, so that value is the one shown.
                b1queueSeekbar.setMax(buildings_needed);
                b1queueSeekbar.setProgress(buildings_needed);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                // Free space if this row takes the full amount needed.
                int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                        - buildings_needed - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                        - b10progress - b11progress - b12progress - b13progress;
                if (max_space < 0) {
                    // Over the limit, the space is recomputed leaving this row out, and the row
                    // gets whatever is free. Example: 15 free without this row and 25 needed puts
                    // the bar at 15 and shows 0 remaining.
                    max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b11progress - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b12progress - b13progress;
                    if (max_space > 0) { // If there is actually space, give max space to add to this building
                        b1queueSeekbar.setMax(max_space);
                        b1queueSeekbar.setProgress(max_space);
                        max_space = 0;
                    } else {
                        // With no room at all, the bar is emptied and 0 is shown.
                        max_space = 0;
                        b1queueSeekbar.setProgress(0);
                    }
                }
                ((TextView) findViewById(R.id.spaceRemaining)).setText(String.valueOf(max_space));
            }
        });
        // allows the seekbar progress to be typed in
        b2QueueCount.setOnClickListener(anchor -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View textPopupView = inflater.inflate(R.layout.textview_popup, null);
            popupWindow = new PopupWindow(textPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            Button updateMagButton = textPopupView.findViewById(R.id.updateMag_button);
            updateMagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText addInput = textPopupView.findViewById(R.id.textviewMagnifier);
                    TextView countView = findViewById(R.id.b2QueueCount);
                    try {
                        int countInt = Integer.parseInt(addInput.getText().toString());
                        if (countInt >= 0) {
                            String countString = String.valueOf(countInt);
                            countView.setText(countString);
                            SeekBar seekAddBar = findViewById(R.id.b2queueSeekbar);
                            // Same 100 threshold as the House row: larger counts raise the
                            // maximum, smaller ones are clamped by it.
                            if (countInt > 100){
                                seekAddBar.setMax(countInt);
                            }
                            seekAddBar.setProgress(countInt, true);
                        }else{
                            snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                        }
                    } catch (Exception e) {
                        snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                    }
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            textPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        // The add all button sets the progress bar to the desired percentage
        b2AddAll.setOnClickListener(new View.OnClickListener() {
            // Same target and space fallback as the House add-all, for farms.
            @Override
            public void onClick(View view) {
                TypeBuilding building = TypeBuilding.FARM;
                int player_land = PlayerAccount.player_land_castles_obj.getPlayer_land();
                int max_buildings = player_land * 10;
                int player_buildings = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                int building_queued = queuedBuildingsAdded.get(building);
                player_buildings += building_queued;
                double target_buildings = desiredPercentages.get(building) / 100.0 * max_buildings;
                int buildings_needed = (int) (target_buildings - player_buildings);
                if (buildings_needed < 0){
                    buildings_needed = 0;
                }
                b2QueueCount.setText(String.valueOf(buildings_needed));
                b2queueSeekbar.setMax(buildings_needed);
                b2queueSeekbar.setProgress(buildings_needed);
                int b1progress = b1queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                        - b1progress - buildings_needed - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                        - b10progress - b11progress - b12progress - b13progress;
                if (max_space < 0) {
                    // The fallback leaves out b2progress, this row's bar.
                    max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b1progress - b11progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b12progress - b13progress;
                    if (max_space > 0) { // If there is actually space, give max space to add to this building
                        b2queueSeekbar.setMax(max_space);
                        b2queueSeekbar.setProgress(max_space);
                        max_space = 0;
                    } else {
                        max_space = 0;
                        b2queueSeekbar.setProgress(0);
                    }
                }
                ((TextView) findViewById(R.id.spaceRemaining)).setText(String.valueOf(max_space));
            }
        });
        // allows the seekbar progress to be typed in
        b3QueueCount.setOnClickListener(anchor -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View textPopupView = inflater.inflate(R.layout.textview_popup, null);
            popupWindow = new PopupWindow(textPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            Button updateMagButton = textPopupView.findViewById(R.id.updateMag_button);
            updateMagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText addInput = textPopupView.findViewById(R.id.textviewMagnifier);
                    TextView countView = findViewById(R.id.b3QueueCount);
                    try {
                        int countInt = Integer.parseInt(addInput.getText().toString());
                        if (countInt >= 0) {
                            String countString = String.valueOf(countInt);
                            countView.setText(countString);
                            SeekBar seekAddBar = findViewById(R.id.b3queueSeekbar);
                            // Same 100 threshold as the House row: larger counts raise the
                            // maximum, smaller ones are clamped by it.
                            if (countInt > 100){
                                seekAddBar.setMax(countInt);
                            }
                            seekAddBar.setProgress(countInt, true);
                        }else{
                            snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                        }
                    } catch (Exception e) {
                        snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                    }
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            textPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        // The add all button sets the progress bar to the desired percentage
        b3AddAll.setOnClickListener(new View.OnClickListener() {
            // Same target and space fallback as the House add-all, for mills.
            @Override
            public void onClick(View view) {
                TypeBuilding building = TypeBuilding.MILL;
                int player_land = PlayerAccount.player_land_castles_obj.getPlayer_land();
                int max_buildings = player_land * 10;
                int player_buildings = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                int building_queued = queuedBuildingsAdded.get(building);
                player_buildings += building_queued;
                double target_buildings = desiredPercentages.get(building) / 100.0 * max_buildings;
                int buildings_needed = (int) (target_buildings - player_buildings);
                if (buildings_needed < 0){
                    buildings_needed = 0;
                }
                b3QueueCount.setText(String.valueOf(buildings_needed));
                b3queueSeekbar.setMax(buildings_needed);
                b3queueSeekbar.setProgress(buildings_needed);
                int b2progress = b2queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                        - b2progress - b1progress - buildings_needed - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                        - b10progress - b11progress - b12progress - b13progress;
                if (max_space < 0) {
                    // The fallback leaves out b3progress, this row's bar.
                    max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b2progress - b1progress - b11progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b12progress - b13progress;
                    if (max_space > 0) { // If there is actually space, give max space to add to this building
                        b3queueSeekbar.setMax(max_space);
                        b3queueSeekbar.setProgress(max_space);
                        max_space = 0;
                    } else {
                        max_space = 0;
                        b3queueSeekbar.setProgress(0);
                    }
                }
                ((TextView) findViewById(R.id.spaceRemaining)).setText(String.valueOf(max_space));
            }
        });
        // allows the seekbar progress to be typed in
        b4QueueCount.setOnClickListener(anchor -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View textPopupView = inflater.inflate(R.layout.textview_popup, null);
            popupWindow = new PopupWindow(textPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            Button updateMagButton = textPopupView.findViewById(R.id.updateMag_button);
            updateMagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText addInput = textPopupView.findViewById(R.id.textviewMagnifier);
                    TextView countView = findViewById(R.id.b4QueueCount);
                    try {
                        int countInt = Integer.parseInt(addInput.getText().toString());
                        if (countInt >= 0) {
                            String countString = String.valueOf(countInt);
                            countView.setText(countString);
                            SeekBar seekAddBar = findViewById(R.id.b4queueSeekbar);
                            // Same 100 threshold as the House row: larger counts raise the
                            // maximum, smaller ones are clamped by it.
                            if (countInt > 100){
                                seekAddBar.setMax(countInt);
                            }
                            seekAddBar.setProgress(countInt, true);
                        }else{
                            snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                        }
                    } catch (Exception e) {
                        snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                    }
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            textPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        // The add all button sets the progress bar to the desired percentage
        b4AddAll.setOnClickListener(new View.OnClickListener() {
            // Same target and space fallback as the House add-all, for mines.
            @Override
            public void onClick(View view) {
                TypeBuilding building = TypeBuilding.MINE;
                int player_land = PlayerAccount.player_land_castles_obj.getPlayer_land();
                int max_buildings = player_land * 10;
                int player_buildings = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                int building_queued = queuedBuildingsAdded.get(building);
                player_buildings += building_queued;
                double target_buildings = desiredPercentages.get(building) / 100.0 * max_buildings;
                int buildings_needed = (int) (target_buildings - player_buildings);
                if (buildings_needed < 0){
                    buildings_needed = 0;
                }
                b4QueueCount.setText(String.valueOf(buildings_needed));
                b4queueSeekbar.setMax(buildings_needed);
                b4queueSeekbar.setProgress(buildings_needed);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                        - b2progress - b3progress - b1progress - buildings_needed - b5progress - b6progress - b7progress - b8progress - b9progress
                        - b10progress - b11progress - b12progress - b13progress;
                if (max_space < 0) {
                    // The fallback leaves out b4progress, this row's bar.
                    max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b2progress - b3progress - b1progress - b11progress - b5progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b12progress - b13progress;
                    if (max_space > 0) { // If there is actually space, give max space to add to this building
                        b4queueSeekbar.setMax(max_space);
                        b4queueSeekbar.setProgress(max_space);
                        max_space = 0;
                    } else {
                        max_space = 0;
                        b4queueSeekbar.setProgress(0);
                    }
                }
                ((TextView) findViewById(R.id.spaceRemaining)).setText(String.valueOf(max_space));
            }
        });
        // allows the seekbar progress to be typed in
        b5QueueCount.setOnClickListener(anchor -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View textPopupView = inflater.inflate(R.layout.textview_popup, null);
            popupWindow = new PopupWindow(textPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            Button updateMagButton = textPopupView.findViewById(R.id.updateMag_button);
            updateMagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText addInput = textPopupView.findViewById(R.id.textviewMagnifier);
                    TextView countView = findViewById(R.id.b5QueueCount);
                    try {
                        int countInt = Integer.parseInt(addInput.getText().toString());
                        if (countInt >= 0) {
                            String countString = String.valueOf(countInt);
                            countView.setText(countString);
                            SeekBar seekAddBar = findViewById(R.id.b5queueSeekbar);
                            // Same 100 threshold as the House row: larger counts raise the
                            // maximum, smaller ones are clamped by it.
                            if (countInt > 100){
                                seekAddBar.setMax(countInt);
                            }
                            seekAddBar.setProgress(countInt, true);
                        }else{
                            snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                        }
                    } catch (Exception e) {
                        snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                    }
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            textPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        // The add all button sets the progress bar to the desired percentage
        b5AddAll.setOnClickListener(new View.OnClickListener() {
            // Same target and space fallback as the House add-all, for vaults.
            @Override
            public void onClick(View view) {
                TypeBuilding building = TypeBuilding.VAULT;
                int player_land = PlayerAccount.player_land_castles_obj.getPlayer_land();
                int max_buildings = player_land * 10;
                int player_buildings = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                int building_queued = queuedBuildingsAdded.get(building);
                player_buildings += building_queued;
                double target_buildings = desiredPercentages.get(building) / 100.0 * max_buildings;
                int buildings_needed = (int) (target_buildings - player_buildings);
                if (buildings_needed < 0){
                    buildings_needed = 0;
                }
                b5QueueCount.setText(String.valueOf(buildings_needed));
                b5queueSeekbar.setMax(buildings_needed);
                b5queueSeekbar.setProgress(buildings_needed);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                        - b2progress - b3progress - b4progress - b1progress - buildings_needed - b6progress - b7progress - b8progress - b9progress
                        - b10progress - b11progress - b12progress - b13progress;
                if (max_space < 0) {
                    // The fallback leaves out b5progress, this row's bar.
                    max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b2progress - b3progress - b4progress - b1progress - b11progress - b6progress - b7progress - b8progress - b9progress
                            - b10progress - b12progress - b13progress;
                    if (max_space > 0) { // If there is actually space, give max space to add to this building
                        b5queueSeekbar.setMax(max_space);
                        b5queueSeekbar.setProgress(max_space);
                        max_space = 0;
                    } else {
                        max_space = 0;
                        b5queueSeekbar.setProgress(0);
                    }
                }
                ((TextView) findViewById(R.id.spaceRemaining)).setText(String.valueOf(max_space));
            }
        });
        // allows the seekbar progress to be typed in
        b6QueueCount.setOnClickListener(anchor -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View textPopupView = inflater.inflate(R.layout.textview_popup, null);
            popupWindow = new PopupWindow(textPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            Button updateMagButton = textPopupView.findViewById(R.id.updateMag_button);
            updateMagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText addInput = textPopupView.findViewById(R.id.textviewMagnifier);
                    TextView countView = findViewById(R.id.b6QueueCount);
                    try {
                        int countInt = Integer.parseInt(addInput.getText().toString());
                        if (countInt >= 0) {
                            String countString = String.valueOf(countInt);
                            countView.setText(countString);
                            SeekBar seekAddBar = findViewById(R.id.b6queueSeekbar);
                            // Same 100 threshold as the House row: larger counts raise the
                            // maximum, smaller ones are clamped by it.
                            if (countInt > 100){
                                seekAddBar.setMax(countInt);
                            }
                            seekAddBar.setProgress(countInt, true);
                        }else{
                            snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                        }
                    } catch (Exception e) {
                        snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                    }
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            textPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        // The add all button sets the progress bar to the desired percentage
        b6AddAll.setOnClickListener(new View.OnClickListener() {
            // Same target and space fallback as the House add-all, for training camps.
            @Override
            public void onClick(View view) {
                TypeBuilding building = TypeBuilding.TRAINING_CAMP;
                int player_land = PlayerAccount.player_land_castles_obj.getPlayer_land();
                int max_buildings = player_land * 10;
                int player_buildings = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                int building_queued = queuedBuildingsAdded.get(building);
                player_buildings += building_queued;
                double target_buildings = desiredPercentages.get(building) / 100.0 * max_buildings;
                int buildings_needed = (int) (target_buildings - player_buildings);
                if (buildings_needed < 0){
                    buildings_needed = 0;
                }
                b6QueueCount.setText(String.valueOf(buildings_needed));
                b6queueSeekbar.setMax(buildings_needed);
                b6queueSeekbar.setProgress(buildings_needed);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                        - b2progress - b3progress - b4progress - b5progress - b1progress - buildings_needed - b7progress - b8progress - b9progress
                        - b10progress - b11progress - b12progress - b13progress;
                if (max_space < 0) {
                    // The fallback leaves out b6progress, this row's bar.
                    max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b2progress - b3progress - b4progress - b5progress - b1progress - b11progress - b7progress - b8progress - b9progress
                            - b10progress - b12progress - b13progress;
                    if (max_space > 0) { // If there is actually space, give max space to add to this building
                        b6queueSeekbar.setMax(max_space);
                        b6queueSeekbar.setProgress(max_space);
                        max_space = 0;
                    } else {
                        max_space = 0;
                        b6queueSeekbar.setProgress(0);
                    }
                }
                ((TextView) findViewById(R.id.spaceRemaining)).setText(String.valueOf(max_space));
            }
        });
        // allows the seekbar progress to be typed in
        b7QueueCount.setOnClickListener(anchor -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View textPopupView = inflater.inflate(R.layout.textview_popup, null);
            popupWindow = new PopupWindow(textPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            Button updateMagButton = textPopupView.findViewById(R.id.updateMag_button);
            updateMagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText addInput = textPopupView.findViewById(R.id.textviewMagnifier);
                    TextView countView = findViewById(R.id.b7QueueCount);
                    try {
                        int countInt = Integer.parseInt(addInput.getText().toString());
                        if (countInt >= 0) {
                            String countString = String.valueOf(countInt);
                            countView.setText(countString);
                            SeekBar seekAddBar = findViewById(R.id.b7queueSeekbar);
                            // Same 100 threshold as the House row: larger counts raise the
                            // maximum, smaller ones are clamped by it.
                            if (countInt > 100){
                                seekAddBar.setMax(countInt);
                            }
                            seekAddBar.setProgress(countInt, true);
                        }else{
                            snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                        }
                    } catch (Exception e) {
                        snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                    }
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            textPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        // The add all button sets the progress bar to the desired percentage
        b7AddAll.setOnClickListener(new View.OnClickListener() {
            // Same target and space fallback as the House add-all, for warfare arenas.
            @Override
            public void onClick(View view) {
                TypeBuilding building = TypeBuilding.WARFARE_ARENA;
                int player_land = PlayerAccount.player_land_castles_obj.getPlayer_land();
                int max_buildings = player_land * 10;
                int player_buildings = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                int building_queued = queuedBuildingsAdded.get(building);
                player_buildings += building_queued;
                double target_buildings = desiredPercentages.get(building) / 100.0 * max_buildings;
                int buildings_needed = (int) (target_buildings - player_buildings);
                if (buildings_needed < 0){
                    buildings_needed = 0;
                }
                b7QueueCount.setText(String.valueOf(buildings_needed));
                b7queueSeekbar.setMax(buildings_needed);
                b7queueSeekbar.setProgress(buildings_needed);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                        - b2progress - b3progress - b4progress - b5progress - b6progress - b1progress - buildings_needed - b8progress - b9progress
                        - b10progress - b11progress - b12progress - b13progress;
                if (max_space < 0) { // If there is no space left, check if giving max space to this building will work
                    max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b2progress - b3progress - b4progress - b5progress - b6progress - b1progress - b11progress - b8progress - b9progress
                            - b10progress - b12progress - b13progress;
                    if (max_space > 0) { // If there is actually space, give max space to add to this building
                        b7queueSeekbar.setMax(max_space);
                        b7queueSeekbar.setProgress(max_space);
                        max_space = 0;
                    } else {
                        max_space = 0;
                        b7queueSeekbar.setProgress(0);
                    }
                }
                ((TextView) findViewById(R.id.spaceRemaining)).setText(String.valueOf(max_space));
            }
        });
        // allows the seekbar progress to be typed in
        b8QueueCount.setOnClickListener(anchor -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View textPopupView = inflater.inflate(R.layout.textview_popup, null);
            popupWindow = new PopupWindow(textPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            Button updateMagButton = textPopupView.findViewById(R.id.updateMag_button);
            updateMagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText addInput = textPopupView.findViewById(R.id.textviewMagnifier);
                    TextView countView = findViewById(R.id.b8QueueCount);
                    try {
                        int countInt = Integer.parseInt(addInput.getText().toString());
                        if (countInt >= 0) {
                            String countString = String.valueOf(countInt);
                            countView.setText(countString);
                            SeekBar seekAddBar = findViewById(R.id.b8queueSeekbar);
                            // Same 100 threshold as the House row: larger counts raise the
                            // maximum, smaller ones are clamped by it.
                            if (countInt > 100){
                                seekAddBar.setMax(countInt);
                            }
                            seekAddBar.setProgress(countInt, true);
                        }else{
                            snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                        }
                    } catch (Exception e) {
                        snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                    }
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            textPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        // The add all button sets the progress bar to the desired percentage
        b8AddAll.setOnClickListener(new View.OnClickListener() {
            // Same target and space fallback as the House add-all, for magic towers.
            @Override
            public void onClick(View view) {
                TypeBuilding building = TypeBuilding.MAGIC_TOWER;
                int player_land = PlayerAccount.player_land_castles_obj.getPlayer_land();
                int max_buildings = player_land * 10;
                int player_buildings = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                int building_queued = queuedBuildingsAdded.get(building);
                player_buildings += building_queued;
                double target_buildings = desiredPercentages.get(building) / 100.0 * max_buildings;
                int buildings_needed = (int) (target_buildings - player_buildings);
                if (buildings_needed < 0){
                    buildings_needed = 0;
                }
                b8QueueCount.setText(String.valueOf(buildings_needed));
                b8queueSeekbar.setMax(buildings_needed);
                b8queueSeekbar.setProgress(buildings_needed);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                        - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b1progress - buildings_needed - b9progress
                        - b10progress - b11progress - b12progress - b13progress;
                if (max_space < 0) {
                    // The fallback leaves out b8progress, this row's bar.
                    max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b1progress - b11progress - b9progress
                            - b10progress - b12progress - b13progress;
                    if (max_space > 0) { // If there is actually space, give max space to add to this building
                        b8queueSeekbar.setMax(max_space);
                        b8queueSeekbar.setProgress(max_space);
                        max_space = 0;
                    } else {
                        max_space = 0;
                        b8queueSeekbar.setProgress(0);
                    }
                }
                ((TextView) findViewById(R.id.spaceRemaining)).setText(String.valueOf(max_space));
            }
        });
        // allows the seekbar progress to be typed in
        b9QueueCount.setOnClickListener(anchor -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View textPopupView = inflater.inflate(R.layout.textview_popup, null);
            popupWindow = new PopupWindow(textPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            Button updateMagButton = textPopupView.findViewById(R.id.updateMag_button);
            updateMagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText addInput = textPopupView.findViewById(R.id.textviewMagnifier);
                    TextView countView = findViewById(R.id.b9QueueCount);
                    try {
                        int countInt = Integer.parseInt(addInput.getText().toString());
                        if (countInt >= 0) {
                            String countString;
                            // Guard House input is capped so that owned plus queued plus the typed
                            // count stays within checkMaxGH(). Example: cap 15, owned 10 and
                            // queued 3 turn an input of 5 into 2, and a negative remainder becomes
                            // 0.
                            int GUARD_HOUSE = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.GUARD_HOUSE);
                            int GUARD_HOUSE_queued = 0;
                            for (Map.Entry<String, QueuedBuildingController> MapElement : queuedBuildings.entrySet()){
                                GUARD_HOUSE_queued += MapElement.getValue().getGUARD_HOUSE();
                            }
                            int maxGH = checkMaxGH();
                            if (countInt + GUARD_HOUSE + GUARD_HOUSE_queued > maxGH){
                                countInt = maxGH - GUARD_HOUSE - GUARD_HOUSE_queued;
                                if (countInt < 0){
                                    countInt = 0;
                                }
                            }
                            countString = String.valueOf(countInt);
                            countView.setText(countString);
                            SeekBar seekAddBar = findViewById(R.id.b9queueSeekbar);
                            // The cap is applied before the 100 threshold, so the bar never
                            // receives more than the guard house room.
                            if (countInt > 100){
                                seekAddBar.setMax(countInt);
                            }
                            seekAddBar.setProgress(countInt, true);
                        }else{
                            snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                        }
                    } catch (Exception e) {
                        snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                    }
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            textPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        // The add all button sets the progress bar to the desired percentage
        b9AddAll.setOnClickListener(new View.OnClickListener() {
            // Same target and space fallback as the House add-all, with the guard house cap
            // applied before the bar is set.
            @Override
            public void onClick(View view) {
                TypeBuilding building = TypeBuilding.GUARD_HOUSE;
                int player_land = PlayerAccount.player_land_castles_obj.getPlayer_land();
                int max_buildings = player_land * 10;
                int player_buildings = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                int building_queued = queuedBuildingsAdded.get(building);
                player_buildings += building_queued;
                double target_buildings = desiredPercentages.get(building) / 100.0 * max_buildings;
                int buildings_needed = (int) (target_buildings - player_buildings);
                if (buildings_needed < 0){
                    buildings_needed = 0;
                }
                // After the percentage target, Guard House applies the same cap as its drag and
                // typed input. Example: cap 15, owned 10, queued 3 and a target of 6 give 2.
                int GUARD_HOUSE = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.GUARD_HOUSE);
                int GUARD_HOUSE_queued = 0;
                for (Map.Entry<String, QueuedBuildingController> MapElement : queuedBuildings.entrySet()){
                    GUARD_HOUSE_queued += MapElement.getValue().getGUARD_HOUSE();
                }
                int maxGH = checkMaxGH();
                if (buildings_needed + GUARD_HOUSE + GUARD_HOUSE_queued > maxGH){
                    buildings_needed = maxGH - GUARD_HOUSE - GUARD_HOUSE_queued;
                    if (buildings_needed < 0){
                        buildings_needed = 0;
                    }
                }
                b9QueueCount.setText(String.valueOf(buildings_needed));
                b9queueSeekbar.setMax(buildings_needed);
                b9queueSeekbar.setProgress(buildings_needed);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                        - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b1progress - buildings_needed
                        - b10progress - b11progress - b12progress - b13progress;
                if (max_space < 0) {
                    // The fallback leaves out b9progress, this row's bar.
                    max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b1progress - b11progress
                            - b10progress - b12progress - b13progress;
                    if (max_space > 0) { // If there is actually space, give max space to add to this building
                        b9queueSeekbar.setMax(max_space);
                        b9queueSeekbar.setProgress(max_space);
                        max_space = 0;
                    } else {
                        max_space = 0;
                        b9queueSeekbar.setProgress(0);
                    }
                }
                ((TextView) findViewById(R.id.spaceRemaining)).setText(String.valueOf(max_space));
            }
        });
        // allows the seekbar progress to be typed in
        b10QueueCount.setOnClickListener(anchor -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View textPopupView = inflater.inflate(R.layout.textview_popup, null);
            popupWindow = new PopupWindow(textPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            Button updateMagButton = textPopupView.findViewById(R.id.updateMag_button);
            updateMagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText addInput = textPopupView.findViewById(R.id.textviewMagnifier);
                    TextView countView = findViewById(R.id.b10QueueCount);
                    try {
                        int countInt = Integer.parseInt(addInput.getText().toString());
                        if (countInt >= 0) {
                            String countString = String.valueOf(countInt);
                            countView.setText(countString);
                            SeekBar seekAddBar = findViewById(R.id.b10queueSeekbar);
                            // Same 100 threshold as the House row: larger counts raise the
                            // maximum, smaller ones are clamped by it.
                            if (countInt > 100){
                                seekAddBar.setMax(countInt);
                            }
                            seekAddBar.setProgress(countInt, true);
                        }else{
                            snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                        }
                    } catch (Exception e) {
                        snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                    }
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            textPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        // The add all button sets the progress bar to the desired percentage
        b10AddAll.setOnClickListener(new View.OnClickListener() {
            // Same target and space fallback as the House add-all, for forges.
            @Override
            public void onClick(View view) {
                TypeBuilding building = TypeBuilding.FORGE;
                int player_land = PlayerAccount.player_land_castles_obj.getPlayer_land();
                int max_buildings = player_land * 10;
                int player_buildings = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                int building_queued = queuedBuildingsAdded.get(building);
                player_buildings += building_queued;
                double target_buildings = desiredPercentages.get(building) / 100.0 * max_buildings;
                int buildings_needed = (int) (target_buildings - player_buildings);
                if (buildings_needed < 0){
                    buildings_needed = 0;
                }
                b10QueueCount.setText(String.valueOf(buildings_needed));
                b10queueSeekbar.setMax(buildings_needed);
                b10queueSeekbar.setProgress(buildings_needed);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                        - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress - b1progress
                        - buildings_needed - b11progress - b12progress - b13progress;
                if (max_space < 0) {
                    // The fallback leaves out b10progress, this row's bar.
                    max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress - b1progress
                            - b11progress - b12progress - b13progress;
                    if (max_space > 0) { // If there is actually space, give max space to add to this building
                        b10queueSeekbar.setMax(max_space);
                        b10queueSeekbar.setProgress(max_space);
                        max_space = 0;
                    } else {
                        max_space = 0;
                        b10queueSeekbar.setProgress(0);
                    }
                }
                ((TextView) findViewById(R.id.spaceRemaining)).setText(String.valueOf(max_space));
            }
        });
        // allows the seekbar progress to be typed in
        b11QueueCount.setOnClickListener(anchor -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View textPopupView = inflater.inflate(R.layout.textview_popup, null);
            popupWindow = new PopupWindow(textPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            Button updateMagButton = textPopupView.findViewById(R.id.updateMag_button);
            updateMagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText addInput = textPopupView.findViewById(R.id.textviewMagnifier);
                    TextView countView = findViewById(R.id.b11QueueCount);
                    try {
                        int countInt = Integer.parseInt(addInput.getText().toString());
                        if (countInt >= 0) {
                            String countString = String.valueOf(countInt);
                            countView.setText(countString);
                            SeekBar seekAddBar = findViewById(R.id.b11queueSeekbar);
                            // Same 100 threshold as the House row: larger counts raise the
                            // maximum, smaller ones are clamped by it.
                            if (countInt > 100){
                                seekAddBar.setMax(countInt);
                            }
                            seekAddBar.setProgress(countInt, true);
                        }else{
                            snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                        }
                    } catch (Exception e) {
                        snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                    }
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            textPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        // The add all button sets the progress bar to the desired percentage
        b11AddAll.setOnClickListener(new View.OnClickListener() {
            // Same target and space fallback as the House add-all, for medical centers.
            @Override
            public void onClick(View view) {
                TypeBuilding building = TypeBuilding.MEDICAL_CENTER;
                int player_land = PlayerAccount.player_land_castles_obj.getPlayer_land();
                int max_buildings = player_land * 10;
                int player_buildings = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                int building_queued = queuedBuildingsAdded.get(building);
                player_buildings += building_queued;
                double target_buildings = desiredPercentages.get(building) / 100.0 * max_buildings;
                int buildings_needed = (int) (target_buildings - player_buildings);
                if (buildings_needed < 0){
                    buildings_needed = 0;
                }
                b11QueueCount.setText(String.valueOf(buildings_needed));
                b11queueSeekbar.setMax(buildings_needed);
                b11queueSeekbar.setProgress(buildings_needed);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                        - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress - b1progress
                        - b10progress - buildings_needed - b12progress - b13progress;
                if (max_space < 0) {
                    // The fallback leaves out b11progress, this row's bar.
                    max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress - b1progress
                            - b10progress - b12progress - b13progress;
                    if (max_space > 0) { // If there is actually space, give max space to add to this building
                        b11queueSeekbar.setMax(max_space);
                        b11queueSeekbar.setProgress(max_space);
                        max_space = 0;
                    } else {
                        max_space = 0;
                        b11queueSeekbar.setProgress(0);
                    }
                }
                ((TextView) findViewById(R.id.spaceRemaining)).setText(String.valueOf(max_space));
            }
        });
        // allows the seekbar progress to be typed in
        b12QueueCount.setOnClickListener(anchor -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View textPopupView = inflater.inflate(R.layout.textview_popup, null);
            popupWindow = new PopupWindow(textPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            Button updateMagButton = textPopupView.findViewById(R.id.updateMag_button);
            updateMagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText addInput = textPopupView.findViewById(R.id.textviewMagnifier);
                    TextView countView = findViewById(R.id.b12QueueCount);
                    try {
                        int countInt = Integer.parseInt(addInput.getText().toString());
                        if (countInt >= 0) {
                            String countString = String.valueOf(countInt);
                            countView.setText(countString);
                            SeekBar seekAddBar = findViewById(R.id.b12queueSeekbar);
                            // Same 100 threshold as the House row: larger counts raise the
                            // maximum, smaller ones are clamped by it.
                            if (countInt > 100){
                                seekAddBar.setMax(countInt);
                            }
                            seekAddBar.setProgress(countInt, true);
                        }else{
                            snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                        }
                    } catch (Exception e) {
                        snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                    }
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            textPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        // The add all button sets the progress bar to the desired percentage
        b12AddAll.setOnClickListener(new View.OnClickListener() {
            // Same target and space fallback as the House add-all, for guard towers.
            @Override
            public void onClick(View view) {
                TypeBuilding building = TypeBuilding.GUARD_TOWER;
                int player_land = PlayerAccount.player_land_castles_obj.getPlayer_land();
                int max_buildings = player_land * 10;
                int player_buildings = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                int building_queued = queuedBuildingsAdded.get(building);
                player_buildings += building_queued;
                double target_buildings = desiredPercentages.get(building) / 100.0 * max_buildings;
                int buildings_needed = (int) (target_buildings - player_buildings);
                if (buildings_needed < 0){
                    buildings_needed = 0;
                }
                b12QueueCount.setText(String.valueOf(buildings_needed));
                b12queueSeekbar.setMax(buildings_needed);
                b12queueSeekbar.setProgress(buildings_needed);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int b13progress = b13queueSeekbar.getProgress();
                int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                        - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress - b1progress
                        - b10progress - b11progress - buildings_needed - b13progress;
                if (max_space < 0) {
                    // The fallback leaves out b12progress, this row's bar.
                    max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress - b1progress
                            - b10progress - b11progress - b13progress;
                    if (max_space > 0) { // If there is actually space, give max space to add to this building
                        b12queueSeekbar.setMax(max_space);
                        b12queueSeekbar.setProgress(max_space);
                        max_space = 0;
                    } else {
                        max_space = 0;
                        b12queueSeekbar.setProgress(0);
                    }
                }
                ((TextView) findViewById(R.id.spaceRemaining)).setText(String.valueOf(max_space));
            }
        });
        // allows the seekbar progress to be typed in
        b13QueueCount.setOnClickListener(anchor -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View textPopupView = inflater.inflate(R.layout.textview_popup, null);
            popupWindow = new PopupWindow(textPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            Button updateMagButton = textPopupView.findViewById(R.id.updateMag_button);
            updateMagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EditText addInput = textPopupView.findViewById(R.id.textviewMagnifier);
                    TextView countView = findViewById(R.id.b13QueueCount);
                    try {
                        int countInt = Integer.parseInt(addInput.getText().toString());
                        if (countInt >= 0) {
                            String countString = String.valueOf(countInt);
                            countView.setText(countString);
                            SeekBar seekAddBar = findViewById(R.id.b13queueSeekbar);
                            // Same 100 threshold as the House row: larger counts raise the
                            // maximum, smaller ones are clamped by it.
                            if (countInt > 100){
                                seekAddBar.setMax(countInt);
                            }
                            seekAddBar.setProgress(countInt, true);
                        }else{
                            snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                        }
                    } catch (Exception e) {
                        snackBarMaker("Your input did not contain a valid number. Please try again.", 0);
                    }
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            textPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        // The add all button sets the progress bar to the desired percentage
        b13AddAll.setOnClickListener(new View.OnClickListener() {
            // Same target and space fallback as the House add-all, for stables.
            @Override
            public void onClick(View view) {
                TypeBuilding building = TypeBuilding.STABLE;
                int player_land = PlayerAccount.player_land_castles_obj.getPlayer_land();
                int max_buildings = player_land * 10;
                int player_buildings = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                int building_queued = queuedBuildingsAdded.get(building);
                player_buildings += building_queued;
                double target_buildings = desiredPercentages.get(building) / 100.0 * max_buildings;
                int buildings_needed = (int) (target_buildings - player_buildings);
                if (buildings_needed < 0){
                    buildings_needed = 0;
                }
                b13QueueCount.setText(String.valueOf(buildings_needed));
                b13queueSeekbar.setMax(buildings_needed);
                b13queueSeekbar.setProgress(buildings_needed);
                int b2progress = b2queueSeekbar.getProgress();
                int b3progress = b3queueSeekbar.getProgress();
                int b4progress = b4queueSeekbar.getProgress();
                int b5progress = b5queueSeekbar.getProgress();
                int b6progress = b6queueSeekbar.getProgress();
                int b7progress = b7queueSeekbar.getProgress();
                int b8progress = b8queueSeekbar.getProgress();
                int b9progress = b9queueSeekbar.getProgress();
                int b10progress = b10queueSeekbar.getProgress();
                int b11progress = b11queueSeekbar.getProgress();
                int b12progress = b12queueSeekbar.getProgress();
                int b1progress = b1queueSeekbar.getProgress();
                int max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                        - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress - b1progress
                        - b10progress - b11progress - b12progress - buildings_needed;
                if (max_space < 0) {
                    // The fallback leaves out b13progress, this row's bar.
                    max_space = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued
                            - b2progress - b3progress - b4progress - b5progress - b6progress - b7progress - b8progress - b9progress - b1progress
                            - b10progress - b12progress - b11progress;
                    if (max_space > 0) { // If there is actually space, give max space to add to this building
                        b13queueSeekbar.setMax(max_space);
                        b13queueSeekbar.setProgress(max_space);
                        max_space = 0;
                    } else {
                        max_space = 0;
                        b13queueSeekbar.setProgress(0);
                    }
                }
                ((TextView) findViewById(R.id.spaceRemaining)).setText(String.valueOf(max_space));
            }
        });
        // Populate the building list and the top bar of the screen with information
        try {
            // Fills every row and seeds userCurrentBuildingsQueued with 0 for each owned type,
            // keyed by the enum's toString(). Any failure here returns to the game screen.
            for (Map.Entry<TypeBuilding, Integer> MapElement : PlayerAccount.player_buildings_obj.player_buildings.entrySet()) {
                populateBuilding(MapElement.getKey(), MapElement.getValue());
                userCurrentBuildingsQueued.put(MapElement.getKey().toString(), 0);
            }
            getQueuedBuildings();
            updateTopBar(this_player, castleText, landText, populationText, strengthText, goldText, woodText, ironText, foodText);
        } catch (Exception e){
            prepForNewIntent();
            openGameScreen();
            Log.d(TAG, "onCreate: Building screen create failed. Moving to Gamescreen");
        }
        // Sends user to the game screen
        buttonGame.setOnClickListener(anchor -> openGameScreen());
        // Handles the build/destroy button click
        buttonBD.setOnClickListener(anchor -> {
            // Totals cover all thirteen bars. In demolish mode the same totals give the refund.
            int gold = checkGold(b1queueSeekbar.getProgress(), b2queueSeekbar.getProgress(), b3queueSeekbar.getProgress(),
                    b4queueSeekbar.getProgress(), b5queueSeekbar.getProgress(), b6queueSeekbar.getProgress(),b7queueSeekbar.getProgress(),
                    b8queueSeekbar.getProgress(), b9queueSeekbar.getProgress(), b10queueSeekbar.getProgress(), b11queueSeekbar.getProgress(),
                    b12queueSeekbar.getProgress(), b13queueSeekbar.getProgress());
            int wood = checkWood(b1queueSeekbar.getProgress(), b2queueSeekbar.getProgress(), b3queueSeekbar.getProgress(),
                    b4queueSeekbar.getProgress(), b5queueSeekbar.getProgress(), b6queueSeekbar.getProgress(),b7queueSeekbar.getProgress(),
                    b8queueSeekbar.getProgress(), b9queueSeekbar.getProgress(), b10queueSeekbar.getProgress(), b11queueSeekbar.getProgress(),
                    b12queueSeekbar.getProgress(), b13queueSeekbar.getProgress());
            int iron = checkIron(b1queueSeekbar.getProgress(), b2queueSeekbar.getProgress(), b3queueSeekbar.getProgress(),
                    b4queueSeekbar.getProgress(), b5queueSeekbar.getProgress(), b6queueSeekbar.getProgress(),b7queueSeekbar.getProgress(),
                    b8queueSeekbar.getProgress(), b9queueSeekbar.getProgress(), b10queueSeekbar.getProgress(), b11queueSeekbar.getProgress(),
                    b12queueSeekbar.getProgress(), b13queueSeekbar.getProgress());
            // spaceUsed adds numberQueued to the bar counts; buildingsQueued counts only the bars.
            int spaceUsed = numberQueued + getBuildingsQueued(b1queueSeekbar.getProgress(), b2queueSeekbar.getProgress(), b3queueSeekbar.getProgress(),
                    b4queueSeekbar.getProgress(), b5queueSeekbar.getProgress(), b6queueSeekbar.getProgress(),b7queueSeekbar.getProgress(),
                    b8queueSeekbar.getProgress(), b9queueSeekbar.getProgress(), b10queueSeekbar.getProgress(), b11queueSeekbar.getProgress(),
                    b12queueSeekbar.getProgress(), b13queueSeekbar.getProgress());
            int buildingsQueued = getBuildingsQueued(b1queueSeekbar.getProgress(), b2queueSeekbar.getProgress(), b3queueSeekbar.getProgress(),
                    b4queueSeekbar.getProgress(), b5queueSeekbar.getProgress(), b6queueSeekbar.getProgress(),b7queueSeekbar.getProgress(),
                    b8queueSeekbar.getProgress(), b9queueSeekbar.getProgress(), b10queueSeekbar.getProgress(), b11queueSeekbar.getProgress(),
                    b12queueSeekbar.getProgress(), b13queueSeekbar.getProgress());
            if (destroyToggle){ // Demolish screen
                // Demolishing needs checkNumBuildings to accept the thirteen counts and a positive
                // spaceUsed.
                if (checkNumBuildings(b1queueSeekbar.getProgress(), b2queueSeekbar.getProgress(), b3queueSeekbar.getProgress(),
                        b4queueSeekbar.getProgress(), b5queueSeekbar.getProgress(), b6queueSeekbar.getProgress(),b7queueSeekbar.getProgress(),
                        b8queueSeekbar.getProgress(), b9queueSeekbar.getProgress(), b10queueSeekbar.getProgress(), b11queueSeekbar.getProgress(),
                        b12queueSeekbar.getProgress(), b13queueSeekbar.getProgress())
                        && spaceUsed > 0){
                    int destroyedBuildings = demolishBuildings(b1queueSeekbar.getProgress(), b2queueSeekbar.getProgress(), b3queueSeekbar.getProgress(),
                            b4queueSeekbar.getProgress(), b5queueSeekbar.getProgress(), b6queueSeekbar.getProgress(),b7queueSeekbar.getProgress(),
                            b8queueSeekbar.getProgress(), b9queueSeekbar.getProgress(), b10queueSeekbar.getProgress(), b11queueSeekbar.getProgress(),
                            b12queueSeekbar.getProgress(), b13queueSeekbar.getProgress());
                    // The refund is a quarter of the wood and iron cost, with integer division: 30
                    // wood returns 7 and 3 returns 0.
                    PlayerAccount.player_resources_obj.player_wood = (PlayerAccount.player_resources_obj.player_wood + (wood / 4));
                    PlayerAccount.player_resources_obj.player_iron = (PlayerAccount.player_resources_obj.player_iron + (iron / 4));
                    Map<String, Object> generalUpdate = new HashMap<>();
                    generalUpdate.put("Wood", PlayerAccount.player_resources_obj.player_wood);
                    generalUpdate.put("Iron", PlayerAccount.player_resources_obj.player_iron);
                    // SetOptions.merge writes only Wood and Iron and leaves the other fields of
                    // the General document untouched. The write is not awaited before the snackbar
                    // is shown.
                    userPlayerRef.document("General").set(generalUpdate, SetOptions.merge());
                    String snackBarPrint;
                    // Singular wording is used only for exactly one building.
                    if (destroyedBuildings == 1){
                        snackBarPrint = "Recovered " + (wood / 4) + " wood and " + (iron / 4) + " iron from demolishing " + destroyedBuildings + " building.";
                    } else {
                        snackBarPrint = "Recovered " + (wood / 4) + " wood and " + (iron / 4) + " iron from demolishing " + destroyedBuildings + " buildings.";
                    }
                    snackBarMaker(snackBarPrint, 0);
                    //populate the buildings with new values
                    for (Map.Entry<TypeBuilding, Integer> MapElement : PlayerAccount.player_buildings_obj.player_buildings.entrySet()){
                        populateBuilding(MapElement.getKey(), MapElement.getValue());
                    }
                }
            } else { // Build screen
                // Every check runs, so the snackbar lists all failures at once, one per line.
                boolean goldSufficient = true;
                String reasonsFailure = "";
                if (PlayerAccount.player_resources_obj.player_gold < gold){
                    reasonsFailure += "Insufficient gold.\n";
                    goldSufficient = false;
                }
                boolean woodSufficient = true;
                if (PlayerAccount.player_resources_obj.player_wood < wood){
                    reasonsFailure += "Insufficient wood.\n";
                    woodSufficient = false;
                }
                boolean ironSufficient = true;
                if (PlayerAccount.player_resources_obj.player_iron < iron){
                    reasonsFailure += "Insufficient iron.\n";
                    ironSufficient = false;
                }
                boolean spaceAvailable = true;
                // Owned, already queued and newly selected buildings together must fit in
                // getMaxNumberBuildings(). Example: 480 owned, 15 queued and 10 selected exceed
                // 500.
                if (spaceUsed + PlayerAccount.player_buildings_obj.getNumberBuildings() > PlayerAccount.player_buildings_obj.getMaxNumberBuildings()){
                    reasonsFailure += "Number of buildings per land exceeded.\n";
                    spaceAvailable = false;
                }
                boolean canBuild = true;
                if (buildingsQueued == 0){
                    reasonsFailure += "No buildings were selected for construction.\n";
                    canBuild = false;
                }
                if (goldSufficient == false || woodSufficient == false || ironSufficient == false || spaceAvailable == false || canBuild == false || buildingsQueued <= 0) {
                    snackBarMaker(reasonsFailure, 0);
                } else {
                    if (waitingFirestoreReply == 0){ // check if reply and if so don't queue
                        // queueBuild receives the same bar counts that passed the checks above.
                        // The totals that were checked are paid once the queue is stored.
                        queuedGold = gold;
                        queuedWood = wood;
                        queuedIron = iron;
                        queueBuild(b1queueSeekbar.getProgress(), b2queueSeekbar.getProgress(), b3queueSeekbar.getProgress(),
                                b4queueSeekbar.getProgress(), b5queueSeekbar.getProgress(), b6queueSeekbar.getProgress(),b7queueSeekbar.getProgress(),
                                b8queueSeekbar.getProgress(), b9queueSeekbar.getProgress(), b10queueSeekbar.getProgress(), b11queueSeekbar.getProgress(),
                                b12queueSeekbar.getProgress(), b13queueSeekbar.getProgress());
                    } else {
                        snackBarMaker("Please wait a moment and try again.", 0);
                    }
                }
            }
        });
        // The list of buildings is clickable to display building information on a pop up screen
        building1Text.setOnClickListener(anchor -> {
            // The info popup shows DataBuilding costs and description for a fixed type, not for
            // the type resolved from the label.
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View buildingPopupView = inflater.inflate(R.layout.building_pop_up, null);
            popupWindow = new PopupWindow(buildingPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            TextView nameText = buildingPopupView.findViewById(R.id.weaponPopUp);
            TextView goldCostText = buildingPopupView.findViewById(R.id.buildingPopUpGoldCost);
            TextView woodCostText = buildingPopupView.findViewById(R.id.buildingPopUpWoodCost);
            TextView ironCostText = buildingPopupView.findViewById(R.id.buildingPopUpIronCost);
            TextView descriptionText = buildingPopupView.findViewById(R.id.buildingPopUpDescription);
            TypeBuilding building = TypeBuilding.HOUSE;
            nameText.setText(StringController.titleStyleCapitals(building.toString()));
            goldCostText.setText(DataBuilding.getGoldCost(building) + " gold");
            woodCostText.setText(DataBuilding.getWoodCost(building) + " wood");
            ironCostText.setText(DataBuilding.getIronCost(building) + " iron");
            descriptionText.setText(DataBuilding.getDescription(building));
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            // Any touch on the popup's background closes it.
            buildingPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        building2Text.setOnClickListener(anchor -> {
            // Info popup for Farm, with the same layout and dismissal as the House row.
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View buildingPopupView = inflater.inflate(R.layout.building_pop_up, null);
            popupWindow = new PopupWindow(buildingPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            TextView nameText = buildingPopupView.findViewById(R.id.weaponPopUp);
            TextView goldCostText = buildingPopupView.findViewById(R.id.buildingPopUpGoldCost);
            TextView woodCostText = buildingPopupView.findViewById(R.id.buildingPopUpWoodCost);
            TextView ironCostText = buildingPopupView.findViewById(R.id.buildingPopUpIronCost);
            TextView descriptionText = buildingPopupView.findViewById(R.id.buildingPopUpDescription);
            TypeBuilding building = TypeBuilding.FARM;
            nameText.setText(StringController.titleStyleCapitals(building.toString()));
            goldCostText.setText(DataBuilding.getGoldCost(building) + " gold");
            woodCostText.setText(DataBuilding.getWoodCost(building) + " wood");
            ironCostText.setText(DataBuilding.getIronCost(building) + " iron");
            descriptionText.setText(DataBuilding.getDescription(building));
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            buildingPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        building3Text.setOnClickListener(anchor -> {
            // Info popup for Mill, with the same layout and dismissal as the House row.
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View buildingPopupView = inflater.inflate(R.layout.building_pop_up, null);
            popupWindow = new PopupWindow(buildingPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            TextView nameText = buildingPopupView.findViewById(R.id.weaponPopUp);
            TextView goldCostText = buildingPopupView.findViewById(R.id.buildingPopUpGoldCost);
            TextView woodCostText = buildingPopupView.findViewById(R.id.buildingPopUpWoodCost);
            TextView ironCostText = buildingPopupView.findViewById(R.id.buildingPopUpIronCost);
            TextView descriptionText = buildingPopupView.findViewById(R.id.buildingPopUpDescription);
            TypeBuilding building = TypeBuilding.MILL;
            nameText.setText(StringController.titleStyleCapitals(building.toString()));
            goldCostText.setText(DataBuilding.getGoldCost(building) + " gold");
            woodCostText.setText(DataBuilding.getWoodCost(building) + " wood");
            ironCostText.setText(DataBuilding.getIronCost(building) + " iron");
            descriptionText.setText(DataBuilding.getDescription(building));
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            buildingPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        building4Text.setOnClickListener(anchor -> {
            // Info popup for Mine, with the same layout and dismissal as the House row.
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View buildingPopupView = inflater.inflate(R.layout.building_pop_up, null);
            popupWindow = new PopupWindow(buildingPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            TextView nameText = buildingPopupView.findViewById(R.id.weaponPopUp);
            TextView goldCostText = buildingPopupView.findViewById(R.id.buildingPopUpGoldCost);
            TextView woodCostText = buildingPopupView.findViewById(R.id.buildingPopUpWoodCost);
            TextView ironCostText = buildingPopupView.findViewById(R.id.buildingPopUpIronCost);
            TextView descriptionText = buildingPopupView.findViewById(R.id.buildingPopUpDescription);
            TypeBuilding building = TypeBuilding.MINE;
            nameText.setText(StringController.titleStyleCapitals(building.toString()));
            goldCostText.setText(DataBuilding.getGoldCost(building) + " gold");
            woodCostText.setText(DataBuilding.getWoodCost(building) + " wood");
            ironCostText.setText(DataBuilding.getIronCost(building) + " iron");
            descriptionText.setText(DataBuilding.getDescription(building));
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            buildingPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        building5Text.setOnClickListener(anchor -> {
            // Info popup for Vault, with the same layout and dismissal as the House row.
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View buildingPopupView = inflater.inflate(R.layout.building_pop_up, null);
            popupWindow = new PopupWindow(buildingPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            TextView nameText = buildingPopupView.findViewById(R.id.weaponPopUp);
            TextView goldCostText = buildingPopupView.findViewById(R.id.buildingPopUpGoldCost);
            TextView woodCostText = buildingPopupView.findViewById(R.id.buildingPopUpWoodCost);
            TextView ironCostText = buildingPopupView.findViewById(R.id.buildingPopUpIronCost);
            TextView descriptionText = buildingPopupView.findViewById(R.id.buildingPopUpDescription);
            TypeBuilding building = TypeBuilding.VAULT;
            nameText.setText(StringController.titleStyleCapitals(building.toString()));
            goldCostText.setText(DataBuilding.getGoldCost(building) + " gold");
            woodCostText.setText(DataBuilding.getWoodCost(building) + " wood");
            ironCostText.setText(DataBuilding.getIronCost(building) + " iron");
            descriptionText.setText(DataBuilding.getDescription(building));
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            buildingPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        building6Text.setOnClickListener(anchor -> {
            // Info popup for Training Camp, with the same layout and dismissal as the House row.
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View buildingPopupView = inflater.inflate(R.layout.building_pop_up, null);
            popupWindow = new PopupWindow(buildingPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            TextView nameText = buildingPopupView.findViewById(R.id.weaponPopUp);
            TextView goldCostText = buildingPopupView.findViewById(R.id.buildingPopUpGoldCost);
            TextView woodCostText = buildingPopupView.findViewById(R.id.buildingPopUpWoodCost);
            TextView ironCostText = buildingPopupView.findViewById(R.id.buildingPopUpIronCost);
            TextView descriptionText = buildingPopupView.findViewById(R.id.buildingPopUpDescription);
            TypeBuilding building = TypeBuilding.TRAINING_CAMP;
            nameText.setText(StringController.titleStyleCapitals(building.toString()));
            goldCostText.setText(DataBuilding.getGoldCost(building) + " gold");
            woodCostText.setText(DataBuilding.getWoodCost(building) + " wood");
            ironCostText.setText(DataBuilding.getIronCost(building) + " iron");
            descriptionText.setText(DataBuilding.getDescription(building));
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            buildingPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        building7Text.setOnClickListener(anchor -> {
            // Info popup for Warfare Arena, with the same layout and dismissal as the House row.
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View buildingPopupView = inflater.inflate(R.layout.building_pop_up, null);
            popupWindow = new PopupWindow(buildingPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            TextView nameText = buildingPopupView.findViewById(R.id.weaponPopUp);
            TextView goldCostText = buildingPopupView.findViewById(R.id.buildingPopUpGoldCost);
            TextView woodCostText = buildingPopupView.findViewById(R.id.buildingPopUpWoodCost);
            TextView ironCostText = buildingPopupView.findViewById(R.id.buildingPopUpIronCost);
            TextView descriptionText = buildingPopupView.findViewById(R.id.buildingPopUpDescription);
            TypeBuilding building = TypeBuilding.WARFARE_ARENA;
            nameText.setText(StringController.titleStyleCapitals(building.toString()));
            goldCostText.setText(DataBuilding.getGoldCost(building) + " gold");
            woodCostText.setText(DataBuilding.getWoodCost(building) + " wood");
            ironCostText.setText(DataBuilding.getIronCost(building) + " iron");
            descriptionText.setText(DataBuilding.getDescription(building));
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            buildingPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        building8Text.setOnClickListener(anchor -> {
            // Info popup for Magic Tower, with the same layout and dismissal as the House row.
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View buildingPopupView = inflater.inflate(R.layout.building_pop_up, null);
            popupWindow = new PopupWindow(buildingPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            TextView nameText = buildingPopupView.findViewById(R.id.weaponPopUp);
            TextView goldCostText = buildingPopupView.findViewById(R.id.buildingPopUpGoldCost);
            TextView woodCostText = buildingPopupView.findViewById(R.id.buildingPopUpWoodCost);
            TextView ironCostText = buildingPopupView.findViewById(R.id.buildingPopUpIronCost);
            TextView descriptionText = buildingPopupView.findViewById(R.id.buildingPopUpDescription);
            TypeBuilding building = TypeBuilding.MAGIC_TOWER;
            nameText.setText(StringController.titleStyleCapitals(building.toString()));
            goldCostText.setText(DataBuilding.getGoldCost(building) + " gold");
            woodCostText.setText(DataBuilding.getWoodCost(building) + " wood");
            ironCostText.setText(DataBuilding.getIronCost(building) + " iron");
            descriptionText.setText(DataBuilding.getDescription(building));
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            buildingPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        building9Text.setOnClickListener(anchor -> {
            // Info popup for Guard House, with the same layout and dismissal as the House row.
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View buildingPopupView = inflater.inflate(R.layout.building_pop_up, null);
            popupWindow = new PopupWindow(buildingPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            TextView nameText = buildingPopupView.findViewById(R.id.weaponPopUp);
            TextView goldCostText = buildingPopupView.findViewById(R.id.buildingPopUpGoldCost);
            TextView woodCostText = buildingPopupView.findViewById(R.id.buildingPopUpWoodCost);
            TextView ironCostText = buildingPopupView.findViewById(R.id.buildingPopUpIronCost);
            TextView descriptionText = buildingPopupView.findViewById(R.id.buildingPopUpDescription);
            TypeBuilding building = TypeBuilding.GUARD_HOUSE;
            nameText.setText(StringController.titleStyleCapitals(building.toString()));
            goldCostText.setText(DataBuilding.getGoldCost(building) + " gold");
            woodCostText.setText(DataBuilding.getWoodCost(building) + " wood");
            ironCostText.setText(DataBuilding.getIronCost(building) + " iron");
            descriptionText.setText(DataBuilding.getDescription(building));
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            buildingPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        building10Text.setOnClickListener(anchor -> {
            // Info popup for Forge, with the same layout and dismissal as the House row.
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View buildingPopupView = inflater.inflate(R.layout.building_pop_up, null);
            popupWindow = new PopupWindow(buildingPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            TextView nameText = buildingPopupView.findViewById(R.id.weaponPopUp);
            TextView goldCostText = buildingPopupView.findViewById(R.id.buildingPopUpGoldCost);
            TextView woodCostText = buildingPopupView.findViewById(R.id.buildingPopUpWoodCost);
            TextView ironCostText = buildingPopupView.findViewById(R.id.buildingPopUpIronCost);
            TextView descriptionText = buildingPopupView.findViewById(R.id.buildingPopUpDescription);
            TypeBuilding building = TypeBuilding.FORGE;
            nameText.setText(StringController.titleStyleCapitals(building.toString()));
            goldCostText.setText(DataBuilding.getGoldCost(building) + " gold");
            woodCostText.setText(DataBuilding.getWoodCost(building) + " wood");
            ironCostText.setText(DataBuilding.getIronCost(building) + " iron");
            descriptionText.setText(DataBuilding.getDescription(building));
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            buildingPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        building11Text.setOnClickListener(anchor -> {
            // Info popup for Medical Center, with the same layout and dismissal as the House row.
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View buildingPopupView = inflater.inflate(R.layout.building_pop_up, null);
            popupWindow = new PopupWindow(buildingPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            TextView nameText = buildingPopupView.findViewById(R.id.weaponPopUp);
            TextView goldCostText = buildingPopupView.findViewById(R.id.buildingPopUpGoldCost);
            TextView woodCostText = buildingPopupView.findViewById(R.id.buildingPopUpWoodCost);
            TextView ironCostText = buildingPopupView.findViewById(R.id.buildingPopUpIronCost);
            TextView descriptionText = buildingPopupView.findViewById(R.id.buildingPopUpDescription);
            TypeBuilding building = TypeBuilding.MEDICAL_CENTER;
            nameText.setText(StringController.titleStyleCapitals(building.toString()));
            goldCostText.setText(DataBuilding.getGoldCost(building) + " gold");
            woodCostText.setText(DataBuilding.getWoodCost(building) + " wood");
            ironCostText.setText(DataBuilding.getIronCost(building) + " iron");
            descriptionText.setText(DataBuilding.getDescription(building));
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            buildingPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        building12Text.setOnClickListener(anchor -> {
            // Info popup for Guard Tower, with the same layout and dismissal as the House row.
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View buildingPopupView = inflater.inflate(R.layout.building_pop_up, null);
            popupWindow = new PopupWindow(buildingPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            TextView nameText = buildingPopupView.findViewById(R.id.weaponPopUp);
            TextView goldCostText = buildingPopupView.findViewById(R.id.buildingPopUpGoldCost);
            TextView woodCostText = buildingPopupView.findViewById(R.id.buildingPopUpWoodCost);
            TextView ironCostText = buildingPopupView.findViewById(R.id.buildingPopUpIronCost);
            TextView descriptionText = buildingPopupView.findViewById(R.id.buildingPopUpDescription);
            TypeBuilding building = TypeBuilding.GUARD_TOWER;
            nameText.setText(StringController.titleStyleCapitals(building.toString()));
            goldCostText.setText(DataBuilding.getGoldCost(building) + " gold");
            woodCostText.setText(DataBuilding.getWoodCost(building) + " wood");
            ironCostText.setText(DataBuilding.getIronCost(building) + " iron");
            descriptionText.setText(DataBuilding.getDescription(building));
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            buildingPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        building13Text.setOnClickListener(anchor -> {
            // Info popup for Stable, with the same layout and dismissal as the House row.
            LayoutInflater inflater = (LayoutInflater) getSystemService (LAYOUT_INFLATER_SERVICE);
            View buildingPopupView = inflater.inflate(R.layout.building_pop_up, null);
            popupWindow = new PopupWindow(buildingPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            TextView nameText = buildingPopupView.findViewById(R.id.weaponPopUp);
            TextView goldCostText = buildingPopupView.findViewById(R.id.buildingPopUpGoldCost);
            TextView woodCostText = buildingPopupView.findViewById(R.id.buildingPopUpWoodCost);
            TextView ironCostText = buildingPopupView.findViewById(R.id.buildingPopUpIronCost);
            TextView descriptionText = buildingPopupView.findViewById(R.id.buildingPopUpDescription);
            TypeBuilding building = TypeBuilding.STABLE;
            nameText.setText(StringController.titleStyleCapitals(building.toString()));
            goldCostText.setText(DataBuilding.getGoldCost(building) + " gold");
            woodCostText.setText(DataBuilding.getWoodCost(building) + " wood");
            ironCostText.setText(DataBuilding.getIronCost(building) + " iron");
            descriptionText.setText(DataBuilding.getDescription(building));
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            buildingPopupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });
        });
        // changes the text and functionality of the build/destroy button (based on toggle button)
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The page is switched before destroyToggle changes. Any progress callbacks
                // triggered during setPageDestroy or setPageBuild therefore still compute in the
                // previous mode. Every drag, total and the build/destroy button read this flag.
                if(isChecked) {
                    setPageDestroy();
                    destroyToggle=true;
                } else {
                    setPageBuild();
                    destroyToggle=false;
                }
            }
        });
    }

    // Retries updatePossibleBuildings after a delay until it succeeds
    public class updatePossibleBuildingsDelayed implements Runnable {
        /**
         * Creating an instance is enough to start a retry: the constructor schedules it 3 seconds
         * ahead and files the future under the instance.
         */
        public updatePossibleBuildingsDelayed() {
            // The task runs on the executor's single worker thread, not on the main thread.
            ScheduledFuture<?> future = executor.schedule(this, 3, TimeUnit.SECONDS);
            scheduledFutures.put(this, future);
        }

        @Override
        public void run() {
            try {
                // The entry is dropped before the attempt, so scheduledFutures holds only retries
                // that are still waiting.
                scheduledFutures.remove(this);
                updatePossibleBuildings();
            } catch (Exception e) {
                // Any failure schedules a fresh instance. Retries therefore repeat every 3
                // seconds, with no limit, until updatePossibleBuildings completes.
                new updatePossibleBuildingsDelayed();
            }
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * onDown has to return true, because GestureDetector drops the rest of a gesture whose
         * down event was not consumed. Without it, onSingleTapUp would never fire.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Hides the system UI when the action bar is showing.
            if (getSupportActionBar() != null && getSupportActionBar().isShowing()) {
                hideSystemUI();
            }
            return true;
        }

        /**
         * Flings are consumed and do nothing.
         */
        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            return true;
        }
    }


    /**
     * Reads the stored targets asynchronously and fills desiredPercentages, or writes the defaults
     * when no document exists. If the read fails, nothing is loaded or written.
     */
    private void checkPercentages() {

        userPlayerRef.document("Player Building Percentages").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                if (task.isSuccessful()) {

                    DocumentSnapshot document = task.getResult();

                    if (document != null && document.exists()) {
                        // has an object with percentages (doc id = Player Building Percentages)

                        for (Map.Entry<String, Object> pair: document.getData().entrySet()) {

                            // (building, percent)
                            String building = pair.getKey();
                            // Going through toString lets both whole-number and decimal stored
                            // values parse, e.g. 30 or 7.5 both become a Float.
                            Float percent = Float.parseFloat(pair.getValue().toString());
                            TypeBuilding buildingType = FirebaseController.getTypeBuilding(building);
                            desiredPercentages.put(buildingType, percent);
                        }
                        try {
                            // The owned buildings are shown only after desiredPercentages is
                            // filled, so each row can read its target. Each queued count starts at
                            // 0.
                            for (Map.Entry<TypeBuilding, Integer> pair : this_player.player_buildings_obj.player_buildings.entrySet()) {
                                populateBuilding(pair.getKey(), pair.getValue());
                                userCurrentBuildingsQueued.put(pair.getKey().toString(), 0);
                            }

                        } catch (Exception e) {
                            prepForNewIntent();
                            openGameScreen();
                            Log.d("Building Screen", "update percentages failed. Moving to Gamescreen");
                        }
                    } else {
                        // doesnt have an object with percentages
                        // reset percentages, generating brand new object

                        // key = building and value = percent
                        Map<String, Object> buildingsMap = new HashMap<>();
                        // These string-keyed defaults go to the store; the enum-keyed copy below
                        // is the local one. Keep the two lists identical. The defaults add up to
                        // 95.
                        buildingsMap.put(TypeBuilding.HOUSE.toString(), 30F);
                        buildingsMap.put(TypeBuilding.FARM.toString(), 7.5F);
                        buildingsMap.put(TypeBuilding.MILL.toString(), 10F);
                        buildingsMap.put(TypeBuilding.MINE.toString(), 10F);
                        buildingsMap.put(TypeBuilding.VAULT.toString(), 5F);
                        buildingsMap.put(TypeBuilding.TRAINING_CAMP.toString(), 2.5F);
                        buildingsMap.put(TypeBuilding.WARFARE_ARENA.toString(), 2.5F);
                        buildingsMap.put(TypeBuilding.MAGIC_TOWER.toString(), 10F);
                        buildingsMap.put(TypeBuilding.GUARD_HOUSE.toString(), 5F);
                        buildingsMap.put(TypeBuilding.FORGE.toString(), 2.5F);
                        buildingsMap.put(TypeBuilding.MEDICAL_CENTER.toString(), 5F);
                        buildingsMap.put(TypeBuilding.GUARD_TOWER.toString(), 2.5F);
                        buildingsMap.put(TypeBuilding.STABLE.toString(), 2.5F);

                        desiredPercentages.put(TypeBuilding.HOUSE, 30F);
                        desiredPercentages.put(TypeBuilding.FARM, 7.5F);
                        desiredPercentages.put(TypeBuilding.MILL, 10F);
                        desiredPercentages.put(TypeBuilding.MINE, 10F);
                        desiredPercentages.put(TypeBuilding.VAULT, 5F);
                        desiredPercentages.put(TypeBuilding.TRAINING_CAMP, 2.5F);
                        desiredPercentages.put(TypeBuilding.WARFARE_ARENA, 2.5F);
                        desiredPercentages.put(TypeBuilding.MAGIC_TOWER, 10F);
                        desiredPercentages.put(TypeBuilding.GUARD_HOUSE, 5F);
                        desiredPercentages.put(TypeBuilding.FORGE, 2.5F);
                        desiredPercentages.put(TypeBuilding.MEDICAL_CENTER, 5F);
                        desiredPercentages.put(TypeBuilding.GUARD_TOWER, 2.5F);
                        desiredPercentages.put(TypeBuilding.STABLE, 2.5F);

                        try {
                            for (Map.Entry<TypeBuilding, Integer> pair : this_player.player_buildings_obj.player_buildings.entrySet()) {
                                populateBuilding(pair.getKey(), pair.getValue());
                                userCurrentBuildingsQueued.put(pair.getKey().toString(), 0);
                            }

                        } catch (Exception e) {
                            prepForNewIntent();
                            openGameScreen();
                            Log.d("Building Screen", "update percentages failed. Moving to Gamescreen");
                        }

                        // The defaults are written without waiting, after the local map and rows
                        // are already set up, so the screen does not depend on the write.
                        userPlayerRef.document("Player Building Percentages").set(buildingsMap);
                    }
                }
            }
        });

    }

    /**
     * Fields b1 to b13 map in this fixed order to HOUSE through STABLE, the same order as the
     * defaults. An empty field counts as 0.
     */
    private void updateDesiredPercentages(final View view) {

        // grab all of the text edits for the proposed percentages for each building
        EditText b1 = view.findViewById(R.id.b1Percent);
        EditText b2 = view.findViewById(R.id.b2Percent);
        EditText b3 = view.findViewById(R.id.b3Percent);
        EditText b4 = view.findViewById(R.id.b4Percent);
        EditText b5 = view.findViewById(R.id.b5Percent);
        EditText b6 = view.findViewById(R.id.b6Percent);
        EditText b7 = view.findViewById(R.id.b7Percent);
        EditText b8 = view.findViewById(R.id.b8Percent);
        EditText b9 = view.findViewById(R.id.b9Percent);
        EditText b10 = view.findViewById(R.id.b10Percent);
        EditText b11 = view.findViewById(R.id.b11Percent);
        EditText b12 = view.findViewById(R.id.b12Percent);
        EditText b13 = view.findViewById(R.id.b13Percent);

        // Any field that fails to parse aborts the whole save before anything is written, and the
        // popup stays open.
        try {
            // setting the floats associated with the proposed percentages (for updating user info)
            String b1f = b1.getText().toString();
            float b1p = 0F;
            // Only an exactly empty string becomes 0. A field holding only spaces fails to parse
            // and rejects the save, although the running total skips it.
            if (!b1f.equals("")) {
                b1p = Float.parseFloat(b1f);
            }
            desiredPercentages.put(TypeBuilding.HOUSE, b1p);

            String b2f = b2.getText().toString();
            float b2p = 0F;
            if (!b2f.equals("")) {
                b2p = Float.parseFloat(b2f);
            }
            desiredPercentages.put(TypeBuilding.FARM, b2p);

            String b3f = b3.getText().toString();
            float b3p = 0F;
            if (!b3f.equals("")) {
                b3p = Float.parseFloat(b3f);
            }
            desiredPercentages.put(TypeBuilding.MILL, b3p);

            String b4f = b4.getText().toString();
            float b4p = 0F;
            if (!b4f.equals("")) {
                b4p = Float.parseFloat(b4f);
            }
            desiredPercentages.put(TypeBuilding.MINE, b4p);

            String b5f = b5.getText().toString();
            float b5p = 0F;
            if (!b5f.equals("")) {
                b5p = Float.parseFloat(b5f);
            }
            desiredPercentages.put(TypeBuilding.VAULT, b5p);

            String b6f = b6.getText().toString();
            float b6p = 0F;
            if (!b6f.equals("")) {
                b6p = Float.parseFloat(b6f);
            }
            desiredPercentages.put(TypeBuilding.TRAINING_CAMP, b6p);

            String b7f = b7.getText().toString();
            float b7p = 0F;
            if (!b7f.equals("")) {
                b7p = Float.parseFloat(b7f);
            }
            desiredPercentages.put(TypeBuilding.WARFARE_ARENA, b7p);

            String b8f = b8.getText().toString();
            float b8p = 0F;
            if (!b8f.equals("")) {
                b8p = Float.parseFloat(b8f);
            }
            desiredPercentages.put(TypeBuilding.MAGIC_TOWER, b8p);

            String b9f = b9.getText().toString();
            float b9p = 0F;
            if (!b9f.equals("")) {
                b9p = Float.parseFloat(b9f);
            }
            desiredPercentages.put(TypeBuilding.GUARD_HOUSE, b9p);

            String b10f = b10.getText().toString();
            float b10p = 0F;
            if (!b10f.equals("")) {
                b10p = Float.parseFloat(b10f);
            }
            desiredPercentages.put(TypeBuilding.FORGE, b10p);

            String b11f = b11.getText().toString();
            float b11p = 0F;
            if (!b11f.equals("")) {
                b11p = Float.parseFloat(b11f);
            }
            desiredPercentages.put(TypeBuilding.MEDICAL_CENTER, b11p);

            String b12f = b12.getText().toString();
            float b12p = 0F;
            if (!b12f.equals("")) {
                b12p = Float.parseFloat(b12f);
            }
            desiredPercentages.put(TypeBuilding.GUARD_TOWER, b12p);

            String b13f = b13.getText().toString();
            float b13p = 0F;
            if (!b13f.equals("")) {
                b13p = Float.parseFloat(b13f);
            }
            desiredPercentages.put(TypeBuilding.STABLE, b13p);

            // Every entry in desiredPercentages is written, keyed by the building name, including
            // entries loaded earlier that no field overwrote.
            Map<String, Object> buildingsMap = new HashMap<>();
            for (Map.Entry<TypeBuilding, Float> pair : desiredPercentages.entrySet()) {
                buildingsMap.put(pair.getKey().toString(), pair.getValue());
            }

            // This listener runs when the write finishes, whether or not it succeeded. The rows
            // are refreshed, the popup is closed and the toast is shown in both cases.
            userPlayerRef.document("Player Building Percentages").set(buildingsMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    try {
                        for (Map.Entry<TypeBuilding, Integer> pair : this_player.player_buildings_obj.player_buildings.entrySet()) {
                            populateBuilding(pair.getKey(), pair.getValue());
                            userCurrentBuildingsQueued.put(pair.getKey().toString(), 0);
                        }

                    } catch (Exception e) {
                        prepForNewIntent();
                        openGameScreen();
                        Log.d("Building Screen", "update percentages failed. Moving to Gamescreen");
                    }

                    popupWindow.dismiss();
                    popupWindow = null;
                    Toast.makeText(BuildingsScreen.this, "Updated Desired Percentages", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // After a bad entry, the target of every owned building is reset to 0. Entries for
            // buildings not owned keep any values parsed before the failing field.
            for (Map.Entry<TypeBuilding, Integer> pair : this_player.player_buildings_obj.player_buildings.entrySet()) {
                desiredPercentages.put(pair.getKey(), 0F);
            }
            Toast.makeText(BuildingsScreen.this, "There's an issue with one of more of your entries.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each field is set to "0" rather than left empty. Both are saved as 0, but the shown total is
     * not recalculated here.
     */
    private void clearPercentages(View view) {

        EditText b1 = view.findViewById(R.id.b1Percent);
        EditText b2 = view.findViewById(R.id.b2Percent);
        EditText b3 = view.findViewById(R.id.b3Percent);
        EditText b4 = view.findViewById(R.id.b4Percent);
        EditText b5 = view.findViewById(R.id.b5Percent);
        EditText b6 = view.findViewById(R.id.b6Percent);
        EditText b7 = view.findViewById(R.id.b7Percent);
        EditText b8 = view.findViewById(R.id.b8Percent);
        EditText b9 = view.findViewById(R.id.b9Percent);
        EditText b10 = view.findViewById(R.id.b10Percent);
        EditText b11 = view.findViewById(R.id.b11Percent);
        EditText b12 = view.findViewById(R.id.b12Percent);
        EditText b13 = view.findViewById(R.id.b13Percent);

        b1.setText("0");
        b2.setText("0");
        b3.setText("0");
        b4.setText("0");
        b5.setText("0");
        b6.setText("0");
        b7.setText("0");
        b8.setText("0");
        b9.setText("0");
        b10.setText("0");
        b11.setText("0");
        b12.setText("0");
        b13.setText("0");

    }

    /**
     * The total is for display only and no limit is enforced. Entries that fail to parse are
     * skipped rather than counted.
     */
    private void addTotalPercentage(View view) {

        EditText[] editTexts = new EditText[] {
                view.findViewById(R.id.b1Percent),
                view.findViewById(R.id.b2Percent),
                view.findViewById(R.id.b3Percent),
                view.findViewById(R.id.b4Percent),
                view.findViewById(R.id.b5Percent),
                view.findViewById(R.id.b6Percent),
                view.findViewById(R.id.b7Percent),
                view.findViewById(R.id.b8Percent),
                view.findViewById(R.id.b9Percent),
                view.findViewById(R.id.b10Percent),
                view.findViewById(R.id.b11Percent),
                view.findViewById(R.id.b12Percent),
                view.findViewById(R.id.b13Percent)
        };

        float totalPercentage = 0;

        // Loop through the EditText array and sum their values
        for (EditText editText : editTexts) {
            String editTextValue = editText.getText().toString().trim();
            if (!editTextValue.isEmpty()) {
                try {
                    totalPercentage += Float.parseFloat(editTextValue);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        TextView total_percent_text = view.findViewById(R.id.total_percent_text);
        // Two decimals in the device's default locale, so the separator may be a comma. For
        // example, 30 + 7.5 + 12.25 shows "Total Percentage: 49.75".
        String total_percent_text_string =  "Total Percentage: " + String.format("%.2f", totalPercentage);
        total_percent_text.setText(total_percent_text_string);
    }

    @Override
    protected void onRestart() {
        // Coming back to this activity always sends the player on to the game screen instead of
        // reshowing this one.
        super.onRestart();
        prepForNewIntent();
        openGameScreen();
    }

    /*
     * Screen for queueing buildings. Each of the 13 building rows has left and right arrows that step
     * a seekbar and mirror its value in a count label. Firestore listeners keep player data current
     * while the activity is started.
     */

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

    /*
     * Activity for the buildings screen. For each building type it shows the count, the current and
     * desired share of land, and how many to build. It also charges the player's resources in
     * Firestore.
     */

    /**
     * Dismissing here keeps a popup from staying attached to a window that is leaving the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Close any open popups
        if(popupWindow != null){ popupWindow.dismiss(); }
    }

    /**
     * onStop also fires after openLoginActivity, so prepForNewIntent can run twice. The second
     * pass finds an empty map, and shutting down an executor that is already shut down has no
     * further effect.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if(popupWindow != null){ popupWindow.dismiss(); }

        prepForNewIntent();
    }

    /**
     * Stops all periodic work for this screen. Call it before leaving, so updates do not keep
     * firing against views or player data that are going away.
     */
    public void prepForNewIntent(){
        // stop any running scheduled updates
        for (Map.Entry<Object, ScheduledFuture<?>> entry : scheduledFutures.entrySet()) {
            // cancel(false) lets an update that is already running finish; it only prevents later
            // runs. Code after this call can still see one in-flight update complete.
            entry.getValue().cancel(false);
        }

        // clear sf map.
        scheduledFutures.clear();

        // shut down the executor
        executor.shutdown();
    }

    /**
     * Order matters: scheduled updates are stopped before this_player is cleared, so no new run
     * starts against a null player. The activity is finished only after the login activity is
     * started.
     */
    public void openLoginActivity(){
        // Prep to switch activity.
        prepForNewIntent();

        unregisterNetworkCallback();

        this_player = null;

        // destroy this class/activity
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * Reloads the "General" document first, so the charge is computed from the stored totals
     * rather than from values held in memory. If the document does not exist or the read fails,
     * nothing is charged.
     */
    private void refreshResources(int gold_cost, int wood_cost, int iron_cost){
        Task<DocumentSnapshot> resources = userPlayerRef
                .document("General")
                .get();

        resources.addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if(documentSnapshot.exists()){

                    // get updated snapshot data to the player data
                    PlayerAccount.playerGeneralSnapshot.putAll(documentSnapshot.getData());

                    // update the object data
                    PlayerAccount.updateGeneral();

                    Log.d("Building Screen", "General snapshot updated!");

                    payResources(gold_cost, wood_cost, iron_cost);
                } else {
                    Log.d("Building Screen", "Unable to general snapshot!");
                    Log.d("Building Screen", "Failed with: ", resources.getException());
                }
            }
        });
        resources.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Log.d("Building Screen", e.toString());
            }
        });
    }

    /**
     * Writes each new total as the current amount minus the cost. For example, 500 gold with a
     * cost of 120 stores 380. Values are written as computed, so a cost larger than the holding
     * stores a negative total.
     */
    private void payResources(int gold_cost, int wood_cost, int iron_cost){
        long bGoldCost = PlayerAccount.player_resources_obj.player_gold - gold_cost;
        long bWoodCost = PlayerAccount.player_resources_obj.player_wood - wood_cost;
        long bIronCost = PlayerAccount.player_resources_obj.player_iron - iron_cost;

        // push the new resources to the player
        userPlayerRef.document("General").update("Gold", bGoldCost, "Iron", bIronCost, "Wood", bWoodCost)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // onComplete is called when the task fails as well as when it succeeds.
                        // This log and updateTimestampTester therefore run on either outcome, and
                        // on failure the listener below fires too.
                        Log.d("Building Screen", "onComplete: Player successfully paid for buildings!");

                        // refresh the timestamp tester
                        updateTimestampTester();

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("Building Screen", "onFailure: Player Resources NOT updated with upkeep and collections!", e);
                    }
                });
    }

    /**
     * Only types present in the player's building map are redrawn. A type missing from that map
     * keeps whatever its row last showed.
     */
    private void refreshBuildings(){
        // Iterate through the player buildings list & populate building fields
        for(HashMap.Entry<TypeBuilding,Integer> b : PlayerAccount.player_buildings_obj.player_buildings.entrySet()){
            populateBuilding(b.getKey(), b.getValue());
        }
    }

    /**
     * Any exception while filling the top bar, such as a cleared player, is handled by stopping
     * scheduled work and reopening the game screen rather than crashing.
     */
    private void refreshGameScreenData() {
        // Grab game screen text field references
        TextView textview_player_castles = findViewById(R.id.textview_castles);
        TextView textview_player_land = findViewById(R.id.textview_land);
        TextView textview_player_population = findViewById(R.id.textview_population);
        TextView textview_player_strength = findViewById(R.id.textview_kingdom_strength);
        TextView textview_player_gold = findViewById(R.id.player_gold);
        TextView textview_player_wood = findViewById(R.id.player_wood);
        TextView textview_player_iron = findViewById(R.id.player_iron);
        TextView textview_player_food = findViewById(R.id.player_food);

        try {
            // Update resources
            updateTopBar(
                    this_player,
                    textview_player_castles,
                    textview_player_land,
                    textview_player_population,
                    textview_player_strength,
                    textview_player_gold,
                    textview_player_wood,
                    textview_player_iron,
                    textview_player_food
            );
        } catch (Exception e) {
            // Scheduled updates are stopped before switching screens, so they do not keep running
            // against this activity once it is left.
            prepForNewIntent();
            openGameScreen();
        }
    }

    /**
     * Maps each type to its fixed row of views: HOUSE to row 1, FARM to 2, MILL to 3, MINE to 4,
     * VAULT to 5, TRAINING_CAMP to 6, WARFARE_ARENA to 7, MAGIC_TOWER to 8, GUARD_HOUSE to 9,
     * FORGE to 10, MEDICAL_CENTER to 11, GUARD_TOWER to 12, STABLE to 13. The type must have
     * entries in player_buildings, queuedBuildingsAdded and desiredPercentages, or unboxing
     * throws.
     */
    public void populateBuilding(TypeBuilding building, Integer count){
        String buildingTitleCase = StringController.titleStyleCapitals(building.toString());
        TextView building1 = null;
        TextView building1_count = null;
        TextView building1_current_percentage_text = null;
        TextView building1_desired_percentage_text = null;
        TextView building1_to_build_text = null;
        TextView b1Description = null;

        int current_plus_queued;
        int switch_total;
        float currentPercentage;
        float desiredPercentage;
        int num_to_build;

        // Building capacity is land times 10. With 50 land, totalLand is 500. With 0 land, the
        // current percentage becomes Infinity (or NaN when the total is also 0), and that is what
        // gets displayed.
        int totalLand = PlayerAccount.player_land_castles_obj.getPlayer_land() * 10;

        switch(building){
            case HOUSE:
                building1 = findViewById(R.id.building1);
                building1_count = findViewById(R.id.building1_count);
                building1_current_percentage_text = findViewById(R.id.building1_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building1_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building1_to_build_text);
                b1Description = findViewById(R.id.b1Description);

                building1.setText(buildingTitleCase);
                // count feeds only this label. The percentage and to-build figures below re-read
                // the count from player_buildings, and from refreshBuildings the two values are
                // the same.
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.HOUSE));

                current_plus_queued = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                // Queued buildings are added to the existing ones, so both the current percentage
                // and the number still to build already account for construction in progress.
                current_plus_queued += queuedBuildingsAdded.get(building);

                // Multiplying by 100 before dividing gives a percentage. For example, 40 built
                // plus 10 queued on 500 capacity gives 50 * 100 / 500 = 10.00%.
                currentPercentage = ((float) (current_plus_queued)) * 100;
                currentPercentage /= (float) (totalLand);

                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                // Target count minus what exists or is queued. With desired 15% on 500, that is 75
                // - 50 = 25. The int cast truncates toward zero, so 24.6 shows 24 and -2.4 shows
                // -2. A result below zero means the building is over its target.
                num_to_build = (int) (((double) desiredPercentage / 100.00 * (double) totalLand) - current_plus_queued);

                building1_to_build_text.setText(String.valueOf(num_to_build));

                break;
            case FARM:
                building1 = findViewById(R.id.building2);
                building1_count = findViewById(R.id.building2_count);
                building1_current_percentage_text = findViewById(R.id.building2_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building2_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building2_to_build_text);
                b1Description = findViewById(R.id.b2Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.FARM));

                current_plus_queued = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                current_plus_queued += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (current_plus_queued)) * 100;
                currentPercentage /= (float) (totalLand);

                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.00 * (double) totalLand) - current_plus_queued);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case MILL:
                building1 = findViewById(R.id.building3);
                building1_count = findViewById(R.id.building3_count);
                building1_current_percentage_text = findViewById(R.id.building3_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building3_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building3_to_build_text);
                b1Description = findViewById(R.id.b3Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.MILL));

                current_plus_queued = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                current_plus_queued += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (current_plus_queued)) * 100;
                currentPercentage /= (float) (totalLand);

                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.00 * (double) totalLand) - current_plus_queued);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case MINE:
                building1 = findViewById(R.id.building4);
                building1_count = findViewById(R.id.building4_count);
                building1_current_percentage_text = findViewById(R.id.building4_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building4_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building4_to_build_text);
                b1Description = findViewById(R.id.b4Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.MINE));

                current_plus_queued = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                current_plus_queued += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (current_plus_queued)) * 100;
                currentPercentage /= (float) (totalLand);

                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.00 * (double) totalLand) - current_plus_queued);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case VAULT:
                building1 = findViewById(R.id.building5);
                building1_count = findViewById(R.id.building5_count);
                building1_current_percentage_text = findViewById(R.id.building5_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building5_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building5_to_build_text);
                b1Description = findViewById(R.id.b5Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.VAULT));

                current_plus_queued = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                current_plus_queued += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (current_plus_queued)) * 100;
                currentPercentage /= (float) (totalLand);

                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.00 * (double) totalLand) - current_plus_queued);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case TRAINING_CAMP:
                building1 = findViewById(R.id.building6);
                building1_count = findViewById(R.id.building6_count);
                building1_current_percentage_text = findViewById(R.id.building6_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building6_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building6_to_build_text);
                b1Description = findViewById(R.id.b6Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.TRAINING_CAMP));

                // From here on the same formula is used, with switch_total in place of
                // current_plus_queued. It still holds existing plus queued buildings.
                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.00 * (double) totalLand) - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case WARFARE_ARENA:
                building1 = findViewById(R.id.building7);
                building1_count = findViewById(R.id.building7_count);
                building1_current_percentage_text = findViewById(R.id.building7_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building7_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building7_to_build_text);
                b1Description = findViewById(R.id.b7Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.WARFARE_ARENA));

                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                // The parentheses differ from the earlier rows, but the value is the same: the
                // desired share of totalLand minus existing plus queued.
                num_to_build = (int) (((double) desiredPercentage / 100.0) * (double) totalLand - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case MAGIC_TOWER:
                building1 = findViewById(R.id.building8);
                building1_count = findViewById(R.id.building8_count);
                building1_current_percentage_text = findViewById(R.id.building8_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building8_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building8_to_build_text);
                b1Description = findViewById(R.id.b8Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.MAGIC_TOWER));

                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.0) * (double) totalLand - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case GUARD_HOUSE:
                building1 = findViewById(R.id.building9);
                building1_count = findViewById(R.id.building9_count);
                building1_current_percentage_text = findViewById(R.id.building9_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building9_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building9_to_build_text);
                b1Description = findViewById(R.id.b9Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.GUARD_HOUSE));

                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.0) * (double) totalLand - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case FORGE:
                building1 = findViewById(R.id.building10);
                building1_count = findViewById(R.id.building10_count);
                building1_current_percentage_text = findViewById(R.id.building10_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building10_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building10_to_build_text);
                b1Description = findViewById(R.id.b10Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.FORGE));

                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.0) * (double) totalLand - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case MEDICAL_CENTER:
                building1 = findViewById(R.id.building11);
                building1_count = findViewById(R.id.building11_count);
                building1_current_percentage_text = findViewById(R.id.building11_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building11_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building11_to_build_text);
                b1Description = findViewById(R.id.b11Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.MEDICAL_CENTER));

                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.0) * (double) totalLand - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case GUARD_TOWER:
                building1 = findViewById(R.id.building12);
                building1_count = findViewById(R.id.building12_count);
                building1_current_percentage_text = findViewById(R.id.building12_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building12_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building12_to_build_text);
                b1Description = findViewById(R.id.b12Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.GUARD_TOWER));

                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.0) * (double) totalLand - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            case STABLE:
                building1 = findViewById(R.id.building13);
                building1_count = findViewById(R.id.building13_count);
                building1_current_percentage_text = findViewById(R.id.building13_current_percentage_text);
                building1_desired_percentage_text = findViewById(R.id.building13_desired_percentage_text);
                building1_to_build_text = findViewById(R.id.building13_to_build_text);
                b1Description = findViewById(R.id.b13Description);

                building1.setText(buildingTitleCase);
                building1_count.setText("Current: " + count);

                b1Description.setText(DataBuilding.getDescription(TypeBuilding.STABLE));

                switch_total = PlayerAccount.player_buildings_obj.player_buildings.get(building);
                switch_total += queuedBuildingsAdded.get(building);

                currentPercentage = ((float) (switch_total)) * 100;
                currentPercentage /= (float) (totalLand);
                desiredPercentage = desiredPercentages.get(building);

                // Populate the percentage fields
                building1_current_percentage_text.setText(
                        String.format("%.2f", currentPercentage) + "%"
                );

                building1_desired_percentage_text.setText(
                        String.format("%.2f", desiredPercentage) + "%"
                );

                num_to_build = (int) (((double) desiredPercentage / 100.0) * (double) totalLand - switch_total);

                building1_to_build_text.setText(String.valueOf(num_to_build));
                break;
            // Types without a row on this screen are ignored, and no view is touched.
            default:
                break;
        }

    }

    /*
     * Screen for queuing new buildings and demolishing existing ones. The thirteen seekbars are always
     * reset together through clearQueueNumbers.
     */

    /**
     * Checks each requested demolition against the count owned and collects every failure into one
     * message instead of stopping at the first. Requests equal to the owned count pass, so all of
     * a type can be removed. A type missing from player_buildings makes get return null, and the
     * comparison then throws on unboxing.
     */
    private boolean checkNumBuildings(int houseAdd, int farmAdd, int millAdd, int mineAdd, int vaultAdd, int trainingAdd, int warfareAdd, int magicAdd, int guardHouseAdd, int forgeAdd, int medicalAdd, int guardTowerAdd, int stableAdd) {
        StringBuilder check_message_error = new StringBuilder();
        boolean passed = true; //holds true until a case fails
        if (houseAdd > PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.HOUSE)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.HOUSE.toString()) + " than you have.\n");
            passed = false;
        }
        if (farmAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.FARM)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.FARM.toString()) + " than you have.\n");
            passed = false;
        }
        if (millAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MILL)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.MILL.toString()) + " than you have.\n");
            passed = false;
        }
        if (mineAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MINE)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.MINE.toString()) + " than you have.\n");
            passed = false;
        }
        if (vaultAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.VAULT.toString()) + " than you have.\n");
            passed = false;
        }
        if (trainingAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.TRAINING_CAMP)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.TRAINING_CAMP.toString()) + " than you have.\n");
            passed = false;
        }
        if (warfareAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.WARFARE_ARENA)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.WARFARE_ARENA.toString()) + " than you have.\n");
            passed = false;
        }
        if (magicAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MAGIC_TOWER)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.MAGIC_TOWER.toString()) + " than you have.\n");
            passed = false;
        }
        if (guardHouseAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.GUARD_HOUSE)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.GUARD_HOUSE.toString()) + " than you have.\n");
            passed = false;
        }
        if (forgeAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.FORGE)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.FORGE.toString()) + " than you have.\n");
            passed = false;
        }
        if (medicalAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MEDICAL_CENTER)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.MEDICAL_CENTER.toString()) + " than you have.\n");
            passed = false;
        }
        if (guardTowerAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.GUARD_TOWER)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.GUARD_TOWER.toString()) + " than you have.\n");
            passed = false;
        }
        if (stableAdd>PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.STABLE)) {
            check_message_error.append("You can't destroy more " + StringController.titleStyleCapitals(TypeBuilding.STABLE.toString()) + " than you have.\n");
            passed = false;
        }

        // Runs whether or not a check failed. When all checks pass, the message is empty.
        BuildingsScreen.this.snackBarMaker(check_message_error.toString(), 0);

        return passed;
    }

    /**
     * Writes the remaining count of each type, not the amount removed, into the "Player Buildings"
     * document. For example, 10 houses with 3 demolished stores HOUSE = 7. Merge mode leaves other
     * fields in that document untouched. It reads the local player_buildings map but does not
     * change it, and the caller is expected to run checkNumBuildings first, because larger
     * requests would store negative counts.
     */
    private int demolishBuildings(int houseAdd, int farmAdd, int millAdd, int mineAdd, int vaultAdd, int trainingAdd, int warfareAdd, int magicAdd, int guardHouseAdd, int forgeAdd, int medicalAdd, int guardTowerAdd, int stableAdd) {
        //removes buildings, returns sum of all buildings demolished
        int total_demolished = houseAdd + farmAdd + millAdd + mineAdd + vaultAdd + trainingAdd + warfareAdd + magicAdd + guardHouseAdd + forgeAdd + medicalAdd + guardTowerAdd + stableAdd;

        //remaining count of every building type after demolition.
        Map<String, Integer> destroyMap = new HashMap<>();

        // subtract the demolished buildings from the current counts:
        int houses = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.HOUSE) - houseAdd;
        destroyMap.put(TypeBuilding.HOUSE.toString(), houses);

        int farms = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.FARM) - farmAdd;
        destroyMap.put(TypeBuilding.FARM.toString(), farms);

        int mills = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MILL) - millAdd;
        destroyMap.put(TypeBuilding.MILL.toString(), mills);

        int mines = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MINE) - mineAdd;
        destroyMap.put(TypeBuilding.MINE.toString(), mines);

        int vaults = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT) - vaultAdd;
        destroyMap.put(TypeBuilding.VAULT.toString(), vaults);

        int trainingCamps = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.TRAINING_CAMP) - trainingAdd;
        destroyMap.put(TypeBuilding.TRAINING_CAMP.toString(), trainingCamps);

        int warfareArenas = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.WARFARE_ARENA) - warfareAdd;
        destroyMap.put(TypeBuilding.WARFARE_ARENA.toString(), warfareArenas);

        int magicTowers = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MAGIC_TOWER) - magicAdd;
        destroyMap.put(TypeBuilding.MAGIC_TOWER.toString(), magicTowers);

        int guardHouses = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.GUARD_HOUSE) - guardHouseAdd;
        destroyMap.put(TypeBuilding.GUARD_HOUSE.toString(), guardHouses);

        int forges = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.FORGE) - forgeAdd;
        destroyMap.put(TypeBuilding.FORGE.toString(), forges);

        int medicalCenters = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.MEDICAL_CENTER) - medicalAdd;
        destroyMap.put(TypeBuilding.MEDICAL_CENTER.toString(), medicalCenters);

        int guardTowers = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.GUARD_TOWER) - guardTowerAdd;
        destroyMap.put(TypeBuilding.GUARD_TOWER.toString(), guardTowers);

        int stables = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.STABLE) - stableAdd;
        destroyMap.put(TypeBuilding.STABLE.toString(), stables);

        // No completion listener is attached, so the write may still be pending or may have failed
        // when this method returns. The returned total does not confirm the write.
        userPlayerRef.document("Player Buildings").set(destroyMap, SetOptions.merge());

        return total_demolished;
    }

    /**
     * Seekbars are cleared first so amounts picked in build mode are not carried into a
     * demolition. Gold and space do not apply when destroying, so their labels and values show
     * "-".
     */
    private void setPageDestroy() {
        ImageView ButtonActionBuildings = findViewById(R.id.buttonBuildDestroy);
        ButtonActionBuildings.setBackgroundColor(Color.RED);
        clearQueueNumbers(b1queueSeekbar, b2queueSeekbar, b3queueSeekbar, b4queueSeekbar, b5queueSeekbar,
                b6queueSeekbar, b7queueSeekbar, b8queueSeekbar, b9queueSeekbar, b10queueSeekbar,
                b11queueSeekbar, b12queueSeekbar, b13queueSeekbar);

        TextView goldReqText = findViewById(R.id.goldReqBuildingsTitle);
        TextView woodReqText = findViewById(R.id.woodReqBuildingsTitle);
        TextView ironReqText = findViewById(R.id.ironReqBuildingsTitle);
        TextView spaceRemaining = findViewById(R.id.spaceRemainingTitle);
        TextView spaceRemainingField = findViewById(R.id.spaceRemaining);
        TextView goldReqField = findViewById(R.id.goldReqBuildings);

        goldReqText.setText("-");
        goldReqField.setText("-");
        spaceRemaining.setText("-");
        spaceRemainingField.setText("-");
        woodReqText.setText("Refunded Wood:");
        ironReqText.setText("Refunded Iron:");
    }

    /**
     * Restores the build labels and shows "0" in the gold and space fields until
     * updatePossibleBuildings fills them in again.
     */
    private void setPageBuild() {
        ImageView ButtonActionBuildings = findViewById(R.id.buttonBuildDestroy);
        ButtonActionBuildings.setBackgroundResource(R.drawable.fui_ic_check_circle_black_128dp);
        clearQueueNumbers(b1queueSeekbar, b2queueSeekbar, b3queueSeekbar, b4queueSeekbar, b5queueSeekbar,
                b6queueSeekbar, b7queueSeekbar, b8queueSeekbar, b9queueSeekbar, b10queueSeekbar,
                b11queueSeekbar, b12queueSeekbar, b13queueSeekbar);

        TextView goldReqText = findViewById(R.id.goldReqBuildingsTitle);
        TextView woodReqText = findViewById(R.id.woodReqBuildingsTitle);
        TextView ironReqText = findViewById(R.id.ironReqBuildingsTitle);
        TextView spaceRemaining = findViewById(R.id.spaceRemainingTitle);
        TextView spaceRemainingField = findViewById(R.id.spaceRemaining);
        TextView goldReqField = findViewById(R.id.goldReqBuildings);

        goldReqText.setText("Required Gold:");
        spaceRemaining.setText("Space Remaining:");
        woodReqText.setText("Required Wood:");
        ironReqText.setText("Required Iron:");
        spaceRemainingField.setText("0");
        goldReqField.setText("0");
    }
    /**
     * Reads every queued building entry asynchronously. All counters and the space field change
     * only inside the callback, after the read succeeds. A failed read leaves numberQueued,
     * queuedBuildings and the displayed value as they were.
     */
    private void updatePossibleBuildings() {
        final TextView numBuildingsPossible = findViewById(R.id.spaceRemaining);

        userPlayerRef.document("Queued Objects").collection("Buildings").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    int numberQueued_update = 0;
                    for (QueryDocumentSnapshot document : task.getResult()) { //go through all queued objects
                        QueuedBuildingController queuedBuilding = document.toObject(QueuedBuildingController.class);
                        queuedBuilding.setTimestamp(document.getId()); //get the timestamp of that object
                        // SPEEDUPS is read as text and parsed. A missing field throws
                        // NullPointerException, and non-numeric text throws NumberFormatException.
                        queuedBuilding.setSPEEDUPS(Integer.parseInt(document.get("SPEEDUPS").toString()));
                        // The EXPEDIENCY technology level is multiplied by 60 before it is passed
                        // on.
                        queuedBuilding.setExpediencyReduction(PlayerAccount.player_technology_obj.player_technology.get(TypeTechnology.EXPEDIENCY) * 60);
                        queuedBuilding.setAllFirestoreToMap();

                        for (Map.Entry<String, Integer> entry : queuedBuilding.queuedFirestoreBuildings.entrySet()) {
                            numberQueued_update += entry.getValue();
                        }

                        // Entries are keyed by document id, which is also the queue timestamp set
                        // above. An existing key is overwritten, and this method never removes
                        // entries.
                        queuedBuildings.put(document.getId(), queuedBuilding);
                    }

                    // Resets every type the player owns to zero before summing. A type missing
                    // from player_buildings has no entry, so the get below would return null and
                    // unboxing would throw.
                    for (Map.Entry<TypeBuilding, Integer> entry : PlayerAccount.player_buildings_obj.player_buildings.entrySet()) { //initialize queuedBuildingsAdded Hashmap to 0s
                        queuedBuildingsAdded.put(entry.getKey(), 0);
                    }

                    // Adds each queued entry's per-type amounts into the totals. For example, two
                    // entries queuing 2 and 3 houses give HOUSE = 5.
                    for (Map.Entry<String, QueuedBuildingController> queuedBuilding : queuedBuildings.entrySet()) {
                        QueuedBuildingController currBuilding = queuedBuilding.getValue();
                        int assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.HOUSE) + currBuilding.getHOUSE();
                        queuedBuildingsAdded.put(TypeBuilding.HOUSE, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.FARM) + currBuilding.getFARM();
                        queuedBuildingsAdded.put(TypeBuilding.FARM, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.MILL) + currBuilding.getMILL();
                        queuedBuildingsAdded.put(TypeBuilding.MILL, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.MINE) + currBuilding.getMINE();
                        queuedBuildingsAdded.put(TypeBuilding.MINE, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.VAULT) + currBuilding.getVAULT();
                        queuedBuildingsAdded.put(TypeBuilding.VAULT, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.TRAINING_CAMP) + currBuilding.getTRAINING_CAMP();
                        queuedBuildingsAdded.put(TypeBuilding.TRAINING_CAMP, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.WARFARE_ARENA) + currBuilding.getWARFARE_ARENA();
                        queuedBuildingsAdded.put(TypeBuilding.WARFARE_ARENA, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.MAGIC_TOWER) + currBuilding.getMAGIC_TOWER();
                        queuedBuildingsAdded.put(TypeBuilding.MAGIC_TOWER, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.GUARD_HOUSE) + currBuilding.getGUARD_HOUSE();
                        queuedBuildingsAdded.put(TypeBuilding.GUARD_HOUSE, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.FORGE) + currBuilding.getFORGE();
                        queuedBuildingsAdded.put(TypeBuilding.FORGE, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.MEDICAL_CENTER) + currBuilding.getMEDICAL_CENTER();
                        queuedBuildingsAdded.put(TypeBuilding.MEDICAL_CENTER, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.GUARD_TOWER) + currBuilding.getGUARD_TOWER();
                        queuedBuildingsAdded.put(TypeBuilding.GUARD_TOWER, assignedBuilding);
                        assignedBuilding = queuedBuildingsAdded.get(TypeBuilding.STABLE) + currBuilding.getSTABLE();
                        queuedBuildingsAdded.put(TypeBuilding.STABLE, assignedBuilding);
                    }

                    // Assigned only after the whole result is counted, so a partly counted total
                    // is never stored.
                    numberQueued = numberQueued_update;
                    // Seekbar picks are cleared once the fresh queue totals are in, so a selection
                    // made against the old space value is not kept.
                    clearQueueNumbers(b1queueSeekbar, b2queueSeekbar, b3queueSeekbar, b4queueSeekbar, b5queueSeekbar,
                            b6queueSeekbar, b7queueSeekbar, b8queueSeekbar, b9queueSeekbar, b10queueSeekbar,
                            b11queueSeekbar, b12queueSeekbar, b13queueSeekbar);
                    // Free space is the maximum minus the buildings owned minus everything still
                    // queued. For example, a maximum of 100 with 80 owned and 5 queued shows 15.
                    // The value is not clamped, so it goes negative once owned plus queued exceeds
                    // the maximum.
                    int maxNumberPossible = PlayerAccount.player_buildings_obj.getMaxNumberBuildings() - PlayerAccount.player_buildings_obj.getNumberBuildings() - numberQueued;
                    numBuildingsPossible.setText(String.valueOf(maxNumberPossible));
                }
            }
        });
    }

    /**
     * Total gold is the sum of each requested count times that type's unit gold cost. For example,
     * 2 houses at 50 each plus 1 farm at 30 gives 130. Zero counts add nothing.
     */
    public int checkGold(int houseAdd, int farmAdd, int millAdd, int mineAdd, int vaultAdd, int trainingAdd, int warfareAdd, int magicAdd, int guardHouseAdd, int forgeAdd, int medicalAdd, int guardTowerAdd, int stableAdd) {
        //returns gold cost

        int goldCost = houseAdd * DataBuilding.getGoldCost(TypeBuilding.HOUSE);
        goldCost += farmAdd * DataBuilding.getGoldCost(TypeBuilding.FARM);
        goldCost += millAdd * DataBuilding.getGoldCost(TypeBuilding.MILL);
        goldCost += mineAdd * DataBuilding.getGoldCost(TypeBuilding.MINE);
        goldCost += vaultAdd * DataBuilding.getGoldCost(TypeBuilding.VAULT);
        goldCost += trainingAdd * DataBuilding.getGoldCost(TypeBuilding.TRAINING_CAMP);
        goldCost += warfareAdd * DataBuilding.getGoldCost(TypeBuilding.WARFARE_ARENA);
        goldCost += magicAdd * DataBuilding.getGoldCost(TypeBuilding.MAGIC_TOWER);
        goldCost += guardHouseAdd * DataBuilding.getGoldCost(TypeBuilding.GUARD_HOUSE);
        goldCost += forgeAdd * DataBuilding.getGoldCost(TypeBuilding.FORGE);
        goldCost += medicalAdd * DataBuilding.getGoldCost(TypeBuilding.MEDICAL_CENTER);
        goldCost += guardTowerAdd * DataBuilding.getGoldCost(TypeBuilding.GUARD_TOWER);
        goldCost += stableAdd * DataBuilding.getGoldCost(TypeBuilding.STABLE);

        return goldCost;
    }

    /**
     * Same sum as checkGold, but using each type's unit wood cost.
     */
    public int checkWood(int houseAdd, int farmAdd, int millAdd, int mineAdd, int vaultAdd, int trainingAdd, int warfareAdd, int magicAdd, int guardHouseAdd, int forgeAdd, int medicalAdd, int guardTowerAdd, int stableAdd) {
        //returns wood cost

        int woodCost = houseAdd * DataBuilding.getWoodCost(TypeBuilding.HOUSE);
        woodCost += farmAdd * DataBuilding.getWoodCost(TypeBuilding.FARM);
        woodCost += millAdd * DataBuilding.getWoodCost(TypeBuilding.MILL);
        woodCost += mineAdd * DataBuilding.getWoodCost(TypeBuilding.MINE);
        woodCost += vaultAdd * DataBuilding.getWoodCost(TypeBuilding.VAULT);
        woodCost += trainingAdd * DataBuilding.getWoodCost(TypeBuilding.TRAINING_CAMP);
        woodCost += warfareAdd * DataBuilding.getWoodCost(TypeBuilding.WARFARE_ARENA);
        woodCost += magicAdd * DataBuilding.getWoodCost(TypeBuilding.MAGIC_TOWER);
        woodCost += guardHouseAdd * DataBuilding.getWoodCost(TypeBuilding.GUARD_HOUSE);
        woodCost += forgeAdd * DataBuilding.getWoodCost(TypeBuilding.FORGE);
        woodCost += medicalAdd * DataBuilding.getWoodCost(TypeBuilding.MEDICAL_CENTER);
        woodCost += guardTowerAdd * DataBuilding.getWoodCost(TypeBuilding.GUARD_TOWER);
        woodCost += stableAdd * DataBuilding.getWoodCost(TypeBuilding.STABLE);

        return woodCost;
    }


    /**
     * Total iron for the given counts: each type's iron cost times its count. For example, a cost
     * of 5 per house with 3 houses adds 15.
     */
    public int checkIron(int houses, int farms, int mills, int mines, int vaults, int training_camps, int warfare_arenas,
                         int magic_towers, int guard_houses, int forges, int medical_centers,
                         int guard_towers, int stables) {
        int total_iron = 0;
        total_iron += DataBuilding.getIronCost(TypeBuilding.HOUSE) * houses;
        total_iron += DataBuilding.getIronCost(TypeBuilding.FARM) * farms;
        total_iron += DataBuilding.getIronCost(TypeBuilding.MILL) * mills;
        total_iron += DataBuilding.getIronCost(TypeBuilding.MINE) * mines;
        total_iron += DataBuilding.getIronCost(TypeBuilding.VAULT) * vaults;
        total_iron += DataBuilding.getIronCost(TypeBuilding.TRAINING_CAMP) * training_camps;
        total_iron += DataBuilding.getIronCost(TypeBuilding.WARFARE_ARENA) * warfare_arenas;
        total_iron += DataBuilding.getIronCost(TypeBuilding.MAGIC_TOWER) * magic_towers;
        total_iron += DataBuilding.getIronCost(TypeBuilding.GUARD_HOUSE) * guard_houses;
        total_iron += DataBuilding.getIronCost(TypeBuilding.FORGE) * forges;
        total_iron += DataBuilding.getIronCost(TypeBuilding.MEDICAL_CENTER) * medical_centers;
        total_iron += DataBuilding.getIronCost(TypeBuilding.GUARD_TOWER) * guard_towers;
        total_iron += DataBuilding.getIronCost(TypeBuilding.STABLE) * stables;
        return total_iron;
    }

    /**
     * Stores userBuildingsQueued as a new document named by the current epoch seconds. Two queues
     * within the same second share a name, and the later set replaces the earlier document.
     */
    private void setQueuedBuildings() {
        waitingFirestoreReply += 1;
        userPlayerRef.document("Queued Objects")
                .collection("Buildings")
                .document(String.valueOf(Timestamp.now().getSeconds()))
                .set(userBuildingsQueued)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Started before the decrement below so the pending count stays above
                            // zero until the refreshed queue has been read back.
                            getQueuedBuildings();
                            refreshResources(queuedGold, queuedWood, queuedIron);
                            snackBarMaker("Your builders have working on your " +
                                    "new construction projects.", 0);
                            // Cleared only on success, so after a failed write the entries are
                            // still there to retry with.
                            userBuildingsQueued.clear();
                            updatePossibleBuildings();

                        } else {
                            Snackbar.make(findViewById(android.R.id.content),
                                    "Unable to queue buildings.", Snackbar.LENGTH_SHORT)
                                    .show();
                        }
                        // Runs on both success and failure, so this request is always released
                        // here.
                        waitingFirestoreReply -= 1;
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // the complete listener above already releases the pending reply
                        Snackbar.make(findViewById(android.R.id.content),
                                        "Unable to queue buildings.", Snackbar.LENGTH_SHORT)
                                .show();
                    }
                });

    }

    private void setQueuedBuildingsSpecific() {
    }

    public void getQueuedBuildings() {
        waitingFirestoreReply += 1;
        userPlayerRef.document("Queued Objects")
                .collection("Buildings")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            int length_l = 0;
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                QueuedBuildingController temp_temp_class = document.toObject(QueuedBuildingController.class);
                                temp_temp_class.setAllFirestoreToMap(); //must run to create map from single fields
                                // The document id is the seconds value that setQueuedBuildings
                                // used as its name.
                                temp_temp_class.setTimestamp(document.getId());
                                // Every queue document must carry SPEEDUPS. queueBuild always
                                // writes it, as 0.
                                temp_temp_class.setSPEEDUPS(Integer.parseInt(document.get("SPEEDUPS").toString()));

                                // The expediency level is multiplied by 60, so level 2 gives 120.
                                temp_temp_class.setExpediencyReduction(PlayerAccount.player_technology_obj.player_technology.get(TypeTechnology.EXPEDIENCY)*60);
                                for (Map.Entry<String, Integer> entry_l : temp_temp_class.queuedFirestoreBuildings.entrySet()) {
                                    // Total count across every document in this fetch. It becomes
                                    // numberQueued.
                                    length_l += entry_l.getValue();
                                }
                                // Keyed by document id, so a repeat fetch replaces entries instead
                                // of duplicating them. Nothing here removes entries.
                                queuedBuildings.put(document.getId(), temp_temp_class);
                                sortQueuedBuildings();
                            }
                                // Resets the totals before summing so each fetch rebuilds them
                                // rather than adding onto the last fetch. Only types present in
                                // player_buildings get a zero.
                                for (Map.Entry<TypeBuilding, Integer> entry: PlayerAccount.player_buildings_obj.player_buildings.entrySet()) {
                                    queuedBuildingsAdded.put(entry.getKey(), 0);
                                }

                                // Adds each queued document's per-type counts into the shared
                                // totals.
                                for (Map.Entry<String, QueuedBuildingController> entry_b: queuedBuildings.entrySet()) {
                                    QueuedBuildingController controller = entry_b.getValue();
                                    queuedBuildingsAdded.put(TypeBuilding.HOUSE, queuedBuildingsAdded.get(TypeBuilding.HOUSE) + controller.getHOUSE());
                                    queuedBuildingsAdded.put(TypeBuilding.FARM, queuedBuildingsAdded.get(TypeBuilding.FARM) + controller.getFARM());
                                    queuedBuildingsAdded.put(TypeBuilding.MILL, queuedBuildingsAdded.get(TypeBuilding.MILL) + controller.getMILL());
                                    queuedBuildingsAdded.put(TypeBuilding.MINE, queuedBuildingsAdded.get(TypeBuilding.MINE) + controller.getMINE());
                                    queuedBuildingsAdded.put(TypeBuilding.VAULT, queuedBuildingsAdded.get(TypeBuilding.VAULT) + controller.getVAULT());
                                    queuedBuildingsAdded.put(TypeBuilding.TRAINING_CAMP, queuedBuildingsAdded.get(TypeBuilding.TRAINING_CAMP) + controller.getTRAINING_CAMP());
                                    queuedBuildingsAdded.put(TypeBuilding.WARFARE_ARENA, queuedBuildingsAdded.get(TypeBuilding.WARFARE_ARENA) + controller.getWARFARE_ARENA());
                                    queuedBuildingsAdded.put(TypeBuilding.MAGIC_TOWER, queuedBuildingsAdded.get(TypeBuilding.MAGIC_TOWER) + controller.getMAGIC_TOWER());
                                    queuedBuildingsAdded.put(TypeBuilding.GUARD_HOUSE, queuedBuildingsAdded.get(TypeBuilding.GUARD_HOUSE) + controller.getGUARD_HOUSE());
                                    queuedBuildingsAdded.put(TypeBuilding.FORGE, queuedBuildingsAdded.get(TypeBuilding.FORGE) + controller.getFORGE());
                                    queuedBuildingsAdded.put(TypeBuilding.MEDICAL_CENTER, queuedBuildingsAdded.get(TypeBuilding.MEDICAL_CENTER) + controller.getMEDICAL_CENTER());
                                    queuedBuildingsAdded.put(TypeBuilding.GUARD_TOWER, queuedBuildingsAdded.get(TypeBuilding.GUARD_TOWER) + controller.getGUARD_TOWER());
                                    queuedBuildingsAdded.put(TypeBuilding.STABLE, queuedBuildingsAdded.get(TypeBuilding.STABLE) + controller.getSTABLE());
                                }


                            numberQueued = length_l;
                            checkPercentages();

                        } else {
                            Log.d("Building Screen", "Unable to fetch queued buildings!");
                            Log.d("Building Screen", "Failed with: ", task.getException());
                        }
                        waitingFirestoreReply -= 1;
                    }
                });

    }

    /**
     * Rebuilds the per-key totals from scratch by zeroing them, then summing every queued
     * document. Every key a document holds must already exist in userCurrentBuildingsQueued,
     * because its value is unboxed to int.
     */
    public void sortQueuedBuildings() {
        for (Map.Entry<String, Integer> entry : userCurrentBuildingsQueued.entrySet()) {
            // Replacing the value of an existing key is not a structural change, so this put is
            // allowed while iterating.
            userCurrentBuildingsQueued.put(entry.getKey(), 0);
        }

        for (Map.Entry<String, QueuedBuildingController> entry_l : queuedBuildings.entrySet()) {
            QueuedBuildingController entry_controller = entry_l.getValue();
            //add queued to userCurrentBuildingsQueued
            for (Map.Entry<String, Integer> entry_inside : entry_controller.queuedFirestoreBuildings.entrySet()) {
                int current = userCurrentBuildingsQueued.get(entry_inside.getKey());
                current += entry_inside.getValue();
                userCurrentBuildingsQueued.put(entry_inside.getKey(), current);
            }
        }
    }

    /**
     * Total number of buildings across all types. For example, 2 houses and 3 farms give 5.
     */
    public int getBuildingsQueued(int houses, int farms, int mills, int mines, int vaults, int training_camps, int warfare_arenas,
                                  int magic_towers, int guard_houses, int forges, int medical_centers,
                                  int guard_towers, int stables) {
        int total_i = 0;
        total_i += houses;
        total_i += farms;
        total_i += mills;
        total_i += mines;
        total_i += vaults;
        total_i += training_camps;
        total_i += warfare_arenas;
        total_i += magic_towers;
        total_i += guard_houses;
        total_i += forges;
        total_i += medical_centers;
        total_i += guard_towers;
        total_i += stables;
        return total_i;
    }

    public void queueBuild(int houses, int farms, int mills, int mines, int vaults, int training_camps, int warfare_arenas,
                            int magic_towers, int guard_houses, int forges, int medical_centers,
                            int guard_towers, int stables) {
        //put all into correct areas to be updated to DB
        //default every building type to zero first
        for (TypeBuilding building_l : TypeBuilding.values()) {
            // Every building type gets a field, even one not set below, so each stored document
            // holds all types. The keys are the upper-cased enum names.
            userBuildingsQueued.put(building_l.toString().toUpperCase(), 0);
        }

        userBuildingsQueued.put("HOUSE", houses);
        userBuildingsQueued.put("FARM", farms);
        userBuildingsQueued.put("MILL", mills);
        userBuildingsQueued.put("MINE", mines);
        userBuildingsQueued.put("VAULT", vaults);
        userBuildingsQueued.put("TRAINING_CAMP", training_camps);
        userBuildingsQueued.put("WARFARE_ARENA", warfare_arenas);
        userBuildingsQueued.put("MAGIC_TOWER", magic_towers);
        userBuildingsQueued.put("GUARD_HOUSE", guard_houses);
        userBuildingsQueued.put("FORGE", forges);
        userBuildingsQueued.put("MEDICAL_CENTER", medical_centers);
        userBuildingsQueued.put("GUARD_TOWER", guard_towers);
        userBuildingsQueued.put("STABLE", stables);
        // Written as 0 so that getQueuedBuildings can always parse SPEEDUPS.
        userBuildingsQueued.put("SPEEDUPS", 0);
        // A server timestamp is written and read back before the queue document is written. The
        // queue is only stored after that round trip succeeds.
        updateTimestampTesterBranch("queueBuild"); //this will process declared buildings through DB

    }

    public void clearQueueNumbers(SeekBar house_sb, SeekBar farm_sb, SeekBar mill_sb, SeekBar mine_sb, SeekBar vault_sb,
                                  SeekBar training_camp_sb, SeekBar warfare_arena_sb,
                                  SeekBar magic_tower_sb, SeekBar guard_house_sb, SeekBar forge_sb, SeekBar medical_center_sb,
                                  SeekBar guard_tower_sb, SeekBar stable_sb) {
        house_sb.setProgress(0);
        farm_sb.setProgress(0);
        mill_sb.setProgress(0);
        mine_sb.setProgress(0);
        vault_sb.setProgress(0);
        training_camp_sb.setProgress(0);
        warfare_arena_sb.setProgress(0);
        magic_tower_sb.setProgress(0);
        guard_house_sb.setProgress(0);
        forge_sb.setProgress(0);
        medical_center_sb.setProgress(0);
        guard_tower_sb.setProgress(0);
        stable_sb.setProgress(0);
    }

    public void updateTimestampTester() {
        //refresh the local timestamps
        currentTimestampDate = Timestamp.now();
        currentTimestamp = Timestamp.now().getSeconds();
    }

    public void updateTimestampTesterBranch(String branch) {
        Map<String, Object> data = new HashMap<>();
        data.put("timestamp", FieldValue.serverTimestamp());
        // The counter is raised before the write and lowered only after the follow-up read has
        // been started, so it never drops to zero between the two steps and openGameScreen cannot
        // leave mid-chain.
        waitingFirestoreReply += 1;
        userPlayerRef.document("Timestamp Tester").set(data)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        getTimestampTesterBranch(branch);
                        // Lowered after getTimestampTesterBranch has raised it for the read,
                        // keeping the count above zero across the handoff.
                        waitingFirestoreReply -= 1;
                    }
                });
    }

    public void getTimestampTesterBranch(String branch) {
        switch (branch) {
            // Only "queueBuild" has a step. Any other branch does nothing.
            case "queueBuild":
                waitingFirestoreReply += 1;
                userPlayerRef.document("Timestamp Tester")
                        .get()
                        .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                            @Override
                            public void onSuccess(DocumentSnapshot documentSnapshot) {
                                // If the document is missing, no queue is written, but the request
                                // is still released below.
                                if (documentSnapshot.exists()) {
                                    documentSnapshot.getTimestamp("timestamp");
                                    try {
                                        currentTimestampDate = Timestamp.now();
                                        currentTimestamp = Timestamp.now().getSeconds();
                                        setQueuedBuildings();
                                    } catch (Exception e) {
                                        // Constructing the runnable schedules a fresh read one
                                        // second later.
                                        new updateTimestampDelayedBranch(branch);
                                    }
                                }
                                waitingFirestoreReply -= 1;
                            }
                        })
                        .addOnFailureListener(e -> waitingFirestoreReply -= 1);
                break;
        }
    }

    /**
     * Scheduling happens in the constructor, so `new` alone queues a run. The future is held in
     * scheduledFutures until the run finishes.
     */
    public class updateTimestampDelayedBranch implements Runnable {
        String branch;
        public updateTimestampDelayedBranch(String branch) {
            this.branch = branch;
            ScheduledFuture<?> future = executor.schedule(this, 1, TimeUnit.SECONDS);
            scheduledFutures.put(this, future);
        }

        @Override
        public void run() {
            getTimestampTesterBranch(branch);
            scheduledFutures.remove(this);
        }
    }

    ///*** SNACKBAR STATEMENTS***/
    public void snackBarMaker(String message, int time_length) {
        Snackbar mySnackBar;
        View back_view = findViewById(R.id.buildings_layout);
        // A time_length of 0 shows the bar for 5000 ms. Any other value shows it for 10000 ms.
        if (time_length == 0) {
            mySnackBar = Snackbar.make(back_view, message, 5000)
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        } else {
            mySnackBar = Snackbar.make(back_view, message, 10000)
                    .setAction("X", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
        }
        View snackView = mySnackBar.getView();
        TextView textView = (TextView) snackView.findViewById(R.id.snackbar_text);
        // Allows long messages up to 15 lines instead of the default truncation.
        textView.setMaxLines(15);
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) snackView.getLayoutParams();
        // Moves the bar from its default bottom position to the top of the layout.
        param.gravity = Gravity.TOP;
        snackView.setLayoutParams(param);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mySnackBar.show();
    }

    /**
     * Polls every 500 ms through openGameScreen until no Firestore request is pending.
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

    public void openGameScreen() {
        /* Opening Game Screen */
        if (waitingFirestoreReply == 0) {
            Intent newIntent = new Intent(this, GameScreen.class);
            startActivity(newIntent);
            finish();
        } else {
            // Requests are still in flight, so try again in 500 ms instead of leaving now.
            new delayedOpenIntent();
        }
    }

    private void hideSystemUI() {
        // Hide the nav bar and status bar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event before the default handling.
        this.mGestureDetector.onTouchEvent(event);
        // Be sure to call the superclass implementation
        return super.onTouchEvent(event);
    }

    ///*** HANDLERS ***///

    public void updateTopBar(final PlayerAccount this_player, TextView castles_txt, TextView land_txt,
                             TextView pop_txt, TextView ks_txt, TextView gold_txt,
                             TextView wood_txt, TextView iron_txt, TextView food_txt) {
        try {
            castles_txt.setText("Castles: " + String.format(Locale.getDefault(), "%d", PlayerAccount.player_land_castles_obj.getPlayer_castles()));
            land_txt.setText("Land: " + String.format(Locale.getDefault(), "%d", PlayerAccount.player_land_castles_obj.getPlayer_land()));
            pop_txt.setText("Pop: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_population_obj.getCurrent_population())));
            int test_ks = 0;

            //keep the previous value in case the refresh gives nothing
            int internal_ks = PlayerAccount.kingdom_strength;
            test_ks = updateKS(this_player);
            // A fresh positive strength is shown formatted. Otherwise the last stored value is
            // shown unformatted. If both are zero the label keeps its previous text.
            if (test_ks > 0) {
                ks_txt.setText("KS: " + StringController.bigNumberString(String.valueOf(test_ks)));
            } else if (internal_ks > 0){
                ks_txt.setText("KS: " + internal_ks);
            }

            gold_txt.setText("Gold: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_gold)));
            wood_txt.setText("Wood: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_wood)));
            iron_txt.setText("Iron: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_iron)));
            food_txt.setText("Food: " + StringController.bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_food)));
        } catch (Exception e) {
            Log.d("Building Screen", "updateTopBar: ******************\n" +
                    "Failed updateTopBar in Buildings \n*****************", e);
        }
    }

    /**
     * Returns 0 when the strength cannot be read. The stored strength is only overwritten by a
     * successful read.
     */
    private int updateKS(final PlayerAccount this_player) {
        int kingdom_l = 0;
        try {
            kingdom_l = PlayerAccount.player_land_castles_obj.getKingdomStrength();
            PlayerAccount.kingdom_strength = kingdom_l;
        } catch (Exception e) {
            // strength not loaded yet, report zero
            kingdom_l = 0;
        }
        return kingdom_l;
    }


    private void registerNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregister the network callback to avoid memory leaks
        unregisterNetworkCallback();
    }

    private void unregisterNetworkCallback() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && networkCallback != null) {
            // Unregisters the same callback object that registerNetworkCallback passed in.
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }
}
