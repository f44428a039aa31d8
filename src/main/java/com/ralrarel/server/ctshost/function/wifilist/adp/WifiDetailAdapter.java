/*
 * Shows WifiDetailItemModel rows in a RecyclerView through ListAdapter. onCreateViewHolder
 * inflates each row through ViewHolder.Factory. onBindViewHolder wraps the item at that position
 * in a WifiItemIcon and sets it on the row binding. DiffCallback matches rows by name and compares
 * content with equals, so submitList updates only the rows that changed.
 */
package com.ralrarel.server.ctshost.function.wifilist.adp;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.databinding.FreWifiDetailAdpItemBinding;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.wifi.model.WifiDetailItemModel;
import app.wifi.ui.WifiItemIcon;

@Metadata
public final class WifiDetailAdapter extends ListAdapter<WifiDetailItemModel, WifiDetailAdapter.ViewHolder> {

    @Metadata
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Static Factory that builds holders, used by onCreateViewHolder.
         */
        public static final Factory Companion = new Factory(null);
        private final FreWifiDetailAdpItemBinding binding;

        @Metadata
        public static final class Factory {
            public Factory() {
            }

            public Factory(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final ViewHolder create(ViewGroup parent) {
                // Passing the parent supplies layout params, and false leaves adding the view to
                // the RecyclerView itself.
                FreWifiDetailAdpItemBinding inflate = FreWifiDetailAdpItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ViewHolder(inflate, null);
            }
        }

        /**
         * Private; the public constructor with the marker argument delegates here.
         */
        private ViewHolder(FreWifiDetailAdpItemBinding freWifiDetailAdpItemBinding) {
            super(freWifiDetailAdpItemBinding.getRoot());
            this.binding = freWifiDetailAdpItemBinding;
        }

        public ViewHolder(FreWifiDetailAdpItemBinding freWifiDetailAdpItemBinding, DefaultConstructorMarker defaultConstructorMarker) {
            this(freWifiDetailAdpItemBinding);
        }

        public final void bind(WifiDetailItemModel item) {
            // A new WifiItemIcon is made on each bind, and executePendingBindings applies it at
            // once so a recycled row does not keep showing old data until the next frame.
            this.binding.setState(new WifiItemIcon(item));
            this.binding.executePendingBindings();
        }

        public final FreWifiDetailAdpItemBinding getBinding() {
            return this.binding;
        }
    }

    public WifiDetailAdapter() {
        // DiffCallback is used to compare the old and new lists on every submitList.
        super(new DiffCallback());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        WifiDetailItemModel item = getItem(i);
        holder.bind(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return ViewHolder.Companion.create(parent);
    }

    @Metadata
    public static final class DiffCallback extends DiffUtil.ItemCallback<WifiDetailItemModel> {
        @Override
        public boolean areContentsTheSame(WifiDetailItemModel oldItem, WifiDetailItemModel newItem) {
            // Null-safe equality using the model's equals; a false result rebinds the row.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(WifiDetailItemModel oldItem, WifiDetailItemModel newItem) {
            // Items that share a name are treated as the same row, so a change elsewhere in the
            // item rebinds the row instead of replacing it.
            return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
        }
    }
}
