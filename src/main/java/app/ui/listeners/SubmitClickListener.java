/*
 * Handles clicks on the second and fourth options of a unit dialog: mode 0 reports the fourth
 * option and any other mode the second. Both paths pass binding and the clicked view to
 * UnitDialogBase.updateSelection. They then invoke callback with the chosen option's label, read
 * from applyBinding. The constructor's GoalDialog and OptionSelectedCallback are stored under
 * their supertypes UnitDialogBase and Function1.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import kotlin.jvm.functions.Function1;

import app.binding.ActivityBinding;

public final class SubmitClickListener implements View.OnClickListener {
    public final int mode;
    public final UnitDialogBase owner;
    public final ActivityBinding binding;
    public final Function1 callback;
    public final ActivityBinding applyBinding;

    public SubmitClickListener(GoalDialog owner, ActivityBinding binding, OptionSelectedCallback listener, ActivityBinding apply, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.binding = binding;
        this.callback = listener;
        this.applyBinding = apply;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ActivityBinding target = this.applyBinding;
        Function1 result = this.callback;
        ActivityBinding selection = this.binding;
        UnitDialogBase dialog = this.owner;
        switch (mode) {
            case 0: {
                int switchSpan = UnitDialogBase.DEFAULT_MODE;
                // Every captured value and the view are null-checked first, so a missing one
                // throws before any selection change or callback.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(selection, "$binding");
                Intrinsics.checkNotNullParameter(result, "$callback");
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                Intrinsics.checkNotNull(view);
                // The selection is updated before the callback, so the handler sees the new
                // selection state.
                UnitDialogBase.updateSelection(selection, view);
                Function1 it = result;
                // The callback receives the label text, not an index, so changing an option's text
                // in the layout changes the value passed on.
                String text = target.fourthOptionText.getText().toString();
                it.invoke(text);
                return;
            }
            // Any mode other than 0 ends here and reports the second option, with the same checks
            // and order.
            default: {
                int breakIteratorType = UnitDialogBase.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(selection, "$binding");
                Intrinsics.checkNotNullParameter(result, "$callback");
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                Intrinsics.checkNotNull(view);
                UnitDialogBase.updateSelection(selection, view);
                Function1 it = result;
                String text = target.secondOptionText.getText().toString();
                it.invoke(text);
                return;
            }
        }
    }
}
