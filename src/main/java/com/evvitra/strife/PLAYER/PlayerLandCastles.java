package com.evvitra.strife.PLAYER;

import java.io.Serializable;
import java.util.Random;

/**
 * Starts with zero land and zero castles.
 */
public class PlayerLandCastles  extends PlayerAccount implements Serializable {
    int playerLand;
    int playerCastles;
    // What a castle costs.
    public static final long CASTLE_GOLD = 45000, CASTLE_WOOD = 750, CASTLE_IRON = 1250;

    PlayerLandCastles(){
        playerLand = 0;
        playerCastles = 0;
    }

    /**
     * Only checks the costs. It does not deduct them.
     */
    public boolean checkBuildCastle(){
        boolean create = false;
        if (player_resources_obj.player_gold >= CASTLE_GOLD &&
                player_resources_obj.player_wood >= CASTLE_WOOD &&
                player_resources_obj.player_iron >= CASTLE_IRON){
            create = true;
        }
        return create;
    }

    public int getExplored(long seconds) {
        //For every full 600 seconds, rolls a scaled number from 0->600; each step of 150 at or above 450 adds one land.
        //A final roll against the remaining seconds may add one more land.
        int landCount = 0;
        Random randomGenerator = new Random();
        double difficulty = player_technology_obj.getFieldGlassModifier();
        while (seconds >= 600) {
            // A modifier of 1.0 gives at most one land per block. At 1.5 a roll of 500 scales to
            // 750, which gives 3 land.
            int landSeconds = (int) (randomGenerator.nextInt(600) * difficulty);
            while (landSeconds >= 450) {
                landCount += 1;
                landSeconds -= 150;
            }
            seconds -= 600;
        }
        int landSeconds = (int) (randomGenerator.nextInt(600) * difficulty);
        // A higher modifier makes this last roll less likely to succeed. With zero seconds left it
        // succeeds only on a roll of 0.
        if (landSeconds <= seconds) {
            landCount += 1;
        }
        return landCount;
    }

    public int getCastleExplored(long seconds) {
        // Dividing inverts the modifier, so a larger one shrinks the roll and raises the chance.
        // At 1.0 and 302400 seconds, the chance is about one half. At most one castle is returned.
        double difficulty = 1.0 / player_technology_obj.getFieldGlassModifier();
        Random randomGenerator = new Random();
        int seconds_explored = (int) (randomGenerator.nextInt(604800) * difficulty);
        if (seconds_explored <= seconds) {
            int castleCount = 1;
            return castleCount;
        } else {
            return 0;
        }
    }

    public int getMaxLand(){
        //estimate max amount of land based on castles
        int maxLand = playerCastles * 50;
        return maxLand;
    }

    public int getPlayer_castles() {
        return playerCastles;
    }
    public int getPlayer_land() {
        return playerLand;
    }
}
