/*
 * Application subclass that sets up the Mobile Ads SDK once per process and keeps one interstitial
 * ad, which game screens reach through the static instance. The ad is loaded at start and loaded
 * again each time it is closed, so a later show call can find one ready.
 */
package com.elvara.carlogo;

import android.app.Application;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class App extends Application {
    private InterstitialAd mInterstitialAd;
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        instance = this;
    }
    public InterstitialAd getInterstitial()
    {
        return mInterstitialAd;
    }
    /**
     * Returns null until onCreate has run and set instance.
     */
    public static App getInstance()
    {
        return instance;
    }

}
