/*
 * Holds the player's unit counts in five maps: owned, unavailable, queued, away and wounded. It
 * turns them into an army score. Each update method copies one inherited snapshot into its map,
 * converting keys with FirebaseController.getTypeUnit and parsing values as ints. Existing entries
 * are overwritten, and keys absent from a snapshot keep their earlier counts. The two getArmyScore
 * versions weigh specialty units by DataMilitary.getSpecialtyKS. They differ in the weight for
 * regular units and in whether extra unit maps are added in.
 */
package com.evvitra.strife.PLAYER;

import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.DATA.TypeUnit;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class PlayerMilitary extends PlayerAccount implements Serializable {
    public EnumMap<TypeUnit, Integer> player_units = new EnumMap<>(TypeUnit.class);
    public EnumMap<TypeUnit, Integer> player_units_unavailable = new EnumMap<>(TypeUnit.class);
    public EnumMap<TypeUnit, Integer> militaryQueued = new EnumMap<>(TypeUnit.class);
    public EnumMap<TypeUnit, Integer> militaryAway = new EnumMap<>(TypeUnit.class);
    public EnumMap<TypeUnit, Integer> militaryWounded = new EnumMap<>(TypeUnit.class);

    PlayerMilitary() {
    }

    /**
     * Regular units score 7 each here, so 10 regular units add 70. Units that are neither
     * specialty nor regular score 10.
     */
    public int getArmyScore() {
        HashMap<TypeUnit, Integer> playerArmy = new HashMap<>();
        for (Map.Entry<TypeUnit, Integer> entry : player_units.entrySet())
            playerArmy.put(entry.getKey(), entry.getValue());

        double regularPoints = 0, specialtyPoints = 0;
        for (Map.Entry<TypeUnit, Integer> entry : playerArmy.entrySet()) {
            if (DataMilitary.checkSpecialtyUnit(entry.getKey()))
                specialtyPoints = specialtyPoints + (entry.getValue() * DataMilitary.getSpecialtyKS(entry.getKey()));
            else if (DataMilitary.checkRegularUnit(entry.getKey()))
                regularPoints = regularPoints + (entry.getValue() * 7D);
            else
                specialtyPoints = specialtyPoints + (entry.getValue() * 10D);
        }
        // Each total is truncated to int separately before adding.
        return ((int) regularPoints) + ((int) specialtyPoints);
    }

    /**
     * Counts come only from keys in player_units, so units present only in the two extra maps are
     * ignored. Regular units weigh 9 each here instead of 7.
     */
    public int getArmyScore(HashMap<TypeUnit, Integer> mil_hd, HashMap<TypeUnit, Integer> mil_hd_other) {
        //add up units from player_military and hd values
        HashMap<TypeUnit, Integer> playerArmy = new HashMap<>();
        for (Map.Entry<TypeUnit, Integer> entry : player_units.entrySet()) {
            TypeUnit key = entry.getKey();
            int value = entry.getValue();
            int hdValue = 0;
            int hdOtherValue = 0;
            // A key missing from a map unboxes null and throws, which is caught. If mil_hd lacks
            // the key, both extra values stay 0. If only mil_hd_other lacks it, the mil_hd value
            // is still kept.
            try {
                hdOtherValue = mil_hd.get(key);
                hdValue = mil_hd_other.get(key);
            } catch (Exception e) {
            }
            playerArmy.put(key, value + hdOtherValue + hdValue);
        }

        double regularPoints = 0, specialtyPoints = 0;
        for (Map.Entry<TypeUnit, Integer> entry : playerArmy.entrySet()) {
            if (DataMilitary.checkSpecialtyUnit(entry.getKey()))
                specialtyPoints = specialtyPoints + (entry.getValue() * DataMilitary.getSpecialtyKS(entry.getKey()));
            else if (DataMilitary.checkRegularUnit(entry.getKey()))
                regularPoints = regularPoints + (entry.getValue() * 9D);
            else
                specialtyPoints = specialtyPoints + (entry.getValue() * 10D);
        }
        return ((int) regularPoints) + ((int) specialtyPoints);
    }

    public void updateMilitary() {
        for (Map.Entry<String, Object> entry : playerMilitarySnapshot.entrySet()) {
            // A non-numeric value throws NumberFormatException, and the map is left partly
            // updated.
            player_units.put(FirebaseController.getTypeUnit(entry.getKey()), Integer.parseInt(entry.getValue().toString()));
        }
    }

    public void updateQueuedMilitary() {
        for (Map.Entry<String, Object> entry : militaryQueuedSnapshot.entrySet()) {
            // "Last Collection" holds the training start time, not a unit.
            if (!entry.getKey().equalsIgnoreCase("Last Collection")) {
                militaryQueued.put(FirebaseController.getTypeUnit(entry.getKey()), Integer.parseInt(entry.getValue().toString()));
            }
        }
    }

    public void updateAwayMilitary() {
        for (Map.Entry<String, Object> entry : militaryAwaySnapshot.entrySet()) {
            militaryAway.put(FirebaseController.getTypeUnit(entry.getKey()), Integer.parseInt(entry.getValue().toString()));
        }
    }

    public void updateWoundedMilitary() {
        for (Map.Entry<String, Object> entry : militaryWoundedSnapshot.entrySet()) {
            militaryWounded.put(FirebaseController.getTypeUnit(entry.getKey()), Integer.parseInt(entry.getValue().toString()));
        }
    }
}
