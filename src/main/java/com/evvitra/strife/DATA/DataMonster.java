/*
 * Maps a monster number to its display name, description, stamina cost, image resource and scaled
 * stats, and rolls random fragment drops. Numbers 1 to 20 follow linear scales, and numbers above
 * 20 switch to steeper multiples of (number - 19). Each stat method is independent and keeps no
 * state.
 */
package com.evvitra.strife.DATA;

import android.content.Context;

import java.util.Arrays;
import java.util.Random;
import java.util.stream.Collectors;

public class DataMonster
{
    /**
     * Numbers outside 1 to 21 fall through to the default name.
     */
    public static String getMonsterName(int monster)
    {
        switch (monster)
        {
            case 1:
                return "Gelatinous Slime";
            case 2:
                return "Giant Rat";
            case 3:
                return "Gremlin";
            case 4:
                return "Goblin Trapmaker";
            case 5:
                return "Harpy";
            case 6:
                return "Carrion Beast";
            case 7:
                return "Vine Horror";
            case 8:
                return "Elemental Fury";
            case 9:
                return "Giant Scorpion";
            case 10:
                return "Regenerating Beast";
            case 11:
                return "Wailing Spirit";
            case 12:
                return "Werewolf";
            case 13:
                return "Necromancer";
            case 14:
                return "Chimera";
            case 15:
                return "Medusa";
            case 16:
                return "Vampire Lord";
            case 17:
                return "Lich King";
            case 18:
                return "Basilisk";
            case 19:
                return "Demon Overlord";
            case 20:
                return "Elder Horror";
            case 21:
                return "Dread Titan ";
        }
        return "Unknown Creature";
    }

    /**
     * Uses the same numbering as getMonsterName, with the same fallback text.
     */
    public static String getMonsterDescription(int monster)
    {
        switch (monster) {
            case 1: return "A simple, mindless creature composed of gooey, translucent material. Easily defeated, but dangerous in large numbers.";
            case 2: return "A large, disease-carrying rodent, often found in dark places like sewers or dungeons.";
            case 3: return "Mischievous creatures known for their pranks and causing havoc in villages or campsites.";
            case 4: return "A goblin skilled in setting traps, often found lurking in dark corners, preparing deadly ambushes.";
            case 5: return "A bird-like creature with the body of a woman, capable of swooping down to attack from the skies.";
            case 6: return "A foul, carrion-eating beast, known for its grotesque appearance and relentless nature.";
            case 7: return "A plant-based monster, capable of ensnaring its prey with vines and crushing them with immense strength.";
            case 8: return "An elemental force of nature, capable of manipulating fire, water, earth, or air to wreak havoc.";
            case 9: return "A massive scorpion, its venomous pincers and stinger make it a deadly adversary in battle.";
            case 10: return "A beast that can regenerate rapidly, making it a difficult opponent to defeat.";
            case 11: return "A restless spirit that wails in the night, draining the life force from those it encounters.";
            case 12: return "A creature cursed to transform into a wolf-like form, gaining enhanced strength and ferocity under the full moon.";
            case 13: return "A powerful necromancer who commands the dead, raising skeletons and zombies to do their bidding.";
            case 14: return "A fearsome hybrid of multiple creatures, known for its brutal strength and unpredictable nature.";
            case 15: return "A creature with the head of a woman and snakes for hair, whose gaze can turn anyone to stone.";
            case 16: return "A vampire lord, capable of commanding lesser vampires and using dark powers to dominate the living.";
            case 17: return "A powerful undead wizard, known for his mastery over death and his unholy ability to control shadows.";
            case 18: return "A creature with the ability to petrify its enemies with a single gaze, often found lurking in ancient ruins.";
            case 19: return "A demon overlord, ruling over a vast army of infernal minions, each more dangerous than the last.";
            case 20: return "A monstrous, ancient being whose very presence inspires terror and madness in those who witness it.";
            case 21: return "A devastatingly powerful rocky titan that crushes its foes into rubble.";
            default: return "Unknown Creature";
        }
    }

    /**
     * Numbers of 0 or below pass through unchanged.
     */
    public static int getStaminaRequired(int monster) // Stamina required to fight a monster: its level up to 20, 30 above.
    {
        int returnInt;
        if(monster <= 20) {returnInt = monster;} else {returnInt = 30;}
        return returnInt;
    }

    public static TypeEquipment getFragmentType()
    {
        // Keeps only the equipment types that DataEquipment.checkSlot accepts for the TRINKET
        // slot.
        TypeEquipment[] equipmentTypes = Arrays.stream(TypeEquipment.values())
                .filter(e -> DataEquipment.checkSlot(e, "TRINKET"))
                .collect(Collectors.toList()).toArray(new TypeEquipment[0]);

        Random random = new Random();
        // Picks uniformly among them. If the filter keeps none, nextInt(0) throws
        // IllegalArgumentException.
        int randomIndex = random.nextInt(equipmentTypes.length);
        return equipmentTypes[randomIndex];
    }

    public static boolean checkFragmentChance(int rarity) // Checks if a fragment should drop.
    {
        int chance = 100;
        // nextInt(101) yields 0 to 100, so the drop chance is rarity/101. For example, rarity 10
        // gives 10/101, rarity 0 never drops, and rarity 101 or more always drops.
        int getNumber = new Random().nextInt(chance + 1);
        return getNumber < rarity;
    }

    public static int getHP(int monster)
    {
        int returnInt;
        if(monster <= 20)
        {
            // Monster 1 gets 50000 and each step adds 260526, so monster 20 gets 4999994. Monster
            // 21 jumps to 10000000.
            returnInt = (monster * 260526) + 50000 - 260526;
        }
        else
        {
            returnInt = (monster - 19) * 5000000;
        }
        return returnInt;
    }

    public static int getLR(int monster)
    {
        int returnInt;
        if(monster < 1) {monster = 500;} else
        {
            // Monster 1 gets 500 and monster 20 gets 500000. Multiplying before dividing keeps
            // precision, so monster 10 gives 4495500 / 19 = 236605 plus 500, which is 237105.
            // Monster 21 gives 2000000.
            if (monster <= 20) {monster = (monster - 1) * 499500 / 19 + 500;} else
            {
                monster = (monster - 19) * 1000000;
            }
        }
        returnInt = monster;
        return returnInt;
    }

    public static int getMR(int monster)
    {
        int returnInt;
        if(monster < 1) {monster = 500;} else
        {
            // Follows the same shape as getLR with 1999500, so monster 20 gets 2000000 and monster
            // 21 gets 4000000.
            if (monster <= 20) {monster = (monster - 1) * 1999500 / 19 + 500;} else
            {
                monster = (monster - 19) * 2000000;
            }
        }
        returnInt = monster;
        return returnInt;
    }

    public static int getSR(int monster)
    {
        int returnInt;
        if(monster < 1) {monster = 500;} else
        {
            // Follows the same shape with 2999500, so monster 20 gets 3000000 and monster 21 gets
            // 6000000.
            if (monster <= 20) {monster = (monster - 1) * 2999500 / 19 + 500;} else
            {
                monster = (monster - 19) * 3000000;
            }
        }
        returnInt = monster;
        return returnInt;
    }

    public static int getM(int monster)
    {
        int returnInt;
        if(monster < 1) {monster = 500;} else
        {
            // Follows the same shape with 3999500, so monster 20 gets 4000000 and monster 21 gets
            // 8000000.
            if (monster <= 20) {monster = (monster - 1) * 3999500 / 19 + 500;} else
            {
                monster = (monster - 19) * 4000000;
            }
        }
        returnInt = monster;
        return returnInt;
    }

    public static int getMonsterXP(int monster)
    {
        int returnInt;
        if(monster < 1) {monster = 1;}
        // Above 20 the value is 10000 per step past 19, so monster 21 gets 20000. From 1 to 20 it
        // rises from 500 to 10000, so monster 10 gets 5000.
        if(monster > 20) {monster -= 19; monster *= 10000;} else
        {
            monster = (monster - 1) * 9500 / 19 + 500;
        }
        returnInt = monster;
        return returnInt;
    }

    public static int getMonsterImage(Context context, int id) // Monster image, returns resource ID only.
    {
        if(id < 1) return -1;
        String imageName;
        // Boss numbers restart at 1, so monster 21 maps to monsterbossimage1. getIdentifier
        // returns 0 when no drawable has that name.
        if(id <= 20) {imageName = "monsterimage" + id;} else {imageName = "monsterbossimage" + (id-20);}
        return context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
    }

}
