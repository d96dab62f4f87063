package ui.setup;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.HashMap;

/**
 * The page count is fixed at two, so only positions 0 and 1 are requested.
 */
public final class ProfileStatePagerAdapter extends FragmentStateAdapter {
    public final HashMap<Integer, Fragment> fragments;

    /**
     * Suppresses lint's SparseArray suggestion for the Integer-keyed map.
     */
    @SuppressLint("UseSparseArrays")
    public ProfileStatePagerAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.fragments = new HashMap<>();
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
