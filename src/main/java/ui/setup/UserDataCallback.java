/*
 * Receives the weight dialog's result for BodyFragment. The dialog's Position replaces userInfo
 * outright, the values are redrawn, and listener2 is notified through onItemRemoved when attached.
 */
package ui.setup;

import alarm.model.Position;

import app.dialog.WeightPickerDialog;

public final class UserDataCallback implements WeightPickerDialog.WeightSelectionListener {
    public final BodyFragment bodyFragment;

    public UserDataCallback(BodyFragment fragment) {
        this.bodyFragment = fragment;
    }

    @Override
    public void onMeasureSelected(Position profile) {
        BodyFragment f = bodyFragment;
        f.userInfo = profile;
        f.updateUi();
        if (f.listener2 != null) {
            f.listener2.onItemRemoved(f.userInfo);
        }
    }
}
