/*
 * Holds two FrameLayouts: the root and a second one passed separately; getRoot returns the first.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class TwoFrameBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout secondFrame;

  /**
   * Both parameters share one type, so swapping them compiles.
   */
  public TwoFrameBinding(@NonNull FrameLayout root, @NonNull FrameLayout secondFrame) {
    this.root = root;
    this.secondFrame = secondFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
