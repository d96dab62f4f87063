/*
 * Full-screen dialog that plays a Lottie animation from the moment its content is created and
 * cancels that animation when it is dismissed.
 */
package stepcounter.pedometer.stepstracker.calorieburner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class DialogLoadingAds extends Dialog {
    /**
     * Stays null until onCreate runs, which is why dismiss checks it before cancelling the
     * animation.
     */
    public LottieAnimationView animationView;

    public DialogLoadingAds(Context context) {
        super(context, R.style.DialogAdLoading);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.view_dialog_loading_ads);
        Window window = getWindow();
        if (window != null) {
            int width = -1;
            // -1 is MATCH_PARENT in both dimensions, so the dialog window covers the whole screen.
            getWindow().setLayout(width, -1);
        }
        animationView = findViewById(R.id.mLottieAnimationView);
        animationView.playAnimation();
    }

    @Override
    public final void dismiss() {
        if (animationView != null) {
            // Stop the running animation before the dialog goes away
            animationView.cancelAnimation();
        }
        super.dismiss();
    }
}
