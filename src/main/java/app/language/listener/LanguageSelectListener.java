/*
 * Enforces single selection in the language list. When a new row is tapped, it unselects the
 * currently selected row, selects the tapped one and notifies the adapter for those two positions
 * only.
 */
package app.language.listener;

import java.util.ArrayList;

import app.base.ContextRecyclerAdapter;
import alarm.model.LanguageItem;
import stepcounter.pedometer.stepstracker.calorieburner.ui.language.LanguageActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.language.LanguagePickerActivity;

public final class LanguageSelectListener implements ContextRecyclerAdapter.OnItemSelectedListener
{
	public final LanguagePickerActivity activity;

	public LanguageSelectListener(LanguagePickerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(int position)
	{
		LanguagePickerActivity activity = this.activity;
		// Re-tapping the selected row returns early, so no redraw is triggered.
		if (((LanguageItem) activity.languages.get(position)).selected) return;

		ArrayList<LanguageItem> languages = activity.languages;
		for (LanguageItem item : languages)
		{
			if (item.selected)
			{
				item.selected = false;
				activity.adapter.notifyItemChanged(languages.indexOf(item));
				break;
			}
		}

		languages.get(position).selected = true;
		// Example: selection at 0, tap at 3 rebinds rows 0 and 3 only, so their radio buttons
		// flip.
		activity.adapter.notifyItemChanged(position);
	}
}
