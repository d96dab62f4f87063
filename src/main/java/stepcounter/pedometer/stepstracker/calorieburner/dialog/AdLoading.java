/*
 * Full-screen dialog that shows the ad-loading layout, with its indeterminate progress bar tinted
 * in the app's yellow color.
 */
package stepcounter.pedometer.stepstracker.calorieburner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class AdLoading extends Dialog {
    public AdLoading(Context context) {
        super(context, R.style.FABDialogCongratulations);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.view_dialog_ads);
        Window window = getWindow();
        if (window != null) {
            int width = -1;
            // -1 is MATCH_PARENT for both width and height, which stretches the dialog window to
            // fill the screen.
            getWindow().setLayout(width, -1);
        }
        ProgressBar bar = findViewById(R.id.mProgressBar);
        // MULTIPLY blends the yellow with the drawable's own pixels rather than painting over them
        // with a flat color.
        bar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.color_yellow), PorterDuff.Mode.MULTIPLY);
    }
}
