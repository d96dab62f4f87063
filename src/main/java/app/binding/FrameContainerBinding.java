/*
 * Groups a RelativeLayout root with two FrameLayout slots and an included toolbar kept as a
 * ToolbarBinding. The constructor stores the given references without any lookup, and getRoot
 * returns the root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout leadingFrame;

  @NonNull
  public final FrameLayout trailingFrame;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * leadingFrame and trailingFrame share a type, so swapping them compiles unnoticed; keep this
   * argument order.
   */
  public FrameContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout leadingFrame, @NonNull FrameLayout trailingFrame,
      @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.leadingFrame = leadingFrame;
    this.trailingFrame = trailingFrame;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
