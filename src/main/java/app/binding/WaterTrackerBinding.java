/*
 * Holds the seven views of the home screen's water card; the constructor stores each argument
 * unchanged, and getRoot returns the card's root. There is no inflate or bind, so the caller
 * locates the views and passes them in parameter order.
 */
package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The water tracker card included in fragment_home (item_home_tracker_water).
 */
public final class WaterTrackerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUnlockTrackerWater;

  @NonNull
  public final LinearLayout llCup;

  @NonNull
  public final LinearLayout llUnlockTrackerWater;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTotalWater;

  @NonNull
  public final TextView tvTotalWaterDrank;

  /**
   * Parameter order matches field declaration order; swapping the two LinearLayouts or two of the
   * TextViews still compiles, because their types match.
   */
  public WaterTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUnlockTrackerWater,
      @NonNull LinearLayout llCup,
      @NonNull LinearLayout llUnlockTrackerWater,
      @NonNull TextView tvMore,
      @NonNull TextView tvTotalWater,
      @NonNull TextView tvTotalWaterDrank) {
    this.rootView = rootView;
    this.clUnlockTrackerWater = clUnlockTrackerWater;
    this.llCup = llCup;
    this.llUnlockTrackerWater = llUnlockTrackerWater;
    this.tvMore = tvMore;
    this.tvTotalWater = tvTotalWater;
    this.tvTotalWaterDrank = tvTotalWaterDrank;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
