/*
 * Feeds a ViewPager2 from a caller-built list of FreSignalInfoFragment instances. The page count
 * is the list size, and each position returns the fragment already at that index instead of
 * creating a new one.
 */
package com.ralrarel.server.ctshost.function.signal;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class SignalPagerAdapter extends FragmentStateAdapter {
    private final FragmentActivity activity;
    private final List<FreSignalInfoFragment> fragments;

    public SignalPagerAdapter(FragmentActivity fragmentActivity, List<FreSignalInfoFragment> list) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        Intrinsics.checkNotNullParameter(list, "fragments");
        this.activity = fragmentActivity;
        this.fragments = list;
    }

    @Override
    public Fragment createFragment(int position) {
        // ViewPager2 asks for positions within 0..getItemCount()-1; if the list shrinks after the
        // adapter reports its count, get throws.
        return this.fragments.get(position);
    }

    public final FragmentActivity getActivity() {
        return this.activity;
    }

    public final List<FreSignalInfoFragment> getFragments() {
        return this.fragments;
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
