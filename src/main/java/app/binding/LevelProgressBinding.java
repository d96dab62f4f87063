/*
 * Groups a ConstraintLayout root with one image, one ProgressBar, two text views and thirteen
 * RelativeLayout tiles. There is no inflate or bind here, so the caller must locate all eighteen
 * views and pass them in the constructor's order; the class only stores them and returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LevelProgressBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * The thirteen tiles are separate fields rather than an array, so code that treats them as a
   * sequence must name each one; adding a fourteenth means a new field, a constructor parameter
   * and an assignment.
   */
  @NonNull
  public final RelativeLayout tileLayout1;

  @NonNull
  public final RelativeLayout tileLayout2;

  @NonNull
  public final RelativeLayout tileLayout3;

  @NonNull
  public final RelativeLayout tileLayout4;

  @NonNull
  public final RelativeLayout tileLayout5;

  @NonNull
  public final RelativeLayout tileLayout6;

  @NonNull
  public final RelativeLayout tileLayout7;

  @NonNull
  public final RelativeLayout tileLayout8;

  @NonNull
  public final RelativeLayout tileLayout9;

  @NonNull
  public final RelativeLayout tileLayout10;

  @NonNull
  public final RelativeLayout tileLayout11;

  @NonNull
  public final RelativeLayout tileLayout12;

  @NonNull
  public final RelativeLayout tileLayout13;

  /**
   * Thirteen of the eighteen parameters share the type RelativeLayout, so the compiler cannot
   * catch two tiles passed in swapped positions; argument position alone decides which tile field
   * each view lands in.
   */
  public LevelProgressBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull RelativeLayout tileLayout1, @NonNull RelativeLayout tileLayout2,
      @NonNull RelativeLayout tileLayout3, @NonNull RelativeLayout tileLayout4,
      @NonNull RelativeLayout tileLayout5, @NonNull RelativeLayout tileLayout6,
      @NonNull RelativeLayout tileLayout7, @NonNull RelativeLayout tileLayout8,
      @NonNull RelativeLayout tileLayout9, @NonNull RelativeLayout tileLayout10,
      @NonNull RelativeLayout tileLayout11, @NonNull RelativeLayout tileLayout12,
      @NonNull RelativeLayout tileLayout13) {
    this.root = root;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.tileLayout1 = tileLayout1;
    this.tileLayout2 = tileLayout2;
    this.tileLayout3 = tileLayout3;
    this.tileLayout4 = tileLayout4;
    this.tileLayout5 = tileLayout5;
    this.tileLayout6 = tileLayout6;
    this.tileLayout7 = tileLayout7;
    this.tileLayout8 = tileLayout8;
    this.tileLayout9 = tileLayout9;
    this.tileLayout10 = tileLayout10;
    this.tileLayout11 = tileLayout11;
    this.tileLayout12 = tileLayout12;
    this.tileLayout13 = tileLayout13;
  }

  /**
   * Returns the ConstraintLayout root, not any of the tiles.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
