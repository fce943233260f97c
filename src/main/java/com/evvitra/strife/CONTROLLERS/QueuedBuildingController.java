/*
 * Tracks queued building counts keyed by string and works out when they finish, from a start time
 * in seconds plus per-building build hours minus speed-up reductions. Counts reach the map through
 * the constructors, setQueuedObjects, addQueuedBuilding, or the per-building setters followed by
 * setAllFirestoreToMap. The timing methods (checkGlow, getQueuedReport, getEarliestBuild) read the
 * shared timestamp, and the last two also read SPEEDUPS, so these must be set first.
 * getQueuedReport also needs expediencyReduction, because unboxing a null Integer throws
 * NullPointerException.
 */
package com.evvitra.strife.CONTROLLERS;

import com.google.firebase.Timestamp;
import com.evvitra.strife.DATA.DataBuilding;
import com.evvitra.strife.DATA.TypeBuilding;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class QueuedBuildingController {

    private static final String TAG = "QueuedBuildingController";
    public Long timestamp;
    /**
     * Maps each key to its queued count; the constructor and setQueuedObjects store the caller's
     * map object itself, so changes made here show in the caller's map.
     */
    public HashMap<String,Integer> queuedFirestoreBuildings = new HashMap<String,Integer>();


    private Integer VAULT;
    private Integer MAGIC_TOWER;
    private Integer FARM;
    private Integer MEDICAL_CENTER;
    private Integer GUARD_TOWER;
    private Integer GUARD_HOUSE;
    private Integer MINE;
    private Integer MILL;
    private Integer FORGE;
    private Integer STABLE;
    private Integer WARFARE_ARENA;
    private Integer HOUSE;
    private Integer TRAINING_CAMP;
    private Integer SPEEDUPS;

    /**
     * Flat number of seconds that getQueuedReport subtracts from every build time.
     */
    private Integer expediencyReduction;

    public QueuedBuildingController(HashMap<String,Integer> queuedBuildings){
        queuedFirestoreBuildings = queuedBuildings;
    }
    public QueuedBuildingController(){
        queuedFirestoreBuildings = new HashMap<String, Integer>();
    }
    public void setTimestamp(String timestamp){
        // Expects decimal epoch seconds; a non-numeric string throws NumberFormatException.
        this.timestamp = Long.parseLong(timestamp);
    }
    public int checkEmptyQueue(){
        // Sums every queued count, so an empty map gives 0; getTotalQueued computes the same
        // value.
        int count = 0;
        for (Map.Entry<String,Integer> entry: queuedFirestoreBuildings.entrySet()){
            count = count+entry.getValue();
        }
        return count;
    }
    public int getSPEEDUPS() {
        return SPEEDUPS;
    }

    public void setSPEEDUPS(int SPEEDUPS) {
        this.SPEEDUPS = SPEEDUPS;
    }

    public int getWARFARE_ARENA() {
        return WARFARE_ARENA;
    }

    public void setWARFARE_ARENA(int WARFARE_ARENA) {
        this.WARFARE_ARENA = WARFARE_ARENA;
    }

    public int getVAULT() {
        return VAULT;
    }

    public void setVAULT(int VAULT) {
        this.VAULT = VAULT;
    }

    public int getMAGIC_TOWER() {
        return MAGIC_TOWER;
    }

    public void setMAGIC_TOWER(int MAGIC_TOWER) {
        this.MAGIC_TOWER = MAGIC_TOWER;
    }

    public int getFARM() {
        return FARM;
    }

    public void setFARM(int FARM) {
        this.FARM = FARM;
    }

    public int getMEDICAL_CENTER() {
        return MEDICAL_CENTER;
    }

    public void setMEDICAL_CENTER(int MEDICAL_CENTER) {
        this.MEDICAL_CENTER = MEDICAL_CENTER;
    }

    public int getGUARD_TOWER() {
        return GUARD_TOWER;
    }

    public void setGUARD_TOWER(int GUARD_TOWER) {
        this.GUARD_TOWER = GUARD_TOWER;
    }

    public int getGUARD_HOUSE() {
        return GUARD_HOUSE;
    }

    public void setGUARD_HOUSE(int GUARD_HOUSE) {
        this.GUARD_HOUSE = GUARD_HOUSE;
    }

    public int getMINE() {
        return MINE;
    }

    public void setMINE(int MINE) {
        this.MINE = MINE;
    }

    public int getMILL() {
        return MILL;
    }

    public void setMILL(int MILL) {
        this.MILL = MILL;
    }

    public int getFORGE() {
        return FORGE;
    }

    public void setFORGE(int FORGE) {
        this.FORGE = FORGE;
    }

    public int getTRAINING_CAMP() {
        return TRAINING_CAMP;
    }

    public void setTRAINING_CAMP(int TRAINING_CAMP) {
        this.TRAINING_CAMP = TRAINING_CAMP;
    }

    public int getSTABLE() {
        return STABLE;
    }

    public void setSTABLE(int STABLE) {
        this.STABLE = STABLE;
    }

    public int getHOUSE() {
        return HOUSE;
    }

    public void setHOUSE(int HOUSE) {
        this.HOUSE = HOUSE;
    }
    public void setAllFirestoreToMap(){
        // Copies each building count into the map under its upper-case name, skipping zero and
        // negative counts; existing entries are overwritten but never removed. Every field must
        // have been set, since comparing a null Integer with 0 throws.
        if(this.WARFARE_ARENA>0){
            queuedFirestoreBuildings.put("WARFARE_ARENA",this.WARFARE_ARENA);
        }if(this.VAULT>0){
                queuedFirestoreBuildings.put("VAULT",this.VAULT);
            }if(this.MAGIC_TOWER>0){
                queuedFirestoreBuildings.put("MAGIC_TOWER",this.MAGIC_TOWER);
            }if(this.FARM>0){
                queuedFirestoreBuildings.put("FARM",this.FARM);
            }if(this.MEDICAL_CENTER>0){
                queuedFirestoreBuildings.put("MEDICAL_CENTER",this.MEDICAL_CENTER);
            }if(this.GUARD_TOWER>0){
                queuedFirestoreBuildings.put("GUARD_TOWER",this.GUARD_TOWER);
            }if(this.GUARD_HOUSE>0){
                queuedFirestoreBuildings.put("GUARD_HOUSE",this.GUARD_HOUSE);
            }if(this.MINE>0){
                queuedFirestoreBuildings.put("MINE",this.MINE);
            }if(this.MILL>0){
                queuedFirestoreBuildings.put("MILL",this.MILL);
            }if(this.FORGE>0){
                queuedFirestoreBuildings.put("FORGE",this.FORGE);
            }if(this.TRAINING_CAMP>0){
                queuedFirestoreBuildings.put("TRAINING_CAMP",this.TRAINING_CAMP);
            }if(this.STABLE>0){
                queuedFirestoreBuildings.put("STABLE",this.STABLE);
            }if(this.HOUSE>0) {
                queuedFirestoreBuildings.put("HOUSE",this.HOUSE);
            }
    }

    public int getBuildTime(String building) {
        TypeBuilding typeBuilding = FirebaseController.getTypeBuilding(building);
        // DataBuilding gives the time in hours; multiplying by 3600 converts it to seconds, e.g. 2
        // hours becomes 7200.
        return (DataBuilding.getBuildTime(typeBuilding) * 3600);
    }

    public void addQueuedBuilding(Timestamp build_time, Integer quantity) {
        queuedFirestoreBuildings.put(Long.toString(build_time.getSeconds()), quantity);
    }

    public boolean checkGlow(Timestamp current, int speedups, int speedRuns) {
        //speedup runs 1 hour
        for (Map.Entry<String, Integer> entry : queuedFirestoreBuildings.entrySet()) {
            long trainingTime = 0;
            trainingTime = getBuildTime(entry.getKey());
            // Each speed-up removes an hour and each speed run removes a minute.
            trainingTime -= (speedups * 3600L);
            trainingTime -= (speedRuns * 60L);
            if (timestamp + trainingTime <= current.getSeconds()) {
                return true;
            }
        }
        return false;
    }
    public TreeMap<Long,HashMap<String,Integer>> getQueuedReport(){
        // A TreeMap keeps finish times in ascending order, so iterating the report lists the
        // soonest completions first.
        TreeMap<Long,HashMap<String,Integer>> queuedMap = new TreeMap<Long,HashMap<String,Integer>>();
        for (Map.Entry<String,Integer> entry: queuedFirestoreBuildings.entrySet()){
            long trainingTime = 0;
            // Finish time is build seconds minus one hour per speed-up minus expediencyReduction
            // seconds, added to the start timestamp.
            trainingTime = getBuildTime(entry.getKey()) - (getSPEEDUPS() * 3600L) - ((long)expediencyReduction);
            long trainingCompleteBy = timestamp+trainingTime;
            // Entries that finish in the same second share one inner map instead of overwriting
            // each other.
            if(queuedMap.containsKey(trainingCompleteBy)){
                HashMap<String,Integer> keyQueuedMap = queuedMap.get(trainingCompleteBy);
                keyQueuedMap.put(entry.getKey(), entry.getValue());
                queuedMap.put(trainingCompleteBy,keyQueuedMap);
            }else{
                HashMap<String,Integer> keyQueuedMap = new HashMap<String,Integer>();
                keyQueuedMap.put(entry.getKey(), entry.getValue());
                queuedMap.put(trainingCompleteBy,keyQueuedMap);
            }
        }
        return queuedMap;
    }
    public int getTotalQueued(){
        int totalQueued=0;
        for (Map.Entry<String,Integer> entry: queuedFirestoreBuildings.entrySet()){
            totalQueued += entry.getValue();
        }
        return totalQueued;
    }
    public long getEarliestBuild(Timestamp current){
        long curTime = current.getSeconds();
        // 2000000000 is the starting value and the "nothing found" result; a lower finish time
        // replaces it.
        long earliestTime = 2000000000;
        for (Map.Entry<String,Integer> entry: queuedFirestoreBuildings.entrySet()){
            long buildTime = (getSPEEDUPS() * 3600L) ;
            // Speed-ups shorten each build by an hour apiece, but expediencyReduction is not
            // applied here.
            long lowestTime = timestamp+(getBuildTime(entry.getKey()))-buildTime;
            if(lowestTime<=earliestTime){
                earliestTime = lowestTime;
            }
        }
        // With an empty map the sentinel is returned unchanged, not converted to a relative value;
        // otherwise the result is seconds from now until the earliest finish and can be negative
        // if that finish has passed.
        if(earliestTime == 2000000000){
            return earliestTime;
        }else{
            return earliestTime-curTime;
        }

    }

    public Integer getExpediencyReduction() {
        return expediencyReduction;
    }

    public HashMap<String, Integer> getQueuedBuildings() {
        return queuedFirestoreBuildings;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setExpediencyReduction(Integer expediencyReduction) {
        this.expediencyReduction = expediencyReduction;
    }

    public void setQueuedObjects(HashMap<String, Integer> queuedBuildings) {
        this.queuedFirestoreBuildings = queuedBuildings;
    }


}
