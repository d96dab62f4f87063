/*
 * Clears profile.active on the WeightTargetDialog it holds and then calls refresh, so the dialog
 * redraws from the changed flag.
 */
package app.dialog;

import android.view.View;

public final class SelectImperialClickListener implements View.OnClickListener {
    public final WeightTargetDialog dialog;

    public SelectImperialClickListener(WeightTargetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.profile.active = false;
        this.dialog.refresh();
    }
}
