package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener: callbacks with no default action.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
