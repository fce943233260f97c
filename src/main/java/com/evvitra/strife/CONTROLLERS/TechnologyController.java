package com.evvitra.strife.CONTROLLERS;

import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.PLAYER.PlayerAccount;

/**
 * Holds one boxed level per technology, plus the research flag and completion timestamp. Every
 * field stays null until its setter is called.
 */
public class TechnologyController {
    private static final String TAG                        = "Technology Controller";

    public Boolean Currently_Researching;

    public Long timestampComplete;
    /**
     * These fields are package-private, so code in this package can assign them without going
     * through the setters.
     */
    Integer BARRACKS;
    Integer COMMERCE;
    Integer EXPEDIENCY;
    Integer FIELD_GLASS;
    Integer FORGING_TECHNIQUES;
    Integer GREENER_PASTURES;
    Integer HABITATION;
    Integer HEAVY_DEFENSE;
    Integer RACIAL;
    Integer ARCANE_MYSTICISM;
    Integer RUST_AND_ROT;
    Integer DEATH_AND_DESTRUCTION;
    Integer MAGICAL_FAVOR;
    Integer IMPROVED_MELEE;
    Integer IRRIGATION;
    Integer LIGHT_DEFENSE;
    Integer REFINED_SMELTING;
    Integer REST_AND_RELAXATION;
    Integer TACTICAL_PRECISION;
    Integer TRANSPORT;
    Integer WOOD_RECYCLING;

    /**
     * Copies every field into the shared player technology map, keyed by the matching
     * TypeTechnology constant. A field that was never set is passed as null. Adding a
     * TypeTechnology constant needs a field, a getter, a setter and a line here, or that
     * technology is never written.
     */
    public void updatePlayerTechnologyMap() {

        // PlayerAccount.player_technology_obj must be non-null before this runs, or the first put
        // throws NullPointerException.
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.BARRACKS, getBARRACKS());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.COMMERCE, getCOMMERCE());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.EXPEDIENCY, getEXPEDIENCY());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.FIELD_GLASS, getFIELD_GLASS());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.FORGING_TECHNIQUES, getFORGING_TECHNIQUES());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.GREENER_PASTURES, getGREENER_PASTURES());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.HABITATION, getHABITATION());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.HEAVY_DEFENSE, getHEAVY_DEFENSE());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.RACIAL, getRACIAL());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.ARCANE_MYSTICISM, getARCANE_MYSTICISM());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.RUST_AND_ROT, getRUST_AND_ROT());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.DEATH_AND_DESTRUCTION, getDEATH_AND_DESTRUCTION());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.MAGICAL_FAVOR, getMAGICAL_FAVOR());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.IMPROVED_MELEE, getIMPROVED_MELEE());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.IRRIGATION, getIRRIGATION());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.LIGHT_DEFENSE, getLIGHT_DEFENSE());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.REFINED_SMELTING, getREFINED_SMELTING());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.REST_AND_RELAXATION, getREST_AND_RELAXATION());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.TACTICAL_PRECISION, getTACTICAL_PRECISION());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.TRANSPORT, getTRANSPORT());
        PlayerAccount.player_technology_obj.player_technology.put(TypeTechnology.WOOD_RECYCLING, getWOOD_RECYCLING());

    }

    /**
     * The getters return boxed values. A caller that unboxes one into an int throws
     * NullPointerException if that field was never set.
     */
    public Integer getARCANE_MYSTICISM() {
        return ARCANE_MYSTICISM;
    }

    public Integer getBARRACKS() {
        return BARRACKS;
    }

    public Integer getCOMMERCE() {
        return COMMERCE;
    }

    public Boolean getCurrently_Researching() {
        return Currently_Researching;
    }

    public Integer getDEATH_AND_DESTRUCTION() {
        return DEATH_AND_DESTRUCTION;
    }

    public Integer getEXPEDIENCY() {
        return EXPEDIENCY;
    }

    public Integer getFIELD_GLASS() {
        return FIELD_GLASS;
    }

    public Integer getFORGING_TECHNIQUES() {
        return FORGING_TECHNIQUES;
    }

    public Integer getGREENER_PASTURES() {
        return GREENER_PASTURES;
    }

    public Integer getHABITATION() {
        return HABITATION;
    }

    public Integer getHEAVY_DEFENSE() {
        return HEAVY_DEFENSE;
    }

    public Integer getIMPROVED_MELEE() {
        return IMPROVED_MELEE;
    }

    public Integer getIRRIGATION() {
        return IRRIGATION;
    }

    public Integer getLIGHT_DEFENSE() {
        return LIGHT_DEFENSE;
    }

    public Integer getMAGICAL_FAVOR() {
        return MAGICAL_FAVOR;
    }

    public Integer getRACIAL() {
        return RACIAL;
    }

    public Integer getREFINED_SMELTING() {
        return REFINED_SMELTING;
    }

    public Integer getREST_AND_RELAXATION() {
        return REST_AND_RELAXATION;
    }

    public Integer getRUST_AND_ROT() {
        return RUST_AND_ROT;
    }

    public Integer getTACTICAL_PRECISION() {
        return TACTICAL_PRECISION;
    }

    public Integer getTRANSPORT() {
        return TRANSPORT;
    }

    public Long getTimestampComplete() {
        return timestampComplete;
    }

    public Integer getWOOD_RECYCLING() {
        return WOOD_RECYCLING;
    }

    /**
     * The setters accept null and store it as given.
     */
    public void setARCANE_MYSTICISM(Integer ARCANE_MYSTICISM) {
        this.ARCANE_MYSTICISM = ARCANE_MYSTICISM;
    }

    public void setBARRACKS(Integer BARRACKS) {
        this.BARRACKS = BARRACKS;
    }

    public void setCOMMERCE(Integer COMMERCE) {
        this.COMMERCE = COMMERCE;
    }

    public void setCurrently_Researching(Boolean currently_Researching) {
        Currently_Researching = currently_Researching;
    }

    public void setDEATH_AND_DESTRUCTION(Integer DEATH_AND_DESTRUCTION) {
        this.DEATH_AND_DESTRUCTION = DEATH_AND_DESTRUCTION;
    }

    public void setEXPEDIENCY(Integer EXPEDIENCY) {
        this.EXPEDIENCY = EXPEDIENCY;
    }

    public void setFIELD_GLASS(Integer FIELD_GLASS) {
        this.FIELD_GLASS = FIELD_GLASS;
    }

    public void setFORGING_TECHNIQUES(Integer FORGING_TECHNIQUES) {
        this.FORGING_TECHNIQUES = FORGING_TECHNIQUES;
    }

    public void setGREENER_PASTURES(Integer GREENER_PASTURES) {
        this.GREENER_PASTURES = GREENER_PASTURES;
    }

    public void setHABITATION(Integer HABITATION) {
        this.HABITATION = HABITATION;
    }

    public void setHEAVY_DEFENSE(Integer HEAVY_DEFENSE) {
        this.HEAVY_DEFENSE = HEAVY_DEFENSE;
    }

    public void setIMPROVED_MELEE(Integer IMPROVED_MELEE) {
        this.IMPROVED_MELEE = IMPROVED_MELEE;
    }

    public void setIRRIGATION(Integer IRRIGATION) {
        this.IRRIGATION = IRRIGATION;
    }

    public void setLIGHT_DEFENSE(Integer LIGHT_DEFENSE) {
        this.LIGHT_DEFENSE = LIGHT_DEFENSE;
    }

    public void setMAGICAL_FAVOR(Integer MAGICAL_FAVOR) {
        this.MAGICAL_FAVOR = MAGICAL_FAVOR;
    }

    public void setRACIAL(Integer RACIAL) {
        this.RACIAL = RACIAL;
    }

    public void setREFINED_SMELTING(Integer REFINED_SMELTING) {
        this.REFINED_SMELTING = REFINED_SMELTING;
    }

    public void setREST_AND_RELAXATION(Integer REST_AND_RELAXATION) {
        this.REST_AND_RELAXATION = REST_AND_RELAXATION;
    }

    public void setRUST_AND_ROT(Integer RUST_AND_ROT) {
        this.RUST_AND_ROT = RUST_AND_ROT;
    }

    public void setTACTICAL_PRECISION(Integer TACTICAL_PRECISION) {
        this.TACTICAL_PRECISION = TACTICAL_PRECISION;
    }

    public void setTRANSPORT(Integer TRANSPORT) {
        this.TRANSPORT = TRANSPORT;
    }

    public void setTimestampComplete(Long timestampComplete) {
        this.timestampComplete = timestampComplete;
    }

    public void setWOOD_RECYCLING(Integer WOOD_RECYCLING) {
        this.WOOD_RECYCLING = WOOD_RECYCLING;
    }
}
