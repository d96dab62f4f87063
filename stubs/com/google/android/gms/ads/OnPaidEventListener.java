// Stand-in for the Google Mobile Ads SDK (AdMob) paid-event listener; the stand-in ads pay nothing.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
