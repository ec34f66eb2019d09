// Stand-in for the ad service: what its three ad types share.
package com.facebook.ads;

/**
 * An ad that never loads from the service: loadAd answers "no fill" at once; only a test's
 * loadForTest makes it load.
 */
abstract class BaseAd<L extends AdListener> implements Ad {

    L listener;
    boolean loaded;

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onError(this, AdError.NO_FILL);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void destroy() {
        loaded = false;
    }

    /** Only tests call this: marks the ad loaded and tells the listener. */
    public void loadForTest() {
        loaded = true;
        listener.onAdLoaded(this);
    }
}
