/*
 * A dialog that fills the whole screen with the welcome-back layout.
 */
package stepcounter.pedometer.stepstracker.calorieburner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * Full-screen "welcome back" dialog shown for a moment before the app open ad.
 */
public class DialogWelcomeBack extends Dialog {
    public DialogWelcomeBack(Context context) {
        super(context, R.style.DialogAdLoading);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.view_dialog_welcome_back);
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions instead of
            // wrapping the layout.
            window.setLayout(-1, -1);
        }
    }
}
