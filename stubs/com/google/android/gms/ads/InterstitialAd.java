/*
 * Stand-in for the AdMob SDK's interstitial ad (an ad service, not rebuilt): it loads no ad and
 * shows nothing, it only reports to the listener, on the main looper, as the SDK would.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loaded when the unit id looks like an ad unit id, "ca-app-pub-N/N"; else failed. */
    public void loadAd(AdRequest request) {
        handler.post(() -> {
            if (adUnitId != null && adUnitId.contains("/")) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(1);
            }
        });
    }

    /** Shows the ad: opened, then closed at once, since the stand-in has nothing to show. */
    public void show() {
        handler.post(() -> {
            adListener.onAdOpened();
            adListener.onAdClosed();
        });
    }
}
