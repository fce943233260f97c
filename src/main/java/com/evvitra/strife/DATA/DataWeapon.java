/*
 * Static lookup tables and formulas for a race-based weapon economy. getRaceWeapons lists the
 * seven weapons each race can build. getGoldCost, getWoodCost, getIronCost and getDescription
 * price and describe a race and weapon pair, and each falls back to 0 or a generic sentence when
 * the pair is not in its table. getMount and checkMount map races to mount constants and recognise
 * them. The remaining methods turn numbers into crafted amounts, craft time, storage caps and
 * production totals. Only getWeaponCraftTime reads shared state, the static player fields on
 * PlayerAccount; every other method depends only on its arguments.
 */
package com.evvitra.strife.DATA;

import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields and only static methods, so its methods never share state with each other and
 * can be called in any order.
 */
public class DataWeapon {

    /**
     * Scales every stock amount by the same ratio, selected divided by the total of all amounts,
     * and returns a new map; the input map is only read. For example, {A:30, B:10} with 20
     * selected gives a ratio of 0.5 and returns {A:15, B:5}.
     */
    public static HashMap<TypeWeapon, Integer> getCraftedWeapons(HashMap<TypeWeapon, Integer> weapons, int weapons_amount_selected) {
        // Starts empty, and only the branch below fills it, so a zero total or zero selection
        // returns a map with no keys rather than keys mapped to 0.
        HashMap<TypeWeapon, Integer> crafted_weapons = new HashMap<>();
        int weapons_amount = 0;

        // The total is needed before the ratio can be formed, so this pass must run before the
        // loop below.
        for (Integer amount : weapons.values()) {
            weapons_amount += amount;
        }

        // Guards the division: a zero total would make the ratio infinite or NaN, and a zero
        // selection would only produce zeros.
        if (weapons_amount != 0 && weapons_amount_selected != 0) {
            // weapons_amount_proportion is the proportion of weapons that was selected
            double weapons_amount_proportion = (double) weapons_amount_selected / weapons_amount;

            for (Map.Entry<TypeWeapon, Integer> entry : weapons.entrySet()) {
                TypeWeapon weapon = entry.getKey();
                int amount = entry.getValue();
                // Flooring rounds each share down independently, so the results can sum to less
                // than the selection; for example, {A:1, B:1} with 1 selected gives a ratio of 0.5
                // and returns {A:0, B:0}. When more is selected than exists, the ratio is above 1,
                // and the cap on the next line keeps each result at its original amount.
                int weapons_returned = (int) Math.floor(amount * weapons_amount_proportion);
                // Confirm that weapons_returned amount isn't more than the initial amount
                weapons_returned = weapons_returned > amount ? amount : weapons_returned;
                crafted_weapons.put(weapon, weapons_returned);
            }
        }

        // The returned map has one entry per input key, or none at all when the guard above was
        // false.
        return crafted_weapons;
    }

    /**
     * Looks up the gold price in a nested table: the race picks one switch, and the weapon picks a
     * case inside it. Every case returns at once, so nothing falls through. A weapon that belongs
     * to another race, or to no listed race, leaves the switch without a match and reaches the
     * final return of 0. For example, getGoldCost(HUMAN, CLAYMORE) returns 0, while
     * getGoldCost(ORC, CLAYMORE) returns 130.
     */
    public static int getGoldCost(TypeRace race_enum, TypeWeapon weapon_enum){
        //Human
        if (race_enum.equals(TypeRace.HUMAN)){
            // Switching on a null weapon throws NullPointerException, just as calling equals on a
            // null race does above.
            switch (weapon_enum){
                case ZWEIHANDER:{
                    return 150;
                }
                case BROADSWORD:{
                    return 75;
                }
                case LANCE:{
                    return 15;
                }
                case HEATER_SHIELD:{
                    return 35;
                }
                case STRAIGHT_BOW:{
                    return 20;
                }
                case LIGHT_ARMOR:{
                    return 125;
                }
                case HEAVY_ARMOR:{
                    return 200;
                }
            }
        //Orc
        } else if (race_enum.equals(TypeRace.ORC)){
            switch (weapon_enum){
                case CLAYMORE:{
                    return 130;
                }
                case HOOKED_SWORD:{
                    return 65;
                }
                case SPEAR:{
                    return 15;
                }
                case REAVER_AXE:{
                    return 30;
                }
                case SHORT_BOW:{
                    return 25;
                }
                case ANIMAL_SKINS:{
                    return 95;
                }
                case THICK_SCALE_ARMOR:{
                    return 145;
                }
            }
        //Dwarf
        } else if (race_enum.equals(TypeRace.DWARF)){
            switch (weapon_enum){
                case BATTLE_AXE:{
                    return 50;
                }
                case WAR_HAMMER:{
                    return 90;
                }
                case HALBERD:{
                    return 40;
                }
                case TOWER_SHIELD:{
                    return 45;
                }
                case CROSSBOW:{
                    return 30;
                }
                case RIVETED_CHAIN_MAIL:{
                    return 125;
                }
                case PLATE_ARMOR:{
                    return 175;
                }
            }
        //Elf
        } else if (race_enum.equals(TypeRace.ELF)){
            switch (weapon_enum){
                case MAGUS_STAFF:{
                    return 100;
                }
                case LONGSWORD:{
                    return 25;
                }
                case GLAIVE:{
                    return 20;
                }
                case KITE_SHIELD:{
                    return 75;
                }
                case RECURVE_BOW:{
                    return 45;
                }
                case LEATHER_ARMOR:{
                    return 100;
                }
                case HAUBERK_MAIL:{
                    return 200;
                }
            }
        //Gnome
        } else if (race_enum.equals(TypeRace.GNOME)){
            switch (weapon_enum){
                case PLANKS_AND_NAILS:{
                    return 70;
                }
                case SHORT_SWORD:{
                    return 55;
                }
                case IRON_SPEAR:{
                    return 10;
                }
                case BUCKLER:{
                    return 35;
                }
                case ROCK_SLING:{
                    return 15;
                }
                case REINFORCED_HIDE:{
                    return 75;
                }
                case CHAIN_MAIL:{
                    return 125;
                }
            }
        //Undead
        } else if (race_enum.equals(TypeRace.UNDEAD)){
            switch (weapon_enum){
                case FEMUR_STAFF:{
                    return 125;
                }
                case BONE_BLADE:{
                    return 180;
                }
                case SPETUM:{
                    return 120;
                }
                case REINFORCED_RIBCAGE:{
                    return 205;
                }
                case BONE_BOW:{
                    return 140;
                }
                case CADAVEROUS_CUIRASS:{
                    return 250;
                }
                case BONE_ARMOR:{
                    return 325;
                }
            }
        //Troll
        } else if (race_enum.equals(TypeRace.TROLL)){
            switch (weapon_enum){
                case BOULDERS:{
                    return 55;
                }
                case SPIKED_CUDGEL:{
                    return 70;
                }
                case WAR_SCYTHE:{
                    return 95;
                }
                case WALL_OF_HEADS:{
                    return 80;
                }
                case POISON_DARTS:{
                    return 155;
                }
                case ELDER_TREE_BARK_ARMOR:{
                    return 185;
                }
                case STONESCALE_ARMOR:{
                    return 205;
                }
            }
        }

        // Reached for every race and weapon pair that has no case above, so callers receive a cost
        // of 0 rather than an error.
        return 0;
    }

    /**
     * Uses the same race-then-weapon layout as getGoldCost, but stacked case labels share a single
     * return value, and several weapons have no wood case at all. For HUMAN, ZWEIHANDER,
     * BROADSWORD and HEAVY_ARMOR fall out of the switch. So do RIVETED_CHAIN_MAIL and PLATE_ARMOR
     * for DWARF, CHAIN_MAIL for GNOME, and BOULDERS for TROLL. All of them get the final 0.
     */
    public static int getWoodCost(TypeRace race_enum, TypeWeapon weapon_enum){
        //Human
        if (race_enum.equals(TypeRace.HUMAN)){
            switch (weapon_enum){
                // Stacked labels fall through to the next block, so LANCE and HEATER_SHIELD both
                // cost 2 wood.
                case LANCE:
                case HEATER_SHIELD: {
                    return 2;
                }
                case STRAIGHT_BOW:
                case LIGHT_ARMOR: {
                    return 3;
                }
            }
        //Orc
        } else if (race_enum.equals(TypeRace.ORC)){
            switch (weapon_enum){
                case CLAYMORE:
                case HOOKED_SWORD:
                case REAVER_AXE: {
                    return 1;
                }
                case SPEAR: {
                    return 3;
                }
                case SHORT_BOW:
                case THICK_SCALE_ARMOR: {
                    return 2;
                }
                case ANIMAL_SKINS: {
                    return 1;
                }
            }
        //Dwarf
        } else if (race_enum.equals(TypeRace.DWARF)){
            switch (weapon_enum){
                case BATTLE_AXE:
                case WAR_HAMMER:
                case TOWER_SHIELD: {
                    return 1;
                }
                case HALBERD: {
                    return 2;
                }
                case CROSSBOW: {
                    return 3;
                }
            }
            //Elf
        } else if (race_enum.equals(TypeRace.ELF)){
            switch (weapon_enum){
                case LONGSWORD: {
                    return 1;
                }
                case GLAIVE:
                case KITE_SHIELD: {
                    return 2;
                }
                case MAGUS_STAFF: {
                    return 6;
                }
                case RECURVE_BOW: {
                    return 4;
                }
                case HAUBERK_MAIL:
                case LEATHER_ARMOR: {
                    return 2;
                }
            }
        //Gnome
        } else if (race_enum.equals(TypeRace.GNOME)){
            switch (weapon_enum){
                case SHORT_SWORD:
                case IRON_SPEAR: {
                    return 2;
                }
                case BUCKLER: {
                    return 1;
                }
                // At 6, PLANKS_AND_NAILS ties with MAGUS_STAFF as the highest wood cost in this
                // table.
                case PLANKS_AND_NAILS: {
                    return 6;
                }
                case ROCK_SLING:
                case REINFORCED_HIDE: {
                    return 2;
                }
            }
        //Undead
        } else if (race_enum.equals(TypeRace.UNDEAD)){
            switch (weapon_enum){
                case FEMUR_STAFF:
                case BONE_BLADE:
                case SPETUM: {
                    return 2;
                }
                case REINFORCED_RIBCAGE:
                case BONE_BOW:
                case CADAVEROUS_CUIRASS:
                case BONE_ARMOR: {
                    return 3;
                }
            }
        //Troll
        } else if (race_enum.equals(TypeRace.TROLL)){
            switch (weapon_enum){
                case SPIKED_CUDGEL: {
                    return 1;
                }
                case WAR_SCYTHE: {
                    return 4;
                }
                case WALL_OF_HEADS: {
                    return 3;
                }
                case POISON_DARTS:
                case ELDER_TREE_BARK_ARMOR:
                case STONESCALE_ARMOR: {
                    return 2;
                }
            }
        }

        // The wood cost returned when the race has no branch or the weapon has no case in that
        // race's switch.
        return 0;
    }

    /**
     * Uses the same layout as the other cost lookups. Every weapon listed by getRaceWeapons has an
     * iron case except WALL_OF_HEADS for TROLL, which falls through to the final 0.
     */
    public static int getIronCost(TypeRace race_enum, TypeWeapon weapon_enum){
        //Human
        if (race_enum.equals(TypeRace.HUMAN)){
            // The order of labels does not matter, because each group of stacked labels ends in
            // its own return.
            switch (weapon_enum){
                case HEATER_SHIELD:
                case STRAIGHT_BOW: {
                    return 1;
                }
                case ZWEIHANDER:
                case BROADSWORD: {
                    return 2;
                }
                case LANCE: {
                    return 3;
                }
                case LIGHT_ARMOR: {
                    return 3;
                }
                case HEAVY_ARMOR: {
                    return 6;
                }
            }
        //Orc
        } else if (race_enum.equals(TypeRace.ORC)){
            switch (weapon_enum){
                case SPEAR:
                case HOOKED_SWORD: {
                    return 3;
                }
                case CLAYMORE: {
                    return 4;
                }
                case REAVER_AXE:
                case SHORT_BOW: {
                    return 2;
                }
                case ANIMAL_SKINS: {
                    return 1;
                }
                case THICK_SCALE_ARMOR: {
                    return 3;
                }
            }
        //Dwarf
        } else if (race_enum.equals(TypeRace.DWARF)){
            switch (weapon_enum){
                case CROSSBOW:
                case WAR_HAMMER: {
                    return 2;
                }
                case BATTLE_AXE: {
                    return 3;
                }
                case HALBERD:
                case TOWER_SHIELD: {
                    return 1;
                }
                case RIVETED_CHAIN_MAIL: {
                    return 3;
                }
                case PLATE_ARMOR: {
                    return 6;
                }
            }
            //Elf
        } else if (race_enum.equals(TypeRace.ELF)){
            switch (weapon_enum){
                case RECURVE_BOW:
                case KITE_SHIELD:
                case LEATHER_ARMOR:
                case LONGSWORD: {
                    return 2;
                }
                case MAGUS_STAFF: {
                    return 1;
                }
                case GLAIVE: {
                    return 4;
                }
                case HAUBERK_MAIL: {
                    return 3;
                }
            }
        //Gnome
        } else if (race_enum.equals(TypeRace.GNOME)){
            switch (weapon_enum){
                case PLANKS_AND_NAILS:
                case ROCK_SLING: {
                    return 1;
                }
                case SHORT_SWORD: {
                    return 3;
                }
                case BUCKLER: {
                    return 2;
                }
                case IRON_SPEAR: {
                    return 4;
                }
                case REINFORCED_HIDE:
                case CHAIN_MAIL: {
                    return 3;
                }
            }
        //Undead
        } else if (race_enum.equals(TypeRace.UNDEAD)){
            switch (weapon_enum){
                case BONE_BOW: {
                    return 1;
                }
                case SPETUM:
                case BONE_BLADE: {
                    return 2;
                }
                case FEMUR_STAFF: {
                    return 4;
                }
                case REINFORCED_RIBCAGE: {
                    return 3;
                }
                case CADAVEROUS_CUIRASS:
                case BONE_ARMOR: {
                    return 3;
                }
            }
        //Troll
        } else if (race_enum.equals(TypeRace.TROLL)){
            // The TROLL switch has no WALL_OF_HEADS label, so that weapon leaves the switch here
            // and reaches the final return.
            switch (weapon_enum){
                case BOULDERS: {
                    return 4;
                }
                case SPIKED_CUDGEL:
                case POISON_DARTS: {
                    return 2;
                }
                case WAR_SCYTHE: {
                    return 5;
                }
                case ELDER_TREE_BARK_ARMOR:
                case STONESCALE_ARMOR: {
                    return 3;
                }
            }
        }

        // The iron cost returned when no case in this method matched.
        return 0;
    }

    /**
     * Returns true only for the seven mount constants listed below; every other weapon, including
     * all those returned by getRaceWeapons, takes the default branch and gives false.
     */
    public static boolean checkMount(TypeWeapon weapon_enum){
        boolean mount = false;

        switch (weapon_enum){
            case BIGHORN_RAM:
            case WOODLAND_DEER:
            case SPOTTED_MONGOOSE:
            case DESTRIER:
            case RABID_WOLF:
            case SKELETAL_WYVERN:
            // The break stops the mount labels from running into the default branch, which would
            // reset the flag to false.
            case CRIMSON_WYVERN:mount = true;
            break;
            default:
                mount = false;
        }

        return mount;
    }

    /**
     * Maps each of six races to its own mount, and sends any other race, TROLL included, to the
     * default. Each constant it can return is one of the labels that checkMount accepts, so
     * checkMount(getMount(r)) is true for every race that reaches a case. A null race throws
     * NullPointerException at the switch.
     */
    public static TypeWeapon getMount(TypeRace race_enum){
        TypeWeapon mount_weapon = null;
        switch (race_enum){
            case HUMAN: {
                mount_weapon = TypeWeapon.DESTRIER;
                break;
            }
            case ORC: {
                mount_weapon = TypeWeapon.RABID_WOLF;
                break;
            }
            case DWARF: {
                mount_weapon = TypeWeapon.BIGHORN_RAM;
                break;
            }
            case ELF: {
                mount_weapon = TypeWeapon.WOODLAND_DEER;
                break;
            }
            case GNOME: {
                mount_weapon = TypeWeapon.SPOTTED_MONGOOSE;
                break;
            }
            case UNDEAD: {
                mount_weapon = TypeWeapon.SKELETAL_WYVERN;
                break;
            }
            // Catches every race without its own case above, so this method always returns a mount
            // rather than null.
            default: {
                mount_weapon = TypeWeapon.CRIMSON_WYVERN;
                break;
            }
        }

        return mount_weapon;
    }

    /**
     * Returns a fixed English sentence for each race and weapon pair, using the same
     * race-then-weapon layout as the cost lookups. Any pair without a case, such as a mount
     * constant or another race's weapon, reaches the generic sentence at the end. The method never
     * returns null for non-null arguments.
     */
    public static String getDescription(TypeRace race_enum, TypeWeapon weapon_enum){

        if (race_enum.equals(TypeRace.HUMAN)){
            switch (weapon_enum){
                case ZWEIHANDER: {
                    return "The zweihander is a massive two-handed sword known for its long blade and exceptional reach.";
                }
                case BROADSWORD: {
                    return "The broadsword is a versatile and robust weapon characterized by a wide, straight blade and a sturdy hilt.";
                }
                case LANCE: {
                    return "The lance is a long pole weapon featuring a pointed tip designed to pierce through armor and unseat opponents.";
                }
                case HEATER_SHIELD: {
                    return "The heater shield is a medium-sized shield with a distinctive curved top, resembling the shape of a medieval heating stove.";
                }
                case STRAIGHT_BOW: {
                    return "The straight bow is a traditional ranged weapon consisting of a simple, straight wooden or composite bow.";
                }
                case LIGHT_ARMOR: {
                    return "Light armor is a type of protective gear designed to offer mobility and agility without compromising too much on defense.";
                }
                case HEAVY_ARMOR: {
                    return "Heavy armor is a sturdy and protective gear worn by knights and heavily armored warriors.";
                }
            }
        } else if (race_enum.equals(TypeRace.ORC)){
            switch (weapon_enum){
                case CLAYMORE: {
                    return "The claymore is a large, two-handed sword with a distinctive design characterized by a long, straight blade and a crossguard that typically features curved quillons.";
                }
                case HOOKED_SWORD: {
                    return "The hooked sword, also known as the falchion or kopis, is a single-edged weapon with a curved blade and a hooked tip.";
                }
                case SPEAR: {
                    return "The spear is a versatile polearm weapon featuring a long shaft with a pointed tip.";
                }
                case REAVER_AXE: {
                    return "The reaver axe is a menacing weapon characterized by its large, heavy head and a long handle. It is designed for inflicting brutal and overpowering strikes, capable of causing severe damage and dismemberment.";
                }
                case SHORT_BOW: {
                    return "The short bow is a compact and maneuverable ranged weapon. It consists of a curved or reflexed bowstring attached to a short, sturdy bow.";
                }
                case ANIMAL_SKINS: {
                    return "Animal skins are used to create garments and protective gear, particularly light armors. The skins are carefully processed and treated to enhance their durability and flexibility.";
                }
                case THICK_SCALE_ARMOR: {
                    return "Thick scale armor is a type of protective gear made from overlapping metal scales, typically attached to a fabric or leather backing.";
                }
            }
        } else if (race_enum.equals(TypeRace.DWARF)){
            switch (weapon_enum){
                case BATTLE_AXE: {
                    return "The battle axe is a heavy and powerful weapon with a sharp, double-bladed head mounted on a long handle.";
                }
                case WAR_HAMMER: {
                    return "The war hammer is a formidable weapon characterized by its large, blunt head and sturdy handle.";
                }
                case HALBERD: {
                    return "The halberd is a versatile polearm weapon featuring a long shaft with an axe blade, a spear point, and a hook-like projection.";
                }
                case TOWER_SHIELD: {
                    return "The tower shield is a large, rectangular shield that provides extensive protection to the wielder.";
                }
                case CROSSBOW: {
                    return "The crossbow is a ranged weapon that uses a horizontal bow mounted on a stock to propel bolts or quarrels.";
                }
                case RIVETED_CHAIN_MAIL: {
                    return "Riveted chain mail is a type of armor composed of interlocking metal rings that form a mesh-like structure.";
                }
                case PLATE_ARMOR: {
                    return "Plate armor is a heavy protective suit made of metal plates, offering superior defense against a wide range of attacks.";
                }
            }
        } else if (race_enum.equals(TypeRace.ELF)){
            switch (weapon_enum){
                case MAGUS_STAFF: {
                    return "The magus staff is a mystical weapon imbued with arcane energies to serve as a conduit for spellcasting. The staff often features intricate carvings and gemstones, enhancing its magical properties.";
                }
                case LONGSWORD: {
                    return "The longsword is a versatile and balanced weapon with a straight, double-edged blade and a hilt long enough to be wielded with two hands if desired.";
                }
                case GLAIVE: {
                    return "The glaive is a polearm weapon characterized by a single-edged blade mounted on a long staff. It combines the features of a spear and an axe, offering both thrusting and slashing attacks.";
                }
                case KITE_SHIELD: {
                    return "The kite shield is a large, kite-shaped shield that provides substantial protection to the wielder.";
                }
                case RECURVE_BOW: {
                    return "The recurve bow is a bow with limbs that curve away from the archer when unstrung.";
                }
                case LEATHER_ARMOR: {
                    return "Leather armor consists of hardened leather pieces stitched together to form a protective garment.";
                }
                case HAUBERK_MAIL: {
                    return "Hauberk mail is a type of chain mail armor made of interlocking metal rings that cover the wearer's torso and arms.";
                }
            }
        } else if (race_enum.equals(TypeRace.GNOME)){
            switch (weapon_enum){
                case PLANKS_AND_NAILS: {
                    return "Planks and nails are components used in building heavy projectile machinery. They are often used in constructing siege weapons such as catapults or trebuchets.";
                }
                case SHORT_SWORD: {
                    return "The short sword is a compact and versatile weapon with a straight blade designed for close-quarters combat.";
                }
                case IRON_SPEAR: {
                    return "The iron spear is a long-range weapon with a pointed tip mounted on a shaft.";
                }
                case BUCKLER: {
                    return "The buckler is a small, round shield designed to be held in one hand. It offers limited coverage but provides enhanced maneuverability and agility in combat.";
                }
                case ROCK_SLING: {
                    return "The rock sling is a ranged weapon that utilizes a leather pouch to launch rocks or other projectiles at high speeds.";
                }
                case REINFORCED_HIDE: {
                    return "Reinforced hide armor is a type of protective garment made from animal hides that have been reinforced with additional layers or materials.";
                }
                case CHAIN_MAIL: {
                    return "Chain mail is a type of armor made of interlocking metal rings that cover the wearer's body.";
                }
            }
        }  else if (race_enum.equals(TypeRace.UNDEAD)){
            switch (weapon_enum){
                case FEMUR_STAFF: {
                    return "The femur staff is a peculiar weapon crafted from a large thigh bone, typically sourced from a humanoid or animal. It is a staff-like weapon that combines the length and reach of a staff with the weight and hardness of the bone.";
                }
                case BONE_BLADE: {
                    return "The bone blade is a weapon crafted from sharpened bones, often taken from formidable creatures or fallen enemies.";
                }
                case SPETUM: {
                    return "The spetum is a polearm weapon featuring a long shaft with a spear-like tip combined with a crossbar and two lateral projections.";
                }
                case REINFORCED_RIBCAGE: {
                    return "The reinforced ribcage armor is a unique and macabre type of protective gear. The reinforced ribcage offers enhanced protection for the wearer's vital organs, combining both intimidation and functionality.";
                }
                case BONE_BOW: {
                    return "The bone bow is a bow crafted from the bones of animals or creatures. It is a ranged weapon that utilizes the tension of the bowstring to launch arrows at high speeds.";
                }
                case CADAVEROUS_CUIRASS: {
                    return "The cadaverous cuirass is a unique type of armor created from the preserved remains of deceased creatures or individuals.";
                }
                case BONE_ARMOR: {
                    return "Bone armor is a form of protective gear created by fashioning bones into various pieces of armor.";
                }
            }
        } else if (race_enum.equals(TypeRace.TROLL)){
            switch (weapon_enum){
                case BOULDERS: {
                    return "Boulders are massive rocks used as projectiles in warfare or siege situations. Boulders possess great weight and can cause significant destruction upon impact, making them formidable weapons in the right circumstances.";
                }
                case SPIKED_CUDGEL: {
                    return "The spiked cudgel is a blunt weapon consisting of a heavy club or baton adorned with sharp spikes. It is designed to deliver powerful strikes while puncturing and tearing through armor and flesh.";
                }
                case WAR_SCYTHE: {
                    return "The war scythe is a modified version of the traditional farming tool, the scythe, repurposed for combat. It features a long handle with a curved blade at the end.";
                }
                case WALL_OF_HEADS: {
                    return "The wall of heads is a grisly display of severed heads mounted or impaled as a macabre form of psychological warfare. It serves as a deterrent to enemies and invokes fear and terror among those who face it.";
                }
                case POISON_DARTS: {
                    return "Poison darts are small, lightweight projectiles tipped with poisonous substances. Poison darts rely on both the physical impact of the projectile and the toxic effects of the poison to incapacitate or kill targets.";
                }
                case ELDER_TREE_BARK_ARMOR: {
                    return "Elder tree bark armor is a type of protective gear crafted from the bark of ancient and resilient trees. The bark is carefully harvested and treated to enhance its strength and durability.";
                }
                case STONESCALE_ARMOR: {
                    return "Stonescale armor is a unique type of protective gear crafted from the scales of stone-like creatures or enchanted minerals.";
                }
            }
        }

        // Returned for every unmatched pair, so callers cannot tell a missing description apart
        // from a real one by checking for null.
        return "This is where the description of the weapon would go.";
    }

    /**
     * Returns a per-weapon craft time by subtracting a scaled selection ratio, plus a technology
     * modifier, from 64800. The result is clamped at 0. Both Integer arguments are unboxed. The
     * method reads PlayerAccount.player_technology_obj and PlayerAccount.player_continent, so both
     * must be set before it is called.
     */
    public static int getWeaponCraftTime(Integer amount_selected_times_24, Integer craftable_weapons_amount){
        // Multiplying by 1.0 forces double division before the cast, so the ratio is not cut to 0.
        // For example, 12 and 24 give 0.5 * 64800 = 32400.
        int craft_time_per_weapon = (int) (amount_selected_times_24 *1.0 / craftable_weapons_amount * 64800);

        // The modifier is added after the continent scaling below, so the 1.5 factor never applies
        // to it.
        int modifier = PlayerAccount.player_technology_obj.getForgingTechniquesModifier();
        // Continent (+50%) modifier
        craft_time_per_weapon = PlayerAccount.player_continent.equals(TypeContinent.RUCH) ? (int) (craft_time_per_weapon *1.5) : craft_time_per_weapon;
        // Turns the scaled value into the time that remains. With a ratio of 0.5, a modifier of 0
        // and a continent other than RUCH, the result is 64800 - 32400 = 32400. On RUCH the scaled
        // value becomes 48600, so the result is 16200; a larger scaled value or modifier gives a
        // shorter time.
        craft_time_per_weapon = 64800 - (craft_time_per_weapon + modifier);

        // A ratio of 1 or more, or a large enough modifier, pushes the subtraction below zero, and
        // this clamp keeps the returned time at 0 or above.
        if (craft_time_per_weapon < 0) {
            craft_time_per_weapon = 0;
        }

        return craft_time_per_weapon;
    }

    /**
     * Builds a new list on each call, so callers may change it freely. Each listed race gets seven
     * weapons in a fixed order, and that order is the order callers iterate in.
     */
    public static ArrayList<TypeWeapon> getRaceWeapons(TypeRace race_enum) {
        ArrayList<TypeWeapon> list = new ArrayList<>();

        if (race_enum.equals(TypeRace.DWARF)) {
            list.add(TypeWeapon.BATTLE_AXE);
            list.add(TypeWeapon.WAR_HAMMER);
            list.add(TypeWeapon.HALBERD);
            list.add(TypeWeapon.TOWER_SHIELD);
            list.add(TypeWeapon.CROSSBOW);
            list.add(TypeWeapon.RIVETED_CHAIN_MAIL);
            list.add(TypeWeapon.PLATE_ARMOR);
        } else if (race_enum.equals(TypeRace.ELF)) {
            list.add(TypeWeapon.MAGUS_STAFF);
            list.add(TypeWeapon.LONGSWORD);
            list.add(TypeWeapon.GLAIVE);
            list.add(TypeWeapon.KITE_SHIELD);
            list.add(TypeWeapon.RECURVE_BOW);
            list.add(TypeWeapon.LEATHER_ARMOR);
            list.add(TypeWeapon.HAUBERK_MAIL);
        } else if (race_enum.equals(TypeRace.GNOME)) {
            list.add(TypeWeapon.PLANKS_AND_NAILS);
            list.add(TypeWeapon.SHORT_SWORD);
            list.add(TypeWeapon.IRON_SPEAR);
            list.add(TypeWeapon.BUCKLER);
            list.add(TypeWeapon.ROCK_SLING);
            list.add(TypeWeapon.REINFORCED_HIDE);
            list.add(TypeWeapon.CHAIN_MAIL);
        } else if (race_enum.equals(TypeRace.HUMAN)) {
            list.add(TypeWeapon.ZWEIHANDER);
            list.add(TypeWeapon.BROADSWORD);
            list.add(TypeWeapon.LANCE);
            list.add(TypeWeapon.HEATER_SHIELD);
            list.add(TypeWeapon.STRAIGHT_BOW);
            list.add(TypeWeapon.LIGHT_ARMOR);
            list.add(TypeWeapon.HEAVY_ARMOR);
        } else if (race_enum.equals(TypeRace.ORC)) {
            list.add(TypeWeapon.CLAYMORE);
            list.add(TypeWeapon.HOOKED_SWORD);
            list.add(TypeWeapon.SPEAR);
            list.add(TypeWeapon.REAVER_AXE);
            list.add(TypeWeapon.SHORT_BOW);
            list.add(TypeWeapon.ANIMAL_SKINS);
            list.add(TypeWeapon.THICK_SCALE_ARMOR);
        } else if (race_enum.equals(TypeRace.UNDEAD)) {
            list.add(TypeWeapon.FEMUR_STAFF);
            list.add(TypeWeapon.BONE_BLADE);
            list.add(TypeWeapon.SPETUM);
            list.add(TypeWeapon.REINFORCED_RIBCAGE);
            list.add(TypeWeapon.BONE_BOW);
            list.add(TypeWeapon.CADAVEROUS_CUIRASS);
            list.add(TypeWeapon.BONE_ARMOR);
        } else if (race_enum.equals(TypeRace.TROLL)) {
            list.add(TypeWeapon.BOULDERS);
            list.add(TypeWeapon.SPIKED_CUDGEL);
            list.add(TypeWeapon.WAR_SCYTHE);
            list.add(TypeWeapon.WALL_OF_HEADS);
            list.add(TypeWeapon.POISON_DARTS);
            list.add(TypeWeapon.ELDER_TREE_BARK_ARMOR);
            list.add(TypeWeapon.STONESCALE_ARMOR);
        }

        // A race with no branch above gets an empty list rather than null, so loops over the
        // result simply run zero times.
        return list;
    }

    /**
     * Computes the storage cap as barracks_level * 10000. The population ratio can then add up to
     * 100% more, so the cap ranges from one to two times the base. For example, level 3 with 250
     * of 1000 population gives a ratio of 0.25, so the cap is 30000 + 30000 * 0.5 = 45000.
     */
    public static int getMaxWeaponStorage(int barracks_level, int max_population, int barracks_population){
        int weapon_storage;
        // barracks_population_proportion is the proportion of the barracks population compared to max_population
        double barracks_population_proportion = barracks_population * 1.0 / max_population;
        // To scale the storage capacity by the population proportion, we first define a
        // base value of storage per building level. Known as the default capacity.
        int storage_capacity_default_per_level = 10000;
        // Generate the base max storage value
        weapon_storage = (barracks_level * storage_capacity_default_per_level);
        // Add the population storage modifier
        weapon_storage = weapon_storage + (int) (weapon_storage * (2 * (barracks_population_proportion > 0.5 ? 0.5 : barracks_population_proportion)));

        return weapon_storage;
    }

    /**
     * Computes a per-hour rate from population and blacksmith level, then multiplies it by the
     * barracks level and by the elapsed hours, which are capped at 24. The product is cut to an
     * int.
     */
    public static int getWeaponProduction(int barracks_level, int barracks_population, int max_population,
                    int blacksmith_level, long barracks_seconds) {

        int resource_production = 0;

        // Multiplying by 1.0 makes this a double division; integer division would give 0 for any
        // population below max_population.
        double population_proportion = (barracks_population * 1.0) / (max_population);

        // The base weapon production per hour
        double weapon_production_per_hour = 20.0 + (400 * population_proportion * (1 + (5 * blacksmith_level/100.0)));

        // Elapsed time is capped at 24 hours
        double hours_passed = barracks_seconds / 3600.0;
        // Any barracks_seconds above 86400 produces the same result as exactly 86400, so idle time
        // beyond 24 hours adds nothing.
        hours_passed = hours_passed > 24.0 ? 24.0 : hours_passed;

        // Total production over the elapsed hours
        resource_production = (int) (barracks_level * weapon_production_per_hour * hours_passed);

        return resource_production;
    }

}
