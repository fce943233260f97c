/*
 * Tracks how many of each building the player owns and what each building type costs, as one of
 * the area objects that PlayerAccount holds. The constructor fills the gold, wood and iron cost
 * maps for every building type. Counts arrive later, when syncBuildings fetches the Player
 * Buildings document into playerBuildingsSnapshot and updateBuildings copies it into
 * player_buildings. The remaining methods derive totals, housing and the vault modifier from those
 * counts plus the shared land and technology objects.
 */
package com.evvitra.strife.PLAYER;

import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.DATA.DataBuilding;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.GameScreen;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class PlayerBuildings extends PlayerAccount implements Serializable {
   private static final String TAG = "PlayerBuildings";

   public EnumMap<TypeBuilding, Integer> player_building_gold = new EnumMap<>(TypeBuilding.class);
   public EnumMap<TypeBuilding, Integer> player_building_iron = new EnumMap<>(TypeBuilding.class);
   public EnumMap<TypeBuilding, Integer> player_building_wood = new EnumMap<>(TypeBuilding.class);
   /**
    * Empty until updateBuildings runs. A type with no entry here makes updateBuilding,
    * destroyBuilding and the housing and vault methods throw when they unbox the missing count.
    */
   public EnumMap<TypeBuilding, Integer> player_buildings = new EnumMap<>(TypeBuilding.class);
   public EnumMap<TypeBuilding, Integer> player_buildings_queued = new EnumMap<>(TypeBuilding.class);
   public HashMap<String, Object> player_buildings_firestore = new HashMap<>();
   public HashMap<String, Object> player_buildings_queued_firestore = new HashMap<>();


    PlayerBuildings() {
        for (TypeBuilding building : TypeBuilding.values()) {
            player_building_gold.put(building, DataBuilding.getGoldCost(building));
        }
        for (TypeBuilding building : TypeBuilding.values()) {
            player_building_wood.put(building, DataBuilding.getWoodCost(building));
        }
        for (TypeBuilding building : TypeBuilding.values()) {
            player_building_iron.put(building, DataBuilding.getIronCost(building));
        }
    }

    /**
     * A negative number lowers the count. The type must already have an entry, since unboxing a
     * missing value throws NullPointerException.
     */
    public void updateBuilding(TypeBuilding type, int number) {
        int updated = player_buildings.get(type) + number;
        player_buildings.put(type, updated);

    }

    /**
     * The check reads the shared player_buildings_obj, while the subtraction changes this object's
     * map. Refunds a rounded quarter of the wood and iron cost, but no gold: destroying 3 of a
     * type costing 200 wood returns round(200*3*0.25) = 150 wood. With too few buildings, the
     * message is appended to buildingOutput with no line break and nothing changes.
     */
    public void destroyBuilding(TypeBuilding type, int number, TextView buildingOutput) {
        if (player_buildings_obj.player_buildings.get(type) >= number) {
            int updatedBuilding = player_buildings.get(type) - number;
            player_buildings.put(type, updatedBuilding);
            long woodRestored = Math.round(DataBuilding.getWoodCost(type) * number * 0.25);
            long ironRestored = Math.round(DataBuilding.getIronCost(type) * number * 0.25);
            player_resources_obj.player_wood += woodRestored;
            player_resources_obj.player_iron += ironRestored;
        } else {
            buildingOutput.append("Not enough " + type.toString() + " to destroy");
        }

    }

    public int getNumberBuildings() {
        int totalBuild = 0;
        for (Map.Entry<TypeBuilding, Integer> entry : player_buildings.entrySet()) {
            Integer value = entry.getValue();
            totalBuild += value;
        }
        return totalBuild;
    }

    /**
     * Sums only the map passed in and reads none of this object's fields.
     */
    public int getNumberBuildingsQueued(HashMap<String, Integer> buildings) {

        int totalQueued = 0;
        for (Map.Entry<String, Integer> entry : buildings.entrySet()) {
            int value = entry.getValue();

            totalQueued += value;
        }

        return totalQueued;
    }

    public int getMaxNumberBuildings() {
        return player_land_castles_obj.getPlayer_land() * 10;
    }

    /**
     * Each guard house houses 40 plus the barracks modifier, so 5 guard houses with a modifier of
     * 10 give 250.
     */
    public static int getMilitaryHousing() {
        return player_buildings_obj.player_buildings.get(TypeBuilding.GUARD_HOUSE) * (40 + player_technology_obj.getBarracksModifier());
    }

    public static int getMilitaryHousingSingle() {
        return (40 + player_technology_obj.getBarracksModifier());
    }

    /**
     * With 3 vaults on 100 land, the ratio 0.03 becomes 0.03/10*4 = 0.012, and the cap keeps the
     * result at 0.02 or below. With zero land, the float division gives Infinity, which is capped
     * to 0.05. If there are also zero vaults it gives NaN, which fails the comparison and is
     * returned.
     */
    public double getVaultModifier() {
        //max modifier is 2%
        int totalLand = player_land_castles_obj.getPlayer_land();
        double vaultModifier = ((float) player_buildings_obj.player_buildings.get(TypeBuilding.VAULT)) / totalLand;
        //at 5% of land you reach max gold storage protection
        if (vaultModifier > 0.05) {
            vaultModifier = 0.05;
        }
        double modifierFixed = (vaultModifier / 10) * 4;
        return modifierFixed;
    }

    /**
     * Loads asynchronously, so counts change only when the success listener runs. putAll keeps
     * keys from earlier loads that the new document lacks.
     */
    public void syncBuildings() {
        Task<DocumentSnapshot> snapshot = GameScreen.userPlayerRef.document("Player Buildings").get();
        snapshot.addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                if (documentSnapshot.exists()) {
                    playerBuildingsSnapshot.putAll(documentSnapshot.getData());
                    player_buildings_obj.updateBuildings();
                    Log.d(TAG, "Player Buildings loaded!");
                } else {
                    Log.d(TAG, "Unable to load player buildings!");
                    Log.d(TAG, "Failed with: ", snapshot.getException());
                }
            }
        });
        snapshot.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d(TAG, e.toString());

            }
        });

    }

    /**
     * Each key is mapped to a TypeBuilding by FirebaseController, and its value is parsed from
     * text. A non-integer value throws NumberFormatException, which is not caught here.
     */
    public void updateBuildings() {
        for (Map.Entry<String, Object> build : playerBuildingsSnapshot.entrySet()) {
            TypeBuilding type = FirebaseController.getTypeBuilding(build.getKey());
            int value = Integer.parseInt(build.getValue().toString());
            player_buildings.put(type, value);
        }
    }

    public void updateQueuedBuildings() {
        for (Map.Entry<String, Object> build : buildingsQueuedSnapshot.entrySet()) {
            TypeBuilding type = FirebaseController.getTypeBuilding(build.getKey());
            int value = Integer.parseInt(build.getValue().toString());
            player_buildings_queued.put(type, value);
        }
    }


}
