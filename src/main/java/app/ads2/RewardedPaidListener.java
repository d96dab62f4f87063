/*
 * Sends each paid rewarded-ad event to Adjust. It always sends ad revenue with source admob_sdk.
 * When AdManager2 holds a context, it also sends an event whose token comes from the tiktok_token
 * string resource.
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

public final class RewardedPaidListener implements OnPaidEventListener {
    public final AdManager2 callback;

    public RewardedPaidListener(AdManager2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onPaidEvent(@NonNull AdValue adValue) {
        AdManager2 callback = this.callback;
        Long valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        AdManager2 instance = AdManager2.instance;
        callback.getClass();
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // The value in micros is divided by one million as a float, so 750000 micros gives 0.75
        // units of currencyCode.
        adjustAdRevenue.setRevenue((double) (valueMicros.longValue() / 1000000.0f), currencyCode);
        Adjust.trackAdRevenue(adjustAdRevenue);

        AdManager2 callback2 = this.callback;
        Context context = callback2.context;
        // A null context skips the second report; the revenue report above is sent either way.
        if (context != null) {
            String adjustEventToken = context.getString(R.string.tiktok_token);
            Long valueMicros2 = adValue.getValueMicros();
            String currencyCode2 = adValue.getCurrencyCode();
            callback2.getClass();
            AdjustEvent adjustEvent = new AdjustEvent(adjustEventToken);
            adjustEvent.setRevenue(valueMicros2.longValue() / 1000000.0f,
                    currencyCode2);
            Adjust.trackEvent(adjustEvent);
        }
    }
}
