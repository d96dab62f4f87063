/*
 * Holds a row with a RelativeLayout root, title and subtitle text views and two inner
 * RelativeLayouts. The constructor stores references only, and getRoot returns the root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TwoColumnRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * The two texts and the two inner layouts each arrive as a same-typed pair, so swapping either
   * pair compiles unnoticed.
   */
  public TwoColumnRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull RelativeLayout leftLayout, @NonNull RelativeLayout rightLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
