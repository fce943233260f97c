// Stand-in for FirebaseUI Auth's sign-in screen (no identity provider is reachable here): it signs
// in this device's player, whose uid is made once and kept in the app's preferences, and returns
// RESULT_OK with the first provider asked for.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.UUID;

public class KickoffActivity extends Activity {
    static final String EXTRA_PROVIDERS = "providers";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("auth_stand_in", MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
            prefs.edit().putString("uid", uid).apply();
        }
        FirebaseAuth.getInstance().signInWithCustomToken(uid);
        ArrayList<String> providers = getIntent().getStringArrayListExtra(EXTRA_PROVIDERS);
        String provider = providers == null || providers.isEmpty() ? "google.com" : providers.get(0);
        setResult(RESULT_OK, new Intent().putExtra(IdpResponse.EXTRA_PROVIDER, provider));
        finish();
    }
}
