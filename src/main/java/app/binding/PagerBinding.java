/*
 * Ties a ConstraintLayout root to a ViewPager2, a title text view and an included toolbar held as
 * a ToolbarBinding. Nothing is looked up: the constructor stores what it receives and getRoot
 * returns the root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * The title comes before the pager here, although the fields declare pager first.
   */
  public PagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleView, @NonNull ViewPager2 pager,
      @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.pager = pager;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
