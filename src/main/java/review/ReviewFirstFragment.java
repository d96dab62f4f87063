/*
 * First step of the review flow. It inflates a layout with three rating images and their captions,
 * builds a binding that keeps only the images, and in initData attaches one listener per image.
 * Each listener reaches the parent ReviewRateFragment at click time and has it replace this
 * fragment with a ReviewSecondFragment carrying key 0, 1 or 2. The lookup order in createBinding
 * sets which missing view is reported when the layout does not match.
 */
package review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.BaseFragment;
import app.binding.ThreeImageBinding;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class ReviewFirstFragment extends BaseFragment<ThreeImageBinding> {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_review_first, null, false);
        // i always holds the ID currently being checked, so the fall-through error names the first
        // view that was absent. For example, if imgBad and imgExcellent exist but imgGood does
        // not, i is R.id.imgGood when the code falls through.
        int i = R.id.imgBad;
        AppCompatImageView imgBad = ViewBindings.findChildViewById(rootView, R.id.imgBad);
        if (imgBad != null) {
            i = R.id.imgExcellent;
            AppCompatImageView imgExcellent = ViewBindings.findChildViewById(rootView, R.id.imgExcellent);
            if (imgExcellent != null) {
                i = R.id.imgGood;
                AppCompatImageView imgGood = ViewBindings.findChildViewById(rootView, R.id.imgGood);
                if (imgGood != null) {
                    i = R.id.tvBad;
                    AppCompatTextView tvBad = ViewBindings.findChildViewById(rootView, R.id.tvBad);
                    if (tvBad != null) {
                        i = R.id.tvExcellent;
                        AppCompatTextView tvExcellent = ViewBindings.findChildViewById(rootView, R.id.tvExcellent);
                        if (tvExcellent != null) {
                            i = R.id.tvGood;
                            AppCompatTextView tvGood = ViewBindings.findChildViewById(rootView, R.id.tvGood);
                            if (tvGood != null) {
                                // The three captions are only checked for presence; the binding
                                // receives the root and the three images.
                                return new ThreeImageBinding((ConstraintLayout) rootView, imgBad, imgExcellent, imgGood);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for a readable error
        // message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The listeners keep a reference to this fragment rather than to the parent, so the parent
        // is resolved when the click happens, not at setup time.
        binding.firstImage.setOnClickListener(new BadRatingClickListener(this));
        binding.thirdImage.setOnClickListener(new GoodRatingClickListener(this));
        binding.secondImage.setOnClickListener(new ExcellentRatingClickListener(this));
    }
}
