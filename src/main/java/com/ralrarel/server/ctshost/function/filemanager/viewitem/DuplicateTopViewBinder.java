/*
 * Shows a duplicate file group as a header row with a single choose or cancel toggle. The row
 * shows a type icon, the total size, the member count through fre_duplicate_file_count, and the
 * title. Only tvChoose gets a tap listener. It sends the group and the position captured at bind
 * time to onItemAction. The toggle label follows the group's selected flag, so the caller must
 * change that flag and rebind the row for the label to switch.
 */
package com.ralrarel.server.ctshost.function.filemanager.viewitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreItemDuplicateTopLayoutBinding;

import java.io.File;
import java.util.ArrayList;

import app.function.filemanager.data.model.DuplicateFileGroup;
import shared.app.core.main.feature.clean.file.model.DuplicateFileItem;
import shared.app.core.main.feature.clean.file.model.MediaFile;
import app.ui.deleteconfirm.ItemCallback;
import app.util.format.FileSizeFormatter;

public final class DuplicateTopViewBinder extends ItemViewBinder<DuplicateFileGroup, DuplicateTopViewBinder.ViewHolder> {
   /**
    * Set once in the constructor and called directly on each choose tap.
    */
   public final ItemCallback<DuplicateFileGroup> callback;

   public DuplicateTopViewBinder(ItemCallback<DuplicateFileGroup> onclickListener) {
      super();
      this.callback = onclickListener;
   }

   public static final void onChooseClicked(DuplicateTopViewBinder binder, DuplicateFileGroup item, int position, View view) {
      binder.callback.onItemAction(item, position);
   }

   @Override
   public void onBindViewHolder(DuplicateTopViewBinder.ViewHolder holder, DuplicateFileGroup item) {
      FreItemDuplicateTopLayoutBinding binding = holder.getItemBinding();
      // Captured once here, so a tap reports the position from the last bind, not a later one.
      int position = holder.getAdapterPosition();
      // Video and image groups load the file at the group's path through Glide; audio gets the
      // audio icon, and other types fall back to the doc icon.
      if (item.getType() != MediaFile.VIDEO && item.getType() != MediaFile.IMAGE) {
         if (item.getType() == MediaFile.AUDIO) {
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_fre_fm_audio).into(binding.ivCover);
         } else if (item.getType() == MediaFile.DOC) {
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_fre_fm_doc).into(binding.ivCover);
         } else {
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_fre_fm_doc).into(binding.ivCover);
         }
      } else {
         Glide.with(holder.itemView.getContext()).load(new File(item.getPath())).into(binding.ivCover);
      }

      // Read only for the count below; an empty list shows a count of 0.
      ArrayList<DuplicateFileItem> list = item.getItems();
      // An unselected group is offered automatic selection, and a selected one is offered
      // cancelling it.
      if (!item.isSelected()) {
         binding.tvChoose.setText("自动选择");
      } else {
         binding.tvChoose.setText("取消选择");
      }

      binding.tvSize.setText(FileSizeFormatter.format(item.getSize()));
      binding.tvFileCounts.setText(holder.itemView.getContext()
              .getString(R.string.fre_duplicate_file_count, Integer.valueOf(list.size())));
      binding.tvTitle.setText(item.getTitle());
      // Setting the listener replaces any listener a recycled view kept from the group it showed
      // before.
      holder.getItemBinding().tvChoose.setOnClickListener(view -> onChooseClicked(this, item, position, view));
   }

   @Override
   public DuplicateTopViewBinder.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      View view = inflater.inflate(R.layout.fre_item_duplicate_top_layout, parent, false);
      return new DuplicateTopViewBinder.ViewHolder(view);
   }

   public static final class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
      private final FreItemDuplicateTopLayoutBinding itemBinding;

      public ViewHolder(View itemView) {
         super(itemView);
         this.itemBinding = (FreItemDuplicateTopLayoutBinding)DataBindingUtil.bind(itemView);
      }

      public final FreItemDuplicateTopLayoutBinding getItemBinding() {
         return this.itemBinding;
      }
   }
}
