/*
 * A chat message bean. The empty constructor and the getter/setter pairs let the Firestore SDK
 * build it from a document or write it to one. The full constructor sets every field at once for
 * code that creates a message.
 */
package com.evvitra.strife.CONTROLLERS;

import com.google.firebase.firestore.ServerTimestamp;
import com.evvitra.strife.DATA.TypeContinent;

import java.util.Date;

public class ChatMessageController {
    private String user;
    private String message;
    private String message_id;
    @ServerTimestamp private Date timestamp;
    private TypeContinent continent;
    private int province;
    private String user_id;

    public ChatMessageController() {}

    /**
     * province arrives as an Integer but is stored in an int, so a null value throws
     * NullPointerException on unboxing; setProvince behaves the same way.
     */
    public ChatMessageController(String user, TypeContinent continent, Integer province, String message, String message_id, String user_id, Date timestamp) {
        this.user = user;
        this.message = message;
        this.message_id = message_id;
        this.timestamp = timestamp;
        this.continent = continent;
        this.province = province;
        this.user_id = user_id;
    }

    /**
     * Only user, message, message_id and timestamp are printed; continent, province and user_id
     * are left out.
     */
    @Override
    public String toString() {
        return "ChatMessage{" +
                "user=" + user +
                ", message='" + message + '\'' +
                ", message_id='" + message_id + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }

    public TypeContinent getContinent() {
        return continent;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_id() { return message_id; }

    public int getProvince() { return province; }

    public Date getTimestamp() {
        return timestamp;
    }

    public String getUser() {
        return user;
    }

    public String getUser_id() { return user_id; }

    public void setContinent(TypeContinent continent) { this.continent = continent; }

    public void setMessage(String message) { this.message = message; }

    public void setMessage_id(String message_id) { this.message_id = message_id; }

    public void setProvince(Integer province) { this.province = province; }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser(String user) { this.user = user; }

    public void setUser_id(String user_id) { this.user_id = user_id; }
}
