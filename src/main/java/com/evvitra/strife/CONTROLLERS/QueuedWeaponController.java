/*
 * Holds a player's weapon-crafting queue and turns elapsed time into finished weapons. Each
 * instance is a bean of nullable per-weapon counts and a collection time, plus a map of queued
 * amounts keyed by timestamp seconds that checkEmptyQueue totals. The static methods work on
 * shared PlayerAccount state instead. getCraftedWeapons loads the "Queued Weapons" snapshot into
 * PlayerAccount.queuedWeapons and lastWeaponCollection, then asks DataWeapon how many weapons are
 * finished. collectCraftedWeapons calls it first, then moves the finished counts from the queue to
 * the player's weapons, both in memory and in the "Player Weapons" and "Queued Weapons" Firestore
 * documents.
 */
package com.evvitra.strife.CONTROLLERS;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.DATA.DataWeapon;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeWeapon;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class QueuedWeaponController {

    private static final String TAG = "QueuedWeaponController";

    /**
     * Boxed Long behind a primitive getter: getLastCollection unboxes it, so it must be set before
     * it is read or a NullPointerException follows.
     */
    private Long LastCollection;
    /**
     * One count per weapon type, each null until its setter runs; like LastCollection, each int
     * getter below unboxes its field and needs that setter called first.
     */
    Integer BATTLE_AXE, WAR_HAMMER, HALBERD, TOWER_SHIELD, CROSSBOW,
            RIVETED_CHAIN_MAIL, PLATE_ARMOR, MAGUS_STAFF, LONGSWORD, GLAIVE, KITE_SHIELD, RECURVE_BOW,
            LEATHER_ARMOR, HAUBERK_MAIL, PLANKS_AND_NAILS, SHORT_SWORD, IRON_SPEAR, BUCKLER, ROCK_SLING,
            REINFORCED_HIDE, CHAIN_MAIL, ZWEIHANDER, BROADSWORD, LANCE, HEATER_SHIELD, STRAIGHT_BOW,
            LIGHT_ARMOR, HEAVY_ARMOR, CLAYMORE, HOOKED_SWORD, SPEAR, REAVER_AXE, SHORT_BOW,
            ANIMAL_SKINS, THICK_SCALE_ARMOR, FEMUR_STAFF, BONE_BLADE, SPETUM, REINFORCED_RIBCAGE,
            BONE_BOW, CADAVEROUS_CUIRASS, BONE_ARMOR, BOULDERS, SPIKED_CUDGEL, WAR_SCYTHE,
            WALL_OF_HEADS, POISON_DARTS, ELDER_TREE_BARK_ARMOR, STONESCALE_ARMOR;

    /**
     * Maps the decimal string of a timestamp's seconds to a queued amount (see addQueuedWeapon).
     * The constructor and both setters store the caller's map itself rather than a copy, so later
     * edits on either side are seen by both.
     */
    public HashMap<String, Integer> queuedFirestoreWeapons;

    public long getLastCollection() {
        return LastCollection;
    }

    public void setLastCollection(long lastCollection) {
        LastCollection = lastCollection;
    }

    /**
     * Every getter and setter pair from here to setSTONESCALE_ARMOR follows this pattern. The
     * setter boxes an int into its field, and the getter unboxes it back.
     */
    public int getBATTLE_AXE() {
        return BATTLE_AXE;
    }

    public void setBATTLE_AXE(int BATTLE_AXE) {
        this.BATTLE_AXE = BATTLE_AXE;
    }

    public int getWAR_HAMMER() {
        return WAR_HAMMER;
    }

    public void setWAR_HAMMER(int WAR_HAMMER) {
        this.WAR_HAMMER = WAR_HAMMER;
    }

    public int getHALBERD() {
        return HALBERD;
    }

    public void setHALBERD(int HALBERD) {
        this.HALBERD = HALBERD;
    }

    public int getTOWER_SHIELD() {
        return TOWER_SHIELD;
    }

    public void setTOWER_SHIELD(int TOWER_SHIELD) {
        this.TOWER_SHIELD = TOWER_SHIELD;
    }

    public int getCROSSBOW() {
        return CROSSBOW;
    }

    public void setCROSSBOW(int CROSSBOW) {
        this.CROSSBOW = CROSSBOW;
    }

    public int getRIVETED_CHAIN_MAIL() {
        return RIVETED_CHAIN_MAIL;
    }

    public void setRIVETED_CHAIN_MAIL(int RIVETED_CHAIN_MAIL) {
        this.RIVETED_CHAIN_MAIL = RIVETED_CHAIN_MAIL;
    }

    public int getPLATE_ARMOR() {
        return PLATE_ARMOR;
    }

    public void setPLATE_ARMOR(int PLATE_ARMOR) {
        this.PLATE_ARMOR = PLATE_ARMOR;
    }

    public int getMAGUS_STAFF() {
        return MAGUS_STAFF;
    }

    public void setMAGUS_STAFF(int MAGUS_STAFF) {
        this.MAGUS_STAFF = MAGUS_STAFF;
    }

    public int getLONGSWORD() {
        return LONGSWORD;
    }

    public void setLONGSWORD(int LONGSWORD) {
        this.LONGSWORD = LONGSWORD;
    }

    public int getGLAIVE() {
        return GLAIVE;
    }

    public void setGLAIVE(int GLAIVE) {
        this.GLAIVE = GLAIVE;
    }

    public int getKITE_SHIELD() {
        return KITE_SHIELD;
    }

    public void setKITE_SHIELD(int KITE_SHIELD) {
        this.KITE_SHIELD = KITE_SHIELD;
    }

    public int getRECURVE_BOW() {
        return RECURVE_BOW;
    }

    public void setRECURVE_BOW(int RECURVE_BOW) {
        this.RECURVE_BOW = RECURVE_BOW;
    }

    public int getLEATHER_ARMOR() {
        return LEATHER_ARMOR;
    }

    public void setLEATHER_ARMOR(int LEATHER_ARMOR) {
        this.LEATHER_ARMOR = LEATHER_ARMOR;
    }

    public int getHAUBERK_MAIL() {
        return HAUBERK_MAIL;
    }

    public void setHAUBERK_MAIL(int HAUBERK_MAIL) {
        this.HAUBERK_MAIL = HAUBERK_MAIL;
    }

    public int getPLANKS_AND_NAILS() {
        return PLANKS_AND_NAILS;
    }

    public void setPLANKS_AND_NAILS(int PLANKS_AND_NAILS) {
        this.PLANKS_AND_NAILS = PLANKS_AND_NAILS;
    }

    public int getSHORT_SWORD() {
        return SHORT_SWORD;
    }

    public void setSHORT_SWORD(int SHORT_SWORD) {
        this.SHORT_SWORD = SHORT_SWORD;
    }

    public int getIRON_SPEAR() {
        return IRON_SPEAR;
    }

    public void setIRON_SPEAR(int IRON_SPEAR) {
        this.IRON_SPEAR = IRON_SPEAR;
    }

    public int getBUCKLER() {
        return BUCKLER;
    }

    public void setBUCKLER(int BUCKLER) {
        this.BUCKLER = BUCKLER;
    }

    public int getROCK_SLING() {
        return ROCK_SLING;
    }

    public void setROCK_SLING(int ROCK_SLING) {
        this.ROCK_SLING = ROCK_SLING;
    }

    public int getREINFORCED_HIDE() {
        return REINFORCED_HIDE;
    }

    public void setREINFORCED_HIDE(int REINFORCED_HIDE) {
        this.REINFORCED_HIDE = REINFORCED_HIDE;
    }

    public int getCHAIN_MAIL() {
        return CHAIN_MAIL;
    }

    public void setCHAIN_MAIL(int CHAIN_MAIL) {
        this.CHAIN_MAIL = CHAIN_MAIL;
    }

    public int getZWEIHANDER() {
        return ZWEIHANDER;
    }

    public void setZWEIHANDER(int ZWEIHANDER) {
        this.ZWEIHANDER = ZWEIHANDER;
    }

    public int getBROADSWORD() {
        return BROADSWORD;
    }

    public void setBROADSWORD(int BROADSWORD) {
        this.BROADSWORD = BROADSWORD;
    }

    public int getLANCE() {
        return LANCE;
    }

    public void setLANCE(int LANCE) {
        this.LANCE = LANCE;
    }

    public int getHEATER_SHIELD() {
        return HEATER_SHIELD;
    }

    public void setHEATER_SHIELD(int HEATER_SHIELD) {
        this.HEATER_SHIELD = HEATER_SHIELD;
    }

    public int getSTRAIGHT_BOW() {
        return STRAIGHT_BOW;
    }

    public void setSTRAIGHT_BOW(int STRAIGHT_BOW) {
        this.STRAIGHT_BOW = STRAIGHT_BOW;
    }

    public int getLIGHT_ARMOR() {
        return LIGHT_ARMOR;
    }

    public void setLIGHT_ARMOR(int LIGHT_ARMOR) {
        this.LIGHT_ARMOR = LIGHT_ARMOR;
    }

    public int getHEAVY_ARMOR() {
        return HEAVY_ARMOR;
    }

    public void setHEAVY_ARMOR(int HEAVY_ARMOR) {
        this.HEAVY_ARMOR = HEAVY_ARMOR;
    }

    public int getCLAYMORE() {
        return CLAYMORE;
    }

    public void setCLAYMORE(int CLAYMORE) {
        this.CLAYMORE = CLAYMORE;
    }

    public int getHOOKED_SWORD() {
        return HOOKED_SWORD;
    }

    public void setHOOKED_SWORD(int HOOKED_SWORD) {
        this.HOOKED_SWORD = HOOKED_SWORD;}

    public int getSPEAR() {
        return SPEAR;
    }

    public void setSPEAR(int SPEAR) {
        this.SPEAR = SPEAR;
    }

    public int getREAVER_AXE() {
        return REAVER_AXE;
    }

    public void setREAVER_AXE(int REAVER_AXE) {
        this.REAVER_AXE = REAVER_AXE;
    }

    public int getSHORT_BOW() {
        return SHORT_BOW;
    }

    public void setSHORT_BOW(int SHORT_BOW) {
        this.SHORT_BOW = SHORT_BOW;
    }

    public int getANIMAL_SKINS() {
        return ANIMAL_SKINS;
    }

    public void setANIMAL_SKINS(int ANIMAL_SKINS) {
        this.ANIMAL_SKINS = ANIMAL_SKINS;
    }

    public int getTHICK_SCALE_ARMOR() {
        return THICK_SCALE_ARMOR;
    }

    public void setTHICK_SCALE_ARMOR(int THICK_SCALE_ARMOR) {
        this.THICK_SCALE_ARMOR = THICK_SCALE_ARMOR;
    }

    public int getFEMUR_STAFF() {
        return FEMUR_STAFF;
    }

    public void setFEMUR_STAFF(int FEMUR_STAFF) {
        this.FEMUR_STAFF = FEMUR_STAFF;
    }

    public int getBONE_BLADE() {
        return BONE_BLADE;
    }

    public void setBONE_BLADE(int BONE_BLADE) {
        this.BONE_BLADE = BONE_BLADE;
    }

    public int getSPETUM() {
        return SPETUM;
    }

    public void setSPETUM(int SPETUM) {
        this.SPETUM = SPETUM;
    }

    public int getREINFORCED_RIBCAGE() {
        return REINFORCED_RIBCAGE;
    }

    public void setREINFORCED_RIBCAGE(int REINFORCED_RIBCAGE) {
        this.REINFORCED_RIBCAGE = REINFORCED_RIBCAGE;
    }

    public int getBONE_BOW() {
        return BONE_BOW;
    }

    public void setBONE_BOW(int BONE_BOW) {
        this.BONE_BOW = BONE_BOW;
    }

    public int getCADAVEROUS_CUIRASS() {
        return CADAVEROUS_CUIRASS;
    }

    public void setCADAVEROUS_CUIRASS(int CADAVEROUS_CUIRASS) {
        this.CADAVEROUS_CUIRASS = CADAVEROUS_CUIRASS;
    }

    public int getBONE_ARMOR() {
        return BONE_ARMOR;
    }

    public void setBONE_ARMOR(int BONE_ARMOR) {
        this.BONE_ARMOR = BONE_ARMOR;
    }

    public int getBOULDERS() {
        return BOULDERS;
    }

    public void setBOULDERS(int BOULDERS) {
        this.BOULDERS = BOULDERS;
    }

    public int getSPIKED_CUDGEL() {
        return SPIKED_CUDGEL;
    }

    public void setSPIKED_CUDGEL(int SPIKED_CUDGEL) {
        this.SPIKED_CUDGEL = SPIKED_CUDGEL;
    }

    public int getWAR_SCYTHE() {
        return WAR_SCYTHE;
    }

    public void setWAR_SCYTHE(int WAR_SCYTHE) {
        this.WAR_SCYTHE = WAR_SCYTHE;
    }

    public int getWALL_OF_HEADS() {
        return WALL_OF_HEADS;
    }

    public void setWALL_OF_HEADS(int WALL_OF_HEADS) {
        this.WALL_OF_HEADS = WALL_OF_HEADS;
    }

    public int getPOISON_DARTS() {
        return POISON_DARTS;
    }

    public void setPOISON_DARTS(int POISON_DARTS) {
        this.POISON_DARTS = POISON_DARTS;
    }

    public int getELDER_TREE_BARK_ARMOR() {
        return ELDER_TREE_BARK_ARMOR;
    }

    public void setELDER_TREE_BARK_ARMOR(int ELDER_TREE_BARK_ARMOR) {
        this.ELDER_TREE_BARK_ARMOR = ELDER_TREE_BARK_ARMOR;
    }

    public int getSTONESCALE_ARMOR() {
        return STONESCALE_ARMOR;
    }

    public void setSTONESCALE_ARMOR(int STONESCALE_ARMOR) {
        this.STONESCALE_ARMOR = STONESCALE_ARMOR;
    }

    /**
     * Adopts the given map as the queue by reference, so checkEmptyQueue and addQueuedWeapon read
     * and change the caller's map.
     */
    public QueuedWeaponController(HashMap<String, Integer> queuedFirestoreWeapons) {
        HashMap<String, Integer> queuedFirestoreContinents = new HashMap();
        this.queuedFirestoreWeapons = queuedFirestoreWeapons;
    }

    /**
     * Starts with an empty queue, so checkEmptyQueue returns 0 until addQueuedWeapon is called.
     */
    public QueuedWeaponController() {
        queuedFirestoreWeapons = new HashMap();
    }

    /**
     * Sums every queued amount regardless of key. For example, {"100": 3, "250": 2} gives 5, and
     * an empty map gives 0. The result is the total amount queued, not a yes/no flag, and an int
     * sum past Integer.MAX_VALUE wraps negative.
     */
    public int checkEmptyQueue() {
        int total = 0;
        Set set = queuedFirestoreWeapons.entrySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry mapElement = (Map.Entry) iterator.next();
            // The raw Map.Entry is cast value by value, so a value that is not an Integer throws
            // ClassCastException here.
            total = total + (Integer) mapElement.getValue();
        }
        return total;
    }

    public void addQueuedWeapon(Timestamp timestamp, Integer weapon) {
        // Keys by whole seconds only, so two weapons added within the same second share a key, and
        // the second put replaces the first amount.
        queuedFirestoreWeapons.put(Long.toString(timestamp.getSeconds()), weapon);
    }

    public HashMap<String, Integer> getQueuedFirestoreWeapons() {
        return queuedFirestoreWeapons;
    }

    public void setQueuedFirestoreWeapons(HashMap<String, Integer> queuedFirestoreWeapons) {
        this.queuedFirestoreWeapons = queuedFirestoreWeapons;
    }

    public void setQueuedObjects(HashMap<String, Integer> queuedObjects) {
        // Same effect as setQueuedFirestoreWeapons: replaces the queue reference with the given
        // map.
        queuedFirestoreWeapons = queuedObjects;
    }

    /**
     * The weapons of the loaded "Queued Weapons" snapshot forged by currentTime, by type, at the
     * rate collectCraftedWeapons forges them; the queue is read into PlayerAccount.
     */
    public static HashMap<TypeWeapon, Integer> getCraftedWeapons(long currentTime) {
        // Rebuilt on every call from the snapshot alone. Keys come from
        // FirebaseController.getTypeWeapon, so two snapshot names that map to the same type keep
        // only the later value.
        HashMap<TypeWeapon, Integer> queue = new HashMap<>();
        // Defaults to currentTime, so the elapsed time passed to getWeaponProduction is 0 unless
        // the snapshot has a "Last Collection" entry.
        long lastCollection = currentTime;
        for (Map.Entry<String, Object> entry : PlayerAccount.weaponsQueuedSnapshot.entrySet()) {
            if ("Last Collection".equals(entry.getKey())) {
                // Values are parsed from their string form, so a value that is not numeric throws
                // NumberFormatException and stops the whole load.
                lastCollection = Long.parseLong(entry.getValue().toString());
            } else {
                queue.put(FirebaseController.getTypeWeapon(entry.getKey()), Integer.parseInt(entry.getValue().toString()));
            }
        }
        // Merges rather than replaces: types already in PlayerAccount.queuedWeapons but absent
        // from the snapshot keep their old counts. This store must be filled before
        // collectCraftedWeapons reads it, so the method has side effects even when only its result
        // is wanted.
        PlayerAccount.queuedWeapons.putAll(queue);
        PlayerAccount.lastWeaponCollection = lastCollection;

        // Elapsed time is currentTime minus lastCollection, in the same unit as the stored "Last
        // Collection". For example, 1000 and 1600 give 600. DataWeapon turns that time and the
        // castle, forge, land and Forging Techniques levels into one count of weapons, which
        // DataWeapon.getCraftedWeapons then spreads over the queue.
        int weaponsForged = DataWeapon.getWeaponProduction(PlayerAccount.player_land_castles_obj.getPlayer_castles(),
                PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.FORGE),
                PlayerAccount.player_land_castles_obj.getPlayer_land(),
                PlayerAccount.player_technology_obj.player_technology.get(TypeTechnology.FORGING_TECHNIQUES),
                currentTime - lastCollection);
        return DataWeapon.getCraftedWeapons(queue, weaponsForged);
    }

    /**
     * Forges the weapons of the loaded "Queued Weapons" snapshot for the seconds since its "Last
     * Collection", at the rate of the castles, forges, land and Forging Techniques, as the essence
     * shop's crafting speed-up does for its hours. The forged weapons move to "Player Weapons" and
     * the queue keeps the rest; "Last Collection" moves to currentTime only when a weapon was
     * forged. A queue without "Last Collection" has nothing at the forge yet. Returns the report,
     * empty when nothing finished.
     */
    public static String collectCraftedWeapons(CollectionReference userPlayerRef, long currentTime) {
        // Must run first: besides returning the finished counts, it loads
        // PlayerAccount.queuedWeapons, which the subtraction below reads.
        HashMap<TypeWeapon, Integer> weaponsComplete = getCraftedWeapons(currentTime);

        // Collect only the changed types, so the merge writes below touch only those fields of
        // each document.
        HashMap<String, Object> playerWeaponsMap = new HashMap<>();
        HashMap<String, Object> queuedWeaponsMap = new HashMap<>();
        String report = "";
        for (Map.Entry<TypeWeapon, Integer> entry : weaponsComplete.entrySet()) {
            // Zero counts are skipped entirely, so they change neither the stores nor the report.
            if (entry.getValue() > 0) {
                TypeWeapon weapon = entry.getKey();
                // Adds to what the player owns, with a missing type counting as 0. For example,
                // owning 4, having 10 queued and finishing 3 gives weapons 7 and queued 7.
                int weapons = PlayerAccount.player_weapons_obj.player_weapons.getOrDefault(weapon, 0) + entry.getValue();
                // get is unboxed, so the type must already be in PlayerAccount.queuedWeapons; it
                // was put there by getCraftedWeapons just above.
                int queued = PlayerAccount.queuedWeapons.get(weapon) - entry.getValue();
                PlayerAccount.player_weapons_obj.player_weapons.put(weapon, weapons);
                PlayerAccount.queuedWeapons.put(weapon, queued);
                playerWeaponsMap.put(weapon.toString(), weapons);
                queuedWeaponsMap.put(weapon.toString(), queued);
                // The first finished type starts the sentence, and later ones are appended after a
                // comma, e.g. "Completed forging: 3 <name>, 2 <name>". The order follows HashMap
                // iteration, so it is not fixed between runs.
                if (report.equals("")) {
                    report = "Completed forging: " + entry.getValue() + " " + StringController.titleStyleCapitals(weapon.toString());
                } else {
                    report = report.concat(", " + entry.getValue() + " " + StringController.titleStyleCapitals(weapon.toString()));
                }
            }
        }
        // Only when something finished do the collection time and Firestore move. Otherwise "Last
        // Collection" stays put, and the elapsed time keeps growing until a weapon completes.
        if (!playerWeaponsMap.isEmpty()) {
            queuedWeaponsMap.put("Last Collection", currentTime);
            PlayerAccount.lastWeaponCollection = currentTime;
            // SetOptions.merge keeps the documents' other fields. Both writes are started without
            // waiting for them, and the in-memory stores were already changed above whatever the
            // outcome.
            userPlayerRef.document("Player Weapons").set(playerWeaponsMap, SetOptions.merge());
            userPlayerRef.document("Queued Weapons").set(queuedWeaponsMap, SetOptions.merge());
        }
        return report;
    }
}
