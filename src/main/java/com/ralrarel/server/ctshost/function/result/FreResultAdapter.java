/*
 * Binds each ResultCardItem into a card row built from the fre_adapter_function_result layout,
 * filling in its icon, title and description. Taps anywhere on the row go to the ItemClickListener
 * given at construction, together with the item bound to that row. The listener is fixed for the
 * adapter's lifetime.
 */
package com.ralrarel.server.ctshost.function.result;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.base.FreBaseAdAdapter;

import app.cleaning.result.ResultCardItem;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FreResultAdapter extends FreBaseAdAdapter<ResultCardItem> {

    private final ItemClickListener listener;

    public FreResultAdapter(ItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final ItemClickListener getListener() {
        return this.listener;
    }

    @Override
    public void onBindOther(BaseViewHolder baseViewHolder, final ResultCardItem resultCardItem) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(resultCardItem, "item");
        baseViewHolder.setImageResource(R.id.icon, resultCardItem.getIconResId());
        baseViewHolder.setText(R.id.title, resultCardItem.getTitleResId());
        // A non-null description string takes priority over the description resource; getDescResId
        // is used only when the string is null.
        if (resultCardItem.getDescription() == null) {
            baseViewHolder.setText(R.id.desc, resultCardItem.getDescResId());
        } else {
            baseViewHolder.setText(R.id.desc, resultCardItem.getDescription());
        }
        // The click listener is set again on every bind, so a recycled row reports the item it
        // shows now, not one it showed earlier.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(FreResultAdapter.this, "this$0");
                Intrinsics.checkNotNullParameter(resultCardItem, "$item");
                FreResultAdapter.this.getListener().onItemClick(resultCardItem);
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fre_adapter_function_result;
    }

    @Metadata
    public interface ItemClickListener {
        void onItemClick(ResultCardItem resultCardItem);
    }
}
