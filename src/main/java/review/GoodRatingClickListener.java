/*
 * Click handler for the rating image that ReviewFirstFragment binds as thirdImage. When clicked,
 * it asks the enclosing ReviewRateFragment to replace the current step with a ReviewSecondFragment
 * built with key 1.
 */
package review;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class GoodRatingClickListener implements View.OnClickListener {
    public final ReviewFirstFragment fragment;

    public GoodRatingClickListener(ReviewFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = ReviewFirstFragment.DEFAULT_INDEX;
        Fragment parentFragment = this.fragment.getParentFragment();
        // The listener does nothing unless the parent is a ReviewRateFragment; a null parent also
        // fails this test.
        if (parentFragment instanceof ReviewRateFragment) {
            ReviewRateFragment rateFragment = (ReviewRateFragment) parentFragment;
            rateFragment.showFragment(ReviewSecondFragment.newInstance(1));
        }

    }
}
