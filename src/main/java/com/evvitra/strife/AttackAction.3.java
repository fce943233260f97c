package com.evvitra.strife;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.evvitra.strife.CONTROLLERS.AttackController;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Activity for an attack between two sides. It shows both sides' efficiencies and a popup, and
 * runs timed work that must be cancelled whenever the activity stops or restarts.
 */
public class AttackAction extends AppCompatActivity {

    ScheduledThreadPoolExecutor executor;
    /**
     * The attacker and defender values are read only through adjustEfficiency. Change them before
     * calling it, or the displayed percentages go stale.
     */
    private int attackerLand;
    private int attackerKS;

    private int defenderKS;
    private int defenderLand;
    /**
     * Static, so every instance of this activity shares one map. Clearing it in one instance
     * cancels nothing in another, but drops the other instance's handles too.
     */
    private static HashMap<Object, ScheduledFuture<?>> scheduledFutures;
    private PopupWindow popupWindow;
    /**
     * The map is public and mutable, so outside code can add or overwrite entries after
     * initializeCoordinates has filled it.
     */
    public HashMap<String, String> coordinateImageMap = new HashMap<>();

    // Maps board coordinates ("x,y") to image names.
    private void initializeCoordinates() {
        // Keys are exact "x,y" strings with no spaces, so a lookup must build the key the same
        // way. Any other point, or a differently formatted one, gets null back. Many coordinates
        // share one image name, so the map can't be reversed. Putting a key that is already
        // present replaces its earlier name, so only the last entry for a coordinate counts.
        coordinateImageMap.put("1016,902", "lr1");
        coordinateImageMap.put("971,950", "mr1");
        coordinateImageMap.put("927,907", "sr1");
        coordinateImageMap.put("1017,818", "m1");
        coordinateImageMap.put("1064,863", "lrd1");
        coordinateImageMap.put("1190,865", "mrd1");
        coordinateImageMap.put("1190,955", "srd1");
        coordinateImageMap.put("1123,889", "lr2");
        coordinateImageMap.put("1166,889", "lr3");
        coordinateImageMap.put("1116,809", "md1");
        coordinateImageMap.put("1184,809", "lr2");
        coordinateImageMap.put("1010,666", "lr2");
        coordinateImageMap.put("955,757", "lr2");
        coordinateImageMap.put("917,739", "lr3");
        coordinateImageMap.put("1012,706", "lr2");
        coordinateImageMap.put("1012,787", "mr2");
        coordinateImageMap.put("893,788", "sr2");
        coordinateImageMap.put("893,659", "m2");
        coordinateImageMap.put("946,708", "lrd2");
        coordinateImageMap.put("946,642", "mrd2");
        coordinateImageMap.put("1052,642", "srd2");
        coordinateImageMap.put("1219,809", "md2");
        coordinateImageMap.put("1384,808", "lr3");
        coordinateImageMap.put("1218,707", "mr3");
        coordinateImageMap.put("1385,610", "sr3");
        coordinateImageMap.put("1384,418", "m3");
        coordinateImageMap.put("1204,538", "lrd3");
        coordinateImageMap.put("1210,667", "lr4");
        coordinateImageMap.put("1351,589", "lr4");
        coordinateImageMap.put("1351,482", "lr4");
        coordinateImageMap.put("1238,551", "lr5");
        coordinateImageMap.put("1238,621", "lr5");
        coordinateImageMap.put("1326,573", "lr5");
        coordinateImageMap.put("1326,530", "lr5");
        coordinateImageMap.put("1267,563", "lr6");
        coordinateImageMap.put("948,538", "mrd3");
        coordinateImageMap.put("948,616", "lr4");
        coordinateImageMap.put("1175,616", "lr4");
        coordinateImageMap.put("1175,574", "lr4");
        coordinateImageMap.put("990,574", "lr5");
        coordinateImageMap.put("854,491", "lr4");
        coordinateImageMap.put("854,600", "lr5");
        coordinateImageMap.put("948,412", "srd3");
        coordinateImageMap.put("570,411", "md3");
        coordinateImageMap.put("816,566", "lr4");
        coordinateImageMap.put("710,706", "mr4");
        coordinateImageMap.put("575,585", "sr4");
        coordinateImageMap.put("308,585", "m4");
        coordinateImageMap.put("309,1004", "lrd4");
        coordinateImageMap.put("466,1004", "mrd4");
        coordinateImageMap.put("466,825", "srd4");
        coordinateImageMap.put("351,713", "lr5");
        coordinateImageMap.put("350,824", "lr5");
        coordinateImageMap.put("429,960", "lr5");
        coordinateImageMap.put("348,961", "lr5");
        coordinateImageMap.put("36,1005", "md4");
        coordinateImageMap.put("931,996", "lr1");
        coordinateImageMap.put("975,1043", "mr1");
        coordinateImageMap.put("932,1075", "sr1");
        coordinateImageMap.put("849,996", "m1");
        coordinateImageMap.put("892,951", "lrd1");
        coordinateImageMap.put("892,818", "mrd1");
        coordinateImageMap.put("976,818", "srd1");
        coordinateImageMap.put("914,880", "mr2");
        coordinateImageMap.put("914,841", "mr3");
        coordinateImageMap.put("840,901", "md1");
        coordinateImageMap.put("840,822", "mr2");
        coordinateImageMap.put("675,998", "mr2");
        coordinateImageMap.put("786,1041", "mr2");
        coordinateImageMap.put("773,1086", "mr3");
        coordinateImageMap.put("742,999", "lr2");
        coordinateImageMap.put("822,999", "mr2");
        coordinateImageMap.put("821,1118", "sr2");
        coordinateImageMap.put("675,1118", "m2");
        coordinateImageMap.put("736,1054", "lrd2");
        coordinateImageMap.put("645,1053", "mrd2");
        coordinateImageMap.put("645,963", "srd2");
        coordinateImageMap.put("823,784", "md2");
        coordinateImageMap.put("823,644", "lr3");
        coordinateImageMap.put("710,795", "mr3");
        coordinateImageMap.put("561,645", "sr3");
        coordinateImageMap.put("358,648", "m3");
        coordinateImageMap.put("512,805", "lrd3");
        coordinateImageMap.put("660,801", "mr4");
        coordinateImageMap.put("545,674", "mr4");
        coordinateImageMap.put("432,674", "mr4");
        coordinateImageMap.put("527,777", "mr5");
        coordinateImageMap.put("601,777", "mr5");
        coordinateImageMap.put("535,701", "mr5");
        coordinateImageMap.put("494,704", "mr5");
        coordinateImageMap.put("537,748", "mr6");
        coordinateImageMap.put("511,1051", "mrd3");
        coordinateImageMap.put("618,1053", "mr4");
        coordinateImageMap.put("622,831", "mr4");
        coordinateImageMap.put("564,831", "mr4");
        coordinateImageMap.put("565,1012", "mr5");
        coordinateImageMap.put("445,1152", "mr4");
        coordinateImageMap.put("591,1152", "mr5");
        coordinateImageMap.put("356,1051", "srd3");
        coordinateImageMap.put("357,1387", "md3");
        coordinateImageMap.put("545,1204", "lr4");
        coordinateImageMap.put("729,1302", "mr4");
        coordinateImageMap.put("612,1371", "sr4");
        coordinateImageMap.put("611,1638", "m4");
        coordinateImageMap.put("1035,1638", "lrd4");
        coordinateImageMap.put("1035,1521", "mrd4");
        coordinateImageMap.put("840,1520", "srd4");
        coordinateImageMap.put("704,1599", "mr5");
        coordinateImageMap.put("842,1599", "mr5");
        coordinateImageMap.put("991,1554", "mr5");
        coordinateImageMap.put("992,1604", "mr5");
        coordinateImageMap.put("1036,1958", "md4");
        coordinateImageMap.put("1017,1079", "lr1");
        coordinateImageMap.put("1067,1040", "mr1");
        coordinateImageMap.put("1103,1075", "sr1");
        coordinateImageMap.put("1018,1160", "m1");
        coordinateImageMap.put("974,1117", "lrd1");
        coordinateImageMap.put("849,1117", "mrd1");
        coordinateImageMap.put("849,1032", "srd1");
        coordinateImageMap.put("914,1095", "sr2");
        coordinateImageMap.put("872,1095", "sr3");
        coordinateImageMap.put("929,1165", "md1");
        coordinateImageMap.put("852,1165", "sr2");
        coordinateImageMap.put("1021,1334", "sr2");
        coordinateImageMap.put("1065,1238", "sr2");
        coordinateImageMap.put("1113,1238", "sr3");
        coordinateImageMap.put("1022,1257", "lr2");
        coordinateImageMap.put("1022,1199", "mr2");
        coordinateImageMap.put("1148,1199", "sr2");
        coordinateImageMap.put("1149,1332", "m2");
        coordinateImageMap.put("1084,1272", "lrd2");
        coordinateImageMap.put("1084,1355", "mrd2");
        coordinateImageMap.put("983,1361", "srd2");
        coordinateImageMap.put("823,1203", "md2");
        coordinateImageMap.put("647,1203", "lr3");
        coordinateImageMap.put("822,1305", "mr3");
        coordinateImageMap.put("665,1397", "sr3");
        coordinateImageMap.put("665,1579", "m3");
        coordinateImageMap.put("834,1467", "lrd3");
        coordinateImageMap.put("834,1337", "sr4");
        coordinateImageMap.put("696,1417", "sr4");
        coordinateImageMap.put("697,1521", "sr4");
        coordinateImageMap.put("802,1450", "sr5");
        coordinateImageMap.put("805,1387", "sr5");
        coordinateImageMap.put("726,1436", "sr5");
        coordinateImageMap.put("726,1469", "sr5");
        coordinateImageMap.put("778,1440", "sr6");
        coordinateImageMap.put("1081,1468", "mrd3");
        coordinateImageMap.put("1077,1382", "sr4");
        coordinateImageMap.put("863,1382", "sr4");
        coordinateImageMap.put("863,1428", "sr4");
        coordinateImageMap.put("1036,1427", "sr5");
        coordinateImageMap.put("1178,1518", "sr4");
        coordinateImageMap.put("1176,1411", "sr5");
        coordinateImageMap.put("1081,1584", "srd3");
        coordinateImageMap.put("1450,1582", "md3");
        coordinateImageMap.put("1233,1456", "lr4");
        coordinateImageMap.put("1334,1310", "mr4");
        coordinateImageMap.put("1445,1410", "sr4");
        coordinateImageMap.put("1773,1410", "m4");
        coordinateImageMap.put("1772,969", "lrd4");
        coordinateImageMap.put("1559,969", "mrd4");
        coordinateImageMap.put("1559,1137", "srd4");
        coordinateImageMap.put("1727,1303", "sr5");
        coordinateImageMap.put("1728,1140", "sr5");
        coordinateImageMap.put("1602,1021", "sr5");
        coordinateImageMap.put("1723,1020", "sr5");
        coordinateImageMap.put("1961,968", "md4");
        coordinateImageMap.put("1101,995", "lr1");
        coordinateImageMap.put("1064,953", "mr1");
        coordinateImageMap.put("1102,909", "sr1");
        coordinateImageMap.put("1188,997", "m1");
        coordinateImageMap.put("1147,1039", "lrd1");
        coordinateImageMap.put("1147,1161", "mrd1");
        coordinateImageMap.put("1058,1161", "srd1");
        coordinateImageMap.put("1128,1090", "m2");
        coordinateImageMap.put("1128,1138", "m3");
        coordinateImageMap.put("1207,1073", "md1");
        coordinateImageMap.put("1207,1149", "m2");
        coordinateImageMap.put("1364,994", "m2");
        coordinateImageMap.put("1256,944", "m2");
        coordinateImageMap.put("1263,904", "m3");
        coordinateImageMap.put("1295,984", "lr2");
        coordinateImageMap.put("1220,982", "mr2");
        coordinateImageMap.put("1219,864", "sr2");
        coordinateImageMap.put("1353,864", "m2");
        coordinateImageMap.put("1300,922", "lrd2");
        coordinateImageMap.put("1380,920", "mrd2");
        coordinateImageMap.put("1384,1021", "srd2");
        coordinateImageMap.put("1205,1199", "md2");
        coordinateImageMap.put("1205,1362", "lr3");
        coordinateImageMap.put("1317,1200", "mr3");
        coordinateImageMap.put("1463,1346", "sr3");
        coordinateImageMap.put("1698,1344", "m3");
        coordinateImageMap.put("1507,1164", "lrd3");
        coordinateImageMap.put("1371,1191", "m4");
        coordinateImageMap.put("1485,1316", "m4");
        coordinateImageMap.put("1617,1316", "m4");
        coordinateImageMap.put("1498,1201", "m5");
        coordinateImageMap.put("1431,1213", "m5");
        coordinateImageMap.put("1503,1293", "m5");
        coordinateImageMap.put("1544,1293", "m5");
        coordinateImageMap.put("1497,1241", "m6");
        coordinateImageMap.put("1502,925", "mrd3");
        coordinateImageMap.put("1406,927", "m4");
        coordinateImageMap.put("1406,1157", "m4");
        coordinateImageMap.put("1456,1157", "m4");
        coordinateImageMap.put("1456,975", "m5");
        coordinateImageMap.put("1579,839", "m4");
        coordinateImageMap.put("1453,843", "m5");
        coordinateImageMap.put("1681,924", "srd3");
        coordinateImageMap.put("1681,614", "md3");
        coordinateImageMap.put("1491,802", "lr4");
        coordinateImageMap.put("1334,711", "mr4");
        coordinateImageMap.put("1444,639", "sr4");
        coordinateImageMap.put("1444,360", "m4");
        coordinateImageMap.put("1005,360", "lrd4");
        coordinateImageMap.put("1005,493", "mrd4");
        coordinateImageMap.put("1194,494", "srd4");
        coordinateImageMap.put("1316,404", "m5");
        coordinateImageMap.put("1198,403", "m5");
        coordinateImageMap.put("1050,464", "m5");
        coordinateImageMap.put("1050,401", "m5");
        coordinateImageMap.put("1006,43", "md4");
        // The four corner coordinates (37 and 1960 / 1957 and 43) each get their own name here.
        // Moving any of them changes what a tap at that exact point resolves to.
        coordinateImageMap.put("37,43", "lr6");
        coordinateImageMap.put("37,1957", "mr6");
        coordinateImageMap.put("1960,1957", "sr6");
        coordinateImageMap.put("1960,43", "m6");
        coordinateImageMap.put("216,201", "lrd5");
        coordinateImageMap.put("949,201", "lrd5");
        coordinateImageMap.put("949,85", "lrd5");
        coordinateImageMap.put("164,85", "lrd6");
        coordinateImageMap.put("224,141", "lrd6");
        coordinateImageMap.put("868,141", "lrd6");
        coordinateImageMap.put("950,366", "lrd5");
        coordinateImageMap.put("478,366", "lrd6");
        coordinateImageMap.put("401,295", "lrd6");
        coordinateImageMap.put("867,291", "lrd6");
        coordinateImageMap.put("570,517", "lrd5");
        coordinateImageMap.put("235,518", "lrd5");
        coordinateImageMap.put("112,229", "lrd5");
        coordinateImageMap.put("112,941", "lrd6");
        coordinateImageMap.put("252,940", "lrd6");
        coordinateImageMap.put("155,494", "lrd6");
        coordinateImageMap.put("150,899", "lrd6");
        coordinateImageMap.put("198,899", "lrd6");
        coordinateImageMap.put("192,1768", "mrd5");
        coordinateImageMap.put("192,1055", "mrd5");
        coordinateImageMap.put("313,1055", "mrd5");
        coordinateImageMap.put("313,1546", "mrd6");
        coordinateImageMap.put("256,1603", "mrd6");
        coordinateImageMap.put("253,1114", "mrd6");
        coordinateImageMap.put("66,1055", "mrd5");
        coordinateImageMap.put("66,1825", "mrd6");
        coordinateImageMap.put("123,1769", "mrd6");
        coordinateImageMap.put("120,1114", "mrd6");
        coordinateImageMap.put("513,1385", "mrd5");
        coordinateImageMap.put("513,1707", "mrd5");
        coordinateImageMap.put("217,1889", "mrd5");
        coordinateImageMap.put("965,1889", "mrd6");
        coordinateImageMap.put("965,1694", "mrd6");
        coordinateImageMap.put("460,1832", "mrd6");
        coordinateImageMap.put("890,1832", "mrd6");
        coordinateImageMap.put("890,1773", "mrd6");
        coordinateImageMap.put("1783,1797", "srd5");
        coordinateImageMap.put("1084,1798", "srd5");
        coordinateImageMap.put("1084,1647", "srd5");
        coordinateImageMap.put("1552,1647", "srd6");
        coordinateImageMap.put("1641,1726", "srd6");
        coordinateImageMap.put("1169,1727", "srd6");
        coordinateImageMap.put("1084,1932", "srd5");
        coordinateImageMap.put("1855,1932", "srd6");
        coordinateImageMap.put("1787,1870", "srd6");
        coordinateImageMap.put("1166,1871", "srd6");
        coordinateImageMap.put("1452,1497", "srd5");
        coordinateImageMap.put("1831,1497", "srd5");
        coordinateImageMap.put("1908,1795", "srd5");
        coordinateImageMap.put("1908,1026", "srd6");
        coordinateImageMap.put("1802,1026", "srd6");
        coordinateImageMap.put("1865,1463", "srd6");
        coordinateImageMap.put("1866,1065", "srd6");
        coordinateImageMap.put("1830,1065", "srd6");
        coordinateImageMap.put("1830,233", "md5");
        coordinateImageMap.put("1830,923", "md5");
        coordinateImageMap.put("1709,923", "md5");
        coordinateImageMap.put("1709,475", "md6");
        coordinateImageMap.put("1767,416", "md6");
        coordinateImageMap.put("1765,868", "md6");
        coordinateImageMap.put("1934,923", "md5");
        coordinateImageMap.put("1934,178", "md6");
        coordinateImageMap.put("1876,235", "md6");
        coordinateImageMap.put("1874,867", "md6");
        coordinateImageMap.put("1555,633", "md5");
        coordinateImageMap.put("1554,297", "md5");
        coordinateImageMap.put("1804,115", "md5");
        coordinateImageMap.put("1097,114", "md6");
        coordinateImageMap.put("1097,293", "md6");
        coordinateImageMap.put("1658,163", "md6");
        coordinateImageMap.put("1161,163", "md6");
        coordinateImageMap.put("1161,221", "md6");

    }


    /**
     * This reads both text views by id, so it must run after the layout holding them is set and on
     * the UI thread. If findViewById returns null, the setText calls fail.
     */
    private void adjustEfficiency() {
        TextView attackerTextView = findViewById(R.id.attacker_efficiency);
        TextView defenderTextView = findViewById(R.id.defender_efficiency);

        // The four values go in the order attackerLand, defenderLand, attackerKS, defenderKS. Both
        // calls must use that order. Swapping land and KS would still compile but give different
        // numbers.
        int attackerEfficiency =
                AttackController.attackerEfficiency(this.attackerLand, this.defenderLand, this.attackerKS, this.defenderKS);
        int defenderEfficiency =
                AttackController.defenderEfficiency(this.attackerLand, this.defenderLand, this.attackerKS, this.defenderKS);
        // This is shown as a whole percent. For example, 75 displays as "Attacker Efficiency:
        // 75%".
        attackerTextView
                .setText("Attacker Efficiency: " + (attackerEfficiency) + "%");
        defenderTextView
            .setText("Defender Efficiency: " + (defenderEfficiency) + "%");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Timers and callbacks are torn down again before the game screen is opened. Without this,
        // the work set up in openGameScreen would run alongside leftovers from before the stop.
        prepForNewIntent();
        openGameScreen();
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // onStop repeats the dismiss because a stop can follow a pause in which the popup was
        // shown again. Dismissing a popup that isn't showing does nothing.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Scheduled work is stopped on every stop, not only when the activity is finished. A
        // backgrounded activity therefore has no live timers until onRestart opens the game screen
        // again.
        prepForNewIntent();
    }

    /**
     * This runs on onStop and again on onRestart, which follows onStop. So it must tolerate a
     * second call with an empty map and an executor that is already shut down. Both are no-ops for
     * the map and the executor.
     */
    public void prepForNewIntent() {
        unregisterNetworkCallback();
        // Each future is cancelled before the executor is shut down. A ScheduledThreadPoolExecutor
        // by default still runs delayed tasks already queued after shutdown(), so without these
        // cancels pending work could fire after the activity has stopped.
        for(Map.Entry<Object, ScheduledFuture<?>> entry : scheduledFutures.entrySet()){
            // false lets a task that is already running finish. Only runs that have not started
            // yet are prevented, so a task may still be mid-run when this method returns.
            entry.getValue().cancel(false);
        }
        // Clearing after the loop drops the handles of futures that are now cancelled. The next
        // schedule starts from an empty map instead of cancelling stale entries again.
        scheduledFutures.clear();
        // After shutdown() this executor rejects new tasks. Anything scheduled later needs a new
        // executor assigned to this field.
        executor.shutdown();
    }
}
