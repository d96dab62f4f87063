/*
 * Plain holder of twelve views of a review screen: the public constructor stores what it is given,
 * and getRoot returns the root layout. It has no inflate or bind, so whoever constructs it must
 * look up every view and pass them in parameter order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_review_second: the three action buttons, the three rating faces with their
 * labels, and the two comment lines.
 */
public final class ReviewSecondBinding implements androidx.viewbinding.ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final AppCompatTextView btnAsk;
  @NonNull public final AppCompatTextView btnGive;
  @NonNull public final AppCompatTextView btnSend;
  /**
   * imgBad, imgGood and imgExcellent are the rating faces, and tvBad, tvGood and tvExcellent are
   * their labels.
   */
  @NonNull public final AppCompatImageView imgBad;
  @NonNull public final AppCompatImageView imgExcellent;
  @NonNull public final AppCompatImageView imgGood;
  @NonNull public final AppCompatTextView tvBad;
  @NonNull public final AppCompatTextView tvComment1;
  @NonNull public final AppCompatTextView tvComment2;
  @NonNull public final AppCompatTextView tvExcellent;
  @NonNull public final AppCompatTextView tvGood;

  /**
   * Parameters come in alphabetical order of field name, not screen order, and each of the twelve
   * arguments is stored as passed with no null check.
   */
  public ReviewSecondBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView btnAsk,
      @NonNull AppCompatTextView btnGive, @NonNull AppCompatTextView btnSend,
      @NonNull AppCompatImageView imgBad, @NonNull AppCompatImageView imgExcellent,
      @NonNull AppCompatImageView imgGood, @NonNull AppCompatTextView tvBad,
      @NonNull AppCompatTextView tvComment1, @NonNull AppCompatTextView tvComment2,
      @NonNull AppCompatTextView tvExcellent, @NonNull AppCompatTextView tvGood) {
    this.root = root;
    this.btnAsk = btnAsk;
    this.btnGive = btnGive;
    this.btnSend = btnSend;
    this.imgBad = imgBad;
    this.imgExcellent = imgExcellent;
    this.imgGood = imgGood;
    this.tvBad = tvBad;
    this.tvComment1 = tvComment1;
    this.tvComment2 = tvComment2;
    this.tvExcellent = tvExcellent;
    this.tvGood = tvGood;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
