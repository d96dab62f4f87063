/*
 * Turns a dialog button click into a dismiss callback on the same dialog. Which button was pressed
 * is ignored, and a null listener makes the click do nothing.
 */
package app.base;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final DialogInterface.OnDismissListener dismissListener;

    public DialogButtonListener(DialogInterface.OnDismissListener dialogDismissCallback) {
        this.dismissListener = dialogDismissCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
