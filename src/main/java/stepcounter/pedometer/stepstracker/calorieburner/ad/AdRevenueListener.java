/*
 * Sends each paid ad impression to Adjust twice. It goes once as ad revenue with source
 * "admob_sdk", and once as a custom event whose token comes from a string resource.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ad;

import android.content.Context;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class AdRevenueListener implements OnPaidEventListener {

    private final Context context;

    public AdRevenueListener(Context context) {
        this.context = context;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        AdjustAdRevenue adjustAdRevenue= new AdjustAdRevenue("admob_sdk");
        // AdMob reports value in micros, so dividing by 1,000,000 gives currency units: 1,500,000
        // micros becomes 1.5 in the reported currency code.
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1000000f,adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);

        AdjustEvent adjustEvent = new AdjustEvent(context.getString(R.string.tiktok_token));
        adjustEvent.setRevenue(adValue.getValueMicros() / 1000000f, adValue.getCurrencyCode());
        Adjust.trackEvent(adjustEvent);
    }

}
