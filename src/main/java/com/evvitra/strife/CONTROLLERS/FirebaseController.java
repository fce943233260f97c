/*
 * Loads and saves a player's game state in Cloud Firestore, and turns stored strings back into the
 * game's enum values. Reads run asynchronously: firebaseDocumentTaskStarter copies a fetched
 * document into one of PlayerAccount's static snapshot maps, asks the matching player object to
 * rebuild itself from that map, and only then raises a loaded flag on the given account. Callers
 * should therefore wait on those flags, not on the method's return. Writes and deletes are
 * fire-and-forget and only log how they turned out. The parsing functions are pure lookups that
 * upper-case their input and map each known spelling to a constant, most of them falling back to a
 * fixed default.
 */
package com.evvitra.strife.CONTROLLERS;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.evvitra.strife.DATA.TypeBoss;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.DATA.TypeEquipment;
import com.evvitra.strife.DATA.TypeMagic;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeStrategy;
import com.evvitra.strife.DATA.TypeTechnology;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.DATA.TypeWeapon;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;

/**
 * Holds only static methods and keeps no state of its own; all player data it touches lives in
 * PlayerAccount, either in its static maps and objects or in the flags of the instance passed in.
 */
public class FirebaseController {
    /**
     * Log tag used by the read-failure listener below; the other async methods take a TAG
     * parameter that hides this field inside their bodies, so their messages carry the caller's
     * tag instead.
     */
    private static final String TAG = "FirebaseController";

    /**
     * Starts one document read and returns at once; the switch on name runs later, inside the
     * success listener. Calling it once per section name loads the whole account, and each
     * section's flag flips on its own as its read finishes, so the flags may become true in any
     * order. The name must match a case label exactly, capitals and spaces included, because
     * unlike the parsers below it is not upper-cased.
     */
    public static void firebaseDocumentTaskStarter(final PlayerAccount playerAccount, final String name, final DocumentReference playerCollectionRef) {
        // The success and failure listeners are attached to the same Task separately, so each
        // handles only its own outcome and neither depends on the other.
        Task<DocumentSnapshot> snapshotTask = playerCollectionRef.get();
        snapshotTask.addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot snapshot) {
                // A read that succeeds but finds no document changes nothing: no map is touched
                // and no loaded flag is set, so a caller waiting on that section keeps waiting.
                if (snapshot.exists()) {
                    // An unknown name matches no case, so the document is read and then dropped
                    // without setting any flag; a null name throws from this switch inside the
                    // listener, after the read has finished.
                    switch(name) {
                        case "General":
                            // putAll merges into the static map rather than replacing it, so keys
                            // left from an earlier load stay when the new document no longer has
                            // them; the map is shared by every PlayerAccount instance in the
                            // process. getData is non-null here because exists() was checked
                            // above.
                            PlayerAccount.playerGeneralSnapshot.putAll(snapshot.getData());
                            // General data is refreshed through a static method on PlayerAccount,
                            // while every other section goes through one of its static player
                            // objects.
                            PlayerAccount.updateGeneral();
                            // The flag is set last, after the refresh, so anything polling it sees
                            // the rebuilt fields and not just the raw map.
                            playerAccount.generalLoaded = true;
                            break;
                        // The four military sections each fill their own map but all refresh
                        // through the same player_military_obj, each with a different update
                        // method, so that object may be only partly built while only some of the
                        // four flags are true.
                        case "Player Military":
                            PlayerAccount.playerMilitarySnapshot.putAll(snapshot.getData());
                            PlayerAccount.player_military_obj.updateMilitary();
                            playerAccount.militaryLoaded = true;
                            break;
                        case "Away Military":
                            PlayerAccount.militaryAwaySnapshot.putAll(snapshot.getData());
                            PlayerAccount.player_military_obj.updateAwayMilitary();
                            playerAccount.awayMilitaryLoaded = true;
                            break;
                        case "Wounded Military":
                            PlayerAccount.militaryWoundedSnapshot.putAll(snapshot.getData());
                            PlayerAccount.player_military_obj.updateWoundedMilitary();
                            playerAccount.woundedMilitaryLoaded = true;
                            break;
                        case "Queued Military":
                            PlayerAccount.militaryQueuedSnapshot.putAll(snapshot.getData());
                            PlayerAccount.player_military_obj.updateQueuedMilitary();
                            playerAccount.queuedMilitaryLoaded = true;
                            break;
                        // Player and queued buildings share player_buildings_obj the way the
                        // military sections share theirs; the weapons sections below are paired
                        // the same way.
                        case "Player Buildings":
                            PlayerAccount.playerBuildingsSnapshot.putAll(snapshot.getData());
                            PlayerAccount.player_buildings_obj.updateBuildings();
                            playerAccount.buildingsLoaded = true;
                            break;
                        case "Queued Buildings":
                            PlayerAccount.buildingsQueuedSnapshot.putAll(snapshot.getData());
                            PlayerAccount.player_buildings_obj.updateQueuedBuildings();
                            playerAccount.queuedBuildingsLoaded = true;
                            break;
                        // Pasture, magic and technology each have a single document, map and
                        // refresh method.
                        case "Player Pasture":
                            PlayerAccount.playerPastureSnapshot.putAll(snapshot.getData());
                            PlayerAccount.player_pasture_obj.updatePasture();
                            playerAccount.pastureLoaded = true;
                            break;
                        case "Player Weapons":
                            PlayerAccount.playerWeaponsSnapshot.putAll(snapshot.getData());
                            PlayerAccount.player_weapons_obj.updateWeapons();
                            playerAccount.weaponsLoaded = true;
                            break;
                        case "Queued Weapons":
                            PlayerAccount.weaponsQueuedSnapshot.putAll(snapshot.getData());
                            PlayerAccount.player_weapons_obj.updateQueuedWeapons();
                            playerAccount.queuedWeaponsLoaded = true;
                            break;
                        case "Player Magic":
                            PlayerAccount.playerMagicSnapshot.putAll(snapshot.getData());
                            PlayerAccount.player_magic_obj.updateMagic();
                            playerAccount.magicLoaded = true;
                            break;
                        case "Player Technology":
                            PlayerAccount.playerTechnologySnapshot.putAll(snapshot.getData());
                            PlayerAccount.player_technology_obj.updateTechnology();
                            playerAccount.technologyLoaded = true;
                            break;
                    }
                }
            }
        });
        // Failure is only logged under this class's tag; no flag is set or cleared, so callers
        // waiting on the loaded flags are never told that the read failed.
        snapshotTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d(TAG, e.toString());
            }
        });
    }

    /**
     * Writes map as the full content of the named document in the collection, creating it if it is
     * absent; set without merge options replaces the stored document, so fields the map lacks are
     * removed. The method returns before the write completes, and the success message says
     * "updated" whether the document was created or overwritten.
     */
    public static void initializer(CollectionReference collectionReference, final String TAG, final String document, HashMap<String, Object> map) {
        collectionReference.document(document).set(map).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Runs only once the backend has committed the write; while the device is offline,
                // this waits until it reconnects.
                Log.d(TAG, document + " successfully updated!");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The exception is passed as the throwable argument, so its stack trace appears in
                // the log next to the document id.
                Log.w(TAG, "Error writing " + document, e);
            }
        });
    }

    /**
     * Deletes one document by id and only logs the result. Firestore treats deleting a document
     * that does not exist as a success, and deleting a document does not remove any subcollections
     * beneath it.
     */
    public static void documentDeleter(CollectionReference collectionReference, final String TAG, String document) {
        collectionReference.document(document).delete().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.d(TAG, document + " successfully deleted!");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.w(TAG, "Error deleting " + document, e);
            }
        });
    }

    /**
     * Empties a collection in two asynchronous steps: it reads every document currently in it,
     * then deletes all of them in one write batch. Documents added after the read are not in the
     * batch and survive. If the collection is empty, the batch has no operations and its commit
     * still reports success.
     */
    public static void deleteCollection(CollectionReference playerCollectionRef, final String TAG) {
        // The batch must come from the same Firestore instance as the collection, so it is taken
        // from the reference rather than from a global instance.
        final FirebaseFirestore db = playerCollectionRef.getFirestore();
        playerCollectionRef.get()
            .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                    // A batch commits all its deletes together or none of them, so a failed commit
                    // leaves the whole collection as it was and logs the commit error.
                    WriteBatch writeBatch = db.batch();
                    // Iterating the QuerySnapshot yields each document in the collection at read
                    // time; subcollections are not listed and stay behind.
                    for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                        DocumentReference documentReference = document.getReference();
                        writeBatch.delete(documentReference);
                    }
                    // Commit runs only after the loop has queued every reference; if the first
                    // read fails, no batch is built at all and the outer failure listener logs
                    // instead.
                    writeBatch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            Log.d(TAG, "Collection successfully deleted!");
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.w(TAG, "Error deleting collection", e);
                        }
                    });
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Fires when the listing read fails; in that case no delete is attempted and
                    // the collection is left untouched.
                    Log.w(TAG, "Error getting documents in the collection", e);
                }
            });
    }
    /**
     * Reads the "Player Profile" document and records on the given instance whether the account is
     * finalized. An OnCompleteListener delivers success and failure in one callback, split by
     * isSuccessful; a failed read falls outside both branches and leaves finalizedAccount and
     * loadingStatus as they were.
     */
    public static void checkValidAccount(final PlayerAccount playerAccount, CollectionReference playerCollectionRef, final String TAG){
        playerCollectionRef.document("Player Profile").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            // getResult returns the snapshot here because isSuccessful was checked
                            // first.
                            DocumentSnapshot document = task.getResult();
                            if (document.exists()) {
                                // The profile must hold a boolean "Finalized" field, because
                                // getBoolean returns a Boolean that is unboxed for this test.
                                if (document.getBoolean("Finalized")){
                                    playerAccount.finalizedAccount = true;
                                    Log.d(TAG, "Player Account exists!");
                                    // Only a finalized account advances loadingStatus, by 10 on
                                    // each call, so two completed checks on the same account add
                                    // 20.
                                    playerAccount.loadingStatus += 10;
                                }else{
                                    // An existing but unfinalized profile sets the flag false
                                    // without touching loadingStatus.
                                    playerAccount.finalizedAccount = false;
                                    Log.d(TAG, "Player Account does not exist!");
                                }
                            } else {
                                Log.d(TAG, "Failed with: ", task.getException());
                                // A successful read that finds no "Player Profile" document marks
                                // the account unfinalized, as a false "Finalized" value does.
                                playerAccount.finalizedAccount = false;
                            }
                        }
                    }
                });
    }
    // Async Functions End

    // Static PARSING Functions
    public static TypeRace getTypeRace(String string) {
        // Starts from UNDEAD, so any name not listed below also gives UNDEAD: "dwarf" becomes
        // "DWARF" and maps to DWARF, while "Dwarves" matches nothing and returns UNDEAD.
        // Upper-casing makes the match ignore case, and a null argument throws
        // NullPointerException from toUpperCase before any case is tried.
        TypeRace temp = TypeRace.UNDEAD;
        switch (string.toUpperCase()) {
            case "DWARF":
                temp = TypeRace.DWARF;
                break;
            case "ORC":
                temp = TypeRace.ORC;
                break;
            case "GNOME":
                temp = TypeRace.GNOME;
                break;
            case "ELF":
                temp = TypeRace.ELF;
                break;
            case "HUMAN":
                temp = TypeRace.HUMAN;
                break;
            case "TROLL":
                temp = TypeRace.TROLL;
                break;
            case "UNDEAD":
                temp = TypeRace.UNDEAD;
                break;
            default:
                break;
        }
        return temp;
    }

    public static TypeContinent getTypeContinent(String string) {
        // Continent names that match no case fall back to BAELOR, the same value the explicit
        // BAELOR case gives; "tuth" upper-cases to "TUTH" and returns TUTH.
        TypeContinent temp = TypeContinent.BAELOR;
        switch (string.toUpperCase()) {
            case "ALDERD":
                temp = TypeContinent.ALDERD;
                break;
            case "EDILAR":
                temp = TypeContinent.EDILAR;
                break;
            case "KHARDFEE":
                temp = TypeContinent.KHARDFEE;
                break;
            case "LITHAR":
                temp = TypeContinent.LITHAR;
                break;
            case "RUCH":
                temp = TypeContinent.RUCH;
                break;
            case "TUTH":
                temp = TypeContinent.TUTH;
                break;
            case "BAELOR":
                temp = TypeContinent.BAELOR;
                break;
            default:
                break;
        }
        return temp;
    }

    /**
     * Multi-word units accept both the underscore spelling and the spaced one, so "rock giant" and
     * "ROCK_GIANT" both reach ROCK_GIANT. Other separators do not: "wolf-commander" or a name with
     * two spaces falls through to the default. Single-word units have only one spelling.
     */
    public static TypeUnit getTypeUnit(String string) {
        // With ROCK_GIANT as the default, an unknown or misspelled unit name gives the same result
        // as a real Rock Giant, so the caller cannot tell them apart.
        TypeUnit temp = TypeUnit.ROCK_GIANT;
        switch (string.toUpperCase()) {
            case "BARBARIAN":
                temp = TypeUnit.BARBARIAN;
                break;
            case "MOUNTAINEER":
                temp = TypeUnit.MOUNTAINEER;
                break;
            case "ROCK_GIANT":
            case "ROCK GIANT":
                temp = TypeUnit.ROCK_GIANT;
                break;
            case "SHARP_SHOOTER":
            case "SHARP SHOOTER":
                temp = TypeUnit.SHARP_SHOOTER;
                break;
            case "HALBERDIER":
                temp = TypeUnit.HALBERDIER;
                break;
            case "VANGUARD":
                temp = TypeUnit.VANGUARD;
                break;
            case "SENTINEL":
                temp = TypeUnit.SENTINEL;
                break;
            case "JUGGERNAUT":
                temp = TypeUnit.JUGGERNAUT;
                break;
            case "SHIELD_BREAKER":
            case "SHIELD BREAKER":
                temp = TypeUnit.SHIELD_BREAKER;
                break;
            case "DRUID":
                temp = TypeUnit.DRUID;
                break;
            case "ROCK_THROWER":
            case "ROCK THROWER":
                temp = TypeUnit.ROCK_THROWER;
                break;
            case "MASTER_RANGER":
            case "MASTER RANGER":
                temp = TypeUnit.MASTER_RANGER;
                break;
            case "GLAIVE_MASTER":
            case "GLAIVE MASTER":
                temp = TypeUnit.GLAIVE_MASTER;
                break;
            case "MAGE":
                temp = TypeUnit.MAGE;
                break;
            case "MILITIA":
                temp = TypeUnit.MILITIA;
                break;
            case "RIDER":
                temp = TypeUnit.RIDER;
                break;
            case "CATAPULT":
                temp = TypeUnit.CATAPULT;
                break;
            case "SKIRMISHER":
                temp = TypeUnit.SKIRMISHER;
                break;
            case "TREBUCHET":
                temp = TypeUnit.TREBUCHET;
                break;
            case "ARCHER":
                temp = TypeUnit.ARCHER;
                break;
            case "INFANTRY":
                temp = TypeUnit.INFANTRY;
                break;
            case "LANCER":
                temp = TypeUnit.LANCER;
                break;
            case "KNIGHT":
                temp = TypeUnit.KNIGHT;
                break;
            case "HEAVY_INFANTRY":
            case "HEAVY INFANTRY":
                temp = TypeUnit.HEAVY_INFANTRY;
                break;
            case "GLADIATOR":
                temp = TypeUnit.GLADIATOR;
                break;
            case "RAIDER":
                temp = TypeUnit.RAIDER;
                break;
            // Example: "Wolf Commander" upper-cases to "WOLF COMMANDER", matches this label and
            // gives WOLF_COMMANDER.
            case "WOLF_COMMANDER":
            case "WOLF COMMANDER":
                temp = TypeUnit.WOLF_COMMANDER;
                break;
            case "AXE_WIELDER":
            case "AXE WIELDER":
                temp = TypeUnit.AXE_WIELDER;
                break;
            case "BLADE_MASTER":
            case "BLADE MASTER":
                temp = TypeUnit.BLADE_MASTER;
                break;
            case "BLOOD_HUNTER":
            case "BLOOD HUNTER":
                temp = TypeUnit.BLOOD_HUNTER;
                break;
            case "FLESH_WALKER":
            case "FLESH WALKER":
                temp = TypeUnit.FLESH_WALKER;
                break;
            case "WAR_BRINGER":
            case "WAR BRINGER":
                temp = TypeUnit.WAR_BRINGER;
                break;
            case "UNDEAD_ARCHER":
            case "UNDEAD ARCHER":
                temp = TypeUnit.UNDEAD_ARCHER;
                break;
            case "REANIMATED_MONSTROSITY":
            case "REANIMATED MONSTROSITY":
                temp = TypeUnit.REANIMATED_MONSTROSITY;
                break;
            case "DEATH_KNIGHT":
            case "DEATH KNIGHT":
                temp = TypeUnit.DEATH_KNIGHT;
                break;
            case "NECROMANCER":
                temp = TypeUnit.NECROMANCER;
                break;
            case "SKELETAL_MAGE":
            case "SKELETAL MAGE":
                temp = TypeUnit.SKELETAL_MAGE;
                break;
            case "BERSERKER":
                temp = TypeUnit.BERSERKER;
                break;
            case "HEADHUNTER":
                temp = TypeUnit.HEADHUNTER;
                break;
            case "WITCH_DOCTOR":
            case "WITCH DOCTOR":
                temp = TypeUnit.WITCH_DOCTOR;
                break;
            case "SHAMAN":
                temp = TypeUnit.SHAMAN;
                break;
            case "WYVERN_RIDER":
            case "WYVERN RIDER":
                temp = TypeUnit.WYVERN_RIDER;
                break;
            default:
                break;
        }
        return temp;
    }

    public static TypeWeapon getTypeWeapon(String string){
        // The fallback CRIMSON_WYVERN has no case label of its own, so it is reached only through
        // the default branch: "crimson wyvern" and any unrecognized name both return it.
        TypeWeapon temp = TypeWeapon.CRIMSON_WYVERN;

        // Besides weapons, this lookup covers armor, shields and animals such as DESTRIER and
        // RABID_WOLF, all held in the one TypeWeapon enum and parsed with the same
        // underscore-or-space rule.
        switch (string.toUpperCase()){
            case "BATTLE_AXE":
            case "BATTLE AXE":
                temp = TypeWeapon.BATTLE_AXE;
                break;
            case "WAR_HAMMER":
            case "WAR HAMMER":
                temp = TypeWeapon.WAR_HAMMER;
                break;
            case "TOWER_SHIELD":
            case "TOWER SHIELD":
                temp = TypeWeapon.TOWER_SHIELD;
                break;
            case "HALBERD":
                temp = TypeWeapon.HALBERD;
                break;
            case "RIVETED_CHAIN_MAIL":
            case "RIVETED CHAIN MAIL":
                temp = TypeWeapon.RIVETED_CHAIN_MAIL;
                break;
            case "CROSSBOW":
                temp = TypeWeapon.CROSSBOW;
                break;
            case "PLATE_ARMOR":
            case "PLATE ARMOR":
                temp = TypeWeapon.PLATE_ARMOR;
                break;
            case "MAGUS_STAFF":
            case "MAGUS STAFF":
                temp = TypeWeapon.MAGUS_STAFF;
                break;
            case "LONGSWORD":
                temp = TypeWeapon.LONGSWORD;
                break;
            case "KITE_SHIELD":
            case "KITE SHIELD":
                temp = TypeWeapon.KITE_SHIELD;
                break;
            case "GLAIVE":
                temp = TypeWeapon.GLAIVE;
                break;
            case "HAUBERK_MAIL":
            case "HAUBERK MAIL":
                temp = TypeWeapon.HAUBERK_MAIL;
                break;
            case "RECURVE_BOW":
            case "RECURVE BOW":
                temp = TypeWeapon.RECURVE_BOW;
                break;
            case "BUCKLER":
                temp = TypeWeapon.BUCKLER;
                break;
            case "LEATHER_ARMOR":
            case "LEATHER ARMOR":
                temp = TypeWeapon.LEATHER_ARMOR;
                break;
            case "SHORT_SWORD":
            case "SHORT SWORD":
                temp = TypeWeapon.SHORT_SWORD;
                break;
            case "PLANKS_AND_NAILS":
            case "PLANKS AND NAILS":
                temp = TypeWeapon.PLANKS_AND_NAILS;
                break;
            case "ROCK_SLING":
            case "ROCK SLING":
                temp = TypeWeapon.ROCK_SLING;
                break;
            case "IRON_SPEAR":
            case "IRON SPEAR":
                temp = TypeWeapon.IRON_SPEAR;
                break;
            case "CHAIN_MAIL":
            case "CHAIN MAIL":
                temp = TypeWeapon.CHAIN_MAIL;
                break;
            case "REINFORCED_HIDE":
            case "REINFORCED HIDE":
                temp = TypeWeapon.REINFORCED_HIDE;
                break;
            case "BROADSWORD":
                temp = TypeWeapon.BROADSWORD;
                break;
            case "HEATER_SHIELD":
            case "HEATER SHIELD":
                temp = TypeWeapon.HEATER_SHIELD;
                break;
            case "ZWEIHANDER":
                temp = TypeWeapon.ZWEIHANDER;
                break;
            case "STRAIGHT_BOW":
            case "STRAIGHT BOW":
                temp = TypeWeapon.STRAIGHT_BOW;
                break;
            case "HEAVY_ARMOR":
            case "HEAVY ARMOR":
                temp = TypeWeapon.HEAVY_ARMOR;
                break;
            case "LANCE":
                temp = TypeWeapon.LANCE;
                break;
            case "LIGHT_ARMOR":
            case "LIGHT ARMOR":
                temp = TypeWeapon.LIGHT_ARMOR;
                break;
            case "CLAYMORE":
                temp = TypeWeapon.CLAYMORE;
                break;
            case "HOOKED_SWORD":
            case "HOOKED SWORD":
                temp = TypeWeapon.HOOKED_SWORD;
                break;
            case "SPEAR":
                temp = TypeWeapon.SPEAR;
                break;
            case "ANIMAL_SKINS":
            case "ANIMAL SKINS":
                temp = TypeWeapon.ANIMAL_SKINS;
                break;
            case "REAVER_AXE":
            case "REAVER AXE":
                temp = TypeWeapon.REAVER_AXE;
                break;
            case "THICK_SCALE_ARMOR":
            case "THICK SCALE ARMOR":
                temp = TypeWeapon.THICK_SCALE_ARMOR;
                break;
            case "SHORT_BOW":
            case "SHORT BOW":
                temp = TypeWeapon.SHORT_BOW;
                break;
            case "BONE_BLADE":
            case "BONE BLADE":
                temp = TypeWeapon.BONE_BLADE;
                break;
            case "CADAVEROUS_CUIRASS":
            case "CADAVEROUS CUIRASS":
                temp = TypeWeapon.CADAVEROUS_CUIRASS;
                break;
            case "FEMUR_STAFF":
            case "FEMUR STAFF":
                temp = TypeWeapon.FEMUR_STAFF;
                break;
            case "BONE_BOW":
            case "BONE BOW":
                temp = TypeWeapon.BONE_BOW;
                break;
            case "SPETUM":
                temp = TypeWeapon.SPETUM;
                break;
            case "BONE_ARMOR":
            case "BONE ARMOR":
                temp = TypeWeapon.BONE_ARMOR;
                break;
            case "REINFORCED_RIBCAGE":
            case "REINFORCED RIBCAGE":
                temp = TypeWeapon.REINFORCED_RIBCAGE;
                break;
            case "SPIKED_CUDGEL":
            case "SPIKED CUDGEL":
                temp = TypeWeapon.SPIKED_CUDGEL;
                break;
            case "POISON_DARTS":
            case "POISON DARTS":
                temp = TypeWeapon.POISON_DARTS;
                break;
            case "WAR_SCYTHE":
            case "WAR SCYTHE":
                temp = TypeWeapon.WAR_SCYTHE;
                break;
            case "ELDER_TREE_BARK_ARMOR":
            case "ELDER TREE BARK ARMOR":
                temp = TypeWeapon.ELDER_TREE_BARK_ARMOR;
                break;
            case "BOULDERS":
                temp = TypeWeapon.BOULDERS;
                break;
            case "STONESCALE_ARMOR":
            case "STONESCALE ARMOR":
                temp = TypeWeapon.STONESCALE_ARMOR;
                break;
            case "WALL_OF_HEADS":
            case "WALL OF HEADS":
                temp = TypeWeapon.WALL_OF_HEADS;
                break;
            case "SPOTTED_MONGOOSE":
            case "SPOTTED MONGOOSE":
                temp = TypeWeapon.SPOTTED_MONGOOSE;
                break;
            case "BIGHORN_RAM":
            case "BIGHORN RAM":
                temp = TypeWeapon.BIGHORN_RAM;
                break;
            case "DESTRIER":
                temp = TypeWeapon.DESTRIER;
                break;
            case "WOODLAND_DEER":
            case "WOODLAND DEER":
                temp = TypeWeapon.WOODLAND_DEER;
                break;
            case "SKELETAL_WYVERN":
            case "SKELETAL WYVERN":
                temp = TypeWeapon.SKELETAL_WYVERN;
                break;
            case "RABID_WOLF":
            case "RABID WOLF":
                temp = TypeWeapon.RABID_WOLF;
                break;
            default: break;
        }
        return temp;
    }

    public static TypeBuilding getTypeBuilding(String string){
        // Unknown building names fall back to STABLE; "guard tower" and "GUARD_TOWER" both reach
        // GUARD_TOWER, but "guardtower" without a separator does not and returns STABLE.
        TypeBuilding temp = TypeBuilding.STABLE;
        switch(string.toUpperCase()){
            case "HOUSE":
                temp = TypeBuilding.HOUSE;
                break;
            case "MILL":
                temp = TypeBuilding.MILL;
                break;
            case "VAULT":
                temp = TypeBuilding.VAULT;
                break;
            case "TRAINING_CAMP":
            case "TRAINING CAMP":
                temp = TypeBuilding.TRAINING_CAMP;
                break;
            case "GUARD_HOUSE":
            case "GUARD HOUSE":
                temp = TypeBuilding.GUARD_HOUSE;
                break;
            case "MEDICAL_CENTER":
            case "MEDICAL CENTER":
                temp = TypeBuilding.MEDICAL_CENTER;
                break;
            case "FORGE":
                temp = TypeBuilding.FORGE;
                break;
            case "GUARD_TOWER":
            case "GUARD TOWER":
                temp = TypeBuilding.GUARD_TOWER;
                break;
            case "MAGIC_TOWER":
            case "MAGIC TOWER":
                temp = TypeBuilding.MAGIC_TOWER;
                break;
            case "MINE":
                temp = TypeBuilding.MINE;
                break;
            case "FARM":
                temp = TypeBuilding.FARM;
                break;
            case "WARFARE_ARENA":
            case "WARFARE ARENA":
                temp = TypeBuilding.WARFARE_ARENA;
                break;
            case "STABLE":
                temp = TypeBuilding.STABLE;
                break;
            default:
                break;
        }
        return temp;
    }

    public static TypeMagic getTypeMagic(String string){
        // The spaced spelling comes before the underscore one here, the reverse of the other
        // parsers; the order of labels sharing a body does not change the result. Unknown names
        // fall back to RAIN_OF_FIRE, so "rain of fire" and a typo such as "rain of fir" give the
        // same value.
        TypeMagic temp = TypeMagic.RAIN_OF_FIRE;
        switch (string.toUpperCase()){
            case "DENSE FOG":
            case "DENSE_FOG":
                temp = TypeMagic.DENSE_FOG;
                break;
            case "EARTHQUAKE":
                temp = TypeMagic.EARTHQUAKE;
                break;
            case "BLESSING":
                temp = TypeMagic.BLESSING;
                break;
            case "TRUESIGHT":
                temp = TypeMagic.TRUESIGHT;
                break;
            case "FARSEEING":
                temp = TypeMagic.FARSEEING;
                break;
            case "ARCANE GATEWAY":
            case "ARCANE_GATEWAY":
                temp = TypeMagic.ARCANE_GATEWAY;
                break;
            case "BLACK RUST":
            case "BLACK_RUST":
                temp = TypeMagic.BLACK_RUST;
                break;
            case "ARCANE ROT":
            case "ARCANE_ROT":
                temp = TypeMagic.ARCANE_ROT;
                break;
            case "UNNATURAL GROWTH":
            case "UNNATURAL_GROWTH":
                temp = TypeMagic.UNNATURAL_GROWTH;
                break;
            case "GROWING CROP":
            case "GROWING_CROP":
                temp = TypeMagic.GROWING_CROP;
                break;
            case "WALL OF FIRE":
            case "WALL_OF_FIRE":
                temp = TypeMagic.WALL_OF_FIRE;
                break;
            case "RAIN OF FIRE":
            case "RAIN_OF_FIRE":
                temp = TypeMagic.RAIN_OF_FIRE;
                break;
            default:
                break;
        }
        return temp;
    }

    public static TypeTechnology getTypeTechnology(String string){
        // Unknown names fall back to TROLL_PREJUDICE. Each PREJUDICE entry needs the race name
        // followed by one separator, so "elf prejudice" maps to ELF_PREJUDICE while "elven
        // prejudice" returns TROLL_PREJUDICE.
        TypeTechnology temp = TypeTechnology.TROLL_PREJUDICE;
        switch (string.toUpperCase()){
            case "FIELD_GLASS":
            case "FIELD GLASS":
                temp = TypeTechnology.FIELD_GLASS;
                break;
            case "GREENER_PASTURES":
            case "GREENER PASTURES":
                temp = TypeTechnology.GREENER_PASTURES;
                break;
            case "EXPEDIENCY":
                temp = TypeTechnology.EXPEDIENCY;
                break;
            case "HABITATION":
                temp = TypeTechnology.HABITATION;
                break;
            case "TRANSPORT":
                temp = TypeTechnology.TRANSPORT;
                break;
            case "FORGING_TECHNIQUES":
            case "FORGING TECHNIQUES":
                temp = TypeTechnology.FORGING_TECHNIQUES;
                break;
            case "COMMERCE":
                temp = TypeTechnology.COMMERCE;
                break;
            case "IRRIGATION":
                temp = TypeTechnology.IRRIGATION;
                break;
            case "WOOD_RECYCLING":
            case "WOOD RECYCLING":
                temp = TypeTechnology.WOOD_RECYCLING;
                break;
            case "REFINED_SMELTING":
            case "REFINED SMELTING":
                temp = TypeTechnology.REFINED_SMELTING;
                break;
            case "IMPROVED_MELEE":
            case "IMPROVED MELEE":
                temp = TypeTechnology.IMPROVED_MELEE;
                break;
            case "TACTICAL_PRECISION":
            case "TACTICAL PRECISION":
                temp = TypeTechnology.TACTICAL_PRECISION;
                break;
            case "HEAVY_DEFENSE":
            case "HEAVY DEFENSE":
                temp = TypeTechnology.HEAVY_DEFENSE;
                break;
            case "LIGHT_DEFENSE":
            case "LIGHT DEFENSE":
                temp = TypeTechnology.LIGHT_DEFENSE;
                break;
            case "BARRACKS":
                temp = TypeTechnology.BARRACKS;
                break;
            case "ARCANE_MYSTICISM":
            case "ARCANE MYSTICISM":
                temp = TypeTechnology.ARCANE_MYSTICISM;
                break;
            case "MAGICAL_FAVOR":
            case "MAGICAL FAVOR":
                temp = TypeTechnology.MAGICAL_FAVOR;
                break;
            case "RUST_AND_ROT":
            case "RUST AND ROT":
                temp = TypeTechnology.RUST_AND_ROT;
                break;
            case "DEATH_AND_DESTRUCTION":
            case "DEATH AND DESTRUCTION":
                temp = TypeTechnology.DEATH_AND_DESTRUCTION;
                break;
            case "RACIAL":
                temp = TypeTechnology.RACIAL;
                break;
            case "REST_AND_RELAXATION":
            case "REST AND RELAXATION":
                temp = TypeTechnology.REST_AND_RELAXATION;
                break;
            case "UNDEAD_PREJUDICE":
            case "UNDEAD PREJUDICE":
                temp = TypeTechnology.UNDEAD_PREJUDICE;
                break;
            case "TROLL_PREJUDICE":
            case "TROLL PREJUDICE":
                temp = TypeTechnology.TROLL_PREJUDICE;
                break;
            case "HUMAN_PREJUDICE":
            case "HUMAN PREJUDICE":
                temp = TypeTechnology.HUMAN_PREJUDICE;
                break;
            case "GNOME_PREJUDICE":
            case "GNOME PREJUDICE":
                temp = TypeTechnology.GNOME_PREJUDICE;
                break;
            case "ORC_PREJUDICE":
            case "ORC PREJUDICE":
                temp = TypeTechnology.ORC_PREJUDICE;
                break;
            case "ELF_PREJUDICE":
            case "ELF PREJUDICE":
                temp = TypeTechnology.ELF_PREJUDICE;
                break;
            case "DWARF_PREJUDICE":
            case "DWARF PREJUDICE":
                temp = TypeTechnology.DWARF_PREJUDICE;
                break;
            default:
                break;
        }
        return temp;
    }

    /**
     * Returns straight from each case instead of assigning a temp. Only underscore spellings are
     * listed, so "anti cavalry" or "power shot" with a space falls to the default and returns
     * STANDARD, as any unknown name does; "anti_cavalry" upper-cases to "ANTI_CAVALRY" and
     * matches.
     */
    public static TypeStrategy getTypeStrategy(String string){
        switch (string.toUpperCase()){
            case "RUSH":
                return TypeStrategy.RUSH;
            case "GUARD":
                return TypeStrategy.GUARD;
            case "ENTRENCH":
                return TypeStrategy.ENTRENCH;
            case "AMBUSH":
                return TypeStrategy.AMBUSH;
            case "ANTI_CAVALRY":
                return TypeStrategy.ANTI_CAVALRY;
            case "POWER_SHOT":
                return TypeStrategy.POWER_SHOT;
            // STANDARD shares the default body, so an explicit "standard" and an unrecognized
            // value give the same result.
            case "STANDARD":
            default:
                return TypeStrategy.STANDARD;
        }
    }

    /**
     * Unlike the other parsers, an unmatched name returns null rather than a default constant, so
     * callers must check the result before using it. Only underscore spellings match: "ring of
     * fortitude" returns null, while "Ring_Of_Fortitude" upper-cases to "RING_OF_FORTITUDE" and
     * returns RING_OF_FORTITUDE.
     */
    public static TypeEquipment getTypeEquipment(String string){
        switch (string.toUpperCase()){
            case "BLACKENED_CROSSBOW":
                return TypeEquipment.BLACKENED_CROSSBOW;
            case "ORNATE_LONGBOW":
                return TypeEquipment.ORNATE_LONGBOW;
            case "CIRCLET_OF_FEATHERS":
                return TypeEquipment.CIRCLET_OF_FEATHERS;
            case "TACTICAL_ARMGUARDS":
                return TypeEquipment.TACTICAL_ARMGUARDS;
            case "IMPERIAL_GLOVES":
                return TypeEquipment.IMPERIAL_GLOVES;
            case "CUIRASS_OF_TOUGHNESS":
                return TypeEquipment.CUIRASS_OF_TOUGHNESS;
            case "RIGID_BREASTPLATE":
                return TypeEquipment.RIGID_BREASTPLATE;
            case "LEGGUARDS_OF_RESILIENCE":
                return TypeEquipment.LEGGUARDS_OF_RESILIENCE;
            case "PLATEMAIL_OF_THE_NIGHT":
                return TypeEquipment.PLATEMAIL_OF_THE_NIGHT;
            case "BRACELET_OF_HASTE":
                return TypeEquipment.BRACELET_OF_HASTE;
            case "NECKLACE_OF_PURITY":
                return TypeEquipment.NECKLACE_OF_PURITY;
            case "RING_OF_FORTITUDE":
                return TypeEquipment.RING_OF_FORTITUDE;
            case "BOOTS_OF_SILENCE":
                return TypeEquipment.BOOTS_OF_SILENCE;
            case "ROD_OF_AWAKENING":
                return TypeEquipment.ROD_OF_AWAKENING;
            case "CHALICE_OF_PLENTY":
                return TypeEquipment.CHALICE_OF_PLENTY;
            case "GAUNTLETS_OF_PRECISION":
                return TypeEquipment.GAUNTLETS_OF_PRECISION;
            case "HAMMER_OF_STONE":
                return TypeEquipment.HAMMER_OF_STONE;
            case "MINIATURE_ANVIL":
                return TypeEquipment.MINIATURE_ANVIL;
            case "SPEAR_OF_DEFTNESS":
                return TypeEquipment.SPEAR_OF_DEFTNESS;
            default: break;
        }
        // Reached only through the default branch; every matched case has already returned.
        return null;
    }

    /**
     * Unmatched names fall back to CORPSE_PUPPET, the same value the explicit CORPSE_PUPPET case
     * returns. Only underscore spellings are listed, so "the prowler" with a space also gives
     * CORPSE_PUPPET rather than THE_PROWLER.
     */
    public static TypeBoss getTypeBoss(String string){
        switch (string.toUpperCase()){
            case "THE_PROWLER":
                return TypeBoss.THE_PROWLER;
            case "YACUMAMA":
                return TypeBoss.YACUMAMA;
            case "THE_LURKER":
                return TypeBoss.THE_LURKER;
            case "CORRUPTED_NYMPH":
                return TypeBoss.CORRUPTED_NYMPH;
            case "FOREST_DWELLER":
                return TypeBoss.FOREST_DWELLER;
            case "LEAPING_THRASHER":
                return TypeBoss.LEAPING_THRASHER;
            case "FOREST_GOLEM":
                return TypeBoss.FOREST_GOLEM;
            case "SHADOW_TREE":
                return TypeBoss.SHADOW_TREE;
            case "VENOMOUS_STALKER":
                return TypeBoss.VENOMOUS_STALKER;
            case "VINE_DRAGON":
                return TypeBoss.VINE_DRAGON;
            case "BLOOD_DRAGON":
                return TypeBoss.BLOOD_DRAGON;
            case "DEVIL_STALK":
                return TypeBoss.DEVIL_STALK;
            case "ASH_WALKER":
                return TypeBoss.ASH_WALKER;
            case "ROCK_GOLEM":
                return TypeBoss.ROCK_GOLEM;
            case "DEATHLY_EMBRACE":
                return TypeBoss.DEATHLY_EMBRACE;
            case "CORPSE_PUPPET":
                return TypeBoss.CORPSE_PUPPET;
            default: break;
        }
        return TypeBoss.CORPSE_PUPPET;
    }
}
