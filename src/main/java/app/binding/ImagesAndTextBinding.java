/*
 * Holds two ImageViews, two FrameLayouts and two TextViews under a ConstraintLayout root, all
 * supplied to the constructor; the class does no lookup of its own and only exposes them as final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImagesAndTextBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Each type appears twice, so swapping imageOne with imageTwo, frameOne with frameTwo, or the
   * two texts still compiles; argument order alone decides which field gets which view.
   */
  public ImagesAndTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = root;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
