package com.evvitra.strife;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.evvitra.strife.CONTROLLERS.FirebaseController;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.DATA.TypeWeapon;
import com.evvitra.strife.PLAYER.PlayerAccount;
import java.util.HashMap;
import java.util.Map;

/**
 * Sets up a player's race-specific records as a fixed chain: Player Military, then Player Weapons,
 * then the General refund, then protection. Each step is started from the previous step's success
 * listener, so a failed write stops every later step.
 */
public class EssenceShop extends AppCompatActivity {

    /**
     * This is static and must be set before the chain runs, since the continent path reads its
     * UID.
     */
    public static FirebaseUser user;
    public FirebaseFirestore db;
    /**
     * This is the root of the player's documents and must be non-null when the chain starts.
     */
    public static CollectionReference userPlayerRef;

    /**
     * Counts Firestore calls still in flight. It is raised just before each call and lowered only
     * inside that call's success listener, so a call that fails leaves it above zero.
     */
    public int waitingFirestoreReply;

//create military in database
    private void createAccountMilitary(TypeRace player_race_in, int pastureAnimals, long convertedWood, long convertedIron) {
        // Keys are the TypeUnit names as strings. The same map also seeds the Queued Military
        // document.
        Map<String, Object> playerMilitary = new HashMap<>();

        // Each race gets its own six unit keys, all starting at 0. A race outside these seven
        // branches leaves the map empty, and an empty document is still written.
        if (player_race_in == TypeRace.DWARF) {
            playerMilitary.put(TypeUnit.SHIELD_BREAKER.toString(), 0);
            playerMilitary.put(TypeUnit.BARBARIAN.toString(), 0);
            playerMilitary.put(TypeUnit.HALBERDIER.toString(), 0);
            playerMilitary.put(TypeUnit.JUGGERNAUT.toString(), 0);
            playerMilitary.put(TypeUnit.MOUNTAINEER.toString(), 0);
            playerMilitary.put(TypeUnit.SHARP_SHOOTER.toString(), 0);
        } else if (player_race_in == TypeRace.ELF) {
            playerMilitary.put(TypeUnit.VANGUARD.toString(), 0);
            playerMilitary.put(TypeUnit.SENTINEL.toString(), 0);
            playerMilitary.put(TypeUnit.GLAIVE_MASTER.toString(), 0);
            playerMilitary.put(TypeUnit.DRUID.toString(), 0);
            playerMilitary.put(TypeUnit.MASTER_RANGER.toString(), 0);
            playerMilitary.put(TypeUnit.MAGE.toString(), 0);
        } else if (player_race_in == TypeRace.GNOME) {
            playerMilitary.put(TypeUnit.ROCK_THROWER.toString(), 0);
            playerMilitary.put(TypeUnit.MILITIA.toString(), 0);
            playerMilitary.put(TypeUnit.SKIRMISHER.toString(), 0);
            playerMilitary.put(TypeUnit.RIDER.toString(), 0);
            playerMilitary.put(TypeUnit.CATAPULT.toString(), 0);
            playerMilitary.put(TypeUnit.TREBUCHET.toString(), 0);
        } else if (player_race_in == TypeRace.HUMAN) {
            playerMilitary.put(TypeUnit.INFANTRY.toString(), 0);
            playerMilitary.put(TypeUnit.ARCHER.toString(), 0);
            playerMilitary.put(TypeUnit.LANCER.toString(), 0);
            playerMilitary.put(TypeUnit.HEAVY_INFANTRY.toString(), 0);
            playerMilitary.put(TypeUnit.KNIGHT.toString(), 0);
            playerMilitary.put(TypeUnit.GLADIATOR.toString(), 0);
        } else if (player_race_in == TypeRace.ORC) {
            playerMilitary.put(TypeUnit.RAIDER.toString(), 0);
            playerMilitary.put(TypeUnit.BLADE_MASTER.toString(), 0);
            playerMilitary.put(TypeUnit.AXE_WIELDER.toString(), 0);
            playerMilitary.put(TypeUnit.BLOOD_HUNTER.toString(), 0);
            playerMilitary.put(TypeUnit.WOLF_COMMANDER.toString(), 0);
            playerMilitary.put(TypeUnit.WAR_BRINGER.toString(), 0);
        } else if (player_race_in == TypeRace.UNDEAD) {
            playerMilitary.put(TypeUnit.FLESH_WALKER.toString(), 0);
            playerMilitary.put(TypeUnit.UNDEAD_ARCHER.toString(), 0);
            playerMilitary.put(TypeUnit.SKELETAL_MAGE.toString(), 0);
            playerMilitary.put(TypeUnit.NECROMANCER.toString(), 0);
            playerMilitary.put(TypeUnit.DEATH_KNIGHT.toString(), 0);
            playerMilitary.put(TypeUnit.REANIMATED_MONSTROSITY.toString(), 0);
        } else if (player_race_in == TypeRace.TROLL) {
            playerMilitary.put(TypeUnit.HEADHUNTER.toString(), 0);
            playerMilitary.put(TypeUnit.WITCH_DOCTOR.toString(), 0);
            playerMilitary.put(TypeUnit.BERSERKER.toString(), 0);
            playerMilitary.put(TypeUnit.SHAMAN.toString(), 0);
            playerMilitary.put(TypeUnit.WYVERN_RIDER.toString(), 0);
            playerMilitary.put(TypeUnit.ROCK_GIANT.toString(), 0);
        }

        // The counter is raised before the write starts; the matching decrement sits in the
        // success listener.
        waitingFirestoreReply++;

        // set replaces the whole Player Military document, so any unit counts already stored are
        // reset to the zeros built above. The Queued Military initializer below is not chained to
        // this write and starts at once with the same map.
        userPlayerRef
                .document("Player Military")
                .set(playerMilitary)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        waitingFirestoreReply--;

                        // Race, pasture count and converted resources are passed along unchanged
                        // so each later step has them.
                        createAccountWeapons(player_race_in, pastureAnimals, convertedWood, convertedIron);
                    }
                });

        //initialize the queued military document
        FirebaseController.initializer(userPlayerRef, "Essence Shop", "Queued Military", playerMilitary);
    }

//create weapons and armor in database
    private void createAccountWeapons(TypeRace player_race_in, int pastureAnimals, long convertedWood, long convertedIron) {
        final Map<String, Object> playerWeapons = new HashMap<>();
        final Map<String, Object> playerWeaponsQueue = new HashMap<>();

        // Seven equipment keys start at 0. The eighth, the race's pasture animal, starts at
        // pastureAnimals.
        if (player_race_in == TypeRace.DWARF) {
            playerWeapons.put(TypeWeapon.BATTLE_AXE.toString(), 0);
            playerWeapons.put(TypeWeapon.WAR_HAMMER.toString(), 0);
            playerWeapons.put(TypeWeapon.HALBERD.toString(), 0);
            playerWeapons.put(TypeWeapon.TOWER_SHIELD.toString(), 0);
            playerWeapons.put(TypeWeapon.CROSSBOW.toString(), 0);
            playerWeapons.put(TypeWeapon.RIVETED_CHAIN_MAIL.toString(), 0);
            playerWeapons.put(TypeWeapon.PLATE_ARMOR.toString(), 0);
            playerWeapons.put(TypeWeapon.BIGHORN_RAM.toString(), pastureAnimals);

        } else if (player_race_in == TypeRace.ELF) {
            playerWeapons.put(TypeWeapon.MAGUS_STAFF.toString(), 0);
            playerWeapons.put(TypeWeapon.LONGSWORD.toString(), 0);
            playerWeapons.put(TypeWeapon.GLAIVE.toString(), 0);
            playerWeapons.put(TypeWeapon.KITE_SHIELD.toString(), 0);
            playerWeapons.put(TypeWeapon.RECURVE_BOW.toString(), 0);
            playerWeapons.put(TypeWeapon.LEATHER_ARMOR.toString(), 0);
            playerWeapons.put(TypeWeapon.HAUBERK_MAIL.toString(), 0);
            playerWeapons.put(TypeWeapon.WOODLAND_DEER.toString(), pastureAnimals);

        } else if (player_race_in == TypeRace.GNOME) {
            playerWeapons.put(TypeWeapon.PLANKS_AND_NAILS.toString(), 0);
            playerWeapons.put(TypeWeapon.SHORT_SWORD.toString(), 0);
            playerWeapons.put(TypeWeapon.IRON_SPEAR.toString(), 0);
            playerWeapons.put(TypeWeapon.BUCKLER.toString(), 0);
            playerWeapons.put(TypeWeapon.ROCK_SLING.toString(), 0);
            playerWeapons.put(TypeWeapon.REINFORCED_HIDE.toString(), 0);
            playerWeapons.put(TypeWeapon.CHAIN_MAIL.toString(), 0);
            playerWeapons.put(TypeWeapon.SPOTTED_MONGOOSE.toString(), pastureAnimals);

        } else if (player_race_in == TypeRace.HUMAN) {
            playerWeapons.put(TypeWeapon.ZWEIHANDER.toString(), 0);
            playerWeapons.put(TypeWeapon.BROADSWORD.toString(), 0);
            playerWeapons.put(TypeWeapon.LANCE.toString(), 0);
            playerWeapons.put(TypeWeapon.HEATER_SHIELD.toString(), 0);
            playerWeapons.put(TypeWeapon.STRAIGHT_BOW.toString(), 0);
            playerWeapons.put(TypeWeapon.LIGHT_ARMOR.toString(), 0);
            playerWeapons.put(TypeWeapon.HEAVY_ARMOR.toString(), 0);
            playerWeapons.put(TypeWeapon.DESTRIER.toString(), pastureAnimals);

        } else if (player_race_in == TypeRace.ORC) {
            playerWeapons.put(TypeWeapon.CLAYMORE.toString(), 0);
            playerWeapons.put(TypeWeapon.HOOKED_SWORD.toString(), 0);
            playerWeapons.put(TypeWeapon.SPEAR.toString(), 0);
            playerWeapons.put(TypeWeapon.REAVER_AXE.toString(), 0);
            playerWeapons.put(TypeWeapon.SHORT_BOW.toString(), 0);
            playerWeapons.put(TypeWeapon.ANIMAL_SKINS.toString(), 0);
            playerWeapons.put(TypeWeapon.THICK_SCALE_ARMOR.toString(), 0);
            playerWeapons.put(TypeWeapon.RABID_WOLF.toString(), pastureAnimals);

        } else if (player_race_in == TypeRace.UNDEAD) {
            playerWeapons.put(TypeWeapon.FEMUR_STAFF.toString(), 0);
            playerWeapons.put(TypeWeapon.BONE_BLADE.toString(), 0);
            playerWeapons.put(TypeWeapon.SPETUM.toString(), 0);
            playerWeapons.put(TypeWeapon.REINFORCED_RIBCAGE.toString(), 0);
            playerWeapons.put(TypeWeapon.BONE_BOW.toString(), 0);
            playerWeapons.put(TypeWeapon.CADAVEROUS_CUIRASS.toString(), 0);
            playerWeapons.put(TypeWeapon.BONE_ARMOR.toString(), 0);
            playerWeapons.put(TypeWeapon.SKELETAL_WYVERN.toString(), pastureAnimals);

        } else if (player_race_in == TypeRace.TROLL) {
            playerWeapons.put(TypeWeapon.BOULDERS.toString(), 0);
            playerWeapons.put(TypeWeapon.SPIKED_CUDGEL.toString(), 0);
            playerWeapons.put(TypeWeapon.WAR_SCYTHE.toString(), 0);
            playerWeapons.put(TypeWeapon.WALL_OF_HEADS.toString(), 0);
            playerWeapons.put(TypeWeapon.POISON_DARTS.toString(), 0);
            playerWeapons.put(TypeWeapon.ELDER_TREE_BARK_ARMOR.toString(), 0);
            playerWeapons.put(TypeWeapon.STONESCALE_ARMOR.toString(), 0);
            playerWeapons.put(TypeWeapon.CRIMSON_WYVERN.toString(), pastureAnimals);

        }

        // DUPLICATE FOR QUEUE (without the pasture animal)
        if (player_race_in == TypeRace.DWARF) {
            // These are the same seven keys as above but without the pasture animal, which the
            // queue never holds.
            playerWeaponsQueue.put(TypeWeapon.BATTLE_AXE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.WAR_HAMMER.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.HALBERD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.TOWER_SHIELD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.CROSSBOW.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.RIVETED_CHAIN_MAIL.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.PLATE_ARMOR.toString(), 0);
        } else if (player_race_in == TypeRace.ELF) {
            playerWeaponsQueue.put(TypeWeapon.MAGUS_STAFF.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.LONGSWORD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.GLAIVE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.KITE_SHIELD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.RECURVE_BOW.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.LEATHER_ARMOR.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.HAUBERK_MAIL.toString(), 0);
        } else if (player_race_in == TypeRace.GNOME) {
            playerWeaponsQueue.put(TypeWeapon.PLANKS_AND_NAILS.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.SHORT_SWORD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.IRON_SPEAR.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.BUCKLER.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.ROCK_SLING.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.REINFORCED_HIDE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.CHAIN_MAIL.toString(), 0);
        } else if (player_race_in == TypeRace.HUMAN) {
            playerWeaponsQueue.put(TypeWeapon.ZWEIHANDER.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.BROADSWORD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.LANCE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.HEATER_SHIELD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.STRAIGHT_BOW.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.LIGHT_ARMOR.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.HEAVY_ARMOR.toString(), 0);
        } else if (player_race_in == TypeRace.ORC) {
            playerWeaponsQueue.put(TypeWeapon.CLAYMORE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.HOOKED_SWORD.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.SPEAR.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.REAVER_AXE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.SHORT_BOW.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.ANIMAL_SKINS.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.THICK_SCALE_ARMOR.toString(), 0);
        } else if (player_race_in == TypeRace.UNDEAD) {
            playerWeaponsQueue.put(TypeWeapon.FEMUR_STAFF.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.BONE_BLADE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.SPETUM.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.REINFORCED_RIBCAGE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.BONE_BOW.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.CADAVEROUS_CUIRASS.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.BONE_ARMOR.toString(), 0);
        } else if (player_race_in == TypeRace.TROLL) {
            playerWeaponsQueue.put(TypeWeapon.BOULDERS.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.SPIKED_CUDGEL.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.WAR_SCYTHE.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.WALL_OF_HEADS.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.POISON_DARTS.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.ELDER_TREE_BARK_ARMOR.toString(), 0);
            playerWeaponsQueue.put(TypeWeapon.STONESCALE_ARMOR.toString(), 0);
        }

        waitingFirestoreReply++;
        // The chain continues to refundResources only after Player Weapons is written. Queued
        // Weapons below starts at the same time and is not waited on.
        userPlayerRef
                .document("Player Weapons")
                .set(playerWeapons)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        waitingFirestoreReply--;

                        refundResources(player_race_in, convertedWood, convertedIron);
                    }
                });

        FirebaseController.initializer(userPlayerRef, "Essence Shop", "Queued Weapons", playerWeaponsQueue);
    }

//give the converted wood and iron back to the player, store the race and then add protection
    private void refundResources(TypeRace player_race_in, long convertedWood, long convertedIron) {
        waitingFirestoreReply++;

        // General must already hold Wood and Iron, since getData() gives null for a missing
        // document.
        userPlayerRef
                .document("General")
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        waitingFirestoreReply--;

                        final Map<String, Object> refundResources = new HashMap<>();
                        // Parsing through toString accepts the value whether it was stored as a
                        // number or as a numeric string.
                        long player_wood = Long.parseLong(documentSnapshot.getData().get("Wood").toString());
                        long player_iron = Long.parseLong(documentSnapshot.getData().get("Iron").toString());
                        // Converted amounts are added back to what the player holds. For example,
                        // 500 wood held plus 200 converted gives 700.
                        long updated_wood = player_wood + convertedWood;
                        long updated_iron = player_iron + convertedIron;
                        final String raceIn = player_race_in.toString();

                        waitingFirestoreReply++;
                        // Race, Wood and Iron go in one update, so the race is stored together
                        // with the refund.
                        userPlayerRef
                                .document("General")
                                .update(
                                        "Race", raceIn,
                                        "Wood", updated_wood,
                                        "Iron", updated_iron)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        waitingFirestoreReply--;

                                        addProtection(raceIn, convertedWood, convertedIron);
                                    }
                                });

                    }
                });
    }

//add protection to the user timer and then change user race
    private void addProtection(String raceIn, long convertedWood, long convertedIron) {
        // 172800 seconds is 2 × 24 × 3600, which is two days. For example, with now at 1,000,000
        // epoch seconds, protection runs to 1,172,800.
        long player_protection_until = Timestamp.now().getSeconds() + 172800;

        //protection until 2 days from now
        waitingFirestoreReply++;
        // The path depends on the current round, PlayerAccount.player_continent,
        // PlayerAccount.player_province and the signed-in user. All of them must be set before
        // this runs.
        db
                .collection(RoundTimeController.getCurrentRound())
                .document("Continent Information")
                .collection("Continents")
                .document(PlayerAccount.player_continent.toString())
                .collection(String.valueOf(PlayerAccount.player_province))
                .document(user.getUid())
                .update("Protection", player_protection_until)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        waitingFirestoreReply--;
                    }
                });

        // The same protection end time also goes to the player's own General document. Only this
        // write's success moves the chain on; the continent write above is not waited for.
        waitingFirestoreReply++;
        userPlayerRef
                .document("General")
                .update("Protection", player_protection_until)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        waitingFirestoreReply--;

                        changeRace(raceIn, convertedWood, convertedIron);
                    }
                });
    }

}
