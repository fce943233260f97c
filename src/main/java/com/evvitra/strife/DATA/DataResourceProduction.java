/*
 * Computes per-building yields of food, iron and lumber for a race, each from a base value with
 * per-race overrides; only food also depends on the current round.
 */
package com.evvitra.strife.DATA;

import com.evvitra.strife.CONTROLLERS.RoundTimeController;

public class DataResourceProduction {

    public static int getFoodPerFarm(TypeRace key)
    {
        int food = 200;

        if (key.equals(TypeRace.TROLL))
        {
            food = 300;
        } else if (key.equals(TypeRace.GNOME))
        {
            food = 260;
        } else if (key.equals(TypeRace.ORC))
        {
            food = 240;
        }

        // During "Round 3.0", with case ignored, food is multiplied by 1.5 and truncated to int:
        // troll 300 becomes 450 and base 200 becomes 300.
        if (RoundTimeController.getCurrentRound().equalsIgnoreCase("Round 3.0"))
        {
            food = (int) (food * 1.5);
        }

        return food;
    }

    public static int getIronPerMine(TypeRace key)
    {
        int iron = 5;

        if (key.equals(TypeRace.DWARF))
        {
            iron = 8;
        } else if (key.equals(TypeRace.HUMAN) || key.equals(TypeRace.ORC))
        {
            iron = 7;
        }

        return iron;
    }

    public static int getLumberPerMill(TypeRace key)
    {
        int lumber = 6;

        if (key.equals(TypeRace.ELF))
        {
            lumber = 9;
        } else if (key.equals(TypeRace.ORC))
        {
            lumber = 8;
        }

        return lumber;
    }
}
