/*
 * Shows one finished battle, handed over as a map of display-style keys in the launching Intent,
 * and lets either side post it to chat. onCreate first parses every map entry into a typed field,
 * then populateVictoryDefeat, populateGeneralInfo and populateMilitaries fill the main layout from
 * those fields, so the parsing must finish before any of them run. Two buttons open full-screen
 * popups that repeat both leaders' details and add spell, transport and phase values. A share
 * button, hidden unless the signed-in leader is the attacker or defender, opens a small popup
 * whose three buttons each write a new chat message document to Firestore for world, continent or
 * province chat. All popups share the single popupWindow field, which onPause and onStop dismiss,
 * and coming back to this screen through onRestart sends the player to GameScreen instead.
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evvitra.strife.CONTROLLERS.ChatMessageController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;

/*****
 * battleReport extends
 * 		AppCompatActivity
 *
 * Intent extras
 *	provides battleReportMap
 *	provides this_player
 *
 * displays details of the total combat
 * 		- victory / defeat
 * 		- population loss (defender only)
 * 		- population gain (attacker only)
 * 		- change in castles, land, buildings
 * 		- k.s. and change in k.s.
 * 		- battle efficiency
 * 		- troops sent, wounded, hospitalized, dead and survived
 * 		- notable bonuses (tech / magic / phases)
 *
 * has buttons to open more information
 * 		and a share button to post the report to world, continent or province chat
 * 		(only visible to the attacker or defender)
 *
 *****/

public class battleReport extends AppCompatActivity {

	//debug tag for log
	private static final String TAG = "BattleReport Screen";

	/**
	 * Set in onCreate from FirebaseAuth; the share handlers store its uid as the message's
	 * user_id, so sharing assumes a signed-in user. Being static, every instance of this screen
	 * shares it.
	 */
	public static FirebaseUser user;

	/**
	 * Declared for gesture handling; no detector is created or attached anywhere in this class.
	 */
	private GestureDetectorCompat mGestureDetector;

	/**
	 * Replaced in onCreate by the "battleReportMap" extra. Keys are human-readable labels such as
	 * "Attacker Leader Name"; the share handlers read the leader name and "timestamp" from it
	 * again at click time rather than using the parsed fields.
	 */
	public HashMap<String, Object> battleLogMap = new HashMap<>();

	/**
	 * Deserialized from the "this_player" extra; it supplies the sender name, continent and
	 * province written into shared chat messages and also picks which continent or province chat
	 * the message goes to.
	 */
	PlayerAccount this_player;

	/**
	 * One slot shared by all three popups, so opening a new popup replaces the reference to any
	 * earlier one. Close handlers set it to null after dismissing, which is why onPause and onStop
	 * check for null first.
	 */
	private PopupWindow popupWindow;

	//FIRESTORE INSTANCE
	public FirebaseFirestore db;

	/**
	 * Both references are read as plain strings from the map in onCreate and are required keys.
	 */
	public String attackerReference;
	public String defenderReference;
	/**
	 * Leader names feed the detail strings and are compared case-insensitively with the viewer's
	 * name to decide who may share and which message prefix is used.
	 */
	public String attackerLeaderName;
	public String defenderLeaderName;
	public String attackerKingdomName;
	public String defenderKingdomName;
	public String attackerContinent;
	public String defenderContinent;
	/**
	 * Parsed with Integer.parseInt from the map value's string form; shown right after the
	 * continent name in each details block.
	 */
	public int attackerProvince;
	public int defenderProvince;
	public String attackerRace;
	public String defenderRace;

	/**
	 * Parsed as long and shown unchanged in populateGeneralInfo.
	 */
	public long attackerKS;
	public long defenderKS;

	/**
	 * Six unit-name slots per side, each paired with the matching count field below; a missing
	 * entry for any slot makes onCreate throw.
	 */
	public String attackerDeadU1;
	public String attackerDeadU2;
	public String attackerDeadU3;
	public String attackerDeadU4;
	public String attackerDeadU5;
	public String attackerDeadU6;

	public String defenderDeadU1;
	public String defenderDeadU2;
	public String defenderDeadU3;
	public String defenderDeadU4;
	public String defenderDeadU5;
	public String defenderDeadU6;

	/**
	 * Counts paired by index with the unit-name slots above, e.g. attackerDeadU3Count belongs to
	 * attackerDeadU3.
	 */
	public int attackerDeadU1Count;
	public int attackerDeadU2Count;
	public int attackerDeadU3Count;
	public int attackerDeadU4Count;
	public int attackerDeadU5Count;
	public int attackerDeadU6Count;

	public int defenderDeadU1Count;
	public int defenderDeadU2Count;
	public int defenderDeadU3Count;
	public int defenderDeadU4Count;
	public int defenderDeadU5Count;
	public int defenderDeadU6Count;


	/**
	 * Damage values per category as recorded in the map; the Bombardment pair comes from the
	 * optional block in onCreate and falls back to 0.
	 */
	public long attackerLRDamage;
	public long attackerMRDamage;
	public long attackerSRDamage;
	public long attackerMDamage;
	public long attackerBombardment;
	public long defenderLRDamage;
	public long defenderMRDamage;
	public long defenderSRDamage;
	public long defenderMDamage;
	public long defenderBombardment;

	/**
	 * Wounded, Injured and Dead feed the survivor figure in populateMilitaries, which is wounded
	 * minus injured minus dead.
	 */
	public int attackerUnitNumbers;
	public int attackerWounded;
	public int attackerInjured;
	public int attackerDead;
	public int attackerWoundedLR;
	public int attackerWoundedMR;
	public int attackerWoundedSR;
	public int attackerWoundedM;
	/**
	 * This and the anti-cavalry fields below are filled by the optional all-or-nothing block in
	 * onCreate.
	 */
	public int attackerWoundedinB;
	public long attackerAntiCavPower;
	public int attackerCavalryWounded;

	public int defenderUnitNumbers;
	public int defenderWounded;
	public int defenderInjured;
	public int defenderDead;
	public int defenderWoundedLR;
	public int defenderWoundedMR;
	public int defenderWoundedSR;
	public int defenderWoundedM;
	public int defenderWoundedinB;
	public long defenderAntiCavPower;
	public int defenderCavalryWounded;

	/**
	 * Declared long but parsed with Integer.parseInt, so each accepts only int-range text; a
	 * missing key or any other text leaves the field at 0 through its own try block.
	 */
	public long defenderLRCastle;
	public long defenderMRCastle;
	public long defenderSRCastle;
	public long defenderMCastle;
	public long defenderLRUnits;
	public long defenderMRUnits;
	public long defenderSRUnits;
	public long defenderMUnits;

	/**
	 * Raw value of the "timestamp" key; the share handlers append the same map value to the chat
	 * message.
	 */
	public long timestamp;

	/**
	 * Shown as-is, with no sign added, in the KS change row.
	 */
	public int attackerKSLoss;
	public int defenderKSLoss;

	/**
	 * One number per quantity: populateGeneralInfo shows it with "+" on the attacker side and "-"
	 * on the defender side.
	 */
	public int buildingsChange;
	public int castleChange;
	public int landChange;
	/**
	 * Displayed only when above zero; zero or less is shown as "0".
	 */
	public int attackerPopulationGained;
	public int defenderPopulationLoss;

	//greater than 1: attacker victory, 1: partial attacker victory, otherwise defender victory
	public int victoryCondition;

	//defender spell values (wall of fire in %, dense fog in minutes) and attacker transport
	public int wall_of_fire;
	/**
	 * Defender spell value shown in the tech and magic popup with a " mins" suffix.
	 */
	public int dense_fog;
	/**
	 * Shown unformatted in the tech and magic popup.
	 */
	public int attackerTransport;

	/*
	*	ATTACKER PHASES
	*/
	public int attackerImprovedMelee;
	/**
	 * Attacker phase values, shown as plain numbers in the tech and magic popup.
	 */
	public int attackerTacticalPrecision;
	public int attackerLightDefense;
	public int attackerHeavyDefense;

	/*
	*	DEFENDER PHASES
	*/
	public int defenderImprovedMelee;
	/**
	 * Defender phase values, shown as plain numbers in the tech and magic popup.
	 */
	public int defenderTacticalPrecision;
	public int defenderLightDefense;
	public int defenderHeavyDefense;

	/**
	 * Shown unformatted in the medical center row of the military section.
	 */
	public int attackerMCEffect;
	public int defenderMCEffect;

	/**
	 * Required keys parsed in onCreate; a missing one stops onCreate like the other required
	 * fields.
	 */
	public int attackerMCLR;
	public int attackerMCMR;
	public int attackerMCSR;
	public int attackerMCM;
	public int defenderMCLR;
	public int defenderMCMR;
	public int defenderMCSR;
	public int defenderMCM;

	/**
	 * Optional values defaulting to 0, each shown with a "%" suffix.
	 */
	public int attackerEfficiency;
	public int defenderEfficiency;

	@Override
	protected void onCreate (Bundle savedInstanceState) {

		// setContentView must run before any findViewById call, including those inside the
		// populate methods invoked later in this method.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.battle_report);

		//connect to Firestore
		db = FirebaseFirestore.getInstance();

		// May be null when nobody is signed in; the share handlers call getUid on it without a
		// check.
		user = FirebaseAuth.getInstance().getCurrentUser();

		//obtain transferred data
		battleLogMap = (HashMap<String, Object>) getIntent().getSerializableExtra("battleReportMap");
		// Cast assumes the extra was put as a serializable PlayerAccount; a different type throws
		// ClassCastException here.
		this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");

		// Required keys: get(...).toString() throws NullPointerException when a key is absent, and
		// nothing in this stretch catches it, so a report missing any of these entries ends
		// onCreate with an exception.
		attackerReference = battleLogMap.get("Attacker Reference").toString();
		defenderReference = battleLogMap.get("Defender Reference").toString();

		attackerLeaderName = battleLogMap.get("Attacker Leader Name").toString();
		defenderLeaderName = battleLogMap.get("Defender Leader Name").toString();

		attackerKingdomName = battleLogMap.get("Attacker Kingdom Name").toString();
		defenderKingdomName = battleLogMap.get("Defender Kingdom Name").toString();

		attackerContinent = battleLogMap.get("Attacker Continent").toString();
		defenderContinent = battleLogMap.get("Defender Continent").toString();

		// Works whether the map holds a number or text: a stored Long 3 becomes "3" and then 3,
		// while text such as "3.0" throws NumberFormatException.
		attackerProvince = Integer.parseInt(battleLogMap.get("Attacker Province").toString());
		defenderProvince = Integer.parseInt(battleLogMap.get("Defender Province").toString());

		// Parsed as long so strengths above the int range still fit.
		attackerKS = Long.parseLong(battleLogMap.get("Attacker Kingdom Strength").toString());
		defenderKS = Long.parseLong(battleLogMap.get("Defender Kingdom Strength").toString());

		attackerRace = battleLogMap.get("Attacker Race").toString();
		defenderRace = battleLogMap.get("Defender Race").toString();

		// Same key the share handlers append to the chat message, so it must be present for
		// sharing as well as for display.
		timestamp = Long.parseLong(battleLogMap.get("timestamp").toString());
		attackerKSLoss = Integer.parseInt(battleLogMap.get("Attacker KS Loss").toString());
		defenderKSLoss = Integer.parseInt(battleLogMap.get("Defender KS Loss").toString());
		// Drives the headline chosen in populateVictoryDefeat.
		victoryCondition = Integer.parseInt(battleLogMap.get("Victory Condition").toString());
		castleChange = Integer.parseInt(battleLogMap.get("Castle Change").toString());
		landChange = Integer.parseInt(battleLogMap.get("Land Change").toString());
		buildingsChange = Integer.parseInt(battleLogMap.get("Buildings Change").toString());
		attackerPopulationGained = Integer.parseInt(battleLogMap.get("Attacker Population Gained").toString());
		// The key says "Lost" while the field says "Loss"; the key text must match the map
		// exactly.
		defenderPopulationLoss = Integer.parseInt(battleLogMap.get("Defender Population Lost").toString());

		attackerLRDamage = Long.parseLong(battleLogMap.get("Attacker LR Damage").toString());
		defenderLRDamage = Long.parseLong(battleLogMap.get("Defender LR Damage").toString());
		attackerMRDamage = Long.parseLong(battleLogMap.get("Attacker MR Damage").toString());
		defenderMRDamage = Long.parseLong(battleLogMap.get("Defender MR Damage").toString());
		attackerSRDamage = Long.parseLong(battleLogMap.get("Attacker SR Damage").toString());
		defenderSRDamage = Long.parseLong(battleLogMap.get("Defender SR Damage").toString());
		attackerMDamage = Long.parseLong(battleLogMap.get("Attacker M Damage").toString());
		defenderMDamage = Long.parseLong(battleLogMap.get("Defender M Damage").toString());

		attackerUnitNumbers = Integer.parseInt(battleLogMap.get("Attacker Unit Numbers").toString());
		defenderUnitNumbers = Integer.parseInt(battleLogMap.get("Defender Unit Numbers").toString());

		attackerWounded = Integer.parseInt(battleLogMap.get("Attacker Wounded").toString());
		defenderWounded = Integer.parseInt(battleLogMap.get("Defender Wounded").toString());
		attackerInjured = Integer.parseInt(battleLogMap.get("Attacker Injured").toString());
		defenderInjured = Integer.parseInt(battleLogMap.get("Defender Injured").toString());

		attackerDead = Integer.parseInt(battleLogMap.get("Attacker Dead").toString());
		defenderDead = Integer.parseInt(battleLogMap.get("Defender Dead").toString());

		// Unit names are taken through toString, so any stored type is accepted, but a null value
		// throws.
		attackerDeadU1 = battleLogMap.get("Dead Attacker Unit 1").toString();
		attackerDeadU1Count = Integer.parseInt(battleLogMap.get("Dead Attacker Unit Count 1").toString());
		defenderDeadU1 = battleLogMap.get("Dead Defender Unit 1").toString();
		defenderDeadU1Count = Integer.parseInt(battleLogMap.get("Dead Defender Unit Count 1").toString());
		attackerDeadU2 = battleLogMap.get("Dead Attacker Unit 2").toString();
		attackerDeadU2Count = Integer.parseInt(battleLogMap.get("Dead Attacker Unit Count 2").toString());
		defenderDeadU2 = battleLogMap.get("Dead Defender Unit 2").toString();
		defenderDeadU2Count = Integer.parseInt(battleLogMap.get("Dead Defender Unit Count 2").toString());
		attackerDeadU3 = battleLogMap.get("Dead Attacker Unit 3").toString();
		attackerDeadU3Count = Integer.parseInt(battleLogMap.get("Dead Attacker Unit Count 3").toString());
		defenderDeadU3 = battleLogMap.get("Dead Defender Unit 3").toString();
		defenderDeadU3Count = Integer.parseInt(battleLogMap.get("Dead Defender Unit Count 3").toString());
		attackerDeadU4 = battleLogMap.get("Dead Attacker Unit 4").toString();
		attackerDeadU4Count = Integer.parseInt(battleLogMap.get("Dead Attacker Unit Count 4").toString());
		defenderDeadU4 = battleLogMap.get("Dead Defender Unit 4").toString();
		defenderDeadU4Count = Integer.parseInt(battleLogMap.get("Dead Defender Unit Count 4").toString());
		attackerDeadU5 = battleLogMap.get("Dead Attacker Unit 5").toString();
		attackerDeadU5Count = Integer.parseInt(battleLogMap.get("Dead Attacker Unit Count 5").toString());
		defenderDeadU5 = battleLogMap.get("Dead Defender Unit 5").toString();
		defenderDeadU5Count = Integer.parseInt(battleLogMap.get("Dead Defender Unit Count 5").toString());
		attackerDeadU6 = battleLogMap.get("Dead Attacker Unit 6").toString();
		attackerDeadU6Count = Integer.parseInt(battleLogMap.get("Dead Attacker Unit Count 6").toString());
		defenderDeadU6 = battleLogMap.get("Dead Defender Unit 6").toString();
		defenderDeadU6Count = Integer.parseInt(battleLogMap.get("Dead Defender Unit Count 6").toString());

		// Per-category wounded counts are required keys even though the main screen does not show
		// them.
		attackerWoundedLR = Integer.parseInt(battleLogMap.get("Attacker Wounded LR").toString());
		defenderWoundedLR = Integer.parseInt(battleLogMap.get("Defender Wounded LR").toString());
		attackerWoundedMR = Integer.parseInt(battleLogMap.get("Attacker Wounded MR").toString());
		defenderWoundedMR = Integer.parseInt(battleLogMap.get("Defender Wounded MR").toString());
		attackerWoundedSR = Integer.parseInt(battleLogMap.get("Attacker Wounded SR").toString());
		defenderWoundedSR = Integer.parseInt(battleLogMap.get("Defender Wounded SR").toString());
		attackerWoundedM = Integer.parseInt(battleLogMap.get("Attacker Wounded M").toString());
		defenderWoundedM = Integer.parseInt(battleLogMap.get("Defender Wounded M").toString());

		// All eight values share one try block, so it is all or nothing: if, say, "Defender AC
		// Wounded" is missing, the bombardment and wounded values already parsed above it are
		// reset to 0 as well.
		try{
			attackerBombardment = Long.parseLong(battleLogMap.get("Attacker B Damage").toString());
			defenderBombardment = Long.parseLong(battleLogMap.get("Defender B Damage").toString());

			attackerWoundedinB = Integer.parseInt(battleLogMap.get("Attacker B Wounded").toString());
			defenderWoundedinB = Integer.parseInt(battleLogMap.get("Defender B Wounded").toString());

			attackerAntiCavPower = Long.parseLong(battleLogMap.get("Attacker AC Damage").toString());
			defenderAntiCavPower = Long.parseLong(battleLogMap.get("Defender AC Damage").toString());

			attackerCavalryWounded = Integer.parseInt(battleLogMap.get("Attacker AC Wounded").toString());
			defenderCavalryWounded = Integer.parseInt(battleLogMap.get("Defender AC Wounded").toString());
		}
		catch (Exception e){
			attackerBombardment = 0;
			defenderBombardment = 0;

			attackerWoundedinB = 0;
			defenderWoundedinB = 0;

			attackerAntiCavPower = 0;
			defenderAntiCavPower = 0;

			attackerCavalryWounded = 0;
			defenderCavalryWounded = 0;
		}

		// Required again after the optional block; a report lacking spell or transport keys still
		// stops onCreate.
		wall_of_fire = Integer.parseInt(battleLogMap.get("Defender Wall of Fire").toString());
		dense_fog = Integer.parseInt(battleLogMap.get("Defender Dense Fog").toString());
		attackerTransport = Integer.parseInt(battleLogMap.get("Attacker Transport").toString());

		attackerImprovedMelee = Integer.parseInt(battleLogMap.get("Attacker Improved Melee").toString());
		defenderImprovedMelee = Integer.parseInt(battleLogMap.get("Defender Improved Melee").toString());
		attackerTacticalPrecision = Integer.parseInt(battleLogMap.get("Attacker Tactical Precision").toString());
		defenderTacticalPrecision = Integer.parseInt(battleLogMap.get("Defender Tactical Precision").toString());
		attackerLightDefense = Integer.parseInt(battleLogMap.get("Attacker Light Defense").toString());
		defenderLightDefense = Integer.parseInt(battleLogMap.get("Defender Light Defense").toString());
		attackerHeavyDefense = Integer.parseInt(battleLogMap.get("Attacker Heavy Defense").toString());
		defenderHeavyDefense = Integer.parseInt(battleLogMap.get("Defender Heavy Defense").toString());

		attackerMCEffect = Integer.parseInt(battleLogMap.get("Attacker Medical Center Effect").toString());
		defenderMCEffect = Integer.parseInt(battleLogMap.get("Defender Medical Center Effect").toString());

		attackerMCLR = Integer.parseInt(battleLogMap.get("Attacker MC LR").toString());
		attackerMCMR = Integer.parseInt(battleLogMap.get("Attacker MC MR").toString());
		attackerMCSR = Integer.parseInt(battleLogMap.get("Attacker MC SR").toString());
		attackerMCM = Integer.parseInt(battleLogMap.get("Attacker MC M").toString());
		defenderMCLR = Integer.parseInt(battleLogMap.get("Defender MC LR").toString());
		defenderMCMR = Integer.parseInt(battleLogMap.get("Defender MC MR").toString());
		defenderMCSR = Integer.parseInt(battleLogMap.get("Defender MC SR").toString());
		defenderMCM = Integer.parseInt(battleLogMap.get("Defender MC M").toString());

		// Each efficiency has its own try block, so a missing attacker value (shown as 0%) does
		// not zero the defender's.
		try{
			attackerEfficiency = Integer.parseInt(battleLogMap.get("Attacker Efficiency").toString());
		}catch(Exception e){
			attackerEfficiency = 0;
		}

		try{
			defenderEfficiency = Integer.parseInt(battleLogMap.get("Defender Efficiency").toString());
		}catch(Exception e){
			defenderEfficiency = 0;
		}

		// Each castle and unit value is caught separately, so one absent key zeroes only its own
		// field.
		try{
			defenderLRCastle = Integer.parseInt(battleLogMap.get("Defender LR Castle").toString());
		}catch (Exception e){
			defenderLRCastle = 0;
		}

		try{
			defenderMRCastle = Integer.parseInt(battleLogMap.get("Defender MR Castle").toString());
		}catch (Exception e){
			defenderMRCastle = 0;
		}

		try{
			defenderSRCastle = Integer.parseInt(battleLogMap.get("Defender SR Castle").toString());
		}catch (Exception e){
			defenderSRCastle = 0;
		}

		try{
			defenderMCastle = Integer.parseInt(battleLogMap.get("Defender M Castle").toString());
		}catch (Exception e){
			defenderMCastle = 0;
		}

		try{
			defenderLRUnits = Integer.parseInt(battleLogMap.get("Defender LR Units").toString());
		}catch(Exception e){
			defenderLRUnits = 0;
		}

		try{
			defenderMRUnits = Integer.parseInt(battleLogMap.get("Defender MR Units").toString());
		}catch(Exception e){
			defenderMRUnits = 0;
		}

		try{
			defenderSRUnits = Integer.parseInt(battleLogMap.get("Defender SR Units").toString());
		}catch(Exception e){
			defenderSRUnits = 0;
		}

		try{
			defenderMUnits = Integer.parseInt(battleLogMap.get("Defender M Units").toString());
		}catch(Exception e){
			defenderMUnits = 0;
		}

		// Order matters only in that all fields are parsed first; the three methods write to
		// disjoint views and do not depend on each other.
		populateVictoryDefeat();
		populateGeneralInfo();
		populateMilitaries();

		ImageView return_button = (ImageView)findViewById(R.id.return_button);
		// Just finishes, returning to whatever screen launched this one rather than going through
		// openGameScreen.
		return_button.setOnClickListener(v -> {
			finish();
		});

		// Builds a fresh popup on each click, so the displayed values always reflect the fields
		// parsed in onCreate.
		Button tech_magic_battle_report_button = (Button)findViewById(R.id.tech_magic_battle_report_button);
		tech_magic_battle_report_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/*
				* Use layout.inflater to open popup in tech_magic_battle_report.xml
				 */

				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

				// Inflated with a null root, so the layout's root layout_* attributes are ignored
				// and the sizes passed to PopupWindow below decide the size.
				View v_inflated = layoutInflater.inflate(R.layout.tech_magic_battle_report,null);

				// Full-screen and focusable, so the popup takes touch input and the back key
				// closes it.
				popupWindow = new PopupWindow(
						v_inflated,
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT,
						true
				);

				TextView attacker_detailsTM = (TextView)v_inflated.findViewById(R.id.attacker_detailsTM);
				TextView defender_detailsTM = (TextView)v_inflated.findViewById(R.id.defender_detailsTM);

				// Five lines: leader name, "of", kingdom name, title-cased race, then title-cased
				// continent and province joined by a space. The same format is built in the phase
				// popup and populateGeneralInfo, so changes need to be made in all three.
				String attacker_details = attackerLeaderName + "\nof\n" + attackerKingdomName + "\n"
						+ StringController.titleStyleCapitals(attackerRace) + "\n"
						+ StringController.titleStyleCapitals(attackerContinent) + " "
						+ attackerProvince;

				String defender_details = defenderLeaderName + "\nof\n" + defenderKingdomName + "\n"
						+ StringController.titleStyleCapitals(defenderRace) + "\n"
						+ StringController.titleStyleCapitals(defenderContinent) + " "
						+ defenderProvince;

				attacker_detailsTM.setText(attacker_details);
				defender_detailsTM.setText(defender_details);

				TextView defender_WOF_battle_report = (TextView)v_inflated.findViewById(R.id.defender_WOF_battle_report);
				TextView defender_DF_info = (TextView)v_inflated.findViewById(R.id.defender_DF_info);

				// Wall of fire is rendered as a percentage, e.g. 25 becomes "25%", and dense fog
				// as minutes, e.g. 10 becomes "10 mins".
				defender_WOF_battle_report.setText(wall_of_fire + "%");
				defender_DF_info.setText(dense_fog + " mins");

				TextView attacker_transport_info = (TextView)v_inflated.findViewById(R.id.attacker_transport_info);
				attacker_transport_info.setText(String.valueOf(attackerTransport));

				TextView attacker_improved_melee_info = (TextView)v_inflated.findViewById(R.id.attacker_improved_melee_info);
				TextView attacker_tactical_precision_info = (TextView)v_inflated.findViewById(R.id.attacker_tactical_precision_info);
				TextView attacker_light_defense_info = (TextView)v_inflated.findViewById(R.id.attacker_light_defense_info);
				TextView attacker_heavy_defense_info = (TextView)v_inflated.findViewById(R.id.attacker_heavy_defense_info);

				attacker_improved_melee_info.setText(String.valueOf(attackerImprovedMelee));
				attacker_tactical_precision_info.setText(String.valueOf(attackerTacticalPrecision));
				attacker_light_defense_info.setText(String.valueOf(attackerLightDefense));
				attacker_heavy_defense_info.setText(String.valueOf(attackerHeavyDefense));

				TextView defender_improved_melee_info = (TextView)v_inflated.findViewById(R.id.defender_improved_melee_info);
				TextView defender_tactical_precision_info = (TextView)v_inflated.findViewById(R.id.defender_tactical_precision_info);
				TextView defender_light_defense_info = (TextView)v_inflated.findViewById(R.id.defender_light_defense_info);
				TextView defender_heavy_defense_info = (TextView)v_inflated.findViewById(R.id.defender_heavy_defense_info);

				defender_improved_melee_info.setText(String.valueOf(defenderImprovedMelee));
				defender_tactical_precision_info.setText(String.valueOf(defenderTacticalPrecision));
				defender_light_defense_info.setText(String.valueOf(defenderLightDefense));
				defender_heavy_defense_info.setText(String.valueOf(defenderHeavyDefense));

				// Anchored to the clicked button only to reach its window token; gravity centers
				// the popup on screen.
				popupWindow.showAtLocation(v, Gravity.CENTER,0,0);

				// Looked up in the inflated popup view, so it is the popup's own close icon, not
				// the activity's return_button.
				ImageView close_button_floating = (ImageView)v_inflated.findViewById(R.id.return_button);
				close_button_floating.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Nulling after dismiss tells onPause and onStop there is nothing left to
						// close.
						popupWindow.dismiss();
						popupWindow = null;
					}
				});
			}
		});

		// This popup fills only the leader detail blocks; everything else it shows comes from its
		// layout.
		Button phase_info_battle_report_button = (Button)findViewById(R.id.phase_info_battle_report_button);
		phase_info_battle_report_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/*
				* Use layout.inflater to open popup in war_bonuses_battle_report.xml
				 */

				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

				// Inflated with a null root like the tech and magic popup, with size set by the
				// PopupWindow arguments.
				View v_inflated = layoutInflater.inflate(R.layout.war_bonuses_battle_report,null);

				popupWindow = new PopupWindow(
						v_inflated,
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT,
						true
				);

				TextView attacker_detailsPI = (TextView)v_inflated.findViewById(R.id.attacker_detailsPI);
				TextView defender_detailsPI = (TextView)v_inflated.findViewById(R.id.defender_detailsPI);

				String attacker_details = attackerLeaderName + "\nof\n" + attackerKingdomName + "\n"
						+ StringController.titleStyleCapitals(attackerRace) + "\n"
						+ StringController.titleStyleCapitals(attackerContinent) + " "
						+ attackerProvince;

				String defender_details = defenderLeaderName + "\nof\n" + defenderKingdomName + "\n"
						+ StringController.titleStyleCapitals(defenderRace) + "\n"
						+ StringController.titleStyleCapitals(defenderContinent) + " "
						+ defenderProvince;

				attacker_detailsPI.setText(attacker_details);
				defender_detailsPI.setText(defender_details);

				// Centered on screen using the clicked button's window.
				popupWindow.showAtLocation(v, Gravity.CENTER,0,0);

				ImageView close_button_floating = (ImageView)v_inflated.findViewById(R.id.return_button);
				close_button_floating.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						popupWindow.dismiss();
						popupWindow = null;
					}
				});
			}
		});

		// Stays in the layout for the attacker or defender; anyone else gets it removed below.
		ImageView share_button = (ImageView)findViewById(R.id.share_button);

		//only the attacker or defender may share the report
		if(!PlayerAccount.player_leader_name.equalsIgnoreCase(attackerLeaderName) && !PlayerAccount.player_leader_name.equalsIgnoreCase(defenderLeaderName)){
			share_button.setVisibility(View.GONE);
		}

		share_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/*
				* Use layout.inflater to open popup in share_popup.xml
				 */

				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

				View v_inflated = layoutInflater.inflate(R.layout.share_popup,null);

				// Sized to its content instead of full screen, and focusable so back dismisses it.
				popupWindow = new PopupWindow(
						v_inflated,
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT,
						true
				);

				// Shown before wiring the buttons; the listeners are attached to views already on
				// screen, which works because no tap can arrive before this handler returns.
				popupWindow.showAtLocation(v, Gravity.CENTER,0,0);

				// Each tap on share inflates new buttons, so a button disabled in one popup is
				// enabled again in the next.
				ImageView share_world_button =(ImageView)v_inflated.findViewById(R.id.share_world_button);
				ImageView share_continent_button =(ImageView)v_inflated.findViewById(R.id.share_continent_button);
				ImageView share_province_button =(ImageView)v_inflated.findViewById(R.id.share_province_button);

				share_world_button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//send share message to chat atrium (WORLD)

						share_world_button.setClickable(false);

						// Checks at click time whether the viewer is the attacker; both branches
						// build the same message except for the fixed prefix put in front of the
						// timestamp.
						if(battleLogMap.get("Attacker Leader Name").toString().equalsIgnoreCase(this_player.player_leader_name)){
							// Message text is the fixed prefix immediately followed by the
							// report's timestamp value, with no separator between them.
							String share = "ORFEFPEONRSTE" + battleLogMap.get("timestamp").toString();

							// document() with no argument makes a new auto-ID reference locally,
							// so its ID is known before the write and can be stored inside the
							// message.
							DocumentReference report_reference = db
									.collection("Chat")
									.document("world")
									.collection("messages")
									.document();

							// Filled with the sharing player's name, continent and province, not
							// the battle participants' locations.
							ChatMessageController messageController = new ChatMessageController();

							messageController.setMessage(share);
							messageController.setUser(this_player.player_leader_name);
							messageController.setContinent(this_player.player_continent);
							messageController.setProvince(this_player.player_province);

							messageController.setMessage_id(report_reference.getId());
							// Throws if user is null, as no check precedes it.
							messageController.setUser_id(user.getUid());

							// Toast appears only on success; on failure nothing is shown and the
							// button stays disabled for this popup.
							report_reference.set(messageController)
									.addOnCompleteListener(task -> {
										if(task.isSuccessful()){
											Toast.makeText(battleReport.this,
													"Shared battle report to World Chat!",
													Toast.LENGTH_SHORT).show();
										}
									});

						}else{
							// Defender branch: same write as above with the other prefix.
							String share = "DREEFPEONRSTE" + battleLogMap.get("timestamp").toString();

							DocumentReference report_reference = db
									.collection("Chat")
									.document("world")
									.collection("messages")
									.document();

							ChatMessageController messageController = new ChatMessageController();

							messageController.setMessage(share);
							messageController.setUser(this_player.player_leader_name);
							messageController.setContinent(this_player.player_continent);
							messageController.setProvince(this_player.player_province);

							messageController.setMessage_id(report_reference.getId());
							messageController.setUser_id(user.getUid());

							report_reference.set(messageController)
									.addOnCompleteListener(task -> {
										if(task.isSuccessful()){
											Toast.makeText(battleReport.this,
													"Shared battle report to World Chat!",
													Toast.LENGTH_SHORT).show();
										}
									});
						}
					}
				});

				// Continent chat is chosen by the sharing player's continent, whoever the opponent
				// was.
				share_continent_button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//send share message to chat atrium (CONTINENT)

						share_continent_button.setClickable(false);

						if(battleLogMap.get("Attacker Leader Name").toString().equalsIgnoreCase(this_player.player_leader_name)){
							String share = "ORFEFPEONRSTE" + battleLogMap.get("timestamp").toString();

							// Document ID is the lowercased text of the player's continent, so
							// "North" and "north" reach the same chat.
							DocumentReference report_reference = db
									.collection("Chat")
									.document(this_player.player_continent.toString().toLowerCase())
									.collection("messages")
									.document();

							ChatMessageController messageController = new ChatMessageController();

							messageController.setMessage(share);
							messageController.setUser(this_player.player_leader_name);
							messageController.setContinent(this_player.player_continent);
							messageController.setProvince(this_player.player_province);

							messageController.setMessage_id(report_reference.getId());
							messageController.setUser_id(user.getUid());

							// Same success-only toast as world sharing, naming Continent Chat.
							report_reference.set(messageController)
									.addOnCompleteListener(task -> {
										if(task.isSuccessful()){
											Toast.makeText(battleReport.this,
													"Shared battle report to Continent Chat!",
													Toast.LENGTH_SHORT).show();
										}
									});

						}else{
							// Defender branch for continent chat, differing only in prefix.
							String share = "DREEFPEONRSTE" + battleLogMap.get("timestamp").toString();

							DocumentReference report_reference = db
									.collection("Chat")
									.document(this_player.player_continent.toString().toLowerCase())
									.collection("messages")
									.document();

							ChatMessageController messageController = new ChatMessageController();

							messageController.setMessage(share);
							messageController.setUser(this_player.player_leader_name);
							messageController.setContinent(this_player.player_continent);
							messageController.setProvince(this_player.player_province);

							messageController.setMessage_id(report_reference.getId());
							messageController.setUser_id(user.getUid());

							report_reference.set(messageController)
									.addOnCompleteListener(task -> {
										if(task.isSuccessful()){
											Toast.makeText(battleReport.this,
													"Shared battle report to Continent Chat!",
													Toast.LENGTH_SHORT).show();
										}
									});
						}
					}
				});

				// Province chat is chosen by the sharing player's own continent and province.
				share_province_button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//send share message to chat atrium (PROVINCE)

						share_province_button.setClickable(false);

						if(battleLogMap.get("Attacker Leader Name").toString().equalsIgnoreCase(this_player.player_leader_name)){
							String share = "ORFEFPEONRSTE" + battleLogMap.get("timestamp").toString();

							// Document ID joins the lowercased continent with the province number
							// and no separator, e.g. continent "North" and province 3 give
							// "north3".
							DocumentReference report_reference = db
									.collection("Chat")
									.document(this_player.player_continent.toString().toLowerCase() + this_player.player_province)
									.collection("messages")
									.document();

							ChatMessageController messageController = new ChatMessageController();

							messageController.setMessage(share);
							messageController.setUser(this_player.player_leader_name);
							messageController.setContinent(this_player.player_continent);
							messageController.setProvince(this_player.player_province);

							messageController.setMessage_id(report_reference.getId());
							messageController.setUser_id(user.getUid());

							// Success-only toast naming Province Chat; a failed write leaves the
							// button disabled.
							report_reference.set(messageController)
									.addOnCompleteListener(task -> {
										if(task.isSuccessful()){
											Toast.makeText(battleReport.this,
													"Shared battle report to Province Chat!",
													Toast.LENGTH_SHORT).show();
										}
									});

						}else{
							// Defender branch for province chat, differing only in prefix.
							String share = "DREEFPEONRSTE" + battleLogMap.get("timestamp").toString();

							DocumentReference report_reference = db
									.collection("Chat")
									.document(this_player.player_continent.toString().toLowerCase() + this_player.player_province)
									.collection("messages")
									.document();

							ChatMessageController messageController = new ChatMessageController();

							messageController.setMessage(share);
							messageController.setUser(this_player.player_leader_name);
							messageController.setContinent(this_player.player_continent);
							messageController.setProvince(this_player.player_province);

							messageController.setMessage_id(report_reference.getId());
							messageController.setUser_id(user.getUid());

							report_reference.set(messageController)
									.addOnCompleteListener(task -> {
										if(task.isSuccessful()){
											Toast.makeText(battleReport.this,
													"Shared battle report to Province Chat!",
													Toast.LENGTH_SHORT).show();
										}
									});
						}
					}
				});

				// Tapping the popup's background closes it; taps on the three share buttons are
				// consumed by their own listeners and do not reach this one.
				v_inflated.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						popupWindow.dismiss();
						popupWindow = null;
					}
				});
			}
		});
	}

	@Override
	protected void onRestart() {
		// Coming back after the activity was stopped always redirects to GameScreen and finishes
		// this screen instead of showing the report again.
		super.onRestart();
		openGameScreen();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closes any open popup when the activity leaves the foreground so it does not outlive the
		// activity's window; the field is left set, so onStop may call dismiss again.
		if(popupWindow !=null){
			popupWindow.dismiss();
		}
	}

	@Override
	protected void onStop(){
		super.onStop();
		// Repeats the onPause dismissal for the case where only onStop reaches an open popup.
		if(popupWindow !=null){
			popupWindow.dismiss();
		}
	}


	/**
	 * Fills the military section; every value comes from fields parsed in onCreate, except the
	 * survivor count, which is derived here.
	 */
	private void populateMilitaries() {

		TextView attacker_troop_count = (TextView)findViewById(R.id.attacker_troop_count_battle_report);
		TextView defender_troop_count = (TextView)findViewById(R.id.defender_troop_count_battle_report);
		TextView attacker_units_wounded = (TextView)findViewById(R.id.attacker_units_wounded_battle_report);
		TextView defender_units_wounded = (TextView)findViewById(R.id.defender_units_wounded_battle_report);
		TextView attacker_wounded_hospitalized = (TextView)findViewById(R.id.attacker_wounded_hospitalized_battle_report);
		TextView defender_wounded_hospitalized = (TextView)findViewById(R.id.defender_wounded_hospitalized_battle_report);
		TextView attacker_wounded_dead = (TextView)findViewById(R.id.attacker_wounded_dead_battle_report);
		TextView defender_wounded_dead = (TextView)findViewById(R.id.defender_wounded_dead_battle_report);
		TextView attacker_wounded_survived = (TextView)findViewById(R.id.attacker_wounded_survival_battle_report);
		TextView defender_wounded_survived = (TextView)findViewById(R.id.defender_wounded_survival_battle_report);
		TextView attacker_medical_center_effect = (TextView)findViewById(R.id.attacker_medical_center_effect_battle_report);
		TextView defender_medical_center_effect = (TextView)findViewById(R.id.defender_medical_center_effect_battle_report);

		attacker_troop_count.setText(String.valueOf(attackerUnitNumbers));
		defender_troop_count.setText(String.valueOf(defenderUnitNumbers));

		attacker_units_wounded.setText(String.valueOf(attackerWounded));
		defender_units_wounded.setText(String.valueOf(defenderWounded));

		attacker_wounded_hospitalized.setText(String.valueOf(attackerInjured));
		defender_wounded_hospitalized.setText(String.valueOf(defenderInjured));

		attacker_wounded_dead.setText(String.valueOf(attackerDead));
		defender_wounded_dead.setText(String.valueOf(defenderDead));

		// Survivors are wounded minus hospitalized minus dead, e.g. 500 wounded, 120 hospitalized
		// and 80 dead leave 300. The result is shown as computed, with no clamping at zero.
		int attacker_survival = attackerWounded - attackerInjured - attackerDead;
		int defender_survival = defenderWounded - defenderInjured - defenderDead;

		attacker_wounded_survived.setText(String.valueOf(attacker_survival));
		defender_wounded_survived.setText(String.valueOf(defender_survival));

		attacker_medical_center_effect.setText(String.valueOf(attackerMCEffect));
		defender_medical_center_effect.setText(String.valueOf(defenderMCEffect));
	}

	/**
	 * Picks the headline from victoryCondition: 2 or more gives attacker victory, exactly 1
	 * partial victory, and 0 or anything negative defender victory.
	 */
	private void populateVictoryDefeat() {

		TextView victoryordefeat = (TextView)findViewById(R.id.victoryordefeatBR);
		if(victoryCondition > 1){
			//attacker wins
			victoryordefeat.setText("Attacker Victory!");
		}else if(victoryCondition == 1){
			//partial attacker wins
			victoryordefeat.setText("Attacker Partial Victory!");
		}else{
			//defender wins
			victoryordefeat.setText("Defender Victory!");
		}
	}

	/**
	 * Fills the leader blocks and the comparison rows for strength, strength change, castles,
	 * land, buildings, population and efficiency.
	 */
	private void populateGeneralInfo(){
		//details, KS, KS change, castle change, land change, building change, population change, efficiency
		TextView attacker_details = (TextView)findViewById(R.id.attacker_details);
		TextView defender_details = (TextView)findViewById(R.id.defender_details);

		// Same five-line format as the popups, e.g. race "elf" goes through titleStyleCapitals
		// before display.
		String attacker_details_string = attackerLeaderName + "\nof\n" + attackerKingdomName + "\n"
				+ StringController.titleStyleCapitals(attackerRace) + "\n"
				+ StringController.titleStyleCapitals(attackerContinent) + " "
				+ attackerProvince;

		String defender_details_string = defenderLeaderName + "\nof\n" + defenderKingdomName + "\n"
				+ StringController.titleStyleCapitals(defenderRace) + "\n"
				+ StringController.titleStyleCapitals(defenderContinent) + " "
				+ defenderProvince;

		attacker_details.setText(attacker_details_string);
		defender_details.setText(defender_details_string);

		TextView attacker_KS = (TextView)findViewById(R.id.attacker_KS_battle_report);
		TextView defender_KS = (TextView)findViewById(R.id.defender_KS_battle_report);
		attacker_KS.setText(String.valueOf(attackerKS));
		defender_KS.setText(String.valueOf(defenderKS));

		TextView attacker_KS_change = (TextView)findViewById(R.id.attacker_KS_change_battle_report);
		TextView defender_KS_change = (TextView)findViewById(R.id.defender_KS_change_battle_report);
		attacker_KS_change.setText(String.valueOf(attackerKSLoss));
		defender_KS_change.setText(String.valueOf(defenderKSLoss));

		TextView attacker_castle_change = (TextView)findViewById(R.id.attacker_castle_change_battle_report);
		TextView defender_castle_change = (TextView)findViewById(R.id.defender_castle_change_battle_report);
		TextView attacker_land_change = (TextView)findViewById(R.id.attacker_land_change_battle_report);
		TextView defender_land_change = (TextView)findViewById(R.id.defender_land_change_battle_report);
		TextView attacker_building_change = (TextView)findViewById(R.id.attacker_building_change_battle_report);
		TextView defender_building_change = (TextView)findViewById(R.id.defender_building_change_battle_report);

		// The same count is shown as a gain for the attacker and a loss for the defender, e.g.
		// castleChange 4 gives "+4" and "-4".
		attacker_castle_change.setText("+" + String.valueOf(castleChange));
		defender_castle_change.setText("-" + String.valueOf(castleChange));

		attacker_land_change.setText("+" + String.valueOf(landChange));
		defender_land_change.setText("-" + String.valueOf(landChange));

		attacker_building_change.setText("+" + String.valueOf(buildingsChange));
		defender_building_change.setText("-" + String.valueOf(buildingsChange));

		TextView attacker_population_change = (TextView)findViewById(R.id.attacker_population_change_battle_report);
		TextView defender_population_change = (TextView)findViewById(R.id.defender_population_change_battle_report);

		// Only positive values get a sign, e.g. 250 gained shows "+250" and 0 shows "0"; the
		// defender line works the same way with "-".
		String attacker_string = attackerPopulationGained > 0 ? "+" + attackerPopulationGained : "0";
		String defender_string = defenderPopulationLoss > 0 ? "-" + defenderPopulationLoss : "0";

		attacker_population_change.setText(attacker_string);
		defender_population_change.setText(defender_string);

		TextView attacker_efficiency = (TextView)findViewById(R.id.attacker_efficiency_battle_report);
		TextView defender_efficiency = (TextView)findViewById(R.id.defender_efficiency_battle_report);


		// Missing efficiencies were set to 0 in onCreate and so appear as "0%".
		String attacker_efficiency_string = attackerEfficiency + "%";
		String defender_efficiency_string = defenderEfficiency + "%";

		attacker_efficiency.setText(attacker_efficiency_string);
		defender_efficiency.setText(defender_efficiency_string);


	}

	/**
	 * Return to the game screen.
	 */
	public void openGameScreen() {
		// Opens a new GameScreen and finishes this one, so pressing back from the game screen does
		// not return to this report.
		Intent game_screen_intent = new Intent(this, GameScreen.class);
		startActivity(game_screen_intent);
		finish();
	}

}
