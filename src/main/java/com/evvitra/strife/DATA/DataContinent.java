/*
 * Maps each continent to its production modifiers and to its descriptive text. The four check
 * methods turn a TypeContinent into a signed fraction for gold, wood, iron or food production.
 * They match on the upper-cased result of toString, so they rely on how the enum renders its
 * constants rather than on the constants themselves. The two description methods take a plain
 * String, match it exactly, and fall back to Baelor's text for any other value. The fractions
 * agree with the percentages written in the texts; for example, LITHAR's gold value of 0.1 sits
 * beside "Increased gold production by 10%".
 */
package com.evvitra.strife.DATA;

/**
 * All members are static lookups with no fields, so results depend only on the argument passed.
 */
public class DataContinent {

    /**
     * Returns a signed fraction rather than a multiplier: 0.1 stands for the +10% in a text and
     * -0.05 for a -5%.
     */
    public static double checkGoldModifier(TypeContinent continent){
        // Upper-casing makes the match independent of the case toString returns; a null continent
        // throws NullPointerException on the toString call, and any continent not listed gets 0.0.
        switch (continent.toString().toUpperCase()) { //adjust gold
            case "LITHAR" -> {
                return 0.1;
            }
            // TUTH and RUCH are the only gold bonuses besides LITHAR, at 0.05 and 0.02.
            case "TUTH" -> {
                return 0.05;
            }
            // BAELOR is the only negative gold modifier, matching the gold decrease in its text.
            case "BAELOR" -> {
                return -0.05;
            }
            // RUCH appears in all four check methods at 0.02, which gives the "all production by
            // 2%" of its text.
            case "RUCH" -> {
                return 0.02;
            }
            default -> {
                return 0.0;
            }
        } //switch
    } //checkGoldModifier

    /**
     * Only EDILAR at +5% and RUCH at +2% change wood; every other continent yields 0.0.
     */
    public static double checkWoodModifier(TypeContinent continent){
        return switch (continent.toString().toUpperCase()) { //adjust wood
            case "EDILAR" -> 0.05;
            case "RUCH" -> 0.02;
            default -> 0.0;
        }; //switch
    } //checkWoodModifier

    /**
     * Only KHARDFEE at +5% and RUCH at +2% change iron.
     */
    public static double checkIronModifier(TypeContinent continent){
        return switch (continent.toString().toUpperCase()) { //adjust iron
            case "KHARDFEE" -> 0.05;
            case "RUCH" -> 0.02;
            default -> 0.0;
        }; //switch
    } //checkIronModifier

    /**
     * Food has the most entries; LITHAR's -0.05 is the only negative food value and offsets its
     * +0.1 gold.
     */
    public static double checkFoodModifier(TypeContinent continent){
        return switch (continent.toString().toUpperCase()) { //adjust food
            case "ALDERD" -> 0.05;
            case "BAELOR" -> 0.1;
            case "LITHAR" -> -0.05;
            case "RUCH" -> 0.02;
            default -> 0.0;
        }; //switch
    } //checkFoodModifier

    /**
     * Unlike the check methods, this takes a String and matches it case-sensitively without
     * upper-casing, so "Alderd" falls to the Baelor default; a null argument throws
     * NullPointerException.
     */
    public static String getDescription(String continent) {
        return switch (continent) {
            // Each full text has military, economic and story sections separated by blank lines
            // and ends with four newlines after the story.
            case "ALDERD" -> "Military Effect:\nIncreased Warfare Arena bonus effect by 50%.\n\nEconomic Effect:\nIncreased food production by 5%.\n\nStory:\nAlderd, the ancestral homeland of gnomes, is a captivating realm of rolling hills and expansive grasslands. Gnome villages blend seamlessly with the picturesque landscape, their homes ingeniously crafted into hillsides adorned with vibrant wildflowers. As one explores Alderd, the air comes alive with a sense of lightheartedness, accompanied by the gentle rustling of grasses and cheerful melodies of songbirds.\n\n\n\n";
            case "KHARDFEE" -> "Military Effect:\nRecycling:\nRecycling: After a defense, 50% of weapons can be salvaged from dead troops.\n\nEconomic Effect:\nIncrease iron production by 5%.\n\nStory:\nKhardfee, the ancestral homeland of dwarves, is a mesmerizing underground realm adorned with caverns and hidden kingdoms. Carved meticulously within towering mountains, its tunnels and cities showcase the dwarves' unparalleled craftsmanship. While shrouded in mystery, Khardfee stands as a living testament to the enduring legacy and grandeur of the ancient dwarves.\n\n\n\n";
            case "EDILAR" -> "Military Effect:\nWizards are 5% more effective in this region and require less time to rest after casting.\n\nEconomic Effect:\nIncrease wood production by 5%.\n\nStory:\nEdilar, the ancestral homeland of elves, is a mystical forest land where ancient trees form a celestial tapestry overhead. Cities and treetop kingdoms blend seamlessly with the ethereal foliage, showcasing their artistry and deep connection to nature. The air in Edilar is filled with tranquility and the sweet melodies of singing birds, while the gentle whispers of leaves create a symphony of serenity.\n\n\n\n";
            case "LITHAR" -> "Military Effect:\nScorched Earth:\n5% of enemy troops are wounded immediately at the start of defensive battles.\n\nEconomic Effect:\nDecreased food production by 5%.\nIncreased gold production by 10%.\n\nStory:\nLithar, the ancestral homeland of the undead, carries the weight of a haunting past within its diverse and enigmatic landscape. Once a vibrant land teeming with diverse peoples, Lithar was plagued by a morbid sickness that swept through the region, transforming its inhabitants into the undead. Many years later, Lithar has once again become a place of diversity. However, the memory of its tragic past lingers in the air. As one ventures through the shadowed realms of Lithar, a sense of foreboding permeates the air. Settlements bear the scars of their undead affliction, with remnants of ancient ruins and crumbling structures serving as somber reminders of a haunting history. Wisps of mist slither through the twisted trees, creating an otherworldly atmosphere that seems to whisper of lost souls and long-forgotten tales. Lithar, despite its harrowing history, has become a realm where life, death, and the supernatural converge.\n\n\n\n";
            case "RUCH" -> "Military Effect:\nReduce marching army time by 30 minutes and weapon crafting speed increased by 50%.\n\nEconomic Effect:\nIncreased all production by 2%.\n\nStory:\nRuch, the ancestral homeland of orcs, is a rugged expanse of dry mountains. Towering peaks and jagged cliffs dominate the landscape of Ruch, their barren slopes bearing witness to the relentless harshness of the environment. Settlements cling to the rocky terrain, constructed with sturdy structures that seem to blend seamlessly with the unforgiving mountains. As one ventures through the arid peaks of Ruch, the air crackles with an untamed energy, carrying the echoes of ancient legends and the faint scent of dust.\n\n\n\n";
            case "TUTH" -> "Military Effect:\nIncreased Guard Tower reduction effect by 50%.\n\nEconomic Effect:\nIncreased gold production by 5%.\n\nStory:\nTuth, the ancestral homeland of humans, is a lush land adorned with shimmering lakes that captivate the senses. Settlements thrive along the crystal-clear waters, seamlessly integrated with the natural beauty that surrounds them. The tranquil atmosphere of Tuth is filled with the soft rustling of leaves and the gentle lapping of waves against the shores. Tuth's allure beckons wanderers to its shores, promising both serenity and the indomitable spirit of humanity.\n\n\n\n";
            //BAELOR and any other value
            default -> "Military Effect:\nIncreased Medical Center effect by 25%.\n\nEconomic Effect:\nDecreased gold production by 5%.\nIncreased food production by 10%.\n\nStory:\nBaelor, the ancestral homeland of trolls, is a realm of towering mountains that exude an aura of primal strength. The rugged peaks of Baelor dominate the landscape, and within the heart of these mountains settlements are nestled, crafted from the very stone and earth that surround them. As one ventures through the realm of Baelor, the wind carries the whispers of ancient tales and the raw power of the mountains. Baelor stands as a realm where the majestic mountains echo with the primal spirit of the trolls, a land where raw beauty and strength intertwine in an awe-inspiring display.\n\n\n\n";
        }; //switch
    } //getDescription()

    /**
     * Returns only the military and economic sections for each continent, without the story or
     * trailing newlines, using the same exact-match rules and Baelor fallback as getDescription.
     */
    public static String getDescriptionSummary(String continent) {
        return switch (continent) {
            case "ALDERD" ->
                    "Military Effect:\nIncreased Warfare Arena bonus effect by 50%.\n\nEconomic Effect:\nIncreased food production by 5%.";
            case "KHARDFEE" ->
                    "Military Effect:\nRecycling: After a defense, 50% of weapons can be salvaged from dead troops.\n\nEconomic Effect:\nIncrease iron production by 5%.";
            case "EDILAR" ->
                    "Military Effect:\nWizards are 5% more effective in this region and require less time to rest after casting.\n\nEconomic Effect:\nIncrease wood production by 5%.";
            case "LITHAR" ->
                    "Military Effect:\nScorched Earth:\n5% of enemy troops are wounded immediately at the start of defensive battles.\n\nEconomic Effect:\nDecreased food production by 5%.\nIncreased gold production by 10%.";
            case "RUCH" ->
                    "Military Effect:\nReduce marching army time by 30 minutes and forge weapon crafting speed increased by 50%.\n\nEconomic Effect:\nIncreased all production by 2%.";
            case "TUTH" ->
                    "Military Effect:\nIncreased Guard Tower reduction effect by 50%.\n\nEconomic Effect:\nIncreased gold production by 5%.";
            //BAELOR and any other value
            default ->
                    "Military Effect:\nIncreased Medical Center effect by 25%.\n\nEconomic Effect:\nDecreased gold production by 5%.\nIncreased food production by 10%.";
        }; //switch
    }



} //class
