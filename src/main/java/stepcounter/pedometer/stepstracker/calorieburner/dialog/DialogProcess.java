/*
 * A spinner dialog on a transparent window that blocks input until the caller dismisses it.
 */
package stepcounter.pedometer.stepstracker.calorieburner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * Small spinner dialog shown while a screen saves or loads; the caller dismisses it when done.
 */
public class DialogProcess extends Dialog {
    public DialogProcess(Context context) {
        super(context);
        // Neither back nor a touch outside closes it, so only dismiss ends it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_dialog_process);
        Window window = getWindow();
        if (window != null) {
            // Transparent, so only the layout's spinner shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
