package com.zenralix.midevex.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ads.core2.AdsUtils;

/** Shows an ad's view as a fragment, for hosts that take ads as fragments. */
public class ExpressFragment extends Fragment {
    public View view;

    public static ExpressFragment create(View view) {
        ExpressFragment fragment = new ExpressFragment();
        fragment.view = view;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AdsUtils.removeFromParent(view);
        return view;
    }
}
