/*
 * Maps a round name and a level to a decoration image key, and names the current and previous
 * rounds.
 */
package com.evvitra.strife.CONTROLLERS;

public class RoundTimeController {


    /**
     * Levels 1–3, 4–6, 7–10 and 11–20 give the suffixes -1 to -4, e.g. ("Round 2.0", 5) gives
     * "Round 2.0-2". A level outside 1–20 falls through the later cases and returns "default". Any
     * other round name, including the current "Round 3.5", gets the Round 3.0 keys.
     */
    public static String getDecoimage(String round, int level) {

        switch (round)
        {
            case "Round 1.0":
                if (level >= 1 && level <=3) return "Round 1.0-1";
                else if (level >= 4 && level <=6) return "Round 1.0-2";
                else if (level >= 7 && level <=10) return "Round 1.0-3";
                else if (level >= 11 && level <=20) return "Round 1.0-4";

            case "Round 2.0":
                if (level >= 1 && level <=3) return "Round 2.0-1";
                else if (level >= 4 && level <=6) return "Round 2.0-2";
                else if (level >= 7 && level <=10) return "Round 2.0-3";
                else if (level >= 11 && level <=20) return "Round 2.0-4";

            default:
                if (level >= 1 && level <=3) return "Round 3.0-1";
                else if (level >= 4 && level <=6) return "Round 3.0-2";
                else if (level >= 7 && level <=10) return "Round 3.0-3";
                else if (level >= 11 && level <=20) return "Round 3.0-4";
                else return "default";

        }

    }

    public static String getCurrentRound()
    {
        return "Round 3.5";
    }

    public static String getPreviousRound()
    {
        return "Round 3.0";
    }

}
