// Stand-in for the ad service: the type that every ad is and that listeners are told about.
package com.facebook.ads;

/** An ad of the ad service stand-in. */
public interface Ad {
}
