/*
 * Routes four unrelated callback interfaces through one object. Each method casts target to the
 * class that its callback serves and forwards the event there, so a caller must pass a target of
 * the matching class or the cast throws ClassCastException. Only onAdClosed reads type, to choose
 * between finishing the activity behind a profile-save task and closing a completed water-adding
 * screen.
 */
package app.ui.listeners2;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.FormError;

import app.ads2.AdManager;
import app.ads2.ConsentManager;
import app.base.ActivityResultHelper;
import app.binding.LottieFabListBinding;
import app.reminder.DeleteItemListener;
import app.reminder.DisableAlarmTask;
import app.reminder.EnableAlarmTask;
import app.reminder.ReminderAdapter;
import app.reminder.ReminderFragment;

import alarm.AlarmHelper;

import stepcounter.pedometer.stepstracker.calorieburner.ui.splash.SplashActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.water.adding.AddingWaterActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.water.complete_add_water.CompleteAddWaterActivity;
import stepcounter.pedometer.stepstracker.calorieburner.widget.CustomSwitch;

public final class ActivityCallbackAdapter
implements AdManager.AdClosedCallback,
CustomSwitch.CheckedChangeListener,
ConsentManager.ConsentCallback,
ActivityResultHelper.ResultCallback {
    /**
     * Read only by onAdClosed, where 0 is the value ProfileSaveTask passes.
     */
    public final int type;
    /**
     * Its runtime class must match the callback being invoked, because each method casts it
     * without checking.
     */
    public final Object target;

    public ActivityCallbackAdapter(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    @Override
    public final void onCheckedChanged(boolean checked) {
        DeleteItemListener deleteItemListener;
        // The view holder's binding adapter is assumed to be a ReminderAdapter. When no item
        // listener is set, the toggle does nothing.
        ReminderAdapter.ItemListener itemListener = ((ReminderAdapter)((ReminderAdapter.ReminderViewHolder)this.target).getBindingAdapter()).itemListener;
        if (itemListener != null) {
            // Both branches show a progress bar and hand the row's layout position to a background
            // task on the fragment's scheduler. Enabling also enqueues activation through
            // AlarmHelper first.
            if (checked) {
                int n = ((ReminderAdapter.ReminderViewHolder)this.target).getLayoutPosition();
                // The listener must be a DeleteItemListener to reach its fragment, so any other
                // ItemListener implementation throws here.
                deleteItemListener = (DeleteItemListener)itemListener;
                int n2 = ReminderFragment.REQUEST_NONE;
                ReminderFragment reminderFragment = deleteItemListener.fragment;
                AlarmHelper.enqueueActivation(reminderFragment.listener);
                ((LottieFabListBinding)reminderFragment.binding).progressBar.setVisibility(View.VISIBLE);
                reminderFragment.scheduler.execute(new EnableAlarmTask(reminderFragment, n));
            } else {
                int n = ((ReminderAdapter.ReminderViewHolder)this.target).getLayoutPosition();
                deleteItemListener = (DeleteItemListener)itemListener;
                deleteItemListener.fragment.progressBar.setVisibility(View.VISIBLE);
                deleteItemListener.fragment.scheduler.execute(new DisableAlarmTask(deleteItemListener.fragment, n));
            }
        }
    }

    public final void onConsentGathered(FormError formError) {
        SplashActivity splashActivity = (SplashActivity)this.target;
        if (formError != null) {
            int n = SplashActivity.DEFAULT_CODE;
            String.format("%s: %s", formError.getErrorCode(), formError.getMessage());
        }
        // Ads are initialised only when the consent information allows ad requests, whether or not
        // a form error was reported.
        if (splashActivity.consentHelper.consentInformation.canRequestAds()) {
            splashActivity.initAds();
        }
    }

    @Override
    public final void onAdClosed() {
        // With type 0 the target is a ProfileSaveTask and its PersonalActivity is finished. Any
        // other value treats the target as a CompleteAddWaterActivity.
        switch (this.type) {
            case 0: {
                ((ProfileSaveTask)this.target).activity.finish();
                return;
            }
            default: {
                CompleteAddWaterActivity completeAddWaterActivity;
                completeAddWaterActivity = (CompleteAddWaterActivity)this.target;
                int n = CompleteAddWaterActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(completeAddWaterActivity, "this$0");
                // -1 is Activity.RESULT_OK, so the screen that launched this one receives success
                // before it closes.
                completeAddWaterActivity.setResult(-1);
                completeAddWaterActivity.finish();
            }
        }
    }

    @Override
    public final void onResult(Object object) {
        AddingWaterActivity addingWaterActivity;
        androidx.activity.result.ActivityResult result;
        addingWaterActivity = (AddingWaterActivity)this.target;
        result = (androidx.activity.result.ActivityResult)object;
        int n = AddingWaterActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(addingWaterActivity, "this$0");
        addingWaterActivity.setResult(-1);
        addingWaterActivity.finish();
    }
}
