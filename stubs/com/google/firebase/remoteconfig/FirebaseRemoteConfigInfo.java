// Stand-in for Firebase Remote Config (see README.md).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    /**
     * Only the settings are given here; Firebase's info also reports the last fetch time and
     * status.
     */
    FirebaseRemoteConfigSettings getConfigSettings();
}
