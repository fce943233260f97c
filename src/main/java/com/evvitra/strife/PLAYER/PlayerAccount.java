/*
 * Holds the signed-in player's kingdom as process-wide static state: identity fields,
 * leaderboards, retaliation and queue maps, raw Firestore snapshot maps, and one object per game
 * area such as population, buildings and resources. The area classes extend this class, so their
 * methods read and write the same static fields directly. renewPlayerAccount must run first to
 * create the area objects. syncGeneral then has FirebaseController load the General document, and
 * updateGeneral copies playerGeneralSnapshot into the area objects and identity fields.
 * getKingdomStrength adds the area scores into one total.
 */
package com.evvitra.strife.PLAYER;

import android.os.Parcel;
import android.util.Log;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.KingdomRankingController;
import com.evvitra.strife.CONTROLLERS.ProvinceRankingController;
import com.evvitra.strife.CONTROLLERS.QueuedBuildingController;
import com.evvitra.strife.CONTROLLERS.QueuedController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.DataWeapon;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.DATA.TypeWeapon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Java serialization skips static fields, so serializing an instance carries only the per-instance
 * loading flags, not the player data.
 */
public class PlayerAccount implements Serializable {
    private static final String TAG = "PlayerAccount";

    /**
     * db and userID must both be set before syncGeneral runs, because it builds its document
     * reference from them.
     */
    public static FirebaseFirestore db;
    public static FirebaseUser user;

    public static String userID;
    public static String player_id;
    public static String player_leader_name;
    public static String player_kingdom_name;
    public static String login_key;

    public static TypeRace player_race;
    public static TypeContinent player_continent;
    public static int player_province;
    public static int kingdom_strength;

    public static int kingdomRank;
    public static int provinceRank;
    public static long lastUnitCollection;
    public static long lastWeaponCollection;
    public static boolean tutorialGeneral;

    public static TypeStrategy player_strategy;

    //Leaderboards, sorted by strength from highest to lowest
    public static TreeMap<Integer, KingdomRankingController> sortedKingdomStrength = new TreeMap<>(Collections.<Integer>reverseOrder());
    /**
     * Both leaderboards use reverse key order, so iteration runs from strongest to weakest. Only
     * one entry is kept per strength value, so putting a strength that is already present replaces
     * the earlier entry.
     */
    public static TreeMap<Integer, ProvinceRankingController> sortedProvinceStrength = new TreeMap<>(Collections.<Integer>reverseOrder());

    public static TreeMap<Integer, Integer> restingWizardsMap = new TreeMap<>();

    public static ArrayList<KingdomRankingController> kingdomsList = new ArrayList<>();
    public static HashMap<Integer, KingdomRankingController> kingdomRankings;
    public static boolean kingdomListToggle = false;
    public static ArrayList<ProvinceRankingController> provinceList = new ArrayList<>();
    public static HashMap<Integer, ProvinceRankingController> provinceRankings;
    public static boolean provinceListToggle = false;

    //Retaliation rights
    public static TreeMap<Long, String> retaliationRights = new TreeMap<>();
    public static HashMap<Long, Map<String, String>> retaliationInformation = new HashMap<>();
    public static int retalCountChecker = 0;
    //Queued information from Cloud Database

    public static HashMap<String, QueuedBuildingController> queuedBuildings = new HashMap<>();
    public static HashMap<TypeWeapon, Integer> queuedWeapons = new HashMap<>();
    public static HashMap<TypeUnit, Integer> queuedMilitary = new HashMap<>();
    public static HashMap<String, Map<String, Object>> queuedWoundedDocuments = new HashMap<>();
    public static HashMap<String, Map<String, Object>> queuedAwayDocuments = new HashMap<>();
    public static HashMap<TypeUnit, Integer> awayUnits = new HashMap<>();
    public static HashMap<TypeUnit, Integer> woundedUnits = new HashMap<>();
    public static HashMap<String, QueuedController> queuedTechnology = new HashMap<>();
    public static HashMap<String, QueuedController> queuedWizards = new HashMap<>();

    //Replication of player information from Cloud Database
    public static PlayerPopulation player_population_obj;
    public static PlayerMilitary player_military_obj;
    public static PlayerWeapons player_weapons_obj;
    public static PlayerBuildings player_buildings_obj;
    public static PlayerResources player_resources_obj;
    public static PlayerLandCastles player_land_castles_obj;
    public static PlayerTechnology player_technology_obj;
    public static PlayerMagic player_magic_obj;
    public static PlayerPasture player_pasture_obj;
    public static PlayerProtection player_protection_obj;

    //Unit and weapon types held by the player
    public static ArrayList<TypeUnit> player_unit_types = new ArrayList<>();
    public static ArrayList<TypeWeapon> player_weapon_types = new ArrayList<>();

    //Firebase from cloud to local
    public static HashMap<String, Object> playerGeneralSnapshot = new HashMap<>();
    public static HashMap<String, Object> playerBuildingsSnapshot = new HashMap<>();
    public static HashMap<String, Object> buildingsQueuedSnapshot = new HashMap<>();
    public static HashMap<String, Object> playerPastureSnapshot = new HashMap<>();
    public static HashMap<String, Object> playerMilitarySnapshot = new HashMap<>();
    public static HashMap<String, Object> militaryQueuedSnapshot = new HashMap<>();
    public static HashMap<String, Object> militaryAwaySnapshot = new HashMap<>();
    public static HashMap<String, Object> militaryWoundedSnapshot = new HashMap<>();
    public static HashMap<String, Object> playerWeaponsSnapshot = new HashMap<>();
    public static HashMap<String, Object> weaponsQueuedSnapshot = new HashMap<>();
    public static HashMap<String, Object> playerMagicSnapshot = new HashMap<>();
    public static HashMap<String, Object> playerTechnologySnapshot = new HashMap<>();

    //Loading flags for each player
    public boolean generalLoaded = false;
    /**
     * These flags are instance fields, unlike the data above. Each PlayerAccount or area-class
     * object carries its own set of flags, while all of them share the static data.
     */
    public boolean buildingsLoaded = false;
    public boolean queuedBuildingsLoaded = false;
    public boolean pastureLoaded = false;
    public boolean magicLoaded = false;
    public boolean technologyLoaded = false;
    public boolean militaryLoaded = false;
    public boolean queuedMilitaryLoaded = false;
    public boolean awayMilitaryLoaded = false;
    public boolean woundedMilitaryLoaded = false;
    public boolean weaponsLoaded = false;
    public boolean queuedWeaponsLoaded = false;
    public int loadingStatus = 0;
    public boolean finalizedAccount = false;

    /**
     * Each area class's constructor runs this empty constructor implicitly, so creating an area
     * object never resets the shared static fields.
     */
    public PlayerAccount() {

    }

    /**
     * Replaces every area object with a fresh one and discards the values the old ones held. Call
     * it before updateGeneral, getKingdomStrength or any sync, since all of them dereference these
     * objects.
     */
    public void renewPlayerAccount() {


        player_population_obj = new PlayerPopulation();
        player_military_obj = new PlayerMilitary();

        player_weapons_obj = new PlayerWeapons();
        player_buildings_obj = new PlayerBuildings();
        player_resources_obj = new PlayerResources();
        player_land_castles_obj = new PlayerLandCastles();

        player_technology_obj = new PlayerTechnology();
        player_magic_obj = new PlayerMagic();
        player_protection_obj = new PlayerProtection();

        player_pasture_obj = new PlayerPasture();

    }

    /**
     * Needs player_race already set by updateGeneral and the military and weapon maps already
     * filled, because it copies their current keys. The keys are added to the type lists without
     * clearing them, so entries from an earlier call stay in the lists.
     */
    public void renewPlayerHardVariables() {
        player_pasture_obj.animalType = DataWeapon.getMount(player_race);
        for (Map.Entry<TypeUnit, Integer> entry : player_military_obj.player_units.entrySet()) {
            player_unit_types.add(entry.getKey());
        }
        for (Map.Entry<TypeWeapon, Integer> entry : player_weapons_obj.player_weapons.entrySet()) {
            player_weapon_types.add(entry.getKey());
        }
    }


    /**
     * A Parcel must be read in exactly the order it was written, so any writer must use the
     * sequence player_id, leader name, kingdom name, province, strength, userID. The values go
     * into static fields and overwrite the shared player state.
     */
    protected PlayerAccount(Parcel in) {
        player_id = in.readString();
        player_leader_name = in.readString();
        player_kingdom_name = in.readString();
        player_province = in.readInt();
        kingdom_strength = in.readInt();
        userID = in.readString();
    }

    /**
     * For example, 100 buildings give 200, 2 castles give 2000 and 50 land gives 1500. A
     * population of 12345 gives 123, because the cast truncates 123.45. The tech, military, weapon
     * and resource scores are added unchanged.
     */
    public int getKingdomStrength() {
        int buildingStrength = player_buildings_obj.getNumberBuildings() * 2;
        int castleStrength = 1000 * player_land_castles_obj.getPlayer_castles();
        int landStrength = 30 * player_land_castles_obj.getPlayer_land();
        int techStrength = player_technology_obj.getTechScore();
        player_magic_obj.getMagicScore();
        int militaryStrength;
        // awayUnits and woundedUnits start as empty maps, so the overload that receives the away
        // and wounded counts is used unless one of them has been set to null.
        if (awayUnits != null && woundedUnits != null) {
            militaryStrength = player_military_obj.getArmyScore(awayUnits, woundedUnits);
        } else {
            militaryStrength = player_military_obj.getArmyScore();
        }
        int weaponStrength = player_weapons_obj.getWeaponScore();
        int resourceStrength = player_resources_obj.getResourcesScore();
        int populationStrength = (int) (player_population_obj.current_population * 0.01);


        return buildingStrength +
                castleStrength +
                landStrength +
                techStrength +
                militaryStrength +
                weaponStrength +
                resourceStrength +
                populationStrength;
    }



    /**
     * The document path is the current round's collection, then Kingdoms, then the userID
     * collection, then General. This instance and the "General" label are handed to
     * FirebaseController, which drives the load.
     */
    public void syncGeneral() {
        FirebaseController.firebaseDocumentTaskStarter(this, "General", db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(userID).document("General"));
    }

    /**
     * Each value passes through toString before parsing, so numeric snapshot values of any boxed
     * type are accepted. A missing key throws NullPointerException and a non-numeric value throws
     * NumberFormatException. Both are caught below, so fields assigned before the failing key keep
     * their new values and the rest stay unchanged.
     */
    public static void updateGeneral() {
        try {
            player_population_obj.current_population = Long.parseLong(playerGeneralSnapshot.get("Population").toString());
            player_resources_obj.player_gold = Long.parseLong(playerGeneralSnapshot.get("Gold").toString());
            player_resources_obj.player_wood = Long.parseLong(playerGeneralSnapshot.get("Wood").toString());
            player_resources_obj.player_iron = Long.parseLong(playerGeneralSnapshot.get("Iron").toString());
            player_resources_obj.player_food = Long.parseLong(playerGeneralSnapshot.get("Food").toString());
            player_land_castles_obj.playerCastles = Integer.parseInt(playerGeneralSnapshot.get("Castles").toString());
            player_land_castles_obj.playerLand = Integer.parseInt(playerGeneralSnapshot.get("Land").toString());
            player_protection_obj.protection = Integer.parseInt(playerGeneralSnapshot.get("Protection").toString());
            player_leader_name = (playerGeneralSnapshot.get("Leader Name").toString());
            player_kingdom_name = (playerGeneralSnapshot.get("Kingdom Name").toString());
            player_race = FirebaseController.getTypeRace(playerGeneralSnapshot.get("Race").toString());
            player_continent = FirebaseController.getTypeContinent((playerGeneralSnapshot.get("Continent").toString()));
            player_province = Integer.parseInt(playerGeneralSnapshot.get("Province").toString());
            player_strategy = FirebaseController.getTypeStrategy(playerGeneralSnapshot.get("Strategy").toString());
            // tutorialGeneral is true when the Tutorial key is absent or holds anything other than
            // "completed", in any letter case. Only that exact word turns it off.
            if (playerGeneralSnapshot.get("Tutorial") == null || !playerGeneralSnapshot.get("Tutorial").toString().equalsIgnoreCase("completed")) {
                tutorialGeneral = true;
            } else {
                tutorialGeneral = false;
            }
        } catch (Exception e) {
            Log.d(TAG, "updateGeneral: ******************\nFailed transferring general snapshot\n*****************", e);
        }
    }
}
