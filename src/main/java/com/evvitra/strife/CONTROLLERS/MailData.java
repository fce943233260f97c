/*
 * An immutable mail entry. The constructor turns each "#newline#" marker in the message into a
 * real line break before storing it.
 */
package com.evvitra.strife.CONTROLLERS;

public class MailData {
    private String name;
    private String message;
    private long time;
    private String userID;
    private String location;

    public MailData(String name, String location, String message, long time, String userID) {
        // This runs before the field is assigned, so getMessage only ever returns converted text.
        // A null message throws NullPointerException here.
        message = message.replace("#newline#", "\n");
        this.name = name;
        this.message = message;
        this.time = time;
        this.userID = userID;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    public String getUserID() {
        return userID;
    }

    public String getLocation() {
        return location;
    }
}
