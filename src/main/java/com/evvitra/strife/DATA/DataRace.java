/*
 * Builds the player-facing text and starting data for each playable race. The two description
 * methods turn a race name string into a TypeRace through FirebaseController and pass that
 * TypeRace to DataResourceProduction for the wood, iron and food yields. They then append fixed
 * military text, and in the full version story text, chosen by the same string. The remaining
 * methods take a TypeRace directly: one builds a zero-filled count map of the race's six units,
 * and two return general-related integers. No fields are held, so every call recomputes its
 * result, and the food figure can change between calls with the current round.
 */
package com.evvitra.strife.DATA;

import com.evvitra.strife.CONTROLLERS.FirebaseController;

import java.util.HashMap;

/**
 * Only static methods and no fields, so nothing is carried from one call to the next.
 */
public class DataRace {

    /**
     * Returns the full race text: an economic block, a military block and a story block, each
     * under a title line, separated by blank lines and ending in four line breaks. The three
     * numbers come from thisRace, while the prose is chosen by the raw key string, so the two
     * parts describe the same race only when FirebaseController.getTypeRace maps the key to that
     * race. Matching is exact and case-sensitive, so "dwarf" or "Dwarf " falls through to the
     * troll branch.
     */
    public static String getDescription(String key) {

        String description;
        // Looked up before the switch, so the lookup runs for every key, including strings the
        // switch does not list; whatever race it returns drives all three yields in the text.
        TypeRace thisRace = FirebaseController.getTypeRace(key);

        // A String switch compares with equals, so a null key that reaches this point throws
        // NullPointerException, and any string not listed below lands in the shared Troll/default
        // branch.
        switch (key) {
            case "Dwarf":
                // Worked example: if thisRace is DWARF and the round is not "Round 3.0", this
                // reads Wood per mill: 6, Iron per mine: 8, Food per farm: 200.
                description = "Economic Information:\nWood per mill: " + DataResourceProduction.getLumberPerMill(thisRace) + "\nIron per mine: " + DataResourceProduction.getIronPerMine(thisRace) + "\nFood per farm: " + DataResourceProduction.getFoodPerFarm(thisRace);
                description = description + "\n\nMilitary Information:";
                description = description + "\nThe dwarven militiary specializes in melee combat. Units have exceptional melee attack and high overall defense, but they have fewer options when it comes to ranged assault. Dwarven units have high gold upkeep and moderate food upkeep.";
                description = description + "\n\nStory:";
                description = description + "\nDwarves, renowned for their distinctive appearance and unwavering determination. These stout, bearded warriors possess a rugged and robust physique, with broad shoulders and muscular builds that speak of their enduring resilience. Their beards, often adorned with intricate braids and embellishments, cascade down their chests as a proud symbol of their heritage and wisdom. Clad in intricately crafted armor, adorned with intricate engravings and runes, Dwarves are a sight to behold on the battlefield. Their skilled craftsmanship is evident in every aspect of their appearance, from the ornate helms that crown their heads to the masterfully forged weapons they wield with unparalleled skill. With their striking visage and indomitable spirit, the Dwarves stand as a testament to the power and majesty of their race.";

                // The four trailing newlines come only after the story, so this output differs
                // from getDescriptionSummary in both content and trailing whitespace.
                description = description + "\n\n\n\n";
                break;
            case "Elf":
                // If thisRace is ELF this gives wood 9, iron 5 and food 200; elf is the only race
                // with lumber above orc's 8.
                description = "Economic Information:\nWood per mill: " + DataResourceProduction.getLumberPerMill(thisRace) + "\nIron per mine: " + DataResourceProduction.getIronPerMine(thisRace) + "\nFood per farm: " + DataResourceProduction.getFoodPerFarm(thisRace);
                description = description + "\n\nMilitary Information:";
                description = description + "\nThe elven military is well-rounded offensively. Several units high long-ranged and mid-ranged attack with moderate melee attack. Elven units, on average, have only moderate-low overall defense, but gold and food upkeep are only moderate as well.";
                description = description + "\n\nStory:";
                description = description + "\nElves are renown for their ethereal beauty and captivating appearance. With their lithe and graceful figures, Elves possess an air of elegance and refinement that sets them apart. Their fair and flawless complexions seem to glow with an inner radiance, accentuated by their striking, almond-shaped eyes that shimmer in hues of vibrant greens, deep blues, or enchanting purples. Their long, flowing hair cascades like waves of spun gold, silver, or vibrant hues of red, adorned with intricate braids, delicate ornaments, and adorned with blossoms or leaves that reflect their deep connection to the natural world. Adorned in meticulously crafted garments, their attire blends seamlessly with their surroundings, often adorned with intricate embroidery, delicate patterns, and nature-inspired motifs that celebrate their harmony with the environment. Every movement they make is infused with an ethereal grace, as if they are dancers in a timeless symphony. The Elves' mesmerizing beauty serves as a testament to their enigmatic and alluring nature, capturing the hearts and imaginations of all who encounter them.";
                description = description + "\n\n\n\n";
                break;
            case "Human":
                // If thisRace is HUMAN this gives wood 6, iron 7 and food 200, the base values
                // apart from iron.
                description = "Economic Information:\nWood per mill: " + DataResourceProduction.getLumberPerMill(thisRace) + "\nIron per mine: " + DataResourceProduction.getIronPerMine(thisRace) + "\nFood per farm: " + DataResourceProduction.getFoodPerFarm(thisRace);
                description = description + "\n\nMilitary Information:";
                description = description + "\nThe human military focuses on a mixture of short-ranged and melee attacks with some long-ranged and mid-ranged. Human units, on average, have high overall defense and only moderate gold and food upkeep.";
                description = description + "\n\nStory:";
                description = description + "\nHumans are known for their boundless adaptability and striking variety in appearance. Humans come in a multitude of forms, reflecting a rich tapestry of cultures and backgrounds. With their unique facial features and expressions, each Human possesses a distinct charm and character. Their hair comes in an array of colors, textures, and styles, ranging from flowing locks to intricately braided patterns. Their eyes, like windows to the soul, exhibit a wide range of captivating hues, from deep and piercing blues to warm and inviting browns. The Humans' physiques vary widely, reflecting their diverse pursuits and lifestyles. Whether muscular and strong from labor-intensive work or slender and agile from a life of agility and finesse, Humans display a remarkable range of physical attributes. They don attire that reflects their cultural heritage, incorporating diverse styles, fabrics, and embellishments that showcase their individuality and fashion sense. With their ever-changing appearances and versatility, Humans embody a captivating beauty that stems from their rich tapestry of diversity and adaptability.";
                description = description + "\n\n\n\n";
                break;
            case "Gnome":
                // If thisRace is GNOME food is 260, which becomes 390 during "Round 3.0"; wood and
                // iron stay at the base 6 and 5.
                description = "Economic Information:\nWood per mill: " + DataResourceProduction.getLumberPerMill(thisRace) + "\nIron per mine: " + DataResourceProduction.getIronPerMine(thisRace) + "\nFood per farm: " + DataResourceProduction.getFoodPerFarm(thisRace);
                description = description + "\n\nMilitary Information:";
                description = description + "\nThe gnomish military is highly focused on long-ranged and mid-ranged attack. The gnomish military deals exceptional long-ranged and mid-ranged but is lacking in melee attack. Gnomish units are unique in that some are low-cost and disposable, while others are high-cost and powerful.";
                description = description + "\n\nStory:";
                description = description + "\nGnomes are known for their enigmatic and unconventional appearances. Gnomes stand as diminutive beings, often with hunched postures and weathered features that betray a life of perseverance and wisdom. Their faces bear deep lines etched by time, reflecting the trials and tribulations they have endured. Gnomes' eyes, sharp and piercing, hold a glimmer of cunning intellect, hinting at their reputation for cleverness and strategic thinking. Their hair, often unkempt and wiry, takes on earthy tones, matching their affinity for the hidden depths of nature. Gnomes' attire blends functionality with a touch of eccentricity, incorporating practical elements like utility belts and tool pouches, reflecting their expertise in engineering and craftsmanship. From their weathered hands to their calloused feet, every aspect of a Gnome's appearance speaks of a life spent in pursuit of knowledge and survival. The Gnomes' unconventional and intriguing appearance captivates those who appreciate their unique and enigmatic nature.";
                description = description + "\n\n\n\n";
                break;
            case "Orc":
                // If thisRace is ORC all three values are raised: wood 8, iron 7 and food 240, or
                // 360 during "Round 3.0".
                description = "Economic Information:\nWood per mill: " + DataResourceProduction.getLumberPerMill(thisRace) + "\nIron per mine: " + DataResourceProduction.getIronPerMine(thisRace) + "\nFood per farm: " + DataResourceProduction.getFoodPerFarm(thisRace);
                description = description + "\n\nMilitary Information:";
                description = description + "\nThe orcish military is aggressive and reckless. Units have high melee and short-ranged attack, but have moderate-low overall defense. As a trade-off, orcish units have low gold upkeep and only moderate food upkeep, but they are easier to train that most other races.";
                description = description + "\n\nStory:";
                description = description + "\nOrcs are known for their imposing and fearsome appearance. Orcs are characterized by their robust and muscular builds, exuding raw strength and primal power. Their broad shoulders and towering stature command attention on the battlefield. With fierce, piercing eyes that radiate intensity, Orcs possess an unwavering determination and a sense of primal ferocity. Their skin, often tanned or greenish in tone, bears rugged textures, showcasing their resilience and affinity for harsh environments. Orcs' facial features are defined by prominent, jutting brows, strong jawlines, and pronounced tusks that lend them a menacing and formidable countenance. Adorned in rugged armor crafted from the bones and hides of formidable creatures, Orcs emanate an aura of savage warrior culture. From their intimidating war paint to the tribal tattoos etched across their bodies, Orcs celebrate their fierce heritage and battle-hardened nature. With their imposing presence and primal aesthetics, Orcs strike fear into the hearts of their enemies, embodying the essence of unyielding power and unwavering determination.";
                description = description + "\n\n\n\n";
                break;
            case "Undead":
                // If thisRace is UNDEAD every yield is the base value, 6, 5 and 200, and the farm
                // line is still printed.
                description = "Economic Information:\nWood per mill: " + DataResourceProduction.getLumberPerMill(thisRace) + "\nIron per mine: " + DataResourceProduction.getIronPerMine(thisRace) + "\nFood per farm: " + DataResourceProduction.getFoodPerFarm(thisRace);
                description = description + "\n\nMilitary Information:";
                description = description + "\nThe undead military is composed of undead units from each of the other races. Undead units, on average, have moderate melee and short-ranged attack, with high overall defense. Undead units have exceptionally high gold upkeep, but have absolutely no food requirements.";
                description = description + "\n\nStory:";
                description = description + "\nThe Undead are shrouded in darkness and eternal unlife. Undead beings possess an eerie and macabre appearance that reflects their otherworldly existence. Their pallid, lifeless skin has a ghostly quality, lacking the warmth and vitality of the living. Their eyes, devoid of life and often glowing with an ethereal light, pierce through the shadows with an unsettling intensity. Undead features bear the marks of decay and the passage of time, with skeletal contours and sunken cheeks that evoke a haunting visage. Wisps of tattered, spectral hair cling to their skulls, drifting in an ethereal breeze. Adorned in tattered and worn garments, the Undead display remnants of their mortal lives, often in the form of ancient armor or regal attire, now faded and frayed by the ravages of undeath. Symbols of mortality, such as broken chains or crumbling insignias, adorn their bodies as a reminder of their eternal bondage. With their chilling appearance and unsettling aura, the Undead embody a haunting beauty that emanates from the realm of darkness and serves as a chilling reminder of the fragility of life.";
                description = description + "\n\n\n\n";
                break;
            // "Troll" and default share one branch, so an unknown or misspelled key yields troll
            // text while the numbers still follow thisRace. A new race needs its own case above
            // this label, or it shows troll prose.
            case "Troll":
            default:
                // If thisRace is TROLL food is 300, the highest base, and becomes 450 during
                // "Round 3.0".
                description = "Economic Information:\nWood per mill: " + DataResourceProduction.getLumberPerMill(thisRace) + "\nIron per mine: " + DataResourceProduction.getIronPerMine(thisRace) + "\nFood per farm: " + DataResourceProduction.getFoodPerFarm(thisRace);
                description = description + "\n\nMilitary Information:";
                description = description + "\nThe troll military is an eclectic mixture of units boasting high overall defense. Troll units, on average, high moderate melee attack and short-ranged, while certain specialists can deal high damage at long-range and mid-range. Troll units have moderate gold upkeep and high food upkeep.";
                description = description + "\n\nStory:";
                description = description + "\nTrolls are known for their immense size and imposing presence. Trolls stand as towering behemoths, their hulking frames exuding raw strength and primal power. With broad shoulders and heavily muscled limbs, they command attention on the battlefield. Their thick, rugged skin, often ranging from earthy browns to deep greens, is textured with rough scales or rugged textures, showcasing their durability and resilience. Trolls' faces bear pronounced features, with broad noses, jutting brows, and fierce, glowing eyes that emanate an air of primal intensity. Their large tusks and sharp fangs, glistening with a menacing gleam, add to their fearsome countenance. Adorned in primal, battle-worn armor crafted from the bones and hides of formidable creatures, Trolls radiate an aura of primal might. From their fearsome war paint to the tribal tattoos adorning their bodies, Trolls proudly display their heritage and fierce warrior culture. With their imposing stature and formidable aesthetics, Trolls strike awe and trepidation in the hearts of their foes, embodying the essence of untamed power and ferocity.";
                description = description + "\n\n\n\n";
                break;

        }

        // description is definitely assigned here only because every path, default included, sets
        // it before break; without the default branch this return would not compile.
        return description;
    }

    /**
     * Produces the same economic and military text as getDescription without the story or trailing
     * newlines. The military sentences are copied word for word in both methods, so an edit to one
     * must be repeated in the other to keep them matching.
     */
    public static String getDescriptionSummary(String key) {

        String description;
        // Same lookup as in getDescription; the numbers follow this result, not the switch key.
        TypeRace thisRace = FirebaseController.getTypeRace(key);

        // As in getDescription, a null key throws NullPointerException here and unlisted strings
        // reach the default branch.
        switch (key) {
            case "Dwarf":
                description = "Economic Information:\nWood per mill: " + DataResourceProduction.getLumberPerMill(thisRace) + "\nIron per mine: " + DataResourceProduction.getIronPerMine(thisRace) + "\nFood per farm: " + DataResourceProduction.getFoodPerFarm(thisRace);
                description = description + "\n\nMilitary Information:";
                description = description + "\nThe dwarven militiary specializes in melee combat. Units have exceptional melee attack and high overall defense, but they have fewer options when it comes to ranged assault. Dwarven units have high gold upkeep and moderate food upkeep.";
                break;
            case "Elf":
                description = "Economic Information:\nWood per mill: " + DataResourceProduction.getLumberPerMill(thisRace) + "\nIron per mine: " + DataResourceProduction.getIronPerMine(thisRace) + "\nFood per farm: " + DataResourceProduction.getFoodPerFarm(thisRace);
                description = description + "\n\nMilitary Information:";
                description = description + "\nThe elven military is well-rounded offensively. Several units high long-ranged and mid-ranged attack with moderate melee attack. Elven units, on average, have only moderate-low overall defense, but gold and food upkeep are only moderate as well.";
                break;
            case "Human":
                description = "Economic Information:\nWood per mill: " + DataResourceProduction.getLumberPerMill(thisRace) + "\nIron per mine: " + DataResourceProduction.getIronPerMine(thisRace) + "\nFood per farm: " + DataResourceProduction.getFoodPerFarm(thisRace);
                description = description + "\n\nMilitary Information:";
                description = description + "\nThe human military focuses on a mixture of short-ranged and melee attacks with some long-ranged and mid-ranged. Human units, on average, have high overall defense and only moderate gold and food upkeep.";
                break;
            case "Gnome":
                description = "Economic Information:\nWood per mill: " + DataResourceProduction.getLumberPerMill(thisRace) + "\nIron per mine: " + DataResourceProduction.getIronPerMine(thisRace) + "\nFood per farm: " + DataResourceProduction.getFoodPerFarm(thisRace);
                description = description + "\n\nMilitary Information:";
                description = description + "\nThe gnomish military is highly focused on long-ranged and mid-ranged attack. The gnomish military deals exceptional long-ranged and mid-ranged but is lacking in melee attack. Gnomish units are unique in that some are low-cost and disposable, while others are high-cost and powerful.";
                break;
            case "Orc":
                description = "Economic Information:\nWood per mill: " + DataResourceProduction.getLumberPerMill(thisRace) + "\nIron per mine: " + DataResourceProduction.getIronPerMine(thisRace) + "\nFood per farm: " + DataResourceProduction.getFoodPerFarm(thisRace);
                description = description + "\n\nMilitary Information:";
                description = description + "\nThe orcish military is aggressive and reckless. Units have high melee and short-ranged attack, but have moderate-low overall defense. As a trade-off, orcish units have low gold upkeep and only moderate food upkeep, but they are easier to train that most other races.";
                break;
            case "Undead":
                description = "Economic Information:\nWood per mill: " + DataResourceProduction.getLumberPerMill(thisRace) + "\nIron per mine: " + DataResourceProduction.getIronPerMine(thisRace) + "\nFood per farm: " + DataResourceProduction.getFoodPerFarm(thisRace);
                description = description + "\n\nMilitary Information:";
                description = description + "\nThe undead military is composed of undead units from each of the other races. Undead units, on average, have moderate melee and short-ranged attack, with high overall defense. Undead units have exceptionally high gold upkeep, but have absolutely no food requirements.";
                break;
            // Unmatched keys again get troll military text, so both description methods fall back
            // to the same race.
            case "Troll":
            default:
                description = "Economic Information:\nWood per mill: " + DataResourceProduction.getLumberPerMill(thisRace) + "\nIron per mine: " + DataResourceProduction.getIronPerMine(thisRace) + "\nFood per farm: " + DataResourceProduction.getFoodPerFarm(thisRace);
                description = description + "\n\nMilitary Information:";
                description = description + "\nThe troll military is an eclectic mixture of units boasting high overall defense. Troll units, on average, high moderate melee attack and short-ranged, while certain specialists can deal high damage at long-range and mid-range. Troll units have moderate gold upkeep and high food upkeep.";
                break;

        }

        // Always assigned, because the default branch covers every string that no case matches.
        return description;
    }

    /**
     * Builds a new map from each of the race's six unit types to a count of 0, so every call gets
     * its own map and a caller can change counts without affecting later calls. Races are compared
     * with ==, which is exact for enum constants and lets a null key pass every test without
     * throwing.
     */
    public static HashMap<TypeUnit, Integer> initializeUnits(TypeRace key) {

        // Each branch below puts six distinct keys, so the map has size 6 for the seven races
        // tested and stays empty otherwise.
        HashMap<TypeUnit, Integer> mainMap = new HashMap<TypeUnit, Integer>();

        // A null key, or any TypeRace not tested in this chain, skips every branch and returns an
        // empty map.
        if (key == TypeRace.DWARF) {

            mainMap.put(TypeUnit.SHIELD_BREAKER, 0);
            mainMap.put(TypeUnit.BARBARIAN, 0);
            mainMap.put(TypeUnit.HALBERDIER, 0);
            mainMap.put(TypeUnit.JUGGERNAUT, 0);
            mainMap.put(TypeUnit.MOUNTAINEER, 0);
            mainMap.put(TypeUnit.SHARP_SHOOTER, 0);

        } else if (key == TypeRace.ELF) {

            mainMap.put(TypeUnit.VANGUARD, 0);
            mainMap.put(TypeUnit.SENTINEL, 0);
            mainMap.put(TypeUnit.GLAIVE_MASTER, 0);
            mainMap.put(TypeUnit.DRUID, 0);
            mainMap.put(TypeUnit.MASTER_RANGER, 0);
            mainMap.put(TypeUnit.MAGE, 0);

        } else if (key == TypeRace.GNOME) {

            mainMap.put(TypeUnit.ROCK_THROWER, 0);
            mainMap.put(TypeUnit.MILITIA, 0);
            mainMap.put(TypeUnit.SKIRMISHER, 0);
            mainMap.put(TypeUnit.RIDER, 0);
            mainMap.put(TypeUnit.CATAPULT, 0);
            mainMap.put(TypeUnit.TREBUCHET, 0);

        } else if (key == TypeRace.HUMAN) {

            mainMap.put(TypeUnit.INFANTRY, 0);
            mainMap.put(TypeUnit.ARCHER, 0);
            mainMap.put(TypeUnit.LANCER, 0);
            mainMap.put(TypeUnit.HEAVY_INFANTRY, 0);
            mainMap.put(TypeUnit.KNIGHT, 0);
            mainMap.put(TypeUnit.GLADIATOR, 0);

        } else if (key == TypeRace.ORC) {

            mainMap.put(TypeUnit.RAIDER, 0);
            mainMap.put(TypeUnit.BLADE_MASTER, 0);
            mainMap.put(TypeUnit.AXE_WIELDER, 0);
            mainMap.put(TypeUnit.BLOOD_HUNTER, 0);
            mainMap.put(TypeUnit.WOLF_COMMANDER, 0);
            mainMap.put(TypeUnit.WAR_BRINGER, 0);

        } else if (key == TypeRace.UNDEAD) {

            mainMap.put(TypeUnit.FLESH_WALKER, 0);
            mainMap.put(TypeUnit.UNDEAD_ARCHER, 0);
            mainMap.put(TypeUnit.SKELETAL_MAGE, 0);
            mainMap.put(TypeUnit.NECROMANCER, 0);
            mainMap.put(TypeUnit.DEATH_KNIGHT, 0);
            mainMap.put(TypeUnit.REANIMATED_MONSTROSITY, 0);

        } else if (key == TypeRace.TROLL) {

            mainMap.put(TypeUnit.HEADHUNTER, 0);
            mainMap.put(TypeUnit.WITCH_DOCTOR, 0);
            mainMap.put(TypeUnit.BERSERKER, 0);
            mainMap.put(TypeUnit.SHAMAN, 0);
            mainMap.put(TypeUnit.WYVERN_RIDER, 0);
            mainMap.put(TypeUnit.ROCK_GIANT, 0);

        }

        // Returns the map that was just built; no other reference to it is kept here.
        return mainMap;
    }

    /**
     * Every listed race and the default share one branch, so the result is 4 for any non-null key.
     * Because the switch is on an enum, a null key throws NullPointerException before any case is
     * chosen.
     */
    public static int getMaxGenerals(TypeRace key)
    {
        int maxGenerals;
        switch (key)
        {
            case DWARF:
            case ELF:
            case GNOME:
            case HUMAN:
            case ORC:
            case TROLL:
            case UNDEAD:
            default:
                // The only assignment, reached alike by all seven labels and by default.
                maxGenerals = 4;
                break;
        }
        return maxGenerals;
    }

    /**
     * Returns one of three products depending on race: DWARF and ORC get 48 * 60 * 25 = 72000,
     * GNOME and TROLL get 48 * 60 * 30 = 86400, and every other race, including ELF, HUMAN and
     * UNDEAD, falls to default with 22 * 60 * 60 = 79200. A null key throws NullPointerException
     * at the switch.
     */
    public static int getGeneralTime(TypeRace key)
    {
        // The initial 0 is never returned, since every path through the switch, default included,
        // assigns maxTime.
        int maxTime = 0;
        switch (key)
        {
            case DWARF:
            case ORC:
                // Evaluates to 72000, the smallest of the three values.
                maxTime = 48 * 60 * 25;
                break;
            case GNOME:
            case TROLL:
                // Evaluates to 86400, the largest of the three values.
                maxTime = 48 * 60 * 30;
                break;
            default:
                // Evaluates to 79200, so races reaching default sit between the other two groups.
                maxTime = 22 * 60 * 60;
                break;
        }
        return maxTime;
    }


}
