/*
 * Supplies the two profile setup pages to a ViewPager2 and records each fragment it creates in a
 * public map keyed by position.
 */
package ui.setup;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.HashMap;

public final class ProfileStatePagerAdapter extends FragmentStateAdapter {
    public final HashMap<Integer, Fragment> fragments;

    @SuppressLint("UseSparseArrays")
    public ProfileStatePagerAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.fragments = new HashMap<>();
    }

    /**
     * Page 0 is gender, age and step goal; page 1 is height and weight. Each page is kept by position.
     */
    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment = position == 0 ? new GenderFragment() : new BodyFragment();
        // A second call for the same position replaces the stored fragment, so the map holds the
        // newest one.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // Fixed at two, so createFragment only receives positions 0 and 1, and any position other
        // than 0 gets a BodyFragment.
        return 2;
    }
}
