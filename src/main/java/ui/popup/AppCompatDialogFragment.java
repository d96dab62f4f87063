/*
 * Makes the fragment's dialog an AppCompatDialog and gives such dialogs their own style handling,
 * deferring to the parent class for any other dialog type.
 */
package ui.popup;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

public class AppCompatDialogFragment extends androidx.fragment.app.k_2 {
    public AppCompatDialogFragment() {
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the fragment's context and theme, so the dialog follows whatever theme the fragment
        // was given.
        return new AppCompatDialog(this.getContext(), this.getTheme());
    }

    @Override
    public final void setupDialog(@NonNull Dialog dialog, int style) {
        if (dialog instanceof AppCompatDialog) {
            AppCompatDialog dialog2 = (AppCompatDialog) dialog;
            int inFlags;
            switch (style) {
                case 1:
                case 2:
                case 3:
                    // Style 3 adds window flags and then falls through into the shared call used
                    // by styles 1 and 2; any other style leaves an AppCompat dialog untouched.
                    switch (style) {
                        case 3:
                            inFlags = 24;
                            dialog.getWindow().addFlags(inFlags);
                        case 1:
                        case 2:
                        default:
                            dialog2.c().r(1);
                    }
                default:
            }
        } else {
            super.setupDialog(dialog, style);
        }
    }
}
