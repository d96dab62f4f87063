/*
 * Collects a list screen: a RecyclerView, three AppCompatTextViews, two LinearLayouts and two
 * nested bindings, one for the empty state and one for the toolbar. The constructor only stores
 * references, so the nested bindings must arrive already built, such as those
 * EmptyStateBinding.bind and ToolbarBinding.bind return. getRoot returns the ConstraintLayout
 * root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a binding, so the empty-state views are reached through emptyStateBinding rather than
   * as fields of this class.
   */
  @NonNull
  public final EmptyStateBinding emptyStateBinding;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView countView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * Argument order differs from field order. The three AppCompatTextViews and the two
   * LinearLayouts each come in same-typed runs, so a swap within a run compiles without warning.
   */
  public RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull AppCompatTextView countView, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull EmptyStateBinding emptyStateBinding,
      @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.countView = countView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.emptyStateBinding = emptyStateBinding;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
