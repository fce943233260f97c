/*
 * Keeps the player's count of each weapon type and of queued weapons, loaded from Firestore
 * snapshots by updateWeapons and updateQueuedWeapons. Callers can add or remove counts and check
 * whether the player's gold, wood and iron cover a planned batch at race-specific costs. They can
 * also read a weapon score of one tenth of all weapons held.
 */
package com.evvitra.strife.PLAYER;

import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.DATA.DataWeapon;
import com.evvitra.strife.DATA.TypeWeapon;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class PlayerWeapons extends PlayerAccount implements Serializable {

    private static final String TAG = "PlayerWeapons";

    public EnumMap<TypeWeapon, Integer> player_weapons = new EnumMap<>(TypeWeapon.class);
    public EnumMap<TypeWeapon, Integer> player_weapons_queued = new EnumMap<>(TypeWeapon.class);

    private HashMap<String, Object> player_weapons_firestore = new HashMap<String, Object>();
    private HashMap<String, Object> player_weapons_queued_firestore = new HashMap<String, Object>();

    PlayerWeapons() { }

    public void addMultipleWeapon(HashMap<TypeWeapon, Integer> weapons) {
        for (Map.Entry<TypeWeapon, Integer> entry : weapons.entrySet()) {
            // The current count is unboxed, so every type in the batch must already be in
            // player_weapons, where updateWeapons puts it.
            int weaponUnits = player_weapons.get(entry.getKey()) + entry.getValue();
            player_weapons.put(entry.getKey(), weaponUnits);
        }
    }

    public void addSingleWeapon(TypeWeapon weapon, Integer numberWeapons) {
        // Uses the same rule as addMultipleWeapon for a single type: the type must already have an
        // entry.
        int weaponUnits = player_weapons.get(weapon) + numberWeapons;
        player_weapons.put(weapon, weaponUnits);
    }

    public void removeWeapon(HashMap<TypeWeapon, Integer> weapons) {
        for (Map.Entry<TypeWeapon, Integer> entry : weapons.entrySet()) {
            // Counts are subtracted as given, with no floor at zero.
            int weaponUnits = player_weapons.get(entry.getKey()) - entry.getValue();
            player_weapons.put(entry.getKey(), weaponUnits);
        }
    }

    /**
     * Multiplies each type's cost for player_race by its quantity, sums the results, and passes
     * when gold is at least the total. For example, 10 units at 15 gold need 150, and an empty
     * batch needs 0 and passes.
     */
    public Boolean checkGold(HashMap<TypeWeapon, Integer> weapons){
        int totalGoldRequired = 0;
        for (Map.Entry<TypeWeapon, Integer> entry : weapons.entrySet()) {
            int goldCost = DataWeapon.getGoldCost(player_race, entry.getKey()) * entry.getValue();
            totalGoldRequired += goldCost;
        }
        if (player_resources_obj.player_gold >= totalGoldRequired) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Applies the same summing rule as checkGold to wood costs.
     */
    public Boolean checkWood(HashMap<TypeWeapon, Integer> weapons){
        int totalWoodRequired = 0;
        for (Map.Entry<TypeWeapon, Integer> entry : weapons.entrySet()) {
            int woodCost = DataWeapon.getWoodCost(player_race, entry.getKey()) * entry.getValue();
            totalWoodRequired += woodCost;
        }
        if (player_resources_obj.player_wood >= totalWoodRequired) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Applies the same summing rule as checkGold to iron costs.
     */
    public Boolean checkIron(HashMap<TypeWeapon, Integer> weapons){
        int totalIronRequired = 0;
        for (Map.Entry<TypeWeapon, Integer> entry : weapons.entrySet()) {
            int ironCost = DataWeapon.getIronCost(player_race, entry.getKey()) * entry.getValue();
            totalIronRequired += ironCost;
        }
        if (player_resources_obj.player_iron >= totalIronRequired) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sums every count, then takes 10% truncated, so 25 weapons give 2.
     */
    public int getWeaponScore() {
        // 10% of total player weapons
        double totalWeapons = 0;
        for (Map.Entry<TypeWeapon, Integer> entry : player_weapons.entrySet()) {
            double weaponUnits = entry.getValue();
            totalWeapons = totalWeapons + weaponUnits;
        }
        return (int) (totalWeapons * 0.1);
    }

    public void updateWeapons() {
        for (Map.Entry<String, Object> entry : playerWeaponsSnapshot.entrySet()) {
            // Skips "craftTime" and "SPEEDUPS", matched exactly including case, and maps every
            // other key to a weapon type through FirebaseController. Counts are written over old
            // ones, so a type missing from the snapshot keeps its previous count.
            if(!entry.getKey().equals("craftTime") && !entry.getKey().equals("SPEEDUPS")) {
                player_weapons.put(FirebaseController.getTypeWeapon(entry.getKey()), Integer.parseInt(entry.getValue().toString()));
            }
        }
    }

    /**
     * Same key rules as updateWeapons, applied to the queued-weapons snapshot, which also holds the
     * forging start time under "Last Collection".
     */
    public void updateQueuedWeapons() {
        for (Map.Entry<String, Object> entry : weaponsQueuedSnapshot.entrySet()) {
            // Queued counts are likewise only overwritten, never cleared, so a weapon type missing
            // from a newer snapshot keeps its last queued amount.
            if(!entry.getKey().equals("craftTime") && !entry.getKey().equals("SPEEDUPS") && !entry.getKey().equals("Last Collection")) {
                player_weapons_queued.put(FirebaseController.getTypeWeapon(entry.getKey()), Integer.parseInt(entry.getValue().toString()));
            }
        }
    }

}
