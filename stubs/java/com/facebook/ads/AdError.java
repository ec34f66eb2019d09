// Stand-in for the ad service: the error a failed load reports.
package com.facebook.ads;

/** Why an ad did not load; this stand-in only ever answers "no fill". */
public class AdError {

    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
