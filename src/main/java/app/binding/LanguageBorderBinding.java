/*
 * Inflates activity_language_border with the same five-step lookup sequence as LanguageBinding and
 * keeps the same four views plus the root. Inside the labelled block, id is updated before each
 * lookup, so a null result breaks out with the missing view's ID ready for the exception. A full
 * set of views returns from inside the block; the throw after it runs only when a lookup failed.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * The binding for {@code activity_language_border.xml}.
 */
public final class LanguageBorderBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  public LanguageBorderBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout adContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar) {
    this.root = root;
    this.adContainer = adContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LanguageBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the caller adds the root to a window or
    // parent; layout_ attributes on the XML's top element have no parent to create params from.
    View root = inflater.inflate(R.layout.activity_language_border, null, false);
    int id;
    missingId: {
      // If several views are missing, only the first in this order is reported; for example a
      // missing ad container hides a missing recycler view until it is added.
      id = R.id.mNativeAdContainer;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mViewAd;
      // The CardView's presence is required for success; a same-ID view of another class fails
      // with ClassCastException.
      CardView viewAd = (CardView) ViewBindings.findChildViewById(root, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.mViewToolbar;
      View mViewToolbar = ViewBindings.findChildViewById(root, id);
      if (mViewToolbar == null) {
        break missingId;
      }
      Toolbar mViewToolbar1 = (Toolbar) mViewToolbar;
      // Both ToolbarBinding arguments receive the same Toolbar instance.
      ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) mViewToolbar, mViewToolbar1);

      // The layout's top element must be a ConstraintLayout for this cast to succeed.
      return new LanguageBorderBinding((ConstraintLayout) root, adContainer, progressBar,
          recyclerView, toolbarBinding);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
