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

/**
 * Screen for queuing construction and demolition of thirteen building types. Each row has a
 * SeekBar, a count text that opens a typed-input popup, an add-all button and a name that opens an
 * info popup. A switch turns every bar between build and demolish mode.
 */
public class BuildingsScreen extends AppCompatActivity {
    private GestureDetectorCompat mGestureDetector;
    private PopupWindow popupWindow;
    public FirebaseFirestore db;
    /**
     * Static, and reassigned on every onCreate.
     */
    public static FirebaseUser user;
    public static Timestamp currentTimestampDate;
    public static long currentTimestamp;
    /**
     * Collection <round>/Kingdoms/<uid>. The General document gets the Wood and Iron writes after
     * a demolish.
     */
    public static CollectionReference userPlayerRef;
    private ListenerRegistration buildingListener;
    private ListenerRegistration generalListener;
    private ListenerRegistration buildingQueuedListener;
    private View popupView;
    ScheduledThreadPoolExecutor executor;
    private HashMap<TypeBuilding, Float> desiredPercentages = new HashMap<>();

    /**
     * Public static, so it outlives any single instance of this activity. Each key maps to one
     * QueuedBuildingController, and the Guard House caps and the queued list read all of them.
     */
    public static HashMap<String, QueuedBuildingController> queuedBuildings = new HashMap<>();
    /**
     * The TreeMap keeps completion times in ascending order.
     */
    public static TreeMap<Long, HashMap<TypeBuilding, Integer>> sortedQueuedBuildings = new TreeMap<>();

    /**
     * Seeded with 0 for every owned type in onCreate. Add-all treats these counts as already built
     * when computing how many more are needed.
     */
    public static HashMap<TypeBuilding, Integer> queuedBuildingsAdded = new HashMap<>(); // used for addAll
    /**
     * Pending retry futures, keyed by their updatePossibleBuildingsDelayed instance.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;

    /**
     * Buildings already queued. Every free-space computation subtracts it.
     */
    public int numberQueued = 0;
    /**
     * A build is queued only while this is 0.
     */
    public int waitingFirestoreReply;
    /**
     * True while the switch is on; bar progress then means buildings to demolish.
     */
    public boolean destroyToggle;
    public HashMap<String, Integer> userBuildingsQueued = new HashMap<>();
    /**
     * Keyed by building type name via toString().
     */
    public HashMap<String, Integer> userCurrentBuildingsQueued = new HashMap<>();

    PlayerAccount this_player;
    private ConnectivityManager.NetworkCallback networkCallback;
    private final String TAG = "Building Screen";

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
                        // refreshResources then gets the totals that were checked.
                        queueBuild(b1queueSeekbar.getProgress(), b2queueSeekbar.getProgress(), b3queueSeekbar.getProgress(),
                                b4queueSeekbar.getProgress(), b5queueSeekbar.getProgress(), b6queueSeekbar.getProgress(),b7queueSeekbar.getProgress(),
                                b8queueSeekbar.getProgress(), b9queueSeekbar.getProgress(), b10queueSeekbar.getProgress(), b11queueSeekbar.getProgress(),
                                b12queueSeekbar.getProgress(), b13queueSeekbar.getProgress());
                        refreshResources(gold, wood, iron);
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


}
