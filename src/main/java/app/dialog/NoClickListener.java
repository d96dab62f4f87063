/*
 * Click handler that clears measure.active and then calls refreshUnitViews so the views follow the
 * new value.
 */
package app.dialog;

import android.view.View;

public final class NoClickListener implements View.OnClickListener {
    public final WeightPickerDialog owner;

    public NoClickListener(WeightPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.measure.active = false;
        owner.refreshUnitViews();
    }
}
