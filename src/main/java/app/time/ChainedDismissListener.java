/*
 * Merges two dismiss listeners into one: on each dismissal it calls first and then second with the
 * same dialog. Neither listener is checked for null, and if first throws, second does not run.
 */
package app.time;

import android.content.DialogInterface;

public final class ChainedDismissListener implements DialogInterface.OnDismissListener {

    public final DialogInterface.OnDismissListener first;
    public final DialogInterface.OnDismissListener second;

    public ChainedDismissListener(DialogInterface.OnDismissListener first, DialogInterface.OnDismissListener second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        first.onDismiss(dialog);
        second.onDismiss(dialog);
    }
}
