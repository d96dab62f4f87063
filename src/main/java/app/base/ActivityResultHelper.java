package app.base;

import androidx.activity.result.contract.ActivityResultContracts;
import android.content.Intent;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.s0_2;

/**
 * Pairs one launcher, registered once, with a callback that is set again on each launch.
 */
public final class ActivityResultHelper<Input, Result> {
    public final ActivityResultLauncher<Intent> launcher;
    @Nullable
    public ResultCallback<Result> callback = null;

    public ActivityResultHelper(@NonNull ActivityResultCaller caller, @NonNull StartActivityForResult contract) {
        this.launcher = caller.registerForActivityResult(contract, new s0_2(this, 21));
    }

    public final void launch(Intent intent, @Nullable ResultCallback<Result> callback) {
        // Stored before launching; a second launch before a result arrives replaces this callback,
        // and null is accepted.
        this.callback = callback;
        launcher.launch(intent);
    }

    public interface ResultCallback<O> {
        void onResult(O output);
    }
}
