/*
 * Hands WeightTargetDialog a Callback bound to the home fragment; it declares no methods.
 */
package app.home;

import app.dialog.WeightTargetDialog;

public final class DialogCloseListener implements WeightTargetDialog.Callback {
    public final HomeFragment fragment;

    public DialogCloseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
