/*
 * Tracks a player's pasture of one animal kind: how many wild animals it holds and how much gold
 * is invested in it, both loaded from a Firestore snapshot by updatePasture. pastureTick moves the
 * animal count toward a target set by invested gold relative to land, capped by castles and land,
 * and writes each change back through updateWildAnimalsFirestore. The string methods turn
 * animalType and a count into display phrases with matching singular or plural wording. The stable
 * methods scale housing, training and butchering figures by the number of stables.
 */
package com.evvitra.strife.PLAYER;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeWeapon;
import com.evvitra.strife.GameScreen;

import java.io.Serializable;
import java.util.HashMap;

public class PlayerPasture extends PlayerAccount implements Serializable {

    private static final String TAG = "PlayerPasture";

    public HashMap<String, Object> player_pasture_firestore = new HashMap<String, Object>();

    /**
     * Kind of animal in this pasture, held as a TypeWeapon value; every string method below
     * switches on it, so it must be set before any of them is called.
     */
    public TypeWeapon animalType;

    PlayerPasture() {

    }

    /**
     * Builds a phrase that starts with a verb agreeing with wildAnimals: 1 gives "is 1 " plus the
     * enum name passed through titleStyleCapitals, and 4 Destriers gives "are 4 Destriers". Zero
     * and any count above one use the plural table.
     */
    public String getAnimalTypeString() {
        String animalTypeString;
        if (wildAnimals == 1) {
            String animalBuild = animalType.toString();
            return "is " + wildAnimals + " " + StringController.titleStyleCapitals(animalBuild);
        }
        // Plural names come from a fixed table, and any animalType without its own case reads as
        // "Crimson Wyverns".
        switch(animalType) {
            case BIGHORN_RAM:
                animalTypeString = "Bighorn Rams";
                break;
            case WOODLAND_DEER:
                animalTypeString = "Woodland Deer";
                break;
            case SPOTTED_MONGOOSE:
                animalTypeString = "Spotted Mongooses";
                break;
            case DESTRIER:
                animalTypeString = "Destriers";
                break;
            case RABID_WOLF:
                animalTypeString = "Rabid Wolves";
                break;
            case SKELETAL_WYVERN:
                animalTypeString = "Skeletal Wyverns";
                break;
            default:
                animalTypeString = "Crimson Wyverns";
                break;
        }
        return "are " + wildAnimals + " " + animalTypeString;
    }

    /**
     * Uses the same wording rules as getAnimalTypeString but returns only the name, with no verb
     * or count; for example, 3 wolves give "Rabid Wolves".
     */
    public String getAnimalTypeStringPlain() {
        String animalTypeString;
        if (wildAnimals == 1) {
            String animalBuild = animalType.toString();
            return StringController.titleStyleCapitals(animalBuild);
        }
        switch(animalType) {
            case BIGHORN_RAM:
                animalTypeString = "Bighorn Rams";
                break;
            case WOODLAND_DEER:
                animalTypeString = "Woodland Deer";
                break;
            case SPOTTED_MONGOOSE:
                animalTypeString = "Spotted Mongooses";
                break;
            case DESTRIER:
                animalTypeString = "Destriers";
                break;
            case RABID_WOLF:
                animalTypeString = "Rabid Wolves";
                break;
            case SKELETAL_WYVERN:
                animalTypeString = "Skeletal Wyverns";
                break;
            default:
                animalTypeString = "Crimson Wyverns";
                break;
        }
        return animalTypeString;
    }

    /**
     * Describes a signed change in animal count as the start of a sentence with a trailing space.
     * For example, 1 gives "1 additional X is ", -1 gives "1 X has ", 5 gives "5 additional ...
     * are ", -3 with RABID_WOLF gives "3 Rabid Wolves have ", and 0 gives an empty string.
     */
    public String getAnimalTypeStringCollection(int temp) {
        String animalTypeString;
        if (temp == 1) {
            String animalBuild = animalType.toString();
            return temp + " additional " + StringController.titleStyleCapitals(animalBuild) + " is ";
        }
        if (temp == -1) {
            String animalBuild = animalType.toString();
            return Math.abs(temp) + " " + StringController.titleStyleCapitals(animalBuild) + " has ";
        }
        if (temp > 1) {
            switch (animalType) {
                case BIGHORN_RAM:
                    animalTypeString = "Bighorn Rams";
                    break;
                case WOODLAND_DEER:
                    animalTypeString = "Woodland Deer";
                    break;
                case SPOTTED_MONGOOSE:
                    animalTypeString = "Spotted Mongooses";
                    break;
                case DESTRIER:
                    animalTypeString = "Destriers";
                    break;
                case RABID_WOLF:
                    animalTypeString = "Rabid Wolves";
                    break;
                case SKELETAL_WYVERN:
                    animalTypeString = "Skeletal Wyverns";
                    break;
                default:
                    animalTypeString = "Crimson Wyverns";
                    break;
            }
            return temp + " additional " + animalTypeString + " are ";
        } else if (temp > 1) {
            switch(animalType) {
                case BIGHORN_RAM:
                    animalTypeString = "Bighorn Rams";
                    break;
                case WOODLAND_DEER:
                    animalTypeString = "Woodland Deer";
                    break;
                case SPOTTED_MONGOOSE:
                    animalTypeString = "Spotted Mongooses";
                    break;
                case DESTRIER:
                    animalTypeString = "Destriers";
                    break;
                case RABID_WOLF:
                    animalTypeString = "Rabid Wolves";
                    break;
                case SKELETAL_WYVERN:
                    animalTypeString = "Skeletal Wyverns";
                    break;
                default:
                    animalTypeString = "Crimson Wyverns";
                    break;
            }
            return temp + " additional " + animalTypeString + " are ";
        } else if (temp < -1) {
            switch (animalType) {
                case BIGHORN_RAM:
                    animalTypeString = "Bighorn Rams";
                    break;
                case WOODLAND_DEER:
                    animalTypeString = "Woodland Deer";
                    break;
                case SPOTTED_MONGOOSE:
                    animalTypeString = "Spotted Mongooses";
                    break;
                case DESTRIER:
                    animalTypeString = "Destriers";
                    break;
                case RABID_WOLF:
                    animalTypeString = "Rabid Wolves";
                    break;
                case SKELETAL_WYVERN:
                    animalTypeString = "Skeletal Wyverns";
                    break;
                default:
                    animalTypeString = "Crimson Wyverns";
                    break;
            }
            return Math.abs(temp) + " " + animalTypeString + " have ";
        } else {
            return "";
        }
    }

    /**
     * Advances the animal count over tickRate seconds and returns the size of the gain or loss, or
     * 0 when the gold and stock percentages match. Land and the resulting cap must both be above
     * zero, since both are divisors.
     */
    public int pastureTick(long tickRate) {
        // base of 100 units per land to calculate wild animals
        int base = player_land_castles_obj.getPlayer_land() * 100;
        // The cap on wild animals is 100 per castle plus 20 per land; for example, 2 castles and
        // 10 land give 400.
        int maxWildAnimals = player_land_castles_obj.getPlayer_castles() * 100 + player_land_castles_obj.getPlayer_land() * 20;
        double goldModifier = goldInvested * player_technology_obj.getGreenerPasturesModifier();
        // Gold invested, boosted by the Greener Pastures modifier, expressed as a percentage of
        // base; the cast is applied before the integer division. For example, 500 gold with
        // modifier 0 and 10 land gives 50000 / 1000 = 50.
        int goldPercent = (int) (goldInvested * 100.0 + goldModifier) / base;
        // Current animals as a percentage of the cap; for example, 100 of 400 gives 25. The herd
        // moves toward goldPercent.
        int wildAnimalsPercent = (int) (this.wildAnimals * 100) / maxWildAnimals;
        int wildAnimalsIncrease;
        // Growth closes one twelfth of the gap per hour and decline one forty-eighth, both as a
        // share of the cap, so herds grow four times faster than they die off.
        if (goldPercent - wildAnimalsPercent > 0) {
            // growing
            wildAnimalsIncrease = (int) (goldPercent - wildAnimalsPercent);
            float wildAnimalsIncreaseFloat = wildAnimalsIncrease / 12f;
            int animalIncrementGrowth = (int) (wildAnimalsIncreaseFloat * maxWildAnimals);
            int hourlyAnimalGrowth = animalIncrementGrowth / 100;
            // tickRate is treated as seconds: the hourly figure is multiplied by the seconds and
            // divided by 3600. Continuing the example, a gap of 25 gives 25/12 of 400 = 833, then
            // /100 = 8 per hour, and a 3600 tick adds 8; a 60 tick gives 480/3600 = 0 because each
            // step truncates.
            int secondlyAnimalGrowth = (int) (tickRate * hourlyAnimalGrowth);
            int hourlyGrowth = secondlyAnimalGrowth / 3600;
            // Clamps the result so the count does not rise past the cap.
            if (this.wildAnimals + hourlyGrowth > maxWildAnimals) {
                hourlyGrowth = maxWildAnimals - this.wildAnimals;
            }
            this.wildAnimals = this.wildAnimals + hourlyGrowth;
            updateWildAnimalsFirestore(this.wildAnimals);
            return hourlyGrowth;
        } else if (goldPercent - wildAnimalsPercent < 0) {
            // dying off
            wildAnimalsIncrease = (int) (goldPercent - wildAnimalsPercent);
            // The gap is negative here, so dividing by -48 makes the rate positive. For example,
            // goldPercent 0 with the pasture 25% stocked gives 25/48 of 400 = 208, then /100 = 2
            // lost per hour.
            float wildAnimalsIncreaseFloat = wildAnimalsIncrease / -48f;
            int animalIncrementGrowth = (int) (wildAnimalsIncreaseFloat * maxWildAnimals);
            int hourlyAnimalGrowth = animalIncrementGrowth / 100;
            int secondlyAnimalGrowth = (int) (tickRate * hourlyAnimalGrowth);
            int hourlyGrowth = secondlyAnimalGrowth / 3600;
            // Clamps the result so the count stops at zero; the returned loss is then the whole
            // remaining herd.
            if (this.wildAnimals - hourlyGrowth < 0) {
                hourlyGrowth = this.wildAnimals;
            }
            this.wildAnimals = this.wildAnimals - hourlyGrowth;
            // The new count is written to Firestore on every tick that changes it, and a tick with
            // no change writes nothing.
            updateWildAnimalsFirestore(this.wildAnimals);
            return hourlyGrowth;
        }
        return 0;
    }

    /**
     * Updates only the "Wild Animals" field of the "Player Pasture" document under
     * GameScreen.userPlayerRef. The update is asynchronous and returns before the write finishes,
     * and it fails if the document does not exist. Both listeners only log, and neither touches
     * wildAnimals.
     */
    public void updateWildAnimalsFirestore(int numberAnimals){
        DocumentReference playerPastureRef = GameScreen.userPlayerRef.document("Player Pasture");
        String field = "Wild Animals";
        playerPastureRef.update(field, numberAnimals)
            .addOnCompleteListener(new OnCompleteListener<Void>() {
                // OnCompleteListener runs after both success and failure, so this message also
                // appears when the failure listener fires.
                @Override
                public void onComplete(Task<Void> task) {
                    Log.d(TAG, "onComplete: Wild animals updated!");
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.w(TAG, "onFailure: Wild animals NOT updated!" ,e);
                }
            });

    }

    /**
     * Housing is 160 per stable, so 3 stables hold 480. The STABLE entry must exist in
     * player_buildings because it is unboxed.
     */
    public int getMaxStableHousing() {
        return player_buildings_obj.player_buildings.get(TypeBuilding.STABLE) * 160;
    }

    /**
     * Subtracts the count passed in, not the field of the same name, and goes negative when more
     * animals than stable space are passed.
     */
    public int getFreeStableHousing(int wildAnimals) {
        return getMaxStableHousing() - wildAnimals;
    }

    /**
     * 20 trainable per stable.
     */
    public int getTrainAmount() {
        return player_buildings_obj.player_buildings.get(TypeBuilding.STABLE) * 20;
    }

    /**
     * Both counters are zero until updatePasture copies the stored values; pastureTick reads
     * goldInvested and both reads and changes wildAnimals.
     */
    public int goldInvested = 0;
    public int wildAnimals = 0;

    public void updatePasture(){
        // Values are parsed from their string form, so the stored field may be a number or numeric
        // text.
        this.wildAnimals = Integer.parseInt(playerPastureSnapshot.get("Wild Animals").toString());
        this.goldInvested = Integer.parseInt(playerPastureSnapshot.get("Gold Invested").toString());
    }

    public int getButcheringAmount() {
        // 1.5 per stable, truncated, so 3 stables give 4.
        return (int) (player_buildings_obj.player_buildings.get(TypeBuilding.STABLE) * 1.5);
    }

    /**
     * 500 food per building passed in, so 4 give 2000.
     */
    public int getButcheringFoodAmount(int buildingsBuilt) {
        return buildingsBuilt * 500;
    }

}
