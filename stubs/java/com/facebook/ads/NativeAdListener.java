// Stand-in for the ad service: the native and native banner ads' listener.
package com.facebook.ads;

/** Told whether a native ad loaded or failed. */
public interface NativeAdListener extends AdListener {
}
