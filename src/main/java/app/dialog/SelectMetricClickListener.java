/*
 * Sets profile.active to true on the WeightTargetDialog it holds and calls refresh, the
 * counterpart of SelectImperialClickListener.
 */
package app.dialog;

import android.view.View;

public final class SelectMetricClickListener implements View.OnClickListener {
    public final WeightTargetDialog dialog;

    public SelectMetricClickListener(WeightTargetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.profile.active = true;
        this.dialog.refresh();
    }
}
