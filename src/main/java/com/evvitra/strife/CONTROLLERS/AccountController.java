/*
 * Holds two static PlayerAccount collections that live for the whole process and are shared by
 * every caller, with no accessor methods in between.
 */
package com.evvitra.strife.CONTROLLERS;

import com.evvitra.strife.PLAYER.PlayerAccount;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AccountController implements Serializable {

    private static final String TAG = "AccountController";

    /**
     * Keyed by a String. LinkedHashMap keeps insertion order, so iteration follows the order in
     * which accounts were put in.
     */
    public static LinkedHashMap<String,PlayerAccount> all_players = new LinkedHashMap<>();
    /**
     * A separate list. Nothing here keeps it in step with all_players, so code that adds or
     * removes an account in one must update the other itself.
     */
    public static ArrayList<PlayerAccount> all_players_by_ks = new ArrayList<>();

    public static int KingdomRanking(PlayerAccount player_account) {
        return 0;
    }

    public static int ProvinceRanking(PlayerAccount player_account) {
        return 0;
    }

}
