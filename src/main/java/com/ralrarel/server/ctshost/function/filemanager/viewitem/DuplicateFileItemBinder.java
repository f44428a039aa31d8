/*
 * Shows a group of duplicate files as one summary row. The row has a type icon, a checked state,
 * the total size, a member count and a title. onBindViewHolder sets two tap targets: the checkbox
 * passes the group to onItemSelected, and the whole row passes the group and its position to
 * onItemAction. Row taps go through the shared ViewDebouncer first, so taps that come too fast are
 * dropped.
 */
package com.ralrarel.server.ctshost.function.filemanager.viewitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreItemDupliateFileLayoutBinding;

import java.io.File;

import app.core.util.ViewDebouncer;
import app.function.filemanager.data.model.DuplicateFileGroup;
import shared.app.core.main.feature.clean.file.model.MediaFile;
import app.ui.deleteconfirm.ItemCallback;
import app.util.format.FileSizeFormatter;

public final class DuplicateFileItemBinder extends ItemViewBinder<DuplicateFileGroup, DuplicateFileItemBinder.ViewHolder> {
   /**
    * Public and not final, so it can be replaced after construction; onItemClicked skips the call
    * when it is null.
    */
   public ItemCallback<DuplicateFileGroup> callback;

   public DuplicateFileItemBinder(ItemCallback<DuplicateFileGroup> onItemClickListener) {
      super();
      this.callback = onItemClickListener;
   }

   public static final void onCheckBoxClicked(DuplicateFileItemBinder binder, DuplicateFileGroup item, View view) {
      binder.getCallback().onItemSelected(item);
   }

   public static final void onItemClicked(DuplicateFileItemBinder binder, DuplicateFileGroup item, int position, View view) {
      ViewDebouncer debouncer = ViewDebouncer.Companion.getInstance();
      // The tap is dropped when the debouncer reports this view was tapped too fast, or when no
      // callback is set; otherwise the group and position are passed on.
      if (!debouncer.isClickTooFast(view) && binder.getCallback() != null) {
         binder.getCallback().onItemAction(item, position);
      }
   }

   public final ItemCallback<DuplicateFileGroup> getCallback() {
      return this.callback;
   }

   @Override
   public void onBindViewHolder(DuplicateFileItemBinder.ViewHolder holder, DuplicateFileGroup item) {
      FreItemDupliateFileLayoutBinding binding = holder.getItemBinding();
      // Captured once at bind time, so a row tap reports the position the row had when bound, not
      // where it sits when tapped.
      int position = holder.getAdapterPosition();
      // Video and image groups load the file at the group's path as the thumbnail; audio gets the
      // audio icon, and all other types use the doc icon.
      if (item.getType() != MediaFile.VIDEO && item.getType() != MediaFile.IMAGE) {
         if (item.getType() == MediaFile.AUDIO) {
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_fre_fm_audio).into(binding.ivFileType);
         } else if (item.getType() == MediaFile.DOC) {
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_fre_fm_doc).into(binding.ivFileType);
         } else {
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_fre_fm_doc).into(binding.ivFileType);
         }
      } else {
         Glide.with(holder.itemView.getContext()).load(new File(item.getPath())).into(binding.ivFileType);
      }

      // Both states are set explicitly because a recycled row keeps the image from its previous
      // item.
      if (item.isSelected()) {
         binding.ivCheckBox.setImageResource(R.drawable.ic_fre_fm_checked);
      } else {
         binding.ivCheckBox.setImageResource(R.drawable.ic_fre_fm_unchecked);
      }

      binding.tvSize.setText(FileSizeFormatter.format(item.getSize()));
      // tvCount and tvDuplicate both use the member list size: for a group of 3, tvCount shows "3"
      // and fre_duplicate_file_count is formatted with 3.
      binding.tvCount.setText(String.valueOf(item.getItems().size()));
      // Listeners are set again on each bind, so they always refer to the group the row shows now.
      binding.ivCheckBox.setOnClickListener(view -> onCheckBoxClicked(this, item, view));
      binding.tvDuplicate.setText(holder.itemView.getContext()
              .getString(R.string.fre_duplicate_file_count, Integer.valueOf(item.getItems().size())));
      binding.tvFileTitle.setText(item.getTitle());
      holder.itemView.setOnClickListener(view -> onItemClicked(this, item, position, view));
   }

   @Override
   public DuplicateFileItemBinder.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      View view = inflater.inflate(R.layout.fre_item_dupliate_file_layout, parent, false);
      return new DuplicateFileItemBinder.ViewHolder(view);
   }

   public static final class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
      private final FreItemDupliateFileLayoutBinding itemBinding;

      public ViewHolder(View itemView) {
         super(itemView);
         this.itemBinding = (FreItemDupliateFileLayoutBinding)DataBindingUtil.bind(itemView);
      }

      public final FreItemDupliateFileLayoutBinding getItemBinding() {
         return this.itemBinding;
      }
   }
}
