/*
 * ViewPager2 adapter backed by a list of fragments that already exist: createFragment returns the
 * fragment at the given position, and the count is the list size.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPageAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public FragmentPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, ArrayList<Fragment> list) {
        super(fragmentManager, lifecycle);
        // Keeps the caller's list itself, not a copy, so later changes to that list change what
        // the adapter serves.
        this.fragments = list;
    }

    @Override
    @NonNull
    public final Fragment createFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
