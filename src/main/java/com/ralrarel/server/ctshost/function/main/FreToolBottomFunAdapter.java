/*
 * Binds bottom tool items: the base class inflates the item layout by id, and onBind fills the
 * icon and label from each ToolBottomItem.
 */
package com.ralrarel.server.ctshost.function.main;

import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseAdapter;
import com.ralrarel.server.ctshost.databinding.FreAdapterMainToolBottomItemBinding;

import app.signal.ui.ToolBottomItem;

public final class FreToolBottomFunAdapter extends FreBaseAdapter<ToolBottomItem, FreAdapterMainToolBottomItemBinding> {
    public FreToolBottomFunAdapter() {
        super(R.layout.fre_adapter_main_tool_bottom_item);
    }

    @Override
    public void onBind(FreAdapterMainToolBottomItemBinding binding, ToolBottomItem item) {
        // getIcon is used as a drawable resource id.
        binding.ivFunIcon.setImageResource(item.getIcon());
        binding.tvFunName.setText(item.getLabel());
    }
}
