/*
 * Confirm handler with an empty body, so confirming runs no code of its own.
 */
package listener;

import app.dialog.ConfirmDialog;

/**
 * The "widget is already added" notice on the widget list only informs; its button just closes it.
 */
public final class DialogActionListener implements ConfirmDialog.ConfirmListener {
    @Override
    public final void onConfirm() {
    }
}
