/*
 * Shows a battle report for a fight against a rogue camp. onCreate reads a HashMap passed in the
 * launching Intent, copies each entry into a typed field by its string key, and then the three
 * populate methods write those fields into the layout's TextViews. A button opens a full-screen
 * popup that lists per-range damage, wounded and medical center figures from the same fields; the
 * popup is closed by its own return button, on pause or on stop. Coming back to this screen after
 * it was stopped opens GameScreen instead of showing the report again.
 */
package com.evvitra.strife;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evvitra.strife.CONTROLLERS.StringController;

import java.util.HashMap;

public class battleReportRC extends AppCompatActivity {
    //firebase
    private static final String TAG = "BattleReport Screen";
    /**
     * Both are set in onCreate; user is static, so every instance of this activity shares the last
     * value stored.
     */
    public FirebaseFirestore db;
    public static FirebaseUser user;
    private GestureDetectorCompat mGestureDetector;

    //Battle Report Information
    public HashMap<String, Object> battleLogMap = new HashMap<>();

    //general information
    public String attackerLeaderName;
    public String defenderLeaderName;
    public String attackerKingdomName;
    public String attackerContinent;
    public int attackerProvince;
    public String attackerRace;
    public String defenderRace;
    public long timestamp;
    /**
     * populateVictoryDefeat reads 2 as a win for the attacking side and every other value as a win
     * for the defending side.
     */
    public int victoryCondition;
    /**
     * castleChange and landChange are single amounts that populateGeneralInfo shows as a gain for
     * one side and the same loss for the other.
     */
    public int castleChange;
    public int landChange;

    //damage numbers
    public long attackerLRDamage;
    public long defenderLRDamage;
    public long attackerMRDamage;
    public long defenderMRDamage;
    public long attackerSRDamage;
    public long defenderSRDamage;
    public long attackerMDamage;
    public long defenderMDamage;

    //unit numbers
    public int attackerUnitNumbers;
    public int defenderUnitNumbers;

    //death troop info
    public int attackerDead;
    public String attackerDeadU1;
    public int attackerDeadU1Count;
    public String attackerDeadU2;
    public int attackerDeadU2Count;
    public String attackerDeadU3;
    public int attackerDeadU3Count;
    public String attackerDeadU4;
    public int attackerDeadU4Count;
    public String attackerDeadU5;
    public int attackerDeadU5Count;
    public String attackerDeadU6;
    public int attackerDeadU6Count;
    public int defenderDead;
    public String defenderDeadU1;
    public int defenderDeadU1Count;
    public String defenderDeadU2;
    public int defenderDeadU2Count;
    public String defenderDeadU3;
    public int defenderDeadU3Count;
    public String defenderDeadU4;
    public int defenderDeadU4Count;
    public String defenderDeadU5;
    public int defenderDeadU5Count;
    public String defenderDeadU6;
    public int defenderDeadU6Count;

    //wounded troop info
    public int attackerWounded;
    /**
     * The wounded count minus the injured (hospitalized) count is shown as the number of wounded
     * that survived, for the attacking side only.
     */
    public int defenderWounded;
    public int attackerInjured;
    public int defenderInjured;
    public int attackerWoundedLR;
    public int defenderWoundedLR;
    public int attackerWoundedMR;
    public int defenderWoundedMR;
    public int attackerWoundedSR;
    public int defenderWoundedSR;
    public int attackerWoundedM;
    public int defenderWoundedM;

    //medical center effects
    public int attackerMCEffect;
    /**
     * Per-range medical center figures exist only for the attacking side and are shown only in the
     * phase-info popup.
     */
    public int attackerMCLR;
    public int attackerMCMR;
    public int attackerMCSR;
    public int attackerMCM;

    //popup
    private PopupWindow popupWindow;

    /**
     * Every field is filled before the populate methods run, because those methods only read
     * fields and never the map. Each lookup calls toString on the map value, so a missing key
     * throws NullPointerException and a non-numeric value throws NumberFormatException, and the
     * activity fails to start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.battle_report_rc);
        db = FirebaseFirestore.getInstance();
        user = FirebaseAuth.getInstance().getCurrentUser();
        Intent i = getIntent();
        // The extra must be a serializable HashMap stored under "battleReportMap"; if it is absent
        // the map is null and the first lookup below throws.
        battleLogMap = (HashMap<String, Object>) i.getSerializableExtra("battleReportMap");

        //populate fields
        attackerLeaderName = battleLogMap.get("Attacker Leader Name").toString();
        defenderLeaderName = battleLogMap.get("Defender Leader Name").toString();
        attackerKingdomName = battleLogMap.get("Attacker Kingdom Name").toString();
        attackerContinent = battleLogMap.get("Attacker Continent").toString();
        // Numbers are parsed from their string form, so an entry may be stored either as a Number
        // or as a String; for example Integer 3 and "3" both give 3. A value outside int range
        // makes Integer.parseInt throw.
        attackerProvince = Integer.parseInt(battleLogMap.get("Attacker Province").toString());
        attackerRace = battleLogMap.get("Attacker Race").toString();
        defenderRace = battleLogMap.get("Defender Race").toString();
        timestamp = Integer.parseInt(battleLogMap.get("timestamp").toString());
        victoryCondition = Integer.parseInt(battleLogMap.get("Victory Condition").toString());
        castleChange = Integer.parseInt(battleLogMap.get("Castle Change").toString());
        landChange = Integer.parseInt(battleLogMap.get("Land Change").toString());

        //damage numbers
        attackerLRDamage = Long.parseLong(battleLogMap.get("Attacker LR Damage").toString());
        defenderLRDamage = Long.parseLong(battleLogMap.get("Defender LR Damage").toString());
        attackerMRDamage = Long.parseLong(battleLogMap.get("Attacker MR Damage").toString());
        defenderMRDamage = Long.parseLong(battleLogMap.get("Defender MR Damage").toString());
        attackerSRDamage = Long.parseLong(battleLogMap.get("Attacker SR Damage").toString());
        defenderSRDamage = Long.parseLong(battleLogMap.get("Defender SR Damage").toString());
        attackerMDamage = Long.parseLong(battleLogMap.get("Attacker M Damage").toString());
        defenderMDamage = Long.parseLong(battleLogMap.get("Defender M Damage").toString());

        //unit numbers
        attackerUnitNumbers = Integer.parseInt(battleLogMap.get("Attacker Unit Numbers").toString());
        defenderUnitNumbers = Integer.parseInt(battleLogMap.get("Defender Unit Numbers").toString());

        //wounded numbers
        attackerWounded = Integer.parseInt(battleLogMap.get("Attacker Wounded").toString());
        defenderWounded = Integer.parseInt(battleLogMap.get("Defender Wounded").toString());

        //hospitalized numbers
        attackerInjured = Integer.parseInt(battleLogMap.get("Attacker Injured").toString());
        defenderInjured  = Integer.parseInt(battleLogMap.get("Defender Wounded").toString());

        //wounded types
        attackerWoundedLR = Integer.parseInt(battleLogMap.get("Attacker Wounded LR").toString());
        defenderWoundedLR = Integer.parseInt(battleLogMap.get("Defender Wounded LR").toString());
        attackerWoundedMR = Integer.parseInt(battleLogMap.get("Attacker Wounded MR").toString());
        defenderWoundedMR = Integer.parseInt(battleLogMap.get("Defender Wounded MR").toString());
        attackerWoundedSR = Integer.parseInt(battleLogMap.get("Attacker Wounded SR").toString());
        defenderWoundedSR = Integer.parseInt(battleLogMap.get("Defender Wounded SR").toString());
        attackerWoundedM = Integer.parseInt(battleLogMap.get("Attacker Wounded M").toString());
        defenderWoundedM = Integer.parseInt(battleLogMap.get("Defender Wounded M").toString());

        //medical center effects
        attackerMCEffect = Integer.parseInt(battleLogMap.get("Attacker Medical Center Effect").toString());
        attackerMCLR = Integer.parseInt(battleLogMap.get("Attacker MC LR").toString());
        attackerMCMR = Integer.parseInt(battleLogMap.get("Attacker MC MR").toString());
        attackerMCSR = Integer.parseInt(battleLogMap.get("Attacker MC SR").toString());
        attackerMCM = Integer.parseInt(battleLogMap.get("Attacker MC M").toString());




        //call methods
        populateVictoryDefeat();
        populateGeneralInfo();
        populateMilitaries();
        //activities
        final ImageView leave = findViewById(R.id.return_button);
        // The return icon only finishes this activity, which goes back to whatever screen started
        // it.
        leave.setOnClickListener(v -> {
            finish();
        });
        Button phaseInfo = findViewById(R.id.phase_info_battle_report_button);
        phaseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // inflate the layout of the popup window

                LayoutInflater inflater = (LayoutInflater)
                        getSystemService(LAYOUT_INFLATER_SERVICE);
                // With a null parent the root layout params of the popup layout are not applied;
                // the size given to the PopupWindow below decides the size instead.
                View popupView = inflater.inflate(R.layout.phase_info_battle_report, null);
                // create the popup window
                int width = LinearLayout.LayoutParams.MATCH_PARENT;
                int height = LinearLayout.LayoutParams.MATCH_PARENT;
                boolean focusable = true; // lets taps outside the popup also dismiss it
                // MATCH_PARENT in both directions makes the popup cover the whole window. Each
                // click builds a new PopupWindow and stores it in the field, replacing any earlier
                // one.
                popupWindow = new PopupWindow(popupView, width, height, focusable);

                //phase Info stuff

                TextView attackerPhaseInfo = popupView.findViewById(R.id.attacker_detailsPI);
                TextView defenderPhaseInfo = popupView.findViewById(R.id.defender_detailsPI);
                // These strings match the ones populateGeneralInfo builds for the main screen, so
                // both views show the same names. The defending side is always labelled as a rogue
                // camp with its race.
                String attackerDetailsString = attackerLeaderName + "\nof\n" + attackerKingdomName +
                        "\n-\n" + StringController.titleStyleCapitals(attackerContinent) + " " +
                        attackerProvince;
                String defenderDetailsString = defenderLeaderName + "\n" +
                        StringController.titleStyleCapitals(defenderRace) + "\nRogue Camp";
                attackerPhaseInfo.setText(attackerDetailsString);
                defenderPhaseInfo.setText(defenderDetailsString);

                //populate LR fields
                TextView hitapplr = popupView.findViewById(R.id.attacker_damage_dealtLR_phase_info);
                TextView hitdeflr = popupView.findViewById(R.id.defender_damage_dealtLR_phase_info);
                TextView woundedapplr = popupView.findViewById(R.id.attacker_woundedLR_phase_info);
                TextView wounded_defLR = popupView.findViewById(R.id.defender_woundedLR_phase_info);
                // String.valueOf prints the raw number with no grouping separators; a damage of
                // 1234567 shows as "1234567".
                hitapplr.setText(String.valueOf(attackerLRDamage));
                hitdeflr.setText(String.valueOf(defenderLRDamage));
                woundedapplr.setText(String.valueOf(attackerWoundedLR));
                wounded_defLR.setText(String.valueOf(defenderWoundedLR));

                //populate MR fields
                TextView hitappmr = popupView.findViewById(R.id.attacker_damage_dealtMR_phase_info);
                TextView hitdefmr = popupView.findViewById(R.id.defender_damage_dealtMR_phase_info);
                TextView woundedappmr = popupView.findViewById(R.id.attacker_woundedMR_phase_info);
                TextView wounded_defMR = popupView.findViewById(R.id.defender_woundedMR_phase_info);
                hitappmr.setText(String.valueOf(attackerMRDamage));
                hitdefmr.setText(String.valueOf(defenderMRDamage));
                woundedappmr.setText(String.valueOf(attackerWoundedMR));
                wounded_defMR.setText(String.valueOf(defenderWoundedMR));

                //populate SR fields
                TextView hitappsr = popupView.findViewById(R.id.attacker_damage_dealtSR_phase_info);
                TextView hitdefsr = popupView.findViewById(R.id.defender_damage_dealtSR_phase_info);
                TextView woundedappsr = popupView.findViewById(R.id.attacker_woundedSR_phase_info);
                TextView wounded_defsr = popupView.findViewById(R.id.defender_woundedSR_phase_info);
                hitappsr.setText(String.valueOf(attackerSRDamage));
                hitdefsr.setText(String.valueOf(defenderSRDamage));
                woundedappsr.setText(String.valueOf(attackerWoundedSR));
                wounded_defsr.setText(String.valueOf(defenderWoundedSR));

                //populate M fields
                TextView hitappm = popupView.findViewById(R.id.attacker_damage_dealtM_phase_info);
                TextView hitdefm = popupView.findViewById(R.id.defender_damage_dealtM_phase_info);
                TextView woundedappm = popupView.findViewById(R.id.attacker_woundedM_phase_info);
                TextView wounded_defm = popupView.findViewById(R.id.defender_woundedM_phase_info);
                hitappm.setText(String.valueOf(attackerMDamage));
                hitdefm.setText(String.valueOf(defenderMDamage));
                woundedappm.setText(String.valueOf(attackerWoundedM));
                wounded_defm.setText(String.valueOf(defenderWoundedM));

                //populate MC fields
                TextView mclr = popupView.findViewById(R.id.attacker_MCLR_phase_info);
                TextView mcmr = popupView.findViewById(R.id.attacker_MCMR_phase_info);
                TextView mcsr = popupView.findViewById(R.id.attacker_MCSR_phase_info);
                TextView mcm = popupView.findViewById(R.id.attacker_MCM_phase_info);
                // Only medical center values for the attacking side are filled; no figures of this
                // kind are read for the defending side.
                mclr.setText(String.valueOf(attackerMCLR));
                mcmr.setText(String.valueOf(attackerMCMR));
                mcsr.setText(String.valueOf(attackerMCSR));
                mcm.setText(String.valueOf(attackerMCM));


                // show the popup window
                // which view you pass in doesn't matter, it is only used for the window token
                popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

                // The lookup runs on popupView, not on the activity, so it finds the popup's own
                // return button even though the activity layout uses the same id. Clearing the
                // field after dismissing lets the null checks in onPause and onStop skip a closed
                // popup.
                final ImageView leave = popupView.findViewById(R.id.return_button);
                leave.setOnClickListener(v1 -> {
                    popupWindow.dismiss();
                    popupWindow = null;
                });
            }
        });

    }









    /**
     * onRestart runs only when the activity becomes visible again after onStop, for example when
     * the user comes back from another app. Instead of showing the report again it opens
     * GameScreen, which also finishes this activity.
     */
    @Override
    protected void onRestart(){
        super.onRestart();
        openGameScreen();
    }

    /**
     * Dismisses the popupwindow when activity is paused.
     */
    @Override
    protected void onPause(){
        super.onPause();
        if(popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Repeats the dismissal from onPause. The field is not cleared here, so the next click on the
     * phase-info button simply replaces it with a new window.
     */
    @Override
    protected void onStop(){
        super.onStop();
        if(popupWindow != null){
            popupWindow.dismiss();
        }
    }



    /**
     * Method that populates victory or defeat message.
     */
    private void populateVictoryDefeat(){
        TextView victoryDefeat = findViewById(R.id.victoryordefeatBR);
        // Only the value 2 gives "Attacker Victory!"; 0, 1, 3 or any other number falls to
        // "Defender Victory!".
        if(victoryCondition == 2){
            victoryDefeat.setText("Attacker Victory!");
        } else {
            victoryDefeat.setText("Defender Victory!");
        }
    }

    /**
     * Method that populates the general information fields.
     */
    private void populateGeneralInfo(){
        TextView attacker_details = findViewById(R.id.attacker_details);
        TextView defender_details = findViewById(R.id.defender_details);
        String attackerDetailsString = attackerLeaderName + "\nof\n" + attackerKingdomName +
                "\n-\n" + StringController.titleStyleCapitals(attackerContinent) + " " +
                attackerProvince;
        String defenderDetailsString = defenderLeaderName + "\n" +
                StringController.titleStyleCapitals(defenderRace) + "\nRogue Camp";
        attacker_details.setText(attackerDetailsString);
        defender_details.setText(defenderDetailsString);

        //castle change
        TextView attackerCastle = findViewById(R.id.attacker_castle_change_battle_report);
        TextView defenderCastle = findViewById(R.id.defender_castle_change_battle_report);
        //land change
        TextView attackerLand = findViewById(R.id.attacker_land_change_battle_report);
        TextView defenderLand = findViewById(R.id.defender_land_change_battle_report);

        // The same value is shown with opposite signs; a castleChange of 2 gives "+2" for the
        // attacking side and "-2" for the defending side, and landChange works the same way.
        attackerCastle.setText("+" + castleChange);
        defenderCastle.setText("-" + castleChange);
        attackerLand.setText("+" + landChange);
        defenderLand.setText("-" + landChange);

    }

    /**
     * Method that populates all military categories.
     */
    private void populateMilitaries(){
        //MilitaryPopulations
        TextView attacker_troops = findViewById(R.id.attacker_troop_count_battle_report);
        TextView defender_troops = findViewById(R.id.defender_troop_count_battle_report);
        //wounded numbers
        TextView attackerWoundedNumbers = findViewById(R.id.attacker_units_wounded_battle_report);
        TextView defenderWoundedNumbers = findViewById(R.id.defender_units_wounded_battle_report);
        //wounded hospitalized
        TextView attackerWoundedHospitalized = findViewById(R.id.attacker_wounded_hospitalized_battle_report);
        TextView defenderWoundedHospitalized = findViewById(R.id.defender_wounded_hospitalized_battle_report);
        //wounded that survived
        TextView attackerWoundedSaved = findViewById(R.id.attacker_wounded_survival_battle_report);
        TextView MC_field = findViewById(R.id.attacker_medical_center_effect_battle_report);

        attacker_troops.setText(String.valueOf(attackerUnitNumbers));
        defender_troops.setText(String.valueOf(defenderUnitNumbers));
        attackerWoundedNumbers.setText(String.valueOf(attackerWounded));
        defenderWoundedNumbers.setText(String.valueOf(defenderWounded));
        attackerWoundedHospitalized.setText(String.valueOf(attackerInjured));
        defenderWoundedHospitalized.setText(String.valueOf(defenderInjured));
        // Survivors are derived rather than read from the map: 40 wounded with 15 injured shows
        // "25".
        attackerWoundedSaved.setText(String.valueOf(attackerWounded - attackerInjured));
        MC_field.setText(String.valueOf(attackerMCEffect));
    }


    /**
     * Opens the game screen from the battle report.
     */
    public void openGameScreen(){
        // Calling finish after startActivity takes the report off the back stack, so pressing back
        // in GameScreen does not return here.
        Intent i = new Intent(this, GameScreen.class);
        startActivity(i);
        finish();
    }

}
