/*
 * Receives the height dialog's result for BodyFragment. It replaces userInfo with the returned
 * Position, redraws both values, and passes the new profile to listener2 through onItemRemoved
 * when one is attached.
 */
package ui.setup;

import alarm.model.Position;

import app.dialog.HeightPickerDialog;

public final class UserDataChangeCallback implements HeightPickerDialog.HeightResultListener {
    public final BodyFragment bodyFragment;

    public UserDataChangeCallback(BodyFragment fragment) {
        this.bodyFragment = fragment;
    }

    @Override
    public void onHeightChanged(Position profile) {
        BodyFragment f = bodyFragment;
        f.userInfo = profile;
        f.updateUi();
        if (f.listener2 != null) {
            f.listener2.onItemRemoved(f.userInfo);
        }
    }
}
