/*
 * Shows the kingdoms of one province on six castle slots and opens actions against them. onCreate
 * builds the castle arrays and the two spinners, which start on the player's own continent and
 * province. Every spinner change or arrow tap calls showProvince, which runs two Firestore reads;
 * their replies fill the shared kingdoms list and the province text. A castle tap reads that list
 * by slot to build the enemy action popup, and its buttons leave for the attack, magic or mail
 * screens. Losing the network, or finding a different login key in Firestore, sends the player
 * back to LoginActivity.
 */
package com.evvitra.strife;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evvitra.strife.CONTROLLERS.AttackController;
import com.evvitra.strife.CONTROLLERS.ProtectionController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.databinding.ActivityProvinceBinding;
import com.evvitra.strife.databinding.EnemyActionPopUpBinding;

import java.util.ArrayList;
import java.util.Map;

import static com.evvitra.strife.CONTROLLERS.StringController.bigNumberString;
import static com.evvitra.strife.CONTROLLERS.StringController.epochToString;
import static com.evvitra.strife.CONTROLLERS.StringController.titleStyleCapitals;

/**
 * The province map: the kingdoms of one province, one document each under the round's
 * Continent Information/Continents/{CONTINENT}/{province}, as NewPlayerAccount and EssenceShop's
 * location change write them. The spinners and arrows choose the continent and the province, the
 * player's own at first. A kingdom's castle opens the enemy action popup, whose attack button
 * opens AttackAction against that kingdom.
 */
public class ProvinceScreen extends AppCompatActivity {

    private final String TAG = "Province Screen";
    // As in Create_Continent and EssenceShop's location change: provinces 1 to 10 on every
    // continent.
    private static final int PROVINCES = 10;

    /**
     * Player state received in the "this_player" extra and passed on unchanged in every intent
     * this screen starts.
     */
    PlayerAccount this_player;
    /**
     * The signed-in user's own collection under the current round's Kingdoms document. onStart
     * listens to its "Login Token" document, so this must be set in onCreate first.
     */
    public static CollectionReference userPlayerRef;
    public static FirebaseUser user;
    public FirebaseFirestore db;
    private ActivityProvinceBinding binding;
    private GestureDetectorCompat mGestureDetector;
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * The last enemy action popup shown. onPause dismisses it, and each of its buttons dismisses
     * it before starting another screen.
     */
    private PopupWindow popupWindow;
    // The kingdoms of the province shown, one for each castle slot.
    private final ArrayList<DocumentSnapshot> kingdoms = new ArrayList<>();
    /**
     * Parallel to castleInformation and to kingdoms: index i is slot i in all three, so the two
     * arrays must keep the same length and order.
     */
    private ImageView[] castles;
    private TextView[] castleInformation;

    /**
     * Immersive sticky full screen: a swipe shows the bars for a while, then they hide again.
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector first, so a single tap can hide the system bars
        // again. The activity then handles the touch as usual.
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a lost default network acts, by returning to login. onAvailable adds nothing to the
        // default behaviour.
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
        // Registered on every create and unregistered in onDestroy with the same callback
        // instance.
        registerNetworkCallback();
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        binding = ActivityProvinceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();

        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Assumes a signed-in user, because getUid is called on the result of getCurrentUser.
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());

        castles = new ImageView[]{binding.playerOneCastle, binding.playerTwoCastle, binding.playerThreeCastle,
                binding.playerFourCastle, binding.playerFiveCastle, binding.playerSixCastle};
        castleInformation = new TextView[]{binding.playerOneCastleInfo, binding.playerTwoCastleInfo, binding.playerThreeCastleInfo,
                binding.playerFourCastleInfo, binding.playerFiveCastleInfo, binding.playerSixCastleInfo};
        for (int i = 0; i < castles.length; i++) {
            // A per-iteration copy, because the lambda cannot capture the changing loop variable
            // i.
            int slot = i;
            castles[i].setOnClickListener(v -> showEnemyActionPopup(slot, v));
        }

        ArrayList<String> continents = new ArrayList<>();
        for (TypeContinent continent : TypeContinent.values()) {
            // Names are added in enum order, so a spinner position equals the continent's ordinal,
            // which chosenContinent relies on.
            continents.add(titleStyleCapitals(continent.toString()));
        }
        ArrayList<String> provinces = new ArrayList<>();
        // Entries "1" to "10", so position p means province p + 1.
        for (int province = 1; province <= PROVINCES; province++) {
            provinces.add(String.valueOf(province));
        }
        binding.continentSpinnerProvince.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, continents));
        binding.provNumberSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, provinces));
        // Opens on the player's own place. For example, province 3 selects position 2.
        binding.continentSpinnerProvince.setSelection(PlayerAccount.player_continent.ordinal());
        binding.provNumberSpinner.setSelection(PlayerAccount.player_province - 1);

        // One listener serves both spinners, so any change of continent or province reloads the
        // screen.
        AdapterView.OnItemSelectedListener provinceChosen = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showProvince();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        binding.continentSpinnerProvince.setOnItemSelectedListener(provinceChosen);
        binding.provNumberSpinner.setOnItemSelectedListener(provinceChosen);
        binding.leftArrowContinent.setOnClickListener(v -> step(binding.continentSpinnerProvince, -1));
        binding.rightArrowContinent.setOnClickListener(v -> step(binding.continentSpinnerProvince, 1));
        binding.leftArrowProvince.setOnClickListener(v -> step(binding.provNumberSpinner, -1));
        binding.rightArrowProvince.setOnClickListener(v -> step(binding.provNumberSpinner, 1));
        binding.buttonGameScreen.setOnClickListener(v -> openGameScreen());

        // Loads explicitly at start. If the spinners also report their first selection, the
        // repeated request simply redraws the same province.
        showProvince();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Passing this ties the listener to the activity, so it is removed on stop and added again
        // on each onStart.
        userPlayerRef.document("Login Token").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Listen for token failed.", e);
                return;
            }
            if (snapshot != null && snapshot.exists()) {
                String currentKey = snapshot.getString("key");
                // The player is sent to login only when both keys are known and differ, ignoring
                // case. A missing document or key leaves the player on this screen.
                if (currentKey != null && PlayerAccount.login_key != null && !currentKey.equalsIgnoreCase(PlayerAccount.login_key)) {
                    openLoginActivity();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    // Moves a spinner one entry on, from the last back to the first and the other way round.
    private void step(Spinner spinner, int direction) {
        // Wraps around. With 10 entries, position 0 stepping -1 gives (0 - 1 + 10) % 10 = 9, and
        // position 9 stepping +1 gives 20 % 10 = 0. Adding count keeps the left side non-negative,
        // because Java's % keeps the sign of the dividend.
        int count = spinner.getCount();
        spinner.setSelection((spinner.getSelectedItemPosition() + direction + count) % count);
    }

    private TypeContinent chosenContinent() {
        // Valid only because the continent spinner lists TypeContinent.values() in order.
        return TypeContinent.values()[binding.continentSpinnerProvince.getSelectedItemPosition()];
    }

    private int chosenProvince() {
        // Position 0 is province 1.
        return binding.provNumberSpinner.getSelectedItemPosition() + 1;
    }

    /**
     * Reads the chosen province's kingdoms into the castle slots and its ranking into the province
     * information. A reply for a province no longer chosen is dropped.
     */
    private void showProvince() {
        // Captured before the reads, so each reply can be compared with the selection at the
        // moment it arrives. If the player moves from province 3 to 4 before 3's reply arrives,
        // that reply is dropped.
        TypeContinent continent = chosenContinent();
        int province = chosenProvince();
        db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Continents")
                .document(continent.toString()).collection(String.valueOf(province)).get()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful() || continent != chosenContinent() || province != chosenProvince()) {
                        return;
                    }
                    // Cleared only after a successful, still-current reply, so a failed read
                    // leaves the previous castles as they were.
                    kingdoms.clear();
                    for (DocumentSnapshot kingdom : task.getResult()) {
                        // Only the first six documents, in the order the query returns them, get a
                        // slot; the rest are not shown.
                        if (kingdoms.size() < castles.length) {
                            kingdoms.add(kingdom);
                        }
                    }
                    // Slots beyond the number of kingdoms are made INVISIBLE, which keeps their
                    // layout space, and their text is cleared so nothing from an earlier province
                    // stays.
                    for (int slot = 0; slot < castles.length; slot++) {
                        if (slot < kingdoms.size()) {
                            DocumentSnapshot kingdom = kingdoms.get(slot);
                            castles[slot].setVisibility(View.VISIBLE);
                            // get returns Object, so an absent field is printed as "null" by
                            // string concatenation.
                            castleInformation[slot].setText(kingdom.get("kingdom_name") + "\n" + kingdom.get("leader_name")
                                    + "\nLand: " + kingdom.get("land") + "\nCastles: " + kingdom.get("castles"));
                        } else {
                            castles[slot].setVisibility(View.INVISIBLE);
                            castleInformation[slot].setText("");
                        }
                    }
                });

        db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Province Rankings")
                .document(continent + " " + province).get()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful() || continent != chosenContinent() || province != chosenProvince()) {
                        return;
                    }
                    DocumentSnapshot ranking = task.getResult();
                    String information = titleStyleCapitals(continent.toString()) + " " + province;
                    // A missing ranking document is shown as "No kingdoms" rather than as zero
                    // values.
                    if (ranking.exists()) {
                        information = information + "\nKingdoms: " + ranking.get("numPlayers")
                                + "\nProvince Strength: " + bigNumberString(String.valueOf(ranking.get("province_strength")));
                    } else {
                        information = information + "\nNo kingdoms";
                    }
                    binding.provinceInformation.setText(information);
                });
    }

    /**
     * The enemy action popup for the kingdom in a castle slot. Its attack button is hidden on the
     * player's own kingdom; its magic button opens MagicAction on the kingdom (MagicActionSelf on
     * the player's own); its mail button opens MailActivity's send popup for a letter to the kingdom.
     */
    private void showEnemyActionPopup(int slot, View anchorView) {
        // A tap on a slot with no kingdom, for example after a reload returned fewer kingdoms,
        // does nothing.
        if (slot >= kingdoms.size()) {
            return;
        }
        // The popup shows the snapshot as last loaded; nothing is read again here.
        DocumentSnapshot kingdom = kingdoms.get(slot);
        EnemyActionPopUpBinding popup = EnemyActionPopUpBinding.inflate(getLayoutInflater());
        // Focusable, so the popup takes key input and the back key closes it.
        popupWindow = new PopupWindow(popup.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popup.enemyName.setText(kingdom.get("leader_name") + "\nof\n" + kingdom.get("kingdom_name"));
        popup.enemyProvince.setText(titleStyleCapitals(String.valueOf(kingdom.get("continent"))) + " " + kingdom.get("province"));
        popup.enemyKingdomInformation.setText("Race: " + titleStyleCapitals(String.valueOf(kingdom.get("race")))
                + "\nLand: " + kingdom.get("land") + "\nCastles: " + kingdom.get("castles")
                + "\nKingdom Strength: " + bigNumberString(String.valueOf(kingdom.get("kingdom_strength"))));
        // Protection holds an epoch value. The kingdom is shown as protected only if the field is
        // present and ProtectionController reports it still active.
        Long protection = kingdom.getLong("Protection");
        popup.enemyProvinceInformation.setText(protection != null && ProtectionController.getProtectionStatus(protection)
                ? "Protected until " + epochToString(protection) : "Not protected");

        // The player's own kingdom is recognised by its document id matching the user's uid.
        if (kingdom.getId().equals(user.getUid())) {
            popup.attackAction.setVisibility(View.GONE);
            popup.buttonSendMailActivity.setVisibility(View.GONE);
        }
        popup.attackAction.setOnClickListener(v -> openAttackAction(kingdom));
        popup.buttonSendMailActivity.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The receiver is named and placed as MailActivity names a letter's writer.
            startActivity(new Intent(this, MailActivity.class).putExtra("this_player", this_player).putExtra("receiver", kingdom.getId())
                    .putExtra("name", kingdom.get("leader_name") + " of " + kingdom.get("kingdom_name")).putExtra("location", popup.enemyProvince.getText().toString()));
            // Finishing means back from the mail screen does not return here. The magic button
            // does not finish, so back returns to this screen.
            finish();
        });
        popup.magicAction.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The same uid test chooses between the self and enemy magic screens.
            startActivity(new Intent(this, kingdom.getId().equals(user.getUid()) ? MagicActionSelf.class : MagicAction.class)
                    .putExtra("targetReference", kingdom.getId()).putExtra("this_player", this_player));
        });
        // Centred on the screen; the anchor view only supplies the window to attach to.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    /**
     * Opens AttackAction on a kingdom with the extras it reads: both sides' land and kingdom
     * strength, the deadline of a retaliation right against this kingdom (0 for none), and whether
     * the target lies outside the size band that gives full efficiency.
     */
    private void openAttackAction(DocumentSnapshot kingdom) {
        popupWindow.dismiss();
        // The attacker's figures come from static PlayerAccount state, which must already be
        // loaded.
        int attackerLand = PlayerAccount.player_land_castles_obj.getPlayer_land();
        int defenderLand = kingdom.getLong("land").intValue();
        long attackerKS = PlayerAccount.player_land_castles_obj.getKingdomStrength();
        Long defenderStrength = kingdom.getLong("kingdom_strength");
        // A kingdom without a stored strength is treated as 0.
        long defenderKS = defenderStrength == null ? 0 : defenderStrength;

        // Rights are kept as deadline (seconds) to the kingdom they may strike back at.
        long retaliationRight = 0;
        // Keys are deadlines in seconds and values are target ids. A deadline equal to the current
        // second still counts, and if several unexpired rights name this kingdom, the last one
        // iterated wins.
        for (Map.Entry<Long, String> right : PlayerAccount.retaliationRights.entrySet()) {
            if (right.getValue().equals(kingdom.getId()) && right.getKey() >= Timestamp.now().getSeconds()) {
                retaliationRight = right.getKey();
            }
        }

        Intent intent = new Intent(this, AttackAction.class);
        intent.putExtra("targetReference", kingdom.getId());
        intent.putExtra("AttackerKS", attackerKS);
        intent.putExtra("DefenderKS", defenderKS);
        intent.putExtra("AttackerLand", attackerLand);
        intent.putExtra("DefenderLand", defenderLand);
        intent.putExtra("retaliationRight", retaliationRight);
        // bottomfeeding is true when the efficiency is below 100. Both strengths are narrowed to
        // int before the call.
        intent.putExtra("bottomfeeding", AttackController.attackerEfficiency(attackerLand, defenderLand, (int) attackerKS, (int) defenderKS) < 100);
        intent.putExtra("this_player", this_player);
        startActivity(intent);
        // Finishing lets AttackAction replace this screen.
        finish();
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown lets the detector go on to report later gestures such as
            // the single tap below.
            return true;
        }
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The bars are hidden again only when an action bar exists and is showing.
            if (ProvinceScreen.this.getSupportActionBar() != null) {
                if (ProvinceScreen.this.getSupportActionBar().isShowing()) {
                    ProvinceScreen.this.hideSystemUI();
                }
            }
            return true;
        }
    }

    private void registerNetworkCallback() {
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Registers only if the connectivity service was returned.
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
        if(cm!=null) {
            // Must be the same instance registered in onCreate.
            cm.unregisterNetworkCallback(networkCallback);
        }
    }

    public void openGameScreen() {
        Intent intent = new Intent(this, GameScreen.class);
        intent.putExtra("this_player", this_player);
        startActivity(intent);
        finish();
    }

    public void openLoginActivity() {
        // CLEAR_TOP reuses an existing LoginActivity by removing the activities above it, and
        // finish ends this screen either way.
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
