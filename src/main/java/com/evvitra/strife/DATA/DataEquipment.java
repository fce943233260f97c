/*
 * Maps each equipment type to its presentation and game data: an image, a level-scaled effect as
 * display text and as a number, fixed lore and stats sentences, and whether it fits a named slot.
 * The class holds no state, and every method is a separate switch over TypeEquipment, so calls
 * need no order and share nothing. The level formula base + (level - 1) * step appears twice, once
 * in the text builder and once in the value builder, and the stats sentences describe the same
 * figures in words. Changing an item's numbers means editing all three places together.
 */
package com.evvitra.strife.DATA;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.evvitra.strife.R;

/**
 * Only static methods and no fields, so callers use it without creating an instance; each method
 * must list a new TypeEquipment constant by hand or that constant falls to its default branch.
 */
public class DataEquipment {

    /**
     * Resolves the drawable resource for an equipment type through ContextCompat, so the context
     * must be able to load app resources; the result is whatever that lookup returns for the
     * chosen id.
     */
    public static Drawable getEquipmentImage(Context context, TypeEquipment equipmentType) {
        Drawable equipmentDrawable;

        // Switching on a null enum throws NullPointerException before any case is tried, as in
        // every switch of this class.
        switch (equipmentType) {
            case CHALICE_OF_PLENTY:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.chaliceofplenty);
                break;
            case NECKLACE_OF_PURITY:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.necklaceofpurity);
                break;
            case ROD_OF_AWAKENING:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.rodofawakening);
                break;
            case CIRCLET_OF_FEATHERS:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.circletoffeathers);
                break;
            case PLATEMAIL_OF_THE_NIGHT:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.platemailofthenight);
                break;
            case LEGGUARDS_OF_RESILIENCE:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.legguardsofresilience);
                break;
            case GAUNTLETS_OF_PRECISION:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.gauntletsofprecision);
                break;
            case ORNATE_LONGBOW:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.ornatelongbow);
                break;
            case HAMMER_OF_STONE:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.hammerofstone);
                break;
            case IMPERIAL_GLOVES:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.imperialgloves);
                break;
            case MINIATURE_ANVIL:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.miniatureanvil);
                break;
            case BRACELET_OF_HASTE:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.braceletofhaste);
                break;
            case RIGID_BREASTPLATE:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.rigidbreastplate);
                break;
            case RING_OF_FORTITUDE:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.ringoffortitude);
                break;
            case SPEAR_OF_DEFTNESS:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.spearofdeftness);
                break;
            case BLACKENED_CROSSBOW:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.blackenedcrossbow);
                break;
            case TACTICAL_ARMGUARDS:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.tacticalarmguards);
                break;
            case CUIRASS_OF_TOUGHNESS:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.cuirassoftoughness);
                break;
            // BOOTS_OF_SILENCE has no case of its own and gets its image here, as does any
            // constant not listed above.
            default:
                equipmentDrawable = ContextCompat.getDrawable(context, R.drawable.bootsofsilence);
                break;
        }

        return equipmentDrawable;
    }


    /**
     * Builds the effect text for one level by evaluating the item's formula and appending the
     * double to a label; level is unboxed, so a null level throws NullPointerException in any
     * listed case.
     */
    public static String getEquipmentInformation(TypeEquipment equipmentType, Integer level) {
        // Stays empty for a type no case matches.
        String equipmentInformation = "";
        switch (equipmentType) {
            case CHALICE_OF_PLENTY:
                // The * 1.0 turns the sum into a double, so the text carries a decimal: level 1
                // gives "5.0 minutes healing time reduction", level 3 gives 5 + 2 * 1.0 = 7.0.
                equipmentInformation = (5 + ((level - 1) * 1.0)) + " minutes healing time reduction";
                break;
            case NECKLACE_OF_PURITY:
                // Math.min here is the double overload, so the cap is 100.0; it only bites once
                // (level - 1) * 0.1 reaches 99, which is around level 991.
                double necklacePurity = Math.min(1 + ((level - 1) * 0.1), 100);
                // The leading empty string forces string concatenation, and this entry gets no "+"
                // sign, unlike the attack and defense bonuses.
                equipmentInformation = "" + necklacePurity + "% wounded instantly recovered after battle";
                break;
            case ROD_OF_AWAKENING:
                // Base 1 with step 0.1: level 1 gives "+1.0%", level 11 gives 1 + 10 * 0.1 = 2.0
                // and so "+2.0% all troop attack in all phases".
                equipmentInformation = "+" + (1 + ((level - 1) * 0.1)) + "% all troop attack in all phases";
                break;
            case CIRCLET_OF_FEATHERS:
                equipmentInformation = (5 + ((level - 1) * 1.0)) + " minutes general recovery time";
                break;
            case PLATEMAIL_OF_THE_NIGHT:
                // Base 2 with step 0.2: level 2 gives 2 + 1 * 0.2 = 2.2, shown as "+2.2% all troop
                // defense in melee phase".
                equipmentInformation = "+" + (2 + ((level - 1) * 0.2)) + "% all troop defense in melee phase";
                break;
            case LEGGUARDS_OF_RESILIENCE:
                equipmentInformation = "+" + (2 + ((level - 1) * 0.2)) + "% all troop defense in long-range phase";
                break;
            case GAUNTLETS_OF_PRECISION:
                // Level 0 or a negative level is not rejected and gives less than the base, for
                // example level 0 yields 2 + (-1) * 0.2 = 1.8.
                equipmentInformation = "+" + (2 + ((level - 1) * 0.2)) + "% long-range attack";
                break;
            case ORNATE_LONGBOW:
                // Produces the same text as GAUNTLETS_OF_PRECISION; the pairs HAMMER_OF_STONE and
                // BOOTS_OF_SILENCE, IMPERIAL_GLOVES and SPEAR_OF_DEFTNESS, and BLACKENED_CROSSBOW
                // and TACTICAL_ARMGUARDS also share text.
                equipmentInformation = "+" + (2 + ((level - 1) * 0.2)) + "% long-range attack";
                break;
            case HAMMER_OF_STONE:
                equipmentInformation = "+" + (2 + ((level - 1) * 0.2)) + "% melee attack";
                break;
            case IMPERIAL_GLOVES:
                equipmentInformation = "+" + (2 + ((level - 1) * 0.2)) + "% short-range attack";
                break;
            case MINIATURE_ANVIL:
                // Uses the same 1 and 0.1 figures as ROD_OF_AWAKENING but without the "+" sign.
                equipmentInformation = "" + (1 + ((level - 1) * 0.1)) + "% weapon recovery";
                break;
            case BRACELET_OF_HASTE:
                // Minute-based like the chalice and circlet, so level 4 gives 5 + 3 * 1.0 = 8.0
                // minutes.
                equipmentInformation = (5 + ((level - 1) * 1.0)) + " minutes army away recovery time";
                break;
            case RIGID_BREASTPLATE:
                equipmentInformation = "+" + (2 + ((level - 1) * 0.2)) + "% all troop defense in mid-range phase";
                break;
            case RING_OF_FORTITUDE:
                // Same base and step as ROD_OF_AWAKENING, so at any level the two show the same
                // number with different wording.
                equipmentInformation = "+" + (1 + ((level - 1) * 0.1)) + "% all troop defense in all phases";
                break;
            case SPEAR_OF_DEFTNESS:
                equipmentInformation = "+" + (2 + ((level - 1) * 0.2)) + "% short-range attack";
                break;
            case BLACKENED_CROSSBOW:
                equipmentInformation = "+" + (2 + ((level - 1) * 0.2)) + "% mid-range attack";
                break;
            case TACTICAL_ARMGUARDS:
                equipmentInformation = "+" + (2 + ((level - 1) * 0.2)) + "% mid-range attack";
                break;
            case CUIRASS_OF_TOUGHNESS:
                equipmentInformation = "+" + (2 + ((level - 1) * 0.2)) + "% all troop defense in short-range phase";
                break;
            case BOOTS_OF_SILENCE:
                equipmentInformation = "+" + (2 + ((level - 1) * 0.2)) + "% melee attack";
                break;
            // Leaves the text empty for any constant not listed.
            default:
                break;
        }

        return equipmentInformation;
    }

    /**
     * Computes the numeric effect for one level with the same formulas as getEquipmentInformation,
     * but percentage bonuses come back as fractions while minute effects come back as minutes; the
     * primitive result is boxed into a Double on return.
     */
    public static Double getEquipmentValue(TypeEquipment equipmentType, Integer level) {
        // A type that no case matches gets 0.0.
        double equipmentValue = 0.0;
        switch (equipmentType) {
            case CHALICE_OF_PLENTY:
                // Minute effects are returned unscaled, so level 2 gives 6.0, the same number the
                // text shows.
                equipmentValue = 5 + ((level - 1) * 1.0);
                break;
            case NECKLACE_OF_PURITY:
                // Returned as percentage points, not divided by 100 like the other percentage
                // entries, so level 1 gives 1.0 while ROD_OF_AWAKENING at level 1 gives 0.01.
                equipmentValue = Math.min(1 + ((level - 1) * 0.1), 100);
                break;
            case ROD_OF_AWAKENING:
                // Dividing by 100.0 turns the shown percentage into a multiplier fraction: level 1
                // gives 1.0 / 100.0 = 0.01.
                equipmentValue = (1 + ((level - 1) * 0.1)) / 100.0;
                break;
            case CIRCLET_OF_FEATHERS:
                equipmentValue = 5 + ((level - 1) * 1.0);
                break;
            case PLATEMAIL_OF_THE_NIGHT:
                // Level 2 gives (2 + 0.2) / 100.0, about 0.022, matching the "+2.2%" text for the
                // same level.
                equipmentValue = (2 + ((level - 1) * 0.2)) / 100.0;
                break;
            case LEGGUARDS_OF_RESILIENCE:
                equipmentValue = (2 + ((level - 1) * 0.2)) / 100.0;
                break;
            case GAUNTLETS_OF_PRECISION:
                equipmentValue = (2 + ((level - 1) * 0.2)) / 100.0;
                break;
            case ORNATE_LONGBOW:
                equipmentValue = (2 + ((level - 1) * 0.2)) / 100.0;
                break;
            case HAMMER_OF_STONE:
                equipmentValue = (2 + ((level - 1) * 0.2)) / 100.0;
                break;
            case IMPERIAL_GLOVES:
                equipmentValue = (2 + ((level - 1) * 0.2)) / 100.0;
                break;
            case MINIATURE_ANVIL:
                equipmentValue = (1 + ((level - 1) * 0.1)) / 100.0;
                break;
            case BRACELET_OF_HASTE:
                // Same minute formula as CHALICE_OF_PLENTY and CIRCLET_OF_FEATHERS, returned
                // without scaling.
                equipmentValue = 5 + ((level - 1) * 1.0);
                break;
            case RIGID_BREASTPLATE:
                equipmentValue = (2 + ((level - 1) * 0.2)) / 100.0;
                break;
            case RING_OF_FORTITUDE:
                // Level 11 gives (1 + 10 * 0.1) / 100.0 = 0.02.
                equipmentValue = (1 + ((level - 1) * 0.1)) / 100.0;
                break;
            case SPEAR_OF_DEFTNESS:
                equipmentValue = (2 + ((level - 1) * 0.2)) / 100.0;
                break;
            case BLACKENED_CROSSBOW:
                equipmentValue = (2 + ((level - 1) * 0.2)) / 100.0;
                break;
            case TACTICAL_ARMGUARDS:
                equipmentValue = (2 + ((level - 1) * 0.2)) / 100.0;
                break;
            case CUIRASS_OF_TOUGHNESS:
                equipmentValue = (2 + ((level - 1) * 0.2)) / 100.0;
                break;
            case BOOTS_OF_SILENCE:
                equipmentValue = (2 + ((level - 1) * 0.2)) / 100.0;
                break;
            // Leaves 0.0 for any constant not listed.
            default:
                break;
        }
        return equipmentValue;
    }

    /**
     * Returns fixed flavour text for a type, independent of level; each text is split across
     * literals joined at compile time.
     */
    public static String getEquipmentLore(TypeEquipment equipmentType) {
        String equipmentLore = "";
        // This switch has no default branch, so an unlisted constant falls through and the empty
        // string is returned.
        switch (equipmentType) {
            case CHALICE_OF_PLENTY:
                equipmentLore = "Crafted by ancient alchemists in the depths of enchanted forests, the Chalice of Plenty is said to overflow with the elixir of abundance, " +
                        "blessing its wielder with bountiful harvests and endless sustenance. " +
                        "Legends whisper that those who possess it hold the key to unlocking the secrets of nature's boundless generosity.";
                break;
            case NECKLACE_OF_PURITY:
                equipmentLore = "Forged from the purest silver by celestial artisans, the Necklace of Purity is adorned with ethereal gems that shimmer with divine light. " +
                        "Wearing this sacred artifact is said to cleanse the soul of darkness and grant protection against malevolent forces, guiding its wearer along the path of righteousness and enlightenment.";
                break;
            case ROD_OF_AWAKENING:
                equipmentLore = "Carved from the heartwood of ancient trees that have witnessed the birth of worlds, the Rod of Awakening pulses with the energy of primordial magic. " +
                        "It is whispered that those who wield it possess the power to awaken dormant forces, unravel hidden truths, and ignite the flames of enlightenment in the darkest corners of the universe.";
                break;
            case CIRCLET_OF_FEATHERS:
                equipmentLore = "Woven from feathers plucked from the wings of celestial beings, the Circlet of Feathers is a symbol of divine grace and ethereal beauty. " +
                        "It is said that when worn, this enchanting circlet grants its bearer the gift of flight, allowing them to soar through the heavens and dance among the stars with effortless grace and freedom.";
                break;
            case PLATEMAIL_OF_THE_NIGHT:
                equipmentLore = "Forged in the depths of the underworld by master artisans shrouded in darkness, the Platemail of the Night is as black as the void itself and as impenetrable as the abyss. " +
                        "Legends speak of its ability to cloak its wearer in shadows, rendering them invisible to all but the most perceptive of eyes, and granting them the power to move unseen through the realm of night.";
                break;
            case LEGGUARDS_OF_RESILIENCE:
                equipmentLore = "Crafted from the scales of ancient dragons that once roamed the earth, the Legguards of Resilience are as sturdy as the mountains and as unyielding as the tides. " +
                        "It is said that those who don these legendary legguards are granted unmatched resilience and endurance, enabling them to weather the fiercest of storms and emerge unscathed from the trials of battle.";
                break;
            case GAUNTLETS_OF_PRECISION:
                equipmentLore = "Fashioned by master craftsmen with hands as steady as the beating heart of the earth, the Gauntlets of Precision are imbued with the essence of perfect balance and unwavering focus. " +
                        "It is whispered that those who wear these legendary gauntlets possess unparalleled dexterity and accuracy, their every movement guided by the hand of fate itself.";
                break;
            case ORNATE_LONGBOW:
                equipmentLore = "Fashioned from the sacred wood of the ancient Elven forests and adorned with intricate carvings, the Ornate Longbow is a weapon of unmatched beauty and lethal precision. " +
                        "It is said that this bow never misses its mark, and its arrows fly with the swiftness and accuracy of a falcon, striking fear into the hearts of its enemies from great distances.";
                break;
            case HAMMER_OF_STONE:
                equipmentLore = "Crafted from a single slab of enchanted granite, the Hammer of Stone is a testament to the raw, unyielding power of the earth. " +
                        "This mighty weapon grants its wielder the strength of a mountain, allowing them to crush their foes with devastating force and shake the very ground with their strikes.";
                break;
            case IMPERIAL_GLOVES:
                equipmentLore = "Woven from the finest silk and reinforced with enchanted threads of gold, the Imperial Gloves are a mark of nobility and power. " +
                        "These gloves grant their wearer exceptional dexterity and strength, making their every touch precise and powerful, and endowing them with a regal aura that commands respect and awe.";
                break;
            case MINIATURE_ANVIL:
                equipmentLore = "Forged by the legendary dwarven blacksmiths in the deepest mountain forges, the Miniature Anvil is a symbol of indomitable craftsmanship and strength. " +
                        "Despite its small size, it contains the essence of the mightiest anvils, granting its possessor the power to forge and repair any weapon or armor with unparalleled skill and precision, as well as imbuing their creations with extraordinary resilience.";
                break;
            case BRACELET_OF_HASTE:
                equipmentLore = "Crafted by the swiftest artisans of the wind tribes, the Bracelet of Haste shimmers with an otherworldly light, embodying the very essence of speed. " +
                        "Those who don this enchanted bracelet find their movements accelerated, their reflexes sharpened, and their actions imbued with the swiftness of the wind, allowing them to outpace any foe and strike with lightning precision.";
                break;
            case RIGID_BREASTPLATE:
                equipmentLore = "Crafted from the hardest alloys known to man, the Rigid Breastplate is a fortress on the wearer's chest. " +
                        "Forged in the fires of forgotten volcanoes and tempered by the most skilled armorsmiths, it offers unparalleled protection. " +
                        "Legends tell of its ability to deflect even the mightiest of blows, making its wearer nearly invincible in the heat of battle.";
                break;
            case RING_OF_FORTITUDE:
                equipmentLore = "Forged in the heart of a dormant volcano and infused with the essence of resilience, " +
                        "the Ring of Fortitude is a symbol of unwavering strength. Wearing this ring is said to fortify the spirit and body, " +
                        "granting the wearer extraordinary endurance and the ability to withstand both physical and mental hardships with unyielding resolve.";
                break;
            case SPEAR_OF_DEFTNESS:
                equipmentLore = "Carved from the bones of mythical beasts and imbued with the essence of the nimblest hunters, " +
                        "the Spear of Deftness is a masterpiece of agility and precision. This weapon feels like an extension of its wielder’s body, " +
                        "moving with unmatched swiftness and grace, striking with pinpoint accuracy, and allowing its bearer to outmaneuver any opponent.";
                break;
            case BLACKENED_CROSSBOW:
                equipmentLore = "Forged in the dark forges of the shadow realms, the Blackened Crossbow is a weapon of fearsome precision and power. " +
                        "Coated in a shadowy veneer that absorbs light, it is nearly invisible in the dark. Its bolts strike true with lethal accuracy, " +
                        "whispering through the air with the promise of death, and it is said to have the power to pierce the toughest armors.";
                break;
            case TACTICAL_ARMGUARDS:
                equipmentLore = "Designed by the most cunning tacticians of the ancient warrior clans, the Tactical Armguards are a marvel of both protection and strategy. " +
                        "These armguards are imbued with the power to enhance the wearer's strategic mind, granting them unparalleled foresight in battle, " +
                        "the ability to anticipate their enemies' moves, and the strength to withstand even the most brutal assaults.";
                break;
            case CUIRASS_OF_TOUGHNESS:
                equipmentLore = "Forged from the iron-like bark of the ancient Ironwood trees, the Cuirass of Toughness is renowned for its incredible durability. " +
                        "It is said that those who wear this cuirass gain the strength and resilience of the ancient forests, allowing them to withstand incredible " +
                        "damage and endure the harshest conditions without faltering.";
                break;
            case BOOTS_OF_SILENCE:
                equipmentLore = "Woven from the shadows of the night and blessed by the spirits of the silent woods, " +
                        "the Boots of Silence are as light as whispers and as soft as moonlight. Legends tell of their ability to tread soundlessly upon any surface, " +
                        "granting their wearer the gift of stealth and allowing them to move with the grace and swiftness of the nocturnal hunters.";
                break;
        }
        return equipmentLore;
    }

    /**
     * Reports whether an equipment type belongs to the named slot; the slot name is matched after
     * upper-casing, so "armor" and "Armor" both select the ARMOR list.
     */
    public static boolean checkSlot(TypeEquipment equipmentType, String slot) {
        // A null slot throws NullPointerException from toUpperCase before any comparison is made.
        switch (slot.toUpperCase()) {
            case "ARMOR":
                // Eight types count as armor, including BOOTS_OF_SILENCE, IMPERIAL_GLOVES and
                // TACTICAL_ARMGUARDS even though they give attack bonuses.
                return equipmentType == TypeEquipment.PLATEMAIL_OF_THE_NIGHT
                || equipmentType == TypeEquipment.LEGGUARDS_OF_RESILIENCE
                || equipmentType == TypeEquipment.GAUNTLETS_OF_PRECISION
                || equipmentType == TypeEquipment.BOOTS_OF_SILENCE
                || equipmentType == TypeEquipment.IMPERIAL_GLOVES
                || equipmentType == TypeEquipment.TACTICAL_ARMGUARDS
                || equipmentType == TypeEquipment.CUIRASS_OF_TOUGHNESS
                || equipmentType == TypeEquipment.RIGID_BREASTPLATE;
            // Six trinkets, covering every minute-based effect plus the necklace, ring and anvil.
            case "TRINKET":
                return equipmentType == TypeEquipment.CHALICE_OF_PLENTY
                        || equipmentType == TypeEquipment.NECKLACE_OF_PURITY
                        || equipmentType == TypeEquipment.CIRCLET_OF_FEATHERS
                        || equipmentType == TypeEquipment.BRACELET_OF_HASTE
                        || equipmentType == TypeEquipment.RING_OF_FORTITUDE
                        || equipmentType == TypeEquipment.MINIATURE_ANVIL;
            // Five weapons; together the three lists name each of the 19 types used in this class
            // exactly once, so a listed type fits one slot only.
            case "WEAPON":
                return equipmentType == TypeEquipment.ROD_OF_AWAKENING
                        || equipmentType == TypeEquipment.HAMMER_OF_STONE
                        || equipmentType == TypeEquipment.ORNATE_LONGBOW
                        || equipmentType == TypeEquipment.SPEAR_OF_DEFTNESS
                        || equipmentType == TypeEquipment.BLACKENED_CROSSBOW;
            // Any other slot string returns false for every type.
            default:
                return false;
        }
    }

    /**
     * Returns a fixed sentence stating the level 1 value and the per-level step; the figures are
     * typed in by hand and must match the formulas in getEquipmentInformation and
     * getEquipmentValue.
     */
    public static String getEquipmentStats(TypeEquipment equipmentType) {
        String equipmentStats = "";
        switch (equipmentType) {
            case CHALICE_OF_PLENTY:
                // States the 5.0 base and 1.0 step that getEquipmentValue uses for
                // CHALICE_OF_PLENTY.
                equipmentStats = "Chalice of Plenty reduces healing time by 5.0 minutes at level 1 and 1.0 minutes for each subsequent level.";
                break;
            case NECKLACE_OF_PURITY:
                // Describes only the base and step; the cap at 100 applied in the other two
                // methods is not mentioned here.
                equipmentStats = "Necklace of Purity instantly recovers 1.0% of wounded after a battle at level 1 and 0.1% for each subsequent level.";
                break;
            case ROD_OF_AWAKENING:
                equipmentStats = "Rod of Awakening increases all troop attack in all phases by 1.0% at level 1 and 0.1% for each subsequent level.";
                break;
            case CIRCLET_OF_FEATHERS:
                equipmentStats = "Circlet of Feathers reduces general recovery time by 5.0 minutes at level 1 and 1.0 minutes for each subsequent level.";
                break;
            case PLATEMAIL_OF_THE_NIGHT:
                equipmentStats = "Platemail of the Night increases all troop defense in the melee phase by 2.0% at level 1 and 0.2% for each subsequent level.";
                break;
            case LEGGUARDS_OF_RESILIENCE:
                equipmentStats = "Legguards of Resilience increases all troop defense in the long-ranged phase by 2.0% at level 1 and 0.2% for each subsequent level.";
                break;
            case GAUNTLETS_OF_PRECISION:
                equipmentStats = "Gauntlets of Precision increases long-range attack by 2.0% at level 1 and 0.2% for each subsequent level.";
                break;
            case ORNATE_LONGBOW:
                equipmentStats = "Ornate Longbow increases long-range attack by 2.0% at level 1 and 0.2% for each subsequent level.";
                break;
            case HAMMER_OF_STONE:
                equipmentStats = "Hammer of Stone increases melee attack by 2.0% at level 1 and 0.2% for each subsequent level.";
                break;
            case IMPERIAL_GLOVES:
                equipmentStats = "Imperial Gloves increases short-range attack by 2.0% at level 1 and 0.2% for each subsequent level.";
                break;
            case MINIATURE_ANVIL:
                equipmentStats = "Miniature Anvil recovers 1.0% of your fallen troop's weapons at level 1 and 0.1% for each subsequent level.";
                break;
            case BRACELET_OF_HASTE:
                equipmentStats = "Bracelet of Haste reduces away army return time by 5.0 minutes at level 1 and 1.0 minutes for each subsequent level.";
                break;
            case RIGID_BREASTPLATE:
                equipmentStats = "Rigid Breastplate increases all troop defense in the mid-range phase by 2.0% at level 1 and 0.2% for each subsequent level.";
                break;
            case RING_OF_FORTITUDE:
                equipmentStats = "Ring of Fortitude increases all troop defense in all phases by 1.0% at level 1 and 0.1% for each subsequent level.";
                break;
            case SPEAR_OF_DEFTNESS:
                equipmentStats = "Spear of Deftness increases short-range attack by 2.0% at level 1 and 0.2% for each subsequent level.";
                break;
            case BLACKENED_CROSSBOW:
                equipmentStats = "Blackened Crossbow increases mid-range attack by 2.0% at level 1 and 0.2% for each subsequent level.";
                break;
            case TACTICAL_ARMGUARDS:
                equipmentStats = "Tactical Armguards increases mid-range attack by 2.0% at level 1 and 0.2% for each subsequent level.";
                break;
            case CUIRASS_OF_TOUGHNESS:
                equipmentStats = "Cuirass of Toughness increases all troop defense in the short-range phase by 2.0% at level 1 and 0.2% for each subsequent level.";
                break;
            case BOOTS_OF_SILENCE:
                equipmentStats = "Boots of Silence increases melee attack by 2.0% at level 1 and 0.2% for each subsequent level.";
                break;
        }
        // Like the lore lookup, this switch has no default, so an unlisted constant yields the
        // empty string.
        return equipmentStats;
    }
}
