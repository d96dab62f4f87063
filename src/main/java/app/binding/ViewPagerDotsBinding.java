/*
 * Holds a ViewPager2, a DotsIndicator, two FrameLayouts and a title text view under a
 * ConstraintLayout root, all given to the constructor. The class stores them only and does not
 * connect the indicator to the pager.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ViewPagerDotsBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * frameOne and frameTwo share a type, so their order in the call alone decides which field
   * receives which frame.
   */
  public ViewPagerDotsBinding(@NonNull ConstraintLayout root,
      @NonNull DotsIndicator dotsIndicator, @NonNull FrameLayout frameOne,
      @NonNull AppCompatTextView titleText, @NonNull FrameLayout frameTwo,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.dotsIndicator = dotsIndicator;
    this.frameOne = frameOne;
    this.titleText = titleText;
    this.frameTwo = frameTwo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
