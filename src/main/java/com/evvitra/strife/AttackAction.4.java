package com.evvitra.strife;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataRace;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Screen for sending an attack on the kingdom named by targetReference. The player picks a
 * general, a strategy and how many of each unit to send. Player data is read from documents under
 * userPlayerRef. Both static references must be set before this activity starts, because onStart
 * builds document paths from them.
 */
@SuppressWarnings({"deprecation", "ConstantConditions"})
public class AttackAction extends AppCompatActivity {

    // Shared by every screen that reads the signed-in player's documents. It is not assigned in
    // this class.
    public static CollectionReference userPlayerRef;

    private ListenerRegistration battleLogListener;
    private ListenerRegistration militaryListener;
    private ListenerRegistration militaryAwayListener;

    //Used for annon class variable access
    PlayerAccount this_player;

    // These maps are static, so values loaded by an earlier instance of this screen stay until
    // they are overwritten. Keys follow the scheme described above the "Generals List" read in
    // onStart.
    public static HashMap<String,String> generalsInformation = new HashMap<>();
    public static HashMap<String,Integer> equipmentFragments = new HashMap<>();
    // Only queued generals are written here, always as false. A general missing from the map has
    // no entry rather than a true value.
    public static HashMap<Integer,Boolean> generalsAvailable = new HashMap<>();

    public TypeUnit unit1 = null, unit2 = null, unit3 = null, unit4 = null, unit5 = null, unit6 = null;

    private PopupWindow popupWindow;
    ImageView truesightLog, truesightLog_ready;
    // Keys sort in descending string order, so iteration yields the greatest key first. Each
    // snapshot merges into this map, so keys from earlier snapshots stay.
    public TreeMap<String, Object> battleLog = new TreeMap<>(Collections.reverseOrder());
    private boolean bottomfeeding = false;

    // This must be non-null before onStart, since it becomes a document id for the battle log and
    // a collection id for the defender.
    public static String targetReference;
    // 0 means no general is selected. The attack button checks for a value above 0. Because this
    // field is static, a selection can carry over into a later instance of this screen.
    public static int generalChoice;
    public static TypeStrategy attackStrategyChoice;

    //Number of Firestore replies still being waited on.
    public int waitingFirestoreReply = 0;


    // The snapshot listeners are registered with this activity as scope, so Firestore detaches
    // them when the activity stops. That is why they can be added again on every start without
    // stacking up.
    @Override
    protected void onStart() {
        super.onStart();
        //Initialize the token's listener for invalid key's indicating you've logged in on another device.
        //Check to see if key lines up, if it doesn't, logout of device.
        userPlayerRef.document("Login Token")
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        // Listen for changes to the document
                        if (e != null) {
                            Log.w("AttackAction Screen", "Listen for token failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {
                            // If there is no stored key or no local login_key, the check is
                            // skipped. Any exception during the comparison is swallowed, so it
                            // never forces a logout.
                            String localKey = snapshot.getString("key");
                            if (localKey != null) {
                                try {
                                    //If the local key doesn't match the login_key, you've logged in elsewhere.
                                    if (PlayerAccount.login_key != null) {
                                        // The comparison ignores case, so keys that differ only in
                                        // letter case count as a match.
                                        if (!localKey.equalsIgnoreCase(PlayerAccount.login_key)) {
                                            openLoginActivity();
                                        }
                                    }
                                }
                                catch (Exception ignored) {}
                            }
                        } else {
                            Log.d("AttackAction Screen", "General data is null.");
                        }
                    }
                });

        //Determine the number of currently available generals they can send.
        userPlayerRef.document("Queued Objects").collection("Generals")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // Example: a race maximum of 4 with 3 generals queued leaves 1 available.
                        int maxGens = DataRace.getMaxGenerals(PlayerAccount.player_race);
                        int usedGens = queryDocumentSnapshots.size();
                        int availableGens = maxGens - usedGens;

                        updateAvailableGens(availableGens);

                        //Mark every queued general as non-available in the HashMap.
                        for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                            // The "ID" field must hold an integer. Otherwise parseInt throws and
                            // the remaining generals are not marked.
                            int tempID = Integer.parseInt(document.get("ID").toString());
                            generalsAvailable.put(tempID, false);
                        }
                    }
                });

        //Get each general's equipment information. Stored as 1W (Weapon for General 1), 1A-4A, 1T-4T, DW (Default Weapon), DA (Default Armor),
        //DT (Default Trinket).
        userPlayerRef.document("Generals List")
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // Each value is stored as its toString form. Entries here overwrite the
                        // defaults set by initializeGeneralsList.
                        Map<String, Object> tempMap = documentSnapshot.getData();
                        for (Map.Entry<String, Object> entry : tempMap.entrySet()) {
                            generalsInformation.put(entry.getKey(), entry.getValue().toString());
                        }
                    }
                });

        //Get the count of each equipment fragment.
        userPlayerRef.document("Equipment Fragments")
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot.exists()) {
                            Map<String, Object> tempMap = documentSnapshot.getData();
                            for (Map.Entry<String, Object> entry : tempMap.entrySet()) {
                                // Each fragment count must be an integer string. One non-numeric
                                // value throws and stops the loop.
                                equipmentFragments.put(entry.getKey(), Integer.parseInt(entry.getValue().toString()));
                            }
                        }
                    }
                });


        //Call truesightLogsOff to ensure the truesightlog_ready logo isn't showing.
        truesightLogsOff();
        truesightLog_ready = this.findViewById(R.id.truesightLogReady);

        truesightLog = this.findViewById(R.id.truesightLog);
        truesightLog.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View truesightlogsView = inflater.inflate(R.layout.truesight_logs, null);

                // The window is focusable, so it takes input while shown. A touch anywhere on its
                // content dismisses it.
                popupWindow = new PopupWindow(truesightlogsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                getTruesightLogs(truesightlogsView);

                popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

                truesightlogsView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        popupWindow.dismiss();
                        return true;
                    }
                });
            }
        });

        //Turn on the active listener to show any Military Snapshot changes
        militaryListener = userPlayerRef.document("Player Military")
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        // Listen for changes to the document
                        if (e != null) {
                            Log.w("AttackAction Screen", "Listen for military failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {
                            Log.d("AttackAction Screen", "Player Military snapshot updated due to changes");
                            // putAll merges into the shared snapshot. A field removed from the
                            // document keeps its last value there.
                            PlayerAccount.playerMilitarySnapshot.putAll(snapshot.getData());
                            PlayerAccount.player_military_obj.updateMilitary();

                            //Update the units allowed to go to war.
                            updateAllowableUnits();

                            //Setup counter to set unit types to their respective seekbars.
                            int counter = 1;
                            for (Map.Entry<TypeUnit, Integer> entry : PlayerAccount.player_military_obj.player_units.entrySet()) {
                                switch (counter) {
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
                                populateMilitaryPage(entry.getKey(), entry.getValue(), counter);
                                counter++;
                            }
                        } else {
                            Log.d("AttackAction Screen", "Player Military data is null.");
                        }
                    }
                });


        //Turn on the active listener to show any Military Away Snapshot changes
        militaryAwayListener = userPlayerRef.document("Away Military")
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        // Listen for changes to the document
                        if (e != null) {
                            Log.w("AttackAction Screen", "Listen for military away failed.", e);
                            return;
                        }

                        if (snapshot != null && snapshot.exists()) {
                            Log.d("AttackAction Screen", "Player Military Away snapshot updated due to changes");
                            // The away snapshot is merged the same way as the home snapshot.
                            // Allowable units are recomputed so units that have left cannot be
                            // sent again.
                            PlayerAccount.militaryAwaySnapshot.putAll(snapshot.getData());
                            PlayerAccount.player_military_obj.updateAwayMilitary();

                            //Update the units allowed to go to war.
                            updateAllowableUnits();

                        } else {
                            Log.d("AttackAction Screen", "Player Military data is null.");
                        }
                    }
                });


        battleLogListener = userPlayerRef.document("Logs")
                .collection("Battle Logs")
                .document(targetReference)
                .addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
                    @Override
                    public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                        if (e != null) {
                            Log.w("AttackAction Screen", "Listen for BattleLog failed.", e);
                            return;
                        }
                        if (snapshot != null && snapshot.exists()) {
                            Log.d("AttackAction Screen", "BattleLog snapshot updated due to changes");
                            HashMap<String, Object> tempMap = new HashMap<>();
                            tempMap.putAll(snapshot.getData());

                            for (Map.Entry<String, Object> entry : tempMap.entrySet()) {
                                // Values are stored as strings, whatever their Firestore type.
                                battleLog.put(entry.getKey(), entry.getValue().toString());
                            }
                            //Display the battle log on screen.
                            updateBattleLog();
                        } else {
                            Log.d("AttackAction Screen", "BattleLog data is null.");
                        }
                    }
                });


        // This is the attack button. It is looked up by the same id that updateAvailableGens
        // disables.
        Button button_heal = findViewById(R.id.battleAction_button);
        button_heal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                //You must select a general to attack with.
                if (generalChoice > 0) {
                    getAttackerUnitNumbers();
                } else {
                    snackBarMaker("You must select a general before attacking!", 0);
                }
            }
        });

        //Called to update the list of units you have allowed to go to war.
        updateAllowableUnits();

        //Notify players Bottom feeding leads to less power gained and less resources received
        if (bottomfeeding) {
            Toast noThisisPatrick = Toast.makeText(this, "Attacking a much smaller or larger target can reduce your attack power or gains.", Toast.LENGTH_LONG);
            noThisisPatrick.show();
        }

    }

    // Only a count of exactly 0 disables the attack button and turns it grey. The button is not
    // re-enabled here.
    private void updateAvailableGens(int availableGens) {
        TextView textView = this.findViewById(R.id.generals_text);
        textView.setText("Available Generals:\n" + availableGens);

        if (availableGens == 0) {
            textView.setBackgroundColor(Color.RED);
            textView.setTextColor(Color.BLACK);

            Button attackButton = this.findViewById(R.id.battleAction_button);
            attackButton.setEnabled(false);
            attackButton.setBackgroundColor(Color.parseColor("#808080"));
        }
    }

    // These defaults keep every general lookup key present, so the selection screens show "None"
    // or a generic name until Firestore data replaces them.
    private void initializeGeneralsList(){
        //Initialize all general weapon, armor, trinket name variables to none
        generalsInformation.put("1W", "None");
        generalsInformation.put("1A", "None");
        generalsInformation.put("1T", "None");
        generalsInformation.put("2W", "None");
        generalsInformation.put("2A", "None");
        generalsInformation.put("2T", "None");
        generalsInformation.put("3W", "None");
        generalsInformation.put("3A", "None");
        generalsInformation.put("3T", "None");
        generalsInformation.put("4W", "None");
        generalsInformation.put("4A", "None");
        generalsInformation.put("4T", "None");

        generalsInformation.put("DW", "None");
        generalsInformation.put("DA", "None");
        generalsInformation.put("DT", "None");

        generalsInformation.put("1Name", "General 1");
        generalsInformation.put("2Name", "General 2");
        generalsInformation.put("3Name", "General 3");
        generalsInformation.put("4Name", "General 4");
    }

    /***** Strategy Code *****/
    private void standardStrategy_On() {
        ImageView image_off = this.findViewById(R.id.standard_strategy_grey);
        ImageView image_on = this.findViewById(R.id.standard_strategy);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);
        attackStrategyChoice = TypeStrategy.STANDARD;
    }

    private void standardStrategy_Off() {
        ImageView image_off = this.findViewById(R.id.standard_strategy_grey);
        ImageView image_on = this.findViewById(R.id.standard_strategy);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }


    private void rushStrategy_On() {
        ImageView image_off = this.findViewById(R.id.rush_strategy_grey);
        ImageView image_on = this.findViewById(R.id.rush_strategy);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);
        attackStrategyChoice = TypeStrategy.RUSH;
    }

    private void rushStrategy_Off() {
        ImageView image_off = this.findViewById(R.id.rush_strategy_grey);
        ImageView image_on = this.findViewById(R.id.rush_strategy);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }


    private void guardStrategy_On() {
        ImageView image_off = this.findViewById(R.id.guard_strategy_grey);
        ImageView image_on = this.findViewById(R.id.guard_strategy);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);
        attackStrategyChoice = TypeStrategy.GUARD;
    }

    private void guardStrategy_Off() {
        ImageView image_off = this.findViewById(R.id.guard_strategy_grey);
        ImageView image_on = this.findViewById(R.id.guard_strategy);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }


    private void precisionStrategy_On() {
        ImageView image_off = this.findViewById(R.id.precision_strategy_grey);
        ImageView image_on = this.findViewById(R.id.precision_strategy);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);
        attackStrategyChoice = TypeStrategy.PRECISION;
    }

    private void precisionStrategy_Off() {
        ImageView image_off = this.findViewById(R.id.precision_strategy_grey);
        ImageView image_on = this.findViewById(R.id.precision_strategy);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }


    private void powerShotStrategy_On() {
        ImageView image_off = this.findViewById(R.id.powerShot_strategy_grey);
        ImageView image_on = this.findViewById(R.id.powerShot_strategy);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);
        attackStrategyChoice = TypeStrategy.POWER_SHOT;
    }

    private void powerShotStrategy_Off() {
        ImageView image_off = this.findViewById(R.id.powerShot_strategy_grey);
        ImageView image_on = this.findViewById(R.id.powerShot_strategy);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }

    /***** General Selection Methods *******/
    private void gen1_On() {
        ImageView image_off = this.findViewById(R.id.gen1b_image);
        ImageView image_on = this.findViewById(R.id.gen1_image);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);

        TextView equip_view = this.findViewById(R.id.equipment_attack_textview);
        equip_view.setText(generalsInformation.get("1Name") + "\nWeapon: " + StringController.titleStyleCapitals(generalsInformation.get("1W")) +
                "\nArmor: " + StringController.titleStyleCapitals(generalsInformation.get("1A")) +
                "\nTrinket: " + StringController.titleStyleCapitals(generalsInformation.get("1T")));

        //Record the selected general.
        generalChoice = 1;
    }

    private void gen1_Off() {
        ImageView image_off = this.findViewById(R.id.gen1b_image);
        ImageView image_on = this.findViewById(R.id.gen1_image);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }


    private void gen2_On() {
        ImageView image_off = this.findViewById(R.id.gen2b_image);
        ImageView image_on = this.findViewById(R.id.gen2_image);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);

        TextView equip_view = this.findViewById(R.id.equipment_attack_textview);
        equip_view.setText(generalsInformation.get("2Name") + "\nWeapon: " + StringController.titleStyleCapitals(generalsInformation.get("2W")) +
                "\nArmor: " + StringController.titleStyleCapitals(generalsInformation.get("2A")) +
                "\nTrinket: " + StringController.titleStyleCapitals(generalsInformation.get("2T")));

        generalChoice = 2;
    }

    private void gen2_Off() {
        ImageView image_off = this.findViewById(R.id.gen2b_image);
        ImageView image_on = this.findViewById(R.id.gen2_image);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }


    private void gen3_On() {
        ImageView image_off = this.findViewById(R.id.gen3b_image);
        ImageView image_on = this.findViewById(R.id.gen3_image);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);

        TextView equip_view = this.findViewById(R.id.equipment_attack_textview);
        equip_view.setText(generalsInformation.get("3Name") + "\nWeapon: " + StringController.titleStyleCapitals(generalsInformation.get("3W")) +
                "\nArmor: " + StringController.titleStyleCapitals(generalsInformation.get("3A")) +
                "\nTrinket: " + StringController.titleStyleCapitals(generalsInformation.get("3T")));

        generalChoice = 3;

    }

    private void gen3_Off() {
        ImageView image_off = this.findViewById(R.id.gen3b_image);
        ImageView image_on = this.findViewById(R.id.gen3_image);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }


    private void gen4_On() {
        ImageView image_off = this.findViewById(R.id.gen4b_image);
        ImageView image_on = this.findViewById(R.id.gen4_image);
        image_on.setImageAlpha(255);
        image_on.setClickable(false);
        image_off.setImageAlpha(0);
        image_off.setClickable(false);

        TextView equip_view = this.findViewById(R.id.equipment_attack_textview);
        equip_view.setText(generalsInformation.get("4Name") + "\nWeapon: " + StringController.titleStyleCapitals(generalsInformation.get("4W")) +
                "\nArmor: " + StringController.titleStyleCapitals(generalsInformation.get("4A")) +
                "\nTrinket: " + StringController.titleStyleCapitals(generalsInformation.get("4T")));

        generalChoice = 4;
    }

    private void gen4_Off() {
        ImageView image_off = this.findViewById(R.id.gen4b_image);
        ImageView image_on = this.findViewById(R.id.gen4_image);
        image_on.setImageAlpha(0);
        image_on.setClickable(true);
        image_off.setImageAlpha(255);
        image_off.setClickable(true);
    }
    /***** END OF GENERAL SELECTION BOX *****/

    private void getAttackerUnitNumbers(){
        // The map is keyed by unit type. Slots with no unit all share the null key, so only the
        // last such slot's amount survives.
        HashMap<TypeUnit,Integer> attackerUnitNumbers = new HashMap<>();

        SeekBar unit1SeekBar = this.findViewById(R.id.unit1queueSeekbar);
        SeekBar unit2SeekBar = this.findViewById(R.id.unit2queueSeekbar);
        SeekBar unit3SeekBar = this.findViewById(R.id.unit3queueSeekbar);
        SeekBar unit4SeekBar = this.findViewById(R.id.unit4queueSeekbar);
        SeekBar unit5SeekBar = this.findViewById(R.id.unit5queueSeekbar);
        SeekBar unit6SeekBar = this.findViewById(R.id.unit6queueSeekbar);

        //Put the selected amount of each unit into the local attackerUnitNumbers
        attackerUnitNumbers.put(unit1, unit1SeekBar.getProgress());
        attackerUnitNumbers.put(unit2, unit2SeekBar.getProgress());
        attackerUnitNumbers.put(unit3, unit3SeekBar.getProgress());
        attackerUnitNumbers.put(unit4, unit4SeekBar.getProgress());
        attackerUnitNumbers.put(unit5, unit5SeekBar.getProgress());
        attackerUnitNumbers.put(unit6, unit6SeekBar.getProgress());

        int allUnitTotal = 0;

        //Reset Seekbars
        unit1SeekBar.setProgress(0);
        unit2SeekBar.setProgress(0);
        unit3SeekBar.setProgress(0);
        unit4SeekBar.setProgress(0);
        unit5SeekBar.setProgress(0);
        unit6SeekBar.setProgress(0);

        //Add up all unit values and make sure you did add something to attack.
        for (Map.Entry<TypeUnit, Integer> entry : attackerUnitNumbers.entrySet()) {
            allUnitTotal += entry.getValue();
        }

        if (allUnitTotal > 0) {
            defenderGeneral(attackerUnitNumbers);
        }
        else {
            snackBarMaker("You cannot attack without selecting troops.", 1);
        }

    }

    // This fetches the defender's generals for the current round and passes them, with the
    // attacker's amounts, to defenderCastleHealth. The counter goes up before the request so a
    // pending reply is visible at once.
    private void defenderGeneral(HashMap<TypeUnit,Integer> attackerUnitNumbers) {
        //Mark that we're waiting on a Firestore reply.
        waitingFirestoreReply++;

        //Get the General information of the defending kingdom...
        FirebaseFirestore.getInstance()
                .collection(RoundTimeController.getCurrentRound())
                .document("Kingdoms")
                .collection(targetReference)
                .document("Generals List")
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {

                        //The reply has arrived.
                        waitingFirestoreReply--;

                        // Values are converted to strings, the same as the attacker's own
                        // generalsInformation.
                        Map<String, Object> tempMap = documentSnapshot.getData();
                        HashMap<String, String> castlesGeneralList = new HashMap<>();
                        for (Map.Entry<String, Object> entry: tempMap.entrySet()) {
                            castlesGeneralList.put(entry.getKey(), entry.getValue().toString());
                        }

                        defenderCastleHealth(castlesGeneralList, attackerUnitNumbers);
                    }
                });
    }
}
