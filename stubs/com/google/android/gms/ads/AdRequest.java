// Stand-in for the Google Mobile Ads SDK (AdMob) ad request; no ad network is reached.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
