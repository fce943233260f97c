/*
 * Static lookup tables that turn a technology constant and a rank into research time, research
 * cost, a category code, display text and, for the race-specific technology, its name. Each method
 * is a switch over an enum and keeps no state of its own. getTechDescription, and
 * getRacialTechDescription through its RACIAL branch, read the static PlayerAccount.player_race
 * when called, so their text follows the current player's race. Cost grows threefold per rank from
 * a base set per technology, while time grows by five per rank and is the same for every
 * technology. The description methods show the effect for tech_rank plus one, capped at five.
 */
package com.evvitra.strife.DATA;

import com.evvitra.strife.PLAYER.PlayerAccount;

public class DataTechnology {

    /**
     * Returns the research time for a rank; the type argument does not change the result today. A
     * null rank throws NullPointerException when it is unboxed, and a null type throws when the
     * switch runs.
     */
    static public int getTechTime(TypeTechnology type, Integer rank){
        int time;

        // The seven prejudice labels and every other constant all fall through to default, so one
        // formula covers all technologies.
        switch(type){
            case HUMAN_PREJUDICE:
            case GNOME_PREJUDICE:
            case DWARF_PREJUDICE:
            case ELF_PREJUDICE:
            case ORC_PREJUDICE:
            case TROLL_PREJUDICE:
            case UNDEAD_PREJUDICE:
            default:
                // Linear in rank: rank 0 gives 5*1+5 = 10, rank 2 gives 5*3+5 = 20, and each
                // further rank adds 5.
                time = 5 * (rank + 1) + 5;
                break;
        }

        return time;
    }

    /**
     * Returns base * 3^rank, where the base depends on the technology. The power is computed as a
     * double and then narrowed to int.
     */
    static public int getTechCost(TypeTechnology type, Integer rank){
        int cost = 0;

        switch(type){
            case HUMAN_PREJUDICE:
            case GNOME_PREJUDICE:
            case DWARF_PREJUDICE:
            case ELF_PREJUDICE:
            case ORC_PREJUDICE:
            case TROLL_PREJUDICE:
            case UNDEAD_PREJUDICE:
                // Rank 0 gives the base itself (90000) and rank 2 gives 9*90000 = 810000. A
                // product above Integer.MAX_VALUE is clamped to Integer.MAX_VALUE by the int cast;
                // with this base that first happens at rank 10, because 3^10*90000 is about 5.3
                // billion.
                cost = (int) (Math.pow(3, rank) * 90000);
                break;
            case EXPEDIENCY:
                cost = (int) (Math.pow(3, rank) * 60000);
                break;
            case GREENER_PASTURES:
                cost = (int) (Math.pow(3, rank) * 30000);
                break;
            case FIELD_GLASS:
                cost = (int) (Math.pow(3, rank) * 50000);
                break;
            case HABITATION:
                cost = (int) (Math.pow(3, rank) * 100000);
                break;
            case TRANSPORT:
                cost = (int) (Math.pow(3, rank) * 125000);
                break;

            // Bases come in the same four blocks that getTechType numbers 0 to 3, and the
            // prejudice block above is category 4.
            case FORGING_TECHNIQUES:
                cost = (int) (Math.pow(3, rank) * 30000);
                break;
            case COMMERCE:
                cost = (int) (Math.pow(3, rank) * 100000);
                break;
            case IRRIGATION:
                cost = (int) (Math.pow(3, rank) * 80000);
                break;
            case WOOD_RECYCLING:
                cost = (int) (Math.pow(3, rank) * 50000);
                break;
            case REFINED_SMELTING:
                cost = (int) (Math.pow(3, rank) * 50000);
                break;

            case IMPROVED_MELEE:
                cost = (int) (Math.pow(3, rank) * 75000);
                break;
            case TACTICAL_PRECISION:
                cost = (int) (Math.pow(3, rank) * 75000);
                break;
            case LIGHT_DEFENSE:
                cost = (int) (Math.pow(3, rank) * 60000);
                break;
            case HEAVY_DEFENSE:
                cost = (int) (Math.pow(3, rank) * 80000);
                break;
            case BARRACKS:
                cost = (int) (Math.pow(3, rank) * 125000);
                break;
            case RACIAL:
                cost = (int) (Math.pow(3, rank) * 200000);
                break;

            case DEATH_AND_DESTRUCTION:
                cost = (int) (Math.pow(3, rank) * 100000);
                break;
            case RUST_AND_ROT:
                cost = (int) (Math.pow(3, rank) * 75000);
                break;
            case MAGICAL_FAVOR:
                cost = (int) (Math.pow(3, rank) * 50000);
                break;
            case ARCANE_MYSTICISM:
                cost = (int) (Math.pow(3, rank) * 100000);
                break;
            case REST_AND_RELAXATION:
                cost = (int) (Math.pow(3, rank) * 40000);
                break;
            // Any constant not listed costs 0.
            default:
                break;
        }

        return cost;
    }

    /**
     * Maps each technology to a category code from 0 to 4. The groups match the blocks in
     * getTechCost: the seven prejudices are 4, EXPEDIENCY through TRANSPORT are 0,
     * FORGING_TECHNIQUES through REFINED_SMELTING are 1, IMPROVED_MELEE through RACIAL are 2, and
     * DEATH_AND_DESTRUCTION through REST_AND_RELAXATION are 3.
     */
    static public int getTechType(TypeTechnology tech){
        int type = 0;

        // There is no default branch, so a constant that is not listed keeps the initial 0 and
        // cannot be told apart from category 0.
        switch(tech){
            case HUMAN_PREJUDICE:
            case GNOME_PREJUDICE:
            case DWARF_PREJUDICE:
            case ELF_PREJUDICE:
            case ORC_PREJUDICE:
            case TROLL_PREJUDICE:
            case UNDEAD_PREJUDICE:
                type = 4;
                break;
            case EXPEDIENCY:
                type = 0;
                break;
            case GREENER_PASTURES:
                type = 0;
                break;
            case FIELD_GLASS:
                type = 0;
                break;
            case HABITATION:
                type = 0;
                break;
            case TRANSPORT:
                type = 0;
                break;

            case FORGING_TECHNIQUES:
                type = 1;
                break;
            case COMMERCE:
                type = 1;
                break;
            case IRRIGATION:
                type = 1;
                break;
            case WOOD_RECYCLING:
                type = 1;
                break;
            case REFINED_SMELTING:
                type = 1;
                break;

            case IMPROVED_MELEE:
                type = 2;
                break;
            case TACTICAL_PRECISION:
                type = 2;
                break;
            case LIGHT_DEFENSE:
                type = 2;
                break;
            case HEAVY_DEFENSE:
                type = 2;
                break;
            case BARRACKS:
                type = 2;
                break;
            case RACIAL:
                type = 2;
                break;

            case DEATH_AND_DESTRUCTION:
                type = 3;
                break;
            case RUST_AND_ROT:
                type = 3;
                break;
            case MAGICAL_FAVOR:
                type = 3;
                break;
            case ARCANE_MYSTICISM:
                type = 3;
                break;
            case REST_AND_RELAXATION:
                type = 3;
                break;

        }

        return type;
    }

    /**
     * Builds the player-facing text for a technology, with figures scaled by the rank. Only the
     * prejudice cases and RACIAL depend on PlayerAccount.player_race; every other case depends on
     * the rank alone.
     */
    static public String getTechDescription(TypeTechnology tech, int tech_rank){
        String description = "";
        // The figures use tech_rank + 1, capped at 5: tech_rank 0 shows rank 1, and tech_rank 4 or
        // higher always shows rank 5.
        int current_rank = tech_rank + 1;

        if(current_rank > 5){
            current_rank = 5;
        }

        switch(tech){
            case HUMAN_PREJUDICE:
                // Each prejudice doubles its figures for one particular player race: HUMAN for a
                // TROLL player, GNOME for DWARF, DWARF for ELF, ELF for UNDEAD, ORC for GNOME,
                // TROLL for ORC and UNDEAD for HUMAN.
                if(PlayerAccount.player_race == TypeRace.TROLL){
                    // With current_rank 3 the doubled text says 6% attack and 12% defense; the
                    // plain text below says 3% and 6%.
                    description = "Increase the attack power of your units in all phases by " + current_rank*2 + "%, " + "and increase the defense of your units in all phases by " + current_rank*4 + "% when fighting humans.";
                }
                else{
                    description = "Increase the attack power of your units in all phases by " + current_rank + "%, " + "and increase the defense of your units in all phases by " + current_rank*2 + "% when fighting humans.";
                }
                break;
            case GNOME_PREJUDICE:
                if(PlayerAccount.player_race == TypeRace.DWARF){
                    description = "Increase the attack power of your units in all phases by " + current_rank*2 + "%, " + "and increase the defense of your units in all phases by " + current_rank*4 + "% when fighting gnomes.";
                }
                else{
                    description = "Increase the attack power of your units in all phases by " + current_rank + "%, " + "and increase the defense of your units in all phases by " + current_rank*2 + "% when fighting gnomes.";
                }
                break;
            case DWARF_PREJUDICE:
                if(PlayerAccount.player_race == TypeRace.ELF){
                    description = "Increase the attack power of your units in all phases by " + current_rank*2 + "%, " + "and increase the defense of your units in all phases by " + current_rank*4 + "% when fighting dwarves.";
                }
                else{
                    description = "Increase the attack power of your units in all phases by " + current_rank + "%, " + "and increase the defense of your units in all phases by " + current_rank*2 + "% when fighting dwarves.";
                }
                break;
            case ELF_PREJUDICE:
                if(PlayerAccount.player_race == TypeRace.UNDEAD){
                    description = "Increase the attack power of your units in all phases by " + current_rank*2 + "%, " + "and increase the defense of your units in all phases by " + current_rank*4 + "% when fighting elves.";
                }
                else{
                    description = "Increase the attack power of your units in all phases by " + current_rank + "%, " + "and increase the defense of your units in all phases by " + current_rank*2 + "% when fighting elves.";
                }
                break;
            case ORC_PREJUDICE:
                if(PlayerAccount.player_race == TypeRace.GNOME){
                    description = "Increase the attack power of your units in all phases by " + current_rank*2 + "%, " + "and increase the defense of your units in all phases by " + current_rank*4 + "% when fighting orcs.";
                }
                else{
                    description = "Increase the attack power of your units in all phases by " + current_rank + "%, " + "and increase the defense of your units in all phases by " + current_rank*2 + "% when fighting orcs.";
                }
                break;
            case TROLL_PREJUDICE:
                if(PlayerAccount.player_race == TypeRace.ORC){
                    description = "Increase the attack power of your units in all phases by " + current_rank*2 + "%, " + "and increase the defense of your units in all phases by " + current_rank*4 + "% when fighting trolls.";
                }
                else{
                    description = "Increase the attack power of your units in all phases by " + current_rank + "%, " + "and increase the defense of your units in all phases by " + current_rank*2 + "% when fighting trolls.";
                }
                break;
            case UNDEAD_PREJUDICE:
                if(PlayerAccount.player_race == TypeRace.HUMAN){
                    description = "Increase the attack power of your units in all phases by " + current_rank*2 + "%, " + "and increase the defense of your units in all phases by " + current_rank*4 + "% when fighting undead.";
                }
                else{
                    description = "Increase the attack power of your units in all phases by " + current_rank + "%, " + "and increase the defense of your units in all phases by " + current_rank*2 + "% when fighting undead.";
                }
                break;
            case EXPEDIENCY:
                // Three figures on different scales: with tech_rank 1 (current_rank 2) the text
                // reads 20 minutes, 2 hour(s) and 60 minutes.
                description = "Refine carpentry techniques to reduce the time required for constructing building by " + current_rank*10 + " minutes, constructing castles by " + current_rank + " hour(s), and repairing castle health by " + current_rank * 30 + " minutes.";
                break;
            case GREENER_PASTURES:
                // With current_rank 5, the cap, the text reads 100% and 60 minutes.
                description = "Increasing the lushness of your pastures increases the effectiveness investing gold in your pasture by " + current_rank * 20 + "% and reduces the time required for slaughtering by " + current_rank * 12 + " minutes.";
                break;
            case FIELD_GLASS:
                description = "Increases the chance your explorers will discover land by " + current_rank*4 + "%.";
                break;
            case HABITATION:
                description = "Upgrading the housing capabilities in your kingdom increases housing capacity by " + current_rank * 10 + "%.";
                break;
            case TRANSPORT:
                description = "Upgrading transport technologies reduce the time required for your army to return from a battle by " + current_rank * 30 + " minutes.";
                break;
            case FORGING_TECHNIQUES:
                description = "Develop more efficient weapon production techniques to increase forge crafting speed by " + current_rank * 10 + "%.";
                break;
            case COMMERCE:
                description = "Improve commerce tactics to increase gold production by " + current_rank * 20 + "%.";
                break;
            case IRRIGATION:
                description = "Improve irrigation methods to increase food production by " + current_rank * 20 + "%.";
                break;
            case WOOD_RECYCLING:
                description = "Implement recycling initiatives to increase wood production by " + current_rank * 5 + "%.";
                break;
            case REFINED_SMELTING:
                description = "Refine smelting techniques to increase iron production by " + current_rank * 5 + "%.";
                break;
            case IMPROVED_MELEE:
                description = "Sharper blades increase melee and short-ranged attack in battles by " + current_rank * 5 + "%.";
                break;
            case TACTICAL_PRECISION:
                description = "Precision training increases the effectiveness of long-range and medium-ranged attacks in battles by " + current_rank * 5 + "%.";
                break;
            case LIGHT_DEFENSE:
                description = "Improve the quality of defensive equipment worn by light units in battles by " + current_rank * 5 + "%.";
                break;
            case HEAVY_DEFENSE:
                description = "Improve the quality of defensive equipment worn by heavy units in battles by " + current_rank * 5 + "%.";
                break;
            case BARRACKS:
                // current_rank*0.1 is a double, and String.format rounds it to one decimal place,
                // so current_rank 3 shows "0.3". The format follows the default locale, so some
                // locales print a comma as the decimal separator.
                description = "Upgrade the guard housing capacities in your kingdom by " + current_rank * 5 + " units per building and increase your supported guard houses by " + String.format("%.1f",current_rank*0.1) + " per land.";
                break;
            case RACIAL:
                // Passes the raw tech_rank rather than current_rank, because
                // getRacialTechDescription adds one and applies the cap itself.
                description = getRacialTechDescription(PlayerAccount.player_race, tech_rank);
                break;
            case RUST_AND_ROT:
                description = "Improved targeting of Black Rust and Arcane Rot destroy " + current_rank + "% more resources.";
                break;
            case MAGICAL_FAVOR:
                description = "Illusionary magic improves the maximum efficacy of Wall of Fire by " + current_rank + "%" +
                        ", Dense Fog by " + current_rank * 20 + " minutes, and Magical Barrier by " + current_rank * 5 + "%.";
                break;
            case DEATH_AND_DESTRUCTION:
                // buff_percent is declared inside the switch block but is only assigned and read
                // in this case; both spell figures reuse it, so they always match.
                int buff_percent = current_rank * 5;
                description = "Improved wizard concentration improves Rain of Fire's targeting causing " + buff_percent + "% greater casualties" +
                        " and the force of Earthquake resulting in the destruction of " + buff_percent + "% more buildings.";
                break;
            case ARCANE_MYSTICISM:
                description = "Growing familiarity with the arcane emboldens your wizards to create more powerful arcane gateways which are " + current_rank * 20 + "% more effective.";
                break;
            case REST_AND_RELAXATION:
                description = "Better facilities reduce the resting time of wizards by " + current_rank * 10 + "%.";
                break;
            default:
                description = "Current Rank: This is an example description of what would go into the TextView for a technology description." +
                        " It's something that needs to be written up for each spell. " +
                        "\nNext Rank: I also need to include an if statement that looks at the rank and edits the text accordingly with the new numbers.";
                break;
        }

        return description;
    }

    /**
     * Describes the race-specific technology for the given race, with the same tech_rank + 1 rule
     * capped at 5. It takes the race as a parameter, so a caller can describe any race, not only
     * the player's own.
     */
    static public String getRacialTechDescription(TypeRace race, int tech_rank){
        String racial_tech_description = "";
        int current_rank = tech_rank + 1;

        if(current_rank > 5){
            current_rank = 5;
        }

        switch(race){
            case ORC:
                // With current_rank 4 the miss chance reads 8%.
                racial_tech_description = "The shadows call out for blood providing their assistance to the servants of war. Orcish troops are masked by shadow familiars in combat increasing the miss chance of the enemy in melee and short-ranged" +
                        " by " + current_rank * 2 + "%.";
                break;

            case GNOME:
                // Two bombardment values that scale differently: with current_rank 2 the text
                // reads 4 for catapults and 10 for trebuchets.
                racial_tech_description = "Prior to long-ranged combat siege machines will bombard enemy long-ranged troops. Catapults have a bombardment attack of " + current_rank * 2 + ", while Trebuchet have a bombardment attack of " + current_rank * 5 + ".";
                break;

            case DWARF:
                racial_tech_description = "Attuning to the heart of the mountain, dwarven troops gain " + current_rank*10 + "% increased defense against long-ranged and mid-ranged attacks.";
                break;

            case TROLL:
                racial_tech_description = "Shamanistic wisdom empowered by witchcraft increases troll regeneration rates reducing time spent healing in the hospital by " + current_rank * 20 + "%.";
                break;

            case UNDEAD:
                // Two scales in one text: with current_rank 3 it reads 60% of specific troops, 15%
                // overall and, further on, 15% reduced defense.
                racial_tech_description = "Death beckons us all, but for some it is also a new beginning. Undead troops revive " + current_rank * 20 +
                        "% of specific enemy troops (or " + current_rank * 5 + "% overall into Flesh Walkers if the unit is not present) to serve their ranks after a battle if at" +
                        " least 10% of the undead army consisted of necromancers. Necromancers cannot revive fallen Undead troops. The Undead army can also inflict grievous wounds" +
                        " that corrupt the flesh of enemies with a strong connection to life (Elf and Troll). Grievous wounds causes the defense of afflicted troops to be reduced by " +
                        (current_rank * 5) + "%.";
                break;

            case HUMAN:
                racial_tech_description = "As humanity strives for the heavens, their most revered soldiers become beacons of the divine granting blessing of light on the battlefield. " +
                        "Knights bolster the attack of other human troops against enemies of divine justice (Undead and Orc) by " + current_rank * 20 + "% of their presence " +
                        "(% composition) in the army. Example: If an army has 20% knights, other units will receive a " + current_rank * 20 * 0.2 + "% bonus to attack.";
                break;

            case ELF:
                racial_tech_description = "On defense, active wizards participate in the battle by showering enemy troops in the mid-ranged phase with a barrage of magical spells. " +
                        "Wizards gain a mid-range of attack of " + current_rank * 5 + " and cannot be killed in combat.";
                break;

            default:
                racial_tech_description = "Increase the attack power of your units in all phases by " + current_rank + "%, " + "and increase the defense of your units in all phases by " + current_rank*2 + "% when fighting trolls.";
                break;
        }

        return racial_tech_description;
    }

    /**
     * Returns the display name of each race's racial technology, or "Racial" for any race not
     * listed. A null race throws NullPointerException at the switch.
     */
    static public String getRacialTechName(TypeRace race){
        String tech_name = "";

        switch(race){
            case ORC:
                tech_name = "Shadow Cloaking";
                break;

            case GNOME:
                tech_name = "Siege Superiority";
                break;

            case DWARF:
                tech_name = "Ironforged";
                break;

            case TROLL:
                tech_name = "Shamanistic Healing";
                break;

            case UNDEAD:
                tech_name = "Grisly Reanimation";
                break;

            case HUMAN:
                tech_name = "Divine Retribution";
                break;

            case ELF:
                tech_name = "Arcane Fervor";
                break;

            default:
                tech_name = "Racial";
                break;
        }

        return tech_name;
    }
}
