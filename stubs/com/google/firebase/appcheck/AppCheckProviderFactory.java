// Stand-in for Firebase App Check (not available here): a provider factory.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
