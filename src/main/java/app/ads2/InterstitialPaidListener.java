/*
 * Reports each paid interstitial event to Adjust. It always sends ad revenue with source
 * admob_sdk. When the manager holds a context, it also sends an event whose token is the
 * tiktok_token string resource.
 */
package app.ads2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class InterstitialPaidListener implements OnPaidEventListener {
    public final AdManager callback;

    public InterstitialPaidListener(AdManager callback) {
        this.callback = callback;
    }

    @Override
    public final void onPaidEvent(@NonNull AdValue adValue) {
        AdManager callback = this.callback;
        Long valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        AdManager instance = AdManager.instance;
        callback.getClass();
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros become currency units by a float division by one million, so 2500000 micros gives
        // 2.5 in the ad's currency code.
        adjustAdRevenue.setRevenue((double) (valueMicros.longValue() / 1000000.0f), currencyCode);
        Adjust.trackAdRevenue(adjustAdRevenue);

        AdManager callback2 = this.callback;
        Context context = callback2.context;
        // A null context skips the second report; the revenue report above is sent either way.
        if (context != null) {
            String tiktokToken = context.getString(R.string.tiktok_token);
            Long valueMicros2 = adValue.getValueMicros();
            String currencyCode2 = adValue.getCurrencyCode();
            callback2.getClass();
            AdjustEvent adjustEvent = new AdjustEvent(tiktokToken);
            adjustEvent.setRevenue(valueMicros2.longValue() / 1000000.0f, currencyCode2);
            Adjust.trackEvent(adjustEvent);
        }
    }
}
