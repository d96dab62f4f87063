/*
 * Handles clicks on the first and third options of a unit dialog: mode 0 reports the third option
 * and any other mode the first. Both paths pass binding and the clicked view to
 * UnitDialogBase.updateSelection. They then invoke callback with the chosen option's label, read
 * from applyBinding. The constructor's GoalDialog and OptionSelectedCallback are stored under
 * their supertypes UnitDialogBase and Function1.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import kotlin.jvm.functions.Function1;

import app.binding.ActivityBinding;

public final class SecondaryClickListener implements View.OnClickListener {
    public final int mode;
    public final UnitDialogBase owner;
    public final ActivityBinding binding;
    public final Function1 callback;
    public final ActivityBinding applyBinding;

    public SecondaryClickListener(GoalDialog owner, ActivityBinding binding, OptionSelectedCallback listener, ActivityBinding apply, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.binding = binding;
        this.callback = listener;
        this.applyBinding = apply;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ActivityBinding kit = this.applyBinding;
        Function1 value = this.callback;
        ActivityBinding item = this.binding;
        UnitDialogBase receiver = this.owner;
        switch (mode) {
            case 0: {
                int cursor = UnitDialogBase.DEFAULT_MODE;
                // Every captured value and the view are null-checked first, so a missing one
                // throws before any selection change or callback.
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                Intrinsics.checkNotNullParameter(item, "$binding");
                Intrinsics.checkNotNullParameter(value, "$callback");
                Intrinsics.checkNotNullParameter(kit, "$this_apply");
                Intrinsics.checkNotNull(view);
                // The selection is updated before the callback runs, so the handler sees the new
                // selection state.
                UnitDialogBase.updateSelection(item, view);
                Function1 it = value;
                // The callback receives the label text, not an index, so changing an option's text
                // in the layout changes the value passed on.
                String text = kit.thirdOptionText.getText().toString();
                it.invoke(text);
                return;
            }
            // Any mode other than 0 ends here and reports the first option, with the same checks
            // and order.
            default: {
                int caret = UnitDialogBase.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                Intrinsics.checkNotNullParameter(item, "$binding");
                Intrinsics.checkNotNullParameter(value, "$callback");
                Intrinsics.checkNotNullParameter(kit, "$this_apply");
                Intrinsics.checkNotNull(view);
                UnitDialogBase.updateSelection(item, view);
                Function1 it = value;
                String text = kit.firstOptionText.getText().toString();
                it.invoke(text);
                return;
            }
        }
    }
}
