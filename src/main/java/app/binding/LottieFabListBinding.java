/*
 * Holds a FloatingActionButton, a LottieAnimationView, a ProgressBar, a RecyclerView and a
 * LinearLayout alongside a ConstraintLayout root, all supplied through the constructor. With no
 * inflate or bind method, the caller locates the views; once built, the references are final.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LottieFabListBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Every parameter has a different type, so passing arguments in the wrong order fails to compile
   * rather than mixing up fields.
   */
  public LottieFabListBinding(@NonNull ConstraintLayout root,
                              @NonNull FloatingActionButton fab, @NonNull LottieAnimationView lottieView,
                              @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
                              @NonNull LinearLayout contentLayout) {
    this.root = root;
    this.fab = fab;
    this.lottieView = lottieView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
