package com.evvitra.strife;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.ProtectionController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;
import java.util.HashMap;
import java.util.Map;

/**
 * Gathers the defender's state for an attack through a chain of Firestore reads. Each callback
 * starts the next step and passes along everything gathered so far, so the order is fixed and a
 * step runs only after all earlier ones succeeded.
 */
public class AttackAction extends AppCompatActivity {

    //defender (target) info
    public static DocumentReference continentRef;
    public static CollectionReference userPlayerRef;
    /**
     * The defender's collection name under "Kingdoms" and document id under Rankings. Every read
     * in the chain uses it, so it must be set before the chain starts and stay unchanged while it
     * runs.
     */
    public static String targetReference;
    /**
     * Counts reads in flight. Each step raises it before its request and lowers it once the reply
     * is used. Only success paths lower it, so a failed read or missing document leaves it raised
     * and the chain ends there.
     */
    public int waitingFirestoreReply = 0;
    /**
     * Nonzero means defenderKS is already set, and getKingdomStrengths skips the Rankings read.
     */
    public int retalSnapshotKS = 0;
    /**
     * Seconds. Retaliation is allowed while the current time in seconds is at or below this.
     */
    private long retalTimestamp;
    private int attackerKS;
    private int defenderKS;



    PlayerAccount this_player;


    //5. get latest info on defender kingdom (target)
    //5.1
    private void defenderCastleHealth (final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers){
        // First link of the chain. A missing Castle Health field makes the toString call throw
        // inside the callback, and the chain stops.
        waitingFirestoreReply++;
            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                    .collection(targetReference).document("Castle Health").get()
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            waitingFirestoreReply--;
                            Map<String, Object> data = documentSnapshot.getData();
                            // The value is parsed from its string form, so it must be a whole
                            // number within int range.
                            int castleHealthDefender = Integer.valueOf(data.get("Castle Health").toString());
                            defenderEquipment(castleHealthDefender, defenderGeneralInformation, attackerUnitNumbers);
                        }
                    });
    }

    //5.2
    private void defenderEquipment (final int castleHealthDefender, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers){
        waitingFirestoreReply++;
        try {FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("Equipment Fragments").get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        waitingFirestoreReply--;
                        HashMap<String, Integer>  defenderEquipment = new HashMap<>();
                        // A missing or empty Equipment Fragments document gives an empty map and
                        // the chain still continues. Equipment is the one read here that may be
                        // absent.
                        if (documentSnapshot.exists()) {
                            Map<String, Object> data = documentSnapshot.getData();

                            if (data != null && !data.isEmpty()) {
                                for (Map.Entry<String, Object> entry : data.entrySet()) {
                                    String slotName = entry.getKey();
                                    int tier = Integer.parseInt(entry.getValue().toString());
                                    defenderEquipment.put(slotName, tier);
                                }
                            }
                        }
                        defenderInfo (castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers);
                    }
                });
        } catch (Exception e){
            // If building the request throws, the chain carries on with no equipment rather than
            // stopping.
            HashMap<String, Integer>  defenderEquipment = new HashMap<>();
            defenderInfo (castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers);
        }
    }

    //5.3
    private void defenderInfo (final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers){
        waitingFirestoreReply++;
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("General")
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            // Only an existing General document lowers the counter and continues
                            // the chain.
                            if (document.exists()) {
                                waitingFirestoreReply--;
                                Map<String, Object> defenderInformation = document.getData();

                                //first check to see if protection status
                                Long protectionDefender = document.getLong("Protection");
                                boolean protectionStatus = ProtectionController.getProtectionStatus(protectionDefender);
                                // An unprotected defender goes on to the live strength lookup. A
                                // protected one outside the retaliation window stops the chain
                                // here with only a message.
                                if (protectionStatus == false) {
                                    //end protection manually
                                    ProtectionController.endProtectionManually(userPlayerRef, continentRef);
                                    getKingdomStrengths(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation);
                                } else if (Timestamp.now().getSeconds() <= retalTimestamp) {
                                    //end protection manually
                                    ProtectionController.endProtectionManually(userPlayerRef, continentRef);
                                    getKingdomStrengthsRetal(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, retalTimestamp);
                                } else {
                                    snackBarMaker("Unable to attack.\nThis player is under protection.", 0);
                                }
                            }
                        } else {
                            Log.d("AttackAction Screen", "Failed with: ", task.getException());
                        }
                    }
                });
    }

    //5.4
    private void getKingdomStrengths(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation) {
        waitingFirestoreReply++;
        // A nonzero retalSnapshotKS skips the Rankings read and reuses whatever the defenderKS
        // field already holds. With zero, the strength is read fresh under targetReference.
        if(retalSnapshotKS == 0) {
            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Continent Information")
                    .collection("Rankings").document(targetReference).get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();
                                if (document.exists()) {
                                    Map<String, Object> data = document.getData();
                                    waitingFirestoreReply--;
                                    defenderKS = Integer.parseInt(data.get("kingdom_strength").toString());
                                    // On every branch the attacker strength comes from the local
                                    // player object, never from Firestore.
                                    attackerKS = PlayerAccount.player_land_castles_obj.getKingdomStrength();
                                    getDefenderUnitNumbers(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderKS, attackerKS);
                                }
                            } else {
                                Log.d("AttackAction Screen", "Failed with: ", task.getException());
                            }
                        }
                    });
        }else {
            attackerKS = PlayerAccount.player_land_castles_obj.getKingdomStrength();
            getDefenderUnitNumbers(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderKS, attackerKS);
        }
    }

    //5.4-retal
    private void getKingdomStrengthsRetal(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation, final long retalTimestamp) {
        waitingFirestoreReply++;
        // The snapshot is read through userPlayerRef, not from the defender's kingdom under
        // targetReference.
        userPlayerRef.document("Retaliation Snapshot").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                // The snapshot field is named by the retaliation timestamp as a
                                // decimal string, so a retalTimestamp of 1234 reads the field
                                // "1234". This parameter shadows the field of the same name.
                                Long rawValue = document.getLong(String.valueOf(retalTimestamp));

                                if (rawValue != null) {
                                    int defenderKS = Math.toIntExact(rawValue); // convert Long to int, throwing on overflow
                                    int attackerKS = PlayerAccount.player_land_castles_obj.getKingdomStrength();
                                    getDefenderUnitNumbers(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderKS, attackerKS);
                                } else {
                                    // With no stored snapshot value, the attack falls back to the
                                    // live Rankings lookup, which starts its own read.
                                    getKingdomStrengths(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation);
                                    return; // Field was missing; exit the method here
                                }
                            } else {
                                // Document doesn't exist
                                getKingdomStrengths(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation);
                                return; // Document doesn't exist; exit the method here
                            }
                        } else {
                            // Task was unsuccessful
                            System.out.println("Firestore task failed.");
                        }
                    }
                });
    }

    //5.4
    private void getDefenderUnitNumbers(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation, final int defenderKS, final int attackerKS) {
        waitingFirestoreReply++;
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("Player Military").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                Map<String, Object> data = document.getData();

                                HashMap<TypeUnit, Integer> defenderUnitNumbers = new HashMap<>();
                                for (Map.Entry<String, Object> entry : data.entrySet()) {
                                    String unitNameString = entry.getKey();
                                    Object quantityObject = entry.getValue();
                                    // If two keys resolve to the same TypeUnit, the one iterated
                                    // last wins, and HashMap order decides which that is.
                                    TypeUnit unitNameTypeUnit = FirebaseController.getTypeUnit(unitNameString);
                                    // Counts are parsed from their string form, so a whole number
                                    // parses whether stored as a number or as text. A form such as
                                    // "5.0" makes parseInt throw.
                                    int unitCount = Integer.parseInt(quantityObject.toString());
                                    defenderUnitNumbers.put(unitNameTypeUnit, unitCount);
                                }
                                waitingFirestoreReply--;
                                getDefenderTech(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderUnitNumbers, defenderKS, attackerKS);
                            }
                        } else {
                            Log.d("AttackAction Screen", "Failed with: ", task.getException());
                        }
                    }
                });
    }

    //5.5
    public void getDefenderTech(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation, final HashMap<TypeUnit, Integer> defenderUnitNumbers, final int defenderKS, final int attackerKS) {
        waitingFirestoreReply++;
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("Player Technology")
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                Map<String, Object> data = document.getData();

                                HashMap<TypeTechnology, Integer> defenderTech = new HashMap<>();
                                for (Map.Entry<String, Object> entry : data.entrySet()) {
                                    String techNameString = entry.getKey();
                                    Object quantityObject = entry.getValue();
                                    // These keys are not technologies. Skipping them,
                                    // case-insensitively, keeps them out of defenderTech and away
                                    // from getTypeTechnology and the integer parse.
                                    if (!techNameString.equalsIgnoreCase("Currently Researching") && !techNameString.equalsIgnoreCase("Completion Time") && !techNameString.equalsIgnoreCase("TEST")) {
                                        TypeTechnology techNameTypeTech = FirebaseController.getTypeTechnology(techNameString);
                                        int techLevel = Integer.parseInt(quantityObject.toString());
                                        defenderTech.put(techNameTypeTech, techLevel);
                                    }
                                }
                                waitingFirestoreReply--;
                                getDefenderMagic(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderUnitNumbers, defenderTech, defenderKS, attackerKS);
                            }
                        } else {
                            Log.d("AttackAction Screen", "Failed with: ", task.getException());
                        }
                    }
                });
    }

    //5.6
    private void getDefenderMagic(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation, final HashMap<TypeUnit, Integer> defenderUnitNumbers, final HashMap<TypeTechnology, Integer> defenderTech, final int defenderKS, final int attackerKS) {
        waitingFirestoreReply++;
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("Player Magic").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                Map<String, Object> data = document.getData();
                                waitingFirestoreReply--;
                                // Magic is passed on as the raw document map, with no parsing.
                                getDefenderBuildings(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderUnitNumbers, defenderTech, data, defenderKS, attackerKS);
                            } else {
                                Log.d("AttackAction Screen", "Failed with: ", task.getException());
                            }
                        }
                    }
                });
    }

    //5.7
    private void getDefenderBuildings(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation, final HashMap<TypeUnit, Integer> defenderUnitNumbers, final HashMap<TypeTechnology, Integer> defenderTech, final Map<String, Object> defenderMagic, final int defenderKS, final int attackerKS) {
        waitingFirestoreReply++;
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("Player Buildings").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            DocumentSnapshot document = task.getResult();
                            if (document != null && document.exists()) {
                                HashMap<String, Object> defenderBuildingsRaw = new HashMap<>();
                                // The document is copied into a new map before conversion. Every
                                // value must parse as an int and every key must resolve through
                                // getTypeBuilding.
                                defenderBuildingsRaw.putAll(document.getData());

                                HashMap<TypeBuilding, Integer> defenderBuildings = new HashMap<>();
                                for (Map.Entry<String, Object> entry : defenderBuildingsRaw.entrySet()) {
                                    defenderBuildings.put(FirebaseController.getTypeBuilding(entry.getKey()), Integer.parseInt(entry.getValue().toString()));
                                }
                                waitingFirestoreReply--;
                                getDefenderWounded(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderUnitNumbers, defenderTech, defenderMagic, defenderKS, attackerKS, defenderBuildings);
                            } else {
                                Log.d("AttackAction Screen", "Failed with: ", task.getException());
                            }
                        }
                    }
                });
    }

    //5.8
    private void getDefenderWounded(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation, final HashMap<TypeUnit, Integer> defenderUnitNumbers, final HashMap<TypeTechnology, Integer> defenderTech, final Map<String, Object> defenderMagic, final int defenderKS, final int attackerKS, final HashMap<TypeBuilding, Integer> defenderBuildings) {
        // The wounded documents are read as a collection. An empty collection leaves the totals
        // equal to the home counts.
        waitingFirestoreReply++;

        //pass the Military Numbers so that it is not overwritten, can add onto them for wounded units
        final HashMap<TypeUnit, Integer> woundedUnits = new HashMap<>();
        for (Map.Entry<TypeUnit, Integer> entry : defenderUnitNumbers.entrySet()) {
            woundedUnits.put(entry.getKey(), entry.getValue());
        }

        final CollectionReference dbQueuedObjects = FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound())
                .document("Kingdoms").collection(targetReference).document("Queued Objects")
                .collection("Wounded Military");

        dbQueuedObjects.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        Map<String, Object> dataMap = document.getData();

                        //speedups are not handled here
                        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
                            // SPEEDUPS sits beside the unit counts in each wounded document and is
                            // skipped for the same reason.
                            if (entry.getKey().equalsIgnoreCase("SPEEDUPS")) {
                                //just skip
                            } else {
                                TypeUnit unitTypeFromString = FirebaseController.getTypeUnit(entry.getKey());
                                int unitValue = Integer.parseInt(entry.getValue().toString());
                                // Every unit type in a wounded batch must already be a key from
                                // Player Military, because get returns null for a missing key and
                                // unboxing it throws. The sum is home plus wounded, e.g. 10 at
                                // home and 3 wounded gives 13.
                                int newUnitValue = woundedUnits.get(unitTypeFromString) + unitValue;
                                woundedUnits.put(unitTypeFromString, newUnitValue);
                            }
                        }

                    }
                    waitingFirestoreReply--;
                    getDefenderAway(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderUnitNumbers, defenderTech, defenderMagic, defenderKS, attackerKS, defenderBuildings, woundedUnits);
                }
            }
        });
    }

    //5.9
    private void getDefenderAway(final int castleHealthDefender, final HashMap<String, Integer> defenderEquipment, final HashMap<String, String> defenderGeneralInformation, final HashMap<TypeUnit, Integer> attackerUnitNumbers, final Map<String, Object> defenderInformation, final HashMap<TypeUnit, Integer> defenderUnitNumbers, final HashMap<TypeTechnology, Integer> defenderTech, final Map<String, Object> defenderMagic, final int defenderKS, final int attackerKS, final HashMap<TypeBuilding, Integer> defenderBuildings, final HashMap<TypeUnit, Integer> defenderWoundedMilitary) {

        //get any units that were away at the time of the attack
        waitingFirestoreReply++;
        // The away totals build on the map from the wounded step, so this step must follow it.
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms")
                .collection(targetReference).document("Queued Objects")
                .collection("Away Military")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Map<String, Object> dataMap = document.getData();

                                for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
                                    // SPEEDUPS and the return time share these documents with unit
                                    // counts. They are skipped so only unit numbers reach
                                    // getTypeUnit, the parse and the sum.
                                    if (entry.getKey().equalsIgnoreCase("SPEEDUPS")) {
                                        //just skip
                                    } else if (entry.getKey().equalsIgnoreCase("return")) {
                                        //return time, not a unit
                                    } else {
                                        TypeUnit unitTypeFromString = FirebaseController.getTypeUnit(entry.getKey());
                                        int unitValue = Integer.parseInt(entry.getValue().toString());
                                        // Away units are added onto the same map that already
                                        // holds home plus wounded counts. So 10 home, 3 wounded
                                        // and 2 away end as 15 here, while defenderUnitNumbers
                                        // still says 10. The unit type must already be a key, as
                                        // in the wounded step.
                                        int newUnitValue = defenderWoundedMilitary.get(unitTypeFromString) + unitValue;
                                        defenderWoundedMilitary.put(unitTypeFromString, newUnitValue);
                                    }
                                }

                            }
                            waitingFirestoreReply--;
                            getAdventureBonuses(castleHealthDefender, defenderEquipment, defenderGeneralInformation, attackerUnitNumbers, defenderInformation, defenderUnitNumbers, defenderTech, defenderMagic, defenderKS, attackerKS, defenderBuildings, defenderWoundedMilitary);
                        }
                    }
                });
    }



}
