/*
 * Computes and checks timed protection. determineProtectionTime picks a base length from a type
 * code and adds time in proportion to two unit totals. The status checks compare a stored second
 * count with the current Firestore Timestamp. endProtectionManually writes the current time to two
 * documents, so a later check on that value returns false.
 */
package com.evvitra.strife.CONTROLLERS;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.evvitra.strife.DATA.TypeUnit;

import java.util.HashMap;
import java.util.Map;

public class ProtectionController {

    public static long determineProtectionTime(int type, HashMap<TypeUnit,Integer> playerUnits, HashMap<TypeUnit,Integer> attackUnits) {

        long toReturn = 0;

        // Type 0 gives no base time and 1 gives 7200 s. Every other value, negatives included,
        // gives 14400 s.
        switch(type) {
            case 0: {
                toReturn = 0;
                break;
            }
            case 1: {
                toReturn = 60*60*2;
                break;
            }
            default: {
                toReturn = 60*60*4;
                break;
            }
        }

        int totalAttack = 0;
        int shieldAttack = 0;

        for (Map.Entry<TypeUnit,Integer> entry : playerUnits.entrySet()) {
            totalAttack += entry.getValue();
        }

        for (Map.Entry<TypeUnit,Integer> entry : attackUnits.entrySet()) {
            shieldAttack += entry.getValue();
        }

        // Example: 50 vs 100 units is 50%, adding 18000 s, so type 1 gives 25200. When
        // attackUnits is empty or sums to 0, only the base time is returned.
        if (shieldAttack == 0) {
            return toReturn;
        }
        // The bonus is 360 s for each percentage point of totalAttack relative to shieldAttack. It
        // is cast to int before being added, and ratios above 100% are not capped.
        return(toReturn+(int)((totalAttack*100.0/shieldAttack)*(6*60)));
    }

    public static boolean getProtectionStatus(long protection_time) {
        return (protection_time > Timestamp.now().getSeconds());
    }

    public static boolean getProtectionBeginnerStatus(long protection_time) {
        // Differs from getProtectionStatus only in returning false if reading the time throws.
        try {
            return protection_time > Timestamp.now().getSeconds();
        } catch(Exception e) {
            return(false);
        }
    }

    /**
     * Firestore update calls return Tasks that are not awaited here, so this method returns before
     * either write completes.
     */
    public static void endProtectionManually(CollectionReference playerCollection, DocumentReference player_info) {
        long timeleft = Timestamp.now().getSeconds();
        playerCollection.document("General").update("Protection",timeleft);
        player_info.update("Protection", timeleft);
    }

}
