package com.evvitra.strife;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AttackAction extends AppCompatActivity {

  public static HashMap<String, Map<String, Object>> queuedWoundedDocuments = new HashMap<>();
  public static HashMap<String, Map<String,Object>> queuedAwayDocuments = new HashMap<>();

  public int tenPercentMilitary = 0;

  // This keeps track of Firestore replies waiting to exit out.
  public int waitingFirestoreReply = 0;

  // Gesture Detector
  private GestureDetectorCompat mGestureDetector;

  public FirebaseFirestore db;
  public static String targetReference;
  public static CollectionReference userPlayerRef;

  ImageView truesightLog_ready;

  public TreeMap<String, Object> truesightLogs = new TreeMap<>(Collections.reverseOrder());

  public TreeMap<String, Object> battleLog = new TreeMap<>(Collections.reverseOrder());

  public Snackbar snackbar;

  public class delayedOpenIntent implements Runnable {

    public delayedOpenIntent() {

      ScheduledFuture<?> scheduledFuture = executor.schedule(this, 500, TimeUnit.MILLISECONDS);
      scheduledFutures.put(this, scheduledFuture);
    }

    @Override
    public void run() {openGameScreen();}
  }

  private void createDefenderLog(HashMap<String, Object> defenseReport, TypeStrategy attackerStrategy, TypeStrategy defenderStrategy, String militaryCasualties){
    waitingFirestoreReply++;
    CollectionReference Round = FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound());
    Round.document("Kingdoms").collection(targetReference).document("Logs").collection("Defensive Battle Logs").document(defenseReport.get("timestamp").toString()).set(defenseReport).addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        waitingFirestoreReply--;
      }
    });


    String defender_wounded_count = defenseReport.get("Attacker Wounded").toString();
    String defender_dead_count = defenseReport.get("Attacker Dead").toString();
    String castles_changed = defenseReport.get("Castle Change").toString();
    String defender_wounded_unit_count = defenseReport.get("Defender Wounded").toString();
    String land_changed = defenseReport.get("Land Change").toString();
    String unit1_name = defenseReport.get("Unit1D").toString();
    String dead_unit1_count = defenseReport.get("Dead Unit1D").toString();
    String unit2_name = defenseReport.get("Unit2D").toString();
    String dead_unit2_count = defenseReport.get("Dead Unit2D").toString();
    String unit3_name = defenseReport.get("Unit3D").toString();
    String dead_unit3_count = defenseReport.get("Dead Unit3D").toString();
    String unit4_name = defenseReport.get("Unit4D").toString();
    String dead_unit4_count = defenseReport.get("Dead Unit4D").toString();
    String unit5_name = defenseReport.get("Unit5D").toString();
    String dead_unit5_count = defenseReport.get("Dead Unit5D").toString();
    String unit6_name = defenseReport.get("Unit6D").toString();
    String dead_unit6_count = defenseReport.get("Dead Unit6D").toString();

    String attacker_leader_name = defenseReport.get("Leader Name Attacker").toString();
    String attacker_kingdom_name = defenseReport.get("Kingdom Name Attacker").toString();
    String attacker_continent = defenseReport.get("Continent Attacker").toString();
    String attacker_province = defenseReport.get("Province Attacker").toString();

    Map<String,Object> battle = new HashMap<>();

    int victoryCondition = Integer.parseInt(defenseReport.get("Victory Condition").toString());

    if (victoryCondition == 2) {
      //Castles and land lost
      String fullText =
        "We were attacked by "
        + attacker_leader_name
        + " of "
        + attacker_kingdom_name
        + ", "
        + StringController.titleStyleCapitals(attacker_continent)
        + " "
        + attacker_province
        + ".\n\n"
        + getStrategyTextDefense(attackerStrategy,defenderStrategy)
        + " Our army was defeated in the battle and we were forced to abandon "
        + castles_changed
        + " ";

      if (Integer.parseInt(castles_changed) <= 1 && Integer.parseInt(castles_changed) != 0) {fullText = fullText + "castle and ";}
      else {fullText = fullText + "castles and ";}
      fullText = fullText
        + land_changed
        + " land!\n\n"
        + "We have managed to wound "
        + defender_wounded_count
        + " enemy units of which "
        + defender_dead_count
        + " are confirmed to have died from their wounds. Our army's wounded count is reported to be "
        + defender_wounded_unit_count
        + " units.\n\n"
        + "Our general reports the following units have been killed in battle:\n"
        + StringController.titleStyleCapitals(unit1_name)
        + " "
        + dead_unit1_count
        + "\n"
        + StringController.titleStyleCapitals(unit2_name)
        + " "
        + dead_unit2_count
        + "\n"
        + StringController.titleStyleCapitals(unit3_name)
        + " "
        + dead_unit3_count
        + "\n"
        + StringController.titleStyleCapitals(unit4_name)
        + " "
        + dead_unit4_count
        + "\n"
        + StringController.titleStyleCapitals(unit5_name)
        + " "
        + dead_unit5_count
        + "\n"
        + StringController.titleStyleCapitals(unit6_name)
        + " "
        + dead_unit6_count
        + "\n"
        + militaryCasualties;
      battle.put(defenseReport.get("timestamp").toString(),fullText);
    } else if (victoryCondition == 1) {
      //No castles but land lost
      String fullText = StringController.epochToString(Long.parseLong(defenseReport.get("timestamp").toString())) + ":\nWe were attacked by "
          + attacker_leader_name
          + " of "
          + attacker_kingdom_name
          + ", "
          + StringController.titleStyleCapitals(attacker_continent)
          + " "
          + attacker_province
          + ".\n\n"
          + getStrategyTextDefense(attackerStrategy,defenderStrategy)
          + " Our army was defeated in the battle and we were forced to abandon "
          + land_changed
          + " land!\n\n"
          + "We have managed to wound "
          + defender_wounded_count
          + " enemy units of which "
          + defender_dead_count
          + " are confirmed to have died from their wounds. Our army's wounded count is reported to be "
          + defender_wounded_unit_count
          + " units.\n\n"
          + "Our general reports the following units have been killed in battle:\n"
          + StringController.titleStyleCapitals(unit1_name)
          + " "
          + dead_unit1_count
          + "\n"
          + StringController.titleStyleCapitals(unit2_name)
          + " "
          + dead_unit2_count
          + "\n"
          + StringController.titleStyleCapitals(unit3_name)
          + " "
          + dead_unit3_count
          + "\n"
          + StringController.titleStyleCapitals(unit4_name)
          + " "
          + dead_unit4_count
          + "\n"
          + StringController.titleStyleCapitals(unit5_name)
          + " "
          + dead_unit5_count
          + "\n"
          + StringController.titleStyleCapitals(unit6_name)
          + " "
          + dead_unit6_count
          + "\n"
          + militaryCasualties;
      battle.put(defenseReport.get("timestamp").toString(),fullText);
    } else {
      //Defender held
      String fullText = StringController.epochToString(Long.parseLong(defenseReport.get("timestamp").toString())) + ":\nWe were attacked by "
        + attacker_leader_name
        + " of "
        + attacker_kingdom_name
        + ", "
        + StringController.titleStyleCapitals(attacker_continent)
        + " "
        + attacker_province
        + ".\n\n"
        + getStrategyTextDefense(attackerStrategy,defenderStrategy)
        + " Our army repelled the invaders without losing any ground in battle."
        + "\n\nWe have managed to wound "
        + defender_wounded_count
        + " enemy units of which "
        + defender_dead_count
        + " are confirmed to have died from their wounds. Our army's wounded count is reported to be "
        + defender_wounded_unit_count
        + " units.\n\n"
        + "Our general reports the following units have been killed in battle:\n"
        + StringController.titleStyleCapitals(unit1_name)
        + " "
        + dead_unit1_count
        + "\n"
        + StringController.titleStyleCapitals(unit2_name)
        + " "
        + dead_unit2_count
        + "\n"
        + StringController.titleStyleCapitals(unit3_name)
        + " "
        + dead_unit3_count
        + "\n"
        + StringController.titleStyleCapitals(unit4_name)
        + " "
        + dead_unit4_count
        + "\n"
        + StringController.titleStyleCapitals(unit5_name)
        + " "
        + dead_unit5_count
        + "\n"
        + StringController.titleStyleCapitals(unit6_name)
        + " "
        + dead_unit6_count
        + "\n"
        + militaryCasualties;
      battle.put(defenseReport.get("timestamp").toString(),fullText);
    }

    battle.put("Last Action",defenseReport.get("timestamp"));

    FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference).document("Defensive Logs").collection("Battles").document(targetReference).set(battle, SetOptions.merge());


    // indicator to show new goodies.
    Map<String, Object> newReport = new HashMap<>();
    newReport.put("New Report", true);
    FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference).document("Defensive Logs").set(newReport,SetOptions.merge());

  }

  public void updateDefenderLandCastles(int landLost, int castlesLost, Map<String,Object> defenderInformation, int updatedPopulationDefender, long newProtection){

    int newDefenderLand = Integer.parseInt(defenderInformation.get("Land").toString()) - landLost;
    int newDefenderCastles = Integer.parseInt(defenderInformation.get("Castles").toString()) - castlesLost;

    Map<String, Object> reportandChanges = new HashMap<>();
    reportandChanges.put("Land",newDefenderLand);

    reportandChanges.put("Castles", newDefenderCastles);

   // GENERAL SUMMARY
    reportandChanges.put("Population",updatedPopulationDefender);

    // CONTINENT STUFF
    Map<String, Object> continentMap = new HashMap<>();
    continentMap.put("land",newDefenderLand);
    continentMap.put("castles",newDefenderCastles);

    Map<String, Object> rankingMap = new HashMap<>();
    rankingMap.put("land",newDefenderLand);
    rankingMap.put("castles",newDefenderCastles);

    //Update according to protected players rule.
    if (Long.parseLong(defenderInformation.get("Protection").toString()) < newProtection) {
      continentMap.put("Protection",newProtection);
      reportandChanges.put("Protection",newProtection);
    }

    // Update DB
    waitingFirestoreReply++;
    db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Continents").document(defenderInformation.get("Continent").toString()).collection(String.valueOf(defenderInformation.get("Province"))).document(targetReference).set(continentMap, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        waitingFirestoreReply--;
      }
    });
    waitingFirestoreReply++;
    db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Rankings").document(targetReference).set(rankingMap,SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        waitingFirestoreReply--;
      }
    });

    // update general
    waitingFirestoreReply++;
    FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference).document("General").set(reportandChanges,SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        waitingFirestoreReply--;
      }
    });

    Map<String,Object> historyUpdate = new HashMap<>();
    historyUpdate.put("Land Lost",landLost);
    historyUpdate.put("Castles Lost", castlesLost);
    historyUpdate.put("Castles Won", 0);
    historyUpdate.put("Land Won", 0);
    historyUpdate.put("Expiry", Timestamp.now().getSeconds()+604800 ); // set to be kicked out of date in seconds since epoch plus 7 days
    waitingFirestoreReply++;
    FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference).document("History").collection("Battle Week").document(String.valueOf(Timestamp.now().getSeconds())).set(historyUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        waitingFirestoreReply--;
      }
    });
  }

  public void updateDefenderProtectionDefeat(Map<String, Object> defenderInformation, long newProtection){

    Map<String, Object> reportandChanges = new HashMap<>();
    if (Long.parseLong(defenderInformation.get("Protection").toString()) < newProtection) {
      reportandChanges.put("Protection", newProtection);
      waitingFirestoreReply++;
      db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Continents").document(defenderInformation.get("Continent").toString()).collection(defenderInformation.get("Province").toString()).document(targetReference).update("Protection", newProtection).addOnCompleteListener(new OnCompleteListener<Void>() {
        @Override
        public void onComplete(Task<Void> task) {
          waitingFirestoreReply--;
        }
      });
    }
    waitingFirestoreReply++;
    FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(targetReference).document("General").set(reportandChanges,SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
        waitingFirestoreReply--;
      }
    });

  }

  private void getTruesightLogs(View popUpView){
    waitingFirestoreReply++;
    userPlayerRef.document("Logs").collection("Truesight Logs").document(targetReference).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
      @Override
      public void onComplete(Task<DocumentSnapshot> task) {
        waitingFirestoreReply--;
        if (task.isSuccessful()){
          DocumentSnapshot document = task.getResult();
          if (document.exists()){
            truesightLogs.putAll(document.getData());
            updateTruesightLogs(popUpView);
          } else {
            TextView truesightReportsTitle = popUpView.findViewById(R.id.truesightReportsTitle);
            truesightReportsTitle.setText("Truesight Reports");
            TextView truesightKingdomInformation = popUpView.findViewById(R.id.truesightKingdomInformation);
            TextView truesightMilitaryInformation = popUpView.findViewById(R.id.truesightMilitaryInformation);
            truesightMilitaryInformation.setText("There is no history of Truesight spells on this kingdom.");
            truesightKingdomInformation.setText("There is no history of Truesight spells on this kingdom.");
          }
        }
      }
    });
  }

  private void updateTruesightLogs(View popUpView) {
    // set the report title
    TextView truesightReportsTitle = popUpView.findViewById(R.id.truesightReportsTitle);
    truesightReportsTitle.setText("Truesight Report");

    // Spannable Strings
    SpannableStringBuilder kingdomString = new SpannableStringBuilder();
    SpannableStringBuilder militaryString = new SpannableStringBuilder();

    // Truesight target Information

    TextView truesightKingdomInformation = popUpView.findViewById(R.id.truesightKingdomInformation);
    TextView truesightMilitaryInformation = popUpView.findViewById(R.id.truesightMilitaryInformation);

    //Add the timestamp of the truesight logs
    long timestampEpoch = (Long) truesightLogs.get("timestamp");
    TextView truesightTimestamp = popUpView.findViewById(R.id.truesightTimestamp);
    truesightTimestamp.setText("Your wizards collected this Truesight: " + StringController.epochToString(timestampEpoch));

    // Add the kingdom information.
    SpannableString kingdomTitle = new SpannableString("Kingdom Information\n");
    kingdomTitle.setSpan(new ForegroundColorSpan(Color.RED), 0, kingdomTitle.length(), 0);
    kingdomString.append(kingdomTitle);
    SpannableString kingdomInformation = new SpannableString(truesightLogs.get("Kingdom Information").toString());
    kingdomString.append(kingdomInformation);
    truesightKingdomInformation.setText(kingdomString, TextView.BufferType.SPANNABLE);

    // Add the military information.
    SpannableString truesightMilitaryTitle = new SpannableString("Military Information\n");
    truesightMilitaryTitle.setSpan(new ForegroundColorSpan(Color.RED), 0, truesightMilitaryTitle.length(), 0);
    militaryString.append(truesightMilitaryTitle);
    SpannableString truesightMilitarySpannable = new SpannableString(truesightLogs.get("Military Information").toString());
    militaryString.append(truesightMilitarySpannable);
    truesightMilitaryInformation.setText(militaryString, TextView.BufferType.SPANNABLE);

  }

  public void truesightLogsOff(){
    // turn off notifier
    truesightLog_ready = findViewById(R.id.truesightLogReady);
    truesightLog_ready.setClickable(false);
    truesightLog_ready.setImageAlpha(0);
  }
  private void updateAllowableUnits(){

    int ten_percent_military = 0;
    int out_military = 0;

    //total count
    for (Map.Entry<TypeUnit,Integer> unit_summary : PlayerAccount.player_military_obj.player_units.entrySet()) {
      int unit_count = unit_summary.getValue();
      ten_percent_military = ten_percent_military + unit_count;
    }

    for (Map.Entry<String, Map<String,Object>> queueEntry : queuedAwayDocuments.entrySet()) {
      for (Map.Entry<String, Object> unitEntry : queueEntry.getValue().entrySet()){
        if (!unitEntry.getKey().equalsIgnoreCase("return")){
          int unitCount = Integer.parseInt(unitEntry.getValue().toString());
          ten_percent_military = ten_percent_military + unitCount;
          out_military = out_military + unitCount;
        }
      }
    }

    //Counting units from the queue of returning wounded.
    for (Map.Entry<String, Map<String, Object>> entry : queuedWoundedDocuments.entrySet()) {
      for (Map.Entry<String, Object> units : entry.getValue().entrySet()) {
        int unitCount = Integer.parseInt(units.getValue().toString());
        ten_percent_military = ten_percent_military + unitCount;
        out_military = out_military + unitCount;
      }
    }

    tenPercentMilitary = ten_percent_military - out_military;

    TextView available_AttackUnits_num = findViewById(R.id.remaining_AttackUnits);
    if (tenPercentMilitary < 0) {available_AttackUnits_num.setText("Available Units:\n" + 0);}
    else {available_AttackUnits_num.setText("Available Units:\n" + tenPercentMilitary);}

  }

  public void populateMilitaryPage(TypeUnit unit_name, Integer unit_count, Integer unit_tier) {
    // retrieve textbox for military
    TextView unit_name_text;
    TextView unit_count_text;

    switch (unit_tier) {
      case 1:
        unit_name_text = findViewById(R.id.unit1);
        unit_count_text = findViewById(R.id.unit1_count);
        break;
      case 2:
        unit_name_text = findViewById(R.id.unit2);
        unit_count_text = findViewById(R.id.unit2_count);
        break;
      case 3:
        unit_name_text = findViewById(R.id.unit3);
        unit_count_text = findViewById(R.id.unit3_count);
        break;
      case 4:
        unit_name_text = findViewById(R.id.unit4);
        unit_count_text = findViewById(R.id.unit4_count);
        break;
      case 5:
        unit_name_text = findViewById(R.id.unit5);
        unit_count_text = findViewById(R.id.unit5_count);
        break;
      default:
        unit_name_text = findViewById(R.id.unit6);
        unit_count_text = findViewById(R.id.unit6_count);
        break;

    }
    // force string of unit name
    unit_name_text.setText(StringController.titleStyleCapitalsNewLine(unit_name.toString()));

    // populate units count
    unit_count_text.setText("Current:" + "\n" + unit_count);

  }

  public void updateBattleLog(){
    SpannableStringBuilder battleLogText = new SpannableStringBuilder();
    for (Map.Entry<String, Object> action : battleLog.entrySet()){
      long epoch = Long.valueOf(action.getKey());
      SpannableString time = new SpannableString(StringController.epochToString(epoch) + ":\n");
      time.setSpan(new ForegroundColorSpan(Color.GRAY), 0, time.length(), 0);
      battleLogText.append(time);
      SpannableString actionText = new SpannableString(action.getValue() + "\n\n");
      battleLogText.append(actionText);
    }
  }

  public void snackBarMaker(String text, int longShort) {

    try {
      snackbar.dismiss();
    } catch (Exception ignored) {}

    View parentLayout = (View) findViewById(R.id.enemy_attack_pop_up);

    if (longShort == 0) {
      snackbar =
          Snackbar.make(parentLayout, text, 5000)
              .setAction(
                  "X",
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                  });
    } else {
      snackbar =
          Snackbar.make(parentLayout, text, 10000)
              .setAction(
                  "X",
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                  });
    }

    // Multi line it up and center the text
    TextView tv = (TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
    tv.setMaxLines(15);
    tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

    // Align the snackbar to the top
    View sbView = snackbar.getView();
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
    params.gravity = Gravity.TOP;
    sbView.setLayoutParams(params);

    // Show the SnackBar
    snackbar.show();
  }

  public void openGameScreen() {

    if (waitingFirestoreReply == 0) {
      Intent i = new Intent(this, GameScreen.class);
      startActivity(i);
      finish();
    }
    else {
      new delayedOpenIntent();
    }
  }

  private void hideSystemUI() {
    // Set the sticky IMMERSIVE flag.
    // Set the content to appear under the system bars so that the content
    // doesn't resize when the system bars hide and show.
    Window window = getWindow();
    View decorView = window.getDecorView();
    decorView.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_FULLSCREEN);
  }

  // Pass touches to the gesture detector
  @Override
  public boolean onTouchEvent(MotionEvent event) {

    this.mGestureDetector.onTouchEvent(event);
    return super.onTouchEvent(event);
  }

  public void getAwayArmy() {
    waitingFirestoreReply++;
    userPlayerRef.document("Queued Objects").collection("Away Military").get().addOnCompleteListener(task -> {
      if (task.isSuccessful()) {
        for (QueryDocumentSnapshot documentSnapshot : task.getResult()) {
          String documentId = documentSnapshot.getId();
          Map<String, Object> data = documentSnapshot.getData();
          queuedAwayDocuments.put(documentId, data);
        }
        updateAllowableUnits();
      }
      waitingFirestoreReply--;
    });
  }
}
