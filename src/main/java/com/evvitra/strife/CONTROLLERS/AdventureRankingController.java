/*
 * Data holder for one adventure ranking row: continent, kingdom and leader names, province, race,
 * reference, stage and zone. Each field has a getter and setter pair, and the class has only the
 * implicit no-argument constructor. That is the JavaBean shape that reflection-based mappers use
 * to fill it.
 */
package com.evvitra.strife.CONTROLLERS;

import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;

public class AdventureRankingController {

    /**
     * Until a setter runs, object fields read as null and int fields as 0, so readers of a
     * half-filled row see those defaults.
     */
    private TypeContinent continent;
    private String kingdom_name;
    private String leader_name;
    private int province;
    private TypeRace race;
    private String reference;
    private int stage;
    private int zone;


    //region GETTERS

    public TypeContinent getContinent() { return continent; }

    public String getKingdom_name() { return kingdom_name; }

    public String getLeader_name() { return leader_name; }

    public int getProvince() { return province; }

    public TypeRace getRace() { return race; }

    public String getReference() { return reference; }

    public int getStage() { return stage; }

    public int getZone() { return zone; }

    //endregion


    //region SETTERS

    public void setContinent(TypeContinent continent) { this.continent = continent; }

    public void setKingdom_name(String kingdom_name) { this.kingdom_name = kingdom_name; }

    public void setLeader_name(String leader_name) { this.leader_name = leader_name; }

    public void setProvince(int province) { this.province = province; }

    public void setRace(TypeRace race) { this.race = race; }

    public void setReference(String reference) { this.reference = reference; }

    public void setStage(int stage) { this.stage = stage; }

    public void setZone(int zone) { this.zone = zone; }

    //endregion
}
