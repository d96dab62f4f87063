// Stand-in for the app's native-ad view (AdMob native ad widget): a plain View that reports "loaded" at once.
package stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class NativeAdsMod extends View {
    private AdsListener listener;

    public NativeAdsMod(Context context) {
        super(context);
    }

    public NativeAdsMod(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reports the request at once and the load on the main thread right after. */
    public void loadAd(String adUnitId, AdsListener adsListener) {
        listener = adsListener;
        adsListener.onAdRequested();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == adsListener) {
                adsListener.onAdLoaded();
            }
        });
    }

    /** Drops the listener, so a pending "loaded" report is not delivered. */
    public void release() {
        listener = null;
    }

    public void destroy() {
        release();
    }

    public interface AdsListener {
        void onAdRequested();

        void onAdLoaded();
    }
}
