/*
 * Container for the review flow. Its layout is a FrameLayout into which it puts
 * ReviewFirstFragment during initData, and later whatever fragment a child passes to showFragment.
 * Child fragments and their click listeners reach it through getParentFragment. Each swap goes
 * through the child fragment manager, so the steps live inside this fragment.
 */
package review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.base.BaseFragment;
import app.binding.TwoFrameBinding;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class ReviewRateFragment extends BaseFragment<TwoFrameBinding> {
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_review_rate, null, false);
        Objects.requireNonNull(rootView, "rootView");
        FrameLayout rootView2 = (FrameLayout) rootView;
        // The same FrameLayout fills both binding constructor slots.
        return new TwoFrameBinding(rootView2, rootView2);
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        showFragment(new ReviewFirstFragment());
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is currently in mFrameContain. No back-stack entry is
        // added, so the previous step is discarded rather than kept beneath the new one.
        transaction.replace(R.id.mFrameContain, fragment);
        try {
            // commitAllowingStateLoss lets the swap go ahead even after state has been saved, at
            // the cost that the change may be lost if the fragment is later restored.
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            // An IllegalStateException is swallowed, so a failed swap leaves the current child in
            // place.
            e.getMessage();
        }
    }
}
