/*
 * Provides static lookup data for camps, keyed by a lowercase tier string and a TypeRace: two
 * integer chances, a leader name, a leader backstory and an army of unit counts. Each method
 * switches on the tier, and name, history and units add an inner switch on the race. Name and
 * history cover the same tier-and-race grid, and each history opens with the name given for the
 * same pair. Only getCampUnits reads outside state: it takes the player's land from the static
 * PlayerAccount.player_land_castles_obj and multiplies every base count by a scale derived from
 * it. Unknown tiers act as common in the two chance methods but give an empty string or an empty
 * map elsewhere.
 */
package com.evvitra.strife.DATA;

import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;

/**
 * All five methods are static and keep no state of their own, so the class is used without an
 * instance. Only getCampUnits depends on anything beyond its arguments, and it reaches that state
 * through PlayerAccount.
 */
public class DataCamps {
    /**
     * Maps a tier to an integer chance that rises by 5 per tier. The tier string is matched
     * case-sensitively through String.equals, so "Common" or a tier with stray spaces lands in the
     * default branch and gets the common value. The result is always between 10 and 30 inclusive.
     */
    public static int getCastleChance(String tier){
        // A Java switch on a String throws NullPointerException when the value is null, so a null
        // tier never reaches the default branch. Callers must pass a non-null tier.
        switch(tier){
            // With common as index 0 the chance is 10 + 5 × index. For example, rare is index 2
            // and gives 10 + 10 = 20, and legendary is index 4 and gives 30.
            case "common": return 10;
            case "uncommon": return 15;
            case "rare": return 20;
            case "epic": return 25;
            case "legendary": return 30;
            // An unrecognised tier is treated as common here. getCampName, getCampHistory and
            // getCampUnits have no default, so they return an empty result for the same input; the
            // two groups disagree on bad tiers.
            default: return 10;
        }
    }

    /**
     * Returns a per-tier chance in the range 60 to 90. Like getCastleChance, it compares the tier
     * case-sensitively and throws NullPointerException on a null tier.
     */
    public static int getEquipmentChance(String tier){
        switch(tier){
            // Common starts at six times the castle chance, 60 against 10, and legendary ends at
            // three times it, 90 against 30. The spread from common to legendary is 30 points here
            // and 20 points for castles.
            case "common": return 60;
            case "uncommon": return 65;
            case "rare": return 70;
            // The step widens at this tier: common to uncommon and uncommon to rare each add 5,
            // while rare to epic and epic to legendary each add 10.
            case "epic": return 80;
            case "legendary": return 90;
            // Unknown tiers fall back to 60, the same value as common, matching how
            // getCastleChance falls back to its common value of 10.
            default: return 60;
        }
    }

    /**
     * Finds a fixed display name through two levels of switch, the outer one on tier and the inner
     * one on race. Each of the 5 tiers times 7 listed races has its own name, 35 in all, and each
     * name is the one that opens the matching getCampHistory text. The result is never null. A
     * tier outside the five spellings, or a race constant with no case, leaves the initial empty
     * string. A null tier or a null type_race throws NullPointerException from its switch.
     */
    public static String getCampName(String tier, TypeRace type_race){
        // Starts empty so that every path that assigns nothing still returns a non-null String. An
        // empty result therefore marks a lookup that found no entry.
        String name = "";

        // This switch has no default branch, so a tier that matches none of the five lowercase
        // spellings skips every assignment and the method returns the empty starting value.
        switch(tier) {
            case "common":
                // Enum case labels use bare constant names, as Java requires inside a switch on an
                // enum. This inner switch has no default, so a race constant outside these seven
                // keeps name empty and never takes another race's name.
                switch (type_race){
                    case HUMAN: name = "Sif Ironheart"; break;
                    case ORC: name = "Grukash Skullcrusher"; break;
                    case ELF: name = "Lirelleth Evergreen"; break;
                    case GNOME: name = "Alby Copperkettle"; break;
                    case DWARF: name = "Brumli Stonehelm"; break;
                    case UNDEAD: name = "Morbidus Darkgrave"; break;
                    case TROLL: name = "Sen'jin Blooddrinker"; break;
                }
                // This break ends the outer case. Without it, control would fall into the uncommon
                // case, and its inner switch would overwrite the common name with the uncommon one
                // for the same race. Each tier case below ends with a break for the same reason.
                break;
            // Every tier block lists the races in the same order: HUMAN, ORC, ELF, GNOME, DWARF,
            // UNDEAD, TROLL. getCampHistory and getCampUnits use the same order, which makes it
            // easy to check that a race has an entry in every tier of every method.
            case "uncommon":
                switch (type_race){
                    case HUMAN: name = "Thokk Stormbringer"; break;
                    case ORC: name = "Durgash Flamefist"; break;
                    case ELF: name = "Thalara Silverleaf"; break;
                    case GNOME: name = "Tink Brightwhistle"; break;
                    case DWARF: name = "Bardin Thunderforge"; break;
                    case UNDEAD: name = "Lichara Soulrend"; break;
                    case TROLL: name = "Zul'kar Bonesplitter"; break;
                }
                break;
            // Neither switch has to cover every case, so the compiler will not flag a missing race
            // here. A dropped case would silently return an empty name for that tier and race.
            case "rare":
                switch (type_race){
                    case HUMAN: name = "Valeria Swiftblade"; break;
                    case ORC: name = "Zogar Blackfang"; break;
                    case ELF: name = "Elowen Starlight"; break;
                    case GNOME: name = "Glimmer Sprocketwhiz"; break;
                    case DWARF: name = "Brynja Fireforge"; break;
                    case UNDEAD: name = "Nekroth Shadowcaster"; break;
                    case TROLL: name = "Vol'jin Hexbreaker"; break;
                }
                break;
            case "epic":
                switch (type_race){
                    case HUMAN: name = "Adriana Warborn"; break;
                    case ORC: name = "Draff Ironjaw"; break;
                    case ELF: name = "Aramil Windwalker"; break;
                    case GNOME: name = "Fizzle Sparklepop"; break;
                    case DWARF: name = "Fjorn Rockbreaker"; break;
                    case UNDEAD: name = "Serephus Deathcaller"; break;
                    case TROLL: name = "Zul'rog Venomtongue"; break;
                }
                break;
            case "legendary":
                switch (type_race){
                    case HUMAN: name = "Ragnar Blackmane"; break;
                    case ORC: name = "Grommok Grimskull"; break;
                    case ELF: name = "Alathiel Whisperwind"; break;
                    case GNOME: name = "Widget Cogswirl"; break;
                    case DWARF: name = "Durn Graniteheart"; break;
                    case UNDEAD: name = "Azrael Nightshade"; break;
                    case TROLL: name = "Zul'azal Soulflayer"; break;
                }
                // This is the last break of the outer switch. Control leaves with name set, or
                // still empty if the tier matched but the race had no case.
                break;
        }

        // Returns whatever the single matching assignment set, or the empty starting value when
        // nothing matched. No trimming or formatting is applied.
        return name;
    }

    /**
     * Returns a long backstory text for a tier and race. It uses the same switch shape, tier
     * spellings and race cases as getCampName, so any pair that yields a name also yields a
     * history, and any pair that yields an empty name yields an empty history. Each text begins
     * with the leader name that getCampName returns for the same pair, so a renamed leader must be
     * changed in both methods to stay consistent. Null arguments throw NullPointerException from
     * the switches.
     */
    public static String getCampHistory(String tier, TypeRace type_race){
        // Empty by default for the same reason as in getCampName: an unmatched tier or race
        // returns an empty String rather than null.
        String history = "";

        // Each tier block here must mirror the matching block in getCampName. A tier or race added
        // to only one of the two methods would give a camp with a name but no history, or a
        // history with no name.
        switch(tier) {
            case "common":
                // Each history is one double-quoted literal with no newline characters and no
                // format placeholders, and it is returned exactly as written.
                switch (type_race){
                    // These seven common-tier texts pair one-to-one with the seven common-tier
                    // names in getCampName, in the same race order.
                    case HUMAN: history = "Sif Ironheart, a stalwart and honorable human general, emerged from the crucible of battlefields with a determination forged in the fires of adversity. Known for her unwavering courage and unyielding resolve, Sif led the human armies with a blend of charisma and tactical brilliance. Her name became synonymous with victory, as she rallied her troops against overwhelming odds and faced down the darkest of foes with indomitable spirit. Despite the scars of war etched upon her soul, Sif remained a beacon of hope for her people, inspiring loyalty and admiration wherever she went. However, her relentless pursuit of justice sometimes led her into conflict with the powers that be, as she refused to compromise her principles in the face of corruption and tyranny. When her outspoken defiance threatened to destabilize the fragile peace, Sif found herself branded a traitor and cast out from the very ranks she had sworn to protect. Undeterred by her exile, she continued to fight for what she believed in, determined to reclaim her honor and restore righteousness to a world teetering on the brink of darkness."; break;
                    case ORC: history = "Grukash Skullcrusher, a towering and fearsome orc general, emerged from the depths of the mountains with a roar that shook the very earth beneath his feet. Known for his unmatched prowess in combat and his insatiable thirst for conquest, Grukash led the orcish hordes with an iron fist and a relentless determination. His name struck fear into the hearts of his enemies, as he carved a path of destruction through the lands of men with ruthless efficiency. Yet, despite his reputation as a merciless warlord, Grukash's leadership was not without its complexities. Beneath his brutal exterior lay a shrewd tactical mind and a fierce loyalty to his people, driving him to defend orcish lands with a ferocity that knew no bounds. However, Grukash's single-minded pursuit of victory sometimes led him to clash with rival chieftains and sow discord within the ranks of his own tribes. When his ambitions threatened to tear the orcish horde apart from within, Grukash found himself facing rebellion and dissent among his own warriors. Determined to preserve his legacy and secure the future of his people, Grukash embarked on a campaign to unite the warring tribes under his banner once more, forging alliances and vanquishing his enemies with a relentless fury that echoed the thunderous beat of his name: Skullcrusher."; break;
                    // Text length varies widely between entries, from a few sentences to about
                    // ten, and the method places no limit on it.
                    case ELF: history = "Lirelleth Evergreen, an enigmatic and revered elven general, emerged from the depths of the ancient forests, her ethereal presence commanding both respect and awe. Known for her unmatched grace and wisdom, Lirelleth led the elven armies with a blend of compassion and strength, earning her the adoration of her people. Her keen strategic mind and mastery of elven magic turned the tide of countless battles against the encroaching forces of darkness. Despite the weight of her responsibilities, Lirelleth remained an embodiment of elven grace and beauty, a beacon of hope in the darkest of times. Her name became synonymous with victory and righteousness, her legacy echoing through the ages as a testament to the indomitable spirit of the elven race."; break;
                    case GNOME: history = "Alby Copperkettle, a once revered gnome general renowned for his ingenious inventions and strategic prowess, suffered a devastating fall from grace that tarnished his once sterling reputation. Accused of engineering a disastrous campaign that resulted in heavy casualties and loss of territory, Alby faced condemnation from his fellow gnomes and superiors alike. His once celebrated innovations were now viewed with suspicion, as rumors of sabotage and incompetence swirled around his name. Stripped of his rank and banished from the military ranks, Alby retreated into seclusion, haunted by the ghosts of his failures and the whispers of betrayal. Though he sought redemption in the solitude of his workshop, the shadow of his disgrace loomed large, casting a pall over his every endeavor."; break;
                    case DWARF: history = "Brumli Stonehelm, the esteemed dwarf general, was cast out of the dwarven armies amidst a tumult of accusations and internal strife. Despite his years of dedicated service and numerous triumphs on the battlefield, whispers of dissent and distrust began to circulate within the ranks. Allegations of treachery and collusion with rival factions cast a shadow over his once sterling reputation. Faced with mounting pressure and a fractured command, Brumli's expulsion from the dwarven forces marked a tragic chapter in his storied career, leaving behind a legacy tarnished by suspicion and betrayal."; break;
                    case UNDEAD: history = "Morbidus Darkgrave, a sinister and enigmatic undead general, emerged from the depths of the accursed crypts with a chilling aura that seemed to freeze the very air around him. Known for his mastery of necromantic arts and his unyielding will, Morbidus commanded the legions of the undead with a cold, calculating precision. His name struck fear into the hearts of the living, as he marshaled his skeletal armies and reanimated horrors to spread terror and despair across the land. Yet, amidst the darkness of his existence, Morbidus harbored a complex web of ambitions and desires. Beneath his macabre exterior lay a cunning intellect and a thirst for power that transcended the boundaries of life and death. However, Morbidus's insatiable hunger for dominion sometimes led him to clash with rival lich lords and undermine the fragile alliances of the undead realm. When his schemes threatened to plunge the netherworld into chaos, Morbidus found himself facing treachery and rebellion from those who sought to usurp his dark throne. Determined to maintain his iron grip on the realm of the dead, Morbidus embarked on a relentless campaign to crush his enemies and bend the forces of darkness to his will, weaving a tapestry of death and despair that would echo through the annals of eternity."; break;
                    // Troll names contain an apostrophe, which is an ordinary character inside a
                    // double-quoted Java literal and needs no escaping. A double quote inside a
                    // text would need a backslash.
                    case TROLL: history = "Sen'jin Blooddrinker, a formidable and fearsome female troll general, emerged from the dense jungles with a primal roar that echoed through the canopies. Known for her savage strength and relentless ferocity, Sen'jin led the troll warbands with a ruthless efficiency that struck fear into the hearts of her enemies. Her name reverberated among the tribes as a symbol of power and dominance, a leader whose very presence commanded respect. Yet, amidst the untamed wilderness of her domain, Sen'jin harbored a deep sense of loyalty to her people and a burning desire to reclaim their ancestral lands. However, Sen'jin's insatiable thirst for conquest sometimes led her to clash with rival chieftains and sow discord within the ranks of her own tribe. When her ambitions threatened to tear the troll clans apart, Sen'jin found herself facing rebellion and dissent from those who questioned her leadership. Determined to unite the warring tribes under her banner once more, Sen'jin embarked on a relentless campaign to crush her enemies and forge a new era of troll supremacy, wielding her mighty axe with a ferocity that echoed the thunderous beat of her name: Blooddrinker."; break;
                }
                // The break keeps the uncommon case from running and replacing the common text
                // just assigned, the same fall-through guard used in getCampName.
                break;
            // Uncommon texts follow the same seven-race order. Each race's uncommon leader is a
            // different character from its common leader, so the name that opens each text changes
            // with the tier.
            case "uncommon":
                switch (type_race){
                    case HUMAN: history = "Thokk Stormbringer, a formidable and tempestuous human general, stormed onto the battlefield with the fury of a raging storm. Known for his relentless ferocity and unmatched prowess in combat, Thokk led the human armies with a thunderous roar and a swing of his mighty hammer. His name struck fear into the hearts of his enemies, as he carved a path of destruction through their ranks, leaving nothing but devastation in his wake. However, Thokk's thirst for glory and conquest sometimes led him down a path of recklessness, as he pursued victory at any cost. When his impulsive actions resulted in collateral damage and unnecessary loss of life, Thokk faced condemnation and censure from his superiors. Stripped of his command and cast out from the military, Thokk found himself adrift in a world that had turned its back on him. But even in exile, the storm within him raged on, as he vowed to prove his worth and redeem himself in the eyes of his people, whatever the cost.";break;
                    case ORC: history = "Durgash Flamefist, a towering and ferocious orc general, emerged from the searing depths of the volcanic crags with flames dancing in his wake. Known for his relentless aggression and mastery of fire magic, Durgash led the orcish legions with a fiery zeal and an ironclad will. His name spread terror throughout the lands, as he incinerated his foes with blasts of infernal flame and unleashed devastation upon those who dared to oppose him. Yet, amidst the chaos of battle, Durgash's leadership was not without its complexities. Beneath his fiery exterior lay a deep sense of loyalty to his kin and a burning desire to reclaim the glory of the orcish empire. However, Durgash's unquenchable thirst for power sometimes led him to clash with rival warlords and sow discord within the ranks of his own horde. When his ambitions threatened to consume the very lands he sought to conquer, Durgash found himself facing rebellion and dissent among his own followers. Determined to forge a new era of orcish dominance, Durgash embarked on a quest to unite the warring tribes under his banner once more, harnessing the flames of war to ignite the flames of destiny and secure his rightful place as the true Flamefist."; break;
                    case ELF: history = "Thalara Silverleaf, a cunning and formidable elven general, rose to prominence amidst the shadows of ancient forests, her silvered blade cutting through the darkness like moonlight. Known for her unmatched skill in both swordplay and strategy, Thalara led the elven armies with a fierce determination tempered by wisdom born of centuries. Her icy demeanor belied a heart burning with vengeance against those who threatened her kin, driving her to relentless pursuit of justice. Rumors whispered of her past, of dark oaths sworn under starlit skies and alliances forged in secrecy. Cast out from elven society amidst accusations of forbidden magics and treacherous deeds, Thalara's name became both feared and revered among her people. Though her path was shrouded in shadows, her legacy as a warrior without equal lingered as a haunting reminder of the cost of waging war in a world where light and darkness danced a perilous dance."; break;
                    case GNOME: history = "Tink Brightwhistle, a spirited and resourceful gnome general, rose to prominence amidst the whirr of gears and the glow of arcane contraptions. Known for his unmatched skill in engineering and his unyielding determination, Tink led the gnomish armies with a blend of innovation and audacity. His inventions turned the tide of battle, from clockwork automatons to explosive gadgets that confounded his enemies and inspired awe in his allies. Yet, despite his brilliance, Tink's rise to power was marred by whispers of ambition and ruthlessness, as he navigated the treacherous currents of gnomish politics with cunning and guile. Cast out from the ranks of the military amidst accusations of betrayal and manipulation, Tink's once bright star dimmed, leaving him to wander the winding paths of invention and redemption in search of a way to reclaim his lost honor."; break;
                    case DWARF: history = "Bardin Thunderforge, a stalwart dwarf general revered for his unwavering dedication and valor, found himself at the center of controversy when he deserted the dwarven armies in the midst of a critical campaign. Long hailed as a paragon of loyalty and bravery, Bardin's sudden departure sent shockwaves through the ranks, leaving his comrades bewildered and betrayed. Rumors swirled of personal grievances and disillusionment with the leadership, while others speculated about secret alliances and hidden agendas. Despite his past deeds of heroism, Bardin's decision to abandon his post left a deep scar on the dwarven forces, prompting soul-searching and reevaluation of their once unshakable bonds of brotherhood."; break;
                    case UNDEAD: history = "Lichara Soulrend, a malevolent and arcane undead general, emerged from the depths of the shadowed catacombs with an aura of dark magic that twisted reality around her. Known for her mastery of necromancy and her insatiable thirst for souls, Lichara commanded the legions of the undead with a chilling authority. Her name was whispered in dread among both the living and the dead, a harbinger of doom and despair. Yet, amidst the eternal darkness of her existence, Lichara harbored a complex tapestry of ambitions and desires. Beneath her spectral visage lay a cunning intellect and a hunger for power that transcended mortality. However, Lichara's insatiable lust for dominion sometimes led her to clash with rival liches and undermine the fragile alliances of the undead realm. When her schemes threatened to unravel the fabric of the netherworld, Lichara found herself facing treachery and rebellion from those who sought to claim her throne. Determined to maintain her grip on the realm of the dead, Lichara embarked on a relentless campaign to crush her enemies and bend the forces of darkness to her will, weaving a tapestry of suffering and torment that would echo through the ages."; break;
                    case TROLL: history = "Zul'kar Bonesplitter, a towering and ruthless troll general, emerged from the depths of the dense jungles with a bone-chilling growl that struck fear into the hearts of all who dared to oppose him. Known for his savage brutality and unmatched combat prowess, Zul'kar led the troll warbands with an ironclad will and a ferocious determination. His name echoed through the tribes as a harbinger of death and destruction, a leader whose very presence spelled doom for his enemies. Yet, amidst the untamed wilderness of his domain, Zul'kar harbored a burning desire to conquer new lands and expand his dominion. However, Zul'kar's insatiable hunger for power sometimes led him to clash with rival chieftains and sow discord within the ranks of his own tribe. When his ambitions threatened to plunge the troll clans into chaos, Zul'kar found himself facing rebellion and dissent from those who sought to challenge his rule. Determined to maintain his iron grip on the tribes, Zul'kar embarked on a relentless campaign to crush his enemies and solidify his position as the true master of the jungle, wielding his mighty axe with a ferocity that echoed the thunderous beat of his name: Bonesplitter."; break;
                }
                break;
            // Rare, epic and legendary blocks keep the same seven-race order as common and
            // uncommon. A missing case is not a compile error, since neither switch must be
            // exhaustive, and would return an empty history for that pair.
            case "rare":
                switch (type_race){
                    case HUMAN: history = "Valeria Swiftblade, a cunning and agile human general, glided across the battlefield like a whisper in the wind, her swift movements leaving her foes bewildered and outmaneuvered. Known for her unparalleled speed and precision in combat, Valeria led the human armies with a blend of grace and lethality. Her name became synonymous with victory, as she orchestrated lightning-fast strikes and strategic maneuvers that turned the tide of countless battles. However, Valeria's thirst for glory sometimes led her to take risks that bordered on reckless, as she chased after ever greater triumphs. When one of her daring plans backfired, resulting in heavy losses for her troops, Valeria faced scrutiny and criticism from her peers. Struggling to reconcile her ambition with the consequences of her actions, she found herself at a crossroads, torn between the pursuit of glory and the responsibility of leadership. Determined to learn from her mistakes and prove herself worthy of her title, Valeria embarked on a journey of self-discovery and redemption, determined to reclaim her rightful place as a hero of the realm.";break;
                    case ORC: history = "Zogar Blackfang, a cunning and ruthless orc general, emerged from the shadowy depths of the dense forests with a predatory gleam in his eyes. Known for his stealthy tactics and deadly precision, Zogar led the orcish warbands with a silent ferocity that struck fear into the hearts of his enemies. His name whispered like a curse among those who knew of his exploits, as he prowled through the undergrowth like a hungry predator stalking its prey, striking swiftly and without mercy. Yet, beneath his savage exterior, Zogar possessed a keen intellect and a cunning mind, capable of outwitting even the most cunning adversaries. However, Zogar's thirst for conquest sometimes led him to clash with rival chieftains and sow discord within the ranks of his own tribe. When his ambitions threatened to destabilize the fragile alliances that held the orcish horde together, Zogar found himself facing betrayal and rebellion from those he once called allies. Determined to assert his dominance and secure his place as the true master of the wilderness, Zogar embarked on a campaign to eliminate his rivals and unite the scattered tribes under his banner once more, forging a new era of orcish supremacy with blood and steel."; break;
                    case ELF: history = "Elowen Starlight, a luminous and revered elven general, emerged from the depths of the starlit glades, her presence radiant and ethereal. Known for her unparalleled mastery of elven magic and her unwavering dedication to her people, Elowen led the elven armies with a grace and wisdom that seemed to transcend mortal understanding. Her celestial beauty and serene demeanor belied a fierce determination to protect the natural world from the encroaching forces of darkness. With her bow strung with moonlight and her voice carrying the songs of ancient forests, she inspired her comrades to feats of unparalleled bravery. Stories of her deeds spread far and wide, whispered among the trees and recounted in the hushed tones of awe-struck bards. Elowen's name became synonymous with hope and salvation, her legacy a guiding light in the eternal struggle between light and shadow."; break;
                    case GNOME: history = "Glimmer Sprocketwhiz, a prodigious and inventive gnome general, ascended through the ranks of the gnomish military with a trail of brilliant contraptions and daring strategies in her wake. Known for her unparalleled mastery of clockwork technology and her knack for turning the tide of battle with ingenious gadgets, Glimmer became a legend among her kin. However, her insatiable thirst for innovation led her down a perilous path, as her experiments grew increasingly reckless and unpredictable. When one of her creations malfunctioned catastrophically, causing widespread destruction and loss of life, Glimmer found herself cast out from the gnomish armies in disgrace. Forced to confront the consequences of her ambition and hubris, Glimmer embarked on a quest for redemption, determined to harness her brilliance for the betterment of her people and to restore her tarnished legacy."; break;
                    case DWARF: history = "Brynja Fireforge, a renowned dwarf general celebrated for her fierce determination and unmatched skill in combat, was cast out of the dwarven armies amidst a storm of controversy and intrigue. Long hailed as a beacon of strength and honor, Brynja's sudden expulsion shocked her comrades and allies alike. Accusations of insubordination and defiance of dwarven traditions clouded her once illustrious reputation, fueling speculation about the true motives behind her fall from grace. Some whispered of political machinations and power struggles within the highest echelons of dwarven society, while others pointed to whispers of forbidden alliances with rival factions. Despite the uncertainty surrounding her departure, Brynja's absence left a void in the dwarven forces, a testament to the complexities of duty and loyalty in times of upheaval."; break;
                    case UNDEAD: history = "Nekroth Shadowcaster, a sinister and malevolent undead general, emerged from the depths of the shadowed abyss with an aura of darkness that consumed all light around him. Known for his mastery of shadow magic and his insatiable thirst for destruction, Nekroth commanded the legions of the undead with a cold and calculating precision. His name whispered like a curse among both the living and the dead, a harbinger of doom and despair. Yet, beneath his spectral guise, Nekroth harbored a complex labyrinth of ambitions and desires. Beyond his hollow gaze lay a cunning intellect and a hunger for power that transcended the realms of life and death. However, Nekroth's insatiable hunger for dominion often led him to clash with rival necromancers and undermine the tenuous pacts of the undead realm. When his machinations threatened to plunge the shadowed lands into chaos, Nekroth found himself facing treachery and rebellion from those who sought to usurp his throne of darkness. Determined to maintain his grip on the realm of shadows, Nekroth embarked on a relentless campaign to crush his enemies and bend the forces of darkness to his will, casting a veil of eternal night that would shroud the world in everlasting despair."; break;
                    case TROLL: history = "Vol'jin Hexbreaker, a cunning and shrewd troll general, emerged from the shadows of the ancient swamps with a quiet determination that belied his formidable presence. Known for his mastery of voodoo magic and his strategic brilliance, Vol'jin led the troll warbands with a calculated precision that confounded his enemies. His name echoed through the tribes as a beacon of hope and resilience, a leader whose every move was shrouded in mystery and intrigue. Yet, amidst the murky depths of his domain, Vol'jin harbored a deep sense of duty to his people and a burning desire to protect them from the encroaching darkness. However, Vol'jin's unyielding commitment to his tribe sometimes led him to clash with rival chieftains and navigate treacherous political waters within the ranks of his own kin. When his people faced threats from all sides, Vol'jin found himself at the forefront of a battle for survival, facing challenges that tested his resolve like never before. Determined to safeguard his tribe and uphold their traditions, Vol'jin embarked on a daring quest to break the curses that plagued his people and pave the way for a new era of prosperity and unity, wielding his mystical powers with a wisdom and grace that echoed the ancient rhythms of the jungle."; break;
                }
                break;
            case "epic":
                switch (type_race){
                    case HUMAN: history = "Adriana Warborn, a resolute and fearless human general, emerged from the crucible of conflict with a steely determination forged in the fires of war. Known for her unwavering courage and unwavering commitment to her people, Adriana led the human armies with a blend of strategic brilliance and unyielding resolve. Her name became a rallying cry on the battlefield, inspiring her troops to stand firm against overwhelming odds and press forward in the face of adversity. However, Adriana's relentless pursuit of victory sometimes led her to make difficult choices that tested her principles and strained her alliances. When one of her bold strategies resulted in unforeseen consequences and collateral damage, Adriana faced scrutiny and doubt from her peers. Undeterred by the criticism, she redoubled her efforts to protect her homeland and safeguard the lives of her soldiers, determined to prove that her leadership was not defined by the mistakes of the past but by the victories of the future.";break;
                    case ORC: history = "Draff Ironjaw, a formidable and relentless orc general, emerged from the depths of the craggy mountains with a thunderous roar that echoed across the valleys. Known for his indomitable strength and unwavering determination, Draff led the orcish warbands with an ironclad will and a ferocious zeal. His name struck fear into the hearts of his enemies, as he charged into battle with his mighty axe held high, cleaving through ranks of foes with brutal efficiency. Yet, beneath his gruff exterior, Draff harbored a fierce loyalty to his kin and a burning desire to reclaim the glory of the orcish empire. However, Draff's thirst for conquest sometimes led him to clash with rival chieftains and sow discord within the ranks of his own tribe. When his ambitions threatened to tear the orcish horde apart, Draff found himself facing rebellion and dissent from those who questioned his leadership. Determined to unite the warring tribes under his banner once more, Draff embarked on a relentless campaign to crush his enemies and forge a new era of orcish dominance with blood and iron."; break;
                    case ELF: history = "Aramil Windwalker, a swift and elusive elven general, traversed the windswept plains with the grace of a leaf dancing upon the breeze. Known for his unparalleled speed and agility, Aramil led the elven armies with a keen eye and a quicksilver wit, outmaneuvering his foes at every turn. His bond with the elements was legendary, harnessing the power of wind and storm to confound his enemies and bolster his allies. With his bow singing arrows like whispers of the wind and his cloak billowing behind him like a tempest's fury, he struck fear into the hearts of those who dared to oppose him. Though his methods were unorthodox and his motives veiled in mystery, Aramil's loyalty to his people was unwavering, his name spoken in hushed tones of reverence among the elves. His legacy as a master of the elements and a guardian of elvenkind would echo through the ages, a testament to the indomitable spirit of those who walk the path of the Windwalker."; break;
                    case GNOME: history = "Fizzle Sparklepop, a vivacious and inventive gnome general, graced the battlefield with her colorful explosions and dazzling pyrotechnics, earning her a reputation as the most vibrant commander in the realm. Known for her whimsical tactics and her knack for turning warfare into a spectacle, Fizzle led the gnomish armies with a blend of charm and creativity. Her arsenal of enchanted fireworks and unpredictable gadgets bewildered her foes and brought smiles to the faces of her allies, making her a beloved figure among the gnomish troops. However, Fizzle's irreverent approach to warfare often clashed with the more traditional sensibilities of her superiors, leading to conflicts and misunderstandings within the ranks. When one of her elaborate displays inadvertently endangered her own troops, Fizzle was stripped of her command and faced scrutiny from her peers. Undeterred by her dismissal, Fizzle embraced her inner spark with even more determination, embarking on a journey to prove that her unconventional methods could still save the day, all while spreading joy and inspiration wherever she went."; break;
                    case DWARF: history = "Fjorn Rockbreaker, a legendary dwarf general renowned for his strategic brilliance and unwavering commitment to his people, found himself at a crossroads when he deserted the dwarven armies. His departure sent shockwaves through the ranks, leaving behind a legacy of both admiration and confusion. Whispers of disillusionment with the dwarven leadership and dissatisfaction with the direction of the armies circulated among his comrades. Others speculated about personal grievances or clandestine conflicts that drove Fjorn to abandon his post. Despite his past victories and steadfast loyalty, Fjorn's decision to break ranks marked a somber chapter in dwarven history, prompting reflection on the fragility of alliances and the weight of individual conscience in times of turmoil."; break;
                    case UNDEAD: history = "Serephus Deathcaller, a chilling and ominous undead general, emerged from the depths of the forsaken crypts with an aura of death that sent shivers down the spines of all who beheld him. Known for his mastery of necromantic arts and his relentless pursuit of souls, Serephus commanded the legions of the undead with a bone-chilling authority. His name was whispered in dread among both the living and the dead, a harbinger of doom and decay. Yet, amidst the eternal darkness of his existence, Serephus harbored a complex tapestry of ambitions and desires. Beyond his spectral form lay a cunning intellect and a hunger for power that transcended mortality. However, Serephus's insatiable thirst for dominion sometimes led him to clash with rival necromancers and sow discord within the ranks of the undead realm. When his schemes threatened to unravel the delicate balance of the afterlife, Serephus found himself facing treachery and rebellion from those who sought to defy his rule. Determined to maintain his iron grip on the realm of death, Serephus embarked on a relentless campaign to crush his enemies and bend the forces of darkness to his will, casting a shadow of eternal despair that would envelop the world in darkness."; break;
                    case TROLL: history = "Zul'rog Venomtongue, a cunning and venomous female troll general, slithered from the shadows of the dense swamps with a hiss that sent chills down the spines of all who crossed her path. Known for her mastery of poisons and her deceitful tactics, Zul'rog led the troll warbands with a sinister intelligence that made her a formidable adversary. Her name spread through the tribes like a whisper of dread, a leader whose every word dripped with venom and malice. Yet, amidst the murky depths of her domain, Zul'rog harbored a burning ambition to expand her influence and claim dominion over all who opposed her. However, Zul'rog's treacherous nature sometimes led her to clash with rival chieftains and sow discord within the ranks of her own tribe. When her schemes threatened to plunge the troll clans into chaos, Zul'rog found herself facing rebellion and dissent from those who sought to overthrow her rule. Determined to maintain her grip on power, Zul'rog embarked on a campaign of manipulation and subterfuge, weaving a web of lies and deceit that ensnared her enemies and secured her position as the true mistress of the swamps, wielding her poisonous fangs with a deadly precision that struck fear into the hearts of all who dared to oppose her."; break;
                }
                break;
            // Legendary is the last tier case. Tiers spelled in any other way, such as "Legendary"
            // with a capital letter, reach none of these cases.
            case "legendary":
                switch (type_race){
                    case HUMAN: history = "Ragnar Blackmane, a fierce and indomitable human general, thundered onto the battlefield with the ferocity of a raging beast, his presence commanding respect and fear in equal measure. Known for his unmatched strength and relentless aggression, Ragnar led the human armies with a primal fury that struck terror into the hearts of his enemies. His name became a legend among his people, whispered in awe and reverence by those who witnessed his exploits on the field of battle. However, Ragnar's thirst for conquest sometimes led him to cross the line between valor and brutality, as he pursued victory at any cost. When his ruthless tactics resulted in accusations of war crimes and atrocities, Ragnar faced condemnation and scorn from his allies. Cast out from the military and branded a pariah, Ragnar found himself adrift in a world that had turned against him. But even in exile, the fire of his spirit burned on, as he vowed to reclaim his honor and prove that true strength was measured not by the blood spilled on the battlefield, but by the nobility of one's cause."; break;
                    case ORC: history = "Grommok Grimskull, a towering and fearsome orc general, emerged from the depths of the ancient forests with a grim determination etched upon his weathered visage. Known for his savage brutality and unmatched combat prowess, Grommok led the orcish hordes with a relentless fury that struck terror into the hearts of his foes. His name was whispered in hushed tones among both orc and human alike, a grim reminder of the carnage he left in his wake. Yet, amidst the chaos of battle, Grommok's leadership was not without its complexities. Beneath his ferocious exterior lay a deep sense of honor and a fierce loyalty to his tribe, driving him to defend orcish lands with a steadfast resolve that knew no bounds. However, Grommok's insatiable thirst for conquest sometimes led him to clash with rival warlords and sow discord within the ranks of his own horde. When his ambitions threatened to plunge the orcish tribes into chaos, Grommok found himself facing rebellion and dissent among his own followers. Determined to prove himself worthy of his title, Grommok embarked on a quest to unite the warring clans under his banner once more, wielding his mighty axe with a grim determination to carve out a new destiny for himself and his people."; break;
                    case ELF: history = "Alathiel Whisperwind, a mysterious and elusive elven general, emerged from the depths of the moonlit forests like a ghostly specter. Known for her ethereal beauty and her mastery of stealth and subterfuge, Alathiel led the elven armies with a whispered command and a silent blade. Her presence on the battlefield was as fleeting as the mist, her movements guided by intuition and the whispers of the wind. Rumors swirled of her origins, with some claiming she was born of moonlight and shadow, while others whispered of a pact with ancient spirits of the forest. Her loyalty to her people was unquestionable, yet her methods often left even her closest allies guessing at her true intentions. Alathiel's name became synonymous with mystery and intrigue, her legacy as a phantom of the forest destined to be whispered in the moonlit glades for generations to come."; break;
                    case GNOME: history = "Widget Cogswirl, a determined and innovative gnome general, navigated the complexities of battle with a mind as sharp as the gears in her intricate inventions. Renowned for her mastery of mechanical marvels and her unwavering commitment to her comrades, Widget led the gnomish armies with a blend of intellect and ingenuity. Her creations, from clockwork automatons to precision weaponry, turned the tide of countless skirmishes, earning her accolades and admiration among her peers. However, Widget's relentless pursuit of victory sometimes led her down paths fraught with ethical dilemmas, as she pushed the boundaries of technology to their limits. When one of her experimental devices caused unintended harm, Widget faced condemnation and skepticism from her fellow gnomes. Undeterred, she embarked on a quest for redemption, vowing to harness her brilliance for the betterment of her people and to ensure that her legacy would be remembered not for her mistakes, but for her resilience and determination in the face of adversity."; break;
                    case DWARF: history = "Durn Graniteheart, a feared and ruthless dwarf general, rose to prominence through deceit and manipulation, his thirst for power eclipsing all notions of honor and loyalty. Known for his cunning strategies and merciless tactics, Durn's name struck fear into the hearts of both allies and enemies alike. His malevolent influence poisoned the halls of dwarven leadership, sowing discord and dissent wherever he tread. Cast out of the dwarven armies amidst accusations of heinous crimes and atrocities against his own kin, Durn's legacy became one of infamy and dread. Whispers of dark pacts and unholy alliances haunted his every step, painting a portrait of a dwarf consumed by his own insatiable lust for dominion. The tale of Durn Graniteheart serves as a chilling reminder of the depths to which even the noblest of races can plummet when consumed by ambition and malice."; break;
                    case UNDEAD: history = "Azrael Nightshade, a mysterious and shadowy figure, emerged from the depths of the moonlit forests with an aura of darkness that seemed to swallow the very light around him. Known for his mastery of dark magic and his enigmatic presence, Azrael commanded the forces of the night with a quiet but undeniable authority. His name was whispered in hushed tones among both mortal and undead alike, a figure of fear and reverence. Yet, amidst the perpetual twilight of his existence, Azrael harbored a complex array of ambitions and desires. Beyond his spectral form lay a mind sharp as obsidian and a thirst for power that transcended the realms of the living and the dead. However, Azrael's insatiable hunger for dominion sometimes led him to clash with rival necromancers and sow discord within the shadowed realm. When his machinations threatened to tip the delicate balance of darkness and light, Azrael found himself facing treachery and rebellion from those who sought to challenge his rule. Determined to maintain his supremacy over the realm of shadows, Azrael embarked on a relentless campaign to crush his enemies and bend the forces of darkness to his will, casting a veil of eternal night that would shroud the world in darkness."; break;
                    case TROLL: history = "Zul'azal Soulflayer, a commanding and enigmatic female troll general, emerged from the depths of the dark jungles with an aura of ancient power that resonated with the whispers of the spirits. Known for her mastery of dark rituals and her ability to commune with the spirit world, Zul'azal led the troll warbands with a mystical authority that inspired both fear and reverence. Her name echoed through the tribes as a beacon of spiritual prowess and arcane knowledge, a leader whose very presence was infused with the essence of the beyond. Yet, amidst the dense foliage of her domain, Zul'azal harbored a deep connection to the spirits of the land and a burning desire to restore balance to the natural order. However, Zul'azal's profound connection to the spirit world sometimes led her to clash with rival shamans and navigate the intricate politics of the troll tribes. When her people faced threats from both within and without, Zul'azal found herself at the forefront of a battle for the soul of her homeland, facing challenges that tested her wisdom and resolve. Determined to honor the spirits and protect her people, Zul'azal embarked on a sacred quest to channel the ancient powers of the jungle, wielding her mystical abilities with a grace and reverence that echoed the timeless rhythms of the wild."; break;
                }
                break;
        }

        // Returns the literal itself or the empty starting value. Java Strings are immutable, so
        // no caller can change the text that later calls return.
        return history;
    }

    /**
     * Builds an army for a camp. For a tier and race it fills six unit types with base counts that
     * grow with tier, each multiplied by a scale taken from the player's land. The land is read
     * from the shared PlayerAccount.player_land_castles_obj on every call, so the same tier and
     * race can give different counts once the player's land changes. An unknown tier or an
     * unlisted race returns an empty map. Null arguments throw NullPointerException from the
     * switches.
     */
    public static HashMap<TypeUnit,Integer> getCampUnits(String tier, TypeRace type_race){
        // A new HashMap is created on every call, so the caller owns the result and may change it
        // without affecting later calls. HashMap does not keep insertion order, so iterating the
        // map will not list units in the order they are put below.
        HashMap<TypeUnit,Integer> units = new HashMap<>();
        // 1.0 is the floor. The scale is only ever raised above it and never lowered, so players
        // with little land still face the full base counts.
        double unit_scale = 1.0;

        // Reads the player's land through the static player_land_castles_obj, which must be
        // non-null by the time this runs or the call throws NullPointerException. Multiplying by
        // 0.8 and casting to int truncates toward zero: a land value of 126 gives 100.8, stored as
        // 100, while 127 gives 101.6, stored as 101. The read happens before the tier switch, so
        // it runs even when the tier matches nothing.
        int player_land_castle_score = (int) (PlayerAccount.player_land_castles_obj.getPlayer_land() * 0.8);

        //base unified army scale
        if(player_land_castle_score > 100){
            // Dividing by 100.0 keeps the division in floating point; integer division would drop
            // the fraction and change the scale only in whole steps. A score of 101 gives a scale
            // of 1.01, turning a base of 500 into 505. A land value of 500 gives a score of 400
            // and a scale of 4.0, turning 500 into 2000. A score of exactly 100 would also give
            // 1.0, so the strict comparison causes no jump at the boundary.
            unit_scale = player_land_castle_score/100.0;
        }

        // Picks one of five blocks whose base counts grow with tier. The same scale multiplies
        // every block, so the ratio between tiers for a race is fixed at any land value, apart
        // from rounding.
        switch(tier) {
            case "common":
                // Each race puts exactly six unit types, and within this method no unit type
                // appears under two races. A race uses the same six keys in every tier; only the
                // counts change.
                switch (type_race){
                    // Common humans get 500 of each of six types: 3000 troops at a scale of 1.0,
                    // or 3030 at 1.01, where each entry becomes 505.
                    case HUMAN:
                        // Each count is scaled and then rounded on its own. Math.round returns a
                        // long, and the (int) cast narrows it, so counts stay exact only while
                        // base × scale fits within int range.
                        units.put(TypeUnit.INFANTRY, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.ARCHER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.LANCER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.HEAVY_INFANTRY, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.KNIGHT, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.GLADIATOR, (int) Math.round(500 * unit_scale));
                        break;
                    // Orc counts match human counts in every tier, entry for entry, and only the
                    // unit types differ. Elves and dwarves below follow the same figures.
                    case ORC:
                        units.put(TypeUnit.RAIDER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.BLADE_MASTER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.AXE_WIELDER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.BLOOD_HUNTER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.WOLF_COMMANDER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.WAR_BRINGER, (int) Math.round(500 * unit_scale));
                        break;
                    // The elf block repeats the human figures: six types at 500 in this tier.
                    case ELF:
                        units.put(TypeUnit.VANGUARD, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.SENTINEL, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.GLAIVE_MASTER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.DRUID, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.MASTER_RANGER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.MAGE, (int) Math.round(500 * unit_scale));
                        break;
                    // Gnomes keep four types at 500 and put 125 into each of CATAPULT and
                    // TREBUCHET, a quarter of the base, for 2250 at a scale of 1.0. At a scale of
                    // 1.5 each siege entry becomes 187.5, which Math.round rounds up to 188.
                    case GNOME:
                        units.put(TypeUnit.ROCK_THROWER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.MILITIA, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.SKIRMISHER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.RIDER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.CATAPULT, (int) Math.round(125 * unit_scale));
                        units.put(TypeUnit.TREBUCHET, (int) Math.round(125 * unit_scale));
                        break;
                    // The dwarf block uses the same six counts of 500 as humans, orcs and elves.
                    case DWARF:
                        units.put(TypeUnit.SHIELD_BREAKER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.BARBARIAN, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.HALBERDIER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.JUGGERNAUT, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.MOUNTAINEER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.SHARP_SHOOTER, (int) Math.round(500 * unit_scale));
                        break;
                    // Undead put 500 into five types and 250, half the base, into
                    // REANIMATED_MONSTROSITY, 2750 in total. That last count rises by exactly 250
                    // per tier (250, 500, 750, 1000, 1250), while the other undead types rise by
                    // 600, 600, 400, 400.
                    case UNDEAD:
                        units.put(TypeUnit.FLESH_WALKER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.UNDEAD_ARCHER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.SKELETAL_MAGE, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.NECROMANCER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.DEATH_KNIGHT, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.REANIMATED_MONSTROSITY, (int) Math.round(250 * unit_scale));
                        break;
                    // ROCK_GIANT starts at 125, the same quarter share as gnome siege, so a common
                    // troll army totals 5 × 500 + 125 = 2625 at a scale of 1.0.
                    case TROLL:
                        units.put(TypeUnit.HEADHUNTER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.WITCH_DOCTOR, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.BERSERKER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.SHAMAN, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.WYVERN_RIDER, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.ROCK_GIANT, (int) Math.round(125 * unit_scale));
                        break;
                }
                // Ends the common tier. Without this break the uncommon puts would also run, and
                // because they use the same keys, HashMap.put would replace every common count
                // with the uncommon one.
                break;
            // In this tier the first two types of a race get 1050 and the rest get 1100 or a
            // smaller siege figure, for every race except undead. A human army at a scale of 1.0
            // totals 2 × 1050 + 4 × 1100 = 6500.
            case "uncommon":
                switch (type_race){
                    case HUMAN:
                        units.put(TypeUnit.INFANTRY, (int) Math.round(1050 * unit_scale));
                        units.put(TypeUnit.ARCHER, (int) Math.round(1050 * unit_scale));
                        units.put(TypeUnit.LANCER, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.HEAVY_INFANTRY, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.KNIGHT, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.GLADIATOR, (int) Math.round(1100 * unit_scale));
                        break;
                    case ORC:
                        units.put(TypeUnit.RAIDER, (int) Math.round(1050 * unit_scale));
                        units.put(TypeUnit.BLADE_MASTER, (int) Math.round(1050 * unit_scale));
                        units.put(TypeUnit.AXE_WIELDER, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.BLOOD_HUNTER, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.WOLF_COMMANDER, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.WAR_BRINGER, (int) Math.round(1100 * unit_scale));
                        break;
                    case ELF:
                        units.put(TypeUnit.VANGUARD, (int) Math.round(1050 * unit_scale));
                        units.put(TypeUnit.SENTINEL, (int) Math.round(1050 * unit_scale));
                        units.put(TypeUnit.GLAIVE_MASTER, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.DRUID, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.MASTER_RANGER, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.MAGE, (int) Math.round(1100 * unit_scale));
                        break;
                    // Siege at 275 is a quarter of 1100. The gnome total at a scale of 1.0 is 2 ×
                    // 1050 + 2 × 1100 + 2 × 275 = 4850.
                    case GNOME:
                        units.put(TypeUnit.ROCK_THROWER, (int) Math.round(1050 * unit_scale));
                        units.put(TypeUnit.MILITIA, (int) Math.round(1050 * unit_scale));
                        units.put(TypeUnit.SKIRMISHER, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.RIDER, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.CATAPULT, (int) Math.round(275 * unit_scale));
                        units.put(TypeUnit.TREBUCHET, (int) Math.round(275 * unit_scale));
                        break;
                    case DWARF:
                        units.put(TypeUnit.SHIELD_BREAKER, (int) Math.round(1050 * unit_scale));
                        units.put(TypeUnit.BARBARIAN, (int) Math.round(1050 * unit_scale));
                        units.put(TypeUnit.HALBERDIER, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.JUGGERNAUT, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.MOUNTAINEER, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.SHARP_SHOOTER, (int) Math.round(1100 * unit_scale));
                        break;
                    // Undead use a flat 1100 for all five line types instead of the 1050/1100
                    // split, plus 500 for the monstrosity: 5500 + 500 = 6000.
                    case UNDEAD:
                        units.put(TypeUnit.FLESH_WALKER, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.UNDEAD_ARCHER, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.SKELETAL_MAGE, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.NECROMANCER, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.DEATH_KNIGHT, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.REANIMATED_MONSTROSITY, (int) Math.round(500 * unit_scale));
                        break;
                    // The troll total here is 2 × 1050 + 3 × 1100 + 275 = 5675. With a land value
                    // of 188 the score is 150 and the scale 1.5, so ROCK_GIANT becomes 412.5,
                    // which Math.round rounds to 413.
                    case TROLL:
                        units.put(TypeUnit.HEADHUNTER, (int) Math.round(1050 * unit_scale));
                        units.put(TypeUnit.WITCH_DOCTOR, (int) Math.round(1050 * unit_scale));
                        units.put(TypeUnit.BERSERKER, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.SHAMAN, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.WYVERN_RIDER, (int) Math.round(1100 * unit_scale));
                        units.put(TypeUnit.ROCK_GIANT, (int) Math.round(275 * unit_scale));
                        break;
                }
                // The break keeps the rare puts from overwriting these uncommon counts under the
                // same keys.
                break;
            // Rare repeats the split one step higher: 1600 for the first two types and 1700 for
            // the rest. A human army totals 3200 + 6800 = 10000 at a scale of 1.0, or 15000 at
            // 1.5, where every entry scales to a whole number (2400 and 2550).
            case "rare":
                switch (type_race){
                    case HUMAN:
                        units.put(TypeUnit.INFANTRY, (int) Math.round(1600 * unit_scale));
                        units.put(TypeUnit.ARCHER, (int) Math.round(1600 * unit_scale));
                        units.put(TypeUnit.LANCER, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.HEAVY_INFANTRY, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.KNIGHT, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.GLADIATOR, (int) Math.round(1700 * unit_scale));
                        break;
                    case ORC:
                        units.put(TypeUnit.RAIDER, (int) Math.round(1600 * unit_scale));
                        units.put(TypeUnit.BLADE_MASTER, (int) Math.round(1600 * unit_scale));
                        units.put(TypeUnit.AXE_WIELDER, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.BLOOD_HUNTER, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.WOLF_COMMANDER, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.WAR_BRINGER, (int) Math.round(1700 * unit_scale));
                        break;
                    case ELF:
                        units.put(TypeUnit.VANGUARD, (int) Math.round(1600 * unit_scale));
                        units.put(TypeUnit.SENTINEL, (int) Math.round(1600 * unit_scale));
                        units.put(TypeUnit.GLAIVE_MASTER, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.DRUID, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.MASTER_RANGER, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.MAGE, (int) Math.round(1700 * unit_scale));
                        break;
                    // Siege at 425 is a quarter of 1700. The gnome total is 2 × 1600 + 2 × 1700 +
                    // 2 × 425 = 7450.
                    case GNOME:
                        units.put(TypeUnit.ROCK_THROWER, (int) Math.round(1600 * unit_scale));
                        units.put(TypeUnit.MILITIA, (int) Math.round(1600 * unit_scale));
                        units.put(TypeUnit.SKIRMISHER, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.RIDER, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.CATAPULT, (int) Math.round(425 * unit_scale));
                        units.put(TypeUnit.TREBUCHET, (int) Math.round(425 * unit_scale));
                        break;
                    case DWARF:
                        units.put(TypeUnit.SHIELD_BREAKER, (int) Math.round(1600 * unit_scale));
                        units.put(TypeUnit.BARBARIAN, (int) Math.round(1600 * unit_scale));
                        units.put(TypeUnit.HALBERDIER, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.JUGGERNAUT, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.MOUNTAINEER, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.SHARP_SHOOTER, (int) Math.round(1700 * unit_scale));
                        break;
                    // Undead again use a flat line count, 1700 for five types, with 750 for the
                    // monstrosity: 8500 + 750 = 9250.
                    case UNDEAD:
                        units.put(TypeUnit.FLESH_WALKER, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.UNDEAD_ARCHER, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.SKELETAL_MAGE, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.NECROMANCER, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.DEATH_KNIGHT, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.REANIMATED_MONSTROSITY, (int) Math.round(750 * unit_scale));
                        break;
                    // ROCK_GIANT at 425 keeps the quarter-of-1700 share. The troll total is 3200 +
                    // 3 × 1700 + 425 = 8725.
                    case TROLL:
                        units.put(TypeUnit.HEADHUNTER, (int) Math.round(1600 * unit_scale));
                        units.put(TypeUnit.WITCH_DOCTOR, (int) Math.round(1600 * unit_scale));
                        units.put(TypeUnit.BERSERKER, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.SHAMAN, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.WYVERN_RIDER, (int) Math.round(1700 * unit_scale));
                        units.put(TypeUnit.ROCK_GIANT, (int) Math.round(425 * unit_scale));
                        break;
                }
                // Ends the rare tier so that the epic counts below do not replace these.
                break;
            // Epic uses 2050 for the first two types and 2100 for the rest for humans, orcs, elves
            // and dwarves, totalling 4100 + 8400 = 12500 at a scale of 1.0. Gnomes, undead and
            // trolls use their own figures below.
            case "epic":
                switch (type_race){
                    case HUMAN:
                        units.put(TypeUnit.INFANTRY, (int) Math.round(2050 * unit_scale));
                        units.put(TypeUnit.ARCHER, (int) Math.round(2050 * unit_scale));
                        units.put(TypeUnit.LANCER, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.HEAVY_INFANTRY, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.KNIGHT, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.GLADIATOR, (int) Math.round(2100 * unit_scale));
                        break;
                    case ORC:
                        units.put(TypeUnit.RAIDER, (int) Math.round(2050 * unit_scale));
                        units.put(TypeUnit.BLADE_MASTER, (int) Math.round(2050 * unit_scale));
                        units.put(TypeUnit.AXE_WIELDER, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.BLOOD_HUNTER, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.WOLF_COMMANDER, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.WAR_BRINGER, (int) Math.round(2100 * unit_scale));
                        break;
                    case ELF:
                        units.put(TypeUnit.VANGUARD, (int) Math.round(2050 * unit_scale));
                        units.put(TypeUnit.SENTINEL, (int) Math.round(2050 * unit_scale));
                        units.put(TypeUnit.GLAIVE_MASTER, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.DRUID, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.MASTER_RANGER, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.MAGE, (int) Math.round(2100 * unit_scale));
                        break;
                    // Gnome line counts here are 50 above the shared epic pattern, 2100 and 2150,
                    // and siege is 500 each: 4200 + 4300 + 1000 = 9500.
                    case GNOME:
                        units.put(TypeUnit.ROCK_THROWER, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.MILITIA, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.SKIRMISHER, (int) Math.round(2150 * unit_scale));
                        units.put(TypeUnit.RIDER, (int) Math.round(2150 * unit_scale));
                        units.put(TypeUnit.CATAPULT, (int) Math.round(500 * unit_scale));
                        units.put(TypeUnit.TREBUCHET, (int) Math.round(500 * unit_scale));
                        break;
                    case DWARF:
                        units.put(TypeUnit.SHIELD_BREAKER, (int) Math.round(2050 * unit_scale));
                        units.put(TypeUnit.BARBARIAN, (int) Math.round(2050 * unit_scale));
                        units.put(TypeUnit.HALBERDIER, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.JUGGERNAUT, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.MOUNTAINEER, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.SHARP_SHOOTER, (int) Math.round(2100 * unit_scale));
                        break;
                    // Undead keep the flat line count, 2100 for five types, with 1000 for the
                    // monstrosity: 10500 + 1000 = 11500.
                    case UNDEAD:
                        units.put(TypeUnit.FLESH_WALKER, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.UNDEAD_ARCHER, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.SKELETAL_MAGE, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.NECROMANCER, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.DEATH_KNIGHT, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.REANIMATED_MONSTROSITY, (int) Math.round(1000 * unit_scale));
                        break;
                    // Trolls start lower, at 2000 for the first two types and 2100 for the next
                    // three, with ROCK_GIANT at 550: 4000 + 6300 + 550 = 10850.
                    case TROLL:
                        units.put(TypeUnit.HEADHUNTER, (int) Math.round(2000 * unit_scale));
                        units.put(TypeUnit.WITCH_DOCTOR, (int) Math.round(2000 * unit_scale));
                        units.put(TypeUnit.BERSERKER, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.SHAMAN, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.WYVERN_RIDER, (int) Math.round(2100 * unit_scale));
                        units.put(TypeUnit.ROCK_GIANT, (int) Math.round(550 * unit_scale));
                        break;
                }
                // Ends the epic tier so that the legendary counts do not replace these.
                break;
            // Legendary drops the two-step split. Humans, orcs, elves and dwarves put a flat 2500
            // into all six types, 15000 per army; at a scale of 4.0 that is 10000 per type and
            // 60000 in all.
            case "legendary":
                switch (type_race){
                    case HUMAN:
                        units.put(TypeUnit.INFANTRY, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.ARCHER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.LANCER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.HEAVY_INFANTRY, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.KNIGHT, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.GLADIATOR, (int) Math.round(2500 * unit_scale));
                        break;
                    case ORC:
                        units.put(TypeUnit.RAIDER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.BLADE_MASTER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.AXE_WIELDER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.BLOOD_HUNTER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.WOLF_COMMANDER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.WAR_BRINGER, (int) Math.round(2500 * unit_scale));
                        break;
                    case ELF:
                        units.put(TypeUnit.VANGUARD, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.SENTINEL, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.GLAIVE_MASTER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.DRUID, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.MASTER_RANGER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.MAGE, (int) Math.round(2500 * unit_scale));
                        break;
                    // Gnomes get 2600 for each of four line types and 575 for each siege type:
                    // 10400 + 1150 = 11550.
                    case GNOME:
                        units.put(TypeUnit.ROCK_THROWER, (int) Math.round(2600 * unit_scale));
                        units.put(TypeUnit.MILITIA, (int) Math.round(2600 * unit_scale));
                        units.put(TypeUnit.SKIRMISHER, (int) Math.round(2600 * unit_scale));
                        units.put(TypeUnit.RIDER, (int) Math.round(2600 * unit_scale));
                        units.put(TypeUnit.CATAPULT, (int) Math.round(575 * unit_scale));
                        units.put(TypeUnit.TREBUCHET, (int) Math.round(575 * unit_scale));
                        break;
                    case DWARF:
                        units.put(TypeUnit.SHIELD_BREAKER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.BARBARIAN, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.HALBERDIER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.JUGGERNAUT, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.MOUNTAINEER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.SHARP_SHOOTER, (int) Math.round(2500 * unit_scale));
                        break;
                    // Undead get 2500 for five types and 1250 for the monstrosity, exactly half
                    // the line count: 12500 + 1250 = 13750.
                    case UNDEAD:
                        units.put(TypeUnit.FLESH_WALKER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.UNDEAD_ARCHER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.SKELETAL_MAGE, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.NECROMANCER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.DEATH_KNIGHT, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.REANIMATED_MONSTROSITY, (int) Math.round(1250 * unit_scale));
                        break;
                    // Trolls keep lower first two types, 2400 against 2500 for the next three,
                    // with ROCK_GIANT at 675: 4800 + 7500 + 675 = 12975.
                    case TROLL:
                        units.put(TypeUnit.HEADHUNTER, (int) Math.round(2400 * unit_scale));
                        units.put(TypeUnit.WITCH_DOCTOR, (int) Math.round(2400 * unit_scale));
                        units.put(TypeUnit.BERSERKER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.SHAMAN, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.WYVERN_RIDER, (int) Math.round(2500 * unit_scale));
                        units.put(TypeUnit.ROCK_GIANT, (int) Math.round(675 * unit_scale));
                        break;
                }
                // Last tier. A tier that matches none of the five cases skips every block, and the
                // map stays empty.
                break;
        }

        // Returns the filled map, or an empty one when the tier or race matched nothing. Because
        // the scale never drops below 1.0 and the smallest base is 125, every entry in a matched
        // map holds at least 125, as long as the narrowing cast stays within int range.
        return units;
    }

}
