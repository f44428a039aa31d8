/*
 * Adapter for both device lists on the camera result screen, built on FreBaseAdAdapter with a
 * single item layout. Holders for view type 2, the type every FreCameraResultBean reports, get a
 * data binding attached when they are created. onBindOther fetches that binding to set the icon,
 * name and MAC, so holders created for other types are skipped.
 */
package com.ralrarel.server.ctshost.function.camera;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseAdAdapter;
import com.ralrarel.server.ctshost.databinding.FreCameraScanResultListItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FreCameraResultListAdapter extends FreBaseAdAdapter<FreCameraResultBean> {

    private final MutableLiveData<Integer> bindFinishEvent = new MutableLiveData<>();

    public final MutableLiveData<Integer> getBindFinishEvent() {
        return this.bindFinishEvent;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        if (viewType == 2) {
            // Must happen here so that DataBindingUtil.getBinding in onBindOther finds a binding.
            DataBindingUtil.bind(holder.itemView);
        }
        Intrinsics.checkNotNullExpressionValue(holder, "holder");
        return holder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fre_camera_scan_result_list_item;
    }

    @Override
    public void onBindOther(BaseViewHolder helper, FreCameraResultBean item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        FreCameraScanResultListItemBinding binding = (FreCameraScanResultListItemBinding) DataBindingUtil.getBinding(helper.itemView);
        // A null binding means the holder was not created as type 2, so the row is left as
        // inflated.
        if (binding == null) {
            return;
        }
        binding.freDeviceIcon.setImageResource(item.getLeftIconResId());
        binding.freDeviceName.setText(item.getDeviceName());
        binding.freDeviceMac.setText(item.getDeviceMac());
    }


    public FreCameraResultListAdapter() {
    }
}
