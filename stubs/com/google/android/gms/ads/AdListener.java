// Stand-in for the ad service (com.google.android.gms.ads), which no registry here serves.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
