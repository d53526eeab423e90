/*
 * Stand-in for the Facebook Audience Network interstitial ad (an ad service, not rebuilt): it
 * loads no ad and shows nothing, it only reports to the listener, on the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /** Loaded for any placement id; an empty one is an error (1001, no fill). */
    public void loadAd() {
        handler.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                adListener.onError(this, new AdError(1001));
            } else {
                adListener.onAdLoaded(this);
            }
        });
    }

    /** Displays the ad, then dismisses it at once, since the stand-in has nothing to show. */
    public void show() {
        handler.post(() -> {
            adListener.onInterstitialDisplayed(this);
            adListener.onInterstitialDismissed(this);
        });
    }
}
