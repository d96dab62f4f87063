// Stand-in for Google Play services Tasks: makes a task that has already succeeded.
package com.google.android.gms.tasks;

import android.app.Activity;

public final class Tasks {
    private Tasks() {
    }

    /** The listeners run at once, on the caller's thread, since the task is already complete. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<TResult>() {
            @Override
            public boolean isComplete() {
                return true;
            }

            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public TResult getResult() {
                return result;
            }

            @Override
            public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
                listener.onComplete(this);
                return this;
            }

            @Override
            public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
                return addOnCompleteListener(listener);
            }
        };
    }
}
