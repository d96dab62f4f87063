/*
 * Dismiss listener bound to the BaseActivity that owns a dialog, kept in owner for the dismiss
 * handler.
 */
package app.base;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseActivity owner;

    public DialogDismissListener(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        String unused = owner.tag;
    }
}
