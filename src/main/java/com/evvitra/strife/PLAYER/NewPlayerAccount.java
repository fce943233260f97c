/*
 * Creates a new player's starting game state in Firestore for the current round as soon as the
 * object is constructed. The constructor builds three references under the current round's
 * collection, fixes one protection end time, and then calls a series of private creators. Each
 * creator writes one document or a small group of documents, and each write is started
 * asynchronously, so the constructor returns before any write finishes. Two creators first read
 * data from the previous round: a stored prestige value chooses the player's border, and purchased
 * essence carries over into the new currency document. A province's player count is either created
 * inside a transaction or raised with an atomic increment, and the last call marks the profile as
 * finalized.
 */
package com.evvitra.strife.PLAYER;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.DataBuilding;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeMagic;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.DATA.TypeWeapon;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * All work happens inside the constructor, and the object keeps no result to read back. Callers
 * create it once per new kingdom, and the object's only effect is the Firestore writes it starts.
 * Nothing in the class waits for those writes or reports whether they failed; failures only reach
 * the log or the empty listeners.
 */
public class NewPlayerAccount {
    private static final String TAG = "NewPlayerAccount";
    /**
     * This single Firestore handle is used by every read, write and transaction below. It is set
     * by the field initializer, so it already exists when the constructor body builds references
     * from it.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * The signed-in user is read once, when the object is built. Its uid keys the province
     * membership and ranking documents in addPlayerToProvince. createAccountBorder does not use
     * this field; it asks FirebaseAuth again for the current user.
     */
    FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
    /**
     * This collection is named after the userId argument and sits under the round document
     * "Profiles". It holds the "Player Profile" document, which createAccountProfile writes and
     * finalizeCreation updates.
     */
    CollectionReference userProfileRef;
    /**
     * This collection is named after the userId argument and sits under the round document
     * "Kingdoms". Most per-player documents are written here: General, Currency, Castle Health,
     * Generals List, military, weapons, buildings, magic, technology and the rest. A later round's
     * code reads the previous round's copy of Currency from this same path shape.
     */
    CollectionReference userPlayerRef;
    DocumentReference userProvinceRef;
    /**
     * The end of the new-player protection period, in epoch seconds. It is shared by the province
     * document and the General document, so both always carry the same value.
     */
    long protectionTime;

    /**
     * The arguments must be non-null for the code to run. CONTINENT and PROVINCE have toString()
     * called on them, and numberPlayers is unboxed by the "== 0" test in addPlayerToProvince. The
     * same round name from RoundTimeController.getCurrentRound() is fetched again for each path,
     * so every write lands in whichever round that call reports at that moment.
     */
    public NewPlayerAccount(String userId, String leaderName, String KingdomName,
                            TypeRace RACE, TypeContinent CONTINENT, Integer PROVINCE,
                            Integer numberPlayers) {
        // INITIALIZE DB REFERENCES
        userProfileRef = db.collection(RoundTimeController.getCurrentRound())
                .document("Profiles")
                .collection(userId);
        // The province document path is round / "Continents" / continent name / province number.
        // The province number is taken as text.
        userProvinceRef = db.collection(RoundTimeController.getCurrentRound())
                .document("Continents")
                .collection(CONTINENT.toString())
                .document(PROVINCE.toString());
        // Uses the same userId as the profile collection, so a player's profile and kingdom data
        // are both keyed by that id under the same round.
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound())
                .document("Kingdoms")
                .collection(userId);
        // The end is 216000 seconds (60 hours) after the current time; for example, a current time
        // of 1,000,000 seconds gives 1,216,000. It must be set before the creators run, because
        // addPlayerToProvince and createAccountGeneral both store it.
        protectionTime = Timestamp.now().getSeconds() + 216000;

        // RUN CREATORS
        createAccountProfile(leaderName, KingdomName, RACE, CONTINENT, PROVINCE);
        // numberPlayers is the caller's count of players already in the province. A value of 0
        // takes the transaction path that may create the province ranking and its monsters; any
        // other value takes a plain increment.
        addPlayerToProvince(RACE, KingdomName, leaderName, CONTINENT, PROVINCE, numberPlayers);
        createAccountGeneral(leaderName, KingdomName, RACE, CONTINENT, PROVINCE);
        // Unlike most creators, this one first reads the player's prestige from another
        // collection. Its write, if any, happens only after that read returns, so it can finish
        // after later creators.
        createAccountBorder(userId);
        createRogueCamps();
        createStamina();
        createInventory();
        createGeneralList();
        createCastleHealth();
        // The currency document can be written more than once. There is a first write of the
        // defaults, a possible second write with carried-over essence, and up to three retries of
        // either write.
        createAccountCurrency(userId);
        createAccountMilitary(RACE);
        createQueuedMilitary(RACE);
        // Seeds the owned weapons for the chosen race. createQueuedWeapons below builds the
        // matching queue with zero counts.
        createAccountWeapons(RACE);
        createQueuedWeapons(RACE);
        createAccountBuildings();
        createAccountPasture();
        createAccountMagic();
        createAccountTechnology();

        // The resource clock starts at the time these writes are issued, which is after all the
        // creators above have been called.
        setResourceTimestamp();
        // This is the last call made. It only flips the profile's Finalized flag. It does not wait
        // for the earlier writes, which run asynchronously.
        finalizeCreation();
    }

    /**
     * Chooses a profile border from the prestige the player earned in the previous round. It reads
     * "Player Collections"/{current uid} and looks up the field named after the previous round. It
     * writes only when the document exists, the value parses as a positive int and nothing throws
     * along the way. A player with no such prestige therefore gets no entry in the Borders
     * document.
     */
    private void createAccountBorder(String uid) {
        Map<String, Object> startMap = new HashMap<>();
        startMap.put(uid, "default");
        // Captured once, before the asynchronous read, so the callback uses the same round name
        // both to look up the prestige field and to build the border string.
        final String LAST_ROUND = RoundTimeController.getPreviousRound();
        String docRef = FirebaseAuth.getInstance().getCurrentUser().getUid();
        db.collection("Player Collections")
                .document(docRef)
                .get()
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        try {
                            // If the field is missing, get() returns null and toString() throws.
                            // Text that is not a plain integer, such as "5.0", makes parseInt
                            // throw. Both cases fall into the empty catch below, and no border is
                            // written.
                            int userPrestige = Integer.parseInt(documentSnapshot.get(LAST_ROUND).toString());
                            if (userPrestige > 0) {
                                String border;
                                // The bands are 1–3 → "-1", 4–6 → "-2", 7–10 → "-3" and 11–20 →
                                // "-4", each added to the previous round's name. For example, a
                                // prestige of 5 gives the previous round's name followed by "-2".
                                if (userPrestige >= 1 && userPrestige <= 3) {
                                    border = LAST_ROUND + "-1";
                                } else if (userPrestige >= 4 && userPrestige <= 6) {
                                    border = LAST_ROUND + "-2";
                                } else if (userPrestige >= 7 && userPrestige <= 10) {
                                    border = LAST_ROUND + "-3";
                                } else if (userPrestige >= 11 && userPrestige <= 20) {
                                    border = LAST_ROUND + "-4";
                                } else {
                                    border = "default"; // In case the prestige value doesn't match any range
                                }
                                startMap.put(uid, border);
                                // Every player shares a single "Borders" document, keyed by uid.
                                // merge adds or replaces only this player's field and keeps
                                // everyone else's. Both listeners are empty, so a failed write
                                // leaves no trace.
                                db
                                        .collection(RoundTimeController.getCurrentRound())
                                        .document("Borders")
                                        .set(startMap, SetOptions.merge())
                                        .addOnSuccessListener(aVoid -> {
                                            // Document successfully added to Database
                                        })
                                        .addOnFailureListener(e -> {
                                            // Error adding document
                                        });
                            }
                        } catch (Exception e) {
                            // In case there's a problem converting to int or other issues
                        }
                    }
                })
                .addOnFailureListener(e -> {
                    // Error fetching document from database
                });
    }

    /**
     * Starts the castle at a health value of 80 with a Repair count of 0. set() replaces any
     * existing "Castle Health" document whole.
     */
    private void createCastleHealth() {
        Map<String, Object> startMap = new HashMap<>();
        int zero = 0;
        startMap.put("Castle Health", 80);
        startMap.put("Repair", zero);
        userPlayerRef
                .document("Castle Health")
                .set(startMap);
    }

    /**
     * Creates the generals document with fifteen slot fields, all set to "None". The slot keys are
     * 1 to 4 or D, each followed by W, A or T. It also sets display names for generals 1 to 4.
     * Then it gives each of five generals, numbered 0 to 4, an "Upgrades" document built from the
     * coordinate map.
     */
    private void createGeneralList(){
        Map<String, Object> startMap = new HashMap<>();
        startMap.put("1W", "None");
        startMap.put("1A", "None");
        startMap.put("1T", "None");
        startMap.put("2W", "None");
        startMap.put("2A", "None");
        startMap.put("2T", "None");
        startMap.put("3W", "None");
        startMap.put("3A", "None");
        startMap.put("3T", "None");
        startMap.put("4W", "None");
        startMap.put("4A", "None");
        startMap.put("4T", "None");
        startMap.put("DW", "None");
        startMap.put("DA", "None");
        startMap.put("DT", "None");

        startMap.put("1Name", "General 1");
        startMap.put("2Name", "General 2");
        startMap.put("3Name", "General 3");
        startMap.put("4Name", "General 4");
        // set() replaces the whole document, so re-running this method resets every slot and name
        // back to the defaults above.
        userPlayerRef
                .document("Generals List")
                .set(startMap);

        //Set their upgrades now
        Map<String, Boolean> upgradeMap = getCoordinateUploadMap();
        userPlayerRef
                .document("Generals List")
                .collection("Upgrades")
                .document("General 1")
                .set(upgradeMap);

        userPlayerRef
                .document("Generals List")
                .collection("Upgrades")
                .document("General 2")
                .set(upgradeMap);

        userPlayerRef
                .document("Generals List")
                .collection("Upgrades")
                .document("General 3")
                .set(upgradeMap);

        userPlayerRef
                .document("Generals List")
                .collection("Upgrades")
                .document("General 4")
                .set(upgradeMap);

        // "General 0" gets an upgrades document too, although name fields exist only for generals
        // 1 to 4.
        userPlayerRef
                .document("Generals List")
                .collection("Upgrades")
                .document("General 0")
                .set(upgradeMap);

    }

    /**
     * Builds a new map on each call. Every key is a pair of integers written as "a,b" text, and
     * every value is false. The map is used as the starting upgrade state for each general, and
     * the caller may rely on the result never being null.
     */
    @NonNull
    private Map<String, Boolean> getCoordinateUploadMap() {
        Map<String, Boolean> stringObjectMap = new HashMap<>();

        stringObjectMap.put("1016,902", false);
        stringObjectMap.put("971,950", false);
        stringObjectMap.put("927,907", false);
        stringObjectMap.put("1017,818", false);
        stringObjectMap.put("1064,863", false);
        stringObjectMap.put("1190,865", false);
        stringObjectMap.put("1190,955", false);
        stringObjectMap.put("1123,889", false);
        stringObjectMap.put("1166,889", false);
        stringObjectMap.put("1116,809", false);
        stringObjectMap.put("1184,809", false);
        stringObjectMap.put("1010,666", false);
        stringObjectMap.put("955,757", false);
        stringObjectMap.put("917,739", false);
        stringObjectMap.put("1012,706", false);
        stringObjectMap.put("1012,787", false);
        stringObjectMap.put("893,788", false);
        stringObjectMap.put("893,659", false);
        stringObjectMap.put("946,708", false);
        stringObjectMap.put("946,642", false);
        stringObjectMap.put("1052,642", false);
        stringObjectMap.put("1219,809", false);
        stringObjectMap.put("1384,808", false);
        stringObjectMap.put("1218,707", false);
        stringObjectMap.put("1385,610", false);
        stringObjectMap.put("1384,418", false);
        stringObjectMap.put("1204,538", false);
        stringObjectMap.put("1210,667", false);
        stringObjectMap.put("1351,589", false);
        stringObjectMap.put("1351,482", false);
        stringObjectMap.put("1238,551", false);
        stringObjectMap.put("1238,621", false);
        stringObjectMap.put("1326,573", false);
        stringObjectMap.put("1326,530", false);
        stringObjectMap.put("1267,563", false);
        stringObjectMap.put("948,538", false);
        stringObjectMap.put("948,616", false);
        stringObjectMap.put("1175,616", false);
        stringObjectMap.put("1175,574", false);
        stringObjectMap.put("990,574", false);
        stringObjectMap.put("854,491", false);
        stringObjectMap.put("854,600", false);

        stringObjectMap.put("948,412", false);
        stringObjectMap.put("570,411", false);
        stringObjectMap.put("816,566", false);
        stringObjectMap.put("710,706", false);
        stringObjectMap.put("575,585", false);
        stringObjectMap.put("308,585", false);
        stringObjectMap.put("309,1004", false);
        stringObjectMap.put("466,1004", false);
        stringObjectMap.put("466,825", false);
        stringObjectMap.put("351,713", false);
        stringObjectMap.put("350,824", false);
        stringObjectMap.put("429,960", false);
        stringObjectMap.put("348,961", false);
        stringObjectMap.put("36,1005", false);
        stringObjectMap.put("931,996", false);
        stringObjectMap.put("975,1043", false);
        stringObjectMap.put("932,1075", false);
        stringObjectMap.put("849,996", false);
        stringObjectMap.put("892,951", false);
        stringObjectMap.put("892,818", false);
        stringObjectMap.put("976,818", false);

        stringObjectMap.put("914,880", false);
        stringObjectMap.put("914,841", false);
        stringObjectMap.put("840,901", false);
        stringObjectMap.put("840,822", false);
        stringObjectMap.put("675,998", false);
        stringObjectMap.put("786,1041", false);
        stringObjectMap.put("773,1086", false);
        stringObjectMap.put("742,999", false);
        stringObjectMap.put("822,999", false);
        stringObjectMap.put("821,1118", false);
        stringObjectMap.put("675,1118", false);
        stringObjectMap.put("736,1054", false);
        stringObjectMap.put("645,1053", false);
        stringObjectMap.put("645,963", false);
        stringObjectMap.put("823,784", false);
        stringObjectMap.put("823,644", false);
        stringObjectMap.put("710,795", false);

        stringObjectMap.put("561,645", false);
        stringObjectMap.put("358,648", false);
        stringObjectMap.put("512,805", false);
        stringObjectMap.put("660,801", false);
        stringObjectMap.put("545,674", false);
        stringObjectMap.put("432,674", false);
        stringObjectMap.put("527,777", false);
        stringObjectMap.put("601,777", false);
        stringObjectMap.put("535,701", false);
        stringObjectMap.put("494,704", false);
        stringObjectMap.put("537,748", false);

        stringObjectMap.put("511,1051",false);
        stringObjectMap.put("618,1053",false);
        stringObjectMap.put("622,831", false);
        stringObjectMap.put("564,831", false);
        stringObjectMap.put("565,1012",false);
        stringObjectMap.put("445,1152",false);
        stringObjectMap.put("591,1152",false);
        stringObjectMap.put("356,1051",false);
        stringObjectMap.put("357,1387",false);
        stringObjectMap.put("545,1204",false);
        stringObjectMap.put("729,1302",false);
        stringObjectMap.put("612,1371",false);
        stringObjectMap.put("611,1638",false);
        stringObjectMap.put("1035,1638",false);
        stringObjectMap.put("1035,1521",false);
        stringObjectMap.put("840,1520", false);
        stringObjectMap.put("704,1599", false);
        stringObjectMap.put("842,1599", false);
        stringObjectMap.put("991,1554", false);
        stringObjectMap.put("992,1604", false);
        stringObjectMap.put("1036,1958",false);
        stringObjectMap.put("1017,1079",false);
        stringObjectMap.put("1067,1040",false);
        stringObjectMap.put("1103,1075",false);
        stringObjectMap.put("1018,1160",false);
        stringObjectMap.put("974,1117", false);
        stringObjectMap.put("849,1117", false);
        stringObjectMap.put("849,1032", false);
        stringObjectMap.put("914,1095", false);
        stringObjectMap.put("872,1095", false);
        stringObjectMap.put("929,1165", false);
        stringObjectMap.put("852,1165", false);
        stringObjectMap.put("1021,1334",false);
        stringObjectMap.put("1065,1238",false);
        stringObjectMap.put("1113,1238",false);
        stringObjectMap.put("1022,1257",false);
        stringObjectMap.put("1022,1199",false);
        stringObjectMap.put("1148,1199",false);
        stringObjectMap.put("1149,1332",false);
        stringObjectMap.put("1084,1272",false);
        stringObjectMap.put("1084,1355",false);
        stringObjectMap.put("983,1361", false);
        stringObjectMap.put("823,1203", false);
        stringObjectMap.put("647,1203", false);
        stringObjectMap.put("822,1305", false);
        stringObjectMap.put("665,1397", false);
        stringObjectMap.put("665,1579", false);
        stringObjectMap.put("834,1467", false);
        stringObjectMap.put("834,1337", false);
        stringObjectMap.put("696,1417", false);
        stringObjectMap.put("697,1521", false);
        stringObjectMap.put("802,1450", false);
        stringObjectMap.put("805,1387", false);
        stringObjectMap.put("726,1436", false);
        stringObjectMap.put("726,1469", false);
        stringObjectMap.put("778,1440", false);
        stringObjectMap.put("1081,1468",false);
        stringObjectMap.put("1077,1382",false);
        stringObjectMap.put("863,1382", false);
        stringObjectMap.put("863,1428", false);
        stringObjectMap.put("1036,1427",false);
        stringObjectMap.put("1178,1518",false);
        stringObjectMap.put("1176,1411",false);
        stringObjectMap.put("1081,1584",false);
        stringObjectMap.put("1450,1582",false);
        stringObjectMap.put("1233,1456",false);
        stringObjectMap.put("1334,1310",false);
        stringObjectMap.put("1445,1410",false);

        stringObjectMap.put("1773,1410",false);
        stringObjectMap.put("1772,969",false);
        stringObjectMap.put("1559,969",false);
        stringObjectMap.put("1559,1137",false);
        stringObjectMap.put("1727,1303",false);
        stringObjectMap.put("1728,1140",false);
        stringObjectMap.put("1602,1021",false);
        stringObjectMap.put("1723,1020",false);
        stringObjectMap.put("1961,968", false);

        stringObjectMap.put("1101,995",false);
        stringObjectMap.put("1064,953",false);
        stringObjectMap.put("1102,909",false);
        stringObjectMap.put("1188,997",false);
        stringObjectMap.put("1147,1039",false);
        stringObjectMap.put("1147,1161",false);
        stringObjectMap.put("1058,1161",false);
        stringObjectMap.put("1128,1090",false);
        stringObjectMap.put("1128,1138",false);
        stringObjectMap.put("1207,1073",false);
        stringObjectMap.put("1207,1149",false);
        stringObjectMap.put("1364,994",false);
        stringObjectMap.put("1256,944", false);
        stringObjectMap.put("1263,904", false);
        stringObjectMap.put("1295,984", false);
        stringObjectMap.put("1220,982", false);
        stringObjectMap.put("1219,864", false);
        stringObjectMap.put("1353,864", false);
        stringObjectMap.put("1300,922", false);
        stringObjectMap.put("1380,920", false);
        stringObjectMap.put("1384,1021",false);
        stringObjectMap.put("1205,1199",false);
        stringObjectMap.put("1205,1362",false);
        stringObjectMap.put("1317,1200",false);
        stringObjectMap.put("1463,1346",false);
        stringObjectMap.put("1698,1344",false);
        stringObjectMap.put("1507,1164", false);
        stringObjectMap.put("1371,1191",false);
        stringObjectMap.put("1485,1316", false);
        stringObjectMap.put("1617,1316", false);
        stringObjectMap.put("1498,1201", false);
        stringObjectMap.put("1431,1213",false);
        stringObjectMap.put("1503,1293", false);
        stringObjectMap.put("1544,1293", false);
        stringObjectMap.put("1497,1241", false);

        stringObjectMap.put("1502,925", false);
        stringObjectMap.put("1406,927", false);
        stringObjectMap.put("1406,1157", false);
        stringObjectMap.put("1456,1157", false);
        stringObjectMap.put("1456,975",false);
        stringObjectMap.put("1579,839", false);
        stringObjectMap.put("1453,843", false);
        stringObjectMap.put("1681,924", false);
        stringObjectMap.put("1681,614",false);
        stringObjectMap.put("1491,802",false);
        stringObjectMap.put("1334,711", false);
        stringObjectMap.put("1444,639", false);

        stringObjectMap.put("1444,360", false);
        stringObjectMap.put("1005,360", false);
        stringObjectMap.put("1005,493", false);
        stringObjectMap.put("1194,494", false);
        stringObjectMap.put("1316,404", false);
        stringObjectMap.put("1198,403", false);
        stringObjectMap.put("1050,464", false);
        stringObjectMap.put("1050,401", false);
        stringObjectMap.put("1006,43",false);
        stringObjectMap.put("37,43", false);
        stringObjectMap.put("37,1957", false);
        stringObjectMap.put("1960,1957",false);
        stringObjectMap.put("1960,43",false);
        stringObjectMap.put("216,201",false);
        stringObjectMap.put("949,201", false);

        stringObjectMap.put("949,85", false);
        stringObjectMap.put("164,85", false);
        stringObjectMap.put("224,141", false);
        stringObjectMap.put("868,141", false);
        stringObjectMap.put("950,366", false);
        stringObjectMap.put("478,366", false);
        stringObjectMap.put("401,295", false);
        stringObjectMap.put("867,291", false);
        stringObjectMap.put("570,517", false);
        stringObjectMap.put("235,518", false);
        stringObjectMap.put("112,229", false);
        stringObjectMap.put("112,941", false);
        stringObjectMap.put("252,940", false);
        stringObjectMap.put("155,494", false);
        stringObjectMap.put("150,899", false);
        stringObjectMap.put("198,899", false);
        stringObjectMap.put("192,1768",false);
        stringObjectMap.put("192,1055",false);
        stringObjectMap.put("313,1055",false);
        stringObjectMap.put("313,1546",false);
        stringObjectMap.put("256,1603",false);
        stringObjectMap.put("253,1114", false);
        stringObjectMap.put("66,1055",false);
        stringObjectMap.put("66,1825",false);
        stringObjectMap.put("123,1769",false);
        stringObjectMap.put("120,1114", false);
        stringObjectMap.put("513,1385",false);
        stringObjectMap.put("513,1707",false);
        stringObjectMap.put("217,1889",false);
        stringObjectMap.put("965,1889",false);
        stringObjectMap.put("965,1694",false);
        stringObjectMap.put("460,1832",false);
        stringObjectMap.put("890,1832",false);
        stringObjectMap.put("890,1773",false);
        stringObjectMap.put("1783,1797",false);
        stringObjectMap.put("1084,1798",false);
        stringObjectMap.put("1084,1647",false);
        stringObjectMap.put("1552,1647",false);
        stringObjectMap.put("1641,1726",false);
        stringObjectMap.put("1169,1727",false);
        stringObjectMap.put("1084,1932",false);
        stringObjectMap.put("1855,1932",false);
        stringObjectMap.put("1787,1870",false);
        stringObjectMap.put("1166,1871",false);
        stringObjectMap.put("1452,1497",false);
        stringObjectMap.put("1831,1497",false);
        stringObjectMap.put("1908,1795",false);
        stringObjectMap.put("1908,1026",false);
        stringObjectMap.put("1802,1026",false);

        stringObjectMap.put("1865,1463", false);
        stringObjectMap.put("1866,1065", false);
        stringObjectMap.put("1830,1065", false);
        stringObjectMap.put("1830,233", false);
        stringObjectMap.put("1830,923", false);
        stringObjectMap.put("1709,923", false);
        stringObjectMap.put("1709,475",false);
        stringObjectMap.put("1767,416",false);
        stringObjectMap.put("1765,868",false);
        stringObjectMap.put("1934,923", false);
        stringObjectMap.put("1934,178",false);
        stringObjectMap.put("1876,235",false);
        stringObjectMap.put("1874,867",false);
        stringObjectMap.put("1555,633",false);
        stringObjectMap.put("1554,297",false);
        stringObjectMap.put("1804,115",false);
        stringObjectMap.put("1097,114",false);

        stringObjectMap.put("1097,293",false);
        stringObjectMap.put("1658,163",false);
        stringObjectMap.put("1161,163",false);
        stringObjectMap.put("1161,221",false);
        return stringObjectMap;
    }

    /**
     * Writes the default currency document first. Only after that write succeeds does it look for
     * the same player's Currency document in the previous round. If the earlier document exists,
     * handleExistingCurrencyDocument may change the map and write it again. player_id_in picks the
     * previous-round path, while the writes go through userPlayerRef.
     */
    private void createAccountCurrency(String player_id_in) {
        Map<String, Object> player_currency = new HashMap<>();
        int zero = 0;
        player_currency.put("Ads Watched", zero);
        // Stores a time 10000 seconds before now. For example, a current time of 1,000,000 stores
        // 990,000, so the stored last-ad time is already in the past when the account starts.
        player_currency.put("Last Rewarded Ad", Timestamp.now().getSeconds() - 10000);
        player_currency.put("Player Essence", zero);
        player_currency.put("Skip Ads", zero);
        player_currency.put("Purchased Essence", zero);
        player_currency.put("Essence Consumed", zero);
        player_currency.put("Adventure Essence", zero);
        player_currency.put("Previous Purchased", zero);
        player_currency.put("Daily Gift", zero);

        // set() replaces the whole document. The same player_currency map is later changed in
        // place and written again, so the second write keeps every default and changes only the
        // carried-over fields.
        userPlayerRef
                .document("Currency")
                .set(player_currency)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "Currency document created successfully!");
                        //now check the previous round for purchased essence to carry over
                        try{
                            // The path is previous round / "Kingdoms" / player_id_in / "Currency".
                            // This get() has no failure listener, so if the read fails, the
                            // defaults written above simply remain.
                            db
                                    .collection(RoundTimeController.getPreviousRound())
                                    .document("Kingdoms")
                                    .collection(player_id_in)
                                    .document("Currency")
                                    .get()
                                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                        @Override
                                        public void onSuccess(DocumentSnapshot previousRoundCurrency) {
                                            // When there is no previous-round document, nothing
                                            // more is written, and the account keeps the zero
                                            // balances from the first write.
                                            if (previousRoundCurrency.exists()) {
                                                // Document exists, process it here using previousRoundCurrency
                                                handleExistingCurrencyDocument(previousRoundCurrency, player_currency);
                                            }
                                        }
                                    });

                        }catch (Exception ignored){};
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // After the first write fails, the code retries with a budget of 3. The
                        // retry path only logs success and never reaches the previous-round
                        // lookup, so if the first write fails, no essence is carried over.
                        Log.e(TAG, "Failed to create Currency document. Error: " + e.getMessage());
                        // Initiate retry mechanism here
                        retryCreateCurrencyDocument(player_currency, 3);  // Allow up to 3 retries
                    }
                });
    }
    /**
     * Carries the previous round's "Purchased Essence" into both "Player Essence" and "Previous
     * Purchased". It then writes the map again whether or not any value was carried. For example,
     * a previous value of 250 sets both fields to 250; a value of 0, a missing value or a
     * non-number leaves the defaults as they were.
     */
    private void handleExistingCurrencyDocument(DocumentSnapshot previousRoundCurrency, Map<String, Object> player_currency) {
        try {
            // getLong returns null when the field is absent. It throws when the value is not a
            // number, and that exception is caught below.
            Long previousPurchasedValue = previousRoundCurrency.getLong("Purchased Essence");
            if (previousPurchasedValue != null && previousPurchasedValue > 0) {
                // The carried value replaces the starting "Player Essence" of zero. "Purchased
                // Essence" itself stays 0, so the new round starts its purchase count fresh.
                player_currency.put("Player Essence", previousPurchasedValue);
                player_currency.put("Previous Purchased", previousPurchasedValue);
            }
        } catch (Exception ex) {
            // Log the exception for debugging
            Log.e(TAG, "Exception handling existing document: " + ex.getMessage());
        }

        // Save the player_currency document regardless of whether the exception was thrown
        createCurrencyDocument(player_currency);
    }
    // Utility method to save the player_currency document and handle retries
    private void createCurrencyDocument(Map<String, Object> player_currency) {
        // Writes the currency map with set(), so the stored document always mirrors the map as a
        // whole. A failure starts the same retry chain as the first write, with its own budget of
        // 3. The outer catch handles only exceptions thrown while the write is being started, not
        // failures reported later by the task.
        try {
            userPlayerRef
                    .document("Currency")
                    .set(player_currency)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.d(TAG, "Currency document created successfully!");
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.e(TAG, "Failed to create Currency document. Error: " + e.getMessage());
                            // Initiate retry mechanism here
                            retryCreateCurrencyDocument(player_currency, 3);  // Allow up to 3 retries
                        }
                    });
        } catch (Exception e) {
            // Log the outer exception for debugging
            Log.e(TAG, "Exception in createCurrencyDocument method. Error: " + e.getMessage());
        }
    }

    // Retry mechanism
    private void retryCreateCurrencyDocument(Map<String, Object> player_currency, int retriesLeft) {
        // A budget of 0 or less stops the chain. Each failure calls this method again with one
        // less. Tracing a starting value of 3: it attempts with 3, then 2, then 1, and the call
        // with 0 logs and returns. That is at most three writes after the original one.
        if (retriesLeft <= 0){
            Log.e(TAG, "Max retries reached. Could not create Currency document.");
            return;
        }
        userPlayerRef
                .document("Currency")
                .set(player_currency)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "Currency document created successfully on retry!");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e(TAG, "Retry failed to create Currency document. Retries left: " + (retriesLeft - 1) + ". Error: " + e.getMessage());
                        // Retry again if needed
                        retryCreateCurrencyDocument(player_currency, retriesLeft - 1);
                    }
                });
    }
    /**
     * Stores the current time in epoch seconds under "resourceTimestamp", in the "Last Resource
     * Timestamp" document. It is written once, with no listeners.
     */
    private synchronized void setResourceTimestamp(){
        Map<String, Object> tick = new HashMap<>();
        tick.put("resourceTimestamp",Timestamp.now().getSeconds());
        userPlayerRef.document("Last Resource Timestamp").set(tick);
    }
    /**
     * update() changes only "Finalized". Firestore fails an update when the document does not
     * exist, and here that failure is only logged as a warning. The profile document written by
     * createAccountProfile must therefore exist for this flag to be set.
     */
    private synchronized void finalizeCreation(){
        userProfileRef.document("Player Profile").update("Finalized",true)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "Finalized new player account!");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w(TAG,"Error finalizing new player account", e);
                    }
                });
    }
    /**
     * Builds the profile with the player's names, race, continent and province. Finalized and
     * destroyed both start as false. Race and Continent are stored as the enum values themselves,
     * while addPlayerToProvince stores their toString() text.
     */
    private synchronized void createAccountProfile(String leaderName, String KingdomName,
                                                   TypeRace RACE, TypeContinent CONTINENT, Integer PROVINCE) {
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Leader Name", leaderName);
        profile.put("Kingdom Name", KingdomName);
        profile.put("Race", RACE);
        profile.put("Continent", CONTINENT);
        profile.put("Province", PROVINCE);
        profile.put("Finalized", false);
        profile.put("destroyed", false);
        // The map is handed to FirebaseController.initializer together with the profile
        // collection, the tag "NewPlayerAccount" and the document name "Player Profile".
        FirebaseController.initializer(userProfileRef, "NewPlayerAccount", "Player Profile", profile);

    }
    /**
     * Registers the kingdom in three places: the province's player count, a per-province
     * membership document and a global ranking document. The last two are keyed by the signed-in
     * user's uid. Their set() calls replace any earlier entry for that uid instead of adding a
     * duplicate.
     */
    private synchronized void addPlayerToProvince(TypeRace RACE, String KingdomName, String leaderName,
                                                  TypeContinent CONTINENT, Integer PROVINCE, Integer numberPlayers) {
        HashMap<String, Object> provinceMap = new HashMap<>();
        HashMap<String, Object> rankingMap = new HashMap<>();
        HashMap<String, Object> continentStats = new HashMap<>();
        provinceMap.put("kingdom_name", KingdomName);
        provinceMap.put("leader_name", leaderName);
        provinceMap.put("kingdom_strength", 0);
        provinceMap.put("race", RACE.toString());
        // Land of 200 and 10 castles match the starting values written in the General document by
        // createAccountGeneral.
        provinceMap.put("land", 200);
        provinceMap.put("castles", 10);
        provinceMap.put("continent", CONTINENT.toString());
        provinceMap.put("province", PROVINCE);
        provinceMap.put("reference", user.getUid());
        // The same protection end time that createAccountGeneral stores, so a view of the province
        // can show the shield without reading the player's own documents.
        provinceMap.put("Protection", protectionTime);

        rankingMap.put("kingdom_name", KingdomName);
        rankingMap.put("leader_name", leaderName);
        rankingMap.put("race", RACE.toString());
        rankingMap.put("continent", CONTINENT.toString());
        rankingMap.put("province", PROVINCE);
        rankingMap.put("kingdom_strength", 0);
        rankingMap.put("land", 200);
        rankingMap.put("castles", 10);
        rankingMap.put("reference", user.getUid());

        // The province key is the continent text, a space, and the province number. For example, a
        // continent whose toString() is "North" with province 4 gives "North 4". The ranking and
        // monster documents share this id.
        String provinceDocID = CONTINENT.toString() + " " + PROVINCE;
        if (numberPlayers == 0) {
            // numberPlayers is 0 on this path, so the stored count starts at 1 for the player
            // creating the province.
            continentStats.put("numPlayers", numberPlayers + 1);
            continentStats.put("continent", CONTINENT);
            continentStats.put("province", PROVINCE);
            continentStats.put("province_strength", 0);
            // The province's ranking document is keyed by the province id under "Province
            // Rankings". It holds numPlayers and province_strength.
            DocumentReference rankingRef = db
                    .collection(RoundTimeController.getCurrentRound())
                    .document("Continent Information")
                    .collection("Province Rankings")
                    .document(provinceDocID);
            //Also add in the Province Monsters
            Map<String,Object> monsterMap = createMonsters();
            DocumentReference monsterRef = db
                    .collection(RoundTimeController.getCurrentRound())
                    .document("Continent Information")
                    .collection("Province Monsters")
                    .document(provinceDocID);
            // Another player may have created the province since the count was read, so the
            // province is created only when it still does not exist, and otherwise counted.
            db.runTransaction(transaction -> {
                // Firestore requires a transaction's reads to come before its writes, and it may
                // run this function again if the document changes before commit. The choice is
                // therefore made only from the transaction's own read. When the province already
                // exists, only the count is raised and the monster map is not written.
                if (transaction.get(rankingRef).exists()) {
                    transaction.update(rankingRef, "numPlayers", FieldValue.increment(1));
                } else {
                    transaction.set(rankingRef, continentStats);
                    transaction.set(monsterRef, monsterMap);
                }
                return null;
            });
        } else {
            // The stored count is incremented by one, so joins made at the same time are all
            // counted. update() fails if the ranking document does not exist yet.
            db
                    .collection(RoundTimeController.getCurrentRound())
                    .document("Continent Information")
                    .collection("Province Rankings")
                    .document(provinceDocID)
                    .update("numPlayers", FieldValue.increment(1));
        }

        // The membership path is "Continent Information" / "Continents" / continent / province
        // number / uid. The province number is a collection name here, which is why
        // Integer.toString is used.
        db
                .collection(RoundTimeController.getCurrentRound())
                .document("Continent Information")
                .collection("Continents")
                .document(CONTINENT.toString())
                .collection(Integer.toString(PROVINCE))
                .document(user.getUid())
                .set(provinceMap)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "Province Map successfully updated!");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w(TAG, "Error writing Province Map", e);
                    }
                });
        // One ranking document per player, under the round's shared "Rankings" collection. It
        // starts with strength 0 and the same land and castle values as the province entry.
        db
                .collection(RoundTimeController.getCurrentRound())
                .document("Continent Information")
                .collection("Rankings")
                .document(user.getUid())
                .set(rankingMap)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "Ranking successfully updated!");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w(TAG, "Error writing Ranking", e);
                    }
                });
    }
    /**
     * Makes 50 monsters for a new province, numbered 1 to 50. Each one gets three fields: Level,
     * Status and Location, giving 150 fields in total. A new Random is created on each call, so
     * every province gets its own layout.
     */
    private Map<String,Object> createMonsters() {
        Map<String,Object> monsterMap = new HashMap<>();
        Random rand = new Random();

        for (int i = 1; i <= 50; i++) {
            // nextInt(20) returns 0 to 19, so adding 1 gives levels 1 to 20.
            int level = rand.nextInt(20) + 1;
            // Each coordinate is in the range 0 to 8191, stored as text "x:y", for example
            // "17:4096". Two monsters can land on the same spot, since nothing checks for that.
            String location = rand.nextInt(8192) + ":" + rand.nextInt(8192);
            monsterMap.put("Monster"+i+"Level", level);
            monsterMap.put("Monster"+i+"Status", "alive");
            monsterMap.put("Monster"+i+"Location", location);
        }
        return monsterMap;
    }
    /**
     * Writes the kingdom's main "General" document with starting population, gold, wood, iron,
     * food, castles and land. It also stores the protection end time, the names, race, continent
     * and province, a "Standard" strategy and a "New Player" tutorial state.
     */
    private synchronized void createAccountGeneral(String leaderName, String KingdomName,
                                                   TypeRace RACE, TypeContinent CONTINENT, Integer PROVINCE) {
        HashMap<String, Object> general = new HashMap<>();
        general.put("Population", 10000);
        general.put("Gold", 2500000);
        general.put("Wood", 13000);
        general.put("Iron", 13000);
        general.put("Food", 1250000);
        general.put("Castles", 10);
        general.put("Land", 200);
        // Both protection fields start at the same end time, 216000 seconds after construction.
        // Code that reads them can change one without the other.
        general.put("Protection", protectionTime);
        general.put("ProtectionBeginner", protectionTime);
        general.put("Leader Name", leaderName);
        general.put("Kingdom Name", KingdomName);
        general.put("Race", RACE);
        general.put("Continent", CONTINENT);
        general.put("Province", PROVINCE);
        general.put("Strategy","Standard");
        general.put("Tutorial", "New Player");
        FirebaseController.initializer(userPlayerRef, "NewPlayerAccount", "General", general);

    }
    /**
     * A "Last Rogue Camp" value of 0 is written to the "Rogue Camps" document. Unlike the other
     * creators, this call passes "Rogue Camps" instead of "NewPlayerAccount" as the second
     * argument to FirebaseController.initializer.
     */
    private synchronized void createRogueCamps() {
        HashMap<String, Object> newMap = new HashMap<>();
        newMap.put("Last Rogue Camp", 0);
        FirebaseController.initializer(userPlayerRef, "Rogue Camps", "Rogue Camps", newMap);
    }
    /**
     * Starts stamina at 100 with set(), replacing any existing "Player Stamina" document. Success
     * and failure are only logged.
     */
    private synchronized void createStamina() {
        HashMap<String, Object> stamina = new HashMap<>();
        stamina.put("stamina", 100);
        userPlayerRef
                .document("Player Stamina")
                .set(stamina)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "Player Stamina successfully updated!");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w(TAG, "Error writing Player Stamina", e);
                    }
                });
    }
    /**
     * Starts "General XP" and "Wheel Spins" at 0 in "Player Inventory". Written with set(), and
     * the outcome is only logged.
     */
    private synchronized void createInventory() {
        HashMap<String, Object> inventory = new HashMap<>();
        inventory.put("General XP", 0);
        inventory.put("Wheel Spins", 0);
        userPlayerRef
                .document("Player Inventory")
                .set(inventory)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.d(TAG, "Player Inventory successfully updated!");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w(TAG, "Error writing Player Inventory", e);
                    }
                });
    }
    /**
     * Fills "Player Military" with the six unit types of the chosen race, each with a count of 0.
     * A race outside these seven branches leaves the map empty, so an empty document is handed to
     * the initializer.
     */
    private synchronized void createAccountMilitary(TypeRace RACE) {
        HashMap<String, Object> military = new HashMap<>();
        if (RACE == TypeRace.DWARF) {
            military.put(TypeUnit.SHIELD_BREAKER.toString(), 0);
            military.put(TypeUnit.BARBARIAN.toString(), 0);
            military.put(TypeUnit.HALBERDIER.toString(), 0);
            military.put(TypeUnit.JUGGERNAUT.toString(), 0);
            military.put(TypeUnit.MOUNTAINEER.toString(), 0);
            military.put(TypeUnit.SHARP_SHOOTER.toString(), 0);
        } else if (RACE == TypeRace.ELF) {
            military.put(TypeUnit.VANGUARD.toString(), 0);
            military.put(TypeUnit.SENTINEL.toString(), 0);
            military.put(TypeUnit.GLAIVE_MASTER.toString(), 0);
            military.put(TypeUnit.DRUID.toString(), 0);
            military.put(TypeUnit.MASTER_RANGER.toString(), 0);
            military.put(TypeUnit.MAGE.toString(), 0);
        } else if (RACE == TypeRace.GNOME) {
            military.put(TypeUnit.ROCK_THROWER.toString(), 0);
            military.put(TypeUnit.MILITIA.toString(), 0);
            military.put(TypeUnit.SKIRMISHER.toString(), 0);
            military.put(TypeUnit.RIDER.toString(), 0);
            military.put(TypeUnit.CATAPULT.toString(), 0);
            military.put(TypeUnit.TREBUCHET.toString(), 0);
        } else if (RACE == TypeRace.HUMAN) {
            military.put(TypeUnit.INFANTRY.toString(), 0);
            military.put(TypeUnit.ARCHER.toString(), 0);
            military.put(TypeUnit.LANCER.toString(), 0);
            military.put(TypeUnit.HEAVY_INFANTRY.toString(), 0);
            military.put(TypeUnit.KNIGHT.toString(), 0);
            military.put(TypeUnit.GLADIATOR.toString(), 0);
        } else if (RACE == TypeRace.ORC) {
            military.put(TypeUnit.RAIDER.toString(), 0);
            military.put(TypeUnit.BLADE_MASTER.toString(), 0);
            military.put(TypeUnit.AXE_WIELDER.toString(), 0);
            military.put(TypeUnit.BLOOD_HUNTER.toString(), 0);
            military.put(TypeUnit.WOLF_COMMANDER.toString(), 0);
            military.put(TypeUnit.WAR_BRINGER.toString(), 0);
        } else if (RACE == TypeRace.UNDEAD) {
            military.put(TypeUnit.FLESH_WALKER.toString(), 0);
            military.put(TypeUnit.UNDEAD_ARCHER.toString(), 0);
            military.put(TypeUnit.SKELETAL_MAGE.toString(), 0);
            military.put(TypeUnit.NECROMANCER.toString(), 0);
            military.put(TypeUnit.DEATH_KNIGHT.toString(), 0);
            military.put(TypeUnit.REANIMATED_MONSTROSITY.toString(), 0);
        } else if (RACE == TypeRace.TROLL) {
            military.put(TypeUnit.HEADHUNTER.toString(), 0);
            military.put(TypeUnit.WITCH_DOCTOR.toString(), 0);
            military.put(TypeUnit.BERSERKER.toString(), 0);
            military.put(TypeUnit.SHAMAN.toString(), 0);
            military.put(TypeUnit.WYVERN_RIDER.toString(), 0);
            military.put(TypeUnit.ROCK_GIANT.toString(), 0);
        }
        FirebaseController.initializer(userPlayerRef, "NewPlayerAccount", "Player Military", military);
    }
    /**
     * Builds the same six unit keys with count 0 as createAccountMilitary, but for the "Queued
     * Military" document. If a race's unit list changes, it must be changed in both methods for
     * the keys to match.
     */
    private synchronized void createQueuedMilitary(TypeRace RACE) {
        HashMap<String, Object> military = new HashMap<>();
        if (RACE == TypeRace.DWARF) {
            military.put(TypeUnit.SHIELD_BREAKER.toString(), 0);
            military.put(TypeUnit.BARBARIAN.toString(), 0);
            military.put(TypeUnit.HALBERDIER.toString(), 0);
            military.put(TypeUnit.JUGGERNAUT.toString(), 0);
            military.put(TypeUnit.MOUNTAINEER.toString(), 0);
            military.put(TypeUnit.SHARP_SHOOTER.toString(), 0);
        } else if (RACE == TypeRace.ELF) {
            military.put(TypeUnit.VANGUARD.toString(), 0);
            military.put(TypeUnit.SENTINEL.toString(), 0);
            military.put(TypeUnit.GLAIVE_MASTER.toString(), 0);
            military.put(TypeUnit.DRUID.toString(), 0);
            military.put(TypeUnit.MASTER_RANGER.toString(), 0);
            military.put(TypeUnit.MAGE.toString(), 0);
        } else if (RACE == TypeRace.GNOME) {
            military.put(TypeUnit.ROCK_THROWER.toString(), 0);
            military.put(TypeUnit.MILITIA.toString(), 0);
            military.put(TypeUnit.SKIRMISHER.toString(), 0);
            military.put(TypeUnit.RIDER.toString(), 0);
            military.put(TypeUnit.CATAPULT.toString(), 0);
            military.put(TypeUnit.TREBUCHET.toString(), 0);
        } else if (RACE == TypeRace.HUMAN) {
            military.put(TypeUnit.INFANTRY.toString(), 0);
            military.put(TypeUnit.ARCHER.toString(), 0);
            military.put(TypeUnit.LANCER.toString(), 0);
            military.put(TypeUnit.HEAVY_INFANTRY.toString(), 0);
            military.put(TypeUnit.KNIGHT.toString(), 0);
            military.put(TypeUnit.GLADIATOR.toString(), 0);
        } else if (RACE == TypeRace.ORC) {
            military.put(TypeUnit.RAIDER.toString(), 0);
            military.put(TypeUnit.BLADE_MASTER.toString(), 0);
            military.put(TypeUnit.AXE_WIELDER.toString(), 0);
            military.put(TypeUnit.BLOOD_HUNTER.toString(), 0);
            military.put(TypeUnit.WOLF_COMMANDER.toString(), 0);
            military.put(TypeUnit.WAR_BRINGER.toString(), 0);
        } else if (RACE == TypeRace.UNDEAD) {
            military.put(TypeUnit.FLESH_WALKER.toString(), 0);
            military.put(TypeUnit.UNDEAD_ARCHER.toString(), 0);
            military.put(TypeUnit.SKELETAL_MAGE.toString(), 0);
            military.put(TypeUnit.NECROMANCER.toString(), 0);
            military.put(TypeUnit.DEATH_KNIGHT.toString(), 0);
            military.put(TypeUnit.REANIMATED_MONSTROSITY.toString(), 0);
        } else if (RACE == TypeRace.TROLL) {
            military.put(TypeUnit.HEADHUNTER.toString(), 0);
            military.put(TypeUnit.WITCH_DOCTOR.toString(), 0);
            military.put(TypeUnit.BERSERKER.toString(), 0);
            military.put(TypeUnit.SHAMAN.toString(), 0);
            military.put(TypeUnit.WYVERN_RIDER.toString(), 0);
            military.put(TypeUnit.ROCK_GIANT.toString(), 0);
        }
        FirebaseController.initializer(userPlayerRef, "NewPlayerAccount", "Queued Military", military);
    }
    /**
     * Gives the chosen race eight weapon types: seven melee, ranged and armor types with 1000
     * each, and one siege type with 500. A race outside these branches gets an empty map.
     */
    private synchronized void createAccountWeapons(TypeRace RACE) {
        HashMap<String, Object> weapons = new HashMap<>();
        if (RACE == TypeRace.DWARF) {//MELEE
            weapons.put(TypeWeapon.BATTLE_AXE.toString(), 1000);
            weapons.put(TypeWeapon.WAR_HAMMER.toString(), 1000);
            weapons.put(TypeWeapon.HALBERD.toString(), 1000);
            weapons.put(TypeWeapon.TOWER_SHIELD.toString(), 1000);
            weapons.put(TypeWeapon.CROSSBOW.toString(), 1000);//RANGED
            weapons.put(TypeWeapon.RIVETED_CHAIN_MAIL.toString(), 1000);//ARMOR
            weapons.put(TypeWeapon.PLATE_ARMOR.toString(), 1000);
            // Each race's siege entry starts at 500, half of the 1000 the other weapon types start
            // at.
            weapons.put(TypeWeapon.BIGHORN_RAM.toString(), 500);//SIEGE
        } else if (RACE == TypeRace.ELF) {//MELEE
            weapons.put(TypeWeapon.MAGUS_STAFF.toString(), 1000);
            weapons.put(TypeWeapon.LONGSWORD.toString(), 1000);
            weapons.put(TypeWeapon.GLAIVE.toString(), 1000);
            weapons.put(TypeWeapon.KITE_SHIELD.toString(), 1000);
            weapons.put(TypeWeapon.RECURVE_BOW.toString(), 1000);//RANGED
            weapons.put(TypeWeapon.LEATHER_ARMOR.toString(), 1000);//ARMOR
            weapons.put(TypeWeapon.HAUBERK_MAIL.toString(), 1000);
            weapons.put(TypeWeapon.WOODLAND_DEER.toString(), 500);//SIEGE
        } else if (RACE == TypeRace.GNOME) {//MELEE
            weapons.put(TypeWeapon.PLANKS_AND_NAILS.toString(), 1000);
            weapons.put(TypeWeapon.SHORT_SWORD.toString(), 1000);
            weapons.put(TypeWeapon.IRON_SPEAR.toString(), 1000);
            weapons.put(TypeWeapon.BUCKLER.toString(), 1000);
            weapons.put(TypeWeapon.ROCK_SLING.toString(), 1000);//RANGED
            weapons.put(TypeWeapon.REINFORCED_HIDE.toString(), 1000);//ARMOR
            weapons.put(TypeWeapon.CHAIN_MAIL.toString(), 1000);
            weapons.put(TypeWeapon.SPOTTED_MONGOOSE.toString(), 500);//SIEGE
        } else if (RACE == TypeRace.HUMAN) {//MELEE
            weapons.put(TypeWeapon.ZWEIHANDER.toString(), 1000);
            weapons.put(TypeWeapon.BROADSWORD.toString(), 1000);
            weapons.put(TypeWeapon.LANCE.toString(), 1000);
            weapons.put(TypeWeapon.HEATER_SHIELD.toString(), 1000);
            weapons.put(TypeWeapon.STRAIGHT_BOW.toString(), 1000);//RANGED
            weapons.put(TypeWeapon.LIGHT_ARMOR.toString(), 1000);//ARMOR
            weapons.put(TypeWeapon.HEAVY_ARMOR.toString(), 1000);
            weapons.put(TypeWeapon.DESTRIER.toString(), 500);//SIEGE
        } else if (RACE == TypeRace.ORC) {//MELEE
            weapons.put(TypeWeapon.CLAYMORE.toString(), 1000);
            weapons.put(TypeWeapon.HOOKED_SWORD.toString(), 1000);
            weapons.put(TypeWeapon.SPEAR.toString(), 1000);
            weapons.put(TypeWeapon.REAVER_AXE.toString(), 1000);
            weapons.put(TypeWeapon.SHORT_BOW.toString(), 1000);//RANGED
            weapons.put(TypeWeapon.ANIMAL_SKINS.toString(), 1000);//ARMOR
            weapons.put(TypeWeapon.THICK_SCALE_ARMOR.toString(), 1000);
            weapons.put(TypeWeapon.RABID_WOLF.toString(), 500);//SIEGE
        } else if (RACE == TypeRace.UNDEAD) {//MELEE
            weapons.put(TypeWeapon.FEMUR_STAFF.toString(), 1000);
            weapons.put(TypeWeapon.BONE_BLADE.toString(), 1000);
            weapons.put(TypeWeapon.SPETUM.toString(), 1000);
            weapons.put(TypeWeapon.REINFORCED_RIBCAGE.toString(), 1000);
            weapons.put(TypeWeapon.BONE_BOW.toString(), 1000);//RANGED
            weapons.put(TypeWeapon.CADAVEROUS_CUIRASS.toString(), 1000);//ARMOR
            weapons.put(TypeWeapon.BONE_ARMOR.toString(), 1000);
            weapons.put(TypeWeapon.SKELETAL_WYVERN.toString(), 500);//SIEGE
        } else if (RACE == TypeRace.TROLL) {//MELEE
            weapons.put(TypeWeapon.BOULDERS.toString(), 1000);
            weapons.put(TypeWeapon.SPIKED_CUDGEL.toString(), 1000);
            weapons.put(TypeWeapon.WAR_SCYTHE.toString(), 1000);
            weapons.put(TypeWeapon.WALL_OF_HEADS.toString(), 1000);
            weapons.put(TypeWeapon.POISON_DARTS.toString(), 1000);//RANGED
            weapons.put(TypeWeapon.ELDER_TREE_BARK_ARMOR.toString(), 1000);//ARMOR
            weapons.put(TypeWeapon.STONESCALE_ARMOR.toString(), 1000);
            weapons.put(TypeWeapon.CRIMSON_WYVERN.toString(), 500);//SIEGE
        }

        FirebaseController.initializer(userPlayerRef, "NewPlayerAccount", "Player Weapons", weapons);
    }

    /**
     * Builds the weapon queue with the same keys as createAccountWeapons, each at 0, except that
     * no race gets a siege entry here. The queued document therefore has seven keys per race,
     * while the owned document has eight.
     */
    private synchronized void createQueuedWeapons(TypeRace RACE) {
        HashMap<String, Object> weapons = new HashMap<>();
        if (RACE == TypeRace.DWARF) {//MELEE
            weapons.put(TypeWeapon.BATTLE_AXE.toString(), 0);
            weapons.put(TypeWeapon.WAR_HAMMER.toString(), 0);
            weapons.put(TypeWeapon.HALBERD.toString(), 0);
            weapons.put(TypeWeapon.TOWER_SHIELD.toString(), 0);
            weapons.put(TypeWeapon.CROSSBOW.toString(), 0);//RANGED
            weapons.put(TypeWeapon.RIVETED_CHAIN_MAIL.toString(), 0);//ARMOR
            weapons.put(TypeWeapon.PLATE_ARMOR.toString(), 0);

        } else if (RACE == TypeRace.ELF) {//MELEE
            weapons.put(TypeWeapon.MAGUS_STAFF.toString(), 0);
            weapons.put(TypeWeapon.LONGSWORD.toString(), 0);
            weapons.put(TypeWeapon.GLAIVE.toString(), 0);
            weapons.put(TypeWeapon.KITE_SHIELD.toString(), 0);
            weapons.put(TypeWeapon.RECURVE_BOW.toString(), 0);//RANGED
            weapons.put(TypeWeapon.LEATHER_ARMOR.toString(), 0);//ARMOR
            weapons.put(TypeWeapon.HAUBERK_MAIL.toString(), 0);

        } else if (RACE == TypeRace.GNOME) {//MELEE
            weapons.put(TypeWeapon.PLANKS_AND_NAILS.toString(), 0);
            weapons.put(TypeWeapon.SHORT_SWORD.toString(), 0);
            weapons.put(TypeWeapon.IRON_SPEAR.toString(), 0);
            weapons.put(TypeWeapon.BUCKLER.toString(), 0);
            weapons.put(TypeWeapon.ROCK_SLING.toString(), 0);//RANGED
            weapons.put(TypeWeapon.REINFORCED_HIDE.toString(), 0);//ARMOR
            weapons.put(TypeWeapon.CHAIN_MAIL.toString(), 0);

        } else if (RACE == TypeRace.HUMAN) {//MELEE
            weapons.put(TypeWeapon.ZWEIHANDER.toString(), 0);
            weapons.put(TypeWeapon.BROADSWORD.toString(), 0);
            weapons.put(TypeWeapon.LANCE.toString(), 0);
            weapons.put(TypeWeapon.HEATER_SHIELD.toString(), 0);
            weapons.put(TypeWeapon.STRAIGHT_BOW.toString(), 0);//RANGED
            weapons.put(TypeWeapon.LIGHT_ARMOR.toString(), 0);//ARMOR
            weapons.put(TypeWeapon.HEAVY_ARMOR.toString(), 0);

        } else if (RACE == TypeRace.ORC) {//MELEE
            weapons.put(TypeWeapon.CLAYMORE.toString(), 0);
            weapons.put(TypeWeapon.HOOKED_SWORD.toString(), 0);
            weapons.put(TypeWeapon.SPEAR.toString(), 0);
            weapons.put(TypeWeapon.REAVER_AXE.toString(), 0);
            weapons.put(TypeWeapon.SHORT_BOW.toString(), 0);//RANGED
            weapons.put(TypeWeapon.ANIMAL_SKINS.toString(), 0);//ARMOR
            weapons.put(TypeWeapon.THICK_SCALE_ARMOR.toString(), 0);

        } else if (RACE == TypeRace.UNDEAD) {//MELEE
            weapons.put(TypeWeapon.FEMUR_STAFF.toString(), 0);
            weapons.put(TypeWeapon.BONE_BLADE.toString(), 0);
            weapons.put(TypeWeapon.SPETUM.toString(), 0);
            weapons.put(TypeWeapon.REINFORCED_RIBCAGE.toString(), 0);
            weapons.put(TypeWeapon.BONE_BOW.toString(), 0);//RANGED
            weapons.put(TypeWeapon.CADAVEROUS_CUIRASS.toString(), 0);//ARMOR
            weapons.put(TypeWeapon.BONE_ARMOR.toString(), 0);
        } else if (RACE == TypeRace.TROLL) {//MELEE
            weapons.put(TypeWeapon.BOULDERS.toString(), 0);
            weapons.put(TypeWeapon.SPIKED_CUDGEL.toString(), 0);
            weapons.put(TypeWeapon.WAR_SCYTHE.toString(), 0);
            weapons.put(TypeWeapon.WALL_OF_HEADS.toString(), 0);
            weapons.put(TypeWeapon.POISON_DARTS.toString(), 0);//RANGED
            weapons.put(TypeWeapon.ELDER_TREE_BARK_ARMOR.toString(), 0);//ARMOR
            weapons.put(TypeWeapon.STONESCALE_ARMOR.toString(), 0);
        }

        FirebaseController.initializer(userPlayerRef, "NewPlayerAccount", "Queued Weapons", weapons);
    }

    /**
     * Creates one entry per TypeBuilding value, keyed by its toString(). Each value comes from
     * DataBuilding.initializeBuildings. The whole map is then written as "Player Buildings".
     */
    private synchronized void createAccountBuildings() {
        HashMap<String, Object> buildings = new HashMap<>();
        HashMap<String, Object> timeStampsMap = new HashMap<>();
        for (TypeBuilding building : TypeBuilding.values()) {
            // The content of each building's starting entry is decided by
            // DataBuilding.initializeBuildings, not here.
            buildings.put(building.toString(), DataBuilding.initializeBuildings(building));
            timeStampsMap.put(building.toString(), 0);
        }
        FirebaseController.initializer(userPlayerRef, "NewPlayerAccount", "Player Buildings", buildings);
    }

    /**
     * Starts the pasture with 0 wild animals and 0 gold invested.
     */
    private synchronized void createAccountPasture() {
        HashMap<String, Object> pasture = new HashMap<>();
        pasture.put("Wild Animals", 0);
        pasture.put("Gold Invested", 0);
        FirebaseController.initializer(userPlayerRef, "NewPlayerAccount", "Player Pasture", pasture);
    }

    /**
     * Starts both spells at 0 and the wizards at 200 available and 0 resting.
     */
    private synchronized void createAccountMagic() {
        HashMap<String, Object> magic = new HashMap<>();
        magic.put(TypeMagic.WALL_OF_FIRE.toString(), 0);
        magic.put(TypeMagic.DENSE_FOG.toString(), 0);
        magic.put("Wizards Available", 200);
        magic.put("Wizards Resting", 0);
        // "timestamp" is stored as a Firestore Timestamp object. "Magical Barrier" on the next
        // line is stored as a plain number of epoch seconds, so code reading these fields must
        // expect the two different types.
        magic.put("timestamp", Timestamp.now());
        magic.put("Magical Barrier",Timestamp.now().getSeconds());
        FirebaseController.initializer(userPlayerRef, "NewPlayerAccount", "Player Magic", magic);
    }

    /**
     * Starts research with "none" in progress and a completion time of 0. Every TypeTechnology
     * value then gets a level of 0, keyed by its toString().
     */
    private synchronized void createAccountTechnology() {
        HashMap<String, Object> technology = new HashMap<>();
        technology.put("Currently Researching", "none");
        technology.put("Completion Time", 0);
        TypeTechnology[] technologys = TypeTechnology.values();
        for (TypeTechnology techType : technologys) {
            // These puts come after the two fixed keys, so a technology whose toString() equals
            // "Currently Researching" or "Completion Time" would replace that entry.
            technology.put(techType.toString(), 0);
        }
        FirebaseController.initializer(userPlayerRef, "NewPlayerAccount", "Player Technology", technology);
    }

}
