// Stand-in for Play Integrity (not available here): the types LoginActivity declares fields of.
package com.google.android.play.core.integrity;

public interface StandardIntegrityManager {
    interface StandardIntegrityTokenProvider {
    }
}
