/*
 * Binds each key/value Pair into one row of the battery info list, using the layout passed to
 * FreBaseAdapter: the first element goes to tvKey and the second to tvValue.
 */
package com.ralrarel.server.ctshost.function.battery;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseAdapter;
import com.ralrarel.server.ctshost.databinding.FreAdapterBatteryInfoItemBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * 电池详情列表适配器
 */
public final class FreBatteryInfoAdapter extends FreBaseAdapter<Pair<String, String>, FreAdapterBatteryInfoItemBinding> {

    public FreBatteryInfoAdapter() {
        super(R.layout.fre_adapter_battery_info_item);
    }

    @Override
    public void onBind(FreAdapterBatteryInfoItemBinding binding, Pair<String, String> it) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // A null pair is rejected, and both elements are set as text unchanged.
        Intrinsics.checkNotNullParameter(it, "item");
        binding.tvKey.setText(it.getFirst());
        binding.tvValue.setText(it.getSecond());
    }

}
