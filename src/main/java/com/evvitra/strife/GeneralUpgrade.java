/*
 * Builds one general's upgrade map from a static coordinate-to-image table, works out which
 * upgrades can be reached, and buys them with the kingdom's General XP in Firestore. onCreate
 * parses the table and links each coordinate to its nearest ones. It then marks everything
 * unpurchased, loads the stored purchase flags and listens for the XP balance. The
 * coordinatesPurchased and coordinatesUnlocked maps are shared with the map view, which calls back
 * into the popup and purchase methods; every purchase rebuilds the unlocked set. Static helpers
 * turn an image name into its bonus, cost and description.
 */
package com.evvitra.strife;

import android.content.Intent;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.evvitra.strife.databinding.GenupgradeBinding;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ascension map of one general (extra "general", 0 is the defensive general): 300 upgrades,
 * each bought once with the kingdom's General XP and stored as "x,y": true in
 * Generals List/Upgrades/General N. The upgrades nearest the centre of the map are unlocked from
 * the start; buying one unlocks its neighbours (its four nearest upgrades, and those it is one of
 * the four nearest of).
 */
public class GeneralUpgrade extends AppCompatActivity {

    /**
     * Radius in map pixels around 1000,1000 within which upgrades start unlocked; for example
     * 1016,902 lies about 99.3 away (hypot of 16 and 98), so it is open from the start.
     */
    private static final int START_RADIUS = 120;
    /**
     * How many nearest coordinates each upgrade links to; the subList calls in onCreate need at
     * least this many other coordinates in the table.
     */
    private static final int NEIGHBOURS = 4;
    // "x,y=image": the same coordinates and images as AttackAction's and MonsterMapActivity's
    // coordinateImageMap, whose images give the bonus (see getBonuses).
    private static final String UPGRADE_MAP =
            "1016,902=lr1 971,950=mr1 927,907=sr1 1017,818=m1 1064,863=lrd1 1190,865=mrd1 1190,955=srd1 1123,889=lr2 " +
            "1166,889=lr3 1116,809=md1 1184,809=lr2 1010,666=lr2 955,757=lr2 917,739=lr3 1012,706=lr2 1012,787=mr2 " +
            "893,788=sr2 893,659=m2 946,708=lrd2 946,642=mrd2 1052,642=srd2 1219,809=md2 1384,808=lr3 1218,707=mr3 " +
            "1385,610=sr3 1384,418=m3 1204,538=lrd3 1210,667=lr4 1351,589=lr4 1351,482=lr4 1238,551=lr5 1238,621=lr5 " +
            "1326,573=lr5 1326,530=lr5 1267,563=lr6 948,538=mrd3 948,616=lr4 1175,616=lr4 1175,574=lr4 990,574=lr5 " +
            "854,491=lr4 854,600=lr5 948,412=srd3 570,411=md3 816,566=lr4 710,706=mr4 575,585=sr4 308,585=m4 " +
            "309,1004=lrd4 466,1004=mrd4 466,825=srd4 351,713=lr5 350,824=lr5 429,960=lr5 348,961=lr5 36,1005=md4 " +
            "931,996=lr1 975,1043=mr1 932,1075=sr1 849,996=m1 892,951=lrd1 892,818=mrd1 976,818=srd1 914,880=mr2 " +
            "914,841=mr3 840,901=md1 840,822=mr2 675,998=mr2 786,1041=mr2 773,1086=mr3 742,999=lr2 822,999=mr2 " +
            "821,1118=sr2 675,1118=m2 736,1054=lrd2 645,1053=mrd2 645,963=srd2 823,784=md2 823,644=lr3 710,795=mr3 " +
            "561,645=sr3 358,648=m3 512,805=lrd3 660,801=mr4 545,674=mr4 432,674=mr4 527,777=mr5 601,777=mr5 " +
            "535,701=mr5 494,704=mr5 537,748=mr6 511,1051=mrd3 618,1053=mr4 622,831=mr4 564,831=mr4 565,1012=mr5 " +
            "445,1152=mr4 591,1152=mr5 356,1051=srd3 357,1387=md3 545,1204=lr4 729,1302=mr4 612,1371=sr4 611,1638=m4 " +
            "1035,1638=lrd4 1035,1521=mrd4 840,1520=srd4 704,1599=mr5 842,1599=mr5 991,1554=mr5 992,1604=mr5 " +
            "1036,1958=md4 1017,1079=lr1 1067,1040=mr1 1103,1075=sr1 1018,1160=m1 974,1117=lrd1 849,1117=mrd1 " +
            "849,1032=srd1 914,1095=sr2 872,1095=sr3 929,1165=md1 852,1165=sr2 1021,1334=sr2 1065,1238=sr2 " +
            "1113,1238=sr3 1022,1257=lr2 1022,1199=mr2 1148,1199=sr2 1149,1332=m2 1084,1272=lrd2 1084,1355=mrd2 " +
            "983,1361=srd2 823,1203=md2 647,1203=lr3 822,1305=mr3 665,1397=sr3 665,1579=m3 834,1467=lrd3 " +
            "834,1337=sr4 696,1417=sr4 697,1521=sr4 802,1450=sr5 805,1387=sr5 726,1436=sr5 726,1469=sr5 778,1440=sr6 " +
            "1081,1468=mrd3 1077,1382=sr4 863,1382=sr4 863,1428=sr4 1036,1427=sr5 1178,1518=sr4 1176,1411=sr5 " +
            "1081,1584=srd3 1450,1582=md3 1233,1456=lr4 1334,1310=mr4 1445,1410=sr4 1773,1410=m4 1772,969=lrd4 " +
            "1559,969=mrd4 1559,1137=srd4 1727,1303=sr5 1728,1140=sr5 1602,1021=sr5 1723,1020=sr5 1961,968=md4 " +
            "1101,995=lr1 1064,953=mr1 1102,909=sr1 1188,997=m1 1147,1039=lrd1 1147,1161=mrd1 1058,1161=srd1 " +
            "1128,1090=m2 1128,1138=m3 1207,1073=md1 1207,1149=m2 1364,994=m2 1256,944=m2 1263,904=m3 1295,984=lr2 " +
            "1220,982=mr2 1219,864=sr2 1353,864=m2 1300,922=lrd2 1380,920=mrd2 1384,1021=srd2 1205,1199=md2 " +
            "1205,1362=lr3 1317,1200=mr3 1463,1346=sr3 1698,1344=m3 1507,1164=lrd3 1371,1191=m4 1485,1316=m4 " +
            "1617,1316=m4 1498,1201=m5 1431,1213=m5 1503,1293=m5 1544,1293=m5 1497,1241=m6 1502,925=mrd3 1406,927=m4 " +
            "1406,1157=m4 1456,1157=m4 1456,975=m5 1579,839=m4 1453,843=m5 1681,924=srd3 1681,614=md3 1491,802=lr4 " +
            "1334,711=mr4 1444,639=sr4 1444,360=m4 1005,360=lrd4 1005,493=mrd4 1194,494=srd4 1316,404=m5 1198,403=m5 " +
            "1050,464=m5 1050,401=m5 1006,43=md4 37,43=lr6 37,1957=mr6 1960,1957=sr6 1960,43=m6 216,201=lrd5 " +
            "949,201=lrd5 949,85=lrd5 164,85=lrd6 224,141=lrd6 868,141=lrd6 950,366=lrd5 478,366=lrd6 401,295=lrd6 " +
            "867,291=lrd6 570,517=lrd5 235,518=lrd5 112,229=lrd5 112,941=lrd6 252,940=lrd6 155,494=lrd6 150,899=lrd6 " +
            "198,899=lrd6 192,1768=mrd5 192,1055=mrd5 313,1055=mrd5 313,1546=mrd6 256,1603=mrd6 253,1114=mrd6 " +
            "66,1055=mrd5 66,1825=mrd6 123,1769=mrd6 120,1114=mrd6 513,1385=mrd5 513,1707=mrd5 217,1889=mrd5 " +
            "965,1889=mrd6 965,1694=mrd6 460,1832=mrd6 890,1832=mrd6 890,1773=mrd6 1783,1797=srd5 1084,1798=srd5 " +
            "1084,1647=srd5 1552,1647=srd6 1641,1726=srd6 1169,1727=srd6 1084,1932=srd5 1855,1932=srd6 " +
            "1787,1870=srd6 1166,1871=srd6 1452,1497=srd5 1831,1497=srd5 1908,1795=srd5 1908,1026=srd6 " +
            "1802,1026=srd6 1865,1463=srd6 1866,1065=srd6 1830,1065=srd6 1830,233=md5 1830,923=md5 1709,923=md5 " +
            "1709,475=md6 1767,416=md6 1765,868=md6 1934,923=md5 1934,178=md6 1876,235=md6 1874,867=md6 1555,633=md5 " +
            "1554,297=md5 1804,115=md5 1097,114=md6 1097,293=md6 1658,163=md6 1161,163=md6 1161,221=md6 ";

    // Read by ZoomableImageViewGeneralUpgrade. Every coordinate of coordinateImageMap has an entry
    // in coordinatesUnlocked and coordinatesPurchased.
    public Map<String, RectF> iconRects = new HashMap<>();
    /**
     * Rebuilt as a whole by updateUnlocked; a value is true if the upgrade is purchased, near the
     * centre, or linked to a purchased one.
     */
    public Map<String, Boolean> coordinatesUnlocked = new HashMap<>();
    /**
     * Filled with false for every coordinate before any lookup, since updateUnlocked and purchase
     * unbox get() results and would throw on a missing key.
     */
    public Map<String, Boolean> coordinatesPurchased = new HashMap<>();
    /**
     * Built at construction from UPGRADE_MAP; a coordinate written twice in the table keeps its
     * last image, because HashMap.put replaces the earlier value.
     */
    public Map<String, String> coordinateImageMap = getUpgradeImages();
    public Map<String, ImageView> imageViews = new HashMap<>();
    /**
     * Links are two-way: each coordinate lists its own nearest four plus every coordinate that
     * chose it. A list can therefore hold more than four entries and may repeat one, which changes
     * nothing for the OR in updateUnlocked.
     */
    private final Map<String, List<String>> neighbours = new HashMap<>();
    private GenupgradeBinding binding;
    private CollectionReference userPlayerRef;
    private DocumentReference upgradesRef;
    private ConnectivityManager.NetworkCallback networkCallback;
    PlayerAccount this_player;
    int general;
    /**
     * Local balance: set from the Player Inventory snapshot, lowered at once by purchase, and
     * replaced again by the next snapshot.
     */
    long generalXP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GenupgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Any loss of the default network sends the player back to the login screen.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                openLoginActivity();
            }
        };
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(networkCallback);
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        // Selects both the upgrades document and the label text; a missing extra means the
        // defensive general.
        general = getIntent().getIntExtra("general", 0);
        // The path is current round, then Kingdoms, then the user id, so onCreate expects a
        // signed-in user.
        userPlayerRef = FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound())
                .document("Kingdoms").collection(FirebaseAuth.getInstance().getCurrentUser().getUid());
        upgradesRef = userPlayerRef.document("Generals List").collection("Upgrades").document("General " + general);

        // Brute-force nearest-neighbour search: every coordinate sorts all the others by distance,
        // so the cost grows with the square of the table size times a log factor.
        for (String coordinate : coordinateImageMap.keySet()) {
            coordinatesPurchased.put(coordinate, false);
            List<String> nearest = new ArrayList<>(coordinateImageMap.keySet());
            nearest.remove(coordinate);
            nearest.sort(Comparator.comparingDouble(other -> distance(coordinate, other)));
            // The coordinate's own four nearest go into its list, and it is added to the list of
            // each of those four, making each link two-way.
            neighbours.computeIfAbsent(coordinate, c -> new ArrayList<>()).addAll(nearest.subList(0, NEIGHBOURS));
            for (String near : nearest.subList(0, NEIGHBOURS)) {
                neighbours.computeIfAbsent(near, c -> new ArrayList<>()).add(coordinate);
            }
        }
        // First pass with nothing purchased, so only centre upgrades are unlocked until Firestore
        // answers. It must follow the loop that fills neighbours and coordinatesPurchased.
        updateUnlocked();
        binding.genMap.setActivity(this);
        binding.backButton.setOnClickListener(v -> openGeneralsList());

        upgradesRef.get().addOnSuccessListener(documentSnapshot -> {
            if (documentSnapshot.exists()) {
                for (Map.Entry<String, Object> entry : documentSnapshot.getData().entrySet()) {
                    // Only Boolean fields whose key is a known coordinate are taken; other fields
                    // in the document are ignored.
                    if (entry.getValue() instanceof Boolean && coordinateImageMap.containsKey(entry.getKey())) {
                        coordinatesPurchased.put(entry.getKey(), (Boolean) entry.getValue());
                    }
                }
            }
            // Loaded purchases can open new neighbours, so the unlocked set is rebuilt and the map
            // redrawn.
            updateUnlocked();
            binding.genMap.invalidate();
        });
        // Tied to this activity, so Firestore stops the listener when the activity stops; each
        // change refreshes the XP label.
        userPlayerRef.document("Player Inventory").addSnapshotListener(this, (documentSnapshot, e) -> {
            // If the field is absent, the previous generalXP stays and is still displayed.
            if (documentSnapshot != null && documentSnapshot.exists() && documentSnapshot.getLong("General XP") != null) {
                generalXP = documentSnapshot.getLong("General XP");
            }
            binding.genXPTextview.setText("General " + (general == 0 ? "(Defense)" : general) + "\nGeneral XP: " + generalXP);
        });
    }

    /**
     * Splits the table on spaces into "x,y=image" entries, then each entry on "=", giving for
     * example "1016,902" mapped to "lr1".
     */
    public static Map<String, String> getUpgradeImages() {
        Map<String, String> images = new HashMap<>();
        for (String entry : UPGRADE_MAP.split(" ")) {
            images.put(entry.split("=")[0], entry.split("=")[1]);
        }
        return images;
    }

    /**
     * The bonus of every purchased upgrade, summed by image kind ("lr", "mrd", ...): ranks 1 to 5
     * give 0.10 per rank and rank 6 gives 1.00, as AttackAction's updateStats counts them.
     */
    public static HashMap<String, Double> getBonuses(Map<String, Object> upgrades) {
        Map<String, String> images = getUpgradeImages();
        HashMap<String, Double> bonuses = new HashMap<>();
        // Every kind starts at 0.0 so the sum below can unbox bonuses.get(kind).
        for (String kind : new String[]{"lr", "mr", "sr", "m", "lrd", "mrd", "srd", "md"}) {
            bonuses.put(kind, 0.0);
        }
        for (Map.Entry<String, Object> entry : upgrades.entrySet()) {
            String image = images.get(entry.getKey());
            if (Boolean.TRUE.equals(entry.getValue()) && image != null) {
                // Drops the rank digit: "mrd3" gives kind "mrd" and adds 0.3 to it.
                String kind = image.substring(0, image.length() - 1);
                bonuses.put(kind, bonuses.get(kind) + getBonus(image));
            }
        }
        return bonuses;
    }

    private static double getBonus(String image) {
        // The rank is the image's last character read as one digit: "lr3" gives 3 and so 0.3,
        // while "srd6" gives 1.0.
        int rank = image.charAt(image.length() - 1) - '0';
        return rank == 6 ? 1.0 : rank * 0.1;
    }

    /** Ranks 1 to 5 cost 1000 General XP per rank, rank 6 costs 10000. */
    public static int getUpgradeCost(String image) {
        // Uses the same rank digit as getBonus: "lr3" costs 3000 and "m6" costs 10000.
        int rank = image.charAt(image.length() - 1) - '0';
        return rank == 6 ? 10000 : rank * 1000;
    }

    private static String getDescription(String image) {
        String kind = image.substring(0, image.length() - 1);
        // The prefix picks the unit, and "m" and "md" fall through to melee.
        String unit = kind.startsWith("lr") ? "long-range" : kind.startsWith("mr") ? "mid-range" : kind.startsWith("sr") ? "short-range" : "melee";
        // A trailing "d" marks defense. Rounding hides float error: "mrd3" gives 3 * 0.1 =
        // 0.30000000000000004, so it reads "+30% mid-range defense", and "md4" reads "+40% melee
        // defense".
        return "+" + Math.round(getBonus(image) * 100) + "% " + unit + (kind.endsWith("d") ? " defense" : " attack");
    }

    private static double distance(String first, String second) {
        // Euclidean distance between two "x,y" keys in map pixels.
        String[] a = first.split(","), b = second.split(",");
        return Math.hypot(Integer.parseInt(a[0]) - Integer.parseInt(b[0]), Integer.parseInt(a[1]) - Integer.parseInt(b[1]));
    }

    private void updateUnlocked() {
        for (String coordinate : coordinateImageMap.keySet()) {
            // Unlocked if purchased or within START_RADIUS of 1000,1000; otherwise any purchased
            // neighbour in the loop below unlocks it.
            boolean unlocked = coordinatesPurchased.get(coordinate) || distance(coordinate, "1000,1000") <= START_RADIUS;
            for (String near : neighbours.get(coordinate)) {
                unlocked = unlocked || coordinatesPurchased.get(near);
            }
            coordinatesUnlocked.put(coordinate, unlocked);
        }
    }

    // Called by the map for an unlocked upgrade: a purchased one shows what it gives, another one
    // offers to buy it.
    public void showPurchasePopup(String coordinate, Map<String, Boolean> purchased) {
        String image = coordinateImageMap.get(coordinate);
        // Reads the map passed by the caller, not the field, to choose between the two messages.
        if (purchased.get(coordinate)) {
            snackBarMaker(getDescription(image) + "\n\nPurchased.", null);
        } else {
            // Passing the coordinate gives the snackbar a Purchase action that calls purchase.
            snackBarMaker(getDescription(image) + "\n\nCost: " + getUpgradeCost(image) + " General XP (you have " + generalXP + ").", coordinate);
        }
    }

    public void showDetailsPopup(String coordinate) {
        snackBarMaker(getDescription(coordinateImageMap.get(coordinate)) + "\n\nLocked: purchase a neighbouring upgrade first.", null);
    }

    /** Buys an unlocked upgrade that is not yet purchased, if the General XP suffices. */
    public boolean purchase(String coordinate) {
        int cost = getUpgradeCost(coordinateImageMap.get(coordinate));
        // Refuses a locked or already bought upgrade before any XP check.
        if (!coordinatesUnlocked.get(coordinate) || coordinatesPurchased.get(coordinate)) {
            snackBarMaker("This upgrade can't be purchased.", null);
            return false;
        }
        // Compares with the local balance: for "lr3" a player with 2500 XP is refused, while one
        // with 3000 can buy it and drops to 0.
        if (generalXP < cost) {
            snackBarMaker("Not enough General XP: " + cost + " needed, you have " + generalXP + ".", null);
            return false;
        }
        // Deducted locally first, so a second tap before the snapshot listener fires sees the
        // lower balance.
        generalXP -= cost;
        Map<String, Object> upgrade = new HashMap<>();
        upgrade.put(coordinate, true);
        // One batch lowers XP on the server by the cost and merges "x,y": true into the general's
        // document, keeping earlier purchases. The commit is not awaited, and the local state
        // changes at once.
        FirebaseFirestore.getInstance().batch()
                .update(userPlayerRef.document("Player Inventory"), "General XP", FieldValue.increment(-cost))
                .set(upgradesRef, upgrade, SetOptions.merge())
                .commit();
        coordinatesPurchased.put(coordinate, true);
        // A new purchase can unlock its neighbours, so the unlocked set is rebuilt before the view
        // updates that icon.
        updateUnlocked();
        binding.genMap.updateCoordinateImage(coordinate);
        return true;
    }

    // With a coordinate, the snackbar's action buys that upgrade.
    private void snackBarMaker(String message, String coordinate) {
        // 10000 is a duration in milliseconds, so the message stays for ten seconds unless
        // dismissed.
        Snackbar snack = Snackbar.make(binding.getRoot(), message, 10000);
        if (coordinate != null) {
            snack.setAction("Purchase", v -> purchase(coordinate));
        } else {
            // An empty action still gives a button, which dismisses the snackbar when tapped.
            snack.setAction("X", v -> {});
        }
        TextView snackText = snack.getView().findViewById(R.id.snackbar_text);
        // Lets the multi-line descriptions show in full instead of being cut at the default line
        // limit.
        snackText.setMaxLines(15);
        snackText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snack.show();
    }

    public void openGeneralsList() {
        // Unregisters first so the callback can't later send this finishing activity to the login
        // screen.
        unregisterNetworkCallback();
        startActivity(new Intent(this, GeneralsList.class).putExtra("this_player", this_player));
        finish();
    }

    public void openLoginActivity() {
        unregisterNetworkCallback();
        this_player = null;
        // CLEAR_TOP brings an existing login activity to the front and closes the activities above
        // it.
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    private void unregisterNetworkCallback() {
        // unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
        // registered. That happens when onDestroy follows openGeneralsList or openLoginActivity.
        try {
            ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        } catch (IllegalArgumentException ignored) {}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers exits other than the two open methods, such as the system finishing the activity.
        unregisterNetworkCallback();
    }
}
