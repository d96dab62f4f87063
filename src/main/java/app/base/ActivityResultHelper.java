/*
 * Wraps one activity-result registration and routes each result to a callback that is swapped in
 * per launch. The constructor registers the launcher once. launch stores the callback and then
 * starts the intent. The registered handler later passes the result to whichever callback is
 * stored at that moment, so a second launch before the first result returns replaces the first
 * callback.
 */
package app.base;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityResultHelper<Input, Result> {
    public final ActivityResultLauncher<Intent> launcher;
    @Nullable
    public ResultCallback<Result> callback = null;

    /**
     * Registration happens at construction because AndroidX requires it before the caller is
     * started; BaseFragment does this from its own constructor.
     */
    public ActivityResultHelper(@NonNull ActivityResultCaller caller, @NonNull ActivityResultContracts.StartActivityForResult contract) {
        this.launcher = caller.registerForActivityResult(contract, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The result goes to the callback of the latest launch, if any.
                if (callback != null) {
                    // The cast is unchecked. With StartActivityForResult the object is an
                    // ActivityResult, so Result must be that type.
                    callback.onResult((Result) result);
                }
            }
        });
    }

    public final void launch(Intent intent, @Nullable ResultCallback<Result> callback) {
        // The callback is stored before launching so the handler finds it when the result arrives;
        // a null callback means the result is dropped.
        this.callback = callback;
        launcher.launch(intent);
    }

    public interface ResultCallback<O> {
        void onResult(O output);
    }
}
