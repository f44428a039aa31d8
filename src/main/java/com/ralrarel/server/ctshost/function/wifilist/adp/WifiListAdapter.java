/*
 * Shows WifiListItemModel rows in a RecyclerView through ListAdapter. The WifiListViewModel given
 * to the adapter is passed through ViewHolder.Factory into each holder. Each bind wraps the item
 * and that same view model in a WifiListItemPresenter set on the row binding. DiffCallback treats
 * rows with equal SSIDs as the same network and compares their content with equals.
 */
package com.ralrarel.server.ctshost.function.wifilist.adp;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrarel.server.ctshost.databinding.FreWifiListItemBinding;
import com.ralrarel.server.ctshost.function.wifilist.viewmodel.WifiListViewModel;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.wifi.model.WifiListItemModel;
import app.wifi.ui.WifiListItemPresenter;

@Metadata
public final class WifiListAdapter extends ListAdapter<WifiListItemModel, WifiListAdapter.ViewHolder> {
    /**
     * The same instance is handed to every holder this adapter creates.
     */
    private final WifiListViewModel viewModel;

    @Metadata
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public static final Factory Companion = new Factory(null);
        private final FreWifiListItemBinding binding;
        /**
         * Kept so each bind can pair the row's item with the shared view model.
         */
        private final WifiListViewModel viewModel;

        @Metadata
        public static final class Factory {
            public Factory() {
            }

            public Factory(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            public final ViewHolder create(ViewGroup parent, WifiListViewModel viewModel) {
                // Passing the parent gives layout params, and false leaves attaching the view to
                // the RecyclerView.
                FreWifiListItemBinding inflate = FreWifiListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ViewHolder(inflate, viewModel, null);
            }
        }

        /**
         * Private; the public constructor taking the marker argument delegates here.
         */
        private ViewHolder(FreWifiListItemBinding freWifiListItemBinding, WifiListViewModel wifiListViewModel) {
            super(freWifiListItemBinding.getRoot());
            this.binding = freWifiListItemBinding;
            this.viewModel = wifiListViewModel;
        }

        public ViewHolder(FreWifiListItemBinding freWifiListItemBinding, WifiListViewModel wifiListViewModel, DefaultConstructorMarker defaultConstructorMarker) {
            this(freWifiListItemBinding, wifiListViewModel);
        }

        public final void bind(WifiListItemModel item) {
            // A new presenter is built on every bind from the current item and the shared view
            // model, and executePendingBindings applies it at once so a recycled row does not show
            // stale data.
            this.binding.setState(new WifiListItemPresenter(item, this.viewModel));
            this.binding.executePendingBindings();
        }

        public final FreWifiListItemBinding getBinding() {
            return this.binding;
        }

        public final WifiListViewModel getViewModel() {
            return this.viewModel;
        }
    }

    public WifiListAdapter(WifiListViewModel viewModel) {
        super(new DiffCallback());
        // Stored after super, so onCreateViewHolder has it before any holder is created.
        this.viewModel = viewModel;
    }

    public final WifiListViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        WifiListItemModel item = getItem(i);
        holder.bind(item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The adapter's view model is passed in so the new holder can use it when binding.
        return ViewHolder.Companion.create(parent, this.viewModel);
    }

    @Metadata
    public static final class DiffCallback extends DiffUtil.ItemCallback<WifiListItemModel> {
        @Override
        public boolean areContentsTheSame(WifiListItemModel oldItem, WifiListItemModel newItem) {
            // Null-safe equality using the model's equals; if it returns false, the matched row is
            // rebound.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(WifiListItemModel oldItem, WifiListItemModel newItem) {
            // Identity is the SSID, so two entries with the same SSID count as the same row even
            // when other fields differ.
            return Intrinsics.areEqual(oldItem.getSsid(), newItem.getSsid());
        }
    }
}
