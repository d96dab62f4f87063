/*
 * Shows the total-day achievement screen: a three-column grid of Ticket entries from
 * AppHelper.getTotalDayAchievements beneath a styled toolbar and fixed background and level
 * images. createBinding inflates a DetailLevelBinding whose toolbar and list setupViews keeps;
 * setupListeners then styles and titles the toolbar. setupData starts an AchievementPresenter,
 * loads dayRecords into an AchievementAdapter and queues an AchievementUpdateTask; the same
 * presenter later runs ShareImageTask from the share menu. onDestroy clears the presenter's active
 * flag, and the back arrow may go through an ad first.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.day;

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
import presenter.AchievementPresenter;
import app.achievement.ui.AchievementAdapter;
import app.achievement.ui.AchievementUpdateTask;
import app.achievement.ui.ShareImageTask;
import app.utils.AppHelper;
import alarm.model.Ticket;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class TotalDayDetailActivity extends BaseActivity
{
    public static final int DEFAULT_VALUE = 0;
    /**
     * Shared by reference with the adapter; refilled in place by setupData.
     */
    public final ArrayList<Ticket> dayRecords = new ArrayList<>();
    public final ArrayList entries = new ArrayList<>();
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Null until setupData creates it, which onDestroy allows for.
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
        // Both casts rely on binding being the DetailLevelBinding from createBinding.
        toolbar = ((DetailLevelBinding) binding).toolbarBinding.toolbarCopy;
        recyclerView = ((DetailLevelBinding) binding).recyclerView;

        ((DetailLevelBinding) binding).backgroundImage.setImageResource(R.drawable.bg_total_day_normal);
        ((DetailLevelBinding) binding).levelImage.setImageResource(R.drawable.ic_total_day_3);
    }

    @Override
    public final void setupListeners()
    {
        // Depends on setupViews having assigned toolbar.
        AppHelper.styleWhiteToolbar(toolbar, this);
        toolbar.setTitle(getString(R.string.string_achievement_total_day));
    }

    @Override
    public final void setupData()
    {
        presenter = new AchievementPresenter(this);
        presenter.start();

        // Cleared before adding so a second setupData call does not duplicate the Tickets.
        dayRecords.clear();
        dayRecords.addAll(AppHelper.getTotalDayAchievements(this));

        // Grid of three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        AchievementAdapter mAdapter = new AchievementAdapter(this, dayRecords);
        recyclerView.setAdapter(mAdapter);

        // Runs only after presenter.start() and after the adapter holds dayRecords.
        presenter.execute(new AchievementUpdateTask(this));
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
        // The presenter exists only once setupData has run, hence the null check.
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
            // Ad path: when getEventPreValue() is 1 and the ad interval has passed, finish waits
            // for runAfterAd and the method returns so finish is not also called below.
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
            // Share path: prepareShare first, then ShareImageTask on the presenter.
            prepareShare();
            presenter.execute(new ShareImageTask(this));
        }

        // Reports any item as handled.
        return true;
    }
}
