/*
 * Builds typed references to the achievement screen's views in one pass: inflate inflates the
 * layout with no parent, resolves each id through ViewBindings.findChildViewById into an array,
 * and the private constructor casts the array slots to fields by position. The ids array and the
 * constructor's index list must stay in the same order; a mismatch gives a ClassCastException or a
 * field bound to the wrong view.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * The binding for {@code activity_achievement.xml}: the level card and the daily-step, total-day
 * and total-distance sections of the achievement overview, and the loading cover (emptyView).
 */
public final class AchievementActivityBinding implements androidx.viewbinding.ViewBinding {

  /**
   * The layout's top-level view, the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout levelView;

  @NonNull
  public final AppCompatImageView levelBgImage;

  @NonNull
  public final AppCompatImageView levelIconImage;

  @NonNull
  public final AppCompatTextView levelLeftText;

  @NonNull
  public final ProgressBar levelProgressBar;

  @NonNull
  public final AppCompatTextView dailyAllText;

  @NonNull
  public final AppCompatTextView dailyStepText;

  @NonNull
  public final ProgressBar dailyProgressBar;

  @NonNull
  public final RecyclerView dailyRecycler;

  @NonNull
  public final AppCompatTextView totalDayAllText;

  @NonNull
  public final AppCompatTextView totalDayText;

  @NonNull
  public final ProgressBar totalDayProgressBar;

  @NonNull
  public final RecyclerView totalDayRecycler;

  @NonNull
  public final AppCompatTextView totalDistanceAllText;

  @NonNull
  public final AppCompatTextView totalDistanceText;

  @NonNull
  public final ProgressBar totalDistanceProgressBar;

  @NonNull
  public final RecyclerView totalDistanceRecycler;

  @NonNull
  public final FrameLayout emptyView;

  /**
   * views[i] corresponds to ids[i], so index 0 is the toolbar and 18 the empty cover; adding a
   * view means adding an id and a cast at the matching index.
   */
  private AchievementActivityBinding(@NonNull ConstraintLayout root, @NonNull View[] views) {
    this.root = root;
    this.toolbar = (Toolbar) views[0];
    this.levelView = (RelativeLayout) views[1];
    this.levelBgImage = (AppCompatImageView) views[2];
    this.levelIconImage = (AppCompatImageView) views[3];
    this.levelLeftText = (AppCompatTextView) views[4];
    this.levelProgressBar = (ProgressBar) views[5];
    this.dailyAllText = (AppCompatTextView) views[6];
    this.dailyStepText = (AppCompatTextView) views[7];
    this.dailyProgressBar = (ProgressBar) views[8];
    this.dailyRecycler = (RecyclerView) views[9];
    this.totalDayAllText = (AppCompatTextView) views[10];
    this.totalDayText = (AppCompatTextView) views[11];
    this.totalDayProgressBar = (ProgressBar) views[12];
    this.totalDayRecycler = (RecyclerView) views[13];
    this.totalDistanceAllText = (AppCompatTextView) views[14];
    this.totalDistanceText = (AppCompatTextView) views[15];
    this.totalDistanceProgressBar = (ProgressBar) views[16];
    this.totalDistanceRecycler = (RecyclerView) views[17];
    this.emptyView = (FrameLayout) views[18];
  }

  /**
   * Inflates activity_achievement and looks every bound view up by id, in the order of the
   * fields. Throws NullPointerException naming the first id that is absent.
   */
  @NonNull
  public static AchievementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a root with no parent layout params, and the caller
    // must attach the returned root itself.
    View root = inflater.inflate(R.layout.activity_achievement, null, false);
    int[] ids = {R.id.mViewToolbar, R.id.mViewLevel, R.id.mImgBgLevel, R.id.mImgLevel,
        R.id.mTvLevelLeft, R.id.mProgressBarLevel, R.id.mTvDailyStepAll, R.id.mTvDailyStep,
        R.id.mProgressBarDailyStep, R.id.mRecyclerDailyStep, R.id.mTvTotalDayAll, R.id.mTvTotalDay,
        R.id.mProgressBarTotalDay, R.id.mRecyclerTotalDay, R.id.mTvTotalDistanceAll,
        R.id.mTvTotalDistance, R.id.mProgressBarTotalDistance, R.id.mRecyclerTotalDistance,
        R.id.mViewEmpty};
    // The array is sized from ids, so its length is 19 only while ids lists 19 entries; the
    // constructor reads fixed indexes 0 to 18.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The resource name, in the form package:id/mViewEmpty, makes the exception point at the
        // view the layout lacks.
        String missingId = root.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The cast assumes the layout's top element is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new AchievementActivityBinding((ConstraintLayout) root, views);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
