/*
 * Bundles six SeekBars and three AppCompatTextViews under a RelativeLayout root, plus one more
 * RelativeLayout as a container. Only references are kept. No progress, range or listener is set
 * here, and nothing ties a given text view to a given bar. getRoot returns the root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class SeekBarSettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * The SeekBar fields are declared alphabetically (Five, Four, One, Six, Three, Two), so the
   * constructor, not this list, shows the One-to-Six sequence.
   */
  @NonNull
  public final SeekBar seekBarFive;

  @NonNull
  public final SeekBar seekBarFour;

  @NonNull
  public final SeekBar seekBarOne;

  @NonNull
  public final SeekBar seekBarSix;

  @NonNull
  public final SeekBar seekBarThree;

  @NonNull
  public final SeekBar seekBarTwo;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView valueThree;

  @NonNull
  public final AppCompatTextView valueTwo;

  /**
   * Six SeekBar arguments come first, then three text views. Arguments within each run share a
   * type, so a swap compiles unnoticed.
   */
  public SeekBarSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar seekBarOne, @NonNull SeekBar seekBarTwo, @NonNull SeekBar seekBarThree,
      @NonNull SeekBar seekBarFour, @NonNull SeekBar seekBarFive, @NonNull SeekBar seekBarSix,
      @NonNull AppCompatTextView valueOne, @NonNull AppCompatTextView valueTwo,
      @NonNull AppCompatTextView valueThree, @NonNull RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.seekBarOne = seekBarOne;
    this.seekBarTwo = seekBarTwo;
    this.seekBarThree = seekBarThree;
    this.seekBarFour = seekBarFour;
    this.seekBarFive = seekBarFive;
    this.seekBarSix = seekBarSix;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
