/*
 * Click handler for GenderFragment rows, chosen by sort. Sort 0 marks the female choice by setting
 * userInfo.zoom to 1 and redrawing. Any other value opens the age dialog, whose result goes
 * through AgeValueListener.
 */
package ui.setup;

import android.app.Dialog;
import android.view.View;

import app.dialog.AgeDialog;

public final class GenderActionClickListener implements View.OnClickListener {

    public final GenderFragment owner;

    public final int sort;

    public GenderActionClickListener(GenderFragment owner, int sort) {
        this.sort = sort;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (sort) {
            case 0:
                owner.userInfo.zoom = 1;
                owner.updateUi();
                break;
            default:
                Dialog dialogE = new AgeDialog(owner.listener, owner.userInfo, new AgeValueListener(owner));
                // The dialog is shown only while the host activity is not finishing; any exception
                // from show is caught and ignored.
                if (!owner.listener.isFinishing()) {
                    try {
                        dialogE.show();
                    } catch (Exception ignored) {
                        ignored.getMessage();
                    }
                }
                break;
        }
    }
}
