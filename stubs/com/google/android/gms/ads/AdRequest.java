/*
 * Stand-in for the ad service's AdRequest (not served by any registry here): a request that
 * carries nothing and is built by its Builder. No network is used.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
