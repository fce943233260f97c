/*
 * Bean for one player's entry against a province boss: player reference, leader and kingdom names,
 * damage and a timestamp. It has getter/setter pairs and the implicit no-argument constructor.
 */
package com.evvitra.strife.CONTROLLERS;

public class ProvinceBossController {
    private String playerReference;
    private String leader_name;
    private String kingdom_name;
    /**
     * damage and timestamp are longs that start at 0. timestamp is a plain number, not a Date or
     * Firestore Timestamp, so its unit is whatever its writer uses.
     */
    private long damage;
    private long timestamp;

    public long getDamage() {
        return damage;
    }

    public String getKingdom_name() {
        return kingdom_name;
    }

    public String getLeader_name() {
        return leader_name;
    }

    public String getPlayerReference() {
        return playerReference;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setDamage(long damage) {
        this.damage = damage;
    }

    public void setKingdom_name(String kingdom_name) {
        this.kingdom_name = kingdom_name;
    }

    public void setLeader_name(String leader_name) {
        this.leader_name = leader_name;
    }

    public void setPlayerReference(String playerReference) {
        this.playerReference = playerReference;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
