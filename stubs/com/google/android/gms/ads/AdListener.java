/*
 * Stand-in for the AdMob SDK's ad listener (an ad service, not rebuilt): c opened, d loaded,
 * a closed, e left the application.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void c() {
    }

    public void d() {
    }

    public void a() {
    }

    public void e() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
