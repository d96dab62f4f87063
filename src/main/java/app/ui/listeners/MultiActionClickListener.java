/*
 * A single click listener whose action code chooses both the handler and the type that target is
 * cast to. Code 0 dismisses a GoalDialog. Code 1 either shows an interstitial or finishes a
 * CompleteAddWaterActivity. Any other code passes a week-list row click to its adapter's listener.
 * If target has the wrong type for its code, the click fails with a ClassCastException.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.ads2.AdManager;
import app.base.BaseActivity;
import callbacks.ActivityLauncher;

import stepcounter.pedometer.stepstracker.calorieburner.ui.water.complete_add_water.CompleteAddWaterActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.week.WeekActivityItemListener;
import stepcounter.pedometer.stepstracker.calorieburner.ui.week.WeekAdapter;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object item = this.target;
        switch (action) {
            case 0: {
                GoalDialog dialog = (GoalDialog) item;
                int newValue = GoalDialog.DEFAULT_KIND;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 1: {
                CompleteAddWaterActivity activity = (CompleteAddWaterActivity) item;
                int oVersion = CompleteAddWaterActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The interstitial is shown only when the pre-event value is exactly 1 and the ad
                // manager reports that its show interval has elapsed. In that case the activity is
                // not finished here.
                if (BaseActivity.getEventPreValue() == 1L && AdManager.getInstance().isShowIntervalElapsed()) {
                    activity.showInterstitialAd(new ActivityLauncher(activity, 4));
                    return;
                }
                // -1 is Activity.RESULT_OK, reported to the caller before the activity closes.
                activity.setResult(-1);
                activity.finish();
                return;
            }
            default: {
                WeekAdapter.WeekViewHolder holder = (WeekAdapter.WeekViewHolder) item;
                WeekAdapter.ItemListener listener;
                // If the adapter has no listener, the click is ignored.
                if ((listener = ((WeekAdapter) holder.getBindingAdapter()).listener) != null) {
                    WeekAdapter.ItemListener it = listener;
                    // getLayoutPosition gives the row's place in the current layout, which can
                    // differ from the adapter position while updates are pending.
                    int position = holder.getLayoutPosition();
                    ((WeekActivityItemListener) it).onItemSelected(position);
                    return;
                }
                return;
            }
        }
    }
}
