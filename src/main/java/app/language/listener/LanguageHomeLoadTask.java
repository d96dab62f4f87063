/*
 * Rebuilds the picker's language list so that the saved language is preselected. doInBackground
 * refills the activity's shared languages list. run then hides the progress bar, refreshes the
 * adapter and scrolls to the top. run shows whatever doInBackground left in that list, and it does
 * nothing once the activity is finishing or has no adapter.
 */
package app.language.listener;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

import app.binding.LanguageBinding;
import alarm.model.LanguageItem;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.ui.language.LanguageHomeActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.language.LanguagePickerActivity;
import presenter.AchievementPresenter;
import app.utils.LanguageHelper;

public final class LanguageHomeLoadTask extends AchievementPresenter.BackgroundTask
{
	public final LanguagePickerActivity activity;

	public LanguageHomeLoadTask(LanguagePickerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void doInBackground()
	{
		LanguagePickerActivity activity = this.activity;
		activity.languages.clear();
		ArrayList<LanguageItem> languages = LanguageHelper.getLanguageList();
		String defaultCode = LanguageHelper.getSavedLanguage(activity, "en");
		boolean exist = false;

		for (LanguageItem item : languages)
		{
			if (item.code.equals(defaultCode))
			{
				exist = true;
				item.selected = true;
				// Example: list [fr, de, es] with saved "de" becomes [de, fr, es] after the swap,
				// then [English, de, fr, es] once an unselected English is inserted.
				Collections.swap(languages, languages.indexOf(item), 0);
				languages.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, false));
				// Leaving the loop right after the add is required, because the list was just
				// modified and the next for-each step would throw ConcurrentModificationException.
				break;
			}
		}

		if (!exist)
		{
			// With no match, English becomes both the first row and the selected one.
			languages.add(0, new LanguageItem("English", "en", R.drawable.ic_flag_english, true));
		}

		activity.languages.addAll(languages);
	}

	@Override
	public final void run()
	{
		LanguagePickerActivity activity = this.activity;
		if (!activity.isFinishing() && activity.adapter != null)
		{
			activity.getProgressBar().setVisibility(View.GONE);
			activity.adapter.notifyDataSetChanged();
			if (activity.recyclerView.getLayoutManager() != null)
			{
				activity.recyclerView.getLayoutManager().scrollToPosition(0);
			}
		}
	}
}
