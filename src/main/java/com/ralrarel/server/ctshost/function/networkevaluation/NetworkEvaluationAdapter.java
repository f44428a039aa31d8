/*
 * Feeds a ViewPager2 with the four network evaluation pages, creating a new fragment for each
 * position. The order of the pages is set by a nested conditional in createFragment, and the page
 * count is fixed.
 */
package com.ralrarel.server.ctshost.function.networkevaluation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralrarel.server.ctshost.function.networkevaluation.fragments.CyberSecurityFragment;
import com.ralrarel.server.ctshost.function.networkevaluation.fragments.DeviceSignalFragment;
import com.ralrarel.server.ctshost.function.networkevaluation.fragments.InternetInformationFragment;
import com.ralrarel.server.ctshost.function.networkevaluation.fragments.InternetSpeedFragment;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class NetworkEvaluationAdapter extends FragmentStateAdapter {
    /**
     * The constant is 4, but getItemCount returns its own literal 4, so changing this value alone
     * has no effect.
     */
    private static final int TOTAL_COUNT = 4;
    public static final Companion Companion = new Companion(null);

    public NetworkEvaluationAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    }

    @Override
    public Fragment createFragment(int position) {
        // Maps position 0 to the internet information page, 1 to cyber security, 2 to internet
        // speed and any other position to device signal. With a count of 4, that last case is
        // position 3.
        return position != 0 ? position != 1 ? position != 2 ? new DeviceSignalFragment() : new InternetSpeedFragment() : new CyberSecurityFragment() : new InternetInformationFragment();
    }

    @Override
    public int getItemCount() {
        // The count must match the number of cases in createFragment, so any page added there
        // needs a matching change here.
        return 4;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
