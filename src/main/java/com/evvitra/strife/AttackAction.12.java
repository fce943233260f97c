package com.evvitra.strife;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.PLAYER.PlayerAccount;
import java.util.HashMap;
import java.util.Map;

public class AttackAction extends AppCompatActivity {

    public static CollectionReference userPlayerRef; // top level references to firestore
    public FirebaseFirestore db;

    private PopupWindow popupWindow;

    /**
     * Count of Firestore requests still in flight. It is raised before each request is sent and
     * lowered in that request's callback, so it is zero only when every reply has arrived. In
     * deleteKingdom it is lowered only in success listeners. In createAttackerLog it is lowered on
     * completion, whether the write succeeded or failed.
     */
    public int waitingFirestoreReply = 0;


    /**
     * Removes a defeated kingdom from every ranking and continent listing of the current round and
     * flags its profile as destroyed. defenderData must hold "Continent" and a "Province" that
     * parses as an int, or this throws before any request is sent. The five requests run
     * concurrently, in no guaranteed order.
     */
    private void deleteKingdom(final String defenderKingdom, Map<String, Object> defenderData) {

        final String defenderContinent = defenderData.get("Continent").toString();
        // The province is parsed to an int, so a stored "04" becomes 4. The ranking key below is
        // then "<continent> 4" and the continent sub-collection is "4".
        final int defenderProvince = Integer.parseInt(defenderData.get("Province").toString());
        waitingFirestoreReply = waitingFirestoreReply + 1;

        db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Adventure Rankings")
                .document(defenderKingdom).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {waitingFirestoreReply = waitingFirestoreReply - 1; }  });

        waitingFirestoreReply = waitingFirestoreReply + 1;
        db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Rankings")
                .document(defenderKingdom).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {waitingFirestoreReply = waitingFirestoreReply - 1; }  });

        // lower the province's player count, or remove the province entry when it becomes empty
        waitingFirestoreReply = waitingFirestoreReply + 1;
        db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Province Rankings")
                .document(defenderContinent + " " + defenderProvince).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {


                if (documentSnapshot.exists()) {

                    final Map<String, Object> provinceRank = documentSnapshot.getData();
                    int numPlayersProvinceRank = Integer.parseInt(provinceRank.get("numPlayers").toString());

                    numPlayersProvinceRank = numPlayersProvinceRank - 1;

                    // A copy is needed because the anonymous listener below can capture only an
                    // effectively final local.
                    int finalNumPlayersProvinceRank1 = numPlayersProvinceRank;

                    // Keeps the province entry while players remain, and deletes it once the count
                    // would drop to zero or below. For example, 3 becomes 2 and is written back,
                    // while 1 becomes 0 and the document is deleted.
                    if (finalNumPlayersProvinceRank1 > 0) {


                        // This is raised before the outer read's own decrement further down, so
                        // the counter cannot touch zero between the read and this follow-up write.
                        waitingFirestoreReply = waitingFirestoreReply + 1;
                        db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Province Rankings")
                                .document(defenderContinent + " " + defenderProvince)
                                .update("numPlayers", finalNumPlayersProvinceRank1).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                waitingFirestoreReply = waitingFirestoreReply - 1; } });

                    } else {

                        waitingFirestoreReply = waitingFirestoreReply + 1;
                        db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Province Rankings")
                                .document(defenderContinent + " " + defenderProvince).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                waitingFirestoreReply = waitingFirestoreReply - 1; } });

                    }

                }
                // Settles the read itself. This also runs when the province document does not
                // exist, in which case nothing is changed.
                waitingFirestoreReply = waitingFirestoreReply - 1;
            }

        });




        waitingFirestoreReply = waitingFirestoreReply + 1;
        db.collection(RoundTimeController.getCurrentRound()).document("Continent Information").collection("Continents")
                .document(defenderContinent.toString()).collection(String.valueOf(defenderProvince))
                .document(defenderKingdom).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                waitingFirestoreReply = waitingFirestoreReply - 1; }
        });

        waitingFirestoreReply = waitingFirestoreReply + 1;
        // Profiles are stored one collection per kingdom name, each with a single "Player Profile"
        // document. The profile is updated rather than deleted.
        db.collection(RoundTimeController.getCurrentRound()).document("Profiles").collection(defenderKingdom).document("Player Profile")
                .update("destroyed", true).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {waitingFirestoreReply = waitingFirestoreReply - 1; }  });

    }



    /**
     * Shows the battle report over this activity. Dismissing it by any means returns to GameScreen
     * and finishes this activity. ClaimedValue only chooses the headline: any value above zero
     * reads as an attacker victory, and zero or below reads as a defender victory.
     */
    private void openBattleReportPopup(String progressString, String logID, int ClaimedValue) {

        LayoutInflater inflater = (LayoutInflater) AttackAction.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout's own root layout params are dropped. The popup size comes
        // from the WRAP_CONTENT values passed next.
        View popupView = inflater.inflate(R.layout.battle_report_popup, null);
        // The popup is focusable, so it takes input until it is dismissed.
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);


        //Define text view reference and text

        TextView victoryOrDefeat = (TextView) popupView.findViewById(R.id.victoryordefeat);

        if (ClaimedValue > 0) {
            victoryOrDefeat.setText("Attacker Victory!");
        } else {
            victoryOrDefeat.setText("Defender Victory!");
        }

        TextView xText = (TextView) popupView.findViewById(R.id.battleReportString);

        xText.setText(progressString);

        ImageView battleReportImage = (ImageView) popupView.findViewById(R.id.battle_report_image);

        battleReportImage.setVisibility(View.INVISIBLE);

        // The button only supplies a window token for showAtLocation. Gravity.CENTER with zero
        // offsets centres the popup on screen regardless of where the button sits.
        Button refButton = (Button) findViewById(R.id.battleAction_button);

        popupWindow.showAtLocation(refButton, Gravity.CENTER, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, whether by touch, back or outside tap, navigates away. The report
                // is therefore shown only once per attack.
                Intent x = new Intent(AttackAction.this, GameScreen.class);
                startActivity(x);
                finish();
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // dismiss() runs the dismiss listener above, which starts GameScreen and clears
                // popupWindow.
                popupWindow.dismiss();
                popupWindow = null;
                // Consumes the touch so that it does not reach the views inside the popup.
                return true;
            }

        });

    }


    /**
     * Stores the attack log under the attacker's "Offensive Battle Logs" and shows a report for
     * it. userPlayerRef must already be set. The document ID is the log's timestamp, so a second
     * log with the same timestamp overwrites the first. Every key read below must be present in
     * log, or toString() throws. The popup is shown without waiting for the write to finish.
     */
    private void createAttackerLog(HashMap<String, Object> log, TypeStrategy playerStrategy, TypeStrategy enemyStrategy , String defenderDataString) {

        waitingFirestoreReply = waitingFirestoreReply + 1;

        AttackAction.userPlayerRef.document("Logs")
                .collection("Offensive Battle Logs").document(log.get("timestamp").toString())
                .set(log).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        waitingFirestoreReply = waitingFirestoreReply - 1;
                    }
                });


        // "Victory Condition" selects the report: 10 means the kingdom was destroyed, 2 means
        // castles and land were claimed, 1 means land only, and any other value is reported as a
        // defeat.
        int victoryCondition = Integer.parseInt(log.get("Victory Condition").toString());


        PlayerAccount.player_land_castles_obj.getMaxLand();
        PlayerAccount.player_land_castles_obj.getPlayer_land();


        if (victoryCondition == 10) {

            /* DEATH OF KINGDOM */


            String allLegionDeath = StringController.epochToString(Long.parseLong(log.get("timestamp").toString()))
                    + ":\nWe attacked " + log.get("Leader Name Defender").toString() + " of "
                    + log.get("Kingdom Name Defender").toString() + ", "
                    + StringController.titleStyleCapitals(log.get("Continent Defender").toString())
                    + " " + log.get("Province Defender").toString() + "."
                    + "\n\n" + getStrategyText(playerStrategy, enemyStrategy) + "Our army was victorious in the battle and was successful in claiming "
                    + log.get("Land Change").toString() + " land and we have utterly destroyed the enemy kingdom and their final castle is no more!"
                    + "\n\nWe have managed to wound " + log.get("Defender Wounded").toString()
                    + " enemy units of which " + log.get("Defender Dead").toString() + " are confirmed to have died from their wounds. Our army's wounded "
                    + "count is reported to be " + log.get("Attacker Wounded").toString() + " units."
                    + "\n\nOur general reports the following units have been killed in battle:\n"
                    + StringController.titleStyleCapitals(log.get("Unit1A").toString()) + " " + log.get("Dead Unit1A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit2A").toString()) + " " + log.get("Dead Unit2A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit3A").toString()) + " " + log.get("Dead Unit3A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit4A").toString()) + " " + log.get("Dead Unit4A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit5A").toString()) + " " + log.get("Dead Unit5A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit6A").toString()) + " " + log.get("Dead Unit6A").toString() + "\n"
            + defenderDataString;

            openBattleReportPopup(allLegionDeath , log.get("timestamp").toString(), victoryCondition);


        } else if (victoryCondition == 2) {

            String summaryString = StringController.epochToString(Long.parseLong(log.get("timestamp").toString()))
                    + ":\nWe attacked " + log.get("Leader Name Defender").toString() + " of "
                    + log.get("Kingdom Name Defender").toString() + ", "
                    + StringController.titleStyleCapitals(log.get("Continent Defender").toString())
                    + " " + log.get("Province Defender").toString() + "."
                    + "\n\n" + getStrategyText(playerStrategy, enemyStrategy) + " Our army was "
                    + "victorious in the battle and was successful in claiming " + log.get("Castle Change").toString() + " ";

            // Chooses the plural for the castle count: 0 gives "0 castles", 1 gives "1 castle",
            // and 3 gives "3 castles". A negative count falls through to the singular form.
            if (Integer.parseInt(log.get("Castle Change").toString()) > 1 || Integer.parseInt(log.get("Castle Change").toString()) == 0) {
                summaryString = summaryString + "castles and ";
            } else {
                summaryString = summaryString + "castle and ";
            }

            summaryString = summaryString + log.get("Land Change").toString() + " land!"
                    + "\n\nWe have managed to wound " + log.get("Defender Wounded").toString() + " enemy units of"
                    + " which " + log.get("Defender Dead").toString() + " are confirmed to have died from their wounds. Our army's wounded "
                    + "count is reported to be " + log.get("Attacker Wounded").toString() + " units."
                    + "\n\nOur general reports the following units have been killed in battle:\n"
                    + StringController.titleStyleCapitals(log.get("Unit1A").toString()) + " " + log.get("Dead Unit1A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit2A").toString()) + " " + log.get("Dead Unit2A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit3A").toString()) + " " + log.get("Dead Unit3A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit4A").toString()) + " " + log.get("Dead Unit4A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit5A").toString()) + " " + log.get("Dead Unit5A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit6A").toString()) + " " + log.get("Dead Unit6A").toString() + "\n"
                    + defenderDataString;

            openBattleReportPopup(summaryString , log.get("timestamp").toString(), victoryCondition);



        } else if (victoryCondition == 1) {

            String summaryString = StringController.epochToString(Long.parseLong(log.get("timestamp").toString()))
                    + ":\nWe attacked " + log.get("Leader Name Defender").toString() + " of "
                    + log.get("Kingdom Name Defender").toString() + ", "
                    + StringController.titleStyleCapitals(log.get("Continent Defender").toString())
                    + " " + log.get("Province Defender").toString() + "."
                    + "\n\n" + getStrategyText(playerStrategy, enemyStrategy) + " Our army was victorious "
                    + "in the battle and was successful in claiming " + log.get("Land Change").toString() + " land!"
                    + "\n\nWe have managed to wound " + log.get("Defender Wounded").toString() + " enemy units of "
                    + "which " + log.get("Defender Dead").toString() + " are confirmed to have died from their wounds. "
                    + "Our army's wounded count is reported to be " + log.get("Attacker Wounded").toString()
                    + " units."
                    + "\n\nOur general reports the following units have been killed in battle:\n"
                    + StringController.titleStyleCapitals(log.get("Unit1A").toString()) + " " + log.get("Dead Unit1A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit2A").toString()) + " " + log.get("Dead Unit2A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit3A").toString()) + " " + log.get("Dead Unit3A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit4A").toString()) + " " + log.get("Dead Unit4A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit5A").toString()) + " " + log.get("Dead Unit5A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit6A").toString()) + " " + log.get("Dead Unit6A").toString() + "\n"
                    + defenderDataString;

            openBattleReportPopup(summaryString , log.get("timestamp").toString(), victoryCondition);


        } else {

            String summaryString = StringController.epochToString(Long.parseLong(log.get("timestamp").toString()))
                    + ":\nWe attacked " + log.get("Leader Name Defender").toString() + " of "
                    + log.get("Kingdom Name Defender").toString() + ", "
                    + StringController.titleStyleCapitals(log.get("Continent Defender").toString())
                    + " " + log.get("Province Defender").toString() + "."
                    + "\n\n" + getStrategyText(playerStrategy, enemyStrategy) + " Our army suffered "
                    + "a devastating defeat and was forced to retreat without claiming any land or castles."
                    + "\n\nWe have managed to wound " + log.get("Defender Wounded").toString() + " enemy units of "
                    + "which " + log.get("Defender Dead").toString() + " are confirmed to have died from their wounds. "
                    + "Our army's wounded count is reported to be " + log.get("Attacker Wounded").toString()
                    + " units."
                    + "\n\nOur general reports the following units have been killed in battle:\n"
                    + StringController.titleStyleCapitals(log.get("Unit1A").toString()) + " " + log.get("Dead Unit1A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit2A").toString()) + " " + log.get("Dead Unit2A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit3A").toString()) + " " + log.get("Dead Unit3A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit4A").toString()) + " " + log.get("Dead Unit4A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit5A").toString()) + " " + log.get("Dead Unit5A").toString() + "\n"
                    + StringController.titleStyleCapitals(log.get("Unit6A").toString()) + " " + log.get("Dead Unit6A").toString() + "\n"
                    + defenderDataString;

            // Passes -1 so the headline always reads as a defender victory. A raw condition
            // outside 1, 2 and 10 could otherwise be above zero and show "Attacker Victory!".
            openBattleReportPopup(summaryString , log.get("timestamp").toString(), -1);


        }

    }

    /**
     * Report for an attack that produced no intelligence. Only the defender's identity and the
     * attacker's own losses are shown. No log is written here, and the headline is always a
     * defender victory.
     */
    private void createAttackerLogDecimated(HashMap<String, Object> log) {

        String summaryString = StringController.epochToString(Long.parseLong(log.get("timestamp").toString()))
                + ":\nWe attacked " + log.get("Leader Name Defender").toString() + " of "
                + log.get("Kingdom Name Defender").toString() + ", "
                + StringController.titleStyleCapitals(log.get("Continent Defender").toString())
                + " " + log.get("Province Defender").toString() + "."
                + "\n\n Our army was utterly decimated by the enemy forces and were unable to obtain any information for our battle logs."
                + "\n\nOur army's wounded count is reported to be " + log.get("Attacker Wounded").toString()
                + " units."
                + "\n\nOur general reports the following units have been killed in battle:\n"
                + StringController.titleStyleCapitals(log.get("Unit1A").toString()) + " " + log.get("Dead Unit1A").toString() + "\n"
                + StringController.titleStyleCapitals(log.get("Unit2A").toString()) + " " + log.get("Dead Unit2A").toString() + "\n"
                + StringController.titleStyleCapitals(log.get("Unit3A").toString()) + " " + log.get("Dead Unit3A").toString() + "\n"
                + StringController.titleStyleCapitals(log.get("Unit4A").toString()) + " " + log.get("Dead Unit4A").toString() + "\n"
                + StringController.titleStyleCapitals(log.get("Unit5A").toString()) + " " + log.get("Dead Unit5A").toString() + "\n"
                + StringController.titleStyleCapitals(log.get("Unit6A").toString()) + " " + log.get("Dead Unit6A").toString() + "\n";

        openBattleReportPopup(summaryString , log.get("timestamp").toString(), -1);


    }

    /**
     * Builds the attacker's account of the battle. The first part comes from our own strategy
     * (GUARD, RUSH, or anything else as standard), and the second from the enemy's (ENTRENCH,
     * AMBUSH, or anything else as standard). A null strategy throws a NullPointerException at the
     * switch. The two parts are joined with no separator.
     */
    private String getStrategyText(TypeStrategy playerStrategy, TypeStrategy enemyStrategy) {

        String x = "";
        switch (playerStrategy) {

            case GUARD:
                x = "Our melee troops were ordered to hold until the enemy's long-ranged units had exhausted their attacks. " +
                        "In doing so, our melee troops have successfully reduced the effectiveness of the incoming projectiles; however, " +
                        "this also meant that they were slower to engage the enemy.";
                break;
            case RUSH:
                x = "Our army rushed onto the battlefield forsaking defensive strategies for the thirst of blood. In doing so," +
                        " our army took additional long-ranged damage, but our melee were able to reach the enemy before short-ranged " +
                        "troops had finished their attacks.";
                break;
            default:
                x = "Our army marched forward hardened for the battle ahead. We maintained a standard formation as we approached the field of battle.";
                break;

        }

        String y = "";
        switch (enemyStrategy) {

            case ENTRENCH:
                y = "The enemy army had prepared for the battle by digging numerous trenches in the earth to reduce the effectiveness of our long-ranged units. " +
                        "However, this was a double-edged sword as it delayed their own long-ranged attacks until later in the battle.";
                break;
            case AMBUSH:
                y = "The enemy's melee troops ambushed us as we approached, catching us off-guard. We recovered quickly from the surprise, and our enraged melee " +
                        "units fought with determination to pay back our enemies for their trickery.";
                break;
            default:
                y = "The enemy army met us proudly on the battlefield, choosing to fight for their homeland with honor and courage.";
                break;
        }


        return x + y;


    }


    /**
     * Builds the defender's account, so the roles are reversed. enemyStrategy describes our own
     * troops and comes first (AMBUSH or ENTRENCH). playerStrategy describes the attacking army
     * (RUSH or GUARD). Any other value falls back to the standard text, and a null throws at the
     * switch.
     */
    private String getStrategyTextDefense(TypeStrategy playerStrategy, TypeStrategy enemyStrategy) {

          String x = "";
        switch (enemyStrategy) {

            case AMBUSH:
                x = "Our melee troops made preparations to ambush the enemy as they approached. We were successful in surprising them and we " +
                        "dealt our melee damage before they could react. However, as a result of our ambush, the enemy fought harder than usual.";
                break;
            case ENTRENCH:
                x = "Our troops prepared for the battle by digging numerous trenches in the earth to reduce the effectiveness of the enemy's long-ranged units. " +
                        "However, this was a double-edged sword as our own long-ranged units could not attack until later in the battle.";
                break;
            default:
                x = "Our army marched forward hardened for the battle ahead. We maintained a standard formation as we approached the field of battle.";
                break;

        }

        String y = "";
        switch (playerStrategy) {


            case RUSH:
                y = "The enemy army rushed onto the battlefield forsaking defensive strategies for the thirst of blood. In doing so, we were able to " +
                        "deal additional long-ranged damage to their army, but their melee were able to reach our troops before our short-ranged attacks had concluded.";
                break;
            case GUARD:
                y = "The enemy's melee troops held back until our long-ranged units had exhausted their attacks. " +
                        "In doing so, they successfully reduced the effectiveness of our long-ranged; however, this also meant that their melee were slower to engage us in the battle.";
                break;
            default:
                y = "The enemy army met us proudly on the battlefield, choosing to fight for their homeland with honor and courage.";
                break;
        }


        return x + y;


    }


}
