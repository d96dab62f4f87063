/*
 * Inflates activity_language, checks that five child views exist and keeps four of them, plus the
 * root, in final fields. inflate walks the IDs in a fixed order inside a labelled block; the first
 * null lookup breaks out with id still set to that view's ID. If every lookup succeeds the block
 * returns the binding, so the throw after it is reached only on failure.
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
 * The binding for {@code activity_language.xml}.
 */
public final class LanguageBinding implements androidx.viewbinding.ViewBinding {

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

  public LanguageBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adContainer,
                         @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
                         @NonNull ToolbarBinding toolbar) {
    this.root = root;
    this.adContainer = adContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the view detached; the caller must attach it,
    // and the XML top element's layout_ attributes are not turned into layout params.
    View root = inflater.inflate(R.layout.activity_language, null, false);
    int id;
    missingId: {
      // Lookup order only affects the error: if both the ad container and the recycler view were
      // missing, the message would name mNativeAdContainer because it is checked first.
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
      // The CardView must be present for inflate to succeed; a view with this ID but another class
      // throws ClassCastException instead.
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
      // Wraps the found Toolbar in a ToolbarBinding, passing the same instance for both arguments.
      ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) mViewToolbar, mViewToolbar1);

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LanguageBinding((ConstraintLayout) root, adContainer, progressBar, recyclerView,
          toolbarBinding);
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
