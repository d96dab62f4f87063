package stepcounter.pedometer.stepstracker.calorieburner.ui.language;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.language.listener.BadgeAdapter;

import alarm.model.LanguageItem;

/**
 * What the language list screens (LanguageActivity, LanguageHomeActivity and their border
 * variants) share with their load task, select listener and ad listener.
 */
public abstract class LanguagePickerActivity extends BaseActivity {

    public BadgeAdapter adapter;
    public RecyclerView recyclerView;

    public final ArrayList<LanguageItem> languages = new ArrayList<>();

    /** The screen's progress bar, shown while the language list loads. */
    public abstract ProgressBar getProgressBar();
}
