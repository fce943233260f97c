package com.evvitra.strife;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs an attack as a chain of Firestore reads: adventure bonuses, then the attacker's general
 * ascensions, then the defender's, then battleScript. Each step starts only inside the previous
 * step's success listener, so every step sees the results gathered before it.
 */
public class AttackAction extends AppCompatActivity {

    /**
     * These statics must be set before the chain starts. generalChoice picks the attacker's
     * "General N" document. targetReference is the defender's id, used both as an Adventure
     * Rankings document id and as the Kingdoms collection name.
     */
    public static int generalChoice;
    public static String targetReference;
    public static CollectionReference userPlayerRef;

    public HashMap<String, String> coordinateImageMap = new HashMap<>();

    /**
     * Counts Firestore reads still outstanding. It is incremented before each request and
     * decremented in its success listener.
     */
    public int waitingFirestoreReply = 0;

    private void getAdventureBonuses(final int castleHealthDefender,
                                     final HashMap<String, Integer> defenderEquipment,
                                     final HashMap<String, String> defenderGeneralInformation,
                                     final HashMap<TypeUnit, Integer> attackerUnitNumbers,
                                     final Map<String,
                                             Object> defenderInformation, final HashMap<TypeUnit,
            Integer> defenderUnitNumbers, final HashMap<TypeTechnology, Integer> defenderTech,
                                     final Map<String, Object> defenderMagic,
                                     final int defenderKS, final int attackerKS,
                                     final HashMap<TypeBuilding, Integer> defenderBuildings,
                                     final HashMap<TypeUnit, Integer> defenderUnitTotals) {
        waitingFirestoreReply++;
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection(RoundTimeController.getCurrentRound())
                .document("Continent Information")
                .collection("Adventure Rankings")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // Every multiplier starts at 1.0, so a side with no Adventure Rankings
                        // document keeps 1.0 for all six bonuses.
                        double lrBonus = 1.0;
                        double mrBonus = 1.0;
                        double srBonus = 1.0;
                        double mBonus = 1.0;
                        double ldBonus = 1.0;
                        double hdBonus = 1.0;
                        double lrBonusDef = 1.0;
                        double mrBonusDef = 1.0;
                        double srBonusDef = 1.0;
                        double mBonusDef = 1.0;
                        double ldBonusDef = 1.0;
                        double hdBonusDef = 1.0;
                        // The query returns every ranking. Only the current user's document and
                        // the target's document are used.
                        for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                            String docID = document.getId();
                            String currUser = FirebaseAuth.getInstance().getCurrentUser().getUid();
                            // If the current user is also targetReference, the attacker branch
                            // below wins because of the else-if. The defender bonuses then stay at
                            // 1.0.
                            if (currUser.equals(docID) || AttackAction.targetReference.equals(docID)) {
                                Map<String, Object> entry = document.getData();
                                if (currUser.equals(docID)) {
                                    // The zone may be stored as any type and is parsed from its
                                    // string form. A value that is not an integer string throws
                                    // NumberFormatException inside the listener, and the chain
                                    // stops.
                                    int zone = Integer.parseInt(entry.get("zone").toString());
                                    lrBonus = AdventureBattleScript.getLRBonus(zone);
                                    mrBonus = AdventureBattleScript.getMRBonus(zone);
                                    srBonus = AdventureBattleScript.getSRBonus(zone);
                                    mBonus = AdventureBattleScript.getMBonus(zone);
                                    ldBonus = AdventureBattleScript.getLDBonus(zone);
                                    hdBonus = AdventureBattleScript.getHDBonus(zone);
                                } else if (AttackAction.targetReference.equals(docID)) {
                                    int zone = Integer.parseInt(entry.get("zone").toString());
                                    lrBonusDef = AdventureBattleScript.getLRBonus(zone);
                                    mrBonusDef = AdventureBattleScript.getMRBonus(zone);
                                    srBonusDef = AdventureBattleScript.getSRBonus(zone);
                                    mBonusDef = AdventureBattleScript.getMBonus(zone);
                                    ldBonusDef = AdventureBattleScript.getLDBonus(zone);
                                    hdBonusDef = AdventureBattleScript.getHDBonus(zone);
                                }
                            }
                        }
                        // This is called after the loop so both sides' bonuses are final. It runs
                        // once even when neither document was found.
                        getAttackerGeneralAscension(castleHealthDefender, defenderEquipment,
                                defenderGeneralInformation,
                                attackerUnitNumbers, defenderInformation, defenderUnitNumbers,
                                defenderTech, defenderMagic, defenderKS, attackerKS
                                , defenderBuildings, defenderUnitTotals, lrBonus, mrBonus, srBonus,
                                mBonus, ldBonus, hdBonus, lrBonusDef, mrBonusDef, srBonusDef,
                                mBonusDef, ldBonusDef, hdBonusDef);
                        // The decrement comes after getAttackerGeneralAscension has already
                        // incremented the counter, so waitingFirestoreReply goes 1 → 2 → 1 and
                        // never drops to zero between chained reads.
                        waitingFirestoreReply--;
                    }
                });
    }

    private void getAttackerGeneralAscension(final int castleHealthDefender,
                                             final HashMap<String, Integer> defenderEquipment,
                                             final HashMap<String, String> defenderGeneralInformation,
                                             final HashMap<TypeUnit, Integer> attackerUnitNumbers,
                                             final Map<String, Object> defenderInformation,
                                             final HashMap<TypeUnit, Integer> defenderUnitNumbers,
                                             final HashMap<TypeTechnology, Integer> defenderTech,
                                             final Map<String, Object> defenderMagic,
                                             final int defenderKS, final int attackerKS,
                                             final HashMap<TypeBuilding, Integer> defenderBuildings,
                                             final HashMap<TypeUnit, Integer> defenderUnitTotals,
                                             final double lrBonus,
                                             final double mrBonus, final double srBonus,
                                             final double mBonus, final double ldBonus,
                                             final double hdBonus, final double lrBonusDef,
                                             final double mrBonusDef, final double srBonusDef,
                                             final double mBonusDef, final double ldBonusDef,
                                             final double hdBonusDef) {
        waitingFirestoreReply++;
        // For example, generalChoice 2 reads the document "General 2".
        String generalPathUserPlayer = "General " + generalChoice;
        userPlayerRef.document("Generals List").collection("Upgrades")
                .document(generalPathUserPlayer).get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        // If the general document is missing, the chain stops here and
                        // battleScript is never reached.
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            try {
                                // Here the decrement comes before the next step's increment,
                                // unlike the adventure step.
                                waitingFirestoreReply--;
                                Map<String, Object> entry = documentSnapshot.getData();
                                if (entry != null) {
                                    Map<String, String> newAttackerGeneralInformation = new HashMap<>();
                                    HashMap<String, Boolean> newAttackerGeneralAscension = new HashMap<>();
                                    for (Map.Entry<String, Object> value : entry.entrySet()) {
                                        // Only Boolean fields count as ascension flags. Fields of
                                        // any other type in the document are ignored.
                                        if (value.getValue() instanceof Boolean) {
                                            newAttackerGeneralAscension.put(value.getKey(),
                                                    ((Boolean) value.getValue()));
                                        }
                                    }
                                    // The attacker's totals are passed forward unchanged to the
                                    // defender step, so battleScript receives both maps.
                                    HashMap<String, Double> ascensionAttacker =
                                            updateStats(newAttackerGeneralAscension);
                                    getDefenderGeneralAscension(castleHealthDefender,
                                            defenderEquipment,
                                            defenderGeneralInformation, attackerUnitNumbers,
                                            defenderInformation, defenderUnitNumbers, defenderTech,
                                            defenderMagic, defenderKS, attackerKS, defenderBuildings,
                                            defenderUnitTotals, lrBonus, mrBonus, srBonus, mBonus,
                                            ldBonus, hdBonus, lrBonusDef, mrBonusDef, srBonusDef,
                                            mBonusDef, ldBonusDef, hdBonusDef, ascensionAttacker);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }

    private void getDefenderGeneralAscension(final int castleHealthDefender,
                                             final HashMap<String, Integer> defenderEquipment,
                                             final HashMap<String, String> defenderGeneralInformation,
                                             final HashMap<TypeUnit, Integer> attackerUnitNumbers,
                                             final Map<String, Object> defenderInformation,
                                             final HashMap<TypeUnit, Integer> defenderUnitNumbers,
                                             final HashMap<TypeTechnology, Integer> defenderTech,
                                             final Map<String, Object> defenderMagic,
                                             final int defenderKS, final int attackerKS,
                                             final HashMap<TypeBuilding, Integer> defenderBuildings,
                                             final HashMap<TypeUnit, Integer> defenderUnitTotals,
                                             final double lrBonus, final double mrBonus,
                                             final double srBonus, final double mBonus,
                                             final double ldBonus, final double hdBonus,
                                             final double lrBonusDef, final double mrBonusDef,
                                             final double srBonusDef, final double mBonusDef,
                                             final double ldBonusDef, final double hdBonusDef,
                                             final HashMap<String, Double> ascensionAttacker) {
        waitingFirestoreReply++;
        // The defender's ascensions are always read from "General 0" in the target's Kingdoms
        // collection. Only the attacker's general is chosen by generalChoice, through
        // userPlayerRef.
        FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound())
                .document("Kingdoms").collection(targetReference)
                .document("Generals List").collection("Upgrades").document("General 0").get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            try {
                                waitingFirestoreReply--;
                                Map<String, Object> entry = documentSnapshot.getData();
                                if (entry != null) {
                                    Map<String, String> newAttackerGeneralInformation = new HashMap<>();
                                    HashMap<String, Boolean> newDefenderGeneralAscension = new HashMap<>();
                                    for (Map.Entry<String, Object> value : entry.entrySet()) {
                                        if (value.getValue() instanceof Boolean) {
                                            newDefenderGeneralAscension.put(value.getKey(),
                                                    ((Boolean) value.getValue()));
                                        }
                                    }
                                    HashMap<String, Double> ascensionDefender =
                                            updateStats(newDefenderGeneralAscension);
                                    battleScript(castleHealthDefender, defenderEquipment,
                                            defenderGeneralInformation, attackerUnitNumbers,
                                            defenderInformation, defenderUnitNumbers,
                                            defenderTech, defenderMagic, defenderKS, attackerKS,
                                            defenderBuildings, defenderUnitTotals, lrBonus, mrBonus,
                                            srBonus, mBonus, ldBonus, hdBonus, lrBonusDef, mrBonusDef,
                                            srBonusDef, mBonusDef, ldBonusDef, hdBonusDef,
                                            ascensionAttacker, ascensionDefender);
                                }
                            } catch (Exception e) {
                                // Any exception while building the defender totals or running
                                // battleScript is logged here, and the chain ends.
                                Log.e("AttackAction Screen", "Battle Fail ", e);
                            }
                        }
                    }
                });
    }

    // Sums the bonuses of every unlocked ascension node, keyed by stat code
    private HashMap<String, Double> updateStats(HashMap<String, Boolean> newUserAscension) {
        // The result always holds all eight keys, each 0.0 when nothing for it is unlocked.
        HashMap<String, Double> ascensionBattleBonuses = new HashMap<>();
        double lr = 0.00;
        double mr = 0.00;
        double sr = 0.00;
        double m = 0.00;

        double lrd = 0.00;
        double mrd = 0.00;
        double srd = 0.00;
        double md = 0.00;
        for (Map.Entry<String, Boolean> ascension : newUserAscension.entrySet()) {
            // Nodes stored as false are skipped, so only unlocked nodes add to a total.
            if (ascension.getValue()) {
                // Ascension keys are turned into stat codes through coordinateImageMap, so that
                // map must hold every unlocked key before this runs. A missing key gives a null
                // code, which a String switch cannot take. A code with no matching case adds
                // nothing.
                String code = coordinateImageMap.get(ascension.getKey());
                switch (code) {
                    // Tiers 1 to 5 add 0.10 times the tier and tier 6 adds 1.00. For example, lr1
                    // + lr2 + lr6 gives lr = 1.30, and all six together give 2.50. These are
                    // double sums, so totals like 0.1 + 0.2 may not be exact.
                    case "lr1":
                        lr = lr + 0.10;
                        break;
                    case "lr2":
                        lr = lr + 0.20;
                        break;
                    case "lr3":
                        lr = lr + 0.30;
                        break;
                    case "lr4":
                        lr = lr + 0.40;
                        break;
                    case "lr5":
                        lr = lr + 0.50;
                        break;
                    case "lr6":
                        lr = lr + 1.00;
                        break;
                    case "mr1":
                        mr = mr + 0.10;
                        break;
                    case "mr2":
                        mr = mr + 0.20;
                        break;
                    case "mr3":
                        mr = mr + 0.30;
                        break;
                    case "mr4":
                        mr = mr + 0.40;
                        break;
                    case "mr5":
                        mr = mr + 0.50;
                        break;
                    case "mr6":
                        mr = mr + 1.00;
                        break;
                    case "sr1":
                        sr = sr + 0.10;
                        break;
                    case "sr2":
                        sr = sr + 0.20;
                        break;
                    case "sr3":
                        sr = sr + 0.30;
                        break;
                    case "sr4":
                        sr = sr + 0.40;
                        break;
                    case "sr5":
                        sr = sr + 0.50;
                        break;
                    case "sr6":
                        sr = sr + 1.00;
                        break;
                    case "m1":
                        m = m + 0.10;
                        break;
                    case "m2":
                        m = m + 0.20;
                        break;
                    case "m3":
                        m = m + 0.30;
                        break;
                    case "m4":
                        m = m + 0.40;
                        break;
                    case "m5":
                        m = m + 0.50;
                        break;
                    case "m6":
                        m = m + 1.00;
                        break;
                    // Codes with a "d" suffix build totals separate from lr, mr, sr and m. For
                    // example, lrd1 never adds to lr.
                    case "lrd1":
                        lrd = lrd + 0.10;
                        break;
                    case "lrd2":
                        lrd = lrd + 0.20;
                        break;
                    case "lrd3":
                        lrd = lrd + 0.30;
                        break;
                    case "lrd4":
                        lrd = lrd + 0.40;
                        break;
                    case "lrd5":
                        lrd = lrd + 0.50;
                        break;
                    case "lrd6":
                        lrd = lrd + 1.00;
                        break;
                    case "mrd1":
                        mrd = mrd + 0.10;
                        break;
                    case "mrd2":
                        mrd = mrd + 0.20;
                        break;
                    case "mrd3":
                        mrd = mrd + 0.30;
                        break;
                    case "mrd4":
                        mrd = mrd + 0.40;
                        break;
                    case "mrd5":
                        mrd = mrd + 0.50;
                        break;
                    case "mrd6":
                        mrd = mrd + 1.00;
                        break;
                    case "srd1":
                        srd = srd + 0.10;
                        break;
                    case "srd2":
                        srd = srd + 0.20;
                        break;
                    case "srd3":
                        srd = srd + 0.30;
                        break;
                    case "srd4":
                        srd = srd + 0.40;
                        break;
                    case "srd5":
                        srd = srd + 0.50;
                        break;
                    case "srd6":
                        srd = srd + 1.00;
                        break;
                    case "md1":
                        md = md + 0.10;
                        break;
                    case "md2":
                        md = md + 0.20;
                        break;
                    case "md3":
                        md = md + 0.30;
                        break;
                    case "md4":
                        md = md + 0.40;
                        break;
                    case "md5":
                        md = md + 0.50;
                        break;
                    case "md6":
                        md = md + 1.00;
                        break;
                }
            }
        }
        // The returned keys drop the tier digit: every "lrN" adds into "lr", and so on.
        ascensionBattleBonuses.put("lr", lr);
        ascensionBattleBonuses.put("mr", mr);
        ascensionBattleBonuses.put("sr", sr);
        ascensionBattleBonuses.put("m", m);
        ascensionBattleBonuses.put("lrd", lrd);
        ascensionBattleBonuses.put("mrd", mrd);
        ascensionBattleBonuses.put("srd", srd);
        ascensionBattleBonuses.put("md", md);
        return ascensionBattleBonuses;
    }
}
