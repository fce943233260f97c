package com.evvitra.strife;

import android.app.Activity;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.ChatMessageController;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.ProtectionController;
import com.evvitra.strife.CONTROLLERS.ResourcesController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.databinding.ActivityGameScreenBinding;
import com.evvitra.strife.databinding.CastlehealthPopUpBinding;
import com.evvitra.strife.databinding.StrategyPopupBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.evvitra.strife.CONTROLLERS.StringController.bigNumberString;
import static com.evvitra.strife.CONTROLLERS.StringController.epochToString;
import static com.evvitra.strife.CONTROLLERS.StringController.secondsToString;
import static com.evvitra.strife.CONTROLLERS.StringController.titleStyleCapitals;

/**
 * The hub of the kingdom: its figures, the way to every screen, chat, castle health and strategy.
 */
public class GameScreen extends AppCompatActivity {

    private final String TAG = "Game Screen";
    // A full castle repair; each rank of Expediency takes 30 minutes off it (see DataTechnology).
    private static final long CASTLE_REPAIR_SECONDS = 6 * 3600;

    public static PlayerAccount this_player;
    public static CollectionReference userPlayerRef;
    public static FirebaseUser user;
    public FirebaseFirestore db;
    private ActivityGameScreenBinding binding;
    private GestureDetectorCompat mGestureDetector;
    private ConnectivityManager.NetworkCallback networkCallback;
    private PopupWindow popupWindow;
    private final HashMap<String, String> chatMessages = new HashMap<>();
    private int castleHealth;
    private long castleRepair;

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
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
        registerNetworkCallback();
        // Screens that come back here without the extra leave the player that LoadingScreen loaded.
        PlayerAccount intentPlayer = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        if (intentPlayer != null) {
            this_player = intentPlayer;
        }
        binding = ActivityGameScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();

        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        if (this_player == null || user == null || PlayerAccount.player_resources_obj == null) {
            openLoadingScreen();
            return;
        }
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());

        binding.academyButton.setOnClickListener(v -> openScreen(new Intent(this, AcademyScreen.class)));
        binding.buildingsButton.setOnClickListener(v -> openScreen(new Intent(this, BuildingsScreen.class)));
        binding.militaryButton.setOnClickListener(v -> openScreen(new Intent(this, MilitaryScreen.class)));
        binding.weaponsButton.setOnClickListener(v -> openScreen(new Intent(this, WeaponsScreen.class)));
        binding.pastureButton.setOnClickListener(v -> openScreen(new Intent(this, PastureScreen.class)));
        binding.mailButton.setOnClickListener(v -> openScreen(new Intent(this, MailActivity.class)));
        binding.rankingButton.setOnClickListener(v -> openScreen(new Intent(this, RankingScreen.class)));
        binding.tradeButton.setOnClickListener(v -> openScreen(new Intent(this, MarketplaceScreen.class)));
        binding.adventureIcon.setOnClickListener(v -> openScreen(new Intent(this, AdventureScreen.class)));
        binding.monsterIcon.setOnClickListener(v -> openScreen(new Intent(this, MonsterMapActivity.class).putExtra("playerAccount", this_player)));
        binding.rogueIcon.setOnClickListener(v -> openScreen(new Intent(this, RogueCamp.class)));
        binding.generalsIcon.setOnClickListener(v -> openScreen(new Intent(this, GeneralsList.class)));
        // Self magic is cast on, and logged under, the player's own kingdom.
        binding.selfMagicIcon.setOnClickListener(v -> openScreen(new Intent(this, MagicActionSelf.class).putExtra("targetReference", user.getUid())));
        binding.essenceIcon.setOnClickListener(v -> openScreen(new Intent(this, EssenceShop.class)));
        binding.purchaseIcon.setOnClickListener(v -> openScreen(new Intent(this, StrifePurchase.class)));
        binding.strifeEvents.setOnClickListener(v -> openScreen(new Intent(this, StrifeEvents.class)));
        binding.defensivereportsButton.setOnClickListener(v -> openScreen(new Intent(this, BattleReportLog.class)));
        binding.provinceMapButton.setOnClickListener(v -> openScreen(new Intent(this, ProvinceScreen.class)));
        binding.castleHealthIcon.setOnClickListener(this::showCastleHealthPopup);
        binding.strategyIcon.setOnClickListener(this::showStrategyPopup);

        binding.chatRadioGroup.check(R.id.worldChatButton);
        binding.chatRadioGroup.setOnCheckedChangeListener((group, checkedId) -> showChat());
        binding.sendChat.setOnClickListener(v -> sendChat());

        refreshGameScreenData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isFinishing()) {return;}

        userPlayerRef.document("Login Token").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Listen for token failed.", e);
                return;
            }
            if (snapshot != null && snapshot.exists()) {
                String currentKey = snapshot.getString("key");
                if (currentKey != null && PlayerAccount.login_key != null && !currentKey.equalsIgnoreCase(PlayerAccount.login_key)) {
                    openLoginActivity();
                }
            }
        });

        userPlayerRef.document("General").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Listen for general failed.", e);
                return;
            }
            if (snapshot != null && snapshot.exists()) {
                PlayerAccount.playerGeneralSnapshot.putAll(snapshot.getData());
                PlayerAccount.updateGeneral();
                refreshGameScreenData();
            }
        });

        userPlayerRef.document("Castle Health").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Listen for castle health failed.", e);
                return;
            }
            if (snapshot != null && snapshot.exists()) {
                castleHealth = Integer.parseInt(snapshot.get("Castle Health").toString());
                castleRepair = Long.parseLong(snapshot.get("Repair").toString());
                if (castleRepair > 0 && castleRepair <= Timestamp.now().getSeconds()) {
                    userPlayerRef.document("Castle Health").update("Castle Health", 100, "Repair", 0);
                }
                binding.castleHealthBar.setProgress(castleHealth);
                binding.castlestrifeRepairTimer.setText(castleRepair > 0 ? "Repairs done:\n" + epochToString(castleRepair) : "");
            }
        });

        // The red dots of a new letter and a new defensive report; MailActivity and BattleReportLog clear them.
        userPlayerRef.document("Mail").addSnapshotListener(this, (snapshot, e) -> binding.redDotMail.setVisibility(
                snapshot != null && Boolean.TRUE.equals(snapshot.getBoolean("New Mail")) ? View.VISIBLE : View.INVISIBLE));
        userPlayerRef.document("Defensive Logs").addSnapshotListener(this, (snapshot, e) -> binding.defensivereportsreadyButton.setVisibility(
                snapshot != null && Boolean.TRUE.equals(snapshot.getBoolean("New Report")) ? View.VISIBLE : View.INVISIBLE));

        for (String channel : new String[]{"world", continentChannel(), continentChannel() + PlayerAccount.player_province}) {
            db.collection("Chat").document(channel).collection("messages")
                    .orderBy("timestamp", Query.Direction.DESCENDING).limit(50)
                    .addSnapshotListener(this, (value, e) -> {
                        if (e != null || value == null) {
                            Log.w(TAG, "Listen for chat failed.", e);
                            return;
                        }
                        // The newest come first; the chat reads from the oldest down.
                        StringBuilder messages = new StringBuilder();
                        List<DocumentSnapshot> documents = value.getDocuments();
                        for (int i = documents.size() - 1; i >= 0; i--) {
                            messages.append(documents.get(i).getString("user")).append(": ").append(documents.get(i).getString("message")).append("\n");
                        }
                        chatMessages.put(channel, messages.toString());
                        showChat();
                    });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private String continentChannel() {
        return PlayerAccount.player_continent.toString().toLowerCase();
    }

    private String selectedChatChannel() {
        int checked = binding.chatRadioGroup.getCheckedRadioButtonId();
        if (checked == R.id.continentChatButton) {
            return continentChannel();
        } else if (checked == R.id.provinceChatButton) {
            return continentChannel() + PlayerAccount.player_province;
        }
        return "world";
    }

    private void showChat() {
        String messages = chatMessages.get(selectedChatChannel());
        binding.ChatMessages.setText(messages == null ? "" : messages);
        binding.ChatMessagesScrollView.post(() -> binding.ChatMessagesScrollView.fullScroll(View.FOCUS_DOWN));
    }

    private void sendChat() {
        String text = binding.sendChatEditText.getText().toString().trim();
        if (text.isEmpty()) {return;}
        DocumentReference messageRef = db.collection("Chat").document(selectedChatChannel()).collection("messages").document();
        ChatMessageController chatMessage = new ChatMessageController();
        chatMessage.setMessage(text);
        chatMessage.setUser(PlayerAccount.player_leader_name);
        chatMessage.setContinent(PlayerAccount.player_continent);
        chatMessage.setProvince(PlayerAccount.player_province);
        chatMessage.setMessage_id(messageRef.getId());
        chatMessage.setUser_id(user.getUid());
        messageRef.set(chatMessage).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                snackBarMaker("Unable to send your message.", 0);
            }
        });
        binding.sendChatEditText.setText("");
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.sendChatEditText.getWindowToken(), 0);
    }

    private void showCastleHealthPopup(View anchorView) {
        CastlehealthPopUpBinding castle = CastlehealthPopUpBinding.inflate(getLayoutInflater());
        popupWindow = new PopupWindow(castle.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        castle.castleHealthPopUp.setText("Castle Health: " + castleHealth + "%");
        castle.castlePopUpDescription.setText("Every attack on your kingdom damages the walls of your castle.");
        long repairSeconds = Math.max(0, CASTLE_REPAIR_SECONDS - PlayerAccount.player_technology_obj.player_technology.get(TypeTechnology.EXPEDIENCY) * 1800L);
        boolean canRepair = false;
        if (castleRepair > Timestamp.now().getSeconds()) {
            castle.castleRepairPopUpDescription.setText("Your masons will finish the repairs on " + epochToString(castleRepair) + ".");
        } else if (castleHealth >= 100) {
            castle.castleRepairPopUpDescription.setText("Your castle is in perfect condition.");
        } else {
            castle.castleRepairPopUpDescription.setText("Your masons can restore the castle to full health in " + secondsToString(repairSeconds) + ".");
            canRepair = true;
        }
        castle.repairCastle.setEnabled(canRepair);
        castle.repairCastle.setOnClickListener(v -> {
            popupWindow.dismiss();
            userPlayerRef.document("Castle Health").update("Repair", Timestamp.now().getSeconds() + repairSeconds)
                    .addOnCompleteListener(task -> snackBarMaker(task.isSuccessful() ? "Your masons have begun to repair the castle." : "Unable to repair the castle.", 0));
        });
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    private void showStrategyPopup(View anchorView) {
        StrategyPopupBinding strategy = StrategyPopupBinding.inflate(getLayoutInflater());
        popupWindow = new PopupWindow(strategy.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TypeStrategy[] types = {TypeStrategy.STANDARD, TypeStrategy.AMBUSH, TypeStrategy.ANTI_CAVALRY, TypeStrategy.ENTRENCH};
        ImageView[] chosen = {strategy.standardStrategy, strategy.ambushStrategy, strategy.antiCavStrategy, strategy.entrenchStrategy};
        ImageView[] grey = {strategy.standardStrategyGrey, strategy.ambushStrategyGrey, strategy.antiCavStrategyGrey, strategy.entrenchStrategyGrey};
        // The current strategy shows in colour, the others in grey; a grey one is chosen by tapping it.
        for (int i = 0; i < types.length; i++) {
            TypeStrategy type = types[i];
            chosen[i].setVisibility(type == PlayerAccount.player_strategy ? View.VISIBLE : View.INVISIBLE);
            grey[i].setVisibility(type == PlayerAccount.player_strategy ? View.INVISIBLE : View.VISIBLE);
            grey[i].setOnClickListener(v -> setStrategy(type));
        }
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    private void setStrategy(TypeStrategy strategy) {
        popupWindow.dismiss();
        userPlayerRef.document("General").update("Strategy", strategy.toString()).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                PlayerAccount.player_strategy = strategy;
                snackBarMaker("Your armies now follow the " + titleStyleCapitals(strategy.toString()) + " strategy.", 0);
            } else {
                snackBarMaker("Unable to change your strategy.", 0);
            }
        });
    }

    /**
     * Takes units that deserted for want of food or gold (PlayerResources) from the away troops
     * first, then from the wounded, and writes each queue document it changes.
     */
    public static void getAwayMilitaryInsufficientResource(int totalAway) {
        int remaining = removeQueuedUnits("Away Military", PlayerAccount.queuedAwayDocuments, PlayerAccount.awayUnits, totalAway);
        removeQueuedUnits("Wounded Military", PlayerAccount.queuedWoundedDocuments, PlayerAccount.woundedUnits, remaining);
    }

    private static int removeQueuedUnits(String collection, HashMap<String, Map<String, Object>> documents, HashMap<TypeUnit, Integer> units, int remaining) {
        for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
            HashMap<String, Object> changed = new HashMap<>();
            for (Map.Entry<String, Object> unit : document.getValue().entrySet()) {
                if (remaining <= 0 || unit.getKey().equalsIgnoreCase("return") || unit.getKey().equalsIgnoreCase("SPEEDUPS")) {continue;}
                int count = Integer.parseInt(unit.getValue().toString());
                int lost = Math.min(count, remaining);
                if (lost > 0) {
                    remaining -= lost;
                    unit.setValue(count - lost);
                    changed.put(unit.getKey(), count - lost);
                    TypeUnit type = FirebaseController.getTypeUnit(unit.getKey());
                    units.put(type, units.getOrDefault(type, 0) - lost);
                }
            }
            if (!changed.isEmpty()) {
                userPlayerRef.document("Queued Objects").collection(collection).document(document.getKey()).set(changed, SetOptions.merge());
            }
        }
        return remaining;
    }

    private void refreshGameScreenData() {
        updateTopBar(binding.textviewCastles, binding.textviewLand, binding.textviewPopulation, binding.textviewKingdomStrength,
                binding.playerGold, binding.playerWood, binding.playerIron, binding.playerFood);
        try {
            long protection = PlayerAccount.player_protection_obj.protection;
            binding.protectionTextView.setText(ProtectionController.getProtectionStatus(protection) ? "Protected until " + epochToString(protection) : "");
            int castles = PlayerAccount.player_land_castles_obj.getPlayer_castles();
            int vaults = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT);
            int land = PlayerAccount.player_land_castles_obj.getPlayer_land();
            binding.resourceCapacityTextview.setText("Storage - Gold: " + bigNumberString(String.valueOf(ResourcesController.checkGoldMaximum(castles, vaults, land)))
                    + ", Food: " + bigNumberString(String.valueOf(ResourcesController.checkFoodMaximum(castles, vaults, land)))
                    + ", Wood and Iron: " + bigNumberString(String.valueOf(ResourcesController.checkIronWoodMaximum(castles, vaults, land))));
        } catch (Exception e) {
            Log.d(TAG, "refreshGameScreenData: protection and storage not shown", e);
        }
    }

    public void updateTopBar(TextView castle_text_v, TextView land_text_v, TextView population_text_v, TextView kingdom_strength_text_v, TextView gold_text_v, TextView wood_text_v, TextView iron_text_v, TextView food_text_v) {
        try {
            castle_text_v.setText("Castles: " + String.format(Locale.getDefault(), "%d", PlayerAccount.player_land_castles_obj.getPlayer_castles()));
            land_text_v.setText("Land: " + String.format(Locale.getDefault(), "%d", PlayerAccount.player_land_castles_obj.getPlayer_land()));
            population_text_v.setText("Pop: " + bigNumberString(String.valueOf(PlayerAccount.player_population_obj.getCurrent_population())));
            int old_strength = PlayerAccount.kingdom_strength;
            int new_strength = updateKS();
            if (new_strength > 0) {
                kingdom_strength_text_v.setText("KS: " + bigNumberString(String.valueOf(new_strength)));
            } else if (old_strength > 0) {
                kingdom_strength_text_v.setText("KS: " + old_strength);
            }
            gold_text_v.setText("Gold: " + bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_gold)));
            wood_text_v.setText("Wood: " + bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_wood)));
            iron_text_v.setText("Iron: " + bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_iron)));
            food_text_v.setText("Food: " + bigNumberString(String.valueOf(PlayerAccount.player_resources_obj.player_food)));
        } catch (Exception e) {
            Log.d(TAG, "updateTopBar: ******************\nFailed updateTopBar in Game Screen \n*****************", e);
        }
    }

    /**
     * The strength, land and castles are written to the kingdom's ranking and province entries,
     * which other kingdoms read for the rankings, the province view and the attack's size rules,
     * whenever they differ from what the ranking entry holds; the province's strength is then the
     * sum of its kingdoms'.
     */
    private int updateKS() {
        int kingdom_strength;
        try {
            kingdom_strength = PlayerAccount.player_land_castles_obj.getKingdomStrength();
            Map<String, Object> entry = new HashMap<>();
            entry.put("kingdom_strength", (long) kingdom_strength);
            entry.put("land", (long) PlayerAccount.player_land_castles_obj.getPlayer_land());
            entry.put("castles", (long) PlayerAccount.player_land_castles_obj.getPlayer_castles());
            DocumentReference continentInformation = FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Continent Information");
            CollectionReference province = continentInformation.collection("Continents").document(PlayerAccount.player_continent.toString())
                    .collection(Integer.toString(PlayerAccount.player_province));
            continentInformation.collection("Rankings").document(PlayerAccount.userID).get().addOnSuccessListener(ranking -> {
                if (ranking.exists() && !ranking.getData().entrySet().containsAll(entry.entrySet())) {
                    ranking.getReference().update(entry);
                    province.document(PlayerAccount.userID).update(entry).addOnSuccessListener(v -> province.get().addOnSuccessListener(kingdoms -> {
                        long province_strength = 0;
                        for (DocumentSnapshot kingdom : kingdoms) {
                            province_strength += kingdom.getLong("kingdom_strength");
                        }
                        continentInformation.collection("Province Rankings").document(PlayerAccount.player_continent + " " + PlayerAccount.player_province)
                                .update("province_strength", province_strength);
                    }));
                }
            });
            PlayerAccount.kingdom_strength = kingdom_strength;
        } catch (Exception e) {
            return 0;
        }
        return kingdom_strength;
    }

    public void snackBarMaker(String text, int timeOnScreen) {
        Snackbar snackbar = Snackbar.make(binding.gamescreenLayout, text, timeOnScreen == 0 ? 5000 : 10000).setAction("X", v -> { });
        View view = snackbar.getView();
        final TextView tv = view.findViewById(R.id.snackbar_text);
        tv.setMaxLines(15);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        snackbar.show();
    }

    private void openScreen(Intent intent) {
        intent.putExtra("this_player", this_player);
        startActivity(intent);
        finish();
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (GameScreen.this.getSupportActionBar() != null) {
                if (GameScreen.this.getSupportActionBar().isShowing()) {
                    GameScreen.this.hideSystemUI();
                }
            }
            return true;
        }
    }

    private void registerNetworkCallback() {
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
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
            cm.unregisterNetworkCallback(networkCallback);
        }
    }

    public void openLoadingScreen() {
        startActivity(new Intent(this, LoadingScreen.class));
        finish();
    }

    public void openLoginActivity() {
        this_player = null;
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
