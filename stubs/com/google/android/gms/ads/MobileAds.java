// Stand-in for the ad service (com.google.android.gms.ads), which no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** The stand-in has no service to reach, so there is nothing to set up. */
    public static void initialize(Context context, String appId) {
    }
}
