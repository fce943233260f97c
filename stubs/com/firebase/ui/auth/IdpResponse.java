// Stand-in for FirebaseUI Auth (not available here): the response of a finished sign-in.
package com.firebase.ui.auth;

import android.content.Intent;

import androidx.annotation.Nullable;

public class IdpResponse {
    static final String EXTRA_PROVIDER = "provider";

    @Nullable
    public static IdpResponse fromResultIntent(@Nullable Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_PROVIDER)) return null;
        return new IdpResponse();
    }

    /** The stand-in's sign-in never fails, so there is no error. */
    @Nullable
    public FirebaseUiException getError() {
        return null;
    }
}
