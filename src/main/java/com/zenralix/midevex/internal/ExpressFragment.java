package com.zenralix.midevex.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ads.core2.AdsUtils;

/**
 * Hosts an ad's View for callers that take ads as Fragments (FragmentAds). The view is the ad's
 * own, so a fragment recreated by the system (without it) shows nothing.
 */
public class ExpressFragment extends Fragment {
    public View adView;

    public static Fragment create(View adView) {
        ExpressFragment fragment = new ExpressFragment();
        fragment.adView = adView;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AdsUtils.removeFromParent(adView);
        return adView;
    }
}
