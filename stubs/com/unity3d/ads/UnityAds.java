/*
 * Stand-in for the Unity Ads SDK, which no registry here serves. It keeps the SDK's state (whether
 * it is initialized, which placements have an ad loaded, how many were shown) and draws no ad.
 */
package com.unity3d.ads;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {

    private static boolean initialized;
    private static final Set<String> ready = new HashSet<>();
    public static int adsShown;

    public static void initialize(Activity activity, String gameId, boolean testMode) {
        // Marks the SDK initialized at once and ignores the game id and test mode, whereas the
        // real SDK initializes asynchronously.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId) {
        // Makes the placement ready at once, even before initialize is called, whereas the real
        // SDK loads the ad asynchronously.
        ready.add(placementId);
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /** Uses the loaded ad up: the placement is not ready again until the next load. */
    public static void show(Activity activity, String placementId) {
        if (ready.remove(placementId)) adsShown++;
    }
}
