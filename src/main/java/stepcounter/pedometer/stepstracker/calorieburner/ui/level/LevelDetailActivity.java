/*
 * Shows the achievement level list in a RecyclerView and lets the user share it. setupViews binds
 * the toolbar and list, and setupListeners styles and titles that toolbar. setupData starts an
 * AchievementPresenter, fills the levels list from AppHelper.getLevelList() and hands it to a
 * LevelAdapter before queuing a LevelDataTask on the presenter. The share menu item queues a
 * LevelImageTask on the same presenter behind a loading dialog, and onDestroy clears the
 * presenter's active flag.
 */
package stepcounter.pedometer.stepstracker.calorieburner.ui.level;

import androidx.viewbinding.ViewBinding;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ads2.AdManager;
import app.base.BaseActivity;
import app.binding.DetailLevelBinding;
import level.detail.LevelAdapter;
import level.detail.LevelDataTask;
import level.detail.LevelImageTask;
import presenter.AchievementPresenter;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import app.utils.AppHelper;
public class LevelDetailActivity extends BaseActivity<DetailLevelBinding> {


    public RecyclerView recyclerView;
    public AchievementPresenter loader;

    public Toolbar toolbar;


    public final ArrayList allLevels = new ArrayList<>();
    /**
     * Holds the entries shown by the LevelAdapter created in setupData; the same list object is
     * given to the adapter.
     */
    public final ArrayList levels = new ArrayList<>();
    public long startTime = 0L;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final DetailLevelBinding createBinding() {
        return DetailLevelBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupListeners() {
        // Reads the toolbar field assigned in setupViews, so that method must have run first or
        // this call gets null.
        AppHelper.styleWhiteToolbar(toolbar, this);
        toolbar.setTitle(getString(R.string.string_achievement_level));
    }

    @Override
    public final void setupViews() {
        toolbar = ((DetailLevelBinding) binding).toolbarBinding.toolbarCopy;
        recyclerView = ((DetailLevelBinding) binding).recyclerView;
        ((DetailLevelBinding) binding).backgroundImage.setImageResource(R.drawable.bg_level);

        ((DetailLevelBinding) binding).levelImage.setImageResource(R.drawable.ic_level_1);

    }


    @Override
    public final void setupData() {
        loader = new AchievementPresenter(this);
        // The presenter is started before any task is queued on it below.
        loader.start();

        // Clearing first keeps a repeated setupData from appending a second copy of the level
        // list.
        levels.clear();
        levels.addAll(AppHelper.getLevelList());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LevelAdapter levelAdapter = new LevelAdapter(this, levels);
        recyclerView.setAdapter(levelAdapter);

        loader.execute(new LevelDataTask(this));

    }

    @Override
    public final void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final void loadData() {

    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        if (loader != null) {
            // The null check covers a destroy that happens before setupData has created the
            // presenter.
            loader.active = false;
        }
        super.onDestroy();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The interstitial is shown only when getEventPreValue() is 1 and the AdManager
            // interval has elapsed; then finish runs in the ad callback, otherwise at once.
            if (getEventPreValue() == 1L && AdManager.getInstance().isShowIntervalElapsed()) {
                showInterstitialAd(() -> {
                    finish();
                });
            } else {
                finish();
            }

        }
        if (id == R.id.menu_share) {
            showLoadingDialog();
            // Uses the presenter created in setupData; the loading dialog is shown before the
            // image task is queued.
            loader.execute(new LevelImageTask(LevelDetailActivity.this));
        }
        // True is returned for every item, including ids matched by neither branch.
        return true;


    }


}
