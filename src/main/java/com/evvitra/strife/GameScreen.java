/*
 * Runs the kingdom's hub screen: it fills the top bar, info tabs, chat and ready images from the
 * static PlayerAccount state, and keeps them current through Firestore listeners on the kingdom's
 * documents and the chat channels. onCreate must set userPlayerRef before onStart attaches the
 * listeners. When the player, user or resources are missing, onCreate hands over to LoadingScreen
 * and finishes, and onStart detects that. Taps on ready images collect finished research,
 * training, crafting, buildings, healing and castles through public static helpers that share
 * PlayerAccount's fields and userPlayerRef. Leaving for another screen passes the player as an
 * extra and finishes the hub.
 */
package com.evvitra.strife;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.ChatMessageController;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.ProtectionController;
import com.evvitra.strife.CONTROLLERS.QueuedBuildingController;
import com.evvitra.strife.CONTROLLERS.QueuedController;
import com.evvitra.strife.CONTROLLERS.QueuedMilitaryController;
import com.evvitra.strife.CONTROLLERS.QueuedWeaponController;
import com.evvitra.strife.CONTROLLERS.ResourcesController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.PLAYER.PlayerBuildings;
import com.evvitra.strife.PLAYER.PlayerLandCastles;
import com.evvitra.strife.PLAYER.PlayerMagic;
import com.evvitra.strife.PLAYER.PlayerResources;
import com.evvitra.strife.PLAYER.PlayerTechnology;
import com.evvitra.strife.databinding.ActivityGameScreenBinding;
import com.evvitra.strife.databinding.CastlehealthPopUpBinding;
import com.evvitra.strife.databinding.FragmentGeneralInfoBinding;
import com.evvitra.strife.databinding.FragmentMagicInfoBinding;
import com.evvitra.strife.databinding.FragmentMilitaryInfoBinding;
import com.evvitra.strife.databinding.FragmentProductionInfoBinding;
import com.evvitra.strife.databinding.FragmentTechnologyInfoBinding;
import com.evvitra.strife.databinding.MoreOptionsBinding;
import com.evvitra.strife.databinding.StrategyPopupBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

import static com.evvitra.strife.CONTROLLERS.StringController.bigNumberString;
import static com.evvitra.strife.CONTROLLERS.StringController.epochToString;
import static com.evvitra.strife.CONTROLLERS.StringController.secondsToString;
import static com.evvitra.strife.CONTROLLERS.StringController.titleStyleCapitals;
import static com.evvitra.strife.PLAYER.PlayerLandCastles.CASTLE_GOLD;
import static com.evvitra.strife.PLAYER.PlayerLandCastles.CASTLE_IRON;
import static com.evvitra.strife.PLAYER.PlayerLandCastles.CASTLE_WOOD;

/**
 * The hub of the kingdom: its figures, the way to every screen, chat, castle health and strategy.
 */
public class GameScreen extends AppCompatActivity {

    /**
     * Tag for every Log call of this screen, so its warnings and debug lines can be filtered
     * together.
     */
    private final String TAG = "Game Screen";
    // A full castle repair; each rank of Expediency takes 30 minutes off it (see DataTechnology).
    private static final long CASTLE_REPAIR_SECONDS = 6 * 3600;
    // A new castle; each rank of Expediency takes an hour off it (see DataTechnology).
    private static final long CASTLE_BUILD_SECONDS = 24 * 3600;

    /**
     * The loaded player, shared statically with screens that come back here. An intent extra
     * replaces it and openLoginActivity clears it, so a null here sends onCreate to LoadingScreen.
     */
    public static PlayerAccount this_player;
    /**
     * The kingdom's collection, <round>/Kingdoms/<uid>, set in onCreate. The static helpers below
     * (collectResearch, collectBuildings, returnUnits, removeQueuedUnits) write through it, so
     * they need an onCreate to have run first.
     */
    public static CollectionReference userPlayerRef;
    /**
     * The signed-in Firebase user: its uid names the kingdom's collection and is stored as the
     * chat sender id. A null user sends onCreate to LoadingScreen.
     */
    public static FirebaseUser user;
    public FirebaseFirestore db;
    /**
     * View binding of the hub layout; every view of the screen is reached through it.
     */
    private ActivityGameScreenBinding binding;
    /**
     * onTouchEvent feeds it every touch, so a single tap can hide the system bars again.
     */
    private GestureDetectorCompat mGestureDetector;
    /**
     * Registered for the default network in onCreate and unregistered in onDestroy; losing the
     * network ends the session through openLoginActivity.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * One popup reference shared by the castle, strategy, hospital and more-options popups. Each
     * new popup replaces it, and onStop and setStrategy dismiss whichever was shown last.
     */
    private PopupWindow popupWindow;
    /**
     * Maps a channel name to its rendered text, the latest 50 messages oldest first. Each chat
     * listener replaces only its own channel's entry.
     */
    private final HashMap<String, String> chatMessages = new HashMap<>();
    /**
     * Castle health in percent, as the progress bar reads it, copied from the "Castle Health"
     * document.
     */
    private int castleHealth;
    /**
     * Epoch seconds at which repairs finish, 0 while none runs; compared with the current time to
     * pick the popup's state.
     */
    private long castleRepair;
    // When the castle being built is done, less its speed-ups; 0 while none is built.
    private long castleBuilt;
    /**
     * Construction queue keyed by document id, which is its timestamp. It is rebuilt from scratch
     * on every snapshot of the Buildings subcollection.
     */
    private final HashMap<String, QueuedBuildingController> queuedBuildings = new HashMap<>();
    /**
     * The latest snapshot of the Wounded Military documents, read by the hospital icon, its ready
     * image and showFinishedWork.
     */
    private List<DocumentSnapshot> wounded = new ArrayList<>();
    /**
     * Posts the minute-by-minute check on the main thread, where the ready images may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Enters sticky immersive full screen: the bars hide and reappear briefly on an edge swipe.
     * The layout keeps its full-screen size, so it does not jump when they show.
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

    /**
     * The gesture detector sees every touch first, but the base class's result is what is
     * returned, so the detector's answer does not decide whether the event counts as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Builds the hub in an order that matters: first the network callback, then the player and the
     * binding. A check then sends an incomplete session to LoadingScreen before userPlayerRef or
     * any listener is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only losing the default network acts; a regained network does nothing beyond the base
        // call.
        networkCallback = new ConnectivityManager.NetworkCallback(){
            @Override
            public void onAvailable(@NonNull Network network){
                super.onAvailable(network);
            }
            @Override
            public void onLost(@NonNull Network network){
                super.onLost(network);
                // A lost connection logs the player out to LoginActivity, which also clears
                // this_player.
                openLoginActivity();
            }
        };
        // Registered before the session check below, so onDestroy has a callback to unregister
        // even when onCreate leaves early.
        registerNetworkCallback();
        // Screens that come back here without the extra leave the player that LoadingScreen loaded.
        PlayerAccount intentPlayer = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        // Without the extra, whatever this_player already held stays.
        if (intentPlayer != null) {
            this_player = intentPlayer;
        }
        binding = ActivityGameScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.mGestureDetector = new GestureDetectorCompat(this, new GestureListener());
        hideSystemUI();

        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Any one of the three missing means the static state is not loaded, or was cleared at
        // logout, so LoadingScreen loads it again. Returning here leaves userPlayerRef unset for
        // this pass, and onStart returns on isFinishing.
        if (this_player == null || user == null || PlayerAccount.player_resources_obj == null) {
            openLoadingScreen();
            return;
        }
        // Every kingdom document read or written by this screen lives in this collection of the
        // current round, named by the user's uid.
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());

        // Each button opens its screen through openScreen, which passes the player along and
        // finishes the hub.
        binding.academyButton.setOnClickListener(v -> openScreen(new Intent(this, AcademyScreen.class)));
        binding.buildingsButton.setOnClickListener(v -> openScreen(new Intent(this, BuildingsScreen.class)));
        binding.militaryButton.setOnClickListener(v -> openScreen(new Intent(this, MilitaryScreen.class)));
        binding.weaponsButton.setOnClickListener(v -> openScreen(new Intent(this, WeaponsScreen.class)));
        binding.pastureButton.setOnClickListener(v -> openScreen(new Intent(this, PastureScreen.class)));
        binding.mailButton.setOnClickListener(v -> openScreen(new Intent(this, MailActivity.class)));
        binding.rankingButton.setOnClickListener(v -> openScreen(new Intent(this, RankingScreen.class)));
        binding.tradeButton.setOnClickListener(v -> openScreen(new Intent(this, MarketplaceScreen.class)));
        binding.adventureIcon.setOnClickListener(v -> openScreen(new Intent(this, AdventureScreen.class)));
        // The monster map also gets the player under a second key, "playerAccount", next to the
        // "this_player" extra that openScreen adds.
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
        // Castle health opens a popup; joinCastle wires the castle, the ready images and the
        // hospital.
        binding.castleHealthIcon.setOnClickListener(this::showCastleHealthPopup);
        joinCastle();
        binding.strategyIcon.setOnClickListener(this::showStrategyPopup);

        // World chat is checked first. Switching the radio button only re-renders from
        // chatMessages, with no new query.
        binding.chatRadioGroup.check(R.id.worldChatButton);
        binding.chatRadioGroup.setOnCheckedChangeListener((group, checkedId) -> showChat());
        binding.sendChat.setOnClickListener(v -> sendChat());

        // The adapter must be set here, before onStart, because the General listener calls
        // notifyDataSetChanged on it.
        showInfoTabs();
        binding.moreOptionsButton.setOnClickListener(this::showMoreOptionsPopup);
        // startTutorial opens step 1 for a kingdom still in its tutorial and otherwise hides it.
        startTutorial();

        refreshGameScreenData();
    }

    /**
     * Attaches every Firestore listener with this activity as its scope. The SDK detaches them
     * when the activity stops, so each onStart adds one fresh set rather than piling up
     * duplicates.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // When the session was incomplete, onCreate has already finished the activity and
        // userPlayerRef may not be set for it.
        if (isFinishing()) {return;}

        // Single-session check: the stored key changes when the account logs in elsewhere.
        userPlayerRef.document("Login Token").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Listen for token failed.", e);
                return;
            }
            if (snapshot != null && snapshot.exists()) {
                String currentKey = snapshot.getString("key");
                // A differing key, compared case-insensitively, ends this session. A missing key
                // on either side is not treated as a conflict.
                if (currentKey != null && PlayerAccount.login_key != null && !currentKey.equalsIgnoreCase(PlayerAccount.login_key)) {
                    openLoginActivity();
                }
            }
        });

        // The General document holds the kingdom's figures and resources.
        userPlayerRef.document("General").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Listen for general failed.", e);
                return;
            }
            if (snapshot != null && snapshot.exists()) {
                // putAll merges into the loaded map, so a field removed remotely keeps its last
                // loaded value here. updateGeneral then rebuilds the PlayerAccount objects from
                // this map.
                PlayerAccount.playerGeneralSnapshot.putAll(snapshot.getData());
                PlayerAccount.updateGeneral();
                refreshGameScreenData();
                // Because PagerAdapter answers POSITION_NONE, this rebuilds every tab page with
                // the new figures.
                binding.infoViewPager.getAdapter().notifyDataSetChanged();
            }
        });

        userPlayerRef.document("Castle Health").addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Listen for castle health failed.", e);
                return;
            }
            if (snapshot != null && snapshot.exists()) {
                // Both fields are parsed from their string form, so a number and a numeric text
                // read the same.
                castleHealth = Integer.parseInt(snapshot.get("Castle Health").toString());
                castleRepair = Long.parseLong(snapshot.get("Repair").toString());
                // A repair whose time has come is applied here: health goes to 100 and Repair to
                // 0, and that write fires this listener again. Example: with Repair 1000 and now
                // 1200, the update is written; the next snapshot shows 100% and an empty timer.
                if (castleRepair > 0 && castleRepair <= Timestamp.now().getSeconds()) {
                    userPlayerRef.document("Castle Health").update("Castle Health", 100, "Repair", 0);
                }
                binding.castleHealthBar.setProgress(castleHealth);
                binding.castlestrifeRepairTimer.setText(castleRepair > 0 ? "Repairs done:\n" + epochToString(castleRepair) : "");
            }
        });
        listenToFinishedWork();

        // The red dots of a new letter and a new defensive report; MailActivity and BattleReportLog clear them.
        userPlayerRef.document("Mail").addSnapshotListener(this, (snapshot, e) -> binding.redDotMail.setVisibility(
                snapshot != null && Boolean.TRUE.equals(snapshot.getBoolean("New Mail")) ? View.VISIBLE : View.INVISIBLE));
        // Follows the same pattern as the mail dot: a missing snapshot or a false flag hides it.
        // On a listener error the snapshot arrives null, which also hides it.
        userPlayerRef.document("Defensive Logs").addSnapshotListener(this, (snapshot, e) -> binding.defensivereportsreadyButton.setVisibility(
                snapshot != null && Boolean.TRUE.equals(snapshot.getBoolean("New Report")) ? View.VISIBLE : View.INVISIBLE));

        // Listens to the three channels the player can pick, named the way selectedChatChannel and
        // sendChat name them: "world", the continent in lower case, and that name followed by the
        // province number.
        for (String channel : new String[]{"world", continentChannel(), continentChannel() + PlayerAccount.player_province}) {
            db.collection("Chat").document(channel).collection("messages")
                    .orderBy("timestamp", Query.Direction.DESCENDING).limit(50)
                    .addSnapshotListener(this, (value, e) -> {
                        // A failed or empty result keeps the channel's previous text.
                        if (e != null || value == null) {
                            Log.w(TAG, "Listen for chat failed.", e);
                            return;
                        }
                        // The newest come first; the chat reads from the oldest down.
                        StringBuilder messages = new StringBuilder();
                        // The query sorts newest first and keeps 50, so the loop walks backwards
                        // to print the oldest of them at the top.
                        List<DocumentSnapshot> documents = value.getDocuments();
                        for (int i = documents.size() - 1; i >= 0; i--) {
                            messages.append(documents.get(i).getString("user")).append(": ").append(documents.get(i).getString("message")).append("\n");
                        }
                        // Every channel is cached, but showChat renders only the checked one.
                        chatMessages.put(channel, messages.toString());
                        showChat();
                    });
        }
    }

    /**
     * Removing the minute check here pairs with listenToFinishedWork posting it again in the next
     * onStart, so at most one is scheduled.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(checkFinishedWork);
        // An open popup is dismissed so it is not left attached to a stopped window.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * The continent's enum name lower-cased: the key of the continent channel and the prefix of
     * the province channel.
     */
    private String continentChannel() {
        return PlayerAccount.player_continent.toString().toLowerCase();
    }

    /**
     * Maps the checked radio button to its channel; any other id, including none checked, falls
     * back to "world".
     */
    private String selectedChatChannel() {
        int checked = binding.chatRadioGroup.getCheckedRadioButtonId();
        if (checked == R.id.continentChatButton) {
            return continentChannel();
        } else if (checked == R.id.provinceChatButton) {
            return continentChannel() + PlayerAccount.player_province;
        }
        return "world";
    }

    /**
     * Until a channel's listener has delivered, its text is empty rather than null.
     */
    private void showChat() {
        String messages = chatMessages.get(selectedChatChannel());
        binding.ChatMessages.setText(messages == null ? "" : messages);
        // Posted so the scroll runs after the new text has been laid out; scrolling at once would
        // stop at the old bottom.
        binding.ChatMessagesScrollView.post(() -> binding.ChatMessagesScrollView.fullScroll(View.FOCUS_DOWN));
    }

    /**
     * Blank or whitespace-only input is dropped.
     */
    private void sendChat() {
        String text = binding.sendChatEditText.getText().toString().trim();
        if (text.isEmpty()) {return;}
        // document() makes the id locally, so the message can carry its own id before it is
        // written.
        DocumentReference messageRef = db.collection("Chat").document(selectedChatChannel()).collection("messages").document();
        ChatMessageController chatMessage = new ChatMessageController();
        chatMessage.setMessage(text);
        chatMessage.setUser(PlayerAccount.player_leader_name);
        chatMessage.setContinent(PlayerAccount.player_continent);
        chatMessage.setProvince(PlayerAccount.player_province);
        chatMessage.setMessage_id(messageRef.getId());
        chatMessage.setUser_id(user.getUid());
        // The controller is written as a bean, with its getters becoming the document's fields;
        // only a failed write is reported.
        messageRef.set(chatMessage).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                snackBarMaker("Unable to send your message.", 0);
            }
        });
        // The field clears and the keyboard hides at once, before the write completes; a failed
        // send is reported only by the snackbar.
        binding.sendChatEditText.setText("");
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(binding.sendChatEditText.getWindowToken(), 0);
    }

    /**
     * Shows the health and one of three repair states. Only the last, a damaged castle with no
     * repair under way, enables the repair button.
     */
    private void showCastleHealthPopup(View anchorView) {
        CastlehealthPopUpBinding castle = CastlehealthPopUpBinding.inflate(getLayoutInflater());
        popupWindow = new PopupWindow(castle.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        castle.castleHealthPopUp.setText("Castle Health: " + castleHealth + "%");
        castle.castlePopUpDescription.setText("Every attack on your kingdom damages the walls of your castle.");
        // Six hours less 30 minutes per Expediency rank, floored at 0. Example: rank 3 gives 21600
        // - 5400 = 16200 seconds; rank 12 or more gives 0.
        long repairSeconds = Math.max(0, CASTLE_REPAIR_SECONDS - PlayerAccount.player_technology_obj.player_technology.get(TypeTechnology.EXPEDIENCY) * 1800L);
        boolean canRepair = false;
        // An unfinished repair takes precedence over health, so a repair in progress is shown even
        // while the stored health is still low.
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
            // Only the finish time is written; once that time has passed, the Castle Health
            // listener raises health to 100. The duration is the one computed when the popup
            // opened.
            userPlayerRef.document("Castle Health").update("Repair", Timestamp.now().getSeconds() + repairSeconds)
                    .addOnCompleteListener(task -> snackBarMaker(task.isSuccessful() ? "Your masons have begun to repair the castle." : "Unable to repair the castle.", 0));
        });
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    /**
     * The four strategies and their coloured and grey images line up by index across the three
     * arrays.
     */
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
            // Only grey images take taps, so tapping the current strategy does nothing. type is a
            // per-iteration local, so each listener keeps its own strategy.
            grey[i].setOnClickListener(v -> setStrategy(type));
        }
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    private void setStrategy(TypeStrategy strategy) {
        // Dismisses the shared popup, which is the strategy popup that called this.
        popupWindow.dismiss();
        // The local strategy changes only after Firestore accepts the write, so a failure leaves
        // both sides on the old strategy.
        userPlayerRef.document("General").update("Strategy", strategy.toString()).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                PlayerAccount.player_strategy = strategy;
                snackBarMaker("Your armies now follow the " + titleStyleCapitals(strategy.toString()) + " strategy.", 0);
            } else {
                snackBarMaker("Unable to change your strategy.", 0);
            }
        });
    }

    /*
     * The castle: a new castle is built and collected here, and so is every finished work, through
     * the same code LoadingScreen collects it with at login; the hospital shows the wounded.
     */
    private void joinCastle() {
        // A tap on the castle tries to start a build; the ready image collects a finished one.
        binding.castlestrife.setOnClickListener(v -> buildCastle());
        binding.castlestrifebuildready.setOnClickListener(this::collectCastle);
        // The completion image stays hidden until collectCastle has deleted the build document.
        binding.castlestrifebuildcomplete.setVisibility(View.GONE);
        // Each ready image reads the time when tapped, so work that finished since the image
        // appeared is collected too. collect then hides the image and shows the report.
        binding.academyImageReady.setOnClickListener(v -> collect(v, collectResearch(Timestamp.now().getSeconds())));
        binding.barracksImageReady.setOnClickListener(v -> collect(v, QueuedMilitaryController.collectTrainedUnits(userPlayerRef, Timestamp.now().getSeconds())));
        binding.smithyImageReady.setOnClickListener(v -> collect(v, QueuedWeaponController.collectCraftedWeapons(userPlayerRef, Timestamp.now().getSeconds())));
        // The building write's task is not awaited here, so the consumer is empty.
        binding.buildingImageReady.setOnClickListener(v -> collect(v, collectBuildings(queuedBuildings, Timestamp.now().getSeconds(), write -> { })));
        binding.hospitalImageReady.setOnClickListener(v -> {
            HashMap<TypeUnit, Integer> healed = new HashMap<>();
            // sortQueuedMilitary adds into these maps, so the old entries are cleared and every
            // count is zeroed, keys kept. The groups still healing are then counted again and the
            // healed ones go to healed.
            PlayerAccount.queuedWoundedDocuments.clear();
            PlayerAccount.woundedUnits.replaceAll((unit, count) -> 0);
            sortQueuedMilitary(wounded, PlayerAccount.queuedWoundedDocuments, PlayerAccount.woundedUnits, healed);
            collect(v, returnUnits(healed));
        });
        // The popup gets an id-to-data map of the current wounded documents; its reference is kept
        // so onStop can dismiss it.
        binding.hospitalIcon.setOnClickListener(v -> {
            HashMap<String, Map<String, Object>> documents = new HashMap<>();
            for (DocumentSnapshot document : wounded) {
                documents.put(document.getId(), document.getData());
            }
            popupWindow = EssenceShop.showWoundedPopup(this, v, documents);
        });
    }

    private void listenToFinishedWork() {
        // castleBuilt is the start plus the build time, less an hour per speed-up, or 0 when no
        // build document exists. Example: timestamp 1000, buildTime 86400 and SPEEDUPS 2 give 1000
        // + 86400 - 7200 = 80200.
        castleBuildRef().addSnapshotListener(this, (snapshot, e) -> {
            if (e != null) {
                Log.w(TAG, "Listen for castle build failed.", e);
                return;
            }
            castleBuilt = snapshot != null && snapshot.exists() ? snapshot.getLong("timestamp") + snapshot.getLong("buildTime") - snapshot.getLong("SPEEDUPS") * 3600 : 0;
            showFinishedWork();
        });
        // Collecting reads the loaded queue snapshots, so they follow the queues.
        userPlayerRef.document("Queued Military").addSnapshotListener(this, (snapshot, e) -> {
            // Errors and a missing document leave the loaded queue as it was.
            if (snapshot != null && snapshot.exists()) {
                PlayerAccount.militaryQueuedSnapshot.putAll(snapshot.getData());
                showFinishedWork();
            }
        });
        userPlayerRef.document("Queued Weapons").addSnapshotListener(this, (snapshot, e) -> {
            if (snapshot != null && snapshot.exists()) {
                PlayerAccount.weaponsQueuedSnapshot.putAll(snapshot.getData());
                showFinishedWork();
            }
        });
        // Clearing first drops queue documents deleted since the last snapshot;
        // readQueuedBuildings only adds.
        userPlayerRef.document("Queued Objects").collection("Buildings").addSnapshotListener(this, (value, e) -> {
            if (value != null) {
                queuedBuildings.clear();
                readQueuedBuildings(value, queuedBuildings);
                showFinishedWork();
            }
        });
        userPlayerRef.document("Queued Objects").collection("Wounded Military").addSnapshotListener(this, (value, e) -> {
            if (value != null) {
                // The list is replaced whole, so groups deleted after healing leave it at the next
                // snapshot.
                wounded = value.getDocuments();
                showFinishedWork();
            }
        });
        // The first periodic check runs a minute after the listeners are attached.
        handler.postDelayed(checkFinishedWork, 60000);
    }

    // Work also ends while the player stays at the hub.
    private final Runnable checkFinishedWork = new Runnable() {
        // Reposts itself every 60 seconds until onStop removes it.
        @Override
        public void run() {
            showFinishedWork();
            handler.postDelayed(this, 60000);
        }
    };

    /**
     * The single castle build document; its presence alone marks a build under way.
     */
    private DocumentReference castleBuildRef() {
        return userPlayerRef.document("Queued Objects").collection("Castle").document("Castle Build Info");
    }

    /** Each ready image shows while its kind of work has finished and waits to be collected. */
    private void showFinishedWork() {
        // One value of now serves every image, so all six agree on the same moment.
        long now = Timestamp.now().getSeconds();
        // The timer and the ready image split on now. Example: castleBuilt 5000 shows the timer at
        // now 4000; at 6000 the timer is empty and the ready image shows.
        binding.castlestrifeBuildTimer.setText(castleBuilt > now ? "Castle done:\n" + epochToString(castleBuilt) : "");
        showWhen(binding.castlestrifebuildready, castleBuilt > 0 && castleBuilt <= now);
        showWhen(binding.academyImageReady, researchFinished(now));
        // The controller counts what has finished by now from the loaded queue snapshot; any
        // positive count shows the image.
        showWhen(binding.barracksImageReady, QueuedMilitaryController.getTrainedUnits(now).values().stream().anyMatch(units -> units > 0));
        showWhen(binding.smithyImageReady, QueuedWeaponController.getCraftedWeapons(now).values().stream().anyMatch(weapons -> weapons > 0));
        // A queue document counts only when its last building is done, matching what
        // collectBuildings can complete.
        showWhen(binding.buildingImageReady, queuedBuildings.values().stream().anyMatch(queuedBuilding -> buildingsFinished(queuedBuilding, now)));
        // A group is ready once its due time has passed, and any one such group shows the image.
        showWhen(binding.hospitalImageReady, wounded.stream().anyMatch(document -> due(document) <= now));
    }

    /**
     * GONE rather than INVISIBLE, so a hidden image takes no room in the layout.
     */
    private static void showWhen(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    private void collect(View readyImage, String report) {
        // Hides the image at once. The next showFinishedWork, from a listener or the minute check,
        // shows it again if more work is still waiting.
        readyImage.setVisibility(View.GONE);
        // A report may start with a newline or be empty; an empty one shows no snackbar.
        if (!report.trim().isEmpty()) {
            snackBarMaker(report.trim(), 0);
        }
        // Refreshes the top bar and storage with what was just added locally.
        refreshGameScreenData();
    }

    /** One castle at a time, for its gold, wood and iron (PlayerLandCastles.checkBuildCastle). */
    private void buildCastle() {
        // Resources are read from the local copy. The costs are written back to General, and the
        // General listener brings the new values.
        long gold = PlayerAccount.player_resources_obj.player_gold;
        long wood = PlayerAccount.player_resources_obj.player_wood;
        long iron = PlayerAccount.player_resources_obj.player_iron;
        // A build already under way is refused before the cost is checked.
        if (castleBuilt > 0) {
            snackBarMaker("Your masons are already building a castle.", 0);
        } else if (!PlayerAccount.player_land_castles_obj.checkBuildCastle()) {
            // Only shortfalls above zero are listed. Example: 500 gold and 200 iron short, with
            // enough wood, reads "You need 500 gold, 200 iron more."
            long[] lacking = {CASTLE_GOLD - gold, CASTLE_WOOD - wood, CASTLE_IRON - iron};
            String[] resources = {" gold", " wood", " iron"};
            String missing = "";
            for (int i = 0; i < lacking.length; i++) {
                if (lacking[i] > 0) {
                    missing += (missing.isEmpty() ? "" : ", ") + lacking[i] + resources[i];
                }
            }
            snackBarMaker("A castle costs " + CASTLE_GOLD + " gold, " + CASTLE_WOOD + " wood and " + CASTLE_IRON + " iron. You need " + missing + " more.", 0);
        } else {
            // A day less an hour per Expediency rank, floored at 0. Example: rank 5 gives 86400 -
            // 18000 = 68400 seconds.
            long buildTime = Math.max(0, CASTLE_BUILD_SECONDS - PlayerAccount.player_technology_obj.player_technology.get(TypeTechnology.EXPEDIENCY) * 3600L);
            HashMap<String, Object> castle = new HashMap<>();
            castle.put("timestamp", Timestamp.now().getSeconds());
            castle.put("buildTime", buildTime);
            castle.put("SPEEDUPS", 0);
            // Set locally before the write so a second tap is refused straight away; the build
            // listener then replaces it with the stored value.
            castleBuilt = Timestamp.now().getSeconds() + buildTime;
            // The cost is taken without waiting for the build document. The two writes are
            // separate, and either may fail on its own.
            userPlayerRef.document("General").update("Gold", gold - CASTLE_GOLD, "Wood", wood - CASTLE_WOOD, "Iron", iron - CASTLE_IRON);
            castleBuildRef().set(castle).addOnCompleteListener(task -> snackBarMaker(task.isSuccessful() ? "Your masons have begun to build a castle." : "Unable to build a castle.", 0));
        }
    }

    private void collectCastle(View readyImage) {
        // The image hides first so a second tap cannot add a castle twice while the delete is
        // pending.
        readyImage.setVisibility(View.GONE);
        // The new count is the local castles plus one, written to General; the General listener
        // then brings it back into PlayerAccount.
        int castles = PlayerAccount.player_land_castles_obj.getPlayer_castles() + 1;
        userPlayerRef.document("General").update("Castles", castles);
        // Deleting the build document drives castleBuilt back to 0 through its listener. The
        // completion image and message follow the delete whether or not it succeeded.
        castleBuildRef().delete().addOnCompleteListener(task -> {
            binding.castlestrifebuildcomplete.setVisibility(View.VISIBLE);
            snackBarMaker("Your new castle is complete: you hold " + castles + " castles.", 0);
        });
    }

    /** A research whose time has passed, less an hour a speed-up as the academy counts it. */
    private static boolean researchFinished(long now) {
        PlayerTechnology technology = PlayerAccount.player_technology_obj;
        // Speed-ups are hours taken off the stored completion time. Example: completion 10000 with
        // 2 speed-ups counts as finished from now 2800.
        return technology.checkResearching() && technology.researchingCompletionTime - technology.speedups * 3600L <= now;
    }

    /** Finalizes a finished research; returns the report, empty when none has finished. */
    public static String collectResearch(long now) {
        // When nothing has finished there are no writes and the report is empty.
        if (!researchFinished(now)) {return "";}
        PlayerTechnology technology = PlayerAccount.player_technology_obj;
        TypeTechnology researched = FirebaseController.getTypeTechnology(technology.researching);
        // The rank rises locally, and the new rank is written with the research fields reset; this
        // needs userPlayerRef to be set.
        technology.player_technology.put(researched, technology.player_technology.get(researched) + 1);
        userPlayerRef.document("Player Technology").update(researched.toString(), technology.player_technology.get(researched),
                "Currently Researching", "none", "Completion Time", 0, "SPEEDUPS", 0);
        // Built before researching is reset, because the report names the research.
        String report = titleStyleCapitals(technology.researching) + " Rank " + technology.player_technology.get(researched) + " has been researched.";
        // Resetting locally makes researchFinished false at once, so a second tap cannot raise the
        // rank again.
        technology.researching = "none";
        return report;
    }

    /** Reads the construction queue's documents, as BuildingsScreen writes them. */
    public static void readQueuedBuildings(QuerySnapshot documents, HashMap<String, QueuedBuildingController> queuedBuildings) {
        // Adds to the given map without clearing it; the caller clears the map when it wants a
        // full set.
        for (QueryDocumentSnapshot document : documents) {
            QueuedBuildingController queuedBuilding = document.toObject(QueuedBuildingController.class);
            queuedBuilding.setAllFirestoreToMap();
            // The document id is the queue's timestamp.
            queuedBuilding.setTimestamp(document.getId());
            queuedBuilding.setSPEEDUPS(Integer.parseInt(document.get("SPEEDUPS").toString()));
            // The Expediency rank times 60 is handed to the controller as its reduction.
            queuedBuilding.setExpediencyReduction(PlayerAccount.player_technology_obj.player_technology.get(TypeTechnology.EXPEDIENCY) * 60);
            queuedBuildings.put(document.getId(), queuedBuilding);
        }
    }

    // completionManager deletes the whole queue document, so it runs once every building in it is done.
    private static boolean buildingsFinished(QueuedBuildingController queuedBuilding, long now) {
        TreeMap<Long, HashMap<String, Integer>> completionTimes = queuedBuilding.getQueuedReport();
        // The report's keys are completion times in ascending order, so lastKey is when the last
        // building finishes. An empty report never counts as finished.
        return !completionTimes.isEmpty() && completionTimes.lastKey() <= now;
    }

    /**
     * Completes the queue documents whose buildings have all finished and hands the write of
     * "Player Buildings" to onWrite; returns the report, empty when none has finished.
     */
    public static String collectBuildings(HashMap<String, QueuedBuildingController> queuedBuildings, long now, Consumer<Task<Void>> onWrite) {
        // Each report is added with a leading newline; collect trims the first one.
        String report = "";
        // completionManager moves finished buildings out of the queued counts, which start with every queued building.
        for (TypeBuilding building : TypeBuilding.values()) {
            // Zeroing every building type first makes the sum below start clean, and the get after
            // it never returns null.
            PlayerAccount.player_buildings_obj.player_buildings_queued.put(building, 0);
        }
        // Every queued building is counted, finished or not. Example: two documents with two of
        // one building each give 4 queued, before completionManager takes out the finished
        // document's 2.
        for (QueuedBuildingController queuedBuilding : queuedBuildings.values()) {
            for (Map.Entry<String, Integer> entry : queuedBuilding.getQueuedBuildings().entrySet()) {
                TypeBuilding building = FirebaseController.getTypeBuilding(entry.getKey());
                PlayerAccount.player_buildings_obj.player_buildings_queued.put(building, PlayerAccount.player_buildings_obj.player_buildings_queued.get(building) + entry.getValue());
            }
        }
        boolean buildingsCompleted = false;
        for (Map.Entry<String, QueuedBuildingController> entry : queuedBuildings.entrySet()) {
            if (buildingsFinished(entry.getValue(), now)) {
                // Passes on the queue's document id and its buildings; completionManager's own
                // work decides the report.
                QueuedController completed = new QueuedController(entry.getKey(), "building", 0, entry.getValue().getQueuedBuildings(), Timestamp.now());
                report += "\n" + completed.completionManager();
                buildingsCompleted = true;
            }
        }
        // Player Buildings is written, merged with the full local building map, only when a queue
        // was completed; otherwise onWrite is not called.
        if (buildingsCompleted) {
            HashMap<String, Object> buildings = new HashMap<>();
            for (Map.Entry<TypeBuilding, Integer> entry : PlayerAccount.player_buildings_obj.player_buildings.entrySet()) {
                buildings.put(entry.getKey().toString(), entry.getValue());
            }
            onWrite.accept(userPlayerRef.document("Player Buildings").set(buildings, SetOptions.merge()));
        }
        return report;
    }

    // Away troops are back at their "return", wounded ones healed at the document's id less an hour a speed-up, as the essence shop counts them.
    private static long due(DocumentSnapshot document) {
        Map<String, Object> data = document.getData();
        // Away groups go by "return". Others go by the id read as epoch seconds, less an hour per
        // speed-up, with a missing SPEEDUPS read as 0. Example: id 90000 with SPEEDUPS 3 is due at
        // 90000 - 10800 = 79200.
        return data.containsKey("return") ? Long.parseLong(data.get("return").toString())
                : Long.parseLong(document.getId()) - Long.parseLong(String.valueOf(data.getOrDefault("SPEEDUPS", 0))) * 3600;
    }

    /**
     * Sorts the away or wounded troops: a group whose time has come is back, so its units go into
     * returnedUnits and its document is deleted; the others go into documents and units. With no
     * returnedUnits, every group stays where it is.
     */
    public static void sortQueuedMilitary(Iterable<? extends DocumentSnapshot> queued, HashMap<String, Map<String, Object>> documents, HashMap<TypeUnit, Integer> units, HashMap<TypeUnit, Integer> returnedUnits) {
        // One value of now serves the whole pass, so every group is judged at the same moment.
        long now = Timestamp.now().getSeconds();
        for (DocumentSnapshot document : queued) {
            Map<String, Object> data = document.getData();
            // Passing null for returnedUnits only loads: nothing counts as due and nothing is
            // deleted.
            boolean back = returnedUnits != null && due(document) <= now;
            if (back) {
                // The delete is not awaited, and the units are credited in returnedUnits whatever
                // its outcome.
                document.getReference().delete();
            } else {
                documents.put(document.getId(), data);
            }
            // Every field except "return" and "SPEEDUPS", matched without regard to case, is a
            // unit count. Counts are added with merge, so groups of the same type sum.
            for (Map.Entry<String, Object> unit : data.entrySet()) {
                if (!unit.getKey().equalsIgnoreCase("return") && !unit.getKey().equalsIgnoreCase("SPEEDUPS")) {
                    TypeUnit type = FirebaseController.getTypeUnit(unit.getKey());
                    (back ? returnedUnits : units).merge(type, Integer.parseInt(unit.getValue().toString()), Integer::sum);
                }
            }
        }
    }

    /** The returned troops rejoin the army; returns the report, empty when none has returned. */
    public static String returnUnits(HashMap<TypeUnit, Integer> returnedUnits) {
        // When nothing has returned there is no write and the report is empty.
        if (returnedUnits.isEmpty()) {return "";}
        HashMap<String, Object> military = new HashMap<>();
        for (Map.Entry<TypeUnit, Integer> entry : returnedUnits.entrySet()) {
            // A type missing from the army starts at 0. Example: 40 held and 10 returning gives 50
            // locally, and 50 is written.
            int units = PlayerAccount.player_military_obj.player_units.getOrDefault(entry.getKey(), 0) + entry.getValue();
            PlayerAccount.player_military_obj.player_units.put(entry.getKey(), units);
            military.put(entry.getKey().toString(), units);
        }
        // Only the returned types are written, as new totals rather than increments.
        userPlayerRef.document("Player Military").update(military);
        return "Your troops have returned: " + MilitaryScreen.unitsString(returnedUnits);
    }

    /**
     * Takes units that deserted for want of food or gold (PlayerResources) from the away troops
     * first, then from the wounded, and writes each queue document it changes.
     */
    public static void getAwayMilitaryInsufficientResource(int totalAway) {
        // Whatever the away groups cannot cover is taken from the wounded; what neither covers is
        // dropped.
        int remaining = removeQueuedUnits("Away Military", PlayerAccount.queuedAwayDocuments, PlayerAccount.awayUnits, totalAway);
        removeQueuedUnits("Wounded Military", PlayerAccount.queuedWoundedDocuments, PlayerAccount.woundedUnits, remaining);
    }

    /**
     * Takes up to remaining units from the queue documents, field by field in the maps' iteration
     * order, and returns what it could not take. It updates the in-memory document, the unit
     * totals and the stored document. Example: remaining 15 and a document with 10 each of two
     * types leaves 0 and 5 and returns 0.
     */
    private static int removeQueuedUnits(String collection, HashMap<String, Map<String, Object>> documents, HashMap<TypeUnit, Integer> units, int remaining) {
        for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
            HashMap<String, Object> changed = new HashMap<>();
            for (Map.Entry<String, Object> unit : document.getValue().entrySet()) {
                // Once nothing remains, the rest of the fields are skipped, and the documents
                // after them stay unchanged.
                if (remaining <= 0 || unit.getKey().equalsIgnoreCase("return") || unit.getKey().equalsIgnoreCase("SPEEDUPS")) {continue;}
                int count = Integer.parseInt(unit.getValue().toString());
                int lost = Math.min(count, remaining);
                if (lost > 0) {
                    remaining -= lost;
                    // setValue changes the loaded document in place, so later reads of it see the
                    // reduced counts.
                    unit.setValue(count - lost);
                    changed.put(unit.getKey(), count - lost);
                    TypeUnit type = FirebaseController.getTypeUnit(unit.getKey());
                    units.put(type, units.getOrDefault(type, 0) - lost);
                }
            }
            // Only the reduced fields are merged in, so the document's other fields stay as
            // stored.
            if (!changed.isEmpty()) {
                userPlayerRef.document("Queued Objects").collection(collection).document(document.getKey()).set(changed, SetOptions.merge());
            }
        }
        return remaining;
    }

    private void refreshGameScreenData() {
        // The top bar updates first. Protection and storage follow in their own try, so a failure
        // there keeps their previous text without blocking the bar.
        updateTopBar(binding.textviewCastles, binding.textviewLand, binding.textviewPopulation, binding.textviewKingdomStrength,
                binding.playerGold, binding.playerWood, binding.playerIron, binding.playerFood);
        try {
            long protection = PlayerAccount.player_protection_obj.protection;
            // The protection line is empty when getProtectionStatus reports the kingdom as
            // unprotected.
            binding.protectionTextView.setText(ProtectionController.getProtectionStatus(protection) ? "Protected until " + epochToString(protection) : "");
            int castles = PlayerAccount.player_land_castles_obj.getPlayer_castles();
            int vaults = PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.VAULT);
            int land = PlayerAccount.player_land_castles_obj.getPlayer_land();
            // The three caps depend on castles, vaults and land, which is why those are read just
            // above.
            binding.resourceCapacityTextview.setText("Storage - Gold: " + bigNumberString(String.valueOf(ResourcesController.checkGoldMaximum(castles, vaults, land)))
                    + ", Food: " + bigNumberString(String.valueOf(ResourcesController.checkFoodMaximum(castles, vaults, land)))
                    + ", Wood and Iron: " + bigNumberString(String.valueOf(ResourcesController.checkIronWoodMaximum(castles, vaults, land))));
        } catch (Exception e) {
            Log.d(TAG, "refreshGameScreenData: protection and storage not shown", e);
        }
    }

    /**
     * Takes the views as parameters, so the bar can be filled in any layout. Any exception is
     * logged, and the views after the failing one are left as they were.
     */
    public void updateTopBar(TextView castle_text_v, TextView land_text_v, TextView population_text_v, TextView kingdom_strength_text_v, TextView gold_text_v, TextView wood_text_v, TextView iron_text_v, TextView food_text_v) {
        try {
            castle_text_v.setText("Castles: " + String.format(Locale.getDefault(), "%d", PlayerAccount.player_land_castles_obj.getPlayer_castles()));
            land_text_v.setText("Land: " + String.format(Locale.getDefault(), "%d", PlayerAccount.player_land_castles_obj.getPlayer_land()));
            population_text_v.setText("Pop: " + bigNumberString(String.valueOf(PlayerAccount.player_population_obj.getCurrent_population())));
            // Read before updateKS replaces the stored strength.
            int old_strength = PlayerAccount.kingdom_strength;
            int new_strength = updateKS();
            // updateKS returns 0 when the computation fails. The last known strength then stays on
            // screen, and with none known the text is left as it was.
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
        // Computes the strength and queues the ranking sync; the strength is returned before any
        // Firestore call completes.
        int kingdom_strength;
        try {
            kingdom_strength = PlayerAccount.player_land_castles_obj.getKingdomStrength();
            Map<String, Object> entry = new HashMap<>();
            // Stored as longs because Firestore returns whole numbers as Long, so containsAll can
            // find equal entries and skip the write.
            entry.put("kingdom_strength", (long) kingdom_strength);
            entry.put("land", (long) PlayerAccount.player_land_castles_obj.getPlayer_land());
            entry.put("castles", (long) PlayerAccount.player_land_castles_obj.getPlayer_castles());
            DocumentReference continentInformation = FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Continent Information");
            CollectionReference province = continentInformation.collection("Continents").document(PlayerAccount.player_continent.toString())
                    .collection(Integer.toString(PlayerAccount.player_province));
            // Read on each refresh; nothing is written when the ranking entry does not exist.
            continentInformation.collection("Rankings").document(PlayerAccount.userID).get().addOnSuccessListener(ranking -> {
                // Example: a ranking entry holding kingdom_strength 500, land 100 and castles 2
                // matches an entry with the same values, so nothing is written.
                if (ranking.exists() && !ranking.getData().entrySet().containsAll(entry.entrySet())) {
                    ranking.getReference().update(entry);
                    // The province's sum is read only after this kingdom's own entry is updated,
                    // so it includes the new strength.
                    province.document(PlayerAccount.userID).update(entry).addOnSuccessListener(v -> province.get().addOnSuccessListener(kingdoms -> {
                        long province_strength = 0;
                        for (DocumentSnapshot kingdom : kingdoms) {
                            // Sums kingdom_strength over every document in the province
                            // collection.
                            province_strength += kingdom.getLong("kingdom_strength");
                        }
                        continentInformation.collection("Province Rankings").document(PlayerAccount.player_continent + " " + PlayerAccount.player_province)
                                .update("province_strength", province_strength);
                    }));
                }
            });
            // Saved so updateTopBar can fall back on it.
            PlayerAccount.kingdom_strength = kingdom_strength;
        } catch (Exception e) {
            // Any failure, such as a null object, gives 0, which updateTopBar treats as unknown.
            return 0;
        }
        return kingdom_strength;
    }

    public void snackBarMaker(String text, int timeOnScreen) {
        // A duration of 0 means 5 seconds and any other value 10. The "X" action has an empty
        // handler, since tapping a snackbar action already dismisses it.
        Snackbar snackbar = Snackbar.make(binding.gamescreenLayout, text, timeOnScreen == 0 ? 5000 : 10000).setAction("X", v -> { });
        View view = snackbar.getView();
        final TextView tv = view.findViewById(R.id.snackbar_text);
        // Allows up to 15 centred lines, so long multi-line reports such as collected work fit.
        tv.setMaxLines(15);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Moves the snackbar to the top of the layout.
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        snackbar.show();
    }

    private void openScreen(Intent intent) {
        // The player travels as a serialized extra, and finish removes the hub, so going back does
        // not return to this instance.
        intent.putExtra("this_player", this_player);
        startActivity(intent);
        finish();
    }

    // ---- Info tabs: the kingdom's figures, as the PLAYER classes compute them ----

    private void showInfoTabs() {
        // The pages are in the tabs' order: general, production, military, technology, magic.
        joinTabs(binding.infoTabs, binding.infoViewPager, new PagerAdapter(getSupportFragmentManager(), GeneralInfoFragment::new,
                ProductionInfoFragment::new, MilitaryInfoFragment::new, TechnologyInfoFragment::new, MagicInfoFragment::new));
    }

    /** Tapping a tab turns the pager to its page, and swiping the pager selects the tab. */
    static void joinTabs(TabLayout tabs, ViewPager pager, PagerAdapter adapter) {
        // The two listeners keep tab and page selection in step in both directions.
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
    }

    private static String lines(Object... lines) {
        // Puts each argument's string form on its own line, so numbers and text mix; the fragments
        // build their columns this way.
        return TextUtils.join("\n", lines);
    }

    private static String big(long number) {
        // Formats the number with bigNumberString, which takes it as a string.
        return bigNumberString(String.valueOf(number));
    }

    /** One fragment a tab, in the tabs' order; every page is built again on notifyDataSetChanged. */
    public static class PagerAdapter extends FragmentPagerAdapter {
        /**
         * One supplier per page, so getItem makes a new fragment each time it is asked.
         */
        private final Supplier<Fragment>[] pages;

        @SafeVarargs
        public PagerAdapter(FragmentManager fm, Supplier<Fragment>... pages) {
            // Only the shown page is resumed; the others are at most started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pages[position].get();
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every existing page is reported as changed, so notifyDataSetChanged replaces them
            // all with fresh fragments.
            return POSITION_NONE;
        }
    }

    /** The kingdom's general figures: names in the first column, values in the second. */
    public static class GeneralInfoFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Columns one and two are matched line by line, ten entries each, so a row added to
            // one must be added to the other at the same place.
            FragmentGeneralInfoBinding page = FragmentGeneralInfoBinding.inflate(inflater, container, false);
            PlayerLandCastles landCastles = PlayerAccount.player_land_castles_obj;
            PlayerBuildings buildings = PlayerAccount.player_buildings_obj;
            page.genInfoColOne.setText(lines("Leader", "Kingdom", "Race", "Location", "Strategy", "Kingdom Strength", "Castles", "Land", "Buildings", "Population"));
            page.genInfoColTwo.setText(lines(PlayerAccount.player_leader_name, PlayerAccount.player_kingdom_name, titleStyleCapitals(PlayerAccount.player_race.toString()),
                    titleStyleCapitals(PlayerAccount.player_continent.toString()) + " " + PlayerAccount.player_province, titleStyleCapitals(PlayerAccount.player_strategy.toString()),
                    big(PlayerAccount.kingdom_strength), landCastles.getPlayer_castles(), landCastles.getPlayer_land() + " / " + landCastles.getMaxLand(),
                    buildings.getNumberBuildings() + " / " + buildings.getMaxNumberBuildings(),
                    big(PlayerAccount.player_population_obj.getCurrent_population()) + " / " + big(PlayerAccount.player_population_obj.getMaximumPopulation())));
            return page.getRoot();
        }
    }

    /** Each resource's production per hour and per day, and the upkeep the army and wizards cost an hour. */
    public static class ProductionInfoFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentProductionInfoBinding page = FragmentProductionInfoBinding.inflate(inflater, container, false);
            PlayerResources resources = PlayerAccount.player_resources_obj;
            // The hourly rates are read once and reused for the daily column.
            long gold = resources.getGoldPerHour(), wood = resources.getWoodPerHour(), iron = resources.getIronPerHour(), food = resources.getFoodPerHour();
            page.resourceTitle.setText("Resource");
            page.hourlyTitle.setText("Per Hour");
            page.dailyTitle.setText("Per Day");
            page.upkeepTitle.setText("Upkeep per Hour");
            page.resInfo.setText(lines("Gold", "Wood", "Iron", "Food"));
            page.resHourly.setText(lines(big(gold), big(wood), big(iron), big(food)));
            // A day is 24 hourly rates. Example: 1200 an hour shows 28800 a day, as
            // bigNumberString formats it.
            page.resDaily.setText(lines(big(24 * gold), big(24 * wood), big(24 * iron), big(24 * food)));
            // Wood and iron carry no upkeep, so their rows show 0.
            page.resUpkeep.setText(lines(big(resources.getGoldUpkeep()), 0, 0, big(resources.getFoodUpkeep())));
            return page.getRoot();
        }
    }

    /** Each army marching home, its units and when it arrives; the kingdom's retaliation rights and when they expire. */
    public static class MilitaryInfoFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentMilitaryInfoBinding page = FragmentMilitaryInfoBinding.inflate(inflater, container, false);
            // The six fixed unit columns take the first six entries of player_unit_types, so that
            // list needs at least six.
            TextView[] titles = {page.etaTitleUnit1, page.etaTitleUnit2, page.etaTitleUnit3, page.etaTitleUnit4, page.etaTitleUnit5, page.etaTitleUnit6};
            TextView[] columns = {page.marchUnit1, page.marchUnit2, page.marchUnit3, page.marchUnit4, page.marchUnit5, page.marchUnit6};
            page.ArmyReturnTitle.setText("Armies Marching Home");
            page.marchInfo.setText("Arrives");
            StringBuilder arrivals = new StringBuilder();
            StringBuilder[] counts = new StringBuilder[columns.length];
            for (int i = 0; i < columns.length; i++) {
                titles[i].setText(titleStyleCapitals(PlayerAccount.player_unit_types.get(i).toString()));
                counts[i] = new StringBuilder();
            }
            // The away documents are named by their return time, so this lists the first home first.
            for (Map<String, Object> army : new TreeMap<>(PlayerAccount.queuedAwayDocuments).values()) {
                // The keys are strings, so their order follows time while the ids have the same
                // number of digits. Rows line up by index across the arrival and unit columns, and
                // a unit type missing from an army shows 0.
                arrivals.append(epochToString(Long.parseLong(army.get("return").toString()))).append("\n");
                for (int i = 0; i < columns.length; i++) {
                    counts[i].append(army.getOrDefault(PlayerAccount.player_unit_types.get(i).toString(), 0)).append("\n");
                }
            }
            // trim drops the last newline, so no empty row ends the column.
            page.etaInfo.setText(arrivals.toString().trim());
            for (int i = 0; i < columns.length; i++) {
                columns[i].setText(counts[i].toString().trim());
            }

            page.retaliationRights.setText("Retaliation Rights");
            page.enemyRetalInformation.setText("Enemy Kingdom");
            page.timestampExpiry.setText("Expires");
            StringBuilder enemies = new StringBuilder();
            StringBuilder expiries = new StringBuilder();
            // retaliationRights holds each deadline's enemy reference, retaliationInformation its names and place.
            for (Map.Entry<Long, String> right : PlayerAccount.retaliationRights.entrySet()) {
                // Each deadline is the key into both maps and is also the expiry shown in the
                // second column.
                enemies.append(PlayerAccount.retaliationInformation.get(right.getKey()).get("Kingdom Name")).append("\n");
                expiries.append(epochToString(right.getKey())).append("\n");
            }
            page.enemyRetalInformationText.setText(enemies.toString().trim());
            page.timestampExpiryText.setText(expiries.toString().trim());
            return page.getRoot();
        }
    }

    /** The research ranks, by the Academy's groups. */
    public static class TechnologyInfoFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentTechnologyInfoBinding page = FragmentTechnologyInfoBinding.inflate(inflater, container, false);
            // Each group fills one column, with one "Name: rank" line per technology.
            PlayerTechnology technology = PlayerAccount.player_technology_obj;
            page.kdTechTitle.setText("Kingdom");
            page.prodTechTitle.setText("Production");
            page.militaryTechTitle.setText("Military");
            page.magicTechTitle.setText("Magic");
            page.prejudiceTechTitle.setText("Prejudice");
            page.kdTech.setText(ranks(technology, technology.kingdom_tech_names));
            page.prodTech.setText(ranks(technology, technology.prod_tech_names));
            page.militaryTech.setText(ranks(technology, technology.military_tech_names));
            page.magicTech.setText(ranks(technology, technology.magic_tech_names));
            page.prejudiceTech.setText(ranks(technology, technology.prejudice_tech_names));
            return page.getRoot();
        }

        /**
         * The ranks come from checkTechRank, and trim removes the trailing newline.
         */
        private static String ranks(PlayerTechnology technology, List<TypeTechnology> group) {
            StringBuilder ranks = new StringBuilder();
            for (TypeTechnology tech : group) {
                ranks.append(titleStyleCapitals(tech.toString())).append(": ").append(technology.checkTechRank(tech)).append("\n");
            }
            return ranks.toString().trim();
        }
    }

    /** The available and resting wizards against the towers' room for them, and the spells that guard the kingdom. */
    public static class MagicInfoFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentMagicInfoBinding page = FragmentMagicInfoBinding.inflate(inflater, container, false);
            PlayerMagic magic = PlayerAccount.player_magic_obj;
            // Both bars share the towers' maximum, so they compare on one scale.
            int maxWizards = magic.getMaxWizards();
            page.availableWizardsText.setText("Available Wizards");
            page.availableWizardsAmount.setText(magic.wizards_available + " / " + maxWizards);
            page.wizardAvailableProgressBar.setMax(maxWizards);
            page.wizardAvailableProgressBar.setProgress(magic.wizards_available);
            page.restingWizardsText.setText("Resting Wizards (" + magic.getWizardRestedHourly() + " recover each hour)");
            page.restingWizardsAmount.setText(String.valueOf(magic.wizards_resting));
            page.wizardRestingProgressBar.setMax(maxWizards);
            page.wizardRestingProgressBar.setProgress(magic.wizards_resting);
            page.activeSpellsTitle.setText("Active Spells");
            // Dense fog and wall of fire hold amounts, minutes and a percent, with 0 meaning none;
            // the barrier holds an end time and shows only while that time is in the future.
            page.densefogInfo.setText("Dense Fog: " + (magic.dense_fog_active > 0 ? "the next attacker marches home " + magic.dense_fog_active + " minutes longer" : "none"));
            page.magicalbarrierInfo.setText("Magical Barrier: " + (magic.magical_barrier > Timestamp.now().getSeconds() ? "until " + epochToString(magic.magical_barrier) : "none"));
            page.walloffireInfo.setText("Wall of Fire: " + (magic.wall_of_fire_active > 0 ? "the next attacker loses up to " + magic.wall_of_fire_active + "% at the start of combat" : "none"));
            return page.getRoot();
        }
    }

    // ---- More options: the account summary, the battle logs, and leaving the game ----

    private void showMoreOptionsPopup(View anchorView) {
        // Every option leaves the hub; disconnect goes through openLoginActivity, which clears the
        // player.
        MoreOptionsBinding options = MoreOptionsBinding.inflate(getLayoutInflater());
        popupWindow = new PopupWindow(options.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        options.summaryText.setText("Summary");
        options.logsText.setText("Battle Logs");
        options.decoText.setText("Disconnect");
        options.summaryButton.setOnClickListener(v -> openScreen(new Intent(this, AccountSummary.class)));
        options.logsButton.setOnClickListener(v -> openScreen(new Intent(this, BattleReportLog.class)));
        options.decoButton.setOnClickListener(v -> openLoginActivity());
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    // ---- Tutorial: shown while General's Tutorial is not "completed" ----

    private static final String[] TUTORIAL_STEPS = {
            "Welcome, ruler! Your castles, land, population, kingdom strength and resources are shown at the top.",
            "Build farms, mills, mines, houses and more in Buildings: they produce your resources and house your people.",
            "Research technologies in the Academy to strengthen your kingdom.",
            "Train your armies in Military.",
            "Forge weapons for your units in Weapons.",
            "Raise the mounts of your cavalry in the Pasture.",
            "Buy and sell wood, iron and food in the Marketplace.",
            "The province map shows the kingdoms around you: attack them or cast spells on them from there.",
            "Your wizards cast spells on your own kingdom from Self Magic.",
            "The tabs show your kingdom's production, armies, research and magic. Good luck!"};
    /**
     * 0 while the tutorial is hidden, otherwise the 1-based step shown, which indexes
     * TUTORIAL_STEPS from 1 and matches pointers tut1 to tut10.
     */
    private int tutorialStep;

    /** A new kingdom starts at the first step; the last step's next, or skip, ends the tutorial. */
    private void startTutorial() {
        // Next advances up to the tenth step and completes from the tenth. Example: at 9 it shows
        // 10; at 10 it ends the tutorial.
        binding.tutNext.setOnClickListener(v -> {
            if (tutorialStep < TUTORIAL_STEPS.length) {
                showTutorial(tutorialStep + 1);
            } else {
                completeTutorial();
            }
        });
        binding.tutSkip.setOnClickListener(v -> completeTutorial());
        // tutorialGeneral true means the tutorial is unfinished, so it opens at step 1.
        showTutorial(PlayerAccount.tutorialGeneral ? 1 : 0);
    }

    /** Shows the step's pointer and text (steps 1 to 10); step 0 hides the tutorial. */
    private void showTutorial(int step) {
        tutorialStep = step;
        // Only the pointer with the step's number shows; step 0 hides them all.
        ImageView[] pointers = {binding.tut1, binding.tut2, binding.tut3, binding.tut4, binding.tut5, binding.tut6, binding.tut7, binding.tut8, binding.tut9, binding.tut10};
        for (int i = 0; i < pointers.length; i++) {
            pointers[i].setVisibility(i + 1 == step ? View.VISIBLE : View.GONE);
        }
        for (View view : new View[]{binding.tutText, binding.tutTextScrollView, binding.tutNext, binding.tutSkip}) {
            view.setVisibility(step > 0 ? View.VISIBLE : View.GONE);
        }
        // Steps are 1-based, hence the minus one.
        binding.tutText.setText(step > 0 ? TUTORIAL_STEPS[step - 1] : "");
    }

    private void completeTutorial() {
        // Hidden and marked done locally at once; the write of "completed" is not awaited.
        showTutorial(0);
        PlayerAccount.tutorialGeneral = false;
        userPlayerRef.document("General").update("Tutorial", "completed");
    }

    /**
     * onDown returns true because the detector goes on to report a tap or fling only for a gesture
     * whose down was claimed.
     */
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
            // Re-hides the bars only when a support action bar exists and is showing.
            if (GameScreen.this.getSupportActionBar() != null) {
                if (GameScreen.this.getSupportActionBar().isShowing()) {
                    GameScreen.this.hideSystemUI();
                }
            }
            return true;
        }
    }

    private void registerNetworkCallback() {
        // With a null manager, registration is skipped and network loss is not watched.
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if(cm!=null) {
            cm.registerDefaultNetworkCallback(networkCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterNetworkCallback();
    }

    private void unregisterNetworkCallback() {
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if(cm!=null) {
            cm.unregisterNetworkCallback(networkCallback);
        }
    }

    public void openLoadingScreen() {
        // Finishes the hub so it is not left behind LoadingScreen.
        startActivity(new Intent(this, LoadingScreen.class));
        finish();
    }

    public void openLoginActivity() {
        // Clearing the static player means a GameScreen started later without the extra goes to
        // LoadingScreen.
        this_player = null;
        // CLEAR_TOP removes any activities above an existing LoginActivity in the task, instead of
        // stacking another one on top.
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
