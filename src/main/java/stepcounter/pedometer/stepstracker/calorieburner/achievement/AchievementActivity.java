package stepcounter.pedometer.stepstracker.calorieburner.achievement;

import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import achievement.AchievementButtonListener;
import achievement.AchievementClickListener;
import achievement.AchievementRefreshTask;
import achievement.AdClosedNavigator;
import achievement.DailyStepAdapter;
import achievement.DailyStepItemListener;
import achievement.TotalDayAdapter;
import achievement.TotalDayItemListener;
import achievement.TotalDistanceAdapter;
import achievement.TotalDistanceItemListener;
import alarm.model.Badge;
import alarm.model.Entry;
import alarm.model.Notice;
import alarm.model.Position;
import alarm.model.Ticket;
import app.ads2.AdManager;
import app.base.BaseActivity;
import app.binding.AchievementActivityBinding;
import app.utils.AppHelper;
import data.DataManager;
import db.DailyRecord;
import presenter.AchievementPresenter;
import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * The achievement overview: the level reached and the badges reached and still to reach for the
 * best daily steps, the number of days walked and the total distance. AchievementRefreshTask fills
 * it from the step records; each section opens its detail screen after an interstitial.
 * <p>
 * As AchievementRefreshTask uses them, totalDayItems holds the distance badges (shown in the
 * total-distance grid) and distanceItems the day tickets (shown in the total-day grid).
 */
public class AchievementActivity extends BaseActivity<AchievementActivityBinding> {
    public static final int DEFAULT_ID = 0;
    public final ArrayList<Notice> levels = new ArrayList<>();
    public final ArrayList<DailyRecord> items = new ArrayList<>();
    public final ArrayList<Entry> dailyItems = new ArrayList<>();
    public final ArrayList<Badge> totalDayItems = new ArrayList<>();
    public final ArrayList<Ticket> distanceItems = new ArrayList<>();
    /** Today's steps. */
    public long savedSteps;
    /** Steps over all stored days. */
    public long elapsedTime;
    /** Total distance in km. */
    public float levelProgress;
    public Position stats;
    /** Set when a detail screen was opened; the overview reloads when it comes back. */
    public boolean redirected;
    public AchievementPresenter presenter;

    @Override
    public final AchievementActivityBinding createBinding() {
        return AchievementActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void setupViews() {
        binding.dailyRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.totalDayRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.totalDistanceRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public final void setupListeners() {
        AppHelper.styleWhiteToolbar(binding.toolbar, this);
        binding.toolbar.setTitle(getString(R.string.string_achievement));
        binding.levelView.setOnClickListener(new AchievementClickListener(this, 0));
        binding.totalDayAllText.setOnClickListener(new AchievementClickListener(this, 1));
        binding.dailyAllText.setOnClickListener(new AchievementButtonListener(this, 0));
        binding.totalDistanceAllText.setOnClickListener(new AchievementButtonListener(this, 1));
    }

    @Override
    public final void setupData() {
        presenter = new AchievementPresenter(this);
        presenter.start();
        // Without a saved profile the distance uses the setup screens' default height.
        stats = DataManager.getInstance(this).getProfile();
        if (stats == null) {
            stats = new Position();
            stats.tileY = 170;
        }
        levels.clear();
        levels.addAll(AppHelper.getLevelList());
        dailyItems.clear();
        dailyItems.addAll(AppHelper.getDailyStepAchievements(this));
        totalDayItems.clear();
        totalDayItems.addAll(AppHelper.getTotalDistanceAchievements(this));
        distanceItems.clear();
        distanceItems.addAll(AppHelper.getTotalDayAchievements(this));
        binding.dailyRecycler.setAdapter(new DailyStepAdapter(this, dailyItems, new DailyStepItemListener(this)));
        binding.totalDayRecycler.setAdapter(new TotalDayAdapter(this, distanceItems, new TotalDayItemListener(this)));
        binding.totalDistanceRecycler.setAdapter(new TotalDistanceAdapter(this, totalDayItems, new TotalDistanceItemListener(this)));
        presenter.execute(new AchievementRefreshTask(this));
    }

    @Override
    public final void loadData() {
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
    }

    /** Runs callback once the interstitial (if one is due) has closed. */
    public final void showAd(AdManager.AdClosedCallback callback) {
        showInterstitialAd(callback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a detail screen: count the steps again, as they may have grown meanwhile.
        if (redirected && presenter != null) {
            redirected = false;
            elapsedTime = 0;
            presenter.execute(new AchievementRefreshTask(this));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showAd(new AdClosedNavigator(this, 0));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        showAd(new AdClosedNavigator(this, 0));
    }

    @Override
    public final void onDestroy() {
        if (presenter != null) {
            presenter.active = false;
        }
        super.onDestroy();
    }
}
