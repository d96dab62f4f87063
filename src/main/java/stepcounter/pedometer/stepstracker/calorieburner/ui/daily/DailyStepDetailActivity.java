/*
 * Shows the daily-step achievement screen: a three-column grid of entries from
 * AppHelper.getDailyStepAchievements under a styled toolbar, with fixed background and level
 * images. setupViews takes the toolbar and list from the DetailLevelBinding inflated in
 * createBinding, setupListeners styles and titles that toolbar, and setupData starts an
 * AchievementPresenter, fills stepRecords, attaches the adapter and queues an AchievementLoadTask.
 * The same presenter runs the screenshot share task from the menu, and its active flag is cleared
 * in onDestroy. The back arrow may wait for an ad before finishing.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.daily;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

import app.ads2.AdManager;
import app.base.BaseActivity;
import app.binding.DetailLevelBinding;
import app.achievement.AchievementDetailAdapter;
import app.achievement.AchievementLoadTask;
import app.achievement.ShareScreenshotTask;
import presenter.AchievementPresenter;
import app.utils.AppHelper;
import db.DailyRecord;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class DailyStepDetailActivity extends BaseActivity
{
    public static final int DEFAULT_VALUE = 0;
    /**
     * Handed to the adapter by reference, so setupData refills this same list rather than
     * replacing it.
     */
    public final ArrayList stepRecords = new ArrayList<>();
    public final ArrayList<DailyRecord> entries = new ArrayList<>();
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public long timeMillis;
    /**
     * Assigned only in setupData, so it stays null until that has run.
     */
    public AchievementPresenter presenter;

    @Override
    public final ViewBinding createBinding()
    {
        return DetailLevelBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews()
    {
        // The casts match the DetailLevelBinding that createBinding inflates.
        toolbar = ((DetailLevelBinding) binding).toolbarBinding.toolbarCopy;
        recyclerView = ((DetailLevelBinding) binding).recyclerView;

        ((DetailLevelBinding) binding).backgroundImage.setImageResource(R.drawable.bg_daily_step_normal);
        ((DetailLevelBinding) binding).levelImage.setImageResource(R.drawable.ic_daily_step_3);
    }

    @Override
    public final void setupListeners()
    {
        // Reads toolbar, so setupViews must have run first or this dereferences null.
        AppHelper.styleWhiteToolbar(toolbar, this);
        toolbar.setTitle(getString(R.string.string_achievement_daily_step));
    }

    @Override
    public final void setupData()
    {
        presenter = new AchievementPresenter(this);
        presenter.start();

        // Clearing first stops a repeated setupData call from doubling the grid's entries.
        stepRecords.clear();
        stepRecords.addAll(AppHelper.getDailyStepAchievements(this));

        // Three columns; size and scrolling options are set before the adapter is attached.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        AchievementDetailAdapter mAdapter = new AchievementDetailAdapter(this, stepRecords);
        recyclerView.setAdapter(mAdapter);

        // Queued last, once the presenter is started and the adapter attached, with this activity
        // as its argument.
        presenter.execute(new AchievementLoadTask(this));
    }

    @Override
    public final void loadData()
    {

    }

    @Override
    public final void onPermissionsGranted(int requestCode)
    {

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public final void onDestroy()
    {
        // Guards the case where the activity is destroyed before setupData created the presenter.
        if (presenter != null)
        {
            presenter.active = false;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == android.R.id.home)
        {
            // With getEventPreValue() equal to 1 and the ad interval elapsed, finish is deferred
            // to runAfterAd and the early return keeps finish from also running directly below;
            // otherwise the screen closes at once.
            if (BaseActivity.getEventPreValue() == 1L
                    && AdManager.getInstance().isShowIntervalElapsed())
            {
                runAfterAd(() -> finish());
                return true;
            }

            finish();
        }

        if (id == R.id.menu_share)
        {
            // prepareShare is called before the ShareScreenshotTask is handed to the presenter.
            prepareShare();
            presenter.execute(new ShareScreenshotTask(this));
        }

        // Every item, matched or not, is reported as consumed.
        return true;
    }
}
