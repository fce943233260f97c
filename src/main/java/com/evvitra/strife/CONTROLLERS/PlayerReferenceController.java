/*
 * Bean for one player's reference data: names, strength, land, castles, province, continent, race
 * and two protection times. It has getter/setter pairs and only the implicit no-argument
 * constructor. Mappers derive property names from the accessors, so the capitalized fields
 * Castles, Protection and ProtectionBeginner still appear as castles, protection and
 * protectionBeginner.
 */
package com.evvitra.strife.CONTROLLERS;

import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;

import java.util.HashMap;

public class PlayerReferenceController {

    private HashMap<String, Object> playerReference_in = new HashMap<>();

    /**
     * Until their setters run, int and long fields read as 0 and object fields as null.
     */
    private int Castles;
    private TypeContinent continent;
    private String kingdom_name;
    private int kingdom_strength;
    private int land;
    private String leader_name;
    private String playerReference;
    /**
     * These longs suit ProtectionController.getProtectionStatus and getProtectionBeginnerStatus.
     * Those methods compare a value against the current time in seconds, so 0 reads as not
     * protected.
     */
    private long Protection;
    private long ProtectionBeginner;
    private int province;
    private TypeRace race;

    public int getCastles() {return Castles;}
    public TypeContinent getContinent() { return continent; }
    public String getKingdom_name() {
        return kingdom_name;
    }
    public int getKingdom_strength() { return kingdom_strength; }
    public int getLand() { return land; }
    public String getLeader_name() { return leader_name; }
    public String getPlayerReference() { return playerReference; }
    public long getProtection() {return(Protection);}
    public long getProtectionBeginner() {return(ProtectionBeginner);}
    public int getProvince() {
        return province;
    }
    public TypeRace getRace() { return race; }

    public void setCastles(int castles) {Castles = castles;}
    public void setContinent(TypeContinent continent) { this.continent = continent; }
    public void setKingdom_name(String kingdom_name) {
        this.kingdom_name = kingdom_name;
    }
    public void setKingdom_strength(int kingdom_strength) { this.kingdom_strength = kingdom_strength; }
    public void setLand(int land) { this.land = land; }
    public void setLeader_name(String leader_name) { this.leader_name = leader_name; }
    public void setPlayerReference(String playerReference) { this.playerReference = playerReference; }
    public void setProtection(long protection) {Protection = protection;}
    public void setProtectionBeginner(long protectionBeginner) {ProtectionBeginner = protectionBeginner;}
    public void setProvince(int province) {
        this.province = province;
    }
    public void setRace(TypeRace race) { this.race = race; }
}
