/*
 * When the dialog is shown, colors its negative and positive buttons with the shared dialog button
 * color, resolved through the owning activity as the context.
 */
package app.base;

import androidx.core.content.ContextCompat;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BaseActivity owner;
    public final AlertDialog dialog;

    public DialogShowListener(BaseActivity owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Done on show because an AlertDialog creates its buttons only when it is first shown, so
        // getButton has no button to return before that.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(owner, R.color.color_button_dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(owner, R.color.color_button_dialog));
    }
}
