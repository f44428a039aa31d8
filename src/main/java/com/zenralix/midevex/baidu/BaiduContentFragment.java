/*
 * Lets the holder's one cached content page be shown through a fragment: create hands over the
 * holder, and onCreateView detaches the page from any earlier parent before returning it.
 */
package com.zenralix.midevex.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ads.core2.AdsUtils;

/** Shows the view holder's content page. */
public class BaiduContentFragment extends Fragment {
    public BaiduContentViewHolder viewHolder;

    public static BaiduContentFragment create(BaiduContentViewHolder viewHolder) {
        BaiduContentFragment fragment = new BaiduContentFragment();
        fragment.viewHolder = viewHolder;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment not made through create, such as one the system recreates, has no holder and
        // falls back to Fragment's default view.
        if (viewHolder == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = viewHolder.getView();
        // A view can have only one parent, so it is detached here before the fragment's container
        // adds it.
        AdsUtils.removeFromParent(view);
        return view;
    }
}
