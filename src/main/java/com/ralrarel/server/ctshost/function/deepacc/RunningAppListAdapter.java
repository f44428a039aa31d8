/*
 * Binds the running-app list shown by FreDeepAccScanResultFragment, filling only each row's icon
 * from its AppInfo. Rows use the fre_deep_acc_list_item layout through FreBaseAdapter, whose mData
 * holds the items set by setNewData.
 */
package com.ralrarel.server.ctshost.function.deepacc;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseAdapter;
import com.ralrarel.server.ctshost.databinding.FreDeepAccListItemBinding;

import java.util.Collection;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.ralrarel.server.ctshost.cleanlib.function.locker.data.AppInfo;

@Metadata
public final class RunningAppListAdapter extends FreBaseAdapter<AppInfo, FreDeepAccListItemBinding> {
    public RunningAppListAdapter() {
        super(R.layout.fre_deep_acc_list_item);
    }

    /**
     * Returns -1 when the data is null or empty. Otherwise it returns indexOf, which is also -1
     * when the item is absent.
     */
    private final int getItemPos(AppInfo item) {
        Collection<AppInfo> collection = this.mData;
        if (collection == null || collection.isEmpty()) {
            return -1;
        }
        return this.mData.indexOf(item);
    }

    @Override
    public void onBind(FreDeepAccListItemBinding binding, AppInfo item) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.attAppIcon.setImageDrawable(item.getIcon());
    }
}
