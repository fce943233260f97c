/*
 * Represents one queued job (a name, a type string, a map of counts, a duration in seconds and a
 * start timestamp) and applies it when it finishes. getRemainingSeconds reports the countdown from
 * timestamp plus completionTime. completionManager moves finished building counts from the
 * player's queued totals into the built totals, deletes the job's Firestore document and returns a
 * summary line.
 */
package com.evvitra.strife.CONTROLLERS;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;
import com.evvitra.strife.DATA.TypeBuilding;
import com.evvitra.strife.GameScreen;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.HashMap;
import java.util.Map;

public class QueuedController {
    private String queuedName;
    private String typeQueued;
    private HashMap<String, Integer> queuedObjects;
    private int completionTime;
    /**
     * Firestore fills this with the server time when the object is written with the field null.
     */
    @ServerTimestamp
    private Timestamp timestamp;
    private static final String TAG = "QueuedController";


    public QueuedController(String name, String type, Integer started, HashMap<String, Integer> objects, Timestamp timestamp){
        queuedName = name;
        typeQueued = type;
        queuedObjects = objects;
        completionTime = started;
        this.timestamp = timestamp;

    }
    /**
     * A no-argument constructor lets Firestore's object mapping create instances.
     */
    public QueuedController(){}

    public int getRemainingSeconds(long curTime){
        // Finish time minus now, clamped at zero, e.g. start 1000, duration 600, now 1300 gives
        // 300; at 1700 or later it gives 0.
        long remaining = ((timestamp.getSeconds()+completionTime)-(curTime));
        if(remaining<0){
            remaining=0;
        }
        return (int)remaining;
    }
    public void setQueuedName(){
        // The current time's string form becomes the document name used later to delete this
        // entry.
        queuedName = Timestamp.now().toString();
    }

    public void setCompletionTime(Integer completionTime) {
       this.completionTime = completionTime;
    }

    public String completionManager(){
        String report = "";
        // Matching is case-insensitive; any type other than "building" changes nothing and returns
        // an empty report.
        switch(typeQueued.toLowerCase()){
            case "building":
                for (Map.Entry<String,Integer> entry: queuedObjects.entrySet()){
                    TypeBuilding typeBuilding = FirebaseController.getTypeBuilding(entry.getKey());
                    // Each key must already have entries in both player maps, since unboxing a
                    // missing value throws; the count is added to built and taken from queued.
                    GameScreen.this_player.player_buildings_obj.player_buildings.put(typeBuilding,GameScreen.this_player.player_buildings_obj.player_buildings.get(typeBuilding)+entry.getValue());
                    GameScreen.this_player.player_buildings_obj.player_buildings_queued.put(typeBuilding,GameScreen.this_player.player_buildings_obj.player_buildings_queued.get(typeBuilding)-entry.getValue());
                    // The first entry starts the sentence and later ones are appended after
                    // commas.
                    if(report.equals("")){
                        report = "Completed building: "+entry.getValue()+" "+ StringController.titleStyleCapitals(entry.getKey());
                    }else{
                        report = report.concat(", "+entry.getValue()+" "+StringController.titleStyleCapitals(entry.getKey()));
                    }
                }
                // Deletion is started without waiting for or checking its result.
                GameScreen.userPlayerRef.document("Queued Objects").collection("Buildings").document(queuedName).delete();
                break;
        }
        return report;
    }
    public int getCompletionTime() {
        return completionTime;
    }

    public String getQueuedName() {
        return queuedName;
    }

    public HashMap<String, Integer> getQueuedObjects() {
        return queuedObjects;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public String getTypeQueued() {
        return typeQueued;
    }

    public void setQueuedObjects(HashMap<String, Integer> queuedObjects) {
        this.queuedObjects = queuedObjects;
    }

    public void setTypeQueued(String typeQueued) {
        this.typeQueued = typeQueued;
    }


}
