/*
 * Holds the home screen's seven-day row as four parallel groups of seven views: a circular
 * progress bar, a star image, a day label and a container for each day. The public constructor
 * stores its 29 arguments unchanged, and getRoot returns the row's LinearLayout. With no inflate
 * or bind, the caller finds the views and must pass them grouped by kind, day 1 to day 7 within
 * each group.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The seven-day progress row included in fragment_home (mViewWeekly).
 */
public final class WeeklyProgressBinding implements ViewBinding {
  /**
   * The row's outer LinearLayout, the only view getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The progress bars come from the CircularProgressBar library; day N's bar, star, label and
   * container all share the suffix N, so one index picks out a whole day.
   */
  @NonNull
  public final CircularProgressBar mCircularProgressBarDay1;

  @NonNull
  public final CircularProgressBar mCircularProgressBarDay2;

  @NonNull
  public final CircularProgressBar mCircularProgressBarDay3;

  @NonNull
  public final CircularProgressBar mCircularProgressBarDay4;

  @NonNull
  public final CircularProgressBar mCircularProgressBarDay5;

  @NonNull
  public final CircularProgressBar mCircularProgressBarDay6;

  @NonNull
  public final CircularProgressBar mCircularProgressBarDay7;

  /**
   * Star images, one per day, in the same day order as the progress bars.
   */
  @NonNull
  public final AppCompatImageView mImgStarDay1;

  @NonNull
  public final AppCompatImageView mImgStarDay2;

  @NonNull
  public final AppCompatImageView mImgStarDay3;

  @NonNull
  public final AppCompatImageView mImgStarDay4;

  @NonNull
  public final AppCompatImageView mImgStarDay5;

  @NonNull
  public final AppCompatImageView mImgStarDay6;

  @NonNull
  public final AppCompatImageView mImgStarDay7;

  /**
   * Day labels, Day1 to Day7, in that same order.
   */
  @NonNull
  public final TextView mTvDay1;

  @NonNull
  public final TextView mTvDay2;

  @NonNull
  public final TextView mTvDay3;

  @NonNull
  public final TextView mTvDay4;

  @NonNull
  public final TextView mTvDay5;

  @NonNull
  public final TextView mTvDay6;

  @NonNull
  public final TextView mTvDay7;

  /**
   * Per-day containers, the last group of seven: parameters 23 to 29, counting rootView as the
   * first.
   */
  @NonNull
  public final RelativeLayout mViewDay1;

  @NonNull
  public final RelativeLayout mViewDay2;

  @NonNull
  public final RelativeLayout mViewDay3;

  @NonNull
  public final RelativeLayout mViewDay4;

  @NonNull
  public final RelativeLayout mViewDay5;

  @NonNull
  public final RelativeLayout mViewDay6;

  @NonNull
  public final RelativeLayout mViewDay7;

  /**
   * All 29 parameters share four types in blocks of seven, so the compiler catches a whole group
   * out of place but not two days swapped within a group; a wrong day order shows one day's data
   * under another day's label.
   */
  public WeeklyProgressBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar mCircularProgressBarDay1,
      @NonNull CircularProgressBar mCircularProgressBarDay2,
      @NonNull CircularProgressBar mCircularProgressBarDay3,
      @NonNull CircularProgressBar mCircularProgressBarDay4,
      @NonNull CircularProgressBar mCircularProgressBarDay5,
      @NonNull CircularProgressBar mCircularProgressBarDay6,
      @NonNull CircularProgressBar mCircularProgressBarDay7,
      @NonNull AppCompatImageView mImgStarDay1,
      @NonNull AppCompatImageView mImgStarDay2,
      @NonNull AppCompatImageView mImgStarDay3,
      @NonNull AppCompatImageView mImgStarDay4,
      @NonNull AppCompatImageView mImgStarDay5,
      @NonNull AppCompatImageView mImgStarDay6,
      @NonNull AppCompatImageView mImgStarDay7,
      @NonNull TextView mTvDay1,
      @NonNull TextView mTvDay2,
      @NonNull TextView mTvDay3,
      @NonNull TextView mTvDay4,
      @NonNull TextView mTvDay5,
      @NonNull TextView mTvDay6,
      @NonNull TextView mTvDay7,
      @NonNull RelativeLayout mViewDay1,
      @NonNull RelativeLayout mViewDay2,
      @NonNull RelativeLayout mViewDay3,
      @NonNull RelativeLayout mViewDay4,
      @NonNull RelativeLayout mViewDay5,
      @NonNull RelativeLayout mViewDay6,
      @NonNull RelativeLayout mViewDay7) {
    // Each argument is stored as passed; nothing here checks for null, and the NonNull annotations
    // only guide tools.
    this.rootView = rootView;
    this.mCircularProgressBarDay1 = mCircularProgressBarDay1;
    this.mCircularProgressBarDay2 = mCircularProgressBarDay2;
    this.mCircularProgressBarDay3 = mCircularProgressBarDay3;
    this.mCircularProgressBarDay4 = mCircularProgressBarDay4;
    this.mCircularProgressBarDay5 = mCircularProgressBarDay5;
    this.mCircularProgressBarDay6 = mCircularProgressBarDay6;
    this.mCircularProgressBarDay7 = mCircularProgressBarDay7;
    this.mImgStarDay1 = mImgStarDay1;
    this.mImgStarDay2 = mImgStarDay2;
    this.mImgStarDay3 = mImgStarDay3;
    this.mImgStarDay4 = mImgStarDay4;
    this.mImgStarDay5 = mImgStarDay5;
    this.mImgStarDay6 = mImgStarDay6;
    this.mImgStarDay7 = mImgStarDay7;
    this.mTvDay1 = mTvDay1;
    this.mTvDay2 = mTvDay2;
    this.mTvDay3 = mTvDay3;
    this.mTvDay4 = mTvDay4;
    this.mTvDay5 = mTvDay5;
    this.mTvDay6 = mTvDay6;
    this.mTvDay7 = mTvDay7;
    this.mViewDay1 = mViewDay1;
    this.mViewDay2 = mViewDay2;
    this.mViewDay3 = mViewDay3;
    this.mViewDay4 = mViewDay4;
    this.mViewDay5 = mViewDay5;
    this.mViewDay6 = mViewDay6;
    this.mViewDay7 = mViewDay7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
