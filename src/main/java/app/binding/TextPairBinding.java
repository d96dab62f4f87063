/*
 * Holds a ConstraintLayout root, two TextViews and a divider typed only as View, all passed to the
 * constructor; any view class fits the divider slot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextPairBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  /**
   * The title and subtitle share a type, so swapping those two arguments still compiles.
   */
  public TextPairBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View dividerView) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
