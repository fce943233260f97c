/*
 * Screen for casting spells on another kingdom and reading the results. onCreate takes this_player
 * and targetReference from the intent, builds both kingdoms' collection paths and sets up two
 * SpellFragment tabs. onStart keeps the top bar, the wizard counts and the login-key check live
 * through listeners tied to the activity. A fragment's cast button calls castMagic: the wizards
 * move to resting, five of the target's documents are read together, and applySpell works out the
 * effect with DataMagic, then writes increments to the target or a Truesight report, plus spell
 * logs. waitingFirestoreReply holds openGameScreen back until that read has replied.
 */
package com.evvitra.strife;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataMagic;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeMagic;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Enemy magic: the sibling of MagicActionSelf for spells cast on the kingdom named by the
 * targetReference extra. Detrimental spells lower the target's General or Player Buildings and are
 * logged in both kingdoms' Logs/Spell Logs; Truesight writes Logs/Truesight Logs/{target}, which
 * this screen and AttackAction show.
 */
public class MagicAction extends AppCompatActivity {

    private static final String TAG = "MagicAction Screen";

    //player
    static PlayerAccount this_player;

    //Firebase Firestore
    public FirebaseFirestore db;
    public static FirebaseUser user;
    /**
     * Static paths of the caster's and the target's kingdom collections, both under the current
     * round.
     */
    public static CollectionReference userPlayerRef, targetPlayerRef;
    public static String targetReference;

    /**
     * Target reads still pending; openGameScreen polls until it is back to zero.
     */
    public int waitingFirestoreReply;

    //popups and alerts
    public Snackbar snackbar;
    /**
     * The last popup shown; onPause dismisses it so no window outlives the paused screen.
     */
    private PopupWindow popupWindow;

    //connectivity
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed on pause so a log popup does not stay attached to a screen that is leaving.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_enemy);

        // Network callback initialization
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onLost(Network network) {
                super.onLost(network);
                //network is lost
                openLoginActivity();
            }
        };
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        }

        hideSystemUI();

        //receives
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        targetReference = getIntent().getStringExtra("targetReference");
        // Without a player or a target nothing can be cast; waitingFirestoreReply is still 0 here,
        // so openGameScreen starts GameScreen at once.
        if (this_player == null || targetReference == null) {
            openGameScreen();
            finish();
            return;
        }

        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());
        // The target's collection follows the same round/Kingdoms/{id} layout as the caster's.
        targetPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference);

        updateTopBar();

        findViewById(R.id.back_arrow).setOnClickListener(v -> openGameScreen());

        TabLayout tabLayout = findViewById(R.id.magicActionTabLayout);
        final ViewPager viewPager = findViewById(R.id.magicActionViewPager);
        // Page count comes from the tab count in the layout; the adapter maps position 1 to the
        // utility tab and every other position to the detrimental tab.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        //truesight logs, the ready marker lights up after a Truesight is cast
        truesightLogsOff();
        findViewById(R.id.truesightLog).setOnClickListener(this::showTruesightLogs);
        findViewById(R.id.truesightLogReady).setOnClickListener(this::showTruesightLogs);

        //spell log
        findViewById(R.id.spellLogBook).setOnClickListener(this::showSpellLog);
    }//OnCreate(Bundle savedInstanceState)

    @Override
    protected void onStart() {
        super.onStart();
        // onStart still runs after onCreate bailed out; this return keeps the listeners from using
        // a missing player.
        if (this_player == null || isFinishing()) {
            return;
        }

        //listener for a different login token
        userPlayerRef.document("Login Token").addSnapshotListener(this, (snapshot, e) -> {
            if (snapshot != null && snapshot.exists()) {
                String token = snapshot.getString("key");
                // A null key on either side never counts as a mismatch; the comparison ignores
                // case.
                if (token != null && this_player.login_key != null && !token.equalsIgnoreCase(this_player.login_key)) {
                    //new token, need to login again
                    openLoginActivity();
                }
            }
        });

        // Listen for general details changes
        userPlayerRef.document("General").addSnapshotListener(this, (snapshot, e) -> {
            if (snapshot != null && snapshot.exists()) {
                try {
                    // putAll merges the fresh fields; a failure in updateGeneral is logged, and
                    // the top bar is still refreshed.
                    this_player.playerGeneralSnapshot.putAll(snapshot.getData());
                    this_player.updateGeneral();
                } catch (Exception e2) {
                    Log.d(TAG, "general listener", e2);
                }
                updateTopBar();
            }
        });

        // Listen for player magic changes
        userPlayerRef.document("Player Magic").addSnapshotListener(this, (snapshot, e) -> {
            if (snapshot != null && snapshot.exists()) {
                try {
                    this_player.playerMagicSnapshot.putAll(snapshot.getData());
                    this_player.player_magic_obj.updateMagic();
                } catch (Exception e2) {
                    Log.d(TAG, "player magic listener", e2);
                }
                setWizardBars();
            }
        });
    }//OnStart()

    private void setWizardBars() {
        ((TextView) findViewById(R.id.availableWizardsAmount)).setText(Integer.toString(this_player.player_magic_obj.wizards_available));
        ((TextView) findViewById(R.id.restingWizardsAmount)).setText(Integer.toString(this_player.player_magic_obj.wizards_resting));
    }

    public void updateTopBar() {
        // Each label is set in turn; on an exception the ones already set keep their new text and
        // the rest stay as they were.
        try {
            ((TextView) findViewById(R.id.textview_castles)).setText("Castles: " + this_player.player_land_castles_obj.getPlayer_castles());
            ((TextView) findViewById(R.id.textview_land)).setText("Land: " + this_player.player_land_castles_obj.getPlayer_land());
            ((TextView) findViewById(R.id.textview_population)).setText("Pop: " + StringController.bigNumberString(String.valueOf(this_player.player_population_obj.getCurrent_population())));
            // Kingdom strength is recomputed from land and castles on every refresh and stored on
            // the player.
            this_player.kingdom_strength = this_player.player_land_castles_obj.getKingdomStrength();
            ((TextView) findViewById(R.id.textview_kingdom_strength)).setText("KS: " + StringController.bigNumberString(String.valueOf(this_player.kingdom_strength)));
            ((TextView) findViewById(R.id.player_gold)).setText("Gold: " + StringController.bigNumberString(String.valueOf(this_player.player_resources_obj.player_gold)));
            ((TextView) findViewById(R.id.player_wood)).setText("Wood: " + StringController.bigNumberString(String.valueOf(this_player.player_resources_obj.player_wood)));
            ((TextView) findViewById(R.id.player_iron)).setText("Iron: " + StringController.bigNumberString(String.valueOf(this_player.player_resources_obj.player_iron)));
            ((TextView) findViewById(R.id.player_food)).setText("Food: " + StringController.bigNumberString(String.valueOf(this_player.player_resources_obj.player_food)));
        } catch (Exception ex) {
            Log.d(TAG, "updateTopBar: Failed updateTopBar in Magic Action", ex);
        }
    }

    /**
     * Casts a spell on the target with up to the available wizards (MagicActionSelf's rule). The
     * target's General, Player Magic (defending wizards, Magical Barrier), Player Technology
     * (MAGICAL_FAVOR), Player Buildings and Player Military are read first; the cast wizards then
     * rest.
     */
    public void castMagic(TypeMagic magic, int numWizards) {
        //adjustment for constraints
        if (numWizards > this_player.player_magic_obj.wizards_available) {
            numWizards = this_player.player_magic_obj.wizards_available;
        }
        // Also catches a count of zero or below after clamping.
        if (magic == null || numWizards <= 0) {
            snackBarMaker("You cannot cast a spell without wizards.", 1);
            return;
        }
        final int wizards = numWizards;
        // Taken before the read, so the same wizards cannot be cast twice while the target's
        // documents load; a failed read gives them back.
        updateWizards(wizards);
        // Counted so openGameScreen waits until this read has replied.
        waitingFirestoreReply++;
        // whenAllSuccess returns the results in the order the tasks were given: General, Player
        // Magic, Player Technology, Player Buildings, Player Military.
        Tasks.whenAllSuccess(targetPlayerRef.document("General").get(), targetPlayerRef.document("Player Magic").get(),
                targetPlayerRef.document("Player Technology").get(), targetPlayerRef.document("Player Buildings").get(),
                targetPlayerRef.document("Player Military").get()).addOnCompleteListener(task -> {
            waitingFirestoreReply--;
            // Fails if any read fails or the target has no General document; the other documents
            // may be missing, and number() then reads their fields as 0.
            if (!task.isSuccessful() || !((DocumentSnapshot) task.getResult().get(0)).exists()) {
                // A negative count moves the wizards back from resting to available.
                updateWizards(-wizards);
                snackBarMaker("Your wizards could not find this kingdom.", 0);
                return;
            }
            List<Object> target = task.getResult();
            applySpell(magic, wizards, (DocumentSnapshot) target.get(0), (DocumentSnapshot) target.get(1),
                    (DocumentSnapshot) target.get(2), (DocumentSnapshot) target.get(3), (DocumentSnapshot) target.get(4));
        });
    }

    private void applySpell(TypeMagic magic, int wizards, DocumentSnapshot general, DocumentSnapshot magicDoc, DocumentSnapshot technology, DocumentSnapshot buildings, DocumentSnapshot military) {
        int land = this_player.player_land_castles_obj.getPlayer_land();
        int targetLand = (int) number(general, "Land");
        int defendingWizards = (int) number(magicDoc, "Wizards Available");
        long barrier = number(magicDoc, "Magical Barrier");
        int favor = (int) number(technology, TypeTechnology.MAGICAL_FAVOR.toString());
        int towers = (int) number(buildings, TypeBuilding.MAGIC_TOWER.toString());
        // The caster's own technology levels feed the damage formulas; the target's MAGICAL_FAVOR
        // and Magic Towers are passed against them.
        int destruction = this_player.player_technology_obj.player_technology.get(TypeTechnology.DEATH_AND_DESTRUCTION);
        int rot = this_player.player_technology_obj.player_technology.get(TypeTechnology.RUST_AND_ROT);
        String spell = StringController.titleStyleCapitals(magic.toString());
        String targetName = general.getString("Kingdom Name");

        // Changes are written as increments, so the target's own updates to the same fields made
        // in the meantime are not overwritten.
        Map<String, Object> changes = new HashMap<>();
        String effect;
        switch (magic) {
            case RAIN_OF_FIRE:
                long population = number(general, "Population");
                int killed = DataMagic.rainOfFirePotency(wizards, land, destruction, targetLand, defendingWizards, (int) population, barrier, favor);
                changes.put("Population", FieldValue.increment(-killed));
                effect = "killing " + killed + " people";
                break;
            case ARCANE_ROT:
                long food = number(general, "Food");
                long rotten = DataMagic.arcaneRotPotency(wizards, land, rot, targetLand, defendingWizards, food, barrier, favor, towers);
                changes.put("Food", FieldValue.increment(-rotten));
                effect = "rotting " + rotten + " food";
                break;
            case BLACK_RUST:
                long wood = number(general, "Wood");
                long iron = number(general, "Iron");
                // The same formula runs once for wood and once for iron, each against its own
                // stock.
                int rustedWood = DataMagic.blackRustPotency(wizards, land, rot, targetLand, defendingWizards, wood, barrier, favor, towers);
                int rustedIron = DataMagic.blackRustPotency(wizards, land, rot, targetLand, defendingWizards, iron, barrier, favor, towers);
                changes.put("Wood", FieldValue.increment(-rustedWood));
                changes.put("Iron", FieldValue.increment(-rustedIron));
                effect = "disintegrating " + rustedWood + " wood and " + rustedIron + " iron";
                break;
            case EARTHQUAKE:
                // At most a tenth of the buildings fall, each kind in proportion to its count.
                long total = 0;
                for (TypeBuilding building : TypeBuilding.values()) {
                    total += number(buildings, building.toString());
                }
                // Capped at a tenth of the total: with 1000 buildings, a potency of 300 destroys
                // at most 100.
                long quake = Math.min(DataMagic.earthquakePotency(wizards, land, destruction, targetLand, barrier, favor), total / 10);
                long destroyed = 0;
                for (TypeBuilding building : TypeBuilding.values()) {
                    long built = number(buildings, building.toString());
                    // Each kind loses its share, rounded down: with a cap of 100 and kinds of 333,
                    // 333 and 334 buildings, each loses 33, so 99 fall in all; total 0 would
                    // divide by zero, hence the guard.
                    long lost = total == 0 ? 0 : quake * built / total;
                    changes.put(building.toString(), FieldValue.increment(-lost));
                    destroyed += lost;
                }
                effect = "destroying " + destroyed + " buildings";
                break;
            default:
                // Any spell not listed above goes to castTruesight, which writes its own report
                // and log and returns before the shared write below.
                castTruesight(wizards, land, targetLand, targetName, general, magicDoc, military);
                return;
        }
        // Earthquake changes building counts; every other damaging spell changes General fields.
        targetPlayerRef.document(magic == TypeMagic.EARTHQUAKE ? "Player Buildings" : "General").update(changes);

        // Singular or plural wording follows the wizard count.
        String notification = "Your " + wizards + (wizards > 1 ? " wizards have" : " wizard has") + " cast " + spell + " on " + targetName + ", " + effect + ".";
        snackBarMaker(notification, 1);

        //spell logs, the caster's and the target's
        spellLogMaker(notification, userPlayerRef, targetReference);
        // The target's log is keyed by the caster's uid and the caster's by the target's id, so
        // each side finds the entry under the other kingdom.
        spellLogMaker(this_player.player_kingdom_name + " has cast " + spell + " on your kingdom, " + effect + ".", targetPlayerRef, user.getUid());
    }

    /**
     * Writes the report AttackAction reads from Logs/Truesight Logs/{target}: timestamp (epoch
     * seconds), Kingdom Information and Military Information. Each figure is off by up to the
     * missing accuracy.
     */
    private void castTruesight(int wizards, int land, int targetLand, String targetName, DocumentSnapshot general, DocumentSnapshot magicDoc, DocumentSnapshot military) {
        // Accuracy is a percentage between 0 and 100, worked out from the spell's power.
        double accuracy = UtilityMagicFragment.calculateAccuracy(DataMagic.truesightPotency(wizards, land, targetLand));

        // Kingdom name, leader and race are shown exactly; only the numbers are blurred.
        StringBuilder kingdom = new StringBuilder("Kingdom: " + targetName + "\nLeader: " + general.get("Leader Name")
                + "\nRace: " + StringController.titleStyleCapitals(String.valueOf(general.get("Race"))));
        // Each figure gets its own random error.
        for (String field : new String[]{"Land", "Castles", "Population", "Gold", "Food", "Wood", "Iron"}) {
            kingdom.append("\n").append(field).append(": ").append(blur(number(general, field), accuracy));
        }
        // Available and resting wizards are reported as one total.
        kingdom.append("\nWizards: ").append(blur(number(magicDoc, "Wizards Available") + number(magicDoc, "Wizards Resting"), accuracy));

        StringBuilder army = new StringBuilder();
        if (military.exists()) {
            // The TreeMap lists unit names alphabetically; every field of the target's Player
            // Military document is shown.
            for (String unit : new TreeMap<>(military.getData()).keySet()) {
                army.append(StringController.titleStyleCapitals(unit)).append(": ").append(blur(number(military, unit), accuracy)).append("\n");
            }
        }

        Map<String, Object> log = new HashMap<>();
        log.put("timestamp", Timestamp.now().getSeconds());
        log.put("Kingdom Information", kingdom.toString());
        log.put("Military Information", army.toString());
        // set replaces any earlier report on this target, so only the newest Truesight is kept.
        userPlayerRef.document("Logs").collection("Truesight Logs").document(targetReference).set(log);

        ImageView truesightLog_ready = findViewById(R.id.truesightLogReady);
        truesightLog_ready.setClickable(true);
        truesightLog_ready.setImageAlpha(255);

        // The accuracy is shown with two decimals, formatted in the device's default locale.
        String notification = "Your " + wizards + (wizards > 1 ? " wizards have" : " wizard has") + " cast Truesight on " + targetName + " with " + String.format("%.2f", accuracy) + "% accuracy. The report is in your Truesight logs.";
        snackBarMaker(notification, 1);
        spellLogMaker(notification, userPlayerRef, targetReference);
    }

    /**
     * Scales the value by a random factor in 1 ± (100 − accuracy)/100: at 80% accuracy, 1000
     * becomes somewhere from 800 to just under 1200; at 100% it comes back exact.
     */
    private static long blur(long value, double accuracy) {
        return Math.round(value * (1 + (new Random().nextDouble() * 2 - 1) * (100 - accuracy) / 100));
    }

    /**
     * Any stored type is read through its text and truncated toward zero ("12.7" gives 12); a
     * missing field, or a document that does not exist, gives 0.
     */
    private static long number(DocumentSnapshot document, String field) {
        Object value = document.get(field);
        return value == null ? 0 : (long) Double.parseDouble(value.toString());
    }

    /**
     * Entries are keyed by epoch second and merged, so two spells logged for the same pair in the
     * same second keep only the later text.
     */
    public void spellLogMaker(String spell, CollectionReference droneRef, String targetDocRef) {
        Map<String, Object> Details = new HashMap<>();
        Details.put(String.valueOf(Timestamp.now().getSeconds()), spell);
        droneRef.document("Logs").collection("Spell Logs").document(targetDocRef).set(Details, SetOptions.merge());
    }

    private void updateWizards(int numWizards) {
        //client updates
        this_player.player_magic_obj.wizards_available -= numWizards;
        this_player.player_magic_obj.wizards_resting += numWizards;

        //database updates
        Map<String, Object> changes = new HashMap<>();
        changes.put("Wizards Available", this_player.player_magic_obj.wizards_available);
        changes.put("Wizards Resting", this_player.player_magic_obj.wizards_resting);
        // Merge writes only the two wizard fields and leaves the rest of Player Magic untouched.
        userPlayerRef.document("Player Magic").set(changes, SetOptions.merge());
        setWizardBars();
    }

    public void truesightLogsOff() {
        // turn off notifier
        ImageView truesightLog_ready = findViewById(R.id.truesightLogReady);
        // Hidden by transparency and made unclickable, so the marker cannot open logs while
        // invisible.
        truesightLog_ready.setClickable(false);
        truesightLog_ready.setImageAlpha(0);
    }

    private PopupWindow showPopup(int layout, View anchor) {
        // Focusable popup sized to its content and centred on the anchor's window; any touch on
        // the content closes it.
        @SuppressLint("InflateParams") View popupView = getLayoutInflater().inflate(layout, null);
        // Kept in popupWindow so onPause can dismiss it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        // dismiss the popup window when touched
        popupView.setOnTouchListener((v, event) -> {
            popupWindow.dismiss();
            return true;
        });
        return popupWindow;
    }

    private static SpannableStringBuilder redTitle(String title, String text) {
        SpannableString str = new SpannableString(title);
        // Only the title is coloured red; the appended text keeps the default colour.
        str.setSpan(new ForegroundColorSpan(Color.RED), 0, str.length(), 0);
        return new SpannableStringBuilder(str).append(text);
    }

    private void showTruesightLogs(View anchor) {
        // Opening the logs counts as seeing the report, so the ready marker goes dark.
        truesightLogsOff();
        View popupView = showPopup(R.layout.truesight_logs, anchor).getContentView();
        TextView title = popupView.findViewById(R.id.truesightReportsTitle);
        TextView kingdom = popupView.findViewById(R.id.truesightKingdomInformation);
        TextView military = popupView.findViewById(R.id.truesightMilitaryInformation);
        // The popup is shown at once and filled when the read replies; a failed read shows the
        // no-history text.
        userPlayerRef.document("Logs").collection("Truesight Logs").document(targetReference).get().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult().exists()) {
                DocumentSnapshot log = task.getResult();
                title.setText("Truesight Report");
                ((TextView) popupView.findViewById(R.id.truesightTimestamp)).setText("Your wizards collected this Truesight: " + StringController.epochToString(log.getLong("timestamp")));
                kingdom.setText(redTitle("Kingdom Information\n", log.getString("Kingdom Information")), TextView.BufferType.SPANNABLE);
                military.setText(redTitle("Military Information\n", log.getString("Military Information")), TextView.BufferType.SPANNABLE);
            } else {
                title.setText("Truesight Reports");
                kingdom.setText("There is no history of Truesight spells on this kingdom.");
                military.setText("There is no history of Truesight spells on this kingdom.");
            }
        });
    }

    private void showSpellLog(View anchor) {
        View popupView = showPopup(R.layout.defensive_reports_pop_up, anchor).getContentView();
        userPlayerRef.document("Logs").collection("Spell Logs").document(targetReference).get().addOnCompleteListener(task -> {
            // Keys are compared as text in reverse order; with epoch seconds of equal length, that
            // lists the newest entry first.
            TreeMap<String, Object> spellLog = new TreeMap<>(Collections.reverseOrder());
            if (task.isSuccessful() && task.getResult().exists()) {
                spellLog.putAll(task.getResult().getData());
            }
            SpannableStringBuilder strBuild = new SpannableStringBuilder();
            for (Map.Entry<String, Object> entry : spellLog.entrySet()) {
                SpannableString time = new SpannableString(StringController.epochToString(Long.parseLong(entry.getKey())) + ":\n");
                time.setSpan(new ForegroundColorSpan(Color.GRAY), 0, time.length(), 0);
                strBuild.append(time).append(entry.getValue() + "\n\n");
            }
            // An empty map, from a failed read or no entries, shows a placeholder instead of a
            // blank list.
            if (spellLog.isEmpty()) {
                strBuild.append("You have had no magical interaction with this kingdom");
            }
            ((TextView) popupView.findViewById(R.id.defensiveReportsPopUp)).setText("Spell History");
            ((TextView) popupView.findViewById(R.id.defensiveReportsList)).setText(strBuild, TextView.BufferType.SPANNABLE);
        });
    }

    public static class PagerAdapter extends FragmentPagerAdapter {

        private final int numOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            // Only the visible tab's fragment reaches the resumed state; the neighbour kept by the
            // offscreen limit stays started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.numOfTabs = NumOfTabs;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return new UtilityMagicFragment();
                default:
                    return new DetrimentalMagicFragment();
            }
        }

        @Override
        public int getCount() {
            return numOfTabs;
        }
    }

    public void snackBarMaker(String notification, int duration) {
        //short == 0
        //long == 1
        if (snackbar != null) {
            snackbar.dismiss();
        }
        // A duration code of 0 shows the bar for 5000 ms, any other value for 10000 ms; the empty
        // "X" action lets the player close it early.
        snackbar = Snackbar.make(findViewById(R.id.magicActionTabLayout), notification, duration == 0 ? 5000 : 10000).setAction("X", v -> {
        });
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setMaxLines(15);
        // The cast assumes the snackbar's view sits in FrameLayout layout params; setting TOP
        // gravity moves it to the top of the screen.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
        params.gravity = Gravity.TOP;
        sbView.setLayoutParams(params);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    public void openGameScreen() {
        // Checks every 500 ms until pending target reads have replied; this screen is not
        // finished, so it stays on the back stack.
        if (waitingFirestoreReply == 0) {
            Intent intent = new Intent(this, GameScreen.class);
            startActivity(intent);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(this::openGameScreen, 500);
        }
    }

    public void openLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    private void hideSystemUI() {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    /**
     * A spell tab: its spell icons (the chosen one lit), the wizard seek bar with PlayerMagic's
     * preview text and the cast button, as in MagicActionSelf's tabs.
     */
    public abstract static class SpellFragment extends Fragment {

        /**
         * Layout, video view and cast button ids differ per tab; the rest of the tab's behaviour
         * is shared.
         */
        private final int layout, video, button;
        /**
         * Parallel arrays: tapping images[i] selects spells[i].
         */
        private final int[] images;
        private final TypeMagic[] spells;
        /**
         * Stays null until an icon is tapped; the cast button refuses to cast while it is null.
         */
        private TypeMagic magicSelection = null;

        SpellFragment(int layout, int video, int button, int[] images, TypeMagic[] spells) {
            this.layout = layout;
            this.video = video;
            this.button = button;
            this.images = images;
            this.spells = spells;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(layout, container, false);
            // The fragment must be hosted by MagicAction, since casting and snackbars go through
            // the activity.
            MagicAction activity = (MagicAction) requireActivity();

            //to adjust media, AudioAttributes can be used
            VideoView backgroundVideo = rootView.findViewById(video);
            // The background video does not request audio focus, so other audio keeps playing.
            backgroundVideo.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
            backgroundVideo.setOnPreparedListener(mp -> mp.setLooping(true));
            backgroundVideo.setVideoURI(Uri.parse("android.resource://com.evvitra.strife/" + R.raw.magic_video));
            backgroundVideo.start();

            SeekBar magicActionSeekBar = rootView.findViewById(R.id.magicActionSeekBar);
            TextView magicActionSeekBarText = rootView.findViewById(R.id.magicActionSeekBarText);

            for (int i = 0; i < images.length; i++) {
                final TypeMagic spell = spells[i];
                //setup default icon image
                ((ImageView) rootView.findViewById(images[i])).setImageAlpha(128);
                rootView.findViewById(images[i]).setOnClickListener(v -> {
                    for (int image : images) {
                        ((ImageView) rootView.findViewById(image)).setImageAlpha(128);
                    }
                    ((ImageView) v).setImageAlpha(255);
                    magicSelection = spell;
                    // The preview text follows the new spell with the wizards already chosen on
                    // the seek bar.
                    magicActionSeekBarText.setText(this_player.player_magic_obj.getSeekBarText(magicSelection, magicActionSeekBar.getProgress()));
                });
            }

            rootView.findViewById(button).setOnClickListener(v -> {
                // Guards the cast when no wizards or no spell are chosen; castMagic also clamps
                // the count to the wizards available.
                if (magicActionSeekBar.getProgress() == 0 || magicSelection == null) {
                    activity.snackBarMaker("You cannot cast a spell without wizards.", 1);
                } else {
                    activity.castMagic(magicSelection, magicActionSeekBar.getProgress());
                    // Resetting to 0 fires onProgressChanged, which refreshes the preview text.
                    magicActionSeekBar.setProgress(0);
                }
            });

            magicActionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (magicSelection == null) {
                        magicActionSeekBarText.setText("Select a spell and use the slider to assign the number of wizards to use for this cast.");
                    } else {
                        magicActionSeekBarText.setText(this_player.player_magic_obj.getSeekBarText(magicSelection, progress));
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (this_player.player_magic_obj.wizards_available == 0) {
                        activity.snackBarMaker("You have no wizards available for spellcasting.", 0);
                    }
                    // The range follows the current wizard count on every touch; until the first
                    // touch, the maximum is the one from the layout.
                    magicActionSeekBar.setMax(this_player.player_magic_obj.wizards_available);
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            return rootView;
        }
    }

    public static class DetrimentalMagicFragment extends SpellFragment {
        public DetrimentalMagicFragment() {
            super(R.layout.fragment_magic_action_detrimental, R.id.detrimentalVideoView, R.id.magicAction_button_detrimental,
                    new int[]{R.id.arcane_rot_image, R.id.black_rust_image, R.id.earthquake_image, R.id.rain_of_fire_image},
                    new TypeMagic[]{TypeMagic.ARCANE_ROT, TypeMagic.BLACK_RUST, TypeMagic.EARTHQUAKE, TypeMagic.RAIN_OF_FIRE});
        }
    }

    public static class UtilityMagicFragment extends SpellFragment {
        public UtilityMagicFragment() {
            super(R.layout.fragment_magic_action_utility_enemy, R.id.utilityVideoView, R.id.magicAction_button_utility,
                    new int[]{R.id.truesight_image}, new TypeMagic[]{TypeMagic.TRUESIGHT});
        }

        /**
         * Truesight accuracy in percent: the spell's power (DataMagic.truesightPotency, about
         * wizards per acre) times 100, clamped to 0-100. 200 wizards on 200 land against a kingdom
         * of the same size give 100%, against one twice as large 50%.
         */
        public static double calculateAccuracy(double power) {
            // The clamp bounds the result: a power of 1.5 gives 100 and a negative power gives 0.
            double accuracy = power * 100;
            if (accuracy < 0) {accuracy = 0;}
            else if (accuracy > 100) {accuracy = 100;}
            return accuracy;
        }
    }
}
