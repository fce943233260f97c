/*
 * Holds a single protection value for the player, which is 0 until assigned.
 */
package com.evvitra.strife.PLAYER;

import java.io.Serializable;

public class PlayerProtection extends PlayerAccount implements Serializable {

    PlayerProtection() { }

    public int protection;

}
