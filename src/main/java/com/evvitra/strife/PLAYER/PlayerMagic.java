/*
 * Tracks the player's wizards and active spell state, and builds the preview text shown while
 * choosing how many wizards to put into a spell. updateMagic fills in missing fields with defaults
 * and then copies the stored magic snapshot into the int and long fields. collectWizards then
 * brings resting and new wizards forward by the whole hours since the stored timestamp. It writes
 * the counts and the advanced timestamp back to both the snapshot and Firestore. The capacity and
 * rate getters derive from Magic Tower counts and technology levels held in PlayerBuildings and
 * PlayerTechnology. getSeekBarText reads land, continent, resources and population from inherited
 * objects.
 */
package com.evvitra.strife.PLAYER;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.DataMagic;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeMagic;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.GameScreen;
import com.evvitra.strife.MagicAction;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class PlayerMagic extends PlayerAccount implements Serializable {
    final static private String TAG = "PlayerMagic";
    public HashMap<String, Object> player_magic_firestore = new HashMap<>();
    public EnumMap<TypeMagic, Boolean> player_magic = new EnumMap<>(TypeMagic.class);
    /**
     * Wizards free to cast now; together with wizards_resting this is the total that getMagicScore
     * counts and that the training cap is measured against.
     */
    public int wizards_available = 0;
    public int wizards_resting = 0;
    /**
     * Loaded from the "DENSE_FOG" snapshot key by updateMagic, parsed as an int.
     */
    public int dense_fog_active = 0;
    public int wall_of_fire_active = 0;
    /**
     * Loaded from the "Magical Barrier" snapshot key; updateMagic seeds a missing key with the
     * current epoch seconds.
     */
    public long magical_barrier = 0;

    PlayerMagic() {
    }

    /**
     * Five wizard slots per Magic Tower, so 4 towers allow 20 available plus resting wizards.
     */
    public int getMaxWizards() {
        return (PlayerBuildings.player_buildings_obj.player_buildings.get(TypeBuilding.MAGIC_TOWER) * 5);
    }

    /**
     * The technology level is divided by 10 in integer arithmetic, so each full 10 levels add one
     * more multiple. With 10 towers and level 15: 15/10 = 1, so 10 * 1.2 * 2 = 24 per hour.
     */
    public int getWizardRestedHourly() {
        return (int) Math.round(PlayerBuildings.player_buildings_obj.player_buildings.get(TypeBuilding.MAGIC_TOWER) * 1.2 * ((PlayerTechnology.player_technology_obj.player_technology.get(TypeTechnology.REST_AND_RELAXATION) / 10) + 1));
    }

    /**
     * Rounded per call, so 1 tower gives round(0.4) = 0 and 2 towers give round(0.8) = 1 new
     * wizard an hour.
     */
    public int getWizardTrainingHourly() {
        return (int) Math.round(PlayerBuildings.player_buildings_obj.player_buildings.get(TypeBuilding.MAGIC_TOWER) * 0.4);
    }

    /**
     * Brings the wizards up to date at loading: for each whole hour since the "timestamp",
     * getWizardRestedHourly resting wizards become available (never more than rest) and
     * getWizardTrainingHourly new ones join them while available and resting stay within
     * getMaxWizards. The timestamp moves on by the hours counted; the part of an hour left counts
     * at the next load.
     */
    public void collectWizards(long now) {
        Timestamp timestamp = (Timestamp) playerMagicSnapshot.get("timestamp");
        // Integer division floors to whole hours, so 5399 seconds counts as 1 hour.
        long hours = (now - timestamp.getSeconds()) / 3600;
        if (hours <= 0) {return;}
        // The old resting count bounds the move. With 10 resting, 4 an hour and 3 hours, min(10,
        // 12) = 10 wizards wake.
        int rested = (int) Math.min(wizards_resting, hours * getWizardRestedHourly());
        // Free capacity is measured before the update. Moving rested wizards into available leaves
        // the total unchanged, so the order does not matter. The outer max keeps training at zero
        // rather than negative when the current total already exceeds getMaxWizards, as when
        // towers were lost.
        int trained = (int) Math.max(0, Math.min(getMaxWizards() - wizards_available - wizards_resting, hours * getWizardTrainingHourly()));
        wizards_available += rested + trained;
        wizards_resting -= rested;
        Map<String, Object> changes = new HashMap<>();
        changes.put("Wizards Available", wizards_available);
        changes.put("Wizards Resting", wizards_resting);
        // Advances by exactly the hours counted and keeps the nanoseconds, so a leftover 1799
        // seconds stays pending for the next call.
        changes.put("timestamp", new Timestamp(timestamp.getSeconds() + hours * 3600, timestamp.getNanoseconds()));
        // Updating the local snapshot too means a second call in the same session starts from the
        // new timestamp instead of counting the same hours again.
        playerMagicSnapshot.putAll(changes);
        GameScreen.userPlayerRef.document("Player Magic").set(changes, SetOptions.merge());
    }

    public void updateMagic() {
        // Both default blocks run before the parsing loop so the values they add are picked up by
        // it.
        if (!playerMagicSnapshot.containsKey("Magical Barrier")) {
            Map<String, Object> playerSnapshot;
            playerSnapshot = new HashMap<>();
            // Copies every current field so the merged write carries the whole document plus the
            // new default.
            for (Map.Entry<String, Object> entry : playerMagicSnapshot.entrySet())
                playerSnapshot.put(entry.getKey(), entry.getValue());
            playerSnapshot.put("Magical Barrier", com.google.firebase.Timestamp.now().getSeconds());
            playerMagicSnapshot.put("Magical Barrier", com.google.firebase.Timestamp.now().getSeconds());
            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(FirebaseAuth.getInstance().getCurrentUser().getUid()).document("Player Magic").set(playerSnapshot, SetOptions.merge());
        }
        if (!playerMagicSnapshot.containsKey("Wizards Resting")) {
            Map<String, Object> playerSnapshot;
            playerSnapshot = new HashMap<>();
            for (Map.Entry<String, Object> entry : playerMagicSnapshot.entrySet())
                playerSnapshot.put(entry.getKey(), entry.getValue());
            playerSnapshot.put("Wizards Resting", 0);
            playerMagicSnapshot.put("Wizards Resting", 0);
            FirebaseFirestore.getInstance().collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(FirebaseAuth.getInstance().getCurrentUser().getUid()).document("Player Magic").set(playerSnapshot, SetOptions.merge());
        }
        // Keys match case-insensitively. "timestamp" is deliberately ignored here because
        // collectWizards reads it itself, and any unlisted key is skipped. Values go through
        // toString, so numeric or text values both parse, while non-numeric text throws
        // NumberFormatException.
        for (Map.Entry<String, Object> entry : playerMagicSnapshot.entrySet()) {
            if (entry.getKey().equalsIgnoreCase("WALL_OF_FIRE"))
                this.wall_of_fire_active = Integer.parseInt(entry.getValue().toString());
            else if (entry.getKey().equalsIgnoreCase("DENSE_FOG"))
                this.dense_fog_active = Integer.parseInt(entry.getValue().toString());
            else if (entry.getKey().equalsIgnoreCase("Wizards Available"))
                this.wizards_available = Integer.parseInt(entry.getValue().toString());
            else if (entry.getKey().equalsIgnoreCase("Wizards Resting"))
                this.wizards_resting = Integer.parseInt(entry.getValue().toString());
            else if (entry.getKey().equalsIgnoreCase("timestamp"))
                ;
            else if (entry.getKey().equalsIgnoreCase("Magical Barrier"))
                this.magical_barrier = Long.parseLong(entry.getValue().toString());
        }
    }

    /**
     * Returns an empty string for any spell without a case below.
     */
    public String getSeekBarText(TypeMagic magic, int wizards_inserted) {
        String return_string = "";
        switch (magic) {
            case BLESSING:
                return_string = "Your " + wizards_inserted + " wizards have a magical potency capable of creating " + StringController.bigNumberString(Long.toString(DataMagic.blessingPotency(wizards_inserted, player_land_castles_obj.playerLand, player_resources_obj.getGoldPerHour()))) + " gold. Gold cannot exceed the maximum capacity.";
                break;
            case GROWING_CROP:
                return_string = "Your " + wizards_inserted + " wizards have a magical potency capable of creating " + StringController.bigNumberString(Long.toString(DataMagic.growingCropPotency(wizards_inserted, player_land_castles_obj.playerLand, player_resources_obj.getFoodPerHour()))) + " food. Food cannot exceed the maximum capacity.";
                break;
            case UNNATURAL_GROWTH:
                return_string = ("Your " + wizards_inserted + " wizards have a magical potency capable of importing " + StringController.bigNumberString(Long.toString(DataMagic.unnaturalGrowthPotency(wizards_inserted, player_land_castles_obj.playerLand, Math.round(player_population_obj.getHourlyPopulationGrowth())))) + " population through an arcane gateway.");
                // A full population replaces the potency message entirely.
                if (player_population_obj.current_population >= player_population_obj.getMaximumPopulation())
                    return_string = "Your " + wizards_inserted + " wizards are not able to import any people as there is not enough housing to support a higher population.";
                break;
            case FARSEEING:
                // The technology level is cast to double first, so unlike getWizardRestedHourly it
                // is not truncated to whole tens.
                double upperPercentage = 1.2 * (((double) PlayerTechnology.player_technology_obj.player_technology.get(TypeTechnology.FIELD_GLASS) / 10) + 1);
                double farseeingPower = (double) wizards_inserted * 1 / (double) player_land_castles_obj.getPlayer_land();
                double farseeingValueUpper = Math.round((double) wizards_inserted * (player_continent.equals(TypeContinent.EDILAR) ? 1.05 : 1) * 2 / (double) player_land_castles_obj.getPlayer_land() * upperPercentage);
                int farseeingValueLower = 5;
                // Lower bound steps by half-units of wizards per acre. 100 wizards on 50 land
                // gives power 2, so 3 acres. The upper bound is round(100 * 2 / 50 * 1.2) = 5 with
                // no technology and outside Edilar.
                if (farseeingPower >= 3)
                    farseeingValueLower = 5;
                else if (farseeingPower >= 2.5)
                    farseeingValueLower = 4;
                else if (farseeingPower >= 2)
                    farseeingValueLower = 3;
                else if (farseeingPower >= 1.5)
                    farseeingValueLower = 2;
                else if (farseeingPower >= 1)
                    farseeingValueLower = 1;
                else
                    farseeingValueLower = 0;
                // Both bounds are clipped to the room left under the land maximum, so a player at
                // the cap sees 0 and 0.
                int landAllowed = player_land_castles_obj.getMaxLand() - player_land_castles_obj.getPlayer_land();
                farseeingValueUpper = farseeingValueUpper > landAllowed ? landAllowed : farseeingValueUpper;
                farseeingValueLower = farseeingValueLower > landAllowed ? landAllowed : farseeingValueLower;
                return_string = "Your " + wizards_inserted + " wizards will be able to discover between " + farseeingValueLower + " and " + Math.round(farseeingValueUpper) + " acres of land. You can't have more than 50 land per castle.";
                break;
            case RAIN_OF_FIRE:
                // The cast truncates: 100 wizards on 50 land gives 12%. The result is capped at
                // 25%.
                int casualtyPercentage = (int) ((double) wizards_inserted * 1.0 / player_land_castles_obj.getPlayer_land() * 6.0);
                if (casualtyPercentage > 25)
                    casualtyPercentage = 25;
                return_string = "Your " + wizards_inserted + " wizards can kill a maximum of " + casualtyPercentage + "% of your enemy's population. Your enemy's defending wizards will attempt to counter this spell.";
                break;
            case EARTHQUAKE:
                // Power is wizards per acre times 1.5, so 100 wizards on 50 land shows 3.00.
                return_string = "Your " + wizards_inserted + " wizards can produce an earthquake with a power level of " + String.format("%.2f", ((double) wizards_inserted * 1.0 / player_land_castles_obj.getPlayer_land() * 150 / 100)) + " to a maximum of 10% of the enemy's buildings. The enemy's wizards can not counter this spell.";
                break;
            case ARCANE_ROT:
                // Each RUST_AND_ROT level adds 10% to the base rate. With 100 wizards, 50 land and
                // level 5: 12 * 1.5 = 18.00, capped at 25.
                double percentRot = (double) wizards_inserted * 1.0 / player_land_castles_obj.getPlayer_land() * 6.0 * (((double) PlayerTechnology.player_technology_obj.player_technology.get(TypeTechnology.RUST_AND_ROT) * 0.1) + 1);
                if (percentRot > 25)
                    percentRot = 25;
                return_string = "Your " + wizards_inserted + " wizards can infest a maximum of " + String.format("%.2f", percentRot) + "% of your enemy's food supplies with destructive magic. Your enemy's defending wizards will attempt to counter this spell.";
                break;
            case BLACK_RUST:
                // Same formula and cap as ARCANE_ROT.
                double percentRust = (double) wizards_inserted * 1.0 / player_land_castles_obj.getPlayer_land() * 6.0 * (((double) PlayerTechnology.player_technology_obj.player_technology.get(TypeTechnology.RUST_AND_ROT) * 0.1) + 1);
                if (percentRust > 25)
                    percentRust = 25;
                return_string = "Your " + wizards_inserted + " wizards can wield dark magic to disintegrate a maximum of " + String.format("%.2f", percentRust) + "% of your enemy's natural resources. Your enemy's defending wizards will attempt to counter this spell.";
                break;
            case TRUESIGHT:
                double power = 0;
                int landHeld = player_land_castles_obj.getPlayer_land();
                // Land held is passed as both the land and the military argument of
                // truesightPotency.
                int military = landHeld;
                power = DataMagic.truesightPotency(wizards_inserted, landHeld, military);
                double accuracy = MagicAction.UtilityMagicFragment.calculateAccuracy(power);
                return_string = "Your " + wizards_inserted + " wizards can peer into the distance with magical Truesight to uncover enemy secrets with approximately " + String.format("%.2f", accuracy) + "% accuracy. Truesights will be less reliable against much larger or smaller kingdoms.";
                break;
            case WALL_OF_FIRE:
                // The top of the loss range is 5 plus the MAGICAL_FAVOR level.
                return_string = "Your " + wizards_inserted + " wizards can summon a wall of fire to cause enemies to take 0-" + (5 + PlayerTechnology.player_technology_obj.player_technology.get(TypeTechnology.MAGICAL_FAVOR)) + "% losses at the start of combat the next time you are attacked.";
                break;
            case ARCANE_GATEWAY:
                long gatewayDuration = DataMagic.arcaneGatewayPotency(wizards_inserted, player_land_castles_obj.getPlayer_land(), PlayerTechnology.player_technology_obj.player_technology.get(TypeTechnology.ARCANE_MYSTICISM));
                return_string = "Your " + wizards_inserted + " wizards can produce an Arcane Gateways to expedite the return of your troops by approximately " + StringController.secondsToMinutes(gatewayDuration) + " minutes.";
                break;
            case MAGICAL_BARRIER:
                int landHeldBarrier = player_land_castles_obj.getPlayer_land();

                // Each wizard covers a quarter acre, or 5% more in Edilar, expressed as a
                // percentage of land held and clamped to 0 to 100.
                double barrierPercentage = (double) wizards_inserted * 0.25 * (player_continent.equals(TypeContinent.EDILAR) ? 1.05 : 1D) * 100 / landHeldBarrier;
                if (barrierPercentage < 0)
                    barrierPercentage = 0;
                else if (barrierPercentage > 100)
                    barrierPercentage = 100;
                // Each percent buys 864 seconds, so 100% lasts 86400 seconds, one day. Anything
                // under an hour, below about 4.17%, is zeroed. For example, 10 wizards on 100 land
                // give 2.5%, which is 2160 seconds and becomes 0. 20 wizards give 5%, which is
                // 4320 seconds and is kept.
                long magicalBarrierTime = (long) (barrierPercentage * 864);
                if(magicalBarrierTime < 3600)
                    magicalBarrierTime = 0;
                // Reduction is 25% plus 5% per MAGICAL_FAVOR level.
                int percentPassiveMagicDown = (5 * PlayerTechnology.player_technology_obj.player_technology.get(TypeTechnology.MAGICAL_FAVOR)) + 25;
                return_string = magicalBarrierTime > 0 ? "Your " + wizards_inserted + " wizards can produce a Magical Barrier which will reduce the potency of detrimental magic cast against your kingdom by " + (percentPassiveMagicDown) + "% until approximately: " + StringController.epochToString(com.google.firebase.Timestamp.now().getSeconds() + magicalBarrierTime) : "Your " + wizards_inserted + " wizards do not have enough collective arcane power to produce a Magical Barrier.";
                break;
            case DENSE_FOG:
                return_string = "Your " + wizards_inserted + " wizards can create a dense fog to cause the next enemy to require up to 5 extra hours on their return march.";
                break;
        }
        return return_string;
    }

    /**
     * Each wizard, available or resting, is worth 4 points, so 30 plus 10 scores 160.
     */
    public int getMagicScore() {
        int wizards_raw = 0;
        try {
            wizards_raw = wizards_available + wizards_resting;
        } catch (Exception e) {
        }
        return wizards_raw * 4;
    }

    /**
     * Changes only the in-memory fields, with no snapshot or Firestore write.
     */
    public void updateWizardCount(int wizards_available, int wizards_resting) {
        this.wizards_available = wizards_available;
        this.wizards_resting = wizards_resting;
    }
}
