/*
 * Stand-in for the StartApp SDK, which no registry here serves. It shows no ad; it counts the ads
 * asked for.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

    public static int adsShown;

    /**
     * Ignores the context and only counts the call.
     */
    public static void showAd(Context context) {
        adsShown++;
    }
}
