/*
 * Click handler for the rating image that ReviewFirstFragment binds as secondImage. When clicked,
 * it asks the enclosing ReviewRateFragment to swap in a ReviewSecondFragment built with key 2.
 */
package review;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ExcellentRatingClickListener implements View.OnClickListener {
    public final ReviewFirstFragment fragment;

    public ExcellentRatingClickListener(ReviewFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = ReviewFirstFragment.DEFAULT_INDEX;
        Fragment parentFragment = this.fragment.getParentFragment();
        // A parent of any other type, or a null parent, fails the instanceof test, so the click is
        // ignored.
        if (parentFragment instanceof ReviewRateFragment) {
            ReviewRateFragment rateFragment = (ReviewRateFragment) parentFragment;
            rateFragment.showFragment(ReviewSecondFragment.newInstance(2));
        }

    }
}
