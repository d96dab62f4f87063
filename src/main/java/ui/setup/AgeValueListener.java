/*
 * Applies an age picked in the age dialog to GenderFragment. It stores the age in userInfo.tileX,
 * shows it in the age text, and passes the updated userInfo to listener3 when one is attached.
 */
package ui.setup;

import app.dialog.AgeDialog;

public final class AgeValueListener implements AgeDialog.AgeSelectedListener {
    public final GenderFragment genderFragment;

    public AgeValueListener(GenderFragment fragment) {
        genderFragment = fragment;
    }

    @Override
    public void onAgeSelected(int selectedAge) {
        GenderFragment f = genderFragment;
        f.userInfo.tileX = selectedAge;
        f.binding.mTvAgeValue.setText(String.valueOf(selectedAge));
        if (f.listener3 != null) {
            f.listener3.onItemAdded(f.userInfo);
        }
    }
}
