/*
 * Shows one file from a duplicate set as a list row. The multitype adapter calls
 * onCreateViewHolder to inflate the layout and data-bind it, then calls onBindViewHolder for each
 * item. Binding picks an icon by file kind, sets the checkbox image, and shows the path and a
 * last-modified line. It also shows a keep prompt on the row at adapter position 1. Row taps go to
 * the shared ItemCallback through onItemAction. Binding may write a refreshed modified time back
 * into the item, so showing a row can change the model.
 */
package com.ralrarel.server.ctshost.function.filemanager.viewitem;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.ItemViewBinder;
import com.ralrarel.server.ctshost.R;
import com.ralrarel.server.ctshost.databinding.FreItemDuplicateContentBinding;

import java.io.File;

import shared.app.core.main.feature.clean.file.model.DuplicateFileItem;
import app.function.filemanager.data.util.TimeFormatter;
import app.ui.deleteconfirm.ItemCallback;

public final class DuplicateContentViewBinder extends ItemViewBinder<DuplicateFileItem, DuplicateContentViewBinder.ViewHolder> {
   /**
    * Set once in the constructor; onItemClicked calls it directly on every row tap.
    */
   public final ItemCallback<DuplicateFileItem> callback;

   public DuplicateContentViewBinder(ItemCallback<DuplicateFileItem> onclickListener) {
      super();
      this.callback = onclickListener;
   }

   /**
    * Passes the click on with the position read when the row is clicked.
    */
   public static final void onItemClicked(DuplicateContentViewBinder binder, DuplicateFileItem item, int position, View view) {
      binder.callback.onItemAction(item, position);
   }

   @Override
   public void onBindViewHolder(DuplicateContentViewBinder.ViewHolder holder, DuplicateFileItem item) {
      FreItemDuplicateContentBinding binding = holder.getItemBinding();
      // Images and videos load the file itself as the thumbnail through Glide; audio gets the
      // audio icon, and documents and every other kind share the doc icon.
      if (!item.getFile().isVideo() && !item.getFile().isImage()) {
         if (item.getFile().isAudio()) {
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_fre_fm_audio).into(binding.ivIcon);
         } else if (item.getFile().isDoc()) {
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_fre_fm_doc).into(binding.ivIcon);
         } else {
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_fre_fm_doc).into(binding.ivIcon);
         }
      } else {
         Glide.with(holder.itemView.getContext()).load(new File(item.getFile().getPath())).into(binding.ivIcon);
      }

      if (item.isSelected()) {
         binding.ivCheckBox.setImageResource(R.drawable.ic_fre_fm_checked);
      } else {
         binding.ivCheckBox.setImageResource(R.drawable.ic_fre_fm_unchecked);
      }

      binding.tvContent.setText(item.getFile().getPath());
      // Modification times up to 1980 are treated as unset and read again from the file.
      if (item.getFile().getModified() <= 315504000000L) {
         // If the read throws, the stack trace is printed and the old value stays, so the label
         // below shows it unchanged.
         try {
            // The new value is stored in the shared model. File.lastModified gives 0 for a missing
            // file, which still passes the threshold test, so the next bind reads the file again.
            item.getFile().setModified((new File(item.getFile().getPath())).lastModified());
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      StringBuilder builder = new StringBuilder();
      // Formatted only after the refresh above, so the label shows the updated time after the
      // fixed prefix.
      String modifiedTime = TimeFormatter.format(item.getFile().getModified());
      builder.append("上次修改时间:");
      builder.append(modifiedTime);
      String lastTimeText = builder.toString();
      binding.tvLastTime.setText(lastTimeText);
      // Read at bind time. Only position 1 shows the prompt, with text and colour chosen by
      // selection; positions 0 and 2 or later hide it. The GONE branch clears a prompt a recycled
      // view kept from an earlier bind.
      int position = holder.getAdapterPosition();
      if (position == 1) {
         binding.tvPrompt.setVisibility(View.VISIBLE);
         if (item.isSelected()) {
            binding.tvPrompt.setText("建议您保留此文件");
            binding.tvPrompt.setTextColor(-65536);
         } else {
            binding.tvPrompt.setText("推荐保留");
            binding.tvPrompt.setTextColor(Color.parseColor("#FF00CA87"));
         }
      } else {
         binding.tvPrompt.setVisibility(View.GONE);
      }

      // The lambda calls getAdapterPosition at tap time, so a row that moved after binding reports
      // its current position.
      holder.itemView.setOnClickListener(view -> onItemClicked(this, item, holder.getAdapterPosition(), view));
   }

   @Override
   public DuplicateContentViewBinder.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      View view = inflater.inflate(R.layout.fre_item_duplicate_content, parent, false);
      return new DuplicateContentViewBinder.ViewHolder(view);
   }

   /**
    * Keeps the data-binding object created once per inflated view and reused on each bind.
    */
   public static final class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
      private final FreItemDuplicateContentBinding itemBinding;

      public ViewHolder(View itemView) {
         super(itemView);
         this.itemBinding = (FreItemDuplicateContentBinding)DataBindingUtil.bind(itemView);
      }

      public final FreItemDuplicateContentBinding getItemBinding() {
         return this.itemBinding;
      }
   }
}
