/*
 * Click handler that sets measure.active to true and then calls refreshUnitViews so the views
 * follow the new value.
 */
package app.dialog;

import android.view.View;

public final class YesClickListener implements View.OnClickListener {
    public final WeightPickerDialog owner;

    public YesClickListener(WeightPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.measure.active = true;
        owner.refreshUnitViews();
    }
}
