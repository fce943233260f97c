/*
 * Holds the player's research state: a rank per technology, the current research name, its
 * completion time and a speedup count, all filled from a Firestore snapshot by updateTechnology.
 * The constructor sorts every technology into one of five category lists, and the getters turn
 * ranks into the multipliers and bonuses used elsewhere. Several getters read ranks through the
 * shared player_technology_obj rather than this instance, so both must hold the same ranks for the
 * results to agree.
 */
package com.evvitra.strife.PLAYER;

import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.DATA.DataTechnology;
import com.evvitra.strife.DATA.TypeTechnology;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

public class PlayerTechnology extends PlayerAccount implements Serializable {

    private static final String TAG = "PlayerTechnology";

    public ArrayList<TypeTechnology> kingdom_tech_names = new ArrayList<>();
    public ArrayList<TypeTechnology> prod_tech_names = new ArrayList<>();
    public ArrayList<TypeTechnology> military_tech_names = new ArrayList<>();
    public ArrayList<TypeTechnology> magic_tech_names = new ArrayList<>();
    public ArrayList<TypeTechnology> prejudice_tech_names = new ArrayList<>();

    /**
     * Rank per technology, empty until updateTechnology runs. The getters unbox entries directly,
     * so a technology absent here makes them throw.
     */
    public EnumMap<TypeTechnology, Integer> player_technology = new EnumMap<>(TypeTechnology.class);

    public HashMap<TypeTechnology, ScheduledFuture<?>> active_tech_research = new HashMap<TypeTechnology, ScheduledFuture<?>>();

    public long researchingCompletionTime;
    public String researching;
    public int speedups;

    /**
     * Each technology lands in at most one list, and a category code outside 0 to 4 leaves it in
     * none.
     */
    PlayerTechnology() {
        // names of available techs
        for (TypeTechnology tech : TypeTechnology.values()) {
            int techType = DataTechnology.getTechType(tech); // 0 = kingdom, 1 = prod, 2 = military, 3 = magic, 4 = prejudice
            if(techType == 0) {
                kingdom_tech_names.add(tech);
            } else if(techType == 1) {
                prod_tech_names.add(tech);
            } else if(techType == 2) {
                military_tech_names.add(tech);
            } else if(techType == 3) {
                magic_tech_names.add(tech);
            } else if(techType == 4) {
                prejudice_tech_names.add(tech);
            }

        }
    }

    public int getForgingReduction() {
        // 360 per Forging Techniques rank, so rank 2 gives 720.
        return player_technology.get(TypeTechnology.FORGING_TECHNIQUES) * 360;
    }

    /**
     * Each rank counts 1000, summed over all technologies, so ranks of 2 and 3 give 5000.
     */
    public int getTechScore() {
        int techRanks =0;
        for (Map.Entry<TypeTechnology, Integer> entry : player_technology.entrySet()) {
            techRanks += entry.getValue() * 1000;
        }
        return techRanks;
    }

    public int checkTechRank(TypeTechnology tech) {
        return player_technology.get(tech);
    }

    public boolean checkResearching() {
        // True unless the stored name is "none" in any letter case; researching is null until
        // updateTechnology sets it.
        return !researching.equalsIgnoreCase("none");
    }

    /**
     * Commerce and Irrigation add 0.2 per rank, while Refined Smelting and Wood Recycling add 0.05
     * per rank.
     */
    public double getCommerceModifier() {
        return (double) player_technology.get(TypeTechnology.COMMERCE) * 0.2;
    }

    public double getIrrigationModifier() {
        return (double) player_technology.get(TypeTechnology.IRRIGATION) * 0.2;
    }

    public double getRefinedSmeltingModifier() {
        return (double) player_technology.get(TypeTechnology.REFINED_SMELTING) * 0.05;
    }

    public double getWoodRecyclingModifier() {
        return (double) player_technology.get(TypeTechnology.WOOD_RECYCLING) * 0.05;
    }

    public int getHabitationIncrease() {
        return player_technology.get(TypeTechnology.HABITATION) * 10;
    }

    public long getRestAndRelaxationModifier() {
        return (long) player_technology.get(TypeTechnology.REST_AND_RELAXATION) * 10;
    }

    /**
     * Reads the shared player_technology_obj instance, not this one, at 1800 per rank; the Field
     * Glass, Barracks and Greener Pastures getters read the same way.
     */
    public int getForgingTechniquesModifier() {
        return player_technology_obj.player_technology.get(TypeTechnology.FORGING_TECHNIQUES) * 1800;
    }

    /**
     * A multiplier of 1 plus 4% per rank, so rank 3 gives 1.12 and rank 0 gives exactly 1.
     */
    public double getFieldGlassModifier() {
        double techLevel = (double) player_technology_obj.player_technology.get(TypeTechnology.FIELD_GLASS);
        if (techLevel > 0) {
            return 1 + techLevel*4/100;
        } else {
            return 1;
        }
    }

    public int getBarracksModifier() {
        return (int) player_technology_obj.player_technology.get(TypeTechnology.BARRACKS) * 5;
    }

    public double getGreenerPasturesModifier() {
        return (double) player_technology_obj.player_technology.get(TypeTechnology.GREENER_PASTURES) * 0.2;
    }

    public int getTransportModifier() {
        return player_technology.get(TypeTechnology.TRANSPORT) * 1800;
    }

    public int getHabitationModifier() {
        return player_technology.get(TypeTechnology.HABITATION) * 10;
    }

    /**
     * Three keys, matched ignoring case, fill the research fields, and every other key is taken as
     * a technology name with its value as a rank. Ranks are written over existing ones and never
     * cleared, so a technology missing from the snapshot keeps its old rank.
     */
    public void updateTechnology(){

        for (Map.Entry<String, Object> entry : playerTechnologySnapshot.entrySet()) {
            if (entry.getKey().equalsIgnoreCase("Currently Researching")) {
                this.researching = entry.getValue().toString();
            }
            else if (entry.getKey().equalsIgnoreCase("SPEEDUPS")) {
                this.speedups = Integer.parseInt(entry.getValue().toString());
            }
            else if (entry.getKey().equalsIgnoreCase("Completion Time")) {
                // The value is cast rather than parsed, so the completion time must arrive as a
                // Long, which is how Firestore returns whole numbers.
                this.researchingCompletionTime = (Long) entry.getValue();
            }
            else {
                player_technology.put(FirebaseController.getTypeTechnology(entry.getKey()),
                        Integer.parseInt(entry.getValue().toString()));
            }
        }
    }

}
