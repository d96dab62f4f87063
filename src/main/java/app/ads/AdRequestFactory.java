/*
 * Builds Google Mobile Ads requests that carry the configured request agent and an AdMob network
 * extras bundle. buildRequest adds an ad string to a builder from newRequestBuilder and builds it.
 */
package app.ads;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import adconfig.AdRequestConfig;

public final class AdRequestFactory {
    public final AdRequestConfig adConfig;

    public AdRequestFactory(AdRequestConfig config) {
        this.adConfig = config;
    }

    /**
     * Each call makes a new Bundle, so builders never share or alter one another's extras.
     */
    public final AdRequest.Builder newRequestBuilder() {
        AdRequest.Builder builder = (new AdRequest.Builder()).setRequestAgent(this.adConfig.requestAgent);
        Bundle extras = new Bundle();
        extras.putString("query_info_type", "requester_type_5");
        return builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
    }

    public final AdRequest buildRequest(String adString) {
        return this.newRequestBuilder().setAdString(adString).build();
    }
}
