/*
 * Result callback that casts the stored fragment to ReminderFragment and reloads its list on an OK
 * result, so for any kind the fragment must be a ReminderFragment.
 */
package results;

import androidx.activity.result.ActivityResult;

import app.base.ActivityResultHelper;
import app.reminder.ReminderFragment;

/**
 * Activity-result callback of a fragment; `kind` picks the action. 1 (and any other kind): the
 * reminder list reloads when the alarm editor returns RESULT_OK.
 */
public final class FragmentResultCallback implements ActivityResultHelper.ResultCallback {

    public final Object fragment;
    public final int kind;

    public FragmentResultCallback(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object output) {
        switch (kind) {
            case 1:
            default:
                // The cast throws ClassCastException if the fragment is of another type.
                ReminderFragment reminderFragment = (ReminderFragment) fragment;
                // -1 is Activity.RESULT_OK. If the editor was cancelled, the list is left as it is.
                if (((ActivityResult) output).getResultCode() == -1) {
                    reminderFragment.loadReminders();
                }
                return;
        }
    }
}
