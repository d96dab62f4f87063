/*
 * Pairs a RecyclerView with a nested ToolbarBinding under a ConstraintLayout root; the caller
 * builds the nested binding first and passes both in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerToolbarBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  public RecyclerToolbarBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Returns this binding's ConstraintLayout, not the nested toolbar's root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
