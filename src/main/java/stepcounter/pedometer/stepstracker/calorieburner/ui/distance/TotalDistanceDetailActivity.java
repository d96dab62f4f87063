/*
 * Shows the total-distance achievement screen: a three-column grid of Badge entries from
 * AppHelper.getTotalDistanceAchievements under a styled toolbar and fixed background and level
 * images. setupData starts an AchievementPresenter, reads the saved Position profile from
 * DataManager and substitutes a default one when none exists, then fills distanceRecords, attaches
 * the adapter and queues an AchievementLoadTask. setupViews must run before setupListeners, which
 * styles the toolbar it assigns. The presenter also runs ShareImageTask from the share menu and
 * has its active flag cleared in onDestroy. The back arrow may show an ad before finishing.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.distance;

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
import data.DataManager;
import alarm.model.Position;
import presenter.AchievementPresenter;
import app.achievement2.AchievementAdapter;
import app.achievement2.AchievementLoadTask;
import app.achievement2.ShareImageTask;
import app.utils.AppHelper;
import alarm.model.Badge;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class TotalDistanceDetailActivity extends BaseActivity<DetailLevelBinding>
{
    public static final int DEFAULT_VALUE = 0;

    /**
     * Passed to the adapter by reference; setupData refills it in place.
     */
    public final ArrayList<Badge> distanceRecords = new ArrayList<>();
    public float totalDistance = 0;
    public long totalTime = 0;
    public final ArrayList entries = new ArrayList<>();
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Never null once setupData has run, thanks to the default built below.
     */
    public Position profile;
    /**
     * Assigned in setupData; onDestroy copes with it still being null.
     */
    public AchievementPresenter presenter;

    @Override
    public final DetailLevelBinding createBinding()
    {
        return DetailLevelBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews()
    {
        // The generic parameter already types binding, so these casts add nothing at runtime.
        toolbar = ((DetailLevelBinding) binding).toolbarBinding.toolbarCopy;
        recyclerView = ((DetailLevelBinding) binding).recyclerView;

        ((DetailLevelBinding) binding).backgroundImage.setImageResource(R.drawable.bg_total_distance_normal);
        ((DetailLevelBinding) binding).levelImage.setImageResource(R.drawable.ic_total_distance_5);
    }

    @Override
    public final void setupListeners()
    {
        // Needs toolbar from setupViews, otherwise this fails on null.
        AppHelper.styleWhiteToolbar(toolbar, this);
        toolbar.setTitle(getString(R.string.string_achievement_total_distance));
    }

    @Override
    public final void setupData()
    {
        presenter = new AchievementPresenter(this);
        presenter.start();

        // Read after the presenter starts and before the list and adapter are built.
        profile = DataManager.getInstance(this).getProfile();
        // Without a saved profile the distance uses the setup screens' default height.
        if (profile == null) {
            profile = new Position();
            // The fresh Position keeps its field defaults apart from this one value.
            profile.tileY = 170;
        }

        // Cleared first so a second setupData call does not repeat the Badges.
        distanceRecords.clear();
        distanceRecords.addAll(AppHelper.getTotalDistanceAchievements(this));

        // Three columns; fixed size and no nested scrolling are applied before attaching the
        // adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        AchievementAdapter mAdapter = new AchievementAdapter(this, distanceRecords);
        recyclerView.setAdapter(mAdapter);

        // Last step, so the task gets an activity whose presenter, profile and adapter are all
        // set.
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
        // Protects against destruction before setupData assigned the presenter.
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
            // If getEventPreValue() is 1 and the ad interval has elapsed, runAfterAd gets the
            // finish call and the early return keeps finish from running twice; otherwise the
            // screen closes directly.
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
            // prepareShare runs before ShareImageTask is queued on the presenter.
            prepareShare();
            presenter.execute(new ShareImageTask(this));
        }

        // Any item is treated as consumed.
        return true;
    }
}
