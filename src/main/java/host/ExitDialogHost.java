package host;

import app.dialog.ExitDialog;

/**
 * What ExitDialog is given by the screen that shows it; ExitDialog keeps it as its ExitCallback.
 */
public interface ExitDialogHost extends ExitDialog.ExitCallback {
}
