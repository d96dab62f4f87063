/*
 * Click handler for GenderFragment rows, chosen by sort. Sort 0 sets userInfo.zoom to 0, which
 * updateUi shows as the male tick. Any other value opens the step goal dialog, whose choice
 * reaches the fragment through MultiEventListener.onGoalSelected.
 */
package ui.setup;

import android.app.Dialog;
import android.view.View;

import app.dialog.StepGoalDialog;

public final class GenderClickListener implements View.OnClickListener {

    public final GenderFragment owner;

    public final int sort;

    public GenderClickListener(GenderFragment owner, int sort) {
        this.sort = sort;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (sort) {
            case 0:
                owner.userInfo.zoom = 0;
                owner.updateUi();
                break;
            default:
                // MultiEventListener is built with the fragment as owner, which onGoalSelected
                // casts back to GenderFragment.
                Dialog dialogS = new StepGoalDialog(owner.listener, owner.userInfo, new MultiEventListener(owner, 0));
                if (!owner.listener.isFinishing()) {
                    try {
                        dialogS.show();
                    } catch (Exception ignored) {
                        ignored.getMessage();
                    }
                }
                break;
        }
    }
}
