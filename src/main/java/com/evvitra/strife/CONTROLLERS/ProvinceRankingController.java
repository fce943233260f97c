/*
 * Getter/setter bean identified by continent and province number, carrying an int strength and a
 * player count. It has only the implicit no-argument constructor, so a reflection-based mapper can
 * fill it.
 */
package com.evvitra.strife.CONTROLLERS;

import com.evvitra.strife.DATA.TypeContinent;

/**
 * ProvinceRankingController.java
 * <p>
 *     holds the ranking data of a province: its strength and number of players
 * </p>
 */

public class ProvinceRankingController {

    private TypeContinent continent;
    /**
     * numPlayers and province_strength start at 0 and change only through their setters; nothing
     * here recalculates them.
     */
    private int numPlayers;
    private int province;
    private int province_strength;

    public TypeContinent getContinent() { return continent; }

    public int getNumPlayers() { return numPlayers; }

    public int getProvince() { return province; }

    public int getProvince_strength() { return province_strength; }

    public void setContinent(TypeContinent continent) { this.continent = continent; }

    public void setNumPlayers(int numPlayers) { this.numPlayers = numPlayers; }

    public void setProvince(int province) { this.province = province; }

    public void setProvince_strength(int province_strength) { this.province_strength = province_strength; }

}
