/*
 * Holds the unit counts of one training queue, with its start time and its light and heavy
 * training times, and works out whether and when each batch finishes; every speed-up takes 3600
 * seconds off the wait. getUnitsLight and getUnitsHeavy use PlayerAccount.player_race to pick
 * three of the per-unit fields, and checkGlow combines those sums with the time left. The static
 * helpers work on the player's Firestore documents. hospitalizeWounded moves part of an attacker's
 * wounded into a timed document. collectTrainedUnits first calls getTrainedUnits, which needs
 * PlayerAccount's queue snapshot, castles, buildings and land already loaded, then writes finished
 * units to "Player Military" and the rest back to "Queued Military".
 */
package com.evvitra.strife.CONTROLLERS;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.SetOptions;
import com.evvitra.strife.DATA.DataMilitary;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.DATA.TypeUnit;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class QueuedMilitaryController {
    /**
     * Maps a unit name to its queued count; checkEmptyQueue sums it, and the per-unit fields below
     * are kept apart from it.
     */
    public HashMap<String, Integer> queuedFirestoreMilitary = new HashMap<>();
    private static final String TAG = "QueuedMilitaryController";
    /**
     * Boxed per-unit counts that stay null until their setter runs. Each getter returns int, so
     * reading an unset field unboxes null and throws NullPointerException. That holds for
     * getUnitRedirect and for getUnitsLight and getUnitsHeavy, which read them through the
     * getters.
     */
    Integer MILITIA,INFANTRY, ARCHER, SKIRMISHER,HALBERDIER, LANCER, HEAVY_INFANTRY,
                JUGGERNAUT, KNIGHT, SHIELD_BREAKER, MOUNTAINEER, GLADIATOR, SHARP_SHOOTER,
                VANGUARD, SENTINEL, GLAIVE_MASTER, DRUID, MASTER_RANGER, MAGE, ROCK_THROWER,
                RAIDER, BARBARIAN,  BLADE_MASTER, AXE_WIELDER, BLOOD_HUNTER, WOLF_COMMANDER,
                TREBUCHET, CATAPULT, RIDER, WAR_BRINGER, FLESH_WALKER, UNDEAD_ARCHER, SKELETAL_MAGE,
                NECROMANCER, DEATH_KNIGHT, REANIMATED_MONSTROSITY, HEADHUNTER, WITCH_DOCTOR, BERSERKER,
                SHAMAN, WYVERN_RIDER, ROCK_GIANT;
                /**
                 * Queue start in epoch seconds, because checkGlow and get*Complete add training
                 * times to it and compare it with Timestamp.getSeconds().
                 */
                public Long timestamp;
                    /**
                     * Training durations in seconds, added to timestamp to get each batch's finish
                     * time. They must be set before checkGlow or get*Complete run, since both
                     * unbox them.
                     */
                    public Integer trainTimeHeavy,
                    trainTimeLight;

                    public int getTrainTimeLight() {
                        return this.trainTimeLight;
                    }

                    public void setTrainTimeLight(int trainTimeLight) {
                        this.trainTimeLight = trainTimeLight;
                    }

                    public int getTrainTimeHeavy() {
                        return this.trainTimeHeavy;
                    }

                    public void setTrainTimeHeavy(int trainTimeHeavy) {
                        this.trainTimeHeavy = trainTimeHeavy;
                    }

    /**
     * Number of speed-ups; getLightComplete and getHeavyComplete read it through getSPEEDUPS, and
     * each one is worth 3600 seconds.
     */
    private Integer SPEEDUPS;
    public int getSPEEDUPS() {
        return SPEEDUPS;
    }

    public void setSPEEDUPS(int SPEEDUPS) {
        this.SPEEDUPS = SPEEDUPS;
    }

    /**
     * Returns the queued count for one unit type by calling that type's getter, so a TypeUnit
     * value can stand in for forty-two separate method calls. Any constant not listed falls to the
     * default and gives 0 rather than throwing.
     */
    public int getUnitRedirect(TypeUnit unit) {
        switch (unit) {
            case SHIELD_BREAKER: return getSHIELD_BREAKER();
            case BARBARIAN: return getBARBARIAN();
            case HALBERDIER: return getHALBERDIER();
            case JUGGERNAUT: return getJUGGERNAUT();
            case MOUNTAINEER: return getMOUNTAINEER();
            case SHARP_SHOOTER: return getSHARP_SHOOTER();
            case VANGUARD: return getVANGUARD();
            case SENTINEL: return getSENTINEL();
            case GLAIVE_MASTER: return getGLAIVE_MASTER();
            case DRUID: return getDRUID();
            case MASTER_RANGER: return getMASTER_RANGER();
            case MAGE: return getMAGE();
            case ROCK_THROWER: return getROCK_THROWER();
            case MILITIA: return getMILITIA();
            case SKIRMISHER: return getSKIRMISHER();
            case RIDER: return getRIDER();
            case CATAPULT: return getCATAPULT();
            case TREBUCHET: return getTREBUCHET();
            case INFANTRY: return getINFANTRY();
            case ARCHER: return getARCHER();
            case LANCER: return getLANCER();
            case HEAVY_INFANTRY: return getHEAVY_INFANTRY();
            case KNIGHT: return getKNIGHT();
            case GLADIATOR: return getGLADIATOR();
            case RAIDER: return getRAIDER();
            case BLADE_MASTER: return getBLADE_MASTER();
            case AXE_WIELDER: return getAXE_WIELDER();
            case BLOOD_HUNTER: return getBLOOD_HUNTER();
            case WOLF_COMMANDER: return getWOLF_COMMANDER();
            case FLESH_WALKER: return getFLESH_WALKER();
            case UNDEAD_ARCHER: return getUNDEAD_ARCHER();
            case SKELETAL_MAGE: return getSKELETAL_MAGE();
            case NECROMANCER: return getNECROMANCER();
            case DEATH_KNIGHT: return getDEATH_KNIGHT();
            case HEADHUNTER: return getHEADHUNTER();
            case WITCH_DOCTOR: return getWITCH_DOCTOR();
            case BERSERKER: return getBERSERKER();
            case SHAMAN: return getSHAMAN();
            case WYVERN_RIDER: return getWYVERN_RIDER();
            case ROCK_GIANT: return getROCK_GIANT();
            case WAR_BRINGER: return getWAR_BRINGER();
            case REANIMATED_MONSTROSITY : return getREANIMATED_MONSTROSITY();

            // Reached for enum constants with no matching field; a result of 0 means "none queued"
            // to callers.
            default: return 0;

        }
    }

                    //DWARVES
                    public int getSHIELD_BREAKER() { return SHIELD_BREAKER; }
                    public void setSHIELD_BREAKER(int SHIELD_BREAKER) {
                this.SHIELD_BREAKER = SHIELD_BREAKER;
            }
            public int getBARBARIAN() {
                return BARBARIAN;
            }

            public int getHALBERDIER() {
                return HALBERDIER;
            }
            public void setHALBERDIER(int HALBERDIER) {
                        this.HALBERDIER = HALBERDIER;
            }
    public void setBARBARIAN(int BARBARIAN) {
        this.BARBARIAN = BARBARIAN;
    }
                    public int getJUGGERNAUT() {
                        return JUGGERNAUT;
            }
            public void setJUGGERNAUT(int JUGGERNAUT) {
                        this.JUGGERNAUT = JUGGERNAUT;
                        }
                        public int getMOUNTAINEER() {
                        return MOUNTAINEER;
                        }
                        public void setMOUNTAINEER(int MOUNTAINEER) {
                this.MOUNTAINEER = MOUNTAINEER;
            }
            public int getSHARP_SHOOTER() {
                return SHARP_SHOOTER;
            }
            public void setSHARP_SHOOTER(int SHARP_SHOOTER) {
                this.SHARP_SHOOTER = SHARP_SHOOTER;
            }
    //ELVES
    public int getVANGUARD() {
        return VANGUARD;
    }

                    public void setVANGUARD(int VANGUARD) {
                        this.VANGUARD = VANGUARD;
            }
                    public int getSENTINEL() {
                        return SENTINEL;
                    }

                    public void setSENTINEL(int SENTINEL) {
                        this.SENTINEL = SENTINEL;
                    }

                    public int getGLAIVE_MASTER() {
                        return GLAIVE_MASTER;
                    }

                    public void setGLAIVE_MASTER(int GLAIVE_MASTER) {
                        this.GLAIVE_MASTER = GLAIVE_MASTER;
                    }

                    public int getDRUID() {
                        return DRUID;
                    }

                    public void setDRUID(int DRUID) {
                        this.DRUID = DRUID;
                    }

                    public int getMASTER_RANGER() {
                        return MASTER_RANGER;
                    }

                    public void setMASTER_RANGER(int MASTER_RANGER) {
                        this.MASTER_RANGER = MASTER_RANGER;
                    }

                    public int getMAGE() {
                        return MAGE;
                    }

                    public void setMAGE(int MAGE) {
                        this.MAGE = MAGE;
                    }
                    //GNOMES
                    public int getROCK_THROWER() {
                        return ROCK_THROWER;
                    }

                    public void setROCK_THROWER(int ROCK_THROWER) {
                        this.ROCK_THROWER = ROCK_THROWER;
                    }

                    public int getMILITIA() {
                        return MILITIA;
                    }

                    public void setMILITIA(int MILITIA) {
                        this.MILITIA = MILITIA;
                    }

                    public int getSKIRMISHER() {
                        return SKIRMISHER;
                    }

                    public void setSKIRMISHER(int SKIRMISHER) {
                        this.SKIRMISHER = SKIRMISHER;
                    }

                    public int getRIDER() {
                        return RIDER;
                    }

                    public void setRIDER(int RIDER) {
                        this.RIDER = RIDER;
                    }

                    public int getCATAPULT() {
                        return CATAPULT;
                    }

                    public void setCATAPULT(int CATAPULT) {
                        this.CATAPULT = CATAPULT;
                    }

                    public int getTREBUCHET() {
                        return TREBUCHET;
                    }

                    public void setTREBUCHET(int TREBUCHET) {
                        this.TREBUCHET = TREBUCHET;
                    }
                    //HUMANS
                    public int getINFANTRY() {
                        return INFANTRY;
                    }

                    public void setINFANTRY(int INFANTRY) {
                        this.INFANTRY = INFANTRY;
                    }

                    public int getARCHER() {
                        return ARCHER;
                    }

                    public void setARCHER(int ARCHER) {
                        this.ARCHER = ARCHER;
                    }

                    public int getLANCER() {
                        return LANCER;
                    }

                    public void setLANCER(int LANCER) {
                        this.LANCER = LANCER;
                    }

                    public int getHEAVY_INFANTRY() {
                        return HEAVY_INFANTRY;
                    }

                    public void setHEAVY_INFANTRY(int HEAVY_INFANTRY) {
                        this.HEAVY_INFANTRY = HEAVY_INFANTRY;
                    }

                    public int getKNIGHT() {
                        return KNIGHT;
                    }

                    public void setKNIGHT(int KNIGHT) {
                        this.KNIGHT = KNIGHT;
                    }

                    public int getGLADIATOR() {
                        return GLADIATOR;
                    }

                    public void setGLADIATOR(int GLADIATOR) {
                        this.GLADIATOR = GLADIATOR;
                    }
                    //ORCS
                    public int getRAIDER() {
                        return RAIDER;
                    }

                    public void setRAIDER(int RAIDER) {
                        this.RAIDER = RAIDER;
                    }

                    public int getBLADE_MASTER() {
                        return BLADE_MASTER;
                    }

                    public void setBLADE_MASTER(int BLADE_MASTER) {
                        this.BLADE_MASTER = BLADE_MASTER;
                    }

                    public int getAXE_WIELDER() {
                        return AXE_WIELDER;
                    }

                    public void setAXE_WIELDER(int AXE_WIELDER) {
                        this.AXE_WIELDER = AXE_WIELDER;
                    }

                    public int getBLOOD_HUNTER() {
                        return BLOOD_HUNTER;
                    }

                    public void setBLOOD_HUNTER(int BLOOD_HUNTER) {
                        this.BLOOD_HUNTER = BLOOD_HUNTER;
                    }

                    public int getWOLF_COMMANDER() {
                        return WOLF_COMMANDER;
                    }

                    public void setWOLF_COMMANDER(int WOLF_COMMANDER) {
                        this.WOLF_COMMANDER = WOLF_COMMANDER;
                    }

                    public int getWAR_BRINGER() {
                        return WAR_BRINGER;
                    }

                    public void setWAR_BRINGER(int WAR_BRINGER) {
                        this.WAR_BRINGER = WAR_BRINGER;
                    }


                    //UNDEAD
                    public int getFLESH_WALKER() {
                        return FLESH_WALKER;
                    }

                    public void setFLESH_WALKER(int FLESH_WALKER) {
                        this.FLESH_WALKER = FLESH_WALKER;
                    }

                    public int getUNDEAD_ARCHER() {
                        return UNDEAD_ARCHER;
                    }

                    public void setUNDEAD_ARCHER(int UNDEAD_ARCHER) {
                        this.UNDEAD_ARCHER = UNDEAD_ARCHER;
                    }

                    public int getSKELETAL_MAGE() {
                        return SKELETAL_MAGE;
                    }

                    public void setSKELETAL_MAGE(int SKELETAL_MAGE) {
                        this.SKELETAL_MAGE = SKELETAL_MAGE;
                    }

                    public int getNECROMANCER() {
                        return NECROMANCER;
                    }

                    public void setNECROMANCER(int NECROMANCER) {
                        this.NECROMANCER = NECROMANCER;
                    }

                    public int getDEATH_KNIGHT() {
                        return DEATH_KNIGHT;
                    }

                    public void setDEATH_KNIGHT(int DEATH_KNIGHT) {
                        this.DEATH_KNIGHT = DEATH_KNIGHT;
                    }
                    public int getREANIMATED_MONSTROSITY() {
                        return REANIMATED_MONSTROSITY;
                    }

                    public void setREANIMATED_MONSTROSITY(int REANIMATED_MONSTROSITY) {
                        this.REANIMATED_MONSTROSITY = REANIMATED_MONSTROSITY;
                    }
                    //TROLLS
                    public int getHEADHUNTER() {
                        return HEADHUNTER;
                    }

                    public void setHEADHUNTER(int HEADHUNTER) {
                        this.HEADHUNTER = HEADHUNTER;
                    }

                    public int getWITCH_DOCTOR() {
                        return WITCH_DOCTOR;
                    }

                    public void setWITCH_DOCTOR(int WITCH_DOCTOR) {
                        this.WITCH_DOCTOR = WITCH_DOCTOR;
                    }

                    public int getBERSERKER() {
                        return BERSERKER;
                    }

                    public void setBERSERKER(int BERSERKER) {
                        this.BERSERKER = BERSERKER;
                    }

                    public int getSHAMAN() {
                        return SHAMAN;
                    }

                    public void setSHAMAN(int SHAMAN) {
                        this.SHAMAN = SHAMAN;
                    }

                    public int getWYVERN_RIDER() {
                        return WYVERN_RIDER;
                    }

                    public void setWYVERN_RIDER(int WYVERN_RIDER) {
                        this.WYVERN_RIDER = WYVERN_RIDER;
                    }

                    public int getROCK_GIANT() {
                        return ROCK_GIANT;
                    }

                    public void setROCK_GIANT(int ROCK_GIANT) {
                        this.ROCK_GIANT = ROCK_GIANT;
                    }

    /**
     * Expects a decimal string of epoch seconds; text that is not a number throws
     * NumberFormatException and leaves the previous timestamp unchanged.
     */
    public void setTimestamp(String timestamp) {this.timestamp = Long.parseLong(timestamp);}

    /**
     * Adds up every count in queuedFirestoreMilitary, so a result of 0 means nothing is queued. An
     * empty map also gives 0, and a null value in the map throws when it is unboxed.
     */
    public int checkEmptyQueue() {
        int toReturn = 0;

        for (Map.Entry<String, Integer> entry: queuedFirestoreMilitary.entrySet()) {
           toReturn += entry.getValue();
        }

        return toReturn;
    }

    /**
     * Reports whether a batch is ready to collect. It uses the SPEEDUPS argument, not the field,
     * so the caller's count decides the reduction. Example: timestamp 1000, trainTimeLight 7200,
     * now 5000, one speed-up gives 1000 + 7200 - 5000 - 3600 = -400, so light counts as done.
     */
    public boolean checkGlow(Timestamp currentTime, int SPEEDUPS) {
        long timeSpeed = SPEEDUPS * 3600L;

        // Both differences are computed in long, because timestamp is a Long and the 3600L literal
        // widens the speed-up product, so large epoch values cannot overflow int.
        long lightTimeLeft = (timestamp + trainTimeLight - currentTime.getSeconds() - timeSpeed);
        long heavyTimeLeft = (timestamp + trainTimeHeavy - currentTime.getSeconds() - timeSpeed);

        int lightUnits = 0;
        int heavyUnits = 0;

        lightUnits = getUnitsLight();

        heavyUnits = getUnitsHeavy();



        // Light is tested first, and heavy only when light is not ready. A finished batch still
        // needs at least one unit of that weight, so an empty light queue whose time has passed
        // does not trigger the glow.
        if (lightTimeLeft <= 0 && lightUnits > 0) {
            return true;
        } else if (heavyTimeLeft <= 0 && heavyUnits > 0) {
            return true;
        } else
            return false;
    }

            /**
             * Sums the three light units of the current race, for example shield breaker,
             * barbarian and halberdier for DWARF. A race outside the seven cases drops out of the
             * switch and gives 0.
             */
            public int getUnitsLight() {
                switch (PlayerAccount.player_race) {
                    case DWARF: return getSHIELD_BREAKER() + getBARBARIAN() + getHALBERDIER();
                    case ELF: return getVANGUARD() + getSENTINEL() + getGLAIVE_MASTER();
                    case GNOME: return getROCK_THROWER() + getMILITIA() + getSKIRMISHER();
                    case HUMAN: return getINFANTRY() + getARCHER() + getLANCER();
                    case ORC: return getRAIDER() + getBLADE_MASTER() + getAXE_WIELDER();
                    case UNDEAD: return getFLESH_WALKER() + getUNDEAD_ARCHER() + getSKELETAL_MAGE();
                    case TROLL: return getHEADHUNTER() + getWITCH_DOCTOR() + getBERSERKER();
                }
               return 0;
            }
            /**
             * Same as getUnitsLight for the three heavy units of each race; the two sets never
             * share a field, so together they cover all 42 counts.
             */
            public int getUnitsHeavy() {
                switch (PlayerAccount.player_race) {
                    case DWARF: return getJUGGERNAUT() + getMOUNTAINEER() + getSHARP_SHOOTER();
                    case ELF: return getDRUID() + getMASTER_RANGER() + getMAGE();
                    case GNOME: return getRIDER() + getCATAPULT() + getTREBUCHET();
                    case HUMAN: return getHEAVY_INFANTRY() + getKNIGHT() + getGLADIATOR();
                    case ORC: return getBLOOD_HUNTER() + getWOLF_COMMANDER() + getWAR_BRINGER();
                    case UNDEAD: return getNECROMANCER() + getDEATH_KNIGHT() + getREANIMATED_MONSTROSITY();
                    case TROLL: return getSHAMAN() + getWYVERN_RIDER() + getROCK_GIANT();
                }
                return 0;
            }
    /**
     * Seconds until the light batch completes, after speed-ups. A value of zero or below means it
     * has finished. Example: timestamp 1000, trainTimeLight 600, SPEEDUPS 0, now 1500 gives 100
     * seconds left. It reads the SPEEDUPS field, so setSPEEDUPS must have run first.
     */
    public long getLightComplete(Timestamp currentTime) {
        long speed = getSPEEDUPS() * 3600L;


        final long time = currentTime.getSeconds();


        long secondsDifference;
        secondsDifference = this.timestamp + trainTimeLight - speed - time;
        return secondsDifference;
    }

    /**
     * Heavy version of getLightComplete, using trainTimeHeavy in place of trainTimeLight with the
     * same sign rule.
     */
    public long getHeavyComplete(Timestamp currentTime) {
        long speed = getSPEEDUPS() * 3600L;


        final long time = currentTime.getSeconds();


        long secondsDifference;
        secondsDifference = this.timestamp + trainTimeHeavy - speed - time;
        return secondsDifference;
    }



    /**
     * Returns the map object itself, so changes made by the caller change this queue.
     */
    public HashMap<String, Integer> getQueuedFirestoreMilitary() {
        return this.queuedFirestoreMilitary;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * Replaces the reference without copying, so later changes to the passed map show up here.
     */
    public void setQueuedFirestoreMilitary(HashMap<String, Integer> queuedFirestoreMilitary) {
        this.queuedFirestoreMilitary = queuedFirestoreMilitary;
    }


    /**
     * As on the monster map: 5% of an attacker's wounded go to Queued Objects/Wounded Military for
     * an hour and leave Player Military meanwhile. Each write is handed to onWrite (none when no
     * unit is sent); returns how many units were sent.
     */
    public static int hospitalizeWounded(CollectionReference userPlayerRef, Map<TypeUnit, Integer> totalWounded, Consumer<Task<Void>> onWrite) {
        HashMap<String, Object> queuedWounded = new HashMap<>();
        HashMap<String, Object> newNumbers = new HashMap<>();
        int hoursRemaining = 1;
        int totalQueued = 0;

        // Loops over the player's current units, not over totalWounded, so wounded of a type the
        // player no longer holds are ignored.
        for (Map.Entry<TypeUnit, Integer> entry : PlayerAccount.player_military_obj.player_units.entrySet()) {
            // Takes 5% and truncates toward zero through the int cast. 19 wounded gives 0.95,
            // which becomes 0; 40 wounded gives 2.
            int woundedCount = (int) (totalWounded.getOrDefault(entry.getKey(), 0) * 0.05);
            totalQueued += woundedCount;
            // Every held type is written, including those with zero wounded, so the queued
            // document lists the full roster.
            queuedWounded.put(entry.getKey().toString(), woundedCount);
            // The new count is the in-memory count minus the wounded share.
            // PlayerAccount.player_military_obj itself is not changed here, so the local copy and
            // Firestore differ until they are reloaded.
            newNumbers.put(entry.getKey().toString(), entry.getValue() - woundedCount);
        }
        // Stores a zero speed-up count with the wounded batch, in the same field name this class
        // uses for its own speed-ups.
        queuedWounded.put("SPEEDUPS", 0);

        // When the 5% share rounds to zero for every type, nothing is written and onWrite is never
        // called.
        if (totalQueued > 0) {
            // The document is named after the finish time in epoch seconds, one hour ahead, so the
            // return time can be read from the document name alone.
            long finishWoundedDeployment = Timestamp.now().getSeconds() + hoursRemaining * 60 * 60;
            onWrite.accept(userPlayerRef.document("Queued Objects").collection("Wounded Military")
                    .document(String.valueOf(finishWoundedDeployment)).set(queuedWounded));
            // Merge updates only the unit fields, so any other fields in "Player Military" stay as
            // they are.
            onWrite.accept(userPlayerRef.document("Player Military").set(newNumbers, SetOptions.merge()));
        }
        return totalQueued;
    }

    /**
     * The units of the loaded "Queued Military" snapshot trained by currentTime, by type, at the
     * rate collectTrainedUnits trains them; the queue is read into PlayerAccount.
     */
    public static HashMap<TypeUnit, Integer> getTrainedUnits(long currentTime) {
        HashMap<TypeUnit, Integer> queue = new HashMap<>();
        // Defaults to currentTime, so a snapshot without "Last Collection" gives zero elapsed
        // seconds and trains nothing.
        long lastCollection = currentTime;
        for (Map.Entry<String, Object> entry : PlayerAccount.militaryQueuedSnapshot.entrySet()) {
            // The key is matched without regard to case. Every other key is taken to be a unit
            // name with an integer count, and a non-numeric value throws NumberFormatException.
            if (entry.getKey().equalsIgnoreCase("Last Collection")) {
                lastCollection = Long.parseLong(entry.getValue().toString());
            } else {
                queue.put(FirebaseController.getTypeUnit(entry.getKey()), Integer.parseInt(entry.getValue().toString()));
            }
        }
        // putAll merges into PlayerAccount.queuedMilitary without clearing it, so entries already
        // there for types missing from this snapshot are kept.
        PlayerAccount.queuedMilitary.putAll(queue);
        PlayerAccount.lastUnitCollection = lastCollection;

        // The elapsed seconds since the last collection are turned into a number of troops, based
        // on castles, training-camp level and land. getUnitsTrained then spreads that number over
        // the queued types.
        int troopsTrained = DataMilitary.getTrainingCompletion(
                PlayerAccount.player_land_castles_obj.getPlayer_castles(),
                PlayerAccount.player_buildings_obj.player_buildings.get(TypeBuilding.TRAINING_CAMP),
                PlayerAccount.player_land_castles_obj.getPlayer_land(),
                currentTime - lastCollection);
        return DataMilitary.getUnitsTrained(queue, troopsTrained);
    }

    /**
     * Trains the units of the loaded "Queued Military" snapshot for the seconds since its "Last
     * Collection", at the rate of the castles, training camps and land, as the essence shop's
     * training speed-up does for its hours. The trained units move to "Player Military" and the
     * queue keeps the rest; "Last Collection" moves to currentTime only when a unit was trained, so
     * the part of a unit still in training is not lost. A queue without "Last Collection" has
     * nothing in training yet. Returns the report, empty when nothing finished.
     */
    public static String collectTrainedUnits(CollectionReference userPlayerRef, long currentTime) {
        // This call also refreshes PlayerAccount.queuedMilitary and lastUnitCollection, and the
        // loop below relies on both.
        HashMap<TypeUnit, Integer> unitsComplete = getTrainedUnits(currentTime);

        HashMap<String, Object> playerUnitsMap = new HashMap<>();
        HashMap<String, Object> queuedUnitsMap = new HashMap<>();
        String report = "";
        for (Map.Entry<TypeUnit, Integer> entry : unitsComplete.entrySet()) {
            // Types with nothing finished are skipped, so they are neither written nor named in
            // the report.
            if (entry.getValue() > 0) {
                TypeUnit unit = entry.getKey();
                // getOrDefault lets a type the player has never held start from 0 rather than
                // throwing.
                int units = PlayerAccount.player_military_obj.player_units.getOrDefault(unit, 0) + entry.getValue();
                // The get cannot return null for a type returned by getTrainedUnits, since that
                // call has just put the type into queuedMilitary.
                int queued = PlayerAccount.queuedMilitary.get(unit) - entry.getValue();
                // The in-memory counts change before Firestore is written, and the write results
                // are not waited on, so the returned report does not show whether the writes
                // succeeded.
                PlayerAccount.player_military_obj.player_units.put(unit, units);
                PlayerAccount.queuedMilitary.put(unit, queued);
                playerUnitsMap.put(unit.toString(), units);
                queuedUnitsMap.put(unit.toString(), queued);
                // The first finished type starts the text "Completed training: N Name" and each
                // later one adds ", N Name". The names are formatted by titleStyleCapitals, and
                // their order follows the HashMap.
                if (report.equals("")) {
                    report = "Completed training: " + entry.getValue() + " " + StringController.titleStyleCapitals(unit.toString());
                } else {
                    report = report.concat(", " + entry.getValue() + " " + StringController.titleStyleCapitals(unit.toString()));
                }
            }
        }
        // "Last Collection" moves only when something trained. Leftover seconds that do not yet
        // add up to a whole unit stay counted from the old time.
        if (!playerUnitsMap.isEmpty()) {
            queuedUnitsMap.put("Last Collection", currentTime);
            PlayerAccount.lastUnitCollection = currentTime;
            // Both documents are merge-written with only the changed units, so counts for other
            // types in each document are kept.
            userPlayerRef.document("Player Military").set(playerUnitsMap, SetOptions.merge());
            userPlayerRef.document("Queued Military").set(queuedUnitsMap, SetOptions.merge());
        }
        return report;
    }

}
