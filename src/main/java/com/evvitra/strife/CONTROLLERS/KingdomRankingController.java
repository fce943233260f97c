/*
 * Bean for one kingdom's ranking row, with getter/setter pairs. It also has a static helper that
 * folds a set of losses into one signed change value. The helper adds terms for castles, land and
 * controls, then subtracts a per-unit charge. DataMilitary supplies the specialty and regular
 * checks used to choose that charge.
 */
package com.evvitra.strife.CONTROLLERS;

import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeUnit;

import java.util.HashMap;
import java.util.Map;

public class KingdomRankingController {

    private int castles;
    private TypeContinent continent;
    private String kingdom_name;
    private int kingdom_strength;
    private int land;
    private String leader_name;
    private int province;
    private TypeRace race;
    private String reference;

    /**
     * The castle, land and control terms add to the value and every unit entry subtracts from it,
     * so the result can be negative. Example: castles 2, land 100 and controls_lost 15 give 2000 +
     * 3000 + 1.5, which truncates to 5001. Then 20 units that are regular but not specialty
     * subtract 140, and the method returns 4861.
     */
    public static long getKSChange(HashMap<TypeUnit,Integer> units_to_lose, int castles, int land, int unused, int controls_lost) {

        // calculate how much KS changes due to castles, land and controls
        long ksLost = (long)((long)(castles*1000)+land*30+controls_lost*0.1);

        // calculate how much KS to lose due to loss of units
        for (Map.Entry<TypeUnit,Integer> unit : units_to_lose.entrySet()) {
            // Specialty is checked first, so a unit type that passes both checks is charged its
            // specialty value, not the flat 7.
            if (DataMilitary.checkSpecialtyUnit(unit.getKey())) {
                // The product is cast to long before it is subtracted, so any fractional part is
                // dropped for each entry separately.
                ksLost -= (long)(unit.getValue()*DataMilitary.getSpecialtyKS(unit.getKey()));
            } else{
                if (DataMilitary.checkRegularUnit(unit.getKey())) {
                    ksLost -= (unit.getValue()*7);
                } else {
                    // Any unit that is neither specialty nor regular costs 10 each.
                    ksLost -= (unit.getValue()*10);
                }
            }
        }

        return ksLost;
    }

    //region GETTERS
    public int getCastles() {
        return castles;
    }

    public TypeContinent getContinent() { return continent; }

    public String getKingdom_name() {
        return kingdom_name;
    }

    public int getKingdom_strength() { return kingdom_strength; }

    public int getLand() {
        return land;
    }

    public String getLeader_name() { return leader_name; }

    public int getProvince() {
        return province;
    }

    public TypeRace getRace() { return race; }

    public String getReference() { return reference; }
    //endregion



    //region SETTERS
    public void setCastles(int castles) { this.castles = castles; }

    public void setContinent(TypeContinent continent) { this.continent = continent; }

    public void setKingdom_name(String kingdom_name) {
        this.kingdom_name = kingdom_name;
    }

    public void setKingdom_strength(int kingdom_strength) { this.kingdom_strength = kingdom_strength; }

    public void setLand(int land) { this.land = land; }

    public void setLeader_name(String leader_name) { this.leader_name = leader_name; }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setRace(TypeRace race) { this.race = race; }

    public void setReference(String reference) {
        this.reference = reference;
    }
    //endregion

}
