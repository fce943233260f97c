package com.evvitra.strife;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.KingdomRankingController;
import com.evvitra.strife.CONTROLLERS.QueuedBuildingController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.DATA.TypeWeapon;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.PLAYER.PlayerTechnology;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * This activity spends essence on speedups, name, location and race changes, and stamina, and
 * shows popups for the building, research, training, crafting and healing queues. Currency and
 * general data are kept current by snapshot listeners while the activity is started.
 */
public class EssenceShop extends AppCompatActivity {

    public static FirebaseUser user;

    public FirebaseFirestore db;

    private ListenerRegistration generalListener;
    private ListenerRegistration currencyListener;
    /**
     * This holds epoch seconds of the last race change. It is 0 when the document is missing or
     * unreadable.
     */
    public long lastRaceChange;

    PlayerAccount this_player;

    public static CollectionReference userPlayerRef;
    public static CollectionReference userProfileRef;
    public static DocumentReference userProvinceRef;
    public static DocumentReference userAdventureRef;
    public static CollectionReference rankingRef;
    public static CollectionReference provinceRankingRef;

    public static String raceSelection;

    /**
     * This is set from the currency listener and read by every purchase check on this screen.
     */
    public static int essenceCount;
    public static int essenceConsumed;

    /**
     * These static collections are shared by every instance of this activity. They are filled
     * elsewhere and only read here.
     */
    public static HashMap<String, QueuedBuildingController> queuedBuildings = new HashMap<>();
    public static HashMap<String, Map<String, Object>> queuedWoundedDocuments = new HashMap<>();
    public static HashMap<String, Object> queuedTechnology = new HashMap<>();
    public static ArrayList<KingdomRankingController> kingdomsList = new ArrayList<>();
    /**
     * The keys take the form "CONTINENT N". A value of true means the province is not yet at
     * maximum capacity.
     */
    public static HashMap<String, Boolean> provinceList = new HashMap<>();

    private PopupWindow popupWindow;

    /**
     * This is the number of speedups selected in whichever speedup popup is open. It is shared
     * across all of them.
     */
    public int currentCount;

    /**
     * This counts Firestore requests still awaiting success. It is raised before each request and
     * lowered only in success listeners.
     */
    public int waitingFirestoreReply;

    /**
     * This counts completed steps of a location change and is passed on to
     * checkLocationChangeCounter.
     */
    public int locationChangeCounter;

    @Override
    protected void onStart() {
        super.onStart();
        // The player account is expected to be loaded before anything below reads PlayerAccount.
        if (this_player == null) openGameScreen();

        //Listen for a change in the login token.
        userPlayerRef.document("Login Token").addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w("Essence Shop", "Listen for token failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    String firestore_token = snapshot.getString("key");
                    try {
                        // A stored token that differs from this session's key, ignoring case,
                        // sends the player to the login screen. If either token is null, nothing
                        // happens.
                        if (firestore_token != null && PlayerAccount.login_key != null && !firestore_token.equalsIgnoreCase(PlayerAccount.login_key)) {
                            openLoginActivity();
                        }
                    } catch (Exception ignored) {

                    }
                } else {
                    Log.d("Essence Shop", "General data is null.");
                }
            }
        });

        userPlayerRef.document("Race Change").get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            try {
                                // getLong returns a Long. A missing or null field throws on
                                // unboxing, and the catch then stores 0, which leaves race change
                                // available.
                                lastRaceChange = documentSnapshot.getLong("race_change");
                            } catch (Exception e) {
                                lastRaceChange = 0;
                            }
                        } else {
                            lastRaceChange = 0;
                        }
                    }
                });

        generalListener = userPlayerRef.document("General")
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("Essence Shop", "Listen for general failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {
                            Log.d("Essence Shop", "General snapshot updated due to changes");
                            // putAll only adds or overwrites entries. Fields deleted on the server
                            // stay in the cached general map.
                            PlayerAccount.playerGeneralSnapshot.putAll(snapshot.getData());
                            PlayerAccount.updateGeneral();
                            refreshGameScreenData();
                        } else {
                            Log.d("Essence Shop", "General data is null.");
                        }
                    }
                });

        currencyListener = userPlayerRef.document("Currency")
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot,
                                        @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("Essence Shop", "Listen for currency failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {
                            Log.d("Essence Shop", "Currency snapshot updated due to changes");
                            Map<String, Object> map = snapshot.getData();
                            // Both currency fields must be present and must print as whole
                            // numbers. A missing field throws on toString, and a value stored as a
                            // double prints as "12.0", which parseInt rejects.
                            essenceCount = Integer.parseInt(map.get("Player Essence").toString());
                            essenceConsumed = Integer.parseInt(map.get("Essence Consumed").toString());
                            TextView tv = findViewById(R.id.essenceCounter);
                            tv.setText("Essence:\n" + essenceCount);
                        } else {
                            Log.d("Essence Shop", "Currency data is null.");
                        }
                    }
                });

        /*Start OnClick settings*/

        findViewById(R.id.construction_queue).setOnClickListener(view -> {
            View popupView;
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = inflater.inflate(R.layout.queued_buildings_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

            //Merge the queued building reports by completion time.
            TreeMap<Long, HashMap<String, Integer>> allBuildingDocuments = new TreeMap<>();
            for (Map.Entry<String, QueuedBuildingController> qbc : queuedBuildings.entrySet()) {
                for (Map.Entry<Long, HashMap<String, Integer>> queuedBuilding : qbc.getValue().getQueuedReport().entrySet()) {
                    if (allBuildingDocuments.containsKey(queuedBuilding.getKey())) {
                        HashMap<String, Integer> building = new HashMap<>(allBuildingDocuments.get(queuedBuilding.getKey()));
                        for (Map.Entry<String, Integer> updatedQueuedBuilding : queuedBuilding.getValue().entrySet()) {
                            if (building.containsKey(updatedQueuedBuilding.getKey())) {
                                int value = building.get(updatedQueuedBuilding.getKey());
                                value+=updatedQueuedBuilding.getValue();
                                building.put(updatedQueuedBuilding.getKey(), value);
                            }
                            else {
                                building.put(updatedQueuedBuilding.getKey(), updatedQueuedBuilding.getValue());
                            }
                        }
                        allBuildingDocuments.put(queuedBuilding.getKey(), building);
                    }
                    else {
                        allBuildingDocuments.put(queuedBuilding.getKey(), queuedBuilding.getValue());
                    }
                }
            }

            TextView unit1Text = popupView.findViewById(R.id.buildingNameQueued);
            TextView timeQueued = popupView.findViewById(R.id.timeCompletedQueued);

            if (!allBuildingDocuments.isEmpty()) {

                String field_name = "";
                String time_remaining = "";
                String time;

                Set<Map.Entry<Long, HashMap<String, Integer>>> documents = allBuildingDocuments.entrySet();

                for (Map.Entry<Long, HashMap<String, Integer>> document : documents) {
                    // A completion time earlier than now shows as ready. A time equal to now still
                    // shows as a date, unlike the wounded popup, which uses <=.
                    if (document.getKey() < Timestamp.now().getSeconds()) {
                        time = "Ready for collection";
                    } else {
                        time = StringController.epochToString(document.getKey());
                    }
                    for (Map.Entry<String, Integer> entry : document.getValue().entrySet()) {
                        String buildingName = StringController.titleStyleCapitals(entry.getKey());
                        field_name += buildingName + ": " + entry.getValue() + "\n";
                        // The time is repeated once for each building so the name column and the
                        // time column line up row by row.
                        time_remaining += time + "\n";
                    }
                }

                unit1Text.setText(field_name);
                timeQueued.setText(time_remaining);
            }

            // Touching anywhere inside the popup closes it.
            popupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }
            });
        });

        findViewById(R.id.research_queue).setOnClickListener(view -> {
            View popupView;
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = inflater.inflate(R.layout.queued_academy_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

            // Text is filled only while research is in progress. Otherwise the popup shows the
            // layout's default content.
            Boolean isResearching = PlayerTechnology.player_technology_obj.checkResearching();
            if (isResearching) {
                String building_report = "";
                String time_remaining = "";
                // Each speedup takes one hour (3600 seconds) off the stored completion time. For
                // example, a completion time of 1,000,000 with 2 speedups shows 992,800. Both map
                // values are read through toString, so a missing "Completion Time" or "SPEEDUPS"
                // key throws here.
                long time = Long.parseLong(queuedTechnology.get("Completion Time").toString()) -
                        Integer.parseInt(queuedTechnology.get("SPEEDUPS").toString()) * 3600; //Adjust remaining for speedups.
                Integer current_technology = PlayerAccount.player_technology_obj.player_technology.get(FirebaseController.getTypeTechnology(PlayerAccount.player_technology_obj.researching));
                // The popup shows the rank being researched, one above the current rank.
                int next_technology = current_technology + 1;
                building_report += StringController.titleStyleCapitals(PlayerTechnology.player_technology_obj.researching) + " Rank " +
                        next_technology;
                String next_time = StringController.epochToString(time);
                time_remaining += next_time;

                TextView technology_reports = popupView.findViewById(R.id.technologyNameQueued);
                TextView timeQueued = popupView.findViewById(R.id.timeCompletedQueued);
                technology_reports.setText(building_report);
                timeQueued.setText(time_remaining);
            }

            popupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }
            });
        });

        //Open queued units popup
        findViewById(R.id.training_queue).setOnClickListener(view -> {
            View popupView;
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = inflater.inflate(R.layout.queued_military_popup, null);
            int width = LinearLayout.LayoutParams.MATCH_PARENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            // The first six unit types are assigned to the six rows in the map's iteration order.
            // Any further types are ignored.
            int count = 0;
            TypeUnit unit1 = null;
            TypeUnit unit2 = null;
            TypeUnit unit3 = null;
            TypeUnit unit4 = null;
            TypeUnit unit5 = null;
            TypeUnit unit6 = null;
            for (Map.Entry<TypeUnit, Integer> entry : PlayerAccount.player_military_obj.player_units.entrySet()) {
                count++;
                switch (count) {
                    case 1:
                        unit1 = entry.getKey();
                        break;
                    case 2:
                        unit2 = entry.getKey();
                        break;
                    case 3:
                        unit3 = entry.getKey();
                        break;
                    case 4:
                        unit4 = entry.getKey();
                        break;
                    case 5:
                        unit5 = entry.getKey();
                        break;
                    case 6:
                        unit6 = entry.getKey();
                        break;
                }
            }
            int unit1Queued = 0, unit2Queued = 0, unit3Queued = 0, unit4Queued = 0, unit5Queued = 0, unit6Queued = 0;
            // get returns null for a unit with nothing queued, and unboxing that null throws. The
            // catch leaves the count at 0.
            try {
                unit1Queued = PlayerAccount.queuedMilitary.get(unit1);
            } catch (Exception ignored) {
            }
            try {
                unit2Queued = PlayerAccount.queuedMilitary.get(unit2);
            } catch (Exception ignored) {
            }
            try {
                unit3Queued = PlayerAccount.queuedMilitary.get(unit3);
            } catch (Exception ignored) {
            }
            try {
                unit4Queued = PlayerAccount.queuedMilitary.get(unit4);
            } catch (Exception ignored) {
            }
            try {
                unit5Queued = PlayerAccount.queuedMilitary.get(unit5);
            } catch (Exception ignored) {
            }
            try {
                unit6Queued = PlayerAccount.queuedMilitary.get(unit6);
            } catch (Exception ignored) {
            }

            TextView unit1Edit = popupView.findViewById(R.id.unit1QueuedEdit);
            TextView unit2Edit = popupView.findViewById(R.id.unit2QueuedEdit);
            TextView unit3Edit = popupView.findViewById(R.id.unit3QueuedEdit);
            TextView unit4Edit = popupView.findViewById(R.id.unit4QueuedEdit);
            TextView unit5Edit = popupView.findViewById(R.id.unit5QueuedEdit);
            TextView unit6Edit = popupView.findViewById(R.id.unit6QueuedEdit);
            unit1Edit.setText(String.valueOf(unit1Queued));
            unit2Edit.setText(String.valueOf(unit2Queued));
            unit3Edit.setText(String.valueOf(unit3Queued));
            unit4Edit.setText(String.valueOf(unit4Queued));
            unit5Edit.setText(String.valueOf(unit5Queued));
            unit6Edit.setText(String.valueOf(unit6Queued));
            TextView unit1Text = popupView.findViewById(R.id.unit1Queued_popup);
            TextView unit2Text = popupView.findViewById(R.id.unit2Queued_popup);
            TextView unit3Text = popupView.findViewById(R.id.unit3Queued_popup);
            TextView unit4Text = popupView.findViewById(R.id.unit4Queued_popup);
            TextView unit5Text = popupView.findViewById(R.id.unit5Queued_popup);
            TextView unit6Text = popupView.findViewById(R.id.unit6Queued_popup);
            unit1Text.setText(StringController.titleStyleCapitals(unit1.toString()));
            unit2Text.setText(StringController.titleStyleCapitals(unit2.toString()));
            unit3Text.setText(StringController.titleStyleCapitals(unit3.toString()));
            unit4Text.setText(StringController.titleStyleCapitals(unit4.toString()));
            unit5Text.setText(StringController.titleStyleCapitals(unit5.toString()));
            unit6Text.setText(StringController.titleStyleCapitals(unit6.toString()));

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

            popupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }
            });
        });

        //Open queued weapons popup
        findViewById(R.id.crafting_queue).setOnClickListener(view -> {
            int count = 0;
            TypeWeapon weapon1 = null, weapon2 = null, weapon3 = null, weapon4 = null, weapon5 = null, weapon6 = null, weapon7 = null;
            TypeWeapon weapon8 = null;
            // Weapon types are assigned to slots in the map's iteration order. Only the first
            // seven slots are filled into the popup below.
            for (Map.Entry<TypeWeapon, Integer> entry : PlayerAccount.player_weapons_obj.player_weapons.entrySet()) {
                count++;
                switch (count) {
                    case 1:
                        weapon1 = entry.getKey();
                        break;
                    case 2:
                        weapon2 = entry.getKey();
                        break;
                    case 3:
                        weapon3 = entry.getKey();
                        break;
                    case 4:
                        weapon4 = entry.getKey();
                        break;
                    case 5:
                        weapon5 = entry.getKey();
                        break;
                    case 6:
                        weapon6 = entry.getKey();
                        break;
                    case 7:
                        weapon7 = entry.getKey();
                        break;
                    case 8:
                        weapon8 = entry.getKey();
                        break;
                }
            }
            int weapon1Queued = 0, weapon2Queued = 0, weapon3Queued = 0, weapon4Queued = 0, weapon5Queued = 0, weapon6Queued = 0;
            int weapon7Queued = 0;
            // A weapon with nothing queued returns null, the unboxing throws, and the count stays
            // 0.
            try {
                weapon1Queued = PlayerAccount.queuedWeapons.get(weapon1);
            } catch (Exception ignored) {
            }
            try {
                weapon2Queued = PlayerAccount.queuedWeapons.get(weapon2);
            } catch (Exception ignored) {
            }
            try {
                weapon3Queued = PlayerAccount.queuedWeapons.get(weapon3);
            } catch (Exception ignored) {
            }
            try {
                weapon4Queued = PlayerAccount.queuedWeapons.get(weapon4);
            } catch (Exception ignored) {
            }
            try {
                weapon5Queued = PlayerAccount.queuedWeapons.get(weapon5);
            } catch (Exception ignored) {
            }
            try {
                weapon6Queued = PlayerAccount.queuedWeapons.get(weapon6);
            } catch (Exception ignored) {
            }
            try {
                weapon7Queued = PlayerAccount.queuedWeapons.get(weapon7);
            } catch (Exception ignored) {
            }

            View popupView;
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = inflater.inflate(R.layout.queued_weapons_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            TextView weapon1Edit = popupView.findViewById(R.id.weapon1QueuedEdit);
            TextView weapon2Edit = popupView.findViewById(R.id.weapon2QueuedEdit);
            TextView weapon3Edit = popupView.findViewById(R.id.weapon3QueuedEdit);
            TextView weapon4Edit = popupView.findViewById(R.id.weapon4QueuedEdit);
            TextView weapon5Edit = popupView.findViewById(R.id.weapon5QueuedEdit);
            TextView weapon6Edit = popupView.findViewById(R.id.weapon6QueuedEdit);
            TextView weapon7Edit = popupView.findViewById(R.id.weapon7QueuedEdit);

            weapon1Edit.setText(String.valueOf(weapon1Queued));
            weapon2Edit.setText(String.valueOf(weapon2Queued));
            weapon3Edit.setText(String.valueOf(weapon3Queued));
            weapon4Edit.setText(String.valueOf(weapon4Queued));
            weapon5Edit.setText(String.valueOf(weapon5Queued));
            weapon6Edit.setText(String.valueOf(weapon6Queued));
            weapon7Edit.setText(String.valueOf(weapon7Queued));

            TextView weapon1Text = popupView.findViewById(R.id.weapon1Queued_popup);
            TextView weapon2Text = popupView.findViewById(R.id.weapon2Queued_popup);
            TextView weapon3Text = popupView.findViewById(R.id.weapon3Queued_popup);
            TextView weapon4Text = popupView.findViewById(R.id.weapon4Queued_popup);
            TextView weapon5Text = popupView.findViewById(R.id.weapon5Queued_popup);
            TextView weapon6Text = popupView.findViewById(R.id.weapon6Queued_popup);
            TextView weapon7Text = popupView.findViewById(R.id.weapon7Queued_popup);
            weapon1Text.setText(StringController.titleStyleCapitals(weapon1.toString()));
            weapon2Text.setText(StringController.titleStyleCapitals(weapon2.toString()));
            weapon3Text.setText(StringController.titleStyleCapitals(weapon3.toString()));
            weapon4Text.setText(StringController.titleStyleCapitals(weapon4.toString()));
            weapon5Text.setText(StringController.titleStyleCapitals(weapon5.toString()));
            weapon6Text.setText(StringController.titleStyleCapitals(weapon6.toString()));
            weapon7Text.setText(StringController.titleStyleCapitals(weapon7.toString()));

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

            popupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }
            });
        });

        findViewById(R.id.healing_queue).setOnClickListener(view -> {
            View popupView;
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = inflater.inflate(R.layout.wounded_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            TreeMap<Long, HashMap<TypeUnit, Integer>> compiledWoundedUnits = new TreeMap<>();
            for (Map.Entry<String, Map<String, Object>> woundedDoc : queuedWoundedDocuments.entrySet()) {
                long completion_time = Long.parseLong(woundedDoc.getKey());
                Map<String, Object> documentUnits = woundedDoc.getValue();
                HashMap<TypeUnit, Integer> storeUnits = new HashMap<>();
                // Every known unit starts at 0, so each time row prints a value for every unit
                // column, even units absent from the document.
                for (Map.Entry<TypeUnit, Integer> entry : PlayerAccount.player_military_obj.player_units.entrySet()) {
                    storeUnits.put(entry.getKey(), 0);
                }
                for (Map.Entry<String, Object> unit : documentUnits.entrySet()) {
                    String type = unit.getKey();
                    int amount = Integer.parseInt(unit.getValue().toString());
                    // Document field names are turned into unit types through
                    // FirebaseController.getTypeUnit, and the amounts are parsed from their string
                    // form.
                    storeUnits.put(FirebaseController.getTypeUnit(type), amount);
                }
                // The map key is the completion time as a string, and the same
                // one-hour-per-speedup rule applies. For example, key "50000" with SPEEDUPS 3 is
                // stored under 39200. The document must carry a "SPEEDUPS" entry, or toString on
                // the missing value throws.
                completion_time-= Integer.parseInt(queuedWoundedDocuments.get(woundedDoc.getKey()).get("SPEEDUPS").toString()) * 3600;
                // The TreeMap sorts rows by adjusted completion time, earliest first. If two
                // documents end up with the same adjusted time, put keeps only the one iterated
                // last.
                compiledWoundedUnits.put(completion_time, storeUnits);
            }

            TextView timerEdit = popupView.findViewById(R.id.timeRemainingEdit);
            TextView unit1Edit = popupView.findViewById(R.id.unit1QueuedEdit);
            TextView unit2Edit = popupView.findViewById(R.id.unit2QueuedEdit);
            TextView unit3Edit = popupView.findViewById(R.id.unit3QueuedEdit);
            TextView unit4Edit = popupView.findViewById(R.id.unit4QueuedEdit);
            TextView unit5Edit = popupView.findViewById(R.id.unit5QueuedEdit);
            TextView unit6Edit = popupView.findViewById(R.id.unit6QueuedEdit);

            StringBuilder unit1editBuilder = new StringBuilder();
            StringBuilder unit2editBuilder = new StringBuilder();
            StringBuilder unit3editBuilder = new StringBuilder();
            StringBuilder unit4editBuilder = new StringBuilder();
            StringBuilder unit5editBuilder = new StringBuilder();
            StringBuilder unit6editBuilder = new StringBuilder();
            StringBuilder timeEditBuilder = new StringBuilder();

            TextView unit1Text = popupView.findViewById(R.id.unit1Queued_popup);
            TextView unit2Text = popupView.findViewById(R.id.unit2Queued_popup);
            TextView unit3Text = popupView.findViewById(R.id.unit3Queued_popup);
            TextView unit4Text = popupView.findViewById(R.id.unit4Queued_popup);
            TextView unit5Text = popupView.findViewById(R.id.unit5Queued_popup);
            TextView unit6Text = popupView.findViewById(R.id.unit6Queued_popup);

            String timeString;

            TypeUnit unit1 = null;
            TypeUnit unit2 = null;
            TypeUnit unit3 = null;
            TypeUnit unit4 = null;
            TypeUnit unit5 = null;
            TypeUnit unit6 = null;

            int formatCounter = 1;
            // The rows are labelled in the same iteration order used to fill the columns below, so
            // labels and counts stay paired within one opening of the popup.
            for (Map.Entry<TypeUnit, Integer> entry : PlayerAccount.player_military_obj.player_units.entrySet()) {
                switch (formatCounter) {
                    case 1:
                        unit1 = entry.getKey();
                        unit1Text.setText(StringController.titleStyleCapitals(entry.getKey().toString()));
                        break;
                    case 2:
                        unit2 = entry.getKey();
                        unit2Text.setText(StringController.titleStyleCapitals(entry.getKey().toString()));
                        break;
                    case 3:
                        unit3 = entry.getKey();
                        unit3Text.setText(StringController.titleStyleCapitals(entry.getKey().toString()));
                        break;
                    case 4:
                        unit4 = entry.getKey();
                        unit4Text.setText(StringController.titleStyleCapitals(entry.getKey().toString()));
                        break;
                    case 5:
                        unit5 = entry.getKey();
                        unit5Text.setText(StringController.titleStyleCapitals(entry.getKey().toString()));
                        break;
                    case 6:
                        unit6 = entry.getKey();
                        unit6Text.setText(StringController.titleStyleCapitals(entry.getKey().toString()));
                        break;
                }
                formatCounter++;
            }

            for (Map.Entry<Long, HashMap<TypeUnit, Integer>> queuedWounded : compiledWoundedUnits.entrySet()) {

                // A completion time at or before now shows as ready.
                if (queuedWounded.getKey() <= Timestamp.now().getSeconds()) {
                    timeString = "Ready!\n\n";
                } else {
                    timeString = " " + StringController.epochToString(queuedWounded.getKey()) + " \n\n";
                }

                timeEditBuilder.append(timeString);

                for (Map.Entry<TypeUnit, Integer> entry : queuedWounded.getValue().entrySet()) {
                    if (entry.getKey() == unit1) {
                        // Each value is followed by a blank line, matching the "\n\n" after each
                        // time, so the unit columns stay level with the time column.
                        unit1editBuilder.append(" ").append(entry.getValue()).append(" ").append("\n\n");
                    } else if (entry.getKey() == unit2) {
                        unit2editBuilder.append(" ").append(entry.getValue()).append(" ").append("\n\n");
                    } else if (entry.getKey() == unit3) {
                        unit3editBuilder.append(" ").append(entry.getValue()).append(" ").append("\n\n");
                    } else if (entry.getKey() == unit4) {
                        unit4editBuilder.append(" ").append(entry.getValue()).append(" ").append("\n\n");
                    } else if (entry.getKey() == unit5) {
                        unit5editBuilder.append(" ").append(entry.getValue()).append(" ").append("\n\n");
                    } else if (entry.getKey() == unit6) {
                        unit6editBuilder.append(" ").append(entry.getValue()).append(" ").append("\n\n");
                    }
                }
            }
            timerEdit.setText(timeEditBuilder.toString());
            unit1Edit.setText(unit1editBuilder.toString());
            unit2Edit.setText(unit2editBuilder.toString());
            unit3Edit.setText(unit3editBuilder.toString());
            unit4Edit.setText(unit4editBuilder.toString());
            unit5Edit.setText(unit5editBuilder.toString());
            unit6Edit.setText(unit6editBuilder.toString());

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

            popupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    popupWindow.dismiss();
                    popupWindow = null;
                    return true;
                }
            });
        });

        //Essence speed ups
        findViewById(R.id.gold_speed_icon).setOnClickListener(view -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.gold_speed);
            int price_per_speed = getEssenceCost("gold");
            // The description uses whatever currentCount holds when the popup opens.
            String message = getSpeedupDescription("gold", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            // This is the largest number of speedups the current essence can buy, rounded down.
            // For example, 250 essence at 60 each gives 4. If the price is 0, the double division
            // gives Infinity (or NaN when essence is also 0), and the int cast turns that into
            // Integer.MAX_VALUE (or 0).
            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // currentCount is an activity field shared by every speedup popup, not just
                    // this one. checkArrows receives the limit worked out when the popup opened,
                    // so essence that arrives later does not raise it.
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("gold", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("gold", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyGold = popupView.findViewById(R.id.consumeEssence_button);
            buyGold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The total is the count times the unit price. For example, 3 speedups at 60
                    // each cost 180. The affordability check runs first. With a count of 0 the
                    // total is 0, so that case reaches the "No speedups" branch instead.
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        useSpeedUp("gold", totalAmount);
                        consumeEssence(totalAmount, "Gold Speedup");
                    }
                    // resetPopUp runs on every outcome, including refusals, before the popup is
                    // dismissed.
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.food_speed_icon).setOnClickListener(view -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.food_speed);
            int price_per_speed = getEssenceCost("food");
            String message = getSpeedupDescription("food", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("food", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("food", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyFood = popupView.findViewById(R.id.consumeEssence_button);
            buyFood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        useSpeedUp("food", totalAmount);
                        consumeEssence(totalAmount, "Food speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.wood_speed_icon).setOnClickListener(view -> {

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.wood_speed);
            int price_per_speed = getEssenceCost("wood");
            String message = getSpeedupDescription("wood", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("wood", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("wood", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        useSpeedUp("wood", totalAmount);
                        consumeEssence(totalAmount, "Wood speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.iron_speed_icon).setOnClickListener(view -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.iron_speed);
            int price_per_speed = getEssenceCost("iron");
            String message = getSpeedupDescription("iron", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("iron", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("iron", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        useSpeedUp("iron", totalAmount);
                        consumeEssence(totalAmount, "Iron speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });

        findViewById(R.id.construction_speed_icon).setOnClickListener(view -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.construction_speed);
            int price_per_speed = getEssenceCost("build");
            String message = getSpeedupDescription("build", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("build", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("build", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        useSpeedUp("build", totalAmount);
                        consumeEssence(totalAmount, "Construction speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.technology_speed_icon).setOnClickListener(view -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.technology_speed);
            int price_per_speed = getEssenceCost("tech");
            String message = getSpeedupDescription("tech", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("tech", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("tech", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        useSpeedUp("tech", totalAmount);
                        consumeEssence(totalAmount, "Technology speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.training_speed_icon).setOnClickListener(view -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.train_speed);
            int price_per_speed = getEssenceCost("train");
            String message = getSpeedupDescription("train", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("train", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("train", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        useSpeedUp("train", totalAmount);
                        consumeEssence(totalAmount, "Training speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.craft_speed_icon).setOnClickListener(view -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.craft_speed);
            int price_per_speed = getEssenceCost("craft");
            String message = getSpeedupDescription("craft", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("craft", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("craft", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        useSpeedUp("craft", totalAmount);
                        consumeEssence(totalAmount, "Crafting speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.heal_speed_icon).setOnClickListener(view -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.heal_speed);
            int price_per_speed = getEssenceCost("heal");
            String message = getSpeedupDescription("heal", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("heal", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("heal", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        useSpeedUp("heal", totalAmount);
                        consumeEssence(totalAmount, "Healing speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.population_speed_icon).setOnClickListener(view -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.population_speed);
            int price_per_speed = getEssenceCost("pop");
            String message = getSpeedupDescription("pop", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("pop", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("pop", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        useSpeedUp("pop", totalAmount);
                        consumeEssence(totalAmount, "Population speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.land_speed_icon).setOnClickListener(view -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.land_speed);
            int price_per_speed = getEssenceCost("land");
            String message = getSpeedupDescription("land", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("land", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("land", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        useSpeedUp("land", totalAmount);
                        consumeEssence(totalAmount, "Land speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.castle_speed_icon).setOnClickListener(view -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.castle_speed);
            int price_per_speed = getEssenceCost("castle");
            String message = getSpeedupDescription("castle", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

            checkArrows(popupView, maximumAvailable);

            ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
            ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

            arrowUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount += 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("castle", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            arrowDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentCount -= 1;
                    checkArrows(popupView, maximumAvailable);
                    ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                    String message = getSpeedupDescription("castle", currentCount);
                    TextView description = popupView.findViewById(R.id.speedup_description);
                    description.setText(message);
                }
            });

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int totalAmount = currentCount * price_per_speed;
                    if (essenceCount < totalAmount) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (currentCount == 0) {
                        snackBarMaker("No speedups were selected.", 0);
                    } else {
                        useSpeedUp("castle", totalAmount);
                        consumeEssence(totalAmount, "Castle speedup");
                    }
                    resetPopUp(popupView);
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });

        findViewById(R.id.name_change_icon).setOnClickListener(view -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_name_change_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.name_change);
            int price_per_speed = getEssenceCost("name");
            String message = getSpeedupDescription("name", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            TextView consumeText = popupView.findViewById(R.id.consumeEssenceText);

            String priceText = price_per_speed + " essence";
            consumeText.setText(priceText);

            // The kingdom list is requested when the popup opens so it is likely loaded by the
            // time the player confirms.
            getKingdomList();

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);

            // The button is enabled only when one purchase is affordable at the time the popup
            // opens. The click handler checks again because the currency listener can change
            // essenceCount while the popup is open.
            if (essenceCount < price_per_speed) {
                buyResource.setEnabled(false);
            } else {
                buyResource.setEnabled(true);
            }

            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (essenceCount < price_per_speed) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else {
                        EditText leaderNameEditText = popupView.findViewById(R.id.editTextLeaderName);
                        EditText kingdomNameEditText = popupView.findViewById(R.id.editTextKingdomName);

                        String leaderName = leaderNameEditText.getText().toString();
                        String kingdomName = kingdomNameEditText.getText().toString();

                        // The uniqueness checks below need the kingdom list. If the list is empty,
                        // it is reloaded and the player is asked to retry, and no essence is
                        // spent.
                        if (kingdomsList.isEmpty()) {
                            getKingdomList();
                            String message = "Reloading active kingdoms. Please try again in a few seconds.";
                            snackBarMaker(message, 0);
                        } else {
                            // The order of checks sets which message is shown: format first, then
                            // leader name taken, then kingdom name taken. checkLeaderName and
                            // checkKingdomName return true when the name is already in use.
                            boolean areNamesValid = checkNames(leaderName, kingdomName);
                            boolean checkLeaderName = checkLeaderName(leaderName);
                            boolean checkKingdomName = checkKingdomName(kingdomName);

                            if (!areNamesValid) {
                                Toast.makeText(getApplicationContext(), "Names should be between 3 and 10 alphanumeric characters.", Toast.LENGTH_SHORT).show();
                            } else if (checkLeaderName) {
                                Toast.makeText(getApplicationContext(), "This leader name is already in use.", Toast.LENGTH_SHORT).show();
                            } else if (checkKingdomName) {
                                Toast.makeText(getApplicationContext(), "This kingdom name is already in use.", Toast.LENGTH_SHORT).show();
                            } else {
                                //Update all names.
                                waitingFirestoreReply+=5;
                                userPlayerRef.document("General").update("Kingdom Name", kingdomName, "Leader Name", leaderName)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        waitingFirestoreReply--;
                                    }
                                });

                                userProvinceRef.update("kingdom_name", kingdomName, "leader_name", leaderName)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                waitingFirestoreReply--;
                                            }
                                        });

                                userAdventureRef.update("kingdom_name", kingdomName, "leader_name", leaderName)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                waitingFirestoreReply--;
                                            }
                                        });

                                // The ranking document id is the signed-in user's uid, so the
                                // static user must be set before this popup is used.
                                rankingRef.document(user.getUid()).update("kingdom_name", kingdomName, "leader_name", leaderName)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                waitingFirestoreReply--;
                                            }
                                        });

                                userProfileRef.document("Player Profile").update("Kingdom Name", kingdomName, "Leader Name", leaderName)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                waitingFirestoreReply--;
                                            }
                                        });

                                // Essence is charged and success is shown right after the five
                                // updates are issued. Their results are not awaited.
                                consumeEssence(price_per_speed, "Name Change");
                                String message = "Successfully changed name to " + leaderName + " of " + kingdomName;
                                snackBarMaker(message, 1);
                            }
                        }
                    }
                    // The popup closes after every outcome, including a refused or retried
                    // attempt.
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });
        findViewById(R.id.location_change_icon).setOnClickListener(view -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.essence_location_change_popup, null);
            int width = LinearLayout.LayoutParams.WRAP_CONTENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(popupView, width, height, true);

            ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
            speedup_icon.setImageResource(R.drawable.location_change);
            int price_per_speed = getEssenceCost("location");
            String message = getSpeedupDescription("location", currentCount);
            TextView description = popupView.findViewById(R.id.speedup_description);
            description.setText(message);

            TextView consumeText = popupView.findViewById(R.id.consumeEssenceText);

            String priceText = price_per_speed + " essence";
            consumeText.setText(priceText);

            // Province availability is requested when the popup opens. The spinner listeners below
            // show nothing until provinceList is filled.
            getProvinceList(popupView);

            Button buyResource = popupView.findViewById(R.id.consumeEssence_button);

            if (essenceCount < price_per_speed) {
                buyResource.setEnabled(false);
            } else {
                buyResource.setEnabled(true);
            }

            Spinner continent_spinner = popupView.findViewById(R.id.continent_spinner);
            Spinner province_spinner = popupView.findViewById(R.id.province_spinner);

            String checkString = continent_spinner.getSelectedItem().toString()
                    + " " + province_spinner.getSelectedItem().toString();

            TextView provinceChecker = popupView.findViewById(R.id.provinceChecker);

            continent_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String checkString = continent_spinner.getSelectedItem().toString().toUpperCase()
                            + " " + province_spinner.getSelectedItem().toString();
                    TextView provinceChecker = popupView.findViewById(R.id.provinceChecker);
                    Button buyResource = popupView.findViewById(R.id.consumeEssence_button);

                    // The lookup key is the upper-cased continent plus " " plus the province
                    // number, for example "NORTH 3". Nothing is shown until provinceList has
                    // loaded.
                    if (!provinceList.isEmpty()) {
                        String availability;
                        // A true value means the province still has room. A full province always
                        // disables the button. A province with room enables it only if the player
                        // can afford the change.
                        if (provinceList.get(checkString)) {
                            availability = "This province is not yet at maximum capacity.";
                            if (essenceCount >= price_per_speed) {
                                buyResource.setEnabled(true);
                            }
                        } else {
                            availability = "This province is full!";
                            buyResource.setEnabled(false);
                        }
                        provinceChecker.setText(availability);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // This mirrors the continent listener, so changing either spinner refreshes the
            // availability text and the button state.
            province_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String checkString = continent_spinner.getSelectedItem().toString().toUpperCase()
                            + " " + province_spinner.getSelectedItem().toString();
                    TextView provinceChecker = popupView.findViewById(R.id.provinceChecker);
                    Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
                    if (!provinceList.isEmpty()) {
                        String availability;
                        if (provinceList.get(checkString)) {
                            availability = "This province is not yet at maximum capacity.";
                            if (essenceCount >= price_per_speed) {
                                buyResource.setEnabled(true);
                            }
                        } else {
                            availability = "This province is full!";
                            buyResource.setEnabled(false);
                        }
                        provinceChecker.setText(availability);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // The checks run in a fixed order: essence first, then whether the province list has
            // loaded. An empty list triggers a reload and no charge.
            buyResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (essenceCount < price_per_speed) {
                        snackBarMaker("You don't have enough essence for this transaction", 0);
                    } else if (provinceList.isEmpty()) {
                        getProvinceList(popupView);
                        snackBarMaker("Reloading available provinces. Please try again in a few seconds.", 0);
                    } else {
                        snackBarMaker("Starting kingdom migration. Do not close the game.", 0);
                        // locationChangeCounter is set back to 0 for this migration. Each
                        // completed step adds one and calls checkLocationChangeCounter with the
                        // new location. When every document exists and every write succeeds there
                        // are seven steps: adventure, ranking, old province count, new province
                        // count, province document move, profile and general. The monster delete
                        // adds no step.
                        locationChangeCounter = 0;

                        // The old location is read before any write is issued. The callbacks below
                        // build the old province key from these values, not from PlayerAccount.
                        String oldContinent = PlayerAccount.player_continent.toString();
                        int oldProvince = PlayerAccount.player_province;

                        // The continent is upper-cased to match the "CONTINENT N" document keys
                        // used in provinceRankingRef and provinceList. The province spinner text
                        // must parse as an int.
                        String continent = continent_spinner.getSelectedItem().toString().toUpperCase();
                        int province = Integer.parseInt(province_spinner.getSelectedItem().toString());

                        //Update Adventure province and continent.
                        waitingFirestoreReply++;
                        userAdventureRef.update("continent", continent, "province", province)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        waitingFirestoreReply--;
                                        locationChangeCounter++;
                                        checkLocationChangeCounter(continent, province);
                                    }
                                });

                        //Update Server ranking document.
                        waitingFirestoreReply++;
                        rankingRef.document(user.getUid()).update("continent", continent, "province", province)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        waitingFirestoreReply--;
                                        locationChangeCounter++;
                                        checkLocationChangeCounter(continent, province);
                                    }
                                });

                        //Update Server province rankings - remove one player.
                        waitingFirestoreReply++;
                        // The player count of the old province is read and then written back minus
                        // one. This is a separate read and write, not a single atomic step. If the
                        // old document does not exist, nothing is changed and no step is counted.
                        provinceRankingRef.document(oldContinent + " " + oldProvince).get()
                                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                    @Override
                                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                                        if (documentSnapshot.exists()) {
                                            Map<String, Object> data = documentSnapshot.getData();
                                            int numPlayers = Integer.parseInt(data.get("numPlayers").toString());
                                            numPlayers--;
                                            // When the count would reach zero, the ranking
                                            // document is deleted instead of being stored as 0.
                                            // The province's monster document is deleted with it.
                                            if (numPlayers > 0) {
                                                //Just subtract 1 from the province.
                                                waitingFirestoreReply++;
                                                provinceRankingRef.document(oldContinent + " " + oldProvince)
                                                        .update("numPlayers", numPlayers)
                                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void aVoid) {
                                                        waitingFirestoreReply--;
                                                        locationChangeCounter++;
                                                        checkLocationChangeCounter(continent, province);
                                                    }
                                                });
                                            } else {
                                                //Delete the province ranking and its monsters.
                                                waitingFirestoreReply++;
                                                provinceRankingRef.document(oldContinent + " " + oldProvince)
                                                        .delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void aVoid) {
                                                        waitingFirestoreReply--;
                                                        locationChangeCounter++;
                                                        checkLocationChangeCounter(continent, province);
                                                    }
                                                });
                                                waitingFirestoreReply++;
                                                // Deleting the monster document is not counted as a
                                                // location change step. Only the ranking delete
                                                // above adds to locationChangeCounter.
                                                db.collection(RoundTimeController.getCurrentRound())
                                                        .document("Continent Information")
                                                        .collection("Province Monsters")
                                                        .document(oldContinent + " " + oldProvince)
                                                        .delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void aVoid) {
                                                        waitingFirestoreReply--;
                                                    }
                                                });
                                            }
                                        }
                                        // This decrement balances the increment made before the
                                        // get. The writes started inside this callback add and
                                        // remove their own counts.
                                        waitingFirestoreReply--;
                                    }
                                });


                        //Update server province rankings - add one player.
                        waitingFirestoreReply++;
                        // The new province count is read and written back plus one, the mirror of
                        // the decrement for the old province above.
                        provinceRankingRef.document(continent + " " + province).get()
                                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                    @Override
                                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                                        if (documentSnapshot.exists()) {
                                            Map<String, Object> data = documentSnapshot.getData();
                                            // numPlayers falls back to 0 when the field is missing
                                            // or cannot be parsed. That has the same effect as an
                                            // empty province.
                                            int numPlayers = 0;
                                            try {
                                                numPlayers = Integer.parseInt(data.get("numPlayers").toString());
                                            } catch (Exception ignored) {
                                            }
                                            // Monsters are created only when a province goes from
                                            // no players to one. The set result is not tracked by
                                            // the counters.
                                            if (numPlayers == 0) {
                                                //Create the province monsters since this province has no players yet.
                                                Map<String, Object> monsterMap = createMonsters();
                                                String targetProvince = continent + " " + province;
                                                db.collection(RoundTimeController.getCurrentRound())
                                                        .document("Continent Information")
                                                        .collection("Province Monsters")
                                                        .document(targetProvince).set(monsterMap);
                                            }
                                            numPlayers++;
                                            waitingFirestoreReply++;
                                            provinceRankingRef.document(continent + " " + province)
                                                    .update("numPlayers", numPlayers).addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {
                                                    locationChangeCounter++;
                                                    checkLocationChangeCounter(continent, province);
                                                    waitingFirestoreReply--;
                                                }
                                            });
                                        } else {
                                            //Create new document anyway.
                                            Map<String, Object> newProvinceMap = new HashMap<>();
                                            newProvinceMap.put("numPlayers", 1);
                                            newProvinceMap.put("continent", continent);
                                            newProvinceMap.put("province", province);
                                            newProvinceMap.put("province_strength", 0);
                                            waitingFirestoreReply++;
                                            db.collection(RoundTimeController.getCurrentRound())
                                                    .document("Continent Information")
                                                    .collection("Province Rankings")
                                                    .document(continent + " " + province)
                                                    .set(newProvinceMap)
                                                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                        @Override
                                                        public void onSuccess(Void aVoid) {
                                                            locationChangeCounter++;
                                                            checkLocationChangeCounter(continent, province);
                                                            waitingFirestoreReply--;
                                                        }
                                                    });
                                        }
                                        waitingFirestoreReply--;
                                    }
                                });


                        //Move the province document to the new province.
                        waitingFirestoreReply++;
                        // The province document lives under a continent/province collection path,
                        // so moving it means copying it to the new path and deleting the old one.
                        // An update in place would not move it. If the document does not exist,
                        // nothing is moved, no step is counted, and the counter raised above stays
                        // raised.
                        userProvinceRef.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                            @Override
                            public void onSuccess(DocumentSnapshot documentSnapshot) {
                                if (documentSnapshot.exists()) {
                                    Map<String, Object> data = documentSnapshot.getData();
                                    data.put("continent", continent);
                                    data.put("province", province);
                                    // The decrement for the read and the increment for the set
                                    // cancel out. The counter stays raised until the delete at the
                                    // end of the chain succeeds.
                                    waitingFirestoreReply--;
                                    waitingFirestoreReply++;
                                    db.collection(RoundTimeController.getCurrentRound())
                                            .document("Continent Information")
                                            .collection("Continents")
                                            .document(continent)
                                            .collection(String.valueOf(province))
                                            .document(user.getUid()).set(data)
                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {
                                                    // The old document is deleted only after the copy at
                                                    // the new path has been written. The province data
                                                    // is therefore never missing from both places at
                                                    // once.
                                                    userProvinceRef.delete()
                                                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                                                @Override
                                                                public void onSuccess(Void aVoid) {
                                                                    locationChangeCounter++;
                                                                    checkLocationChangeCounter(continent, province);
                                                                    waitingFirestoreReply--;
                                                                }
                                                            });
                                                }
                                            });
                                }
                            }
                        });

                        //Update Player Profile
                        waitingFirestoreReply++;
                        userProfileRef.document("Player Profile")
                                .update("Continent", continent, "Province", province)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        locationChangeCounter++;
                                        checkLocationChangeCounter(continent, province);
                                        waitingFirestoreReply--;
                                    }
                                });

                        //Update Player General
                        waitingFirestoreReply++;
                        userPlayerRef.document("General")
                                .update("Continent", continent, "Province", province)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        locationChangeCounter++;
                                        checkLocationChangeCounter(continent, province);
                                        waitingFirestoreReply--;
                                    }
                                });

                        // Essence is charged as soon as the writes are issued. It does not wait
                        // for any of them to finish or succeed.
                        consumeEssence(price_per_speed, "Location Change");
                    }
                    // The popup closes right after the writes are issued, while the migration
                    // callbacks are still running.
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        });

        findViewById(R.id.race_change_icon).setOnClickListener(view -> {
            // Race change is limited to once per 604800 seconds, which is 7 days, counted from
            // lastRaceChange in epoch seconds. For example, a change at 1,700,000,000 unlocks
            // after 1,700,604,800. The comparison uses <=, so the exact unlock second is still
            // refused. A lastRaceChange of 0 always passes this check.
            if (Timestamp.now().getSeconds() <= lastRaceChange + 604800) {
                String message = "Your next race change will be available:\n" + StringController.epochToString(lastRaceChange + 604800);
                snackBarMaker(message, 1);
            } else {
                int price_per_speed = getEssenceCost("race");

                // Affordability is checked before the race popup opens and again on confirm,
                // because essenceCount can change in between.
                if (essenceCount >= price_per_speed) {

                    LayoutInflater inflater =
                            (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View popupView = inflater.inflate(R.layout.popup_race_change, null);
                    // The race change popup fills the whole screen, unlike the other popups, which
                    // wrap their content.
                    int width = LinearLayout.LayoutParams.MATCH_PARENT;
                    int height = LinearLayout.LayoutParams.MATCH_PARENT;
                    popupWindow = new PopupWindow(popupView, width, height, true);

                    String message = "Essence:\n" + price_per_speed;
                    TextView priceTextView = popupView.findViewById(R.id.essenceCostRaceChange);
                    priceTextView.setText(message);

                    ImageView dwarf_portrait = popupView.findViewById(R.id.dwarf_portrait);
                    ImageView elf_portrait = popupView.findViewById(R.id.elf_portrait);
                    ImageView gnome_portrait = popupView.findViewById(R.id.gnome_portrait);
                    ImageView human_portrait = popupView.findViewById(R.id.human_portrait);
                    ImageView orc_portrait = popupView.findViewById(R.id.orc_portrait);
                    ImageView troll_portrait = popupView.findViewById(R.id.troll_portrait);
                    ImageView undead_portrait = popupView.findViewById(R.id.undead_portrait);
                    TextView create_information_title = popupView.findViewById(R.id.create_information_title);
                    TextView create_information_text = popupView.findViewById(R.id.terms_text);

                    // Race portrait listeners.
                    dwarf_portrait.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dwarfOn(dwarf_portrait, elf_portrait,
                                    gnome_portrait, human_portrait, orc_portrait,
                                    troll_portrait, undead_portrait, create_information_title, create_information_text);
                        }
                    });

                    elf_portrait.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            elfOn(dwarf_portrait, elf_portrait,
                                    gnome_portrait, human_portrait, orc_portrait,
                                    troll_portrait, undead_portrait, create_information_title, create_information_text);

                        }
                    });

                    gnome_portrait.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            gnomeOn(dwarf_portrait, elf_portrait,
                                    gnome_portrait, human_portrait, orc_portrait,
                                    troll_portrait, undead_portrait, create_information_title, create_information_text);
                        }
                    });

                    human_portrait.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            humanOn(dwarf_portrait, elf_portrait,
                                    gnome_portrait, human_portrait, orc_portrait,
                                    troll_portrait, undead_portrait, create_information_title, create_information_text);
                        }
                    });

                    orc_portrait.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            orcOn(dwarf_portrait, elf_portrait,
                                    gnome_portrait, human_portrait, orc_portrait,
                                    troll_portrait, undead_portrait, create_information_title, create_information_text);
                        }
                    });

                    troll_portrait.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            trollOn(dwarf_portrait, elf_portrait,
                                    gnome_portrait, human_portrait, orc_portrait,
                                    troll_portrait, undead_portrait, create_information_title, create_information_text);
                        }
                    });

                    undead_portrait.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            undeadOn(dwarf_portrait, elf_portrait,
                                    gnome_portrait, human_portrait, orc_portrait,
                                    troll_portrait, undead_portrait, create_information_title, create_information_text);
                        }
                    });

                    // Set the create button.
                    ImageView create_confirm_button = popupView.findViewById(R.id.create_confirm_button);

                    //Back button.
                    ImageView create_back_button = popupView.findViewById(R.id.create_back_button);
                    create_back_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    });

                    //Confirm button.
                    create_confirm_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (essenceCount < price_per_speed) {
                                snackBarMaker("You don't have enough essence for this transaction", 0);
                            } else {
                                // A null raceSelection stops the confirmation here with a toast,
                                // and no checks run.
                                if (raceSelection != null) {
                                    // The confirm button is hidden before the four checks start,
                                    // so it cannot be pressed again while they are running.
                                    create_confirm_button.setVisibility(View.INVISIBLE);
                                    checkAwayUnits(popupView);
                                    checkWoundedUnits(popupView);
                                    checkQueuedUnits(popupView);
                                    checkedQueuedWeapons(popupView);
                                } else {
                                    Toast.makeText(EssenceShop.this, "Please select a race.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });

                    // Show the popup window
                    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                } else {
                    snackBarMaker("You do not have enough essence to change your race", 0);
                }
            }
        });

        findViewById(R.id.stamina_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.essence_consume_popup, null);
                int width = LinearLayout.LayoutParams.WRAP_CONTENT;
                int height = LinearLayout.LayoutParams.WRAP_CONTENT;
                popupWindow = new PopupWindow(popupView, width, height, true);

                ImageView speedup_icon = popupView.findViewById(R.id.speedup_icon);
                speedup_icon.setImageResource(R.drawable.stamina);
                int price_per_speed = getEssenceCost("stamina");
                String message = getSpeedupDescription("stamina", currentCount);
                TextView description = popupView.findViewById(R.id.speedup_description);
                description.setText(message);

                int maximumAvailable = (int) Math.floor(1.0 * essenceCount / price_per_speed);

                checkArrows(popupView, maximumAvailable);

                ImageView arrowUp = popupView.findViewById(R.id.arrow_up);
                ImageView arrowDown = popupView.findViewById(R.id.arrow_down);

                arrowUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentCount += 1;
                        checkArrows(popupView, maximumAvailable);
                        ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                        String message = getSpeedupDescription("stamina", currentCount);
                        TextView description = popupView.findViewById(R.id.speedup_description);
                        description.setText(message);
                    }
                });

                arrowDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentCount -= 1;
                        checkArrows(popupView, maximumAvailable);
                        ((TextView) popupView.findViewById(R.id.consumeEssenceText)).setText(String.valueOf(currentCount));
                        String message = getSpeedupDescription("stamina", currentCount);
                        TextView description = popupView.findViewById(R.id.speedup_description);
                        description.setText(message);
                    }
                });

                Button buyResource = popupView.findViewById(R.id.consumeEssence_button);
                buyResource.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int totalAmount = currentCount * price_per_speed;
                        if (essenceCount < totalAmount) {
                            snackBarMaker("You don't have enough essence for this transaction", 0);
                        } else if (currentCount == 0) {
                            snackBarMaker("No speedups were selected.", 0);
                        } else {
                            useSpeedUp("stamina", totalAmount);
                            consumeEssence(totalAmount, "stamina");
                        }
                        resetPopUp(popupView);
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                });

                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        });
        /*End OnClick settings*/

    }
}
