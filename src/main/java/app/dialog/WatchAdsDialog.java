/*
 * Shows a full-screen dialog in the DialogTransparentFAB style that offers two tappable views, a
 * get-premium view and a watch-ads view, each wired to a click listener created with this dialog.
 * The caller passes a WatchAdsCallback, which is kept in callback; the interface declares no
 * methods.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class WatchAdsDialog extends Dialog {

    public RelativeLayout watchAdsView;

    public final Context  context;
    public final WatchAdsCallback callback;

    public WatchAdsDialog(@NonNull Context context, WatchAdsCallback watchAdsCallback) {
        super(context, R.style.DialogTransparentFAB);
        this.context  = context;
        this.callback = watchAdsCallback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_watch_ads);
        if (getWindow() != null) {
            // getWindow can return null, hence the check; MATCH_PARENT in both directions makes
            // the dialog cover the screen instead of wrapping its content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // watchAdsView is assigned only here, so it stays null until onCreate has run.
        this.watchAdsView = findViewById(R.id.mViewWatchAds);
        findViewById(R.id.mViewGetPremium).setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.i_2(this, 17));
        this.watchAdsView.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 16));
    }

    public interface WatchAdsCallback {
    }
}
