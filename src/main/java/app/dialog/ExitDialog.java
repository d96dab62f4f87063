package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ads.AdPolicy;
import com.app.paypremium.utils.AppPreferencesImpl;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import host.ExitDialogHost;

import java.util.Calendar;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.nativeads.NativeAdsMod;

/**
 * Exit confirmation dialog, with a medium native ad shown when ads are enabled and premium is not
 * active.
 */
public final class ExitDialog extends Dialog {
    public final Context context;
    public final ExitCallback callback;

    public static final int DEFAULT_INDEX = 0;

    public NativeAdsMod nativeAds;
    public FrameLayout adContainer;

    public TextView titleView;
    public Button cancelButton, exitButton;

    /**
     * The field is typed ExitCallback, so ExitDialogHost must be assignable to it for this to
     * compile.
     */
    public ExitDialog(@NonNull Context context, ExitDialogHost callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_exit_app);
        if (getWindow() != null) {
            // Full width, with the height wrapped to the content.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // A transparent window background leaves only the layout's own background visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        titleView = findViewById(R.id.mTvTitle);

        cancelButton = findViewById(R.id.btnCancel);
        exitButton = findViewById(R.id.btnExit);

        // Appends a space and a question mark to the localized exit text.
        titleView.setText(String.format(Locale.getDefault(), "%s ?", getContext().getString(R.string.string_home_exit_content)));

        adContainer = findViewById(R.id.mNativeAdContainer);


        // Premium is active while the stored expiry time lies in the future
        boolean premium = false;
        // Any failure leaves premium false. A missing expiry reads as 0 ms and never counts as
        // future.
        try {
            AppPreferencesImpl localSharedPreferences = new AppPreferencesImpl(context);
            Calendar systemCalendar = Calendar.getInstance(Locale.getDefault());
            Calendar selectTime = Calendar.getInstance();
            Long selectTimeLong = (Long) localSharedPreferences.getValueOrNull(long.class);
            selectTime.setTimeInMillis(selectTimeLong != null ? selectTimeLong : 0);

            premium =   systemCalendar.before(selectTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sense is inverted here: display is true when ads are off or premium is active, so
        // the ad branch runs on !display.
        Boolean display = !FirebaseRemoteConfig.getInstance().getBoolean("is_show_ads_native") || premium ;



        if (!display) {
            adContainer.removeAllViews();
            View adView = getLayoutInflater().inflate(R.layout.view_native_medium_button_below, null);
            adContainer.addView(adView);

            nativeAds = adContainer.findViewById(R.id.mNativeAdsLoading);
            // The ad layout is inflated even when loading is not allowed; only the request is
            // skipped.
            if (AdPolicy.canShowAds(context)) {
                nativeAds.loadAd(context.getString(R.string.g_native), new DialogAdCallback(this));
            }

        }
        exitButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.i_2(this, 13));
        cancelButton.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 12));

    }

    public interface ExitCallback {
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }
}
