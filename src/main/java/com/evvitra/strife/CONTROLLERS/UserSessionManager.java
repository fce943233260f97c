package com.evvitra.strife.CONTROLLERS;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps one session ID per user ID, because the map is keyed by user ID.
 */
class UserSessionManager {
    private Map<String, String> userSessions = new HashMap<>();

    // Generate a new session ID
    public String generateSessionId() {
        return UUID.randomUUID().toString();
    }

    // Invalidate all sessions for a user except the current one
    public void invalidateSessions(String userId, String currentSessionId) {
        // Since keys are unique, this removes at most the one stored entry for userId, and keeps
        // it if it already holds currentSessionId.
        userSessions.entrySet().removeIf(entry -> entry.getKey().equals(userId) && !entry.getValue().equals(currentSessionId));
    }

    // Store a new session ID for a user
    public void storeSessionId(String userId, String sessionId) {
        userSessions.put(userId, sessionId);
    }

    // Login process
    public String login(String username, String password) {
        if (validateCredentials(username, password)) {
            String userId = getUserIdByUsername(username);
            String newSessionId = generateSessionId();

            // Runs before the store, so the user's previous session is dropped before the new ID
            // replaces it.
            invalidateSessions(userId, newSessionId);
            storeSessionId(userId, newSessionId);

            return newSessionId; // Return the new session ID
        }
        // A failed login returns this fixed text instead of null, so callers must tell it apart
        // from a UUID string.
        return "Invalid credentials";
    }

    private String getUserIdByUsername(String username) {
        return "user123"; // Example user ID
    }

    public boolean validateCredentials(String username, String password) {
        return true; // Example validation
    }
}
